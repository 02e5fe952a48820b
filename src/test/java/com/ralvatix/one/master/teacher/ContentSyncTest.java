/*
 * Checks the content sync that the home screen starts after sign-in, using files served by the
 * test server. The first test runs the queued ContentSyncIntentService by hand. It then checks the
 * stored db version, a content row, a play-list row and TLS use, and that an equal version starts
 * no new sync. It also checks that the decrypter turns the downloaded book back into the served
 * bytes. The second test serves a content list whose first entry has no file, and checks that the
 * version stays 0 so that a later version check starts the service again. started() is the shared
 * way to wait for an intent the home screen queued and pick it out.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.decrypter.FileDecrypterAsyncTask;
import com.ralvatix.one.master.utility.ParamDefaults;

import com.ralvatix.one.master.task.GetDBVersionTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

public class ContentSyncTest extends AppTest {

    /** Signs Anita in through the form and returns her home screen once the master sync is done. */
    static HomeScreen signIn() throws Exception {
        LoginActivity login = LoginTest.signIn("anita.rao@school.test", "anita123");
        return follow(login, HomeScreen.class);
    }

    /** Waits until next gives an intent for the class, and returns it. */
    static Intent started(Supplier<Intent> next, Class<?> type) throws InterruptedException {
        // A one-element array lets the lambda store the intent it polled, because a local captured
        // by a lambda must be effectively final.
        Intent[] intent = new Intent[1];
        // Each poll takes one intent off the queue, so intents for other classes are dropped until
        // one for the given class arrives.
        waitFor(() -> (intent[0] = next.get()) != null && intent[0].getComponent().getClassName().equals(type.getName()));
        return intent[0];
    }

    @Test
    public void newerDbVersionBringsTheBookItsFileAndBins() throws Exception {
        HomeScreen home = signIn();
        // the server's db_version is newer: the home screen starts the content sync service
        Robolectric.buildIntentService(ContentSyncIntentService.class, started(shadowOf(home)::getNextStartedService, ContentSyncIntentService.class)).create().startCommand(0, 1);
        // A stored db version of 1 marks the sync as finished.
        waitFor(() -> HomeScreen.masterDB.getDBVersion() == 1);
        // The book is expected in the content directory with 3 appended, under the served file
        // name.
        File book = new File(ParamDefaults.CONTENTDIRECOTY + 3, "maths_grade8.pdf");
        Cursor row = HomeScreen.masterDB.query("contents", new String[]{"content_description"}, "content_filename = ?",
                new String[]{book.getName()}, null, null, null);
        row.moveToFirst();
        assertEquals("Mathematics Grade 8", row.getString(0));
        Cursor bin = HomeScreen.masterDB.query("play_list", new String[]{"list_name"}, "list_id = 101", null, null, null, null);
        bin.moveToFirst();
        assertEquals("Algebra practice", bin.getString(0));
        // Both hosts that the sync contacts must have been reached over TLS.
        assertSentOverTls("sync.example");
        assertSentOverTls("portal.example/app");
        // the same version again: nothing to sync
        new GetDBVersionTask(home, "3").execute();
        waitFor(() -> "No new content available".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every queued service intent and checks that none of them is the sync service.
        for (Intent next; (next = shadowOf(home).getNextStartedService()) != null; )
            assertNotEquals(ContentSyncIntentService.class.getName(), next.getComponent().getClassName());
        // the app's decrypter opens the downloaded (encrypted) book as the server's plain file
        new FileDecrypterAsyncTask(home).execute(book.getPath(), "T", "1");
        // The decrypter shows its output through MuPDFActivity; the data path of that intent is
        // the decrypted file.
        File opened = new File(started(shadowOf(home)::getNextStartedActivity, MuPDFActivity.class).getData().getPath());
        // Byte equality with the served file shows that download and decryption give back the
        // original book.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server-data/contents", book.getName()).toPath()), Files.readAllBytes(opened.toPath()));
    }

    @Test
    public void aFileThatFailsToDownloadLeavesTheDbVersionForTheNextSync() throws Exception {
        // a second book, listed before the first, whose file the server does not have
        String content = Files.readString(new File("stubs/server-data/content_3.json").toPath());
        // The regex captures the first object in the contents array and assumes it has no nested
        // braces; (?s) lets .*? match across newlines.
        String row = content.replaceAll("(?s).*?\"contents\":\\[\\s*(\\{[^}]*}).*", "$1");
        // The copy gets content_id 2 and a file name the server lacks, and it is placed before the
        // original, so the failing download comes first.
        serve("content_3.json",
                content.replace(row, row.replace("\"content_id\":1", "\"content_id\":2").replace("maths_grade8.pdf", "physics_grade8.pdf") + "," + row));
        HomeScreen home = signIn();
        Robolectric.buildIntentService(ContentSyncIntentService.class, started(shadowOf(home)::getNextStartedService, ContentSyncIntentService.class)).create().startCommand(0, 1);
        // Waits for either outcome, so the assertions below show which one happened.
        waitFor(() -> "Error while downloading..".equals(ShadowToast.getTextOfLatestToast()) || HomeScreen.masterDB.getDBVersion() == 1);
        // Version 0 shows that the failed download kept the new version from being stored.
        assertEquals(0, HomeScreen.masterDB.getDBVersion());
        assertEquals("Error while downloading..", ShadowToast.getTextOfLatestToast());
        // so the next start syncs again
        new GetDBVersionTask(home, "3").execute();
        // Waiting for the sync intent is the check itself: the unchanged version makes the same
        // version check start the service again.
        started(shadowOf(home)::getNextStartedService, ContentSyncIntentService.class);
    }
}
