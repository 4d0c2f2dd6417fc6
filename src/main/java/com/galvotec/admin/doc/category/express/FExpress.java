/*
 * Mutable bean extending FSeed that carries one record's id, code, name, description and color
 * through plain getters and setters.
 */
package com.galvotec.admin.doc.category.express;

import com.galvotec.FSeed;

public class FExpress extends FSeed {

	private int id;
	private String code;
	private String name;
	private String description;
	private String color;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	/**
	 * Clears all five fields so one instance can be refilled; the strings become empty rather than
	 * null, so the getters return "" right after a reset.
	 */
	public void reset() {
		id = 0;
		code = "";
		name = "";
		description = "";
		color = "";
	}
}
