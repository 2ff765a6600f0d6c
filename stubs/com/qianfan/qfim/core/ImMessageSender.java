package com.qianfan.qfim.core;

import android.net.Uri;
import android.text.TextUtils;

import chat.message.callback.ImCallbacks;

import java.io.File;
import java.util.UUID;

/**
 * Stand-in for the IM SDK's sender: the SDK and its IM server can't be had here. It builds and
 * checks each message as the SDK would, refuses through the listener what can't be sent, stamps the
 * message with an id and a time and hands it to the listener as sent. Nothing leaves this machine.
 */
public class ImMessageSender
{
	public static final int ERROR_NO_ACCOUNT = 1;
	public static final int ERROR_FILE = 2;

	public static void sendMessage(int chatType, ImMessage message, ImCallbacks.SendListener listener)
	{
		if(TextUtils.isEmpty(message.toAccount))
		{
			listener.onError(ERROR_NO_ACCOUNT, "no target account");
			return;
		}
		message.id = UUID.randomUUID().toString();
		message.time = System.currentTimeMillis();
		listener.onSuccess(message);
	}

	public static void sendTextMessage(int chatType, String content, String uid, String toUsername, String toAvatar,
			String toAccount, int flags, boolean ignoreNotification, ImCallbacks.SendListener listener)
	{
		ImMessage message = new ImMessage(chatType, ImMessage.CONTENT_TEXT, content, toAccount, uid, toUsername, toAvatar);
		message.putExt("em_ignore_notification", ignoreNotification);
		sendMessage(chatType, message, listener);
	}

	// Callers pass no imageUri; the image is read from filePath
	public static void sendImageMessage(int chatType, Uri imageUri, String filePath, String uid, String toUsername,
			String toAvatar, String toAccount, boolean ignoreNotification, ImCallbacks.SendListener listener)
	{
		File file = new File(filePath);
		if(!file.isFile() || !file.canRead())
		{
			listener.onError(ERROR_FILE, "cannot read image " + file);
			return;
		}
		ImMessage message = new ImMessage(chatType, ImMessage.CONTENT_IMAGE, file.getAbsolutePath(), toAccount, uid,
				toUsername, toAvatar);
		message.putExt("em_ignore_notification", ignoreNotification);
		sendMessage(chatType, message, listener);
	}
}
