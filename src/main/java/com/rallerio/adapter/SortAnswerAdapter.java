package com.rallerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallerio.asahtajwid2.R;
import com.rallerio.data.Answer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Rows of the ordering page: each answer's text on its iconBg, tagged with the row's number 1 to 4.
 */
public class SortAnswerAdapter extends ArrayAdapter<Answer> {

	ArrayList<Answer> answers;

	public SortAnswerAdapter(Context context, ArrayList<Answer> answers) {
		super(context, R.layout.cellsorted, answers);
		this.answers = answers;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView baris = (TextView) convertView;
		if (baris == null) {
			baris = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.cellsorted, parent, false);
		}
		Answer answer = answers.get(position);
		baris.setText(answer.jawabanPilihan);
		baris.setBackgroundResource(answer.iconBg);
		baris.setTag(position + 1);
		return baris;
	}

	/**
	 * Swaps rows from and to of the list this adapter was given.
	 */
	public void onDrop(int from, int to) {
		Collections.swap(answers, from, to);
	}
}
