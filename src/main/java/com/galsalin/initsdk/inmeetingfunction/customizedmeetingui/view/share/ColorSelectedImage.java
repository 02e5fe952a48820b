package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the annotation colour in use on the annotation bar.
 */
public class ColorSelectedImage extends ImageView {

    public ColorSelectedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
