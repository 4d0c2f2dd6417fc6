package com.dao.admin.doc.rules;

import com.dao.DSqlAdmin;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.rules.FTrailerStore;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class DTrailerStore extends DSqlAdmin {

    public FBeans getAllTrailerStore(Connection cnn, int workflowId) throws EException{
        String LOCATION=this.toString()+"getAllTrailerStore()";
        PreparedStatement prpstm = null;
        ResultSet rs=null;
        FBeans beans=new FBeans();
        FTrailerStore beantemp=null;
        try{
            List params = new ArrayList();
            params.add(workflowId);
            prpstm = prepareStatement(cnn, SQL_SELECT_ALL_TRAILER_STORE_BY_WORKFLOW, params);
            rs=prpstm.executeQuery();
            while(rs!=null && rs.next()){
                beantemp=new FTrailerStore();
                beantemp.setId(rs.getInt("ID"));
                beantemp.setCreateTime(rs.getString("CREATETIME"));
                beantemp.setUserSendName(rs.getString("USERSEND_NAME"));
                beantemp.setUserRecvName(rs.getString("USERRECV_NAME"));
                beantemp.setAmountDoc(rs.getInt("AMOUNT"));
                beantemp.setDocIds(rs.getString("DOC_IDS"));
                beans.add(beantemp);
            }

        }catch(SQLException sqle){
            if(com.lib.AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }
        finally{
            super.closeResultSet(rs);
            super.closePreparedStatement(prpstm);
        }
        return beans;
    }
    public boolean addLog(Connection cnn, FSeed seed) throws EException{
        String LOCATION = toString() + " INSERT ";
        FTrailerStore bean = (FTrailerStore)seed;
        boolean result = false;
        try{
            List params = new ArrayList();
            params.add(bean.getUserSendId());
            params.add(bean.getUserRecvId());
            params.add(new Timestamp(System.currentTimeMillis()));
            params.add(bean.getDocIds().split(",").length);
            params.add(bean.getWorkflowId());
            params.add(bean.getDocIds());
            result = execute(cnn, SQL_INSERT_TRAILER_STORE, params) > 0;
        }catch(Exception sqle){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION,sqle);
            }
        }
        return result;
    }
    public String getRecordByID(Connection cnn, int id) throws EException{
        String LOCATION=this.toString()+"getRecordByID()";
        PreparedStatement prstm=null;
        ResultSet rs=null;
        String rusult="";
        try{
            prstm=cnn.prepareStatement(" SELECT DOC_IDS FROM TRAILER_STORE WHERE ID=?");
            prstm.setInt(1, id);
            rs=prstm.executeQuery();
            if (rs!=null && rs.next())
                rusult=rs.getString("DOC_IDS");
        }catch(SQLException sqle){
            if(com.lib.AppConfigs.APP_DEBUG){
                throw new EException(LOCATION, sqle);
            }
        }finally{
            super.closeResultSet(rs);
            super.closePreparedStatement(prstm);
        }
        return rusult;
    }
}
