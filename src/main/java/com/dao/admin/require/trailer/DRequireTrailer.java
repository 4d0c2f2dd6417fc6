package com.dao.admin.require.trailer;

import com.dao.admin.users.DUsers;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.require.trailer.FRequireTrailer;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: DRequireTrailer</p>
 * <p>Description: Luat theo doi yeu cau (RM_RULES, RM_BOSS, RM_OFFICERS, RM_PRIORITIES) va nguoi quan sat (RM_OBSERVERS)</p>
 */
public class DRequireTrailer extends DSqlRequireTrailer {

	/**
	 * Method getUserByDepartmentId. Nguoi dung cua phong ban da chon (hoac phong ban mac dinh), tru userId
	 * @param cnn
	 * @param seed
	 * @param userId
	 * @param departmentId
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getUserByDepartmentId(Connection cnn, FSeed seed, int userId, int departmentId) throws EException {
		FRequireTrailer beanC = (FRequireTrailer) seed;
		List params = new ArrayList();
		// A department chosen in the form wins over the argument. The order matches
		// SQL_USER_BY_DEPARTMENT_ID: department, then the user left out.
		params.add(beanC.getDepartmentID() > 0 ? beanC.getDepartmentID() : departmentId);
		params.add(userId);
		return getUsers(cnn, SQL_USER_BY_DEPARTMENT_ID, params);
	}

	/**
	 * Method getUsers. Cac dong USERS cua cau truy van thanh FUser
	 * @param cnn
	 * @param sql
	 * @param params
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getUsers(Connection cnn, String sql, List params) throws EException {
		String LOCATION = toString() + "getUsers()";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			prstm = prepareStatement(cnn, sql, params);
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
	 * Method getUsersOfRule. Lanh dao, nguoi xu ly va nguoi uu tien cua luat
	 * @param cnn
	 * @param bean
	 * @return FRequireTrailer
	 * @throws EException
	 */
	public FRequireTrailer getUsersOfRule(Connection cnn, FRequireTrailer bean) throws EException {
		List params = new ArrayList();
		params.add(bean.getRuleId());
		// One params list serves all three queries, each with a single RULE_ID placeholder. That
		// makes three extra queries per rule.
		bean.setListsBoss(getUsers(cnn, SQL_SELECT_ALL_USERS_IN_RM_BOSS, params));
		bean.setListsOffice(getUsers(cnn, SQL_SELECT_ALL_USERS_IN_RM_OFFICER, params));
		bean.setListPriorities(getUsers(cnn, SQL_SELECT_ALL_USERS_IN_RM_PRIO, params));
		return bean;
	}

