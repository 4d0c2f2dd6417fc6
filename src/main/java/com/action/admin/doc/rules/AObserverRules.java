/*
 * Struts action behind the observer-rule admin screens, steered by the request's anchor value. A
 * request without a logged-in user goes straight to "_LOGOUT". Otherwise validate checks the form,
 * and on success one anchor branch runs: it loads departments, the users of a default department,
 * workflows and rule lists into request attributes and picks the forward name. The "_CREATE" and
 * "_DELETE" branches write through BObserverRules and report the outcome as "alert" messages. If
 * validation fails, the create view is rebuilt, and any messages are saved before forwarding.
 */
package com.action.admin.doc.rules;

import com.action.ACore;
import com.bo.admin.doc.category.status.BStatus;
import com.bo.admin.doc.rules.BCreatorRules;
import com.bo.admin.doc.rules.BDocRules;
import com.bo.admin.doc.rules.BObserverRules;
import com.bo.admin.doc.rules.BSign;
import com.bo.admin.doc.rules.BTrailerStore;
import com.bo.admin.users.BUsers;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.departments.FDepartment;
import com.galvotec.admin.doc.rules.FDocRules;
import com.galvotec.admin.doc.rules.FTrailerStore;
import com.galvotec.admin.doc.rules.FWorkflow;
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

