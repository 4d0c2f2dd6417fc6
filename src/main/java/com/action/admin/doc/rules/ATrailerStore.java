/*
 * Struts action for the trailer store screens, where marked documents are listed per workflow and
 * sender, unblocked, moved to another user, or restored from the store log. The selected document
 * ids are first joined into one comma-separated string on the bean, which the transfer step reads.
 * The anchor then picks a branch that calls BTrailerStore and reloads the document list filtered
 * by page, workflow, sender and content. "_RESTORE" rewrites the anchor so the log-listing step
 * after the chain runs too.
 */
package com.action.admin.doc.rules;

import com.action.ACore;
import com.bo.admin.doc.rules.BDocRules;
import com.bo.admin.doc.rules.BObserverRules;
import com.bo.admin.doc.rules.BTrailerStore;
import com.bo.admin.users.BUsers;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.departments.FDepartment;
import com.galvotec.admin.doc.rules.FTrailerStore;
import com.galvotec.admin.users.FUser;
import com.syvoria.ICoreAction;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ATrailerStore extends ACore {
	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException, ServletException, SQLException {
		String LOCATION = this + "->executeAction()";
		String target = "_LOGIN";
		FTrailerStore bean = (FTrailerStore) form;
		BTrailerStore bo = new BTrailerStore();
		String anchor = bean.getValue(ICoreAction.APP_ANCHOR, "");
		ActionErrors errors = new ActionErrors();

		// The anchor is returned unchanged, and validate adds no errors.
		target = validate(bean, anchor, errors);

		// join the selected document ids into a comma separated list
		String docIds = "";
		// With selected ids 5, 9 and 12 the loop builds "5,9,12". A null or empty array leaves the
		// string as "".
		if (bean.getDocId() != null && bean.getDocId().length > 0) {
			for (int i = 0; i < bean.getDocId().length; i++) {
				if (!docIds.equals("")) {
					docIds += ",";
				}
				docIds += bean.getDocId()[i];
			}
		}
		// The joined string is stored even when empty, so the transfer branch can tell whether
		// anything was selected.
		bean.setDocIds(docIds);

		// validate never adds errors, so this block runs on every request.
		if (errors.isEmpty()) {
			if (anchor.equals("_SHOW_USER_SEND")) {
				request.setAttribute("BWorkflows", new BDocRules().getAllWorkflow());
				FBeans beans = new FBeans();
				FBeans beansUsersSend = new FBeans();
				beans = new BObserverRules().getAllDepartment();
				request.setAttribute("BDepartments", beans);
				// Senders come from the boss department and receivers from the office department,
				// both taken from the form.
				beansUsersSend = new BUsers().getUserByDepartmentID(bean.getDepartmentIdBoss(), 0);
				request.setAttribute("BUsersSend", beansUsersSend);
				request.setAttribute("BUsersRecv", new BUsers().getUserByDepartmentID(bean.getDepartmentIdOffice(), 0));

				// lay cong van danh dau
				if (beansUsersSend.size() > 0) {
					FUser user = (FUser) beansUsersSend.get(0);
					request.setAttribute("BDocs", new BTrailerStore().getAllDoc(bean.getPageIndex(),
							bean.getWorkflowId(), user.getId(), bean.getContent()));
				}

				request.setAttribute("trailerStore", bean);
				target = "_PREPARE";
			} else if (anchor.equals("_SHOW_USER_RECV")) {
				request.setAttribute("BUsersRecv", new BUsers().getUserByDepartmentID(bean.getDepartmentIdOffice(), 0));
				target = anchor;
			}

			// =====================MO KHOA CONG VAN===============
			else if (anchor.equals("_ACTIVE")) {
				// After unblocking, an alert reports the result and the list is reloaded for the
				// sender and content in the form.
				if (bo.unBlock(bean) == true) {
					errors.add("alert", new ActionError("error.rule.trailer.store.successfull"));
				} else {
					errors.add("alert", new ActionError("categories.update.new.error"));
				}
				request.setAttribute("BDocs", bo.getAllDoc(bean.getPageIndex(), bean.getWorkflowId(), bean.getUserSendId(),
						bean.getContent()));
				request.setAttribute("trailerStore", bean);
				target = "_VIEW";
			}

			// ================LAY CONG VAN================
			else if (anchor.equals("_VIEW")) {
				request.setAttribute("BDocs", bo.getAllDoc(bean.getPageIndex(), bean.getWorkflowId(), bean.getUserSendId(),
						bean.getContent()));
				request.setAttribute("trailerStore", bean);
				target = anchor;
			}

			// ==============CHUYEN VAN BAN ===========
			else if (anchor.equals("_TRANSFER")) {
				// A transfer runs only when at least one document was selected. The success alert
				// is added once transfer returns.
				if (bean.getDocIds() != null && !bean.getDocIds().equals("")) {
					bo.transfer(bean);
					errors.add("alert", new ActionError("error.rule.trailer.store.successfull"));
				}
				request.setAttribute("BDocs", bo.getAllDoc(bean.getPageIndex(), bean.getWorkflowId(), bean.getUserSendId(),
						bean.getContent()));
				request.setAttribute("trailerStore", bean);
				target = "_VIEW";
			} else if (anchor.equals("_WORKFLOW")) {
				FBeans workflows = new FBeans();
				workflows = new BDocRules().getAllWorkflow();
				request.setAttribute("BWorkflows", workflows);
				FBeans beans = new FBeans();
				FBeans beansUsersSend = new FBeans();
				beans = new BObserverRules().getAllDepartment();
				// Boss and office departments both default to the first department, or 0, so the
				// send and receive lists start out the same.
				bean.setDepartmentIdBoss(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				bean.setDepartmentIdOffice(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);
				beansUsersSend = new BUsers().getUserByDepartmentID(bean.getDepartmentIdBoss(), 0);
				request.setAttribute("BUsersSend", beansUsersSend);
				request.setAttribute("BUsersRecv", beansUsersSend);
				// lay cong van danh dau
				if (beansUsersSend.size() > 0) {
					FUser user = (FUser) beansUsersSend.get(0);
					request.setAttribute("BDocs", new BTrailerStore().getAllDoc(bean.getPageIndex(),
							bean.getWorkflowId(), user.getId(), bean.getContent()));
				}

				request.setAttribute("trailerStore", bean);
				target = "_PREPARE";
			} else if (anchor.equals("_RESTORE")) {
				// After restoring, the anchor is changed so the log listing below is rendered for
				// the same workflow.
				bo.restore(bean.getIds(), bean.getWorkflowId());
				anchor = "_STORE_TRAILER_LOG";
			}

			// This is a separate if and not part of the chain, so it runs both for a direct log
			// request and after "_RESTORE".
			if (anchor.equals("_STORE_TRAILER_LOG")) {
				request.setAttribute("BWorkflows", new BDocRules().getAllWorkflow());
				request.setAttribute("BTrailerStore", bo.getAllTrailerStore(bean.getWorkflowId()));
				request.setAttribute("trailerStore", bean);
				target = anchor;
			}
		}
		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}

		return mapping.findForward(target);
	}

	private String validate(FTrailerStore bean, String anchor, ActionErrors errors) {
		// This check does nothing, so the method only hands back the anchor.
		if (!anchor.equals("_CREATE") && anchor.equals("_EDIT")) {

		}

		return anchor;
	}

}
