/*
 * Bean extending FSeed that carries an id, name, description and color; until a setter runs, the
 * id is 0 and the three strings are null.
 */
package com.galvotec.admin.doc.category.transfer;

import com.galvotec.FSeed;

public class FTransfer extends FSeed {

	private int id;
	private String name;
	private String description;
	/**
	 * The color is a String the bean does not interpret; it stores whatever text it is given.
	 */
	private String color;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
