/*
 * Shows the buzzer quiz options screen for one quiz round and acts on the teacher's choice. The
 * round id, group flag and cluster id come from the launching Intent and are reused by every
 * action. The settings dialog loads the round's scoring values from HomeScreen.masterDB, saves the
 * edited values back, and asks a running BuzzerStartActivity to reload them through its static
 * handler. Starting a new round inserts a QuizMasterTable row and hands the new id to that same
 * handler as a message, while the leaderboard option opens BuzzerLeaderBoardActivity with the same
 * extras. Each navigation action finishes this activity.
 */
package com.ralvatix.one.master.teacher.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BuzzerOptionActivity extends Activity implements View.OnClickListener {
    LinearLayout buzzer_settings_layout,buzzer_view_groups_layout;
    LinearLayout start_buzzer_new_rounds_layout, buzzer_view_leaderboard_layout,optionalLayoutToReplaceViewGroup;
    ImageView back_icon;
    /**
     * Round id read from the "QuizId" extra; it stays 0 when the Intent carries no extras.
     */
    int quizID;
    Boolean IsGroup = false;
    /**
     * Stays 0 unless the "IsGroup" extra is true, so individual rounds always pass cluster 0
     * onward.
     */
    int cluster_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.setContentView(R.layout.activity_buzzer_option_layout);

        Bundle extras = getIntent().getExtras();

        // With no extras, all three fields keep their defaults (0, false, 0), and later actions
        // work on round 0.
        if (extras != null) {
            quizID = extras.getInt("QuizId");
            IsGroup = extras.getBoolean("IsGroup");
            // "cluster_id" is only read for group rounds; for individual rounds any value sent in
            // the Intent is ignored.
            if (IsGroup) {
                cluster_id = extras.getInt("cluster_id");
            }


        }
        setGUI();
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the option rows to this activity's onClick and marks the connection icon as connected
     * whenever HomeScreen.sessionId is nonzero.
     */
    public void setGUI() {
        back_icon = (ImageView) findViewById(R.id.back_icon);

        ImageButton connection_icon = (ImageButton) findViewById(R.id.connection_icon);
        if (HomeScreen.sessionId != 0) {
            connection_icon.setImageResource(R.drawable.connected_new_icon);
        }
        buzzer_settings_layout = (LinearLayout) findViewById(R.id.buzzer_settings_layout);
        buzzer_view_groups_layout = (LinearLayout) findViewById(R.id.buzzer_view_groups_layout);
        start_buzzer_new_rounds_layout = (LinearLayout) findViewById(R.id.start_buzzer_new_rounds_layout);
        buzzer_view_leaderboard_layout = (LinearLayout) findViewById(R.id.buzzer_view_leaderboard_layout);
        optionalLayoutToReplaceViewGroup= (LinearLayout) findViewById(R.id.optionalLayoutToReplaceViewGroup);
        // The groups row is hidden and the optional layout is shown in its place.
        optionalLayoutToReplaceViewGroup.setVisibility(View.VISIBLE);
        buzzer_view_groups_layout.setVisibility(View.GONE);
        buzzer_settings_layout.setOnClickListener(this);
        buzzer_view_groups_layout.setOnClickListener(this);

        start_buzzer_new_rounds_layout.setOnClickListener(this);
        buzzer_view_leaderboard_layout.setOnClickListener(this);
        back_icon.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Fills the dialog with the round's stored positive marks, negative marks and buzzer duration,
     * falling back to 10, 10 and 15 when no record is found. Any exception in setup, such as a
     * stored duration that is not an integer, ends the method without showing the dialog.
     */
    public void showBuzzerSettingsDialog(int quizID) {
        try {
            int correct_ans_value = 10, incorrect_ans_value = 10, buzzer_duration = 15;

            HashMap<Integer, QuizDataClass> getvalues = HomeScreen.masterDB.getQuizDetails(quizID);

            // Stored values replace the defaults only when the map has an entry for this id that
            // is not null.
            if (getvalues != null && getvalues.containsKey(quizID)) {
                QuizDataClass quizDataClass = getvalues.get(quizID);
                if (quizDataClass != null) {
                    correct_ans_value = quizDataClass.getcorrectAnsValue();
                    incorrect_ans_value = quizDataClass.getincorrectAnsValue();
                    buzzer_duration = Integer.parseInt(quizDataClass.getbuzzerDuration());
                }
            }

            // A full-screen theme with a transparent background lets the dialog layout draw its
            // own backdrop.
            final Dialog buzzerSettingsDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);

            super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            buzzerSettingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            buzzerSettingsDialog.setContentView(R.layout.activity_buzzer_settings_layout);

            final EditText input_correct_ans = (EditText) buzzerSettingsDialog.findViewById(R.id.input_correct_ans);
            final EditText input_incorrect_ans = (EditText) buzzerSettingsDialog.findViewById(R.id.input_incorrect_ans);
            final EditText input_time_duration = (EditText) buzzerSettingsDialog.findViewById(R.id.input_time_duration);

            input_correct_ans.setText("" + correct_ans_value);
            input_incorrect_ans.setText("" + incorrect_ans_value);
            input_time_duration.setText("" + buzzer_duration);

            CardView submit_layout = (CardView) buzzerSettingsDialog.findViewById(R.id.submit_layout);
            submit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is rejected only when all three fields are empty. If any field has
                    // text, empty fields are saved as 0; for example, "5", "" and "30" save 5, 0
                    // and "30".
                    if (input_correct_ans.length() <= 0 && input_incorrect_ans.length() <= 0 && input_time_duration.length() <= 0) {
                        Utilities.showToastWithCornerRadius(BuzzerOptionActivity.this, "Please enter valid entry", Toast.LENGTH_LONG);
                    } else {
                        int correct_ans = 0, incorrect_ans = 0;
                        String buzz_duration = "0";

                        try {
                        if (input_correct_ans.length() > 0) {

                            correct_ans = Integer.parseInt(input_correct_ans.getText().toString());
                        } else {
                            correct_ans = 0;
                        }

                        if (input_incorrect_ans.length() > 0) {

                            incorrect_ans = Integer.parseInt(input_incorrect_ans.getText().toString());
                        } else {
                            incorrect_ans = 0;
                        }
                        // The duration is parsed only to check that it is numeric and the result
                        // is dropped; the text itself is saved below as a string.
                        if (input_time_duration.length() > 0)
                            Integer.parseInt(input_time_duration.getText().toString());
                        } catch (NumberFormatException e) {
                            // A non-numeric field, for example "abc" as the correct-answer value,
                            // shows the toast and returns before anything is written.
                            Utilities.showToastWithCornerRadius(BuzzerOptionActivity.this, "Please enter valid entry", Toast.LENGTH_LONG);
                            return;
                        }

                        if (input_time_duration.length() > 0) {

                            buzz_duration = input_time_duration.getText().toString();


                        } else {
                            buzz_duration = "0";
                        }


                        // The round row is updated before the buzzer screen is signalled, so the
                        // reload it triggers reads the new values.
                        HomeScreen.masterDB.UpdateQuizDetila(quizID, correct_ans, incorrect_ans, buzz_duration);


                        // Message 20 asks the running buzzer screen to reload its settings
                        if (BuzzerStartActivity.mTaskHandler != null) {
                            // Removing any pending reload before sending keeps at most one such
                            // message in the queue.
                            BuzzerStartActivity.mTaskHandler.removeMessages(BuzzerStartActivity.BuzzerStartActivityTaskHandler.UPDATE_QUIZ_DETAILS);
                            BuzzerStartActivity.mTaskHandler.sendEmptyMessage(BuzzerStartActivity.BuzzerStartActivityTaskHandler.UPDATE_QUIZ_DETAILS);
                        }
                        buzzerSettingsDialog.cancel();
                    }

                }
            });

            ImageView buzzer_settings_back_icon = (ImageView) buzzerSettingsDialog.findViewById(R.id.back_icon);
            ImageButton connection_icon = (ImageButton) buzzerSettingsDialog.findViewById(R.id.connection_icon);

            if (HomeScreen.sessionId != 0) {
                connection_icon.setImageResource(R.drawable.connected_new_icon);
            }

            buzzer_settings_back_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buzzerSettingsDialog.cancel();
                }
            });

            // Back-button cancel is disabled, so only the back icon or a successful submit closes
            // the dialog.
            buzzerSettingsDialog.setCancelable(false);
            buzzerSettingsDialog.show();
        } catch (Exception e) {

        }
    }
    @Override
    public void onClick(View view) {

        // The settings option keeps this activity open; the leaderboard, back and new-round
        // options all finish it.
        switch (view.getId()) {
            case R.id.buzzer_settings_layout :
                showBuzzerSettingsDialog(quizID);
                break;
            case R.id.buzzer_view_leaderboard_layout:

                // The leaderboard receives the same round id, group flag and cluster id this
                // screen was opened with.
                Intent ii = new Intent(BuzzerOptionActivity.this, BuzzerLeaderBoardActivity.class);
                ii.putExtra("QuizId", quizID);
                ii.putExtra("IsGroup", IsGroup);
                ii.putExtra("cluster_id",cluster_id);
                startActivity(ii);
                finish();
                break;
            case R.id.back_icon:
                finish();
                break;
            case R.id.start_buzzer_new_rounds_layout:
                // A new round row is inserted with this screen's cluster id, which is 0 for
                // individual rounds.
                int newQuizRoundId = getNewQuizRoundId(cluster_id);
                // Message 21 tells the buzzer screen to start a new round with this id
                Message msg = new Message();
                msg.what = BuzzerStartActivity.BuzzerStartActivityTaskHandler.UPDATE_UI;
                // The id travels as a String in msg.obj, so the receiver must parse it back to a
                // number.
                msg.obj = "" + newQuizRoundId;
                if (BuzzerStartActivity.mTaskHandler != null) {

                    BuzzerStartActivity.mTaskHandler.sendMessage(msg);

                }
                // The activity finishes even when no BuzzerStartActivity handler exists; in that
                // case the new row is still inserted but no message is sent.
                finish();
                break;
        }


    }

    /**
     * Inserts a QuizMasterTable row for the current session, subject and teacher, then gets its id
     * by querying on the same timestamp, session id and teacher uid. The timestamp is both the
     * row's key for that lookup and its start, created and updated times.
     */
    public int getNewQuizRoundId(int cluster_id) {
        String currentTime = "";
        int QuizId = 0;
        currentTime = getTime();


        ContentValues quizValue = new ContentValues();

        List<String> getvalues = HomeScreen.masterDB.getQuizMasterDeatils();

        quizValue.put("start_time", currentTime);
        quizValue.put("end_time", 0);
        quizValue.put("session_id", HomeScreen.sessionId);
        quizValue.put("subject_id", HomeScreen.subject_id);
        quizValue.put("staff_id", HomeScreen.teacher.getUid());
        quizValue.put("created_at", currentTime);
        quizValue.put("updated_at", currentTime);
        quizValue.put("version", 0);
        quizValue.put("cluster_id", cluster_id);

        // When the list is not empty it must hold at least three entries: index 0 goes to positive
        // marks, index 1 to negative marks, and index 2 is parsed as an integer duration.
        if (getvalues != null && getvalues.size() > 0) {
            quizValue.put("postivemarks", getvalues.get(0));
            quizValue.put("negativemarks", getvalues.get(1));
            quizValue.put("buzzer_duration", Integer.parseInt(getvalues.get(2)));
        }

        HomeScreen.masterDB.insertDataToDB("QuizMasterTable", null, quizValue);

        QuizId = HomeScreen.masterDB.getQuizIdFromSessionId(currentTime, HomeScreen.sessionId, HomeScreen.teacher.getUid());

        return QuizId;
    }

    /**
     * Second-resolution local timestamp; its text is what getNewQuizRoundId matches on when it
     * reads back the inserted row.
     */
    public String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }
}
