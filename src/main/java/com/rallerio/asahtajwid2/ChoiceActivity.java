/*
 * Shows the materi list read from the database and lets the user pick topics for a quiz. Each tap
 * on a row toggles that row's checkbox and adds or removes the checkbox tag in selectedMateri.
 * After every tap, choiceMateri and counter are rebuilt from that list. The OK button needs at
 * least two picks. It then passes choiceMateri to QuizActivity under the bundle key "materi" and
 * finishes this screen, and the back button returns to MainActivity.
 */
package com.rallerio.asahtajwid2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.rallerio.adapter.AlternateArrayAdapter;
import com.rallerio.adapter.customToast;
import com.rallerio.data.DatabaseHandler;
import com.rallerio.data.dataMateri;

import java.util.ArrayList;
import java.util.LinkedList;

public class ChoiceActivity extends Activity{
	
	ListView lvMateri;
	Button btnok;
	String choiceMateri = "";
	/**
	 * Holds checkbox tags in the order they were tapped; a tag is added only when absent, so it
	 * never holds duplicates.
	 */
	private LinkedList<String> selectedMateri = new LinkedList<String>();
	final Context context = this;
	ArrayList<dataMateri> dm = new ArrayList<dataMateri>();
	DatabaseHandler dh;
	/**
	 * Always equals selectedMateri.size() after a tap, because the click handler recounts it from
	 * scratch.
	 */
	int counter = 0; //menghitung banyaknya materi

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.choice);
		lvMateri = (ListView)findViewById(R.id.lvmateri); 
		btnok  = (Button)findViewById(R.id.btnok);
		dh = new DatabaseHandler(context);
		// Must run before the adapter is built, because loadMateri replaces dm with a new list
		// rather than filling the existing one.
		loadMateri();
		final AlternateArrayAdapter adapter = new AlternateArrayAdapter(this, R.layout.cellmateri, dm);
		lvMateri.setAdapter(adapter);
		lvMateri.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CheckBox check = (CheckBox)view.findViewById(R.id.checkMateri);
				// Only the iteration where i equals the tapped position acts: an unselected tag
				// gets checked and added, a selected one gets unchecked and removed.
				for(int i=0;i<parent.getCount();i++){
					if(position==i){
						if(selectedMateri.contains(check.getTag().toString())==false){
							check.setChecked(true);
							selectedMateri.add(check.getTag().toString());
							break;
						}else{
							if(selectedMateri.contains(check.getTag().toString())==true){
								check.setChecked(false);
								selectedMateri.remove(check.getTag().toString());
								break;
							}
						}
					}
					
				}
				// Rebuilds the selection string, for example tags "1" and "3" give "1,3," with
				// counter 2.
				choiceMateri ="";
				counter = 0;
				for (int i=0;i<selectedMateri.size();i++){
					choiceMateri = choiceMateri + selectedMateri.get(i) + ",";
					counter++;
				}
			}
 		});
		btnok.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
			// An empty string means nothing is picked; a single pick passes this check but is
			// rejected by counter<2.
			if(choiceMateri.equals("")){
				customToast.btnToast(ChoiceActivity.this, R.layout.red_toast, getApplicationContext(), "materi tajwid belum dipilih");
			}else{
				if(counter<2){
					customToast.btnToast(ChoiceActivity.this, R.layout.red_toast, getApplicationContext(), "minimal dua materi tajwid");
				}else {		
					Intent intent =new Intent(ChoiceActivity.this, QuizActivity.class);
					Bundle bundle =new Bundle();
					bundle.putString("materi", choiceMateri);
					intent.putExtras(bundle);
					finish();
					startActivity(intent);
				  }
			    }
			}
		});
	}
	
	private void loadMateri(){
		dm = dh.getMateri();
	}
	
	@Override
	public void onBackPressed() {
		// Finishing first keeps this screen out of the back stack while a fresh MainActivity
		// opens.
		finish();
		Intent in =new Intent(context, MainActivity.class);
		startActivity(in);
	}
}
