/*
 * Runs the WebRTC group call as a floating overlay window: a GL surface for local and remote
 * video, plus control bars that the window can switch between. onCreate inflates the views,
 * creates the message handler and audio routing, binds VideoRendererGui to the GL surface and
 * attaches the view to the WindowManager. The surface's ready callback runs init, which fetches
 * the WebRtcClient and reattaches stored tracks. WebRtcClient callbacks store each student's first
 * video track in a static map and attach renderers only once the view is attached. Window changes
 * arrive as RTCActivityTaskHandler messages or button clicks and go through minMaxRtcWindowNew.
 * While a Cast presentation is active, remote tracks are routed to that presentation instead of
 * the device surface.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import androidx.mediarouter.media.MediaRouter;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.teacher.projection.ChromeCastRTC;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastPresentation;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;
import org.webrtc.VideoTrack;

/**
 * Service to Enable GroupCallRTC.
 */
public class RtcService extends Service implements WebRtcClient.RTCListener {

	/**
	 * Assigned in setFloatingView and used for every layout update. init reads the display size
	 * through it, so setFloatingView must have run before init is called.
	 */
	private WindowManager windowManager;
	/**
	 * One params object is shared by both drag listeners and every updateViewLayout call, so a
	 * position set by dragging carries over to every later window state.
	 */
	private WindowManager.LayoutParams windowMgrParams;

	/**
	 * The device surface VideoRendererGui draws into. Minimized states pause and hide it, and the
	 * video states resume it, unless a Cast renderer is taking the video.
	 */
	private GLSurfaceView glSurfaceViewvsv;
	private View rtcView;
	private ImageView imageViewRtcVolumeDown, imageViewRtcVolumeUp;
	ImageView imageViewRtcExit;
	private ImageView imageViewRtcMaxMin;
	ImageView imageViewRtcRequestControl;
	CheckBoxImageView checkBoxImageViewRtcVideoOnOff,
			checkBoxImageViewRtcMicrphoneOnOff, checkBoxImageViewRtcSpeakerOnOff;
	LinearLayout rtcLayout;
	AudioManager audioManagerObj;
	/**
	 * Set by the handler when the video should return to the device but the surface is hidden or
	 * detached. Entering state MIN_1 or MAX consumes it and clears it.
	 */
	boolean isTracksToBeAddedToGLSurfaceView = false;
	private SeekBar captureFormatSlider;
	private TextView captureFormatText, fileTransferProgress;
	private WebRtcClient.RTCListener rtcListner;
	private WebRtcClient webRtcClientObj;
	private RelativeLayout relativeLayoutRtcRoot;
	/**
	 * Handed out by onBind so that bound clients can reach this service through
	 * LocalBinder.getService.
	 */
	IBinder localBinder = new LocalBinder();
	/**
	 * Static so other classes can read it. The audio button writes it, window state changes resync
	 * it from AudioManager, and the MUTE_FUNCTION message applies it to the microphone.
	 */
	public static boolean isCheckedMute;
	private final String VIDEO_CODEC_VP9 = "VP9";
	private final String AUDIO_CODEC_OPUS = "opus";
	/**
	 * Renderer rectangles are given to VideoRendererGui as percentages of the surface. While
	 * connecting, the local preview fills the whole surface, from 0,0 at 100 by 100.
	 */
	private final int LOCAL_X_CONNECTING = 0;
	private final int LOCAL_Y_CONNECTING = 0;

	private final int LOCAL_WIDTH_CONNECTING = 100;
	private final int LOCAL_HEIGHT_CONNECTING = 100;
	/**
	 * Once a remote track is shown, the local preview shrinks to an inset covering 20 percent each
	 * way, starting at 75 percent across and 60 percent down.
	 */
	private final int LOCAL_X_CONNECTED = 75;
	private final int LOCAL_Y_CONNECTED = 60;
	private final int LOCAL_WIDTH_CONNECTED = 20;
	private final int LOCAL_HEIGHT_CONNECTED = 20;
	/**
	 * Remote video always fills the whole surface, and every remote track shares the one
	 * remoteRender region.
	 */
	private final int REMOTE_X = 0;
	private final int REMOTE_Y = 0;
	private final int REMOTE_WIDTH = 100;
	private final int REMOTE_HEIGHT = 100;
	private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
	/**
	 * Task handler for tasks in RTCActivity
	 */
	public static RTCActivityTaskHandler mRTCActivityTaskHandler;
	private boolean isServiceStarted = false;
	/**
	 * User ids of the teacher video to show now and the one shown before, with -1 meaning none.
	 * change_Remote_Video turns them into strings to look them up in remoteVideoTrackList.
	 */
	public static int CurrentRemoteTeacherUserid = -1;
	public static int PreviousRemoteTeacherUserid = -1;
	/**
	 * Starts at 500 by 500 and is replaced by the display size in init, before the values are
	 * passed into PeerConnectionParameters.
	 */
	private int glSurfaceViewWidth = 500;
	private int glSurfaceViewHeight = 500;
	/**
	 * Saves the window state in place before a control request forced the window down to the
	 * bubble, so that a cancelled request can restore it.
	 */
	private int isServiceUIPreviouslyVisibleState = 0;
	private ChromeCastRTC mChromecast;
	private VideoRenderer.Callbacks localRender;
	/**
	 * Static map from remote session id to the first video track of a student stream. Renderers
	 * are attached to tracks from here, and disposeVideoTrack or clearRemoteVideoTracks dispose
	 * the tracks and remove them.
	 */
	public static HashMap<String, VideoTrack> remoteVideoTrackList = new HashMap<String, VideoTrack>();
	/**
	 * Created in setRtc with mirroring off. It is static and shared, so every attached remote
	 * track draws into the same full-surface region.
	 */
	static VideoRenderer.Callbacks remoteRender;
	/**
	 * Static, so it outlives a single service instance. onLocalStream compares it by identity to
	 * decide whether the cached localVideoRenderer still belongs to it.
	 */
	private static VideoTrack localVideoTrack = null;
	private VideoRenderer localVideoRenderer;
	/**
	 * Records the renderer added to each remote track. This keeps attachRemoteRenderer from adding
	 * a second one, and lets detachRemoteRenderer remove exactly the one it added.
	 */
	private final HashMap<VideoTrack, VideoRenderer> remoteVideoRenderers = new HashMap<VideoTrack, VideoRenderer>();
	/**
	 * Stays true until setFloatingView adds the view to the window. Renderer attachment is skipped
	 * while it is true, and onStartCommand rebuilds the UI only when it is true.
	 */
	private static boolean isDetachedFromWindow = true;
	/**
	 * Set when a Cast presentation is created. While it is non-null and remote display is active,
	 * tracks get renderers on the Cast surface instead of the device surface.
	 * comeBackAndRenderToDeviceGlSurface clears it.
	 */
	static VideoRenderer.Callbacks chromeCastVideoRenderer;
	static boolean readyToProjectRemote = false;
	/**
	 * Set in onCreate before anything else runs and cleared in onDestroy, so other code can reach
	 * the running service or see null once it has gone.
	 */
	public static RtcService instance;
	ImageView minIv0;
	private ImageView imageViewProjectorButton;
	ImageView minIv1;
	public int batteryState = -1;
	public int batteryLevel = 1;

	LinearLayout rtc_topbar, rtc_session_floating_layout,
			rtc_session_utilities_floating_layout,
			rtc_maxizie_floating_layout;
	RelativeLayout rtc_video_screen;
	LinearLayout rtc_back_layout_maxizie, rtc_video_layout_maxizie,
			rtc_audio_layout_maxizie, rtc_speaker_layout_maxizie,
			share_screen_layout_maxizie, rtc_request_control_layout_maxizie,
			rtc_student_list_layout_maxizie;

	LinearLayout back_layout_session_utilities,
			video_layout_session_utilities,
			audio_layout_session_utilities,
			speaker_layout_session_utilities,
			sharescreen_layout_session_utilities,
			request_control_layout_session_utilities,
			student_list_layout_session_utilities;

	ImageView img_video, img_audio, minize_or_maximize_icon;
	private ImageView connectedTeacherDetails;

	TextView txt_back_maxizie, txt_video_maxizie, txt_audio_maxizie,
			txt_speaker_maxizie, txt_share_screen_maxizie,
			txt_request_control_maxizie, txt_student_list_maxizie;

	/**
	 * Presentation drawn on the Cast receiver's display. It carries its own GL surface and the
	 * full-frame renderer that remote tracks use while projection is active.
	 */
	public class FirstScreenPresentationRtc extends CastPresentation {

		Context context;
		private final String TAG = "FirstScreenPresentationRtc";

		public FirstScreenPresentationRtc(Context context, Display display) {
			super(context, display);
			this.context = context;

		}

		/**
		 * Binding VideoRendererGui to the presentation's surface moves rendering there. The ready
		 * callback reruns the service's init, so the client is fetched again and the stored tracks
		 * are reattached.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.first_screen_layout);
			GLSurfaceView tempVsv = ((GLSurfaceView)findViewById(R.id.surface_view));
			tempVsv.setPreserveEGLContextOnPause(true);
			tempVsv.setKeepScreenOn(true);

			VideoRendererGui.setView((GLSurfaceView) findViewById(R.id.surface_view), new Runnable() {

				@Override
				public void run() {
					init();
				}
			});

			// Full-surface renderer with mirroring on. Once assigned, the remote-track methods
			// send student video here while Utilities.isRemoteDisplaying is true.
			chromeCastVideoRenderer = VideoRendererGui.create(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, true);


		}

		@Override
		protected void onStop() {
			super.onStop();
		}
	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	public IBinder onBind(Intent arg0) {
		return localBinder;
	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (isDetachedFromWindow) {
			initilizeViewsNew();
			setOnClickListernersNew();
			setRtc();
			setFloatingView();
			if (mRTCActivityTaskHandler != null) {
				mRTCActivityTaskHandler.sendEmptyMessageDelayed(RTCActivityTaskHandler.MIN_RTC_UI, 10);
			}

		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	public void onCreate() {
		instance = this;
		super.onCreate();
		initilizeViewsNew();
		setOnClickListernersNew();
		setRtc();
		setFloatingView();
		if (mRTCActivityTaskHandler != null) {
			// Posted with a delay so it runs on the main looper after onCreate returns. It hides
			// the window, shows the bubble layout, and calls init.
			mRTCActivityTaskHandler.sendEmptyMessageDelayed(RTCActivityTaskHandler.MIN_RTC_WIN_STATE_MIN_0_Home, 10);
		}
	}

/**
 * Lets outside code ask for the minimized bubble without knowing the handler's message codes.
 */
public void initilizeViewUsingHomeScreen() {
	if (mRTCActivityTaskHandler != null) {
		mRTCActivityTaskHandler.sendEmptyMessageDelayed(RTCActivityTaskHandler.MIN_RTC_UI, 10);
	}
}

