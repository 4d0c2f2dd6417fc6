/*
 * Exercises the dossier screen over HTTP: listing, opening, editing, deleting and searching
 * dossiers. It also checks the refusal of an empty code or name and of a code the same user
 * already has, and the Vietnamese messages shown after the language is switched. Codes and names
 * carry a nano-clock key. The row helper reads the hidden id and opening time from the listed
 * form, and the edit posts both back.
 */
package com.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class DossiersIT {

	private final String key = Long.toString(System.nanoTime() % 1000000000L);

	private String create(Browser browser, String code, String name) throws Exception {
		return browser.post("/dossiers.do", "anchor", "_CREATE", "code", code, "name", name, "description", "d");
	}

	// the id and the opening date of the only listed dossier with this code
	private String[] row(String page, String code) {
		// Matches a dossier's form fields in order: hidden id, hidden timeOpen, then the code
		// field holding this exact code.
		Matcher m = Pattern.compile("name=\"id\" value=\"(\\d+)\" />\\s*<input type=\"hidden\" name=\"timeOpen\" value=\"([^\"]*)\" />"
				+ "\\s*Code <input type=\"text\" name=\"code\" value=\"" + Pattern.quote(code) + "\"").matcher(page);
		assertTrue(page, m.find());
		String[] row = { m.group(1), m.group(2) };
		// Calling find again after the first match makes a duplicate row fail the test.
		assertFalse(page, m.find());
		return row;
	}

	@Test
	public void twoListedOneEditedOneDeleted() throws Exception {
		Browser admin = Browser.admin();
		create(admin, "A" + key, "first " + key);
		String list = create(admin, "B" + key, "second " + key);
		// A successful add is answered with the update message, and the test expects exactly that
		// text.
		assertTrue(list, list.contains("The record was updated."));
		String[] first = row(list, "A" + key);
		String[] second = row(list, "B" + key);
		String opened = admin.get("/dossiers.do?anchor=_PREPARED_EDIT&id=" + first[0]);
		assertTrue(opened, opened.contains("name=\"code\" value=\"A" + key + "\"") && opened.contains("value=\"first " + key + "\""));

		// timeOpen goes back exactly as read from the list, and permission 0 is sent along with
		// the edit.
		String edited = admin.post("/dossiers.do", "anchor", "_EDIT", "id", first[0], "timeOpen", first[1],
				"code", "A" + key, "name", "edited " + key, "permission", "0");
		assertTrue(edited, edited.contains("The record was updated.") && edited.contains("value=\"edited " + key + "\" />"));

		String deleted = admin.post("/dossiers.do", "anchor", "_DELETE", "id", second[0]);
		assertTrue(deleted, deleted.contains("The record was deleted."));
		assertFalse(deleted, deleted.contains("B" + key));

		// A search by the edited name must still list the dossier with code A, exactly once.
		String found = admin.post("/dossiers.do", "anchor", "_SEARCH", "contentSearch", "edited " + key);
		row(found, "A" + key);
	}

	@Test
	public void emptyCodeOrNameAndTheUsersOwnCodeAreRefused() throws Exception {
		Browser admin = Browser.admin();
		String noCode = create(admin, "", "n " + key);
		assertTrue(noCode, noCode.contains("The code must not be empty."));
		String noName = create(admin, "E" + key, "");
		assertTrue(noName, noName.contains("The name must not be empty."));
		// The empty-code check also holds for the add-to-received action, and the refused name
		// must not come back inside a form field.
		String forReceived = admin.post("/dossiers.do", "anchor", "_CREATE_ADD_RECV", "code", "", "name", "r " + key);
		assertTrue(forReceived, forReceived.contains("The code must not be empty."));
		assertFalse(forReceived, forReceived.contains("value=\"r " + key + "\" />"));

		create(admin, "T" + key, "taken " + key);
		// The same code for the same user is refused, and the row check shows that the original is
		// still listed only once.
		String again = create(admin, "T" + key, "again " + key);
		assertTrue(again, again.contains("You already have a dossier with this code."));
		row(again, "T" + key);
		String[] other = row(create(admin, "V" + key, "v " + key), "V" + key);
		// Editing another dossier to take the taken code is refused too, so V stays listed once.
		String renamed = admin.post("/dossiers.do", "anchor", "_EDIT", "id", other[0], "timeOpen", other[1],
				"code", "T" + key, "name", "v " + key);
		assertTrue(renamed, renamed.contains("You already have a dossier with this code."));
		row(renamed, "V" + key);

		// Another user may create a dossier with the same code, because the duplicate check is
		// made per user.
		Browser officer = new Browser();
		officer.post("/login.do", "username", "officer", "password", "officer");
		String own = create(officer, "T" + key, "officer " + key);
		assertTrue(own, own.contains("The record was updated."));
	}

	@Test
	public void vietnameseMessagesAfterChoosingVietnamese() throws Exception {
		Browser admin = Browser.admin();
		// Switches this Browser to vi/VN before the create, so that the empty-code message comes
		// back in Vietnamese.
		admin.post("/language.do", "language", "vi", "location", "VN");
		String page = create(admin, "", "n " + key);
		// "Mã không được để trống." (errors.bossier.code.null)
		assertTrue(page, page.contains("M\u00e3 kh\u00f4ng \u0111\u01b0\u1ee3c \u0111\u1ec3 tr\u1ed1ng."));
	}
}
