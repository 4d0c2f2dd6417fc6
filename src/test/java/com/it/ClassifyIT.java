/*
 * Drives the classify screen over HTTP with a Browser. The first test creates, lists, selects,
 * edits and deletes a row. The second checks the refusal of an empty name and of a taken number of
 * days, and the deadline calculation. Names carry a nano-clock key and NUMBERDAY values come from
 * the clock plus an offset, so each run writes new rows.
 */
package com.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ClassifyIT {

	private final Browser browser = new Browser();
	private final String key = Long.toString(System.nanoTime() % 1000000000L);
	// NUMBERDAY is the code of a classify row: unique per test run
	private final int days = (int) (System.nanoTime() % 100000000L) + 1000;

	/**
	 * Posts the create form; the page it returns is the list, which the tests then search.
	 */
	private String create(String name, int numberDay) throws Exception {
		return browser.post("/classify.do", "anchor", "_CREATE", "name", name,
				"numberDay", String.valueOf(numberDay), "description", "d");
	}

	/**
	 * Finds the id in a row link whose next cells hold a number and then this exact name;
	 * Pattern.quote keeps any regex characters in the name literal. When no row matches, the test
	 * fails with the page as its message.
	 */
	private String idOf(String page, String name) {
		Matcher m = Pattern.compile("id=(\\d+)\">\\d+</a></td>\\s*<td>\\d+</td>\\s*<td class=\"name\">"
				+ Pattern.quote(name) + "<").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	@Test
	public void createListSelectEditDelete() throws Exception {
		create("first " + key, days);
		// Uses days + 1, because a second row with the same NUMBERDAY would be refused as a taken
		// code.
		String list = create("second " + key, days + 1);
		assertTrue(list, list.contains("The record was added."));
		String id = idOf(list, "first " + key);
		idOf(list, "second " + key);

		String selected = browser.get("/classify.do?anchor=_SELECT&id=" + id);
		assertTrue(selected, selected.contains("value=\"first " + key + "\""));

		String edited = browser.post("/classify.do", "anchor", "_EDIT", "id", id,
				"name", "edited " + key, "numberDay", String.valueOf(days), "description", "d");
		assertTrue(edited, edited.contains("The record was updated."));
		idOf(edited, "edited " + key);

		String deleted = browser.post("/classify.do", "anchor", "_DELETE", "id", id,
				"name", "edited " + key, "numberDay", String.valueOf(days));
		assertTrue(deleted, deleted.contains("The record was deleted."));
		assertFalse(deleted, deleted.contains("edited " + key));
	}

	@Test
	public void refusalsAndDeadline() throws Exception {
		String empty = create("", days + 2);
		assertTrue(empty, empty.contains("The name must not be empty."));

		create("taken " + key, days + 3);
		String sameDays = create("other " + key, days + 3);
		assertTrue(sameDays, sameDays.contains("This code already exists."));
		// The refused name must not appear as a listed cell; the trailing < stands for the end of
		// the cell text.
		assertFalse(sameDays, sameDays.contains("other " + key + "<"));

		// Adding 3 days to the last day of a non-leap February must roll over into March, as the
		// expected span shows.
		String deadline = browser.post("/classify.do", "anchor", "_ADD_DEADLINE",
				"localDate", "28/02/2026", "numberDay", "3");
		assertTrue(deadline, deadline.contains("<span id=\"deadLine\">03/03/2026</span>"));
	}
}
