package com.ralvatix.one.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that, when expanded, takes the full height of its rows instead of scrolling (for a
 * grid inside a scrolling view).
 */
public class ExpandableHeightGridView extends GridView {
    private boolean mExpanded;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, mExpanded
                ? MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
