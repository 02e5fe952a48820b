/*
 * Runs the teacher's exam home screen. onCreate reads exam papers and exam subjects from
 * HomeScreen.masterDB and shows the subjects in the left list. Picking a subject calls
 * updateExamList, which rebuilds the exam adapter that the view, start, share, delete and
 * analytics buttons act on. A static TaskHandler, created on the UI thread in onCreate, takes
 * messages that refresh these lists, show download and upload progress, and track which students
 * acknowledged and submitted the current exam through the shared RTCUtilities lists. The control
 * bar toggles do-not-disturb and lock state, which is stored through Utilities and sent on to a
 * service, and it opens a swipe-to-dismiss dialog of raised hands.
 */
package com.ralvatix.one.exam.teacher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvatix.one.exam.result.datastructure.StatusOfDownloadPush;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.contentprovider.db.pojo.SesionPojo;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.AllConnectedStudentList;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.CustomSpinnerAdapterForExamClassAndCourseList;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own clicks: onCreate sets this activity as the click listener of the control-bar and
 * exam-action layouts, and onClick dispatches on the view id. Other code reaches the screen
 * through the static fields and the static TaskHandler.
 */
public class TeacherExam extends Activity implements View.OnClickListener {

	/**
	 * Hand-raise dialog that is showing or was last shown. setHandRaiseStatus and the clear-all
	 * buttons cancel it, and that fires the cancel and dismiss listeners attached when it was
	 * built.
	 */
	Dialog mainDialog;
	SharedPreferences progress_data;

	List<String> questionPapersList = null;
	final String PROGRESS_STRING = "progress_data";
	final String No_SUBMITTED = "student_submitted";
	final String TOTAL_STUDENT = "total_student";
	public static Typeface robotoFont, robotoFontBold, centuryFont;
	private int progress = 0;
	/**
	 * These static identity fields are filled from the launching intent in onCreate and outlive
	 * this instance, so code without a reference to the activity can read them. session_id holds
	 * the session as text, and onClick treats "0" as a session break.
	 */
	public static String teacher_id;
	public static String teacher_name;
	public static String session_id;
	public static String CurrentSubjectCodeForClickedItem = "";
	public TextView titleTV = null;
	public TextView timeTV = null;
	public TextView teacherNameTV = null;
	public Spinner selectClassRoomSpinner = null;
	public DfoeProgressDialog dialog = null;
	public int batteryState = -1;
	public int batteryLevel = 1;
	Boolean isInternetPresent = false;
	/**
	 * Stops a second hand-raise dialog from opening. It is set true when the dialog is shown and
	 * set false by the dialog's cancel and dismiss listeners and by the clear-all button.
	 */
	private boolean isShowingDialog = false;
	/**
	 * Adapter for the subject list. Its positions line up with subjectIdList, and updateExamList
	 * relies on that to turn a clicked position into a subject id.
	 */
	CustomSpinnerAdapterForExamClassAndCourseList spinnerClassArrayAdapter = null;
	static Context context;
	TextView sessionDetailsTV;
	Button trackerBtn;
	Button startExamBtn;
	Button reportBtn;
	Button shareResultBtn;
	ListView lv;
	LayoutInflater inflater1;
	/**
	 * Static so other classes can post messages to this screen. It is replaced each time onCreate
	 * runs, so messages go to the newest instance.
	 */
	public static TaskHandler mTaskHandler;
	public static int submittedStudentRollNoI;
	int submittedStudentRollNoInt;

	public static boolean internetStatus = false;
	ListView examMaterList, classCourseList;
	/**
	 * Counts students whose first push acknowledgement arrived in PUSH_ACK_FROM_STUDENTS. Nothing
	 * in this class resets it.
	 */
	public static int condutedExamStudentCountForsucceding = 0;

	public static DfoeProgressDialog progressUpdateDialog;
	private ImageView connectedTeacherDetails;

	public static ArrayList<android.R.integer> answered;
	public static boolean isConnected;
	public static int countExamSend = 0;

	public ImageView batteryview = null;

	ImageView navigationToWhiteBoard, navigationToMultiMedia,
			navigationToBookBin, navigationToExam, navigationToAttendence;
	LinearLayout controlButtonsLeftLL;
	ImageButton connection_Icon, mLockImageView, mhandRaiseImageView,
			dndImageSwither, mprojection_icon, msync_icon, mback_icon;
	ImageView mBack_icon;
	Map.Entry<Integer, Student> pairs;
	TextView selectExamHeader, classNcourseHeader;
	CheckBoxImageView expandControlsLeft;
	/**
	 * Adapter for the exams of the selected subject. The exam action buttons call into it and show
	 * "No exams available" while it is null.
	 */
	ExamQuestionMasterListAdapter examMasterListAdapter;
	TextView handRaiseTextView;
	ImageView dndToggleButton;
	private ImageView teacherImageview;
	ImageView connectionStatusIv;
	private TextView textViewAnswerSheetRecdProgress;
	String lock_status, dnd_status;
	ImageView lock_icon;
	DfoeProgressDialog datSetUpProgressDialog;
	private LinearLayout dnd_Layout, projection_Layout, handraise_Layout,
			progress_layout, lock_Layout, sync_Layout, help_Layout,
			home_Layout, delecteexam_layout;
	private LinearLayout shareexam_layout, startexam_layout, view_layout,
			viewanalytic_layout;
	com.ralvatix.one.master.utility.ConnectionDetector cd;
	/**
	 * subjectNameListFromIds and subjectIdList are parallel: index 0 is the "Other Exams" entry
	 * with an empty id, and the name at index i describes the id at index i.
	 */
	ArrayList<String> subjectNameListFromIds;
	ArrayList<String> subjectIdList;
	ArrayList<HandRaiseStudentDetails> studentDetails;
	HandRaiseListAdapter hrlAdapter;
	public TextView dashboardTV = null;
	public TextView viewQuestionListTV = null;
	public TextView receiveAndSendAnswersTV = null;

	public TextView aspectEvaluation = null;
	public TextView worstPerformedQuestion = null;
	public TextView worstPerformedStudents = null;
	public ImageView dashboard_questionlistIV = null;
	public ImageView dashboard_sendandreceiveIV = null;
	public LinearLayout dashboard_downloadExam = null;
	public ImageView dashboard_Home = null;
	public ImageView dashboard_aspect = null;
	public ImageView dashboard_worst_performed_question = null;
	public ImageView dashboard_worst_performed_student = null;

	/**
	 * txt_progress_exam shows the submitted and acknowledged counts as "n/m". cloud_progress holds
	 * the text of the progress_layout banner shown during download and upload.
	 */
	TextView txt_progress_exam, cloud_progress;

	public TeacherExam() {
	}

