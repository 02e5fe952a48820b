/*
 * Draws a year-to-date attendance pie chart into a caller's LinearLayout from one present
 * percentage. execute picks slice colors and series entries together so each slice keeps its
 * color, builds the renderer through buildCategoryRenderer, swaps out any earlier chart view in
 * the layout, and returns a pie-chart Intent built from the same series and renderer.
 */
package com.ralvatix.one.teacher.reports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class Chart {

	private GraphicalView ChartView1;
	private GraphicalView mChartView2;

	/**
	 * Index 0 colors the Present slice and index 1 the Absent slice; CustomGridAdapter uses the
	 * same two colors for present and absent days.
	 */
	int[] Mycolors = { Color.parseColor("#31B404"), Color.parseColor("#8A0808") };

	public Intent execute(Context context, LinearLayout linear, float percentage) {

		int[] colors;
		DefaultRenderer renderer;

		// a full or empty percentage has only one slice, so only one color
		if (percentage != 100 && percentage != 0) {
			colors = new int[Mycolors.length];
		} else {
			colors = new int[Mycolors.length - 1];
		}

		// With 100 the single color is Mycolors[0] and with 0 it is Mycolors[1]; a value such as
		// 62.5 keeps both colors in order, matching the Present 62.5 and Absent 37.5 entries added
		// below.
		for (int i = 0; i < colors.length; i++) {

			if (percentage == 100) {
				colors[i] = Mycolors[0];
			} else if (percentage == 0) {
				colors[i] = Mycolors[1];
			} else {
				colors[i] = Mycolors[i];
			}
		}

		renderer = buildCategoryRenderer(colors);

		renderer.setPanEnabled(false);
		renderer.setLabelsColor(Color.BLACK);

		renderer.setShowLabels(true);
		renderer.setChartTitle("Year to date");
		renderer.setChartTitleTextSize(30);

		renderer.setLabelsTextSize(25);
		renderer.setLegendTextSize(20);
		renderer.setShowLegend(true);

		renderer.setDisplayValues(true);

		renderer.setZoomEnabled(false);
		renderer.setStartAngle(45);

		/**
		 * Creating data for chart
		 */

		CategorySeries series = new CategorySeries("Monthly reports");

		if (percentage == 100) {

			series.add("Present %", percentage);
		} else if (percentage == 0) {
			series.add("Absent %", 100 - percentage);
		} else {
			series.add("Present %", percentage);
			series.add("Absent %", 100 - percentage);
		}

		// Each call replaces any earlier chart view in the layout passed in.
		for (int i = linear.getChildCount() - 1; i >= 0; i--) {
			if (linear.getChildAt(i) instanceof GraphicalView) {
				linear.removeViewAt(i);
			}
		}
		ChartView1 = ChartFactory.getPieChartView(context, series, renderer);
		linear.addView(ChartView1);
		Intent I = ChartFactory.getPieChartIntent(context, series, renderer,
				null);
		return I;
	}

	/**
	 * One SimpleSeriesRenderer per color, added in the same order as the series entries are added
	 * in execute.
	 */
	protected DefaultRenderer buildCategoryRenderer(int[] colors) {
		DefaultRenderer renderer = new DefaultRenderer();
		for (int color : colors) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(color);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

}
