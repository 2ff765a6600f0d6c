package com.qianfan.qfim.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the IM SDK's message, which can't be had here: what one message holds, with its ext
 * values. ImMessageSender stamps its id and time when it is sent.
 */
public class ImMessage
{
	public static final int CONTENT_TEXT = 1;
	public static final int CONTENT_IMAGE = 2;

	public final int chatType;
	public final int contentType;
	public final String content;
	public final String toAccount;
	public final String uid;
	public final String toUsername;
	public final String toAvatar;
	public final Map<String, Object> ext = new LinkedHashMap<>();
	public String id;
	public long time;

	public ImMessage(int chatType, int contentType, String content, String toAccount, String uid, String toUsername,
			String toAvatar)
	{
		this.chatType = chatType;
		this.contentType = contentType;
		this.content = content;
		this.toAccount = toAccount;
		this.uid = uid;
		this.toUsername = toUsername;
		this.toAvatar = toAvatar;
	}

	public void putExt(String key, Object value)
	{
		ext.put(key, value);
	}
}
