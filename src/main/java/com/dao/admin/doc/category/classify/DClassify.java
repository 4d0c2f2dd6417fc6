/*
 * Reads and writes classify records, each holding an id, a day count (NUMBERDAY), a name and a
 * description, over a caller-supplied JDBC connection, using SQL constants inherited from
 * DSqlAdminDoc. Every method closes its own statement and result set in finally and leaves the
 * connection open. Failures throw EException only when AppConfigs.APP_DEBUG is true; otherwise the
 * method returns a fallback value or simply returns. The code checks here bind the integer day
 * count wherever a code value is expected.
 */
package com.dao.admin.doc.category.classify;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.classify.FClassify;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>Title: DClassify</p>
 * <p>Description: Lớp thao tác xử lý CLASSIFY</p>
  */
public class DClassify extends DSqlAdminDoc
{
	/**
	 * @param cnn 
	 * @see com.dao.admin.doc.category.classify
	 * @return FBeans
	 * @throws EException 
	 */
	public FBeans getAll(Connection cnn) throws EException {
		String exceptionSource = toString() +  "~~>getAllCLASSIFY()";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Null if the statement cannot be prepared or run and debug mode is off; an empty FBeans
		// if the query succeeds with no rows.
		FBeans list = null;
		try {
			stmt = cnn.prepareStatement(SQL_CLASSIFY_SELECT_ALL_CLASSIFY);
			rs =  stmt.executeQuery();
			list = new FBeans();
			FClassify tmpBean = null;
			while (rs!=null && rs.next()) {
				tmpBean = new FClassify();
				// Each row becomes one FClassify, read by the column names CLASSIFY_ID, NUMBERDAY,
				// NAME and DESCRIPTION, which the select must return.
				tmpBean.setId(rs.getInt("CLASSIFY_ID"));
				tmpBean.setNumberDay(rs.getInt("NUMBERDAY"));
				tmpBean.setName(rs.getString("NAME"));
				tmpBean.setDescription(rs.getString("DESCRIPTION"));
				list.add(tmpBean);
			}
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(exceptionSource, sqle);
			}
		} finally{
			closeResultSet(rs);
			closePreparedStatement(stmt);
		}
		return list;		
	}
	
	
	/**
	 * @param cnn
	 * @param seed
	 * 
	 * @see com.dao.admin.doc.category.classify
	 * @return boolean
	 * @throws EException
	 */
	public boolean addNew(Connection cnn, FSeed seed) throws EException {
		String LOCATION = this.toString() + "addNew()";
		boolean add = true;
		PreparedStatement prstm = null;
		FClassify bean = null;
		try {
			// A seed that is not an FClassify throws ClassCastException inside the try, and the
			// broad Exception handler below handles it like a SQL failure.
			bean = (FClassify) seed;
			prstm = cnn.prepareStatement(SQL_CLASSIFY_ADD_NEW);
			// The day count is bound as an int first, then name and description as strings; the id
			// is not part of the insert.
			prstm.setInt(1, bean.getNumberDay());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());
			prstm.execute();
		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(LOCATION, sqle);
			}
			// Only reachable with APP_DEBUG off, so false tells the caller the insert failed.
			add = false;
		} finally {
			closePreparedStatement(prstm);
		}
		return add;
	}
	
	/**
	 * @param cnn
	 * @param seed
	 * 
	 * @see com.dao.admin.doc.category.classify
	 * @return void
	 * @throws EException 
	 */
	public void update(Connection cnn, FSeed seed) throws EException {
		String LOCATION = this.toString() + " UPDATE ";
		PreparedStatement prstm = null;
		FClassify bean = null;
		try {
			bean = (FClassify) seed;
			prstm = cnn.prepareStatement(SQL_CLASSIFY_UPDATE);
			prstm.setInt(1, bean.getNumberDay());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());
			// The id is the fourth parameter and must match the last placeholder of
			// SQL_CLASSIFY_UPDATE.
			prstm.setInt(4, bean.getId());
			prstm.executeUpdate();
		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG){
			    // Outside debug mode a failed update ends quietly, since the method returns
			    // nothing.
			    throw new EException(LOCATION, sqle);
			}
		} finally {
			closePreparedStatement(prstm);
		}
	}
	
	
	/**
	 * @param cnn
	 * @param seed
	 * 
	 * @see com.dao.admin.doc.category.classify
	 * @return void
	 * @throws EException 
	 */
	public void delete(Connection cnn, FSeed seed) throws EException {
		String exceptionSource = toString() +  "~~>delete()";
		FClassify bean = (FClassify) seed;
		
		try {
			// The filter is built by string concatenation of the int id, so id 12 gives
			// CLASSIFY_ID=12, and is passed to the inherited delete overload.
			this.delete(cnn, "CLASSIFY", "CLASSIFY_ID=" + bean.getId());
		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG){
			    // The inner EException is rewrapped under this method's label only in debug mode;
			    // otherwise it is discarded.
			    throw new EException(exceptionSource, ex);
			}
		}
	}
	
	/**
	 * @param conn
	 * @param seed
	 * @see com.dao.admin.doc.category.classify
	 * @return boolean
	 * @throws EException 
	 */
	public boolean checkNameVia(Connection conn, FSeed seed) throws EException{
		String exceptionSource = toString() +  "~~>checkNameCLASSIFY()";
		boolean check = true;
		PreparedStatement stmt = null;
        ResultSet rs = null;
        FClassify bean = (FClassify) seed;
		try {
			 stmt = conn.prepareStatement(SQL_CLASSIFY_CHECK_NAME);
			 stmt.setString(1, bean.getName());
			 rs = stmt.executeQuery();
			 // Returns true on the first row found; false only when the result is empty.
			 if (rs!=null && rs.next()){
				 check = true;
			 }else {
				 check =  false;
			 }
		} catch (SQLException ex) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(exceptionSource, ex);
			}
			// A SQL error with debug mode off yields true, indistinguishable from a match.
			check = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(stmt);
		}
		return check;
	}
	
	/**
	 * @param conn
	 * @param seed
	 * @see com.dao.admin.doc.category.classify
	 * @return boolean
	 * @throws EException 
	 */
	public boolean checkNameIDVia(Connection conn, FSeed seed) throws EException{
		String exceptionSource = toString() +  "~~>checkNameIDCLASSIFY()";
		boolean check = true;
		PreparedStatement stmt = null;
        ResultSet rs = null;
        FClassify bean = (FClassify) seed;
		try {
			 stmt = conn.prepareStatement(SQL_CLASSIFY_CHECK_NAME_ID);
			 stmt.setString(1, bean.getName());
			 // The id is bound after the name as the second parameter of
			 // SQL_CLASSIFY_CHECK_NAME_ID.
			 stmt.setInt(2, bean.getId());
			 rs = stmt.executeQuery();
			 if (rs!=null && rs.next()){
				 check = true;
			 }else {
				 check =  false;
			 }
		} catch (SQLException ex) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(exceptionSource, ex);
			}
			check = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(stmt);
		}
		return check;
	}
	
	/**
	 * @param conn
	 * @param seed
	 * @see com.dao.admin.doc.category.classify
	 * @return boolean
	 * @throws EException 
	 */
	public boolean checkCodeIDVia(Connection conn, FSeed seed) throws EException{
		String exceptionSource = toString() +  "~~>checkNameIDCLASSIFY()";
		boolean check = true;
		PreparedStatement stmt = null;
        ResultSet rs = null;
        FClassify bean = (FClassify) seed;
		try {
			 stmt = conn.prepareStatement(SQL_CLASSIFY_CHECK_CODE_ID);
			 // The day count is bound as an int in first position, followed by the id; the result
			 // follows the same row-found rule.
			 stmt.setInt(1, bean.getNumberDay());
			 stmt.setInt(2, bean.getId());
			 rs = stmt.executeQuery();
			 if (rs!=null && rs.next()){
				 check = true;
			 }else {
				 check =  false;
			 }
		} catch (SQLException ex) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(exceptionSource, ex);
			}
			check = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(stmt);
		}
		return check;
	}
	
	/**
	 * @param cnn
	 * @param bean
	 * @see com.dao.admin.doc.category.classify
	 * @return FClassify
	 * @throws EException 
	 */
	public FClassify getViaById(Connection cnn, FClassify bean) throws EException {
		String LOCATION = this.toString() + "getViaById()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		// Stays null when no row matches or when a SQL error is swallowed.
		FClassify beant = null;
		try {
			prstm = cnn.prepareStatement(SQL_CLASSIFY_SELECT_CLASSIFY_BY_ID);
			prstm.setInt(1, bean.getId());
			rs = prstm.executeQuery();
			// Only the first matching row is mapped; the passed bean supplies the id and is not
			// modified.
			if (rs != null && rs.next()) {
				beant = new FClassify();
				beant.setId(rs.getInt("CLASSIFY_ID"));
				beant.setNumberDay(rs.getInt("NUMBERDAY"));
				beant.setName(rs.getString("NAME"));
				beant.setDescription(rs.getString("DESCRIPTION"));
			}

		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return beant;
	} 
	
	/**
	 * @param cnn
	 * @param seed
	 * 	 
	 * @see com.dao.admin.doc.category.classify
	 * @return boolean
	 * @throws EException 
	 */
	public boolean checkCodeVia(Connection cnn, FSeed seed) throws EException {
		String LOCATION  = this.toString()  + "~~>checkNamePositions()"; 
		boolean bln = true;
		PreparedStatement prstm = null;
        ResultSet rs = null;
        FClassify bean = (FClassify)seed;
		try {
			
			prstm = cnn.prepareStatement(SQL_CLASSIFY_CHECK_CODE);
			// The day count alone is bound, with no id, so any row with that value gives true.
			prstm.setInt(1, bean.getNumberDay());
			rs = prstm.executeQuery();
			if (rs != null && rs.next()) {
				bln = true;
			} else {
				bln = false;
			}
		}catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(LOCATION, sqle);
			}
			// Outside debug mode a query failure returns true, the same answer as a match.
			bln = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return bln;
	}
}
