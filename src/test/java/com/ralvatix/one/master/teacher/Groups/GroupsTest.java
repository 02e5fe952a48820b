/*
 * Drives the group wizard in ListOfGroupsActivity, with students already in class through a shared
 * ClassSessionTest. Each press of add_clusters moves the wizard one step on, using the fields
 * filled just before it. nameTwoGroups stops at the choice of arrangement method, and
 * saveTwoGroups picks automatic arrangement, saves and returns the list of saved sets. One test
 * opens the saved set's details, renames the second group and rebuilds the details screen from the
 * same intent. The other arranges by hand, puts a student in Red and removes that student again in
 * the preview.
 */
package com.ralvatix.one.master.teacher.Groups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.ClassSessionTest;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 15: student groups, six-step wizard, details and rename, with three students in class. */
public class GroupsTest extends AppTest {

    /**
     * One session helper per test instance; each test starts it with its own students.
     */
    final ClassSessionTest session = new ClassSessionTest();

    @After
    public void stopSession() {
        // Closes the devices after each test so the next one starts with no open connections.
        session.closeDevices();
    }

    /** Opens Groups from the bottom bar and names two groups "Red" and "Blue"; returns the wizard at its arrangement method step. */
    static ListOfGroupsActivity nameTwoGroups(HomeScreen home) throws Exception {
        home.findViewById(R.id.tv_groups).performClick();
        ListOfGroupsActivity groups = follow(home, ListOfGroupsActivity.class);
        // The first press shows the group-count field; the presses that follow read the count and
        // then the two names.
        groups.findViewById(R.id.add_clusters).performClick();
        ((EditText) groups.findViewById(R.id.no_of_groups)).setText("2");
        groups.findViewById(R.id.add_clusters).performClick();
        ((EditText) groups.findViewById(R.id.txt_column_1)).setText("Red");
        ((EditText) groups.findViewById(R.id.txt_column_2)).setText("Blue");
        groups.findViewById(R.id.add_clusters).performClick();
        return groups;
    }

    /** Opens Groups from the bottom bar and saves "Red" and "Blue", arranged automatically; returns the list of saved sets. */
    public static ListView saveTwoGroups(HomeScreen home) throws Exception {
        ListOfGroupsActivity groups = nameTwoGroups(home);
        groups.findViewById(R.id.student_arragement_auto).performClick();
        groups.findViewById(R.id.add_clusters).performClick();
        // The check assumes three students in class: split automatically, Red shows 2 and Blue
        // shows 1, as the details test later sees "Blue (1)".
        assertEquals("Red (2)", ((TextView) groups.findViewById(R.id.txt_column_name_1)).getText().toString());
        groups.findViewById(R.id.add_clusters).performClick();
        ListView saved = groups.findViewById(R.id.clusterrDetailslistview);
        // populateItems lays out the ListView rows so that getChildAt returns them without a real
        // window.
        shadowOf(saved).populateItems();
        assertEquals(1, saved.getCount());
        return saved;
    }

    @Test
    public void twoNamedGroupsSavedShownAndRenamed() throws Exception {
        session.startInClass(101, 102, 103);
        ListView saved = saveTwoGroups(session.home);
        // The row click opens the details of the one saved set, started from the activity that
        // owns the list.
        saved.getChildAt(0).findViewById(R.id.main_layout).performClick();
        DetailsofGroupActivity details = follow((Activity) saved.getContext(), DetailsofGroupActivity.class);
        assertEquals("Group 1", ((TextView) details.findViewById(R.id.txt_cluster_name)).getText().toString());
        assertEquals("Blue (1)", ((TextView) details.findViewById(R.id.txt_column_name_2)).getText().toString());
        details.findViewById(R.id.rename_button).performClick();
        // rename_button switches to edit mode, and the second column's edit button opens the
        // rename dialog for Blue.
        details.findViewById(R.id.column2_edit_button).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.input)).setText("Green");
        rename.findViewById(R.id.btn_continoue).performClick();
        details.findViewById(R.id.save_button).performClick();
        assertEquals("Green (1)", ((TextView) details.findViewById(R.id.txt_column_name_2)).getText().toString());
        // A new activity built from the same intent reads the set again, so "Green (1)" here shows
        // the rename was stored and not only drawn.
        DetailsofGroupActivity reopened = Robolectric.buildActivity(DetailsofGroupActivity.class, details.getIntent()).setup().get();
        assertEquals("Green (1)", ((TextView) reopened.findViewById(R.id.txt_column_name_2)).getText().toString());
    }

    @Test
    public void studentTickedInPreviewIsRemovedFromItsGroup() throws Exception {
        session.startInClass(101);
        ListOfGroupsActivity groups = nameTwoGroups(session.home);
        groups.findViewById(R.id.student_arragement_mannual).performClick();
        groups.findViewById(R.id.add_clusters).performClick();
        ListView unassigned = groups.findViewById(R.id.all_student_listview);
        shadowOf(unassigned).populateItems();
        // Ticks the first unassigned student; the group 1 area then assigns that student to Red.
        unassigned.getChildAt(0).findViewById(R.id.selection_status).performClick();
        groups.findViewById(R.id.layout_add_group_1).performClick();
        groups.findViewById(R.id.preview_clusters).performClick();
        ListView red = groups.findViewById(R.id.column1_preview);
        shadowOf(red).populateItems();
        ImageView tick = red.getChildAt(0).findViewById(R.id.selection_status);
        tick.performClick();
        // The tick's drawable resource confirms the student is marked before the removal.
        assertEquals(R.drawable.ic_marked, shadowOf(tick.getDrawable()).getCreatedFromResId());
        groups.findViewById(R.id.add_clusters).performClick(); // Remove
        // Removal empties Red; the preview label has no space before the count, unlike the
        // wizard's labels.
        assertEquals("Red(0)", ((TextView) groups.findViewById(R.id.txt_column_name_1_preview)).getText().toString());
        assertEquals("Unassigned (3)", ((TextView) groups.findViewById(R.id.all_student_count)).getText().toString());
    }
}
