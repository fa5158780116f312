/*
 * Shows a question answered by choosing three of four options, and records both the expected and
 * the chosen answers in static fields of Answer. onCreateView gets a shuffled answer list from
 * getAssociatedAnswers and writes the options into the four views in list order. For each option
 * whose mark appears in the comma-separated key, getCorrect adds the letter of its displayed
 * position to the expected answer. The click listener toggles selections in two parallel lists
 * and, once three are chosen, rebuilds Answer.jawabanUser and Answer.jusertext from them.
 * potongJawaban cuts long options, and tampilToast shows them in full on tap.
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
import java.util.Collections;
import java.util.LinkedList;

public class pilih3 extends Fragment {
    public View questionView;
    TextView optionA, optionB, optionC, optionD;
    /**
     * Holds the list reference that QuizActivity.soals had when this fragment was constructed;
     * onCreateView reads the entry at QuizActivity.penghitung from it, while the question text is
     * read from QuizActivity.soals directly.
     */
    ArrayList<soal> question = QuizActivity.soals;
    ArrayList<Answer> answers;
    /**
     * counter counts the letters getCorrect has appended to jawabanbenar and decides whether a
     * separating comma follows.
     */
    int temp = 0, counter;
    /**
     * Static, so the count is shared by every instance of this fragment. Taps adjust it, and it
     * starts again at 0 with the selections when the view is created.
     */
    public static int counterAssociated ;
    /**
     * Built by getCorrect as displayed-position letters separated by commas, for example "A,B,D".
     */
    String jawabanbenar = "";



    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public pilih3() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(questionView != null){
            // The view is kept in a field, so a previously inflated one is detached from its
            // parent before a new view is inflated.
            ViewGroup p = (ViewGroup)questionView.getParent();
            if(p != null){
                p.removeView(questionView);
            }
        }
        questionView = inflater.inflate(R.layout.page_associated, container, false);
        // The selection lists and the static count outlive the view, so they are emptied here to
        // match the fresh, unselected option views.
        selectedAssociated.clear();
        selectedAssociatedText.clear();
        counterAssociated = 0;

        optionA = (TextView) questionView.findViewById(R.id.associated_answerA);
        optionB = (TextView) questionView.findViewById(R.id.associated_answerB);
        optionC = (TextView) questionView.findViewById(R.id.associated_answerC);
        optionD = (TextView) questionView.findViewById(R.id.associated_answerD);

        // Because the list is shuffled, answers.get(i) is the option shown at position i. The
        // click listener relies on the same order, with optionA at index 0 and so on.
        answers = getAssociatedAnswers(question.get(QuizActivity.penghitung));
        TextView tampung[] = new TextView[]{optionA, optionB, optionC, optionD};

        // Key entries must be exactly "A", "B", "C" or "D" separated by bare commas; an entry such
        // as " C" never equals a mark and is not counted.
        String[] anskey = question.get(QuizActivity.penghitung).getKunci().split(",");

        // Both accumulators start empty for this question, and jbenartext gets one bulleted line
        // per correct option.
        Answer.jbenartext = "\n";
        jawabanbenar = "";
        counter = 0;
        for (int i = 0; i < tampung.length; i++) {
            // The text is set before potongJawaban because that method measures the view's current
            // text to decide whether to cut it.
            tampung[i].setText(answers.get(i).jawabanPilihan);
            potongJawaban(tampung[i], answers.get(i).jawabanPilihan);
           for (int j = 0; j < anskey.length; j++) {
                // Example: with key "A,C,D" and shuffled marks D, A, B, C at positions 0 to 3,
                // getCorrect runs for positions 0, 1 and 3. Answer.jawabanbenar is overwritten
                // with the growing string each time and ends as "A,B,D", which are displayed
                // letters, not the original marks.
                if (answers.get(i).jawabanMark.equals(anskey[j])) {
                    Answer.jawabanbenar = getCorrect(i);
                    Answer.jbenartext += "● "+answers.get(i).jawabanPilihan+ "\n";
                }
           }
        }
        optionA.setOnClickListener(choose3Listener);
        optionB.setOnClickListener(choose3Listener);
        optionC.setOnClickListener(choose3Listener);
        optionD.setOnClickListener(choose3Listener);

        TextView questionText = (TextView) questionView.findViewById(R.id.tv_questiontext);
        questionText.setText(QuizActivity.soals.get(QuizActivity.penghitung).getSoal());

        return questionView;
    }

    // Selections persist across clicks for this fragment's listener until its view is created again
    private LinkedList<Integer> selectedAssociated = new LinkedList<>();
    /**
     * Kept in step with selectedAssociated: entry i is the displayed text of the option whose
     * number is at entry i, and the three-selection summary reads both lists by the same index.
     */
    private LinkedList<String> selectedAssociatedText = new LinkedList<>();
    /**
     * Each tap toggles one option. An unselected option is darkened and appended (positions
     * numbered 1 to 4) only while fewer than three are selected. A selected option is lightened
     * and removed. A tap on a fourth option while three are chosen changes nothing.
     */
    private View.OnClickListener choose3Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.equals(optionA)) {
                if(!selectedAssociated.contains(1) && selectedAssociated.size()<3) {
                    view.setBackgroundResource(R.drawable.reddark_color);
                    selectedAssociated.add(1);
                    counterAssociated++;
                    selectedAssociatedText.add(optionA.getText().toString());
                }else if (selectedAssociated.contains(1)){
                    view.setBackgroundResource(R.drawable.redlight_color);
                    // Integer.valueOf makes remove drop the element equal to 1 rather than the
                    // element at index 1.
                    selectedAssociated.remove((Integer.valueOf(1)));
                    counterAssociated--;
                    selectedAssociatedText.remove(optionA.getText().toString());
                }

                // Runs after either branch, so tapping a cut option shows its full text whether it
                // was just selected, deselected or left unchanged.
                tampilToast(optionA, answers.get(0).jawabanPilihan);
            }else if (view.equals(optionB)) {
                if(!selectedAssociated.contains(2)&& selectedAssociated.size()<3) {
                    view.setBackgroundResource(R.drawable.reddark_color);
                    selectedAssociated.add(2);
                    selectedAssociatedText.add(optionB.getText().toString());
                    counterAssociated++;
                }else if (selectedAssociated.contains(2)){
                    view.setBackgroundResource(R.drawable.redlight_color);
                    selectedAssociated.remove((Integer.valueOf(2)));
                    selectedAssociatedText.remove(optionB.getText().toString());
                    counterAssociated--;
                }

                tampilToast(optionB, answers.get(1).jawabanPilihan);
            }else if (view.equals(optionC)) {
                if(!selectedAssociated.contains(3)&&selectedAssociated.size()<3) {
                    view.setBackgroundResource(R.drawable.reddark_color);
                    selectedAssociated.add(3);
                    selectedAssociatedText.add(optionC.getText().toString());
                    counterAssociated++;
                }else if (selectedAssociated.contains(3)){
                    view.setBackgroundResource(R.drawable.redlight_color);
                    selectedAssociated.remove((Integer.valueOf(3)));
                    selectedAssociatedText.remove(optionC.getText().toString());
                    counterAssociated--;
                }

                tampilToast(optionC, answers.get(2).jawabanPilihan);
            }else if (view.equals(optionD)) {
                if(!selectedAssociated.contains(4)&&selectedAssociated.size()<3) {
                    view.setBackgroundResource(R.drawable.reddark_color);
                    selectedAssociated.add(4);
                    selectedAssociatedText.add(optionD.getText().toString());
                    counterAssociated++;
                }else if (selectedAssociated.contains(4)){
                    view.setBackgroundResource(R.drawable.redlight_color);
                    selectedAssociated.remove((Integer.valueOf(4)));
                    selectedAssociatedText.remove(optionD.getText().toString());
                    counterAssociated--;
                }

                tampilToast(optionD, answers.get(3).jawabanPilihan);
            }

            // Only a count of three builds the user's answer. Letters follow tap order, so tapping
            // D, then A, then B gives "DAB". Dropping back to two leaves the last built values in
            // place until three are selected again.
            if (counterAssociated==3){
                Answer.jusertext = "\n";
                Answer.jawabanUser = "";

                for (int i = 0 ; i<selectedAssociated.size(); i++){
                    int valueAsc = selectedAssociated.get(i);

                    if (valueAsc ==1){
                        Answer.jawabanUser +="A";
                    }else if (valueAsc==2){
                        Answer.jawabanUser +="B";
                    }else if (valueAsc==3){
                        Answer.jawabanUser +="C";
                    }else if (valueAsc==4){
                        Answer.jawabanUser +="D";
                    }
                    // Uses the same bullet as the correct-answer list, with one line per selection
                    // in tap order.
                    Answer.jusertext +="\u25CF "+ selectedAssociatedText.get(i) + "\n";
                }
            }
        }
    };

    /**
     * Cuts text longer than the maxpilih string resource, parsed as an integer, to exactly that
     * length. With maxpilih 20, a 25-character option becomes its first 16 characters plus "....",
     * the marker that tampilToast looks for.
     */
    private void potongJawaban(TextView textjawab, String jawabanasli) {
        if (textjawab.getText().length()> Integer.parseInt(getString(R.string.maxpilih))) {
            textjawab.setText(jawabanasli.substring(0, Integer.parseInt(getString(R.string.maxpilih)) - 4) + "....");
        } else {
            textjawab.setText(jawabanasli.substring(0, jawabanasli.length()));
        }
    }

    /**
     * Pairs each option text with its original mark A to D, then shuffles, so the mark stays with
     * its text while its display position changes.
     */
    public ArrayList<Answer> getAssociatedAnswers(soal soal) {
        ArrayList<Answer> listAnswer = new ArrayList<>();
        Answer answer = new Answer(1);
        answer.jawabanPilihan = soal.getPilA();
        answer.jawabanMark = "A";
        listAnswer.add(answer);

        answer = new Answer(2);
        answer.jawabanPilihan = soal.getPilB();
        answer.jawabanMark = "B";
        listAnswer.add(answer);

        answer = new Answer(3);
        answer.jawabanPilihan = soal.getPilC();
        answer.jawabanMark = "C";
        listAnswer.add(answer);

        answer = new Answer(4);
        answer.jawabanPilihan = soal.getPilD();
        answer.jawabanMark = "D";
        listAnswer.add(answer);

        Collections.shuffle(listAnswer);
        return listAnswer;
    }

    /**
     * Appends the letter for display position index and counts it. A comma follows each of the
     * first two letters, so three calls yield a string such as "A,B,D".
     */
    public String getCorrect(int index) {
        if (index == 0) {
            jawabanbenar += "A";
            counter += 1;
        }
        if (index == 1) {
            jawabanbenar += "B";
            counter += 1;
        }
        if (index == 2) {
            jawabanbenar += "C";
            counter += 1;
        }
        if (index == 3) {
            jawabanbenar += "D";
            counter += 1;
        }
        // The counter is reset with jawabanbenar in onCreateView, so after three letters no more
        // commas are added.
        if (counter < 3) {
            jawabanbenar += ",";
        }
        return jawabanbenar;

    }

    /**
     * Shows the full answer in a toast only when the displayed text contains the "...." marker
     * that potongJawaban appends to cut text.
     */
    private void tampilToast(TextView textjawab, String jawabanasli) {
        if (textjawab.getText().toString().contains("....")) {
            customToast.btnToast(getActivity(), R.layout.blue_toast, getActivity().getApplicationContext(), jawabanasli);
        }
    }
}
