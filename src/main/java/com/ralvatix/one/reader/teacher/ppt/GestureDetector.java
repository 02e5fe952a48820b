package com.ralvatix.one.reader.teacher.ppt;

import android.content.Context;
import android.os.Handler;

/**
 * The platform gesture detector under the name the slide reader uses (scroll, double tap).
 */
public class GestureDetector extends android.view.GestureDetector {

    public GestureDetector(Context context, OnGestureListener listener, Handler handler, boolean unused) {
        super(context, listener, handler, unused);
    }
}
