/*
 * Home screen built on a ViewFlipper whose children 0 to 3 are the menu, info, score and about
 * pages. On create it records the version, seeds questions through databaseSoal, and inserts four
 * default materi if that table is empty. It then starts a background check for newer server
 * questions. If the server version is higher than the stored one, a dialog offers an update.
 * Accepting runs downloadSoalTask twice in sequence, first "updatemateri" and then "updatesoal",
 * each replacing its table, after which the new version is stored. Tapping a score row opens
 * HistoryActivity for that user.
 */
package com.rallerio.asahtajwid2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.rallerio.adapter.SkorAdapter;
import com.rallerio.adapter.customToast;
import com.rallerio.data.DatabaseHandler;
import com.rallerio.data.Restfullservice;
import com.rallerio.data.dataUser;
import com.rallerio.data.databaseSoal;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	
	SkorAdapter sa;
	DatabaseHandler dh;
	Button btnmulai;
	Button btninfo;
	Button btnskor;
	ViewFlipper vf;
	final Context context = this;
	/**
	 * Server idversi from the "cekupdate" response, later written by updateVersi from either the
	 * "tidak" button or the end of the soal update.
	 */
	int versi;
	private ProgressDialog pDialog;
	ListView lvSkor;
	 private InterstitialAd mInterstitialAd;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.flipper);
 	    vf = (ViewFlipper) findViewById(R.id.vf);
		dh = new DatabaseHandler(getApplicationContext());
		pDialog = new ProgressDialog(context, R.style.CustomLoading);
		pDialog.setCancelable(false);
		lvSkor = (ListView)findViewById(R.id.lvskor);
		// Users are read once here; the adapter is attached only when the score page is shown.
		List<dataUser> users = dh.getAllUsers();
		sa = new SkorAdapter(this, R.layout.cellskor, users);
		lvSkor.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in =new Intent(context, HistoryActivity.class);
				// The id goes as a string because HistoryActivity reads it with getString and
				// parses it.
				in.putExtra("iduser", sa.getItem(position).getId()+"");
				startActivity(in);
			}
		});
		btnmulai = (Button)findViewById(R.id.btnmulai);
		btnmulai.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
				Intent in =new Intent(context, ChoiceActivity.class);
				startActivity(in);
			}
		});
		btninfo = (Button)findViewById(R.id.btninfo);
		btninfo.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				showFlipper(1);
		//komponen berada dalam flipper1 
				Button btnabout = (Button)findViewById(R.id.btnabout);
				btnabout.setOnClickListener(new Button.OnClickListener(){
					@Override
					public void onClick(View v) {
						// The about page opens whether or not the ad was ready.
						if (mInterstitialAd.isLoaded()) {
		                    mInterstitialAd.show();
		                } else {
		                    Log.d("TAG", "The interstitial wasn't loaded yet.");
		                }
						showFlipper(3);
					}
				});
				
				Button btnaplikasilain = (Button)findViewById(R.id.btnaplikasilain);
				btnaplikasilain.setOnClickListener(new Button.OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher"));
						startActivity(intent);
			}
		});
			}
		});
		btnskor = (Button)findViewById(R.id.btnskor);
		btnskor.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				showFlipper(2);
				lvSkor.setAdapter(sa);
			}
		});
		
		showFlipper(0);
		dh.tambahVersi();//menambahkan versi 
		databaseSoal ds = new databaseSoal();
		ds.buatSoal(dh);
		// Defaults are inserted only into an empty table, so materi downloaded from the server are
		// not overwritten on the next launch.
		if(dh.getCount("materi")==0){
			dh.tambahMateri(1, "Ghunnah");
			dh.tambahMateri(2, "Hukum Nun Sukun dan Tanwin");
			dh.tambahMateri(3, "Hukum Mim Sukun");
			dh.tambahMateri(4, "Mad Farq");
		}
		// The result is handled on the UI thread in onPostExecute under the "cekupdate" branch.
		new downloadSoalTask().execute("cekupdate");
		//interstitial aplikasi lain
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ap_ads2));
		
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		// onAdLoaded is empty here, so the loaded ad waits until the about button shows it.
		mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            	
            }
            @Override
            public void onAdClosed() {
            	mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

			@Override
			public void onAdClicked() {
				
			}

			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				
			}

			@Override
			public void onAdLeftApplication() {
				
			}

			@Override
			public void onAdOpened() {
				
			}
        });
        //end ads
	}
	
	/**
	 * Moves one child at a time from the current page to the target, for example now=0 and id=3
	 * calls showNext three times. The variable now is not updated inside the loop, so push_up_in
	 * plays on every step only when the move starts on page 1. Likewise, push_down_in plays only
	 * when the move starts on page 3.
	 */
	private void showFlipper(int id){
		int now=vf.getDisplayedChild();
		int difference=Math.abs(id - now);
		for(int a=0; a<difference; a++)
		{
			if(now < id) 
			{
				vf.showNext(); 
				if(now==1){
					Animation out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in);
				    vf.startAnimation(out);
				}
			}else 
			if(now > id)
			{
				if(now==3){
					Animation out2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_down_in);
				    vf.startAnimation(out2);
				}
				vf.showPrevious();
			}
		}
    }
	
	@Override
	public void onBackPressed() {
		// Back goes from page 3 to page 1 and from pages 1 or 2 to page 0; only page 0 asks
		// whether to exit.
		if(vf.getDisplayedChild()==0 ||vf.getDisplayedChild()==3){
			if(vf.getDisplayedChild()==3){
				showFlipper(1);
			}else{
				showDialog();
			}
		}else{
			showFlipper(0);
		}	
	}
	
	private void showDialog(){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setMessage("Yakin keluar aplikasi ?");
		alertDialog.setPositiveButton("Ya",  new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Exits by killing the app's own process rather than just finishing the activity.
				int pid = android.os.Process.myPid();
				android.os.Process.killProcess(pid);
			}
		});
		alertDialog.setNegativeButton("tidak",  new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});                  
		// Not cancelable, so the dialog closes only through one of its buttons.
		alertDialog.setCancelable(false);
		alertDialog.show();
	} 
	
	private void showDialogUpdate(){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setMessage("ada pembaruan soal");
		alertDialog.setPositiveButton("ingin",  new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Starts the chain materi then soal. The progress dialog is dismissed at the end of
				// the soal step, or when a step gets no valid response.
				new downloadSoalTask().execute("updatemateri");
				pDialog.show();	
			}
		});
		// Leaves the stored version unchanged, so a later check can offer the update again.
		alertDialog.setNegativeButton("ingatkan nanti",  new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}); 
		alertDialog.setNeutralButton("tidak",  new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Stores the server version without downloading, so this version will not trigger
				// the dialog again.
				dh.updateVersi(versi);
			}
		});	
		alertDialog.setCancelable(false);
		alertDialog.show();
	}
	
	/**
	 * Runs one step named by its string argument. doInBackground posts to the endpoint for that
	 * step and returns the raw response. onPostExecute parses the response on the UI thread. An
	 * unknown step name, or an exception during the post, returns "".
	 */
	private class downloadSoalTask extends AsyncTask<String, Integer, String> {
		String tugas;
		protected String doInBackground(String... args) {
			String hasil="";
			tugas = args[0];
			try{
				if(tugas.equals("cekupdate")){
					JSONObject json = new JSONObject();
					json.put("", "");
					hasil  = Restfullservice.post("http://quiz.example/kuis/cek.php", json);
				}else{
					if(tugas.equals("updatemateri")){
						JSONObject json = new JSONObject();
						json.put("materis", "materi");
						hasil  = Restfullservice.post("http://quiz.example/kuis/materi.php", json);
					}else{
						if(tugas.equals("updatesoal")){
							JSONObject json = new JSONObject();
							json.put("soals", "soal");
							hasil  = Restfullservice.post("http://quiz.example/kuis/soal.php", json);
						}
					}
				}
			}catch (Exception e) {
				 e.printStackTrace();
			}	
			return hasil;
		}
		 protected void onProgressUpdate(Integer... progress) {
			 
	    }
		 protected void onPostExecute(String results) {
			 try {  
				 JSONObject jason;
				 if(tugas.equals("cekupdate")){
					 // Expects a "versi" array whose first object has "idversi"; for example,
					 // server 5 against stored 4 shows the update dialog.
					 jason = new JSONObject(results);
					 JSONArray daftar = jason.getJSONArray("versi");
					 JSONObject jsonObj = daftar.getJSONObject(0);
					 versi = jsonObj.getInt("idversi");
					 if(versi>dh.cekVersi()){
						 showDialogUpdate();
					 }
				 }else{
					 if(tugas.equals("updatemateri")){
						 jason = new JSONObject(results);
						 JSONArray daftar = jason.getJSONArray("materi");
						 // Old rows are deleted first, so the table then holds only what the
						 // server sent.
						 dh.hapusData("materi");//hapus materi lama
						 JSONObject materi = null;
						 for(int i = 0; i < daftar.length(); i++){
							materi = daftar.getJSONObject(i);
							dh.tambahMateri(materi.getInt("idmateri"), materi.getString("namamateri"));
						 }
						 // The soal step starts only after the materi step parses. A new task
						 // instance is needed because each AsyncTask executes only once.
						 new downloadSoalTask().execute("updatesoal");
					 }else{
						 if(tugas.equals("updatesoal")){
							 jason = new JSONObject(results);
							 JSONArray daftar = jason.getJSONArray("soal");
							 dh.hapusData("soal");//hapus soal lama
							 JSONObject soal = null;
							 for(int i = 0; i < daftar.length(); i++){
								 soal = daftar.getJSONObject(i);
								 dh.tambahSoal(soal.getInt("idsoal"), soal.getInt("tipesoal"),soal.getInt("idbab"),soal.getString("soal") ,soal.getString("pila") , soal.getString("pilb"), soal.getString("pilc"), soal.getString("pild"), soal.getString("kunci"));
							 }
							 // The version is stored only after every soal row has been inserted.
							 dh.updateVersi(versi);
							 customToast.btnToast(MainActivity.this, R.layout.blue_toast, context, "update soal berhasil");
							 pDialog.dismiss();
						 }
					 }
				 }					
			}catch(JSONException e){
				e.printStackTrace();	
				pDialog.dismiss();
			}
	    }		
	}
}
