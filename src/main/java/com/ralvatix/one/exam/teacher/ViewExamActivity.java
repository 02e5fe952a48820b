/*
 * Loads one exam's questions from HomeScreen.masterDB, using the exam id from the launching
 * intent. It builds an HTML table with each question numbered, lists its four options, colours the
 * correct one green, and loads the table into a WebView. The same question list also backs a
 * RecyclerView adapter. Intents that reach the running instance are parsed as "@@"-separated
 * messages that can open warning or student-list dialogs.
 */
package com.ralvatix.one.exam.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvatix.one.exam.result.datastructure.ExamData;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.databinding.ActivityViewExamBinding;
import com.ralvatix.one.master.teacher.databinding.ItemExamQuestionsBinding;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;
import com.orhanobut.logger.Logger;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ViewExamActivity extends  Activity {

    /**
     * View binding for the activity layout; its root becomes the content view, and tvExamName and
     * rvExamQuestions are reached through it.
     */
    ActivityViewExamBinding mainBinding;
    /**
     * The exam id and heading come from the "examid" and "examhead" extras; both stay empty
     * strings when the intent carries no extras at all.
     */
    String exmaID = new String();
    String exmahead = new String();
    public TextView teacherNameTV = null;
    public TextView titleTV = null;
    public ImageView close = null;
    public ImageView batteryview = null;
    private boolean isShowingDialog = false;
    TextView timeTV,sessionDetailsTV, handRaiseTextView;
    ImageView teacherDetailsIV;
    ImageView connectionStatusIv;
    ImageButton mback_icon, mLockImageView;
    private LinearLayout home_Layout, lock_Layout, projection_Layout, sync_Layout, dnd_Layout, handraise_Layout;
    private LinearLayout help_Layout;
    LinearLayout controlButtonsLeftLL;
    CheckBoxImageView expandControlsLeft;
    ImageButton msync_icon;
    ImageButton mprojection_icon;
    ImageView lock_icon;
    ImageButton mhandRaiseImageView;
    ImageView dndToggleButton;
    String lock_status;
    String dnd_status;
    ImageButton connection_Icon;

    ImageButton dndImageSwither;
    Dialog mainDialog;
    ArrayList<HandRaiseStudentDetails> studentDetails;
    HandRaiseListAdapter hrlAdapter;
    LayoutInflater inflater1;
    Context context;

    ImageView navigationToAttendence, navigationToWhiteBoard, navigationToMultiMedia, navigationToExam, navigationToBookBin;

    /**
     * The handler is created on the thread that builds the activity, so runnables posted to it run
     * on the main thread and may touch views.
     */
    Handler mHandler = new Handler();

    // Shows a reminder to unplug the charger once the battery reports full
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("level", 0);
            // Status 5 is BatteryManager.BATTERY_STATUS_FULL; the default of 1 means an intent
            // without a status extra never shows the toast.
            if (intent.getIntExtra("status", 1) == 5) {
                Toast.makeText(context, "Battery is Full.\nUnplug the Charger", Toast.LENGTH_LONG).show();
            }
        }
    };

    // Refreshes the clock text and reschedules itself
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
            setTime(time);
            // Reposts itself 100 ms past the current uptime, so while it stays posted the clock
            // text refreshes about ten times a second.
            mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100L);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainBinding = ActivityViewExamBinding.inflate(getLayoutInflater());
        View view = mainBinding.getRoot();
        setContentView(view);

        // The application context outlives the activity; dialog helpers later in this class
        // receive the activity itself instead.
        context = getApplicationContext();
        try {
            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                exmaID = extras.getString("examid");
                exmahead = extras.getString("examhead");
            }
            // Tapping the exam title closes the screen; since onBackPressed is empty, this is the
            // on-screen way out.
            mainBinding.tvExamName.setOnClickListener(v -> finish());

            // masterDB is a static field on HomeScreen. If it is null, the exception is caught
            // below and nothing is rendered.
            List<ExamData> examDataList = HomeScreen.masterDB.queShowAllQuestionsDetails(exmaID);
            // Opens one table for all questions; each loop pass appends a row, and the closing tag
            // is added after the loop.
            String templateQuestion = "<table style='width:100%' >";
            StringBuffer sb1 = new StringBuffer(templateQuestion);
            int count = 0;


            for (ExamData examData : examDataList) {
                String true_answer_color = "#00B050";
                // Masks off the alpha byte and prints six hex digits, e.g. opaque black 0xFF000000
                // becomes "#000000"; every option not marked correct uses this colour.
                String false_answer_color = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.black));
                String ansA_color = false_answer_color;
                String ansB_color = false_answer_color;
                String ansC_color = false_answer_color;
                String ansD_color = false_answer_color;

                String que_questionN = examData.getQUE_QUESTION();
                String que_Ans_OPTA = examData.getQUE_ANS_OPTION_A();
                String que_Ans_OPTB = examData.getQUE_ANS_OPTION_B();
                String que_Ans_OPTC = examData.getQUE_ANS_OPTION_C();
                String que_Ans_OPTD = examData.getQUE_ANS_OPTION_D();
                String que_Ans_Correct = examData.getQUE_CORRECT();
                // Concatenation turns a null answer into the text "null", which matches no letter
                // below, so no option gets highlighted.
                String correctAnswer = new String("" + que_Ans_Correct);


                que_questionN = Utilities.changeImgPath(que_questionN);
                que_Ans_OPTA = Utilities.changeImgPath(que_Ans_OPTA);
                que_Ans_OPTB = Utilities.changeImgPath(que_Ans_OPTB);
                que_Ans_OPTC = Utilities.changeImgPath(que_Ans_OPTC);
                que_Ans_OPTD = Utilities.changeImgPath(que_Ans_OPTD);
                // Incremented before use, so numbering starts at 1 and the first question reads
                // "1. " followed by its text.
                count++;

                que_questionN = Utilities.appendFontColorExam(count + ". " + que_questionN, "black");


                // The letter is matched ignoring case, so "b" or "B" colours option B #00B050; any
                // other value leaves all four options in the default colour.
                if (correctAnswer.equalsIgnoreCase("A")) {
                    ansA_color = true_answer_color;
                } else if (correctAnswer.equalsIgnoreCase("B")) {
                    ansB_color = true_answer_color;
                } else if (correctAnswer.equalsIgnoreCase("C")) {
                    ansC_color = true_answer_color;
                } else if (correctAnswer.equalsIgnoreCase("D")) {
                    ansD_color = true_answer_color;
                }


                // Each option is wrapped in its colour; the results go inside the ul that the row
                // template opens.
                que_Ans_OPTA = Utilities.appendAnswerLi(que_Ans_OPTA, ansA_color);
                que_Ans_OPTB = Utilities.appendAnswerLi(que_Ans_OPTB, ansB_color);
                que_Ans_OPTC = Utilities.appendAnswerLi(que_Ans_OPTC, ansC_color);
                que_Ans_OPTD = Utilities.appendAnswerLi(que_Ans_OPTD, ansD_color);


                // Each question becomes one row with a 4px bottom border: the numbered question
                // text, then its four options as a list.
                String tempQueTemplate = "<tr style=\"border-bottom: 4px solid #123;border-collapse: collapse;\">" + que_questionN + "<ul>" + que_Ans_OPTA + que_Ans_OPTB + que_Ans_OPTC + que_Ans_OPTD + "</ul> </tr>";

                sb1.append(tempQueTemplate);
            }

            String tableBottomTxt = "</table>";
            sb1.append(tableBottomTxt);

            Logger.d(sb1.toString());


            WebView WebviewExamQues=(WebView)findViewById(R.id.SubjectQuestionsListView);
            // The WebView is configured before any HTML is loaded into it.
            Utilities.settingUpWebView(WebviewExamQues);
            // With a null base URL, the built string is loaded directly as UTF-8 HTML; the empty
            // last argument is the history URL.
            WebviewExamQues.loadDataWithBaseURL(null, sb1.toString(), "text/html", "utf-8", "");
            mainBinding.tvExamName.setText(exmahead);
            // The same list backs the RecyclerView adapter, whose item count equals the number of
            // questions.
            QuestionListAdapter mQueAdapter = new QuestionListAdapter(examDataList);
            mainBinding.rvExamQuestions.setAdapter(mQueAdapter);

        } catch (Exception e) {
            // Any failure while reading or rendering only prints a stack trace; views keep
            // whatever was set before the exception.
            e.printStackTrace();
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Handles intents delivered to this running instance; getIntent() still returns the intent
        // the activity was started with.
        processIntent(intent);
    }

    /**
     * Acts only on action "customAction". The "message" extra is split on "@@", and the first
     * token, matched ignoring case, picks the case: "handraise" is ignored, "appLockViolation"
     * shows a warning built from tokens 1 and 2, and a message starting with "StudentListForMute"
     * opens the student-list dialog.
     */
    private void processIntent(Intent intent) {
        if ("customAction".equals(intent.getAction())) {
            String message = intent.getStringExtra("message");
            String[] students = message.split("@@");
            if (!students[0].equalsIgnoreCase("handraise")) {
                if (students[0].equalsIgnoreCase("appLockViolation")) {
                    // A violation needs at least three tokens, e.g. "appLockViolation@@x@@y"; a
                    // shorter message throws inside this try, and the exception is only printed.
                    try {
                        Utilities.showViolationWarningMessage(this, students[1], students[2]);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (message.startsWith("StudentListForMute")) {
                    Utilities.showDialogForStudentList(this);
                }
            }
        }
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the loss of focus is logged; gaining focus does nothing.
        if(!hasFocus) {
            Log.d("Focus debug", "Lost focus !");
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from mUpdateTimeTask on the main thread with the formatted short time.
     */
    public void setTime(String time) {
        timeTV.setText(time);
    }

    /**
     * Left empty, so the back key does not leave this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Adapter over the exam's question list; it keeps the list it is given and inflates one
     * ItemExamQuestionsBinding row per view holder.
     */
    public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.ViewHolder> {
        List<ExamData> questionList;

        public QuestionListAdapter(List<ExamData> questionList) {
            this.questionList = questionList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemExamQuestionsBinding questionsBinding = ItemExamQuestionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(questionsBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return questionList.size();
        }

        /**
         * Holds the inflated row binding alongside the row's root view.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ItemExamQuestionsBinding mItemQuestionsBinding;

            public ViewHolder(ItemExamQuestionsBinding itemQuestionsBinding) {
                super(itemQuestionsBinding.getRoot());
                mItemQuestionsBinding = itemQuestionsBinding;
            }
        }
    }
}
