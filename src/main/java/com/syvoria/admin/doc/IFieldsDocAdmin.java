/*
 * Gathers the column-name strings for the document administration tables, one block of constants
 * per table, each block sharing a prefix. Each block ends with an ALL_FIELDS array that lists the
 * block's columns except its ID constant, so the array covers only the non-key columns. Many
 * values repeat across blocks, such as NAME, DESCRIPTION, CODE and ID, so a value alone does not
 * tell which table it belongs to; the constant's prefix does. The interface has no methods or
 * state beyond these constants.
 */
package com.syvoria.admin.doc;

import com.syvoria.IParams;

/**
 * Because this extends IParams, a type implementing it inherits both sets of constants and can use
 * them unqualified.
 */
public interface IFieldsDocAdmin extends IParams {	
	public static final String VIA_VIA_ID = "VIA_ID";
	public static final String VIA_CODE = "CODE";
	public static final String VIA_NAME = "NAME";
	public static final String VIA_DESCRIPTION = "DESCRIPTION";
	/**
	 * VIA_ID is left out, so the array has three entries: CODE, NAME and DESCRIPTION, in that
	 * order.
	 */
	public static final String[] VIA_ALL_FIELDS = new String[] {
			VIA_CODE, VIA_NAME, VIA_DESCRIPTION };
	
	public static final String CLASSIFY_CLASSIFY_ID = "CLASSIFY_ID";
	public static final String CLASSIFY_NUMBERDAY = "NUMBERDAY";
	public static final String CLASSIFY_NAME = "NAME";
	public static final String CLASSIFY_DESCRIPTION = "DESCRIPTION";
	/**
	 * Unlike most blocks this one has no CODE column, so NUMBERDAY comes first in the array.
	 */
	public static final String[] CLASSIFY_ALL_FIELDS = new String[] {
			CLASSIFY_NUMBERDAY, CLASSIFY_NAME, CLASSIFY_DESCRIPTION };
	
	public static final String THEPEN_ID = "ID";
	/**
	 * The value is THEPEN, not NAME, so this block's name column differs from the NAME column that
	 * most other blocks use.
	 */
	public static final String THEPEN_NAME = "THEPEN";
	public static final String[] THEPEN_ALL_FIELDS = new String[] {
			THEPEN_NAME};
	
	/**
	 * The bare value ID is shared with THEPEN_ID, MAIL_ACCOUNT_ID, DATABASE_SERVER_ID and
	 * DOSSIERS_ID, while the other blocks use prefixed key names such as VIA_ID.
	 */
	public static final String TRANSFER_ID = "ID";
	public static final String TRANSFER_NAME = "NAME";
	public static final String TRANSFER_DESCRIPTION = "DESCRIPTION";
	public static final String TRANSFER_COLOR = "COLOR";
	public static final String[] TRANSFER_ALL_FIELDS = new String[] {
			TRANSFER_NAME, TRANSFER_DESCRIPTION, TRANSFER_COLOR };
	
	public static final String EXPRESS_EXPRESS_ID = "EXPRESS_ID";
	public static final String EXPRESS_CODE = "CODE";
	public static final String EXPRESS_NAME = "NAME";
	public static final String EXPRESS_DESCRIPTION = "DESCRIPTION";
	/**
	 * The value carries the EXPRESS_ prefix, while TRANSFER_COLOR and STATUS_COLOR use plain
	 * COLOR.
	 */
	public static final String EXPRESS_COLOR = "EXPRESS_COLOR";
	public static final String[] EXPRESS_ALL_FIELDS = new String[] {
			EXPRESS_CODE, EXPRESS_NAME, EXPRESS_DESCRIPTION, EXPRESS_COLOR };
	
	public static final String SECURE_SECURE_ID = "SECURE_ID";
	public static final String SECURE_CODE = "CODE";
	public static final String SECURE_NAME = "NAME";
	public static final String SECURE_DESCRIPTION = "DESCRIPTION";
	public static final String[] SECURE_ALL_FIELDS = new String[] {
			SECURE_CODE, SECURE_NAME, SECURE_DESCRIPTION  };
	
	public static final String FORM_FORM_ID = "FORM_ID";
	public static final String FORM_CODE = "CODE";
	public static final String FORM_NAME = "NAME";
	public static final String FORM_DESCRIPTION = "DESCRIPTION";
	public static final String[] FORM_ALL_FIELDS = new String[] {
			FORM_CODE, FORM_NAME, FORM_DESCRIPTION  };
	
