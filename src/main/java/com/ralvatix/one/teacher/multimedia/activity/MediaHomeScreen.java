/*
 * Runs the multimedia screen of the teacher app. It lets the teacher cast a chosen video to a
 * Chromecast receiver and drive classroom controls: hand raise, do-not-disturb, lock, projection,
 * help and bin creation. Other code picks the video through the static setVideo and setVideoPath.
 * The play button then runs processAndPlayVideo, which prepares a media-server URI through
 * UpnpBrowser, picks a cast device from ChromeCast's route adapter and calls play(). Results come
 * back as MediaTaskHandler messages, which update the shared HomeScreen.mIsPlaying flag, this
 * class's static playModeProjector and the icons. stopAndStartUpnpService is the common reset that
 * every stop, exit and failure path goes through.
 */
package com.ralvatix.one.teacher.multimedia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import androidx.mediarouter.media.MediaRouter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.AllConnectedStudentList;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.projection.UpnpBrowser;
import com.ralvatix.one.master.teacher.pulse.PulseTimeCount;
import com.ralvatix.one.master.utility.ImageLoader;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView.OnCheckedChangeListener;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One activity serves as the click, long-click and item-selection listener for its own views.
 * onClick dispatches on the view id, so several buttons that share an action run the same case
 * body.
 */
public class MediaHomeScreen extends Activity implements OnClickListener, OnItemSelectedListener,OnLongClickListener {

	private LinearLayout handraise_Layout, dnd_Layout, lock_Layout, sync_Layout, projection_Layout, help_Layout, home_Layout, createbin_layout;
	private ImageView home_view, connectedTeacherDetails, stop_view, play_view, volume_minus, volume_plus, pause_view,connectionStatusIv,
			btnShare, battery_view,dndToggleButton,imageViewProjectorButton;
	private MasterDB masterDb;
	Boolean isInternetPresent = false;
	public int batteryState = -1, batteryLevel = 1;
	private LinearLayout mPulseView;
	LinearLayout mBuzzerIv;
	private TextView time_tv;
	private Handler mHandler = new Handler();

	private String LOG_TAG = "MEDIA_HOME_SCREEN";
	/**
	 * Static play-mode flag. Below Lollipop the projection button toggles it, and the play button
	 * refuses to start unless it is true. It is cleared by stopAndStartUpnpService, by onDestroy,
	 * and when a student starts projecting while the teacher is playing.
	 */
	public static boolean playModeProjector;
	/**
	 * The Cast library's default media receiver application id.
	 */
	private static final String APP_ID = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;//Application ID

	/**
	 * mIsPaused is set only by the PLAY_PAUSED and PLAY_RESUMED messages and decides whether the
	 * pause button resumes or pauses. isShowingDialog stops a second hand-raise dialog from
	 * opening. isAutoStop is set before stopping on exit so that later failure or dummy-video
	 * messages finish the activity. isPlayClicked blocks repeated play presses until a result
	 * message or a reset clears it.
	 */
	private boolean mIsPaused = false, isPlaying = false, isShowingDialog = false, isAutoStop = false, isPlayClicked = false;

	/************** UPNP Projection **************************/
	private UpnpBrowser mUpnp;
	private ChromeCast mChromecast;
	/**
	 * Set to the newest instance in onCreate and never cleared. It is used for toasts and for
	 * building a new UpnpBrowser in stopAndStartUpnpService.
	 */
	public static Context mContext;
	/**
	 * mSelectedVideoName is only checked for null before playing. filePathImageOrVideoProjection
	 * is the path handed to the media server and to the thumbnail loader.
	 */
	private static String mSelectedVideoName;
	private static String filePathImageOrVideoProjection = "";
	public static String mVideoFilePath;
	/**
	 * Static so that it can be reached without an activity reference. onDestroy sets it to null,
	 * so anyone posting to it has to check for null first.
	 */
	public static MediaTaskHandler mTaskHandler;
	public static int currentContentId;
	public static int draggingContentId = -1;
	public static ArrayAdapter<String> mAdapter;
	public static PulseTimeCount pulseTimeCount;
	/**
	 * Position recorded by onItemSelected.
	 */
	private int mPosition;
	private LayoutInflater inflater;
	/**
	 * URI returned by the media server for the selected file. play() does nothing while it is
	 * null.
	 */
	private String mUri;
	private static final String TAG = MediaHomeScreen.class.getSimpleName();
	/**
	 * Created by the PROCESS_AND_PLAY_VIDEO message. pause_view lives inside this dialog, which is
	 * why every pause_view update is guarded by a non-null check on it.
	 */
	Dialog projectionDialog = null;
	private static int volume;
	TextView sessionDetailsTV;
	private TextView handRaiseTextView;
	ImageButton mLockImageView, connection_Icon,dndImageSwither,mhandRaiseImageView;
	ImageView mBackBtn;
	/**
	 * Reloaded from the database each time a hand-raise dialog opens.
	 */
	private ArrayList<HandRaiseStudentDetails> studentDetails;
	private HandRaiseListAdapter hrlAdapter;
	/**
	 * Status strings read from the database and compared case-insensitively with "true".
	 */
	private String lock_status, dnd_status;
	/**
	 * The open hand-raise dialog. setHandRaiseStatus cancels it once the hand-raise count reaches
	 * zero.
	 */
	private Dialog mainDialog;
	
	/**
	 * Read from the launching intent's extras. It stays false when the extra is absent.
	 */
	public static boolean isConnected;
	LinearLayout navigationToAttendence,navigationToMultiMedia,navigationToWhiteBoard,navigationToBookBin,navigationToExam,controlButtonsRightLL,controlButtonsLeftLL;
	ImageButton mback_icon,mprojection_icon,msync_icon;
	CheckBoxImageView expandControlsRight,expandControlsLeft;
	ImageView teacherImageview;
	TextView txt_create_bin;
	/**
	 * Only the IP is filled, from index 1 of the projection details list when the play button is
	 * pressed.
	 */
	private String projectionStudentID;
	private String projectionStudentIP;
	/**
	 * The bin list fragment from the layout. The create-bin dialog reads its existing names and
	 * adds new folders through it.
	 */
	ListFrag list_bin;


