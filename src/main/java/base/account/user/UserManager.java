package base.account.user;

/**
 * The signed-in user. Sign-in itself is a service outside this code: it calls setUser when the user
 * signs in.
 */
public class UserManager
{
	private static final UserManager INSTANCE = new UserManager();

	private String userName = "";
	private String avatar = "";

	public static UserManager getInstance()
	{
		return INSTANCE;
	}

	public void setUser(String userName, String avatar)
	{
		this.userName = userName;
		this.avatar = avatar;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getAvatar()
	{
		return avatar;
	}
}
