/*
 * Mirrors the device screen onto a Cast remote display and tells the screen that started casting
 * how it went. When the Cast library supplies a display, createPresentation shows a
 * FirstScreenPresentation on it. That presentation's onCreate turns the stored projection result
 * data into a MediaProjection, and each surface size change rebuilds a VirtualDisplay that draws
 * the captured screen into its SurfaceView. The fields mPresentation, mDisplay and mProjection are
 * shared between the outer service and the inner presentation. Showing and dismissing are
 * signalled by posting an empty message to the handler of the screen named in
 * ChromeCast.mCallerActivity, and a MediaPlayer is started and stopped alongside.
 */
package com.ralvatix.one.master.teacher;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.projection.ProjectionVariables;
import com.ralvatix.one.master.teacher.pulse.PulseResultActivity;
import com.ralvatix.one.master.teacher.quiz.BuzzerStartActivity;
import com.ralvatix.one.master.teacher.rtc.RtcService;
import com.ralvatix.one.reader.teacher.ppt.PPTReaderActivity;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.whiteboard.WhiteBoardActivity;
import com.google.android.gms.cast.CastPresentation;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

/**
 * The Cast library calls onCreatePresentation and onDismissPresentation on this service, and
 * createPresentation clears any earlier presentation first, so at most one is alive at a time.
 */
public class PresentationServiceOld extends CastRemoteDisplayLocalService {
    private static final String TAG = "PresentationService";

    /**
     * Set before show() is attempted and cleared on dismissal; dismissPresentation treats a
     * non-null value as the signal that a dismissal message must be sent.
     */
    private CastPresentation mPresentation;
    /**
     * Mirror target for the projection, replaced on every surface change and released on
     * dismissal.
     */
    private VirtualDisplay mDisplay;
    /**
     * Capture session created by the presentation from ProjectionVariables.mProjectionData;
     * stopped and cleared in onDismissPresentation.
     */
    private MediaProjection mProjection;

    /**
     * Created in onCreate and released in onDestroy; in between it is started with each shown
     * presentation and stopped with each dismissal.
     */
    private MediaPlayer mMediaPlayer = null;


