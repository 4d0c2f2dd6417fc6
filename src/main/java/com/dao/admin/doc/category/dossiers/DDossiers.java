/*
 * Handles dossier rows through JDBC, mapping them to FDossiers beans and lists of them in FBeans.
 * Methods share one pattern: prepare a SQL constant inherited from DSqlAdminDoc on the caller's
 * connection, bind values in placeholder order, map rows, and close the ResultSet and statement in
 * finally. Dates cross the boundary as strings: rows are read with dateToString and update turns
 * timeOpen back with stringToSqlDate. The current user, reached through bean.me, supplies the
 * creator on insert and scopes the code-existence checks. Failures are rethrown only when
 * AppConfigs.APP_DEBUG is on; otherwise each method returns its default result.
 */
package com.dao.admin.doc.category.dossiers;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.dossiers.FDossiers;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class DDossiers extends DSqlAdminDoc {

	/**
	 * Checks whether the code is already used for the current user; the user id is narrowed from
	 * long to int to fit the second placeholder.
	 */
	public boolean isExistAdd(Connection conn, FSeed seed) throws EException {
		String LOCATION	= "->isExist()";

		boolean result 			= false;
		FDossiers bean 			= (FDossiers)seed;
		PreparedStatement pstmt = null;
		ResultSet rs 			= null;
		try	{
			pstmt = conn.prepareStatement(SQL_DOSSIERS_CHECK_CODE_ADD);
			pstmt.setString(1, bean.getCode());
			pstmt.setInt(2, (int) bean.me.getId());
			rs = pstmt.executeQuery();
			result = rs != null && rs.next();
		} catch(SQLException sqle) {
			if(AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally	{
			closeResultSet(rs);
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * Binds the dossier id, then the code, then the user id, in the order
	 * SQL_DOSSIERS_CHECK_CODE_UPDATE expects; any returned row yields true.
	 */
	public boolean isExistUpdate(Connection conn, FSeed seed) throws EException {
		String LOCATION	= "->isExist()";

		boolean result 			= false;
		FDossiers bean 			= (FDossiers)seed;
		PreparedStatement pstmt = null;
		ResultSet rs 			= null;
		try	{
			pstmt = conn.prepareStatement(SQL_DOSSIERS_CHECK_CODE_UPDATE);
			pstmt.setInt(1, bean.getId());
			pstmt.setString(2, bean.getCode());
			pstmt.setInt(3, (int) bean.me.getId());
			rs = pstmt.executeQuery();
			result = rs != null && rs.next();
		} catch(SQLException sqle) {
			if(AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally	{
			closeResultSet(rs);
			closePreparedStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * Filters are built before the try block, so the SQL and params are fixed before any statement
	 * is prepared.
	 */
	public FBeans search(Connection cnn,FDossiers bean) throws EException {

		String LOCATION 			= toString()+"~~>search()";
		PreparedStatement prpstm 	= null;
		ResultSet rs 				= null;
		FBeans beans 				= null;
		String SQL_SELECT			= SQL_SELECT_ALL_DOSSIERS_SEARCH;
		String SQL_WHERE			= " WHERE "+ " 1=1 ";
		String ORDER_BY_DOSSIERS	= " ORDER BY ID";
		
		
		List params = new ArrayList();
		
		// A creator of zero or less adds no filter, so such a bean searches across all creators.
		if(bean.getCreator() > 0){
			SQL_WHERE += " AND CREATOR=?";
			params.add(bean.getCreator());
		}
		
		if(!(bean.getContentSearch()==null) 
				&& !bean.getContentSearch().equals("")){
			// The three LIKE tests share one parenthesised group so their ORs cannot escape the
			// surrounding AND; creator 5 with text "tax" gives params 5, "%tax%", "%tax%",
			// "%tax%".
			SQL_WHERE += " AND (CODE LIKE ?";
			params.add("%"+bean.getContentSearch()+"%");
			SQL_WHERE += " OR NAME LIKE ?";
			params.add("%"+bean.getContentSearch()+"%");
			SQL_WHERE += " OR DESCRIPTION LIKE ?) ";
			params.add("%"+bean.getContentSearch()+"%");
		}
		
		// Rows come back ordered by ID, and the ORDER BY must follow the WHERE text, which is why
		// it is appended last.
		String SQL = SQL_SELECT + SQL_WHERE + ORDER_BY_DOSSIERS;

		try {
			
			prpstm = prepareStatement(cnn, SQL, params);

			rs = prpstm.executeQuery();
			beans = new FBeans();
			FDossiers beantemp = null;

			while (rs != null && rs.next()) {
								
				beantemp = new FDossiers();
				beantemp.setId(rs.getInt("ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
				beantemp.setTimeOpen(beantemp.dateToString(rs.getDate("TIMEOPEN")));
				beantemp.setTimeClose(beantemp.dateToString(rs.getDate("TIMECLOSE")));
				beantemp.setCreator(rs.getInt("CREATOR"));				
				beantemp.setPermission(rs.getInt("PERMISSION"));				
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
	 * The caller supplies the whole SQL, which must contain exactly one placeholder bound to
	 * userId; unlike search, these beans leave creator unset.
	 */
	public FBeans getDossiers(Connection cnn, String SQL ,long userId) throws EException {

		String LOCATION = toString()+"~~>getAllDossiers()";

		PreparedStatement prpstm 	= null;
		ResultSet rs 				= null;

		FBeans beans = null;

		try {
			prpstm = cnn.prepareStatement(SQL);
			prpstm.setLong(1, userId);

			rs = prpstm.executeQuery();
			beans = new FBeans();
			FDossiers beantemp = null;			
			while (rs != null && rs.next()) {				
				beantemp = new FDossiers();				
				beantemp.setId(rs.getInt("ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
				beantemp.setTimeOpen(beantemp.dateToString(rs.getDate("TIMEOPEN")));
				beantemp.setTimeClose(beantemp.dateToString(rs.getDate("TIMECLOSE")));
				beantemp.setPermission(rs.getInt("PERMISSION"));				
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
	 * Opens a dossier stamped with the current time and owned by the current user; slot 6, which
	 * update uses for the close date, starts empty.
	 */
	public boolean addNew(Connection cnn, FSeed seed) throws EException {

		String LOCATION	= toString()+"addNew()";
		boolean result 	= true;

		PreparedStatement prstm = null;	
		FDossiers bean			= null;
		
		try	{
			bean = (FDossiers)seed;
			prstm = cnn.prepareStatement(SQL_DOSSIERS_ADD_NEW);
			prstm.setString(1, bean.getCode());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());
			prstm.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
			prstm.setLong(5, bean.me.getId());
			prstm.setDate(6, null);
			prstm.setInt(7, bean.getPermission());
			prstm.execute();

		}catch(Exception sqle) {
			if(AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
			// With debugging off any failure, including a wrong seed type, yields false instead of
			// an exception.
			result = false;
		} finally {
			closePreparedStatement(prstm);
		}
		return result;
	}

	/**
	 * Rewrites every editable column for the row with the bean's id; the result stays true even
	 * when no row matches, because the update count is not checked.
	 */
	public boolean update(Connection cnn, FSeed seed) throws EException {

		String LOCATION = toString() + " UPDATE ";

		PreparedStatement prstm = null;
		FDossiers bean 			= null;
		boolean retult 			= true;

		try {

			bean = (FDossiers) seed;
			
			prstm = cnn.prepareStatement(SQL_DOSSIERS_UPDATE);

			prstm.setString(1, bean.getCode());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());			
			// The open date arrives as display text and must be parseable by stringToSqlDate to
			// produce the date bound here.
			prstm.setDate(4, bean.stringToSqlDate(bean.getTimeOpen()));
			prstm.setInt(5, bean.getCreator());
			
			// Permission 1 closes the dossier today; otherwise the close date is cleared
			if(bean.getPermission() == 1){
				prstm.setDate(6, bean.getCurrentSqlDate());
			}else{
				prstm.setDate(6, null);
			}
					
			prstm.setInt(7, bean.getPermission());
			prstm.setInt(8, bean.getId());
			prstm.executeUpdate();

		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
			retult = false;
		} finally {
			closePreparedStatement(prstm);
		}
		return retult;
	}


	/**
	 * Succeeds only when the inherited delete reports more than zero removed rows, so an unknown
	 * id returns false.
	 */
	public boolean delete(Connection cnn, FSeed seed) throws EException {

		String LOCATION = toString()+"~~>delete()";
		FDossiers bean 	= (FDossiers)seed;
		boolean result 	= false;

		try {

			result = delete(cnn, "DOSSIERS", "ID="+bean.getId())>0;

		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		}
		return result;
		
	}

	/**
	 * Returns a new bean for the matching id, or null when nothing matches or the query fails with
	 * debugging off; creator is not read here.
	 */
	public FDossiers getById(Connection cnn,FDossiers bean) throws EException {

		String LOCATION 			= toString()+"getById()";
		PreparedStatement prpstm 	= null;
		ResultSet rs 				= null;
		FDossiers beantemp			= null;

		try {

			prpstm = cnn.prepareStatement(SQL_SELECT_DOSSIERS_BY_ID);
			prpstm.setInt(1, bean.getId());

			rs = prpstm.executeQuery();

			if (rs != null && rs.next()) {
				
				beantemp = new FDossiers();				
				beantemp.setId(rs.getInt("ID"));
				beantemp.setCode(rs.getString("CODE"));
				beantemp.setName(rs.getString("NAME"));
				beantemp.setDescription(rs.getString("DESCRIPTION"));
				// Date formatting uses the passed-in bean's dateToString, while the values are
				// stored on the new bean.
				beantemp.setTimeOpen(bean.dateToString(rs.getDate("TIMEOPEN")));
				beantemp.setTimeClose(bean.dateToString(rs.getDate("TIMECLOSE")));
				beantemp.setPermission(rs.getInt("PERMISSION"));
				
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

}