	public static final String STATUS_ID = "STATUS_ID";
	public static final String STATUS_CODE = "CODE";
	public static final String STATUS_NAME = "NAME";
	public static final String STATUS_COLOR = "COLOR";
	public static final String STATUS_GROUPS = "GROUPS";
	public static final String STATUS_DESCRIPTION = "DESCRIPTION";
	/**
	 * Five entries, with STATUS_ID left out.
	 */
	public static final String[] STATUS_ALL_FIELDS = new String[] {
			STATUS_CODE, STATUS_NAME, STATUS_COLOR, STATUS_GROUPS,
			STATUS_DESCRIPTION  };
	
	public static final String BRANCH_BRANCH_ID = "BRANCH_ID";
	public static final String BRANCH_CODE = "CODE";
	public static final String BRANCH_NAME = "NAME";
	public static final String BRANCH_DESCRIPTION = "DESCRIPTION";
	public static final String[] BRANCH_ALL_FIELDS = new String[] {
			BRANCH_CODE, BRANCH_NAME, BRANCH_DESCRIPTION  };
	
	public static final String MAIL_ACCOUNT_ID = "ID";
	public static final String MAIL_ACCOUNT_USER_ID = "USER_ID";
	public static final String MAIL_ACCOUNT_USERMAIL = "USERMAIL";
	public static final String MAIL_ACCOUNT_PASSMAIL = "PASSMAIL";
	public static final String MAIL_ACCOUNT_STATUS = "STATUS";
	public static final String MAIL_ACCOUNT_ORDER_MAIL = "ORDER_MAIL";
	
	/**
	 * HOSTMAIL and SERCURE are declared below this array and are not in it; only
	 * MAIL_REGISTER_ALL_FIELDS lists them.
	 */
	public static final String[] MAIL_ACCOUNT_ALL_FIELDS = new String[] {
			MAIL_ACCOUNT_USER_ID, MAIL_ACCOUNT_USERMAIL, MAIL_ACCOUNT_PASSMAIL, MAIL_ACCOUNT_STATUS, MAIL_ACCOUNT_ORDER_MAIL};
	
	public static final String MAIL_ACCOUNT_HOSTMAIL = "HOSTMAIL";
	public static final String MAIL_ACCOUNT_SERCURE = "SERCURE";
	
	/**
	 * Holds the same columns as MAIL_ACCOUNT_ALL_FIELDS, with HOSTMAIL and SERCURE inserted before
	 * ORDER_MAIL, for seven entries in all.
	 */
	public static final String[] MAIL_REGISTER_ALL_FIELDS = new String[] {
			MAIL_ACCOUNT_USER_ID, MAIL_ACCOUNT_USERMAIL, MAIL_ACCOUNT_PASSMAIL, MAIL_ACCOUNT_STATUS, MAIL_ACCOUNT_HOSTMAIL, MAIL_ACCOUNT_SERCURE, MAIL_ACCOUNT_ORDER_MAIL};
	
	public static final String DATABASE_SERVER_ID = "ID";
	public static final String DATABASE_SERVER_URL = "URL";
	public static final String DATABASE_SERVER_SELECTSQL = "SELECTSQL";
	public static final String DATABASE_SERVER_DESCRIPTION = "DESCRIPTION";
	public static final String[] DATABASE_SERVER_ALL_FIELDS = new String[] {
			DATABASE_SERVER_URL, DATABASE_SERVER_SELECTSQL, DATABASE_SERVER_DESCRIPTION };
	
	public static final String FROM_ID = "FROM_ID";
	public static final String FROM_VN_NAME = "VN_NAME";
	public static final String FROM_EN_NAME = "EN_NAME";
	public static final String FROM_CODE = "CODE";
	public static final String FROM_DESCRIPTION = "DESCRIPTION";
	public static final String FROM_FOM_ID = "FOM_ID";
	 
	/**
	 * FROM_FOM_ID is kept in the array while FROM_ID is left out, so the list has five entries.
	 */
	public static final String[] FROM_ALL_FIELDS = new String[] {
			FROM_VN_NAME, FROM_EN_NAME, FROM_CODE, FROM_DESCRIPTION, FROM_FOM_ID };
	
