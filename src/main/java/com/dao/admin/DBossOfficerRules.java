package com.dao.admin;

import com.dao.DSqlAdmin;
import com.dao.admin.doc.rules.DDocRules;
import com.dao.admin.users.DUsers;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.departments.FDepartment;
import com.galvotec.admin.reports.rules.FReportRule;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules of one shape (for-you, task-assignment and report rules): a titled rule, switched active or not,
 * naming boss users and officer users, in the tables TABLE_RULES, TABLE_BOSS and TABLE_OFFICERS.
 * Each DAO names its table prefix and its SQL of DSqlAdmin in its constructor; the forms are FReportRule or extend it.
 */
public class DBossOfficerRules extends DSqlAdmin {

	protected String TABLE;
	protected String SQL_ALL;
	protected String SQL_BY_ID;
	protected String SQL_INSERT;
	protected String SQL_UPDATE;
	protected String SQL_UPDATE_ACTIVE;
	protected String SQL_INSERT_BOSS;
	protected String SQL_INSERT_OFFICERS;
	protected String SQL_BOSS;
	protected String SQL_OFFICERS;
	/**
	 * A subclass constructor may replace this, like the other SQL fields.
	 */
	protected String SQL_USERS = SQL_USER_BY_DEPARTMENT_ID;

