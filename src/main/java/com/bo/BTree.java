/*
 * Reads a tree of records for one user through DTree, inside a single transaction on the admin
 * connection, and closes the connection afterwards.
 */
package com.bo;

import com.dao.DTree;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.lib.AppConfigs;

import java.sql.Connection;

public class BTree {

	public BTree() {
		super();
	}

	public FBeans getTree(int userId, String SQL, String columnRtrn, String columnName) throws EException {
		final String LOCATION = this + "->getTree()";
		FBeans result = null;
		Connection conn = null;
		try {
			conn = DBConnector.getConnection(AppConfigs.ADMIN_CONNECTION_ID);
			DBConnector.startTransaction(conn);

			DTree dao = new DTree();
			// The caller's SQL and column names go straight to DTree, together with a fresh FBeans
			// to fill and a starting value of 0.
			result = dao.getTree(conn, new FBeans(), userId, 0, SQL, columnRtrn, columnName);

			DBConnector.endTransaction(conn);
		} catch (EException ex) {
			// After rollback the exception is rethrown only when APP_DEBUG is set; otherwise the
			// method returns null.
			DBConnector.rollBackTransaction(conn);
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		} finally {
			// Runs on success and on failure, so the connection is released in every case.
			DBConnector.closeConnection(conn);
		}

		return result;
	}

}
