package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralvatix.one.master.contentprovider.db.MasterDB;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.SchoolServer;
import us.zoom.sdk.ZoomSDK;

/** Base of the job tests: the school server stand-in on port 80 (https on 443), permissions granted as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // Retrofit calls back on the main thread, as on a device, only in its Android platform, chosen by this VM name
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServer() throws Exception {
        // each test is a new process: the app's singletons must not outlive the last test's app
        for (Class<?> c : new Class<?>[]{SessionManager.class, MasterDB.class, ZoomSDK.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
        SchoolServer.start(80);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        // the device's Wi-Fi is this machine's loopback network, 127.0.0.1/8, where the student stand-ins are
        DhcpInfo wifi = new DhcpInfo();
        wifi.ipAddress = 0x0100007f;
        wifi.netmask = 0xff;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(wifi);
        // the app is the task in front, as ActivityManager tells the socket servers on a device
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, HomeScreen.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    @After
    public void stopServer() {
        SchoolServer.stop();
    }

    /** Has the school server stand-in serve this text as its data file of that name, as if the app had changed it. */
    @SuppressWarnings("unchecked")
    public static void serve(String name, String json) throws Exception {
        Field changed = SchoolServer.class.getDeclaredField("changed");
        changed.setAccessible(true);
        ((Map<String, String>) changed.get(null)).put(name, json);
    }

    /** Fails when a request to a host/path starting with this came to the stand-in over plain http. */
    public static void assertSentOverTls(String prefix) {
        synchronized (SchoolServer.plain) {
            assertTrue(SchoolServer.plain.toString(), SchoolServer.plain.stream().noneMatch(p -> p.startsWith(prefix)));
        }
    }

    /** The text of the latest toast that shows a TextView (as Utilities' toasts do), or null. */
    public static String toast() {
        return ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView text ? text.getText().toString() : null;
    }

    /** Runs the main looper (and lets background tasks work) until the condition holds, at most 60 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view as a user can: one that shows, with a size. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Waits for the activity to start an activity of the given class and starts it as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> next) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null || !next.getName().equals(intent.getComponent().getClassName())))
                intent = shadowOf(from).getNextStartedActivity();
            started[0] = intent;
            return intent != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(next, started[0]);
        return controller.setup().get();
    }
}
