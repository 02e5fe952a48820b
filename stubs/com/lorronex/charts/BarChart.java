// Stand-in for the chart library's BarChart: draws plain bars with their values and x labels, and reports a tap to the gesture listener; no zoom, pinch or animation.
package com.lorronex.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorronex.animation.Easing;
import com.lorronex.components.XAxis;
import com.lorronex.components.YAxis;
import com.lorronex.data.BarData;
import com.lorronex.data.BarDataSet;
import com.lorronex.data.BarEntry;
import com.lorronex.listener.OnChartGestureListener;
import com.lorronex.utils.ViewPortHandler;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private OnChartGestureListener gestureListener;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /**
     * The description text is dropped here; the library draws it in a corner of the chart.
     */
    public void setDescription(String description) {
    }

    public void setDrawGridBackground(boolean draw) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift counts as a single tap, even at the end of a drag, and no other
        // listener callback is ever made; the library tells taps apart from other gestures.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && gestureListener != null) {
            gestureListener.onChartSingleTapped(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        float max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
            }
        }
        paint.setTextSize(data.getValueTextSize());
        float line = paint.getTextSize() * 1.5f, base = getHeight() - line, slot = getWidth() / (float) data.getXVals().size();
        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            for (BarEntry e : set.getYVals()) {
                float x = slot * e.getXIndex(), top = max > 0 ? base - (base - line) * e.getVal() / max : base;
                paint.setColor(set.getColor(e.getXIndex()));
                canvas.drawRect(x + slot / 4, top, x + slot * 3 / 4, base, paint);
                paint.setColor(data.getValueTextColor());
                String value = data.getValueFormatter() == null ? String.valueOf(e.getVal())
                        : data.getValueFormatter().getFormattedValue(e.getVal(), e, s, viewPortHandler);
                canvas.drawText(value, x + slot / 2, top - line / 4, paint);
            }
        }
        for (int i = 0; i < data.getXVals().size(); i++) {
            canvas.drawText(data.getXVals().get(i), slot * i + slot / 2, getHeight() - line / 4, paint);
        }
    }
}
