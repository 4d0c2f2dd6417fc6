package com.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dao.admin.doc.rules.DDocRules;
import com.dao.connection.DBConnector;
import com.galvotec.admin.doc.rules.FWorkflow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

public class DocRulesIT {

	private static final String REFUSED = "Enter a title and choose the users.";
	private static final String EMPTY_TITLE = "<input type=\"text\" name=\"title\" value=\"\">";

	/**
	 * Nanosecond clock modulo 10^9 gives at most nine digits, so titles from earlier runs on the
	 * same database do not match this run's rows.
	 */
	private final String key = Long.toString(System.nanoTime() % 1000000000L);
	private Browser admin;

	@Before
	public void logIn() throws Exception {
		admin = Browser.admin();
	}

	// a rule of the outgoing workflow (1), status 1, active
	private String post(String anchor, String... fields) throws Exception {
		// The four fixed name/value pairs fill the first eight slots; the caller's fields follow
		// and must also come in name/value pairs.
		String[] params = new String[fields.length + 8];
		System.arraycopy(new String[] { "anchor", anchor, "workflowId", "1", "status_id", "1", "active", "1" }, 0, params, 0, 8);
		System.arraycopy(fields, 0, params, 8, fields.length);
		return admin.post("/docRules.do", params);
	}

	// the listed row of the rule: group 1 id, 2 active, 3 boss, 4 officers, 5 priorities; null when not listed
	private static Matcher row(String page, String title) {
		// Pattern.quote makes the title match literally; the unnamed cell after the title is
		// skipped and not captured.
		Matcher m = Pattern.compile("<td class=\"id\">(\\d+)</td>\\s*<td class=\"title\">" + Pattern.quote(title)
				+ "</td>\\s*<td>[^<]*</td>\\s*<td class=\"active\">(\\d)</td>\\s*<td class=\"boss\">([^<]*)</td>"
				+ "\\s*<td class=\"officer\">([^<]*)</td>\\s*<td class=\"priority\">([^<]*)</td>").matcher(page);
		// find() has already run on the returned matcher, so its groups can be read directly.
		return m.find() ? m : null;
	}

	@Test
	public void createListEditSwitchAndDelete() throws Exception {
		String workflows = admin.get("/docRules.do?anchor=_GET");
		assertTrue(workflows, workflows.contains("Outgoing documents"));
		String users = admin.get("/docRules.do?anchor=_PREPARE&workflowId=1&status_id=1");
		assertTrue(users, users.contains("Officer One"));

		String title = "rule " + key;
		String created = post("_CREATE", "title", title, "docBoss", "2", "docofficer", "2", "priorities", "2");
		assertTrue(created, created.contains("The record was added."));
		Matcher m = row(created, title);
		assertNotNull(created, m);
		// One user, id 2, chosen as boss, officer and priority is listed as "Officer One;" in each
		// of the three cells.
		assertEquals(created, "1|Officer One;|Officer One;|Officer One;",
				m.group(2) + "|" + m.group(3) + "|" + m.group(4) + "|" + m.group(5));
		String id = m.group(1);
		try (Connection cnn = DBConnector.getConnection(); ResultSet rs = cnn.createStatement().executeQuery(
				"SELECT USERNAME FROM DOC_RULES JOIN USERS ON USER_ID = CREATOR WHERE RULE_ID = " + id)) {
			assertTrue(rs.next());
			assertEquals("admin", rs.getString(1));
			// The rule's priorities are removed first, so the officer id read next comes from the
			// rule itself, not from DOC_PRIORITIES.
			cnn.createStatement().executeUpdate("DELETE FROM DOC_PRIORITIES WHERE RULE_ID = " + id);
			assertEquals("2", new DDocRules().getUserOfficerByRuleId(cnn, Integer.parseInt(id)));
		}

		String opened = admin.get("/docRules.do?anchor=_PREPARED_EDIT&ruleId=" + id);
		assertTrue(opened, opened.contains("value=\"" + title + "\""));
		String refused = post("_EDIT", "ruleId", id, "title", "", "docBoss", "2");
		// The refused edit redisplays the stored title, not the empty one submitted.
		assertTrue(refused, refused.contains(REFUSED) && refused.contains("value=\"" + title + "\""));
		// The boss sent with the refused edit stays checked.
		assertTrue(refused, refused.contains("name=\"docBoss\" value=\"2\" checked=\"checked\""));
		String edited = post("_EDIT", "ruleId", id, "title", title + " edited", "docBoss", "1", "docofficer", "2",
				"priorities", "2");
		assertTrue(edited, edited.contains("The record was updated."));
		m = row(edited, title + " edited");
		assertNotNull(edited, m);
		// After the edit the boss is user 1 alone; user 2 is no longer listed.
		assertEquals(edited, "Administrator;", m.group(3));

		String rule = "/docRules.do?workflowId=1&ruleId=" + id + "&anchor=";
		String off = admin.get(rule + "_ACTIVE&active=0");
		assertEquals(off, "0", row(off, title + " edited").group(2));
		String on = admin.get(rule + "_ACTIVE&active=1");
		assertEquals(on, "1", row(on, title + " edited").group(2));

		String deleted = admin.get(rule + "_DELETE");
		assertTrue(deleted, deleted.contains("The record was deleted."));
		assertNull(deleted, row(deleted, title + " edited"));
	}

	@Test
	public void aRuleWithoutTitleOrBossIsRefused() throws Exception {
		String noTitle = post("_CREATE", "title", "", "docBoss", "2");
		assertTrue(noTitle, noTitle.contains(REFUSED) && noTitle.contains(EMPTY_TITLE));

		String noBoss = post("_CREATE", "title", "bossless " + key, "docofficer", "2");
		assertTrue(noBoss, noBoss.contains(REFUSED));
		assertNull(noBoss, row(noBoss, "bossless " + key));
	}

	@Test
	public void aWorkflowSwitchedOffIsListedOff() throws Exception {
		try (Connection cnn = DBConnector.getConnection()) {
			Statement st = cnn.createStatement();
			st.executeUpdate("INSERT INTO DOC_WORKFLOW (TITLE, ACTIVE, WORKFLOW_BASE) VALUES ('off " + key + "', 0, 1)");
			try {
				// -1 stays when the workflow is not listed, so the assertion also fails when it is
				// missing. The last row with this title wins.
				int active = -1;
				for (Object w : new DDocRules().getAllWorkflow(cnn)) {
					active = ((FWorkflow) w).getTitle().equals("off " + key) ? ((FWorkflow) w).getActive() : active;
				}
				assertEquals(0, active);
			} finally {
				// Runs even when the assertion fails, so the inserted workflow never outlives the
				// test.
				st.executeUpdate("DELETE FROM DOC_WORKFLOW WHERE TITLE = 'off " + key + "'");
			}
		}
	}

	@Test
	public void newShowsAnEmptyForm() throws Exception {
		String form = post("_PREPARED_CREATE", "title", "");
		// The new form posts back with anchor _CREATE.
		assertTrue(form, form.contains(EMPTY_TITLE) && form.contains("value=\"_CREATE\""));
	}
}
