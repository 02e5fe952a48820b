/*
 * Drives the teacher's Book Bin screen under Robolectric. Each test first calls openBookBin, which
 * signs in, writes three book files and their content rows as a sync would, and keeps the
 * HomeScreen in home for later session calls. The tests check that books open in the PDF reader,
 * that a named bin holds the books put in it and can be deleted, and that a book shared in a class
 * session reaches only the chosen student's device. ShadowPdfProcessor replaces the native PDF
 * engine, so the reader can count pages without rendering.
 */
package com.ralvatix.one.reader.teacher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.ClassSessionTest;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.LoginActivity;
import com.ralvatix.one.master.teacher.LoginTest;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.ParamDefaults;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import standin.BookCipher;
import standin.StudentDevice;

public class BookBinTest extends AppTest {

    /**
     * The same 16-character key encrypts the files and produces the salt stored in the first
     * book's row.
     */
    static final String KEY = "k3y0f16chars4pdf";
    /** A PDF over 200 KB, so that its encryption has a plain middle and an encrypted tail. */
    static final byte[] PDF = pdf();
    HomeScreen home;

    /**
     * Writes a two-page PDF header, with pages 3 and 4 under one Pages node, then pads a comment
     * line with letters cycling a to z until the buffer holds 300001 characters. The "%" before
     * the padding makes it a PDF comment.
     */
    static byte[] pdf() {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                + "2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>> endobj\n3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 300 400]>> endobj\n"
                + "4 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 300 400]>> endobj\n%");
        while (pdf.length() < 300001) pdf.append((char) ('a' + pdf.length() % 26));
        // The trailer names object 1 as Root. Every character is ASCII, so the platform charset
        // used by getBytes does not change the bytes.
        return pdf.append("\ntrailer <</Root 1 0 R>>\n%%EOF\n").toString().getBytes();
    }

    /** Logs in, lets a content sync's rows and files (an encrypted, a plain and a badly salted book) land, opens the Book Bin. */
    BookBinActivity openBookBin() throws Exception {
        LoginActivity login = LoginTest.signIn("anita.rao@school.test", "anita123");
        home = follow(login, HomeScreen.class);
        // The folder name needs portalUserId, which is known only after sign-in, so the files are
        // written after following into HomeScreen.
        File dir = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId);
        dir.mkdirs();
        // The books are written in order: encrypted, plain, encrypted.
        Files.write(new File(dir, "11-algebra.pdf").toPath(), BookCipher.encrypt(PDF, KEY));
        Files.write(new File(dir, "12-biology.pdf").toPath(), PDF);
        Files.write(new File(dir, "13-chemistry.pdf").toPath(), BookCipher.encrypt(PDF, KEY));
        JSONArray rows = new JSONArray();
        // Row 11 carries the salt derived from KEY, and row 12 is marked unencrypted with an empty
        // salt. Row 13 is marked encrypted, but its fixed hex salt is not KEY's, and the test
        // expects it not to open.
        rows.put(book(11, "Algebra", "T", BookCipher.salt(KEY)));
        rows.put(book(12, "Biology", "F", ""));
        rows.put(book(13, "Chemistry", "T", "0123456789abcdef0123456789abcdef"));
        // The rows are stored before the Book Bin opens, so its grid lists all three books.
        MasterDB.getInstance(home).insertDataToDB(5, rows, 0);
        home.findViewById(R.id.tv_book_bin).performClick();
        return follow(home, BookBinActivity.class);
    }

    /**
     * content_filename is id, a hyphen and the lowercased name plus ".pdf", so 11 and "Algebra"
     * give "11-algebra.pdf", matching the files written above. The content type id is looked up by
     * the name "Books" rather than hard-coded.
     */
    JSONObject book(int id, String name, String encrypted, String salt) throws Exception {
        return new JSONObject().put("content_id", id).put("content_description", name).put("content_isbn", "")
                .put("content_upc", "").put("author", "").put("content_type_id", HomeScreen.masterDB.getContentType("Books"))
                .put("content_privilege", "").put("content_catalog_type", "").put("keywords", "")
                .put("content_filename", id + "-" + name.toLowerCase() + ".pdf").put("institution_id", 1).put("staff_id", 3)
                .put("created_at", "").put("updated_at", "").put("version", 1).put("encryption_status", encrypted)
                .put("content_coverpage_filename", "null").put("encryption_salt", salt).put("vaporize", "F");
    }

    /** The grid's row at position, as the grid binds it (the stand-in layouts leave the grid no height to lay it out). */
    static View book(Activity bookBin, int position) {
        // Creates and binds a holder directly for the position, so each call returns a fresh row
        // bound to that position's book.
        RecyclerView books = bookBin.findViewById(R.id.gv_books);
        RecyclerView.ViewHolder row = books.getAdapter().createViewHolder(books, 0);
        books.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    /** PdfRenderer's pdfium side, which Robolectric lacks: counts the file's page objects, draws nothing. */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    public static class ShadowPdfProcessor {
        /**
         * pages holds the count taken by the last create call and is what getNumPages answers.
         */
        int pages;

        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
            // Reads the whole file and splits on "/Type /Page" followed by a word boundary, so
            // "/Type /Pages" is not counted. For PDF there are two matches, giving three pieces
            // and a count of 2.
            pages = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes()).split("/Type /Page\\b").length - 1;
        }

        @Implementation
        protected int getNumPages() {
            return pages;
        }

        /**
         * The fixed size matches the 300 by 400 MediaBox of both pages.
         */
        @Implementation
        protected int getPageWidth(int page) {
            return 300;
        }

        @Implementation
        protected int getPageHeight(int page) {
            return 400;
        }

        /**
         * These empty implementations keep the reader's page calls off the native library, so
         * nothing is drawn.
         */
        @Implementation
        protected void retainPage(int page) {
        }

        @Implementation
        protected void releasePage(int page) {
        }

        @Implementation
        protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean keep) {
        }

        @Implementation
        protected void ensurePdfDestroyed() {
        }
    }

    @Test
    @Config(shadows = ShadowPdfProcessor.class)
    public void booksOpenDecryptedInTheReader() throws Exception {
        BookBinActivity bookBin = openBookBin();
        // The grid lists all three inserted books.
        assertEquals(3, ((RecyclerView) bookBin.findViewById(R.id.gv_books)).getAdapter().getItemCount());

        book(bookBin, 0).performClick();
        MuPDFActivity reader = follow(bookBin, MuPDFActivity.class);
        // The reader receives a file whose bytes equal the plain PDF, so the encrypted book was
        // decrypted before the reader started.
        assertArrayEquals(PDF, Files.readAllBytes(Paths.get(reader.getIntent().getData().getPath())));
        // The reader's root holds a title TextView first and a ListView of pages second. The list
        // has the two pages the shadow counted, and page two still yields a drawable.
        ViewGroup shown = (ViewGroup) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        ListView pages = (ListView) shown.getChildAt(1);
        assertEquals("11-algebra.pdf", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals(2, pages.getAdapter().getCount());
        assertNotNull(((ImageView) pages.getAdapter().getView(1, null, pages)).getDrawable());

        book(bookBin, 1).performClick();
        reader = follow(bookBin, MuPDFActivity.class);
        // The unencrypted book opens straight from the user's content folder.
        assertTrue(reader.getIntent().getData().getPath().endsWith("user_" + HomeScreen.portalUserId + "/12-biology.pdf"));

        book(bookBin, 2).performClick();
        // waitFor polls until the failure toast for the badly salted book appears.
        waitFor(() -> ShadowToast.getLatestToast() != null && "Cannot open the document".equals(ShadowToast.getTextOfLatestToast()));
        // No reader is launched for that book.
        assertEquals(null, shadowOf(bookBin).getNextStartedActivity());
    }

    @Test
    public void binHoldsTheBooksPutInIt() throws Exception {
        BookBinActivity bookBin = openBookBin();
        // In create-bin mode, clicking the row at position 1 selects that book for the new bin
        // instead of opening it.
        bookBin.findViewById(R.id.tv_create_bin).performClick();
        book(bookBin, 1).performClick();
        ((EditText) bookBin.findViewById(R.id.et_bin_name)).setText("Lab books");
        bookBin.findViewById(R.id.iv_confirm_bin).performClick();

        bookBin.findViewById(R.id.tv_book_bin_title).performClick();
        // Tapping the title opens a popup of bins, and the loop picks the item titled with the new
        // bin's name.
        MenuBuilder bins = (MenuBuilder) bookBin.popupMenu.getMenu();
        for (int i = 0; i < bins.size(); i++)
            if ("Lab books".contentEquals(bins.getItem(i).getTitle()))
                bins.performItemAction(bins.getItem(i), 0);
        assertEquals("Bin: Lab books", ((TextView) bookBin.findViewById(R.id.tv_book_bin_title)).getText().toString());
        // After choosing the bin, only the one book put in it is shown.
        assertEquals(1, ((RecyclerView) bookBin.findViewById(R.id.gv_books)).getAdapter().getItemCount());
        assertEquals("Biology", ((TextView) book(bookBin, 0).findViewById(R.id.tv_book_name)).getText().toString());

        // a long press on the bin in the bin list, then "yes", deletes it
        int index = bookBin.playListNames.indexOf("Lab books"), bin = bookBin.playList.get(index);
        // playListNames and playList are parallel lists, so the same index gives a bin's name and
        // its id.
        ListView list = bookBin.findViewById(R.id.playList);
        // The long-click listener is called directly with a freshly built row view, because the
        // list is never laid out.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(index, null, list), index, 0);
        // The confirm button in the latest dialog carries this id, and clicking it deletes the
        // bin.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_selected_session).performClick();
        // No remaining bin row may carry the deleted id, and a null cursor passes the loop.
        for (Cursor rows = MasterDB.getInstance(bookBin).getPlayList(new String[]{"0"}); rows != null && !rows.isAfterLast(); rows.moveToNext())
            assertNotEquals(bin, rows.getInt(0));
        // The bin's item rows, its list entry and its popup item must all be gone, leaving the
        // menu the same size as the list.
        assertNull(MasterDB.getInstance(bookBin).getPlayListItem(bin));
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertNotEquals("Lab books", list.getAdapter().getItem(i));
        assertEquals(list.getAdapter().getCount(), bookBin.popupMenu.getMenu().size());
        // Deleting the bin being shown falls back to All Books, and list position 1 is the Recent
        // bin.
        assertEquals("Bin: All Books", ((TextView) bookBin.findViewById(R.id.tv_book_bin_title)).getText().toString());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertEquals("Bin: Recent", ((TextView) bookBin.findViewById(R.id.tv_book_bin_title)).getText().toString());
    }

    @Test
    public void bookSentToASelectedStudentArrivesWhole() throws Exception {
        BookBinActivity bookBin = openBookBin();
        // Starts a class session with students 101 and 102, and devices comes back in that order.
        List<StudentDevice> devices = ClassSessionTest.startInClass(home, 101, 102);
        try {
            book(bookBin, 1).findViewById(R.id.iv_share_book).performClick();
            Dialog share = ShadowDialog.getLatestDialog();
            RecyclerView students = share.findViewById(R.id.rv_student_list);
            // Binds both rows of the share list and clicks only the row with the wanted name, so
            // just that student is selected.
            for (int i = 0; i < 2; i++) {
                RecyclerView.ViewHolder row = students.getAdapter().createViewHolder(students, 0);
                ((RecyclerView.Adapter<RecyclerView.ViewHolder>) students.getAdapter()).bindViewHolder(row, i);
                if (((TextView) row.itemView.findViewById(R.id.tv_student_name)).getText().toString().equals("Rahul Nair"))
                    row.itemView.performClick();
            }
            share.findViewById(R.id.btn_share).performClick();
            // the student app fetches the file it is told of from the teacher
            waitFor(() -> devices.get(0).received().stream().anyMatch(m -> m.startsWith("filesharing#@#" + PDF.length + "#@#{")));
            // receiveFile fetches over port 2222 and must return all of PDF's more than 300000
            // bytes unbroken.
            assertArrayEquals(PDF, devices.get(0).receiveFile(2222));
            // The half-second pause lets any stray message reach the other device before checking
            // that it got none.
            Thread.sleep(500);
            assertTrue(devices.get(1).received().stream().noneMatch(m -> m.startsWith("filesharing")));
            // the older shelf, opened in class, names the session
            ReaderHomeScreen shelf = new ReaderHomeScreen(bookBin);
            // A ReaderHomeScreen built on the Book Bin activity shows HomeScreen's session and
            // class name.
            assertEquals(HomeScreen.sessionNclassName, ((TextView) shelf.findViewById(R.id.textViewSessionDetails)).getText().toString());
        } finally {
            // The session is ended and the devices closed even when an assertion fails.
            home.disconnectSession(null);
            home.disconnect();
            devices.forEach(StudentDevice::close);
        }
    }
}
