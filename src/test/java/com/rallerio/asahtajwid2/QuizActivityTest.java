/*
 * Drives the quiz screen through each question type: multiple choice, pick three, ordering by
 * drag, yes/no and sound. The questions are written straight into the database. The tests check
 * the counter and score after Next, the warnings for an unanswered question or too few picks, and
 * the history rows written per answer. They also check that a rebuilt question view starts clean,
 * and that the tenth answered question opens the result screen. Answers are shuffled on screen, so
 * tests find them by text and map them back to letters through the view id arrays.
 */
package com.rallerio.asahtajwid2;

import static com.rallerio.asahtajwid2.Bantuan.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.rallerio.data.Answer;
import com.rallerio.data.DatabaseHandler;
import com.rallerio.data.SummaryResult;
import com.rallerio.data.soal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

	/**
	 * Answer views in screen order; indexes 0 to 3 map to letters A to D in huruf.
	 */
	static final int[] PILIHAN = {R.id.tv_answerA, R.id.tv_answerB, R.id.tv_answerC, R.id.tv_answerD};
	static final int[] PILIH3 = {R.id.associated_answerA, R.id.associated_answerB, R.id.associated_answerC,
			R.id.associated_answerD};

	@Before
	public void setUp() {
		reset();
	}

	void lanjut(QuizActivity a, String nomor, String nilai) {
		klik(a, R.id.buttonnext);
		assertEquals(nomor, teks(a, R.id.question_number));
		assertEquals(nilai, teks(a, R.id.question_point));
	}

	@Test
	public void kuisSepuluhSoalDariMateriTerpilihDanPilihanGanda() {
		DatabaseHandler dh = db();
		for (int bab = 7; bab <= 9; bab++) {
			for (int i = 0; i < 6; i++) {
				// There are six questions per materi, with option B right. Only materi 7 and 9 are
				// requested, giving 12 loaded questions, of which the counter shows ten.
				dh.tambahSoal(bab * 10 + i, 1, bab, "Soal " + bab, "salah1", "benar", "salah2", "salah3", "B");
			}
		}
		Intent in = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class);
		QuizActivity a = mulai(QuizActivity.class, in.putExtra("materi", "7,9,"));
		assertEquals(12, QuizActivity.soals.size());
		for (soal s : QuizActivity.soals) {
			assertNotEquals(8, s.getIdbab());
		}
		assertEquals("1/10", teks(a, R.id.question_number));
		assertEquals("0", teks(a, R.id.question_point));
		assertTrue(teks(a, R.id.question_text).startsWith("Soal "));
		// The expected key is the letter where the right text landed after shuffling.
		assertEquals(huruf(a, PILIHAN, "benar"), Answer.jawabanbenar);
		lanjut(a, "1/10", "0");
		assertEquals("jawaban belum dipilih", toast());
		a.onBackPressed();
		assertEquals("selesaikan semua pertanyaan dahulu", toast());
		assertFalse(a.isFinishing());
		pilih(a, "benar");
		// A right answer moves to question 2 and adds 10 points; a wrong one moves on without
		// points.
		lanjut(a, "2/10", "10");
		pilih(a, "salah2");
		lanjut(a, "3/10", "10");
		List<SummaryResult> h = dh.getDataHistory(Answer.iduser);
		// Two answers give four history rows, with the answer rows at 0 and 2.
		assertEquals(4, h.size());
		assertEquals("benar", h.get(0).getJawabanuser());
		assertEquals(1, h.get(0).isbenar);
		assertEquals("salah2", h.get(2).getJawabanuser());
		assertEquals("benar", h.get(2).getJawabanbenar());
		assertEquals(0, h.get(2).isbenar);
	}

	@Test
	public void pilihTigaButuhTigaJawaban() {
		QuizActivity a = kuis(2, "Pilih tiga", "A,B,D", "b1", "b2", "s", "b3");
		assertEquals("Pilih tiga", teks(a, R.id.tv_questiontext));
		String[] kunci = {huruf(a, PILIH3, "b1"), huruf(a, PILIH3, "b2"), huruf(a, PILIH3, "b3")};
		Arrays.sort(kunci);
		assertEquals(String.join(",", kunci), Answer.jawabanbenar);
		// Tapping s twice selects and then clears it. Only b3 and b1 remain, so Next asks for a
		// third pick.
		pilih(a, "b3", "s", "s", "b1");
		lanjut(a, "1/10", "0");
		assertEquals("pilih jawaban minimal 3", toast());
		pilih(a, "b2");
		lanjut(a, "2/10", "10");
	}

	static float tengah(ListView lv, int baris) {
		View v = lv.getChildAt(baris);
		return (v.getTop() + v.getBottom()) / 2f;
	}

	static void seret(ListView lv, float dari, float ke) {
		// A down, a move and an up at one x give the list a full drag from one row's centre to
		// another's.
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, dari, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, ke, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, ke, 0));
		idle();
	}

	static String baris(ListView lv, int i) {
		return ((Answer) lv.getAdapter().getItem(i)).jawabanPilihan;
	}

	@Test
	public void urutanBenarHasilSeretBernilaiSepuluh() {
		QuizActivity a = kuis(3, "Urutkan", "B,D,A,C", "u3", "u1", "u4", "u2");
		assertEquals("Urutkan", teks(a, R.id.sorted_questiontext));
		ListView lv = a.findViewById(R.id.lv_sortedanswer);
		// A selection sort by drag. For each slot i, it finds the row showing u(i+1) and drags it
		// into slot i, which swaps the two rows.
		for (int i = 0; i < 4; i++) {
			int j = i;
			while (!baris(lv, j).equals("u" + (i + 1))) {
				j++;
			}
			if (j != i) {
				seret(lv, tengah(lv, j), tengah(lv, i));
			}
		}
		// u1 to u4 sit at B, D, A and C, so the sorted order reads BDAC, matching the key.
		assertEquals("BDAC", Answer.jawabanUser);
		lanjut(a, "2/10", "10");
	}

	@Test
	public void seretMenukarDuaBarisSaja() {
		QuizActivity a = kuis(3, "Urutkan", "B,D,A,C", "u3", "u1", "u4", "u2");
		ListView lv = a.findViewById(R.id.lv_sortedanswer);
		String awal = Answer.jawabanUser;
		seret(lv, tengah(lv, 0), tengah(lv, 3));
		// Dragging row 0 onto row 3 swaps only those two marks, so ABCD at the start would become
		// DBCA.
		assertEquals("" + awal.charAt(3) + awal.substring(1, 3) + awal.charAt(0), Answer.jawabanUser);
		assertEquals(Answer.jawabanUser.charAt(0) + "", ((Answer) lv.getAdapter().getItem(0)).jawabanMark);
		// Dropping below the last row finds no row, so the order is unchanged and still has four
		// letters.
		seret(lv, tengah(lv, 1), lv.getChildAt(3).getBottom() + 50);
		assertEquals(4, Answer.jawabanUser.length());
		assertEquals("" + awal.charAt(3) + awal.substring(1, 3) + awal.charAt(0), Answer.jawabanUser);
	}

	@Test
	public void jawabanPanjangDipotongDanDitampilkanUtuh() {
		String panjang = "jawaban yang sangat panjang";
		QuizActivity a = kuis(1, "Soal", "D", "benar", "salah1", "salah2", panjang);
		// Answers longer than 16 characters are shown cut to 16 plus four dots. Tapping one still
		// records and toasts the full text.
		pilih(a, panjang.substring(0, 16) + "....");
		assertEquals(panjang, toast());
		assertEquals(panjang, Answer.jusertext);
	}

	static void buatUlangTampilan(QuizActivity a) {
		// Detaching and reattaching the page fragment rebuilds its view without creating a new
		// fragment.
		Fragment f = a.getSupportFragmentManager().getFragments().get(0);
		a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
		a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
		idle();
	}

	@Test
	public void tampilanDibuatUlangMulaiBersih() {
		QuizActivity a = kuis(2, "Pilih tiga", "A,B,D", "b1", "b2", "s", "b3");
		pilih(a, "b1", "b2", "s");
		buatUlangTampilan(a);
		String[] kunci = {huruf(a, PILIH3, "b1"), huruf(a, PILIH3, "b2"), huruf(a, PILIH3, "b3")};
		Arrays.sort(kunci);
		assertEquals(String.join(",", kunci), Answer.jawabanbenar);
		// Picks made before the rebuild are gone, so three fresh picks score 10. The key matches
		// the rebuilt, reshuffled screen.
		pilih(a, "b1", "b2", "b3");
		lanjut(a, "2/10", "10");
	}

	@Test
	public void urutanDibuatUlangMemakaiUrutanBaru() {
		QuizActivity a = kuis(3, "Urutkan", "B,D,A,C", "u3", "u1", "u4", "u2");
		String awal = Answer.jusertext;
		// Rebuilds until the shuffle gives an order different from the first, so the later check
		// cannot pass on the old order.
		do {
			buatUlangTampilan(a);
		} while (Answer.jusertext.equals(awal));
		ListView lv = a.findViewById(R.id.lv_sortedanswer);
		seret(lv, tengah(lv, 0), tengah(lv, 3));
		assertEquals("\n" + baris(lv, 0) + "\n" + baris(lv, 1) + "\n" + baris(lv, 2) + "\n" + baris(lv, 3) + "\n", Answer.jusertext);
	}

	@Test
	public void yaTidak() {
		// The third and fourth options are empty; tv_true and tv_false map to letters A and B in
		// huruf.
		QuizActivity a = kuis(4, "Benarkah?", "B", "ya", "tidak", "", "");
		assertEquals("Benarkah?", teks(a, R.id.question_text));
		assertEquals(huruf(a, new int[] {R.id.tv_true, R.id.tv_false}, "tidak"), Answer.jawabanbenar);
		pilih(a, "ya", "tidak");
		lanjut(a, "2/10", "10");
	}

	@Test
	public void suaraDiputarLaluDijawab() {
		List<ShadowMediaPlayer> pemutar = new ArrayList<>();
		// Every sound reports a length of 500 ms, so idling 600 ms lets playback finish and the
		// player reach its end state.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((mp, s) -> pemutar.add(s));
		QuizActivity a = kuis(5, "izh", "B", "iqlab", "izhar", "ikhfa", "ghunnah");
		assertEquals(huruf(a, PILIHAN, "izhar"), Answer.jawabanbenar);
		klik(a, R.id.imgsuara);
		assertEquals(R.raw.izh, pemutar.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, pemutar.get(0).getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(ShadowMediaPlayer.State.END, pemutar.get(0).getState());
		pilih(a, "izhar");
		lanjut(a, "2/10", "10");
	}

	@Test
	public void soalKesepuluhPilihTigaDinilaiLaluHasil() {
		// Starting the counter at 9 puts the quiz on its last question, 10/10.
		QuizActivity.penghitung = 9;
		QuizActivity a = kuis(2, "Pilih tiga", "A,B,D", "b1", "b2", "s", "b3");
		assertEquals("10/10", teks(a, R.id.question_number));
		pilih(a, "b3", "b1", "b2");
		klik(a, R.id.buttonnext);
		assertEquals(10, QuizActivity.nilai);
		assertEquals(HasilActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void soalKesepuluhBelumDijawabTetapDiKuis() {
		QuizActivity.penghitung = 9;
		QuizActivity a = kuis(1, "Soal", "A", "benar", "salah1", "salah2", "salah3");
		klik(a, R.id.buttonnext);
		assertEquals("jawaban belum dipilih", toast());
		// No result screen is started while the last question is unanswered.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
	}
}
