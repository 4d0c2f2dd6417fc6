/*
 * Reads and writes pen category rows on a Connection the caller owns and leaves open. Most methods
 * prepare one statement from the SQL constants inherited from DSqlAdminDoc, map the ID and THEPEN
 * columns to or from FThePen, and close the result set and statement in finally. delete goes
 * through the inherited delete helper instead. SQL errors become EException only when
 * AppConfigs.APP_DEBUG is set; otherwise the method returns its default value.
 */
package com.dao.admin.doc.category.thePen;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.thePen.FThePen;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DThePen extends DSqlAdminDoc{
    
    /**
     * Returns every row of SQL_THEPEN_SELECT_ALL_VIA as FThePen beans, in query order; an empty
     * table gives an empty FBeans.
     */
    public FBeans getAllThePen(final Connection cnn) throws EException {
	String LOCATION = toString() + "~~>getAllThePen()";
	PreparedStatement prpstm = null;
	ResultSet rs = null;
	FBeans beans = null;
	try {
	    prpstm = cnn.prepareStatement(SQL_THEPEN_SELECT_ALL_VIA);
	    rs = prpstm.executeQuery();
	    // The list is created only after the query has run. If preparing or executing fails
	    // outside debug mode, the method returns null; if a failure happens inside the loop, it
	    // returns the rows read so far.
	    beans = new FBeans();
	    FThePen beantemp = null;
	    while (rs != null && rs.next()) {
		beantemp = new FThePen();
		beantemp.setId(rs.getInt("ID"));
		beantemp.setName(rs.getString("THEPEN"));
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
     * Inserts one row from the seed's name and returns true unless an exception is caught outside
     * debug mode.
     */
    public boolean addNew(final Connection cnn, final FSeed seed) throws EException {
        String LOCATION = toString() + "addNew()";
        boolean result = true;
        PreparedStatement prstm = null;
        FThePen bean = null;
        try {
            // The cast is inside the try, so a seed that is not an FThePen is handled like a SQL
            // failure.
            bean = (FThePen) seed;
            prstm = cnn.prepareStatement(SQL_THEPEN_ADD_NEW);
            prstm.setString(1, bean.getName());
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
     * The name binds to placeholder 1 and the ID to placeholder 2. Nothing is returned, so an ID
     * that matches no row looks the same to the caller as a swallowed error.
     */
    public void update(final Connection cnn, final FSeed seed) throws EException {
        String LOCATION = toString() + " UPDATE ";
        PreparedStatement prstm = null;
        FThePen bean = null;
        try {
            bean = (FThePen) seed;
            prstm = cnn.prepareStatement(SQL_THEPEN_UPDATE);
            prstm.setString(1, bean.getName());
            prstm.setInt(2, bean.getId());
            prstm.executeUpdate();
        } catch (final Exception sqle) {
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, sqle);
            }
        } finally {
            closePreparedStatement(prstm);
        }
    }
    
    /**
     * Builds the condition "ID=" plus the seed's ID, so ID 5 gives "ID=5" on DOC_THEPEN. The cast
     * is outside the try, so a wrong seed type throws to the caller.
     */
    public void delete(final Connection cnn, final FSeed seed) throws EException {
		String LOCATION = toString() + "~~>delete()";
		FThePen bean = (FThePen) seed;
		try {
			delete(cnn, "DOC_THEPEN", "ID=" + bean.getId());
		} catch (EException ex) {
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, ex);
			}
		}
	}
    
 /**
  * Reads only the ID of the given bean and returns a new FThePen for the first matching row. It
  * returns null when no row matches or when an error is swallowed outside debug mode.
  */
 public FThePen getThePenById(final Connection cnn, final FThePen bean) throws EException {
        String LOCATION = toString() + "getViaById()";
        PreparedStatement prpstm = null;
        ResultSet rs = null;
        FThePen beantemp = null;
        try {
            prpstm = cnn.prepareStatement(SQL_THEPEN_SELECT_VIA_BY_ID);
            prpstm.setInt(1, bean.getId());
            rs = prpstm.executeQuery();
            if (rs != null && rs.next()) {
                beantemp = new FThePen();
                beantemp.setId(rs.getInt("ID"));
                beantemp.setName(rs.getString("THEPEN"));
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
