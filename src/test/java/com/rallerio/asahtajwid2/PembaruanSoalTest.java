/*
 * Tests the question update offered on the main menu against a local HTTP server, run as a
 * separate java process. Each test sets the http.proxyPort property to that server's port and runs
 * background tasks inline. That way the version check, the download and the database writes all
 * finish inside the screen's own calls. Accepting replaces materi, questions and version, and a
 * failed download keeps the old data. The neutral answer stores only the new version, and an
 * unreachable server shows no offer.
 */
package com.rallerio.asahtajwid2;

import static com.rallerio.asahtajwid2.Bantuan.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.rallerio.data.DatabaseHandler;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/** The question update against the stand-in server in stubs/server, started as the README says. */
@RunWith(RobolectricTestRunner.class)
public class PembaruanSoalTest {

	static Process server;
	static int port;

	@BeforeClass
	public static void mulaiServer() throws Exception {
		// Binding port 0 lets the system pick a free port. The socket is closed at once so the
		// server process can take that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/KuisServer.java", "" + port)
				.redirectErrorStream(true).start();
		// Waits for the server's first line of output before any test runs.
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
	}

	@AfterClass
	public static void hentikanServer() {
		server.destroy();
	}

	@Before
	public void setUp() {
		reset();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		System.setProperty("http.proxyPort", "" + port);
	}

	@After
	public void tearDown() {
		// Port 1 makes later requests fail to connect, so nothing reaches the server until setUp
		// sets the port again.
		System.setProperty("http.proxyPort", "1");
	}

	AlertDialog tawaran() {
		mulai(MainActivity.class, null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ada pembaruan soal", shadowOf(d).getMessage().toString());
		return d;
	}

	@Test
	public void inginMengunduhMateriSoalDanVersi() {
		tawaran().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		DatabaseHandler dh = db();
		assertEquals(2, dh.cekVersi());
		assertEquals(4, dh.getCount("materi"));
		assertEquals("Mad Farq", dh.getMateri().get(3).getNamamateri());
		assertEquals(23, dh.getCount("soal"));
		assertEquals("C,D,B,A", dh.getSoal("idsoal=204").get(0).getKunci());
		assertEquals("update soal berhasil", toast());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void inginTapiMateriGagalMateriLamaTetap() {
		AlertDialog d = tawaran();
		System.setProperty("http.proxyPort", "1");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(4, db().getCount("materi"));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void inginTapiSoalGagalSoalLamaTetap() {
		AlertDialog d = tawaran();
		// Each background task runs and then breaks the port. The first download, the materi,
		// succeeds, and the next one, the questions, fails.
		ShadowPausedAsyncTask.overrideExecutor(tugas -> {
			tugas.run();
			System.setProperty("http.proxyPort", "1");
		});
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(51, db().getCount("soal"));
		assertEquals(1, db().cekVersi());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void tidakHanyaMenyimpanVersi() {
		tawaran().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(2, db().cekVersi());
		assertEquals(51, db().getCount("soal"));
	}

	@Test
	public void serverMatiTanpaDialog() {
		System.setProperty("http.proxyPort", "1");
		mulai(MainActivity.class, null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, db().cekVersi());
		assertEquals(51, db().getCount("soal"));
	}
}
