/*
 * Spinner adapter for a string list where each row shows the text, an optional icon and a per-row
 * background. In session-list mode the first row's text is red. updateBackgroundForSelectedItem
 * records the selected position, rebuilds the per-row background list and calls
 * notifyDataSetChanged. That call makes getView repaint every row, and the selected row gets a
 * drawable background.
 */
package com.ralvatix.one.master.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String>{
	boolean isSessionList = false;
	int defaultIconResource = 0;
	Context mContext;
	List<String> details;
	int mResource;
	ArrayList<Integer> itemBackgroundColor;

	public int getCount() {
	   return (details == null) ? 0 : details.size();
	}



	public CustomSpinnerAdapter(Context context, int resource,List<String> detail,boolean isSessionList, int defaultIconResource) {

	   super(context, resource, detail);
	   mResource = resource;
	   this.details = detail;
	   mContext = context;
	   this.isSessionList = isSessionList;
	   this.defaultIconResource = defaultIconResource;
	   // There is one entry per item, all white at first; getView indexes this list by position,
	   // so it must stay as long as details or get(position) throws.
	   itemBackgroundColor = new ArrayList<Integer>(Collections.nCopies(detail.size(), Color.WHITE));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(mResource, parent, false);
		// This is applied first so the selected-item drawable set further down replaces it on the
		// selected row.
		view.setBackgroundColor(itemBackgroundColor.get(position));
		ImageView itemDrawable = (ImageView)view.findViewById(R.id.session_dialog_listItem_iv);
		// 0 means no icon, and the image view is removed from layout with GONE.
		if(this.defaultIconResource != 0){
			itemDrawable.setImageResource(this.defaultIconResource);			
		}else{
			itemDrawable.setVisibility(View.GONE);		
		}
		TextView text_spinner = (TextView)view.findViewById(R.id.text_spinner);
		text_spinner.setText(details.get(position));
		Utilities.setTypeFaceRobotoBoldForTextview(mContext,text_spinner,Typeface.NORMAL);
			//setting first color in the list as red incase of coming from session dialog list
			if(isSessionList && position == 0)
			{
				text_spinner.setTextColor(Color.RED);
			}
			else
			{
				// getColor throws if the color resource cannot be resolved, in which case plain
				// black is used instead.
				try
				{
					text_spinner.setTextColor(mContext.getResources().getColor(R.color.black_80));
				}
				catch (Exception e) 
				{
					text_spinner.setTextColor(Color.BLACK);
				}
			}
		text_spinner.setSelected(true);
		
		// On the selected row this drawable replaces the background colour set earlier in this
		// method.
		if(selectedPosiotion == position)
		{
			view.setBackgroundResource(R.drawable.bg_test_for_session_selected);
		}
		
		return view;
	}


	int selectedPosiotion = -1;

	public int getSelectedPosiotion(){
		return selectedPosiotion;
	}




	/**
	 * Example with 4 items and position 2: index 2 gets the selected entry and indexes 0, 1 and 3
	 * get white. A position of -1 or out of range leaves every entry white and matches no row in
	 * getView.
	 */
	public void updateBackgroundForSelectedItem(int position) {
		selectedPosiotion = position;
		ArrayList<Integer> col = new ArrayList<Integer>();
		for (int i = 0; i < details.size(); i++)
		{
			if(position == i)
			{
				col.add(R.color.session_text_green);
			}
			else
			{
				col.add(Color.WHITE);
			}
		}
		itemBackgroundColor =col;  
		this.notifyDataSetChanged();
	}
}
