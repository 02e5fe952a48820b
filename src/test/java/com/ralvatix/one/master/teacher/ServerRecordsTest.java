/*
 * Checks the records the app posts to the school server on sign-in and when a class ends, and the
 * ticker messages it keeps. posted searches the shared request log for the latest request to a
 * path; each entry holds a host and path, a space, then the body.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvatix.one.master.utility.Utilities;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.SchoolServer;

public class ServerRecordsTest extends AppTest {

    /** The body of the last request whose host and path end with path, or null. */
    static String posted(String path) {
        // Holds the list's lock while streaming, so entries added by code that locks the same list
        // cannot change it during the pass.
        synchronized (SchoolServer.requests) {
            // For "host/api/setToken {..}" the first token ends with /setToken, reduce keeps the
            // last match, and the text after the first space, {..}, is returned. An entry with no
            // space would come back whole.
            return SchoolServer.requests.stream().filter(r -> r.split(" ")[0].endsWith(path))
                    .reduce((first, last) -> last).map(r -> r.substring(r.indexOf(' ') + 1)).orElse(null);
        }
    }

    @Test
    public void serverGetsTokenDeviceAndSessionRecordsAndGivesTickers() throws Exception {
        // a token Firebase gave this device earlier
        RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit().putString("regId", "fcm-token-1").commit();
        HomeScreen home = ContentSyncTest.signIn();
        waitFor(() -> posted("/setToken") != null && posted("/set_device_details") != null);
        // Compared as exact strings, so the JSON's key order matters as well as its values.
        assertEquals("{\"user_id\":3,\"token\":\"fcm-token-1\",\"token_type\":\"OneT\",\"osType\":\"android\"}", posted("/setToken"));
        assertEquals("{\"device_details\":{\"user_id\":3,\"uuid\":\"" + SessionManager.getInstance(home).getSpUUID()
                + "\",\"os_name\":\"Android\",\"os_version\":\"" + Build.VERSION.RELEASE + "\",\"device_name\":\"" + Utilities.getDeviceName()
                + "\",\"app_name\":\"OneT\",\"app_version\":\"" + HomeScreen.App_Version + "\"}}", posted("/set_device_details"));
        // the server's tickers: the one past its end date is not shown
        waitFor(() -> !HomeScreen.masterDB.getTickerMessages().isEmpty());
        assertEquals(List.of("Welcome to the new school year"), HomeScreen.masterDB.getTickerMessages());
        // start, then stop, the first session in class
        RecyclerView sessions = home.findViewById(R.id.gv_sessions);
        sessions.layout(0, 0, 320, 2000); // lays out the sessions the list already holds
        for (int i = 0; i < 2; i++) {
            // Both passes use the holder at position 0, so the same card's button is clicked each
            // time, and its dialog is confirmed right after the click.
            sessions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_start_inclass).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        waitFor(() -> posted("/set_session_status") != null);
        assertEquals("{\"session_id\":\"1\",\"status\":\"inactive\"}", posted("/set_session_status"));
    }
}
