/*
 * Reads and writes branch records, each holding an id, code, name and description, over a JDBC
 * connection the caller supplies, using SQL constants inherited from DSqlAdminDoc. Each method
 * prepares its own statement and closes it, along with any result set, in a finally block; the
 * connection is never closed here. SQL errors become EException only when AppConfigs.APP_DEBUG is
 * set. Otherwise each method falls back to a default: null, false, true or a silent return. The
 * check methods report whether their query returns at least one row for the bean's name or code,
 * and the ID variants also bind the bean's id.
 */
package com.dao.admin.doc.category.branch;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.branch.FBranch;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>Title: DBranch</p>
 * <p>Description: Lớp thao tác xử lý BRANCH</p>
  */
public class DBranch extends DSqlAdminDoc
{
	/**
	 * @param conn 
	 * @see com.dao.admin.doc.category.branch
	 * @return FBeans
	 */
	public FBeans getAllVia(Connection conn) throws EException {
		String exceptionSource = toString() +  "~~>getAllBRANCH()";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Stays null if preparing or running the query fails before the list is created, so with
		// APP_DEBUG off a failure returns null while an empty table returns an empty FBeans.
		FBeans list = null;
		try {
			stmt = conn.prepareStatement(SQL_BRANCH_SELECT_ALL_BRANCH);
			rs =  stmt.executeQuery();
			list = new FBeans();
			FBranch tmpBean = null;
			while (rs!=null && rs.next()) {
				tmpBean = new FBranch();
				// Columns are read by name, so the select must return BRANCH_ID, CODE, NAME and
				// DESCRIPTION; one FBranch is added per row, in result order.
				tmpBean.setId(rs.getInt("BRANCH_ID"));
				tmpBean.setCode(rs.getString("CODE"));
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
	 * @see com.dao.admin.doc.category.branch
	 * @return boolean
	 * @throws EException
	 */
	public boolean addNew(Connection cnn, FSeed seed) throws EException {
		String LOCATION = this.toString() + "addNew()";
		boolean add = true;
		PreparedStatement prstm = null;
		FBranch bean = null;
		try {
			// The cast is inside the try, so a seed of another type is caught by the Exception
			// handler just like a SQL error.
			bean = (FBranch) seed;
			prstm = cnn.prepareStatement(SQL_BRANCH_ADD_NEW);
			// Code, name and description fill the three placeholders in that order; no id is bound
			// on insert.
			prstm.setString(1, bean.getCode());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());
			prstm.execute();
		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(LOCATION, sqle);
			}
			// Reached only when APP_DEBUG is off, so in that mode false is the only failure signal
			// the caller gets.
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
	 * @see com.dao.admin.doc.category.branch
	 * @return void
	 * @throws EException 
	 */
	public void update(Connection cnn, FSeed seed) throws EException {
		String LOCATION = this.toString() + " UPDATE ";
		PreparedStatement prstm = null;
		FBranch bean = null;
		try {
			bean = (FBranch) seed;
			prstm = cnn.prepareStatement(SQL_BRANCH_UPDATE);
			prstm.setString(1, bean.getCode());
			prstm.setString(2, bean.getName());
			prstm.setString(3, bean.getDescription());
			// The id is bound fourth, after the three updated columns, so the SQL must put its id
			// placeholder last.
			prstm.setInt(4, bean.getId());
			prstm.executeUpdate();
		} catch (Exception sqle) {
			// With APP_DEBUG off, a failed update returns normally and nothing is reported.
			if (AppConfigs.APP_DEBUG){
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
	 * @see com.dao.admin.doc.category.branch
	 * @return void
	 * @throws EException 
	 */
	public void delete(Connection cnn, FSeed seed) throws EException {
		String exceptionSource = toString() +  "~~>delete()";
		FBranch bean = (FBranch) seed;
		
		try {
			// The condition text is built from the numeric id, so id 7 gives BRANCH_ID=7, and it
			// is passed with the table name to the inherited delete overload.
			this.delete(cnn, "BRANCH", "BRANCH_ID=" + bean.getId());
		} catch (EException ex) {
			// An EException from that call is wrapped with this method's label in debug mode and
			// dropped otherwise.
			if (AppConfigs.APP_DEBUG){
			    throw new EException(exceptionSource, ex);
			}
		}
	}
	
	/**
	 * @param conn
	 * @param seed
	 * @see com.dao.admin.doc.category.branch
	 * @return boolean
	 * @throws EException 
	 */
	public boolean checkNameVia(Connection conn, FSeed seed) throws EException{
		String exceptionSource = toString() +  "~~>checkNameBRANCH()";
		boolean check = true;
		PreparedStatement stmt = null;
        ResultSet rs = null;
        FBranch bean = (FBranch) seed;
		try {
			 stmt = conn.prepareStatement(SQL_BRANCH_CHECK_NAME);
			 stmt.setString(1, bean.getName());
			 rs = stmt.executeQuery();
			 // Any returned row counts as a match; only an empty result gives false.
			 if (rs!=null && rs.next()){
				 check = true;
			 }else {
				 check =  false;
			 }
		} catch (SQLException ex) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(exceptionSource, ex);
			}
			// A SQL error outside debug mode yields true, the same answer as a match.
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
	 * @see com.dao.admin.doc.category.branch
	 * @return boolean
	 * @throws EException 
	 */
	public boolean checkNameIDVia(Connection conn, FSeed seed) throws EException{
		String exceptionSource = toString() +  "~~>checkNameIDBRANCH()";
		boolean check = true;
		PreparedStatement stmt = null;
        ResultSet rs = null;
        FBranch bean = (FBranch) seed;
		try {
			 stmt = conn.prepareStatement(SQL_BRANCH_CHECK_NAME_ID);
			 stmt.setString(1, bean.getName());
			 // Unlike checkNameVia, this also binds the bean's id as the second parameter.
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
	 * @see com.dao.admin.doc.category.branch
	 * @return boolean
	 * @throws EException 
	 */
	public boolean checkCodeIDVia(Connection conn, FSeed seed) throws EException{
		String exceptionSource = toString() +  "~~>checkNameIDBRANCH()";
		boolean check = true;
		PreparedStatement stmt = null;
        ResultSet rs = null;
        FBranch bean = (FBranch) seed;
		try {
			 stmt = conn.prepareStatement(SQL_BRANCH_CHECK_CODE_ID);
			 stmt.setString(1, bean.getCode());
			 // This follows the checkNameIDVia pattern but binds the code instead of the name.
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
	 * @see com.dao.admin.doc.category.branch
	 * @return FBranch
	 * @throws EException 
	 */
	public FBranch getViaById(Connection cnn, FBranch bean) throws EException {
		String LOCATION = this.toString() + "getViaById()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		// Remains null unless a row comes back, so an unknown id and a swallowed SQL error both
		// return null.
		FBranch beant = null;
		try {
			prstm = cnn.prepareStatement(SQL_BRANCH_SELECT_BRANCH_BY_ID);
			prstm.setInt(1, bean.getId());
			rs = prstm.executeQuery();
			// Only the first row is read, and only the id is taken from the passed bean, which is
			// left unchanged.
			if (rs != null && rs.next()) {
				beant = new FBranch();
				beant.setId(rs.getInt("BRANCH_ID"));
				beant.setCode(rs.getString("CODE"));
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
	 * @see com.dao.admin.doc.category.branch
	 * @return boolean
	 * @throws EException 
	 */
	public boolean checkCodeVia(Connection cnn, FSeed seed) throws EException {
		String LOCATION  = this.toString()  + "~~>checkNamePositions()"; 
		boolean bln = true;
		PreparedStatement prstm = null;
        ResultSet rs = null;
        FBranch bean = (FBranch)seed;
		try {
			
			prstm = cnn.prepareStatement(SQL_BRANCH_CHECK_CODE);
			prstm.setString(1, bean.getCode());
			rs = prstm.executeQuery();
			// The code is tested alone with no id, and an error outside debug mode is again
			// treated as a match.
			if (rs != null && rs.next()) {
				bln = true;
			} else {
				bln = false;
			}
		}catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG){
			    throw new EException(LOCATION, sqle);
			}
			bln = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return bln;
	}
}
