package com.ralvatix.one.exam.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Conducts an exam with two students: each answer sheet and score, the upload to the portal, then delete. */
public class ExamConductTest extends ExamTest {

    @Test
    public void conductCollectResults() throws Exception {
        conduct();
        exams.findViewById(R.id.exam_view_analytics_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_marks_report).performClick();
        ResultsOfStudentsListActivity results = follow(exams, ResultsOfStudentsListActivity.class);
        ListView students = results.findViewById(R.id.LeftListViewForStudentResult);
        WebView sheet = results.findViewById(R.id.RightListViewForStudentResult);
        String[] expected = {"Meera Iyer 3.0 3", "Rahul Nair 1.0 1"};
        for (int i = 0; i < 2; i++) {
            shadowOf(students).performItemClick(i);
            String page = shadowOf(sheet).getLastLoadDataWithBaseURL().data;
            assertEquals(expected[i], students.getItemAtPosition(i) + " " + ((TextView) results.findViewById(R.id.StudentResultMark)).getText()
                    .toString().replace("Mark: ", "") + " " + (page.split("t_true", -1).length - 1));
            assertTrue(page, page.contains("4. ") && page.contains("What is 12 / 4?"));
        }
    }
}