	@SuppressLint({ "InlinedApi", "CutPasteId" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this screen is in front, and makes sure the window is not
		// fullscreen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.exam_homescreen_layout);
		// The application context, not this activity, goes into the static field, so the static
		// reference does not hold the activity after it is destroyed.
		context = getApplicationContext();

		cd = new com.ralvatix.one.master.utility.ConnectionDetector(getApplicationContext());

		// The extras are read inside a try. If reading throws, the static identity fields keep
		// whatever values they already had.
		try {
			Bundle bundle = getIntent().getExtras();

			if (bundle != null) {
				teacher_id = bundle.getString("teacher_id");
				teacher_name = bundle.getString("teacher_name");

				// Bundle.getInt returns 0 for a missing key, so a launch without "session_id"
				// stores the string "0", which the common_* cases in onClick treat as a session
				// break.
				session_id = String.valueOf(bundle.getInt("session_id"));
				isConnected = bundle.getBoolean("isConnected");
				isConnected = true;

			}

		} catch (Exception exp) {
			exp.printStackTrace();
		}

		// Built here on the main thread with the no-argument Handler constructor, so messages
		// posted from background work are handled on the UI thread.
		mTaskHandler = new TaskHandler();

		// All database loading shares one try. A failure at any step skips the rest of the list
		// setup, but the views below are still bound.
		try {

			examMaterList = (ListView) findViewById(R.id.exam_master_list);

			// edExamListPapers returns parallel lists indexed by paper: ids at 0, names at 1,
			// course ids at 2, and the class-or-session and session ids at 3 and 4.
			List<List<String>> examPaperStringLists = HomeScreen.masterDB
					.edExamListPapers();
			List<String> examPaperIds = examPaperStringLists.get(0);
			List<String> examPaperNames = examPaperStringLists.get(1);
			List<String> examPaperCourseIds = examPaperStringLists.get(2);
			List<String> examPaperClassOrSession = examPaperStringLists.get(3);
			List<String> examPaperSessionIds = examPaperStringLists.get(4);

			classCourseList = (ListView) findViewById(R.id.exam_class_course_lv);

			List<String> sessionNames = new ArrayList<String>();
			// HomeScreen.staffId is parsed as an int. A non-numeric value throws here, the catch
			// below handles it, and spinnerClassArrayAdapter then stays null, so updateExamList
			// later returns early.
			List<SesionPojo> sessions = HomeScreen.masterDB
					.getSessionDetails(Integer.parseInt(HomeScreen.staffId));
			if (sessions != null) {
				for (SesionPojo pojo : sessions) {
					// A null entry still adds a null name, so sessionNames keeps one slot for each
					// returned session.
					String sessionName = null;
					if (pojo != null) {
						sessionName = pojo.getSessionName();

					}
					sessionNames.add(sessionName);

				}
			}
			subjectIdList = HomeScreen.masterDB.getDistinctExamSubjectIds();
			subjectNameListFromIds = HomeScreen.masterDB
					.getSubNameFromIDs(subjectIdList);
			// Inserting at index 0 in both lists keeps ids and names aligned, so a click at
			// position p can index subjectIdList directly. Position 0 is the "Other Exams" entry,
			// whose id is empty.
			subjectIdList.add(0, "");
			subjectNameListFromIds.add(0, "Other Exams");

			spinnerClassArrayAdapter = new CustomSpinnerAdapterForExamClassAndCourseList(
					TeacherExam.this,
					R.layout.custom_textview_subject_layout_new,
					subjectNameListFromIds, false,
					R.drawable.bg_circle_orange, 0);

			classCourseList.setAdapter(spinnerClassArrayAdapter);
			// Each tap highlights the tapped subject and reloads the exam list for that subject
			// through updateExamList.
			classCourseList
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							updateExamList(position);

						}
					});

			ArrayList<QuestionListClass> examPaperList = new ArrayList<QuestionListClass>();

