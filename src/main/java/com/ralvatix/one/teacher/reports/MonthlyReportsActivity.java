/*
 * Builds, for each student in the current session, a monthly and a year-to-date credit report and
 * shows them in a searchable, name-sorted list. onCreate joins the current class instance ids into
 * a comma string and records each instance's positive year-to-date total from HomeScreen.masterDB.
 * It then resolves the subject ids and, only if some total was positive, runs DataSetUpSyncTask.
 * That task fills the static CustomListViewValuesArr through setListData off the UI thread, then
 * sorts the rows and attaches the adapter on it. Tapping a row opens IndividualReportActivity with
 * the tapped position.
 */
package com.ralvatix.one.teacher.reports;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.teacher.data.DataHandler;
import com.ralvatix.one.teacher.data.ListDataModelForMonthlyReports;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MonthlyReportsActivity extends Activity implements View.OnClickListener {
	ImageButton mhandRaiseImageView, connection_Icon, dndImageSwither,
			mLockImageView, mback_icon, mprojection_icon, msync_icon;
	ImageView connectionStatusIv;
	/**
	 * Static, so rows outlive a single instance; onCreate and onDestroy both replace it with a
	 * fresh list. setListData appends to it on a background thread, and onPostExecute sorts it in
	 * place on the UI thread.
	 */
	public static ArrayList<ListDataModelForMonthlyReports> CustomListViewValuesArr = new ArrayList<ListDataModelForMonthlyReports>();
	private ListView list;
	private TextView teacherNameTV = null, timeTV = null, subjectIdTV = null;
	private EditText inputSearch = null;
	private CustomAdapterListAdapterForMonthlyReports adapter = null;
	private MonthlyReportsActivity customListView = null;
	private LinearLayout handraise_Layout, dnd_Layout, lock_Layout,
			sync_Layout, projection_Layout, help_Layout, home_Layout;
	ImageView teacherImageview;
	private ImageView back, batteryview;
	/**
	 * Maps class instance id to its year-to-date total, holding only totals above zero. It stays
	 * null when DataHandler returns no class instance subjects, but then the loading task never
	 * runs.
	 */
	private HashMap<Integer, Integer> totalY2DSubjectClassInstance = null;
	/**
	 * Both are comma-separated id lists passed straight into the masterDB report queries.
	 */
	private String classInstanceIds = "", subjectIdsComma = "";
	TextView sessionDetailsTV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while the report screen is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mothlyreports);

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
		Utilities.setTypeFaceRobotoRegularForTextview(HomeScreen.context,
				txt_module_icon, 0);

		TextView txt_home_icon = (TextView) findViewById(R.id.txt_home_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				txt_home_icon, 0);

		TextView txt_dnd_icon = (TextView) findViewById(R.id.txt_dnd_icon);
		Utilities
				.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_dnd_icon,
						0);

		TextView txt_lock_icon = (TextView) findViewById(R.id.txt_lock_icon);
		Utilities
				.setTypeFaceRobotoLightForTextview(HomeScreen.context,
						txt_lock_icon, 0);

		TextView txt_sync_icon = (TextView) findViewById(R.id.txt_sync_icon);
		Utilities
				.setTypeFaceRobotoLightForTextview(HomeScreen.context,
						txt_sync_icon, 0);

		TextView txt_projection_icon = (TextView) findViewById(R.id.txt_projection_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				txt_projection_icon, 0);

		TextView txt_handraise_icon = (TextView) findViewById(R.id.txt_handraise_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				txt_handraise_icon, 0);

		TextView txt_help_icon = (TextView) findViewById(R.id.txt_help_icon);
		Utilities
				.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_help_icon,
						0);
		mback_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();

			}
		});

		// A positive session id switches the icon to its connected image; otherwise the layout's
		// default image stays.
		if (HomeScreen.sessionId > 0) {
			connection_Icon.setImageResource(R.drawable.connected_new_icon);
		}

		// Set only when at least one class instance has a positive year-to-date total; it decides
		// between loading reports and showing the "No reports" dialog.
		boolean isy2DAvailable = false;
		ArrayList<ClassInstanceSubjectPojo> classInstanceSubjects = DataHandler
				.getCurrentClassInstanceSubIds();
		if (classInstanceSubjects != null) {
			totalY2DSubjectClassInstance = new HashMap<Integer, Integer>();
			for (ClassInstanceSubjectPojo obj : classInstanceSubjects) {
				// A comma is prefixed on every pass, so instances 4 and 9 give ",4,9"; the leading
				// comma is removed after the loop.
				classInstanceIds += "," + obj.getClassInstanceId();
				int totalY2D = 0;
				int subId = 0;
				// A null, blank or non-numeric subject id on the class instance all become 0.
				try {
					if (obj.getSubjectId() != null
							&& obj.getSubjectId().trim().length() > 0)
						subId = Integer.parseInt(obj.getSubjectId());
					else
						subId = 0;
				} catch (NumberFormatException e) {
					subId = 0;
				}

				// fall back to the selected subject when the class instance has none
				if (subId == 0) {
					if (DataHandler.getSubjectId() != null
							&& DataHandler.getSubjectId().trim().length() > 0) {
						try {
							subId = Integer.parseInt(DataHandler.getSubjectId());
						} catch (NumberFormatException e) {
							subId = 0;
						}
					}
				}
				// The teacher id must be numeric here, because this parse has no catch and would
				// throw out of onCreate.
				if (HomeScreen.masterDB != null)
					totalY2D = HomeScreen.masterDB.getY2D(subId,
							Integer.parseInt(DataHandler.getTeacherid()),
							obj.getClassInstanceId(),
							DataHandler.getSessionId());
				// Zero or negative totals are skipped, so such instances have no map entry and add
				// nothing to isy2DAvailable.
				if (totalY2D > 0) {
					totalY2DSubjectClassInstance.put(
							obj.getClassInstanceId(), totalY2D);
					isy2DAvailable = true;
				}
			}

		}
		// Turns ",4,9" into "4,9"; an empty string is left unchanged.
		if (classInstanceIds.startsWith(",")) {
			classInstanceIds = classInstanceIds.substring(1);
		}

		// Cleared before loading so rows from an earlier instance of this screen are not shown
		// again.
		CustomListViewValuesArr = new ArrayList<ListDataModelForMonthlyReports>();
		customListView = this;
		// Both calls must come before the task starts, because setListData reads subjectIdsComma
		// and onPostExecute needs the list view.
		setGuiComponent();
		getSubjectIds(classInstanceSubjects);
		if (isy2DAvailable)
			new DataSetUpSyncTask().execute();
		else
			alertDiloag("No reports to Display");
	}

	/**
	 * The selected subject id is used as is unless it is null, "", "0" or "null" in any case; in
	 * those cases the ids are collected from the class instance subjects through
	 * Utilities.getSubjectComma.
	 */
	private void getSubjectIds(
			ArrayList<ClassInstanceSubjectPojo> classInstanceSubjects) {

		if (DataHandler.getSubjectId() != null) {
			if (DataHandler.getSubjectId().equals("")
					|| DataHandler.getSubjectId().equals("0")
					|| DataHandler.getSubjectId().equalsIgnoreCase("null")) {
				subjectIdsComma = Utilities.getSubjectComma(classInstanceSubjects);
			} else {
				subjectIdsComma = DataHandler.getSubjectId();
			}
		} else {
			subjectIdsComma = Utilities.getSubjectComma(classInstanceSubjects);
		}
		subjectIdsComma = Utilities.makeEmptyStringAsZero(subjectIdsComma);

	}

	/**
	 * Unlike onCreate, this reads HomeScreen.masterDB without a null check, so the database must
	 * be open before the screen is created.
	 */
	public void setGuiComponent() {
		subjectIdTV = (TextView) findViewById(R.id.subject_id);

		list = (ListView) findViewById(R.id.listView_monthly_reports);

		inputSearch = (EditText) findViewById(R.id.searchMonthlyReport);

		subjectIdTV.setText(HomeScreen.masterDB.getSubjectName(DataHandler
				.getSubjectId()));
		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
									  int arg3) {

				// The query is lowercased in the default locale on every change, and it is ignored
				// until the task has created the adapter.
				String text = inputSearch.getText().toString()
						.toLowerCase(Locale.getDefault());
				if (adapter != null)
					adapter.filter(text);
			}

			@Override
			public void beforeTextChanged(CharSequence cs, int arg1,
										  int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									final int position, long id) {
				// Only the clicked position is passed to the detail screen.
				Intent intent = new Intent(MonthlyReportsActivity.this,
						IndividualReportActivity.class);
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d("Focus debug", "Focus changed !");
		if (!hasFocus) {
			Log.d("Focus debug", "Lost focus !");
		}
	}

	/**
	 * Shows an indeterminate progress dialog, builds the rows off the UI thread, then sorts them
	 * and binds them back on the UI thread.
	 */
	public class DataSetUpSyncTask extends AsyncTask<Void, Void, Void> {
		public ProgressDialog dialog = null;

		@Override
		protected void onPreExecute() {

			dialog = ProgressDialog.show(MonthlyReportsActivity.this,
					"Attendance Manager",
					"Loading reports please Wait...", true);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			setListData();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// The dialog is dismissed first, so an empty result still removes it before the alert
			// appears.
			dialog.dismiss();
			// String.compareTo is case-sensitive, so "anil Rao" sorts after "Zara Khan" because
			// lowercase letters come after uppercase ones.
			Collections.sort(CustomListViewValuesArr,
					new Comparator<ListDataModelForMonthlyReports>() {
						@Override
						public int compare(ListDataModelForMonthlyReports c1,
										   ListDataModelForMonthlyReports c2) {

							return c1
									.getStudentName()
									.compareTo(
											c2
													.getStudentName());
						}
					});
			// An empty list means getStudentListForClass returned no students, or the loop threw
			// before adding any row.
			if (CustomListViewValuesArr.size() > 0) {
				adapter = new CustomAdapterListAdapterForMonthlyReports(
						customListView, CustomListViewValuesArr);
				list.setAdapter(adapter);
			} else {
				alertDiloag("No Students in class.");
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Runs on the AsyncTask worker thread and appends one row per student. Each student entry is
	 * read as id, first name, last name, roll number and photo path, at indexes 0 to 4.
	 */
	public void setListData() {

		List<List<String>> studentLst = HomeScreen.masterDB
				.getStudentListForClass(DataHandler.getSessionId());
		Calendar calender = Calendar.getInstance();
		// Calendar.MONTH is zero-based; the increment below turns March (2) into 3 before it is
		// passed to the queries.
		int month = calender.get(Calendar.MONTH);

		try {
			++month;
			for (int i = 0; i < studentLst.size(); i++) {
				ListDataModelForMonthlyReports sched = new ListDataModelForMonthlyReports();
				// Called once per student with the same arguments, so every student gets the same
				// per-subject totals map.
				HashMap<Integer, Integer> totalcredits = HomeScreen.masterDB
						.getTotalCredits(subjectIdsComma,
								Integer.parseInt(DataHandler.getTeacherid()),
								classInstanceIds, month);

				// The result is read as "obtained@subjectId". A null string or one without "@"
				// leaves both values at 0.
				String monthlyS = HomeScreen.masterDB.getMonthlyReportData(
						Integer.parseInt(studentLst.get(i).get(0)),
						subjectIdsComma, classInstanceIds, month,
						HomeScreen.sessionId);
				String[] monthlyArr = null;
				if (monthlyS != null) {
					if (monthlyS.contains("@"))
						monthlyArr = monthlyS.split("@");
				}
				int obtainedCreditsMonthly = 0, totalCreditsMonthly = 0, subjectId = 0;
				if (monthlyArr != null) {
					obtainedCreditsMonthly = Integer.parseInt(monthlyArr[0]);
					subjectId = Integer.parseInt(monthlyArr[1]);
				}
				if (totalcredits != null && totalcredits.containsKey(subjectId))
					totalCreditsMonthly = totalcredits
							.get(subjectId);
				float percentage = 0;
				// The division is done in integers before the float is assigned. For example, 7 of
				// 9 gives 700 / 9 = 77, stored as "77.0" with no percent sign.
				if (totalCreditsMonthly != 0)
					percentage = (obtainedCreditsMonthly * 100)
							/ (totalCreditsMonthly);
				sched.setThisMonth(String.valueOf(percentage));
				sched.setStudentId(Integer.parseInt(studentLst.get(i).get(0)));
				sched.setStudentName(studentLst.get(i).get(1) + " "
						+ studentLst.get(i).get(2));
				String yearS = HomeScreen.masterDB.getStudentY2D(
						subjectIdsComma,
						Integer.parseInt(DataHandler.getTeacherid()),
						classInstanceIds,
						Integer.parseInt(studentLst.get(i).get(0)),
						DataHandler.getSessionId());
				int yearTotalCreditObtained = 0, totalCreditsdate = 0, yearsubjectId = 0;
				String[] yearArr = null;
				if (yearS != null) {
					if (yearS.contains("@"))
						yearArr = yearS.split("@");
				}
				if (yearArr != null) {
					yearTotalCreditObtained = Integer.parseInt(yearArr[0]);
					yearsubjectId = Integer.parseInt(yearArr[1]);
				}
				// The year total is looked up with the subject id parsed from yearS; a missing key
				// leaves it 0, which then gives a 0 percentage.
				if (totalY2DSubjectClassInstance.containsKey(yearsubjectId))
					totalCreditsdate = totalY2DSubjectClassInstance
							.get(yearsubjectId);
				// Total credits come from a class-wide query and do not depend on the student.
				sched.setTotalCredits(String.valueOf(HomeScreen.masterDB
						.getTotalCreditsForAClass(subjectIdsComma,
								classInstanceIds, HomeScreen.sessionId)));
				sched.setObtainedCredits(String
						.valueOf(yearTotalCreditObtained));
				percentage = 0;
				// The same integer arithmetic is used here. For example, 45 of 60 gives 4500 / 60
				// = 75, shown as "75.0%".
				if (totalCreditsdate != 0)
					percentage = (yearTotalCreditObtained * 100)
							/ (totalCreditsdate);
				sched.setTillDate(percentage + "%");
				sched.setRollNo(studentLst.get(i).get(3));
				sched.setPhotoPath(studentLst.get(i).get(4));
				CustomListViewValuesArr.add(sched);
			}

		} catch (Exception ex) {
			// Any exception, such as a bad number or a short student entry, stops the loop. The
			// toast and finish are posted to the UI thread; rows already added stay in the list
			// and are still sorted and bound by onPostExecute.
			runOnUiThread(new Runnable() {
				public void run() {
					Utilities
							.showToastWithCornerRadius(MonthlyReportsActivity.this,
									"Credits Details are not available , please try again.",
									0);
					finish();
				}
			});
		}
	}

	/**
	 * Empty; each control gets its own inline listener instead.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Shows a modal that cannot be cancelled and has one "Go Back" button; pressing it closes the
	 * dialog and finishes the activity.
	 */
	public void alertDiloag(String msg) {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.attendance_customdialog);

		dialog.getWindow().getDecorView();
		// This clears the flag on the activity's window, not on the dialog's.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setCancelable(false);
		TextView deleteText = (TextView) dialog
				.findViewById(R.id.attendance_txt_dia);
		Button yes = (Button) dialog.findViewById(R.id.attendance_btn_yes);
		Button no = (Button) dialog.findViewById(R.id.attendance_btn_no);
		// The second button is hidden so the dialog offers only the single exit.
		no.setVisibility(View.GONE);
		deleteText.setText(msg);
		yes.setText("Go Back");
		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				finish();
			}
		});
		dialog.show();
	}

	/**
	 * Overridden empty, so the hardware back key does nothing; the back icon or the dialog button
	 * is the way out.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onDestroy() {

		// Detaching the adapter and replacing the static list keeps the rows from outliving the
		// activity.
		list.setAdapter(null);
		CustomListViewValuesArr = new ArrayList<ListDataModelForMonthlyReports>();

		super.onDestroy();
	}

	Handler mHandler = new Handler();
	/**
	 * Once posted, it reposts itself every 100 ms on the uptime clock and writes the short-format
	 * current time, until it is removed from mHandler.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			String formattedDate = DateFormat.getTimeInstance(
					DateFormat.SHORT).format(new Date());
			setTime(formattedDate);
			mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100);
		}
	};

	/**
	 * timeTV must be assigned before this runs, or setText fails.
	 */
	public void setTime(String msg) {

		timeTV.setText(msg);
	}

	/**
	 * Shows a toast only when the broadcast status is BATTERY_STATUS_FULL. The level is read with
	 * a default of 0 but is not used afterwards.
	 */
	private android.content.BroadcastReceiver mBatInfoReceiver = new android.content.BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			int level = intent.getIntExtra("level", 0);

			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
					BatteryManager.BATTERY_STATUS_UNKNOWN);
			if (status == BatteryManager.BATTERY_STATUS_FULL) {
				Toast.makeText(context, "Battery is Full.\nUnplug the Charger",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

}
