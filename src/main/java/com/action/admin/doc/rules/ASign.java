/*
 * Struts action for the sign-rule admin screens, handling listing a department's users, creating a
 * sign entry and deleting one. It follows a fixed order: login check, then validation, then one
 * anchor branch that fills request attributes and chooses the forward, then saving of messages. A
 * failed validation rebuilds the create view with departments, users of the first department and
 * the sign list.
 */
package com.action.admin.doc.rules;

import com.action.ACore;
import com.bo.admin.doc.rules.BSign;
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

public class ASign extends ACore {
	/**
	 * executeAction
	 * 
	 * @param mapping
	 *            ActionMapping
	 * @param form
	 *            ActionForm
	 * @param request
	 *            HttpServletRequest
	 * @param response
	 *            HttpServletResponse
	 * @return ActionForward
	 */
	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException, ServletException, SQLException {
		String LOCATION = this + "->executeAction()";
		String target = "_LOGIN";
		FDocRules bean = (FDocRules) form;
		BSign bo = new BSign();
		String anchor = bean.getValue(ICoreAction.APP_ANCHOR, "");
		ActionErrors errors = new ActionErrors();
		// ==============================
		// = Kiem tra login =
		// ==============================
		if (bean.me.getId() == 0) {
			return mapping.findForward("_LOGOUT");
		}
		// The anchor comes back unchanged, so it also serves as the forward name for unmatched
		// anchors.
		target = validate(bean, anchor, errors);
		if (errors.isEmpty()) {
			if (anchor.equals("_SHOW_USERS")) {
				request.setAttribute("BUsersDep",
						bo.getUserByDepartmentId(bean, (int) me.getId(), bean.getDepartmentID()));
				target = "_SHOW_USERS";
			} else if (anchor.equals("_CREATE")) {
				// Active is set to 1 before the existence check, so both checkExits and insert see
				// the entry as active.
				bean.setActive(1);
				if (bo.checkExits(bean) == false) {
					if (bo.insert(bean) == true) {
						errors.add("alert", new ActionError("alert.insert.successfull"));
					} else {
						errors.add("alert", new ActionError("categories.add.new.error"));
					}
				} else {
					// When the entry already exists the alert uses "infor.check.create.exits" and
					// nothing is inserted.
					errors.add("alert", new ActionError("infor.check.create.exits"));
				}
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				// The first department, or 0 when there are none, becomes the selected department
				// used for the user list.
				bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep",
						bo.getUserByDepartmentId(bean, (int) me.getId(), bean.getDepartmentID()));
				request.setAttribute("BSigns", bo.getAllRecord());
				target = "_CREATE";
			} else if (anchor.equals("_DELETE")) {
				if (bo.delete(bean) == true) {
					errors.add("alert", new ActionError("alert.delete.successfull"));
				} else {
					errors.add("alert", new ActionError("alert.delete.error"));
				}
				// The sign list is reloaded after the delete attempt regardless of its result.
				request.setAttribute("BSigns", bo.getAllRecord());
				target = "_DELETE";
			}
		} else {
			FBeans beans = new FBeans();
			beans = bo.getAllDepartment();
			bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
			request.setAttribute("BDepartments", beans);
			request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean, (int) me.getId(), bean.getDepartmentID()));
			request.setAttribute("BSigns", bo.getAllRecord());
			// In this path the form bean is published as "BCreatorRules" for the create view to
			// bind.
			request.setAttribute("BCreatorRules", bean);
			target = "_CREATE";

		}

		// Report any errors we have discovered back to the original form
		if (!errors.isEmpty()) {

			saveErrors(request, errors);

		}
		// Forward control to the appropriate 'success' URI
		return mapping.findForward(target);
	}

	private String validate(FDocRules bean, String anchor, ActionErrors errors) {
		// A create or edit with no user selected adds an alert, which sends the request to the
		// rebuild path.
		if ((anchor.equals("_CREATE") || anchor.equals("_EDIT")) && bean.getUserId() == 0) {
			errors.add("alert", new ActionError("infor.check.add.new.error"));
		}
		return anchor;
	}

}
