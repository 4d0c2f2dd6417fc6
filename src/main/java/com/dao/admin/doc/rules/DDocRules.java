package com.dao.admin.doc.rules;

import com.dao.admin.doc.DSqlAdminDoc;
import com.dao.admin.users.DUsers;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.departments.FDepartment;
import com.galvotec.admin.doc.rules.FDocRules;
import com.galvotec.admin.doc.rules.FWorkflow;
import com.galvotec.admin.users.FUser;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for document rules in DOC_RULES and their linked users in DOC_BOSS, DOC_OFFICERS and
 * DOC_PRIORITIES. The caller owns cnn: these methods close their own statements and result sets
 * but never commit or close the connection.
 */
public class DDocRules extends DSqlAdminDoc {
	
	/**
	 * Method getUserByDepartmentId. Lấy ra danh sách người dùng thuộc phòng ban
	 * @param cnn
	 * @param seed
	 * @param userId
	 * @param departmentId
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getUserByDepartmentId(Connection cnn, FSeed seed, int userId, int departmentId) throws EException {
		String LOCATION = toString() + "getAllSubDepartments()";
		FBeans beans = new FBeans();
		FUser bean = null;
		PreparedStatement prstm = null;
		FDocRules beanC = (FDocRules) seed;
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement(SQL_USER_BY_DEPARTMENT_ID);
			// Lấy ra danh sách user thuộc 1 phòng ban theo id phòng ban đc chọn hoặc id phòng ban mặc định.
			prstm.setInt(1, (beanC.getDepartmentID() > 0 ? beanC.getDepartmentID() : departmentId));
			prstm.setInt(2, userId);
			rs = prstm.executeQuery();
			DUsers daoU = new DUsers();
			while (rs != null && rs.next()) {
				bean = new FUser();
				bean = daoU.getInformation(cnn, rs);
				beans.add(bean);
			}
			return beans;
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
	 * Method getAllRecord. Lấy ra danh sách bản ghi
	 * @param cnn
	 * @param seed
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getAllRecord(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "getAllRecord()";
		FBeans beans = null;
		PreparedStatement prstm = null;
		FDocRules bean = null;
		FDocRules beanC = (FDocRules)seed;
		ResultSet rs = null;
		try {
			List params = new ArrayList();
			params.add(beanC.getWorkflowId());
			prstm = prepareStatement(cnn, SQL_SELECT_ALL_DOCRULES + SQL_SELECT_DOCRULES_ADD_WORKFLOWID + SQL_SELECT_DOCRULES_ORDER_BY, params);
			rs = prstm.executeQuery();
			beans = new FBeans();
			/* Vòng while để lấy nội dung từ resultset thêm vào danh sách */
			while (rs != null && rs.next()) {
				bean = new FDocRules();
				bean = getInformation(rs, true);
				bean.setListsBoss(new FBeans());
				// getAllDocBossByRuleId gives bean a new boss list filled with the rule's users.
				// After this line listsBoss holds those users.
				bean.getListsBoss().add(getAllDocBossByRuleId(cnn, bean));
				bean.setListsOffice(new FBeans());
				bean.getListsOffice().add(getAllDocOfficerByRuleId(cnn, bean));
				bean.setListPriorities(new FBeans());
				bean.getListPriorities().add(getAllDocOpriByRuleId(cnn, bean));
				beans.add(bean);
			}
			return beans;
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
	 * Method getAllDepartments. Lấy ra danh sách phòng ban
	 * @param cnn
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getAllDepartments(Connection cnn) throws EException {
		return getAllSubDepartments(cnn, 0);
	}

