/*
 * Starts and stops a remote class meeting from a session card, using the Zoom SDK and a local
 * socket.io signalling server. Before each test a Wi-Fi address is set and the signalling server
 * is started. Each test then signs in and registers the home screen as the running task's top
 * activity, and taps card buttons after a forced layout of the session list. The first test acts
 * as a remote student on its own socket to check that its list and leave commands reach the app's
 * participant table. The second test checks the server's refusal for a session with no meeting.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.MyMeetingActivity;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SignallingServer;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

public class RemoteMeetingTest extends AppTest {

    @Before
    public void startSignalling() throws Exception {
        // the tablet is on a Wi-Fi network (127.0.0.1/8 here), as the classroom broadcasts need
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0xff;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        SignallingServer.start(2087);
    }

    @After
    public void stopSignalling() {
        SignallingServer.stop();
    }

    private HomeScreen home() throws Exception {
        LoginActivity login = LoginTest.signIn("anita.rao@school.test", "anita123");
        HomeScreen home = follow(login, HomeScreen.class);
        waitFor(() -> ZoomSDK.getInstance().isInitialized());
        // Android lists the app's own task as running; the commands' handler reads its top activity
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = home.getComponentName();
        // With no task list set, the shadow ActivityManager reports no running tasks, so the
        // handler would find no top activity.
        shadowOf(home.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        return home;
    }

    /** Taps the view of the session card at position, e.g. "Start Remote", and OK on the dialog it opens. */
    private static void tap(HomeScreen home, int position, int view) {
        RecyclerView sessions = home.findViewById(R.id.gv_sessions);
        sessions.scrollToPosition(position);
        // A RecyclerView creates view holders only once it is laid out. Measuring and laying out
        // at a fixed 1080 by 1920 px makes the holder for the position exist; otherwise
        // findViewHolderForAdapterPosition would return null.
        sessions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sessions.layout(0, 0, 1080, 1920);
        sessions.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        // Only Start Remote is followed by a dialog confirmation; other card views are clicked on
        // their own.
        if (view == R.id.btn_start_remote)
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean teacherOnSignalling() {
        // True while some signalling client has joined as user 3 in room 1, the identity the
        // signed-in teacher's connection is expected to use.
        return SignallingServer.clients.values().stream().anyMatch(c -> c.user.equals("3") && c.room.equals("1"));
    }

    @Test
    public void startRemoteRelaysStudentCommandsThenStops() throws Exception {
        HomeScreen home = home();
        tap(home, 0, R.id.btn_start_remote);
        follow(home, MyMeetingActivity.class);
        MeetingService zoom = ZoomSDK.getInstance().getMeetingService();
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, zoom.getMeetingStatus());
        assertEquals(81234567890L, zoom.getCurrentRtcMeetingNumber());
        waitFor(RemoteMeetingTest::teacherOnSignalling);

        // a remote student on its own connection lists itself, then sends the command that it leaves
        IO.Options own = new IO.Options();
        // forceNew makes the socket.io client open a separate connection instead of sharing a
        // cached one for the same URL, so the student is a second client beside the app.
        own.forceNew = true;
        Socket student = IO.socket("https://signalling.example:2087", own).connect();
        // org.json accepts single quotes and bare keys, so this lenient text parses into a message
        // object.
        student.emit("createMessage", new JSONObject("{type:'studentList',user_details:[{userId:'101',name:'Meera Iyer',sessionId:'P'}],message:{user_id:101,session_id:1}}"));
        waitFor(() -> RTCUtilities.participantConnections.containsKey("101"));
        // toId names user 3, the teacher's side, and LEAVE:101 targets student 101, so the wait
        // below needs that entry gone.
        student.emit("createMessage", new JSONObject("{type:'command',toId:[3],command:'LEAVE:101',message:{user_id:101,session_id:1}}"));
        waitFor(() -> !RTCUtilities.participantConnections.containsKey("101"));
        student.disconnect();

        // With the meeting running, tapping the card's image brings the meeting screen back;
        // pressing Start Remote again then stops it, and the test waits for the SDK to go idle and
        // the teacher to leave signalling.
        tap(home, 0, R.id.iv_session);
        follow(home, MyMeetingActivity.class);
        tap(home, 0, R.id.btn_start_remote);
        waitFor(() -> zoom.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE && !teacherOnSignalling());
    }

    @Test
    public void sessionWithoutMeetingShowsServerMessage() throws Exception {
        HomeScreen home = home();
        tap(home, 1, R.id.btn_start_remote);
        waitFor(() -> "No meeting is scheduled for this session".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
        tap(home, 1, R.id.btn_start_remote);
    }
}
