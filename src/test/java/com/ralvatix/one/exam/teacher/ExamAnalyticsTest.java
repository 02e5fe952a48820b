/*
 * Drives the exam analytics reports after ExamTest.conduct has stored two students' answer sheets,
 * and checks the per-question answer counts, the aspect pie chart and the burning-questions list
 * against those answers. Each report is reached the same way: the analytics layout on TeacherExam
 * opens a dialog, one option in it starts the report activity, and follow waits for that start and
 * builds the activity. All three reports read the same stored results.
 */
package com.ralvatix.one.exam.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.exam.result.datastructure.QuestionPerformanceDataClass;
import com.ralvatix.one.master.teacher.R;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Question performance and burning questions count the wrong answers per question. */
public class ExamAnalyticsTest extends ExamTest {

    @Test
    public void analyticsCounts() throws Exception {
        conduct();
        exams.findViewById(R.id.exam_view_analytics_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.details_anaylsis_report).performClick();
        QuestionBasesPerformanceActivity performance = follow(exams, QuestionBasesPerformanceActivity.class);
        ListView perQuestion = performance.findViewById(R.id.listQuestion);
        // the bars: how many students chose each answer, per question
        StringBuilder chosen = new StringBuilder();
        // Each list item adds its question number and a colon, then every answer with a nonzero
        // count followed by that count, then a space. Answers with a count of zero are filtered
        // out, so only answers someone picked appear. With sheets B,A,C,A and A,A,B,C, question 1
        // gets A once and B once, giving "1:A1B1 ", and question 2 gets A twice, giving "2:A2 ".
        for (int i = 0; i < perQuestion.getCount(); i++) {
            QuestionPerformanceDataClass question = (QuestionPerformanceDataClass) perQuestion.getItemAtPosition(i);
            chosen.append(question.getQueNumber()).append(':');
            question.getChosenAnswerAndCount().stream().filter(c -> c.getNoOfAnswers() > 0).forEach(c -> chosen.append(c.getChoosenAnswer()).append(c.getNoOfAnswers()));
            chosen.append(' ');
        }
        assertEquals("1:A1B1 2:A2 3:B1C1 4:A1C1 ", chosen.toString());
        // aspect evaluation: a pie of wrong and right answers per aspect (not the all-correct message)
        exams.findViewById(R.id.exam_view_analytics_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.aspect_analysis_report).performClick();
        ViewGroup pie = follow(exams, AspectEvaluationActivity.class).findViewById(R.id.linearChart);
        // A single child that is a GraphicalView means a chart was drawn rather than a message
        // view.
        assertTrue(pie.getChildCount() == 1 && pie.getChildAt(0) instanceof GraphicalView);
        exams.findViewById(R.id.exam_view_analytics_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buring_question_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.burningquestion_individual).performClick();
        BurningQuestionActivity burning = follow(exams, BurningQuestionActivity.class);
        ListView questions = burning.findViewById(R.id.listburning_questions);
        // wrong answers: question 4 by both students, 1 and 3 by one, 2 by none
        assertEquals(3, questions.getCount());
        // The test expects the most-missed question first: its row's count cell shows 2 wrong
        // answers, and its WebView holds that question's text.
        View worst = questions.getAdapter().getView(0, null, questions);
        assertEquals("2", ((TextView) worst.findViewById(R.id.txt_group_name_or_no_of_students)).getText().toString());
        assertTrue(shadowOf((WebView) worst.findViewById(R.id.txt_question)).getLastLoadDataWithBaseURL().data.contains("What is 12 / 4?"));
    }
}
