package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of annotation colours to pick from.
 */
public class ColorTable extends LinearLayout {

    public ColorTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
