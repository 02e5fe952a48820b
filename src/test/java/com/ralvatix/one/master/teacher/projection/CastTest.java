package com.ralvatix.one.master.teacher.projection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.LoginActivity;
import com.ralvatix.one.master.teacher.LoginTest;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.utility.NetworkUtils;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.teacher.whiteboard.WhiteBoardActivity;
import com.ralvatix.one.teacher.whiteboard.WhiteboardListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** Casting with no cast device here: the route scan, the no-device path, the server's blocklist, the media server. */
public class CastTest extends AppTest {

    /** The whiteboard snapshot that the media server path projects (storage is new in each test). */
    private static File snapshot() {
        return new File(Environment.getExternalStorageDirectory(), "DFOE/others/whiteboard/projection/whiteboard.png");
    }

    @After
    public void newProcess() {
        // set by the login sync when the blocklist names this device; it lives as long as the process
        SessionManager.isBlockedDevice = false;
    }

    /** Logs in, opens a new whiteboard from the bottom bar, presses its cast button and waits for the no-device toast. */
    private WhiteBoardActivity castFromWhiteboard(String user, String password) throws Exception {
        LoginActivity login = LoginTest.signIn(user, password);
        HomeScreen home = follow(login, HomeScreen.class);
        home.findViewById(R.id.tv_whiteboard).performClick();
        WhiteboardListActivity list = follow(home, WhiteboardListActivity.class);
        list.findViewById(R.id.tv_new_whiteboard).performClick();
        WhiteBoardActivity board = follow(list, WhiteBoardActivity.class);
        board.findViewById(R.id.projection_layout).performClick();
        String none = board.getString(R.string.no_media_rederer);
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                && none.contentEquals(((TextView) ShadowToast.getLatestToast().getView()).getText()));
        return board;
    }

    @Test
    public void castWithNoDeviceScansAndSaysNoRenderer() throws Exception {
        WhiteBoardActivity board = castFromWhiteboard("anita.rao@school.test", "anita123");
        // Anita's blocklist names another device: this one mirrors its screen, no snapshot is written
        assertTrue(Utilities.isVersionAboveL());
        assertEquals(0, snapshot().length());
        boolean scanning = false;
        for (MediaRouter.ProviderInfo provider : MediaRouter.getInstance(board).getProviders()) {
            MediaRouteDiscoveryRequest request = provider.getProviderInstance().getDiscoveryRequest();
            scanning |= request != null && request.getSelector().hasControlCategory(
                    CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID));
        }
        assertTrue(scanning);
    }

    @Test
    public void blocklistedDeviceProjectsThroughTheMediaServer() throws Exception {
        // Vikram's blocklist names this device (robolectric robolectric)
        castFromWhiteboard("vikram.das@school.test", "vikram123");
        assertFalse(Utilities.isVersionAboveL());
        assertTrue(snapshot().length() > 0);
    }

    @Test
    public void mediaServerServesTheImageAtItsUri() throws Exception {
        File image = new File("stubs/server-data/files/logo_1.png");
        UpnpBrowser upnp = UpnpBrowser.getInstance(RuntimeEnvironment.getApplication());
        URL url = new URL(upnp.prepareMediaServerForImageOrVideo(image.getPath()));
        assertEquals(NetworkUtils.getIPAddress(true), url.getHost());
        // the server listens on every address of this machine; loopback also works with no network
        HttpURLConnection http = (HttpURLConnection) new URL("http", "127.0.0.1", url.getPort(), url.getFile()).openConnection();
        assertEquals("image/png", http.getContentType());
        assertArrayEquals(Files.readAllBytes(image.toPath()), http.getInputStream().readAllBytes());
        assertNull(upnp.prepareMediaServerForImageOrVideo("stubs/server-data/files/none.png"));
    }
}
