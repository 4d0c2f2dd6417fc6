/*
 * Handles one admin screen for a simple category record with a name, code and description. The
 * anchor request parameter picks the operation: create, edit or delete (each validated first), or
 * loading one record into the form. Whatever the anchor, the full record list is then put in the
 * request and the action forwards to "_SUCCESS". Errors and notices share one ActionErrors set
 * under "SecureErrors", which is saved only when non-empty.
 */
package com.action.admin.doc.category.secure;

import com.action.ACore;
import com.bo.admin.doc.category.secure.BSecure;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.doc.category.secure.FSecure;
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

public class ASecure extends ACore {

	@Override
	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException,
			ServletException {

		String LOCATION = this.toString() + "->executeAction()";
		ActionErrors errors = new ActionErrors();
		String target = "_SUCCESS";

		String anchor = request.getParameter(ICoreAction.APP_ANCHOR);
		// A missing anchor becomes "", so none of the equals checks below can see null, and a
		// plain request only lists the records.
		if (anchor == null)
			anchor = "";

		/* FORM GET FROM ACTION */
		FSecure bean = (FSecure) form;

		/** CHECK ENTER DATA FROM FORM **/
		if (anchor.equals("_CREATE") || anchor.equals("_EDIT")
				|| anchor.equals("_DELETE")) {
			// Only the first missing field is reported. Name is checked before code, so a form
			// missing both gets only the name error, and this check also applies to _DELETE.
			if (bean.getName() == null || bean.getName().equals(""))
				errors.add("SecureErrors",
						new ActionError("errors.category.Secure.namenull"));
			else if (bean.getCode() == null || bean.getCode().equals(""))
				errors.add("SecureErrors",
						new ActionError("errors.category.Secure.codenull"));
		}

		/** BO **/
		if (errors.isEmpty()) {
			BSecure bo = new BSecure();

			if (anchor.equals("_CREATE")) {
				bo.addNew(bean, errors);
			} else if (anchor.equals("_EDIT")) {

				// An edit with an id of 0 or less has no stored row, so the form is cleared and a
				// not-exist error is added instead of calling update.
				if (bean.getId() > 0) {
					// A true result from checkNameIDSecure is treated as a name clash, so update
					// is skipped.
					if (!bo.checkNameIDSecure(bean)) {
						bo.update(bean, errors);
					} else {
						errors.add("SecureErrors", new ActionError(
								"errors.category.Secure.existname"));
					}
				} else {
					bean.reset();
					errors.add("SecureErrors", new ActionError(
							"errors.data.notexist"));
				}

			} else if (anchor.equals("_DELETE")) {
				bo.delete(bean, errors);
				// The success notice is added whatever delete put into errors.
				errors.add("SecureErrors", new ActionError(
						"alert.delete.successfull"));
			}
		}

		/** SELECT **/
		if (anchor.equals("_SELECT")) {
			// With id 0 the form is cleared for a new entry. Otherwise the stored record's fields
			// are copied onto the form bean the page renders.
			if (bean.getId() == 0) {
				bean.reset();
			} else {
				BSecure bo = new BSecure();
				FSecure beantemp = bo.getSecureById(bean);

				bean.setId(beantemp.getId());
				bean.setName(beantemp.getName());
				bean.setCode(beantemp.getCode());
				bean.setDescription(beantemp.getDescription());
			}
		}

		/** LOAD LISTS **/
		BSecure boSecure = new BSecure();
		FBeans beansSecure = boSecure.getAllSecure();
		request.setAttribute("BSecure", beansSecure);

		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}
		return mapping.findForward(target);
	}

}
