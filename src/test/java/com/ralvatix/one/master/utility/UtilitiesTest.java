/*
 * Tests the static helpers in Utilities under Robolectric by calling each one directly and
 * comparing exact output strings. The helpers covered are MD5 hex digests, SQL placeholder lists,
 * coloured HTML answer items, zip extraction kept inside a target folder, broadcast addresses and
 * the attendance strings built from the student map. The attendance test writes HomeScreen's
 * static mStudents and sessionId. It resets the map to null afterwards, so no other test sees its
 * students.
 */
package com.ralvatix.one.master.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.userinfo.Student;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * TemporaryFolder makes a fresh directory before each test and deletes it afterwards, so the
     * zips and extraction targets of different tests never collide.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void md5AndPlaceholders() {
        // Both expected digests are 32 lowercase hex characters, and the second begins with "00",
        // so this also checks that leading zero digits are kept.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utilities.encryptToMD5("abc"));
        assertEquals("00411460f7c92d2124a67ea0f4cb5f85", Utilities.encryptToMD5("363"));
        // makePlaceholders(n) joins n question marks with commas and adds no trailing comma.
        // makePlaceholderForBin gives one mark per array element, so two elements give "?,?".
        assertEquals("?", Utilities.makePlaceholders(1));
        assertEquals("?,?,?", Utilities.makePlaceholders(3));
        assertEquals("?,?", Utilities.makePlaceholderForBin(new String[]{"12", "15"}));
    }

    @Test
    public void answerHtmlMarksRightAndWrongOptions() {
        assertEquals("<li><font color=\"#00B050\">Paris</font></li>", Utilities.appendCorrectAnswer("Paris"));
        assertEquals("<li><font color=\"#FF0000\">Rome</font></li>", Utilities.appendWrongAnswer("Rome"));
        // The check that follows passes "-16777216", which is 0xFF000000 read as a signed int.
        // Dropping the alpha byte leaves #000000, the same colour that appendDefaultAnswer writes.
        assertEquals("<li><font color=\"#000000\">Oslo</font></li>", Utilities.appendDefaultAnswer("Oslo"));
        // the exam screens also pass black as the colour int's text
        assertEquals("<li><font color=\"#000000\">Oslo</font></li>", Utilities.appendAnswerLi("Oslo", "-16777216"));
    }

    /**
     * Builds a zip from name and body pairs: entries[i] is an entry name and entries[i + 1] is its
     * UTF-8 body, so the varargs count must be even. A name ending in "/" with an empty body
     * becomes a directory entry.
     */
    private File zip(String name, String... entries) throws Exception {
        File zip = tmp.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    @Test
    public void unzipsIntoFolderOnly() throws Exception {
        File target = tmp.newFolder("content");
        // The archive holds a directory, a file inside it and a top-level file, and both files
        // must land under target at the same relative paths.
        Utilities.unZipFileForContentAndMaster(zip("a.zip", "book/", "", "book/page1.html", "<p>one</p>", "cover.txt", "cover"), target);
        assertEquals("<p>one</p>", new String(Files.readAllBytes(new File(target, "book/page1.html").toPath()), StandardCharsets.UTF_8));
        assertEquals("cover", new String(Files.readAllBytes(new File(target, "cover.txt").toPath()), StandardCharsets.UTF_8));
        // a sibling folder whose name starts with the target's is still outside it
        File evil = zip("b.zip", "../content2/x.txt", "x");
        // "../content2/x.txt" resolves to a sibling of target whose path string still begins with
        // target's path. A component-wise containment check is therefore needed to raise
        // IOException here.
        assertThrows(IOException.class, () -> Utilities.unZipFileForContentAndMaster(evil, target));
        // After the rejected entry, nothing may have been written outside target.
        assertFalse(new File(tmp.getRoot(), "content2/x.txt").exists());
    }

    @Test
    public void broadcastAddressOfIpAndMask() {
        // DhcpInfo holds the first byte lowest
        assertEquals("192.168.1.255", Utilities.getBroadcastIp(0x1401A8C0, 0x00FFFFFF));
        assertEquals("10.0.7.255", Utilities.getBroadcastIp(0x0705000A, 0x00FCFFFF));
        // A zero mask inverts to all ones, so every byte of the result is 255 whatever the ip.
        assertEquals("255.255.255.255", Utilities.getBroadcastIp(0x0705000A, 0));
    }

    @Test
    public void presenteesAndAbsenteesFromStudentMap() {
        // The students are keyed by their last constructor argument. makePresent and
        // makePresentAutomatic receive the third argument (11, 12), while makeAbsent receives the
        // map key 102. The expected strings join fields with "@*@*" and carry sessionId 40.
        HomeScreen.mStudents = new HashMap<>();
        HomeScreen.mStudents.put(101, new Student("Asha", "1", 11, "5", "School", "a.png", 3, 7, 2, 101));
        HomeScreen.mStudents.put(102, new Student("Ravi", "2", 12, "5", "School", "r.png", 3, 7, 2, 102));
        HomeScreen.sessionId = 40;
        try {
            Utilities.makePresent("11");
            Utilities.makeAbsent("102");
            Utilities.makePresentAutomatic("12"); // marked absent by hand: stays absent
            assertEquals("11@*@*Asha@*@*1@*@*a.png@*@*true@*@*7@*@*40@*@*2@*@*101@*@*11", Utilities.getPresentees());
            assertEquals("12@*@*Ravi@*@*2@*@*r.png@*@*true@*@*7@*@*40@*@*2@*@*12@*@*12", Utilities.getAbsentees());
        } finally {
            // The map is static, so it is cleared even when an assertion fails.
            HomeScreen.mStudents = null;
        }
    }
}
