/*
 * Drives the branch, form, via and transfer business classes and the tree builders straight
 * against the database, with no web screen in between. The add, update and delete methods of each
 * B class are adapted to the Call interface through method references, and its list method to
 * Lister. That lets one routine, addUpdateDeleteList, test all three categories the same way.
 * Codes and names carry a per-instance key from the nano clock, so rows of different runs do not
 * collide. The transfer and department tests write their own rows through the sql helper and
 * remove them in finally blocks.
 */
package com.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bo.BTree;
import com.bo.admin.doc.category.branch.BBranch;
import com.bo.admin.doc.category.form.BForm;
import com.bo.admin.doc.category.transfer.BTransfer;
import com.bo.admin.doc.category.via.BVia;
import com.dao.DTree;
import com.dao.connection.DBConnector;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.FTree;
import com.galvotec.admin.doc.category.branch.FBranch;
import com.galvotec.admin.doc.category.form.FForm;
import com.galvotec.admin.doc.category.transfer.FTransfer;
import com.galvotec.admin.doc.category.via.FVia;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.junit.Test;

/** The category classes that no screen calls, through their B classes against the database. */
public class CategoryCallsIT {

	/**
	 * Shape of the addNew, update and delete methods of the B classes, so that they can be passed
	 * as method references.
	 */
	interface Call { void on(FSeed bean, ActionErrors errors) throws Exception; }
	interface Lister { FBeans all() throws Exception; }

	/**
	 * At most nine digits of the nano clock, added to codes and names so that this run's rows can
	 * be found by name.
	 */
	private final String key = Long.toString(System.nanoTime() % 1000000000L);

	// runs the SQL on a connection of the program; the generated id of an INSERT
	private static int sql(String sql, Object... params) throws Exception {
		Connection cnn = DBConnector.getConnection();
		try {
			// RETURN_GENERATED_KEYS gives an INSERT's new id back; a DELETE produces no key, so
			// the helper then returns 0.
			PreparedStatement st = cnn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			for (int i = 0; i < params.length; i++) {
				// JDBC parameters count from 1, so params[i] goes to position i + 1.
				st.setObject(i + 1, params[i]);
			}
			st.executeUpdate();
			ResultSet keys = st.getGeneratedKeys();
			return keys.next() ? keys.getInt(1) : 0;
		} finally {
			// The connection is closed in finally, even when the statement throws.
			cnn.close();
		}
	}

	// the message key the call put in the errors
	private static String run(Call call, FSeed bean) throws Exception {
		ActionErrors errors = new ActionErrors();
		call.on(bean, errors);
		// Takes the first message stored under the alert property; a call that adds no alert makes
		// this line throw and fail the test.
		return ((ActionMessage) errors.get("alert").next()).getKey();
	}

	private static FSeed bean(Class<? extends FSeed> type, String code, String name) throws Exception {
		// newInstance needs a public no-argument constructor in each F class; BeanUtils sets code
		// and name through their setters, by property name.
		FSeed bean = type.newInstance();
		BeanUtils.setProperty(bean, "code", code);
		BeanUtils.setProperty(bean, "name", name);
		return bean;
	}

	/**
	 * Linear search that returns the first row whose name matches, or null, which the tests use to
	 * prove that a row is absent.
	 */
	private static FSeed find(FBeans list, String name) throws Exception {
		for (Object row : list) {
			if (name.equals(BeanUtils.getProperty(row, "name"))) {
				return (FSeed) row;
			}
		}
		return null;
	}

	// add, list, refuse a taken code on add and on update, update, delete
	private void addUpdateDeleteList(Class<? extends FSeed> type, Call add, Call update, Call delete, Lister all) throws Exception {
		String name = type.getSimpleName() + " " + key;
		// The first add must succeed, so its alert key must not mention exist.
		assertFalse(run(add, bean(type, "a" + key, name)).contains("exist"));
		FSeed first = find(all.all(), name);
		assertNotNull(name, first);
		// Same code with a different name must be refused with a key ending in existcode, and the
		// next check proves that no row was written.
		assertTrue(run(add, bean(type, "a" + key, "other " + name)).endsWith("existcode"));
		assertNull(find(all.all(), "other " + name));

		// A second row with a code of its own, used to test the taken-code check on update.
		run(add, bean(type, "b" + key, "second " + name));
		FSeed second = find(all.all(), "second " + name);
		// Giving the second row the first row's code must be refused on update as well.
		BeanUtils.setProperty(second, "code", "a" + key);
		assertTrue(run(update, second).endsWith("existcode"));
		// With its own code back, the update must pass with the success key, and the edited name
		// must then be listed.
		BeanUtils.setProperty(second, "code", "b" + key);
		BeanUtils.setProperty(second, "name", "edited " + name);
		assertEquals("alert.update.successfull", run(update, second));
		assertNotNull(find(all.all(), "edited " + name));

		// The delete's alert is not read; the test only checks that the first row is no longer
		// listed.
		delete.on(first, new ActionErrors());
		assertNull(find(all.all(), name));
	}

