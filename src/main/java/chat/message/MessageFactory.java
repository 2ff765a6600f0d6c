package chat.message;

import com.qianfan.qfim.core.ImMessage;

public class MessageFactory
{
	// Builds the message to toAccount; uid, toUsername and toAvatar tell who the peer is
	public static ImMessage createMessage(int chatType, int contentType, String content, String toAccount, String uid,
			String toUsername, String toAvatar)
	{
		return new ImMessage(chatType, contentType, content, toAccount, uid, toUsername, toAvatar);
	}
}
