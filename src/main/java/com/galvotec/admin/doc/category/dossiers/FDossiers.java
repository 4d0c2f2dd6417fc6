/*
 * Form bean holding ten fields as plain get/set pairs over FSeed: id, code, name, description,
 * opening and closing times as text, a creator id, a full name, a permission number and search
 * text.
 */
package com.galvotec.admin.doc.category.dossiers;

import com.galvotec.FSeed;

public class FDossiers extends FSeed {

	private int id;
	private String code;
	private String name;
	private String description;
	private String timeOpen;
	private String timeClose;
	private int creator;
	private String fullName;
	private int permission;
	private String contentSearch;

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

	public String getTimeOpen() {
		return timeOpen;
	}

	public void setTimeOpen(String timeOpen) {
		this.timeOpen = timeOpen;
	}

	public String getTimeClose() {
		return timeClose;
	}

	public void setTimeClose(String timeClose) {
		this.timeClose = timeClose;
	}

	public int getCreator() {
		return creator;
	}

	public void setCreator(int creator) {
		this.creator = creator;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public int getPermission() {
		return permission;
	}

	public void setPermission(int permission) {
		this.permission = permission;
	}

	public String getContentSearch() {
		return contentSearch;
	}

	public void setContentSearch(String contentSearch) {
		this.contentSearch = contentSearch;
	}

	/**
	 * Overloads rather than overrides FSeed's reset(mapping, request), so Struts does not call it.
	 * It returns all ten fields to 0 or the empty string, not null, and leaves the mapping and
	 * request held in FSeed untouched.
	 */
	public void reset() {
		id = 0;
		code = "";
		name = "";
		description = "";
		timeOpen = "";
		timeClose = "";
		creator = 0;
		fullName = "";
		permission = 0;
		contentSearch = "";
	}
}
