/*
 * Manages rows of the SMS table, each pairing a user with day, week and month counts, using SQL
 * text and helpers from DSqlAdminDoc. Reads return FSms beans that also carry the user's full name
 * from the query; writes bind bean fields to numbered placeholders directly. The caller supplies
 * and keeps the Connection. Errors become EException under AppConfigs.APP_DEBUG and otherwise turn
 * into false or null, except in delete.
 */
package com.dao.admin.sms;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.sms.FSms;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DSms extends DSqlAdminDoc {

	/**
	 * Null if the query fails with debug off; an empty FBeans when the table has no rows.
	 */
	public FBeans getAll(Connection cnn) throws EException {
		final String LOCATION = toString() + "~~>getAll()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FBeans beans = null;
		try {
			prpstm = cnn.prepareStatement(this.SQL_SMS_SELECT_ALL_SMS);
			rs = prpstm.executeQuery();
			beans = new FBeans();
			FSms beantemp = null;
			while (rs != null && rs.next()) {
				beantemp = new FSms();
				beantemp.setId(rs.getInt("ID"));
				beantemp.setFullName(rs.getString("FULLNAME"));
				beantemp.setUserId(rs.getInt("USER_ID"));
				beantemp.setDay(rs.getInt("DAY"));
				beantemp.setWeek(rs.getInt("WEEK"));
				beantemp.setMonth(rs.getInt("MONTH"));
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
		// Starts true and turns false only on a caught exception with debug off, so success does
		// not depend on how many rows were inserted.
		boolean result = true;
		PreparedStatement prstm = null;
		FSms bean = null;
		try {
			bean = (FSms) seed;
			prstm = cnn.prepareStatement(this.SQL_SMS_ADD_NEW);
			prstm.setInt(1, bean.getUserId());
			prstm.setInt(2, bean.getDay());
			prstm.setInt(3, bean.getWeek());
			prstm.setInt(4, bean.getMonth());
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

	public boolean update(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = toString() + " UPDATE ";
		PreparedStatement prstm = null;
		FSms bean = null;
		boolean result = false;
		try {
			bean = (FSms) seed;
			prstm = cnn.prepareStatement(this.SQL_SMS_UPDATE);
			prstm.setInt(1, bean.getUserId());
			prstm.setInt(2, bean.getDay());
			prstm.setInt(3, bean.getWeek());
			prstm.setInt(4, bean.getMonth());
			// Placeholders 1 to 4 match addNew; the id in placeholder 5 selects the row, and
			// success needs a positive update count.
			prstm.setInt(5, bean.getId());
			result = prstm.executeUpdate() > 0;

		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			this.closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * No catch here, so an EException from the inherited delete reaches the caller whatever
	 * APP_DEBUG says; a bean with id 12 deletes where ID=12.
	 */
	public boolean delete(Connection cnn, FSeed seed) throws EException {
		FSms bean = (FSms) seed;
		return this.delete(cnn, "SMS", "ID=" + bean.getId()) > 0;
	}

	/**
	 * Returns a new bean for bean.getId(), or null when no row matches or an SQLException is
	 * suppressed.
	 */
	public FSms getById(Connection cnn, FSms bean) throws EException {
		final String LOCATION = toString() + "getById()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;

		FSms beantemp = null;
		try {
			prpstm = cnn.prepareStatement(this.SQL_SMS_SELECT_SMS_BY_ID);
			prpstm.setInt(1, bean.getId());
			rs = prpstm.executeQuery();
			if (rs != null && rs.next()) {
				beantemp = new FSms();
				beantemp.setId(rs.getInt("ID"));
				beantemp.setFullName(rs.getString("FULLNAME"));
				beantemp.setUserId(rs.getInt("USER_ID"));
				beantemp.setDay(rs.getInt("DAY"));
				beantemp.setWeek(rs.getInt("WEEK"));
				beantemp.setMonth(rs.getInt("MONTH"));
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			this.closeResultSet(rs);
			this.closePreparedStatement(prpstm);
		}
		return beantemp;
	}
}
