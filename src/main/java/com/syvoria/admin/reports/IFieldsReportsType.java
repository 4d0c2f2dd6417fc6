/*
 * Holds the column names for the report category table, plus an array that lists every column
 * except CATEGORY_ID.
 */
package com.syvoria.admin.reports;

public interface IFieldsReportsType {

	public static final String REPORT_CATEGORY_ID = "CATEGORY_ID";
	public static final String REPORT_CATEGORY_CODE = "CODE";
	public static final String REPORT_CATEGORY_NAME = "NAME";
	public static final String REPORT_CATEGORY_DESCRIPTION = "DESCRIPTION";	
	public static final String[] REPORT_CATEGORY_ALL_FIELDS = new String[] {
			REPORT_CATEGORY_CODE, REPORT_CATEGORY_NAME,
			REPORT_CATEGORY_DESCRIPTION };

}
