/*
 * Business layer for secure categories, in the same shape as the form category layer. Every method
 * pairs DBConnector.getConnection with closeConnection in finally and brackets one DSecure call,
 * or a short chain of them, in a transaction. Insert and update check code and name clashes before
 * writing, and put clash or success messages into the caller's ActionErrors under "SecureErrors".
 * Exceptions roll back and surface as a wrapped EException only when AppConfigs.APP_DEBUG is true;
 * otherwise the method returns its fallback value.
 */
package com.bo.admin.doc.category.secure;

import com.dao.admin.doc.category.secure.DSecure;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.secure.FSecure;
import com.lib.AppConfigs;

import java.sql.Connection;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

public class BSecure {

	/**
	 * Null is returned when the DAO read fails and debug is off, because beans keeps its initial
	 * value.
	 */
	public FBeans getAllSecure() throws EException {
		String LOCATION = this.toString() + "~>getAllSecure()";
		Connection cnn = null;
		DSecure Secure = null;
		FBeans beans = null;

		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			Secure = new DSecure();
			beans = Secure.getAllSecure(cnn);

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
	/**
	 * The result stays true when a clash skips the insert, and is set to false only when a failure
	 * is swallowed.
	 */
	public boolean addNew(FSeed seed, ActionErrors errors)
			throws EException {
		String LOCATION = this.toString() + "->addNew()";
		boolean result = true;
		Connection conn = null;
		FSecure bean = (FSecure) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DSecure dao = new DSecure();
			// else-if means a code clash hides any name clash, so at most one message is added
			// here.
			if (dao.checkCodeSecure(conn, bean)) {
				errors.add("SecureErrors", new ActionError("errors.category.Secure.existcode"));
			} else if (dao.checkNameSecure(conn, bean)) {
				errors.add("SecureErrors", new ActionError("errors.category.Secure.existname"));
			}
			// Any entry already in errors, including ones the caller added, prevents the insert.
			if (errors.isEmpty()) {
				result = dao.addNew(conn, bean);
				// The success message shares the "SecureErrors" key with clash messages, so
				// callers must inspect the message, not just emptiness.
				errors.add("SecureErrors", new ActionError("alert.update.successfull"));
				// Only the successful path resets the bean; on a clash the entered values stay in
				// it.
				bean.reset();
			}
			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			result = false;
		} finally {
			DBConnector.closeConnection(conn);
		}
		return result;
	}
	/**
	 * Unlike addNew, both clash checks run independently, so a call whose code and name both clash
	 * gets two messages before the update is skipped.
	 */
	public void update(FSeed seed, ActionErrors errors) throws EException {
		String LOCATION = this.toString() + "->update()";
		Connection conn = null;
		FSecure bean = (FSecure) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DSecure dao = new DSecure();
			if (dao.checkCodeIdSecure(conn, bean)) {
				errors.add("SecureErrors", new ActionError("errors.category.Secure.existcode"));
			} 
			if (dao.checkNameIdSecure(conn, bean)){
				errors.add("SecureErrors", new ActionError("errors.category.Secure.existname"));
				}
			// The update runs only when no clash, or earlier caller entry, is present; with debug
			// off a failed update adds nothing to errors.
			if (errors.isEmpty()) {
				dao.update(conn, bean);
				errors.add("SecureErrors", new ActionError("alert.update.successfull"));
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
	 * Deletes and resets the bean within one transaction; errors is not used, and with debug off a
	 * failure is only rolled back.
	 */
	public void delete(FSeed seed, ActionErrors errors) throws EException {
		String LOCATION = this.toString() + "->addNew()";
		Connection conn = null;
		FSecure bean = (FSecure) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DSecure dao = new DSecure();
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
	 * Returns true after a swallowed failure, so an unreachable database counts as a name clash.
	 */
	public boolean checkNameSecure(FSeed seed) throws EException {
		String LOCATION = this + "->checkNameSecure()";
		boolean result = true;
		Connection conn = null;
		FSecure bean = (FSecure) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DSecure dao = new DSecure();
			result = dao.checkNameSecure(conn, bean);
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
	 * Delegates to the DAO's checkNameIdSecure and keeps the same true-on-failure rule.
	 */
	public boolean checkNameIDSecure(FSeed seed) throws EException {
		String LOCATION = this + "->checkNameIDSecure()";
		boolean result = true;
		Connection conn = null;
		FSecure bean = (FSecure) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DSecure dao = new DSecure();
			result = dao.checkNameIdSecure(conn, bean);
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
	 * Hands back the DSecure result, not the argument bean; null when the lookup fails with debug
	 * off.
	 */
	public FSecure getSecureById(FSecure bean) throws EException {
		String LOCATION = this.toString() + "~>getSecureById()";
		Connection cnn = null;
		DSecure dao = null;
		FSecure beantemp = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			dao = new DSecure();
			beantemp = dao.getSecureById(cnn, bean);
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
	 * Code counterpart of checkNameSecure; the fallback on failure is again true.
	 */
	public boolean checkCodeSecure(FSeed seed) throws EException {
		String LOCATION = this + "->checkNameDepartment()";
		boolean result = true;
		Connection conn = null;
		FSecure bean = (FSecure) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DSecure dao = new DSecure();
			result = dao.checkCodeSecure(conn, bean);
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
