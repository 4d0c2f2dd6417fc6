/*
 * Bean extending FSeed for one status record: an int status id plus code, name and description
 * strings.
 */
package com.galvotec.admin.require.rm_status;

import com.galvotec.FSeed;

public class FRmStatus extends FSeed {

	/**
	 * statusId starts at 0 and the three strings start as null until their setters run.
	 */
	private int statusId;
	private String code;
	private String name;
	private String description;

	public int getStatusId() {
		return statusId;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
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
}
