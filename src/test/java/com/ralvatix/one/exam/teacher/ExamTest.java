package com.ralvatix.one.exam.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.StartAppTest;
import com.ralvatix.one.master.teacher.R;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvatix.one.master.socket.connection.MultipleSocketServer;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import standin.StudentDevice;

/** Job 16: exams downloaded from the school server stand-in, previewed, conducted with student stand-ins, results and analytics. */
public abstract class ExamTest extends AppTest {

    HomeScreen home;
    TeacherExam exams;

    final List<StudentDevice> devices = new ArrayList<>();

    @After
    public void finish() {
        if (home != null)
            home.disconnect();
        devices.forEach(StudentDevice::close);
    }

    /** Logs in, opens Exam from the bottom bar and downloads the exams; the list then holds them. */
    @SuppressWarnings("unchecked")
    TeacherExam download() throws Exception {
        Activity login = StartAppTest.launch();
        ((EditText) login.findViewById(R.id.username)).setText("anita.rao@school.test");
        ((EditText) login.findViewById(R.id.password)).setText("anita123");
        login.findViewById(R.id.login).performClick();
        home = follow(login, HomeScreen.class);
        if (!devices.isEmpty()) {
            // the first session's In-Class button, as the home grid binds it, then confirm
            RecyclerView grid = home.findViewById(R.id.gv_sessions);
            RecyclerView.ViewHolder tile = grid.getAdapter().createViewHolder(grid, 0);
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter()).bindViewHolder(tile, 0);
            tile.itemView.findViewById(R.id.btn_start_inclass).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> RTCUtilities.participantConnections.size() == devices.size());
        }
        home.findViewById(R.id.tv_exam).performClick();
        exams = follow(home, TeacherExam.class);
        exams.findViewById(R.id.exam_downlaod_layout).performClick();
        ListView subjects = exams.findViewById(R.id.exam_class_course_lv), list = exams.findViewById(R.id.exam_master_list);
        waitFor(() -> subjects.getCount() == 2);
        shadowOf(subjects).performItemClick(1);
        assertEquals(1, list.getCount());
        return exams;
    }

    /** Runs the services the app started (the answer sheets' AddResultIntentService) as Android would. */
    void runServices() {
        for (Intent started; (started = shadowOf(home).getNextStartedService()) != null; )
            if (started.getComponent().getClassName().equals(MultipleSocketServer.AddResultIntentService.class.getName()))
                Robolectric.buildIntentService(MultipleSocketServer.AddResultIntentService.class, started).create().startCommand(0, 1);
    }

    /** Two students in the session get the exam and its images, answer (3 and 1 right of 4), and the results are stored. */
    void conduct() throws Exception {
        devices.add(new StudentDevice(101));
        devices.add(new StudentDevice(102));
        download().findViewById(R.id.exam_start_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.allstudents_layout).performClick();
        waitFor(() -> devices.stream().allMatch(d -> d.received().stream().anyMatch(m -> m.startsWith("exam_images_file_exist@@"))));
        String[] answers = {"B,A,C,A", "A,A,B,C"};
        for (StudentDevice d : devices) {
            assertTrue(d.received().stream().anyMatch(m -> m.startsWith("push@@Arithmetic Test 1@@{")));
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(d.receiveFile(2223)))) {
                assertEquals("counting.png", zip.getNextEntry().getName());
            }
            d.send("examReceivedAck#@#" + d.id);
            String[] a = answers[devices.indexOf(d)].split(",");
            d.send("answersheet#*#" + d.id + "#*#Arithmetic Test 1#*#{\"QID\":41,\"AS\":[{\"QN\":1,\"SA\":\"" + a[0] + "\"},{\"QN\":2,\"SA\":\""
                    + a[1] + "\"},{\"QN\":3,\"SA\":\"" + a[2] + "\"},{\"QN\":4,\"SA\":\"" + a[3] + "\"}]}");
        }
        waitFor(() -> {
            runServices();
            return HomeScreen.masterDB.getAllResultsArrayList().size() == 2;
        });
    }
}
