/*
 * Shows a teacher each student's results for one exam and the marked answer sheet behind them.
 * onCreate reads the subject, exam id and exam name from the launching intent and loads every
 * result row for that subject from MasterDB. It lists the student names on the left, and
 * notifyUserDataChanged fills the profile fields and builds an HTML answer sheet in the WebView
 * for whichever student is selected. The activity also toggles DND and lock by sending messages to
 * a service and storing the new state, shows a swipe-to-dismiss hand-raise dialog whose open state
 * is tracked by isShowingDialog and mainDialog, and reacts to "customAction" intents that arrive
 * through onNewIntent. The static exam_id set in onCreate is what every later answer-sheet query
 * uses.
 */
package com.ralvatix.one.exam.teacher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.CustomSpinnerAdapter;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResultsOfStudentsListActivity extends Activity implements View.OnClickListener {
    private ListView ResultOfStudentLeftListView;
    private WebView ResultOfStudentRightListView;
    /**
     * Static, so it is shared by every instance of this activity and keeps its value after the
     * activity finishes. onCreate overwrites it from the "exam_id" extra whenever extras are
     * present, and notifyUserDataChanged reads it for both the answer-sheet query and the
     * per-question option query.
     */
    public static String exam_id = new String();
    private TextView viewStudentMarkTV = null;
    private TextView Student_Result_FirstName = null;
    private TextView Student_Result_LastName = null;
    private TextView Student_Result_RollNo = null;
    private TextView Student_Result_Class = null;
    private TextView Student_Result_Year = null;
    private TextView StudentResultSubjectTopic = null;
    private TextView StudentResultMark = null;
    private TextView StudentResultDateTime = null;
    private ImageView Student_Photo = null;
    String exam_name;
    private ImageView batteryview = null;
    private Context context;
    private LayoutInflater inflater1;
    private MasterDB masterDB;

    private LinearLayout handraise_Layout, lock_Layout, dnd_Layout, projection_Layout, sync_Layout, help_Layout,
            home_Layout;
    private TextView handRaiseTextView;
    private ImageView lock_icon, dndToggleButton;
    ImageView connectionStatusIv, teacherImageview, navigationToWhiteBoard,
            navigationToMultiMedia, navigationToAttendence, navigationToExam, navigationToBookBin, mBackIv;
    LinearLayout controlButtonsLeftLL;
    CheckBoxImageView expandControlsLeft;
    TextView sessionDetailsTV;
    TextView timeTV;
    private Dialog mainDialog;
    /**
     * Set to true right after the hand-raise dialog is shown and back to false by its dismiss,
     * cancel and clear-all paths, so a second tap on the hand-raise indicator cannot stack another
     * dialog on top.
     */
    private boolean isShowingDialog = false;
    private String dnd_status;
    private String lock_status;
    private ArrayList<HandRaiseStudentDetails> studentDetails;
    private HandRaiseListAdapter hrlAdapter;
    ImageButton
            mhandRaiseImageView,
            connection_Icon,
            mLockImageView,
            dndImageSwither,
            mback_icon,
            mprojection_icon,
            msync_icon;
    private Handler mHandler = new Handler();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this screen is in front, and makes sure the status bar is
        // visible even if the previous screen ran fullscreen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.result_of_students_list);
        context = getApplicationContext();
        masterDB = MasterDB.getInstance(this);
        handraise_Layout = (LinearLayout) findViewById(R.id.handraise_layout);
        dnd_Layout = (LinearLayout) findViewById(R.id.dnd_layout);
        lock_Layout = (LinearLayout) findViewById(R.id.lock_layout);
        sync_Layout = (LinearLayout) findViewById(R.id.sync_layout);
        projection_Layout = (LinearLayout) findViewById(R.id.projection_layout);
        help_Layout = (LinearLayout) findViewById(R.id.help_layout);
        home_Layout = (LinearLayout) findViewById(R.id.home_layout);

        mhandRaiseImageView = (ImageButton) findViewById(R.id.img_handraise_icon_whiteBoard);
        connection_Icon = (ImageButton) findViewById(R.id.connection_icon);
        mLockImageView = (ImageButton) findViewById(R.id.img_lock_icon);
        dndImageSwither = (ImageButton) findViewById(R.id.img_dnd);

        mback_icon = (ImageButton) findViewById(R.id.back_icon);
        mprojection_icon = (ImageButton) findViewById(R.id.projection_icon);
        msync_icon = (ImageButton) findViewById(R.id.sync_new_icon);
        handRaiseTextView = (TextView) findViewById(R.id.common_handRaiseTextView);

        final TextView moduleIconTV = (TextView) findViewById(R.id.txt_module_icon);
        // These header labels are styled through HomeScreen's static context rather than this
        // activity's, so HomeScreen must already have set that field before this screen opens.
        Utilities.setTypeFaceRobotoRegularForTextview(HomeScreen.context, moduleIconTV, 0);

        final TextView homeIconTV = (TextView) findViewById(R.id.txt_home_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, homeIconTV, 0);

        final TextView dndIconTV = (TextView) findViewById(R.id.txt_dnd_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, dndIconTV, 0);

        final TextView lockIconTV = (TextView) findViewById(R.id.txt_lock_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, lockIconTV, 0);

        final TextView syncIconTV = (TextView) findViewById(R.id.txt_sync_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, syncIconTV, 0);

        final TextView projectionIconTV = (TextView) findViewById(R.id.txt_projection_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, projectionIconTV, 0);

        final TextView handraiseIconTV = (TextView) findViewById(R.id.txt_handraise_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, handraiseIconTV, 0);

        final TextView helpIconTV = (TextView) findViewById(R.id.txt_help_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, helpIconTV, 0);

        // The back arrow is the only way out of this screen on the back path, because
        // onBackPressed is overridden to do nothing.
        mback_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A positive HomeScreen.sessionId is taken as a live session, and the connection icon
        // switches to its connected image; otherwise the layout's default image stays.
        if (HomeScreen.sessionId > 0) {
            connection_Icon.setImageResource(R.drawable.connected_new_icon);
        }

        home_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // CLEAR_TOP with NEW_TASK brings an existing HomeScreen to the front and closes
                // every activity stacked above it, this one included, instead of pushing a new
                // home screen.
                Intent i = new Intent(ResultsOfStudentsListActivity.this, HomeScreen.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        Log.d("ResultsOfStudentsList", "ResultsOfStudentsList");
        try {
            Student_Photo = (ImageView) findViewById(R.id.StudentPhotForProfile);
            ResultOfStudentRightListView = (WebView) findViewById(R.id.RightListViewForStudentResult);
            Utilities.settingUpWebView(ResultOfStudentRightListView);
            Student_Result_FirstName = (TextView) findViewById(R.id.Student_Result_FirstName);
            Student_Result_RollNo = (TextView) findViewById(R.id.Student_Result_RollNo);
            Student_Result_Class = (TextView) findViewById(R.id.Student_Result_Class);
            Student_Result_Year = (TextView) findViewById(R.id.Student_Result_Year);
            StudentResultSubjectTopic = (TextView) findViewById(R.id.StudentResultSubjectTopic);
            StudentResultMark = (TextView) findViewById(R.id.StudentResultMark);
            StudentResultDateTime = (TextView) findViewById(R.id.Student_Result_dateTime);
            Utilities.setTypeFaceRobotoLightForTextview(context, StudentResultDateTime, 0);
            Utilities.setTypeFaceRobotoLightForTextview(context, StudentResultMark, 0);
            Utilities.setTypeFaceRobotoLightForTextview(context, Student_Result_FirstName, 0);
            Utilities.setTypeFaceRobotoLightForTextview(context, Student_Result_RollNo, 0);

            String BasedOnSubject = new String();

            // Extras are read in their own try so that a malformed intent only leaves the subject,
            // exam id and name at their defaults; the result lookup below still runs.
            try {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    BasedOnSubject = extras.getString("BasedOnSubject");
                    exam_id = extras.getString("exam_id");
                    exam_name = extras.getString("examName");
                    moduleIconTV.setText(exam_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // One entry per student result for the subject. The array order sets both the order of
            // the names on the left and the index the click listener uses to pick a student.
            final ResultOfStudentListClass[] StudentWithResultData = masterDB.getAllResultsForSubject(BasedOnSubject);

            masterDB = MasterDB.getInstance(this);

            ArrayList<String> studentNamesList1 = new ArrayList<String>();

            // Names are added in array order, so list position k always maps back to
            // StudentWithResultData[k]; any sorting or filtering must be applied to both together.
            for (int k = 0; k < StudentWithResultData.length; k++) {
                studentNamesList1.add(StudentWithResultData[k].Student_Result_StudentName);
            }

            final CustomSpinnerAdapter studentNamesList = new CustomSpinnerAdapter(this, R.layout.custom_textview_layout,
                    studentNamesList1, false, R.drawable.bg_circle_orange);
            ResultOfStudentLeftListView = (ListView) findViewById(R.id.LeftListViewForStudentResult);
            ResultOfStudentLeftListView.setAdapter(studentNamesList);
            ResultOfStudentLeftListView.setClickable(true);

            // The first student is highlighted and shown straight away. If the subject has no
            // results, indexing element 0 throws, the outer catch only logs it, the list stays
            // empty, the details keep their layout defaults and the click listener below is never
            // attached.
            studentNamesList.updateBackgroundForSelectedItem(0);
            notifyUserDataChanged(StudentWithResultData[0]);

            // Moves the highlight to the tapped row and redraws the details from the entry at the
            // same position, relying on the parallel order set up above.
            ResultOfStudentLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    studentNamesList.updateBackgroundForSelectedItem(position);
                    ResultOfStudentListClass roslc = StudentWithResultData[position];
                    notifyUserDataChanged(roslc);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exam", "Exception.");
        }

    }

    public void notifyUserDataChanged(ResultOfStudentListClass roslc) {
        // The stored photo name is used as a file path. When that file exists it is decoded into
        // the image view; a missing file or a decode failure falls back to the generic student
        // drawable.
        File f = new File(roslc.getStudent_photoName().trim());

        try {
            if (f.exists()) {
                Student_Photo.setImageBitmap(BitmapFactory.decodeFile(f.getAbsolutePath()));

            } else {
                Student_Photo.setImageDrawable(getResources().getDrawable(R.drawable.ic_student));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Student_Photo.setImageDrawable(getResources().getDrawable(R.drawable.ic_student));
            Log.d("SetImage", "SetImage");
        }

        // The ref id, when present, is appended after the name with a space, for example name
        // "Asha" and ref id "R12" give "Name: Asha R12"; a null ref id shows the name alone.
        if (roslc.getRef_id() == null) {
            Student_Result_FirstName.setText("Name: " + roslc.getStudent_Result_StudentName());
        } else {
            Student_Result_FirstName.setText("Name: " + roslc.getStudent_Result_StudentName() + " "
                    + roslc.getRef_id());
        }

        Student_Result_RollNo.setText("Roll No: " + roslc.getStudent_Result_RollNo());
        // Class name and section are joined with no separator, so class "10" and section "B" show
        // as "10B".
        Student_Result_Class.setText(roslc.getStudent_Class_Name() + roslc.getStudent_Section());
        Student_Result_Year.setText(roslc.getStudent_Year());
        StudentResultSubjectTopic.setText(roslc.getStudent_Result_SubjectCode());
        // Only the words "out of" are swapped for a slash and the spaces around them stay, so "7
        // out of 10" is shown as "Mark: 7 / 10".
        String MarkToDisplay = roslc.getStudent_Result_MarkObtained().replace("out of", "/");
        StudentResultMark.setText("Mark: " + MarkToDisplay);
        StudentResultDateTime.setText(roslc.getStudent_Result_SubjectCode());

        Log.d("Exam", "Content Reading From File content Reading From File");

        try {

            StringBuilder tablerowTemplate = new StringBuilder();

            // The whole answer sheet is built as one HTML table with one row per question: the
            // left cell holds the numbered question and its option list, the right cell holds a
            // result icon.
            tablerowTemplate.append("<table style='width:100%'>");

            // Each row holds the question id at index 0 (parsed as an int), the question text at
            // 1, the correct answer at 2 and the student's answer at 3.
            List<List<String>> ArrayOfquestion = masterDB.getStudentAnswereSheetData(
                    roslc.getStudent_Result_UserId(), exam_id);

            for (int k = 0; k < ArrayOfquestion.size(); k++) {
                // Every single whitespace character, newlines and tabs included, becomes one plain
                // space, so a question that spans several lines renders as one flowing line of
                // HTML.
                String question = ArrayOfquestion.get(k).get(1).replaceAll("\\s", " ");
                // Options are fetched per question by its numeric id, so a non-numeric id throws
                // here. Indexes 0 to 3 are read as A to D, which requires at least four entries; a
                // shorter list throws and abandons the whole sheet.
                List<String> options = masterDB.getOptionOfQue(Integer.valueOf(ArrayOfquestion.get(k).get(0)),
                        exam_id);

                String optA = options.get(0).replaceAll("\\s", " ");
                String optB = options.get(1).replaceAll("\\s", " ");
                String optC = options.get(2).replaceAll("\\s", " ");
                String optD = options.get(3).replaceAll("\\s", " ");
                String correctAnswer = ArrayOfquestion.get(k).get(2);
                String studentsAnswer = ArrayOfquestion.get(k).get(3);

                // Concatenating with "" turns a null correct answer into the text "null", so the
                // equals calls on it below do not throw.
                String correctAnswerText = new String(correctAnswer + "");

                // Questions are numbered from 1 by loop position, not by question id, and the
                // numbered text is wrapped in the green font colour.
                question = Utilities.appendFontColorExam((k + 1) + ". " + Utilities.changeImgPath(question),
                        "#00B050");
                optA = Utilities.changeImgPath(optA);
                optB = Utilities.changeImgPath(optB);
                optC = Utilities.changeImgPath(optC);
                optD = Utilities.changeImgPath(optD);

                // Each option is passed through appendCorrectOrWrongAnswer with its letter, so the
                // correct choice and a wrong pick are styled differently inside the same unordered
                // list.
                question = question + "<ul>";
                question = question + appendCorrectOrWrongAnswer("A", correctAnswerText, studentsAnswer, optA);
                question = question + appendCorrectOrWrongAnswer("B", correctAnswerText, studentsAnswer, optB);
                question = question + appendCorrectOrWrongAnswer("C", correctAnswerText, studentsAnswer, optC);
                question = question + appendCorrectOrWrongAnswer("D", correctAnswerText, studentsAnswer, optD);
                question = question + "</ul>";

                // The wrong icon is the default. A matching answer always wins, and only a
                // non-matching row whose student answer is "-1" (unanswered) gets the "left" icon.
                String iconPath = "<img src=\"file:///android_res/drawable/f_false.png\">";
                if (correctAnswerText.equals(studentsAnswer)) {
                    iconPath = "<img src=\"file:///android_res/drawable/t_true.png\">";
                } else if (studentsAnswer.equals("-1"))
                {
                    iconPath = "<img src=\"file:///android_res/drawable/left.png\">";
                }
                // Each row gets a thick bottom border so consecutive questions are visibly
                // separated; the icon sits in its own cell to the right of the question text.
                tablerowTemplate
                        .append("<tr style=\"border-bottom: 4px solid #123;border-collapse: collapse;\"><td>"
                                + question + "</td><td>" + iconPath + "</td></tr>");
            }
            tablerowTemplate.append("</table>");

            Log.d("Exam", "ResultOfStudentRightListAdapter Object Creation. Object Creation.");
            ResultOfStudentRightListView.loadDataWithBaseURL(null, tablerowTemplate.toString(), "text/html", "utf-8",
                    "");
            Log.d("End of RightListAdapter", "End of Object");
        } catch (Exception e) {
            // Any failure while building the sheet skips loadDataWithBaseURL, so the WebView keeps
            // showing whatever was loaded before, possibly the previously selected student's
            // sheet.
            e.printStackTrace();
        }

    }

    /**
     * Returns the HTML for one option line, or an empty string when the option should be left out.
     * For example, with correct answer "B" and student answer "C", option B goes through the
     * correct style, option C through the wrong style, and A and D get the default style. Letter
     * comparisons ignore case, so "b" matches option "B".
     */
    private String appendCorrectOrWrongAnswer(String option, String correctAnswer, String studentsAnswer,
            String optionValue) {
        // An option whose text is literally "null" produces no list item, so questions with fewer
        // real choices show only the options that exist.
        if (optionValue.equals("null")) {
            return "";
        }

        // The correct option goes through appendCorrectAnswer (green); the student's pick, when it
        // is not the correct option, goes through appendWrongAnswer (red); every other option gets
        // the default style.
        if (correctAnswer.equalsIgnoreCase(option) && studentsAnswer.equalsIgnoreCase(option)) {
            // When the student chose the correct option it gets exactly the same styling as when
            // they did not; the result icon in the right cell is what tells the two cases apart.
            return Utilities.appendCorrectAnswer(optionValue);
        } else if (correctAnswer.equalsIgnoreCase(option)) {
            return Utilities.appendCorrectAnswer(optionValue);
        } else if (studentsAnswer.equalsIgnoreCase(option)) {
            return Utilities.appendWrongAnswer(optionValue);
        }

        // Reached by any option that is neither the correct one nor the student's pick, including
        // every option when the student answer is "-1" and the option is not correct.
        return Utilities.appendDefaultAnswer(optionValue);
    }

    @Override
    public void onClick(View view) {
        // DND, lock and hand-raise all use the same two gates first: a session id of "0" shows the
        // session-break toast, and a live session without a connection shows the class-mode-off
        // toast. The action itself runs only when both gates pass.
        switch (view.getId()) {
            case R.id.common_toggleButton_dnd:
                if (TeacherExam.session_id.equals("0")) {
                    Utilities.showToast(
                            this,
                            getResources().getString(
                                    R.string.unable_to_process_in_session_break),
                            Color.RED, Gravity.CENTER, 0, 0);
                } else if (!TeacherExam.session_id.equals("0") && !TeacherExam.isConnected) {
                    Utilities.showToast(
                            this,
                            getResources().getString(
                                    R.string.unable_to_process_in_classmode_off),
                            Color.RED, Gravity.CENTER, 0, 0);
                } else {
                    // Reads the stored DND flag and writes its opposite to the database before
                    // telling the service, so "true" becomes "false" with "DND:0" and anything
                    // else becomes "true" with "DND:1".
                    dnd_status = Utilities.getDNDStatus(this);

                    if (dnd_status.equalsIgnoreCase("true")) {
                        Utilities.updateDNDInDatabase(this, "false");
                        Utilities
                                .sendMessageToService(this, "DND:0");
                        dndToggleButton.setImageResource(R.drawable.inactive_dnd_icon);

                    } else {
                        Utilities.updateDNDInDatabase(this, "true");
                        Utilities.sendMessageToService(this, "DND:1");
                        dndToggleButton.setImageResource(R.drawable.active_dnd_icon);
                    }
                }

                break;
            case R.id.common_lockview:

                try {

                    if (TeacherExam.session_id.equals("0")) {
                        Utilities.showToast(
                                this,
                                getResources().getString(
                                        R.string.unable_to_process_in_session_break),
                                Color.RED, Gravity.CENTER, 0, 0);
                    } else if (!TeacherExam.session_id.equals("0") && !TeacherExam.isConnected) {
                        Utilities.showToast(
                                this,
                                getResources().getString(
                                        R.string.unable_to_process_in_classmode_off),
                                Color.RED, Gravity.CENTER, 0, 0);
                    } else {
                        // Lock flips the same way, but the service message goes out before the
                        // database update: a stored "true" sends "LOCK:2" and stores "false",
                        // anything else sends "LOCK:1" and stores "true". Exceptions here are
                        // logged and swallowed.
                        lock_status = Utilities.getLockStatusFromDB(this);

                        if (lock_status.equalsIgnoreCase("true")) {
                            Utilities.sendMessageToService(this, "LOCK:2");
                            lock_icon.setImageResource(R.drawable.inactive_lock_icon);
                            Utilities.updateLockInDatabase(this, "false");
                        } else {
                            Utilities.sendMessageToService(this, "LOCK:1");
                            lock_icon.setImageResource(R.drawable.active_lock_icon);
                            Utilities.updateLockInDatabase(this, "true");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.common_handRaiseTextView:
                // During a session break the handler returns at once and skips the shared break at
                // the end of the case.
                if (TeacherExam.session_id.equals("0")) {
                    Utilities.showToast(
                            this,
                            getResources().getString(
                                    R.string.unable_to_process_in_session_break),
                            Color.RED, Gravity.CENTER, 0, 0);
                    return;
                }

                if (!TeacherExam.session_id.equals("0") && !TeacherExam.isConnected) {
                    Utilities.showToast(
                            this,
                            getResources().getString(
                                    R.string.unable_to_process_in_classmode_off),
                            Color.RED, Gravity.CENTER, 0, 0);
                } else if (isShowingDialog) {
                    return;
                } else {

                    // A null or empty list of raised hands leads to the no-hand-raise branch below
                    // instead of opening the list dialog.
                    studentDetails = Utilities.getHandraiseDetails(this);

                    if (studentDetails != null && studentDetails.size() > 0) {
                        inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        AlertDialog.Builder fixedScreenDialogBuilder = new AlertDialog.Builder(this);
                        View handraiseListView = inflater1.inflate(R.layout.swipe_listview, null);
                        fixedScreenDialogBuilder.setView(handraiseListView);
                        final ListView listview = (ListView) handraiseListView.findViewById(R.id.customlistview);

                        // The adapter is given the shared student list and TeacherExam.teacher_id.
                        // Removals from the adapter below are mirrored in the database so the
                        // stored hand raises and the list stay in step.
                        hrlAdapter = new HandRaiseListAdapter(this, R.layout.custom_handraise,
                                studentDetails, TeacherExam.teacher_id);
                        listview.setAdapter(hrlAdapter);
                        hrlAdapter.notifyDataSetChanged();

                        Button clearAllBtn = (Button) handraiseListView.findViewById(R.id.button_clearall);
                        // Clear all empties the adapter, deletes every hand raise by passing a
                        // null id, then refreshes the indicator. With a count of zero,
                        // setHandRaiseStatus cancels this dialog, which resets isShowingDialog
                        // through the cancel listener as well as here.
                        clearAllBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    hrlAdapter.clear();
                                    Utilities.deleteHandraiseFromDB(ResultsOfStudentsListActivity.this, null);
                                    setHandRaiseStatus(null);
                                    isShowingDialog = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // Every row may be swiped away. Each dismissed row is removed from the
                        // adapter and deleted from the database by its id, and the indicator is
                        // recounted after each deletion.
                        SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(
                                listview,
                                new SwipeDismissListViewTouchListener.DismissCallbacks() {
                                    @Override
                                    public boolean canDismiss(int position) {
                                        return true;
                                    }

                                    @Override
                                    public void onDismiss(ListView listView,
                                            int[] reverseSortedPositions) {
                                        // Positions arrive in descending order, so removing a
                                        // higher row first leaves the indexes of the lower rows
                                        // still to be removed unchanged.
                                        for (int position : reverseSortedPositions) {
                                            HandRaiseStudentDetails hrsd = (HandRaiseStudentDetails) hrlAdapter
                                                    .getItem(position);
                                            hrlAdapter.remove(hrsd);

                                            try {
                                                Utilities.deleteHandraiseFromDB(
                                                        ResultsOfStudentsListActivity.this, hrsd.getmId());
                                                setHandRaiseStatus(null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        hrlAdapter.notifyDataSetChanged();
                                    }
                                });
                        listview.setOnTouchListener(touchListener);
                        listview.setOnScrollListener(touchListener.makeScrollListener());

                        // The flag is set only after show, so a failure while building the dialog
                        // leaves it false and a later tap can try again.
                        mainDialog = fixedScreenDialogBuilder.create();
                        mainDialog.show();
                        isShowingDialog = true;
                        mainDialog.setCanceledOnTouchOutside(true);

                        WindowManager.LayoutParams lp = mainDialog.getWindow()
                                .getAttributes();
                        // Stretches the dialog to the full screen width; the attributes are
                        // written back onto the window, which exists once the dialog has been
                        // created and shown.
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        mainDialog.getWindow().setAttributes(lp);

                        // Dismiss and cancel both recount the hand raises and clear
                        // isShowingDialog. Cancelling also leads to a dismiss, so on that path
                        // both listeners run.
                        mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                setHandRaiseStatus(null);
                                isShowingDialog = false;
                            }
                        });

                        mainDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                setHandRaiseStatus(null);
                                isShowingDialog = false;
                            }
                        });
                    } else {
                        // With nothing to show, the indicator is reset to its inactive look before
                        // the plain message dialog appears, in case it still showed an older
                        // count.
                        handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
                        handRaiseTextView.setText("");
                        handRaiseTextView.setTextColor(Color.GRAY);

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.no_handraise);
                        builder.setCancelable(true);

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                        AlertDialog alertdialog = builder.create();
                        alertdialog.show();
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Sets the DND icon from the stored flag; only the exact text "true", in any case, counts as
     * active. Errors are logged and ignored.
     */
    public void setDNDStatus() {
        try {
            dnd_status = Utilities.getDNDStatus(this);
            if (dnd_status.equalsIgnoreCase("true")) {
                dndToggleButton.setImageResource(R.drawable.active_dnd_icon);
            } else {
                dndToggleButton.setImageResource(R.drawable.inactive_dnd_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recounts the hand raises for the given module name, or with null for the unfiltered call.
     * For example, a count of 3 shows "3" in red on the active background, while a count of 0
     * closes any open hand-raise dialog and greys the indicator out.
     */
    public void setHandRaiseStatus(String invokedByModuleName) {
        try {
            int handraisedStudentCount = Utilities.getHandraiseCount(this,
                    invokedByModuleName);
            if (handraisedStudentCount > 0) {
                handRaiseTextView.setBackgroundResource(R.drawable.active_handraise_icon);
                handRaiseTextView.setText(String.valueOf(handraisedStudentCount));
                handRaiseTextView.setTextColor(Color.RED);
            } else {
                // Closing the dialog through cancel rather than dismiss triggers its cancel
                // listener, which clears isShowingDialog and recounts once more.
                if (mainDialog != null && mainDialog.isShowing()) {
                    mainDialog.cancel();
                }

                handRaiseTextView.setText("");
                handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
                handRaiseTextView.setTextColor(Color.GRAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTime(String time) {
        timeTV.setText(time);
    }

    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            int status = intent.getIntExtra("status",
                    BatteryManager.BATTERY_STATUS_UNKNOWN);

            if (status == BatteryManager.BATTERY_STATUS_FULL) {
                Toast.makeText(arg0, "Battery is Full.\nUnplug the Charger",
                        Toast.LENGTH_LONG).show();
            }
        }
    };

    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            Date dateinstance = new Date();
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(
                    dateinstance);
            setTime(time);

            mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100);
        }
    };

    /**
     * Left empty, so the system back key does nothing on this screen; the back arrow and the home
     * button are the only ways to leave it.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * New intents delivered to an existing instance go straight to processIntent; the intent that
     * created the activity is not passed through it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        processIntent(intent);
    }

    /**
     * Only intents with the action "customAction" are handled. The "message" extra is a command
     * whose fields are separated by "@@", with the command name first.
     */
    private void processIntent(Intent intent) {
        if ("customAction".equals(intent.getAction())) {
            String commandReceived = intent.getStringExtra("message");
            // For example "handraise@@exam" splits into ["handraise", "exam"] and recounts hand
            // raises for "exam". A message with too few fields throws when a later field is read,
            // and the surrounding try logs it.
            String[] commandAsArray = commandReceived.split("@@");

            if (commandAsArray[0].equalsIgnoreCase("handraise")) {
                // Handraise received. Update the handraise indicator.
                try {
                    setHandRaiseStatus(commandAsArray[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (commandAsArray[0].equalsIgnoreCase("appLockViolation")) {
                try {
                    Utilities.showViolationWarningMessage(this, commandAsArray[1], commandAsArray[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (commandReceived.startsWith("StudentListForMute")) {
                Utilities.showDialogForStudentList(ResultsOfStudentsListActivity.this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets the lock icon from the stored flag the same way setDNDStatus does for DND: only "true",
     * ignoring case, shows it as active.
     */
    public void setLockViewStatus() {
        try {
            lock_status = Utilities.getLockStatusFromDB(this);

            if (lock_status.equalsIgnoreCase("true")) {
                lock_icon.setImageResource(R.drawable.active_lock_icon);
            } else {
                lock_icon.setImageResource(R.drawable.inactive_lock_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only logs focus changes; losing focus changes nothing on screen.
        Log.d("Focus debug", "Focus changed !");

        if (!hasFocus) {
            Log.d("Focus debug", "Lost focus !");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
