/*
 * Serves the report-rule screens, branching on the form's anchor value after a login check and
 * validation. Each branch calls BReportsRule and publishes its results under request attributes
 * such as BReportRules and reportRuleOpen for the view. Success and failure messages alike are
 * gathered in ActionErrors and saved before the forward named by target is looked up. When
 * validation fails, the rule list and the stored rule are reloaded for the create view instead.
 */
package com.action.admin.reports.rules;

import com.action.ACore;
import com.bo.admin.reports.rules.BReportsRule;
import com.exp.EException;
import com.galvotec.admin.reports.rules.FReportRule;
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

public class AReportsRule extends ACore {
	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException,
			ServletException, SQLException {

		String LOCATION = this + "->executeAction()";

		String target = "_LOGIN";
		FReportRule bean = (FReportRule) form;
		bean.setUserId((int)me.getId());
		BReportsRule bo = new BReportsRule();
		String anchor = bean.getValue(ICoreAction.APP_ANCHOR, "");
		ActionErrors errors = new ActionErrors();
		// A user id of 0 ends the request at the _LOGOUT forward before any validation or
		// business-object call.
		if (bean.me.getId() == 0)
			return mapping.findForward("_LOGOUT");

		// Because validate hands back the anchor unchanged, an anchor that matches no branch is
		// used as the forward name.
		target = validate(bean, anchor, errors);
		if (errors.isEmpty()) {
			if (anchor.equals("_PREPARE")) {
				request.setAttribute("BDepartments", bo.getAllDepartment());
				request.setAttribute("BUsersDep", bo
						.getUserByDepartmentId(bean,(int)bean.me.getId()));			
				request.setAttribute("reportRuleOpen", bean);
				target = "_PREPARE";
			} else if (anchor.equals("_SHOW")) {
				bean.setDepartmentID(bean.getDepartmentID());
				request.setAttribute("BUsersDep", bo
						.getUserByDepartmentId(bean,(int)bean.me.getId()));

				request.setAttribute("reportRuleOpen", bean);
				target = "_SHOW";
			} else if (anchor.equals("_ACTIVE")) {
				// After the active state is updated, the list is reloaded and sent through the
				// same _DELETE forward that the delete branch uses.
				bo.updateActive(bean);
				request.setAttribute("BReportRules", bo.getAllRecord(bean));
				target = "_DELETE";
			} else if (anchor.equals("_CREATE")) {
				if (bo.insert(bean)) {
					errors.add("alert", new ActionError("alert.insert.successfull"));					
				} else {
					errors.add("alert", new ActionError("categories.add.new.error"));
				}
				request.setAttribute("BReportRules",bo.getAllRecord(bean));
				target = "_CREATE";
			} else if (anchor.equals("_PREPARED_EDIT")) {								
				request.setAttribute("reportRule",bo.getRuleByid(bean));
				request.setAttribute("BReportRules",bo.getAllRecord(bean));
				target = "_PREPARED_EDIT";
			} else if (anchor.equals("_EDIT")) {
				// Only a positive rule id reaches update; otherwise the failure alert is added
				// without calling update.
				if (bean.getRuleId() > 0) {

					if(bo.update(bean))
						errors.add("alert", new ActionError(
								"alert.update.successfull"));
					else
						errors.add("alert", new ActionError(
								"categories.update.new.error"));
				}else
					errors.add("alert", new ActionError(
							"categories.update.new.error"));

				// The form is emptied of its title and id lists before being republished, so the
				// create forward shows a blank form next to the refreshed list.
				bean.setTitle("");
				bean.setBossUsersId(null);
				bean.setOffUsersId(null);		
				request.setAttribute("reportRuleOpen", bean);	
				request.setAttribute("BReportRules",bo.getAllRecord(bean));
				target = "_CREATE";

			} else if (anchor.equals("_DELETE")) {
				if (bo.delete(bean)) {
					errors.add("alert", new ActionError(
							"alert.delete.successfull"));					
				} else {
					errors.add("alert", new ActionError("alert.delete.error"));
				}
				request.setAttribute("BReportRules",bo.getAllRecord(bean));
				target = "_DELETE";
			} else if (anchor.equals("_SEARCH_PAGE")) {
	
				request.setAttribute("BReportRules", bo.getAllRecord(bean));
				// Search results use their own _SEARCH_PAGE forward rather than the _DELETE
				// forward shared by _ACTIVE and _DELETE.
				target = "_SEARCH_PAGE";
			} 
		} else {
			//truong hop TH them that bai/loi xuat hien khac
			request.setAttribute("BReportRules",bo.getAllRecord(bean));
			// The rule loaded by getRuleByid is what gets published as rules. Each of its office
			// and boss lists is cleared when the submitted ids for that list were null or
			// contained a 0.
			FReportRule beanTemp = new FReportRule();//moi ra Bean chua thong tin chi dinh va nhan
			beanTemp = bo.getRuleByid(bean);
			boolean check=false;
			if(bean.getOffUsersId()!=null){
				for(int i=0;i<bean.getOffUsersId().length;i++)
					if(bean.getOffUsersId()[i]==0)
						check=true;
				
			}
			if(bean.getOffUsersId()==null || check){
				beanTemp.setListsOffice(null);				
			}
			// Resetting check keeps an office-side 0 from clearing the boss list.
			check=false;
			if(bean.getBossUsersId()!=null){
				for(int i=0;i<bean.getBossUsersId().length;i++)
				{
					if(bean.getBossUsersId()[i]==0)
					{
						check=true;
					}
				}
			}
			if(bean.getBossUsersId()==null || check){
				beanTemp.setListsBoss(null);
			}
			request.setAttribute("rules",beanTemp);	
			target = "_CREATE";
		}

		// Success alerts are saved here too, because they share this collection with validation
		// errors.
		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}

		return mapping.findForward(target);

	}
	/**
	 * Applies only to _CREATE and _EDIT. A blank trimmed title, a null boss or office id array, or
	 * any 0 in either array adds a single infor.check.add.new.error alert. For instance, office
	 * ids {3, 0} with boss ids {2} fail at the office loop. The anchor itself is always returned.
	 */
	private String validate(FReportRule bean, String anchor, ActionErrors errors) {
		if (anchor.equals("_CREATE")
				|| anchor.equals("_EDIT")) {
			if (bean.getTitle().trim().equals("") || bean.getBossUsersId()==null
					|| bean.getOffUsersId()==null){
					errors.add("alert", new ActionError("infor.check.add.new.error"));
					return anchor;								
			} else {
				if(bean.getBossUsersId()!=null){

					for(int i=0;i<bean.getBossUsersId().length;i++){
						if(bean.getBossUsersId()[i]==0)
						{
							errors.add("alert", new ActionError("infor.check.add.new.error"));

							return anchor;	
						}
					}
				}
				if(bean.getOffUsersId()!=null){
					for(int i=0;i<bean.getOffUsersId().length;i++){
						if(bean.getOffUsersId()[i]==0)
						{
							errors.add("alert", new ActionError("infor.check.add.new.error"));
							return anchor;	
						}
					}	
					return anchor;
				}			
			}
		}

		return anchor;
	}

}
