/*
 * A peer's greeting: uid, name and icon, message and image, and profile fields.
 */
package com.qianfanyun.base.entity.pai;

public class PaiChatEntity
{
	public static class PaiChatData
	{
		public int uid;
		public String u_name;
		public String u_icon;
		public String message;
		public String image;
		public String age;
		public String distance;
		public String height;
	}
}
