/*
 * Runs as the Cast remote-display service: when the framework supplies a display, it shows a
 * presentation whose SurfaceView becomes the output surface of the shared virtual display in
 * MasterTApplication, so whatever that virtual display renders appears on the cast screen. Showing
 * and dismissing each notify the screen that started the projection, chosen by
 * ChromeCast.mCallerActivity, through that screen's static handler: a success code after show and
 * a failure code on dismiss. A MediaPlayer built in onCreate is started after a successful show,
 * stopped on dismiss and released in onDestroy. createPresentation dismisses any earlier
 * presentation first, so at most one is live at a time.
 */
package com.ralvatix.one.master.teacher;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.pulse.PulseBarChartActivity;
import com.ralvatix.one.master.teacher.quiz.BuzzerStartActivity;
import com.ralvatix.one.master.teacher.rtc.RtcService;
import com.ralvatix.one.reader.teacher.ppt.PPTReaderActivity;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.whiteboard.WhiteBoardActivity;
import com.google.android.gms.cast.CastPresentation;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public class PresentationService extends CastRemoteDisplayLocalService {
    private static final String TAG = "PresentationService";
    /**
     * The presentation currently shown on the cast display, or null when none is;
     * dismissPresentation uses null to skip all its work.
     */
    private CastPresentation mPresentation;
    /**
     * Stays null if the constructor in onCreate threw, which is why every later use checks for
     * null first.
     */
    private MediaPlayer mMediaPlayer = null;

    @Override
    public void onCreate() {
        // A failure in the Cast base class's setup is only printed, so the service still goes on
        // to build the player.
        try {
            super.onCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Player errors are swallowed: if the constructor threw, mMediaPlayer stays null; if a
        // setter threw, the player is kept but only partly configured.
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setVolume(0.5f, 0.5f);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        // Released before the base class tears down and then nulled, so a later dismiss cannot
        // touch a released player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Called by the Cast service when a remote display is ready; all of the work is in
     * createPresentation.
     */
    @Override
    public void onCreatePresentation(Display display) {
        createPresentation(display);
    }

    @Override
    public void onDismissPresentation() {
        dismissPresentation();
    }

    /**
     * Does nothing unless a presentation is showing and nulls it at the end, so the caller gets at
     * most one failure code per shown presentation even when this runs both from
     * createPresentation and from its error path.
     */
    private void dismissPresentation() {
        if (mPresentation != null) {
            if(mMediaPlayer!=null){
                mMediaPlayer.stop();

            }
            mPresentation.dismiss();
            mPresentation = null;

            // Only the screen that started the projection is told, and each handler is
            // null-checked because that screen may already be gone.
            switch (ChromeCast.mCallerActivity) {
                case ChromeCast.CALLER_WhiteBoardActivity:
                    if (WhiteBoardActivity.mWhiteBoardTaskHandler != null)
                        WhiteBoardActivity.mWhiteBoardTaskHandler
                                .sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    break;
                // This handler gets the literal code 12, not a named constant; the success path
                // sends 11.
                case ChromeCast.CALLER_MuPDFActivity:
                    if (MuPDFActivity.mMuPDFTaskHandler != null)
                        MuPDFActivity.mMuPDFTaskHandler
                                .sendEmptyMessage(12);
                    break;
                case ChromeCast.CALLER_PPTReaderActivity:
                    if (PPTReaderActivity.mPPTReaderTaskHandler != null)
                        PPTReaderActivity.mPPTReaderTaskHandler
                                .sendEmptyMessage(PPTReaderActivity.PPTReaderTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    break;
                case ChromeCast.CALLER_MediaHomeScreen:
                    if (MediaHomeScreen.mTaskHandler != null)
                        MediaHomeScreen.mTaskHandler
                                .sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    break;
                case ChromeCast.CALLER_RTCActivity:
                    //clear mRTCActivityTaskHandler
                    if (RtcService.mRTCActivityTaskHandler != null)
                        RtcService.mRTCActivityTaskHandler
                                .sendEmptyMessage(RtcService.RTCActivityTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    break;

                case ChromeCast.CALLER_BuzzerActivity:
                    //clear buzzer activity
                    if (BuzzerStartActivity.mTaskHandler != null)
                        BuzzerStartActivity.mTaskHandler
                                .sendEmptyMessage(BuzzerStartActivity.BuzzerStartActivityTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    break;
                case ChromeCast.CALLER_PulseBarActivity:
                    //clear pulse chart activity
                    if (PulseBarChartActivity.taskHandler != null)
                        PulseBarChartActivity.taskHandler
                                .sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);

                default:
                    break;

            }
        }

    }

    /**
     * Dismissing first means a presentation that is already live is torn down, and its caller is
     * sent the failure code, before the new one is shown.
     */
    private void createPresentation(Display display) {
        dismissPresentation();
        // show() below runs the presentation's onCreate, which is where the surface callback gets
        // registered.
        mPresentation = new FirstScreenPresentation(this, display);
        try {
            // If show throws because the display was removed, the success dispatch and the player
            // start below are both skipped.
            mPresentation.show();

            // Same dispatch as in dismissPresentation, but with each handler's success code.
            switch (ChromeCast.mCallerActivity) {
                case ChromeCast.CALLER_WhiteBoardActivity:
                    if (WhiteBoardActivity.mWhiteBoardTaskHandler != null)
                        WhiteBoardActivity.mWhiteBoardTaskHandler
                                .sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    break;
                case ChromeCast.CALLER_MuPDFActivity:
                    if (MuPDFActivity.mMuPDFTaskHandler != null)
                        MuPDFActivity.mMuPDFTaskHandler
                                .sendEmptyMessage(11);
                    break;
                case ChromeCast.CALLER_PPTReaderActivity:
                    if (PPTReaderActivity.mPPTReaderTaskHandler != null)
                        PPTReaderActivity.mPPTReaderTaskHandler
                                .sendEmptyMessage(PPTReaderActivity.PPTReaderTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    break;
                case ChromeCast.CALLER_MediaHomeScreen:
                    if (MediaHomeScreen.mTaskHandler != null)
                        MediaHomeScreen.mTaskHandler
                                .sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    break;

                case ChromeCast.CALLER_RTCActivity:
                    //send start rtc message
                    if (RtcService.mRTCActivityTaskHandler != null)
                        RtcService.mRTCActivityTaskHandler
                                .sendEmptyMessage(RtcService.RTCActivityTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);

                    break;

                case ChromeCast.CALLER_BuzzerActivity:
                    //notify buzzer activity
                    if (BuzzerStartActivity.mTaskHandler != null)
                        BuzzerStartActivity.mTaskHandler
                                .sendEmptyMessage(BuzzerStartActivity.BuzzerStartActivityTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    break;
                case ChromeCast.CALLER_PulseBarActivity:
                    //notify pulse chart activity
                    if (PulseBarChartActivity.taskHandler != null)
                        PulseBarChartActivity.taskHandler
                                .sendEmptyMessage(PulseBarChartActivity.PTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);

                default:
                    break;
            }
            // The player starts only after the caller has been notified.
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }

        } catch (WindowManager.InvalidDisplayException ex) {
            Log.e(TAG, "Unable to show presentation, display was removed.", ex);
            // mPresentation is still set here, so this stops the player and sends the caller the
            // failure code; for this display the caller never receives the success code.
            dismissPresentation();
        }
    }

    /**
     * Presentation whose only content is a SurfaceView; its surface callbacks point the output of
     * MasterTApplication.mVirtualDisplay at that surface, resize it, and detach it.
     */
    private class FirstScreenPresentation extends CastPresentation implements SurfaceHolder.Callback {

        SurfaceView mSurfaceView;


        public FirstScreenPresentation(Context context, Display display) {
            super(context, display);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_presentation_cast_service);
            mSurfaceView = (SurfaceView) findViewById(R.id.mSurfaceView);
            // Registering this class as the callback lets the surface's lifecycle drive the
            // virtual display.
            mSurfaceView.getHolder().addCallback(this);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The surface is attached only when the holder, the virtual display and the surface
            // all exist; otherwise the virtual display is left as it was.
            if (holder != null)
                if (MasterTApplication.mVirtualDisplay != null&&holder.getSurface()!=null) {
                    try {
                        // Both the null-pointer case and any other exception end in the same short
                        // toast.
                        MasterTApplication.mVirtualDisplay.setSurface(mSurfaceView.getHolder().getSurface());

                    } catch (NullPointerException e) {
                        Toast.makeText(getApplicationContext(), "Error in Casting", Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Error in Casting", Toast.LENGTH_SHORT).show();
                    }
                }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
            if (MasterTApplication.mVirtualDisplay != null) {
                //resize virtual display to the new surface size
                DisplayMetrics displayMetrics = getResources()
                        .getDisplayMetrics();
                try {
                    // The virtual display takes the surface's pixel size and this presentation's
                    // density; for example, a 1280x720 surface resizes it to 1280x720.
                    MasterTApplication.mVirtualDisplay.resize(width, height,
                            displayMetrics.densityDpi);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onStop() {
            super.onStop();

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (MasterTApplication.mVirtualDisplay != null) {
                try {
                    // Passing null detaches the destroyed surface, so the virtual display has
                    // nothing to draw into until surfaceCreated attaches a new one.
                    MasterTApplication.mVirtualDisplay.setSurface(null);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }
}
