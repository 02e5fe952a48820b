package com.ralvatix.one.reader.teacher.ppt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A slide page that can be zoomed and panned. The base matrix fits the bitmap into the view
 * (mBaseZoom is its scale); the user's zoom and pan sit in a second matrix whose scale is
 * getScale(), kept between mMinZoom and mMaxZoom.
 */
public class ImageViewTouch extends ImageView {

    final RotateBitmap mBitmapDisplayed = new RotateBitmap();
    float mBaseZoom = 1f, mMinZoom = 1f, mMaxZoom = 3f;
    private final Matrix mBaseMatrix = new Matrix(), mSuppMatrix = new Matrix(), mDisplayMatrix = new Matrix();
    private final float[] mValues = new float[9];

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            setImageBitmapResetBase(mBitmapDisplayed.getBitmap(), false);
        }
    }

    /**
     * Shows bitmap fitted to the view; resetSupp also drops the user's zoom and pan.
     */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        mBitmapDisplayed.setBitmap(bitmap);
        setImageBitmap(bitmap);
        mBaseMatrix.reset();
        if (bitmap != null && getWidth() > 0) {
            mBaseZoom = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            mBaseMatrix.postScale(mBaseZoom, mBaseZoom);
            mBaseMatrix.postTranslate((getWidth() - bitmap.getWidth() * mBaseZoom) / 2f,
                    (getHeight() - bitmap.getHeight() * mBaseZoom) / 2f);
            mMaxZoom = Math.max(3f, 2f / mBaseZoom);
        }
        if (resetSupp) {
            mSuppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    public void clear() {
        setImageBitmapResetBase(null, true);
    }

    public Matrix getImageViewMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public void panBy(float dx, float dy) {
        mSuppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Centres the bitmap where it is smaller than the view, otherwise pulls its edges to the
     * view's edges.
     */
    public void center(boolean horizontal, boolean vertical) {
        Bitmap bitmap = mBitmapDisplayed.getBitmap();
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        panBy(horizontal ? shift(rect.left, rect.right, getWidth()) : 0,
                vertical ? shift(rect.top, rect.bottom, getHeight()) : 0);
    }

    private static float shift(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2f - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    /** Sets the zoom to scale around (centerX, centerY), without any limit. */
    public void zoomToNoCenterValue(float scale, float centerX, float centerY) {
        float delta = scale / getScale();
        mSuppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
    }

    /** Zooms around (centerX, centerY), no further than mMaxZoom. */
    public void zoomToNoCenter(float scale, float centerX, float centerY) {
        zoomToNoCenterValue(Math.min(scale, mMaxZoom), centerX, centerY);
    }

    public void zoomTo(float scale) {
        zoomToNoCenter(scale, getWidth() / 2f, getHeight() / 2f);
        center(true, true);
    }

    /** Brings (x, y) to the middle of the view, then zooms there. */
    public void zoomToPoint(float scale, float x, float y) {
        panBy(getWidth() / 2f - x, getHeight() / 2f - y);
        zoomTo(scale);
    }

    /**
     * Animates for 300 ms from fromRatio to toRatio times the present zoom around (centerX,
     * centerY), e.g. to spring back from a pinch past mMaxZoom.
     */
    public void zoomToNoCenterWithAni(final float fromRatio, final float toRatio, final float centerX, final float centerY) {
        final float base = getScale();
        final long start = System.currentTimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (System.currentTimeMillis() - start) / 300f);
                zoomToNoCenterValue(base * (fromRatio + (toRatio - fromRatio) * t), centerX, centerY);
                if (t < 1f) {
                    post(this);
                } else {
                    center(true, true);
                }
            }
        });
    }
}
