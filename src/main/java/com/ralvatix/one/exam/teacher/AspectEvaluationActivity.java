/*
 * Shows, for one exam, how its answers split between incorrect and correct for each aspect, and
 * hosts the classroom control bar. onCreate binds the controls first, then reads the exam extras,
 * asks HomeScreen.masterDB for aspects and counts, turns them into percentages with
 * getXYSeriesValues, and either shows a text message or hands them to DisplayAspectChart. onClick
 * toggles do-not-disturb, lock and the hand-raise list; each is gated on TeacherExam.session_id
 * and TeacherExam.isConnected, and each writes its state through Utilities. The hand-raise badge
 * is recounted by setHandRaiseStatus, which is called from the dialog callbacks and from intents
 * passed to onNewIntent. isShowingDialog and mainDialog are shared so that a second click does not
 * open a second hand-raise dialog.
 */
package com.ralvatix.one.exam.teacher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.exam.graphs.DisplayAspectChart;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

import java.util.ArrayList;
import java.util.List;

public class AspectEvaluationActivity extends Activity implements OnClickListener {
	
	/**
	 * Holds the application context, assigned in onCreate; the activity itself is passed wherever
	 * an Activity is needed.
	 */
	Context context ;
	private LinearLayout handraise_Layout,dnd_Layout,lock_Layout,sync_Layout,projection_Layout, help_Layout, home_Layout;
	ImageView dashboard_Home;
	ImageButton mhandRaiseImageView, connection_Icon,mLockImageView, dndImageSwither,mback_icon,mprojection_icon,msync_icon;

	ListView subjectList;
	LinearLayout controlButtonsLeftLL;
	
	CheckBoxImageView expandControlsLeft;
	TextView titleTV;
	
	ArrayList<HandRaiseStudentDetails> studentDetails;
	HandRaiseListAdapter hrlAdapter;
	LayoutInflater inflater1;

	/**
	 * True from showing the hand-raise dialog until its dismiss or cancel callback or the
	 * clear-all button resets it; while true, the hand-raise click does nothing.
	 */
	private boolean isShowingDialog = false;
	/**
	 * The open hand-raise dialog, kept so setHandRaiseStatus can cancel it once the count reaches
	 * zero.
	 */
	Dialog mainDialog;
	/**
	 * Cached copies of the last values read by the toggles; exam_id comes from the launching
	 * intent.
	 */
	String dnd_status, lock_status, exam_id;

	TextView examNameText;
	ImageView navigationToExam, navigationToBookBin,
			navigationToAttendence, navigationToMultiMedia,navigationToWhiteBoard;

	ImageView teacherImageview;
	TextView teacherName, handRaiseTextView, header_text;

