/*
 * Opens JDBC connections from the classpath resource db.properties (driver, url, user, password)
 * and wraps the transaction steps, turning each SQLException into EException. The business classes
 * here call getConnection, then startTransaction and their work, then endTransaction or
 * rollBackTransaction, and closeConnection last.
 */
package com.dao.connection;

import com.exp.EException;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * <p>Title: DBConnector</p>
 * <p>Description: Ket noi CSDL theo tep db.properties (driver, url, user, password) va giao dich</p>
 */
public class DBConnector {

	private static Properties settings;

	/**
	 * Synchronized so that concurrent first calls load the file and the driver only once; later
	 * calls return the cached settings.
	 */
	private static synchronized Properties getSettings() throws EException {
		String LOCATION = "DBConnector->getSettings()";
		if (settings == null) {
			try {
				InputStream in = DBConnector.class.getResourceAsStream("/db.properties");
				Properties props = new Properties();
				props.load(in);
				in.close();
				Class.forName(props.getProperty("driver"));
				// Assigned only after loading and the driver lookup both succeeded, so a failed
				// first attempt leaves settings null and the next call tries again.
				settings = props;
			} catch (Exception ex) {
				throw new EException(LOCATION, ex);
			}
		}
		return settings;
	}

	public static Connection getConnection() throws EException {
		String LOCATION = "DBConnector->getConnection()";
		Properties props = getSettings();
		try {
			return DriverManager.getConnection(props.getProperty("url"),
					props.getProperty("user"), props.getProperty("password"));
		} catch (SQLException sqle) {
			throw new EException(LOCATION, sqle);
		}
	}

	// AppConfigs.ADMIN_CONNECTION_ID: the only connection, that of db.properties
	public static Connection getConnection(int connectionId) throws EException {
		// connectionId is ignored; every id gets a connection from the same settings.
		return getConnection();
	}

	public static void startTransaction(Connection cnn) throws EException {
		String LOCATION = "DBConnector->startTransaction()";
		try {
			cnn.setAutoCommit(false);
		} catch (SQLException sqle) {
			throw new EException(LOCATION, sqle);
		}
	}

	public static void endTransaction(Connection cnn) throws EException {
		String LOCATION = "DBConnector->endTransaction()";
		try {
			cnn.commit();
			// Auto-commit is restored only after a successful commit; if commit throws, it stays
			// off so rollBackTransaction can still roll back.
			cnn.setAutoCommit(true);
		} catch (SQLException sqle) {
			throw new EException(LOCATION, sqle);
		}
	}

	public static void rollBackTransaction(Connection cnn) throws EException {
		String LOCATION = "DBConnector->rollBackTransaction()";
		try {
			if (cnn != null && !cnn.getAutoCommit()) {
				cnn.rollback();
				cnn.setAutoCommit(true);
			}
		} catch (SQLException sqle) {
			throw new EException(LOCATION, sqle);
		}
	}

	public static void closeConnection(Connection cnn) throws EException {
		String LOCATION = "DBConnector->closeConnection()";
		try {
			if (cnn != null) {
				cnn.close();
			}
		} catch (SQLException sqle) {
			throw new EException(LOCATION, sqle);
		}
	}
}
