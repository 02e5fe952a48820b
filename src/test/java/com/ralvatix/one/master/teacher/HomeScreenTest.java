/*
 * Tests home screen navigation after a sign-in through the login form. It covers onboarding on the
 * first run only, the eight bottom tabs and the five task-handler codes that open screens, and
 * logout back to the login form. signedIn sets the home field, opened reads it, and leaveApp
 * destroys that activity after each test. The first test also calls leaveApp midway to start the
 * app again from the launcher.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvatix.one.exam.teacher.TeacherExam;
import com.ralvatix.one.master.onboarding.OnBoardingActivity;
import com.ralvatix.one.master.teacher.Groups.ListOfGroupsActivity;
import com.ralvatix.one.master.teacher.pulse.PulseActivity;
import com.ralvatix.one.master.teacher.quiz.BuzzerSelectionActivity;
import com.ralvatix.one.reader.teacher.BookBinActivity;
import com.ralvatix.one.teacher.attendance.AttendanceActivity;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.whiteboard.WhiteboardListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends AppTest {

    private HomeScreen home;

    /** Signs in through the login form: the user is stored the way a login stores it. */
    private HomeScreen signedIn() throws Exception {
        // Assigns the field so that leaveApp destroys this same activity.
        return home = follow(LoginTest.signIn("anita.rao@school.test", "anita123"), HomeScreen.class);
    }

    /** The teacher leaves the app: its session, sockets and statics must not reach the next test. */
    @After
    public void leaveApp() {
        // A test that never signed in leaves home null, so there is nothing to destroy.
        if (home != null)
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        // Clearing the field lets leaveApp run twice, midway and again as @After, without
        // destroying one activity twice.
        home = null;
    }

    /** Idles the main looper and names the screen the home screen started last. */
    private String opened() {
        // Idling runs posted work, so a start posted through a handler is queued before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the intent off the queue, so each call sees the next start; if nothing was started
        // the null intent makes getComponent throw a NullPointerException.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherGoesThroughSplashToHomeAndOnBoardingOnFirstRunOnly() throws Exception {
        // On the first run the home screen starts onboarding right away.
        OnBoardingActivity onBoarding = follow(signedIn(), OnBoardingActivity.class);
        onBoarding.findViewById(R.id.btn_next).performClick();
        // After one press of Next the button reads Finish, and a second press finishes onboarding.
        assertEquals("Finish", ((Button) onBoarding.findViewById(R.id.btn_next)).getText().toString());
        onBoarding.findViewById(R.id.btn_next).performClick();
        assertTrue(onBoarding.isFinishing());
        leaveApp();

        // On the second start the launcher goes through splash straight to home, using the stored
        // user and skipping the form.
        home = follow(follow(StartAppTest.launch(), SplashActivity.class), HomeScreen.class);
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.gv_sessions)).getAdapter().getItemCount());
        assertNull(shadowOf(home).getNextStartedActivity()); // no OnBoardingActivity the second time
    }

    @Test
    public void codes301To305AndBottomTabsOpenTheirScreens() throws Exception {
        signedIn();
        // attendance and groups need a session
        ((RecyclerView) home.findViewById(R.id.gv_sessions)).getChildAt(0).findViewById(R.id.btn_start_inclass).performClick();
        // Confirming the dialog starts the first session in class, which attendance and groups
        // need; the loop after it drains every start queued so far, so opened() reads only the
        // screens opened below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        while (shadowOf(home).getNextStartedActivity() != null) ;

        Class<?>[] screens = {WhiteboardListActivity.class, MediaHomeScreen.class, BookBinActivity.class,
                AttendanceActivity.class, TeacherExam.class, BuzzerSelectionActivity.class, PulseActivity.class, ListOfGroupsActivity.class};
        int[] tabs = {R.id.tv_whiteboard, R.id.tv_multimedia, R.id.tv_book_bin, R.id.tv_attendance, R.id.tv_exam,
                R.id.tv_buzzer, R.id.tv_pulse, R.id.tv_groups};
        for (int i = 0; i < screens.length; i++) {
            // Only the first five screens have a handler code, consecutive from
            // NAVIGATE_TO_WHITEBOARD in the order of screens; for example, i = 3 sends
            // NAVIGATE_TO_WHITEBOARD + 3 and expects AttendanceActivity.
            if (i < 5) {
                HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.NAVIGATE_TO_WHITEBOARD + i);
                assertEquals(screens[i].getName(), opened());
            }
            // Each tab must open the same screen as its code, and the last three are reached only
            // through tabs.
            home.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), opened());
        }
    }

    @Test
    public void logoutReturnsToLoginForm() throws Exception {
        signedIn();
        home.findViewById(R.id.iv_profile).performClick();
        // The profile dialog's logout asks for confirmation in an alert dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.user_proflie_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(follow(home, LoginActivity.class).isFinishing());
        assertFalse(StartAppTest.launch().isFinishing()); // the stored user is gone: the start stays on the form
    }
}
