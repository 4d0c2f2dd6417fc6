/*
 * Bean extending FSeed that pairs a row id, a user id and a full name with three int values named
 * day, week and month.
 */
package com.galvotec.admin.sms;

import com.galvotec.FSeed;

public class FSms extends FSeed {

	private int id;
	private int userId;
	private String fullName;
	/**
	 * day, week and month default to 0 and accept any int, negatives included; no range is
	 * enforced here.
	 */
	private int day;
	private int week;
	private int month;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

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

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}
}
