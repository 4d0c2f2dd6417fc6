/*
 * Maps rows of the form category to FForm beans over JDBC for listing, lookup by id, insert,
 * update, delete and existence checks on name and code. Each method works on a caller-supplied
 * Connection, closes the statements and result sets it opens in finally blocks, and binds
 * parameters in the order the inherited SQL constants from DSqlAdminDoc expect. While
 * AppConfigs.APP_DEBUG is set, failures come back as EException; otherwise each method returns its
 * fallback value.
 */
package com.dao.admin.doc.category.form;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.form.FForm;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DForm extends DSqlAdminDoc {

	/**
	 * Collects one FForm per row with id, code, name and description; no color column is read.
	 * With APP_DEBUG off, an error before the list exists returns null, and an error mid-loop
	 * returns the rows gathered so far.
	 */
	public FBeans getAllForm(Connection cnn) throws EException {
		final String LOCATION = this.toString() + "~~>getAllFORM()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FBeans beans = null;
		try {
			prpstm = cnn
					.prepareStatement(SQL_FORM_SELECT_ALL_FORM);
			rs = prpstm.executeQuery();
			beans = new FBeans();
			FForm beantemp = null;
			while (rs != null && rs.next()) {
				beantemp = new FForm();
				beantemp.setId(rs.getInt("FORM_ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
				beans.add(beantemp);
			}
		} catch (final SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {

			closeResultSet(rs);
			closePreparedStatement(prpstm);
		}
		return beans;
	}

	/**
	 * Inserts code, name and description as parameters 1 to 3 and returns true on success; false
	 * comes back only if an exception, including a failed cast of the seed, occurs with APP_DEBUG
	 * off.
	 */
	public boolean addNew(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = this.toString() + "addNew()";
		boolean result = true;
		PreparedStatement prstm = null;
		FForm bean = null;
		try {
			bean = (FForm) seed;
			prstm = cnn.prepareStatement(SQL_FORM_ADD_NEW);
			prstm.setString(1, bean.getCode());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());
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
	 * The id is bound last, as parameter 4, after the three updated fields; failures with
	 * APP_DEBUG off are not reported to the caller.
	 */
	public void update(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = this.toString() + " UPDATE ";
		PreparedStatement prstm = null;
		FForm bean = null;
		try {

			bean = (FForm) seed;
			prstm = cnn.prepareStatement(SQL_FORM_UPDATE);

			prstm.setString(1, bean.getCode());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());
			prstm.setInt(4, bean.getId());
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
	 * Hands the inherited delete the table name and a condition such as FORM_ID=12 for a bean with
	 * id 12.
	 */
	public void delete(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = this.toString() + "~~>delete()";
		final FForm bean = (FForm) seed;

		try {

			delete(cnn,"FORM", "FORM_ID="  + bean.getId());
		} catch (final EException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		}
	}

	/**
	 * True when the name query finds at least one row; an SQL error with APP_DEBUG off also gives
	 * true, so a failed check reads as a match.
	 */
	public boolean checkNameForm(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = this.toString() + "~~>checkNameFORM()";
		boolean result = true;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FForm bean = (FForm) seed;
		try {
			prstm = cnn.prepareStatement(SQL_FORM_CHECK_NAME);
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
	 * Binds name then id, in that order, and returns true for a found row or for an error with
	 * APP_DEBUG off.
	 */
	public boolean checkNameIDForm(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = this.toString() + "~~>checkNameIDFORM()";
		boolean result = true;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FForm bean = (FForm) seed;
		try {
			prstm = cnn
					.prepareStatement(SQL_FORM_CHECK_NAME_ID);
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
	 * Binds code then id; true for a found row or for an error with APP_DEBUG off.
	 */
	public boolean checkCodeIDForm(Connection cnn, FSeed seed)
			throws EException {
		final String LOCATION = this.toString() + "~~>checkNameIDFORM()";
		boolean result = true;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FForm bean = (FForm) seed;
		try {
			prstm = cnn
					.prepareStatement(SQL_FORM_CHECK_CODE_ID);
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
	 * Returns a new FForm filled from the first matching row, or null when none matches or the
	 * query fails with APP_DEBUG off; the argument supplies only the id.
	 */
	public FForm getFormById(Connection cnn, FForm bean)
			throws EException {
		final String LOCATION = this.toString() + "getFORMById()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FForm beantemp = null;
		try {
			prpstm = cnn
					.prepareStatement(SQL_FORM_SELECT_FORM_BY_ID);
			prpstm.setInt(1, bean.getId());
			rs = prpstm.executeQuery();
			if (rs != null && rs.next()) {
				beantemp = new FForm();
				beantemp.setId(rs.getInt("FORM_ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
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
	 * Checks the code alone, with the same rule as the other checks: true on a found row or on an
	 * error with APP_DEBUG off.
	 */
	public boolean checkCodeForm(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = this.toString() + "~~>checkNamePositions()";
		boolean result = true;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FForm bean = (FForm) seed;
		try {
			prstm = cnn.prepareStatement(SQL_FORM_CHECK_CODE);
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