    @Override
    public void onCreate() {
        // Failures in the base service setup are printed and ignored, so the player below is still
        // prepared.
        try {
            super.onCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Configured for the music stream at half volume on both channels; if construction
            // fails, mMediaPlayer stays null, and every later use checks for that.
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setVolume(0.5f, 0.5f);
        } catch (Exception exception) {

        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class teardown and nulled so that no later
        // callback touches a released player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreatePresentation(Display display) {
        // Delegating here makes every display the Cast library offers go through the same
        // replace-then-show logic.
        createPresentation(display);
    }

    @Override
    public void onDismissPresentation() {
        // Dismisses first, which also notifies the calling screen, then releases the mirror
        // display and stops the capture; mProjection is nulled so the next presentation must
        // obtain a new projection.
        dismissPresentation();
        if (mDisplay != null) {
            mDisplay.release();
        }

        if (mProjection != null) {
            mProjection.stop();
            mProjection = null;
        }
    }

    private void dismissPresentation() {

        // Does nothing when no presentation exists, so repeated calls send no second message.
        if (mPresentation != null) {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
            mPresentation.dismiss();
            mPresentation = null;
            // Posts each calling screen's dismissal code to its static handler (code 12 for the
            // PDF reader). Each handler is null-checked because that screen may already be gone,
            // and caller values without a case send nothing.
            switch (ChromeCast.mCallerActivity) {
                case ChromeCast.CALLER_MuPDFActivity: {
                    if (MuPDFActivity.mMuPDFTaskHandler != null) {
                        MuPDFActivity.mMuPDFTaskHandler.sendEmptyMessage(12);
                    }


                    break;
                }

                case ChromeCast.CALLER_PulseBarActivity: {
                    if (PulseResultActivity.taskHandler != null) {
                        PulseResultActivity.taskHandler.sendEmptyMessage(PulseResultActivity.PTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    }
                    break;
                }
                case ChromeCast.CALLER_PPTReaderActivity: {
                    if (PPTReaderActivity.mPPTReaderTaskHandler != null) {
                        PPTReaderActivity.mPPTReaderTaskHandler.sendEmptyMessage(PPTReaderActivity.PPTReaderTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    }

                    break;
                }

                case ChromeCast.CALLER_WhiteBoardActivity: {
                    if (WhiteBoardActivity.mWhiteBoardTaskHandler != null) {
                        WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    }
                    break;
                }

                case ChromeCast.CALLER_MediaHomeScreen: {
                    if (MediaHomeScreen.mTaskHandler != null) {
                        MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    }
                    break;
                }

                case ChromeCast.CALLER_RTCActivity: {
                    if (RtcService.mRTCActivityTaskHandler != null) {
                        RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    }

                    break;
                }
                case ChromeCast.CALLER_BuzzerActivity: {
                    if (BuzzerStartActivity.mTaskHandler != null) {
                        BuzzerStartActivity.mTaskHandler.sendEmptyMessage(BuzzerStartActivity.BuzzerStartActivityTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE);
                    }

                    break;
                }
            }

        }
    }

    private void createPresentation(Display display) {
        // Clears any earlier presentation so the service keeps only one; if one existed, its
        // caller receives the dismissal code before the new success code.
        dismissPresentation();
        mPresentation = new FirstScreenPresentation(this, display);
        try {
            Log.d("onedebug", "createPresentation: ");
            // show() runs FirstScreenPresentation.onCreate, which sets up the projection and the
            // surface callback; the mirrored image appears only later, in surfaceChanged.
            mPresentation.show();
            // Matches the switch in dismissPresentation but posts each screen's success code (11
            // for the PDF reader) once the window is up.
            switch (ChromeCast.mCallerActivity) {
                case ChromeCast.CALLER_MuPDFActivity: {
                    if (MuPDFActivity.mMuPDFTaskHandler != null) {
                        MuPDFActivity.mMuPDFTaskHandler.sendEmptyMessage(11);
                    }


                    break;
                }

                case ChromeCast.CALLER_PulseBarActivity: {
                    if (PulseResultActivity.taskHandler != null) {
                        PulseResultActivity.taskHandler.sendEmptyMessage(PulseResultActivity.PTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    }
                    break;
                }
                case ChromeCast.CALLER_PPTReaderActivity: {
                    if (PPTReaderActivity.mPPTReaderTaskHandler != null) {
                        PPTReaderActivity.mPPTReaderTaskHandler.sendEmptyMessage(PPTReaderActivity.PPTReaderTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    }

                    break;
                }

                case ChromeCast.CALLER_WhiteBoardActivity: {
                    if (WhiteBoardActivity.mWhiteBoardTaskHandler != null) {
                        WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    }
                    break;
                }

                case ChromeCast.CALLER_MediaHomeScreen: {
                    if (MediaHomeScreen.mTaskHandler != null) {
                        MediaHomeScreen.mTaskHandler.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    }
                    break;
                }
                case ChromeCast.CALLER_RTCActivity: {
                    if (RtcService.mRTCActivityTaskHandler != null) {
                        RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    }

                    break;
                }
                case ChromeCast.CALLER_BuzzerActivity: {
                    if (BuzzerStartActivity.mTaskHandler != null) {
                        BuzzerStartActivity.mTaskHandler.sendEmptyMessage(BuzzerStartActivity.BuzzerStartActivityTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE);
                    }

                    break;
                }
            }

            // Playback starts only after show() has returned without throwing.
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        } catch (WindowManager.InvalidDisplayException ex) {
            // The Cast display vanished before the window could show; dismissPresentation then
            // drops mPresentation and sends the dismissal code, so the caller never receives a
            // success code for this attempt.
            Log.e(TAG, "Unable to show presentation, display was removed.", ex);
            dismissPresentation();
        }
    }


    /**
     * Returns true at the first running service whose component class name equals serviceClass's
     * name, scanning every entry that ActivityManager reports.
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
     * Window shown on the Cast display. It owns the SurfaceView that receives the mirrored screen
     * and writes mProjection and mDisplay in the enclosing service.
     */
    private class FirstScreenPresentation extends CastPresentation implements SurfaceHolder.Callback {
        private static final String VIRTUAL_DISPLAY_NAME = "CastScreenVirtualDisplay";

        SurfaceView mSurfaceView;
        Context context;
        /**
         * Screen density copied from ProjectionVariables.metrics in onCreate and passed to each
         * virtual display.
         */
        private int mDensity;


        public FirstScreenPresentation(Context context, Display display) {
            super(context, display);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_presentation_cast_service);
            // The projection and the surface callback are set up only while this service is
            // reported as running; otherwise a toast appears, and the surface stays blank because
            // no callback is registered.
            if (isMyServiceRunning(PresentationServiceOld.class)) {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                mDensity = ProjectionVariables.metrics.densityDpi;

                mSurfaceView = findViewById(R.id.mSurfaceView);
                SurfaceHolder surfaceHolder = mSurfaceView.getHolder();

                // The saved projection result data is passed back together with RESULT_OK to
                // obtain the capture session.
                mProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, ProjectionVariables.mProjectionData);
                // Registered after mProjection is assigned, so surfaceChanged, the only caller of
                // drawOnSurfaceView, can rely on the projection being set.
                surfaceHolder.addCallback(FirstScreenPresentation.this);
            } else {
                Toast.makeText(context, "Presentation service is not running!", Toast.LENGTH_SHORT).show();
            }

        }


        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {

        }



        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            // Runs on the first size report and on every resize, so the mirror is rebuilt to the
            // surface's current dimensions.
            drawOnSurfaceView(mSurfaceView);
        }



        @Override
        protected void onStop() {
            super.onStop();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Detaches the surface from mDisplay so it no longer renders into a
            // destroyed surface. Failures are only logged.
            if (mDisplay != null) {
                try {
                    mDisplay.setSurface(null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        public void drawOnSurfaceView(SurfaceView surfaceView) {

            // The previous virtual display is released before a new one is made, so each resize
            // leaves a single display drawing into the surface.
            if (mDisplay != null) {
                mDisplay.release();
            }
            Surface surface = surfaceView.getHolder().getSurface();
            // The new display takes the view's current pixel size and the saved density, draws
            // into the holder's surface, and has no callback or handler.
            mDisplay = mProjection.createVirtualDisplay(VIRTUAL_DISPLAY_NAME,
                    surfaceView.getWidth(),
                    surfaceView.getHeight(),
                    mDensity,
                    8,
                    surface,
                    null,
                    null
            );

        }
    }
}
