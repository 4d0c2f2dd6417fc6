/*
 * Reads and writes rows of a status-category table through JDBC, mapping STATUS_ID, CODE, NAME,
 * COLOR, GROUPS and DESCRIPTION to FStatus beans and binding those fields back as parameters. Each
 * method works on a Connection the caller owns and never closes it. Each closes only its own
 * statement and result set in finally, using helpers inherited from DSqlAdminDoc, which also
 * supplies the SQL text. Most methods throw EException only when AppConfigs.APP_DEBUG is true and
 * otherwise return a default. delete has no such guard and passes on any EException from the
 * inherited helper. The check methods report whether a lookup by code or name, optionally with an
 * id, returns any row.
 */
package com.dao.admin.doc.category.status;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.status.FStatus;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DStatus extends DSqlAdminDoc {
    
     /**
      * Builds one FStatus per row in result-set order; an empty table gives an empty FBeans. A
      * failure before the list is created returns null when APP_DEBUG is off.
      */
     public FBeans getAllStatus(Connection cnn) throws EException {
        String LOCATION = this.toString() + "~~>getAllStatus()";
        PreparedStatement prpstm = null;
        ResultSet rs = null;
        FBeans beans = null;

        try {

            prpstm = cnn.prepareStatement(SQL_STATUS_SELECT_ALL_STATUS);
            rs = prpstm.executeQuery();
            beans = new FBeans();
            FStatus beantemp = null;
            // A null result set stops the loop as if it were empty. If a later next() or getter
            // fails and the error is swallowed, the rows already added are still returned.
            while (rs != null && rs.next()) {
                beantemp = new FStatus();
                beantemp.setId(rs.getInt("STATUS_ID"));
                beantemp.setCode(rs.getString("CODE"));
                beantemp.setName(rs.getString("NAME"));
                beantemp.setColor(rs.getString("COLOR"));
                // GROUPS is read with getInt, so a SQL NULL there becomes group 0, the same as a
                // stored 0.
                beantemp.setGroup(rs.getInt("GROUPS"));
                beantemp.setDescription(rs.getString("DESCRIPTION"));
                beans.add(beantemp);
            }
        } catch (SQLException sqle) {
            if (AppConfigs.APP_DEBUG == true) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            closeResultSet(rs);
            closePreparedStatement(prpstm);
        }
        return beans;
    }

    /**
     * Binds code, name, color, group and description as parameters 1 to 5; no id is bound. Returns
     * true unless an exception is swallowed, which gives false.
     */
    public boolean addNew(Connection cnn, FSeed seed) throws EException {
        String LOCATION = this.toString() + "addNew()";
        boolean result = true;
        PreparedStatement prstm = null;
        FStatus bean = null;
        try {

            // The cast is inside a try that catches any Exception. A non-FStatus seed, or a null
            // connection, therefore turns into false when APP_DEBUG is off.
            bean = (FStatus) seed;
            prstm = cnn.prepareStatement(SQL_STATUS_ADD_NEW);
            prstm.setString(1, bean.getCode());
            prstm.setString(2, bean.getName());
            prstm.setString(3, bean.getColor());
            prstm.setInt(4, bean.getGroup());
            prstm.setString(5, bean.getDescription());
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
     * Parameter order must match the SQL: the five fields as 1 to 5, then the id as 6 to choose
     * the row.
     */
    public void update(Connection cnn, FSeed seed) throws EException {
       String LOCATION = this.toString() + " UPDATE ";
        PreparedStatement prstm = null;
        FStatus bean = null;
        try {
            bean = (FStatus) seed;
            prstm = cnn.prepareStatement(SQL_STATUS_UPDATE);
            prstm.setString(1, bean.getCode());
            prstm.setString(2, bean.getName());
            prstm.setString(3, bean.getColor());
            prstm.setInt(4, bean.getGroup());
            prstm.setString(5, bean.getDescription());
            prstm.setInt(6, bean.getId());
            
            // The updated-row count is dropped, so an id that matches no row returns normally.
            prstm.executeUpdate();
        } catch (Exception sqle) {
            if (AppConfigs.APP_DEBUG == true) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            closePreparedStatement(prstm);
        }
    }

    // Deletes the status; true when a row was deleted.
    public boolean delete(Connection cnn, FSeed seed) throws EException {
        boolean result = false;
        // There is no try here. A wrong seed type throws ClassCastException, and any EException
        // from the inherited delete reaches the caller even with APP_DEBUG off.
        FStatus bean = (FStatus) seed;
        // The where text is built from the int id, e.g. id 12 gives STATUS_ID=12. The helper's
        // count becomes a boolean: 0 rows gives false, and 1 or more gives true.
        result = delete(cnn, "STATUS", "STATUS_ID=" + bean.getId()) > 0;
        return result;
    }

    // Returns true when a row with the given name exists (or on error).
    public boolean checkNameStatus(Connection cnn, FSeed seed) throws EException {
         String LOCATION = this.toString() + "~~>checkNameStatus()";
        boolean result = true;
        PreparedStatement prstm = null;
        ResultSet rs = null;
        // The cast happens before the try and only SQLException is caught, so a wrong seed type
        // throws instead of producing true.
        FStatus bean = (FStatus) seed;
        try {
            prstm = cnn.prepareStatement(SQL_STATUS_CHECK_NAME);
            prstm.setString(1, bean.getName());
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
     * Binds the name as parameter 1 and the bean's id as parameter 2. Returns true when the query
     * returns a row, and also on a swallowed SQLException, so an error never reports the name as
     * free.
     */
    public boolean checkNameIDStatus(Connection cnn, FSeed seed) throws EException {
         String LOCATION = this.toString() + "~~>checkNameIDStatus()";
        boolean result = true;
        PreparedStatement prstm = null;
        ResultSet rs = null;
        FStatus bean = (FStatus) seed;
        try {
            prstm = cnn.prepareStatement(SQL_STATUS_CHECK_NAME_ID);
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
     * Same as checkNameIDStatus, but binds the code instead of the name as parameter 1.
     */
    public boolean checkCodeIDStatus(Connection cnn, FSeed seed) throws EException {
         String LOCATION = this.toString() + "~~>checkNameIDStatus()";
        boolean result = true;
        PreparedStatement prstm = null;
        ResultSet rs = null;
        FStatus bean = (FStatus) seed;
        try {
            prstm = cnn.prepareStatement(SQL_STATUS_CHECK_CODE_ID);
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
     * Only bean.getId() is read from the argument, and a fresh FStatus is built from the first
     * matching row. Null comes back when no row matches or when a SQLException is swallowed.
     */
    public FStatus getStatusById(Connection cnn, FStatus bean) throws EException {
      String LOCATION = this.toString() + "getStatusById()";
        PreparedStatement prpstm = null;
        ResultSet rs = null;
        FStatus beantemp = null;
        try {

            prpstm = cnn.prepareStatement(SQL_STATUS_SELECT_STATUS_BY_ID);
            prpstm.setInt(1, bean.getId());
            rs = prpstm.executeQuery();
            if (rs != null && rs.next()) {
                beantemp = new FStatus();
                beantemp.setId(rs.getInt("STATUS_ID"));
                beantemp.setCode(rs.getString("CODE"));
                beantemp.setName(rs.getString("NAME"));
                beantemp.setColor(rs.getString("COLOR"));
                beantemp.setGroup(rs.getInt("GROUPS"));
                beantemp.setDescription(rs.getString("DESCRIPTION"));
               
            }
        } catch (SQLException sqle) {
            if (AppConfigs.APP_DEBUG == true) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            // Both closes run whether or not a row was found, before the possibly null bean is
            // returned.
            closeResultSet(rs);
            closePreparedStatement(prpstm);
        }
        return beantemp;
    }

    /**
     * Binds just the code. Any returned row, or a swallowed SQLException, gives true.
     */
    public boolean checkCodeStatus(Connection cnn, FSeed seed) throws EException {
         String LOCATION = this.toString() + "~~>checkCodeStatus()";
        boolean result = true;
        PreparedStatement prstm = null;
        ResultSet rs = null;
        FStatus bean = (FStatus) seed;
        try {
            prstm = cnn.prepareStatement(SQL_STATUS_CHECK_CODE);
            prstm.setString(1, bean.getCode());
            rs = prstm.executeQuery();
            // next() alone decides the answer; no column of the matching row is read.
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
