/*
 * Tests class sessions. It covers creating, editing and sharing a session on the server, starting
 * and stopping it in class with StudentDevice instances, and the invitation and disconnect
 * messages those devices receive. Session tiles are made by calling the grid adapter's
 * createViewHolder and bindViewHolder, so their views can be clicked without a layout pass.
 * startInClass serves these tests and, through its static form, other screens' tests, which then
 * own the HomeScreen and the devices. closeDevices ends the session and closes every device after
 * each test of this class.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvatix.one.master.teacher.rtc.RTCUtilities;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.SchoolServer;
import standin.StudentDevice;

/** Jobs 7 and 8: class sessions on the server, and the in-class session with student devices (stand-ins). */
public class ClassSessionTest extends AppTest {

    /**
     * Filled by startInClass, one device per student id, and each one is closed in closeDevices.
     */
    public final List<StudentDevice> devices = new ArrayList<>();
    public HomeScreen home;
    /**
     * Set by startInClass to the first session's holder; startStop clicks its button, so
     * startInClass must run before startStop.
     */
    RecyclerView.ViewHolder tile;

    @After
    public void closeDevices() {
        // home is null when a test never logged in, or when the test destroyed it and cleared the
        // field itself.
        if (home != null) {
            home.disconnectSession(null);
            home.disconnect();
        }
        devices.forEach(StudentDevice::close);
    }

    /** A session's tile, bound as the grid binds it. */
    @SuppressWarnings("unchecked")
    RecyclerView.ViewHolder tile(int position) {
        RecyclerView grid = home.findViewById(R.id.gv_sessions);
        // A new holder is created and bound on every call, so it shows the adapter's data at that
        // moment. A holder kept from before is not rebound, which is why tile is called again
        // after each save.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter()).bindViewHolder(holder, position);
        return holder;
    }

    /** Presses the tile's In-Class button and confirms. */
    TextView startStop() {
        // The same button starts and stops the session, and the dialog's positive button confirms
        // the press. The button is returned so a caller can check its label afterwards.
        TextView button = tile.itemView.findViewById(R.id.btn_start_inclass);
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return button;
    }

    /** Logs in with the student devices on the network and starts the first session in class. */
    public void startInClass(int... students) throws Exception {
        for (int id : students)
            devices.add(new StudentDevice(id));
        // A HomeScreen already set is reused: the static form sets it, and some tests log in and
        // edit a session first.
        if (home == null)
            home = follow(LoginTest.signIn("anita.rao@school.test", "anita123"), HomeScreen.class);
        tile = tile(0);
        startStop();
        // Waits until the app holds one participant connection per student and every device
        // reports session 1.
        waitFor(() -> RTCUtilities.participantConnections.size() == students.length
                && devices.stream().allMatch(d -> d.session == 1));
    }

    /** For other screens' tests: starts home's first session in class with student devices of these ids; the caller ends both. */
    public static List<StudentDevice> startInClass(HomeScreen home, int... students) throws Exception {
        // This throwaway instance only carries the devices and home. Its @After never runs, so the
        // caller has to end the session and close the devices.
        ClassSessionTest session = new ClassSessionTest();
        session.home = home;
        session.startInClass(students);
        return session.devices;
    }

    /** Types into the session dialog (new, or the tile's name tapped) and saves; the app then syncs, run as Android would. */
    void saveSession(String name, String subject) throws Exception {
        // Position 2 is where a new session's tile lands, after the two sessions already in the
        // data.
        saveSession(2, name, subject);
    }

