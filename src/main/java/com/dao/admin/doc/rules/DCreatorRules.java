/*
 * Reads and writes the DOC_CREATOR table, which pairs a creator user with a workflow, and checks
 * users against active DOC_RULES through DOC_BOSS. Each method uses a connection the caller
 * supplies, runs one statement, and in finally closes the ResultSet and PreparedStatement it
 * opened. SQL errors become EException only when AppConfigs.APP_DEBUG is set; otherwise they are
 * swallowed and the method returns its default of 0, false, null or a partial list. Rows are
 * turned into FDocRules by getInformation, and insert takes its bind values from setParams.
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

public class DCreatorRules extends DSqlAdmin {

    /**
     * Returns 1 if at least one DOC_CREATOR row matches both the creator and the workflow,
     * otherwise 0; a swallowed SQLException also yields 0, so callers cannot tell a missing row
     * from a failed query.
     */
    public int checkRulesCreatorData(Connection cnn, int userId, int workflowId) throws EException {
        String LOCATION = this.toString() + "~~>checkRulesCreatorData()";
        int result = 0;
        PreparedStatement prstm = null;
        ResultSet rs = null;

        try {
            prstm = cnn.prepareStatement(" SELECT * FROM DOC_CREATOR WHERE CREATOR_ID=? AND WORKFLOW_ID=?");
            prstm.setInt(1, userId);
            prstm.setInt(2, workflowId);
            rs = prstm.executeQuery();
            if (rs != null && rs.next()) {
                result = 1;
            }
        } catch (SQLException ex) {
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return result;
    }

    /**
     * Same 1/0 contract as checkRulesCreatorData, but the second value bound is a rule id, so the
     * shared query SQL_SELECT_CHECK_RULE_DT_DOC_CREATOR_RULES must take the user first and the
     * rule second.
     */
    public int checkRulesCreatorDataDT(Connection cnn, int userId, int ruleId) throws EException {
        String LOCATION = this.toString() + "~~>checkRulesCreatorDataDT()";
        int result = 0;
        PreparedStatement prstm = null;
        ResultSet rs = null;

        try {
            prstm = cnn.prepareStatement(SQL_SELECT_CHECK_RULE_DT_DOC_CREATOR_RULES);
            prstm.setInt(1, userId);
            prstm.setInt(2, ruleId);
            rs = prstm.executeQuery();
            if (rs != null && rs.next()) {
                result = 1;
            }
        } catch (SQLException ex) {
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }
        } finally {
            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return result;
    }

    public int checkExitsUserIdInRules(Connection cnn, int userId, int workflowId) throws EException {
        String LOCATION = this.toString() + "~~>checkExitsOfBoss()";

        int result = 0;
        PreparedStatement prstm = null;
        ResultSet rs = null;

        try {
            // The WHERE test on DOC_BOSS.USER_ID drops rows that the LEFT JOIN left without a
            // boss, so 1 means the user is listed in DOC_BOSS on an active rule of the given
            // workflow.
            prstm = cnn.prepareStatement("SELECT * FROM DOC_RULES LEFT JOIN DOC_BOSS on DOC_RULES.RULE_ID=DOC_BOSS.RULE_ID WHERE ACTIVE=1 AND DOC_BOSS.USER_ID=? AND WORKFLOW_ID=?");
            prstm.setInt(1, userId);
            prstm.setInt(2, workflowId);
            rs = prstm.executeQuery();
            result = (rs != null && rs.next()) ? 1 : 0;
        } catch (SQLException ex) {
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, ex);
            }

        } finally {
            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return result;
    }

    /**
     * lấy tất cả rule người tạo
     *
     * @param cnn
     * @param seed
     * @return
     */
    @Override
    public FBeans getAllRecord(Connection cnn, FSeed seed) throws EException {
        String LOCATION = this.toString() + "getAllRecord()";
        FBeans beans = null;
        PreparedStatement prstm = null;

        FDocRules bean = null;
        ResultSet rs = null;

        try {
            List params = new ArrayList();
            // The parameter list is empty, so this query must contain no placeholders.
            prstm = prepareStatement(cnn, SQL_SELECT_ALL_DOC_CREATOR_RULES, params);
            rs = prstm.executeQuery();
            // The list is created only after the query runs; if preparing or executing fails while
            // debug is off, null is returned rather than an empty list.
            beans = new FBeans();
            DDocRules daoD = new DDocRules();
            while (rs != null && rs.next()) {
                bean = new FDocRules();
                bean = getInformation(rs);
                // Each row issues a further lookup on the same connection, so N creator rows cost
                // N+1 queries.
                bean.setUserFullName(daoD.getUserName(cnn, bean.getCreatorUserId()));
                beans.add(bean);
            }
        } catch (SQLException sqle) {
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, sqle);
            }
        } finally {

            closeResultSet(rs);
            closePreparedStatement(prstm);
        }
        return beans;
    }

    /**
     * Kiểm tra user trong bảng phân quyền tạo người có tồn tại không
     *
     * @param cnn
     * @param seed
     * @return
     */
    @Override
    public boolean checkExits(Connection cnn, FSeed seed) throws EException {
        String LOCATION = toString() + "checkExits()";
        PreparedStatement prstm = null;
        ResultSet rs = null;
        boolean result = false;
        // The seed must be an FDocRules; any other type throws ClassCastException, which the
        // SQLException handler does not catch.
        FDocRules bean = (FDocRules) seed;
        try {
            prstm = cnn.prepareStatement(SQL_SELECT_DOC_CREATOR_CHECK_EXITS);
            // Matches on userId and workflowId, while delete uses creatorUserId and
            // workflowIdCreator. A bean loaded by getInformation has both user fields set but only
            // workflowIdCreator.
            prstm.setLong(1, bean.getUserId());
            prstm.setLong(2, bean.getWorkflowId());
            rs = prstm.executeQuery();
            if (rs != null && rs.next()) {
                result = true;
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

    /**
     * Thêm User vào bảng phân quyền tạo người
     *
     * @param cnn
     * @param seed
     * @return true nếu insert thành công, ngược lại trả false.
     */
    @Override
    public boolean insert(Connection cnn, FSeed seed) throws EException {
        String LOCATION = toString() + " INSERT ";
        Boolean result = false;
        try {
            List params = setParams(seed);
            // Returns true only when at least one row was affected. Catching Exception also wraps
            // a ClassCastException thrown from setParams.
            result = execute(cnn, SQL_INSERT_DOC_CREATOR_RULES, params) > 0;
        } catch (Exception sqle) {
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, sqle);
            }
        }

        return result;
    }

    /**
     * xóa User trong bảng phân quyền tạo người
     *
     * @param cnn
     * @param seed
     * @return true nếu xóa thành công, ngược lại trả false
     */
    public boolean delete(Connection cnn, FSeed seed) throws EException {
        String LOCATION = toString() + " DELETE ";
        boolean result = false;
        FDocRules bean = (FDocRules) seed;
        // The condition is built by concatenation: creator 7 and workflow 3 give "CREATOR_ID=7 AND
        // WORKFLOW_ID=3". Nothing is caught here, so exceptions from the inherited delete reach
        // the caller unchanged.
        result = delete(cnn, "DOC_CREATOR",
                "CREATOR_ID=" + bean.getCreatorUserId() + " AND " + "WORKFLOW_ID"
                + "=" + bean.getWorkflowIdCreator()) > 0;
        return result;
    }

    /**
     *
     * đổ dữ liệu vào bean
     *
     * @param rs
     * @return FDocRules
     * @throws EException
     */
    @Override
    public FDocRules getInformation(ResultSet rs) throws EException {
        String LOCATION = "->getInformation()";
        FDocRules bean = new FDocRules();
        try {
            // CREATOR_ID is copied into both creatorUserId and userId, so the bean works with
            // delete, which reads the creator field, and with checkExits and setParams, which read
            // userId.
            bean.setCreatorUserId(rs.getInt("CREATOR_ID"));
            bean.setUserId(rs.getInt("CREATOR_ID"));
            // Only workflowIdCreator receives the workflow; workflowId keeps its default value, so
            // a bean read here and passed to checkExits or insert does not carry the stored
            // workflow.
            bean.setWorkflowIdCreator(rs.getInt("WORKFLOW_ID"));
        } catch (SQLException sqle) {
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, sqle);
            }
        }
        return bean;
    }

    /**
     * ghep parram vao cac cau truy van
     *
     * @param seed
     * @return
     */
    public List setParams(FSeed seed) throws EException {
        String LOCATION = "->setParams()";
        FDocRules bean = (FDocRules) seed;
        List params = new ArrayList();
        try {
            // The order of the values must match the placeholders in the insert statement: user
            // first, then workflow.
            params.add(bean.getUserId());
            params.add(bean.getWorkflowId());
        } catch (Exception exp) {
            if (AppConfigs.APP_DEBUG) {
                throw new EException(LOCATION, exp);
            }
        }
        return params;
    }
}
