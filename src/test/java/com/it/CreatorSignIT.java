/*
 * Checks through an admin Browser that a creator rule and a sign rule for user 2, shown as Officer
 * One, can each be added once. A second add must be refused, and the rule can then be deleted. A
 * third test checks that both screens show the login page when no one is logged in. Each rule test
 * first deletes the rule it is about to add, so that a row left by an interrupted run cannot make
 * the first add fail.
 */
package com.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

public class CreatorSignIT {

	/**
	 * Matches the listed rule row: the user cell, then the workflow cell holding 2, with any
	 * whitespace between them.
	 */
	private static final Pattern CREATOR = Pattern.compile("<td class=\"user\">Officer One</td>\\s*<td class=\"workflow\">2</td>");
	/**
	 * The sign list is checked by the user cell alone, as no workflow belongs to a sign rule.
	 */
	private static final String SIGNER = "<td class=\"user\">Officer One</td>";

	private Browser admin;

	@Before
	public void logIn() throws Exception {
		// Runs before each test and sets the admin field that the tests use.
		admin = Browser.admin();
	}

	@Test
	public void theOfficerMayCreateIncomingDocumentsOnce() throws Exception {
		String delete = "/creatorRules.do?anchor=_DELETE&creatorUserId=2&workflowIdCreator=2";
		admin.get(delete); // a row left by an interrupted run

		String opened = admin.get("/creatorRules.do?anchor=_CREATE");
		assertTrue(opened, opened.contains("Officer One") && opened.contains("Incoming documents"));

		String added = admin.post("/creatorRules.do", "anchor", "_CREATE", "userId", "2", "workflowId", "2");
		assertTrue(added, added.contains("The record was added."));
		assertTrue(added, CREATOR.matcher(added).find());

		// Posting the same rule a second time must be refused rather than add a duplicate.
		String again = admin.post("/creatorRules.do", "anchor", "_CREATE", "userId", "2", "workflowId", "2");
		assertTrue(again, again.contains("This rule already exists."));

		String deleted = admin.get(delete);
		assertTrue(deleted, deleted.contains("The record was deleted."));
		assertFalse(deleted, CREATOR.matcher(deleted).find());
	}

	@Test
	public void theOfficerSignsOnce() throws Exception {
		String delete = "/sign.do?anchor=_DELETE&userList=2";
		admin.get(delete); // DOCS_SIGN is keyed by user: a row left by an interrupted run

		String added = admin.post("/sign.do", "anchor", "_CREATE", "userId", "2");
		assertTrue(added, added.contains("The record was added."));
		assertTrue(added, added.contains(SIGNER));

		String again = admin.post("/sign.do", "anchor", "_CREATE", "userId", "2");
		assertTrue(again, again.contains("This rule already exists."));

		String deleted = admin.get(delete);
		assertTrue(deleted, deleted.contains("The record was deleted."));
		assertFalse(deleted, deleted.contains(SIGNER));
	}

	@Test
	public void withoutLoginTheCreatorAndSignScreensShowTheLoginPage() throws Exception {
		// A Browser with no login, a separate one for each screen.
		String creator = new Browser().get("/creatorRules.do?anchor=_SEARCH_PAGE");
		assertTrue(creator, creator.contains("<h1>Login</h1>"));
		String sign = new Browser().get("/sign.do?anchor=_CREATE");
		assertTrue(sign, sign.contains("<h1>Login</h1>"));
	}
}
