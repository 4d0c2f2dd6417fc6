/*
 * Bean extending FSeed that holds a language and a location string.
 */
package com.galvotec.admin.language;

import com.galvotec.FSeed;

public class FLanguage extends FSeed {

	private String language;
	/**
	 * Starts empty rather than null, while language starts as null until set.
	 */
	private String location = "";

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
