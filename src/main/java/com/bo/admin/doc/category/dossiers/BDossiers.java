/*
 * Dossier service. Each method opens its own connection, starts a transaction, makes one or two
 * DDossiers calls on it and commits. On EException it rolls back and rethrows only when APP_DEBUG
 * is set; otherwise it returns its default: null beans, false, or an empty FDossiers from getById.
 * The connection is closed in finally on every path, so no connection outlives a call.
 */
package com.bo.admin.doc.category.dossiers;

import com.dao.admin.doc.category.dossiers.DDossiers;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.dossiers.FDossiers;
import com.lib.AppConfigs;

import java.sql.Connection;

public class BDossiers {

	// the dossiers the user created, newest first
	public FBeans getAll(int userId) throws EException {
		String LOCATION = this.toString() + "~>getAll()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DDossiers dao = new DDossiers();
			// The user id is the single parameter of SQL_SELECT_ALL_DOSSIERS.
			beans = dao.getDossiers(cnn, dao.SQL_SELECT_ALL_DOSSIERS, userId);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			// Undoes whatever the DAO wrote before the failure; the close in finally still runs
			// afterwards.
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		// This is null when the error was swallowed, not an empty list.
		return beans;
	}

	// the dossier of the bean's id, an empty one when there is none
	public FDossiers getById(FDossiers bean) throws EException {
		String LOCATION = this.toString() + "~>getById()";
		Connection cnn = null;
		FDossiers beantemp = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			beantemp = new DDossiers().getById(cnn, bean);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			DBConnector.rollBackTransaction(cnn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			DBConnector.closeConnection(cnn);
		}
		// Callers always get an object. If the DAO gives null, including after a swallowed error
		// where beantemp stays null, a new empty FDossiers takes its place.
		return beantemp == null ? new FDossiers() : beantemp;
	}

	// the creator's dossiers whose code, name or description holds the searched text
	public FBeans search(FDossiers bean) throws EException {
		String LOCATION = this.toString() + "~>search()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			beans = new DDossiers().search(cnn, bean);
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

	// false when the creator already has a dossier with this code
	public boolean addNew(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->addNew()";
		boolean result = false;
		Connection conn = null;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DDossiers dao = new DDossiers();
			// The duplicate check and the insert share one connection and one transaction. When
			// the code is taken, the insert is skipped, result stays false and the empty
			// transaction is still committed.
			if (!dao.isExistAdd(conn, seed)) {
				result = dao.addNew(conn, seed);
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
		return result;
	}

	// false when another dossier of the creator has this code
	public boolean update(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->update()";
		boolean result = false;
		Connection conn = null;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			DDossiers dao = new DDossiers();
			// isExistUpdate decides the same way for an edit. A clash leaves the row untouched and
			// returns false.
			if (!dao.isExistUpdate(conn, seed)) {
				result = dao.update(conn, seed);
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
		return result;
	}

	public boolean delete(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->delete()";
		boolean result = false;
		Connection conn = null;
		try {
			conn = DBConnector.getConnection();
			DBConnector.startTransaction(conn);
			// The result is whatever DDossiers.delete reports, with no existence check first.
			result = new DDossiers().delete(conn, seed);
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
}
