package com.galvotec;

import java.util.ArrayList;

/**
 * <p>Title: FBeans</p>
 * <p>Description: Danh sach cac bean; totalRows la tong so ban ghi cua truy van</p>
 */
public class FBeans extends ArrayList {

	private int totalRows;

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}
}
