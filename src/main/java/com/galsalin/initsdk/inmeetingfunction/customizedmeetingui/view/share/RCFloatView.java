/*
 * A LinearLayout with no behaviour of its own; the two-argument constructor lets XML layouts
 * inflate it with their attributes.
 */
package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Floating panel of the remote-control mouse layout.
 */
public class RCFloatView extends LinearLayout {

    public RCFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
