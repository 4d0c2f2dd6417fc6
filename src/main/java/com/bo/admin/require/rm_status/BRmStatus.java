/*
 * Reads the full list of removal statuses through DRmStatus on a fresh connection, inside one
 * transaction that is committed and then closed.
 */
package com.bo.admin.require.rm_status;

import com.dao.admin.require.rm_status.DRmStatus;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.lib.AppConfigs;

import java.sql.Connection;

public class BRmStatus {

	//------------- all removal statuses --------------------------------------------------
	public FBeans getAllRmStatus() throws EException {
		String LOCATION = this.toString() + "~>getAllRmStatus()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			beans = new DRmStatus().getAllRmStatus(cnn);
			DBConnector.endTransaction(cnn);
		} catch (EException sqle) {
			// With APP_DEBUG off the error is dropped and beans is returned as it stands, null
			// when the read itself failed.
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
