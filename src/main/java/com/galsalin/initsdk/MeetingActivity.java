/*
 * Meeting screen built on the Zoom SDK meeting activity, showing this app's own meeting layout
 * instead of the default one.
 */
package com.galsalin.initsdk;

import android.os.Bundle;

import com.ralvatix.one.master.teacher.R;

public class MeetingActivity extends us.zoom.sdk.MeetingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
    }

    @Override
    protected void onMeetingConnected() {
        super.onMeetingConnected();
    }
}
