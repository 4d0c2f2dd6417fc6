package com.bo.admin.doc.rules;

import com.dao.admin.doc.rules.DTrailerStore;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.lib.AppConfigs;

import java.sql.Connection;

/**
 * the documents each user holds in a workflow, handed to another user, and the log of it (TRAILER_STORE)
 */
public class BTrailerStore {

	// the transfer log of the workflow
	public FBeans getAllTrailerStore(int workflowId) throws EException {
		String LOCATION = this.toString() + "->getAllTrailerStore()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			beans = new DTrailerStore().getAllTrailerStore(cnn, workflowId);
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

	// the documents the user holds in the workflow, narrowed by content, a page at a time
	public FBeans getAllDoc(int pageIndex, int workflowId, int userId, String content) throws EException {
		String LOCATION = this.toString() + "->getAllDoc()";
		Connection cnn = null;
		FBeans beans = null;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			beans = new DTrailerStore().getAllDoc(cnn, pageIndex, workflowId, userId, content);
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

	// hands the seed's docIds from userSendId to userRecvId and logs it
	public boolean transfer(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->transfer()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			DTrailerStore dao = new DTrailerStore();
			result = dao.transfer(cnn, seed) && dao.addLog(cnn, seed);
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

	// clears BLOCK on the seed's docIds that userSendId holds
	public boolean unBlock(FSeed seed) throws EException {
		String LOCATION = this.toString() + "->unBlock()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			result = new DTrailerStore().unBlock(cnn, seed);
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

	// ids: the TRAILER_STORE rows (comma list) whose documents go back to their sender
	public boolean restore(String ids, int workflowId) throws EException {
		String LOCATION = this.toString() + "->restore()";
		Connection cnn = null;
		boolean result = false;
		try {
			cnn = DBConnector.getConnection();
			DBConnector.startTransaction(cnn);
			result = new DTrailerStore().restore(cnn, ids, workflowId);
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
