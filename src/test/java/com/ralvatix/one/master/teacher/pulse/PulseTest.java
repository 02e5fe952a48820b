/*
 * Drives a pulse poll through the teacher's screens with StudentDevice socket connections and
 * checks what reaches the students, the bar chart and the school server's upload. openPulse signs
 * in, can start a class session with the given student ids, and opens the pulse screen.
 * createAndSelect then adds a question through the form and selects it, and each test either sends
 * or deletes that selection. The app's static HomeScreen fields (database, answer count,
 * countdown) are read directly. closeDevices ends the session and the sockets after each test so
 * the next one starts without them.
 */
package com.ralvatix.one.master.teacher.pulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.master.socket.connection.MultipleSocketServer;
import com.ralvatix.one.master.task.PostPulseDataToServerAsynTask;
import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.ClassSessionTest;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.LoginTest;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.SchoolServer;
import standin.StudentDevice;

/** Job 13: a pulse poll run with student devices (stand-ins). */
public class PulseTest extends AppTest {

    /**
     * Filled by openPulse when a session is started, and closed one by one after the test.
     */
    final List<StudentDevice> devices = new ArrayList<>();
    HomeScreen home;

    @After
    public void closeDevices() {
        // home stays null when a test fails before sign-in, so only a test that reached the home
        // screen disconnects.
        if (home != null) {
            home.disconnectSession(null);
            home.disconnect();
        }
        devices.forEach(StudentDevice::close);
    }

    /** Logs in and opens Pulse from the bottom bar, after starting the first session in class with these students. */
    PulseActivity openPulse(int... students) throws Exception {
        home = follow(LoginTest.signIn("anita.rao@school.test", "anita123"), HomeScreen.class);
        // With no ids no session is started, which the outside-a-session test relies on to have
        // sending refused.
        if (students.length > 0)
            devices.addAll(ClassSessionTest.startInClass(home, students));
        home.findViewById(R.id.tv_pulse).performClick();
        return follow(home, PulseActivity.class);
    }

