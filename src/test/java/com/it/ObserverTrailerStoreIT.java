/*
 * Checks the observer rules screen and the trailer store over HTTP, plus one direct DAO call.
 * Before each test two throwaway users are inserted: holder A and taker B, named with the
 * nano-clock key. After each test, every observer rule, store log, document and trailer row tied
 * to them is deleted, and then the users themselves. The trailer test builds documents held by A
 * in the SEND and RECV tables and lists them through the store. It then unblocks one document,
 * transfers another to B, finds that transfer in the log and restores it.
 */
package com.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dao.admin.doc.rules.DObserverRules;
import com.dao.connection.DBConnector;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ObserverTrailerStoreIT {

	private static final String STORE = "/trailerStore.do";

	/**
	 * The full nano-clock value, used in user names and document contents.
	 */
	private final String key = Long.toString(System.nanoTime());
	private String userA, userB;
	private Browser admin;

	@Before
	public void setUp() throws Exception {
		admin = Browser.admin();
		userA = insert("INSERT INTO USERS (USERNAME, FULLNAME) VALUES (?, ?)", "a" + key, "Holder " + key);
		userB = insert("INSERT INTO USERS (USERNAME, FULLNAME) VALUES (?, ?)", "b" + key, "Taker " + key);
	}

	@After
	public void tearDown() throws Exception {
		try (Connection cnn = DBConnector.getConnection(); Statement st = cnn.createStatement()) {
			String users = " IN (" + userA + "," + userB + ")";
			// Rows that point at the users are deleted before the users themselves.
			st.executeUpdate("DELETE FROM DOC_OBSERVERS WHERE OBSERVER_ID" + users);
			st.executeUpdate("DELETE FROM TRAILER_STORE WHERE USERSEND_ID" + users);
			for (String t : new String[] { "SEND", "RECV" }) {
				// Documents are deleted first, found through their trailer rows by receiving user,
				// because those trailer rows are deleted on the next line and are the only link to
				// the documents.
				st.executeUpdate("DELETE FROM DOCS_" + t + " WHERE DOC_ID IN (SELECT DOC_ID FROM DOC_TRAILER_" + t + " WHERE USERRECV_ID" + users + ")");
				st.executeUpdate("DELETE FROM DOC_TRAILER_" + t + " WHERE USERRECV_ID" + users);
			}
			st.executeUpdate("DELETE FROM USERS WHERE USER_ID" + users);
		}
	}

	// runs the insert and gives the generated id
	private static String insert(String sql, String... values) throws Exception {
		try (Connection cnn = DBConnector.getConnection();
				PreparedStatement ps = cnn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < values.length; i++) {
				// Every value is bound as a string, and the generated key comes back as a string,
				// ready to be joined into SQL and form fields.
				ps.setString(i + 1, values[i]);
			}
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			return keys.next() ? keys.getString(1) : null;
		}
	}

	// a document of the workflow's tables (SEND or RECV) held by user A
	private String document(String table, String content, String block) throws Exception {
		// The document row comes first, because its id goes into the trailer row that places it
		// with user A, as sent by user 1, with the given block flag.
		String doc = insert("INSERT INTO DOCS_" + table + " (CONTENT) VALUES (?)", content);
		insert("INSERT INTO DOC_TRAILER_" + table + " (DOC_ID, USERSEND_ID, USERRECV_ID, BLOCK) VALUES (?, 1, ?, ?)", doc, userA, block);
		return doc;
	}

	// the listed row of the document, or null
	private static String doc(String page, String id) {
		// DOTALL lets .*? run across lines, and the lazy match stops at the row's first </tr>.
		Matcher m = Pattern.compile("<tr id=\"doc-" + id + "\">(.*?)</tr>", Pattern.DOTALL).matcher(page);
		return m.find() ? m.group(1) : null;
	}

	private String view(String workflow, String user, String content) throws Exception {
		// Lists the store for a workflow and a holder, filtered by content; in these tests
		// workflow 1 shows SEND documents and workflow 2 shows RECV documents.
		return admin.post(STORE, "anchor", "_VIEW", "workflowId", workflow, "userSendId", user, "content", content);
	}

	@Test
	public void anObserverRuleIsAddedOnceListedAndDeleted() throws Exception {
		// A regex matching the holder's cell, then workflow 2, with any whitespace between them.
		String row = "<td class=\"user\">Holder " + key + "</td>\\s*<td class=\"workflow\">2</td>";
		String home = admin.get("/index.jsp");
		assertTrue(home, home.contains("observerRules.do?anchor=_GET") && home.contains("observerRules.do?anchor=_STORE_TRAILER"));
		String opened = admin.get("/observerRules.do?anchor=_GET");
		assertTrue(opened, opened.contains("Officer One") && opened.contains("Incoming documents"));

		String added = admin.post("/observerRules.do", "anchor", "_CREATE", "userId", userA, "workflowId", "2");
		assertTrue(added, added.contains("The record was added."));
		assertTrue(added, Pattern.compile(row).matcher(added).find());
		String again = admin.post("/observerRules.do", "anchor", "_CREATE", "userId", userA, "workflowId", "2");
		assertTrue(again, again.contains("This rule already exists."));

		String delete = "/observerRules.do?anchor=_DELETE&observerUserId=" + userA + "&workflowIdObserver=2";
		String deleted = admin.get(delete);
		assertTrue(deleted, deleted.contains("The record was deleted."));
		assertFalse(deleted, Pattern.compile(row).matcher(deleted).find());
		// Deleting the same rule a second time must report a failure.
		String twice = admin.get(delete);
		assertTrue(twice, twice.contains("The record could not be deleted."));
		// A create with no user is refused, and the form's choices are shown again.
		String nobody = admin.post("/observerRules.do", "anchor", "_CREATE", "workflowId", "2");
		assertTrue(nobody, nobody.contains("Enter a title and choose the users."));
		assertTrue(nobody, nobody.contains("Officer One") && nobody.contains("Incoming documents"));
	}

	@Test
	public void theViewCheckFindsTheObserversRule() throws Exception {
		admin.post("/observerRules.do", "anchor", "_CREATE", "userId", userA, "workflowId", "2");
		DObserverRules dao = new DObserverRules();
		try (Connection cnn = DBConnector.getConnection()) {
			// The check is true for the user with a rule on workflow 2 and false for a user
			// without one.
			assertTrue(dao.checkObServersViewData(cnn, Integer.parseInt(userA), 2));
			assertFalse(dao.checkObServersViewData(cnn, Integer.parseInt(userB), 2));
			// Closing the connection makes the next check's query fail, and the check must then
			// answer false.
			cnn.close();
			AppConfigs.APP_DEBUG = false;
			assertFalse("a failed check grants nothing", dao.checkObServersViewData(cnn, Integer.parseInt(userA), 2));
		} finally {
			// APP_DEBUG is set back to true in finally, whatever the test did to it.
			AppConfigs.APP_DEBUG = true;
		}
	}

	@Test
	public void withoutLoginTheObserverScreenShowsTheLoginPage() throws Exception {
		String page = new Browser().get("/observerRules.do?anchor=_GET");
		assertTrue(page, page.contains("<h1>Login</h1>"));
	}

	@Test
	public void documentsAreListedTransferredRestoredAndUnblocked() throws Exception {
		String opened = admin.get("/observerRules.do?anchor=_STORE_TRAILER");
		assertTrue(opened, opened.contains("<h1>Trailer store</h1>") && opened.contains("Outgoing documents"));
		String one = document("SEND", "letter " + key + " one", "0");
		String two = document("SEND", "letter " + key + " two", "1");
		String incoming = document("RECV", "letter " + key + " in", "0"); // its id may equal one of the others

		String listed = view("1", userA, key);
		// The RECV document is kept out of the SEND list by its content text rather than its id,
		// since the ids may coincide.
		assertTrue(listed, doc(listed, one) != null && doc(listed, two) != null && !listed.contains(key + " in<"));
		// The content filter narrows the list down to the matching document.
		String narrowed = view("1", userA, key + " two");
		assertTrue(narrowed, doc(narrowed, one) == null && doc(narrowed, two) != null);
		String recv = view("2", userA, key);
		assertTrue(recv, doc(recv, incoming) != null && !recv.contains(key + " one<"));

		// Unblocking document two must list it with block 0 and report success.
		String unblocked = admin.post(STORE, "anchor", "_ACTIVE", "workflowId", "1", "userSendId", userA, "content", key, "docId", two);
		assertTrue(unblocked, doc(unblocked, two).contains("<td class=\"block\">0</td>") && unblocked.contains("The documents were updated."));
		// With no docId, the action reports that nothing could be updated.
		String none = admin.post(STORE, "anchor", "_ACTIVE", "workflowId", "1", "userSendId", userA, "content", key);
		assertTrue(none, none.contains("The record could not be updated.") && !none.contains("The documents were updated."));
		// From here on, the messages come back in Vietnamese.
		admin.post("/language.do", "language", "vi", "location", "VN");

		// Moving document one to B must drop it from A's list while two stays there.
		String moved = admin.post(STORE, "anchor", "_TRANSFER", "workflowId", "1", "userSendId", userA, "userRecvId", userB,
				"content", key, "docId", one);
		// "Đã cập nhật văn bản." (error.rule.trailer.store.successfull)
		assertTrue(moved, doc(moved, one) == null && doc(moved, two) != null && moved.contains("\u0110\u00e3 c\u1eadp nh\u1eadt v\u0103n b\u1ea3n."));
		// B now holds document one but not document two.
		String taken = view("1", userB, key);
		assertTrue(taken, doc(taken, one) != null && doc(taken, two) == null);

		String log = admin.post(STORE, "anchor", "_STORE_TRAILER_LOG", "workflowId", "1");
		// Captures the log id of the row that records one document, whose id is one, moved from
		// the holder to the taker; the (?!</tr>) guard keeps the match inside a single row.
		Matcher m = Pattern.compile("<tr id=\"log-(\\d+)\">((?:(?!</tr>).)*?<td class=\"from\">Holder " + key
				+ "</td>\\s*<td class=\"to\">Taker " + key + "</td>\\s*<td class=\"amount\">1</td>\\s*<td class=\"docs\">"
				+ one + "</td>)", Pattern.DOTALL).matcher(log);
		assertTrue(log, m.find());

		// Restoring that log entry keeps it listed and gives the document back to A.
		String restored = admin.post(STORE, "anchor", "_RESTORE", "workflowId", "1", "ids", m.group(1));
		assertTrue(restored, restored.contains("id=\"log-" + m.group(1) + "\""));
		assertTrue(restored, doc(view("1", userA, key), one) != null && doc(view("1", userB, key), one) == null);
	}
}
