/*
 * Shows the quiz score held in the static QuizActivity.nilai, with advice text chosen by score
 * range, and asks for the player's name. Either button, once a name is entered, saves the name and
 * score under Answer.iduser through tambahUser. It then opens the next screen and resets the
 * static quiz state in QuizActivity and datahistory, so the next quiz starts from zero. "Main
 * lagi" goes to ChoiceActivity and "lain kali" goes to MainActivity. This screen only works after
 * QuizActivity has set those static fields.
 */
package com.rallerio.asahtajwid2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rallerio.adapter.customToast;
import com.rallerio.data.Answer;
import com.rallerio.data.DatabaseHandler;
import com.rallerio.data.datahistory;

public class HasilActivity extends Activity{
	TextView nilai;
	TextView saran;
	Button mainlagi;
	Button lainkali;
	EditText ednama;
	DatabaseHandler dh;
	private final Context context = this;
	String nama="";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.hasil);
		nilai = (TextView)findViewById(R.id.tvnilai);
		saran = (TextView)findViewById(R.id.txtsaran);
		mainlagi = (Button)findViewById(R.id.btnmainlagi);
		lainkali = (Button)findViewById(R.id.btnlainkali);
		ednama = (EditText)findViewById(R.id.etnama);
		dh = new DatabaseHandler(getApplicationContext());
		nilai.setText(""+QuizActivity.nilai);
		// Ranges: below 60 is weak, 60 to 80 fair, 90 and above very good; for example, a score of
		// 70 shows the "cukup baik" text.
		if(QuizActivity.nilai<60){
			saran.setText("Kemampuan Ilmu Tajwid anda masih kurang.\nBelajarlah lebih giat lagi !");
		}else{
			if(QuizActivity.nilai>=60 && QuizActivity.nilai<=80){
				saran.setText("Kemampuan Ilmu Tajwid anda cukup baik.\nTingkatkan lagi belajarnya !");
				
			}else{
				if(QuizActivity.nilai>=90){
					saran.setText("Kemampuan Ilmu Tajwid anda sangat baik.\nDiterapkan ketika baca Al-Quran ya !");
				}
			}
		}
		mainlagi.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				nama = ednama.getText().toString();
				// An empty name shows a toast and saves nothing, so the user stays on this screen.
				if(!nama.equals("")){
					dh.tambahUser(Answer.iduser, nama, QuizActivity.nilai+"");
					Intent in =new Intent(context, ChoiceActivity.class);
					finish();
					startActivity(in);
					// These statics are shared with QuizActivity, so clearing them here is what
					// lets the next quiz count from zero.
					datahistory.satuKali = false;
					QuizActivity.nilai=0;
					QuizActivity.penghitung=0;
					// Removing the list from itself empties QuizActivity.soals.
					QuizActivity.soals.removeAll(QuizActivity.soals);
				}else{
					customToast.btnToast(HasilActivity.this, R.layout.red_toast, getApplicationContext(), "masukkan nama Anda terlebih dahulu");
				}
			}
		});
		
		// Same save-and-reset steps as mainlagi; only the destination differs, which is
		// MainActivity.
		lainkali.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				nama = ednama.getText().toString();
				if(!nama.equals("")){
					dh.tambahUser(Answer.iduser, nama, QuizActivity.nilai+"");
					Intent in =new Intent(context, MainActivity.class);	
					finish();
					startActivity(in);
					datahistory.satuKali = false;
					QuizActivity.nilai=0;
					QuizActivity.penghitung=0;
					QuizActivity.soals.removeAll(QuizActivity.soals);
				}else{
					customToast.btnToast(HasilActivity.this, R.layout.red_toast, getApplicationContext(), "masukkan nama Anda terlebih dahulu");
				}
			}
		});		
	}

	/**
	 * The empty body ignores back, so the screen can only be left through the two buttons, which
	 * both save the result.
	 */
	@Override
	public void onBackPressed() {
			
	}
}
