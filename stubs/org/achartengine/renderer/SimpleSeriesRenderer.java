// Stand-in for AChartEngine's SimpleSeriesRenderer: keeps the series colour; the stand-in draws no highlights or values.
package org.achartengine.renderer;

public class SimpleSeriesRenderer {
    private int color = 0xFF0000FF;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setHighlighted(boolean highlighted) {
    }

    public void setDisplayChartValuesDistance(int distance) {
    }
}
