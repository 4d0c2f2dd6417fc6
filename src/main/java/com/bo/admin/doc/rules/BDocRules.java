/*
 * Serves the document workflow rules screen and lends its department and user lists to other rule
 * classes, such as BBossOfficerRules and BCreatorRules. Each public method opens a connection,
 * starts a transaction, calls one method of a new DDocRules with that connection, and ends the
 * transaction. An EException is rolled back and rethrown wrapped only when AppConfigs.APP_DEBUG is
 * on, and the connection is closed in finally. With debug off a failure yields null or false.
 */
package com.bo.admin.doc.rules;

import com.dao.admin.doc.rules.DDocRules;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.rules.FDocRules;
import com.lib.AppConfigs;

import java.sql.Connection;

/**
 * Holds no state; each call builds its own DDocRules and connection, which is why the other rule
 * classes can create a fresh instance for each use.
 */
public class BDocRules {

	/**
	 * all the departments, parents before their children
	 */
	public FBeans getAllDepartment() throws EException {
		String LOCATION = this.toString() + "->getAllDepartment()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// BBossOfficerRules and BCreatorRules return this list from their own
			// getAllDepartment, so any change to its order or content shows on those screens too.
			beans = new DDocRules().getAllDepartments(cnn);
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

	/**
	 * the users of the seed's department (or of departmentId when it has none), userId left out
	 */
	public FBeans getUserByDepartmentId(FSeed seed, int userId, int departmentId) throws EException {
		String LOCATION = this.toString() + "->getUserByDepartmentId()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// All four arguments go to the DAO unchanged; the choice between the seed's department
			// and departmentId is made there.
			beans = new DDocRules().getUserByDepartmentId(cnn, seed, userId, departmentId);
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

	/**
	 * the rules of the seed's workflow, with their boss, officer and priority users
	 */
	public FBeans getAllRecord(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->getAllRecord()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// The seed selects the workflow the DAO reads; with debug off a failure leaves beans
			// null.
			beans = new DDocRules().getAllRecord(cnn, seed);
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

	public FBeans getAllWorkflow() throws EException {
		String LOCATION = this.toString() + "->getAllWorkflow()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// Takes no seed, so the workflow list is not filtered here.
			beans = new DDocRules().getAllWorkflow(cnn);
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

	/**
	 * the rule of the seed's ruleId with its users; the seed itself when there is none
	 */
	public FDocRules getRuleByid(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->getRuleByid()";
		Connection cnn = null;
		FDocRules bean = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// With debug off a failure gives null, which differs from the no-rule case described
			// above.
			bean = new DDocRules().getRuleByid(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return bean;
	}

	public boolean insert(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->insert()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// result is the DAO's flag; it stays false when the DAO throws and debug is off.
			result = new DDocRules().insert(cnn, seed);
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

	public boolean update(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->update()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			result = new DDocRules().update(cnn, seed);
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

	public boolean updateActive(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->updateActive()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// A separate DAO call from update; which columns it writes is decided by the DAO.
			result = new DDocRules().updateActive(cnn, seed);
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

	/**
	 * the rule and its boss, officer and priority users
	 */
	public boolean delete(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->delete()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// Unlike BBossOfficerRules.delete, this also covers priority users, and all of them go
			// in one transaction, so a failure rolls every part back together.
			result = new DDocRules().delete(cnn, seed);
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
