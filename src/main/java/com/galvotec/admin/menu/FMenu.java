/*
 * Bean extending FSeed for one menu entry: a String id, a level, a title, a description, two image
 * strings, a url, an sql string, three int flags and an FBeans value, each passed through a plain
 * getter and setter.
 */
package com.galvotec.admin.menu;

import com.galvotec.FBeans;
import com.galvotec.FSeed;

public class FMenu extends FSeed {

	/**
	 * The menu id is a String, unlike the int ids of the other F beans here.
	 */
	private String menuId;
	private int level;
	private String title;
	private String description;
	private String images;
	private String imagesOn;
	private String url;
	/**
	 * Stored as given; nothing in this bean checks or runs it.
	 */
	private String sql;
	/**
	 * active, minimize and checked stay 0 until set.
	 */
	private int active;
	private int minimize;
	private int checked;
	/**
	 * Holds the FBeans reference passed to setBeansMenu and is null before that call.
	 */
	private FBeans beansMenu;

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getImagesOn() {
		return imagesOn;
	}

	public void setImagesOn(String imagesOn) {
		this.imagesOn = imagesOn;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public int getMinimize() {
		return minimize;
	}

	public void setMinimize(int minimize) {
		this.minimize = minimize;
	}

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	public FBeans getBeansMenu() {
		return beansMenu;
	}

	public void setBeansMenu(FBeans beansMenu) {
		this.beansMenu = beansMenu;
	}
}
