/*
 * Builds a drag-to-order quiz page for the QuizActivity.soals entry at index
 * QuizActivity.penghitung. getSortAnswers shuffles the four choices. onCreateView shortens long
 * texts for display and rewrites the comma-separated key into the letters of the shuffled display
 * slots. Both the user's order and the correct order are published through Answer's static fields.
 * The drop listener rebuilds the user's order after each swap, and the drag listener toasts the
 * full text of a shortened row.
 */
package com.rallerio.kuis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallerio.adapter.DragListener;
import com.rallerio.adapter.DragNDropListView;
import com.rallerio.adapter.DropListener;
import com.rallerio.adapter.SortAnswerAdapter;
import com.rallerio.adapter.customToast;
import com.rallerio.asahtajwid2.QuizActivity;
import com.rallerio.asahtajwid2.R;
import com.rallerio.data.Answer;
import com.rallerio.data.soal;

import java.util.ArrayList;
import java.util.Collections;

public class Sorted extends Fragment{
    SortAnswerAdapter adapter;
    ArrayList<Answer> answer_data;
    ArrayList<soal> question = QuizActivity.soals;
    public View questionView;
    /**
     * Static, so all instances share it; createData refills it with four entries on every view
     * build, and that count bounds the first loop in onCreateView.
     */
    private static ArrayList<Integer> bgSortAnswers;
    public static int imgstatus;
    int drawableImage = 0;
    int drawableImage2;
    String jawabanBenar = "";
    String userAnswer = "";
    String choice;
    String[] alfaChoice = {"A","B","C","D"};
    String[] result = new String[4];
    String[] splitCorrect;
    /**
     * Display-slot letters, reset to A to D on each build and swapped along with the rows, so
     * userAnswer uses the same letter scheme as jawabanBenar.
     */
    ArrayList<String> jawabanMark = new ArrayList<>();
    /**
     * Full texts in the initial shuffled order and never reordered; onStartDrag reads it by row
     * tag.
     */
    ArrayList<String> jawabanText = new ArrayList<>();
    ArrayList<String> jawabanText2 = new ArrayList<>();
    /**
     * Holds the untruncated choice texts in fixed A, B, C, D order, not the shuffled display
     * order; buatJbenartext looks texts up here by letter.
     */
    public static ArrayList<String> textChoice = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createData();

        jawabanBenar = "";
        jawabanMark.clear();
        jawabanText.clear();
        jawabanText2.clear();
        jawabanMark.add("A");
        jawabanMark.add("B");
        jawabanMark.add("C");
        jawabanMark.add("D");
        // Detaches the view from an earlier call before a new one replaces it.
        if (questionView != null) {
            ViewGroup parent = (ViewGroup) questionView.getParent();
            if (parent != null)
                parent.removeView(questionView);
        }
        questionView = inflater.inflate(R.layout.page_sorted, container, false);
        DragNDropListView drop = (DragNDropListView) questionView.findViewById(R.id.lv_sortedanswer);
        answer_data = getSortAnswers(question.get(QuizActivity.penghitung));
        // Four comma-separated letters are expected, one per slot; a shorter key makes the mapping
        // loop below index past the end of splitCorrect.
        splitCorrect = question.get(QuizActivity.penghitung).getKunci().split(",");
        // Rebuilt in display order below, e.g. a shuffled order of C, A, D, B gives jawabanUser
        // "CADB".
        Answer.jawabanUser = "";
        Answer.jusertext = "\n";


        for (int i = 0; i < bgSortAnswers.size(); i++) {
            Answer.jawabanUser += answer_data.get(i).jawabanMark;
            answer_data.get(i).iconBg = bgSortAnswers.get(i);
            Answer.jusertext += answer_data.get(i).jawabanPilihan+"\n";

            jawabanText.add(answer_data.get(i).jawabanPilihan);
            jawabanText2.add(answer_data.get(i).jawabanPilihan);

            // Texts longer than maxpilih keep maxpilih minus four characters plus "....", so they
            // are exactly maxpilih long; with a limit of 20, a 30-character text keeps 16.
            // tampilToast looks for that marker, and shorter texts stay unchanged.
            if(answer_data.get(i).jawabanPilihan.length()>Integer.parseInt(getString(R.string.maxpilih))){
                answer_data.get(i).jawabanPilihan = answer_data.get(i).jawabanPilihan
                        .substring(0,Integer.parseInt(getString(R.string.maxpilih))-4)+"....";
            }else{
                answer_data.get(i).jawabanPilihan = answer_data.get(i).jawabanPilihan
                        .substring(0,answer_data.get(i).jawabanPilihan.length());
            }


        }

