/*
 * List adapter for exam class and course names that highlights one selected row. The selection can
 * be passed in at construction and changed later by updateBackgroundForSelectedItem, which redraws
 * the list. getView gives the selected row a LightBluenew background and the others white, with
 * black text in both cases. Left, top and bottom margins scale with HomeScreen.screenHeight.
 */
package com.ralvatix.one.master.utility;

import android.content.Context;
import android.graphics.Color;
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

public class CustomSpinnerAdapterForExamClassAndCourseList extends ArrayAdapter<String>{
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
	 * Passing a valid index pre-highlights that row when the list first draws; -1 highlights none.
	 */
	public CustomSpinnerAdapterForExamClassAndCourseList(Context context, int resource,List<String> detail,boolean isSessionList, int defaultIconResource,int selectedPosiotion) {

	   super(context, resource, detail);
	   mResource = resource;
	   this.details = detail;
	   mContext = context;
	   this.isSessionList = isSessionList;
	   this.defaultIconResource = defaultIconResource;
	   // The list is sized to detail at construction time, with one white entry per item.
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


		// 2.5% of screen height is used for the left, top and bottom margins; for a 1920 px screen
		// that is 48 px, with no right margin.
		int marginTopLeft = (int) (HomeScreen.screenHeight * 0.025);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 		param.setMargins(marginTopLeft, marginTopLeft, 0, marginTopLeft);
		text_listview_sessionName.setLayoutParams(param);

		text_listview_sessionName.setText(details.get(position));

		// Only the background differs between selected and unselected rows; the text colour is
		// black in both.
		if(selectedPosiotion ==position)
		{
			text_listview_sessionName.setTextColor(mContext.getResources().getColor(R.color.black));
			view.setBackgroundResource(R.color.LightBluenew);
		}
		else
		{
			// If the colour lookup throws, the fallback still sets a white background so
			// unselected rows stay plain.
			try
			{
				text_listview_sessionName.setTextColor(mContext.getResources().getColor(R.color.black));
				view.setBackgroundResource(R.color.white);
			}
			catch (Exception e)
			{
				text_listview_sessionName.setTextColor(R.color.black);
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
	 * The rebuilt list holds the same value at every index, so the visible change comes from
	 * getView comparing positions against the new selectedPosiotion after notifyDataSetChanged.
	 */
	public void updateBackgroundForSelectedItem(int position) {
		selectedPosiotion = position;
		ArrayList<Integer> col = new ArrayList<Integer>();
		for (int i = 0; i < details.size(); i++)
		{
			if(position == i)
			{
				col.add(R.color.black);
			}
			else
			{
				col.add(R.color.black);
			}
		}
		itemBackgroundColor =col;
		this.notifyDataSetChanged();
	}
}
