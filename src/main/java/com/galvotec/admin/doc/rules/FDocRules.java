/*
 * Carries the settings of one document rule as a mutable bean extending FSeed: an id and title,
 * many int fields, a set of strings, seven int arrays and five FBeans objects. Every method is a
 * getter or setter that reads or writes exactly one private field directly, with no validation,
 * conversion or side effect, so whatever a caller sets is returned unchanged. Nothing is
 * initialised, so before any setter runs the ints read 0 and the strings, arrays and FBeans fields
 * read null. getPageIndex overrides the FSeed method and answers from the field declared in this
 * class.
 */
package com.galvotec.admin.doc.rules;

import com.galvotec.FBeans;
import com.galvotec.FSeed;

public class FDocRules extends FSeed {

    /**
     * Like every int field here it starts at 0, so a bean whose setter was never called cannot be
     * told apart from one set to 0.
     */
    private int ruleId;
    /**
     * This and the int fields below are stored exactly as given; no setter checks range or sign,
     * so any rule on allowed values has to be kept by the callers.
     */
    private int defineFileEmit;
    private int observerId;
    private int observerUserId;
    private int creatorId;
    private int creatorUserId;
    /**
     * title and the other String fields may hold null or empty text; nothing in this class trims,
     * checks or defaults them.
     */
    private String title;
    private String timeCreate;
    private int active;
    private int classify;
    private int direct;
    private int review;
    private int departmentID;
    private int workflowId;
    private int workflowIdCreator;
    private int workflowIdObserver;
    private String workflowName;
    private String userFullName;
    private int userId;
    private int index;
    /**
     * The int array fields (this one, statusIds, and obsserver through creator) are held by
     * reference: each setter keeps the caller's array and each getter returns that same array, so
     * edits on either side show through.
     */
    private int[] check;
    private int checkAllEmp;
    private int checkEmp;
    private int pageIndex;
    private int comment;
    private int selectRecv;
    private int selectDept;
    private int status_id;
    private String statusName;
    private int tag;
    private int store;
    private int reply;
    private int readOnly;
    private int detail;
    private int dossier;
    private int docReply;
    private int docTranfer;
    private int deadline;
    private int blockFile;
    private int deleteDocs;
    private String unIncharge;
    /**
     * The status data sits in several independent fields (status_id, statusName, statuses,
     * statusIds, statusIdsName, statusIdsNameTemp); no code here derives one from another, so a
     * caller changing one must update the others itself.
     */
    private String statuses;
    private int[] statusIds;
    private String statusIdsName;
    private String statusIdsNameTemp;
    private int storeDrapt;
    private String tcaption;
    private String recaption;
    private String rebcaption;
    private String readcaption;
    /**
     * The FBeans fields are only set and read as whole objects; this class never builds, fills or
     * copies them, so each stays null unless a caller sets it.
     */
    private FBeans listObserver;
    private FBeans listsBoss;
    private FBeans listsOffice;
    private FBeans listPriorities;
    private FBeans listCreator;
    private int userList;
    private int updateDraft;
    private int[] obsserver;
    private int[] docBoss;
    private int[] docofficer;
    private int[] priorities;
    private int[] creator;
    private int excuteGroup;
    private int sendSms;
    
    private int reviewfile;
    private int excuteNotView;
    private int forYouAssign;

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

    public int getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(int workflowId) {
        this.workflowId = workflowId;
    }

    /**
     * Returns the stored array itself, or null if setCheck was never called; a caller that edits
     * the returned array changes this bean's state.
     */
    public int[] getCheck() {
        return check;
    }

