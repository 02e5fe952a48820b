/*
 * Adapts a list of name strings to rows inflated from the given layout. Each row shows the name
 * centered, with a vertical margin of 2% of HomeScreen.screenHeight. updateStudentList appends to
 * the caller's own list and redraws. The adapter also keeps a selected position and a list of
 * background colors.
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

public class CustomListAdapterForGroupParticipant extends ArrayAdapter<String> {

	Context mContext;
	int mResource;
	List<String> details;
	boolean isSessionList = false;
	int defaultIconResource = 0;
	/**
	 * Stays -1 until updateBackgroundForSelectedItem is called.
	 */
	int selectedPosiotion = -1;

	ArrayList<Integer> itemBackgroundColor;

	public CustomListAdapterForGroupParticipant(Context context, int sessionView,
			List<String> listItems, boolean isSession, int defaultIconRes) {
		super(context, sessionView, listItems);
		this.mResource = sessionView;
		this.details = listItems;
		this.mContext = context;
		this.isSessionList = isSession;
		this.defaultIconResource = defaultIconRes;
		// Starts with one Color.WHITE entry per item present at construction.
		itemBackgroundColor = new ArrayList<Integer>( Collections.nCopies(details.size(), Color.WHITE));
	}
	public void updateStudentList(String item) {
		// Adds to the caller-supplied list, which ArrayAdapter holds as well, then notifies
		// observers so the list view redraws.
		details.add(item);
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		if (details == null)
			return 0;
		else
			return details.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated for every position; convertView is not reused.
		View rowView = inflater.inflate(mResource, parent, false);
		TextView name = (TextView) rowView.findViewById(R.id.text_group_partictipant_name);
		Utilities.setTypeFaceRobotoLightForTextview(mContext, name, 1);
		// Example: a screen height of 1920 gives (int) 38.4 = 38 pixels above and below the name.
		int margin = (int) (HomeScreen.screenHeight*.02);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;		
		params.setMargins(0, margin, 0, margin);
		name.setLayoutParams(params);
		name.setText(details.get(position));
		// Called after the Roboto Light helper, so if both set the typeface, this one is what
		// shows.
		Utilities.setTypeFaceRobotoMedium(mContext, name);
		// Selection is what lets a TextView set up for marquee scroll a long name; without marquee
		// in the layout it has no visible effect.
		name.setSelected(true);
		return rowView;

	}
	public int getSelectedPosiotion() {
		return selectedPosiotion;
	}
	/**
	 * Replaces the color list with an empty one, stores pos as the selection and asks the list to
	 * redraw.
	 */
	public void updateBackgroundForSelectedItem(int pos){
		itemBackgroundColor = new ArrayList<Integer>();
		selectedPosiotion = pos;
		notifyDataSetChanged();
	}

}
