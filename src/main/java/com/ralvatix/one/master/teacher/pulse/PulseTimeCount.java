/*
 * Runs a countdown for one pulse question while a full-screen, non-cancelable dialog shows the
 * question, an optional correct answer and the time left as mm:ss. The constructor builds and
 * shows the dialog, onTick rewrites the timer text, and onFinish hands over to showPulseChart.
 * showPulseChart reads the stored answers from pulseResultTable, records no-response rows for
 * presentees who did not answer, and turns the counts into rounded percentages. It writes these to
 * pulseTransactionTable and then either schedules the session feedback message or opens the bar
 * chart activity. It shares state through HomeScreen statics: pulseTimeCount must still hold a
 * timer for results to be built, and isSessionFeedBackPulse chooses the path taken when time runs
 * out.
 */
package com.ralvatix.one.master.teacher.pulse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PulseTimeCount extends CountDownTimer {

	Dialog pulseWaitdialog;
	TextView textViewPwTimer;
	/**
	 * Full countdown length in milliseconds, used by getMilisecondValues to work out elapsed
	 * seconds.
	 */
	long finalvalue;
	Activity mActivity;
	int pulseID;
	/**
	 * Letter credited to presentees who have no stored result; any value other than A to D counts
	 * them as no response.
	 */
	String defaultPulseAnswer;
	/**
	 * Question row read by index: 1 is the question text, 2 to 5 are the texts of options A to D,
	 * and 8 is the correct letter; the list is also passed to the chart activity.
	 */
	public ArrayList<String> pulsedata = null;
	/**
	 * Marker stored for presentees who did not answer; answers equal to it are counted as empty.
	 */
	String noDefaultAnswer = "nodefaultanswer";
	/**
	 * When true, the host activity is finished after the results are handed off, unless it is
	 * HomeScreen.
	 */
	boolean mFinishActivity = false;

	/**
	 * The dialog is shown at once, but ticking only starts when start() is called on this
	 * CountDownTimer.
	 */
	public PulseTimeCount(Activity Activity, long millisInFuture,
			long countDownInterval, int pulseID, String defaultAns,
			ArrayList<String> pulsedata, boolean finishActivity,
			boolean isSessionFeedBackPulse) {
		super(millisInFuture, countDownInterval);
		this.finalvalue = millisInFuture;
		this.mActivity = Activity;
		this.pulseID = pulseID;
		this.defaultPulseAnswer = defaultAns;
		this.pulsedata = pulsedata;
		this.mFinishActivity = finishActivity;

		pulseWaitdialog = new Dialog(mActivity,
				android.R.style.Theme_Black_NoTitleBar);
		// Keeps the display awake while the countdown is on screen.
		pulseWaitdialog.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		pulseWaitdialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		pulseWaitdialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		pulseWaitdialog.setContentView(R.layout.pulse_wait_layout);

		// Wires the toolbar before the question fields are filled.
		commonButtonFunction(pulseWaitdialog, mActivity);
		TextView editText_question = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_pulse_question);
		// pulsedata needs at least nine entries, because index 8 is read below.
		editText_question.setText(this.pulsedata.get(1).trim());

		TextView textViewPulseQuestionLbl = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_pulse_question_label);

		TextView textViewPulseCorrectAnswerLbl = ((TextView) pulseWaitdialog
				.findViewById(R.id.txt_pulse_correctanswer_label));

		TextView txtViewPulseCorrectCtrl = ((TextView) pulseWaitdialog
				.findViewById(R.id.txt_pulse_correctanswer));

		// The correct answer stays hidden unless index 8 is exactly "A", "B", "C" or "D"
		// (case-sensitive); for example "B" shows "(B)" followed by pulsedata.get(3).
		txtViewPulseCorrectCtrl.setVisibility(View.INVISIBLE);
		textViewPulseCorrectAnswerLbl.setVisibility(View.INVISIBLE);
		if ((this.pulsedata.get(8) != null)
				&& (!this.pulsedata.get(8).equals(""))
				&& (this.pulsedata.get(8).length() > 0)) {
			if (this.pulsedata.get(8).equals("A")) {
				txtViewPulseCorrectCtrl.setVisibility(View.VISIBLE);
				textViewPulseCorrectAnswerLbl.setVisibility(View.VISIBLE);
				txtViewPulseCorrectCtrl.setText("(A)" + this.pulsedata.get(2));
			} else if (this.pulsedata.get(8).equals("B")) {
				txtViewPulseCorrectCtrl.setVisibility(View.VISIBLE);
				textViewPulseCorrectAnswerLbl.setVisibility(View.VISIBLE);
				txtViewPulseCorrectCtrl.setText("(B)" + this.pulsedata.get(3));
			} else if (this.pulsedata.get(8).equals("C")) {
				txtViewPulseCorrectCtrl.setVisibility(View.VISIBLE);
				textViewPulseCorrectAnswerLbl.setVisibility(View.VISIBLE);
				txtViewPulseCorrectCtrl.setText("(C)" + this.pulsedata.get(4));
			} else if (this.pulsedata.get(8).equals("D")) {
				txtViewPulseCorrectCtrl.setVisibility(View.VISIBLE);
				textViewPulseCorrectAnswerLbl.setVisibility(View.VISIBLE);
				txtViewPulseCorrectCtrl.setText("(D)" + this.pulsedata.get(5));
			}
		}
		textViewPwTimer = (TextView) pulseWaitdialog
				.findViewById(R.id.textViewPwTimer);

		TextView textview_pulse_status = (TextView) pulseWaitdialog
				.findViewById(R.id.pulse_wait_tv);
		Utilities.setTypeFaceRobotoMediumForTextview(mActivity,
				textViewPwTimer, 0);
		Utilities.setTypeFaceRobotoLightForTextview(mActivity, editText_question, 0);
		Utilities.setTypeFaceRobotoLightForTextview(mActivity, txtViewPulseCorrectCtrl, 0);
		Utilities.setTypeFaceRobotoRegularForTextview(mActivity,
				textViewPulseCorrectAnswerLbl, 0);
		Utilities.setTypeFaceRobotoMediumForTextview(mActivity,
				textview_pulse_status, 0);
		Utilities.setTypeFaceRobotoRegularForTextview(mActivity,
				textViewPulseQuestionLbl, 0);

		// Non-cancelable, so the back key does not close it; only the back icon, the home entry or
		// the result step dismisses it.
		pulseWaitdialog.setCancelable(false);
		pulseWaitdialog.show();

		// Static flag read by onFinish to choose between the feedback path and the chart path.
		HomeScreen.isSessionFeedBackPulse = isSessionFeedBackPulse;
	}

	/**
	 * Binds the dialog toolbar: the back icon and the home entry dismiss the dialog, and the other
	 * entries get empty listeners so tapping them does nothing.
	 */
	private void commonButtonFunction(
			final Dialog pulseWaitdialog, Context mContext) {

		LinearLayout handRaise_whiteBoard_layout = (LinearLayout) pulseWaitdialog
				.findViewById(R.id.handraise_layout);
		LinearLayout dnd_layout = (LinearLayout) pulseWaitdialog
				.findViewById(R.id.dnd_layout);
		LinearLayout lock_layout = (LinearLayout) pulseWaitdialog
				.findViewById(R.id.lock_layout);
		LinearLayout sync_layout = (LinearLayout) pulseWaitdialog
				.findViewById(R.id.sync_layout);
		LinearLayout projection_layout = (LinearLayout) pulseWaitdialog
				.findViewById(R.id.projection_layout);
		LinearLayout help_layout = (LinearLayout) pulseWaitdialog
				.findViewById(R.id.help_layout);

		ImageButton img_handRaise_whiteboard = (ImageButton) pulseWaitdialog
				.findViewById(R.id.img_handraise_icon_whiteBoard);

		final ImageButton img_connection_icon = (ImageButton) pulseWaitdialog
				.findViewById(R.id.connection_icon);

		final ImageButton img_lock = (ImageButton) pulseWaitdialog
				.findViewById(R.id.img_lock_icon);
		final ImageButton img_dnd = (ImageButton) pulseWaitdialog
				.findViewById(R.id.img_dnd);
		ImageButton back_icon = (ImageButton) pulseWaitdialog
				.findViewById(R.id.back_icon);
		ImageButton img_projection = (ImageButton) pulseWaitdialog
				.findViewById(R.id.projection_icon);
		ImageButton img_sync_icon = (ImageButton) pulseWaitdialog
				.findViewById(R.id.sync_new_icon);

		TextView txt_module_icon = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_module_icon);
		Utilities.setTypeFaceRobotoRegularForTextview(mContext, txt_module_icon,
				0);
		TextView txt_home_icon = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_home_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_home_icon,
				0);
		TextView txt_dnd_icon = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_dnd_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_dnd_icon,
				0);
		TextView txt_lock_icon = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_lock_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_lock_icon,
				0);
		TextView txt_sync_icon = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_sync_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_sync_icon,
				0);
		TextView txt_projection_icon = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_projection_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				txt_projection_icon, 0);
		TextView txt_handraise_icon = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_handraise_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context,
				txt_handraise_icon, 0);
		TextView txt_help_icon = (TextView) pulseWaitdialog
				.findViewById(R.id.txt_help_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_help_icon,
				0);

		back_icon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Outside HomeScreen the shared question dialog is also closed; dismissing does
				// not cancel this timer, so onFinish still runs later.
				if (!mActivity.getClass().getSimpleName()
						.contains("HomeScreen")) {
					if (Utilities.pulseQuestiondialog != null) {
						Utilities.pulseQuestiondialog.dismiss();
					}
				}
				pulseWaitdialog.dismiss();

			}
		});

		// The toolbar entries are inactive while the pulse is running.
		handRaise_whiteBoard_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		dnd_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		lock_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		sync_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		projection_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		help_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// With no session (id 0) the connection icon keeps its layout default.
		if (HomeScreen.sessionId != 0)
			img_connection_icon.setImageResource(R.drawable.connected_new_icon);

		LinearLayout home_layout = (LinearLayout) pulseWaitdialog
				.findViewById(R.id.home_layout);
		home_layout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Navigates to the home page first, then closes the wait dialog.
				Utilities
						.showHomePageRemoveAllOtherActivity(mActivity);
				pulseWaitdialog.dismiss();
			}
		});

	}

	@Override
	public void onFinish() {
		// Passes the isSessionFeedBackPulse value set by the constructor; showPulseChart also uses
		// the pulseID field for its query.
		showPulseChart(pulseID, HomeScreen.isSessionFeedBackPulse);

	}

	/**
	 * The query uses the field this.pulseID, while the transaction update uses the parameter;
	 * onFinish passes the field, so the two match.
	 */
	public void showPulseChart(int pulseID, boolean feedBackPulse) {
		Cursor resultpulse = null;
		try {
			// If HomeScreen no longer holds a timer, results are not built and only the dialog is
			// closed.
			if (HomeScreen.pulseTimeCount == null) {
				if (pulseWaitdialog != null && pulseWaitdialog.isShowing()) {
					pulseWaitdialog.dismiss();
				}
				return;
			}
			// Cancelling and clearing the shared timer makes any second call take the early return
			// above.
			HomeScreen.pulseTimeCount.cancel();
			HomeScreen.mReceivePulseResult = false;
			HomeScreen.pulseTimeCount = null;
			int totalNumberOfPresentees = HomeScreen.mPresenteesCount;
			resultpulse = HomeScreen.masterDB.query("pulseResultTable",
					null, "pulse_id = " + this.pulseID, null, null, null, null);
			// Counted before the no-response rows are inserted below, so res_count covers only
			// stored answers.
			int res_count = resultpulse.getCount();
			double NO_A_percentage = 0;
			double NO_B_percentage = 0;
			double NO_C_percentage = 0;
			double NO_D_percentage = 0;
			double NO_EMPTY_percentage = 0;
			double resultFinalPercentage[] = { 0, 0, 0, 0, 0 };

			int NO_OF_A_RES;
			int NO_OF_B_RES;
			int NO_OF_C_RES;
			int NO_OF_D_RES;
			int NO_OF_EMPTY_RES;

			NO_OF_A_RES = 0;
			NO_OF_B_RES = 0;
			NO_OF_C_RES = 0;
			NO_OF_D_RES = 0;
			NO_OF_EMPTY_RES = 0;

			double calculateRoundValue = 0;
			long roundValueCal = 0;

			double actualTotalInPercentage = 0;

			// Student ids are kept as strings so they can be matched against
			// mPresenteesStudentUserId.
			ArrayList<String> currentBackNetworkIDs = new ArrayList<String>();
			if (resultpulse != null) {
				if (resultpulse.moveToFirst()) {
					do {
						currentBackNetworkIDs.add(String
								.valueOf(resultpulse.getInt(resultpulse
										.getColumnIndex("student_id"))));
					} while (resultpulse.moveToNext());
				}
			}

			// Record a no-response answer for every presentee who did not answer
			if (HomeScreen.mPresenteesCount != currentBackNetworkIDs.size()) {
				// Runs only when the number of presentees differs from the number of result rows;
				// each presentee missing from the rows gets a row holding noDefaultAnswer.
				for (int i = 0; i < HomeScreen.mPresenteesCount; i++) {
					if (!currentBackNetworkIDs.contains(HomeScreen.mPresenteesStudentUserId
							.get(i))) {
						HomeScreen.masterDB.storePulseAnwersNoresponseInToDB(
								String.valueOf(this.pulseID),
								HomeScreen.mPresenteesStudentUserId.get(i),
								noDefaultAnswer);
					}
					Log.d("PulseTimeCount:",
							"7 feb Checking exception whose didnt responsed the pulse : No of student");
				}

			}

			// With zero presentees the method returns here, before the percentages divide by the
			// presentee count.
			if (HomeScreen.mPresenteesCount == 0) {
				Toast.makeText(mActivity,
						"Pulse is not conducted, because of zero presentees",
						Toast.LENGTH_SHORT).show();
				if (pulseWaitdialog != null && pulseWaitdialog.isShowing()) {
					pulseWaitdialog.dismiss();
				}
				return;
			}

			if (res_count > 0) {
				if (resultpulse.moveToFirst()) {
					do {
						// Column 2 holds the answer, matched ignoring case; both the no-default
						// marker and an empty string count as no response, and other values are
						// not counted.
						if (resultpulse.getString(2).equalsIgnoreCase("A"))
							NO_OF_A_RES++;
						if (resultpulse.getString(2).equalsIgnoreCase("B"))
							NO_OF_B_RES++;
						if (resultpulse.getString(2).equalsIgnoreCase("C"))
							NO_OF_C_RES++;
						if (resultpulse.getString(2).equalsIgnoreCase("D"))
							NO_OF_D_RES++;
						if (resultpulse.getString(2).equalsIgnoreCase(
								noDefaultAnswer))
							NO_OF_EMPTY_RES++;

						if (resultpulse.getString(2).equalsIgnoreCase(""))
							NO_OF_EMPTY_RES++;
					} while (resultpulse.moveToNext());
				}
			}

			int totalNumberOfResultfromDB = res_count;

			// Presentees without a stored result count towards the default answer
			if (totalNumberOfPresentees > 0) {
				// Example: 30 presentees, 25 stored rows and default "B" add 5 to the B count; a
				// default of "nodefaultanswer" would add the 5 to no response instead.
				if (totalNumberOfPresentees > totalNumberOfResultfromDB) {
					if (defaultPulseAnswer.equalsIgnoreCase("A")) {
						NO_OF_A_RES = NO_OF_A_RES
								+ (totalNumberOfPresentees - totalNumberOfResultfromDB);
					} else if (defaultPulseAnswer.equalsIgnoreCase("B")) {
						NO_OF_B_RES = NO_OF_B_RES
								+ (totalNumberOfPresentees - totalNumberOfResultfromDB);
					} else if (defaultPulseAnswer.equalsIgnoreCase("C")) {
						NO_OF_C_RES = NO_OF_C_RES
								+ (totalNumberOfPresentees - totalNumberOfResultfromDB);
					} else if (defaultPulseAnswer.equalsIgnoreCase("D")) {
						NO_OF_D_RES = NO_OF_D_RES
								+ (totalNumberOfPresentees - totalNumberOfResultfromDB);
					} else {
						NO_OF_EMPTY_RES = NO_OF_EMPTY_RES
								+ (totalNumberOfPresentees - totalNumberOfResultfromDB);
					}
				}
			}

			// Each option is a share of presentees, so 7 A answers out of 30 give 23.333…
			NO_A_percentage = (NO_OF_A_RES / (double) totalNumberOfPresentees) * 100;

			NO_B_percentage = (NO_OF_B_RES / (double) totalNumberOfPresentees) * 100;

			NO_C_percentage = (NO_OF_C_RES / (double) totalNumberOfPresentees) * 100;

			NO_D_percentage = (NO_OF_D_RES / (double) totalNumberOfPresentees) * 100;

			resultFinalPercentage[0] = NO_A_percentage;
			resultFinalPercentage[1] = NO_B_percentage;
			resultFinalPercentage[2] = NO_C_percentage;
			resultFinalPercentage[3] = NO_D_percentage;

			ArrayList<Integer> number_student_according_options = new ArrayList<Integer>();
			number_student_according_options.add(NO_OF_A_RES);
			number_student_according_options.add(NO_OF_B_RES);
			number_student_according_options.add(NO_OF_C_RES);
			number_student_according_options.add(NO_OF_D_RES);
			number_student_according_options.add(NO_OF_EMPTY_RES);

			// Round option percentages to one decimal; no-response takes the remainder
			for (int index = 0; index < resultFinalPercentage.length - 1; index++) {
				// Example: 23.333 times 10 is 233.33, which rounds to 233 and is stored as 23.3.
				calculateRoundValue = resultFinalPercentage[index];
				roundValueCal = Math.round(calculateRoundValue * 10);
				calculateRoundValue = (double) roundValueCal;
				resultFinalPercentage[index] = calculateRoundValue / 10;

				actualTotalInPercentage = actualTotalInPercentage
						+ resultFinalPercentage[index];
			}

			// No response takes whatever the rounded A to D values leave. For A 23.3, B 33.3, C
			// 20.0 and D 13.3 the sum is 89.9, giving 10.1 so the total stays 100. With no empty
			// answers this slot is 0, even if the rounded values do not add up to 100.
			if (NO_OF_EMPTY_RES > 0) {
				calculateRoundValue = (100 - actualTotalInPercentage);
				roundValueCal = Math.round(calculateRoundValue * 10);
				calculateRoundValue = (double) roundValueCal;
				calculateRoundValue = calculateRoundValue / 10;
				resultFinalPercentage[4] = calculateRoundValue;
			} else {
				resultFinalPercentage[4] = 0;
			}

			// Same list reference as pulsedata, not a copy.
			ArrayList<String> dataArray = pulsedata;

			// Stores the rounded percentages and the presentee count in this pulse's transaction
			// row.
			ContentValues initialValues = new ContentValues();
			initialValues.put("option_A_percentage",
					resultFinalPercentage[0]);
			initialValues.put("option_B_percentage",
					resultFinalPercentage[1]);
			initialValues.put("option_C_percentage",
					resultFinalPercentage[2]);
			initialValues.put("option_D_percentage",
					resultFinalPercentage[3]);
			initialValues.put("no_response_percentage",
					resultFinalPercentage[4]);
			initialValues.put("no_of_presentees", totalNumberOfPresentees);

			HomeScreen.masterDB.updateDataToDB("pulseTransactionTable",
					initialValues, "pulse_id = " + pulseID);

			initialValues.clear();
			if (feedBackPulse) {
				// Removing any pending message before posting keeps a single
				// SHOW_SESSION_FEEDBACK_DONE queued, delivered after 1000 ms; no chart is shown on
				// this path.
				HomeScreen.mTaskHandler
						.removeMessages(HomeScreen.TaskHandler.SHOW_SESSION_FEEDBACK_DONE);
				HomeScreen.mTaskHandler
						.sendEmptyMessageDelayed(
								HomeScreen.TaskHandler.SHOW_SESSION_FEEDBACK_DONE,
								1000);

			} else {
				// The chart receives the five percentages (A to D, then no response), the
				// presentee count, the question data and the raw counts; request code 200 comes
				// back to mActivity.
				Intent intent = new Intent(mActivity, PulseBarChartActivity.class);
				intent.putExtra("answersCountInPercentage", resultFinalPercentage);
				intent.putExtra("totalPresentees", totalNumberOfPresentees);
				intent.putStringArrayListExtra("dataArray", dataArray);
				intent.putIntegerArrayListExtra("number_student_according_options", number_student_according_options);

				mActivity.startActivityForResult(intent, 200);

			}

			// Resetting the flag lets the next pulse start with the chart path unless its
			// constructor sets feedback again.
			if (pulseWaitdialog != null && pulseWaitdialog.isShowing()) {
				pulseWaitdialog.dismiss();
			}
			HomeScreen.isSessionFeedBackPulse = false;
			if (mFinishActivity
					&& !mActivity.getClass().getSimpleName()
							.contains("HomeScreen")) {
				mActivity.finish();
			}
		} catch (Exception exception) {

			// On any exception the shared timer is cleared, the dialog is closed and the flag is
			// reset, so no chart appears.
			if (HomeScreen.pulseTimeCount != null) {
				HomeScreen.pulseTimeCount.cancel();
				HomeScreen.pulseTimeCount = null;
			}

			if (pulseWaitdialog != null) {
				pulseWaitdialog.dismiss();
			}
			
			HomeScreen.isSessionFeedBackPulse = false;

			exception.printStackTrace();
		} finally {
			// The cursor is closed on every path, including both early returns.
			if (resultpulse != null) {
				resultpulse.close();
			}
		}

	}

	/**
	 * Orders rows by the integer parsed from each row's first element, ascending. Rows sharing an
	 * id collapse to the last one seen, so ids "10", "2", "10" give two rows: 2, then the later
	 * 10. A non-numeric id throws NumberFormatException.
	 */
	public List<List<String>> sortList(List<List<String>> finalList) {
		Map<Integer, List<String>> map = new HashMap<Integer, List<String>>();
		for (int i = 0; i < finalList.size(); i++) {
			int id = Integer.parseInt(finalList.get(i).get(0));
			map.put(id, finalList.get(i));
		}

		List<Integer> keys = new ArrayList<Integer>(map.keySet());
		Collections.sort(keys);

		List<List<String>> sortedlist = new ArrayList<List<String>>();

		for (int i = 0; i < keys.size(); i++) {
			sortedlist.add(map.get(keys.get(i)));
		}

		return sortedlist;
	}
	
	/**
	 * Returns seconds elapsed as total seconds minus the seconds left in the "mm:ss" text.
	 * Example: 90000 ms and "01:15" give "15".
	 */
	public String getMilisecondValues(){
		// Expects the "mm:ss" text written by onTick; for example "01:15" is 60 + 15 = 75 seconds
		// left.
		String[] left = textViewPwTimer.getText().toString().split(":");
		int sec = Integer.parseInt(left[0]) * 60 + Integer.parseInt(left[1]);
		// Integer division drops partial seconds, so 90500 ms becomes 90.
		long milis = finalvalue/1000;
		return String.valueOf(milis - sec);
	}

	@SuppressLint("NewApi")
	@Override
	public void onTick(long millisUntilFinished) {
		// Minutes are taken within the hour and seconds within the minute: 75000 ms gives 1 and 75
		// − 60 = 15, so "01:15". Whole hours are dropped, so 3,660,000 ms shows "01:00".
		String hms = String.format(
				"%02d:%02d",
				TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
						- TimeUnit.HOURS
								.toMinutes(TimeUnit.MILLISECONDS
										.toHours(millisUntilFinished)),
				TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
						- TimeUnit.MINUTES
								.toSeconds(TimeUnit.MILLISECONDS
										.toMinutes(millisUntilFinished)));
		textViewPwTimer.setText(hms);

	}

}
