/*
 * Reads and writes rows of the express category through JDBC, turning each row into an FExpress
 * bean and back. Every method takes a Connection from the caller and closes only the statements
 * and result sets it opens, leaving the connection itself open. SQL text comes from constants
 * inherited from DSqlAdminDoc, and the order in which each method binds parameters must match
 * those statements. Errors are rethrown as EException only while AppConfigs.APP_DEBUG is set;
 * otherwise each method falls back to a default result described at that method.
 */
package com.dao.admin.doc.category.express;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.express.FExpress;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DExpress extends DSqlAdminDoc {

	/**
	 * Builds one FExpress per row of the select-all query, copying id, code, name, description and
	 * color by column name. With APP_DEBUG off, a failure before the list is created returns null,
	 * a failure inside the loop returns the rows read so far, and an empty table gives an empty
	 * FBeans.
	 */
	public FBeans getAllExpress(Connection cnn) throws EException {
		final String LOCATION = this.toString() + "~~>getAllEXPRESS()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FBeans beans = null;
		try {
			prpstm = cnn
					.prepareStatement(SQL_EXPRESS_SELECT_ALL_EXPRESS);
			rs = prpstm.executeQuery();
			beans = new FBeans();
			FExpress beantemp = null;
			while (rs != null && rs.next()) {
				beantemp = new FExpress();
				beantemp.setId(rs.getInt("EXPRESS_ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
				beantemp.setColor(rs.getString("EXPRESS_COLOR"));
				beans.add(beantemp);
			}
		} catch (final SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {

			// Closing in the finally block runs on success and failure alike, the result set
			// before its statement.
			closeResultSet(rs);
			closePreparedStatement(prpstm);
		}
		return beans;
	}

	/**
	 * Inserts a new row from the seed, which must be an FExpress; a seed of another type fails the
	 * cast and is handled like a database error. Returns true on success, and false only when the
	 * insert fails with APP_DEBUG off.
	 */
	public boolean addNew(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = this.toString() + "addNew()";
		boolean result = true;
		PreparedStatement prstm = null;
		FExpress bean = null;
		try {
			bean = (FExpress) seed;
			prstm = cnn.prepareStatement(SQL_EXPRESS_ADD_NEW);
			// Bound positions 1 to 4 are code, name, description and color; no id is bound here.
			prstm.setString(1, bean.getCode());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());
			prstm.setString(4, bean.getColor());
			prstm.execute();
		} catch (final Exception sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
			result = false;
		} finally {
			closePreparedStatement(prstm);
		}

		return result;
	}

	/**
	 * Overwrites code, name, description and color of the row whose id, bound as parameter 5,
	 * matches the bean. Nothing reports how many rows changed, and with APP_DEBUG off a failure
	 * passes without notice.
	 */
	public void update(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = this.toString() + " UPDATE ";
		PreparedStatement prstm = null;
		FExpress bean = null;
		try {

			bean = (FExpress) seed;
			prstm = cnn.prepareStatement(SQL_EXPRESS_UPDATE);

			prstm.setString(1, bean.getCode());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());
			prstm.setString(4, bean.getColor());
			prstm.setInt(5, bean.getId());
			prstm.executeUpdate();
		} catch (final Exception sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closePreparedStatement(prstm);
		}
	}

	/**
	 * Removes the row by passing the table name and a condition built from the bean's id to the
	 * inherited three-argument delete; for id 7 the condition is EXPRESS_ID=7.
	 */
	public void delete(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = this.toString() + "~~>delete()";
		final FExpress bean = (FExpress) seed;

		try {

			delete(cnn,"EXPRESS", "EXPRESS_ID="+ bean.getId());
		} catch (final EException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		}
	}

	/**
	 * Reports whether the name query returns at least one row for the seed's name. An SQL error
	 * with APP_DEBUG off also yields true, so callers treat a failed check the same as a found
	 * match.
	 */
	public boolean checkNameExpress(Connection cnn, FSeed seed)
			throws EException {
		final String LOCATION = this.toString() + "~~>checkNameEXPRESS()";
		boolean result = true;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FExpress bean = (FExpress) seed;
		try {
			prstm = cnn.prepareStatement(SQL_EXPRESS_CHECK_NAME);
			prstm.setString(1, bean.getName());
			rs = prstm.executeQuery();

			result = (rs != null && rs.next());
		} catch (final SQLException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			result = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * Binds the name as parameter 1 and the id as parameter 2; a row found, or an error with
	 * APP_DEBUG off, gives true.
	 */
	public boolean checkNameIDExpress(Connection cnn, FSeed seed)
			throws EException {
		final String LOCATION = this.toString() + "~~>checkNameIDExpress()";
		boolean result = true;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FExpress bean = (FExpress) seed;
		try {
			prstm = cnn
					.prepareStatement(SQL_EXPRESS_CHECK_NAME_ID);
			prstm.setString(1, bean.getName());
			prstm.setInt(2, bean.getId());
			rs = prstm.executeQuery();

			result = (rs != null && rs.next());
		} catch (final SQLException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			result = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * Binds the code as parameter 1 and the id as parameter 2; true when the query returns a row
	 * or fails with APP_DEBUG off.
	 */
	public boolean checkCodeIDExpress(Connection cnn, FSeed seed)
			throws EException {
		final String LOCATION = this.toString() + "~~>checkNameIDExpress()";
		boolean result = true;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FExpress bean = (FExpress) seed;
		try {
			prstm = cnn
					.prepareStatement(SQL_EXPRESS_CHECK_CODE_ID);
			prstm.setString(1, bean.getCode());
			prstm.setInt(2, bean.getId());
			rs = prstm.executeQuery();

			result = (rs != null && rs.next());
		} catch (final SQLException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			result = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * Looks up one row by the given bean's id and returns a fresh FExpress; the passed bean is
	 * only read for its id. Returns null when no row matches, and also when the query fails with
	 * APP_DEBUG off; only the first row is read.
	 */
	public FExpress getExpressById(Connection cnn, FExpress bean)
			throws EException {
		final String LOCATION = this.toString() + "getEXPRESSById()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FExpress beantemp = null;
		try {
			prpstm = cnn
					.prepareStatement(SQL_EXPRESS_SELECT_EXPRESS_BY_ID);
			prpstm.setInt(1, bean.getId());
			rs = prpstm.executeQuery();
			if (rs != null && rs.next()) {
				beantemp = new FExpress();
				beantemp.setId(rs.getInt("EXPRESS_ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
				beantemp.setColor(rs.getString("EXPRESS_COLOR"));
			}
		} catch (final SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prpstm);
		}
		return beantemp;
	}

	/**
	 * True when a row exists for the seed's code, or when the query fails with APP_DEBUG off.
	 */
	public boolean checkCodeExpress(Connection cnn, FSeed seed)
			throws EException {
		final String LOCATION = this.toString() + "~~>checkCodeExpress()";
		boolean result = true;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FExpress bean = (FExpress) seed;
		try {
			prstm = cnn.prepareStatement(SQL_EXPRESS_CHECK_CODE);
			prstm.setString(1, bean.getCode());
			rs = prstm.executeQuery();

			result = (rs != null && rs.next());
		} catch (final SQLException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			result = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return result;
	}

}
