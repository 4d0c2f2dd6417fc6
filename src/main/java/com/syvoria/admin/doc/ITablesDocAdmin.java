/*
 * Holds the database table name strings for document administration, one constant per table, with
 * no methods or state. Many of these names share a prefix with a column block in IFieldsDocAdmin.
 */
package com.syvoria.admin.doc;

public interface ITablesDocAdmin {

	public static final String TABLE_SECURE = "SECURE";
	public static final String TABLE_EXPRESS = "EXPRESS";
	public static final String TABLE_VIA = "VIA";
	public static final String TABLE_CLASSIFY = "CLASSIFY";
	public static final String TABLE_BRANCH = "BRANCH";
	public static final String TABLE_TRANSFER = "TRANSFER";
	public static final String TABLE_FORM = "FORM";
	public static final String TABLE_STATUS = "STATUS";
	/**
	 * The constant is named TABLE_FROM, but its value is DOC_FROM.
	 */
	public static final String TABLE_FROM = "DOC_FROM";
	public static final String TABLE_DATABASE_SERVER = "DATABASE_SERVER";
	/**
	 * The value is DOC_THEPEN, while the column block in IFieldsDocAdmin is prefixed only THEPEN_.
	 */
	public static final String TABLE_DOC_THEPEN = "DOC_THEPEN";
	public static final String TABLE_MAIL_ACCOUNT = "MAIL_ACCOUNT";
	public static final String TABLE_TEMPLATE_CATEGORY = "TEMPLATE_CATEGORY";
	public static final String TABLE_TEMPLATES = "TEMPLATES";
	public static final String TABLE_DOSSIERS = "DOSSIERS";
	public static final String TABLE_DOCTYPE = "DOCTYPE";

	/**
	 * The table names from here to the end have no column block in IFieldsDocAdmin.
	 */
	public static final String TABLE_DOC_RULES = "DOC_RULES";
	public static final String TABLE_DOC_BOSS = "DOC_BOSS";
	public static final String TABLE_DOC_OFFICERS = "DOC_OFFICERS";
	public static final String TABLE_DOC_CREATOR = "DOC_CREATOR";
	public static final String TABLE_DOCS_SIGN = "DOCS_SIGN";
	public static final String TABLE_DOC_OBSERVERS = "DOC_OBSERVERS";
	public static final String TABLE_DOC_PRIORITIES = "DOC_PRIORITIES";
	public static final String TABLE_DOC_WORKFLOW = "DOC_WORKFLOW";
}
