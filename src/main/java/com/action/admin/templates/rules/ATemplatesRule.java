/*
 * Struts action that dispatches template-rule requests on the form's APP_ANCHOR value. Each anchor
 * calls BTemplatesRule, and for some anchors BTemplateType, then puts lists and the bean on the
 * request under fixed attribute names and picks a forward name. A session whose user id is 0 is
 * sent to _LOGOUT before any dispatch. Outcome messages, success ones included, are gathered in
 * one ActionErrors under the "alert" key and saved on the request just before forwarding.
 */
package com.action.admin.templates.rules;

import com.action.ACore;
import com.bo.admin.templates.rules.BTemplatesRule;
import com.bo.admin.templates.templateType.BTemplateType;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.departments.FDepartment;
import com.galvotec.admin.templates.rules.FTemplatesRule;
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

public class ATemplatesRule extends ACore {

	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException, ServletException, SQLException {
		final String LOCATION = this + "->executeAction()";
		String target = "_LOGIN";
		FTemplatesRule bean = (FTemplatesRule) form;
		// The category id is copied into the bean's id before any branch runs, so every
		// BTemplatesRule call below sees the category as the bean's id.
		bean.setId(bean.getCategoriesId());
		bean.setUserId((int) me.getId());
		BTemplatesRule bo = new BTemplatesRule();
		// A missing anchor yields an empty string, which matches no branch, so the request
		// forwards to the empty anchor with nothing set on the request.
		String anchor = bean.getValue(ICoreAction.APP_ANCHOR, "");
		ActionErrors errors = new ActionErrors();
		/** Forces to re-login whenever session is expired */
		if (bean.me.getId() == 0) {
			return mapping.findForward("_LOGOUT");
		}
		// validate hands back the anchor unchanged and adds no errors, so the starting forward is
		// the anchor itself; each branch below then sets target explicitly.
		target = validate(bean, anchor, errors);
		if (errors.isEmpty()) {
			if (anchor.equals("_PREPARE")) {
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				// The first department in the list becomes the default selection, or 0 when there
				// are none, and that id decides which users are loaded next.
				bean.setDepartmentID(beans.size() > 0 ? ((FDepartment) beans.get(0)).getId() : 0);
				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean, (int) bean.me.getId(), bean.getDepartmentID()));
				request.setAttribute("templateRule", bean);
				target = "_PREPARE";
			}

			else if (anchor.equals("_SHOW")) {
				bean.setDepartmentID(bean.getDepartmentID());
				// _SHOW keeps the department id the form submitted and reloads only that
				// department's users.
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean, (int) bean.me.getId(), bean.getDepartmentID()));
				request.setAttribute("templateRule", bean);
				target = "_SHOW";
			} else if (anchor.equals("_ACTIVE")) {
				// The refreshed list goes out as BReportRules and the _DELETE forward is reused.
				bo.updateActive(bean);
				request.setAttribute("BReportRules", bo.getAllRecord(bean));
				target = "_DELETE";
			} else if (anchor.equals("_CREATE")) {
				// insert's boolean only picks the alert; either way the rule list and template
				// types are reloaded so the _CREATE page can redraw.
				if (bo.insert(bean))
					errors.add("alert", new ActionError("alert.insert.successfull"));
				else
					errors.add("alert", new ActionError("categories.add.new.error"));
				BTemplateType boC = new BTemplateType();				
				request.setAttribute("BTemplateRules", bo.getAllRecord(bean));
				request.setAttribute("BCategories", boC.getAllTemplateType());
				request.setAttribute("templateRule", bean);
				target = "_CREATE";
			} else if (anchor.equals("_PREPARED_EDIT")) {
				// The edit form is refilled from the stored record looked up by category, not from
				// the submitted bean.
				request.setAttribute("templateRule", bo.getTemplateByCategoryId(bean));
				request.setAttribute("BCategories", new BTemplateType().getAllTemplateType());
				request.setAttribute("BTemplateRules", bo.getAllRecord(bean));
				target = "_PREPARED_EDIT";
			} else if (anchor.equals("_EDIT")) {
				// The update runs only when both submitted id collections are present; otherwise
				// the same failure alert is shown and nothing is written.
				if (bean.getCategoriesIds() != null && bean.getUsersId() != null) {
					if (bo.update(bean))
						errors.add("alert", new ActionError("alert.update.successfull"));
					else
						errors.add("alert", new ActionError("categories.update.new.error"));
				}else
					errors.add("alert", new ActionError("categories.update.new.error"));
				request.setAttribute("BCategories", new BTemplateType().getAllTemplateType());
				request.setAttribute("BTemplateRules", bo.getAllRecord(bean));
				// Edit returns to the _CREATE view, but unlike _CREATE it does not put
				// templateRule on the request.
				target = "_CREATE";
			} else if (anchor.equals("_DELETE")) {
				if (bo.delete(bean))
					errors.add("alert", new ActionError("alert.delete.successfull"));
				else
					errors.add("alert", new ActionError("alert.delete.error"));

				request.setAttribute("BTemplateRules", bo.getAllRecord(bean));
				target = "_DELETE";
			} else if (anchor.equals("_SEARCH_PAGE")) {

				request.setAttribute("BTemplateRules", bo.getAllRecord(bean));
				target = "_SEARCH_PAGE";
			}

		} else {
			// With errors present, the full list and the record for the bean's category, the
			// latter as "rules", are set and the _CREATE view is shown.
			request.setAttribute("BTemplateRules", bo.getAllRecord(bean));
			FTemplatesRule beanTemp = new FTemplatesRule();
			beanTemp = bo.getTemplateByCategoryId(bean);
			request.setAttribute("rules", beanTemp);
			target = "_CREATE";
		}

		if (!errors.isEmpty()) {
			// Success alerts live in errors too, so this call also carries them to the page.
			saveErrors(request, errors);
		}
		return mapping.findForward(target);

	}

	/**
	 * Returns the anchor as the forward name and adds nothing to errors.
	 */
	private String validate(FTemplatesRule bean, String anchor, ActionErrors errors) {

		return anchor;
	}

}
