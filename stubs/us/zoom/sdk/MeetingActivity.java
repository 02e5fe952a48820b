// Stand-in for the Zoom Android SDK's MeetingActivity: a plain Activity that reports a connected meeting when it opens during one.
package us.zoom.sdk;

import android.app.Activity;
import android.os.Bundle;

public class MeetingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        if (service != null && service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING) {
            onMeetingConnected();
        }
    }

    protected void onMeetingConnected() {
    }
}