	@Test
	public void branch() throws Exception {
		BBranch bo = new BBranch();
		addUpdateDeleteList(FBranch.class, bo::addNew, bo::update, bo::delete, bo::getAllVia);
	}

	@Test
	public void form() throws Exception {
		BForm bo = new BForm();
		addUpdateDeleteList(FForm.class, bo::addNew, bo::update, bo::delete, bo::getAllForm);
	}

	@Test
	public void via() throws Exception {
		BVia bo = new BVia();
		addUpdateDeleteList(FVia.class, bo::addNew, bo::update, bo::delete, bo::getAllVia);
	}

	@Test
	public void transfersAreListed() throws Exception {
		// The row is inserted with plain SQL, and its generated id is kept for both the lookup and
		// the cleanup.
		int id = sql("INSERT INTO TRANSFER (NAME, DESCRIPTION, COLOR) VALUES (?, ?, ?)", "transfer " + key, "d", "#FF0000");
		try {
			FTransfer found = null;
			for (Object row : new BTransfer().getAllTransfer()) {
				// Keeps the last row whose id matches; if none matches, found stays null and the
				// next assertion throws a NullPointerException.
				found = ((FTransfer) row).getId() == id ? (FTransfer) row : found;
			}
			assertEquals("transfer " + key, found.getName());
			assertEquals("#FF0000", found.getColor());
		} finally {
			sql("DELETE FROM TRANSFER WHERE ID=?", id);
		}
	}

	/**
	 * Expected HTML of one checkbox item, left without its closing </li> so that the caller can
	 * nest a child list first.
	 */
	private static String li(int id, String name, String checked) {
		return "<li><input name=\"areaTree[]\" value=\"" + id + "\" type=\"checkbox\" " + checked + "><label>" + name + "</label>";
	}

	@Test
	public void departmentTree() throws Exception {
		String insert = "INSERT INTO DEPARTMENT (NAME, PARENT_ID) VALUES (?, ?)";
		// Parent 0 makes the root; a and b hang under it, and a1 hangs under a.
		int root = sql(insert, "root " + key, 0);
		int a = sql(insert, "a " + key, root);
		int b = sql(insert, "b " + key, root);
		int a1 = sql(insert, "a1 " + key, a);
		try {
			// The expected string below shows that the root itself is left out and that the walk
			// is depth first: a, then a1, then b. Children come in id order, the root's children
			// get level 0, and the level-1 node's name gets the "-" prefix.
			FBeans tree = new BTree().getTree(root,
					"SELECT DEPARTMENT_ID, PARENT_ID, NAME FROM DEPARTMENT WHERE PARENT_ID=? ORDER BY DEPARTMENT_ID", "-", "");
			StringBuilder nodes = new StringBuilder();
			for (Object node : tree) {
				nodes.append(((FTree) node).getId()).append(':').append(((FTree) node).getName()).append(':')
						.append(((FTree) node).getLevel()).append(' ');
			}
			assertEquals(a + ":a " + key + ":0 " + a1 + ":-a1 " + key + ":1 " + b + ":b " + key + ":0 ", nodes.toString());

			String ul = "<ul class=\"unorderedlisttree\" id=\"docheckchildren\">";
			// Each top-level node gets its own ul. a1 is checked because its id appears between
			// commas in the third argument, and its list is nested inside a's item.
			assertEquals(ul + li(a, "a " + key, "") + "<ul>" + li(a1, "-a1 " + key, "checked") + "</li></ul></li></ul>"
					+ ul + li(b, "b " + key, "") + "</li></ul>",
					new DTree().getTrees(tree, root, "," + a1 + ",", true));
		} finally {
			// Cleanup runs even when an assertion fails, and removes all four departments.
			sql("DELETE FROM DEPARTMENT WHERE DEPARTMENT_ID IN (?, ?, ?, ?)", root, a, b, a1);
		}
	}
}
