/*
 * Manages document rules: each has a title, a list of docBoss ids, a workflow and status settings.
 * Every request stamps the logged-in user's id on the form and turns a status id of 0 into -1. The
 * anchor then selects a page preparation, a create, edit, delete or activate step, or status
 * preparation. Several anchors share forward names, such as "_CREATE" and "_DELETE". When
 * validation fails, the create page is rebuilt with the rule list and the rule loaded by id.
 * Before any forward, the priorities, docBoss and docofficer arrays are set to null on whichever
 * bean the variable then holds.
 */
package com.action.admin.doc.rules;

import com.action.ACore;
import com.bo.admin.doc.category.status.BStatus;
import com.bo.admin.doc.category.transfer.BTransfer;
import com.bo.admin.doc.rules.BDocRules;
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

public class ADocRules extends ACore {

	@Override
	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException,
			ServletException, SQLException {

		/** DECLARE VARIABLES **/
		String LOCATION = this + "->executeAction()";
		String target = "_LOGIN";

		FDocRules bean = (FDocRules) form;
		// The current user's id overrides any user id the form submitted, so later queries are
		// scoped to the logged-in user.
		bean.setUserId((int) me.getId());
		// a status id of 0 means "no status filter"
		bean.setStatus_id((bean.getStatus_id() == 0) ? -1 : bean
				.getStatus_id());
		BDocRules bo = new BDocRules();

		String anchor = bean.getValue(ICoreAction.APP_ANCHOR, "");
		ActionErrors errors = new ActionErrors();

		// validate returns the anchor unchanged, so the default forward name is the anchor unless
		// a branch below sets another.
		target = validate(bean, anchor, errors);
		if (errors.isEmpty()) {

			if (anchor.equals("_PREPARE")) {
				FBeans beans = new FBeans();
				beans = bo.getAllDepartment();
				// The first department becomes the default, or 0 when the list is empty, and its
				// users are loaded for the prepare page.
				bean.setDepartmentID((beans.size() > 0) ? ((FDepartment) beans
						.get(0)).getId() : 0);

				request.setAttribute("BDepartments", beans);
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(
						bean, (int) bean.me.getId(), bean.getDepartmentID()));
				request.setAttribute("docrule", bean);

				target = "_PREPARE";
			} else if (anchor.equals("_GET")) {

				request.setAttribute("BWorkflows", bo.getAllWorkflow());
				request.setAttribute("BStatus", (new BStatus()).getAllStatus());
				request.setAttribute("docrule", bean);

				target = "_GET";

			} else if (anchor.equals("_SHOW")) {

				bean.setDepartmentID(bean.getDepartmentID());
				// Users are loaded for the department id the form submitted, not a default one.
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(
						bean, (int) bean.me.getId(), bean.getDepartmentID()));
				request.setAttribute("rulesOpen", bean);

				target = "_SHOW";
			}

			else if (anchor.equals("_TRAILER_USER")) {

				bean.setDepartmentID(bean.getDepartmentID());
				request.setAttribute("BUsersDep", bo.getUserByDepartmentId(
						bean, (int) bean.me.getId(), bean.getDepartmentID()));

				target = "_TRAILER_USER";
			}

			else if (anchor.equals("_VIEW")) {

				// _VIEW only lists rules but forwards through the "_CREATE" mapping, which other
				// branches share.
				request.setAttribute("BDocRules", bo.getAllRecord(bean));
				target = "_CREATE";

			} else if (anchor.equals("_ACTIVE")) {
				// The active flag is updated before reloading, so the list returned under
				// "_DELETE" reflects the change.
				bo.updateActive(bean);
				request.setAttribute("BDocRules", bo.getAllRecord(bean));
				target = "_DELETE";
			}

			else if (anchor.equals("_PREPARED_CREATE")) {// prepare to create
				// new rules
				request.setAttribute("docrule", bean);
				target = "_PREPARED_CREATE";
			} else if (anchor.equals("_CREATE")) {
				if (bo.insert(bean)) {

					errors.add("alert",
							new ActionError("alert.insert.successfull"));
				} else {
					errors.add("alert",
							new ActionError("categories.add.new.error"));
				}
				bean.setDirect(0);// for view
				// The rule list is queried after the direct value is set to 0, so the query and
				// the page see that value.
				request.setAttribute("BDocRules", bo.getAllRecord(bean));
				target = "_CREATE";
			}

