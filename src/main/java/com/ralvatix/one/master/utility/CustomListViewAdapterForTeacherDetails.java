/*
 * Builds one row per Teacher for a list of teachers in a call. Each row shows the teacher's first
 * name and either an invite control or a connected status. The choice depends on whether the
 * teacher's portal user id is a key in RTCUtilities.participantConnections, or equals
 * HomeScreen.portalUserId. The control icon is visible only on a connected row whose id matches
 * RTCUtilities.convenorId. Tapping invite runs an internet check, and only a true result sends a
 * call notification to that teacher.
 */
package com.ralvatix.one.master.utility;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.InternetConnectionDetectorNew;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.rtc.SendCallNotificationToOtherTeacher;
import com.ralvatix.one.master.userinfo.Teacher;

import java.util.List;

public class CustomListViewAdapterForTeacherDetails extends ArrayAdapter<Teacher>{
	/**
	 * Backing list read directly by getCount and getView; a null list gives zero rows.
	 */
	List<Teacher> details;
	int mResource;
	Context mContext;
	/**
	 * -1 means no row is selected.
	 */
	int selectedPosiotion = -1;
	public int getCount() {
	    return (details == null) ? 0 : details.size();
	}



	public CustomListViewAdapterForTeacherDetails(Context context, int resource,List<Teacher> detail) {
		   super(context, resource, detail);
		   mResource = resource;
		   this.details = detail;
		   mContext = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored, so a fresh row is inflated on every call and no visibility state
		// from an earlier row carries over.
		View view = inflater.inflate(mResource, parent, false);
				
		//Dynamically for margin 
		final TextView text_listview_teacherName = (TextView)view.findViewById(R.id.text_listview_teacherName);
		Utilities.setTypeFaceRobotoLightForTextview(mContext,text_listview_teacherName,1);
		
		// The margin is 2% of screen height, used above and below the name; for a 1920 px screen
		// that is (int) 38.4 = 38 px.
		int marginTop = (int) (HomeScreen.screenHeight * 0.02);
		// Width 0 with weight 52 makes the parent LinearLayout size the name by its share of the
		// total weight rather than by its text.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
 		param.weight = 52f;
 		param.setMargins(0, marginTop, 0, marginTop);
 		text_listview_teacherName.setLayoutParams(param);
 		
 		ImageButton control_icon = (ImageButton) view.findViewById(R.id.control_icon);
		
		text_listview_teacherName.setText(details.get(position).getFirstName());
		Utilities.setTypeFaceRobotoMedium(mContext, text_listview_teacherName);
		
		LinearLayout teacher_invite = (LinearLayout)view.findViewById(R.id.teacher_invite);
		LinearLayout teacher_connected_status = (LinearLayout)view.findViewById(R.id.teacher_connected_status);
		// The map is keyed by the portal user id as a String, so the numeric id is converted
		// before the lookup.
		if(RTCUtilities.participantConnections.containsKey(String.valueOf(details.get(position).getPortalUserId())))
		  {
			teacher_invite.setVisibility(View.GONE);
			teacher_connected_status.setVisibility(View.VISIBLE);
			
			if(RTCUtilities.convenorId.equals(String.valueOf(details.get(position).getPortalUserId())))
			 {
				control_icon.setVisibility(View.VISIBLE);
			 }
			else
			 {
				control_icon.setVisibility(View.INVISIBLE);
			 }
		
		  }
		else
		  {
			teacher_invite.setVisibility(View.VISIBLE);
			teacher_connected_status.setVisibility(View.GONE);
		  }
		// This check runs after the participant check, so the current user's own row always ends
		// up shown as connected, with the same convenor rule, whatever the map holds.
		if(details.get(position).getPortalUserId() == HomeScreen.portalUserId)
		  {
			teacher_invite.setVisibility(View.GONE);
			teacher_connected_status.setVisibility(View.VISIBLE);
			
			if(RTCUtilities.convenorId.equals(String.valueOf(details.get(position).getPortalUserId())))
			 {
				control_icon.setVisibility(View.VISIBLE);
			 }
			else
			 {
				control_icon.setVisibility(View.INVISIBLE);
			 }
		  }
		teacher_invite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				// The connectivity check completes asynchronously and reports through this
				// callback; a false result does nothing, so no notification is sent while offline.
				InternetConnectionDetectorNew rs = new InternetConnectionDetectorNew(new InternetConnectionDetectorNew.InternetConnectionDetectorAsyncResponseNew() {
					
					@Override
					public void internetConnectorDetectorFinish(Boolean output) {
						if(output)
						{
							// position is final so the callback can still use it after getView
							// returns; the cast requires mContext to be an Activity, otherwise a
							// ClassCastException is thrown here.
							new SendCallNotificationToOtherTeacher(details.get(position).getPortalUserId(),(Activity)mContext).execute();
						}
						
					}

					
				}, mContext);
				rs.execute();
			}
		});
		// The selected state is what lets a marquee-ellipsized TextView scroll a long name.
		text_listview_teacherName.setSelected(true);
		
		
		return view;
	}



	public int getSelectedPosiotion() {
		return selectedPosiotion;
}

	/**
	 * This only triggers a redraw through notifyDataSetChanged; it does not change
	 * selectedPosiotion.
	 */
	public void updateBackgroundForSelectedItem() {
		 this.notifyDataSetChanged();
}

}
