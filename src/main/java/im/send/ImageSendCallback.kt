/*
 * Finishes an image send once ChatService.initChat replies, passing the returned account to
 * ImMessageSender.sendImageMessage.
 */
package im.send

import android.text.TextUtils

import chat.message.callback.ImCallbacks
import com.qianfan.qfim.core.ImMessageSender
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.chat.ChatInitEntity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImageSendCallback(
    private val type: Int,
    private val filePath: String,
    private val uid: String,
    private val toUsername: String,
    private val toAvatar: String,
    private val listener: ImCallbacks.SendListener
) : Callback<BaseEntity<ChatInitEntity.DataEntity>> {

    override fun onResponse(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, response: Response<BaseEntity<ChatInitEntity.DataEntity>>) {
        // Retrofit gives a null body for non-2xx replies, so those replies, a missing data object
        // or an empty account all end here without sending or calling the listener.
        if (response.body() != null && response.body()!!.data != null) {
            val account = response.body()!!.data.account
            if (!TextUtils.isEmpty(account)) {
                ImMessageSender.sendImageMessage(
                        type, null, filePath, uid, toUsername, toAvatar, account, false, listener)
            }
        }
    }

    /**
     * A failed request is dropped: nothing is sent and the listener is not told.
     */
    override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, e: Throwable) {

    }
}
