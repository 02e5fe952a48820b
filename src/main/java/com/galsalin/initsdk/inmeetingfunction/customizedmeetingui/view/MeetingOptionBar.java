package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Bar of meeting options in the meeting layouts.
 */
public class MeetingOptionBar extends FrameLayout {

    public MeetingOptionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
