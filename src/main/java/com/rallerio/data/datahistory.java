/*
 * Holds one line of an answer history screen. A line is either a header carrying the question
 * text, or an entry carrying the user's answer and the correct answer, and isHeader tells the two
 * apart. The fields are public and also have getters and setters, so both routes change the same
 * value.
 */
package com.rallerio.data;

public class datahistory {

    public int iduser;
    public int idsoal;

    public String soal;
    public String jawabanuser;
    public String jawabanbenar;
    public boolean isHeader;

    /**
     * Leaves every field at its default: null strings, zero ids and isHeader false.
     */
    public datahistory(){};

    /**
     * Mengatur Header layar history
     */
    public datahistory(String soal, boolean isHeader) {
        this.soal = soal;
        this.isHeader = isHeader;
    }

    /**
     * Static, so one value is shared by every datahistory instance. It starts false.
     */
    public static boolean satuKali;
    /**
     * soal, iduser and idsoal stay at null, 0 and 0 here. Set them afterwards if the entry needs
     * them.
     */
    public datahistory(String jawabanuser,String jawabanbenar, boolean isHeader) {
        this.jawabanuser = jawabanuser;
        this.jawabanbenar = jawabanbenar;
        this.isHeader = isHeader;
    }
    public String getSoal() {
        return soal;
    }
    public void setSoal(String soal) {
        this.soal = soal;
    }
    public String getJawabanuser() {
        return jawabanuser;
    }
    public void setJawabanuser(String jawabanuser) {
        this.jawabanuser = jawabanuser;
    }
    public String getJawabanbenar() {
        return jawabanbenar;
    }
    public void setJawabanbenar(String jawabanbenar) {
        this.jawabanbenar = jawabanbenar;
    }
    public boolean isHeader() {
        return isHeader;
    }
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public int getIduser() {
        return iduser;
    }

    public void setIduser(int iduser) {
        this.iduser = iduser;
    }

    public int getIdsoal() {
        return idsoal;
    }

    public void setIdsoal(int idsoal) {
        this.idsoal = idsoal;
    }
}
