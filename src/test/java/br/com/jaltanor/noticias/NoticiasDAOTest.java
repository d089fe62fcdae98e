/*
 * Tests the news DAO against the live database. Each test posts rows through postar, which makes
 * every headline unique so the row can be found again in listarNoticias and its id recorded. After
 * each test, apagarCriadas deletes the recorded ids. buscar and posicao scan the full list by id
 * and return null or -1 when it is absent. The tests expect newest-first order, so the ordering
 * tests sleep between posts.
 */
package br.com.jaltanor.noticias;

import static org.junit.Assert.*;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class NoticiasDAOTest {

	private NoticiasDAO dao;
	/**
	 * JUnit 4 builds a new instance for each test method, so this list holds only the current
	 * test's rows.
	 */
	private List<Integer> criadas = new ArrayList<Integer>();

	public NoticiasDAOTest() throws Exception {
		dao = new NoticiasDAO();
	}

	@After
	public void apagarCriadas() throws Exception {
		for (int id : criadas) {
			dao.apagarNoticia(id);
		}
	}

	private Noticia noticia(String destaque, String texto) {
		Noticia noticia = new Noticia();
		noticia.setNoticiaDestaque(destaque);
		noticia.setNoticiaTexto(texto);
		return noticia;
	}

	/** Posts a news item with a headline of its own; returns the id that listarNoticias gives it. */
	private int postar(String destaque) throws Exception {
		// The nanoTime suffix keeps the lookup below from matching leftover rows with the same
		// headline.
		destaque = destaque + " " + System.nanoTime();
		assertEquals(1, dao.inserirNoticia(noticia(destaque, "texto de " + destaque)));
		for (Noticia n : dao.listarNoticias()) {
			if (n.getNoticiaDestaque().equals(destaque)) {
				// The id is recorded before any later assertion can fail, so cleanup still deletes
				// the row.
				criadas.add(n.getId());
				return n.getId();
			}
		}
		throw new AssertionError("not listed: " + destaque);
	}

	private int posicao(List<Noticia> noticias, int id) {
		for (int i = 0; i < noticias.size(); i++) {
			if (noticias.get(i).getId() == id) {
				return i;
			}
		}
		return -1;
	}

	private Noticia buscar(int id) throws Exception {
		List<Noticia> noticias = dao.listarNoticias();
		int i = posicao(noticias, id);
		return i < 0 ? null : noticias.get(i);
	}

	@Test
	public void inserirGravaDestaqueTextoEDataEListarTrazTudo() throws Exception {
		Noticia n = buscar(postar("Inserida"));
		assertEquals("texto de " + n.getNoticiaDestaque(), n.getNoticiaTexto());
		assertNotNull(n.getDatePost());
		assertTrue(n.getId() > 0);
	}

	@Test
	public void listarTrazAMaisNovaPrimeiro() throws Exception {
		int antiga = postar("Antiga");
		// Waiting over a second keeps the two posts' dates apart even at one-second resolution.
		Thread.sleep(1100);
		int nova = postar("Nova");
		List<Noticia> noticias = dao.listarNoticias();
		assertTrue(posicao(noticias, nova) < posicao(noticias, antiga));
	}

	@Test
	public void updateUsaOIdDoParametroESobeAoTopo() throws Exception {
		int antiga = postar("Antiga");
		Thread.sleep(1100);
		int nova = postar("Nova");
		Noticia editada = noticia("Editada " + antiga, "novo texto");
		// The object's id points at nova, but the row expected to change is antiga, the parameter.
		editada.setId(nova);
		assertEquals(1, dao.updateNoticia(editada, antiga));
		List<Noticia> noticias = dao.listarNoticias();
		Noticia n = noticias.get(posicao(noticias, antiga));
		assertEquals("Editada " + antiga, n.getNoticiaDestaque());
		assertEquals("novo texto", n.getNoticiaTexto());
		assertTrue(noticias.get(posicao(noticias, nova)).getNoticiaDestaque().startsWith("Nova "));
		// The edited row is expected to move above nova, so the update must renew its date.
		assertTrue(posicao(noticias, antiga) < posicao(noticias, nova));
	}

	@Test
	public void gravarDestaqueLongoDemaisFalhaEFechaAConexao() throws Exception {
		// "%256s" pads "x" on the left to 256 characters.
		Noticia longa = noticia(String.format("%256s", "x"), "texto");
		try {
			dao.inserirNoticia(longa);
			fail();
		} catch (SQLException e) {
			assertTrue(dao.getConn().isClosed());
		}
		// Posting after the failure shows the DAO can still write once its connection has been
		// closed.
		int id = postar("Curta");
		try {
			dao.updateNoticia(longa, id);
			fail();
		} catch (SQLException e) {
			assertTrue(dao.getConn().isClosed());
		}
	}

	@Test
	public void apagarRemoveALinhaEDevolveZeroSemLinha() throws Exception {
		int id = postar("Apagada");
		assertEquals(1, dao.apagarNoticia(id));
		assertNull(buscar(id));
		assertEquals(0, dao.apagarNoticia(id));
	}

}
