/*
 * Bean extending FSeed for one user: an int id, a user name, a full name and a department id.
 */
package com.galvotec.admin.users;

import com.galvotec.FSeed;

public class FUser extends FSeed {

	/**
	 * An int here, while OnlineUser keeps its id as a long, so ids above Integer.MAX_VALUE fit
	 * only there.
	 */
	private int id;
	private String userName;
	private String fullName;
	private int departmentId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public int getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
	}
}
