package com.ralvatix.one.master.teacher.rtc;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Slider for the camera capture format. The left end picks the largest picture at 15 fps, the
 * right end the smallest at 30 fps. The label follows the slider; the format is handed to the
 * listener when the user lets go.
 */
public class CaptureQualityController implements SeekBar.OnSeekBarChangeListener {
    private static final int[][] FORMATS = {{1280, 720}, {960, 540}, {640, 480}, {480, 360}, {320, 240}};
    private final TextView label;
    private final WebRtcClient.RTCListener listener;
    private int width, height, fps;

    public CaptureQualityController(TextView label, WebRtcClient.RTCListener listener) {
        this.label = label;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int[] format = FORMATS[progress * (FORMATS.length - 1) / seekBar.getMax()];
        width = format[0];
        height = format[1];
        fps = 15 + 15 * progress / seekBar.getMax();
        label.setText(width + "x" + height + " @ " + fps + "fps");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onProgressChanged(seekBar, seekBar.getProgress(), false);
        listener.onCaptureFormatChange(width, height, fps);
    }
}
