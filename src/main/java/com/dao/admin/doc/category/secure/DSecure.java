/*
 * Reads and writes rows of a secure-category table through JDBC, mapping the SECURE_ID, CODE, NAME
 * and DESCRIPTION columns to FSecure beans and binding those fields back as statement parameters.
 * Every method borrows the caller's Connection and leaves it open. Each method closes only its own
 * statement and result set in finally, using helpers inherited from DSqlAdminDoc, which also
 * supplies the SQL text and the table delete. Errors become EException only when
 * AppConfigs.APP_DEBUG is true; otherwise each method falls back to a default value. The check
 * methods only ask whether their query returns any row.
 */
package com.dao.admin.doc.category.secure;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.secure.FSecure;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DSecure extends DSqlAdminDoc {

    /**
     * Returns one FSecure per row, in result-set order, inside an FBeans list; an empty table
     * gives an empty list, not null.
     */
    public FBeans getAllSecure(Connection cnn) throws EException {
        String LOCATION = this.toString() + "~~>getAllSECURE()";
        PreparedStatement prpstm = null;
        ResultSet rs = null;
        FBeans beans = null;

        try {

            // The list is created only after the query runs, so a failure while preparing or
            // executing returns null when APP_DEBUG is off. A failure partway through the loop
            // returns the rows read so far.
            prpstm = cnn.prepareStatement(SQL_SECURE_SELECT_ALL_SECURE);
            rs = prpstm.executeQuery();
            beans = new FBeans();
            FSecure beantemp = null;
            // The rs != null guard makes a null result set behave like an empty one.
            while (rs != null && rs.next()) {
                beantemp = new FSecure();
                beantemp.setId(rs.getInt("SECURE_ID"));
                beantemp.setCode(rs.getString("CODE"));
                beantemp.setName(rs.getString("NAME"));
                beantemp.setDescription(rs.getString("DESCRIPTION"));
                beans.add(beantemp);
            }
        } catch (SQLException sqle) {
            if (AppConfigs.APP_DEBUG == true) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            // The result set is closed before its statement; both calls run even on failure, when
            // either may still be null.
            closeResultSet(rs);
            closePreparedStatement(prpstm);
        }
        return beans;
    }

    /**
     * Binds code, name and description as parameters 1 to 3; no id is bound. Returns true unless
     * an exception is swallowed, which gives false.
     */
    public boolean addNew(Connection cnn, FSeed seed) throws EException {
        String LOCATION = this.toString() + "addNew()";
        boolean result = true;
        PreparedStatement prstm = null;
        FSecure bean = null;
        try {

            // The cast is inside the try, and the catch takes any Exception. A seed that is not an
            // FSecure therefore gives false, or an EException in debug, instead of escaping as
            // ClassCastException.
            bean = (FSecure) seed;
            prstm = cnn.prepareStatement(SQL_SECURE_ADD_NEW);
            prstm.setString(1, bean.getCode());
            prstm.setString(2, bean.getName());
            prstm.setString(3, bean.getDescription());
            prstm.execute();
        } catch (Exception sqle) {
            if (AppConfigs.APP_DEBUG == true) {
                throw new EException(LOCATION, sqle);
            }
            result = false;
        } finally {
            closePreparedStatement(prstm);
        }
        return result;
    }

    /**
     * Binds the three fields as parameters 1 to 3 and the id as parameter 4 to choose the row.
     */
    public void update(Connection cnn, FSeed seed) throws EException {
        String LOCATION = this.toString() + " UPDATE ";
        PreparedStatement prstm = null;
        FSecure bean = null;
        try {
            bean = (FSecure) seed;
            prstm = cnn.prepareStatement(SQL_SECURE_UPDATE);
            prstm.setString(1, bean.getCode());
            prstm.setString(2, bean.getName());
            prstm.setString(3, bean.getDescription());
            prstm.setInt(4, bean.getId());
            // The affected-row count is discarded, so an id that matches no row returns normally.
            prstm.executeUpdate();
        } catch (Exception sqle) {
            if (AppConfigs.APP_DEBUG == true) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            closePreparedStatement(prstm);
        }
    }

    public void delete(Connection cnn, FSeed seed) throws EException {
        String LOCATION = this.toString() + "~~>delete()";
        // The cast is outside the try, so a wrong seed type throws ClassCastException whatever
        // APP_DEBUG is.
        FSecure bean = (FSecure) seed;
        try {
            // The condition is built from the int id, e.g. id 7 gives SECURE_ID=7; the inherited
            // delete's return value is ignored.
            this.delete(cnn, "SECURE", "SECURE_ID=" + bean.getId());
        } catch (EException ex) {
            // With APP_DEBUG off, a failed delete returns normally and looks the same as a
            // successful one to the caller.
            if (AppConfigs.APP_DEBUG == true) {
                throw new EException(LOCATION, ex);
            }
        }

    }

    // Returns true when a row with the given name exists (or on error).
    public boolean checkNameSecure(Connection cnn, FSeed seed) throws EException {
        String LOCATION = this.toString() + "~~>checkNameSECURE()";
        boolean result = true;
        PreparedStatement prstm = null;
        ResultSet rs = null;
        // The cast sits before the try and only SQLException is caught, so a non-FSecure seed
        // throws instead of yielding true.
        FSecure bean = (FSecure) seed;
        try {
            prstm = cnn.prepareStatement(SQL_SECURE_CHECK_NAME);
            prstm.setString(1, bean.getName());
            rs = prstm.executeQuery();
            // Only existence is tested: the first next() decides the answer and no column is read.
            result = (rs != null && rs.next());
        } catch (SQLException ex) {
            if (AppConfigs.APP_DEBUG == true) {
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
     * Binds the name as parameter 1 and the bean's id as parameter 2. Returns true when the query
     * returns a row, and also on a swallowed SQLException.
     */
    public boolean checkNameIdSecure(Connection cnn, FSeed seed) throws EException {
        String LOCATION = this.toString() + "~~>checkNameIdSECURE()";
        boolean result = true;
        PreparedStatement prstm = null;
        ResultSet rs = null;
        FSecure bean = (FSecure) seed;
        try {
            prstm = cnn.prepareStatement(SQL_SECURE_CHECK_NAME_ID);
            prstm.setString(1, bean.getName());
            prstm.setInt(2, bean.getId());
            rs = prstm.executeQuery();
            result = (rs != null && rs.next());
        } catch (SQLException ex) {
            if (AppConfigs.APP_DEBUG == true) {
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
     * Same pattern as checkNameIdSecure, but binds the code instead of the name as parameter 1,
     * with the id as parameter 2.
     */
    public boolean checkCodeIdSecure(Connection cnn, FSeed seed) throws EException {
        String LOCATION = this.toString() + "~~>checkNameIdSECURE()";
        boolean result = true;
        PreparedStatement prstm = null;
        ResultSet rs = null;
        FSecure bean = (FSecure) seed;
        try {
            prstm = cnn.prepareStatement(SQL_SECURE_CHECK_CODE_ID);
            prstm.setString(1, bean.getCode());
            prstm.setInt(2, bean.getId());
            rs = prstm.executeQuery();
            result = (rs != null && rs.next());
        } catch (SQLException ex) {
            if (AppConfigs.APP_DEBUG == true) {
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
     * Reads only bean.getId() from the argument and builds a fresh FSecure, so the passed bean is
     * left unchanged. No matching row, or a swallowed SQLException, yields null; if several rows
     * match, only the first is used.
     */
    public FSecure getSecureById(Connection cnn, FSecure bean) throws EException {
        String LOCATION = this.toString() + "getSECUREById()";
        PreparedStatement prpstm = null;
        ResultSet rs = null;
        FSecure beantemp = null;
        try {

            prpstm = cnn.prepareStatement(SQL_SECURE_SELECT_SECURE_BY_ID);
            prpstm.setInt(1, bean.getId());
            rs = prpstm.executeQuery();
            if (rs != null && rs.next()) {
                beantemp = new FSecure();
                beantemp.setId(rs.getInt("SECURE_ID"));
                beantemp.setCode(rs.getString("CODE"));
                beantemp.setName(rs.getString("NAME"));
                beantemp.setDescription(rs.getString("DESCRIPTION"));
            }
        } catch (SQLException sqle) {
            if (AppConfigs.APP_DEBUG == true) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            closeResultSet(rs);
            closePreparedStatement(prpstm);
        }
        return beantemp;
    }

    /**
     * Binds just the code. Any returned row, or a swallowed SQLException, gives true.
     */
    public boolean checkCodeSecure(Connection cnn, FSeed seed) throws EException {
        String LOCATION = this.toString() + "~~>checkNamePositions()";
        boolean result = true;
        PreparedStatement prstm = null;
        ResultSet rs = null;
        FSecure bean = (FSecure) seed;
        try {
            prstm = cnn.prepareStatement(SQL_SECURE_CHECK_CODE);
            prstm.setString(1, bean.getCode());
            rs = prstm.executeQuery();
            result = (rs != null && rs.next());
        } catch (SQLException ex) {
            if (AppConfigs.APP_DEBUG == true) {
                throw new EException(LOCATION, ex);
            }
            result = true;
        } finally {
            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return result;
    }
    
}
