/*
 * Static projection state shared across screens: the screen-capture consent result, the chosen
 * cast device and the display metrics.
 */
package com.ralvatix.one.master.teacher.projection;

import android.content.Intent;
import android.util.DisplayMetrics;

import com.google.android.gms.cast.CastDevice;

public class ProjectionVariables {

    public static Intent mProjectionData;
    public static CastDevice mSelectedDevice;
    public static DisplayMetrics metrics;

}