	public static final String TEMPLATE_CATEGORY_ID = "CATEGORY_ID";
	public static final String TEMPLATE_CATEGORY_CODE = "CODE";
	public static final String TEMPLATE_CATEGORY_NAME = "NAME";
	public static final String TEMPLATE_CATEGORY_DESCRIPTION = "DESCRIPTION";

	/**
	 * Its entries come from the TEMPLATE_CATEGORY constants, and CATEGORY_ID is left out.
	 */
	public static final String[] TEMPLATE_TYPE_ALL_FIELDS = new String[] {
			TEMPLATE_CATEGORY_CODE, TEMPLATE_CATEGORY_NAME,
			TEMPLATE_CATEGORY_DESCRIPTION };

	public static final String TEMPLATE_ID = "TEMPLATE_ID";
	public static final String TEMPLATE_USER_ID = "USER_ID";
	public static final String TEMPLATE_CODE = "CODE";
	public static final String TEMPLATE_NAME = "NAME";
	public static final String TEMPLATE_DESCRIPTION = "DESCRIPTION";
	public static final String TEMPLATE_TIMECREATE = "TIMECREATE";
	public static final String TEMPLATE_PERMISSION = "PERMISSION";
	/**
	 * The value is TEMPLATE_TYPE_ID, which differs from the constant's own name.
	 */
	public static final String TEMPLATE_TEMPLATETYPE_ID = "TEMPLATE_TYPE_ID";
	public static final String TEMPLATE_FILESTORE = "FILESTORE";
	public static final String TEMPLATE_REALNAME = "REALNAME";
	/**
	 * This constant is not in TEMPLATE_ALL_FIELDS, so iterating that array never reaches this
	 * column.
	 */
	public static final String TEMPLATE_NAME_CATEGORY = "NAME_CATEGORY";
	public static final String TEMPLATE_DEPARTMENT_ID = "DEPARTMENT_ID";	
	public static final String TEMPLATE_EFFECTIVEDATE = "EFFECTIVEDATE";
	/**
	 * Eleven entries: every constant from TEMPLATE_ID through TEMPLATE_EFFECTIVEDATE except
	 * TEMPLATE_ID and TEMPLATE_NAME_CATEGORY.
	 */
	public static final String[] TEMPLATE_ALL_FIELDS = new String[] {
			TEMPLATE_USER_ID, TEMPLATE_CODE, TEMPLATE_NAME,
			TEMPLATE_DESCRIPTION, TEMPLATE_TIMECREATE, TEMPLATE_PERMISSION,
			TEMPLATE_TEMPLATETYPE_ID, TEMPLATE_FILESTORE, TEMPLATE_REALNAME,
			TEMPLATE_DEPARTMENT_ID, TEMPLATE_EFFECTIVEDATE};
	
	public static final String DOSSIERS_ID = "ID";
	public static final String DOSSIERS_CODE = "CODE";
	public static final String DOSSIERS_NAME = "NAME";
	public static final String DOSSIERS_DESCRIPTION = "DESCRIPTION";
	public static final String DOSSIERS_TIMEOPEN = "TIMEOPEN";
	public static final String DOSSIERS_CREATOR = "CREATOR";
	public static final String DOSSIERS_TIMECLOSE = "TIMECLOSE";
	public static final String DOSSIERS_PERMISSION = "PERMISSION";
	/**
	 * Seven entries: every DOSSIERS_ constant except DOSSIERS_ID.
	 */
	public static final String[] DOSSIERS_ALL_FIELDS = new String[] {
			DOSSIERS_CODE, DOSSIERS_NAME, DOSSIERS_DESCRIPTION,
			DOSSIERS_TIMEOPEN, DOSSIERS_CREATOR, DOSSIERS_TIMECLOSE,
			DOSSIERS_PERMISSION  };
	
	public static final String DOCTYPE_DOCTYPE_ID = "DOCTYPE_ID";
	public static final String DOCTYPE_CODE = "CODE";
	public static final String DOCTYPE_NAME = "NAME";
	public static final String DOCTYPE_DESCRIPTION = "DESCRIPTION";
	/**
	 * As in the other blocks, the array leaves out the ID column, giving three entries.
	 */
	public static final String[] DOCTYPE_ALL_FIELDS = new String[] {
			DOCTYPE_CODE, DOCTYPE_NAME, DOCTYPE_DESCRIPTION  };
	
	
	
	
}
