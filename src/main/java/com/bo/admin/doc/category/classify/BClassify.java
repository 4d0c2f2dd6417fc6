/*
 * Wraps each classify operation in its own database transaction. Every public method opens a
 * connection from DBConnector, starts a transaction and hands the connection and the form bean to
 * a new DClassify. It then ends the transaction, or rolls back on EException, and closes the
 * connection in finally. Add and update first ask the DAO whether the code, then the name, is
 * already taken, and report a conflict as an "alert" entry in the Struts ActionErrors instead of
 * writing. A failure is rethrown with a location prefix only when AppConfigs.APP_DEBUG is set;
 * otherwise each method falls back to its default result.
 */
package com.bo.admin.doc.category.classify;

import com.dao.admin.doc.category.classify.DClassify;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.classify.FClassify;
import com.lib.AppConfigs;

import java.sql.Connection;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

/**
 * Holds no fields, and every method builds its own connection and DClassify, so calls share no
 * state through an instance.
 */
public class BClassify {

    /**
     * --------------------------------------------------------------------------------------------
     * get All Classify
     * --------------------------------------------------------------------------------------------
     */
    public FBeans getAll() throws EException {
        // Used only as the message prefix of the wrapped EException on the debug path.
        String LOCATION = this.toString() + "~>getAllSecure()";
        Connection cnn = null;
        DClassify dao = null;
        FBeans beans = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            dao = new DClassify();
            // The read runs inside the transaction begun above, and endTransaction is reached only
            // if it returns without throwing.
            beans = dao.getAll(cnn);
            DBConnector.endTransaction(cnn);
        } catch (EException sqle) {
            // When APP_DEBUG is off the exception is dropped and beans stays null, so callers get
            // null rather than an empty collection after a failure.
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            // Runs on every path, whether the read succeeded, failed quietly or was rethrown.
            DBConnector.closeConnection(cnn);
        }
        return beans;
    }

    /**
     * --------------------------------------------------------------------------------------------
     * insert a Classify to database; adds an alert if its code or name already exists,
     * returns false if a database error occurred
     * --------------------------------------------------------------------------------------------
     */
    public boolean addNew(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->addNew()";
        // Starts true, so a request that only collects a conflict alert still returns true; false
        // comes from the DAO insert or from the non-debug failure path.
        boolean result = true;
        Connection conn = null;
        // The seed must be an FClassify; otherwise the cast throws ClassCastException before the
        // try, and no connection is opened.
        FClassify bean = (FClassify) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DClassify dao = new DClassify();
            // Code is checked before name, and the else-if adds at most one conflict alert; for
            // example, if both code and name are taken, only the existing-code message appears.
            if (dao.checkCodeVia(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.avi.existcode"));
            } else if (dao.checkNameVia(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.avi.existname"));
            }
            // Tests the whole errors collection, so any entry the caller added beforehand also
            // prevents the insert.
            if (errors.isEmpty()) {
                result = dao.addNew(conn, bean);
                // The success alert follows the insert call without looking at the boolean it
                // returned, and reset then clears the bean's fields.
                errors.add("alert",
                        new ActionError("alert.insert.successfull"));
                bean.reset();
            }

            // The checks and the insert commit together; a request rejected by a check commits a
            // transaction that only read.
            DBConnector.endTransaction(conn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
            // Reached only when APP_DEBUG is off, and turns a database failure into a false
            // return.
            result = false;
        } finally {
            DBConnector.closeConnection(conn);
        }
        return result;
    }

    //------------- update a Classify by id --------------------------------------------------
    public void update(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->update()";
        Connection conn = null;
        FClassify bean = (FClassify) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DClassify dao = new DClassify();

            // Uses the ID variants of the DAO checks instead of the ones addNew uses; as there,
            // code is tested first and at most one conflict alert is added.
            if (dao.checkCodeIDVia(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.Secure.existcode"));

            } else if (dao.checkNameIDVia(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.Secure.existname"));
            }
            if (errors.isEmpty()) {
                // No DAO result is read here; getting past this call without an EException is what
                // leads to the success alert.
                dao.update(conn, bean);
                errors.add("alert",
                        new ActionError("alert.update.successfull"));
            }

            DBConnector.endTransaction(conn);
        } catch (EException ex) {
            // With APP_DEBUG off, the method returns normally and adds no alert, so neither a
            // return value nor errors records the failure.
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(conn);
        }
    }

    //------------------- delete Classify via id---------------------------------------------------
    public void delete(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->addNew()";
        Connection conn = null;
        FClassify bean = (FClassify) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DClassify dao = new DClassify();
            // No existence or conflict check comes before the delete, and this method never writes
            // to errors.
            dao.delete(conn, bean);
            // The bean is cleared only after the DAO call returns without throwing.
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

    // check names, true if the name already exists
    public boolean checkNameVia(FSeed seed) throws EException {
        String LOCATION = this + "->checkNameSecure()";
        // Both the initial value and the failure path give true, so when the lookup cannot run the
        // name counts as taken.
        boolean result = true;
        Connection conn = null;
        FClassify bean = (FClassify) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);
            DClassify dao = new DClassify();
            // Runs in its own short transaction, separate from any later addNew call.
            result = dao.checkNameVia(conn, bean);
            DBConnector.endTransaction(conn);

        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
            result = true;
        } finally {
            DBConnector.closeConnection(conn);
        }
        return result;
    }

    //kiem tra exist name chung
    public boolean checkNameIDClassify(FSeed seed) throws EException {
        String LOCATION = this + "->checkNameIDClassify()";
        boolean result = true;
        Connection conn = null;
        FClassify bean = (FClassify) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);
            DClassify dao = new DClassify();
            // Delegates to the ID-aware name check that update uses, with the same true-on-failure
            // fallback as checkNameVia.
            result = dao.checkNameIDVia(conn, bean);
            DBConnector.endTransaction(conn);

        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
            result = true;
        } finally {
            DBConnector.closeConnection(conn);
        }
        return result;
    }

    /**
     * -----------------------------------------------------------------------------------------------------
     * System get a Classify
     * ----------------------------------------------------------------------------------------------------
     */
    public FClassify getViaById(FClassify bean) throws EException {
        String LOCATION = this.toString() + "~>getSecureById()";
        Connection cnn = null;
        DClassify dao = null;
        // Stays null if the DAO call throws and APP_DEBUG is off.
        FClassify beantemp = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            dao = new DClassify();
            // The object the DAO returns, not the argument bean, is what this method hands back.
            beantemp = dao.getViaById(cnn, bean);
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

    //kiem tra exist code
    public boolean checkCodeVia(FSeed seed) throws EException {
        String LOCATION = this + "->checkNameDepartment()";
        // As in checkNameVia, a swallowed failure reports the code as already existing.
        boolean result = true;
        Connection conn = null;
        FClassify bean = (FClassify) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DClassify dao = new DClassify();
            // Uses the same code check that addNew runs before inserting.
            result = dao.checkCodeVia(conn, bean);
            DBConnector.endTransaction(conn);

        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
            result = true;
        } finally {
            DBConnector.closeConnection(conn);
        }

        return result;
    }
}
