/*
 * Business layer for trailer rules and their observers. Every method except getAllDepartment opens
 * its own connection, starts a transaction, makes one DRequireTrailer call (two for
 * insertObserver), commits and closes the connection. Nothing is kept between calls, because each
 * call builds a fresh DAO and connection. On EException the transaction is rolled back, and the
 * error is rethrown only when AppConfigs.APP_DEBUG is true. Otherwise the method returns the value
 * it holds, which is its starting value (null, false or the seed) when the DAO call failed.
 */
package com.bo.admin.require.trailer;

import com.bo.admin.doc.rules.BDocRules;
import com.dao.admin.require.trailer.DRequireTrailer;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.require.trailer.FRequireTrailer;
import com.lib.AppConfigs;

import java.sql.Connection;

public class BRequireTrailer {

	//------------- departments, as the document rules list them --------------------------------------------------
	public FBeans getAllDepartment() throws EException {
		// Delegates to BDocRules, so this class opens no connection or transaction for the
		// department list.
		return new BDocRules().getAllDepartment();
	}

	//------------- users of the chosen department (or of departmentId), less userId --------------------------------------------------
	public FBeans getUserByDepartmentId(FSeed seed, int userId, int departmentId) throws EException {
		String LOCATION = this.toString() + "->getUserByDepartmentId()";
		Connection cnn = null;
		FBeans result = null;
		try {
			// If getConnection fails, cnn stays null; rollBackTransaction and closeConnection both
			// skip a null connection, so the original EException is what reaches the debug
			// rethrow.
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DRequireTrailer dao = new DRequireTrailer();
			result = dao.getUserByDepartmentId(cnn, seed, userId, departmentId);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			// rollBackTransaction acts only while auto-commit is off, which holds for any failure
			// after startTransaction, including a failed commit inside endTransaction.
			DBConnector.rollBackTransaction(cnn);
			// With APP_DEBUG off nothing is thrown: the caller gets result, still null if the DAO
			// call failed, rather than an exception.
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			// closeConnection can throw EException too; thrown from finally, it replaces the
			// return value or any exception already on its way out.
			DBConnector.closeConnection(cnn);
		}
		return result;
	}

	//------------- all rules with their users and status name --------------------------------------------------
	public FBeans getAllRecord(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->getAllRecord()";
		Connection cnn = null;
		FBeans result = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DRequireTrailer dao = new DRequireTrailer();
			result = dao.getAllRecord(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return result;
	}

	//------------- a rule by ruleId; the seed itself when there is none --------------------------------------------------
	public FRequireTrailer getRuleByid(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->getRuleByid()";
		Connection cnn = null;
		// The cast needs seed to be an FRequireTrailer or null, otherwise a ClassCastException
		// escapes, since only EException is caught. When the DAO call then fails with APP_DEBUG
		// off, this seed itself is returned, unlike the null that getAllRecord gives.
		FRequireTrailer result = (FRequireTrailer) seed;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DRequireTrailer dao = new DRequireTrailer();
			result = dao.getRuleByid(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return result;
	}

	//------------- add a rule with its bosses, officers and priority users --------------------------------------------------
	public boolean insert(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->insert()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DRequireTrailer dao = new DRequireTrailer();
			// The commit comes only once dao.insert returns; an EException from it leaves the
			// transaction open, so this method rolls it back instead of committing.
			result = dao.insert(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return result;
	}

	//------------- update a rule and replace its users --------------------------------------------------
	public boolean update(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->update()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DRequireTrailer dao = new DRequireTrailer();
			// A false from the DAO is committed all the same; only an EException leads to
			// rollback.
			result = dao.update(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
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
			DRequireTrailer dao = new DRequireTrailer();
			result = dao.updateActive(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return result;
	}

	//------------- delete a rule and its users --------------------------------------------------
	public boolean delete(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->delete()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DRequireTrailer dao = new DRequireTrailer();
			result = dao.delete(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return result;
	}

	//------------- observers of the requests --------------------------------------------------
	public FBeans getAllObserver(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->getAllObserver()";
		Connection cnn = null;
		FBeans result = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DRequireTrailer dao = new DRequireTrailer();
			result = dao.getAllObserver(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return result;
	}

	//------------- add an observer; false when the user already is one --------------------------------------------------
	public boolean insertObserver(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->insertObserver()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DRequireTrailer dao = new DRequireTrailer();
			// checkExits runs first on the same connection and transaction. When it reports the
			// user as an observer already, && short-circuits and insertObserver is never called:
			// !true is false, so result is false, and the untouched transaction is still
			// committed.
			result = !dao.checkExits(cnn, seed) && dao.insertObserver(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return result;
	}

	//------------- remove an observer --------------------------------------------------
	public boolean deleteObserver(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->deleteObserver()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DRequireTrailer dao = new DRequireTrailer();
			// Only the DAO's answer decides the result; this method makes no check that the
			// observer exists before removing it.
			result = dao.deleteObserver(cnn, seed);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		return result;
	}
}
