/*
 * Runs the teacher's side of an exam after ExamTest.conduct. It opens each student's mark and
 * answer sheet, shares the sheets back to the devices, posts the results to the portal and deletes
 * the exam. Each step starts from a layout on the exam list and an option in the dialog it opens,
 * and waitFor runs the main looper until the network side has caught up. The counts asserted
 * follow from conduct's answers, 3 and 1 right out of 4.
 */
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
import org.robolectric.shadows.ShadowToast;

import standin.SchoolServer;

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
        // Each expected entry joins three things: the list item's text, the mark with its "Mark: "
        // prefix removed, and the number of "t_true" occurrences in the sheet's HTML. For the
        // second entry that is a mark of 1.0 and one occurrence.
        String[] expected = {"Meera Iyer 3.0 3", "Rahul Nair 1.0 1"};
        for (int i = 0; i < 2; i++) {
            // Clicking a student loads that student's sheet into the right-hand WebView and sets
            // the mark view, so both are read straight after the click.
            shadowOf(students).performItemClick(i);
            String page = shadowOf(sheet).getLastLoadDataWithBaseURL().data;
            assertEquals(expected[i], students.getItemAtPosition(i) + " " + ((TextView) results.findViewById(R.id.StudentResultMark)).getText()
                    .toString().replace("Mark: ", "") + " " + (page.split("t_true", -1).length - 1));
            assertTrue(page, page.contains("4. ") && page.contains("What is 12 / 4?"));
        }
        // share the answer sheets back to all students
        exams.findViewById(R.id.exam_share_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearLayoutAttachMultiMedia).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_sharetoall).performClick();
        // Each device must receive an answer sheet addressed with its own id, so the share reached
        // every device and not only one.
        waitFor(() -> devices.stream().allMatch(d -> d.received().stream().anyMatch(m -> m.startsWith("answersheet#*#" + d.id + "#*#"))));
        // share to the portal: the answers are posted, the server's word is shown, then the exam can be deleted
        exams.findViewById(R.id.exam_share_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearLayoutAttachWhiteBoard).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()).getText().toString()
                .equals("Exam results shared to the portal"));
        String posted = SchoolServer.requests.stream().filter(r -> r.startsWith("exam-portal.example/api/exam_answers ")).findFirst().get();
        // Two students times four questions gives 8 chosen_answer_option fields, and 3 plus 1
        // right answers gives 4 correctness fields of "1".
        assertEquals(posted, "8 answers, 4 right", (posted.split("\"chosen_answer_option\"").length - 1) + " answers, "
                + (posted.split("\"correctness\": \"1\"").length - 1) + " right");
        exams.findViewById(R.id.exam_delete_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_submitattendance).performClick();
        // Confirming the delete empties the exam list.
        waitFor(() -> ((ListView) exams.findViewById(R.id.exam_master_list)).getCount() == 0);
    }
}
