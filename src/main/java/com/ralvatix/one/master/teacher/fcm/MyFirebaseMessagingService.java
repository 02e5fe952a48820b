package com.ralvatix.one.master.teacher.fcm;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvatix.one.master.teacher.CallingNotificationActivity;

/**
 * Takes pushes from the school server. A call from another teacher carries "message" as
 * text@local staff user id@remote staff user id@session id; it is kept as "CallFromLocalTeacher"
 * for CallingNotificationActivity, which is then shown.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = remoteMessage.getData().get("message");
        if (message == null) {
            return;
        }
        getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit().putString("CallFromLocalTeacher", message).commit();
        startActivity(new Intent(this, CallingNotificationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
