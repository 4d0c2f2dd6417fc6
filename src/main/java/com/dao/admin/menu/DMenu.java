/*
 * Reads the menu tables to build the menu a user sees and the checkbox lists used to edit user and
 * group permissions, and rewrites those permission rows. getAllMenuByUserId folds a flat,
 * level-tagged result set into top-level entries that each hold their sub-entries. The two
 * getAllMenu*Permision methods first call the matching getAllIds* method to get a "#"-delimited id
 * string, then load every menu row of the given active state through getInformation and mark a row
 * checked when its id is in that string. The create* methods delete a user's or group's existing
 * permission rows before batch-inserting the new set. Statements and result sets are closed in
 * finally blocks through inherited helpers.
 */
package com.dao.admin.menu;

import com.dao.DSqlAdmin;
import com.dao.admin.users.DUsers;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.UPermision.FUPermision;
import com.galvotec.admin.gpermision.FGPermision;
import com.galvotec.admin.menu.FMenu;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DMenu extends DSqlAdmin {
	/**
	 * Method to get all the menu
	 * 
	 * @param cnn
	 *            The connection object
	 * @param userId
	 *            The user ID in record
	 * @param language
	 *            The language of the menu
	 * @return FBeans object
	 */
	public FBeans getAllMenuByUserId(Connection cnn, long userId,
			int language) throws EException {
		// The loop relies on the query returning each LEVEL 0 row before its sub-rows, because any
		// non-zero level row is added to the most recent top-level bean.
		String LOCATION = toString() + "getAllMenuByUserId()";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FMenu bean = null;
		int level = 0;
		try {
			prstm = cnn.prepareStatement(SQL_MENUE_SELECT_ALL_MENUE);
			prstm.setLong(1, userId);
			rs = prstm.executeQuery();
			FMenu subBean = null;
			while (rs != null && rs.next()) {
				level = rs.getInt("LEVEL");
				// A LEVEL 0 row finishes the previous top-level bean and starts a new one, so the
				// final bean is only added after the loop ends.
				if (level == 0) {
					if (bean != null)
						beans.add(bean);
					bean = new FMenu();
					bean.setBeansMenu(new FBeans());
					bean.setMenuId(rs.getString("MENU_ID"));
					// Language 0 picks the TITLE column and any other value picks TITLE_ES.
					bean.setTitle(rs
							.getString(language == 0 ? "TITLE": "TITLE_ES"));
					bean.setImages(rs.getString("IMAGES"));
					bean.setImagesOn(rs.getString("IMAGES_ON"));
					bean.setMinimize(rs.getInt("MINIMIZE"));
					bean.setLevel(level);
					bean.setUrl(rs.getString("URL"));
				} else {
					subBean = new FMenu();
					subBean.setMenuId(rs.getString("MENU_ID"));
					subBean.setTitle(rs.getString(language == 0 ? "TITLE"
							: "TITLE_ES"));
					subBean.setImages(rs.getString("IMAGES"));
					subBean.setImagesOn(rs.getString("IMAGES_ON"));
					subBean.setMinimize(rs.getInt("MINIMIZE"));
					subBean.setLevel(level);
					subBean.setUrl(rs.getString("URL"));
					bean.getBeansMenu().add(subBean);
				}
			}
			if (bean != null)
				beans.add(bean);
		} catch (SQLException sqle) {
			// When APP_DEBUG is false the SQL error is not rethrown, and the caller gets whatever
			// beans were built before the failure.
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return beans;
	}

	/**
	 * Returns the permitted menu ids as one string that starts and ends with "#", or just "#" when
	 * there are none; rows with ids 3 and 7 give "#3#7#".
	 */
	public String getAllIdsUPermision(Connection cnn, int userId, int active)
	throws EException {
		String LOCATION = toString() + "getAllIds()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		String temp = "#";
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_UPERMISION_WHERE_USER_ID_AND_ACTIVE);
			prstm.setInt(1, userId);
			prstm.setInt(2, active);
			rs = prstm.executeQuery();
			while (rs != null && rs.next())
				temp += rs.getString("MENU_ID") + "#";
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return temp;
	}

	/**
	 * The result holds every menu row with the given active value, not only the permitted ones;
	 * checked is 1 for rows whose id is in the user's permission string and 0 otherwise.
	 */
	public FBeans getAllMenuUPermision(Connection cnn, int userId, int active)
	throws EException {
		String LOCATION = toString() + "getAllMenuUPermision()";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		FMenu bean = null;
		ResultSet rs = null;
		try {
			String ids = getAllIdsUPermision(cnn, userId, active);
			prstm = cnn.prepareStatement(SQL_SELECT_MENU_WHERE_ACTIVE);
			prstm.setInt(1, active);
			rs = prstm.executeQuery();
			while (rs != null && rs.next()) {
				bean = new FMenu();
				bean = getInformation(rs);
				// Wrapping the id in "#" on both sides makes the match exact: with "#3#17#", id 17
				// matches but id 7 does not, since "#7#" is not a substring.
				bean.setChecked((ids.indexOf("#" + bean.getMenuId() + "#") >= 0 ? 1
						: 0));
				beans.add(bean);
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return beans;
	}

	/**
	 * Maps the current row without moving the cursor, so callers must already have called next();
	 * on an SQL error with APP_DEBUG false it returns a bean with only the fields set before the
	 * failure.
	 */
	public FMenu getInformation(ResultSet rs) throws EException {
		final String LOCATION = "->getInformation()";
		FMenu bean = new FMenu();
		try {
			bean.setMenuId(rs.getString("MENU_ID"));
			bean.setLevel(rs.getInt("LEVEL"));
			bean.setTitle(rs.getString("TITLE"));
			bean.setSql(rs.getString("SQL"));
			bean.setUrl(rs.getString("URL"));
			bean.setActive(rs.getInt("ACTIVE"));
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		}
		return bean;
	}

	/**
	 * Replaces the user's permissions: a null menus array only deletes the existing rows, while a
	 * non-null one deletes them and inserts one row per menu id.
	 */
	public boolean createUPermision(Connection cnn, String[] menus, int userId)
	throws SQLException, EException {
		String LOCATION = toString() + " INSERT ";
		boolean result = true;
		PreparedStatement prstm = null;
		try {
			FUPermision bean = new FUPermision();
			// A userId of zero or less is replaced by the id DUsers.getUserIdByTop returns.
			bean.setUserId((userId > 0 ? userId : new DUsers()
					.getUserIdByTop(cnn)));
			if (menus != null) {
				deleteUPermision(cnn, bean.getUserId());
				prstm = cnn.prepareStatement(SQL_INSERT_UPERMISION);
				for (int i = 0; i < menus.length; i++) {
					prstm.setString(1, menus[i]);
					prstm.setInt(2, bean.getUserId());
					// Parameters 3 and 4 are both fixed at 1 for every inserted row.
					prstm.setInt(3, 1);
					prstm.setInt(4, 1);
					prstm.addBatch();
				}
				// The result is true when the batch holds at least one statement, so an empty
				// menus array deletes the old rows and returns false.
				result = (prstm.executeBatch().length > 0);
			} else
				deleteUPermision(cnn, bean.getUserId());
		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, ex);
		} finally {
			closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * Returns true only when at least one row for the user was removed; the id is concatenated
	 * into the condition string passed to delete.
	 */
	public boolean deleteUPermision(Connection cnn, int userId)
	throws SQLException, EException {
		String LOCATION = toString() + " DELETE ";
		boolean result = false;
		PreparedStatement prstm = null;
		try {
			return delete(cnn, "UPERMISION", "USER_ID=" + userId) > 0;
		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, ex);
		} finally {
			closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * Same as deleteUPermision, but it removes GPERMISION rows by GROUP_ID.
	 */
	public boolean deleteGPermision(Connection cnn, int groupId)
	throws SQLException, EException {
		String LOCATION = toString() + " DELETE ";
		boolean result = false;
		PreparedStatement prstm = null;
		try {
			return delete(cnn, "GPERMISION", "GROUP_ID=" + groupId) > 0;
		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, ex);
		} finally {
			closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * Works like createUPermision for groups, with three insert parameters per row instead of
	 * four.
	 */
	public boolean createGPermision(Connection cnn, String[] menus,
			int groupId) throws SQLException, EException {
		String LOCATION = toString() + " INSERT ";
		boolean result = true;
		PreparedStatement prstm = null;
		try {
			FGPermision bean = new FGPermision();
			// A groupId of zero or less is replaced by the largest GROUP_ID in GROUPS.
			bean.setGroupId((groupId > 0 ? groupId : getValue(cnn,
					"GROUPS", MAX("GROUP_ID"))));
			if (menus != null) {
				deleteGPermision(cnn, bean.getGroupId());
				prstm = cnn.prepareStatement(SQL_INSERT_GPERMISION);
				for (int i = 0; i < menus.length; i++) {
					prstm.setString(1, menus[i]);
					prstm.setInt(2, bean.getGroupId());
					prstm.setInt(3, 1);
					prstm.addBatch();
				}
				result = (prstm.executeBatch().length > 0);
			} else
				deleteGPermision(cnn, bean.getGroupId());
		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, ex);
		} finally {
			closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * Builds the same checked list as getAllMenuUPermision, but the permitted ids come from the
	 * group's GPERMISION rows.
	 */
	public FBeans getAllMenuGPermision(Connection cnn, int groupId, int active)
	throws EException {
		String LOCATION = toString() + "getAllMenuGPermision()";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		FMenu bean = null;
		ResultSet rs = null;
		try {
			String ids = getAllIdsGPermision(cnn, groupId, active);
			prstm = cnn.prepareStatement(SQL_SELECT_MENU_WHERE_ACTIVE);
			prstm.setInt(1, active);
			rs = prstm.executeQuery();
			while (rs != null && rs.next()) {
				bean = new FMenu();
				bean = getInformation(rs);
				bean.setChecked((ids.indexOf("#" + bean.getMenuId() + "#") >= 0 ? 1
						: 0));
				beans.add(bean);
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return beans;
	}

	/**
	 * Builds the same "#"-delimited id string as getAllIdsUPermision, with groupId bound as the
	 * first parameter of the group query.
	 */
	public String getAllIdsGPermision(Connection cnn, int groupId, int active)
	throws EException {
		String LOCATION = toString() + "getAllIdsGPermision()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		String temp = "#";
		try {
			prstm = cnn.prepareStatement(SQL_SELECT_GPERMISION_WHERE_USER_ID_AND_ACTIVE);
			prstm.setInt(1, groupId);
			prstm.setInt(2, active);
			rs = prstm.executeQuery();
			while (rs != null && rs.next())
				temp += rs.getString("MENU_ID") + "#";
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return temp;
	}

	/**
	 * Reads PRESENT_MODULE by column position, so its first three columns must be, in order, the
	 * image, the title and the description.
	 */
	public FBeans getPresentModules(Connection cnn) throws EException {
		String LOCATION = toString() + "getPresentModules";
		FBeans beans = new FBeans();
		PreparedStatement prstm = null;
		ResultSet rs = null;
		FMenu bean = null;
		try {
			prstm = cnn.prepareStatement(" SELECT * FROM PRESENT_MODULE");
			rs = prstm.executeQuery();
			while (rs != null && rs.next()) {
				bean = new FMenu();
				bean.setImages(rs.getString(1));
				bean.setTitle(rs.getString(2));
				bean.setDescription(rs.getString(3));
				beans.add(bean);
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG)
				throw new EException(LOCATION, sqle);
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return beans;
	}

}
