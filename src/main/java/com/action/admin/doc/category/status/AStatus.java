/*
 * Handles the admin screen for status categories. The anchor request parameter selects create,
 * edit, delete, a colour lookup, or loading one record into the form, and the full status list is
 * always loaded before forwarding. Create, edit and delete all require a name and a code. Three
 * configured status ids can never be deleted. All messages are collected under the "alert" key and
 * saved only when any were added.
 */
package com.action.admin.doc.category.status;

import com.action.ACore;
import com.bo.admin.doc.category.status.BStatus;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.doc.category.status.FStatus;
import com.syvoria.ICoreAction;
import com.lib.AppConfigs;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AStatus extends ACore {

	@Override
	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException,
			ServletException {

		/** DECLARE VARIABLES **/
		String LOCATION = this.toString() + "->executeAction()";
		ActionErrors errors = new ActionErrors();
		String target = "_SUCCESS";

		String anchor = request.getParameter(ICoreAction.APP_ANCHOR);
		// A missing anchor becomes "", so none of the equals checks below can see null.
		if (anchor == null)
			anchor = "";

		/* FORM GET FROM ACTION */
		FStatus bean = (FStatus) form;

		/** CHECK ENTER DATA FROM FORM **/
		if (anchor.equals("_CREATE") || anchor.equals("_EDIT")
				|| anchor.equals("_DELETE")) {
			// Name is checked before code, so at most one field error is reported per request.
			if (bean.getName() == null || bean.getName().equals(""))
				errors.add(
						"alert",
						new ActionError(
								"errors.category.status.namenull"));
			else if (bean.getCode() == null || bean.getCode().equals(""))
				errors.add(
						"alert",
						new ActionError(
								"errors.category.status.codenull"));
		}

		/** BO **/
		if (errors.isEmpty()) {
			BStatus bo = new BStatus();

			if (anchor.equals("_CREATE")) {
				bo.addNew(bean, errors);
			} else if (anchor.equals("_EDIT")) {
				// Unlike delete, edit passes the bean straight to update without checking the id
				// first.
				bo.update(bean, errors);
			} else if (anchor.equals("_DELETE")) {
				// Deleting the end, new or store status ids from AppConfigs is refused with the
				// access-denied message, and the business object is never called for them.
				if (bean.getId() == AppConfigs.STATUS_END
						|| bean.getId() == AppConfigs.STATUS_NEW
						|| bean.getId() == AppConfigs.STATUS_STORE) {
					errors.add(
							"alert",
							new ActionError(
									"errors.category.status.access.dined"));
				} else {
					// The boolean from delete picks the message; a false result reuses the same
					// access-denied key as the protected ids.
					if (bo.delete(bean)) {
						errors.add(
								"alert",
								new ActionError(
										"alert.delete.successfull"));
					} else {
						errors.add(
								"alert",
								new ActionError(
										"errors.category.status.access.dined"));
					}
				}
			}
		}
		// _COLOR forwards to the "_COLOR" mapping instead of "_SUCCESS" and exposes the form's
		// getFormName value as "BColors". The list loading below still runs before the forward.
		if (anchor.equals("_COLOR")) {
			request.setAttribute("BColors", bean.getFormName());
			target = anchor;
		}
		/** SELECT **/
		if (anchor.equals("_SELECT")) {
			if (bean.getId() == 0) {
				bean.reset();
			} else {
				BStatus bo = new BStatus();
				// The stored id, name, code, color, group and description are copied onto the
				// submitted form so the page shows the selected record.
				FStatus beantemp = bo.getFormById(bean);

				bean.setId(beantemp.getId());
				bean.setName(beantemp.getName());
				bean.setCode(beantemp.getCode());
				bean.setColor(beantemp.getColor());
				bean.setGroup(beantemp.getGroup());
				bean.setDescription(beantemp.getDescription());
			}
		}

		/** LOAD LISTS **/
		BStatus boStatus = new BStatus();
		FBeans beansStatus = boStatus.getAllStatus();
		request.setAttribute("BStatus", beansStatus);

		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}
		return mapping.findForward(target);
	}

}
