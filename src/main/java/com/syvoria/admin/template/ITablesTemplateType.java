/*
 * Holds a single string constant naming the template category table.
 */
package com.syvoria.admin.template;

public interface ITablesTemplateType {
    public String TABLE_TEMPLATE_CATEGORY = "TEMPLATE_CATEGORY";
}