	/**
	 * Method getAllSubDepartments. Lấy ra danh sách phòng ban
	 * @param cnn
	 * @param idDepartment
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getAllSubDepartments(Connection cnn, int idDepartment) throws EException {
		String LOCATION = toString() + "getAllSubDepartments()";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_DEPARTMENTS);
			rs = prstm.executeQuery();
			String members = ",";
			int id = -1;
			boolean all = idDepartment == 0;
			boolean start = false;
			FDepartment bean = null;
			// Rows are read as parent/child pairs: columns 1-3 describe a department, columns 4-6
			// one of its children. The members string holds every listed id between commas, e.g.
			// ",5,7,9,", so a lookup of ",7," cannot match 17 or 70. For a subtree, the walk
			// relies on the query returning the subtree's rows together, and it ends at the first
			// row whose parent is not already a member.
			while (rs != null && rs.next() && members != null) {
				id = rs.getInt(1);
				// && binds tighter than ||. In "all" mode each parent not yet listed is added.
				// Otherwise this fires once, on the first row whose parent is idDepartment, and
				// starts the walk. Example: idDepartment=5 with rows (5,7),(7,9),(3,4) lists 5, 7
				// and 9, then stops at (3,4).
				if (all && members.indexOf("," + id + ",") < 0 || !start && id == idDepartment) {
					start = true;
					bean = new FDepartment();
					bean.setId(id);
					bean.setName(rs.getString(2));
					bean.setParentID(rs.getInt(3));
					// An id of 0 is never listed. This includes a SQL NULL, which getInt reads as
					// 0.
					if (id > 0) {
						members += (id + ",");
						beans.add(bean);
					}
				}
				if (start) {
					if (all || members.indexOf("," + id + ",") >= 0) {
						id = rs.getInt(4);
						bean = new FDepartment();
						bean.setId(id);
						bean.setName(rs.getString(5));
						bean.setParentID(rs.getInt(6));
						if (id > 0) {
							members += (id + ",");
							beans.add(bean);
						}
					} else {
						if (!all) {
							// Setting members to null is the loop's stop signal in subtree mode.
							// In "all" mode the walk never stops early.
							members = null;
						}
					}
				}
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
	 * Method getAllDocOfficerByRuleId. Lấy ra danh sách người xử lý hồ sơ theo id luật
	 * @param cnn
	 * @param bean
	 * @return FDocRules
	 * @throws EException
	 */
	public FDocRules getAllDocOfficerByRuleId(Connection cnn, FDocRules bean) throws EException {
		String LOCATION = toString() + "getAllDocOfficerByRuleId()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			List params = new ArrayList();
			params.add(bean.getRuleId());
			prstm = prepareStatement(cnn, SQL_SELECT_ALL_USERS_IN_DOC_OFFICER, params);
			rs = prstm.executeQuery();
			FDocRules beanTemp = null;
			// The list is replaced on every call, so repeated calls do not accumulate users. The
			// same bean that was passed in is returned.
			bean.setListsOffice(new FBeans());
			while (rs != null && rs.next()) {
				beanTemp = new FDocRules();
				beanTemp.setUserId(rs.getInt("USER_ID"));
				beanTemp.setUserFullName(rs.getString("FULLNAME"));
				bean.getListsOffice().add(beanTemp);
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
	
	/**
	 * Method getAllDocOpriByRuleId. Lấy ra danh sách người quyền ưu tiên theo ruleId
	 * @param cnn
	 * @param bean
	 * @return FDocRules
	 * @throws EException
	 */
	public FDocRules getAllDocOpriByRuleId(Connection cnn, FDocRules bean) throws EException {
		String LOCATION = toString() + "getAllDocOfficerByRuleId()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			List params = new ArrayList();
			params.add(bean.getRuleId());
			prstm = prepareStatement(cnn, SQL_SELECT_ALL_USERS_IN_DOC_PRIO, params);
			rs = prstm.executeQuery();
			FDocRules beanTemp = null;
			// The list is replaced on every call, so repeated calls do not accumulate users. The
			// same bean that was passed in is returned.
			bean.setListPriorities(new FBeans());
			while (rs != null && rs.next()) {
				beanTemp = new FDocRules();
				beanTemp.setUserId(rs.getInt("USER_ID"));
				beanTemp.setUserFullName(rs.getString("FULLNAME"));
				bean.getListPriorities().add(beanTemp);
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

	/**
	 * Method getAllDocBossByRuleId. Lấy ra danh sách người lãnh đạo theo id luật
	 * @param cnn
	 * @param bean
	 * @return FDocRules
	 * @throws EException
	 */
	public FDocRules getAllDocBossByRuleId(Connection cnn, FDocRules bean) throws EException {
		String LOCATION = toString() + "getAllDocBossByRuleId()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			List params = new ArrayList();
			params.add(bean.getRuleId());
			prstm = prepareStatement(cnn, SQL_SELECT_ALL_USERS_IN_DOC_BOSS, params);
			rs = prstm.executeQuery();
			FDocRules beanTemp = null;
			// The list is replaced on every call, so repeated calls do not accumulate users. The
			// same bean that was passed in is returned.
			bean.setListsBoss(new FBeans());
			while (rs != null && rs.next()) {
				beanTemp = new FDocRules();
				beanTemp.setUserId(rs.getInt("USER_ID"));
				beanTemp.setUserFullName(rs.getString("FULLNAME"));
				bean.getListsBoss().add(beanTemp);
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

	/**
	 * Method getUserName. Lấy tên người xử lý
	 * @param cnn
	 * @param userId
	 * @return String
	 * @throws EException
	 */
	public String getUserName(Connection cnn, int userId) throws EException {
		String LOCATION = toString() + "getUserName()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		// Stays "" when no user matches. The int id is widened to long for setLong.
		String result = "";
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_CREATOR_NAME);
			prstm.setLong(1, userId);
			rs = prstm.executeQuery();
			if (rs != null && rs.next()) {
				result = rs.getString("FULLNAME");
			}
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
	 * Method getUserPrioritoesByRuleId. Lấy danh sách người dùng đc ưu tiên
	 * @param cnn
	 * @param ruleId
	 * @return String
	 * @throws EException
	 */
	public String getUserPrioritoesByRuleId(Connection cnn, int ruleId) throws EException {
		String LOCATION = toString() + "getUserPrioritoes()";
		PreparedStatement prstm = null;
		String usersRecv = "";
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement("SELECT USER_ID FROM DOC_PRIORITIES WHERE DOC_PRIORITIES.RULE_ID=?");
			prstm.setLong(1, ruleId);
			rs = prstm.executeQuery();
			while (rs != null && rs.next()) {
				if (!usersRecv.equals("")) {
					usersRecv += ",";
				}
				// Each id is wrapped in pipes and separated by commas, e.g. users 3 and 8 give
				// "|3|,|8|". No rows give "".
				usersRecv += ("|" + rs.getInt(1) + "|");
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return usersRecv;
	}

	/**
	 * Method getRuleByid. Lấy ra một luật theo id luật
	 * @param cnn
	 * @param seed
	 * @return FDocRules
	 * @throws EException
	 */
	public FDocRules getRuleByid(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "getRuleByid()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FDocRules beanC = (FDocRules) seed;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_DOC_RULES_BY_ID);
			prstm.setLong(1, beanC.getRuleId());
			rs = prstm.executeQuery();
			// When no row matches, the seed itself is returned unchanged.
			if (rs != null && rs.next()) {
				beanC = getInformation(rs, false);
				beanC.setListsBoss(new FBeans());
				beanC.getListsBoss().add(getAllDocBossByRuleId(cnn, beanC));
				beanC.setListsOffice(new FBeans());
				beanC.getListsOffice().add(getAllDocOfficerByRuleId(cnn, beanC));
				beanC.setListPriorities(new FBeans());
				beanC.getListPriorities().add(getAllDocOpriByRuleId(cnn, beanC));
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
	 * Method insert. Thêm mới bản ghi
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean insert(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " INSERT ";
		Boolean result = false;
		try {
			List params = setParams(seed);
			FDocRules bean = (FDocRules)seed;

			// The return value reflects only this insert. The link rows below are still written
			// with the id read next.
			result = ( execute(cnn, SQL_INSERT_DOC_RULES, params) > 0);
			// Lấy ra id luật vừa thêm.
			int ruleId = getValue(cnn, "DUAL", "LAST_INSERT_ID()");
			// Insert người lãnh đạo vào bảng DOC_BOSS
			insertUsersBoss(cnn, bean.getDocBoss(), ruleId);
			// Insert người xử lý vào bảng DOC_OFFICERS
			insertUsersOfficer(cnn, bean.getDocofficer(), ruleId);
			// Insert người ưu tiên vào bảng DOC_PRIORITIES
			insertUsersPrio(cnn, bean.getPriorities(), ruleId);
		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return result;
	}
	
	/**
	 * Method insertUsersBoss. Insert người lãnh đạo vào bảng DOC_BOSS
	 * @param cnn
	 * @param users
	 * @param ruleId
	 * @return boolean
	 * @throws EException
	 */
	public boolean insertUsersBoss(Connection cnn, int[] users, int ruleId) throws EException {
		String LOCATION = toString() + " INSERT ";
		boolean result = false;
		PreparedStatement pstmt = null;
		try {
			pstmt = cnn.prepareStatement(SQL_INSERT_DOC_BOSS);
			// All rows go in one batch on one statement, with both placeholders reset for each
			// user. A null or empty array runs nothing and returns false.
			if (users != null) {
				for (int i = 0; i < users.length; i++) {
					pstmt.setInt(1, users[i]);
					pstmt.setInt(2, ruleId);
					pstmt.addBatch();
				}
				if (users.length > 0) {
					// This returns true whenever the batch produced at least one update count,
					// whatever the counts were.
					result = pstmt.executeBatch().length > 0;
				}
			}
		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * Method insertUsersOfficer. Insert người xử lý vào bảng DOC_OFFICERS
	 * @param cnn
	 * @param users
	 * @param ruleId
	 * @return boolean
	 * @throws EException
	 */
	public boolean insertUsersOfficer(Connection cnn, int[] users, int ruleId) throws EException {
		String LOCATION = toString() + " INSERT ";
		boolean result = false;
		PreparedStatement pstmt = null;
		try {
			pstmt = cnn.prepareStatement(SQL_INSERT_DOC_OFFICERS);
			if (users != null) {
				for (int i = 0; i < users.length; i++) {
					pstmt.setInt(1, users[i]);
					pstmt.setInt(2, ruleId);
					pstmt.addBatch();
				}
				if (users.length > 0) {
					result = pstmt.executeBatch().length > 0;
				}
			}
		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * Method insertUsersPrio. Insert người ưu tiên vào DOC_PRIORITIES
	 * @param cnn
	 * @param users
	 * @param ruleId
	 * @return boolean
	 * @throws EException
	 */
	public boolean insertUsersPrio(Connection cnn, int[] users, int ruleId) throws EException {
		String LOCATION = toString() + " INSERT ";
		boolean result = false;
		PreparedStatement pstmt = null;
		try {
			pstmt = cnn.prepareStatement(SQL_INSERT_DOC_PRIO);
			if (users != null) {
				for (int i = 0; i < users.length; i++) {
					pstmt.setInt(1, users[i]);
					pstmt.setInt(2, ruleId);
					pstmt.addBatch();
				}
				if (users.length > 0) {
					result = pstmt.executeBatch().length > 0;
				}
			}
		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closePreparedStatement(pstmt);
		}
		return result;
	}

	
	/**
	 * Method update. Sửa một bản ghi
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean update(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " UPDATE ";
		boolean result = false;
		try {
			FDocRules bean = (FDocRules)seed;
			List params = setParams(seed);
			params.add(bean.getRuleId());
			result = (execute(cnn, SQL_DOC_RULES_UPDATE, params) > 0);
			// Xóa các người dùng có trong luật
			this.deleteUsersFromRule(cnn, seed);
			// Lưu lại các người dùng vào luật
			// Insert người lãnh đạo vào bảng DOC_BOSS
			insertUsersBoss(cnn, bean.getDocBoss(), bean.getRuleId());
			// Insert người xử lý vào bảng DOC_OFFICERS
			insertUsersOfficer(cnn, bean.getDocofficer(), bean.getRuleId());
			// Insert người ưu tiên vào bảng DOC_PRIORITIES
			insertUsersPrio(cnn, bean.getPriorities(), bean.getRuleId());
		} catch (EException sqle) {
			// Only EException is caught here. Other runtime exceptions propagate whatever
			// APP_DEBUG says.
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return result;
	}
	
	/**
	 * Method updateActive. Sửa trạng thái tích active
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean updateActive(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " UPDATE ";
		boolean result = false;
		try {
			FDocRules bean = (FDocRules)seed;
			List params = new ArrayList();
			// The order is active first, then RULE_ID, to match SQL_DOC_RULES_UPDATE_ACTIVE.
			params.add(bean.getActive());
			params.add(bean.getRuleId());
			result = (execute(cnn, SQL_DOC_RULES_UPDATE_ACTIVE, params) > 0);
		}  catch (EException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return result;
	}

	/**
	 * Method delete. Xóa một bản ghi
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean delete(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " DELETE ";
		boolean result = false;
		FDocRules bean = (FDocRules)seed;
		// The link rows are removed only when the DOC_RULES row was actually deleted.
		result = (delete(cnn, "DOC_RULES", "RULE_ID=" + bean.getRuleId()) > 0);
		// Nếu xóa được luật thì xóa các người dùng còn gắn RuleId
		//		ở các bảng DOC_OFFICERS , DOC_BOSS , DOC_PRIORITIES
		if (result) {
			deleteUsersFromRule(cnn, seed);
		}
		return result;
	}
	
	/**
	 * Method deleteUsersFromRule. Xóa các người dùng của luật khỏi DOC_OFFICERS, DOC_BOSS, DOC_PRIORITIES
	 * @param cnn
	 * @param seed
	 * @return boolean
	 * @throws EException
	 */
	public boolean deleteUsersFromRule(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " DELETE ";
		boolean result = false;
		FDocRules bean = (FDocRules)seed;
		result = (delete(cnn, "DOC_OFFICERS", "RULE_ID=" + bean.getRuleId()) > 0);
		result = (delete(cnn, "DOC_BOSS", "RULE_ID=" + bean.getRuleId()) > 0);
		// Each assignment overwrites the last, so the return value says only whether
		// DOC_PRIORITIES lost any rows.
		result = (delete(cnn, "DOC_PRIORITIES", "RULE_ID=" + bean.getRuleId()) > 0);
		return result;
	}

	/**
	 * Method getInformation. Tạo lấy dữ liệu ở result và truyền vào object
	 * @param rs
	 * @param full
	 * @return FDocRules
	 * @throws EException
	 */
	
	public FDocRules getInformation(ResultSet rs, boolean full) throws EException {
		String LOCATION = "->getInformation()";
		FDocRules bean = new FDocRules();
		try {
			bean.setRuleId(rs.getInt("RULE_ID"));
			bean.setTitle(rs.getString("TITLE"));
			bean.setActive(rs.getInt("ACTIVE"));
			bean.setDirect(rs.getInt("DIRECT"));
			bean.setWorkflowId(rs.getInt("WORKFLOW_ID"));
			bean.setCreatorUserId(rs.getInt("CREATOR"));
			bean.setComment(rs.getInt("COMMENT"));
			bean.setSelectRecv(rs.getInt("SELECT_RECV"));
			bean.setStatus_id(rs.getInt("STATUS_ID"));
			bean.setSelectDept(rs.getInt("SELECT_DEPARTMENT"));
			bean.setStore(rs.getInt("STORE"));
			bean.setReview(rs.getInt("REVIEW"));
			bean.setReply(rs.getInt("REPLY"));
			bean.setDetail(rs.getInt("DETAIL"));
			bean.setDeadline(rs.getInt("DEADLINE"));
			bean.setUnIncharge(rs.getString("NOTINCHARGE"));
			String temp = rs.getString("STATUSES");	
			bean.setStatusIdsName((temp != null && !temp.equals("")) ? (temp) : ("")); 
			bean.setStatusIdsNameTemp(bean.getStatusName());
			bean.setStoreDrapt(rs.getInt("STOREDRAPT"));
			// TCAPTION, RECAPTION
			bean.setTcaption(rs.getString("TCAPTION"));
			bean.setRecaption(rs.getString("RECAPTION"));
			
			bean.setDossier(rs.getInt("DOSSIER"));
			bean.setDocReply(rs.getInt("DOCREPLY"));
			bean.setDocTranfer(rs.getInt("DOCTRANFERS"));
			bean.setRebcaption(rs.getString("REBCAPTION"));
			bean.setReadcaption(rs.getString("READCAPTION"));
			
			bean.setUpdateDraft(rs.getInt("UPDATEDRAFT"));
			bean.setReadOnly(rs.getInt("READONLY"));
			bean.setReviewfile(rs.getInt("REVIEWFILE"));
			bean.setExcuteNotView(rs.getInt("EXCUTENOTVIEW"));
			bean.setExcuteGroup(rs.getInt("EXCUTEGROUP"));
			
			bean.setSendSms(rs.getInt("SENDSMS"));
			bean.setForYouAssign(rs.getInt("FORYOUASSIGN"));
			bean.setDefineFileEmit(rs.getInt("DEFINEFILEEMIT"));
			bean.setClassify(rs.getInt("CLASSIFY"));
			// WORKFLOW_NAME
			
			if (full) {
				bean.setWorkflowName(rs.getString("WORKFLOW_NAME"));
			}
			
			//TIMECREATE
			bean.setTimeCreate(bean.dateToString(new Date(rs.getTimestamp("TIMECREATE").getTime()), AppConfigs.APP_DATE_TIME));
			
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return bean;
	}

	/**
	 * Method setParams. Set params vào sql
	 * @param seed
	 * @return List
	 * @throws EException
	 */
	
	public List setParams(FSeed seed) throws EException {
		String LOCATION = "->setParams()";
		FDocRules bean = (FDocRules)seed;
		List params = new ArrayList();
		try {
			// The order must match the placeholders of SQL_INSERT_DOC_RULES and
			// SQL_DOC_RULES_UPDATE. update appends RULE_ID after the last item, so any new field
			// goes before it in both statements.
			params.add(bean.getTitle());
			params.add(bean.getActive());
			params.add(bean.getDirect());
			params.add(bean.getWorkflowId());
			// The acting user's id, from getUserId, goes into the creator position.
			// getCreatorUserId is not used.
			params.add(bean.getUserId());
			// The time is taken when this method is called, so update writes a fresh timestamp as
			// well.
			params.add(new java.sql.Timestamp(System.currentTimeMillis()));
			params.add(bean.getComment());
			params.add(bean.getSelectRecv());
			params.add(bean.getStatus_id());
			params.add(bean.getSelectDept());
			params.add(bean.getStore());
			params.add(bean.getReview());
			params.add(bean.getReply());
			params.add(bean.getDetail());
			params.add(bean.getDeadline());
			params.add(bean.getUnIncharge());
			params.add(bean.getStatusIdsNameTemp());
			params.add(bean.getStoreDrapt());
			params.add(bean.getTcaption());
			params.add(bean.getRecaption());
			params.add(bean.getDossier());
			params.add(bean.getDocReply());
			params.add(bean.getDocTranfer());
			params.add(bean.getRebcaption());
			params.add(bean.getReadcaption());
			params.add(bean.getUpdateDraft());
			params.add(bean.getReadOnly());
			params.add(bean.getReviewfile());
			params.add(bean.getExcuteNotView());
			params.add(bean.getExcuteGroup());
			params.add(bean.getSendSms());
			params.add(bean.getForYouAssign());
			params.add(bean.getDefineFileEmit());
			params.add(bean.getClassify());
		} catch (Exception exp) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, exp);
			}
		}
		return params;
	}

	/**
	 * Method getAllWorkflow. Lấy danh sách tất cả các workflow
	 * @param cnn
	 * @return FBeans
	 * @throws EException
	 */
	public FBeans getAllWorkflow(Connection cnn) throws EException {
		String LOCATION = toString() + "getAllWorkflow()";
		PreparedStatement prstm = null;
		FBeans beans = new FBeans();
		ResultSet rs = null;
		FWorkflow beanTemp = null;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_ALL_WORKFLOW);
			rs = prstm.executeQuery();
			while (rs != null && rs.next()) {
				beanTemp = new FWorkflow();
				beanTemp.setWorkflowId(rs.getInt("WORKFLOW_ID"));
				beanTemp.setTitle(rs.getString("TITLE"));
				beanTemp.setActive(rs.getInt("ACTIVE"));
				beanTemp.setWorkflowBase(rs.getInt("WORKFLOW_BASE"));
				beans.add(beanTemp);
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
	 * Method getUserOfficerByRuleId. Lay danh sach user xu ly
	 * @param cnn
	 * @param ruleId
	 * @return String
	 * @throws EException
	 */
	public String getUserOfficerByRuleId(Connection cnn, int ruleId) throws EException {
		String LOCATION = toString() + "getUserOfficerByRuleId()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		String retult = "";
		try {
			List params = new ArrayList();
			params.add(ruleId);
			prstm = prepareStatement(cnn, SQL_SELECT_ALL_USERS_IN_DOC_OFFICER, params);
			rs = prstm.executeQuery();
			while (rs != null && rs.next()) {
				// The ids are comma-separated with no wrapping, e.g. "3,8". No rows give "".
				if (!retult.equals("")) {
					retult += ("," + rs.getInt("USER_ID"));
				} else {
					retult += rs.getInt("USER_ID");
				}
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return retult;
	}

}
