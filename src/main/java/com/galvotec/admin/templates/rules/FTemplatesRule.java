/*
 * Bean extending FSeed that carries single values (one user, department and category, with the
 * category name and the user's full name) alongside arrays of category ids and user ids and an
 * FBeans value.
 */
package com.galvotec.admin.templates.rules;

import com.galvotec.FBeans;
import com.galvotec.FSeed;

public class FTemplatesRule extends FSeed {

	private int id;
	private int userId;
	private int departmentID;
	/**
	 * categoriesId holds one id and categoriesIds holds an array; they are independent fields, so
	 * setting one leaves the other unchanged.
	 */
	private int categoriesId;
	private int[] categoriesIds;
	/**
	 * The setter keeps the array reference passed in, so later writes to that array show through
	 * getUsersId.
	 */
	private int[] usersId;
	private String categoryName;
	private String userFullName;
	/**
	 * Null until setListsUserid is called.
	 */
	private FBeans listsUserid;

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

	public int getDepartmentID() {
		return departmentID;
	}

	public void setDepartmentID(int departmentID) {
		this.departmentID = departmentID;
	}

	public int getCategoriesId() {
		return categoriesId;
	}

	public void setCategoriesId(int categoriesId) {
		this.categoriesId = categoriesId;
	}

	public int[] getCategoriesIds() {
		return categoriesIds;
	}

	public void setCategoriesIds(int[] categoriesIds) {
		this.categoriesIds = categoriesIds;
	}

	public int[] getUsersId() {
		return usersId;
	}

	public void setUsersId(int[] usersId) {
		this.usersId = usersId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getUserFullName() {
		return userFullName;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}

	public FBeans getListsUserid() {
		return listsUserid;
	}

	public void setListsUserid(FBeans listsUserid) {
		this.listsUserid = listsUserid;
	}
}