        // map the key letters onto the shuffled positions
        for(int j=0;j<alfaChoice.length;j++) {
            for (int k = 0; k < alfaChoice.length; k++) {
                // Example: display order C, A, D, B with key "B,A,D,C". Slot 0 holds C, the fourth
                // key letter, so result[3] = "A"; slot 1 holds A, so result[1] = "B"; slot 2 holds
                // D, so result[2] = "C"; slot 3 holds B, so result[0] = "D". jawabanBenar becomes
                // "D,B,C,A".
                if (answer_data.get(j).jawabanMark.equals(alfaChoice[k])) {
                    for (int k2 = 0; k2 < 4; k2++) {
                        if (splitCorrect[k2].equals(alfaChoice[k])) {
                            result[k2] = alfaChoice[j];
                        }
                    }
                }
            }
        }
        for (int i=0;i<result.length;i++){
            jawabanBenar+=result[i];
            if(i<result.length-1)
                jawabanBenar+=",";
        }
        // The raw key in original letters, not the remapped one; buatJbenartext reads it, so it
        // must be set first.
        Answer.jawabanbenar = question.get(QuizActivity.penghitung).getKunci();
        buatJbenartext();
        // Built after shortening, so rows show the cut texts while jawabanText keeps the full
        // ones.
        adapter = new SortAnswerAdapter(getActivity(), answer_data);
        drop.setAdapter(adapter);
        drop.setDropListener(mDropListener);
        drop.setDragListener(mDragListener);
        TextView tvQ = (TextView) questionView.findViewById(R.id.sorted_questiontext);
        tvQ.setText(question.get(QuizActivity.penghitung).getSoal());
        return questionView;
    }

    private DropListener mDropListener =
            new DropListener() {
                // Runs the adapter's reorder first, then swaps the same positions in jawabanMark
                // and jawabanText2 so they follow the moved rows; both answer strings are then
                // rebuilt from scratch.
                public void onDrop(int from, int to) {
                    DragNDropListView lv = (DragNDropListView) questionView.findViewById(R.id.lv_sortedanswer);
                    SortAnswerAdapter adapter = (SortAnswerAdapter) lv.getAdapter();
                    adapter.onDrop(from, to);
                    lv.invalidateViews();
                    Collections.swap(jawabanMark, from, to);
                    Collections.swap(jawabanText2, from, to);
                    Answer.jawabanUser = "";
                    Answer.jusertext = "\n";
                    for (int i = 0; i < answer_data.size(); i++) {
                        Answer.jawabanUser += answer_data.get(i).jawabanMark;
                        Answer.jusertext += jawabanText2.get(i)+"\n";
                    }
                    // Joins the current slot letters without commas, in the letter scheme of
                    // jawabanBenar.
                    userAnswer = "";
                    for (int i = 0; i < jawabanMark.size(); i++) {
                        userAnswer += jawabanMark.get(i);
                    }
                    for (int i = 0; i < jawabanMark.size(); i++) {
                        if(jawabanMark.get(i).equals(choice)){
                            answer_data.get(i).iconBg = drawableImage;
                            break;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            };

    private DragListener mDragListener =
            new DragListener() {

                public void onDrag(int x, int y, ListView listView) {
                }

                public void onStartDrag(View itemView) {
                    itemView.setVisibility(View.INVISIBLE);
                    TextView sortedAnswer = itemView.findViewById(R.id.sorted_answer);
                    // The tag, parsed as 1 to 4, picks the full text at that position minus one;
                    // other numbers show nothing, and a non-numeric tag throws
                    // NumberFormatException.
                    int index = Integer.parseInt(sortedAnswer.getTag().toString());
                    if(index==1){
                        tampilToast(sortedAnswer,jawabanText.get(0));
                    }else if(index==2){
                        tampilToast(sortedAnswer,jawabanText.get(1));
                    }else if(index==3){
                        tampilToast(sortedAnswer,jawabanText.get(2));
                    }else if(index==4){
                        tampilToast(sortedAnswer,jawabanText.get(3));
                    }

                }

                public void onStopDrag(View itemView) {
                    itemView.setVisibility(View.VISIBLE);
                }

            };

    /**
     * Each Answer keeps its original letter in jawabanMark through the shuffle; onCreateView
     * matches that letter against the key.
     */
    public ArrayList<Answer> getSortAnswers(soal q) {
        ArrayList<Answer> answers = new ArrayList<>();
        Sorted.textChoice.removeAll(Sorted.textChoice);
        Sorted.textChoice.add(q.getPilA());
        Sorted.textChoice.add(q.getPilB());
        Sorted.textChoice.add(q.getPilC());
        Sorted.textChoice.add(q.getPilD());

        Answer a = new Answer(1);
        a.jawabanPilihan = q.getPilA();
        a.jawabanMark = "A";
        a._id = 1;
        answers.add(a);
        Answer b = new Answer(2);
        b.jawabanPilihan = q.getPilB();
        b.jawabanMark = "B";
        b._id = 2;
        answers.add(b);
        Answer c = new Answer(3);
        c.jawabanPilihan = q.getPilC();
        c.jawabanMark = "C";
        c._id = 3;
        answers.add(c);
        Answer d = new Answer(4);
        d.jawabanPilihan = q.getPilD();
        d.jawabanMark = "D";
        d._id = 4;
            
        answers.add(d);

        Collections.shuffle(answers);
        return  answers;
    }

    void createData() {

        bgSortAnswers = new ArrayList<Integer>();
        bgSortAnswers.add(R.drawable.redlight_color);
        bgSortAnswers.add(R.drawable.redlight_color);
        bgSortAnswers.add(R.drawable.redlight_color);
        bgSortAnswers.add(R.drawable.redlight_color);

    }

    private void tampilToast(TextView sorted_answer, String message) {
        // Only shortened texts, which carry "....", get a toast with the full text.
        if(sorted_answer.getText().toString().contains("....")) {
            customToast.btnToast(getActivity(), R.layout.blue_toast, getActivity().getApplicationContext(), message);
        }
    }

    /**
     * Turns each letter of the raw key into its text through textChoice, one per line after a
     * leading newline; e.g. key "B,A,D,C" gives "\n" + choice B + "\n" + choice A + "\n" + choice
     * D + "\n" + choice C + "\n". Letters outside A to D are skipped.
     */
    public void buatJbenartext (){
        String[] kunciBenar = Answer.jawabanbenar.split(",");
        Answer.jbenartext = "\n";
        for (int i=0;i< kunciBenar.length;i++){
            for (int j=0;j<alfaChoice.length;j++){
                if(kunciBenar[i].equals(alfaChoice[j])){
                    Answer.jbenartext += Sorted.textChoice.get(j)+"\n";
                }
            }
        }
    }
}
