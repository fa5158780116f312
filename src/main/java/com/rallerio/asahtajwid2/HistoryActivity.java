/*
 * Lists one user's quiz history. It reads the numeric user id from the "iduser" string extra that
 * MainActivity sends. It fetches that user's rows with getDataHistory and swaps each even-indexed
 * row with the odd-indexed row after it before handing them to SummaryAdapter. An interstitial ad
 * is requested on create and shown as soon as it loads.
 */
package com.rallerio.asahtajwid2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.rallerio.adapter.SummaryAdapter;
import com.rallerio.data.DatabaseHandler;
import com.rallerio.data.SummaryResult;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryActivity extends Activity{
	ListView lvhistory;
	ArrayList<SummaryResult> items = new ArrayList<SummaryResult>();
	DatabaseHandler dh;
	final Context context = this;
	Bundle bundle;
	private InterstitialAd mInterstitialAd;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.history);
		//interstitial ads
		mInterstitialAd = new InterstitialAd(this);
		// The ad unit id comes from the ap_ads string resource.
		mInterstitialAd.setAdUnitId(getString(R.string.ap_ads));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClosed() {
            	// Requests a fresh ad after the shown one closes; its arrival goes through
            	// onAdLoaded above.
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
        // end ads
		lvhistory = (ListView)findViewById(R.id.lvhistory);
		dh = new DatabaseHandler(context);
		bundle = getIntent().getExtras();
		// The extra is a string such as "7" and is parsed into the int that getDataHistory takes.
		items = dh.getDataHistory(Integer.parseInt(bundle.getString("iduser")));	
		//tukar posisi setiap pasangan data (indeks genap dengan ganjil)
		  ArrayList<Integer> genap = new ArrayList<Integer>();
		  ArrayList<Integer> ganjil = new ArrayList<Integer>();
		  int i; 
		  // Splits indices by parity, for example size 4 gives genap [0,2] and ganjil [1,3].
		  for (i=0; i<items.size(); i++){
		    if (i % 2 == 0){
		      genap.add(i);
		    } else {
		      ganjil.add(i);
		    }
		  }
		  // Swaps pairs (0,1) and (2,3), so rows A,B,C,D show as B,A,D,C.
		  for (i=0; i<genap.size(); i++){
		    Collections.swap(items, genap.get(i), ganjil.get(i));
		  }
		SummaryAdapter adapter = new SummaryAdapter(context, items);
	    lvhistory.setAdapter(adapter);
	}
}
