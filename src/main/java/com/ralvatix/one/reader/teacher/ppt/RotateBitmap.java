/*
 * Holds the bitmap an image view shows; recycle frees its pixels and drops the reference, so a
 * later getBitmap returns null.
 */
package com.ralvatix.one.reader.teacher.ppt;

import android.graphics.Bitmap;

/**
 * The slide bitmap an ImageViewTouch shows.
 */
public class RotateBitmap {
    private Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void recycle() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
