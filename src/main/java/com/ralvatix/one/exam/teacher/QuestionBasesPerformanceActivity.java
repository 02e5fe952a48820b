/*
 * Shows, for one question paper, how each question's answers were spread, with a bar chart per
 * question in a list beside a list of subjects. onCreate reads the subject lists and the "examId"
 * extra, loads per-question statistics from MasterDB, pads each question's answer counts with zero
 * rows for options nobody chose, sorts them, and builds one BarData per question in the map's
 * iteration order. CustomQuestionBasedPerformanceListAdapter pairs each question with the chart at
 * the same position. Clicking a subject reruns the same pipeline for that paper's id. The
 * hand-raise, lock and DND controls read and write state through Utilities and the static
 * TeacherExam session fields.
 */
package com.ralvatix.one.exam.teacher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorronex.animation.Easing;
import com.lorronex.charts.BarChart;
import com.lorronex.components.XAxis;
import com.lorronex.components.YAxis;
import com.lorronex.data.BarData;
import com.lorronex.data.BarDataSet;
import com.lorronex.data.BarEntry;
import com.lorronex.data.Entry;
import com.lorronex.formatter.ValueFormatter;
import com.lorronex.listener.ChartTouchListener;
import com.lorronex.listener.OnChartGestureListener;
import com.lorronex.utils.ViewPortHandler;
import com.ralvatix.one.exam.result.datastructure.QuestionPerformanceDataClass;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.contentprovider.db.pojo.QuestionPerformanceDataPojo;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.DfoeCustomDialog;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QuestionBasesPerformanceActivity extends Activity implements View.OnClickListener {

    protected  int batteryLevel,batteryState;
    
	TextView sessionDetailsTV;
	private LinearLayout handraise_Layout;
	private LinearLayout dnd_Layout;
	private LinearLayout lock_Layout;
	private LinearLayout sync_Layout;
	private LinearLayout projection_Layout;
	private LinearLayout help_Layout;
	private LinearLayout home_Layout;


	
	private TextView handRaiseTextView;
    public static DfoeProgressDialog progressUpdateDialog;
	private ImageView dashboard_Home;
	
	private String dnd_status;
	private ImageView dndToggleButton;
	private String lock_status;
	private ImageView lock_icon;
	ImageView mBack_icon;
	CheckBoxImageView expandControlsLeft;
	LinearLayout controlButtonsLeftLL;
	ImageView navigationToWhiteBoard,navigationToMultiMedia,navigationToBookBin,navigationToAttendence,navigationToExam;
	ImageButton connection_Icon;
	ImageButton  mhandRaiseImageView,mLockImageView,dndImageSwither,mback_icon,mprojection_icon,msync_icon;
    private TextView titleTV, timeTV;
    
	/**
	 * Rows of the hand-raise dialog, reloaded from Utilities.getHandraiseDetails each time the
	 * hand-raise control is clicked.
	 */
	private ArrayList<HandRaiseStudentDetails> studentDetails;
	/**
	 * The hand-raise dialog while it exists; setHandRaiseStatus cancels it once the count drops to
	 * zero.
	 */
	private Dialog mainDialog;
	private LayoutInflater inflater1;
	private HandRaiseListAdapter hrlAdapter;
	/**
	 * Set once the hand-raise dialog is shown and cleared by its dismiss and cancel listeners and
	 * by "clear all", so a second click cannot stack a second dialog.
	 */
	private boolean isShowingDialog = false;
	private ImageView batteryview;
	ImageView teacherImageview;
	private Typeface robotoFont,robotoFontBold,centuryFont;
	ImageView connectionStatusIv;
	private TextView selectedExam,teacherName,header_text;
	private ImageView headerIcon;
	private ListView listQuestions,listSubject;
	/**
	 * Two parallel lists from MasterDB.getAllSubjects: index 0 holds subject names and index 1 the
	 * matching question paper ids as strings, so position p in one belongs to position p in the
	 * other.
	 */
	private List<List<String>> mainSubjectsList;
	/**
	 * Database singleton used both by onCreate and by the subject click listener to fetch
	 * per-question statistics and option lists.
	 */
	private MasterDB masterDB;
	Handler mHandler=new Handler();
	Context mContext;

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getIntExtra("level", 0);
			if (intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN) == BatteryManager.BATTERY_STATUS_FULL) {
				Toast.makeText(context, "Battery is Full.\nUnplug the Charger", Toast.LENGTH_LONG).show();
			}
		}
	};

	// refreshes the clock text and reschedules itself
	private Runnable mUpdateTimeTask = new Runnable() {
		@Override
		public void run() {
			String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
			setTime(time);
			mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen stays on while the report is open, and the fullscreen flag is cleared so the
		// system bars show.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		 mContext=this;
		this.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.questionbasedperformancemainscreen);
		try {
			masterDB = MasterDB.getInstance(this);
		} catch (Exception e) {

		}
		// Read before setUi so the empty check below can run; only index 0 (subject names) is
		// tested for emptiness.
		mainSubjectsList = masterDB.getAllSubjects();
		setUi();
		// With no subjects, a dialog says there is nothing to show and the activity finishes only
		// when OK is pressed; the rest of onCreate still runs underneath the dialog.
		if(mainSubjectsList.get(0).size()==0){
			final DfoeCustomDialog dialog = new DfoeCustomDialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.exam_custom_dialog);
			WindowManager.LayoutParams layoutParams = dialog.getWindow()
					.getAttributes();
			layoutParams.gravity = Gravity.CENTER;
			dialog.getWindow().setAttributes(layoutParams);
			final TextView message = (TextView) dialog
					.findViewById(R.id.messageCompleteTextView);
			message.setText("No reports to display");
			final Button ok = (Button) dialog.findViewById(R.id.yes);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}
			});
			dialog.show();
		}
		
		// The exam id arrives as a string extra and is parsed here; a missing or non-numeric value
		// throws and onCreate fails.
		int examId=Integer.parseInt(getIntent().getExtras().getString("examId"));
		if(getIntent().getExtras().getString("examName")!=null){
			selectedExam.setText(getIntent().getExtras().getString("examName"));
		}
			// Keys order the entries, and that order decides both the bar chart index and the list
			// position, since both come from iterating this same TreeMap.
			TreeMap<Integer,QuestionPerformanceDataClass> questionperformalistValues =masterDB.getWorstPerformedQuestion(examId);
			if(questionperformalistValues!=null)
			{
				
				// An empty map leaves whatever adapter the list already had; only a null map shows
				// the no-answers message.
				if(questionperformalistValues.size()>0)
				{
					
					// Holds one BarData per question, appended in entrySet order so index i
					// matches element i of the values() list built below.
					ArrayList<BarData> al_barData=new ArrayList<BarData>();
					int count=0;
					for(Map.Entry<Integer,QuestionPerformanceDataClass> map_position:questionperformalistValues.entrySet()){
						QuestionPerformanceDataClass qpdc=map_position.getValue();
											
						// All options defined for this question, used to add options that no
						// student picked so every option shows up as a bar.
						ArrayList<QuestionPerformanceDataPojo> queOptions=masterDB.queGetalloptions(examId,qpdc.getQueNumber());
						ArrayList<QuestionPerformanceDataPojo> chosenAnswerAndCount=qpdc.getChosenAnswerAndCount();
						
						if(queOptions!=null)
						{
							// Matching uses QuestionPerformanceDataPojo's equals through contains
							// and indexOf. Unmatched options get a new zero-count row; matched
							// rows only have their option text filled in. Example: options A–D
							// with recorded answers B:5 and C:2 become B:5, C:2, A:0, D:0 before
							// sorting.
							for(int i=0;i<queOptions.size();i++)
							{
								if(!chosenAnswerAndCount.contains(queOptions.get(i)))	
								{
									QuestionPerformanceDataPojo qpdp=new QuestionPerformanceDataPojo();
									qpdp.setNoOfAnswers(0);
									qpdp.setChoosenAnswer(queOptions.get(i).getChoosenAnswer());
									qpdp.setAnswerOption(queOptions.get(i).getAnswerOption());
									chosenAnswerAndCount.add(qpdp);
								}
								else
								{
									QuestionPerformanceDataPojo qpdp=chosenAnswerAndCount.get(chosenAnswerAndCount.indexOf(queOptions.get(i)));
									qpdp.setAnswerOption(queOptions.get(i).getAnswerOption());
									
								}
								// Stores the same list object back on the question each pass, so
								// the question holds the padded list the chart is built from.
								qpdc.setChosenAnswerAndCount(chosenAnswerAndCount);
								
							}
							
						}
						// The pojo doubles as its own Comparator, so bar order follows its compare
						// rule and not the order options were added.
						Collections.sort(chosenAnswerAndCount,new QuestionPerformanceDataPojo());
						// Colours and heights for this question's chart are fixed here, after
						// padding and sorting, so the zero-count options get bars too.
						al_barData.add(generateDataForChart(count,qpdc));
						count++;
					}
					Collection<QuestionPerformanceDataClass> collectionValues =null;
					
					collectionValues = questionperformalistValues.values();
					
					// Copied into a list because the adapter needs index access; values() iterates
					// in the same key order as the loop above, keeping questions and charts
					// aligned.
					ArrayList<QuestionPerformanceDataClass> listValues = new ArrayList<QuestionPerformanceDataClass>(
							collectionValues);
					
					
					CustomQuestionBasedPerformanceListAdapter customquestionbasedPerformancelistadapter=
							new CustomQuestionBasedPerformanceListAdapter(listValues,al_barData,this);
					listQuestions.setAdapter(customquestionbasedPerformancelistadapter);
				}
		   }
			else
			{
				//showing message if there is no question aspect
				ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, new String[]{"No answers have been recorded for any Aspect !"});
				listQuestions.setAdapter(arrayAdapter);
		   }
		     try{
			    listSubject.requestFocus();
			    listSubject.setSelection(0);
			    listSubject.performItemClick(listSubject.getAdapter().getView(0, null, null), 0, 0);
		    }catch(Exception e){
        		
        	}
		loadSubjectList();
	}
	/**
	 * Binds the toolbar and list views and wires back and home navigation; onCreate calls it
	 * before filling listQuestions and listSubject, which are assigned here.
	 */
	public void setUi(){
		handraise_Layout = (LinearLayout) findViewById(R.id.handraise_layout);
		dnd_Layout = (LinearLayout) findViewById(R.id.dnd_layout);
		lock_Layout = (LinearLayout) findViewById(R.id.lock_layout);
		sync_Layout = (LinearLayout) findViewById(R.id.sync_layout);
		projection_Layout = (LinearLayout) findViewById(R.id.projection_layout);
		help_Layout = (LinearLayout) findViewById(R.id.help_layout);
		home_Layout = (LinearLayout) findViewById(R.id.home_layout);
		
		mhandRaiseImageView=(ImageButton)findViewById(R.id.img_handraise_icon_whiteBoard);
		connection_Icon=(ImageButton)findViewById(R.id.connection_icon);
	
		mLockImageView=(ImageButton)findViewById(R.id.img_lock_icon);
		dndImageSwither=(ImageButton)findViewById(R.id.img_dnd);
		mback_icon=(ImageButton)findViewById(R.id.back_icon);
		mprojection_icon=(ImageButton)findViewById(R.id.projection_icon);
		msync_icon=(ImageButton)findViewById(R.id.sync_new_icon);
		handRaiseTextView=(TextView)findViewById(R.id.common_handRaiseTextView);
		lock_icon=(ImageView)findViewById(R.id.common_lockview);
		dndToggleButton=(ImageView)findViewById(R.id.common_toggleButton_dnd);
		
		
		selectedExam = (TextView) findViewById(R.id.selectedExamName);
		// Fonts are applied through HomeScreen's static context rather than this activity's.
		Utilities.setTypeFaceRobotoRegularForTextview(
				HomeScreen.context, selectedExam, 0);
		TextView txt_home_icon = (TextView) findViewById(R.id.txt_home_icon);
		Utilities.setTypeFaceRobotoLightForTextview(
				HomeScreen.context, txt_home_icon, 0);
		TextView txt_dnd_icon = (TextView) findViewById(R.id.txt_dnd_icon);
		Utilities.setTypeFaceRobotoLightForTextview(
				HomeScreen.context, txt_dnd_icon, 0);
		TextView txt_lock_icon = (TextView) findViewById(R.id.txt_lock_icon);
		Utilities.setTypeFaceRobotoLightForTextview(
				HomeScreen.context, txt_lock_icon, 0);
		TextView txt_sync_icon = (TextView) findViewById(R.id.txt_sync_icon);
		Utilities.setTypeFaceRobotoLightForTextview(
				HomeScreen.context, txt_sync_icon, 0);
		TextView txt_projection_icon = (TextView) findViewById(R.id.txt_projection_icon);
		Utilities.setTypeFaceRobotoLightForTextview(
				HomeScreen.context, txt_projection_icon, 0);
		TextView txt_handraise_icon = (TextView) findViewById(R.id.txt_handraise_icon);
		Utilities.setTypeFaceRobotoLightForTextview(
				HomeScreen.context, txt_handraise_icon, 0);
		TextView txt_help_icon = (TextView) findViewById(R.id.txt_help_icon);
		Utilities.setTypeFaceRobotoLightForTextview(
				HomeScreen.context, txt_help_icon, 0);
		mback_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				  QuestionBasesPerformanceActivity.this.finish();
				
			}
		});
		// A positive session id from HomeScreen is the only case that switches the connection icon
		// to its connected image.
		if (HomeScreen.sessionId > 0) {
			connection_Icon
					.setImageResource(R.drawable.connected_new_icon);
		}
		listSubject=(ListView)findViewById(R.id.listSubjects);
		listQuestions=(ListView)findViewById(R.id.listQuestion);
		
        // Goes back to HomeScreen with CLEAR_TOP so activities above it in the task are closed
        // rather than stacking a new home screen on top of this one.
        home_Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(QuestionBasesPerformanceActivity.this, HomeScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Zero animation resources turn off the transition animation for this switch.
                overridePendingTransition(0,0);
            }
        });

	}
	@Override
	protected void onNewIntent(Intent intent) {

		processIntent(intent);
	}

	private void processIntent(Intent intent) {
		String action = intent.getAction();
		// Only "customAction" intents are handled; a null action is ignored. The message
		// has the form type@@arg1@@arg2. A violation message with fewer than three parts throws
		// inside the try and is only logged.
		if ("customAction".equals(action)) {
			String message = intent.getStringExtra("message");
			String[] messageArray = message.split("@@");
			if (messageArray[0].equalsIgnoreCase("handraise")) {
			} else if (messageArray[0].equalsIgnoreCase("appLockViolation")) {
				try {
					Utilities.showViolationWarningMessage(
							QuestionBasesPerformanceActivity.this, messageArray[1],
							messageArray[2]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if (message.startsWith("StudentListForMute")) {
				Utilities.showDialogForStudentList(QuestionBasesPerformanceActivity.this);
			}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		 

	}

	@Override
	protected void onStart() {
		super.onStart();
		
		 
	}

	
    @Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.common_handRaiseTextView :
			if(TeacherExam.session_id.equals("0")){
                Utilities.showToast(QuestionBasesPerformanceActivity.this,getResources().getString(R.string.unable_to_process_in_session_break),Color.RED,Gravity.CENTER,0,0);
                return;
			}		 
			else if(!TeacherExam.session_id.equals("0")&&!TeacherExam.isConnected){
                  Utilities.showToast(QuestionBasesPerformanceActivity.this,getResources().getString(R.string.unable_to_process_in_classmode_off),Color.RED,Gravity.CENTER,0,0);
                  return;
			  }
			if(isShowingDialog)return;
			
			// Pending hand raises are reloaded on each click, so the dialog always reflects what
			// is stored now, not what was loaded earlier.
			studentDetails=Utilities.getHandraiseDetails(this);
			if ((studentDetails != null) && (studentDetails.size() > 0)) {
			inflater1 = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			AlertDialog.Builder builder = new AlertDialog.Builder(QuestionBasesPerformanceActivity.this);
			View vb = inflater1.inflate(R.layout.swipe_listview, null);
			builder.setView(vb);
			ListView dissmisslistview = (ListView) vb
					.findViewById(R.id.customlistview);
			// The adapter gets the teacher id from TeacherExam alongside the student rows.
			hrlAdapter = new HandRaiseListAdapter(QuestionBasesPerformanceActivity.this,
					R.layout.custom_handraise, studentDetails,
					TeacherExam.teacher_id);
			

			dissmisslistview.setAdapter(hrlAdapter);
			hrlAdapter.notifyDataSetChanged();
			Button cancel = (Button) vb.findViewById(R.id.button_clearall);

			// "Clear all" empties the adapter, deletes every stored hand raise (null id),
			// refreshes the badge and reopens the click guard, all without closing the dialog
			// directly.
			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try{
						hrlAdapter.clear();
						Utilities.deleteHandraiseFromDB(
								QuestionBasesPerformanceActivity.this, null);
						setHandRaiseStatus(null);
						isShowingDialog = false;
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});

			SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(
					dissmisslistview,
					new SwipeDismissListViewTouchListener.DismissCallbacks() {
						@Override
						public boolean canDismiss(int position) {
							return true;
						}

						@Override
						public void onDismiss(ListView listView,
								int[] reverseSortedPositions) {
							// Positions come in descending order, so removing a higher index first
							// leaves the lower indices still pointing at the right rows; each
							// removal also deletes that student's stored hand raise and recounts
							// the badge.
							for (int position : reverseSortedPositions) {
								HandRaiseStudentDetails hrStudent = (HandRaiseStudentDetails) hrlAdapter
										.getItem(position);
								hrlAdapter.remove(hrStudent);
								try {
									Utilities.deleteHandraiseFromDB(
											QuestionBasesPerformanceActivity.this,
											hrStudent.getmId());
									setHandRaiseStatus(null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							hrlAdapter.notifyDataSetChanged();
						}
					});
			dissmisslistview.setOnTouchListener(touchListener);
			// The swipe listener also needs scroll events so it can pause swipe detection while
			// the list scrolls.
			dissmisslistview.setOnScrollListener(touchListener.makeScrollListener());
			mainDialog = builder.create();
			mainDialog.show();
			// Set right after show so a second click on the hand-raise control returns early while
			// this dialog is open.
			isShowingDialog = true;

			mainDialog.setCanceledOnTouchOutside(true);
			
			android.view.WindowManager.LayoutParams params = mainDialog
					.getWindow().getAttributes();
			// Widens the dialog to the full window width after it is shown, once its window
			// exists.
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			mainDialog.getWindow().setAttributes(
					(android.view.WindowManager.LayoutParams) params);
			// Both dismiss and cancel refresh the badge and reopen the click guard, so closing by
			// any route lets the dialog be opened again.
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
				// No pending hand raises: the badge is reset to its inactive look with no count,
				// and a simple dialog says so.
				handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
				handRaiseTextView.setText("");
				handRaiseTextView.setTextColor(Color.GRAY);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						QuestionBasesPerformanceActivity.this);
				builder.setMessage(R.string.no_handraise);
				builder.setCancelable(true);

				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			
			}
			break;
			
			case R.id.common_lockview :
			{ 
				
				try {
					if(TeacherExam.session_id.equals("0")){
	                    Utilities.showToast(QuestionBasesPerformanceActivity.this,getResources().getString(R.string.unable_to_process_in_session_break),Color.RED,Gravity.CENTER,0,0);
	                    return;
                    }		 
					else if(!TeacherExam.session_id.equals("0")&&!TeacherExam.isConnected){
				          Utilities.showToast(QuestionBasesPerformanceActivity.this,getResources().getString(R.string.unable_to_process_in_classmode_off),Color.RED,Gravity.CENTER,0,0);
				          return;
					  }
					// The stored lock flag is a string compared case-insensitively with "true";
					// any other value counts as unlocked, so this click locks.
					lock_status = Utilities
							.getLockStatusFromDB(QuestionBasesPerformanceActivity.this);
					if (lock_status.equalsIgnoreCase("true")) {
						// Unlocking sends "LOCK:2" to the service before updating the icon and the
						// stored flag; locking sends "LOCK:1".
						Utilities.sendMessageToService(
								QuestionBasesPerformanceActivity.this, "LOCK:2");
						lock_icon
								.setImageResource(R.drawable.inactive_lock_icon);
						Utilities.updateLockInDatabase(
								QuestionBasesPerformanceActivity.this, "false");
					} else {
						Utilities.sendMessageToService(
								QuestionBasesPerformanceActivity.this, "LOCK:1");
						lock_icon.setImageResource(R.drawable.active_lock_icon);
						Utilities.updateLockInDatabase(
								QuestionBasesPerformanceActivity.this, "true");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				break;
			}		
			case R.id.common_toggleButton_dnd :
			{ 
			
				if(TeacherExam.session_id.equals("0")){
                    Utilities.showToast(QuestionBasesPerformanceActivity.this,getResources().getString(R.string.unable_to_process_in_session_break),Color.RED,Gravity.CENTER,0,0);
                    return;
                  }		 
				else if(!TeacherExam.session_id.equals("0")&&!TeacherExam.isConnected){
                      Utilities.showToast(QuestionBasesPerformanceActivity.this,getResources().getString(R.string.unable_to_process_in_classmode_off),Color.RED,Gravity.CENTER,0,0);
                      return;
				  }
				// Like the lock toggle, but the stored DND flag is written before the "DND:0" or
				// "DND:1" message is sent to the service.
				dnd_status = Utilities
						.getDNDStatus(QuestionBasesPerformanceActivity.this);
				if (dnd_status.equalsIgnoreCase("true")) {
					Utilities.updateDNDInDatabase(
							QuestionBasesPerformanceActivity.this, "false");
					Utilities.sendMessageToService(
							QuestionBasesPerformanceActivity.this, "DND:0");
					dndToggleButton
							.setImageResource(R.drawable.inactive_dnd_icon);

				} else {
					Utilities.updateDNDInDatabase(
							QuestionBasesPerformanceActivity.this, "true");
					Utilities.sendMessageToService(
							QuestionBasesPerformanceActivity.this, "DND:1");
					dndToggleButton
							.setImageResource(R.drawable.active_dnd_icon);
				}
				
				break;	
		}
	   }

	}


	/**
	 * Sets the lock icon to match the stored flag without changing it; a failure while reading is
	 * printed and the icon keeps its current image.
	 */
	public void setLockViewStatus() {
		try {
			lock_status = Utilities
					.getLockStatusFromDB(QuestionBasesPerformanceActivity.this);
			if (lock_status.equalsIgnoreCase("true")) {
				lock_icon.setImageResource(R.drawable.active_lock_icon);
			} else {
				lock_icon.setImageResource(R.drawable.inactive_lock_icon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The count comes from Utilities.getHandraiseCount with the given argument; every caller here
	 * passes null. A positive count shows it on a red badge; zero closes an open hand-raise dialog
	 * and greys the badge out.
	 */
	public void setHandRaiseStatus(String result) {
		try {
			
			int count = Utilities.getHandraiseCount(
					QuestionBasesPerformanceActivity.this, result);
			if (count > 0) {
				handRaiseTextView
						.setBackgroundResource(R.drawable.active_handraise_icon);
				handRaiseTextView.setText(String.valueOf(count));
				handRaiseTextView.setTextColor(Color.RED);
			} else {
				if (mainDialog != null) {
					if (mainDialog.isShowing()) {
						mainDialog.cancel();
					}
				}
				handRaiseTextView.setText("");
				handRaiseTextView
						.setBackgroundResource(R.drawable.inactive_handraise_icon);
				handRaiseTextView.setTextColor(Color.GRAY);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the DND icon to match the stored flag without changing it; read errors are printed and
	 * leave the icon as it is.
	 */
	public void setDNDStatus() {
		try {
			dnd_status = Utilities
					.getDNDStatus(QuestionBasesPerformanceActivity.this);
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
	 * Fills the subject list and installs the click handler that reloads the question list for the
	 * tapped subject's question paper. Nothing is installed when there are no subjects.
	 */
	public void loadSubjectList() {
		final List<String> subjecs = mainSubjectsList.get(0);
		final List<String> qPId = mainSubjectsList.get(1);
			// Built here but not read again in this method.
			ArrayList<List<String>> subjectsquestionid = new ArrayList<List<String>>();
			if (subjecs.size() > 0) {
				subjectsquestionid.add(subjecs);

				final ExtendedArrayAdapter adapterSubject = new ExtendedArrayAdapter(
						this, android.R.layout.simple_list_item_1, subjecs);
				
				// Single choice mode together with ExtendedArrayAdapter's highlight marks which
				// subject the question list currently shows.
				listSubject.setItemsCanFocus(true);
				listSubject.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				listSubject.setAdapter(adapterSubject);
				listSubject
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(
									AdapterView<?> parent,
									View view, int position, long id) {
								adapterSubject
										.setSelectedPosition(position);
								// The id at the same position in index 1 of mainSubjectsList; a
								// non-numeric id throws inside the click handler.
								int questionPaperId = Integer
										.parseInt(qPId.get(position));
						
								selectedExam.setText("" + subjecs.get(position));
								// Same pipeline as onCreate: per-question statistics, zero rows
								// for unpicked options, sort, one chart per question, and then a
								// new adapter. An empty map leaves the previous adapter in place,
								// and a null map shows the no-answers message.
								TreeMap<Integer,QuestionPerformanceDataClass> tm_queRepoData =masterDB.getWorstPerformedQuestion(questionPaperId);
								
								if(tm_queRepoData!=null)
								{
									
									if(tm_queRepoData.size()>0)
									{
										
										ArrayList<BarData> al_barData=new ArrayList<BarData>();
										int count=0;
										for(Map.Entry<Integer,QuestionPerformanceDataClass> mapEntry:tm_queRepoData.entrySet()){
											QuestionPerformanceDataClass qpdc=mapEntry.getValue();
																				
											ArrayList<QuestionPerformanceDataPojo> queOptions=masterDB.queGetalloptions(questionPaperId,qpdc.getQueNumber());
											ArrayList<QuestionPerformanceDataPojo> chosenAnswerAndCount=qpdc.getChosenAnswerAndCount();
											
											if(queOptions!=null)
											{
												for(int i=0;i<queOptions.size();i++)
												{
													if(!chosenAnswerAndCount.contains(queOptions.get(i)))	
													{
														QuestionPerformanceDataPojo qpdp=new QuestionPerformanceDataPojo();
														qpdp.setNoOfAnswers(0);
														qpdp.setChoosenAnswer(queOptions.get(i).getChoosenAnswer());
														qpdp.setAnswerOption(queOptions.get(i).getAnswerOption());
														chosenAnswerAndCount.add(qpdp);
													}
													else
													{
														QuestionPerformanceDataPojo qpdp=chosenAnswerAndCount.get(chosenAnswerAndCount.indexOf(queOptions.get(i)));
														qpdp.setAnswerOption(queOptions.get(i).getAnswerOption());
														
													}
													qpdc.setChosenAnswerAndCount(chosenAnswerAndCount);
													
												}
												
											}
											Collections.sort(chosenAnswerAndCount,new QuestionPerformanceDataPojo());
											al_barData.add(generateDataForChart(count,qpdc));
											count++;
										}
										Collection<QuestionPerformanceDataClass> collectionValues =null;
										
										collectionValues = tm_queRepoData.values();
										
										ArrayList<QuestionPerformanceDataClass> listValues = new ArrayList<QuestionPerformanceDataClass>(
												collectionValues);
										
										
										CustomQuestionBasedPerformanceListAdapter customquestionbasedPerformancelistadapter=
												new CustomQuestionBasedPerformanceListAdapter(listValues,al_barData,QuestionBasesPerformanceActivity.this);
										listQuestions.setAdapter(customquestionbasedPerformancelistadapter);
									}
							   }
								else
								{
									//showing message if there is no question aspect
									ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(QuestionBasesPerformanceActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, new String[]{"No answers have been recorded for any Aspect !"});
									listQuestions.setAdapter(arrayAdapter);
							   }
								
							}
						});
			}
	}
	/**
	 * Subject list adapter that highlights one row in cyan; selectedPos starts at -1, which
	 * matches no row, so nothing is highlighted before the first click.
	 */
	private class ExtendedArrayAdapter extends ArrayAdapter<String> {
		private int selectedPos = -1;

		public ExtendedArrayAdapter(Context context, int layout,
				List<String> list) {

			super(context, layout, list);
		}
		/**
		 * Calling notifyDataSetChanged makes the list call getView again, so the old row loses its
		 * highlight and the new one gains it.
		 */
		public void setSelectedPosition(int pos) {

			selectedPos = pos;
			// inform the view of this change
			notifyDataSetChanged();
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = super.getView(position, convertView, parent);
			if (selectedPos == position) {
				view.setBackgroundColor(Color.CYAN);
			} else { 
				// default color
				view.setBackgroundResource(R.color.lite_blue);
			}
			return view;
		}

	}
	
	/**
	 * Question rows: alQueOptReport and alBarChart are parallel lists, so the chart for position p
	 * is alBarChart.get(p). The two lists must have the same length and order, as onCreate and the
	 * subject click handler build them.
	 */
	public class CustomQuestionBasedPerformanceListAdapter extends BaseAdapter{
		
		private ArrayList<QuestionPerformanceDataClass> alQueOptReport;
		private ArrayList<BarData> alBarChart;
		private Activity act;
		private LayoutInflater inflater;
		/**
		 * Held on the adapter and reassigned on every getView call; listeners read position and
		 * the lists, never this field.
		 */
		ViewHolder holder;
		QuestionPerformanceDataClass tempValues = null;
		public CustomQuestionBasedPerformanceListAdapter(
				ArrayList<QuestionPerformanceDataClass> arrayListAll,
				ArrayList<BarData> arrayList_barData,
				Activity qUestionBasesPerformanceActivity) {
			
			this.alQueOptReport=arrayListAll;
			this.alBarChart=arrayList_barData;
			this.act=qUestionBasesPerformanceActivity;
			inflater=(LayoutInflater) act.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}
		@Override
		public int getCount() {
			
			return alQueOptReport.size();
		}

		@Override
		public Object getItem(int position) {
			
			return alQueOptReport.get(position);
		}

		@Override
		public long getItemId(int position) {
		
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi=convertView;
			// View holder pattern: the row is inflated and its child views looked up once, then
			// the holder stored in the tag is reused for recycled rows.
			if(convertView==null)
			{
				vi = inflater.inflate(R.layout.questionbasedlistview, null);
				holder=new ViewHolder();
				
				holder.question=(WebView) vi.findViewById(R.id.QLquetion);
				holder.chart=(BarChart)vi.findViewById(R.id.chart);
				holder.linearLayoutBarChartCon=(LinearLayout)vi.findViewById(R.id.linearLayoutBarChartCon);
				holder.question.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
				holder.question.getSettings().setLoadWithOverviewMode(false);
				holder.question.getSettings().setUseWideViewPort(false);
				holder.question.getSettings().setUseWideViewPort(true);
				holder.question.getSettings().setLoadWithOverviewMode(true);	
				holder.aspect=(TextView)vi.findViewById(R.id.QLaspect);
				holder.numberOfIncorrect=(TextView) vi.findViewById(R.id.QLincorrect);
				holder.questioNumber=(TextView)vi.findViewById(R.id.QLquetionNumber);
				holder.textViewBarChart=(TextView) vi.findViewById(R.id.textViewBarChart);
				vi.setTag(holder);
			}
			else
			{
				holder=(ViewHolder)vi.getTag();
			}
			if(alQueOptReport.size()>0)
			{	
				// Scale 1 together with the wide-viewport and overview settings above lets the
				// WebView zoom the question HTML out to fit the row.
				holder.question.setInitialScale(1);
				Utilities.settingUpWebView(holder.question);
				String question="";
				QuestionPerformanceDataClass queBasedPerformanceObj=alQueOptReport.get(position);
				String htmlbody="";
				// Ten density-independent pixels turned into physical pixels; for example, a
				// density of 2.0 gives a 20px font in the question body.
				int fontSizeInDP = (int) (10 * getResources()
                        .getDisplayMetrics().density);
                htmlbody= "<body style='margin: 0; padding: 0;width:100%;font-size: " + fontSizeInDP + "px;height:"
                        + fontSizeInDP + ";'>" + queBasedPerformanceObj.getQuestion() + "</body>";
                    // Utilities.changeImgPath rewrites image references in the HTML before
                    // loading; the empty base URL and history URL are passed along unchanged.
                    htmlbody = Utilities.changeImgPath(htmlbody);
				question=htmlbody;
					
				holder.question.loadDataWithBaseURL("", question,"text/html","utf-8","");
				
				holder.aspect.setText(queBasedPerformanceObj.getAspect());
				holder.numberOfIncorrect.setText(String.valueOf(queBasedPerformanceObj.getNumberOfIncorrect()));
				holder.questioNumber.setText(queBasedPerformanceObj.getQueNumber()+". ");
				
				BarData data=alBarChart.get(position);
				// Settings on the shared BarData are applied again each time the row is bound,
				// which is harmless because the same values are set every time.
				data.setValueTextColor(Color.BLACK);

				data.setValueTextSize(16f);

				holder.chart.setDescription("");
				
				holder.chart.setDrawGridBackground(false);

				
				XAxis xAxis = holder.chart.getXAxis();
				xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
				xAxis.setTextSize(14f);
				xAxis.setDrawGridLines(false);

				
				YAxis leftAxis = holder.chart.getAxisLeft();
				// A label count of 0 is passed to both Y axes, so value labels over the bars carry
				// the counts.
				leftAxis.setLabelCount(0, false);
				leftAxis.setSpaceTop(15f);
				
				YAxis rightAxis = holder.chart.getAxisRight();
				rightAxis.setLabelCount(0, false);	
				rightAxis.setSpaceTop(15f);

				holder.chart.setData(data);
				// Zoom and scaling are turned off so touches on the chart reach the gesture
				// listener as taps rather than pinches.
				holder.chart.setPinchZoom(false);
				holder.chart.setScaleEnabled(false);
				holder.chart.animateY(700,Easing.EasingOption.EaseInCubic);
				// A new listener replaces the old one at each bind, so a recycled chart always
				// opens the report for its current position.
				holder.chart.setOnChartGestureListener(new OnChartGestureListener() {

					@Override
					public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
						
					}

					@Override
					public void onChartSingleTapped(MotionEvent me) {
						QuestionBasesPerformanceActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        QuestionBasesPerformanceActivity.this.getWindow().clearFlags(1024);

						final Dialog alertDialog = new Dialog(QuestionBasesPerformanceActivity.this);
						alertDialog.setTitle("Report");
						LayoutInflater adbInflater = (LayoutInflater) QuestionBasesPerformanceActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
						alertDialog.setContentView(R.layout.questionbasedalertdialogue); 
						Rect rectangle= new Rect();
						Window window = QuestionBasesPerformanceActivity.this.getWindow();
						window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
						// The dialog is sized from the activity's visible frame; for example, a
						// 1280x800 frame gives a 1024x720 dialog.
						alertDialog.getWindow().setLayout((int)( rectangle.width()*0.80f),(int)(rectangle.height()*0.90f));
					
						Button cancelAlertButton = (Button) alertDialog.findViewById(R.id.questionBasedAlertCancel);
						cancelAlertButton.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								alertDialog.dismiss();
							}
						});
						WebView webViewAlert=(WebView)alertDialog.findViewById(R.id.DialogWebView);
						Utilities.settingUpWebView(webViewAlert);
						
						ArrayList<QuestionPerformanceDataPojo> chosenAnswerAndCount=alQueOptReport.get(position).getChosenAnswerAndCount();
						// With no answer list, the dialog opens with its layout but loads nothing
						// into the WebView.
						if(chosenAnswerAndCount!=null)
						{
							String answerTable="";
							String question_html=alQueOptReport.get(position).getQuestion();
							if(question_html!=null)
								question_html=Utilities.changeImgPath(question_html);
							else
								question_html="";
							answerTable=answerTable+"<body>"+question_html+"  <table style='width:100%;font-size:18px;border: 1px solid black;'> <tr >  <td><center> <b>Option</b></center></td> <td><center><b>Answer</b></center></td>  <td><center><b>No. of answers</b></center></td> </tr> ";
							for(int i=0;i<chosenAnswerAndCount.size();i++)
							{
								// Rows are appended in the list's sorted order; a null answer or
								// option is shown as "-", and both pass through changeImgPath so
								// embedded images resolve.
								String choosenAnswer=chosenAnswerAndCount.get(i).getChoosenAnswer();
								String option=chosenAnswerAndCount.get(i).getAnswerOption();
								int noOfAnswers=chosenAnswerAndCount.get(i).getNoOfAnswers();
								if(choosenAnswer==null)
									choosenAnswer="-";
								if(option==null)
									option="-";
							    option=Utilities.changeImgPath(option);
						        choosenAnswer=Utilities.changeImgPath(choosenAnswer);                    
								String row2="<td><center>"+option+"</center></td> ";
								String row1="<tr>  <td><center>"+choosenAnswer+"</center></td> ";
								answerTable=answerTable+row1+row2+"<td><center>"+noOfAnswers+"</center></td></tr>";
								
							}
							String getCorrectAnswer=alQueOptReport.get(position).getCorrectAnswer();
							// The correct answer row spans all three columns and is added only
							// when a correct answer is stored.
							if(alQueOptReport.get(position).getCorrectAnswer()!=null)
							{
								answerTable=answerTable
										+"<tr><td colspan='3'> Correct answer : "+getCorrectAnswer+"</td><tr>";
							}
							
							webViewAlert.getSettings().setDefaultTextEncodingName("utf-8");
							webViewAlert.loadDataWithBaseURL(null,answerTable+"</table> </body>", "text/html", "UTF-8", "");
						}
						alertDialog.show(); 
					}

					@Override
					public void onChartLongPressed(MotionEvent me) {
						
					}

					@Override
					public void onChartDoubleTapped(MotionEvent me) {
						
					}

					@Override
					public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
						
					}

					@Override
					public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
						
					}

					@Override
					public void onChartTranslate(MotionEvent me, float dX, float dY) {
						
					}

					@Override
					public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
						
					}
				});
			
			
			}
			return vi;
		}
		/**
		 * Caches the row's child views so recycled rows skip findViewById; textViewBarChart and
		 * linearLayoutBarChartCon are looked up but not set in getView.
		 */
		public class ViewHolder{
			private WebView question;
			private TextView numberOfIncorrect;
			private TextView questioNumber;
			private TextView textViewBarChart;
			private BarChart chart;
			private LinearLayout linearLayoutBarChartCon;
			private TextView aspect;
		}
	}
	/**
	 * Makes one bar per row of the question's answer list, with height equal to the answer count
	 * and the answer as the x label. A null list returns null, and an empty list gives a BarData
	 * with no data sets. Example: correct answer "B" with rows A:0, B:5, C:2 gives bars of 0, 5
	 * and 2 coloured red, green, red.
	 */
	private BarData generateDataForChart(int chartNumber,QuestionPerformanceDataClass qpdcObj) {
		ArrayList<QuestionPerformanceDataPojo> chosenanswerCountObj=qpdcObj.getChosenAnswerAndCount();
		BarData barData=null;
		if(chosenanswerCountObj!=null)
		{

	        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
	        ArrayList<String> xVals = new ArrayList<String>();
	        // One colour per row, indexed the same as entries, so setColors matches each bar to
	        // its row.
	        int[] colorArray=new int[chosenanswerCountObj.size()];
	    
	        for (int i = 0; i < chosenanswerCountObj.size(); i++) {

	           // The match ignores case, so a stored correct answer "b" still colours the "B" bar
	           // green.
	           if(chosenanswerCountObj.get(i).getChoosenAnswer().equalsIgnoreCase(qpdcObj.getCorrectAnswer())){
	        	   colorArray[i]=Color.rgb(0, 248, 0);
	        	  }
	           else
	        	  {
	        	   colorArray[i]=Color.rgb(248, 0, 0);
	        	  }
	        	 xVals.add(chosenanswerCountObj.get(i).getChoosenAnswer()); 
	            // The x index is the row index i, which ties each bar to label xVals[i].
	            entries.add(new BarEntry(chosenanswerCountObj.get(i).getNoOfAnswers(),i,this));
	           
	        }
	        
	        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
	        
	        if(entries.size()>0){
	            BarDataSet partialSet1 = new BarDataSet(entries, "");
	            partialSet1.setColors(colorArray);
	            partialSet1.setHighlightEnabled(false);

	            dataSets.add(partialSet1);
	        }  	
	        barData=new BarData(xVals, dataSets);
			// Makes whole counts print without a trailing separator, so 5.0 shows as "5".
			barData.setValueFormatter(new MyValueFormatter());
		 
		
		}
		return barData;
		
		}
	 /**
	  * Formats bar values with a default DecimalFormat, so whole numbers drop the decimal point
	  * and the locale's grouping and fraction rules apply otherwise.
	  */
	 public class MyValueFormatter implements ValueFormatter {

		    private DecimalFormat mFormat;

		    public MyValueFormatter() {
		        mFormat = new DecimalFormat();
		        mFormat.setDecimalSeparatorAlwaysShown(false);
		    }

		    @Override
		    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		        return mFormat.format(value);
		    }
		}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}

	/**
	 * Writes the formatted time into timeTV; mUpdateTimeTask calls it each time it runs.
	 */
	public void setTime(String time) {

    	timeTV.setText(time);
       
    }
	
	 @Override
	    public void onBackPressed() {
		     //disabling back button
	 }

}
