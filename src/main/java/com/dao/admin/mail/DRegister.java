/*
 * Stores and reads mail accounts in the MAIL_ACCOUNT table, keeping a per-user display order in
 * ORDER_MAIL. Reads go through getInformation, which turns a row into an FMailAccount and
 * Base64-decodes the password. Writes go through setParams or setParamsTest, which encode it
 * again, so a stored password round-trips unchanged. New rows get the user's highest order plus
 * one, and updateOrder swaps a row's order with its nearest neighbour found by getByOrder. Errors
 * become EException only when AppConfigs.APP_DEBUG is set; otherwise each method returns its
 * default (false, an empty list, null or a blank bean).
 */
package com.dao.admin.mail;

import com.dao.DSqlAdmin;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.mail.FMailAccount;
import com.lib.AppConfigs;
import com.lib.Base64Coder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method takes a caller-owned Connection and closes only the statements and result sets it
 * opens itself.
 */
public class DRegister extends DSqlAdmin{

    // Writes every stored account back with its current values, order included.
    public boolean updateTest(Connection cnn, FSeed seed) throws EException{
        // Every row's order value is written back unchanged, so the rows keep their current
        // sequence.
        String LOCATION = this.toString() + " UPDATE ";
        boolean result = false;
        
        PreparedStatement prstm = null;
        FMailAccount bean = new FMailAccount();
        try{
            FBeans beans = new FBeans();
            beans = getAll(cnn);
            // Each row gets eight parameters: the seven from setParamsTest, then its id for the
            // WHERE clause.
            for(int i = 0; i < beans.size(); i++){
                bean = (FMailAccount) beans.get(i);
                List params = setParamsTest(bean);
                    params.add(bean.getId());
                
                // The result is overwritten on every pass, so it reports only the last row's
                // update; an empty table returns false.
                result = execute(cnn, SQL_MAIL_REGISTER_UPDATE, params) > 0;
            }
        }catch(Exception sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closePreparedStatement(prstm);
        }
        return result;
    }
    
    /**
     * Gives setParams' six values, with the current order appended as the seventh.
     */
    public List setParamsTest(FSeed seed) throws EException{
        FMailAccount bean = (FMailAccount) seed;
        java.util.List params = new ArrayList();
        
        params.add(bean.getUserId());
        params.add(bean.getUserMail());
        // Encoding here matches the decoding in getInformation.
        params.add(Base64Coder.encodeString(bean.getPassMail()));
        params.add(bean.getStatus());
        params.add(bean.getServerMail());
        params.add(bean.getSercure());
        params.add(bean.getOrderEmail());
        
  
        return params;
    }
    
