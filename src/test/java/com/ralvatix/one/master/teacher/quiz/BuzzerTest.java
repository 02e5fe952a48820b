/*
 * Runs buzzer quiz rounds end to end: a class session with three StudentDevice connections, a
 * question sent to them, buzzes sent back over the socket, and the teacher's intent service run by
 * hand to store each buzz. startIndividualRound (or the group test) opens the round screen,
 * askAndOpenWindow sends the question and opens the buzz window, buzz feeds the responses, and row
 * reads the resulting list. Tests then give marks and read the round board and the leaderboard.
 * Robolectric's system clock and main looper drive all timing, so buzz order and window closing do
 * not depend on real time. The session helper owns the home screen and devices and is closed after
 * each test.
 */
package com.ralvatix.one.master.teacher.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.ralvatix.one.master.socket.connection.MultipleSocketServer;
import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.ClassSessionTest;
import com.ralvatix.one.master.teacher.Groups.GroupsTest;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.LoginTest;
import com.ralvatix.one.master.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.stream.IntStream;

/** Job 14: buzzer rounds with three student stand-ins: buzz order, marks, leaderboard, a silent round. */
public class BuzzerTest extends AppTest {

    /**
     * Helper instance holding the home screen and the connected devices; closed in stopSession.
     */
    final ClassSessionTest session = new ClassSessionTest();
    BuzzerStartActivity buzzer;

    @After
    public void stopSession() {
        session.closeDevices();
    }

    /** Opens the buzzer from the bottom bar and starts a new individual round. */
    void startIndividualRound() throws Exception {
        session.startInClass(101, 102, 103);
        HomeScreen.mPresenteesCount = 3; // as the attendance capture leaves it
        session.home.findViewById(R.id.tv_buzzer).performClick();
        BuzzerSelectionActivity selection = follow(session.home, BuzzerSelectionActivity.class);
        selection.findViewById(R.id.cardview_individualround).performClick();
        buzzer = follow(selection, BuzzerStartActivity.class);
    }

    /** Asks a question, waits for the students to get it, and opens the buzz window. */
    String askAndOpenWindow() throws Exception {
        buzzer.findViewById(R.id.start_cardview).performClick();
        // The question id is read after the first click and is the one devices receive in the
        // "quiz@<id>@" prefix.
        String question = String.valueOf(buzzer.quizQuestionID);
        waitFor(() -> session.devices.stream().allMatch(d -> d.received().stream().anyMatch(m -> m.startsWith("quiz@" + question + "@"))));
        // 5 s pass on the main looper before the second click opens the buzz window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        buzzer.findViewById(R.id.start_cardview).performClick();
        return question;
    }

    /** The students buzz in the given order, 300 ms apart; the teacher's service stores each as Android would run it. */
    void buzz(String question, int... students) throws Exception {
        for (int id : students) {
            session.devices.stream().filter(d -> d.id == id).findFirst().get().send("buzzerRes@@" + question + "@@" + id);
            Intent[] started = new Intent[1];
            // Polls up to 20 s in 20 ms steps, draining every queued service start on each pass;
            // only a start with a "message" extra is taken as the buzz.
            for (long end = System.currentTimeMillis() + 20000; started[0] == null && System.currentTimeMillis() < end; Thread.sleep(20))
                for (Intent next; (next = shadowOf(session.home).getNextStartedService()) != null; )
                    if (next.hasExtra("message"))
                        started[0] = next;
            // 300 ms between buzzes gives each a later time, so the list order follows the order
            // of ids passed in.
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            // the service's worker, without running the main looper (the buzz window's timer) between buzzes
            Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            // onHandleIntent is protected, hence the reflective call on a service that is built
            // but not created.
            handle.setAccessible(true);
            handle.invoke(Robolectric.buildIntentService(MultipleSocketServer.AddQuizResultIntentService.class).get(), started[0]);
        }
        // The list is refreshed once, after all buzzes are stored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Binds a fresh holder for the given position and returns its name text; for position 0 it
     * also taps the card, and the tests press the mark buttons after such a call.
     */
    String row(int position) {
        RecyclerView list = buzzer.findViewById(R.id.student_recycler_view);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, position);
        if (position == 0)
            holder.itemView.findViewById(R.id.Student_cardview).performClick();
        return ((TextView) holder.itemView.findViewById(R.id.student_name_buzzer)).getText().toString();
    }

