/*
 * Reads and writes requirement categories in the RM_CATEGORY table, using SQL text and the close
 * and execute helpers inherited from DSqlRequireTrailer. The caller supplies the Connection and
 * keeps it open; each method closes only the statements and result sets it opens. Writes pass bean
 * fields as parameter lists and report success as a row count above zero. SQL errors become an
 * EException only when AppConfigs.APP_DEBUG is set; otherwise they are dropped and a default value
 * is returned.
 */
package com.dao.admin.require.category;

import com.dao.admin.require.trailer.DSqlRequireTrailer;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.require.category.FCatRequire;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DCatRequire extends DSqlRequireTrailer {

	/**
	 * Looks up one category by bean.getCatId() and returns a new bean, or null when no row matches
	 * or when an SQLException is suppressed.
	 */
	public FCatRequire getCatRequireById(Connection cnn, FCatRequire bean)
			throws EException {
		String LOCATION = toString() + "getCatRequireById()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FCatRequire beantemp = null;
		try {
			prpstm = cnn.prepareStatement(SQL_CAT_REQUIRE_BY_ID);
			prpstm.setInt(1, bean.getCatId());
			rs = prpstm.executeQuery();
			if (rs != null && rs.next()) {
				beantemp = new FCatRequire();
				beantemp.setCatId(rs.getInt("RM_CAT_ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("RM_CAT_NAME"));
				beantemp.setParent_id(rs.getInt("RM_CAT_PARENT_ID"));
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

	public FBeans getAllCatRequire(Connection cnn) throws EException {
		String LOCATION = toString() + "~~>getAllCatRequire()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		// Stays null if preparing or running the query fails with debug off, so callers may get
		// null as well as an empty FBeans when the table has no rows.
		FBeans beans = null;
		try {
			prpstm = cnn.prepareStatement(SQL_CAT_REQUIRE_SELECT_ALL);
			rs = prpstm.executeQuery();
			beans = new FBeans();
			FCatRequire beantemp = null;
			while (rs != null && rs.next()) {
				// Unlike getCatRequireById, the parent id column is not read here, so listed beans
				// carry no parent id.
				beantemp = new FCatRequire();
				beantemp.setCatId(rs.getInt("RM_CAT_ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("RM_CAT_NAME"));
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
		String LOCATION = toString() + "addNew()";
		boolean result = false;
		PreparedStatement prstm = null;
		FCatRequire bean = (FCatRequire) seed;
		try {
			List params = new ArrayList();
			params.add(bean.getCode());
			params.add(bean.getName());
			params.add(bean.getParent_id());
			// True only when at least one row was inserted; the values reach execute in the list
			// order code, name, parent id.
			result = this.execute(cnn, SQL_CAT_REQUIRE_ADD_NEW, params) > 0;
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
		FCatRequire bean = (FCatRequire) seed;
		boolean result = false;
		try {
			List params = new ArrayList();
			params.add(bean.getCode());
			params.add(bean.getName());
			params.add(bean.getParent_id());
			// The category id goes last, after the same three fields that addNew writes, to select
			// the row being changed.
			params.add(bean.getCatId());
			result = this.execute(cnn, SQL_CAT_REQUIRE_UPDATE, params) > 0;

		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			this.closePreparedStatement(prstm);
		}
		return result;
	}

	public boolean delete(Connection cnn, FSeed seed) throws EException {
		final String LOCATION = toString() + "~~>delete()";
		FCatRequire bean = (FCatRequire) seed;
		boolean result = false;
		try {
			// The condition is built from the numeric id, so id 7 deletes from RM_CATEGORY where
			// RM_CAT_ID=7; an EException from the helper is rethrown only in debug mode.
			result = this.delete(cnn, "RM_CATEGORY", "RM_CAT_ID=" + bean.getCatId()) > 0;
		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, ex);
		}
		return result;
	}
}
