/*
 * Sends chat messages of several kinds (encounter, text, image, a greeting built from PaiChatData,
 * and shared content) through ImMessageSender. For type 1, and always for PaiChat, it first asks
 * ChatService.initChat for the peer's IM account, and a callback class completes the send in
 * onResponse. Other types send at once with uid standing in for that account, and sendEncounter
 * sends directly with the imUid it is given. Each path that sends passes the caller's SendListener
 * through unchanged.
 */
package im.send

import android.text.TextUtils

import base.account.user.UserManager
import base.net.ApiClient
import chat.message.MessageFactory
import chat.message.callback.ImCallbacks
import com.qianfan.qfim.core.ImMessageSender
import com.qianfanyun.base.entity.pai.PaiChatEntity
import im.api.ChatService

import org.json.JSONException
import org.json.JSONObject

object ImMessageHelper {

    fun sendEncounter(
        type: Int,
        content: String,
        uid: String,
        imUid: String,
        toUsername: String,
        toAvatar: String,
        age: String,
        distance: String,
        height: String,
        ignoreNotification: Boolean,
        listener: ImCallbacks.SendListener
    ) {
        // The IM account goes in the fourth argument and the uid in the fifth, the same slots the
        // callbacks fill with account and uid; the message kind is fixed at 1 whatever type is.
        val message = MessageFactory.createMessage(1, 1, content, imUid, uid, toUsername, toAvatar)
        val jsonObject = JSONObject()
        // For any other type the "encounter" extra is still attached, but as an empty object.
        if (type == 1) {
            try {
                jsonObject.put("age", age)
                jsonObject.put("distance", distance)
                jsonObject.put("height", height)
            } catch (e: JSONException) {
                // A failed put is only logged, and the message still goes out with whichever
                // fields were added before it.
                e.printStackTrace()
            }
        }
        message.putExt("encounter", jsonObject)
        // Set from the caller's flag on every encounter message, whether true or false.
        message.putExt("em_ignore_notification", ignoreNotification)
        ImMessageSender.sendMessage(1, message, listener)
    }

    // For type 1 the peer's IM account is requested first and the message is sent from the callback
    fun sendText(uid: String, type: Int, content: String, toUsername: String, toAvatar: String, listener: ImCallbacks.SendListener) {
        if (type == 1) {
            // Own name and avatar go in as the sender and the peer's as the recipient; the send
            // happens later in TextSendCallback, and only if the reply carries a non-empty
            // account.
            ApiClient.getInstance().create(ChatService::class.java)
                .initChat(
                    uid, "", "", UserManager.getInstance().getUserName(), UserManager.getInstance().getAvatar(),
                    toUsername, toAvatar
                )
                .enqueue(
                    TextSendCallback(
                        type,
                        content,
                        uid,
                        toUsername,
                        toAvatar,
                        listener
                    )
                )
        } else {
            // Without the lookup, uid fills both the recipient slot and the account slot.
            ImMessageSender.sendTextMessage(type, content, uid, toUsername, toAvatar, uid, 0, false, listener)
        }
    }

    fun sendFile(uid: String, type: Int, filePath: String, toUsername: String, toAvatar: String, listener: ImCallbacks.SendListener) {
        if (type == 1) {
            // Same lookup as sendText; ImageSendCallback then sends the file at filePath.
            ApiClient.getInstance().create(ChatService::class.java)
                .initChat(
                    uid, "", "", UserManager.getInstance().getUserName(), UserManager.getInstance().getAvatar(),
                    toUsername, toAvatar
                )
                .enqueue(
                    ImageSendCallback(
                        type,
                        filePath,
                        uid,
                        toUsername,
                        toAvatar,
                        listener
                    )
                )
        } else {
            // The second argument is null both on this path and in ImageSendCallback, and uid is
            // reused as the account.
            ImMessageSender.sendImageMessage(type, null, filePath, uid, toUsername, toAvatar, uid, false, listener)
        }
    }

    fun sendPaiChat(paiChatData: PaiChatEntity.PaiChatData, listener: ImCallbacks.SendListener) {
        val jsonObject = com.alibaba.fastjson.JSONObject()
        var content = ""
        // A null or empty message ends the call before any request is made, and the listener is
        // not called.
        if (paiChatData.message != null) {
            if (paiChatData.message.isNotEmpty()) {
                content = paiChatData.message
            } else {
                return
            }
        } else {
            return
        }
        val uid = paiChatData.uid.toString()
        val uName = paiChatData.u_name
        val uIcon = paiChatData.u_icon
        // The profile fields and message are copied only when an image is present; otherwise
        // jsonObject stays empty and PaiChatCallback leaves out the sayHi extra.
        if (!TextUtils.isEmpty(paiChatData.image)) {
            try {
                jsonObject.put("age", paiChatData.age)
                jsonObject.put("distance", paiChatData.distance)
                jsonObject.put("height", paiChatData.height)
                jsonObject.put("image", paiChatData.image)
                jsonObject.put("msg", paiChatData.message)
            } catch (e: com.alibaba.fastjson.JSONException) {
                e.printStackTrace()
            }
        }
        // Unlike the other senders there is no type check: this always fetches the account first,
        // addressing the peer with uName and uIcon from the entity.
        ApiClient.getInstance().create(ChatService::class.java)
            .initChat(
                uid, "", "", UserManager.getInstance().getUserName(), UserManager.getInstance().getAvatar(),
                uName, uIcon
            )
            .enqueue(
                PaiChatCallback(
                    content,
                    uid,
                    uName,
                    uIcon,
                    jsonObject,
                    listener
                )
            )
    }

    fun sendShare(
        uid: String,
        type: Int,
        content: String,
        toUsername: String,
        toAvatar: String,
        shareTitle: String,
        shareContent: String,
        shareImage: String,
        shareDirect: String,
        shareLink: String,
        shareType: Int,
        isUser: Int,
        listener: ImCallbacks.SendListener
    ) {
        // Built before the branch so both paths attach the same shareInfo; shareImage is stored as
        // shareImageURL, shareLink as shareURL and isUser as is_user.
        val jsonObject = com.alibaba.fastjson.JSONObject()
        try {

            jsonObject.put("shareTitle", shareTitle)
            jsonObject.put("shareContent", shareContent)
            jsonObject.put("shareImageURL", shareImage)
            jsonObject.put("shareDirect", shareDirect)
            jsonObject.put("shareURL", shareLink)
            jsonObject.put("shareType", shareType)
            jsonObject.put("is_user", isUser)
        } catch (e: com.alibaba.fastjson.JSONException) {
            e.printStackTrace()
        }
        if (type == 1) {
            ApiClient.getInstance().create(ChatService::class.java)
                .initChat(
                    uid, "", "", UserManager.getInstance().getUserName(), UserManager.getInstance().getAvatar(),
                    toUsername, toAvatar
                )
                .enqueue(
                    ShareCallback(
                        type,
                        content,
                        uid,
                        toUsername,
                        toAvatar,
                        jsonObject,
                        listener
                    )
                )
        } else {
            // Both id slots get uid here, whereas ShareCallback puts the fetched account in the
            // first.
            val message = MessageFactory.createMessage(type, 1, content, uid, uid, toUsername, toAvatar)
            message.putExt("shareInfo", jsonObject)
            ImMessageSender.sendMessage(type, message, listener)
        }
    }
}
