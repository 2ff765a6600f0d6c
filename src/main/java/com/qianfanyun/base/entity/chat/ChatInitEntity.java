/*
 * Holds chat/init's reply payload: the peer's IM account to send to.
 */
package com.qianfanyun.base.entity.chat;

public class ChatInitEntity
{
	public static class DataEntity
	{
		public String account;
	}
}
