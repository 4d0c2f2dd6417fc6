/*
 * Handles one Struts request for the express category screen, branching on the anchor request
 * parameter. Create, edit and delete require a name and then a code; when both are present, a
 * BExpress object performs the write and adds its own errors. _COLOR passes the form name to the
 * view, select copies a stored record into the form, and every path loads the full list into the
 * BExpress request attribute.
 */
package com.action.admin.doc.category.express;

import com.action.ACore;
import com.bo.admin.doc.category.express.BExpress;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.doc.category.express.FExpress;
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

public class AExpress extends ACore {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws EException, IOException, ServletException {

		String LOCATION = this.toString() + "->executeAction()";
		ActionErrors errors = new ActionErrors();
		String target = "_SUCCESS";

		String anchor = request.getParameter(ICoreAction.APP_ANCHOR);
		if (anchor == null)
			anchor = "";

		FExpress bean = (FExpress) form;
		if (anchor.equals("_CREATE") || anchor.equals("_EDIT")
				|| anchor.equals("_DELETE")) {
			if (bean.getName() == null || bean.getName().equals(""))
				errors.add("alert", new ActionError(
						"errors.category.express.namenull"));
			else {
				// The code is checked only after the name passes, so one request reports at most
				// one missing field.
				if (bean.getCode() == null || bean.getCode().equals(""))
					errors.add("alert", new ActionError(
							"errors.category.express.codenull"));
			}
		}

		if (errors.isEmpty()) {
			BExpress bo = new BExpress();
			if (anchor.equals("_CREATE")) {
				bo.addNew(bean, errors);
			} else if (anchor.equals("_EDIT")) {
				if (bean.getId() > 0) {
					// A true result from checkNameIDExpress is treated as an existing name, so the
					// update runs only on false.
					if (!(bo.checkNameIDExpress(bean))) {
						bo.update(bean, errors);
					} else {
						errors.add("alert",
								new ActionError(
										"errors.category.express.existname"));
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
		if(anchor.equals("_COLOR")){
			// _COLOR is the only anchor that changes the forward, using the anchor itself as the
			// mapping name.
			request.setAttribute("BColors", bean.getFormName());
			target = anchor;
		}
		if (anchor.equals("_SELECT")) {
			// An id of 0 clears the form; otherwise the stored record's id, name, code,
			// description and color overwrite the submitted values.
			if (bean.getId() == 0) {
				bean.reset();
			} else {
				BExpress bo = new BExpress();
				FExpress beantemp = bo.getSecureById(bean);
				bean.setId(beantemp.getId());
				bean.setName(beantemp.getName());
				bean.setCode(beantemp.getCode());
				bean.setDescription(beantemp.getDescription());
				bean.setColor(beantemp.getColor());
			}
		}

		BExpress boSecure = new BExpress();
		FBeans beansSecure = boSecure.getAllExpress();
		request.setAttribute("BExpress", beansSecure);

		if (!errors.isEmpty()) {
			saveErrors(request, errors);

		}
		return mapping.findForward(target);
	}

}