public class AObserverRules extends ACore {
	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException, ServletException, SQLException {
		String LOCATION = this + "->executeAction()";
		// This starting value is never read, since validate's result replaces it before any
		// forward.
		String target = "_LOGIN";
		FDocRules bean = (FDocRules) form;
		BObserverRules bo = new BObserverRules();
		// The anchor defaults to "", which matches no branch, so such a request is forwarded under
		// the name "".
		String anchor = bean.getValue(ICoreAction.APP_ANCHOR, "");
		ActionErrors errors = new ActionErrors();
		// ==============================
		// = Kiem tra login =
		// ==============================
		if (bean.me.getId() == 0) {
			// A user id of 0 means nobody is logged in, so the action returns before any lookup or
			// error handling.
			return mapping.findForward("_LOGOUT");
		}
		// validate returns the anchor unchanged, so an anchor that no branch below matches is
		// forwarded under its own name.
		target = validate(bean, anchor, errors);

		if (errors.isEmpty()) {
			if (anchor.equals("_PREPARED_SAVE")) {
				// Paging is reset to the first page before the rule list is loaded.
				bean.setPageIndex(1);
				BDocRules boDocRules = new BDocRules();
				request.setAttribute("BDocRules", boDocRules.getAllRecord(bean));
				request.setAttribute("BWorkflows", new BDocRules().getAllWorkflow());
				request.setAttribute("BStatus", new BStatus().getAllStatus());
				request.setAttribute("docrule", bean);
				target = "_PREPARED_SAVE";
			} else if (anchor.equals("_STORE_TRAILER_LOG")) { // neu la in log
				FTrailerStore beanTemp = new FTrailerStore();
				FBeans workflows = new FBeans();
				workflows = new BDocRules().getAllWorkflow();
				request.setAttribute("BWorkflows", workflows);
				// The first workflow in the list becomes the default, or 0 when there are none,
				// and the trailer store entries shown are those of that workflow.
				beanTemp.setWorkflowId((workflows.size() > 0) ? ((FWorkflow) workflows.get(0)).getWorkflowId() : 0);
				request.setAttribute("BTrailerStore", new BTrailerStore().getAllTrailerStore(beanTemp.getWorkflowId()));
				request.setAttribute("trailerStore", beanTemp);
				target = anchor;
			} else if (anchor.equals("_STORE_TRAILER")) {
				FBeans workflows = new FBeans();
				workflows = new BDocRules().getAllWorkflow();

				request.setAttribute("BWorkflows", workflows);
				FTrailerStore beanTemp = new FTrailerStore();
				beanTemp.setWorkflowId((workflows.size() > 0) ? ((FWorkflow) workflows.get(0)).getWorkflowId() : 0);
				FBeans beans = new FBeans();
				FBeans beansUsersSend = new FBeans();
				beans = bo.getAllDepartment();
				// The first department becomes the selected one and is written back into the form
				// bean, so the user lookup below uses it. The same user list then fills both the
				// send and receive lists.
				bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);
				beansUsersSend = new BUsers().getUserByDepartmentID(bean.getDepartmentID(), 0);
				request.setAttribute("BUsersSend", beansUsersSend);
				request.setAttribute("BUsersRecv", beansUsersSend);
				// Documents are loaded only when that department has users, using the first user
				// as the sender, the default workflow and an empty content filter.
				if (beansUsersSend.size() > 0) {
					FUser user = (FUser) beansUsersSend.get(0);
					request.setAttribute("BDocs", new BTrailerStore().getAllDoc(bean.getPageIndex(),
							beanTemp.getWorkflowId(), user.getId(), ""));
				}
				// The default department also becomes the boss department on the new trailer store
				// bean handed to the view.
				beanTemp.setDepartmentIdBoss(bean.getDepartmentID());
				request.setAttribute("trailerStore", beanTemp);
				target = anchor;
			} else if (anchor.equals("_GET")) {
				bean.setPageIndex(1);
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep", new BUsers().getUserByDepartmentID(bean.getDepartmentID(), 0));
				// The same form bean is published under three names, "observerrule",
				// "creatorrrule" and "sign", so each part of the page can bind to it.
				request.setAttribute("BObserverRules", bo.getAllRecord(bean));
				request.setAttribute("BWorkflows", new BDocRules().getAllWorkflow());
				request.setAttribute("observerrule", bean);
				// get all creator
				BCreatorRules boCreator = new BCreatorRules();
				request.setAttribute("BCreatorRules", boCreator.getAllRecord(bean));
				request.setAttribute("creatorrrule", bean);

				// get all sign
				BSign boSign = new BSign();
				request.setAttribute("BSigns", boSign.getAllRecord());
				request.setAttribute("sign", bean);
				target = "_GET";
			} else if (anchor.equals("_PUT")) {
				bean.setPageIndex(1);
				BCreatorRules boCreator = new BCreatorRules();
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep", new BUsers().getUserByDepartmentID(bean.getDepartmentID(), 0));
				request.setAttribute("BCreatorRules", boCreator.getAllRecord(bean));
				request.setAttribute("BWorkflows", new BDocRules().getAllWorkflow());
				request.setAttribute("creatorrrule", bean);
				target = "_PUT";
			} else if (anchor.equals("_TRAILER_STORE")) {
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep", new BUsers().getUserByDepartmentID(bean.getDepartmentID(), 0));
				target = "_TRAILER_STORE";
			} else if (anchor.equals("_PREPARE")) {
				bean.setPageIndex(1);
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);

				request.setAttribute("BDepartments", beans);
				// Here users come from BObserverRules with the current user's id passed along, not
				// from BUsers as in the branches above.
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean, (int) bean.me.getId(), bean.getDepartmentID()));
				request.setAttribute("docRulesOpen", bean);
				target = "_PREPARE";
			} else if (anchor.equals("_SHOW")) {
				request.setAttribute("BDepartments", bo.getAllDepartment());
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean, (int) bean.me.getId(), bean.getDepartmentID()));
				request.setAttribute("docRulesOpen", bean);
				request.setAttribute("BWorkflows", new BDocRules().getAllWorkflow());
				target = "_PREPARED_EDIT";
			} else if (anchor.equals("_SHOW_USERS")) {
				// This branch keeps the department id submitted with the form instead of
				// defaulting to the first department.
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean, (int) bean.me.getId(), bean.getDepartmentID()));
				target = "_SHOW_USERS";
			} else if (anchor.equals("_CREATE")) {

				// The record is inserted only when checkExits finds no match. Each outcome adds an
				// "alert" that is saved at the end, but the forward is still "_CREATE".
				if (bo.checkExits(bean) == false) {
					if (bo.insert(bean) == true) {
						errors.add("alert", new ActionError("alert.insert.successfull"));
					} else {
						errors.add("alert", new ActionError("categories.add.new.error"));
					}
				} else {
					errors.add("alert", new ActionError("infor.check.exits"));
				}

				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean, (int) bean.me.getId(), bean.getDepartmentID()));
				request.setAttribute("BObserverRules", bo.getAllRecord(bean));
				request.setAttribute("BWorkflows", new BDocRules().getAllWorkflow());

				target = "_CREATE";
			} else if (anchor.equals("_DELETE")) {
				// The rule list is reloaded after the delete attempt so the view shows the current
				// state whether or not it succeeded.
				if (bo.delete(bean) == true) {
					errors.add("alert", new ActionError("alert.delete.successfull"));
				} else {
					errors.add("alert", new ActionError("alert.delete.error"));
				}
				request.setAttribute("BObserverRules", bo.getAllRecord(bean));
				request.setAttribute("BWorkflows", new BDocRules().getAllWorkflow());
				target = "_DELETE";
			} else if (anchor.equals("_SEARCH_PAGE")) {
				request.setAttribute("BObserverRules", bo.getAllRecord(bean));
				// Page navigation reuses the "_DELETE" forward and only reloads the rule list.
				target = "_DELETE";
			}
		} else {
			// After a validation failure the create view is rebuilt. The first department's id
			// goes straight to the user lookup without being stored in the bean.
			request.setAttribute("BObserverRules", bo.getAllRecord(bean));
			request.setAttribute("observerrule", bean);
			FBeans beans = bo.getAllDepartment();
			request.setAttribute("BDepartments", beans);
			request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean, (int) bean.me.getId(),
					beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0));
			request.setAttribute("BWorkflows", new BDocRules().getAllWorkflow());
			target = "_CREATE";

		}

		// Report any errors we have discovered back to the original form
		if (!errors.isEmpty()) {

			// The saved messages include both validation errors and the success or failure alerts
			// from create and delete.
			saveErrors(request, errors);

		}
		// Forward control to the appropriate 'success' URI
		return mapping.findForward(target);
	}

	private String validate(FDocRules bean, String anchor, ActionErrors errors) {
		// A create or edit needs a user to be chosen, so a user id of 0 adds the alert that blocks
		// the anchor branches.
		if ((anchor.equals("_CREATE") || anchor.equals("_EDIT")) && bean.getUserId() == 0) {
			errors.add("alert", new ActionError("infor.check.add.new.error"));
		}
		return anchor;
	}

}
