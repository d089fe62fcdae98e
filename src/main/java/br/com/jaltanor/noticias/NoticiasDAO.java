/*
 * Reads and writes news rows in the NOTICIAS table through the connection inherited from bd. Each
 * operation calls open(), stores its SQL in the query field, prepares and runs it, then calls
 * close() in a finally block even when the statement throws. Inserts and updates stamp data_post
 * with the database's now() rather than the item's own date.
 */
package br.com.jaltanor.noticias;

import br.com.jaltanor.adm.banco.bd;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class NoticiasDAO extends bd{
	
	private String query = "";

	public NoticiasDAO() throws Exception {
		super();
	}
	
	/**
	 * Returns items newest first; an empty table yields an empty list.
	 */
	public List<Noticia> listarNoticias() throws Exception{
    	List<Noticia> noticias = new ArrayList<Noticia>();
    	open();
		try {
		setQuery("SELECT * FROM NOTICIAS ORDER BY data_post DESC;");
		PreparedStatement pstmt = getConn().prepareStatement(getQuery());
        ResultSet rs = pstmt.executeQuery();
        while (rs.next()){
        	Noticia noticia = new Noticia();
        	noticia.setNoticiaDestaque(rs.getString("noticia_destaque"));
        	noticia.setNoticiaTexto(rs.getString("noticia_texto"));
        	noticia.setDatePost(rs.getTimestamp("data_post"));
        	noticia.setId(rs.getInt("id"));
        	noticias.add(noticia);
        }
        return noticias;
		} finally {
			close();
		}
    }
	
	public int inserirNoticia(Noticia noticia) throws Exception{
		open();
		try {
		setQuery("INSERT INTO NOTICIAS (noticia_destaque,noticia_texto,data_post) values(?,?,now())");
		PreparedStatement pstmt = getConn().prepareStatement(getQuery());
        pstmt.setString(1, noticia.getNoticiaDestaque());
        pstmt.setString(2, noticia.getNoticiaTexto());
        return pstmt.executeUpdate();
		} finally {
			close();
		}
	}
	
	/**
	 * Returns the count of rows deleted, so 0 means no row had that id.
	 */
	public int apagarNoticia(int id) throws Exception{
		open();
		try {
		setQuery("DELETE FROM NOTICIAS WHERE ID = ?");
		PreparedStatement pstmt = getConn().prepareStatement(getQuery());
        pstmt.setInt(1, id);
        return pstmt.executeUpdate();
		} finally {
			close();
		}
	}

	/**
	 * The id argument, not noticia.getId(), selects the row; the result is the count of rows
	 * changed.
	 */
	public int updateNoticia(Noticia noticia, int id) throws Exception{
		open();
		try {
		setQuery("UPDATE NOTICIAS SET noticia_destaque=?,noticia_texto=?,data_post=now() where id = ?");
		PreparedStatement pstmt = getConn().prepareStatement(getQuery());
        pstmt.setString(1, noticia.getNoticiaDestaque());
        pstmt.setString(2, noticia.getNoticiaTexto());
        pstmt.setInt(3, id);
        return pstmt.executeUpdate();
		} finally {
			close();
		}
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}
	
}