    /** Creates a question through the form and selects it in the list. */
    int createAndSelect(PulseActivity pulse) {
        ListView list = pulse.findViewById(R.id.pulse_questions);
        // Counted before the save so the check below proves exactly one row was added, whatever
        // questions the database already holds.
        int before = list.getAdapter().getCount();
        pulse.findViewById(R.id.pulse_create_layout).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edittext_pulse_question)).setText("Did you follow the lesson?");
        ((EditText) form.findViewById(R.id.edittext_pulse_option_A)).setText("Yes");
        ((EditText) form.findViewById(R.id.edittext_pulse_option_B)).setText("No");
        ((EditText) form.findViewById(R.id.edittext_pulse_duration)).setText("90");
        form.findViewById(R.id.pulse_save_layout).performClick();
        // Runs the work the save posted to the main looper, so the refreshed list can be read.
        shadowOf(Looper.getMainLooper()).idle();
        list = pulse.findViewById(R.id.pulse_questions);
        assertEquals(before + 1, list.getAdapter().getCount());
        // the newest question comes first
        assertEquals("Did you follow the lesson?", ((QuestionListClass) list.getAdapter().getItem(0)).pulsedata.get(1));
        // Building row 0 and clicking its view selects the new question as a tap on it would.
        list.getAdapter().getView(0, null, list).performClick();
        // The count before creation lets the delete test expect the list back at that size.
        return before;
    }

    @Test
    public void studentsAnswerAndTheChartCountsThem() throws Exception {
        PulseActivity pulse = openPulse(101, 102, 103);
        createAndSelect(pulse);
        pulse.findViewById(R.id.pulse_send_layout).performClick();
        // Waits until every device has a message starting with "pulse@@".
        waitFor(() -> devices.stream().allMatch(d -> d.received().stream().anyMatch(m -> m.startsWith("pulse@@"))));
        // Split on "@@", field 1 is the pulse id that answers echo back, field 2 the duration in
        // ms (90 s from the form gives 90000), then the question and the two options.
        String[] sent = devices.get(0).received().stream().filter(m -> m.startsWith("pulse@@")).findFirst().get().split("@@");
        assertEquals("90000 Did you follow the lesson? Yes No", String.join(" ", sent[2], sent[3], sent[4], sent[5]));
        // 5 s of the countdown pass, then the answers come: two A, one B
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int i = 0; i < 3; i++) {
            // i = 0 and 1 answer A, i = 2 answers B; each answer carries the pulse id and the
            // device's own id.
            devices.get(i).send("pulseanswer@@" + sent[1] + "@@" + (i < 2 ? "A" : "B") + "@@" + devices.get(i).id);
            Intent[] started = new Intent[1];
            // The socket server hands each answer to AddPulseResultIntentService; Robolectric
            // records that start without running it, so the test runs the service itself.
            waitFor(() -> (started[0] = shadowOf(home).getNextStartedService()) != null
                    && started[0].getComponent().getClassName().equals(MultipleSocketServer.AddPulseResultIntentService.class.getName()));
            Robolectric.buildIntentService(MultipleSocketServer.AddPulseResultIntentService.class, started[0]).create().startCommand(0, 1);
            int answers = i + 1;
            // answers is a final copy of i + 1 for the lambda; waiting for it stores the three
            // answers one after another.
            waitFor(() -> HomeScreen.mPulseAnswersCount == answers);
        }
        // all present students have answered: the countdown stops and the chart opens
        PulseBarChartActivity chart = follow(pulse, PulseBarChartActivity.class);
        // A null countdown shows the timer was stopped once all three present students answered.
        assertNull(HomeScreen.pulseTimeCount);
        // Two of three answers is 66.666…%, shown with one decimal as 66.7%.
        assertEquals("66.7% (2/3)", ((TextView) chart.findViewById(R.id.txt_option_A_field_count)).getText().toString());
        assertEquals("33.3% (1/3)", ((TextView) chart.findViewById(R.id.txt_option_B_field_count)).getText().toString());
        // the results go to the server with the home screen's next backup
        Robolectric.buildActivity(HomeScreen.class).setup();
        String[] posted = new String[1];
        // The request list is filled from the server's own thread, so it is read under its lock.
        waitFor(() -> {
            synchronized (SchoolServer.requests) {
                return (posted[0] = SchoolServer.requests.stream().filter(r -> r.contains("/pulse_results ")).findFirst().orElse(null)) != null;
            }
        });
        // The request is the failure message, so a mismatch shows the whole body; 5 seconds
        // matches the 5 s idled before the answers.
        assertTrue(posted[0], posted[0].contains("\"option_A_percentage\":\"66.7\",\"option_B_percentage\":\"33.3\"")
                && posted[0].contains("\"no_of_presentees\":3") && posted[0].contains("\"user_id\":103,\"option\":\"B\"")
                && posted[0].contains("\"time_taken_in_seconds\":\"5\""));
        assertSentOverTls("sync.example");
        // a pulse stored while an upload is on its way is left for the next upload
        waitFor(() -> unposted().isEmpty());
        // A row with only posted = 'F'; the id returned on insert is matched below against
        // pulse_id in the posted JSON and in unposted.
        ContentValues row = new ContentValues();
        row.put("posted", "F");
        long first = HomeScreen.masterDB.insertDataToDB("pulseTransactionTable", null, row);
        // the upload runs here; its answer waits for the main looper
        new PostPulseDataToServerAsynTask(home).executeOnExecutor(Runnable::run);
        // Stored after the upload left but before its result is handled by the idle below; the
        // last check expects only this row still unposted.
        long stored = HomeScreen.masterDB.insertDataToDB("pulseTransactionTable", null, row);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SchoolServer.requests.stream().filter(r -> r.contains("/pulse_results ")).anyMatch(r -> r.contains("\"pulse_id\":" + first + ",")));
        assertEquals(List.of(stored), unposted());
    }

    /**
     * Collects the pulse_id of every row still marked posted = 'F'; for no rows moveToFirst leaves
     * the cursor after the end and the list is empty.
     */
    static List<Long> unposted() {
        List<Long> ids = new ArrayList<>();
        Cursor rows = HomeScreen.masterDB.query("pulseTransactionTable", new String[]{"pulse_id"}, "posted = 'F'", null, null, null, null);
        for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext())
            ids.add(rows.getLong(0));
        rows.close();
        return ids;
    }

    @Test
    public void noPulseOutsideASessionAndDeleteRemovesIt() throws Exception {
        // No student ids, so no session is running when the pulse is sent.
        PulseActivity pulse = openPulse();
        int before = createAndSelect(pulse);
        pulse.findViewById(R.id.pulse_send_layout).performClick();
        // Sending is refused with the session-break toast, and no countdown is started.
        assertEquals(pulse.getString(R.string.unable_to_process_in_session_break), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(1000, Utilities.canConductPulse());
        assertNull(HomeScreen.pulseTimeCount);
        pulse.findViewById(R.id.pulse_delete_layout).performClick();
        // Confirms the delete in the common alert dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dfoe_common_alert_accept_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = pulse.findViewById(R.id.pulse_questions);
        // The list is back to its size before creation, and the database query no longer returns
        // the question either.
        assertEquals(before, list.getAdapter().getCount());
        assertTrue(HomeScreen.masterDB.getPulseQuestionsCursor(false).stream().noneMatch(q -> q.get(1).equals("Did you follow the lesson?")));
    }
}
