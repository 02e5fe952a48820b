/*
 * Exercises the whiteboard screens with native graphics, so drawn pixels can be read back. The
 * first test draws strokes in two colours, saves the board as a PNG, undoes a stroke and imports
 * the saved board. It also stops the sync service on leaving and reopens the board from the list.
 * The second test sends strokes to a student device in a class session. Strokes are raw touch
 * events, and checks sample pixels from the DrawView's bitmap; results of activities started for a
 * result are handed back through answer.
 */
package com.ralvatix.one.teacher.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Environment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvatix.one.master.cursor.SyncStaffCursor;
import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.ClassSessionTest;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.LoginActivity;
import com.ralvatix.one.master.teacher.LoginTest;
import com.ralvatix.one.master.teacher.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.StudentDevice;

/**
 * NATIVE graphics mode makes Canvas drawing real, so getPixel returns drawn colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteboardTest extends AppTest {

    HomeScreen home;

    /** Logs in, taps Whiteboard on the home screen's bottom bar and opens a new board from the list. */
    private WhiteboardListActivity openList() throws Exception {
        LoginActivity login = LoginTest.signIn("anita.rao@school.test", "anita123");
        home = follow(login, HomeScreen.class);
        home.findViewById(R.id.tv_whiteboard).performClick();
        return follow(home, WhiteboardListActivity.class);
    }

    private static DrawView drawViewOf(Activity board) {
        // The DrawView is the first child of the first child under the content root.
        return (DrawView) ((ViewGroup) ((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** A finger down at the first point, moved through the rest and lifted at the last. */
    private static void stroke(View view, float... xy) {
        // Every event shares one timestamp.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last pair is UP and the rest are MOVE, so eight values
            // give DOWN, MOVE, MOVE, UP. Two values give only a DOWN, because the first check
            // wins.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
        }
    }

    private static int pixel(DrawView view, int x, int y) {
        // Renders the whole view to a bitmap of its own size and samples one pixel.
        return view.getBitmap(view.getWidth(), view.getHeight()).getPixel(x, y);
    }

    /** Hands the result of an activity started for a result back to its caller. */
    private static void answer(Activity caller, Activity called) {
        // The called activity must already be finishing before its result code and intent are
        // passed back.
        assertTrue(called.isFinishing());
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    @Test
    public void drawnBoardIsSavedListedAndImported() throws Exception {
        WhiteboardListActivity list = openList();
        list.findViewById(R.id.tv_new_whiteboard).performClick();
        WhiteBoardActivity board = follow(list, WhiteBoardActivity.class);
        DrawView drawView = drawViewOf(board);
        // The cursor button starts a service. The loop drains started-service intents until it
        // finds SyncStaffCursor, and a null means it never started.
        board.findViewById(R.id.whiteboard_cursor).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !SyncStaffCursor.class.getName().equals(started.getComponent().getClassName())) ;
        assertNotNull(started);

        // A horizontal line at y = 50 from x = 20 to 210, in the initial colour.
        stroke(drawView, 20, 50, 100, 50, 200, 50, 210, 50);
        board.findViewById(R.id.whiteboard_colorOption).performClick();
        ColorPickerActivity picker = follow(board, ColorPickerActivity.class);
        View square = picker.findViewById(R.id.color_picker_view);
        // Drags from a third of the way across the picker square to past its right edge and above
        // its top, a point the test relies on to choose red.
        stroke(square, square.getWidth() / 3f, square.getHeight() / 2f, square.getWidth() * 2, -50);
        picker.findViewById(R.id.okButton).performClick();
        answer(board, picker);
        // a red "T"
        stroke(drawView, 20, 150, 100, 150, 200, 150, 210, 150);
        // This vertical stroke at x = 100 forms the stem.
        stroke(drawView, 100, 160, 100, 250, 100, 350, 100, 360);
        // The first line is black, while the red bar and stem are red.
        assertEquals(Color.BLACK, pixel(drawView, 60, 50));
        assertEquals(Color.RED, pixel(drawView, 60, 150));
        assertEquals(Color.RED, pixel(drawView, 100, 200));

        board.findViewById(R.id.whiteboard_saveIcon).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.folderName)).setText("lesson1");
        save.findViewById(R.id.btn_save).performClick();
        // Saving writes lesson1.png, and after idling, the list screen's grid shows one board.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DFOE/others/whiteboard/notes/lesson1.png").exists());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.browsGridView)).getAdapter().getItemCount());

        // Undo removes only the last stroke, the stem, and keeps the red bar.
        board.findViewById(R.id.whiteboard_undoIcon).performClick();
        assertEquals(Color.WHITE, pixel(drawView, 100, 200));
        assertEquals(Color.RED, pixel(drawView, 60, 150));

        board.findViewById(R.id.whiteboard_importIcon).performClick();
        WorkBrowsActivity browse = follow(board, WorkBrowsActivity.class);
        GridView grid = browse.findViewById(R.id.browsGridView);
        // Importing the saved board at grid position 0 brings back both the stem and the black
        // line.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        browse.findViewById(R.id.brows_work_btn_ok).performClick();
        answer(board, browse);
        assertEquals(Color.RED, pixel(drawView, 100, 200));
        assertEquals(Color.BLACK, pixel(drawView, 60, 50));

        board.findViewById(R.id.home_layout).performClick();
        // Leaving through the home layout stops the service started by the cursor button.
        assertEquals(SyncStaffCursor.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        RecyclerView boards = list.findViewById(R.id.browsGridView);
        // The short idle lets the RecyclerView lay out, so a holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        boards.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Opening the saved board from the list shows its red stem.
        assertEquals(Color.RED, pixel(drawViewOf(follow(list, WhiteBoardActivity.class)), 100, 200));
        // The OK button finishes the list screen.
        list.findViewById(R.id.brows_work_btn_ok).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void syncedStrokesReachTheStudentInOrder() throws Exception {
        WhiteboardListActivity list = openList();
        List<StudentDevice> devices = ClassSessionTest.startInClass(home, 101);
        try {
            list.findViewById(R.id.tv_new_whiteboard).performClick();
            WhiteBoardActivity board = follow(list, WhiteBoardActivity.class);
            // Turns on syncing of strokes to the session's devices.
            board.findViewById(R.id.sync_layout).performClick();
            // each stroke goes on its own connection from a pool of threads: the next is drawn once the last arrived
            stroke(drawViewOf(board), 20, 50, 100, 50, 110, 60);
            // Each stroke arrives as one message on port 1995.
            waitFor(() -> devices.get(0).received(1995).size() == 1);
            stroke(drawViewOf(board), 30, 150, 40, 160);
            waitFor(() -> devices.get(0).received(1995).size() == 2);
            // Each point is written as action, x and y, ending in "#", using MotionEvent codes 0
            // for DOWN, 2 for MOVE and 1 for UP. So the first stroke reads down at (20, 50), move
            // to (100, 50) and up at (110, 60).
            assertEquals(List.of("0:20.0:50.0#2:100.0:50.0#1:110.0:60.0#", "0:30.0:150.0#1:40.0:160.0#"), devices.get(0).received(1995));
        } finally {
            // The session is ended and the device closed even when an assertion fails.
            home.disconnectSession(null);
            home.disconnect();
            devices.forEach(StudentDevice::close);
        }
    }
}
