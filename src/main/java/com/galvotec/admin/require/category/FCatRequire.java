/*
 * Bean extending FSeed that holds a category's id, code, name and parent id.
 */
package com.galvotec.admin.require.category;

import com.galvotec.FSeed;

public class FCatRequire extends FSeed {

	private int catId;
	private String code;
	private String name;
	/**
	 * An int, so it is 0 rather than null until set; the field and its accessors keep the name
	 * parent_id.
	 */
	private int parent_id;

	public int getCatId() {
		return catId;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}
}
