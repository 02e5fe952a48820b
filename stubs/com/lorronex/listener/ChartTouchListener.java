// Stand-in for the chart library's ChartTouchListener: only its gesture names are used.
package com.lorronex.listener;

public class ChartTouchListener {
    public enum ChartGesture { NONE }
}
