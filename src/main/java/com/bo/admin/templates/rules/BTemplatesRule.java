/*
 * Business layer for template rules, which tie users to template categories. Each method opens its
 * own connection, starts a transaction, makes one DTemplatesRule call, commits and closes the
 * connection. No state is shared between calls, because a fresh DAO and connection are made each
 * time. On EException the transaction is rolled back, and the error is rethrown only when
 * AppConfigs.APP_DEBUG is true. Otherwise the method returns its result as it stands, which is
 * null or false when the DAO call failed.
 */
package com.bo.admin.templates.rules;

import com.dao.admin.templates.rules.DTemplatesRule;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.templates.rules.FTemplatesRule;
import com.lib.AppConfigs;

import java.sql.Connection;

public class BTemplatesRule {

    //------------- get all departments (the department tree) --------------------------------------------------
    public FBeans getAllDepartment() throws EException {
        String LOCATION = this.toString() + "->getAllDepartment()";
        Connection cnn = null;
        FBeans result = null;
        try {
            // A failed getConnection leaves cnn null; rollBackTransaction and closeConnection both
            // skip null, so only the first EException is in play.
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            DTemplatesRule dao = new DTemplatesRule();
            // Calls the DAO's getAllDepartments, plural, and passes its list on unchanged.
            result = dao.getAllDepartments(cnn);
            DBConnector.endTransaction(cnn);
        } catch (EException ex) {
            // Rolls back only while auto-commit is off, which covers failures from the DAO call
            // and from the commit in endTransaction.
            DBConnector.rollBackTransaction(cnn);
            // With APP_DEBUG off the error is dropped, and the caller receives result, still null
            // if the DAO call failed, instead of an exception.
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            // closeConnection may throw EException from finally, which then replaces the return
            // value or a pending exception.
            DBConnector.closeConnection(cnn);
        }
        return result;
    }

    //------------- get all rules, one per template category, with their users --------------------------------------------------
    public FBeans getAllRecord(FSeed seed) throws EException {
        String LOCATION = this.toString() + "->getAllRecord()";
        Connection cnn = null;
        FBeans result = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            DTemplatesRule dao = new DTemplatesRule();
            // The seed is handed to the DAO untouched; this layer reads nothing from it.
            result = dao.getAllRecord(cnn, seed);
            DBConnector.endTransaction(cnn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        return result;
    }

    //------------- get the users of a department (the chosen one, else departmentId), leaving out userId --------------------------------------------------
    public FBeans getUserByDepartmentId(FSeed seed, int userId, int departmentId) throws EException {
        String LOCATION = this.toString() + "->getUserByDepartmentId()";
        Connection cnn = null;
        FBeans result = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            DTemplatesRule dao = new DTemplatesRule();
            // Arguments go through in the same order, seed, userId, departmentId. Swapping the two
            // ints still compiles but asks for the wrong department and leaves out the wrong user.
            result = dao.getUserByDepartmentId(cnn, seed, userId, departmentId);
            DBConnector.endTransaction(cnn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        return result;
    }

    //------------- get the rule of a template category with its users --------------------------------------------------
    public FTemplatesRule getTemplateByCategoryId(FSeed seed) throws EException {
        String LOCATION = this.toString() + "->getTemplateByCategoryId()";
        Connection cnn = null;
        // Starts as null, unlike BRequireTrailer.getRuleByid, which starts from the seed, so a
        // failure with APP_DEBUG off yields null here.
        FTemplatesRule result = null;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            DTemplatesRule dao = new DTemplatesRule();
            result = dao.getTemplateByCategoryId(cnn, seed);
            DBConnector.endTransaction(cnn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        return result;
    }

    //------------- give the chosen users the chosen categories; false if no rule was added --------------------------------------------------
    public boolean insert(FSeed seed) throws EException {
        String LOCATION = this.toString() + "->insert()";
        Connection cnn = null;
        boolean result = false;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            DTemplatesRule dao = new DTemplatesRule();
            // A false from the DAO, meaning no rule was added, is committed like a success; only
            // an EException triggers rollback.
            result = dao.insert(cnn, seed);
            DBConnector.endTransaction(cnn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        return result;
    }

    //------------- replace the rules of a category by the chosen users and categories --------------------------------------------------
    public boolean update(FSeed seed) throws EException {
        String LOCATION = this.toString() + "->update()";
        Connection cnn = null;
        boolean result = false;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            DTemplatesRule dao = new DTemplatesRule();
            // The replacement runs inside this one transaction and is committed only after
            // dao.update returns without EException.
            result = dao.update(cnn, seed);
            DBConnector.endTransaction(cnn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        return result;
    }

    //------------- switch a rule on or off --------------------------------------------------
    public boolean updateActive(FSeed seed) throws EException {
        String LOCATION = this.toString() + "->updateActive()";
        Connection cnn = null;
        boolean result = false;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            DTemplatesRule dao = new DTemplatesRule();
            // Like every write here, the change is committed only after the DAO returns and is
            // rolled back on EException.
            result = dao.updateActive(cnn, seed);
            DBConnector.endTransaction(cnn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        return result;
    }

    //------------- delete the rules of a template category --------------------------------------------------
    public boolean delete(FSeed seed) throws EException {
        String LOCATION = this.toString() + "->delete()";
        Connection cnn = null;
        boolean result = false;
        try {
            cnn = DBConnector.getConnection();
            DBConnector.startTransaction(cnn);
            DTemplatesRule dao = new DTemplatesRule();
            // Deletion is committed only after dao.delete returns; a false result is committed all
            // the same.
            result = dao.delete(cnn, seed);
            DBConnector.endTransaction(cnn);
        } catch (EException ex) {
            DBConnector.rollBackTransaction(cnn);
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            DBConnector.closeConnection(cnn);
        }
        return result;
    }
}