    public FBeans getAll(Connection cnn) throws EException{
        String LOCATION = this.toString() + "getAll";
        FBeans beans = new FBeans();
        PreparedStatement prstm = null;
        ResultSet rs = null;
        
        try{
            java.util.List params = new ArrayList();
            // No placeholders are bound, and the newest order values come first.
            prstm = prepareStatement(cnn, SQL_MAIL_REGISTER_SELECT_ALL+ " ORDER BY " + "ORDER_MAIL" + " DESC ", params);
            rs = prstm.executeQuery();
            while(rs != null && rs.next()){
                beans.add(getInformation(rs));
            }
        }catch(SQLException sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return beans;
    }
    /**
     * Returns null when no row matches, unlike getTopActive, which returns a blank bean.
     */
    public FMailAccount getById(Connection cnn, int id) throws EException{
        String LOCATION = this.toString() + "getById()";
        PreparedStatement prstm = null;
        ResultSet rs = null;

        FMailAccount bean = null;
        try{
            prstm = cnn.prepareStatement(SQL_MAIL_REGISTER_SELECT_BY_ID + " ORDER BY " + "ORDER_MAIL" + " DESC ");
                // The id fills the statement's single placeholder.
                prstm.setInt(1, id);
            rs = prstm.executeQuery();
            if(rs != null && rs.next()){
                bean = getInformation(rs);
            }
        }catch(SQLException sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return bean;
    }
    
    /**
     * Returns all of the user's accounts with the highest order first, plus a total row count.
     */
    public FBeans getByMeId(Connection cnn, long meId) throws EException{
        String LOCATION = this.toString() + "getByMeId()";
        PreparedStatement prstm = null;
        ResultSet rs = null;

        FMailAccount bean = new FMailAccount();
        FBeans beans = new FBeans();
        String SQL_SELECT = SQL_MAIL_REGISTER_SELECT_BY_ME_ID;
        
        try{
            java.util.List params = new ArrayList();
                params.add(meId);
            prstm = prepareStatement(cnn, SQL_SELECT + " ORDER BY " + "ORDER_MAIL" + " DESC ", params);
            beans = new FBeans();
            // The count runs as a separate query on the statement without its ORDER BY, using the
            // same parameters.
            beans.setTotalRows(count(cnn, SQL_SELECT, params));
            
            rs = prstm.executeQuery();
            while(rs != null && rs.next()){
                bean = new FMailAccount();
                // The bean built on the line above is replaced by the fully filled one from
                // getInformation.
                bean = getInformation(rs);
                beans.add(bean);
            }
        }catch(SQLException sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return beans;
    }
    
    /**
     * Returns the first matching account in descending order, which is the one with the highest
     * ORDER_MAIL.
     */
    public FMailAccount getTopActive(Connection cnn, long meId) throws EException{
        String LOCATION = this.toString() + "getByMeId()";
        PreparedStatement prstm = null;
        ResultSet rs = null;

        FMailAccount bean = new FMailAccount();
        String SQL_SELECT = SQL_MAIL_REGISTER_SELECT_BY_ME_ID_TOP_ACTIVE;
        
        try{
            java.util.List params = new ArrayList();
                params.add(meId);
                // The second placeholder is bound to the fixed value 1.
                params.add(1);
            prstm = prepareStatement(cnn, SQL_SELECT + " ORDER BY " + "ORDER_MAIL" + " DESC ", params);
            
            rs = prstm.executeQuery();
            // When no row matches, the default-valued bean created above is returned, with id 0.
            if(rs != null && rs.next()){
                bean = new FMailAccount();
                bean = getInformation(rs);
            }
        }catch(SQLException sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return bean;
    }
    
    /**
     * Has the same shape as getByMeId but runs the login-information statement, again filling the
     * total row count from a separate count query.
     */
    public FBeans getInforLogin(Connection cnn, long meId) throws EException{
        String LOCATION = this.toString() + "getInforLogin()";
        PreparedStatement prstm = null;
        ResultSet rs = null;

        FMailAccount bean = new FMailAccount();
        FBeans beans = new FBeans();
        String SQL_SELECT = SQL_MAIL_REGISTER_SELECT_INFOR_LOGIN;
        
        try{
            java.util.List params = new ArrayList();
                params.add(meId);
            prstm = prepareStatement(cnn, SQL_SELECT + " ORDER BY " + "ORDER_MAIL" + " DESC ", params);
            beans = new FBeans();
            beans.setTotalRows(count(cnn, SQL_SELECT, params));
            
            rs = prstm.executeQuery();
            while(rs != null && rs.next()){
                bean = new FMailAccount();
                bean = getInformation(rs);
                beans.add(bean);
            }
        }catch(SQLException sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return beans;
    }
    
    /**
     * Appends the user's next free order as the seventh parameter after setParams' six.
     */
    public boolean insert(Connection cnn, FSeed seed) throws EException{
        String LOCATION = this.toString() + " INSERT ";
        boolean result = false;

        PreparedStatement prstm = null;
        try{
            java.util.List params = new ArrayList();

            params = setParams(seed);
                // The order comes from the id in seed.me, not from the bean's userId; for example,
                // a highest order of 3 gives the new row 4, and no rows gives 0 + 1 = 1.
                params.add(getMaxOrder(cnn, seed.me.getId()) + 1);

            result = execute(cnn, SQL_MAIL_REGISTER_INSERT, params) > 0;
        }catch(Exception sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closePreparedStatement(prstm);
        }
        return result;
    }
    
    /**
     * Returns 0 when the user has no accounts, when the query finds nothing, or when it fails
     * outside debug mode.
     */
    public int getMaxOrder(Connection cnn, long meId) throws EException{
        String LOCATION = this.toString() + "getMaxOrder()";

        PreparedStatement prpstm = null;
        ResultSet rs = null;
        int order = 0;

        try{
            // meId is a long joined straight into the SQL text, so there is no placeholder to
            // bind.
            prpstm = cnn.prepareStatement(" SELECT  MAX("+ "ORDER_MAIL" +") "
                    + " FROM " + "MAIL_ACCOUNT" 
                    + " WHERE "
                    + "USER_ID" +"=" +meId);
            rs = prpstm.executeQuery();
            if(rs != null && rs.next()){
                // JDBC getInt turns the SQL NULL that MAX returns on no rows into 0.
                order = rs.getInt(1);
            }
        }catch(SQLException sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closeResultSet(rs);
            closePreparedStatement(prpstm);
        }
        return order;
    }
    
    public boolean update(Connection cnn, FSeed seed) throws EException{
        String LOCATION = this.toString() + " UPDATE ";
        boolean result = false;
        PreparedStatement prstm = null;
        FMailAccount bean = (FMailAccount) seed;

        try{
            java.util.List params = setParams(seed);
                // Keeps the order at least 1: a stored 0 or a negative value is written as 1,
                // while 5 stays 5.
                params.add( bean.getOrderEmail() > 0 ? bean.getOrderEmail() : 1 );
                // The id goes last, for the WHERE clause, after setParams' six values and the
                // order.
                params.add(bean.getId());

            result = execute(cnn, SQL_MAIL_REGISTER_UPDATE, params) > 0;
        }catch(Exception sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closePreparedStatement(prstm);
        }
        return result;
    }
    
    public boolean updateActive(Connection cnn, FSeed seed) throws EException{
        String LOCATION = this.toString() + " UPDATE ";
        boolean result = false;
        PreparedStatement prstm = null;
        FMailAccount bean = (FMailAccount) seed;

        try{
            java.util.List params = new ArrayList();
                // Only the status changes; the parameters are status, then id.
                params.add(bean.getStatus());
                params.add(bean.getId());

            result = execute(cnn, SQL_MAIL_REGISTER_UPDATE_ACTIVE, params) > 0;
        }catch(Exception sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closePreparedStatement(prstm);
        }
        return result;
    }
    
    public boolean delete(Connection cnn, int id) throws EException{
        // Builds the condition "ID=<id>" for the inherited delete and returns true if it removed
        // at least one row.
        return delete(cnn, "MAIL_ACCOUNT", "ID" + "=" + id)>0 ;
    }
    
    /**
     * Reads the current row only and does not advance the cursor.
     */
    public FMailAccount getInformation(ResultSet rs) throws EException{
        String LOCATION = "->getInformation()";
        
        FMailAccount bean = new FMailAccount();
        try{
            bean.setId(rs.getInt("ID"));
            bean.setUserId(rs.getInt("USER_ID"));
            bean.setUserMail(rs.getString("USERMAIL"));
            // The stored password is Base64 text, decoded here to plain form.
            bean.setPassMail(Base64Coder.decodeString(rs.getString("PASSMAIL")));
            bean.setServerMail(rs.getString("HOSTMAIL"));
            bean.setSercure(rs.getInt("SERCURE"));
            bean.setStatus(rs.getInt("STATUS"));
            bean.setOrderEmail(rs.getInt("ORDER_MAIL"));
        }catch(SQLException sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }
        return bean;
    }
    
    /**
     * These six values must stay in this order to match the statement placeholders; callers append
     * order and id after them.
     */
    public List setParams(FSeed seed) throws EException{
        FMailAccount bean = (FMailAccount) seed;
        java.util.List params = new ArrayList();
        params.add(bean.getUserId());
        params.add(bean.getUserMail());
        params.add(Base64Coder.encodeString(bean.getPassMail()));
        params.add(bean.getStatus());
        params.add(bean.getServerMail());
        params.add(bean.getSercure());
        return params;
    }
    
    // Swaps the order of account id with the neighbouring account found by getByOrder; false when there is none.
    public boolean updateOrder(Connection cnn, int orders, int id, int index, long meId) throws EException{
        // orders should be the current order of account id, since it is written onto the
        // neighbour.
        String LOCATION = toString() + " UPDATE ";
        PreparedStatement prstm = null;
        boolean result = false;
        try{
            // The neighbour is read before any write, so both old values are known. For example,
            // with id 7 at order 2 and id 9 at order 5, index 1 finds id 9; it is set to 2, and id
            // 7 is set to 5.
            FMailAccount bean = getByOrder(cnn, orders, index, meId);
            int beanId = bean.getId();
            int beanOrder = bean.getOrderEmail();
            // A blank bean with id 0 from getByOrder means there is no neighbour in that
            // direction, so nothing is written.
            if(beanId == 0){
                return false;
            }
            List params = new ArrayList();
                params.add(orders);
                params.add(beanId);
            result = execute(cnn, SQL_MAIL_ACCOUNT_UPDATE_ORDER, params) > 0;
                // The same list is cleared and reused for the second write.
                params.clear();
                params.add(beanOrder);
                params.add(id);
            // This overwrites the first result, so the return value reflects only the second
            // update.
            result = execute(cnn, SQL_MAIL_ACCOUNT_UPDATE_ORDER, params) > 0;   
        }catch(Exception sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closePreparedStatement(prstm);
        }
        return result;
    }
    
    /**
     * Fills only ID and ORDER_MAIL. When no neighbour exists, it returns a bean with id 0.
     */
    public FMailAccount getByOrder(Connection cnn, int order, int index, long meId) throws EException{
        String LOCATION = this.toString() + "getByOrder()";
        PreparedStatement prpstm = null;
        ResultSet rs = null;
        FMailAccount beantemp = new FMailAccount();
        String SQL_SELECT = " SELECT * FROM "+ 
                   "MAIL_ACCOUNT"
                   + " WHERE "
                   + "USER_ID"+"=" + meId;
        try{
            // index 1 looks for the next higher order, anything else for the next lower one
            if(index == 1){
                // Sorting ascending after the greater-than filter puts the nearest higher order
                // first.
                SQL_SELECT += " AND " + "ORDER_MAIL" + ">?" + " ORDER BY " + "ORDER_MAIL" + " ASC";
            } else{
                // Sorting descending after the less-than filter puts the nearest lower order
                // first.
                SQL_SELECT += " AND " + "ORDER_MAIL" + "<?" + " ORDER BY " + "ORDER_MAIL" + " DESC";
            }
            prpstm = cnn.prepareStatement(SQL_SELECT);
            // The order fills the only placeholder; meId is already part of the SQL text.
            prpstm.setInt(1, order); 
            rs = prpstm.executeQuery();
            if(rs != null && rs.next()){
                beantemp.setId(rs.getInt("ID"));
                beantemp.setOrderEmail(rs.getInt("ORDER_MAIL"));
            }
        }catch(SQLException sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            closeResultSet(rs);
            closePreparedStatement(prpstm);
        }
        return beantemp;
    }
}
