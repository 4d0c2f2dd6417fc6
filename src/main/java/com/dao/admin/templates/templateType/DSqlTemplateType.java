package com.dao.admin.templates.templateType;

import com.dao.DSqlAdmin;
import com.syvoria.admin.doc.IFieldsDocAdmin;

/**
 * Holds the SQL text for the TEMPLATE_CATEGORY table, built per instance by the constructor. The
 * fields are public and non-final, so any holder of an instance can replace them.
 */
public class DSqlTemplateType extends DSqlAdmin {

    public String SQL_TEMPLATE_TYPE_SELECT_ALL;
    public String SQL_TEMPLATE_TYPE_SELECT_SINGLE_ROW;
    public String SQL_TEMPLATE_TYPE_ADD_NEW;
    public String SQL_TEMPLATE_TYPE_UPDATE;
    public String SQL_TEMPLATE_TYPE_CHECK_NAME;
    /**
     * Binds NAME first, then CATEGORY_ID. The given id is excluded, so the row's own name does not
     * count as a match.
     */
    public String SQL_TEMPLATE_TYPE_CHECK_NAME_ID;
    public String SQL_TEMPLATE_TYPE_CHECK_CODE_ID;
    /**
     * Same text as SQL_TEMPLATE_TYPE_SELECT_SINGLE_ROW, with one CATEGORY_ID parameter.
     */
    public String SQL_TEMPLATE_TYPE_SELECT_BY_ID;
    public String SQL_TEMPLATE_TYPE_CHECK_CODE;

    /**
     * The INSERT takes its column list and its placeholder count from the same
     * TEMPLATE_TYPE_ALL_FIELDS array, so the two always match in length. In the UPDATE, the
     * CATEGORY_ID placeholder comes after every SETS placeholder, so the id is bound last. Each
     * piece starts with a space so the joined parts do not run together.
     */
    private void init() {
        // get list of template types
        SQL_TEMPLATE_TYPE_SELECT_ALL = ""
                + " SELECT * FROM TEMPLATE_CATEGORY"
                + " ORDER BY NAME";
        // get a template type by category id
        SQL_TEMPLATE_TYPE_SELECT_SINGLE_ROW = ""
                + " SELECT * FROM TEMPLATE_CATEGORY"
                + " WHERE CATEGORY_ID=?";
        // add new template type
        SQL_TEMPLATE_TYPE_ADD_NEW = ""
                + " INSERT INTO TEMPLATE_CATEGORY"
                + FIELDS(IFieldsDocAdmin.TEMPLATE_TYPE_ALL_FIELDS, true)
                + VALUES(IFieldsDocAdmin.TEMPLATE_TYPE_ALL_FIELDS.length);
        // update template type
        SQL_TEMPLATE_TYPE_UPDATE = " UPDATE TEMPLATE_CATEGORY"
                + " SET " + SETS(IFieldsDocAdmin.TEMPLATE_TYPE_ALL_FIELDS)
                + " WHERE " + "CATEGORY_ID" + "=" + "?";
        // check template type by name
        SQL_TEMPLATE_TYPE_CHECK_NAME = ""
                + " SELECT * FROM TEMPLATE_CATEGORY"
                + " WHERE NAME=?";
        // check template type by name, excluding the given category id
        SQL_TEMPLATE_TYPE_CHECK_NAME_ID = ""
                + " SELECT * FROM TEMPLATE_CATEGORY"
                + " WHERE NAME=? AND CATEGORY_ID<>?";
        // check template type by code, excluding the given category id
        SQL_TEMPLATE_TYPE_CHECK_CODE_ID = ""
                + " SELECT * FROM TEMPLATE_CATEGORY"
                + " WHERE CODE=? AND CATEGORY_ID<>?";
        // select template type by category id
        SQL_TEMPLATE_TYPE_SELECT_BY_ID = ""
                + " SELECT * FROM TEMPLATE_CATEGORY"
                + " WHERE CATEGORY_ID=?";
        // check code
        SQL_TEMPLATE_TYPE_CHECK_CODE = ""
                + " SELECT * FROM TEMPLATE_CATEGORY"
                + " WHERE CODE=?";
    }

    public DSqlTemplateType() {
        // init must run here, because until it does every statement field is null.
        init();
    }
}
