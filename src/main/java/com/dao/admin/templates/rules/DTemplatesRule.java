/*
 * Reads and writes which users hold rules on which template categories, and walks the department
 * tree to list departments and their users. Each read method prepares one statement from the
 * inherited SQL constants, maps rows into FTemplateType, FUser, FDepartment or FTemplatesRule
 * beans gathered in an FBeans, and closes the result set and statement in finally. SQL errors
 * become EException only when AppConfigs.APP_DEBUG is set; otherwise they are swallowed and the
 * empty or partial result built so far is returned. insert asks ChechkExits about each
 * user/category pair, and update runs delete and then insert on the same seed.
 */
package com.dao.admin.templates.rules;

import com.dao.DSqlAdmin;
import com.dao.admin.users.DUsers;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.departments.FDepartment;
import com.galvotec.admin.reports.rules.FReportRule;
import com.galvotec.admin.templates.rules.FTemplatesRule;
import com.galvotec.admin.templates.templateType.FTemplateType;
import com.galvotec.admin.users.FUser;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DTemplatesRule extends DSqlAdmin {

	/**
	 * Lists the categories that the create-rule query returns for the bean's user id, as
	 * FTemplateType beans holding only id and name.
	 */
	public FBeans checkRuleCreateTemplatesCategory(Connection cnn, FTemplatesRule bean) throws EException {
		String LOCATION = toString() + "checkRuleCreateTemplatesCategory()";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FTemplateType beantemp = null;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_TEMPLATE_CATEGORY_HAVE_RULE_CREATE);
			prstm.setInt(1, bean.getUserId());
			rs = prstm.executeQuery();
			while (rs != null && rs.next()) {
				beantemp = new FTemplateType();
				beantemp.setId(rs.getInt("CATEGORY_ID"));
				beantemp.setName(rs.getString("NAME"));
				beans.add(beantemp);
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

	public FBeans getUserByDepartmentId(Connection cnn, FSeed seed, int userId, int departmentId) throws EException {
		String LOCATION = toString() + "getAllSubDepartments()";
		FBeans beans = new FBeans();
		FUser bean = null;
		PreparedStatement prstm = null;
		FTemplatesRule beanC = (FTemplatesRule) seed;
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement(SQL_USER_BY_DEPARTMENT_ID);
			// The seed's department id is used when positive, otherwise the departmentId argument;
			// each row becomes an FUser through DUsers.getInformation on the same connection.
			prstm.setInt(1, beanC.getDepartmentID() > 0 ? beanC.getDepartmentID() : departmentId);
			prstm.setInt(2, userId);
			rs = prstm.executeQuery();
			DUsers daoU = new DUsers();
			while (rs != null && rs.next()) {
				bean = new FUser();
				bean = daoU.getInformation(cnn, rs);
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
	 * Returns column 1 of the first department row, or 0 when there is no row or an SQL error was
	 * swallowed.
	 */
	public int getDepartmentsId(Connection cnn) throws EException {
		String LOCATION = toString() + "getDepartmentsId()";
		int result = 0;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_DEPARTMENTS);
			rs = prstm.executeQuery();
			if (rs != null && rs.next()) {
				result = rs.getInt(1);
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

	public FBeans getAllDepartments(Connection cnn) throws EException {
		// Passing 0 selects the whole-tree mode of getAllSubDepartments.
		return getAllSubDepartments(cnn, 0);
	}

	/**
	 * Collects departments from the department tree: all of them when
	 * idDepartment is 0, otherwise the given department and its descendants.
	 */
	public FBeans getAllSubDepartments(Connection cnn, int idDepartment) throws EException {
		String LOCATION = toString() + "getAllSubDepartments()";
		FBeans beans = new FBeans();
		int id = -1;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_DEPARTMENTS);
			rs = prstm.executeQuery();
			// members holds the ids already added as a comma-wrapped list such as ",1,2,", so a
			// lookup of ",2," matches whole ids only; setting it to null ends the loop.
			String members = ",";
			FDepartment bean = null;
			boolean all = idDepartment == 0;
			boolean start = false;
			// Each row carries a department in columns 1 to 3 and a related department in columns
			// 4 to 6. Subtree mode depends on row order: rows whose column-1 id is already
			// collected must follow the starting row with no gap. Example with idDepartment 1 and
			// id pairs (1,2), (1,3), (2,4), (5,6): row one adds 1 and 2, row two adds 3, row three
			// adds 4, and row four finds 5 missing and stops with 1,2,3,4.
			while (rs != null && rs.next() && members != null) {
				id = rs.getInt(1);
				// && binds tighter than ||, so in whole-tree mode a column-1 department is added
				// if not yet in members, while in subtree mode only the first row matching
				// idDepartment qualifies and start stays true after it.
				if (all && members.indexOf("," + id + ",") < 0 || (!start && id == idDepartment)) {
					start = true;
					bean = new FDepartment();
					bean.setId(id);
					bean.setName(rs.getString(2));
					bean.setParentID(rs.getInt(3));
					// Ids of 0 or less are neither recorded in members nor returned.
					if (id > 0) {
						members += id + ",";
						beans.add(bean);
					}
				}
				if (start) {
					// In whole-tree mode the column-4 department is added without the duplicate
					// check applied to column 1.
					if (all || members.indexOf("," + id + ",") >= 0) {
						id = rs.getInt(4);
						bean = new FDepartment();
						bean.setId(id);
						bean.setName(rs.getString(5));
						bean.setParentID(rs.getInt(6));
						if (id > 0) {
							members += id + ",";
							beans.add(bean);
						}
					} else if (!all) {
						members = null;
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
	 * getAllRecord-This function is used to select all rule in table template
	 */
	@Override
	public FBeans getAllRecord(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "getAllRecord()";
		FBeans beans = null;
		PreparedStatement prstm = null;
		FTemplatesRule bean = null;
		ResultSet rs = null;
		try {
			// The category query takes no parameters, so the list stays empty.
			List params = new ArrayList();
			prstm = prepareStatement(cnn, SQL_TEMPLATE_ALL_RULES_BY_CATEGORY, params);
			rs = prstm.executeQuery();
			beans = new FBeans();
			while (rs != null && rs.next()) {
				bean = new FTemplatesRule();
				bean.setCategoriesId(rs.getInt("CATEGORY_ID"));
				// Runs one extra query per category row to fetch its name.
				bean.setCategoryName(getCategoryName(cnn, bean.getCategoriesId()));
				bean.setListsUserid(new FBeans());
				bean.getListsUserid().add(getAllUsersId(cnn, bean));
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
	 * getAllUsersId-This function is used to select all users who have a rule
	 * on the template category
	 *
	 */
	public FTemplatesRule getAllUsersId(Connection cnn, FTemplatesRule bean) throws EException {

		// Changes and returns the bean it was given: its user list is replaced by a new one
		// holding one FTemplatesRule per row with only USER_ID and FULLNAME, so earlier contents
		// are dropped.
		String LOCATION = toString() + "getAllUsersId()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try {
			List params = new ArrayList();
			params.add(bean.getCategoriesId());
			prstm = prepareStatement(cnn, SQL_SELECT_ALL_TEMPLATE_USERS_IN, params);
			rs = prstm.executeQuery();
			FTemplatesRule beanTemp = null;
			bean.setListsUserid(new FBeans());

			while (rs != null && rs.next()) {
				beanTemp = new FTemplatesRule();
				beanTemp.setUserId(rs.getInt("USER_ID"));
				beanTemp.setUserFullName(rs.getString("FULLNAME"));
				bean.getListsUserid().add(beanTemp);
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
	 * getCategoryName-This function is used to select the name of a template
	 * category
	 *
	 */
	public String getCategoryName(Connection cnn, int categotyId) throws EException {
		String LOCATION = toString() + "getCategoryName()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		// An empty string is returned when the category has no row.
		String result = "";
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_TEMPLATE_CATEGORY_NAME);
			prstm.setLong(1, categotyId);
			rs = prstm.executeQuery();
			if (rs != null && rs.next()) {
				result = rs.getString("NAME");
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
	 * getTemplateByCategoryId-This function is used to select the rule of a
	 * template category together with its users
	 *
	 */
	public FTemplatesRule getTemplateByCategoryId(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + "getRuleByid()";

		PreparedStatement prstm = null;
		ResultSet rs = null;
		// When the query finds no row, the seed itself is returned unchanged.
		FTemplatesRule beanC = (FTemplatesRule) seed;
		try {
			prstm = cnn.prepareStatement(SQL_TEMPLATE_BY_ID);
			prstm.setLong(1, beanC.getCategoriesId());

			rs = prstm.executeQuery();
			if (rs != null && rs.next()) {
				// getInformation builds a new bean with only category id and user id, so other
				// fields set on the seed are not carried into the result.
				beanC = getInformation(rs);
				beanC.setListsUserid(new FBeans());
				beanC.getListsUserid().add(getAllUsersId(cnn, beanC));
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
	 * ChechkExits-This function is used to check whether the user already has
	 * a rule on the template category
	 *
	 */
	public boolean ChechkExits(Connection cnn, int categotyId, int userId) throws EException {
		String LOCATION = toString() + "ChechkExits()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		boolean result = false;
		try {
			// Placeholders take the user first and the category second; any returned row counts as
			// an existing rule.
			prstm = cnn.prepareStatement(SQL_TEMPLATE_CHECK_EXITS);
			prstm.setLong(1, userId);
			prstm.setLong(2, categotyId);
			rs = prstm.executeQuery();
			if (rs != null && rs.next()) {
				result = true;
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
	 * insert-This function is used to insert new template rules to database
	 */
	@Override
	public boolean insert(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " INSERT ";
		boolean result = false;
		PreparedStatement pstmt = null;
		try {
			FTemplatesRule bean = (FTemplatesRule) seed;
			pstmt = cnn.prepareStatement(SQL_INSERT_TEMPLATE_CATEGORY);
			// The early return still closes the already prepared statement through finally.
			if (bean.getCategoriesIds() == null) {
				return false;
			}
			// Example: users [5,7] and categories [2] with user 5 already holding category 2 batch
			// only (2,7). ChechkExits reads the table before the batch runs, so a pair repeated
			// within the arrays is batched twice.
			if (bean.getUsersId() != null) {
				for (int i = 0; i < bean.getUsersId().length; i++) {
					for (int j = 0; j < bean.getCategoriesIds().length; j++) {
						if (!ChechkExits(cnn, bean.getCategoriesIds()[j], bean.getUsersId()[i])) {
							pstmt.setInt(1, bean.getCategoriesIds()[j]);
							pstmt.setInt(2, bean.getUsersId()[i]);
							pstmt.addBatch();
							result = true;
						}
					}
				}
			}
			// With no pair batched, including a null users array, nothing is executed and false is
			// returned.
			if (result) {
				result = pstmt.executeBatch().length > 0;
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
	 * update-This function is used to update template rules in database
	 */
	public boolean update(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " UPDATE ";
		boolean result = false;
		try {
			// delete clears every user of the single id from getCategoriesId, while insert works
			// from the categoriesIds and usersId arrays; delete's result is overwritten, so the
			// outcome is insert's.
			result = delete(cnn, seed);
			result = insert(cnn, seed);

		} catch (EException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return result;
	}

	@Override
	public boolean updateActive(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " UPDATE ";
		boolean result = false;
		List params = null;
		try {
			// The seed must be an FReportRule; its active flag fills the first placeholder and its
			// rule id the second.
			FReportRule bean = (FReportRule) seed;
			params = new ArrayList();
			params.add(bean.getActive());
			params.add(bean.getRuleId());
			result = execute(cnn, SQL_REPORT_UPDATE_ACTIVE, params) > 0;
		} catch (EException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		}
		return result;
	}

	/**
	 * delete-This function is used to delete rule of template
	 */
	public boolean delete(Connection cnn, FSeed seed) throws EException {
		String LOCATION = toString() + " DELETE ";
		boolean result = false;
		FTemplatesRule bean = (FTemplatesRule) seed;
		// The inherited delete takes a table name and condition text; the int id is appended as a
		// literal, and true means at least one row was removed.
		result = delete(cnn, "TEMPLATE_CATEGORY_ADMIN", "CATEGORY_ID=" + bean.getCategoriesId()) > 0;
		return result;
	}

	/**
	 * getInformation-This function is used to get rule of template
	 */
	@Override
	public FTemplatesRule getInformation(ResultSet rs) throws EException {
		String LOCATION = "->getInformation()";
		FTemplatesRule bean = new FTemplatesRule();
		try {
			// The caller must have rs positioned on a row holding CATEGORY_ID and USER_ID columns.
			bean.setCategoriesId(rs.getInt("CATEGORY_ID"));
			bean.setUserId(rs.getInt("USER_ID"));
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
		}
		return bean;
	}

	/**
	 * setParams-This function is used to set param List
	 */
	@Override
	public List setParams(FSeed seed) throws EException {
		String LOCATION = "->setParams()";
		List params = new ArrayList();
		FTemplatesRule bean = (FTemplatesRule) seed;
		try {
			// Parameters are ordered category id, then user id.
			params.add(bean.getCategoriesId());
			params.add(bean.getUserId());
		} catch (Exception exp) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, exp);
			}
		} finally {
		}
		return params;
	}

}
