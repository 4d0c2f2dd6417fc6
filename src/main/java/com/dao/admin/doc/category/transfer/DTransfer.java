/*
 * Maintains transfer rows (ID, NAME, DESCRIPTION, COLOR) on a Connection the caller owns and
 * leaves open. Most methods prepare one statement from SQL constants inherited from DSqlAdminDoc
 * and copy fields between the result set and FTransfer; delete uses the inherited delete helper.
 * Outside AppConfigs.APP_DEBUG, errors are swallowed and the method falls back to null, false or
 * 0. Unlike the pen code, update and delete report through their return value whether a row was
 * affected. getExitsInStr expands a comma-separated ID string into bound placeholders before it
 * queries.
 */
package com.dao.admin.doc.category.transfer;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.transfer.FTransfer;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Khoi tao lop DTransfer ke thua lop DSqlAdminDoc
 */
public class DTransfer extends DSqlAdminDoc {
	/**
	 * Phuong thuc lay tat ca cac donvi xu li
	 * 
	 * @param cnn : Ket noi CSDL
	 */
	public FBeans getAllTransfer(final Connection cnn) throws EException {
		String LOCATION = toString() + "~~>getAllTransfer()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FBeans beans = null;
		try {
			prpstm = cnn.prepareStatement(SQL_TRANSFER_SELECT_ALL_TRANSFER);
			rs = prpstm.executeQuery();
			// The list is created only after the query succeeds, so a failure at prepare or
			// execute time returns null outside debug mode, while a failure inside the loop
			// returns a partial list.
			beans = new FBeans();
			FTransfer beantemp = null;
			while (rs != null && rs.next()) {
				beantemp = new FTransfer();
				beantemp.setId(rs.getInt("ID"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
				beantemp.setColor(rs.getString("COLOR"));
				beans.add(beantemp);
			}
		} catch (SQLException sqle) {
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
	 * Phuong thuc them 1 unit xu li
	 * 
	 * @param cnn : Ket noi CSDL
	 * @param seed : NAME, DESCRIPTION, COLOR
	 */
	public boolean addNew(final Connection cnn, final FSeed seed) throws EException {
		String LOCATION = toString() + "addNew()";
		boolean result = true;
		PreparedStatement prstm = null;
		FTransfer bean = null;
		try {
			// The cast is inside the try, so a seed of the wrong type yields false outside debug
			// mode. The name, description and color bind to placeholders 1 to 3.
			bean = (FTransfer) seed;
			prstm = cnn.prepareStatement(SQL_TRANSFER_ADD_NEW);
			prstm.setString(1, bean.getName());
			prstm.setString(2, bean.getDescription());
			prstm.setString(3, bean.getColor());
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
	 * Phuong thuc cap nhat 1 do trong doc
	 * 
	 * @param cnn 		: cnn Ket noi CSDL
	 * @param seed 	: seed: ID, NAME, DESCRIPTION, COLOR<br>
	 */
	public boolean update(final Connection cnn, final FSeed seed) throws EException {
		String LOCATION = toString() + " UPDATE ";                                                                                      // LOCATION update
		PreparedStatement prstm = null;                                                                                                 // PreparedStatement
		FTransfer bean = null;                                                                                                      // Form Bean
		// The result starts false, so both a swallowed error and an update that matched no row
		// return false; true means at least one row had the seed's ID.
		boolean result = false;
		try {
			bean = (FTransfer) seed;                                                                                                    // Convert tu Seed sang Bean
			prstm = cnn.prepareStatement(SQL_TRANSFER_UPDATE);
			prstm.setString(1, bean.getName());    
			prstm.setString(2, bean.getDescription());
			prstm.setString(3, bean.getColor());
			prstm.setInt(4, bean.getId());
			result = prstm.executeUpdate() > 0;                                                                                                    // update
		} catch (final Exception sqle) {                                                                                                // loi
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {                                                                                                                     // cuoi cung
			closePreparedStatement(prstm);                                                                                             // dong PreparedStatement
		}
		return result;
	}

	/**
	 * Phuong thuc delete 1 do trong doc
	 * 
	 * @param cnn  	: cnn Ket noi CSDL
	 * @param seed	: seed: ID<br>
	 */
	public boolean delete(final Connection cnn, final FSeed seed) throws EException {
		String LOCATION = toString() + "~~>delete()";
		FTransfer bean = (FTransfer) seed;
	    boolean result = false;             
		try {
			// Turns the helper's count into a boolean: ID 8 gives the condition "ID=8" on
			// TRANSFER, and the method returns true only if a row was removed.
			result = delete(cnn, "TRANSFER", "ID=" + bean.getId()) > 0;                                                 // thuc hien delete
		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}                                                                    // loi
		}
		return result;
	}

	/**
	 * Phuong thuc lay 1 phan tu xu ly theo ID
	 * 
	 * @param cnn : Ket noi CSDL
	 * @param bean  : bean: ID<br>
	 */
	public FTransfer getTransferById(final Connection cnn, final FTransfer bean)
			throws EException {
		String LOCATION = toString() + "getTransferById()";
		PreparedStatement prpstm = null;
		ResultSet rs = null;
		FTransfer beantemp = null;
		try {
			prpstm = cnn.prepareStatement(SQL_TRANSFER_SELECT_TRANSFER_BY_ID);
			prpstm.setInt(1, bean.getId());
			rs = prpstm.executeQuery();
			// Only the first row is copied; the method returns null when nothing matches or when
			// an error is swallowed.
			if (rs != null && rs.next()) {
				beantemp = new FTransfer();
				beantemp.setId(rs.getInt("ID"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
				beantemp.setColor(rs.getString("COLOR"));
			}
		} catch (SQLException sqle) {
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
	 * Runs SQL_TRANSFER_EXIT_IN_STR with the integer IDs listed in Str and returns the ID column
	 * of the first row. It returns 0 when no row comes back or when an error is swallowed outside
	 * debug mode.
	 */
	public int getExitsInStr(final Connection cnn, final String Str) throws EException {
		String LOCATION = toString() + "getElementInStr()";
		PreparedStatement prpstm = null;
		int result = 0;
		ResultSet rs = null;
		try {
			// an empty or missing list is replaced by -1
			List<Integer> ids = new ArrayList<Integer>();
			if (Str != null && !Str.equals("")) {
				// Tokens are trimmed and blank ones are skipped, so " 3, ,7" yields [3, 7]. A
				// token such as "a", or one too large for an int, throws NumberFormatException,
				// which is caught below.
				for (String token : Str.split(",")) {
					String value = token.trim();
					if (value.length() > 0) {
						ids.add(Integer.valueOf(Integer.parseInt(value)));
					}
				}
			}
			if (ids.isEmpty()) {
				ids.add(Integer.valueOf(-1));
			}
			// Builds one placeholder per ID, so two IDs give "?,?". Every value is therefore bound
			// as a parameter and none is concatenated into the SQL.
			StringBuilder marks = new StringBuilder();
			for (int i = 0; i < ids.size(); i++) {
				marks.append(i == 0 ? "?" : ",?");
			}
			// Counts the '#' markers in the SQL. The -1 limit keeps trailing empty pieces, so a
			// marker at the very end still counts: "a#b#" splits into three pieces, giving 2.
			int occurrences = SQL_TRANSFER_EXIT_IN_STR.split("#", -1).length - 1;
			prpstm = cnn.prepareStatement(SQL_TRANSFER_EXIT_IN_STR.replace("#", marks.toString()));
			int index = 1;
			// The whole ID list is bound once per marker, in order. With two markers and IDs [3,
			// 7], indexes 1 to 4 receive 3, 7, 3, 7.
			for (int n = 0; n < occurrences; n++) {
				for (Integer id : ids) {
					prpstm.setInt(index++, id.intValue());
				}
			}
			rs = prpstm.executeQuery();
			if (rs != null && rs.next()) {
				result = rs.getInt("ID");
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} catch (NumberFormatException nfe) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, nfe);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prpstm);
		}
		return result;
	}

}
