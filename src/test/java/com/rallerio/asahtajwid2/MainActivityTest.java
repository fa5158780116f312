/*
 * Tests the main menu, a ViewFlipper whose child 0 is the menu, 1 is info, 2 is scores and 3 is
 * about. It covers filling the question and materi tables on start, the info and about buttons,
 * and the score list. It checks that Back goes from about to info to the menu and then asks to
 * quit. It also follows a quiz through the result screen to a score row that opens that quiz's
 * history.
 */
package com.rallerio.asahtajwid2;

import static com.rallerio.asahtajwid2.Bantuan.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.rallerio.data.SummaryResult;
import com.rallerio.data.soal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		reset();
	}

	static int layar(MainActivity a) {
		return ((ViewFlipper) a.findViewById(R.id.vf)).getDisplayedChild();
	}

	@Test
	public void mulaiMenampilkanMenuDanMengisiBankSoal() {
		MainActivity a = mulai(MainActivity.class, null);
		assertEquals(0, layar(a));
		assertEquals(51, db().getCount("soal"));
		assertEquals(4, db().getCount("materi"));
		// Question 48 of the built-in bank is checked field by field, so the test covers the
		// bank's contents and not only its row count.
		soal qomariyah = db().getSoal("idsoal=48").get(0);
		assertEquals("14", qomariyah.getPilB());
		assertEquals("B", qomariyah.getKunci());
	}

	@Test
	public void infoMembukaTentangDanAplikasiLain() {
		MainActivity a = mulai(MainActivity.class, null);
		klik(a, R.id.btninfo);
		assertEquals(1, layar(a));
		klik(a, R.id.btnabout);
		assertEquals(3, layar(a));
		klik(a, R.id.btnaplikasilain);
		Intent in = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("market://search?q=pub:Example Publisher", in.getDataString());
	}

	@Test
	public void skorMenampilkanNamaDanNilai() {
		db().tambahUser(1, "Ali", "70");
		db().tambahUser(2, "Budi", "90");
		MainActivity a = mulai(MainActivity.class, null);
		klik(a, R.id.btnskor);
		assertEquals(2, layar(a));
		ListView lv = a.findViewById(R.id.lvskor);
		assertEquals(2, lv.getChildCount());
		assertEquals("Budi", teks(lv.getChildAt(1), R.id.tvnama));
		assertEquals("90", teks(lv.getChildAt(1), R.id.tvskor));
	}

	@Test
	public void kembaliKeInfoKeMenuLaluTanyaKeluar() {
		MainActivity a = mulai(MainActivity.class, null);
		klik(a, R.id.btninfo);
		klik(a, R.id.btnabout);
		a.onBackPressed();
		assertEquals(1, layar(a));
		a.onBackPressed();
		assertEquals(0, layar(a));
		klik(a, R.id.btnskor);
		a.onBackPressed();
		assertEquals(0, layar(a));
		// Back from the score screen returns to the menu without a dialog; only Back on the menu
		// itself asks to quit.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		a.onBackPressed();
		assertEquals("Yakin keluar aplikasi ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void barisSkorMembukaRiwayatKuisnya() {
		QuizActivity q = kuis(1, "Soal riwayat", "A", "benar", "salah1", "salah2", "salah3");
		for (int i = 0; i < 10; i++) {
			// The first answer is wrong and the other nine are right, so the history holds one
			// Salah row followed by Benar rows.
			pilih(q, i == 0 ? "salah1" : "benar");
			klik(q, R.id.buttonnext);
		}
		HasilActivity h = mulai(HasilActivity.class, shadowOf(q).getNextStartedActivity());
		((EditText) h.findViewById(R.id.etnama)).setText("Budi");
		klik(h, R.id.btnlainkali);
		MainActivity m = mulai(MainActivity.class, shadowOf(h).getNextStartedActivity());
		klik(m, R.id.btnskor);
		ListView lv = m.findViewById(R.id.lvskor);
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		HistoryActivity r = mulai(HistoryActivity.class, shadowOf(m).getNextStartedActivity());
		ListView lh = r.findViewById(R.id.lvhistory);
		// Ten questions give twenty history items. Item 0 is the first question's header, and
		// children 1 and 3 are the first two answer rows.
		assertEquals(20, lh.getAdapter().getCount());
		assertEquals("1. Soal riwayat", ((SummaryResult) lh.getAdapter().getItem(0)).getSoal());
		assertEquals("Jawaban Anda: salah1\nJawaban benar: benar\nSalah", ((TextView) lh.getChildAt(1)).getText().toString());
		assertEquals("Jawaban Anda: benar\nJawaban benar: benar\nBenar", ((TextView) lh.getChildAt(3)).getText().toString());
	}
}
