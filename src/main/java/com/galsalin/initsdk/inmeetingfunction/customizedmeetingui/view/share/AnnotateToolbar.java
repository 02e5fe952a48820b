package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the annotation tools shown over shared content.
 */
public class AnnotateToolbar extends FrameLayout {

    public AnnotateToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
