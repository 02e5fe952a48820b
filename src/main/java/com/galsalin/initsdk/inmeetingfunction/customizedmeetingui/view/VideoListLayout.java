/*
 * A LinearLayout with no behaviour of its own; the two-argument constructor lets XML layouts
 * inflate it with their attributes.
 */
package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the meeting's list of participant videos.
 */
public class VideoListLayout extends LinearLayout {

    public VideoListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