    /** As above, until the tile at position (a new session's is 2, after the data's two) shows the name. */
    void saveSession(int position, String name, String subject) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_class_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_subject_name)).setText(subject);
        dialog.findViewById(R.id.btn_create).performClick();
        // Each pass starts any ContentSyncIntentService the app has queued, as Android would, then
        // checks the tile. The item count must exceed position before tile(position) can bind it.
        waitFor(() -> {
            for (Intent started; (started = shadowOf(home).getNextStartedService()) != null; )
                if (started.getComponent().getClassName().equals(ContentSyncIntentService.class.getName()))
                    Robolectric.buildIntentService(ContentSyncIntentService.class, started).create().startCommand(0, 1);
            return ((RecyclerView) home.findViewById(R.id.gv_sessions)).getAdapter().getItemCount() > position
                    && ((TextView) tile(position).itemView.findViewById(R.id.tv_session_name)).getText().toString().equals(name);
        });
    }

    @Test
    public void createEditAndShareSession() throws Exception {
        home = follow(LoginTest.signIn("anita.rao@school.test", "anita123"), HomeScreen.class);
        // tap fails unless the button is shown and has a size, which a plain performClick would
        // not check.
        tap(home.findViewById(R.id.tv_create_session)); // shown, with a size, above the sessions
        saveSession("Grade 10 C Physics", "Physics");
        // SchoolServer must have recorded an add_session request carrying the typed name and
        // subject.
        assertTrue(SchoolServer.requests.stream().anyMatch(r -> r.startsWith("cloud.example/portal/app/Api_web/add_session ")
                && r.contains("\"session_name\":\"Grade 10 C Physics\"") && r.contains("\"subject_name\":\"Physics\"")));
        // Tapping the name reopens the dialog filled with this session, so the next save edits the
        // tile at position 2 instead of adding one.
        tile(2).itemView.findViewById(R.id.tv_session_name).performClick();
        assertEquals("Physics", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_subject_name)).getText().toString());
        saveSession("Grade 10 C Physics Lab", "Physics Lab");
        tile(2).itemView.findViewById(R.id.tv_session_name).performClick();
        assertEquals("Physics Lab", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_subject_name)).getText().toString());
        tile(2).itemView.findViewById(R.id.iv_share_session).performClick();
        // Sharing starts a chooser; the text sits in the intent the chooser wraps. The pattern
        // needs the name line followed directly by a six-digit code line.
        String text = shadowOf(home).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.matches("(?s).*Session name: Grade 10 C Physics Lab\nSession code: \\d{6}\n.*"));
    }

    @Test
    public void startWithStudents() throws Exception {
        startInClass(101, 102);
        // AllConnectedStudentList is built directly, and its counter must show the two students
        // connected.
        AllConnectedStudentList list = Robolectric.buildActivity(AllConnectedStudentList.class).setup().get();
        assertEquals("Students connected locally (2)", ((TextView) list.findViewById(R.id.locally_connected_student_count)).getText());
        home.showDialogForStudentList();
        ListView dialog = ShadowDialog.getLatestDialog().findViewById(R.id.studentListView);
        // The dialog lists three students while only 101 and 102 are marked present, so it lists
        // student 103 as well.
        assertEquals(3, dialog.getCount());
        assertTrue(HomeScreen.mStudents.get(101).isPresent() && HomeScreen.mStudents.get(102).isPresent());
        assertFalse(HomeScreen.mStudents.get(103).isPresent());
    }

    @Test
    public void invitationHoldsWholeNonAsciiSessionName() throws Exception {
        home = follow(LoginTest.signIn("anita.rao@school.test", "anita123"), HomeScreen.class);
        tile(0).itemView.findViewById(R.id.tv_session_name).performClick();
        saveSession(0, "Klasse 8 Ü", "Mathematics");
        startInClass(101);
        // the datagram is as long as the message's UTF-8 bytes, more than its characters: the JSON ends whole
        String invitation = devices.get(0).received(StudentDevice.BROADCAST_PORT).stream().filter(m -> m.startsWith("invT@1@")).findFirst().get();
        // The invitation is found by its prefix, and the JSON from its first '{' is parsed. Ü
        // takes two bytes in UTF-8, so a datagram sized by character count would cut off the
        // JSON's end and the parse would fail.
        assertEquals("Klasse 8 Ü", new JSONObject(invitation.substring(invitation.indexOf('{'))).getString("sessionName"));
    }

    @Test
    public void leavingTheAppDisconnectsStudents() throws Exception {
        startInClass(101);
        // Destroying HomeScreen must send tc_dis1 on the broadcast port and bring the device back
        // to session 0.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        home = null; // its session and sockets are closed
        StudentDevice device = devices.get(0);
        waitFor(() -> device.received(StudentDevice.BROADCAST_PORT).contains("tc_dis1") && device.session == 0);
    }

    @Test
    public void stopDisconnectsEachStudent() throws Exception {
        startInClass(101, 102);
        TextView button = startStop();
        // Android hands the service its extras as they were when it was started, so copy the students before each task
        Parcel students = Parcel.obtain();
        Intent sent = null;
        while (sent == null) {
            students.setDataPosition(0);
            students.writeSerializable(HomeScreen.mStudents);
            shadowOf(Looper.getMainLooper()).runOneTask();
            for (Intent started; (started = shadowOf(home).getNextStartedService()) != null; )
                if (started.getComponent().getClassName().equals(DisconnectMsgSessionBreakIntentService.class.getName()))
                    sent = started;
        }
        students.setDataPosition(0);
        // readSerializable builds a new map from the parcel, so the service works on the saved
        // students and not on the live HomeScreen.mStudents.
        sent.putExtra("students", students.readSerializable());
        // onHandleIntent is called directly on the service built with that intent, so the whole
        // disconnect runs at once on this thread.
        Robolectric.buildIntentService(DisconnectMsgSessionBreakIntentService.class, sent).get().onHandleIntent(sent);
        waitFor(() -> devices.stream().allMatch(d -> d.received().contains("tc_dis1") && d.session == 0));
        // The session's status must reach the server as inactive.
        waitFor(() -> SchoolServer.requests.stream().anyMatch(r -> r.contains("set_session_status") && r.contains("inactive")));
        // After the stop, the session id is back to 0, there are no participant connections, 101
        // is no longer present and the button offers a new start.
        assertEquals(0, HomeScreen.sessionId);
        assertTrue(RTCUtilities.participantConnections.isEmpty());
        assertFalse(HomeScreen.mStudents.get(101).isPresent());
        assertEquals("Start In-Class", button.getText().toString());
    }
}
