package com.talsara;

import java.io.Serializable;

/**
 * <p>Title: OnlineUser</p>
 * <p>Description: Nguoi dung dang nhap (id 0: chua dang nhap), ngon ngu va vung cua ho</p>
 */
public class OnlineUser implements Serializable {

	private long id;
	private String fullName;
	private String language;
	private String location;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
