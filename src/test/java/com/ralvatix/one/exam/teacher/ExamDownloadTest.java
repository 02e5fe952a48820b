/*
 * Downloads the exams, checks what was stored and fetched, previews one and then deletes it.
 * download leaves exactly one exam in the list, after the second subject is picked. The test then
 * checks that SchoolServer recorded a download-status request, that the question image was written
 * to the question directory, and that no request to that host went over plain http. It also checks
 * that the section rows tie the exam together before the preview and the delete.
 */
package com.ralvatix.one.exam.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.ListView;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.ParamDefaults;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.SchoolServer;

/** Downloads the exams (with their images) and previews one. */
public class ExamDownloadTest extends ExamTest {

    @Test
    public void downloadAndPreview() throws Exception {
        ListView list = download().findViewById(R.id.exam_master_list);
        assertTrue(SchoolServer.requests.stream().anyMatch(r -> r.startsWith("exams.example/portal/api/download_status ")));
        assertTrue(new File(ParamDefaults.QUESTION_DIRECTORY, "counting.png").exists());
        assertSentOverTls("exams.example");
        // Opening master.db read-only, apart from MasterDB, checks the rows as they were actually
        // stored.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(exams.getDatabasePath("master.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // "Division|71|41" means sub-section 711 is named Division and belongs to section 71 of
        // exam 41. The next query checks that section 71 has index 1 in exam 41.
        assertEquals("Division|71|41", DatabaseUtils.stringForQuery(db, "SELECT question_sub_section_description||'|'||question_section_id||'|'||exam_id"
                + " FROM ExamSubSectionTable WHERE question_sub_section_id = 711", null));
        assertEquals("71|1", DatabaseUtils.stringForQuery(db, "SELECT question_section_id||'|'||question_section_index FROM ExamSectionTable WHERE exam_id = 41", null));
        db.close();
        // The view and delete layouts act after the only row has been clicked.
        shadowOf(list).performItemClick(0);
        exams.findViewById(R.id.exam_view_layout).performClick();
        SubjectQuestionListActivity preview = follow(exams, SubjectQuestionListActivity.class);
        String page = shadowOf((WebView) preview.findViewById(R.id.SubjectQuestionsListView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("4. ") && page.contains("What is 12 / 4?") && page.contains("counting.png"));
        exams.findViewById(R.id.exam_delete_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_submitattendance).performClick();
        waitFor(() -> list.getCount() == 0);
        // The delete must both empty the database's exam list and remove the downloaded image
        // file.
        assertEquals(0, HomeScreen.masterDB.edExamListPapers().get(0).size());
        assertFalse(new File(ParamDefaults.QUESTION_DIRECTORY, "counting.png").exists());
    }
}
