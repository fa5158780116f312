/*
 * Robolectric tests of the materi choice screen, reached from the main menu's start button. A tap
 * toggles a row's checkbox. OK needs at least two materi and passes the chosen ids to the quiz as
 * a comma-ended list. Back returns to the main menu.
 */
package com.rallerio.asahtajwid2;

import static com.rallerio.asahtajwid2.Bantuan.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceActivityTest {

	ChoiceActivity a;
	ListView lv;

	@Before
	public void setUp() {
		reset();
		MainActivity m = mulai(MainActivity.class, null);
		klik(m, R.id.btnmulai);
		a = mulai(ChoiceActivity.class, shadowOf(m).getNextStartedActivity());
		lv = a.findViewById(R.id.lvmateri);
	}

	void ketuk(int baris) {
		// The row index is passed as both position and id. It matches the adapter position only
		// while the first row is visible.
		lv.performItemClick(lv.getChildAt(baris), baris, baris);
	}

	boolean tercentang(int baris) {
		return ((CheckBox) lv.getChildAt(baris).findViewById(R.id.checkMateri)).isChecked();
	}

	@Test
	public void memilihDuaMateriMembukaKuis() {
		assertEquals(4, lv.getChildCount());
		assertEquals("Ghunnah", teks(lv.getChildAt(0), R.id.tvmateri));
		assertEquals("Mad Farq", teks(lv.getChildAt(3), R.id.tvmateri));
		klik(a, R.id.btnok);
		assertEquals("materi tajwid belum dipilih", toast());
		ketuk(0);
		assertTrue(tercentang(0));
		ketuk(0);
		assertFalse(tercentang(0));
		ketuk(0);
		klik(a, R.id.btnok);
		assertEquals("minimal dua materi tajwid", toast());
		ketuk(2);
		klik(a, R.id.btnok);
		Intent in = shadowOf(a).getNextStartedActivity();
		assertEquals(QuizActivity.class.getName(), in.getComponent().getClassName());
		// Rows 0 and 2 were chosen, which gives ids 1 and 3 in list order.
		assertEquals("1,3,", in.getStringExtra("materi"));
	}

	@Test
	public void kembaliKeMenuUtama() {
		a.onBackPressed();
		assertTrue(a.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
