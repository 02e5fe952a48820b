/*
 * Highlights the current tab of a bottom bar with a blue background and padding, and wires a click
 * listener on each tab that opens its screen. The selection passed to the constructor is fixed
 * into every listener, so tapping the current tab does nothing. Some tabs build their intents in
 * getIntentFromSelection from HomeScreen's static session state, and attendance posts a message to
 * HomeScreen's handler instead. The context passed in starts the activities and supplies the
 * highlight drawable.
 */
package com.ralvatix.one.master.teacher;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.exam.teacher.TeacherExam;
import com.ralvatix.one.master.teacher.Groups.ListOfGroupsActivity;
import com.ralvatix.one.master.teacher.databinding.LayoutBottomBarBinding;
import com.ralvatix.one.master.teacher.pulse.PulseActivity;
import com.ralvatix.one.master.teacher.quiz.BuzzerSelectionActivity;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.teacher.BookBinActivity;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.whiteboard.WhiteBoardActivity;
import com.ralvatix.one.teacher.whiteboard.WhiteboardListActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Map;

/**
 * These values are the only ones setUpBottomBar recognises as selection.
 */
public class BottomBarHelper {
    public static final int HOME = 1;
    public static final int ATTENDANCE = 2;
    public static final int WHITEBOARD = 3;
    public static final int BUZZER = 4;
    public static final int PULSE = 5;
    public static final int EXAM = 6;
    public static final int GROUPS = 7;
    public static final int MULTIMEDIA = 8;
    public static final int BOOKBIN = 9;
    private final Context context;
    private TextView curTv;
    LayoutBottomBarBinding bottomBarBinding;

    public BottomBarHelper(Context context, LayoutBottomBarBinding bottomBarBinding, int selection){
        this.context = context;
        this.bottomBarBinding = bottomBarBinding;
        setUpBottomBar(selection);
    }

    public void setUpBottomBar(int selection){
        // An unrecognised value leaves curTv unset, so setSelection needs one of the nine
        // constants.
        switch (selection){
            case HOME:
                curTv = bottomBarBinding.tvHome;
                break;
            case ATTENDANCE:
                curTv = bottomBarBinding.tvAttendance;
                break;
            case WHITEBOARD:
                curTv = bottomBarBinding.tvWhiteboard;
                break;
            case BUZZER:
                curTv = bottomBarBinding.tvBuzzer;
                break;
            case PULSE:
                curTv = bottomBarBinding.tvPulse;
                break;
            case EXAM:
                curTv = bottomBarBinding.tvExam;
                break;
            case GROUPS:
                curTv = bottomBarBinding.tvGroups;
                break;
            case BOOKBIN:
                curTv = bottomBarBinding.tvBookBin;
                break;
            case MULTIMEDIA:
                curTv = bottomBarBinding.tvMultimedia;
                break;
        }
        setSelection();

        // The listeners capture this call's selection. Calling setUpBottomBar again replaces every
        // listener and highlights the new tab without restyling the earlier one.
        bottomBarBinding.tvBookBin.setOnClickListener(view -> {
            if (selection != BOOKBIN)
                context.startActivity(new Intent(context, BookBinActivity.class));
        });

        bottomBarBinding.tvHome.setOnClickListener(view -> {
            if (selection != HOME) {
                Intent intent = new Intent(context, HomeScreen.class);
                context.startActivity(intent);
            }
        });
        bottomBarBinding.tvPulse.setOnClickListener(view -> {
            if (selection != PULSE)
                context.startActivity(new Intent(context, PulseActivity.class));
        });
        bottomBarBinding.tvWhiteboard.setOnClickListener(view -> {
            if (selection != WHITEBOARD)
                context.startActivity(new Intent(context, WhiteboardListActivity.class));
        });
        bottomBarBinding.tvMultimedia.setOnClickListener(view -> {
            if (selection != MULTIMEDIA)
                context.startActivity(getIntentFromSelection(MULTIMEDIA));
        });
        bottomBarBinding.tvExam.setOnClickListener(view -> {
            if (selection != EXAM)
                context.startActivity(getIntentFromSelection(EXAM));
        });
        // Attendance opens no activity. It sends message -1 to HomeScreen and does nothing when
        // that handler is null.
        bottomBarBinding.tvAttendance.setOnClickListener(view -> {
            if (selection != ATTENDANCE
                    && HomeScreen.mTaskHandler != null)
                HomeScreen.mTaskHandler.sendEmptyMessage(-1);
        });
        bottomBarBinding.tvBuzzer.setOnClickListener(view -> {
            if (selection != BUZZER)
                context.startActivity(new Intent(context, BuzzerSelectionActivity.class));
        });
        bottomBarBinding.tvGroups.setOnClickListener(view -> {
            // The first call shows the "not in a Session" toast and returns null when sessionId is
            // 0. Inside a session it is called twice and the second intent is started.
            if (selection != GROUPS && getIntentFromSelection(GROUPS) != null)
                context.startActivity(getIntentFromSelection(GROUPS));
        });
    }

    /**
     * Returns null for GROUPS outside a session and for any selection other than the four cases
     * below.
     */
    private Intent getIntentFromSelection(int selection) {
        Intent intent = null;
        switch (selection) {
            case WHITEBOARD:
                // Only students marked present contribute their IP addresses.
                ArrayList<String> ipList = new ArrayList<>();
                for (Map.Entry<Integer, Student> student : HomeScreen.mStudents.entrySet()) {
                    if (student.getValue().isPresent())
                        ipList.add(student.getValue().getIpAddress());
                }
                intent = new Intent(context, WhiteBoardActivity.class);
                intent.putStringArrayListExtra("ipaddress",ipList);
                intent.putExtra("teacher_id", HomeScreen.staffId);
                intent.putExtra("showtoggle", false);
                break;

            case EXAM:
                intent = new Intent(context, TeacherExam.class);
                intent.putExtra("teacher_id", HomeScreen.staffId);
                intent.putExtra("teacher_name", "");
                intent.putExtra("session_id", HomeScreen.sessionId);

                // isConnected is true for any non-zero sessionId.
                intent.putExtra("isConnected", HomeScreen.sessionId != 0);
                break;
            case GROUPS:
                try {
                    if (HomeScreen.sessionId != 0)
                        intent = new Intent(context, ListOfGroupsActivity.class);
                    else
                        Utilities.showToastWithCornerRadius(context, "You are not in a Session", Toast.LENGTH_LONG);
                } catch (Exception e) {
                    Logger.d(e.getMessage());
                }
                break;
            case MULTIMEDIA:
                intent = new Intent(context, MediaHomeScreen.class);
                intent.putExtra("isConnected", HomeScreen.sessionId != 0);
                intent.putExtra("tid", 0);
                intent.putExtra("ciid", 0);
                break;

        }
        return intent;

    }

    /**
     * Padding is 14dp horizontally and 6dp vertically, converted to pixels for the current screen
     * density.
     */
    private void setSelection() {
        int paddingHorizontal = convertToPixels(14);
        int paddingVertical = convertToPixels(6);
        curTv.setBackground(context.getDrawable(R.drawable.bg_button_blue));
        curTv.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);
    }

    private int convertToPixels(int dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, 14dp at
        // density 2.625 is 36.75, and adding 0.5 gives 37. Density comes from the application's
        // resources, not from context.
        return (int) (dp * MasterTApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
