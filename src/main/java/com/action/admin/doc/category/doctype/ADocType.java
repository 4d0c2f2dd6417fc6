/*
 * Handles one Struts request for the document type screen, branching on the anchor request
 * parameter. Create, edit and delete require a name and then a code; when both are present, a
 * BDocType object performs the write and adds its own errors. Select loads a stored record into
 * the form, and every path finishes by loading the full list into the BDocType request attribute.
 */
package com.action.admin.doc.category.doctype;

import com.action.ACore;
import com.bo.admin.doc.category.doctype.BDocType;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.doc.category.doctype.FDocType;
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

public class ADocType extends ACore {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws EException, IOException, ServletException {

		String LOCATION = this.toString() + "->executeAction()";
		ActionErrors errors = new ActionErrors();
		String target = "_SUCCESS";

		String anchor = request.getParameter(ICoreAction.APP_ANCHOR);
		if (anchor == null)
			anchor = "";

		FDocType bean = (FDocType) form;
		if (anchor.equals("_CREATE") || anchor.equals("_EDIT")
				|| anchor.equals("_DELETE")) {
			if (bean.getNameDocType() == null || bean.getNameDocType().equals(""))
				errors.add("alert", new ActionError(
						"errors.category.doctype.namenull"));
			else {
				// The code is checked only when the name is present, so at most one validation
				// error is added per request.
				if (bean.getCodeDocType() == null
						|| bean.getCodeDocType().equals(""))
					errors.add("alert", new ActionError(
							"errors.category.doctype.codenull"));
			}
		}

		if (errors.isEmpty()) {
			BDocType bo = new BDocType();
			if (anchor.equals("_CREATE")) {
				bo.addNew(bean, errors);
			} else if (anchor.equals("_EDIT")) {
				// Edit needs a positive id; otherwise the form is cleared and a not-exist error is
				// reported instead of updating.
				if (bean.getIdDocType() > 0) {
					if (!(bo.checkNameIdDocType(bean))) {
						bo.update(bean, errors);
					} else {
						errors.add("alert", new ActionError(
								"errors.category.doctype.existname"));
					}
				} else {
					bean.reset();
					errors.add("alert", new ActionError("errors.data.notexist"));
				}
			} else if (anchor.equals("_DELETE")) {
				bo.delete(bean, errors);
				// Clearing the form after deletion keeps the removed record's values off the
				// redisplayed page.
				bean.reset();
			}
		}

		if (anchor.equals("_SELECT")) {
			if (bean.getIdDocType() == 0) {
				bean.reset();
			} else {
				BDocType bo = new BDocType();
				FDocType beantemp = bo.getDocTypeById(bean);
				bean.setIdDocType(beantemp.getIdDocType());
				bean.setNameDocType(beantemp.getNameDocType());
				bean.setCodeDocType(beantemp.getCodeDocType());
				bean.setDescriptionDocType(beantemp.getDescriptionDocType());
			}
		}

		// Runs for every anchor, after any write, and the forward target stays _SUCCESS on every
		// path.
		BDocType boDocType = new BDocType();
		FBeans beansDocType = boDocType.getAllDocType();
		request.setAttribute("BDocType", beansDocType);

		if (!errors.isEmpty()) {
			saveErrors(request, errors);

		}
		return mapping.findForward(target);
	}

}
