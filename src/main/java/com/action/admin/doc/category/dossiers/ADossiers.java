/*
 * Handles one Struts request for the dossiers screen, reading the anchor from the form rather than
 * from the request. Validation runs first for the create and edit anchors, and any error
 * short-circuits to the _VIEW forward with the user's list. Otherwise a single else-if chain picks
 * one branch, which calls BDossiers, sets request attributes for the view and chooses the forward
 * name. Lists come from getAll with the user id taken from the form's me field.
 */
package com.action.admin.doc.category.dossiers;

import com.action.ACore;
import com.bo.admin.doc.category.dossiers.BDossiers;
import com.exp.EException;
import com.galvotec.admin.doc.category.dossiers.FDossiers;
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

public class ADossiers extends ACore {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws EException, IOException, ServletException, SQLException {
		String LOCATION = this + "->executeAction()";
		String target = "_SUCCESS";
		FDossiers bean = (FDossiers) form;
		// The form supplies the anchor with an empty default, so the equals checks below cannot
		// throw.
		String anchor = bean.getValue(ICoreAction.APP_ANCHOR, "");
		ActionErrors errors = new ActionErrors();
		BDossiers bo = new BDossiers();
		// validate returns the anchor unchanged, so the target starts equal to the anchor and is
		// overwritten by whichever branch runs; an unmatched anchor forwards to a mapping of the
		// same name.
		target = validate(bean, anchor, errors);

		if (!errors.isEmpty()) {
			request.setAttribute("BDossiers", bo.getAll((int) bean.me.getId()));
			target = "_VIEW";
		} else

		if (anchor.equals("_PREPARED_CREATE")) {
			// The new-dossier form is cleared and then prefilled with the current user's name and
			// today's date as the opening time.
			bean.reset();
			bean.setFullName(bean.me.getFullName());
			bean.setTimeOpen(bean.dateToString(bean.getCurrentSqlDate()));
			request.setAttribute("bossiers", bean);
			target = "_PREPARE";
		} else

		if (anchor.equals("_SAVE_NEW_RECV") || anchor.equals("_SAVE_NEW_SEND")) {
			request.setAttribute("BDossiers", bo.getAll((int) bean.me.getId()));
			target = anchor;
		} else

		if (anchor.equals("_VIEW_LIST_DOCS")) {
			target = "_VIEW_LIST_DOCS";
		} else

		if (anchor.equals("_PREPARED_EDIT")) {
			FDossiers beanTemp = bo.getById(bean);
			beanTemp.setFullName(bean.me.getFullName());
			request.setAttribute("dossiers", beanTemp);
			target = "_PREPARE";

		} else

		if (anchor.equals("_CREATE") || anchor.equals("_CREATE_ADD_RECV")
				|| anchor.equals("_CREATE_ADD_SEND")) {
			bean.setCreator((int) bean.me.getId());
			bean.setCreator((int) me.getId());
			// The boolean from addNew picks the message, and false reports the code as already
			// existing; both messages go into the errors list, so an alert is saved either way.
			if (bo.addNew(bean))
				errors.add("alert",
						new ActionError("alert.update.successfull"));
			else
				errors.add("alert", new ActionError("errors.insert.code.exits"));
			// Plain _CREATE returns to the list view, while the two add variants forward to
			// _CREATE_ADD without loading the list.
			if (anchor.equals("_CREATE")) {
				request.setAttribute("BDossiers",
						bo.getAll((int) bean.me.getId()));
				target = "_VIEW";
			} else {
				target = "_CREATE_ADD";
			}

		} else

		if (anchor.equals("_EDIT")) {
			bean.setCreator((int) bean.me.getId());
			if (bo.update(bean))
				errors.add("alert",
						new ActionError("alert.update.successfull"));
			else
				errors.add("alert", new ActionError("errors.insert.code.exits"));
			request.setAttribute("BDossiers", bo.getAll((int) bean.me.getId()));
			target = "_VIEW";
		} else

		if (anchor.equals("_SEARCH")) {
			bean.setCreator((int) me.getId());
			request.setAttribute("BDossiers", bo.search(bean));
			target = "_VIEW";
		} else

		if (anchor.equals("_DELETE")) {
			// A false result from delete shows the alert.delete.thisData.doing message instead of
			// the success one.
			if (bo.delete(bean))
				errors.add("alert",
						new ActionError("alert.delete.successfull"));
			else
				errors.add("alert", new ActionError(
						"alert.delete.thisData.doing"));
			request.setAttribute("BDossiers", bo.getAll((int) bean.me.getId()));
			target = "_VIEW";
		} else

		if (anchor.equals("_CREATE_SUCCESS")) {
			request.setAttribute("BDossiers", bo.getAll((int) bean.me.getId()));
			target = "_LIST";
		}
		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}
		return mapping.findForward(target);
	}

	private String validate(FDossiers bean, String anchor, ActionErrors errors) {
		if (anchor.equals("_EDIT") || anchor.equals("_CREATE") || anchor.equals("_CREATE_ADD_RECV")
				|| anchor.equals("_CREATE_ADD_SEND")) {
			// The name is checked only when the code is present, so at most one error is added;
			// other anchors are not validated.
			if (bean.getCode() == null || bean.getCode().equals("")) {
				errors.add("alert", new ActionError("errors.bossier.code.null"));
			} else {
				if (bean.getName() == null || bean.getName().equals("")) {
					errors.add("alert",
							new ActionError("errors.bossier.name.null"));
				}
			}
		}
		return anchor;
	}
}
