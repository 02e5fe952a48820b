/*
 * Sends the disconnect message once rather than repeatedly. The message goes to each present or
 * manually changed student with a non-empty IP, on the IntentService worker thread through
 * RTCUtilities. Any exception is printed and the intent is dropped.
 */
package com.ralvatix.one.master.teacher;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DisconnectMsgSessionBreakIntentService extends IntentService {
	public DisconnectMsgSessionBreakIntentService() {
		super("DisconnectMsgSessionBreakIntentService");
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		try {
			// IntentService handles intents one at a time, so these fields are not overwritten
			// while the loop runs.
			hashMapStudentDetails = (HashMap<Integer, Student>) intent.getSerializableExtra("students");
			oldSessionID = intent.getIntExtra("previousSessionid", 0);
			if (hashMapStudentDetails != null && hashMapStudentDetails.size() > 0) {
				Iterator mStudents = hashMapStudentDetails.entrySet().iterator();
				Log.i("OneMasterT",
						"In StudentsDisconnectTask : doInBackground : mStudents size is "
								+ hashMapStudentDetails.size());
				while (mStudents.hasNext()) {
					Map.Entry pair = (Map.Entry) mStudents.next();
					if (((Student) pair.getValue()).isPresent()
							|| ((Student) pair.getValue())
							.isManuallyStatusChanged()) {
						String ipAddr = ((Student) pair.getValue())
								.getIpAddress();
						if (ipAddr != null && ipAddr.length() > 0) {
							// With a missing "previousSessionid" extra the session defaults to 0,
							// giving "tc_dis0".
							RTCUtilities.sendMessageToLocalParticipantWithIp(((Student) pair.getValue()).getIpAddress(), "tc_dis" + oldSessionID);
						}
					}
				}
			}
		}catch (Exception e){e.printStackTrace();}
	}

	private HashMap<Integer, Student> hashMapStudentDetails;
	private int oldSessionID;
}
