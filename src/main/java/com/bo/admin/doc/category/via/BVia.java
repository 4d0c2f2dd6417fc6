/*
 * Handles via category records in the same way as the status service: each public method gets a
 * connection, starts a transaction, runs one or more DVia calls, ends the transaction, and closes
 * the connection in finally. An EException triggers a rollback. After that, the error is either
 * rethrown wrapped with a location string when AppConfigs.APP_DEBUG is on, or replaced by a
 * fallback return value. addNew and update run their duplicate checks and the write on the same
 * connection and transaction. They pass outcomes back through the caller's ActionErrors under the
 * "alert" key.
 */
package com.bo.admin.doc.category.via;

import com.dao.admin.doc.category.via.DVia;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.via.FVia;
import com.lib.AppConfigs;

import java.sql.Connection;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

public class BVia {
	public BVia() {

	}

	/**
	 * True means the DAO found the bean's code, which addNew treats as a duplicate. A failure
	 * outside debug mode also returns true.
	 */
	public boolean checkCodeVia(FSeed seed) throws EException {
		final String LOCATION = this + "->checkNameDepartment()";
		boolean result = true;
		Connection conn = null;
		// A seed that is not an FVia fails here with ClassCastException before any connection is
		// opened.
		FVia bean = (FVia) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DVia dao = new DVia();
			result = dao.checkCodeVia(conn, bean);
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
	 * Returns the via the DAO builds for the bean's key, or null if loading fails outside debug
	 * mode.
	 */
	public FVia getViaById(FVia bean) throws EException {
		final String LOCATION = toString() + "~>getSecureById()";
		Connection cnn = null;
		DVia dao = null;
		FVia beantemp = null;
		try {

			cnn = DBConnector.getConnection();
			// chinh dong nay de thuc hien nhieu thao tac truy cap csdl
			DBConnector.startTransaction(cnn);
			dao = new DVia();
			beantemp = dao.getViaById(cnn, bean);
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
	 * Delegates to the same DAO name check that update uses to detect a name clash. It returns
	 * true on a failure outside debug mode.
	 */
	public boolean checkNameIDVia(FSeed seed) throws EException {
		final String LOCATION = this + "->checkNameIDVia()";
		boolean result = true;
		Connection conn = null;
		FVia bean = (FVia) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DVia dao = new DVia();
			result = dao.checkNameIDVia(conn, bean);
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
	 * 函数名称 : checkNameVia 功能描述 : 这个方法用来check tên Via đã có chưa
	 */
	public boolean checkNameVia(FSeed seed) throws EException {
		final String LOCATION = this + "->checkNameSecure()";
		// Starting at true makes a failed check outside debug mode read as a name clash, the case
		// addNew reports as existname.
		boolean result = true;
		Connection conn = null;
		FVia bean = (FVia) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DVia dao = new DVia();
			result = dao.checkNameVia(conn, bean);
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
	 * Returns nothing, so the caller cannot tell whether a row was removed. The bean is reset only
	 * if dao.delete completes without throwing.
	 */
	public void delete(FSeed seed, ActionErrors errors) throws EException {
		final String LOCATION = this + "->addNew()";
		Connection conn = null;
		FVia bean = (FVia) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DVia dao = new DVia();
			dao.delete(conn, bean);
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

	/**
	 * Checks the code first and the name only when the code is free, so each call adds at most one
	 * duplicate message. The write runs only when errors is empty after these checks, so errors
	 * the caller added before the call also block it.
	 */
	public void update(FSeed seed, ActionErrors errors) throws EException {
		final String LOCATION = this + "->update()";
		Connection conn = null;
		FVia bean = (FVia) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DVia dao = new DVia();
			// For example, if both the code and the name clash, only the existcode message is
			// added and checkNameIDVia is never run.
			if (dao.checkCodeIDVia(conn, bean)) {
				errors.add("alert",
						new ActionError("errors.category.Secure.existcode"));
			} else if (dao.checkNameIDVia(conn, bean)) {
				errors.add("alert",
						new ActionError("errors.category.Secure.existname"));
			}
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
	 * Follows the same order as update but with the checks for new records: code first, then name,
	 * then the insert only if errors is empty. Returns the DAO's insert result. It returns true
	 * when the insert was skipped because of errors, and false on a failure outside debug mode.
	 */
	public boolean addNew(FSeed seed, ActionErrors errors) throws EException {
		final String LOCATION = this + "->addNew()";
		boolean result = true;
		Connection conn = null;
		FVia bean = (FVia) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DVia dao = new DVia();
			if (dao.checkCodeVia(conn, bean)) {
				errors.add("alert",
						new ActionError("errors.category.avi.existcode"));

			} else if (dao.checkNameVia(conn, bean)) {
				errors.add("alert",
						new ActionError("errors.category.avi.existname"));
			}
			if (errors.isEmpty()) {
				result = dao.addNew(conn, bean);
				errors.add("alert",
						new ActionError("alert.insert.successfull"));
				// Reset only after a successful insert; when the insert is blocked, the bean keeps
				// the values it was given.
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
	 * 函数名称 : getAllVia 功能描述 : tra ve danh sach tat ca cac Via
	 */
	public FBeans getAllVia() throws EException {
		final String LOCATION = this + "~>getAllSecure()";
		Connection cnn = null;
		DVia dao = null;
		// Stays null if loading fails outside debug mode, and that null is returned.
		FBeans beans = null;
		try {

			cnn = DBConnector.getConnection();
			// chinh dong nay de thuc hien nhieu thao tac truy cap csdl
			DBConnector.startTransaction(cnn);
			dao = new DVia();
			beans = dao.getAllVia(cnn);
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
