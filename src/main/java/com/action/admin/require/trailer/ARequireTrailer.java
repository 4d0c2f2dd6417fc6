/*
 * A Struts action that picks its work from the anchor value read off the form bean, for rules
 * built from a title and a list of boss ids. validate runs first and only checks the _CREATE and
 * _EDIT anchors. With no errors, each anchor branch puts lists from BRequireTrailer, BRmStatus or
 * BTransfer into request attributes and sets the forward name. With errors, the rule list and the
 * stored rule are reloaded and the request goes to _CREATE. Both paths then save any messages and
 * clear the form's three array fields before forwarding.
 */
package com.action.admin.require.trailer;

import com.action.ACore;
import com.bo.admin.doc.category.transfer.BTransfer;
import com.bo.admin.require.rm_status.BRmStatus;
import com.bo.admin.require.trailer.BRequireTrailer;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.departments.FDepartment;
import com.galvotec.admin.require.trailer.FRequireTrailer;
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

public class ARequireTrailer extends ACore {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException, ServletException, SQLException {
		final String LOCATION = this + "->executeAction()";
		String target = "_LOGIN";
		FRequireTrailer bean = (FRequireTrailer) form;
		// The creator is taken from the logged-in user on every request, before the anchor is
		// looked at, so inserts and updates below carry it.
		bean.setCreator(me.getId());
		BRequireTrailer bo = new BRequireTrailer();
		String anchor = bean.getValue(ICoreAction.APP_ANCHOR, "");
		ActionErrors errors = new ActionErrors();

