/*
 * Feeds a grid of students to a view, each row a list of strings, and tracks which positions are
 * selected. Each cell shows the row's name (index 2) and roll number (index 0), plus a photo
 * decoded from the file path at index 3 and sized from the screen width. Selected cells are
 * tinted. Selection is kept by position in a sparse boolean array, so removing a row must shift
 * later selections down.
 */
package com.ralvatix.one.master.teacher.selectiveshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.R;

import java.util.List;

public class PresenteesAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<List<String>> data;
	private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
	int imageHeight = -1;

	public PresenteesAdapter(Context c, List<List<String>> outList) {
		mContext = c;
		mInflater = LayoutInflater.from(c);
		data = outList;

		// The context passed in must be an Activity, since its window manager supplies the display
		// metrics.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The image height is a sixth of 90% of the screen width; on a 1080-pixel-wide screen that
		// is 972 / 6 = 162 pixels.
		double screenWidth = displaymetrics.widthPixels;
		screenWidth *= 0.9;
		imageHeight = (int) (screenWidth / 6);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public List<String> getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Recycled views reuse the holder stored in their tag, which skips the findViewById
		// lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.gridview, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.studentname);
			holder.rollno = (TextView) convertView.findViewById(R.id.studentrollno);
			holder.icon = (ImageView) convertView.findViewById(R.id.studentimage);
			holder.lastName = (TextView) convertView.findViewById(R.id.studentLastName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.icon.getLayoutParams().height = imageHeight;

		holder.name.setText(data.get(position).get(2));
		holder.name.setTextColor(Color.BLACK);
		holder.rollno.setText(data.get(position).get(0));
		holder.rollno.setTextColor(Color.BLACK);
		Bitmap bitmap = BitmapFactory.decodeFile(data.get(position).get(3));
		holder.icon.setImageBitmap(bitmap);
		holder.lastName.setVisibility(View.GONE);

		convertView.setBackgroundColor(mSelectedItemsIds.get(position) ? 0x9934B5E4 : Color.TRANSPARENT);
		return convertView;
	}

	public void add(List<String> object) {
		data.add(object);
		notifyDataSetChanged();
		Toast.makeText(mContext, data.toString(), Toast.LENGTH_LONG).show();
	}

	public void remove(List<String> object) {
		// The index is taken before removal so that selections after it can be moved. For
		// selections {1, 3, 5} and index 3, the result is {1, 4}.
		int index = data.indexOf(object);
		data.remove(object);
		if (index >= 0) {
			SparseBooleanArray shifted = new SparseBooleanArray();
			for (int i = 0; i < mSelectedItemsIds.size(); i++) {
				int key = mSelectedItemsIds.keyAt(i);
				if (key < index)
					shifted.put(key, mSelectedItemsIds.valueAt(i));
				else if (key > index)
					shifted.put(key - 1, mSelectedItemsIds.valueAt(i));
			}
			mSelectedItemsIds.clear();
			for (int i = 0; i < shifted.size(); i++)
				mSelectedItemsIds.put(shifted.keyAt(i), shifted.valueAt(i));
		}
		notifyDataSetChanged();
	}

	public void toggleSelection(int position) {
		selectView(position, !mSelectedItemsIds.get(position));
	}

	/**
	 * Replaces the array rather than clearing it, so a reference returned earlier by
	 * getSelectedIds keeps the old selections.
	 */
	public void removeSelection() {
		mSelectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public void selectView(int position, boolean value) {
		// Only true values are stored, so the array size equals the selected count.
		if (value)
			mSelectedItemsIds.put(position, value);
		else
			mSelectedItemsIds.delete(position);
		notifyDataSetChanged();
	}

	public int getSelectedCount() {
		return mSelectedItemsIds.size();
	}

	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	}

	class ViewHolder {
		TextView name, lastName, rollno;
		ImageView icon;
	}
}
