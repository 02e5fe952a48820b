/*
 * Tracks one touch at a time in mDownView, mDownX and mSwiping: ACTION_DOWN picks the row under
 * the finger if canDismiss allows it, ACTION_MOVE starts a swipe once the sideways drag passes the
 * touch slop and then moves and fades the row, and ACTION_UP or ACTION_CANCEL slides it out or
 * back. Set it with setOnTouchListener, and set makeScrollListener's listener on the same list, or
 * the pause during scrolling never takes effect.
 */
package com.ralvatix.one.master.swipelistview;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Lets a ListView row be swiped sideways: a row dragged past half its width (or flung) slides out
 * and its position goes to DismissCallbacks.onDismiss; a shorter drag slides back. No swipe starts
 * while the list scrolls.
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView mListView;
    private final DismissCallbacks mCallbacks;
    private final int mSlop, mMinFling;
    private float mDownX;
    private int mDownPosition;
    private View mDownView;
    private boolean mSwiping, mPaused;

    public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks) {
        mListView = listView;
        mCallbacks = callbacks;
        ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        mSlop = vc.getScaledTouchSlop();
        // The fling threshold, in pixels per second, is 16 times the system minimum; with a
        // minimum of 50 px/s it is 800 px/s.
        mMinFling = vc.getScaledMinimumFlingVelocity() * 16;
    }

    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll pauses swiping; a fling or the idle state clears the
                // flag.
                mPaused = scrollState == SCROLL_STATE_TOUCH_SCROLL;
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownView = null;
                if (mPaused) {
                    // Returning false on down in every case leaves the press to the ListView, so
                    // clicks and scrolling still work.
                    return false;
                }
                Rect rect = new Rect();
                for (int i = 0; i < mListView.getChildCount(); i++) {
                    View child = mListView.getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        mDownPosition = mListView.getPositionForView(child);
                        // mDownPosition is kept even when canDismiss refuses; mDownView stays null
                        // then and the later moves and up are ignored.
                        mDownView = mCallbacks.canDismiss(mDownPosition) ? child : null;
                        mDownX = event.getRawX();
                        break;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDownView == null || mPaused) {
                    return false;
                }
                float dx = event.getRawX() - mDownX;
                // Once the drag passes the slop, the list is stopped from intercepting and gets a
                // cancel copy of the event, so it drops its pending press or scroll for this
                // gesture.
                if (!mSwiping && Math.abs(dx) > mSlop) {
                    mSwiping = true;
                    mListView.requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    mListView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    mDownView.setTranslationX(dx);
                    // Alpha falls linearly to 0 at half the list width: on a 1000 px list, dx 250
                    // gives 0.5 and dx 500 or more gives 0.
                    mDownView.setAlpha(Math.max(0f, 1f - 2f * Math.abs(dx) / mListView.getWidth()));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDownView == null) {
                    return false;
                }
                final View row = mDownView;
                final int position = mDownPosition;
                float moved = event.getRawX() - mDownX;
                long time = event.getEventTime() - event.getDownTime();
                // Dismiss needs an up after a real swipe, with a drag past half the width or an
                // average speed above mMinFling; 300 px in 200 ms is 1500 px/s. Math.max(1, time)
                // keeps a zero-length gesture from dividing by zero, and a cancel always slides
                // back.
                boolean dismiss = mSwiping && event.getActionMasked() == MotionEvent.ACTION_UP
                        && (Math.abs(moved) > mListView.getWidth() / 2
                        || Math.abs(moved) * 1000 / Math.max(1, time) > mMinFling);
                // State is cleared before the animation starts, so a new touch during it begins
                // fresh.
                mDownView = null;
                mSwiping = false;
                if (dismiss) {
                    row.animate().translationX(Math.signum(moved) * mListView.getWidth()).alpha(0)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    // The row is restored to full position and opacity before
                                    // onDismiss, so the view shows normally if the list reuses it.
                                    row.setTranslationX(0);
                                    row.setAlpha(1);
                                    mCallbacks.onDismiss(mListView, new int[]{position});
                                }
                            });
                } else {
                    row.animate().translationX(0).alpha(1);
                }
                // Consuming the up only when dismissing keeps a swiped-away row from also getting
                // a click.
                return dismiss;
        }
        return false;
    }
}
