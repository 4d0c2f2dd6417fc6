/*
 * Shared DAO helpers. String builders assemble column lists, placeholder lists and SET clauses for
 * SQL text. prepareStatement binds a list of values in order, and execute, getValue and count run
 * a statement and close it in finally. SQLExceptions become EException only when APP_DEBUG is set;
 * otherwise these helpers return 0. The last six methods are defaults that the rule DAOs override
 * over their own tables.
 */
package com.dao;

import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: DCore</p>
 * <p>Description: Cac ham dung chung cua cac lop DAO: tao cau lenh SQL, thuc thi, dong</p>
 */
public class DCore {

	// "(A,B,C)" when brackets, else "A,B,C"
	public String FIELDS(String[] fields, boolean brackets) {
		StringBuffer sql = new StringBuffer();
		for (int i = 0; i < fields.length; i++) {
			// A comma goes before every field but the first: {"A","B"} gives "A,B", and an empty
			// array gives "" or "()".
			sql.append(i > 0 ? "," : "").append(fields[i]);
		}
		return brackets ? "(" + sql + ")" : sql.toString();
	}

	public String FIELDS(String[] fields) {
		return FIELDS(fields, false);
	}

	// "A.X,A.Y"
	public String FIELDS(String alias, String[] fields) {
		StringBuffer sql = new StringBuffer();
		for (int i = 0; i < fields.length; i++) {
			// For alias "T" and {"X","Y"} this gives "T.X,T.Y".
			sql.append(i > 0 ? "," : "").append(alias).append(".").append(fields[i]);
		}
		return sql.toString();
	}

	// "(?,?,?)" when brackets, else "?,?,?"
	public String PARAMS(int count, boolean brackets) {
		StringBuffer sql = new StringBuffer();
		// A count of 3 gives "?,?,?"; 0 gives an empty string.
		for (int i = 0; i < count; i++) {
			sql.append(i > 0 ? "," : "").append("?");
		}
		return brackets ? "(" + sql + ")" : sql.toString();
	}

	public String VALUES(int count) {
		// VALUES(2) gives " VALUES(?,?)", with a leading space so it can be appended straight
		// after a column list.
		return " VALUES" + PARAMS(count, true);
	}

	// "A=?,B=?"
	public String SETS(String[] fields) {
		StringBuffer sql = new StringBuffer();
		for (int i = 0; i < fields.length; i++) {
			// {"A","B"} gives "A=?,B=?", to be followed by the values in the same order.
			sql.append(i > 0 ? "," : "").append(fields[i]).append("=?");
		}
		return sql.toString();
	}

	public String MAX(String field) {
		return "MAX(" + field + ")";
	}

	public PreparedStatement prepareStatement(Connection cnn, String sql, List params) throws SQLException {
		PreparedStatement prstm = cnn.prepareStatement(sql);
		// Values bind 1-based in list order; a null list binds nothing.
		for (int i = 0; params != null && i < params.size(); i++) {
			prstm.setObject(i + 1, params.get(i));
		}
		return prstm;
	}

	public int execute(Connection cnn, String sql, List params) throws EException {
		String LOCATION = this.toString() + "->execute()";
		PreparedStatement prstm = null;
		int result = 0;
		try {
			prstm = prepareStatement(cnn, sql, params);
			// This is the affected row count, left at 0 when the statement fails and the error is
			// swallowed.
			result = prstm.executeUpdate();
		} catch (SQLException sqle) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			closePreparedStatement(prstm);
		}
		return result;
	}

	public int delete(Connection cnn, String table, String where) throws EException {
		// The where text is appended as given, with no parameters bound.
		return execute(cnn, " DELETE FROM " + table + " WHERE " + where, null);
	}

	// first column of "SELECT field FROM table", e.g. MAX(GROUP_ID)
	public int getValue(Connection cnn, String table, String field) throws EException {
		String LOCATION = this.toString() + "->getValue()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		int result = 0;
		try {
			// Only the first column of the first row is read, and no row gives 0. The rule DAOs
			// call this with "DUAL" and "LAST_INSERT_ID()" on the same connection as their insert,
			// because MySQL keeps that id per connection.
			prstm = cnn.prepareStatement(" SELECT " + field + " FROM " + table);
			rs = prstm.executeQuery();
			if (rs.next()) {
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

	// number of rows the query gives
	public int count(Connection cnn, String sql, List params) throws EException {
		String LOCATION = this.toString() + "->count()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		int result = 0;
		try {
			// Wrapping the query as the derived table COUNT_ROWS lets any SELECT be counted with
			// its own parameters.
			prstm = prepareStatement(cnn, " SELECT COUNT(*) FROM (" + sql + ") COUNT_ROWS", params);
			rs = prstm.executeQuery();
			if (rs.next()) {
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

	public void closePreparedStatement(PreparedStatement prstm) {
		try {
			if (prstm != null) {
				// Close errors are ignored, so cleanup in finally cannot hide an earlier
				// exception.
				prstm.close();
			}
		} catch (SQLException sqle) {
		}
	}

	public void closeResultSet(ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException sqle) {
		}
	}

	// ---- overridden by the rule DAOs, each over its own table ----

	public boolean checkExits(Connection cnn, FSeed seed) throws EException {
		// The defaults return false, an empty FBeans, null or an empty list; a DAO that does not
		// override them reads nothing and writes nothing.
		return false;
	}

	public boolean insert(Connection cnn, FSeed seed) throws EException {
		return false;
	}

	public boolean updateActive(Connection cnn, FSeed seed) throws EException {
		return false;
	}

	public FBeans getAllRecord(Connection cnn, FSeed seed) throws EException {
		return new FBeans();
	}

	public FSeed getInformation(ResultSet rs) throws EException {
		return null;
	}

	public List setParams(FSeed seed) throws EException {
		return new ArrayList();
	}
}