    /**
     * Keeps a reference to the given array, null included, so later changes the caller makes to
     * that array are visible through getCheck.
     */
    public void setCheck(int[] check) {
        this.check = check;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    /**
     * Returns null until setListObserver is called; afterwards it hands back the same FBeans
     * object the setter received, so changes made through it change this bean.
     */
    public FBeans getListObserver() {
        return listObserver;
    }

    public void setListObserver(FBeans listObserver) {
        this.listObserver = listObserver;
    }

    public FBeans getListPriorities() {
        return listPriorities;
    }

    public void setListPriorities(FBeans listPriorities) {
        this.listPriorities = listPriorities;
    }

    public FBeans getListCreator() {
        return listCreator;
    }

    public void setListCreator(FBeans listCreator) {
        this.listCreator = listCreator;
    }

    /**
     * Returns the obsserver array itself, not a copy, and null until setObsserver runs.
     */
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

    public int[] getCreator() {
        return creator;
    }

    public void setCreator(int[] creator) {
        this.creator = creator;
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

    public int getCheckEmp() {
        return checkEmp;
    }

    public void setCheckEmp(int checkEmp) {
        this.checkEmp = checkEmp;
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

    public int getObserverUserId() {
        return observerUserId;
    }

    public void setObserverUserId(int observerUserId) {
        this.observerUserId = observerUserId;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public int getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(int creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    /**
     * Overrides the FSeed accessor but reads the private pageIndex declared here, which only
     * setPageIndex in this class writes; a page index kept elsewhere in FSeed is not consulted by
     * this getter.
     */
    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Writes the field that the overriding getPageIndex returns, so this setter and that getter
     * must be changed together.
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

    public int getSelectRecv() {
        return selectRecv;
    }

    public void setSelectRecv(int selectRecv) {
        this.selectRecv = selectRecv;
    }

    /**
     * status_id is a single int kept apart from statusIds; setting one leaves the other as it was.
     */
    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * workflowIdCreator and workflowIdObserver are separate from workflowId; no method here copies
     * values between them or links them.
     */
    public int getWorkflowIdCreator() {
        return workflowIdCreator;
    }

    public void setWorkflowIdCreator(int workflowIdCreator) {
        this.workflowIdCreator = workflowIdCreator;
    }

    public int getWorkflowIdObserver() {
        return workflowIdObserver;
    }

    public void setWorkflowIdObserver(int workflowIdObserver) {
        this.workflowIdObserver = workflowIdObserver;
    }

    public int getSelectDept() {
        return selectDept;
    }

    public void setSelectDept(int selectDept) {
        this.selectDept = selectDept;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public int getReview() {
        return review;
    }

    public void setReview(int review) {
        this.review = review;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public int getDetail() {
        return detail;
    }

    public void setDetail(int detail) {
        this.detail = detail;
    }

    public String getUnIncharge() {
        return unIncharge;
    }

    public void setUnIncharge(String unIncharge) {
        this.unIncharge = unIncharge;
    }

    public String getStatuses() {
        return statuses;
    }

    public void setStatuses(String statuses) {
        this.statuses = statuses;
    }

    public int[] getStatusIds() {
        return statusIds;
    }

    /**
     * Stores the array reference as given; statuses, statusIdsName and statusIdsNameTemp are not
     * recomputed from it.
     */
    public void setStatusIds(int[] statusIds) {
        this.statusIds = statusIds;
    }

    public String getStatusIdsName() {
        return statusIdsName;
    }

    public void setStatusIdsName(String statusIdsName) {
        this.statusIdsName = statusIdsName;
    }

    public int getStoreDrapt() {
        return storeDrapt;
    }

    public void setStoreDrapt(int storeDrapt) {
        this.storeDrapt = storeDrapt;
    }

    public String getStatusIdsNameTemp() {
        return statusIdsNameTemp;
    }

    /**
     * Writes only statusIdsNameTemp; statusIdsName keeps its own value.
     */
    public void setStatusIdsNameTemp(String statusIdsNameTemp) {
        this.statusIdsNameTemp = statusIdsNameTemp;
    }

    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    /**
     * tcaption, recaption, rebcaption and readcaption each have their own field and accessor pair;
     * none falls back to another when it is null.
     */
    public String getTcaption() {
        return tcaption;
    }

    public void setTcaption(String tcaption) {
        this.tcaption = tcaption;
    }

    public String getRecaption() {
        return recaption;
    }

    public void setRecaption(String recaption) {
        this.recaption = recaption;
    }

    public int getDossier() {
        return dossier;
    }

    public void setDossier(int dossier) {
        this.dossier = dossier;
    }

    public int getDocReply() {
        return docReply;
    }

    public void setDocReply(int docReply) {
        this.docReply = docReply;
    }

    public int getDocTranfer() {
        return docTranfer;
    }

    public void setDocTranfer(int docTranfer) {
        this.docTranfer = docTranfer;
    }

    public String getRebcaption() {
        return rebcaption;
    }

    public void setRebcaption(String rebcaption) {
        this.rebcaption = rebcaption;
    }

    public String getReadcaption() {
        return readcaption;
    }

    public void setReadcaption(String readcaption) {
        this.readcaption = readcaption;
    }

    public int getUpdateDraft() {
        return updateDraft;
    }

    public void setUpdateDraft(int updateDraft) {
        this.updateDraft = updateDraft;
    }

    public int getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(int readOnly) {
        this.readOnly = readOnly;
    }

    public int getExcuteGroup() {
        return excuteGroup;
    }

    public void setExcuteGroup(int excuteGroup) {
        this.excuteGroup = excuteGroup;
    }

    public int getReviewfile() {
        return reviewfile;
    }

    public void setReviewfile(int reviewfile) {
        this.reviewfile = reviewfile;
    }

    public int getExcuteNotView() {
        return excuteNotView;
    }

    public void setExcuteNotView(int excuteNotView) {
        this.excuteNotView = excuteNotView;
    }

    public int getForYouAssign() {
        return forYouAssign;
    }

    public void setForYouAssign(int forYouAssign) {
        this.forYouAssign = forYouAssign;
    }

    public int getDefineFileEmit() {
        return defineFileEmit;
    }
    public void setDefineFileEmit(int defineFileEmit) {
        this.defineFileEmit = defineFileEmit;
    }

    public int getClassify() {
        return classify;
    }
    public void setClassify(int classify) {
        this.classify = classify;
    }

    /**
     * userList is an int, unlike the FBeans list fields, and is read and written like the other
     * int fields.
     */
    public int getUserList()
    {
        return userList;
    }

    public void setUserList(int userList)
    {
        this.userList = userList;
    }
      public int getBlockFile() {
        return blockFile;
    }

    public void setBlockFile(int blockFile) {
        this.blockFile = blockFile;
    }
    public int getDeleteDocs() {
        return deleteDocs;
    }

    public void setDeleteDocs(int deleteDocs) {
        this.deleteDocs = deleteDocs;
    }

    public int getSendSms() {
        return sendSms;
    }

    /**
     * Like every setter in this class it returns nothing and has no effect beyond the one field it
     * writes.
     */
    public void setSendSms(int sendSms) {
        this.sendSms = sendSms;
    }
    
    
}
