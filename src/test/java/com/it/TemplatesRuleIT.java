/*
 * Tests the templatesRule.do screens that give users rights to template categories. A fresh
 * category is inserted over JDBC before each test and removed with its user rows after it. This
 * lets the main test give users to it, narrow them by editing, try a duplicate grant and delete
 * the grant, checking the category's row in each returned page. Without a login, the screen shows
 * the login page instead.
 */
package com.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dao.connection.DBConnector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TemplatesRuleIT {

	private static final String PATH = "/templatesRule.do";
	private String cat;

	// a template category of this run only (the program has no screen for categories)
	@Before
	public void insertCategory() throws Exception {
		try (Connection cnn = DBConnector.getConnection(); PreparedStatement ps = cnn.prepareStatement(
				"INSERT INTO TEMPLATE_CATEGORY (CODE, NAME, DESCRIPTION) VALUES (?,?,'test')", Statement.RETURN_GENERATED_KEYS)) {
			// System.nanoTime in the code and the name keeps them unique between runs.
			ps.setString(1, "T" + System.nanoTime());
			ps.setString(2, "Category " + System.nanoTime());
			ps.executeUpdate();
			// The generated CATEGORY_ID is read as a string and spliced into the later SQL,
			// regexes and request parameters.
			ResultSet keys = ps.getGeneratedKeys();
			keys.next();
			cat = keys.getString(1);
		}
	}

	@After
	public void deleteCategory() throws Exception {
		try (Connection cnn = DBConnector.getConnection(); Statement st = cnn.createStatement()) {
			// Rows of TEMPLATE_CATEGORY_ADMIN for the category go before the category itself, and
			// @After runs even when the test failed.
			st.executeUpdate("DELETE FROM TEMPLATE_CATEGORY_ADMIN WHERE CATEGORY_ID=" + cat);
			st.executeUpdate("DELETE FROM TEMPLATE_CATEGORY WHERE CATEGORY_ID=" + cat);
		}
	}

	// the users listed in the category's row, or null when it has no row
	private String row(String page) {
		// DOTALL and the lazy group take the cells up to the row's first </tr>.
		Matcher m = Pattern.compile("<tr id=\"category-" + cat + "\">(.*?)</tr>", Pattern.DOTALL).matcher(page);
		return m.find() ? m.group(1) : null;
	}

	private int count(String text, String part) {
		// Splitting with limit -1 keeps trailing empty pieces, so a match at the very end still
		// counts: "a>X<b>X<" split on ">X<" gives three pieces and a count of 2, where a plain
		// split would give 1.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void giveEditGiveAgainDelete() throws Exception {
		Browser admin = Browser.admin();
		String home = admin.get("/index.jsp");
		assertTrue(home, home.contains("templatesRule.do?anchor=_PREPARE"));
		String users = admin.get(PATH + "?anchor=_PREPARE");
		assertTrue(users, users.contains("Administration</option>") && users.contains("name=\"usersId\" value=\"2\""));
		// The chosen users come back as hidden fields beside the category checkboxes.
		String cats = admin.post(PATH, "anchor", "_PREPARED_EDIT", "usersId", "1", "usersId", "2");
		assertTrue(cats, cats.contains("type=\"hidden\" name=\"usersId\" value=\"2\"") && cats.contains("name=\"categoriesIds\" value=\"" + cat + "\""));

		String given = admin.post(PATH, "anchor", "_CREATE", "categoriesIds", cat, "usersId", "1", "usersId", "2");
		assertTrue(given, given.contains("The record was added."));
		assertTrue(given, row(given).contains(">Administrator<") && row(given).contains(">Officer One<"));

		String prepared = admin.get(PATH + "?anchor=_PREPARED_EDIT&categoriesId=" + cat);
		for (String id : new String[] { "1", "2" }) {
			assertTrue(prepared, prepared.contains("name=\"usersId\" value=\"" + id + "\" checked=\"checked\""));
		}
		assertTrue(prepared, prepared.contains("name=\"categoriesIds\" value=\"" + cat + "\" checked=\"checked\""));

		// Editing with only user 2 replaces the whole set, so Administrator must leave the row.
		String edited = admin.post(PATH, "anchor", "_EDIT", "categoriesId", cat, "categoriesIds", cat, "usersId", "2");
		assertTrue(edited, edited.contains("The record was updated."));
		assertFalse(edited, row(edited).contains(">Administrator<"));
		assertTrue(edited, row(edited).contains(">Officer One<"));

		String again = admin.post(PATH, "anchor", "_CREATE", "categoriesIds", cat, "usersId", "2");
		assertTrue(again, again.contains("The record could not be added."));
		// The refused grant must not have added a second Officer One.
		assertEquals(again, 1, count(row(again), ">Officer One<"));

		String deleted = admin.get(PATH + "?anchor=_DELETE&categoriesId=" + cat);
		assertTrue(deleted, deleted.contains("The record was deleted."));
		assertEquals(deleted, null, row(deleted));
	}

	@Test
	public void withoutLoginTheLoginPageShows() throws Exception {
		String page = new Browser().get(PATH + "?anchor=_SEARCH_PAGE");
		assertTrue(page, page.contains("<h1>Login</h1>"));
	}
}
