/*
 * Holds one quiz question: its id, type and group numbers, the text, four option strings and a
 * key. It also turns the options into a shuffled list of Answer entries. Each entry pairs an
 * option with a mark from A to D, and the letters in kunci refer to those marks, so a chosen
 * option is matched by its mark rather than by its place in the list.
 */
package com.rallerio.data;

import java.util.ArrayList;
import java.util.Collections;

public class soal {

    int idsoal;
    int tipesoal;
    int idbab;
    String soal;
    String pilA;
    String pilB;
    String pilC;
    String pilD;
    /**
     * Holds one letter, or several joined by commas such as A,B,D.
     */
    String kunci;

    /**
     * Leaves all fields at zero or null until the setters fill them.
     */
    public soal(){};
    public soal(int idsoal,int tipesoal,int idbab,String soal,String pilA,String pilB,String pilC,String pilD,String kunci){
        this.idsoal = idsoal;
        this.tipesoal= tipesoal;
        this.idbab = idbab;
        this.soal = soal;
        this.pilA = pilA;
        this.pilB = pilB;
        this.pilC = pilC;
        this.pilD = pilD;
        this.kunci = kunci;
    }

    public int getIdbab() {
        return idbab;
    }

    public void setIdbab(int idbab) {
        this.idbab = idbab;
    }

    public int getIdsoal() {
        return idsoal;
    }
    public void setIdsoal(int idsoal) {
        this.idsoal = idsoal;
    }
    public int getTipesoal() {
        return tipesoal;
    }
    public void setTipesoal(int tipesoal) {
        this.tipesoal = tipesoal;
    }
    public String getSoal() {
        return soal;
    }
    public void setSoal(String soal) {
        this.soal = soal;
    }
    public String getPilA() {
        return pilA;
    }
    public void setPilA(String pilA) {
        this.pilA = pilA;
    }
    public String getPilB() {
        return pilB;
    }
    public void setPilB(String pilB) {
        this.pilB = pilB;
    }
    public String getPilC() {
        return pilC;
    }
    public void setPilC(String pilC) {
        this.pilC = pilC;
    }
    public String getPilD() {
        return pilD;
    }
    public void setPilD(String pilD) {
        this.pilD = pilD;
    }
    public String getKunci() {
        return kunci;
    }
    public void setKunci(String kunci) {
        this.kunci = kunci;
    }

	/**
	 * Reads the options from the argument s, not from this, so s must be non-null. Example: after
	 * the shuffle the list might run C, A, D, B, but each entry still carries its own mark.
	 */
	public ArrayList<Answer> getMultiAnswer(soal s)
	{
		ArrayList<Answer> answerList=new ArrayList<Answer>();
		
		Answer a=new Answer(1);
		a.jawabanPilihan=s.pilA;
		a.jawabanMark="A";
		answerList.add(a);
		
		a=new Answer(2);
		a.jawabanPilihan=s.pilB;
		a.jawabanMark="B";
		answerList.add(a);
		
		a=new Answer(3);
		a.jawabanPilihan=s.pilC;
		a.jawabanMark="C";
		answerList.add(a);
		
		a=new Answer(4);
		a.jawabanPilihan=s.pilD;
		a.jawabanMark="D";
		answerList.add(a);
		
		// Collections.shuffle uses a default random source, so the order can differ on every call.
		// Empty options from yes/no questions are shuffled in with the rest.
		Collections.shuffle(answerList);

		return answerList;

	}
   
}
