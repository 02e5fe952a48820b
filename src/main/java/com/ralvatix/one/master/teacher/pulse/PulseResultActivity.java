/*
 * Shows the results of a pulse question: the question, the stated correct option and, for five
 * options, each option's percentage and head count, with the most-chosen option highlighted. It
 * also drives screen projection from this screen. Messages posted to the static PTaskHandler
 * either update the top bar or start the projection flow, which picks a cast device, asks the
 * system for screen-capture consent and hands the result to ChromeCast in onActivityResult.
 * Projection state lives partly in static fields of ProjectionVariables and HomeScreen, so other
 * screens see the same values. Projection is stopped whenever this screen pauses or is destroyed.
 */
package com.ralvatix.one.master.teacher.pulse;

import android.content.Intent;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.TopBarHelper;
import com.ralvatix.one.master.teacher.databinding.ActivityPulseResultsBinding;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.projection.ProjectionVariables;
import com.ralvatix.one.master.teacher.projection.UpnpBrowser;
import com.ralvatix.one.master.utility.Utilities;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PulseResultActivity extends AppCompatActivity {

    ActivityPulseResultsBinding mainBinding;
    public TopBarHelper topBarHelper;
    /**
     * Cast helper, assigned only in handleProjection and checkAndProcessProjectionForAboveL; it
     * stays null until one of them has run.
     */
    ChromeCast mChromecast;
    /**
     * Per-option percentages from the launching intent; indices 0 to 4 map to options A to E.
     */
    double[] mAnswersCountInPercentage;
    ArrayList<String> data;
    /**
     * Per-option student counts in the same order as the percentages; the largest count decides
     * which option is highlighted.
     */
    ArrayList<Integer> res_count;
    private int totalPresentees = 0;
    /**
     * Set on the first below-L projection request so a second request before playback starts does
     * nothing; cleared by stopAndStartUpnpService.
     */
    private boolean isProjectorClicked = false;
    /**
     * Static so other components can post to this screen. A new handler replaces it on each
     * onCreate, and onDestroy sets it to null if it is still this screen's, so senders must
     * null-check it.
     */
    public static PTaskHandler taskHandler;
    /**
     * This instance's own handler, kept so onDestroy can tell whether the static field still
     * points here.
     */
    private PTaskHandler ownTaskHandler;
    private UpnpBrowser mUpnp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityPulseResultsBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        topBarHelper = new TopBarHelper(this, mainBinding.tbPulseResults);
        topBarHelper.setProjectionType(10);

        // The screen metrics are published first so that code reading ProjectionVariables.metrics
        // sees this screen's display.
        ProjectionVariables.metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(ProjectionVariables.metrics);
        mUpnp = UpnpBrowser.getInstance(this);

        // Handler() with no looper binds to the thread running onCreate, the main thread, so every
        // message is handled on the UI thread.
        ownTaskHandler = new PTaskHandler();
        taskHandler = ownTaskHandler;

        // The launching intent must carry these extras, because this read sits outside the try
        // below.
        Bundle bundle = getIntent().getExtras();
        mAnswersCountInPercentage = bundle.getDoubleArray("answersCountInPercentage");
        data = bundle.getStringArrayList("dataArray");
        totalPresentees = bundle.getInt("totalPresentees");
        res_count = bundle.getIntegerArrayList("number_student_according_options");
        try {
            // data holds the question at index 1, the option texts at 2 to 5 and the correct
            // option at 8; a shorter list throws, and the catch then skips the rest of the
            // labelling.
            mainBinding.tvPulseQuestion.setText("Q) " + data.get(1));
            mainBinding.tvPulseAns.setText("Correct Answer is Option " + data.get(8));

            List<String> percentages = new ArrayList<>();
            // For percentage 40.0, count 4 and 10 presentees a label reads '40.0% (4/10)'; both
            // the array and the count list need at least five entries.
            for (int i = 0; i < 5; i++)
                percentages.add(mAnswersCountInPercentage[i] + "%" + " (" + res_count.get(i) + "/" + totalPresentees + ")");
            List<TextView> pertvs = new ArrayList<>();

            pertvs.add(mainBinding.tvAPerc);
            pertvs.add(mainBinding.tvBPerc);
            pertvs.add(mainBinding.tvCPerc);
            pertvs.add(mainBinding.tvDPerc);
            pertvs.add(mainBinding.tvEPerc);


            List<TextView> anstvs = new ArrayList<>();
            anstvs.add(mainBinding.tvAAnswer);
            anstvs.add(mainBinding.tvBAnswer);
            anstvs.add(mainBinding.tvCAnswer);
            anstvs.add(mainBinding.tvDAnswer);
            anstvs.add(mainBinding.tvEAnswer);

            List<RelativeLayout> rltvs = new ArrayList<>();
            rltvs.add(mainBinding.rlARes);
            rltvs.add(mainBinding.rlBRes);
            rltvs.add(mainBinding.rlCRes);
            rltvs.add(mainBinding.rlDRes);
            rltvs.add(mainBinding.rlERes);

            for (int i = 0; i < pertvs.size(); i++) {
                pertvs.get(i).setText(percentages.get(i));
                // Only options A to D get answer text, taken from data entries 2 to 5; E keeps the
                // text from its layout.
                if (i < 4)
                    anstvs.get(i).setText(data.get(i + 2));
            }

            // Picks the option with the highest count rather than reading data entry 8. With
            // counts [3, 7, 7, 0, 1] the maximum is 7, and indexOf returns its first match, 1, so
            // option B is highlighted.
            int correctAnsPos = res_count.indexOf(Collections.max(res_count));

            rltvs.get(correctAnsPos).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_blue));

            int px14 = convertToPixels(14);
            int px6 = convertToPixels(6);

            // Padding is applied after setBackground, because setBackground can replace a view's
            // padding with the drawable's own.
            rltvs.get(correctAnsPos).setPadding(px14,
                    px6,
                    px14,
                    px6);
            pertvs.get(correctAnsPos).setTextColor(Color.WHITE);
            anstvs.get(correctAnsPos).setTextColor(Color.WHITE);

        } catch (Exception ex) {
            // A failure anywhere in the labelling is only logged; the screen still opens, and the
            // close listeners below are still set.
            Logger.d(ex.getMessage());
        }

        mainBinding.tvBack.setOnClickListener(view -> finish());
        mainBinding.ivCloseResults.setOnClickListener(view -> finish());
    }

    /**
     * Rounds dp to the nearest pixel using the application's density: at density 2.625, 14 dp
     * becomes 36.75 + 0.5 = 37.25, truncated to 37.
     */
    private int convertToPixels(int dp) {
        return (int) (dp * MasterTApplication
                .getInstance()
                .getResources()
                .getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code that startMediaCaptureRequest uses.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Keeps the capture consent in shared state, then passes the device that is
                // already chosen, if any, to ChromeCast.
                ProjectionVariables.mProjectionData = data;
                if (ProjectionVariables.mSelectedDevice != null) {
                    mChromecast.setSelectedDevice(ProjectionVariables.mSelectedDevice);
                }
            } else {
                Logger.d("Persmission denied for projection");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inner, non-static handler, so it holds a reference to this activity. Codes 7 and 8 record
     * whether projection started and refresh the top bar, 9 only refreshes the bar, 14 asks for
     * capture consent and 15 toggles projection; any other code is ignored.
     */
    public class PTaskHandler extends Handler {
        public static final int PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE = 7;
        public static final int PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE = 8;
        public static final int SET_HAND_RAISE = 9;
        public static final int START_MEDIA_CAPTURE_REQUEST = 14;
        public static final int HANDLE_PROJECTION = 15;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE:
                    topBarHelper.isProjected = true;
                    topBarHelper.setInitialStatus();
                    break;

                case PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE:
                    topBarHelper.isProjected = false;
                    topBarHelper.setInitialStatus();
                    break;
                case SET_HAND_RAISE:
                    topBarHelper.setInitialStatus();
                    break;
                case START_MEDIA_CAPTURE_REQUEST:
                    startMediaCaptureRequest();
                    break;
                case HANDLE_PROJECTION:
                    handleProjection();
                    break;
                default:
                    break;

            }
        }
    }


    /**
     * Shows the system screen-capture consent screen; the answer comes back to onActivityResult
     * with request code 100.
     */
    public void startMediaCaptureRequest() {
        MediaProjectionManager mProjectionManager =
                (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(
                mProjectionManager.createScreenCaptureIntent(), 100);
    }

    /**
     * Refreshes the cast routes, then branches on the device count. With no devices it shows a
     * toast. With no device chosen yet, a single route is selected at once and consent is
     * requested, while several routes open a picker dialog. If a device is chosen and nothing is
     * playing, that device is set again. A chosen device while HomeScreen reports playing leads to
     * no action.
     */
    public void checkAndProcessProjectionForAboveL() {
        Utilities.showToastWithCornerRadius(this, "Turning on projection. Please wait..", Toast.LENGTH_SHORT);
        mChromecast = ChromeCast.getInstance(getApplicationContext());
        mChromecast.getCurrentRoutesAndAddToList();
        int castDevicesSize = (mChromecast != null) ? mChromecast.getAdapter().getCount() : 0;
        if (castDevicesSize == 0) {
            Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.no_media_rederer), Toast.LENGTH_LONG);
        } else if ((castDevicesSize >= 1) && mChromecast.getSelectedDevice() == null) {
            //IF chromecast or smart tv is  one  connect directly(not showing popup)
            //Main flow for prompting the list
            if (castDevicesSize == 1) {
                mChromecast.setCallerActivity(this, ChromeCast.CALLER_PulseBarActivity);
                // The single route's extras carry the CastDevice; storing it here lets
                // onActivityResult pass it on once consent is granted.
                ProjectionVariables.mSelectedDevice = CastDevice.getFromBundle(mChromecast.getRouteinfos().get(0).getExtras());
                startMediaCaptureRequest();
            } else {
                Utilities.openDeviceListDialog(this, ChromeCast.CALLER_PulseBarActivity, mChromecast);
            }
        } else if ((castDevicesSize >= 1) && mChromecast.getSelectedDevice() != null && !HomeScreen.mIsPlaying) {
            mChromecast.setSelectedDevice(mChromecast.getSelectedDevice());
        }
    }

    /**
     * Resets the below-L projection flags, stops and releases the cast helper if one exists, and
     * builds a new UpnpBrowser instead of reusing the shared instance; it closes the screen only
     * when asked to.
     */
    private void stopAndStartUpnpService(boolean toFinishThePage) {
        HomeScreen.mIsPlaying = false;
        isProjectorClicked = false;
        mUpnp = null;
        if (mChromecast != null) {
            mChromecast.stop();
            mChromecast.releaseResources();
        }
        mUpnp = new UpnpBrowser(this);
        if (toFinishThePage)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pulse timer kept on HomeScreen and drops the reference, so the timer does
        // not outlive the results screen.
        if (HomeScreen.pulseTimeCount != null) {
            HomeScreen.pulseTimeCount.cancel();
        }
        HomeScreen.pulseTimeCount = null;
        if (taskHandler == ownTaskHandler) {
            taskHandler = null;
        }
        stopProjectionCode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Projection stops as soon as the screen leaves the foreground, not only when it is
        // destroyed.
        stopProjectionCode();
    }

    // To stop chromecast projection
    private void stopProjectionCode() {
        // The isProjected check makes this a no-op when nothing is projecting, so the calls from
        // onPause and onDestroy stop projection only once.
        if (topBarHelper.isProjected) {
            topBarHelper.isProjected = false;
            // Stops the Cast remote-display service and clears the chosen device, so the next
            // request starts again from device selection.
            CastRemoteDisplayLocalService.stopService();
            Toast.makeText(this, "Projection is stopped!", Toast.LENGTH_SHORT).show();
            mChromecast.setSelectedDevice(null);
            topBarHelper.setInitialStatus();
        }
    }

    /**
     * Handles message 15 as a toggle. On L and above it starts projection when no remote display
     * is active and stops it otherwise. Below L: with no UPnP browser it shows a red toast; a
     * first request while idle only marks the click and shows a toast; a request while playing
     * stops and rebuilds the UPnP browser without closing the screen; a repeat request before
     * playback starts does nothing.
     */
    private void handleProjection() {
        HomeScreen.isActiveProjetionRequest = false;
        mChromecast = ChromeCast.getInstance(this.getApplicationContext());
        mChromecast.getCurrentRoutesAndAddToList();
        if (Utilities.isVersionAboveL()) {
            if (!Utilities.isRemoteDisplaying()) {
                checkAndProcessProjectionForAboveL();
                // Starting teacher projection ends any student projection: the service is sent
                // 'projection:0', the flag is cleared and the database records 0.
                if (HomeScreen.isStudentProjecting) {
                    Utilities.sendMessageToService(this, "projection:0");
                    HomeScreen.isStudentProjecting = false;
                    Utilities.updateProjectionDB(0);
                }
            } else {
                stopProjectionCode();
            }
        }//Code block for less than L
        else if (mUpnp == null) {
            Utilities.showToast(this, getResources().getString(R.string.projector_service_not_initialized),
                    Color.RED, Gravity.CENTER, 0, 0);
        } else if (!this.isProjectorClicked && !HomeScreen.mIsPlaying) {
            this.isProjectorClicked = true;
            Utilities.showToastWithCornerRadius(this, "Turning on projection. Please wait..", Toast.LENGTH_SHORT);
        } else if (mUpnp != null && HomeScreen.mIsPlaying) {
            stopAndStartUpnpService(false);
        }
    }

}
