// Stand-in for the chart library's BarDataSet: bars and their colours (the stand-in chart highlights nothing).
package com.lorronex.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> yVals;
    private int[] colors = {0xFF8CEAFF};

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.yVals = yVals;
    }

    public List<BarEntry> getYVals() {
        return yVals;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setHighlightEnabled(boolean enabled) {
    }
}
