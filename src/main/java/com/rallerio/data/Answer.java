package com.rallerio.data;

public class Answer {
	 public int 	 _id;
	 public String 	 jawabanPilihan;			//Pilihan jawaban.
	 public String 	 jawabanMark;				//(a)lfabet/(b)erangka.
	 public int 	 iconBg;					//Icon background.
	 
	 /**
	  * Static answer state for the current question, shared between the quiz screen and its pages.
	  */
	 public static String jawabanUser = "", jawabanbenar = "";
	 public static String jusertext="", jbenartext="";
	 public static boolean isBenar = false;
	 public static int iduser;
	 
	 //Constructor untuk membuat objek "Answer" hanya dengan membutuhkan "_id" saja. 
	 public Answer(int _id)
	 {
		 this._id = _id;
	 }
	 
}
