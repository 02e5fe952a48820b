/*
 * Draws a pie chart of aspect values into a given layout and returns an intent for the same chart.
 * execute labels each value with an aspect name from the list that makingAspectList builds, skips
 * zero values, colours each slice by whether its position is even or odd, and rounds every value
 * with twoDecimalPlace.
 */
package com.ralvatix.one.exam.graphs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.ralvatix.one.master.utility.Utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class DisplayAspectChart {

	/**
	 * Holds the view from the latest execute call; each call replaces it and adds one more view to
	 * the layout.
	 */
	private GraphicalView mChartView2;

	static int datacount;
	static int count = 5;

	// each aspect name appears twice, once for each of its two values
	public List<String> makingAspectList(List<String> aspectList) {
		List<String> tempList = new ArrayList<String>();
		for (int index = 0; index < aspectList.size(); index++) {

			tempList.add(aspectList.get(index));
			tempList.add(aspectList.get(index));
		}
		return tempList;
	}

	public Intent execute(Context context, LinearLayout ll, List<String> aspectName,
			List<Double> aspectValue, String graphTitle) {
		DefaultRenderer renderer = new DefaultRenderer();

		renderer.setPanEnabled(false);
		SimpleSeriesRenderer r;
		renderer.setLabelsColor(Color.BLACK);
		renderer.setShowLabels(true);
		Typeface mtypefacearial = Utilities.getTypeFace(context);

		if (mtypefacearial != null) {
			renderer.setTextTypeface(mtypefacearial);
		}
		renderer.setShowLegend(false);
		renderer.setLabelsTextSize(16);
		renderer.setStartAngle(180f);

		renderer.setChartTitleTextSize(25);

		CategorySeries dataset = new CategorySeries("Aspects");

		List<String> tempList = makingAspectList(aspectName);

		// The loop runs over values, not names, so value i takes the label at tempList index i.
		// With names [A, B], values 0 to 3 are labelled A, A, B, B, and more than twice as many
		// values as names throws IndexOutOfBoundsException.
		for (int index = 0; index < aspectValue.size(); index++) {
			// A renderer is added only when a slice is added, so there is one renderer per dataset
			// entry. Colours still follow the original index, even after earlier zero values are
			// skipped.
			if (aspectValue.get(index) == 0) {
				continue;
			} else {
				r = new SimpleSeriesRenderer();
				r.setHighlighted(true);
				r.setDisplayChartValuesDistance(20);

				if(index % 2 == 0){
					dataset.add(tempList.get(index), twoDecimalPlace(aspectValue.get(index)));
					r.setColor(Color.parseColor("#FF3333"));
				}
				else{
					dataset.add(tempList.get(index), twoDecimalPlace(aspectValue.get(index)));
					r.setColor(Color.parseColor("#006600"));
				}
				renderer.addSeriesRenderer(r);
			}
		}
		
		mChartView2 = ChartFactory.getPieChartView(context, dataset, renderer);
		ll.addView(mChartView2);

		Intent intent = ChartFactory.getPieChartIntent(context, dataset,
				renderer, null);

		return intent;
	}

	public double twoDecimalPlace(double input) {
		// US symbols make the separator a dot that parseDouble accepts. For example, 3.14159
		// formats to "3.14" and parses to 3.14, while 2.0 formats to "2" and parses back to 2.0.
		DecimalFormat twoPlaces = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		String decimalString = twoPlaces.format(input);
		return Double.parseDouble(decimalString);
	}
}
