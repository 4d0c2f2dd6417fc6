/*
 * Checks logging in as admin over HTTP: the right credentials reach the administration home page,
 * and a wrong password gets the refusal message. It also checks that the session cookie held
 * before login differs from the one held after it.
 */
package com.it;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginIT {

	@Test
	public void theAdministratorLogsInAndAWrongPasswordIsRefused() throws Exception {
		String home = new Browser().post("/login.do", "username", "admin", "password", "admin");
		assertTrue(home, home.contains("Office administration"));

		String refused = new Browser().post("/login.do", "username", "admin", "password", "wrong");
		assertTrue(refused, refused.contains("Wrong user name or password."));

		Browser browser = new Browser();
		browser.get("/login.do");
		// The cookie from the first request, kept so that it can be compared after logging in.
		String before = browser.cookie;
		browser.post("/login.do", "username", "admin", "password", "admin");
		assertNotEquals("the session id given before the login is not the logged-in one", before, browser.cookie);
	}
}
