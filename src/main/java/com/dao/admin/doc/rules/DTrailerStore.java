/*
 * Moves the documents a user holds in a workflow to another user and keeps a log in TRAILER_STORE
 * so a move can be reversed. getAllDoc pages through a holder's documents, transfer changes the
 * holder, unBlock clears the block flag and addLog records a move. restore reads a log row's
 * DOC_IDS through getRecordByID and hands those documents back to the sender. docsTable turns each
 * '#' into SEND or RECV to pick the table pair for the workflow.
 */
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

    // '#' is SEND for the documents of AppConfigs.DOCSSEND_WORKFLOWID (DOCS_SEND, DOC_TRAILER_SEND), else RECV;
    // the trailer's USERRECV_ID is the user who holds the document
    private static final String SQL_SELECT_DOCS_BY_USER = " SELECT DOCS_#.DOC_ID,DOCS_#.CONTENT,DOC_TRAILER_#.BLOCK FROM DOCS_#"
            + " LEFT JOIN DOC_TRAILER_# ON DOC_TRAILER_#.DOC_ID=DOCS_#.DOC_ID"
            + " WHERE DOC_TRAILER_#.USERRECV_ID=? AND DOCS_#.CONTENT LIKE ? ORDER BY DOCS_#.DOC_ID DESC";
    /**
     * FIND_IN_SET matches DOC_ID against a comma-separated string such as "4,9", which moves
     * documents 4 and 9. Items are compared exactly, so "4, 9" would not match 9. Only documents
     * the sender still holds change.
     */
    private static final String SQL_TRANSFER_DOCS = " UPDATE DOC_TRAILER_# SET USERRECV_ID=? WHERE USERRECV_ID=? AND FIND_IN_SET(DOC_ID,?)";
    private static final String SQL_UNBLOCK_DOCS = " UPDATE DOC_TRAILER_# SET BLOCK=0 WHERE USERRECV_ID=? AND FIND_IN_SET(DOC_ID,?)";
    /**
     * Joins the log row by its ID and sets each listed document back to its USERSEND_ID, but only
     * while the document is still held by that log row's USERRECV_ID. Documents moved again since
     * then are left alone.
     */
    private static final String SQL_RESTORE_DOCS = " UPDATE DOC_TRAILER_#,TRAILER_STORE SET DOC_TRAILER_#.USERRECV_ID=TRAILER_STORE.USERSEND_ID"
            + " WHERE TRAILER_STORE.ID=? AND DOC_TRAILER_#.USERRECV_ID=TRAILER_STORE.USERRECV_ID AND FIND_IN_SET(DOC_TRAILER_#.DOC_ID,?)";
    /**
     * Rows per page in getAllDoc.
     */
    private static final int PAGE_SIZE = 20;

    private String docsTable(String sql, int workflowId){
        // Replaces every '#'. For example, if workflowId equals AppConfigs.DOCSSEND_WORKFLOWID,
        // "DOC_TRAILER_#" becomes "DOC_TRAILER_SEND".
        return sql.replace("#", workflowId == AppConfigs.DOCSSEND_WORKFLOWID ? "SEND" : "RECV");
    }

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
    /**
     * The parameters are sender, receiver, the current time, the number of IDs, the workflow and
     * the ID list. The count comes from split, so "4,9,11" gives 3, "4,9," gives 2 and "" gives 1.
     * A null list throws, and with debug off that yields false.
     */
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
    // the documents the user holds in the workflow whose content contains the text, a page at a time
    public FBeans getAllDoc(Connection cnn, int pageIndex, int workflowId, int userId, String content) throws EException{
        String LOCATION=this.toString()+"getAllDoc()";
        PreparedStatement prpstm = null;
        ResultSet rs=null;
        FBeans beans=new FBeans();
        FTrailerStore beantemp=null;
        try{
            String sql = docsTable(SQL_SELECT_DOCS_BY_USER, workflowId);
            List params = new ArrayList();
            params.add(userId);
            // A null content gives "%%", which matches every non-null content. A % or _ in the
            // text acts as a wildcard.
            params.add("%" + (content == null ? "" : content) + "%");
            // The total is counted while only the holder and pattern are bound. The offset and
            // limit must be added after this call, or count would get extra parameters.
            beans.setTotalRows(count(cnn, sql, params));
            // Pages start at 1 and anything lower is treated as 1. For example, page 3 gives
            // offset 40, which is rows 41-60.
            params.add((Math.max(pageIndex, 1) - 1) * PAGE_SIZE);
            params.add(PAGE_SIZE);
            prpstm = prepareStatement(cnn, sql + " LIMIT ?,?", params);
            rs=prpstm.executeQuery();
            while(rs!=null && rs.next()){
                beantemp=new FTrailerStore();
                beantemp.setId(rs.getInt("DOC_ID"));
                beantemp.setContent(rs.getString("CONTENT"));
                beantemp.setBlock(rs.getInt("BLOCK"));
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
    // hands the documents docIds that userSendId holds to userRecvId
    public boolean transfer(Connection cnn, FSeed seed) throws EException{
        FTrailerStore bean = (FTrailerStore)seed;
        List params = new ArrayList();
        params.add(bean.getUserRecvId());
        params.add(bean.getUserSendId());
        params.add(bean.getDocIds());
        return execute(cnn, docsTable(SQL_TRANSFER_DOCS, bean.getWorkflowId()), params) > 0;
    }
    /**
     * userSendId is bound as the current holder (USERRECV_ID), so only the listed documents that
     * this user holds are unblocked.
     */
    public boolean unBlock(Connection cnn, FSeed seed) throws EException{
        FTrailerStore bean = (FTrailerStore)seed;
        List params = new ArrayList();
        params.add(bean.getUserSendId());
        params.add(bean.getDocIds());
        return execute(cnn, docsTable(SQL_UNBLOCK_DOCS, bean.getWorkflowId()), params) > 0;
    }
    // hands the documents of the log rows ids (comma list) back to the users who sent them
    public boolean restore(Connection cnn, String ids, int workflowId) throws EException{
        String LOCATION = toString() + " RESTORE ";
        boolean result = false;
        try{
            String[] logIds = ids == null || ids.equals("") ? new String[0] : ids.split(",");
            for (int i = 0; i < logIds.length; i++) {
                int id = Integer.parseInt(logIds[i].trim());
                List params = new ArrayList();
                params.add(id);
                // If the log row is missing, this is "", and FIND_IN_SET then matches nothing.
                params.add(getRecordByID(cnn, id));
                // execute comes before "|| result" so it runs for every ID. The other way round,
                // short-circuiting would skip every update after the first success.
                result = execute(cnn, docsTable(SQL_RESTORE_DOCS, workflowId), params) > 0 || result;
            }
        }catch(Exception ex){
            if(AppConfigs.APP_DEBUG){
                throw new EException(LOCATION,ex);
            }
        }
        return result;
    }
    /**
     * Returns the log row's DOC_IDS. It returns "" when no row matches or when a SQL error occurs
     * with debug off.
     */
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
