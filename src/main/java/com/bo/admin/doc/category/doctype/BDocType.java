/*
 * Manages document types for a Struts admin screen: listing, fetching one, inserting, updating and
 * deleting, each in its own transaction. Insert and update first ask DDocType whether the code or
 * the name is already used; if so, they add an "alert" ActionError instead of writing. On success
 * they add a success alert to the same ActionErrors for the caller to show. Failures roll back,
 * are rethrown wrapped only when AppConfigs.APP_DEBUG is on, and otherwise end in the method's
 * default return value.
 */
package com.bo.admin.doc.category.doctype;

import com.dao.admin.doc.category.doctype.DDocType;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.doctype.FDocType;
import com.lib.AppConfigs;

import java.sql.Connection;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

/**
 * Holds no state; each method creates its own DDocType and connection, so one instance can serve
 * any number of calls.
 */
public class BDocType {

    //------------- get all document types ---------------------------------------------------
    public FBeans getAllDocType() throws EException {
        String LOCATION = this.toString() + "~>getAllDocType()";
        Connection cnn = null;
        FBeans beans = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            // With debug off a failure leaves beans null rather than an empty list.
            beans = new DDocType().getAllDocType(cnn);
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

    //------------- insert a document type; alert if its code or name already exists ---------
    public boolean addNew(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->addNew()";
        boolean result = true;
        Connection conn = null;
        // The seed must really be an FDocType; any other FSeed fails here with a
        // ClassCastException, which the EException catch below does not handle.
        FDocType bean = (FDocType) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DDocType dao = new DDocType();
            // The code is checked first and the name only when the code is free, so at most one of
            // the two alerts is added; a new type whose code and name are both taken shows only
            // existcode.
            if (dao.checkCodeDocType(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.doctype.existcode"));
            } else if (dao.checkNameDocType(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.doctype.existname"));
            }
            // This test covers every entry in errors, including any the caller added before, so a
            // non-empty list passed in also stops the insert. On a duplicate nothing is written,
            // yet result is still true, so callers must look at errors rather than the return
            // value.
            if (errors.isEmpty()) {
                result = dao.addNew(conn, bean);
                errors.add("alert",
                        new ActionError("alert.insert.successfull"));
                // Reset runs only on the insert path, so after a duplicate alert the bean keeps
                // the values the user entered.
                bean.reset();
            }

            DBConnector.endTransaction(conn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
            // Reached only with debug off; it turns the failure into a false return.
            result = false;
        } finally {
            DBConnector.closeConnection(conn);
        }
        return result;
    }

    //------------- update a document type by id ---------------------------------------------
    public void update(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->update()";
        Connection conn = null;
        FDocType bean = (FDocType) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DDocType dao = new DDocType();
            // Uses the Id variants of the two checks, where addNew uses the plain ones; the
            // code-then-name order again yields at most one alert.
            if (dao.checkCodeIdDocType(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.doctype.existcode"));
            } else if (dao.checkNameIdDocType(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.doctype.existname"));
            }
            // There is no reset here, so after an update the bean still carries the values just
            // saved.
            if (errors.isEmpty()) {
                dao.update(conn, bean);
                errors.add("alert",
                        new ActionError("alert.update.successfull"));
            }

            DBConnector.endTransaction(conn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(conn);
        }
    }

    //------------- delete a document type by id ---------------------------------------------
    public void delete(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->delete()";
        Connection conn = null;
        FDocType bean = (FDocType) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);
            new DDocType().delete(conn, bean);
            // The bean is reset only after the DAO delete returned without throwing.
            bean.reset();
            DBConnector.endTransaction(conn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(conn);
        }
    }

    // true if another document type has this name
    public boolean checkNameIdDocType(FSeed seed) throws EException {
        String LOCATION = this + "->checkNameIdDocType()";
        boolean result = true;
        Connection conn = null;
        FDocType bean = (FDocType) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);
            result = new DDocType().checkNameIdDocType(conn, bean);
            DBConnector.endTransaction(conn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
            // With debug off a failure reports true, so a caller treats the name as taken.
            result = true;
        } finally {
            DBConnector.closeConnection(conn);
        }
        return result;
    }

    //------------- get a document type by id ------------------------------------------------
    public FDocType getDocTypeById(FDocType bean) throws EException {
        String LOCATION = this.toString() + "~>getDocTypeById()";
        Connection cnn = null;
        FDocType beantemp = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            // The result is the bean the DAO returns, held apart from the argument; it is null
            // when a failure is swallowed with debug off.
            beantemp = new DDocType().getDocTypeById(cnn, bean);
            DBConnector.endTransaction(cnn);
        } catch (EException sqle) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        return beantemp;
    }
}
