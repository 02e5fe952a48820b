/*
 * Shows the teacher's stored pulse questions as a single-choice list and turns the four action
 * panels into create, delete, view and conduct requests handed to Utilities. Questions are read
 * from HomeScreen.masterDB into two parallel structures, topics_data and pulse_questions_list.
 * Both are built from the same rows in the same order, so the shared index
 * Utilities.selectedPulsePosion points at the same question in each. The list adapter writes that
 * index when a row is tapped, and onClick reads it to decide which question to view or conduct.
 * Other code can ask for a reload by sending REFRESHPULSEQUESTIONLIST to the static
 * mPusleTaskHandler while the activity is alive.
 */
package com.ralvatix.one.master.teacher.pulse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;
import java.util.List;

public class PulseActivity extends Activity implements OnClickListener{

	/**
	 * Array form of the loaded questions, passed to Utilities.processPulse; it stays at length 0
	 * until loading succeeds, so the view check in onClick then opens nothing.
	 */
	private QuestionListClass[] topics_data = new QuestionListClass[0];
	private ArrayList<QuestionListClass> pulse_questions_list=new ArrayList<QuestionListClass>();
	/**
	 * Static so outside code can reach the live instance; it is set in onCreate and cleared in
	 * onDestroy, so senders find null once the activity is gone.
	 */
	public static PulseTaskHandler mPusleTaskHandler ;
	public List<List<String>> mainData=new ArrayList<List<String>>(); // data from data base
	Context context;
	Activity activity;
	LinearLayout pulse_create_layout=null, pulse_send_layout=null, pulse_view_layout=null, pulse_delete_layout=null; 
	ListView pulse_listview;
	private PulseQuestionMasterListAdapter pusleQuestionMasterList=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The screen stays on and the status bar stays visible while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow()
		.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		context=this;
		activity=this;
		// Created with the default constructor on the thread running onCreate, so its messages are
		// handled on that thread and refreshPulseQuestionList can touch the views.
		mPusleTaskHandler = new PulseTaskHandler();
		setContentView(R.layout.pulse_layout);
		// setGUI needs the layout set just above, since it looks up every view by id.
		setGUI();
		super.onCreate(savedInstanceState);
	};
	@Override
	protected void onDestroy() {
		mPusleTaskHandler = null;
		super.onDestroy();
		
	}
	private void setGUI() {

		// Any exception below is logged and stops the remaining setup, so views and click
		// listeners after the failing step are left unwired.
		try {
			//layouts defining
			
			ImageButton connectionImage=(ImageButton) findViewById(R.id.connection_icon); //Image for network connection
			
			TextView mainTextView = (TextView) findViewById(R.id.txt_module_icon); //Module names
			Utilities.setTypeFaceRobotoRegularForTextview(context, mainTextView, 0);
			
			TextView txt_home_icon=(TextView)findViewById(R.id.txt_home_icon); //Home Icon
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_home_icon, 0);

			TextView txt_dnd_icon=(TextView)findViewById(R.id.txt_dnd_icon); //Dnd Icon
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_dnd_icon, 0);

			TextView txt_lock_icon=(TextView)findViewById(R.id.txt_lock_icon); //Lock Icon
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_lock_icon, 0);

			TextView txt_sync_icon=(TextView)findViewById(R.id.txt_sync_icon); //sync icon
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_sync_icon, 0);

			TextView txt_projection_icon=(TextView)findViewById(R.id.txt_projection_icon); //projection Icon
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_projection_icon, 0);

			TextView txt_handraise_icon=(TextView)findViewById(R.id.txt_handraise_icon); //Handrise Icon
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_handraise_icon, 0);

			TextView txt_help_icon=(TextView)findViewById(R.id.txt_help_icon); //help Icon
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_help_icon, 0);


			// A nonzero HomeScreen.sessionId shows the connected icon; 0 is the same value that
			// blocks conducting a pulse in onClick.
			if (HomeScreen.sessionId != 0) {
				connectionImage
				.setImageResource(R.drawable.connected_new_icon);
			}

			pulse_create_layout = (LinearLayout) findViewById(R.id.pulse_create_layout);
			pulse_send_layout = (LinearLayout) findViewById(R.id.pulse_send_layout);
			pulse_view_layout = (LinearLayout) findViewById(R.id.pulse_view_layout);
			pulse_delete_layout = (LinearLayout) findViewById(R.id.pulse_delete_layout);

			TextView txt_pulse_create=(TextView)findViewById(R.id.txt_create_pulse); //create icon
			TextView txt_pulse_send=(TextView)findViewById(R.id.txt_send_exam); // conduct pulse icon
			TextView txt_pulse_view=(TextView)findViewById(R.id.txt_view_pulse); // view pulse icon
			TextView txt_pulse_delete=(TextView)findViewById(R.id.txt_delete_pulse); //delete pulse icon
			
			Utilities.setTypeFaceRobotoLightForTextview(context, txt_pulse_create, 0);
			Utilities.setTypeFaceRobotoLightForTextview(context, txt_pulse_send, 0);
			Utilities.setTypeFaceRobotoLightForTextview(context, txt_pulse_view, 0);
			Utilities.setTypeFaceRobotoLightForTextview(context, txt_pulse_delete, 0);
			
			//loading pulse questions from data base
			

			mainData = HomeScreen.masterDB.getPulseQuestionsCursor(false); //retrieving the data form database
			// Sized from the row count, so with no stored questions both structures are empty and
			// the list shows no rows.
			this.topics_data = new QuestionListClass[mainData.size()]; //new Array object topic data with size 
			pulse_questions_list = new ArrayList<QuestionListClass>(); //pusle questions

			//Adding the questions to the array list for populating the Pulse questions master layout
			for (int i = 0; i < mainData.size(); i++) {
				// Each database row becomes two separate QuestionListClass objects, one per
				// structure, at the same index i.
				topics_data[i] = new QuestionListClass(mainData.get(i));
				pulse_questions_list.add(new QuestionListClass(mainData.get(i)));
			}

			// The adapter starts with the row at Utilities.selectedPulsePosion marked, so a
			// selection made earlier is shown again; -1 marks no row.
			pusleQuestionMasterList = new PulseQuestionMasterListAdapter(this,
					R.layout.exam_question_master_list_adapter_layout,pulse_questions_list, Utilities.selectedPulsePosion);
			pulse_listview = (ListView) findViewById(R.id.pulse_questions);
			pulse_listview.setAdapter(pusleQuestionMasterList);
			
			LinearLayout back=(LinearLayout) findViewById(R.id.home_layout); //home layout 
			ImageButton back_imgbutton = (ImageButton) findViewById(R.id.back_icon);
			back_imgbutton.setOnClickListener(this);
			back.setOnClickListener(this);
			
			pulse_create_layout.setOnClickListener(this);
			pulse_delete_layout.setOnClickListener(this);
			pulse_view_layout.setOnClickListener(this);
			pulse_send_layout.setOnClickListener(this);
			
		} catch (Exception e) {
			Log.e("OneMasterT", "HomeScreen : error in accessing database");
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// The home panel notifies the foreground activity before closing, while the back icon only
		// closes.
		case R.id.home_layout:
			Utilities.sendMessagetoForeGroundActivity(context, "PressHomeFromPulse");
			finish();
			break;
		case R.id.back_icon:
			finish();
			break;

		case R.id.pulse_create_layout:
			Utilities.showTempCreatePulse(activity,false,false, pulse_questions_list,0);
			break;

		case R.id.pulse_delete_layout:
			// Delete does nothing when there are no questions to choose from.
			if(pulse_questions_list.size()<=0)
				break;
			
			Utilities.showdeletePulseDialog(context,pulse_questions_list,false);
			
			break;

		case R.id.pulse_send_layout:
			
			// Conducting needs a running session; a sessionId of 0 shows the session-break message
			// instead.
			if (HomeScreen.sessionId == 0) {
				Utilities.showToastWithCornerRadius(context,
						context.getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
				break;
			}
			
			// canConductPulse returns a status code: 1000 and 1001 show a reason, only 1002 goes
			// on to conduct, and any other value does nothing.
			switch (Utilities.canConductPulse()) {

			case 1000:
				Utilities.showToastWithCornerRadius(context, "No students to conduct pulse", Toast.LENGTH_LONG);
				break;

			case 1001:
				Utilities.showToastWithCornerRadius(context, "You don't have control to conduct pulse", Toast.LENGTH_LONG);
				break;

			case 1002:

				// A negative position means nothing is selected, for example -1 after the adapter
				// deletes the last question.
				if(Utilities.selectedPulsePosion < 0) {
					Utilities.showToastWithCornerRadius(context,"Please select the pulse to conduct",Toast.LENGTH_LONG);
					break;
				}

				else
					Utilities.processPulse(Utilities.selectedPulsePosion,false,topics_data,activity,0,false);

				break;

			default:
				break;
			}
			break;

		case R.id.pulse_view_layout:

			if(Utilities.selectedPulsePosion == -1) {
				Utilities.showToastWithCornerRadius(context, "Please select a pulse question to view", Toast.LENGTH_SHORT);
				break;
			}

			// The selected index must still be inside topics_data; an index of 5 with 3 loaded
			// questions opens nothing.
			if(topics_data.length> Utilities.selectedPulsePosion){

				// Same call as the create panel except for the third argument, which is true here.
				Utilities.showTempCreatePulse(activity,false,true, pulse_questions_list,0);			

			}

			break;
		}

	}

	/**
	 * Only the what value 1 triggers work; any other message is dropped.
	 */
	public class PulseTaskHandler extends Handler {
		public static final int REFRESHPULSEQUESTIONLIST = 1;

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == REFRESHPULSEQUESTIONLIST) {

				refreshPulseQuestionList();
			}
		}
	}

	/**
	 * Repeats the loading steps of setGUI and installs a fresh adapter with the current shared
	 * selection, so the ListView shows rows added or removed elsewhere.
	 */
	public void refreshPulseQuestionList() {

		// Any exception stops the rebuild at that point without a log; if the database read fails,
		// the previous list stays on screen.
		try {
		mainData = HomeScreen.masterDB.getPulseQuestionsCursor(false);
		this.topics_data = new QuestionListClass[mainData.size()];
		pulse_questions_list = new ArrayList<QuestionListClass>();
		for (int i = 0; i < mainData.size(); i++) {
			topics_data[i] = new QuestionListClass(mainData.get(i));
			pulse_questions_list.add(new QuestionListClass(mainData.get(i)));
		}
		pusleQuestionMasterList = new PulseQuestionMasterListAdapter(this,
				R.layout.exam_question_master_list_adapter_layout,pulse_questions_list, Utilities.selectedPulsePosion);
		// pulse_listview must already have been found by setGUI, otherwise this throws and the
		// catch below drops it.
		pulse_listview.setAdapter(pusleQuestionMasterList);
		}
		catch(Exception e) {			
		}
	}	
}
