/*
 * Shows one student's attendance report: a header with name, credits and photo, a list whose first
 * entry is a year-to-date pie chart and whose other entries are months, and a grid of days for the
 * chosen month. onCreate builds the comma-joined class instance ids and the subject id, then takes
 * the student at the intent's position from MonthlyReportsActivity's shared list; setGuiComponent
 * wires the views and list clicks; onStart draws the chart. Month rows come from
 * HomeScreen.masterDB and become CustomGridAdapter cells, while the chart comes from
 * Chart.execute.
 */
package com.ralvatix.one.teacher.reports;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.CustomSpinnerAdapter;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.teacher.data.DataHandler;
import com.ralvatix.one.teacher.data.ListDataModelForMonthlyReports;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IndividualReportActivity extends Activity implements
		View.OnClickListener {
	private ImageView closeButton, studentImage;
	private TextView name, totalCredits, obtainedCredits;
	private ListView list;
	private GridView grid;
	
	int position = 0;
	ArrayList<?> data;
	ListDataModelForMonthlyReports tempValues = null;

	TextView sessionDetailsTV;
	ImageView connectionStatusIv;
	private ImageView back, batteryview;
	ImageView teacherImageview;
	ImageButton mback_icon;
	ImageButton mhandRaiseImageView, connection_Icon, mLockImageView, dndImageSwither;
	ImageButton mprojection_icon, msync_icon;
	private LinearLayout handraise_Layout, dnd_Layout, lock_Layout, sync_Layout,
			projection_Layout, help_Layout, home_Layout;
	DataHandler d;
	/**
	 * Built in onCreate and passed to every database query on this screen.
	 */
	String classInstanceIds = "", subjectIdString ="";
	LinearLayout chart;

	TextView timeTV;

	Handler mHandler = new Handler();

	/**
	 * Formats the current time in the short style, shows it through setTime and reposts itself 100
	 * ms later on mHandler, so it keeps running until removed from the handler.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {

			Date currentTime = new Date();

			DateFormat timeFormat = DateFormat
					.getTimeInstance(DateFormat.SHORT);

			String currentTime_String = timeFormat.format(currentTime);
			setTime(currentTime_String);
			mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100);

		}
	};

	/**
	 * Shows a toast only when the reported battery status is full; other statuses do nothing.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getIntExtra("level", 0);
			if (intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN) == BatteryManager.BATTERY_STATUS_FULL) {
				Toast.makeText(context, "Battery is Full.\nUnplug the Charger",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	public void setTime(String currentTime) {
		timeTV.setText(currentTime);
	}

	/**
	 * The back key does nothing here; the back icon's handler calls finish instead.
	 */
	@Override
	public void onBackPressed() {
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.individual_report);
		ArrayList<ClassInstanceSubjectPojo> currentClassInstanceSubIds = DataHandler.getCurrentClassInstanceSubIds();
        
        if(currentClassInstanceSubIds != null)
        {
        	// Each entry appends its class instance id after a comma, so ids 4 and 7 give ",4,7";
        	// subjectIdString keeps the last entry's subject id, falling back to
        	// DataHandler.getSubjectId() when that id is null or empty.
        	for (ClassInstanceSubjectPojo classInstanceSubjectPojo : currentClassInstanceSubIds) {
				classInstanceIds = classInstanceIds
						+ "," + classInstanceSubjectPojo.getClassInstanceId();
				if(classInstanceSubjectPojo.getSubjectId()!=null)
				{
					if (classInstanceSubjectPojo.getSubjectId()
							.length() > 0) {
						subjectIdString = classInstanceSubjectPojo
								.getSubjectId();
					} else {
						subjectIdString = DataHandler.getSubjectId();

					}	
				}else{
					subjectIdString = DataHandler.getSubjectId();

				}
				
			}
        }
		
		// Drops the leading comma, turning ",4,7" into "4,7"; with no entries the string stays
		// empty.
		classInstanceIds=classInstanceIds.startsWith(",") ? classInstanceIds.substring(1) : classInstanceIds;

		// position indexes the shared report list, so the caller must pass a "position" extra that
		// is valid for that list.
		position = this.getIntent().getExtras().getInt("position");

		data = MonthlyReportsActivity.CustomListViewValuesArr;
		
		d=new DataHandler();

		tempValues = (ListDataModelForMonthlyReports) data.get(position);

		setGuiComponent();

	}

	public void setGuiComponent() {

		name = (TextView) findViewById(R.id.report_student_name);
		totalCredits = (TextView) findViewById(R.id.report_student_credits);
		obtainedCredits = (TextView) findViewById(R.id.report_student_credits_obtained);
		studentImage = (ImageView) findViewById(R.id.report_student_image);

		list = (ListView) findViewById(R.id.report_individual_list);
		grid = (GridView) findViewById(R.id.report_individual_grid);

		name.setText(tempValues.getStudentName());
		totalCredits.setText(getResources().getString(R.string.TOTALCREDITS)
				+ ":" + tempValues.getTotalCredits());
		obtainedCredits.setText(getResources().getString(
				R.string.OBTAINEDCREDITS)
				+ ":" + tempValues.getObtainedCredits());
		// getImage returns null for a path that can't be decoded, which leaves the image view
		// empty.
		studentImage.setImageBitmap(getImage(tempValues.getPhotoPath()));

		handraise_Layout = (LinearLayout) findViewById(R.id.handraise_layout);
		dnd_Layout =(LinearLayout) findViewById(R.id.dnd_layout);
		lock_Layout = (LinearLayout) findViewById(R.id.lock_layout);
		sync_Layout = (LinearLayout) findViewById(R.id.sync_layout);
		projection_Layout = (LinearLayout) findViewById(R.id.projection_layout);
		help_Layout = (LinearLayout) findViewById(R.id.help_layout);
		home_Layout = (LinearLayout) findViewById(R.id.home_layout);

		mhandRaiseImageView = (ImageButton) findViewById(R.id.img_handraise_icon_whiteBoard);
		connection_Icon=(ImageButton) findViewById(R.id.connection_icon);
		mLockImageView = (ImageButton) findViewById(R.id.img_lock_icon);
		dndImageSwither = (ImageButton) findViewById(R.id.img_dnd);
		mback_icon =(ImageButton) findViewById(R.id.back_icon);
		mprojection_icon=(ImageButton) findViewById(R.id.projection_icon);
		msync_icon=(ImageButton) findViewById(R.id.sync_new_icon);
		
		TextView txt_module_icon=(TextView) findViewById(R.id.txt_module_icon);
		Utilities.setTypeFaceRobotoRegularForTextview(HomeScreen.context, txt_module_icon, 0);
		TextView txt_home_icon=(TextView) findViewById(R.id.txt_home_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_home_icon, 0);
		
		TextView txt_dnd_icon=(TextView) findViewById(R.id.txt_dnd_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_dnd_icon, 0);		
		
		TextView txt_lock_icon=(TextView) findViewById(R.id.txt_lock_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_lock_icon, 0);
		
		TextView txt_sync_icon=(TextView) findViewById(R.id.txt_sync_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_sync_icon, 0);
		
		TextView txt_projection_icon=(TextView) findViewById(R.id.txt_projection_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_projection_icon, 0);
		
		TextView txt_handraise_icon=(TextView) findViewById(R.id.txt_handraise_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_handraise_icon, 0);
		
		TextView txt_help_icon=(TextView) findViewById(R.id.txt_help_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_help_icon, 0);
		mback_icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// A positive session id switches the connection icon to its connected image; otherwise the
		// layout's own image stays.
		if (HomeScreen.sessionId > 0) {
		 connection_Icon.setImageResource(R.drawable.connected_new_icon);
		}

		// Entries come from createListViewData, so list position 0 is "Year to Date" and position
		// n is the nth month returned by the database.
		final CustomSpinnerAdapter adapter=new CustomSpinnerAdapter(IndividualReportActivity.this, R.layout.custom_textview_layout, createListViewData(), false,R.drawable.bg_circle_orange);
		 list.setAdapter(adapter);
		 list.setFocusable(true);
		 adapter.updateBackgroundForSelectedItem(0);
		 
		 
		 list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position,long duration) {
	            	adapter.updateBackgroundForSelectedItem(position);
	            	
	            	// first entry is the year-to-date chart, the others are months
	        		if (position==0) {
	        			grid.setVisibility(View.GONE);
	        			// chart was first set in onStart, which runs before the list can be
	        			// clicked, so the month branch below can already hide it.
	        			chart = (LinearLayout) findViewById(R.id.relative);
				
	        			
				chart.setVisibility(View.VISIBLE);

				Chart imgBitmap = new Chart();

				// Drops only the trailing "%", so "87.5%" draws a chart for 87.5.
				imgBitmap.execute(IndividualReportActivity.this, chart,
						Float.parseFloat(tempValues.getTillDate().substring(0,
								tempValues.getTillDate().length() - 1)));

			} else {
				chart.setVisibility(View.GONE);

				grid.setVisibility(View.VISIBLE);
				
				 List<List<String>> result_grid = new ArrayList<List<String>>();
				

					// The clicked month name is rebuilt with createListViewData and turned back
					// into its 1-based number by getMonthForString, so the position matches only
					// while the database returns the same months as when the list was built.
					result_grid = HomeScreen.masterDB.getIndividualReportsMonthData(subjectIdString,Integer.parseInt(d.getTeacherid()),classInstanceIds,
							tempValues.getStudentId(), getMonthForString(createListViewData().get(position)), DataHandler.getSessionId());
					
				CustomGridAdapter g=new CustomGridAdapter(IndividualReportActivity.this, result_grid);
				grid.setAdapter(g);

			}
	          }});
		 
	}

	

	/**
	 * Draws the year-to-date chart each time the activity starts, with the grid hidden;
	 * Chart.execute removes any earlier chart view from the layout, so restarts don't stack
	 * charts.
	 */
	@Override
	protected void onStart() {

		grid.setVisibility(View.GONE);
		chart = (LinearLayout) findViewById(R.id.relative);
		chart.setVisibility(View.VISIBLE);

		Chart imgBitmap = new Chart();

		imgBitmap.execute(this, chart, Float.parseFloat(tempValues
				.getTillDate().substring(0,
						tempValues.getTillDate().length() - 1)));

		super.onStart();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Decodes the file at ARGB_8888 without scaling; BitmapFactory returns null when the file is
	 * missing or can't be decoded.
	 */
	public Bitmap getImage(String path) {

		BitmapFactory.Options op = new BitmapFactory.Options();

		op.inPreferredConfig = Bitmap.Config.ARGB_8888;

		return BitmapFactory.decodeFile(path, op);
	}

	@Override
	public void onClick(View v) {

		v.getId();

	}

	/**
	 * "Year to Date" first, then a default-locale name for each 1-based month number from
	 * getMonths, shifted by one to the 0-based index getMonthForInt expects.
	 */
	public List<String> createListViewData(){
		List<String> temp=new ArrayList<String>();
		 List<Integer> result = new ArrayList<Integer>();
			
		result = HomeScreen.masterDB.getMonths(subjectIdString,Integer.parseInt(d.getTeacherid()), classInstanceIds);
		temp.add("Year to Date");
		for (int i = 0; i < result.size(); i++) {
			temp.add(getMonthForInt(result.get(i)-1));
		}
		return temp;
	}
	
	
	/**
	 * Default-locale month name for a 0-based index, so 0 gives the first month's name; any index
	 * outside 0 to 11 returns "wrong".
	 */
	String getMonthForInt(int m) {
	    String month= "wrong";
	    DateFormatSymbols dfs = new DateFormatSymbols();
	    String[] months = dfs.getMonths();
	    if (m >= 0 && m <= 11 ) {
	        month = months[m];
	    }
	    return month;
	}
	
	/**
	 * Reverse of getMonthForInt plus one: the 1-based number of the matching default-locale month
	 * name, or 0 when nothing matches, as for "Year to Date".
	 */
	int getMonthForString(String m) {
	    int month = 0;
	    DateFormatSymbols dfs = new DateFormatSymbols();
	    
	    String[] months = dfs.getMonths();
	    for (int i = 0; i <months.length; i++) {
	    	if(months[i].equals(m))
	    	{
	    		month=i+1;
	    	}
		}
	    
	    return month;
	}

	/**
	 * Only logs focus changes.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d("Focus debug", "Focus changed !");
		if (!hasFocus) {
			Log.d("Focus debug", "Lost focus !");
		}
	}

}
