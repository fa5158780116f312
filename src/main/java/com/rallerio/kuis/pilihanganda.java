/*
 * Shows a single-answer question with four options and records both the expected and the chosen
 * answer in static fields of Answer. onCreateView gets the four answers from soal.getMultiAnswer
 * and fills the option views in list order. It also stores the displayed letter and full text of
 * the option whose mark equals the question's key. The click listener darkens the tapped option,
 * lightens the one tapped before it, and overwrites the user's answer each time. potongJawaban
 * cuts long option texts, and tampilToast shows them in full on tap.
 */
package com.rallerio.kuis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallerio.adapter.customToast;
import com.rallerio.asahtajwid2.QuizActivity;
import com.rallerio.asahtajwid2.R;
import com.rallerio.data.Answer;
import com.rallerio.data.soal;

import java.util.ArrayList;

public class pilihanganda extends Fragment {

    TextView optionA, optionB, optionC, optionD;
    /**
     * This instance is used only to call getMultiAnswer on the current question.
     */
    soal soal = new soal();
    ArrayList<Answer> answers;

    public View kuis;

    public pilihanganda() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (kuis != null) {
            // A previously inflated view is detached from its parent before a fresh one replaces
            // it in the kuis field.
            ViewGroup p = (ViewGroup) kuis.getParent();
            if (p != null) {
                p.removeView(kuis);
            }
        }
        kuis = inflater.inflate(R.layout.pilihanganda, container, false);

        optionA = (TextView) kuis.findViewById(R.id.tv_answerA);
        optionB = (TextView) kuis.findViewById(R.id.tv_answerB);
        optionC = (TextView) kuis.findViewById(R.id.tv_answerC);
        optionD = (TextView) kuis.findViewById(R.id.tv_answerD);

        TextView[] tampung = new TextView[]{optionA, optionB, optionC, optionD};
        // answers.get(i) fills the view at position i in tampung, the same order the listener
        // uses, with optionA at index 0 and so on.
        answers = soal.getMultiAnswer(QuizActivity.soals.get(QuizActivity.penghitung));

        for (int i = 0; i < tampung.length; i++) {
            potongJawaban(tampung[i], answers.get(i).jawabanPilihan);
            // The stored letter is the display position from getKunci, not the mark: if the option
            // whose mark equals the key is shown third, Answer.jawabanbenar becomes "C". Its full
            // text goes to jbenartext.
            if (QuizActivity.soals.get(QuizActivity.penghitung).getKunci().equals(answers.get(i).jawabanMark)) {
                Answer.jawabanbenar = getKunci(i);
                Answer.jbenartext = answers.get(i).jawabanPilihan;
            }
        }

        optionA.setOnClickListener(choice);
        optionB.setOnClickListener(choice);
        optionC.setOnClickListener(choice);
        optionD.setOnClickListener(choice);

        TextView question = (TextView) kuis.findViewById(R.id.question_text);
        question.setText(QuizActivity.soals.get(QuizActivity.penghitung).getSoal());
        return kuis;
    }

    /**
     * selected and prevSelected number the options 1 to 4 and start at 0, so the first tap
     * lightens nothing and a repeated tap on the same option leaves it dark. Both belong to the
     * listener, which lives as long as the fragment.
     */
    private View.OnClickListener choice = new View.OnClickListener() {
        private int prevSelected;
        private int selected;

        @Override
        public void onClick(View v) {
            if (v.equals(optionA)){
                v.setBackgroundResource(R.drawable.reddark_color);
                selected = 1;
                Answer.jawabanUser = "A";
                Answer.jusertext = answers.get(0).jawabanPilihan;
                tampilToast(optionA, answers.get(0).jawabanPilihan);
            }else if(v.equals(optionB)){
                v.setBackgroundResource(R.drawable.reddark_color);
                selected = 2;
                Answer.jawabanUser = "B";
                Answer.jusertext = answers.get(1).jawabanPilihan;
                tampilToast(optionB, answers.get(1).jawabanPilihan);
            }else if(v.equals(optionC)){
                v.setBackgroundResource(R.drawable.reddark_color);
                selected = 3;
                Answer.jawabanUser ="C";
                Answer.jusertext = answers.get(2).jawabanPilihan;
                tampilToast(optionC, answers.get(2).jawabanPilihan);
            }else if(v.equals(optionD)){
                v.setBackgroundResource(R.drawable.reddark_color);
                selected = 4;
                Answer.jawabanUser = "D";
                Answer.jusertext = answers.get(3).jawabanPilihan;
                tampilToast(optionD, answers.get(3).jawabanPilihan);
            }
            if (selected != prevSelected){
                switch (prevSelected){
                    case 1:
                        optionA.setBackgroundResource(R.drawable.redlight_color);
                        break;
                    case 2:
                        optionB.setBackgroundResource(R.drawable.redlight_color);
                        break;
                    case 3:
                        optionC.setBackgroundResource(R.drawable.redlight_color);
                        break;
                    case 4:
                        optionD.setBackgroundResource(R.drawable.redlight_color);
                        break;
                }
            }
            // Remembered so that the next tap on a different option can lighten this one.
            prevSelected = selected;
        }
    };

    /**
     * Measures the original text, so the view need not be filled first. With maxpilih 20, a
     * 25-character answer shows as 16 characters plus "....", which tampilToast looks for.
     */
    private void potongJawaban(TextView textjawab, String jawabanasli) {
        if (jawabanasli.length()> Integer.parseInt(getString(R.string.maxpilih))) {
            textjawab.setText(jawabanasli.substring(0, Integer.parseInt(getString(R.string.maxpilih)) - 4) + "....");
        } else {
            textjawab.setText(jawabanasli);
        }
    }

    private void tampilToast(TextView textjawab, String jawabanasli) {
        if (textjawab.getText().toString().contains("....")) {
            customToast.btnToast(getActivity(), R.layout.blue_toast, getActivity().getApplicationContext(), jawabanasli);
        }
    }

    /**
     * Maps display positions 0 to 3 to letters A to D; any other index gives an empty string.
     */
    public String getKunci(int index){
        if (index == 0) {
            return "A";
        }
        if (index == 1) {
            return "B";
        }
        if (index == 2) {
            return "C";
        }
        if (index == 3) {
            return "D";
        }
        return "";
    }

}
