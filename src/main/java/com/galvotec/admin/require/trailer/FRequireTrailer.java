/*
 * Holds a flat set of int values, strings, int arrays, FBeans lists and one long, each reached
 * only through a plain getter and setter with no checks, copying or derived values. No method
 * reads any field but its own, so values are independent and callers may set them in any order.
 * getPageIndex overrides the FSeed version so that it returns the pageIndex field declared in this
 * class.
 */
package com.galvotec.admin.require.trailer;

import com.galvotec.FBeans;
import com.galvotec.FSeed;

public class FRequireTrailer extends FSeed {

    /**
     * check is the only array in this list because its brackets follow the name; every other name
     * here is a plain int that stays 0 until its setter runs.
     */
    private int ruleId, active, departmentID, index, userId, check[],
            checkAllEmp, pageIndex, status_id, tag, observerId, comment,
            review, updateDraft, defineFileEmit, userList, trailer, repply,
            selectDep, selectEmp, rmId, deadline, unIncharge, requireEnd, 
            status_store, store, commentView, delRm, direct, userIdObserver;

    /**
     * Nothing here initialises these strings, so they start as null, not empty, and callers
     * reading title or members before a set must handle null.
     */
    private String title, timeCreate, userFullName, statusName, statusIdsNameTemp, members;

    /**
     * These arrays start null; setters store the caller's array reference and getters hand that
     * same reference back, so changes made through either side show up in this bean.
     */
    private int[] obsserver, docBoss, docofficer, priorities;

    /**
     * These FBeans lists also start null and are stored and returned by reference, like the arrays
     * above.
     */
    private FBeans listsBoss, listsOffice, listPriorities;

    /**
     * creator is a long while userId and the other ids are int, so copying creator into an int
     * field needs an explicit cast.
     */
    private long creator;

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(int departmentID) {
        this.departmentID = departmentID;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored array itself, so writing into it changes this bean's check values
     * directly.
     */
    public int[] getCheck() {
        return check;
    }

    /**
     * A null argument is stored as given; a later getCheck then returns null rather than an empty
     * array.
     */
    public void setCheck(int[] check) {
        this.check = check;
    }

    public FBeans getListPriorities() {
        return listPriorities;
    }

    public void setListPriorities(FBeans listPriorities) {
        this.listPriorities = listPriorities;
    }

    public int[] getObsserver() {
        return obsserver;
    }

    public void setObsserver(int[] obsserver) {
        this.obsserver = obsserver;
    }

    public int[] getDocBoss() {
        return docBoss;
    }

    public void setDocBoss(int[] docBoss) {
        this.docBoss = docBoss;
    }

    public int[] getPriorities() {
        return priorities;
    }

    public void setPriorities(int[] priorities) {
        this.priorities = priorities;
    }

    public int[] getDocofficer() {
        return docofficer;
    }

    public void setDocofficer(int[] docofficer) {
        this.docofficer = docofficer;
    }

    public FBeans getListsBoss() {
        return listsBoss;
    }

    public void setListsBoss(FBeans listsBoss) {
        this.listsBoss = listsBoss;
    }

    public FBeans getListsOffice() {
        return listsOffice;
    }

    public void setListsOffice(FBeans listsOffice) {
        this.listsOffice = listsOffice;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getCheckAllEmp() {
        return checkAllEmp;
    }

    public void setCheckAllEmp(int checkAllEmp) {
        this.checkAllEmp = checkAllEmp;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getObserverId() {
        return observerId;
    }

    public void setObserverId(int observerId) {
        this.observerId = observerId;
    }

    /**
     * Reads the pageIndex field declared here, so the result is whatever setPageIndex last stored
     * on this object, or 0 if it was never called.
     */
    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Writes only this class's pageIndex, which the overriding getter above reads back.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(String timeCreate) {
        this.timeCreate = timeCreate;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getStatus_id() {
        return status_id;
    }

    /**
     * status_id and statusName are stored separately; setting one does not update the other, so
     * callers keep the pair consistent themselves.
     */
    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getReview() {
        return review;
    }

    public void setReview(int review) {
        this.review = review;
    }

    public int getUpdateDraft() {
        return updateDraft;
    }

    public void setUpdateDraft(int updateDraft) {
        this.updateDraft = updateDraft;
    }

    public int getDefineFileEmit() {
        return defineFileEmit;
    }

    public void setDefineFileEmit(int defineFileEmit) {
        this.defineFileEmit = defineFileEmit;
    }

    public int getUserList() {
        return userList;
    }

    public void setUserList(int userList) {
        this.userList = userList;
    }

    public long getCreator() {
        return creator;
    }

    /**
     * Takes a long, so an int user id widens here without loss.
     */
    public void setCreator(long creator) {
        this.creator = creator;
    }

    public int getTrailer() {
        return trailer;
    }

    public void setTrailer(int trailer) {
        this.trailer = trailer;
    }

    public int getRepply() {
        return repply;
    }

    public void setRepply(int repply) {
        this.repply = repply;
    }

    public int getSelectDep() {
        return selectDep;
    }

    public void setSelectDep(int selectDep) {
        this.selectDep = selectDep;
    }

    public int getSelectEmp() {
        return selectEmp;
    }

    public void setSelectEmp(int selectEmp) {
        this.selectEmp = selectEmp;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public int getRmId() {
        return rmId;
    }

    public void setRmId(int rmId) {
        this.rmId = rmId;
    }

    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public String getStatusIdsNameTemp() {
        return statusIdsNameTemp;
    }

    public void setStatusIdsNameTemp(String statusIdsNameTemp) {
        this.statusIdsNameTemp = statusIdsNameTemp;
    }

    public int getUnIncharge() {
        return unIncharge;
    }

    public void setUnIncharge(int unIncharge) {
        this.unIncharge = unIncharge;
    }

    public int getRequireEnd() {
        return requireEnd;
    }

    public void setRequireEnd(int requireEnd) {
        this.requireEnd = requireEnd;
    }

    public int getStatus_store() {
        return status_store;
    }

    public void setStatus_store(int status_store) {
        this.status_store = status_store;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public int getCommentView() {
        return commentView;
    }

    public void setCommentView(int commentView) {
        this.commentView = commentView;
    }

    public int getDelRm() {
        return delRm;
    }

    public void setDelRm(int delRm) {
        this.delRm = delRm;
    }

    /**
     * userIdObserver is separate from observerId and obsserver; each keeps only what its own
     * setter last stored.
     */
    public int getUserIdObserver() {
        return userIdObserver;
    }

    public void setUserIdObserver(int userIdObserver) {
        this.userIdObserver = userIdObserver;
    }
}
