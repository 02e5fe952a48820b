/*
 * Runs the teacher's attendance screen. It shows present, absent and total counts, swaps a
 * presentees and an absentees fragment in one container, and stores the captured attendance for a
 * chosen class hour before posting it to the portal. Work flows through the static TaskHandler,
 * which the fragments receive with the static context, and whose cases drive recapture, fragment
 * swaps, reports and the upload. A submit goes from onClick to a class-hour dialog, then to a
 * database insert keyed by session, date and hour, then to a ConnectionDetector task created with
 * POST_ATTENDENCE_TO_PORTAL, whose case starts SendAttendanceTOServerAyncTask. A side bar toggles
 * do-not-disturb and lock state and lists raised hands; onCreate must run setGui before anything
 * touching its views.
 */
package com.ralvatix.one.teacher.attendance;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.AllConnectedStudentList;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.ConnectionDetector;
import com.ralvatix.one.master.utility.CustomSpinnerAdapterForSubjectList;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;
import com.ralvatix.one.teacher.data.Absentees;
import com.ralvatix.one.teacher.data.DataHandler;
import com.ralvatix.one.teacher.data.Presentees;
import com.ralvatix.one.teacher.reports.MonthlyReportsActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is used to capture attendance of students and to show the
 * presentees and absentees. Captured attendance is stored to the database
 * for a selected class hour and submitted to the server.
 */
public class AttendanceActivity extends FragmentActivity implements View.OnClickListener {

	public static int defaultSortingOrder=0;

	private ImageView batteryview;
	private LayoutInflater inflater1;
	private Button captureAttendance;
	private TextView handRaiseTv;
	private Dialog mainDialog;
	/**
	 * Keeps showhandRaiseList from opening a second hand-raise dialog; set after show and cleared
	 * only by the cancel listener or the clear-all button.
	 */
	private boolean isShowingDialog;
	/**
	 * Rows from Absentees.getStudentAttendanceData, reloaded by textViewNumbers; the list size is
	 * the absent count, and the list is handed to insertDataIntoAttendanceTable on submit.
	 */
	private List<List<String>> maindataAbsentees;
	/**
	 * Presentee rows loaded the same way; an empty list stops submitAttendanceToDataBase before
	 * any dialog opens.
	 */
	private List<List<String>> maindataPresentees;
	private HandRaiseListAdapter hrlAdapter;
	private ArrayList<HandRaiseStudentDetails> studentDetails;
	public DfoeProgressDialog dialog=null;
	private TextView presentTv,absebtTv;
	private TextView totalTv;
	TextView sessionDetailsTV;
	private ImageView lockIv, dndIv, connectedTeacherDetails,home;
	/**
	 * Built during a submit and read later by the POST_ATTENDENCE_TO_PORTAL case together with
	 * creditMasterArray.
	 */
	JSONArray attendanceArray;
	JSONArray creditMasterArray;
	private Button report;
	public ProgressDialog mDialog;
	LinearLayout progressing_layout;
	/**
	 * Created in onCreate and passed to every fragment made by newInstance, including those from
	 * the static TabsAdapter, which has no activity reference of its own.
	 */
	public static TaskHandler handler;
	public Absentees absentees;
	public Presentees presentees;
	/**
	 * Set to this activity in onCreate; the static TabsAdapter.getItem and the fragment factories
	 * read it.
	 */
	static Context context;
	/**
	 * absentStudentNumbers and presentStudentNumbers are written by textViewNumbers and summed by
	 * totalAttendance, so the total is only current after a textViewNumbers run.
	 */
	private int absentStudentNumbers;
	public TextView absentNumbers;
	private int presentStudentNumbers;
	public TextView presentNumbers;
	private int totalStudentNumbers;
	public TextView totalNumbers;
	/**
	 * Class instances of the current session, read from DataHandler after setGui stored the
	 * intent's list; when null, the credit and report loops do nothing.
	 */
	private ArrayList<ClassInstanceSubjectPojo> currentClassInstanceSubIds=null;
	private String subjectIdsComma="";
	public CustomSpinnerAdapterForSubjectList spinnerClassArrayAdapterForClassHourList=null;
	public TextView datetime=null;
	public TextView classTv=null;
	public TextView SchoolTv=null;
	public TextView swipeTv=null;
	/**
	 * Instance DataHandler used for the teacher name, class, subject and school setters; the other
	 * values go through DataHandler's static setters.
	 */
	private DataHandler d=new DataHandler();
	private Button submit;

	private final Handler mHandler = new Handler();
	ImageView teacherImageview;
	TextView mTimeTextView;
	ImageView mBackIV;
	Typeface typeface;
	/**
	 * Tracks which fragment fills attendance_main_fragment so refresh and capture rebuild the same
	 * kind; starts true because onCreate shows the presentees fragment.
	 */
	boolean isPressenteesFragmentVisible=true;

