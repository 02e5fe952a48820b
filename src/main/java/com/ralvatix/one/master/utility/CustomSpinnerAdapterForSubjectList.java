/*
 * Adapter for subject names that highlights one selected row. The selection can be given at
 * construction and changed by updateBackgroundForSelectedItem, which redraws the list. getView
 * centres each name with margins derived from screen height. The selected row gets
 * subject_text_blue text on a LightBluenew background, and the others get session_text_blue text
 * on white.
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

public class CustomSpinnerAdapterForSubjectList extends ArrayAdapter<String>{
	boolean isSessionList = false;
	int defaultIconResource = 0;
	Context mContext;
	List<String> details;
	int mResource;
	ArrayList<Integer> itemBackgroundColor;
	int selectedPosiotion = -1;

	public int getCount() {
	   return (details == null) ? 0 : details.size();
	}



	/**
	 * A valid selectedPosiotion pre-highlights that subject on first draw; -1 highlights none.
	 */
	public CustomSpinnerAdapterForSubjectList(Context context, int resource,List<String> detail,boolean isSessionList, int defaultIconResource,int selectedPosiotion) {

	   super(context, resource, detail);
	   mResource = resource;
	   this.details = detail;
	   mContext = context;
	   this.isSessionList = isSessionList;
	   this.defaultIconResource = defaultIconResource;
	   // One white entry per item, sized to detail as passed in.
	   itemBackgroundColor = new ArrayList<Integer>(Collections.nCopies(detail.size(), Color.WHITE));

		this.selectedPosiotion = selectedPosiotion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(mResource, parent, false);

		LinearLayout subject_layout = (LinearLayout) view.findViewById(R.id.subject_layout);

		final TextView text_listview_sessionName = (TextView)view.findViewById(R.id.text_spinner_subjectName);
		Utilities.setTypeFaceRobotoLightForTextview(mContext, text_listview_sessionName,0);


		// 2% of screen height above and below, e.g. 38 px on a 1920 px screen; no side margins.
		int marginTop = (int) (HomeScreen.screenHeight * 0.02);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 		// This centres the TextView within its LinearLayout parent.
 		param.gravity = Gravity.CENTER;
 		param.setMargins(0, marginTop, 0, marginTop);
		text_listview_sessionName.setLayoutParams(param);

		text_listview_sessionName.setText(details.get(position));

		// The comparison uses the current selectedPosiotion, so after an update only the newly
		// chosen row draws highlighted.
		if(selectedPosiotion ==position)
		{
			text_listview_sessionName.setTextColor(mContext.getResources().getColor(R.color.subject_text_blue));
			view.setBackgroundResource(R.color.LightBluenew);
		}
		else
		{
			// If the colour lookup throws, the row background is still set to white.
			try
			{
				text_listview_sessionName.setTextColor(mContext.getResources().getColor(R.color.session_text_blue));
				view.setBackgroundResource(R.color.white);
			}
			catch (Exception e)
			{
				text_listview_sessionName.setTextColor(R.color.session_text_blue);
				view.setBackgroundResource(R.color.white);
			}
		}
		text_listview_sessionName.setSelected(true);
		return view;
	}


	public int getSelectedPosiotion(){
		return selectedPosiotion;
}




	/**
	 * Every index receives the same value, so the visible change comes from selectedPosiotion
	 * being compared in getView after notifyDataSetChanged redraws the rows.
	 */
	public void updateBackgroundForSelectedItem(int position) {
		selectedPosiotion = position;
		ArrayList<Integer> col = new ArrayList<Integer>();
		for (int i = 0; i < details.size(); i++)
		{
			if(position == i)
			{
				col.add(R.color.subject_text_blue);
			}
			else
			{
				col.add(R.color.subject_text_blue);
			}
		}
		itemBackgroundColor =col;
		this.notifyDataSetChanged();
	}
}
