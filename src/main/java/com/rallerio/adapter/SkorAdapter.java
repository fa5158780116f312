/*
 * Fills one score row per user. It inflates the row layout only when no recycled view is passed,
 * and writes the name and score into the row's two text views.
 */
package com.rallerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallerio.asahtajwid2.R;
import com.rallerio.data.dataUser;

import java.util.List;

/**
 * Score list rows: each saved name with its score.
 */
public class SkorAdapter extends ArrayAdapter<dataUser> {

	int layout;

	public SkorAdapter(Context context, int layout, List<dataUser> users) {
		super(context, layout, users);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View baris = convertView;
		if (baris == null) {
			baris = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		dataUser user = getItem(position);
		((TextView) baris.findViewById(R.id.tvnama)).setText(user.getNama());
		((TextView) baris.findViewById(R.id.tvskor)).setText(user.getSkor());
		return baris;
	}
}
