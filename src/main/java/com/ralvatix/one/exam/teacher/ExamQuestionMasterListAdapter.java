/*
 * Lists the teacher's exams as a single-selection list and carries out actions on the selected
 * exam: preview, delete, report and share dialogs, uploading answers to the portal, and starting
 * an exam on student devices. Tapping a row stores its position and item in selectedItemPosition
 * and selectedExamDetails and redraws, and every public action checks that selection first.
 * Starting goes from startExam to the audience dialog in createDialogTostartExam, then to
 * CreateZipAndSend, which builds the exam JSON and an image zip off the main thread and calls
 * sendThePush when done. State is shared through static fields of HomeScreen, TeacherExam and
 * RTCUtilities (current exam name, pushed and succeeded student lists, task handlers) and through
 * this class's static push flags. Student progress comes back through setProgress and
 * updateProgressDialogForSendingExam, and the latter sends the start command once the pushed count
 * reaches the expected count.
 */
package com.ralvatix.one.exam.teacher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonix.one.exam.jsondataclasses.JsonDataForStudent;
import com.ralvatix.one.exam.result.datastructure.ExamData;
import com.ralvatix.one.exam.result.datastructure.StatusOfDownloadPush;
import com.ralvatix.one.exam.result.datastructure.StudentResult;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.rtc.ParticipantConnection;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.rtc.SendMessageToRemoteThread;
import com.ralvatix.one.master.teacher.selectiveshare.StudentSelectionActivity;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.ConnectionDetector;
import com.ralvatix.one.master.utility.DfoeCustomDialog;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.NetworkUtils;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.utilities.DFoECommonAlertDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ArrayAdapter that keeps the list it is given, so alSubject and the adapter's contents are the
 * same list, and a removal from alSubject in deleteExamDialog changes what the adapter shows after
 * notifyDataSetChanged.
 */
public class ExamQuestionMasterListAdapter extends ArrayAdapter<QuestionListClass> {
    private boolean isFileAvail = false;
    private TeacherExam TeacherActivity;
    public static boolean isDownloaded = false;
    private ArrayList<QuestionListClass> alSubject;
    public ProgressDialog dialog = null;
    /**
     * Static audience flag, set by the audience choice in createDialogTostartExam and read by
     * CreateZipAndSend.onPostExecute to choose how sendThePush is called.
     */
    public static boolean isPushTospecific = false;
    /**
     * Set true only by the group choice. While it is true, startExam refuses to open a new start
     * dialog.
     */
    public static boolean isGroup = false;
    private int layoutResourceId;
    /**
     * Set true in CreateZipAndSend.onPostExecute whether or not a zip was written, and reset by
     * startExam. pushTospecificAfterSelection acts only when it is true.
     */
    public static boolean isZipFileCreatedSuccessfully = false;
    public boolean InternetStatus = false;
    private boolean isReportButtonClicked = false;
    private boolean isShareButtonClicked = false;
    private Activity mActivity;
    private String teacher_id;
    private MasterDB masterDb;
    /**
     * Exam JSON text written by createZipFile on the background thread and embedded by sendThePush
     * in the push message. It holds the last exam that was zipped.
     */
    private String fileContent = "";
    /**
     * The selected row's item and position, always set together by the row listeners,
     * setselectedExam and deleteExamDialog. A null item means nothing is selected.
     */
    QuestionListClass selectedExamDetails = null;
    int selectedItemPosition = -1;
    public DfoeProgressDialog dialog1 = null;
    /**
     * Exam name stored by the share-to-portal click and later passed by postToCloud to UploadTask.
     * It stays empty until that click has happened.
     */
    private String CurrentSubjectCodeForClickedItem = "";
    private Map.Entry<Integer, Student> pairs;
    private ProgressBar spinner;
    /**
     * Copies of the last CreateZipAndSend arguments, written by its constructor so that
     * pushTospecificAfterSelection can repeat the push after the student selection screen returns.
     */
    String pushingExam_id = "";
    String pushingSubAndTopic = "";
    int pushingExamPosition = -1;
    /**
     * Read by CreateZipAndSend.onPostExecute for a specific-students push, and reset by startExam.
     */
    public static boolean isStudentSelectionDone = false;
    /**
     * Kept as a field so the dialog's own button listener can reach it and dismiss it.
     */
    DFoECommonAlertDialog mDFoECommonAlertDialog;

    public ExamQuestionMasterListAdapter(Activity mActivity, int layoutResourceId, ArrayList<QuestionListClass> alSubject, String teacher_id) {
        super(mActivity, layoutResourceId, alSubject);
        this.layoutResourceId = layoutResourceId;
        this.teacher_id = teacher_id;
        this.mActivity = mActivity;
        this.alSubject = alSubject;
        // Copies TeacherExam.internetStatus once, when the adapter is built, so later changes to
        // that static field are not seen here.
        InternetStatus = TeacherExam.internetStatus;
        masterDb = MasterDB.getInstance(mActivity);
    }

    /**
     * Inflates a new row on every call, without reusing convertView, and draws the radio image
     * from selectedItemPosition. Tapping either the row or its radio button stores the selection
     * and calls notifyDataSetChanged, so every visible row is redrawn and only the selected one
     * shows the selected image.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        isFileAvail = false;
        final QuestionListClass objectOfQuestionGUI = (QuestionListClass) alSubject.get(position);
        String subjecttAndTopic = alSubject.get(position).getSubjecttAndTopic();
        String exam_id = alSubject.get(position).getExamid();
        String pushingPercentage = alSubject.get(position).getProgress();
        boolean isPushfound = alSubject.get(position).isPushfound();
        boolean isDownloadfound = alSubject.get(position).isDownloadfound();
        convertView = mActivity.getLayoutInflater().inflate(layoutResourceId, parent, false);
        final GUIHolderNew holder = new GUIHolderNew();

        holder.SubjectAndToipcTextView = (TextView) convertView.findViewById(R.id.subject_question_textview);

        // Margin is 2.5% of the screen height, truncated to int: for a height of 1920 px that
        // gives 48 px on the left, top and bottom, and none on the right.
        int myNum = (int) (HomeScreen.screenHeight * 0.025);
        LinearLayout.LayoutParams params_topMargin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params_topMargin.setMargins(myNum, myNum, 0, myNum);

        holder.SubjectAndToipcTextView.setLayoutParams(params_topMargin);
        Utilities.setTypeFaceRobotoLightForTextview(mActivity, holder.SubjectAndToipcTextView, 0);
        holder.selectionButton=(ImageButton)convertView.findViewById(R.id.exam_selection_rb);
        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedItemPosition = position;
                selectedExamDetails = objectOfQuestionGUI;
                notifyDataSetChanged();
            }
        });

        holder.selectionButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedItemPosition = position;
                selectedExamDetails = objectOfQuestionGUI;
                notifyDataSetChanged();
            }
        });

        // Each time the selected row is drawn, TeacherExam's handler is told which progress view
        // to refresh: UPDATE_PROGRESS_BUTTON when the row is the exam currently running
        // (HomeScreen.currentExamName), otherwise UPDATE_PROGRESS_DURING_EXAM. The message is sent
        // on every redraw, not just on the tap.
        if (selectedItemPosition == position) {
            if (subjecttAndTopic.equals(HomeScreen.currentExamName)) {

                Message msg = new Message();
                msg.what = TeacherExam.TaskHandler.UPDATE_PROGRESS_BUTTON;
                msg.obj = "test";
                TeacherExam.mTaskHandler.sendMessage(msg);
            }else{
                Message msg = new Message();
                msg.what = TeacherExam.TaskHandler.UPDATE_PROGRESS_DURING_EXAM;
                msg.obj = "test";
                TeacherExam.mTaskHandler.sendMessage(msg);
            }
            holder.selectionButton.setImageResource(R.drawable.radio_button_selected);

        } else {
            holder.selectionButton.setImageResource(R.drawable.radio_button_unselected);
        }
        convertView.setTag(holder);
        holder.SubjectAndToipcTextView.setText(objectOfQuestionGUI.getSubjecttAndTopic());
        return convertView;
    }

    /**
     * Opens SubjectQuestionListActivity for the selected exam, passing its id as "examid" and its
     * display name as "examhead". Any exception is only printed.
     */
    public void showExamPreview() {
        try {

            if (selectedExamDetails == null) {
                Utilities.showToastWithCornerRadius(getContext(), "Please select a exam for operation.", 1);
            } else {
                Intent intent = new Intent(mActivity, SubjectQuestionListActivity.class);
                intent.putExtra("examid", selectedExamDetails.getExamid());
                intent.putExtra("examhead", selectedExamDetails.getSubjecttAndTopic());
                mActivity.startActivity(intent);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception txterr) {
                txterr.printStackTrace();
            }
        }
    }

