/*
 * Shows the results of one pulse question and can project a capture of them. onCreate reads the
 * question, option texts, percentages and counts from the intent extras, marks the correct option
 * and sizes one weighted bar pair per option. Shortly after creation the screen is captured to a
 * PNG in the pulse folder on external storage and handed to projection: on the above-L path
 * through ChromeCast route selection, otherwise through a UpnpBrowser media server URI played by
 * ChromeCast. Asynchronous results and delayed self-messages all pass through PTaskHandler,
 * published in the static taskHandler. Static flags on HomeScreen (mIsPlaying,
 * isStudentProjecting, isActiveProjetionRequest) share projection state with other screens.
 * setupChart and ChartTask hold a separate achartengine path that builds a stacked bar chart and
 * captures that instead.
 */
package com.ralvatix.one.master.teacher.pulse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.mediarouter.media.MediaRouter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.projection.UpnpBrowser;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.teacher.ppt.PPTReaderActivity;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.io.File;
import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart.Type;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Implements both click interfaces, but the buttons built in commonButtonFunction get their own
 * anonymous listeners rather than these methods.
 */
public class PulseBarChartActivity extends Activity implements OnClickListener, OnLongClickListener {

	private String TAG = "PulseBarChartActivity";
	/**
	 * Assigned in two places: setupChart points it at the achartengine chart container and builds
	 * its drawing cache, and PLAYING_PROJECTION points it at the main results layout.
	 * ChartTask.onPostExecute copies the drawing cache of whichever layout it holds at that
	 * moment.
	 */
	LinearLayout chartContainer = null;
	/**
	 * Indexes read from the "dataArray" extra: 1 is the question, 2 to 5 are the texts of options
	 * A to D, 6 is compared with "" and "none" to decide whether a no-response row is shown, and 8
	 * is the letter of the correct option. Index 8 is read without a size check in onCreate, so
	 * the list needs at least nine entries there.
	 */
	ArrayList<String> data;
	String chartTitle;
	/**
	 * Percentages where indexes 0 to 3 belong to options A to D and index 4 to no response.
	 * setGraphUsingLinearLayout reads index 4 whenever the no-response row is shown, so the array
	 * needs five entries.
	 */
	double[] mAnswersCountInPercentage;
	private View content;
	/**
	 * Stays true until ChartTask adds the no-response bar, so that bar is added at most once.
	 */
	private boolean noAnswer = true;
	Context mContext;
	/**
	 * Static, so the last URI prepared by any instance is kept. projectFile and
	 * PROJECTOR_CONNECTED set it from prepareMediaServerForImageOrVideo before passing it to
	 * ChromeCast.Play.
	 */
	private static String mUri;
	/**
	 * Public and static so other code can post projection results here. Each onCreate replaces it,
	 * which is why onDestroy only clears pending messages when the handler still belongs to the
	 * instance being destroyed.
	 */
	public static PTaskHandler taskHandler;

	SessionManager smsp;
	private ImageButton mprojection_icon;

	/**
	 * Student counts that run parallel to mAnswersCountInPercentage: indexes 0 to 3 are options A
	 * to D and index 4 is no response. Each count is shown with totalPresentees as "count/total".
	 */
	ArrayList<Integer> number_student_according_options;
	private ImageView imageViewProjectorButton;
	private GraphicalView mChart;

	private XYMultipleSeriesDataset dataset;
	private XYMultipleSeriesRenderer multiRenderer;

	private XYSeriesRenderer visitsRenderer1, visitsRenderer2, visitsRenderer3, visitsRenderer4, visitsRenderer5;
	private XYSeries visitsSeries1, visitsSeries2, visitsSeries3, visitsSeries4, visitsSeries5;
	/**
	 * The index of the last option bar drawn by ChartTask.publishProgress. ChartTask puts the
	 * no-response bar in the next slot, itemdraw + 1.
	 */
	private int itemdraw = 0;
	/**
	 * Filled from UpnpBrowser.getInstance in onCreate and projectFile. stopAndStartUpnpService
	 * swaps it for a newly constructed UpnpBrowser. The pre-L paths test it for null before
	 * projecting.
	 */
	private UpnpBrowser mUpnp = null;
	private int totalPresentees = 0;
	Dialog mediaDeviceListDialog = null;
	/**
	 * Once set by the home or back actions, it makes stopAndStartUpnpService and both
	 * PLAY_DUMMYVIDEO results finish the activity. It is never reset to false, so any later stop
	 * callback also closes the screen.
	 */
	private boolean isAutoStop = false;
	ChromeCast mChromecast;
	private String projectionStudentIP;
	/**
	 * Set to true when a projection start begins and cleared on failure or stop. It keeps a second
	 * pre-L projector tap from starting a new attempt while one is still pending.
	 */
	private boolean isProjectorClicked = false;

