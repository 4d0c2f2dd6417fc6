package com.lib;

public class AppConfigs {

	// rethrow the caught SQLException/EException wrapped in EException
	public static boolean APP_DEBUG = true;

	// the connection of db.properties
	public static int ADMIN_CONNECTION_ID = 0;

	// DOC_WORKFLOW.WORKFLOW_ID of the outgoing documents
	public static int DOCSSEND_WORKFLOWID = 1;

	// STATUS.STATUS_ID of the system statuses, which cannot be deleted
	public static int STATUS_NEW = 1;
	public static int STATUS_END = 2;
	public static int STATUS_STORE = 3;

	// global forward of the home page
	public static String APP_FORWARD_DEFAULT = "_HOME";

	public static String APP_DATE = "dd/MM/yyyy";
	public static String APP_DATE_TIME = "dd/MM/yyyy HH:mm:ss";
}
