/*
 * Wraps the platform pinch detector behind a listener of its own type. Each platform callback is
 * forwarded with this wrapper, not the platform detector, as its argument, so listeners read
 * getScaleFactor and isInProgress through it. Touch events reach the platform detector only
 * through onTouchEvent.
 */
package com.ralvatix.one.reader.teacher.ppt;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Pinch detector for the slide reader: the platform detector, whose onScale also hands the
 * listener the focus point of the pinch.
 */
public class ScaleGestureDetector {

    public abstract static class SimpleOnScaleGestureListener {
        /**
         * middleX and middleY are the pinch's focus point in view coordinates, read from the
         * platform detector at each step.
         */
        public abstract boolean onScale(ScaleGestureDetector detector, float middleX, float middleY);

        public abstract boolean onScaleBegin(ScaleGestureDetector detector);

        public abstract void onScaleEnd(ScaleGestureDetector detector);
    }

    private final android.view.ScaleGestureDetector mDetector;

    public ScaleGestureDetector(Context context, final SimpleOnScaleGestureListener listener) {
        mDetector = new android.view.ScaleGestureDetector(context,
                new android.view.ScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(android.view.ScaleGestureDetector d) {
                        // The listener's answer goes back to the platform detector; false makes it
                        // keep accumulating movement until a step is reported as handled.
                        return listener.onScale(ScaleGestureDetector.this, d.getFocusX(), d.getFocusY());
                    }

                    @Override
                    public boolean onScaleBegin(android.view.ScaleGestureDetector d) {
                        return listener.onScaleBegin(ScaleGestureDetector.this);
                    }

                    @Override
                    public void onScaleEnd(android.view.ScaleGestureDetector d) {
                        listener.onScaleEnd(ScaleGestureDetector.this);
                    }
                });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }

    public float getScaleFactor() {
        return mDetector.getScaleFactor();
    }

    public boolean isInProgress() {
        return mDetector.isInProgress();
    }
}
