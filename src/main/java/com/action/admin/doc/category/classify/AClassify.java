/*
 * Handles one Struts request for the classify category screen, branching on the anchor request
 * parameter. Create, edit and delete require a non-empty name; when that holds, a BClassify object
 * performs the write and adds its own errors. Every path then loads the full list into the
 * BClassify request attribute and saves any collected errors before forwarding.
 */
package com.action.admin.doc.category.classify;

import com.action.ACore;
import com.bo.admin.doc.category.classify.BClassify;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.doc.category.classify.FClassify;
import com.syvoria.ICoreAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AClassify extends ACore {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws EException, IOException, ServletException {

		String LOCATION = this.toString() + "->executeAction()";
		ActionErrors errors = new ActionErrors();
		String target = "_SUCCESS";

		String anchor = request.getParameter(ICoreAction.APP_ANCHOR);
		// A missing anchor becomes empty so the equals checks cannot throw; an empty anchor
		// matches no branch and only reloads the list.
		if (anchor == null)
			anchor = "";

		FClassify bean = (FClassify) form;
		if (anchor.equals("_ADD_DEADLINE")) {
			// The deadline is the form's local date plus its day count (for example, plus 5 days),
			// formatted back to a string; only this anchor changes the forward target.
			request.setAttribute("deadLine", bean.dateToString(bean.addDays(
					bean.stringToDate(bean.getLocalDate()),
					bean.getNumberDay())));
			target = anchor;
		}
		if (anchor.equals("_CREATE") || anchor.equals("_EDIT")
				|| anchor.equals("_DELETE")) {
			if (bean.getName() == null || bean.getName().equals(""))
				errors.add("alert", new ActionError(
						"errors.category.classify.namenull"));
		}

		if (errors.isEmpty()) {
			BClassify bo = new BClassify();
			if (anchor.equals("_CREATE")) {
				bo.addNew(bean, errors);
			} else if (anchor.equals("_EDIT")) {
				if (bean.getId() > 0) {
					// A true result from checkNameIDClassify is treated as a name clash, so the
					// update runs only on false.
					if (!(bo.checkNameIDClassify(bean))) {
						bo.update(bean, errors);
					} else {
						errors.add("alert", new ActionError(
								"errors.category.classify.existname"));
					}
				} else {
					bean.reset();
					errors.add("alert", new ActionError("errors.data.notexist"));
				}
			} else if (anchor.equals("_DELETE")) {
				bo.delete(bean, errors);
				errors.add("alert", new ActionError("alert.delete.successfull"));
			}
		}

		if (anchor.equals("_SELECT")) {
			// An id of 0 clears the form; any other id loads that record and copies its fields
			// into the submitted form.
			if (bean.getId() == 0) {
				bean.reset();
			} else {
				BClassify bo = new BClassify();
				FClassify beantemp = bo.getViaById(bean);
				bean.setId(beantemp.getId());
				bean.setName(beantemp.getName());
				bean.setNumberDay(beantemp.getNumberDay());
				bean.setDescription(beantemp.getDescription());
			}
		}

		BClassify boSecure = new BClassify();
		FBeans beansSecure = boSecure.getAll();
		request.setAttribute("BClassify", beansSecure);

		if (!errors.isEmpty()) {
			saveErrors(request, errors);

		}
		return mapping.findForward(target);
	}

}
