package com.rallerio.data;

/**
 * One row of the score list. id is the user id stored with that user's answers in history.
 */
public class dataUser {

	int id;
	String nama;
	String skor;

	public dataUser(int id, String nama, String skor) {
		this.id = id;
		this.nama = nama;
		this.skor = skor;
	}

	public int getId() {
		return id;
	}

	public String getNama() {
		return nama;
	}

	public String getSkor() {
		return skor;
	}
}
