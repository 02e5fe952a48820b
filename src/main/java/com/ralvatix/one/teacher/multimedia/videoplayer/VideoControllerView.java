/*
 * Builds and drives on-screen controls for a player reached only through MediaPlayerControl.
 * setMediaPlayer must come before setAnchorView, which reads the player's abilities and wires each
 * button. show attaches this view to the anchor and starts two posted tasks: a progress refresher
 * and a fade-out that calls hide. Each button press and touch re-arms the timeout, and a seek-bar
 * drag stops refreshing until released.
 */
package com.ralvatix.one.teacher.multimedia.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.ralvatix.one.master.teacher.databinding.MediaControllerBinding;

import java.util.Locale;

/**
 * The video player's controls (media_controller): play/pause, rewind 5 s, forward 15 s, a seek
 * bar with times, volume and full screen. show() lays them over the bottom of the anchor view
 * and hides them again after a timeout.
 */
public class VideoControllerView extends FrameLayout {

    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        boolean isFullScreen();

        void toggleFullScreen();
    }

    private static final int TIMEOUT = 3000;
    private MediaPlayerControl mPlayer;
    private ViewGroup mAnchor;
    private MediaControllerBinding mBinding;
    /**
     * mShowing tracks whether this view is attached to the anchor; mDragging is true while the
     * seek bar thumb is held.
     */
    private boolean mShowing, mDragging;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = setProgress();
            if (!mDragging && mShowing && mPlayer.isPlaying()) {
                // Waits until the next whole second of playback: at 12,300 ms it waits 1000 - 300
                // = 700 ms. It stops once playback is paused, the controls are hidden or the thumb
                // is held; show starts it again.
                postDelayed(this, 1000 - position % 1000);
            }
        }
    };

    public VideoControllerView(Context context) {
        super(context);
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /**
     * Builds the controls for the view they will be shown over.
     */
    public void setAnchorView(ViewGroup view) {
        mAnchor = view;
        removeAllViews();
        MediaControllerBinding b = MediaControllerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding = b;
        b.next.setVisibility(GONE);
        b.prev.setVisibility(GONE);
        // mPlayer is dereferenced here, so it must already be set.
        b.rew.setEnabled(mPlayer.canSeekBackward());
        b.ffwd.setEnabled(mPlayer.canSeekForward());
        b.pause.setEnabled(mPlayer.canPause());
        b.rew.setOnClickListener(v -> seekBy(-5000));
        b.ffwd.setOnClickListener(v -> seekBy(15000));
        b.fullscreen.setOnClickListener(v -> {
            mPlayer.toggleFullScreen();
            show(TIMEOUT);
        });
        b.mediaControlVolumeUp.setOnClickListener(v -> adjustVolume(AudioManager.ADJUST_RAISE));
        b.mediaControlVolumeDown.setOnClickListener(v -> adjustVolume(AudioManager.ADJUST_LOWER));
        // The bar runs from 0 to 1000, so progress is the fraction of the duration in thousandths.
        b.mediacontrollerProgress.setMax(1000);
        b.mediacontrollerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // An hour-long timeout keeps the controls up through a long drag;
                // onStopTrackingTouch brings back the normal one.
                show(3600000);
                mDragging = true;
                removeCallbacks(mShowProgress);
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The long product avoids int overflow: a 7,200,000 ms video at progress 500
                    // gives 3,600,000,000 / 1000 = 3,600,000 ms.
                    int position = (int) ((long) mPlayer.getDuration() * progress / 1000L);
                    mPlayer.seekTo(position);
                    mBinding.timeCurrent.setText(stringForTime(position));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                mDragging = false;
                show(TIMEOUT);
            }
        });
        updatePausePlay();
    }

    public ImageButton getPauseEvent() {
        return mBinding.pause;
    }

    public void show() {
        show(TIMEOUT);
    }

    /**
     * Shows the controls; timeout 0 keeps them until hide().
     */
    public void show(int timeout) {
        // Before setAnchorView there is nowhere to attach, so the call does nothing.
        if (mAnchor == null) {
            return;
        }
        if (!mShowing) {
            mAnchor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            mShowing = true;
        }
        updatePausePlay();
        post(mShowProgress);
        // Each call cancels the pending fade-out before posting a new one, so repeated calls
        // extend the display instead of stacking timers.
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    public void hide() {
        if (mShowing) {
            // A fade-out still pending after a direct hide later calls hide again, which does
            // nothing once mShowing is false.
            mAnchor.removeView(this);
            removeCallbacks(mShowProgress);
            mShowing = false;
        }
    }

    public void updatePausePlay() {
        if (mBinding != null && mPlayer != null) {
            mBinding.pause.setImageResource(mPlayer.isPlaying()
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(TIMEOUT);
        return true;
    }

    private void seekBy(int millis) {
        // The target is not clamped, so limits are left to the player: at 2,000 ms, rewind passes
        // -3,000.
        mPlayer.seekTo(mPlayer.getCurrentPosition() + millis);
        show(TIMEOUT);
    }

    private void adjustVolume(int direction) {
        ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE))
                .adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
        show(TIMEOUT);
    }

    private int setProgress() {
        // While dragging it leaves the bar alone, so the thumb follows the finger and not
        // playback.
        if (mPlayer == null || mBinding == null || mDragging) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition(), duration = mPlayer.getDuration();
        // A zero or unknown duration leaves the bar where it was rather than dividing by zero.
        if (duration > 0) {
            mBinding.mediacontrollerProgress.setProgress((int) (1000L * position / duration));
        }
        // A buffer percentage of 0 to 100, times 10, fits the 0 to 1000 bar: 45% gives 450.
        mBinding.mediacontrollerProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
        mBinding.time.setText(stringForTime(duration));
        mBinding.timeCurrent.setText(stringForTime(position));
        return position;
    }

    private static String stringForTime(int millis) {
        int seconds = millis / 1000;
        // Hours show only from one hour up: 3,725,000 ms is 3725 s and shows as 1:02:05, while
        // 125,000 ms shows as 02:05.
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
