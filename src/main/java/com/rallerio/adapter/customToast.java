package com.rallerio.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class customToast {

	/**
	 * Shows pesan in a Toast whose view is layoutId (red_toast for a mistake, blue_toast for
	 * information); the layout is a single TextView.
	 */
	public static void btnToast(Activity activity, int layoutId, Context context, String pesan) {
		TextView teks = (TextView) activity.getLayoutInflater().inflate(layoutId, null);
		teks.setText(pesan);
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(teks);
		toast.show();
	}
}
