/*
 * Holds the one table name string used for report category data.
 */
package com.syvoria.admin.reports;

public interface ITablesReportsType {

	public static final String TABLE_REPORT_CATEGORY = "REPORT_CATEGORY";
}