	/**
	 * The view starts GONE, so nothing shows until a window state makes it visible. Each call
	 * replaces the static handler and registers headSetReceiver. inililizeAudioManager comes last
	 * because it sets img_audio, which must already be looked up.
	 */
	private void initilizeViewsNew() {
		rtcView = LayoutInflater.from(this).inflate(R.layout.activity_rtc_new, null);
		rtcView.setVisibility(View.GONE);
		rtcListner = this;
		rtc_maxizie_floating_layout = (LinearLayout) rtcView.findViewById(R.id.rtc_maxizie_floating_layout);
		rtc_session_utilities_floating_layout = (LinearLayout) rtcView.findViewById(R.id.rtc_session_utilities_floating_layout);
		minize_or_maximize_icon = (ImageView) rtcView.findViewById(R.id.minize_or_maximize_icon);
		rtc_topbar = (LinearLayout) rtcView.findViewById(R.id.rtc_topbar);
		rtc_video_screen = (RelativeLayout) rtcView.findViewById(R.id.rtc_video_screen);
		rtc_session_floating_layout = (LinearLayout) rtcView.findViewById(R.id.rtc_session_floating_layout);
		registerReceiver(headSetReceiver,
				new IntentFilter("android.intent.action.HEADSET_PLUG"));

		mRTCActivityTaskHandler = new RTCActivityTaskHandler();
		glSurfaceViewvsv = (GLSurfaceView) rtcView.findViewById(R.id.glview_call);

		back_layout_session_utilities = (LinearLayout) rtcView.findViewById(R.id.back_layout_session_utilities);
		video_layout_session_utilities = (LinearLayout) rtcView.findViewById(R.id.video_layout_session_utilities);
		audio_layout_session_utilities = (LinearLayout) rtcView.findViewById(R.id.audio_layout_session_utilities);
		speaker_layout_session_utilities = (LinearLayout) rtcView.findViewById(R.id.speaker_layout_session_utilities);
		sharescreen_layout_session_utilities = (LinearLayout) rtcView.findViewById(R.id.sharescreen_layout_session_utilities);
		request_control_layout_session_utilities = (LinearLayout) rtcView.findViewById(R.id.request_control_layout_session_utilities);
		student_list_layout_session_utilities = (LinearLayout) rtcView.findViewById(R.id.student_list_layout_session_utilities);

		rtc_back_layout_maxizie = (LinearLayout) rtcView.findViewById(R.id.rtc_back_layout_maxizie);
		rtc_video_layout_maxizie = (LinearLayout) rtcView.findViewById(R.id.rtc_video_layout_maxizie);
		rtc_audio_layout_maxizie = (LinearLayout) rtcView.findViewById(R.id.rtc_audio_layout_maxizie);
		rtc_speaker_layout_maxizie = (LinearLayout) rtcView.findViewById(R.id.rtc_speaker_layout_maxizie);
		share_screen_layout_maxizie = (LinearLayout) rtcView.findViewById(R.id.share_screen_layout_maxizie);
		rtc_request_control_layout_maxizie = (LinearLayout) rtcView.findViewById(R.id.rtc_request_control_layout_maxizie);
		rtc_student_list_layout_maxizie = (LinearLayout) rtcView.findViewById(R.id.rtc_student_list_layout_maxizie);

		txt_back_maxizie = (TextView) rtcView.findViewById(R.id.txt_back_maxizie);
		txt_video_maxizie = (TextView) rtcView.findViewById(R.id.txt_video_maxizie);
		txt_audio_maxizie = (TextView) rtcView.findViewById(R.id.txt_audio_maxizie);
		txt_speaker_maxizie = (TextView) rtcView.findViewById(R.id.txt_speaker_maxizie);
		txt_share_screen_maxizie = (TextView) rtcView.findViewById(R.id.txt_share_screen_maxizie);
		txt_request_control_maxizie = (TextView) rtcView.findViewById(R.id.txt_request_control_maxizie);
		txt_student_list_maxizie = (TextView) rtcView.findViewById(R.id.txt_student_list_maxizie);

		img_audio = (ImageView) rtcView.findViewById(R.id.img_audio);
		img_video = (ImageView) rtcView.findViewById(R.id.img_video);
		inililizeAudioManager();
	}

