// Stand-in for AChartEngine's XYSeriesRenderer: the stand-in draws plain bars, so the point and value styles go unused.
package org.achartengine.renderer;

import android.graphics.Paint;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {

    public void setPointStyle(PointStyle style) {
    }

    public void setFillPoints(boolean fill) {
    }

    public void setDisplayChartValues(boolean display) {
    }

    public void setChartValuesSpacing(float spacing) {
    }

    public void setChartValuesTextAlign(Paint.Align align) {
    }

    public void setLineWidth(float width) {
    }

    public void setChartValuesTextSize(float size) {
    }
}
