/*
 * Tests the database helper on its own: the built-in question bank, filtering questions by idbab,
 * the user id shared by each quiz's history rows, and the single-row question version table. setUp
 * first clears the quiz's static state, because the history id depends on datahistory.satuKali and
 * Answer.iduser.
 */
package com.rallerio.asahtajwid2;

import static com.rallerio.asahtajwid2.Bantuan.*;
import static org.junit.Assert.*;

import com.rallerio.data.Answer;
import com.rallerio.data.DatabaseHandler;
import com.rallerio.data.SummaryResult;
import com.rallerio.data.databaseSoal;
import com.rallerio.data.datahistory;
import com.rallerio.data.soal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	DatabaseHandler dh;

	@Before
	public void setUp() {
		reset();
		dh = db();
	}

	@Test
	public void soalMenurutIdbabDanBankDiisiSekali() {
		// Filling the bank twice still leaves 51 rows, so the second fill adds nothing.
		new databaseSoal().buatSoal(dh);
		new databaseSoal().buatSoal(dh);
		assertEquals(51, dh.getCount("soal"));
		List<soal> s = dh.getSoal("idbab=1 or idbab=3");
		assertEquals(20, s.size());
		for (soal x : s) {
			assertTrue(x.getIdbab() == 1 || x.getIdbab() == 3);
		}
		assertTrue(dh.getSoal("idbab=9").isEmpty());
	}

	@Test
	public void satuIduserBaruTiapKuisDanPasanganRiwayat() {
		dh.tambahSoal(1, 1, 1, "S1", "a", "b", "c", "d", "A");
		dh.tambahSoal(2, 1, 1, "S2", "a", "b", "c", "d", "A");
		dh.tambahHistory(1, "b", "a", false);
		int pertama = Answer.iduser;
		dh.tambahHistory(2, "a", "a", true);
		assertEquals(pertama, Answer.iduser);
		// Clearing satuKali marks a new quiz, so the next history row takes the next user id.
		datahistory.satuKali = false;
		dh.tambahHistory(1, "a", "a", true);
		assertEquals(pertama + 1, Answer.iduser);
		List<SummaryResult> h = dh.getDataHistory(pertama);
		// Two answers give four rows, and each answer row is followed by its numbered question
		// header.
		assertEquals(4, h.size());
		assertFalse(h.get(0).isHeader());
		assertEquals("b", h.get(0).getJawabanuser());
		assertEquals("a", h.get(0).getJawabanbenar());
		assertEquals(0, h.get(0).isbenar);
		assertTrue(h.get(1).isHeader());
		assertEquals("1. S1", h.get(1).getSoal());
		assertEquals(1, h.get(2).isbenar);
		assertEquals("2. S2", h.get(3).getSoal());
		assertEquals(2, dh.getDataHistory(pertama + 1).size());
	}

	@Test
	public void versiSoalSatuBaris() {
		dh.tambahVersi();
		assertEquals(1, dh.cekVersi());
		dh.tambahVersi();
		dh.updateVersi(3);
		assertEquals(3, dh.cekVersi());
		assertEquals(1, dh.getCount("versisoal"));
	}
}
