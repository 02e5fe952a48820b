package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** The start: the manifest's launcher intent, resolved and started as Android would; prints the screen. */
public class StartAppTest extends AppTest {

    /** Resolves ACTION_MAIN/CATEGORY_LAUNCHER to the enabled alias's target and starts it. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        String target = found.get(0).activityInfo.targetActivity != null
                ? found.get(0).activityInfo.targetActivity : found.get(0).activityInfo.name;
        main.setClassName(RuntimeEnvironment.getApplication(), target);
        return Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), main).setup().get();
    }

    /** Prints each shown view with its id and text, one a line, indented by depth. */
    public static String describe(View view, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID)
            sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof TextView)
            sb.append(" \"").append(((TextView) view).getText()).append('"');
        sb.append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE)
                    sb.append(describe(((ViewGroup) view).getChildAt(i), indent + "  "));
        return sb.toString();
    }

    /**
     * The start command. It prints the first screen, the login form; with -Dstart.user=email:password it
     * first signs in through the form and leaves the app, so the start goes on through Splash to HomeScreen.
     */
    @Test
    public void launcherOpensFirstScreen() throws Exception {
        String[] user = System.getProperty("start.user", "").split(":");
        Activity shown;
        if (user.length == 2) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(follow(LoginTest.signIn(user[0], user[1]), HomeScreen.class));
            shown = follow(follow(launch(), SplashActivity.class), HomeScreen.class);
        } else {
            shown = launch();
            assertEquals(LoginActivity.class, shown.getClass());
            for (int id : new int[]{R.id.username, R.id.password, R.id.login, R.id.signup, R.id.forgetpassword})
                assertNotNull(shown.findViewById(id));
        }
        System.out.println("Started " + shown.getClass().getName() + ":\n" + describe(shown.findViewById(android.R.id.content), ""));
    }
}
