/*
 * Runs the category screens over HTTP with one browser that never logs in: each test creates rows,
 * finds them in the listing by name, selects, edits and deletes one, and checks the messages for
 * refused input. Fields are posted as name-value pairs joined with the anchor, and a per-instance
 * key keeps names and codes unique.
 */
package com.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The document type, express, secure, status and pen screens over HTTP.
 */
public class CategoriesIT {

	private final Browser browser = new Browser();
	private final String key = Long.toString(System.nanoTime() % 1000000000L);

	// posts the anchor and the fields (name, value, ...) to /screen.do
	private String post(String screen, String anchor, String... fields) throws Exception {
		// The anchor pair goes after the fields, so post("secure", "_EDIT", "id", "7") sends
		// id=7&anchor=_EDIT.
		return browser.post("/" + screen + ".do", join(fields, "anchor", anchor));
	}

	// the fields of a and of b, leaving out the pairs with no name
	private static String[] join(String[] a, String... b) {
		List<String> all = new ArrayList<String>();
		for (String[] part : new String[][] { a, b }) {
			for (int i = 0; i < part.length; i += 2) {
				// A null name drops its pair, so thePen's null code field adds nothing to the
				// posted form.
				if (part[i] != null) {
					all.add(part[i]);
					all.add(part[i + 1]);
				}
			}
		}
		return all.toArray(new String[0]);
	}

	private String idOf(String page, String name) {
		// Matches the id at the end of the row's link just before the name cell; the trailing <
		// requires the whole cell, so "first 1" does not match "first 12".
		Matcher m = Pattern.compile("=(\\d+)\">\\d+</a></td>\\s*<td class=\"name\">"
				+ Pattern.quote(name) + "<").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	private void shows(String page, String message) {
		assertTrue(page, page.contains(message));
	}

	// creates two rows, sees both listed, selects, edits and deletes the first; returns the page after the delete
	private String createListSelectEditDelete(String screen, String idField, String nameField, String codeField,
			String... more) throws Exception {
		post(screen, "_CREATE", join(more, nameField, "first " + key, codeField, "a" + key));
		// The second create returns the listing, which must show both rows.
		String list = post(screen, "_CREATE", join(more, nameField, "second " + key, codeField, "b" + key));
		String id = idOf(list, "first " + key);
		idOf(list, "second " + key);

		String selected = browser.get("/" + screen + ".do?anchor=_SELECT&" + idField + "=" + id);
		shows(selected, "value=\"first " + key + "\"");

		// The edit keeps the first row's id and code and only renames it; the delete posts the
		// same fields.
		String[] edited = join(more, idField, id, nameField, "edited " + key, codeField, "a" + key);
		String page = post(screen, "_EDIT", edited);
		shows(page, "The record was updated.");
		idOf(page, "edited " + key);

		page = post(screen, "_DELETE", edited);
		// Passes when the edited name is gone from the page returned by the delete.
		assertFalse(page, page.contains("edited " + key));
		return page;
	}

	@Test
	public void docType() throws Exception {
		createListSelectEditDelete("docType", "idDocType", "nameDocType", "codeDocType", "descriptionDocType", "d");
	}

	@Test
	public void express() throws Exception {
		createListSelectEditDelete("express", "id", "name", "code", "color", "#FF0000", "description", "d");
		shows(post("express", "_COLOR"), "Colours for the form FExpress");
	}

	@Test
	public void secure() throws Exception {
		createListSelectEditDelete("secure", "id", "name", "code", "description", "d");
	}

	@Test
	public void status() throws Exception {
		String page = createListSelectEditDelete("status", "id", "name", "code", "color", "#00FF00",
				"group", "0", "description", "d");
		shows(page, "The record was deleted.");
		shows(post("status", "_COLOR"), "Colours for the form FStatus");
	}

	@Test
	public void thePen() throws Exception {
		createListSelectEditDelete("thePen", "id", "name", null);
	}

	@Test
	public void screensOpenWithoutAnAnchor() throws Exception {
		for (String screen : new String[] { "classify", "docType", "express", "secure", "status", "thePen" }) {
			// Only checks that each screen answers below 400, since get throws otherwise.
			browser.get("/" + screen + ".do");
		}
	}

	@Test
	public void refusals() throws Exception {
		String[][] screens = { { "docType", "nameDocType", "codeDocType" }, { "express", "name", "code" },
				{ "secure", "name", "code" }, { "status", "name", "code" } };
		for (String[] s : screens) {
			shows(post(s[0], "_CREATE", s[1], "", s[2], "x" + key), "The name must not be empty.");
			shows(post(s[0], "_CREATE", s[1], "no code " + key, s[2], ""), "The code must not be empty.");
			// Creates a row whose code the next post reuses and whose name the docType rename
			// below reuses.
			post(s[0], "_CREATE", s[1], "taken " + key, s[2], "t" + key);
			String twice = post(s[0], "_CREATE", s[1], "other " + key, s[2], "t" + key);
			shows(twice, "This code already exists.");
			// The refused row must not appear in the listing.
			assertFalse(twice, twice.contains("other " + key + "</td>"));
		}
		shows(post("thePen", "_CREATE", "name", ""), "The name must not be empty.");

		// a document type renamed to a name another one has
		String list = post("docType", "_CREATE", "nameDocType", "renamed " + key, "codeDocType", "r" + key);
		String id = idOf(list, "renamed " + key);
		shows(post("docType", "_EDIT", "idDocType", id, "nameDocType", "taken " + key, "codeDocType", "r" + key),
				"This name already exists.");

		// the statuses AppConfigs names stay; status() deletes another one
		String refused = post("status", "_DELETE", "id", "1", "name", "New", "code", "NEW");
		shows(refused, "This status cannot be deleted.");
		idOf(refused, "New");
	}
}
