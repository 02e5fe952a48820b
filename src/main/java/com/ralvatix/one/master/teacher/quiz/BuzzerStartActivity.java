/*
 * Runs the teacher's side of a buzzer quiz round. The start card is tapped twice per question: the
 * first tap records a new question and sends it to the students, and the second starts a
 * countdown. Buzz responses arrive as messages on the static mTaskHandler, which reloads them from
 * the database into a horizontal list. The teacher picks one responder and awards positive or
 * negative marks, and the top-three board is redrawn. Throughout, the screen is projected through
 * ChromeCast or UpnpBrowser, taking a different path on either side of
 * Utilities.isVersionAboveL(). State is shared through static HomeScreen fields, and mTaskHandler
 * must be null-checked because onDestroy clears it.
 */
package com.ralvatix.one.master.teacher.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import androidx.mediarouter.media.MediaRouter;
import androidx.cardview.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.projection.UpnpBrowser;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;

/**
 * Implements View.OnClickListener itself, so every tappable view registered in setGUI is routed
 * through the single onClick switch on view ids.
 */
public class BuzzerStartActivity extends Activity implements View.OnClickListener {

    /**
     * Root of the content layout; getScreen takes its root view to capture the screenshot that is
     * projected.
     */
    private View content;
    Context mContext;
    Handler handler;
    /**
     * One inner list per buzz response, in the column layout built by getMoreStudentsQuizData:
     * index 0 is the user id and index 4 the student name. The adapter and the mark buttons index
     * into it with currentposition, and it becomes null when no responses could be loaded.
     */
    List<List<String>> studentDetails;
    /**
     * Set by getQuizQuestionId and written into the created_at, updated_at and datetime columns of
     * the new transaction row.
     */
    public String currentDateandTime = "";
    public int quizID = 0;
    public int quizQuestionID = 0;
    ImageButton closeBuzzer;
    Button startBuzzer;
    Button reSetBuzzer;
    TextView resetTimetTV;
    StudentRecyclerViewAdapterAdapter mListAdapter;
    RecyclerView student_recycler_view;
    ImageView projectScreen;
    private ChromeCast mChromecast;
    Timer mTimer;
    ImageView secondRankStudentImage, thridRankStudentImage, firstRankStudentImage;

    TextView secondRankStudentName, thridRankStudentName, firstRankStudentName;
    TextView secondRankStudentScore, thridRankStudentScore, firstRankStudentScore;
    TextView secondStudentRank, thridStudentRank, firstStudentRank;

    /**
     * Static so that other classes can post messages to this screen. It is replaced on each setGUI
     * call and set to null in onDestroy, so every sender has to check it for null first.
     */
    public static BuzzerStartActivityTaskHandler mTaskHandler;
    /**
     * Address returned by UpnpBrowser for the saved snapshot image, kept statically so it outlives
     * a re-created activity.
     */
    public static String mUri;
    /**
     * Marks a below-L projection attempt in progress. While it is true, startProjection skips a
     * new getScreen capture.
     */
    public static boolean isProjectorClicked;

    /**
     * The tag on start_cardview drives the two-step start flow: onClick runs StartBuzzer when the
     * tag is "1", and starts the countdown and sets the tag back to "1" when it is "2".
     */
    CardView start_cardview, option_layout;
    LinearLayout postivieMarks, nagativeMarks, projection_layout;
    TextView start_txt, txt_postivemarks, txt_negativemarks, buzzresonse_label;
    LinearLayout resultLayout;
    ImageView studentImage, back_icon;
    /**
     * Index into studentDetails of the responder the teacher tapped; -1 means none is selected,
     * and the mark buttons then do nothing.
     */
    int currentposition = -1;

    ListView studentListView;
    TextView counting, selectedStudentName_tv, selectedStudentResponseTime_tv;
    /**
     * TimeBuff is never assigned in this class, so it stays 0 and UpdateTime equals the elapsed
     * MillisecondTime.
     */
    long MillisecondTime, StartTime, TimeBuff, UpdateTime = 0L;
    int Seconds, Minutes, MilliSeconds, timercount;
    String TAG = "BUZZER Activity New";
    TextView timer_tv;
    private UpnpBrowser mUpnp = null;
    /**
     * Countdown loop posted on the plain handler by the second start tap. It reposts itself with
     * no delay until BuzzerDuration whole seconds have passed since StartTime, and on each pass it
     * writes the remaining seconds into the dialog's counting view.
     */
    public Runnable runnable = new Runnable() {

        public void run() {

            // uptimeMillis does not count deep sleep, and StartTime was read from the same clock,
            // so the difference is the time elapsed since the buzzer opened.
            MillisecondTime = SystemClock.uptimeMillis() - StartTime;

            UpdateTime = TimeBuff + MillisecondTime;
            // Called for its side effect: it sets the Minutes and Seconds fields that the next two
            // lines read. The returned string is discarded.
            getFormattedResponceTime(UpdateTime);


            // For example, with BuzzerDuration 15 and 4,250 ms elapsed, Seconds is 4 and Minutes
            // is 0, so 11 is shown.
            int timercount = BuzzerDuration - (Minutes * 60 + Seconds);

            counting.setText(timercount + "");

            // Minutes must be folded back into seconds here, because getFormattedResponceTime
            // leaves Seconds as a value from 0 to 59.
            if (Minutes * 60 + Seconds < BuzzerDuration) {
                handler.postDelayed(this, 0);
            } else {
                // Time is up. The time fields are cleared, the dialog is dismissed, the receive
                // flag and answer count are reset, and the stop message goes out through
                // closeBuzzerActivity, the same steps UPDATE_BUZZED_LIST takes once everyone has
                // answered.
                Minutes = 0;
                Seconds = 0;
                MilliSeconds = 0;
                // The dialog here is the one opened with IsBuzz true by the second start tap, so
                // it has already been created before the runnable is posted.
                sessionDialogConformation.cancel();

                HomeScreen.mReceiveQuizResult = false;
                HomeScreen.mReceiveQuizResult = false;
                HomeScreen.mQuizAnswersCount = 0;
                handler.removeCallbacks(runnable);

                closeBuzzerActivity();
            }
        }

    };

    /**
     * Defaults that are used when the quiz's stored details are missing; setGUI and
     * UPDATE_QUIZ_DETAILS overwrite them from the database.
     */
    int correctAnsValue = 10, incorrectAnsValue = 10;
    /**
     * Length of the countdown in seconds. The stored value is a string that is parsed with
     * Integer.parseInt.
     */
    int BuzzerDuration = 15;
    /**
     * True when a remote display was already running as this screen opened. The back button only
     * toggles projection through startProjection when it was not.
     */
    boolean isAlreadyProjecting = false;
    /**
     * Sent to the students as the third @-separated field of every buzzer quiz message.
     */
    long QuizSceduledTimeStudent = 59000;
    List<Integer> GroudIDs;
    /**
     * True only between StartBuzzer and the second start tap, while a question has been sent but
     * the countdown has not begun. The back button then sends the stop message.
     */
    Boolean buzzerStrated = false;
    /**
     * A single field holds whichever dialog showDialogForStudentList created last, so later cancel
     * calls close only the newest one.
     */
    Dialog sessionDialogConformation;
    AlertDialog.Builder confirmProjectionStopDialog;
    /**
     * Either "New" or "previous". With "previous", setGUI fills the result board from saved
     * results straight away.
     */
    String QuizRound = "New";
    /**
     * Zero means individual students; a positive value switches results, sending and list labels
     * to groups.
     */
    int cluster_id = 0;
    /**
     * Keyed by quiz id, as returned by getQuizDetails; only the entry for quizID is read.
     */
    HashMap<Integer, QuizDataClass> quizDataDeatils = null;
    HashMap<Integer, String> columnDetails = null;

