/*
 * Keeps one shared Cast controller that finds Cast routes, connects to the route the user picks,
 * and then either mirrors a screen through the remote display service or loads URLs into the
 * default media receiver through RemoteMediaPlayer. Which path runs depends on
 * Utilities.isVersionAboveL(). getInstance builds the instance, which builds the route selector
 * and callbacks and starts discovery. MediaRouterCallback then fills the route lists behind the
 * adapter and passes route selection on to setSelectedDevice. On the media path, connectApiClient
 * leads to ConnectionCallbacks.onConnected, then initilizeApiClient, then
 * ConnectionResultCallback, which reports PROJECTOR_CONNECTED. Results go as handler messages to
 * the screen recorded by setCallerActivity, so callers set that first.
 */
package com.ralvatix.one.master.teacher.projection;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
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
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.teacher.ppt.PPTReaderActivity;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.whiteboard.WhiteBoardActivity;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The router, selector and router callback are static, while the other state is per instance. The
 * instance itself is held in the static mChromeCast, so all screens that call getInstance share
 * one object until releaseAllResources clears it.
 */
public class ChromeCast {

//Global Variables

    private static final String TAG = ChromeCast.class.getSimpleName();

    // Cast receiver application id
    private static String APP_ID = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

    /**
     * Only the status listener installed in setMediaRouteSelector writes this. It is true only
     * while the receiver reports PLAYER_STATE_PLAYING, and false when no status is available or
     * the player is in any other state.
     */
    boolean isPlaying = false;
    /**
     * The CastDevice taken from the selected route's extras. Passing null to setSelectedDevice
     * clears it and moves the router back to its default route.
     */
    private CastDevice mSelectedDevice;
    /**
     * The caller's context, set by setCallerActivity and PlayVideo. It builds the service and
     * notification intents and the init-error toast. mContext, by contrast, stays the context
     * given to the first getInstance call.
     */
    public Context context;
    //Connetivity callBacks
    private Cast.Listener mCastListener;
    /**
     * These three callback objects are created in setMediaRouteSelector. connectApiClient attaches
     * them to every new GoogleApiClient it builds, so the same objects serve each reconnection.
     */
    private ConnectionCallbacks mConnectionCallbacks;
    private ConnectionFailedListener mConnectionFailedListener;
    //API Client
    public GoogleApiClient mApiClient;
    /**
     * These are static, so they are shared with any later instance. releaseAllResources sets them
     * to null, and getCurrentRoutesAndAddToList fetches the router again if it finds it null.
     */
    private static MediaRouteSelector mMediaRouteSelector;
    private static MediaRouter.Callback mMediaRouterCallback;
    private static MediaRouter mMediaRouter;
    //Available devices info
    public final ArrayList<MediaRouter.RouteInfo> mRouteInfos = new ArrayList<MediaRouter.RouteInfo>();
    /**
     * The adapter wraps mRouteNames itself, so any change to that list must be followed by
     * notifyDataSetChanged before a spinner shows it.
     */
    private ArrayAdapter<String> mAdapter;
    /**
     * Kept index-aligned with mRouteInfos: every method clears and appends both lists together, so
     * adapter position i names route i.
     */
    private ArrayList<String> mRouteNames = new ArrayList<String>();
    //Media Player
    public RemoteMediaPlayer mRemoteMediaPlayer;
    //Chrome Cast Instance
    public static ChromeCast mChromeCast = null;
    //Context
    private Context mContext;

    /**
     * Holds one of the CALLER_ constants. sendMessageToCaller uses it to pick the screen handler
     * that gets results, and startCastService uses it to pick the activity the cast notification
     * opens. Because it is static, the last setCallerActivity call wins for every user.
     */
    public static int mCallerActivity;
    /**
     * sendMessageToCaller has no branch for CALLER_QuizActivity or CALLER_RTCActivity, so results
     * for those two callers are dropped. startCastService also leaves the quiz caller without a
     * notification target.
     */
    public static final int CALLER_MuPDFActivity = 1, CALLER_PulseBarActivity = 2, CALLER_QuizActivity = 3, CALLER_PPTReaderActivity = 4, CALLER_WhiteBoardActivity = 5,
            CALLER_MediaHomeScreen = 6, CALLER_RTCActivity = 7, CALLER_BuzzerActivity = 8;
    /**
     * Internal result types. sendMessageToCaller translates each one into the receiving screen's
     * own handler code, so these values never reach a handler directly.
     */
    private final int PLAY_PROJECTION_SUCCESS = 1, PLAY_PROJECTION_FAILED = 2, PLAY_DUMMYVIDEO_SUCCESS = 3,
            PLAY_DUMMYVIDEO_FAILED = 4, PROJECTOR_CONNECTED = 5, PLAY_VIDEO_SUCCESS = 6, PLAY_VIDEO_FAILED = 7,
            PLAY_PAUSED = 8, PLAY_RESUMED = 9;
    /**
     * isMirroringOn is set by the remote display callbacks, true when a session starts and false
     * on a session error, and is also written to the "isMirroringOn" preference.
     */
    public static boolean isMirroringOn, isProjectingTocken;
    private boolean mAutoStop = false;
    /**
     * Default shared preferences, loaded in startChromCast. The remote display callbacks persist
     * the mirroring flag here with commit, which writes synchronously.
     */
    private SharedPreferences prefs;

    //Constructor
    private ChromeCast(Context context) {
        // mContext must be assigned before startChromCast, which uses it for the preferences, the
        // adapter and the router lookup.
        mContext = context;
        startChromCast();
    }

