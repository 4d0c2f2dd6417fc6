/*
 * Bean extending FSeed that holds only an int id and a name.
 */
package com.galvotec.admin.doc.category.thePen;

import com.galvotec.FSeed;

public class FThePen extends FSeed {

	private int id;
	private String name;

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

	/**
	 * Zeroes the id and sets the name to the empty string instead of null.
	 */
	public void reset() {
		id = 0;
		name = "";
	}
}
