// Stand-in for the Zoom Android SDK's MeetingService: start and leave walk the meeting status through the SDK's sequence and tell the listeners; no meeting is joined.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    private long meetingNumber;

    MeetingService() {
    }

    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    public long getCurrentRtcMeetingNumber() {
        return meetingNumber;
    }

    // Returns 0 on success, or 1, the SDK's code for an incorrect meeting number.
    public int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params, StartMeetingOptions options) {
        try {
            meetingNumber = Long.parseLong(params.meetingNo);
        } catch (NumberFormatException e) {
            return 1;
        }
        change(MeetingStatus.MEETING_STATUS_CONNECTING);
        change(MeetingStatus.MEETING_STATUS_INMEETING);
        return 0;
    }

    // The stand-in has no meeting screen of its own to bring back.
    public void returnToMeeting(Context context) {
    }

    public void leaveCurrentMeeting(boolean endMeeting) {
        if (status != MeetingStatus.MEETING_STATUS_IDLE) {
            meetingNumber = 0;
            change(MeetingStatus.MEETING_STATUS_DISCONNECTING);
            change(MeetingStatus.MEETING_STATUS_IDLE);
        }
    }

    private void change(MeetingStatus next) {
        new Handler(Looper.getMainLooper()).post(() -> {
            status = next;
            for (MeetingServiceListener listener : new ArrayList<>(listeners)) {
                listener.onMeetingStatusChanged(next, 0, 0);
            }
        });
    }
}
