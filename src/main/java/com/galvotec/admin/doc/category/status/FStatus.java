package com.galvotec.admin.doc.category.status;

import com.galvotec.FSeed;

public class FStatus extends FSeed {

	private int id;
	private String code;
	private String name;
	private String color;
	private int group;
	private String description;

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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void reset() {
		id = 0;
		code = null;
		name = null;
		color = null;
		group = 0;
		description = null;
	}
}
