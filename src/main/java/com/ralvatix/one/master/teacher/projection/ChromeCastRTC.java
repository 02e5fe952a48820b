/*
 * Manages casting of the teacher app's screens to Cast receivers. MediaRouter discovery fills a
 * route list, and a spinner adapter shows it. Selecting a route starts a remote-display local
 * service for whichever screen registered itself as the caller. A second path connects a
 * GoogleApiClient, launches the receiver application and loads photo or video URLs into a
 * RemoteMediaPlayer. Results from connecting, loading, pausing and resuming become internal codes,
 * which sendMessageToCaller turns into messages for the static handler of the activity in
 * mCallerActivity. For that reason setCallerActivity should run before a route is selected or
 * playback starts. Mirroring state is kept both in a static flag and in default shared
 * preferences.
 */
package com.ralvatix.one.master.teacher.projection;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouter.RouteInfo;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.PresentationService;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.pulse.PulseBarChartActivity;
import com.ralvatix.one.master.teacher.quiz.BuzzerStartActivity;
import com.ralvatix.one.master.teacher.rtc.PresentationServiceRtc;
import com.ralvatix.one.master.teacher.rtc.RtcService;
import com.ralvatix.one.reader.teacher.ppt.PPTReaderActivity;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.whiteboard.WhiteBoardActivity;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.Cast.ApplicationConnectionResult;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.RemoteMediaPlayer.MediaChannelResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Objects are created only through the two getInstance overloads, because the constructor is
 * private.
 */
public class ChromeCastRTC {
	// for ChromeCast
	public static ChromeCastRTC mChromeCast;
	/**
	 * Singleton for the two-argument getInstance, kept apart from mChromeCast, so the two
	 * overloads can return two objects. Router, selector and router callback are static and
	 * shared, so building the second object replaces the first one's registered router callback.
	 */
	public static ChromeCastRTC mChromeCastRTC;

	/**
	 * Context passed to setCallerActivity or PlayVideo. It is used for intents, PendingIntents and
	 * the error toast. mContext, the construction context, serves preferences, the router and the
	 * API client.
	 */
	public Context context;
	private Context mContext;
	/**
	 * Static, so every instance reports to the same screen. It picks the handler in
	 * sendMessageToCaller and the notification target in startCastService. The default 0 matches
	 * no constant, so results are dropped and the notification opens RtcService.
	 */
	public static int mCallerActivity = 0;
	public static final int CALLER_MuPDFActivity = 1;
	public static final int CALLER_PulseBarActivity = 2;
	public static final int CALLER_QuizActivity = 3;
	public static final int CALLER_PPTReaderActivity = 4;
	public static final int CALLER_WhiteBoardActivity = 5;
	public static final int CALLER_MediaHomeScreen = 6;
	public static final int CALLER_RTCActivity = 7;
	public static final int CALLER_BuzzerActivity = 8;
	
	/**
	 * Reset to the default media receiver id in startChromCast. It is used for the selector
	 * category, launchApplication and both remote-display services.
	 */
	private static String APP_ID = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;
	public static boolean isProjectingTocken = false;
	/**
	 * Set true when a remote-display session starts and false on a session error. Each change is
	 * also written to preferences under "isMirroringOn".
	 */
	public static  boolean isMirroringOn = false;
	/**
	 * Overwritten on every getInstance call: false from the one-argument form, the given flag from
	 * the other.
	 */
	private static boolean isRtcForBelowL = false;
	/**
	 * Updated only by the status listener installed in setMediaRouteSelector.
	 */
	boolean isPlaying = false;
	private static final String TAG = "ChromeCastRTC";
	private static MediaRouter mMediaRouter;
	private static MediaRouteSelector mMediaRouteSelector;
	private static MediaRouter.Callback mMediaRouterCallback;
	private CastDevice mSelectedDevice;
	public GoogleApiClient mApiClient;
	private Cast.Listener mCastListener;
	private ConnectionCallbacks mConnectionCallbacks;
	private ConnectionFailedListener mConnectionFailedListener;
	public RemoteMediaPlayer mRemoteMediaPlayer;
	/**
	 * Built over mRouteNames itself, so list edits appear once notifyDataSetChanged is called.
	 */
	private ArrayAdapter<String> mAdapter;
	/**
	 * mRouteInfos and mRouteNames are filled in step, so adapter position i refers to
	 * mRouteInfos.get(i). Add and clear them together. Both getCurrentRoutesAndAddToList and
	 * onRouteAdded store routeLabel's "name (description)".
	 */
	public final ArrayList<MediaRouter.RouteInfo> mRouteInfos = new ArrayList<MediaRouter.RouteInfo>();
	/**
	 * Replaced in startChromCast before the adapter is built, and the adapter holds that
	 * replacement list.
	 */
	private ArrayList<String> mRouteNames = new java.util.ArrayList<String>();
	private SharedPreferences prefs;
	
	/**
	 * Internal result codes. sendMessageToCaller maps them to each activity's own handler values,
	 * so they never reach a handler unchanged.
	 */
	private final int PLAY_PROJECTION_SUCCESS = 1;
	private final int PLAY_PROJECTION_FAILED = 2;
	private final int PLAY_DUMMYVIDEO_SUCCESS = 3;
	private final int PLAY_DUMMYVIDEO_FAILED = 4;
	private final int PROJECTOR_CONNECTED = 5;
	private final int PLAY_VIDEO_SUCCESS = 6;
	private final int PLAY_VIDEO_FAILED = 7;
	private final int PLAY_PAUSED = 8;
	private final int PLAY_RESUMED = 9;
	
	
	/**
	 * Set from PlayVideo's isResoucePath flag.
	 */
	private boolean mAutoStop = false; 

