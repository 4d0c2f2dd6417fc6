/*
 * Calls the menu, mail account, SMS setting and SMS log DAOs directly, each test using one
 * DBConnector connection opened before it and closed after it. Rows are keyed by a number taken
 * from the nano clock and are written for user 2, who is joined as Officer One, except in the mail
 * test, which uses the key as its own user id. Finally blocks delete the rows each test adds. The
 * assertions fix the output formats the DAOs return: permission id strings framed by #, mail
 * accounts listed by order with the highest first, and full names joined from users.
 */
package com.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dao.admin.mail.DRegister;
import com.dao.admin.menu.DMenu;
import com.dao.admin.sms.DLogSms;
import com.dao.admin.sms.DSms;
import com.dao.connection.DBConnector;
import com.galvotec.FBeans;
import com.galvotec.admin.mail.FMailAccount;
import com.galvotec.admin.menu.FMenu;
import com.galvotec.admin.sms.FLogSms;
import com.galvotec.admin.sms.FSms;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The DAOs that have no screen, called as the program calls them, on a DBConnector connection.
public class MenuMailSmsIT {

	/**
	 * User id 2, which the joined results list with the full name Officer One.
	 */
	private static final int OFFICER = 2;
	/**
	 * Used inside menu ids and phone numbers, as the SMS day value, and as the mail test's user
	 * id.
	 */
	private final int key = (int) (System.nanoTime() % 100000000L) + 1000;
	private Connection cnn;

	@Before
	public void open() throws Exception {
		cnn = DBConnector.getConnection();
	}

	@After
	public void close() throws Exception {
		// Runs after each test, even a failing one, so that the connection from open is always
		// returned.
		DBConnector.closeConnection(cnn);
	}

	/**
	 * Keeps, in list order, the ids of the given menus that the permission list marks with checked
	 * == 1; other menus in the database are ignored.
	 */
	private List<String> checkedMenus(FBeans beans, String... menus) {
		List<String> checked = new ArrayList<String>();
		for (Object o : beans) {
			FMenu menu = (FMenu) o;
			if (Arrays.asList(menus).contains(menu.getMenuId()) && menu.getChecked() == 1)
				checked.add(menu.getMenuId());
		}
		return checked;
	}

	@Test
	public void menusOfUserAndGroup() throws Exception {
		DMenu dao = new DMenu();
		String[] menus = { "m1_" + key, "m2_" + key };
		// Two active menus for this run, inserted through the DAO's generic execute.
		for (String menu : menus)
			dao.execute(cnn, "INSERT INTO MENU (MENU_ID, TITLE, ACTIVE) VALUES (?,?,1)", Arrays.asList(menu, "t " + menu));
		dao.execute(cnn, "INSERT INTO GROUPS (CODE, NAME) VALUES (?,?)", Arrays.asList("g" + key, "group " + key));
		// The new group's id, read as the largest GROUP_ID.
		int groupId = dao.getValue(cnn, "GROUPS", dao.MAX("GROUP_ID"));
		try {
			assertTrue(dao.createUPermision(cnn, menus, OFFICER));
			String ids = dao.getAllIdsUPermision(cnn, OFFICER, 1);
			// The id string is framed by #: "#m1#m2#" splits into an empty first piece and the two
			// ids, so three pieces prove that no other menu was granted.
			assertTrue(ids, ids.contains("#" + menus[0] + "#") && ids.contains("#" + menus[1] + "#") && ids.split("#").length == 3);
			assertEquals(Arrays.asList(menus), checkedMenus(dao.getAllMenuUPermision(cnn, OFFICER, 1), menus));
			assertTrue(dao.deleteUPermision(cnn, OFFICER));
			// With no permissions left, the id string is just #.
			assertEquals("#", dao.getAllIdsUPermision(cnn, OFFICER, 1));

			// group id 0: the newest group
			assertTrue(dao.createGPermision(cnn, menus, 0));
			// The grant is then read back using the group's real id.
			assertEquals(Arrays.asList(menus), checkedMenus(dao.getAllMenuGPermision(cnn, groupId, 1), menus));
			assertTrue(dao.getAllIdsGPermision(cnn, groupId, 1).contains("#" + menus[1] + "#"));
			assertTrue(dao.deleteGPermision(cnn, groupId));
			assertEquals("#", dao.getAllIdsGPermision(cnn, groupId, 1));
		} finally {
			// The menus and the group are removed whether or not the assertions pass.
			dao.delete(cnn, "MENU", "MENU_ID IN ('" + menus[0] + "','" + menus[1] + "')");
			dao.delete(cnn, "GROUPS", "GROUP_ID=" + groupId);
		}
	}

	/**
	 * Builds an account with the given owner id in both places, a fixed server name and a secure
	 * flag of 1.
	 */
	private FMailAccount account(int userId, String mail, String pass) {
		FMailAccount bean = new FMailAccount();
		bean.me.setId(userId);
		bean.setUserId(userId);
		bean.setUserMail(mail);
		bean.setPassMail(pass);
		bean.setServerMail("imap.example.org");
		bean.setSercure(1);
		return bean;
	}

	/**
	 * Joins mail/order pairs in list order, so that one string checks both the order numbers and
	 * the sorting.
	 */
	private String mails(FBeans beans) {
		String mails = "";
		for (Object o : beans)
			mails += ((FMailAccount) o).getUserMail() + "/" + ((FMailAccount) o).getOrderEmail() + " ";
		return mails.trim();
	}

