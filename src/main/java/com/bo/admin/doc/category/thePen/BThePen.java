/*
 * Manages pens for a Struts admin screen: listing, fetching one by id, inserting, updating and
 * deleting, each in its own transaction around a fresh DThePen. Unlike the document-type screen,
 * insert and update run no duplicate checks and add their success alert as soon as the DAO call
 * returns. Failures roll back and are rethrown wrapped only when AppConfigs.APP_DEBUG is on.
 * Otherwise a method returns its default, null or false, or simply returns if it is void.
 */
package com.bo.admin.doc.category.thePen;

import com.dao.admin.doc.category.thePen.DThePen;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.thePen.FThePen;
import com.lib.AppConfigs;

import java.sql.Connection;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

public class BThePen {

    //------------- get all pens -------------------------------------------------------------
    public FBeans getAllThePen() throws EException {
        String LOCATION = this.toString() + "~>getAllThePen()";
        Connection cnn = null;
        FBeans beans = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            // With debug off a failure leaves beans null.
            beans = new DThePen().getAllThePen(cnn);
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

    //------------- insert a pen; returns false if a database error occurred -----------------
    public boolean addNew(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->addNew()";
        // This true is never returned as it stands: it is overwritten either by the DAO's flag or
        // by false in the catch.
        boolean result = true;
        Connection conn = null;
        // The seed must really be an FThePen; any other FSeed fails with a ClassCastException that
        // the EException catch does not handle.
        FThePen bean = (FThePen) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);
            result = new DThePen().addNew(conn, bean);
            // The success alert is added right after the DAO call, whatever flag the DAO returned;
            // a DAO exception skips it, because control jumps straight to the catch.
            errors.add("alert",
                    new ActionError("alert.insert.successfull"));
            // The bean is reset only when the insert did not throw.
            bean.reset();
            DBConnector.endTransaction(conn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(conn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
            // Reached only with debug off; the caller then sees false and no success alert.
            result = false;
        } finally {
            DBConnector.closeConnection(conn);
        }
        return result;
    }

    //------------- update a pen by id -------------------------------------------------------
    public void update(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->update()";
        Connection conn = null;
        FThePen bean = (FThePen) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);
            new DThePen().update(conn, bean);
            // As in addNew, the alert follows the DAO call directly; the bean is not reset, so it
            // keeps the updated values.
            errors.add("alert",
                    new ActionError("alert.update.successfull"));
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

    //------------- delete a pen by id -------------------------------------------------------
    public void delete(FSeed seed, ActionErrors errors) throws EException {
        String LOCATION = this.toString() + "->delete()";
        Connection conn = null;
        FThePen bean = (FThePen) seed;
        try {
            conn = DBConnector.getConnection();
            DBConnector.startTransaction(conn);
            new DThePen().delete(conn, bean);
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

    //------------- get a pen by id ----------------------------------------------------------
    public FThePen getThePenById(FThePen bean) throws EException {
        String LOCATION = this.toString() + "~>getThePenById()";
        Connection cnn = null;
        FThePen beantemp = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            // The result is the DAO's bean, separate from the argument; it is null when a failure
            // is swallowed with debug off.
            beantemp = new DThePen().getThePenById(cnn, bean);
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