	/**
	 * Steps run in a fixed order. The window and orientation are set up first. Then taskHandler
	 * and the top bar are built, because the delayed message and mprojection_icon are both used in
	 * the projection check that follows. The results view is filled last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.pulse_barchart_layout);

		smsp = SessionManager.getInstance(this);

		// An orientation value of 1 in "masterprefs" locks the screen to portrait. Any other
		// value, including a missing key that reads as 0, gives sensor landscape.
		SharedPreferences masterDetails = PulseBarChartActivity.this.getSharedPreferences("masterprefs",
				Context.MODE_PRIVATE);
		if (masterDetails.getInt("orientation", 0) == 1){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Each new instance starts out treating projection as not playing. The handlers and the
		// projector button use this flag to decide whether to start or stop.
		HomeScreen.mIsPlaying = false;
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mUpnp = UpnpBrowser.getInstance(PulseBarChartActivity.this);

		// This must come before the delayed PLAYING_PROJECTION posts below, and before the home
		// and back listeners can call stopAndStartUpnpService.
		taskHandler = new PTaskHandler();

		commonButtonFunction(this);
		LinearLayout homeBtnLayout = (LinearLayout) findViewById(R.id.home_layout);
		homeBtnLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The flag is set before stopping, so the stop path and the later PLAY_DUMMYVIDEO
				// callbacks finish this activity.
				isAutoStop = true;
				// A running UPnP projection is stopped only when ChromeCast.isProjectingTocken is
				// false and something is playing. The home page is shown either way.
				if (!ChromeCast.isProjectingTocken && (mUpnp != null) & HomeScreen.mIsPlaying) {
					if (mChromecast != null)
						mChromecast.stop();
					stopAndStartUpnpService(isAutoStop);
				}
				Utilities.showHomePageRemoveAllOtherActivity(PulseBarChartActivity.this);
				finish();

			}

		});

		mChromecast = ChromeCast.getInstance(getApplicationContext());
		mChromecast.setCallerActivity(this, ChromeCast.CALLER_PulseBarActivity);

		// On the above-L path with a remote display already active, only the icon changes and no
		// new capture is taken. In every other case the capture and projection are scheduled one
		// second later, and the pre-L path first resets the UPnP service. The posted message runs
		// on the main thread after onCreate returns, so the texts and bars filled below are
		// already in place when the screen is captured.
		if (Utilities.isVersionAboveL()) {
			if (Utilities.isRemoteDisplaying()) {
				mprojection_icon.setImageResource(R.drawable.active_projection_icon);
			} else {
				taskHandler.sendEmptyMessageDelayed(PTaskHandler.PLAYING_PROJECTION, 1000);
			}
		} else {
			stopAndStartUpnpService(false);

			taskHandler.sendEmptyMessageDelayed(PTaskHandler.PLAYING_PROJECTION, 1000);
		}

		mContext = this;
		// The extras must be present; a missing bundle or a missing "dataArray" throws here.
		Bundle extras = getIntent().getExtras();
		mAnswersCountInPercentage = extras.getDoubleArray("answersCountInPercentage");
		data = extras.getStringArrayList("dataArray");
		totalPresentees = extras.getInt("totalPresentees");
		number_student_according_options = extras.getIntegerArrayList("number_student_according_options");
		chartTitle = data.get(1);

		content = (LinearLayout) findViewById(R.id.main_pulsegraph_layout);

		TextView question = (TextView) findViewById(R.id.txt_pulse_question);
		question.setText(chartTitle);

		TextView correctView = (TextView) findViewById(R.id.txt_pulse_correctanswer_label);
		TextView answerView = (TextView) findViewById(R.id.txt_pulse_correctanswer);
		TextView correct_span = (TextView) findViewById(R.id.txt_pulse_question_label);

		answerView.setVisibility(View.INVISIBLE);
		correctView.setVisibility(View.INVISIBLE);

		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, question, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, answerView, 0);

		Utilities.setTypeFaceRobotoRegularForTextview(PulseBarChartActivity.this, correctView, 0);
		Utilities.setTypeFaceRobotoRegularForTextview(PulseBarChartActivity.this, correct_span, 0);

		// The correct letter "A" to "D" selects option text at data index 2 to 5, shown as
		// "(A)text" and so on. Any other value leaves the correct-answer label and text invisible.
		if (data.get(8) != null && !data.get(8).equals("") && data.get(8).length() > 0) {
			if (data.get(8).equals("A"))

			{
				answerView.setVisibility(View.VISIBLE);
				correctView.setVisibility(View.VISIBLE);
				answerView.setText("(A)" + (String) data.get(2));

			}

			else if (data.get(8).equals("B")) {
				answerView.setVisibility(View.VISIBLE);
				correctView.setVisibility(View.VISIBLE);
				answerView.setText("(B)" + (String) data.get(3));

			} else if (data.get(8).equals("C")) {
				answerView.setVisibility(View.VISIBLE);
				correctView.setVisibility(View.VISIBLE);
				answerView.setText("(C)" + (String) data.get(4));

			} else if (data.get(8).equals("D")) {
				answerView.setVisibility(View.VISIBLE);
				correctView.setVisibility(View.VISIBLE);
				answerView.setText("(D)" + (String) data.get(5));

			}
		}

		setGraphUsingLinearLayout(mAnswersCountInPercentage);

	}

	/**
	 * Each option row holds a bar and a remainder view, both 0 px wide. Their weights are p/100
	 * and 1 - p/100, so the bar takes p percent of the space they share. For example, 37.5 gives
	 * weights 0.375 and 0.625. Rows A and B are always filled. C and D are shown only when their
	 * texts exist. The no-response row is added after the last option, and only when data index 6
	 * is "" or "none".
	 */
	public void setGraphUsingLinearLayout(double[] mAnswersCountInPercentage2) {

		TextView totalPrecentness = (TextView) this.findViewById(R.id.txt_pulse_total_presentness);

		TextView A = (TextView) findViewById(R.id.txt_option_A_field);
		TextView Ap = (TextView) findViewById(R.id.txt_option_A_field_count);

		TextView B = (TextView) findViewById(R.id.txt_option_B_field);
		TextView Bp = (TextView) findViewById(R.id.txt_option_B_field_count);
		TextView C = (TextView) findViewById(R.id.txt_option_C_field);
		TextView Cp = (TextView) findViewById(R.id.txt_option_C_field_count);
		TextView D = (TextView) findViewById(R.id.txt_option_D_field);
		TextView Dp = (TextView) findViewById(R.id.txt_option_D_field_count);
		TextView E = (TextView) findViewById(R.id.txt_option_None_field);
		TextView Ep = (TextView) findViewById(R.id.txt_option_None_field_count);

		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, totalPrecentness, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, A, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, Ap, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, B, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, Bp, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, C, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, Cp, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, D, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, Dp, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, E, 0);
		Utilities.setTypeFaceRobotoLightForTextview(PulseBarChartActivity.this, Ep, 0);

		LinearLayout grap_A_layOut = (LinearLayout) findViewById(R.id.grap_option_A);
		LinearLayout grap_B_layOut = (LinearLayout) findViewById(R.id.grap_option_B);
		LinearLayout grap_C_layOut = (LinearLayout) findViewById(R.id.grap_option_C);
		LinearLayout grap_D_layOut = (LinearLayout) findViewById(R.id.grap_option_D);
		LinearLayout grap_E_layOut = (LinearLayout) findViewById(R.id.grap_option_None);

		LinearLayout aGraph = (LinearLayout) findViewById(R.id.option_A_graph);
		TextView optionLableA = (TextView) findViewById(R.id.txt_option_A);
		TextView optionLableB = (TextView) findViewById(R.id.txt_option_B);
		TextView optionLableC = (TextView) findViewById(R.id.txt_option_C);
		TextView optionLableD = (TextView) findViewById(R.id.txt_option_D);
		TextView optionLableE = (TextView) findViewById(R.id.txt_option_None);

		Utilities.setTypeFaceRobotoRegularForTextview(PulseBarChartActivity.this, optionLableA, 0);
		Utilities.setTypeFaceRobotoRegularForTextview(PulseBarChartActivity.this, optionLableB, 0);
		Utilities.setTypeFaceRobotoRegularForTextview(PulseBarChartActivity.this, optionLableC, 0);
		Utilities.setTypeFaceRobotoRegularForTextview(PulseBarChartActivity.this, optionLableD, 0);
		Utilities.setTypeFaceRobotoRegularForTextview(PulseBarChartActivity.this, optionLableE, 0);

		// Width 0 with a weight lets LinearLayout hand out the row width by weight alone, so the
		// bar's length follows only the percentage.
		LinearLayout.LayoutParams lp_aGraph = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp_aGraph.weight = (float) (mAnswersCountInPercentage2[0] / 100d);
		aGraph.setLayoutParams(lp_aGraph);

		LinearLayout aGraphRemain = (LinearLayout) findViewById(R.id.option_A_graph_remain);
		LinearLayout.LayoutParams lp_aGraph_remain = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp_aGraph_remain.weight = 1.0f - (float) (mAnswersCountInPercentage2[0] / 100d);
		aGraphRemain.setLayoutParams(lp_aGraph_remain);

		aGraph.setBackgroundResource(R.color.graph_pink);

		totalPrecentness.setText("Total responses: " + totalPresentees);

		A.setText("(A) " + data.get(2));
		// The percentage is appended as a double. With 37.5 percent, 3 students and 8 responses
		// the text reads "37.5% (3/8)".
		Ap.setText(mAnswersCountInPercentage2[0] + "% " + "(" + number_student_according_options.get(0) + "/"
				+ totalPresentees + ")");

		LinearLayout bGraph = (LinearLayout) findViewById(R.id.option_B_graph);
		LinearLayout.LayoutParams lp_bGraph = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp_bGraph.weight = (float) (mAnswersCountInPercentage2[1] / 100d);
		bGraph.setLayoutParams(lp_bGraph);

		LinearLayout bGraphRemain = (LinearLayout) findViewById(R.id.option_B_graph_remain);
		LinearLayout.LayoutParams lp_bGraph_remain = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp_bGraph_remain.weight = 1.0f - (float) (mAnswersCountInPercentage2[1] / 100d);
		bGraphRemain.setLayoutParams(lp_bGraph_remain);

		bGraph.setBackgroundResource(R.color.graph_voliet);

		// Rows C, D and E start hidden. The checks below reveal only the rows that the option data
		// calls for.
		optionLableC.setVisibility(View.INVISIBLE);
		optionLableD.setVisibility(View.INVISIBLE);
		optionLableE.setVisibility(View.INVISIBLE);

		Ep.setVisibility(View.INVISIBLE);
		E.setVisibility(View.INVISIBLE);

		Cp.setVisibility(View.INVISIBLE);
		C.setVisibility(View.INVISIBLE);

