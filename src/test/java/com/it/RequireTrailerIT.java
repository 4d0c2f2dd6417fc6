/*
 * Drives the requireTrailer.do screens through Browser and checks the returned HTML: a rule is
 * created, edited, switched off and on, and deleted; invalid input is refused; and an observer is
 * added and removed. The anchor parameter picks the action on each request, and each response page
 * is searched for the status message and the rule's row. The rule's id is scraped from the created
 * page, so every later step of that test depends on the create succeeding.
 */
package com.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class RequireTrailerIT {

	private static final String PATH = "/requireTrailer.do";
	private static final String REFUSED = "Enter a title and choose the users.";

	private final String key = Long.toString(System.nanoTime() % 1000000000L);

	// the list row of the rule titled title: group 1 its id, group 2 the cells after the title
	private Matcher row(String page, String title) {
		// Pattern.quote keeps the title literal, DOTALL lets the cells span lines, and the lazy
		// group stops at the row's first </tr>; e.g. "<td>15</td> <td class="title">rule
		// 7</td><td>x</td></tr>" gives 15 and "<td>x</td>".
		Matcher m = Pattern.compile("<td>(\\d+)</td>\\s*<td class=\"title\">" + Pattern.quote(title)
				+ "</td>(.*?)</tr>", Pattern.DOTALL).matcher(page);
		// A missing row fails the test with the whole page as its message.
		assertTrue(page, m.find());
		return m;
	}

	@Test
	public void createListEditSwitchDelete() throws Exception {
		Browser browser = Browser.admin();
		String created = browser.post(PATH, "anchor", "_CREATE", "title", "rule " + key, "docBoss", "2",
				"docofficer", "1", "status_id", "1", "active", "1");
		assertTrue(created, created.contains("The record was added."));
		Matcher rule = row(created, "rule " + key);
		String id = rule.group(1);
		assertTrue(created, rule.group(2).contains("<td class=\"boss\">Officer One; </td>"));
		assertTrue(created, rule.group(2).contains("<td class=\"status\">Done</td>"));

		String form = browser.get(PATH + "?anchor=_PREPARED_EDIT&ruleId=" + id);
		assertTrue(form, form.contains("value=\"rule " + key + "\""));
		assertTrue(form, form.contains("name=\"docBoss\" value=\"2\" checked=\"checked\" />Officer One")
				&& form.contains("name=\"docofficer\" value=\"1\" checked=\"checked\" />Administrator"));
		// Repeating docBoss sends both values; the boss cell then lists them as "Officer One;
		// Administrator; ".
		String edited = browser.post(PATH, "anchor", "_EDIT", "ruleId", id, "title", "edited " + key,
				"docBoss", "1", "docBoss", "2", "status_id", "2", "active", "1");
		assertTrue(edited, edited.contains("The record was updated."));
		String cells = row(edited, "edited " + key).group(2);
		assertTrue(edited, cells.contains("Officer One; Administrator; </td>") && cells.contains(">Cancelled</td>"));

		String off = browser.get(PATH + "?anchor=_ACTIVE&active=0&ruleId=" + id);
		assertTrue(off, row(off, "edited " + key).group(2).contains("<td class=\"active\">0</td>"));
		String on = browser.get(PATH + "?anchor=_ACTIVE&active=1&ruleId=" + id);
		assertTrue(on, row(on, "edited " + key).group(2).contains("<td class=\"active\">1</td>"));

		String deleted = browser.post(PATH, "anchor", "_DELETE", "ruleId", id);
		assertTrue(deleted, deleted.contains("The record was deleted."));
		assertFalse(deleted, deleted.contains("edited " + key));
	}

	@Test
	public void anEmptyTitleOrNoBossIsRefused() throws Exception {
		Browser browser = Browser.admin();
		// A title of a single space is refused just like an empty one.
		String noTitle = browser.post(PATH, "anchor", "_CREATE", "title", " ", "docBoss", "2", "status_id", "1");
		assertTrue(noTitle, noTitle.contains(REFUSED));
		String noBoss = browser.post(PATH, "anchor", "_CREATE", "title", "lonely " + key, "status_id", "1");
		assertTrue(noBoss, noBoss.contains(REFUSED));
		assertFalse(noBoss, noBoss.contains("lonely " + key + "</td>"));
	}

	@Test
	public void anObserverIsAddedListedAndRemoved() throws Exception {
		Browser browser = Browser.admin();
		// Its result is ignored; it only clears observer 2 so that the add below can succeed.
		browser.post(PATH, "anchor", "_DELETE_OBSERVER", "observerId", "2"); // left by a broken earlier run
		String added = browser.post(PATH, "anchor", "_CREATE_OBSERVER", "userIdObserver", "2", "delRm", "1");
		assertTrue(added, added.contains("The record was added."));
		String again = browser.post(PATH, "anchor", "_CREATE_OBSERVER", "userIdObserver", "2");
		// Adding the same user a second time must be refused.
		assertTrue(again, again.contains("The record could not be added."));

		String set = browser.post(PATH, "anchor", "_SET");
		// The observers list must show the user's name with a 1 in the next cell.
		assertTrue(set, Pattern.compile("<td class=\"name\">Officer One</td>\\s*<td>1</td>").matcher(set).find());
		String removed = browser.post(PATH, "anchor", "_DELETE_OBSERVER", "observerId", "2");
		assertTrue(removed, removed.contains("The record was deleted."));
		assertFalse(removed, removed.contains("Officer One</td>"));
	}
}
