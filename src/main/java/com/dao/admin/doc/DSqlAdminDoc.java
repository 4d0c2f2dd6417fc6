/*
 * Builds the SQL text for listing, fetching, inserting, updating and duplicate-checking rows in
 * the document-administration tables, and exposes each statement as a public String field that
 * other code reads and runs. The constructor runs the superclass constructor and then init, which
 * assigns each field by joining literal table and column names with the FIELDS, VALUES and SETS
 * helpers and the per-table field arrays; none of these are declared in this class. Most
 * statements use positional ? placeholders, so callers must bind values in the order the
 * placeholders appear. One statement instead carries a # marker that must be replaced with text
 * before use. The fields hold no connection or result state, only strings.
 */
package com.dao.admin.doc;

import com.dao.DSqlAdmin;
import com.syvoria.admin.doc.IFieldsDocAdmin;
import com.syvoria.admin.doc.ITablesDocAdmin;

/**
 * The ..._ALL_FIELDS arrays and the FIELDS, VALUES and SETS calls used in init come from the
 * superclass or the implemented interfaces, so a new table's field array must exist there before
 * init can refer to it.
 */
public class DSqlAdminDoc extends DSqlAdmin implements ITablesDocAdmin, IFieldsDocAdmin {

    /**
     * Each statement field is public and non-final. It stays null from allocation until init
     * assigns it during construction, and any holder of the instance can overwrite it, which
     * changes the SQL that every later reader sees.
     */
    public String SQL_SECURE_SELECT_ALL_SECURE;
    public String SQL_SECURE_SELECT_SINGLE_ROW;
    public String SQL_SECURE_ADD_NEW;
    public String SQL_SECURE_UPDATE;
    public String SQL_SECURE_CHECK_NAME;
    public String SQL_SECURE_CHECK_NAME_ID;
    public String SQL_SECURE_CHECK_CODE_ID;
    public String SQL_SECURE_SELECT_SECURE_BY_ID;
    public String SQL_SECURE_CHECK_CODE;
    public String SQL_EXPRESS_SELECT_ALL_EXPRESS;
    public String SQL_EXPRESS_ADD_NEW;
    public String SQL_EXPRESS_UPDATE;
    public String SQL_EXPRESS_CHECK_NAME;
    public String SQL_EXPRESS_CHECK_NAME_ID;
    public String SQL_EXPRESS_CHECK_CODE_ID;
    public String SQL_EXPRESS_SELECT_EXPRESS_BY_ID;
    public String SQL_EXPRESS_CHECK_CODE;
    public String SQL_THEPEN_SELECT_ALL_VIA;
    public String SQL_THEPEN_SELECT_SINGLE_ROW;
    public String SQL_THEPEN_ADD_NEW;
    public String SQL_THEPEN_UPDATE;
    public String SQL_THEPEN_SELECT_VIA_BY_ID;
    /* VIA MANAGEMENT */
    public String SQL_VIA_SELECT_ALL_VIA;
    public String SQL_VIA_SELECT_SINGLE_ROW;
    public String SQL_VIA_ADD_NEW;
    public String SQL_VIA_UPDATE;
    public String SQL_VIA_CHECK_NAME;
    public String SQL_VIA_CHECK_NAME_ID;
    public String SQL_VIA_CHECK_CODE_ID;
    public String SQL_VIA_SELECT_VIA_BY_ID;
    public String SQL_VIA_CHECK_CODE;
    public String SQL_BRANCH_SELECT_ALL_BRANCH;
    public String SQL_BRANCH_SELECT_SINGLE_ROW;
    public String SQL_BRANCH_ADD_NEW;
    public String SQL_BRANCH_UPDATE;
    public String SQL_BRANCH_CHECK_NAME;
    public String SQL_BRANCH_CHECK_NAME_ID;
    public String SQL_BRANCH_CHECK_CODE_ID;
    public String SQL_BRANCH_SELECT_BRANCH_BY_ID;
    public String SQL_BRANCH_CHECK_CODE;
    public String SQL_CLASSIFY_SELECT_ALL_CLASSIFY;
    public String SQL_CLASSIFY_SELECT_SINGLE_ROW;
    public String SQL_CLASSIFY_ADD_NEW;
    public String SQL_CLASSIFY_UPDATE;
    public String SQL_CLASSIFY_CHECK_NAME;
    public String SQL_CLASSIFY_CHECK_NAME_ID;
    public String SQL_CLASSIFY_CHECK_CODE_ID;
    public String SQL_CLASSIFY_SELECT_CLASSIFY_BY_ID;
    public String SQL_CLASSIFY_CHECK_CODE;
    public String SQL_TRANSFER_SELECT_ALL_TRANSFER;
    public String SQL_TRANSFER_SELECT_SINGLE_ROW;
    public String SQL_TRANSFER_ADD_NEW;
    public String SQL_TRANSFER_UPDATE;
    public String SQL_TRANSFER_SELECT_TRANSFER_BY_ID;
    /**
     * Unlike the other fields, this statement cannot be prepared as it stands: its # marker must
     * first be replaced by the id list text.
     */
    public String SQL_TRANSFER_EXIT_IN_STR;
    /**
     * The CHECK_CODE fields for mail accounts and database servers compare USERMAIL and URL, not a
     * CODE column.
     */
    public String SQL_MAIL_ACCOUNT_CHECK_CODE_UPDATE;
    public String SQL_MAIL_ACCOUNT_CHECK_CODE_INSERT;
    public String SQL_MAIL_ACCOUNT_SELECT_ALL;
    public String SQL_MAIL_ACCOUNT_SELECT_BY_ID;
    public String SQL_MAIL_ACCOUNT_INSERT;
    public String SQL_MAIL_ACCOUNT_UPDATE;
    public String SQL_DATABASE_SERVER_CHECK_CODE_UPDATE;
    public String SQL_DATABASE_SERVER_CHECK_CODE_INSERT;
    public String SQL_DATABASE_SERVER_SELECT_ALL;
    public String SQL_DATABASE_SERVER_SELECT_BY_ID;
    public String SQL_DATABASE_SERVER_INSERT;
    public String SQL_DATABASE_SERVER_UPDATE;
    public String SQL_FORM_SELECT_ALL_FORM;
    public String SQL_FORM_SELECT_SINGLE_ROW;
    public String SQL_FORM_ADD_NEW;
    public String SQL_FORM_UPDATE;
    public String SQL_FORM_CHECK_NAME;
    public String SQL_FORM_CHECK_NAME_ID;
    public String SQL_FORM_CHECK_CODE_ID;
    public String SQL_FORM_SELECT_FORM_BY_ID;
    public String SQL_FORM_CHECK_CODE;
    public String SQL_STATUS_SELECT_ALL_STATUS;
    public String SQL_STATUS_SELECT_SINGLE_ROW;
    public String SQL_STATUS_ADD_NEW;
    public String SQL_STATUS_UPDATE;
    public String SQL_STATUS_CHECK_NAME;
    public String SQL_STATUS_CHECK_NAME_ID;
    public String SQL_STATUS_CHECK_CODE_ID;
    public String SQL_STATUS_SELECT_STATUS_BY_ID;
    public String SQL_STATUS_CHECK_CODE;
    public String SQL_TEMPLATE_TYPE_SELECT_ALL;
    public String SQL_TEMPLATE_TYPE_SELECT_SINGLE_ROW;
    public String SQL_TEMPLATE_TYPE_ADD_NEW;
    public String SQL_TEMPLATE_TYPE_UPDATE;
    public String SQL_TEMPLATE_TYPE_CHECK_NAME;
    public String SQL_TEMPLATE_TYPE_CHECK_NAME_ID;
    public String SQL_TEMPLATE_TYPE_CHECK_CODE_ID;
    public String SQL_TEMPLATE_TYPE_SELECT_BY_ID;
    public String SQL_TEMPLATE_TYPE_CHECK_CODE;
    /**
     * The template search and private-store statements are left open so that callers can append
     * more clauses to them.
     */
    public String SQL_ALL_TEMPLATE_SEARCH;
    public String SQL_TEMPLATE_CHECK_CODE_UPDATE;
    public String SQL_GET_BY_CODE;
    public String SQL_SELECT_TEMPLATE_BY_ID;
    public String SQL_INSERT_TEMPLATE;
    public String SQL_UPDATE_TEMPLATE;
    public String SQL_SELECT_ALL_TEMPLATE;
    public String SQL_SELECT_PRIVATE_STORE;
    public String SQL_SELECT_ADD_ADMIN_TEMPLATE;
    public String SQL_TEMPLATE_PERMISION;
    /**
     * The dossier checks and lists are scoped by CREATOR rather than by the whole table.
     */
    public String SQL_DOSSIERS_CHECK_CODE_ADD;
    public String SQL_DOSSIERS_CHECK_CODE_UPDATE;
    public String SQL_SELECT_ALL_DOSSIERS_BY_USERID;
    public String SQL_SELECT_ALL_DOSSIERS;
    public String SQL_DOSSIERS_ADD_NEW;
    public String SQL_DOSSIERS_UPDATE;
    public String SQL_SELECT_DOSSIERS_BY_ID;
    public String SQL_SELECT_ALL_DOSSIERS_SEARCH;
    public String SQL_DOCTYPE_SELECT_ALL_DOCTYPE;
    public String SQL_DOCTYPE_SELECT_SINGLE_ROW;
    public String SQL_DOCTYPE_ADD_NEW;
    public String SQL_DOCTYPE_UPDATE;
    public String SQL_DOCTYPE_CHECK_NAME;
    public String SQL_DOCTYPE_CHECK_NAME_ID;
    public String SQL_DOCTYPE_CHECK_CODE_ID;
    public String SQL_DOCTYPE_SELECT_DOCTYPE_BY_ID;
    public String SQL_DOCTYPE_CHECK_CODE;