	ImageView navigationToAttendence,navigationToBookBin,navigationToWhiteBoard,navigationToMultiMedia,navigationToExam;
	private LinearLayout handraise_Layout, dnd_Layout, lock_Layout,
			sync_Layout, projection_Layout,home_Layout,help_Layout;
	ImageButton mhandRaiseImageView, dndImageSwither, msync_icon,
			mback_icon, mprojection_icon;
	ImageButton mLockImageView;
	CheckBoxImageView expandControlsLeft;
	LinearLayout controlButtonsLeftLL;
	ImageButton connection_Icon;
	ImageView connectionStatusIv;
	FragmentTransaction ft;
	Fragment fragmentAbsentee;
	Fragment fragmentPresentee;

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getIntExtra("level", 0);
			if(intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN) == BatteryManager.BATTERY_STATUS_FULL){
				Toast.makeText(context, "Battery is Full.\nUnplug the Charger", Toast.LENGTH_LONG).show();
			}
		}
	};

	// Shows the current time and reschedules itself
	private Runnable mUpdateTimeTask = new Runnable() {
		@Override
		public void run() {
			String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
			setTime(time);
			mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100);
		}
	};

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main_attendance);
		
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The context and both data holders must exist before setGui and textViewNumbers use them.
		context = this;
		absentees = new Absentees();
		presentees = new Presentees();
		// setGui finds every view used below, so the status setters and the counts must follow it.
		setGui();
		// Called on the main thread, so runOnUiThread runs the body at once and the counts are set
		// before setAllAttendenceInfo totals them.
		textViewNumbers();
		// The handler is created before the first fragment so newInstance receives a non-null one.
		handler = new TaskHandler();
		setHandRaiseStatus(null);
		setDNDStatus();
		setLockViewStatus();
		// A non-zero session id shows the connected icon; otherwise the layout's default icon
		// stays.
		if(HomeScreen.sessionId != 0){
			connection_Icon.setImageResource(R.drawable.connected_new_icon);
		}
		// The presentees list is shown first, matching isPressenteesFragmentVisible's initial
		// true.
		fragmentPresentee=PresentFragment.newInstance(context,handler);
		ft=getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.attendance_main_fragment, fragmentPresentee);
		ft.commit();
		setAllAttendenceInfo();
		// Read after setGui, which stored the list from the intent in DataHandler.
		currentClassInstanceSubIds=DataHandler.getCurrentClassInstanceSubIds();
		getSubjectIds(currentClassInstanceSubIds);
	}

	@Override
	protected void onResume() {
		// The three icons are re-read from stored state on every resume rather than kept from
		// onCreate.
		setHandRaiseStatus(null);
		setDNDStatus();
		setLockViewStatus();
		super.onResume();
	}

	@Override
	protected void onStart() {
		// Same icon refresh as onResume, run before the superclass call.
		setHandRaiseStatus(null);
		setDNDStatus();
		setLockViewStatus();
		super.onStart();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		if(intent != null){
			processIntent(intent);
		}
	}

	private void processIntent(Intent intent) {
		if(intent.getAction() != null){
			if(intent.getAction().equals("customAction")){
				String data = intent.getStringExtra("message");
				if(data.startsWith("handraise")){
					String handval;
					try {
						handval = data.split("@@")[1];
						setHandRaiseStatus(handval);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}else if(data.startsWith("StudentListForMute")){
					Utilities.showDialogForStudentList(AttendanceActivity.this);
				}
			}
		}
	}


	/**
	 * Compares the stored lock value with "true" ignoring case; any exception, such as a missing
	 * view or value, is logged and leaves the icon unchanged.
	 */
	public void setLockViewStatus(){
		try{
			if(Utilities.getLockStatusFromDB(this).equalsIgnoreCase("true")){
				mLockImageView.setImageResource(R.drawable.active_lock_icon);
			}else{
				mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern as setLockViewStatus, for the stored do-not-disturb value and its icon.
	 */
	public void setDNDStatus(){
		try{
			if(Utilities.getDNDStatus(this).equalsIgnoreCase("true")){
				dndImageSwither.setImageResource(R.drawable.active_dnd_icon);
			}else{
				dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Called from onCreate once currentClassInstanceSubIds is loaded, so the list passed in may be
	 * null.
	 */
	private void getSubjectIds(ArrayList<ClassInstanceSubjectPojo> list){
		// Any other session subject id is used as it is. A null, empty, "0" or "null" one makes the
		// ids be joined from the class instances.
		if(DataHandler.getSubjectId() != null){
			if(DataHandler.getSubjectId().equals("") || DataHandler.getSubjectId().equals("0")
					|| DataHandler.getSubjectId().equalsIgnoreCase("null")){
				subjectIdsComma = Utilities.getSubjectComma(list);
			}else{
				subjectIdsComma = DataHandler.getSubjectId();
			}
		}else{
			subjectIdsComma = Utilities.getSubjectComma(list);
		}
		subjectIdsComma = Utilities.makeEmptyStringAsZero(subjectIdsComma);
	}



	/**
	 * Keeps a TabHost and a ViewPager in step: a tab change moves the pager and a page change
	 * selects the tab. Each addTab records a TabInfo at the same index as its tab and gives the
	 * TabHost an empty content view, since pages are drawn by the pager.
	 */
	public static class TabsAdapter extends FragmentPagerAdapter
	implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

		private final Context mContext;
		private final TabHost mTabHost;
		private final ViewPager mViewPager;
		private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

		/**
		 * Tag, fragment class and arguments that getItem uses to build the page at the matching
		 * index.
		 */
		static final class TabInfo {
			private final String tag;
			private final Class<?> clss;
			private final Bundle args;

			TabInfo(String _tag, Class<?> _class, Bundle _args) {
				tag = _tag;
				clss = _class;
				args = _args;
			}
		}

		/**
		 * Returns a zero-size view for each tab, so the TabHost itself shows no content.
		 */
		static class DummyTabFactory implements TabHost.TabContentFactory {
			private final Context mContext;

			public DummyTabFactory(Context context) {
				mContext = context;
			}

			@Override
			public View createTabContent(String tag) {
				View v = new View(mContext);
				v.setMinimumWidth(0);
				v.setMinimumHeight(0);
				return v;
			}
		}

		/**
		 * Registers itself as tab listener, pager adapter and page listener, so tabs must be added
		 * through addTab for the tab and page counts to line up.
		 */
		public TabsAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager) {
			super(activity.getSupportFragmentManager());
			mContext = activity;
			mTabHost = tabHost;
			mViewPager = pager;
			mTabHost.setOnTabChangedListener(this);
			mViewPager.setAdapter(this);
			mViewPager.setOnPageChangeListener(this);
			this.notifyDataSetChanged();
		}

		/**
		 * The order of addTab calls sets both the tab index and the pager position.
		 */
		public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
			tabSpec.setContent(new DummyTabFactory(mContext));
			String tag = tabSpec.getTag();

			TabInfo info = new TabInfo(tag, clss,args);

			mTabs.add(info);

			mTabHost.addTab(tabSpec);

			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mTabs.size();
		}

		@Override
		public Fragment getItem(int position) {
			TabInfo info = mTabs.get(position);
			if(position==0){
				AbsentFragment.newInstance(context,handler);
			}
			if(position==1){
				PresentFragment.newInstance(context,handler);
			}

			// A fresh fragment of the recorded class is returned with its stored arguments.
			return Fragment.instantiate(mContext, info.clss.getName(), info.args);
		}

		/**
		 * Moves the pager to the tab's index, resets every tab to a white background with a black
		 * title, then gives the current tab the selector drawable and a highlight title colour.
		 * Titles are found by android.R.id.title, so each tab view must contain that TextView.
		 */
		@Override
		public void onTabChanged(String tabId) {
			int position = mTabHost.getCurrentTab();
			mViewPager.setCurrentItem(position);
			mViewPager.getAdapter().notifyDataSetChanged();

			for(int i=0; i < mTabHost.getTabWidget().getChildCount(); i++) {
				mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#FFFFFF")); // unselected
				TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs
				tv.setTextColor(Color.parseColor("#000000"));
			}

			mTabHost.getTabWidget().getChildAt(mTabHost.getCurrentTab()).setBackgroundResource(R.drawable.bg_tab_selector_indicator); // selected
			TextView tvb = (TextView) mTabHost.getCurrentTabView().findViewById(android.R.id.title); //for Selected Tab
			tvb.setTextColor(Color.parseColor("#ffcc00"));

		}

		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {

			Object tag = tab.getTag();
			for (int i = 0; i < mTabs.size(); i++) {
				if (mTabs.get(i) == tag) {
					mViewPager.setCurrentItem(i);
				}
			}
		}


		/**
		 * Descendant focus is blocked while the tab is switched so the tab widget does not take
		 * focus from the pager, then the earlier setting is restored.
		 */
		@SuppressLint("NewApi") public void onPageSelected(int position) {
			TabWidget widget = mTabHost.getTabWidget();
			int oldFocusability = widget.getDescendantFocusability();
			widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			mTabHost.setCurrentTab(position);
			widget.animate();
			widget.setDescendantFocusability(oldFocusability);
		}


		public void onPageScrollStateChanged(int arg0) {
		}

		/**
		 * POSITION_NONE makes the ViewPager drop and recreate every page on each
		 * notifyDataSetChanged, which onTabChanged calls on every switch.
		 */
		public int getItemPosition(Object object){
			return POSITION_NONE;
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

	}

	/**
	 * Loads presentees and absentees and shows their counts
	 */
	public void textViewNumbers() {
		// Any failure, such as a count view that was not found, shows a toast and closes the
		// screen rather than leaving stale counts.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try{
					maindataAbsentees = absentees.getStudentAttendanceData(Utilities.getAbsentees());
					// These fields feed totalAttendance; the text gets two trailing spaces, so 12
					// shows as "12  ".
					absentStudentNumbers = maindataAbsentees.size();
					absentNumbers.setText(String.valueOf(maindataAbsentees.size() )+ "  ");
					maindataPresentees = presentees.getStudentAttendanceData(Utilities.getPresentees());
					presentStudentNumbers = maindataPresentees.size();
					presentNumbers.setText(String.valueOf(maindataPresentees.size()) + "  ");
				}catch(Exception e){
					Utilities.showToastWithCornerRadius(AttendanceActivity.this, "Resources not available please close the app and try again", Toast.LENGTH_LONG);
					AttendanceActivity.this.finish();
				}
			}
		});
	}

	/**
	 * Stores intent extras in DataHandler, finds the views and wires clicks to onClick. When
	 * extras exist, session_id must hold a number string, since Integer.parseInt throws on null or
	 * non-numeric text and nothing here catches it. Without extras, DataHandler keeps the values
	 * it already held.
	 */
	@SuppressLint("NewApi") public void setGui() {

		Bundle b = getIntent().getExtras();
		if(b!=null)
		{
			DataHandler.setTeacherId(b.getString("teacher_id"));
			d.setTeacherName(b.getString("teacher_name"));
			d.setTeacherClass(b.getString("teacher_class"));
			d.setSubjectId(b.getString("subject_id"));
			DataHandler.setClassMode(b.getBoolean("classmode"));
			ArrayList<ClassInstanceSubjectPojo> dataList=null;
			dataList=getIntent().getParcelableArrayListExtra("class_instance");
			// A missing class_instance list is stored as null, so the previous value in
			// DataHandler is replaced either way.
			if(dataList!=null)
			{
				DataHandler.setCurrentClassInstanceSubIds(dataList);

			}
			else
			{
				DataHandler.setCurrentClassInstanceSubIds(null);

			}
			DataHandler.setSessionId(Integer.parseInt(b.getString("session_id")));

			
		}
		presentNumbers=(TextView)findViewById(R.id.presentstudents);
		absentNumbers=(TextView)findViewById(R.id.absentstudents);
		totalNumbers=(TextView)findViewById(R.id.totalstudents);
		submit=(Button)findViewById(R.id.submittodatabase);
		Utilities.setTypeFaceRobotoLightForButton(this, submit,Typeface.NORMAL);
		progressing_layout = (LinearLayout)findViewById(R.id.progressing_layout);
		totalTv = (TextView) findViewById(R.id.attendance_total_tv);
		presentTv = (TextView) findViewById(R.id.attendance_present_tv);
		absebtTv = (TextView) findViewById(R.id.attendance_absent_tv);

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

		TextView txt_module_icon = (TextView) findViewById(R.id.txt_module_icon);
		Utilities.setTypeFaceRobotoRegularForTextview(context, txt_module_icon, Typeface.NORMAL);
		TextView txt_home_icon = (TextView) findViewById(R.id.txt_home_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_home_icon, Typeface.NORMAL);
		TextView txt_dnd_icon = (TextView) findViewById(R.id.txt_dnd_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_dnd_icon, Typeface.NORMAL);
		TextView txt_lock_icon = (TextView) findViewById(R.id.txt_lock_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_lock_icon, Typeface.NORMAL);
		TextView txt_sync_icon = (TextView) findViewById(R.id.txt_sync_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_sync_icon, Typeface.NORMAL);
		TextView txt_projection_icon = (TextView) findViewById(R.id.txt_projection_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_projection_icon, Typeface.NORMAL);
		TextView txt_handraise_icon = (TextView) findViewById(R.id.txt_handraise_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_handraise_icon, Typeface.NORMAL);
		TextView txt_help_icon = (TextView) findViewById(R.id.txt_help_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_help_icon, Typeface.NORMAL);

		submit.setTypeface(typeface);
		// The side-bar layouts, the submit button and the back icon share onClick, which switches
		// on the view id.
		submit.setOnClickListener(this);
		handraise_Layout.setOnClickListener(this);
		dnd_Layout.setOnClickListener(this);
		lock_Layout.setOnClickListener(this);
		sync_Layout.setOnClickListener(this);
		projection_Layout.setOnClickListener(this);
		home_Layout.setOnClickListener(this);
		help_Layout.setOnClickListener(this);
		mback_icon.setOnClickListener(this);
		// Runs last and may finish the activity when the class and school details cannot be split.
		settingSchoolName();
	}

	/**
	 * Calls takeAttendance with false, unlike the true in captureAttendance, then totals the
	 * counts textViewNumbers already loaded.
	 */
	public void setAllAttendenceInfo() {
		Utilities.takeAttendance(false);
		totalAttendance();
	}

	/**
	 * Counting number of students present
	 * + number of students are absent
	 * which is total number of students
	 * 
	 */
	public void totalAttendance() {
		// Example: 18 present and 4 absent give 22, shown as "22  ".
		totalStudentNumbers = absentStudentNumbers + presentStudentNumbers;
		totalNumbers.setText(String.valueOf(totalStudentNumbers) + "  ");
	}

	/**
	 * Only a session user type of C may capture; others get a toast. The refresh list is cleared,
	 * takeAttendance(true) is started, and the CAPTURE_ATTENDANCE case handles the result 10 000
	 * ms later.
	 */
	public void captureAttendance(){
		if(HomeScreen.sessionUserType.equals("C")){

			Utilities.showToastWithCornerRadius(this,"Capturing attendance..", Toast.LENGTH_SHORT);
			RTCUtilities.tempRefreshParticipantConnections.clear();
			Utilities.takeAttendance(true);
			handler.sendEmptyMessageDelayed(TaskHandler.CAPTURE_ATTENDANCE,10000L);

		}else {
			Utilities.showToastWithCornerRadius(this, "Feature Disabled For Remote Teacher...", Toast.LENGTH_LONG);
		}
	}

	public void settingSchoolName(){
		try{
			// Split on the literal "@|@|" into school at index 0 and class at index 1. A string
			// without that separator yields one part, so name[1] throws and the catch shows a
			// toast and closes the screen; a null string ends the same way.
			String temp=Utilities.getCSDetails();
			String [] name=temp.split("\\@\\|\\@\\|");	
			if(name.length>0){
				d.setStudent_class(name[1]);
				d.setStudent_school(name[0]);
			}
		}catch(Exception e){
			e.printStackTrace();
			Utilities.showToastWithCornerRadius(this, "Resources not available please close the app and try again", Toast.LENGTH_LONG);
			AttendanceActivity.this.finish();
		}
	}
	public void closeApp(){
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		// Each case checks its own preconditions and returns early with a toast, leaving the state
		// it would change as it was.
		switch (v.getId()) {
		case R.id.submittodatabase: 
			// Submitting needs user type C and a non-zero DataHandler session id; for other user
			// types the tap does nothing.
			if(HomeScreen.sessionUserType.equals("C")){
				if(DataHandler.getSessionId()!=0){
					try {
						submitAttendanceToDataBase();
					} catch (ParseException e) {		
						e.printStackTrace();
					}
				}
				else{
					Toast toastMsg = new Toast(this);
					toastMsg.setGravity(Gravity.CENTER|Gravity.CENTER, 200, 200);
					Toast.makeText(this, "You are in session break, Please select a session to take Attendance",Toast.LENGTH_LONG).show();
				}
			}
			break;
		case R.id.sync_layout:
			Utilities.showToastWithCornerRadius(this, "Sync screen works in Book Bin and Whiteboard", Toast.LENGTH_SHORT);
			break;
		case R.id.projection_layout:
			Utilities.showToastWithCornerRadius(this, "Projection works in Book Bin, Whiteboard, Buzzer, Pulse, Multimedia", Toast.LENGTH_SHORT);
			break;
		case R.id.dnd_layout:
			// Session break is checked first, then canConductPulse, where 1000 gives the
			// no-students toast and 1001 the no-control toast.
			if(HomeScreen.sessionId == 0){
				Utilities.showToastWithCornerRadius(this,getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
				return;
			}
			if(Utilities.canConductPulse()  == 1000){
				Utilities.showToastWithCornerRadius(this, "No students connected", Toast.LENGTH_LONG);
				return;
			}
			if(Utilities.canConductPulse() == 1001){
				Utilities.showToastWithCornerRadius(this, "You don't have control", Toast.LENGTH_LONG);
				return;
			}


			// Flips the stored value, tells the service with DND:0 or DND:1 and sets the matching
			// icon, keeping database, service and icon in step.
			if(Utilities.getDNDStatus(this).equalsIgnoreCase("true")){
				Utilities.updateDNDInDatabase(this,"false");
				Utilities.sendMessageToService(this, "DND:0");
				dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
			}else{
				Utilities.updateDNDInDatabase(this,"true");
				Utilities.sendMessageToService(this, "DND:1");
				dndImageSwither.setImageResource(R.drawable.active_dnd_icon);
			}
			break;
		case R.id.handraise_layout:
			showhandRaiseList();
			break;
		case R.id.lock_layout:
			if(HomeScreen.sessionId == 0){
				Utilities.showToastWithCornerRadius(this,getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
				return;
			}
			if(Utilities.canConductPulse() == 1000){
				Utilities.showToastWithCornerRadius(this, "No students connected", Toast.LENGTH_LONG);
				return;
			}
			if(Utilities.canConductPulse() == 1001){
				Utilities.showToastWithCornerRadius(this, "You don't have control", Toast.LENGTH_LONG);
				return;
			}
			// Runs only after the same session and control checks as the DND case.
			sendLockMessage();
			break;
		case R.id.help_layout:
			try {
				// The connected-student list opens only inside a session.
				if(HomeScreen.sessionId != 0){
					Intent i = new Intent(this, AllConnectedStudentList.class);
					startActivity(i);
				}else{
					Utilities.showToastWithCornerRadius(this,getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.home_layout:
			// Home and back icons both clear HomeScreen's navigation-bar flag and finish; the
			// hardware back key does nothing.
			HomeScreen.isNavigationBarOpen = false;
			closeApp();
			break;
		case R.id.back_icon:
			HomeScreen.isNavigationBarOpen = false;
			closeApp();
			break;
			// bottom navigation bar
		case R.id.navigationAttendence:
			// Each navigation case queues the target on HomeScreen's handler with a 10 ms delay,
			// then finishes this screen; the message belongs to that handler, not to this
			// activity.
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_ATTENDANCE,10);
			AttendanceActivity.this.finish();
			break;
		case R.id.navigationMultimedia:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_MULTIMEDIA, 10);
			AttendanceActivity.this.finish();
			break;

		case R.id.navigationWhiteBoard:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_WHITEBOARD, 10);
			AttendanceActivity.this.finish();
			break;

		case R.id.navigationBookBin:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_BOOKBIN,10);
			AttendanceActivity.this.finish();
			break;

		case R.id.navigationExam:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_EXAM, 10);
			AttendanceActivity.this.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Wraps Utilities.updateLockInDatabase so a failure is only logged.
	 */
	public void updateLockInDatabase(String status){
		try{
			Utilities.updateLockInDatabase(this,status);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * With stored "true" the icon goes inactive, "false" is stored and LOCK:2 goes to all
	 * students; with stored "false" the icon goes active, "true" is stored and LOCK:1 is sent.
	 * dbStatus is read once before the update, so the message follows the old value.
	 */
	public void sendLockMessage(){
		String dbStatus = Utilities.getLockStatusFromDB(this);
		try{
			if(dbStatus.equals("true")){
				mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
				updateLockInDatabase("false");
			}else{
				mLockImageView.setImageResource(R.drawable.active_lock_icon);
				updateLockInDatabase("true");
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		if(dbStatus.equals("false")){
			RTCUtilities.sendMessageToAllStudents("LOCK:1", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
		}else{
			RTCUtilities.sendMessageToAllStudents("LOCK:2", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
		}
	}

	/**
	 * Shows raised hands from MasterDB in a dialog where rows are swiped away one by one or
	 * cleared together. Nothing opens during a session break, while a dialog is already up, or
	 * when the list is empty or could not be read.
	 */
	private void showhandRaiseList() {
		if(HomeScreen.sessionId == 0){
			Utilities.showToastWithCornerRadius(this,getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
			return;
		}
		if(isShowingDialog){
			return;
		}
		try {
			studentDetails = MasterDB.getInstance(this).getHandraiseDetails();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(studentDetails != null && studentDetails.size() > 0){
			inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialoglayout = inflater1.inflate(R.layout.swipe_listview, null);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			builder.setView(dialoglayout);
			ListView customlistview = (ListView) dialoglayout.findViewById(R.id.customlistview);
			hrlAdapter = new HandRaiseListAdapter(this, R.layout.custom_handraise, studentDetails, HomeScreen.staffId);
			customlistview.setAdapter(hrlAdapter);
			hrlAdapter.notifyDataSetChanged();
			Button button_clearall = (Button) dialoglayout.findViewById(R.id.button_clearall);
			button_clearall.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					try {
						// Clears the adapter, deletes every hand-raise row by passing null as the
						// id, then cancels the dialog and resets the guard so it can open again.
						hrlAdapter.clear();
						Utilities.deleteHandraiseFromDB(AttendanceActivity.this, null);
						mainDialog.cancel();
						setHandRaiseStatus(null);
						isShowingDialog = false;

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			SwipeDismissListViewTouchListener touchListener =
					new SwipeDismissListViewTouchListener(
							customlistview,
							new SwipeDismissListViewTouchListener.DismissCallbacks() {
								@Override
								public boolean canDismiss(int position) {
									return true;
								}

								@Override
								public void onDismiss(ListView listView, int[] reverseSortedPositions) {

									// Positions arrive highest first, so removing one row does not
									// shift the indexes still to be removed; rows 4 and 1 are
									// removed in that order.
									for (int position : reverseSortedPositions) {
										HandRaiseStudentDetails hand_raise_students = hrlAdapter.getItem(position);
										hrlAdapter.remove(hand_raise_students);

										try {
											Utilities.deleteHandraiseFromDB(AttendanceActivity.this, hand_raise_students.getmId());
											// The dialog cancels itself once the database reports
											// no hand raises left.
											if(HomeScreen.masterDB.getHandraiseCount() == 0){
												mainDialog.cancel();
											}
											setHandRaiseStatus(null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									hrlAdapter.notifyDataSetChanged();

								}
							});
			customlistview.setOnTouchListener(touchListener);
			customlistview.setOnScrollListener(touchListener.makeScrollListener());
			mainDialog = builder.create();
			mainDialog.show();
			// isShowingDialog is cleared only through cancel; a dismiss that is not a cancel
			// leaves it true.
			isShowingDialog = true;
			mainDialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams wmlp = mainDialog.getWindow().getAttributes();
			// Width is applied through the window attributes after show, stretching the dialog to
			// its parent.
			wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
			mainDialog.getWindow().setAttributes(wmlp);

			// Both listeners refresh the hand-raise icon; only the cancel listener also clears
			// isShowingDialog.
			mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface arg0) {

					setHandRaiseStatus(null);
				}
			});
			mainDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {

					setHandRaiseStatus(null);
					isShowingDialog = false;
				}
			});
		}else{
			Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.no_handraise), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * A non-null value, from a handraise@@ message, is passed to getHandraiseCount first and the
	 * result is ignored; the icon then follows the count read with null, active when above zero.
	 * Lifecycle and dialog calls pass null just to refresh the icon.
	 */
	public void setHandRaiseStatus(String value){
		try{
			if(value != null){
				Utilities.getHandraiseCount(this, value);
			}
			if(Utilities.getHandraiseCount(this, null) > 0){
				mhandRaiseImageView.setImageResource(R.drawable.active_handraise_icon);
			}else{
				mhandRaiseImageView.setImageResource(R.drawable.inactive_handraise_icon);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Asks for the class hour and submits the captured attendance for it
	 * @throws ParseException 
	 */
	@SuppressLint("SimpleDateFormat")
	public void submitAttendanceToDataBase() throws ParseException
	{
		// With no presentees nothing is stored or sent.
		if(maindataPresentees.size()==0)
		{          
			Utilities.showToastWithCornerRadius(this,"Attendance not submitted since there are no presentees", Toast.LENGTH_SHORT);
		}
		else{
			Dialog classHourDialogConformation=new Dialog(context,android.R.style.Theme_Black_NoTitleBar);
			List<String> class_hours=new ArrayList<String>();

			spinnerClassArrayAdapterForClassHourList=null;
			// Offers seven hours, Class hour 1 to Class hour 7; list positions are zero-based.
			for(int i=1;i<8;i++)
			{
				class_hours.add("Class hour "+Integer.toString(i));
			}

			spinnerClassArrayAdapterForClassHourList=new CustomSpinnerAdapterForSubjectList(this,R.layout.custom_textview_subject_layout_new,(ArrayList<String>)class_hours,false,R.drawable.bg_circle_orange,-1); 
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			classHourDialogConformation.getWindow(). setBackgroundDrawable(new ColorDrawable(android.graphics.Color. TRANSPARENT));

			classHourDialogConformation.setContentView(R.layout.dialog_subject_selection_layout);

			TextView selectSubject_txt_dia=(TextView)classHourDialogConformation.findViewById(R.id.Selectsubject);
			selectSubject_txt_dia.setText("Select class hour");
			Button cancel=(Button)classHourDialogConformation.findViewById(R.id.btn_cancel_submitattendance);
			Button yes=(Button)classHourDialogConformation.findViewById(R.id.btn_start_submitattendance);

			Utilities.setTypeFaceRobotoMediumForTextview(AttendanceActivity.this, selectSubject_txt_dia, Typeface.NORMAL);
			Utilities.setTypeFaceRobotoRegularForButton(AttendanceActivity.this, yes, Typeface.NORMAL);
			Utilities.setTypeFaceRobotoRegularForButton(AttendanceActivity.this, cancel, Typeface.NORMAL);

			ListView subjectListView=(ListView)classHourDialogConformation.findViewById(R.id.SubjectListView);
			subjectListView.setAdapter(spinnerClassArrayAdapterForClassHourList);
			// Not cancelable, so the dialog closes only through Cancel or a successful Yes.
			classHourDialogConformation.setCancelable(false);
			classHourDialogConformation.show();

			subjectListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View clickview,int position,long id){	
					// The adapter remembers the tapped row; Yes reads it back through
					// getSelectedPosiotion.
					spinnerClassArrayAdapterForClassHourList.updateBackgroundForSelectedItem(position);   
				}
			});

			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					classHourDialogConformation.dismiss();

				}
			});
			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						if(class_hours!=null)
						{
							// A negative position means no row was tapped. Position 2 is Class
							// hour 3, so hour 3 is passed on.
							if(spinnerClassArrayAdapterForClassHourList.getSelectedPosiotion()>=0)
							{
								int hour=spinnerClassArrayAdapterForClassHourList.getSelectedPosiotion()+1;
								SubmitAttendanceBasedOnSessionIdAndHourAndDate(hour);
								classHourDialogConformation.dismiss();

							}
							else{
								Utilities.showToastWithCornerRadius(AttendanceActivity.this, "Please Select Class hour", Toast.LENGTH_LONG);
							}

						}
						else{
							Utilities.showToastWithCornerRadius(AttendanceActivity.this, "Please Select Class hour", Toast.LENGTH_LONG);
						}
					}catch(NullPointerException e){
						e.printStackTrace();
						Utilities.showToastWithCornerRadius(AttendanceActivity.this, "Attendance not submitted, please try again", Toast.LENGTH_LONG);
					}
					catch(Exception e){
						e.printStackTrace();
						Utilities.showToastWithCornerRadius(AttendanceActivity.this, "Attendance not submitted, please try again", Toast.LENGTH_LONG);
					}
				}
			});
		}
	}




	/**
	 * Stores the attendance for today's date and the given hour under the current session, then
	 * tries to post it. If rows already exist for that session, date and hour, the teacher must
	 * confirm a replacement first; otherwise the rows are inserted at once and a credit is
	 * recorded with status 1.
	 */
	public void SubmitAttendanceBasedOnSessionIdAndHourAndDate(final int hour) throws ParseException {
		// The date uses the device's local clock in yyyy-MM-dd form, so two submits on the same
		// day and hour match each other.
		String date= new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		ArrayList<String> masterList=HomeScreen.masterDB.getExistingAttendanceUsingSessionIdAndHourAndDate(DataHandler.getSessionId(), date, hour);
		if(masterList!=null){
			if(masterList.size()>0){
				// attendance already exists for this hour: ask before replacing it
				final Dialog dialog=new Dialog(AttendanceActivity.this,android.R.style.Theme_Black_NoTitleBar);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				dialog.getWindow(). setBackgroundDrawable(new ColorDrawable(android.graphics.Color. TRANSPARENT));
				dialog.setContentView(R.layout.dialog_repeated_attendance_submision_layout);
				Button yes=(Button)dialog.findViewById(R.id.btn_start_submitattendance);
				Button cancel=(Button)dialog.findViewById(R.id.btn_cancel_submitattendance);
				TextView msg=(TextView)dialog.findViewById(R.id.msg_submitattendance);
				TextView submitAttendance=(TextView)dialog.findViewById(R.id.submitAttendance);
				Utilities.setTypeFaceRobotoMediumForTextview(AttendanceActivity.this, submitAttendance, Typeface.NORMAL);
				Utilities.setTypeFaceRobotoRegularForButton(AttendanceActivity.this, yes, Typeface.NORMAL);
				Utilities.setTypeFaceRobotoRegularForButton(AttendanceActivity.this, cancel, Typeface.NORMAL);
				Utilities.setTypeFaceRobotoLightForTextview(AttendanceActivity.this, msg, Typeface.NORMAL);
				msg.setText("Attendance to be submitted for \n Session : "+HomeScreen.sessionNclassName+
						" \n Classhour : "+hour);
				dialog.setCancelable(false);
				dialog.show();

				yes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						submit.setEnabled(false);
						progressing_layout.setVisibility(View.VISIBLE);
						// The old rows for this session, date and hour are deleted before the
						// insert, so only the newest set is kept for that hour; its credit was
						// counted at the first submit.
						HomeScreen.masterDB.DeleteExistingAttendanceUsingSessionIdAndHourAndDate(DataHandler.getSessionId(), date, hour);
						HomeScreen.masterDB.insertDataIntoAttendanceTable(maindataPresentees,maindataAbsentees,1,DataHandler.getSessionId(),hour);
						// Marks on HomeScreen that attendance was stored, whether or not the
						// upload later succeeds.
						HomeScreen.isAttendanceSubmitted = true;
						try {
							// An empty array ends with the No more data toast and the submit
							// button enabled again.
							attendanceArray = Utilities.buildJsonArray(context);
							creditMasterArray = HomeScreen.masterDB.getServerDetailsForCreditsMaster();
							if(attendanceArray.length() > 0){
								// hasWIFI accepts Wi-Fi or mobile data; without either the stored
								// rows stay local and the button is enabled again.
								if(hasWIFI(AttendanceActivity.this)){
									submit.setEnabled(false);
									progressing_layout.setVisibility(View.VISIBLE);
									// The TaskHandler case sends both arrays only when msg.obj is "true" and
									// neither array is null.
									new ConnectionDetector(context,TaskHandler.POST_ATTENDENCE_TO_PORTAL).execute();
								}else{
									runOnUiThread(new Runnable() {
										public void run()
										{
											submit.setEnabled(true);
											progressing_layout.setVisibility(View.INVISIBLE);
											Utilities.showToastWithCornerRadius(AttendanceActivity.this, " No internet connection. Content sync with cloud not done", Toast.LENGTH_LONG);
										}
									});
								}
							}else{
								submit.setEnabled(true);
								progressing_layout.setVisibility(View.INVISIBLE);
								Utilities.showToastWithCornerRadius(AttendanceActivity.this, "No more data to send", Toast.LENGTH_LONG);
							}
						} catch (JSONException e) {
							submit.setEnabled(true);
							progressing_layout.setVisibility(View.INVISIBLE);
							e.printStackTrace();
						}
					}
				});

				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
			}else{
				// no attendance yet for this hour
				submit.setEnabled(false);
				progressing_layout.setVisibility(View.VISIBLE);
				// The button stays disabled and the progress bar visible until the upload task or
				// an error branch restores them.
				HomeScreen.masterDB.insertDataIntoAttendanceTable(maindataPresentees,maindataAbsentees,1,DataHandler.getSessionId(),hour);
				// Only a first submit for the hour adds a credit; a confirmed replacement skips
				// this call.
				insterIntoCreditsMaster(1);
				HomeScreen.isAttendanceSubmitted = true;
				try {
					attendanceArray = Utilities.buildJsonArray(context);
					creditMasterArray = HomeScreen.masterDB.getServerDetailsForCreditsMaster();
					if(attendanceArray.length() > 0){
						if(hasWIFI(AttendanceActivity.this)){
							// The upload continues in TaskHandler's POST_ATTENDENCE_TO_PORTAL
							// case.
							new ConnectionDetector(context,TaskHandler.POST_ATTENDENCE_TO_PORTAL).execute();
						}else{
							submit.setEnabled(true);
							progressing_layout.setVisibility(View.INVISIBLE);
							runOnUiThread(new Runnable() {
								public void run()
								{
									submit.setEnabled(true);
									progressing_layout.setVisibility(View.INVISIBLE);
									Utilities.showToastWithCornerRadius(AttendanceActivity.this, " No internet connection. Content sync with cloud not done", Toast.LENGTH_LONG);
								}
							});
						}
					}else{
						submit.setEnabled(true);
						progressing_layout.setVisibility(View.INVISIBLE);
						Utilities.showToastWithCornerRadius(AttendanceActivity.this, "No more data to send", Toast.LENGTH_LONG);
					}
				} catch (JSONException e) {
					submit.setEnabled(true);
					progressing_layout.setVisibility(View.INVISIBLE);
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Posts the attendance and credit arrays as one JSON body and returns the parsed reply, or
	 * null on any failure. execute must pass attendance first and credits second, matching
	 * params[0] and params[1].
	 */
	class SendAttendanceTOServerAyncTask extends AsyncTask<JSONArray, JSONObject, JSONObject>{

		/**
		 * Set true only on an HTTP 200 reply and then possibly changed by
		 * ParamDefaults.dLinkResponseCodeHandle from the body; onPostExecute uses the result only
		 * when it is true.
		 */
		boolean internetStatus = false;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(JSONArray... params) {

			JSONObject jObj = null;
			HttpClient httpClient = new DefaultHttpClient();
			try {
				// Connect and read each time out after 30 000 ms, so a stalled server fails the
				// request instead of holding the task.
				HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 30000);
				HttpConnectionParams.setSoTimeout(httpClient.getParams(), 30000);
				JSONObject jsonObject = new JSONObject();
				HttpPost httppost = new HttpPost("https://school-portal.example/api/attendances");

				jsonObject.put("attendance_data", params[0]);
				jsonObject.put("attendance_credits", params[1]);
				Log.d("jsont object", jsonObject.toString());
				Log.d("credits object", params[1].toString());
				StringEntity entity = new StringEntity(jsonObject.toString());
				entity.setContentType(new BasicHeader(
						"Content-Type", "application/json"));
				httppost.setEntity(entity);
				Log.d("reqest", httppost.toString());
				HttpResponse response = httpClient
						.execute(httppost);
				int statusCode = response.getStatusLine().getStatusCode();
				// Any other status leaves jObj null, which onPostExecute reports as Server is
				// down.
				if(statusCode == 200){
					internetStatus = true;
					HttpEntity entity1 = response.getEntity();

					if (entity1 != null) {
						InputStream instream = entity1.getContent();
						Log.d("content:", instream.toString());

						//convert content stream to a String
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(instream));
						StringBuilder builder=new StringBuilder();
						String line;
						try {
							// The body is read line by line and joined without line breaks before
							// parsing.
							while ((line = reader.readLine()) != null) {
								builder.append(line);
							}
						} finally {
							reader.close();
						}

						
						internetStatus = ParamDefaults.dLinkResponseCodeHandle(builder.toString(),internetStatus);
						

						Log.d("TOTALCONTENT:", builder.toString());
						// A body that is not a JSON object throws here and is caught below, so the
						// task returns null.
						jObj=new JSONObject(builder.toString().trim());
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The client is shut down on every path, failures included.
				httpClient.getConnectionManager().shutdown();
			}
			return jObj;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// The button and progress bar are restored first, whatever the result.
			submit.setEnabled(true);
			progressing_layout.setVisibility(View.INVISIBLE);
			try{
				if(internetStatus&&result!=null){
					// Status true calls changePostFlag and shows the server's msg; status false
					// only shows msg; any other value shows nothing. A reply without status or msg
					// throws JSONException, which is logged.
					if(result.getString("status").equals("true")){
						HomeScreen.masterDB.changePostFlag();
						Utilities.showToastWithCornerRadius(AttendanceActivity.this, result.getString("msg"), Toast.LENGTH_SHORT);
					}
					if(result.getString("status").equals("false")){
						Utilities.showToastWithCornerRadius(AttendanceActivity.this, result.getString("msg"), Toast.LENGTH_LONG);
					}
				}else{
					Utilities.showToastWithCornerRadius(AttendanceActivity.this, "Server is down", Toast.LENGTH_LONG);
				}
			}catch(JSONException e){
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Only logs focus changes; no state is touched.
		super.onWindowFocusChanged(hasFocus);
		Log.d("Focus debug", "Focus changed");

		if(!hasFocus) {
			Log.d("Focus debug", "Lost focus");
		}
	}

	/**
	 * Created on the main thread in onCreate, so it runs on the main looper and every case may
	 * touch views and fragments. It receives codes from captureAttendance, the connection task and
	 * anything else given the static handler, such as the fragments.
	 */
	@SuppressLint("HandlerLeak")
	public class TaskHandler extends Handler {
		public static final int CAPTURE_ATTENDANCE = 2;
		public static final int POST_ATTENDENCE_TO_PORTAL = 5;
		public static final int REFRESH_ATTENDENCE = 6;
		public static final int TOGGLE_FRAGMENT_TO_ABSENTEES = 7;
		public static final int TOGGLE_FRAGMENT_TO_PRESENTEES = 8;
		public static final int REFRESH_ATTENDENCE_USING_FRAGMENT = 9;
		public static final int ATTENDANCE_REPORT = 10;

		@Override
		public void handleMessage(Message msg) {
			int what;
			what = msg.what;
			switch (what) {
			case 1:
				// refreshes the attendance counts
				textViewNumbers();
				break;
			//The below case is executed for generating the current attendance report and showing it in monthwise report...
			case ATTENDANCE_REPORT:

				// Outside a session the break dialog is shown instead.
				if(DataHandler.getSessionId()!=0){

					String classIdStr="";
					int subjectId=0;
					int y2d=0;
					// Maps class instance id to its y2d value; only positive values are kept, and
					// the report opens only when at least one class instance has one.
					final HashMap<Integer,Integer> reportList = new HashMap<Integer, Integer>();
					if(currentClassInstanceSubIds!=null){
						for(ClassInstanceSubjectPojo classInstanceSubjectPojo: currentClassInstanceSubIds){
							subjectId=0;
							y2d=0;
							classIdStr+=","+classInstanceSubjectPojo.getClassInstanceId();

							try {
								// A blank or non-numeric subject id on the class instance leaves
								// subjectId 0, so the session subject id is parsed in its place.
								if(classInstanceSubjectPojo.getSubjectId()!=null&&classInstanceSubjectPojo.getSubjectId().trim().length()>0){
									subjectId = Integer.parseInt(classInstanceSubjectPojo.getSubjectId());
								}
							}catch (NumberFormatException e) {
								// subjectId stays 0 and falls back to the session subject below
							}finally {
								if(subjectId==0){
									if(DataHandler.getSubjectId()!=null&&DataHandler.getSubjectId().trim().length()>0){
										subjectId = Integer.parseInt(DataHandler.getSubjectId());
									}
								}
								if(HomeScreen.masterDB!=null){
									// getY2D takes subject, the teacher id parsed from
									// DataHandler, class instance and session; with no masterDB
									// y2d stays 0 and nothing is added.
									y2d = HomeScreen.masterDB.getY2D(subjectId,Integer.parseInt(DataHandler.getTeacherid()),classInstanceSubjectPojo.getClassInstanceId(),DataHandler.getSessionId());
								}
								if(y2d>0){
									reportList.put(classInstanceSubjectPojo.getClassInstanceId(), y2d);
								}
							}
						}
					}
					if(reportList.size()>0){
						// MonthlyReportsActivity starts without extras; reportList only decides
						// whether it opens.
						Intent i =new Intent(AttendanceActivity.this,MonthlyReportsActivity.class);
						startActivity(i);
					}else{
						Utilities.showToastWithCornerRadius(AttendanceActivity.this, "No reports available for this session", Toast.LENGTH_LONG);
					}

				}else{
					alertDiloag("You are in session break, Please select a session to take Attendance...!");
				}
				break;

			case REFRESH_ATTENDENCE:
				// Replaces the shown fragment with a new instance of the same kind, leaving the
				// visible list choice unchanged.
				if(isPressenteesFragmentVisible){
					ft=getSupportFragmentManager().beginTransaction();
					fragmentPresentee=PresentFragment.newInstance(context,handler);
					ft.replace(R.id.attendance_main_fragment, fragmentPresentee);
					ft.commit();
				}else{
					ft=getSupportFragmentManager().beginTransaction();
					fragmentAbsentee=AbsentFragment.newInstance(context,handler);
					ft.replace(R.id.attendance_main_fragment, fragmentAbsentee);
					ft.commit();
				}
				break;
			case REFRESH_ATTENDENCE_USING_FRAGMENT:
				// Runs captureAttendance with its user-type check and its delayed
				// CAPTURE_ATTENDANCE message.
				captureAttendance();
				break;
			case TOGGLE_FRAGMENT_TO_ABSENTEES:
				ft=getSupportFragmentManager().beginTransaction();
				fragmentAbsentee=AbsentFragment.newInstance(context,handler);
				ft.replace(R.id.attendance_main_fragment, fragmentAbsentee);
				ft.commit();
				// The flag is updated after the commit so later refreshes rebuild the absentees
				// fragment.
				isPressenteesFragmentVisible=false;
				break;
			case TOGGLE_FRAGMENT_TO_PRESENTEES:
				ft=getSupportFragmentManager().beginTransaction();
				fragmentPresentee=PresentFragment.newInstance(context,handler);
				ft.replace(R.id.attendance_main_fragment, fragmentPresentee);
				ft.commit();
				// Flag set back so refresh and capture rebuild the presentees fragment.
				isPressenteesFragmentVisible=true;
				break;

			case TaskHandler.CAPTURE_ATTENDANCE:
				// The result is applied only when this activity is the top activity of the running
				// task, matched by class name through getRunningTasks(1); otherwise only the
				// capture button is enabled again.
				ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
				List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
				ComponentName componentInfo = runningTaskInfo.get(0).topActivity; 
				String topActivityName = componentInfo.getClassName();
				if(topActivityName.equals("com.ralvatix.one.teacher.attendance.AttendanceActivity")){
					if(isPressenteesFragmentVisible){
						ft=getSupportFragmentManager().beginTransaction();
						fragmentPresentee=PresentFragment.newInstance(context,handler);
						ft.replace(R.id.attendance_main_fragment, fragmentPresentee);
						ft.commit();
					}else{
						ft=getSupportFragmentManager().beginTransaction();
						fragmentAbsentee=AbsentFragment.newInstance(context,handler);
						ft.replace(R.id.attendance_main_fragment, fragmentAbsentee);
						ft.commit();
					}
					// Sums the counts last set by textViewNumbers.
					totalAttendance();
					RTCUtilities.localStudentUserIds.clear();
					int presenteesCount = 0;
					String tempPortalUserIdString = "";
					for (Map.Entry<Integer, Student> entry : HomeScreen.mStudents.entrySet()) {
						Student student = entry.getValue();
						if(student.isPresent()){
							presenteesCount ++;
							String ipAddress = student.getIpAddress();
							if(!ipAddress.equals("0.0.0.0")){
								tempPortalUserIdString = HomeScreen.masterDB.getPortalUserIdForStudentId(String.valueOf(student.getUniqueID()));
								RTCUtilities.localStudentUserIds.add(tempPortalUserIdString);
							}
						}
					}
					// The id list was cleared before the loop, so only students present in this
					// capture are broadcast.
					RTCUtilities.broadcastRefreshLocallyConnectedStudentsInfoThroughSS();
					// The same count is stored on both HomeScreen and RTCUtilities.
					HomeScreen.mPresenteesCount = presenteesCount;
					RTCUtilities.totalNoConnectedStudents = presenteesCount;
					Utilities.showToastWithCornerRadius(AttendanceActivity.this, "Attendance captured", Toast.LENGTH_SHORT);
				}
				try {
					if(captureAttendance!=null)
					{
						captureAttendance.setEnabled(true);
					}
				}catch (Exception e) {
				}
				break;
			case POST_ATTENDENCE_TO_PORTAL:
				// msg.obj must be a String; "true" in any case, with spaces trimmed, starts the
				// upload, so " TRUE " also matches.
				String status = (String)msg.obj;
				if(status.trim().equalsIgnoreCase("true")){
					if(attendanceArray != null && creditMasterArray != null){
						submit.setEnabled(false);
						progressing_layout.setVisibility(View.VISIBLE);
						SendAttendanceTOServerAyncTask attendance = new SendAttendanceTOServerAyncTask();
						attendance.execute(new JSONArray[]{attendanceArray,creditMasterArray});
					}

				}else{
					// Any other status enables submit again; the attendance is already in the
					// local database at this point.
					submit.setEnabled(true);
					progressing_layout.setVisibility(View.INVISIBLE);
					Utilities.showToastWithCornerRadius(AttendanceActivity.this, "No internet connection. Attendance captured, unable to submit to portal", Toast.LENGTH_LONG);
				}
				break;

			default:
				break;
			}

		}
	}	

	/**
	 * Returns the hours between a yyyy-MM-dd HH:mm:ss timestamp and now as a fraction. Now is
	 * formatted and parsed again, so both values lose milliseconds. Example: a time 90 minutes ago
	 * gives 5 400 000 ms / 3 600 000 = 1.5; a future time gives a negative value, and any other
	 * format throws ParseException.
	 */
	public double checkTimeDifference(String s) throws ParseException
	{
		String current= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date  oldDate = format.parse(s);
		Date currentDate=format.parse(current);
		double difference=currentDate.getTime()-oldDate.getTime();
		return difference/(60*60*1000);
	}
	/**
	 * Records one credit row per class instance for the current month, teacher and session, with
	 * the given status.
	 */
	public void insterIntoCreditsMaster(int status)
	{
		int subId=0;
		int class_instance_id=0;
		// Calendar.MONTH is zero-based, so March, returned as 2, is stored as 3.
		int month = Calendar.getInstance().get(Calendar.MONTH)+1;
		if(currentClassInstanceSubIds!=null){
			for(int i=0;i<currentClassInstanceSubIds.size();i++)
			{
				try{
					// Both a 0 subject id and one that fails to parse fall back to the session
					// subject id; when that is null the credit uses subject 0.
					subId=Integer.parseInt(currentClassInstanceSubIds.get(i).getSubjectId());
					if(subId==0)
					{
						if(DataHandler.getSubjectId() != null )
						{
							subId=Integer.parseInt(DataHandler.getSubjectId());
						}

					}
					class_instance_id=currentClassInstanceSubIds.get(i).getClassInstanceId();

					HomeScreen.masterDB.insertOrUpdateCreditsMaster(subId,Integer.parseInt(DataHandler.getTeacherid()),class_instance_id,status,month,DataHandler.getSessionId());
				}catch(NumberFormatException nf)
				{
					subId=0;

					if(DataHandler.getSubjectId() != null )
					{
						subId=Integer.parseInt(DataHandler.getSubjectId());

					}
					class_instance_id=currentClassInstanceSubIds.get(i).getClassInstanceId();

					HomeScreen.masterDB.insertOrUpdateCreditsMaster(subId,Integer.parseInt(DataHandler.getTeacherid()),class_instance_id,status,month,DataHandler.getSessionId());
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Removes a pending CAPTURE_ATTENDANCE so the 10 s delayed capture is not handled after
		// the activity is destroyed; other queued codes stay.
		if(handler!=null){
			handler.removeMessages(TaskHandler.CAPTURE_ATTENDANCE);
		}
		super.onDestroy();
	}

	/**
	 * Returns true when any network whose type name is WIFI or MOBILE is connected, so mobile data
	 * also counts; other network types are ignored.
	 */
	public boolean hasWIFI(Activity activity){
		boolean WIFI= false;
		boolean MOBILE= false;
		ConnectivityManager con=(ConnectivityManager)activity.getSystemService(Activity.CONNECTIVITY_SERVICE);

		NetworkInfo[] networkInfos = con.getAllNetworkInfo();

		for (NetworkInfo netInfo : networkInfos) {
			if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
				if (netInfo.isConnected())
					WIFI = true;
			if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
				if (netInfo.isConnected())
					MOBILE = true;
		}
		return WIFI || MOBILE;
	}

	public void setTime(String time) {
		mTimeTextView.setText(time);
	}


	/**
	 * Shows a message with a single Close button, the second button hidden; the report case uses
	 * it during a session break.
	 */
	public void alertDiloag(String message) {
		final Dialog dialog = new Dialog(this);
		// The no-title feature has to be requested before setContentView, which is why it comes
		// first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.attendance_customdialog);

		dialog.getWindow().getDecorView();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		TextView text = (TextView) dialog.findViewById(R.id.attendance_txt_dia);

		Button dialogButton = (Button) dialog.findViewById(R.id.attendance_btn_yes);
		Button dialogCancel = (Button) dialog.findViewById(R.id.attendance_btn_no);
		dialogCancel.setVisibility(View.GONE);

		// set the custom dialog components - text and button
		text.setText(message);
		dialogButton.setText("Close");
		dialogButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	// Back is disabled; the screen is left through the home or back icons
	@Override
	public void onBackPressed() {

	}
}
