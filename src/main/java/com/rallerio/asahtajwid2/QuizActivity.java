/*
 * Runs a ten-question quiz. onCreate reads a comma-separated "materi" extra, and buatSoal loads
 * the matching questions from DatabaseHandler and shuffles them into the static soals list.
 * loadSoal then shows the question at index penghitung in the ViewPager. The Next button turns the
 * picks gathered in the static Answer fields into a comparable string according to the question
 * type, cekJawab scores it and writes a history row, and lanjut moves to the next index or, after
 * the tenth, opens HasilActivity.
 */
package com.rallerio.asahtajwid2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.rallerio.adapter.ReadAdapter;
import com.rallerio.adapter.customToast;
import com.rallerio.data.Answer;
import com.rallerio.data.DatabaseHandler;
import com.rallerio.data.soal;
import com.rallerio.kuis.pilih3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class QuizActivity extends FragmentActivity{

	public ViewPager vPager;
	final Context context = this;
    TextView questionNumber, questionPoint;

	/**
	 * Static, so the list outlives this activity instance; buatSoal replaces it on each onCreate.
	 */
	public static ArrayList<soal> soals = new ArrayList<soal>();
	/**
	 * Static index of the shown question in soals; onCreate does not set it, and lanjut raises it
	 * by one per answered question.
	 */
	public static int penghitung;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		setContentView(R.layout.kuis);
		
		vPager = (ViewPager)findViewById(R.id.vp_question);
		questionNumber = (TextView)findViewById(R.id.question_number);
		questionPoint = (TextView)findViewById(R.id.question_point);
		// Must be read before buatSoal, which takes the "materi" extra from this bundle.
		bundle=getIntent().getExtras();
		dh = new DatabaseHandler(context);
		// Questions must be loaded first, because loadSoal displays the question at index
		// penghitung of soals.
		buatSoal();
		loadSoal();
		
		Button buttonNext=(Button)findViewById(R.id.buttonnext); 
		buttonNext.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
					// Types 1, 4 and 5 only need a non-empty pick, which is compared as it stands.
					if (soals.get(penghitung).getTipesoal() ==1||soals.get(penghitung).getTipesoal() ==4||soals.get(penghitung).getTipesoal() ==5){
				        	if(!Answer.jawabanUser.equals("")){
							cekJawab();
				        		lanjut();
				        	}else{
				        		customToast.btnToast(QuizActivity.this, R.layout.red_toast, getApplicationContext(), "jawaban belum dipilih");
				        	}
					}else if(soals.get(penghitung).getTipesoal() ==2){
						// Type 2 moves on only with exactly three picks; any other count just
						// shows the toast.
						if (pilih3.counterAssociated==3){
						// mengurutkan jawaban bila multiple
						char[] arr = new char[Answer.jawabanUser.length()];
							for (int i=0 ; i < Answer.jawabanUser.length(); i++){
								arr[i] = Answer.jawabanUser.charAt(i);
							}
						// Each character is one pick, sorted so the order of tapping does not
						// matter: picks "cab" become "abc" and then "a,b,c" in the loop below.
						Arrays.sort(arr);
						Answer.jawabanUser = "";
							for (int i =0; i < arr.length ; i++){
								Answer.jawabanUser += arr[i];
					
								if (i < arr.length-1){
								Answer.jawabanUser += ",";
								}	
							}
						cekJawab();
							lanjut();
							pilih3.counterAssociated = 0;
						} else {
							customToast.btnToast(QuizActivity.this, R.layout.red_toast, getApplicationContext(), "pilih jawaban minimal 3");
						}
					}else if(soals.get(penghitung).getTipesoal() ==3){
						// Type 3 keeps the pieces in the order split returns them and only puts a
						// comma between them, without sorting.
						String [] arr = Answer.jawabanUser.split("");
						Answer.jawabanUser = "";
						for(int i=0;i<arr.length;i++){
							Answer.jawabanUser += arr[i];
							if (i<arr.length-1){
								Answer.jawabanUser += ",";
							}
						}
						cekJawab();
						lanjut();
				}
			}});
			
	}
	Bundle bundle;
	private ReadAdapter readAdapter;
	DatabaseHandler dh ;
	private void buatSoal(){
		// For an extra of "1, 3" the loop builds "idbab=1 or idbab=3"; parseInt throws
		// NumberFormatException on a non-numeric piece, so only integers reach the SQL text.
		String[] arr = bundle.getString("materi").split(",");
		String query = "";
		for(int i=0; i<arr.length; i++){
			query += "idbab="+Integer.parseInt(arr[i].trim());
			if (i<arr.length-1){
				query += " or ";
			}
		}
		
		// Rows come back in database order, and the shuffle that follows picks which questions
		// land at indices 0 to 9.
		soals = dh.getSoal(query);
				
		//mengacak urutan soal
		Collections.shuffle(soals);
	}
	/**
	 * Static running score; cekJawab adds 10 per correct answer, so ten questions give at most
	 * 100.
	 */
	public static int nilai;
	/**
	 * Indices 0 to 8 advance; index 9 is the tenth and last question, matching the "/10" shown by
	 * loadSoal, and is followed by HasilActivity.
	 */
	private void lanjut(){
		if (penghitung<9){
			penghitung++;
			loadSoal();
		}else{
			Intent intent = new Intent(context, HasilActivity.class);
			finish();
			startActivity(intent);
		}
	}
	private void loadSoal(){
		// Clears the previous question's picks so the button checks and cekJawab start from empty.
		Answer.jawabanUser = "";
		Answer.jawabanbenar = "";
		Answer.isBenar = false;
		Answer.jbenartext = "";
		Answer.jusertext = "";
		pilih3.counterAssociated = 0;
		
		 // A new adapter is set on every call, then the pager jumps to page penghitung.
		 readAdapter = new ReadAdapter(getSupportFragmentManager());
		 vPager.setAdapter(readAdapter);
		 vPager.setCurrentItem(penghitung);

		 questionNumber.setText((penghitung + 1) + "/" + "10");
		 questionPoint.setText(nilai+"");
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so Back only shows the toast and does not leave the
		// quiz.
		customToast.btnToast(QuizActivity.this, R.layout.red_toast, getApplicationContext(), "selesaikan semua pertanyaan dahulu");
		return;
	}
	private void cekJawab() {
		// Exact string match, so the user answer must already be in the same comma form as
		// jawabanbenar.
		if (Answer.jawabanUser.equals(Answer.jawabanbenar)){
			nilai+=10;
			Answer.isBenar=true;
		}else{
			Answer.isBenar=false;
		}
		// Every answered question is recorded, right or wrong, with the display texts rather than
		// the compared strings.
		dh.tambahHistory(soals.get(penghitung).getIdsoal(), Answer.jusertext, Answer.jbenartext, Answer.isBenar);	
		
	}
}
