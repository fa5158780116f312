package com.rallerio.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rallerio.asahtajwid2.QuizActivity;
import com.rallerio.kuis.Sorted;
import com.rallerio.kuis.Suara;
import com.rallerio.kuis.Truefalse;
import com.rallerio.kuis.pilih3;
import com.rallerio.kuis.pilihanganda;

/**
 * Gives the ViewPager one page, the current question's, chosen by its tipesoal. Pages read
 * penghitung and write the shared Answer fields, so no neighbour page may be made beside it;
 * QuizActivity sets a new adapter for each question, which makes a new page.
 */
public class ReadAdapter extends FragmentStatePagerAdapter {

	public ReadAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		switch (QuizActivity.soals.get(QuizActivity.penghitung).getTipesoal()) {
			case 2:
				return new pilih3();
			case 3:
				return new Sorted();
			case 4:
				return new Truefalse();
			case 5:
				return new Suara();
			default:
				return new pilihanganda();
		}
	}

	@Override
	public int getCount() {
		return 1;
	}
}
