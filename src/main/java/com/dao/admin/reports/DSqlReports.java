/*
 * Holds the SQL text for the REPORT_CATEGORY table in public string fields that the constructor
 * fills in. The insert and update statements take their column lists and placeholders from
 * REPORT_CATEGORY_ALL_FIELDS through the inherited FIELDS, VALUES and SETS helpers. The remaining
 * statements select all categories, one category by id, or categories matching a name or code,
 * optionally excluding one CATEGORY_ID.
 */
package com.dao.admin.reports;

import com.dao.DSqlAdmin;
import com.syvoria.admin.reports.IFieldsReportsType;
import com.syvoria.admin.reports.ITablesReportsType;

public class DSqlReports extends DSqlAdmin implements ITablesReportsType,
		IFieldsReportsType {
	// *****REPORT_CATEGORY*****
	public String SQL_REPORT_TYPE_SELECT_ALL;
	public String SQL_REPORT_TYPE_SELECT_SINGLE_ROW;
	public String SQL_REPORT_TYPE_ADD_NEW;
	public String SQL_REPORT_TYPE_UPDATE;
	public String SQL_REPORT_TYPE_CHECK_NAME;
	public String SQL_REPORT_TYPE_CHECK_NAME_ID;
	public String SQL_REPORT_TYPE_CHECK_CODE_ID;
	public String SQL_REPORT_TYPE_SELECT_BY_ID;
	public String SQL_REPORT_TYPE_CHECK_CODE;

	private void initSqlStatements() {
		// ****** Report Type *****//
		SQL_REPORT_TYPE_SELECT_ALL = " SELECT * FROM REPORT_CATEGORY"
				+ " ORDER BY NAME";
		SQL_REPORT_TYPE_SELECT_SINGLE_ROW = " SELECT * FROM "
				+ "REPORT_CATEGORY WHERE "
				+ "CATEGORY_ID=?";
		// The column list and the placeholder count both come from REPORT_CATEGORY_ALL_FIELDS, so
		// they stay the same length.
		SQL_REPORT_TYPE_ADD_NEW = " INSERT INTO "
				+ "REPORT_CATEGORY"
				+ FIELDS(REPORT_CATEGORY_ALL_FIELDS, true)
				+ VALUES(REPORT_CATEGORY_ALL_FIELDS.length);
		// The CATEGORY_ID placeholder comes after every SET placeholder, so callers bind it last.
		SQL_REPORT_TYPE_UPDATE = " UPDATE REPORT_CATEGORY SET "
				+ SETS(REPORT_CATEGORY_ALL_FIELDS) + " WHERE "
				+ "CATEGORY_ID" + "=" + "?";
		SQL_REPORT_TYPE_CHECK_NAME = " SELECT * FROM "
				+ "REPORT_CATEGORY WHERE NAME"
				+ "=?";
		// Finds other categories with the same name, excluding the row whose CATEGORY_ID is bound
		// second.
		SQL_REPORT_TYPE_CHECK_NAME_ID = " SELECT * FROM "
				+ "REPORT_CATEGORY WHERE NAME"
				+ "=? AND CATEGORY_ID<>?";
		SQL_REPORT_TYPE_CHECK_CODE_ID = " SELECT * FROM "
				+ "REPORT_CATEGORY WHERE CODE"
				+ "=? AND CATEGORY_ID<>?";
		SQL_REPORT_TYPE_SELECT_BY_ID = " SELECT * FROM "
				+ "REPORT_CATEGORY WHERE "
				+ "CATEGORY_ID=?";
		SQL_REPORT_TYPE_CHECK_CODE = " SELECT * FROM REPORT_CATEGORY"
				+ " WHERE CODE=?";
	}

	/***
	 * Constructor of the class
	 */
	public DSqlReports() {
		// Every statement field stays null until this call runs.
		initSqlStatements();
	}


}
