/*
 * Handles the observer rules screen: listing departments and users, listing observer entries,
 * checking whether an entry exists, and adding and removing entries. Each runs through a new
 * DObserverRules inside its own transaction. Unlike BCreatorRules, it reads departments and users
 * through its own DAO rather than through BDocRules. Failures roll back and are rethrown wrapped
 * only when AppConfigs.APP_DEBUG is on; otherwise they give null or false, except checkExits,
 * which gives true.
 */
package com.bo.admin.doc.rules;

import com.dao.admin.doc.rules.DObserverRules;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.lib.AppConfigs;

import java.sql.Connection;

/**
 * who may watch each workflow's documents (DOC_OBSERVERS)
 */
public class BObserverRules {

	public FBeans getAllDepartment() throws EException {
		String LOCATION = this.toString() + "->getAllDepartment()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// Reads departments through DObserverRules, not BDocRules, so this list can differ
			// from the one the creator and boss/officer screens show.
			beans = new DObserverRules().getAllDepartments(cnn);
			DBConnector.endTransaction(cnn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return beans;
	}

	// the users of the seed's department (or of departmentId when it has none), userId left out
	public FBeans getUserByDepartmentId(FSeed seed, int userId, int departmentId) throws EException {
		String LOCATION = this.toString() + "->getUserByDepartmentId()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// All three arguments go to the DAO unchanged; the seed's department is read there,
			// not here.
			beans = new DObserverRules().getUserByDepartmentId(cnn, seed, userId, departmentId);
			DBConnector.endTransaction(cnn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return beans;
	}

	public FBeans getAllRecord(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->getAllRecord()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// The seed carries what the DAO filters on; with debug off a failure leaves beans
			// null.
			beans = new DObserverRules().getAllRecord(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return beans;
	}

	// true if the user of the seed already observes its workflow
	public boolean checkExits(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->checkExits()";
		Connection cnn = null;
		// Starts true and the catch never resets it, so a failure with debug off returns true and
		// the user counts as an observer already.
		boolean result = true;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			result = new DObserverRules().checkExits(cnn, seed);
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

	public boolean insert(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->insert()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// Writes without an existence check of its own; result is the DAO's flag, or false
			// after a swallowed failure.
			result = new DObserverRules().insert(cnn, seed);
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

	// by observerUserId and workflowIdObserver
	public boolean delete(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->delete()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// The DAO's flag is returned as is; false can also mean a failure swallowed with debug
			// off.
			result = new DObserverRules().delete(cnn, seed);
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
