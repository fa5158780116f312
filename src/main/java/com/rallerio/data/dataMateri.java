package com.rallerio.data;

/**
 * One materi (chapter) of the question bank; idmateri matches soal's idbab.
 */
public class dataMateri {

	String idmateri;
	String namamateri;

	public dataMateri(String idmateri, String namamateri) {
		this.idmateri = idmateri;
		this.namamateri = namamateri;
	}

	public String getIdmateri() {
		return idmateri;
	}

	public String getNamamateri() {
		return namamateri;
	}
}
