/*
 * Keeps the list of users given sign rules: it lists rows with their active flag and full name,
 * checks whether a user already has a row, inserts a user with an active flag and deletes by user.
 * It uses the same pattern of prepare, map and close in finally. A SQLException becomes an
 * EException only when AppConfigs.APP_DEBUG is set; otherwise the default result is returned.
 */
package com.dao.admin.doc.rules;

import com.dao.DSqlAdmin;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.rules.FDocRules;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DSign extends DSqlAdmin {
  /**
   * Returns null rather than an empty list if the query fails before the list is created while
   * debug is off. getInformation maps each row.
   */
  public FBeans getAllRecord(Connection cnn) throws EException{
    String LOCATION = toString() + "getAllRecord()";
    FBeans beans = null;
    PreparedStatement prstm = null;
    FDocRules bean = null;
    ResultSet rs = null;
    try {
      List params= new ArrayList ();
      prstm = prepareStatement(cnn,  SQL_SELECT_ALL_DOCS_SIGN, params);
      rs = prstm.executeQuery();
      beans = new FBeans();
      while(rs != null && rs.next()){
        bean = new FDocRules();
        bean = getInformation(rs);
        beans.add(bean);
      }
    } catch (SQLException sqle) {
      if(com.lib.AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,sqle);
      }
    } finally {
      closeResultSet(rs);
      closePreparedStatement(prstm);
    }
    return beans;
  }
  /**
   * Only the seed's user id is bound, so a user counts as present as soon as any row matches it.
   */
  public boolean checkExits(Connection cnn,FSeed seed) throws EException{
    String LOCATION = toString() + "checkExits()";
    PreparedStatement prstm = null;
    ResultSet rs = null;
    boolean result = false;
    FDocRules bean = (FDocRules)seed;
    try{
      prstm = cnn.prepareStatement(SQL_SELECT_DOCS_SIGN_CHECK_EXITS);
      prstm.setLong(1, bean.getUserId());
      rs = prstm.executeQuery();
      if(rs != null && rs.next()){
        result = true;
      }
    }catch(SQLException sqle){
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,sqle);
      }
    } finally {
      closeResultSet(rs);
      closePreparedStatement(prstm);
    }
    return result;
  }
  
  /**
   * The values come from setParams in the order user id, then active. With debug off, any
   * exception, including a failed cast, yields false.
   */
  public boolean insert(Connection cnn , FSeed seed ) throws EException{
    String LOCATION = toString() + " INSERT ";
    Boolean result = false;
    try{
      List params = setParams(seed);
      result = execute(cnn, SQL_INSERT_DOCS_SIGN_RULES, params) > 0;
    }catch(Exception sqle){
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,sqle);
      }
    }
    return result;
  }
  
  public boolean delete(Connection cnn,FSeed seed) throws EException{
    String LOCATION=toString()+" DELETE ";
    boolean result=false;
    FDocRules bean = (FDocRules)seed;
    // The string form of getUserList() is put into the condition as is; a value of 7 gives
    // "USER_ID=7".
    result= delete(cnn, "DOCS_SIGN", "USER_ID" + "=" + bean.getUserList()) > 0;
    return result;
  }
  
  /**
   * The query must return USER_ID, ACTIVE and FULLNAME columns, or with debug off the bean keeps
   * whatever was set before the failing column.
   */
  public FDocRules getInformation(ResultSet rs) throws EException {
    String LOCATION = "->getInformation()";
    FDocRules bean = new FDocRules();
    try {
      bean.setUserId(rs.getInt("USER_ID"));
      bean.setActive(rs.getInt("ACTIVE"));
      bean.setUserFullName(rs.getString("FULLNAME"));
    } catch (SQLException sqle) {
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,sqle);
      }
    }
    return bean;
  }
  
  public List setParams(FSeed seed) throws EException {
    String LOCATION = "->setParams()";
    FDocRules bean = (FDocRules)seed;
    List params = new ArrayList ();
    try {
      params.add(new Integer(bean.getUserId()));
      params.add(new Integer(bean.getActive()));
    } catch (Exception exp) {
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,exp);
      }
    }
    return params;
  }
}
