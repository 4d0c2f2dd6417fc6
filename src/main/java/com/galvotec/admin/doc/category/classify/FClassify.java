/*
 * Form bean with an id, a day count, a name, a description and a date kept as text, as plain
 * get/set pairs over FSeed.
 */
package com.galvotec.admin.doc.category.classify;

import com.galvotec.FSeed;

public class FClassify extends FSeed {

	private int id;
	private int numberDay;
	private String name;
	private String description;
	private String localDate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getNumberDay() {
		return numberDay;
	}

	public void setNumberDay(int numberDay) {
		this.numberDay = numberDay;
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

	public String getLocalDate() {
		return localDate;
	}

	public void setLocalDate(String localDate) {
		this.localDate = localDate;
	}

	/**
	 * This no-argument reset is separate from FSeed's reset(mapping, request), so Struts does not
	 * call it. It leaves localDate as it was and sets the strings to empty, not null.
	 */
	public void reset() {
		id = 0;
		numberDay = 0;
		name = "";
		description = "";
	}
}