    /**
     * Reads only literals and the supertype helpers and arrays, never another field of this class,
     * so the groups below can be reordered freely. It is private and is called only from the
     * constructor.
     */
    private void init() {

        // Bo mat
        SQL_SECURE_SELECT_ALL_SECURE = " SELECT " + "SECURE_ID" + "," + "CODE" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "SECURE" + " ORDER BY " + "NAME";

        // The single-row statement names four columns, but SQL_SECURE_SELECT_SECURE_BY_ID uses *,
        // so the two lookups can return different column sets. Code that reads results by column
        // position must know which statement it ran.
        SQL_SECURE_SELECT_SINGLE_ROW = " SELECT " + "SECURE_ID" + "," + "CODE" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "SECURE" + " WHERE " + "SECURE_ID" + "=" + "?";

        // FIELDS and VALUES are both driven by SECURE_ALL_FIELDS, one by the array and one by its
        // length. The column list and the values list therefore come from one source and stay in
        // step when the array changes. Every ADD_NEW and INSERT statement below uses the same
        // pairing.
        SQL_SECURE_ADD_NEW = " INSERT INTO " + "SECURE" + FIELDS(SECURE_ALL_FIELDS, true) + VALUES(SECURE_ALL_FIELDS.length);

        // The key placeholder after WHERE comes after whatever SETS produces, so SECURE_ID is
        // bound last, after the column values. Every UPDATE statement below has this shape.
        SQL_SECURE_UPDATE = " UPDATE " + "SECURE" + " SET " + SETS(SECURE_ALL_FIELDS) + " WHERE " + "SECURE_ID" + "=" + "?";

        // A non-empty result means some row already has the name, and an empty result means the
        // name is free. Because = is an exact match, whether 'Abc' and 'abc' collide depends on
        // the database collation.
        SQL_SECURE_CHECK_NAME = " SELECT * FROM " + "SECURE" + " WHERE " + "NAME" + "=" + "?";

        // For edits, bind the name first and then the id of the row being edited, so the row is
        // not counted as its own duplicate. Example: renaming row 7 to 'A' while row 3 is 'A'
        // returns row 3, but row 7 keeping its own name 'A' returns nothing.
        SQL_SECURE_CHECK_NAME_ID = " SELECT * FROM " + "SECURE" + " WHERE " + "NAME" + "=" + "?" + " AND " + "SECURE_ID" + "<>" + "?";

        // This is the code counterpart of the check above, with the same bind order: the value
        // first, then the id to exclude.
        SQL_SECURE_CHECK_CODE_ID = " SELECT * FROM " + "SECURE" + " WHERE " + "CODE" + "=" + "?" + " AND " + "SECURE_ID" + "<>" + "?";

        SQL_SECURE_SELECT_SECURE_BY_ID = " SELECT * FROM " + "SECURE" + " WHERE " + "SECURE_ID" + "=" + "?";

        SQL_SECURE_CHECK_CODE = " SELECT * FROM " + "SECURE" + " WHERE " + "CODE" + "=" + "?";


        // Nhanh
        SQL_EXPRESS_SELECT_ALL_EXPRESS = " SELECT * FROM " + "EXPRESS" + " ORDER BY " + "NAME";

        // EXPRESS has no column-listing single-row statement, so SQL_EXPRESS_SELECT_EXPRESS_BY_ID
        // is its only lookup by key. Its list statement selects * instead of named columns.
        SQL_EXPRESS_ADD_NEW = " INSERT INTO " + "EXPRESS" + FIELDS(EXPRESS_ALL_FIELDS, true) + VALUES(EXPRESS_ALL_FIELDS.length);

        SQL_EXPRESS_UPDATE = " UPDATE " + "EXPRESS" + " SET " + SETS(EXPRESS_ALL_FIELDS) + " WHERE " + "EXPRESS_ID" + "=" + "?";

        SQL_EXPRESS_CHECK_NAME = " SELECT * FROM " + "EXPRESS" + " WHERE " + "NAME" + "=" + "?";

        SQL_EXPRESS_CHECK_NAME_ID = " SELECT * FROM " + "EXPRESS" + " WHERE " + "NAME" + "=" + "?" + " AND " + "EXPRESS_ID" + "<>" + "?";

        SQL_EXPRESS_CHECK_CODE_ID = " SELECT * FROM " + "EXPRESS" + " WHERE " + "CODE" + "=" + "?" + " AND " + "EXPRESS_ID" + "<>" + "?";

        SQL_EXPRESS_SELECT_EXPRESS_BY_ID = " SELECT * FROM " + "EXPRESS" + " WHERE " + "EXPRESS_ID" + "=" + "?";

        SQL_EXPRESS_CHECK_CODE = " SELECT * FROM " + "EXPRESS" + " WHERE " + "CODE" + "=" + "?";

        // TABLE THEPEN
        SQL_THEPEN_SELECT_ALL_VIA = " SELECT * FROM " + "DOC_THEPEN" + " ORDER BY " + "ID";
        // THEPEN statements target DOC_THEPEN with key column ID, and the list above sorts by ID,
        // not NAME. The single-row and SQL_THEPEN_SELECT_VIA_BY_ID texts are identical, and this
        // table has no name or code checks.
        SQL_THEPEN_SELECT_SINGLE_ROW = " SELECT * FROM " + "DOC_THEPEN" + " WHERE " + "ID" + "=" + "?";
        SQL_THEPEN_ADD_NEW = " INSERT INTO " + "DOC_THEPEN" + FIELDS(THEPEN_ALL_FIELDS, true) + VALUES(THEPEN_ALL_FIELDS.length);
        SQL_THEPEN_UPDATE = " UPDATE " + "DOC_THEPEN" + " SET " + SETS(THEPEN_ALL_FIELDS) + " WHERE " + "ID" + "=" + "?";

        SQL_THEPEN_SELECT_VIA_BY_ID = " SELECT * FROM " + "DOC_THEPEN" + " WHERE " + "ID" + "=" + "?";




        // PHUONG TIEN DI LAI
        SQL_VIA_SELECT_ALL_VIA = " SELECT " + "VIA_ID" + "," + "CODE" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "VIA" + " ORDER BY " + "NAME";

        // VIA follows the same shape as SECURE: an explicit four-column single-row select, and
        // separate name and code checks, with and without an excluded id.
        SQL_VIA_SELECT_SINGLE_ROW = " SELECT " + "VIA_ID" + "," + "CODE" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "VIA" + " WHERE " + "VIA_ID" + "=" + "?";

        SQL_VIA_ADD_NEW = " INSERT INTO " + "VIA" + FIELDS(VIA_ALL_FIELDS, true) + VALUES(VIA_ALL_FIELDS.length);

        SQL_VIA_UPDATE = " UPDATE " + "VIA" + " SET " + SETS(VIA_ALL_FIELDS) + " WHERE " + "VIA_ID" + "=" + "?";

        SQL_VIA_CHECK_NAME = " SELECT * FROM " + "VIA" + " WHERE " + "NAME" + "=" + "?";

        SQL_VIA_CHECK_NAME_ID = " SELECT * FROM " + "VIA" + " WHERE " + "NAME" + "=" + "?" + " AND " + "VIA_ID" + "<>" + "?";

        SQL_VIA_CHECK_CODE_ID = " SELECT * FROM " + "VIA" + " WHERE " + "CODE" + "=" + "?" + " AND " + "VIA_ID" + "<>" + "?";

        SQL_VIA_SELECT_VIA_BY_ID = " SELECT * FROM " + "VIA" + " WHERE " + "VIA_ID" + "=" + "?";

        SQL_VIA_CHECK_CODE = " SELECT * FROM " + "VIA" + " WHERE " + "CODE" + "=" + "?";


        // CHI NHANH
        SQL_BRANCH_SELECT_ALL_BRANCH = " SELECT " + "BRANCH_ID" + "," + "CODE" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "BRANCH" + " ORDER BY " + "NAME";

        // BRANCH repeats the SECURE pattern keyed on BRANCH_ID, with results sorted by NAME.
        SQL_BRANCH_SELECT_SINGLE_ROW = " SELECT " + "BRANCH_ID" + "," + "CODE" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "BRANCH" + " WHERE " + "BRANCH_ID" + "=" + "?";

        SQL_BRANCH_ADD_NEW = " INSERT INTO " + "BRANCH" + FIELDS(BRANCH_ALL_FIELDS, true) + VALUES(BRANCH_ALL_FIELDS.length);

        SQL_BRANCH_UPDATE = " UPDATE " + "BRANCH" + " SET " + SETS(BRANCH_ALL_FIELDS) + " WHERE " + "BRANCH_ID" + "=" + "?";

        SQL_BRANCH_CHECK_NAME = " SELECT * FROM " + "BRANCH" + " WHERE " + "NAME" + "=" + "?";

        SQL_BRANCH_CHECK_NAME_ID = " SELECT * FROM " + "BRANCH" + " WHERE " + "NAME" + "=" + "?" + " AND " + "BRANCH_ID" + "<>" + "?";

        SQL_BRANCH_CHECK_CODE_ID = " SELECT * FROM " + "BRANCH" + " WHERE " + "CODE" + "=" + "?" + " AND " + "BRANCH_ID" + "<>" + "?";

        SQL_BRANCH_SELECT_BRANCH_BY_ID = " SELECT * FROM " + "BRANCH" + " WHERE " + "BRANCH_ID" + "=" + "?";

        SQL_BRANCH_CHECK_CODE = " SELECT * FROM " + "BRANCH" + " WHERE " + "CODE" + "=" + "?";

        // LOAI CHUNG TU
        SQL_CLASSIFY_SELECT_ALL_CLASSIFY = " SELECT " + "CLASSIFY_ID" + "," + "NUMBERDAY" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "CLASSIFY" + " ORDER BY " + "NAME";

        // NUMBERDAY takes the place of CODE in this group, both in the column lists and in the
        // CHECK_CODE statements. Code-duplicate checks on CLASSIFY therefore compare NUMBERDAY
        // values. Example: binding 30 to SQL_CLASSIFY_CHECK_CODE returns every CLASSIFY row whose
        // NUMBERDAY is 30.
        SQL_CLASSIFY_SELECT_SINGLE_ROW = " SELECT " + "CLASSIFY_ID" + "," + "NUMBERDAY" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "CLASSIFY" + " WHERE " + "CLASSIFY_ID" + "=" + "?";

        SQL_CLASSIFY_ADD_NEW = " INSERT INTO " + "CLASSIFY" + FIELDS(CLASSIFY_ALL_FIELDS, true) + VALUES(CLASSIFY_ALL_FIELDS.length);

        SQL_CLASSIFY_UPDATE = " UPDATE " + "CLASSIFY" + " SET " + SETS(CLASSIFY_ALL_FIELDS) + " WHERE " + "CLASSIFY_ID" + "=" + "?";

        SQL_CLASSIFY_CHECK_NAME = " SELECT * FROM " + "CLASSIFY" + " WHERE " + "NAME" + "=" + "?";

        SQL_CLASSIFY_CHECK_NAME_ID = " SELECT * FROM " + "CLASSIFY" + " WHERE " + "NAME" + "=" + "?" + " AND " + "CLASSIFY_ID" + "<>" + "?";

        SQL_CLASSIFY_CHECK_CODE_ID = " SELECT * FROM " + "CLASSIFY" + " WHERE " + "NUMBERDAY" + "=" + "?" + " AND " + "CLASSIFY_ID" + "<>" + "?";

        SQL_CLASSIFY_SELECT_CLASSIFY_BY_ID = " SELECT * FROM " + "CLASSIFY" + " WHERE " + "CLASSIFY_ID" + "=" + "?";

        SQL_CLASSIFY_CHECK_CODE = " SELECT * FROM " + "CLASSIFY" + " WHERE " + "NUMBERDAY" + "=" + "?";

        // DON VI NHAN
        SQL_TRANSFER_SELECT_ALL_TRANSFER = " SELECT * FROM " + "TRANSFER" + " ORDER BY " + "ID";
        // TRANSFER is keyed and sorted on ID and has no name or code checks. Its single-row and
        // by-id statements have identical text.
        SQL_TRANSFER_SELECT_SINGLE_ROW = " SELECT * FROM " + "TRANSFER" + " WHERE " + "ID" + "=" + "?";
        SQL_TRANSFER_ADD_NEW = " INSERT INTO " + "TRANSFER" + FIELDS(TRANSFER_ALL_FIELDS, true) + VALUES(TRANSFER_ALL_FIELDS.length);
        SQL_TRANSFER_UPDATE = " UPDATE " + "TRANSFER" + " SET " + SETS(TRANSFER_ALL_FIELDS) + " WHERE " + "ID" + "=" + "?";
        // The IN statement that follows is filled by replacing # with text rather than by binding,
        // because one ? cannot stand for a list. The replacement becomes part of the SQL: ids 4
        // and 9 give ID>0 AND ID IN (4,9). The ID>0 condition drops zero or negative ids even if
        // they appear in the list.
        SQL_TRANSFER_SELECT_TRANSFER_BY_ID = " SELECT * FROM " + "TRANSFER" + " WHERE " + "ID" + "=" + "?";
        // "#" is a placeholder for the id list
        SQL_TRANSFER_EXIT_IN_STR = " SELECT * FROM " + "TRANSFER" + " WHERE " + "ID" + ">0 AND " + "ID" + " IN (" + "#" + ") ";


        // mail_account
        SQL_MAIL_ACCOUNT_CHECK_CODE_UPDATE = " SELECT " + "ID" + " FROM " + "MAIL_ACCOUNT" + " WHERE " + "ID" + " IN " + "(" + " SELECT " + "ID" + " FROM " + "MAIL_ACCOUNT" + " WHERE " + "ID" + "<>" + "?" + ") " + " AND " + "USERMAIL" + "=" + "?";
        // In the update check above, the subquery only selects rows whose ID differs from the
        // first value, the same as writing ID<>? directly. It binds the id first and USERMAIL
        // second, the reverse of the NAME/ID checks elsewhere. Example: editing account 5 with a
        // mail that account 8 already uses returns 8. This insert check binds only USERMAIL.
        SQL_MAIL_ACCOUNT_CHECK_CODE_INSERT = " SELECT " + "ID" + " FROM " + "MAIL_ACCOUNT" + " WHERE " + "USERMAIL" + "=" + "?";
        // Lists put the highest ID first.
        SQL_MAIL_ACCOUNT_SELECT_ALL = " SELECT * FROM " + "MAIL_ACCOUNT" + " ORDER BY " + "ID" + " DESC ";
        SQL_MAIL_ACCOUNT_SELECT_BY_ID = " SELECT * FROM " + "MAIL_ACCOUNT" + " WHERE " + "ID" + "=" + "?";
        SQL_MAIL_ACCOUNT_INSERT = " INSERT INTO " + "MAIL_ACCOUNT" + FIELDS(MAIL_ACCOUNT_ALL_FIELDS, true) + VALUES(MAIL_ACCOUNT_ALL_FIELDS.length);
        SQL_MAIL_ACCOUNT_UPDATE = " UPDATE " + "MAIL_ACCOUNT" + " SET " + SETS(MAIL_ACCOUNT_ALL_FIELDS) + " WHERE " + "ID" + "=" + "?";

        // Database_Server
        SQL_DATABASE_SERVER_CHECK_CODE_UPDATE = " SELECT " + "ID" + " FROM " + "DATABASE_SERVER" + " WHERE " + "ID" + " IN " + "(" + " SELECT " + "ID" + " FROM " + "DATABASE_SERVER" + " WHERE " + "ID" + "<>" + "?" + ") " + " AND " + "URL" + "=" + "?";
        // Database servers use the same pair of checks, keyed on URL: the update check above binds
        // the id first and then the URL, while this one binds only the URL.
        SQL_DATABASE_SERVER_CHECK_CODE_INSERT = " SELECT " + "ID" + " FROM " + "DATABASE_SERVER" + " WHERE " + "URL" + "=" + "?";
        SQL_DATABASE_SERVER_SELECT_ALL = " SELECT * FROM " + "DATABASE_SERVER" + " ORDER BY " + "ID" + " DESC ";
        SQL_DATABASE_SERVER_SELECT_BY_ID = " SELECT * FROM " + "DATABASE_SERVER" + " WHERE " + "ID" + "=" + "?";
        SQL_DATABASE_SERVER_INSERT = " INSERT INTO " + "DATABASE_SERVER" + FIELDS(DATABASE_SERVER_ALL_FIELDS, true) + VALUES(DATABASE_SERVER_ALL_FIELDS.length);
        SQL_DATABASE_SERVER_UPDATE = " UPDATE " + "DATABASE_SERVER" + " SET " + SETS(DATABASE_SERVER_ALL_FIELDS) + " WHERE " + "ID" + "=" + "?";



        // information about the form
        SQL_FORM_SELECT_ALL_FORM = " SELECT " + "FORM_ID" + "," + "CODE" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "FORM" + " ORDER BY " + "NAME";

        // FORM repeats the SECURE pattern, with an explicit four-column single-row select and a *
        // by-id select.
        SQL_FORM_SELECT_SINGLE_ROW = " SELECT " + "FORM_ID" + "," + "CODE" + "," + "NAME" + "," + "DESCRIPTION" + " FROM " + "FORM" + " WHERE " + "FORM_ID" + "=" + "?";

        SQL_FORM_ADD_NEW = " INSERT INTO " + "FORM" + FIELDS(FORM_ALL_FIELDS, true) + VALUES(FORM_ALL_FIELDS.length);

        SQL_FORM_UPDATE = " UPDATE " + "FORM" + " SET " + SETS(FORM_ALL_FIELDS) + " WHERE " + "FORM_ID" + "=" + "?";

        SQL_FORM_CHECK_NAME = " SELECT * FROM " + "FORM" + " WHERE " + "NAME" + "=" + "?";

        SQL_FORM_CHECK_NAME_ID = " SELECT * FROM " + "FORM" + " WHERE " + "NAME" + "=" + "?" + " AND " + "FORM_ID" + "<>" + "?";

        SQL_FORM_CHECK_CODE_ID = " SELECT * FROM " + "FORM" + " WHERE " + "CODE" + "=" + "?" + " AND " + "FORM_ID" + "<>" + "?";

        SQL_FORM_SELECT_FORM_BY_ID = " SELECT * FROM " + "FORM" + " WHERE " + "FORM_ID" + "=" + "?";

        SQL_FORM_CHECK_CODE = " SELECT * FROM " + "FORM" + " WHERE " + "CODE" + "=" + "?";



        // STATUS
        SQL_STATUS_SELECT_ALL_STATUS = " SELECT " + "STATUS_ID" + "," + "CODE" + "," + "NAME" + "," + "COLOR" + "," + "GROUPS" + "," + "DESCRIPTION" + " FROM " + "STATUS" + " ORDER BY " + "NAME" + " ASC ";

        // STATUS adds COLOR and GROUPS to both column lists. The list above spells out ASC, which
        // is the same order ORDER BY uses by default.
        SQL_STATUS_SELECT_SINGLE_ROW = " SELECT " + "STATUS_ID" + "," + "CODE" + "," + "NAME" + "," + "COLOR" + "," + "GROUPS" + "," + "DESCRIPTION" + " FROM " + "STATUS" + " WHERE " + "STATUS_ID" + "=" + "?";

        SQL_STATUS_ADD_NEW = " INSERT INTO " + "STATUS" + FIELDS(STATUS_ALL_FIELDS, true) + VALUES(STATUS_ALL_FIELDS.length);

        SQL_STATUS_UPDATE = " UPDATE " + "STATUS" + " SET " + SETS(STATUS_ALL_FIELDS) + " WHERE " + "STATUS_ID" + "=" + "?";

        SQL_STATUS_CHECK_NAME = " SELECT * FROM " + "STATUS" + " WHERE " + "NAME" + "=" + "?";

        SQL_STATUS_CHECK_NAME_ID = " SELECT * FROM " + "STATUS" + " WHERE " + "NAME" + "=" + "?" + " AND " + "STATUS_ID" + "<>" + "?";

        SQL_STATUS_CHECK_CODE_ID = " SELECT * FROM " + "STATUS" + " WHERE " + "CODE" + "=" + "?" + " AND " + "STATUS_ID" + "<>" + "?";

        SQL_STATUS_SELECT_STATUS_BY_ID = " SELECT * FROM " + "STATUS" + " WHERE " + "STATUS_ID" + "=" + "?";

        SQL_STATUS_CHECK_CODE = " SELECT * FROM " + "STATUS" + " WHERE " + "CODE" + "=" + "?";


        // template_type
        // type of template
        SQL_TEMPLATE_TYPE_SELECT_ALL = " SELECT * FROM " + "TEMPLATE_CATEGORY" + " ORDER BY " + "NAME";
        // These TEMPLATE_TYPE statements work on TEMPLATE_CATEGORY with key CATEGORY_ID. The
        // template queries below join TEMPLATES.TEMPLATE_TYPE_ID to this key.
        SQL_TEMPLATE_TYPE_SELECT_SINGLE_ROW = " SELECT * FROM " + "TEMPLATE_CATEGORY" + " WHERE " + "CATEGORY_ID" + "=" + "?";
        SQL_TEMPLATE_TYPE_ADD_NEW = " INSERT INTO " + "TEMPLATE_CATEGORY" + FIELDS(TEMPLATE_TYPE_ALL_FIELDS, true) + VALUES(TEMPLATE_TYPE_ALL_FIELDS.length);
        SQL_TEMPLATE_TYPE_UPDATE = " UPDATE " + "TEMPLATE_CATEGORY" + " SET " + SETS(TEMPLATE_TYPE_ALL_FIELDS) + " WHERE " + "CATEGORY_ID" + "=" + "?";
        SQL_TEMPLATE_TYPE_CHECK_NAME = " SELECT * FROM " + "TEMPLATE_CATEGORY" + " WHERE " + "NAME" + "=" + "?";
        SQL_TEMPLATE_TYPE_CHECK_NAME_ID = " SELECT * FROM " + "TEMPLATE_CATEGORY" + " WHERE " + "NAME" + "=" + "?" + " AND " + "CATEGORY_ID" + "<>" + "?";
        SQL_TEMPLATE_TYPE_CHECK_CODE_ID = " SELECT * FROM " + "TEMPLATE_CATEGORY" + " WHERE " + "CODE" + "=" + "?" + " AND " + "CATEGORY_ID" + "<>" + "?";
        SQL_TEMPLATE_TYPE_SELECT_BY_ID = " SELECT * FROM " + "TEMPLATE_CATEGORY" + " WHERE " + "CATEGORY_ID" + "=" + "?";
        SQL_TEMPLATE_TYPE_CHECK_CODE = " SELECT * FROM " + "TEMPLATE_CATEGORY" + " WHERE " + "CODE" + "=" + "?";

        // template
        SQL_ALL_TEMPLATE_SEARCH = " SELECT "
                + "TEMPLATES.*,USERS.FULLNAME,TEMPLATE_CATEGORY.NAME AS NAME_CATEGORY,DEPARTMENT.NAME AS DEP_NAME,DEPARTMENT.DEPARTMENT_ID AS DEPARTMENT_ID"
                + " FROM TEMPLATES "
                + " LEFT JOIN USERS ON TEMPLATES.USER_ID=USERS.USER_ID "
                + " LEFT JOIN DEPARTMENT ON DEPARTMENT.DEPARTMENT_ID=TEMPLATES.DEPARTMENT_ID "
                + " LEFT JOIN TEMPLATE_CATEGORY ON TEMPLATE_CATEGORY.CATEGORY_ID=TEMPLATES.TEMPLATE_TYPE_ID"
                + " WHERE  1=1 ";

        // The search above ends in WHERE 1=1 so that each appended condition can begin with AND,
        // without checking whether it is the first. Its LEFT JOINs keep templates with no matching
        // user, department or category, leaving NULL in those columns. The NAME_CATEGORY and
        // DEP_NAME aliases keep those names apart from TEMPLATES.NAME. The check here binds the
        // template id first, then the NAME to test.
        SQL_TEMPLATE_CHECK_CODE_UPDATE = " SELECT " + "NAME" + " FROM " + "TEMPLATES" + " WHERE " + "TEMPLATE_ID" + " IN " + "(" + " SELECT " + "TEMPLATE_ID" + " FROM " + "TEMPLATES" + " WHERE " + "TEMPLATE_ID" + "<>" + "?" + ") " + " AND " + "NAME" + "=" + "?";
        // Binds the code and then the permission, so a CODE stored under several PERMISSION values
        // matches only the row with the requested permission.
        SQL_GET_BY_CODE = " SELECT * FROM " + "TEMPLATES" + " WHERE " + "CODE" + "=" + "?" + " AND " + "PERMISSION" + "=" + "?";
        SQL_SELECT_TEMPLATE_BY_ID = " SELECT * FROM " + "TEMPLATES" + " WHERE " + "TEMPLATE_ID" + "=" + "?";
        SQL_INSERT_TEMPLATE = " INSERT INTO " + "TEMPLATES" + FIELDS(TEMPLATE_ALL_FIELDS, true) + VALUES(TEMPLATE_ALL_FIELDS.length);
        SQL_UPDATE_TEMPLATE = " UPDATE " + "TEMPLATES" + " SET " + SETS(TEMPLATE_ALL_FIELDS) + " WHERE " + "TEMPLATE_ID" + "=" + "?";
        // The LEFT JOIN keeps templates whose USER_ID has no user, with FULLNAME NULL. FULLNAME is
        // listed before TEMPLATES.*, so it is the first result column.
        SQL_SELECT_ALL_TEMPLATE = " SELECT " + "USERS" + "." + "FULLNAME" + "," + "TEMPLATES" + ".* FROM " + "TEMPLATES" + " LEFT JOIN " + "USERS" + " ON " + "TEMPLATES" + "." + "USER_ID" + "=" + "USERS" + "." + "USER_ID";
        // Uses the same joins as the search statement but has no WHERE and no DEPARTMENT_ID alias.
        // Any text appended must therefore start with WHERE, and the trailing space keeps it apart
        // from the last join.
        SQL_SELECT_PRIVATE_STORE = "SELECT TEMPLATES.*,USERS.FULLNAME,TEMPLATE_CATEGORY.NAME AS NAME_CATEGORY,DEPARTMENT.NAME AS DEP_NAME "
                + "FROM TEMPLATES "
                + "LEFT JOIN USERS ON TEMPLATES.USER_ID=USERS.USER_ID "
                + "LEFT JOIN DEPARTMENT ON DEPARTMENT.DEPARTMENT_ID=TEMPLATES.DEPARTMENT_ID "
                + "LEFT JOIN TEMPLATE_CATEGORY ON TEMPLATE_CATEGORY.CATEGORY_ID=TEMPLATES.TEMPLATE_TYPE_ID ";


        // DISTINCT returns each category once, even when the user has several rows for it in
        // TEMPLATE_CATEGORY_ADMIN. A user with no rows gets an empty result.
        SQL_SELECT_ADD_ADMIN_TEMPLATE = "SELECT DISTINCT(CATEGORY_ID) FROM TEMPLATE_CATEGORY_ADMIN WHERE USER_ID=?";
        // Binds the new permission first, then the template id.
        SQL_TEMPLATE_PERMISION = " UPDATE " + "TEMPLATES" + " SET " + "PERMISSION" + "=" + "?" + " WHERE " + "TEMPLATE_ID" + "=" + "?";


        // DOSSIERS
        SQL_DOSSIERS_CHECK_CODE_ADD = " SELECT * FROM " + "DOSSIERS" + " WHERE " + "CODE" + "=" + "?" + " AND " + "CREATOR" + "=" + "?";
        // The ADD check above binds the code, then the creator. This UPDATE check binds the
        // dossier id, the code, then the creator. Example: creators 2 and 9 may each use code X.
        // When creator 2 edits dossier 11, a hit means another of creator 2's dossiers already has
        // X.
        SQL_DOSSIERS_CHECK_CODE_UPDATE = " SELECT " + "CODE" + " FROM " + "DOSSIERS" + " WHERE " + "ID" + " IN " + "(" + " SELECT " + "ID" + " FROM " + "DOSSIERS" + " WHERE " + "ID" + "<>" + "?" + ") " + " AND " + "CODE" + "=" + "?" + " AND " + "CREATOR" + "=" + "?";
        // PERMISSION=0 is written in as a literal, so only the creator is bound here.
        // SQL_SELECT_ALL_DOSSIERS below returns that creator's dossiers at every permission. Both
        // lists put the highest ID first.
        SQL_SELECT_ALL_DOSSIERS_BY_USERID = " SELECT * FROM " + "DOSSIERS" + " WHERE "
                + "CREATOR" + "=" + "?" + " AND " + "PERMISSION" + "=0"
                + " ORDER BY " + "ID" + " DESC ";
        SQL_SELECT_ALL_DOSSIERS = " SELECT * FROM " + "DOSSIERS" + " WHERE "
                + "CREATOR" + "=" + "?"
                + " ORDER BY " + "ID" + " DESC ";
        SQL_DOSSIERS_ADD_NEW = " INSERT INTO " + "DOSSIERS" + FIELDS(DOSSIERS_ALL_FIELDS, true) + VALUES(DOSSIERS_ALL_FIELDS.length);
        SQL_DOSSIERS_UPDATE = " UPDATE " + "DOSSIERS" + " SET " + SETS(DOSSIERS_ALL_FIELDS) + " WHERE " + "ID" + "=" + "?";
        SQL_SELECT_DOSSIERS_BY_ID = " SELECT * FROM " + "DOSSIERS" + " WHERE " + "ID" + "=" + "?";
        // Has no WHERE, so filters appended to it must begin with WHERE.
        SQL_SELECT_ALL_DOSSIERS_SEARCH = " SELECT * FROM " + "DOSSIERS";

        // DOCTYPE follows the code-and-name pattern, but its single-row statement uses * and has
        // the same text as SQL_DOCTYPE_SELECT_DOCTYPE_BY_ID.
        SQL_DOCTYPE_SELECT_ALL_DOCTYPE = " SELECT * FROM " + "DOCTYPE" + " ORDER BY " + "NAME";

        SQL_DOCTYPE_SELECT_SINGLE_ROW = " SELECT * FROM " + "DOCTYPE" + " WHERE " + "DOCTYPE_ID" + "=" + "?";

        SQL_DOCTYPE_ADD_NEW = " INSERT INTO " + "DOCTYPE" + FIELDS(DOCTYPE_ALL_FIELDS, true) + VALUES(DOCTYPE_ALL_FIELDS.length);

        SQL_DOCTYPE_UPDATE = " UPDATE " + "DOCTYPE" + " SET " + SETS(DOCTYPE_ALL_FIELDS) + " WHERE " + "DOCTYPE_ID" + "=" + "?";

        SQL_DOCTYPE_CHECK_NAME = " SELECT * FROM " + "DOCTYPE" + " WHERE " + "NAME" + "=" + "?";

        SQL_DOCTYPE_CHECK_NAME_ID = " SELECT * FROM " + "DOCTYPE" + " WHERE " + "NAME" + "=" + "?" + " AND " + "DOCTYPE_ID" + "<>" + "?";

        SQL_DOCTYPE_CHECK_CODE_ID = " SELECT * FROM " + "DOCTYPE" + " WHERE " + "CODE" + "=" + "?" + " AND " + "DOCTYPE_ID" + "<>" + "?";

        SQL_DOCTYPE_SELECT_DOCTYPE_BY_ID = " SELECT * FROM " + "DOCTYPE" + " WHERE " + "DOCTYPE_ID" + "=" + "?";

        SQL_DOCTYPE_CHECK_CODE = " SELECT * FROM " + "DOCTYPE" + " WHERE " + "CODE" + "=" + "?";
    }

    /**
     * The statement fields can be read only after this returns, because init assigns them here.
     */
    public DSqlAdminDoc() {

        // init runs only after super() completes, so the superclass constructor has finished
        // before FIELDS, VALUES and SETS are called.
        super();

        init();

    }
}
