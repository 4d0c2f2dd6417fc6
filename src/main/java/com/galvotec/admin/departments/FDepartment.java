/*
 * Form bean for a department: its id, its name and the id of its parent, as plain get/set pairs on
 * top of FSeed.
 */
package com.galvotec.admin.departments;

import com.galvotec.FSeed;

public class FDepartment extends FSeed {

	private int id;
	private String name;
	private int parentID;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getParentID() {
		return parentID;
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
	}
}
