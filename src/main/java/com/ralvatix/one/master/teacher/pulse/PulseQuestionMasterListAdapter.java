/*
 * Draws one row per pulse question with its text and a radio-style image, and keeps a single
 * selected position. Tapping a row stores that position both in this adapter and in the shared
 * Utilities.selectedPulse and Utilities.selectedPulsePosion fields. It then redraws so only that
 * row shows the selected image. deletePulse and setselectedPulse change the list and the selection
 * from outside. The list passed in is held by reference, so removals here are seen by whoever
 * built it.
 */
package com.ralvatix.one.master.teacher.pulse;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;

public class PulseQuestionMasterListAdapter extends ArrayAdapter<QuestionListClass> {

	private int layoutResourceId;
	private Activity mActivity;
	private ArrayList<QuestionListClass> alSubject;
	private MasterDB masterDb;
	public boolean InternetStatus=false;
	QuestionListClass selectedPulseDetails=null;
	/**
	 * Position drawn as selected; the constructor may pass -1, in which case no row matches.
	 */
	int selectedItemPosition=0;
	public PulseQuestionMasterListAdapter(Activity activity, int layoutResourceId,
			ArrayList<QuestionListClass> alSubject, int selectedposion) {
		super(activity, layoutResourceId, alSubject);
		this.layoutResourceId = layoutResourceId;
		mActivity = activity;
		this.alSubject = alSubject;
		masterDb=MasterDB.getInstance(mActivity);
		selectedItemPosition = selectedposion;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Guards positions beyond alSubject. The row count comes from alSubject (see getCount).
		if (alSubject.size() > position) {
			final QuestionListClass objectOfQuestionGUI = alSubject.get(position);
			// A new row is inflated on every call and convertView is never reused.
			View row = mActivity.getLayoutInflater().inflate(layoutResourceId,parent, false);
			GUIHolderNew holder = new GUIHolderNew();
			holder.pulseQuestion = (TextView) row.findViewById(R.id.subject_question_textview);

			// Margins scale with screen height: at a height of 1280 pixels, 1280*0.025 = 32, so
			// the text gets 32-pixel left, top and bottom margins and none on the right.
			int textViewMarginTop = (int)(HomeScreen.screenHeight*0.025);
			LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			textViewLayoutParams.setMargins(textViewMarginTop,textViewMarginTop, 0,textViewMarginTop);
			holder.pulseQuestion.setLayoutParams(textViewLayoutParams);

			Utilities.setTypeFaceRobotoLightForTextview(mActivity, holder.pulseQuestion,0);
			holder.selectionButton=(ImageButton)row.findViewById(R.id.exam_selection_rb);


			row.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The click updates the adapter and the shared Utilities fields together, and
					// PulseActivity reads the latter when viewing or conducting;
					// notifyDataSetChanged then redraws all rows so the previous row loses its
					// selected image.
					selectedItemPosition=position;
					Utilities.selectedPulse=alSubject.get(position);
					Utilities.selectedPulsePosion=selectedItemPosition;
					selectedPulseDetails=objectOfQuestionGUI;
					notifyDataSetChanged();

				}
			});
			if(selectedItemPosition==position)
				holder.selectionButton.setImageResource(R.drawable.radio_button_selected);
			else 
				holder.selectionButton.setImageResource(R.drawable.radio_button_unselected);


			row.setTag(holder);
			// The question text is element 1 of the row's pulsedata, so each row's data needs at
			// least two entries.
			holder.pulseQuestion.setText(objectOfQuestionGUI.pulsedata.get(1));

			return row;
		}
		return null;
	}

	@Override
	public int getCount() {
		// The count comes from alSubject, so a list swapped in through setPulseQuestion controls
		// how many rows are drawn.
		return alSubject.size();
	}

	static class GUIHolderNew{

		TextView pulseQuestion;
		ImageButton selectionButton;		
	}	

	public void setPulseQuestion(ArrayList<QuestionListClass> alSubject) {
		this.alSubject = alSubject;
		// refresh the list for new collection of pulse data
		notifyDataSetChanged();
	}
	public QuestionListClass getSelectedPusleDetails(){

		return selectedPulseDetails;
	}

	// Deletes the pulse and refreshes the list
	public void deletePulse(int index) {
		// index must be within bounds or remove throws. Afterwards the first row is selected.
		// The shared selection in Utilities is moved to the first row as well.
		if (alSubject != null && alSubject.size() >= 1) {
			alSubject.remove(index);
			// When the last question goes, the selection becomes -1 and null, which PulseActivity
			// treats as nothing selected; with 3 questions, deleting index 1 leaves 2 and selects
			// row 0.
			if (alSubject.size() < 1){
				selectedPulseDetails = null;
				Utilities.selectedPulse = null;
				Utilities.selectedPulsePosion = -1;
				notifyDataSetChanged();
			}
			else{
				setselectedPulse(0);
				Utilities.selectedPulse = alSubject.get(0);
				Utilities.selectedPulsePosion = 0;
			}

		}
	}

	public void setselectedPulse(int index) {
		// A null or empty list leaves the selection unchanged; otherwise index must be below the
		// list size.
		if (alSubject != null && alSubject.size() >= 1) {

			selectedPulseDetails = alSubject.get(index);
			selectedItemPosition = index;
			notifyDataSetChanged();
		}
	}
}