    //get Instance of ChromeCast
    public static ChromeCast getInstance(Context context) {
        // Once an instance exists, the context passed here is ignored. The singleton keeps its
        // first context until releaseAllResources sets mChromeCast to null and the next call
        // builds a new one.
        if (mChromeCast != null) {
            return mChromeCast;
        } else {
            mChromeCast = new ChromeCast(context);
            return mChromeCast;
        }
    }

    //Initialize the configurations for ChromeCast
    private void startChromCast() {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A fresh list is created just before the adapter so that the adapter wraps this exact
        // list. Later clear and add calls on mRouteNames then show through the adapter.
        mRouteNames = new ArrayList<String>();
        mAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, mRouteNames);
        mMediaRouter = MediaRouter.getInstance(mContext);
        // APP_ID already holds the default media receiver id from its initializer, so on this path
        // the assignment leaves its value unchanged.
        if (Utilities.isVersionAboveL()) {
            APP_ID = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;
        }
        // setMediaRouteSelector also starts discovery and loads the routes already known, so
        // building the singleton alone begins scanning.
        setMediaRouteSelector(APP_ID);
    }


    //Set MediaRouteSelector
    public void setMediaRouteSelector(String applicationId) {
        // The selector matches only routes that support the Cast control category for this
        // application id, which limits both discovery and getRoutes results seen through the
        // callback.
        mMediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(applicationId)).build();
        // Each call replaces the callback and listener objects. The new callback is then
        // registered by startScanDevices, so a later stopScanDevices removes only this newest
        // callback.
        mMediaRouterCallback = new MediaRouterCallback();
        mCastListener = new CastListener();
        mConnectionCallbacks = new ConnectionCallbacks();
        mConnectionFailedListener = new ConnectionFailedListener();
        // A new player replaces any earlier one. ConnectionResultCallback registers whichever
        // player is current when the launch succeeds, so Play and PlayVideo need that registration
        // to have happened on this same object.
        mRemoteMediaPlayer = new RemoteMediaPlayer();
        mRemoteMediaPlayer.setOnStatusUpdatedListener(new RemoteMediaPlayer.OnStatusUpdatedListener() {
            @Override
            public void onStatusUpdated() {
                MediaStatus mediaStatus = mRemoteMediaPlayer.getMediaStatus();
                if (mediaStatus != null) {
                    isPlaying = (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING);
                } else {
                    isPlaying = false;
                }
            }
        });
        // Discovery starts before the snapshot, so routes already known are listed at once and
        // routes found later arrive through MediaRouterCallback.onRouteAdded.
        startScanDevices();
        getCurrentRoutesAndAddToList();
    }

    //Start Scanning for dropdown items
    public void startScanDevices() {
        // The null checks make this a no-op after releaseAllResources, which sets all three fields
        // to null.
        if (mMediaRouter != null && mMediaRouteSelector != null && mMediaRouterCallback != null) {
            // CALLBACK_FLAG_REQUEST_DISCOVERY makes the router actively scan for matching routes
            // for as long as this callback stays registered.
            mMediaRouter.addCallback(mMediaRouteSelector, mMediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        }
    }


    //Stop Scan for dropdown ites
    public void stopScanDevices() {
        if (mMediaRouter != null && mMediaRouterCallback != null) {
            mMediaRouter.removeCallback(mMediaRouterCallback);
        }
    }

    //Set Caller Activity
    public void setCallerActivity(Context context, int className) {
        // Call this before selecting a device or playing. startCastService reads both values when
        // choosing the notification target, and every result message is routed by mCallerActivity.
        this.context = context;
        mCallerActivity = className;
    }


//************** Internal Methods ***********************

    //Release Local Resources
    public void releaseResources() {
        // Unlike releaseAllResources, this keeps the singleton, router, lists and callbacks, so
        // scanning and a later reconnection still work.
        if (mApiClient != null && mApiClient.isConnected()) {
            mApiClient.disconnect();
        }
        // setSelectedDevice(null) also selects the router's default route and, on the
        // newer-version path, posts SHOW_CAST_IN_GL_SURFACE to the RTC handler if one exists.
        setSelectedDevice(null);
        mSelectedDevice = null;
    }

    //Release GMS Connections
    public void releaseAllResources() {
        // Full teardown. Clearing mChromeCast at the end means the next getInstance builds a new
        // instance with a new context and restarts discovery.
        if (mMediaRouter != null) {
            mMediaRouter.removeCallback(mMediaRouterCallback);
            mMediaRouter = null;
        }
        if (mApiClient != null && mApiClient.isConnected()) {
            // stopApplication is sent before disconnect because it needs a connected client to
            // reach the receiver.
            Cast.CastApi.stopApplication(mApiClient);
            mApiClient.disconnect();
            mApiClient = null;
        }
        // By this point mMediaRouter and mApiClient are already null, so this call cannot select a
        // route or disconnect. It only logs and, on the newer-version path, may post to the RTC
        // handler.
        setSelectedDevice(null);
        mSelectedDevice = null;
        mAdapter = null;
        mRouteInfos.clear();
        mRouteNames.clear();
        // None of these objects is rebuilt here. A later getInstance call constructs new ones
        // through startChromCast.
        mRouteNames = null;

        mMediaRouter = null;
        mMediaRouteSelector = null;
        mApiClient = null;
        mMediaRouterCallback = null;
        mCastListener = null;
        mConnectionCallbacks = null;
        mConnectionFailedListener = null;
        mRemoteMediaPlayer = null;
        mChromeCast = null;
    }

    /**
     * Retrieves the existing routes and adds them to the
     * list of devices.
     */
    public void getCurrentRoutesAndAddToList() {
        // The router is fetched again when releaseAllResources has set it to null.
        if (mMediaRouter == null)
            mMediaRouter = MediaRouter.getInstance(mContext);
        if (mMediaRouter != null) {
            List<MediaRouter.RouteInfo> routes = mMediaRouter.getRoutes();
            // Both lists are rebuilt from scratch so their indices stay aligned with the router's
            // current route set.
            mRouteInfos.clear();
            mRouteNames.clear();
            for (int i = 0; i < routes.size(); i++) {
                MediaRouter.RouteInfo route = routes.get(i);
                String routeName = route.getName();
                // Only routes supplied by the Google Play services package are kept, and any route
                // whose name contains "Nearby device" is skipped. onRouteAdded filters
                // differently: it checks the description rather than the provider package.
                String pkg = route.getProvider().getPackageName();
                if (pkg != null && routeName != null) {
                    if (pkg.equalsIgnoreCase("com.google.android.gms") && !routeName.contains("Nearby device")) {
                        mRouteInfos.add(route);
                        // Names added here use the same label as onRouteAdded, whose duplicate
                        // check matches that label.
                        mRouteNames.add(routeLabel(route));
                    }
                }
            }
            // One notification after the whole rebuild refreshes the adapter once rather than once
            // per route.
            mAdapter.notifyDataSetChanged();
        }
    }

    // "name (description)", or the bare name for a route without a description
    private static String routeLabel(MediaRouter.RouteInfo route) {
        // For example, a route named "Lab TV" with description "Idle" gives "Lab TV (Idle)", and
        // the same route without a description gives "Lab TV". This label is also the duplicate
        // key in onRouteAdded.
        return route.getDescription() == null ? route.getName() : route.getName() + " (" + route.getDescription() + ")";
    }

    // When a user disconnects from a Cast enabled device. Stop the
    // receiverApp
    private void onRouteUnselected(MediaRouter.RouteInfo route) {
        // Any unselect, including one caused by selecting the default route, clears the device
        // through setSelectedDevice.
        Log.d(TAG, "onRouteUnselected: " + route.getName());
        setSelectedDevice(null);
    }

    /**
     * Reached through MediaRouterCallback when the router selects a route. The device is read from
     * the route's extras bundle and handed to setSelectedDevice, which starts casting.
     */
    private void onRouteSelected(MediaRouter.RouteInfo route) {
        Log.d(TAG, "onRouteSelected: " + route.getName());
        // The extras of a Cast route carry the CastDevice that both casting paths need.
        CastDevice castDevice = CastDevice.getFromBundle(route.getExtras());
        setSelectedDevice(castDevice);
    }

    // Set current CastDevice when a CastDevice is being selected.
    public void setSelectedDevice(CastDevice device) {
        // Shared entry point for selecting and clearing. Newer versions start the remote display
        // service, older ones rebuild the GoogleApiClient, and null on either path returns the
        // router to its default route.
        Log.d(TAG, "setSelectedDevice: " + device);
        mSelectedDevice = device;
        // On the newer-version path the RTC handler is told about every change, whether the device
        // was set or cleared, before any service starts.
        if (Utilities.isVersionAboveL() && RtcService.mRTCActivityTaskHandler != null) {
            RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.SHOW_CAST_IN_GL_SURFACE);
        }
        if (Utilities.isVersionAboveL()) {
            if (mSelectedDevice != null) {
                // Mirroring goes through CastRemoteDisplayLocalService, and its callbacks report
                // the outcome; no GoogleApiClient is built on this path.
                startCastService(mSelectedDevice);
            } else {
                if (mMediaRouter != null) {
                    // Selecting the default route takes the router off the Cast route, which ends
                    // the selection at the router level.
                    mMediaRouter.selectRoute(mMediaRouter.getDefaultRoute());
                }
            }
        } else {
            if (mSelectedDevice != null) {
                try {
                    // The old client is torn down first so that connectApiClient builds a new
                    // client bound to the newly selected device.
                    disconnectApiClient();
                    connectApiClient();
                } catch (IllegalStateException e) {
                    // If connecting throws IllegalStateException, the partly built client is
                    // disconnected again so no half-open client is left.
                    Log.w(TAG, "Exception while connecting API client", e);
                    disconnectApiClient();
                }
            } else {
                if (mApiClient != null) {
                    disconnectApiClient();
                }
                if (mMediaRouter != null) {
                    mMediaRouter.selectRoute(mMediaRouter.getDefaultRoute());
                }
            }
        }
    }

    /**
     * Like the newer-version branch of setSelectedDevice, but it starts the RTC presentation
     * service through startCastDeviceForTest, checks no version and posts no GL-surface message.
     */
    public void setSelectedDeviceforTest(CastDevice device) {
        mSelectedDevice = device;

        if (mSelectedDevice != null) {
            startCastDeviceForTest(mSelectedDevice);
        } else {
            if (mMediaRouter != null) {
                mMediaRouter.selectRoute(mMediaRouter.getDefaultRoute());
            }
        }
    }

    /**
     * Builds and connects a new GoogleApiClient for the selected device. The result arrives later
     * at ConnectionCallbacks or ConnectionFailedListener.
     */
    private void connectApiClient() {
        try {
            // CastOptions binds the client to mSelectedDevice and mCastListener, so
            // mSelectedDevice must be set before this runs.
            Cast.CastOptions apiOptions = Cast.CastOptions.builder(mSelectedDevice, mCastListener).build();
            mApiClient = new GoogleApiClient.Builder(mContext).addApi(Cast.API, apiOptions).addConnectionCallbacks(mConnectionCallbacks)
                    .addOnConnectionFailedListener(mConnectionFailedListener).build();
            // connect() is asynchronous, so the isConnected value logged just after it does not
            // show the outcome. onConnected or onConnectionFailed does.
            mApiClient.connect();
            Log.e("Connection checking", mApiClient.isConnected() + "Status");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver app is stopped and the client disconnected only when the client is connected. A
     * client that is still connecting is left as it is.
     */
    private void disconnectApiClient() {
        try {
            if (mApiClient != null && mApiClient.isConnected()) {
                Cast.CastApi.stopApplication(mApiClient);
                mApiClient.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initilizeApiClient() {
        try {
            // setRelaunchIfRunning(false) joins the receiver app if it is already running instead
            // of restarting it, so an active session is not interrupted.
            LaunchOptions launchOptions = new LaunchOptions.Builder().setRelaunchIfRunning(false).build();
            // The launch result goes to ConnectionResultCallback, which registers the media
            // channel and reports PROJECTOR_CONNECTED.
            Cast.CastApi.launchApplication(mApiClient, APP_ID, launchOptions).setResultCallback(new ConnectionResultCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //****************Command Methods**********************************************

    public void stop() {
        // Every exception is swallowed, so callers get no error signal from stopping.
        try {
            // Nothing is stopped while HomeScreen.isStudentProjecting is true, so an active
            // student projection keeps running on the receiver.
            if (mApiClient != null && !HomeScreen.isStudentProjecting && mApiClient.isConnected()) {
                try {
                    if (mRemoteMediaPlayer != null) {
                        // Media playback is stopped before the receiver app is closed.
                        mRemoteMediaPlayer.stop(mApiClient);
                    }
                    Cast.CastApi.stopApplication(mApiClient);
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads a URL as live photo media with the caller's content type and reports the result to
     * mCallerActivity's screen. It expects a connected client whose media channel
     * ConnectionResultCallback has registered.
     */
    public void Play(String url, String contentType) {
        try {
            // With a null client this log line throws, and the generic Exception branch below
            // turns that into PLAY_PROJECTION_FAILED.
            Log.e("Play **********", mApiClient.isConnected() + " ++++++++Status");
            MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO);
            String photoTitle = "Dfoe";
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, photoTitle);
            Log.e("Projection Test", "Setted Media Title @ " + System.currentTimeMillis());
            // STREAM_TYPE_LIVE, together with the true autoplay flag below, makes the receiver
            // start showing the item as soon as it loads.
            MediaInfo mediaInfo = new MediaInfo.Builder(url).setContentType(contentType).setStreamType(MediaInfo.STREAM_TYPE_LIVE).setMetadata(mediaMetadata).build();
            Log.e("Projection Test", "Setted Media Stream @ " + System.currentTimeMillis());
            // load is asynchronous. Success or failure reaches the caller only through this
            // callback, on a later pass.
            mRemoteMediaPlayer.load(mApiClient, mediaInfo, true).setResultCallback(new ResultCallback<RemoteMediaPlayer.MediaChannelResult>() {
                @Override
                public void onResult(RemoteMediaPlayer.MediaChannelResult mediaChannelResult) {
                    Message message = new Message();
                    if (mediaChannelResult.getStatus().isSuccess()) {
                        sendMessageToCaller(mCallerActivity, PLAY_PROJECTION_SUCCESS, message);
                        Log.e("Projection Test", "projected @ " + System.currentTimeMillis());
                        Log.i("Play Testing", "success");
                    } else {
                        int status = mediaChannelResult.getStatus().getStatusCode();
                        // A failure with status code 2103 sends nothing to the caller. Any other
                        // failure relaunches the receiver app and reports PLAY_PROJECTION_FAILED.
                        if (status != 2103) {
                            // If the relaunch succeeds, ConnectionResultCallback later sends
                            // PROJECTOR_CONNECTED, which the caller can use to try again.
                            initilizeApiClient();
                            sendMessageToCaller(mCallerActivity, PLAY_PROJECTION_FAILED, message);
                            Log.i("Play Testing", "Failed");
                        }
                    }
                }
            });
        } catch (IllegalStateException e) {
            // Failures thrown before the request is sent are reported as PLAY_PROJECTION_FAILED,
            // just like a failed load result.
            sendMessageToCaller(mCallerActivity, PLAY_PROJECTION_FAILED, new Message());
            Log.e(TAG, e.getMessage());
        } catch (Exception e) {
            sendMessageToCaller(mCallerActivity, PLAY_PROJECTION_FAILED, new Message());
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Loads a video URL as MP4 and reports video or dummy-video results depending on isDummyVideo.
     */
    public void PlayVideo(Context context, boolean isAutoStop, String mUrl, final boolean isDummyVideo) {
        Log.e("Play **********", (mApiClient != null && mApiClient.isConnected()) + " ++++++++Status");
        // A null URL ends the call early. With isAutoStop set it also clears HomeScreen.mIsPlaying
        // and finishes the given context, which must then be an Activity for the cast to succeed.
        if (mUrl == null) {
            if (isAutoStop) {
                if (HomeScreen.mIsPlaying) {
                    HomeScreen.mIsPlaying = false;
                }
                ((Activity) context).finish();
            }
            return;
        }
        try {
            // Stored so that later notification and toast code uses this caller's context.
            this.context = context;
            this.mAutoStop = isAutoStop;
            Log.e("Play Testing", "mRemoteMediaPlayer is play");
            MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, "Digital Future of Education.");

            // The content type is always video/mp4, whatever the URL points to.
            MediaInfo mediaInfo = new MediaInfo.Builder(mUrl).setContentType("video/mp4").setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                    .setMetadata(mediaMetadata).build();
            mRemoteMediaPlayer.load(mApiClient, mediaInfo, true).setResultCallback(new ResultCallback<RemoteMediaPlayer.MediaChannelResult>() {
                @Override
                public void onResult(RemoteMediaPlayer.MediaChannelResult mediaChannelResult) {
                    Message message = new Message();
                    if (mediaChannelResult.getStatus().isSuccess()) {
                        // On success isDummyVideo chooses between the dummy and the real result
                        // type. On failure below the receiver app is relaunched for every status
                        // code, with no 2103 exception as in Play.
                        if (isDummyVideo) {
                            sendMessageToCaller(mCallerActivity, PLAY_DUMMYVIDEO_SUCCESS, message);
                        } else {
                            sendMessageToCaller(mCallerActivity, PLAY_VIDEO_SUCCESS, message);
                        }
                        Log.i("Play Testing Video ", "success");
                    } else {
                        initilizeApiClient();
                        if (isDummyVideo) {
                            sendMessageToCaller(mCallerActivity, PLAY_DUMMYVIDEO_FAILED, message);
                        } else {
                            sendMessageToCaller(mCallerActivity, PLAY_VIDEO_FAILED, message);
                        }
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
     * Resumes remote playback only when a connected client and a player exist. PLAY_RESUMED is
     * sent right after the request is issued, not after the receiver confirms it.
     */
    public void resume() {
        if (mApiClient != null && mApiClient.isConnected()) {
            if (mRemoteMediaPlayer != null) {
                try {
                    mRemoteMediaPlayer.play(mApiClient);
                    Message message = new Message();
                    sendMessageToCaller(mCallerActivity, PLAY_RESUMED, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The mirror of resume: PLAY_PAUSED is sent once the pause request is issued, without waiting
     * for the receiver.
     */
    public void pause() {
        if (mApiClient != null && mApiClient.isConnected()) {
            if (mRemoteMediaPlayer != null) {
                try {
                    mRemoteMediaPlayer.pause(mApiClient);
                    Message message = new Message();
                    sendMessageToCaller(mCallerActivity, PLAY_PAUSED, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Raises the device volume in steps of 0.1, capped at 1.0. For example 0.95 becomes min(1.05,
     * 1.0) = 1.0, and at 1.0 no request is sent.
     */
    public void volumePlus() {
        if (mApiClient != null && mApiClient.isConnected() && mRemoteMediaPlayer != null) {
            double currentVolume = Cast.CastApi.getVolume(mApiClient);
            if (currentVolume < 1.0) {
                try {
                    Cast.CastApi.setVolume(mApiClient, Math.min(currentVolume + 0.1d, 1.000d));
                } catch (Exception e) {
                    Log.e(TAG, "unable to set volume", e);
                }
            }
        }
    }

    /**
     * Lowers the volume in steps of 0.1, floored at 0.0. For example 0.05 becomes max(-0.05, 0.0)
     * = 0.0, and at 0.0 no request is sent.
     */
    public void volumeMinus() {
        if (mApiClient != null && mApiClient.isConnected() && mRemoteMediaPlayer != null) {
            double currentVolume = Cast.CastApi.getVolume(mApiClient);
            if (currentVolume > 0.0) {
                try {
                    Cast.CastApi.setVolume(mApiClient, Math.max(currentVolume - 0.1d, 0.0d));
                } catch (Exception e) {
                    Log.e(TAG, "unable to set volume", e);
                }
            }
        }
    }

    //*****************Getter Methods**********************************
    public CastDevice getSelectedDevice() {
        // Null until a route is selected and again after it is cleared or a remote display error
        // occurs.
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

    public ArrayAdapter<String> getAdapter() {
        // Null after releaseAllResources.
        return mAdapter;
    }

    public ArrayList<MediaRouter.RouteInfo> getRouteinfos() {
        // Returns the live list rather than a copy. Its index i matches adapter position i, which
        // lets a spinner position be mapped to its RouteInfo.
        return mRouteInfos;
    }

//***********Internal Classes*****************************

    /*
    Method to communicate with CallerActivity
     */
    private void sendMessageToCaller(int CallerActivity, int messageType, Message message) {
        // Translates an internal result type into the code that the named screen's static handler
        // expects. Each branch returns early when that handler is null, and types a screen does
        // not list are dropped.
        Log.i("ChromeCast:Task", "TO:" + CallerActivity + "What" + messageType);
        if (CallerActivity == CALLER_MuPDFActivity) {
            if (MuPDFActivity.mMuPDFTaskHandler == null) return;
            switch (messageType) {
                case PLAY_PROJECTION_SUCCESS:
                    // This screen uses the bare values 4 to 8, written into the message object
                    // passed in, which is then sent as is.
                    message.what = 4;
                    MuPDFActivity.mMuPDFTaskHandler.sendMessage(message);
                    break;
                case PLAY_PROJECTION_FAILED:
                    message.what = 5;
                    MuPDFActivity.mMuPDFTaskHandler.sendMessage(message);
                    break;
                case PLAY_DUMMYVIDEO_SUCCESS:
                    message.what = 6;
                    MuPDFActivity.mMuPDFTaskHandler.sendMessage(message);
                    break;
                case PLAY_DUMMYVIDEO_FAILED:
                    message.what = 7;
                    MuPDFActivity.mMuPDFTaskHandler.sendMessage(message);
                    break;
                case PROJECTOR_CONNECTED:
                    message.what = 8;
                    MuPDFActivity.mMuPDFTaskHandler.sendMessage(message);
                    break;

            }
        } else if (CallerActivity == CALLER_PulseBarActivity) {
            if (PulseBarChartActivity.taskHandler == null) return;
            switch (messageType) {
                case PLAY_PROJECTION_SUCCESS:
                    // Most types are posted as empty messages, so the passed message object is
                    // used only for PROJECTOR_CONNECTED.
                    PulseBarChartActivity.taskHandler.sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_PROJECTION_SUCCESS);
                    break;
                case PLAY_PROJECTION_FAILED:
                    PulseBarChartActivity.taskHandler.sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_PROJECTION_FAILED);
                    break;
                case PLAY_DUMMYVIDEO_SUCCESS:
                    PulseBarChartActivity.taskHandler.sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_DUMMYVIDEO_SUCCESS);
                    break;
                case PLAY_DUMMYVIDEO_FAILED:
                    PulseBarChartActivity.taskHandler.sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_DUMMYVIDEO_FAILED);
                    break;
                case PROJECTOR_CONNECTED:
                    message.what = PulseBarChartActivity.PTaskHandler.PROJECTOR_CONNECTED;
                    PulseBarChartActivity.taskHandler.sendMessage(message);
                    break;

            }
        } else if (CallerActivity == CALLER_WhiteBoardActivity) {
            if (WhiteBoardActivity.mWhiteBoardTaskHandler == null) return;
            switch (messageType) {
                case PLAY_PROJECTION_SUCCESS:
                    WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_PROJECTION_SUCCESS);
                    break;
                case PLAY_PROJECTION_FAILED:
                    WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_PROJECTION_FAILED);
                    break;
                case PLAY_DUMMYVIDEO_SUCCESS:
                    WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_DUMMYVIDEO_SUCCESS);
                    break;
                case PLAY_DUMMYVIDEO_FAILED:
                    WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_DUMMYVIDEO_FAILED);
                    break;
                case PROJECTOR_CONNECTED:
                    message.what = WhiteBoardActivity.WhiteBoardTaskHandler.PROJECTOR_CONNECTED;
                    WhiteBoardActivity.mWhiteBoardTaskHandler.sendMessage(message);
                    break;

            }
        } else if (CallerActivity == CALLER_MediaHomeScreen) {
            if (MediaHomeScreen.mTaskHandler == null) return;
            // The only screen that handles video, pause and resume types as well as the projection
            // ones.
            switch (messageType) {
                case PLAY_PROJECTION_SUCCESS:
                    MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PROJECTION_SUCCESS);
                    break;
                case PLAY_PROJECTION_FAILED:
                    MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PROJECTION_FAILED);
                    break;
                case PLAY_DUMMYVIDEO_SUCCESS:
                    MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_DUMMYVIDEO_SUCCESS);
                    break;
                case PLAY_DUMMYVIDEO_FAILED:
                    MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_DUMMYVIDEO_FAILED);
                    break;
                case PROJECTOR_CONNECTED:
                    message.what = MediaHomeScreen.MediaTaskHandler.PROJECTOR_CONNECTED;
                    MediaHomeScreen.mTaskHandler.sendMessage(message);
                    break;
                case PLAY_VIDEO_SUCCESS:
                    MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_VIDEO_SUCCESS);
                    break;
                case PLAY_VIDEO_FAILED:
                    MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_VIDEO_FAILED);
                    break;
                case PLAY_PAUSED:
                    MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PAUSED);
                    break;
                case PLAY_RESUMED:
                    MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_RESUMED);
                    break;

            }
        } else if (CallerActivity == CALLER_PPTReaderActivity) {
            if (PPTReaderActivity.mPPTReaderTaskHandler == null) return;
            // Every type for this screen is sent using the passed message with its what field set,
            // rather than as an empty message.
            switch (messageType) {
                case PLAY_PROJECTION_SUCCESS:
                    message.what = PPTReaderActivity.PPTReaderTaskHandler.PLAY_PROJECTION_SUCCESS;
                    PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(message);
                    break;
                case PLAY_PROJECTION_FAILED:
                    message.what = PPTReaderActivity.PPTReaderTaskHandler.PLAY_PROJECTION_FAILED;
                    PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(message);
                    break;
                case PLAY_DUMMYVIDEO_SUCCESS:
                    message.what = PPTReaderActivity.PPTReaderTaskHandler.PLAY_DUMMYVIDEO_SUCCESS;
                    PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(message);
                    break;
                case PLAY_DUMMYVIDEO_FAILED:
                    message.what = PPTReaderActivity.PPTReaderTaskHandler.PLAY_DUMMYVIDEO_FAILED;
                    PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(message);
                    break;

                case PROJECTOR_CONNECTED:
                    message.what = PPTReaderActivity.PPTReaderTaskHandler.PROJECTOR_CONNECTED;
                    PPTReaderActivity.mPPTReaderTaskHandler.sendMessage(message);
                    break;
            }
        } else if (CallerActivity == CALLER_BuzzerActivity) {
            if (BuzzerStartActivity.mTaskHandler == null) return;
            // Only three types are handled here. The failure case posts the literal 22, and
            // dummy-video results are dropped.
            switch (messageType) {
                case PLAY_PROJECTION_SUCCESS:
                    BuzzerStartActivity.mTaskHandler.sendEmptyMessage(BuzzerStartActivity.BuzzerStartActivityTaskHandler.PLAY_PROJECTION_SUCCESS);
                    break;
                case PLAY_PROJECTION_FAILED:
                    BuzzerStartActivity.mTaskHandler.sendEmptyMessage(22);
                    break;
                case PROJECTOR_CONNECTED:
                    message.what = BuzzerStartActivity.BuzzerStartActivityTaskHandler.PROJECTOR_CONNECTED;
                    BuzzerStartActivity.mTaskHandler.sendMessage(message);
                    break;

            }
        }

    }

    /**
     * Start the remote display service for the RTC screen
     */
    private void startCastDeviceForTest(CastDevice device) {

        // The notification's pending intent is built for RtcService from `context`, so
        // setCallerActivity must have run first.
        Intent intent = new Intent(context, RtcService.class);
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, 0);

        CastRemoteDisplayLocalService.NotificationSettings settings =
                new CastRemoteDisplayLocalService.NotificationSettings.Builder()
                        .setNotificationPendingIntent(pending).build();

        // Starts mirroring through PresentationServiceRtc. The outcome is reported only through
        // the callbacks below.
        CastRemoteDisplayLocalService.startService(
                context,
                PresentationServiceRtc.class, APP_ID,
                device,
                settings,
                new CastRemoteDisplayLocalService.Callbacks() {
                    @Override
                    public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService service) {
                    }

                    @Override
                    public void onServiceCreated(CastRemoteDisplayLocalService service) {

                    }

                    @Override
                    public void onRemoteDisplaySessionStarted(CastRemoteDisplayLocalService service) {
                        Log.d(TAG, "onServiceStarted");
                        // On a started session the flag is set and persisted, then the RTC handler
                        // is told of success if it exists.
                        isMirroringOn = true;
                        prefs.edit().putBoolean("isMirroringOn", true).commit();
                        if (RtcService.mRTCActivityTaskHandler != null) {
                            RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                        }
                    }

                    @Override
                    public void onRemoteDisplaySessionError(Status status) {
                        int errorCode = status.getStatusCode();
                        Log.d(TAG, "onServiceError: " + status.getStatusCode());
                        // initError shows a toast and selects the default route. The device is
                        // then cleared directly, not through setSelectedDevice, so no client
                        // teardown or GL-surface message happens, and the RTC handler gets the
                        // failure code.
                        initError();
                        mSelectedDevice = null;
                        isMirroringOn = false;
                        prefs.edit().putBoolean("isMirroringOn", false).commit();
                        if (RtcService.mRTCActivityTaskHandler != null) {
                            RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                        }
                    }
                });
    }

    // Starts the remote display service with a notification leading back to the caller screen
    private void startCastService(CastDevice device) {
        // The notification target depends on mCallerActivity. CALLER_QuizActivity and values with
        // no case leave the intent null, so the notification then has no content intent.
        Intent intent = null;
        switch (mCallerActivity) {
            case CALLER_MuPDFActivity:
                intent = new Intent(context, MuPDFActivity.class);
                break;
            case CALLER_PulseBarActivity:
                intent = new Intent(context, PulseBarChartActivity.class);
                break;
            case CALLER_QuizActivity:
                break;
            case CALLER_PPTReaderActivity:
                intent = new Intent(context, PPTReaderActivity.class);
                break;
            case CALLER_WhiteBoardActivity:
                intent = new Intent(context, WhiteBoardActivity.class);
                break;
            case CALLER_MediaHomeScreen:
                intent = new Intent(context, MediaHomeScreen.class);
                break;
            case CALLER_RTCActivity:
                intent = new Intent(context, RtcService.class);
                break;
            case CALLER_BuzzerActivity:
                intent = new Intent(context, BuzzerStartActivity.class);
                break;

        }
        if (intent != null) {
            // CLEAR_TOP together with SINGLE_TOP makes a tap on the notification return to the
            // existing instance of the caller's activity instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        PendingIntent pending = intent != null ? PendingIntent.getActivity(context, 0, intent, 0) : null;
        // The notification is built with mContext, while the pending intent above uses the
        // caller's context.
        Notification notification = createNotification(mContext, "ONE.class", "Casting", pending);

        CastRemoteDisplayLocalService.NotificationSettings settings =
                new CastRemoteDisplayLocalService.NotificationSettings.Builder()
                        .setNotification(notification).build();

        // Starts mirroring through PresentationService with the notification built above.
        CastRemoteDisplayLocalService.startService(
                context,
                PresentationService.class, APP_ID,
                device,
                settings,
                new CastRemoteDisplayLocalService.Callbacks() {
                    @Override
                    public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService service) {
                    }

                    @Override
                    public void onServiceCreated(CastRemoteDisplayLocalService service) {

                    }

                    @Override
                    public void onRemoteDisplaySessionStarted(CastRemoteDisplayLocalService service) {
                        Log.d(TAG, "onServiceStarted");
                        isMirroringOn = true;
                        prefs.edit().putBoolean("isMirroringOn", true).commit();
                        if (RtcService.mRTCActivityTaskHandler != null) {
                            // Success is posted to the RTC handler as the bare value 14, when that
                            // handler exists.
                            RtcService.mRTCActivityTaskHandler.sendEmptyMessage(14);
                        }
                    }

                    @Override
                    public void onRemoteDisplaySessionError(Status status) {
                        int errorCode = status.getStatusCode();
                        Log.d(TAG, "onServiceError: " + status.getStatusCode());
                        // Unlike the RTC variant, a session error here notifies no screen handler.
                        // Only the toast, the route reset and the cleared state remain.
                        initError();
                        mSelectedDevice = null;
                        isMirroringOn = false;
                        prefs.edit().putBoolean("isMirroringOn", false).commit();

                    }
                });
    }

    /**
     * Handles the result of launching the receiver app. On success it registers mRemoteMediaPlayer
     * for its namespace so load results and status updates can arrive, then reports
     * PROJECTOR_CONNECTED.
     */
    private final class ConnectionResultCallback implements ResultCallback<Cast.ApplicationConnectionResult> {

        @Override
        public void onResult(Cast.ApplicationConnectionResult result) {
            Status status = result.getStatus();
            ApplicationMetadata applicationMetadata = result.getApplicationMetadata();
            if (status.isSuccess()) {
                Log.e(TAG, "ConnectionResultCallback: " + applicationMetadata.getName());
                try {
                    Cast.CastApi.setMessageReceivedCallbacks(mApiClient, mRemoteMediaPlayer.getNamespace(), mRemoteMediaPlayer);
                    sendMessageToCaller(mCallerActivity, PROJECTOR_CONNECTED, new Message());
                } catch (IOException e) {
                    Log.w(TAG, "Exception while launching application", e);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A failed launch is only logged, and the caller is not told.
                Log.e(TAG, "ConnectionResultCallback. Unable to launch the game. statusCode: " + status.getStatusCode());
            }
        }
    }

    /**
     * Any connection failure clears the device. On the older-version path that disconnects the
     * client and returns the router to its default route.
     */
    public class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {


        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            Log.d(TAG, "ConnectionFailedListener.onConnectionFailed");

            // When an error occurs, stop the resources
            setSelectedDevice(null);
        }
    }

    public class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
        @Override
        public void onConnectionSuspended(int cause) {
            // A suspension is only logged; neither the device nor the client is changed.
            Log.d(TAG, "ConnectionCallbacks.onConnectionSuspended");
        }


        @Override
        public void onConnected(Bundle connectionHint) {
            Log.d(TAG, "ConnectionCallbacks.onConnected");
            // Launching the receiver app waits for this callback because launchApplication needs a
            // connected client.
            initilizeApiClient();
        }
    }

    /**
     * Keeps the route lists current as routes appear and forwards selection changes to the outer
     * methods of the same name.
     */
    private class MediaRouterCallback extends MediaRouter.Callback {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            // Locks this callback object, so concurrent onRouteAdded calls on the same callback
            // update the two lists one at a time.
            synchronized (this) {

                // Skips null routes, names containing "Nearby device", descriptions containing
                // "Google Cast Ready" and any label already listed. Two devices with the same name
                // and description therefore appear once.
                if (route != null && !route.getName().contains("Nearby device")
                        && (route.getDescription() == null || !route.getDescription().contains("Google Cast Ready"))
                        && !mRouteNames.contains(routeLabel(route))) {
                    mRouteInfos.add(route);
                    mRouteNames.add(routeLabel(route));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            // Removal is only logged. The route and its label stay in the lists until
            // getCurrentRoutesAndAddToList rebuilds them.
            Log.d(TAG, "onRouteRemoved: info=" + route);
        }

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            Log.d(TAG, "onRouteSelected: " + route);
            // ChromeCast.this is needed because this callback's own method has the same name and
            // would otherwise call itself.
            ChromeCast.this.onRouteSelected(route);
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
            Log.d(TAG, "onRouteUnselected: " + route);
            ChromeCast.this.onRouteUnselected(route);
        }
    }

    /**
     * Reacts when the receiver app disconnects from the client.
     */
    private class CastListener extends Cast.Listener {

        @Override
        public void onApplicationDisconnected(int statusCode) {
            Log.e(TAG, "Cast.Listener.onApplicationDisconnected: " + statusCode);
            try {
                // Only the media channel callback is removed here. The client and the selected
                // device stay as they are.
                Cast.CastApi.removeMessageReceivedCallbacks(mApiClient, mRemoteMediaPlayer.getNamespace());
            } catch (IOException e) {
                Log.e(TAG, "Exception while launching application", e);
            } catch (Exception e) {
                Log.e(TAG, "Exception while launching application", e);
            }
        }

    }

    /**
     * Uses `context`, so setCallerActivity or PlayVideo must have set it. The toast is built
     * before the route reset and shown after it.
     */
    private void initError() {
        Toast toast = Toast.makeText(context, R.string.init_error, Toast.LENGTH_SHORT);
        mMediaRouter.selectRoute(mMediaRouter.getDefaultRoute());
        toast.show();
    }


    /**
     * Builds an auto-cancelling notification on the channel from createNotificationChannel. Below
     * API 26 that channel id is null, which NotificationCompat accepts there.
     */
    public Notification createNotification(Context context, String title, String text, PendingIntent contentIntent) {
        String CHANNEL_ID = createNotificationChannel(context);
        // The vibration pattern {1000, 1000} waits 1000 ms and then vibrates for 1000 ms.
        return new NotificationCompat.Builder(context, CHANNEL_ID).setContentTitle(title).setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setSmallIcon(R.drawable.teacher_new_logo)
                .setColor(ContextCompat.getColor(context, R.color.bg_blue_iv))
                .setVibrate(new long[]{1000, 1000}).setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent)
                .setAutoCancel(true).build();
    }

    /**
     * Registers the channel on API 26 and later and returns its fixed id, so repeated calls reuse
     * the same id. On older versions it returns null.
     */
    public String createNotificationChannel(Context context) {
        String NOTIFICATION_CHANNEL_ID = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "Channel_id";
            String channelName = "Application_name";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Application_name Alert");
            notificationChannel.enableVibration(true);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            NOTIFICATION_CHANNEL_ID = channelId;

        }
        return NOTIFICATION_CHANNEL_ID;
    }


    /**
     * Static entry point that assumes getInstance has already run. It stops playback, disconnects,
     * clears the device, and then sends PLAY_DUMMYVIDEO_SUCCESS to the current caller.
     */
    public static void stopProjection() {
        mChromeCast.stop();
        mChromeCast.releaseResources();
        mChromeCast.sendMessageToCaller(mCallerActivity, mChromeCast.PLAY_DUMMYVIDEO_SUCCESS, new Message());
    }

}
