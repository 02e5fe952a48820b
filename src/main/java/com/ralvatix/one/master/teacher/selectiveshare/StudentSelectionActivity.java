/*
 * Lets a teacher pick present students from a grid and send them one kind of content, where the
 * kind depends on which intent extras were supplied. onCreate reads the extras, loads the
 * presentee rows through getPresentees and, if any exist, shows them in a six-column grid whose
 * taps and long presses toggle selection through onListItemSelect. The share button calls
 * shareDataWithStudents, which takes the student id (row index 1) and portal user id (row index 8)
 * of each selected row. It records them in static state of HomeScreen and RTCUtilities, then runs
 * the branch for the first content extra that is set. Answer sheets are built and sent per student
 * in processShareAnswerSheet.
 */
package com.ralvatix.one.master.teacher.selectiveshare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonix.one.exam.jsondataclasses.JsonDataForStudent;
import com.ralvatix.one.exam.result.datastructure.StudentResult;
import com.ralvatix.one.exam.teacher.TeacherExam;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.pulse.Presentees;
import com.ralvatix.one.master.teacher.pulse.PulseTimeCount;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectionActivity extends Activity implements
		OnItemClickListener, OnClickListener {
	private ActionMode mActionMode;
	private Context mContext;
	private GridView mGridView;
	private ImageView mBackButton;

	private ImageView dndImageView;
	private String dnd_status;

	private LayoutInflater inflater1;
	private HandRaiseListAdapter hrlAdapter;
	private ArrayList<HandRaiseStudentDetails> studentDetails;
	private TextView handRaiseTextView;
	
	TextView selectedItemCountTv;
	LinearLayout shareBtn;
	
	private ImageView lock_icon;
	private String lock_status;

	/**
	 * Each of these is filled from an extra in onCreate; shareDataWithStudents tests sharecontent,
	 * shareQuiz, pulse, start_exam, share_answersheet and pushExam in that order, so only the
	 * first one set decides what is sent.
	 */
	String shareQuiz = null;
	String pulse = null;
	String start_exam = null;
	String pushExam = null;
	int pulseId = 0;
	String defaultAnswer = null;
	int position = 0;
	public ArrayList<String> pulsedata = null;
	private boolean isShowingDialog = false;
	private boolean isLocked = false;

	private boolean isSessionFeedBackPulse=false;
	LinearLayout controlButtonsLeftLL;
	CheckBoxImageView expandControlsLeft;

	ImageView navigationToAttendence;
	ImageView navigationToExam;
	ImageView navigationToMultiMedia;
	ImageView navigationToBookBin;
	ImageView navigationToWhiteBoard;
	ImageView backBtn;
	String sharecontent = null;
	String subAndTopic = null;

	boolean share_answersheet = false;
	String CurrentSubjectCode = null;
	public List<StudentResult> resultList = null;
	
private Dialog mainDialog;
    
    public Presentees presentees;
    /**
     * One row of strings per present student; shareDataWithStudents reads the student id at index
     * 1 and the portal user id at index 8. It stays null if loading fails.
     */
    List<List<String>>maindataPresentees;
    PresenteesAdapter presenteesListAdapter;
    
	@Override
	protected void onCreate(Bundle arg0) {
		// The window flags are set before super.onCreate and setContentView, so the screen stays
		// on and is not fullscreen from the first layout.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(arg0);
		
		setContentView(R.layout.grid);
		mContext = getApplicationContext();
		
		// The launching intent must carry an extras bundle, because getExtras() returns null
		// otherwise and every call here would throw. Missing keys just give null, 0 or false.
		shareQuiz = getIntent().getExtras().getString("quizMessage");
		sharecontent = getIntent().getExtras().getString("sharecontent");
		pulse = getIntent().getExtras().getString("pulse");
		pulseId = getIntent().getExtras().getInt("pulseId");
		defaultAnswer = getIntent().getExtras().getString("defaultAnswer");
		position = getIntent().getExtras().getInt("position");
		pulsedata = getIntent().getExtras().getStringArrayList("data");
		isSessionFeedBackPulse = getIntent().getExtras().getBoolean("isSessionFeedBackPulse");
		pushExam = getIntent().getExtras().getString("push_exam");
		start_exam = getIntent().getExtras().getString("start_exam");
		subAndTopic = getIntent().getExtras().getString("subAndTopic");
		share_answersheet = getIntent().getExtras().getBoolean(
				"share_answersheet");
		CurrentSubjectCode = getIntent().getExtras().getString(
				"CurrentSubjectCode");

    	// getPresentees reads from this object, so it must exist before that call.
    	presentees=new Presentees();
        
		mGridView = (GridView)findViewById(R.id.fraggrid);
		shareBtn = (LinearLayout)findViewById(R.id.share_share_btn);
		backBtn = (ImageView)findViewById(R.id.share_back_btn);
		selectedItemCountTv = (TextView)findViewById(R.id.share_title_tv);
		
		shareBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				shareDataWithStudents();
			}
		});
		
		backBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
       // onCreate runs on the UI thread, and runOnUiThread then runs the Runnable at once, so
       // maindataPresentees is already set when it is checked below.
       getPresentees();
        
        // With no presentees, no adapter is made, so presenteesListAdapter stays null and the
        // share button only shows the "select students" toast.
        if(null!=maindataPresentees && maindataPresentees.size()>0){
        	 presenteesListAdapter=new PresenteesAdapter(this, maindataPresentees);
    		 mGridView.setNumColumns(6);
    		 presenteesListAdapter.notifyDataSetChanged();
    		 mGridView.setAdapter(presenteesListAdapter);
    		 mGridView.setOnItemClickListener(this);
    		 // A long press toggles the row just as a tap does; returning true consumes the event,
    		 // so onItemClick does not toggle it back.
    		 mGridView.setOnItemLongClickListener(new OnItemLongClickListener() {
    				@Override
    				public boolean onItemLongClick(
    						AdapterView<?> parent, View view, int position,
    						long id) {
    					onListItemSelect(position);
    					return true;
    				}
    			});
        }
       
		

	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	public void getPresentees(){
        runOnUiThread(new Runnable() {
                  
                    public void run(){
                   	 try{
         				// Any failure here shows a toast and calls finish(), but onCreate still
         				// goes on with maindataPresentees left null.
         				maindataPresentees = Utilities.sortList(presentees.getStudentAttendanceDataWithUserID(Utilities.getPresentees()), 1);
                   	 }
                   	 catch(Exception e){
                   		 Toast.makeText(StudentSelectionActivity.this, "Resources not available please close the app and try again...!!", Toast.LENGTH_LONG).show();
                   		 finish();
                   	 }
                            
                    }
        });
        
        
}

	/**
	 * Toggles one row, then sets the title from the adapter's count: three selected rows give "3
	 * selected", and none gives "Select students".
	 */
	private void onListItemSelect(int position) {
		presenteesListAdapter.toggleSelection(position);
		
		if (selectedItemCountTv != null) {
			if (presenteesListAdapter.getSelectedCount() > 0) {
				selectedItemCountTv.setText(String.valueOf(presenteesListAdapter.getSelectedCount())
						+ " selected");
			} else {
				selectedItemCountTv.setText("Select students");
			}
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.context_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Select-all works as a toggle. If not every row is selected, the selection is cleared and
		// each row is toggled once, so all end up selected. If all are already selected, or the
		// list is empty, the selection is cleared instead.
		if (item.getItemId() == R.id.menu_selectall_activity_main) {
			if (null != maindataPresentees && maindataPresentees.size() > 0
					&& presenteesListAdapter.getSelectedCount() != maindataPresentees
							.size()) {
				// Clearing first is needed because onListItemSelect toggles, and it would
				// otherwise unselect rows that were already selected.
				presenteesListAdapter.removeSelection();
				for (int i = 0; i < maindataPresentees.size(); i++) {
					onListItemSelect(i);
				}
			} else {
				if (null != presenteesListAdapter) {
					presenteesListAdapter.removeSelection();
				}
				if (mActionMode != null) {
					mActionMode.finish();
				}
			}
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		onListItemSelect(position);
	}

	private void shareDataWithStudents() {
		if (presenteesListAdapter != null
				&& presenteesListAdapter.getSelectedIds() != null
				&& presenteesListAdapter.getSelectedIds().size() >= 1) {
			SparseBooleanArray selected = presenteesListAdapter.getSelectedIds();
			ArrayList<String> mPortalUserIdsList = new ArrayList<String>();
			ArrayList<String> mStudentIdsList = new ArrayList<String>();
			// The loop skips entries whose value is false, so the id lists hold only rows that are
			// still selected. They come out in descending position order.
			for (int i = (selected.size() - 1); i >= 0; i--) {
				if (selected.valueAt(i)) {
					List<String> selectedItem = presenteesListAdapter.getItem(selected
							.keyAt(i));
					mStudentIdsList.add(selectedItem.get(1));
					mPortalUserIdsList.add(selectedItem.get(8));
					// mStudentsSelected holds each student id only once, so sharedTotalStudents
					// counts distinct students across shares, not clicks.
					if (!HomeScreen.mStudentsSelected.contains(selectedItem.get(1))) {
						HomeScreen.mStudentsSelected.add(selectedItem.get(1));
						HomeScreen.sharedTotalStudents++;
					}
					// The student-to-portal-id mapping is recorded whenever the push_exam extra is
					// set, even if an earlier branch below handles the share.
					if (pushExam != null) {
						RTCUtilities.examPushedDetails.put(
								selectedItem.get(1), selectedItem.get(8));
					}
				}
			}
			// This can be empty when the adapter only has entries that were unselected again; then
			// nothing is sent and the screen stays open.
			if (mPortalUserIdsList.size() > 0) {
				if (sharecontent != null) {
					Utilities.sendFileToSelectiveStudents(this,
							getSelectedStudentIds(mPortalUserIdsList),
							sharecontent, mStudentIdsList);
					finish();
				} else if (shareQuiz != null) {
					Utilities.sendMessageToSelectiveStudents(
							getSelectedStudentIds(mPortalUserIdsList), shareQuiz);
					HomeScreen.isQuizCanBeReset = true;
					finish();
				} else if (pulse != null) {
					// Each student's portal user id is looked up again in masterDB and messaged
					// directly through RTCUtilities. The same pulse text then also goes to the
					// whole selection as one joined id string.
					for (int j = 0; j < mStudentIdsList.size(); j++) {
						String puid = HomeScreen.masterDB
								.getPortalUserIdForStudentId(mStudentIdsList
										.get(j));
						RTCUtilities.sendMessageToParticipant(
								3, puid, pulse,
								1000);
					}
					Utilities.sendMessageToSelectiveStudents(
							getSelectedStudentIds(mPortalUserIdsList), pulse);
					// Unlike the other branches, the pulse branch starts a PulseTimeCount (22000
					// and 1000 passed with the pulse details) and does not call finish().
					HomeScreen.pulseTimeCount = new PulseTimeCount(this,
							22000, 1000, pulseId, defaultAnswer, pulsedata,
							true, isSessionFeedBackPulse);
					HomeScreen.pulseTimeCount.start();
				} else if (start_exam != null) {
					Utilities.sendMessageToSelectiveStudents(
							getSelectedStudentIds(mPortalUserIdsList), start_exam);
					// start_exam must contain "@@" with text after it, or this index throws. For
					// example "start@@Physics" sets the exam name to "Physics".
					HomeScreen.currentExamName = start_exam.split("@@")[1];
					Message message = new Message();
					message.what = TeacherExam.TaskHandler.UPDATE_PROGRESS_BUTTON;
					// The handler gets the running count of distinct shared students as text, to
					// update TeacherExam's progress button.
					message.obj = HomeScreen.sharedTotalStudents + "";
					TeacherExam.mTaskHandler.sendMessage(message);
					finish();
				} else if (share_answersheet) {
					processShareAnswerSheet(mPortalUserIdsList, mStudentIdsList,
							CurrentSubjectCode, share_answersheet);
					finish();
				} else if (pushExam != null) {
					// Portal ids are added only if absent. The caller then receives the selected
					// student ids, joined, under the "result" extra with RESULT_OK.
					for (int k = 0; k < mPortalUserIdsList.size(); k++) {
						if (!RTCUtilities.exampushedList.contains(mPortalUserIdsList
								.get(k))) {
							RTCUtilities.exampushedList
									.add(mPortalUserIdsList.get(k));
						}
					}
					Intent returnIntent = new Intent();
					returnIntent.putExtra("result",
							getSelectedStudentIds(mStudentIdsList));
					setResult(Activity.RESULT_OK, returnIntent);
					finish();
				}

			}
		} else {
			Toast.makeText(mContext, "Please select students to share",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Joins the ids with "@|@|" as separator: ["a", "b", "c"] gives "a@|@|b@|@|c", and an empty
	 * list gives "".
	 */
	String getSelectedStudentIds(ArrayList<String> mStudentIdsList) {
		String ids = "";
		for (int i = 0; i < mStudentIdsList.size(); i++) {
			if (ids.equals("")) {
				ids = ids + mStudentIdsList.get(i);
			} else {
				ids = ids + "@|@|" + mStudentIdsList.get(i);
			}
		}
		return ids;
	}

	/**
	 * Makes two passes over all stored results. The first checks, ignoring case, whether any
	 * result has the given subject. The second builds one answer-sheet message for each matching
	 * result and sends it only to a selected student whose id equals that result's user id.
	 */
	public void processShareAnswerSheet(final ArrayList<String> mPortalUserIdsList,
			ArrayList<String> mStudentIdsList, String subjName,
			boolean share_answersheet) {
		boolean isSubjectFound = false;
		resultList = HomeScreen.masterDB.getAllResultsArrayList();
		for (StudentResult sResult : resultList) {
			if (subjName.equalsIgnoreCase(sResult.getSubjectName())) {
				isSubjectFound = true;
				break;

			}
		}
		if (isSubjectFound) {
			try {

				// These hold the values of the current matching result and are overwritten on each
				// pass.
				String userId = "", studentName = "", subjectName = "", obtainedScore = "", photoName = "", rollNo = "", standard = "", section = "", examYear = "", _examId = "", _dateTime = "";

				for (StudentResult eachStudentResult : HomeScreen.masterDB.getAllResultsArrayList()) {
					try {

					if (eachStudentResult.getSubjectName().equalsIgnoreCase(
							subjName)) {

						userId = eachStudentResult.getUserId();
						studentName = eachStudentResult.getStudentName();
						subjectName = eachStudentResult.getSubjectName();
						obtainedScore = eachStudentResult.getObtainedScore();
						// A path such as "/photos/42.jpg" gives "42.jpg". A null path, or one
						// ending in "/", gives "" and then "0", so the message never carries an
						// empty photo field.
						String path = eachStudentResult.getPhotoPath();// Path where
																		// student
																		// photo is
																		// stored
						photoName = path == null ? "" : path.substring(path.lastIndexOf("/") + 1); // Extracting
																				// only
																				// student
																				// photo
																				// name
						if (null == photoName || photoName.length() <= 0) {
							photoName = "0";
						}
						rollNo = eachStudentResult.getRollNo();
						if (null == rollNo || rollNo.length() <= 0) {
							rollNo = "0";
						}
						standard = eachStudentResult.getStudClass();
						section = eachStudentResult.getSection();
						examYear = eachStudentResult.getYear();

						_examId = eachStudentResult.get_examId();
						_dateTime = eachStudentResult.get_dateTime();

						JsonDataForStudent jsonConverter = new JsonDataForStudent(this);
						String ansSheetStr = jsonConverter
								.createAnsSheetToSendToStudent(userId, _examId);

						// Fields are joined with "#*#" in a fixed order, starting with the
						// "answersheet" tag and ending with the date-time, so the receiver can
						// split them by position.
						String ansSheetMessageToSend = "answersheet" + "#*#"
								+ userId + "#*#" + studentName + "#*#"
								+ subjectName + "#*#" + obtainedScore + "#*#"
								+ photoName + "#*#" + rollNo + "#*#" + standard
								+ "#*#" + section + "#*#" + examYear + "#*#"
								+ ansSheetStr + "#*#" + _dateTime;
						// A result whose user id matches no selected student is built but not
						// sent. The id comparison ignores case.
						if (share_answersheet) {
							for (int i = 0; i < mStudentIdsList.size(); i++) {
								if (mStudentIdsList.get(i).equalsIgnoreCase(
										userId)) {
									TeacherExam.sendMessageToStudentUsingIPAdsress(
											mStudentIdsList.get(i),
											ansSheetMessageToSend);
								}
							}

						}

					}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// This toast appears whenever the subject exists, even if none of the selected
			// students had a matching result.
			try {
				String _message = "Answer Sheet of " + subjName
						+ " are sent to Students";
				Toast.makeText(this, _message, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// When no stored result has the subject, a gray toast at the bottom shows the
		// no_exams_to_send string instead.
		if (isSubjectFound == false) {
			if (!isSubjectFound) {
				Utilities.showToast(
						this,
						getResources()
								.getString(R.string.no_exams_to_send),
						Color.GRAY, Gravity.BOTTOM, 0, 0);
			}
		}

	}

	@Override
	public void onClick(View view) {
		// Only the common_home id is handled, and it closes the screen. Any other id does nothing.
		switch (view.getId()) {

		case R.id.common_home:
			finish();
			break;
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		processIntent(intent);
	}

	/**
	 * Only intents with action "customAction" whose "message" starts with "StudentListForMute" are
	 * acted on; they open the student list dialog over this screen.
	 */
	private void processIntent(Intent intent) {
		if (intent.getAction().equals("customAction")) {
			String messageFromBrChat = intent.getStringExtra("message");
			if (messageFromBrChat.startsWith("StudentListForMute")) {
				Utilities.showDialogForStudentList(StudentSelectionActivity.this);
			}
		}
	}

	/**
	 * The system back key is ignored, so the back button view in the layout is the way out.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Contextual action bar handlers. Delete removes the selected rows, select-all toggles the
	 * whole selection as the options menu does, and share runs the normal share before closing the
	 * mode. Ending the mode clears the selection.
	 */
	private class ActionModeCallback implements ActionMode.Callback {

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			MenuInflater inflater = mode.getMenuInflater();
			inflater.inflate(R.menu.context_menu, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			switch (item.getItemId()) {
			case R.id.menu_delete: {

				SparseBooleanArray selected = presenteesListAdapter
						.getSelectedIds();
				// Rows are removed from the highest position down, so removing one does not shift
				// the positions of the selected rows still to be read.
				for (int i = (selected.size() - 1); i >= 0; i--) {
					if (selected.valueAt(i)) {
						List<String> selectedItem = presenteesListAdapter
								.getItem(selected.keyAt(i));
						presenteesListAdapter.remove(selectedItem);
					}
				}
				mode.finish();
				return true;
			}
			case R.id.menu_selectall_context_menu:
				if (maindataPresentees.size() > 0
						&& presenteesListAdapter.getSelectedCount() != maindataPresentees
								.size()) {
					presenteesListAdapter.removeSelection();
					for (int i = 0; i < maindataPresentees.size(); i++) {
						onListItemSelect(i);
					}
				} else {
					presenteesListAdapter.removeSelection();
					mActionMode.finish();
				}
				return true;
			case R.id.menu_share:
				shareDataWithStudents();
				mode.finish();
				return true;
			default:
				return false;
			}
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Clearing the selection here means each new action mode starts with nothing selected.
			presenteesListAdapter.removeSelection();
			mActionMode = null;
		}

	}
}
