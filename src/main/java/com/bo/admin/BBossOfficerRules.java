/*
 * Runs each operation of a boss/officer rule screen inside its own database transaction and hands
 * the work to the DAO a subclass supplies. Every data method follows the same steps: get a
 * connection, start a transaction, call the matching DAO method with that connection, then end the
 * transaction. On EException it rolls back, rethrows the exception wrapped with a location tag
 * only when AppConfigs.APP_DEBUG is on, and closes the connection in finally either way. With
 * debug off a failure is not thrown, so the caller receives the method's starting value, null or
 * false.
 */
package com.bo.admin;

import com.bo.admin.doc.rules.BDocRules;
import com.dao.admin.DBossOfficerRules;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.reports.rules.FReportRule;
import com.lib.AppConfigs;

import java.sql.Connection;

/**
 * The rules of one shape (for-you, task-assignment and report rules): a titled rule, switched active or not,
 * naming boss users and officer users. Each BO gives its DAO.
 */
public class BBossOfficerRules {

	/**
	 * Set once by the constructor and never replaced; every data method below sends its work
	 * through this one DAO, so a subclass chooses the tables only through the DAO it passes in.
	 */
	private final DBossOfficerRules dao;

	/**
	 * Protected, so only subclasses or classes in this package can build one, each supplying its
	 * own DAO.
	 */
	protected BBossOfficerRules(DBossOfficerRules dao) {
		this.dao = dao;
	}

	/**
	 * Departments come from BDocRules, which opens and closes a connection of its own, so this
	 * list is the same one the document rules screen shows, not one read through this class's DAO.
	 */
	public FBeans getAllDepartment() throws EException {
		return new BDocRules().getAllDepartment();
	}

	/**
	 * the users of the seed's department (the first department when it has none), userId left out
	 */
	public FBeans getUserByDepartmentId(FSeed seed, int userId) throws EException {
		// LOCATION names this object and method, so a wrapped exception shows which call it passed
		// through.
		String LOCATION = this.toString() + "->getUserByDepartmentId()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			beans = dao.getUserByDepartmentId(cnn, seed, userId);
			DBConnector.endTransaction(cnn);
		} catch (EException ex) {
			// Undoes whatever the DAO did on this connection before the finally block closes it.
			DBConnector.rollBackTransaction(cnn);
			// With APP_DEBUG off the exception stops here and beans stays null, the value it had
			// before the DAO was called.
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return beans;
	}

	/**
	 * the rules, each with its boss and officer users
	 */
	public FBeans getAllRecord(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->getAllRecord()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// The seed carries whatever the DAO reads to build the list; the FBeans returned is
			// the DAO's own.
			beans = dao.getAllRecord(cnn, seed);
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
	 * the seed filled with the rule of its ruleId and its users
	 */
	public FReportRule getRuleByid(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->getRuleByid()";
		Connection cnn = null;
		FReportRule bean = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// With debug off a failure leaves bean null instead of a filled rule.
			bean = dao.getRuleByid(cnn, seed);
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
			// result is the DAO's own success flag; it stays false when the DAO throws and debug
			// is off.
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

	public boolean update(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->update()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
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

	public boolean updateActive(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->updateActive()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// A separate DAO call from update; which columns it writes is decided by the DAO, not
			// here.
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

	/**
	 * the rule and its boss and officer users
	 */
	public boolean delete(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->delete()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// The rule and its users are removed in this single DAO call, so they commit together
			// or roll back together on failure.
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