	/**
	 * Discovery starts inside the constructor, so getting an instance for the first time already
	 * registers router callbacks.
	 */
	private ChromeCastRTC(Context context) {
		mContext = context;
		startChromCast();
	}

	/**
	 * The context is used only when the singleton is first built, and later contexts are ignored.
	 * The below-L flag is reset even when the existing object is returned.
	 */
	public static ChromeCastRTC getInstance(Context mMainContext) {
		isRtcForBelowL = false;
		if (mChromeCast != null)
			return mChromeCast;
		else {
			mChromeCast = new ChromeCastRTC(mMainContext);
			return mChromeCast;
		}
	}
	
	/**
	 * Same as the one-argument form but backed by mChromeCastRTC, and it stores the caller's flag
	 * each time.
	 */
	public static ChromeCastRTC getInstance(Context mMainContext, boolean IsForBelowL) {
		isRtcForBelowL = IsForBelowL;
		if (mChromeCastRTC != null)
			return mChromeCastRTC;
		else {
			mChromeCastRTC = new ChromeCastRTC(mMainContext);
			return mChromeCastRTC;
		}
	}

	/**
	 * The adapter must exist before setMediaRouteSelector, because that method ends in
	 * getCurrentRoutesAndAddToList, which calls notifyDataSetChanged. The router must be fetched
	 * first, or startScanDevices would skip registration.
	 */
	private void startChromCast() {
		prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		mRouteNames = new ArrayList<String>();
		mAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_dropdown_item, mRouteNames);
		mMediaRouter = MediaRouter.getInstance(mContext);
		APP_ID = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;
		setMediaRouteSelector(APP_ID);
	}

	/**
	 * Rebuilds every listener and the RemoteMediaPlayer, then restarts discovery and takes a fresh
	 * route snapshot. Calling it with another id changes the selector only, not the APP_ID field
	 * used when launching.
	 */
	public void setMediaRouteSelector(String APP_ID) {
		mMediaRouteSelector = new MediaRouteSelector.Builder()
				.addControlCategory(
						CastMediaControlIntent.categoryForCast(APP_ID)).build();
		// Without removing the old callback, adding the new one would leave both registered and
		// every route event would be handled twice.
		if (mMediaRouter != null && mMediaRouterCallback != null)
			mMediaRouter.removeCallback(mMediaRouterCallback);
		mMediaRouterCallback = new MediaRouterCallback();
		mCastListener = new CastListener();
		mConnectionCallbacks  = new ConnectionCallbacks();
		mConnectionFailedListener = new ConnectionFailedListener();
		mRemoteMediaPlayer = new RemoteMediaPlayer();
		mRemoteMediaPlayer
				.setOnStatusUpdatedListener(new RemoteMediaPlayer.OnStatusUpdatedListener() {
					@Override
					public void onStatusUpdated() {
						// Reads the field when the callback runs, so it sees whichever player the
						// field holds at that moment.
						MediaStatus mediaStatus = mRemoteMediaPlayer
								.getMediaStatus();
						if (mediaStatus != null) {
							// Only the playing state counts; paused, buffering and idle all set
							// the flag to false.
							isPlaying = mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
						} else {
							isPlaying = false;
						}
					}
				});
		// Discovery is registered first, then routes the router already knows are copied in, so
		// both existing and newly found devices reach the list.
		startScanDevices();
		getCurrentRoutesAndAddToList();
	}
	
	/**
	 * CALLBACK_FLAG_REQUEST_DISCOVERY makes the router scan actively. If router, selector or
	 * callback is null, as after releaseAllResources, nothing is registered.
	 */
	public void startScanDevices() {
		if (mMediaRouter != null && mMediaRouteSelector != null
				&& mMediaRouterCallback != null){
			mMediaRouter.addCallback(mMediaRouteSelector,
					mMediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);	
		}
	}

	/**
	 * Removes only the remote-control-client registration for mApiClient. The discovery callback
	 * stays registered until releaseAllResources removes it.
	 */
	public void stopScanDevices() {
		if (mApiClient != null && mMediaRouter != null){
			mMediaRouter.removeRemoteControlClient(mApiClient);
		}
	}

	
	/**
	 * Both values are read later by startCastService and sendMessageToCaller, so this call must
	 * come before a route is selected.
	 */
	public void setCallerActivity(Context context, int CallerActivity) {
		this.context = context;
		mCallerActivity = CallerActivity;

	}

	/**
	 * Disconnects and clears the selection but keeps the router, lists and listeners, so the same
	 * object can cast again.
	 */
	public void releaseResources() {
		if (mApiClient != null && mApiClient.isConnected()) {
			mApiClient.disconnect();
		}
		setSelectedDevice(null);
		mSelectedDevice = null;
	}
	
	/**
	 * The receiver application is stopped before disconnecting, because stopApplication needs a
	 * connected client. Clearing mChromeCast makes the next one-argument getInstance build a new
	 * object, which starts discovery again.
	 */
	public void releaseAllResources() {
		if (mMediaRouter != null) {
			mMediaRouter.removeCallback(mMediaRouterCallback);
			mMediaRouter = null;
		}

		if (mApiClient != null && mApiClient.isConnected()) {
			Cast.CastApi.stopApplication(mApiClient);
			mApiClient.disconnect();
			mApiClient = null;
		}
		// mMediaRouter is already null here, so setSelectedDevice only posts the RTC handler
		// message and does not reselect the default route.
		setSelectedDevice(null);
		mSelectedDevice = null;

		mAdapter = null;
		// mRouteInfos is final and so is only cleared. mRouteNames is cleared and then dropped
		// along with the adapter that wraps it.
		mRouteInfos.clear();
		mRouteNames.clear();
		mRouteNames = null;
		mMediaRouter = null;
		mMediaRouteSelector = null;
		mApiClient = null;
		mMediaRouterCallback = null;
		mCastListener = null;
		mConnectionCallbacks = null;
		mConnectionFailedListener = null;
		mRemoteMediaPlayer = null;
		ChromeCastRTC.mChromeCast = null;
	}

	/**
	 * Rebuilds both parallel lists from scratch. It keeps only routes whose provider package is
	 * com.google.android.gms and whose name lacks "Nearby device". The router is fetched again if
	 * it was released.
	 */
	public void getCurrentRoutesAndAddToList() {
		if (mMediaRouter == null)
			mMediaRouter = MediaRouter.getInstance(mContext);

		if (mMediaRouter != null) {
			List<RouteInfo> allRouteInfo = mMediaRouter.getRoutes();
			mRouteInfos.clear();
			mRouteNames.clear();

			for (int i = 0; i < allRouteInfo.size(); i++) {
				RouteInfo info = allRouteInfo.get(i);
				String name = info.getName();
				String packageName = info.getProvider().getPackageName();
				// The null checks come first so equalsIgnoreCase and contains never run on a null.
				// The package match ignores case.
				if(packageName!=null&&name!=null&&packageName.equalsIgnoreCase("com.google.android.gms")&&!name.contains("Nearby device")){
					mRouteInfos.add(info);
					mRouteNames.add(routeLabel(info));
				}
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	// "name (description)", or the bare name for a route without a description
	private static String routeLabel(RouteInfo info) {
		// Example: name "Room" with description "Idle" gives "Room (Idle)"; with no description it
		// gives just "Room".
		return info.getDescription() == null ? info.getName() : info.getName() + " (" + info.getDescription() + ")";
	}
	
	/**
	 * Receives router events for the selector's control category, grows the route list and
	 * forwards selection changes to the outer object.
	 */
	private class MediaRouterCallback extends MediaRouter.Callback {

		@Override
		public void onRouteAdded(MediaRouter router, RouteInfo info) {
			// Locks this callback object so the duplicate check and the two adds happen as one
			// step, keeping the lists' indexes aligned.
			synchronized (this) {
				// This filter differs from the one in getCurrentRoutesAndAddToList. It has no
				// provider check, it rejects descriptions containing "Google Cast Ready", and it
				// skips labels already listed. So "Room (Idle)" is not added twice, while "Room"
				// described "Google Cast Ready" is skipped here.
				if (info != null && !info.getName().contains("Nearby device") && (info.getDescription() == null || !info.getDescription().contains("Google Cast Ready")) 
						&& !mRouteNames.contains(routeLabel(info))) {
					mRouteInfos.add(info);
					mRouteNames.add(routeLabel(info));
					mAdapter.notifyDataSetChanged();
				}
			}
		}

		@Override
		public void onRouteRemoved(MediaRouter router, RouteInfo info) {
			// Nothing is removed from the lists. A vanished route stays until the next
			// getCurrentRoutesAndAddToList.
			Log.d(TAG, "onRouteRemoved: info=" + info);
		}

		@Override
		public void onRouteSelected(MediaRouter route, RouteInfo info) {
			Log.d(TAG, "onRouteSelected: " + info);
			ChromeCastRTC.this.onRouteSelected(info);
		}

		@Override
		public void onRouteUnselected(MediaRouter route, RouteInfo info) {
			Log.d(TAG, "onRouteUnselected: " + info);
			ChromeCastRTC.this.onRouteUnselected(info);
		}
	}

	/**
	 * When the receiver application disconnects, removes the message callbacks that
	 * ConnectionResultCallback registered for the player's namespace. Failures are only logged.
	 */
	private class CastListener extends Cast.Listener {
		@Override
		public void onApplicationDisconnected(int statusCode) {
			Log.e(TAG, "Cast.Listener.onApplicationDisconnected: " + statusCode);
			try {
				Cast.CastApi.removeMessageReceivedCallbacks(mApiClient,
						mRemoteMediaPlayer.getNamespace());
			} catch (IOException e) {
				Log.e(TAG, "Exception while launching application", e);
			} catch (Exception e) {
				Log.e(TAG, "Exception while launching application", e);
			}
		}
	}

	/**
	 * Leads to setSelectedDevice(null), which sends the RTC handler message and selects the
	 * default route.
	 */
	private void onRouteUnselected(RouteInfo info) {
		Log.d(TAG, "onRouteUnselected: " + info.getName());
		setSelectedDevice(null);

	}

	/**
	 * If the route's extras hold no CastDevice, this takes the same null branch as an unselect.
	 */
	private void onRouteSelected(RouteInfo info) {
		Log.d(TAG, "onRouteSelected: " + info.getName());
		// Handle the user route selection.
		setSelectedDevice(CastDevice.getFromBundle(info.getExtras()));
	}

	
	/**
	 * Every call posts the RTC handler message, whether the device is null or not. A device starts
	 * the remote-display service for the current caller; null falls back to the router's default
	 * route.
	 */
	public void setSelectedDevice(CastDevice device) {
		Log.d(TAG, "setSelectedDevice: " + device);
		mSelectedDevice = device;
		// For RTC
		if(RtcService.mRTCActivityTaskHandler!=null)
		RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.SHOW_CAST_IN_GL_SURFACE);

		// chrome cast
		if (mSelectedDevice != null) {
			startCastService(mSelectedDevice);
		} else {
			if (mMediaRouter != null)
				mMediaRouter.selectRoute(mMediaRouter.getDefaultRoute());
		}
	}
	
	/**
	 * Unlike setSelectedDevice, this posts no RTC handler message and starts
	 * PresentationServiceRtc. With a null device it picks the route by audio output: wired headset
	 * gives the default route, Bluetooth A2DP gives the Bluetooth route, otherwise the default.
	 * mAudioManager must be non-null in that branch.
	 */
	public void setSelectedDeviceforTest(CastDevice device,
			AudioManager mAudioManager) {
 
		mSelectedDevice = device;
		// chrome cast
		if (mSelectedDevice != null) {
			startCastDeviceForTest(mSelectedDevice);
		} else {
			if (mMediaRouter != null) {
				if (mAudioManager.isWiredHeadsetOn())
					mMediaRouter.selectRoute(mMediaRouter.getDefaultRoute());
				else if (mAudioManager.isBluetoothA2dpOn())
					mMediaRouter.selectRoute(mMediaRouter.getBluetoothRoute());
				else
					mMediaRouter.selectRoute(mMediaRouter.getDefaultRoute());
			}
		}
	}
	
	/**
	 * mSelectedDevice must already be set, because the Cast options are built from it. connect()
	 * returns before connecting, so the logged status is normally false. Success continues in
	 * ConnectionCallbacks.onConnected, then initilizeApiClient, then ConnectionResultCallback.
	 */
	private void connectApiClient() {
		try {
			Cast.CastOptions apiOptions = Cast.CastOptions
					.builder(mSelectedDevice, mCastListener).build();
			mApiClient = new GoogleApiClient.Builder(mContext)
					.addApi(Cast.API, apiOptions)
					.addConnectionCallbacks(mConnectionCallbacks)
					.addOnConnectionFailedListener(mConnectionFailedListener)
					.build();
			mApiClient.connect();
			Log.e("Connection checking", mApiClient.isConnected()+"Status");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Connection success leads to launching the receiver application.
	 */
	public class ConnectionCallbacks implements
			GoogleApiClient.ConnectionCallbacks {
		@Override
		public void onConnected(Bundle bundle) {
			Log.d(TAG, "ConnectionCallbacks.onConnected");
			initilizeApiClient();
		}

		@Override
		public void onConnectionSuspended(int cause) {
			Log.d(TAG, "ConnectionCallbacks.onConnectionSuspended");
		}

	}
	
	public class ConnectionFailedListener implements
			GoogleApiClient.OnConnectionFailedListener {
		@Override
		public void onConnectionFailed(ConnectionResult result) {
			Log.d(TAG, "ConnectionFailedListener.onConnectionFailed");
			// A failed connection drops the selection, which selects the default route and
			// notifies the RTC handler.
			setSelectedDevice(null);
		}
	}
	
	/**
	 * Stops the receiver application before disconnecting, because stopApplication needs a
	 * connected client. Exceptions are printed and ignored.
	 */
	private void disconnectApiClient() {
		try {
			if (mApiClient != null && mApiClient.isConnected()) {
				Cast.CastApi.stopApplication(mApiClient);
				mApiClient.disconnect();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * setRelaunchIfRunning(false) joins a receiver application that is already running instead of
	 * restarting it. Play and PlayVideo also call this after a failed load to launch again.
	 */
	private void initilizeApiClient() {
		try {
			LaunchOptions options = new LaunchOptions.Builder()
					.setRelaunchIfRunning(false).build();
			Cast.CastApi
					.launchApplication(mApiClient, APP_ID, options)
					.setResultCallback(new ConnectionResultCallback());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Does nothing while HomeScreen.isStudentProjecting is set. Otherwise it stops playback and
	 * the receiver application but leaves the client connected. Any exception is swallowed.
	 */
	public void stop() {
		try {
			if (mApiClient != null && !HomeScreen.isStudentProjecting){
				if(mApiClient.isConnected()){
					if(mRemoteMediaPlayer!=null)
						mRemoteMediaPlayer.stop(mApiClient);
					Cast.CastApi.stopApplication(mApiClient);
				}
			}
		} catch (Exception e){
			
		}
	}
	
	/**
	 * Needs a connected client with the receiver application launched, which
	 * ConnectionResultCallback reports as PROJECTOR_CONNECTED. The media is sent as a live-stream
	 * photo with autoplay, and the result is reported to the current caller.
	 */
	public void Play(final String mediaUrl, final String contentType) {
		try {
			Log.e("Play **********",mApiClient.isConnected()+" ++++++++Status");
			MediaMetadata mediaMetadata = new MediaMetadata(
					MediaMetadata.MEDIA_TYPE_PHOTO);
			mediaMetadata.putString(MediaMetadata.KEY_TITLE, "Acme Learning");
			Log.e("Projection Test", "Setted Media Title @ "+ System.currentTimeMillis());
			MediaInfo mediaInfo = new MediaInfo.Builder(mediaUrl)
					.setContentType(contentType)
					.setStreamType(MediaInfo.STREAM_TYPE_LIVE)
					.setMetadata(mediaMetadata).build();
			Log.e("Projection Test", "Setted Media Stream @ "+ System.currentTimeMillis());
			mRemoteMediaPlayer.load(mApiClient, mediaInfo, true).setResultCallback(
					new ResultCallback<RemoteMediaPlayer.MediaChannelResult>() {
						@Override
						public void onResult(MediaChannelResult result) {
							// A new Message for each result, because a Message given to a handler
							// cannot be sent again.
							Message msg = new Message();
							if (result.getStatus().isSuccess()) {
								sendMessageToCaller(mCallerActivity,PLAY_PROJECTION_SUCCESS, msg);
								Log.e("Projection Test", "projected @ "+ System.currentTimeMillis());
								Log.i("Play Testing", "success");
							} else if (result.getStatus().getStatusCode() != 2103) {
								// Status code 2103 is ignored; any other failure relaunches the application.
								initilizeApiClient();
								// The failure is reported as soon as the relaunch is requested,
								// without waiting for it to finish.
								sendMessageToCaller(mCallerActivity,PLAY_PROJECTION_FAILED, msg);
								Log.i("Play Testing", "Failed");
							}
						}
					});
		} catch (IllegalStateException e) {
			Log.e(TAG, e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}
	
	/**
	 * A null resourcePath loads nothing. If isResoucePath is true, it also clears
	 * HomeScreen.mIsPlaying and finishes the given context, which must then be an Activity.
	 * isDummyVideo picks which success and failure pair is reported; the content type is always
	 * video/mp4.
	 */
	public void PlayVideo(final Context context, boolean isResoucePath,final String resourcePath, 
			final boolean isDummyVideo) {
		Log.e("Play **********",mApiClient.isConnected()+" ++++++++Status");
		if (resourcePath == null) {
			if (isResoucePath){
				HomeScreen.mIsPlaying = false;
				((Activity) context).finish();
			}
			return;
		}
		try {
			this.context = context;
			this.mAutoStop = isResoucePath;
			Log.e("Play Testing", "mRemoteMediaPlayer is play");
				MediaMetadata mediaMetadata = new MediaMetadata(
						MediaMetadata.MEDIA_TYPE_MOVIE);
				mediaMetadata.putString(MediaMetadata.KEY_TITLE,
						"Acme Learning.");
				MediaInfo mediaInfo = new MediaInfo.Builder(resourcePath)
						.setContentType("video/mp4")
						.setStreamType(MediaInfo.STREAM_TYPE_LIVE)
						.setMetadata(mediaMetadata).build();
				mRemoteMediaPlayer.load(mApiClient, mediaInfo, true).setResultCallback(
						new ResultCallback<RemoteMediaPlayer.MediaChannelResult>() {
							@Override
							public void onResult(MediaChannelResult result) {
								Message msg = new Message();
								// The result is read when the load completes, so the codes depend
								// on isDummyVideo as captured at the call.
								if (result.getStatus().isSuccess()) {
									if (isDummyVideo)
										sendMessageToCaller(
												mCallerActivity,
												PLAY_DUMMYVIDEO_SUCCESS, msg);
									else
										sendMessageToCaller(
												mCallerActivity,
												PLAY_VIDEO_SUCCESS, msg);
		
									Log.i("Play Testing Video ", "success");
								} else {
									// Unlike Play, every failure here, with no status code
									// excepted, requests a new launch before reporting.
									initilizeApiClient();
									if (isDummyVideo)
										sendMessageToCaller(
												mCallerActivity,
												PLAY_DUMMYVIDEO_FAILED, msg);
									else
										sendMessageToCaller(
												mCallerActivity,
												PLAY_VIDEO_FAILED, msg);
									Log.i("Play Testing", "Failed");
								}
							}
						});
		} catch (IllegalStateException e) {
			Log.e(TAG, e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}
	
	/**
	 * Handles the result of launching the receiver application. Registering the player for its
	 * namespace lets receiver status messages reach it, which drives onStatusUpdated. The caller
	 * is told PROJECTOR_CONNECTED only after registration succeeds. A failed launch is logged, and
	 * the caller is not told.
	 */
	private final class ConnectionResultCallback
			implements
				ResultCallback<Cast.ApplicationConnectionResult> {
		@Override
		public void onResult(ApplicationConnectionResult result) {
			Status status = result.getStatus();
			ApplicationMetadata appMetaData = result.getApplicationMetadata();
			if (status.isSuccess()) {
				Log.e(TAG,
						"ConnectionResultCallback: "
								+ appMetaData.getName());
				try {
					Cast.CastApi.setMessageReceivedCallbacks(mApiClient,
							mRemoteMediaPlayer.getNamespace(),
							mRemoteMediaPlayer);
					sendMessageToCaller(mCallerActivity,PROJECTOR_CONNECTED,
							new Message());
				} catch (IOException e) {
					Log.w(TAG,
							"Exception while launching application", e);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Log.e(TAG,
						"ConnectionResultCallback. Unable to launch the game. statusCode: "
								+ status.getStatusCode());
			}
		}
	}
	
	/**
	 * PLAY_RESUMED is sent right after play is requested, not when the receiver confirms. Of the
	 * callers, only MediaHomeScreen has a branch for it.
	 */
	public void resume() {
		if (mApiClient != null && mApiClient.isConnected() && mRemoteMediaPlayer != null) {
			try {
				mRemoteMediaPlayer.play(mApiClient);
				Message msg = new Message();
				sendMessageToCaller(mCallerActivity, PLAY_RESUMED, msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Like resume, PLAY_PAUSED is sent right after the request, without waiting for the receiver.
	 */
	public void pause() {
		if (mApiClient != null && mApiClient.isConnected() && mRemoteMediaPlayer != null) {
			try {
				mRemoteMediaPlayer.pause(mApiClient);
				Message msg = new Message();
				sendMessageToCaller(mCallerActivity, PLAY_PAUSED, msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Raises device volume by 0.1 and caps it at 1.0; for example 0.95 becomes 1.0. At 1.0 no call
	 * is made.
	 */
	public void volumePlus() {

		if (mApiClient != null && mApiClient.isConnected() && mRemoteMediaPlayer != null) {
			double volume = Cast.CastApi.getVolume(mApiClient);
			if (volume < 1.0) {
				try {
					Cast.CastApi.setVolume(mApiClient,
							Math.min(volume + 0.1, 1.0));
				} catch (Exception e) {
					Log.e(TAG, "unable to set volume", e);
				}
			}
		}

	}

	/**
	 * Lowers by 0.1 and floors at 0.0; for example 0.05 becomes 0.0. At 0 no call is made.
	 */
	public void volumeMinus() {

		if (mApiClient != null && mApiClient.isConnected() && mRemoteMediaPlayer != null) {
			double volume = Cast.CastApi.getVolume(mApiClient);
			if (volume > 0) {
				try {
					Cast.CastApi.setVolume(mApiClient,
							Math.max(volume - 0.1, 0.0));
				} catch (Exception e) {
					Log.e(TAG, "unable to set volume", e);
				}
			}
		}
	}
	
	public CastDevice getSelectedDevice() {
		return mSelectedDevice;
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public Cast.Listener getCastListener() {
		return mCastListener;
	}

	public ConnectionCallbacks getConnectionCallbacks() {
		return mConnectionCallbacks;
	}

	public ConnectionFailedListener getConnectionFailedListener() {
		return mConnectionFailedListener;
	}

	public MediaRouter getMediaRouter() {
		return mMediaRouter;
	}

	public MediaRouteSelector getMediaRouteSelector() {
		return mMediaRouteSelector;
	}

	public MediaRouter.Callback getMediaRouterCallback() {
		return mMediaRouterCallback;
	}

	public RemoteMediaPlayer getRemoteMediaPlayer() {
		return mRemoteMediaPlayer;
	}

	/**
	 * Returns null after releaseAllResources.
	 */
	public ArrayAdapter<String> getAdapter() {
		return mAdapter;
	}

	/**
	 * Returns the live list, whose index i matches adapter position i.
	 */
	public ArrayList<MediaRouter.RouteInfo> getRouteinfos() {
		return mRouteInfos;
	}

	/**
	 * Turns an internal code into the target activity's handler message. If that activity's static
	 * handler is null the call returns, and codes a branch does not list are dropped. Callers 3
	 * and 7 have no branch, so nothing is sent for them. The passed Message is used only in
	 * branches that call sendMessage; the others send empty messages.
	 */
	private void sendMessageToCaller(int caller, int task, Message msg) {
		Log.i("ChromeCast:Task", "TO:" + caller + "What" + task);
		if (caller == CALLER_MuPDFActivity) {
			if (MuPDFActivity.mMuPDFTaskHandler == null)
				return;
			switch (task) {
				case PLAY_PROJECTION_SUCCESS :
					// This branch writes literal what values, which must match the cases in the
					// MuPDF handler.
					msg.what = 4;
					MuPDFActivity.mMuPDFTaskHandler.sendMessage(msg);
					break;
				case PLAY_PROJECTION_FAILED :
					msg.what = 5;
					MuPDFActivity.mMuPDFTaskHandler.sendMessage(msg);
					break;
				case PLAY_DUMMYVIDEO_SUCCESS :
					msg.what = 6;
					MuPDFActivity.mMuPDFTaskHandler.sendMessage(msg);
					break;
				case PLAY_DUMMYVIDEO_FAILED :
					msg.what = 7;
					MuPDFActivity.mMuPDFTaskHandler.sendMessage(msg);
					break;
				case PROJECTOR_CONNECTED :
					msg.what = 8;
					MuPDFActivity.mMuPDFTaskHandler.sendMessage(msg);
					break;
			}
		} else if (caller == CALLER_PulseBarActivity) {
			if (PulseBarChartActivity.taskHandler == null)
				return;
			switch (task) {
				case PLAY_PROJECTION_SUCCESS :
					PulseBarChartActivity.taskHandler.sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_PROJECTION_SUCCESS);
					break;
				case PLAY_PROJECTION_FAILED :
					PulseBarChartActivity.taskHandler.sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_PROJECTION_FAILED);
					break;
				case PLAY_DUMMYVIDEO_SUCCESS :
					PulseBarChartActivity.taskHandler.sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_DUMMYVIDEO_SUCCESS);
					break;
				case PLAY_DUMMYVIDEO_FAILED :
					PulseBarChartActivity.taskHandler.sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_DUMMYVIDEO_FAILED);
					break;
				case PROJECTOR_CONNECTED :// projector connected
					msg.what = PulseBarChartActivity.PTaskHandler.PROJECTOR_CONNECTED;
					PulseBarChartActivity.taskHandler.sendMessage(msg);
					break;
			}
		} else if (caller == CALLER_WhiteBoardActivity) {
			if (WhiteBoardActivity.mWhiteBoardTaskHandler == null)
				return;
			switch (task) {
				case PLAY_PROJECTION_SUCCESS :
					WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_PROJECTION_SUCCESS);
					break;
				case PLAY_PROJECTION_FAILED :
					WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_PROJECTION_FAILED);
					break;
				case PLAY_DUMMYVIDEO_SUCCESS :
					WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_DUMMYVIDEO_SUCCESS);
					break;
				case PLAY_DUMMYVIDEO_FAILED :
					WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_DUMMYVIDEO_FAILED);
					break;
				case PROJECTOR_CONNECTED :
					msg.what = WhiteBoardActivity.WhiteBoardTaskHandler.PROJECTOR_CONNECTED;
					WhiteBoardActivity.mWhiteBoardTaskHandler.sendMessage(msg);
					break;
			}
		} else if (caller == CALLER_MediaHomeScreen) {
			if (MediaHomeScreen.mTaskHandler == null)
				return;
			switch (task) {
				case PLAY_PROJECTION_SUCCESS :
					MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PROJECTION_SUCCESS);
					break;
				case PLAY_PROJECTION_FAILED :
					MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PROJECTION_FAILED);
					break;
				case PLAY_DUMMYVIDEO_SUCCESS :
					MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_DUMMYVIDEO_SUCCESS);
					break;
				case PLAY_DUMMYVIDEO_FAILED :
					MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_DUMMYVIDEO_FAILED);
					break;
				case PROJECTOR_CONNECTED :
					msg.what = MediaHomeScreen.MediaTaskHandler.PROJECTOR_CONNECTED;
					MediaHomeScreen.mTaskHandler.sendMessage(msg);
					break;
				case PLAY_VIDEO_SUCCESS :
					MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_VIDEO_SUCCESS);
					break;
				case PLAY_VIDEO_FAILED :
					MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_VIDEO_FAILED);
					break;
				case PLAY_PAUSED :
					MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PAUSED);
					break;
				case PLAY_RESUMED :
					MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_RESUMED);
					break;
			}
		} else if (caller == CALLER_PPTReaderActivity) {
			if (PPTReaderActivity.mPPTReaderTaskHandler == null)
				return;
			switch (task) {
				case PLAY_PROJECTION_SUCCESS :
					msg.what = PPTReaderActivity.PPTReaderTaskHandler.PLAY_PROJECTION_SUCCESS;
					PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(msg);
					break;
				case PLAY_PROJECTION_FAILED :
					msg.what = PPTReaderActivity.PPTReaderTaskHandler.PLAY_PROJECTION_FAILED;
					PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(msg);
					break;
				case PLAY_DUMMYVIDEO_SUCCESS :
					msg.what = PPTReaderActivity.PPTReaderTaskHandler.PLAY_DUMMYVIDEO_SUCCESS;
					PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(msg);
					break;
				case PLAY_DUMMYVIDEO_FAILED :
					msg.what = PPTReaderActivity.PPTReaderTaskHandler.PLAY_DUMMYVIDEO_FAILED;
					PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(msg);
					break;
				case PROJECTOR_CONNECTED :
					msg.what = PPTReaderActivity.PPTReaderTaskHandler.PROJECTOR_CONNECTED;
					PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(msg);
					break;
			}

		} else if (caller == CALLER_BuzzerActivity) {
			// Only three codes are forwarded here, so video, dummy-video, pause and resume results
			// are dropped.
			if (BuzzerStartActivity.mTaskHandler == null){
				return;
			}
			switch (task) {
				case PLAY_PROJECTION_SUCCESS :
					BuzzerStartActivity.mTaskHandler.sendEmptyMessage(BuzzerStartActivity.BuzzerStartActivityTaskHandler.PLAY_PROJECTION_SUCCESS);
					break;
				case PLAY_PROJECTION_FAILED :
					BuzzerStartActivity.mTaskHandler.sendEmptyMessage(22);
					break;
				case PROJECTOR_CONNECTED :
					msg.what = BuzzerStartActivity.BuzzerStartActivityTaskHandler.PROJECTOR_CONNECTED;
					BuzzerStartActivity.mTaskHandler.sendMessage(msg);
					break;
			}

		}
	}

	/**
	 * Starts PresentationServiceRtc on the device, with a notification that opens RtcService. A
	 * started session sets the mirroring flag and preference and sends the RTC success message. An
	 * error shows a toast, returns to the default route, clears the device and flag, and sends the
	 * failure message. The context field must be set first.
	 */
	private void startCastDeviceForTest(CastDevice device) {
		Intent intent = new Intent(context, RtcService.class);
		PendingIntent notificationPendingIntent = PendingIntent.getActivity(
				context, 0, intent, 0);
		CastRemoteDisplayLocalService.NotificationSettings settings = new CastRemoteDisplayLocalService.NotificationSettings.Builder()
				.setNotificationPendingIntent(notificationPendingIntent)
				.build();
		CastRemoteDisplayLocalService.startService(context,
				PresentationServiceRtc.class, APP_ID, device,
				settings,
				new CastRemoteDisplayLocalService.Callbacks() {
					@Override
					public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService service) {
					}

					@Override
					public void onServiceCreated(
							CastRemoteDisplayLocalService service) {

					}
 
					@Override
					public void onRemoteDisplaySessionStarted(
							CastRemoteDisplayLocalService service) {
						Log.d(TAG, "onServiceStarted");
						isMirroringOn = true;
						// commit writes synchronously, so the preference is stored before the
						// handler message goes out.
						prefs.edit().putBoolean("isMirroringOn", true).commit();
						if (RtcService.mRTCActivityTaskHandler!= null) {
							RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
						}
					}
 
					@Override
					public void onRemoteDisplaySessionError(Status status) {
						int errorCode = status.getStatusCode();
						Log.d(TAG, "onServiceError: " + errorCode);
						// initError uses mMediaRouter, so the router must not have been released
						// when a session fails.
						initError();
						mSelectedDevice = null;
						isMirroringOn = false;
						prefs.edit().putBoolean("isMirroringOn", false).commit();
						if (RtcService.mRTCActivityTaskHandler!= null)
							RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
					}
				});
	}
	
	/**
	 * start a projection service to project the slides represented by each
	 * activity
	 * 
	 * @param device
	 */
	private void startCastService(CastDevice device) {
		// The notification target follows mCallerActivity. CALLER_RTCActivity and any unmatched
		// value, such as CALLER_QuizActivity, both open RtcService.
		Intent intent = null;
		switch (mCallerActivity) {
			case CALLER_MuPDFActivity :
				intent = new Intent(context, MuPDFActivity.class);
				break;
			case CALLER_PulseBarActivity :
				intent = new Intent(context, PulseBarChartActivity.class);
				break;
			case CALLER_PPTReaderActivity :
				intent = new Intent(context, PPTReaderActivity.class);
				break;
			case CALLER_WhiteBoardActivity :
				intent = new Intent(context, WhiteBoardActivity.class);
				break;
			case CALLER_MediaHomeScreen :
				intent = new Intent(context, MediaHomeScreen.class);
				break;
			case CALLER_RTCActivity :
				intent = new Intent(context, RtcService.class);
				break;
			case CALLER_BuzzerActivity :
				intent = new Intent(context, BuzzerStartActivity.class);
				break;
			default :
				intent = new Intent(context, RtcService.class);
				break;
		}
		// CLEAR_TOP with SINGLE_TOP makes a notification tap bring back an existing instance of
		// the screen instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent notificationPendingIntent = PendingIntent.getActivity(
				context, 0, intent, 0);
		CastRemoteDisplayLocalService.NotificationSettings settings = new CastRemoteDisplayLocalService.NotificationSettings.Builder()
				.setNotificationPendingIntent(notificationPendingIntent)
				.build();
		// Starts PresentationService, the general presentation service, unlike the test path,
		// which starts PresentationServiceRtc.
		CastRemoteDisplayLocalService.startService(context,
				PresentationService.class, APP_ID, device,
				settings,
				new CastRemoteDisplayLocalService.Callbacks() {
					@Override
					public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService service) {
					}

					@Override
					public void onServiceCreated(
							CastRemoteDisplayLocalService service) {
					}
					@Override
					public void onRemoteDisplaySessionStarted(
							CastRemoteDisplayLocalService service) {
						Log.d(TAG, "onServiceStarted");
						isMirroringOn = true;
						prefs.edit().putBoolean("isMirroringOn", true).commit();
						if (RtcService.mRTCActivityTaskHandler != null) 
							RtcService.mRTCActivityTaskHandler.sendEmptyMessage(14);
					}

					// Clears the same state as the test variant's error handler but sends no
					// handler message.
					@Override
					public void onRemoteDisplaySessionError(Status status) {
						int errorCode = status.getStatusCode();
						Log.d(TAG, "onServiceError: " + errorCode);
						initError();
						mSelectedDevice = null;
						isMirroringOn = false;
						prefs.edit().putBoolean("isMirroringOn", false).commit();
					}
				});
	}

	
	/**
	 * The toast uses the caller context. Reselecting the default route moves the router off the
	 * device that failed.
	 */
	private void initError() {
		Toast toast = Toast.makeText(context, R.string.init_error, Toast.LENGTH_SHORT);
		mMediaRouter.selectRoute(mMediaRouter.getDefaultRoute());
		toast.show();
	}

	/**
	 * Acts only on the one-argument singleton, which must already exist. It stops playback and the
	 * receiver, disconnects, then reports PLAY_DUMMYVIDEO_SUCCESS to the current caller.
	 */
	public static void stopProjection() {
		mChromeCast.stop();
		mChromeCast.releaseResources();
		mChromeCast.sendMessageToCaller(mCallerActivity, mChromeCast.PLAY_DUMMYVIDEO_SUCCESS, new Message());
	}

}
