/*
 * Shows, for one exam, the questions that drew wrong answers, ranked from the most wrong answers
 * down. onCreate reads the exam id, name and group flag from the intent extras, then loads
 * per-question answer tallies from HomeScreen.masterDB. It totals the answers that differ from
 * each question's correct answer, orders the questions by that total with sortByValue, and re-keys
 * them 1..n, highest first. The inner adapter then draws each question's HTML in a WebView, with
 * its wrong-answer total beside it.
 */
package com.ralvatix.one.exam.teacher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.exam.result.datastructure.QuestionPerformanceDataClass;
import com.ralvatix.one.master.contentprovider.db.pojo.QuestionPerformanceDataPojo;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This Activity Class shows the total count of number of students choosed the
 * wrong option
 *
 */
public class BurningQuestionActivity extends Activity {

    TextView selectedExam;
    ImageButton connection_icon, back_icon;
    ListView listburning_questions;
    Context mContext;
    /**
     * Holds the "isGroup" extra; "T" means counts are per group and "F" means per student.
     */
    String isGroup = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mContext = this;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_burning_question_layout);
        selectedExam = (TextView) findViewById(R.id.selectedExam);

        // The "examId" extra must be a numeric string, or parseInt throws before the screen is
        // built.
        int examid = Integer.parseInt(getIntent().getExtras().getString("examId"));

        if (getIntent().getExtras().getString("examName") != null) {

            selectedExam.setText(getIntent().getExtras().getString("examName"));
        }
        isGroup = getIntent().getExtras().getString("isGroup");

        TextView txtStudent = (TextView) findViewById(R.id.txt_group_name_or_no_of_students);
        // Any value other than "T" or "F" leaves the column label as the layout defines it.
        if (isGroup.equals("T")) {
            txtStudent.setText("No. of Groups");
        } else if (isGroup.equals("F")) {

            txtStudent.setText("No. of students");
        }
        connection_icon = (ImageButton) findViewById(R.id.connection_icon);

        // A positive session id switches to the connected icon; otherwise the layout's default
        // icon stays.
        if (HomeScreen.sessionId > 0) {
            connection_icon.setImageResource(R.drawable.connected_new_icon);
        }

        back_icon = (ImageButton) findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listburning_questions= (ListView) findViewById(R.id.listburning_questions);
        TreeMap<Integer, QuestionPerformanceDataClass> intoTree = new TreeMap<>();
        // The same flag picks the query; any other value leaves the tree empty, so no adapter is
        // set and the list stays blank.
        if (isGroup.equals("T")) {
            intoTree = HomeScreen.masterDB.getWorstPerformedQuestionBasedOnGroup(examid);
        } else if (isGroup.equals("F")) {
            intoTree = HomeScreen.masterDB.getWorstPerformedQuestion(examid);
        }
        if (intoTree != null && intoTree.size() > 0) {

            // Maps a question number, as a string, to its total of wrong answers.
            HashMap<String, Integer> numberOfIncorrect = new HashMap<>();
            for (Map.Entry entry : intoTree.entrySet()) {

                int i = 0;
                QuestionPerformanceDataClass questionData = (QuestionPerformanceDataClass) entry.getValue();

                ArrayList<QuestionPerformanceDataPojo> answerAndCount = questionData.getChosenAnswerAndCount();
                if (answerAndCount != null) {
                    i = 0;

                    int sum = 0;
                    // Adds up the counts of every chosen answer that differs from the correct one,
                    // e.g. correct "B" with A:4, B:10, C:2 gives 4 + 2 = 6.
                    for (i = 0; i < (answerAndCount.size()); i++) {

                        if (!answerAndCount.get(i).getChoosenAnswer().equals(questionData.getCorrectAnswer()))
                            sum += answerAndCount.get(i).getNoOfAnswers();
                    }
                    // A question with no wrong answers gets no entry, so it never reaches the
                    // list.
                    if (sum > 0) {
                        questionData.setNumberOfIncorrect(sum);
                        numberOfIncorrect.put((String.valueOf(questionData.getQueNumber())), sum);
                    }
                }

            }
            // The iteration order of the returned map is ascending by wrong-answer total.
            Map sortedNumberOfAnswers = sortByValue(numberOfIncorrect);

            TreeMap<Integer, QuestionPerformanceDataClass> sortedWorstPerformedQuestions = new TreeMap<>();
            TreeMap<Integer, QuestionPerformanceDataClass> sortedQuestions = new TreeMap<>();

            int j = 0;
            // For each question number, smallest total first, scans the whole tree and numbers
            // every match from 1. The least-missed question therefore gets key 1, and each tree
            // entry that shares the number gets its own key.
            for (Object o : sortedNumberOfAnswers.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                for (Map.Entry<Integer, QuestionPerformanceDataClass> item : intoTree.entrySet()) {
                    QuestionPerformanceDataClass data = (QuestionPerformanceDataClass) item.getValue();

                    String key = (String) entry.getKey();
                    if (data.getQueNumber() == Integer.parseInt(key)) {
                        j++;
                        sortedWorstPerformedQuestions.put(j, data);

                    }
                }

            }
            int i = 0;
            // Copies the entries in reverse so key 1 holds the most-missed question, e.g. {1:q3
            // (6), 2:q5 (9)} becomes {1:q5, 2:q3}.
            for (int f = sortedWorstPerformedQuestions.size(); f > 0; f--) {
                i++;
                QuestionPerformanceDataClass dataClass = sortedWorstPerformedQuestions.get(f);
                sortedQuestions.put(i, dataClass);
            }
            // The keys run without gaps from 1, which the adapter relies on when it looks rows up
            // by position + 1.
            CustomQuestionBasedPerformanceListAdapter adapter = new CustomQuestionBasedPerformanceListAdapter(sortedQuestions, BurningQuestionActivity.this);
            listburning_questions.setAdapter(adapter);
        }

    }

    /**
     * Backs the list with a TreeMap keyed 1..n, so list row p shows the entry at key p + 1.
     */
    public class CustomQuestionBasedPerformanceListAdapter extends BaseAdapter {
        private Activity activity;

        private LayoutInflater inflater;

        TreeMap<Integer, QuestionPerformanceDataClass> questionReport;
        ViewHolder holder;

        public CustomQuestionBasedPerformanceListAdapter(TreeMap<Integer, QuestionPerformanceDataClass> questionReport, Activity activity) {

            this.questionReport = questionReport;
            this.activity = activity;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Returns one row per map entry.
            return questionReport.size();
        }

        @Override
        public Object getItem(int position) {
            // Keys of the report start at 1
            return questionReport.get(position + 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Only newly inflated rows are looked up and have their WebView configured; recycled
            // rows get their holder back from the view tag.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.custom_listview_item_for_buring_questions_layout, null);
                holder = new ViewHolder();
                holder.question = (WebView) convertView.findViewById(R.id.txt_question);
                holder.txt_group_name_or_no_of_students = (TextView) convertView.findViewById(R.id.txt_group_name_or_no_of_students);

                holder.question.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                holder.question.getSettings().setLoadWithOverviewMode(false);
                holder.question.getSettings().setUseWideViewPort(false);
                holder.question.getSettings().setUseWideViewPort(true);
                holder.question.getSettings().setLoadWithOverviewMode(true);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (questionReport.size() > 0) {
                // Runs on every bind, so a recycled WebView is reset before new content loads into
                // it.
                holder.question.setInitialScale(1);
                Utilities.settingUpWebView(holder.question);
                // Row 0 reads key 1, the most-missed question.
                QuestionPerformanceDataClass dataClass = questionReport.get(position + 1);
                int text_size = (int) BurningQuestionActivity.this.getResources().getDimension(R.dimen.text_size_medium);
                // Wraps the question HTML in a body with zero margin and padding, with the font
                // size taken from the medium text dimension, before passing it to
                // Utilities.changeImgPath.
                String contentWithHeightAndWidthOfImage = Utilities.changeImgPath("<body style='margin: 0; padding: 0;width:100%;font-size: " + text_size + "px;height:" + text_size + ";'>" +dataClass.getQuestion()+ "</body>");

                // Loads the HTML as a string with an empty base URL, rather than from a URL.
                holder.question.loadDataWithBaseURL("", contentWithHeightAndWidthOfImage, "text/html", "utf-8", "");
                // Shows the wrong-answer total that onCreate stored on the question.
                holder.txt_group_name_or_no_of_students.setText(String.valueOf(dataClass.getNumberOfIncorrect()));
            }
            return convertView;
        }


        /**
         * Caches the row's views in the view tag, so recycled rows skip findViewById.
         */
        public class ViewHolder {
            private WebView question;

            private TextView txt_group_name_or_no_of_students;


        }

    }
    /**
     * Returns a LinkedHashMap whose iteration order is ascending by value. Collections.sort is
     * stable, so equal values keep the order in which the input map iterated them. An empty input
     * gives an empty map.
     */
    public static HashMap<String, Integer> sortByValue(HashMap<String, Integer> unSortedMap) {

        // Convert Map to List
        List<Map.Entry<String, Integer>> list = new LinkedList<>(unSortedMap.entrySet());

        // Sort list with comparator, to compare the Map values
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            public int compare(Map.Entry<String, Integer> o1,
                               Map.Entry<String, Integer> o2) {
                // Integer.compareTo orders lower totals first.
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        // Convert sorted map back to a Map
        Map<String, Integer> sortedMap = new LinkedHashMap<String, Integer>();
        // Putting entries into a LinkedHashMap in sorted order keeps that order for later
        // iteration.
        for (Iterator<Map.Entry<String, Integer>> it = list.iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> entry = it.next();
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        // The cast holds because LinkedHashMap extends HashMap. Callers must iterate the result to
        // see the ordering, since lookups by key ignore it.
        return (HashMap<String, Integer>) sortedMap;
    }
}