			String status = new String();
			// Builds one entry per paper by looping over the course-id list. The name and id lists
			// must be at least as long, or get(i) throws and the outer catch ends the setup.
			for (int i = 0; i < examPaperCourseIds.size(); i++) {
				boolean isPushed = false;
				// A failing status query is caught here, so it only leaves isPushed false for this
				// paper and does not stop the loop.
				try {
					List<StatusOfDownloadPush> statusOfDownloadPushList = HomeScreen.masterDB
							.getAllStatus();
					for (StatusOfDownloadPush buffer : statusOfDownloadPushList) {
						if (buffer.getPushStatus()
								.equalsIgnoreCase(status.toString())) {
							isPushed = true;
							break;
						}
					}
				} catch (Exception x) {
					Log.d("Data Base Search Error", "Data Base Search Error");
					x.printStackTrace();
				}
				examPaperList.add(new QuestionListClass(examPaperNames.get(i),
						true, isPushed, examPaperIds.get(i)));

			}

		} catch (Exception ex) {

			ex.printStackTrace();
			Log.d("Error in Gui Creation", "Error in Gui Creation");
		}
		// The control-bar and exam-action views are bound outside the try, so they get their
		// listeners even when the database lists failed to load.
		dashboard_downloadExam = (LinearLayout) findViewById(R.id.exam_downlaod_layout);
		handraise_Layout = (LinearLayout) findViewById(R.id.handraise_layout);
		dnd_Layout = (LinearLayout) findViewById(R.id.dnd_layout);
		lock_Layout = (LinearLayout) findViewById(R.id.lock_layout);
		sync_Layout = (LinearLayout) findViewById(R.id.sync_layout);
		projection_Layout = (LinearLayout) findViewById(R.id.projection_layout);
		home_Layout = (LinearLayout) findViewById(R.id.home_layout);
		help_Layout = (LinearLayout) findViewById(R.id.help_layout);

		mhandRaiseImageView = (ImageButton) findViewById(R.id.img_handraise_icon_whiteBoard); // home
		connection_Icon = (ImageButton) findViewById(R.id.connection_icon);
		mLockImageView = (ImageButton) findViewById(R.id.img_lock_icon);
		dndImageSwither = (ImageButton) findViewById(R.id.img_dnd);
		mback_icon = (ImageButton) findViewById(R.id.back_icon);
		mprojection_icon = (ImageButton) findViewById(R.id.projection_icon); // projection
		msync_icon = (ImageButton) findViewById(R.id.sync_new_icon); // sync

		view_layout = (LinearLayout) findViewById(R.id.exam_view_layout);
		startexam_layout = (LinearLayout) findViewById(R.id.exam_start_layout);
		shareexam_layout = (LinearLayout) findViewById(R.id.exam_share_layout);
		progress_layout = (LinearLayout) findViewById(R.id.progreess_layout);
		viewanalytic_layout = (LinearLayout) findViewById(R.id.exam_view_analytics_layout);
		delecteexam_layout = (LinearLayout) findViewById(R.id.exam_delete_layout);

		TextView module_icon = (TextView) findViewById(R.id.txt_module_icon);
		// Fonts are applied through Utilities. Most calls pass HomeScreen.context rather than this
		// activity's context.
		Utilities
				.setTypeFaceRobotoRegularForTextview(context, module_icon, 0);

		TextView home_icon = (TextView) findViewById(R.id.txt_home_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				home_icon, 0);

		TextView dnd_Icon = (TextView) findViewById(R.id.txt_dnd_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				dnd_Icon, 0);

		TextView lock_Icon = (TextView) findViewById(R.id.txt_lock_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				lock_Icon, 0);

		TextView sync_Icon = (TextView) findViewById(R.id.txt_sync_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				sync_Icon, 0);

		TextView projection_Icon = (TextView) findViewById(R.id.txt_projection_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				projection_Icon, 0);

		TextView handraise_Icon = (TextView) findViewById(R.id.txt_handraise_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				handraise_Icon, 0);

		TextView help_Icon = (TextView) findViewById(R.id.txt_help_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				help_Icon, 0);

		TextView view_exam = (TextView) findViewById(R.id.txt_view_exam);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				view_exam, 0);

		TextView start_exam = (TextView) findViewById(R.id.txt_start_exam);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				start_exam, 0);

		TextView share_result = (TextView) findViewById(R.id.txt_share_result);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				share_result, 0);

		txt_progress_exam = (TextView) findViewById(R.id.txt_progress_exam);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				txt_progress_exam, 0);

		TextView view_analytics = (TextView) findViewById(R.id.txt_view_analytics);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				view_analytics, 0);

		TextView delete_exam = (TextView) findViewById(R.id.txt_delete_exam);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				delete_exam, 0);

		TextView downlaod_exam = (TextView) findViewById(R.id.txt_downlaod_exam);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				downlaod_exam, 0);
		cloud_progress = (TextView) findViewById(R.id.progressing_login);

		TextView selectExamTv = (TextView) findViewById(R.id.txt_select_exam);
		Utilities.setTypeFaceRobotoBoldForTextview(HomeScreen.context,
				selectExamTv, 0);

		TextView classCourseTv = (TextView) findViewById(R.id.txt_class_course);
		Utilities.setTypeFaceRobotoBoldForTextview(HomeScreen.context,
				classCourseTv, 0);

		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				cloud_progress, 0);

		// HomeScreen.sessionId 0 is the session-break value used in onClick; any other value
		// switches the connection icon to the connected image.
		if (HomeScreen.sessionId != 0) {
			connection_Icon
					.setImageResource(R.drawable.connected_new_icon);
		}

		// Only these layouts and the back icon get this activity as their click listener here.
		dashboard_downloadExam.setOnClickListener(this);
		handraise_Layout.setOnClickListener(this);
		dnd_Layout.setOnClickListener(this);
		lock_Layout.setOnClickListener(this);
		sync_Layout.setOnClickListener(this);
		projection_Layout.setOnClickListener(this);
		home_Layout.setOnClickListener(this);
		help_Layout.setOnClickListener(this);

		mback_icon.setOnClickListener(this);
		view_layout.setOnClickListener(this);
		startexam_layout.setOnClickListener(this);
		shareexam_layout.setOnClickListener(this);
		viewanalytic_layout.setOnClickListener(this);
		delecteexam_layout.setOnClickListener(this);
		// Shows the exams of position 0, the "Other Exams" entry, and highlights it. This gives
		// the screen its first exam adapter and selected exam.
		updateExamList(0);

	}

	/**
	 * Passes the message to Utilities for the student with the given integer roll number.
	 */
	public void sendMessageToStudent(int rollNo, String message) {
		Utilities.sendMessageToStudent(rollNo, message);
	}

	/**
	 * Static, so code without a reference to this activity can send to a student given the roll
	 * number as a string.
	 */
	public static void sendMessageToStudentUsingIPAdsress(String rollno,
			String messageValue) {

		Utilities.sendMessageToSelectiveStudents(rollno, messageValue);

	}

	/**
	 * Switches on msg.what. The DOWNLOAD_EXAM, LIST_STUDENT_FINISHED_EXAM, UPDATE_PROGRESS_BUTTON,
	 * PUSH_ACK_FROM_STUDENTS and SHARE_TO_WEB_PORTAL cases cast msg.obj to String and trim it, so
	 * senders of those codes must attach a non-null String.
	 */
	public class TaskHandler extends Handler {
		public static final int SHARE_TO_WEB_PORTAL = 2;
		public static final int LIST_STUDENT_FINISHED_EXAM = 112;
		public static final int NOTIFY_ADAPTER_EXAM_LIST = 122;
		public static final int PUSH_ACK_FROM_STUDENTS = 123;
		public static final int PUSH_COMPLETION_FOR_ALL_STUDENTS = 124;

		public static final int DATA_SETUP_IN_PROGRESS = 125;
		public static final int UPDATE_SUBJECT_N_CLASS_LIST = 126;
		public static final int UPDATE_DURING_EXAM_UPLOAD = 127;
		public static final int UPDATE_DURING_EXAM_UPLOAD_FAILED = 128;
		public static final int UPDATE_PROGRESS_DURING_EXAM = 129;
		public static final int DOWNLOAD_EXAM = 9999;
		public static final int UPDATE_PROGRESS_BUTTON = 121;

		@SuppressWarnings("unused")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// Reloads the subjects and exam papers after exam data changes. It re-enables the
			// download button, hides the progress banner and closes the setup dialog opened by
			// DATA_SETUP_IN_PROGRESS.
			case NOTIFY_ADAPTER_EXAM_LIST:
				dashboard_downloadExam.setClickable(true);
				progress_layout.setVisibility(View.INVISIBLE);
				List<List<String>> examPaperStringLists = HomeScreen.masterDB
						.edExamListPapers();
				List<String> examPaperIds = examPaperStringLists.get(0);
				List<String> examPaperNames = examPaperStringLists.get(1);
				List<String> examPaperCourseIds = examPaperStringLists.get(2);
				List<String> examPaperClassOrSession = examPaperStringLists
						.get(3);
				List<String> examPaperSessionIds = examPaperStringLists.get(4);

				subjectIdList = HomeScreen.masterDB
						.getDistinctExamSubjectIds();

				subjectNameListFromIds = HomeScreen.masterDB
						.getSubNameFromIDs(subjectIdList);

				// The same index-0 "Other Exams" insertion as in onCreate, so clicked positions
				// still map to subject ids.
				subjectIdList.add(0, "");
				subjectNameListFromIds.add(0, "Other Exams");

				spinnerClassArrayAdapter = new CustomSpinnerAdapterForExamClassAndCourseList(
						TeacherExam.this,
						R.layout.custom_textview_subject_layout_new,
						subjectNameListFromIds, false,
						R.drawable.bg_circle_orange, 0);

				classCourseList.setAdapter(spinnerClassArrayAdapter);

				ArrayList<QuestionListClass> examPaperList = new ArrayList<QuestionListClass>();

				String status = new String();
				for (int i = 0; i < examPaperCourseIds.size(); i++) {
					boolean isPushed = false;
					try {
						List<StatusOfDownloadPush> statusOfDownloadPushList = HomeScreen.masterDB
								.getAllStatus();
						for (StatusOfDownloadPush buffer : statusOfDownloadPushList) {
							if (buffer.getPushStatus().equalsIgnoreCase(
									status.toString())) {
								isPushed = true;
								break;
							}
						}
					} catch (Exception x) {
						Log.d("Data Base Search Error",
								"Data Base Search Error");
						x.printStackTrace();
					}

					QuestionListClass buffer = new QuestionListClass(
							examPaperNames.get(i), true, isPushed,
							examPaperIds.get(i));
					examPaperList.add(buffer);

				}

				examMasterListAdapter = new ExamQuestionMasterListAdapter(
						TeacherExam.this,
						R.layout.exam_question_master_list_adapter_layout,
						examPaperList, teacher_id);
				// This adapter for all papers is replaced by updateExamList(0) below, which shows
				// only position 0's exams and selects the first of them.
				examMaterList.setAdapter(examMasterListAdapter);
				// Checking for null and for isShowing lets this message arrive even when no setup
				// dialog was opened.
				if (datSetUpProgressDialog != null
						&& datSetUpProgressDialog.isShowing())
					datSetUpProgressDialog.dismiss();

				updateExamList(0);

				break;
			// msg.obj carries the connection result as text. "true", in any case after trimming,
			// starts the download task for the portal user and teacher; anything else restores the
			// download button, hides the banner and reports no connection.
			case DOWNLOAD_EXAM:
				String trimmedData1 = ((String) (msg.obj)).trim();

				if (trimmedData1.equalsIgnoreCase("true")) {
					new DownloadExamResources(TeacherExam.this, HomeScreen.portalUserId,
							teacher_id).execute();
				} else {
					dashboard_downloadExam.setEnabled(true);
					progress_layout.setVisibility(View.INVISIBLE);
					Utilities
							.showToastWithCornerRadius(
									TeacherExam.this,
									" No internet connection. Exam download with cloud not done",
									1);

				}
				break;

			// msg.obj is "rollNo@@examName". The roll number must parse as an int, and a message
			// without an "@@" part makes splittedData[1] throw.
			case LIST_STUDENT_FINISHED_EXAM:
				String trimmedData = ((String) (msg.obj)).trim();
				String[] splittedData = trimmedData.split("@@");
				String studentRollNo = splittedData[0];
				submittedStudentRollNoInt = Integer.parseInt(studentRollNo);

				// The shared student record is marked submitted only if its roll number is in
				// HomeScreen.mStudents.
				if (HomeScreen.mStudents.containsKey(submittedStudentRollNoInt)) {

					HomeScreen.mStudents.get(submittedStudentRollNoInt)
							.setIssubmittedOrnot(true);
				}
				// A submission counts only from a student whose push was acknowledged, and only
				// once. For example, acks from 10, 11 and 12 followed by two submissions from 10
				// give 1/3.
				if (RTCUtilities.examPushSuccessList.contains(studentRollNo)) {
					if (!RTCUtilities.examSubmittedList.contains(studentRollNo))
						RTCUtilities.examSubmittedList.add(studentRollNo);

				}

				// Passes the exam name from the message, so setProgress ignores submissions for
				// any exam other than HomeScreen.currentExamName.
				setProgress(RTCUtilities.examSubmittedList.size(),
						RTCUtilities.examPushSuccessList.size(),
						splittedData[1]);

				break;

			// Recomputes the label from the shared RTCUtilities lists for the current exam. The
			// trimmed text is not used further, so any non-null String works as msg.obj.
			case UPDATE_PROGRESS_BUTTON:

				String trimedData = ((String) (msg.obj)).trim();

				setProgress(RTCUtilities.examSubmittedList.size(),
						RTCUtilities.examPushSuccessList.size(),
						HomeScreen.currentExamName);

				break;

			case PUSH_ACK_FROM_STUDENTS:
				String trimmedData3 = ((String) (msg.obj)).trim();

				// msg.obj is text split on "#@#", and the roll number is the second part, so the
				// message needs at least one separator.
				String[] splitData = trimmedData3.split("#@#");
				// A first ack records the student as pushed successfully and bumps the counter. A
				// repeated ack instead removes the student from exampushedList, so the start
				// message below is not sent again.
				if (!RTCUtilities.examPushSuccessList.contains(splitData[1])) {
					RTCUtilities.examPushSuccessList.add(splitData[1]);
					condutedExamStudentCountForsucceding++;
				} else {
					if (RTCUtilities.exampushedList.contains(splitData[1]))
						RTCUtilities.exampushedList.remove(splitData[1]);
				}

				// Example: a first ack from roll 7, still in exampushedList, sends "start@@" plus
				// the exam name to 7 and removes 7; a later ack from 7 finds it already removed
				// and sends nothing.
				String msg1 = "start@@" + HomeScreen.currentExamName;

				// The exam is marked started as soon as any acknowledgement is handled.
				RTCUtilities.isExamStarted = true;
				if (RTCUtilities.exampushedList.contains(splitData[1])) {
					RTCUtilities.sendMessageToParticipant(0, splitData[1],
							msg1, 1000);
					RTCUtilities.exampushedList.remove(splitData[1]);
				}
				// The label is refreshed by posting UPDATE_PROGRESS_BUTTON instead of calling
				// setProgress directly, so it runs after this message has been handled.
				Message mes;
				mes = new Message();
				mes.what = TaskHandler.UPDATE_PROGRESS_BUTTON;
				mes.obj = "test";
				mTaskHandler.sendMessage(mes);

				break;

			case DATA_SETUP_IN_PROGRESS:
				// Shows a wait dialog that cannot be cancelled and stays up until
				// NOTIFY_ADAPTER_EXAM_LIST dismisses it.
				datSetUpProgressDialog = new DfoeProgressDialog(
						TeacherExam.this,
						"Please Wait...",
						R.layout.dfoe_progress_spinner,false);
				datSetUpProgressDialog.setMessage("Setting up exam data...");
				datSetUpProgressDialog.setCancelable(false);
				datSetUpProgressDialog.show();
				break;
			// Rebuilds only the subject list from the database. The exam adapter and the selected
			// exam stay as they were.
			case UPDATE_SUBJECT_N_CLASS_LIST:
				List<List<String>> examPaperStringLists_ = HomeScreen.masterDB
						.edExamListPapers();
				List<String> examPaperIds_ = examPaperStringLists_.get(0);
				List<String> examPaperNames_ = examPaperStringLists_.get(1);
				List<String> examPaperCourseIds_ = examPaperStringLists_.get(2);
				List<String> examPaperClassOrSession_ = examPaperStringLists_
						.get(3);
				List<String> examPaperSessionIds_ = examPaperStringLists_
						.get(4);
				classCourseList = (ListView) findViewById(R.id.exam_class_course_lv);

				List<String> sessionNames_ = new ArrayList<String>();
				List<SesionPojo> sessions_ = HomeScreen.masterDB
						.getSessionDetails(Integer.parseInt(HomeScreen.staffId));
				if (sessions_ != null) {
					for (SesionPojo pojo : sessions_) {
						String sessionName = null;
						if (pojo != null) {
							sessionName = pojo.getSessionName();

						}
						sessionNames_.add(sessionName);

					}
				}
				subjectIdList = HomeScreen.masterDB.getDistinctExamSubjectIds();
				subjectNameListFromIds = HomeScreen.masterDB
						.getSubNameFromIDs(subjectIdList);
				subjectIdList.add(0, "");
				subjectNameListFromIds.add(0, "Other Exams");

				spinnerClassArrayAdapter = new CustomSpinnerAdapterForExamClassAndCourseList(
						TeacherExam.this,
						R.layout.custom_textview_subject_layout_new,
						subjectNameListFromIds, false,
						R.drawable.bg_circle_orange, 0);
				classCourseList.setAdapter(spinnerClassArrayAdapter);

				break;
			// Blocks share clicks and shows the upload banner while results go to the portal.
			// UPDATE_DURING_EXAM_UPLOAD_FAILED makes the buttons clickable again and hides the
			// banner.
			case UPDATE_DURING_EXAM_UPLOAD:

				shareexam_layout.setClickable(false);

				cloud_progress
						.setText("Submitting exam result to portal. Please wait...");

				progress_layout.setVisibility(View.VISIBLE);

				break;

			case UPDATE_DURING_EXAM_UPLOAD_FAILED:
				dashboard_downloadExam.setClickable(true);
				shareexam_layout.setClickable(true);

				progress_layout.setVisibility(View.INVISIBLE);

				break;
			// Resets only the label to "0/0". The RTCUtilities lists stay unchanged, so the next
			// progress update shows the real counts again.
			case UPDATE_PROGRESS_DURING_EXAM:

				txt_progress_exam.setText("0/0");

				break;

			case SHARE_TO_WEB_PORTAL:

				String trimmedData2 = ((String) (msg.obj)).trim();

				// "true" means a connection is available, and results are posted through the
				// current exam adapter. That case needs examMasterListAdapter to be non-null.
				if (trimmedData2.equalsIgnoreCase("true")) {

					cloud_progress
							.setText("Submitting exam result to portal. Please wait...");

					progress_layout.setVisibility(View.VISIBLE);
					examMasterListAdapter.postToCloud();

				} else {

					progress_layout.setVisibility(View.INVISIBLE);
					Utilities
							.showToastWithCornerRadius(
									TeacherExam.this,
									"No internet connection. Unable to share results to portal",
									1);

				}

				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.back_icon:
			// Since onBackPressed does nothing, the back icon and the home layout are the ways to
			// leave. overridePendingTransition(0, 0) removes the exit animation.
			try {

				TeacherExam.this.finish();
				TeacherExam.this.overridePendingTransition(0, 0);

			} catch (Exception e) {

			}
			break;

		case R.id.common_handRaiseTextView:
			if (session_id.equals("0")) {
				Utilities
						.showToastWithCornerRadius(
								this,
								getResources()
										.getString(
												R.string.unable_to_process_in_session_break),
								1);

			} else if (!session_id.equals("0") && !isConnected) {
				Utilities
						.showToastWithCornerRadius(
								this,
								getResources()
										.getString(
												R.string.unable_to_process_in_classmode_off),
								1);

			} else {

				// Ignores taps while the hand-raise dialog is already showing.
				if (isShowingDialog) {
					return;
				}
				studentDetails = Utilities.getHandraiseDetails(this);

				if (studentDetails != null && studentDetails.size() > 0) {
					inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

					AlertDialog.Builder builder = new AlertDialog.Builder(
							TeacherExam.this);

					View view2 = inflater1.inflate(
							R.layout.swipe_listview, null);

					builder.setView(view2);
					ListView handRaiseListView = (ListView) view2
							.findViewById(R.id.customlistview);
					hrlAdapter = new HandRaiseListAdapter(this,
							R.layout.custom_handraise, studentDetails,
							teacher_id);
					handRaiseListView.setAdapter(hrlAdapter);
					hrlAdapter.notifyDataSetChanged();

					final Button btnCancel = (Button) view2
							.findViewById(R.id.button_clearall);
					btnCancel
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									try {

										// Clears the shown list, deletes every raise (a null id),
										// lowers the guard flag and refreshes the icon. With no
										// raises left, setHandRaiseStatus cancels the dialog.
										hrlAdapter.clear();
										Utilities.deleteHandraiseFromDB(TeacherExam.this, null);
										isShowingDialog = false;
										setHandRaiseStatus(null);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

					// Create a ListView-specific touch listener. ListViews are
					// given special treatment because
					// by default they handle touches for their list items... i.e.
					// they're in charge of drawing
					// the pressed state (the list selector), handling list item
					// clicks, etc.
					SwipeDismissListViewTouchListener.DismissCallbacks listener = new SwipeDismissListViewTouchListener.DismissCallbacks() {
						@Override
						public boolean canDismiss(int position) {
							return true;
						}

						@Override
						public void onDismiss(ListView listView,
								int[] reverseSortedPositions) {
							// The positions arrive reverse-sorted, so removing the higher index
							// first leaves the lower positions still to be removed at the same
							// place.
							for (int position : reverseSortedPositions) {
								HandRaiseStudentDetails item = hrlAdapter
										.getItem(position);
								hrlAdapter.remove(item);
								try {
									Utilities.deleteHandraiseFromDB(TeacherExam.this, item.getmId());
									setHandRaiseStatus(null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							hrlAdapter.notifyDataSetChanged();
						}
					};
					SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(
							handRaiseListView, listener);
					handRaiseListView.setOnTouchListener(touchListener);
					// Setting this scroll listener is required to ensure that
					// during ListView scrolling,
					// we don't look for swipes.
					handRaiseListView
							.setOnScrollListener(touchListener
									.makeScrollListener());

					// The width change is applied to the shown dialog's window, which stretches
					// the dialog to the screen width.
					mainDialog = builder.create();
					mainDialog.show();
					mainDialog.setCanceledOnTouchOutside(true);
					isShowingDialog = true;
					android.view.WindowManager.LayoutParams lp = mainDialog
							.getWindow().getAttributes();
					lp.width = WindowManager.LayoutParams.MATCH_PARENT;
					mainDialog.getWindow().setAttributes(lp);

					// Both listeners lower the guard flag and refresh the icon, so the next dialog
					// can open however this one is closed.
					mainDialog
							.setOnDismissListener(new DialogInterface.OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {
									isShowingDialog = false;
									setHandRaiseStatus(null);

								}
							});
					mainDialog
							.setOnCancelListener(new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {
									isShowingDialog = false;
									setHandRaiseStatus(null);

								}
							});
				} else {
					// With no raises, the hand-raise label is greyed out and cleared, and an OK
					// dialog explains why.
					handRaiseTextView
							.setBackgroundResource(R.drawable.inactive_handraise_icon);
					handRaiseTextView.setText("");
					handRaiseTextView.setTextColor(Color.GRAY);
					AlertDialog.Builder builder = new AlertDialog.Builder(
							TeacherExam.this);
					builder.setMessage(R.string.no_handraise);
					builder.setCancelable(true);
					builder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
					builder.create().show();
				}
			}
			break;

		case R.id.common_lockview:

			// Toggles the lock. A stored "true" sends LOCK:2, shows the inactive icon and stores
			// "false"; any other value sends LOCK:1 and stores "true". Exceptions, including a
			// null status, are caught and only logged.
			try {
				if (session_id.equals("0")) {
					Utilities
							.showToast(
									this,
									getResources()
											.getString(
													R.string.unable_to_process_in_session_break),
									Color.RED,
									Gravity.CENTER, 0, 0);
				} else if (!session_id.equals("0") && !isConnected) {
					Utilities
							.showToast(
									this,
									getResources()
											.getString(
													R.string.unable_to_process_in_classmode_off),
									Color.RED,
									Gravity.CENTER, 0, 0);

				} else {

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

		case R.id.common_toggleButton_dnd:
			if (session_id.equals("0")) {
				Utilities
						.showToast(
								this,
								getResources()
										.getString(
												R.string.unable_to_process_in_session_break),
								Color.RED,
								Gravity.CENTER, 0, 0);
			} else if (!session_id.equals("0") && !isConnected) {
				Utilities
						.showToast(
								this,
								getResources().getString(
										R.string.unable_to_process_in_classmode_off),
								Color.RED,
								Gravity.CENTER, 0, 0);

			} else {
				// Toggles do-not-disturb the same way: a stored "true" is switched off with DND:0
				// and any other value is switched on with DND:1, and the icon is updated to match.
				String dndStatus = Utilities.getDNDStatus(TeacherExam.this);
				if (dndStatus.equalsIgnoreCase("true")) {
					Utilities.updateDNDInDatabase(TeacherExam.this, "false");
					Utilities.sendMessageToService(TeacherExam.this, "DND:0");

					dndToggleButton
							.setImageResource(R.drawable.inactive_dnd_icon);
				} else {
					Utilities.updateDNDInDatabase(TeacherExam.this, "true");
					Utilities.sendMessageToService(TeacherExam.this, "DND:1");

					dndToggleButton
							.setImageResource(R.drawable.active_dnd_icon);

				}
			}

			break;

		case R.id.dnd_layout:
			if (HomeScreen.sessionId == 0) {
				Utilities
						.showToastWithCornerRadius(
								this,
								getResources()
										.getString(
												R.string.unable_to_process_in_session_break),
								1);
				return;
			} else if (Utilities.canConductPulse() == 1000) {
				Utilities.showToastWithCornerRadius(this,
						"No students connected", 1);
				return;

			} else if (Utilities.canConductPulse() == 1001) {
				Utilities.showToastWithCornerRadius(this,
						"You don't have control", 1);
				return;

			} else {
				// The database is updated before the service message, so the stored value and the
				// icon show the new state.
				String dndStatus = Utilities.getDNDStatus(this);
				if (dndStatus.equalsIgnoreCase("true")) {
					Utilities.updateDNDInDatabase(this, "false");
					Utilities.sendMessageToService(this, "DND:0");
					dndImageSwither
							.setImageResource(R.drawable.inactive_dnd_icon);
				} else {
					Utilities.updateDNDInDatabase(this, "true");
					Utilities.sendMessageToService(this, "DND:1");

					dndImageSwither
							.setImageResource(R.drawable.active_dnd_icon);
				}
			}
			break;

		case R.id.lock_layout:
			if (HomeScreen.sessionId == 0) {
				Utilities
						.showToastWithCornerRadius(
								this,
								getResources()
										.getString(
												R.string.unable_to_process_in_session_break),
								1);
				return;
			} else if (Utilities.canConductPulse() == 1000) {
				Utilities.showToastWithCornerRadius(this,
						"No students connected", 1);
				return;

			} else if (Utilities.canConductPulse() == 1001) {
				Utilities.showToastWithCornerRadius(this,
						"You don't have control", 1);
				return;

			} else {
				try {

					// The icon and stored value change inside the try. The service message after
					// it uses the status read before the toggle: a previous "true" sends LOCK:2,
					// anything else sends LOCK:1.
					lock_status = Utilities.getLockStatusFromDB(this);

					if (lock_status.equalsIgnoreCase("true")) {
						mLockImageView
								.setImageResource(R.drawable.inactive_lock_icon);
						Utilities.updateLockInDatabase(this, "false");
					} else {
						mLockImageView
								.setImageResource(R.drawable.active_lock_icon);

						Utilities.updateLockInDatabase(this, "true");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				if (lock_status.equalsIgnoreCase("true"))
					Utilities.sendMessageToService(this, "LOCK:2");
				else
					Utilities.sendMessageToService(this, "LOCK:1");

			}
			break;

		case R.id.handraise_layout:
			if (HomeScreen.sessionId == 0) {
				Utilities
						.showToastWithCornerRadius(
								this,
								getResources()
										.getString(
												R.string.unable_to_process_in_session_break),
								1);
				return;

			} else {

				// Ignores taps while the hand-raise dialog is already showing.
				if (isShowingDialog) {
					return;
				}
				try {

					// Reads the raises straight from MasterDB. If the read fails, studentDetails
					// keeps its earlier value.
					studentDetails = MasterDB.getInstance(this)
							.getHandraiseDetails();
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (studentDetails != null && studentDetails.size() > 0) {
					inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

					AlertDialog.Builder builder = new AlertDialog.Builder(
							TeacherExam.this);
					View view2 = inflater1.inflate(
							R.layout.swipe_listview, null);
					builder.setView(view2);
					ListView handRaiseListView = (ListView) view2
							.findViewById(R.id.customlistview);
					hrlAdapter = new HandRaiseListAdapter(this,
							R.layout.custom_handraise, studentDetails,
							teacher_id);
					handRaiseListView.setAdapter(hrlAdapter);
					hrlAdapter.notifyDataSetChanged();

					final Button btnCancel = (Button) view2
							.findViewById(R.id.button_clearall);
					btnCancel
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									try {

										hrlAdapter.clear();
										Utilities.deleteHandraiseFromDB(TeacherExam.this, null);
										// Here clearing also cancels the dialog directly, whose
										// listeners then lower the guard flag again.
										mainDialog.cancel();
										isShowingDialog = false;
										setHandRaiseStatus(null);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

					// Create a ListView-specific touch listener. ListViews are
					// given special treatment because
					// by default they handle touches for their list items... i.e.
					// they're in charge of drawing
					// the pressed state (the list selector), handling list item
					// clicks, etc.
					SwipeDismissListViewTouchListener.DismissCallbacks listener = new SwipeDismissListViewTouchListener.DismissCallbacks() {
						@Override
						public boolean canDismiss(int position) {
							return true;
						}

						@Override
						public void onDismiss(ListView listView,
								int[] reverseSortedPositions) {
							for (int position : reverseSortedPositions) {
								HandRaiseStudentDetails item = hrlAdapter
										.getItem(position);
								hrlAdapter.remove(item);
								try {
									Utilities.deleteHandraiseFromDB(TeacherExam.this, item.getmId());
									// If there is no handRaise, close the
									// dialog
									if (HomeScreen.masterDB
											.getHandraiseCount() == 0) {

										mainDialog.cancel();
									}
									setHandRaiseStatus(null);

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							hrlAdapter.notifyDataSetChanged();
						}
					};
					SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(
							handRaiseListView, listener);
					handRaiseListView.setOnTouchListener(touchListener);
					// Setting this scroll listener is required to ensure that
					// during ListView scrolling,
					// we don't look for swipes.
					handRaiseListView
							.setOnScrollListener(touchListener
									.makeScrollListener());

					mainDialog = builder.create();
					mainDialog.show();
					mainDialog.setCanceledOnTouchOutside(true);
					isShowingDialog = true;
					android.view.WindowManager.LayoutParams lp = mainDialog
							.getWindow().getAttributes();
					lp.width = WindowManager.LayoutParams.MATCH_PARENT;
					mainDialog.getWindow().setAttributes(lp);

					mainDialog
							.setOnDismissListener(new DialogInterface.OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {
									isShowingDialog = false;
									setHandRaiseStatus(null);

								}
							});
					mainDialog
							.setOnCancelListener(new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {
									isShowingDialog = false;
									setHandRaiseStatus(null);

								}
							});
				} else {
					// An empty list only shows a toast here; the icon is left unchanged.
					Utilities
							.showToastWithCornerRadius(
									TeacherExam.this,
									getResources()
											.getString(
													R.string.no_handraise),
									0);
				}
			}

			break;

		case R.id.navigationWhiteBoard:
			// Asks HomeScreen, through its handler with a 10 ms delay, to open the chosen module,
			// then closes this screen.
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_WHITEBOARD, 10);
			TeacherExam.this.finish();
			break;

		case R.id.navigationMultimedia:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_MULTIMEDIA, 10);
			TeacherExam.this.finish();
			break;

		case R.id.navigationBookBin:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_BOOKBIN, 10);
			TeacherExam.this.finish();
			break;

		case R.id.navigationAttendence:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_ATTENDANCE, 10);
			TeacherExam.this.finish();
			break;

		case R.id.navigationExam:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_EXAM, 10);
			TeacherExam.this.finish();
			break;

		case R.id.home_layout:
			try {

				TeacherExam.this.finish();
				TeacherExam.this.overridePendingTransition(0, 0);

			} catch (Exception e) {

			}
			break;

		case R.id.help_layout:

			try {
				// The connected-student list opens only outside a session break.
				if (HomeScreen.sessionId != 0) {

					startActivity(new Intent(TeacherExam.this,
							AllConnectedStudentList.class));
				} else {
					Utilities
							.showToastWithCornerRadius(
									TeacherExam.this,
									getResources()
											.getString(
													R.string.unable_to_process_in_session_break),
									1);
					return;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			break;

		// The exam actions all work on the selected exam of the current adapter. While no adapter
		// exists, they show "No exams available".
		case R.id.exam_view_layout:
			if (examMasterListAdapter != null) {
				examMasterListAdapter.showExamPreview();
			} else
				Utilities.showToastWithCornerRadius(TeacherExam.this,
						"No exams available", 1);

			break;

		case R.id.exam_start_layout:
			// checkForConduct must return true before an exam can start. When it returns false,
			// nothing else happens here.
			if (!Utilities.checkForConduct(TeacherExam.this)) {
				return;
			}
			if (examMasterListAdapter != null) {
				examMasterListAdapter.startExam();
			} else
				Utilities.showToastWithCornerRadius(TeacherExam.this,
						"No exams available", 1);

			break;

		case R.id.exam_share_layout:

			if (examMasterListAdapter != null) {
				examMasterListAdapter.showExamResultDialog();
			} else
				Utilities.showToastWithCornerRadius(TeacherExam.this,
						"No exams available", 1);
			break;

		case R.id.exam_delete_layout:
			if (examMasterListAdapter != null) {
				examMasterListAdapter.deleteExam();
			} else
				Utilities.showToastWithCornerRadius(TeacherExam.this,
						"No exams available", 1);
			break;

		case R.id.exam_view_analytics_layout:

			if (examMasterListAdapter != null) {
				examMasterListAdapter.showReportDialog();
			} else
				Utilities.showToastWithCornerRadius(TeacherExam.this,
						"No exams available", 1);
			break;

		case R.id.exam_downlaod_layout:
			// The banner is shown before the asynchronous connection check. The check's result
			// comes back as TaskHandler.DOWNLOAD_EXAM, which either starts the download or hides
			// the banner again.
			cloud_progress.setText("Downloading exam. Please wait...");
			progress_layout.setVisibility(View.VISIBLE);

			// The connection check reports back through TaskHandler.DOWNLOAD_EXAM
			new com.ralvatix.one.master.utility.ConnectionDetector(this, TaskHandler.DOWNLOAD_EXAM).execute();

			break;

		default:
			break;
		}

	}

	/**
	 * Returns true when any network whose type name is "WIFI" or "MOBILE" is connected, so mobile
	 * data alone also gives true.
	 */
	public boolean hasWIFI(Activity act) {
		boolean hasWIFI = false;
		boolean hasMobile = false;

		ConnectivityManager cm = (ConnectivityManager) act
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] infos = cm.getAllNetworkInfo();
		for (NetworkInfo ni : infos) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					hasWIFI = true;

			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					hasMobile = true;
		}
		return hasWIFI || hasMobile;
	}

	public void setTime(String time) {
		timeTV.setText(time);
	}

	/**
	 * Updates the label on the UI thread with count submitted out of allocatedStudents
	 * acknowledged, for the exam named subNTopic.
	 */
	public void setProgress(final int count, final int allocatedStudents,
			final String subNTopic) {

		TeacherExam.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With zero acknowledged students, or an exam name other than
				// HomeScreen.currentExamName, the label is left as it is.
				if (allocatedStudents != 0
						&& HomeScreen.currentExamName.equals(subNTopic)) {
					txt_progress_exam.setText(count + "/" + allocatedStudents);

					// When every acknowledged student has submitted, for example 3/3, the
					// exam-wide state in HomeScreen and ExamQuestionMasterListAdapter is reset,
					// the label returns to "0/0" and a toast reports completion.
					if (count == allocatedStudents) {
						ExamQuestionMasterListAdapter.isPushTospecific = false;
						ExamQuestionMasterListAdapter.isGroup = false;
						HomeScreen.countExamSend_home = 0;
						HomeScreen.sharedTotalStudents = 0;
						// Clearing the name makes later messages for this exam fail the name check
						// above.
						HomeScreen.currentExamName = "";
						HomeScreen.mStudentsSelected.clear();
						txt_progress_exam.setText("0/0");
						Utilities.showToastWithCornerRadius(
								TeacherExam.this,
								"Exam completed by all the students", 0);
					}

				}
			}
		});

	}

	Handler mHandler = new Handler();
	/**
	 * Re-posts itself 100 ms after its own start in uptime, so once posted it keeps updating the
	 * time text until it is removed from mHandler.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			final long start = SystemClock.uptimeMillis();
			String text = DateFormat.getTimeInstance(DateFormat.SHORT)
					.format(new Date());
			setTime(text);
			mHandler.postAtTime(this, start + 100);
		}
	};

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent intent) {
			intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			intent.getIntExtra(BatteryManager.EXTRA_STATUS,
					BatteryManager.BATTERY_STATUS_UNKNOWN);
		}
	};

	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen
	}

	/**
	 * Sets the hand-raise icon from the raise count, passing rollNumber through to the count. When
	 * none remain, an open dialog is cancelled, and its listeners call back into this method.
	 */
	public void setHandRaiseStatus(String rollNumber) {
		try {

			if (Utilities.getHandraiseCount(TeacherExam.this, rollNumber) > 0) {
				mhandRaiseImageView
						.setImageResource(R.drawable.active_handraise_icon);
			} else {
				if (mainDialog != null && mainDialog.isShowing()) {
					mainDialog.cancel();
				}

				mhandRaiseImageView
						.setImageResource(R.drawable.inactive_handraise_icon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		processIntent(intent);
	}

	private void processIntent(Intent intent) {

		// Handles only the "customAction" action. Its "message" extra is text split on "@@".
		if (intent.getAction() != null) {
			if (intent.getAction().equals("customAction")) {
				String message;
				message = intent.getStringExtra("message");
				// A "customAction" intent without a "message" extra throws here. A "handraise"
				// message needs a roll number after "@@".
				String[] arrMessage = message.split("@@");
				if (arrMessage[0].equalsIgnoreCase("handraise")) {// handraise@@
																	// rollno

					try {
						setHandRaiseStatus(arrMessage[1]);

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (arrMessage[0].equalsIgnoreCase("appLockViolation")) {

					try {
						// An "appLockViolation" message needs two more "@@" fields, which are
						// passed to the warning dialog.
						Utilities.showViolationWarningMessage(this,
								arrMessage[1], arrMessage[2]);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (message.startsWith("StudentListForMute")) {
					Utilities.showDialogForStudentList(TeacherExam.this);
				}
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d("Focus debug", "Focus changed !");
		if (!hasFocus) {
			Log.d("Focus debug", "Lost focus !");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The icons are refreshed from stored state each time the screen returns, so changes made
		// while it was hidden are shown.
		setLockViewStatus();
		setDNDStatus();
		setHandRaiseStatus(null);
	}

	/**
	 * Shows the active lock icon only for a stored "true", ignoring case. A failed read or a null
	 * status is logged, and the icon is left unchanged.
	 */
	public void setLockViewStatus() {

		try {
			lock_status = Utilities.getLockStatusFromDB(this);
			if (lock_status.equalsIgnoreCase("true")) {
				mLockImageView
						.setImageResource(R.drawable.active_lock_icon);
			} else {
				mLockImageView
						.setImageResource(R.drawable.inactive_lock_icon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the active DND icon only for a stored "true", ignoring case. A failed read is logged,
	 * and the icon is left unchanged.
	 */
	public void setDNDStatus() {

		try {
			dnd_status = Utilities.getDNDStatus(this);
			if (dnd_status.equalsIgnoreCase("true")) {
				dndImageSwither
						.setImageResource(R.drawable.active_dnd_icon);
			} else {
				dndImageSwither
						.setImageResource(R.drawable.inactive_dnd_icon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with RESULT_OK marks the student selection as done. The push to the
		// selected students runs only if the exam zip was already created.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				String result = data.getStringExtra("result");
				ExamQuestionMasterListAdapter.isStudentSelectionDone = true;
				if (ExamQuestionMasterListAdapter.isZipFileCreatedSuccessfully)
					examMasterListAdapter.pushTospecificAfterSelection();
			}
		}
	}

	/**
	 * Joins the map's values, not its keys, with "@|@|". For example, values x and y give "x@|@|y"
	 * or "y@|@|x", because HashMap order is not defined, and an empty map gives "".
	 */
	String getSelectedStudentIds(HashMap<String, String> ipAddresses) {

		String ids = "";
		for (Map.Entry<String, String> entry : ipAddresses.entrySet()) {
			String ipAddress = entry.getValue();
			// A first value that is empty leaves ids empty, so the next value is appended without
			// a separator.
			if (ids.equals(""))
				ids = ids + ipAddress;
			else
				ids = ids + "@|@|" + ipAddress;

		}
		return ids;
	}

	/**
	 * Shows the exams of the subject at itemPosition: highlights that subject, loads its papers
	 * and installs a new adapter with the first exam selected.
	 */
	public void updateExamList(int itemPosition) {
		// Returns before touching subjectIdList when there is no subject adapter or it is empty,
		// for example after onCreate's database load failed.
		if (spinnerClassArrayAdapter == null
				|| spinnerClassArrayAdapter.getCount() < 1) {
			return;
		}

		spinnerClassArrayAdapter.updateBackgroundForSelectedItem(itemPosition);

		// The subject id at the clicked position filters the papers. Position 0 passes the empty
		// id of the "Other Exams" entry.
		List<List<String>> examPaperStringLists = HomeScreen.masterDB
				.edExamListPapers(subjectIdList.get(itemPosition));

		// An empty result leaves the previous exam adapter and list in place.
		if (examPaperStringLists.size() > 0) {
			List<String> examPaperIds = examPaperStringLists.get(0);
			List<String> examPaperNames = examPaperStringLists.get(1);
			List<String> examPaperCourseIds = examPaperStringLists.get(2);

			ArrayList<QuestionListClass> examPaperList = new ArrayList<QuestionListClass>();

			String status = new String();
			// One entry is built per course id, pairing the paper's name and id at the same index.
			for (int i = 0; i < examPaperCourseIds.size(); i++) {
				boolean isPushed = false;
				try {
					List<StatusOfDownloadPush> statusOfDownloadPushList = HomeScreen.masterDB
							.getAllStatus();
					for (StatusOfDownloadPush buffer : statusOfDownloadPushList) {
						if (buffer.getPushStatus().equalsIgnoreCase(
								status.toString())) {
							isPushed = true;
							break;
						}
					}
				} catch (Exception x) {
					Log.d("Data Base Search Error", "Data Base Search Error");
					x.printStackTrace();
				}

				QuestionListClass buffer = new QuestionListClass(
						examPaperNames.get(i), true, isPushed,
						examPaperIds.get(i));
				examPaperList.add(buffer);

			}

			examMasterListAdapter = new ExamQuestionMasterListAdapter(
					TeacherExam.this,
					R.layout.exam_question_master_list_adapter_layout,
					examPaperList, teacher_id);
			examMaterList.setAdapter(examMasterListAdapter);
			// Selects the first exam, so the action buttons have a target without a tap.
			examMasterListAdapter.setselectedExam(0);
		}
	}

}
