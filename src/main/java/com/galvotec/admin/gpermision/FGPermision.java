/*
 * Bean extending FSeed that carries only a group id, which is 0 until set.
 */
package com.galvotec.admin.gpermision;

import com.galvotec.FSeed;

public class FGPermision extends FSeed {

	private int groupId;

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
}