		Dp.setVisibility(View.INVISIBLE);
		D.setVisibility(View.INVISIBLE);

		B.setText("(B) " + data.get(3));
		Bp.setText(mAnswersCountInPercentage2[1] + "% " + "(" + number_student_according_options.get(1) + "/"
				+ totalPresentees + ")");

		// An option C text of "" or "$$$" means the question has only two options. The method
		// returns early, so rows D and E stay hidden, and row C is reused for no response only
		// when index 6 allows it.
		if (data.get(4).equals("") || (data.get(4).equals("$$$"))) {
			// no option C: the "no response" bar takes its row
			if (data.get(6) != null && (data.get(6).equals("") || data.get(6).equals("none"))) {
				// The no-response entry is shown as "E" in gold and uses percentage and count
				// index 4, not index 2.
				optionLableC.setVisibility(View.VISIBLE);
				optionLableC.setText("E");
				LinearLayout cGraph = (LinearLayout) findViewById(R.id.option_C_graph);
				LinearLayout.LayoutParams lp_cGraph = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp_cGraph.weight = (float) (mAnswersCountInPercentage2[4] / 100d);
				cGraph.setLayoutParams(lp_cGraph);

				LinearLayout cGraphRemain = (LinearLayout) findViewById(R.id.option_C_graph_remain);
				LinearLayout.LayoutParams lp_cGraph_remain = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp_cGraph_remain.weight = 1.0f - (float) (mAnswersCountInPercentage2[4] / 100d);
				cGraphRemain.setLayoutParams(lp_cGraph_remain);

				cGraph.setBackgroundResource(R.color.graph_gold);

				C.setVisibility(View.VISIBLE);
				C.setTextColor(getResources().getColor(R.color.graph_gold));
				Cp.setTextColor(getResources().getColor(R.color.graph_gold));
				Cp.setVisibility(View.VISIBLE);
				C.setText("(E) No Response");
				Cp.setText(mAnswersCountInPercentage2[4] + "% " + "("
						+ number_student_according_options.get(4) + "/" + totalPresentees + ")");
			}
			// Returning here skips every later row, whether or not the no-response entry was
			// shown.
			return;
		}
		// Row C may have been set to "E" elsewhere, so its letter is set back to "C" when it shows
		// a real option.
		optionLableC.setText("C");
		optionLableC.setVisibility(View.VISIBLE);
		LinearLayout cGraph = (LinearLayout) findViewById(R.id.option_C_graph);
		LinearLayout.LayoutParams lp_cGraph = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp_cGraph.weight = (float) (mAnswersCountInPercentage2[2] / 100d);
		cGraph.setLayoutParams(lp_cGraph);

		LinearLayout cGraphRemain = (LinearLayout) findViewById(R.id.option_C_graph_remain);
		LinearLayout.LayoutParams lp_cGraph_remain = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp_cGraph_remain.weight = 1.0f - (float) (mAnswersCountInPercentage2[2] / 100d);
		cGraphRemain.setLayoutParams(lp_cGraph_remain);
		cGraph.setBackgroundResource(R.color.graph_blue);
		Cp.setVisibility(View.VISIBLE);
		C.setVisibility(View.VISIBLE);
		C.setText("(C) " + data.get(4));
		Cp.setText(mAnswersCountInPercentage2[2] + "% " + "(" + number_student_according_options.get(2) + "/"
				+ totalPresentees + ")");

		// When C exists but D's text is "" or "$$$", row D takes the no-response entry in the same
		// way row C does for two-option questions, then the method stops.
		if (data.get(5).equals("") || data.get(5).equals("$$$")) {
			// no option D: the "no response" bar takes its row
			if (data.get(6) != null && (data.get(6).equals("") || data.get(6).equals("none"))) {
				optionLableD.setVisibility(View.VISIBLE);
				optionLableD.setText("E");
				LinearLayout dGraph = (LinearLayout) findViewById(R.id.option_D_graph);
				LinearLayout.LayoutParams lp_dGraph = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp_dGraph.weight = (float) (mAnswersCountInPercentage2[4] / 100d);
				dGraph.setLayoutParams(lp_dGraph);

				LinearLayout dGraphRemain = (LinearLayout) findViewById(R.id.option_D_graph_remain);
				LinearLayout.LayoutParams lp_dGraph_remain = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				lp_dGraph_remain.weight = 1.0f - (float) (mAnswersCountInPercentage2[4] / 100d);
				dGraphRemain.setLayoutParams(lp_dGraph_remain);
				dGraph.setBackgroundResource(R.color.graph_gold);

				D.setVisibility(View.VISIBLE);
				D.setTextColor(getResources().getColor(R.color.graph_gold));
				Dp.setTextColor(getResources().getColor(R.color.graph_gold));
				Dp.setVisibility(View.VISIBLE);
				D.setText("(E) No Response");
				Dp.setText(mAnswersCountInPercentage2[4] + "% " + "("
						+ number_student_according_options.get(4) + "/" + totalPresentees + ")");
			}
			return;
		}
		optionLableD.setText("D");
		optionLableD.setVisibility(View.VISIBLE);
		LinearLayout dGraph = (LinearLayout) findViewById(R.id.option_D_graph);
		LinearLayout.LayoutParams lp_dGraph = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp_dGraph.weight = (float) (mAnswersCountInPercentage2[3] / 100d);
		dGraph.setLayoutParams(lp_dGraph);

		LinearLayout dGraphRemain = (LinearLayout) findViewById(R.id.option_D_graph_remain);
		LinearLayout.LayoutParams lp_dGraph_remain = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp_dGraph_remain.weight = 1.0f - (float) (mAnswersCountInPercentage2[3] / 100d);
		dGraphRemain.setLayoutParams(lp_dGraph_remain);
		dGraph.setBackgroundResource(R.color.graph_green);

		Dp.setVisibility(View.VISIBLE);
		D.setVisibility(View.VISIBLE);
		D.setText("(D) " + data.get(5));
		Dp.setText(mAnswersCountInPercentage2[3] + "% " + "(" + number_student_according_options.get(3) + "/"
				+ totalPresentees + ")");

