package com.talsara;

import java.util.Hashtable;
import java.util.Map;

/**
 * <p>Title: OnlineUsers</p>
 * <p>Description: Danh sach nguoi dung dang truc tuyen, theo id</p>
 */
public class OnlineUsers {

	private static Map users = new Hashtable();

	public static void saveUser(OnlineUser user) {
		users.put(new Long(user.getId()), user);
	}
}
