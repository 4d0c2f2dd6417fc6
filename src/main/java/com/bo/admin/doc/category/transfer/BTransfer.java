/*
 * Lists all transfer entries by running DTransfer.getAllTransfer inside one short transaction on a
 * fresh connection. A failure is rolled back and rethrown wrapped only when AppConfigs.APP_DEBUG
 * is on; otherwise getAllTransfer returns null.
 */
package com.bo.admin.doc.category.transfer;

import com.dao.admin.doc.category.transfer.DTransfer;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.lib.AppConfigs;

import java.sql.Connection;

public class BTransfer {

    /**
     * --------------------------------------------------------------------------------------------
     * get All Transfer
     * --------------------------------------------------------------------------------------------
     */
    public FBeans getAllTransfer() throws EException {
        String LOCATION = this.toString() + "~>getAllTransfer()";
        Connection cnn = null;
        DTransfer dao = null;
        FBeans beans = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            // The DAO is built for each call inside the try, so nothing is shared between calls.
            dao = new DTransfer();
            beans = dao.getAllTransfer(cnn);
            DBConnector.endTransaction(cnn);
        } catch (EException sqle) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        return beans;
    }
}