    /**
     * Deletion is refused for the exam named in HomeScreen.currentExamName. Otherwise the item is
     * looked up by selectedItemPosition, which points at the same entry as selectedExamDetails
     * because both are set together.
     */
    public void deleteExam() {
        if (selectedExamDetails == null) {
            Utilities.showToastWithCornerRadius(getContext(), "Please select a exam for operation.", 1);
        } else {
            if (HomeScreen.currentExamName.equals(selectedExamDetails.getSubjecttAndTopic()) == false)
                deleteExamDialog(alSubject.get(selectedItemPosition), selectedItemPosition);
            else Utilities.showToastWithCornerRadius(getContext(), "This is ongoing exam.", 1);
        }

    }

    /**
     * Reuses a three-button layout with only two choices, portal and students; the web-link entry
     * is hidden. The exam name is read once, when the dialog opens, and both click handlers use
     * that captured value.
     */
    public void showExamResultDialog() {
        if (selectedExamDetails == null) {
            Utilities.showToastWithCornerRadius(getContext(), "Please select a exam for operation.", 1);
        } else {
            String selectedExamSubNTopicName = selectedExamDetails.getSubjecttAndTopic();
            final Dialog reportDialog = new Dialog(getContext());
            reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            reportDialog.setContentView(R.layout.three_button_general_layout);
            LinearLayout shareToPortal_layout = (LinearLayout) reportDialog.findViewById(R.id.linearLayoutAttachWhiteBoard);
            LinearLayout shareToStudents_layout = (LinearLayout) reportDialog.findViewById(R.id.linearLayoutAttachMultiMedia);
            LinearLayout webLink_layout = (LinearLayout) reportDialog.findViewById(R.id.linearLayoutAttachWebLink);

            ImageView shareToPortal_iv = (ImageView) reportDialog.findViewById(R.id.AttachWhiteBoard_iv);
            ImageView shareToStudents_iv = (ImageView) reportDialog.findViewById(R.id.AttachMultimedia_iv);
            shareToPortal_iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_share_portal));
            shareToStudents_iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_share_students));

            TextView shareToPortal_tv = (TextView) reportDialog.findViewById(R.id.AttachWhiteBoard_tv);
            TextView shareToStudents_tv = (TextView) reportDialog.findViewById(R.id.AttachMultimedia_tv);
            TextView share_header = (TextView) reportDialog.findViewById(R.id.three_button_header_tv);
            Utilities.setTypeFaceOpenSans(getContext(), shareToPortal_tv);
            Utilities.setTypeFaceOpenSans(getContext(), shareToStudents_tv);
            Utilities.setTypeFaceOpenSans(getContext(), share_header);
            share_header.setText("Share");
            shareToPortal_tv.setText("Share to Portal");
            shareToStudents_tv.setText("Share to Students");
            webLink_layout.setVisibility(View.GONE);
            reportDialog.setTitle("" + selectedExamSubNTopicName);
            shareToPortal_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The name is stored for postToCloud, which reads this field. The
						// connection check starts only if the database says this exam was held and
						// a network connection exists. The dialog is dismissed on every path, even
						// after an exception.
						CurrentSubjectCodeForClickedItem = selectedExamSubNTopicName;
						if (HomeScreen.masterDB.isExamHeld(CurrentSubjectCodeForClickedItem)) {
							boolean network_status = Utilities.haveNetworkConnection(getContext());
							if (network_status) {
								new ConnectionDetector(getContext(), TeacherExam.TaskHandler.SHARE_TO_WEB_PORTAL).execute();
                            } else {
                                Utilities.showToastWithCornerRadius(mActivity, "Check your Connection", 1);
                            }
                        } else {
                            Utilities.showToastWithCornerRadius(getContext(), getContext().getResources().getString(R.string.no_exams_to_send_to_server), 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
					reportDialog.dismiss();
				}
			});

			shareToStudents_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
                    // When checkForConduct fails, the handler returns before dismiss, so the share
                    // dialog stays open.
                    if (!Utilities.checkForConduct(getContext()))
                        return;

                    // A session id of "0" is refused first. After that, the share continues only
                    // when TeacherExam.isConnected is true, and otherwise the class-mode-off
                    // message is shown.
                    if (TeacherExam.session_id.equals("0")) {
                        Utilities.showToastWithCornerRadius(getContext(), mActivity.getResources().getString(R.string.unable_to_process_in_session_break), 1);
                    } else if (TeacherExam.session_id.equals("0") || TeacherExam.isConnected) {
                        boolean flag = false;
                        List<StudentResult> allStudentList = HomeScreen.masterDB.getAllResultsArrayList();
                        String selectedItemText = selectedExamSubNTopicName;

                        // Stops at the first result whose subject name matches the exam name,
                        // ignoring case. Without any match no share dialog opens.
                        for (StudentResult studres : allStudentList) {
                            if (selectedItemText.equalsIgnoreCase(studres.getSubjectName())) {
                                flag = true;
                                break;
                            }
                        }

                        if (flag) {
                            creatDialog(selectedItemText);
                        } else {
                            Utilities.showToastWithCornerRadius(getContext(), mActivity.getResources().getString(R.string.no_exams_to_send), 1);
                        }
                    } else {
                        Utilities.showToastWithCornerRadius(getContext(), mActivity.getResources().getString(R.string.unable_to_process_in_classmode_off), 1);
                    }
					reportDialog.dismiss();
				}
			});

			reportDialog.show();
		}
	}

	/**
	 * Full-screen transparent dialog with four report types. The four layoutN areas only dismiss
	 * it. Every report choice dismisses the dialog first and then opens its own screen, or shows a
	 * toast when there is no data.
	 */
	public void showReportDialog() {
		if (selectedExamDetails == null) {
			Utilities.showToastWithCornerRadius(getContext(), "Please select a exam for operation.", 1);
		} else {
			final Dialog startExamDialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar);
			startExamDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			// Clears the activity's fullscreen flag before the dialog appears, as the other
			// dialogs in this adapter also do.
			mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			startExamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			startExamDialog.setContentView(R.layout.dialog_exam_choice_for_analytics_layout);
			LinearLayout buring_question_report = (LinearLayout) startExamDialog.findViewById(R.id.buring_question_report);
			LinearLayout view_marks_report = (LinearLayout) startExamDialog.findViewById(R.id.view_marks_report);
			LinearLayout aspect_analysis_report = (LinearLayout) startExamDialog.findViewById(R.id.aspect_analysis_report);
			LinearLayout details_anaylsis_report = (LinearLayout) startExamDialog.findViewById(R.id.details_anaylsis_report);
			startExamDialog.setCancelable(true);
			startExamDialog.setCanceledOnTouchOutside(true);
			LinearLayout layout1 = (LinearLayout) startExamDialog.findViewById(R.id.layout1);
			LinearLayout layout2 = (LinearLayout) startExamDialog.findViewById(R.id.layout2);
			LinearLayout layout3 = (LinearLayout) startExamDialog.findViewById(R.id.layout3);
			LinearLayout layout4 = (LinearLayout) startExamDialog.findViewById(R.id.layout4);
			layout1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamDialog.dismiss();
				}
			});

			layout4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamDialog.dismiss();
				}
			});
			layout3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamDialog.dismiss();
				}
			});
			layout2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamDialog.dismiss();
				}
			});
			buring_question_report.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamDialog.dismiss();
					showburningQuestionBasedOn();
				}
			});
			// Opens the marks list for the first stored result whose subject name matches the
			// exam, ignoring case, and passes that result's exam id rather than
			// selectedExamDetails' id. The loop stops after the first match.
			view_marks_report.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamDialog.dismiss();
					boolean flag = false;
					List<StudentResult> allStudentList = HomeScreen.masterDB.getAllResultsArrayList();
					String selectedItemText = selectedExamDetails.getSubjecttAndTopic();

					for (StudentResult studres : allStudentList) {
						if (selectedItemText.equalsIgnoreCase(studres.getSubjectName())) {
							try {
								Intent i = new Intent(getContext(), ResultsOfStudentsListActivity.class);
								i.putExtra("BasedOnSubject", selectedItemText);
								i.putExtra("exam_id", studres.get_examId());
								i.putExtra("examName", selectedExamDetails.getSubjecttAndTopic());
								getContext().startActivity(i);
							} catch (Exception e) {
								e.printStackTrace();
							}
							flag = true;
							break;
						}
					}

					if (!flag) {
						Utilities.showToastWithCornerRadius(mActivity, "No results available for this exam", 1);
					}
				}
			});
			aspect_analysis_report.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamDialog.dismiss();
					// A null list and an empty aspect list are both treated as no results. Only a
					// non-empty list opens AspectEvaluationActivity.
					List<String> allAspect = HomeScreen.masterDB.getAllAspects(selectedExamDetails.getExamid());
					if (allAspect == null) {
						Utilities.showToastWithCornerRadius(mActivity, "No results available for this exam",
								1);
					} else {
						if (allAspect.size() == 0) {
							Utilities.showToastWithCornerRadius(mActivity, "No results available for this exam",
									1);
						} else {
							Intent analysis_aspect_intent = new Intent(mActivity, AspectEvaluationActivity.class);
							analysis_aspect_intent.putExtra("exam_id", selectedExamDetails.getExamid());
							analysis_aspect_intent.putExtra("exam_name",selectedExamDetails.getSubjecttAndTopic());
							mActivity.startActivity(analysis_aspect_intent);
						}
					}
				}
			});
			details_anaylsis_report.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startExamDialog.dismiss();
					// Uses the same aspect check as the aspect report. The detailed analysis
					// screen gets the exam id under "examId", not "exam_id".
					List<String> allAspectcheck = HomeScreen.masterDB.getAllAspects(selectedExamDetails.getExamid());
					if (allAspectcheck == null) {
						Utilities.showToastWithCornerRadius(mActivity, "No results available for this exam", 1);
					} else {
						if (allAspectcheck.size() == 0) {
							Utilities.showToastWithCornerRadius(mActivity, "No results available for this exam", 1);
						} else {
							Intent objDetailsAnalysis = new Intent(mActivity, QuestionBasesPerformanceActivity.class);
							objDetailsAnalysis.putExtra("examId", selectedExamDetails.getExamid());
							objDetailsAnalysis.putExtra("examName", selectedExamDetails.getSubjecttAndTopic());
							mActivity.startActivity(objDetailsAnalysis);
						}
					}
				}
			});
			startExamDialog.show();
		}

	}

	/**
	 * Chooses an individual or group burning-question view. It reads selectedExamDetails without a
	 * null check; in the code shown it is reached only from showReportDialog, which has already
	 * checked the selection.
	 */
	public void showburningQuestionBasedOn() {
		final Dialog startExamDialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar);
		startExamDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		startExamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		startExamDialog.setContentView(R.layout.dialog_burning_question_based_on_layout);
		LinearLayout burningquestion_individual = (LinearLayout) startExamDialog.findViewById(R.id.burningquestion_individual);
		LinearLayout burningquestion_group = (LinearLayout) startExamDialog.findViewById(R.id.burningquestion_group);
		startExamDialog.setCancelable(true);
		startExamDialog.setCanceledOnTouchOutside(true);
		LinearLayout layout1 = (LinearLayout) startExamDialog.findViewById(R.id.layout1);
		LinearLayout layout2 = (LinearLayout) startExamDialog.findViewById(R.id.layout2);
		LinearLayout layout3 = (LinearLayout) startExamDialog.findViewById(R.id.layout3);
		LinearLayout layout4 = (LinearLayout) startExamDialog.findViewById(R.id.layout4);
		layout1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
			}
		});
		layout4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
			}
		});
		layout3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
			}
		});
		layout2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
			}
		});
		burningquestion_individual.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
				List<String> allAspectcheck = HomeScreen.masterDB.getAllAspects(selectedExamDetails.getExamid());
				if (allAspectcheck == null) {
					Utilities.showToastWithCornerRadius(mActivity, "No results available for this exam", 1);
				} else {
					if (allAspectcheck.size() == 0) {
						Utilities.showToastWithCornerRadius(mActivity, "No results available for this exam", 1);
					} else {
						Intent obj = new Intent(mActivity, BurningQuestionActivity.class);
						obj.putExtra("examId", selectedExamDetails.getExamid());
						obj.putExtra("examName", selectedExamDetails.getSubjecttAndTopic());
						// The group flag travels as the string "F" or "T", not as a boolean.
						obj.putExtra("isGroup", "F");
						mActivity.startActivity(obj);
					}
				}
			}
		});
		burningquestion_group.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
				// The group view is checked against getAllAspectsForGroups, so an exam can have
				// individual data and still show no group results.
				List<String> allAspectcheckForGroup = HomeScreen.masterDB.getAllAspectsForGroups(selectedExamDetails.getExamid());
				if (allAspectcheckForGroup == null) {
					Utilities.showToastWithCornerRadius(mActivity, "No results available for this exam", 1);
				} else {
					if (allAspectcheckForGroup.size() == 0) {
						Utilities.showToastWithCornerRadius(mActivity, "No results available for this exam", 1);
					} else {
						Intent objj = new Intent(mActivity, BurningQuestionActivity.class);
						objj.putExtra("examId", selectedExamDetails.getExamid());
						objj.putExtra("examName", selectedExamDetails.getSubjecttAndTopic());
						objj.putExtra("isGroup", "T");
						mActivity.startActivity(objj);
					}
				}
			}
		});
		startExamDialog.show();

	}

	/**
	 * Confirmation dialog for deletion. It is never shown when checkExamPostedOrNot returns true
	 * for the exam; the teacher is asked to upload results first instead. On "Yes", the question
	 * images are removed from disk before the database rows, then the row is removed and a
	 * neighbour is selected.
	 */
	private void deleteExamDialog(final QuestionListClass objectOfQuestionGUI, final int position) {
		final Dialog DialogConformation = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar);
		// Keeps the screen on while this dialog is in use. The flag is added to the activity
		// window here and is not cleared in this method.
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		DialogConformation.setContentView(R.layout.dialog_repeated_attendance_submision_layout);
		Button btn_startQuestion = (Button) DialogConformation.findViewById(R.id.btn_start_submitattendance);
		Button btn_cancel_question = (Button) DialogConformation.findViewById(R.id.btn_cancel_submitattendance);
		TextView body = (TextView) DialogConformation.findViewById(R.id.msg_submitattendance);
		TextView headerDialog = (TextView) DialogConformation.findViewById(R.id.submitAttendance);
		Utilities.setTypeFaceRobotoMediumForTextview(mActivity, headerDialog, 0);
		Utilities.setTypeFaceRobotoRegularForButton(mActivity, btn_startQuestion, 0);
		Utilities.setTypeFaceRobotoRegularForButton(mActivity, btn_cancel_question, 0);
		Utilities.setTypeFaceRobotoLightForTextview(mActivity, body, 0);

		btn_startQuestion.setText("Yes");
		btn_cancel_question.setText("No");

		DialogConformation.setCancelable(false);
		headerDialog.setText("Exam Delete");

		String bodyMsg = " Are you sure you want to delete the exam " + objectOfQuestionGUI.getSubjecttAndTopic() + " ?";
		if (masterDb.checkExamPostedOrNot(objectOfQuestionGUI.getExamid())) {
			DialogConformation.dismiss();
			Utilities.showToastWithCornerRadius(mActivity, "Please upload exam result to portal before deleting", 1);
		} else {
			body.setText(bodyMsg);
			btn_startQuestion.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					List<ExamData> allQuestions = masterDb.queShowAllQuestionsDetails(objectOfQuestionGUI.getExamid());
					for (ExamData singleQuestion : allQuestions) {
						// Joins the question and its four options into one string so that a single
						// HTML scan finds the images referenced in any of them.
						String single_questionText = singleQuestion.getQUE_QUESTION() + " " + singleQuestion.getQUE_ANS_OPTION_A() + " " + singleQuestion.getQUE_ANS_OPTION_B() + " " + singleQuestion.getQUE_ANS_OPTION_C() + " " + singleQuestion.getQUE_ANS_OPTION_D();
						List<String> imageNameList = Utilities.getImageNameFromHtml(single_questionText);
						if (imageNameList != null && imageNameList.size() > 0) {
							for (int imageCount = 0; imageCount < imageNameList.size(); imageCount++) {
								try {
									// Each image is looked up by name under QUESTION_DIRECTORY. A
									// failure on one file is ignored so the remaining files and
									// the database delete still go ahead.
									String imgpath = ParamDefaults.QUESTION_DIRECTORY + "/" + imageNameList.get(imageCount);
									File deleteImgFile = new File(imgpath);
									if (deleteImgFile.exists()) {
										deleteImgFile.delete();
									}
								} catch (Exception e) {

								}
							}

						}
					}
					// The success toast appears only when deleteExamAndAnswers reports more than
					// 3; the row is removed from the list whatever the count.
					int count = masterDb.deleteExamAndAnswers(objectOfQuestionGUI.getExamid());
					if (count > 3) {
						Utilities.showToastWithCornerRadius(getContext(), "Successfully Deleted ", Toast.LENGTH_SHORT);
					}
					// Reselects after removal. With 5 rows, deleting position 4 leaves 4 rows, so
					// position 4 is now past the end and index 3 is selected. Deleting position 1
					// selects index 1, the row that moved up. An empty list tells TeacherExam to
					// refresh its lists and clears selectedExamDetails.
					alSubject.remove(position);
					if (alSubject.size() < 1)
						TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_SUBJECT_N_CLASS_LIST);
					if (alSubject.size() < 1) {
						notifyDataSetChanged();
						selectedExamDetails = null;
					} else if (position >= alSubject.size()) {
						int newPos = alSubject.size() - 1;
						setselectedExam(newPos);
					} else
						setselectedExam(position);
					DialogConformation.dismiss();

				}
			});
			btn_cancel_question.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogConformation.dismiss();
				}
			});
			DialogConformation.show();
		}
	}

	/**
	 * View holder attached to each row as its tag. getView creates a new one for every row it
	 * inflates.
	 */
	static class GUIHolderNew {
		TextView SubjectAndToipcTextView;
		Button results;
		Button progress;
		Button Push;
		Button Start;
		Button report;
		LinearLayout reportDetailsLL;
		ImageView buttonExamDelete;
		ImageView imgIcon;
		ImageView DownloadAndPreview;
        ImageButton selectionButton;
    }

	/**
	 * Full-screen dialog for choosing who receives the exam: all students, chosen students or one
	 * student per group. Each choice sets the static isPushTospecific and isGroup flags that
	 * CreateZipAndSend.onPostExecute reads, then starts that task on a new cached thread pool. The
	 * four layoutN areas only dismiss the dialog.
	 */
	private void createDialogTostartExam(final String subAndTopic, final String exam_id, final int position) {
		final Dialog startExamDialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar);
		startExamDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		startExamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		startExamDialog.setContentView(R.layout.dialog_sharing_data_to_student_layout);
		TextView header=(TextView)startExamDialog.findViewById(R.id.dialog_sharing_header);
		header.setText("Start exam for");
		LinearLayout allstudents_layout = (LinearLayout) startExamDialog.findViewById(R.id.allstudents_layout);
		LinearLayout specificstudents_layout = (LinearLayout) startExamDialog.findViewById(R.id.specificstudents_layout);
		LinearLayout allgroups_layout = (LinearLayout) startExamDialog.findViewById(R.id.allgroups_layout);
		startExamDialog.setCancelable(true);
		startExamDialog.setCanceledOnTouchOutside(true);
		LinearLayout layout1 = (LinearLayout) startExamDialog.findViewById(R.id.layout1);
		LinearLayout layout2 = (LinearLayout) startExamDialog.findViewById(R.id.layout2);
		LinearLayout layout3 = (LinearLayout) startExamDialog.findViewById(R.id.layout3);
		LinearLayout layout4 = (LinearLayout) startExamDialog.findViewById(R.id.layout4);
		layout1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
			}
		});

		layout4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
			}
		});
		layout3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
			}
		});
		layout2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
			}
		});
		allstudents_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
				isPushTospecific = false;
				isGroup = false;
                // Resets the shared student count; sendThePush's all-students branch counts it up
                // again for each directly connected student that is not of type 1.
                HomeScreen.sharedTotalStudents = 0;
                new CreateZipAndSend(subAndTopic, exam_id, position).executeOnExecutor(Executors.newCachedThreadPool());
            }
        });

		specificstudents_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
				// Does nothing unless RTCUtilities.controlMode is something other than NO_CONTROL.
				// The zip task and the selection screen both start here. onPostExecute pushes only
				// if isStudentSelectionDone is already true, and pushTospecificAfterSelection
				// pushes only once the zip flag is true, so the push is sent by whichever side
				// finds the other's flag set.
				if (RTCUtilities.controlMode != RTCUtilities.NO_CONTROL) {
					isPushTospecific = true;
					isGroup = false;
					new CreateZipAndSend(subAndTopic, exam_id, position).executeOnExecutor(Executors.newCachedThreadPool());
					Intent i = new Intent(mActivity, StudentSelectionActivity.class);
					i.putExtra("push_exam", "start@@" + subAndTopic);
					mActivity.startActivityForResult(i, 1);
                }
            }
        });

		allgroups_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startExamDialog.dismiss();
				// Group exams are available only when HomeScreen.sessionUserType is "C". They also
				// need at least one group for the session and a non-zero default cluster.
				if (HomeScreen.sessionUserType.equals("C")) {
					if (HomeScreen.currentExamName.equals("")) {
						Utilities.showToastWithCornerRadius(mActivity, "Exam is going on.Please wait..", 1);
					}
					if (HomeScreen.masterDB.getClusterCountForSession() == 0) {
						AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
						dialog.setMessage("Please create a group");
						dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
						AlertDialog alert11 = dialog.create();
						alert11.show();
					} else {
						int defaultCluster = HomeScreen.masterDB.getDefaultCluster();
						if (defaultCluster == 0) {
							Utilities.showToastWithCornerRadius(mActivity, "Please select default group", 1);
						} else {
							// one randomly chosen connected student per group of the default cluster gets the exam
							List<Integer> studentIdstodisplay = new ArrayList<>();
							// The map's keys are collected into studentIdstodisplay; a connected
							// user is kept below only if its group id for the default cluster is
							// one of these keys.
							HashMap<Integer, String> groupStudents = HomeScreen.masterDB.getColumnDetailsUsingClusterId(defaultCluster);
							Set<Integer> set = groupStudents.keySet();
							List<Integer> keyList = new ArrayList<Integer>(set);
							Iterator<Integer> iterator = keyList.iterator();
							while (iterator.hasNext()) {
								Integer pair = iterator.next();
								studentIdstodisplay.add(pair);
							}
							HashMap<Integer, List<Integer>> shufflingingTable = new HashMap<>();
							// Builds a map from group id to connected user ids, taken from the
							// routing table's keys. Each key is parsed with Integer.valueOf, so a
							// non-numeric key throws NumberFormatException out of this click
							// handler. For example, users 11 and 12 in group 3 and user 14 in
							// group 5 give {3:[11,12], 5:[14]}.
							Set<String> routingtable = RTCUtilities.routingTable.keySet();
							List<String> routKeyList = new ArrayList<String>(routingtable);
							Iterator<String> routIt = routKeyList.iterator();
							while (routIt.hasNext()) {
								String user_id = routIt.next();
								int group_id = HomeScreen.masterDB.getGroupIdForSpeficStudent(Integer.valueOf(user_id), defaultCluster);
								if (studentIdstodisplay.contains(group_id)) {
									List<Integer> students = new ArrayList<>();
									// Removing the list and putting it back leaves the same list
									// under the key. The contains check keeps a user from
									// appearing twice in one group.
									if (shufflingingTable.containsKey(group_id)) {
										students = shufflingingTable.get(group_id);
										shufflingingTable.remove(group_id);
									}
									if (!students.contains(Integer.valueOf(user_id))) {
										students.add(Integer.valueOf(user_id));
									}
									shufflingingTable.put(group_id, students);
								}
							}
							Set<Integer> shufflingKeyTableSet = shufflingingTable.keySet();
							List<Integer> shufflingKeyTableList = new ArrayList<Integer>(shufflingKeyTableSet);
							Iterator<Integer> shufflingKeyTableIt = shufflingKeyTableList.iterator();
							while (shufflingKeyTableIt.hasNext()) {
								Integer group_id = shufflingKeyTableIt.next();
								if (shufflingingTable.containsKey(group_id)) {
									List<Integer> students = shufflingingTable.get(group_id);
									// After shuffling, the first entry is the one chosen at
									// random. From {3:[11,12], 5:[14]}, either 11 or 12 is
									// appended to exampushedList, and 14 always is. startExam has
									// cleared that list before this dialog opened.
									Collections.shuffle(students);
									if (students.size() > 0) {
										RTCUtilities.exampushedList.add(String.valueOf(students.get(0)));
									}
								}
							}
							// The group flag is set before the task starts so that onPostExecute
							// calls sendThePush with isPush true, which sends only to the chosen
							// ids now in exampushedList.
							isPushTospecific = false;
							isGroup = true;
							new CreateZipAndSend(subAndTopic, exam_id, position).executeOnExecutor(Executors.newCachedThreadPool());
                        }
                    }

                } else {
                    Utilities.showToastWithCornerRadius(mActivity, "This feature is limited for In-classroom teacher", 1);
                }
            }
        });
		startExamDialog.show();

	}

    /**
     * Dialog for sharing answer sheets. "All" sends at once through processShareAnswerSheet, and
     * any exception there becomes an error toast. "Specific" opens StudentSelectionActivity with
     * the exam name and share_answersheet set to true, and starts it without waiting for a result.
     */
    private void creatDialog(final String CurrentSubjectCode) {

        final DfoeCustomDialog dialog = new DfoeCustomDialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        dialog.setContentView(R.layout.selection_share_dialog);
        TextView shareText = (TextView) dialog.findViewById(R.id.shareText);
        shareText.setText("SHARE ANSWERSHEET TO");

        final WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();

        Button shareToAll = (Button) dialog.findViewById(R.id.button_sharetoall);
		shareToAll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				try {
					processShareAnswerSheet(CurrentSubjectCode);
				} catch (Exception e) {
					Utilities.showToastWithCornerRadius(getContext(), "Error while transfering file", 1);
				}
			}
		});
		Button shareToSpecific = (Button) dialog.findViewById(R.id.button_sharetospecific);
		shareToSpecific.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(mActivity, StudentSelectionActivity.class);
				intent.putExtra("share_answersheet", true);
				intent.putExtra("CurrentSubjectCode", CurrentSubjectCode);
				mActivity.startActivity(intent);
			}
		});
	}

	/**
	 * Sends each student who has a result for this exam their own answer sheet over RTC. It first
	 * checks that at least one stored result matches the name, ignoring case, and shows the
	 * no-exams message otherwise. Then it walks every result again and sends one message per
	 * match.
	 */
	public void processShareAnswerSheet(String CurrentSubjectCode) {

		boolean flag = false;
		List<StudentResult> allStudentList = HomeScreen.masterDB.getAllResultsArrayList();

		String selectedItemText = CurrentSubjectCode;

		for (StudentResult studres : allStudentList) {
			if (selectedItemText.equalsIgnoreCase(studres.getSubjectName())) {
				flag = true;
				break;
			}
		}

		if (flag) {
			try {
				try {
					Iterator<StudentResult> iterator5 = allStudentList.iterator();
					while (iterator5.hasNext()) {
						StudentResult studres = iterator5.next();
						if (studres.getSubjectName().equalsIgnoreCase(CurrentSubjectCode)) {
							String user_id = studres.getUserId();
							String student_name = studres.getStudentName();
							String subject = studres.getSubjectName();
							String total_score = studres.getObtainedScore();
							String student_photo_name = studres.getPhotoPath();
							// Only the photo's file name is sent, and an empty or missing name
							// becomes "0".
							String ws_student_answersheet_photo_name = student_photo_name == null ? null : student_photo_name.substring(student_photo_name.lastIndexOf("/") + 1);
							// The roll number defaults to "0" and is replaced only by a non-empty
							// value from the result.
							String roll_no = "0";
							if (ws_student_answersheet_photo_name != null && ws_student_answersheet_photo_name.length() > 0) {
							} else {
								ws_student_answersheet_photo_name = "0";
							}
							String studentRollNo = studres.getRollNo();
							if (studentRollNo != null && studentRollNo.length() > 0) {
								roll_no = studentRollNo;
							}

							String std_clas = studres.getStudClass();
							String sect_on = studres.getSection();
							String yr_of_adm = studres.getYear();
							String examId = studres.get_examId();
							String date_time = studres.get_dateTime();
							JsonDataForStudent jsonObject = new JsonDataForStudent(mActivity);
							// The answer data is built per student and exam id, so each message
							// carries only that student's answers.
							String exam_answers_data = jsonObject.createAnsSheetToSendToStudent(user_id, examId);

							// Message layout: the tag "answersheet" followed by eleven fields
							// joined with "#*#", which are user id, name, subject, score, photo
							// file name, roll number, class, section, year, answer JSON and
							// date-time. A field holding "#*#" would shift the fields that follow
							// it.
							String dataToSend = "answersheet#*#"+user_id+"#*#"+student_name+"#*#"+subject+"#*#"+total_score+"#*#"+ws_student_answersheet_photo_name+"#*#"+roll_no+"#*#"+std_clas+"#*#"+sect_on+"#*#"+yr_of_adm+"#*#"+exam_answers_data+"#*#"+date_time;

							MasterDB.getInstance(mActivity);
							if (user_id != null) {
								// Results without a user id are skipped. The call passes 0 and
								// 1000 like the other sends in this adapter.
								RTCUtilities.sendMessageToParticipant(0, user_id, dataToSend, 1000);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Utilities.showToastWithCornerRadius(getContext(), "Answer Sheet of " + selectedItemText + " could not be sent to Students", Toast.LENGTH_SHORT);
					return;
				}
				Utilities.showToastWithCornerRadius(getContext(), "Answer Sheet of " + selectedItemText + " are sent to Students", Toast.LENGTH_SHORT);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Utilities.showToastWithCornerRadius(getContext(), mActivity.getResources().getString(R.string.no_exams_to_send), 1);
		}
	}

	/**
	 * Without a downloaded exam, shows a blocking "Download First" alert that only OK closes.
	 * Otherwise it sends "start@@" plus the exam name to the service through
	 * Utilities.sendMessageToService.
	 */
	private void processStartCommand(boolean isExamDownloaded, String subAndTopic) {
		if (!isExamDownloaded) {
			final AlertDialog newAlert = new AlertDialog.Builder(mActivity).create();
			newAlert.setCancelable(false);
			TextView message = new TextView(mActivity);
			message.setSystemUiVisibility(View.GONE);
			message.setText("Download First");
			message.setTextColor(Color.WHITE);
			newAlert.setView(message);
			newAlert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			newAlert.show();
		} else {
			try {
				String messageToStart = "start@@" + subAndTopic;
				Utilities.sendMessageToService(mActivity, messageToStart);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Shows p out of id students finished for the row named subAndTopic. Rows with other names are
	 * set to "0/0" until the loop reaches the matching row, which gets "p/id" and ends the loop,
	 * so rows after it are not touched. For rows A, B, C, setProgress(3, 5, "B") gives A "0/0" and
	 * B "3/5", and C is left as it was.
	 */
	public void setProgress(int p, int id, String subAndTopic) {

		for (int i = 0; i < alSubject.size(); i++) {
			// With id 0, or when no row matches, every row becomes "0/0", and on reaching the last
			// row the shared exam counters and HomeScreen.currentExamName are reset.
			if (id == 0 || !alSubject.get(i).getSubjecttAndTopic().equals(subAndTopic)) {
				alSubject.get(i).setProgress("0/0");
				if (i == (alSubject.size() - 1)) {
					HomeScreen.countExamSend_home = 0;
					HomeScreen.sharedTotalStudents = 0;
					HomeScreen.currentExamName = "";
				}
				continue;
			}

			alSubject.get(i).setProgress(p + "/" + id);
			// Completion, for example 5/5, clears the shared exam state and the selected-students
			// set, puts the row back to "0/0" and shows a completion dialog.
			if (p == id) {
				HomeScreen.countExamSend_home = 0;
				HomeScreen.sharedTotalStudents = 0;
				HomeScreen.currentExamName = "";
				HomeScreen.mStudentsSelected.clear();
				alSubject.get(i).setProgress("0/0");
				mDFoECommonAlertDialog = new DFoECommonAlertDialog(getContext(), "Exam is Completed by All the Students", true, new OnClickListener() {
					@Override
					public void onClick(View v) {
						mDFoECommonAlertDialog.dismiss();
					}
				}, null);
				mDFoECommonAlertDialog.show();
			}
			break;
		}
		notifyDataSetChanged();
	}

	/**
	 * Uploads the exam last chosen through "Share to Portal". Before that choice the field is
	 * empty and the upload gets an empty name.
	 */
	public void postToCloud() {
		new UploadTask().execute(CurrentSubjectCodeForClickedItem);
	}

	/**
	 * Static progress dialog used by updateProgressDialogForSendingExam, which dereferences it, so
	 * it must be assigned before that method runs.
	 */
	public static DfoeProgressDialog progressUpdateDialog;

	/**
	 * Called after student selection. It repeats the push with the arguments CreateZipAndSend
	 * saved and always uses the isPush path, but only once the zip task has finished.
	 */
	public void pushTospecificAfterSelection() {
        if (isZipFileCreatedSuccessfully) {
            sendThePush(pushingExam_id, pushingSubAndTopic, pushingExamPosition, true);
        }
    }

	private void sendThePush(String exam_id, String subAndTopic, int position, boolean isPush) {
		// Queues three REBROADCAST messages to HomeScreen's handler, at 0, 500 and 1000 ms.
		if (HomeScreen.mTaskHandler != null) {
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.REBROADCAST, 0);
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.REBROADCAST, 500);
			HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.REBROADCAST, 1000);
		}
		String zipPath = ParamDefaults.QUESTION_DIRECTORY + "exam_user_" + HomeScreen.portalUserId + ".zip";
		Log.d("Push Content:", "Push Contentpush@@" + subAndTopic + "@@" + fileContent);

		File examFile = new File(zipPath);
		int filePresent = 0;
		if (examFile.exists()) {
			filePresent = 1;
        }

		String startMessage = "push@@" + subAndTopic + "@@" + fileContent + "@@" + filePresent;
		if (isPush) {
			Boolean isStudentPresentInSameCluster = false;
			String remoteId = "";
			HashMap<String, String> clusterStudentLists = new HashMap<>();
			// Each chosen id is resolved through routingTable to the connection that carries it.
			// Locally connected students get the push message directly. For the rest, an id that
			// differs from its connection's own user id is reached through that connection and is
			// collected per connection. An id that is itself the remote connection gets
			// "exam_id@@" plus the exam id through SendMessageToRemoteThread type 2.
			for (int j = 0; j < RTCUtilities.exampushedList.size(); j++) {
				String id = RTCUtilities.exampushedList.get(j);
				if (id != null) {
					ParticipantConnection student_instance = RTCUtilities.participantConnections
							.get(RTCUtilities.routingTable.get(id));
					if (student_instance != null) {
						if (student_instance.isLocallyConnected()) {
							RTCUtilities.sendMessageToParticipant(0,
									RTCUtilities.routingTable.get(id), startMessage,
									1000);
						} else {
							if (!id.equals(student_instance.getUserId())) {
								// Builds a comma-joined id list per relaying connection. For
								// example, students 21 and 22 routed through participant 30 give
								// {"30": "21,22"}, and then a single message
								// "exam_id@@<exam>@@21,22" goes to 30.
								if (clusterStudentLists.size() > 0) {
									if (clusterStudentLists.containsKey(student_instance.getUserId())) {
										String sudentIds = clusterStudentLists.get(student_instance.getUserId());
										sudentIds = sudentIds + "," + id;
										clusterStudentLists.remove(student_instance.getUserId());
										clusterStudentLists.put(student_instance.getUserId(), sudentIds);
									} else {
										clusterStudentLists.put(student_instance.getUserId(), id);
									}
								} else {
									clusterStudentLists.put(student_instance.getUserId(), id);
								}
								isStudentPresentInSameCluster = true;
							} else {
								String message = "exam_id@@" + exam_id;
								SendMessageToRemoteThread send = new SendMessageToRemoteThread(
										2,
										RTCUtilities.routingTable.get(id), message,
										1000);
								RTCUtilities.executorService1.execute(send);
							}

						}
					}
				}
			}
			if (isStudentPresentInSameCluster) {
				if (clusterStudentLists.size() > 0) {
					Set<String> keys = clusterStudentLists.keySet();
					List<String> keyList = new ArrayList<String>(keys);
					Iterator<String> it = keyList.iterator();
					while (it.hasNext()) {
						remoteId = it.next();

						String message = "exam_id@@" + exam_id + "@@" + clusterStudentLists.get(remoteId);
						SendMessageToRemoteThread send = new SendMessageToRemoteThread(
								2,
								remoteId, message,
								1000);
						RTCUtilities.executorService1.execute(send);
					}

				}
			}

		} else if (isGroup) {
			// Sends the full push message to every non-null id in exampushedList without looking
			// at how it is connected. onPostExecute passes isPush true for group exams, so this
			// branch runs only when another caller passes false with isGroup set.
			for (int j = 0; j < RTCUtilities.exampushedList.size(); j++) {
				String id = RTCUtilities.exampushedList.get(j);

				if (id != null) {
					RTCUtilities.sendMessageToParticipant(0,
							id, startMessage,
							1000);
				}
			}
		} else {
			Boolean mIsClusterOwner = false;
			Set<String> studRoutTableSet = RTCUtilities.participantConnections.keySet();
			List<String> studRoutTableList = new ArrayList<String>(studRoutTableSet);
			Iterator<String> studRoutTableIt = studRoutTableList.iterator();
			while (studRoutTableIt.hasNext()) {
				String key = studRoutTableIt.next();

				// Only participants whose routing entry points to themselves, that is directly
				// connected ones, are visited. The students routed through them are handled by the
				// participant-type check below.
				if (key.equals(RTCUtilities.routingTable.get(key))) {

					ParticipantConnection temp_student_instance = RTCUtilities.participantConnections.get(key);
					if (temp_student_instance != null) {
						// A type-1 participant gets only the exam id (SendMessageToRemoteThread
						// type 3), and every other student routed through it is added to
						// exampushedList without duplicates. Any other participant is counted in
						// sharedTotalStudents, added to the list, and sent the full push when
						// connected locally or the exam id when not.
						if (temp_student_instance.getParticipantType() == 1) {
							mIsClusterOwner = true;
							Set<String> routKeys = RTCUtilities.routingTable.keySet();
							List<String> routKeyList = new ArrayList<String>(routKeys);
							Iterator<String> routKeysIt = routKeyList.iterator();
							while (routKeysIt.hasNext()) {
								String Gkey = routKeysIt.next();
								if (RTCUtilities.routingTable.get(Gkey).equals(key)) {
									if (!Gkey.equals(key) ) {
										if (!(RTCUtilities.exampushedList.contains(Gkey))) {
											RTCUtilities.exampushedList.add(Gkey);
										}
									}
								}
							}
							String message = "exam_id@@" + exam_id;
							SendMessageToRemoteThread send = new SendMessageToRemoteThread(3,
									key, message,
									1000);
							RTCUtilities.executorService1.execute(send);
						} else {
							HomeScreen.sharedTotalStudents++;
							if (!(RTCUtilities.exampushedList.contains(key))) {
								RTCUtilities.exampushedList.add(key);
							}
							if (temp_student_instance.isLocallyConnected()) {
								RTCUtilities.sendMessageToParticipant(0, key, startMessage, 1000);

							} else {
								String message = "exam_id@@" + exam_id;
								SendMessageToRemoteThread send = new SendMessageToRemoteThread(3,
										key, message,
										1000);
								RTCUtilities.executorService1.execute(send);

							}
						}
					}
				}
			}
		}

		// When the zip exists, each locally connected target is sent the zip size and this
		// device's IP address; in the all-students case the notice goes out once through the local
		// service. The zip sender is then pointed at the file so it can serve it.
		if (examFile.exists()) {
			if (isPush) {
				for (int j = 0; j < RTCUtilities.exampushedList.size(); j++) {
					String id = RTCUtilities.exampushedList.get(j);
					long zipLength = examFile.length();
					String ipAddress = NetworkUtils.getIPAddress(true);
					String message = "exam_images_file_exist@@" + zipLength + "@@" + ipAddress;
					ParticipantConnection student_instance = RTCUtilities.participantConnections
							.get(RTCUtilities.routingTable.get(id));
					if (student_instance != null && student_instance.isLocallyConnected()) {
						RTCUtilities.sendMessageToParticipantLocal(id, message, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
					}
				}
			} else if (isGroup) {
				for (int i = 0; i < RTCUtilities.exampushedList.size(); i++) {
					String id = RTCUtilities.exampushedList.get(i);
					long zipLength = examFile.length();
					String ipAddress = NetworkUtils.getIPAddress(true);
					String message = "exam_images_file_exist@@" + zipLength + "@@" + ipAddress;
					ParticipantConnection student_instance = RTCUtilities.participantConnections
							.get(RTCUtilities.routingTable.get(id));
					if (student_instance != null && student_instance.isLocallyConnected()) {
						RTCUtilities.sendMessageToParticipantLocal(id, message, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
					}
				}
			} else {
				long zipLength = examFile.length();
				String ipAddress = NetworkUtils.getIPAddress(true);
				String message = "exam_images_file_exist@@" + zipLength + "@@" + ipAddress;
				Utilities.sendMessageToServiceLocal(mActivity, message);
			}
			if (HomeScreen.examZipFileSender != null)
				HomeScreen.examZipFileSender.filePath = zipPath;
		}


		// Adds a status row for this exam only when no existing row already has it as push status,
		// so pushing again does not add a second row.
		boolean flag = false;
		List<StatusOfDownloadPush> allEXamStatus = HomeScreen.masterDB.getAllStatus();
		for (StatusOfDownloadPush item : allEXamStatus) {
			if (item.getPushStatus().equalsIgnoreCase(subAndTopic)) {
				flag = true;
				break;
			}
		}
		if (!flag) {
			StatusOfDownloadPush papertobesent = new StatusOfDownloadPush("NoData", subAndTopic);
			HomeScreen.masterDB.addStatus(papertobesent);
		}
		// Marks the row that started the push; the position was saved when the push began and is
		// assumed still valid.
		alSubject.get(position).setPushfound(true);
		notifyDataSetChanged();

		Utilities.showToastWithCornerRadius(getContext(), "Question Pushed", Toast.LENGTH_SHORT);
	}

	/**
	 * Compares the number of students pushed to with TeacherExam's expected count. When they
	 * match, for example 4 pushed out of 4 expected, the count is reset, the dialog closes and the
	 * start command goes out. With 4 of 5, only the dialog text changes.
	 */
	public void updateProgressDialogForSendingExam(String message) {
		int exampushedList = RTCUtilities.exampushedList.size();

		int tetalstudents = TeacherExam.condutedExamStudentCountForsucceding;

		if (exampushedList == tetalstudents) {
			TeacherExam.condutedExamStudentCountForsucceding = 0;
			progressUpdateDialog.dismiss();
			sendStartCommand();
		} else {
			progressUpdateDialog.setText(message);
		}
	}

	/**
	 * Starts the exam only on students that confirmed receipt (examPushSuccessList) and are also
	 * in exampushedList, then asks TeacherExam to refresh the progress button. exampushedList is
	 * cleared last because the loop checks membership in it.
	 */
	public void sendStartCommand() {
		String messageToStart = "start@@" + HomeScreen.currentExamName;

		RTCUtilities.isExamStarted = true;
		for (int j = 0; j < RTCUtilities.examPushSuccessList.size(); j++) {
			if (RTCUtilities.exampushedList.contains(RTCUtilities.examPushSuccessList.get(j))) {
				RTCUtilities.sendMessageToParticipant(0, RTCUtilities.examPushSuccessList.get(j),
						messageToStart, 1000);
			}
		}

		Message msg = new Message();
		msg.what = TeacherExam.TaskHandler.UPDATE_PROGRESS_BUTTON;
		msg.obj = "test";
		TeacherExam.mTaskHandler.sendMessage(msg);


		RTCUtilities.exampushedList.clear();

	}

	/**
	 * This is to retrive the String from HashMap as String "getSelectedStudentIds" contains the hashmap as input and return its values as string
	 **/
	String getSelectedStudentIds(HashMap<String, String> selectedStudentInfo) {
		// Joins the map's values, not its keys, with "@|@|". Values a, b and c give "a@|@|b@|@|c",
		// in the map's iteration order, and an empty map gives "". A leading empty value leaves
		// the result empty, so the next value is added without a separator.
		Set<Map.Entry<String, String>> set = selectedStudentInfo.entrySet();
		Iterator<Map.Entry<String, String>> iterator = set.iterator();
		String studentIds = "";
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			String id = entry.getValue();
			if (studentIds.equals("")) {
				studentIds = studentIds + id;
			} else {
				studentIds = studentIds + "@|@|" + id;
			}
		}
		return studentIds;
	}

	/**
	 * Background upload of one exam's answers to the portal. doInBackground posts them as JSON and
	 * returns the response body on HTTP 200, or "" otherwise. onPostExecute parses that body and,
	 * when "status" is "true", marks the exam as posted in the database.
	 */
	private class UploadTask extends AsyncTask<String, String, String> {

		String sub_topic = "";

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			String id = "";
			sub_topic = params[0];
			HttpClient httpClient;
			HttpPost httpPost;
			httpClient = new DefaultHttpClient();
			// In Apache HttpClient a connection timeout of 0 means no timeout, so a connection
			// that hangs keeps this task waiting.
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 0);
			JSONObject jsonobj = new JSONObject();
			try {

				httpPost = new HttpPost("https://exam-portal.example/api/exam_answers");
				JsonDataForStudent json = new JsonDataForStudent(mActivity);
				// The request body is {"exam_answers_data": [...]}, holding the array that
				// sendExamTOserverData builds for the exam name given in params[0].
				org.json.JSONArray json1 = json.sendExamTOserverData(params[0]);
				jsonobj.put("exam_answers_data", json1);

				Log.d("File", "File:" + jsonobj.toString(2));

				final StringEntity entity = new StringEntity(jsonobj.toString(2));
				entity.setContentType(new BasicHeader("Content-Type", "application/json"));
				httpPost.setEntity(entity);

				HttpResponse httpResponse = httpClient.execute(httpPost);
				Log.d("ResponseLine", "ResponseLine:" + httpResponse.getStatusLine());
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				// Only status 200 reads the body. Every other status posts
				// UPDATE_DURING_EXAM_UPLOAD_FAILED and shows the server-down toast, and the task
				// returns "".
				if (statusCode == 200) {
					Log.d("SUCESS", "SUCESS");
					HttpEntity httpEntity = null;
					httpEntity = httpResponse.getEntity();
					if (httpEntity != null) {
						InputStream inputStream = httpEntity.getContent();
						Log.d("content:", inputStream.toString());
						BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
						StringBuilder stringBuilder = new StringBuilder();
						String line;
						while ((line = bufferedReader.readLine()) != null) {
							stringBuilder.append(line);
						}
						id = stringBuilder.toString();
					}

				} else {
					if (TeacherExam.mTaskHandler != null)
						TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
					Utilities.showToastWithCornerRadius(mActivity, "server is down", 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Shutting down the connection manager in finally releases the client's
				// connections whether or not the request succeeded.
				httpClient.getConnectionManager().shutdown();
			}
			return id;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPreExecute();
			try {
				// An empty or non-JSON body, or one without "status", throws JSONException, which
				// is only printed, so no toast is shown.
				JSONObject obj = new JSONObject(result);
				if (obj.getString("status").equals("true")) {
					//resultStatus changing to posted
					HomeScreen.masterDB.changePostedFlag(sub_topic);
					Utilities.showToastWithCornerRadius(mActivity, obj.getString("msg"), 0);
				} else {
					Utilities.showToastWithCornerRadius(mActivity, "server is down", 1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Whatever the result, the finally block posts UPDATE_DURING_EXAM_UPLOAD_FAILED to
				// TeacherExam's handler when it exists.
				if (TeacherExam.mTaskHandler != null)
					TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
			}
		}
	}

	/**
	 * Builds the exam JSON and its image zip in the background behind a non-cancelable
	 * "Pushing..." dialog, then calls sendThePush on the main thread in onPostExecute. The
	 * constructor also copies its arguments into the adapter's pushing fields for
	 * pushTospecificAfterSelection.
	 */
	private class CreateZipAndSend extends AsyncTask<String, String, String> {
		private ProgressDialog dialog = new ProgressDialog(mActivity);
		private String subAndTopic;
		private String exam_id;
		private int position;

		public CreateZipAndSend(String subAndTopic, String exam_id, int position) {
			this.subAndTopic = subAndTopic;
			this.exam_id = exam_id;
			this.position = position;
			pushingExam_id = exam_id;
			pushingExamPosition = position;
			pushingSubAndTopic = subAndTopic;
		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage("Pushing...");
			dialog.setCancelable(false);
			dialog.setIndeterminate(false);
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... urlsToDownload) {
			createZipFile(ParamDefaults.QUESTION_DIRECTORY, exam_id);
			return null;
		}

		@Override
		protected void onPostExecute(String jsonData) {
			// The flag means the task has finished, not that a zip exists; sendThePush checks
			// whether the file is there itself.
			isZipFileCreatedSuccessfully = true;

			// A specific-students push waits until isStudentSelectionDone is true. Group and
			// all-students pushes go out at once, with isPush true for groups, so that only the
			// ids in exampushedList are sent to.
			if (isPushTospecific) {
				if (isStudentSelectionDone) {
					sendThePush(exam_id, subAndTopic, position, true);
				}
			} else if (isGroup) {
				sendThePush(exam_id, subAndTopic, position, true);
			} else {
				sendThePush(exam_id, subAndTopic, position, false);
			}
			dialog.dismiss();
			dialog.cancel();
			super.onPostExecute(jsonData);
		}

		/**
		 * Rebuilds the exam JSON into fileContent and zips the images it references. The old zip
		 * is deleted first, so an exam without images leaves no file and sendThePush reports 0. If
		 * JSON building throws, examObject stays an empty object and "{}" is sent.
		 */
		private void createZipFile(String path, String exam_id) {
			String zipPath = ParamDefaults.QUESTION_DIRECTORY + "exam_user_" + HomeScreen.portalUserId + ".zip";
			File zipFile = new File(zipPath);
			if (zipFile.exists()) {
				zipFile.delete();
			}

			JsonDataForStudent jsonObjectStudent = new JsonDataForStudent(mActivity);
			JSONObject examObject = new JSONObject();
			try {
				examObject = jsonObjectStudent.examDataTOStudentJson(exam_id);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.d("json data to pushe ", examObject.toString());

			fileContent = examObject.toString();
			// stripped copy used only to find the image sources; fileContent itself is sent unchanged
			String strippedContent = fileContent.replaceAll("[{]", "");
			strippedContent = strippedContent.replaceAll("[}]", "");
			strippedContent = strippedContent.replaceAll("\\[", "");
			strippedContent = strippedContent.replaceAll("\\]", "");
			strippedContent = strippedContent.replaceAll("\\\\", "");
			Set<String> imagesLocationList = new HashSet<>();
			Pattern patImage = Pattern.compile("src=\"(.*?)\"");

			Matcher matImage = patImage.matcher(strippedContent);
			while (matImage.find()) {
				String imageURL = matImage.group(1);
				// Only the text after the last slash is kept, so "img/q1.png" becomes "q1.png".
				// The image is included only if that file exists in QUESTION_DIRECTORY, and the
				// set removes repeats.
				imageURL = imageURL.substring(imageURL.lastIndexOf('/') + 1, imageURL.length());
				String MyURL = ParamDefaults.QUESTION_DIRECTORY + imageURL;
				File imagePathTofile = new File(MyURL);
				if (imagePathTofile.exists()) {
					imagesLocationList.add(path + imageURL);
				}
			}

			if (imagesLocationList.size() > 0) {
				zip(imagesLocationList, (path + "exam_user_" + HomeScreen.portalUserId + ".zip"));
			}
		}

		/**
		 * Writes every existing file in the set into one zip, each entry named by its file name
		 * only, copying through a 64 KiB buffer. On any exception the partial zip is deleted, so
		 * sendThePush then finds no file.
		 */
		public void zip(Set<String> _files, String zipFileName) {
			File zipFile = new File(zipFileName);
			if (zipFile.exists()) {
				zipFile.delete();
			}
			try {
				zipFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {

				BufferedInputStream origin = null;
				FileOutputStream dest = new FileOutputStream(zipFileName);
				ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
						dest));
				byte data[] = new byte[65536];

				for (String file : _files) {
					if (file != null) {
						File fileToZip = new File(file);
						if (fileToZip.exists()) {
							FileInputStream fi = new FileInputStream(file);
							origin = new BufferedInputStream(fi, 65536);
							ZipEntry entry = new ZipEntry(file.substring(file.lastIndexOf("/") + 1));
							out.putNextEntry(entry);
							int count;
							while ((count = origin.read(data, 0, 65536)) != -1) {
								out.write(data, 0, count);
							}
							origin.close();
						}
					}
				}
				out.flush();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
				zipFile.delete();
			}
		}
	}

	public QuestionListClass getSelectedExamDetails() {
		return selectedExamDetails;
	}

	/**
	 * Opens the audience dialog for the selected exam once all guards pass. It needs a session id
	 * other than "0", at least one connected student, no group exam running, and no other named
	 * exam running with confirmed pushes. The state reset after the dialog is shown runs at once,
	 * before any choice can be tapped, so the push always starts from cleared lists.
	 */
	public void startExam() {
		if (selectedExamDetails == null) {
			Utilities.showToastWithCornerRadius(getContext(), "Please select a exam for operation.", 1);
		} else {
			try {
				if (TeacherExam.session_id.equals("0")) {
					Utilities.showToastWithCornerRadius(getContext(), mActivity.getResources().getString(R.string.unable_to_process_in_session_break), 1);
				} else {
					if(RTCUtilities.totalNoConnectedStudents<1){
						Utilities.showToastWithCornerRadius(getContext(), "No students to share the Exam", 1);
					}else
					if (HomeScreen.currentExamName.equals(selectedExamDetails.getSubjecttAndTopic()) == false && !(HomeScreen.currentExamName.equals("")) && RTCUtilities.examPushSuccessList.size() > 0) {
                        mDFoECommonAlertDialog = new DFoECommonAlertDialog(getContext(), HomeScreen.currentExamName + " Exam is in Progress. Please Wait Until it Finishes.", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDFoECommonAlertDialog.dismiss();
                            }
                        }, null);
                        mDFoECommonAlertDialog.show();
                    } else {
                        if (isGroup) {
                            Utilities.showToastWithCornerRadius(mActivity, "Group exam going on.Please wait..", 1);
                        } else {
                            createDialogTostartExam(selectedExamDetails.getSubjecttAndTopic(), selectedExamDetails.getExamid(), selectedItemPosition);

							// The submitted and success lists are cleared only when no exam was
							// current; restarting the same exam keeps them. The selected exam
							// becomes current even if the dialog is then dismissed.
							if (HomeScreen.currentExamName.equals("")) {
								RTCUtilities.examSubmittedList.clear();
								RTCUtilities.examPushSuccessList.clear();
							}
							HomeScreen.currentExamName = selectedExamDetails.getSubjecttAndTopic();
							HomeScreen.countExamSend_home = 0;
							isPushTospecific = false;
							isZipFileCreatedSuccessfully = false;
							isStudentSelectionDone = false;
							RTCUtilities.exampushedList.clear();
                            RTCUtilities.examPushedDetails.clear();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Does nothing on a null or empty list. Otherwise itemPosition must be between 0 and size-1,
	 * or the get throws IndexOutOfBoundsException.
	 */
	public void setselectedExam(int itemPosition) {
		if (alSubject == null || alSubject.size() < 1) {
		} else {
			selectedExamDetails = alSubject.get(itemPosition);
			selectedItemPosition = itemPosition;
			notifyDataSetChanged();
        }
    }

}
