/*
 * Lists template types through DTemplateType.getAll on a fresh connection inside one transaction,
 * committing after the read and closing the connection in every case.
 */
package com.bo.admin.templates.templateType;

import com.dao.admin.templates.templateType.DTemplateType;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.lib.AppConfigs;

import java.sql.Connection;

public class BTemplateType {

    /**
     * --------------------------------------------------------------------------------------------
     * get All Template Type (TEMPLATE_CATEGORY)
     * --------------------------------------------------------------------------------------------
     */
    public FBeans getAllTemplateType() throws EException {
        String LOCATION = this.toString() + "~>getAllTemplateType()";
        Connection cnn = null;
        DTemplateType dao = null;
        FBeans beans = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            dao = new DTemplateType();
            beans = dao.getAll(cnn);
            DBConnector.endTransaction(cnn);
        } catch (EException sqle) {
            // Rolls back only if auto-commit is still off; with APP_DEBUG off the error is then
            // dropped.
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        // Null when the read failed with APP_DEBUG off, so callers see neither a list nor an
        // exception; an empty table gives an empty list instead.
        return beans;
    }
}
