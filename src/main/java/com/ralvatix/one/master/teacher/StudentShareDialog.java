/*
 * Shows a side panel that lists the students who are present and shares the configured content
 * with the ones the teacher ticks. The constructor loads and sorts the attendance rows, builds the
 * list and ticks every row; callers then set sharecontent, share_answersheet or pushExam before
 * calling showDialog. The selection lives in selectedStudents, which stays index-aligned with
 * maindataPresentees. isAllStudents drives a three-state "all students" check mark: row clicks
 * recompute it and header clicks override it. Pressing Share gathers the ticked rows, records them
 * in shared HomeScreen and RTCUtilities lists, runs the branch for the configured field and then
 * closes the dialog.
 */
package com.ralvatix.one.master.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.one.exam.jsondataclasses.JsonDataForStudent;
import com.ralvatix.one.exam.result.datastructure.StudentResult;
import com.ralvatix.one.exam.teacher.TeacherExam;
import com.ralvatix.one.master.teacher.databinding.DialogShareToStudentsBinding;
import com.ralvatix.one.master.teacher.databinding.ItemStudentShareBinding;
import com.ralvatix.one.master.teacher.pulse.Presentees;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;
import java.util.List;

public class StudentShareDialog {

    // States of the "all students" check mark
    private static final int CHECK_NONE = 0;
    private static final int CHECK_PARTIAL = 1;
    private static final int CHECK_ALL = 2;

    Context context;
    StudentListAdapter studentListAdapter;
    /**
     * Holds one flag per row of maindataPresentees at the same index; the adapter and the share
     * logic both depend on the two lists having the same length.
     */
    List<Boolean> selectedStudents = new ArrayList<>();
    /**
     * Attendance rows, each a list of string columns. Columns 0 and 2 are displayed, column 1 is
     * collected as the student name key, and column 8 as the id used for sending.
     */
    List<List<String>> maindataPresentees;
    Dialog shareDialog;
    DialogShareToStudentsBinding mainBinding;
    public Presentees presentees;
    public Activity mActivity;


    /**
     * Of these public fields, the share logic reads sharecontent, share_answersheet,
     * CurrentSubjectCode and pushExam, along with mActivity; they must be set before the user
     * presses Share.
     */
    public String shareQuiz = null;
    public String pulse = null;

    public String start_exam = null;

    public String pushExam = null;

    public int pulseId = 0;
    public String defaultAnswer = null;
    public String sharecontent = null;
    public String subAndTopic = null;
    public boolean share_answersheet = false;
    public String CurrentSubjectCode = null;
    public ArrayList<String> pulsedata = null;
    public List<StudentResult> resultList = null;

    /**
     * Starts at CHECK_ALL, so the handleCheckedText call in initDialog ticks every loaded student.
     */
    private int isAllStudents = CHECK_ALL;

    /**
     * Returns only after initDialog has loaded the presentees and built the list, so showDialog
     * can be called as soon as the sharing fields are set.
     */
    public StudentShareDialog(Context context) {
        this.context = context;
        mainBinding = DialogShareToStudentsBinding.inflate(LayoutInflater.from(context));
        presentees = new Presentees();
        initDialog();
    }

    private void initDialog() {
        shareDialog = new Dialog(context);
        shareDialog.setContentView(mainBinding.getRoot());
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 0);
        shareDialog.getWindow().setBackgroundDrawable(insetDrawable);
        shareDialog.getWindow().setGravity(Gravity.END);
        // The panel is 40% of the screen width and the full screen height, anchored to the END
        // edge; a 1920x1200 screen gives 768x1200 pixels.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.40);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 1.0);
        shareDialog.getWindow().setLayout(width, height);


        mainBinding.btnShare.setOnClickListener(v -> {
            // An empty list means loading failed or nobody is present, so the share path never
            // runs without rows.
            if (maindataPresentees.size() > 0) {
                shareDataWithStudents();
            } else {
                Toast.makeText(context, "No student is present to share!", Toast.LENGTH_SHORT).show();
            }
        });

