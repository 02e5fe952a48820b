// Stand-in for the chart library's ValueFormatter interface.
package com.lorronex.formatter;

import com.lorronex.data.Entry;
import com.lorronex.utils.ViewPortHandler;

public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
