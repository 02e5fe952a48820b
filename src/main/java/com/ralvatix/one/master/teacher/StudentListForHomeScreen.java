package com.ralvatix.one.master.teacher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.pulse.QuestionListClass;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;

/**
 * Defines Row view of the Student List
 */
public class StudentListForHomeScreen extends ArrayAdapter<Student> {

	private int layoutResourceId;
	private Activity mActivity;
	private ArrayList<Student> allstudentlist;
	private MasterDB masterDb;
	public boolean InternetStatus = false;
	QuestionListClass selectedPulseDetails = null;
	int selectedItemPosition = 0;

	public QuestionListClass getSelectedPusleDetails() {
         return selectedPulseDetails;
	}

	public StudentListForHomeScreen(Activity activity, int layoutResourceId,
			ArrayList<Student> allstudentlist, int selectedItemPosition) {
		super(activity, layoutResourceId, allstudentlist);

		this.layoutResourceId = layoutResourceId;
		mActivity = activity;
		this.allstudentlist = allstudentlist;
		masterDb = MasterDB.getInstance(activity);
		this.selectedItemPosition = selectedItemPosition;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A position past the end of the list gets no view.
		if (allstudentlist.size() > position) {
			Student student = allstudentlist.get(position);
			// a fresh row is inflated every time; convertView is not reused
			View row = mActivity.getLayoutInflater().inflate(layoutResourceId, parent, false);
			GUIHolderNew boxHolder = new GUIHolderNew();

			boxHolder.txt_student_name = (TextView) row
					.findViewById(R.id.txt_student_name);

			// Margin is 2.5% of the screen height, truncated to int; a 1280 px screen gives 32 px,
			// applied left, top and bottom but not right.
			int padding_7dp_absolute = (int) (HomeScreen.screenHeight * 0.025);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 4;
			params.setMargins(padding_7dp_absolute, padding_7dp_absolute,
					0, padding_7dp_absolute);
			boxHolder.txt_student_name.setLayoutParams(params);

			Utilities.setTypeFaceRobotoLightForTextview(mActivity,
					boxHolder.txt_student_name, 0);

			boxHolder.student_image = (ImageButton) row
					.findViewById(R.id.student_image);

			boxHolder.Enable_mic_layout = (LinearLayout) row
					.findViewById(R.id.Enable_mic_layout);

			row.setTag(boxHolder);
			boxHolder.txt_student_name.setText(allstudentlist.get(position)
					.getStudentName());
			boxHolder.txt_status_student_mic = (TextView) row
					.findViewById(R.id.txt_status_student_mic);

			// The default student icon is used when there is no photo path or the file cannot be
			// decoded.
			if (allstudentlist.get(position).getPhotoPath() != null) {
				Bitmap b = BitmapFactory.decodeFile(allstudentlist
						.get(position).getPhotoPath());
				if (b != null) {
					boxHolder.student_image.setImageBitmap(b);
				} else {
					boxHolder.student_image
							.setImageResource(R.drawable.ic_student);
				}
			} else {
				boxHolder.student_image
						.setImageResource(R.drawable.ic_student);
			}
			// Each failing condition sets the toggle INVISIBLE, which keeps its space in the row
			// so the layout does not shift.
			if (allstudentlist.get(position).isPresent()) {
				if (allstudentlist.get(position).getIpAddress() != null) {
					if (allstudentlist.get(position).getIpAddress()
							.equals("0.0.0.0")) {

						int userId = allstudentlist.get(position).getUserID();
						// routingTable is keyed by the user id as a string, and the toggle shows
						// only when the stored value parses back to the same id. A missing entry
						// makes parseInt(null) throw NumberFormatException.
						if (userId == Integer
								.parseInt(RTCUtilities.routingTable.get(String
										.valueOf(userId)))) {
							boxHolder.Enable_mic_layout.setVisibility(View.VISIBLE);
							// A muted student shows "Enable audio" on bg_corner_radius; an unmuted
							// one shows "Disable audio" on the light pink background.
							if (allstudentlist.get(position).getMuteStataus()) {
								boxHolder.Enable_mic_layout.setBackgroundResource(R.drawable.bg_corner_radius);
								boxHolder.txt_status_student_mic
										.setText("Enable audio");
							} else {
								boxHolder.Enable_mic_layout
										.setBackgroundResource(R.drawable.bg_corner_radius_light_pink_color);
								boxHolder.txt_status_student_mic
										.setText("Disable audio");
							}

						} 
						else {
							boxHolder.Enable_mic_layout.setVisibility(View.INVISIBLE);
						}
					} 
					else {
						boxHolder.Enable_mic_layout.setVisibility(View.INVISIBLE);
					}
				} else {
					boxHolder.Enable_mic_layout.setVisibility(View.INVISIBLE);
				}
			} else {
				boxHolder.Enable_mic_layout.setVisibility(View.INVISIBLE);
			}

			boxHolder.Enable_mic_layout.setOnClickListener(new View.OnClickListener() {

				// position is fixed when the row is built, so a tap acts on whichever student is
				// at that index when it happens.
				@Override
				public void onClick(View arg0) {

					// A muted student is unmuted and sent "Mute@@1"; an unmuted one is muted and
					// sent "Mute@@2". The local flag changes whenever HomeScreen.mStudents holds
					// the student, but the message goes out only if a participant connection
					// exists for that id and reports being remotely connected.
					if (allstudentlist.get(position).getMuteStataus()) {
						int userId = allstudentlist.get(position).getUserID();
						Student localStudentInstance = HomeScreen.mStudents.get(userId);
						if (localStudentInstance != null) {
							localStudentInstance.setStudentMute(false);
							if(RTCUtilities.participantConnections.containsKey(Integer.toString(userId)) && RTCUtilities.participantConnections.get(Integer.toString(userId)).isRemotelyConnected()) {
								RTCUtilities.SendMuteMessageToStudent( userId ,"Mute@@1");
							}
						}
					}
					else {
						int userId = allstudentlist.get(position).getUserID();
						Student localStudentInstance = HomeScreen.mStudents.get(userId);
						if (localStudentInstance != null) {
							localStudentInstance.setStudentMute(true);
							if(RTCUtilities.participantConnections.containsKey(Integer.toString(userId)) && RTCUtilities.participantConnections.get(Integer.toString(userId)).isRemotelyConnected()) {
								RTCUtilities.SendMuteMessageToStudent(userId ,"Mute@@2");
							}
						}
					}
					// Rebuilds the rows so the label and background show the new mute state.
					notifyDataSetChanged();
				}
			});

			return row;
		} else {
			return null;
		}
	}

	/**
	 * Groups a row's views and is attached to the row as its tag.
	 */
	static class GUIHolderNew {
		TextView txt_student_name;
		ImageButton student_image;
		LinearLayout Enable_mic_layout;
		TextView txt_status_student_mic;
	}
}
