/*
 * Bean extending FSeed for one SMS log entry: a user id, full name, send date and phone number.
 */
package com.galvotec.admin.sms;

import com.galvotec.FSeed;

public class FLogSms extends FSeed {

	private int userId;
	private String fullName;
	/**
	 * Held as a String, so no parsing or format check happens here; the phone number is also
	 * stored as given.
	 */
	private String dateSend;
	private String phoneNumber;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getDateSend() {
		return dateSend;
	}

	public void setDateSend(String dateSend) {
		this.dateSend = dateSend;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
