package base.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import retrofit2.Retrofit;

/**
 * Retrofit with a JSON converter. Its base URL is read from the system property chat.api.url when
 * the client is first asked for.
 */
public class ApiClient
{
	public static final String BASE_URL_PROPERTY = "chat.api.url";

	private static ApiClient instance;

	private final Retrofit retrofit;

	private ApiClient(String baseUrl)
	{
		retrofit = new Retrofit.Builder()
				.baseUrl(baseUrl)
				.addConverterFactory(Retrofit2ConverterFactory.create())
				.build();
	}

	public static synchronized ApiClient getInstance()
	{
		if(instance == null)
			instance = new ApiClient(System.getProperty(BASE_URL_PROPERTY));
		return instance;
	}

	public <T> T create(Class<T> service)
	{
		return retrofit.create(service);
	}
}
