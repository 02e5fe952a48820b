package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The ways in from the start on a phone of 360 by 740 dp, drawn as a device draws them and followed by touch. */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTest {

    /** Fails unless the view shows with a size, wholly in its window (scrolled into view, as a finger would), and uncovered at its middle. */
    public static void check(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown or 0 px", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        // uncovered: what a touch at its middle finds is the view, a view inside it, or (for a plain one) a view holding it
        View hit = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        assertTrue(name + " is covered", holds(view, hit) || holds(hit, view));
    }

    private static boolean holds(View outer, View inner) {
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
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1]
                        && x < at[0] + child.getWidth() && y < at[1] + child.getHeight()
                        && (hit(child, x, y) != child || child.isClickable() || child.getBackground() != null))
                    return hit(child, x, y);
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks each control, then draws the window into target/screens/NAME.png to be looked at. */
    public static void shows(View window, String name, int... controls) throws Exception {
        for (int id : controls)
            check(window.findViewById(id));
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void signInAndHome() throws Exception {
        Activity login = StartAppTest.launch();
        shows(login.getWindow().getDecorView(), "login", R.id.username, R.id.password, R.id.signup, R.id.forgetpassword);
        ((EditText) login.findViewById(R.id.username)).setText("anita.rao@school.test");
        ((EditText) login.findViewById(R.id.password)).setText("anita123");
        touch(login.findViewById(R.id.login));
        HomeScreen home = follow(login, HomeScreen.class);
        shows(home.getWindow().getDecorView(), "home", R.id.iv_profile, R.id.tv_create_session);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
    }
}
