/*
 * Completes a type-1 sendShare: once initChat yields the peer's account, it builds the share
 * message and sends it with ImMessageSender.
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

class ShareCallback(
    private val type: Int,
    private val content: String,
    private val uid: String,
    private val toUsername: String,
    private val toAvatar: String,
    private val info: JSONObject,
    private val listener: ImCallbacks.SendListener
) : Callback<BaseEntity<ChatInitEntity.DataEntity>> {

    override fun onResponse(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, response: Response<BaseEntity<ChatInitEntity.DataEntity>>) {
        // No body, no data or an empty account means nothing is sent and the listener is not
        // called.
        if (response.body() != null && response.body()!!.data != null) {
            val account = response.body()!!.data.account
            if (!TextUtils.isEmpty(account)) {
                // type is passed through, although ImMessageHelper constructs this only in its
                // type == 1 branch.
                val message = MessageFactory.createMessage(type, 1, content, account, uid,
                        toUsername, toAvatar)
                // Attached unconditionally, even when every share field in info is empty.
                message.putExt("shareInfo", info)
                ImMessageSender.sendMessage(type, message, listener)
            }
        }
    }

    /**
     * Request failures end here without a send or a callback.
     */
    override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, e: Throwable) {

    }
}