			/** Edit **/
			else if (anchor.equals("_PREPARED_EDIT")) {
				// The variable is replaced by the loaded rule, so the request attribute and the
				// array clearing at the end apply to the loaded object, not to the submitted form.
				bean = bo.getRuleByid(bean);
				request.setAttribute("docrule", bean);// for update page
				request.setAttribute("BWorkflows", bo.getAllWorkflow());
				request.setAttribute("BStatus", (new BStatus()).getAllStatus());
				target = "_PREPARED_EDIT";
			} else if (anchor.equals("_EDIT")) {
				// An edit needs a rule id above 0; otherwise the update failure message is shown
				// without calling update.
				if (bean.getRuleId() > 0) {
					if (bo.update(bean)) {
						errors.add("alert",
								new ActionError("alert.update.successfull"));
					} else {
						errors.add("alert",
								new ActionError("categories.update.new.error"));
					}
				} else {
					errors.add("alert", new ActionError(
							"categories.update.new.error"));

				}
				// The title is blanked after the update, so the list query and the page receive an
				// empty title.
				bean.setTitle("");
				request.setAttribute("docrule", bean);
				request.setAttribute("BDocRules", bo.getAllRecord(bean));
				target = "_CREATE";
			} else if (anchor.equals("_DELETE")) {
				if (bo.delete(bean)) {
					errors.add("alert", new ActionError(
							"alert.delete.successfull"));
				} else {
					errors.add("alert",
							new ActionError("alert.delete.error"));
				}
				request.setAttribute("BDocRules", bo.getAllRecord(bean));
				target = "_DELETE";
			}

			else if (anchor.equals("_SEARCH_PAGE")) {
				request.setAttribute("BDocRules", bo.getAllRecord(bean));
				target = "_DELETE";
			}

			// Prepare status
			else if (anchor.equals("_PREPARE_STATUS")) {
				// For an existing rule, the stored rule is shown but keeps the submitted
				// statusIdsNameTemp. For a new rule, the submitted form is shown with an empty
				// status name.
				if (bean.getRuleId() > 0) {
					FDocRules beanTemp = bo.getRuleByid(bean);
					beanTemp.setStatusIdsNameTemp(bean.getStatusIdsNameTemp());
					request.setAttribute("docrule", beanTemp);
				} else {
					bean.setStatusName("");
					request.setAttribute("docrule", bean);
				}
				request
						.setAttribute("BTransfer", (new BTransfer())
								.getAllTransfer());

				request.setAttribute("BStatus", (new BStatus()).getAllStatus());
				target = "_PREPARE_STATUS";
			}

		} else {
			// Validation failed. The rule list and the stored rule for the submitted rule id are
			// loaded so the create page can show them again.
			request.setAttribute("BDocRules", bo.getAllRecord(bean));

			FDocRules beanTemp = new FDocRules();
			beanTemp = bo.getRuleByid(bean);

			boolean check = false;
			check = false;
			if (bean.getDocBoss() != null)
				for (int i = 0; i < bean.getDocBoss().length; i++) {
					if (bean.getDocBoss()[i] == 0) {
						check = true;
					}
				}
			// If no docBoss ids were sent, or any id is 0, the loaded rule's boss list is dropped.
			// For example, docBoss {4, 0} sets check to true, and listsBoss becomes null.
			if (bean.getDocBoss() == null || check) {
				beanTemp.setListsBoss(null);

			}

			request.setAttribute("rules", beanTemp);// rule loaded by id
			target = "_CREATE";
		}
		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}
		// These three arrays are cleared after all page data is built, so the forwarded page sees
		// them as null.
		bean.setPriorities(null);
		bean.setDocBoss(null);
		bean.setDocofficer(null);
		return mapping.findForward(target);

	}

	/**
	 * For _CREATE and _EDIT, a blank trimmed title or a null docBoss array gives one error.
	 * Otherwise the first zero in docBoss adds the error and returns at once, so at most one error
	 * is added. For example, {5, 0, 9} stops at index 1.
	 */
	private String validate(FDocRules bean, String anchor, ActionErrors errors) {
		if (anchor.equals("_CREATE") || anchor.equals("_EDIT")) {
			if (bean.getTitle().trim().equals("") || bean.getDocBoss() == null) {
				errors.add("alert", new ActionError(
						"infor.check.add.new.error"));

			} else if (bean.getDocBoss() != null) {
				for (int i = 0; i < bean.getDocBoss().length; i++) {
					if (bean.getDocBoss()[i] == 0) {
						errors
								.add("alert", new ActionError(
										"infor.check.add.new.error"));
						return anchor;
					}
				}
			}
		}
		return anchor;
	}

}
