/*
 * Teacher-side screen that lists every question of one exam as an HTML table in a WebView, with
 * each question's correct option marked in green, and also hosts the common toolbar controls.
 * onCreate takes the exam id and heading from intent extras, reads the questions from
 * HomeScreen.masterDB and assembles the page string by string before loading it. Hand-raise, lock
 * and do-not-disturb clicks go through onClick, which first checks TeacherExam's session id and
 * connection flag, then reads and flips state stored through Utilities and notifies the service.
 * Messages pushed to the running activity arrive through onNewIntent and update the hand-raise
 * badge or open dialogs.
 */
package com.ralvatix.one.exam.teacher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.exam.result.datastructure.ExamData;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubjectQuestionListActivity extends Activity implements
		View.OnClickListener {
	ImageButton mback_icon;
	ImageView lock_icon;
	ImageButton connection_Icon, mLockImageView, dndImageSwither,
			mprojection_icon, msync_icon;
	String lock_status, dnd_status;

	private LinearLayout handraise_Layout, dnd_Layout, lock_Layout,
			sync_Layout, projection_Layout, help_Layout, home_Layout;
	ImageButton mhandRaiseImageView;
	ImageView teacherDetailsIV, connectionStatusIv;
	TextView sessionDetailsTV;
	/**
	 * Stops a second hand-raise dialog from opening. It is set true after the dialog is shown and
	 * reset by clear-all, dismiss and cancel.
	 */
	private boolean isShowingDialog;
	HandRaiseListAdapter hrlAdapter;
	Dialog mainDialog;

	ArrayList<HandRaiseStudentDetails> studentDetails;
	LayoutInflater inflater1;
	ImageView dndToggleButton;
	/**
	 * These start as empty strings so the query and the heading still have a value when the
	 * launching intent carries no extras.
	 */
	String exmaID = new String();
	String exmahead = new String();
	public TextView teacherNameTV = null;
	public TextView titleTV = null;
	public ImageView close = null;
	public ImageView batteryview = null;
	Context context;
	TextView handRaiseTextView,timeTV;
	ImageView navigationToMultiMedia, navigationToBookBin, navigationToWhiteBoard,
			navigationToExam,navigationToAttendence;
	CheckBoxImageView expandControlsLeft;
	LinearLayout controlButtonsLeftLL;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while this window is visible and leaves the status bar shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.subject_questions_list);
		context = getApplicationContext();
		try {
			// A null bundle leaves exmaID and exmahead empty; a bundle without these keys sets
			// them to null, because Bundle.getString returns null for a missing key.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				exmaID = extras.getString("examid");
				exmahead = extras.getString("examhead");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			handraise_Layout = (LinearLayout) findViewById(R.id.handraise_layout);
			dnd_Layout = (LinearLayout) findViewById(R.id.dnd_layout);
			lock_Layout = (LinearLayout) findViewById(R.id.lock_layout);
			sync_Layout = (LinearLayout) findViewById(R.id.sync_layout);
			projection_Layout = (LinearLayout) findViewById(R.id.projection_layout);
			help_Layout = (LinearLayout) findViewById(R.id.help_layout);
			home_Layout = (LinearLayout) findViewById(R.id.home_layout);
			mhandRaiseImageView = (ImageButton) findViewById(R.id.img_handraise_icon_whiteBoard);
			connection_Icon = (ImageButton) findViewById(R.id.connection_icon);
			mLockImageView = (ImageButton) findViewById(R.id.img_lock_icon);
			dndImageSwither = (ImageButton) findViewById(R.id.img_dnd);
			mback_icon = (ImageButton) findViewById(R.id.back_icon);
			mprojection_icon = (ImageButton) findViewById(R.id.projection_icon);
			msync_icon = (ImageButton) findViewById(R.id.sync_new_icon);
			lock_icon = (ImageView) findViewById(R.id.common_lockview);
			dndToggleButton = (ImageView) findViewById(R.id.common_toggleButton_dnd);
			handRaiseTextView = (TextView) findViewById(R.id.common_handRaiseTextView);
			TextView subjecttopic_exam = (TextView) findViewById(R.id.subjectName_topicName);
			Utilities.setTypeFaceRobotoRegularForTextview(HomeScreen.context,
					subjecttopic_exam, 0);

			TextView txthome_icon = (TextView) findViewById(R.id.txt_home_icon);
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
					txthome_icon, 0);

			TextView txtdnd_icon = (TextView) findViewById(R.id.txt_dnd_icon);
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
					txtdnd_icon, 0);
			

			TextView txtlock_icon = (TextView) findViewById(R.id.txt_lock_icon);
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
					txtlock_icon, 0);

			TextView txtsync_icon = (TextView) findViewById(R.id.txt_sync_icon);
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
					txtsync_icon, 0);

			TextView txtprojection_icon = (TextView) findViewById(R.id.txt_projection_icon);
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
					txtprojection_icon, 0);

			TextView txthandraise_icon = (TextView) findViewById(R.id.txt_handraise_icon);
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
					txthandraise_icon, 0);

			TextView txthelp_icon = (TextView) findViewById(R.id.txt_help_icon);
			Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
					txthelp_icon, 0);
			
			// The back icon closes the screen explicitly, since onBackPressed below is overridden
			// to do nothing.
			mback_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					finish();
				}
			});
			// The connected icon appears only for a positive session id; otherwise the icon from
			// the layout stays.
			if (HomeScreen.sessionId > 0) {
				connection_Icon.setImageResource(R.drawable.connected_new_icon);
			}
			home_Layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(SubjectQuestionListActivity.this,
							HomeScreen.class);
					// CLEAR_TOP with NEW_TASK brings an existing HomeScreen in the task to the
					// front and removes the activities above it, including this one.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				}
			});

			try {
				// The page HTML is built by concatenation into des. The four colour variables are
				// overwritten for every question before they are used.
				String des = "<table style='width:100%' >";
				String optiondesA = "#00B050";
				String optiondescB = "#00B050";
				String optiondescC = "#00B050";
				String optiondescD = "#00B050";

				String que_ANS_OPTION_A_desc, strhead;
				String QUE_QUESTION;
				String QUE_ANS_OPTION_A;
				String QUE_ANS_OPTION_B;
				String QUE_ANS_OPTION_C;
				String QUE_ANS_OPTION_D;
				String QUE_CORRECT;
				List<ExamData> exam_details = HomeScreen.masterDB
						.queShowAllQuestionsDetails(exmaID);
				int i = 0;
				for (ExamData examinstance : exam_details) {
					// The colour for options that are not correct is the decimal text of the
					// packed colour int from resources, not a #RRGGBB string, and it is passed to
					// appendAnswerLi as is.
					que_ANS_OPTION_A_desc = String.valueOf(getResources()
							.getColor(R.color.black));

					QUE_QUESTION = examinstance.getQUE_QUESTION();
					QUE_ANS_OPTION_A = examinstance.getQUE_ANS_OPTION_A();
					QUE_ANS_OPTION_B = examinstance.getQUE_ANS_OPTION_B();
					QUE_ANS_OPTION_C = examinstance.getQUE_ANS_OPTION_C();
					QUE_ANS_OPTION_D = examinstance.getQUE_ANS_OPTION_D();
					QUE_CORRECT = examinstance.getQUE_CORRECT();
					// Concatenating with an empty string turns a null key into the text null. The
					// comparisons below therefore cannot throw, and such a question falls through
					// to the branch that leaves all options black.
					String mAnswerKey = new String("" + QUE_CORRECT);

					// The question and all four options go through the same
					// Utilities.changeImgPath rewrite before rendering.
					QUE_QUESTION = Utilities.changeImgPath(QUE_QUESTION);
					QUE_ANS_OPTION_A = Utilities
							.changeImgPath(QUE_ANS_OPTION_A);
					QUE_ANS_OPTION_B = Utilities
							.changeImgPath(QUE_ANS_OPTION_B);
					QUE_ANS_OPTION_C = Utilities
							.changeImgPath(QUE_ANS_OPTION_C);
					QUE_ANS_OPTION_D = Utilities
							.changeImgPath(QUE_ANS_OPTION_D);

					// The counter is incremented before use, so questions are numbered from 1; the
					// third record gets the prefix "3. ".
					i++;
					strhead = Utilities.appendFontColorExam(i + ". "
							+ QUE_QUESTION, "black");

					// The correct option is shown in green, the others in black
					if (mAnswerKey.equalsIgnoreCase("A")) {
						optiondesA = "#00B050";
						optiondescB = que_ANS_OPTION_A_desc;
						optiondescC = que_ANS_OPTION_A_desc;
						optiondescD = que_ANS_OPTION_A_desc;

					} else if (mAnswerKey.equalsIgnoreCase("B")) {
						optiondesA = que_ANS_OPTION_A_desc;
						optiondescB = "#00B050";
						optiondescC = que_ANS_OPTION_A_desc;
						optiondescD = que_ANS_OPTION_A_desc;

					} else if (mAnswerKey.equalsIgnoreCase("C")) {
						optiondesA = que_ANS_OPTION_A_desc;
						optiondescB = que_ANS_OPTION_A_desc;
						optiondescC = "#00B050";
						optiondescD = que_ANS_OPTION_A_desc;

					} else if (mAnswerKey.equalsIgnoreCase("D")) {
						optiondesA = que_ANS_OPTION_A_desc;
						optiondescB = que_ANS_OPTION_A_desc;
						optiondescC = que_ANS_OPTION_A_desc;
						optiondescD = "#00B050";

					} else {
						// A key other than A to D, such as E or an empty value, leaves every
						// option in the default colour.
						optiondesA = que_ANS_OPTION_A_desc;
						optiondescB = que_ANS_OPTION_A_desc;
						optiondescC = que_ANS_OPTION_A_desc;
						optiondescD = que_ANS_OPTION_A_desc;

					}

					// Each question adds one table row holding the numbered heading and an
					// unordered list of four options, each option built by appendAnswerLi with its
					// own colour.
					des = des
							+ "<tr style=\"border-bottom: 4px solid #123;border-collapse: collapse;\">"
							+ strhead
							+ "<ul>"
							+ Utilities.appendAnswerLi(QUE_ANS_OPTION_A,
									optiondesA)
							+ Utilities.appendAnswerLi(QUE_ANS_OPTION_B,
									optiondescB)
							+ Utilities.appendAnswerLi(QUE_ANS_OPTION_C,
									optiondescC)
							+ Utilities.appendAnswerLi(QUE_ANS_OPTION_D,
									optiondescD) + "</ul> </tr>";

				}
				// The table is closed only after the loop, so an exam with no questions still
				// yields a well-formed empty table.
				des = des + "</table>";
				WebView view = (WebView) findViewById(R.id.SubjectQuestionsListView);
				Utilities.settingUpWebView(view);
				// With a null base URL, the text/html type and utf-8 encoding, the string itself
				// is loaded as the page; the last argument is the history URL.
				view.loadDataWithBaseURL(null, des, "text/html", "utf-8", "");
			} catch (Exception e) {
				// Any failure while querying or building the page returns from onCreate, which
				// also skips setting the heading below.
				e.printStackTrace();
				return;
			}

			try {
				subjecttopic_exam.setText(exmahead);
			} catch (Exception e5) {
				e5.printStackTrace();
			}
		}catch (Exception e1) {
			e1.printStackTrace();
		}

	

	}

	/**
	 * The empty override disables the hardware back key on this screen; the user leaves through
	 * the back icon or the home layout.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void onClick(View paramView) {
		// Each toolbar case first refuses to act during a session break (session id "0") or while
		// class mode is off. It shows a red toast and returns before touching any state.
		switch (paramView.getId()) {

		case R.id.common_handRaiseTextView:
			if (TeacherExam.session_id.equals("0")) {
				// 0xffff0000 is opaque red in ARGB.
				Utilities.showToast(SubjectQuestionListActivity.this,
						this.getResources().getString(R.string.unable_to_process_in_session_break),
						0xffff0000, Gravity.CENTER, 0, 0);
				return;
			} else if (!TeacherExam.session_id.equals("0")
					&& !TeacherExam.isConnected) {
				Utilities.showToast(SubjectQuestionListActivity.this,
						this.getResources().getString(R.string.unable_to_process_in_classmode_off),
						0xffff0000, Gravity.CENTER, 0, 0);
				return;
			}

			if (isShowingDialog) {
				return;
			}
			// A null or empty list goes to the else branch, which resets the badge and shows a
			// no-hand-raise notice instead of the list.
			studentDetails = Utilities
					.getHandraiseDetails(SubjectQuestionListActivity.this);

			if (studentDetails != null && studentDetails.size() > 0) {

				inflater1 = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				final View view = inflater1
						.inflate(R.layout.swipe_listview, null);
				builder.setView(view);

				final ListView listView = (ListView) view
						.findViewById(R.id.customlistview);

				hrlAdapter = new HandRaiseListAdapter(
						SubjectQuestionListActivity.this,
						R.layout.custom_handraise, studentDetails,
						TeacherExam.teacher_id);

				listView.setAdapter(hrlAdapter);

				hrlAdapter.notifyDataSetChanged();

				Button mClearall = (Button) view
						.findViewById(R.id.button_clearall);
				mClearall.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						try {

							// Clear-all empties the adapter, passes null to deleteHandraiseFromDB
							// and then recounts. If no hand raise remains, the recount cancels the
							// dialog.
							hrlAdapter.clear();

							Utilities
									.deleteHandraiseFromDB(
											SubjectQuestionListActivity.this,
											null);
							setHandRaiseStatus(null);

							isShowingDialog = false;

						} catch (Exception e) {

							e.printStackTrace();

						}
					}
				});

				SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(
						listView,
						new SwipeDismissListViewTouchListener.DismissCallbacks() {
							@Override
							public boolean canDismiss(int position) {
								// Every row may be swiped away.
								return true;
							}

							@Override
							public void onDismiss(ListView listView,
									int[] reverseSortedPositions) {
								// Positions arrive highest first, so removing each item does not
								// shift the indices of the rows still to be removed.
								for (int position : reverseSortedPositions) {

									HandRaiseStudentDetails details = hrlAdapter
											.getItem(position);

									hrlAdapter.remove(details);

									try {
										// Each dismissed row is deleted from the database by its
										// id and the badge is recounted. A failure on one row is
										// logged and the loop goes on.
										Utilities
												.deleteHandraiseFromDB(
														SubjectQuestionListActivity.this,
														details.getmId());
										setHandRaiseStatus(null);

									} catch (Exception e) {

										e.printStackTrace();

									}
								}
								hrlAdapter.notifyDataSetChanged();
							}
						});

				listView.setOnTouchListener(touchListener);

				listView.setOnScrollListener(touchListener.makeScrollListener());

				// isShowingDialog is set only after show() has run. Touching outside the dialog
				// closes it.
				mainDialog = builder.create();
				mainDialog.show();
				isShowingDialog = true;
				mainDialog.setCanceledOnTouchOutside(true);
				WindowManager.LayoutParams layoutParams = mainDialog.getWindow()
						.getAttributes();
				// FILL_PARENT width makes the dialog span the width of the screen; the change is
				// applied after show().
				layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
				mainDialog.getWindow().setAttributes(layoutParams);

				// The dismiss and cancel listeners both recount the badge and clear the guard, so
				// closing by outside touch, by back or by a programmatic cancel all allow the
				// dialog to be opened again.
				mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface arg0) {

						setHandRaiseStatus(null);

						isShowingDialog = false;

					}
				});

				mainDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface arg0) {
						setHandRaiseStatus(null);

						isShowingDialog = false;

					}
				});

			} else {

				// With nothing to list, the badge is forced to the inactive look before the notice
				// appears.
				handRaiseTextView
						.setBackgroundResource(R.drawable.inactive_handraise_icon);
				handRaiseTextView.setText("");
				handRaiseTextView.setTextColor(Color.GRAY);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						SubjectQuestionListActivity.this);
				builder.setMessage(R.string.no_handraise);
				builder.setCancelable(true);
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

				AlertDialog alert = builder.create();
				alert.show();

			}

			break;

		case R.id.common_lockview:
			try {
				if (TeacherExam.session_id.equals("0")) {
					Utilities.showToast(SubjectQuestionListActivity.this,
							this.getResources().getString(R.string.unable_to_process_in_session_break),
							0xffff0000, Gravity.CENTER, 0, 0);
					return;
				}else if (!TeacherExam.session_id.equals("0")
						&& !TeacherExam.isConnected) {
					Utilities.showToast(SubjectQuestionListActivity.this,
							this.getResources().getString(R.string.unable_to_process_in_classmode_off),
							0xffff0000, Gravity.CENTER, 0, 0);
					return;
				}
				lock_status = Utilities
						.getLockStatusFromDB(SubjectQuestionListActivity.this);
				// A stored true means locked: the click sends LOCK:2, shows the inactive icon and
				// stores false. Any other value sends LOCK:1, shows the active icon and stores
				// true. The message goes to the service before the database is updated.
				if (lock_status.equalsIgnoreCase("true")) {
					Utilities.sendMessageToService(
							SubjectQuestionListActivity.this, "LOCK:2");
					lock_icon
							.setImageResource(R.drawable.inactive_lock_icon);
					Utilities.updateLockInDatabase(
							SubjectQuestionListActivity.this, "false");
				} else {
					Utilities.sendMessageToService(
							SubjectQuestionListActivity.this, "LOCK:1");
					lock_icon.setImageResource(R.drawable.active_lock_icon);
					Utilities.updateLockInDatabase(
							SubjectQuestionListActivity.this, "true");
				}
			} catch (Exception e) {
				// Any exception here, including one from a null stored status, is logged and the
				// click has no further effect.
				e.printStackTrace();
			}
			break;
		case R.id.common_toggleButton_dnd:

			if (TeacherExam.session_id.equals("0")) {
				Utilities.showToast(SubjectQuestionListActivity.this,
						this.getResources().getString(R.string.unable_to_process_in_session_break),
						0xffff0000, Gravity.CENTER, 0, 0);
				return;
			}else if (!TeacherExam.session_id.equals("0")
					&& !TeacherExam.isConnected) {
				Utilities.showToast(SubjectQuestionListActivity.this,
						this.getResources().getString(R.string.unable_to_process_in_classmode_off),
						0xffff0000, Gravity.CENTER, 0, 0);
				return;
			}

			// This toggle mirrors the lock toggle, but it writes the database before sending DND:0
			// or DND:1 to the service.
			dnd_status = Utilities
					.getDNDStatus(SubjectQuestionListActivity.this);
			if (dnd_status.equalsIgnoreCase("true")) {
				Utilities.updateDNDInDatabase(SubjectQuestionListActivity.this,
						"false");
				Utilities.sendMessageToService(
						SubjectQuestionListActivity.this, "DND:0");
				dndToggleButton
						.setImageResource(R.drawable.inactive_dnd_icon);
			} else {
				Utilities.updateDNDInDatabase(SubjectQuestionListActivity.this,
						"true");
				Utilities.sendMessageToService(
						SubjectQuestionListActivity.this, "DND:1");
				dndToggleButton.setImageResource(R.drawable.active_dnd_icon);
			}

			break;

		}

	}

	/**
	 * Refreshes the DND icon from the stored status without changing that status; only a
	 * case-insensitive true shows the active icon.
	 */
	public void setDNDStatus() {
		try {
			dnd_status = Utilities.getDNDStatus(SubjectQuestionListActivity.this);
			if (dnd_status.equalsIgnoreCase("true")) {
				dndToggleButton.setImageResource(R.drawable.active_dnd_icon);
			} else {
				dndToggleButton.setImageResource(R.drawable.inactive_dnd_icon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Sets the handraise count in the handraise textview
	public void setHandRaiseStatus(String paramString) {
		try {
			// paramString is passed unchanged to getHandraiseCount. Callers here pass null after
			// local changes, or the second token of a pushed handraise message.
			int count = 0;
			count = Utilities.getHandraiseCount(
					SubjectQuestionListActivity.this, paramString);

			if (count > 0) {
				handRaiseTextView
						.setBackgroundResource(R.drawable.active_handraise_icon);
				handRaiseTextView.setText(String.valueOf(count));
				handRaiseTextView.setTextColor(Color.RED);

			} else {

				// When none remain, an open hand-raise dialog is cancelled, which runs its cancel
				// listener and resets isShowingDialog.
				if (mainDialog != null && mainDialog.isShowing()) {
					mainDialog.cancel();
				}

				handRaiseTextView.setText("");
				handRaiseTextView
						.setBackgroundResource(R.drawable.inactive_handraise_icon);
				handRaiseTextView.setTextColor(Color.GRAY);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Handles "@@"-separated messages delivered with a "customAction" intent
	@Override
	protected void onNewIntent(Intent intent) {

		processIntent(intent);

	}

	private void processIntent(Intent intent) {

		if ("customAction".equals(intent.getAction())) {
			String message = intent.getStringExtra("message");
			String[] messages = message.split("@@");
			if (messages[0].equalsIgnoreCase("handraise")) {
				try {
					setHandRaiseStatus(messages[1]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (messages[0].equalsIgnoreCase("appLockViolation")) {
				try {
					Utilities.showViolationWarningMessage(
							SubjectQuestionListActivity.this, messages[1],
							messages[2]);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (message.startsWith("StudentListForMute")) {
				// This branch tests the whole message with startsWith rather than the first token,
				// so StudentListForMute followed by any suffix matches.
				Utilities.showDialogForStudentList(SubjectQuestionListActivity.this);
			}

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		

	}


	/**
	 * Mirrors setDNDStatus for the lock icon: it reads the stored lock status and shows the active
	 * icon only for true.
	 */
	public void setLockViewStatus() {
		try {
			lock_status = Utilities
					.getLockStatusFromDB(SubjectQuestionListActivity.this);
			if (lock_status.equalsIgnoreCase("true")) {
				lock_icon.setImageResource(R.drawable.active_lock_icon);

			} else {
				lock_icon.setImageResource(R.drawable.inactive_lock_icon);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only losing focus is logged; gaining focus is passed to the superclass alone.
		if (!hasFocus) {
			Log.d("Focus debug", "Lost focus !");
		}
	}

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent intent) {
			int level = intent.getIntExtra("level", 0);
			// When the status extra is absent it defaults to 1, which is not BATTERY_STATUS_FULL,
			// so no toast appears.
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1);
			if (status == BatteryManager.BATTERY_STATUS_FULL) {
				Toast.makeText(arg0, "Battery is Full.\nUnplug the Charger",
						Toast.LENGTH_LONG).show();
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		

	}

	/**
	 * Writes the formatted time into timeTV; it runs on each tick of mUpdateTimeTask.
	 */
	public void setTime(String currentDateTimeString) {
		timeTV.setText(currentDateTimeString);

	}

	/**
	 * The Handler is created while the activity is constructed on the main thread, so runnables
	 * posted to it run on the UI thread, where setTime can touch views.
	 */
	Handler mHandler = new Handler();
	/**
	 * Shows the current time and reposts itself every 100 ms
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {

			// The SHORT time style follows the device locale and shows hours and minutes without
			// seconds.
			DateFormat dateFormat = DateFormat
					.getTimeInstance(DateFormat.SHORT);
			String currentDateTimeString = dateFormat.format(new Date());
			setTime(currentDateTimeString);

			// Reposting 100 ms after the current uptime keeps the task repeating until it is
			// removed from mHandler.
			mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100);
		}
	};
}
