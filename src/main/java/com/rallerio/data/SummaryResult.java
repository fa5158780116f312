package com.rallerio.data;

/**
 * A history row with whether the answer was right: a question row (header) or an answer row.
 */
public class SummaryResult extends datahistory {

	public int isbenar;

	public SummaryResult(String jawabanuser, String jawabanbenar, int isbenar) {
		super(jawabanuser, jawabanbenar, false);
		this.isbenar = isbenar;
	}

	public SummaryResult(String soal) {
		super(soal, true);
	}
}