		// validate always returns the anchor unchanged, so when no branch below matches, the
		// forward name is the anchor itself (an empty anchor looks up the forward "").
		target = validate(bean, anchor, errors);
		if (errors.isEmpty()) {
			if (anchor.equals("_PREPARE")) {
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				// The selected department defaults to the first department returned, or 0 when the
				// list is empty; the user list on the next lines is loaded for that id.
				bean.setDepartmentID(!(beans.size() > 0) ? 0 : ((FDepartment) beans.get(0)).getId());
				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep",
						bo.getUserByDepartmentId(bean, (int) bean.me.getId(), bean.getDepartmentID()));
				request.setAttribute("frmRequireRule", bean);
				target = "_PREPARE";
			} else if (anchor.equals("_VIEW_FORM")) {
				request.setAttribute("BRmStatus", new BRmStatus().getAllRmStatus());
				request.setAttribute("BRequireRules", new BRequireTrailer().getAllRecord(new FRequireTrailer()));
				target = "_VIEW_FORM";
			} else if (anchor.equals("_SET")) {
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				bean.setDepartmentID(!(beans.size() > 0) ? 0 : ((FDepartment) beans.get(0)).getId());
				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep",
						bo.getUserByDepartmentId(bean, (int) me.getId(), bean.getDepartmentID()));
				request.setAttribute("frmRequireRule", bean);
				request.setAttribute("BRequiresObserver", bo.getAllObserver(bean));
				target = "_SET";
			} else if (anchor.equals("_CREATE_OBSERVER")) {
				// When the form holds no delRm value, it is set to 0 before the observer is
				// inserted.
				if (bean.getValue("delRm") == null) {
					bean.setDelRm(0);
				}
				// Success and failure both go into errors under "alert", so errors is never empty
				// after this branch and the message is saved at the end.
				if (bo.insertObserver(bean)) {
					errors.add("alert", new ActionError("alert.insert.successfull"));
				} else {
					errors.add("alert", new ActionError("categories.add.new.error"));
				}
				// The observer list is reloaded after the insert, whatever its outcome, so the
				// page shows the current state.
				request.setAttribute("BRequiresObserver", bo.getAllObserver(bean));
				target = "_CREATE_OBSERVER";
			} else if (anchor.equals("_DELETE_OBSERVER")) {

				if (bo.deleteObserver(bean)) {
					errors.add("alert", new ActionError("alert.delete.successfull"));
				} else {
					errors.add("alert", new ActionError("alert.delete.error"));
				}
				request.setAttribute("BRequiresObserver", bo.getAllObserver(bean));
				target = "_DELETE_OBSERVER";
			} else if (anchor.equals("_SHOW_USERS")) {
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(bean, (int) me.getId(), bean.getDepartmentID()));
				target = "_SHOW_USERS";
			} else if (anchor.equals("_GET")) {
				request.setAttribute("BRmStatus", new BRmStatus().getAllRmStatus());
				request.setAttribute("frmRequireRule", bean);
				target = "_GET";
			} else if (anchor.equals("_SHOW")) {
				bean.setDepartmentID(bean.getDepartmentID());
				request.setAttribute("BUsersDep",
						bo.getUserByDepartmentId(bean, (int) bean.me.getId(), bean.getDepartmentID()));
				request.setAttribute("rulesOpen", bean);
				target = "_SHOW";
			} else if (anchor.equals("_TRAILER_USER")) {
				bean.setDepartmentID(bean.getDepartmentID());
				request.setAttribute("BUsersDep",
						bo.getUserByDepartmentId(bean, (int) bean.me.getId(), bean.getDepartmentID()));
				target = "_TRAILER_USER";
			} else if (anchor.equals("_VIEW")) {
				// The forward name does not match the anchor here; _VIEW renders through the
				// _CREATE mapping, and several list-refresh anchors below use _DELETE.
				request.setAttribute("BRequireRules", bo.getAllRecord(bean));
				target = "_CREATE";
			} else if (anchor.equals("_ACTIVE")) {
				bo.updateActive(bean);
				request.setAttribute("BRequireRules", bo.getAllRecord(bean));
				target = "_DELETE";
			} else if (anchor.equals("_PREPARED_CREATE")) {
				target = "_PREPARED_CREATE";
			} else if (anchor.equals("_CREATE")) {
				if (bo.insert(bean)) {
					errors.add("alert", new ActionError("alert.insert.successfull"));
				} else {
					errors.add("alert", new ActionError("categories.add.new.error"));
				}
				request.setAttribute("BRequireRules", bo.getAllRecord(bean));
				target = "_DELETE";
			} else if (anchor.equals("_PREPARE_STATUS")) {
				request.setAttribute("BRmStatus", new BRmStatus().getAllRmStatus());
				target = "_PREPARE_STATUS";
			} else if (anchor.equals("_PREPARED_EDIT")) {
				// bean now points to the rule loaded by its id, and this loaded object is what the
				// edit page receives as frmRequireRule.
				bean = bo.getRuleByid(bean);
				request.setAttribute("frmRequireRule", bean);
				request.setAttribute("BRmStatus", new BRmStatus().getAllRmStatus());
				target = "_PREPARED_EDIT";
			} else if (anchor.equals("_EDIT")) {
				// An id of 0 or below reports the update error without calling update.
				if (bean.getRuleId() > 0) {
					if (bo.update(bean)) {
						errors.add("alert", new ActionError("alert.update.successfull"));
					} else {
						errors.add("alert", new ActionError("categories.update.new.error"));
					}
				} else {
					errors.add("alert", new ActionError("categories.update.new.error"));
				}
				// The title is blanked after the update so the form put back on the page starts
				// empty.
				bean.setTitle("");
				request.setAttribute("frmRequireRule", bean);
				request.setAttribute("BRequireRules", bo.getAllRecord(bean));
				target = "_DELETE";
			} else if (anchor.equals("_DELETE")) {
				if (bo.delete(bean)) {
					errors.add("alert", new ActionError("alert.delete.successfull"));
				} else {
					errors.add("alert", new ActionError("alert.delete.error"));
				}
				request.setAttribute("BRequireRules", bo.getAllRecord(bean));
				target = "_DELETE";
			} else if (anchor.equals("_SEARCH_PAGE")) {
				request.setAttribute("BRequireRules", bo.getAllRecord(bean));
				target = "_DELETE";
			} else if (anchor.equals("_PREPARE_STATUS")) {
				request.setAttribute("frmRequireRule", bean);
				request.setAttribute("BTransfer", new BTransfer().getAllTransfer());
				request.setAttribute("BRmStatus", new BRmStatus().getAllRmStatus());
				target = "_PREPARE_STATUS";
			}
		} else {
			// Error path: the list and the stored rule are reloaded so the _CREATE page can show
			// them with the error message.
			request.setAttribute("BRequireRules", bo.getAllRecord(bean));
			FRequireTrailer beanTemp = new FRequireTrailer();
			beanTemp = bo.getRuleByid(bean);
			boolean check = false;
			check = false;
			if (bean.getDocBoss() != null) {
				// check becomes true if any submitted boss id is 0; for {4, 0} it is set at i = 1.
				for (int i = 0; i < bean.getDocBoss().length; i++) {
					if (bean.getDocBoss()[i] == 0) {
						check = true;
					}
				}
			}
			// With no boss ids, or with a 0 among them, the loaded rule's boss list is dropped so
			// the page does not redisplay the stored bosses.
			if (bean.getDocBoss() == null || check) {
				beanTemp.setListsBoss(null);
			}
			request.setAttribute("rules", beanTemp);
			target = "_CREATE";
		}
		// Besides validation errors, this also saves the success and failure messages added by the
		// branches.
		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}
		// These arrays are cleared after all the work so the bean reaches the view without them;
		// after _PREPARED_EDIT this clears the loaded rule, since bean was reassigned.
		bean.setPriorities(null);
		bean.setDocBoss(null);
		bean.setDocofficer(null);
		return mapping.findForward(target);
	}

	/**
	 * Only _CREATE and _EDIT are checked: a blank title or null boss array adds one error,
	 * otherwise the first 0 in the boss array adds one error and stops the scan; for {5, 0, 7} the
	 * error is added at i = 1.
	 */
	private String validate(FRequireTrailer bean, String anchor, ActionErrors errors) {
		if (anchor.equals("_CREATE") || anchor.equals("_EDIT")) {
			if (bean.getTitle().trim().equals("") || bean.getDocBoss() == null) {
				errors.add("alert", new ActionError("infor.check.add.new.error"));
			} else if (bean.getDocBoss() != null) {
				for (int i = 0; i < bean.getDocBoss().length; i++) {
					if (bean.getDocBoss()[i] == 0) {
						errors.add("alert", new ActionError("infor.check.add.new.error"));
						return anchor;
					}
				}
			}
		}
		return anchor;
	}

}
