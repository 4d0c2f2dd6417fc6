/*
 * Drives the three boss-and-officer rule screens over HTTP as the logged-in administrator: a rule
 * is created, listed, edited, switched off and on, and deleted, then refused input and the
 * anonymous login page are checked. Rows are found by matching the listing's HTML cells, and
 * titles carry a per-instance key so a run does not collide with rows left by earlier ones.
 */
package com.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

// the for-you, task-assignment and report rule screens: one shape, one helper
public class BossOfficerRulesIT {

	private static final String REFUSED = "Enter a title and choose the users.";
	private static final String[] SCREENS = { "/foryouRules.do", "/taskRules.do", "/reportRules.do" };

	/**
	 * JUnit builds a new instance for each test, so each test gets its own key of at most nine
	 * digits.
	 */
	private final String key = Long.toString(System.nanoTime() % 1000000000L);

	// the listed row of the rule: group 1 id, 2 active, 3 boss, 4 officers; null when not listed
	private static Matcher row(String page, String title) {
		// The title is quoted, so regex characters in it match literally; the active cell must be
		// a single digit.
		Matcher m = Pattern.compile("<td class=\"id\">(\\d+)</td>\\s*<td class=\"title\">" + Pattern.quote(title)
				+ "</td>\\s*<td class=\"active\">(\\d)</td>\\s*<td class=\"boss\">([^<]*)</td>"
				+ "\\s*<td class=\"officer\">([^<]*)</td>").matcher(page);
		return m.find() ? m : null;
	}

	// a rule with the administrator as boss and the officer as officer: listed, edited, switched off and on, deleted
	private void createListEditSwitchAndDelete(String path) throws Exception {
		Browser admin = Browser.admin();
		String home = admin.get("/index.jsp");
		assertTrue(home, home.contains(path + "?anchor=_SEARCH_PAGE"));
		String users = admin.get(path + "?anchor=_PREPARE");
		// The prepare page must offer user 2, Officer One, as an officer checkbox.
		assertTrue(users, users.contains("Officer One") && users.contains("name=\"offUsersId\" value=\"2\""));

		String title = "rule " + key;
		String created = admin.post(path, "anchor", "_CREATE", "title", title, "active", "1", "bossUsersId", "1", "offUsersId", "2");
		assertTrue(created, created.contains("The record was added."));
		Matcher m = row(created, title);
		assertNotNull(created, m);
		// Ids 1 and 2 post as the seeded Administrator and Officer One; each listed name ends with
		// a semicolon.
		assertEquals(created, "1|Administrator;|Officer One;", m.group(2) + "|" + m.group(3) + "|" + m.group(4));
		// Base URL for this rule; the anchor name and any extra parameters are appended below.
		String rule = path + "?ruleId=" + m.group(1) + "&anchor=";

		String opened = admin.get(rule + "_PREPARED_EDIT");
		assertTrue(opened, opened.contains("value=\"" + title + "\""));
		String edited = admin.post(path, "anchor", "_EDIT", "ruleId", m.group(1), "title", title + " edited", "active", "1",
				"bossUsersId", "2", "offUsersId", "2");
		assertTrue(edited, edited.contains("The record was updated."));
		m = row(edited, title + " edited");
		assertNotNull(edited, m);
		// Both cells now name user 2, since the edit posted it as both boss and officer.
		assertEquals(edited, "Officer One;|Officer One;", m.group(3) + "|" + m.group(4));

		// Turns the rule off and back on; the listed active cell must follow each change.
		String off = admin.get(rule + "_ACTIVE&active=0");
		assertEquals(off, "0", row(off, title + " edited").group(2));
		String on = admin.get(rule + "_ACTIVE&active=1");
		assertEquals(on, "1", row(on, title + " edited").group(2));

		String deleted = admin.get(rule + "_DELETE");
		assertTrue(deleted, deleted.contains("The record was deleted."));
		assertNull(deleted, row(deleted, title + " edited"));
	}

	@Test
	public void forYouRules() throws Exception {
		createListEditSwitchAndDelete(SCREENS[0]);
	}

	@Test
	public void taskRules() throws Exception {
		createListEditSwitchAndDelete(SCREENS[1]);
	}

	@Test
	public void reportRules() throws Exception {
		createListEditSwitchAndDelete(SCREENS[2]);
	}

	@Test
	public void aRuleWithoutTitleBossOrOfficerIsRefused() throws Exception {
		Browser admin = Browser.admin();
		for (String path : SCREENS) {
			// Each case leaves out one required input, or gives officer id 0, and must be refused
			// without the rule being listed.
			String noTitle = admin.post(path, "anchor", "_CREATE", "title", "", "bossUsersId", "1", "offUsersId", "2");
			assertTrue(noTitle, noTitle.contains(REFUSED));
			String noBoss = admin.post(path, "anchor", "_CREATE", "title", "bossless " + key, "offUsersId", "2");
			assertTrue(noBoss, noBoss.contains(REFUSED) && row(noBoss, "bossless " + key) == null);
			String noOfficer = admin.post(path, "anchor", "_CREATE", "title", "officerless " + key, "bossUsersId", "1");
			assertTrue(noOfficer, noOfficer.contains(REFUSED) && row(noOfficer, "officerless " + key) == null);
			String zeroOfficer = admin.post(path, "anchor", "_CREATE", "title", "zero " + key, "bossUsersId", "1", "offUsersId", "0");
			assertTrue(zeroOfficer, zeroOfficer.contains(REFUSED) && row(zeroOfficer, "zero " + key) == null);
		}
	}

	@Test
	public void withoutLoginTheTaskAndReportScreensShowTheLoginPage() throws Exception {
		// A fresh browser has no session cookie, so it is not logged in.
		for (String path : new String[] { SCREENS[1], SCREENS[2] }) {
			String page = new Browser().get(path + "?anchor=_SEARCH_PAGE");
			assertTrue(page, page.contains("<h1>Login</h1>"));
		}
	}
}
