/*
 * Runs the teacher's home screen. It lists the teacher's sessions in a grid, lets the teacher
 * start or stop one session either in class or remotely, and keeps the local classroom network and
 * the cloud in step with that choice. Starting a session fills the static sessionId,
 * classAndSection and the student map; the socket threads and BroadcastUtils then announce an invT
 * message several times, and broadcastMessageListener turns student and peer replies into presence
 * flags and RTC participants. Detectors, network callbacks and background work report back by
 * posting codes to TaskHandler, whose handleMessage does most of the UI work on the thread that
 * created the handler. A remote start chains a Retrofit lookup of meeting details, a Volley token
 * request and a ZoomSDK meeting start, with meetingServiceListener reacting to meeting status;
 * onDestroy, disconnectSession and clearStaticData reset the shared static state.
 */
package com.ralvatix.one.master.teacher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.ralvatix.RetrofitServices.RetrofitInterfaceTask;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;
import com.ralvatix.one.master.contentprovider.db.pojo.SesionPojo;
import com.ralvatix.one.master.cursor.SyncStaffCursor;
import com.ralvatix.one.master.onboarding.OnBoardingActivity;
import com.ralvatix.one.master.socket.connection.BroadcastMessageListener;
import com.ralvatix.one.master.socket.connection.BroadcastUtils;
import com.ralvatix.one.master.socket.connection.ExamFileZipTransferServer;
import com.ralvatix.one.master.socket.connection.SendMessageThread;
import com.ralvatix.one.master.socket.connection.ServerSocketThread;
import com.ralvatix.one.master.socket.connection.SocketIoClass;
import com.ralvatix.one.master.socket.connection.ViolationReceiverSocketThread;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.task.GetDBVersionTask;
import com.ralvatix.one.master.task.MasterSyncTask;
import com.ralvatix.one.master.task.PostPulseDataToServerAsynTask;
import com.ralvatix.one.master.task.StudentsDisconnectTask;
import com.ralvatix.one.master.teacher.databinding.ActivityHomeBinding;
import com.ralvatix.one.master.teacher.databinding.DialogCreateSessionBinding;
import com.ralvatix.one.master.teacher.databinding.ItemSessionsBinding;
import com.ralvatix.one.master.teacher.fcm.NotificationUtils;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.pulse.PulseTimeCount;
import com.ralvatix.one.master.teacher.rtc.ExamFileDownloadFromCloudUsingExamID;
import com.ralvatix.one.master.teacher.rtc.ExamSharingToStudentComingFromRemoteTeacher;
import com.ralvatix.one.master.teacher.rtc.FileDownloadFromCloudUsingContentID;
import com.ralvatix.one.master.teacher.rtc.ParticipantConnection;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.rtc.RemoteMessageListener;
import com.ralvatix.one.master.teacher.rtc.RtcService;
import com.ralvatix.one.master.teacher.rtc.WebRtcClient;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.userinfo.Teacher;
import com.ralvatix.one.master.utility.ConnectionDetector;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.NetworkUtils;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.exam.teacher.TeacherExam;
import com.ralvatix.one.reader.teacher.BookBinActivity;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.whiteboard.WhiteboardListActivity;
import com.ralvatix.one.teacher.attendance.AttendanceActivity;
import com.ralvatix.one.teacher.data.DataHandler;
import com.ralvatix.one.volley.IResult;
import com.ralvatix.one.volley.VolleyService;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.galsalin.initsdk.InitAuthSDKCallback;
import com.galsalin.initsdk.InitAuthSDKHelper;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.MyMeetingActivity;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.MeetingWindowHelper;
import com.galsalin.initsdk.inmeetingfunction.zoommeetingui.ZoomMeetingUISettingHelper;
import com.galsalin.initsdk.startjoinmeeting.apiuser.ApiUserStartMeetingHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import us.zoom.sdk.CustomizedNotificationData;
import us.zoom.sdk.InMeetingNotificationHandle;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

/**
 * Much of this class's state is static, so other screens can read the active session, the student
 * map and the database through HomeScreen; a sessionId of 0 is the "no active session" value that
 * nearly every method checks.
 */
