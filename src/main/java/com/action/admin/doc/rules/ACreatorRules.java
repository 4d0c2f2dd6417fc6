/*
 * Manages creator rules, which link users, picked by department, to document workflows. A form
 * whose logged-in user id is 0 is sent to "_LOGOUT" at once. Otherwise validate runs, and its
 * return value (the anchor itself) becomes the forward name, which a matched branch may then
 * overwrite. Most branches pick the first department as the default and load that department's
 * users for the page. If validation fails, the create page is rebuilt with every list and the
 * submitted form, so the user's entries are kept.
 */
package com.action.admin.doc.rules;

import com.action.ACore;
import com.bo.admin.doc.rules.BCreatorRules;
import com.bo.admin.doc.rules.BDocRules;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.departments.FDepartment;
import com.galvotec.admin.doc.rules.FDocRules;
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

public class ACreatorRules extends ACore {

	@Override
	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException,
			ServletException, SQLException {

		String LOCATION = this + "->executeAction()";
		// This "_LOGIN" value is always replaced by the result of validate before it can be used.
		String target = "_LOGIN";
		FDocRules bean = (FDocRules) form;
		BCreatorRules bo = new BCreatorRules();

		String anchor = bean.getValue(ICoreAction.APP_ANCHOR, "");
		ActionErrors errors = new ActionErrors();

		// No validation or data access happens for a form without a logged-in user id.
		if (bean.me.getId() == 0) {
			return mapping.findForward("_LOGOUT");
		}

		// validate returns the anchor unchanged, so an anchor that no branch below handles
		// forwards to a mapping with the anchor's own name.
		target = validate(bean, anchor, errors);
		if (errors.isEmpty()) {
			if (anchor.equals("_PREPARE")) {
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				// The default department is the id of the first department returned, or 0 when
				// there are none; for example, departments [7, 3] give 7, and users are then
				// loaded for department 7.
				bean.setDepartmentID((beans.size() > 0) ? ((FDepartment) beans
						.get(0)).getId() : 0);
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(
						bean, (int) me.getId(), bean.getDepartmentID()));
				request.setAttribute("docRulesOpen", bean);
				target = "_PREPARE";
			} else if (anchor.equals("_SHOW")) {

				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				bean.setDepartmentID((beans.size() > 0) ? ((FDepartment) beans
						.get(0)).getId() : 0);
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(
						bean, (int) me.getId(), bean.getDepartmentID()));
				request.setAttribute("creatorrrule", bean);
				target = "_PREPARED_EDIT";
			} else if (anchor.equals("_SHOW_USERS")) {
				// Unlike the other branches, the department id sent by the form is kept, so the
				// user list follows the department the user picked.
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(
						bean, (int) me.getId(), bean.getDepartmentID()));
				target = "_SHOW_USERS";
			}

			else if (anchor.equals("_CREATE")) {
				// A true result from checkExits means the rule already exists, so insert is
				// skipped and an informational message is shown.
				if (!bo.checkExits(bean)) {
					if (bo.insert(bean)) {
						errors.add("alert",
								new ActionError("alert.insert.successfull"));
					} else {
						errors.add("alert",
								new ActionError("categories.add.new.error"));
					}
				} else {
					errors.add("alert",
							new ActionError("infor.check.create.exits"));
				}
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				// After a create attempt the department is reset to the first one, so the reloaded
				// user list shows that department, not the one used for the rule.
				bean.setDepartmentID((beans.size() > 0) ? ((FDepartment) beans
						.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);

				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(
						bean, (int) me.getId(), bean.getDepartmentID()));
				request.setAttribute("BWorkflows", (new BDocRules())
						.getAllWorkflow());

				// The rule list is reloaded after the insert so a new row appears at once.
				request.setAttribute("BCreatorRules", bo.getAllRecord(bean));

				target = "_CREATE";
			}

			else if (anchor.equals("_DELETE")) {

				if (bo.delete(bean)) {
					errors.add("alert",
							new ActionError("alert.delete.successfull"));
				} else {
					errors.add("alert",
							new ActionError("alert.delete.error"));
				}
				// The list is reloaded after delete so a removed row disappears whether or not the
				// delete succeeded.
				request.setAttribute("BCreatorRules", bo.getAllRecord(bean));
				request.setAttribute("BWorkflows", (new BDocRules())
						.getAllWorkflow());

				target = "_DELETE";
			}

			else if (anchor.equals("_SEARCH_PAGE")) {
				request.setAttribute("BCreatorRules", bo.getAllRecord(bean));
				target = "_SEARCH_PAGE";
			}
		} else {
			// Validation fails only for _CREATE or _EDIT with user id 0. The create page is
			// rebuilt with departments, users, rules and workflows, and the submitted form under
			// "creatorrrule".
			FBeans beans = new FBeans();
			beans = bo.getAllDepartment();
			bean.setDepartmentID((beans.size() > 0) ? ((FDepartment) beans
					.get(0)).getId() : 0);
			request.setAttribute("BDepartments", beans);
			request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean,
					(int) me.getId(), bean.getDepartmentID()));
			request.setAttribute("BCreatorRules", bo.getAllRecord(bean));
			request.setAttribute("BWorkflows", (new BDocRules()).getAllWorkflow());
			request.setAttribute("creatorrrule", bean);
			target = "_CREATE";
		}
		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}
		return mapping.findForward(target);

	}

	/**
	 * For _CREATE and _EDIT a user must be chosen (user id not 0); the anchor is returned
	 * unchanged so the caller can use it as the default forward name.
	 */
	private String validate(FDocRules bean, String anchor, ActionErrors errors) {
		if (anchor.equals("_CREATE") || anchor.equals("_EDIT")) {
			if (bean.getUserId() == 0) {
				errors
						.add("alert", new ActionError(
								"infor.check.add.new.error"));
			}
		}

		return anchor;
	}

}
