/*
 * Tests the Multimedia screen after a real sign-in. openMultimedia writes what a content sync
 * would bring straight into MasterDB and onto disk: a Videos type, three videos of 100 zero bytes,
 * and a bin named Science holding videos 1 and 2. The tests check the bins list and the grid, play
 * and pause in VideoPlayerActivity through Robolectric's media player, and sharing one video to
 * two students in class, each of whom receives the file's bytes. openMultimedia sets the bin and
 * home fields, and the tests read them.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.multimedia.activity.MultiMedia;
import com.ralvatix.one.teacher.multimedia.videoplayer.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import standin.StudentDevice;

/** Bottom-bar Multimedia: the video bins, the grid, the local player. */
public class MultimediaTest extends AppTest {

    /**
     * Row id of the Science bin, used to filter play-list items.
     */
    int bin;
    HomeScreen home;

    /** Logs in, stores what a content sync brings (three videos, two of them in bin "Science"), opens Multimedia. */
    private MediaHomeScreen openMultimedia() throws Exception {
        LoginActivity login = LoginTest.signIn("anita.rao@school.test", "anita123");
        home = follow(login, HomeScreen.class);
        MasterDB db = HomeScreen.masterDB;
        ContentValues type = new ContentValues();
        type.put("content_type_id", 3);
        type.put("content_type", "Videos");
        db.insertDataToDB("content_types", null, type);
        bin = db.insertIntoPlayListTable("Science", 1);
        // Files go in the content directory under the signed-in user's id, the same path the
        // player test registers.
        File dir = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId);
        dir.mkdirs();
        for (int id = 1; id <= 3; id++) {
            ContentValues video = new ContentValues();
            video.put("content_id", id);
            video.put("content_type_id", 3);
            video.put("content_description", "Video " + id);
            video.put("content_filename", "video" + id + ".mp4");
            db.insertDataToDB("contents", null, video);
            // Only videos 1 and 2 join the bin; video 3 stays outside it, so the full grid shows 3
            // and the bin shows 2.
            if (id < 3)
                db.insertDataIntoPlayListItemsTable(id, bin);
            Files.write(new File(dir, "video" + id + ".mp4").toPath(), new byte[100]);
        }
        home.findViewById(R.id.tv_multimedia).performClick();
        return follow(home, MediaHomeScreen.class);
    }

    @Test
    public void binsListAndGridShowTheVideos() throws Exception {
        MediaHomeScreen media = openMultimedia();
        ListView bins = media.findViewById(android.R.id.list);
        GridView grid = media.findViewById(R.id.gridView);
        // Three bin entries, with Science at position 2, after two others.
        assertEquals(3, bins.getCount());
        assertEquals("Science", bins.getItemAtPosition(2));
        assertEquals(3, grid.getCount());
        // The content provider must also see exactly the two items of this bin.
        assertEquals(2, media.getContentResolver().query(ParamDefaults.PLAY_LIST_ITEMS_TABLE_URI, null,
                "list_id = ?", new String[]{"" + bin}, null).getCount());
        // Selecting Science narrows the grid to its two videos, with Video 2 second.
        shadowOf(bins).performItemClick(2);
        assertEquals(2, grid.getCount());
        assertEquals("Video 2", ((MultiMedia) grid.getItemAtPosition(1)).getmFileName());
    }

    @Test
    public void videoPlaysAndPausesFromItsControls() throws Exception {
        MediaHomeScreen media = openMultimedia();
        String path = ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/video1.mp4";
        // Registers a 60000 ms length with no preparation delay for this path, so the shadow
        // player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media, Uri.parse(path)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        GridView grid = media.findViewById(R.id.gridView);
        grid.getChildAt(0).findViewById(R.id.multimedia_Thumbnail).performClick();
        VideoPlayerActivity player = follow(media, VideoPlayerActivity.class);
        // the window makes the surface (Robolectric does not)
        SurfaceView surface = player.findViewById(R.id.videoSurface);
        // Calls surfaceCreated on every registered callback; playback is awaited only after this.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(surface.getHolder());
        waitFor(player::isPlaying);
        // a tap on the video shows the controls
        int[] at = new int[2];
        // The touch lands at the surface's centre in window coordinates; for example, a surface at
        // (0, 100) sized 200 by 100 gets (100, 150).
        surface.getLocationInWindow(at);
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + surface.getWidth() / 2f, at[1] + surface.getHeight() / 2f, 0));
        // Pause is looked up inside the surface container, where the shown controls are attached.
        View pause = player.findViewById(R.id.videoSurfaceContainer).findViewById(R.id.pause);
        pause.performClick();
        assertFalse(player.isPlaying());
        // The same button toggles: a second press resumes playback.
        pause.performClick();
        waitFor(player::isPlaying);
    }

    @Test
    public void videoSharedToAllReachesEachStudent() throws Exception {
        openMultimedia();
        // The static startInClass returns the devices for students 101 and 102.
        List<StudentDevice> devices = ClassSessionTest.startInClass(home, 101, 102);
        try {
            // Multimedia opened in a session
            home.findViewById(R.id.tv_multimedia).performClick();
            MediaHomeScreen media = follow(home, MediaHomeScreen.class);
            ((GridView) media.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.multimedia_share_icon).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.button_sharetoall).performClick();
            byte[] video = Files.readAllBytes(Paths.get(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/video1.mp4"));
            for (StudentDevice device : devices) {
                // Each device must first see a filesharing header that carries 100, the file's
                // size in bytes.
                waitFor(() -> device.received().stream().anyMatch(m -> m.startsWith("filesharing#@#100#@#{")));
                // Reads the file on 2222 and compares it byte for byte with the file on disk.
                assertArrayEquals(video, device.receiveFile(2222));
            }
        } finally {
            // Ends the session and disconnects before closing the devices, even when an assertion
            // failed.
            home.disconnectSession(null);
            home.disconnect();
            devices.forEach(StudentDevice::close);
        }
    }
}
