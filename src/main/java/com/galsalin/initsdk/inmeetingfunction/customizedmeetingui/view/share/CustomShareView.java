package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds content this teacher shares in the meeting.
 */
public class CustomShareView extends FrameLayout {

    public CustomShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
