/*
 * Runs the teacher's whiteboard. A DrawView board fills a RelativeLayout, an inflated control bar
 * sits over it, and onClick dispatches every bar button by view id. Board actions reach students
 * as colon-separated text commands. While synced they go through drawView.sendCommandToAll,
 * otherwise through sendMessage and RTCUtilities, and the last sync command is passed to
 * SessionManager.setSyncCommand. Key state is static, so saveDrawView and the nested IntentService
 * can reach the current board, handler, sync flag and projection objects. Below Lollipop,
 * projection saves the board to a PNG, serves it through UpnpBrowser, plays it on ChromeCast and
 * sends it again every five minutes through WhiteBoardTaskHandler.
 */
package com.ralvatix.one.teacher.whiteboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import androidx.mediarouter.media.MediaRouter;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.cursor.SyncStaffCursor;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.AllConnectedStudentList;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.projection.UpnpBrowser;
import com.ralvatix.one.master.teacher.pulse.PulseActivity;
import com.ralvatix.one.master.teacher.quiz.BuzzerSelectionActivity;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.rtc.WebRtcClient;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class WhiteBoardActivity extends FragmentActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Public base folder for whiteboard files. The notes folder for saved boards and the
     * projection folder for the cast PNG are built by hand below with this same prefix.
     */
    public static final String ROOT_FILE_PATH = Environment.getExternalStorageDirectory().toString() + "/DFOE/others/whiteboard/";
    private static final String TAG = "WHITEBOARD";
    /**
     * Static so that ProcessAndprojectIntentService, which holds no activity reference, can still
     * play through it. stopAndStartUpnpService stops and releases it below Lollipop and fetches a
     * fresh instance on newer versions.
     */
    private static ChromeCast mChromecast;
    /**
     * Static for the same reason as mChromecast. Below Lollipop, stopAndStartUpnpService replaces
     * it with a new UpnpBrowser built on this activity.
     */
    private static UpnpBrowser mUpnp;
    /**
     * Points at the most recently created instance. onDestroy compares it with this, so destroying
     * an older instance after a newer one has started does not clear the newer one's static board
     * and sync flag.
     */
    private static Context context;
    /**
     * Address returned by prepareMediaServerForImageOrVideo for the projection PNG. When it is
     * null the media server could not be prepared, and the projection paths show a restart toast
     * instead of playing.
     */
    private static String mUri;
    /**
     * Static so that saveDrawView and the IntentService can render the current board without an
     * activity reference. onDestroy sets it to null only for the instance that owns it.
     */
    private static DrawView drawView;
    /**
     * Set with width from the real display size in onCreate. The two values go into every sync and
     * cursor command, size the saved PNG, and are the numerators of the scaling factor for boards
     * received from another device.
     */
    private static int height;
    private static int width;
    /**
     * True while strokes are not yet saved; setDrawn sets it. Saving into notes, clearing,
     * importing or discarding resets it. While it is true, leaving the board or syncing for the
     * first time goes through a save prompt.
     */
    private static boolean isDrawn = false;
    /**
     * Recreated in every onCreate. Public and static so that other code can post START_CURSOR,
     * AUTO_PROJECTION, REATTEMPT_PROJECTION and the projection result codes to the current board.
     */
    public static WhiteBoardTaskHandler mWhiteBoardTaskHandler;
    /**
     * True while students follow this board. Brush, clear and save commands then go through
     * drawView.sendCommandToAll instead of the syncProjector route, and the lock button refuses to
     * act.
     */
    public static boolean isSync = false;
    /**
     * Text "true" or "false" read from the database by setLockViewStatus and sendLockMessage. The
     * sync buttons refuse to start while it is "true".
     */
    public static String lock_status;
    /**
     * Its tag holds the local-class projector toggle as "0" or "1". With "1", clear and brush
     * changes are mirrored to students behind the "syncProjector@@" prefix whenever student sync
     * is off.
     */
    public static ImageView syncAndProjectInLocalClass;
    /**
     * Fixed PNG path inside the projection folder. saveDrawView overwrites this file, and
     * UpnpBrowser is asked to serve it.
     */
    private static String filePathImageOrVideoProjection;
    /**
     * Static and shared across instances. keepWiFiOn creates both locks lazily and
     * reference-counts them.
     */
    private static WifiManager.WifiLock wifiLock;
    private static WifiManager.MulticastLock multicastLock;
    /**
     * Request code for ColorPickerActivity. Its result carries the chosen colour in the "color"
     * extra.
     */
    private final int CHANGE_PAINT_COLOR = 101;
    /**
     * Request code for WorkBrowsActivity. onCreate also reuses this branch of onActivityResult to
     * open a board passed in through the "image" extra.
     */
    private final int BROWSE_SAVED_WORK = 102;
    public final int OVERLAY_PERMISSION_REQ_CODE = 1234;
    public WebRtcClient client;
    ImageButton mhandRaiseImageView;
    ImageButton mLockImageView;
    ImageButton dndImageSwither;
    ImageButton mback_icon;
    ImageButton mprojection_icon;
    ImageButton msync_icon;
    ImageButton connection_Icon;
    private ImageView mBattery_icon;
    private ArrayList<String> ipAdresses = null;
    private RelativeLayout activityLayout = null;
    /**
     * Brush colour kept apart from the eraser's white, so setPaintMode can restore it after
     * erasing. It starts as black, which is -16777216 as a signed int.
     */
    private int mBrushColor = Color.BLACK;
    /**
     * Brush width kept apart from the eraser's fixed 20. The size dialog sets it in steps of five,
     * from 5 to 25.
     */
    private int mBrushSize = 5;
    private TextView handRaiseTextView;// TextView for displaying the number
    // of hands
    private LinearLayout handraise_Layout;
    private LinearLayout dnd_Layout;
    private LinearLayout lock_Layout;
    private LinearLayout sync_Layout;
    private LinearLayout projection_Layout;
    private LinearLayout help_Layout;
    private LinearLayout home_Layout;
    private ImageView backBtnIv;
    private ImageView saveButton;
    private ImageView importBtn;
    ImageView navigationToAttendence;
    ImageView navigationToExam;
    ImageView navigationToMultiMedia;
    private ImageView textWriter;
    private ImageView syncIcon;
    private ImageView clearBtn;
    private ImageView cursorIcon;
    private ImageView brushColorBtn;
    private ImageView brushSizeBtn;
    private ImageView connectedTeacherDetails;
    private ImageView connectionStatusIv;
    private ImageView teacherImageview;
    private ImageButton imageViewBookBinToggle;
    private LinearLayout pulseBtn;
    private LinearLayout buzzerBtn;
    private LayoutInflater inflater1;
    private ImageView home;
    private ImageView undoIcon;
    private Dialog mainDialog;
    private ArrayList<HandRaiseStudentDetails> studentDetails;
    private String teacher_id;
    private HandRaiseListAdapter hrlAdapter;
    private SharedPreferences pref;
    TextView mTimeTextView;
    TextView sessionDetailsTV;
    private ImageView dndToggleButton;
    /**
     * Either MODE_BRUSH or MODE_ERASER. startSync compares it with the literal 1, which equals
     * MODE_BRUSH.
     */
    private int mPaintMode;
    private int mMoveMode;
    private final int MODE_BRUSH = 1;// Brush Mode
    private final int MODE_ERASER = 2;// Eraser mode
    private final int MODE_MOVE = 3;// Mode for moving the view on zooming
    /**
     * Only the first sync of a board with strokes asks to save. Once any sync has started through
     * proceedSync or its dialogs, this stays false.
     */
    private boolean isFirstSync = true;
    private String dnd_status;
    boolean showToggle = false;
    /**
     * Base name of the last imported board, with no folder and no extension; it is empty until an
     * import. It prefills the save dialog and is the last field of brush-mode sync commands.
     */
    private String currentBitmapFile = "";
    public boolean isUpnpRefreshRequest = false;

    /**
     * Keeps showhandRaiseList from stacking a second dialog. It is reset only in the dialog's
     * cancel listener and by clear-all.
     */
    private boolean isShowingDialog = false;

    private ImageView whiteboard_bookbin_toggle;
    private boolean isBookbinSynced = false;
    private View child;
    private boolean isAutoStop = false;
    private boolean isProjectorClicked = false;

    /**
     * Command from the launching intent that is resent when leaving a board opened already synced,
     * so students go back to it.
     */
    private String bb_recent_command = null;
    /**
     * Set when the launching intent's "isFromBB" extra is true. Leaving then just finishes instead
     * of navigating through HomeScreen.
     */
    private boolean isFromPdf = false;
    /**
     * Set from the launching intent's "isSynced" extra. When true, onCreate starts sync at once,
     * and back or book-bin navigation resend bb_recent_command.
     */
    private boolean fromPdfSunc;

    LinearLayout navigationToWhiteBoard;

    CheckBoxImageView expandControlsRight;
    CheckBoxImageView expandControlsLeft;

    LinearLayout controlButtonsRightLL;
    LinearLayout controlButtonsLeftLL;

    LinearLayout navigationToBookBin;

    SessionManager smsp;

    public int batteryState = -1;
    public int batteryLevel = 1;

    /**
     * Main-thread handler that mUpdateTimeTask reposts itself on.
     */
    private final Handler mHandler = new Handler();

    /**
     * Set true only as the last step of onCreate and cleared in onDestroy.
     */
    private boolean isInitialised = false;


    /**
     * Builds the screen in code rather than from one layout. It resets statics left by earlier
     * instances, creates the board and bar, wires buttons and icons, and prepares the projection
     * file and Wi-Fi locks. It then acts on the launching extras: "message" for a remote board,
     * "isSynced" and "isFromBB" for arrival from the book bin, "isPlayClicked" for projection, and
     * "image" for a saved board.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client = WebRtcClient.getInstance();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Projection starts out marked as not playing. Only PLAY_PROJECTION_SUCCESS and its
        // newer-version counterpart set it to true again.
        HomeScreen.mIsPlaying = false;

        // Assigned before anything else, because setUpButtons and later toasts read the static
        // WhiteBoardActivity.context.
        context = this;
        mWhiteBoardTaskHandler = new WhiteBoardTaskHandler();

        // The "dialogChecked" preferences hold the "projector" flag that the do-not-show box in
        // showProjectionAlertDialog writes.
        pref = getSharedPreferences("dialogChecked", 0);

        // Getting the students ipAddresses list from the launching Intent
        ipAdresses = getIntent().getStringArrayListExtra("ipaddress");
        // Getting the teacher id from the launching Intent
        teacher_id = getIntent().getStringExtra("teacher_id");

        Intent wbIntent = getIntent();
        String message = wbIntent.getStringExtra("message");

        /* Initialize the Chromecast instance */
        mChromecast = ChromeCast.getInstance(getApplicationContext());

        /* Scan for presence of a device if needed */
        mChromecast.getCurrentRoutesAndAddToList();

        // setPaintMode reapplies this padding to the eraser button each time it swaps that
        // button's background back to the bordered drawable.
        paddingForIcons = (int) getResources().getDimension(R.dimen.homeScreen_top_bar_icon_padding);

        // Set default mode to Brush
        mPaintMode = MODE_BRUSH;

        activityLayout = new RelativeLayout(this);

        // Measure the heights and width of screen.
        Display display = getWindowManager().getDefaultDisplay();
        // getRealSize includes the system bars, so width and height describe the whole physical
        // screen, not only the content area.
        Point size = new Point();
        display.getRealSize(size);
        // These statics survive from any earlier instance, so they are reset before the new board
        // is built and before any extra can set them again.
        mUri = null;
        isDrawn = false;
        isSync = false;

        height = 0;
        width = 0;

        // UpnpBrowser is taken as a shared instance here. Only stopAndStartUpnpService builds a
        // new one, and only below Lollipop.
        mUpnp = UpnpBrowser.getInstance(this);

        // Bottom bar holding the control buttons
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent; it becomes part of the content only when it is added to
        // activityLayout below.
        child = layoutInflater.inflate(R.layout.wb_bottom_bar_new, null);
        child.setVisibility(View.VISIBLE);

        // drawView is the actual whiteboard on which write operations are
        // performed
        drawView = new DrawView(this, ipAdresses);

        int homeScreentopbarHeight = HomeScreen.screenHeight;

        RelativeLayout.LayoutParams textParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, 0, 0, child.getHeight());

        drawView.setLayoutParams(textParams);

        // Adding the viwes to this content
        activityLayout.addView(drawView);

        // Added after drawView, so the RelativeLayout draws the control bar above the board.
        activityLayout.addView(child);
        setContentView(activityLayout);

        float density = getResources().getDisplayMetrics().density;
        float top_bar_status_height = this.getResources().getDimension(R.dimen.top_bar_heiht_30);

        // Setting the height and width from the real screen size
        height = (size.y);
        width = (size.x);

        // Must run after setContentView. setUpButtons finds the top-bar views with the activity's
        // findViewById, which only sees views already attached to the content.
        setUpButtons(child);
        // The lock and hand-raise icons live in views that setUpButtons just looked up, so these
        // calls have to follow it.
        setLockViewStatus();
        setHandRaiseStatus(null);
        smsp = SessionManager.getInstance(WhiteBoardActivity.this);

        // Long Pressing the clear button
        clearBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the eraser button asks before wiping the whole board, while a
                // short press only switches between eraser and brush in onClick.
                final Dialog DialogConformation = new Dialog(WhiteBoardActivity.this,
                        android.R.style.Theme_Black_NoTitleBar);

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                DialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                DialogConformation.setContentView(R.layout.dialog_with_two_option_button_layout);
                Button btnNo = (Button) DialogConformation.findViewById(R.id.btn_cancel);
                Button btnYes = (Button) DialogConformation.findViewById(R.id.btn_OverWrite);

                TextView tv = (TextView) DialogConformation.findViewById(R.id.dialog_message);
                TextView tvHeader = (TextView) DialogConformation.findViewById(R.id.dialog_header);

                Utilities.setTypeFaceRobotoMediumForTextview(WhiteBoardActivity.this, tvHeader, 0);
                Utilities.setTypeFaceRobotoRegularForButton(WhiteBoardActivity.this, btnYes, 0);
                Utilities.setTypeFaceRobotoRegularForButton(WhiteBoardActivity.this, btnNo, 0);
                Utilities.setTypeFaceRobotoLightForTextview(WhiteBoardActivity.this, tv, 0);

                btnYes.setText("Yes");
                btnNo.setText("No");
                // Setting the Messgage
                tv.setText("Do you want to clear the screen?");
                tvHeader.setText("Warning");

                // Not cancelable, so only Yes or No can close the prompt.
                DialogConformation.setCancelable(false);
                btnYes.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogConformation.dismiss();
                        // Once the board is cleared there is nothing to save, so leaving
                        // afterwards skips the save prompt.
                        isDrawn = false;
                        try {
                            // Any exception from clearing is swallowed, so the clear command below
                            // is still sent to students.
                            drawView.clearCanvas(true);
                        } catch (Exception e) {
                        }
                        // Sending the clear command to the synced students
                        try {
                            // While synced, the clear goes to the synced students through
                            // drawView. Otherwise it is mirrored with the "syncProjector@@" prefix
                            // only when the local-class toggle tag is "1". With neither, nothing
                            // leaves the device.
                            if (isSync && drawView != null) {
                                drawView.sendCommandToAll("clear:");
                            } else {
                                if (syncAndProjectInLocalClass.getTag().equals("1")) {
                                    RTCUtilities.sendMessageToAllStudents("syncProjector@@clear:", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                btnNo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogConformation.dismiss();
                    }
                });
                DialogConformation.show();

                return true;
            }
        });

        filePathImageOrVideoProjection = Environment.getExternalStorageDirectory().toString() +
                "/DFOE/others/whiteboard/projection/whiteboard.png";

        // The projection folder is created up front because saveDrawView opens a FileOutputStream
        // on the PNG, and that call does not create missing parent folders.
        File folder = new File(Environment.getExternalStorageDirectory().toString() +
                "/DFOE/others/whiteboard/projection");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Extras from the book bin: the command to resend on leaving, whether the document was
        // already synced, and whether the board was opened from there.
        bb_recent_command = wbIntent.getStringExtra("bb_recent_command");
        fromPdfSunc = wbIntent.getBooleanExtra("isSynced", false);
        isFromPdf = wbIntent.getBooleanExtra("isFromBB", false);

        // Arriving already synced calls startSync directly, which bypasses the first-sync save
        // check in proceedSync.
        if(fromPdfSunc){
            startSync();
        }

        // Set when the launching intent's "isPlayClicked" extra is true; onStart hands this flag
        // to checkAndProcessProjection below Lollipop.
        isProjectorClicked = wbIntent.getBooleanExtra("isPlayClicked", false);

        // Ensures the projection PNG file exists (empty if new) before any projection step reads
        // or serves it.
        File img = new File(filePathImageOrVideoProjection);
        if (!img.exists()) {
            try {
                img.delete();
                img.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Acquires the Wi-Fi and multicast locks. Each acquire here is matched by the release that
        // onDestroy requests.
        keepWiFiOn(WhiteBoardActivity.this, true);

        // A "message" extra opens a board sent from another device. If no remote display is
        // running yet, projection is first turned on by clicking its button.
        if (message != null) {
            if (!Utilities.isRemoteDisplaying()) {
                projection_Layout.callOnClick();
            }

            // Split on ':'. Field 2 is the sender's height, field 3 its width, field 4 the brush
            // colour and field 5 the brush size. A field 2 of "close" finishes the screen instead.
            // With this screen at 2560x1600, "a:b:800:1280:-16777216:10" scales both axes by 2.0,
            // sets black and size 10, then clears the canvas.
            String dataValue[] = message.split(":");
            if (dataValue.length > 2) {
                if (!dataValue[2].equalsIgnoreCase("close")) {
                    Log.i(TAG, "message is " + message);
                    try {
                        // Fields are parsed one at a time, so a missing or non-numeric field stops
                        // at that step. The exception is only logged, and any setting already
                        // applied is kept.
                        setScalingFactor(Integer.parseInt(dataValue[2]), Integer.parseInt(dataValue[3]));
                        drawView.setBrushColor(Integer.parseInt(dataValue[4]));
                        drawView.setBrushSize(Integer.parseInt(dataValue[5]));
                        drawView.clearCanvas(true);
                    } catch (Exception e) {
                        Log.e(TAG, "Error in oncreate(), while setting height and width to setScalingFactor");
                        Log.e(TAG, "Error is " + e.toString());
                        e.printStackTrace();
                    }
                } else if (dataValue[2].equalsIgnoreCase("close")) {
                    finish();

                }
            }
        }

        // The local-class sync-and-project button shows only for session user type "RC" and a
        // nonzero sessionId; elsewhere in this class, sessionId 0 is handled as a session break.
        if (HomeScreen.sessionUserType.equals("RC") && HomeScreen.sessionId != 0) {
            syncAndProjectInLocalClass.setVisibility(View.VISIBLE);
        }

        // A board picked in the saved list opens with its image, as an import would.
        if (wbIntent.getStringExtra("image") != null) {
            // Goes through the import branch of onActivityResult. The intent's "image" must
            // therefore be a path with a '/' and a '.', and a "saveFileName" extra would also save
            // the current board first.
            onActivityResult(BROWSE_SAVED_WORK, RESULT_OK, wbIntent);
        }

        isMyServiceRunning(SyncStaffCursor.class);
        isInitialised = true;
    }

    int paddingForIcons = -1;
    /**
     * Each run formats the current time in the short locale style, shows it, and reposts itself
     * 100 ms later on mHandler, so once posted it keeps running until removed.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            String strTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
            setTime(strTime);
            mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100L);
        }
    };

    /**
     * Finds every control, applies fonts, restores the brush state from the shared stroke list,
     * sets up the two expandable docks, and registers this activity as click listener. Top-bar
     * views use the activity's findViewById and dock views use child.findViewById; both succeed
     * only because child is already attached.
     */
    private void setUpButtons(View child) {
        handraise_Layout = (LinearLayout) findViewById(R.id.handraise_layout);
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
        imageViewBookBinToggle = (ImageButton) child.findViewById(R.id.imageViewBookBinToggle);
        clearBtn = (ImageView) child.findViewById(R.id.whiteboard_eraser);
        brushColorBtn = (ImageView) child.findViewById(R.id.whiteboard_colorOption);
        brushSizeBtn = (ImageView) child.findViewById(R.id.whiteboard_brushSize);
        cursorIcon = (ImageView) child.findViewById(R.id.whiteboard_cursor);
        saveButton = (ImageView) child.findViewById(R.id.whiteboard_saveIcon);
        importBtn = (ImageView) child.findViewById(R.id.whiteboard_importIcon);
        textWriter = (ImageView) child.findViewById(R.id.whiteboard_textWriter);
        pulseBtn = (LinearLayout) child.findViewById(R.id.common_pulse_icon);
        buzzerBtn = (LinearLayout) child.findViewById(R.id.common_buzzer_icon);
        TextView module = (TextView) findViewById(R.id.txt_module_icon);
        undoIcon = (ImageView) child.findViewById(R.id.whiteboard_undoIcon);
        syncAndProjectInLocalClass = (ImageView) child.findViewById(R.id.whiteboard_syncAndProject);
        // The local projector toggle starts as "0" (off). Only the whiteboard_syncAndProject case
        // in onClick flips it between "0" and "1".
        syncAndProjectInLocalClass.setTag("0");


        Utilities.setTypeFaceRobotoRegularForTextview(WhiteBoardActivity.context, module, 0);
        // Fonts of the top bar labels
        TextView txt_home = (TextView) findViewById(R.id.txt_home_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_home, 0);
        TextView txt_dnd = (TextView) findViewById(R.id.txt_dnd_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_dnd, 0);
        TextView txt_lock = (TextView) findViewById(R.id.txt_lock_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_lock, 0);
        TextView txt_sync = (TextView) findViewById(R.id.txt_sync_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_sync, 0);
        TextView txt_projection = (TextView) findViewById(R.id.txt_projection_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_projection, 0);
        TextView txt_handRaise = (TextView) findViewById(R.id.txt_handraise_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_handRaise, 0);
        TextView txt_help = (TextView) findViewById(R.id.txt_help_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_help, 0);
        TextView pulseText = (TextView) findViewById(R.id.txt_pulse_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, pulseText, 0);

        TextView txt_buzzer = (TextView) findViewById(R.id.txt_buzzer_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_buzzer, 0);

        TextView txt_whiteboard = (TextView) findViewById(R.id.txt_whiteboard_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_whiteboard, 0);

        TextView txt_bookbin = (TextView) findViewById(R.id.txt_bookbin_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_bookbin, 0);

        // A nonzero sessionId shows the connected icon. Otherwise the image from the layout stays.
        if (HomeScreen.sessionId != 0) {
            connection_Icon.setImageResource(R.drawable.connected_new_icon);
        }

        // MasterTApplication.mDrawingListWithColor outlives this screen, so its last stroke
        // decides the starting mode: a white stroke means erasing was active. With strokes red 5,
        // blue 10 and white 20, the board opens in eraser mode and the brush is restored as blue,
        // size 10.
        if (MasterTApplication.mDrawingListWithColor.size() > 0) {
            DrawView.Drawing drawing = MasterTApplication.mDrawingListWithColor.get(
                    MasterTApplication.mDrawingListWithColor.size() - 1);
            if (drawing.getPaint().getColor() == Color.WHITE) {
                mPaintMode = MODE_ERASER;
                clearBtn.setBackgroundColor(getResources().getColor(R.color.bg_homescreen_top_bar));
                drawView.setBrushColor(Color.WHITE);
                drawView.setBrushSize(20);

                // Restore the brush from the latest drawing that was not an eraser stroke
                for (int i = 0; i < MasterTApplication.mDrawingListWithColor.size() - 1; i++) {
                    // Walks backwards from the second-to-last stroke: i=0 reads index size-2, i=1
                    // reads size-3, and so on, stopping at the first non-white stroke. If every
                    // stroke is white, mBrushColor and mBrushSize keep their defaults of black and
                    // 5.
                    DrawView.Drawing d = MasterTApplication.mDrawingListWithColor.get(
                            MasterTApplication.mDrawingListWithColor.size() - (i + 2));
                    if (d.getPaint().getColor() != Color.WHITE) {
                        mBrushColor = d.getPaint().getColor();
                        mBrushSize = (int) d.getPaint().getStrokeWidth();
                        break;
                    }
                }

            } else {
                mBrushColor = drawing.getPaint().getColor();
                mBrushSize = (int) drawing.getPaint().getStrokeWidth();
            }
        }

        // A remote display that is already running on newer versions shows as active projection
        // right away.
        if(Utilities.isVersionAboveL() && Utilities.isRemoteDisplaying()){
            mprojection_icon.setImageResource(R.drawable.active_projection_icon);
        }

        //common options related
        navigationToBookBin = (LinearLayout) child.findViewById(R.id.navigationBookBin);
        navigationToWhiteBoard = (LinearLayout) child.findViewById(R.id.navigationWhiteBoard);
        // Hidden, since the whiteboard entry would only reopen this same screen.
        navigationToWhiteBoard.setVisibility(View.GONE);

        expandControlsRight = (CheckBoxImageView) child.findViewById(R.id.ic_open_left_menu);
        controlButtonsRightLL = (LinearLayout) child.findViewById(R.id.linearLayoutWhiteBoardMenu);

        expandControlsLeft = (CheckBoxImageView) child.findViewById(R.id.ic_open_right_menu);
        controlButtonsLeftLL = (LinearLayout) child.findViewById(R.id.linearLayoutCommonRightMenu);

        // Checked shows the right tool row with the down-dock icon. Unchecked hides it and gives
        // the dock button the top-bar background colour.
        expandControlsRight.setOnCheckedChangeListener(new CheckBoxImageView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {

                if (checked) {
                    controlButtonsRightLL.setVisibility(View.VISIBLE);
                    expandControlsRight.setImageResource(R.drawable.ic_down_dock);
                    expandControlsRight.setBackground(getResources().getDrawable(R.drawable.bg_home_icon_unclicked));
                } else {
                    controlButtonsRightLL.setVisibility(View.GONE);
                    expandControlsRight.setImageResource(R.drawable.ic_up_dock);
                    expandControlsRight.setBackgroundColor(getResources().getColor(R.color.bg_homescreen_top_bar));
                }
            }
        });
        expandControlsRight.setImageResource(R.drawable.ic_up_dock);
        // Runs the dock's click handling once at startup. The left dock below gets the same click
        // twice, so the two docks end up one click apart.
        expandControlsRight.callOnClick();

        expandControlsLeft.setOnCheckedChangeListener(new CheckBoxImageView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {

                if (checked) {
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

        expandControlsLeft.setImageResource(R.drawable.ic_up_dock);
        expandControlsLeft.setBackgroundColor(getResources().getColor(R.color.bg_homescreen_top_bar));
        expandControlsLeft.callOnClick();
        expandControlsLeft.callOnClick();

        // Every control shares this activity as click listener; onClick tells them apart by view
        // id.
        home_Layout.setOnClickListener(this);
        mback_icon.setOnClickListener(this);
        imageViewBookBinToggle.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        brushColorBtn.setOnClickListener(this);
        brushSizeBtn.setOnClickListener(this);
        sync_Layout.setOnClickListener(this);
        cursorIcon.setOnClickListener(this);
        help_Layout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        importBtn.setOnClickListener(this);
        textWriter.setOnClickListener(this);
        pulseBtn.setOnClickListener(this);
        buzzerBtn.setOnClickListener(this);
        undoIcon.setOnClickListener(this);
        dnd_Layout.setOnClickListener(this);
        lock_Layout.setOnClickListener(this);
        projection_Layout.setOnClickListener(this);
        handraise_Layout.setOnClickListener(this);

        syncAndProjectInLocalClass.setOnClickListener(this);
        navigationToBookBin.setOnClickListener(this);
        navigationToWhiteBoard.setOnClickListener(this);
    }

    private void setImage(int id) {
        mBattery_icon.setImageDrawable(getResources().getDrawable(id));
    }

    /**
     * Called from mUpdateTimeTask with the formatted clock string.
     */
    public void setTime(String time) {
        mTimeTextView.setText(time);
    }

    /**
     * Clears the static projecting flag before stopping ChromeCast, so onResume below Lollipop
     * does not start the projection again.
     */
    private void stopProjection() {
        if (mChromecast != null) {
            ChromeCast.isProjectingTocken = false;
            mChromecast.stop();
        }
    }

    @Override
    public void onClick(View mView) {

        // Each case is keyed by view id. Several ids share a case, such as the top-bar layout and
        // the common icon for the same action.
        switch (mView.getId()) {
            case R.id.common_handRaiseTextView:
            case R.id.handraise_layout:
                showhandRaiseList();
                break;

            // The session-controlled actions use the same three guards, each of which shows a
            // toast and returns before anything changes: sessionId 0 (session break),
            // canConductPulse 1000 (no students) and 1001 (no control).
            case R.id.dnd_layout:

                if (HomeScreen.sessionId == 0) {
                    Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break),
                            1);
                    return;
                } else if (Utilities.canConductPulse() == 1000) {
                    Utilities.showToastWithCornerRadius(this, "No students connected !", 1);
                    return;
                } else if (Utilities.canConductPulse() == 1001) {
                    Utilities.showToastWithCornerRadius(this, "You don't have control !", 1);
                    return;
                }

                // Flips the stored DND text, sends "DND:0" when turning off or "DND:1" when
                // turning on, and sets the icon to match the new state.
                dnd_status = Utilities.getDNDStatus(this);
                if (dnd_status.equalsIgnoreCase("true")) {
                    Utilities.updateDNDInDatabase(this, "false");
                    Utilities.sendMessageToService(this, "DND:0");
                    dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
                } else {
                    Utilities.updateDNDInDatabase(this, "true");
                    Utilities.sendMessageToService(this, "DND:1");
                    dndImageSwither.setImageResource(R.drawable.active_dnd_icon);
                }

                break;
            case R.id.common_toggleButton_dnd:

                if (HomeScreen.sessionId == 0) {
                    Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break),
                            1);
                    return;
                } else if (Utilities.canConductPulse() == 1000) {
                    Utilities.showToastWithCornerRadius(this, "No students connected !", 1);
                    return;
                } else if (Utilities.canConductPulse() == 1001) {
                    Utilities.showToastWithCornerRadius(this, "You don't have control !", 1);
                    return;
                }

                dnd_status = Utilities.getDNDStatus(this);
                if (dnd_status.equalsIgnoreCase("true")) {
                    Utilities.updateDNDInDatabase(this, "false");
                    Utilities.sendMessageToService(this, "DND:0");
                    dndToggleButton.setImageResource(R.drawable.inactive_dnd_icon);
                } else {
                    Utilities.updateDNDInDatabase(this, "true");
                    Utilities.sendMessageToService(this, "DND:1");
                    dndToggleButton.setImageResource(R.drawable.active_dnd_icon);
                }

                break;
            // The list of connected students opens only during a session. Exceptions from starting
            // it are printed and ignored.
            case R.id.help_layout:
                try {
                    if (HomeScreen.sessionId != 0) {
                        startActivity(new Intent(this, AllConnectedStudentList.class));
                    } else {
                        Utilities.showToastWithCornerRadius(this, getResources()
                                .getString(R.string.unable_to_process_in_session_break), 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Leaving depends on where the board came from. If it came synced from the book bin,
            // the saved book-bin command is resent unless the last stored sync command already
            // contains "unsync". If it came from the book bin unsynced, synced students get
            // unsync-close. Otherwise, unsaved strokes lead to the save prompt first.
            case R.id.back_icon: {
                DrawView whiteboardDrawView = drawView;
                if (whiteboardDrawView != null){
                    // Strokes are stored before any branch can call finish(), so every exit path
                    // keeps them.
                    whiteboardDrawView.storeLastDrawnsToSP();
                }
                if (fromPdfSunc) {
                    // When the stored command is, for example, "whiteboard:unsync", the book-bin
                    // command is not resent, because students have already left sync.
                    if (bb_recent_command != null && !smsp.getSyncCommand().contains("unsync")) {
                        sendMessage(bb_recent_command);
                        smsp.setSyncCommand(bb_recent_command);
                    }
                    try {
                        // Blocks the main thread for 100 ms between the send above and finish().
                        Thread.sleep(100);
                        finish();
                    } catch (Exception e) {
                    }
                } else if (isFromPdf) {
                    // Students are told to unsync and close, and the stored sync command is
                    // updated to match.
                    if (isSync) {
                        sendMessage("whiteboard:unsync:close");
                        smsp.setSyncCommand("whiteboard:unsync:close");
                    }
                    if(isMyServiceRunning(SyncStaffCursor.class)) {
                        cursorIcon.setImageResource(R.drawable.cursor_icon);
                        stopService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
                    }
                    finish();
                } else {
                    // Unsaved strokes hand the exit to openSaveAlertDialog with the home flag set;
                    // that dialog's buttons then decide whether and where to go.
                    if (isDrawn) {
                        openSaveAlertDialog(true);
                    } else {
                        // Only the older UPnP projection is torn down when leaving. On Lollipop
                        // and newer, the cast remote display is left running.
                        if (!Utilities.isVersionAboveL()) {
                            stopAndStartUpnpService();
                            stopProjection();
                        }
                        if (isSync) {
                            sendMessage("whiteboard:unsync:close");
                            smsp.setSyncCommand("whiteboard:unsync:close");
                        }
                        if(isMyServiceRunning(SyncStaffCursor.class)) {
                            cursorIcon.setImageResource(R.drawable.cursor_icon);
                            stopService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
                        }
                        finish();
                    }
                }
            }
            break;
            case R.id.common_buzzer_icon:
                // Below Lollipop, a running projection is stopped before the buzzer screen opens.
                if (!Utilities.isVersionAboveL()) {
                    if (mUpnp != null) {
                        if (HomeScreen.mIsPlaying) {
                            stopAndStartUpnpService();
                            stopProjection();
                        }
                    }
                }
                Intent intent = new Intent(WhiteBoardActivity.this, BuzzerSelectionActivity.class);
                startActivity(intent);
                break;
            case R.id.common_pulse_icon:
                if (!Utilities.isVersionAboveL()) {
                    if (mUpnp != null) {
                        if (HomeScreen.mIsPlaying) {
                            stopAndStartUpnpService();

                            stopProjection();
                        }
                    }
                }
                Intent i = new Intent(WhiteBoardActivity.this, PulseActivity.class);
                startActivity(i);
                break;
            case R.id.whiteboard_colorOption:
                // The colour comes back in onActivityResult under CHANGE_PAINT_COLOR, which also
                // leaves eraser mode.
                Intent intent1 = new Intent(WhiteBoardActivity.this, ColorPickerActivity.class);
                startActivityForResult(intent1, CHANGE_PAINT_COLOR);
                break;
            case R.id.whiteboard_brushSize:
                openBrushSizeDialog();
                break;
            case R.id.whiteboard_eraser:
                // Short press toggles between eraser and brush; the long-press listener set in
                // onCreate is the one that clears the board.
                if (mPaintMode == MODE_BRUSH) {
                    setEsaserMode();
                } else {
                    setPaintMode();
                }
                break;
            case R.id.whiteboard_cursor:
                // The cursor starts one second later through START_CURSOR, which sends the cursor
                // command and starts the overlay service.
                if (mWhiteBoardTaskHandler != null) {
                    mWhiteBoardTaskHandler.sendEmptyMessageDelayed(WhiteBoardTaskHandler.START_CURSOR, 1 * 1000);
                }

                break;
            // Undo errors are swallowed, so an undo with nothing to undo just does nothing.
            case R.id.whiteboard_undoIcon:
                try {
                    drawView.undoLastDraw();
                } catch (Exception e) {
                }
                break;
            case R.id.home_layout:
            case R.id.common_home: {
                // Going home first turns the cursor off for students and stops the overlay
                // service. Unsaved strokes then lead to the save prompt. Without them, synced
                // students get unsync-close, projection is stopped on every version, and
                // HomeScreen is brought up with CLEAR_TOP before this screen finishes.
                DrawView whiteboardDrawView = drawView;
                if (whiteboardDrawView != null){
                    whiteboardDrawView.storeLastDrawnsToSP();
                }
                HomeScreen.mIsPlaying = false;
                isProjectorClicked = false;
                HomeScreen.isNavigationBarOpen = false;
                cursorIcon.setImageResource(R.drawable.cursor_icon);
                stopService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
                // Sent before the branch, so students drop the cursor even when the save prompt
                // keeps this screen open.
                sendMessage("off:cursor");
                if (isSync) {
                    if (isDrawn) {
                        openSaveAlertDialog(true);
                    } else {
                        sendMessage("whiteboard:unsync:close");
                        smsp.setSyncCommand("whiteboard:unsync:close");

                        MuPDFActivity.isSynced = false;
                        stopAndStartUpnpService();
                        stopProjection();
                        sendMessage("off:cursor");
                        Intent intents = new Intent(WhiteBoardActivity.this, HomeScreen.class);
                        intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intents);
                        finish();
                    }
                } else {
                    if (isDrawn) {
                        openSaveAlertDialog(true);
                    } else {
                        stopAndStartUpnpService();
                        stopProjection();
                        Intent intent11 = new Intent(WhiteBoardActivity.this, HomeScreen.class);
                        intent11.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent11);
                        finish();
                    }

                }
                // Sent only when nothing is unsaved. With unsaved strokes, the save dialog's
                // buttons send this unsync-close instead.
                if (!isDrawn && syncAndProjectInLocalClass.getTag().equals("1")) {
                    RTCUtilities.sendMessageToAllStudents("syncProjector@@whiteboard:unsync:close", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                }
            }
            break;
            case R.id.lock_layout:
                if (HomeScreen.sessionId == 0) {
                    Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break),
                            1);
                    return;
                } else if (Utilities.canConductPulse() == 1000) {
                    Utilities.showToastWithCornerRadius(this, "No students connected !", 1);
                    return;
                } else if (Utilities.canConductPulse() == 1001) {
                    Utilities.showToastWithCornerRadius(this, "You don't have control !", 1);
                    return;
                }

                // In these handlers, lock refuses to act while synced, and sync refuses to start
                // while locked.
                if (!isSync) {
                    sendLockMessage();
                } else {
                    Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.insyncmode), 1);
                }
                break;
            case R.id.common_lockview: {
                if (HomeScreen.sessionId == 0) {
                    Utilities.showToast(WhiteBoardActivity.this, getResources()
                            .getString(R.string.unable_to_process_in_session_break), Color.RED, Gravity.CENTER, 0, 0);
                    return;
                }
                if (Utilities.canConductPulse() == 1000) {
                    Toast toast = Toast.makeText(context, "No students connected !", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.getView().setBackgroundColor(Color.RED);
                    toast.show();
                    return;
                } else if (Utilities.canConductPulse() == 1001) {
                    Toast toast = Toast.makeText(context, "You don't have control !", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.getView().setBackgroundColor(Color.RED);
                    toast.show();
                    return;
                }

                if (!isSync) {
                    sendLockMessage();
                } else {
                    Toast.makeText(context, R.string.insyncmode, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.whiteboard_syncTeacher:
            case R.id.sync_layout:

                if (HomeScreen.sessionId == 0) {
                    Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break),
                            1);
                    return;
                } else if (Utilities.canConductPulse() == 1000) {
                    Utilities.showToastWithCornerRadius(this, "No students connected !", 1);
                    return;
                } else if (Utilities.canConductPulse() == 1001) {
                    Utilities.showToastWithCornerRadius(this, "You don't have control !", 1);
                    return;

                }

                // lock_status is last read from the database by setLockViewStatus in onCreate or
                // onStart, or by sendLockMessage.
                if (lock_status.equalsIgnoreCase("true")) {
                    Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.inlockmode), 1);
                    return;
                }

                // Starting sync while a student is projecting shows a warning first, unless its
                // do-not-show box has been ticked. proceedSync then decides whether a save prompt
                // comes before sync.
                if (!isSync) {
                    if (HomeScreen.isStudentProjecting) {
                        if (!pref.getBoolean("projector", false)) {
                            showProjectionAlertDialog();
                        } else {
                            proceedSync();
                        }
                    } else {
                        proceedSync();
                    }

                } else {
                    // Turning sync off sends "whiteboard:unsync" without the ":close" suffix used
                    // on exit, and this board stays open.
                    msync_icon.setImageResource(R.drawable.inactive_sync_icon);
                    syncAndProjectInLocalClass.setImageResource(R.drawable.inactive_projection_icon);
                    isSync = false;
                    sendMessage("whiteboard:unsync");
                    smsp.setSyncCommand("whiteboard:unsync");
                    // The book-bin command is kept when the board arrived synced, so leaving can
                    // still send students back to that document.
                    if (!fromPdfSunc) {
                        bb_recent_command = null;
                    }
                }
                break;
            case R.id.whiteboard_importIcon:
                Intent i1 = new Intent(WhiteBoardActivity.this, WorkBrowsActivity.class);
                // The extra is added only when there are unsaved strokes. The picked board returns
                // under BROWSE_SAVED_WORK.
                if (isDrawn) {
                    i1.putExtra("isDrawn", isDrawn);
                }
                startActivityForResult(i1, BROWSE_SAVED_WORK);
                break;
            case R.id.whiteboard_saveIcon:
                // All three follow-up flags are false, so a save from the toolbar neither syncs
                // nor leaves.
                openTextInputDialog(false, false, false);
                break;
            case R.id.whiteboard_textWriter:
                Utilities.showToastWithCornerRadius(context, getResources().getString(R.string.under_development_msg), 1);
                Toast.makeText(context, getResources().getString(R.string.under_development_msg),
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.projection_layout:
                // Any student projection is ended first with "projection:0" and recorded in the
                // database. On Lollipop and newer, a press while remote display runs stops it and
                // clears the selected device, and any other press starts device selection. Older
                // versions toggle through checkAndProcessProjection.
                HomeScreen.isActiveProjetionRequest = false;
                mChromecast.getCurrentRoutesAndAddToList();
                if (HomeScreen.isStudentProjecting) {
                    sendMessage("projection:0");
                    HomeScreen.isStudentProjecting = false;
                    Utilities.updateProjectionDB(0);
                    stopAndStartUpnpService();
                }
                if (Utilities.isVersionAboveL()) {
                    if (Utilities.isRemoteDisplaying()) {
                        try {
                            if (CastRemoteDisplayLocalService.getInstance() != null) {
                                CastRemoteDisplayLocalService.stopService();
                            }
                            mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
                            mChromecast.setSelectedDevice(null);
                        } catch (Exception e) {
                        }
                    } else {
                        checkAndProcessProjectionForAboveL();
                    }
                } else {
                    checkAndProcessProjection();
                }
                break;
            case R.id.common_projection_icon:
                HomeScreen.isActiveProjetionRequest = false;
                mChromecast.getCurrentRoutesAndAddToList();
                if (HomeScreen.isStudentProjecting) {
                    sendMessage("projection:0");
                    HomeScreen.isStudentProjecting = false;
                    Utilities.updateProjectionDB(0);
                    stopAndStartUpnpService();
                }
                if (Utilities.isVersionAboveL()) {
                    if (Utilities.isRemoteDisplaying()) {
                        try {
                            if (CastRemoteDisplayLocalService.getInstance() != null) {
                                CastRemoteDisplayLocalService.stopService();
                            }
                            mprojection_icon.setImageResource(R.drawable.active_projection_icon);
                            mChromecast.setSelectedDevice(null);
                        } catch (Exception e) {
                        }
                    } else {
                        checkAndProcessProjectionForAboveL();
                    }
                } else {
                    checkAndProcessProjection();
                }
                break;
            case R.id.imageViewBookBinToggle:
                // Sends the toggle command and records unsync-close as the last sync command
                // before stopping projection and closing.
                sendMessage("toggle:whiteboard:bookbin");
                smsp.setSyncCommand("whiteboard:unsync:close");
                stopProjection();
                finish();
                break;
            case R.id.navigationWhiteBoard:
                // Navigation is posted to HomeScreen's handler 10 ms ahead, so it runs after this
                // click has already called finish().
                HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_WHITEBOARD, 10);
                finish();
                break;
            case R.id.navigationAttendence:
                // Each module exit repeats the same steps: store strokes, post the navigation,
                // send unsync-close if synced, stop the cursor service, reset UPnP below Lollipop,
                // then finish.
                DrawView ddrawView = drawView;
                if (ddrawView != null){
                    ddrawView.storeLastDrawnsToSP();
                }
                //code for starting attendances
                HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_ATTENDANCE, 10);
                if (isSync) {
                    sendMessage("whiteboard:unsync:close");
                    smsp.setSyncCommand("whiteboard:unsync:close");
                }
                if(isMyServiceRunning(SyncStaffCursor.class)) {
                    cursorIcon.setImageResource(R.drawable.cursor_icon);
                    stopService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
                }
                if (!Utilities.isVersionAboveL()) {
                    stopAndStartUpnpService();
                }
                finish();
                break;
            case R.id.navigationMultimedia:
                DrawView dddrawView = drawView;
                if (dddrawView != null){
                    dddrawView.storeLastDrawnsToSP();
                }
                //code for starting mulitmedia
                HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_MULTIMEDIA, 10);
                if (isSync) {
                    sendMessage("whiteboard:unsync:close");
                    smsp.setSyncCommand("whiteboard:unsync:close");
                }
                if(isMyServiceRunning(SyncStaffCursor.class)) {
                    cursorIcon.setImageResource(R.drawable.cursor_icon);
                    stopService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
                }
                if (!Utilities.isVersionAboveL()) {
                    stopAndStartUpnpService();
                }
                finish();
                break;
            case R.id.navigationExam:
                DrawView lldrawView = drawView;
                if (lldrawView != null){
                    lldrawView.storeLastDrawnsToSP();
                }
                //code for starting assesment
                HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_EXAM, 10);
                if (isSync) {
                    sendMessage("whiteboard:unsync:close");
                    smsp.setSyncCommand("whiteboard:unsync:close");
                }
                if(isMyServiceRunning(SyncStaffCursor.class)) {
                    cursorIcon.setImageResource(R.drawable.cursor_icon);
                    stopService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
                }
                if (!Utilities.isVersionAboveL()) {
                    stopAndStartUpnpService();
                }
                finish();
                break;

            case R.id.navigationBookBin:
                DrawView fdrawView = drawView;
                if (fdrawView != null){
                    fdrawView.storeLastDrawnsToSP();
                }
                // Book-bin exit mirrors the back button. A synced arrival resends the recorded
                // book-bin command, a plain book-bin arrival just finishes, and any other board
                // asks HomeScreen to open the book bin.
                if (fromPdfSunc) {
                    if (bb_recent_command != null && !smsp.getSyncCommand().contains("unsync")) {
                        sendMessage(bb_recent_command);
                        smsp.setSyncCommand(bb_recent_command);
                    }
                    finish();
                } else if (isFromPdf) {
                    finish();
                } else {
                    HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_BOOKBIN_FROM_WHITEBOARD, 10);

                    if (isSync) {
                        sendMessage("whiteboard:unsync:close");
                        smsp.setSyncCommand("whiteboard:unsync:close");
                    }
                    if(isMyServiceRunning(SyncStaffCursor.class)) {
                        cursorIcon.setImageResource(R.drawable.cursor_icon);
                        stopService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
                    }
                    if (!Utilities.isVersionAboveL()) {
                        stopProjection();
                    }
                    finish();
                }
                break;
            case R.id.whiteboard_syncAndProject:
                // The local-class projector needs control: NO_CONTROL and LOCAL_CONTROL both post
                // a toast to HomeScreen's handler instead.
                if (RTCUtilities.controlMode == RTCUtilities.NO_CONTROL ||
                        RTCUtilities.controlMode == RTCUtilities.LOCAL_CONTROL) {
                    Message msg = new Message();
                    msg.what = HomeScreen.TaskHandler.TOAST_MSG;
                    msg.obj = "You don't have control, please request";
                    if (HomeScreen.mTaskHandler != null) {
                        HomeScreen.mTaskHandler.sendMessage(msg);
                    }
                    return;
                }

                // The tag decides the direction, "0" to "1" for sync and "1" to "0" for unsync,
                // and the icon follows the new tag.
                String command = "";
                if (syncAndProjectInLocalClass.getTag().equals("0")) {
                    syncAndProjectInLocalClass.setTag("1");
                    syncAndProjectInLocalClass.setImageResource(R.drawable.active_projection_icon);
                    command = "sync";
                } else if (syncAndProjectInLocalClass.getTag().equals("1")) {
                    syncAndProjectInLocalClass.setTag("0");
                    syncAndProjectInLocalClass.setImageResource(R.drawable.inactive_projection_icon);
                    command = "unsync";
                }
                // Eraser mode sends colour -1 and size 20 instead of the brush. In brush mode with
                // height 1600, width 2560, black, size 5 and nothing imported, the text is
                // "syncProjector@@whiteboard:sync:1600:2560:-16777216:5:".
                int color = -1;
                int size = 20;
                if (mPaintMode == MODE_BRUSH) {
                    color = mBrushColor;
                    size = mBrushSize;
                }
                RTCUtilities.sendMessageToAllStudents("syncProjector@@whiteboard:" + command + ":" + height + ":" + width +
                        ":" + color + ":" + size + ":" + currentBitmapFile, 1000);

                break;

        }
    }

    /**
     * Warns that syncing ends a student's projection. Continue goes on to proceedSync, and the
     * negative button only closes the dialog.
     */
    private void showProjectionAlertDialog() {

        final Dialog alertDialog = Utilities.getCustomDialog(this);
        alertDialog.setContentView(R.layout.whiteboard_dialog_alert);
        TextView alertText = (TextView) alertDialog.findViewById(R.id.alertText);
        alertText.setText("Content projecting by the student will terminate.\nDo you want to continue ? ");
        alertText.setTextSize(20);
        Button positiveBtn = (Button) alertDialog.findViewById(R.id.alertPositive);
        positiveBtn.setText("Continue");
        CheckBox doNotShow = (CheckBox) alertDialog.findViewById(R.id.alretDntShowCheckBox);
        doNotShow.setVisibility(View.VISIBLE);
        // The "projector" flag is written on every change of the box, so ticking it and then
        // cancelling still hides the warning next time.
        doNotShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                SharedPreferences.Editor editor = pref.edit();
                if (isChecked) {
                    editor.putBoolean("projector", true);
                    editor.commit();
                } else {
                    editor.putBoolean("projector", false);
                    editor.commit();
                }
            }
        });

        positiveBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                proceedSync();
            }
        });
        alertDialog.findViewById(R.id.alertNegative).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Alert");
        alertDialog.show();
    }

    protected void proceedSync() {

        // A board with strokes asks to save only on the very first sync. Later syncs, and empty
        // boards, go straight to startSync.
        if (isFirstSync && isDrawn) {
            showDialogAlert();
        } else {
            startSync();
            isFirstSync = false;
        }

    }

    /**
     * Three-way prompt for unsaved strokes. Save opens the name dialog with a follow-up of home or
     * back. The btn_no button discards the strokes and leaves. Cancel keeps the board open.
     */
    private void openSaveAlertDialog(final boolean isHomeButtonClicked) {
        final Dialog DialogConformation = new Dialog(WhiteBoardActivity.this, android.R.style.Theme_Black_NoTitleBar);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogConformation.setContentView(R.layout.dialog_with_three_option_layout);
        Button btnNo = (Button) DialogConformation.findViewById(R.id.btn_cancel);
        Button btnYes = (Button) DialogConformation.findViewById(R.id.btn_no);
        Button btnSave = (Button) DialogConformation.findViewById(R.id.btn_save);
        TextView tv = (TextView) DialogConformation.findViewById(R.id.dialog_message);
        TextView tvHeader = (TextView) DialogConformation.findViewById(R.id.dialog_header);
        Utilities.setTypeFaceRobotoMediumForTextview(this, tvHeader, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnYes, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnSave, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnNo, 0);
        Utilities.setTypeFaceRobotoLightForTextview(this, tv, 0);
        // Setting the Messgage
        tv.setText("Whiteboard is not saved.Do you want to save ?");
        tvHeader.setText("Warning");

        DialogConformation.setCancelable(false);
        btnSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // isBackPressed is passed as the inverse of isHomeButtonClicked, so a successful
                // save from here always ends by leaving one way or the other.
                openTextInputDialog(false, isHomeButtonClicked, !isHomeButtonClicked);
                if (syncAndProjectInLocalClass.getTag().equals("1")) {
                    RTCUtilities.sendMessageToAllStudents("syncProjector@@whiteboard:unsync:close", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                }
                DialogConformation.dismiss();
            }
        });

        btnYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discarding tears down the older UPnP projection before anything else.
                if (!Utilities.isVersionAboveL()) {
                    stopAndStartUpnpService();
                    stopProjection();
                }
                if (isSync) {
                    // Synced students get a clear through the whiteboard-sync command type. Only
                    // the home route also ends their sync and resets MuPDFActivity.isSynced.
                    RTCUtilities.sendMessageToAllStudents("clear:", RTCUtilities.COMMAND_TYPE_WHITEBOARD_SYNC_DATA);
                    if (isHomeButtonClicked) {
                        MuPDFActivity.isSynced = false;
                        smsp.setSyncCommand("whiteboard:unsync:close");
                        sendMessage("whiteboard:unsync:close");
                    }
                }
                DialogConformation.dismiss();
                // Emptying the shared stroke list means the next board's setUpButtons has no brush
                // or eraser state to restore.
                MasterTApplication.mDrawingListWithColor.clear();
                if (isHomeButtonClicked) {
                    Intent intents = new Intent(context, HomeScreen.class);
                    intents.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intents);
                }
                // finish() only schedules the close, so the unsync send after it still runs.
                finish();
                if (syncAndProjectInLocalClass.getTag().equals("1")) {
                    RTCUtilities.sendMessageToAllStudents("syncProjector@@whiteboard:unsync:close", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                }


            }
        });

        btnNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogConformation.dismiss();
            }
        });
        DialogConformation.show();
    }

    /**
     * Requires a control mode other than NO_CONTROL. It then marks sync on, sends and stores the
     * sync command, and schedules START_CURSOR one second later.
     */
    private void startSync() {
        if (RTCUtilities.controlMode == RTCUtilities.NO_CONTROL) {
            Message msg = new Message();
            msg.what = HomeScreen.TaskHandler.TOAST_MSG;
            msg.obj = "You don't have control, please request";
            if (HomeScreen.mTaskHandler != null) {
                HomeScreen.mTaskHandler.sendMessage(msg);
            }
            return;
        }
        msync_icon.setImageResource(R.drawable.active_sync_icon);
        isSync = true;

        // Brush mode sends height, width, colour, size and the imported file, for example
        // "whiteboard:sync:1600:2560:-16777216:5:lesson1". Eraser mode sends
        // "whiteboard:sync:1600:2560:-1:20" with no file field.
        String msg = "";

        if (mPaintMode == 1) {
            msg = "whiteboard:sync:" + height + ":" + width + ":" + mBrushColor + ":" + mBrushSize + ":" + currentBitmapFile;
            smsp.setSyncCommand(msg);
            ipAdresses = (ArrayList<String>) sendMessage(msg);
        } else {
            msg = "whiteboard:sync:" + height + ":" + width + ":" + "-1" + ":" + "20";
            smsp.setSyncCommand(msg);
            ipAdresses = (ArrayList<String>) sendMessage(msg);
        }


        // Whatever sendMessage returned is handed to drawView as its address list.
        if (drawView != null) {
            drawView.setIpAddresses(ipAdresses);
        }
        if (mWhiteBoardTaskHandler != null) {
            mWhiteBoardTaskHandler.sendEmptyMessageDelayed(WhiteBoardTaskHandler.START_CURSOR, 1 * 1000);
        }
    }

    private void startServiceForCursorAndSendCursorMsg() {
        // The cursor command carries this screen's size, for example "cursor:1600:2560:". It is
        // stored and sent on every call, even when the service is already running.
        String m = "cursor:" + height + ":" + width + ":";
        smsp.setCursorSyncCommand(m);
        sendMessage(m);
        if (isMyServiceRunning(SyncStaffCursor.class)) {
            // Cursor service is already running
        } else {
            // From Marshmallow on, the overlay service needs draw-over-apps permission. Without
            // it, the settings screen opens, and onActivityResult starts the service once the
            // permission is granted.
            if (Utilities.isVersionAboveM()) {
                if (Settings.canDrawOverlays(this.getApplicationContext())) {
                    startService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
                } else {
                    Toast.makeText(WhiteBoardActivity.context, R.string.overlay_permission_request, Toast.LENGTH_LONG).show();
                    checkWindowOverlayPermission();
                }
            } else {
                startService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
            }
        }
    }

    /**
     * Matches the class name against each service that ActivityManager.getRunningServices reports.
     * From Android O on, that call lists only this app's own services, which is all that is
     * checked here.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asked before the first sync of a board with strokes. Save opens the name dialog with the
     * sync follow-up. The btn_no button clears the canvas and syncs at once. Cancel leaves both
     * the board and sync untouched.
     */
    private void showDialogAlert() {
        final Dialog DialogConformation = new Dialog(WhiteBoardActivity.this, android.R.style.Theme_Black_NoTitleBar);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogConformation.setContentView(R.layout.dialog_with_three_option_layout);
        Button btnNo = (Button) DialogConformation.findViewById(R.id.btn_cancel);
        Button btnYes = (Button) DialogConformation.findViewById(R.id.btn_no);
        Button btnSave = (Button) DialogConformation.findViewById(R.id.btn_save);
        TextView tv = (TextView) DialogConformation.findViewById(R.id.dialog_message);
        TextView tvHeader = (TextView) DialogConformation.findViewById(R.id.dialog_header);
        Utilities.setTypeFaceRobotoMediumForTextview(this, tvHeader, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnYes, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnSave, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnNo, 0);
        Utilities.setTypeFaceRobotoLightForTextview(this, tv, 0);
        // Setting the Messgage
        tv.setText("Whiteboard is not saved.Do you want to save ?");
        tvHeader.setText("Warning");

        DialogConformation.setCancelable(false);
        btnSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openTextInputDialog(true, false, false);
                DialogConformation.dismiss();

            }
        });

        btnYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawView != null) {
                    drawView.clearCanvas(true);
                    startSync();
                    isFirstSync = false;
                    DialogConformation.dismiss();
                }
            }
        });

        btnNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogConformation.dismiss();
            }
        });
        DialogConformation.show();
    }

    /**
     * <p>
     * This Method internally makes call to sendMessage method which will send
     * lock or unlock messages as requested and sets the lock icon Image
     * </p>
     */
    public void sendLockMessage() {
        try {
            // Reads the current value, writes the opposite, and sets the icon to match the new
            // value.
            lock_status = Utilities.getLockStatusFromDB(this);
            if (lock_status.equalsIgnoreCase("true")) {
                mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
                updateLockInDatabase("false");
            } else {
                mLockImageView.setImageResource(R.drawable.active_lock_icon);
                updateLockInDatabase("true");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Acts on lock_status after the flip: a new value of "true" sends "LOCK:1", and any other
        // value sends "LOCK:2".
        if (lock_status.equalsIgnoreCase("true")) {
            sendMessage("LOCK:1");
        } else {
            sendMessage("LOCK:2");
        }
    }

    /**
     * Logs the text and passes it to RTCUtilities with the server-socket command type. The
     * returned list is always null.
     */
    public List<String> sendMessage(String student_message) {
        Log.d("OneMasterT", " sendMessage::" + student_message);
        RTCUtilities.sendMessageToAllStudents(student_message, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
        return null;
    }


    /**
     * <p>
     * This Method Update the Lock status in database with value lockstatus, which
     * is "true" or "false".
     * </p>
     * <p>
     * If the status passed as parameter True means its going lock the screen
     * false means going to unlock the screen
     * </p>
     *
     * @param lockstatus the new lock status
     */
    public void updateLockInDatabase(String lockstatus) {

        // The field is set before the database write, so the in-memory status changes even if the
        // write throws.
        lock_status = lockstatus;
        try {
            Utilities.updateLockInDatabase(this, lockstatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * This method is called from onCreate() and onStart() and initializes
     * the lockIcon with lock or unlock image
     * </p>
     */
    public void setLockViewStatus() {
        // Sets the icon from the stored lock status when the screen is created or started.
        // Exceptions are only printed, which leaves the previous icon.
        try {
            lock_status = Utilities.getLockStatusFromDB(WhiteBoardActivity.this);
            if (lock_status.equalsIgnoreCase("true")) {
                mLockImageView.setImageResource(R.drawable.active_lock_icon);
            } else {
                mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when the typed name already exists in notes. Overwrite saves and then runs the
     * caller's follow-up (sync, home, or back); cancel drops both the save and the follow-up.
     */
    public void openReplaceDialog(final String filename, final boolean isSyncPressed,
                                  final boolean isHomePressed, final boolean isBackPressed) {

        final Dialog DialogConformation = new Dialog(WhiteBoardActivity.this, android.R.style.Theme_Black_NoTitleBar);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogConformation.setContentView(R.layout.dialog_with_two_option_button_layout);
        Button btnNo = (Button) DialogConformation.findViewById(R.id.btn_cancel);
        Button btnYes = (Button) DialogConformation.findViewById(R.id.btn_OverWrite);
        TextView tv = (TextView) DialogConformation.findViewById(R.id.dialog_message);
        TextView tvHeader = (TextView) DialogConformation.findViewById(R.id.dialog_header);
        Utilities.setTypeFaceRobotoMediumForTextview(this, tvHeader, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnYes, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnNo, 0);
        Utilities.setTypeFaceRobotoLightForTextview(this, tv, 0);
        btnYes.setText("Overwrite");
        // Setting the Messgage
        tv.setText("File name already exists, Do you Want to Replace that ?");
        tvHeader.setText("Overwrite Image");

        DialogConformation.setCancelable(false);
        btnYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                saveWhiteBoard(filename);
                DialogConformation.dismiss();
                if (isSyncPressed) {
                    drawView.clearCanvas(true);
                    startSync();
                    isFirstSync = false;
                } else if (isHomePressed) {
                    if (isSync) {
                        sendMessage("whiteboard:unsync:close");
                    }
                    if (!Utilities.isVersionAboveL()) {
                        stopAndStartUpnpService();
                        stopProjection();
                    }
                    finish();
                } else if (isBackPressed) {
                    finish();
                }
            }
        });

        btnNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogConformation.dismiss();
            }
        });
        DialogConformation.show();

    }

    /**
     * Name prompt prefilled with currentBitmapFile. An empty name only shows a toast and keeps the
     * dialog open. An existing name moves to openReplaceDialog. A new name saves and then runs at
     * most one follow-up, checked in the order sync, home, back.
     */
    private void openTextInputDialog(final boolean isSyncPressed, final boolean isHomePressed, final boolean isBackPressed) {

        final Dialog saveDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        // requestFeature has to come before setContentView on the dialog, otherwise the window
        // rejects the request.
        saveDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        saveDialog.setContentView(R.layout.dialog_with_edittextview_layout);
        Button saveBtn = (Button) saveDialog.findViewById(R.id.btn_save);
        Button cancelBtn = (Button) saveDialog.findViewById(R.id.btn_cancel);
        final EditText eText = (EditText) saveDialog.findViewById(R.id.folderName);
        TextView tvHeader = (TextView) saveDialog.findViewById(R.id.dialog_header);
        Utilities.setTypeFaceRobotoMediumForTextview(this, tvHeader, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, saveBtn, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, cancelBtn, 0);
        Utilities.setTypeFaceRobotoLightForEditTextview(this, eText, 0);
        tvHeader.setText("Save Image");


        saveDialog.setCancelable(false);

        eText.setText(currentBitmapFile);
        saveBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                String saveFileName = eText.getText().toString();
                // The field is cleared before the checks, so after an empty-name toast the user
                // types again from blank.
                eText.setText("");
                if (saveFileName.length() == 0) {
                    Utilities.showToastWithCornerRadius(WhiteBoardActivity.this, "File name can't be empty", 0);
                } else {
                    if (isFileExist(saveFileName) == false) {
                        saveWhiteBoard(saveFileName);
                        saveDialog.dismiss();
                        if (isSyncPressed) {
                            drawView.clearCanvas(true);
                            startSync();
                            isFirstSync = false;
                        } else if (isHomePressed) {
                            if (isSync) {
                                sendMessage("whiteboard:unsync:close");
                                MuPDFActivity.isSynced = false;
                            }
                            if (!Utilities.isVersionAboveL()) {
                                stopAndStartUpnpService();
                                stopProjection();
                            }
                            Intent intent11 = new Intent(context, HomeScreen.class);
                            intent11.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent11);
                            finish();
                        } else if (isBackPressed) {
                            finish();
                        }
                    } else {
                        // The name dialog closes before the overwrite dialog opens, and the three
                        // follow-up flags are passed through unchanged.
                        saveDialog.dismiss();
                        openReplaceDialog(saveFileName, isSyncPressed, isHomePressed, isBackPressed);
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                eText.setText("");
                saveDialog.dismiss();
            }
        });
        saveDialog.setCancelable(false);
        saveDialog.show();
    }

    /**
     * <p>
     * This will return true if filename is already exists
     * </p>
     * <p>
     * and return false if file name is not exists
     * </p>
     *
     * @param filename
     * @return boolean
     */
    protected boolean isFileExist(String filename) {
        File folder = new File(Environment.getExternalStorageDirectory().getPath()
                + "/DFOE/others/whiteboard/notes");
        // A notes folder that does not exist yet means no name can clash.
        if (!folder.exists()) {
            return false;
        }

        String files[] = folder.list();
        // File.list() returns null when the folder cannot be read, which counts as no clash.
        if(files!=null){
            for (String file : files) {
                // The typed name gets ".png" appended and is compared case-sensitively, so
                // "lesson1" matches only "lesson1.png".
                if (file.equals(filename + ".png")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Synced students are told to save as well, with the name behind a "T_" prefix
     * ("save:T_lesson1"). The local PNG is then written, and an open saved-boards list is told to
     * refresh.
     */
    private void saveWhiteBoard(String name) {

        if (isSync) {
            drawView.sendCommandToAll("save:T_" + name);
        }
        saveBitmap("notes", name);
        if (WhiteboardListActivity.whiteboardListHandler != null) {
            WhiteboardListActivity.whiteboardListHandler.sendEmptyMessage(WhiteboardListActivity.WhiteboardListHandler.REFRESH_LIST);
        }
    }

    /**
     * Restores mBrushColor and mBrushSize on the board and repeats them to students: through
     * drawView while synced, or behind "syncProjector@@" when the local toggle is "1".
     */
    protected void setPaintMode() {
        mPaintMode = MODE_BRUSH;
        clearBtn.setBackgroundResource(R.drawable.bg_white_with_boarder);
        clearBtn.setPadding(paddingForIcons, paddingForIcons, paddingForIcons, paddingForIcons);

        drawView.setBrushColor(mBrushColor);
        drawView.setBrushSize(mBrushSize);

        if (isSync) {
            drawView.sendCommandToAll("color:" + mBrushColor);
            drawView.sendCommandToAll("size:" + mBrushSize);
        } else {
            if(syncAndProjectInLocalClass.getTag().equals("1")){
                RTCUtilities.sendMessageToAllStudents("syncProjector@@color:"+mBrushColor, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                RTCUtilities.sendMessageToAllStudents("syncProjector@@size:"+mBrushSize, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);

            }
        }
    }

    /**
     * Erasing paints white at width 20. Students receive colour -1, the int value of Color.WHITE
     * (0xFFFFFFFF).
     */
    private void setEsaserMode() {
        mPaintMode = MODE_ERASER;
        clearBtn.setBackgroundColor(getResources().getColor(R.color.bg_homescreen_top_bar));
        drawView.setBrushColor(Color.WHITE);
        drawView.setBrushSize(20);
        if (isSync) {
            drawView.sendCommandToAll("color:-1");
            drawView.sendCommandToAll("size:20");
        } else {
            if(syncAndProjectInLocalClass.getTag().equals("1")){
                RTCUtilities.sendMessageToAllStudents("syncProjector@@color:-1", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                RTCUtilities.sendMessageToAllStudents("syncProjector@@size:20", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);

            }
        }
    }

    protected void openBrushSizeDialog() {
        final Dialog brushSizeDialog = Utilities.getCustomDialog(this);
        brushSizeDialog.setContentView(R.layout.whiteboard_dialog_brush_size);
        ListView sizeList = (ListView) brushSizeDialog.findViewById(R.id.brush_size_listView);
        Button btnCancel = (Button) brushSizeDialog.findViewById(R.id.brush_size_btn_cancel);

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                brushSizeDialog.dismiss();
            }
        });
        // Five rows map to widths through (position + 1) * 5. Row "3" at position 2 gives 15, so
        // the choices are 5, 10, 15, 20 and 25.
        String array[] = new String[]{"1", "2", "3", "4", "5"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array);

        sizeList.setAdapter(adapter);
        sizeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brushSizeDialog.dismiss();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mBrushSize = (position + 1) * 5;
                if (drawView != null) {
                    drawView.setBrushSize(mBrushSize);
                }
                // Picking a size while erasing switches back to the brush, which also sends the
                // new size to students.
                if (mPaintMode == MODE_ERASER) {
                    setPaintMode();
                }
            }
        });
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        brushSizeDialog.setCancelable(false);
        brushSizeDialog.setTitle("Select Size");
        brushSizeDialog.show();
    }

    /**
     * Writes the board as a screen-sized PNG into the named folder under the whiteboard root,
     * replacing any file of the same name. On failure it shows a toast and returns false.
     */
    private boolean saveBitmap(String folder_name, String fileName) {
        File myDir = new File(Environment.getExternalStorageDirectory().toString() +
                "/DFOE/others/whiteboard/" + folder_name);
        if (!myDir.exists())
            myDir.mkdirs();
        File file = new File(Environment.getExternalStorageDirectory().toString() +
                "/DFOE/others/whiteboard/" + folder_name + "/" + fileName + ".png");
        // Errors from delete or create are ignored. FileOutputStream below creates the file when
        // it is missing.
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            Bitmap bm = drawView.getBitmap(width, height);

            // Draw the whiteboard content over a white background
            Bitmap res = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The board is drawn over an opaque white rectangle, so empty or transparent areas
            // come out white. DrawView's bitmap is scaled into the full width x height rectangle.
            Paint mPaint = new Paint();
            mPaint.setColor(Color.WHITE);
            Canvas c = new Canvas(res);
            c.drawRect(new Rect(0, 0, width, height), mPaint);
            c.drawBitmap(bm, new Rect(0, 0, bm.getWidth(), bm.getHeight()), new Rect(0, 0, width, height), null);

            if (res == null)
                System.out.println("NULL bitmap save\n");
            // PNG is lossless, so the quality value of 80 has no effect on the output.
            res.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();
            out.close();

            // Only a save into "notes" counts as saving the board, which clears isDrawn.
            if (folder_name.equalsIgnoreCase("notes")) {
                isDrawn = false;
            }
            return true;
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(context, "Null error", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "File error", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "IO error", Toast.LENGTH_SHORT).show();
        }

        return false;

    }

    /**
     * Static, so the handler and IntentService paths can call it. It renders drawView through its
     * drawing cache into the projection PNG at full quality, and returns true only when the file
     * was written.
     */
    public static boolean saveDrawView() {
        // The drawing cache must be built on the main thread, so any other thread is sent through
        // saveDrawViewOnMainThread and waits there for the result.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return saveDrawViewOnMainThread();
        }
        if (drawView == null) {
            return false;
        }
        try {
            drawView.setDrawingCacheEnabled(true);
            drawView.buildDrawingCache();
            Bitmap b = drawView.getDrawingCache();
            // The drawing cache can be null before the view has been laid out. In that case a
            // REATTEMPT_PROJECTION, which clicks the projection button again, is scheduled for one
            // second later. False is returned because nothing was written, so the caller does not
            // go on with the file as it already was.
            if(b==null){
                // Drawing cache not ready yet, retry the projection later
                mWhiteBoardTaskHandler.sendEmptyMessageDelayed(
                        WhiteBoardTaskHandler.REATTEMPT_PROJECTION, 1*1000);
                return false;
            }
            FileOutputStream fos;

            // The projection folder was created in onCreate; this overwrites the same fixed file
            // on every call.
            fos = new FileOutputStream(filePathImageOrVideoProjection);
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.i(TAG, "Error in white board save : " + e.getMessage());
            return false;
        } finally {
            // The cache is destroyed on every path, so the next call renders the current strokes
            // afresh.
            if (drawView != null) {
                drawView.destroyDrawingCache();
            }
        }
        return true;
    }


    /**
     * Posts saveDrawView to the main looper and blocks the calling thread on a one-count latch
     * until it finishes. The one-element array carries the result out of the Runnable. An
     * interrupted wait returns false, while the posted save may still run afterwards.
     */
    private static boolean saveDrawViewOnMainThread() {
        final boolean[] result = new boolean[1];
        final CountDownLatch latch = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result[0] = saveDrawView();
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            return false;
        }
        return result[0];
    }

    /**
     * Returns true when any network typed "wifi" or "mobile" reports connected, and false when
     * none does.
     */
    public boolean hasWIFI(Activity mActivity) {

        ConnectivityManager connManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connManager.getAllNetworkInfo();
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        for (NetworkInfo ni : netInfo) {

            if (ni.getTypeName().equalsIgnoreCase("wifi"))
                if (ni.isConnected()) {
                    wifiConnected = true;
                }
            if (ni.getTypeName().equalsIgnoreCase("mobile"))
                if (ni.isConnected()) {
                    mobileConnected = true;

                }
        }
        if (wifiConnected || mobileConnected)
            return true;
        else
            return false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CHANGE_PAINT_COLOR:
                if (resultCode == RESULT_OK) {
                    // A missing "color" extra gives 0, which is fully transparent black.
                    mBrushColor = data.getIntExtra("color", 0);
                    drawView.setBrushColor(mBrushColor);
                    if (mPaintMode == MODE_ERASER) {
                        setPaintMode();
                    }
                }
                break;
            case BROWSE_SAVED_WORK:
                if (resultCode == RESULT_OK) {

                    // An import replaces the canvas, so there is nothing left unsaved.
                    isDrawn = false;
                    String saveFileName = data.getStringExtra("saveFileName");
                    // A "saveFileName" extra saves the current board under that name before the
                    // import replaces it.
                    if (saveFileName != null) {
                        saveWhiteBoard(saveFileName);
                    }
                    String imgname = data.getStringExtra("image");
                    // Keeps the text between the last '/' and the last '.'. For example,
                    // "/x/notes/lesson1.png" gives "lesson1".
                    currentBitmapFile = imgname.substring(imgname.lastIndexOf("/") + 1, imgname.lastIndexOf("."));
                    Bitmap bmimg = BitmapFactory.decodeFile(imgname);
                    if (bmimg != null) {
                        // BitmapFactory returns an immutable bitmap, and copying with mutable=true
                        // gives DrawView one it can draw on.
                        drawView.setBitmap(bmimg.copy(Bitmap.Config.ARGB_8888, true));
                    }
                    // Synced students are told which file is now on the board.
                    if (isSync) {
                        drawView.sendCommandToAll("currentFile:" + currentBitmapFile);
                    }

                }
                break;
            // On a result for request code 200, projection is replayed, but only while a
            // projection is marked as playing.
            case 200:
                if (mUpnp != null) {
                    if (HomeScreen.mIsPlaying) {
                        play();
                    }
                }
                break;
            case OVERLAY_PERMISSION_REQ_CODE:
                if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
                    // Keeps sending the user to the overlay settings until the permission is
                    // granted, and then starts the cursor service through the static context.
                    if (!Settings.canDrawOverlays(this)) {
                        Toast.makeText(WhiteBoardActivity.context,R.string.overlay_permission_request, Toast.LENGTH_LONG).show();
                        checkWindowOverlayPermission();
                    } else {
                        Intent i = new Intent(WhiteBoardActivity.context, SyncStaffCursor.class);
                        context.startService(i);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {

        // The cursor overlay is hidden with VisibilityOnandOff(0) here and shown again with (1) in
        // onResume.
        if (isMyServiceRunning(SyncStaffCursor.class)) {
            if (SyncStaffCursor.instance != null) {
                if (SyncStaffCursor.instance != null) {

                    SyncStaffCursor.instance.VisibilityOnandOff(0);

                }
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Handler messages, the static board and the sync flag are cleared only by the instance
        // that context still points at. A newer instance's onCreate has already replaced them, and
        // clearing would stop its work.
        if (mWhiteBoardTaskHandler != null && context == this) {
            mWhiteBoardTaskHandler.removeCallbacksAndMessages(null);
        }
        if(isInitialised) isInitialised = false;
        activityLayout.removeAllViews();
        if (context == this) {
            drawView = null;
            isSync = false;
        }

        // Releases the lock acquisitions that onCreate requested.
        keepWiFiOn(WhiteBoardActivity.this, false);
        super.onDestroy();

    }

    /**
     * Lists the stored hand raises in a swipe-to-dismiss dialog. A swipe deletes that record,
     * clear-all deletes every record, and the last swipe closes the dialog once the database count
     * reaches zero. With no hand raises, only a toast appears.
     */
    private void showhandRaiseList() {
        if (HomeScreen.sessionId == 0) {
            Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break),
                    1);
            return;
        }

        if (isShowingDialog) {
            return;
        }
        try {
            studentDetails = MasterDB.getInstance(this).getHandraiseDetails();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Shown only when MasterDB returned at least one hand raise. A lookup error leaves
        // studentDetails at its previous value.
        if (studentDetails != null && studentDetails.size() > 0) {
            inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Alert Dailogbox for custom listview
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            View view = inflater1.inflate(R.layout.swipe_listview, null);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            builder.setView(view);

            ListView handRaiseList = (ListView) view.findViewById(R.id.customlistview);

            hrlAdapter = new HandRaiseListAdapter(this, R.layout.custom_handraise, studentDetails, teacher_id);

            // Setting this adpater to the above listview.
            handRaiseList.setAdapter(hrlAdapter);
            hrlAdapter.notifyDataSetChanged();

            ((Button) view.findViewById(R.id.button_clearall)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        hrlAdapter.clear();
                        Utilities.deleteHandraiseFromDB(WhiteBoardActivity.this, null);
                        mainDialog.cancel();
                        setHandRaiseStatus(null);
                        isShowingDialog = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Swiping a row removes that hand raise
            SwipeDismissListViewTouchListener touchListener
                    = new SwipeDismissListViewTouchListener(handRaiseList,
                    new SwipeDismissListViewTouchListener.DismissCallbacks() {
                        @Override
                        public boolean canDismiss(int position) {
                            return true;
                        }

                        @Override
                        public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                            // Positions arrive sorted from high to low, so removing one row does
                            // not shift the rows still waiting to be removed.
                            for (int position : reverseSortedPositions) {

                                HandRaiseStudentDetails item = (HandRaiseStudentDetails) hrlAdapter.getItem(position);
                                hrlAdapter.remove(item);
                                try {
                                    Utilities.deleteHandraiseFromDB(WhiteBoardActivity.this, item.getmId());
                                    if (HomeScreen.masterDB.getHandraiseCount() == 0) {
                                        mainDialog.cancel();
                                    }
                                    setHandRaiseStatus(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            hrlAdapter.notifyDataSetChanged();
                        }
                    });
            handRaiseList.setOnTouchListener(touchListener);
            handRaiseList.setOnScrollListener(touchListener.makeScrollListener());

            mainDialog = builder.create();
            mainDialog.show();
            isShowingDialog = true;
            // Touching outside cancels the dialog, which runs the cancel listener that resets
            // isShowingDialog.
            mainDialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams WMLP = mainDialog.getWindow().getAttributes();
            WMLP.width = WindowManager.LayoutParams.FILL_PARENT;
            mainDialog.getWindow().setAttributes(WMLP);
            mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Set handraise status
                    setHandRaiseStatus(null);
                }
            });
            mainDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    // Set handraise status
                    setHandRaiseStatus(null);
                    // Clear-all, the last swipe and outside touches all close through cancel(), so
                    // this listener is what lets the list open again.
                    isShowingDialog = false;
                }
            });
        } else {
            Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.no_handraise), 0);
        }
    }

    public void updateDNDInDatabase(String status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        try {
            Utilities.updateDNDInDatabase(this, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDNDStatus() {
        try {
            dnd_status = Utilities.getDNDStatus(this);
            if (dnd_status.equalsIgnoreCase("true")) {
                dndImageSwither.setImageResource(R.drawable.active_dnd_icon);
            } else {
                dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon is active when Utilities.getHandraiseCount(this, null) is above zero, and inactive
     * otherwise. Exceptions keep the current icon.
     */
    public void setHandRaiseStatus(String mid) {
        try {
            if (mid != null) {
                Utilities.getHandraiseCount(this, mid);
            }
            if (Utilities.getHandraiseCount(this, null) > 0) {
                mhandRaiseImageView.setImageResource(R.drawable.active_handraise_icon);
            } else {
                mhandRaiseImageView.setImageResource(R.drawable.inactive_handraise_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            processIntent(intent);
        }
    }

    private void processIntent(Intent intent) {
        // Only intents with action "customAction" are handled. The "message" extra uses "@@"
        // separators for handraise and appLockViolation, for example
        // "appLockViolation@@<studentId>@@<status>", and ':' for projection.
        if (intent.getAction() != null && intent.getAction().equals("customAction")) {
            String message = intent.getStringExtra("message");
            if (message.startsWith("handraise")) {
                try {
                    String[] sep = message.split("@@");
                    setHandRaiseStatus(sep[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.startsWith("appLockViolation")) {
                try {
                    String[] values = message.split("@@");
                    String studentId = values[1];
                    String status = values[2];
                    Utilities.showViolationWarningMessage(WhiteBoardActivity.this, studentId, status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.startsWith("projection")) {
                // Field 2 is 1 when a student starts projecting, for example "projection:x:1"; any
                // other number means the student stopped.
                String[] dataValue = message.split(":");
                int field = Integer.parseInt(dataValue[2]);
                // A student taking over cancels this board's pending AUTO_PROJECTION refresh and
                // marks its own projection as stopped.
                if (field == 1) {
                    HomeScreen.isStudentProjecting = true;
                    if (HomeScreen.mIsPlaying) {
                        mWhiteBoardTaskHandler.removeMessages(WhiteBoardTaskHandler.AUTO_PROJECTION);
                        HomeScreen.mIsPlaying = false;
                        isProjectorClicked = false;
                        mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
                        Utilities.showToastWithCornerRadius(WhiteBoardActivity.this, "Your projection has been terminated", 0);
                    }
                } else {
                    HomeScreen.isStudentProjecting = false;
                    Utilities.showToastWithCornerRadius(WhiteBoardActivity.this, "Student's projection has been stopped", 0);
                    if (!Utilities.isVersionAboveL()) {
                        stopAndStartUpnpService();
                    }
                }
            } else if (message.startsWith("StudentListForMute")) {
                Utilities.showDialogForStudentList(WhiteBoardActivity.this);
            } else if (message.startsWith("PressHomeFromPulse")) {
                // A home request from the pulse screen runs the same exit steps as module
                // navigation, then finishes without opening HomeScreen here.
                DrawView ldrawView = drawView;
                if (ldrawView != null){
                    ldrawView.storeLastDrawnsToSP();
                }
                if (isSync) {
                    sendMessage("whiteboard:unsync:close");
                    smsp.setSyncCommand("whiteboard:unsync:close");
                }
                if(isMyServiceRunning(SyncStaffCursor.class)) {
                    stopService(new Intent(WhiteBoardActivity.this, SyncStaffCursor.class));
                }
                if (!Utilities.isVersionAboveL()) {
                    stopProjection();
                }
                finish();
            }
        }
    }

    /**
     * Each time the board becomes visible, it registers with ChromeCast as the caller. Below
     * Lollipop it passes a pending isProjectorClicked to checkAndProcessProjection, then refreshes
     * the hand-raise, DND and lock icons from the database.
     */
    @Override
    protected void onStart() {
        if (mChromecast != null) {
            mChromecast.setCallerActivity(this, ChromeCast.CALLER_WhiteBoardActivity);
        }
        Intent i = getIntent();
        if (isProjectorClicked) {
            if (!Utilities.isVersionAboveL()) {
                if (mUpnp != null) {
                    checkAndProcessProjection();
                } else {
                    mUpnp = UpnpBrowser.getInstance(getApplicationContext());
                    checkAndProcessProjection();
                }
            }
        }
        setHandRaiseStatus(null);
        setDNDStatus();
        setLockViewStatus();
        super.onStart();
    }

    /**
     * Projection toggle below Lollipop. When nothing is projecting, it saves the board PNG,
     * prepares the media server, and picks a step from the number of cast routes and the selected
     * device. When a click or playback is already marked, it stops a playing projection.
     */
    private void checkAndProcessProjection() {
        Log.e("Projection Test", "button pressed @@ "+System.currentTimeMillis());

        if (mUpnp == null) {
            Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.projector_service_not_initialized), 0);
            return;
        }

        if (!isProjectorClicked && !HomeScreen.mIsPlaying) {

            isProjectorClicked = true;
            mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
            Utilities.showToastWithCornerRadius(this, "Turning on projection. Please wait..", 0);
            Log.e("Projection Test", "Saving file starts @ "+System.currentTimeMillis());
            // A false result, for example when the drawing cache is not ready, shows a toast and
            // resets the click flag. In that case saveDrawView has also scheduled
            // REATTEMPT_PROJECTION.
            boolean projectReady = saveDrawView();
            Log.e("Projection Test", "Saving file finished @ "+System.currentTimeMillis());
            if (projectReady) {

                int count = mChromecast.getAdapter().getCount();
                Log.e("Projection Test", "starting Media server @ "+System.currentTimeMillis());
                mUri = mUpnp.prepareMediaServerForImageOrVideo(filePathImageOrVideoProjection);
                Log.e("Projection Test", "Media server ready@ "+System.currentTimeMillis());

                // No cast route shows a toast. A null media address asks for a restart. Both reset
                // the icon and the click flag.
                if (count == 0) {
                    Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.no_media_rederer), 1);
                    isProjectorClicked = false;
                    mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
                } else if(mUri==null){
                        Utilities.showToast(WhiteBoardActivity.this, getResources().getString(R.string.please_restart_and_try), Color.RED, Gravity.CENTER, 50, 50);
                        isProjectorClicked = false;
                        mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
                } else if (count >= 1 && mChromecast.getSelectedDevice() == null) {
                    // With exactly one route, its device is selected directly; with more, a
                    // chooser opens. No playback starts in this step. In the handler,
                    // PROJECTOR_CONNECTED is the case that calls play() when nothing is playing.
                    Log.i(TAG, "calling openDeviceListDialog()");
                    if(count == 1){
                        mChromecast.setCallerActivity(this, ChromeCast.CALLER_WhiteBoardActivity);
                        MediaRouter.RouteInfo info = (MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0);
                        CastDevice castDevice = CastDevice.getFromBundle(info.getExtras());
                        mChromecast.setSelectedDevice(castDevice);
                    }else {
                        Utilities.openDeviceListDialog(this, ChromeCast.CALLER_WhiteBoardActivity, mChromecast);
                    }
                } else if (!HomeScreen.mIsPlaying) {
                    // With a device already selected, the served URI is played with an empty
                    // content type.
                    if (mUpnp != null) {
                        isProjectorClicked = true;
                        mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
                        Utilities.showToastWithCornerRadius(this, "Turning on projection. Please wait..", 0);
                        mUpnp.mPosition = 0;
                        Log.e("Projection Test", "sentting caller activity @ "+System.currentTimeMillis());
                        mChromecast.setCallerActivity(this, ChromeCast.CALLER_WhiteBoardActivity);
                        Log.i(TAG, "calling startProjecting...1..");
                        Log.e("Projection Test", "sending projection request @ "+System.currentTimeMillis());
                        mChromecast.Play(mUri, "");
                        Log.e("Projection Test", "projection request sent @ "+System.currentTimeMillis());
                    }
                }

            } else {
                Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_save_file_and_project), 0);
                isProjectorClicked = false;
                mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
            }
        } else {
            if (mUpnp != null) {
                if (HomeScreen.mIsPlaying) {
                    stopAndStartUpnpService();
                    stopProjection();
                }
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared on every stop through SessionManager.setProjectionFromRemoteStatus.
        SessionManager.getInstance(WhiteBoardActivity.context).setProjectionFromRemoteStatus(false);
    }

    @Override
    protected void onResume() {
        setDNDStatus();
        // Below Lollipop, a projection that was running is refreshed when the screen returns. A
        // background thread waits 500 ms, then saves the board and replays it as PNG. Its
        // saveDrawView call is routed to the main thread by the looper check.
        if (!Utilities.isVersionAboveL() && ChromeCast.isProjectingTocken) {
            mprojection_icon.setImageResource(R.drawable.active_projection_icon);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mChromecast.setCallerActivity(WhiteBoardActivity.this, ChromeCast.CALLER_WhiteBoardActivity);
                    saveDrawView();
                    mUri = mUpnp.prepareMediaServerForImageOrVideo(filePathImageOrVideoProjection);
                    mChromecast.Play(mUri, ParamDefaults.contentTypePngForProjection);
                }
            }).start();
        }
        // Shows the cursor overlay again, undoing the hide in onPause.
        if (SyncStaffCursor.instance != null) {
            if (SyncStaffCursor.instance != null) {
                SyncStaffCursor.instance.VisibilityOnandOff(1);
            }
        }
        super.onResume();
    }

    /**
     * Setter for the static unsaved-strokes flag that the exit and first-sync paths check.
     */
    public void setDrawn(boolean dd) {
        isDrawn = dd;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("Focus debug", "Focus changed !");
        if (!hasFocus) {
            try {
                Log.d("Focus debug", "Lost focus !");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The locks are static and shared by every instance, and they are created lazily on first use.
     * Turning on acquires both. Turning off releases each once if held and drops the reference once
     * no count is left, so the next "on" after that creates fresh locks.
     */
    public static void keepWiFiOn(Context context, boolean on) {
        try{
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                if (wifiLock == null) {
                    // WIFI_MODE_FULL asks the platform to keep Wi-Fi active while the lock is
                    // held.
                    wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, TAG);
                    wifiLock.setReferenceCounted(true);
                }
                if (multicastLock == null) {
                    // The platform filters Wi-Fi multicast packets unless a multicast lock is
                    // held.
                    multicastLock = wm.createMulticastLock("OneMasterS");
                    multicastLock.setReferenceCounted(true);
                }
            }
            if (on) {

                if (wifiLock != null)
                    wifiLock.acquire();
                if (multicastLock != null) {
                    multicastLock.acquire();
                }
                Log.d(TAG,
                        "Acquired WiFi & multicastLock lock");
            } else {
                if (wifiLock.isHeld()){
                    wifiLock.release();
                    if (!wifiLock.isHeld()) wifiLock = null;
                }
                if (multicastLock.isHeld()){
                    multicastLock.release();
                    if (!multicastLock.isHeld()) multicastLock = null;
                }
                Log.d(TAG,
                        "Released WiFi & multicastLock lock");
            }
        }catch(Exception e){
            Log.e(TAG, "Error while Acquiring Wifi and Multicast Lock");
            e.printStackTrace();
        }

    }

    /**
     * Saves and serves the board PNG, plays it as PNG content, and replaces any pending
     * AUTO_PROJECTION with a new one five minutes out. Each refresh later goes through
     * ProcessAndprojectIntentService.
     */
    private void play() {
        saveDrawView();
        mUri = mUpnp.prepareMediaServerForImageOrVideo(filePathImageOrVideoProjection);
        // A null address stops here, before any playback or refresh is scheduled.
        if(mUri==null){
            Utilities.showToast(WhiteBoardActivity.this, getResources().getString(R.string.please_restart_and_try), Color.RED, Gravity.CENTER, 50, 50);
            return;
        }
        if (mUpnp != null) {
            // Reset the file path to start from 0
            mUpnp.mPosition = 0;
            mChromecast.setCallerActivity(this, ChromeCast.CALLER_WhiteBoardActivity);
            Log.i(TAG, "calling startProjecting...1..");
            mChromecast.Play(mUri, ParamDefaults.contentTypePngForProjection);
            Message msg = new Message();
            try {
                mWhiteBoardTaskHandler.removeMessages(WhiteBoardTaskHandler.AUTO_PROJECTION);
            } catch (Exception E) {

            }
            // Five minutes is 300000 ms. Removing the old message first keeps a single refresh
            // pending.
            msg = mWhiteBoardTaskHandler.obtainMessage(WhiteBoardTaskHandler.AUTO_PROJECTION);
            mWhiteBoardTaskHandler.sendMessageDelayed(msg, 5 * 60 * 1000);
        }
    }

    /**
     * Only the common projection icon reacts, with a stop-projection prompt. Returning true for
     * every view consumes the long press, so no click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.common_projection_icon) {
            showAlertDialog();
        }
        return true;
    }

    private void showAlertDialog() {
        final Dialog dialog = Utilities.getCustomDialog(this);
        dialog.setContentView(R.layout.projection_stop_dialog_alert);
        TextView okBtn = (TextView) dialog.findViewById(R.id.alertPositive);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.alertNegative);

        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only runs stopAndStartUpnpService, which resets the projection flags
                // and, below Lollipop, also stops and releases ChromeCast.
                stopAndStartUpnpService();
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {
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
     * Resets every projection flag and the icon. Below Lollipop it also drops every pending
     * handler message (AUTO_PROJECTION and START_CURSOR included), builds a new UpnpBrowser, and
     * stops and releases ChromeCast. On newer versions it fetches ChromeCast again. A projecting
     * student is told to stop in both cases.
     */
    private void stopAndStartUpnpService() {
        isProjectorClicked = false;
        HomeScreen.mIsPlaying = false;
        ChromeCast.isProjectingTocken = false;

        if (mprojection_icon != null) {
            mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
        }

        if (!Utilities.isVersionAboveL()) {
            // Drop all pending projection tasks
            if (mWhiteBoardTaskHandler != null) {
                // removeCallbacksAndMessages(null) empties the whole queue, including any pending
                // START_CURSOR or REATTEMPT_PROJECTION.
                mWhiteBoardTaskHandler.removeCallbacksAndMessages(null);
            }
            mUpnp = new UpnpBrowser(this);

        /* Stop the mupnp service */
            if (mChromecast != null) {
                mChromecast.stop();


                mChromecast.releaseResources();
            }
        } else {
            mChromecast = null;
            mChromecast = ChromeCast.getInstance(this);
        }

        if (HomeScreen.isStudentProjecting) {
            sendMessage("projection:0");
            HomeScreen.isStudentProjecting = false;
            Utilities.updateProjectionDB(0);
        }
    }

    /**
     * Device selection for Lollipop and newer. It neither saves nor serves a file. No route shows
     * a toast; one route is selected directly; several open a chooser; a device that is already
     * selected is set again.
     */
    public void checkAndProcessProjectionForAboveL() {
        mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
        Utilities.showToastWithCornerRadius(this, "Turning on projection. Please wait..", 0);

        int count =0;
        if(mChromecast!=null){
            count = mChromecast.getAdapter().getCount();
        }else{
            mChromecast = ChromeCast.getInstance(WhiteBoardActivity.this);count = mChromecast.getAdapter().getCount();
        }
        Log.i(TAG, "projectorDevice.getDeviceCount() is " + count);
        if (count == 0) {
            Utilities.showToastWithCornerRadius(WhiteBoardActivity.this, getResources().getString(R.string.no_media_rederer), 0);
            mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
        } else if (count >= 1 && mChromecast.getSelectedDevice() == null) {
            Log.i(TAG, "calling openDeviceListDialog()");
            if(count == 1){
                mChromecast.setCallerActivity(this, ChromeCast.CALLER_WhiteBoardActivity);
                MediaRouter.RouteInfo info = (MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0);
                CastDevice castDevice = CastDevice.getFromBundle(info.getExtras());
                mChromecast.setSelectedDevice(castDevice);
            }else {
                Utilities.openDeviceListDialog(this, ChromeCast.CALLER_WhiteBoardActivity, mChromecast);
            }
        }else if(count >= 1 && mChromecast.getSelectedDevice() != null){
            mChromecast.setSelectedDevice(mChromecast.getSelectedDevice());
        }
    }

    /**
     * Maps the sender's coordinates onto this screen: x by width / deviceWidth and y by height /
     * deviceHeight. Here 2560x1600 with a 1280x800 sender gives 2.0 on both axes. A zero device
     * size gives Infinity instead of throwing, because float division does not throw.
     */
    @SuppressLint("NewApi")
    private void setScalingFactor(int deviceHeight, int deviceWidth) {
        try {
            drawView.setScalingFactor(((float) width / (float) deviceWidth), ((float) height / (float) deviceHeight));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the IntentService worker thread, so its saveDrawView call is routed to the main
     * thread. It uses only static fields. While a projection below Lollipop is playing, it saves
     * and replays the board and schedules the next AUTO_PROJECTION, which closes the five-minute
     * refresh loop.
     */
    public static class ProcessAndprojectIntentService extends IntentService {

        public ProcessAndprojectIntentService() {
            super("ProcessAndprojectIntentService");
        }

        @Override
        protected void onHandleIntent(Intent workIntent) {
            // Projection may have stopped between the handler posting this work and the work
            // running, so the playing check is repeated here.
            if (HomeScreen.mIsPlaying && !Utilities.isVersionAboveL()) {
                saveDrawView();
                try {
                    mUri = mUpnp.prepareMediaServerForImageOrVideo(filePathImageOrVideoProjection);
                    mChromecast.Play(mUri, ParamDefaults.contentTypePngForProjection);
                } catch (Exception e) {
                }
                Message msg = new Message();
                try {
                    mWhiteBoardTaskHandler.removeMessages(WhiteBoardTaskHandler.AUTO_PROJECTION);
                } catch (Exception E) {

                }
                msg = mWhiteBoardTaskHandler.obtainMessage(WhiteBoardTaskHandler.AUTO_PROJECTION);
                mWhiteBoardTaskHandler.sendMessageDelayed(msg, 5*60 * 1000);
            }
        }
    }

    /**
     * Opens the system overlay settings for this package. The answer comes back to
     * onActivityResult under OVERLAY_PERMISSION_REQ_CODE.
     */
    public void checkWindowOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored on the whiteboard
    }

    /**
     * Inner handler created in onCreate on the main thread, so its cases can touch this activity's
     * views and call finish(). It ties together the projection refresh loop, projection results,
     * cursor start and projection retries.
     */
    public class WhiteBoardTaskHandler extends Handler {
        public final static int AUTO_PROJECTION = 1;
        public final static int RESTART_UPNP_SERVICE = 2;
        public final static int GET_UPNP_REDERER = 3;
        public final static int PLAY_PROJECTION_SUCCESS = 4;
        public final static int PLAY_PROJECTION_FAILED = 5;
        public final static int PLAY_DUMMYVIDEO_SUCCESS = 6;
        public final static int PLAY_DUMMYVIDEO_FAILED = 7;
        public final static int PROJECTOR_CONNECTED = 8;
        public final static int PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE = 9;
        public final static int PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE = 10;
        public final static int CLOSED_WHITEBOARD_FROM_REMOTE_TEACHER = 11;
        public final static int REATTEMPT_PROJECTION = 12;
        public final static int START_CURSOR = 13;


        @Override
        public void handleMessage(Message inputMessage) {
            switch (inputMessage.what) {
                // Posted five minutes after each play. While playing, it starts the IntentService
                // that renders and replays the board.
                case AUTO_PROJECTION:
                    isProjectorClicked = false;
                    if (HomeScreen.mIsPlaying) {
                        try {
                            if (HomeScreen.mIsPlaying) {
                                Intent i = new Intent(WhiteBoardActivity.context, ProcessAndprojectIntentService.class);
                                WhiteBoardActivity.context.startService(i);
                            }
                        } catch (Exception e) {
                            Log.d("String Split Exception", "String Split Exception");
                            e.printStackTrace();
                        }
                    }
                    break;
                // With a refresh requested, GET_UPNP_REDERER follows 4 s later and clears the
                // request flag. Without one, the screen closes after a toast.
                case RESTART_UPNP_SERVICE:
                    Log.i("MediaHomeScreen", "In TaskHandler : restarting UPNP..");
                    if (isUpnpRefreshRequest) {

                        mWhiteBoardTaskHandler.sendEmptyMessageDelayed(GET_UPNP_REDERER, 4000);
                    } else {
                        Toast.makeText(WhiteBoardActivity.this, "Aplication closed sucessfully", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                case GET_UPNP_REDERER:
                    Log.i("MediaHomeScreen", "In TaskHandler : updating upnp spinner");
                    isUpnpRefreshRequest = false;
                    break;
                case PLAY_PROJECTION_SUCCESS:
                    HomeScreen.mIsPlaying = true;
                    ChromeCast.isProjectingTocken = true;
                    mprojection_icon.setImageResource(R.drawable.active_projection_icon);
                    try {
                        mWhiteBoardTaskHandler.removeMessages(AUTO_PROJECTION);
                    } catch (Exception E) {

                    }
                    // A successful play replaces any pending refresh
                    // with one five minutes (300000 ms) later.
                    Message msg = mWhiteBoardTaskHandler.obtainMessage(AUTO_PROJECTION);
                    mWhiteBoardTaskHandler.sendMessageDelayed(msg, 5 * 60 * 1000);
                    Log.i("PulseActivity ", "image projection Success");
                    break;
                // Plays only when nothing is playing yet, and removes any further queued copies of
                // this message.
                case PROJECTOR_CONNECTED:
                    if (HomeScreen.mIsPlaying == false) {
                        play();
                    }
                    try {
                        mWhiteBoardTaskHandler.removeMessages(PROJECTOR_CONNECTED);
                    } catch (Exception ex) {

                    }
                    break;
                // Clears the click flag and the pending refresh. The screen closes only when
                // isAutoStop is set.
                case PLAY_PROJECTION_FAILED:
                    isProjectorClicked = false;
                    try {
                        mWhiteBoardTaskHandler.removeMessages(AUTO_PROJECTION);
                    } catch (Exception E) {

                    }
                    if (isAutoStop) {
                        finish();
                    }
                    break;
                // On Lollipop and newer, success and failure only update the playing flag and the
                // icon; no refresh is scheduled.
                case PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE:
                    HomeScreen.mIsPlaying = true;
                    mprojection_icon.setImageResource(R.drawable.active_projection_icon);
                    break;
                case PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE:
                    HomeScreen.mIsPlaying = false;
                    mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
                    break;

                // Handled as a stopped projection: flags, icon and the pending refresh are reset,
                // and ChromeCast is stopped.
                case PLAY_DUMMYVIDEO_SUCCESS:
                    HomeScreen.mIsPlaying = false;
                    isProjectorClicked = false;
                    ChromeCast.isProjectingTocken = false;
                    mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
                    mWhiteBoardTaskHandler.removeMessages(AUTO_PROJECTION);
                    stopProjection();
                    if (isAutoStop) {
                        finish();
                    }
                    break;
                case PLAY_DUMMYVIDEO_FAILED:
                    HomeScreen.mIsPlaying = false;
                    isProjectorClicked = false;
                    mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
                    mWhiteBoardTaskHandler.removeMessages(AUTO_PROJECTION);
                    if (isAutoStop) {
                        finish();
                    }
                    break;
                case CLOSED_WHITEBOARD_FROM_REMOTE_TEACHER:
                    stopAndStartUpnpService();
                    finish();
                    break;
                // Clicks the projection button again. saveDrawView schedules this message when the
                // drawing cache was not ready.
                case REATTEMPT_PROJECTION:
                    projection_Layout.callOnClick();break;
                // Sends the cursor command and starts the overlay service if it is not already
                // running.
                case START_CURSOR:
                    startServiceForCursorAndSendCursorMsg();

            }
        }
    }
}
