/*
 * Reads and writes the observer rules that link users to workflows, and builds department and user
 * lists. Every query method prepares its statement, reads the rows into beans and closes the
 * result set and statement in finally. A SQLException is rethrown as EException only when
 * AppConfigs.APP_DEBUG is set; otherwise it is swallowed and the method returns its default or
 * partial result. getAllRecord maps each row with getInformation, then runs getUserName once per
 * row. insert binds the values in the order setParams lists them.
 */
package com.dao.admin.doc.rules;

import com.dao.DSqlAdmin;
import com.dao.admin.users.DUsers;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.departments.FDepartment;
import com.galvotec.admin.doc.rules.FDocRules;
import com.galvotec.admin.users.FUser;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DObserverRules extends DSqlAdmin{
  
  /**
   * Returns true when the query finds at least one row for the user and workflow, and false when
   * it finds none. When debug is off, a SQL error also gives false.
   */
  public boolean checkObServersViewData(Connection cnn, int userId, int workflowId)throws EException{
    String LOCATION=toString() + "~~>checkObServersViewData()";
    boolean result = true;
    PreparedStatement prstm = null;
    ResultSet rs = null;
    try {
      prstm = cnn.prepareStatement(SQL_CHECK_OBSERVERS_VIEW_DATA);
      prstm.setInt(1, userId);
      prstm.setInt(2, workflowId);
      rs = prstm.executeQuery();
      result = rs != null && rs.next();
    } catch (SQLException ex) {
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,ex);
      }else{
        result = false;
      }
    } finally {
      closeResultSet(rs);
      closePreparedStatement(prstm);
    }
    return result;
  }
  
  /**
   * The department bound is the seed's department ID when it is positive; otherwise it is
   * departmentId (seed 0 and parameter 7 give 7). DUsers.getInformation maps each row.
   */
  public FBeans getUserByDepartmentId(Connection cnn,FSeed seed,int userId,int departmentId)throws EException{
    String LOCATION = toString() + "getAllSubDepartments()";
    FBeans beans = new FBeans();
    FUser bean = null;
    PreparedStatement prstm = null;
    FDocRules beanC= (FDocRules)seed;
    ResultSet rs = null;
    try {
      prstm = cnn.prepareStatement(SQL_USER_BY_DEPARTMENT_ID);
      prstm.setInt(1,beanC.getDepartmentID()>0?beanC.getDepartmentID():departmentId);
      prstm.setInt(2,userId);
      rs = prstm.executeQuery();
      DUsers daoU = new DUsers();
      while(rs != null && rs.next()){
        bean = new FUser();
        bean = daoU.getInformation(cnn, rs);
        beans.add(bean);
      }
    } catch (SQLException sqle) {
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,sqle);
      }
    } finally {
      closeResultSet(rs);
      closePreparedStatement(prstm);
    }
    return beans;
  }
  
  public FBeans getAllDepartments(Connection cnn) throws EException{
    return getAllSubDepartments(cnn,0);
  }
  /**
   * Builds a flat department list from rows that each hold a parent (columns 1-3) and one child
   * (columns 4-6). members is a comma-wrapped list of the IDs added so far, such as ",5,8,".
   * Setting it to null ends the loop.
   */
  public FBeans getAllSubDepartments(Connection cnn,int idDepartment) throws EException{
    String LOCATION = toString() + "getAllSubDepartments()";
    FBeans beans = new FBeans();
    PreparedStatement prstm = null;
    ResultSet rs = null;
    try {
      prstm = cnn.prepareStatement(SQL_SELECT_DEPARTMENTS);
      rs = prstm.executeQuery();
      String members=",";
      FDepartment bean=null;
      // With idDepartment 0, every department is listed. A parent is added only if it is not yet
      // in members, but every child with an ID above 0 is added without that check.
      boolean all=idDepartment==0;
      boolean start=false;
      int id=-1;
      // each row holds a department (columns 1-3) and one of its sub-departments (columns 4-6)
      while(rs != null && rs.next() && members!=null){
        id=rs.getInt(1);
        // Trace of the subtree case: idDepartment 5 with rows (5,8),(5,9),(8,12),(3,4) gives
        // ",5,8,9,12,", lists 5,8,9,12 and stops at the row with parent 3. So the rows of a
        // subtree must come in one run, and each parent must appear after it was added as a child.
        if(all?(members.indexOf(","+id+",")<0):(!start && (id==idDepartment))){
          start=true;
          bean = new FDepartment();
          bean.setId(id);
          bean.setName(rs.getString(2));
          bean.setParentID(rs.getInt(3));
          // An ID of 0 or less, which is what getInt returns for SQL NULL, is neither listed nor
          // recorded.
          if(id>0){
            members+=id+",";
            beans.add(bean);
          }
        }
        if(start){
          if(all?true:(members.indexOf(","+id+",")>=0)){
            id=rs.getInt(4);
            bean = new FDepartment();
            bean.setId(id);
            bean.setName(rs.getString(5));
            bean.setParentID(rs.getInt(6));
            if(id>0){
              members+=id+",";
              beans.add(bean);
            }
          }else{
            // In the subtree case, the first row whose parent is outside members ends the scan.
            if(!all)
              members=null;
          }
        }
      }
    } catch (SQLException sqle) {
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,sqle);
      }
    } finally {
      closeResultSet(rs);
      closePreparedStatement(prstm);
    }
    return beans;
  }
  
  
  /**
   * Returns null rather than an empty list if the statement fails before the list is created while
   * debug is off. Each row costs one extra getUserName query on the same connection.
   */
  public FBeans getAllRecord(Connection cnn,FSeed seed) throws EException{
    String LOCATION = toString() + "getAllRecord()";
    FBeans beans = null;
    PreparedStatement prstm = null;
    FDocRules bean = null;
    ResultSet rs = null;
    try {
      List params= new ArrayList ();
      
      prstm = prepareStatement(cnn,  SQL_SELECT_ALL_DOC_OBSERVER_RULES, params);
      rs = prstm.executeQuery();
      beans = new FBeans();
      while(rs != null && rs.next()){
        bean = new FDocRules();
        bean = getInformation(rs);
        bean.setUserFullName(getUserName(cnn, bean.getObserverUserId()));
        beans.add(bean);
      }
    } catch (SQLException sqle) {
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,sqle);
      }
    } finally {
      closeResultSet(rs);
      closePreparedStatement(prstm);
    }
    return beans;
  }
  
  /**
   * Returns the FULLNAME column of the first row. It returns "" when no row matches or when a SQL
   * error occurs with debug off.
   */
  public String getUserName(Connection cnn, int userId) throws  EException{
    String LOCATION = toString() + "getUserName()";
    PreparedStatement prstm = null;
    ResultSet rs =null;
    String result = "";
    try{
      prstm = cnn.prepareStatement(SQL_SELECT_CREATOR_NAME);
      prstm.setLong(1, userId);
      rs = prstm.executeQuery();
      if(rs != null && rs.next()){
        result = rs.getString("FULLNAME");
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
   * Binds the seed's user id, then its workflow id. It is true as soon as one row exists.
   */
  public boolean checkExits(Connection cnn,FSeed seed) throws EException{
    String LOCATION = toString() + "checkExits()";
    PreparedStatement prstm = null;
    ResultSet rs = null;
    boolean result = false;
    FDocRules bean = (FDocRules)seed;
    try{
      prstm = cnn.prepareStatement( SQL_SELECT_DOC_OBSERVER_CHECK_EXITS );
      prstm.setLong(1, bean.getUserId());
      prstm.setLong(2, bean.getWorkflowId());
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
   * Any Exception is caught here, including a failed cast of the seed, so with debug off this
   * method only reports false.
   */
  public boolean insert(Connection cnn , FSeed seed ) throws EException{
    String LOCATION = toString() + " INSERT ";
    Boolean result = false;
    try{
      List params = setParams(seed);
      result = execute(cnn, SQL_INSERT_DOC_OBSERVER_RULES, params) > 0;
    }catch(Exception sqle){
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,sqle);
      }
    }
    return result;
  }
  
  /**
   * The condition is built as text from two numbers; for example observer 12 and workflow 3 give
   * "OBSERVER_ID=12 AND WORKFLOW_ID=3". It uses workflowIdObserver, which getInformation copies
   * from WORKFLOW_ID, so beans from getAllRecord carry it.
   */
  public boolean delete(Connection cnn,FSeed seed) throws EException{
    String LOCATION=toString()+" DELETE ";
    boolean result=false;
    FDocRules bean = (FDocRules)seed;
    result= delete(cnn, "DOC_OBSERVERS", "OBSERVER_ID" + "=" + bean.getObserverUserId() + " AND " + "WORKFLOW_ID" + "=" + bean.getWorkflowIdObserver()) > 0;
    return result;
  }
  
  public FDocRules getInformation(ResultSet rs) throws EException {
    String LOCATION = "->getInformation()";
    FDocRules bean = new FDocRules();
    try {
      bean.setObserverUserId(rs.getInt("OBSERVER_ID"));
      bean.setWorkflowId(rs.getInt("WORKFLOW_ID"));
      // Copied so that delete, which reads workflowIdObserver, works on a bean loaded here.
      bean.setWorkflowIdObserver(bean.getWorkflowId());
      bean.setBlockFile(rs.getInt("BLOCK_FILE"));
      bean.setDeleteDocs(rs.getInt("DELETE_DOCS"));
    } catch (SQLException sqle) {
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,sqle);
      }
    }
    return bean;
  }
  
  /**
   * The order is user id, workflow id, block flag, delete flag, and it must match the placeholders
   * of SQL_INSERT_DOC_OBSERVER_RULES.
   */
  public List setParams(FSeed seed) throws EException {
    String LOCATION = "->setParams()";
    FDocRules bean = (FDocRules)seed;
    List params = new ArrayList ();
    try {
      params.add(new Integer(bean.getUserId()));
      params.add(new Integer(bean.getWorkflowId()));
      params.add(new Integer(bean.getBlockFile()));
      params.add(new Integer(bean.getDeleteDocs()));
    } catch (Exception exp) {
      if(AppConfigs.APP_DEBUG){
        throw new EException(LOCATION,exp);
      }
    }
    return params;
  }
  
}
