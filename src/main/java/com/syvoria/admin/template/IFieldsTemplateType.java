/*
 * Defines string constants naming the fields of template categories and templates, plus arrays
 * grouping them. As interface fields, every constant is implicitly public, static and final, so
 * the explicit modifiers change nothing.
 */
package com.syvoria.admin.template;

public interface IFieldsTemplateType { 
    /*---------------template Categories --------------------------*/
    public String TEMPLATE_CATEGORY_ID = "CATEGORY_ID";
    /**
     * TEMPLATE_CATEGORY_CODE holds the same value as TEMPLATE_CODE, so comparing strings cannot
     * tell a category field from a template field.
     */
    static String TEMPLATE_CATEGORY_CODE = "CODE";
    static String TEMPLATE_CATEGORY_NAME = "NAME";
    static String TEMPLATE_CATEGORY_DESCRIPTION = "DESCRIPTION";
    
    /**
     * Lists the category fields except TEMPLATE_CATEGORY_ID, in code, name, description order.
     */
    static String[] TEMPLATE_TYPE_ALL_FIELDS = new String[]{
                                                   TEMPLATE_CATEGORY_CODE,
                                                   TEMPLATE_CATEGORY_NAME,
                                                   TEMPLATE_CATEGORY_DESCRIPTION
                                                };
    
     /*---------------template --------------------------*/
    public String TEMPLATE_ID = "TEMPLATE_ID";
    static String TEMPLATE_USER_ID = "USER_ID";
    static String TEMPLATE_CODE = "CODE";
    static String TEMPLATE_NAME = "NAME";    
    static String TEMPLATE_DESCRIPTION = "DESCRIPTION";
    static String TEMPLATE_TIMECREATE = "TIMECREATE";
    static String TEMPLATE_PERMISSION = "PERMISSION";
    /**
     * The value has an underscore the constant name lacks: TEMPLATE_TYPE_ID.
     */
    static String TEMPLATE_TEMPLATETYPE_ID = "TEMPLATE_TYPE_ID";
    static String TEMPLATE_FILESTORE = "FILESTORE";
    static String TEMPLATE_REALNAME = "REALNAME";
    /**
     * NAME_CATEGORY is left out of TEMPLATE_ALL_FIELDS below.
     */
    static String TEMPLATE_NAME_CATEGORY = "NAME_CATEGORY";
    static String TEMPLATE_DEPARTMENT_ID = "DEPARTMENT_ID";
    static String TEMPLATE_EFFECTIVEDATE = "EFFECTIVEDATE";
    
    /**
     * Holds eleven of the template constants in declaration order, leaving out TEMPLATE_ID and
     * TEMPLATE_NAME_CATEGORY.
     */
    static String[] TEMPLATE_ALL_FIELDS = new String[]{TEMPLATE_USER_ID,
                                                   TEMPLATE_CODE,
                                                   TEMPLATE_NAME,
                                                   TEMPLATE_DESCRIPTION,
                                                   TEMPLATE_TIMECREATE,
                                                   TEMPLATE_PERMISSION,
                                                   TEMPLATE_TEMPLATETYPE_ID,
                                                   TEMPLATE_FILESTORE,
                                                   TEMPLATE_REALNAME,
                                                   TEMPLATE_DEPARTMENT_ID,
                                                   TEMPLATE_EFFECTIVEDATE
                                                };
        
}