	/**
	 * Setup order matters here: mContext and mTaskHandler are assigned before any singleton or
	 * helper runs, and the icon states are loaded from the database before the click listeners are
	 * attached.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.multimedia_homescreen);
		mContext = this;
		// Built on the main thread, so the handler's messages are handled on the UI thread and may
		// touch views directly.
		mTaskHandler = new MediaTaskHandler();
		currentContentId = 0;
		Bundle bundle = getIntent().getExtras();
		if(bundle!= null){
			// Bundle.getBoolean returns false when the key is missing.
			isConnected= bundle.getBoolean("isConnected");
		}
		
		// Clears the play flag shared with HomeScreen so the screen always opens idle.
		HomeScreen.mIsPlaying = false;
		
		mUpnp = UpnpBrowser.getInstance(this);
		mChromecast = ChromeCast.getInstance(this);
		masterDb = MasterDB.getInstance(this);
		
		// Makes sure the local videos folder exists before anything on this screen can refer to
		// it.
		createLocalMediaFolder();
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		handraise_Layout = (LinearLayout) findViewById(R.id.handraise_layout);
		list_bin = (ListFrag) getFragmentManager().findFragmentById(R.id.multimedia_frag_series);
		createbin_layout = (LinearLayout) findViewById(R.id.createBin);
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
		TextView txt_multimedia_icon = (TextView) findViewById(R.id.txt_module_icon);
		Utilities.setTypeFaceRobotoRegularForTextview(this, txt_multimedia_icon, Typeface.NORMAL);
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
		Utilities.setTypeFaceRobotoMediumForTextview(this, (TextView) findViewById(R.id.txt_create_bin), Typeface.NORMAL);
		play_view = (ImageView) findViewById(R.id.multimedia_play);
		stop_view = (ImageView) findViewById(R.id.multimedia_stop);

		mPulseView = (LinearLayout) findViewById(R.id.common_pulse_icon);
		mBuzzerIv = (LinearLayout) findViewById(R.id.common_buzzer_icon);

		// The code treats a sessionId of 0 as no active session. In that case the icon keeps its
		// layout default.
		if (HomeScreen.sessionId != 0)
			connection_Icon.setImageResource(R.drawable.connected_new_icon);
		
		// Below Lollipop, if ChromeCast.isProjectingTocken is already set, the screen opens in
		// play mode with the active projection icon, so play works without pressing projection
		// first.
		if (!Utilities.isVersionAboveL() && ChromeCast.isProjectingTocken){
			mprojection_icon.setImageResource(R.drawable.active_projection_icon);
			playModeProjector = true;
		}
			
		
		// On Lollipop and above, projection is shown as active while a remote display session is
		// running.
		if(Utilities.isVersionAboveL() && Utilities.isRemoteDisplaying())
			mprojection_icon.setImageResource(R.drawable.active_projection_icon);
		// On Lollipop and above, play and stop are hidden; projection runs through the remote
		// display service instead of per-file playback.
		if(Utilities.isVersionAboveL()){
			play_view.setVisibility(View.GONE);
			stop_view.setVisibility(View.GONE);
		}

		// Bottom Navigation bar

		navigationToBookBin = (LinearLayout) findViewById(R.id.navigationBookBin);
		navigationToWhiteBoard = (LinearLayout) findViewById(R.id.navigationWhiteBoard);
		 
		// Both navigation entries are hidden, although their click listeners are still attached
		// further down.
		navigationToWhiteBoard.setVisibility(View.GONE);
		navigationToBookBin.setVisibility(View.GONE);
		
		
		
		expandControlsRight = (CheckBoxImageView) findViewById(R.id.ic_open_left_menu);
		controlButtonsRightLL = (LinearLayout) findViewById(R.id.linearLayoutWhiteBoardMenu);
		
		expandControlsLeft = (CheckBoxImageView) findViewById(R.id.ic_open_right_menu);
		controlButtonsLeftLL = (LinearLayout) findViewById(R.id.linearLayoutCommonRightMenu);
		
		 
		
		// The right toggle only shows or hides its row of control buttons.
		expandControlsRight.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(View buttonView, boolean isChecked) {
				if (isChecked) {
					controlButtonsRightLL.setVisibility(View.VISIBLE);
				} else {
					controlButtonsRightLL.setVisibility(View.GONE);
				}
			}
		});
		
		// The left toggle shows or hides its row and also swaps its arrow image and background
		// between the expanded and collapsed looks.
		expandControlsLeft.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(View buttonView, boolean isChecked) {
				if (isChecked) {
					controlButtonsLeftLL.setVisibility(View.VISIBLE);
					expandControlsLeft.setImageResource(R.drawable.ic_down_dock);
					expandControlsLeft.setBackground(getResources().getDrawable(R.drawable.bg_home_icon_unclicked));
				} else {
					controlButtonsLeftLL.setVisibility(View.GONE);
					expandControlsLeft.setImageResource(R.drawable.ic_up_dock);
					expandControlsLeft.setBackgroundColor(getResources().getColor(R.color.bg_homescreen_top_bar));
				}
			}
		});
		
		// Sets the collapsed look directly before the toggle is clicked from code.
		expandControlsLeft.setImageResource(R.drawable.ic_up_dock);
		expandControlsLeft.setBackgroundColor(getResources().getColor(R.color.bg_homescreen_top_bar));
		expandControlsLeft.callOnClick();
		expandControlsLeft.callOnClick();
	
		navigationToBookBin.setOnClickListener(this);
		navigationToWhiteBoard.setOnClickListener(this);

		play_view.setOnClickListener(this);
		stop_view.setOnClickListener(this);
		mPulseView.setOnClickListener(this);
		mBuzzerIv.setOnClickListener(this);

		// Loads lock, hand-raise and DND icon states from the database. onResume repeats this so
		// changes made while the screen was hidden are picked up.
		setLockViewStatus();
		setHandRaiseStatus(null);
		setDNDStatus();
		
		handraise_Layout.setOnClickListener(this);
		createbin_layout.setOnClickListener(this);
		dnd_Layout.setOnClickListener(this);
		lock_Layout.setOnClickListener(this);
		sync_Layout.setOnClickListener(this);
		projection_Layout.setOnClickListener(this);
		home_Layout.setOnClickListener(this);
		help_Layout.setOnClickListener(this);
		mback_icon.setOnClickListener(this);
	}

	/**
	 * mkdirs also creates any missing parent folders. Its result is ignored, and nothing happens
	 * when the folder already exists.
	 */
	private void createLocalMediaFolder() {
		File contentFolder = new File(ParamDefaults.CONTENT_DIRECOTY_LOCAL_VIDEOS + "/videos");
		if (!contentFolder.exists()) {
			contentFolder.mkdirs();
		}
		
	}
	/**
	 * On every start, and before super.onStart, tells the ChromeCast object that this screen is
	 * the caller, using the MediaHomeScreen caller code.
	 */
	@Override
	protected void onStart() {
		if (mChromecast != null) 
			mChromecast.setCallerActivity(this, ChromeCast.CALLER_MediaHomeScreen);

		super.onStart();
	}
	/**
	 * Branches on the view id. The navigation cases post a request to HomeScreen's handler and
	 * finish this activity. The exit cases stop casting first. The control cases check for a
	 * session and for control before they change any state.
	 */
	@Override
	public void onClick(View view) {

		int id = view.getId();
		switch (id) {

		case R.id.navigationMultimedia:
			// The 10 ms delay queues the navigation request on HomeScreen's handler, and this
			// screen then finishes at once.
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_MULTIMEDIA, 10);
			finish();
			break;
		case R.id.navigationBookBin:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_BOOKBIN, 10);
			finish();
			break;
		case R.id.navigationAttendence:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_ATTENDANCE, 10);
			finish();
			break;
		case R.id.navigationExam:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_EXAM, 10);
			finish();
			break;
		case R.id.navigationWhiteBoard:
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_WHITEBOARD, 10);
			finish();
			break;
		// Follows the same exit path as onBackPressed. When playing, isAutoStop is set before the
		// UPnP reset so that any failure or dummy-video message still to come also finishes the
		// activity. The shared flags are then cleared.
		case R.id.back_icon:
			stopProjection();
			if (HomeScreen.mIsPlaying || mIsPaused) {

				if (mUpnp != null && HomeScreen.mIsPlaying) {
					isAutoStop = true;
					stopAndStartUpnpService();
				}
				HomeScreen.mIsPlaying = false;
				HomeScreen.isNavigationBarOpen = false;
				isPlayClicked = false;
			}

			try {
				stopProjection();
				finish();
			} catch (NullPointerException e) {
				// A NullPointerException during stop or finish is only refilled with the current
				// stack, not rethrown, so the click returns quietly.
				e.fillInStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;
		// The hand-raise list opens only during a session and only if no hand-raise dialog is
		// already showing.
		case R.id.handraise_layout:
			if (HomeScreen.sessionId == 0){
				Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break), 1);
				return;
			}
			
			    if(isShowingDialog){
			    	return;
			    }
				try {
					// If the query throws, studentDetails keeps the list loaded last time, and
					// that list decides whether the dialog opens.
					studentDetails = MasterDB.getInstance(this).getHandraiseDetails();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				if (studentDetails != null && studentDetails.size() > 0) {
					inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					View innerview = inflater.inflate(R.layout.swipe_listview, null);
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
					builder.setView(innerview);

					final ListView intListView = (ListView) innerview.findViewById(R.id.customlistview);

					// Builds the adapter over the loaded rows, passing the teacher's uid as a
					// string.
					hrlAdapter = new HandRaiseListAdapter(this, R.layout.custom_handraise, studentDetails,String.valueOf(HomeScreen.teacher.getUid()));
					intListView.setAdapter(hrlAdapter);
					hrlAdapter.notifyDataSetChanged();

					final Button btnClear = (Button) innerview.findViewById(R.id.button_clearall);
					btnClear.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {

							try {
								// Clear all empties the adapter, deletes every row (a null id),
								// closes the dialog and refreshes the icon. isShowingDialog is
								// reset here as well as in the cancel listener.
								hrlAdapter.clear();
								Utilities.deleteHandraiseFromDB(MediaHomeScreen.this, null);
								mainDialog.cancel();
								setHandRaiseStatus(null);
								isShowingDialog = false;
							} catch (Exception exception) {
								exception.printStackTrace();
							}
						}
					});
					// Create a ListView-specific touch listener. ListViews are
					// given special treatment because
					// by default they handle touches for their list items... i.e.
					// they're in charge of drawing
					// the pressed state (the list selector), handling list item
					// clicks, etc.
					SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(intListView,
							new SwipeDismissListViewTouchListener.DismissCallbacks() {
								// Every row may be swiped away.
								public boolean canDismiss(int position) {
									return true;
								}

								public void onDismiss(ListView listView, int[] reverseSortedPositions) {
									// Positions come in reverse sorted order, so higher indices
									// are removed first and lower ones stay valid. For [5, 2],
									// removing row 5 leaves row 2 where it was.
									for (int position : reverseSortedPositions) {
										HandRaiseStudentDetails editedDetail = (HandRaiseStudentDetails) hrlAdapter.getItem(position);
										hrlAdapter.remove(editedDetail);
										try {
											Utilities.deleteHandraiseFromDB(MediaHomeScreen.this, editedDetail.getmId());
											// Closes the dialog once the database reports no
											// remaining hand raises.
											if (HomeScreen.masterDB.getHandraiseCount() == 0) {
												mainDialog.cancel();
											}
											setHandRaiseStatus(null);
										} catch (Exception exception) {
											exception.printStackTrace();
										}
									}
									hrlAdapter.notifyDataSetChanged();
								}
							});
					intListView.setOnTouchListener(touchListener);
					// Setting this scroll listener is required to ensure that during
					// ListView scrolling,
					// we don't look for swipes.
					intListView.setOnScrollListener(touchListener.makeScrollListener());

					// isShowingDialog is set only after the dialog is shown. The dismiss and
					// cancel listeners set it back to false.
					mainDialog = builder.create();
					mainDialog.show();
					isShowingDialog = true;
					mainDialog.setCanceledOnTouchOutside(true);
					// The width change is applied after show(), once the dialog's window
					// attributes exist, so the dialog spans the screen width.
					WindowManager.LayoutParams lp = mainDialog.getWindow().getAttributes();
					lp.width = WindowManager.LayoutParams.MATCH_PARENT;
					mainDialog.getWindow().setAttributes(lp);

					mainDialog.setOnDismissListener(new OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							isShowingDialog = false;
							setHandRaiseStatus(null);

						}
					});
					// On Android, cancel() also dismisses, so both listeners run and
					// setHandRaiseStatus is called twice, which does no harm.
					mainDialog.setOnCancelListener(new OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface dialog) {
							isShowingDialog = false;
							setHandRaiseStatus(null);
						}
					});
				}else {
						// With no hand raises, only a toast is shown.
						Utilities.showToastWithCornerRadius(MediaHomeScreen.this, getResources().getString(R.string.no_handraise),
								0);
	
					}

			break;
		case R.id.createBin:
			showDialogForCreateBin();
			break;
		// Toggles DND for the class. Stored "true" becomes "false", sends "DND:0" and shows the
		// inactive icon. Any other value becomes "true" and sends "DND:1".
		case R.id.dnd_layout:
			if (HomeScreen.sessionId == 0){
				Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break), 1);
				return;
			}
			// canConductPulse is compared with two codes: 1000 shows "No students connected" and
			// 1001 shows "You don't have control". Any other value lets the toggle go ahead.
			if (Utilities.canConductPulse() == 1000) {
				Utilities.showToastWithCornerRadius(this, "No students connected !", 1);
				return;
			} else if (Utilities.canConductPulse() == 1001) {
				Utilities.showToastWithCornerRadius(this, "You don't have control !", 1);
				return;
			}
			dnd_status = Utilities.getDNDStatus(MediaHomeScreen.this);
			if (dnd_status.equalsIgnoreCase("true")) {
				Utilities.updateDNDInDatabase(MediaHomeScreen.this, "false");
				Utilities.sendMessageToService(MediaHomeScreen.this, "DND:0");
				dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
			} else {
				Utilities.updateDNDInDatabase(MediaHomeScreen.this, "true");
				Utilities.sendMessageToService(MediaHomeScreen.this, "DND:1");
				dndImageSwither.setImageResource(R.drawable.active_dnd_icon);
			}
			break;
		case R.id.lock_layout:
			processLock();
			break;
		// This screen shows a toast here and does nothing else.
		case R.id.sync_layout:
			Utilities.showToastWithCornerRadius(MediaHomeScreen.this, "Sync screen works in Book Bin and Whiteboard", 0);
			break;
		// While playing, this stops playback and resets the UPnP service. Otherwise it refreshes
		// the cast routes and then either toggles the remote display (Lollipop and above) or
		// toggles playModeProjector (below Lollipop).
		case R.id.projection_layout:
			mChromecast = ChromeCast.getInstance(getApplicationContext());
			if (HomeScreen.mIsPlaying) {
				stopPlayingFile();
				stopAndStartUpnpService();
				// Clears the ChromeCast projecting flag, so a new onCreate will not restore play
				// mode from it.
				ChromeCast.isProjectingTocken = false;
			} else {
				HomeScreen.isActiveProjetionRequest = false;
				mChromecast = ChromeCast.getInstance(getApplicationContext());
				mChromecast.getCurrentRoutesAndAddToList();
				if(Utilities.isVersionAboveL()){
					// A running remote display is stopped and the selected device cleared. When
					// none is running, device selection starts, and any student projection is
					// ended by sending "projection:0" and storing 0.
					if(Utilities.isRemoteDisplaying())  {
						CastRemoteDisplayLocalService.stopService(); 
						mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
						mChromecast.setSelectedDevice(null);
					} else {
						checkAndProcessProjectionForAboveL();
						if(HomeScreen.isStudentProjecting) {
							Utilities.sendMessageToService(MediaHomeScreen.this, "projection:0");
							HomeScreen.isStudentProjecting = false;
							Utilities.updateProjectionDB(0);
						}
					}
				} else {
					// Below Lollipop, projection is only a mode switch; actual casting happens
					// when play is pressed.
					if (!playModeProjector) {
						mprojection_icon.setImageResource(R.drawable.active_projection_icon);
						playModeProjector = true;
						Log.i(LOG_TAG, "playModeProjector = false to true");
					} else {
						mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
						playModeProjector = false;
						Log.i(LOG_TAG, "playModeProjector = true to false");
					}
				}
			}
			
			break;
		case R.id.help_layout:
			// The connected-student list opens only during a session.
			try {
				if (HomeScreen.sessionId != 0)
					startActivity(new Intent(MediaHomeScreen.this, AllConnectedStudentList.class));
				else
					Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break), 1);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;
		case R.id.home_layout:

			stopProjection();
			if (HomeScreen.mIsPlaying || mIsPaused) {

				if (mUpnp != null && HomeScreen.mIsPlaying) {
					isAutoStop = true;
					stopAndStartUpnpService();
				}
				HomeScreen.mIsPlaying = false;
				HomeScreen.isNavigationBarOpen = false;
				isPlayClicked = false;
			}

			try {
				stopProjection();
				finish();
			} catch (NullPointerException e) {
				e.fillInStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;
		case R.id.common_lockview:
			processLock();

			break;
		// stopProjection runs here and again inside onBackPressed before finish.
		case R.id.common_home:
			stopProjection();
			onBackPressed();
			break;
		// No action is taken for the pulse icon.
		case R.id.common_pulse_icon:
			break;
		// Same DND toggle as dnd_layout, with slightly different toast texts.
		case R.id.common_toggleButton_dnd:
			if (HomeScreen.sessionId == 0){
				Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break), 1);
				return;
			}
			
			if (Utilities.canConductPulse() == 1000) {
				Utilities.showToastWithCornerRadius(this, "No students connected", 1);
				return;
			} else if (Utilities.canConductPulse() == 1001) {
				Utilities.showToastWithCornerRadius(this, "You don't have control ", 1);
				return;
			}
			dnd_status = Utilities.getDNDStatus(MediaHomeScreen.this);
			if (dnd_status.equalsIgnoreCase("true")) {
				Utilities.updateDNDInDatabase(MediaHomeScreen.this, "false");
				Utilities.sendMessageToService(MediaHomeScreen.this, "DND:0");
				dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
			} else {
				Utilities.updateDNDInDatabase(MediaHomeScreen.this, "true");
				Utilities.sendMessageToService(MediaHomeScreen.this, "DND:1");
				dndImageSwither.setImageResource(R.drawable.active_dnd_icon);
			}
			break;
		// Same projection logic as projection_layout.
		case R.id.common_projection_icon:
		
			mChromecast = ChromeCast.getInstance(getApplicationContext());
			if (HomeScreen.mIsPlaying) {
				stopPlayingFile();
				stopAndStartUpnpService();
				ChromeCast.isProjectingTocken = false;
			} else {
				HomeScreen.isActiveProjetionRequest = false;
				mChromecast = ChromeCast.getInstance(getApplicationContext());
				mChromecast.getCurrentRoutesAndAddToList();
				if(Utilities.isVersionAboveL()){
					if(Utilities.isRemoteDisplaying())  {
						CastRemoteDisplayLocalService.stopService(); 
						mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
						mChromecast.setSelectedDevice(null);
					} else {
						checkAndProcessProjectionForAboveL();
						if(HomeScreen.isStudentProjecting) {
							Utilities.sendMessageToService(MediaHomeScreen.this, "projection:0");
							HomeScreen.isStudentProjecting = false;
							Utilities.updateProjectionDB(0);
						}
					}
				} else {
					if (!playModeProjector) {
						mprojection_icon.setImageResource(R.drawable.active_projection_icon);
						playModeProjector = true;
						Log.i(LOG_TAG, "playModeProjector = false to true");
					} else {
						mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
						playModeProjector = false;
						Log.i(LOG_TAG, "playModeProjector = true to false");
					}
				}
			}

			break;
		// Same hand-raise dialog as handraise_layout, except that clear all and swipe-to-dismiss
		// do not cancel the dialog themselves. They rely on setHandRaiseStatus cancelling it when
		// the count reaches zero.
		case R.id.common_handRaiseTextView:
			if (HomeScreen.sessionId == 0){
				Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break), 1);
				return;
			}
				if(isShowingDialog){
			    	return;
			    }
			   
					try {
						studentDetails = MasterDB.getInstance(this).getHandraiseDetails();
					} catch (Exception exception) {
						exception.printStackTrace();
					}
					if (studentDetails != null && studentDetails.size() > 0) {
						inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						View innerview = inflater.inflate(R.layout.swipe_listview, null);
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

						builder.setView(innerview);

						final ListView intListView = (ListView) innerview.findViewById(R.id.customlistview);

						hrlAdapter = new HandRaiseListAdapter(MediaHomeScreen.this, R.layout.custom_handraise, studentDetails,
								String.valueOf(HomeScreen.teacher.getUid()));
						intListView.setAdapter(hrlAdapter);
						hrlAdapter.notifyDataSetChanged();

						final Button btnClear = (Button) innerview.findViewById(R.id.button_clearall);
						btnClear.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {

								try {
									hrlAdapter.clear();

									Utilities.deleteHandraiseFromDB(MediaHomeScreen.this, null);
									setHandRaiseStatus(null);
									isShowingDialog = false;
								} catch (Exception exception) {
									exception.printStackTrace();
								}
							}
						});
						// Create a ListView-specific touch listener. ListViews are given
						// special treatment because
						// by default they handle touches for their list items... i.e. they're in
						// charge of drawing
						// the pressed state (the list selector), handling list item clicks, etc.
						SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(intListView,
								new SwipeDismissListViewTouchListener.DismissCallbacks() {
									public boolean canDismiss(int position) {
										return true;
									}

									public void onDismiss(ListView listView, int[] reverseSortedPositions) {
										for (int position : reverseSortedPositions) {
											HandRaiseStudentDetails editedDetail = (HandRaiseStudentDetails) hrlAdapter.getItem(position);
											hrlAdapter.remove(editedDetail);
											try {
												Utilities.deleteHandraiseFromDB(MediaHomeScreen.this, editedDetail.getmId());
												setHandRaiseStatus(null);
											} catch (Exception exception) {
												exception.printStackTrace();
											}
										}
										hrlAdapter.notifyDataSetChanged();
									}
								});
						intListView.setOnTouchListener(touchListener);
						// Setting this scroll listener is required to ensure that during ListView
						// scrolling,
						// we don't look for swipes.
						intListView.setOnScrollListener(touchListener.makeScrollListener());

						mainDialog = builder.create();
						mainDialog.show();
						isShowingDialog = true;
						mainDialog.setCanceledOnTouchOutside(true);
						WindowManager.LayoutParams lp = mainDialog.getWindow().getAttributes();
						lp.width = WindowManager.LayoutParams.MATCH_PARENT;
						mainDialog.getWindow().setAttributes(lp);

						mainDialog.setOnDismissListener(new OnDismissListener() {
							
							@Override
							public void onDismiss(DialogInterface dialog) {
								isShowingDialog = false;
								setHandRaiseStatus(null);
								
							}
						});
						mainDialog.setOnCancelListener(new OnCancelListener() {
							
							@Override
							public void onCancel(DialogInterface dialog) {
								isShowingDialog = false;
								setHandRaiseStatus(null);
								
							}
						});
					}else {
						handRaiseTextView.setText("");
						handRaiseTextView.setTextColor(Color.GRAY);
						// With no hand raises, this variant shows a message dialog with an OK
						// button instead of a toast.
						AlertDialog.Builder builder = new AlertDialog.Builder(MediaHomeScreen.this);
						builder.setMessage(R.string.no_handraise);
						builder.setCancelable(true);
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int id) {
								dialog.cancel();
							}
						});
						final AlertDialog alert = builder.create();
						alert.show();
	                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

					}

			break;
		case R.id.multimedia_pause:
			Log.i(LOG_TAG, "mIsPlaying is " + HomeScreen.mIsPlaying);
			// Acts only while playing. mIsPaused, kept up to date by the PLAY_PAUSED and
			// PLAY_RESUMED messages, decides between resume and pause.
			if (mUpnp != null && HomeScreen.mIsPlaying) {
				if (mIsPaused) {
					Log.i(LOG_TAG, "calling pause");

					if (mChromecast != null)
						mChromecast.resume();
				} else {

					Log.i(LOG_TAG, "calling play");

					if (mChromecast != null)
						mChromecast.pause();
				}
			}
			break;
	
		// Volume changes are sent only while playing.
		case R.id.multimedia_volumePlus:
			if (mUpnp != null && HomeScreen.mIsPlaying) {
				if (mChromecast != null)
					mChromecast.volumePlus();
			}
			break;
		case R.id.multimedia_volumeMinus:
			if (mUpnp != null && HomeScreen.mIsPlaying) {
				if (mChromecast != null)
					mChromecast.volumeMinus();
			}
			break;
		// Play needs a UPnP browser (created lazily if missing), play mode switched on, a selected
		// video, and no play already pending or running.
		case R.id.multimedia_play:

			if(mUpnp == null)
				mUpnp = UpnpBrowser.getInstance(this);
			if(mUpnp == null) {
				Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.projector_service_not_initialized), 1);
				return;
			}
			
			if (!playModeProjector) {
				Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.please_select_projector_mode),0);
				return;
			}

			if (mSelectedVideoName != null) {
				if (!isPlayClicked && !HomeScreen.mIsPlaying && playModeProjector) {

					isPlayClicked = true;
					// The projection details are used only when exactly three entries come back:
					// index 1 is the student IP, and index 2 equal to "true" (any case) marks a
					// student as projecting.
					ArrayList<String> strList = masterDb.getProjectionDetails();
					if (strList != null && strList.size() == 3) {
						projectionStudentIP = strList.get(1);
						if (strList.get(2).equalsIgnoreCase("true"))
							HomeScreen.isStudentProjecting = true;
						else
							HomeScreen.isStudentProjecting = false;

					}
					processAndPlayVideo();
				}
			} else {
				Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.please_select_video), 1);
			}

			break;
		// Stops file playback through the UPnP reset and then stops the cast session.
		case R.id.multimedia_stop:
		
			stopPlayingFile();
			stopProjection();
			break;

		}
	}

	/**
	 * Asks for a new bin name in a borderless full-screen dialog with a transparent background. It
	 * is not cancelable, so only Save or Cancel closes it.
	 */
	public void showDialogForCreateBin(){
		   final Dialog saveDialog = new Dialog(MediaHomeScreen.this, android.R.style.Theme_Black_NoTitleBar);
	        saveDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	        saveDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	        saveDialog.setContentView(R.layout.dialog_with_edittextview_layout);
	        Button btnSave = (Button) saveDialog.findViewById(R.id.btn_save);
			Button btnCancel = (Button) saveDialog.findViewById(R.id.btn_cancel);
			final EditText eText = (EditText) saveDialog.findViewById(R.id.folderName);
	        TextView tv_header = (TextView) saveDialog.findViewById(R.id.dialog_header);
	        Utilities.setTypeFaceRobotoMediumForTextview(MediaHomeScreen.this, tv_header, Typeface.NORMAL);
	        Utilities.setTypeFaceRobotoRegularForButton(MediaHomeScreen.this, btnSave, Typeface.NORMAL);
			Utilities.setTypeFaceRobotoRegularForButton(MediaHomeScreen.this, btnCancel, Typeface.NORMAL);
			Utilities.setTypeFaceRobotoLightForEditTextview(MediaHomeScreen.this, eText, Typeface.NORMAL);
			tv_header.setText("Please enter Bin name");
			saveDialog.setCancelable(false);
	        btnSave.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run in order: length over 3 (so "abc" fails and "abcd" passes), then
				// Utilities.checkNameAndSpace, then a duplicate in the fragment's binNamesList.
				// Only after that is the folder added.
				String folderName =  eText.getText().toString().trim();
				if(folderName != null){
					if(folderName.length()>3){
						if(Utilities.checkNameAndSpace(folderName)){
							if(Utilities.checkListWithString(list_bin.binNamesList, folderName)){
								eText.setError(folderName+" already exist");
							} else{
								long result = list_bin.addNewFolderToListView(folderName, 1);
								// addNewFolderToListView returning -1 is also reported as an
								// existing name. Any other result closes the dialog and confirms.
								if(result != -1){
									saveDialog.dismiss();
									Utilities.showToastWithCornerRadius(MediaHomeScreen.this, "Bin created successfully",0);
								}else{
									eText.setError(folderName+" already exist");
								}
							}
						}else{
							eText.setError("Please enter only alpha-numeric");
						}
					}else{
						eText.setError("Please enter atleast 4 characters");
					}
				}
				
			}
		});
	    btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel selects position 0 in the bin list before closing.
				list_bin.clickThePositionInBin(0);
				saveDialog.dismiss();
			}
		});
	    saveDialog.show();
	}
	
	/**
	 * Acts only while playing. The UPnP reset clears the play flags, then the icons are set to
	 * their off state; pause_view is touched only when the projection dialog exists.
	 */
	private void stopPlayingFile() {
	    Log.i(LOG_TAG, "mIsPlaying is " + HomeScreen.mIsPlaying);
        if(mUpnp != null && HomeScreen.mIsPlaying) {
                    Log.i(LOG_TAG, "calling stop");
                    stopAndStartUpnpService();
                    if(projectionDialog != null)
                            pause_view.setImageResource(R.drawable.ic_pause_media_inactive);
                    
                    play_view.setImageResource(R.drawable.play_off);
                    
        }
}

