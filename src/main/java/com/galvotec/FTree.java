/*
 * Plain holder for one tree node: id, parent id, name and level, plus a parentName int, each
 * behind a get/set pair with no checks and Java's default 0 or null until set.
 */
package com.galvotec;

/**
 * <p>Title: FTree</p>
 * <p>Description: Mot nut cua cay (id, id cha, ten, cap)</p>
 */
public class FTree {

	private int id;
	private int parentID;
	private int parentName;
	private String name;
	private int level;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getParentID() {
		return parentID;
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
	}

	public int getParentName() {
		return parentName;
	}

	public void setParentName(int parentName) {
		this.parentName = parentName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
