/*
 * Handles the login request. With no username parameter it only shows the login page. Otherwise it
 * runs DSqlAdmin's login query with the username and password, and on a matching row builds an
 * OnlineUser from USER_ID and FULLNAME. A found user is registered with OnlineUsers, given a fresh
 * session id and stored in the session under OnlineUser's class name, the key ACore.execute reads
 * on later requests. When no user is found, the login page comes back with an error.
 */
package com.action.admin.login;

import com.action.ACore;
import com.dao.DSqlAdmin;
import com.dao.connection.DBConnector;
import com.exp.EException;
import com.lib.AppConfigs;
import com.talsara.OnlineUser;
import com.talsara.OnlineUsers;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: ALogin</p>
 * <p>Description: Dang nhap: kiem tra USERNAME, PASSWORD trong USERS va giu nguoi dung trong phien</p>
 */
public class ALogin extends ACore {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws EException, IOException, ServletException, SQLException {

		// Tags any EException raised here with this action and method.
		String LOCATION = this.toString() + "->executeAction()";
		String username = request.getParameter("username");
		// Only a missing parameter skips the query; an empty username still goes on to the lookup.
		if (username == null) {
			return mapping.findForward("_LOGIN");
		}

		OnlineUser user = null;
		Connection cnn = null;
		PreparedStatement prstm = null;
		ResultSet rs = null;
		DSqlAdmin dao = new DSqlAdmin();
		try {
			cnn = DBConnector.getConnection();
			// The two values bind, in this order, to the placeholders of SQL_SELECT_USERS_LOGIN.
			List params = new ArrayList();
			params.add(username);
			params.add(request.getParameter("password"));
			prstm = dao.prepareStatement(cnn, dao.SQL_SELECT_USERS_LOGIN, params);
			rs = prstm.executeQuery();
			// Only the first matching row is read.
			if (rs.next()) {
				user = new OnlineUser();
				user.setId(rs.getLong("USER_ID"));
				user.setFullName(rs.getString("FULLNAME"));
			}
		} catch (SQLException sqle) {
			// When APP_DEBUG is off the SQL error is dropped, user stays null and the request ends
			// as a failed login.
			if (AppConfigs.APP_DEBUG) {
				throw new EException(LOCATION, sqle);
			}
		} finally {
			// Each close helper accepts null, since the failure may have come before the statement
			// or result set existed.
			dao.closeResultSet(rs);
			dao.closePreparedStatement(prstm);
			DBConnector.closeConnection(cnn);
		}

		if (user == null) {
			ActionErrors errors = new ActionErrors();
			// The message key errors.login.failed is stored under the property "alert" for the
			// login page.
			errors.add("alert", new ActionError("errors.login.failed"));
			saveErrors(request, errors);
			return mapping.findForward("_LOGIN");
		}
		OnlineUsers.saveUser(user);
		// a new session id for the logged-in user, so that an id given out before the login is not theirs
		request.changeSessionId();
		request.getSession().setAttribute(OnlineUser.class.getName(), user);
		return mapping.findForward(AppConfigs.APP_FORWARD_DEFAULT);
	}
}