/**
 * Prepares the URI first, then ends any student projection, even if the checks below return early.
 * It then counts cast routes. With 0 routes, or with a null URI, it shows a toast and stops.
 * Without a selected device, 1 route is selected automatically and 2 or more open a device-list
 * dialog. Only with a device already selected does it call play().
 */
private void processAndPlayVideo() {
	mUri = mUpnp.prepareMediaServerForImageOrVideo(filePathImageOrVideoProjection);
	
	if(HomeScreen.isStudentProjecting) {
		Utilities.sendMessageToService(MediaHomeScreen.this, "projection:0");
		HomeScreen.isStudentProjecting = false;
		Utilities.updateProjectionDB(0);
	}
	
	int nCount = 0;
	if(mChromecast != null)
		nCount = mChromecast.getAdapter().getCount();
	
	if(nCount == 0) {
		Utilities.showToastWithCornerRadius(mContext, getResources().getString(R.string.no_media_rederer), 1);
		return;
	}
	
	if(mUri == null) {
		Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.please_restart_and_try), 1);
		return;
	}
	
	// When a PROJECTOR_CONNECTED message later arrives while not playing, this method runs again
	// and, with a device now selected, reaches play().
	if(nCount >= 1 && mChromecast.getSelectedDevice() == null) {
	
		Log.i(TAG, "calling openDeviceListDialog()");
		play_view.setImageResource(R.drawable.play_clicked);
		if(nCount == 1 ) {
			mChromecast.setCallerActivity(MediaHomeScreen.this, ChromeCast.CALLER_MediaHomeScreen);
			// Builds the CastDevice from the extras of the first route, the only one when nCount
			// is 1.
			CastDevice mDevice = CastDevice.getFromBundle(((MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0)).getExtras());
			mChromecast.setSelectedDevice(mDevice);
		} else
			Utilities.openDeviceListDialog(this, ChromeCast.CALLER_MediaHomeScreen, mChromecast);
	} else if(nCount >= 1 && mChromecast.getSelectedDevice() != null) {
		play();
	}
	
}

