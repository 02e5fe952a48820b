/*
 * Supplies one grid cell per BoardInfo, showing its bitmap and its name without the extension.
 * Every getView call inflates a new row, and getItemId returns 0 for every position.
 */
package com.ralvatix.one.teacher.whiteboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.R;

import java.util.List;

public class ImageBrowserAdapter extends BaseAdapter {

	private Context mContext;
	private List<BoardInfo> mBoardList;

	/**
	 * The list is held by reference, so changes to it show once the adapter is notified of them.
	 */
	public ImageBrowserAdapter(Context context,List<BoardInfo> boardList) {
		mContext = context;
		mBoardList = boardList;
	}
	
	@Override
	public int getCount() {
		return mBoardList.size();
	}

	@Override
	public Object getItem(int position) {
		return mBoardList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView;
		gridView = (View) inflater.inflate(R.layout.whiteboard_browser_row,
				parent, false);

		TextView textView = (TextView) gridView
				.findViewById(R.id.brows_row_text_view);

		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.brows_row_image_view);
				
		imageView.setImageBitmap(mBoardList.get(position).getmBitmap());
		String nameText = mBoardList.get(position).getBoardName();
		// Cuts at the last dot, so "lesson.v2.png" shows "lesson.v2". A name with no dot makes
		// lastIndexOf return -1, and substring then throws.
		textView.setText(nameText.substring(0, nameText.lastIndexOf(".")));
		
		return gridView;
	}

}