		// With all four options present, no response gets its own row, still gated on data index
		// 6.
		if (data.get(6) != null && (data.get(6).equals("") || data.get(6).equals("none"))) {
			optionLableE.setText("E");
			optionLableE.setVisibility(View.VISIBLE);
			LinearLayout eGraph = (LinearLayout) findViewById(R.id.option_None_graph);
			LinearLayout.LayoutParams lp_eGraph = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
			lp_eGraph.weight = (float) (mAnswersCountInPercentage2[4] / 100d);
			eGraph.setLayoutParams(lp_eGraph);
			LinearLayout eGraphRemain = (LinearLayout) findViewById(R.id.option_None_graph_remain);
			LinearLayout.LayoutParams lp_Graph_remain = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
			lp_Graph_remain.weight = 1.0f - (float) (mAnswersCountInPercentage2[4] / 100d);
			eGraphRemain.setLayoutParams(lp_Graph_remain);
			eGraph.setBackgroundResource(R.color.graph_gold);

			Ep.setVisibility(View.VISIBLE);
			E.setVisibility(View.VISIBLE);
			E.setText("(E) No Response");
			Ep.setText(mAnswersCountInPercentage2[4] + "% " + "("
					+ number_student_according_options.get(4) + "/" + totalPresentees + ")");
		}

	}


	/**
	 * Wires the shared top bar: typefaces, the connection icon, back and projection actions. It
	 * also stores mprojection_icon, which onCreate and the handler cases use later, so it must run
	 * before them.
	 */
	private void commonButtonFunction(Activity context) {

		LinearLayout hand_raise_layOut = (LinearLayout) context.findViewById(R.id.handraise_layout);
		LinearLayout img_dnd_layOut = (LinearLayout) context.findViewById(R.id.dnd_layout);
		LinearLayout img_lock_layOut = (LinearLayout) context.findViewById(R.id.lock_layout);
		LinearLayout sync_layOut = (LinearLayout) context.findViewById(R.id.sync_layout);
		LinearLayout projection_layOut = (LinearLayout) context.findViewById(R.id.projection_layout);
		LinearLayout help_layOut = (LinearLayout) context.findViewById(R.id.help_layout);

		ImageButton hand_raise_img = (ImageButton) context.findViewById(R.id.img_handraise_icon_whiteBoard);
		ImageButton connection_status_img = (ImageButton) context.findViewById(R.id.connection_icon);
		ImageButton lock_img = (ImageButton) context.findViewById(R.id.img_lock_icon);
		ImageButton dnd_img = (ImageButton) context.findViewById(R.id.img_dnd);
		ImageButton back_img = (ImageButton) context.findViewById(R.id.back_icon);
		mprojection_icon = (ImageButton) context.findViewById(R.id.projection_icon);

		ImageButton sync_btn = (ImageButton) context.findViewById(R.id.sync_new_icon);

		TextView mTxtModuleIcon = (TextView) context.findViewById(R.id.txt_module_icon);

		Utilities.setTypeFaceRobotoRegularForTextview(context, mTxtModuleIcon, 0);

		TextView txt_home_icon = (TextView) context.findViewById(R.id.txt_home_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_home_icon, 0);

		TextView txt_dnd_icon = (TextView) context.findViewById(R.id.txt_dnd_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_dnd_icon, 0);

		TextView txt_lock_icon = (TextView) context.findViewById(R.id.txt_lock_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_lock_icon, 0);

		TextView txt_sync_icon = (TextView) context.findViewById(R.id.txt_sync_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_sync_icon, 0);

		TextView txt_projection_icon = (TextView) context.findViewById(R.id.txt_projection_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_projection_icon, 0);

		TextView txt_handraise_icon = (TextView) context.findViewById(R.id.txt_handraise_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_handraise_icon, 0);

		TextView txt_help_icon = (TextView) context.findViewById(R.id.txt_help_icon);
		Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_help_icon, 0);

		// A non-zero HomeScreen.sessionId switches the status icon to the connected image.
		// Otherwise the layout's default image stays.
		if (HomeScreen.sessionId != 0) {
			connection_status_img.setImageResource(R.drawable.connected_new_icon);
		}

		// onBackPressed does nothing, so this icon and the home layout are the only ways to leave
		// the screen.
		back_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeThisActivity(PulseBarChartActivity.this);
			}
		});

		// On the above-L path the tap toggles. With no remote display, it starts device selection
		// and stops any student projection by sending "projection:0" to the service. With one
		// active, it stops the remote display service and clears the selected device. The pre-L
		// path needs mUpnp. It starts projectFile only when no start is pending and nothing is
		// playing, and resets the UPnP service when something is playing.
		projection_layOut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				HomeScreen.isActiveProjetionRequest = false;

				mChromecast = ChromeCast.getInstance(PulseBarChartActivity.this.getApplicationContext());
				mChromecast.getCurrentRoutesAndAddToList();
				if (Utilities.isVersionAboveL()) {
					if (!Utilities.isRemoteDisplaying()) {
						checkAndProcessProjectionForAboveL();
						if (HomeScreen.isStudentProjecting) {
							Utilities.sendMessageToService(PulseBarChartActivity.this, "projection:0");
							HomeScreen.isStudentProjecting = false;
							Utilities.updateProjectionDB(0);
						}
					} else {
						CastRemoteDisplayLocalService.stopService();
						mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
						mChromecast.setSelectedDevice(null);
					}
				} else {
					if (mUpnp == null) {
						Utilities
								.showToast(
										PulseBarChartActivity.this,
										getResources().getString(
												R.string.projector_service_not_initialized),
										Color.RED, Gravity.CENTER, 0, 0);
						return;
					}
					if (!isProjectorClicked && !HomeScreen.mIsPlaying) {
						isProjectorClicked = true;
						mprojection_icon
								.setImageResource(R.drawable.inactive_projection_icon);
						Utilities
								.showToastWithCornerRadius(
										PulseBarChartActivity.this,
										"Turning on projection. Please wait..", 0);
						projectFile();
					} else if (mUpnp != null & HomeScreen.mIsPlaying) {
						stopAndStartUpnpService(false);

					}
				}

			}
		});
		projection_layOut.setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View v) {
				// Below L, a long press opens the stop-projection confirmation and consumes the
				// event.
				if (!Utilities.isVersionAboveL()) {
					showAlertDialog();
					return true;
				}
				// On L and above, returning false leaves the long press unconsumed, so the click
				// handler also runs when the finger lifts.
				return false;
			}
		});

	}

	/**
	 * When the projection token is free and UPnP is playing, the cast is stopped and
	 * stopAndStartUpnpService(true) finishes the activity. In every other case the activity
	 * finishes at once. isAutoStop stays true, so stop callbacks that arrive later also finish it.
	 */
	private void closeThisActivity(Activity context) {
		isAutoStop = true;
		if (!ChromeCast.isProjectingTocken) {
			if ((mUpnp != null) & HomeScreen.mIsPlaying) {
				if (mChromecast != null)
					mChromecast.stop();
				stopAndStartUpnpService(isAutoStop);
			} else
				context.finish();
		} else
			context.finish();

	}


	/**
	 * Builds an achartengine bar chart with five series, so each x slot from 1 to 5 can have its
	 * own color. Each series receives points only at its own slot, so the STACKED type draws one
	 * bar per slot. The x range 0.5 to 5.5 centres slots 1 to 5. The y range stops at 120, leaving
	 * room above a 100 percent bar for its value text. setXLabels(0) hides numeric x labels,
	 * because ChartTask adds text labels.
	 */
	private void setupChart() {

		// With fewer than nine entries there is no correct answer, and every series keeps its
		// default color.
		String correctAnswer = data.size() > 8 ? data.get(8) : null;

		dataset = new XYMultipleSeriesDataset();

		visitsSeries1 = new XYSeries("");
		visitsSeries2 = new XYSeries("");
		visitsSeries3 = new XYSeries("");
		visitsSeries4 = new XYSeries("");
		visitsSeries5 = new XYSeries("");

		dataset.addSeries(visitsSeries1);
		dataset.addSeries(visitsSeries2);
		dataset.addSeries(visitsSeries3);
		dataset.addSeries(visitsSeries4);
		dataset.addSeries(visitsSeries5);

		multiRenderer = new XYMultipleSeriesRenderer();

		multiRenderer.setXTitle("");
		multiRenderer.setYTitle(" \t Percentage ");
		multiRenderer.setXLabelsColor(Color.BLACK);
		multiRenderer.setYLabelsColor(0, Color.BLACK);
		multiRenderer.setLabelsColor(this.getResources().getColor(R.color.black));

		Typeface typeface = Utilities.getTypeFace(PulseBarChartActivity.this);
		if (typeface != null) {
			multiRenderer.setTextTypeface(typeface);
		}
		multiRenderer.setXLabelsAlign(Align.CENTER);
		multiRenderer.setYLabelsAlign(Align.RIGHT);
		multiRenderer.setYLabelsPadding(5.0f);
		multiRenderer.setXLabelsPadding(3.0f);

		multiRenderer.setLabelsTextSize(18f);
		multiRenderer.setLegendTextSize(16.0f);
		multiRenderer.setChartTitleTextSize(16f);
		multiRenderer.setAxisTitleTextSize(16);
		multiRenderer.setAxesColor(Color.BLACK);

		multiRenderer.setFitLegend(true);
		multiRenderer.setZoomButtonsVisible(false);
		multiRenderer.setZoomEnabled(true, false);
		multiRenderer.setPanEnabled(false, false);
		multiRenderer.setShowLegend(true);
		multiRenderer.setXAxisMin(0.5);
		multiRenderer.setXAxisMax(5.5);

		multiRenderer.setShowGridX(false);
		multiRenderer.setShowGridY(false);
		multiRenderer.setMargins(new int[] { 70, 100, 70, 10 });

		multiRenderer.setYAxisMin(0);
		multiRenderer.setYAxisMax(120);

		multiRenderer.setBarSpacing(.5);
		multiRenderer.setBarWidth(70);

		multiRenderer.setApplyBackgroundColor(true);
		multiRenderer.setBackgroundColor(Color.WHITE);
		multiRenderer.setMarginsColor(Color.WHITE);

		multiRenderer.setXLabels(0);

		// Series 1

		visitsRenderer1 = new XYSeriesRenderer();
		// Series 1 to 4 stand for options A to D. The series whose letter matches the correct
		// answer, ignoring case, is colored "#006600" instead of its default.
		visitsRenderer1.setColor(Color.parseColor("#FF3333"));

		if (correctAnswer != null && correctAnswer.equalsIgnoreCase("A"))
			visitsRenderer1.setColor(Color.parseColor("#006600"));

		visitsRenderer1.setPointStyle(PointStyle.CIRCLE);
		visitsRenderer1.setFillPoints(true);
		visitsRenderer1.setDisplayChartValues(true);
		visitsRenderer1.setChartValuesSpacing(5.5f);
		visitsRenderer1.setChartValuesTextAlign(Align.CENTER);
		visitsRenderer1.setLineWidth(10.5f);
		visitsRenderer1.setChartValuesTextSize(25f);

		// Series 2

		visitsRenderer2 = new XYSeriesRenderer();
		visitsRenderer2.setColor(Color.parseColor("#3399CC"));

		if (correctAnswer != null && correctAnswer.equalsIgnoreCase("B"))
			visitsRenderer2.setColor(Color.parseColor("#006600"));

		visitsRenderer2.setPointStyle(PointStyle.CIRCLE);
		visitsRenderer2.setFillPoints(false);
		visitsRenderer2.setDisplayChartValues(true);
		visitsRenderer2.setChartValuesSpacing(5.5f);
		visitsRenderer2.setChartValuesTextAlign(Align.CENTER);
		visitsRenderer2.setLineWidth(10.5f);
		visitsRenderer2.setChartValuesTextSize(25f);

		// Series 3

		visitsRenderer3 = new XYSeriesRenderer();
		visitsRenderer3.setColor(Color.parseColor("#996633"));

		if (correctAnswer != null && correctAnswer.equalsIgnoreCase("C"))
			visitsRenderer3.setColor(Color.parseColor("#006600"));

		visitsRenderer3.setPointStyle(PointStyle.CIRCLE);
		visitsRenderer3.setFillPoints(false);
		visitsRenderer3.setDisplayChartValues(true);
		visitsRenderer3.setChartValuesSpacing(5.5f);
		visitsRenderer3.setChartValuesTextAlign(Align.CENTER);
		visitsRenderer3.setLineWidth(10.5f);
		visitsRenderer3.setChartValuesTextSize(25f);

		// Series 4

		visitsRenderer4 = new XYSeriesRenderer();
		visitsRenderer4.setColor(Color.parseColor("#FFC000"));

		if (correctAnswer != null && correctAnswer.equalsIgnoreCase("D"))
			visitsRenderer4.setColor(Color.parseColor("#006600"));

		visitsRenderer4.setPointStyle(PointStyle.CIRCLE);
		visitsRenderer4.setFillPoints(false);
		visitsRenderer4.setDisplayChartValues(true);
		visitsRenderer4.setChartValuesSpacing(5.5f);
		visitsRenderer4.setChartValuesTextAlign(Align.CENTER);
		visitsRenderer4.setLineWidth(10.5f);
		visitsRenderer4.setChartValuesTextSize(25f);

		// Series 5

		visitsRenderer5 = new XYSeriesRenderer();
		// Series 5 never gets the correct-answer color, so a bar in slot 5 always uses "#cececa".
		visitsRenderer5.setColor(Color.parseColor("#cececa"));
		visitsRenderer5.setPointStyle(PointStyle.CIRCLE);
		visitsRenderer5.setFillPoints(false);
		visitsRenderer5.setDisplayChartValues(true);
		visitsRenderer5.setChartValuesSpacing(5.5f);
		visitsRenderer5.setChartValuesTextAlign(Align.CENTER);
		visitsRenderer5.setLineWidth(10.5f);
		visitsRenderer5.setChartValuesTextSize(25f);

		multiRenderer.addSeriesRenderer(visitsRenderer1);
		multiRenderer.addSeriesRenderer(visitsRenderer2);
		multiRenderer.addSeriesRenderer(visitsRenderer3);
		multiRenderer.addSeriesRenderer(visitsRenderer4);
		multiRenderer.addSeriesRenderer(visitsRenderer5);

		chartContainer = (LinearLayout) findViewById(R.id.chart_container);
		mChart = ChartFactory.getBarChartView(getBaseContext(), dataset, multiRenderer,
				Type.STACKED);

		// A zoom rate of 0, with zoom buttons hidden and panning off, keeps the chart at a fixed
		// scale.
		mChart.setZoomRate(0);
		chartContainer.addView(mChart);

		// The container is measured with UNSPECIFIED sizes, laid out at its measured size and
		// cached by hand. This gives it a drawing cache that ChartTask.onPostExecute can copy into
		// a bitmap.
		chartContainer.setDrawingCacheEnabled(true);
		chartContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		chartContainer.layout(0, 0, chartContainer.getMeasuredWidth(), chartContainer.getMeasuredHeight());
		chartContainer.buildDrawingCache();

	}


	/**
	 * Lists cast routes in a dialog using mChromecast's adapter. A tap at position i reads the
	 * route at the same index in getRouteinfos(), so the adapter and the route list must stay in
	 * the same order. The chosen CastDevice is set on mChromecast together with the caller
	 * activity and caller id, and then the dialog closes.
	 */
	public void openDeviceListDialog(final Activity activity, final int caller) {

		mediaDeviceListDialog = Utilities.getCustomDialog(activity);
		mediaDeviceListDialog.setContentView(R.layout.dialog_device_list);

		ListView lv_devices = (ListView) mediaDeviceListDialog.findViewById(R.id.lv_device_cromecast);
		lv_devices.setAdapter(mChromecast.getAdapter());

		lv_devices.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
				mChromecast.setCallerActivity(activity, caller);
				Log.d(TAG, "onItemClick: position=" + i);
				CastDevice selectedDevice = CastDevice
						.getFromBundle(((MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(i)).getExtras());
				mChromecast.setSelectedDevice(selectedDevice);

				mediaDeviceListDialog.dismiss();
			}
		});

		mediaDeviceListDialog.setCancelable(true);
		mediaDeviceListDialog.setTitle("Select Projector");
		mediaDeviceListDialog.show();
	}

	/**
	 * An empty override, so the hardware back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void onClick(View v) {
		v.getId();

	}

	/**
	 * The shared pulse timer is cancelled and cleared, and any open device dialog is dismissed so
	 * its window does not outlive the activity. Pending handler messages are removed only if the
	 * static taskHandler still belongs to this instance; a newer instance may have replaced it,
	 * and its messages must survive.
	 */
	@Override
	protected void onDestroy() {
		if (HomeScreen.pulseTimeCount != null) {
			HomeScreen.pulseTimeCount.cancel();
		}
		HomeScreen.pulseTimeCount = null;

		if (mediaDeviceListDialog != null) {
			mediaDeviceListDialog.dismiss();
			mediaDeviceListDialog = null;
		}
		if (taskHandler != null && taskHandler.owner() == this) {
			taskHandler.removeCallbacksAndMessages(null);
		}
		setResult(200);

		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d("Focus debug", "Focus changed !");

	}


	@Override
	protected void onNewIntent(Intent intent) {
		processIntent(intent);
	}

	/**
	 * Only intents with action "customAction" are handled, with a "message" extra. Handraise and
	 * appLockViolation messages are split on "@@" and their fields passed to Utilities. Projection
	 * messages are split on ":" and the third field is parsed as an integer.
	 */
	private void processIntent(Intent intent) {
		if ("customAction".equals(intent.getAction())) {

			String message = intent.getStringExtra("message");

			if (message.startsWith("handraise")) {

				try {
					Utilities.getHandraiseCount(this, message.split("@@")[1]);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (message.startsWith("appLockViolation")) {
				String[] split = message.split("@@");
				Utilities.showViolationWarningMessage(PulseBarChartActivity.this, split[1], split[2]);
			} else if (message.startsWith("projection")) {

				// A value of 1 means a student started projecting. If this screen was playing, it
				// is marked stopped, the pending AUTO_PROJECTION is removed and a toast is shown.
				// Any other value means the student stopped; the pre-L path then resets the UPnP
				// service.
				int isOn = Integer.parseInt(message.split(":")[2]);
				if (isOn == 1) {
					HomeScreen.isStudentProjecting = true;
					if (HomeScreen.mIsPlaying) {
						HomeScreen.mIsPlaying = false;
						isProjectorClicked = false;
						taskHandler.removeMessages(PTaskHandler.AUTO_PROJECTION);
						mprojection_icon
								.setImageResource(R.drawable.inactive_projection_icon);

						Toast.makeText(PulseBarChartActivity.this,
								"Your projection has been terminated", Toast.LENGTH_SHORT).show();
					}

				} else {
					HomeScreen.isStudentProjecting = false;
					Toast.makeText(PulseBarChartActivity.this,
							"Student's projection has been stopped", Toast.LENGTH_SHORT).show();
					if (!Utilities.isVersionAboveL()) {
						stopAndStartUpnpService(false);
					}
				}

			} else if (message.startsWith("StudentListForMute")) {

				Utilities.showDialogForStudentList(this);

			}

		}
	}

	/**
	 * Runs on the thread that created it in onCreate, the main thread, so every case may touch
	 * views. The constants are the message codes posted here by this activity and by projection
	 * code elsewhere.
	 */
	public class PTaskHandler extends Handler {
		public static final int PLAY_PROJECTION_SUCCESS = 1;
		public static final int PLAY_PROJECTION_FAILED = 2;
		public static final int PLAY_DUMMYVIDEO_SUCCESS = 3;
		public static final int PLAY_DUMMYVIDEO_FAILED = 4;
		public static final int PROJECTOR_CONNECTED = 5;

		public static final int AUTO_PROJECTION = 6;
		public static final int PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE = 7;
		public static final int PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE = 8;
		public static final int PLAYING_PROJECTION = 9;

		/**
		 * Returns the enclosing activity; onDestroy compares it with this to see whether the
		 * static taskHandler belongs to the instance being destroyed.
		 */
		private PulseBarChartActivity owner() {
			return PulseBarChartActivity.this;
		}

		@Override
		public void handleMessage(Message msg) {
			Log.i("PulseTask", ":" + msg.what);
			switch (msg.what) {
			// The stored projection details are read when they have exactly three entries: index 1
			// gives the student IP and index 2, compared with "true" ignoring case, the student
			// flag. The code then sends "projection:0", clears the flag and the DB entry no matter
			// what was read, so the teacher's image replaces any student projection.
			case PTaskHandler.PLAY_PROJECTION_SUCCESS: {
				HomeScreen.mIsPlaying = true;
				ArrayList<String> list = HomeScreen.masterDB.getProjectionDetails();

				if (list != null && list.size() == 3) {
					projectionStudentIP = list.get(1);
					if (list.get(2).equalsIgnoreCase("true")) {
						HomeScreen.isStudentProjecting = true;
					} else {
						HomeScreen.isStudentProjecting = false;
					}

				}
				Utilities.sendMessageToService(PulseBarChartActivity.this, "projection:0");
				HomeScreen.isStudentProjecting = false;
				Utilities.updateProjectionDB(0);
				HomeScreen.mIsPlaying = true;
				mprojection_icon.setImageResource(R.drawable.active_projection_icon);

				// AUTO_PROJECTION is posted four seconds after a success and calls projectFile
				// only if mIsPlaying is still true then.
				taskHandler.sendEmptyMessageDelayed(PTaskHandler.AUTO_PROJECTION, 4000);
				// The PPT reader and media screens are told to mark their projection as stopped.
				// Each call is in its own try block, so a failure in the first does not skip the
				// second.
				try {
					if (PPTReaderActivity.mPPTReaderTaskHandler != null) {
						PPTReaderActivity.mPPTReaderTaskHandler
								.sendEmptyMessage(PPTReaderActivity.PPTReaderTaskHandler.UPDATE_PROJECTION_STATUS_TO_FALSE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if (MediaHomeScreen.mTaskHandler != null) {
						MediaHomeScreen.mTaskHandler
								.sendEmptyMessage(MediaHomeScreen.MediaTaskHandler.UPDATE_PROJECTION_STATUS_TO_FALSE);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.i("PulseActivity ", "image projection Success");
				break;
			}
			// A failed start clears the pending-click guard so the projector button can try again.
			case PTaskHandler.PLAY_PROJECTION_FAILED: {

				isProjectorClicked = false;
				mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);

				break;
			}
			case PTaskHandler.PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE: {

				mprojection_icon.setImageResource(R.drawable.active_projection_icon);
				break;
			}
			case PTaskHandler.PLAY_PROJECTION_FAILED_FOR_L_AND_ABOVE: {

				HomeScreen.mIsPlaying = false;
				mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);

				break;
			}
			// The stop has finished, so playing, the projection token and the click guard are all
			// cleared. With isAutoStop set by the home or back action, this is where the activity
			// finally closes.
			case PTaskHandler.PLAY_DUMMYVIDEO_SUCCESS: {

				Log.i("Play Testing", "success");
				HomeScreen.mIsPlaying = false;
				ChromeCast.isProjectingTocken = false;
				isProjectorClicked = false;
				Log.i("PulseActivity ", "IN STOP success");
				if (isAutoStop)
					finish();
				break;
			}
			// Treated like a successful stop, except that ChromeCast.isProjectingTocken is left as
			// it is.
			case PTaskHandler.PLAY_DUMMYVIDEO_FAILED: {

				HomeScreen.mIsPlaying = false;
				isProjectorClicked = false;
				Log.i("PulseActivity ", "IN STOP success");
				if (isAutoStop)
					finish();
				break;
			}
			// Prepares a media server URI for the saved PNG, the file PLAYING_PROJECTION writes,
			// and plays it through ChromeCast with the projection content type from ParamDefaults.
			case PTaskHandler.PROJECTOR_CONNECTED: {

				String uri = Environment.getExternalStorageDirectory().toString()
						+ "/DFOE/others/pulse/pulseimage.png";

				mUri = mUpnp.prepareMediaServerForImageOrVideo(uri);
				if ((mUpnp != null) & (mUri != null))
					mChromecast.Play(mUri, ParamDefaults.contentTypeJpgForProjection);

				break;
			}
			case PTaskHandler.AUTO_PROJECTION:
				if (HomeScreen.mIsPlaying) {
					projectFile();
				}
				break;
			case PTaskHandler.PLAYING_PROJECTION:

				// Any student projection is stopped first by sending "projection:0" to the service
				// and clearing the DB flag.
				if (HomeScreen.isStudentProjecting) {
					Utilities.sendMessageToService(PulseBarChartActivity.this, "projection:0");
					HomeScreen.isStudentProjecting = false;
					Utilities.updateProjectionDB(0);
				}

				try {
					// capture the whole screen and save it as the image to project
					View v = PulseBarChartActivity.this.getWindow().getDecorView().getRootView();
					chartContainer = (LinearLayout) findViewById(R.id.main_pulsegraph_layout);
					v.setDrawingCacheEnabled(true);
					Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
					v.setDrawingCacheEnabled(false);

					// The image is saved as pulseimage.png in the pulse folder, the path
					// projectFile and PROJECTOR_CONNECTED read from. If saving fails, a toast is
					// shown and the handler returns before projectFile.
					boolean isSaved = Utilities.saveImage(bitmap, Environment.getExternalStorageDirectory()
							+ File.separator + "DFOE/others/pulse", "pulseimage.png");
					if (!isSaved) {
						Utilities.showToast(PulseBarChartActivity.this, PulseBarChartActivity.this.getResources()
								.getString(R.string.unable_to_save_file_and_project), Color.RED, Gravity.CENTER,
								50, 50);
						return;
					}

					// The icon stays inactive until PLAY_PROJECTION_SUCCESS or
					// PLAY_PROJECTION_SUCCESS_FOR_L_AND_ABOVE sets it active.
					isProjectorClicked = true;
					mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
					Utilities
							.showToastWithCornerRadius(PulseBarChartActivity.this,
									"Turning on projection. Please wait..", 0);
					projectFile();
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				break;
			default:
				break;
			}

		}
	}

	/**
	 * Returns true, so any view that uses the activity as its long-click listener has the press
	 * consumed.
	 */
	@Override
	public boolean onLongClick(View v) {
		v.getId();

		return true;
	}

	/**
	 * A confirmation dialog that cannot be cancelled, so the user must pick a button. The positive
	 * button resets the UPnP service with isAutoStop2 false, which stops projection but keeps the
	 * screen open.
	 */
	private void showAlertDialog() {
		final Dialog dialog = Utilities.getCustomDialog(PulseBarChartActivity.this);
		dialog.setContentView(R.layout.projection_stop_dialog_alert);
		TextView positive = (TextView) dialog.findViewById(R.id.alertPositive);
		TextView negative = (TextView) dialog.findViewById(R.id.alertNegative);
		positive.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				stopAndStartUpnpService(false);
				dialog.dismiss();
			}
		});
		negative.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCancelable(false);

		dialog.setTitle("Alert");
		dialog.show();
	}

	/**
	 * Resets all projection state: flags, icon, every pending taskHandler message, and the
	 * ChromeCast session, which is stopped and released. It then builds a new UpnpBrowser.
	 * Clearing the messages keeps a queued PLAYING_PROJECTION or AUTO_PROJECTION from restarting
	 * projection after the stop. When isAutoStop2 is true the activity finishes straight away.
	 */
	private void stopAndStartUpnpService(boolean isAutoStop2) {

		HomeScreen.mIsPlaying = false;
		isProjectorClicked = false;
		mUpnp = null;
		// The icon check lets this run even before commonButtonFunction has assigned
		// mprojection_icon.
		if (mprojection_icon != null)
			mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
		if (taskHandler != null) {
			taskHandler.removeCallbacksAndMessages(null);
		}
		if (mChromecast != null) {
			mChromecast.stop();
			mChromecast.releaseResources();
		}

		mUpnp = new UpnpBrowser(PulseBarChartActivity.this);

		if (isAutoStop2)
			finish();
	}

	/**
	 * On the above-L path it only starts device selection, and only when no remote display is
	 * active. The pre-L path does nothing while playing. Otherwise it prepares the image URI and
	 * refreshes the cast routes, then checks in order: no UPnP service, a running student
	 * projection, zero routes and a null URI. Failures show a toast, reset the icon and guard, and
	 * return.
	 */
	private void projectFile() {

		HomeScreen.isActiveProjetionRequest = false;
		if (Utilities.isVersionAboveL()) {
			if (!Utilities.isRemoteDisplaying()) {
				checkAndProcessProjectionForAboveL();
			}
		} else {

			if (!HomeScreen.mIsPlaying) {

				if (mUpnp == null)
					mUpnp = UpnpBrowser.getInstance(PulseBarChartActivity.this);

				String path = Environment.getExternalStorageDirectory().toString()
						+ "/DFOE/others/pulse/pulseimage.png";
				// The URI is prepared from the saved pulse image, the same file PROJECTOR_CONNECTED
				// passes.
				mUri = mUpnp.prepareMediaServerForImageOrVideo(path);
				mChromecast = ChromeCast.getInstance(PulseBarChartActivity.this.getApplicationContext());
				mChromecast.getCurrentRoutesAndAddToList();

				if (mUpnp == null) {
					mUpnp = UpnpBrowser.getInstance(PulseBarChartActivity.this);

					Utilities
							.showToast(
									PulseBarChartActivity.this,
									getResources().getString(
											R.string.projector_service_not_initialized),
									Color.RED, Gravity.CENTER, 0, 0);

					isProjectorClicked = false;
					mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
					return;
				}
				if (HomeScreen.isStudentProjecting) {
					Utilities.sendMessageToService(PulseBarChartActivity.this, "projection:0");
					HomeScreen.isStudentProjecting = false;
					Utilities.updateProjectionDB(0);
				}

				// The route count comes from the adapter that openDeviceListDialog also shows.
				int size = mChromecast != null ? mChromecast.getAdapter().getCount() : 0;

				Log.i(TAG, "projectorDevice.getDeviceCount() is " + size);

				if (size == 0) {
					Utilities.showToastWithCornerRadius(mContext,
							getResources().getString(R.string.no_media_rederer), Toast.LENGTH_SHORT);
					isProjectorClicked = false;
					mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);

					return;
				}

				if (mUri == null) {

					Utilities.showToast(PulseBarChartActivity.this,
							getResources().getString(R.string.please_restart_and_try), Color.RED, Gravity.CENTER,
							50, 50);
					isProjectorClicked = false;
					mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
					return;
				} else if (size >= 1 && mChromecast.getSelectedDevice() == null) {
					Log.i(TAG, "calling openDeviceListDialog()");
					if (size == 1) {
						mChromecast.setCallerActivity(this, ChromeCast.CALLER_PulseBarActivity);
						CastDevice selectedDevice = CastDevice.getFromBundle(
								((MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0)).getExtras());
						mChromecast.setSelectedDevice(selectedDevice);
					} else {
						openDeviceListDialog(PulseBarChartActivity.this, ChromeCast.CALLER_PulseBarActivity);
					}
				} else {

					if (!HomeScreen.mIsPlaying) {
						if (mUpnp != null) {
							mUpnp.mPosition = 0;
							mChromecast.setCallerActivity(this, ChromeCast.CALLER_PulseBarActivity);

							Log.i(TAG, "calling startProjecting...1..");
							mChromecast.Play(mUri, ParamDefaults.contentTypeJpgForProjection);

						}
					}
				}
			}
		}
	}

	 /**
	  * Device selection for the above-L path. It shows a wait toast, refreshes the routes and
	  * picks a device: a toast when there are none, automatic selection when there is exactly one,
	  * and Utilities.openDeviceListDialog when there are several. When a device is already
	  * selected and nothing is playing, it passes the same device to setSelectedDevice again; with
	  * something playing nothing further happens.
	  */
	 public void checkAndProcessProjectionForAboveL() {

		 mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
		 Utilities.showToastWithCornerRadius(PulseBarChartActivity.this,
		 "Turning on projection. Please wait..", 0);
		
		 mChromecast =
		 ChromeCast.getInstance(PulseBarChartActivity.this.getApplicationContext());
		 mChromecast.getCurrentRoutesAndAddToList();
		
		
		 int size = mChromecast != null ?
		 mChromecast.getAdapter().getCount()
		 : 0;
		
		 Log.i(TAG, "projectorDevice.getDeviceCount() is " + size);
		
		 if (size == 0) {
		
		 Utilities.showToastWithCornerRadius(mContext, getResources()
		 .getString(R.string.no_media_rederer), Toast.LENGTH_LONG);
		 mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
		
		 return;
		 } else if (size >= 1 && mChromecast.getSelectedDevice() ==
		 null) {
		 Log.i(TAG, "calling openDeviceListDialog()");
		 if (size == 1) {
		 mChromecast.setCallerActivity(this, ChromeCast.CALLER_PulseBarActivity);
		 CastDevice selectedDevice = CastDevice
		 .getFromBundle(((MediaRouter.RouteInfo) mChromecast.getRouteinfos().get(0)).getExtras());
		 mChromecast.setSelectedDevice(selectedDevice);
		 } else {
		 Utilities.openDeviceListDialog(PulseBarChartActivity.this, ChromeCast.CALLER_PulseBarActivity, mChromecast);
		 }
		 } else if ((size >= 1) & (mChromecast.getSelectedDevice() !=
		 null)
		 & (!HomeScreen.mIsPlaying)) {
		
		
		 mChromecast.setSelectedDevice(mChromecast.getSelectedDevice());
		 }

	}

	/**
	 * Fills setupChart's series one option at a time, one second apart. Loop index i goes from 1
	 * to length - 1, reads the option text at data index i + 1 and the percentage at i - 1, and
	 * draws at x = i. With five percentages, options A to D are drawn at x 1 to 4. Texts of "$$$"
	 * or "" are skipped. The no-response bar then goes in slot itemdraw + 1. Any exception ends
	 * the work quietly and onPostExecute still runs.
	 */
	private class ChartTask extends AsyncTask<Void, String, Void> {

		ArrayList<String> dataMain;
		double[] answerCountInPercentage;

		public ChartTask(double[] answerCountInPercentage, ArrayList<String> data) {
			this.answerCountInPercentage = answerCountInPercentage;
			this.dataMain = data;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				for (int i = 1; i < answerCountInPercentage.length; i++) {

					if (dataMain.get(i + 1).equalsIgnoreCase("$$$") || dataMain.get(i + 1).equalsIgnoreCase(""))
						continue;
					publishProgress(new String[] { Integer.toString(i), dataMain.get(i + 1) },
							Double.valueOf(answerCountInPercentage[i - 1]), i);
					// The one-second sleep per drawn option makes the bars appear one after
					// another.
					Thread.sleep(1000);
				}

				// The no-response bar is added only when its percentage is above zero. For
				// example, with A to C drawn and D skipped, itemdraw is 3, so it lands at x 4 in
				// series 4.
				if (noAnswer && answerCountInPercentage[4] > 0) {

					noAnswer = false;

					switch (itemdraw + 1) {
					case 1:
						multiRenderer.addXTextLabel(1.0, "No\n response");
						visitsSeries1.add(1.0, answerCountInPercentage[4]);
						break;
					case 2:
						multiRenderer.addXTextLabel(2.0, "No\n response");
						visitsSeries2.add(2.0, answerCountInPercentage[4]);
						break;
					case 3:
						multiRenderer.addXTextLabel(3.0, "No\n response");
						visitsSeries3.add(3.0, answerCountInPercentage[4]);
						break;
					case 4:
						multiRenderer.addXTextLabel(4.0, "No\n response");
						visitsSeries4.add(4.0, answerCountInPercentage[4]);
						break;
					case 5:
						multiRenderer.addXTextLabel(5.0, "No\n response");
						visitsSeries5.add(5.0, answerCountInPercentage[4]);
						break;
					}

					mChart.repaint();
				}

			} catch (Exception e) {
			}

			return null;
		}

		/**
		 * This is a private overload, not AsyncTask's own publishProgress, so it runs on the
		 * background thread. Labels over 12 characters get line breaks. Those under 24 are split
		 * at length / 2, and the first space in the second part becomes a newline. Longer labels
		 * are split at length / 3 and 2 * length / 3, with the first space in the second and third
		 * parts replaced. For example, a 30-character label splits at 10 and 20.
		 */
		private void publishProgress(String[] values, Double percentage, int index) {

			if (!values[1].equalsIgnoreCase("$$$")) {
				String answerLable = values[1];

				if (answerLable != null) {
					answerLable = answerLable.trim();
					if (answerLable.length() > 12) {
						if (answerLable.length() < 24) {
							// split into two parts
							String subText1 = (String) answerLable.subSequence(0, (answerLable.length()) / 2);

							String subText2 = (String) answerLable.subSequence((answerLable.length()) / 2,
									answerLable.length() - 1);

							int space1 = subText2.indexOf(' ');

							if (space1 != -1) {
								char[] ss = subText2.toCharArray();
								ss[space1] = '\n';
								subText2 = String.valueOf(ss);
							}
							answerLable = subText1 + subText2;

						} else {

							// split into three parts
							String subText1 = (String) answerLable.subSequence(0, (answerLable.length()) / 3);

							String subText2 = (String) answerLable.subSequence((answerLable.length()) / 3,
									(answerLable.length() * 2) / 3);

							String subText3 = (String) answerLable.subSequence((answerLable.length() * 2) / 3,
									answerLable.length() - 1);

							int space1 = subText2.indexOf(' ');
							int space2 = subText3.indexOf(' ');

							if (space1 != -1) {
								char[] ss = subText2.toCharArray();
								ss[space1] = '\n';
								subText2 = String.valueOf(ss);

							}
							if (space2 != -1) {
								char[] ss = subText3.toCharArray();
								ss[space2] = '\n';
								subText3 = String.valueOf(ss);
							}
							answerLable = subText1 + subText2 + subText3;

						}

					}
				}

				// The x slot comes back from the string in values[0]. Only indexes 1 to 4 add a
				// point, and itemdraw records the index so the no-response bar goes after it.
				multiRenderer.addXTextLabel(Integer.parseInt(values[0]), answerLable);

				if (index == 1)
					visitsSeries1.add(Integer.parseInt(values[0]), percentage.doubleValue());
				if (index == 2)
					visitsSeries2.add(Integer.parseInt(values[0]), percentage.doubleValue());
				if (index == 3)
					visitsSeries3.add(Integer.parseInt(values[0]), percentage.doubleValue());
				if (index == 4)
					visitsSeries4.add(Integer.parseInt(values[0]), percentage.doubleValue());

				itemdraw = index;
				mChart.repaint();
			}

		}

		/**
		 * Runs on the main thread after the series are filled. It copies the container's drawing
		 * cache built in setupChart, saves it as the pulse PNG and starts projection the same way
		 * PLAYING_PROJECTION does. If saving fails, it shows a toast and returns without
		 * projecting.
		 */
		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			try {
				if (chartContainer != null) {

					Bitmap bitmap = Bitmap.createBitmap(chartContainer.getDrawingCache());
					chartContainer.setDrawingCacheEnabled(false);
					boolean isSaved = Utilities.saveImage(bitmap, Environment.getExternalStorageDirectory()
							+ File.separator + "DFOE/others/pulse", "pulseimage.png");

					if (!isSaved) {
						Utilities.showToast(PulseBarChartActivity.this, PulseBarChartActivity.this.getResources()
								.getString(R.string.unable_to_save_file_and_project), Color.RED, Gravity.CENTER,
								50, 50);
						return;
					}
					isProjectorClicked = true;
					mprojection_icon.setImageResource(R.drawable.inactive_projection_icon);
					Utilities
							.showToastWithCornerRadius(PulseBarChartActivity.this,
									"Turning on projection. Please wait..", 0);

					projectFile();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
