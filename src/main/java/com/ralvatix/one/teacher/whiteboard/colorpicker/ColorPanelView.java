/*
 * Draws a swatch by filling the whole view grey and then the stored colour inset on each side,
 * which leaves a grey frame. setColor redraws it, and the colour starts as black.
 */
package com.ralvatix.one.teacher.whiteboard.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch with a thin grey border.
 */
public class ColorPanelView extends View {
    private final Paint mPaint = new Paint();
    private int mColor = Color.BLACK;

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inset is one density-independent pixel, so a density of 2.0 leaves a 2 px frame.
        float border = getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(mColor);
        canvas.drawRect(border, border, getWidth() - border, getHeight() - border, mPaint);
    }
}
