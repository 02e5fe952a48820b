/*
 * Pushes the downloaded exam to one chosen student while two devices are connected. The selection
 * activity's result is handed back to TeacherExam by hand through receiveResult, as Android would
 * do when that activity finishes.
 */
package com.ralvatix.one.exam.teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.selectiveshare.StudentSelectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Pushes the exam to specific students only: the one picked gets it, the other does not. */
public class ExamPushTest extends ExamTest {

    @Test
    public void pushToOneStudent() throws Exception {
        download(101, 102).findViewById(R.id.exam_start_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.specificstudents_layout).performClick();
        StudentSelectionActivity pick = follow(exams, StudentSelectionActivity.class);
        shadowOf((GridView) pick.findViewById(R.id.fraggrid)).performItemClick(0);
        pick.findViewById(R.id.share_share_btn).performClick();
        shadowOf(exams).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // Only grid item 0 was picked, so device 0 must get the push message.
        waitFor(() -> devices.get(0).received().stream().anyMatch(m -> m.startsWith("push@@Arithmetic Test 1@@{")));
        // Absence can't be waited for, so this pause gives a push sent wrongly to the second
        // device time to arrive before the check that it got none.
        Thread.sleep(500);
        assertTrue(devices.get(1).received().stream().noneMatch(m -> m.startsWith("push@@")));
    }
}