    @Test
    public void buzzesInOrderAndMarksMoveTheLeaderboard() throws Exception {
        startIndividualRound();
        String question = askAndOpenWindow();
        // 102 buzzes first, so it is ranked 1, and 101, buzzing last, takes the third row.
        buzz(question, 102, 103, 101);
        assertEquals(3, buzzer.studentDetails.size());
        // The rank comes first, followed by two spaces and the name.
        assertEquals("1  Rahul Nair", row(0));
        assertTrue(row(2).endsWith("Meera Iyer"));
        buzzer.findViewById(R.id.postivieMarks).performClick();
        // One + mark puts the student first with 10.
        assertFirst(buzzer, "Rahul Nair", "10");
        // After the mark, the first device is told the round stopped, with "@0" closing the
        // message.
        assertTrue(session.devices.get(0).received().contains("stop_quiz@buzzer@" + question + "@0"));
        assertFirst(leaderboard(), "Rahul Nair", "10");
    }

    /** The first place on the round's board or on the leaderboard. */
    static void assertFirst(Activity board, String name, String score) {
        assertEquals(name, ((TextView) board.findViewById(R.id.firstRankStudentName)).getText().toString());
        assertEquals(score, ((TextView) board.findViewById(R.id.firstRankStudentScore)).getText().toString());
    }

    /** Options → View leaderboard. */
    BuzzerLeaderBoardActivity leaderboard() throws Exception {
        buzzer.findViewById(R.id.option_layout).performClick();
        BuzzerOptionActivity options = follow(buzzer, BuzzerOptionActivity.class);
        options.findViewById(R.id.buzzer_view_leaderboard_layout).performClick();
        return follow(options, BuzzerLeaderBoardActivity.class);
    }

    @Test
    public void groupRoundSumsTheGroupsMarks() throws Exception {
        // group rounds are the convenor's
        session.home = follow(LoginTest.signIn("vikram.das@school.test", "vikram123"), HomeScreen.class);
        session.startInClass(101, 102, 103);
        // the session's first saved set is its default (its row shows "Default"; tapping it clears that)
        GroupsTest.saveTwoGroups(session.home);
        // The cluster id under which the saved groups are looked up.
        int cluster = HomeScreen.masterDB.getDefaultCluster();
        // Keeps the ids whose group in that cluster is named "Red".
        int[] red = IntStream.of(101, 102, 103).filter(id -> HomeScreen.masterDB.getGroupName(HomeScreen.masterDB.getGroupIdForSpeficStudent(id, cluster)).equals("Red")).toArray();
        // The three ids sum to 101 + 102 + 103 = 306, so with two Red members the third is blue;
        // red 101 and 103 leave 306 − 204 = 102.
        int blue = 306 - red[0] - red[1];
        session.home.findViewById(R.id.tv_buzzer).performClick();
        BuzzerSelectionActivity selection = follow(session.home, BuzzerSelectionActivity.class);
        selection.findViewById(R.id.cardview_groupround).performClick();
        buzzer = follow(selection, BuzzerStartActivity.class);
        // One round per Red member, who buzzes before the blue student, so Red heads each list.
        for (int member : red) {
            buzz(askAndOpenWindow(), member, blue);
            // In a group round the row shows the group name in place of a student's.
            assertEquals("1  Red", row(0));
            buzzer.findViewById(R.id.postivieMarks).performClick();
        }
        // each member's + mark adds to the group's one total
        assertFirst(buzzer, "Red", "20");
        assertFirst(leaderboard(), "Red", "20");
    }

    @Test
    public void roundWithNoBuzzesClosesWhenTheTimeIsUp() throws Exception {
        startIndividualRound();
        String question = askAndOpenWindow();
        // 15 s on the clock lets the window's timer close it with no buzz.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        waitFor(() -> session.devices.stream().allMatch(d -> d.received().contains("stop_quiz@buzzer@" + question + "@0")));
        // The app stops taking buzzes, and the round list has no rows.
        assertFalse(HomeScreen.mReceiveQuizResult);
        assertEquals(0, buzzer.mListAdapter.getItemCount());
    }

    @Test
    public void roundOfAMinuteOrMoreClosesWhenTheTimeIsUp() throws Exception {
        startIndividualRound();
        // Options → Settings: a buzz window of 75 s
        buzzer.findViewById(R.id.option_layout).performClick();
        BuzzerOptionActivity options = follow(buzzer, BuzzerOptionActivity.class);
        options.findViewById(R.id.buzzer_settings_layout).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((EditText) settings.findViewById(R.id.input_time_duration)).setText("75");
        settings.findViewById(R.id.submit_layout).performClick();
        String question = askAndOpenWindow();
        // the countdown's ticks are run here, one at a time: a window that never closes would keep the main looper busy for ever
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        // runnable is the countdown tick; after 60 s of a 75 s window it is still open, and after
        // 75 s it closes.
        buzzer.runnable.run();
        assertTrue(HomeScreen.mReceiveQuizResult);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        buzzer.runnable.run();
        assertFalse(HomeScreen.mReceiveQuizResult);
        waitFor(() -> session.devices.stream().allMatch(d -> d.received().contains("stop_quiz@buzzer@" + question + "@0")));
    }
}
