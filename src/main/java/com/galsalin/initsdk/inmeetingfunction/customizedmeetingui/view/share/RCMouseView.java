/*
 * A plain View with no drawing of its own; the constructor lets XML layouts inflate it with
 * attributes.
 */
package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pointer of the remote-control mouse layout.
 */
public class RCMouseView extends View {

    public RCMouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
