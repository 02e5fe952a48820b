/*
 * Walks the screens reachable within a few touches of the launcher on a 360 by 740 dp phone. It
 * draws each screen with Robolectric's native graphics and touches controls through their windows
 * as a finger would. check proves that a control is shown, sized, inside its window and uncovered,
 * using hit to find what a touch at its middle reaches and holds to relate the two views. touch
 * adds a down and an up at that middle, and shows writes the window to a PNG. home and student are
 * fields so the teardown can close them wherever the test stops.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvatix.one.exam.teacher.TeacherExam;
import com.ralvatix.one.master.onboarding.OnBoardingActivity;
import com.ralvatix.one.master.teacher.Groups.ListOfGroupsActivity;
import com.ralvatix.one.master.teacher.pulse.PulseActivity;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.quiz.BuzzerSelectionActivity;
import com.ralvatix.one.reader.teacher.BookBinActivity;
import com.ralvatix.one.teacher.attendance.AttendanceActivity;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.whiteboard.WhiteboardListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.StudentDevice;

/** The ways in from the start on a phone of 360 by 740 dp, drawn as a device draws them and followed by touch. */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTest {

    /** Fails unless the view shows with a size, wholly in its window (scrolled into view, as a finger would), and uncovered at its middle. */
    public static void check(View view) {
        // Runs pending layout and posted work first, so sizes and visibility reflect the latest
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        // The view needs an id: getResourceEntryName throws for View.NO_ID, which ends the test
        // before any assertion.
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown or 0 px", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // With immediate set to true, parents such as a ScrollView scroll at once to bring the
        // whole view in; the idle after it lets that scroll settle before positions are read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Compares window coordinates with the root's size: a view at x 1040 that is 80 px wide
        // ends at 1120, past a 1080 px root, and fails.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        // uncovered: what a touch at its middle finds is the view, a view inside it, or (for a plain one) a view holding it
        View hit = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        assertTrue(name + " is covered", holds(view, hit) || holds(hit, view));
    }

    private static boolean holds(View outer, View inner) {
        // Walks up from inner through its parents until it reaches outer or a parent that is not a
        // View, such as the view root.
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v == outer)
                return true;
        return false;
    }

    /** The deepest shown view at the window point, the last drawn first, as a touch finds it. */
    private static View hit(View view, int x, int y) {
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) view).getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                // Hidden children and those whose window box misses the point are skipped; right
                // and bottom edges are exclusive, so x equal to left plus width falls outside.
                if (child.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                        || x >= at[0] + child.getWidth() || y >= at[1] + child.getHeight())
                    continue;
                View found = hit(child, x, y);
                // A child is taken if something deeper inside it was found, or if it is clickable
                // or has a background. A bare, non-clickable leaf lets the search fall through to
                // siblings beneath it; if none is taken, the group itself is returned.
                if (found != child || child.isClickable() || child.getBackground() != null)
                    return found;
            }
        return view;
    }

    /** Checks the view as above, then touches its middle through its window: down, up. */
    public static void touch(View view) {
        check(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        // Lets click handlers and any screen start they post run before the caller follows on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks each control, then draws the window into target/screens/NAME.png to be looked at. */
    public static void shows(View window, String name, int... controls) throws Exception {
        for (int id : controls)
            check(window.findViewById(id));
        // The window must already be laid out: createBitmap throws for a zero width or height.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The folder is relative to the working directory; an existing file of the same name is
        // overwritten.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View window(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    private static View window(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Sign-in, its two side ways, the first-run cards, home with its tiles and dialogs, then each tab in class. */
    @Test
    public void everyWayInWithinThreeTouchesOfTheStart() throws Exception {
        LoginActivity login = (LoginActivity) StartAppTest.launch();
        shows(window(login), "login", R.id.username, R.id.password);
        touch(login.findViewById(R.id.signup));
        shows(window(follow(login, RegistrationActivity.class)), "registration",
                R.id.rfirstname, R.id.rlastname, R.id.remail, R.id.mnextregistrationpage);
        touch(login.findViewById(R.id.forgetpassword));
        shows(window(follow(login, ForgotPasswordActivity.class)), "forgot-password",
                R.id.registeredemailid, R.id.submitregisteredemailid);
        ((EditText) login.findViewById(R.id.username)).setText("anita.rao@school.test");
        ((EditText) login.findViewById(R.id.password)).setText("anita123");
        touch(login.findViewById(R.id.login));
        // Kept in a field so the teardown can close the home screen even if a later step fails.
        home = follow(login, HomeScreen.class);
        // On this sign-in home opens the onboarding cards, and two Next touches must finish them.
        OnBoardingActivity onBoarding = follow(home, OnBoardingActivity.class);
        shows(window(onBoarding), "onboarding", R.id.btn_next);
        touch(onBoarding.findViewById(R.id.btn_next));
        touch(onBoarding.findViewById(R.id.btn_next));
        assertTrue(onBoarding.isFinishing());

        shows(window(home), "home", R.id.iv_profile, R.id.tv_create_session, R.id.iv_search, R.id.tv_home);
        RecyclerView tiles = home.findViewById(R.id.gv_sessions);
        // getChildAt counts laid-out rows, not adapter positions, so index 1 is the second tile
        // now on screen.
        for (int id : new int[]{R.id.btn_start_inclass, R.id.btn_start_remote, R.id.iv_session, R.id.iv_share_session, R.id.tv_session_name})
            check(tiles.getChildAt(1).findViewById(id));
        touch(home.findViewById(R.id.tv_create_session));
        Dialog dialog = ShadowDialog.getLatestDialog();
        shows(window(dialog), "create-session", R.id.et_class_name, R.id.et_subject_name, R.id.btn_create);
        dialog.dismiss();
        touch(home.findViewById(R.id.iv_profile));
        dialog = ShadowDialog.getLatestDialog();
        shows(window(dialog), "profile", R.id.user_proflie_notification, R.id.user_proflie_logout, R.id.user_profile_exit);
        touch(dialog.findViewById(R.id.user_profile_close));

        // The student device is created before class starts; the wait below expects exactly one
        // participant connection.
        student = new StudentDevice(101);
        touch(tiles.getChildAt(0).findViewById(R.id.btn_start_inclass));
        touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> RTCUtilities.participantConnections.size() == 1);
        shows(window(home), "in-class", R.id.tv_dnd, R.id.tv_hand_raise, R.id.tv_lockscreen, R.id.tv_projection, R.id.tv_sync);
        // Each row holds a tab's id on home, the screen class it must open, and the controls that
        // screen must show; the class's simple name names the picture.
        Object[][] tabs = {
                {R.id.tv_whiteboard, WhiteboardListActivity.class, new int[]{R.id.tv_new_whiteboard}},
                {R.id.tv_multimedia, MediaHomeScreen.class, new int[]{R.id.createBin, R.id.back_icon}},
                {R.id.tv_book_bin, BookBinActivity.class, new int[]{R.id.tv_create_bin, R.id.iv_search}},
                {R.id.tv_attendance, AttendanceActivity.class, new int[]{R.id.attendance_capture, R.id.attendance_makePresentOrAbsent,
                        R.id.attendance_report, R.id.attendance_show_absentee_toggle, R.id.submittodatabase}},
                {R.id.tv_exam, TeacherExam.class, new int[]{R.id.exam_downlaod_layout, R.id.exam_start_layout, R.id.exam_view_layout,
                        R.id.exam_share_layout, R.id.exam_delete_layout, R.id.exam_view_analytics_layout}},
                {R.id.tv_buzzer, BuzzerSelectionActivity.class, new int[]{R.id.cardview_individualround, R.id.cardview_groupround}},
                {R.id.tv_pulse, PulseActivity.class, new int[]{R.id.pulse_create_layout, R.id.pulse_send_layout,
                        R.id.pulse_view_layout, R.id.pulse_delete_layout}},
                {R.id.tv_groups, ListOfGroupsActivity.class, new int[]{R.id.add_clusters}}};
        for (Object[] tab : tabs) {
            touch(home.findViewById((Integer) tab[0]));
            // Each tab is touched on home again, so every screen must open from home rather than
            // from the one before.
            Activity screen = follow(home, ((Class<?>) tab[1]).asSubclass(Activity.class));
            shows(window(screen), ((Class<?>) tab[1]).getSimpleName(), (int[]) tab[2]);
        }
    }

    private HomeScreen home;
    private StudentDevice student;

    @After
    public void leaveApp() {
        if (home != null) {
            // Runs even after a failure; the null checks cover a test that stops before home or
            // the student device was set.
            home.disconnectSession(null);
            home.disconnect();
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        }
        if (student != null)
            student.close();
    }
}
