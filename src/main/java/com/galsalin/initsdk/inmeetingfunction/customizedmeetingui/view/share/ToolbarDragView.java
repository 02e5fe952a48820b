package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root of the annotation bar; a touch on the bar outside its buttons drags it around the screen.
 */
public class ToolbarDragView extends RelativeLayout {
    private float lastX, lastY;

    public ToolbarDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
