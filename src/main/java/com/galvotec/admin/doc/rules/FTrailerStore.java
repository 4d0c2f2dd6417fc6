/*
 * Plain bean extending FSeed whose fields are filled according to the kind of row, so a list row
 * and a log row leave different fields at their defaults; amountDoc, docIds and docId are set
 * independently, and keeping them consistent is up to the caller.
 */
package com.galvotec.admin.doc.rules;

import com.galvotec.FSeed;

/**
 * the trailer store: a user's documents in a workflow, handed to another user (docId, docIds) and the log of it (TRAILER_STORE).
 * A row of the document list holds id = DOC_ID, content and block; a row of the log holds id = TRAILER_STORE.ID.
 */
public class FTrailerStore extends FSeed {

	private int id;
	private int workflowId;
	private int userSendId;
	private int userRecvId;
	private String userSendName;
	private String userRecvName;
	/**
	 * Kept as a String rather than a date type, so its format is whatever the caller stored.
	 */
	private String createTime;
	private int amountDoc;
	/**
	 * docIds is one String while docId below is an int array; neither setter converts into the
	 * other, so either can be set without the other.
	 */
	private String docIds;
	/**
	 * setDocId keeps the array reference it is given, so later writes to the caller's array show
	 * through getDocId.
	 */
	private int[] docId;
	private String ids;
	/**
	 * Starts as the empty string rather than null, so a row built without setContent still yields
	 * "".
	 */
	private String content = "";
	/**
	 * Stays 0 when the row never sets it.
	 */
	private int block;
	private int departmentIdBoss;
	private int departmentIdOffice;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getWorkflowId() {
		return workflowId;
	}

	public void setWorkflowId(int workflowId) {
		this.workflowId = workflowId;
	}

	public int getUserSendId() {
		return userSendId;
	}

	public void setUserSendId(int userSendId) {
		this.userSendId = userSendId;
	}

	public int getUserRecvId() {
		return userRecvId;
	}

	public void setUserRecvId(int userRecvId) {
		this.userRecvId = userRecvId;
	}

	public String getUserSendName() {
		return userSendName;
	}

	public void setUserSendName(String userSendName) {
		this.userSendName = userSendName;
	}

	public String getUserRecvName() {
		return userRecvName;
	}

	public void setUserRecvName(String userRecvName) {
		this.userRecvName = userRecvName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getAmountDoc() {
		return amountDoc;
	}

	public void setAmountDoc(int amountDoc) {
		this.amountDoc = amountDoc;
	}

	public String getDocIds() {
		return docIds;
	}

	public void setDocIds(String docIds) {
		this.docIds = docIds;
	}

	public int[] getDocId() {
		return docId;
	}

	public void setDocId(int[] docId) {
		this.docId = docId;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getBlock() {
		return block;
	}

	public void setBlock(int block) {
		this.block = block;
	}

	public int getDepartmentIdBoss() {
		return departmentIdBoss;
	}

	public void setDepartmentIdBoss(int departmentIdBoss) {
		this.departmentIdBoss = departmentIdBoss;
	}

	public int getDepartmentIdOffice() {
		return departmentIdOffice;
	}

	public void setDepartmentIdOffice(int departmentIdOffice) {
		this.departmentIdOffice = departmentIdOffice;
	}
}
