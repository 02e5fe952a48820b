/*
 * Tests the teacher's attendance screen in a class session. The first test covers capture from
 * student devices, marking a student by hand, searching, submitting to the school server,
 * resubmitting a class hour and the reports. The second checks that a teacher who is not the
 * convenor cannot capture. openAttendance signs in, starts the session with students 101 and 102,
 * opens the screen and sets the running task and named networks the screen reads. The devices list
 * and home field are shared with closeDevices, which ends the session and closes each device after
 * every test.
 */
package com.ralvatix.one.teacher.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.ClassSessionTest;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.LoginTest;
import com.ralvatix.one.master.teacher.R;

import com.ralvatix.one.teacher.reports.IndividualReportActivity;
import com.ralvatix.one.teacher.reports.MonthlyReportsActivity;

import org.achartengine.GraphicalView;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.SchoolServer;
import standin.StudentDevice;

/** Job 9: attendance captured from the student devices (stand-ins), marked by hand, submitted; the reports. */
public class AttendanceTest extends AppTest {

    final List<StudentDevice> devices = new ArrayList<>();
    HomeScreen home;

    @After
    public void closeDevices() {
        // home is still null if sign-in failed before HomeScreen was followed, so the session
        // calls are skipped then.
        if (home != null) {
            home.disconnectSession(null);
            home.disconnect();
        }
        devices.forEach(StudentDevice::close);
    }

    /** Signs in with students 101 and 102 on the network, starts the first session in class and opens Attendance. */
    AttendanceActivity openAttendance(String user, String password) throws Exception {
        home = follow(LoginTest.signIn(user, password), HomeScreen.class);
        devices.addAll(ClassSessionTest.startInClass(home, 101, 102));
        home.findViewById(R.id.tv_attendance).performClick();
        AttendanceActivity attendance = follow(home, AttendanceActivity.class);
        // the attendance screen is the task in front, as ActivityManager tells it on a device
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The task's top activity is the attendance screen itself.
        task.topActivity = new ComponentName(attendance, AttendanceActivity.class);
        shadowOf((ActivityManager) attendance.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // Android names each network type; Robolectric's stand-in networks have no names
        ConnectivityManager cm = (ConnectivityManager) attendance.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            // Both networks are reported available, but only Wi-Fi is reported connected.
            NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, type == ConnectivityManager.TYPE_WIFI);
            // mTypeName is set by reflection so that getTypeName returns "WIFI" or "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(cm).setNetworkInfo(type, info);
        }
        return attendance;
    }

    /**
     * Reads a counter TextView's text, trimmed, so it can be compared with plain digits.
     */
    String count(AttendanceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    /** Submit, class hour 1, confirm. */
    static void submit(AttendanceActivity a) {
        a.findViewById(R.id.submittodatabase).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        ListView list = hours.findViewById(R.id.SubjectListView);
        // The first row of the hours list is class hour 1.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        hours.findViewById(R.id.btn_start_submitattendance).performClick();
    }

    @Test
    public void captureAndSubmit() throws Exception {
        AttendanceActivity a = openAttendance("vikram.das@school.test", "vikram123");
        a.findViewById(R.id.attendance_capture).performClick();
        // Idling runs the work posted by the click. The test then waits until every device has
        // received "takeAttendance@1".
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> devices.stream().allMatch(d -> d.received().contains("takeAttendance@1")));
        for (StudentDevice d : devices)
            d.send("refreshAttendance@" + d.id);
        waitFor(() -> HomeScreen.mStudents.get(102).isPresent());
        // Advances the main looper's clock by ten seconds, so delayed work runs before the toast
        // and the counters are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Attendance captured", toast());
        assertEquals("2", count(a, R.id.presentstudents));
        assertEquals("1", count(a, R.id.absentstudents));
        // Rahul (roll 2) marked absent by hand
        GridView grid = a.findViewById(R.id.attendance_fraggrid);
        // Grid position 1 is selected and then toggled with the present-or-absent button, moving
        // one student from present to absent.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        a.findViewById(R.id.attendance_makePresentOrAbsent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", count(a, R.id.presentstudents));
        assertEquals("2", count(a, R.id.absentstudents));
        // searching the presentees for him finds no one: the search runs over the list as reloaded
        EditText search = a.findViewById(R.id.attendance_inputSearch);
        // A search for the student just marked absent matches nothing, and clearing the search
        // restores the one remaining presentee.
        search.setText("Rahul");
        assertEquals(0, grid.getAdapter().getCount());
        search.setText("");
        assertEquals(1, grid.getAdapter().getCount());
        submit(a);
        // SchoolServer.attendances records each posted body in order.
        waitFor(() -> SchoolServer.attendances.size() == 1 && toast().equals("Attendance submitted"));
        String posted = SchoolServer.attendances.get(0);
        assertSentOverTls("school-portal.example");
        // The body must hold a manual "A" entry for student_id 2, followed by session 1 and class
        // hour 1.
        assertTrue(posted, posted.matches(".*\\{\"subject_id\":\"21\",\"student_id\":\"2\",\"staff_id\":\"3\",\"attendance\":\"A\",\"class_instance_id\":\"11\".*"
                + "\"manual_attendance\":\"1\".*\"session_id\":\"1\",\"user_id\":\"2\",\"class_hour\":\"1\"}.*"));
        // The pending server rows drain once the post succeeds.
        waitFor(() -> MasterDB.getInstance(a).getServerDetailsForAttendance().isEmpty());
        // Flag 0 opens master.db read-write. Three rows for session 1, hour 1 must be marked
        // posted.
        assertEquals(3, DatabaseUtils.queryNumEntries(SQLiteDatabase.openDatabase(a.getDatabasePath("master.db").getPath(), null, 0),
                "attendance", "posted = 'T' AND session_id = 1 AND class_hour = 1"));
        // a second submit for the same class hour asks first, then replaces the hour
        submit(a);
        // Resubmitting the same hour first shows a confirmation dialog naming the class hour.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) again.findViewById(R.id.msg_submitattendance)).getText().toString().endsWith("Classhour : 1"));
        again.findViewById(R.id.btn_start_submitattendance).performClick();
        // Confirming posts the hour a second time.
        waitFor(() -> SchoolServer.attendances.size() == 2);
        // the monthly report: Meera present once of once (the replaced hour is held once), Rahul absent
        a.findViewById(R.id.attendance_report).performClick();
        MonthlyReportsActivity m = follow(a, MonthlyReportsActivity.class);
        ListView list = m.findViewById(R.id.listView_monthly_reports);
        waitFor(() -> list.getAdapter() != null);
        // The first row's till-date figure is 100.0%, the second's is 0.0%.
        assertEquals("100.0%", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.till_date)).getText().toString());
        assertEquals("0.0%", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.till_date)).getText().toString());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        IndividualReportActivity one = follow(m, IndividualReportActivity.class);
        // Clicking a row opens the individual report, whose first child is an achartengine chart
        // view.
        assertTrue(((ViewGroup) one.findViewById(R.id.relative)).getChildAt(0) instanceof GraphicalView);
    }

    @Test
    public void onlyTheConvenorCaptures() throws Exception {
        // A teacher who is not the convenor signs in here.
        AttendanceActivity a = openAttendance("anita.rao@school.test", "anita123");
        a.findViewById(R.id.attendance_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Feature Disabled For Remote Teacher...", toast());
        // After a short wait, no device may have been asked to take attendance.
        Thread.sleep(500);
        assertTrue(devices.stream().noneMatch(d -> d.received().contains("takeAttendance@1")));
    }
}
