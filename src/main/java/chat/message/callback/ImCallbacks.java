package chat.message.callback;

import com.qianfan.qfim.core.ImMessage;

public interface ImCallbacks
{
	// The caller's listener, told once whether the message was sent
	interface SendListener
	{
		void onSuccess(ImMessage message);

		void onError(int code, String error);
	}
}
