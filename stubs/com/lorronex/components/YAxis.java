// Stand-in for the chart library's YAxis: the stand-in chart draws no y axis.
package com.lorronex.components;

public class YAxis {

    public void setLabelCount(int count, boolean force) {
    }

    public void setSpaceTop(float percent) {
    }
}
