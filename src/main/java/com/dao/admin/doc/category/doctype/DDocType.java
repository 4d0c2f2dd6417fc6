/*
 * Reads and writes document-type rows through JDBC, mapping each row to an FDocType bean and
 * collecting lists in FBeans. Every method borrows the caller's Connection, prepares a statement
 * from a SQL constant inherited from DSqlAdminDoc, and closes its own ResultSet and statement in a
 * finally block, leaving the connection open for the caller. The check methods answer uniqueness
 * questions by testing whether a query returns any row, so callers can run them before addNew or
 * update. When AppConfigs.APP_DEBUG is off, SQL failures do not propagate and the method falls
 * back to a default result instead.
 */
package com.dao.admin.doc.category.doctype;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.doctype.FDocType;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DDocType extends DSqlAdminDoc {

	/**
	 * Returns every document type with all four fields filled; if the query fails with debugging
	 * off, the result is null rather than an empty FBeans.
	 */
	public FBeans getAllDocType(Connection cnn) throws EException {

		String LOCATION = toString()+"~~>getAllDocType()";

		PreparedStatement prpstm 	= null;
		ResultSet rs 				= null;

		FBeans beans = null;

		try {

			prpstm = cnn.prepareStatement(SQL_DOCTYPE_SELECT_ALL_DOCTYPE);

			rs = prpstm.executeQuery();

			beans = new FBeans();
			FDocType beantemp = null;

			// Each row becomes a fresh bean, so the list holds one independent FDocType per row in
			// the order the query returns them.
			while (rs != null && rs.next()) {
				beantemp = new FDocType();
				beantemp.setIdDocType(rs.getInt("DOCTYPE_ID"));
				beantemp.setCodeDocType(rs.getString("CODE"));
				beantemp.setNameDocType(rs.getString("NAME"));
				beantemp.setDescriptionDocType(rs.getString("DESCRIPTION"));

				beans.add(beantemp);
			}

		} catch (SQLException sqle) {
			// Only debug mode rethrows the failure wrapped with LOCATION; otherwise execution
			// continues to the finally block and returns whatever beans holds.
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prpstm);
		}

		return beans;
	}

	public FBeans search(Connection cnn, FSeed seed) throws EException {

		String LOCATION = toString()+"~~>getAllDocType()";

		PreparedStatement prpstm 	= null;
		ResultSet rs 				= null;

		FBeans beans = null;
		FDocType bean = (FDocType)seed;
		
		// The leading 1=1 lets each optional filter be appended with AND whether or not an earlier
		// filter exists, so the base select must not already end with its own WHERE clause.
		String SQL_SELECT = SQL_DOCTYPE_SELECT_ALL_DOCTYPE + " WHERE "+" 1=1 ";

		try {
			List params = new ArrayList();
			// A null or empty name adds no filter and the search returns all rows; a name such as
			// "inv" becomes "%inv%" and matches any NAME containing inv.
			if(bean.getNameDocType() != null && !bean.getNameDocType().equals("")) {
				params.add("%"+bean.getNameDocType()+"%");
				SQL_SELECT += " AND NAME LIKE ?";
			}
			
			// The inherited helper receives params in the same order as the ? placeholders
			// appended to SQL_SELECT, which here is at most one.
			prpstm = prepareStatement(cnn, SQL_SELECT, params);

			rs = prpstm.executeQuery();

			beans = new FBeans();
			FDocType beantemp = null;

			// Search results carry only the id and name; code and description stay unset on these
			// beans.
			while (rs != null && rs.next()) {
				beantemp = new FDocType();
				beantemp.setIdDocType(rs.getInt("DOCTYPE_ID"));
				beantemp.setNameDocType(rs.getString("NAME"));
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
	 * Inserts code, name and description in that placeholder order; returns false on any failure,
	 * including a seed that is not an FDocType, when debug mode is off.
	 */
	public boolean addNew(Connection cnn, FSeed seed) throws EException {
		
		String LOCATION	= toString()+"addNew()";
		boolean result 	= true;

		PreparedStatement prstm = null;	
		FDocType bean			= null;
		
		try	{
			bean = (FDocType)seed;
			
			prstm = cnn.prepareStatement(SQL_DOCTYPE_ADD_NEW);
			prstm.setString(1, bean.getCodeDocType());
			prstm.setString(2, bean.getNameDocType());
			prstm.setString(3, bean.getDescriptionDocType());
			prstm.execute();
		} catch(Exception sqle) {
			if(AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
			result = false;
		} finally {
			closePreparedStatement(prstm);
		}

		return result;
	}

	/**
	 * Writes code, name and description over the row whose DOCTYPE_ID matches the bean's id; with
	 * debugging off a failure is silent because the method returns nothing.
	 */
	public void update(Connection cnn, FSeed seed) throws EException {

		String LOCATION = toString() + " UPDATE ";

		PreparedStatement prstm = null;
		FDocType bean = null;

		try {

			bean = (FDocType) seed;

			prstm = cnn.prepareStatement(SQL_DOCTYPE_UPDATE);
			prstm.setString(1, bean.getCodeDocType());
			prstm.setString(2, bean.getNameDocType());
			prstm.setString(3, bean.getDescriptionDocType());
			prstm.setInt(4, bean.getIdDocType());
			prstm.executeUpdate();

		} catch (Exception sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}

		} finally {
			closePreparedStatement(prstm);
		}
	}


	/**
	 * Removes the row through the inherited delete helper, building the condition from the integer
	 * id, for example id 7 gives "DOCTYPE_ID=7".
	 */
	public void delete(Connection cnn, FSeed seed) throws EException {

		String LOCATION 	= toString()+"~~>delete()";
		FDocType bean 	= (FDocType)seed;

		try {

			delete(cnn, "DOCTYPE", "DOCTYPE_ID="+bean.getIdDocType());

		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}

		}
	}
	
	/**
	 * True means at least one row already uses this name; the query is expected to take the name
	 * as its only parameter.
	 */
	public boolean checkNameDocType(Connection cnn, FSeed seed) throws EException {

		String LOCATION	= toString()+"~~>checkNameDocType()";

		boolean result 	= true;

		PreparedStatement prstm	= null;
		ResultSet rs 			= null;
		FDocType bean 			= (FDocType)seed;

		try	{
			prstm = cnn.prepareStatement(SQL_DOCTYPE_CHECK_NAME);
			prstm.setString(1, bean.getNameDocType());
			rs = prstm.executeQuery();

			result = rs != null && rs.next();

		} catch(SQLException ex) {

			if(AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			// A failed query with debugging off reports the name as taken, so callers treat the
			// value as unavailable.
			result = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return result;
	}
	
	/**
	 * Binds the name and then the bean's own id, matching the two placeholders of
	 * SQL_DOCTYPE_CHECK_NAME_ID; any returned row makes the result true.
	 */
	public boolean checkNameIdDocType(Connection cnn, FSeed seed) throws EException{
		
		String LOCATION	= toString()+"~~>checkNameIdDocType()";

		boolean result 	= true;

		PreparedStatement prstm	= null;
		ResultSet rs 			= null;
		FDocType bean 			= (FDocType)seed;

		try	{
			prstm = cnn.prepareStatement(SQL_DOCTYPE_CHECK_NAME_ID);
			prstm.setString(1, bean.getNameDocType());
			prstm.setInt(2, bean.getIdDocType());
			rs = prstm.executeQuery();

			result = rs != null && rs.next();

		} catch(SQLException ex) {

			if(AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			result = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return result;
	}
	
	/**
	 * Same pattern as checkNameIdDocType but on the code: binds code first, then id, and reports
	 * true on any match or on a swallowed failure.
	 */
	public boolean checkCodeIdDocType(Connection cnn, FSeed seed) throws EException {
		String LOCATION	= toString()+"~~>checkNameIdDocType()";

		boolean result 	= true;

		PreparedStatement prstm	= null;
		ResultSet rs 			= null;
		FDocType bean 			= (FDocType)seed;

		try	{
			prstm = cnn.prepareStatement(SQL_DOCTYPE_CHECK_CODE_ID);
			prstm.setString(1, bean.getCodeDocType());
			prstm.setInt(2, bean.getIdDocType());
			rs = prstm.executeQuery();

			result = rs != null && rs.next();

		} catch(SQLException ex) {

			if(AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			result = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return result;
		
	}
	/**
	 * Only the id of the passed bean is read; the result is a new bean with all four fields, or
	 * null when no row matches or the query fails with debugging off.
	 */
	public FDocType getDocTypeById(Connection cnn, FDocType bean) throws EException {

		String LOCATION  			= toString()+"getDocTypeById()";
		PreparedStatement prpstm 	= null;
		ResultSet rs 				= null;
		FDocType beantemp        	= null;

		try {

			prpstm = cnn.prepareStatement(SQL_DOCTYPE_SELECT_DOCTYPE_BY_ID);
			prpstm.setInt(1, bean.getIdDocType());

			rs = prpstm.executeQuery();

			if (rs != null && rs.next()) {
				beantemp = new FDocType();
				beantemp.setIdDocType(rs.getInt("DOCTYPE_ID"));
				beantemp.setCodeDocType(rs.getString("CODE"));
				beantemp.setNameDocType(rs.getString("NAME"));
				beantemp.setDescriptionDocType(rs.getString("DESCRIPTION"));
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
	 * Tests whether any row already has this code, returning true on a match and also when the
	 * query fails with debugging off.
	 */
	public boolean checkCodeDocType(Connection cnn, FSeed seed) throws EException {
		
		String LOCATION	= toString()+"~~>checkNamePositions()";

		boolean result 	= true;

		PreparedStatement prstm	= null;
		ResultSet rs 			= null;
		FDocType bean 			= (FDocType)seed;

		try	{
			prstm = cnn.prepareStatement(SQL_DOCTYPE_CHECK_CODE);
			prstm.setString(1, bean.getCodeDocType());
			rs = prstm.executeQuery();

			result = rs != null && rs.next();

		} catch(SQLException ex) {

			if(AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
			result = true;
		} finally {
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}
		return result;
	}

	public boolean checkChildDocType(Connection cnn, FSeed seed)
			throws EException {
		return false;
	}
}
