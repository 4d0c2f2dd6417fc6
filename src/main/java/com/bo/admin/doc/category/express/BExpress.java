/*
 * Wraps each express operation in its own database transaction. Every public method opens a
 * DBConnector connection, starts a transaction and passes the connection and the FExpress form
 * bean to a fresh DExpress. It then commits, or rolls back on EException, and closes the
 * connection in finally. Insert and update first test the code, then the name, and put a single
 * "alert" conflict entry into the Struts ActionErrors instead of writing. Failures are rethrown
 * with a location prefix only under AppConfigs.APP_DEBUG; otherwise each method returns its
 * default value: null, true, false or nothing.
 */
package com.bo.admin.doc.category.express;

import com.dao.admin.doc.category.express.DExpress;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.express.FExpress;
import com.lib.AppConfigs;

import java.sql.Connection;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

/**
 * Has no fields; each call creates its own connection and DExpress, so nothing is shared between
 * calls through an instance.
 */
public class BExpress {

    /**
     * --------------------------------------------------------------------------------------------
     * get All Express
     * --------------------------------------------------------------------------------------------
     */
    public FBeans getAllExpress() throws EException {
        String LOCATION = this.toString() + "~>getAllSecure()";
        Connection cnn = null;
        DExpress dao = null;
        FBeans beans = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            dao = new DExpress();
            // Returns the DAO's collection as is; if it throws and APP_DEBUG is off, beans remains
            // null.
            beans = dao.getAllExpress(cnn);
            DBConnector.endTransaction(cnn);
        } catch (EException sqle) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            // Closes the connection on success, on a swallowed failure and on a rethrow alike.
            DBConnector.closeConnection(cnn);
        }
        return beans;
    }

    /**
     * --------------------------------------------------------------------------------------------
     * insert a Express to database; adds an alert if its code or name already exists,
     * returns false if a database error occurred
     * --------------------------------------------------------------------------------------------
     */
    public boolean addNew(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->addNew()";
        // A request blocked by a conflict alert still returns true; only the insert result or the
        // non-debug failure path yields false.
        boolean result = true;
        Connection conn = null;
        // A seed that is not an FExpress fails the cast before any connection is taken.
        FExpress bean = (FExpress) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DExpress dao = new DExpress();
            // The else-if means at most one conflict message; if code and name both exist, only
            // the existing-code alert is added.
            if (dao.checkCodeExpress(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.express.existcode"));
            } else if (dao.checkNameExpress(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.express.existname"));
            }
            // Checks every entry in errors, including any added by the caller, so a pre-filled
            // collection skips the insert.
            if (errors.isEmpty()) {
                result = dao.addNew(conn, bean);
                // Adds the alert.update.successfull key after the insert whatever addNew returned,
                // then reset clears the bean's fields.
                errors.add("alert",
                        new ActionError("alert.update.successfull"));
                bean.reset();
            }

            // Commits the read checks and the insert as one unit; when a conflict blocks the
            // insert, only reads are committed.
            DBConnector.endTransaction(conn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
            // Only reached without APP_DEBUG; the database failure becomes a false return.
            result = false;
        } finally {
            DBConnector.closeConnection(conn);
        }

        return result;
    }

    //------------- update a Express by id --------------------------------------------------
    public void update(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->update()";
        Connection conn = null;
        FExpress bean = (FExpress) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DExpress dao = new DExpress();

            // Update relies on the ID variants of the DAO checks, tested code first, adding one
            // conflict alert at most.
            if (dao.checkCodeIDExpress(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.express.existcode"));

            } else if (dao.checkNameIDExpress(conn, bean)) {
                errors.add("alert",
                        new ActionError("errors.category.express.existname"));
            }
            if (errors.isEmpty()) {
                // The DAO's outcome is not examined; reaching the next line without an EException
                // produces the success alert.
                dao.update(conn, bean);
                errors.add("alert",
                        new ActionError("alert.update.successfull"));
            }

            DBConnector.endTransaction(conn);
        } catch (EException ex) {
            // With APP_DEBUG off, the rollback is the only effect of a failure: no alert is added
            // and the void method returns normally.
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(conn);
        }
    }

    //------------------- delete Express via id---------------------------------------------------
    public void delete(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->addNew()";
        Connection conn = null;
        FExpress bean = (FExpress) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DExpress dao = new DExpress();
            // Runs with no prior existence check, and nothing is added to errors on any path.
            dao.delete(conn, bean);
            // Clears the bean only after the delete call returns without throwing.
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
    public boolean checkNameSecure(FSeed seed) throws EException {
        String LOCATION = this + "->checkNameSecure()";
        // True is both the starting value and the failure value, so a lookup that cannot run
        // reports the name as existing.
        boolean result = true;
        Connection conn = null;
        FExpress bean = (FExpress) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);
            DExpress dao = new DExpress();
            // Reuses the same name check that addNew runs, in its own separate transaction.
            result = dao.checkNameExpress(conn, bean);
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
    public boolean checkNameIDExpress(FSeed seed) throws EException {
        String LOCATION = this + "->checkNameIDExpress()";
        boolean result = true;
        Connection conn = null;
        FExpress bean = (FExpress) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);
            DExpress dao = new DExpress();
            // Calls the ID-aware name check used by update; a swallowed failure again yields true.
            result = dao.checkNameIDExpress(conn, bean);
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
     * System get a Express
     * ----------------------------------------------------------------------------------------------------
     */
    public FExpress getSecureById(FExpress bean) throws EException {
        String LOCATION = this.toString() + "~>getSecureById()";
        Connection cnn = null;
        DExpress dao = null;
        // Remains null when the lookup throws and APP_DEBUG is off.
        FExpress beantemp = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            dao = new DExpress();
            // Returns the DAO's object rather than the argument bean.
            beantemp = dao.getExpressById(cnn, bean);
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
    public boolean checkCodeSecure(FSeed seed) throws EException {
        String LOCATION = this + "->checkNameDepartment()";
        // As with the name checks, a failure without APP_DEBUG reports the code as already
        // existing.
        boolean result = true;
        Connection conn = null;
        FExpress bean = (FExpress) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);

            DExpress dao = new DExpress();
            // Uses the same code check that addNew performs before inserting.
            result = dao.checkCodeExpress(conn, bean);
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