	/**
	 * Method getAllRecord. Danh sach luat, moi nhat truoc
	 * @param cnn
	 * @param seed
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getAllRecord(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "getAllRecord()";
		FBeans beans = null;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_ALL_RM_RULES + SQL_SELECT_RM_RULES_ORDER_BY);
			rs = prstm.executeQuery();
			// beans is created only after the query runs. An error outside APP_DEBUG therefore
			// returns null, not an empty list.
			beans = new FBeans();
			while (rs != null && rs.next()) {
				// The three user queries for each rule run while rs is still open on the same
				// connection.
				beans.add(getUsersOfRule(cnn, getInformation(rs)));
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
	 * Method getRuleByid. Mot luat theo id; seed khi khong co
	 * @param cnn
	 * @param seed
	 * @return FRequireTrailer
	 * @throws EException
	 */
	public FRequireTrailer getRuleByid(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "getRuleByid()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FRequireTrailer beanC = (FRequireTrailer) seed;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_RM_RULES_BY_ID);
			prstm.setInt(1, beanC.getRuleId());
			rs = prstm.executeQuery();
			if (rs != null && rs.next()) {
				// When the rule exists, beanC becomes a new bean, so the seed itself is not
				// filled. With no row the seed is returned unchanged.
				beanC = getUsersOfRule(cnn, getInformation(rs));
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return beanC;
	}

	/**
	 * Method insert. Them luat va nguoi dung cua luat
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean insert(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " INSERT ";
		boolean result = false;
		try {
			result = execute(cnn, SQL_INSERT_RM_RULES, setParams(seed)) > 0;
			// id cua luat vua them
			int ruleId = getValue(cnn, "DUAL", "LAST_INSERT_ID()");
			insertUsersOfRule(cnn, (FRequireTrailer) seed, ruleId);
		} catch (EException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return result;
	}

	/**
	 * Method insertUsersOfRule. Luu lanh dao (RM_BOSS), nguoi xu ly (RM_OFFICERS), nguoi uu tien (RM_PRIORITIES)
	 * @param cnn
	 * @param bean
	 * @param ruleId
	 * @throws EException
	 */
	public void insertUsersOfRule(Connection cnn, FRequireTrailer bean, int ruleId) throws EException {
		// Each list goes in its own batch. A null or empty list inserts nothing for its table.
		insertUsers(cnn, SQL_INSERT_RM_BOSS, bean.getDocBoss(), ruleId);
		insertUsers(cnn, SQL_INSERT_RM_OFFICERS, bean.getDocofficer(), ruleId);
		insertUsers(cnn, SQL_INSERT_RM_PRIO, bean.getPriorities(), ruleId);
	}

	/**
	 * Method insertUsers. Them cac nguoi dung vao bang cua sql
	 * @param cnn
	 * @param sql
	 * @param users
	 * @param ruleId
	 * @return boolean
	 * @throws EException
	 */
	public boolean insertUsers(Connection cnn, String sql, int[] users, int ruleId) throws EException {
		String LOCATION = toString() + " INSERT ";
		boolean result = false;
		PreparedStatement pstmt = null;
		try {
			pstmt = cnn.prepareStatement(sql);
			if (users != null && users.length > 0) {
				for (int i = 0; i < users.length; i++) {
					// Each row binds (user id, rule id) in that order, matching the two
					// placeholders of the given SQL.
					pstmt.setInt(1, users[i]);
					pstmt.setInt(2, ruleId);
					pstmt.addBatch();
				}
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
	 * Method update. Sua luat va thay nguoi dung cua luat
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean update(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " UPDATE ";
		boolean result = false;
		try {
			FRequireTrailer bean = (FRequireTrailer) seed;
			List params = setParams(seed);
			// RULE_ID follows the 21 values of setParams and fills the WHERE placeholder of
			// SQL_RM_RULES_UPDATE.
			params.add(bean.getRuleId());
			result = execute(cnn, SQL_RM_RULES_UPDATE, params) > 0;
			// The users are replaced in full: removed from all three tables, then the form's lists
			// inserted with the same rule id. Empty lists leave the rule without users.
			deleteUsersFromRule(cnn, seed);
			insertUsersOfRule(cnn, bean, bean.getRuleId());
		} catch (EException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return result;
	}

	/**
	 * Method updateActive. Bat/tat luat
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean updateActive(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " UPDATE ";
		boolean result = false;
		try {
			FRequireTrailer bean = (FRequireTrailer) seed;
			List params = new ArrayList();
			params.add(bean.getActive());
			params.add(bean.getRuleId());
			result = execute(cnn, SQL_RM_RULES_UPDATE_ACTIVE, params) > 0;
		} catch (EException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return result;
	}

	/**
	 * Method delete. Xoa luat va nguoi dung cua luat
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean delete(Connection cnn, FSeed seed) throws EException {
		FRequireTrailer bean = (FRequireTrailer) seed;
		// The rule's users are removed only when a RM_RULES row was deleted.
		boolean result = delete(cnn, "RM_RULES", "RULE_ID=" + bean.getRuleId()) > 0;
		if (result) {
			deleteUsersFromRule(cnn, seed);
		}
		return result;
	}

	/**
	 * Method deleteUsersFromRule. Xoa nguoi dung cua luat khoi RM_OFFICERS, RM_BOSS, RM_PRIORITIES
	 * @param cnn
	 * @param seed
	 * @throws EException
	 */
	public void deleteUsersFromRule(Connection cnn, FSeed seed) throws EException {
		FRequireTrailer bean = (FRequireTrailer) seed;
		delete(cnn, "RM_OFFICERS", "RULE_ID=" + bean.getRuleId());
		delete(cnn, "RM_BOSS", "RULE_ID=" + bean.getRuleId());
		delete(cnn, "RM_PRIORITIES", "RULE_ID=" + bean.getRuleId());
	}

	/**
	 * Method getInformation. Mot dong RM_RULES (voi STATUS_NAME) thanh FRequireTrailer
	 * @param rs
	 * @return FRequireTrailer
	 * @throws EException
	 */
	public FRequireTrailer getInformation(ResultSet rs) throws EException {
		String LOCATION = "->getInformation()";
		FRequireTrailer bean = new FRequireTrailer();
		// A SQLException partway through, outside APP_DEBUG, returns the bean filled up to that
		// column.
		try {
			bean.setRuleId(rs.getInt("RULE_ID"));
			bean.setTitle(rs.getString("TITLE"));
			bean.setActive(rs.getInt("ACTIVE"));
			bean.setDirect(rs.getInt("DIRECT"));
			bean.setCreator(rs.getLong("CREATOR"));
			// TIMECREATE must not be NULL. getTimestamp gives null for SQL NULL, and getTime would
			// then throw a NullPointerException, which is not caught here. The value is kept as a
			// string in APP_DATE_TIME format.
			bean.setTimeCreate(bean.dateToString(new Date(rs.getTimestamp("TIMECREATE").getTime()), AppConfigs.APP_DATE_TIME));
			bean.setStatus_id(rs.getInt("STATUS_ID"));
			bean.setStatusName(rs.getString("STATUS_NAME"));
			bean.setComment(rs.getInt("COMMENT"));
			bean.setReview(rs.getInt("REVIEW"));
			bean.setUpdateDraft(rs.getInt("UPDATEDRAFT"));
			bean.setDefineFileEmit(rs.getInt("DEFINEFILEEMIT"));
			bean.setUserList(rs.getInt("USERLIST"));
			bean.setTrailer(rs.getInt("TRAILER"));
			bean.setRepply(rs.getInt("REPPLY"));
			bean.setSelectDep(rs.getInt("SELECTDEP"));
			bean.setSelectEmp(rs.getInt("SELECTEMP"));
			bean.setDeadline(rs.getInt("DEADLINE"));
			bean.setUnIncharge(rs.getInt("NOTINCHARGE"));
			bean.setRequireEnd(rs.getInt("REQUIREEND"));
			bean.setStatus_store(rs.getInt("STATUS_STORE"));
			bean.setStore(rs.getInt("STORE"));
			bean.setCommentView(rs.getInt("COMMENTVIEW"));
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return bean;
	}

	/**
	 * Method setParams. Gia tri cac cot RM_RULES_ALL_FIELDS
	 * @param seed
	 * @return List
	 * @throws EException
	 */
	public List setParams(FSeed seed) throws EException {
		FRequireTrailer bean = (FRequireTrailer) seed;
		List params = new ArrayList();
		// 21 values in the order of RM_RULES_ALL_FIELDS. TIMECREATE is the call time, so update
		// resets it as well.
		params.add(bean.getTitle());
		params.add(bean.getActive());
		params.add(bean.getDirect());
		params.add(bean.getCreator());
		params.add(new java.sql.Timestamp(System.currentTimeMillis()));
		params.add(bean.getStatus_id());
		params.add(bean.getComment());
		params.add(bean.getReview());
		params.add(bean.getUpdateDraft());
		params.add(bean.getDefineFileEmit());
		params.add(bean.getUserList());
		params.add(bean.getTrailer());
		params.add(bean.getRepply());
		params.add(bean.getSelectDep());
		params.add(bean.getSelectEmp());
		params.add(bean.getDeadline());
		params.add(bean.getUnIncharge());
		params.add(bean.getRequireEnd());
		params.add(bean.getStatus_store());
		params.add(bean.getStore());
		params.add(bean.getCommentView());
		return params;
	}

	// ---- observers of the requests (RM_OBSERVERS: OBSERVER_ID is the user id) ----

	/**
	 * Method getAllObserver. Danh sach nguoi quan sat
	 * @param cnn
	 * @param seed
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getAllObserver(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "getAllObserver()";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_ALL_RM_OBSERVERS);
			rs = prstm.executeQuery();
			FRequireTrailer bean = null;
			while (rs != null && rs.next()) {
				bean = new FRequireTrailer();
				bean.setObserverId(rs.getInt("OBSERVER_ID"));
				// The observer id is the user id. It is copied to userIdObserver, the field
				// checkExits and insertObserver read.
				bean.setUserIdObserver(bean.getObserverId());
				bean.setDelRm(rs.getInt("DEL_RM"));
				bean.setUserFullName(rs.getString("FULLNAME"));
				beans.add(bean);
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
	 * Method checkExits. true khi userIdObserver da la nguoi quan sat
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean checkExits(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "checkExits()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		boolean result = false;
		FRequireTrailer bean = (FRequireTrailer) seed;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_RM_OBSERVER_CHECK_EXITS);
			// Any matching row counts. The result is also false when an error is not rethrown
			// outside APP_DEBUG.
			prstm.setInt(1, bean.getUserIdObserver());
			rs = prstm.executeQuery();
			result = rs != null && rs.next();
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * Method insertObserver. Them nguoi quan sat userIdObserver
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean insertObserver(Connection cnn, FSeed seed) throws EException {
		FRequireTrailer bean = (FRequireTrailer) seed;
		List params = new ArrayList();
		// userIdObserver then DEL_RM, in the order of the placeholders of SQL_INSERT_RM_OBSERVERS.
		// No existence check is made here; checkExits is the separate check.
		params.add(bean.getUserIdObserver());
		params.add(bean.getDelRm());
		return execute(cnn, SQL_INSERT_RM_OBSERVERS, params) > 0;
	}

	/**
	 * Method deleteObserver. Xoa nguoi quan sat observerId
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean deleteObserver(Connection cnn, FSeed seed) throws EException {
		FRequireTrailer bean = (FRequireTrailer) seed;
		// OBSERVER_ID is an int from the form, put into the condition as a number.
		return delete(cnn, "RM_OBSERVERS", "OBSERVER_ID=" + bean.getObserverId()) > 0;
	}
}
