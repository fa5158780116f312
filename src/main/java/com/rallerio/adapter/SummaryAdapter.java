/*
 * Shows each history item in one TextView. A header shows the question in bold on white. Any other
 * item shows the user's answer, the right answer, and Benar or Salah on a green or red background.
 */
package com.rallerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallerio.asahtajwid2.R;
import com.rallerio.data.SummaryResult;

import java.util.ArrayList;

/**
 * History rows: a question row (header), then its answer row with the user's answer, the right
 * answer and whether it was right.
 */
public class SummaryAdapter extends ArrayAdapter<SummaryResult> {

	public SummaryAdapter(Context context, ArrayList<SummaryResult> items) {
		super(context, R.layout.cellhistory, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView baris = (TextView) convertView;
		if (baris == null) {
			baris = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.cellhistory, parent, false);
		}
		SummaryResult item = getItem(position);
		if (item.isHeader()) {
			baris.setText(item.getSoal());
			// Typeface, text and colour are set in both branches because a recycled view may come
			// from a row of the other kind.
			baris.setTypeface(null, Typeface.BOLD);
			baris.setBackgroundColor(Color.WHITE);
		} else {
			baris.setText("Jawaban Anda: " + item.getJawabanuser() + "\nJawaban benar: " + item.getJawabanbenar()
					+ "\n" + (item.isbenar == 1 ? "Benar" : "Salah"));
			baris.setTypeface(null, Typeface.NORMAL);
			// isbenar equal to 1 means the answer was right; any other value is shown as wrong.
			baris.setBackgroundColor(item.isbenar == 1 ? Color.parseColor("#C8E6C9") : Color.parseColor("#FFCDD2"));
		}
		return baris;
	}
}
