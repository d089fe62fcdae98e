package br.com.jaltanor.noticias;

/**
 * Example, not a test: posts one news item from its two arguments (headline, text), then prints every item.
 */
public class Exemplo {

	public static void main(String[] args) throws Exception {
		NoticiasDAO dao = new NoticiasDAO();
		Noticia noticia = new Noticia();
		// Needs at least two arguments, or this throws before anything is posted.
		noticia.setNoticiaDestaque(args[0]);
		noticia.setNoticiaTexto(args[1]);
		dao.inserirNoticia(noticia);
		for (Noticia n : dao.listarNoticias()) {
			System.out.println(n.getId() + " | " + n.getDatePost() + " | " + n.getNoticiaDestaque() + " | " + n.getNoticiaTexto());
		}
	}

}
