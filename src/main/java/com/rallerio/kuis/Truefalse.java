/*
 * Shows a two-choice true/false question for the current entry of QuizActivity.soals, with the two
 * choices in random order. The correct answer and the user's tap are both stored in Answer's
 * static fields as the letter of the display slot, so the two can be compared directly.
 */
package com.rallerio.kuis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallerio.asahtajwid2.QuizActivity;
import com.rallerio.asahtajwid2.R;
import com.rallerio.data.Answer;
import com.rallerio.data.soal;

import java.util.ArrayList;
import java.util.Collections;

public class Truefalse extends Fragment{
    public View questionView;
    TextView tA;
    TextView tB;



    ArrayList<soal> question = QuizActivity.soals;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (questionView != null) {
            ViewGroup parent = (ViewGroup) questionView.getParent();
            if (parent != null)
                parent.removeView(questionView);
        }
        questionView = inflater.inflate(R.layout.page_truefalse, container, false);
        tA = (TextView) questionView.findViewById(R.id.tv_true);
        tB = (TextView) questionView.findViewById(R.id.tv_false);
        // Shuffled, so the answer with original letter "B" may land in the first slot; when the
        // key is "B", the loop then sets jawabanbenar to "A", the slot letter.
        ArrayList<Answer> trueFalse = getTrueFalseAnswer(question.get(QuizActivity.penghitung));
        TextView[] choices = {tA, tB};
        for (int a = 0; a < choices.length; a++) {
            choices[a].setText(trueFalse.get(a).jawabanPilihan);
            if (trueFalse.get(a).jawabanMark.equals(question.get(QuizActivity.penghitung).getKunci())) {
                Answer.jawabanbenar = getKunci(a);
                Answer.jbenartext = trueFalse.get(a).jawabanPilihan;
            }
        }

        tA.setOnClickListener(choose1Listener);
        tB.setOnClickListener(choose1Listener);
        TextView tvQ = (TextView) questionView.findViewById(R.id.question_text);

        tvQ.setText(question.get(QuizActivity.penghitung).getSoal());
        return questionView;
    }


    /**
     * Highlights the tapped choice dark and resets the other to light, recording the slot letter
     * and the shown text; tapping the same choice again repeats the same writes.
     */
    private View.OnClickListener choose1Listener = new View.OnClickListener() {
        public void onClick(View v) {
            if (v.equals(tA)) {
                Answer.jawabanUser = "A";
                v.setBackgroundResource(R.drawable.reddark_color);
                tB.setBackgroundResource(R.drawable.redlight_color);
                Answer.jusertext = tA.getText().toString();
            } else if (v.equals(tB)) {
                Answer.jawabanUser = "B";
                v.setBackgroundResource(R.drawable.reddark_color);
                tA.setBackgroundResource(R.drawable.redlight_color);
                Answer.jusertext = tB.getText().toString();
            }
        }

    };


    /**
     * Builds the two answers from choices A and B only, each keeping its original letter in
     * jawabanMark for matching against the key, then shuffles them.
     */
    public ArrayList<Answer> getTrueFalseAnswer(soal q) {
        ArrayList<Answer> answers = new ArrayList<>();
        Answer a = new Answer(1);
        a.jawabanPilihan = q.getPilA();
        a.jawabanMark = "A";
        answers.add(a);
        Answer b = new Answer(2);
        b.jawabanPilihan = q.getPilB();
        b.jawabanMark = "B";
        answers.add(b);
        Collections.shuffle(answers);
        return  answers;
    }

    /**
     * Maps slot 0 to "A" and slot 1 to "B"; any other index gives "".
     */
    public String getKunci(int index) {
        if(index == 0)
            return "A";
        else if(index == 1){
            return "B";
        }else{
            return "";
        }
    }

}