	@Test
	public void mailAccountsOfAUser() throws Exception {
		DRegister dao = new DRegister();
		int userId = key; // a user of its own, so that the list holds only this run's accounts
		String a = "a" + key + "@example.org", b = "b" + key + "@example.org";
		try {
			// The non-ASCII password checks that the password is read back unchanged.
			assertTrue(dao.insert(cnn, account(userId, a, "p\u00e4ss " + key)));
			assertTrue(dao.insert(cnn, account(userId, b, "second")));
			FBeans list = dao.getByMeId(cnn, userId);
			// Each insert takes the next order number, and the list shows the highest first: b/2,
			// then a/1.
			assertEquals(b + "/2 " + a + "/1", mails(list));
			assertEquals(2, list.getTotalRows());
			// Given that order, index 1 holds a and index 0 holds b.
			int idA = ((FMailAccount) list.get(1)).getId(), idB = ((FMailAccount) list.get(0)).getId();

			FMailAccount read = dao.getById(cnn, idA);
			assertEquals("p\u00e4ss " + key, read.getPassMail());
			// A new account has status 0.
			assertEquals(a + " imap.example.org 1 0", read.getUserMail() + " " + read.getServerMail() + " " + read.getSercure() + " " + read.getStatus());

			read.setStatus(1);
			assertTrue(dao.updateActive(cnn, read));
			// Once a is set active, it is the top active account and the user's only login row.
			assertEquals(a, dao.getTopActive(cnn, userId).getUserMail());
			assertEquals(1, dao.getInforLogin(cnn, userId).getTotalRows());

			// a (order 1) swaps with the next higher order, b (order 2)
			assertTrue(dao.updateOrder(cnn, 1, idA, 1, userId));
			assertEquals(a + "/2 " + b + "/1", mails(dao.getByMeId(cnn, userId)));
			// a has the highest order: nothing to swap with, its order stays
			assertFalse(dao.updateOrder(cnn, 2, idA, 1, userId));
			assertEquals(a + "/2 " + b + "/1", mails(dao.getByMeId(cnn, userId)));
			// each move swaps with the next order: c (3) down with a (2), then b (1) up with c (2), not with a (3)
			String c = "c" + key + "@example.org";
			assertTrue(dao.insert(cnn, account(userId, c, "third")));
			// c has the highest order, so it is first in the list.
			int idC = ((FMailAccount) dao.getByMeId(cnn, userId).get(0)).getId();
			assertTrue(dao.updateOrder(cnn, 3, idC, 0, userId));
			assertTrue(dao.updateOrder(cnn, 1, idB, 1, userId));
			assertEquals(a + "/3 " + b + "/2 " + c + "/1", mails(dao.getByMeId(cnn, userId)));
			assertTrue(dao.delete(cnn, idC));

			assertTrue(dao.delete(cnn, idB));
			assertEquals(a + "/3", mails(dao.getByMeId(cnn, userId)));
			// A deleted id reads back as null.
			assertNull(dao.getById(cnn, idB));
		} finally {
			// Removes any account that a failed assertion left behind.
			dao.delete(cnn, "MAIL_ACCOUNT", "USER_ID=" + userId);
		}
	}

	@Test
	public void smsSettingAddUpdateGetDelete() throws Exception {
		DSms dao = new DSms();
		FSms bean = new FSms();
		bean.setUserId(OFFICER);
		// The day field holds the run key, so that the new setting can be picked out from all the
		// settings.
		bean.setDay(key);
		bean.setWeek(5);
		bean.setMonth(20);
		assertTrue(dao.addNew(cnn, bean));
		// addNew does not return the id, so it is taken from the listed row that has this day
		// value.
		for (Object o : dao.getAll(cnn))
			if (((FSms) o).getDay() == key)
				bean.setId(((FSms) o).getId());
		assertTrue("the new setting is listed", bean.getId() > 0);
		try {
			bean.setWeek(6);
			bean.setMonth(30);
			assertTrue(dao.update(cnn, bean));
			FSms read = dao.getById(cnn, bean);
			// getById joins the user's full name into the setting.
			assertEquals("Officer One " + key + " 6 30", read.getFullName() + " " + read.getDay() + " " + read.getWeek() + " " + read.getMonth());
		} finally {
			// The delete runs in finally and is asserted, even after a failed check.
			assertTrue(dao.delete(cnn, bean));
		}
		// After the delete, the same bean reads back as null.
		assertNull(dao.getById(cnn, bean));
	}

	@Test
	public void smsLogOfAUser() throws Exception {
		DLogSms dao = new DLogSms();
		String[] phones = { "09" + key, "08" + key };
		try {
			for (String phone : phones) {
				FLogSms bean = new FLogSms();
				bean.setUserId(OFFICER);
				bean.setPhoneNumber(phone);
				assertTrue(dao.addNew(cnn, bean));
			}
			// Each log's send date is expected to be today, in the dd/MM/yyyy form.
			String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
			List<String> sends = new ArrayList<String>();
			for (Object o : dao.getAllByUserId(cnn, OFFICER)) {
				FLogSms log = (FLogSms) o;
				// Keeps only this run's numbers, which end with the key; the officer may have logs
				// from earlier runs.
				if (log.getPhoneNumber().endsWith(String.valueOf(key)))
					sends.add(log.getPhoneNumber() + " " + log.getUserId() + " " + log.getFullName() + " " + log.getDateSend());
			}
			assertEquals(sends.toString(), 2, sends.size());
			for (String phone : phones)
				assertTrue(sends.toString(), sends.contains(phone + " 2 Officer One " + today));
		} finally {
			// Removes both logs of this run whether or not the assertions pass.
			dao.delete(cnn, "LOG_SMS", "PHONE IN ('" + phones[0] + "','" + phones[1] + "')");
		}
	}
}
