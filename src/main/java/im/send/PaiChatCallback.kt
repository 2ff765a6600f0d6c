/*
 * Completes sendPaiChat: after initChat returns the peer's account, it builds a kind-1 message
 * from the greeting text and sends it.
 */
package im.send

import android.text.TextUtils

import chat.message.MessageFactory
import chat.message.callback.ImCallbacks
import com.alibaba.fastjson.JSONObject
import com.qianfan.qfim.core.ImMessageSender
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.chat.ChatInitEntity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaiChatCallback(
    private val content: String,
    private val uid: String,
    private val uName: String,
    private val uIcon: String,
    private val info: JSONObject,
    private val listener: ImCallbacks.SendListener
) : Callback<BaseEntity<ChatInitEntity.DataEntity>> {

    override fun onResponse(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, response: Response<BaseEntity<ChatInitEntity.DataEntity>>) {
        // With no body, no data or an empty account, the greeting is silently not sent.
        if (response.body() != null && response.body()!!.data != null) {
            val account = response.body()!!.data.account
            if (!TextUtils.isEmpty(account)) {
                val message = MessageFactory.createMessage(1, 1, content, account, uid,
                        uName, uIcon)
                // info is empty unless the PaiChatData had an image, so the sayHi extra appears
                // only on such greetings.
                if (info.size > 0) {
                    message.putExt("sayHi", info)
                }
                ImMessageSender.sendMessage(1, message, listener)
            }
        }
    }

    /**
     * Failures are ignored, and the listener hears nothing.
     */
    override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, e: Throwable) {

    }
}
