// Stand-in for AChartEngine's ChartFactory: makes the stand-in GraphicalView, which draws plain bars or pie slices.
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        return new GraphicalView(context, dataset, null, renderer);
    }

    public static GraphicalView getPieChartView(Context context, CategorySeries series, DefaultRenderer renderer) {
        return new GraphicalView(context, null, series, renderer);
    }

    // The stand-in has no chart screen of its own, so the intent names none.
    public static Intent getPieChartIntent(Context context, CategorySeries series, DefaultRenderer renderer,
            String activityTitle) {
        return new Intent().putExtra("title", activityTitle);
    }
}
