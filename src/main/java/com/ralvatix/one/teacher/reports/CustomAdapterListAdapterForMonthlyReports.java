/*
 * Feeds a ListView with one row per student's monthly report and narrows those rows by a name
 * prefix. The row list sits in a static field, so every instance shares the list given to the
 * latest constructor, while temp keeps this instance's full copy taken at construction. getView
 * recycles rows through ViewHolder and colors the till-date text by attendance; filter rebuilds
 * the shared list from temp and calls notifyDataSetChanged to redraw.
 */
package com.ralvatix.one.teacher.reports;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.teacher.data.ListDataModelForMonthlyReports;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class CustomAdapterListAdapterForMonthlyReports extends BaseAdapter {

	private Activity activity;
	/**
	 * Same list object the caller passed in, so filter clears and refills the caller's list in
	 * place.
	 */
	private static ArrayList<ListDataModelForMonthlyReports> data;

	ListDataModelForMonthlyReports tempValues = null;
	int i = 0;
	private static LayoutInflater inflater = null;
	ArrayList<ListDataModelForMonthlyReports> temp;

	public CustomAdapterListAdapterForMonthlyReports(Activity activity,
			ArrayList<ListDataModelForMonthlyReports> data) {
		this.activity = activity;
		CustomAdapterListAdapterForMonthlyReports.data = data;
		temp = new ArrayList<ListDataModelForMonthlyReports>();
		this.temp.addAll(CustomAdapterListAdapterForMonthlyReports.data);

		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Returns the position itself, not the row model, so getItem(3) is the Integer 3.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {

		public TextView student_name;

		public TextView rollNumber;
		public TextView totalCredits;
		public TextView obtainedCredits;
		public TextView tillDate;
		public TextView thisMonth;
		public ImageView studentImgae;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		ViewHolder holder;
		// No row to reuse: inflate the layout, look up each child once and keep them in the tag,
		// so later calls with a recycled row skip the lookups.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.list_report_item, null);

			holder = new ViewHolder();

			holder.student_name = (TextView) vi
					.findViewById(R.id.student_name);

			holder.studentImgae = (ImageView) vi
					.findViewById(R.id.student_image_reports);
			holder.rollNumber = (TextView) vi
					.findViewById(R.id.Rno);
			holder.totalCredits = (TextView) vi
					.findViewById(R.id.totalCredis);
			holder.obtainedCredits = (TextView) vi
					.findViewById(R.id.obtainedCredits);

			holder.thisMonth = (TextView) vi
					.findViewById(R.id.currentMonth);

			holder.tillDate = (TextView) vi
					.findViewById(R.id.till_date);

			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();

		if (data.size() < 0) {

			holder.student_name.setText("No Data");

		} else {
			/***** Get each Model object from Arraylist ********/
			tempValues = null;
			tempValues = data.get(position);

			holder.student_name.setText(tempValues.getStudentName());

			// attendance percentage without its decimal part and the "%" sign
			int attd=Integer.parseInt(tempValues.getTillDate().substring(0, tempValues.getTillDate().length() - 3));

			// green from 80%, amber below, red under 75%
			if (attd >= 80) {
				holder.tillDate.setTextColor(Color.GREEN);

			} else {
				holder.tillDate.setTextColor(Color.rgb(255, 194, 0));
			}

			// Checked after the branch above, so below 75 red replaces the amber color.
			if (attd < 75) {
				holder.tillDate.setTextColor(Color.RED);

			}

			holder.tillDate.setText(tempValues.getTillDate());

			// Stored photo when its file exists, default user icon otherwise; setting the icon
			// also replaces a photo left on a recycled row.
			File photofile=new File(tempValues.getPhotoPath());
			if (photofile.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(photofile
						.getAbsolutePath());
				holder.studentImgae.setImageBitmap(myBitmap);
				
			}else {
				holder.studentImgae.setImageResource(R.drawable.ic_user_icon);
			}
			
			holder.rollNumber.setText(tempValues.getRollNo());
			holder.totalCredits.setText(tempValues.getTotalCredits());
			holder.obtainedCredits.setText(tempValues.getObtainedCredits());

			holder.thisMonth.setText(tempValues.getThisMonth() + "%");

		}
		return vi;
	}

	/**
	 * Keeps names that start with the trimmed, lower-cased query, comparing in the default locale;
	 * an empty query restores every row from temp. Any exception is printed, and the list keeps
	 * whatever was added before it.
	 */
	public void filter(String charText) {
		try {
			charText = charText.toLowerCase(Locale.getDefault()).trim();
			data.clear();
			if (charText.length() == 0) {
				data.addAll(temp);
			} else {
				for (ListDataModelForMonthlyReports errorReportPojo : temp) {
					if (errorReportPojo.getStudentName().toLowerCase(Locale.getDefault())
							.startsWith(charText)) {
						data.add(errorReportPojo);
					}
				}
			}
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
