/*
 * Sends a JSON body by HTTP POST as UTF-8 and reads the whole reply as UTF-8 text. The reply's
 * lines are joined without their line breaks, so a two-line reply comes back as one string.
 */
package com.rallerio.data;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Restfullservice {

	/**
	 * POSTs json to url and returns the response body.
	 */
	public static String post(String url, JSONObject json) throws IOException {
		HttpURLConnection koneksi = (HttpURLConnection) new URL(url).openConnection();
		koneksi.setRequestMethod("POST");
		koneksi.setDoOutput(true);
		koneksi.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		OutputStream keluar = koneksi.getOutputStream();
		keluar.write(json.toString().getBytes("UTF-8"));
		keluar.close();
		// For an error status, getInputStream throws an IOException, which reaches the caller.
		BufferedReader masuk = new BufferedReader(new InputStreamReader(koneksi.getInputStream(), "UTF-8"));
		StringBuilder hasil = new StringBuilder();
		String baris;
		while ((baris = masuk.readLine()) != null) {
			hasil.append(baris);
		}
		masuk.close();
		return hasil.toString();
	}
}
