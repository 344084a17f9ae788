// Stand-in for log4j's "jdbcplus" appender interface, which no registry serves.
package org.apache.log4j.jdbcplus;

import java.sql.Connection;

public interface JDBCConnectionHandler {

	Connection getConnection();

	Connection getConnection(String url, String user, String password);

}
