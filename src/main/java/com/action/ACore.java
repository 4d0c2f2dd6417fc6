package com.action;

import com.exp.EException;
import com.galvotec.FSeed;
import com.talsara.OnlineUser;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: ACore</p>
 * <p>Description: Lop cha cua cac action: lay nguoi dung cua phien (me) roi goi executeAction</p>
 */
public abstract class ACore extends Action {

	// the session's user; an empty one (id 0) when nobody logged in. The action is shared by all requests,
	// so execute is synchronized: each request keeps its own me until its action is done
	protected OnlineUser me;

	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// The key is the OnlineUser class name. ALogin stores the logged-in user under the same
		// key, so every action sees that user as me.
		me = (OnlineUser) request.getSession().getAttribute(OnlineUser.class.getName());
		if (me == null) {
			me = new OnlineUser();
		}
		// Forms that extend FSeed get the same user, so business and DAO code can read the creator
		// from the form.
		if (form instanceof FSeed) {
			((FSeed) form).me = me;
		}
		// the language and location the user chose (ALanguage) are the Struts locale of the pages
		if (me.getLanguage() != null) {
			request.getSession().setAttribute(Globals.LOCALE_KEY, new Locale(me.getLanguage(), me.getLocation()));
		}
		return executeAction(mapping, form, request, response);
	}

	/**
	 * Runs after me is set and the locale applied. Subclasses read me rather than the session.
	 */
	public abstract ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws EException, IOException,
			ServletException, SQLException;
}
