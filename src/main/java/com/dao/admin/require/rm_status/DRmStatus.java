/*
 * Reads and writes RM_STATUS rows through FRmStatus beans, with SQL text and helpers inherited
 * from DSqlRequireTrailer. The caller owns the Connection, and each method closes only what it
 * opens. Reads fill code, name and description besides the id, and writes report success when the
 * inherited execute or delete touches at least one row. SQL errors surface as EException only
 * while AppConfigs.APP_DEBUG is on; otherwise they are swallowed and a default is returned.
 */
package com.dao.admin.require.rm_status;

import com.dao.admin.require.trailer.DSqlRequireTrailer;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.require.rm_status.FRmStatus;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DRmStatus extends DSqlRequireTrailer {

	/**
	 * Returns a fresh bean for bean.getStatusId(), or null when no row matches or an error is
	 * suppressed; the argument bean is only read.
	 */
	public FRmStatus getStatusById(Connection cnn, FRmStatus bean)
			throws EException {
		String LOCATION = toString() + "getStatusById()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FRmStatus beantemp = null;
		try {
			prpstm = cnn.prepareStatement(SQL_RM_STATUS_BY_ID);
			prpstm.setInt(1, bean.getStatusId());
			rs = prpstm.executeQuery();
			if (rs != null && rs.next()) {
				beantemp = new FRmStatus();
				beantemp.setStatusId(rs.getInt("STATUS_ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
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

	public FBeans getAllRmStatus(Connection cnn) throws EException {
		String LOCATION = toString() + "~~>getAllRmStatus()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		// Null stays here when the query fails with debug off, whereas a query with no rows yields
		// an empty FBeans.
		FBeans beans = null;
		try {
			prpstm = cnn.prepareStatement(SQL_RM_STATUS_SELECT_ALL);
			rs = prpstm.executeQuery();
			beans = new FBeans();
			FRmStatus beantemp = null;
			// All four columns are copied, so list entries match what getStatusById returns for
			// the same row.
			while (rs != null && rs.next()) {
				beantemp = new FRmStatus();
				beantemp.setStatusId(rs.getInt("STATUS_ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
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
		FRmStatus bean = (FRmStatus) seed;
		try {
			List params = new ArrayList();
			params.add(bean.getCode());
			params.add(bean.getName());
			params.add(bean.getDescription());
			// Parameters go in the order code, name, description; success means a positive
			// affected-row count.
			result = this.execute(cnn, SQL_RM_STATUS_ADD_NEW, params) > 0;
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
		FRmStatus bean = (FRmStatus) seed;
		boolean result = false;
		try {
			List params = new ArrayList();
			params.add(bean.getCode());
			params.add(bean.getName());
			params.add(bean.getDescription());
			// Status id is appended after the three written fields to pick the target row.
			params.add(bean.getStatusId());
			result = this.execute(cnn, SQL_RM_STATUS_UPDATE, params) > 0;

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
		FRmStatus bean = (FRmStatus) seed;
		boolean result = false;
		try {
			// Builds the condition text from the numeric id, for example STATUS_ID=3, and passes
			// it to the inherited delete.
			result = this.delete(cnn, "RM_STATUS", "STATUS_ID=" + bean.getStatusId()) > 0;
		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, ex);
		}
		return result;
	}
}
