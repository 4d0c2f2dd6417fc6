/*
 * Turns each row of the inherited template-type query into an FTemplateType, with id from
 * CATEGORY_ID and name from NAME, and collects them in an FBeans. It runs on the caller's
 * connection and leaves committing and closing that connection to the caller, closing only its own
 * statement and result set.
 */
package com.dao.admin.templates.templateType;

import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.templates.templateType.FTemplateType;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>Title: DTemplateType</p>
 * <p>Description: Lop thao tac xu ly TEMPLATE_CATEGORY</p>
 */
public class DTemplateType extends DSqlTemplateType {

	/**
	 * @param cnn
	 * @see com.dao.admin.templates.templateType
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getAll(Connection cnn) throws EException {
		String LOCATION = toString() + "~~>getAll()";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		FBeans list = null;
		try {
			stmt = cnn.prepareStatement(SQL_TEMPLATE_TYPE_SELECT_ALL);
			rs = stmt.executeQuery();
			// Built only after executeQuery succeeds, so with APP_DEBUG off a failing query
			// returns null, while a failure mid-loop returns the rows read so far.
			list = new FBeans();
			FTemplateType tmpBean = null;
			while (rs != null && rs.next()) {
				tmpBean = new FTemplateType();
				tmpBean.setId(rs.getInt("CATEGORY_ID"));
				tmpBean.setName(rs.getString("NAME"));
				list.add(tmpBean);
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(stmt);
		}
		return list;
	}
}