    /**
     * setGUI runs before super.onCreate, and reads the extras first so that the quiz id, round and
     * cluster are known when the quiz details are loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_buzzer_start_layout);
        // Without extras, quizID stays 0, and StartBuzzer then only shows its error toast.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            quizID = extras.getInt("QuizId");
            QuizRound = extras.getString("QuizRound");
            cluster_id = extras.getInt("cluster_id");
        }
        // Builds the views, handlers and projection state; UPDATE_UI calls it again to switch to
        // another quiz.
        setGUI();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clearing the static reference makes the null checks in other code skip a destroyed
        // screen.
        mTaskHandler = null;
        super.onDestroy();
    }

    /**
     * Binds every view and listener, creates a fresh adapter, plain handler and mTaskHandler,
     * reloads the quiz's mark values and duration, and then schedules projection. It is safe to
     * call again because each field is reassigned instead of added to.
     */
    public void setGUI() {
        buzzerStrated = false;
        content = (View) findViewById(R.id.screenroot);
        projection_layout = (LinearLayout) findViewById(R.id.projection_layout);
        projection_layout.setOnClickListener(this);

        buzzresonse_label = (TextView) findViewById(R.id.buzzresonse_label);
        buzzresonse_label.setVisibility(View.GONE);
        back_icon = (ImageView) findViewById(R.id.back_icon);
        ImageButton irema_icon = (ImageButton) findViewById(R.id.connection_icon);
        // A non-zero session id means a classroom session is active, and the connection icon shows
        // it.
        if (HomeScreen.sessionId != 0) {
            irema_icon.setImageResource(R.drawable.connected_new_icon);
        }
        currentposition = -1;
        // Starts with an empty list so the adapter reports zero items until responses arrive.
        studentDetails = new ArrayList<>();

        //Recyclarerview related Initilizaation
        student_recycler_view = (RecyclerView) findViewById(R.id.student_recycler_view);
        // The adapter reads the studentDetails and currentposition fields directly, so replacing
        // studentDetails needs only notifyDataSetChanged.
        mListAdapter = new StudentRecyclerViewAdapterAdapter(BuzzerStartActivity.this);
        student_recycler_view.setAdapter(mListAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        student_recycler_view.setLayoutManager(mLinearLayoutManager);


        start_cardview = (CardView) findViewById(R.id.start_cardview);
        start_txt = (TextView) findViewById(R.id.start_txt);


        postivieMarks = (LinearLayout) findViewById(R.id.postivieMarks);
        nagativeMarks = (LinearLayout) findViewById(R.id.nagativeMarks);

        firstRankStudentImage = (ImageView) findViewById(R.id.firstRankStudentImage);
        secondRankStudentImage = (ImageView) findViewById(R.id.secondRankStudentImage);
        thridRankStudentImage = (ImageView) findViewById(R.id.thridRankStudentImage);
        firstRankStudentName = (TextView) findViewById(R.id.firstRankStudentName);
        firstRankStudentScore = (TextView) findViewById(R.id.firstRankStudentScore);
        firstStudentRank = (TextView) findViewById(R.id.firstStudentRank);
        secondRankStudentName = (TextView) findViewById(R.id.secondRankStudentName);
        secondRankStudentScore = (TextView) findViewById(R.id.secondRankStudentScore);
        secondStudentRank = (TextView) findViewById(R.id.secondStudentRank);
        txt_negativemarks = (TextView) findViewById(R.id.txt_negativemarks);
        txt_postivemarks = (TextView) findViewById(R.id.txt_postivemarks);
        thridRankStudentName = (TextView) findViewById(R.id.thridRankStudentName);
        thridRankStudentScore = (TextView) findViewById(R.id.thridRankStudentScore);
        thridStudentRank = (TextView) findViewById(R.id.thridStudentRank);
        projectScreen = (ImageView) findViewById(R.id.projection_icon);
        option_layout = (CardView) findViewById(R.id.option_layout);
        option_layout.setOnClickListener(this);

        start_cardview.setOnClickListener(this);
        postivieMarks.setOnClickListener(this);
        nagativeMarks.setOnClickListener(this);

        back_icon.setOnClickListener(this);
        handler = new Handler();
        mContext = BuzzerStartActivity.this;

        // Created before any message is scheduled below and before setResult, both of which post
        // to it.
        mTaskHandler = new BuzzerStartActivityTaskHandler();

        // getInstance is the shared browser; stopAndStartUpnpService later swaps in a new
        // instance.
        mUpnp = UpnpBrowser.getInstance(mContext);

        // If the quiz row is missing, the defaults of 10, 10 and 15 remain in effect.
        quizDataDeatils = HomeScreen.masterDB.getQuizDetails(quizID);

        if (quizDataDeatils != null && quizDataDeatils.containsKey(quizID)) {

            QuizDataClass quizDataClass = quizDataDeatils.get(quizID);
            if (quizDataClass != null) {
                correctAnsValue = quizDataClass.getcorrectAnsValue();
                incorrectAnsValue = quizDataClass.getincorrectAnsValue();
                BuzzerDuration = Integer.parseInt(quizDataClass.getbuzzerDuration());
            }
        }
        txt_postivemarks.setText("+" + String.valueOf(correctAnsValue));
        txt_negativemarks.setText("-" + String.valueOf(incorrectAnsValue));

        // Viewing a previous round shows its stored leaderboard without starting a question.
        if (QuizRound.equals("previous")) {
            setResult();
        }

        mChromecast = ChromeCast.getInstance(mContext);
        mChromecast.setCallerActivity(mContext, ChromeCast.CALLER_BuzzerActivity);

        // Both branches schedule the same START_PROJECTION_FOR_BELOW_L message, which calls
        // startProjection. Below L it always fires after 500 ms; on L and above it fires after 300
        // ms, and only when no remote display is running yet.
        if (!Utilities.isVersionAboveL()) {
            isProjectorClicked = false;
            projectScreen.setImageResource(R.drawable.inactive_projection_icon);
            if (mTaskHandler != null) {
                mTaskHandler.sendEmptyMessageDelayed(BuzzerStartActivityTaskHandler.START_PROJECTION_FOR_BELOW_L, 500);
            }
        } else {
            // An existing remote display is kept and only marked, so the back button can tell that
            // this screen did not start it.
            if (Utilities.isRemoteDisplaying()) {
                isAlreadyProjecting = true;
                projectScreen.setImageResource(R.drawable.active_projection_icon);
            } else {
                isProjectorClicked = false;
                projectScreen.setImageResource(R.drawable.inactive_projection_icon);
                if (mTaskHandler != null) {
                    mTaskHandler.sendEmptyMessageDelayed(BuzzerStartActivityTaskHandler.START_PROJECTION_FOR_BELOW_L, 300);
                }
            }
        }
    }


    /**
     * Puts placeholder text and the default user icon in all three podium slots, so ranks that
     * have no data never keep old values.
     */
    public void ResetResultBoard() {
        secondRankStudentScore.setText("0000");
        thridRankStudentScore.setText("0000");
        firstRankStudentScore.setText("0000");

        thridRankStudentImage.setImageResource(R.drawable.ic_user_icon);
        secondRankStudentImage.setImageResource(R.drawable.ic_user_icon);
        firstRankStudentImage.setImageResource(R.drawable.ic_user_icon);

        firstStudentRank.setText("---");
        firstRankStudentName.setText("-----------");
        secondStudentRank.setText("---");
        secondRankStudentName.setText("-----------");
        thridStudentRank.setText("---");
        thridRankStudentName.setText("-----------");


    }

    /**
     * Fills the podium from the stored round totals, either per student or per group when
     * cluster_id is set. It then clears the selection and schedules RELOAD_PAGE so the changed
     * board is captured and projected again.
     */
    public void setResult() {
        ResetResultBoard();

        // The list order from the database sets the podium order: entry 0 fills first place, entry
        // 1 second, entry 2 third.
        if (cluster_id == 0) {
            List<QuizDataClass> quizResultList = HomeScreen.masterDB.getQuizResult(quizID);

            if (quizResultList != null && quizResultList.size() > 0) {
                // Holds each distinct score already placed, so tied scores share a rank. The loop
                // runs i from 0 up, so the i == 0 block fills first place before the others even
                // though it is written last.
                List<Integer> temp = new ArrayList<Integer>();
                // Tie example: with scores 30, 30, 30, temp is [30], so second and third are both
                // #01. With 30, 20, 20 third becomes #02 because temp has two entries, and with
                // 30, 20, 10 the ranks are #01, #02 and #03.
                for (int i = 0; i < 3; i++) {
                    if (i == 2) {
                        if (quizResultList.size() >= 3) {

                            Student studentDetails = HomeScreen.mStudents.get(quizResultList.get(i).getUserId());

                            if (studentDetails != null) {
                                thridRankStudentName.setText(studentDetails.getStudentName());
                                File file = new File(studentDetails.getPhotoPath());
                                if (file.exists()) {
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    thridRankStudentImage.setImageBitmap(myBitmap);
                                } else {
                                    thridRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                                }
                            }
                            thridRankStudentScore.setText(quizResultList.get(i).getResult() + "");


                            // Reaching here means the score was already placed, and temp.size()
                            // equals the rank of that score.
                            if (temp.contains(quizResultList.get(i).getResult())) {
                                if (temp.size() == 1) {
                                    thridStudentRank.setText("#01");
                                } else if (temp.size() == 2) {
                                    thridStudentRank.setText("#02");
                                }
                            } else {
                                thridStudentRank.setText("#03");
                                temp.add(quizResultList.get(i).getResult());
                            }

                        }
                    }

                    if (i == 1) {
                        if (quizResultList.size() >= 2) {
                            Student studentDetails = HomeScreen.mStudents.get(quizResultList.get(i).getUserId());
                            if (studentDetails != null) {
                                secondRankStudentName.setText(studentDetails.getStudentName());
                                File file = new File(studentDetails.getPhotoPath());
                                if (file.exists()) {
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    secondRankStudentImage.setImageBitmap(myBitmap);
                                } else {
                                    secondRankStudentImage.setImageResource(R.drawable.ic_user_icon);

                                }
                            }

                            secondStudentRank.setText("#02");

                            secondRankStudentScore.setText(quizResultList.get(i).getResult() + "");


                            // Only one score is in temp at this point, so a match always means a
                            // tie with first place.
                            if (temp.contains(quizResultList.get(i).getResult())) {
                                secondStudentRank.setText("#01");
                            } else {
                                secondStudentRank.setText("#02");
                                temp.add(quizResultList.get(i).getResult());
                            }
                        }
                    }

                    if (i == 0) {
                        if (quizResultList.size() >= 1) {
                            Student studentDetails = HomeScreen.mStudents.get(quizResultList.get(i).getUserId());
                            if (studentDetails != null) {
                                firstRankStudentName.setText(studentDetails.getStudentName());
                                File file = new File(studentDetails.getPhotoPath());
                                if (file.exists()) {
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    firstRankStudentImage.setImageBitmap(myBitmap);
                                } else {
                                    firstRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                                }
                            }
                            firstStudentRank.setText("#01");
                            firstRankStudentScore.setText(quizResultList.get(i).getResult() + "");
                            temp.add(quizResultList.get(i).getResult());
                        }
                    }
                }
            }
        } else {
            // The group results carry a group id instead of a user id, so names come from
            // getGroupName and every slot keeps the default icon.
            List<QuizDataClass> quizResultList = HomeScreen.masterDB.getQuizResultForGroup(quizID, cluster_id);
            if (quizResultList != null && quizResultList.size() > 0) {
                List<Integer> temp = new ArrayList<Integer>();
                for (int i = 0; i < 3; i++) {
                    if (i == 2) {
                        if (quizResultList.size() >= 3) {

                            // The same tie rules as the student branch apply, based on the group
                            // scores.
                            String groupName = HomeScreen.masterDB.getGroupName(quizResultList.get(i).getGroupId());
                            thridRankStudentName.setText(groupName);
                            thridRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                            thridRankStudentScore.setText(quizResultList.get(i).getResult() + "");
                            if (temp.contains(quizResultList.get(i).getResult())) {
                                if (temp.size() == 1) {
                                    thridStudentRank.setText("#01");
                                } else if (temp.size() == 2) {
                                    thridStudentRank.setText("#02");
                                }
                            } else {
                                thridStudentRank.setText("#03");
                                temp.add(quizResultList.get(i).getResult());
                            }

                        }
                    }

                    if (i == 1) {
                        if (quizResultList.size() >= 2) {
                            String groupName = HomeScreen.masterDB.getGroupName(quizResultList.get(i).getGroupId());
                            secondRankStudentName.setText(groupName);
                            secondRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                            secondStudentRank.setText("#02");
                            secondRankStudentScore.setText(quizResultList.get(i).getResult() + "");
                            if (temp.contains(quizResultList.get(i).getResult())) {
                                secondStudentRank.setText("#01");
                            } else {
                                secondStudentRank.setText("#02");
                                temp.add(quizResultList.get(i).getResult());
                            }
                        }
                    }

                    if (i == 0) {
                        if (quizResultList.size() >= 1) {


                            String groupName = HomeScreen.masterDB.getGroupName(quizResultList.get(i).getGroupId());
                            firstRankStudentName.setText(groupName);

                            firstRankStudentImage.setImageResource(R.drawable.ic_user_icon);
                            firstStudentRank.setText("#01");
                            firstRankStudentScore.setText(quizResultList.get(i).getResult() + "");
                            temp.add(quizResultList.get(i).getResult());
                        }
                    }
                }
            }
        }


        // Marks have just been given, so the selection is cleared, which stops a second tap from
        // scoring the same responder twice without choosing again.
        currentposition = -1;
        mListAdapter.notifyDataSetChanged();
        if (mTaskHandler != null) {
            // Clearing mIsPlaying lets getScreen take and project a new snapshot of the updated
            // board. Any RELOAD_PAGE already pending is removed first, so bursts of updates
            // produce a single reload.
            HomeScreen.mIsPlaying = false;
            mTaskHandler.removeMessages(BuzzerStartActivityTaskHandler.RELOAD_PAGE);
            mTaskHandler.sendEmptyMessageDelayed(BuzzerStartActivityTaskHandler.RELOAD_PAGE, 600);
        }

    }

    /**
     * Local time formatted with the pattern yyyy-MM-dd HH:mm:ss.
     */
    public String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Inserts a new row into QuizTransactionTable for this question, with posted set to "F" and
     * zero counts, then reads a question id back with getQuizQuestionID(quizId). The result is
     * also stored in the quizQuestionID field, which later messages and result queries use.
     */
    public int getQuizQuestionId(int quizId, int clusterId) {

        currentDateandTime = getTime();
        //1. get quiz quesiton id

        ContentValues cv = new ContentValues();
        cv.put("quiz_id", quizId);
        cv.put("no_of_presentees", 0);
        cv.put("datetime", currentDateandTime);
        cv.put("posted", "F");
        cv.put("scheduled_time", 0);
        cv.put("created_at", currentDateandTime);
        cv.put("updated_at", currentDateandTime);
        cv.put("version", 0);
        cv.put("cluster_id", clusterId);

        // The row must be inserted before the id lookup that follows.
        HomeScreen.masterDB.insertDataToDB("QuizTransactionTable", null, cv);
        quizQuestionID = HomeScreen.masterDB.getQuizQuestionID(quizId);

        return quizQuestionID;
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled. With IsBuzz true it shows the countdown
     * text that the runnable updates; with false it shows a loading image while the question is
     * being sent.
     */
    public void showDialogForStudentList(Boolean IsBuzz) {
        try {
            sessionDialogConformation =
                    new Dialog(BuzzerStartActivity.this, android.R.style.Theme_Black_NoTitleBar);
            // These flags are set on the activity window, not on the dialog.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            sessionDialogConformation.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            sessionDialogConformation.setContentView(R.layout.dialog_loading_for_buzzer_layout);

            TextView message = (TextView) sessionDialogConformation.findViewById(R.id.message);
            // counting is a field, so the runnable writes into whichever dialog was created most
            // recently.
            counting = (TextView) sessionDialogConformation.findViewById(R.id.counting);
            ImageView LoadingImage = (ImageView) sessionDialogConformation.findViewById(R.id.LoadingMessage);
            if (IsBuzz) {
                message.setText("Receiving buzz response!");
                counting.setVisibility(View.VISIBLE);
                LoadingImage.setVisibility(View.GONE);
            } else {
                counting.setVisibility(View.GONE);
                LoadingImage.setVisibility(View.VISIBLE);
            }
            // Cannot be closed by the user; the dialog only ends through cancel calls from
            // TOGGLE_ASKAQUESTION_LABEL, the timer's expiry or all answers arriving.
            sessionDialogConformation.setCancelable(false);
            sessionDialogConformation.show();
        } catch (Exception ex) {
        }
    }

    /**
     * First start tap. It records a new question, broadcasts it to students or groups, sets the
     * card tag to "2" and, after 5 seconds, re-enables the card with the "Start buzzer" label. The
     * countdown itself starts only on the next tap.
     */
    public void StartBuzzer() {
        // A quiz id of 0 means no quiz was passed in, so nothing is sent.
        if (quizID != 0) {
            buzzerStrated = true;
            buzzresonse_label.setVisibility(View.GONE);
            currentposition = -1;

            // Responses from the previous question are cleared and the selection is reset before
            // the new question id exists.
            studentDetails = new ArrayList<>();
            mListAdapter.notifyDataSetChanged();

            // Buzzes are not accepted until the second tap sets this flag to true.
            HomeScreen.mReceiveQuizResult = false;
            handler.removeCallbacks(runnable);

            //1. get quiz quesiton id
            quizQuestionID = getQuizQuestionId(quizID, cluster_id);

            //show buzz student list dialog
            showDialogForStudentList(false);


            // For groups, the keys of the column details map are the group ids, and only their
            // count is passed to the group send.
            if (cluster_id > 0) {
                columnDetails = null;
                columnDetails = HomeScreen.masterDB.getColumnDetailsUsingClusterId(cluster_id);
                // With no group data nothing is sent: the loading dialog closes and the card is
                // made tappable again, because onClick had disabled it.
                if (columnDetails == null) {
                    if (sessionDialogConformation != null) {
                        sessionDialogConformation.cancel();
                    }
                    start_cardview.setClickable(true);
                    return;
                }
                GroudIDs = null;
                GroudIDs = new ArrayList<>();
                Set<Integer> set = columnDetails.keySet();
                List<Integer> GroupsId_list = new ArrayList<Integer>(set);
                for (int i = 0; i < GroupsId_list.size(); ++i) {
                    GroudIDs.add(GroupsId_list.get(i));
                }
            }


            //2. send the quiz request to the students
            if (cluster_id == 0) {
                // Message fields, separated by @: "quiz", question id, 59000, "buzzer", question
                // id again, then 1.
                Utilities.sendMessageToService(mContext, "quiz@" + quizQuestionID + "@" + QuizSceduledTimeStudent + "@buzzer@" + quizQuestionID + "@" + 1);
            } else if (cluster_id > 0) {
                Utilities.sendMessageToServiceUsingGroups("quiz@" + quizQuestionID + "@" + QuizSceduledTimeStudent + "@buzzer@" + quizQuestionID + "@" + 1, GroudIDs.size());
            }

            // The next tap on the card now takes the countdown branch in onClick.
            start_cardview.setTag("2");
            // The 5-second wait keeps the card disabled and the loading dialog open while the
            // question is sent.
            mTaskHandler.sendEmptyMessageDelayed(BuzzerStartActivityTaskHandler.TOGGLE_ASKAQUESTION_LABEL, 5000);

        } else {
            Toast.makeText(mContext, "Error while generating quiz ID", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Splits a duration in milliseconds into the Minutes, Seconds and MilliSeconds fields and
     * formats them as m:ss.mmm. For example, 75,042 ms gives Minutes 1, Seconds 15 and
     * MilliSeconds 42, shown as "1:15.042".
     */
    public String getFormattedResponceTime(long TimeInMs) {
        String responceTime = "";

        Seconds = (int) (TimeInMs / 1000);
        Minutes = Seconds / 60;
        Seconds = Seconds % 60;
        MilliSeconds = (int) (TimeInMs % 1000);
        responceTime = "" + Minutes + ":"
                + String.format("%02d", Seconds) + "."
                + String.format("%03d", MilliSeconds);

        return responceTime;
    }

    /**
     * Every branch acts on the view id, so a new clickable view needs both a listener set in
     * setGUI and a case here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                // If this screen started a remote display, startProjection sees it running and
                // stops it. Below L, playback is stopped directly instead.
                if (Utilities.isRemoteDisplaying() && !isAlreadyProjecting) {
                    startProjection();
                } else if (!Utilities.isVersionAboveL()) {
                    HomeScreen.mIsPlaying = false;
                    stopProjection();
                }
                Intent intent = new Intent(BuzzerStartActivity.this, BuzzerSelectionActivity.class);
                startActivity(intent);
                HomeScreen.mReceiveQuizResult = false;
                HomeScreen.mQuizAnswersCount = 0;
                // mReceiveQuizResult was set to false two lines above, so only buzzerStrated
                // decides whether the stop message is sent.
                if (HomeScreen.mReceiveQuizResult || buzzerStrated) {
                    closeBuzzerActivity();
                }

                finish();

                break;
            case R.id.start_cardview:
                // Disabled right away to block double taps. The TOGGLE messages, or an early
                // return in StartBuzzer, make it tappable again.
                start_cardview.setClickable(false);
                if (start_cardview.getTag().toString().equals("1")) {
                    StartBuzzer();
                } else if (start_cardview.getTag().toString().equals("2")) {
                    // Second tap: the countdown starts from this instant, and the same start time
                    // is shared through HomeScreen.buzzerStartTime.
                    buzzerStrated = false;
                    start_cardview.setTag("1");
                    StartTime = SystemClock.uptimeMillis();
                    HomeScreen.buzzerStartTime = StartTime;
                    HomeScreen.isQuizResultChartLaunched = false;
                    // From here on, incoming buzzes are accepted until the runnable ends or every
                    // presentee has answered.
                    HomeScreen.mReceiveQuizResult = true;
                    mTaskHandler.sendEmptyMessageDelayed(BuzzerStartActivityTaskHandler.TOGGLE_START_LABEL, 0);
                    // The runnable posted here is removed by closeBuzzerActivity, UPDATE_UI and
                    // the timer's own expiry.
                    handler.postDelayed(runnable, 0);
                    showDialogForStudentList(true);
                }
                break;
            case R.id.postivieMarks:
                // Column 0 of the selected row is the user id passed to both updates; one records
                // the mark for this question and the other updates the running total for the
                // round.
                if (currentposition > -1) {

                    if (cluster_id > 0) {
                        HomeScreen.masterDB.UpdateResultQuiz(quizQuestionID, Integer.parseInt(studentDetails.get(currentposition).get(0)), correctAnsValue, false);
                        HomeScreen.masterDB.UpdateOrInstertResultQuizRound(quizID, Integer.parseInt(studentDetails.get(currentposition).get(0)), correctAnsValue, false, cluster_id);
                    } else {
                        HomeScreen.masterDB.UpdateResultQuiz(quizQuestionID, Integer.parseInt(studentDetails.get(currentposition).get(0)), correctAnsValue, false);
                        HomeScreen.masterDB.UpdateOrInstertResultQuizRound(quizID, Integer.parseInt(studentDetails.get(currentposition).get(0)), correctAnsValue, false, 0);

                    }

                    setResult();
                }
                break;
            case R.id.nagativeMarks:
                if (currentposition > -1) {

                    if (cluster_id > 0) {
                        // The same two updates as for a correct answer, with the incorrect value
                        // and the flag set to true; the handling of that flag is inside the
                        // database calls.
                        HomeScreen.masterDB.UpdateResultQuiz(quizQuestionID, Integer.parseInt(studentDetails.get(currentposition).get(0)), incorrectAnsValue, true);
                        HomeScreen.masterDB.UpdateOrInstertResultQuizRound(quizID, Integer.parseInt(studentDetails.get(currentposition).get(0)), incorrectAnsValue, true, cluster_id);
                    } else {
                        HomeScreen.masterDB.UpdateResultQuiz(quizQuestionID, Integer.parseInt(studentDetails.get(currentposition).get(0)), incorrectAnsValue, true);
                        HomeScreen.masterDB.UpdateOrInstertResultQuizRound(quizID, Integer.parseInt(studentDetails.get(currentposition).get(0)), incorrectAnsValue, true, 0);
                    }

                    setResult();
                }
                break;
            // Starting projection on tap acts as a toggle: on L and above an active remote display
            // is stopped.
            case R.id.projection_layout:
                isProjectorClicked = false;
                startProjection();
                break;
            // Opens the option screen for this quiz and tells it whether it is working with
            // groups. UPDATE_QUIZ_DETAILS reloads the values it may change.
            case R.id.option_layout:
                Intent intent1 = new Intent(BuzzerStartActivity.this, BuzzerOptionActivity.class);
                intent1.putExtra("QuizId", quizID);
                if (cluster_id > 0) {
                    intent1.putExtra("IsGroup", true);
                } else {
                    intent1.putExtra("IsGroup", false);
                }
                intent1.putExtra("cluster_id", cluster_id);
                startActivity(intent1);

                break;
        }
    }

    /**
     * Loads every response row for the current question into Utilities.mainData, sorts it and
     * returns that list itself, so studentDetails and Utilities.mainData end up as the same
     * object. It returns null when there are no presentees or no rows.
     */
    private List<List<String>> getMoreStudentsQuizData() {

        // The filter is built by concatenating quizQuestionID, which is an int, into the where
        // clause.
        Cursor cursor = HomeScreen.masterDB.query("QuizResultsTable", null, "quiz_question_id = " + quizQuestionID, null, null, null, null);


        // With zero presentees the question cannot be answered, so the cursor is closed and null
        // is returned.
        if (HomeScreen.mPresenteesCount == 0) {

            Toast.makeText(mContext, "Quiz is not conducted, because of zero presentees", Toast.LENGTH_SHORT).show();
            if (cursor != null)
                cursor.close();
            return null;
        }

        if (cursor.getCount() > 0) {

            // The shared list is emptied and refilled, so earlier responses are never mixed in.
            Utilities.mainData.clear();

            if (cursor.moveToFirst()) {
                do {
                    List<String> tempList = new ArrayList<String>();
                    // Row layout: the first three cursor columns, then roll number, name and photo
                    // path. The last three are empty strings when the user id is not in
                    // HomeScreen.mStudents.
                    tempList.add(String.valueOf(cursor.getInt(0)));
                    tempList.add(String.valueOf(cursor.getInt(1)));
                    tempList.add(String.valueOf(cursor.getInt(2)));
                    Student student = (Student) HomeScreen.mStudents.get(cursor.getInt(0));
                    tempList.add(student != null ? String.valueOf(student.getRollNo()) : "");
                    tempList.add(student != null ? String.valueOf(student.getStudentName()) : "");
                    tempList.add(student != null ? String.valueOf(student.getPhotoPath()) : "");
                    Utilities.mainData.add(tempList);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Sorted by the utility using column index 0, and the result is stored back into the
            // shared field before it is returned.
            Utilities.mainData = Utilities.sortListOfQuizResponses(Utilities.mainData, 0);
        } else {
            cursor.close();
            return null;
        }

        return Utilities.mainData;
    }


    /**
     * Despite the name, it does not finish the activity. It stops the countdown, sends the stop
     * message for the current question and resets the receive flag and answer count.
     */
    public void closeBuzzerActivity() {
        handler.removeCallbacks(runnable);
        // The stop message mirrors the quiz message layout: "stop_quiz", "buzzer", question id,
        // then 0.
        Utilities.sendMessageToService(mContext, "stop_quiz@buzzer@" + quizQuestionID + "@" + 0);

        HomeScreen.mReceiveQuizResult = false;
        HomeScreen.mReceiveQuizResult = false;
        HomeScreen.mQuizAnswersCount = 0;

    }


    /**
     * Toggles projection. On L and above it starts casting when no remote display runs and stops
     * it otherwise. Below L it captures and plays the screen, or stops a playback already running.
     */
    public void startProjection() {
        HomeScreen.isActiveProjetionRequest = false;
        // The instance is taken from the application context so that it does not hold this
        // activity.
        if (mChromecast == null) {
            mChromecast = ChromeCast.getInstance(mContext.getApplicationContext());
        }
        // The route list must be refreshed before the device count is read in the projection
        // paths.
        mChromecast.getCurrentRoutesAndAddToList();
        // When casting starts, any student projection is switched off and recorded as 0, so only
        // one source is shown at a time.
        if (Utilities.isVersionAboveL()) {
            if (!Utilities.isRemoteDisplaying()) {
                checkAndProcessProjectionForAboveL();
                if (HomeScreen.isStudentProjecting) {
                    Utilities.sendMessageToService(mContext, "projection:0");
                    HomeScreen.isStudentProjecting = false;
                    Utilities.updateProjectionDB(0);
                }
            } else {
                // Stopping the remote display service ends the cast; clearing the selected device
                // makes the next start choose a route again.
                CastRemoteDisplayLocalService.stopService();
                projectScreen.setImageResource(R.drawable.inactive_projection_icon);
                mChromecast.setSelectedDevice(null);
            }
        } else {
            // Below L the UpnpBrowser serves the snapshot, so nothing can be projected without it.
            if (mUpnp == null) {
                Utilities.showToast(mContext, getResources().getString(R.string.projector_service_not_initialized), Color.RED, Gravity.CENTER, 0, 0);
                return;
            }
            // When neither a capture attempt nor a playback is in progress, a new snapshot is
            // taken; otherwise an active playback is stopped and the browser is rebuilt.
            if (!isProjectorClicked && !HomeScreen.mIsPlaying) {
                getScreen();
            } else if (mUpnp != null) {
                if (HomeScreen.mIsPlaying) {
                    stopAndStartUpnpService(false);
                }
            }
        }

    }

    /**
     * Resets the playback flags and icon, stops and releases the cast session, then replaces mUpnp
     * with a new browser for the next attempt.
     */
    private void stopAndStartUpnpService(boolean isStudent) {

        HomeScreen.mIsPlaying = false;
        isProjectorClicked = false;

        if (projectScreen != null) {
            projectScreen.setImageResource(R.drawable.inactive_projection_icon);
        }

        if (mChromecast != null) {
            mChromecast.stop();
            mChromecast.releaseResources();
        }
        // This replaces the shared instance obtained in setGUI with a new one.
        mUpnp = new UpnpBrowser(mContext);
    }

    /**
     * Picks a cast device on L and above. With no routes it shows a toast; with no device selected
     * it takes the only route automatically or opens a chooser when there are several; with a
     * device already selected and nothing playing it sets that same device again.
     */
    public void checkAndProcessProjectionForAboveL() {

        String toastMsg = "";
        int deviceCount = 0;
        projectScreen.setImageResource(R.drawable.inactive_projection_icon);
        if (mChromecast != null) {
            // The device count is the number of entries in the ChromeCast adapter, filled by
            // getCurrentRoutesAndAddToList.
            deviceCount = mChromecast.getAdapter().getCount();
        }
        Log.i(TAG, "projectorDevice.getDeviceCount() is " + deviceCount);
        if (deviceCount == 0) {
            toastMsg = getResources().getString(R.string.no_media_rederer);
            Utilities.showToastWithCornerRadius(mContext, toastMsg, Toast.LENGTH_LONG);
            projectScreen.setImageResource(R.drawable.inactive_projection_icon);
            return;
        } else if (deviceCount >= 1) {
            if (mChromecast.getSelectedDevice() == null) {
                Log.i(TAG, "calling openDeviceListDialog()");
                // With exactly one route, its extras give the CastDevice directly, with no dialog.
                if (deviceCount == 1) {
                    mChromecast.setCallerActivity(mContext, ChromeCast.CALLER_BuzzerActivity);
                    MediaRouter.RouteInfo selectedRoute = (MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0);
                    CastDevice castDevice = CastDevice.getFromBundle(selectedRoute.getExtras());
                    mChromecast.setSelectedDevice(castDevice);
                } else {
                    Utilities.openDeviceListDialog(this, ChromeCast.CALLER_BuzzerActivity, mChromecast);
                }
            } else if (!HomeScreen.mIsPlaying) {
                mChromecast.setSelectedDevice(mChromecast.getSelectedDevice());
            }
        }

    }

    /**
     * Captures the whole window into pulseimage.png and projects it on devices below L; on L and
     * above it only runs device selection. While a playback is marked as active, nothing is
     * captured.
     */
    private void getScreen() {

        HomeScreen.isActiveProjetionRequest = false;
        if (Utilities.isVersionAboveL()) {
            if (!Utilities.isRemoteDisplaying()) {
                checkAndProcessProjectionForAboveL();
            }
        } else {

            if (!HomeScreen.mIsPlaying) {

                try {

                    // Pauses 60 ms on the calling thread before the capture; the calls through
                    // RELOAD_PAGE run on the handler's thread.
                    Thread.sleep(60);
                    String toastMsg = "";
                    // The drawing cache is turned on only long enough to copy it into a new
                    // bitmap, so the saved image does not depend on the cache after it is turned
                    // off.
                    View rootView = content.getRootView();
                    rootView.setDrawingCacheEnabled(true);
                    Bitmap snapShot = Bitmap.createBitmap(rootView.getDrawingCache());
                    rootView.setDrawingCacheEnabled(false);
                    // The snapshot is saved to a fixed folder and file name under external
                    // storage, which play and the selected-device path below later read.
                    boolean b = Utilities.saveImage(snapShot, Environment.getExternalStorageDirectory() + File.separator + "DFOE" + "/others" + "/pulse", "pulseimage.png");
                    if (!b) {
                        toastMsg = getResources().getString(R.string.unable_to_save_file_and_project);
                        Utilities.showToast(mContext, toastMsg, Color.RED, Gravity.CENTER, 50, 50);
                        return;
                    }
                    // A running student projection is switched off before the teacher's screen
                    // takes over.
                    if (HomeScreen.isStudentProjecting) {
                        Utilities.sendMessageToService(mContext, "projection:0");
                        HomeScreen.isStudentProjecting = false;
                        Utilities.updateProjectionDB(0);
                    }
                    if (mChromecast == null) {
                        mChromecast = ChromeCast.getInstance(mContext.getApplicationContext());
                    }
                    mChromecast.getCurrentRoutesAndAddToList();
                    int deviceCount = 0;
                    if (mChromecast != null) {
                        deviceCount = mChromecast.getAdapter().getCount();
                    }
                    Log.i(TAG, "projectorDevice.getDeviceCount() is " + deviceCount);
                    // The snapshot is already saved, but without any route there is nowhere to
                    // send it.
                    if (deviceCount == 0) {

                        toastMsg = getResources().getString(R.string.no_media_rederer);
                        Utilities.showToastWithCornerRadius(mContext, toastMsg, Toast.LENGTH_LONG);
                        return;
                    }

                    if (mUpnp == null) {
                        Utilities.showToast(mContext, mContext.getResources().getString(R.string.please_restart_and_try), Color.RED, Gravity.CENTER, 50, 50);
                        return;
                    }

                    if (deviceCount >= 1) {
                        if (mChromecast.getSelectedDevice() == null) {
                            Log.i(TAG, "calling openDeviceListDialog()");
                            // With a single route, the media server is prepared for the snapshot
                            // folder and the device is selected, and playback then follows
                            // PROJECTOR_CONNECTED through play.
                            if (deviceCount == 1) {
                                isProjectorClicked = true;
                                projectScreen.setImageResource(R.drawable.inactive_projection_icon);
                                String path = Environment.getExternalStorageDirectory().toString() + "/DFOE/others/pulse";
                                // mUri is static, so the prepared address stays available to later
                                // playback.
                                mUri = mUpnp.prepareMediaServerForImageOrVideo(path);
                                mChromecast.setCallerActivity(mContext, ChromeCast.CALLER_BuzzerActivity);
                                MediaRouter.RouteInfo selectedRoute = (MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0);
                                CastDevice castDevice = CastDevice.getFromBundle(selectedRoute.getExtras());
                                mChromecast.setSelectedDevice(castDevice);
                            } else {
                                Utilities.openDeviceListDialog(this, ChromeCast.CALLER_BuzzerActivity, mChromecast);
                            }
                        } else {
                            // With a device already connected, the snapshot file is served and
                            // played right away; mPosition is reset to 0 before the file is
                            // prepared.
                            if (!HomeScreen.mIsPlaying) {
                                if (mUpnp != null) {
                                    mUpnp.mPosition = 0;
                                    mChromecast.setCallerActivity(mContext, ChromeCast.CALLER_BuzzerActivity);
                                    // Unlike the single-route branch, this path prepares the image
                                    // file itself rather than its folder.
                                    String path = Environment.getExternalStorageDirectory().toString() + "/DFOE/others/pulse/pulseimage.png";
                                    mUri = mUpnp.prepareMediaServerForImageOrVideo(path);
                                    Log.i(TAG, "calling startProjecting...1..");
                                    mChromecast.Play(mUri, ParamDefaults.contentTypeJpgForProjection);
                                    isProjectorClicked = true;
                                    projectScreen.setImageResource(R.drawable.inactive_projection_icon);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on PROJECTOR_CONNECTED and plays the saved snapshot once a device is connected. Nothing
     * plays when the browser returns no address.
     */
    public void play() {
        String path = Environment.getExternalStorageDirectory().toString() + "/DFOE/others/pulse/pulseimage.png";
        String uri = mUpnp.prepareMediaServerForImageOrVideo(path);
        if (mUpnp != null && uri != null) {
            mChromecast.Play(uri, ParamDefaults.contentTypeJpgForProjection);
        }
    }

    /**
     * Used only on the back button below L; it ends and releases the cast session without touching
     * mUpnp.
     */
    private void stopProjection() {

        if (mChromecast != null) {
            mChromecast.stop();
            mChromecast.releaseResources();
        }
    }

    /**
     * An inner Handler, so every case runs on the thread whose looper created it and can touch
     * this activity's views and fields directly.
     */
    public class BuzzerStartActivityTaskHandler extends Handler {

        /**
         * Message codes. The numbers only need to be distinct, and senders outside this class use
         * these constants.
         */
        public static final int START_PROJECTION_FOR_BELOW_L = 1;
        public static final int PROJECTOR_CONNECTED = 5;
        public static final int UPDATE_BUZZED_LIST = 2;
        public static final int UPDATE_TIMER_VALUE = 3;
        public static final int SEND_RESET_MESSAGE_TO_STUDENT = 4;
        public static final int RELOAD_PAGE = 6;
        public static final int UPDATE_SELECTED_STUDENT_DETAILS = 7;

        public static final int PLAY_PROJECTION_SUCCESS = 11;
        public static final int PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE = 16;
        public static final int PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE = 17;

        public static final int TOGGLE_START_LABEL = 18;
        public static final int TOGGLE_ASKAQUESTION_LABEL = 19;

        public static final int UPDATE_QUIZ_DETAILS = 20;
        public static final int UPDATE_UI = 21;

        public static final int PLAY_PROJECTION_FAILED = 22;

        /**
         * Dispatches on msg.what; codes that are not listed are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Despite the name, setGUI posts this on every API level; startProjection picks
                // the path.
                case START_PROJECTION_FOR_BELOW_L:
                    startProjection();
                    break;
                case PROJECTOR_CONNECTED:
                    play();
                    break;
                // A successful below-L playback turns off student projection, records it as 0 and
                // clears the in-progress flag.
                case PLAY_PROJECTION_SUCCESS:
                    HomeScreen.mIsPlaying = true;
                    Utilities.sendMessageToService(BuzzerStartActivity.this, "projection:0");
                    projectScreen.setImageResource(R.drawable.active_projection_icon);
                    HomeScreen.isStudentProjecting = false;
                    isProjectorClicked = false;
                    Utilities.updateProjectionDB(0);
                    break;
                // Re-captures and re-projects after the results or the list of responses change;
                // senders remove any pending copy first so only one reload runs.
                case RELOAD_PAGE:
                    getScreen();
                    break;
                case PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE:
                    isProjectorClicked = false;
                    projectScreen.setImageResource(R.drawable.inactive_projection_icon);
                    break;
                case PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE:
                    HomeScreen.mIsPlaying = true;
                    projectScreen.setImageResource(R.drawable.active_projection_icon);
                    break;
                // A buzz arrived, so the list is reloaded from the database. When the answer count
                // reaches the presentee count, the round ends early with the same steps the
                // runnable takes at time-out.
                case UPDATE_BUZZED_LIST:
                    buzzresonse_label.setVisibility(View.VISIBLE);
                    studentDetails = null;
                    studentDetails = getMoreStudentsQuizData();
                    mListAdapter.notifyDataSetChanged();

                    if (studentDetails != null) {
                        if (studentDetails.size() > 0) {
                            HomeScreen.mIsPlaying = false;
                            // For example, with 5 presentees the fifth answer closes the dialog,
                            // stops the countdown and sends the stop message.
                            if (HomeScreen.mQuizAnswersCount == HomeScreen.mPresenteesCount) {

                                Minutes = 0;
                                Seconds = 0;
                                MilliSeconds = 0;
                                sessionDialogConformation.cancel();

                                HomeScreen.mReceiveQuizResult = false;
                                HomeScreen.mReceiveQuizResult = false;
                                HomeScreen.mQuizAnswersCount = 0;
                                handler.removeCallbacks(runnable);

                                closeBuzzerActivity();
                            }

                            // Any reloaded list of responses triggers a new snapshot so the
                            // projected screen shows the buzz order.
                            if (mTaskHandler != null) {
                                mTaskHandler.removeMessages(RELOAD_PAGE);
                                mTaskHandler.sendEmptyMessageDelayed(RELOAD_PAGE, 600);
                            }
                        }
                    }

                    break;
                // Sent when the countdown starts; the label names the next step, and the card
                // becomes tappable again.
                case TOGGLE_START_LABEL:
                    start_txt.setText("Ask question");
                    start_cardview.setClickable(true);
                    break;
                // Sent 5 seconds after StartBuzzer; it closes the loading dialog and invites the
                // teacher to start the buzzer.
                case TOGGLE_ASKAQUESTION_LABEL:
                    sessionDialogConformation.cancel();
                    start_txt.setText("Start buzzer");
                    start_cardview.setClickable(true);
                    break;
                // Reloads the mark values and duration, for example after the option screen
                // changed them; a countdown already running reads BuzzerDuration on each pass, so
                // it uses the new value at once.
                case UPDATE_QUIZ_DETAILS:
                    quizDataDeatils = HomeScreen.masterDB.getQuizDetails(quizID);
                    if (quizDataDeatils != null && quizDataDeatils.containsKey(quizID)) {
                        QuizDataClass quizDataClass = quizDataDeatils.get(quizID);
                        if (quizDataClass != null) {
                            correctAnsValue = quizDataClass.getcorrectAnsValue();
                            incorrectAnsValue = quizDataClass.getincorrectAnsValue();
                            BuzzerDuration = Integer.parseInt(quizDataClass.getbuzzerDuration());
                        }
                    }
                    txt_postivemarks.setText("+" + String.valueOf(correctAnsValue));
                    txt_negativemarks.setText("-" + String.valueOf(incorrectAnsValue));
                    break;
                // msg.obj is a string holding a new quiz id, which is trimmed and parsed. The
                // screen is reset to a new round with tag "1", and setGUI rebuilds everything for
                // that quiz.
                case UPDATE_UI:
                    // A value that does not parse as an integer makes Integer.parseInt throw here.
                    String randomString = (String) msg.obj;
                    randomString = randomString.trim();
                    quizID = Integer.parseInt(randomString);
                    QuizRound = "New";
                    Minutes = 0;
                    Seconds = 0;
                    MilliSeconds = 0;
                    HomeScreen.mReceiveQuizResult = false;
                    HomeScreen.mReceiveQuizResult = false;
                    HomeScreen.mQuizAnswersCount = 0;
                    handler.removeCallbacks(runnable);
                    buzzerStrated = false;
                    start_cardview.setTag("1");
                    mTaskHandler.sendEmptyMessageDelayed(BuzzerStartActivityTaskHandler.TOGGLE_START_LABEL, 0);
                    ResetResultBoard();
                    setGUI();
                    break;
                // Tag "1" means no question is waiting for its countdown, so a stop message is
                // broadcast; otherwise the current question is sent again to one participant.
                case SEND_RESET_MESSAGE_TO_STUDENT:
                    if (start_cardview.getTag().toString().equals("1")) {
                        Utilities.sendMessageToService(mContext, "stop_quiz@buzzer@" + quizQuestionID + "@" + 0);
                    } else {
                        // msg.obj is split on "@@", and its third field is used as the
                        // participant's mobile number.
                        String mStudentMobileNo = msg.obj.toString().trim().split("@@")[2];
                        RTCUtilities.sendMessageToParticipant(2, mStudentMobileNo, "quiz@" + quizQuestionID + "@" + QuizSceduledTimeStudent + "@buzzer@" + quizQuestionID + "@" + 1, 1000);
                    }

                    break;
            }
        }
    }

    /**
     * Inner adapter that reads studentDetails, currentposition and cluster_id straight from the
     * activity. Tapping a card selects that response for marking.
     */
    public class StudentRecyclerViewAdapterAdapter extends RecyclerView.Adapter<StudentRecyclerViewAdapterAdapter.MyViewHolder> {

        private LayoutInflater inflater;

        public StudentRecyclerViewAdapterAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.cardview_student_list, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            // Each name is set to a quarter of the screen width; with a 1080-pixel width that is
            // 270 pixels, so about four cards fit across.
            double width = (HomeScreen.screenWidth * .25);
            myViewHolder.student_name_buzzer.setWidth((int) width);
            return myViewHolder;
        }

        /**
         * Numbers each entry from 1 in buzz order and highlights the selected position.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            int itemcount = position + 1;

            // Individual mode shows the name from column 4; group mode looks up the student's
            // group in this cluster and shows its name instead.
            if (cluster_id == 0) {
                holder.student_name_buzzer.setText(itemcount + "  " + studentDetails.get(position).get(4));
            } else {
                int student_id = Integer.parseInt(studentDetails.get(position).get(0));
                int Groupid = HomeScreen.masterDB.getGroupIdForSpeficStudent(student_id, cluster_id);
                // When no group is found, the text is not set.
                if (Groupid > 0) {
                    String group_name = HomeScreen.masterDB.getGroupName(Groupid);
                    holder.student_name_buzzer.setText(itemcount + "  " + group_name);
                }
            }


            // Every bind sets one of the two backgrounds, so recycled cards never keep an old
            // highlight.
            if (currentposition == position) {
                holder.txt_layout.setBackgroundResource(R.color.LightBluenew);
            } else {
                holder.txt_layout.setBackgroundResource(R.color.white);
            }


            // The listener captures this bind's position, and the full refresh it triggers rebinds
            // every card with fresh listeners.
            holder.Student_cardview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    currentposition = position;
                    notifyDataSetChanged();

                }
            });


        }

        /**
         * Reads the shared field on each call, so the count follows studentDetails after it is
         * replaced.
         */
        @Override
        public int getItemCount() {
            // the list is null when no buzz responses could be loaded
            return studentDetails == null ? 0 : studentDetails.size();
        }

        /**
         * Holds the card, the name text and the layout whose background shows the selection.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            public CardView Student_cardview;

            public TextView student_name_buzzer;
            public LinearLayout txt_layout;

            public MyViewHolder(View itemView) {
                super(itemView);
                student_name_buzzer = (TextView) itemView.findViewById(R.id.student_name_buzzer);
                Student_cardview = (CardView) itemView.findViewById(R.id.Student_cardview);
                txt_layout = (LinearLayout) itemView.findViewById(R.id.txt_layout);
            }
        }
    }
}
