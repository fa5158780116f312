/*
 * Shows a four-choice listening question for the current entry of QuizActivity.soals. The question
 * text names an audio clip that the image button plays, and the choices come from
 * soal.getMultiAnswer. While filling the choices, the code records the correct answer in Answer's
 * static fields as the letter of the slot it landed in. Each tap records the user's slot letter
 * and full text there as well. Long choice texts are shortened on screen and shown whole in a
 * toast when tapped.
 */
package com.rallerio.kuis;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallerio.adapter.customToast;
import com.rallerio.asahtajwid2.QuizActivity;
import com.rallerio.asahtajwid2.R;
import com.rallerio.data.Answer;
import com.rallerio.data.soal;

import java.util.ArrayList;

public class Suara extends Fragment implements MediaPlayer.OnCompletionListener {
    TextView answerA, answerB, answerC, answerD;
    /**
     * Used only as the receiver for getMultiAnswer.
     */
    soal soal = new soal();
    ArrayList<Answer> answers;
    public View kuis;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaches the view from an earlier call from its parent before a new one replaces it.
        if (kuis != null) {
            ViewGroup parent = (ViewGroup) kuis.getParent();
            if (parent != null)
                parent.removeView(kuis);
        }
        kuis = inflater.inflate(R.layout.suara, container, false);

        answerA = (TextView) kuis.findViewById(R.id.tv_answerA);
        answerB = (TextView) kuis.findViewById(R.id.tv_answerB);
        answerC = (TextView) kuis.findViewById(R.id.tv_answerC);
        answerD = (TextView) kuis.findViewById(R.id.tv_answerD);

        TextView[] choices = {answerA, answerB, answerC, answerD};
        answers = soal.getMultiAnswer(QuizActivity.soals.get(QuizActivity.penghitung));

        for (int i = 0; i < choices.length; i++) {
            choices[i].setText(answers.get(i).jawabanPilihan);
            potongJawaban(choices[i],answers.get(i).jawabanPilihan);
            // The key is compared with each answer's own letter, but jawabanbenar stores the slot
            // letter from getKunci(i), the same scheme the click listener writes to jawabanUser.
            // For example, if the answer marked "C" sits in the second slot, jawabanbenar becomes
            // "B"; jbenartext keeps the full text.
            if (QuizActivity.soals.get(QuizActivity.penghitung).getKunci().equals(answers.get(i).jawabanMark)) {
                Answer.jawabanbenar = getKunci(i);
                Answer.jbenartext = answers.get(i).jawabanPilihan;
            }
        }

        answerA.setOnClickListener(choose1Listener);
        answerB.setOnClickListener(choose1Listener);
        answerC.setOnClickListener(choose1Listener);
        answerD.setOnClickListener(choose1Listener);
        TextView tvQ = (TextView) kuis.findViewById(R.id.question_text);
        ImageButton imgsuara = (ImageButton) kuis.findViewById(R.id.imgsuara);
        imgsuara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question text is the name of the clip to play; only five names have a clip,
                // and any other text makes the button do nothing.
                if(QuizActivity.soals.get(QuizActivity.penghitung).getSoal().equals("iql1")){
                    loadMusik(R.raw.iql1);
                }else if(QuizActivity.soals.get(QuizActivity.penghitung).getSoal().equals("iql2")){
                    loadMusik(R.raw.iql2);
                }else if(QuizActivity.soals.get(QuizActivity.penghitung).getSoal().equals("izh")){
                    loadMusik(R.raw.izh);
                }else if(QuizActivity.soals.get(QuizActivity.penghitung).getSoal().equals("inna1")){
                    loadMusik(R.raw.inna1);
                }else if(QuizActivity.soals.get(QuizActivity.penghitung).getSoal().equals("inna2")){
                    loadMusik(R.raw.inna2);
                }

            }
        });

        return kuis;
    }
    private void potongJawaban(TextView answer, String jawaban) {
        // The length test reads the text just set from jawaban, so it measures the full choice.
        // Texts over maxpilih keep maxpilih minus four characters followed by "...."; with a limit
        // of 20, a 30-character text keeps 16. Others are left unchanged.
        if(answer.getText().length()>Integer.parseInt(getString(R.string.maxpilih))){
            answer.setText(jawaban.substring(0,Integer.parseInt(getString(R.string.maxpilih))-4)+"....");
        }else{
            answer.setText(jawaban.substring(0,jawaban.length()));
        }

    }
    private View.OnClickListener choose1Listener = new View.OnClickListener() {

        // Slot numbers 1 to 4 for the latest and the earlier tap; both start at 0, so the first
        // tap has no earlier highlight to clear.
        private int prevSelected, selected;

        public void onClick(View v) {
            if (v.equals(answerA)) {

                v.setBackgroundResource(R.drawable.reddark_color);
                selected = 1;
                Answer.jawabanUser = "A";
                Answer.jusertext = answers.get(0).jawabanPilihan;
                tampilToast(answerA,answers.get(0).jawabanPilihan);
            } else if (v.equals(answerB)) {
                v.setBackgroundResource(R.drawable.reddark_color);
                selected = 2;
                Answer.jawabanUser = "B";
                Answer.jusertext = answers.get(1).jawabanPilihan;
                tampilToast(answerB,answers.get(1).jawabanPilihan);
            } else if (v.equals(answerC)) {
                v.setBackgroundResource(R.drawable.reddark_color);
                selected = 3;
                Answer.jawabanUser = "C";
                Answer.jusertext = answers.get(2).jawabanPilihan;
                tampilToast(answerC,answers.get(2).jawabanPilihan);
            }else if (v.equals(answerD)) {
                v.setBackgroundResource(R.drawable.reddark_color);
                selected = 4;
                Answer.jawabanUser = "D";
                Answer.jusertext = answers.get(3).jawabanPilihan;
                tampilToast(answerD,answers.get(3).jawabanPilihan);
            }

            // Resets the earlier choice to the light background; tapping the same choice again
            // leaves it dark.
            if (selected != prevSelected) {
                switch (prevSelected) {
                    case 1:
                        answerA.setBackgroundResource(R.drawable.redlight_color);
                        break;
                    case 2:
                        answerB.setBackgroundResource(R.drawable.redlight_color);
                        break;
                    case 3:
                        answerC.setBackgroundResource(R.drawable.redlight_color);
                        break;
                    case 4:
                        answerD.setBackgroundResource(R.drawable.redlight_color);
                        break;
                }
            }
            prevSelected = selected;
        }

    };
    private void tampilToast(TextView answer, String jawaban) {
        // Toasts only when the shown text carries the "...." marker from potongJawaban.
        if(answer.getText().toString().contains("....")) {
            customToast.btnToast(getActivity(), R.layout.blue_toast, getActivity().getApplicationContext(), jawaban);
        }
    }

    private MediaPlayer mp;
    private void loadMusik(int rid) {
        try {
            // Each tap creates a new player that releases itself in onCompletion; an exception
            // while creating or starting it is caught, so the tap plays nothing.
            mp = MediaPlayer.create(getActivity(), rid);
            mp.setOnCompletionListener(this);
            mp.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }

    /**
     * Maps slot index 0 to 3 onto "A" to "D"; any other index gives "".
     */
    public String getKunci(int index) {
        if(index == 0)
            return "A";
        else if(index == 1){
            return "B";
        }else if(index == 2){
            return "C";
        }else if(index == 3){
            return "D";
        }else{
            return "";
        }
    }
}
