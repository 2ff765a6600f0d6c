package im.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatInitEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChatService
{
	// Asks for the IM account of the user uid before a chat with that user starts
	@GET("chat/init")
	Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Query("uid") String uid, @Query("extra1") String extra1,
			@Query("extra2") String extra2, @Query("user_name") String userName, @Query("avatar") String avatar,
			@Query("to_username") String toUsername, @Query("to_avatar") String toAvatar);
}
