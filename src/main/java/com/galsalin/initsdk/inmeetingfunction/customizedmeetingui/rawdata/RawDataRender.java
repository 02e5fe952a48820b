package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.rawdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Surface in the raw-data meeting layouts on which a participant's video is drawn.
 */
public class RawDataRender extends View {

    public RawDataRender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
