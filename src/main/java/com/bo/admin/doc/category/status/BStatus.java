/*
 * Wraps each status lookup, check and change in its own database transaction. Every public method
 * gets a connection from DBConnector, starts a transaction, delegates to a new DStatus, ends the
 * transaction, and closes the connection in finally. On EException the transaction is rolled back.
 * When AppConfigs.APP_DEBUG is set, the error is rethrown wrapped with a location string;
 * otherwise the method returns a fallback value. Write methods report their outcome through the
 * caller's Struts ActionErrors under the "alert" key.
 */
package com.bo.admin.doc.category.status;

import com.dao.admin.doc.category.status.DStatus;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.status.FStatus;
import com.lib.AppConfigs;

import java.sql.Connection;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

public class BStatus {
	public BStatus() {

	}

	/**
	 * Returns the DAO's answer to whether the bean's code already exists; true is the value addNew
	 * treats as a duplicate. The result starts at true and is set back to true on a failure
	 * outside debug mode, so an error reads the same as a found code.
	 */
	public boolean checkCodeStatus(FSeed seed) throws EException {
		final String LOCATION = this + "->checkCodeStatus()";
		boolean result = true;
		Connection conn = null;
		// A seed that is not an FStatus fails here with ClassCastException, not EException, and
		// before any connection is opened.
		FStatus bean = (FStatus) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DStatus dao = new DStatus();
			result = dao.checkCodeStatus(conn, bean);
			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			} else {
				result = true;
			}
		} finally {
			DBConnector.closeConnection(conn);
		}
		return result;
	}

	/**
	 * Loads one status by the key held in the given bean and returns the bean the DAO builds. If
	 * loading fails outside debug mode, null is returned, so callers must handle null.
	 */
	public FStatus getFormById(FStatus bean) throws EException {
		final String LOCATION = toString() + "~>getFormById()";
		Connection cnn = null;
		DStatus dao = null;
		FStatus beantemp = null;
		try {

			cnn = DBConnector.getConnection();
			// chinh dong nay de thuc hien nhieu thao tac truy cap csdl
			DBConnector.startTransaction(cnn);
			dao = new DStatus();
			beantemp = dao.getStatusById(cnn, bean);
			// ket thuc chuoi thao tac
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

	/**
	 * Uses the same transaction and fallback pattern as checkCodeStatus but delegates to the DAO's
	 * name-and-id check. A failure outside debug mode yields true.
	 */
	public boolean checkNameIDStatus(FSeed seed) throws EException {
		final String LOCATION = this + "->checkNameIDStatus()";
		boolean result = true;
		Connection conn = null;
		FStatus bean = (FStatus) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DStatus dao = new DStatus();
			result = dao.checkNameIDStatus(conn, bean);
			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			} else {
				result = true;
			}
		} finally {
			DBConnector.closeConnection(conn);
		}
		return result;
	}

	/**
	 * 
	 * 函数名称 : checkNameStatus 功能描述 : 这个方法用来check tên trang thai đã có chưa
	 */
	public boolean checkNameStatus(FSeed seed) throws EException {
		final String LOCATION = this + "->checkNameStatus()";
		// Starting at true means that a failed check outside debug mode still answers "found".
		boolean result = true;
		Connection conn = null;
		FStatus bean = (FStatus) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DStatus dao = new DStatus();
			result = dao.checkNameStatus(conn, bean);
			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			} else {
				result = true;
			}
		} finally {
			DBConnector.closeConnection(conn);
		}
		return result;
	}

	/**
	 * Returns whether the DAO reported the delete as done, or false if it fails outside debug
	 * mode.
	 */
	public boolean delete(FSeed seed) throws EException {
		final String LOCATION = this + "->addNew()";
		Connection conn = null;
		FStatus bean = (FStatus) seed;
		boolean result = false;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DStatus dao = new DStatus();
			result = dao.delete(conn, bean);
			// The bean is reset only if dao.delete did not throw, and before the transaction ends.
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
		return result;
	}

	/**
	 * Writes only when errors is empty on entry, so any errors the caller added beforehand
	 * suppress the update. The transaction is opened and ended either way. No duplicate check is
	 * made here, unlike addNew.
	 */
	public void update(FSeed seed, ActionErrors errors) throws EException {
		final String LOCATION = this + "->update()";
		Connection conn = null;
		FStatus bean = (FStatus) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DStatus dao = new DStatus();
			if (errors.isEmpty()) {
				dao.update(conn, bean);
				errors.add("alert", new ActionError("alert.update.successfull"));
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

	/**
	 * Runs the duplicate-code check and the insert on one connection inside one transaction. A
	 * duplicate adds existcode, which then fails the isEmpty test and blocks the insert; errors
	 * already present block it too. Returns the DAO's insert result. It returns true when the
	 * insert was skipped because of errors, and false on a failure outside debug mode.
	 */
	public boolean addNew(FSeed seed, ActionErrors errors) throws EException {
		final String LOCATION = this + "->addNew()";
		boolean result = true;
		Connection conn = null;
		FStatus bean = (FStatus) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DStatus dao = new DStatus();
			if (dao.checkCodeStatus(conn, bean)) {
				errors.add("alert",
						new ActionError("errors.category.status.existcode"));

			}
			if (errors.isEmpty()) {
				result = dao.addNew(conn, bean);
				errors.add("alert",
						new ActionError("alert.update.successfull"));
				// The reset happens only on the insert path; when the insert is blocked, the bean
				// keeps the values it was given.
				bean.reset();
			}
			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			} else {
				result = false;
			}
		} finally {
			DBConnector.closeConnection(conn);
		}
		return result;
	}

	/**
	 * 
	 * 函数名称 : getAllStatus 功能描述 : tra ve danh sach tat ca cac trang thai
	 */
	public FBeans getAllStatus() throws EException {
		final String LOCATION = this + "~>getAllStatus()";
		Connection cnn = null;
		DStatus dao = null;
		// Stays null if the load fails outside debug mode, and that null is returned.
		FBeans beans = null;
		try {

			cnn = DBConnector.getConnection();
			// chinh dong nay de thuc hien nhieu thao tac truy cap csdl
			DBConnector.startTransaction(cnn);
			dao = new DStatus();
			beans = dao.getAllStatus(cnn);
			// ket thuc chuoi thao tac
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
