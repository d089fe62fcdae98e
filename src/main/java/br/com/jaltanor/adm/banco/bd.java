package br.com.jaltanor.adm.banco;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Base of the DAOs: opens and closes one connection to the noticias database.
 */
public class bd {

	private String url = "jdbc:mariadb://localhost:3306/noticias";
	private String usuario = "noticias";
	private String senha = "noticias";
	private Connection conn = null;

	public bd() throws Exception {
		// Loads the MariaDB driver class so DriverManager can find it; a missing driver fails
		// here, at construction.
		Class.forName("org.mariadb.jdbc.Driver");
	}

	public void open() throws Exception {
		conn = DriverManager.getConnection(url, usuario, senha);
	}

	public void close() throws Exception {
		// Only valid after open(), since conn starts null.
		conn.close();
	}

	public Connection getConn() {
		return conn;
	}

}