public class HomeScreen extends AppCompatActivity {
    private static final String TAG = "HomeScreen";
    /**
     * Built in init and rebuilt on demand by getTaskHandlerRef; clearStaticData sets it back to
     * null on destroy, so code that reads the field directly instead of calling getTaskHandlerRef
     * can see null after that.
     */
    public static TaskHandler mTaskHandler;
    public static VirtualDisplay mVirtualDisplay;
    /**
     * Singleton handle returned by MasterDB.getInstance in init; onDestroy closes it with closeDB.
     */
    public static MasterDB masterDB;
    /**
     * Refilled by every new SessionListAdapter from getSessionDetails with its first row removed;
     * the adapter's positions and the Auto_Session_Connect loop both index into this same list, so
     * it stays aligned with what the grid shows.
     */
    public static List<SesionPojo> sessionData;
    public static List<String> mPresenteesStudentUserId = new ArrayList<>();
    /**
     * mPulseAnswersCount and mPresenteesCount are zeroed by clearStaticData when the activity is
     * destroyed.
     */
    public static int mPulseAnswersCount = 0, mPresenteesCount, mQuizAnswersCount = 0;
    public static boolean mReceivePulseResult, mReceiveQuizResult, isStudentProjecting;
    public static Teacher teacher;
    /**
     * classAndSection holds the active session's name and is "" when none is active; sync becomes
     * "manual_content_sync" when a content sync was asked for without network and is cleared when
     * CONTENT_SYNC starts the sync service; lock_status mirrors the last value passed to
     * updateLockInDatabase.
     */
    public static String classAndSection = "", staffId, lock_status, sync = "", appSpecificDir = "";
    public static boolean isServerRunning = false;
    /**
     * sessionId is set by connectSession and connectSessionByZoom and reset to 0 by
     * disconnectSession and onDestroy; subject_id goes back to 0 on every session change;
     * portalUserId is parsed from stored preferences in init and may be overwritten from the
     * Teacher record.
     */
    public static int sessionId, subject_id, portalUserId;
    public static Context context;
    public static long buzzerStartTime;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout linearLayoutContentSync;
    /**
     * Keyed by the student's portal user id, as every lookup in this class uses that id; loaded
     * through getStudentsforClass and cleared and reloaded by setSectionAndClass on each session
     * start.
     */
    public static HashMap<Integer, Student> mStudents;
    public static SessionManager smsp;
    public static SocketIoClass msocketClient;
    /**
     * Starts as "RC" and is replaced with the role from getMyRoleForThisSession on both connect
     * and disconnect, then copied into WebRtcClient.currentSessionUserType.
     */
    public static String sessionUserType = "RC";
    public static ArrayList<String> mStudentsSelected = new ArrayList<>();
    public static int countExamSend_home = 0;
    /**
     * Volatile so writes from one thread are seen by readers on others; connectSession and
     * disconnectSession both reset it to 0.
     */
    public static volatile int sharedTotalStudents = 0;
    public static String sessionNclassName = "Not in a Session";
    public static boolean isActiveProjetionRequest = false;
    /**
     * zoomUserId is replaced only when a meeting-details response carries a zoom_id that is not
     * the literal text "null"; zoomAccessTocken comes from the zakDetails reply; zoomMeetingId is
     * cleared when a remote session is stopped, and an empty value blocks the session tile tap.
     */
    public static String zoomUserId = "ZOOM_USER_ID", zoomAccessTocken = "", zoomMeetingId = "";
    /**
     * Reset to "A" both in init and in onDestroy.
     */
    public static String Content_sync_type = "A";
    private static WifiManager.WifiLock wifiLock = null;
    private static WifiManager.MulticastLock multicastLock = null;
    public static int RESTART_UPNP = 1;
    public static boolean isSessionFeedBackPulse = false;
    public static ExamFileZipTransferServer examZipFileSender = null;
    public static boolean isMirroringOn = false;
    /**
     * Default display size; mSetMediaRouteSelector overwrites both values with the real screen
     * size on Lollipop and later.
     */
    private static int DISPLAY_WIDTH = 2048;
    private static int DISPLAY_HEIGHT = 1536;
    /**
     * screenWidth and screenHeight are filled from the default display in onCreate.
     */
    public static int screenWidth = 0, screenHeight = 0, batteryLevel = 1, batteryState = -1;
    public static boolean sendDisConnect = true;
    BottomBarHelper bottomBarHelper;
    public TopBarHelper topBarHelper;
    public String currentDateandTime = "";
    public boolean isSessionSelected = false;
    ActivityHomeBinding mainBinding;
    ArrayList<List<String>> mainData;
    private Dialog mainDialog;
    ServerSocketThread serverSocketThread;
    ViolationReceiverSocketThread violationSocketThread;
    RemoteMessageListener remoteMessageListener;
    long startTime;
    /**
     * Receives text messages from BroadcastUtils and dispatches on the prefix: "invS@" is a
     * student announcement, "invBT" and "invBS" are peer announcements, and any other text is only
     * logged.
     */
    BroadcastMessageListener broadcastMessageListener = new BroadcastMessageListener() {

        @Override
        public void onMessageReceived(String message) {
            Logger.d(message);
            // Fields are split on "@": for "invS@IP@42@77@9" with sessionId 9, field 1 is the IP,
            // field 2 is "42" (membership check and participant id), field 3 is "77" (portal id
            // for the RTC entry) and field 4 is the session id.
            if (message.startsWith("invS@")) {
                Log.d(TAG, "Message received from user is " + message);
                String[] insDetails = message.split("@");
                // The session filter runs only when a fifth field exists, so an announcement with
                // four fields skips it and is accepted for whatever session is active.
                if (insDetails.length > 4) {
                    if (!insDetails[4].equals(sessionId + "")) {
                        return;
                    }
                }
                // A sender that is not a member of the active session is ignored without reply; a
                // non-numeric field 2 throws NumberFormatException out of this listener.
                boolean sessionMember = masterDB.checkPortalUserId(sessionId, Integer.parseInt(insDetails[2]));
                if (sessionMember) {
                    Log.d(TAG, " User belong to session " + sessionId);
                    String ipaddress = insDetails[1];
                    int portalUserId = Integer.parseInt(insDetails[3]);
                    String sessID = sessionId + "";
                    String participantName = Utilities.getStudentName(HomeScreen.this, insDetails[3]);
                    String participantId = insDetails[2];
                    // onServiceFound receives the remainder after the prefix, "IP@42@77@9" in the
                    // example above, and updates the student map and sends the invT reply.
                    onServiceFound(message.replace("invS@", ""));
                    // An existing locally connected entry with the same IP is kept: it is only
                    // added to localStudentUserIds, broadcasting its info once through the
                    // signalling server, and the method returns without re-adding it.
                    if (RTCUtilities.participantConnections.containsKey(participantId)) {
                        ParticipantConnection oldConnection = RTCUtilities.participantConnections.get(participantId);
                        if (oldConnection.isLocallyConnected()) {
                            if (oldConnection.getIp().equals(ipaddress)) {
                                if (!RTCUtilities.localStudentUserIds.contains(participantId)) {
                                    RTCUtilities.broadcastLocallyConnectedStudentsInfoThroughSS(participantId);
                                    RTCUtilities.localStudentUserIds.add(participantId);
                                }
                                return;
                            }
                        }
                        // A stale entry (remote, or local with a different IP) is removed before
                        // the fresh one is added, so each participantId has at most one connection
                        // entry.
                        RTCUtilities.removeParticipant(participantId);
                    }
                    RTCUtilities.addParticipant(ipaddress, participantId, participantName, sessID, RTCUtilities.PARTICIPANT_TYPE_STUDENT, portalUserId);
                }
            } else if (message.startsWith("invBT") || message.startsWith("invBS")) {
                // For invBT and invBS the field layout differs from invS: field 2 is the IP, 3 the
                // participant id, 5 the session id, 6 the display name and 7 the portal user id.
                String[] insDetails = message.split("@");
                Log.d("BROADCATFROMSTUDENT", message);
                String ipaddress = insDetails[2];
                String participantId = insDetails[3];
                String sessID = insDetails[5];
                String participantName = insDetails[6];
                int portalUserId = Integer.parseInt(insDetails[7]);
                // invBT keeps connectionType 1 and reply port 2220; invBS switches to
                // connectionType 2 and port 1999.
                int connectionType,
                        teacherPort = 2220;
                // Announcements for a different session are not answered; the else branch below
                // drops that participant from the RTC table instead.
                if (sessionId == Integer.parseInt(insDetails[5])) {
                    if (message.startsWith("invBS")) {
                        connectionType = 2;
                        teacherPort = 1999;
                    } else if ((message.startsWith("invBT"))) {
                        connectionType = 1;
                    } else {
                        connectionType = 0;
                    }
                    // The teacher's own broadcast echoed back is skipped entirely: no reply, no
                    // map update and no registration.
                    if (!participantId.equals("" + HomeScreen.portalUserId)) {
                        // The reply carries this device's IP, portal id, uid, session id and full
                        // name, and is sent on RTCUtilities.executorService1 so the socket write
                        // does not run on the thread that delivered the message.
                        String mes = "invBT@" + NetworkUtils.getIPAddress(true) + "@" + HomeScreen.portalUserId + "@" + teacher.getUid() + "@" + sessionId + "@" + teacher.getFirstName() + " " + teacher.getLastName() + "@" + teacher.getUid();
                        SendMessageThread sendMessageThread = new SendMessageThread(ipaddress, teacherPort, mes);
                        RTCUtilities.executorService1.execute(sendMessageThread);
                        // Only invBS senders (connectionType 2) update the student map, marking
                        // the student present at the reported IP.
                        if (connectionType == 2) {
                            if (mStudents != null) {
                                Student studentObject = mStudents.get(portalUserId);
                                if (studentObject != null) {
                                    studentObject.setIpAddress(ipaddress);
                                    studentObject.setPresent(true);
                                    // A student whose status was changed by hand stays absent even
                                    // though its device announced itself; the manual flag is kept
                                    // set.
                                    if (studentObject.isManuallyStatusChanged()) {
                                        studentObject.setManuallyChanged(true);
                                        studentObject.setPresent(false);
                                    }
                                    // Sends the messages MasterDB holds for this portal user to
                                    // the device's IP once it has been seen.
                                    masterDB.sendStoredMessages(ipaddress, portalUserId);
                                }
                            }
                        }

                        // Same duplicate rule as for invS: a local entry with the same IP is left
                        // in place and nothing is re-added.
                        if (RTCUtilities.participantConnections.containsKey(participantId)) {
                            ParticipantConnection oldConnection = RTCUtilities.participantConnections.get(participantId);
                            if (oldConnection.isLocallyConnected()) {
                                if (oldConnection.getIp().equals(ipaddress)) {
                                    return;
                                }
                            }
                            RTCUtilities.removeParticipant(participantId);
                        }
                        RTCUtilities.addParticipant(ipaddress, participantId, participantName, sessID, connectionType, portalUserId);

                    }
                } else {
                    // A peer that announces a different session is removed from the participant
                    // table.
                    RTCUtilities.removeParticipant(participantId);
                }
            }
        }

        // Takes "IP@id@id@..." and marks the student keyed by the second field present; for
        // "IP@42@77@9" the map key is 42 while sendStoredMessages is called for 77.
        public void onServiceFound(String serviceName) {
            serviceName = serviceName.trim();
            String[] details = serviceName.split("@");
            int portalUserId = Integer.parseInt(details[1]);
            String ipaddress = details[0];
            if (mStudents != null) {
                Student studentObject = mStudents.get(portalUserId);
                if (studentObject != null) {
                    studentObject.setIpAddress(ipaddress);
                    studentObject.setPresent(true);
                    // As in the invBS branch, a manually changed student is forced back to absent.
                    if (studentObject.isManuallyStatusChanged()) {
                        studentObject.setManuallyChanged(true);
                        studentObject.setPresent(false);
                    }
                    masterDB.sendStoredMessages(ipaddress, Integer.parseInt(details[2]));
                    // Replies directly to the student with invT, session id, this device's IP, the
                    // teacher uid and the session parameters kept by SessionManager.
                    RTCUtilities.sendMessageToLocalParticipantWithIp(ipaddress, "invT@" + sessionId + "@" + NetworkUtils.getIPAddress(true) + "@" + teacher.getUid() + "@" + smsp.getSessionParameters());
                }
            }
        }
    };
    private String projectionStudentID, projectionStudentIP;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ArrayList<HandRaiseStudentDetails> studentDetails;
    private HandRaiseListAdapter hrlAdapter;
    private LayoutInflater inflater;
    private List<ClassInstanceSubjectPojo> alcurrentClassInstanceSubIds = null;
    /**
     * Two-element array passed to updateProjectionTable only together with status 0, so that
     * method never reads its indices 3 and 4 for it.
     */
    private String[] resetProjection = new String[]{"projection", "result"};
    private String sessionStartDate = "", sessionEndDate = "";
    private MediaProjectionCallback mMediaProjectionCallback;
    private MediaProjection mMediaProjection;
    private int mScreenDensity;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private ChromeCast mChromecast;
    /**
     * Set true in onResume; refreshUI shows the floating meeting window only while it is true.
     */
    private boolean isResumed = false;
    private IResult mResultCallback = null;
    VolleyService mVolleyService;
    private BroadcastUtils broadcastUtils;
    private String mUserType = "";
    JSONArray attendanceArray, creditMasterArray;
    /**
     * Set true at the end of init and cleared in onDestroy.
     */
    private boolean isInitialised = false;
    private static boolean isRoomChoosenManually = false;
    /* Pulse */
    public static PulseTimeCount pulseTimeCount = null;
    public static boolean isQuizTimerRunning = false,/**
     * check quiz results chart is launched or not
     */
            isQuizResultChartLaunched = false,
            isQuizCanBeReset = true,
            mIsPlaying = false;
    public static int currentContentId = 0;
    private DfoeProgressDialog mDfoeWaitDialog = null;
    public String classId = null;
    private ScheduledExecutorService scheduleTaskExecutor;
    private ConnectivityReceiver connectivityReceiver;
    private boolean isForceEnable = false;
    /**
     * Counts REBROADCAST deliveries since the last initialzeClassRoom; the handler stops calling
     * connect once it reaches 10.
     */
    private int rebroadcast_count = 0;
    private boolean isShowingDialog = false;
    Dialog sessionDialogConformation = null;
    WifiManager.WifiLock wifiModeScanOnlyLock = null;
    private WifiManager wifiManager;
    private String connectingSSID = "";
    private String connectingSsidPassword = "";
    String tickerMessage = "";
    /**
     * Invoked from the meeting notification: it brings MyMeetingActivity to the front with the
     * RETURN_TO_CONF action, adding FLAG_ACTIVITY_NEW_TASK when the given context is not an
     * Activity because the platform requires that flag to start an activity from such a context.
     */
    InMeetingNotificationHandle handle = new InMeetingNotificationHandle() {
        @Override
        public boolean handleReturnToConfNotify(Context context, Intent intent) {
            Intent meetingServiceIntent = new Intent(context, MyMeetingActivity.class);
            meetingServiceIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (!(context instanceof Activity)) {
                meetingServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            meetingServiceIntent.setAction("action.RETURN_TO_CONF");
            context.startActivity(meetingServiceIntent);
            return true;
        }
    };
    private ZoomSDK mZoomSDK;
    /**
     * Set when the user agrees to leave the current meeting; meetingServiceListener starts the new
     * meeting once the status reaches IDLE and clears it.
     */
    private boolean mbPendingStartMeeting = false;
    private boolean isWifiConnected = false;
    private IntentFilter controlrequestintentFilter, intentFilter;
    /**
     * Compared with the version last reported to the server in doProcessForDeviceTracking and sent
     * as app_version by postDeviceDetails.
     */
    public static String App_Version = "5.4.70";  //version number(version name)
    public static String currentExamName = "";
    public static String fileTransferStatus = "";
    private InitAuthSDKCallback zoomInitCallback;
    public static boolean isNavigationBarOpen = false;

    private MeetingServiceListener meetingServiceListener;
    public static boolean isAttendanceSubmitted = false;
    /**
     * true for an in-class session, false for a remote one; the tile buttons use it to refuse
     * starting one mode while the other is running.
     */
    public static boolean isInClass = true;

    /**
     * init must run before the adapter is built, because the SessionListAdapter constructor reads
     * masterDB and smsp, which init assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        init();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = getResources().getDisplayMetrics().density;
        float dpWidth = displayMetrics.widthPixels / density;
        // Grid columns are the width in dp divided by 350 and rounded: a 2048 px wide screen at
        // density 2 is 1024 dp, 1024 / 350 = 2.93, so 3 columns.
        int columns = Math.round(dpWidth / 350f);
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenHeight = displayMetrics.heightPixels;

        screenWidth = displayMetrics.widthPixels;

        mainBinding.gvSessions.setLayoutManager(new GridLayoutManager(HomeScreen.this, columns));
        mainBinding.gvSessions.setAdapter(new SessionListAdapter());

        mainBinding.tvCreateSession.setOnClickListener(v -> showAddSessionDialog(null));
        mainBinding.bbHome.ivProfile.setOnClickListener(v -> showUserProfile(this));

        // post defers the scroll until the bottom bar has been laid out, so fullScroll works on
        // real sizes and leaves the bar at its left end.
        mainBinding.bbHome.hsBottom.post(() -> mainBinding.bbHome.hsBottom.fullScroll(ScrollView.FOCUS_LEFT));

        mainBinding.ivSearch.setOnClickListener(v -> Toast.makeText(context, "Will be available in future updates!", Toast.LENGTH_SHORT).show());
    }

    /**
     * When the activity is brought back with a new intent, the bottom bar is scrolled back to its
     * start in the same way as in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mainBinding.bbHome.hsBottom.post(() -> mainBinding.bbHome.hsBottom.fullScroll(ScrollView.FOCUS_LEFT));
    }

    /**
     * Sets up shared state in a fixed order: handler, database and session manager first, then
     * teacher and helpers, then the Volley callback, sync checks, network listeners, receivers and
     * the meeting SDK.
     */
    private void init() {
        mTaskHandler = new TaskHandler();
        masterDB = MasterDB.getInstance(this);
        context = HomeScreen.this;
        smsp = SessionManager.getInstance(HomeScreen.this);
        mUserType = smsp.getSpUserType();
        staffId = smsp.getSpStaffOrStudentId();
        // Clears per-run flags kept in SessionManager: the "active session posted" flag, the
        // remote projection state and the pending sync command.
        smsp.putSpSetActiveSessionType(false);
        smsp.setProjectionFromRemoteStatus(false);
        smsp.setSyncCommand("");

        Content_sync_type = "A";
        // Throws NumberFormatException if the stored portal user id is not numeric, which would
        // abort init.
        portalUserId = Integer.parseInt(smsp.getSpPortalUserId());
        appSpecificDir = getFilesDir().getAbsolutePath();
        RTCUtilities.setTeacherMode(getApplicationContext(), 0);
        // teacher is built only when the first row of details is non-empty; otherwise it stays as
        // it was, and getTaskHandlerAndTeacherifNull retries later.
        List<List<String>> teacherDetails = masterDB.getTeacherDetails(Integer.parseInt(smsp.getSpPortalUserId()));
        if (teacherDetails != null) {
            if (teacherDetails.size() > 0) {
                if (teacherDetails.get(0).size() > 0) {
                    teacher = new Teacher(teacherDetails);
                }
            }
        }
        this.bottomBarHelper = new BottomBarHelper(this, mainBinding.bbHome, 1);
        this.topBarHelper = new TopBarHelper(this, this.mainBinding.tbHome);

        // The callback has to exist before VolleyService is constructed, because the service is
        // handed mResultCallback at construction.
        initVolleyCallback();
        mVolleyService = new VolleyService(mResultCallback, this);
        isInitialised = true;


        // The stored DB version is set to 0 before the DB_VERSION detector runs; TaskHandler's
        // DB_VERSION case then starts GetDBVersionTask when the detector reports "true".
        smsp.putSpDbVersion(0);
        //   Check DB Version and initiate Sync process if required
        new ConnectionDetector(this, TaskHandler.DB_VERSION).execute();

        // On a fresh start sessionId is 0, so this registers the connectivity receiver but connect
        // sends no announcement yet.
        connectionAndBroadCast();

        if (Utilities.isVersionAboveL()) {
            mSetMediaRouteSelector();
        }
        startChromecastAndUpnp();
        // The FCM token is posted only until the "isTockenSent" flag is stored, which happens on a
        // successful RegisterTockenID response.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        boolean isTockenSend = pref.getBoolean("isTockenSent", false);
        if (!isTockenSend) {
            sendRegistrationTockenToCloud();
        }
        remoteMessageListener = new RemoteMessageListener();
        controlrequestintentFilter = new IntentFilter("com.ralvatix.one.master.teacher.intent_actions.action_message_from_remote");
        // Registered here and unregistered in onDestroy, so it lives for the whole activity.
        registerReceiver(remoteMessageListener, controlrequestintentFilter);

        new ConnectionDetector(TaskHandler.AUTO_BACKUP).execute();
        doProcessForDeviceTracking();
        try {
            // A NoClassDefFoundError from this helper is swallowed so the rest of init still runs.
            Utilities.isFinishActivitiesOptionDialog(this);
        } catch (NoClassDefFoundError error) {

        }
        // Created here but registered only in onResume and unregistered in onPause; on
        // "registrationComplete" it subscribes to the "global" topic and sends the token again.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    sendRegistrationTockenToCloud();
                }
            }
        };
        updateTickerView();
        smsp.setProjectingToLocalClass(false);
        // The onboarding screen opens only on the first launch; the flag is stored before the
        // activity starts.
        if (!smsp.getIsOnBoardingDone()) {
            smsp.setIsOnBoardingDone(true);
            Intent onBoarding = new Intent(HomeScreen.this, OnBoardingActivity.class);
            startActivity(onBoarding);
        }
        // Registered with the meeting service only after a successful SDK initialisation, so no
        // status callbacks arrive if init fails.
        meetingServiceListener = new MeetingServiceListener() {
            @Override
            public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
                Log.i(TAG, "onMeetingStatusChanged, meetingStatus=" + meetingStatus + ", errorCode=" + errorCode
                        + ", internalErrorCode=" + internalErrorCode);
                // Every status change closes the wait dialog opened by getZoomMeetingDetails or
                // showAddSessionDialog.
                mDfoeWaitDialog.dismiss();
                if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED && errorCode == 4) {
                    Toast.makeText(HomeScreen.this, "Couldn't start meeting!", Toast.LENGTH_LONG).show();
                }

                // Completes the "leave and start another" flow: once the old meeting has gone
                // IDLE, the pending meeting is started.
                if (mbPendingStartMeeting && meetingStatus == MeetingStatus.MEETING_STATUS_IDLE) {
                    mbPendingStartMeeting = false;
                    onClickBtnStartMeeting();
                }
                if (meetingStatus == MeetingStatus.MEETING_STATUS_CONNECTING) {
                    showMeetingUi();
                }
                if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
                    // A meeting that is disconnecting tears down the local classroom through the
                    // DISCONNECT handler code.
                    mTaskHandler.sendEmptyMessage(TaskHandler.DISCONNECT);
                }
                refreshUI();
            }
        };

        // A non-zero errorCode only shows a toast; on success the customised meeting UI, VoIP
        // auto-connect, elapsed-time display and notification data are set before the listener is
        // added.
        zoomInitCallback = new InitAuthSDKCallback() {
            @Override
            public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
                Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);

                if (errorCode != 0) {
                    Toast.makeText(HomeScreen.this, "Failed to initialize Remote session. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode, Toast.LENGTH_LONG).show();
                } else {
                    ZoomSDK.getInstance().getMeetingSettingsHelper().setCustomizedMeetingUIEnabled(true);

                    mZoomSDK.getMeetingSettingsHelper().setAutoConnectVoIPWhenJoinMeeting(true);
                    ZoomSDK.getInstance().getMeetingSettingsHelper().enable720p(false);
                    ZoomSDK.getInstance().getMeetingSettingsHelper().enableShowMyMeetingElapseTime(true);

                    ZoomSDK.getInstance().getMeetingService().addListener(meetingServiceListener);

                    CustomizedNotificationData data = new CustomizedNotificationData();
                    data.setLargeIconId(R.drawable.logo_teacher_new);
                    data.setSmallIconId(R.drawable.logo_teacher_new);
                    data.setContentTitleId(R.string.session_progress);
                    data.setContentTextId(R.string.no_val);
                    data.setSmallIconForLorLaterId(R.drawable.logo_teacher_new);

                    ZoomSDK.getInstance().getMeetingSettingsHelper().setCustomizedNotificationData(data, handle);
                }
            }

            @Override
            public void onZoomAuthIdentityExpired() {

            }
        };
        // mZoomSDK is assigned before initSDK because the success branch of zoomInitCallback calls
        // mZoomSDK.getMeetingSettingsHelper.
        mZoomSDK = ZoomSDK.getInstance();
        InitAuthSDKHelper.getInstance().initSDK(this, zoomInitCallback);
    }

    /**
     * Sets the static sessionId to the tapped session and starts the request chain that ends in
     * startMeeting; the remote start button calls it right after connectSession.
     */
    public void connectSessionByZoom(final List<SesionPojo> sessionData, final int position) {
        int sessionID = sessionData.get(position).getSessionId();
        HomeScreen.sessionId = sessionID;
        getZoomMeetingDetails(sessionID);
    }

    /**
     * Posts user_id and session_id as JSON through Retrofit, reads meeting_id and zoom_id from the
     * reply, then asks Volley for the token under the zakDetails tag, whose success calls
     * startMeeting.
     */
    private void getZoomMeetingDetails(int sessionID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", HomeScreen.portalUserId);
            jsonObject.put("session_id", sessionID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDfoeWaitDialog = new DfoeProgressDialog(HomeScreen.this, "Please Wait..", R.layout.dfoe_progress_spinner, true);
        mDfoeWaitDialog.setMessage("Initializing your session... ");
        mDfoeWaitDialog.setCanceledOnTouchOutside(false);
        mDfoeWaitDialog.show();

        final Handler progressDialogHandler = new Handler();
        // The wait dialog closes after 10 seconds even if the request is still running; the
        // request itself is not cancelled.
        progressDialogHandler.postDelayed(() -> mDfoeWaitDialog.dismiss(), 10000);


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://cloud.example/portal/app/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitInterfaceTask retrofitInterface = retrofit.create(RetrofitInterfaceTask.class);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = retrofitInterface.getZoomMeetingDetails(body);
        if (call != null) {
            // Retrofit delivers these callbacks on the Android main thread, so the toasts and
            // dialog calls below can run directly.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.body().toString());
                        Logger.json(jsonObject.toString());
                        // The status is compared as text, so both a boolean false and the string
                        // "false" stop here and show the server's msg.
                        if (jsonObject.get("status").toString().equalsIgnoreCase("false")) {
                            mDfoeWaitDialog.dismiss();
                            Toast.makeText(HomeScreen.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The result object is re-parsed from its text form; a missing meeting_id
                        // throws and lands in the catch below, leaving the dialog to its 10 second
                        // timer.
                        JSONObject object1 = new JSONObject(jsonObject.get("result").toString());
                        zoomMeetingId = object1.getString("meeting_id");
                        if (object1.has("zoom_id")) {
                            if (!object1.getString("zoom_id").equalsIgnoreCase("null")) {
                                zoomUserId = object1.getString("zoom_id");
                            }
                        }

                        // The reply is handled by the zakDetails case of mResultCallback, which
                        // stores the token and starts the meeting.
                        mVolleyService.getDataVolley("zakDetails", "https://api.zoom.us/v2/users/" + zoomUserId + "/token?type=zak&access_token=ZOOM_ACCESS_TOKEN");
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Logger.e(t.getMessage());
                    mDfoeWaitDialog.dismiss();
                    Toast.makeText(HomeScreen.this, "Couldn't start meeting!", Toast.LENGTH_LONG).show();
                }
            });
        }


    }

    /**
     * One IResult routes every Volley reply by its request tag; a reply counts as successful when
     * its JSON has "status" true or has no "status" field at all, and a body that is not JSON
     * counts as failed.
     */
    private void initVolleyCallback() {
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String responseString) {
                JSONObject jsonObject = null;
                boolean isSuccess = false;
                try {
                    // For example {"status":false} is only logged, {"token":"t"} counts as
                    // success, and an empty body fails to parse and is only logged.
                    jsonObject = new JSONObject(responseString);
                    if (jsonObject.has("status")) {
                        isSuccess = jsonObject.getBoolean("status");
                    } else {
                        isSuccess = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isSuccess = false;
                }
                if (isSuccess) {
                    switch (requestType) {
                        // The meeting starts only after the token has been stored, so startMeeting
                        // always sees the token from this reply.
                        case "zakDetails": {
                            try {
                                jsonObject = new JSONObject(responseString);
                                zoomAccessTocken = jsonObject.getString("token");
                                startMeeting();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        // Same parsing as the Retrofit path in getZoomMeetingDetails, followed by
                        // the same token request.
                        case "MeetingDetails":
                            try {
                                JSONObject jsonObjectZak = new JSONObject(responseString);

                                JSONObject object1 = new JSONObject(jsonObjectZak.get("result").toString());
                                zoomMeetingId = object1.getString("meeting_id");
                                if (object1.has("zoom_id")) {
                                    if (!object1.getString("zoom_id").equalsIgnoreCase("null")) {
                                        zoomUserId = object1.getString("zoom_id");
                                    }
                                }

                                mVolleyService.getDataVolley("zakDetails", "https://api.zoom.us/v2/users/" + zoomUserId + "/token?type=zak&access_token=ZOOM_ACCESS_TOKEN");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "AttendanceAutoSubit": {
                            // Marks locally stored attendance as posted once the portal accepted
                            // it.
                            HomeScreen.masterDB.changePostFlag();
                            break;
                        }
                        // After a session is created or updated the wait dialog is closed and a
                        // content sync is started.
                        case "CreateSession": {
                            Logger.json(responseString);
                            if (mDfoeWaitDialog != null) {
                                if (mDfoeWaitDialog.isShowing()) {
                                    mDfoeWaitDialog.dismiss();
                                }
                            }
                            startContentSync();
                            break;
                        }
                        case "sendBinDetails": {
                            // An empty reply is ignored; otherwise SetUpBinDetails applies the bin
                            // data.
                            if (responseString.length() == 0) {
                                return;
                            }
                            if (responseString == null) {
                                return;
                            }
                            SetUpBinDetails(responseString);
                            break;
                        }
                        case "sendDeviceDetails": {
                            // Storing the sent version makes doProcessForDeviceTracking skip the
                            // post on later launches until App_Version changes.
                            smsp.putSpAppVersionSent(App_Version);
                            break;
                        }
                        case "RegisterTockenID": {
                            // The flag stops init from sending the token again; a ticker sync is
                            // then queued.
                            SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putBoolean("isTockenSent", true);
                            editor.apply();
                            if (mTaskHandler != null)
                                mTaskHandler.sendEmptyMessage(TaskHandler.TICKER_SYNC);
                            break;
                        }
                        case "syncTicker": {
                            // The synced flag is stored before parsing, so a reply without a
                            // tickers array still counts as synced and onResume will not retry it.
                            SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putBoolean("isTickerSync", true);
                            editor.apply();
                            try {
                                jsonObject = new JSONObject(responseString);
                                masterDB.insertTickerMessages(jsonObject.getJSONArray("tickers"));
                                NotificationUtils.clearNotifications(HomeScreen.this.getApplicationContext());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }


                } else {
                    // Failed replies are only logged; the wait dialog is not closed on this path.
                    Logger.json(responseString);
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (mDfoeWaitDialog != null) {
                    if (mDfoeWaitDialog.isShowing()) {
                        mDfoeWaitDialog.dismiss();
                    }
                }
            }
        };
    }

    /**
     * With network the CONTENT_SYNC detector runs and its handler case posts bin details and
     * starts ContentSyncIntentService; without network only the sync marker is set for a later
     * manual sync.
     */
    public void startContentSync() {
        if (Utilities.haveNetworkConnection(this)) {
            new ConnectionDetector(this, TaskHandler.CONTENT_SYNC).execute();
        } else {
            sync = "manual_content_sync";
        }
    }

    /**
     * Applies a bin reply only when its message is exactly "Success": non-empty bin_details are
     * inserted, and each deleted_bin_details entry removes the deleted_bin row whose list_id
     * equals its bin_id.
     */
    public void SetUpBinDetails(String response) {
        JSONArray deletedBinArray = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("message")) {
                if (jsonObject.getString("message").equals("Success")) {
                    MasterDB.getInstance(this);
                    if (jsonObject.has("bin_details")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("bin_details");
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                masterDB.insertBinDetailsFromPortal(jsonArray);
                            }
                        }
                    }
                    if (jsonObject.has("deleted_bin_details")) {
                        deletedBinArray = jsonObject.getJSONArray("deleted_bin_details");
                        if (deletedBinArray != null) {
                            if (deletedBinArray.length() > 0) {
                                // For deleted_bin_details [{"bin_id":5},{"bin_id":8}] two deletes
                                // run, for list_id 5 and 8.
                                for (int i = 0; i < deletedBinArray.length(); i++) {
                                    JSONObject deletedObject = deletedBinArray.getJSONObject(i);
                                    masterDB.deleteDataFromTable("deleted_bin", "list_id = ?", new String[]{deletedObject.getString("bin_id")});
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registers the connectivity receiver, loads the student map if needed, marks all students
     * absent and starts the classroom listeners; it runs from init and again on SYNC_COMPLETE.
     */
    public void connectionAndBroadCast() {
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
        }
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A fresh IntentFilter is registered on every call with the same receiver object.
        this.registerReceiver(connectivityReceiver, intentFilter);

        // The student map is loaded only when it is still null and both teacher and staffId are
        // known.
        if (mStudents == null) {
            if (teacher != null && staffId != null) {
                mStudents = HomeScreen.masterDB.getStudentsforClass(classAndSection, staffId, sessionId, teacher.getSchoolName(), subject_id);
            }
        }
        if (mStudents != null && teacher != null) {
            List<Integer> keys = new ArrayList<>(mStudents.keySet());
            // Presence is reset before announcing, so only students who answer the new
            // announcements are marked present.
            for (Integer key : keys) {
                Student student = mStudents.get(key);
                student.setPresent(false);
            }
            // The classroom listeners start only when both the student map and the teacher exist.
            initialzeClassRoom();
        }
    }

    /**
     * Starts the broadcast listener and three server threads once each, then announces the teacher
     * once at once and ten more times at 3 second spacing.
     */
    private void initialzeClassRoom() {
        Log.d(TAG, "initailzing broadcastUtils, serverSocketThread, violationSocketThread");
        // Each component is created only while its field is null, so repeated calls reuse running
        // ones; disconnect nulls them so the next call builds new ones.
        if (broadcastUtils == null) {
            broadcastUtils = new BroadcastUtils();
            broadcastUtils.addBroadcastMessageListener(broadcastMessageListener);
            broadcastUtils.initialize();
            broadcastUtils.receive();
        }
        if (serverSocketThread == null) {
            isServerRunning = true;
            serverSocketThread = new ServerSocketThread(HomeScreen.this);
            serverSocketThread.start();
        }
        if (violationSocketThread == null) {
            violationSocketThread = new ViolationReceiverSocketThread(this);
            violationSocketThread.start();
        }
        if (examZipFileSender == null) {
            examZipFileSender = new ExamFileZipTransferServer(this);
            examZipFileSender.start();
        }
        // Resetting the counter lets the ten delayed REBROADCAST messages below each call connect;
        // with a call at once that makes 11 announcements over 30 seconds.
        rebroadcast_count = 0;
        connect();
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 3000);
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 6000);
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 9000);
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 12000);
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 15000);
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 18000);
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 21000);
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 24000);
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 27000);
        getTaskHandlerRef().sendEmptyMessageDelayed(TaskHandler.REBROADCAST, 30000);

    }

    /**
     * Lazily creates the handler if clearStaticData or nothing has created it yet, and returns it.
     */
    public TaskHandler getTaskHandlerRef() {
        if (mTaskHandler == null) {
            mTaskHandler = new TaskHandler();
        }
        return mTaskHandler;
    }

    /**
     * Broadcasts "invT@<sessionId>@<ip>@<staffId>@<json>" when there is network and an active
     * session; for session 9 the JSON holds the portal ids, session name and dates.
     */
    public void connect() {
        if (Utilities.haveNetworkConnection(HomeScreen.this) && sessionId != 0) {
            Log.d(TAG, "broadcasting teacher details");
            if (broadcastUtils != null) {
                // Portal ids of every member of the session are sent as one string inside the
                // JSON.
                String portalUserIds = masterDB.getAllPortalUserForSession(sessionId);
                JSONObject sessionParams = new JSONObject();
                try {
                    sessionParams.put("portal_user_ids", portalUserIds);
                    sessionParams.put("sessionName", classAndSection);
                    sessionParams.put("sessionStartDate", sessionStartDate);
                    sessionParams.put("sessionEndDate", sessionEndDate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Restores the teacher from the database if static data was cleared, before the
                // teacher state is used.
                getTaskHandlerAndTeacherifNull();
                String broadcastip = Utilities.getBroadcastIp();
                broadcastUtils.broadcastMessage("invT@" + sessionId + "@" + NetworkUtils.getIPAddress(true) + "@" + staffId + "@" + sessionParams.toString(), broadcastip);
                isServerRunning = true;
                setConnectionStatus(true);
            }
        } else if (!Utilities.haveNetworkConnection(HomeScreen.this)) {
            getTaskHandlerRef().sendEmptyMessage(TaskHandler.DISCONNECT);
        }
    }

    /**
     * Restores the teacher from the database when it is null and staffId is known; on success
     * portalUserId and RTCUtilities.convenorId are taken from the Teacher record.
     */
    private void getTaskHandlerAndTeacherifNull() {
        if (getTaskHandlerRef() == null) {
            mTaskHandler = new TaskHandler();
        }
        if (teacher == null) {
            if (staffId != null) {
                List<List<String>> teacherDetails = masterDB.getTeacherDetails(HomeScreen.portalUserId);
                if (teacherDetails != null) {
                    if (teacherDetails.size() > 0) {
                        if (teacherDetails.get(0).size() > 0) {
                            teacher = new Teacher(teacherDetails);
                            HomeScreen.portalUserId = teacher.getPortalUserId();
                            RTCUtilities.convenorId = HomeScreen.portalUserId + "";
                        }
                    }
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it; init creates it
     * on the main thread, so handleMessage runs on the UI thread. Codes without a case below are
     * ignored by handleMessage.
     */
    public class TaskHandler extends Handler {
        public static final int EXITAPP = 5;
        public static final int STUDENT_LIST_DIALOG = 405;
        public static final int NAVIGATE_TO_WHITEBOARD = 301;
        public static final int NAVIGATE_TO_BOOKBIN_FROM_WHITEBOARD = 406;
        public static final int NAVIGATE_TO_MULTIMEDIA = 302;
        public static final int NAVIGATE_TO_BOOKBIN = 303;
        public static final int NAVIGATE_TO_ATTENDANCE = 304;
        public static final int NAVIGATE_TO_EXAM = 305;
        public static final int TOAST_MSG = 201;
        public static final int HIGHLIGHT_DEFAULT_SUBJECT_ITEM_IN_LIST = 26;
        public static final int MASTER_SYNC_COMPLETED_ACK = 401;
        public static final int RECONNECT_REMOTELY_Teacher = 407;
        public static final int RECONNECT_REMOTELY_Student = 408;
        public static final int TICKER_SYNC = 402;
        public static final int UPDATE_TICKER_MSG = 403;
        public static final int SET_USER_ACTIVE = 404;
        /**
         * -1 shares its case with NAVIGATE_TO_ATTENDANCE, so both open attendance through
         * prepareAttendanceIntent.
         */
        public static final int PREPARE_ATTENDANCE_INTENT = -1;
        public static final int MESSAGE_POST_TOAST = 2;
        public static final int LIST_STUDENT_FINISHED_EXAM = 112;
        public static final int CONNECT = 1;
        public static final int CANCEL = 3;
        public static final int DISCONNECT = 4;
        public static final int SYNC_COMPLETE = 6;
        public static final int MASTER_SYNC = 12;
        public static final int CONTENT_SYNC = 13;
        public static final int SYNC_FALSE = 14;
        public static final int AUTO_BACKUP = 15;
        public static final int CHANGE_MESSAGE_IN_DIALOG = 16;
        public static final int CLOSE_WAIT_DIALOG = 17;
        public static final int REBROADCAST = 18;
        public static final int REFRESH_SESSION_LIST = 19;
        public static final int FILE_RECEIVED_FROM_RT = 200;
        public static final int CONTROL_REQUEST = 202;
        public static final int CONTROL_CHANGED = 203;
        public static final int RECONNECT = 204;
        public static final int INVISIBLE = 205;
        public static final int SHOW_ALERT_DIALOG_MSG = 206;
        public static final int AUTO_POST_ATTENDENCE_TO_PORTAL = 27;
        public static final int CONTENT_SYNC_COMPLETED = 28;
        public static final int SHOW_SESSION_FEEDBACK_DONE = 22;
        public static final int SHOW_QUIZ_RESULT_CHART = 25;
        public static final int SYNC_IN_COMPLETE = 24;
        public static final int REFRESH_ATTENDANCE_REQUEST = 7;
        public static final int REFRESH_ATTENDANCE_REPLY = 8;
        public static final int DOWNLOAD_FILE_FROM_CLOUD = 228;
        public static final int SendFile_Comin_From_Remote_Teacher = 230;
        public static final int DOWNLOAD_EXAM_FROM_CLOUD = 229;
        public static final int SendExam_Comin_From_Remote_Teacher = 231;
        public static final int Remote_Session_Icon_Visible = 232;
        public static final int Remote_Session_Icon_INVisible = 233;
        public static final int Remote_Teacher_Connected = 234;
        public static final int Auto_Session_Connect = 235;
        public static final int Auto_Decline = 236;
        public static final int RefershTeacherList = 237;
        public static final int SET_HAND_RAISE = 238;
        public static final int DB_VERSION = 2001;

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is expected to be a String for the cases that read it; a different type
            // throws ClassCastException.
            switch (msg.what) {
                case NAVIGATE_TO_ATTENDANCE:
                case PREPARE_ATTENDANCE_INTENT: {
                    prepareAttendanceIntent();
                    break;
                }
                case NAVIGATE_TO_WHITEBOARD:
                    startActivity(new Intent(HomeScreen.this, WhiteboardListActivity.class));
                    break;
                case NAVIGATE_TO_BOOKBIN:
                    startActivity(new Intent(HomeScreen.this, BookBinActivity.class));
                    break;
                case NAVIGATE_TO_MULTIMEDIA:
                    // Multimedia gets isConnected true only while a session is active, with tid
                    // and ciid set to 0.
                    startActivity(new Intent(HomeScreen.this, MediaHomeScreen.class).putExtra("isConnected", sessionId != 0).putExtra("tid", 0).putExtra("ciid", 0));
                    break;
                case NAVIGATE_TO_EXAM:
                    // The exam screen gets the staff id, an empty teacher name, the session id and
                    // whether a session is active.
                    startActivity(new Intent(HomeScreen.this, TeacherExam.class).putExtra("teacher_id", staffId).putExtra("teacher_name", "").putExtra("session_id", sessionId).putExtra("isConnected", sessionId != 0));
                    break;
                case SHOW_SESSION_FEEDBACK_DONE: {
                    Toast.makeText(HomeScreen.this, getResources().getString(R.string.captured_seesion_feeback), Toast.LENGTH_SHORT).show();
                    break;
                }
                case SYNC_IN_COMPLETE: {
                    Toast.makeText(getApplicationContext(), "Download failed ! ", Toast.LENGTH_LONG).show();
                    break;
                }
                case AUTO_POST_ATTENDENCE_TO_PORTAL: {
                    // obj is "true" when the connection check found internet; for example "true"
                    // with both arrays set posts them together under AttendanceAutoSubit.
                    String status = ((String) msg.obj).trim();
                    if (status.equalsIgnoreCase("true")) {
                        if (attendanceArray != null && creditMasterArray != null) {
                            JSONObject attendanceObject = new JSONObject();
                            new HttpPost("http://cloud.example/app/api/attendances");
                            try {
                                attendanceObject.put("attendance_data", attendanceArray);
                                attendanceObject.put("attendance_credits", creditMasterArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mVolleyService.postDataVolley("AttendanceAutoSubit", "http://cloud.example/app/api/attendances", attendanceObject);
                        }
                    } else if (DataHandler.getSessionId() != 0) {
                        // Without internet a toast reports local submission, but only while
                        // DataHandler holds a non-zero session id.
                        Toast.makeText(HomeScreen.this, "Internet not available, \nAttendance submitted Locally", Toast.LENGTH_LONG).show();
                    }
                    // Both arrays are cleared whether or not they were posted, so one set of
                    // attendance data is attempted at most once here.
                    attendanceArray = null;
                    creditMasterArray = null;
                    break;
                }
                case SHOW_ALERT_DIALOG_MSG: {
                    String messageVal = (String) msg.obj;
                    // The content-missing alert is shown with fixed text; the message in obj is
                    // not displayed.
                    createAlterDialog();
                    break;
                }
                case SET_HAND_RAISE: {
                    topBarHelper.setInitialStatus();
                    break;
                }
                case DB_VERSION: {

                    // Starts GetDBVersionTask when the detector reported "true"; any other value
                    // shows the offline toast.
                    String status = ((String) msg.obj).trim();
                    if (status.equalsIgnoreCase("true")) {
                        new GetDBVersionTask(HomeScreen.this, smsp.getSpPortalUserId()).execute();
                    }
                    else {
                        Utilities.showToastWithCornerRadius(HomeScreen.this, " No internet connection. Content sync with cloud not done", Toast.LENGTH_LONG);
                    }
                    break;
                }
                case CONNECT: {
                    initialzeClassRoom();
                    break;
                }
                case MESSAGE_POST_TOAST: {
                    try {
                        String message = ((String) msg.obj).trim();
                        // Expects "invS<sessionId>" with no separator, then "IP@id": with
                        // sessionId 9, "invS9 IP@42" is stripped and trimmed to "IP@42", giving IP
                        // and student 42.
                        if (message.startsWith("invS" + sessionId)) {
                            String[] details = message.replace("invS" + sessionId, "").trim().split("@");
                            int studentPortalUserId = Integer.parseInt(details[1]);
                            String ipaddress = details[0];
                            if (mStudents != null) {
                                Student studentObject = mStudents.get(studentPortalUserId);
                                if (studentObject != null) {
                                    // Both present and device-present are set here, unlike the
                                    // broadcast path, which only sets present.
                                    studentObject.setPresent(true);
                                    studentObject.setDevicePresent(true);
                                    studentObject.setIpAddress(ipaddress);
                                    masterDB.sendStoredMessages(ipaddress, studentPortalUserId);
                                    String sessID = "" + sessionId;
                                    String participantName = Utilities.getStudentName(HomeScreen.this, "" + studentPortalUserId);
                                    String participantId = String.valueOf(studentPortalUserId);
                                    if (RTCUtilities.participantConnections.containsKey(participantId)) {
                                        ParticipantConnection oldConnection = RTCUtilities.participantConnections.get(participantId);
                                        // A local connection with the same IP returns at once,
                                        // before the invT reply below is sent.
                                        if (oldConnection.isLocallyConnected() && oldConnection.getIp().equals(ipaddress)) {
                                            return;
                                        }
                                        RTCUtilities.removeParticipant(participantId);
                                    }
                                    RTCUtilities.addParticipant(ipaddress, participantId, participantName, sessID, RTCUtilities.PARTICIPANT_TYPE_STUDENT, studentPortalUserId);
                                    // This reply omits the session parameters that onServiceFound
                                    // adds.
                                    RTCUtilities.sendMessageToLocalParticipantWithIp(ipaddress, "invT@" + sessID + "@" + NetworkUtils.getIPAddress(true) + "@" + teacher.getUid());
                                }
                            }
                        } else if (message.startsWith("Projection_Student")) {
                            // "Projection_Student@a@b" passes fields 1 and 2 to ProjectionDialog.
                            String[] projectionDetails = message.trim().split("@");
                            Utilities.ProjectionDialog(projectionDetails[1], projectionDetails[2]);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case DISCONNECT: {
                    // Order matters: students are marked absent and the status broadcast goes out
                    // before the sockets close, then the class tables are reset.
                    changeStudentsStatus(false);
                    setConnectionStatus(false);
                    disconnect();
                    dissableClass();
                    break;
                }
                case EXITAPP: {
                    exitApp();
                    break;
                }
                case SYNC_COMPLETE: {
                    // After a sync completes the student map is reloaded if absent and the
                    // classroom listeners restart.
                    connectionAndBroadCast();
                    break;
                }
                case MASTER_SYNC: {
                    setUserSpecifications();
                    break;
                }
                case CONTENT_SYNC: {
                    // Bin details go to the portal before the content sync service starts; the
                    // service is skipped while portalUserId is 0, and then the sync marker stays
                    // set.
                    postBinDetails();
                    try {
                        if (portalUserId != 0) {
                            Intent ipPortService = new Intent(HomeScreen.this, ContentSyncIntentService.class);
                            ipPortService.putExtra("teacherId", 0);
                            ipPortService.putExtra("portalUserId", portalUserId);
                            startService(ipPortService);
                            sync = "";
                        }

                    } catch (Exception e) {
                    }
                    break;
                }
                case AUTO_BACKUP: {
                    new PostPulseDataToServerAsynTask(HomeScreen.this).execute();
                    break;
                }
                case TaskHandler.CHANGE_MESSAGE_IN_DIALOG: {
                    try {
                        // The dialog text changes only while the wait dialog is showing.
                        String msg1 = ((String) (msg.obj)).trim();
                        if (msg1 == null) {
                            msg1 = "";
                        }
                        if (mDfoeWaitDialog != null && mDfoeWaitDialog.isShowing()) {
                            mDfoeWaitDialog.setText(msg1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case TaskHandler.CLOSE_WAIT_DIALOG: {
                    if (mDfoeWaitDialog != null) {
                        if (mDfoeWaitDialog.isShowing()) {
                            mDfoeWaitDialog.dismiss();
                        }
                    }
                    break;
                }
                case REBROADCAST: {
                    // Stops after 10 calls since the last initialzeClassRoom, so extra queued
                    // REBROADCAST messages do nothing.
                    if (rebroadcast_count < 10) {
                        connect();
                        rebroadcast_count++;
                    }
                    break;
                }
                case TaskHandler.REFRESH_SESSION_LIST: {
                    // A new adapter reloads sessions from the database in its constructor,
                    // replacing the static sessionData.
                    mainBinding.gvSessions.setAdapter(new SessionListAdapter());
                    break;
                }
                case FILE_RECEIVED_FROM_RT: {
                    Toast.makeText(HomeScreen.this, "File received", Toast.LENGTH_SHORT).show();
                    break;
                }
                case TOAST_MSG: {
                    Toast.makeText(HomeScreen.this, "" + msg.obj, Toast.LENGTH_LONG).show();
                    break;
                }
                case CONTROL_REQUEST: {
                    // obj is the requesting participant's id; "Yes" hands over convenor rights and
                    // broadcasts the new convenor, "No" sends a ControlReject message back to that
                    // participant.
                    final String fromId = (String) msg.obj;
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreen.this);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RTCUtilities.convenorId = fromId;
                            RTCUtilities.controlMode = RTCUtilities.NO_CONTROL;
                            RTCUtilities.onControlChange();
                            RTCUtilities.broadcastConvenorId(fromId);
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RTCUtilities.sendMessageToParticipant(0, fromId, "ControlReject:" + HomeScreen.portalUserId, 1000);
                        }
                    });

                    builder.setTitle("Control request from " + fromId);
                    builder.setMessage("Do you want to release control to " + fromId);
                    builder.show();
                    break;
                }
                case CONTROL_CHANGED: {
                    // Acts only under GLOBAL_CONTROL and returns early when the DND status or the
                    // student map is missing; nothing else visible happens in this case.
                    if (RTCUtilities.controlMode == RTCUtilities.GLOBAL_CONTROL) {
                        String dndmode = Utilities.getDNDStatus(HomeScreen.this);
                        if (dndmode == null || mStudents == null) {
                            return;
                        }
                        if (dndmode != null) {
                            if (dndmode.equals("true")) {
                            }
                        }
                        Techniques technique = Techniques.ZoomInDown;
                    }
                    break;
                }
                case RECONNECT: {
                    // Restarts RtcService and the classroom listeners, joins the current session
                    // through RTCUtilities and broadcasts the connected status.
                    startService(new Intent(HomeScreen.this, RtcService.class));
                    initialzeClassRoom();
                    RTCUtilities.connectToNewSession();
                    setConnectionStatus(true);
                    break;
                }
                case DOWNLOAD_FILE_FROM_CLOUD: {
                    // obj is "contentId@@selection", for example "15@@0"; both parts are handed to
                    // FileDownloadFromCloudUsingContentID.
                    String[] msgDetails = String.valueOf(msg.obj).trim().split("@@");
                    Boolean isSlected = false;
                    if (!msgDetails[1].equals("0")) {
                        isSlected = true;
                    }
                    Toast.makeText(HomeScreen.this, "File downloading...", Toast.LENGTH_LONG).show();
                    FileDownloadFromCloudUsingContentID dSync = new FileDownloadFromCloudUsingContentID(msgDetails[0], HomeScreen.this, msgDetails[1]);
                    dSync.execute();
                    break;

                }
                case DOWNLOAD_EXAM_FROM_CLOUD: {
                    // Same "id@@selection" layout; the flag passed on is true for any selection
                    // other than "0".
                    String[] msgDetails = String.valueOf(msg.obj).trim().split("@@");
                    Boolean isSlected = false;
                    if (!msgDetails[1].equals("0")) {
                        isSlected = true;
                    }
                    ExamFileDownloadFromCloudUsingExamID dSync = new ExamFileDownloadFromCloudUsingExamID(msgDetails[0], isSlected, msgDetails[1], HomeScreen.this);
                    dSync.execute();
                    break;
                }
                case SendFile_Comin_From_Remote_Teacher: {
                    // obj is "contentId@@fileName:::selection"; the file path is read for that
                    // content id and the teacher's class id.
                    String[] projectionVal = String.valueOf(msg.obj).trim().split(":::");
                    String[] contentId = projectionVal[0].split("@@");
                    String filepath = "";
                    try {
                        filepath = HomeScreen.masterDB.getItemOnCursor(Integer.parseInt(contentId[0]), HomeScreen.teacher.getTeacherClassID());
                        // A selection of "0" routes to sendFileByRemoteTeacher, anything else to
                        // sendFileByRemoteTeacherToSpecificStudents with that selection.
                        if (projectionVal[1].equals("0")) {
                            Utilities.sendFileByRemoteTeacher(HomeScreen.this, ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + contentId[1], filepath);
                        } else {
                            Utilities.sendFileByRemoteTeacherToSpecificStudents(HomeScreen.this, ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + contentId[1], filepath, projectionVal[1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure, such as a non-numeric id or a missing teacher, shows
                        // "Unable to share file".
                        Toast.makeText(HomeScreen.this, "Unable to share file", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                case SendExam_Comin_From_Remote_Teacher: {
                    // obj is "examData:::selection"; "0" passes false and "0", anything else
                    // passes true and the selection.
                    String[] projectionVal = String.valueOf(msg.obj).trim().split(":::");
                    if (projectionVal[1].equals("0")) {
                        ExamSharingToStudentComingFromRemoteTeacher sharingToStudentComingFromRemoteTeacher = new ExamSharingToStudentComingFromRemoteTeacher(projectionVal[0], false, "0");
                        sharingToStudentComingFromRemoteTeacher.execute();
                    } else {
                        ExamSharingToStudentComingFromRemoteTeacher sharingToStudentComingFromRemoteTeacher = new ExamSharingToStudentComingFromRemoteTeacher(projectionVal[0], true, projectionVal[1]);
                        sharingToStudentComingFromRemoteTeacher.execute();
                    }
                    break;
                }
                case Remote_Session_Icon_Visible: {
                    if (RtcService.instance != null) {
                        try {
                            RtcService service = RtcService.instance;
                            if (service != null) {
                                int count = 0;
                                // Iterates over a copy of the keys so the map can change while the
                                // loop runs without disturbing it.
                                Set<String> keys = RTCUtilities.participantConnections.keySet();
                                for (String key : new ArrayList<>(keys)) {
                                    // Only participants whose routing entry points to themselves,
                                    // and which are remotely connected, are counted.
                                    if (key.equals(RTCUtilities.routingTable.get(key))) {
                                        ParticipantConnection participantConnection = RTCUtilities.participantConnections.get(key);
                                        if (participantConnection != null) {
                                            if (participantConnection.isRemotelyConnected()) {
                                                count++;
                                            }
                                        }
                                    }
                                }
                                // The remote-session view is built only when at least one such
                                // participant exists and the service's visibilityState is 0.
                                if (count >= 1) {
                                    if (service.visibilityState == 0) {
                                        service.initilizeViewUsingHomeScreen();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    break;
                }
                case Remote_Session_Icon_INVisible: {
                    if (RtcService.instance != null) {
                        RtcService service = RtcService.instance;
                        if (service != null) {
                            // Runs once per visible period: visibilityState becomes -1 here, and
                            // later messages skip this block until it changes back.
                            if (service.visibilityState > -1) {
                                service.visibilityState = -1;
                                int count = 0;
                                Set<String> keys = RTCUtilities.participantConnections.keySet();
                                for (String key : new ArrayList<>(keys)) {
                                    if (key.equals(RTCUtilities.routingTable.get(key))) {
                                        ParticipantConnection participantConnection = RTCUtilities.participantConnections.get(key);
                                        if (participantConnection != null) {
                                            if (participantConnection.isRemotelyConnected()) {
                                                count++;
                                            }
                                        }
                                    }
                                }
                                // The service UI is hidden 10 ms later only when no direct remote
                                // participant is left.
                                if (count == 0) {
                                    if (RtcService.mRTCActivityTaskHandler != null) {
                                        RtcService.mRTCActivityTaskHandler.sendEmptyMessageDelayed(RtcService.RTCActivityTaskHandler.UI_INVisible, 10);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case Remote_Teacher_Connected:
                    Toast.makeText(HomeScreen.this, "Remote Teacher connected with session", Toast.LENGTH_LONG).show();
                    break;
                case Auto_Session_Connect:
                    // a call to this session was accepted: it starts in class as its tile's button starts it
                    for (int i = 0; sessionId == 0 && i < sessionData.size(); i++) {
                        // obj must be the session id as a String; the loop condition stops it
                        // after the first match because connectSession sets a non-zero sessionId.
                        if (String.valueOf(sessionData.get(i).getSessionId()).equals(msg.obj)) {
                            isInClass = true;
                            connectSession(sessionData, i);
                            setSectionAndClass(classAndSection, sessionId);
                            topBarHelper.setVisibility(true);
                            mainBinding.gvSessions.getAdapter().notifyDataSetChanged();
                        }
                    }
                    break;
                case MASTER_SYNC_COMPLETED_ACK: {
                    // After a master sync the projection settings, device scan and token post run
                    // again with the fresh data.
                    if (Utilities.isVersionAboveL()) {
                        mSetMediaRouteSelector();
                    }
                    startChromecastAndUpnp();
                    sendRegistrationTockenToCloud();

                    break;
                }
                case TICKER_SYNC: {
                    // Tickers are requested only for a teacher with a non-zero institute id;
                    // otherwise the synced flag is set so onResume stops queuing this code.
                    if (teacher != null) {
                        if (teacher.getInstiTuteId() != 0) {
                            JSONObject postTicker = new JSONObject();
                            try {
                                postTicker.put("user_id", HomeScreen.portalUserId);
                                postTicker.put("class_instance_id", teacher.getTeacherClassID());
                                postTicker.put("institution_id", teacher.getInstiTuteId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mVolleyService.postDataVolley("syncTicker", "http://cloud.example/app/api/tickers", postTicker);
                        } else {
                            SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putBoolean("isTickerSync", true);
                            editor.apply();
                        }
                    }
                    break;
                }
                case UPDATE_TICKER_MSG: {
                    updateTickerView();
                    break;
                }
                case SET_USER_ACTIVE: {
                    // Posts the active status once per session: the SessionManager flag is set
                    // before posting and is cleared by disconnectSession and init.
                    new InternetConnectionDetectorNew(new InternetConnectionDetectorNew.InternetConnectionDetectorAsyncResponseNew() {
                        @Override
                        public void internetConnectorDetectorFinish(Boolean result) {
                            if (result) {
                                if (!smsp.getSpSetActiveSessionType()) {
                                    smsp.putSpSetActiveSessionType(true);
                                    postActiveSessionDetails(true, Integer.toString(sessionId));
                                }

                            }
                        }
                    }, HomeScreen.this).execute();

                    break;
                }
                case STUDENT_LIST_DIALOG: {
                    showDialogForStudentList();
                    break;
                }
                case NAVIGATE_TO_BOOKBIN_FROM_WHITEBOARD: {
                    try {
                        Intent intent = new Intent(HomeScreen.this, BookBinActivity.class);
                        // The "From" extra tells BookBinActivity it was opened from the
                        // whiteboard.
                        intent.putExtra("From", "WhiteBoard");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case RECONNECT_REMOTELY_Teacher: {
                    Toast.makeText(HomeScreen.this, "Teacher disconnected. Trying to reconnect...", Toast.LENGTH_LONG).show();
                    break;
                }
                case RECONNECT_REMOTELY_Student: {
                    Toast.makeText(HomeScreen.this, "Student disconnected. Trying to reconnect...", Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }
    }

    /**
     * Shows a non-cancelable alert saying content is missing; its only button closes it.
     */
    public void createAlterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreen.this);
        builder.setMessage("This content is not available, Please download Content ");
        builder.setTitle("Alert !");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Records the screen density and real size for screen projection, creates the projection
     * callback and stores mirroring as off.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void mSetMediaRouteSelector() {
        if (Utilities.isVersionAboveL()) {
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
            mScreenDensity = mDisplayMetrics.densityDpi;
            DISPLAY_HEIGHT = mDisplayMetrics.heightPixels;
            DISPLAY_WIDTH = mDisplayMetrics.widthPixels;
            mMediaProjectionCallback = new MediaProjectionCallback();
            smsp.putSpIsMirroringOn(false);
        }
    }

    /**
     * Gets the ChromeCast singleton once and starts scanning for devices on every call.
     */
    private void startChromecastAndUpnp() {
        if (mChromecast == null) {
            mChromecast = ChromeCast.getInstance(getApplicationContext());
        }
        if (mChromecast != null) {
            mChromecast.startScanDevices();
        }
    }

    /**
     * Sends the "setConnection" broadcast with the status extra; runOnUiThread lets socket and
     * listener threads call it.
     */
    public void setConnectionStatus(final boolean isActive) {
        runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.putExtra("status", isActive);
            intent.setAction("com.ralvatix.one.reader.setConnection");
            sendBroadcast(intent);
        });
    }

    /**
     * Needs a stored FCM token: if none exists it fetches one asynchronously, stores it and calls
     * itself again, and that second call finds the token and posts it.
     */
    private void sendRegistrationTockenToCloud() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A one-element array lets the listener below write the fetched token into a local the
        // anonymous class captures.
        final String[] regId = {pref.getString("regId", null)};
        if (regId[0] == null) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    regId[0] = task.getResult();
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("regId", regId[0]);
                    editor.apply();
                    sendRegistrationTockenToCloud();
                }
            });
            return;
        }

        JSONObject sendRegisterToken = new JSONObject();

        try {
            // The post is made only when a teacher is loaded; success sets the isTockenSent flag
            // through the RegisterTockenID case.
            if (teacher != null) {
                sendRegisterToken.put("user_id", teacher.getPortalUserId());
                sendRegisterToken.put("token", regId[0]);
                sendRegisterToken.put("token_type", "OneT");
                sendRegisterToken.put("osType", "android");
                sendRegisterToken.put("deviceId", android_id);
                mVolleyService.postDataVolley("RegisterTockenID", "https://cloud.example/PushBackend/index.php/push/1/setToken", sendRegisterToken);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts device details when no reported version is stored or the stored one differs from
     * App_Version, and only after the connection check finds internet.
     */
    private void doProcessForDeviceTracking() {
        if (smsp.checking_Key_AppVersion_ExistOrNot()) {
            String getAppSentVersionFromSMSP = smsp.getSpAppVersion();
            if (getAppSentVersionFromSMSP.equals(App_Version)) {

            } else {
                new InternetConnectionDetectorNew(new InternetConnectionDetectorNew.InternetConnectionDetectorAsyncResponseNew() {
                    @Override
                    public void internetConnectorDetectorFinish(Boolean result) {
                        if (result) {
                            postDeviceDetails();
                        }
                    }
                }, HomeScreen.this).execute();
            }
        } else {
            new InternetConnectionDetectorNew(new InternetConnectionDetectorNew.InternetConnectionDetectorAsyncResponseNew() {
                @Override
                public void internetConnectorDetectorFinish(Boolean result) {
                    if (result) {
                        postDeviceDetails();
                    }
                }
            }, HomeScreen.this).execute();
        }
    }

    /**
     * Sends OS, device model and app version for a logged-in user, wrapped as
     * {"device_details":{...}}.
     */
    public void postDeviceDetails() {
        if (portalUserId != 0) {
            String uuid = "";
            String spSendUUID = smsp.getSpUUID();
            // A stored UUID of "0" means none yet: a random one is generated and stored so later
            // posts reuse it.
            if (spSendUUID.equals("0")) {
                uuid = UUID.randomUUID().toString();
                smsp.putSpUUIDSent(uuid);
            } else {
                uuid = smsp.getSpUUID();
            }
            String version = Build.VERSION.RELEASE;
            String AppVersion = App_Version;
            String DeviceModelName = Utilities.getDeviceName();
            JSONObject postDeviceDetails = new JSONObject();
            JSONObject deviceDetails = new JSONObject();
            try {
                postDeviceDetails.put("user_id", HomeScreen.portalUserId);
                postDeviceDetails.put("uuid", uuid);
                postDeviceDetails.put("os_name", "Android");
                postDeviceDetails.put("os_version", version);
                postDeviceDetails.put("device_name", DeviceModelName);
                postDeviceDetails.put("app_name", "OneT");
                postDeviceDetails.put("app_version", AppVersion);
                deviceDetails.put("device_details", postDeviceDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mVolleyService.postDataVolley("sendDeviceDetails", "http://cloud.example/app/api/set_device_details", deviceDetails);

        }
    }

    /**
     * Starts the meeting without login using the stored user id, token and meeting number; teacher
     * must be loaded because the display name comes from it.
     */
    public void startMeeting() {

        if (mDfoeWaitDialog != null) {
            if (mDfoeWaitDialog.isShowing()) {
                mDfoeWaitDialog.dismiss();
            }
        }
        // A new socket client is made on each start; stopping a remote session disconnects it.
        msocketClient = new SocketIoClass();
        MeetingService meetingService = mZoomSDK.getMeetingService();
        if (meetingService == null) {
            return;
        }

        StartMeetingOptions opts = ZoomMeetingUISettingHelper.getStartMeetingOptions();
        StartMeetingParamsWithoutLogin params = new StartMeetingParamsWithoutLogin();
        params.userId = zoomUserId;
        params.userType = 0;
        params.displayName = teacher.getFirstName() + " " + teacher.getLastName();
        params.zoomAccessToken = zoomAccessTocken;
        params.meetingNo = zoomMeetingId;
        // The start result is only logged; progress and failure are reported through
        // meetingServiceListener.
        int startMeetingResult = meetingService.startMeetingWithParams(HomeScreen.this, params, opts);
        Log.i(TAG, "startMeetingWithNumber, ret=" + startMeetingResult);
    }

    /**
     * Joins stored ticker messages with " | ": ["A","B","C"] gives "A | B | C"; with no messages
     * tickerMessage keeps its previous value.
     */
    private void updateTickerView() {
        ArrayList<String> tickerMessages = masterDB.getTickerMessages();
        if (tickerMessages.size() > 0) {
            String tickerValue = "";
            for (int i = 0; i < tickerMessages.size(); i++) {
                if (i == (tickerMessages.size() - 1)) {
                    tickerValue += tickerMessages.get(i);
                    tickerMessage = tickerValue;
                } else {
                    tickerValue += tickerMessages.get(i) + " | ";
                }
            }
        }
    }

    /**
     * Switches the static session state to the tapped session: the new id is stored first, the old
     * one is kept so its students and RTC session can be left, then per-session counters, locks,
     * DND and projection are reset.
     */
    public void connectSession(final List<SesionPojo> sessionData, final int position) {
        try {
            int previousSessionId = HomeScreen.sessionId;
            int sessionID = sessionData.get(position).getSessionId();
            HomeScreen.sessionId = sessionID;
            startTime = SystemClock.uptimeMillis();
            classAndSection = sessionData.get(position).getSessionName();
            sessionStartDate = sessionData.get(position).getSessionStartDate();
            sessionEndDate = sessionData.get(position).getSessionEndDate();
            HomeScreen.sessionUserType = HomeScreen.masterDB.getMyRoleForThisSession(HomeScreen.portalUserId, HomeScreen.sessionId);
            // Each call runs StudentsDisconnectTask with both the old and new session ids on a
            // newly created cached thread pool.
            new StudentsDisconnectTask(HomeScreen.this, previousSessionId, sessionId, null, mStudents, true).executeOnExecutor(Executors.newCachedThreadPool());
            WebRtcClient.currentSessionId = sessionId + "";
            WebRtcClient.currentSessionUserType = sessionUserType;
            isRoomChoosenManually = false;
            RTCUtilities.current_session_convener_id = "";
            isServerRunning = false;
            subject_id = 0;
            mStudentsSelected.clear();
            mStudentsSelected = new ArrayList<>();
            countExamSend_home = 0;
            sharedTotalStudents = 0;
            // Leaves the previous RTC session; with no previous session the id passed is 0.
            RTCUtilities.disconnectFromSession(previousSessionId);
            updateLockStatus();
            updateDNDInDatabase("false");
            updateProjectionTable(resetProjection, 0);
            sessionNclassName = classAndSection;
            if (teacher != null) {
                teacher.setTeacherClassID(sessionId);
            }
            alcurrentClassInstanceSubIds = HomeScreen.masterDB.getClassInstanceSubjectIds(String.valueOf(sessionId));
            // A role of "C" makes this teacher the convenor.
            String role = masterDB.getTeacherRole();
            if (role != null) {
                if (role.equals("C")) {
                    RTCUtilities.convenorId = HomeScreen.portalUserId + "";
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Writes row id 1 of projection_status; status 1 reads the student id and IP from indices 3
     * and 4, and any other status clears isActiveProjetionRequest.
     */
    private void updateProjectionTable(String[] dbParamsArr, int status) {
        ContentValues cnv = new ContentValues();
        cnv.put("status", status);
        cnv.put("user", "s");
        if (status == 1) {
            //student connected
            cnv.put("s_id", dbParamsArr[3]);
            cnv.put("s_ip", dbParamsArr[4]);
        } else {
            isActiveProjetionRequest = false;
        }
        HomeScreen.masterDB.updateDataToDB("projection_status", cnv, "id = 1");
    }

    /**
     * Forwards the DND status to Utilities.updateDNDInDatabase and returns -1 in every case.
     */
    protected int updateDNDInDatabase(String status) {
        ContentValues cnv = new ContentValues();
        cnv.put("status", status);
        Utilities.updateDNDInDatabase(this, status);
        return -1;
    }

    /**
     * Unlocks only: a stored lock status of "true" becomes "false", while "false" or null changes
     * nothing.
     */
    public void updateLockStatus() {
        try {
            if (masterDB != null) {
                String status = masterDB.getLockStatus();
                ContentValues values = new ContentValues();
                if (status != null) {
                    if (status.equalsIgnoreCase("true")) {
                        values.put("status", "false");
                        HomeScreen.masterDB.updateDataToDB("lock_status", values, " id = 1 ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens attendance only during an active session, only when no subject is selected (subject_id
     * 0 or less) and the teacher has subjects for this session.
     */
    public void prepareAttendanceIntent() {
        try {
            if (HomeScreen.sessionId == 0) {
                Utilities.showToastWithCornerRadius(HomeScreen.this, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
            } else {
                List<List<String>> formatedData = HomeScreen.masterDB.getSubjects(Integer.parseInt(staffId), HomeScreen.sessionId);
                if (formatedData != null) {
                    if (HomeScreen.subject_id > 0) {
                    } else {
                        if (formatedData.size() > 0) {
                            Intent attendanceIntent = new Intent(HomeScreen.this, AttendanceActivity.class);
                            ArrayList<String> classes = new ArrayList<>();
                            classes = teacher.getClasses();
                            String teacherClass = new String();
                            // Classes are joined with "@@": ["6A","6B"] becomes "6A@@6B".
                            for (int i = 0; i < classes.size(); i++) {
                                teacherClass += classes.get(i);
                                if (i != classes.size() - 1) {
                                    teacherClass = teacherClass + "@@";
                                }
                            }
                            attendanceIntent.putExtra("teacher_id", String.valueOf(teacher.getUid()));
                            attendanceIntent.putExtra("teacher_name", teacher.getFirstName());
                            attendanceIntent.putExtra("teacher_class", teacherClass);
                            if (subject_id != 0) {
                                attendanceIntent.putExtra("subject_id", String.valueOf(subject_id));
                            }
                            if (alcurrentClassInstanceSubIds != null) {
                                attendanceIntent.putParcelableArrayListExtra("class_instance", (ArrayList<? extends Parcelable>) alcurrentClassInstanceSubIds);
                            }
                            attendanceIntent.putExtra("session_id", String.valueOf(sessionId));
                            // classmode is true here because this branch runs only with a non-zero
                            // session.
                            attendanceIntent.putExtra("classmode", sessionId == 0 ? false : true);
                            startActivity(attendanceIntent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the three server threads and releases the broadcast sockets, nulling each field so
     * initialzeClassRoom can start fresh ones later.
     */
    public void disconnect() {
        isServerRunning = false;
        if (serverSocketThread != null) {
            if (serverSocketThread.getServerSocket() != null) {
                try {
                    // Closing the ServerSocket makes a thread blocked in accept() fail with an
                    // exception, which interrupt alone would not do; a thread whose socket is
                    // still null is left running and keeps its field.
                    serverSocketThread.getServerSocket().close();
                    ServerSocketThread oldServerSocketThread = serverSocketThread;
                    oldServerSocketThread.interrupt();
                    serverSocketThread.isInterrupted();
                    serverSocketThread.isAlive();
                    serverSocketThread = null;
                    oldServerSocketThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (violationSocketThread != null) {
            if (violationSocketThread.getServerSocket() != null) {
                try {
                    violationSocketThread.getServerSocket().close();
                    ViolationReceiverSocketThread oldViolationSocketThread = violationSocketThread;
                    oldViolationSocketThread.interrupt();
                    violationSocketThread.isInterrupted();
                    violationSocketThread.isAlive();
                    violationSocketThread = null;
                    oldViolationSocketThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (examZipFileSender != null) {
            if (examZipFileSender.getServerSocket() != null) {
                try {
                    examZipFileSender.getServerSocket().close();
                    ExamFileZipTransferServer oldExamZipFileSender = examZipFileSender;
                    oldExamZipFileSender.interrupt();
                    examZipFileSender.isInterrupted();
                    examZipFileSender.isAlive();
                    examZipFileSender = null;
                    oldExamZipFileSender.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Releasing and nulling broadcastUtils means later announcements are skipped until
        // initialzeClassRoom creates a new one.
        if (broadcastUtils != null) {
            broadcastUtils.releaseSockets();
            broadcastUtils = null;
        }
    }

    public MasterDB getMasterDb() {
        return masterDB;
    }

    /**
     * Runs on the UI thread and shows "<NAME> attempted to exit" only when the session has at
     * least one stored violation warning.
     */
    public void setViolationWarningStatus(final String student_id, final String studentName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                try {
                    count = masterDB.getViolationWarningCount(sessionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (count > 0 && student_id != null) {
                        String violatorName = masterDB.getStudentName(student_id);
                        Utilities.showToastWithCornerRadius(HomeScreen.this, violatorName.toUpperCase() + " attempted to exit", Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Posts session status on a background thread: with an active session it sends "active" and
     * the participant count, but only when session_id matches the active session; with no active
     * session it sends "inactive" for session_id.
     */
    public void postActiveSessionDetails(final Boolean isSessionActive, final String session_id) {
        if (portalUserId != 0) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (sessionId > 0) {
                            if (session_id.equals(Integer.toString(sessionId))) {
                                // The count is the size of the whole participant table at posting
                                // time.
                                String numberOfParticipants = Integer.toString(RTCUtilities.participantConnections.size());
                                JSONObject activeObj = new JSONObject();
                                activeObj.put("session_id", session_id);
                                activeObj.put("number_of_users", numberOfParticipants);
                                activeObj.put("status", "active");
                                mVolleyService.postDataVolley("setSessionStatus", "http://cloud.example/app/api/set_session_status", activeObj);
                            }
                        } else {
                            JSONObject activeObj = new JSONObject();
                            activeObj.put("session_id", session_id);
                            activeObj.put("status", "inactive");
                            mVolleyService.postDataVolley("setSessionStatus", "http://cloud.example/app/api/set_session_status", activeObj);
                        }


                    } catch (Exception e) {
                    }
                }
            });
            t.start();
        }
    }

    /**
     * Lists the session's students in a full-screen dialog; with no session it shows the
     * session-break toast instead.
     */
    public void showDialogForStudentList() {
        try {
            if (sessionId > 0) {
                ArrayList<Student> mStudentsList = new ArrayList<>();
                // Students are copied out of the map so the adapter gets its own list.
                List<Integer> keys = new ArrayList<>(mStudents.keySet());

                for (Integer key : keys) {
                    mStudentsList.add(mStudents.get(key));
                }
                int selectedCount = -1;

                StudentListForHomeScreen adapter = new StudentListForHomeScreen(HomeScreen.this, R.layout.dialog_student_list_in_homescreen_layout, mStudentsList, selectedCount);

                sessionDialogConformation = new Dialog(HomeScreen.this, android.R.style.Theme_Black_NoTitleBar);
                // Keeps the screen on while the list is shown.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                sessionDialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                sessionDialogConformation.setContentView(R.layout.dialog_student_list_homescreen_layout);
                TextView student_list = (TextView) sessionDialogConformation.findViewById(R.id.student_list);
                ImageButton icon_close_dialog = (ImageButton) sessionDialogConformation.findViewById(R.id.icon_close_dialog);
                Utilities.setTypeFaceRobotoMediumForTextview(HomeScreen.this, student_list, Typeface.NORMAL);
                ListView mStudentsListView = (ListView) sessionDialogConformation.findViewById(R.id.studentListView);
                mStudentsListView.setAdapter(adapter);
                sessionDialogConformation.setCancelable(false);
                sessionDialogConformation.show();
                icon_close_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sessionDialogConformation.dismiss();
                    }
                });
            } else if (sessionId == 0) {
                Utilities.showToastWithCornerRadius(HomeScreen.this, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Marks every cached student absent.
     */
    private void changeStudentsStatus(boolean isStudentPresent) {
        if (mStudents != null) {
            if (mStudents.size() > 0) {
                List<Integer> keys = new ArrayList<>(mStudents.keySet());
                for (Integer key : keys) {
                    Student studentObject = mStudents.get(key);
                    studentObject.setPresent(false);
                }
            }
        }

    }

    /**
     * Releases the application's virtual display if one exists; MediaProjectionCallback calls it
     * when projection stops.
     */
    private void stopScreenSharing() {
        if (MasterTApplication.mVirtualDisplay == null) {
            return;
        }
        MasterTApplication.mVirtualDisplay.release();
    }

    /**
     * Resets classroom tables after a disconnect: hand raises are deleted, DND and lock go off,
     * projection is reset and the view status is updated.
     */
    private void dissableClass() {
        rebroadcast_count = 0;
        masterDB.deleteDataFromTable("handraiseTable", null, null);
        updateDNDInDatabase("false");
        updateLockStatus();
        updateProjectionTable(resetProjection, 0);
        masterDB.updateStatusOfview();
    }

    /**
     * RtcService is stopped and the signalling connection dropped before the dialog appears, so
     * they stay stopped even when the user picks Deny.
     */
    public void exitApp() {
        stopService(new Intent(HomeScreen.this, RtcService.class));
        WebRtcClient webRtcClient = WebRtcClient.getInstance();
        if (webRtcClient != null) {
            webRtcClient.disconnectFromSS();
        }
        exitDialog();
    }

    /**
     * On Confirm it stops casting and services, hands the student map and session id to
     * DisconnectMsgSessionBreakIntentService, finishes every activity in the task and ends the
     * process.
     */
    private void exitDialog() {
        TextView exitMessage = new TextView(HomeScreen.this);
        exitMessage.setText("  Are you sure you want to exit ?");
        exitMessage.setTextSize(20.0f);
        exitMessage.setTextColor(Color.BLUE);
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreen.this);
        builder.setTitle("Confirm Exit...");
        builder.setView(exitMessage).setCancelable(true).setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mChromecast != null) {
                    mChromecast.getCurrentRoutesAndAddToList();
                }
                CastRemoteDisplayLocalService.stopService();
                if (RtcService.instance != null) {
                    Intent iAutoProjection = new Intent(HomeScreen.this, RtcService.class);
                    stopService(iAutoProjection);
                }
                stopService(new Intent(HomeScreen.this, SyncStaffCursor.class));
                getTaskHandlerAndTeacherifNull();
                Intent disconnectIntent = new Intent(HomeScreen.this, DisconnectMsgSessionBreakIntentService.class);
                // The student map is put in the Intent as a Serializable HashMap.
                disconnectIntent.putExtra("students", mStudents);
                disconnectIntent.putExtra("previousSessionid", sessionId);
                startService(disconnectIntent);
                dialog.dismiss();
                finishAffinity();
                System.exit(0);
            }
        }).setNegativeButton("Deny", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Starts MasterSyncTask only when both the user type and the staff id are non-empty.
     */
    public void setUserSpecifications() {
        if (!mUserType.equals("") && !staffId.equals("")) {
            new MasterSyncTask(HomeScreen.this, smsp.getSpPortalUserId(), staffId).execute();
        }
    }

    /**
     * Builds {"user_id", "bin_details", "deleted_bin_details"} from the local playlists and
     * deleted bins and posts it under sendBinDetails.
     */
    public void postBinDetails() {
        Cursor playListCursor = masterDB.getPlayList(new String[]{String.valueOf(0), String.valueOf(1)});
        JSONObject binDetails = new JSONObject();
        try {
            binDetails.put("user_id", portalUserId);
            JSONArray binArray = new JSONArray();
            if (playListCursor != null) {
                if (playListCursor.moveToFirst()) {
                    do {
                        JSONObject binObject = new JSONObject();
                        int listId = playListCursor.getInt(playListCursor.getColumnIndex("list_id"));
                        binObject.put("bin_id", listId);
                        binObject.put("bin_name", playListCursor.getString(playListCursor.getColumnIndex("list_name")));
                        binObject.put("bin_type_id", playListCursor.getString(playListCursor.getColumnIndex("bin_type_id")));
                        binObject.put("created_at", playListCursor.getString(playListCursor.getColumnIndex("created_at")));
                        // The id list's text form has its brackets and spaces stripped: [3, 7, 12]
                        // becomes "3,7,12".
                        binObject.put("content_ids", masterDB.getPlayListItemDetails(listId).toString().replace("[", "").replace("]", "").replace(" ", ""));
                        binArray.put(binObject);
                    } while (playListCursor.moveToNext());
                }
                playListCursor.close();
                if (binArray.length() > 0) {
                    binDetails.put("bin_details", binArray);
                } else {
                    // An empty result is sent as JSON null instead of an empty array.
                    binDetails.put("bin_details", JSONObject.NULL);
                }
            } else {
                binDetails.put("bin_details", JSONObject.NULL);
            }
            Cursor deletedBinCursor = masterDB.getDeletedBinList();
            JSONArray deletedBinArray = new JSONArray();
            if (deletedBinCursor != null) {
                if (deletedBinCursor.moveToFirst()) {
                    do {
                        JSONObject deletedObject = new JSONObject();
                        deletedObject.put("bin_id", deletedBinCursor.getInt(deletedBinCursor.getColumnIndex("list_id")));
                        deletedObject.put("bin_name", deletedBinCursor.getString(deletedBinCursor.getColumnIndex("list_name")));
                        deletedObject.put("bin_type_id", deletedBinCursor.getString(deletedBinCursor.getColumnIndex("bin_type_id")));
                        deletedBinArray.put(deletedObject);
                    } while (deletedBinCursor.moveToNext());
                }
                deletedBinCursor.close();
                if (deletedBinArray.length() > 0) {
                    binDetails.put("deleted_bin_details", deletedBinArray);
                } else {
                    binDetails.put("deleted_bin_details", JSONObject.NULL);
                }
            } else {
                binDetails.put("deleted_bin_details", JSONObject.NULL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mVolleyService.postDataVolley("sendBinDetails", ParamDefaults.BIN_DETAILS_POST_URL, binDetails);
    }

    /**
     * Shows the floating meeting window only while in a meeting and after the activity has
     * resumed; otherwise it hides it.
     */
    private void refreshUI() {
        MeetingStatus meetingStatus = ZoomSDK.getInstance().getMeetingService().getMeetingStatus();
        if (ZoomSDK.getInstance().getMeetingSettingsHelper().isCustomizedMeetingUIEnabled()) {
            if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING && isResumed) {
                MeetingWindowHelper.getInstance().showMeetingWindow(HomeScreen.this);
            } else {
                MeetingWindowHelper.getInstance().hiddenMeetingWindow(true);
            }
        }
    }

    private void showMeetingUi() {
        if (ZoomSDK.getInstance().getMeetingSettingsHelper().isCustomizedMeetingUIEnabled()) {
            Intent meetingIntent = new Intent(HomeScreen.this, MyMeetingActivity.class);
            meetingIntent.putExtra("from", 2);
            meetingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(meetingIntent);
        }
    }

    /**
     * Checks user id, token, meeting number and SDK state, rejoins a running meeting with the same
     * number, asks before replacing a different one, and starts a new one only when the service is
     * idle.
     */
    public void onClickBtnStartMeeting() {
        if (TextUtils.isEmpty(zoomUserId)) {
            Toast.makeText(HomeScreen.this, "You need to enter user id", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(zoomAccessTocken)) {
            Toast.makeText(HomeScreen.this, "You need to enter zoom access token(zak)", Toast.LENGTH_LONG).show();
            return;
        }
        if (zoomMeetingId.length() == 0) {
            Toast.makeText(HomeScreen.this, "You need to enter a meeting number/ vanity  which you want to join.", Toast.LENGTH_LONG).show();
            return;
        }
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized()) {
            Toast.makeText(HomeScreen.this, "ZoomSDK has not been initialized successfully", Toast.LENGTH_LONG).show();
            return;
        }
        final MeetingService meetingService = zoomSDK.getMeetingService();
        // While a meeting is in progress, a non-numeric meeting id is rejected before it is
        // compared.
        if (meetingService.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            long meetingNumber;
            try {
                meetingNumber = Long.parseLong(zoomMeetingId);
            } catch (NumberFormatException e) {
                Toast.makeText(HomeScreen.this, "Invalid meeting number: " + zoomMeetingId, Toast.LENGTH_LONG).show();
                return;
            }
            if (meetingService.getCurrentRtcMeetingNumber() == meetingNumber) {
                meetingService.returnToMeeting(HomeScreen.this);
                return;
            }
            new AlertDialog.Builder(HomeScreen.this)
                    .setMessage("Do you want to leave current meeting and start another?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Leaving sets the pending flag, so the listener starts the new
                            // meeting when the status becomes IDLE.
                            mbPendingStartMeeting = true;
                            meetingService.leaveCurrentMeeting(false);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
            return;
        }
        // Only reached when idle; the result is logged and progress arrives through the listener.
        int startMeetingResult = ApiUserStartMeetingHelper.getInstance().startMeetingWithNumber(HomeScreen.this, zoomMeetingId, zoomUserId, zoomAccessTocken);
        Log.i(TAG, "onClickBtnStartMeeting, ret=" + startMeetingResult);
    }

    /**
     * Hides the floating window and brings the meeting activity back to the front.
     */
    public void onClickReturnMeeting() {
        MeetingWindowHelper.getInstance().hiddenMeetingWindow(true);
        Intent meetingServiceIntent = new Intent(HomeScreen.this, MyMeetingActivity.class);
        meetingServiceIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(meetingServiceIntent);
    }

    /**
     * Runs on the UI thread and shows "<name> raised hand" only when the hand-raise table holds at
     * least one row.
     */
    public void setHandRaiseStatus(final String student_id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                try {
                    count = masterDB.getHandraiseCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (count > 0 && student_id != null) {
                        String name = masterDB.getUserDetails(student_id).getName();
                        // A database name that is null, "null" or empty falls back to the student
                        // map: name "null" for student 42 uses mStudents.get(42).
                        String displayName = (name == null || name.equals("null") || name.equalsIgnoreCase(""))
                                ? mStudents.get(Integer.parseInt(student_id)).getStudentName() : name;
                        Utilities.showToastWithCornerRadius(HomeScreen.this, displayName + " raised hand", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the current map and replaces it with the students of the given session; code still
     * holding the old map sees it empty.
     */
    public void setSectionAndClass(String sectionAndClass, int sessionID) {
        try {
            Log.d("SETSECTIONANDCLASS", "VAL=" + sectionAndClass);
            classAndSection = sectionAndClass.toString();
            if (mStudents != null && mStudents.size() > 0) {
                mStudents.clear();
            }
            mStudents = masterDB.getStudentsforClass(classAndSection, staffId, sessionID, teacher.getSchoolName(), subject_id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to changes in connectivity: previousState starts false, so the first online
     * report starts the classroom while a first offline report does nothing.
     */
    class ConnectivityReceiver extends BroadcastReceiver {
        private boolean previousState = false;

        @Override
        public void onReceive(Context libContext, Intent intent) {

            boolean currentState = Utilities.haveNetworkConnection(libContext);
            if (previousState != currentState) {
                if (Utilities.haveNetworkConnection(libContext)) {
                    isWifiConnected = true;
                    initialzeClassRoom();
                } else {
                    // A drop in connectivity queues DISCONNECT unless isForceEnable is set.
                    if (!isForceEnable) {
                        getTaskHandlerRef().sendEmptyMessage(TaskHandler.DISCONNECT);
                        isWifiConnected = false;
                    }
                }
                previousState = currentState;
            }
        }
    }

    /**
     * Tears down the session, network listeners, database and meeting hooks; the old session id is
     * read before disconnectSession zeroes it so the "tc_dis" message names it.
     */
    @Override
    protected void onDestroy() {
        int endedSessionId = sessionId;
        disconnectSession(sessionData);
        Logger.d("Sending session disconnect!");
        if (isInitialised) {
            isInitialised = false;
        }
        try {
            // The "tc_dis<id>" message is broadcast three times, 100 ms apart, giving students
            // more than one chance to receive it.
            disconnectFromBoardcast("tc_dis" + endedSessionId);
            Thread.sleep(100);
            disconnectFromBoardcast("tc_dis" + endedSessionId);
            Thread.sleep(100);
            disconnectFromBoardcast("tc_dis" + endedSessionId);
        } catch (Exception e) {
        }

        Log.d("OneMasterT", "OneMasterT onDestroy");
        stopService(new Intent(this, ContentSyncIntentService.class));
        Content_sync_type = "A";
        // Pairs with the registration in init.
        unregisterReceiver(remoteMessageListener);
        smsp.setSyncCommand("");

        if (sessionId != 0) {
            RTCUtilities.disconnectFromSession(sessionId);
        }
        updateLockInDatabase("false");
        updateDNDInDatabase("false");
        try {
            sessionId = 0;
            classId = null;
            subject_id = 0;
            currentContentId = 0;
            isRoomChoosenManually = false;
            if (mStudents != null) {
                mStudents.clear();
            }
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
            }
            // disconnect comes after the tc_dis broadcasts because it releases broadcastUtils,
            // which those broadcasts need.
            disconnect();
            if (masterDB != null) {
                masterDB.closeDB();
            }
            // Clears static fields so a later instance starts with no teacher, handler or session
            // name.
            clearStaticData();
            if (scheduleTaskExecutor != null) {
                scheduleTaskExecutor.shutdown();
            }
            if (!Utilities.isRemoteDisplaying()) {
                CastRemoteDisplayLocalService.stopService();
            }
            if (mChromecast != null) {
                mChromecast.setSelectedDevice(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (RtcService.instance != null) {
            Intent iAutoProjection = new Intent(HomeScreen.this, RtcService.class);
            stopService(iAutoProjection);
        }
        // Releases the scan-only Wi-Fi lock taken in onStart.
        if (wifiModeScanOnlyLock != null) {
            if (wifiModeScanOnlyLock.isHeld()) {
                wifiModeScanOnlyLock.release();
            }
        }
        ZoomSDK zoomSDK = ZoomSDK.getInstance();

        if (zoomSDK.isInitialized()) {
            MeetingService meetingService = zoomSDK.getMeetingService();
            // Detaches the meeting listener added after a successful SDK init.
            meetingService.removeListener(meetingServiceListener);
        }

        MeetingWindowHelper.getInstance().removeOverlayListener();
        super.onDestroy();
    }

    /**
     * Stores the lock status in the static lock_status and through Utilities in SessionManager;
     * failures there are only logged.
     */
    public void updateLockInDatabase(String status) {
        lock_status = status;
        try {
            Utilities.updateLockInSmsp(this, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the statics that describe the teacher, the session and pulse counters; mTaskHandler
     * becomes null, so getTaskHandlerRef rebuilds it when needed.
     */
    private void clearStaticData() {
        connectivityReceiver = null;
        teacher = null;
        sync = "";
        classAndSection = "";
        isServerRunning = false;
        mTaskHandler = null;
        mReceivePulseResult = false;
        mPresenteesCount = 0;
        mPulseAnswersCount = 0;
    }

    /**
     * Broadcasts the given text only with network and a live broadcastUtils; send errors are
     * logged.
     */
    public void disconnectFromBoardcast(String message) {
        if (Utilities.haveNetworkConnection(HomeScreen.this)) {
            Log.d(TAG, "broadcasting teacher details");
            if (broadcastUtils != null) {
                try {
                    String broadcastip = Utilities.getBroadcastIp();
                    broadcastUtils.broadcastMessage(message, broadcastip);
                } catch (Exception e) {
                    Log.d("Error : ", "Eroor" + e.getMessage());
                }
            }
        }
    }

    /**
     * Ends the active session: sessionId becomes 0 first, and only when a session was active does
     * it notify students, queue DISCONNECT, reset locks and counters, leave the RTC and signalling
     * sessions and report the session inactive.
     */
    public void disconnectSession(final List<SesionPojo> sessionData) {
        try {
            int previousSessionId = HomeScreen.sessionId;
            HomeScreen.sessionId = 0;
            HomeScreen.classAndSection = "";
            sessionStartDate = "";
            sessionEndDate = "";
            HomeScreen.sessionUserType = masterDB.getMyRoleForThisSession(HomeScreen.portalUserId, 0);
            // Equivalent to "a session was active", since sessionId is already 0 here.
            if (previousSessionId != HomeScreen.sessionId) {
                if (sessionId == 0) {
                    Intent iAutoProjection = new Intent(HomeScreen.this, DisconnectMsgSessionBreakIntentService.class);
                    iAutoProjection.putExtra("students", mStudents);
                    iAutoProjection.putExtra("previousSessionid", previousSessionId);
                    startService(iAutoProjection);
                    // DISCONNECT is queued and runs after this method returns, on the handler's
                    // thread.
                    mTaskHandler.sendEmptyMessage(TaskHandler.DISCONNECT);
                }
                WebRtcClient.currentSessionId = sessionId + "";
                WebRtcClient.currentSessionUserType = sessionUserType;
                getTaskHandlerAndTeacherifNull();
                updateLockStatus();
                updateLockInDatabase("false");
                updateDNDInDatabase("false");
                updateProjectionTable(resetProjection, 0);
                teacher.setTeacherClassID();
                isRoomChoosenManually = false;
                RTCUtilities.current_session_convener_id = "";
                isServerRunning = false;
                subject_id = 0;
                mStudentsSelected.clear();
                mStudentsSelected = new ArrayList<>();
                countExamSend_home = 0;
                sharedTotalStudents = 0;
                RTCUtilities.disconnectFromSession(previousSessionId);
                WebRtcClient webRtcClient = WebRtcClient.getInstance();
                if (webRtcClient != null) {
                    webRtcClient.disconnectFromSS();
                }
                if (RtcService.instance != null) {
                    Intent iAutoProjection = new Intent(HomeScreen.this, RtcService.class);
                    stopService(iAutoProjection);
                }
                smsp.putSpSetActiveSessionType(false);
                // The inactive status is posted only after the connection check finds internet,
                // using the id saved before the reset.
                new InternetConnectionDetectorNew(new InternetConnectionDetectorNew.InternetConnectionDetectorAsyncResponseNew() {
                    @Override
                    public void internetConnectorDetectorFinish(Boolean result) {
                        if (result) {
                            postActiveSessionDetails(false, Integer.toString(previousSessionId));
                        }
                    }
                }, HomeScreen.this).execute();
            }
        } catch (Exception e) {

        }
    }

    /**
     * wifiManager is set in onStart, which always runs before onResume, so it is available here.
     */
    @Override
    protected void onResume() {
        this.topBarHelper.setInitialStatus();
        getTaskHandlerAndTeacherifNull();
        String connectedSsid = wifiManager.getConnectionInfo().getSSID();
        connectedSsid = connectedSsid.replace("\"", "");
        getWindow().getDecorView();
        super.onResume();
        // One receiver is registered for two actions; its onReceive acts only on
        // "registrationComplete".
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));

        NotificationUtils.clearNotifications(getApplicationContext());
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        boolean isTickerSync = pref.getBoolean("isTickerSync", false);
        // Queues a ticker sync until one has been marked done.
        if (!isTickerSync) {
            mTaskHandler.sendEmptyMessage(TaskHandler.TICKER_SYNC);
        }
        isResumed = true;

    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Reads the DND status and returns true in every case.
     */
    public boolean setDNDStatus() {
        Utilities.getDNDStatus(context);
        return true;
    }

    /**
     * Acquires a scan-only Wi-Fi lock on every start; onDestroy releases it.
     */
    @Override
    protected void onStart() {
        super.onStart();

        wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiModeScanOnlyLock == null) {
            wifiModeScanOnlyLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_SCAN_ONLY, "OneTeacherHomeScreen");
        }
        // Not reference counted, so acquiring on each onStart still needs only one release.
        wifiModeScanOnlyLock.setReferenceCounted(false);
        wifiModeScanOnlyLock.acquire();
        if (wifiManager != null) {

            if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                String wifiid = wifiManager.getConnectionInfo().getSSID();
                if (wifiid != null) {
                    if (wifiid.contains("\"")) {
                        wifiid = wifiid.replace("\"", "");
                    }
                }


            }
            getTaskHandlerAndTeacherifNull();
        }

    }

    /**
     * Opens a side panel to create a session (null argument) or edit one; submit posts to
     * add_session or update_session under the CreateSession tag, whose success closes the wait
     * dialog and starts a content sync.
     */
    public void showAddSessionDialog(SesionPojo sesionPojo) {
        Dialog dialog = new Dialog(this);
        DialogCreateSessionBinding binding = DialogCreateSessionBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        //Color the dialog root
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 0);
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        //Make dialog appear from the right
        dialog.getWindow().setGravity(Gravity.END);
        //Set dialog width and height
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.40);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 1);
        dialog.getWindow().setLayout(width, height);

        //Set proper message
        mDfoeWaitDialog = new DfoeProgressDialog(HomeScreen.this, "Please Wait..", R.layout.dfoe_progress_spinner, true);
        mDfoeWaitDialog.setMessage("Creating your session... ");
        mDfoeWaitDialog.setCancelable(true);

        String sname = "";
        String subname = "";
        String id = "";
        if (sesionPojo != null) {
            sname = sesionPojo.getSessionName();
            subname = sesionPojo.getSubjectsWithComma();
            id = String.valueOf(sesionPojo.getSessionId());
            binding.tvTitle.setText("Edit Session");
            binding.btnCreate.setText("Update Session");
            mDfoeWaitDialog.setMessage("Updating your session details... ");
        }
        EditText etClassName = binding.etClassName;
        EditText etSubjectName = binding.etSubjectName;
        etClassName.setText(sname);
        etSubjectName.setText(subname);

        String finalId = id;
        binding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sClassNameString = etClassName.getText().toString();
                // A blank class name keeps the panel open and sends nothing.
                if (TextUtils.isEmpty(sClassNameString)) {
                    Toast.makeText(HomeScreen.this, "Class Name can't be blank.", Toast.LENGTH_SHORT).show();
                    return;
                }

                dialog.dismiss();

                JSONObject jsonObject = new JSONObject();
                // The callback is rebuilt and a local VolleyService is created with the static
                // context for this request.
                initVolleyCallback();
                VolleyService mVolleyService = new VolleyService(mResultCallback, context);

                try {
                    jsonObject.put("access_token", smsp.getSpAccessToken());
                    jsonObject.put("session_name", sClassNameString);
                    jsonObject.put("subject_name", etSubjectName.getText().toString());
                    // Only an edit sends session_id, which is what selects update_session below.
                    if (sesionPojo != null)
                        jsonObject.put("session_id", finalId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mDfoeWaitDialog.show();
                if (sesionPojo == null)
                    mVolleyService.postDataVolley("CreateSession", "https://cloud.example/portal/app/Api_web/add_session", jsonObject);
                else
                    mVolleyService.postDataVolley("CreateSession", "https://cloud.example/portal/app/Api_web/update_session", jsonObject);
            }
        });
        // Tapping the title closes the panel without saving.
        binding.tvTitle.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Stops screen sharing when the system ends the media projection.
     */
    private class MediaProjectionCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {
            stopScreenSharing();
        }
    }

    /**
     * Shows the teacher's profile card with photo, name and either the institute name or, for a
     * session with a code, a different layout; the logout row leads to showLogoutDialog.
     */
    public void showUserProfile(final Context context) {
        try {
            sessionDialogConformation = new Dialog(context);
            sessionDialogConformation.setContentView(R.layout.dialog_teacher_user_profile_layout);
            sessionDialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sessionDialogConformation.getWindow().setGravity(Gravity.CENTER);
            LinearLayout layoutUserProfile = (LinearLayout) sessionDialogConformation.findViewById(R.id.user_profile_exit);
            LinearLayout layoutUserNotification = (LinearLayout) sessionDialogConformation.findViewById(R.id.user_proflie_notification);
            LinearLayout layoutUserLogout = (LinearLayout) sessionDialogConformation.findViewById(R.id.user_proflie_logout);
            ImageView imageUserProfileClose = (ImageView) sessionDialogConformation.findViewById(R.id.user_profile_close);
            ImageView teacherImage = (ImageView) sessionDialogConformation.findViewById(R.id.user_img);
            try {
                // The photo is read from the content directory for this portal user; a missing
                // file leaves the image as laid out.
                File photoFile = new File(ParamDefaults.CONTENTDIRECOTY + portalUserId + "/" +
                        teacher.getTeacherPhoto());
                if (photoFile.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    teacherImage.setVisibility(View.VISIBLE);
                    Bitmap alterbitmapImage = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    Glide.with(context).load(alterbitmapImage).transition(DrawableTransitionOptions.withCrossFade(500)).into(teacherImage);

                }
            } catch (Exception e) {

                Log.e(TAG, "Exception");
            }

            TextView sUserName = (TextView) sessionDialogConformation.findViewById(R.id.user_name);
            Utilities.setTypeFaceRobotoLightForTextview(this, sUserName, Typeface.NORMAL);
            TextView sInstitutName = (TextView) sessionDialogConformation.findViewById(R.id.institute_name);
            Utilities.setTypeFaceRobotoLightForTextview(this, sInstitutName, Typeface.NORMAL);

            TextView txt_notification_icon = (TextView) sessionDialogConformation.findViewById(R.id.txt_notification_icon);
            Utilities.setTypeFaceRobotoRegularForTextview(this, txt_notification_icon, Typeface.NORMAL);
            TextView txt_logout_icon = (TextView) sessionDialogConformation.findViewById(R.id.txt_logout_icon);
            Utilities.setTypeFaceRobotoRegularForTextview(this, txt_logout_icon, Typeface.NORMAL);
            TextView txt_exit_icon = (TextView) sessionDialogConformation.findViewById(R.id.txt_exit_icon);
            Utilities.setTypeFaceRobotoRegularForTextview(this, txt_exit_icon, Typeface.NORMAL);

            sUserName.setText("Name : " + teacher.getFirstName() + " " + teacher.getLastName());

            // A last name stored as the text "null" is left out of the name.
            if (!teacher.getLastName().equals("null")) {
                sUserName.setText("Name : " + teacher.getFirstName() + " " + teacher.getLastName());
            } else {
                sUserName.setText("Name : " + teacher.getFirstName());
            }

            List<SesionPojo> sessions = masterDB.getSessionDetails(Integer.parseInt(smsp.getSpStaffOrStudentId()));
            // Uses the last session row; with an empty list this lookup throws and the outer catch
            // leaves the dialog unshown.
            if (!sessions.get(sessions.size() - 1).getMagicSessionId().equals("null") &&
                    !sessions.get(sessions.size() - 1).getMagicSessionId().equals("")
                    && sessions.get(sessions.size() - 1).getMagicSessionId().length() > 0) {
                LinearLayout linearlayout = (LinearLayout) sessionDialogConformation.findViewById(R.id.bootom_bar_user_profile);
                LinearLayout layoutInsitituName = (LinearLayout) sessionDialogConformation.findViewById(R.id.layout_instituename);
                LinearLayout layoutNameInstitName = (LinearLayout) sessionDialogConformation.findViewById(R.id.layout_name_instituename);
                // The net effect is that the institute-name layout is hidden and the name layout
                // stays visible.
                layoutInsitituName.setVisibility(View.GONE);
                layoutNameInstitName.setVisibility(View.GONE);
                layoutNameInstitName.setVisibility(View.VISIBLE);
            } else {
                sInstitutName.setText("Institute name : " + teacher.getSchoolName());
            }
            layoutUserProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sessionDialogConformation.dismiss();
                }
            });
            layoutUserNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sessionDialogConformation.dismiss();
                }
            });
            layoutUserLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sessionDialogConformation.dismiss();
                    showLogoutDialog();

                }
            });

            imageUserProfileClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sessionDialogConformation.dismiss();
                }
            });
            sessionDialogConformation.setCancelable(false);
            sessionDialogConformation.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Logout is allowed only while no session is active; it clears the stored user ids, stops
     * casting and services, and opens LoginActivity.
     */
    public void showLogoutDialog() {
        new AlertDialog.Builder(HomeScreen.this)
                .setTitle("Logout from app")
                .setMessage("Are you sure?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    if (sessionId <= 0) {
                        smsp.putSpPerviousUserID(Integer.toString(HomeScreen.portalUserId));
                        smsp.putSpStaffOrStudentIdUserTypeMdm("", "", "");
                        if (mChromecast != null) {
                            mChromecast.getCurrentRoutesAndAddToList();
                        }
                        CastRemoteDisplayLocalService.stopService();
                        if (RtcService.instance != null) {
                            Intent iAutoProjection = new Intent(HomeScreen.this, RtcService.class);
                            stopService(iAutoProjection);
                        }
                        stopService(new Intent(HomeScreen.this, SyncStaffCursor.class));
                        getTaskHandlerAndTeacherifNull();
                        Intent i = new Intent(HomeScreen.this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(HomeScreen.this, "It is class time.", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton("No", (dialog, which) -> {
                    dialog.cancel();

                })
                .show();
    }

    /**
     * Grid of the teacher's sessions; each tile can open the running meeting, share a join text,
     * start or stop the session in class or remotely, and edit the session.
     */
    public class SessionListAdapter extends RecyclerView.Adapter<SessionListAdapter.ViewHolder> {

        List<String> sessionList = new ArrayList<>();

        /**
         * Reloads the static sessionData and drops its first row, then copies names; sessionList
         * and sessionData therefore share positions.
         */
        public SessionListAdapter() {
            sessionData = masterDB.getSessionDetails(Integer.parseInt(smsp.getSpStaffOrStudentId()));
            if (sessionData.size() > 0)
                sessionData.remove(0);
            for (SesionPojo sesion : sessionData) {
                sessionList.add(sesion.getSessionName());
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemSessionsBinding binding = ItemSessionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return sessionList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.binding.tvSessionName.setText(sessionList.get(position));
            holder.binding.ivSession.setImageDrawable(ContextCompat.getDrawable(HomeScreen.this, R.drawable.session_bg));

            holder.binding.ivSession.setOnClickListener(v -> {
                // The tile image opens the meeting only when a meeting id is known.
                if (TextUtils.isEmpty(HomeScreen.zoomMeetingId)) {
                    Toast.makeText(HomeScreen.this,
                            "You are not in a session!", Toast.LENGTH_SHORT).show();
                    return;
                }
                MeetingWindowHelper.getInstance().hiddenMeetingWindow(true);
                Intent meetingServiceIntent = new Intent(HomeScreen.this, MyMeetingActivity.class);
                meetingServiceIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(meetingServiceIntent);
            });

            // Only the tile of the active session shows counts and a stop button; every other tile
            // is reset to its start state, since RecyclerView reuses views.
            if (sessionId == sessionData.get(position).getSessionId()) {
                setCountAndText(holder.binding);
            } else {
                int horizontalPadding = convertToPixels(30);
                int verticalPadding = convertToPixels(8);
                holder.binding.tvSessionCount.setText("No. of participants");
                holder.binding.btnStartInclass.setText("Start In-Class");
                holder.binding.btnStartRemote.setText("Start Remote");
                holder.binding.btnStartInclass.setBackground(ContextCompat.getDrawable(HomeScreen.this, R.drawable.bg_button_blue));
                holder.binding.btnStartRemote.setBackground(ContextCompat.getDrawable(HomeScreen.this, R.drawable.bg_button_blue));
                holder.binding.btnStartInclass.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                holder.binding.btnStartRemote.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            }
            holder.binding.ivShareSession.setOnClickListener(v -> {
                // A session code stored as the text "null" is shared as an empty code.
                String string = !HomeScreen.sessionData.get(position).getMagicSessionId().equalsIgnoreCase("null") ? HomeScreen.sessionData.get(position).getMagicSessionId() : "";
                String text = teacher.getFirstName() + " " + teacher.getLastName() + " is inviting you to join a session on ONE.class\n\nSession name: "
                        + sessionData.get(position).getSessionName() + "\nSession code: " + string + "\n\nPlease install the app from\nAndroid: https://play.google.com/store/apps/details?id=com.ralvatix.one.master.student\n\nSign up if you do not have an account, open the app, click on Add session and enter Session code. Click on the session to start!";
                Intent refer = new Intent(Intent.ACTION_SEND);
                refer.setType("text/plain");
                refer.putExtra(Intent.EXTRA_SUBJECT, "ONE.CLASS session details");
                refer.putExtra(Intent.EXTRA_TEXT, text);
                startActivityForResult(Intent.createChooser(refer, "Share session details"), 27);
            });
            holder.binding.btnStartInclass.setOnClickListener(v -> {
                // One session at a time: a different active session blocks the tap, and an active
                // remote session blocks the in-class button.
                if (sessionId > 0 && sessionId != sessionData.get(position).getSessionId()) {
                    Toast.makeText(HomeScreen.this, "Stop the active session!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (sessionId > 0 && !isInClass) {
                    Toast.makeText(HomeScreen.this, "Stop the remote session first!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String action;
                if (sessionId > 0)
                    action = "This will stop In-Class session";
                else
                    action = "This will start In-Class session";
                new AlertDialog.Builder(HomeScreen.this)
                        .setTitle(action)
                        .setMessage("Do you want to proceed?")
                        .setPositiveButton("OK", (dialog, which) -> {
                            // With no session it starts this one in class and loads its students;
                            // otherwise it stops the active one.
                            if (sessionId == 0) {
                                isInClass = true;
                                connectSession(sessionData, position);
                                setSectionAndClass(classAndSection, sessionId);
                                topBarHelper.setVisibility(true);
                            } else {
                                isInClass = false;
                                disconnectSession(sessionData);
                                topBarHelper.setVisibility(false);
                            }
                            // The tile's text is refreshed from the new state right after the
                            // change.
                            setCountAndText(holder.binding);
                            dialog.dismiss();
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> {
                            dialog.cancel();
                        })
                        .show();
            });
            holder.binding.btnStartRemote.setOnClickListener(v -> {
                // Mirrors the in-class guards: an active in-class session blocks the remote
                // button.
                if (sessionId > 0 && sessionId != sessionData.get(position).getSessionId()) {
                    Toast.makeText(HomeScreen.this, "Stop the active session!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (sessionId > 0 && isInClass) {
                    Toast.makeText(HomeScreen.this, "Stop the In-Class session first!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String action;
                if (sessionId > 0)
                    action = "This will stop Remote session";
                else
                    action = "This will start Remote session";
                new AlertDialog.Builder(HomeScreen.this)
                        .setTitle(action)
                        .setMessage("Do you want to proceed?")
                        .setPositiveButton("OK", (dialog, which) -> {
                            if (sessionId == 0) {
                                isInClass = false;
                                // connectSession runs first so the session state is set before the
                                // meeting lookup starts.
                                connectSession(sessionData, position);
                                connectSessionByZoom(sessionData, position);
                                setSectionAndClass(classAndSection, sessionId);
                                topBarHelper.setVisibility(true);
                            } else {
                                isInClass = false;
                                disconnectSession(sessionData);
                                topBarHelper.setVisibility(false);
                                // Stopping also leaves the meeting when the SDK is initialised,
                                // clears the meeting id and closes the socket client.
                                if (mZoomSDK != null) {
                                    if (mZoomSDK.isInitialized()) {
                                        MeetingService mZoomService = mZoomSDK.getMeetingService();
                                        mZoomService.leaveCurrentMeeting(true);
                                    }
                                }
                                zoomMeetingId = "";
                                if (msocketClient != null)
                                    msocketClient.disconnectSocket();
                            }
                            setCountAndText(holder.binding);
                            dialog.dismiss();
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> {
                            dialog.cancel();
                        })
                        .show();
            });
            // Tapping the session name opens the edit panel for that session.
            holder.binding.tvSessionName.setOnClickListener(v -> showAddSessionDialog(sessionData.get(position)));
        }

        /**
         * Rounds dp to the nearest pixel: 30 dp at density 1.5 is 45.5, truncated after adding 0.5
         * to 45.
         */
        private int convertToPixels(int dp) {
            float scale = MasterTApplication.getInstance().getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        }

        /**
         * For the active session it shows "<participants>/<students> students" (12 entries and 30
         * students gives "12/30 students") and turns the running mode's button into a red stop
         * button.
         */
        private void setCountAndText(ItemSessionsBinding binding) {
            int horizontalPadding = convertToPixels(30);
            int verticalPadding = convertToPixels(8);
            if (sessionId > 0) {
                binding.tvSessionCount.setText(RTCUtilities.participantConnections.size() + "/" + mStudents.size() + " students");
                if (isInClass) {
                    binding.btnStartInclass.setText("Stop In-Class");
                    binding.btnStartInclass.setBackground(ContextCompat.getDrawable(HomeScreen.this, R.drawable.bg_button_red));
                } else {
                    binding.btnStartRemote.setText("Stop Remote");
                    binding.btnStartRemote.setBackground(ContextCompat.getDrawable(HomeScreen.this, R.drawable.bg_button_red));
                }
            } else {
                binding.tvSessionCount.setText("No. of participants");
                binding.btnStartInclass.setText("Start In-Class");
                binding.btnStartRemote.setText("Start Remote");
                binding.btnStartInclass.setBackground(ContextCompat.getDrawable(HomeScreen.this, R.drawable.bg_button_blue));
                binding.btnStartRemote.setBackground(ContextCompat.getDrawable(HomeScreen.this, R.drawable.bg_button_blue));
            }
            binding.btnStartInclass.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            binding.btnStartRemote.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Holds the item binding so onBindViewHolder can reach the tile's views.
             */
            ItemSessionsBinding binding;

            public ViewHolder(@NonNull ItemSessionsBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }
        }
    }
}
