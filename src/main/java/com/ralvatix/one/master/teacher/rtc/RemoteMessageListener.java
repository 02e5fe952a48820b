/*
 * Handles a broadcast whose "message" extra is colon-separated: it signals the RTC session
 * handler, when one exists, and opens the control request screen for the user named in the
 * message's second field.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvatix.one.master.teacher.ControlRequestActivity;

public class RemoteMessageListener extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String remote_message = intent.getStringExtra("message");
        String[] remote_params = remote_message.split(":");

        if(RtcService.mRTCActivityTaskHandler!=null){
            RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.CONTROL_REQUEST_FOR_SESSION);
        }

        Intent customIntent = new Intent(context,ControlRequestActivity.class);
        customIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Field index 1 is the user id, so a message "req:abc" passes "abc".
        customIntent.putExtra("userId",remote_params[1]);
        context.startActivity(customIntent);
    }
}
