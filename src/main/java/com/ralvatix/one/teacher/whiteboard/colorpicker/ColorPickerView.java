/*
 * Keeps the chosen colour only as hue, saturation and value in mHsv, converting to and from ARGB
 * in setColor and getColor. onSizeChanged lays out the square and the bar and builds the bar's
 * gradient, so drawing relies on a size having been set. onDraw rebuilds the square's gradient
 * from the current hue on each pass. A touch that starts in one area edits only that area's
 * components for the whole gesture.
 */
package com.ralvatix.one.teacher.whiteboard.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * HSV colour picker: a saturation (left to right) by value (top to bottom) square for the
 * current hue, and a hue bar on its right. Dragging in either reports the new colour.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Hue in degrees from 0 to 360, saturation and value from 0 to 1, as Color.HSVToColor expects.
     */
    private final float[] mHsv = {0f, 0f, 0f};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mTracker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSatVal = new RectF(), mHue = new RectF();
    private final float mDensity;
    private Shader mHueShader;
    /**
     * The area picked at ACTION_DOWN, or null when the touch began outside both areas.
     */
    private RectF mTracking;
    private OnColorChangedListener mListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTracker.setStyle(Paint.Style.STROKE);
        mTracker.setStrokeWidth(2 * mDensity);
        mTracker.setColor(Color.LTGRAY);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(mHsv);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, mHsv);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float pad = 4 * mDensity, bar = 30 * mDensity;
        // The square ends three pads left of the bar's right edge minus its width, leaving a gap
        // of two pads before the bar.
        mSatVal.set(pad, pad, w - bar - 3 * pad, h - pad);
        mHue.set(w - bar - pad, pad, w - pad, h - pad);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // Seven stops from 360 down to 0 degrees, so red sits at both ends and hue falls from
            // top to bottom.
            hues[i] = Color.HSVToColor(new float[]{360f - 60f * i, 1f, 1f});
        }
        mHueShader = new LinearGradient(0, mHue.top, 0, mHue.bottom, hues, null, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Shader value = new LinearGradient(0, mSatVal.top, 0, mSatVal.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(mSatVal.left, 0, mSatVal.right, 0, Color.WHITE,
                Color.HSVToColor(new float[]{mHsv[0], 1f, 1f}), Shader.TileMode.CLAMP);
        // Multiplying white-to-black by white-to-hue puts value down and saturation across: the
        // top-right corner is the pure hue and the bottom row is black.
        mPaint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(mSatVal, mPaint);
        mPaint.setShader(mHueShader);
        canvas.drawRect(mHue, mPaint);
        canvas.drawCircle(mSatVal.left + mHsv[1] * mSatVal.width(), mSatVal.top + (1f - mHsv[2]) * mSatVal.height(),
                6 * mDensity, mTracker);
        // Uses the same mapping as touch, with hue 360 at the top and 0 at the bottom, so 180
        // lands in the middle.
        float y = mHue.top + (1f - mHsv[0] / 360f) * mHue.height();
        canvas.drawRect(mHue.left - 2 * mDensity, y - 2 * mDensity, mHue.right + 2 * mDensity, y + 2 * mDensity, mTracker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTracking = mHue.contains(x, y) ? mHue : mSatVal.contains(x, y) ? mSatVal : null;
        }
        if (mTracking == null) {
            // Returning false for a touch that begins outside both areas means the rest of that
            // gesture is not delivered here.
            return false;
        }
        // Clamping to 0..1 lets a drag leave the area while pinning the value at the nearest edge.
        float fx = Math.max(0f, Math.min(1f, (x - mTracking.left) / mTracking.width()));
        float fy = Math.max(0f, Math.min(1f, (y - mTracking.top) / mTracking.height()));
        if (mTracking == mHue) {
            mHsv[0] = 360f * (1f - fy);
        } else {
            mHsv[1] = fx;
            mHsv[2] = 1f - fy;
        }
        invalidate();
        if (mListener != null) {
            mListener.onColorChanged(getColor());
        }
        return true;
    }
}
