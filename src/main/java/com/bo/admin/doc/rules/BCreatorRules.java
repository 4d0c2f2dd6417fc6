/*
 * Handles the creator rules screen. The department and user lists come from BDocRules, while
 * listing, checking, adding and removing creator entries each run through a new DCreatorRules
 * inside a transaction of their own. insert writes without checking anything here; checkExits is
 * the separate call that says whether an entry is already there.
 */
package com.bo.admin.doc.rules;

import com.dao.admin.doc.rules.DCreatorRules;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.lib.AppConfigs;

import java.sql.Connection;

/**
 * who may create documents in each workflow (DOC_CREATOR)
 */
public class BCreatorRules {

	/**
	 * Delegates to BDocRules, which uses a connection of its own, so this list matches the one on
	 * the document rules screen.
	 */
	public FBeans getAllDepartment() throws EException {
		return new BDocRules().getAllDepartment();
	}

	/**
	 * The seed, userId and departmentId are passed on unchanged; BDocRules and its DAO decide when
	 * departmentId applies.
	 */
	public FBeans getUserByDepartmentId(FSeed seed, int userId, int departmentId) throws EException {
		return new BDocRules().getUserByDepartmentId(seed, userId, departmentId);
	}

	public FBeans getAllRecord(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->getAllRecord()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// With debug off a failure leaves beans null.
			beans = new DCreatorRules().getAllRecord(cnn, seed);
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

	// true if the user of the seed may already create in its workflow
	public boolean checkExits(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->checkExits()";
		Connection cnn = null;
		// Starts true and the catch never resets it, so a failure with debug off returns true and
		// the entry reads as already existing.
		boolean result = true;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			result = new DCreatorRules().checkExits(cnn, seed);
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
			result = new DCreatorRules().insert(cnn, seed);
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

	// by creatorUserId and workflowIdCreator
	public boolean delete(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->delete()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			// A swallowed failure with debug off also returns false, the same as the DAO reporting
			// nothing removed.
			result = new DCreatorRules().delete(cnn, seed);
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
