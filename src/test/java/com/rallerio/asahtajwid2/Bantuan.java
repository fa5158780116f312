package com.rallerio.asahtajwid2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallerio.data.Answer;
import com.rallerio.data.DatabaseHandler;
import com.rallerio.data.datahistory;
import com.rallerio.kuis.pilih3;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the tests: the quiz's static state, starting screens, finding views by text. */
class Bantuan {

	static void reset() {
		QuizActivity.nilai = 0;
		QuizActivity.penghitung = 0;
		QuizActivity.soals.clear();
		datahistory.satuKali = false;
		Answer.jawabanUser = "";
		Answer.iduser = 0;
		pilih3.counterAssociated = 0;
	}

	static DatabaseHandler db() {
		return new DatabaseHandler(RuntimeEnvironment.getApplication());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T mulai(Class<T> kelas, Intent intent) {
		T a = Robolectric.buildActivity(kelas, intent).setup().get();
		idle();
		return a;
	}

	/** Ten questions of one type in materi 7 with the given options and key. */
	static QuizActivity kuis(int tipe, String soal, String kunci, String... opsi) {
		DatabaseHandler dh = db();
		for (int i = 1; i <= 10; i++) {
			dh.tambahSoal(700 + i, tipe, 7, soal, opsi[0], opsi[1], opsi[2], opsi[3], kunci);
		}
		Intent in = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class);
		return mulai(QuizActivity.class, in.putExtra("materi", "7,"));
	}

	static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
	}

	static String teks(Activity a, int id) {
		return teks(a.getWindow().getDecorView(), id);
	}

	static String teks(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void klik(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** The view under root showing exactly this text, or null. */
	static TextView cari(View v, String teks) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(teks)) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = cari(((ViewGroup) v).getChildAt(i), teks);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Taps each shown answer with these texts, in this order. */
	static void pilih(Activity a, String... jawaban) {
		for (String j : jawaban) {
			cari(a.findViewById(R.id.vp_question), j).performClick();
		}
		idle();
	}

	/** The screen letter (A to D) of the answer showing this text. */
	static String huruf(Activity a, int[] ids, String jawaban) {
		for (int i = 0; i < ids.length; i++) {
			if (teks(a, ids[i]).equals(jawaban)) {
				return "ABCD".substring(i, i + 1);
			}
		}
		return null;
	}
}
