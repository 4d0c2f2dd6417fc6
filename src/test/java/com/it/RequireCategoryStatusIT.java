/*
 * Runs each public call of DCatRequire and DRmStatus against the database behind DBConnector: two
 * rows are added, found in the full listing by name, read back, renamed and deleted. Every name
 * and code carries key, so the rows of this run can be told apart from other data. JUnit makes a
 * new instance for each test method, so the constructor opens one connection per test and close
 * releases it after that test.
 */
package com.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dao.admin.require.category.DCatRequire;
import com.dao.admin.require.rm_status.DRmStatus;
import com.dao.connection.DBConnector;
import com.galvotec.admin.require.category.FCatRequire;
import com.galvotec.admin.require.rm_status.FRmStatus;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

// the public calls of DCatRequire and DRmStatus on a DBConnector connection
public class RequireCategoryStatusIT {

	/**
	 * Keeps at most the last nine digits of the nanosecond clock, e.g. 12345678901234 gives
	 * "678901234"; both rows of a test share this key.
	 */
	private final String key = Long.toString(System.nanoTime() % 1000000000L);
	private final Connection cnn;

	public RequireCategoryStatusIT() throws Exception {
		cnn = DBConnector.getConnection();
	}

	@After
	public void close() throws Exception {
		DBConnector.closeConnection(cnn);
	}

	private FCatRequire category(String name, int parentId) {
		FCatRequire bean = new FCatRequire();
		bean.setCode("C" + key);
		bean.setName(name + " " + key);
		bean.setParent_id(parentId);
		return bean;
	}

	@Test
	public void requireCategories() throws Exception {
		DCatRequire dao = new DCatRequire();
		// Both categories get the same code "C" + key, so addNew is expected to accept a duplicate
		// code.
		assertTrue(dao.addNew(cnn, category("first", 0)));
		assertTrue(dao.addNew(cnn, category("second", 7)));
		Map<String, FCatRequire> listed = new HashMap<String, FCatRequire>();
		for (Object row : dao.getAllCatRequire(cnn)) {
			listed.put(((FCatRequire) row).getName(), (FCatRequire) row);
		}
		assertTrue(listed.keySet().toString(), listed.containsKey("first " + key) && listed.containsKey("second " + key));

		// The bean taken from the listing is handed back for the lookup, and the fresh copy must
		// keep the code and the parent 7 given at creation.
		FCatRequire second = dao.getCatRequireById(cnn, listed.get("second " + key));
		assertEquals("C" + key, second.getCode());
		assertEquals(7, second.getParent_id());
		second.setName("edited " + key);
		assertTrue(dao.update(cnn, second));
		assertEquals("edited " + key, dao.getCatRequireById(cnn, second).getName());

		// After both deletes, the lookup for the removed row is expected to give null rather than
		// throw.
		assertTrue(dao.delete(cnn, second));
		assertTrue(dao.delete(cnn, listed.get("first " + key)));
		assertNull(dao.getCatRequireById(cnn, second));
	}

	private FRmStatus status(String name) {
		FRmStatus bean = new FRmStatus();
		bean.setCode("S" + key);
		bean.setName(name + " " + key);
		bean.setDescription("about " + name);
		return bean;
	}

	@Test
	public void removalStatuses() throws Exception {
		DRmStatus dao = new DRmStatus();
		assertTrue(dao.addNew(cnn, status("first")));
		assertTrue(dao.addNew(cnn, status("second")));
		Map<String, FRmStatus> listed = new HashMap<String, FRmStatus>();
		for (Object row : dao.getAllRmStatus(cnn)) {
			listed.put(((FRmStatus) row).getName(), (FRmStatus) row);
		}
		assertTrue(listed.keySet().toString(), listed.containsKey("first " + key) && listed.containsKey("second " + key));

		// Same round trip as for categories; here the description written by status() is what is
		// read back.
		FRmStatus second = dao.getStatusById(cnn, listed.get("second " + key));
		assertEquals("about second", second.getDescription());
		second.setName("edited " + key);
		assertTrue(dao.update(cnn, second));
		assertEquals("edited " + key, dao.getStatusById(cnn, second).getName());

		assertTrue(dao.delete(cnn, second));
		assertTrue(dao.delete(cnn, listed.get("first " + key)));
		assertNull(dao.getStatusById(cnn, second));
	}
}
