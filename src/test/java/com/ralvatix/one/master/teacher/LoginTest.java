/*
 * Covers sign-in through the login form against the test server. The right password reaches a home
 * screen listing two sessions, with the master sync sent over TLS. A wrong password, a sync reply
 * missing an array, a reply that is not JSON and a file the server cannot send all leave the form
 * open with its button enabled. An empty password never reaches the server. signIn is the shared
 * way other test classes log in.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.SchoolServer;

public class LoginTest extends AppTest {

    /**
     * Launches the app, fills the form and presses login without waiting; callers follow the next
     * screen or poll for a toast.
     */
    public static LoginActivity signIn(String user, String password) throws Exception {
        LoginActivity login = (LoginActivity) StartAppTest.launch();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void rightPasswordSyncsMasterAndOpensHome() throws Exception {
        LoginActivity login = signIn("anita.rao@school.test", "anita123");
        HomeScreen home = AppTest.follow(login, HomeScreen.class);
        RecyclerView sessions = home.findViewById(R.id.gv_sessions);
        assertEquals(2, sessions.getAdapter().getItemCount());
        assertSentOverTls("sync.example");
    }

    @Test
    public void wrongPasswordStaysOnForm() throws Exception {
        LoginActivity login = signIn("anita.rao@school.test", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void syncLackingAnArrayStaysOnForm() throws Exception {
        // The served reply holds only these three arrays, and the sync must reject it with the
        // error toast.
        serve("user_4.json", "{\"content_types\":[],\"session_user\":[],\"new_pulse_questions\":[]}");
        LoginActivity login = signIn("vikram.das@school.test", "vikram123");
        waitFor(() -> "Error while communicating with server. Please login again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void syncThatFailsBringsTheFormBack() throws Exception {
        // an answer that is not JSON
        serve("user_4.json", "not JSON");
        LoginActivity login = signIn("vikram.das@school.test", "vikram123");
        waitFor(() -> "Error while communicating with server. Please login again".equals(toast()));
        assertTrue(login.findViewById(R.id.login).isEnabled());
        // a file the server cannot send, listed before one it sends
        File unreadable = new File("stubs/server-data/files/a_unreadable.pdf");
        // Puts a directory under the file's name; the finally block removes it so later tests see
        // the normal files.
        unreadable.mkdir();
        try {
            login = signIn("anita.rao@school.test", "anita123");
            waitFor(() -> "Error while downloading. Please try again.".equals(toast()));
        } finally {
            unreadable.delete();
        }
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void emptyPasswordIsRefusedByTheForm() throws Exception {
        signIn("anita.rao@school.test", "");
        assertEquals("Please enter a valid password", ShadowToast.getTextOfLatestToast());
        // The form refuses the empty password before any request goes out, so the server's request
        // log stays empty.
        assertTrue(SchoolServer.requests.isEmpty());
    }
}
