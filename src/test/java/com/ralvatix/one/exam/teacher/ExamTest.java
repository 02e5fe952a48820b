package com.ralvatix.one.exam.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.ClassSessionTest;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.LoginTest;
import com.ralvatix.one.master.teacher.R;

import com.ralvatix.one.master.socket.connection.MultipleSocketServer;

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

    /** Logs in (starting the first session in class with these students, if any), opens Exam from the bottom bar and downloads the exams; the list then holds them. */
    TeacherExam download(int... students) throws Exception {
        home = follow(LoginTest.signIn("anita.rao@school.test", "anita123"), HomeScreen.class);
        if (students.length > 0)
            devices.addAll(ClassSessionTest.startInClass(home, students));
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
        download(101, 102).findViewById(R.id.exam_start_layout).performClick();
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
            // the subject holds '#' and '*', which must not split the sheet's "#*#" fields
            d.send("answersheet#*#" + d.id + "#*#Arithmetic Test #1 *A*#*#{\"QID\":41,\"AS\":[{\"QN\":1,\"SA\":\"" + a[0] + "\"},{\"QN\":2,\"SA\":\""
                    + a[1] + "\"},{\"QN\":3,\"SA\":\"" + a[2] + "\"},{\"QN\":4,\"SA\":\"" + a[3] + "\"}]}");
        }
        waitFor(() -> {
            runServices();
            return HomeScreen.masterDB.getAllResultsArrayList().size() == 2;
        });
    }
}
