/*
 * Stores the language and location chosen in the submitted form on the current user, saves that
 * user through OnlineUsers, and forwards to the application's default target.
 */
package com.action.admin.language;

import com.action.ACore;
import com.exp.EException;
import com.galvotec.admin.language.FLanguage;
import com.lib.AppConfigs;
import com.talsara.OnlineUsers;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ALanguage extends ACore {
	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException,
			ServletException {

		String LOCATION = this + "->executeAction()";

		FLanguage bean = (FLanguage) form;
		me.setLanguage( bean.getLanguage() );
		me.setLocation( bean.getLocation() );
		// The save comes after both setters, so it sees both new values.
		OnlineUsers.saveUser( me );

		return mapping.findForward(AppConfigs.APP_FORWARD_DEFAULT);

		// end method
	}
}
