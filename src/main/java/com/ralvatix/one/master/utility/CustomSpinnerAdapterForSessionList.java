/*
 * Adapter for session names shown as centred rows with a bottom-border background. The selected
 * row gets green text, a green border drawable and a white row background. The other rows get blue
 * text and a different border drawable. The selection starts at -1, so nothing is highlighted
 * until updateBackgroundForSelectedItem sets a position and triggers a redraw.
 */
package com.ralvatix.one.master.utility;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomSpinnerAdapterForSessionList extends ArrayAdapter<String>{
	boolean isSessionList = false;
	int defaultIconResource = 0;
	Context mContext;
	List<String> details;
	int mResource;

	public int getCount() {
	   return (details == null) ? 0 : details.size();
	}



	public CustomSpinnerAdapterForSessionList(Context context, int resource,List<String> detail,boolean isSessionList, int defaultIconResource) {

	   super(context, resource, detail);
	   mResource = resource;
	   this.details = detail;
	   mContext = context;
	   this.isSessionList = isSessionList;
	   this.defaultIconResource = defaultIconResource;
	   // itemBackgroundColor is declared further down the class, but field order does not matter
	   // here; it is one white entry per item at construction.
	   itemBackgroundColor = new ArrayList<Integer>(Collections.nCopies(detail.size(), Color.WHITE));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(mResource, parent, false);

		//Dynamically for margin
		final TextView text_listview_sessionName = (TextView)view.findViewById(R.id.text_spinner_sessionName);
		Utilities.setTypeFaceRobotoLightForTextview(mContext, text_listview_sessionName, 1);

		// 2% of screen height above and below the name; for a 1920 px screen that is 38 px.
		int marginTop = (int) (HomeScreen.screenHeight * 0.02);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 		// As a layout parameter, CENTER positions the TextView itself within its LinearLayout
 		// parent, not the text inside it.
 		param.gravity = Gravity.CENTER;
 		param.setMargins(0, marginTop, 0, marginTop);
		text_listview_sessionName.setLayoutParams(param);
		text_listview_sessionName.setText(details.get(position));
		Utilities.setTypeFaceRobotoMedium(mContext, text_listview_sessionName);

		// Only the selected row sets the row background to white explicitly; other rows keep
		// whatever the inflated layout defines.
		if(selectedPosiotion == position)
		{
			text_listview_sessionName.setTextColor(mContext.getResources().getColor(R.color.session_text_green));
			text_listview_sessionName.setBackgroundResource(R.drawable.bg_bottom_border_textview_new_green);
			view.setBackgroundResource(R.color.white);
		}
		else
		{
			// If the colour lookup throws, the fallback still applies the unselected border
			// drawable so the row shape stays consistent.
			try {
				text_listview_sessionName.setTextColor(mContext.getResources().getColor(R.color.session_text_blue));
				text_listview_sessionName.setBackgroundResource(R.drawable.bg_bottom_border_textview_new_loginscreen);
			} catch (Exception e) {
				text_listview_sessionName.setTextColor(R.color.session_text_blue);
				text_listview_sessionName.setBackgroundResource(R.drawable.bg_bottom_border_textview_new_loginscreen);
			}
		}
		text_listview_sessionName.setSelected(true);
		return view;
	}


	int selectedPosiotion = -1;

	public int getSelectedPosiotion(){
		return selectedPosiotion;
}

	ArrayList<Integer> itemBackgroundColor;

	/**
	 * Example with 3 items and position 1: the list becomes [white, green entry, white].
	 * selectedPosiotion = 1 makes getView draw row 1 with the green styling on the redraw.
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
