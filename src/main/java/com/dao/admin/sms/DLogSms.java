/*
 * Records and lists sent SMS messages per user, with SQL text and close helpers from DSqlAdminDoc.
 * getAllUsers lists the users that appear in the log, getAllByUserId lists one user's entries, and
 * addNew writes a log row. Connections come from the caller and are left open; only statements and
 * result sets are closed here.
 */
package com.dao.admin.sms;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.sms.FLogSms;
import com.galvotec.admin.users.FUser;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class DLogSms extends DSqlAdminDoc {

	/**
	 * Returns FUser beans with only full name and id filled; null if the query fails with debug
	 * off, empty when no rows match.
	 */
	public FBeans getAllUsers(Connection cnn) throws EException {
		final String LOCATION = toString() + "~~>getAll()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FBeans beans = null;
		try {
			prpstm = cnn.prepareStatement(this.SQL_SELECT_ALL_USERS_LOG_SMS);
			rs = prpstm.executeQuery();
			beans = new FBeans();
			FUser beantemp = null;
			while (rs != null && rs.next()) {
				beantemp = new FUser();
				beantemp.setFullName(rs.getString("FULLNAME"));
				beantemp.setId(rs.getInt("USER_ID"));
				beans.add(beantemp);
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			this.closeResultSet(rs);
			this.closePreparedStatement(prpstm);
		}
		return beans;
	}

	public FBeans getAllByUserId(Connection cnn, long meId) throws EException {
		final String LOCATION = toString() + "~~>getAll()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FBeans beans = null;
		try {
			prpstm = cnn.prepareStatement(this.SQL_SELECT_ALL_LOG_SMS_BY_USERS_ID);
			// Bound with setLong, so the id parameter takes the full long range.
			prpstm.setLong(1, meId);
			rs = prpstm.executeQuery();
			beans = new FBeans();
			FLogSms beantemp = null;
			while (rs != null && rs.next()) {
				beantemp = new FLogSms();
				beantemp.setFullName(rs.getString("FULLNAME"));
				beantemp.setUserId(rs.getInt("USER_ID"));
				// getDate keeps only the date part of DATESEND, so any time of day is lost before
				// dateToString formats it.
				beantemp.setDateSend(beantemp.dateToString(rs.getDate("DATESEND")));
				beantemp.setPhoneNumber(rs.getString("PHONE"));
				beans.add(beantemp);
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			this.closeResultSet(rs);
			this.closePreparedStatement(prpstm);
		}
		return beans;
	}

	public boolean addNew(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = toString() + "addNew()";
		// Starts true and becomes false only when an exception is caught with debug off; the
		// insert's row count is not checked.
		boolean result = true;
		PreparedStatement prstm = null;
		FLogSms bean = null;
		try {
			bean = (FLogSms) seed;
			prstm = cnn.prepareStatement(this.SQL_INSER_LOG_SMS);
			prstm.setInt(1, bean.getUserId());
			// The send time is taken from the system clock at the moment of logging, not from the
			// bean.
			Timestamp now = new Timestamp(System.currentTimeMillis());
			prstm.setTimestamp(2, now);
			prstm.setString(3, bean.getPhoneNumber());
			prstm.execute();
		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
			else
				result = false;
		} finally {
			this.closePreparedStatement(prstm);
		}
		return result;
	}
}
