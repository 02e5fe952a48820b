/*
 * Plays one video file, whose path comes in the "filepath" extra, on a SurfaceView, and on start
 * resumes from a position kept in the default SharedPreferences. onCreate builds the MediaPlayer
 * and gives it the data source through play(), surfaceCreated prepares it, and onPrepared attaches
 * the controller, seeks to length and starts playback. A manual pause releases the player
 * entirely, and replay() later builds a new one that seeks to the saved length. The static fields
 * player, length, isPaused and isResumeNeeded are shared with the static VideoPlayerTaskHandler.
 * onDestroy writes length and filepath back to the preferences, and reaching the end of the video
 * shows a dialog to replay or close.
 */
package com.ralvatix.one.teacher.multimedia.videoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.DfoeCustomDialog;
import com.ralvatix.one.master.utility.Utilities;

import java.io.File;
import java.io.IOException;

/**
 * Acts as its own surface callback, prepared listener and controller backend, so
 * VideoControllerView drives playback through the methods below.
 */
public class VideoPlayerActivity extends Activity implements SurfaceHolder.Callback,MediaPlayer.OnPreparedListener,  VideoControllerView.MediaPlayerControl {
	private String TAG = this.getClass().getSimpleName();	
	private String VALUE_OF_ISPLAYING = "isPlaying";
	private String VALUE_OF_ISPAUSED = "isPaused";
	private String VALUE_OF_ISMANUALLYPAUSED = "isManuallyPaused";
	private String VALUE_OF_ISRESUMED = "isResumeNeeded";
	private String VALUE_OF_ISFINISH = "isFinish";
	private String VALUE_OF_LENGTH = "length";
	private String VALUE_OF_FILEPATH = "filepath";
	
	/**
	 * Only resetAll and play() assign this field, and both set it to false. The field isPlaying is
	 * separate from the isPlaying() method.
	 */
	boolean isPlaying = false;
    static boolean isPaused;
    boolean isManuallyPaused = false;
    static boolean isResumeNeeded;
    boolean isFinish = false;
    boolean isDialogShowing = false;
    boolean isResetCalled = false;
    /**
     * Playback position in milliseconds used for the next seek. It is set on pause, stop and
     * close, reset to 0 on completion, and persisted in onDestroy.
     */
    static int length;
    SurfaceView videoSurface;
    SurfaceHolder videoHolder;
    static MediaPlayer player;
    VideoControllerView controller;
    ImageView syncMedia;
    String filepath;
    ImageView mCloseView;
    LinearLayout top_bar_layout;    
    public VideoPlayerHandler mHandler;
    ImageButton pauseButton;
    String playingFileName = "";
    private SharedPreferences prefs;
    public static VideoPlayerTaskHandler mVideoPlayerTaskHandler;
    AudioManager audioManager;

	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The state flags are static, so a previous instance can leave them set; clearing them
        // here also sets length to 0 before the saved-position check.
        resetAll();
        mHandler = new VideoPlayerHandler();
        setContentView(R.layout.video_player_layout);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Bundle extras = getIntent().getExtras();
        filepath = extras.getString("filepath","");
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		// Both branches set normal mode; during remote display the speakerphone is also turned
		// off.
		if (Utilities.isRemoteDisplaying())
		{
				audioManager.setSpeakerphoneOn(false);
				audioManager.setMode(AudioManager.MODE_NORMAL);
		}else
		{
			audioManager.setMode(AudioManager.MODE_NORMAL);
		}
        playingFileName = extras.getString("fileName","");
        if(filepath == null || filepath.equalsIgnoreCase("")) {
        	finish();
        	return;
        }
        else{
        	//get last video duration for resuming
        	int length_temp = prefs.getInt("duration", 0);
        	String fPath = prefs.getString("filepath", "");
        	// The saved position is reused only for the same file and only when it is below the
        	// file's duration. For example, with a stored 30000 and a video 120000 long, length
        	// becomes 30000; a stored 125000 gives 0. If the file is missing, length stays at the
        	// 0 from resetAll.
        	if(fPath.equalsIgnoreCase("") || !fPath.equalsIgnoreCase(filepath) || length_temp == 0)
        		length = 0;
        	else{
        		File f = new File(filepath);
        		if(f.exists()){
        			if(length_temp < getVideoPlayTime(f.getAbsolutePath()))
        				length = length_temp;
        			else
        				length = 0;
        		}
        	}
        	isResetCalled = false;
        }
        
