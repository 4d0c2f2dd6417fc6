/*
 * Bean extending FSeed for one report rule: an id, title, department, active flag and user, plus a
 * boss side and an office side, each held both as an int array of user ids and as an FBeans.
 */
package com.galvotec.admin.reports.rules;

import com.galvotec.FBeans;
import com.galvotec.FSeed;

public class FReportRule extends FSeed {

	private int ruleId;
	private String title;
	private int departmentID;
	private int active;
	private int userId;
	/**
	 * The arrays and the FBeans lists are set separately; setting one does not fill or update the
	 * other, so callers must keep them in step.
	 */
	private int[] bossUsersId;
	private int[] offUsersId;
	/**
	 * Null until setListsBoss is called; listsOffice behaves the same way.
	 */
	private FBeans listsBoss;
	private FBeans listsOffice;

	public int getRuleId() {
		return ruleId;
	}

	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getDepartmentID() {
		return departmentID;
	}

	public void setDepartmentID(int departmentID) {
		this.departmentID = departmentID;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int[] getBossUsersId() {
		return bossUsersId;
	}

	public void setBossUsersId(int[] bossUsersId) {
		this.bossUsersId = bossUsersId;
	}

	public int[] getOffUsersId() {
		return offUsersId;
	}

	public void setOffUsersId(int[] offUsersId) {
		this.offUsersId = offUsersId;
	}

	public FBeans getListsBoss() {
		return listsBoss;
	}

	public void setListsBoss(FBeans listsBoss) {
		this.listsBoss = listsBoss;
	}

	public FBeans getListsOffice() {
		return listsOffice;
	}

	public void setListsOffice(FBeans listsOffice) {
		this.listsOffice = listsOffice;
	}
}
