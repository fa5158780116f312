package com.rallerio.asahtajwid2;

import static com.rallerio.asahtajwid2.Bantuan.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ViewFlipper;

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

	@Test
	public void mulaiMenampilkanMenuDanMengisiBankSoal() {
		MainActivity a = mulai(MainActivity.class, null);
		assertEquals(0, ((ViewFlipper) a.findViewById(R.id.vf)).getDisplayedChild());
		assertEquals(51, db().getCount("soal"));
		assertEquals(4, db().getCount("materi"));
		assertEquals(1, db().cekVersi());
	}
}
