/*
 * Tears down a teacher session: a background step tells the students who attended the old session
 * to disconnect, and a UI-thread step then leaves that session and tells the home screen what to
 * do next. The disconnect message is only sent in class mode with a nonzero old session id. After
 * the teacher leaves the session, a nonzero new session id refreshes the home screen's section and
 * class. When no wifi credentials were passed, the new session id also picks which handler
 * messages are posted: -1 posts disconnect then exit, a positive id posts reconnect, and 0 posts
 * disconnect.
 */
package com.ralvatix.one.master.task;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/* This task disconnects the students of the previous session and then notifies the home screen */
public class StudentsDisconnectTask extends AsyncTask<String, Void, Boolean> {

    private HomeScreen mContext;
    private int oldSessionID;
    private List<String> wifiCredentails;
    /**
     * Besides the refresh check, -1, 0 and positive values pick the handler message in
     * onPostExecute.
     */
    private int newSessionId;
    private HashMap<Integer, Student> mStudents;
    private boolean isClassMode = false;
    Toast toast;

    public StudentsDisconnectTask(HomeScreen context, int sessionID, int newSessionId, List<String> wifiCredentails,
                                  HashMap<Integer, Student> mStudents, boolean isClassMode) {
        mContext = context;
        this.oldSessionID = sessionID;
        this.newSessionId = newSessionId;
        this.wifiCredentails = wifiCredentails;
        this.mStudents = mStudents;
        this.isClassMode = isClassMode;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        // send tc_dis message to attended students first
        if (mStudents != null && mStudents.size() > 0) {
            if (isClassMode && oldSessionID != 0) {
                Iterator<Map.Entry<Integer, Student>> students = mStudents.entrySet().iterator();
                Log.i("OneMasterT", "In StudentsDisconnectTask : doInBackground : mStudents size is " + mStudents.size());
                while (students.hasNext()) {
                    // kick out all attended student from the session
                    Map.Entry students_map = students.next();
                    // Absent students are skipped unless their status was changed by hand, so only
                    // those counted in the session get the message.
                    if (((Student) students_map.getValue()).isPresent() || ((Student) students_map.getValue())
                            .isManuallyStatusChanged()) {
                        // The old session id is appended to the message so it names the session
                        // being closed.
                        RTCUtilities.sendMessageToLocalParticipantWithIp((((Student) students_map.getValue()).getIpAddress()),
                                "tc_dis" + oldSessionID);
                        Log.i("OneMasterT", "In StudentsDisconnectTask : doInBackground : in while loop : tc_dis is sent to student " + ((Student) students_map.getValue()).getStudentName());
                    }
                }
            }
        }

        // Always true; onPostExecute only hands it to super.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Runs on the UI thread only after doInBackground returns, so every disconnect send has
        // been issued before the teacher leaves the session.
        RTCUtilities.disconnectFromSession(oldSessionID);

        if (newSessionId != 0) {
            // The values come from HomeScreen's static fields, not from this task, so they must
            // already hold the new session.
            mContext.setSectionAndClass(HomeScreen.classAndSection, HomeScreen.sessionId);
        }

        // When credentials are supplied, no handler message is posted here.
        if (wifiCredentails == null) {
            if (newSessionId == -1) {
                try {
                    // If mTaskHandler is null this throws NullPointerException, and the catch
                    // finishes the activity directly instead.
                    HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.DISCONNECT);
                    HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.EXITAPP);
                }catch(Exception e){
                    mContext.finish();
                }
            } else if (newSessionId > 0) {
                // The other branches check for null rather than catching, so a missing handler
                // just means nothing is posted.
                if(HomeScreen.mTaskHandler != null) {
                    HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.RECONNECT);
                }
            } else if (newSessionId == 0) {
                if(HomeScreen.mTaskHandler != null) {
                    HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.DISCONNECT);
                }
            }
        }

    }

}