	/**
	 * the users the SQL (SELECT * FROM USERS ...) gives for its parameters, as FUser
	 */
	public FBeans getUsers(Connection cnn, String sql, Object... values) throws EException {
		String LOCATION = toString() + "->getUsers()";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			// values bind in order. getUserByDepartmentId passes the department id, then userId.
			prstm = prepareStatement(cnn, sql, Arrays.asList(values));
			rs = prstm.executeQuery();
			DUsers daoU = new DUsers();
			while (rs != null && rs.next()) {
				beans.add(daoU.getInformation(cnn, rs));
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return beans;
	}

	/**
	 * the users of the seed's department (the first department when it has none), userId left out
	 */
	public FBeans getUserByDepartmentId(Connection cnn, FSeed seed, int userId) throws EException {
		FReportRule bean = (FReportRule) seed;
		// Department 0 means none was chosen. The first department DDocRules lists is written back
		// into the bean. With no departments it stays 0.
		if (bean.getDepartmentID() == 0) {
			FBeans departments = new DDocRules().getAllDepartments(cnn);
			bean.setDepartmentID(departments.isEmpty() ? 0 : ((FDepartment) departments.get(0)).getId());
		}
		return getUsers(cnn, SQL_USERS, bean.getDepartmentID(), userId);
	}

	/**
	 * the rules, each with its boss and officer users
	 */
	public FBeans getAllRecord(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "->getAllRecord()";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement(SQL_ALL);
			rs = prstm.executeQuery();
			while (rs != null && rs.next()) {
				// Each row gets its own FReportRule. getInformation runs two more queries per rule
				// for its users.
				beans.add(getInformation(cnn, rs, new FReportRule()));
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return beans;
	}

	/**
	 * the seed filled with the rule of its ruleId and its users; unchanged when there is none
	 */
	public FReportRule getRuleByid(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "->getRuleByid()";
		FReportRule bean = (FReportRule) seed;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement(SQL_BY_ID);
			prstm.setInt(1, bean.getRuleId());
			rs = prstm.executeQuery();
			if (rs != null && rs.next()) {
				getInformation(cnn, rs, bean);
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return bean;
	}

	public boolean insert(Connection cnn, FSeed seed) throws EException {
		FReportRule bean = (FReportRule) seed;
		boolean result = execute(cnn, SQL_INSERT, setParams(seed)) > 0;
		if (result) {
			// LAST_INSERT_ID() is per connection in MySQL. It gives this insert's key as long as
			// nothing else is inserted on cnn in between.
			int ruleId = getValue(cnn, "DUAL", "LAST_INSERT_ID()");
			insertUsers(cnn, SQL_INSERT_BOSS, bean.getBossUsersId(), ruleId);
			insertUsers(cnn, SQL_INSERT_OFFICERS, bean.getOffUsersId(), ruleId);
		}
		return result;
	}

	/**
	 * the rule's title and active flag, and its users replaced by the seed's
	 */
	public boolean update(Connection cnn, FSeed seed) throws EException {
		FReportRule bean = (FReportRule) seed;
		List params = setParams(seed);
		// RULE_ID comes after the setParams values, so the WHERE placeholder of SQL_UPDATE must be
		// last.
		params.add(bean.getRuleId());
		boolean result = execute(cnn, SQL_UPDATE, params) > 0;
		// Users are replaced only when the rule row was updated: all boss and officer rows go,
		// then the seed's lists are inserted. Empty lists leave the rule with no users.
		if (result) {
			deleteUsersFromRule(cnn, bean.getRuleId());
			insertUsers(cnn, SQL_INSERT_BOSS, bean.getBossUsersId(), bean.getRuleId());
			insertUsers(cnn, SQL_INSERT_OFFICERS, bean.getOffUsersId(), bean.getRuleId());
		}
		return result;
	}

	public boolean updateActive(Connection cnn, FSeed seed) throws EException {
		FReportRule bean = (FReportRule) seed;
		List params = new ArrayList();
		params.add(bean.getActive());
		params.add(bean.getRuleId());
		return execute(cnn, SQL_UPDATE_ACTIVE, params) > 0;
	}

	/**
	 * the rule and its boss and officer users
	 */
	public boolean delete(Connection cnn, FSeed seed) throws EException {
		int ruleId = ((FReportRule) seed).getRuleId();
		// Tables are named from the TABLE prefix: TABLE + "_RULES", "_BOSS", "_OFFICERS". The
		// users are deleted only when a rule row was deleted.
		boolean result = delete(cnn, TABLE + "_RULES", "RULE_ID=" + ruleId) > 0;
		if (result) {
			deleteUsersFromRule(cnn, ruleId);
		}
		return result;
	}

	public void deleteUsersFromRule(Connection cnn, int ruleId) throws EException {
		delete(cnn, TABLE + "_BOSS", "RULE_ID=" + ruleId);
		delete(cnn, TABLE + "_OFFICERS", "RULE_ID=" + ruleId);
	}

	/**
	 * inserts (USER_ID, RULE_ID) for each of the users with the SQL (SQL_INSERT_BOSS or SQL_INSERT_OFFICERS)
	 */
	public boolean insertUsers(Connection cnn, String sql, int[] users, int ruleId) throws EException {
		String LOCATION = toString() + "->insertUsers()";
		boolean result = false;
		PreparedStatement pstmt = null;
		try {
			pstmt = cnn.prepareStatement(sql);
			for (int i = 0; users != null && i < users.length; i++) {
				pstmt.setInt(1, users[i]);
				pstmt.setInt(2, ruleId);
				pstmt.addBatch();
			}
			// A null or empty list runs no batch and returns false.
			if (users != null && users.length > 0) {
				// true whenever the batch had rows. The per-row counts are not checked.
				result = pstmt.executeBatch().length > 0;
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	/**
	 * The two user queries run on the same connection while the outer result set is still open.
	 */
	public FReportRule getInformation(Connection cnn, ResultSet rs, FReportRule bean) throws EException, SQLException {
		bean.setRuleId(rs.getInt("RULE_ID"));
		bean.setTitle(rs.getString("TITLE"));
		bean.setActive(rs.getInt("ACTIVE"));
		bean.setListsBoss(getUsers(cnn, SQL_BOSS, bean.getRuleId()));
		bean.setListsOffice(getUsers(cnn, SQL_OFFICERS, bean.getRuleId()));
		return bean;
	}

	/**
	 * in the order of IFieldsAdmin.X_RULES_ALL_FIELDS: TITLE, ACTIVE, CREATOR, TIMECREATE
	 */
	public List setParams(FSeed seed) throws EException {
		FReportRule bean = (FReportRule) seed;
		List params = new ArrayList();
		params.add(bean.getTitle());
		params.add(bean.getActive());
		params.add(bean.getUserId());
		// TIMECREATE is the time of the call. update sends these values too, so each update resets
		// TIMECREATE.
		params.add(new java.sql.Timestamp(System.currentTimeMillis()));
		return params;
	}
}