        // Must run before the adapter is built and before handleCheckedText, because it fills
        // selectedStudents and handleCheckedText calls notifyDataSetChanged on the adapter.
        getPresentees();
        mainBinding.rvStudentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        studentListAdapter = new StudentListAdapter();
        mainBinding.rvStudentList.setAdapter(studentListAdapter);

        handleCheckedText();
        // Header click: from CHECK_ALL it clears every row; from CHECK_NONE or CHECK_PARTIAL it
        // ticks every row.
        mainBinding.ctAllStudents.setOnClickListener(v -> {
            if (isAllStudents == CHECK_ALL) {
                isAllStudents = CHECK_NONE;
            } else {
                isAllStudents = CHECK_ALL;
            }
            handleCheckedText();
        });


    }

    /**
     * Applies isAllStudents to the header icon. For the NONE and ALL states it also overwrites
     * every row flag and refreshes the list; CHECK_PARTIAL changes only the icon, leaving
     * individual choices intact.
     */
    private void handleCheckedText() {
        switch (isAllStudents) {
            case CHECK_NONE: {
                mainBinding.ctAllStudents.setCheckMarkDrawable(R.drawable.ic_uncheck_box);
                for (int i = 0; i < selectedStudents.size(); i++) {
                    selectedStudents.set(i, false);
                }
                studentListAdapter.notifyDataSetChanged();
                break;
            }
            case CHECK_PARTIAL: {
                mainBinding.ctAllStudents.setCheckMarkDrawable(R.drawable.ic_partial_selection);
                break;
            }
            case CHECK_ALL: {
                mainBinding.ctAllStudents.setCheckMarkDrawable(R.drawable.ic_check_box);
                for (int i = 0; i < selectedStudents.size(); i++) {
                    selectedStudents.set(i, true);
                }
                studentListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    private void getPresentees() {
        try {

            // Rows are sorted by column 1 and one unticked flag is added per row; the later
            // handleCheckedText call in initDialog ticks them all.
            maindataPresentees = Utilities.sortList(presentees.getStudentAttendanceDataWithUserID(Utilities.getPresentees()), 1);

            for (List<String> listStudent : maindataPresentees) {
                selectedStudents.add(false);
            }
        } catch (Exception e) {
            // On any failure, both the rows and the flags are reset to empty so they stay aligned,
            // and the Share button then shows the no-student toast.
            maindataPresentees = new ArrayList<>();
            selectedStudents.clear();
            Toast.makeText(context, "Resources not available please close the app and try again...!!", Toast.LENGTH_LONG).show();

        }
    }


    public void showDialog() {
        shareDialog.show();
    }

    private void shareDataWithStudents() {

        // Counting first lets an empty selection return with a toast before any shared list is
        // changed.
        int selectedCount = 0;
        for (Boolean selected : selectedStudents) {
            if (selected) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            Toast.makeText(context, "Please select at least one student to share", Toast.LENGTH_SHORT).show();
            return;
        }


        ArrayList<String> selectedStudentIds = new ArrayList<>();
        ArrayList<String> selectedStudentNames = new ArrayList<>();
        // Walks the rows from last to first, so the collected names and ids come out in reverse
        // display order while staying aligned with each other.
        for (int i = selectedStudents.size() - 1; i >= 0; i--) {
            if (selectedStudents.get(i)) {
                List<String> currentStudent = maindataPresentees.get(i);
                selectedStudentNames.add(currentStudent.get(1));
                selectedStudentIds.add(currentStudent.get(8));

                // HomeScreen.mStudentsSelected holds each name once, and sharedTotalStudents grows
                // only when a name is added for the first time, so sharing to the same student
                // again does not count twice.
                if (!HomeScreen.mStudentsSelected.contains(currentStudent.get(1))) {
                    HomeScreen.mStudentsSelected.add(currentStudent.get(1));
                    HomeScreen.sharedTotalStudents++;
                }

                // For exam pushes, each selected name is stored with its column-8 id in
                // RTCUtilities.examPushedDetails.
                if (pushExam != null) {
                    RTCUtilities.examPushedDetails.put(currentStudent.get(1), currentStudent.get(8));
                }
            }
        }

        if (selectedStudentIds.size() > 0) {
            // Only the first configured mode runs: sharecontent, then share_answersheet, then
            // pushExam. If none is set, or sharecontent is set without mActivity, the dialog stays
            // open after the bookkeeping above.
            if (sharecontent != null) {
                if (mActivity != null) {
                    Utilities.sendFileToSelectiveStudents(mActivity, getSelectedStudentIds(selectedStudentIds), sharecontent, selectedStudentNames);
                    finish();
                }
            } else if (share_answersheet) {
                processShareAnswerSheet(selectedStudentIds, selectedStudentNames, CurrentSubjectCode, share_answersheet);
                finish();
            } else if (pushExam != null) {

                // Adds each selected name to RTCUtilities.exampushedList once, then posts code 130
                // to the exam screen's handler if that screen has one.
                for (int i = 0; i < selectedStudentIds.size(); i++) {

                    if (!RTCUtilities.exampushedList.contains(selectedStudentNames.get(i)))
                        RTCUtilities.exampushedList.add(selectedStudentNames.get(i));
                }
                if (TeacherExam.mTaskHandler != null) {
                    TeacherExam.mTaskHandler.sendEmptyMessage(130);
                }
                finish();
            }
        }

    }

    private void finish() {
        shareDialog.dismiss();
    }

    /**
     * Joins the ids with "@|@|" and no trailing separator, so ["s1","s2","s3"] gives
     * "s1@|@|s2@|@|s3".
     */
    String getSelectedStudentIds(ArrayList<String> studentIds) {
        String selectedIds = "";
        for (int i = 0; i < studentIds.size(); i++) {
            if (selectedIds.equals("")) {
                selectedIds += studentIds.get(i);
            } else {
                selectedIds += "@|@|" + studentIds.get(i);
            }
        }
        return selectedIds;
    }

    /**
     * First checks that some stored result matches subjectName, ignoring case. Only then does it
     * build one message per matching result and send it to each selected entry that equals that
     * result's user id, ignoring case.
     */
    public void processShareAnswerSheet(ArrayList<String> ids, ArrayList<String> selectedStudentNames, String subjectName, boolean share_answersheet) {
        boolean isExamDone = false;

        resultList = HomeScreen.masterDB.getAllResultsArrayList();

        for (StudentResult result : resultList) {

            if (subjectName.equalsIgnoreCase(result.getSubjectName())) {
                isExamDone = true;
                break;
            }
        }

        if (isExamDone) {
            try {

                // Hold the fields of the result row currently being turned into a message; each
                // matching row overwrites all of them.
                String studentId = new String();
                String studentName = new String();
                String subject = new String();
                String obtMarks = new String();
                String phtName = new String();
                String roll = new String();
                String cls = new String();
                String sec = new String();
                String year = new String();
                String exam = new String();
                String answerSheetXMLData = new String();
                String examdate = new String();
                try {
                    List<StudentResult> allResultsList = HomeScreen.masterDB.getAllResultsArrayList();

                    for (StudentResult tempRow : allResultsList) {

                        if (tempRow.getSubjectName().equalsIgnoreCase(subjectName)) {
                            studentId = tempRow.getUserId();
                            studentName = tempRow.getStudentName();
                            subject = tempRow.getSubjectName();
                            obtMarks = tempRow.getObtainedScore();
                            phtName = tempRow.getPhotoPath();
                            // Keeps only the file name after the last "/", so
                            // "/data/photos/s1.jpg" becomes "s1.jpg"; a null or empty value
                            // becomes "0".
                            if (phtName != null)
                                phtName = phtName.substring(phtName.lastIndexOf("/") + 1);
                            // Roll defaults to "0" unless the stored roll number is non-empty.
                            roll = "0";

                            if (phtName == null || phtName.length() <= 0)
                                phtName = "0";

                            String temRoll = tempRow.getRollNo();
                            if (temRoll != null && temRoll.length() > 0)
                                roll = temRoll;
                            cls = tempRow.getStudClass();
                            sec = tempRow.getSection();
                            year = tempRow.getYear();
                            exam = tempRow.get_examId();
                            examdate = tempRow.get_dateTime();
                            answerSheetXMLData = new JsonDataForStudent(context).createAnsSheetToSendToStudent(studentId, exam);
                            String msg = new String();
                            // Fields are joined with "#*#" after the "answersheet" tag, in a fixed
                            // order that ends with the answer sheet data and the exam date.
                            msg = "answersheet#*#" + studentId + "#*#" + studentName + "#*#" + subject + "#*#"
                                    + obtMarks + "#*#" + phtName + "#*#" + roll + "#*#" + cls + "#*#" + sec + "#*#" + year + "#*#"
                                    + answerSheetXMLData + "#*#" + examdate;
                            if (share_answersheet) {
                                for (int i = 0; i < selectedStudentNames.size(); i++) {
                                    if (selectedStudentNames.get(i).equalsIgnoreCase(studentId)) {
                                        TeacherExam.sendMessageToStudentUsingIPAdsress(selectedStudentNames.get(i), msg);
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    // Any failure stops the whole send with a failure toast, so the success toast
                    // below appears only after every matching result has been processed.
                    e.printStackTrace();
                    Toast.makeText(context, "Answer Sheet of " + subjectName + " could not be sent to Students", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(context, "Answer Sheet of " + subjectName + " are sent to Students", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no matching result, a gray toast at the bottom reports that there is no exam to
            // send.
            Utilities.showToast(context, context.getResources().getString(R.string.no_exams_to_send), Color.GRAY, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Binds each attendance row to a list item; the item count and checkbox states come from
     * maindataPresentees and selectedStudents.
     */
    public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemStudentShareBinding itemStudentShareBinding = ItemStudentShareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(itemStudentShareBinding);
        }

        @Override
        public int getItemCount() {
            return maindataPresentees.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.binding.tvStudentName.setText(maindataPresentees.get(position).get(2));
            holder.binding.tvStudentId.setText(maindataPresentees.get(position).get(0));
            holder.binding.cbSelectStudent.setChecked(selectedStudents.get(position));
            // The checkbox ignores touches, so the row click below is the only way to toggle and
            // selectedStudents stays the single source of truth.
            holder.binding.cbSelectStudent.setClickable(false);
            holder.binding.getRoot().setOnClickListener(v -> {
                boolean isChecked = selectedStudents.get(position);
                selectedStudents.set(position, !isChecked);
                holder.binding.cbSelectStudent.setChecked(!isChecked);
                // After flipping the row's flag and checkbox, the header state is recomputed from
                // all flags.
                setPartialSelection();
            });
        }

        /**
         * Counts ticked rows to pick the header state: with 5 rows, 2 ticked gives CHECK_PARTIAL,
         * 0 gives CHECK_NONE and 5 gives CHECK_ALL. For NONE or ALL, handleCheckedText then
         * rewrites flags that already match and refreshes the list.
         */
        private void setPartialSelection() {
            int selectedCount = 0;
            for (Boolean selected : selectedStudents) {
                if (selected) {
                    selectedCount++;
                }
            }
            if (selectedCount > 0 && selectedCount < selectedStudents.size()) {
                isAllStudents = CHECK_PARTIAL;
            } else if (selectedCount == 0) {
                isAllStudents = CHECK_NONE;
            } else if (selectedCount == selectedStudents.size()) {
                isAllStudents = CHECK_ALL;
            }
            handleCheckedText();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ItemStudentShareBinding binding;

            public ViewHolder(ItemStudentShareBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

}
