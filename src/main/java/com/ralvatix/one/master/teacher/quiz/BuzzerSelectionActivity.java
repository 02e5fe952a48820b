/*
 * Lets the teacher choose between an individual and a group buzzer round and then opens
 * BuzzerStartActivity with the round to run. Either choice first passes
 * checkingTeacherCanConductAction. A group round also needs sessionUserType "C", at least one
 * cluster in the session and a nonzero default cluster. Each path looks up the teacher's previous
 * round in the session; if that round already has results, a dialog offers to continue it or
 * create a new one, otherwise a new round is created right away. Before any launch, student
 * projection is stopped by broadcasting "projection:0", clearing HomeScreen.isStudentProjecting
 * and updating the projection record. Every launch passes QuizRound ("New" or "previous"), QuizId
 * and cluster_id, then finishes this activity.
 */
package com.ralvatix.one.master.teacher.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.utility.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BuzzerSelectionActivity extends Activity implements View.OnClickListener {

    CardView cardview_individualround, cardview_groupround;
    ImageView back_icon;

    /**
     * Binds both round cards and the back icon to this activity's onClick, and marks the
     * connection icon as connected when a session is active.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.setContentView(R.layout.activity_buzzer_selection_layout);

        cardview_individualround = (CardView) findViewById(R.id.cardview_individualround);
        cardview_groupround = (CardView) findViewById(R.id.cardview_groupround);


        back_icon = (ImageView) findViewById(R.id.back_icon);
        back_icon.setOnClickListener(this);


        ImageButton connection_icon = (ImageButton) findViewById(R.id.connection_icon);
        if (HomeScreen.sessionId != 0) {
            connection_icon.setImageResource(R.drawable.connected_new_icon);
        }

        cardview_individualround.setOnClickListener(this);
        cardview_groupround.setOnClickListener(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Second-resolution local timestamp used as the lookup key for a newly inserted round.
     */
    public String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }


    /**
     * Inserts a QuizMasterTable row stamped with the current time, session, subject, teacher and
     * cluster, then reads back its id by matching that timestamp, the session id and the teacher
     * uid. Cluster 0 is passed for individual rounds and the default cluster for group rounds.
     */
    public int getNewQuizRoundId(int cluster_id) {
        String currentTime = "";
        int QuizId = 0;
        currentTime = getTime();


        List<String> getvalues = HomeScreen.masterDB.getQuizMasterDeatils();

        ContentValues quizValue = new ContentValues();

        quizValue.put("start_time", currentTime);
        quizValue.put("end_time", 0);
        quizValue.put("session_id", HomeScreen.sessionId);
        quizValue.put("subject_id", HomeScreen.subject_id);
        quizValue.put("staff_id", HomeScreen.teacher.getUid());
        quizValue.put("created_at", currentTime);
        quizValue.put("updated_at", currentTime);
        quizValue.put("version", 0);
        quizValue.put("cluster_id", cluster_id);

        // A non-empty list must hold at least three entries, used as positive marks, negative
        // marks and an integer-parsable buzzer duration, in that order.
        if (getvalues != null && getvalues.size() > 0) {
            quizValue.put("postivemarks", getvalues.get(0));
            quizValue.put("negativemarks", getvalues.get(1));
            quizValue.put("buzzer_duration", Integer.parseInt(getvalues.get(2)));
        }

        // The insert must come before the lookup, which finds the row by the currentTime value
        // written here.
        HomeScreen.masterDB.insertDataToDB("QuizMasterTable", null, quizValue);

        QuizId = HomeScreen.masterDB.getQuizIdFromSessionId(currentTime, HomeScreen.sessionId, HomeScreen.teacher.getUid());

        return QuizId;
    }

    /**
     * Returns true only when a session is active and Utilities.canConductPulse() returns 1002. In
     * every other case it returns false, with a toast for a session break or codes 1000 and 1001,
     * and silently for any other code.
     */
    public Boolean checkingTeacherCanConductAction() {

        Boolean canConductAction = false;
        if (HomeScreen.sessionId == 0) {
            Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
        } else {

            // 1000: no student connected, 1001: teacher has no control, 1002: teacher can conduct
            switch (Utilities.canConductPulse()) {
                case 1000:
                    Utilities.showToastWithCornerRadius(this, "No students connected", Toast.LENGTH_SHORT);
                    break;
                case 1001:
                    Utilities.showToastWithCornerRadius(this, "You don't have control", Toast.LENGTH_SHORT);
                    break;
                case 1002:
                    canConductAction = true;
                    break;

            }

        }

        return canConductAction;
    }

    /**
     * Offers to continue the previous round or start a new one. The group flag picks the cluster:
     * the default cluster, read from the database at click time, for groups, and 0 for individual
     * rounds. Each choice closes the dialog, stops projection, then launches BuzzerStartActivity
     * and finishes. Exceptions during setup are swallowed and no dialog appears.
     */
    public void showDialogConformation(final Boolean IsGroup) {

        try {
            final Dialog sessionDialogConformation = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);

            super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
            );


            sessionDialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            sessionDialogConformation.setContentView(R.layout.dialog_selection_of_quizround_layout);


            LinearLayout contioue_with_previousid = (LinearLayout) sessionDialogConformation.findViewById(R.id.contioue_with_previousid);
            LinearLayout create_with_newid = (LinearLayout) sessionDialogConformation.findViewById(R.id.create_with_newid);

            // The group flag is also passed to getPerviousQuizIdFromSessionId, so the "continue"
            // lookup is limited to rounds of the same kind.
            if (IsGroup) {
                contioue_with_previousid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        sessionDialogConformation.cancel();

                        // Projection is turned off in three places (the students, the shared flag
                        // and the stored record) so that all of them agree before the buzzer
                        // screen opens.
                        if (HomeScreen.isStudentProjecting) {
                            RTCUtilities.sendMessageToAllStudents("projection:0", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                            HomeScreen.isStudentProjecting = false;
                            Utilities.updateProjectionDB(0);
                        }

                        int cluster_id = HomeScreen.masterDB.getDefaultCluster();
                        // The id of the most recent group round for this session, teacher and
                        // cluster is launched as "previous".
                        int QuizRoundId = HomeScreen.masterDB.getPerviousQuizIdFromSessionId(HomeScreen.sessionId, HomeScreen.teacher.getUid(), IsGroup, cluster_id);

                        Intent i = new Intent(BuzzerSelectionActivity.this, BuzzerStartActivity.class);
                        i.putExtra("QuizRound", "previous");
                        i.putExtra("QuizId", QuizRoundId);
                        i.putExtra("cluster_id", cluster_id);
                        startActivity(i);
                        finish();

                    }
                });

                create_with_newid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        sessionDialogConformation.cancel();

                        if (HomeScreen.isStudentProjecting) {
                            RTCUtilities.sendMessageToAllStudents("projection:0", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                            HomeScreen.isStudentProjecting = false;
                            Utilities.updateProjectionDB(0);
                        }

                        int cluster_id = HomeScreen.masterDB.getDefaultCluster();
                        // A new row is created under the default cluster, and that cluster id is
                        // passed on with it.
                        int QuizRoundId = getNewQuizRoundId(cluster_id);

                        Intent i = new Intent(BuzzerSelectionActivity.this, BuzzerStartActivity.class);
                        i.putExtra("QuizRound", "New");
                        i.putExtra("QuizId", QuizRoundId);
                        i.putExtra("cluster_id", cluster_id);
                        startActivity(i);
                        finish();

                    }
                });

            } else {
                contioue_with_previousid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sessionDialogConformation.cancel();
                        if (HomeScreen.isStudentProjecting) {
                            RTCUtilities.sendMessageToAllStudents("projection:0", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                            HomeScreen.isStudentProjecting = false;
                            Utilities.updateProjectionDB(0);
                        }
                        // Individual rounds always use cluster 0 both for the lookup and in the
                        // Intent.
                        int QuizRoundId = HomeScreen.masterDB.getPerviousQuizIdFromSessionId(HomeScreen.sessionId, HomeScreen.teacher.getUid(), IsGroup, 0);
                        Intent i = new Intent(BuzzerSelectionActivity.this, BuzzerStartActivity.class);
                        i.putExtra("QuizRound", "previous");
                        i.putExtra("QuizId", QuizRoundId);
                        i.putExtra("cluster_id", 0);
                        startActivity(i);
                        finish();

                    }
                });

                create_with_newid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sessionDialogConformation.cancel();
                        if (HomeScreen.isStudentProjecting) {
                            RTCUtilities.sendMessageToAllStudents("projection:0", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                            HomeScreen.isStudentProjecting = false;
                            Utilities.updateProjectionDB(0);
                        }

                        int QuizRoundId = getNewQuizRoundId(0);
                        Intent i = new Intent(BuzzerSelectionActivity.this, BuzzerStartActivity.class);
                        i.putExtra("QuizRound", "New");
                        i.putExtra("QuizId", QuizRoundId);
                        i.putExtra("cluster_id", 0);
                        startActivity(i);
                        finish();

                    }
                });


            }

            // The dialog can be dismissed with back, which leaves the teacher on this screen with
            // no round chosen.
            sessionDialogConformation.setCancelable(true);
            sessionDialogConformation.show();
        } catch (Exception e) {

        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.back_icon:
                finish();
                break;
            // Decision for an individual round. Example: previous round 7 with recorded results
            // leads to the dialog. Previous round 7 with no results, or no previous round (id 0),
            // leads straight to a new round, so a round without results is never reused.
            case R.id.cardview_individualround:
                if (checkingTeacherCanConductAction()) {
                    int QuizRoundId = HomeScreen.masterDB.getPerviousQuizIdFromSessionId(HomeScreen.sessionId, HomeScreen.teacher.getUid(), false, 0);

                    if (QuizRoundId > 0) {
                        List<QuizDataClass> quizResult = HomeScreen.masterDB.getQuizResult(QuizRoundId);

                        if (quizResult != null && quizResult.size() > 0) {
                            showDialogConformation(false);
                            return;
                        }
                    }

                    // Projection is stopped only on the direct path; the dialog path stops it
                    // inside each of its buttons.
                    if (HomeScreen.isStudentProjecting) {

                        RTCUtilities.sendMessageToAllStudents("projection:0", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                        HomeScreen.isStudentProjecting = false;
                        Utilities.updateProjectionDB(0);

                    }

                    QuizRoundId = getNewQuizRoundId(0);
                    Intent i = new Intent(BuzzerSelectionActivity.this, BuzzerStartActivity.class);
                    i.putExtra("QuizRound", "New");
                    i.putExtra("QuizId", QuizRoundId);
                    i.putExtra("cluster_id", 0);
                    startActivity(i);
                    finish();
                }
                break;
            case R.id.cardview_groupround:
                // Group rounds are allowed only when sessionUserType is "C"; other types get a
                // toast and nothing else happens.
                if (HomeScreen.sessionUserType.equals("C")) {


                    if (checkingTeacherCanConductAction()) {

                        // With no clusters in the session, an alert asks the teacher to create a
                        // group and no round is started.
                        if (HomeScreen.masterDB.getClusterCountForSession() == 0) {

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                            // set dialog message
                            alertDialogBuilder
                                    .setMessage("Please create a group")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });

                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();

                            // show it
                            alertDialog.show();

                            return;
                        }

                        int cluster_id = HomeScreen.masterDB.getDefaultCluster();

                        // A default cluster id of 0 means none is selected, and the flow stops
                        // with a toast.
                        if (cluster_id == 0) {
                            Utilities.showToastWithCornerRadius(this, "Please select default group", Toast.LENGTH_LONG);
                            return;
                        }

                        // The previous-round lookup is limited to group rounds in the default
                        // cluster, so rounds from other clusters do not trigger the continue
                        // dialog.
                        int QuizRoundId = HomeScreen.masterDB.getPerviousQuizIdFromSessionId(HomeScreen.sessionId, HomeScreen.teacher.getUid(), true, cluster_id);

                        if (QuizRoundId > 0) {
                            List<QuizDataClass> quizResult = HomeScreen.masterDB.getQuizResult(QuizRoundId);

                            if (quizResult != null && quizResult.size() > 0) {
                                showDialogConformation(true);
                                return;
                            }
                        }


                        if (HomeScreen.isStudentProjecting) {

                            RTCUtilities.sendMessageToAllStudents("projection:0", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                            HomeScreen.isStudentProjecting = false;
                            Utilities.updateProjectionDB(0);

                        }

                        // The default cluster is read again just before the new row is inserted,
                        // and the id read here is what goes into both the row and the Intent.
                        cluster_id = HomeScreen.masterDB.getDefaultCluster();

                        QuizRoundId = getNewQuizRoundId(cluster_id);
                        Intent i = new Intent(BuzzerSelectionActivity.this, BuzzerStartActivity.class);
                        i.putExtra("QuizRound", "New");
                        i.putExtra("QuizId", QuizRoundId);
                        i.putExtra("cluster_id", cluster_id);
                        startActivity(i);
                        finish();

                    }
                } else {
                    Utilities.showToastWithCornerRadius(this, "This feature is limited for In-classroom teacher", Toast.LENGTH_LONG);
                }
                break;
        }


    }
}