	/**
	 * Called when the GL context is ready and from the MIN_0_Home state. The display size, for
	 * example 1080 by 1920, sets the requested video size. If the Android globals fail to
	 * initialize, a toast is sent and nothing else happens; any exception becomes a different
	 * toast.
	 */
	private void init() {
		try {

			Point displaySize = new Point();
			windowManager.getDefaultDisplay().getSize(displaySize);
			glSurfaceViewWidth = displaySize.x;
			glSurfaceViewHeight = displaySize.y;

			PeerConnectionParameters params = new PeerConnectionParameters(
					true, false, glSurfaceViewWidth, glSurfaceViewHeight, 30, 1, VIDEO_CODEC_VP9, true,
					1, AUDIO_CODEC_OPUS, true);
			boolean isAndroidGlobals = PeerConnectionFactory.initializeAndroidGlobals(this, true,
					true, params.videoCodecHwAcceleration);
			Log.d("ANDROIDGLOBALS",
					isAndroidGlobals + "");
			if (isAndroidGlobals) {
				// WebRtcClient.getInstance receives this service as listener, and the stored local
				// and remote tracks are attached again straight away, so reinitializing restores
				// the picture without waiting for new streams.
				webRtcClientObj = WebRtcClient.getInstance(this, params, this);

				addLocalVideoTrackToGLSurface();
				addRemoteVideoTracksToGLSurface();

			}
			else {
				if (HomeScreen.mTaskHandler != null) {
					HomeScreen.mTaskHandler.sendMessage(Message.obtain(null, HomeScreen.TaskHandler.TOAST_MSG, "Could not initialize androidGlobals"));
				}
				return;
			}
		} catch (Exception e) {
			if (HomeScreen.mTaskHandler != null) {
				Message msg = new Message();
				msg.what = HomeScreen.TaskHandler.TOAST_MSG;
				msg.obj = "Couldn't initialize WebRtcClient";
				HomeScreen.mTaskHandler.sendMessage(msg);
			}
			e.printStackTrace();
		}
	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	public void onDestroy() {
		instance = null;
		if (rtcView != null && !isDetachedFromWindow) {
			windowManager.removeView(rtcView);
		}
		if (webRtcClientObj != null) webRtcClientObj.stopVideoSource();
		visibilityState = -1;
		if (headSetReceiver != null)
			unregisterReceiver(headSetReceiver);
		audioManagerObj.stopBluetoothSco();
		audioManagerObj.setMode( AudioManager.MODE_NORMAL);
		super.onDestroy();
	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see com.ralvatix.one.master.teacher.rtc.WebRtcClient.RTCListener#onCallReady(java.lang.String)
	 */
	public void onCallReady(String callId) {
		mRTCActivityTaskHandler.sendEmptyMessage(RTCActivityTaskHandler.CONNECTED_TO_SIGNALLING_SERVER);
		addLocalMediaStreamToGLSurface();
	}

	/**
	 * Needs webRtcClientObj to have been created by init. It adds the local media first and then
	 * calls start with a fixed label.
	 */
	public void addLocalMediaStreamToGLSurface(){
		webRtcClientObj.addLocalMediaStreamToGLSurface();
		webRtcClientObj.start("android_test");
	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see com.ralvatix.one.master.teacher.rtc.WebRtcClient.RTCListener#onStatusChanged(java.lang.String)
	 */
	public void onStatusChanged(String newStatus) {

	}

	@Override
	public void updateChatBox(String message, String sender) {

	}

	@Override
	public void onLocalStream(MediaStream localStream) {


		if (localStream.videoTracks.size() > 0) {
			if (localVideoTrack != localStream.videoTracks.get(0)) {
				localVideoRenderer = null;
			}
			localVideoTrack = localStream.videoTracks.get(0);

			if (!isDetachedFromWindow) {
				if (localVideoRenderer == null) {
					localVideoRenderer = new VideoRenderer(localRender);
					localVideoTrack.addRenderer(localVideoRenderer);
				}
				VideoRendererGui .update(localRender, LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING, scalingType, true);
			}
		}
	}

	@Override
	public void onAddRemoteStream(MediaStream remoteStream, String remoteSessionId) {


		// Participant type 1: student
		if(RTCUtilities.participantConnections.get(remoteSessionId).getParticipantType() == 1){
			// Only student streams, participant type 1, reach here, and only their first video
			// track is stored. It is kept even when the view is detached, so
			// addRemoteVideoTracksToGLSurface can show it later.
			if(remoteStream.videoTracks.size()>0){
				VideoTrack videoTrack = remoteStream.videoTracks.get(0);

				remoteVideoTrackList.put(remoteSessionId, videoTrack);

				if(!isDetachedFromWindow) {
					// The track is shown on the device only when nothing is being cast and the
					// current session user type is "C". The remote video then fills the surface
					// and the local preview moves to its small inset.
					if(!Utilities.isRemoteDisplaying() && WebRtcClient.currentSessionUserType.equals("C")){
						videoTrack.setEnabled(true);
						attachRemoteRenderer(videoTrack);
						VideoRendererGui.update(remoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, true);
						readyToProjectRemote = true;

						readyToProjectRemote = true;
						VideoRendererGui.update(localRender, LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED, scalingType, true);
					}

				}
				// While projecting, the new track also gets a renderer on the Cast surface,
				// whether or not the device view is attached.
				if (chromeCastVideoRenderer != null && Utilities.isRemoteDisplaying()) {
					videoTrack.addRenderer(new VideoRenderer(chromeCastVideoRenderer));
				}

			}

		}
	}

	@Override
	public void onRemoveRemoteStream(MediaStream stream, int participantId) {
	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see com.ralvatix.one.master.teacher.rtc.WebRtcClient.RTCListener#addLocalVideoTrackToGLSurface()
	 */
	public void addLocalVideoTrackToGLSurface() {
		if (!isDetachedFromWindow && (!Utilities.isRemoteDisplaying() || chromeCastVideoRenderer == null)){
			if(localVideoTrack!=null){
				if (localVideoRenderer == null) {
					localVideoRenderer = new VideoRenderer(localRender);
					localVideoTrack.addRenderer(localVideoRenderer);
				}
				VideoRendererGui.update(localRender, LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING,LOCAL_HEIGHT_CONNECTING, scalingType, true);
			}
		}
	}

	public static void addRemoteStreamFromTeacherDetailsDialog(int teacherId) {

	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see com.ralvatix.one.master.teacher.rtc.WebRtcClient.RTCListener#addRemoteVideoTracksToGLSurface()
	 */
	public void addRemoteVideoTracksToGLSurface() {
		if(!isDetachedFromWindow && (!Utilities.isRemoteDisplaying() || chromeCastVideoRenderer==null)){
			if(remoteVideoTrackList.size()>0){
				for(String key: remoteVideoTrackList.keySet()){
					VideoTrack videoTrack = remoteVideoTrackList.get(key);
					attachRemoteRenderer(videoTrack);
					VideoRendererGui.update(remoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, true);
				}
				VideoRendererGui.update(localRender, LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED, scalingType, true);
			}
		}
		if (chromeCastVideoRenderer != null && Utilities.isRemoteDisplaying()) {
			if(remoteVideoTrackList.size()>0){
				Iterator iterator = remoteVideoTrackList.keySet().iterator();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					VideoTrack videoTrack = remoteVideoTrackList.get(key);
					videoTrack.addRenderer(new VideoRenderer(chromeCastVideoRenderer));
				}

			}

		}

	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see com.ralvatix.one.master.teacher.rtc.WebRtcClient.RTCListener#removeRemoteVideoTracksFromGLSurface()
	 */
	public void removeRemoteVideoTracksFromGLSurface() {
		if(!isDetachedFromWindow){
			if(localVideoTrack!=null && localVideoRenderer!=null){
				localVideoTrack.removeRenderer(localVideoRenderer);
				localVideoRenderer = null;
			}
			if(remoteVideoTrackList.size()>0){
				for(String key: remoteVideoTrackList.keySet()){
					VideoTrack videoTrack = remoteVideoTrackList.get(key);
					detachRemoteRenderer(videoTrack);
				}

			}
		}
	}

	/**
	 * Disposes every stored remote track, empties the map and clears readyToProjectRemote, so no
	 * student video is available afterwards until new streams arrive.
	 */
	public static void clearRemoteVideoTracks() {
		for (String key : remoteVideoTrackList.keySet()) {
			remoteVideoTrackList.get(key).dispose();
		}
		if (remoteVideoTrackList != null) {
			remoteVideoTrackList.clear();
			readyToProjectRemote = false;
		}
	}

	/**
	 * Unknown ids are ignored. Removing the last track clears readyToProjectRemote; for example,
	 * with one entry left, disposing it drops the size to 0 and resets the flag.
	 */
	public static void disposeVideoTrack(String remoteSessionId) {
		if (remoteVideoTrackList.containsKey(remoteSessionId)) {
			VideoTrack videoTrack = remoteVideoTrackList.get(remoteSessionId);
			if (videoTrack != null) {
				videoTrack.dispose();
				remoteVideoTrackList.remove(remoteSessionId);
			}
			if (remoteVideoTrackList.size() == 0) {
				readyToProjectRemote = false;
			}
		}
	}

	/**
	 * Safe to call repeatedly. A track already in remoteVideoRenderers keeps its single renderer,
	 * so a second call adds nothing.
	 */
	private void attachRemoteRenderer(VideoTrack videoTrack) {
		if (!remoteVideoRenderers.containsKey(videoTrack)) {
			VideoRenderer renderer = new VideoRenderer(remoteRender);
			videoTrack.addRenderer(renderer);
			remoteVideoRenderers.put(videoTrack, renderer);
		}
	}

	/**
	 * Removing the map entry first means a later attach builds a fresh renderer. A track with no
	 * recorded renderer is left alone.
	 */
	private void detachRemoteRenderer(VideoTrack videoTrack) {
		VideoRenderer renderer = remoteVideoRenderers.remove(videoTrack);
		if (renderer != null) {
			videoTrack.removeRenderer(renderer);
		}
	}

	@Override
	public void addVideoTrackToGLSurface(String remoteSessionId) {
		if (remoteVideoTrackList.containsKey(remoteSessionId)) {
			VideoTrack videoTrack = remoteVideoTrackList.get(remoteSessionId);
			if (videoTrack != null) {
				attachRemoteRenderer(videoTrack);
				VideoRendererGui.update(remoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, true);
				videoTrack.setEnabled(true);
			}
		}
	}

	/**
	 * Created on the main thread in initilizeViewsNew, so every window and audio change posted
	 * here runs on the UI thread. Other classes reach it through the static
	 * mRTCActivityTaskHandler field.
	 */
	public class RTCActivityTaskHandler extends Handler {

		public static final int CONNECTED_TO_SIGNALLING_SERVER = 11;
		public static final int MAXIMIZE_MINIMIZE_BUTTON_CLICKED = 12;
		public static final int SHOW_CAST_IN_GL_SURFACE = 13;
		public static final int SWITCH_ON_PROJECTOR_ICON = 14;
		public static final int STOP_CAST_REMOTE = 15;
		public static final int CONTROL_REQUEST_FOR_SESSION = 16;
		public static final int CONTROL_REQUEST_DIALOG_CANCELLED = 17;
		public static final int FILE_TRANSFER_PROGRESS = 18;
		public static final int PRE_CHECK = 19;
		public static final int PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE = 9;
		public static final int PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE = 10;
		public static final int MIN_RTC_UI = 20;
		public static final int MIN_RTC_WIN_STATE_MIN_0_Home = 23;
		public static final int MUTE_FUNCTION = 21;
		public static final int change_Remote_Video = 22;
		public static final int UI_INVisible = 24;

		/**
		 * (non-Javadoc)
		 * @see android.os.Handler#handleMessage(android.os.Message)
		 */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MIN_RTC_WIN_STATE_MIN_0_Home:
					minMaxRtcWindowNew(WIN_STATE_MIN_0_Home);
					break;
				case SHOW_CAST_IN_GL_SURFACE:
					// The video returns to the device at once only if the surface is showing and
					// attached. Otherwise the flag asks the next MIN_1 or MAX state to do it.
					if (glSurfaceViewvsv.getVisibility() != View.GONE && !isDetachedFromWindow) {
						comeBackAndRenderToDeviceGlSurface();
					} else {
						isTracksToBeAddedToGLSurfaceView = true;
					}
					break;
				case PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE:
					HomeScreen.mIsPlaying = true;
					break;
				case PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE:
					HomeScreen.mIsPlaying = false;
					break;

				case STOP_CAST_REMOTE:
					// Stops the Cast service and clears the selected device before routing video
					// back to the device, with the same deferral as SHOW_CAST_IN_GL_SURFACE.
					CastRemoteDisplayLocalService.stopService();
					mChromecast.setSelectedDeviceforTest(null, audioManagerObj);
					if (glSurfaceViewvsv.getVisibility() != View.GONE && !isDetachedFromWindow) {
						comeBackAndRenderToDeviceGlSurface();
					} else {
						isTracksToBeAddedToGLSurfaceView = true;
					}
					break;
				case CONNECTED_TO_SIGNALLING_SERVER:
					break;

				case MAXIMIZE_MINIMIZE_BUTTON_CLICKED:

					break;

				case CONTROL_REQUEST_FOR_SESSION:
					// Collapses the window to the bubble while a control request is pending and
					// remembers the state it left. For example, from MAX (3) it saves 3. If
					// already at MIN_0, it saves 0.
					if (visibilityState != WIN_STATE_MIN_0) {
						isServiceUIPreviouslyVisibleState = visibilityState ;
						minMaxRtcWindowNew(WIN_STATE_MIN_0);
					} else {
						isServiceUIPreviouslyVisibleState = WIN_STATE_MIN_0;
					}
					break;
				case CONTROL_REQUEST_DIALOG_CANCELLED:

					// Restores the saved state only if it differs from the current one, then
					// resets the saved value to MIN_0. With 3 saved while in MIN_0 (0), the window
					// returns to MAX.
					if (isServiceUIPreviouslyVisibleState != visibilityState) {
						minMaxRtcWindowNew(isServiceUIPreviouslyVisibleState);
						isServiceUIPreviouslyVisibleState = WIN_STATE_MIN_0;

					}
					break;

				case FILE_TRANSFER_PROGRESS:
					// msg.obj must be a String. It is trimmed before display.
					String progressValue = ((String) msg.obj).trim();
					fileTransferProgress.setText(progressValue);
					break;

				case PRE_CHECK:
					// Audio routing prefers Bluetooth A2DP, then Bluetooth SCO, then the
					// loudspeaker, and unmutes the microphone for either Bluetooth route.
					// preCheckAudioRoute debounces it to 200 ms.
					if (audioManagerObj != null) {

						if (audioManagerObj.isBluetoothA2dpOn()) {
							audioManagerObj.setMicrophoneMute(false);
							audioManagerObj.setBluetoothA2dpOn(true);
						} else if (audioManagerObj.isBluetoothScoOn()) {
							audioManagerObj.setMicrophoneMute(false);
							audioManagerObj.setBluetoothScoOn(true);
						} else {
							audioManagerObj.setSpeakerphoneOn(true);
						}
					}
					break;
				case MIN_RTC_UI:
					minMaxRtcWindowNew(WIN_STATE_MIN_0);
					break;

				case MUTE_FUNCTION:
					// The static isCheckedMute is read when the message runs, so after the 200 ms
					// debounce only the last toggle takes effect.
					if (audioManagerObj == null) {
						inililizeAudioManager();
					}

					if (audioManagerObj != null)
						audioManagerObj.setMicrophoneMute(isCheckedMute);
					break;

				case change_Remote_Video:
					// Disables and detaches the previous teacher's track, then enables and
					// attaches the current one by user id. A missing track raises an exception
					// that is only logged.
					try {
						if (PreviousRemoteTeacherUserid != -1) {
							VideoTrack PreviousremoteVideoTrack = remoteVideoTrackList.get(String.valueOf(PreviousRemoteTeacherUserid));
							detachRemoteRenderer(PreviousremoteVideoTrack);
							PreviousremoteVideoTrack.setEnabled(false);
						}
						VideoTrack remoteVideoTrack = remoteVideoTrackList.get(String.valueOf(CurrentRemoteTeacherUserid));
						remoteVideoTrack.setEnabled(true);
						attachRemoteRenderer(remoteVideoTrack);
						VideoRendererGui.update(remoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, true);
						readyToProjectRemote = true;
					} catch (Exception ex) {
						Log.d("error : ", ex.getMessage());
					}

					break;
				case UI_INVisible:
					try {
						// Same layout as the MIN_0_Home state: a bubble 10 percent of the screen
						// height on each side, inside a hidden window. The video source is not
						// stopped here and init is not rerun. Any exception is swallowed.
						rtcView.setVisibility(View.GONE);

						glSurfaceViewvsv.onPause();
						glSurfaceViewvsv.setVisibility(View.GONE);

						rtc_session_floating_layout.getLayoutParams().height = (int) (HomeScreen.screenHeight * 0.1);
						rtc_session_floating_layout.getLayoutParams().width = (int) (HomeScreen.screenHeight * 0.1);


						rtc_session_floating_layout.setVisibility(View.VISIBLE);


						rtc_maxizie_floating_layout.setVisibility(View.GONE);


						rtcView.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;

						rtcView.setVisibility(View.GONE);
						windowManager.updateViewLayout(rtcView, windowMgrParams);
						visibilityState = WIN_STATE_MIN_0;
					} catch (Exception ex) {

					}
					break;
			}
		}
	}

	@Override
	/**
	 * (non-Javadoc)
	 * @see com.ralvatix.one.master.teacher.rtc.WebRtcClient.RTCListener#onCaptureFormatChange(int, int, int)
	 */
	public void onCaptureFormatChange(int width, int height, int framerate) {
		if (webRtcClientObj != null) webRtcClientObj.changeCaptureFormat(width,height,framerate);
	}

	public class LocalBinder extends Binder {
		public RtcService getService() {
			return RtcService.this;
		}
	}

	/**
	 * Wires the buttons of the current layout. Most of them share mLastClickTime, so a tap within
	 * 1000 ms of any other debounced tap is ignored.
	 */
	private void setOnClickListernersNew() {
		rtc_session_floating_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The bubble expands to the MIN_2 bar only when there are more participant
				// connections than locally connected students. For example, 3 connections with 2
				// local expands, while 2 with 2 shows a toast.
				if ((RTCUtilities.locallyConnectedStudentSize) < RTCUtilities.participantConnections.size()) {

					minMaxRtcWindowNew(WIN_STATE_MIN_2);
				} else {
					if (HomeScreen.mTaskHandler != null) {
						HomeScreen.mTaskHandler.sendMessage(Message.obtain(null, HomeScreen.TaskHandler.TOAST_MSG, "No remote participants connected"));
					}
				}
			}
		});

		minize_or_maximize_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();

				// The tag is compared through toString, so the Integer set below and the String
				// "1" or "2" from the layout match alike. 1 leads to MAX, and 2 leads back to
				// MIN_1.
				if (minize_or_maximize_icon.getTag().toString().equals("1")) {

					minize_or_maximize_icon.setImageResource(R.drawable.rtc_collapse);
					minize_or_maximize_icon.setTag(2);
					minMaxRtcWindowNew(WIN_STATE_MAX);

				} else if (minize_or_maximize_icon.getTag().toString().equals("2")) {

					minize_or_maximize_icon.setImageResource(R.drawable.rtc_enlarge);
					minize_or_maximize_icon.setTag(1);
					RtcService.this.minMaxRtcWindowNew(WIN_STATE_MIN_1);

				}
			}
		});

		rtc_video_layout_maxizie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
				// Tag "1" opens the video window, MIN_1, and sends "Video:2" to students. Tag "2"
				// collapses to the MIN_2 bar and sends "Video:1".
				if (rtc_video_layout_maxizie.getTag().toString().equals("1")) {

					rtc_video_layout_maxizie.setTag("2");
					minMaxRtcWindowNew(WIN_STATE_MIN_1);
					RTCUtilities.SendVideoMessageToStudent("Video:" + "2");
				} else if (rtc_video_layout_maxizie.getTag().toString().equals("2")) {
					rtc_video_layout_maxizie.setTag("1");
					RtcService.this.minMaxRtcWindowNew(WIN_STATE_MIN_2);
					RTCUtilities.SendVideoMessageToStudent("Video:" + "1");
				}

			}
		});

		rtc_speaker_layout_maxizie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the loudspeaker with no debounce and no tag.
				if (audioManagerObj.isSpeakerphoneOn()) {
					audioManagerObj.setSpeakerphoneOn(false);
				} else {
					audioManagerObj.setSpeakerphoneOn(true);
				}
			}
		});
		rtc_audio_layout_maxizie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
				// Tag "2" means the microphone is on, so tapping mutes it. Any pending
				// MUTE_FUNCTION message is removed before a new one is posted, so quick toggles
				// apply only the final value.
				if (rtc_audio_layout_maxizie.getTag().toString().equals("2")) {
					rtc_audio_layout_maxizie.setTag("1");
					img_audio.setImageResource(R.drawable.rtc_mic_off);
					isCheckedMute = true;
				} else if (rtc_audio_layout_maxizie.getTag().toString().equals("1")) {

					rtc_audio_layout_maxizie.setTag("2");
					img_audio.setImageResource(R.drawable.rtc_mic_on);
					isCheckedMute = false;
				}

				if (mRTCActivityTaskHandler != null) {
					RtcService.mRTCActivityTaskHandler.removeMessages(RTCActivityTaskHandler.MUTE_FUNCTION);
					mRTCActivityTaskHandler.sendEmptyMessageDelayed(RTCActivityTaskHandler.MUTE_FUNCTION, 200);
				}
			}
		});
		rtc_request_control_layout_maxizie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();

				// NO_CONTROL: device controlled by convenor, LOCAL_CONTROL: not connected to anyone
				if (RTCUtilities.controlMode == RTCUtilities.NO_CONTROL) {

					RTCUtilities.sendMessageToParticipant(0, RTCUtilities.convenorId, "ControlRequest:" + HomeScreen.portalUserId, 1000);

				} else if (RTCUtilities.controlMode == RTCUtilities.LOCAL_CONTROL) {
					Utilities.showToastWithCornerRadius(RtcService.this, "You are not connected to Convenor \n You still have local control", Toast.LENGTH_LONG);
				} else {
					Utilities.showToastWithCornerRadius(RtcService.this, "You have the Control", Toast.LENGTH_LONG);
				}
			}
		});

		rtc_back_layout_maxizie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
				minMaxRtcWindowNew(WIN_STATE_MIN_0);

			}
		});

		rtc_student_list_layout_maxizie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
				// The list opens only outside MAX and only for the convenor. It is sent to the
				// foreground activity when that activity belongs to this package. If that send
				// fails, HomeScreen shows the dialog instead.
				if (visibilityState != WIN_STATE_MAX) {
					if (RTCUtilities.convenorId.equals(String.valueOf(HomeScreen.portalUserId))) {
						ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
						// The first in the list of RunningTasks is always the foreground task.
						ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(1).get(0);

						String foregroundTaskPackageName = foregroundTaskInfo.topActivity.getPackageName();

						if (null != foregroundTaskPackageName && foregroundTaskPackageName.startsWith("com.ralvatix.one.master.teacher")) {
							if (!Utilities.sendHandRaisetoForeGroundActivity(RtcService.this, "StudentListForMute") && HomeScreen.mTaskHandler != null) {
								HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.STUDENT_LIST_DIALOG);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Last accepted tap time from SystemClock.elapsedRealtime, shared by the debounced buttons.
	 */
	private long mLastClickTime = 0;

	/**
	 * Click handling for the layout driven by minMaxRtcWindow, which uses the checkbox controls,
	 * projector button, volume buttons and capture slider.
	 */
	private void setOnClickListners() {
		minIv0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				minIv1.setImageResource(R.drawable.rtc_collapse);
				minMaxRtcWindow(WIN_STATE_MIN_0);
			}
		});

		minIv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (visibilityState == WIN_STATE_MIN_1) {
					minIv1.setImageResource(R.drawable.rtc_collapse);
					minMaxRtcWindow(WIN_STATE_MAX);
				} else if (visibilityState == WIN_STATE_MAX) {
					minIv1.setImageResource(R.drawable.rtc_enlarge);
					minMaxRtcWindow(WIN_STATE_MIN_1);
				}
			}
		});

		imageViewProjectorButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A student projection in progress is stopped first, and the database is updated.
				// The button then starts Cast projection, or, if already projecting, stops the
				// Cast service and brings the video back to the device.
				HomeScreen.isActiveProjetionRequest = false;
				if (HomeScreen.isStudentProjecting) {
					Utilities.sendMessageToService(RtcService.this, "projection:" + "0");
					HomeScreen.isStudentProjecting = false;
					Utilities.updateProjectionDB(0);
				}

				if (!Utilities.isRemoteDisplaying()) {
					checkAndProcessProjectionForAboveJ();
				}
				else {
					CastRemoteDisplayLocalService.stopService();
					mChromecast.setSelectedDeviceforTest(null, audioManagerObj);
					comeBackAndRenderToDeviceGlSurface();
				}
			}
		});

		imageViewRtcMaxMin.setOnClickListener(imageViewMinMaxListener);

		// The slider reports through rtcListner, which is this service, so capture changes reach
		// onCaptureFormatChange. It starts at progress 32.
		captureFormatSlider.setOnSeekBarChangeListener(new CaptureQualityController(captureFormatText, rtcListner));
		captureFormatSlider.setProgress(32);

		imageViewRtcVolumeUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preCheckAudioRoute();

				imageViewRtcVolumeDown.setEnabled(true);
				// volumePorgress is clamped to the stream maximum. With a maximum of 5, progress 4
				// rises to 5 and is applied. The next tap finds 5 >= 5, sets the maximum with flag
				// 1, and disables the button.
				int streamMaxVolume = audioManagerObj.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
				if (volumePorgress >= streamMaxVolume) {
					setMaxRtcVolume(AudioManager.STREAM_VOICE_CALL, 1);
					imageViewRtcVolumeUp.setEnabled(false);
				} else {
					imageViewRtcVolumeUp.setEnabled(true);
					volumePorgress++;
					if (volumePorgress >= streamMaxVolume) {
						volumePorgress = audioManagerObj.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
					}
					setRtcVolume(AudioManager.STREAM_VOICE_CALL, volumePorgress, 0);
				}
			}
		});

		imageViewRtcVolumeDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preCheckAudioRoute();
				imageViewRtcVolumeUp.setEnabled(true);
				audioManagerObj.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
				// At 0 the stream is muted and the down button disabled. Otherwise the value drops
				// by one, with a floor of 0, and is applied. The audio route is rechecked first,
				// as for volume up.
				if (volumePorgress <= 0) {
					setRtcVolumeMute();
					imageViewRtcVolumeDown.setEnabled(false);
				} else {
					imageViewRtcVolumeDown.setEnabled(true);
					volumePorgress--;
					if (volumePorgress <= 0) {
						volumePorgress = 0;
					}
					setRtcVolume(AudioManager.STREAM_VOICE_CALL, volumePorgress, 0);
				}
			}
		});

	}


	/**
	 * Opens MIN_1 only when there are more participant connections than local student ids, meaning
	 * at least one remote participant. Otherwise HomeScreen shows a toast.
	 */
	View.OnClickListener imageViewMinMaxListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if ((RTCUtilities.localStudentUserIds.size()) < RTCUtilities.participantConnections.size()) {
				minMaxRtcWindowNew(WIN_STATE_MIN_1);
			}
			else{
				if (HomeScreen.mTaskHandler != null) {
					HomeScreen.mTaskHandler.sendMessage(Message.obtain(null, HomeScreen.TaskHandler.TOAST_MSG, "No remote participants connected"));
				}
			}
		}
	};

	/**
	 * From Android M the voice-call stream is muted through adjustStreamVolume. Older versions
	 * mute six streams one by one. Speaker, wired and SCO routing are switched off and the client
	 * is muted too. Any exception is only logged.
	 */
	private synchronized void setRtcVolumeMute() {
		try {
			if (audioManagerObj != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					audioManagerObj.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_MUTE, 0);
				} else {
					audioManagerObj.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
					audioManagerObj.setStreamMute(AudioManager.STREAM_ALARM, true);
					audioManagerObj.setStreamMute(AudioManager.STREAM_MUSIC, true);
					audioManagerObj.setStreamMute(AudioManager.STREAM_RING, true);
					audioManagerObj.setStreamMute(AudioManager.STREAM_SYSTEM, true);
					audioManagerObj.setStreamMute(AudioManager.STREAM_VOICE_CALL, true);
				}
				audioManagerObj.setSpeakerphoneOn(false);
				audioManagerObj.setWiredHeadsetOn(false);
				audioManagerObj.setBluetoothScoOn(false);
			}
			if (webRtcClientObj != null) {
				webRtcClientObj.setMute(true);
			}
		} catch (Exception e) {
			Log.d("Error : ", e.getMessage().toString());
		}
	}

	/**
	 * Undoes setRtcVolumeMute. Instead of switching routes back by hand, it schedules the
	 * debounced route check, which picks Bluetooth or the speaker again.
	 */
	private synchronized void setRtcVolumeUnMute() {
		try {
			if (audioManagerObj != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					audioManagerObj.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_UNMUTE, 0);
				} else {
					audioManagerObj.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
					audioManagerObj.setStreamMute(AudioManager.STREAM_ALARM, false);
					audioManagerObj.setStreamMute(AudioManager.STREAM_MUSIC, false);
					audioManagerObj.setStreamMute(AudioManager.STREAM_RING, false);
					audioManagerObj.setStreamMute(AudioManager.STREAM_SYSTEM, false);
					audioManagerObj.setStreamMute(AudioManager.STREAM_VOICE_CALL, false);
				}
				preCheckAudioRoute();
			}
			if (webRtcClientObj != null) {
				webRtcClientObj.setMute(false);

			}

		} catch (Exception e) {
			Log.d("Error : ", e.getMessage().toString());
		}
	}

	/**
	 * Removing a pending PRE_CHECK before posting a new one means a burst of calls leads to one
	 * route check, 200 ms after the last call.
	 */
	private synchronized void preCheckAudioRoute() {
		if (mRTCActivityTaskHandler != null) {
			mRTCActivityTaskHandler.removeMessages(RTCActivityTaskHandler.PRE_CHECK);
			mRTCActivityTaskHandler.sendEmptyMessageDelayed(RTCActivityTaskHandler.PRE_CHECK, 200);
		}
	}

	/**
	 * Uses the stream's own maximum, so the result fits the device's scale whatever that scale is.
	 */
	private synchronized void setMaxRtcVolume(int streamType, int flags) {
		if (audioManagerObj != null) {
			audioManagerObj.setStreamVolume(streamType, audioManagerObj.getStreamMaxVolume(streamType), flags);
		}
	}

	private synchronized void setRtcVolume(int streamType, int index, int flags) {
		if (audioManagerObj != null) {
			audioManagerObj.setStreamVolume(streamType, index, flags);
		}
	}

	/**
	 * The GL settings come first so the EGL context survives onPause and the screen stays on.
	 * VideoRendererGui.create needs the view bound by setView first. Remote renderers are
	 * unmirrored, the local one is mirrored, and both start full-surface.
	 */
	private void setRtc() {
		glSurfaceViewvsv.setPreserveEGLContextOnPause(true);
		glSurfaceViewvsv.setKeepScreenOn(true);
		try {
			VideoRendererGui.setView(glSurfaceViewvsv, new Runnable() {

				@Override
				public void run() {
					RtcService.this.init();
				}
			});
		} catch (Exception e) {
			Log.d("Error:","dhgduh");
		}
		remoteRender = VideoRendererGui.create(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
		localRender = VideoRendererGui.create(LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING, scalingType, true);
	}



	private void setFloatingView() {
		// Android 8 (API 26) and later need TYPE_APPLICATION_OVERLAY for app overlays, and older
		// versions use TYPE_PHONE. FLAG_NOT_FOCUSABLE sends key input to whatever lies underneath.
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int overlayFlag;
		if (Build.VERSION.SDK_INT < 26){
			overlayFlag = WindowManager.LayoutParams.TYPE_PHONE;
		} else {
			overlayFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		windowMgrParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				overlayFlag,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowMgrParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		windowManager.addView(rtcView, windowMgrParams);
		// From here on, renderers may be attached and onDestroy removes the view.
		isDetachedFromWindow = false;



		try {
			// Dragging moves the window by the finger's raw offset. If x was 0 at ACTION_DOWN with
			// rawX 100, a move to rawX 160 sets x to 60. Returning false lets click listeners
			// still receive the taps.
			rtcView.setOnTouchListener(new View.OnTouchListener() {

				private WindowManager.LayoutParams paramsF = windowMgrParams;
				private int initialX;
				private int initialY;
				private float initialTouchX;
				private float initialTouchY;
				private long lastEventTime = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:

							initialX = paramsF.x;
							initialY = paramsF.y;

							initialTouchX = event.getRawX();
							initialTouchY = event.getRawY();
							lastEventTime = event.getEventTime();
							break;
						case MotionEvent.ACTION_MOVE:
							paramsF.x = initialX
									+ (int) (event.getRawX() - initialTouchX);
							paramsF.y = initialY
									+ (int) (event.getRawY() - initialTouchY);
							windowManager.updateViewLayout(rtcView, paramsF);
							break;
						case MotionEvent.ACTION_UP:
							break;
					}
					return false;
				}
			});




			// The bubble has its own drag listener because taps on it are not passed up to
			// rtcView's listener.
			rtc_session_floating_layout.setOnTouchListener(touchToMoveListener);
			WindowManager sizeWm = (WindowManager) getSystemService(WINDOW_SERVICE);
			// Any exception from the touch or size setup is swallowed.
			glSurfaceViewWidth = sizeWm.getDefaultDisplay().getWidth();


		} catch (Exception e) {

		}
	}

	/**
	 * Shares windowMgrParams with the rtcView drag listener, so either one moves the same window.
	 */
	View.OnTouchListener touchToMoveListener = new View.OnTouchListener() {

		private int initialX;
		private int initialY;
		private float initialTouchX;
		private float initialTouchY;

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				initialX = windowMgrParams.x;
				initialY = windowMgrParams.y;
				initialTouchX = event.getRawX();
				initialTouchY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				windowMgrParams.x = initialX + (int) (event.getRawX() - initialTouchX);
				windowMgrParams.y = initialY + (int) (event.getRawY() - initialTouchY);
				windowManager.updateViewLayout(rtcView, windowMgrParams);
				return false;

			case MotionEvent.ACTION_UP:
				return false;
			}

			return false;
		}
	};

	/**
	 * Re-routes audio when a wired headset is plugged in or out.
	 */
	private BroadcastReceiver headSetReceiver = new BroadcastReceiver(){
		// Headset state 0, unplugged, sends audio to Bluetooth A2DP, then SCO, else the speaker.
		// State 1, plugged in, turns the speaker off so audio plays through the headset. Anything
		// else is only logged.
		@Override public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals(Intent.ACTION_HEADSET_PLUG)){
				int state = intent.getIntExtra("state", -1);
				switch (state) {
					case 0:
						if (audioManagerObj != null) {
							if (audioManagerObj.isBluetoothA2dpOn()) {
								audioManagerObj.setMicrophoneMute(false);
								audioManagerObj.setBluetoothA2dpOn(true);
							} else if (audioManagerObj.isBluetoothScoOn()) {
								audioManagerObj.setMicrophoneMute(false);
								audioManagerObj.setBluetoothScoOn(true);
							} else {
								audioManagerObj.setSpeakerphoneOn(true);
							}
						}
						break;
					case 1:
						if (audioManagerObj != null) {
							audioManagerObj.setSpeakerphoneOn(false);
						}
						break;
					default:
						Log.d("DataMap", "I have no idea what the headset state is");
				}
			}
		}
	};

	/**
	 * Static volume step for the voice-call stream. It starts at 0 and is changed only by the
	 * volume buttons.
	 */
	static int volumePorgress;

	/**
	 * Window states used by minMaxRtcWindowNew and minMaxRtcWindow.
	 */
	final int WIN_STATE_MIN_0 = 0;

	/**
	 * MIN_1 shows small video, MIN_2 a full-width bar without video, and MAX full screen.
	 * MIN_0_Home ends with visibilityState set to MIN_0.
	 */
	final int WIN_STATE_MIN_1 = 1;
	final int WIN_STATE_MIN_2 = 2;
	final int WIN_STATE_MAX = 3;
	final int WIN_STATE_MIN_0_Home = 4;

	/**
	 * -1 before the first window state is applied and after onDestroy.
	 */
	public int visibilityState = -1;

	/**
	 * Moves the overlay into one window state. It sets view sizes as fractions of HomeScreen's
	 * screen size, starts or stops video capture, pauses or resumes the surface, updates the
	 * window layout and records visibilityState.
	 */
	private void minMaxRtcWindowNew(int state) {


		if (state == WIN_STATE_MIN_0) {
			// The bubble is 0.2 wide by 0.09 tall of the screen height. With a height of 1000 px
			// that is 200 by 90, and the window takes the same width.
			if (webRtcClientObj != null) {
				webRtcClientObj.stopVideoSource();
				glSurfaceViewvsv.onPause();
			}

			glSurfaceViewvsv.onPause();
			glSurfaceViewvsv.setVisibility(View.GONE);
			rtc_session_floating_layout.getLayoutParams().height = (int) (HomeScreen.screenHeight * 0.09);
			rtc_session_floating_layout.getLayoutParams().width = (int) (HomeScreen.screenHeight * 0.2);
			rtc_session_floating_layout.setVisibility(View.VISIBLE);
			rtc_maxizie_floating_layout.setVisibility(View.GONE);
			rtcView.getLayoutParams().width = (int) (HomeScreen.screenHeight * 0.2);
			rtcView.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
			rtcView.setVisibility(View.VISIBLE);


			windowManager.updateViewLayout(rtcView, windowMgrParams);
			visibilityState = WIN_STATE_MIN_0;
		}
		else if (state == WIN_STATE_MIN_0_Home) {
			// Hides the whole window while keeping a 10 percent bubble ready, then reruns init to
			// set up the client and tracks again. Any exception is swallowed.
			try{
				if (webRtcClientObj != null) {
					webRtcClientObj.stopVideoSource();
					glSurfaceViewvsv.onPause();
				}
				rtcView.setVisibility(View.GONE);

				glSurfaceViewvsv.onPause();
				glSurfaceViewvsv.setVisibility(View.GONE);
				rtc_session_floating_layout.getLayoutParams().height = (int) (HomeScreen.screenHeight * 0.1);
				rtc_session_floating_layout.getLayoutParams().width = (int) (HomeScreen.screenHeight * 0.1);
				rtc_session_floating_layout.setVisibility(View.VISIBLE);
				rtc_maxizie_floating_layout.setVisibility(View.GONE);
				rtcView.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
				rtcView.setVisibility(View.GONE);
				windowManager.updateViewLayout(rtcView, windowMgrParams);
				visibilityState = WIN_STATE_MIN_0;
				init();
			}catch(Exception ex){

			}
		}

		else if (state == WIN_STATE_MAX) {

			// The video icon is set on and, whatever value isCheckedMute has, the mute flag, audio
			// tag and icon are resynced from AudioManager.isMicrophoneMute.
			if(!isCheckedMute) {
				img_video.setImageResource(R.drawable.rtc_video_on);
				if (audioManagerObj != null) {
					if (audioManagerObj.isMicrophoneMute()) {
						isCheckedMute = true;
						rtc_audio_layout_maxizie.setTag("1");
						img_audio.setImageResource(R.drawable.rtc_mic_off);
					} else {
						isCheckedMute = false;
						rtc_audio_layout_maxizie.setTag("2");
						img_audio.setImageResource(R.drawable.rtc_mic_on);
					}
				}
			}
			else{
				img_video.setImageResource(R.drawable.rtc_video_on);
				if (audioManagerObj != null) {
					if (audioManagerObj.isMicrophoneMute()) {
						isCheckedMute = true;
						rtc_audio_layout_maxizie.setTag("1");
						img_audio.setImageResource(R.drawable.rtc_mic_off);
					} else {
						isCheckedMute = false;
						rtc_audio_layout_maxizie.setTag("2");
						img_audio.setImageResource(R.drawable.rtc_mic_on);
					}
				}
			}

			Display display1 = windowManager.getDefaultDisplay();
			Point size = new Point();
			display1.getSize(size);


			rtc_video_screen.setVisibility(View.VISIBLE);

			// The window takes the whole screen. The top bar's weight of 1.0, against 2.5 in
			// MIN_1, gives the video area more room, and all button labels are shown.
			rtc_maxizie_floating_layout.getLayoutParams().height = HomeScreen.screenHeight;
			rtc_maxizie_floating_layout.getLayoutParams().width = HomeScreen.screenWidth;
			rtcView.getLayoutParams().height = HomeScreen.screenHeight;
			rtcView.getLayoutParams().width = HomeScreen.screenWidth;

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					0,
					1.0f
			);
			rtc_topbar.setLayoutParams(params);

			rtc_session_floating_layout.setVisibility(View.GONE);


			txt_student_list_maxizie.setVisibility(View.VISIBLE);
			txt_video_maxizie.setVisibility(View.VISIBLE);
			txt_back_maxizie.setVisibility(View.VISIBLE);
			txt_audio_maxizie.setVisibility(View.VISIBLE);
			txt_speaker_maxizie.setVisibility(View.VISIBLE);
			txt_request_control_maxizie.setVisibility(View.VISIBLE);
			txt_share_screen_maxizie.setVisibility(View.VISIBLE);
			rtc_maxizie_floating_layout.setVisibility(View.VISIBLE);
			rtc_maxizie_floating_layout.setGravity(Gravity.TOP | Gravity.LEFT);

			windowManager.updateViewLayout(rtcView, windowMgrParams);
			visibilityState = WIN_STATE_MAX;



		}

		else if (state == WIN_STATE_MIN_1) {

			// The mute state is resynced from AudioManager as in MAX. The video icon also stays
			// on, since this state shows video.
			if(!isCheckedMute){
				img_video.setImageResource(R.drawable.rtc_video_on);
				if (audioManagerObj != null) {
					if (audioManagerObj.isMicrophoneMute()) {
						isCheckedMute = true;
						rtc_audio_layout_maxizie.setTag("1");
						img_audio.setImageResource(R.drawable.rtc_mic_off);
					} else {
						isCheckedMute = false;
						rtc_audio_layout_maxizie.setTag("2");
						img_audio.setImageResource(R.drawable.rtc_mic_on);
					}
				}
			}
			else{
				img_video.setImageResource(R.drawable.rtc_video_on);
				if (audioManagerObj != null) {
					if (audioManagerObj.isMicrophoneMute()) {
						isCheckedMute = true;
						rtc_audio_layout_maxizie.setTag("1");
						img_audio.setImageResource(R.drawable.rtc_mic_off);
					} else {
						isCheckedMute = false;
						rtc_audio_layout_maxizie.setTag("2");
						img_audio.setImageResource(R.drawable.rtc_mic_on);
					}
				}
			}

			// The device surface resumes only when nothing is being cast or no Cast renderer
			// exists. The capture source restarts either way.
			if (!Utilities.isRemoteDisplaying() || chromeCastVideoRenderer == null) {
				glSurfaceViewvsv.setVisibility(View.VISIBLE);
				glSurfaceViewvsv.onResume();
			}
			if (webRtcClientObj != null) {
				webRtcClientObj.restartVideoSource();
			}
			Display display = windowManager.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);


			rtc_video_screen.setVisibility(View.VISIBLE);

			// The window is 30 percent of the screen width by 35 percent of its height. A 1920 by
			// 1080 screen gives 576 by 378 px.
			rtc_maxizie_floating_layout.getLayoutParams().height = (int) (HomeScreen.screenHeight * 0.35);
			rtc_maxizie_floating_layout.getLayoutParams().width = (int) (HomeScreen.screenWidth * 0.3);

			rtcView.getLayoutParams().height = (int) (HomeScreen.screenHeight * 0.35);
			rtcView.getLayoutParams().width = (int) (HomeScreen.screenWidth * 0.3);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					0,
					(float) 2.5
			);
			rtc_topbar.setLayoutParams(params);
			txt_student_list_maxizie.setVisibility(View.GONE);
			txt_video_maxizie.setVisibility(View.GONE);
			txt_back_maxizie.setVisibility(View.GONE);
			txt_audio_maxizie.setVisibility(View.GONE);
			txt_speaker_maxizie.setVisibility(View.GONE);
			txt_request_control_maxizie.setVisibility(View.GONE);
			txt_share_screen_maxizie.setVisibility(View.GONE);

			rtc_session_floating_layout.setVisibility(View.GONE);
			rtc_maxizie_floating_layout.setGravity(Gravity.TOP | Gravity.LEFT);
			rtc_maxizie_floating_layout.setVisibility(View.VISIBLE);

			windowManager.updateViewLayout(rtcView, windowMgrParams);
			// Renderers go back to the device surface right away, which also clears
			// chromeCastVideoRenderer, so the deferred flag has nothing left to do.
			comeBackAndRenderToDeviceGlSurface();

			if (isTracksToBeAddedToGLSurfaceView) {
				isTracksToBeAddedToGLSurfaceView = false;
			}
			visibilityState = WIN_STATE_MIN_1;
		}

		else if (state == WIN_STATE_MIN_2) {

			// This state has no video, so the video icon shows off while the mute state is
			// resynced from AudioManager.
			if(!isCheckedMute){
				img_video.setImageResource(R.drawable.rtc_video_off);
				if (audioManagerObj != null) {
					if (audioManagerObj.isMicrophoneMute()) {
						isCheckedMute = true;
						rtc_audio_layout_maxizie.setTag("1");
						img_audio.setImageResource(R.drawable.rtc_mic_off);
					} else {
						isCheckedMute = false;
						rtc_audio_layout_maxizie.setTag("2");
						img_audio.setImageResource(R.drawable.rtc_mic_on);
					}
				}
			}
			else{
				img_video.setImageResource(R.drawable.rtc_video_off);
				if (audioManagerObj != null) {
					if (audioManagerObj.isMicrophoneMute()) {
						isCheckedMute = true;
						rtc_audio_layout_maxizie.setTag("1");
						img_audio.setImageResource(R.drawable.rtc_mic_off);
					} else {
						isCheckedMute = false;
						rtc_audio_layout_maxizie.setTag("2");
						img_audio.setImageResource(R.drawable.rtc_mic_on);
					}
				}
			}

			rtc_session_floating_layout.setVisibility(View.GONE);
			rtc_video_screen.setVisibility(View.GONE);
			// A bar the full screen width and 9 percent of its height, with labels shown and the
			// video area hidden.
			rtc_maxizie_floating_layout.getLayoutParams().height = (int) (HomeScreen.screenHeight * 0.09);
			rtc_maxizie_floating_layout.getLayoutParams().width = HomeScreen.screenWidth;
			rtcView.getLayoutParams().height = (int) (HomeScreen.screenHeight * 0.09);
			rtcView.getLayoutParams().width = HomeScreen.screenWidth;
			txt_student_list_maxizie.setVisibility(View.VISIBLE);
			txt_video_maxizie.setVisibility(View.VISIBLE);
			txt_back_maxizie.setVisibility(View.VISIBLE);
			txt_audio_maxizie.setVisibility(View.VISIBLE);
			txt_speaker_maxizie.setVisibility(View.VISIBLE);
			txt_request_control_maxizie.setVisibility(View.VISIBLE);
			txt_share_screen_maxizie.setVisibility(View.VISIBLE);
			rtc_maxizie_floating_layout.setVisibility(View.VISIBLE);


			// Capture stops and the surface is hidden only if a client exists. Before init has
			// run, the surface's visibility is left as it was.
			if (webRtcClientObj != null) {
				webRtcClientObj.stopVideoSource();
				glSurfaceViewvsv.onPause();
				glSurfaceViewvsv.setVisibility(View.GONE);
			}

			windowManager.updateViewLayout(rtcView, windowMgrParams);
			visibilityState = WIN_STATE_MIN_2;

		}
	}

	/**
	 * Same idea as minMaxRtcWindowNew for the layout with checkbox controls: each state resizes
	 * the root views, shows or hides controls, and records visibilityState.
	 */
	private void minMaxRtcWindow(int state) {

		if (state == WIN_STATE_MIN_0) {
			glSurfaceViewvsv.onPause();
			glSurfaceViewvsv.setVisibility(View.GONE);
			checkBoxImageViewRtcSpeakerOnOff.setVisibility(View.GONE);
			checkBoxImageViewRtcVideoOnOff.setVisibility(View.GONE);
			checkBoxImageViewRtcMicrphoneOnOff.setVisibility(View.GONE);
			imageViewRtcExit.setVisibility(View.GONE);
			imageViewRtcRequestControl.setVisibility(View.GONE);
			imageViewProjectorButton.setVisibility(View.GONE);

			float density = getResources().getDisplayMetrics().density;
			// A 50 dp bubble converted to pixels with rounding. At density 2.0, 50 times 2 plus
			// 0.5 gives 100.5, truncated to 100 px.
			int rtcViewHeight = (int)(50 * density + 0.5f);
			int rtcViewWidth = (int)(50 * density + 0.5f);

			relativeLayoutRtcRoot.getLayoutParams().height = rtcViewHeight;
			relativeLayoutRtcRoot.getLayoutParams().width = rtcViewWidth;
			imageViewRtcMaxMin.setVisibility(View.VISIBLE);
			rtcLayout.getLayoutParams().height = rtcViewHeight;
			rtcLayout.getLayoutParams().width = rtcViewWidth;
			rtcLayout.setVisibility(View.GONE);

			rtcView.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
			rtcView.setVisibility(View.VISIBLE);
			windowManager.updateViewLayout(rtcView, windowMgrParams);

			visibilityState = WIN_STATE_MIN_0;

		} else if (state == WIN_STATE_MIN_0_Home) {

				// Same bubble sizing as MIN_0, but the whole view stays hidden and init is rerun
				// afterwards.
				rtcView.setVisibility(View.GONE);

				glSurfaceViewvsv.onPause();
				glSurfaceViewvsv.setVisibility(View.GONE);
				checkBoxImageViewRtcSpeakerOnOff.setVisibility(View.GONE);
				checkBoxImageViewRtcVideoOnOff.setVisibility(View.GONE);
				checkBoxImageViewRtcMicrphoneOnOff.setVisibility(View.GONE);
				imageViewRtcExit.setVisibility(View.GONE);
				imageViewRtcRequestControl.setVisibility(View.GONE);
				imageViewProjectorButton.setVisibility(View.GONE);

				float density = getResources().getDisplayMetrics().density;
				int rtcViewHeight = (int)(50 * density + 0.5f);
				int rtcViewWidth = (int)(50 * density + 0.5f);

				relativeLayoutRtcRoot.getLayoutParams().height = rtcViewHeight;
				relativeLayoutRtcRoot.getLayoutParams().width = rtcViewWidth;
				imageViewRtcMaxMin.setVisibility(View.VISIBLE);
				rtcLayout.getLayoutParams().height = rtcViewHeight;
				rtcLayout.getLayoutParams().width = rtcViewWidth;
				rtcLayout.setVisibility(View.GONE);

				rtcView.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
				windowManager.updateViewLayout(rtcView, windowMgrParams);

				visibilityState = WIN_STATE_MIN_0;
				init();

		}
		else if (state == WIN_STATE_MAX) {
			// The full display size is stored as the surface size, and the root views take the
			// full width and fill the height.
			Display display = windowManager.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			glSurfaceViewWidth = size.x;
			glSurfaceViewHeight = size.y;

			relativeLayoutRtcRoot.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
			relativeLayoutRtcRoot.getLayoutParams().width = glSurfaceViewWidth;
			rtcLayout.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
			rtcLayout.getLayoutParams().width = glSurfaceViewWidth;
			rtcView.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
			rtcLayout.setVisibility(View.VISIBLE);
			imageViewRtcVolumeUp.setVisibility(View.VISIBLE);
			imageViewRtcVolumeDown.setVisibility(View.VISIBLE);

			if (!Utilities.isRemoteDisplaying() || chromeCastVideoRenderer == null) {

				glSurfaceViewvsv.setVisibility(View.VISIBLE);
				// The surface resumes on a separate thread after a 500 ms sleep, so the layout
				// update below is not held up.
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						glSurfaceViewvsv.onResume();

					}
				}).start();

			}

			checkBoxImageViewRtcSpeakerOnOff.setVisibility(View.GONE);
			checkBoxImageViewRtcVideoOnOff.setVisibility(View.VISIBLE);
			checkBoxImageViewRtcMicrphoneOnOff.setVisibility(View.VISIBLE);

			if (audioManagerObj != null) {
				// The microphone checkbox and icon mirror the system's microphone mute state, not
				// isCheckedMute.
				checkBoxImageViewRtcMicrphoneOnOff.setChecked(audioManagerObj.isMicrophoneMute());
				if (audioManagerObj.isMicrophoneMute()) {
					checkBoxImageViewRtcMicrphoneOnOff.setImageResource(R.drawable.rtc_mic_off);
				} else {
					checkBoxImageViewRtcMicrphoneOnOff.setImageResource(R.drawable.rtc_mic_on);
				}
			}

			imageViewProjectorButton.setVisibility(View.VISIBLE);

			if(Utilities.isVersionAboveL()) {
				if (Utilities.isRemoteDisplaying()) {
					imageViewProjectorButton.setImageResource(R.drawable.active_projection_icon);
				} else {
					imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
				}
			}
			imageViewRtcExit.setVisibility(View.GONE);
			imageViewRtcRequestControl.setVisibility(View.VISIBLE);
			imageViewRtcMaxMin.setVisibility(View.GONE);

			windowManager.updateViewLayout(rtcView, windowMgrParams);



			// A deferred return from casting shows the inactive projector icon and moves the
			// renderers back to the device.
			if (isTracksToBeAddedToGLSurfaceView) {
				imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);

				comeBackAndRenderToDeviceGlSurface();

				isTracksToBeAddedToGLSurfaceView = false;
			}

			visibilityState = WIN_STATE_MAX;

		} else if (state == WIN_STATE_MIN_1) {
			Display display = windowManager.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			// The small window is half of two dimension resources. If sticky_notes_size is 200 px
			// and the other is 40 px, the result is (200 + 40) / 2 = 120 wide by 200 / 2 = 100
			// tall.
			glSurfaceViewWidth = (int) ( (int)getResources().getDimension(R.dimen.sticky_notes_size)
					+ getResources().getDimension(R.dimen.bottom_menu_hegiht_width_40));
			glSurfaceViewHeight = (int) getResources().getDimension(R.dimen.sticky_notes_size);
			glSurfaceViewWidth = glSurfaceViewWidth / 2;
			glSurfaceViewHeight = glSurfaceViewHeight / 2;

			relativeLayoutRtcRoot.getLayoutParams().height = glSurfaceViewHeight;
			relativeLayoutRtcRoot.getLayoutParams().width = glSurfaceViewWidth;

			rtcLayout.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
			rtcLayout.getLayoutParams().width = glSurfaceViewWidth;

			rtcView.getLayoutParams().height = glSurfaceViewHeight;
			rtcLayout.setVisibility(View.VISIBLE);

			if (!Utilities.isRemoteDisplaying() || chromeCastVideoRenderer==null) {
				glSurfaceViewvsv.setVisibility(View.VISIBLE);
				glSurfaceViewvsv.onResume();
			}


			checkBoxImageViewRtcSpeakerOnOff.setVisibility(View.GONE);
			checkBoxImageViewRtcVideoOnOff.setVisibility(View.GONE);
			checkBoxImageViewRtcMicrphoneOnOff.setVisibility(View.GONE);
			imageViewRtcVolumeUp.setVisibility(View.GONE);
			imageViewRtcVolumeDown.setVisibility(View.GONE);

			imageViewProjectorButton.setVisibility(View.GONE);
			if(Utilities.isVersionAboveL()) {
				if (Utilities.isRemoteDisplaying()) {
					imageViewProjectorButton.setImageResource(R.drawable.active_projection_icon);
				} else {
					imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
				}
			}

			imageViewRtcExit.setVisibility(View.GONE);

			imageViewRtcRequestControl.setVisibility(View.GONE);

			imageViewRtcMaxMin.setVisibility(View.GONE);
			windowManager.updateViewLayout(rtcView, windowMgrParams);
			if (isTracksToBeAddedToGLSurfaceView) {
				comeBackAndRenderToDeviceGlSurface();

				isTracksToBeAddedToGLSurfaceView = false;
			}
			visibilityState = WIN_STATE_MIN_1;

		} else if (state == WIN_STATE_MIN_2) {

			// The video root shrinks to 1 px wide, leaving just the control column, which is as
			// wide as the bottom-menu dimension.
			relativeLayoutRtcRoot.getLayoutParams().width = 1;
			rtcLayout.getLayoutParams().width = (int) getResources().getDimension(R.dimen.bottom_menu_hegiht_width_40);
			rtcView.getLayoutParams().width = WindowManager.LayoutParams.WRAP_CONTENT;

			windowManager.updateViewLayout(rtcView, windowMgrParams);

			visibilityState = WIN_STATE_MIN_2;
		}

	}

	/**
	 * The surface resumes and shows before the tracks are reattached. The Cast renderer is cleared
	 * only after both add calls, so later calls route to the device unless a new presentation sets
	 * it again.
	 */
	private void comeBackAndRenderToDeviceGlSurface() {
		glSurfaceViewvsv.onResume();
		glSurfaceViewvsv.setVisibility(View.VISIBLE);
		addLocalVideoTrackToGLSurface();
		addRemoteVideoTracksToGLSurface();
		chromeCastVideoRenderer=null;
	}

	/**
	 * Initializes the AudioManager and routes audio to Bluetooth or the speaker.
	 */
	private void inililizeAudioManager() {
		// The noise-suppression parameter is set inside its own try so a failure is only logged.
		// With A2DP active, the manager is fetched again from the application context and SCO is
		// started. Otherwise SCO or the speaker is used. The microphone always starts unmuted.
		audioManagerObj = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		try {
			audioManagerObj.setParameters("noise_suppression=auto");
		} catch (Exception e) {
			Log.e("DataMap", "Noise Suppression");
		}

		audioManagerObj.setMicrophoneMute(false);
		if (audioManagerObj.isBluetoothA2dpOn()) {
			audioManagerObj = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
			audioManagerObj.setSpeakerphoneOn(false);
			audioManagerObj.setBluetoothScoOn(false);
			audioManagerObj.setMode(AudioManager.MODE_NORMAL);
			audioManagerObj.startBluetoothSco();
			audioManagerObj.setBluetoothA2dpOn(true);
		} else if (audioManagerObj.isBluetoothScoOn()) {
			audioManagerObj.setMode(AudioManager.MODE_NORMAL);
			audioManagerObj.setMicrophoneMute(false);
			audioManagerObj.setBluetoothScoOn(true);
		} else {
			audioManagerObj.setSpeakerphoneOn(true);
		}

		img_audio.setImageResource(R.drawable.rtc_mic_on);
		isCheckedMute = false;
	}

	/**
	 * ChromeCastRTC is created on first use. With no devices a toast is shown. With exactly one
	 * device and none selected, the device surface is hidden, its renderers removed and that route
	 * selected. With a device already selected, projection resumes to it.
	 */
	private void checkAndProcessProjectionForAboveJ() {
		int numDevices;
		if (mChromecast != null) {
			numDevices = mChromecast.getAdapter().getCount();

		} else {
			mChromecast = ChromeCastRTC.getInstance(RtcService.this, true);

			numDevices = mChromecast.getAdapter().getCount();

		}
		Log.i("RTCActivity DeviceCount", "projectorDevice.getDeviceCount() is "
				+ numDevices);
		if (numDevices == 0) {
			Utilities.showToastWithCornerRadius(RtcService.this, getResources().getString(R.string.no_media_rederer), Toast.LENGTH_LONG);

		} else if (numDevices >= 1 && mChromecast.getSelectedDevice() == null) {
			Log.i("RTCActivity DeviceCount", "calling openDeviceListDialog()");
			if (numDevices == 1) {
				glSurfaceViewvsv.onPause();
				glSurfaceViewvsv.setVisibility(View.INVISIBLE);
				removeRemoteVideoTracksFromGLSurface();
				mChromecast.setCallerActivity(RtcService.this, ChromeCastRTC.CALLER_RTCActivity);
				CastDevice castDevice = CastDevice.getFromBundle(((MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0)).getExtras());
				mChromecast.setSelectedDeviceforTest(castDevice, audioManagerObj);

			}
		} else if (numDevices >= 1
				&& mChromecast.getSelectedDevice() != null) {
			glSurfaceViewvsv.onPause();
			glSurfaceViewvsv.setVisibility(View.INVISIBLE);
			removeRemoteVideoTracksFromGLSurface();
			mChromecast.setSelectedDeviceforTest(mChromecast.getSelectedDevice(), audioManagerObj);
		}
	}

	/**
	 * Gives the Cast service the presentation that supplies chromeCastVideoRenderer.
	 */
	public CastPresentation getPresentation(Context context, Display display) {
		return new FirstScreenPresentationRtc(context, display);
	}

	/**
	 * Assumes the toast's default view is a LinearLayout whose first child is the TextView, in
	 * order to set a text size of 15 and a background color.
	 */
	private void showToast(String message, int gravity, int backgroundColor, int xOffset, int yOffset) {
		Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
		toast.setGravity(gravity, xOffset, yOffset);
		((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTextSize(15);
		toast.getView().setBackgroundColor(backgroundColor);
		toast.show();
	}

	/**
	 * Returns true on Lollipop and above unless the device is blocked or listed
	 * in the exceptional device details.
	 */
	public boolean isVersionAboveL() {
		// A device counts as exceptional if SessionManager marks it blocked, or if any JSON
		// entry's device_manufacturer and device_model, joined by one space, equal
		// Build.MANUFACTURER plus a space plus Build.MODEL. Malformed JSON leaves the device not
		// exceptional, and any other exception returns false.
		try {
			String deviceDetails = Build.MANUFACTURER + " " + Build.MODEL;
			String exceptionalDeviceDetails = SessionManager.getInstance(this).getExceptionalDeviceDetails();
			boolean isExceptionalDevice = SessionManager.isBlockedDevice;
			if (!isExceptionalDevice) {
				try {
					JSONArray devices = new JSONArray(exceptionalDeviceDetails);
					for (int index = 0; index < devices.length(); index++) {
						JSONObject device = (JSONObject) devices.get(index);
						if (deviceDetails.equals(device.getString("device_manufacturer") + " "
								+ device.getString("device_model"))) {
							isExceptionalDevice = true;
							break;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isExceptionalDevice) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}


}
