// Stand-in for the chart library's XAxis: the stand-in chart always puts labels at the bottom and draws no grid.
package com.lorronex.components;

public class XAxis {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }

    public void setTextSize(float size) {
    }

    public void setDrawGridLines(boolean draw) {
    }
}
