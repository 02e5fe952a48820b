/*
 * Sends a disconnect message for a session to each student who was present or whose status was
 * changed by hand. onStartCommand reads the session id and a serialized map of students from the
 * start intent. It then sends "tc_dis" followed by that id to each qualifying student's IP address
 * through RTCUtilities. Binding is refused, and the only state kept is the last session id.
 */
package com.ralvatix.one.master.teacher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SendDisconnectionMessageToStudentService extends Service {
    /**
     * This is overwritten on every start command; 0 means no session id was supplied.
     */
    int oldSessionID = 0;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        oldSessionID = intent.getIntExtra("sessionId", 0);
        // The extra must hold a HashMap<String, Student>, because any other type throws
        // ClassCastException at this cast.
        HashMap<String, Student> mStudents = (HashMap<String, Student>) intent.getSerializableExtra("mStudent");
        // Nothing is sent when the map is missing or empty, or when sessionId is absent and
        // defaults to 0.
        if(mStudents != null && mStudents.size() > 0 && oldSessionID != 0) {
            Iterator iterator = mStudents.entrySet().iterator();
            Log.i("OneMasterT","In StudentsDisconnectTask : doInBackground : mStudents size is "+mStudents.size());
            while (iterator.hasNext()) {
                Map.Entry keyValuePair = (Map.Entry) iterator.next();
                if(((Student) keyValuePair.getValue()).isPresent() || ((Student) keyValuePair.getValue()).isManuallyStatusChanged()) {
                    // For example, for session 57 each selected student receives "tc_dis57" at its
                    // stored IP address.
                    RTCUtilities.sendMessageToLocalParticipantWithIp(((Student) keyValuePair.getValue()).getIpAddress(), "tc_dis" + oldSessionID);
                    Log.i("OneMasterT","In StudentsDisconnectTask : doInBackground : in while loop : tc_dis is sent to student "+((Student) keyValuePair.getValue()).getStudentName());
                }
            }

        }
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed unless new start intents are pending.
        return START_NOT_STICKY;
    }
}
