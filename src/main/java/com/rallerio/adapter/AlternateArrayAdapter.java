/*
 * Builds one row per materi. A row layout is inflated only when no recycled view is given. The
 * name goes into tvmateri, and the checkbox carries the materi id as its tag, so a click handler
 * can tell which materi the row stands for.
 */
package com.rallerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rallerio.asahtajwid2.R;
import com.rallerio.data.dataMateri;

import java.util.ArrayList;

/**
 * Materi rows in alternating shades; each row's checkMateri is tagged with its idmateri.
 */
public class AlternateArrayAdapter extends ArrayAdapter<dataMateri> {

	int layout;

	public AlternateArrayAdapter(Context context, int layout, ArrayList<dataMateri> materi) {
		super(context, layout, materi);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View baris = convertView;
		if (baris == null) {
			baris = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		dataMateri materi = getItem(position);
		((TextView) baris.findViewById(R.id.tvmateri)).setText(materi.getNamamateri());
		baris.findViewById(R.id.checkMateri).setTag(materi.getIdmateri());
		// Even positions get the lighter shade and odd positions the darker one, so 0 is light, 1
		// is dark and 2 is light. The colour is set on every call because a recycled row may still
		// carry the other shade.
		baris.setBackgroundColor(position % 2 == 0 ? Color.parseColor("#E3F2FD") : Color.parseColor("#BBDEFB"));
		return baris;
	}
}
