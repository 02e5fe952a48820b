/*
 * Adds its own page listener on top of the androidx pager, fed by one platform listener registered
 * in the constructor. That listener adds the previously selected position to onPageSelected and
 * passes scroll events through unchanged. Whether a page change began with a user drag is tracked
 * so that only dragged changes are broadcast.
 */
package com.ralvatix.one.reader.teacher.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralvatix.one.master.teacher.MasterTApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The slide reader's pager. Its listener learns the page left as well as the page reached. In
 * sync mode, while not locked, each page the teacher swipes to is sent to the students'
 * readers as "ppt:1:file:page". mItems holds the pages laid out now, left to right.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public interface OnPageChangeListener {
        void onPageSelected(int position, int previousPosition);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }

    static class ItemInfo {
        Object object;
    }

    final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private OnPageChangeListener mListener;
    /**
     * mDragged is set when a drag starts and cleared at idle; settling leaves it as it was.
     */
    private boolean mLocked, mSync, mDragged;
    /**
     * Starts at 0, so the first selection reports page 0 as the page left.
     */
    private int mPrevious;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The message carries the page the pager moved to; reaching page 4 sends "ppt:1:"
                // plus the file name, then ":4".
                if (mSync && !mLocked && mDragged) {
                    PPTReaderActivity.sendMessage("ppt:1:" + MasterTApplication.encryptedFileName + ":" + position);
                }
                if (mListener != null) {
                    mListener.onPageSelected(position, mPrevious);
                }
                // Updated only after the listener call, so the listener still gets the old page as
                // previousPosition.
                mPrevious = position;
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (mListener != null) {
                    mListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A swipe goes dragging, settling, idle; setCurrentItem never drags.
                if (state != SCROLL_STATE_SETTLING) {
                    // Skipping SETTLING keeps the flag from DRAGGING alive until the swipe's
                    // onPageSelected has run; IDLE then clears it.
                    mDragged = state == SCROLL_STATE_DRAGGING;
                }
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setLockMode(boolean locked) {
        mLocked = locked;
    }

    public void setSyncMode(boolean sync) {
        mSync = sync;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ArrayList<View> pages = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            pages.add(getChildAt(i));
        }
        Collections.sort(pages, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                // Sorting by left edge makes mItems follow screen order rather than the order in
                // which children were added.
                return a.getLeft() - b.getLeft();
            }
        });
        mItems.clear();
        for (View page : pages) {
            ItemInfo info = new ItemInfo();
            info.object = page;
            mItems.add(info);
        }
    }
}
