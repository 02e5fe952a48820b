// Stand-in for the chart library's ViewPortHandler: the stand-in chart has no zoom or pan state to hold.
package com.lorronex.utils;

public class ViewPortHandler {
}
