/*
 * Supplies JDBC connections to a log4j JDBC appender. The constructor stores the URL and
 * credentials and registers the jTDS driver, and each getConnection call closes the held
 * connection before opening a new one, so only one is open at a time.
 */
package log;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

import org.apache.log4j.jdbcplus.JDBCConnectionHandler;

public class TSQLConnectionHandler implements JDBCConnectionHandler {

	private Connection conexion=null;
	private String url=null;
	private String usuario=null;
	private String password=null;
	
	public TSQLConnectionHandler(String aURL, String aUsuario, String aPassword) {
		
		try {
			
			url=aURL;
			usuario=aUsuario;
			password=aPassword;
			
			// A registration failure is only printed, so the object is still built and later
			// connects may fail.
			DriverManager.registerDriver((Driver) Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance());
			
		} catch (Exception e) {
			
			System.err.println("No pudo registrarse el driver.");
			e.printStackTrace();

		}		

	}
	
	public Connection getConnection() {
		return getConnection(url, usuario,
				password);
	}

	public Connection getConnection(String aURL, String aUsuario,
			String aPassword) {
		
		try {

			if (conexion!=null && !conexion.isClosed())
				conexion.close();
			
	  		conexion = DriverManager.getConnection(aURL, aUsuario, aPassword);
	  		
	  		// With auto-commit off, statements on this connection need an explicit commit.
	  		conexion.setAutoCommit(false);					
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

		// If opening fails, this returns the previous, already closed connection, or null on the
		// first call.
		return conexion;
	}

}
