/*
 * Shows one cell per day of a student's month report in a GridView. Each list entry is one day's
 * row: index 0 holds the status, index 1 a date string and index 2 the credits, which getView
 * writes into a recycled or newly inflated cell.
 */
package com.ralvatix.one.teacher.reports;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.R;

import java.util.List;

public class CustomGridAdapter extends BaseAdapter {
	private Context context;
	private final List<List<String>> gridValues;

	public CustomGridAdapter(Context context, List<List<String>> list) {
		this.context = context;
		this.gridValues = list;
	}

	@Override
	public int getCount() {
		return gridValues.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = convertView;
		TextView textView;
		TextView credit_view;
		// A view passed back by the grid is reused, but its children are looked up on every call
		// since no holder is kept.
		if (convertView == null) {

			gridView = new View(context);

			gridView = inflater.inflate(R.layout.individualreport_grid, null);
		}

		textView = (TextView) gridView.findViewById(R.id.report_grid_text);
		credit_view = (TextView) gridView.findViewById(R.id.report_grid_credits);
		LinearLayout linear = (LinearLayout) gridView.findViewById(R.id.report_linear);

		// day of month taken from the date string
		textView.setText(String.valueOf(gridValues.get(position).get(1)).substring(8));
		credit_view.setText(gridValues.get(position).get(2));

		// Only the exact status "P" gets the present color; any other value, lower-case "p"
		// included, gets the absent color.
		if (gridValues.get(position).get(0).equals("P")) {
			linear.setBackgroundColor(Color.parseColor("#31B404"));
		} else {
			linear.setBackgroundColor(Color.parseColor("#8A0808"));
		}

		return gridView;
	}
}
