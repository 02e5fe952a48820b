/*
 * Builds the in-meeting screen from view bindings, registers itself with the SDK's MeetingService
 * and lets each meeting status drive the view. onCreate inflates the layout, attaches one
 * active-video unit, shows the meeting id held in HomeScreen and replays the current status
 * through onMeetingStatusChanged, so the screen starts in the right state. onDestroy unregisters
 * the listener.
 */
package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.databinding.LayoutMeetingContentNormalBinding;
import com.ralvatix.one.master.teacher.databinding.MyMeetingLayoutBinding;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.ZoomSDK;

/**
 * The app's own screen for the session's meeting. It shows the active speaker's video, and
 * "connecting" until the meeting is joined; it leads back to the home screen while the meeting
 * goes on, and closes once the meeting has ended or failed.
 */
public class MyMeetingActivity extends Activity implements MeetingServiceListener {
    private MyMeetingLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyMeetingLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LayoutMeetingContentNormalBinding content = LayoutMeetingContentNormalBinding.inflate(getLayoutInflater(), binding.meetingVideoView, true);
        // The render info 0, 0, 100, 100 is in percent of the video view, so the active speaker's
        // video fills the whole view.
        content.videoView.getVideoViewManager().addActiveVideoUnit(new MobileRTCVideoUnitRenderInfo(0, 0, 100, 100));
        binding.meetingViewSessionInfoTV.setText(HomeScreen.zoomMeetingId);
        // REORDER_TO_FRONT brings an existing HomeScreen forward instead of stacking a new one,
        // and this activity is not finished, so it stays behind.
        binding.zoomViewHomeLL.setOnClickListener(v -> startActivity(new Intent(this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)));
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        meetingService.addListener(this);
        // The listener only reports later changes, so the current status is fed in with zero error
        // codes; an idle or failed meeting closes the screen at once.
        onMeetingStatusChanged(meetingService.getMeetingStatus(), 0, 0);
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
        // Every status other than in-meeting, including connecting, keeps the connecting text
        // shown.
        binding.connectingTxt.setVisibility(meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING ? View.GONE : View.VISIBLE);
        if (meetingStatus == MeetingStatus.MEETING_STATUS_IDLE || meetingStatus == MeetingStatus.MEETING_STATUS_FAILED) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the SDK stops calling into this activity once it
        // is torn down.
        ZoomSDK.getInstance().getMeetingService().removeListener(this);
        super.onDestroy();
    }
}
