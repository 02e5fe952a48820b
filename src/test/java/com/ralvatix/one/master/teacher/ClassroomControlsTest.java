/*
 * Exercises three in-class controls in a session that the convenor account starts with students
 * 101 and 102, each reached through a StudentDevice: a hand raise, projection requests answered
 * yes and then no, and an app-lock violation report. Each test sends a raw message from the first
 * device and then polls with waitFor until the reply on the device, a toast or a database count
 * shows the effect. The shared ClassSessionTest holds the home screen and the devices. The @After
 * hook closes those devices.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StudentDevice;

/** Job 17: classroom controls in an in-class session with two student stand-ins. */
public class ClassroomControlsTest extends AppTest {

    /**
     * One session helper per test instance; start() sets its home field before it calls
     * startInClass on it.
     */
    final ClassSessionTest session = new ClassSessionTest();

    @After
    public void stopSession() {
        // Runs after each test, failing ones included, so the devices opened by startInClass are
        // closed before the next test.
        session.closeDevices();
    }

    /** The session's convenor (role C, in global control) starts it in class with students 101 and 102. */
    StudentDevice start() throws Exception {
        session.home = follow(LoginTest.signIn("vikram.das@school.test", "vikram123"), HomeScreen.class);
        session.startInClass(101, 102);
        return session.devices.get(0);
    }

    /** The text of a toast the app showed (its own toasts are a TextView) ending in end, or null. */
    static String toast(String end) {
        // Scans every toast shown during the test and skips any whose view is not a TextView.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            if (toast.getView() instanceof TextView && ((TextView) toast.getView()).getText().toString().endsWith(end))
                return ((TextView) toast.getView()).getText().toString();
        return null;
    }

    @Test
    public void handRaiseShowsByNameAndClears() throws Exception {
        StudentDevice student = start();
        // Fields are separated by @@ and carry the student id 101 and the device's own address.
        student.send("handraise@@101@@" + student.ip + "@@ ");
        // Waits for both effects together: the count message sent back to the device and the toast
        // that ends in " raised hand".
        waitFor(() -> student.received().contains("handraise:1") && toast(" raised hand") != null);
        session.home.findViewById(R.id.tv_hand_raise).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.customlistview);
        assertEquals(1, list.getCount());
        String name = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.handraise_studentname)).getText().toString();
        // The list entry must be the toast's name already upper-cased; for example, a toast "X
        // raised hand" matches a list entry "X".
        assertEquals(toast(" raised hand").toUpperCase(), name + " RAISED HAND");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_clearall).performClick();
        // Clear-all must both empty the stored hand-raise count and close the dialog.
        waitFor(() -> HomeScreen.masterDB.getHandraiseCount() == 0 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void projectionRequestYesAndNo() throws Exception {
        StudentDevice student = start();
        // The same student asks twice, and each request opens a fresh permission screen; the first
        // is accepted and the second declined.
        for (String answer : new String[]{"yes", "no"}) {
            student.send("projection:request:101:" + student.ip);
            ProjectionPermissionActivity ask = follow(session.home, ProjectionPermissionActivity.class);
            ask.findViewById(answer.equals("yes") ? R.id.btn_Accept : R.id.btn_Decline).performClick();
            waitFor(() -> student.received().contains("projection:" + answer));
        }
        // The second device must have received no projection message at all, so answers reach only
        // the student who asked.
        assertTrue(session.devices.get(1).received().stream().noneMatch(m -> m.startsWith("projection")));
    }

    @Test
    public void violationWarnsAndIsStored() throws Exception {
        StudentDevice student = start();
        // This message goes through the overload of send that takes an explicit port.
        student.send(2111, "appLockViolation@@1@@com.example.game@@2026-12-17 09:30:00");
        waitFor(() -> HomeScreen.masterDB.getViolationWarningCount(HomeScreen.sessionId) == 1
                && toast(" attempted to exit") != null);
        // Checks the whole toast text, not only its ending.
        assertEquals("MEERA IYER attempted to exit", toast(" attempted to exit"));
    }
}
