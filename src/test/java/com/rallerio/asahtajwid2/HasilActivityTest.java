/*
 * Tests the result screen. It checks the score taken from QuizActivity.nilai and the advice band
 * it falls in, and that the screen refuses to save without a name. It also checks that both
 * buttons save the user and score, reset the quiz's static state and open the next screen.
 */
package com.rallerio.asahtajwid2;

import static com.rallerio.asahtajwid2.Bantuan.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.rallerio.data.Answer;
import com.rallerio.data.dataUser;
import com.rallerio.data.datahistory;
import com.rallerio.data.soal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HasilActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	/**
	 * The score is set before the screen starts so the screen shows it on creation.
	 */
	HasilActivity hasil(int nilai) {
		QuizActivity.nilai = nilai;
		return mulai(HasilActivity.class, null);
	}

	@Test
	public void saranMenurutRentangNilai() {
		HasilActivity a = hasil(50);
		assertEquals("50", teks(a, R.id.tvnilai));
		assertTrue(teks(a, R.id.txtsaran).contains("masih kurang"));
		assertTrue(teks(hasil(60), R.id.txtsaran).contains("cukup baik"));
		// 60 and 80 share a band and 90 is above it, so one bound lies between 50 and 60 and
		// another between 80 and 90.
		assertTrue(teks(hasil(80), R.id.txtsaran).contains("cukup baik"));
		assertTrue(teks(hasil(90), R.id.txtsaran).contains("sangat baik"));
	}

	@Test
	public void namaKosongTidakDisimpan() {
		HasilActivity a = hasil(70);
		klik(a, R.id.btnmainlagi);
		assertEquals("masukkan nama Anda terlebih dahulu", toast());
		klik(a, R.id.btnlainkali);
		assertFalse(a.isFinishing());
		assertTrue(db().getAllUsers().isEmpty());
	}

	/** Saves under the name with the quiz's user id, resets the quiz, opens the given screen. */
	void simpan(int tombol, Class<?> tujuan) {
		// These lines fake an ended quiz: a user id, the last question, one loaded question and
		// the once-per-quiz flag set. Each of these values can then be seen being reset after the
		// click.
		HasilActivity a = hasil(80);
		Answer.iduser = 3;
		QuizActivity.penghitung = 9;
		QuizActivity.soals.add(new soal());
		datahistory.satuKali = true;
		((EditText) a.findViewById(R.id.etnama)).setText("Ali");
		klik(a, tombol);
		dataUser u = db().getAllUsers().get(0);
		assertEquals(3, u.getId());
		assertEquals("Ali", u.getNama());
		assertEquals("80", u.getSkor());
		assertEquals(0, QuizActivity.nilai);
		assertEquals(0, QuizActivity.penghitung);
		assertTrue(QuizActivity.soals.isEmpty());
		assertFalse(datahistory.satuKali);
		assertEquals(tujuan.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mainLagiMenyimpanDanMembukaPilihanMateri() {
		simpan(R.id.btnmainlagi, ChoiceActivity.class);
	}

	@Test
	public void lainKaliMenyimpanDanMembukaMenuUtama() {
		simpan(R.id.btnlainkali, MainActivity.class);
	}
}
