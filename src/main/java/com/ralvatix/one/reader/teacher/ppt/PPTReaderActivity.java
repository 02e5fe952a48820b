/*
 * Shows a binary PowerPoint file as swipeable, zoomable pages and mirrors the teacher's page, lock
 * and sync choices to other devices through Utilities service messages. pptToImage parses the file
 * with Apache POI and installs an adapter that draws each slide into a bitmap only when the pager
 * creates its page, registering it in mCache, which getView and the touch code read back. Touches
 * pass from the pager's listener through the gesture and scale detectors to the current
 * ImageViewTouch, and reach the pager only when the page is not zoomed past both edges. Projection
 * saves the current slide as a JPEG, publishes it with UpnpBrowser and plays it through
 * ChromeCast; results come back as PPTReaderTaskHandler messages, and lock, sync and projection
 * state is shared with HomeScreen statics and the database.
 */
package com.ralvatix.one.reader.teacher.ppt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.projection.UpnpBrowser;
import com.ralvatix.one.master.utility.DfoeCustomDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.hslf.model.Slide;
import org.apache.poi.hslf.usermodel.SlideShow;

/**
 * Implements the click, long-click and item-selection listeners itself; onClick and onLongClick
 * switch on the id of the tapped view.
 */
public class PPTReaderActivity extends FragmentActivity implements
        View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnLongClickListener {

    private static final String TAG = PPTReaderActivity.class.getSimpleName();
    /**
     * Static reference to the most recently created instance, set in onCreate; the static
     * sendMessage and the session-break toasts use it as their context.
     */
    private static Activity mActivity;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * True from onScaleBegin until 300 ms after onScaleEnd; while set, the gesture detector gets
     * no events and the pager is not fed touches.
     */
    private boolean mOnScale = false;
    /**
     * Holds the position last reported to onItemSelected.
     */
    private int mPosition;
    private MediaRouter mMediaRouter;
    private MediaRouteSelector mMediaRouteSelector;
    private List<List<String>> mainData;
    private ListView questionListView;
    private HandRaiseListAdapter hrlAdapter;
    private ArrayList<HandRaiseStudentDetails> studentDetails;
    private LayoutInflater inflater1;
    private Dialog mainDialog;
    private DfoeCustomDialog dialog;
    /**
     * Set by the page change listener while the pager is scrolling; while true, neither the
     * gesture detector nor the scale detector sees touch events.
     */
    private boolean mOnPagerScoll = false;
    /**
     * File path taken from the launching intent's "file" extra; pptToImage opens it.
     */
    private String path = null;
    /**
     * Slide count of the loaded file; it is the adapter's page count and the upper bound of the
     * go-to-page dialog, and stays 0 when the file cannot be read.
     */
    private int slideCount = 0;
    /**
     * While true, page jumps from the go-to dialog and unlocking send "ppt:1:<name>:<index>" so
     * other devices follow the current slide.
     */
    private boolean isSyncMode = false;
    /**
     * Mirrors the lock flag stored in the database; it gates the sync messages sent from the go-to
     * dialog.
     */
    private boolean isLocked = false;
    private ImageView sync_icon, lock_icon, back_icon;
    private ImageView dndImageView;
    private String lock_status;
    private TextView handRaiseTextView;
    private String dnd_status;
    private ImageView imageViewProjectorButton;
    private ChromeCast mChromecast;
    private SharedPreferences pref;

    private ViewPager mViewPager;
    private Context mContext;
    private Toast mPreToast;
    private TextView mFileNameTextView;
    private ImageView mBtryImageView;
    private TextView mTimeTextView;
    private PagerAdapter mPagerAdapter;
    /**
     * Slides in file order; the pager position is used directly as the index.
     */
    private Slide[] slide;
    /**
     * True between onStop and onStart; dispatchTouchEvent, onScroll and onDoubleTap ignore input
     * while it is set.
     */
    private boolean mPaused;
    private ImageView mConstatusImageview;
    private ImageView pulse_view;
    private TextView gotopage_view;
    private EditText pageNumberInputField = null;
    /**
     * Parsed slide show, kept for the page size read each time a page is created.
     */
    private SlideShow ppt;
    /**
     * Raw values from the battery broadcast; the level is stored as delivered, without dividing by
     * the broadcast's scale extra.
     */
    public int batteryState = -1;
    public int batteryLevel = 1;
    private boolean isFirstTime = true;
    private boolean isPPTStarted = false;
    private int currentItem = -1;
    /**
     * Public and static so it can be reached through the class; each onCreate replaces it with a
     * handler bound to the new instance, and onDestroy clears its queue.
     */
    public static PPTReaderTaskHandler mPPTReaderTaskHandler;
    /**
     * Set last in initView and cleared in onDestroy; setTime and setImage do nothing while it is
     * false.
     */
    private boolean isInitialised = false;
    private String projectionStudentIP;
    /**
     * Read by the PROJECT and AUTO_PROJECTION cases; the only write in this class sets it to
     * false, so those cases depend on their other conditions.
     */
    private boolean isPageChanged = false;
    private boolean isShowingDialog = false;
    private UpnpBrowser mUpnp = null;
    /**
     * Set when the back icon stops a running projection; the handler's failure and stop cases then
     * finish the activity.
     */
    private boolean isAutoStop = false;
    /**
     * URI under which UpnpBrowser serves the saved slide image; replaced on every play().
     */
    private String mUri = null;
    /**
     * Set when a projection start is requested and cleared by the handler's result cases or a
     * stop; below L the projector icon starts nothing while it is set.
     */
    private boolean isProjectorClicked = false;
    /**
     * Set in onCreate to the same slide0.jpg file that saveImage writes, so play() serves whatever
     * capture was written last.
     */
    private String   filePathImageOrVideoProjection = "";
    
    /**
     * Clock updater: formats the current time in the locale's short style and reschedules itself
     * 100 ms later on the uptime clock, so the label follows minute changes within a tenth of a
     * second; it runs until onDestroy removes it.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            Date currentTime = new Date();
            String timeString = DateFormat.getTimeInstance(DateFormat.SHORT)
                    .format(currentTime);
            setTime(timeString);
            mHandler.postAtTime(this,
                    SystemClock.uptimeMillis() + 100);
        }
    };

    /**
     * Receives ACTION_BATTERY_CHANGED, which is sticky, so the current state arrives right after
     * registration in onCreate. isToastShown lives in this receiver instance, so the full-battery
     * toast appears at most once per activity.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        boolean isToastShown = false;

        @Override
        public void onReceive(Context arg0, Intent intent) {
            batteryLevel = intent.getIntExtra("level", 0);
            batteryState = intent.getIntExtra("status",
                    BatteryManager.BATTERY_STATUS_UNKNOWN);
            if (batteryState == BatteryManager.BATTERY_STATUS_FULL
                    && !isToastShown) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(arg0, "Battery is Full.\nUnplug the Charger", 0)
                        .show();
                isToastShown = true;
            }
        }
    };

    @SuppressLint({"InlineApi", "NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Holds the "projector" flag written by the checkbox in showProjectionAlertDialog; true
        // suppresses that alert before sync starts.
        pref = getSharedPreferences("projector", 0);

        setContentView(R.layout.ppt_reader_screen);

        // On API 19 and above the bars are hidden with sticky immersive flags;
        // onWindowFocusChanged reapplies them whenever focus changes.
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        if (Build.VERSION.SDK_INT >= 19)
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        else
            decorView.setSystemUiVisibility(8);


        // The scan starts here and again in onStart, so the route list used by the projector icon
        // can fill while the slides load.
        mChromecast = ChromeCast.getInstance(getApplicationContext());
        mChromecast.startScanDevices();

        mViewPager = (ViewPager) findViewById(R.id.pager);

        // A 10-pixel black gap separates pages; an offscreen limit of 1 asks the pager to keep
        // only the current page and one neighbour on each side, which bounds the bitmaps held in
        // mCache and is what createImageofCurrentSlide relies on when it picks item 0 or 1.
        mViewPager.setPageMargin(10);
        mViewPager.setPageMarginDrawable(new ColorDrawable(Color.BLACK));
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(mPageChangeListener);
        // Created on the main thread, so every handleMessage case runs on the UI thread and may
        // touch views.
        mPPTReaderTaskHandler = new PPTReaderTaskHandler();

        // initView runs after mViewPager is assigned because its setLockViewStatus call applies
        // the stored lock to the pager; it also sets isInitialised, which setTime and setImage
        // check.
        initView();
        mContext = getApplicationContext();
        mActivity = this;
        setProgressBarVisibility(true);
        setProgressBarIndeterminate(true);
        // The title view comes from the com.rey.material library's layout ids.
        mFileNameTextView = (TextView) findViewById(com.rey.material.R.id.title);

        mConstatusImageview.setOnClickListener(this);
        mTimeTextView.setText(DateFormat.getTimeInstance(
                DateFormat.SHORT).format(new Date()));

        mUpnp = UpnpBrowser.getInstance(this);
        HomeScreen.mIsPlaying = false;

        // The first clock tick is posted after one second; the label already shows the time set
        // above.
        mHandler.postDelayed(mUpdateTimeTask, 1000);

        registerReceiver(mBatInfoReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));

        // The touch listener on the pager decides, for each event, whether it zooms, pans the page
        // or reaches the pager.
        setupOnTouchListeners(mViewPager);

        Intent intent = getIntent();
        if (intent != null) {
            String file = intent.getStringExtra("file");
            if (file != null) {
                Log.d(TAG, "uri.getPath: " + file);
                path = file;
                // Parses the file on the UI thread before the title is set; on an IOException it
                // shows a toast and leaves the pager without an adapter.
                pptToImage();

                // The title comes from the stored file name: with both '-' and '.' present it is
                // the text between the first '-' and the last '.', so "12-Lesson.ppt" shows
                // "Lesson"; otherwise it is everything before the last '.', so "Lesson.ppt" also
                // shows "Lesson".
                if (MasterTApplication.encryptedFileName != null) {
                    String name = MasterTApplication.encryptedFileName;
                    if (name.contains("-") && name.contains(".")) {
                        String filename = name.substring(name.indexOf("-") + 1, name.lastIndexOf("."));
                        mFileNameTextView.setText(filename);
                    } else {
                        String filename = name.substring(0, name.lastIndexOf("."));
                        mFileNameTextView.setText(filename);
                    }
                }
            } else {
                Toast.makeText(this, "File Not found", Toast.LENGTH_SHORT).show();
            }
        }
        // Built from the external storage root at creation; it has to stay equal to the file built
        // in saveImage.
        filePathImageOrVideoProjection = Environment.getExternalStorageDirectory().toString() + "/DFOE/others/ppt_projection_temp/slide0.jpg";

    }

    private void setImage(int resId) {
        if (isInitialised)
            mBtryImageView.setImageDrawable(getResources().getDrawable(resId));
    }

    /**
     * Called by mUpdateTimeTask every 100 ms; ignored before initView and after onDestroy clears
     * isInitialised.
     */
    public void setTime(String time) {
        if (isInitialised)
            mTimeTextView.setText(time);
    }

    /**
     * Binds the toolbar views, routes their clicks to onClick, shows the hand-raise badge in its
     * empty grey state until setHandRaiseStatus reports a count, and restores the stored lock
     * state onto the pager; isInitialised is set last.
     */
    private void initView() {

        sync_icon = (ImageView) findViewById(R.id.ppt_sync_icon);
        lock_icon = (ImageView) findViewById(R.id.ppt_lock_icon);
        back_icon = (ImageView) findViewById(R.id.ppt_back_icon);
        imageViewProjectorButton = (ImageView) findViewById(R.id.ppt_projector_logo);
        gotopage_view = (TextView) findViewById(R.id.ppt_gotopage);
        pulse_view = (ImageView) findViewById(R.id.ppt_pulse_icon);
        handRaiseTextView = (TextView) findViewById(R.id.txt_handraise_icon);
        dndImageView = (ImageView) findViewById(R.id.img_dnd);
        mConstatusImageview = (ImageView) findViewById(R.id.connection_icon);
        mTimeTextView = (TextView) findViewById(R.id.time);
        sync_icon.setOnClickListener(this);
        lock_icon.setOnClickListener(this);
        back_icon.setOnClickListener(this);
        imageViewProjectorButton.setOnClickListener(this);
        pulse_view.setOnClickListener(this);
        gotopage_view.setOnClickListener(this);
        handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
        handRaiseTextView.setText("");
        handRaiseTextView.setTextColor(Color.GRAY);
        handRaiseTextView.setOnClickListener(this);

        dndImageView.setOnClickListener(this);
        // Only the projector icon has a long-click action; onLongClick handles it.
        imageViewProjectorButton.setOnLongClickListener(this);
        setLockViewStatus();
        isInitialised = true;

    }

    /**
     * Looks up the page view the adapter registered for a position; null when the pager has not
     * created that page or has destroyed it.
     */
    public View getView(int position) {
        return mCache.get(position);

    }

    /**
     * Returns null once onDestroy has cleared mViewPager or when the current page has no cached
     * view.
     */
    public ImageViewTouch getCurrentImageView() {
        if (mViewPager == null)
            return null;
        //current page does not exist,return null
        if (mViewPager.getCurrentItem() < 0)
            return null;

        return (ImageViewTouch) getView(mViewPager.getCurrentItem());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swallows every touch between onStop and onStart so no gesture reaches the views.
        if (mPaused) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Wires the package's gesture and scale detectors to the pager; the listener below decides per
     * event which of them, and whether the pager itself, sees it.
     */
    private void setupOnTouchListeners(View rootView) {
        mGestureDetector = new GestureDetector(this,
                new MyGestureListener(), null, true);
        // The scale detector exists only on API 7 and above; both uses below sit behind the same
        // check, so older devices never touch the null field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            mScaleGestureDetector = new ScaleGestureDetector(this,
                    new MyOnScaleGestureListener());
        }
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The gesture detector is skipped during a pinch and during a pager scroll, so a
                // pan cannot compete with either; its exceptions are printed and swallowed.
                if (!mOnScale) {
                    if (!mOnPagerScoll) {
                        try {
                            mGestureDetector.onTouchEvent(event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The scale detector keeps receiving events during a pinch but not while the pager
                // scrolls.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
                    if (!mOnPagerScoll) {
                        mScaleGestureDetector.onTouchEvent(event);
                    }
                }
                // Without a current page the event is left unconsumed.
                ImageViewTouch c = getCurrentImageView();
                if (null == c) {
                    return false;
                }
                // The bitmap's bounds are mapped through the view's image matrix to screen
                // coordinates. When the zoomed slide overhangs both edges by more than 0.1 pixel,
                // the touch stays with the page for panning; otherwise it goes to the pager so a
                // swipe can turn the page. For a 1080-wide view, left -200 and right 1500 keeps
                // the touch, while left 0 and right 1080 passes it on. During a pinch the pager
                // gets nothing.
                if (!mOnScale && null != c &&
                        null != c.mBitmapDisplayed &&
                        null != c.mBitmapDisplayed.getBitmap()) {
                    Matrix m = c.getImageViewMatrix();
                    RectF rect = new RectF(0, 0,
                            c.mBitmapDisplayed.getBitmap().getWidth(),
                            c.mBitmapDisplayed.getBitmap().getHeight());
                    m.mapRect(rect);

                    // The zoomed image overflows on both sides, so it keeps the touch for panning
                    if ((double) rect.right > ((double) c.getWidth() + 0.1) &&
                            (double) rect.left < -0.1) {
                        return true;
                    }
                    try {
                        mViewPager.onTouchEvent(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event is reported consumed whether or not the pager took it.
                return true;
            }
        });
    }

    /**
     * onScroll and onDoubleTap ignore input while the activity is stopped, and onScroll yields to
     * a running pinch by consuming the event without panning.
     */
    private class MyGestureListener extends
            GestureDetector.SimpleOnGestureListener {

        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            Log.i(TAG, "gesture onScroll");
            if (mOnScale) {
                return true;
            }

            if (mPaused) {
                return false;
            }
            ImageViewTouch c = getCurrentImageView();
            if (null == c) {
                return false;
            }
            if (null != c) {
                // Each scroll step pans by the negated distances and is followed by center(true,
                // true), so centring is reapplied after every move rather than once at the end.
                c.panBy(-distanceX, -distanceY);
                c.center(true, true);
            }
            return true;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mPaused) {
                return false;
            }
            ImageViewTouch cfgImageViewTouch = getCurrentImageView();
            if (null == cfgImageViewTouch) {
                return false;
            }
            // Two toggles. When mBaseZoom is below 1, a scale above 2 returns to 1 and anything
            // else zooms to 3 at the tap point. Otherwise the midpoint of mMinZoom and mMaxZoom is
            // the threshold: with min 1 and max 4, a scale of 3 (above 2.5) zooms out to 1, and a
            // scale of 1 zooms in to 4 at the tap.
            if (cfgImageViewTouch.mBaseZoom < 1f) {
                if (cfgImageViewTouch.getScale() > 2f) {
                    cfgImageViewTouch.zoomTo(1f);
                } else {
                    cfgImageViewTouch.zoomToPoint(3f, e.getX(),
                            e.getY());
                }
            } else {
                if (cfgImageViewTouch.getScale() > (cfgImageViewTouch.mMinZoom + cfgImageViewTouch.mMaxZoom) / 2f) {
                    cfgImageViewTouch.zoomTo(cfgImageViewTouch.mMinZoom);
                } else {
                    cfgImageViewTouch.zoomToPoint(cfgImageViewTouch.mMaxZoom, e.getX(),
                            e.getY());
                }
            }
            return true;
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Single taps are consumed with no action.
            return true;
        }
    }

    /**
     * Applies pinch zoom around the focal point and, at the end, clamps the scale into the view's
     * min-max range; the last scale and focal point are kept in fields for onScaleEnd.
     */
    private class MyOnScaleGestureListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        float currentScale;
        float currentMiddleX;
        float currentMiddleY;

        public boolean onScale(ScaleGestureDetector detector,
                               float middleX, float middleY) {
            ImageViewTouch f = getCurrentImageView();

            // The target scale is the current scale times the detector's factor, e.g. 1.5 × 1.2 =
            // 1.8; no range clamping happens until the pinch ends.
            currentScale = f.getScale() * detector.getScaleFactor();
            currentMiddleX = middleX;
            currentMiddleY = middleY;
            // Zoom is applied only while the detector reports a gesture in progress.
            if (detector.isInProgress()) {
                f.zoomToNoCenter(currentScale, middleX, middleY);
            }
            return true;
        }


        /**
         * Marks the pinch so the touch listener stops feeding the gesture detector and the pager.
         */
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mOnScale = true;

            return true;
        }


        public void onScaleEnd(ScaleGestureDetector detector) {
            ImageViewTouch cfgImageViewTouch = getCurrentImageView();
            if (null == cfgImageViewTouch) {
                return;
            }
            Log.d(TAG, "currentScale: " + currentScale + ", maxZoom: " + cfgImageViewTouch.mMaxZoom);
            // Clamps the final scale. Above mMaxZoom it animates the overshoot ratio down to 1 and
            // then sets the scale to the maximum: with max 4 and a pinch ending at 5, the ratio
            // 1.25 animates to 1 and the scale becomes 4. Below mMinZoom it snaps to the minimum;
            // otherwise the last scale is applied as is.
            if (currentScale > cfgImageViewTouch.mMaxZoom) {
                float previousScale = currentScale / cfgImageViewTouch.mMaxZoom;
                cfgImageViewTouch.zoomToNoCenterWithAni(previousScale, 1f,
                        currentMiddleX, currentMiddleY);
                currentScale = cfgImageViewTouch.mMaxZoom;
                cfgImageViewTouch.zoomToNoCenterValue(currentScale,
                        currentMiddleX, currentMiddleY);
            } else if (currentScale < cfgImageViewTouch.mMinZoom) {
                currentScale = cfgImageViewTouch.mMinZoom;
                cfgImageViewTouch.zoomToNoCenterValue(currentScale,
                        currentMiddleX, currentMiddleY);
            } else {
                cfgImageViewTouch.zoomToNoCenter(currentScale, currentMiddleX,
                        currentMiddleY);
            }
            cfgImageViewTouch.center(true, true);
            // mOnScale stays set for 300 ms after the pinch ends, so pointers lifting one by one
            // are not taken as a pan or a page swipe.
            cfgImageViewTouch.postDelayed(new Runnable() {

                public void run() {
                    mOnScale = false;
                }
            }, 300);
        }
    }

    /**
     * Page listener of the package's ViewPager, which reports the previous position along with the
     * new one.
     */
    ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position, int previousPosition) {

            // Cancels the page toast still showing so fast swipes do not queue counters.
            if (mPreToast != null) {
                //if pre toast is showing,cancel it
                mPreToast.cancel();
            }

            // Re-setting the previous page's own bitmap with a base reset drops its zoom and pan,
            // so it is shown unzoomed when the user swipes back.
            ImageViewTouch imageViewPre = (ImageViewTouch) getView(previousPosition);
            if (imageViewPre != null) {
                imageViewPre.setImageBitmapResetBase(imageViewPre.mBitmapDisplayed.getBitmap(), true);
            }

            Log.d(TAG, "onPageSelected: " + position);
            // Shows a one-based counter, e.g. position 4 of 12 slides shows "5/12", on the right
            // edge when moving forward and on the left when moving back.
            mPreToast = Toast.makeText(PPTReaderActivity.this, String.format("%d/%d",
                    position + 1, slideCount), Toast.LENGTH_SHORT);
            if (position > previousPosition) {
                mPreToast.setGravity(Gravity.RIGHT, 0, 0);
            } else {
                mPreToast.setGravity(Gravity.LEFT, 0, 0);
            }
            mPreToast.show();
        }

        // Any scroll progress marks the pager as scrolling; onPageScrollStateChanged clears it.
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            Log.i("PAGE", "PAge Number " + arg0);
            mOnPagerScoll = true;
        }

        // State 1 marks scrolling; every other state, including 2, clears the flag, though
        // onPageScrolled sets it again on its next callback.
        public void onPageScrollStateChanged(int arg0) {
            if (arg0 == 1) {
                mOnPagerScoll = true;
            } else if (arg0 == 2) {
                mOnPagerScoll = false;
            } else {
                mOnPagerScoll = false;
            }
        }

    };

    /**
     * Position-to-view map, filled by instantiateItem and emptied by destroyItem; getView reads
     * it, so it mirrors the pages the pager currently keeps.
     */
    HashMap<Integer, View> mCache = new HashMap<>();

    /**
     * Main-thread handler that runs the clock task.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onStart() {
        super.onStart();
        // Re-enables touches, registers this screen with ChromeCast as the current caller and
        // restarts the device scan each time the activity becomes visible.
        mPaused = false;
        if (mChromecast != null) {
            mChromecast.setCallerActivity(this, ChromeCast.CALLER_PPTReaderActivity);
            mChromecast.startScanDevices();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here until onStart, dispatchTouchEvent swallows all input.
        mPaused = true;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the clock, unregister the battery receiver, recycle the current
        // page's bitmap, drop queued projection messages so none runs against this destroyed
        // screen, and release the cast resources before the fields are cleared.
        mHandler.removeCallbacks(mUpdateTimeTask);
        unregisterReceiver(mBatInfoReceiver);

        ImageViewTouch view = getCurrentImageView();
        if (view != null) {
            view.mBitmapDisplayed.recycle();
            view.clear();
        }

        if (mPPTReaderTaskHandler != null)
            mPPTReaderTaskHandler.removeCallbacksAndMessages(null);

        if (mChromecast != null) {
            mChromecast.releaseResources();
        }

        ppt = null;
        slide = null;
        mPagerAdapter = null;
        mViewPager = null;
        isInitialised = false;
        // Only a request; the collector may run later or not at all.
        System.gc();

        super.onDestroy();
    }

    /**
     * Toolbar clicks; the back icon is how the user leaves this screen, since the system back key
     * is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ppt_back_icon:

                // In sync mode the other devices are told to close the file before this screen
                // stops projecting or finishes.
                if (isSyncMode) {
                    Utilities.sendMessageToService(PPTReaderActivity.this, "ppt:2:closeppt");
                    isSyncMode = false;
                }

                // While projecting, the projection is stopped first with isAutoStop set and
                // stopAndStartUpnpService then finishes the activity; otherwise the activity
                // finishes at once.
                if (null != mUpnp && HomeScreen.mIsPlaying) {
                    isAutoStop = true;
                    Toast.makeText(PPTReaderActivity.this, "Stopping projection.. !! ", Toast.LENGTH_SHORT).show();
                    stopAndStartUpnpService(isAutoStop);
                    HomeScreen.mIsPlaying = false;
                } else {
                    finish();
                }
                break;

            case R.id.ppt_gotopage:
                showGotoPageDialog();
                break;

            case R.id.ppt_lock_icon:
                try {
                    // A session id of 0 refuses the action with a red toast; the same check guards
                    // the sync icon.
                    if (HomeScreen.sessionId == 0) {
                        Utilities.showToast(mActivity, getResources().getString(R.string.unable_to_process_in_session_break), Color.RED, Gravity.CENTER, 0, 0);
                        return;
                    }

                    // The lock flag is re-read from the database rather than taken from isLocked,
                    // and the tap flips whatever is stored.
                    lock_status = Utilities.getLockStatusFromDB(this);

                    // Unlocking: the pager leaves lock mode, "LOCK:2" goes out, the database is
                    // set to "false", and in sync mode the current file and page are resent so
                    // other devices rejoin the shown slide.
                    if (lock_status.equalsIgnoreCase("true")) {
                        isLocked = false;
                        mViewPager.setLockMode(isLocked);
                        lock_icon.setImageResource(R.drawable.inactive_lock_icon);
                        Utilities.sendMessageToService(PPTReaderActivity.this, "LOCK:2");
                        Utilities.updateLockInDatabase(PPTReaderActivity.this, "false");

                        if (isSyncMode)
                            Utilities.sendMessageToService(PPTReaderActivity.this, "ppt:1:" + MasterTApplication.encryptedFileName + ":" + mViewPager.getCurrentItem());
                    } else {
                        // Locking: the pager enters lock mode, "LOCK:1" goes out and the database
                        // is set to "true"; no page message is sent.
                        isLocked = true;
                        mViewPager.setLockMode(isLocked);
                        Utilities.sendMessageToService(PPTReaderActivity.this, "LOCK:1");
                        lock_icon.setImageResource(R.drawable.active_lock_icon);
                        Utilities.updateLockInDatabase(PPTReaderActivity.this, "true");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ppt_sync_icon:
                try {
                    if (HomeScreen.sessionId == 0) {
                        Utilities.showToast(mActivity, getResources().getString(R.string.unable_to_process_in_session_break), Color.RED, Gravity.CENTER, 0, 0);
                        return;
                    }

                    lock_status = Utilities.getLockStatusFromDB(this);

                    // Sync can change only while unlocked. Turning it off sends "ppt:2"; turning
                    // it on first shows the projection alert when a student is projecting and the
                    // "projector" preference has not suppressed it, otherwise starts sync
                    // directly.
                    if (!lock_status.equalsIgnoreCase("true")) {
                        if (isSyncMode) {
                            isSyncMode = false;
                            mViewPager.setSyncMode(isSyncMode);
                            Utilities.sendMessageToService(PPTReaderActivity.this, "ppt:2");
                        } else {
                            boolean flag = pref.getBoolean("projector", false);
                            if (!flag && HomeScreen.isStudentProjecting)
                                showProjectionAlertDialog();
                            else
                                proceedSync();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.inlockmode, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        case R.id.ppt_projector_logo:
                // Refreshes the route list before deciding. On L and above, a tap with no remote
                // display running ends any student projection and starts device selection; a tap
                // while displaying stops the remote display service and clears the selected
                // device.
                HomeScreen.isActiveProjetionRequest = false;
                mChromecast = ChromeCast.getInstance(getApplicationContext());
                mChromecast.getCurrentRoutesAndAddToList();
            if (Utilities.isVersionAboveL()) {
                if (!Utilities.isRemoteDisplaying()) {
                    if (HomeScreen.isStudentProjecting) {
                        Utilities.sendMessageToService(this, "projection:0");
                        HomeScreen.isStudentProjecting = false;
                        Utilities.updateProjectionDB(0);
                    }
                    checkAndProcessProjectionForAboveL();

                } else {//For stopping single media screen projection for L and above
                    CastRemoteDisplayLocalService.stopService();
                    imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
                    mChromecast.setSelectedDevice(null);
                }
            } else {
                // Below L the UPnP path is used: a tap when nothing is playing and no start is
                // pending captures the current slide and starts projection, and a tap while
                // playing stops it.
                if (null == mUpnp) {
                    mUpnp = UpnpBrowser.getInstance(this);
                }

                if (null == mUpnp) {

                    Utilities.showToast(PPTReaderActivity.this, getResources().getString(R.string.projector_service_not_initialized), Color.RED, Gravity.CENTER, 0, 0);

                } else {
                    if (!isProjectorClicked && !HomeScreen.mIsPlaying) {
                        createImageofCurrentSlide();
                        processAndProject();

                    } else if (null != mUpnp && HomeScreen.mIsPlaying) {
                        stopAndStartUpnpService(false);
                    }
                }
            }
                break;
		}	
	}

    /**
     * Builds the go-to-page dialog in code. pagecount is captured when the dialog is built, and
     * the shared dialog field is overwritten here and again by errorMessage. Each button dismisses
     * the dialog, moves the pager, sends the sync message when syncing and unlocked, and schedules
     * a new capture when projecting.
     */
    private void showGotoPageDialog() {

        dialog = new DfoeCustomDialog(this);
        dialog.setTitle(R.string.goto_page_dialog_title);

        LinearLayout ll = new LinearLayout(this);
        Utilities.setSystemUiVisibility(ll);
        ll.setOrientation(LinearLayout.VERTICAL);

        final TextView pageInfoView = new TextView(this);
        final int pagecount = slideCount;
        pageInfoView.setText("Page number from 1 to " + pagecount);

        pageNumberInputField = new EditText(this);
        pageNumberInputField.setSystemUiVisibility(8);
        pageNumberInputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field starts with the current page in one-based form.
        pageNumberInputField.setText("" + (mViewPager.getCurrentItem() + 1));

        Button startReadingButton = new Button(this);
        startReadingButton.setText(R.string.goto_page_go_button);
        startReadingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Converts the one-based entry to an index: "7" becomes 6, valid when there are at
                // least 7 slides; empty or non-numeric text leaves -1 and shows the error dialog.
                int pageNumber = -1;
                try {
                    pageNumber = Integer.parseInt(pageNumberInputField.getText().toString()) - 1;
                } catch (NumberFormatException nfe) {
                }

                dialog.dismiss();

                if (pageNumber >= 0 && pageNumber < pagecount) {
                    mViewPager.setCurrentItem(pageNumber);

                    // The sync message carries the zero-based index, e.g. "ppt:1:<name>:6" for
                    // page 7.
                    if (isSyncMode && !isLocked)
                        Utilities.sendMessageToService(PPTReaderActivity.this, "ppt:1:" + MasterTApplication.encryptedFileName + ":" + pageNumber);

                    // While projecting, any pending capture is removed and a new one posted 1000
                    // ms later, so several quick jumps produce a single capture of the page
                    // finally shown.
                    if (HomeScreen.mIsPlaying) {
                        mPPTReaderTaskHandler.removeMessages(PPTReaderTaskHandler.CREATE_IMAGEANDPROJECT);
                        mPPTReaderTaskHandler.sendEmptyMessageDelayed(PPTReaderTaskHandler.CREATE_IMAGEANDPROJECT, 1000);
                    }

                } else
                    errorMessage("Invalid page number");

            }
        });

        Button firstPage = new Button(this);
        firstPage.setText(getResources()
                .getString(R.string.firstpage) + " ( 1 ) ");
        firstPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Same steps as the Go button, with index 0.
                int pageNumber = 0;
                mViewPager.setCurrentItem(pageNumber);

                if (isSyncMode && !isLocked)
                    Utilities.sendMessageToService(PPTReaderActivity.this, "ppt:1:" + MasterTApplication.encryptedFileName + ":" + pageNumber);

                if (HomeScreen.mIsPlaying) {
                    mPPTReaderTaskHandler.removeMessages(PPTReaderTaskHandler.CREATE_IMAGEANDPROJECT);
                    mPPTReaderTaskHandler.sendEmptyMessageDelayed(PPTReaderTaskHandler.CREATE_IMAGEANDPROJECT, 1000);
                }
            }
        });

        final Button lastPage = new Button(this);
        lastPage.setText(getResources().getString(R.string.lastpage)
                + " ( " + pagecount + " ) ");
        lastPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // The last page is index pagecount - 1, e.g. 11 for 12 slides.
                int pageNumber = pagecount - 1;
                mViewPager.setCurrentItem(pageNumber);

                if (isSyncMode && !isLocked)
                    Utilities.sendMessageToService(PPTReaderActivity.this, "ppt:1:" + MasterTApplication.encryptedFileName + ":" + pageNumber);

                if (HomeScreen.mIsPlaying) {
                    mPPTReaderTaskHandler.removeMessages(PPTReaderTaskHandler.CREATE_IMAGEANDPROJECT);
                    mPPTReaderTaskHandler.sendEmptyMessageDelayed(PPTReaderTaskHandler.CREATE_IMAGEANDPROJECT, 1000);
                }
            }
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        lp.bottomMargin = 2;
        lp.topMargin = 2;

        ll.addView(pageInfoView, lp);
        ll.addView(pageNumberInputField, lp);
        ll.addView(startReadingButton, lp);
        ll.addView(firstPage, lp);
        ll.addView(lastPage, lp);

        dialog.setContentView(ll);
        dialog.show();
    }

    /**
     * Turns sync on and immediately sends the current file and zero-based page, so other devices
     * jump to the slide shown now; on the fourth slide the message ends ":3".
     */
    protected void proceedSync() {
        isSyncMode = true;
        mViewPager.setSyncMode(isSyncMode);
        Utilities.sendMessageToService(PPTReaderActivity.this, "ppt:1:" + MasterTApplication.encryptedFileName + ":" + mViewPager.getCurrentItem());
    }

    /**
     * Shows the text in a fresh dialog that replaces the shared dialog field; the layout gets the
     * same immersive flags as the activity window.
     */
    private void errorMessage(String text) {
        dialog = new DfoeCustomDialog(this);
        dialog.setTitle(R.string.error);

        LinearLayout ll = new LinearLayout(this);
        if (Build.VERSION.SDK_INT >= 19)
            ll.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        else
            ll.setSystemUiVisibility(8);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView error = new TextView(this);
        error.setText(text);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 20;
        lp.rightMargin = 10;
        lp.bottomMargin = 10;
        lp.topMargin = 10;

        ll.addView(error, lp);

        dialog.setContentView(ll);
        dialog.show();
    }

    /**
     * Starts projection below L. It ends any student projection, then counts the routes in the
     * ChromeCast adapter: none shows a toast; with no device selected, a single route is selected
     * automatically and several open the picker, neither calling play() here; with a device
     * selected and nothing playing, play() starts at once.
     */
    private void processAndProject() {

        if (null == mUpnp)
            return;

        if (HomeScreen.isStudentProjecting) {
            Utilities.sendMessageToService(this, "projection:0");
            HomeScreen.isStudentProjecting = false;
            Utilities.updateProjectionDB(0);
        }

        int availableRendererCount = 0;
        if (mChromecast != null)
            availableRendererCount = mChromecast.getAdapter().getCount();
        Log.i(TAG, "projectorDevice.getDeviceCount() is "
                + availableRendererCount);

        if (availableRendererCount == 0) {

            Utilities.showToast(this, getResources().getString(R.string.no_media_rederer), Color.RED, Gravity.CENTER, 50, 50);
            return;
        }

        // With exactly one route, its extras give the CastDevice; the icon stays inactive until
        // PLAY_PROJECTION_SUCCESS sets it active.
        if (availableRendererCount >= 1 && mChromecast.getSelectedDevice() == null) {
            Log.i(TAG, "calling openDeviceListDialog()");
            //Automatic Connecting
            if (availableRendererCount == 1) {
                isProjectorClicked = true;
                imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
                mChromecast.setCallerActivity(PPTReaderActivity.this, ChromeCast.CALLER_PPTReaderActivity);
                CastDevice castDevice = CastDevice.getFromBundle(((MediaRouter.RouteInfo) mChromecast
                        .getRouteinfos().get(0)).getExtras());
                mChromecast.setSelectedDevice(castDevice);
            } else {
                Utilities.openDeviceListDialog(PPTReaderActivity.this, ChromeCast.CALLER_PPTReaderActivity, mChromecast);
            }
        } else if(!HomeScreen.mIsPlaying){
            isProjectorClicked = true;
            imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
            play();


        }
    }

    /**
     * Publishes the saved slide file through UpnpBrowser's media server and asks ChromeCast to
     * play its URI as a JPEG. A null URI shows a toast and resets the pending flag and icon, so
     * the projector icon can start again.
     */
    private void play() {
        mUri = mUpnp
                .prepareMediaServerForImageOrVideo(filePathImageOrVideoProjection);
        if (null == mUri) {
            Utilities.showToast(PPTReaderActivity.this, getResources().getString(R.string.please_restart_and_try), Color.RED, Gravity.CENTER, 50, 50);
            isProjectorClicked = false;
            imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
            return;
        }

        if (null != mUpnp) {
            mUpnp.mPosition = 0;
            mChromecast.setCallerActivity(PPTReaderActivity.this, ChromeCast.CALLER_PPTReaderActivity);
            Log.i(TAG, "calling startProjecting...1..");
            mChromecast.Play(mUri, ParamDefaults.contentTypeJpgForProjection);
            // Reads the three-field projection row, taking the second field as the student IP and
            // the third as the student flag; the lines after it then send "projection:0" and leave
            // the flag false whatever the row said.
            ArrayList<String> data = HomeScreen.masterDB.getProjectionDetails();

            if (null != data && data.size() == 3) {
                projectionStudentIP = data.get(1);

                if (data.get(2).equalsIgnoreCase("true")) {

                    HomeScreen.isStudentProjecting = true;
                } else {

                    HomeScreen.isStudentProjecting = false;
                }
            }


            Utilities.sendMessageToService(this, "projection:0");
            HomeScreen.isStudentProjecting = false;
            Utilities.updateProjectionDB(0);
        }
    }

    /**
     * Warns that a student's projection will end before sync starts. The checkbox writes the
     * "projector" preference on every toggle, even if the negative button then closes the dialog;
     * Continue calls proceedSync. The dialog is not cancelable, so one of its two buttons has to
     * close it.
     */
    private void showProjectionAlertDialog() {
        final DfoeCustomDialog alertDialog = new DfoeCustomDialog(this);
        alertDialog.setContentView(R.layout.reader_dialog_alert);
        TextView alertText = (TextView) alertDialog.findViewById(R.id.reader_alertText);
        alertText.setText("Content projecting by the student will terminate.\nDo you want to continue ? ");
        alertText.setTextSize(20);

        Button btncontinue = (Button) alertDialog.findViewById(R.id.reader_alertPositive);
        btncontinue.setText("Continue");

        CheckBox btnDontShow = (CheckBox) alertDialog.findViewById(R.id.reader_alretDntShowCheckBox);
        btnDontShow.setVisibility(View.VISIBLE);
        btnDontShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                SharedPreferences.Editor edit = pref.edit();

                if (isChecked) {
                    edit.putBoolean("projector", true);
                    edit.commit();
                } else {
                    edit.putBoolean("projector", false);
                    edit.commit();
                }
            }
        });

        btncontinue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                proceedSync();
            }
        });

        alertDialog.findViewById(R.id.reader_alertNegative).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.setTitle("Alert");
        alertDialog.show();
    }


    /**
     * Takes the current page from the pager's internal item list: item 0 on the first page, item 1
     * otherwise. With one neighbour kept on each side and items held in position order, page 5
     * sits between pages 4 and 6, so item 1 is page 5; on page 0 there is no left neighbour, so
     * item 0 is the page.
     */
    private void createImageofCurrentSlide() {
        ViewPager.ItemInfo iInfo = null;
        if (mViewPager.getCurrentItem() == 0) {
            iInfo = (ViewPager.ItemInfo) this.mViewPager.mItems.get(0);
        } else {
            iInfo = (ViewPager.ItemInfo) this.mViewPager.mItems.get(1);
        }
        ImageViewTouch touchView = (ImageViewTouch) iInfo.object;
        BitmapDrawable drawable = (BitmapDrawable) touchView.getDrawable();
        if (null != drawable) {
            // The bitmap is the slide at its rendered size, so zoom and pan on screen do not
            // affect the saved image.
            Bitmap bitmap = drawable.getBitmap();

            saveImage(bitmap);
        }
    }

    /**
     * Writes the bitmap as slide0.jpg at quality 100, creating the folder if needed and
     * overwriting the previous capture. Failures are printed and swallowed, so play() then serves
     * whatever file was there before.
     */
    private void saveImage(Bitmap finalBitmap) {

        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + File.separator + "DFOE/others/ppt_projection_temp");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            File file = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DFOE/others/ppt_projection_temp",
                    "slide0.jpg");

            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the lock flag from the database: "true" in any letter case locks the pager and shows
     * the active icon, any other value unlocks it. If reading fails, the exception is printed and
     * the current state stays.
     */
    public void setLockViewStatus() {

        try {
            lock_status = Utilities.getLockStatusFromDB(this);

            if (lock_status.equalsIgnoreCase("true")) {
                isLocked = true;
                lock_icon.setImageResource(R.drawable.active_lock_icon);
                mViewPager.setLockMode(true);
            } else {
                isLocked = false;
                lock_icon.setImageResource(R.drawable.inactive_lock_icon);
                mViewPager.setLockMode(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set view on resume
     */
    @Override
    protected void onResume() {
        // Refreshes the lock, DND and hand-raise indicators from stored state each time the screen
        // returns. With a remote display running on L and above, the projector icon shows active
        // and FLAG_SECURE is cleared, since a secure window's content is not shown on non-secure
        // displays.
        setLockViewStatus();
        setDNDStatus();
        setHandRaiseStatus(null);
        if (Utilities.isVersionAboveL() && Utilities.isRemoteDisplaying()) {
            imageViewProjectorButton.setImageResource(R.drawable.active_projection_icon);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onResume();
    }

    /**
     * Reads the slides of path and pages through them, each drawn by POI when its page is made.
     */
    private void pptToImage() {
        // Parses a binary .ppt file through POI's HSLF classes; only IOException is caught. The
        // stream closes when parsing ends, and the parsed slides stay in memory for drawing.
        try (FileInputStream in = new FileInputStream(path)) {
            ppt = new SlideShow(in);
        } catch (IOException e) {
            Toast.makeText(this, "File Not found", Toast.LENGTH_SHORT).show();
            return;
        }
        slide = ppt.getSlides();
        slideCount = slide.length;
        // Pages are drawn only when the pager instantiates them, so opening the file costs the
        // parse, not one bitmap per slide.
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return slideCount;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is drawn at the show's page size. For a 720 × 540 page that is 388,800
                // pixels, about 1.5 MB each for the BufferedImage, the int array from getRGB and
                // the ARGB_8888 bitmap, all alive together while the page is built.
                Dimension size = ppt.getPageSize();
                BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
                Graphics2D graphics = image.createGraphics();
                // A new TYPE_INT_ARGB image starts fully transparent, so the white fill gives
                // slides without their own background a white page.
                graphics.setPaint(java.awt.Color.WHITE);
                graphics.fillRect(0, 0, size.width, size.height);
                slide[position].draw(graphics);
                ImageViewTouch view = new ImageViewTouch(PPTReaderActivity.this, null);
                // getRGB returns packed ARGB ints row by row with the image width as scan size,
                // the layout Bitmap.createBitmap expects for its colour array.
                view.setImageBitmapResetBase(Bitmap.createBitmap(image.getRGB(0, 0, size.width, size.height, null, 0, size.width),
                        size.width, size.height, Bitmap.Config.ARGB_8888), true);
                container.addView(view);
                // Registering the view lets getView and the touch code find it by position.
                mCache.put(position, view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                // Removing the entry keeps getView from returning views the pager has dropped.
                mCache.remove(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the views themselves, so identity is the match.
                return view == object;
            }
        };
        mViewPager.setAdapter(mPagerAdapter);
    }

    // Back button is ignored
    @Override
    public void onBackPressed() {
    }

    // prevent aps from going in background
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies the immersive flags on every focus change on API 19 and above. On losing focus
        // it broadcasts ACTION_CLOSE_SYSTEM_DIALOGS to close system panels such as the
        // notification shade; failures are printed and ignored.
        super.onWindowFocusChanged(hasFocus);
        Log.d("Focus debug", "Focus changed !");
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 19)
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (!hasFocus) {

            try {
                Log.d("Focus debug", "Lost focus !");
                Intent closeDialog = new Intent(
                        Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                sendBroadcast(closeDialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                               long id) {

        // Marks the selected row checked and stores its position.
        CheckedTextView currentItem = (CheckedTextView) arg1;

        if (currentItem != null)
            currentItem.setChecked(true);

        this.mPosition = position;

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapter) {
        adapter.getAdapter();

    }

    // sets dnd view
    public void setDNDStatus() {
        // Shows the DND icon as active when the stored flag is "true" in any letter case, inactive
        // otherwise; read errors are printed and leave the icon as it was.
        try {
            dnd_status = Utilities.getDNDStatus(this);
            if (dnd_status.equalsIgnoreCase("true")) {
                dndImageView.setBackgroundResource(R.drawable.active_dnd_icon);
            } else {
                dndImageView.setBackgroundResource(R.drawable.inactive_dnd_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // sets hand raise view
    public void setHandRaiseStatus(String command) {
        // Asks Utilities for the hand-raise count for the given command (null from onResume). A
        // positive count shows the red badge with the number; zero or less clears the badge and
        // cancels mainDialog if it is showing.
        try {
            int handrRaisecount = Utilities.getHandraiseCount(this, command);
            if (handrRaisecount > 0) {
                handRaiseTextView.setBackgroundResource(R.drawable.active_handraise_icon);
                handRaiseTextView.setText(String.valueOf(handrRaisecount));
                handRaiseTextView.setTextColor(Color.RED);
            } else {
                if ((mainDialog != null) && (mainDialog.isShowing())) {
                    mainDialog.cancel();
                }
                handRaiseTextView.setText("");
                handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
                handRaiseTextView.setTextColor(Color.GRAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Catches new intent delivered to this activity
    @Override
    protected void onNewIntent(Intent intent) {
        // Intents sent to the running instance arrive here; getIntent still returns the launching
        // intent, since setIntent is not called.
        processIntent(intent);
    }

    //process intent
    private void processIntent(Intent intent) {
        // Handles only "customAction" intents, dispatching on the "message" extra's prefix:
        // "handraise" and "appLockViolation" messages are split on "@@", "projection" messages on
        // ':'.
        if ("customAction".equals(intent.getAction())) {
            //Calls according to the action received
            String val = intent.getStringExtra("message");

            if (val.startsWith("handraise")) {
                // Sets handraise if it receives handraise
                try {
                    String[] val1 = val.split("@@");
                    // The text after the first "@@" is passed as the hand-raise command.
                    setHandRaiseStatus(val1[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (val.startsWith("appLockViolation")) {
                // Shows violation message if it receives violation
                String[] str = val.split("@@");
                // The second and third "@@" fields go to the violation warning.
                Utilities.showViolationWarningMessage(PPTReaderActivity.this, str[1], str[2]);
            } else if (val.startsWith("projection")) {
                // check for projection
                String[] str = val.split(":");
                // The third ':' field tells whether a student is projecting: for "projection:x:1"
                // a student has started, and if this screen was projecting, its playing state and
                // pending auto-replay are dropped and a toast reports it.
                if (Integer.parseInt(str[2]) == 1) {
                    HomeScreen.isStudentProjecting = true;

                    if (HomeScreen.mIsPlaying) {
                        HomeScreen.mIsPlaying = false;
                        isProjectorClicked = false;
                        mPPTReaderTaskHandler.removeMessages(PPTReaderTaskHandler.AUTO_PROJECTION);
                        imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
                        Toast.makeText(PPTReaderActivity.this, "Your projection has been terminated", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any other value means the student stopped; below L the UPnP service is then
                    // reset without finishing.
                    HomeScreen.isStudentProjecting = false;
                    Toast.makeText(PPTReaderActivity.this, "Student's projection has been stopped ", Toast.LENGTH_SHORT).show();
                    if (!Utilities.isVersionAboveL())
                        stopAndStartUpnpService(false);
                }
            } else if (val.startsWith("StudentListForMute")) {
                Utilities.showDialogForStudentList(PPTReaderActivity.this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 while projecting replaces any pending PROJECT message with a new one
        // 1000 ms later, so the slide is played again one second after the launched activity
        // returns.
        if (requestCode == 200 && null != mUpnp && HomeScreen.mIsPlaying) {
            Message msg = new Message();
            try {
                mPPTReaderTaskHandler
                        .removeMessages(PPTReaderTaskHandler.PROJECT);
            } catch (Exception e) {
            }
            msg = mPPTReaderTaskHandler.obtainMessage(PPTReaderTaskHandler.PROJECT);

            mPPTReaderTaskHandler.sendMessageDelayed(msg, 1000);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // calls send  message to service
    public static void sendMessage(final String message) {
        // Sends through the most recently created instance, so it works from static code only
        // after an onCreate.
        Utilities.sendMessageToService(mActivity, message);
    }


    /**
     * Runs projection steps and handles projection results on the main thread. Of its codes, only
     * PROJECT, AUTO_PROJECTION and CREATE_IMAGEANDPROJECT are posted within this class.
     */
    public class PPTReaderTaskHandler extends Handler {
        public static final int PROJECT = 0;
        public static final int AUTO_PROJECTION = 1;
        public static final int CREATE_IMAGEANDPROJECT = 2;
        public static final int PLAY_PROJECTION_SUCCESS = 4;
        public static final int PLAY_PROJECTION_FAILED = 5;
        public static final int PLAY_DUMMYVIDEO_SUCCESS = 6;
        public static final int PLAY_DUMMYVIDEO_FAILED = 7;
        public static final int PROJECTOR_CONNECTED = 8;
        public static final int UPDATE_PROJECTION_STATUS_TO_FALSE = 10;
        public static final int PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE = 11;
        public static final int PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE = 12;


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROJECT:
                    if (!isPageChanged) {
                        play();
                    }
                    break;
                // AUTO_PROJECTION plays again only while a projection is still marked as playing;
                // PLAY_PROJECTION_SUCCESS re-arms it after each successful play, forming a
                // four-minute replay loop that ends when a stop or failure case removes the
                // message.
                case AUTO_PROJECTION:
                    if (!isPageChanged && HomeScreen.mIsPlaying) {
                        play();
                    }
                    break;
                // Captures the current slide on the UI thread, logging the time before and after
                // the save, then plays it if a projection is running.
                case CREATE_IMAGEANDPROJECT:
                    Log.i("ChromecastTimeDelayTest", "ppt: before saving image, time is " + String.valueOf(System.currentTimeMillis()));
                    createImageofCurrentSlide();
                    Log.i("ChromecastTimeDelayTest", "ppt: after saving image, time is " + String.valueOf(System.currentTimeMillis()));
                    if (HomeScreen.mIsPlaying) {
                        play();
                    }
                    break;
                // A successful play marks the projection active and re-arms AUTO_PROJECTION 240000
                // ms ahead, four minutes, replacing any earlier one. It then repeats play()'s
                // student handling: the database row is read, then "projection:0" is sent and the
                // student flag is left false.
                case PLAY_PROJECTION_SUCCESS:
                    imageViewProjectorButton.setImageResource(R.drawable.active_projection_icon);
                    HomeScreen.mIsPlaying = true;
                    isProjectorClicked = false;
                    isPageChanged = false;
                    Message projectionMessage = null;
                    try {
                        mPPTReaderTaskHandler.removeMessages(AUTO_PROJECTION);
                    } catch (Exception e) {
                    }
                    projectionMessage = mPPTReaderTaskHandler.obtainMessage(AUTO_PROJECTION);
                    mPPTReaderTaskHandler.sendMessageDelayed(projectionMessage, 240000L);

                    ArrayList<String> data = HomeScreen.masterDB.getProjectionDetails();
                    if (null != data && data.size() == 3) {
                        projectionStudentIP = data.get(1);
                        if (data.get(2).equalsIgnoreCase("true")) {

                            HomeScreen.isStudentProjecting = true;
                        } else {
                            HomeScreen.isStudentProjecting = false;
                        }
                    }
                    Utilities.sendMessageToService(PPTReaderActivity.this, "projection:0");
                    HomeScreen.isStudentProjecting = false;
                    Utilities.updateProjectionDB(0);
                    break;
                // Failure clears the pending flag; if the back icon started the stop, the activity
                // finishes.
                case PLAY_PROJECTION_FAILED:
                    isProjectorClicked = false;
                    if (isAutoStop) {
                        finish();
                    }
                    break;
                // Both dummy-video results end the projection the same way: playing cleared, icon
                // inactive, auto-replay cancelled, and the activity finishes when the back icon
                // asked for it.
                case PLAY_DUMMYVIDEO_SUCCESS:
                    HomeScreen.mIsPlaying = false;
                    isProjectorClicked = false;
                    imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
                    mPPTReaderTaskHandler.removeMessages(AUTO_PROJECTION);
                    if (isAutoStop) {
                        finish();
                    }
                    break;
                case PLAY_DUMMYVIDEO_FAILED:
                    HomeScreen.mIsPlaying = false;
                    isProjectorClicked = false;
                    imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
                    mPPTReaderTaskHandler.removeMessages(AUTO_PROJECTION);
                    if (isAutoStop) {
                        finish();
                    }
                    break;
                // Plays once the projector connects, unless already playing; any further
                // PROJECTOR_CONNECTED messages still queued are dropped so they do not start it
                // twice.
                case PROJECTOR_CONNECTED:
                    if (!HomeScreen.mIsPlaying)
                        play();
                    try {
                        mPPTReaderTaskHandler.removeMessages(PROJECTOR_CONNECTED);
                    } catch (Exception e) {
                    }
                    break;
                // On L and above only the icon changes here; the playing flag is left as it is.
                case PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE:
                    imageViewProjectorButton.setImageResource(R.drawable.active_projection_icon);
                    break;

                case PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE:
                    HomeScreen.mIsPlaying = false;
                    imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
                    break;

                // Clears the pending flag and icon and cancels the auto-replay loop without
                // touching the playing flag.
                case UPDATE_PROJECTION_STATUS_TO_FALSE:
                    isProjectorClicked = false;
                    imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
                    mPPTReaderTaskHandler.removeMessages(AUTO_PROJECTION);
                    break;
            }


        }
    }

    /**
     * Resets projection below L: clears the playing and pending flags, drops every queued handler
     * message (the replay loop and pending captures included), releases ChromeCast resources and
     * makes a fresh UpnpBrowser through its constructor. The parameter shadows the isAutoStop
     * field; the handler cases read the field, while this method finishes the activity only when
     * the parameter is true.
     */
    private void stopAndStartUpnpService(boolean isAutoStop) {
        HomeScreen.mIsPlaying = false;
        isProjectorClicked = false;
        mUpnp = null;
        if (null != imageViewProjectorButton)
            imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
        if (null != mPPTReaderTaskHandler)
            mPPTReaderTaskHandler.removeCallbacksAndMessages(null);

        if (null != mChromecast) {
            mChromecast.releaseResources();
        }
        mUpnp = new UpnpBrowser(PPTReaderActivity.this);

        // send projection message to the students and teacher if students are projecting.
        if (HomeScreen.isStudentProjecting) {
            Utilities.sendMessageToService(PPTReaderActivity.this, "projection:0");
            HomeScreen.isStudentProjecting = false;
            Utilities.updateProjectionDB(0);
        }
        if (isAutoStop)
            finish();
    }

    /**
     * Below L a long press on the projector icon asks before stopping; returning true consumes the
     * press so onClick does not also run.
     */
    @Override
    public boolean onLongClick(View v) {

        switch (v.getId()) {
            case R.id.ppt_projector_logo:
                if (!Utilities.isVersionAboveL()) {
                    showAlertDialog();
                }
                break;
        }
        return true;
    }


    /**
     * Confirmation dialog for stopping projection; the positive button resets the UPnP service
     * without finishing. The local dialog shadows the dialog field.
     */
    private void showAlertDialog() {
        final Dialog dialog = Utilities.getCustomDialog(PPTReaderActivity.this);
        dialog.setContentView(R.layout.projection_stop_dialog_alert);
        TextView stopProjectionAlertPositiveButton = (TextView) dialog.findViewById(R.id.alertPositive);
        TextView stopProjectionAlertNegativeButton = (TextView) dialog.findViewById(R.id.alertNegative);
        stopProjectionAlertPositiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stopAndStartUpnpService(false);
                dialog.dismiss();
            }
        });

        stopProjectionAlertNegativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The immersive flags are applied to the dialog window so showing it does not bring the
        // system bars back.
        Utilities.setSystemUiVisibility(dialog.getWindow().getDecorView());
        dialog.setCancelable(false);
        dialog.setTitle("Alert");
        dialog.show();
    }

    /**
     * Starts projection on L and above. The icon is set inactive first; no routes shows a toast;
     * with nothing selected, a single route is selected automatically and several open the picker;
     * with a device already selected, that same device is passed to setSelectedDevice again.
     */
    public void checkAndProcessProjectionForAboveL() {
        imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
        int availableRendererCount = 0;
        if (mChromecast != null)
            availableRendererCount = mChromecast.getAdapter().getCount();
        Log.i(TAG, "projectorDevice.getDeviceCount() is " + availableRendererCount);
        if (availableRendererCount == 0) {
            Utilities.showToast(this, getResources().getString(R.string.no_media_rederer), Color.RED, Gravity.CENTER, 50, 50);
            imageViewProjectorButton.setImageResource(R.drawable.inactive_projection_icon);
            return;
        } else if (availableRendererCount >= 1 && mChromecast.getSelectedDevice() == null) {
            Log.i(TAG, "calling openDeviceListDialog()");
            if (availableRendererCount == 1) {
                mChromecast.setCallerActivity(PPTReaderActivity.this, ChromeCast.CALLER_PPTReaderActivity);
                CastDevice castDevice = CastDevice.getFromBundle(((MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0)).getExtras());
                mChromecast.setSelectedDevice(castDevice);
            } else {
                Utilities.openDeviceListDialog(PPTReaderActivity.this, ChromeCast.CALLER_PPTReaderActivity, mChromecast);
            }
        } else if (availableRendererCount >= 1 && mChromecast.getSelectedDevice() != null) {
            mChromecast.setSelectedDevice(mChromecast.getSelectedDevice());
        }
    }


}
