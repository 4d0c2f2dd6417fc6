/*
 * Business layer for secure-level form categories. Each public method opens a DBConnector
 * connection, starts a transaction, hands the work to a fresh DForm, ends the transaction, and
 * closes the connection in finally. Add and update run code and name clash checks first, and
 * report clashes or success into the caller's ActionErrors under "alert". An EException is rolled
 * back and rethrown wrapped with a location string only when AppConfigs.APP_DEBUG is set;
 * otherwise it is swallowed and a default result is returned.
 */
package com.bo.admin.doc.category.form;

import com.dao.admin.doc.category.form.DForm;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.form.FForm;
import com.lib.AppConfigs;

import java.sql.Connection;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

public class BForm {
	
	/**
	 * Returns the DAO's FBeans; if the DAO call fails with debug off, beans is never assigned and
	 * null comes back.
	 */
	public FBeans getAllForm() throws EException {
		String LOCATION = this.toString() + "~>getAllForm()";
		Connection cnn = null;
		DForm Secure = null;
		FBeans beans = null;

		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			Secure = new DForm();
			beans = Secure.getAllForm(cnn);

			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {		
			// Rollback comes before the debug test, so the transaction is undone whether the
			// exception is rethrown or swallowed.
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
	 * Returns the DAO's insert result; stays true when a clash blocks the insert, and becomes
	 * false only on a swallowed exception.
	 */
	public boolean addNew(FSeed seed, ActionErrors errors)
			throws EException {
		String LOCATION = this.toString() + "->addNew()";
		boolean result = true;
		Connection conn = null;
		FForm bean = (FForm) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DForm dao = new DForm();
			// The name check runs only when the code is free, so at most one clash message is
			// added per call.
			if (dao.checkCodeForm(conn, bean)) {
				errors.add("alert", new ActionError("errors.category.form.existcode"));
			} else if (dao.checkNameForm(conn, bean)) {
				errors.add("alert", new ActionError("errors.category.form.existname"));
			}
			// Checks the whole collection, so entries the caller added beforehand also block the
			// insert.
			if (errors.isEmpty()) {
				result = dao.addNew(conn, bean);
				// Success uses the same "alert" key as the clash messages, so a non-empty errors
				// after return does not by itself mean a clash.
				errors.add("alert", new ActionError("alert.update.successfull"));
				// reset runs only on the insert path; after a clash the bean keeps its submitted
				// values.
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
	 * Same flow as addNew but with the ID variants of the DAO checks and no return value; with
	 * debug off a failure leaves nothing in errors.
	 */
	public void update(FSeed seed, ActionErrors errors) throws EException {
		String LOCATION = this.toString() + "->update()";
		Connection conn = null;
		FForm bean = (FForm) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DForm dao = new DForm();
			if (dao.checkCodeIDForm(conn, bean)) {
				errors.add("alert", new ActionError(
						"errors.category.form.existcode"));
			} else if (dao.checkNameIDForm(conn, bean)) {
				errors.add("alert", new ActionError(
						"errors.category.form.existname"));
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
	 * Deletes and resets the bean inside one transaction; errors is never touched, so callers get
	 * no message either way.
	 */
	public void delete(FSeed seed, ActionErrors errors) throws EException {
		String LOCATION = this.toString() + "->addNew()";
		Connection conn = null;
		FForm bean = (FForm) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DForm dao = new DForm();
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
	 * Returns the DAO's clash answer, but true after a swallowed failure, so a database error
	 * reads as "name taken" rather than "free".
	 */
	public boolean checkNameForm(FSeed seed) throws EException {
		String LOCATION = this + "->checkNameForm()";
		boolean result = true;
		Connection conn = null;
		FForm bean = (FForm) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DForm dao = new DForm();
			result = dao.checkNameForm(conn, bean);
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
	 * ID variant of checkNameForm, with the same true-on-failure fallback.
	 */
	public boolean checkNameIDForm(FSeed seed) throws EException {
		String LOCATION = this + "->checkNameIDForm()";
		boolean result = true;
		Connection conn = null;
		FForm bean = (FForm) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DForm dao = new DForm();
			result = dao.checkNameIDForm(conn, bean);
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
	 * Returns the bean the DAO hands back, not the argument; null if the lookup fails with debug
	 * off.
	 */
	public FForm getFormById(FForm bean) throws EException {
		String LOCATION = this.toString() + "~>getFormById()";
		Connection cnn = null;
		DForm dao = null;
		FForm beantemp = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			dao = new DForm();
			beantemp = dao.getFormById(cnn, bean);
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
	 * Code counterpart of checkNameForm, again returning true when a failure is swallowed.
	 */
	public boolean checkCodeForm(FSeed seed) throws EException {
		String LOCATION = this + "->checkCodeForm()";
		boolean result = true;
		Connection conn = null;
		FForm bean = (FForm) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DForm dao = new DForm();
			result = dao.checkCodeForm(conn, bean);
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
