/*
 * Constant arrays of column names, one array per admin table; reordering or inserting a name
 * shifts every later value that a DAO binds by position.
 */
package com.syvoria.admin;

/**
 * Column lists of the admin tables, in the order the DAOs bind their values.
 */
public interface IFieldsAdmin {

	/**
	 * Eight columns; PASSWORD is second, so a positional bind must supply it right after USERNAME.
	 */
	public static final String[] USERS_ALL_FIELDS = new String[] {
			"USERNAME", "PASSWORD", "FULLNAME", "EMAIL", "DEPARTMENT_ID",
			"GROUP_ID", "ACTIVE", "DATE_CREATE" };

	/**
	 * USER_ID binds first and GROUP_ID second; GROUP_ID is also a column listed in USERS.
	 */
	public static final String[] GROUP_USER_ALL_FIELDS = new String[] {
			"USER_ID", "GROUP_ID" };

	/**
	 * GROUPS and DEPARTMENTS list the same three names in the same order, so one binding order
	 * serves both.
	 */
	public static final String[] GROUPS_ALL_FIELDS = new String[] {
			"CODE", "NAME", "PARENT_ID" };

	/**
	 * Two columns, with no NAME, unlike GROUPS and DEPARTMENTS.
	 */
	public static final String[] APPS_ALL_FIELDS = new String[] {
			"CODE", "BLOCK" };

	public static final String[] DEPARTMENTS_ALL_FIELDS = new String[] {
			"CODE", "NAME", "PARENT_ID" };

	/**
	 * LOG shares USERNAME with USERS and adds HOST and RESULT, for four columns in all.
	 */
	public static final String[] LOG_ALL_FIELDS = new String[] {
			"USERNAME", "DATE_LOG", "HOST", "RESULT" };

	// TASK_ASSIGN_*, FORYOU_*, REPORT_*: DBossOfficerRules.setParams and insertUsers (USER_ID, RULE_ID)
	public static final String[] TASK_ASSIGN_RULES_ALL_FIELDS = new String[] {
			"TITLE", "ACTIVE", "CREATOR", "TIMECREATE" };

	/**
	 * The boss and officer lists hold USER_ID before RULE_ID; swapping them would store each user
	 * id in the RULE_ID column.
	 */
	public static final String[] TASK_ASSIGN_BOSS_ALL_FIELDS = new String[] {
			"USER_ID", "RULE_ID" };

	public static final String[] TASK_ASSIGN_OFFICERS_ALL_FIELDS = new String[] {
			"USER_ID", "RULE_ID" };

	/**
	 * The same four names in the same order as TASK_ASSIGN_RULES_ALL_FIELDS.
	 */
	public static final String[] FORYOU_RULES_ALL_FIELDS = new String[] {
			"TITLE", "ACTIVE", "CREATOR", "TIMECREATE" };

	public static final String[] FORYOU_BOSS_ALL_FIELDS = new String[] {
			"USER_ID", "RULE_ID" };

	public static final String[] FORYOU_OFFICERS_ALL_FIELDS = new String[] {
			"USER_ID", "RULE_ID" };

	/**
	 * Identical again to the TASK_ASSIGN and FORYOU rule lists.
	 */
	public static final String[] REPORT_RULES_ALL_FIELDS = new String[] {
			"TITLE", "ACTIVE", "CREATOR", "TIMECREATE" };

	public static final String[] REPORT_BOSS_ALL_FIELDS = new String[] {
			"USER_ID", "RULE_ID" };

	public static final String[] REPORT_OFFICERS_ALL_FIELDS = new String[] {
			"USER_ID", "RULE_ID" };

	// DDocRules.setParams
	public static final String[] DOC_RULES_ALL_FIELDS = new String[] {
			"TITLE", "ACTIVE", "DIRECT", "WORKFLOW_ID", "CREATOR", "TIMECREATE",
			"COMMENT", "SELECT_RECV", "STATUS_ID", "SELECT_DEPARTMENT", "STORE",
			"REVIEW", "REPLY", "DETAIL", "DEADLINE", "NOTINCHARGE", "STATUSES",
			"STOREDRAPT", "TCAPTION", "RECAPTION", "DOSSIER", "DOCREPLY",
			"DOCTRANFERS", "REBCAPTION", "READCAPTION", "UPDATEDRAFT",
			"READONLY", "REVIEWFILE", "EXCUTENOTVIEW", "EXCUTEGROUP", "SENDSMS",
			"FORYOUASSIGN", "DEFINEFILEEMIT", "CLASSIFY" };

	/**
	 * Unlike the 34-column DOC_RULES list above, DOC_BOSS, DOC_OFFICERS and DOC_PRIORITIES each
	 * hold just USER_ID followed by RULE_ID.
	 */
	public static final String[] DOC_BOSS_ALL_FIELDS = new String[] {
			"USER_ID", "RULE_ID" };

	public static final String[] DOC_OFFICERS_ALL_FIELDS = new String[] {
			"USER_ID", "RULE_ID" };

	public static final String[] DOC_PRIORITIES_ALL_FIELDS = new String[] {
			"USER_ID", "RULE_ID" };

	// DObserverRules.setParams
	public static final String[] DOC_OBSERVERS_ALL_FIELDS = new String[] {
			"OBSERVER_ID", "WORKFLOW_ID", "BLOCK_FILE", "DELETE_DOCS" };

	// DCreatorRules.setParams
	public static final String[] DOC_CREATOR_ALL_FIELDS = new String[] {
			"CREATOR_ID", "WORKFLOW_ID" };

	// DSign.setParams
	public static final String[] DOCS_SIGN_ALL_FIELDS = new String[] {
			"USER_ID", "ACTIVE" };

	// DTemplatesRule.insert
	public static final String[] TEMPLATE_CATEGORY_ADMIN_ALL_FIELDS = new String[] {
			"CATEGORY_ID", "USER_ID" };

	// DTrailerStore.addLog
	public static final String[] TRAILER_STORE_ALL_FIELDS = new String[] {
			"USERSEND_ID", "USERRECV_ID", "CREATETIME", "AMOUNT", "WORKFLOWID",
			"DOC_IDS" };

	// DMenu.createUPermision
	public static final String[] UPERMISION_ALL_FIELDS = new String[] {
			"MENU_ID", "USER_ID", "ACTIVE", "MINIMIZE" };

	// DMenu.createGPermision
	public static final String[] GPERMISION_ALL_FIELDS = new String[] {
			"MENU_ID", "GROUP_ID", "ACTIVE" };

	/**
	 * Six columns; like USERS, it carries FULLNAME and ACTIVE and ends with DATE_CREATE.
	 */
	public static final String[] MYCONTACT_ALL_FIELDS = new String[] {
			"USER_ID", "PGROUP_ID", "FULLNAME", "ICQ", "ACTIVE", "DATE_CREATE" };

	/**
	 * Three columns, with USER_ID second rather than first as in MYCONTACT.
	 */
	public static final String[] PGROUPS_ALL_FIELDS = new String[] {
			"NAME", "USER_ID", "DATE_CREATE" };

	// DSms.addNew
	public static final String[] SMS_ALL_FIELDS = new String[] {
			"USER_ID", "DAY", "WEEK", "MONTH" };

	// DLogSms.addNew
	public static final String[] LOG_SMS_ALL_FIELDS = new String[] {
			"USER_ID", "DATESEND", "PHONE" };

	/**
	 * Two columns; no array in this interface lists a bare ID column.
	 */
	public static final String[] REPORT_SYSTEM_ALL_FIELDS = new String[] {
			"NAME", "DESCRIPTION" };
}
