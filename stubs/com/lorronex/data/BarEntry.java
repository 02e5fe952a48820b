// Stand-in for the chart library's BarEntry: one bar's value at an x index (the attached data is not kept).
package com.lorronex.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex);
    }
}
