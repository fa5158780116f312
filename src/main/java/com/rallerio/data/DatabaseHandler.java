/*
 * Wraps the SQLite database "quizfiqh", version 1, with five tables: user, SOAL (questions with
 * four options and a key), MATERI, HISTORY (one row per answered question) and VERSISOAL. Each
 * method opens the writable database itself; the insert and delete methods close it when done,
 * while the query methods close only their cursor and return plain lists. Questions go in through
 * tambahSoal and come back through getSoal with a caller-built WHERE clause. Answers go in through
 * tambahHistory and come back joined to their question text in getDataHistory, and updateVersi
 * keeps VERSISOAL at a single row.
 */
package com.rallerio.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

//Kelas untuk operasi dengan database.
public class DatabaseHandler extends SQLiteOpenHelper 
{
	
	//property database.
	private static final String 	    TABLE_USER = "user"; //table user
	private static final String 	    COL_ID = "id";       //kolom id
	private static final String 		COL_NAMA = "nama";
	private static final String 	    COL_SKOR = "skor"; //kolom skor
	
    Context context;
	public DatabaseHandler(Context context) 
	{
		// Raising this version number makes onUpgrade run, and onUpgrade wipes every table.
		super(context, "quizfiqh", null, 1);   
		this.context = context;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
    	// skor is VARCHAR, so scores are stored and returned as strings.
    	String sql_statement = "CREATE TABLE " + TABLE_USER + "(" + COL_ID + " INTEGER," + COL_NAMA + " VARCHAR," + COL_SKOR + " VARCHAR)";
    	// getSoal reads SELECT * by position, so idsoal must stay column 0 and kunci column 8;
    	// reordering columns here shifts every value it reads.
    	String sqlSoal = "CREATE TABLE SOAL (idsoal INTEGER,tipesoal INTEGER,idbab INTEGER, " +
    			"soal VARCHAR,pilA TEXT,pilB TEXT,pilC TEXT,pilD TEXT,kunci VARCHAR)";
    	String sqlMateri = "CREATE TABLE MATERI (idmateri INTEGER,namamateri VARCHAR)";
    	String sqlHistory = "CREATE TABLE HISTORY (id INTEGER,iduser INTEGER,idsoal INTEGER,jawabanuser TEXT,jawabanbenar TEXT,isbenar INTEGER)";
    	String sqlVersi = "CREATE TABLE VERSISOAL (id INTEGER,idversi INTEGER)";
    	db.execSQL(sql_statement);
    	db.execSQL(sqlSoal);
    	db.execSQL(sqlMateri);
    	db.execSQL(sqlHistory);
    	db.execSQL(sqlVersi);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Drop table
    	db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
    	// All five tables are dropped and recreated, so every stored question, user and history
    	// row is lost on a version change.
    	db.execSQL("DROP TABLE IF EXISTS SOAL");
    	db.execSQL("DROP TABLE IF EXISTS MATERI");
    	db.execSQL("DROP TABLE IF EXISTS HISTORY");
    	db.execSQL("DROP TABLE IF EXISTS VERSISOAL");
    	
		// Create ulang
		onCreate(db);
	}
	public int getCount(String tabel) {  
		// count(*) always yields exactly one row, even for an empty table, so moveToFirst always
		// lands on it.
		String countQuery = "SELECT count(*) FROM "+ tabel;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count =0;
		   if(cursor != null){  
		       cursor.moveToFirst();  
		     count= cursor.getInt(0);  
		     cursor.close();
		   }  
		   return count;  
	}  
	/**
	 * Adds a row without removing older ones; only updateVersi clears the table first.
	 */
	public void tambahVersi()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COL_ID, 1); 
		values.put("idversi", 1); 
		// Masukin values ke DB
		db.insert("versisoal", null, values);
		db.close(); 
	}
	public int cekVersi()
	{  
		 String selectQuery = "SELECT idversi FROM versisoal";
		 int count=0;
		 SQLiteDatabase db = this.getWritableDatabase();
		 // Returns idversi from the first row; on an empty table moveToFirst fails and getInt
		 // throws instead of returning 0.
		 Cursor cursor = db.rawQuery(selectQuery, null);
		 if(cursor != null){  
		       cursor.moveToFirst();  
		       count= cursor.getInt(0);  
		       cursor.close();
		   }
		   return count;
	}
	public void updateVersi(int versi){
		//hapus data
		SQLiteDatabase dbdel = this.getWritableDatabase();
		// Every row is deleted first, then the insert below adds one row with id 1, so afterwards
		// the table holds only this version.
		dbdel.execSQL("DELETE FROM "+ "versisoal"); 
		dbdel.close();
		//input data
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COL_ID, 1); 
		values.put("idversi", versi); 
		db.insert("versisoal", null, values);
		db.close();
	} 
	/**
	 * The lower-case name "soal" reaches the SOAL table because SQLite compares table names
	 * case-insensitively; no duplicate check is made, so two calls with one idsoal store two rows.
	 */
	public void tambahSoal(int idsoal,int tipesoal,int idbab,String soal,String pilA,String pilB,String pilC,String pilD,String kunci)
	{		
		SQLiteDatabase db = this.getWritableDatabase();
		// Membuat ContentValues buat masukin value
		ContentValues values = new ContentValues();
		// Insert data
		values.put("idsoal", idsoal); 
		values.put("tipesoal", tipesoal); 
		values.put("idbab", idbab); 
		values.put("soal", soal);
		values.put("pilA", pilA);
		values.put("pilB", pilB);
		values.put("pilC", pilC);
		values.put("pilD", pilD);
		values.put("kunci", kunci);
		 
		// Insert Row
		db.insert("soal", null, values);
		
		db.close(); // Closing aan koneksi
	}
	public void hapusData(String tabel)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// Empties the named table but keeps its structure; the name is concatenated straight into
		// the SQL.
		db.execSQL("DELETE FROM "+ tabel); 
		db.close(); // Closing aan koneksi
	}
	public void tambahMateri(int idmateri,String namamateri)
	{
	
		SQLiteDatabase db = this.getWritableDatabase();
		// Membuat ContentValues buat masukin value
		ContentValues values = new ContentValues();
		// Insert data
		values.put("idmateri", idmateri); 
		values.put("namamateri", namamateri); 

		// Insert Row
		db.insert("materi", null, values);
	
		db.close(); // Closing aan koneksi
	}
	public ArrayList<dataMateri> getMateri() 
	{ 
		ArrayList<dataMateri> RowData  = new ArrayList<dataMateri>();
		
		//opening database.
		SQLiteDatabase db = this.getWritableDatabase();
		
		String selectQuery = "SELECT * FROM materi";
		Cursor cursor = db.rawQuery(selectQuery, null);	
		// Looping on rows
		if (cursor.moveToFirst())  
        {  
                do 
                { 
                	// idmateri is INTEGER but is read with getString, which gives its text form,
                	// so 2 becomes "2".
                	dataMateri materi = new dataMateri(cursor.getString(0), cursor.getString(1));
                	 // Adding materi to list
                	RowData.add(materi); 
                }  
                while (cursor.moveToNext()); //move to next
        }
        //clean up items.
        cursor.close();
 
        //returning list.
        return RowData;	
	}
	/**
	 * kondisi is appended after WHERE unchanged, for example "idbab=1 or idbab=3" from
	 * QuizActivity.buatSoal; with no matching rows moveToFirst fails and the list comes back
	 * empty.
	 */
	public ArrayList<soal> getSoal(String kondisi){ 
		ArrayList<soal> RowData  = new ArrayList<soal>();
		//opening database.
		SQLiteDatabase db = this.getWritableDatabase();
		
		String selectQuery = "SELECT * FROM soal where " + kondisi;
		Cursor cursor = db.rawQuery(selectQuery, null);	
		// Looping on rows
		if (cursor.moveToFirst())  
        {  
                do {
                		soal detail = new soal();
                		detail.setIdsoal(cursor.getInt(0));
                		detail.setTipesoal(cursor.getInt(1));
                		detail.setIdbab(cursor.getInt(2));
                		detail.setSoal(cursor.getString(3));
                		detail.setPilA(cursor.getString(4));
                		detail.setPilB(cursor.getString(5));
                		detail.setPilC(cursor.getString(6));
                		detail.setPilD(cursor.getString(7));
                		detail.setKunci(cursor.getString(8));
                		
                		RowData.add(detail);
                }  
                while (cursor.moveToNext()); //move to next
        }
        //clean up items.
        cursor.close();
 
        //returning list.
        return RowData;
	}
	public void tambahUser(int _id,String nama,String skor)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// Membuat ContentValues buat masukin value
		ContentValues values = new ContentValues();
		// Insert data
		values.put(COL_ID, _id); 
		values.put(COL_NAMA, nama); 
		values.put(COL_SKOR, skor); 
		// Insert Row
		db.insert(TABLE_USER, null, values);
		
		db.close(); // Closing aan koneksi
	}
	public List<dataUser> getAllUsers(){ 
		List<dataUser> usersList = new ArrayList<dataUser>();
		
		//opening database.
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Names its columns explicitly, so positions 0 to 2 do not depend on the column order in
		// CREATE TABLE.
		String selectQuery = "SELECT id,nama,skor FROM " + TABLE_USER;
		Cursor cursor = db.rawQuery(selectQuery, null);	
		// Looping on rows
		if (cursor.moveToFirst())  
        {  
                do 
                { 
                	dataUser user = new dataUser(cursor.getInt(0), cursor.getString(1), cursor.getString(2)); 
                	 // Adding user to list
                	usersList.add(user); 
                }  
                while (cursor.moveToNext()); //move to next
        }
        //clean up items.
        cursor.close();
 
        //returning list.
        return usersList;
    }
	public void tambahHistory(int idsoal,String jawabanUser,String jawabanBenar,boolean isBenar)
	{
		// max(id) on an empty table is NULL, which getInt reads as 0, so the first row gets id 1
		// and each later row the previous maximum plus 1.
		int nomorsoal=0;
		//cari indeks terakhir
		String selectQuery = "SELECT max(id) FROM history";
		//opening database.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if(cursor != null)
	     {
	       cursor.moveToFirst();
	       nomorsoal=cursor.getInt(0);
	       
	     }
		// Only the first call while datahistory.satuKali is false picks a new iduser, one above
		// the highest stored, so if the highest stored iduser is 4 this quiz writes 5. Later calls
		// reuse Answer.iduser, so all rows of one quiz share it.
		if(datahistory.satuKali==false){
			int maxIduser=0;
			Cursor cursora = this.getWritableDatabase().rawQuery("SELECT max(iduser) FROM history", null);
			if(cursora != null){
		       cursora.moveToFirst();
		       maxIduser=cursora.getInt(0);
		       cursora.close();
			}
			datahistory.satuKali = true;
			Answer.iduser=maxIduser+1;
		}
		
		//	insert id nilai terakhir
		db = this.getWritableDatabase();
		// Membuat ContentValues buat masukin value
		ContentValues values = new ContentValues();
		// Insert data
		values.put("id", nomorsoal+1); 
		values.put("iduser", Answer.iduser); 
		values.put("idsoal", idsoal);
		values.put("jawabanuser", jawabanUser);
		values.put("jawabanbenar", jawabanBenar);
		// The boolean is stored as 1 or 0 in the INTEGER column, and getDataHistory reads it back
		// with getInt.
		values.put("isbenar", isBenar);
		 
		// Insert Row
		db.insert("history", null, values);
		
		db.close(); // Closing aan koneksi		
		
		cursor.close();    		
	}	
	public  ArrayList<SummaryResult> getDataHistory(int iduser){
		ArrayList<SummaryResult> RowData  = new ArrayList<SummaryResult>();
		int nomorsoal=0;
		//opening database.
		SQLiteDatabase db = this.getWritableDatabase();
			
		// Joins each of one user's history rows to its question; with no ORDER BY, rows arrive in
		// whatever order SQLite returns.
		String selectQuery = "SELECT soal,jawabanuser,jawabanbenar,isbenar FROM soal s, history h " +
		"where s.idsoal=h.idsoal and h.iduser="+iduser;
		Cursor cursor = db.rawQuery(selectQuery, null);	
		// Looping on rows
		if (cursor.moveToFirst())  
	    {  
	    	do {
	    		nomorsoal++;
	    		// Each row adds two entries, the answer summary first and then the numbered
	    		// question text, so two answered questions give four entries: answer, "1. …",
	    		// answer, "2. …".
	    		RowData.add(new SummaryResult(cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
	    		RowData.add(new SummaryResult(nomorsoal + ". " + cursor.getString(0)));
	    	}  
	    	while (cursor.moveToNext()); //move to next
	    }
	    //clean up items.
	    cursor.close();
			 
	    //returning list.
	    return RowData;
	}
}
