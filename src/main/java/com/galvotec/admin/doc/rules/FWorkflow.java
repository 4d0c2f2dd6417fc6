/*
 * Form bean with an int id, a title, an int active flag and an int workflowBase; it defines no
 * reset, so fields keep Java defaults (0, null) until the setters run.
 */
package com.galvotec.admin.doc.rules;

import com.galvotec.FSeed;

public class FWorkflow extends FSeed {

	private int workflowId;
	private String title;
	private int active;
	private int workflowBase;

	public int getWorkflowId() {
		return workflowId;
	}

	public void setWorkflowId(int workflowId) {
		this.workflowId = workflowId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public int getWorkflowBase() {
		return workflowBase;
	}

	public void setWorkflowBase(int workflowBase) {
		this.workflowBase = workflowBase;
	}
}
