/*
 * Handles the admin screen for thePen categories. The anchor request parameter selects create,
 * edit, delete or loading one record, and only the name is required. The same business object
 * instance serves the save, the lookup and the final list. Messages go under "alert", and the
 * action always forwards to "_SUCCESS".
 */
package com.action.admin.doc.category.thePen;

import com.action.ACore;
import com.bo.admin.doc.category.thePen.BThePen;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.doc.category.thePen.FThePen;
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

public class AThePen extends ACore {

	@Override
	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException,
			ServletException {

		String LOCATION = this.toString() + "->executeAction()";
		ActionErrors errors = new ActionErrors();
		String target = "_SUCCESS";

		String anchor = request.getParameter(ICoreAction.APP_ANCHOR);
		if (anchor == null)
			anchor = "";

		/* FORM GET FROM ACTION */
		FThePen bean = (FThePen) form;
		// This one instance is reused for the save, the select lookup and the list, instead of
		// creating a new one per step.
		BThePen bo = new BThePen();

		/** CHECK ENTER DATA FROM FORM **/
		if (anchor.equals("_CREATE") || anchor.equals("_EDIT")
				|| anchor.equals("_DELETE")) {
			// Only the name is checked, for create, edit and delete alike.
			if (bean.getName() == null || bean.getName().equals(""))
				errors.add(
						"alert",
						new ActionError(
								"errors.category.via.namenull"));
		}

		/** BO **/
		if (errors.isEmpty()) {
			if (anchor.equals("_CREATE")) {
				bo.addNew(bean, errors);
			} else if (anchor.equals("_EDIT")) {
				// An edit needs an id above 0. Otherwise the form is cleared and a not-exist error
				// is returned without calling update.
				if (bean.getId() > 0) {
					bo.update(bean, errors);
				} else {
					bean.reset();
					errors.add(
							"alert",
							new ActionError(
									"errors.data.notexist"));
				}
			} else if (anchor.equals("_DELETE")) {
				bo.delete(bean, errors);
				// The success notice is added regardless of what delete put into errors.
				errors.add("alert",
						new ActionError(
								"alert.delete.successfull"));
			}
		}

		/** SELECT **/
		if (anchor.equals("_SELECT")) {
			// With id 0 the form is cleared. Otherwise only the stored id and name are copied back
			// onto the form.
			if (bean.getId() == 0) {
				bean.reset();
			} else {
				FThePen beantemp = bo.getThePenById(bean);
				bean.setId(beantemp.getId());
				bean.setName(beantemp.getName());
			}
		}

		/** LOAD LISTS **/
		FBeans beanThePen = bo.getAllThePen();
		// The full list is published as "BThePen" on every path, including failed validation.
		request.setAttribute("BThePen", beanThePen);

		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}
		return mapping.findForward(target);
	}
}
