/*
 * Displays student violation records from the MasterDB database and lets the teacher clear them
 * one at a time or all at once. onCreate builds the header from the current teacher, then starts
 * DateSetUpForListAsyncTask. That task's background step fills the static CustomListViewValuesArr
 * through setListData, and its post step binds a fresh CustomViolationListAdapter to the list.
 * Each clear action updates the database, swaps in a new empty list and runs the task again, so
 * the list is rebuilt from the database rather than edited in place. The activity also keeps the
 * screen on, ignores the back key and keeps the system bars hidden.
 */
package com.ralvatix.one.master.teacher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Teacher;
import com.ralvatix.one.master.userinfo.ViolationStudentDataHolder;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows the students' violation reports and lets the teacher clear them.
 */
public class ViolationActivity extends Activity implements OnClickListener{
	private static final String TAG = "ViolationActivity";
	/**
	 * Static row list shared with the adapter; it is replaced by a new empty list before each
	 * reload and filled by setListData on the task's background thread.
	 */
	public static ArrayList<ViolationStudentDataHolder> CustomListViewValuesArr ;
  	public ViolationActivity vActivity = null;
  	private ImageView closeButton,teacherImage;
  	private Button clearAll;
  	private TextView teacherName;
  	ListView list;
  	/**
  	 * Set in onCreate and also used by the adapter's per-row clear button.
  	 */
  	public static MasterDB masterDB;
	public CustomViolationListAdapter adapter;
 	
 	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Utilities.setSystemUiVisibility(getWindow().getDecorView());
		setContentView(R.layout.violationreport);
		masterDB = MasterDB.getInstance(this);
		// The list and vActivity must be set before the task starts, since setListData appends to
		// the list and onPostExecute hands vActivity to the adapter.
		CustomListViewValuesArr = new ArrayList<ViolationStudentDataHolder>();
		vActivity = this;
		setUi();
		new DateSetUpForListAsyncTask().execute();

	}
	
	private void setUi(){
		
		closeButton = (ImageView)findViewById(R.id.VcloseBtn);
		clearAll = (Button)findViewById(R.id.vClearAllButton);
		teacherImage = (ImageView)findViewById(R.id.VteacherImage);
		teacherName = (TextView)findViewById(R.id.VteacherName);
		list = (ListView) findViewById(R.id.vListOfStudents);
		closeButton.setOnClickListener(this);
		clearAll.setOnClickListener(this);
		
		// With no teacher cached on HomeScreen, the teacher is rebuilt from the database using the
		// portal user id held by SessionManager, and HomeScreen.portalUserId and
		// RTCUtilities.convenorId are set from it.
		if(HomeScreen.teacher==null){
			SessionManager session =SessionManager.getInstance(this);
			List<List<String>> teacherDetails = masterDB.getTeacherDetails(Integer.parseInt(session.getSpPortalUserId()));
			if(teacherDetails !=null  &&  teacherDetails.size() > 0){
				HomeScreen.teacher=new Teacher(teacherDetails);
			}
			HomeScreen.teacher=new Teacher(teacherDetails);
			HomeScreen.portalUserId=HomeScreen.teacher.getPortalUserId();
			RTCUtilities.convenorId = ""+HomeScreen.portalUserId;
		}
		String name = HomeScreen.teacher.getFirstName();
		// A last name stored as the text "null" is left out, so the header then shows only the
		// first name.
		if(!HomeScreen.teacher.getLastName().equalsIgnoreCase("null")){
			name = name+" "+HomeScreen.teacher.getLastName();
		}
		teacherName.setText(name);
		// The photo path is content directory + portal user id + "/" + photo file name; decodeFile
		// gives null when the file can't be read, which leaves the image empty.
		File imgFile = new File(ParamDefaults.CONTENTDIRECOTY+HomeScreen.portalUserId+"/" +HomeScreen.teacher.getTeacherPhoto());
		Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		teacherImage.setImageBitmap(myBitmap);
	}
	
	/**
	 * Reads config.txt from the DFOE folder on external storage, joins its lines into one JSON
	 * text and returns its staff_or_student_id value. Any failure, such as a missing file, bad
	 * JSON or a missing key, shows a toast and returns "0".
	 */
	public  String getUserID() {
		String userID="0";
		File root = new File(Environment.getExternalStorageDirectory().getPath());
		File gpxfile = new File(root+"/DFOE","config.txt");

		StringBuilder text = new StringBuilder();

		try {
			BufferedReader br = new BufferedReader(new FileReader(gpxfile));
			String line;

			while ((line = br.readLine()) != null) {
				text.append(line);
			}
			br.close();
			JSONObject obj = new JSONObject(text.toString());
			userID =obj.getString("staff_or_student_id");
		} catch (Exception e) {
			Toast.makeText(this, "Config File doesn't exists..",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		return userID;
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

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Left empty so the back key does nothing; the close button is the way out.
	 */
	@Override
	public void onBackPressed() {
		
	}

	/**
	 * Builds one row per database record, using column 0 as violation id, 1 as student id, 2 as
	 * view status, 3 as date-time and 4 as app name. Rows are appended to CustomListViewValuesArr
	 * and nothing clears it here, so callers supply a new list first.
	 */
	public void setListData()
	{
		try{
			
			List<List<String>> violationStudentdata = masterDB.getViolationStudentdata();
			if(violationStudentdata!=null){
				if(violationStudentdata.size()>0){
					for(int i = 0; i<violationStudentdata.size(); i++)
					{
						final ViolationStudentDataHolder sched = new ViolationStudentDataHolder();
						sched.setViolationId(Integer.parseInt(violationStudentdata.get(i).get(0)));
						sched.setStudentId(violationStudentdata.get(i).get(1));
						sched.setViewStatus(Integer.parseInt(violationStudentdata.get(i).get(2)));
						// The date-time is split at spaces, so "D T" gives date "D" and time "T".
						// A value with no space throws at dateTime[1], and the catch below logs it
						// and ends the loop, keeping the rows added so far.
						String[] dateTime =violationStudentdata.get(i).get(3).split(" ");
						sched.setDate(dateTime[0]);
						sched.setTime(dateTime[1]);
						sched.setAppName(violationStudentdata.get(i).get(4));
						// Records with student id 0 are skipped; for the others, the name and
						// photo file come from the first two entries of the student lookup.
						if(Integer.parseInt(violationStudentdata.get(i).get(1))!=0){
							List students = masterDB.getStudentdDetailsForVoilation(Integer.parseInt(violationStudentdata.get(i).get(1)));
							sched.setStudentName((String) students.get(0));
							sched.setStudentPhotoPath(ParamDefaults.CONTENTDIRECOTY+HomeScreen.teacher.getPortalUserId()+"/" + (String) students.get(1));
							CustomListViewValuesArr.add( sched );
						}
					}
				}
			}
		}catch(Exception e){
			Log.e(TAG, "Error in setListData, error is "+e.toString());
			e.printStackTrace();
			
		}
		
		
	}
	
	/**
	 * Shows a blocking progress dialog, loads rows off the UI thread, then dismisses the dialog
	 * and binds a new adapter to the list.
	 */
	class DateSetUpForListAsyncTask extends AsyncTask<Void, Void, Void> {
		public ProgressDialog dialog = null;
		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(ViolationActivity.this,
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
			dialog.dismiss();
			// A new adapter is made each time because every clear replaces CustomListViewValuesArr
			// with a new object, and an older adapter would still hold the previous list.
			adapter = new CustomViolationListAdapter(vActivity, CustomListViewValuesArr);
			list.setAdapter(adapter);
			super.onPostExecute(result);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.VcloseBtn:
			finish();
			break;
			
		case R.id.vClearAllButton:
			// Marks the records through updateStatusOfview, then starts a fresh list and reloads
			// so the view matches the database.
			masterDB.updateStatusOfview();
			CustomListViewValuesArr=null;
			CustomListViewValuesArr = new ArrayList<ViolationStudentDataHolder>();
			new DateSetUpForListAsyncTask().execute();
			break;
		}
	
	}

	public class CustomViolationListAdapter extends BaseAdapter{
		private Activity activity;
	    private ArrayList<?> data;
	    private LayoutInflater inflater=null;
	    public ViolationStudentDataHolder tempValues=null;
	    
	    public CustomViolationListAdapter(Activity a, ArrayList<?> d) {
	        activity = a;
	        data=d;
	        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }	

		@Override
		public int getCount() {
			// With no rows, one placeholder row is still reported so getView runs once, and that
			// call finishes the activity.
			if(data.size()<=0)
	            return 1;
	        return data.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only
			// when a row is first inflated.
			View vi=convertView;
	        ViewHolder holder;
	        if(convertView==null){
	            vi = inflater.inflate(R.layout.violationlistview, null);
	            holder = new ViewHolder();
	            holder.studentImgae = (ImageView) vi.findViewById(R.id.vStudentImage);
	            holder.student_name = (TextView)vi.findViewById(R.id.vStudnetFullName); // name
	            holder.date = (TextView)vi.findViewById(R.id.vDate); // date
	            holder.time = (TextView)vi.findViewById(R.id.vTime); // time
	            holder.cleaButton = (Button)vi.findViewById(R.id.vClearSingle);
	            holder.appName = (TextView)vi.findViewById(R.id.vAppName);
	            
	            vi.setTag(holder);
	        }
	        else 
	            holder=(ViewHolder)vi.getTag();
	        
	        if(data.size()<=0){
	        	ViolationActivity.this.finish();
	        }
	        else
	        {
	            tempValues=null;
	            tempValues = ( ViolationStudentDataHolder ) data.get( position );
	            File imgFile = new File( tempValues.getStudentPhotoPath());
 				// Falls back to the default user icon when the student photo file is absent.
 				if(imgFile.exists()){
 					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
 					holder.studentImgae.setImageBitmap(myBitmap);
 				}
 				else{
 					holder.studentImgae.setImageResource(R.drawable.ic_user_icon);
 				}
	            
	            holder.student_name.setText(tempValues.getStudentName());
	            holder.date.setText(tempValues.getDate());
	            holder.time.setText(tempValues.getTime());
	            holder.appName.setText(tempValues.getAppName());
	            
	            // A new listener is set on every bind, so a recycled row's button acts on the
	            // position it now shows.
	            holder.cleaButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						tempValues=null;
						// The row is read again at click time because tempValues is shared and may
						// point to the last row bound. Its view_status is then set to 1 for this
						// violation id and the whole list is reloaded.
						tempValues = ( ViolationStudentDataHolder ) data.get( position );
						ContentValues values = new ContentValues();
						values.put("view_status", "1");
						masterDB.updateDataToDB("violationTable", values, "id = '"+tempValues.getViolationId()+"'");
						CustomListViewValuesArr=null;
						CustomListViewValuesArr = new ArrayList<ViolationStudentDataHolder>();
						new DateSetUpForListAsyncTask().execute();
					}
				});
	        
	        }
	        
	        return vi;
	    
	   }
	    public class ViewHolder{
	    	public TextView student_name , appName;
	        public TextView date, time;
	        public ImageView studentImgae;
	        public Button cleaButton;

	    }
		
		
	}
		
	

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("Focus debug", "Focus changed !");

        View decorView = getWindow( ).getDecorView( );
        // Hide the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and later, reapplies the fullscreen, hidden-navigation and
            // sticky-immersive flags on every focus change, since the system can show the bars
            // again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
		
		// On losing focus, broadcasts ACTION_CLOSE_SYSTEM_DIALOGS so the system closes panels such
		// as the notification shade.
		if(!hasFocus) {
			Log.d("Focus debug", "Lost focus !");
			sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		}
	}
}