        videoSurface = (SurfaceView) findViewById(R.id.videoSurface);
        videoHolder = videoSurface.getHolder();
        videoHolder.addCallback(this);
        // A single player is created here; replay() later replaces it with a fresh instance
        // whenever the old one has been released.
        player = new MediaPlayer();
        mVideoPlayerTaskHandler = new VideoPlayerTaskHandler(this);
        controller = new VideoControllerView(this);
        mCloseView = (ImageView) findViewById(R.id.common_home);
        top_bar_layout = (LinearLayout) findViewById(R.id.topbar_layout);
        
        assignOnCompleteListenerToPlayer();
        
        mCloseView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(player != null){
					length = getCurrentPosition();
				}
				// While a session is active, the audio routing goes back to communication mode,
				// using the Bluetooth A2DP or SCO route if one is on and the speaker otherwise.
				if(HomeScreen.sessionId != 0){
				   audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
				   audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				   if(audioManager.isBluetoothA2dpOn()){
				        audioManager.setMicrophoneMute(false);
						audioManager.setBluetoothA2dpOn(true);
					}else if(audioManager.isBluetoothScoOn()){
					    audioManager.setMicrophoneMute(false);
					    audioManager.setBluetoothScoOn(true);
					}else{
						audioManager.setSpeakerphoneOn(true);
					}
				}
				finish();
			}
        }
        );
        // play() only sets the data source. Preparing the player waits for surfaceCreated, because
        // that is when the display holder exists.
        play() ;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
	
	 protected void onNewIntent(Intent intent) 
	 { 
	        processIntent(intent);
	}
	 private void processIntent(Intent intent)
	 {
	        if(intent.getAction().equals("customAction")){
	                String s1 = intent.getStringExtra("message");
	                String[] s1SplitArray = s1.split("@@");
	                if(s1SplitArray[0].equalsIgnoreCase("handraise")){
	                        try{
	                                setHandRaiseStatus(s1SplitArray[1]);
	                            }catch(Exception e){
	                                    e.printStackTrace();
	                           }
	                }
	               else if(s1SplitArray[0].equalsIgnoreCase("appLockViolation")){
	                        try{
	                                Utilities.showViolationWarningMessage(VideoPlayerActivity.this,s1SplitArray[1],s1SplitArray[2]);
	                        }catch(Exception e){
	                           e.printStackTrace();
	                        }
	               }
	               else if(s1.startsWith("StudentListForMute")){
		  				Utilities.showDialogForStudentList(this);
		  	       }
	       }
	   }
	 public void setHandRaiseStatus(String mHandRaiseCount){
	        try{
	        	Utilities.getHandraiseCount(VideoPlayerActivity.this,mHandRaiseCount);
	   		}catch(Exception e){
	           e.printStackTrace();
	   	    }
	  }

    private void assignOnCompleteListenerToPlayer(){
    	// Each new MediaPlayer needs this listener again, which is why replay() calls this method
    	// after building one.
    	player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer arg0) {
				isFinish = true;
				// The player is paused and released only if it was not already paused. length is
				// then set to 0, so a replay or the next launch starts from the beginning.
				if(player != null && !isPaused){
					pause();
					player.release();
				}
				length = 0;
				// isDialogShowing keeps a second completion from stacking a second dialog.
				if(!isDialogShowing)
					showReplayOrCloseDialog();
			}
    	});
    }
    @Override
    protected void onStop(){
    	if(isPlaying && !isPaused){
    		// getCurrentPosition returns 0 when the player call throws, so a zero is not allowed
    		// to overwrite a saved position.
    		if(getCurrentPosition() != 0)
    			length = getCurrentPosition();
    		pause();
    		isPaused = true;
    		// These flags tell onRestart and onResume to continue playback when the activity comes
    		// back.
    		isResumeNeeded = true;

    	}
    	super.onStop();
    }
    @Override
    protected void onRestart(){
    	if(!isPlaying && isPaused && isResumeNeeded){
    		start();
    		isPaused = false;
    		isResumeNeeded = false;
    	}
    	super.onRestart();
    }
    @Override
    protected void onPause(){
    	super.onPause();
    	// The position is saved only when playback was not already paused, so an earlier saved
    	// value is kept.
    	if(!isPaused && getCurrentPosition() != 0)
    		length = getCurrentPosition();
        pause();
    }
    @Override
    protected void onResume(){
    	super.onResume();
    	if(player != null){
        	// A pause caused by leaving the screen is resumed here, but a pause chosen by the user
        	// is not. The old player is released and a new one is built at length, because the
        	// surface may have been destroyed along with the old one.
        	if(isPaused && !isManuallyPaused && isResumeNeeded){
        		try{
            		player.release();
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        		replay(videoHolder);
        	}
    	}
    } 
    private void showReplayOrCloseDialog(){
    	final Dialog replayDialog;
    	replayDialog = new DfoeCustomDialog(VideoPlayerActivity.this);
		replayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		replayDialog.setContentView(R.layout.replay_layout);
		replayDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams wmlp = replayDialog.getWindow().getAttributes();
		wmlp.gravity = Gravity.CENTER;
		replayDialog.getWindow().setAttributes(wmlp);
		// The dialog can't be cancelled, so the user must pick replay or close; the close view
		// stays hidden while it is shown.
		replayDialog.setCancelable(false);
		replayDialog.setCanceledOnTouchOutside(false);
		ImageButton imageButton_close = (ImageButton) replayDialog.findViewById(R.id.imageButton_close);
		imageButton_close.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(replayDialog != null && replayDialog.isShowing())
					replayDialog.dismiss();
				isDialogShowing = false;
				finish();
			}
		});
		ImageButton imageButton_replay = (ImageButton) replayDialog.findViewById(R.id.imageButton_replay);
		imageButton_replay.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(replayDialog != null && replayDialog.isShowing())
					replayDialog.dismiss();
				isDialogShowing = false;
				// resetAll sets length to 0, so replay() starts the video from the beginning.
				resetAll();
				replay(videoHolder);
				mCloseView.setVisibility(View.VISIBLE);
			}
		});
    	// The dialog is not shown when the activity is already finishing, for example when
    	// completion arrives during shutdown.
    	if(!isFinishing()){
    		replayDialog.show();
    		mCloseView.setVisibility(View.GONE);
    		isDialogShowing = true;
    	}
    }
    
    /**
     * Because several of these fields are static, the reset also affects any later instance of
     * this activity.
     */
    private void resetAll(){
    	isResetCalled = true;
    	isPlaying = false;
    	length = 0;
    	isPaused = false;
    	isManuallyPaused = false;
    	isResumeNeeded = false;
    	isFinish = false;
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		  // Result 101 starts playback setup again. Result 102 clears isResumeNeeded so that
		  // onResume won't rebuild the player.
		  if(requestCode == 101)
		  {
			 play();
		  }
		  else if(requestCode == 102)
		  {
			 isResumeNeeded = false;
		  }
		  super.onActivityResult(requestCode, resultCode, data);
	}
	//play video
	private void play() 
	{
		// This is a no-op while isPlaying is set. With an empty path, the flags are cleared and a
		// toast is shown instead.
		if(isPlaying)
			return;
		if(!filepath.equalsIgnoreCase("")){
			Uri uri = Uri.parse(filepath);
			try{
				if(player != null){
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setDataSource(VideoPlayerActivity.this, uri);
					player.setOnPreparedListener(this);
					isResetCalled = false;
				}

			}catch(IllegalArgumentException e){
				e.printStackTrace();
			}catch(SecurityException e){
				e.printStackTrace();
			}catch(IllegalStateException e){
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		else{
			isPlaying = false;
			isPaused = false;
			isManuallyPaused = false;
			isResumeNeeded = false;
			isResetCalled = true;
			Toast.makeText(VideoPlayerActivity.this, "file not exists", Toast.LENGTH_LONG).show();
		}
	}
	@Override
    protected void onDestroy() {
		// save playback position and file path for resuming
		SharedPreferences.Editor edit = prefs.edit();
		// These are the keys onCreate reads to decide where to resume. commit() writes them
		// synchronously before the reset below.
		edit.putInt("duration", length);
		edit.putString("filepath", filepath);
		edit.commit();
		resetAll();
    	super.onDestroy();
    }
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)// use for device rotation it will apply
	{
		super.onSaveInstanceState(savedInstanceState);
		Log.v(TAG, "onSaveInstanceState");
		// All flags are saved, but onRestoreInstanceState reads back only length.
		savedInstanceState.putBoolean(VALUE_OF_ISPLAYING, isPlaying);
		savedInstanceState.putBoolean(VALUE_OF_ISPAUSED, isPaused);
		savedInstanceState.putBoolean(VALUE_OF_ISMANUALLYPAUSED, isManuallyPaused);
		savedInstanceState.putBoolean(VALUE_OF_ISRESUMED, isResumeNeeded);
		savedInstanceState.putBoolean(VALUE_OF_ISFINISH, isFinish);
		savedInstanceState.putInt(VALUE_OF_LENGTH, length);
		savedInstanceState.putString(VALUE_OF_FILEPATH, filepath);
	}
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
		length = savedInstanceState.getInt(VALUE_OF_LENGTH);
		super.onRestoreInstanceState(savedInstanceState);
    }
    /**
     * The back key does nothing, so the close view or the replay dialog is the only way out of the
     * screen.
     */
    @Override
    public void onBackPressed() 
    { 
    }
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		controller.show();
		// Any touch shows the playback controller. Returning false leaves the event unconsumed.
		return false;
	}
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try{
			// If the video finished while the surface was gone, the activity closes instead of
			// preparing again.
			if(isFinish){
				finish();
				return;
			}
			if(isPaused){
				replay(holder);
			}else{
				if(player != null){
					player.setDisplay(holder);
					player.prepare();
					isResetCalled = false;
				}
			}
		}catch(Exception e){
			// Any failure in attaching or preparing falls back to replay(), which rebuilds the
			// player from scratch.
			replay(holder);
		}
		try{
			// After a manual pause, the PAUSE message arrives 500 ms later and pauses and releases
			// whatever player the code above started, so recreating the surface does not undo the
			// user's pause.
			if(isManuallyPaused){
				mVideoPlayerTaskHandler.removeMessages(VideoPlayerTaskHandler.PAUSE);
				mVideoPlayerTaskHandler.sendEmptyMessageDelayed(VideoPlayerTaskHandler.PAUSE, 500);
			}
    	}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * This builds a new controller and player, prepares synchronously, seeks to length and starts.
	 * On any exception the new player is released and playback stays stopped.
	 */
	private void replay(SurfaceHolder holder){
		try
		{
			controller = new VideoControllerView(VideoPlayerActivity.this);
			Uri uri = Uri.parse(filepath);
     		player = new MediaPlayer();
			player.setDataSource(VideoPlayerActivity.this, uri);
			player.setDisplay(holder);
			player.prepare();
	        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnPreparedListener(this);
			seekTo(length);
	        player.start();
      	   	isPaused = false;
    		isResumeNeeded = false;
    		isResetCalled = false;
			assignOnCompleteListenerToPlayer();
		}catch(Exception e){
			e.printStackTrace();
			if(player != null)
				player.release();
		}		
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		player.release();
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
		controller.setMediaPlayer(this);
		controller.setAnchorView((FrameLayout) findViewById(R.id.videoSurfaceContainer));
		// The controller's pause button is routed to mPauseListener, so a tap goes through
		// doPauseResume rather than only pause().
		pauseButton = controller.getPauseEvent();
		pauseButton.setOnClickListener(mPauseListener);
		
		if(player != null){
			seekTo(length);
			player.start();
		}
	}
	@Override
	public boolean canPause() {
		return true;
	}
	@Override
	public boolean canSeekBackward() {
		return true;
	}
	@Override
	public boolean canSeekForward() {
		return true;
	}
	@Override
	public int getBufferPercentage() {
		return 0;
	}
	@Override
	public int getCurrentPosition() {
		// Each getter turns an exception from a released or invalid player into 0 or false, which
		// lets callers query at any time.
		try{
		  return player.getCurrentPosition();
		}catch(Exception e){
			return 0;
		}
	}
	@Override
	public int getDuration() {
		try{
			return player.getDuration();
	    }catch(Exception e){
		return 0;
    	}
	}
	@Override
	public boolean isPlaying() {
		try{
		return player.isPlaying();
		}catch(Exception e){
			return false;
		}
	}
	@Override
	public void pause() {
		try{
			// The flags change only when a real pause happens. If the call throws, the player is
			// still marked paused.
			if(player != null && player.isPlaying() && !isPaused){
				player.pause();
				isPaused = true;
				isResumeNeeded = true;
			}
		}catch(Exception e){
			isPaused = true;
		}
	}
	@Override
	public void seekTo(int i) {
		try{
			if(player != null)
				player.seekTo(i);
	    }catch(Exception e){
	    	e.printStackTrace();
		}
	}
	@Override
	public void start() {
		try{
			if(player != null)
			 player.start();
		}catch(Exception e){
		    e.printStackTrace();
	    }
	}
	public View.OnClickListener mPauseListener = new View.OnClickListener() {
        public void onClick(View v) {
        	doPauseResume();
            // The controller stays visible for 2000 ms after the tap.
            controller.show(2000);
        }
    };
    
	//start or pause video
	public void doPauseResume() {
		// A manual pause stores the position and releases the player. Pressing again rebuilds it
		// through replay(), which seeks to that position; for example, a pause at 45000 resumes at
		// 45000.
		if (player != null && !isPaused && !isManuallyPaused)
		{
			pause();	
			isManuallyPaused = true;
 	        length = getCurrentPosition();
			player.release();
		}
		else
		{
			isManuallyPaused = false;
			replay(videoHolder);
		}
		controller.updatePausePlay();
	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	@Override
	public void toggleFullScreen() {
	}
	// use for hide top bar
    public class VideoPlayerHandler extends Handler {
    	/**
    	 * A TOP_BAR_VISIBLE message hides the top bar layout.
    	 */
    	public static final int TOP_BAR_VISIBLE = 2;
        @Override
        public void handleMessage(Message msg) 
        {
        	if(msg.what == TOP_BAR_VISIBLE)
        		top_bar_layout.setVisibility(View.GONE);
        }
    }
    /**
     * Being static, this handler reaches the shared static player and flags, and holds its
     * activity only in mActivity. PAUSE does the same as pause(), then releases the player.
     */
    static public class VideoPlayerTaskHandler extends Handler {
        public static final int PAUSE = 1;
        VideoPlayerActivity mActivity;
        public VideoPlayerTaskHandler(VideoPlayerActivity activity) {
        	mActivity = activity;
        }
        @Override
        public void handleMessage(Message msg) 
        {
        	if(msg.what == PAUSE)
        	{
        		try{
    				if(player != null && player.isPlaying() && !isPaused){
    					player.pause();
    					isPaused = true;
    					isResumeNeeded = true;
    				}
    			}catch(Exception e){
    				isPaused = true;
    			}
        		try{
            		player.release();
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        }
    }
    /**
     * Returns the file's duration in milliseconds from its metadata, or 0 when the key is absent.
     * The retriever is released in every case.
     */
    public static long getVideoPlayTime(String videoFilePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFilePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
