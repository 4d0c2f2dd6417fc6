/*
 * Business layer for via (branch) records: each method takes a connection from DBConnector, runs
 * one DBranch call or a short check-then-write sequence inside a transaction, commits, and closes
 * the connection in finally. Write methods report duplicates and success as alerts added to the
 * caller's ActionErrors under "alert" rather than by exceptions. When a DBranch call throws
 * EException the transaction is rolled back and the exception is rethrown only if
 * AppConfigs.APP_DEBUG is set; otherwise each method returns its fallback value.
 */
package com.bo.admin.doc.category.branch;

import com.dao.admin.doc.category.branch.DBranch;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.branch.FBranch;
import com.lib.AppConfigs;

import java.sql.Connection;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

public class BBranch {
	public BBranch() {
		super();
	}

	// for via
	public FBeans getAllVia() throws EException {
		final String LOCATION = this + "~>getAllSecure()";
		Connection cnn = null;
		DBranch dao = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			dao = new DBranch();
			beans = dao.getAllVia(cnn);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		// Null when the read failed with debug off.
		return beans;
	}

	public boolean addNew(FSeed seed, ActionErrors errors) throws EException {
		final String LOCATION = this + "->addNew()";
		// Starts true, so a rejected duplicate also returns true; callers tell that case apart by
		// the alert in errors.
		boolean result = true;
		Connection conn = null;
		FBranch bean = (FBranch) seed;

		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);

			DBranch dao = new DBranch();
			// Code is checked before name, and the name check runs only when the code is free, so
			// at most one duplicate alert is added here.
			if (dao.checkCodeVia(conn, bean)) {
				errors.add("alert", new ActionError("errors.category.avi.existcode"));
			} else if (dao.checkNameVia(conn, bean)) {
				errors.add("alert", new ActionError("errors.category.avi.existname"));
			}
			
			// errors must arrive empty, because any entry the caller already put in it also blocks
			// the insert.
			if (errors.isEmpty()) {
				result = dao.addNew(conn, bean);
				// The success alert is added whatever dao.addNew returned, and the bean is reset
				// so the form comes back blank after an insert.
				errors.add("alert", new ActionError("alert.insert.successfull"));
				bean.reset();
			}
			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			// Reached only with APP_DEBUG off, since the debug path has already rethrown.
			result = false;
		} finally {
			DBConnector.closeConnection(conn);
		}
		return result;
	}

	public void update(FSeed seed, ActionErrors errors) throws EException {
		final String LOCATION = this + "->update()";
		
		Connection conn = null;
		FBranch bean = (FBranch) seed;

		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DBranch dao = new DBranch();
			// Uses the ID variants of the checks instead of those in addNew; as there, the name
			// check runs only when the code passes, and any entry in errors blocks the write.
			if (dao.checkCodeIDVia(conn, bean)) {
				errors.add("alert", new ActionError("errors.category.Secure.existcode"));
			} else if (dao.checkNameIDVia(conn, bean)) {
				errors.add("alert", new ActionError("errors.category.Secure.existname"));
			}
						
			if (errors.isEmpty()) {
				dao.update(conn, bean);
				// dao.update's result is not looked at, so the success alert follows any update
				// that did not throw.
				errors.add("alert", new ActionError("alert.update.successfull"));
			}
			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			// With debug off the method returns normally after rollback and adds nothing to
			// errors.
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		} finally {
			DBConnector.closeConnection(conn);
		}
	}

	public void delete(FSeed seed, ActionErrors errors) throws EException {
		final String LOCATION = this + "->addNew()";
		Connection conn = null;
		FBranch bean = (FBranch) seed;

		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);

			DBranch dao = new DBranch();
			dao.delete(conn, bean);
			// Clears the form bean once the delete returns; no alert is added on either outcome.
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

	// Check Name
	public boolean checkNameVia(FSeed seed) throws EException {
		final String LOCATION = this + "->checkNameSecure()";
		boolean result = true;
		Connection conn = null;
		FBranch bean = (FBranch) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DBranch dao = new DBranch();
			// True means a record with this name already exists, which is how addNew reads the
			// same DAO check.
			result = dao.checkNameVia(conn, bean);
			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			// A failed check reports true, so a failure reads the same as a name that is taken.
			result = true;
		} finally {
			DBConnector.closeConnection(conn);
		}
		return result;
	}
	
	public boolean checkNameIDBranch(FSeed seed) throws EException {
		final String LOCATION = this + "->checkNameIDBranch()";
		boolean result = true;
		Connection conn = null;
		FBranch bean = (FBranch) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DBranch dao = new DBranch();
			// Wraps the ID-aware name check that update uses, and likewise reports true on
			// failure.
			result = dao.checkNameIDVia(conn, bean);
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

	// Search
	public FBranch getViaById(FBranch bean) throws EException {
		final String LOCATION = this + "~>getSecureById()";
		Connection cnn = null;
		DBranch dao = null;
		FBranch beantemp = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			dao = new DBranch();
			// Returns what DBranch finds for the given bean, or null when the read failed with
			// debug off.
			beantemp = dao.getViaById(cnn, bean);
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
	
	// Check Code
	public boolean checkCodeVia(FSeed seed) throws EException {
		final String LOCATION = this + "->checkNameDepartment()";
		boolean result = true;
		Connection conn = null;
		FBranch bean = (FBranch) seed;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DBranch dao = new DBranch();
			// Same pattern as checkNameVia, applied to the code instead of the name.
			result = dao.checkCodeVia(conn, bean);
			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			// As with the name checks, a failure reports the code as already taken.
			result = true;
		} finally {
			DBConnector.closeConnection(conn);
		}
		return result;
	}
	
}