/**
 * Does nothing if already playing or if the browser, URI or cast helper is missing. Otherwise it
 * resets the browser's mPosition to 0, shows the pressed play icon, re-registers this screen as
 * the caller and asks ChromeCast to play the URI.
 */
private void play() {
	if(!HomeScreen.mIsPlaying && mUpnp != null && mUri != null && mChromecast != null) {
		
		mUpnp.mPosition = 0;
		play_view.setImageResource(R.drawable.play_clicked);
		
		mChromecast.setCallerActivity(MediaHomeScreen.this, ChromeCast.CALLER_MediaHomeScreen);
		Log.i(TAG, "calling startProjecting.....1");
		mChromecast.PlayVideo(MediaHomeScreen.this, false, mUri, false);
	}
}

	

	/**
	 * A non-zero Play Services status is not success, so the library's error dialog is shown with
	 * request code 0. The control icons are then refreshed from the database.
	 */
	@Override
	protected void onResume() {
		Log.i("UPNP_MEDIA", "ONRESUME");
		super.onResume();
		int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if ( playServicesStatus != 0) {
			GooglePlayServicesUtil.getErrorDialog(playServicesStatus, this, 0).show();
		}
		setLockViewStatus();
		setDNDStatus();
		setHandRaiseStatus(null);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Clears the static play mode and selected video so the next instance starts without them. The
	 * static handler is nulled so it no longer points into this destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		playModeProjector = false;
		mSelectedVideoName = null;
		if (mTaskHandler != null)
			mTaskHandler = null;

		super.onDestroy();
	}

	/**
	 * Does not call super. Playback is stopped and the shared flags cleared when playing or
	 * paused, then the cast is stopped and the activity finished explicitly.
	 */
	@Override
	public void onBackPressed() {
		if (HomeScreen.mIsPlaying || mIsPaused) {
			if (mUpnp != null && HomeScreen.mIsPlaying) {
				isAutoStop = true;
				stopAndStartUpnpService();
			}
			HomeScreen.mIsPlaying = false;
			HomeScreen.isNavigationBarOpen = false;
			isPlayClicked = false;
		}

		try {
			stopProjection();
			finish();
		} catch (NullPointerException e) {
			e.fillInStackTrace();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Stops the cast session when the helper exists.
	 */
	private void stopProjection() {

		if (mChromecast != null)
			mChromecast.stop();
	}

	/**
	 * Expects every row view to be a CheckedTextView; any other view type throws on the cast.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		CheckedTextView ch = (CheckedTextView) view;
		ch.setChecked(true);
		mPosition = position;

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		parent.getAdapter();
	}

	public void checkBattery() {

	}

	/**
	 * Each run formats the current time in the short style of the default locale, shows it, and
	 * reposts itself 100 ms later on the uptime clock. It keeps running until it is removed from
	 * mHandler.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			Date now = new Date();
			String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(now);
			setTime(time);

			mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100);
		}
	};

	/**
	 * Upper-cases with the English locale, so for example "9:05 pm" is shown as "9:05 PM" whatever
	 * the device locale.
	 */
	public void setTime(final String time) {

		time_tv.setText(time.toUpperCase(Locale.ENGLISH));
	}

	/**
	 * Static, so the selection can be made before or without an instance. onDestroy clears it.
	 */
	public static void setVideo(String selectedVideo) {
		mSelectedVideoName = selectedVideo;
	}

	/**
	 * Static path of the file to cast. onDestroy does not reset it.
	 */
	public static void setVideoPath(String videoPath) {
		filePathImageOrVideoProjection = videoPath;
	}

	/**
	 * An inner class, so its cases update this activity's fields and views directly. Message codes
	 * 3 to 15 and 101 are all distinct and are the what values it switches on.
	 */
	public class MediaTaskHandler extends Handler {
		public static final int PROJECTOR_CONNECTED = 7;
		public static final int PROCESS_AND_PLAY_VIDEO = 8;
		public static final int PLAY_VIDEO_SUCCESS = 9;
		public static final int PLAY_VIDEO_FAILED  = 10;
		public static final int PLAY_PAUSED  = 11;
		public static final int PLAY_RESUMED  = 12;
		public static final int UPDATE_PROJECTION_STATUS_TO_FALSE  = 13;
		public static final int PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE = 14;
		public static final int PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE = 15;
		
		public static final int PLAY_PROJECTION_SUCCESS = 3;
		public static final int PLAY_PROJECTION_FAILED = 4;
		public static final int PLAY_DUMMYVIDEO_SUCCESS = 5;
		public static final int PLAY_DUMMYVIDEO_FAILED = 6;
		public static final int START_CHROMECAST_PROJECTION_DIALOG_FOR_BELOW_L = 101;

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			

			// No action is taken for this code.
			case START_CHROMECAST_PROJECTION_DIALOG_FOR_BELOW_L:
				break;
				
			// Marks playback as running, allows the next play press, shows the active icons and
			// ends any student projection by sending "projection:0" and storing 0.
			case PLAY_PROJECTION_SUCCESS:
				HomeScreen.mIsPlaying = true;
				isPlayClicked = false;
				
				if(projectionDialog != null)
					pause_view.setImageResource(R.drawable.ic_pause_media_control);
				play_view.setImageResource(R.drawable.play_on);
				Utilities.sendMessageToService(MediaHomeScreen.this, "projection:0");
				HomeScreen.isStudentProjecting = false;
				Utilities.updateProjectionDB(0);
				Log.i("PulseActivity ", "image projection Success");
				break;

			case PLAY_PROJECTION_FAILED:
				// Finishes only when the failure arrives after an exit request set isAutoStop.
				if(isAutoStop) 
					finish();
				break;
			
			// Treated as an end of playback: flags and icons go back to off, the UPnP service is
			// reset, the projection dialog is closed and cleared, and the activity finishes if an
			// exit is pending.
			case PLAY_DUMMYVIDEO_SUCCESS:
			
				HomeScreen.mIsPlaying = false;
				isPlayClicked = false;
				if(projectionDialog != null)
					pause_view.setImageResource(R.drawable.ic_pause_media_inactive);
				play_view.setImageResource(R.drawable.play_off);
				
				stopAndStartUpnpService();
				if(projectionDialog != null && projectionDialog.isShowing()){
					projectionDialog.dismiss();
					projectionDialog = null;
				}
				mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
				if(isAutoStop) 
					finish();
				break;
			case PLAY_DUMMYVIDEO_FAILED:
				HomeScreen.mIsPlaying = false;
				isPlayClicked = false;
				if(projectionDialog != null)
					pause_view.setImageResource(R.drawable.ic_pause_media_inactive);
				play_view.setImageResource(R.drawable.play_off);
				if(isAutoStop) 
					finish();
				break;
			// Once a projector connects, the play sequence is run again if nothing is playing, so
			// a freshly selected device is used.
			case PROJECTOR_CONNECTED:
				if(mChromecast != null && !HomeScreen.mIsPlaying) {
				
					processAndPlayVideo();
					
				}
				break;
		
			// Builds the non-cancelable playback dialog. It is at least half the width and 80% of
			// the height of the visible frame; a 1280x720 frame gives at least 640x576. The play
			// sequence starts after the dialog is shown.
			case PROCESS_AND_PLAY_VIDEO:
				
				projectionDialog = new Dialog(MediaHomeScreen.this);
				projectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        projectionDialog.setCancelable(false);
		        Rect displayRectangle = new Rect();        
		        Window window = MediaHomeScreen.this.getWindow();
		        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v = inflater.inflate(R.layout.dialog_video_projection_screen, null);
				v.setMinimumWidth((int)(displayRectangle.width() * 0.5f));
				v.setMinimumHeight((int)(displayRectangle.height() * 0.8f));
				projectionDialog.setContentView(v);
				
				ImageView home_view = (ImageView) projectionDialog.findViewById(R.id.common_home);
				ImageView thumbnail_iv = (ImageView) projectionDialog.findViewById(R.id.thumbnail_iv);
				volume_plus = (ImageView) projectionDialog.findViewById(R.id.media_control_volume_up);
				volume_minus = (ImageView) projectionDialog.findViewById(R.id.media_control_volume_down);
				pause_view = (ImageView) projectionDialog.findViewById(R.id.play_pause_btn);
				
				ImageLoader imageLoader = new ImageLoader(MediaHomeScreen.this);
				// Uses the same file path as the cast as the thumbnail.
				imageLoader.DisplayImage(filePathImageOrVideoProjection, thumbnail_iv);
				
					// Starts with the inactive icon; PLAY_VIDEO_SUCCESS or PLAY_PROJECTION_SUCCESS
					// switches it to the pause control.
					pause_view.setImageResource(R.drawable.ic_play_media_inactive);
				
					
				// Stops playback and closes the dialog. projectionDialog is not set to null here,
				// so later messages still update pause_view.
				home_view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						stopPlayingFile();
						projectionDialog.dismiss();
					}
				});
				
				volume_plus.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (mUpnp != null && HomeScreen.mIsPlaying) {
							if (mChromecast != null)
								mChromecast.volumePlus();
						}
						
					}
				});
				
				volume_minus.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						if (mUpnp != null && HomeScreen.mIsPlaying) {
							if (mChromecast != null)
								mChromecast.volumeMinus();
						}
						
					}
				});
				
				pause_view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					 
						 if(mUpnp != null && HomeScreen.mIsPlaying) {
					       if(mIsPaused) {
			                    Log.i(LOG_TAG, "calling pause");
			                    if(mChromecast != null)
			                    	mChromecast.resume();
			                    
				       }
				       else            
				       {
				               Log.i(LOG_TAG, "calling play");
				               if(mChromecast != null)
				              	 mChromecast.pause();
				       }
					     }
					}
				});
				projectionDialog.show();
				processAndPlayVideo();
				
				break;
				
			// Unlike PLAY_PROJECTION_SUCCESS, this case leaves isPlayClicked true. The play button
			// stays inert until a stop, a failure or a reset clears it.
			case PLAY_VIDEO_SUCCESS:
			
				HomeScreen.mIsPlaying = true;
				isPlayClicked = true;
				if(projectionDialog != null)
					pause_view.setImageResource(R.drawable.ic_pause_media_control);
				play_view.setImageResource(R.drawable.play_on);
				break;

			case PLAY_VIDEO_FAILED:
				HomeScreen.mIsPlaying = false;
				isPlayClicked = false;
				if(projectionDialog != null)
					pause_view.setImageResource(R.drawable.ic_pause_media_inactive);
				play_view.setImageResource(R.drawable.play_off);
			
				break;
			
			
			// Records the paused state, so the next pause press resumes, and shows the play icon.
			case PLAY_PAUSED:
			
				mIsPaused = true;
				if(projectionDialog != null)
					pause_view.setImageResource(R.drawable.ic_play_media_control);
			
				break;
			
			case PLAY_RESUMED:
				mIsPaused = false;
				if(projectionDialog != null)
					pause_view.setImageResource(R.drawable.ic_pause_media_control);
			
				break;
				
				// Resets the play-click guard and every icon to off without changing
				// HomeScreen.mIsPlaying.
				case UPDATE_PROJECTION_STATUS_TO_FALSE:
					isPlayClicked = false;
					mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
					
					if(projectionDialog != null)
						pause_view.setImageResource(R.drawable.ic_pause_media_inactive);
					play_view.setImageResource(R.drawable.play_off);
				
					break;
					
				// Lollipop and above: projection is marked active only once the remote display
				// reports success.
				case PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE:
					mprojection_icon.setImageResource(R.drawable.active_projection_icon);
					break;
				
				case PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE:
					HomeScreen.mIsPlaying = false;
					mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
					break;

			}
		}
	}

	/**
	 * Checks for a session, then for students and control using the same 1000 and 1001 codes as
	 * DND. It then toggles the lock: stored "true" sends "LOCK:2" and stores "false"; anything
	 * else sends "LOCK:1" and stores "true". A null status throws inside the try and is only
	 * logged, leaving everything unchanged.
	 */
	public void processLock() {
        try {
        	                      
           	if (HomeScreen.sessionId == 0){
           		Utilities.showToastWithCornerRadius(MediaHomeScreen.this, getResources().getString(R.string.unable_to_process_in_session_break), 1);
				return;
			}
			
			if (Utilities.canConductPulse() == 1000) {
				Utilities.showToastWithCornerRadius(MediaHomeScreen.this, "No students connected", 1);
				return;
			} else if (Utilities.canConductPulse() == 1001) {
				Utilities.showToastWithCornerRadius(MediaHomeScreen.this, "You don't have control", 1);
				return;
			}
           	
            lock_status = Utilities.getLockStatusFromDB(MediaHomeScreen.this);
            if (lock_status.equalsIgnoreCase("true")) {
                mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
                sendMessage("LOCK:2");
                Utilities.updateLockInDatabase(MediaHomeScreen.this, "false");
            } else {
                mLockImageView.setImageResource(R.drawable.active_lock_icon);
                sendMessage("LOCK:1");
                Utilities.updateLockInDatabase(MediaHomeScreen.this, "true");
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
	
	 /**
	  * Logs the message, then hands it to the service.
	  */
	 public void sendMessage(String messageToBeSend) {
	        Log.d("OneMasterT", "MediaHomeScreen sendMessage::" + messageToBeSend);
	        Utilities.sendMessageToService(MediaHomeScreen.this, messageToBeSend);
	    }
	    
	    /**
	     * Returns true when any network whose type name is WIFI or MOBILE is connected, so a
	     * mobile-only connection also returns true.
	     */
	    public boolean hasWIFI(Activity activity) {
	        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo[] netInfo = cm.getAllNetworkInfo();

	        boolean isWifi = false;
	        boolean isModile = false;
	        boolean hasWIFIInternet = false;

	        for (NetworkInfo ni : netInfo) {
	            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
	                if (ni.isConnected())
	                    isWifi = true;
	            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
	                if (ni.isConnected())
	                    isModile = true;
	        }

	        hasWIFIInternet = isWifi || isModile;

	        return hasWIFIInternet;
	    }
	    
	    /**
	     * Sets the lock icon from the stored status. Errors are only logged.
	     */
	    public void setLockViewStatus() {
	        try {
	            lock_status = Utilities.getLockStatusFromDB(MediaHomeScreen.this);
	            if (lock_status.equalsIgnoreCase("true")) {
	                mLockImageView.setImageResource(R.drawable.active_lock_icon);
	            } else {
	                mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
	            }
	        } catch (Exception exception) {
	            exception.printStackTrace();
	        }
	    }
	    
	    
	    /**
	     * Sets the DND icon from the stored status. Errors are only logged.
	     */
	    public void setDNDStatus() {
	        try {
	            dnd_status = Utilities.getDNDStatus(MediaHomeScreen.this);
	            if (dnd_status.equalsIgnoreCase("true")) {
	            	dndImageSwither.setImageResource(R.drawable.active_dnd_icon);
	            } else {
	            	dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
	            }
	        } catch (Exception exception) {
	            exception.printStackTrace();
	        }
	    }
	    
	    /**
	     * When a student id is given, the count is first queried for that student. The total count
	     * (null id) then decides the icon. A total of 0 also cancels an open hand-raise dialog.
	     */
	    public void setHandRaiseStatus(String studentId) {
	        try {
	        	if(studentId!= null){
	        		Utilities.getHandraiseCount(MediaHomeScreen.this, studentId);
	        	}
	            if (Utilities.getHandraiseCount(MediaHomeScreen.this, null) > 0){
	            	mhandRaiseImageView.setImageResource(R.drawable.active_handraise_icon);
	            } else {
	            	if (mainDialog != null && mainDialog.isShowing())
	            		mainDialog.cancel();
	            	mhandRaiseImageView.setImageResource(R.drawable.inactive_handraise_icon);
	            }
	        } catch (Exception exception) {
	        	exception.printStackTrace();
	        }
	    }
	    
	    /**
	     * Passes the new intent straight to processIntent without calling setIntent, so
	     * getIntent() still returns the launching intent.
	     */
	    @Override
	    protected void onNewIntent(Intent intent) {
	    	processIntent(intent);
	    }
	    
	    /**
	     * Handles only the "customAction" action. It dispatches on the prefix of the "message"
	     * extra.
	     */
	    private void processIntent(Intent intent) {
	    	if(intent.getAction() != null){
		    	if(intent.getAction().equals("customAction")){
		    		String message = intent.getStringExtra("message");
		    		if (message.startsWith("handraise")) {
		                try{
		                	// Expects "handraise@@<studentId>". A message without the id throws,
		                	// and the exception is caught and logged.
		                	String[] stringArray = message.split("@@");
		                	setHandRaiseStatus(stringArray[1]);
		                } catch (Exception exception) {
		                	exception.printStackTrace();
		                }
		    		} else if(message.startsWith("projection")){
		                   // The third ':'-separated field is parsed as the state; for
		                   // "projection:x:1", 1 means a student started projecting and any other
		                   // number means it stopped.
		                   String []projectionStatus = message.split(":");   
		                   int isProjecting = Integer.parseInt(projectionStatus[2]);
		                   if(isProjecting == 1){
		                   // a student started projecting
		                	   HomeScreen.isStudentProjecting = true;
		                	   // A student taking over while the teacher is playing resets the
		                	   // local flags, icons and play mode and tells the teacher the
		                	   // projection ended.
		                	   if(HomeScreen.mIsPlaying) {
		                		   
		   						HomeScreen.mIsPlaying = false;
		   						isPlayClicked = false;
		   						Log.i(LOG_TAG, "mIsPlaying is " + HomeScreen.mIsPlaying);
		   						play_view.setImageResource(R.drawable.play_off);
		   						mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
		   						playModeProjector = false;
		   						Utilities.showToastWithCornerRadius(MediaHomeScreen.this, "Your projection has been terminated", 1);
		                	   }
		                   }else{
		                	    // the student projection stopped
		                	   HomeScreen.isStudentProjecting = false;
		                     Utilities.showToastWithCornerRadius(MediaHomeScreen.this, "Student's projection has been stopped", 0);
		                   	// Below Lollipop, the UPnP service is reset once a student stops
		                   	// projecting.
		                   	if(!Utilities.isVersionAboveL()){
		                   		stopAndStartUpnpService();
		                   	}
		                   }
		    		} 
	                  else if (message.startsWith("appLockViolation")) {
			                  // Expects "appLockViolation@@<studentId>@@<reason>"; the student id
			                  // and reason are passed on.
			                  String[] stringArray = message.split("@@");
			                  showViolationWarningMessage(stringArray[1],stringArray[2]);
		    		} else if(message.startsWith("StudentListForMute")){
						Utilities.showDialogForStudentList(this);
		             }
			  
		    	}
	    	}
	    }
	   
	    
	    /**
	     * Shows the student's name in upper case in a toast. The reason argument is not shown, and
	     * nothing is shown if the name lookup returns null.
	     */
	    public void showViolationWarningMessage(String studentID,String viloationReason){
	    	
	    	try{
	    		if(studentID != null){
		    		String studentName = Utilities.getStudentName(MediaHomeScreen.this,studentID);
		    		if(studentName != null){
		    			Utilities.showToastWithCornerRadius(MediaHomeScreen.this, studentName.toUpperCase()+" attempt to exit",1);
		    		}
	    		}
		    	
	    	}catch(Exception exception){
	    		exception.printStackTrace();
	    	}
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
	    
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    	
	    	if (requestCode == 200) {
        		if(mUpnp != null && HomeScreen.mIsPlaying)
        			play();
	    	}
			super.onActivityResult(requestCode, resultCode, data);
	    }
	    
	    
	    /**
	     * A long press on the projection icon opens the stop confirmation only below Lollipop. The
	     * event is always consumed by returning true.
	     */
	    @Override
		public boolean onLongClick(View view) {
	    	if(view.getId() == R.id.common_projection_icon){
	    		if(!Utilities.isVersionAboveL())
	    			showAlertDialog();
	    	}
			return true;
		}
	    
	    /**
	     * The positive choice resets the UPnP service, which stops casting; the negative one just
	     * closes. The dialog is not cancelable, so one of the two must be chosen.
	     */
	    private void showAlertDialog(){
	    	final Dialog dialog  = Utilities.getCustomDialog(this);
	    	dialog.setContentView(R.layout.projection_stop_dialog_alert);
	    	
	    	TextView positive = (TextView)dialog.findViewById(R.id.alertPositive);
	    	TextView negative = (TextView)dialog.findViewById(R.id.alertNegative);
	    	positive.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					stopAndStartUpnpService();
					dialog.dismiss();
				}
			});
	    	negative.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
	    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    	dialog.setCancelable(false);
	    	dialog.setTitle("Alert");
	    	dialog.show();
	    }
	    
	    /**
	     * Shared reset: shows the inactive icon, clears play mode and both play flags, stops and
	     * releases the cast helper, replaces mUpnp with a new UpnpBrowser built on the static
	     * mContext, and ends any student projection.
	     */
	    private void stopAndStartUpnpService() {

	        if(mprojection_icon != null)
	        	mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
	        playModeProjector = false;
	        isPlayClicked = false;
	       HomeScreen.mIsPlaying = false;
	        if(mChromecast != null) { 
	        	mChromecast.stop();
	        	mChromecast.releaseResources();
	        }
	        mUpnp = new UpnpBrowser(mContext);

			if(HomeScreen.isStudentProjecting) {
				Utilities.sendMessageToService(MediaHomeScreen.this, "projection:0");
				HomeScreen.isStudentProjecting = false;
				Utilities.updateProjectionDB(0);
			}
	}

	/**
	 * Returns the context stored by the most recent onCreate. It is not cleared on destroy.
	 */
	public static Context getMediaContext(){
		return mContext;
	}
	
	/**
	 * Lollipop and above: keeps the icon inactive until PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE
	 * arrives. It counts routes, shows a toast when there are none, selects the only route
	 * automatically, and opens the device list when there are several.
	 */
	public void checkAndProcessProjectionForAboveL() {

		mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
		Utilities.showToastWithCornerRadius(MediaHomeScreen.this, "Turning on projection. Please wait..",0);
		
		int nCount = 0;
		if(mChromecast != null)
			nCount = mChromecast.getAdapter().getCount();
		Log.i(TAG, "projectorDevice.getDeviceCount() is " + nCount);
		
		if(nCount == 0) {
			Utilities.showToastWithCornerRadius(mContext, getResources().getString(R.string.no_media_rederer), 1);
			mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
			return;
		}
		
		if(nCount >= 1 && mChromecast.getSelectedDevice() == null) {
		
			Log.i(TAG, "calling openDeviceListDialog()");
			if(nCount == 1){
				mChromecast.setCallerActivity(MediaHomeScreen.this, ChromeCast.CALLER_MediaHomeScreen);
				CastDevice mDevice  = CastDevice.getFromBundle(((MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0)).getExtras());
				mChromecast.setSelectedDevice(mDevice);
			}else
				Utilities.openDeviceListDialog(MediaHomeScreen.this, ChromeCast.CALLER_MediaHomeScreen, mChromecast);
		}
		
		// Runs right after the automatic selection as well, so with a single route
		// setSelectedDevice is called a second time with the same device.
		if(nCount >= 1 && mChromecast.getSelectedDevice() != null) {
			CastDevice mDevice = mChromecast.getSelectedDevice();
			mChromecast.setSelectedDevice(mDevice);
		}
	}
}
