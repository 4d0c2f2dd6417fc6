package com.dao.admin.users;

import com.dao.DSqlAdmin;
import com.exp.EException;
import com.galvotec.admin.users.FUser;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>Title: DUsers</p>
 * <p>Description: Lop thao tac xu ly USERS</p>
 */
public class DUsers extends DSqlAdmin {

	/**
	 * Method getUserIdByTop. Id cua nguoi dung moi nhat
	 * @param cnn
	 * @return int
	 * @throws EException
	 */
	public int getUserIdByTop(Connection cnn) throws EException {
		String LOCATION = toString() + "getUserIdByTop()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		int userId = 0;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_USERS_TOP1);
			rs = prstm.executeQuery();
			if (rs != null && rs.next()) {
				userId = rs.getInt(1);
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return userId;
	}

	/**
	 * Method getInformation. Mot dong cua USERS thanh FUser
	 * @param cnn
	 * @param rs
	 * @return FUser
	 * @throws EException
	 */
	public FUser getInformation(Connection cnn, ResultSet rs) throws EException {
		String LOCATION = toString() + "getInformation()";
		FUser bean = new FUser();
		try {
			bean.setId(rs.getInt("USER_ID"));
			bean.setUserName(rs.getString("USERNAME"));
			bean.setFullName(rs.getString("FULLNAME"));
			bean.setDepartmentId(rs.getInt("DEPARTMENT_ID"));
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return bean;
	}
}
