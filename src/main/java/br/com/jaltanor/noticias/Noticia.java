/*
 * Holds one news item as a mutable bean with a headline, body text, posting date and numeric id,
 * each reached through a getter and setter.
 */
package br.com.jaltanor.noticias;

import java.util.Date;

public class Noticia {
	
	/**
	 * Stays null until set; NoticiasDAO fills it from the data_post timestamp.
	 */
	private Date datePost=null;
	private String noticiaDestaque="";
	private String noticiaTexto="";
	/**
	 * Stays 0 for a new item, since inserts leave the id to the database.
	 */
	private int id = 0;

	public Date getDatePost() {
		return datePost;
	}

	public void setDatePost(Date datePost) {
		this.datePost = datePost;
	}

	public String getNoticiaDestaque() {
		return noticiaDestaque;
	}

	public void setNoticiaDestaque(String noticiaDestaque) {
		this.noticiaDestaque = noticiaDestaque;
	}

	public String getNoticiaTexto() {
		return noticiaTexto;
	}

	public void setNoticiaTexto(String noticiaTexto) {
		this.noticiaTexto = noticiaTexto;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	
}