	ImageView dndToggleButton, headerIcon;
	ImageView lock_icon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keep the screen-On.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.aspectevaluation);
		context = getApplicationContext();
		
		// Must run before the extras are read, because it assigns examNameText, which is used just
		// below.
		commonButtonFunction(AspectEvaluationActivity.this);

		// Initializations
		Bundle extras = getIntent().getExtras();
		// Without extras exam_id stays empty and neither a chart nor a message is added to the
		// layout.
		if (extras == null) {
			exam_id = "";
		} else {
			exam_id = extras.getString("exam_id");
			String exam_name = extras.getString("exam_name");
			examNameText.setText(exam_name);

			MasterDB mDbHelper = null;
			try {
				mDbHelper 		 = MasterDB.getInstance(AspectEvaluationActivity.this);
				// Reads through the static HomeScreen.masterDB, so HomeScreen must already have
				// set it; any exception here is swallowed and the chart area stays empty.
				List<String> aspects 		= HomeScreen.masterDB.getAllAspects(exam_id);
				// Returns two values per aspect, incorrect then correct, in the same order as
				// aspects.
				List<Double> xySeriesValues = getXYSeriesValues(exam_id, aspects);
				LinearLayout layout 		= (LinearLayout) findViewById(R.id.linearChart);
				
				// Takes the message branch when every value is zero or the list is empty, e.g. an
				// exam with no aspects.
				if(isNothingAnswered(xySeriesValues)) {
					layout.setGravity(android.view.Gravity.CENTER);
					TextView studentsCorrect = new TextView(getApplicationContext());
					studentsCorrect.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					studentsCorrect.setText("No answers have been recorded for any Aspect !");
					studentsCorrect.setGravity(Gravity.CENTER);
					studentsCorrect.setTextSize(25);
					studentsCorrect.setTextColor(Color.BLACK);
					layout.addView(studentsCorrect);
					Utilities.setTypeFaceOpenSans(AspectEvaluationActivity.this,studentsCorrect);
				} else {
					DisplayAspectChart myChart = new DisplayAspectChart();
					// The chart receives the activity, the container, the aspect names, the paired
					// percentages and the exam name as its title source.
					myChart.execute(AspectEvaluationActivity.this, layout, aspects, xySeriesValues, exam_name);
				}
				
			} catch (Exception e) {
			}
		}
	}

	
	/**
	 * Binds the control-bar views to fields, applies fonts through the static HomeScreen.context,
	 * and installs the back and home handlers; the parameter is this activity and shadows the
	 * context field.
	 */
	private void commonButtonFunction(final Activity context) {
		
		//INITIALIZE CONTROL BUTTONS LAYOUT
		handraise_Layout 						= (LinearLayout) findViewById(R.id.handraise_layout);
		dnd_Layout 								= (LinearLayout) findViewById(R.id.dnd_layout);
		lock_Layout 							= (LinearLayout) findViewById(R.id.lock_layout);
		sync_Layout 							= (LinearLayout) findViewById(R.id.sync_layout);
		projection_Layout 						= (LinearLayout) findViewById(R.id.projection_layout);
		help_Layout 							= (LinearLayout) findViewById(R.id.help_layout);
		home_Layout 							= (LinearLayout) findViewById(R.id.home_layout);
		mhandRaiseImageView  					= (ImageButton)findViewById(R.id.img_handraise_icon_whiteBoard);
		connection_Icon   						= (ImageButton)findViewById(R.id.connection_icon);
		mLockImageView  						= (ImageButton)findViewById(R.id.img_lock_icon);
		dndImageSwither  						= (ImageButton)findViewById(R.id.img_dnd);
		mback_icon								= (ImageButton)findViewById(R.id.back_icon);
		mprojection_icon						= (ImageButton)findViewById(R.id.projection_icon);
		msync_icon								= (ImageButton)findViewById(R.id.sync_new_icon);

		examNameText		= (TextView)findViewById(R.id.examNameText);
		Utilities.setTypeFaceRobotoRegularForTextview(HomeScreen.context, examNameText, 0);
		//Name of the Widgets in the HomeScreen
		TextView TV_home_icon   = (TextView)findViewById(R.id.txt_home_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, TV_home_icon, 0);

		TextView TV_dnd_icon   = (TextView)findViewById(R.id.txt_dnd_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, TV_dnd_icon, 0);

		TextView TV_lock_icon   = (TextView)findViewById(R.id.txt_lock_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, TV_lock_icon, 0);

		TextView TV_sync_icon   = (TextView)findViewById(R.id.txt_sync_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, TV_sync_icon, 0);

		TextView TV_projection_icon   = (TextView)findViewById(R.id.txt_projection_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, TV_projection_icon, 0);

		TextView TV_handRaise_icon   = (TextView)findViewById(R.id.txt_handraise_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, TV_handRaise_icon, 0);

		TextView TV_help_icon   = (TextView)findViewById(R.id.txt_help_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, TV_help_icon, 0);


		// Finishing this activity returns to the one below it; the zero transition removes the
		// animation.
		mback_icon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				context.finish();
				context.overridePendingTransition(0, 0);
			}
		});

		// Only a positive sessionId switches the icon; otherwise the layout's default icon stays.
		if(HomeScreen.sessionId>0)
        {
        	// Connect Successful
        	connection_Icon.setImageResource(R.drawable.connected_new_icon);
        }

		// CLEAR_TOP removes the activities above an existing HomeScreen in the task so the user
		// returns to it instead of stacking another copy.
		home_Layout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent2 = new Intent(AspectEvaluationActivity.this,HomeScreen.class);
				intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent2);
				context.overridePendingTransition(0, 0);
			}
		});
	}
	
	/**
	 * Adds every value and returns true only when the total is exactly zero.
	 */
	public boolean isNothingAnswered(List<Double> percentages) {
		double sum = 0;
		
		for(int i = 0; i < percentages.size(); i++) {
			sum += percentages.get(i);
		}
		
		return (sum == 0);
	}
	
	/**
	 * Turns per-aspect counts into shares that add up to 100 across all aspects together, not per
	 * aspect. The three database lists are read by index alongside aspects and the loop runs over
	 * queCountList, so the other two must be at least that long.
	 */
	public List<Double> getXYSeriesValues(String exam_id, List<String> aspects) {
		
		List<Integer> queCountList = HomeScreen.masterDB.getAspectQueCount(exam_id, aspects);
		List<Integer> incorrect 	= HomeScreen.masterDB.getIncorrectAnsweredAspectCount(exam_id, aspects);
		
		List<Integer> correct 	= HomeScreen.masterDB.getCorrectAnsweredAspectCount(exam_id, aspects);
		List<Double> percentages 	= new ArrayList<Double>();
		
		List<Integer> counts = new ArrayList<Integer>();
		List<Double>  localPercentages = new ArrayList<Double>();
		double sum = 0;
		
		for(int i = 0; i < queCountList.size(); i++){
			int incorrectCount 		= incorrect.get(i);
			int correctCount 	= correct.get(i);
			
			int queCount 				= queCountList.get(i);
			
			// Each fraction is relative to that aspect's question count; e.g. 4 questions with 1
			// incorrect and 3 correct give 0.25 and 0.75.
			double incorrectPercent = (incorrectCount * 1.0/ queCount) ;
			double correctPercent = (correctCount * 1.0/ queCount);
			
			localPercentages.add(incorrectPercent);
			localPercentages.add(correctPercent);
			
			sum = sum + incorrectPercent + correctPercent;
		}

		// Normalises by the sum of all fractions. With aspect A (0.25, 0.75) and aspect B of 2
		// questions, 0 incorrect and 1 correct (0.0, 0.5), sum is 1.5 and the result is 16.67,
		// 50.0, 0.0, 33.33.
		for(int i = 0; i < localPercentages.size(); i++) {
			
			double currentVal = localPercentages.get(i);
			// Zero values are stored directly, so when every fraction is zero the sum of zero is
			// never used as a divisor and no NaN reaches the chart.
			if(currentVal != 0)
				percentages.add(currentVal * 100.0 / sum);
			else
				percentages.add(0.0);
		}
		
		return percentages;
	}
	
	

    /**
     * Dispatches on the clicked view's id; the toggle cases store the clicked view in a field so
     * the later status methods can repaint it.
     */
    public void onClick(View v) {
    	
    	switch(v.getId()) {
    		
    	case R.id.common_toggleButton_dnd://---------DND IMAGE BUTTON--------------
			// setDNDStatus repaints this field, so until the first click here that method throws
			// and its catch only logs.
			dndToggleButton = (ImageView) v;
			
			// A session_id of "0" shows the session-break message; a nonzero session without a
			// connection shows the class-mode-off message; only otherwise is the toggle applied.
			if(TeacherExam.session_id.equals("0")){
				Utilities.showToast(AspectEvaluationActivity.this, getResources().getString(R.string.unable_to_process_in_session_break), Color.RED, Gravity.CENTER, 0, 0);
			}else if(!TeacherExam.session_id.equals("0") && !TeacherExam.isConnected){
				Utilities.showToast(AspectEvaluationActivity.this, getResources().getString(R.string.unable_to_process_in_classmode_off), Color.RED, Gravity.CENTER, 0, 0);
			}else{
				dnd_status = Utilities.getDNDStatus(AspectEvaluationActivity.this);
				// Any stored value other than "true", case ignored, counts as off, so the click
				// switches DND on, stores "true", sends "DND:1" to the service and shows the
				// active icon.
				if (dnd_status.equalsIgnoreCase("true")) {
					Utilities.updateDNDInDatabase(AspectEvaluationActivity.this, "false");
					Utilities.sendMessageToService(AspectEvaluationActivity.this, "DND:0");
					dndToggleButton.setImageResource(R.drawable.inactive_dnd_icon);
				} else {
					Utilities.updateDNDInDatabase(AspectEvaluationActivity.this, "true");
					Utilities.sendMessageToService(AspectEvaluationActivity.this, "DND:1");
					dndToggleButton.setImageResource(R.drawable.active_dnd_icon);
				}
			}
				break;
				
			case R.id.common_handRaiseTextView://------------HANDRAISE IMAGE BUTTON-------------------
				// setHandRaiseStatus updates this field, so badge updates arriving before the
				// first click here fail inside its catch.
				handRaiseTextView = (TextView) v;
				if(TeacherExam.session_id.equals("0")){
					Utilities.showToast(AspectEvaluationActivity.this, getResources().getString(R.string.unable_to_process_in_session_break), Color.RED, Gravity.CENTER, 0, 0);
				}else if(!TeacherExam.session_id.equals("0") && !TeacherExam.isConnected){
					Utilities.showToast(AspectEvaluationActivity.this, getResources().getString(R.string.unable_to_process_in_classmode_off), Color.RED, Gravity.CENTER, 0, 0);
				}else{
						/*STUDENT HANDRAISE ALERDIALOG BOX CREATED*/
						if(!isShowingDialog){
							studentDetails = Utilities.getHandraiseDetails(AspectEvaluationActivity.this);

								// A non-empty list opens the swipe dialog; an empty or null list
								// resets the badge and shows a one-button notice instead.
								if (studentDetails != null && studentDetails.size() > 0) {
										inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
										AlertDialog.Builder builder = new AlertDialog.Builder(AspectEvaluationActivity.this);
										View view = inflater1.inflate(R.layout.swipe_listview, null);
										builder.setView(view);
										ListView customListview = (ListView) view.findViewById(R.id.customlistview);
										hrlAdapter = new HandRaiseListAdapter(AspectEvaluationActivity.this, R.layout.custom_handraise, studentDetails, TeacherExam.teacher_id);
										customListview.setAdapter(hrlAdapter);
										hrlAdapter.notifyDataSetChanged();

								Button clearAllButton = (Button)view.findViewById(R.id.button_clearall);
								clearAllButton.setOnClickListener(new OnClickListener(){
									public void onClick(View v) {
										try{
											// Passing null as the id deletes every hand-raise
											// entry; the following recount finds zero and cancels
											// mainDialog.
											hrlAdapter.clear();
											Utilities.deleteHandraiseFromDB(AspectEvaluationActivity.this, null);
											setHandRaiseStatus(null);
											isShowingDialog = false;
										}catch(Exception e){
											e.printStackTrace();
										}
									}
								});
								
								
								SwipeDismissListViewTouchListener touchListener =
								     new SwipeDismissListViewTouchListener(
								    		 customListview,
								     new SwipeDismissListViewTouchListener.DismissCallbacks() {
								         // Every row may be swiped away.
								         public boolean canDismiss(int position) {
								             return true;
								         }
								         public void onDismiss(ListView listView, int[] reverseSortedPositions) {
								             // Positions arrive highest first, so removing one
								             // item never shifts the index of a position still to
								             // be removed.
								             for (int position : reverseSortedPositions) {
								            	 HandRaiseStudentDetails currentStudent = hrlAdapter.getItem(position);
								            	 hrlAdapter.remove(currentStudent);
								            	 try {
								            		 Utilities.deleteHandraiseFromDB(AspectEvaluationActivity.this, currentStudent.getmId());
								            		 // Recounts after each deletion; when the last entry
								            		 // goes, the count is zero and the dialog is
								            		 // cancelled.
								            		 setHandRaiseStatus(null);
												} catch (Exception e) {
													e.printStackTrace();
												}
								             }
								             hrlAdapter.notifyDataSetChanged();
								         }
								     });
								customListview.setOnTouchListener(touchListener);
								customListview.setOnScrollListener(touchListener.makeScrollListener());
								
								mainDialog = builder.create();
								mainDialog.show();
								// Set only after show succeeds; the dismiss and cancel listeners
								// below, and clear-all, set it back to false.
								isShowingDialog = true;
								
								//---THE BELLOW LINES ARE RELATED TO MAKING THE DIALOG WIDTH TO FULL SCREEN------//
								//---WITHOUT THESE LINES THE DIALOG COVERS ONLY SMALL PART OF THE SCREEN
								mainDialog.setCanceledOnTouchOutside(true);
								WindowManager.LayoutParams params = mainDialog.getWindow().getAttributes();
								params.width = LayoutParams.FILL_PARENT;
								mainDialog.getWindow().setAttributes(params);

								// Both listeners recount the badge and reset the flag, so closing
								// the dialog by any route allows it to be opened again.
								mainDialog.setOnDismissListener(new OnDismissListener() {
									
									@Override
									public void onDismiss(DialogInterface dialog) {
										setHandRaiseStatus(null);
										isShowingDialog = false;
									}
								});
								
								mainDialog.setOnCancelListener(new OnCancelListener(){
									
									@Override
									public void onCancel(DialogInterface arg0) {
										
										setHandRaiseStatus(null);
										isShowingDialog = false;
									}
								});
							} else{
								// Brings the badge back to the idle look, since no entries remain.
								handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
								handRaiseTextView.setText("");
								handRaiseTextView.setTextColor(Color.GRAY);
								
								AlertDialog.Builder builder = new AlertDialog.Builder(AspectEvaluationActivity.this);
								builder.setMessage(R.string.no_handraise);
								builder.setCancelable(true);
								builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
								        dialog.cancel();
								   }
								});
								AlertDialog alert = builder.create();
								alert.show();
							}
						}
				}
				
				break;
		
			case R.id.common_lockview://-----------LOCK VIEW IMAGE BUTTON---------------
				try{
					// Unlike the DND case, the command is sent to the service before the new value
					// is written to the database, and any exception is caught and logged.
					lock_icon = (ImageView) v;
					if(TeacherExam.session_id.equals("0")){
						Utilities.showToast(AspectEvaluationActivity.this, getResources().getString(R.string.unable_to_process_in_session_break), Color.RED, Gravity.CENTER, 0, 0);
					}else if(!TeacherExam.session_id.equals("0") && !TeacherExam.isConnected){
						Utilities.showToast(AspectEvaluationActivity.this, getResources().getString(R.string.unable_to_process_in_classmode_off), Color.RED, Gravity.CENTER, 0, 0);
					}else{
						lock_status = Utilities.getLockStatusFromDB(AspectEvaluationActivity.this);
							
						// A stored "true" means locked, so the click sends "LOCK:2", shows the
						// inactive icon and stores "false"; any other value sends "LOCK:1" and
						// stores "true".
						if (lock_status.equalsIgnoreCase("true")) {
							Utilities.sendMessageToService(AspectEvaluationActivity.this, "LOCK:2");
							lock_icon.setImageResource(R.drawable.inactive_lock_icon);
							Utilities.updateLockInDatabase(AspectEvaluationActivity.this, "false");
						} else {
							Utilities.sendMessageToService(AspectEvaluationActivity.this, "LOCK:1");
							lock_icon.setImageResource(R.drawable.active_lock_icon);
							Utilities.updateLockInDatabase(AspectEvaluationActivity.this, "true");
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				break;
		
			// Only finishes this activity, unlike the home layout, which starts HomeScreen.
			case R.id.common_home:
				finish();
				overridePendingTransition(0, 0);
				break;
		}
	}
	
	/**
	 * Repaints dndToggleButton from the stored DND value; failures, including an unset button, are
	 * only logged.
	 */
	public void setDNDStatus() {
		try {
			dnd_status = Utilities.getDNDStatus(AspectEvaluationActivity.this);
			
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
	 * Recounts through Utilities, passing action unchanged: null from local callers, or the second
	 * "@@" part of an incoming message.
	 */
	public void setHandRaiseStatus(String action){
		try{
			int count = Utilities.getHandraiseCount(AspectEvaluationActivity.this, action);
					
			// A positive count shows the number in red on the active icon.
			if (count > 0) {
				handRaiseTextView.setBackgroundResource(R.drawable.active_handraise_icon);
				handRaiseTextView.setText(String.valueOf(count));
				handRaiseTextView.setTextColor(Color.RED);
			} else {
				
				// Cancelling fires the dialog's listeners, which call this method again and clear
				// isShowingDialog; the isShowing check keeps a closed dialog from being cancelled
				// again.
				if(null != mainDialog && mainDialog.isShowing()){
					mainDialog.cancel();
				}
				
				handRaiseTextView.setText("");
				handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
				handRaiseTextView.setTextColor(Color.GRAY);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public ImageView batteryview = null;

	/**
	 * Reads the battery status from the intent and shows a long toast only when it reports full.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	int batValue = intent.getIntExtra("level", 0);
	    	
	    	int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
	    	
	    	if(status == BatteryManager.BATTERY_STATUS_FULL){
	    		Toast.makeText(context, "Battery is Full.\nUnplug the Charger", Toast.LENGTH_LONG).show();
	    	}
	    }
	};

	/**
	 * Called when this existing instance receives a new intent; the intent is handled directly and
	 * not stored with setIntent, so getIntent still returns the one that created the activity.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		processIntent(intent);
	}
	
	/**
	 * Only "customAction" intents are handled. The "message" extra is split on "@@": the first
	 * part picks the action and the following parts are its arguments.
	 */
	private void processIntent(Intent intent) {
		if("customAction".equals(intent.getAction())){
			String message = intent.getStringExtra("message");
			
			String arr[] = message.split("@@");
			// "handraise" needs one argument, passed to setHandRaiseStatus; "appLockViolation"
			// needs two, passed to the warning dialog.
			if(arr[0].equalsIgnoreCase("handraise")){
				try {
					setHandRaiseStatus(arr[1]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(arr[0].equalsIgnoreCase("appLockViolation")){
				try {
					Utilities.showViolationWarningMessage(AspectEvaluationActivity.this, arr[1], arr[2]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(message.startsWith("StudentListForMute")){
				Utilities.showDialogForStudentList(AspectEvaluationActivity.this);
			}
		}	
	}
	
	@Override
	protected void onResume() {
		try {
		// Focuses, selects and clicks the first row of subjectList; any failure is swallowed so
		// that super.onResume still runs.
		subjectList.requestFocus();
		subjectList.setSelection(0);
		subjectList.performItemClick(subjectList.getAdapter().getView(0, null, null), 0, 0);
		} catch(Exception e) {
		}

		super.onResume();
	}
	
	/**
	 * Repaints lock_icon from the stored lock value; lock_icon is assigned only by the lock click,
	 * and failures are only logged.
	 */
	public void setLockViewStatus() {
		try {
			lock_status = Utilities.getLockStatusFromDB(AspectEvaluationActivity.this);
			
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
	 * Only logs focus changes; no state changes.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d("Focus debug", "Focus changed !");
		
		if (!hasFocus) {
			Log.d("Focus debug", "Lost focus !");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Empty on purpose of the override: the back key does nothing, so leaving is only through the
	 * back icon, the home layout or the home button.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * ArrayAdapter that paints one chosen row light gray and all others white.
	 */
	private class ExtendedArrayAdapter extends ArrayAdapter<String> {

        private int selectedPos = -1;    // init value for not-selected

        /**
         * Calling notifyDataSetChanged makes the visible rows rebind, so the highlight moves at
         * once.
         */
        public void setSelectedPosition(int pos){
            selectedPos = pos;
            // inform the view of this change
            notifyDataSetChanged();
        }

        public ExtendedArrayAdapter(Context context, int layout, List<String> items) {
            super(context, layout, items); 
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Let the adapter provide a (recycled or new) view
            View spinnerView = super.getView(position, convertView, parent);

            // Both branches set a colour because recycled views keep the old background; a row
            // reused from the highlighted position would otherwise stay gray.
            if (selectedPos == position) {
                // Set the background color for highlighting the selected item.
                spinnerView.setBackgroundColor(Color.LTGRAY);
            } else {
                // Default background
                spinnerView.setBackgroundColor(Color.WHITE);
            }

            return spinnerView;
        }
    }

}
