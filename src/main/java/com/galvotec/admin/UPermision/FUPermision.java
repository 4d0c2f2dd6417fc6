/*
 * Form bean that adds a single userId to everything FSeed carries.
 */
package com.galvotec.admin.UPermision;

import com.galvotec.FSeed;

public class FUPermision extends FSeed {

	private int userId;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
