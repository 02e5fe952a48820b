/*
 * Shows the locally stored books in a grid and lets the teacher group them into named bins, switch
 * between bins, create and delete bins, drag a book onto a bin, open a book, and share it with
 * connected students. onCreate calls initialize, which runs loadContent (all subjects of the
 * "Books" content type), then getPlayListData (saved bins plus two built-in entries), then
 * createViews (bin menu, bin list and create-bin controls). Three parallel lists, playList (bin
 * ids), playListNames and contentIdsList (book ids per bin), share one index, so index i in each
 * always describes the same bin. booksDetails, currDirectory and selectedBooks are also read by
 * position, so every reload of the first two must be followed by resetSelectedBooks before
 * BookListAdapter binds again. Hand-raise, lock and do-not-disturb helpers update toolbar icons
 * and send class-wide commands through RTCUtilities.
 */
package com.ralvatix.one.reader.teacher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.MuPDFThumb;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralvatix.one.decrypter.FileDecrypterAsyncTask;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.BottomBarHelper;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.teacher.StudentShareDialog;
import com.ralvatix.one.master.teacher.databinding.ActivityBookBinNewBinding;
import com.ralvatix.one.master.teacher.databinding.ItemBooksBinding;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.rtc.WebRtcClient;
import com.ralvatix.one.master.teacher.selectiveshare.StudentSelectionActivity;
import com.ralvatix.one.master.utility.DfoeCustomDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.books.Home;
import com.ralvatix.one.reader.books.Subject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;

public class BookBinActivity extends Activity {
    /**
     * Subjects of the bin currently shown. Subject i matches currDirectory file i and
     * selectedBooks flag i, and the adapters read all three by the same position. Each reload
     * replaces the object.
     */
    private static Home booksDetails;
    private static boolean playListIsThere;
    /**
     * Database id of the "Books" content type, looked up in loadContent. Every later subject query
     * puts it into its "content_type_id =" filter.
     */
    private static int contenttype_id;
    /**
     * Content id of the book being dragged. The long-click handlers set it, and the bin row's drop
     * handler reads it, because startDrag is given no ClipData to carry the id.
     */
    private static int contentIdDragging;
    /**
     * Index of the shown bin within the three parallel bin lists. PlayListAdapter compares row
     * positions with it to pick the highlighted background, and the drop handler uses it to decide
     * whether a drop moves or copies a book.
     */
    public static long currentIndex;
    public final String TAG = "CoolReaderSimple";
    private final int TIME_FOR_FADE = 500;
    private final Handler mHandler = new Handler();
    private LayoutInflater inflater1;
    private Dialog mainDialog;
    ImageButton imageButtonBinCreationCancel, imageButtonBinCreationOk;
    ImageButton dndImageSwither;
    ImageButton msync_icon;
    ImageButton mprojection_icon;
    ImageButton mLockImageView;
    ImageButton mhandRaiseImageView;
    ImageButton mback_icon;
    ImageButton connection_Icon;
    TextView txt_create_bin;
    EditText folderName;
    PopupMenu popupMenu;
    BookListAdapter bookListAdapter;
    PlayListAdapter playListAdapter;
    TestsGridViewAdapter adapter;
    AlertDialog dialog;
    ActivityBookBinNewBinding mainBinding;
    Activity mActivity;
    /**
     * playList holds bin ids, playListNames holds the titles and contentIdsList holds each bin's
     * book ids as strings. They are filled, extended and trimmed together so one index addresses
     * the same bin in all three. Index 0 is "All Books" (-1) and index 1 is "Recent" (-2).
     */
    ArrayList<Integer> playList = new ArrayList<>();
    ArrayList<String> playListNames = new ArrayList<>();
    ArrayList<ArrayList<String>> contentIdsList = new ArrayList<ArrayList<String>>();
    private HandRaiseListAdapter hrlAdapter;
    private MasterDB masterDB;
    private EditText editTextBbBinName;
    private boolean isShowingDialog = false;
    private ImageView mBattery_icon;
    private GridView books_list;
    private GridView gridViewBbHorVer;
    private ListView playListView;
    private ContentResolver contentResolver;
    private ImageView teacherImageview, connectedTeacherDetails;
    /**
     * True only while the "Recent" entry (index 1) is shown. It is passed to getAllContentDetails
     * as its ordering flag, so Recent lists the All Books ids in date order.
     */
    private boolean orderByDate = false;
    private TextView textViewBbHomeTitle;
    private LinearLayout linearLayoutGetBinName;
    private LinearLayout createbin_Layout;
    /**
     * Holds one child FileInfo per subject in booksDetails, in the same order. Its fileCount sets
     * the item count of both book adapters, and click handlers look up the tapped file in it by
     * position.
     */
    private FileInfo currDirectory;
    /**
     * Ids of the books in the bin being loaded. Each bin switch clears and refills it from
     * contentIdsList before the subject query.
     */
    private ArrayList<String> contentIds = new ArrayList<String>();
    /**
     * Ids of every book, filled by loadContent. getPlayListData inserts this same list object as
     * the entry for both "All Books" and "Recent", so those two entries share it.
     */
    private ArrayList<String> contentIdsBooks = new ArrayList<>();
    private LinearLayout dnd_Layout, lock_Layout, projection_Layout, handraise_Layout, sync_Layout, help_Layout, home_Layout;
    private ImageLoaderTask imageLoaderTask = null;
    private ArrayList<HandRaiseStudentDetails> studentDetails;
    private SessionManager smsp;
    private String ComingFrom = "";
    /**
     * Formats the current time in the short style and re-posts itself 100 ms later, so once
     * started the clock label keeps refreshing until the handler's callbacks are removed.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
            setTime(time);
            mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100);
        }
    };
    private TextView timeView;


    /**
     * Steps run in order: clear leftovers, read the caller tag, inflate the layout, load data and
     * views, clear image caches, then size and attach the book grid. initialize needs mainBinding
     * to exist because BottomBarHelper and createViews reach into its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utilities.deleteFolder();
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // ComingFrom keeps its "" default when the intent has no extras. A failure while
                // reading the extras is only logged.
                ComingFrom = extras.getString("From");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainBinding = ActivityBookBinNewBinding.inflate(getLayoutInflater());
        View view = mainBinding.getRoot();
        setContentView(view);
        mActivity = this;
        initialize();

        // Glide's disk cache has to be cleared off the main thread, so it runs on a new thread
        // together with the app cache cleanup. The memory cache, by contrast, is cleared on the
        // main thread just below.
        new Thread(() -> {
            Utilities.deleteCache(BookBinActivity.this);
            Glide.get(BookBinActivity.this).clearDiskCache();
        }).start();
        Glide.get(BookBinActivity.this).clearMemory();

        //1. Get screen width in pixel
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float widthPixels = metrics.widthPixels;
        float density = getResources().getDisplayMetrics().density;
        //2. Convert pixels value into dp
        float dpWidth = widthPixels / density;
        //3. You can use this calculation to determine how many columns will fit on the screen
        int numOfColumns = Math.round(dpWidth / 250);

        // Sizes selectedBooks to the books loadContent just found. It must run before the adapter
        // is attached, because onBindViewHolder reads selectedBooks.get(position) for every cell.
        resetSelectedBooks();
        mainBinding.gvBooks.setLayoutManager(new GridLayoutManager(this, numOfColumns));
        bookListAdapter = new BookListAdapter();
        mainBinding.gvBooks.setAdapter(bookListAdapter);

        // The search icon only shows a toast.
        mainBinding.ivSearch.setOnClickListener(view1 -> {
            Toast.makeText(mActivity, "Will be added in future updates!", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Rebuilds all bin and book state from the database. The confirm-bin handler calls it again
     * after a new bin is created. The list fields are replaced with fresh objects first, so
     * getPlayListData and loadContent do not append onto entries left from an earlier run.
     */
    private void initialize() {
        smsp = SessionManager.getInstance(BookBinActivity.this);
        masterDB = MasterDB.getInstance(BookBinActivity.this);
        contentResolver = getContentResolver();
        currDirectory = new FileInfo();
        booksDetails = new Home();
        playList = new ArrayList<Integer>();
        playListNames = new ArrayList<>();
        contentIdsList = new ArrayList<ArrayList<String>>();
        contentIdsBooks = new ArrayList<>();

        // Hands the bottom bar view from the binding, together with the value 9, to
        // BottomBarHelper.
        new BottomBarHelper(this, mainBinding.bbBooks, 9);

        // createViews builds the menu and the bin list from playListNames, so it has to come after
        // getPlayListData has added the saved bins and the two built-in entries.
        loadContent();
        getPlayListData();
        createViews();
    }

    /**
     * Loads every book: it takes the content ids from the content class instance table (no
     * filter), then fetches the subjects of the Books type among those ids. Each subject's id goes
     * into contentIdsBooks, the subject itself into booksDetails, and its file path into
     * currDirectory, all in the same order. Any exception logs the error and closes the activity.
     */
    private void loadContent() {
        try {
            contenttype_id = masterDB.getContentType("Books");
            ArrayList<String> stringContentIDsFromItemTable = new ArrayList<String>();

            stringContentIDsFromItemTable = (ArrayList<String>) masterDB.getContentIDsFromContentClassInstanceTable(null);
            contentIds = stringContentIDsFromItemTable;

            String[] contentIdString = new String[contentIds.size()];
            contentIdString = contentIds.toArray(contentIdString);

            ArrayList<Subject> subjets = new ArrayList<Subject>();
            // The selection only filters on the content type. The id array goes along as selection
            // arguments, and orderByDate picks the ordering.
            subjets = masterDB.getAllContentDetails("content_type_id =" + contenttype_id
                            + "", contentIdString,
                    orderByDate);

            for (int i = 0; i < subjets.size(); i++) {
                contentIdsBooks.add("" + subjets.get(i).getId());
                booksDetails.addSubject(subjets.get(i));
            }
            // This second pass mirrors booksDetails into currDirectory, so file i and subject i
            // describe the same book.
            for (int i = 0; i < booksDetails.getSubjects().size(); i++) {
                currDirectory.addFile(new FileInfo(booksDetails.getSubjects()
                        .get(i).getFilePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Reads the saved bins (query argument "0"). For each bin row, column 0 is its id and column 1
     * its name, and a second query lists the bin's content ids from its column 0. Example: bins
     * (7, "Maths") and (9, "Poems") end up as playList [-1, -2, 7, 9], names ["All Books",
     * "Recent", "Maths", "Poems"], and contentIdsList [all, all, ids of 7, ids of 9].
     */
    @SuppressWarnings("deprecation")
    void getPlayListData() {
        Cursor cursor = masterDB.getPlayList(new String[]{String.valueOf(0)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int binFolderId = cursor.getInt(0);
                playList.add(binFolderId);
                playListNames.add(cursor.getString(1));
                Cursor binCursor = masterDB.getPlayListItem(binFolderId);
                // The row count is used only as the list's starting capacity. A null cursor gives
                // 0 and leaves the bin with an empty list.
                int count = (binCursor == null ? 0 : binCursor.getCount());
                ArrayList<String> contentIds = new ArrayList<String>(count);
                if (binCursor != null && binCursor.moveToFirst()) {
                    do {
                        String contentId = String.valueOf(binCursor.getInt(0));
                        contentIds.add(contentId);
                    } while (binCursor.moveToNext());
                }

                // Each bin's item cursor is closed inside the loop, before the next bin's cursor
                // is opened.
                if (binCursor != null) {
                    binCursor.close();
                }
                contentIdsList.add(contentIds);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        // The built-in entries are inserted at the front only after the loop, which pushes the
        // database bins to index 2 and up. The long-press delete guard (position >= 2) and the
        // drop guard (position > 1) rely on this layout.
        playList.add(0, -1);
        playListNames.add(0, "All Books");
        contentIdsList.add(0, contentIdsBooks);

        playList.add(1, -2);
        playListNames.add(1, "Recent");
        // This is the same list object as index 0, so "Recent" shows the All Books ids. Only the
        // orderByDate flag makes the two lists look different.
        contentIdsList.add(1, contentIdsBooks);
    }

    /**
     * Wires the bin title menu, the side bin list and the create-bin bar. It is called from
     * initialize and again after a bin is deleted. Each call replaces popupMenu and the adapter,
     * and re-registers every click listener shown here.
     */
    private void createViews() {
        getBookBinPopup(mainBinding.tvBookBinTitle, playListNames);
        populateBinList();

        if (playListNames.size() > 0)
            mainBinding.tvBookBinTitle.setText("Bin: " + playListNames.get(0));
        mainBinding.tvBookBinTitle.setOnClickListener(view1 -> {
            popupMenu.show();
        });

        // Enters book-selection mode: the name field is cleared, all ticks are reset, and state 2
        // shows the tick overlays on every cell.
        mainBinding.tvCreateBin.setOnClickListener(view1 -> {
            mainBinding.etBinName.setText("");
            resetSelectedBooks();
            binState[0] = 2;
            setCreateBinState(binState[0]);
        });

        mainBinding.tvCancel1.setOnClickListener(v -> {
            binState[0] = 0;
            setCreateBinState(binState[0]);
        });
        mainBinding.tvCancel2.setOnClickListener(v -> {
            binState[0] = 0;
            setCreateBinState(binState[0]);
        });

        // Confirming a bin checks, in this order, that at least one book is ticked and that the
        // name is valid and new. It then inserts the bin row, inserts one item row per ticked
        // book, and reloads everything so the new bin appears in the menu and in the list.
        mainBinding.ivConfirmBin.setOnClickListener(v -> {
            if (getSelectedIds().size() == 0) {
                Utilities.showToastWithCornerRadius(mActivity, "Select at least one book!",
                        Toast.LENGTH_SHORT);
                return;
            }

            int newBinId = -1;
            String binName = mainBinding.etBinName.getText().toString().trim();
            if (binName != null) {
                // A name is accepted only when it is longer than 3 characters, passes
                // Utilities.checkNameAndSpace, and is not found in playListNames by
                // Utilities.checkListWithString. "Art" fails the length rule, while "Arts" passes
                // it. Each failure sets an error on the field and leaves newBinId at -1.
                if (binName.length() > 3) {
                    if (Utilities.checkNameAndSpace(binName)) {
                        if (!Utilities.checkListWithString(playListNames, binName)) {
                            newBinId = addNewFolderToListView(binName, 0);
                        } else {
                            mainBinding.etBinName.setError(binName + " already exist");
                        }
                    } else {
                        mainBinding.etBinName.setError("Please enter only alpha-numeric");
                    }
                } else {
                    mainBinding.etBinName.setError("Please enter atleast 4 characters");
                }
            }

            // Reached after a validation error as well as after a failed insert, so a field error
            // and this toast can appear together.
            if (newBinId == -1) {
                Utilities.showToastWithCornerRadius(mActivity, "Failed to create bin!",
                        Toast.LENGTH_SHORT);
                return;
            }

            int streak = 0;
            List<String> contentIdsStr = getSelectedIds();
            for (String id : contentIdsStr) {
                Logger.d("content id : " + id);
                // Each id string was built from Subject.getId, so parseInt turns it back into the
                // same integer. A return of -1 means that single insert failed.
                long Response = masterDB.insertDataIntoPlayListItemsTable(Integer.parseInt(id), newBinId);
                if (Response != -1) {
                    // addNewFolderToListView appended the new id to playList and an empty list to
                    // contentIdsList in the same step, so indexOf finds that bin's list.
                    contentIdsList.get(playList.indexOf(newBinId)).add(String.valueOf(id));
                    streak++;
                }
            }

            // streak counts the successful inserts. Only when all of them succeed does the bar
            // reset and the screen reload. With 3 books ticked and 2 inserted, the failure toast
            // appears and the bin stays in the database holding those 2 books.
            if (streak == getSelectedIds().size()) {
                binState[0] = 0;
                setCreateBinState(binState[0]);
                Utilities.showToastWithCornerRadius(mActivity, "Bin created successfully",
                        Toast.LENGTH_SHORT);
                // initialize rebuilds the lists from the database, including the new bin, and
                // through createViews it also creates a new popupMenu. That is why the menu item
                // checked below belongs to the fresh menu.
                initialize();
                bookListAdapter = new BookListAdapter();
                mainBinding.gvBooks.setAdapter(bookListAdapter);
                // Menu items were added in playListNames order, so the new bin's index in playList
                // is also its index in the menu.
                popupMenu.getMenu().getItem(playList.indexOf(newBinId)).setChecked(true);
            } else {
                Utilities.showToastWithCornerRadius(mActivity, "Failed to add all books to the bin!",
                        Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * A one-element array so the lambdas and inner classes can write the state. The values follow
     * the legend on setCreateBinState, and BookListAdapter reads it while binding cells.
     */
    final int[] binState = new int[]{0};

    /**
     * Collects the content ids of the ticked books. Flag i maps to subject i of booksDetails, so
     * selectedBooks must not be longer than the subjects list. resetSelectedBooks keeps both sized
     * from the same reload.
     */
    private List<String> getSelectedIds() {
        List<String> contentIdsStr = new ArrayList<>();
        for (int i = 0; i < selectedBooks.size(); i++) {
            if (selectedBooks.get(i)) {
                contentIdsStr.add("" + booksDetails.getSubjects().get(i).getId());
            }
        }

        return contentIdsStr;
    }

    /**
     * Builds one menu item per bin name, using the index as the group and the order. The click
     * handler turns the clicked title back into an index with indexOf, so it depends on names
     * being unique, which the create-bin name check enforces.
     */
    private void getBookBinPopup(TextView textView, ArrayList<String> arrayList) {
        Context wrapper = new ContextThemeWrapper(BookBinActivity.this, R.style.MyPopupOtherStyle);
        PopupMenu popup = new PopupMenu(wrapper, textView);
        for (int i = 0; i < arrayList.size(); i++) {
            popup.getMenu().add(i, Menu.FIRST, i, arrayList.get(i));
        }
        popupMenu = popup;

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int pos = arrayList.indexOf(item.getTitle());
                // The create-bin bar is shown only on "All Books" (index 0). Every other bin hides
                // it.
                if (pos != 0)
                    mainBinding.llCreateBin0.setVisibility(View.GONE);
                else
                    mainBinding.llCreateBin0.setVisibility(View.VISIBLE);
                mainBinding.tvBookBinTitle.setText("Bin: " + BookBinActivity.this.playListNames.get(pos));
                // This order matters. updateBookList replaces booksDetails and currDirectory, the
                // ticks are then resized to match, and only after that is a new adapter attached,
                // so no cell binds against a stale list.
                updateBookList(pos);
                resetSelectedBooks();
                bookListAdapter = new BookListAdapter();
                mainBinding.gvBooks.setAdapter(bookListAdapter);
                popupMenu.dismiss();
                return false;
            }
        });
    }

    /**
     * Reloads booksDetails and currDirectory for the bin at position. Position 1 ("Recent")
     * switches on date ordering and reads list 0's ids. An empty bin skips the query and leaves
     * both lists empty, so the grid shows nothing.
     */
    private void updateBookList(int position) {
        contentIds.clear();
        booksDetails = new Home();
        currDirectory = new FileInfo();
        if (position == 1) {
            orderByDate = true;
            position = 0;
        } else {
            orderByDate = false;
        }
        contentIds.addAll(contentIdsList.get(position));
        currDirectory = null;
        currDirectory = new FileInfo();
        if (contentIds != null && contentIds.size() > 0) {
            String[] contentIdString = new String[contentIds.size()];
            contentIdString = contentIds.toArray(contentIdString);
            ArrayList<Subject> subjets = new ArrayList<Subject>();
            try {
                // Restricts the subjects to this bin's ids. The IN list text comes from
                // Utilities.makePlaceholderForBin over the same ids, and those ids are passed as
                // selection arguments.
                subjets = masterDB.getAllContentDetails("content_type_id =" + contenttype_id + " AND content_id IN ("
                        + Utilities.makePlaceholderForBin(contentIdString) + ")", contentIdString, orderByDate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < subjets.size(); i++) {
                booksDetails.addSubject(subjets.get(i));
            }
            for (int i = 0; i < booksDetails.getSubjects().size(); i++) {
                currDirectory.addFile(new FileInfo(booksDetails.getSubjects()
                        .get(i).getFilePath()));
            }
        }
    }

    /**
     * Binds the side list of bin names. If SessionManager remembers a bin other than index 0, it
     * reopens that bin by posting a simulated click, so the same handler that serves a real tap
     * loads the books.
     */
    private void populateBinList() {
        playListView = (ListView) findViewById(R.id.playList);
        playListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        playListAdapter = new PlayListAdapter(BookBinActivity.this, playListNames);
        playListView.setAdapter(playListAdapter);

        // The saved index is used only while it is still inside the list. Index 0 needs no click
        // because loadContent already loaded All Books.
        if (playListNames != null && playListNames.size() > smsp.getSelectedBinInHome()) {
            currentIndex = smsp.getSelectedBinInHome();
            if (smsp.getSelectedBinInHome() != 0) {
                new Handler().post(new Runnable() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void run() {
                        if (playListNames.size() > currentIndex) {
                            // performItemClick runs the onItemClick handler below with a freshly
                            // built row view. The visible highlight comes from setSelectedItem and
                            // notifyDataSetChanged, which make getView paint the folder_shape2
                            // background on the current row.
                            playListView.performItemClick(
                                    playListView.getAdapter().getView((int) currentIndex, null, null),
                                    (int) currentIndex,
                                    playListView.getAdapter().getItemId((int) currentIndex));
                            playListAdapter.setSelectedItem((int) currentIndex);
                            playListView.smoothScrollToPosition((int) currentIndex);
                            playListAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        playListView
                .setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only saved bins (index 2 and up) can be deleted. On the two built-in
                        // entries the long press returns false and falls through to normal
                        // handling.
                        if (position >= 2) {
                            new AlertDialog.Builder(mActivity);

                            dialogForBindelete(position);
                            return true;
                        }
                        return false;
                    }
                });

        // Selecting a bin first repaints every visible row with the plain shape and highlights the
        // tapped one, then saves the choice and reloads the books the same way updateBookList
        // does.
        playListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                for (int i = 0; i < playList.size(); i++) {
                    // getChildAt counts only the rows currently on screen and returns null past
                    // them, so the null check skips indexes that have no visible row.
                    LinearLayout playListView = (LinearLayout) parent.getChildAt(i);
                    if (playListView != null)
                        playListView
                                .setBackgroundResource(R.drawable.foldershape);
                }

                view.setSelected(true);
                view.setBackgroundResource(R.drawable.folder_shape2);
                checkHorVerGridOrNormalGrid();

                currentIndex = position;
                if (smsp != null) {
                    // Stores the choice so populateBinList can reopen this bin the next time the
                    // screen is built.
                    smsp.setSelectedBinInHome(position);
                }
                mainBinding.tvBookBinTitle.setText("Bin: " + playListNames.get(position));
                contentIds.clear();
                booksDetails = new Home();
                currDirectory = new FileInfo();
                if (position == 1) {
                    orderByDate = true;
                    position = 0;
                } else {
                    orderByDate = false;
                }
                contentIds.addAll(contentIdsList.get(position));
                currDirectory = null;
                currDirectory = new FileInfo();
                if (contentIds != null && contentIds.size() > 0) {
                    String[] contentIdString = new String[contentIds.size()];
                    contentIdString = contentIds.toArray(contentIdString);
                    ArrayList<Subject> subjets = new ArrayList<Subject>();
                    try {
                        subjets = masterDB.getAllContentDetails("content_type_id =" + contenttype_id + " AND content_id IN ("
                                + Utilities.makePlaceholderForBin(contentIdString) + ")", contentIdString, orderByDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < subjets.size(); i++) {
                        booksDetails.addSubject(subjets.get(i));
                    }
                    for (int i = 0; i < booksDetails.getSubjects().size(); i++) {
                        currDirectory.addFile(new FileInfo(booksDetails.getSubjects()
                                .get(i).getFilePath()));
                    }
                }
                // Refreshes the older grid adapter when one exists. The book grid shown by this
                // screen is refreshed at the end of this handler.
                if (playListIsThere) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new TestsGridViewAdapter(mActivity,
                                booksDetails.getSubjects());
                        books_list.setAdapter(adapter);
                    }

                } else {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // Ticks are reset to the new book count before the grid is notified. Otherwise
                // onBindViewHolder would index selectedBooks with the old size.
                resetSelectedBooks();
                bookListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks for confirmation before deleting the bin at index, reusing the session-start
     * confirmation layout with new texts. On "yes" the bin is removed and the screen returns to
     * All Books.
     */
    public void dialogForBindelete(final int index) {

        final Dialog sessionDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        // These flags change the activity's own window, not the dialog's: the screen stays on and
        // fullscreen is cleared.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sessionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sessionDialog.setContentView(R.layout.dialog_session_start_conformation_layout);

        TextView headerText = sessionDialog.findViewById(R.id.selected_SessionName);
        TextView bodyText = sessionDialog.findViewById(R.id.session_dialog_msg);
        TextView timeText = sessionDialog.findViewById(R.id.txt_maicpin_msg);
        LinearLayout timeBackground = sessionDialog.findViewById(R.id.ShowingMagicPindetails);
        LinearLayout horizontalbar = sessionDialog.findViewById(R.id.WithoutMagicPinlayout);
        TextView storageText = sessionDialog.findViewById(R.id.text_for_magicpin);
        Button yes = sessionDialog.findViewById(R.id.btn_start_selected_session);
        Button no = sessionDialog.findViewById(R.id.btn_cancel_selected_session);
        TextView dialog_msg = sessionDialog.findViewById(R.id.session_dialog_msg);
        Utilities.setTypeFaceRobotoLightForTextview(this, timeText, Typeface.NORMAL);
        Utilities.setTypeFaceRobotoMediumForTextview(this, headerText, Typeface.NORMAL);
        Utilities.setTypeFaceRobotoRegularForButton(this, yes, Typeface.NORMAL);
        Utilities.setTypeFaceRobotoRegularForButton(this, no, Typeface.NORMAL);
        Utilities.setTypeFaceRobotoLightForTextview(this, bodyText, Typeface.NORMAL);
        Utilities.setTypeFaceRobotoBoldForTextview(this, storageText, Typeface.NORMAL);
        // The dialog cannot be cancelled, so only the two buttons close it.
        sessionDialog.setCancelable(false);
        headerText.setText("Do you want to delete the bin?");
        dialog_msg.setText("Delete the bin");
        timeBackground.setVisibility(View.GONE);
        horizontalbar.setVisibility(View.VISIBLE);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bin is removed from the database and from the three lists first.
                // currentIndex is then set to 0 so onItemDeleteFromPlayList reloads the All Books
                // ids from contentIdsList index 0.
                deleteFolderFromPlayList(index);
                currentIndex = 0;
                onItemDeleteFromPlayList();
                checkHorVerGridOrNormalGrid();
                // Rebuilds the title's menu without the bin and shows "All Books" again.
                createViews();
                // The book list now holds All Books, so the ticks are resized to it and the bar
                // returns to its default state.
                resetSelectedBooks();
                binState[0] = 0;
                setCreateBinState(binState[0]);
                sessionDialog.dismiss();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                sessionDialog.dismiss();
            }
        });

        sessionDialog.show();
    }

    /**
     * Reads the do-not-disturb flag as a string and shows the active icon only for "true", matched
     * case-insensitively. Any exception is only logged.
     */
    public void setDNDStatus() {
        try {
            String dnd = Utilities.getDNDStatus(this);
            if (dnd.equalsIgnoreCase("true")) {
                dndImageSwither.setImageResource(R.drawable.active_dnd_icon);

            } else {
                dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setLockViewStatus() {
        try {
            String lock = Utilities.getLockStatusFromDB(this);
            if (lock.equalsIgnoreCase("true")) {
                mLockImageView.setImageResource(R.drawable.active_lock_icon);

            } else {
                mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Flips the lock. When the stored value is "true", the icon turns inactive, "false" is stored
     * and LOCK:2 is sent. When it is "false", the icon turns active, "true" is stored and LOCK:1
     * is sent to all students.
     */
    public void sendLockMessage() {
        //Update Button image
        String lock = Utilities.getLockStatusFromDB(this);
        try {
            if (lock.equals("true")) {
                mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
                updateLockInDatabase("false");

            } else {
                mLockImageView.setImageResource(R.drawable.active_lock_icon);
                updateLockInDatabase("true");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Send message
        if (lock.equals("false")) {
            // The command is chosen from the value read before the toggle, so LOCK:1 goes out on a
            // switch from "false" to locked.
            RTCUtilities.sendMessageToAllStudents("LOCK:" + 1, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
        } else {
            RTCUtilities.sendMessageToAllStudents("LOCK:" + 2, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null)
            processIntent(intent);
    }

    /**
     * Handles broadcasts forwarded with the action "customAction". The "message" extra is split on
     * "@@". "handraise@@<studentId>" refreshes the hand-raise icon, and a message starting with
     * "StudentListForMute" opens the student list dialog. The method returns true in every case.
     */
    private boolean processIntent(Intent intent) {

        if (intent.getAction() != null && intent.getAction().equals("customAction")) {
            String message = intent.getStringExtra("message");
            final String[] fullMessage = message.split("@@");

            if (fullMessage[0].equalsIgnoreCase("handraise")) {
                try {
                    // A hand-raise message without an "@@" part has no index 1. The resulting
                    // exception is caught here and only logged.
                    setHandRaiseStatus(fullMessage[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.startsWith("StudentListForMute")) {
                Utilities.showDialogForStudentList(this);
            }
        }
        return true;
    }

    public void updateLockInDatabase(String trueOrFalse) {
        try {
            Utilities.updateLockInSmsp(this, trueOrFalse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the raised hands as a list in which each row can be swiped away. It does nothing
     * during a session break (sessionId 0) or while the list is already open, and it shows a toast
     * instead when no hand is raised.
     */
    private void showhandRaiseList() {
        if (HomeScreen.sessionId == 0) {
            Utilities.showToastWithCornerRadius(mActivity, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
            return;
        }
        // isShowingDialog blocks a second copy of the dialog. It is set just after show and
        // cleared on cancel or by "clear all".
        if (isShowingDialog) {
            return;
        }
        try {
            studentDetails = MasterDB.getInstance(mActivity).getHandraiseDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (studentDetails != null && studentDetails.size() > 0) {
            inflater1 = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // setting custom layout to dialog
            View view = inflater1.inflate(R.layout.swipe_listview, null);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            alertDialogBuilder.setView(view);

            ListView dismissableList = (ListView) view
                    .findViewById(R.id.customlistview);
            hrlAdapter = new HandRaiseListAdapter(this, R.layout.custom_handraise,
                    studentDetails, HomeScreen.staffId);
            dismissableList.setAdapter(hrlAdapter);
            hrlAdapter.notifyDataSetChanged();

            Button btnClickeAll = (Button) view.findViewById(R.id.button_clearall);
            // "Clear all" empties the adapter, deletes every hand-raise row (a null id), closes
            // the dialog and refreshes the icon.
            btnClickeAll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        hrlAdapter.clear();
                        Utilities.deleteHandraiseFromDB(mActivity, null);
                        mainDialog.cancel();
                        setHandRaiseStatus(null);
                        isShowingDialog = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            SwipeDismissListViewTouchListener touchListener =
                    new SwipeDismissListViewTouchListener(
                            dismissableList,
                            new SwipeDismissListViewTouchListener.DismissCallbacks() {
                                @Override
                                public boolean canDismiss(int position) {
                                    return true;
                                }

                                @Override
                                public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                                    for (int position : reverseSortedPositions) {
                                        HandRaiseStudentDetails handRaiseStudentDetails =
                                                (HandRaiseStudentDetails) hrlAdapter.getItem(position);
                                        hrlAdapter.remove(handRaiseStudentDetails);
                                        try {
                                            Utilities.deleteHandraiseFromDB(mActivity, handRaiseStudentDetails.getmId());
                                            if (masterDB.getHandraiseCount() == 0)
                                                mainDialog.cancel();
                                            setHandRaiseStatus(null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    hrlAdapter.notifyDataSetChanged();
                                }
                            });
            // The swipe helper needs both the touch listener and its scroll listener, which it
            // uses while the list scrolls.
            dismissableList.setOnTouchListener(touchListener);
            dismissableList.setOnScrollListener(touchListener.makeScrollListener());
            mainDialog = alertDialogBuilder.create();
            mainDialog.show();
            isShowingDialog = true;
            // A tap outside the dialog cancels it, which runs the cancel listener below and clears
            // isShowingDialog.
            mainDialog.setCanceledOnTouchOutside(true);

            // The full width is applied after show, to the window of the dialog that is now shown.
            WindowManager.LayoutParams layoutParams = mainDialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mainDialog.getWindow().setAttributes(layoutParams);
            // Dialog.cancel also dismisses, so a cancel runs both listeners. Only the cancel path
            // resets isShowingDialog.
            mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    setHandRaiseStatus(null);
                }
            });

            mainDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    setHandRaiseStatus(null);
                    isShowingDialog = false;

                }
            });
        } else {
            Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.no_handraise), Toast.LENGTH_SHORT);
        }
    }

    /**
     * When a student id is given, the per-student count call runs first and its result is dropped.
     * The icon then follows the total count from the null query: active when it is above 0,
     * inactive otherwise.
     */
    public void setHandRaiseStatus(String mstudentId) {
        try {
            if (mstudentId != null) {
                Utilities.getHandraiseCount(mActivity, mstudentId);
            }
            int handraiseCount = Utilities.getHandraiseCount(mActivity, null);
            if (handraiseCount > 0) {
                mhandRaiseImageView.setImageResource(R.drawable.active_handraise_icon);
            } else {
                mhandRaiseImageView.setImageResource(R.drawable.inactive_handraise_icon);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Capitalises the name with Utilities.makeCapitalLetter, clears any deleted-bin record with
     * that name, and inserts the bin. On success it appends the new id, the name and an empty id
     * list, keeping the three lists parallel. It returns the new id, or -1 on failure.
     */
    int addNewFolderToListView(final String foldername, final int user_id) {
        String folderName = Utilities.makeCapitalLetter(foldername);
        masterDB.deleteDeletedBinDetails(folderName);
        int id = masterDB.insertIntoPlayListTable(folderName, user_id);
        if (id != -1) {
            playListNames.add(folderName);
            playList.add(id);
            contentIdsList.add(new ArrayList<String>(0));
        }
        return id;
    }

    /**
     * Deletes the bin at index from the database, then removes the same index from all three
     * parallel lists. Callers pass only index 2 or higher. Any exception here is swallowed without
     * a log.
     */
    void deleteFolderFromPlayList(int index) {
        try {
            masterDB.deleteDataFromPlayList(playList.get(index));
            playListNames.remove(index);
            playList.remove(index);
            contentIdsList.remove(index);
            // contentIds is cleared so the reload that follows starts empty.
            contentIds.clear();
            playListAdapter.notifyDataSetChanged();
            if (playListIsThere) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reloads booksDetails and currDirectory for the bin at currentIndex, always in default order.
     * Both class-id branches send the same makePlaceholderForBin query. Only a null class id
     * switches to Utilities.makePlaceholders with the id count. When contentIdsList is empty, the
     * bin list is hidden instead.
     */
    public void onItemDeleteFromPlayList() {

        booksDetails = new Home();
        currDirectory = new FileInfo();
        contentIds.clear();
        currDirectory = null;
        currDirectory = new FileInfo();
        if (contentIdsList != null) {
            if (contentIdsList.size() > 0) {
                contentIds.addAll(contentIdsList.get((int) currentIndex));
                if (contentIds != null && contentIds.size() > 0) {
                    String[] contentIdString = new String[contentIds.size()];
                    contentIdString = contentIds.toArray(contentIdString);
                    ArrayList<Subject> subjets = new ArrayList<Subject>();
                    if (HomeScreen.teacher.getTeacherClassID() != null) {
                        if (!HomeScreen.teacher.getTeacherClassID().equals("0") && !HomeScreen.teacher.getTeacherClassID().equals("")) {
                            try {
                                subjets = masterDB.getAllContentDetails("content_type_id =" + contenttype_id + " AND content_id IN ("
                                        + Utilities.makePlaceholderForBin(contentIdString) + ")", contentIdString, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                subjets = masterDB.getAllContentDetails("content_type_id =" + contenttype_id + " AND content_id IN ("
                                        + Utilities.makePlaceholderForBin(contentIdString) + ")", contentIdString, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        try {

                            subjets = masterDB.getAllContentDetails("content_type_id =" + contenttype_id + " AND content_id IN ("
                                    + Utilities.makePlaceholders(contentIdString.length) + ")", contentIdString, false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    for (int i = 0; i < subjets.size(); i++) {
                        booksDetails.addSubject(subjets.get(i));
                    }

                    for (int i = 0; i < booksDetails.getSubjects().size(); i++) {
                        currDirectory.addFile(new FileInfo(booksDetails.getSubjects()
                                .get(i).getFilePath()));
                    }

                }

            } else {
                playListView.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshGridViewHorVer();
        checkHorVerGridOrNormalGrid();
    }

    /**
     * Removes one book from one bin in the database. The caller updates the in-memory lists
     * itself.
     */
    void deleteContentIdFromPlaylistItems(int binId, int contentId) {
        masterDB.deleteContentIdFromPlaylistItems(binId, contentId);
    }

    /**
     * An older create-bin dialog. The button stored in btncancel is bound to R.id.btn_save and
     * runs the save checks. The one stored in btnSave is bound to R.id.btn_cancel and only
     * refreshes and closes. The name rules match the confirm handler in createViews.
     */
    private void showDialogForCreateBin() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.dialog_with_edittextview_layout);
        Button btncancel = (Button) dialog.findViewById(R.id.btn_save);
        Button btnSave = (Button) dialog.findViewById(R.id.btn_cancel);
        final EditText folderName = (EditText) dialog.findViewById(R.id.folderName);
        TextView dialog_header = (TextView) dialog.findViewById(R.id.dialog_header);
        Utilities.setTypeFaceRobotoMediumForTextview(mActivity, dialog_header,
                Typeface.NORMAL);
        Utilities.setTypeFaceRobotoRegularForButton(mActivity, btncancel,
                Typeface.NORMAL);
        Utilities.setTypeFaceRobotoRegularForButton(mActivity, btnSave,
                Typeface.NORMAL);
        Utilities
                .setTypeFaceRobotoLightForEditTextview(mActivity, folderName,
                        Typeface.NORMAL);

        dialog_header.setText("Please enter Bin name");
        dialog.setCancelable(false);

        btncancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                String foldername = folderName.getText().toString().trim();

                if (foldername != null) {
                    if (foldername.length() > 3) {
                        if (Utilities.checkNameAndSpace(foldername)) {
                            if (!Utilities.checkListWithString(playListNames,
                                    foldername)) {
                                dialog.dismiss();
                                addNewFolderToListView(foldername, 0);
                                Utilities.showToastWithCornerRadius(mActivity, "Bin created successfully",
                                        Toast.LENGTH_SHORT);
                            } else {
                                folderName.setError(foldername + " already exist");
                            }
                        } else {
                            folderName.setError("Please enter only alpha-numeric");
                        }
                    } else {
                        folderName.setError("Please enter atleast 4 characters");
                    }
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This refreshes the list views before closing; no bin is created on this path.
                clickThePositionInBin(0);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Makes sure the bin list has an adapter, shows the list, and clears its checked row and
     * selection before refreshing the grid adapter if one exists.
     */
    private void clickThePositionInBin(final int i) {
        if (playListAdapter != null) {
            playListAdapter.notifyDataSetChanged();
        } else {
            playListAdapter = new PlayListAdapter(BookBinActivity.this, playListNames);
            playListView.setAdapter(playListAdapter);
            playListAdapter.notifyDataSetChanged();
        }
        playListView.setVisibility(View.VISIBLE);
        playListView.clearChoices();
        playListView.setSelection(-1);

        if (playListIsThere) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps a title onto lines of at most 16 characters. Titles over 50 characters are first cut
     * to 49. Each line breaks at the last space at or before index 16, or is cut hard after 15
     * characters. Example: "Introduction to Modern Physics" has its last such space at index 15,
     * so it becomes "Introduction to" and "Modern Physics". "Electroencephalography" has no space,
     * so it becomes "Electroencephal" and "ography".
     */
    public void setTextOnCoverPage(String CoverPageName, TextView textView,
                                   String fileType) {
        int length = CoverPageName.length();
        String newLineName = "";
        if (length > 50) {
            // substring(0, 49) keeps the first 49 characters, so a 60-character title is reduced
            // to 49 before wrapping.
            CoverPageName = CoverPageName.substring(0, 49);
            length = CoverPageName.length();
        }
        if (length > 16) {

            while (CoverPageName.length() > 16) {
                String subString = (CoverPageName.substring(0,
                        CoverPageName.lastIndexOf(" ", 16) != -1 ? CoverPageName
                                .lastIndexOf(" ", 16) : 15));
                newLineName += subString + "\n";
                // The +1 skips the space at the break when one was found; a cut at 15 skips nothing.
                CoverPageName = CoverPageName
                        .substring(CoverPageName.lastIndexOf(" ", 16) != -1 ? subString.length() + 1 : subString.length());
            }
            newLineName += CoverPageName;
            setFileNameAndType(newLineName, textView, fileType);

        } else {

            setFileNameAndType(CoverPageName, textView, fileType);
        }
    }

    /**
     * In both branches the text is set unchanged, whether or not it contains fileType. Roboto
     * Light is then applied to the view.
     */
    private void setFileNameAndType(String fileNameAndType,
                                    TextView textView, String fileType) {
        if (!fileNameAndType.contains(fileType)) {

            textView.setText(fileNameAndType);

        } else {

            textView.setText(fileNameAndType);
        }
        Utilities.setTypeFaceRobotoLightForTextview(mActivity, textView, Typeface.NORMAL);
    }

    /**
     * Renders a first-page thumbnail only for books whose encryption status is not "T". The task
     * runs on the shared thread pool so several covers render in parallel. Only the latest task is
     * kept in imageLoaderTask, which onStop and onDestroy cancel. A rejected or failed start is
     * only logged.
     */
    private synchronized void createImageViewThumbnail(final int pos, final String filePath, ImageView imgView, final String encryptionStatus) {
        if (!encryptionStatus.equalsIgnoreCase("T")) {
            try {
                imageLoaderTask = new ImageLoaderTask(mActivity, pos, filePath,
                        imgView);
                imageLoaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Integer[]) null);
            } catch (RejectedExecutionException e) {
                Log.e(TAG, "Exception");
            } catch (Exception e) {
                Log.e(TAG, "Exception");
            }
        }
    }

    /**
     * Sharing passes three gates, in this order: Utilities.checkForConduct, not being in a session
     * break (sessionId 0), and at least one connected student. Otherwise it returns, with a toast
     * for the last two. After that the dialog offers sharing with everyone or choosing students.
     */
    private void creatDialog(final String fileName, final int contentId) {
        if (!Utilities.checkForConduct(this)) {
            return;
        }
        if (HomeScreen.sessionId == 0) {
            Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
            return;
        }
        int connectionCount = RTCUtilities.totalNoConnectedStudents;
        if (connectionCount < 1) {
            Utilities.showToastWithCornerRadius(this, "No students connected", Toast.LENGTH_LONG);
            return;
        }
        final DfoeCustomDialog dialog = new DfoeCustomDialog(mActivity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selection_share_dialog);
        TextView tv = dialog.findViewById(R.id.shareText);
        tv.setText("SHARE BOOK TO");
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(windowParams);
        dialog.show();
        Button share_all = (Button) dialog.findViewById(R.id.button_sharetoall);
        share_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // In mode 2 the file goes out through the WebRtcClient singleton, and only
                    // when that instance exists. Every other mode uses Utilities.sendFileToAll.
                    // Both send the item name read from the database for this content id and
                    // class.
                    int sharingMode = RTCUtilities.getTeacherMode(mActivity);
                    String itemName = masterDB.getItemOnCursor(contentId, HomeScreen.teacher.getTeacherClassID());
                    if (sharingMode == 2) {
                        WebRtcClient myWebRtcClient = WebRtcClient.getInstance();
                        if (myWebRtcClient != null)
                            myWebRtcClient.sendFileToAll(fileName, itemName);
                    } else {
                        Utilities.sendFileToAll(mActivity, fileName, itemName);
                    }
                } catch (Exception e) {
                    Utilities.showToastWithCornerRadius(BookBinActivity.this, "Error while transfering file", Toast.LENGTH_LONG);
                }

            }
        });

        final Button share_specific = (Button) dialog.findViewById(R.id.button_sharetospecific);
        share_specific.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent selectionIntent = new Intent(mActivity, StudentSelectionActivity.class);
                try {
                    // StudentSelectionActivity receives the share as "path#itemName" under the
                    // "sharecontent" key.
                    String shareSelectedContent = fileName + "#" + HomeScreen.masterDB.getItemOnCursor(contentId, HomeScreen.teacher.getTeacherClassID());
                    selectionIntent.putExtra("sharecontent", shareSelectedContent);
                    mActivity.startActivity(selectionIntent);
                } catch (Exception e) {
                    Utilities.showToastWithCornerRadius(BookBinActivity.this, "Error while reding from database", Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only the most recently started thumbnail task is referenced, so that is the one
        // cancelled here.
        if (imageLoaderTask != null) {
            try {
                imageLoaderTask.cancel(true);
            } catch (Exception e) {
                Log.e(TAG, "Error");
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The task is cancelled and its reference dropped when the screen stops, so a later
        // onDestroy finds nothing left to cancel.
        if (imageLoaderTask != null) {
            try {
                imageLoaderTask.cancel(true);
            } catch (Exception e) {
                Log.e(TAG, "Error");
            }
            try {
                imageLoaderTask = null;
            } catch (Exception e) {
                Log.e(TAG, "Error");
            }
        }
    }

    public void setTime(String time) {
        timeView.setText(time);
    }

    private void setImage(int iconId) {
        // Uses the older Resources.getDrawable call, which has no theme argument.
        mBattery_icon.setImageDrawable(getResources().getDrawable(iconId));
    }

    private boolean checkHorVerGridOrNormalGrid() {


        return false;
    }

    private void refreshGridViewHorVer() {

    }

    /**
     * A GridView adapter that ignores its own item list and draws from booksDetails and
     * currDirectory by position. Its count therefore follows whichever bin was last loaded.
     * getItem returns null for every position.
     */
    public class TestsGridViewAdapter extends ArrayAdapter<Subject> {

        public TestsGridViewAdapter(Context context, ArrayList<Subject> object) {
            super(context, 0, object);
        }

        @Override
        public int getCount() {
            return (int) Math.ceil(currDirectory.fileCount());
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Subject getItem(int position) {
            if (currDirectory == null)
                return null;
            return null;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolderGridView holder = null;
            if (view == null) {
                LayoutInflater inflaterBooksList = (LayoutInflater) mActivity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflaterBooksList.inflate(
                        R.layout.list_item_textview,
                        null);
                holder = new ViewHolderGridView();
                holder.book_view = (LinearLayout) view.findViewById(R.id.bookview);
                // Each book tile is 21% of 73% of the screen width wide, and 40% of the screen
                // height tall. On a 1920 × 1200 screen that is 1401 × 0.21 = 294 px wide and 480
                // px tall.
                int largestWidth = (int) (HomeScreen.screenWidth * 0.73);
                int fromwidth = (int) (largestWidth * 0.21);
                int fromheight = (int) (HomeScreen.screenHeight * 0.40);

                LinearLayout.LayoutParams bookviewParams = new LinearLayout.LayoutParams(fromwidth, fromheight);
                holder.book_view.setLayoutParams(bookviewParams);

                holder.textViewBookName = (TextView) view
                        .findViewById(R.id.textViewBookName);
                Utilities.setTypeFaceRobotoLightForTextview(mActivity,
                        holder.textViewBookName, Typeface.NORMAL);

                holder.imageViewBookThumbnail = (ImageView) view
                        .findViewById(R.id.imageViewBookThumbnail);
                holder.icon = (LinearLayout) view.findViewById(androidx.media.R.id.icon);
                holder.shareIcon = (ImageView) view.findViewById(R.id.bookBin_share_iv);

                view.setTag(holder);
            } else {
                holder = (ViewHolderGridView) view.getTag();
            }

            String pathName = booksDetails.getSubjects().get(position).getFilePath();
            int contentId = booksDetails.getSubjects().get(position).getId();
            // Cached page thumbnails are named "<contentId>_.jpg" in PDF_IMAGES, so content 42
            // maps to PDF_IMAGES + "/42_.jpg".
            String thumbnailPath = ParamDefaults.PDF_IMAGES + "/"
                    + contentId + "_" + ".jpg";
            File thumbnailFile = new File(thumbnailPath);
            String encryptedOrNot = booksDetails.getSubjects().get(position).getEncryptionStatus();
            String coverPageFileName = booksDetails.getSubjects().get(position).getCoverPageFileName();
            File coverPageFile = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + coverPageFileName);
            String coverPageName = booksDetails.getSubjects().get(position).getCoverPageFileName();
            // A cover is decoded only when the name is not null, is not the literal text "null",
            // and the file exists under the user's content folder. Every other case shows the
            // default book image.
            if (coverPageName != null) {
                if (!coverPageName.equals("null")) {
                    File imgFile = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + coverPageFileName);
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                        //Creating the rounded ImageView
                        Bitmap roundBitmap = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), myBitmap.getConfig());
                        Canvas canvas = new Canvas(roundBitmap);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        BitmapShader shader = new BitmapShader(myBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        paint.setShader(shader);
                        canvas.drawRoundRect(new RectF(0, 0, myBitmap.getWidth(), myBitmap.getHeight()), 15, 15, paint);
                        holder.imageViewBookThumbnail.setImageBitmap(roundBitmap);
                    } else {
                        holder.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
                    }
                } else {
                    holder.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
                }
            } else {
                holder.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
            }
            String FileName = "";
            String fileType = "";
            FileName = booksDetails.getSubjects().get(position).getName();
            fileType = booksDetails.getSubjects().get(position).getFileType();
            setTextOnCoverPage(FileName, holder.textViewBookName, fileType);

            final LinearLayout icon = holder.icon;
            final int selectedPosition = position;
            // Copies the id and encryption status into the matching FileInfo so the click handlers
            // can read them straight from currDirectory.
            FileInfo fileInfo = currDirectory.getFile(position);
            fileInfo.setItemID(booksDetails.getSubjects().get(position).getId());
            fileInfo.setEncryptionStatus(booksDetails.getSubjects().get(position).getEncryptionStatus());

            icon.setVisibility(View.VISIBLE);
            final CustomObject customObject = new CustomObject();

            customObject.fileInfo = currDirectory.getFile(selectedPosition);
            customObject.id = customObject.fileInfo.getItemID();

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FileInfo clickeditem = currDirectory.getFile(position);

                    if (clickeditem == null) {
                        return;
                    } else {
                        Log.i("HomeScreen", " clicked item is " + clickeditem.getPathName());
                        String pathName = clickeditem.getPathName();
                        File file = new File(pathName);
                        if (file.exists()) {
                            String encryptedOrNot = clickeditem.getEncryptionStatus();
                            // The decrypt task receives the path, the encryption status and the
                            // content id as a string.
                            new FileDecrypterAsyncTask(mActivity).execute(pathName, encryptedOrNot, String.valueOf(clickeditem.getItemID()));
                        } else {
                            Utilities.showToastWithCornerRadius(BookBinActivity.this, "Content Not Found", Toast.LENGTH_LONG);
                        }
                    }
                }
            });

            holder.shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileInfo clickeditem = currDirectory.getFile(position);
                    int contentID = clickeditem.getItemID();
                    creatDialog(clickeditem.getPathName(), contentID);
                }
            });

            // The long press starts a drag with no ClipData and the cell as local state. The
            // dragged book's id travels in contentIdDragging to the bin row that receives the
            // drop.
            icon.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {

                    FileInfo clickeditem = currDirectory.getFile(position);

                    if (clickeditem == null) {
                        Log.i("HomeScreen", " clicked item is " + clickeditem);
                    } else {
                        String filepath = clickeditem.getPathName();
                        File file = new File(filepath);
                        if (file.exists()) {
                            int itemid = clickeditem.getItemID();
                            if (clickeditem == null) {
                                return false;
                            }
                            contentIdDragging = clickeditem.getItemID();
                            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                            v.startDrag(null, shadowBuilder, v, 0);
                            return true;
                        } else {
                            Utilities.showToastWithCornerRadius(BookBinActivity.this, "Content Not Found", Toast.LENGTH_LONG);
                            return true;
                        }
                    }
                    return true;
                }
            });

            return view;
        }

        public class ViewHolderGridView {
            public TextView textViewBookName;
            public ImageView imageViewBookThumbnail, shareIcon;
            public LinearLayout icon;
            public LinearLayout book_view;
        }

    }

    /**
     * Bundles a book's FileInfo, path and id. RecyclerViewHorAdapter stores one as each cell
     * icon's tag.
     */
    class CustomObject {
        FileInfo fileInfo;
        String filePath;
        int id;
    }

    /**
     * Shows one horizontal row of books from the list it is given, rather than from the activity's
     * current bin.
     */
    public class RecyclerViewHorAdapter extends RecyclerView.Adapter<RecyclerViewHorAdapter.ViewHolderRecyclerViewHorAdapter> {
        private ArrayList<Subject> arrayListSubjects;
        private Context context;

        public RecyclerViewHorAdapter(Context context, ArrayList<Subject> arrayListSubjects) {
            this.context = context;
            this.arrayListSubjects = arrayListSubjects;
        }

        @Override
        public int getItemCount() {
            return arrayListSubjects.size();
        }

        @NonNull
        @Override
        public RecyclerViewHorAdapter.ViewHolderRecyclerViewHorAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_textview_recycler, parent, false);
            return new ViewHolderRecyclerViewHorAdapter(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerViewHorAdapter.ViewHolderRecyclerViewHorAdapter holder, final int position) {
            String filePath = arrayListSubjects.get(position).getFilePath();
            String coverPageFileName = arrayListSubjects.get(position).getCoverPageFileName();
            File coverPageFile = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + coverPageFileName);

            int contentId = arrayListSubjects.get(position).getId();
            String thumbnailPath = ParamDefaults.PDF_IMAGES + "/"
                    + contentId + "_" + ".jpg";
            File thumbnailFile = new File(thumbnailPath);

            // When there is no cover file, the image comes from the cached page thumbnail through
            // Glide with a 500 ms cross-fade. Failing that, the first page is rendered, unless the
            // book is encrypted or vaporize is "T". Otherwise the default image is shown.
            if (!coverPageFile.exists()) {
                if (thumbnailFile.exists()) {
                    Glide.with(context).clear(holder.imageViewBookThumbnail);
                    Glide.with(context).load(thumbnailFile).apply(RequestOptions.placeholderOf(R.drawable.ic_book_bin2).error(R.drawable.ic_book_bin2)).transition(DrawableTransitionOptions.withCrossFade(500)).into(holder.imageViewBookThumbnail);
                } else if (!arrayListSubjects.get(position).getEncryptionStatus().equalsIgnoreCase("T")) {
                    if (!arrayListSubjects.get(position).getVaporize().equalsIgnoreCase("T")) {
                        // contentId is passed as the task's position, which ImageLoaderTask
                        // forwards to thumbOfFirstPage.
                        createImageViewThumbnail(contentId, filePath, holder.imageViewBookThumbnail, arrayListSubjects.get(position).getEncryptionStatus());
                    } else {
                        holder.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
                    }
                } else {
                    holder.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
                }
            }
            LinearLayout linearLayout1 = holder.icon;
            if (position == arrayListSubjects.size()) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(R.dimen.text_size_small, R.dimen.text_size_small, 0, R.dimen.text_size_small);
                linearLayout1.setLayoutParams(params);
            }

            // A cover file name (not "null") is loaded as the cell's background drawable. When it
            // can't be decoded, or on out-of-memory or any other error, the title text is written
            // on the cell instead.
            if (arrayListSubjects.get(position).getCoverPageFileName() != null
                    && !arrayListSubjects.get(position).getCoverPageFileName().equalsIgnoreCase("null")) {
                String imagePath = ParamDefaults.CONTENTDIRECOTY
                        + HomeScreen.portalUserId
                        + "/"
                        + arrayListSubjects.get(position).getCoverPageFileName();

                Runtime.getRuntime().gc();
                try {
                    // Drawable.createFromPath returns null when the file can't be read as an
                    // image, which leads to the text fallback below.
                    Drawable myBitmap = Drawable.createFromPath(imagePath);
                    String fileType = arrayListSubjects.get(position).getFileType();
                    if (myBitmap != null) {
                        holder.imageViewBookThumbnail.setBackgroundDrawable(myBitmap);
                    } else {
                        String contentName2 = arrayListSubjects.get(position).getName();
                        if (arrayListSubjects.get(position).getVaporize().equalsIgnoreCase("T")) {
                            Log.i("OneReaderT", "vaporized content name is " + contentName2);
                        }
                        setTextOnCoverPage(contentName2, holder.textViewBookName, fileType);
                    }
                } catch (OutOfMemoryError e) {
                    Runtime.getRuntime().gc();
                    String contentName3 = arrayListSubjects.get(position).getName();
                    String fileType = arrayListSubjects.get(position).getFileType();
                    holder.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
                    if (arrayListSubjects.get(position).getVaporize().equalsIgnoreCase("T")) {
                        Log.i("OneReaderT", "vaporized content name is " + contentName3);
                        holder.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
                    }
                    setTextOnCoverPage(contentName3, holder.textViewBookName, fileType);
                    e.printStackTrace();
                } catch (Exception e) {
                    String contentName4 = arrayListSubjects.get(position).getName();
                    String fileType = arrayListSubjects.get(position).getFileType();
                    if (arrayListSubjects.get(position).getVaporize().equalsIgnoreCase("T")) {
                        Log.i("OneReaderT", "vaporized content name is " + contentName4);
                        holder.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
                    }
                    setTextOnCoverPage(contentName4, holder.textViewBookName, fileType);
                    e.printStackTrace();
                }
            } else {
                Log.i("OneReaderT", "In booklistadapter: image not found");
                String contentName1 = arrayListSubjects.get(position).getName();
                String fileType = arrayListSubjects.get(position).getFileType();
                if (arrayListSubjects.get(position).getVaporize().equalsIgnoreCase("T")) {
                    Log.i("OneReaderT", "vaporized content name is " + contentName1);
                }
                setTextOnCoverPage(contentName1, holder.textViewBookName, fileType);
            }

            final LinearLayout icon = holder.icon;
            final int selectedPosition = position;

            icon.setVisibility(View.VISIBLE);
            final CustomObject customObject = new CustomObject();
            customObject.id = arrayListSubjects.get(selectedPosition).getId();
            customObject.filePath = arrayListSubjects.get(selectedPosition).getFilePath();
            icon.setTag(customObject);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Subject clickeditem = arrayListSubjects.get(selectedPosition);

                    Log.i("HomeScreen", " clicked item is " + clickeditem.getFilePath());
                    String pathName = clickeditem.getFilePath();
                    File file = new File(pathName);
                    if (file.exists()) {
                        String encryptedOrNot = clickeditem.getEncryptionStatus();
                        // Opening follows the same path as the main grid: the file must exist, and
                        // then the decrypt task gets the path, the encryption status and the id.
                        new FileDecrypterAsyncTask(mActivity).execute(pathName, encryptedOrNot, String.valueOf(clickeditem.getId()));
                    } else {
                        Utilities.showToastWithCornerRadius(BookBinActivity.this, "Content Not Found", Toast.LENGTH_LONG);
                    }
                }
            });

            holder.shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int contentId = arrayListSubjects.get(selectedPosition).getId();
                    String filePath = arrayListSubjects.get(selectedPosition).getFilePath();
                    creatDialog(filePath, contentId);
                }
            });
            // Starts a drag the same way as the main grid, putting this row's content id into
            // contentIdDragging for the drop handler on the bin list.
            icon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    int contentId = arrayListSubjects.get(selectedPosition).getId();
                    String filePath = arrayListSubjects.get(selectedPosition).getFilePath();

                    if (filePath == null) {
                        Log.i("HomeScreen", " clicked item is ");
                    } else {
                        File file = new File(filePath);
                        if (file.exists()) {

                            if (filePath == null) {
                                return false;
                            }
                            contentIdDragging = contentId;
                            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                            v.startDrag(null, shadowBuilder, v, 0);
                            return true;
                        } else {
                            Utilities.showToastWithCornerRadius(BookBinActivity.this, "Content Not Found", Toast.LENGTH_LONG);
                            return true;
                        }
                    }
                    return true;
                }
            });
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public class ViewHolderRecyclerViewHorAdapter extends RecyclerView.ViewHolder {
            public TextView textViewBookName;
            public ImageView imageViewBookThumbnail, shareIcon;
            public LinearLayout icon;

            public ViewHolderRecyclerViewHorAdapter(View itemView) {
                super(itemView);

                textViewBookName = itemView.findViewById(R.id.textViewBookName);
                imageViewBookThumbnail = itemView.findViewById(R.id.imageViewBookThumbnail);
                icon = itemView.findViewById(androidx.media.R.id.icon);
                shareIcon = itemView.findViewById(R.id.bookBin_share_iv);
            }
        }

    }

    /**
     * Lists one titled horizontal row per map entry. Each row's books are sorted by name, ignoring
     * case, and placed in a RecyclerViewHorAdapter. An arrow signals that more books lie off to
     * the right.
     */
    public class GridViewHorVerAdapter extends BaseAdapter {
        public int counterForColor = 0;
        private Context context;
        private RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager
                        = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int lastVisibleItem = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            }
        };
        /**
         * The entries are copied into a list in the map's insertion order, so rows can be read by
         * index.
         */
        ArrayList<Map.Entry<String, ArrayList<Subject>>> listOfEntryBookWithBin;

        public GridViewHorVerAdapter(Context context, LinkedHashMap<String, ArrayList<Subject>> binWithMap) {
            this.context = context;
            Set<Map.Entry<String, ArrayList<Subject>>> listOfEntry = binWithMap.entrySet();
            listOfEntryBookWithBin = new ArrayList<Map.Entry<String, ArrayList<Subject>>>(listOfEntry);
        }

        @Override
        public int getCount() {
            return listOfEntryBookWithBin.size();
        }

        @Override
        public Object getItem(int position) {
            return listOfEntryBookWithBin.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call; convertView is not reused.
            View gridViewBbHorVer = convertView;
            ViewHolderGridView holder = null;
            LayoutInflater inflaterBooksList = (LayoutInflater) mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridViewBbHorVer = inflaterBooksList.inflate(
                    R.layout.inflater_bb_hor_ver,
                    null);
            holder = new ViewHolderGridView();
            holder.textViewBbGridHorVer = (TextView) gridViewBbHorVer.findViewById(R.id.textViewBbGridHorVer);
            holder.relativeLayoutBbGridHorVer = (RelativeLayout) gridViewBbHorVer.findViewById(R.id.relativeLayoutBbGridHorVer);
            holder.imageViewBbGridHorVerArrow = (ImageView) gridViewBbHorVer.findViewById(R.id.imageViewBbGridHorVerArrow);
            Utilities.setTypeFaceOpenSans(mActivity, holder.textViewBbGridHorVer);
            holder.recyclerViewBbHorVer = (RecyclerView) gridViewBbHorVer.findViewById(R.id.recyclerViewBbHorVer);
            holder.icon = gridViewBbHorVer.findViewById(androidx.media.R.id.icon);
            holder.shareIcon = gridViewBbHorVer.findViewById(R.id.bookBin_share_iv);
            final ViewHolderGridView finalHolder = holder;
            holder.recyclerViewBbHorVer.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager
                            = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int lastVisibleItem = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // The arrow hides near the end of the row. With 10 books, 4 attached children
                    // and the first fully visible at 5, 4 + 5 = 9 >= 9 hides it. At the start, 4 +
                    // 0 = 4 < 9 shows it.
                    if (lastVisibleItem + firstVisibleItemPosition >= totalItemCount - 1) {
                        finalHolder.imageViewBbGridHorVerArrow.setVisibility(View.GONE);
                    } else {
                        finalHolder.imageViewBbGridHorVerArrow.setVisibility(View.VISIBLE);
                    }

                }
            });

            Map.Entry<String, ArrayList<Subject>> entry = listOfEntryBookWithBin.get(position);
            ArrayList<Subject> listOfSubjects = entry.getValue();
            if (listOfSubjects != null) {
                if (listOfSubjects.size() > 0) {
                    // Before any scroll, the arrow shows when the row holds more books than the
                    // no_of_books dimension converted from pixels to dp.
                    if (listOfSubjects.size() > (int) (getResources().getDimension(R.dimen.no_of_books) / getResources().getDisplayMetrics().density)) {

                        holder.imageViewBbGridHorVerArrow.setVisibility(View.VISIBLE);
                    } else {
                        holder.imageViewBbGridHorVerArrow.setVisibility(View.GONE);
                    }
                    holder.relativeLayoutBbGridHorVer.setVisibility(View.VISIBLE);
                    // The row takes its background from the color resource of its first book, read
                    // before sorting.
                    holder.relativeLayoutBbGridHorVer.setBackgroundResource(listOfSubjects.get(0).getColor());
                    // The sort reorders the map's own list in place, so the next bind sees the
                    // sorted order.
                    Collections.sort(listOfSubjects, new Comparator<Subject>() {
                        @Override
                        public int compare(Subject lhs, Subject rhs) {
                            return lhs.getName().compareToIgnoreCase(rhs.getName());
                        }
                    });
                    RecyclerViewHorAdapter recyclerViewHorAdapter = new RecyclerViewHorAdapter(context, listOfSubjects);
                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                            // Slows smooth scrolling to 200 / densityDpi ms per pixel. At 320 dpi
                            // that is 0.625 ms per pixel, so a 1000 px scroll takes 625 ms.
                            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                                private static final float SPEED = 200f;

                                @Override
                                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                    return SPEED / displayMetrics.densityDpi;
                                }
                            };
                            smoothScroller.setTargetPosition(position);
                            startSmoothScroll(smoothScroller);
                        }
                    };

                    holder.recyclerViewBbHorVer.setLayoutManager(layoutManager);
                    holder.recyclerViewBbHorVer.setAdapter(recyclerViewHorAdapter);
                    holder.recyclerViewBbHorVer.invalidate();
                    holder.recyclerViewBbHorVer.setNestedScrollingEnabled(false);
                } else {
                    holder.relativeLayoutBbGridHorVer.setVisibility(View.GONE);
                }
            } else {
                holder.relativeLayoutBbGridHorVer.setVisibility(View.GONE);
            }
            String title = entry.getKey();
            if (title != null) {
                // Keys must contain a backtick. The text after it becomes the heading, so
                // "Grade5`Science" shows "Science". A second part of "null" shows "Books to bin"
                // instead.
                String[] headings = title.split("`");
                if (headings[1] != null) {
                    if (headings[1].equals("null"))
                        headings[1] = "Books to bin";
                    holder.textViewBbGridHorVer.setText("" + headings[1]);
                    Utilities.setTypeFaceOpenSans(mActivity, holder.textViewBbGridHorVer);
                }
            }
            return gridViewBbHorVer;
        }


        public class ViewHolderGridView {
            public TextView textViewBbGridHorVer;
            public RecyclerView recyclerViewBbHorVer;
            public RelativeLayout relativeLayoutBbGridHorVer;
            public ImageView imageViewBbGridHorVerArrow, shareIcon;
            public LinearLayout icon;

        }

    }

    /**
     * Lists the bin names, highlights the row at currentIndex, and turns each saved bin other than
     * the current one into a drop target for dragged books.
     */
    public class PlayListAdapter extends ArrayAdapter<String> {
        ArrayList<String> playListNames;

        public PlayListAdapter(Context context, ArrayList<String> object) {
            super(context, 0, object);
            // Keeps the activity's own names list by reference, so bins added or removed there
            // show up after notifyDataSetChanged.
            playListNames = object;
        }

        @Override
        public int getCount() {
            return playListNames.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public String getItem(int position) {
            if (playListNames == null)
                return null;
            if (position < 0)
                return null;
            return playListNames.get(position);
        }

        /**
         * Only moves currentIndex. The highlight changes when the list is next redrawn.
         */
        public void setSelectedItem(int position) {
            BookBinActivity.currentIndex = position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            View view = convertView;
            ViewHolderPlayListAdapter holder = null;
            if (view == null) {
                LayoutInflater inflaterBooksList = (LayoutInflater) BookBinActivity.this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflaterBooksList.inflate(
                        R.layout.inflater_bookbin_bin,
                        null);
                holder = new ViewHolderPlayListAdapter();
                holder.textViewBookBinName = (TextView) view.findViewById(R.id.textViewBookBinName);

                // The top and bottom margins are 2% of the screen height each, which is 24 px on a
                // 1200 px tall screen.
                int topBottomPadding = (int) (HomeScreen.screenHeight * 0.02);

                LinearLayout.LayoutParams params;
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                params.setMargins(0, topBottomPadding, 0, topBottomPadding);
                holder.textViewBookBinName.setLayoutParams(params);
                view.setTag(holder);
            } else {
                holder = (ViewHolderPlayListAdapter) view.getTag();
            }
            Utilities.setTypeFaceRobotoLightForTextview(mActivity,
                    holder.textViewBookBinName, Typeface.NORMAL);
            // The highlight is recomputed on every bind, so it follows currentIndex after any
            // notify.
            if (position != currentIndex) {
                view.setBackgroundResource(R.drawable.foldershape);
            } else {
                view.setBackgroundResource(R.drawable.folder_shape2);
            }
            if (playListNames != null && playListNames.size() >= position) {
                holder.textViewBookBinName.setText(playListNames.get(position));
            }
            holder.textViewBookBinName.setTextColor(mActivity.getResources().getColor(R.color.black_80));
            view.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {

                    // Handles each of the expected events

                    if (position != currentIndex && position > 1) {
                        // Rows that are the current bin, or one of the two built-in entries,
                        // return false and ignore the drag. The other rows accept it and react to
                        // the events below.
                        switch (event.getAction()) {
                            case DragEvent.ACTION_DRAG_STARTED:
                            case DragEvent.ACTION_DRAG_LOCATION:
                                break;
                            // Dropping inserts the book into this bin, shows a toast and adds the
                            // id to this bin's list. When the source is itself a saved bin
                            // (currentIndex > 1), the book is also removed from that bin in memory
                            // and in the database, and the source is reloaded, which makes the
                            // drop a move. From "All Books" or "Recent" it is a copy.
                            case DragEvent.ACTION_DROP:
                                v.clearAnimation();
                                int playListID = playList.get(position);
                                long Response = masterDB.insertDataIntoPlayListItemsTable(contentIdDragging, playListID);
                                if (Response != -1) {
                                    Utilities.showToastWithCornerRadius(BookBinActivity.this, "Successfully moved to " + playListNames.get(position), Toast.LENGTH_SHORT);
                                }
                                if (Response != -1 && position != currentIndex) {
                                    contentIdsList.get(position).add(String.valueOf(contentIdDragging));
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                refreshGridViewHorVer();
                                Log.d("Response response", String.valueOf(Response));
                                if (currentIndex > 1) {
                                    contentIdsList.get((int) currentIndex).remove(String.valueOf(contentIdDragging));
                                    contentIds.remove(String.valueOf(contentIdDragging));

                                    int binID = playList.get((int) currentIndex);
                                    deleteContentIdFromPlaylistItems(binID, contentIdDragging);
                                    onItemDeleteFromPlayList();
                                }
                                break;
                            // When the drag ends, this row's plain background is restored and the
                            // list scrolls back to its first row.
                            case DragEvent.ACTION_DRAG_ENDED:
                                playListView.setSelection(0);
                                v.setBackgroundResource(R.drawable.foldershape);
                                return true;
                            // A zoom animation and the highlighted shape mark the row under the
                            // finger. Exiting the row clears both.
                            case DragEvent.ACTION_DRAG_ENTERED:
                                Animation animation = AnimationUtils.loadAnimation(mActivity,
                                        R.anim.zoom_in_zoom_out_animation);
                                animation.reset();
                                v.clearAnimation();
                                v.startAnimation(animation);
                                v.setBackgroundResource(R.drawable.folder_shape2);
                                return true;
                            case DragEvent.ACTION_DRAG_EXITED:
                                v.clearAnimation();
                                v.setBackgroundResource(R.drawable.foldershape);
                                return true;
                            default:
                                return false;
                        }
                        return true;
                    }
                    return false;
                }
            });
            return view;
        }

        class ViewHolderPlayListAdapter {
            private TextView textViewBookBinName;
        }

    }

    /**
     * Wraps a string list for a spinner-style view. Both the closed view and the dropdown inflate
     * a new item each time and show "Bin: " followed by the name.
     */
    public class CustomArrayAdapter extends ArrayAdapter<String> {
        private List<String> objects;
        private Context context;

        public CustomArrayAdapter(Context context, int resourceId,
                                  List<String> objects) {
            super(context, resourceId, objects);
            this.objects = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_custom_spinner, parent, false);
            TextView tv = convertView.findViewById(R.id.tv_book_bin_name);
            tv.setText("Bin: " + objects.get(position));

            return convertView;
        }
    }

    /**
     * The main book grid. In selection mode (binState 2) a tap toggles the book's tick. Otherwise
     * a tap opens the book through the decrypt task, and the share icon opens StudentShareDialog.
     * Every read goes through booksDetails, currDirectory and selectedBooks at the same position.
     */
    public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemBooksBinding itemBooksBinding = ItemBooksBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false
            );
            return new ViewHolder(itemBooksBinding);
        }

        @Override
        public int getItemCount() {
            return (int) Math.ceil(currDirectory.fileCount());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            // The tick overlay exists only in state 2. setCreateBinState notifies the adapter so
            // every cell re-evaluates this check.
            if (binState[0] == 2)
                holder.binding.ivSelection.setVisibility(View.VISIBLE);
            else
                holder.binding.ivSelection.setVisibility(View.GONE);

            // Requires selectedBooks to hold at least as many flags as there are cells.
            // resetSelectedBooks is run after every reload to keep it that way.
            if (selectedBooks.get(position))
                holder.binding.ivSelection.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.zm_ic_tick));
            else
                holder.binding.ivSelection.setImageDrawable(null);

            String pathName = booksDetails.getSubjects().get(position).getFilePath();
            int contentId = booksDetails.getSubjects().get(position).getId();
            String thumbnailPath = ParamDefaults.PDF_IMAGES + "/"
                    + contentId + "_" + ".jpg";
            File thumbnailFile = new File(thumbnailPath);
            String encryptedOrNot = booksDetails.getSubjects().get(position).getEncryptionStatus();
            String coverPageFileName = booksDetails.getSubjects().get(position).getCoverPageFileName();
            File coverPageFile = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + coverPageFileName);
            String coverPageName = booksDetails.getSubjects().get(position).getCoverPageFileName();
            if (coverPageName != null) {
                if (!coverPageName.equals("null")) {
                    File imgFile = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + coverPageFileName);
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                        //Creating the rounded ImageView
                        Bitmap roundBitmap = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), myBitmap.getConfig());
                        Canvas canvas = new Canvas(roundBitmap);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        BitmapShader shader = new BitmapShader(myBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        paint.setShader(shader);
                        canvas.drawRoundRect(new RectF(0, 0, myBitmap.getWidth(), myBitmap.getHeight()), 15, 15, paint);
                        holder.binding.ivBookCover.setImageBitmap(roundBitmap);
                    } else {
                        holder.binding.ivBookCover.setImageResource(R.drawable.ic_book_bin2);
                    }
                } else {
                    holder.binding.ivBookCover.setImageResource(R.drawable.ic_book_bin2);
                }
            } else {
                holder.binding.ivBookCover.setImageResource(R.drawable.ic_book_bin2);
            }
            String FileName = "";
            String fileType = "";
            FileName = booksDetails.getSubjects().get(position).getName();
            fileType = booksDetails.getSubjects().get(position).getFileType();
            setTextOnCoverPage(FileName, holder.binding.tvBookName, fileType);
            // Copies the id and encryption status into this cell's FileInfo so the tap and share
            // handlers can read them from currDirectory.
            FileInfo fileInfo = currDirectory.getFile(position);
            fileInfo.setItemID(booksDetails.getSubjects().get(position).getId());
            fileInfo.setEncryptionStatus(booksDetails.getSubjects().get(position).getEncryptionStatus());

            final CustomObject customObject = new CustomObject();
            customObject.fileInfo = currDirectory.getFile(position);
            customObject.id = customObject.fileInfo.getItemID();

            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode only this cell's tick is redrawn, and no adapter notify is
                    // issued. The flag in selectedBooks is what getSelectedIds reads later.
                    if (binState[0] == 2) {
                        selectedBooks.set(position, !selectedBooks.get(position));
                        if (selectedBooks.get(position))
                            holder.binding.ivSelection.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.zm_ic_tick));
                        else
                            holder.binding.ivSelection.setImageDrawable(null);
                    } else {
                        FileInfo clickeditem = currDirectory.getFile(position);

                        if (clickeditem == null) {
                            return;
                        }

                        String pathName = clickeditem.getPathName();
                        File file = new File(pathName);
                        if (file.exists()) {
                            String encryptedOrNot = clickeditem.getEncryptionStatus();
                            new FileDecrypterAsyncTask(mActivity).execute(pathName, encryptedOrNot, String.valueOf(clickeditem.getItemID()));
                        } else {
                            Utilities.showToastWithCornerRadius(BookBinActivity.this, "Content Not Found", Toast.LENGTH_LONG);
                        }
                    }
                }
            });

            holder.binding.ivShareBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileInfo clickeditem = currDirectory.getFile(position);
                    int contentID = clickeditem.getItemID();
                    // The conduct check runs before sharing, and the share dialog receives
                    // "path#itemName" built from the database lookup for this content and class.
                    if (!Utilities.checkForConduct(BookBinActivity.this)) {
                        return;
                    }
                    try {
                        StudentShareDialog studentShareDialog = new StudentShareDialog(BookBinActivity.this);
                        studentShareDialog.mActivity = mActivity;
                        String shareSelectedContent = clickeditem.getPathName() + "#" + HomeScreen.masterDB.getItemOnCursor(contentID, HomeScreen.teacher.getTeacherClassID());
                        studentShareDialog.sharecontent = shareSelectedContent;
                        studentShareDialog.showDialog();
                    } catch (Exception e) {
                        Utilities.showToastWithCornerRadius(BookBinActivity.this, "Error while reding from database", Toast.LENGTH_LONG);
                    }
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ItemBooksBinding binding;

            public ViewHolder(@NonNull ItemBooksBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Renders a book's first page to an image file with MuPDFThumb in the background, then shows
     * that file with a 500 ms Glide cross-fade. When rendering fails, the default book image is
     * shown.
     */
    public class ImageLoaderTask extends AsyncTask<Integer, String, File> {
        private String filePath = "";
        private int position;
        private Context context;
        private ImageView imageView;

        ImageLoaderTask(Context mContext, int position, String filePath,
                        ImageView imgView) {
            this.context = mContext;
            this.position = position;
            this.filePath = filePath;
            this.imageView = imgView;
        }

        @Override
        protected synchronized File doInBackground(Integer... params) {
            try {
                MuPDFThumb mMuPDFThumb = new MuPDFThumb(context, filePath);
                // Each dimension in pixels is divided by the density to give a dp value, and 5 is
                // subtracted before rendering. For example, a 100 dp dimension at density 2 is 200
                // px, which gives 100 and a 95 target.
                int width = (int) (context.getResources().getDimension(
                        R.dimen.bb_image_width) / getResources()
                        .getDisplayMetrics().density);
                int height = (int) (context.getResources().getDimension(
                        R.dimen.bb_image_height) / getResources()
                        .getDisplayMetrics().density);

                return mMuPDFThumb.thumbOfFirstPage(width - 5, height - 5, position);
            } catch (Exception e) {
                // Any rendering exception returns null, and onPostExecute shows the default image
                // for it.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            try {
                if (result != null) {
                    // The view is cleared first so a pending Glide load from an earlier bind
                    // cannot overwrite this result.
                    Glide.with(context).clear(imageView);
                    Glide.with(context).load(result).transition(DrawableTransitionOptions.withCrossFade(500)).apply(RequestOptions.placeholderOf(R.drawable.ic_book_bin2).error(R.drawable.ic_book_bin2)).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.ic_book_bin2);
                }
            } catch (Exception e) {
                try {
                    imageView.setImageResource(R.drawable.ic_book_bin2);
                } catch (Exception e1) {

                }
            }
        }
    }

    /**
     * One tick flag per book in currDirectory, matched by position.
     */
    List<Boolean> selectedBooks = new ArrayList<>();

    /**
     * Resets every tick to false and sizes the list to the current book count. For example, 7
     * books give seven false flags. It has to be called after any change to currDirectory and
     * before the grid binds again.
     */
    private void resetSelectedBooks()
    {
        selectedBooks.clear();
        int size = (int) Math.ceil(currDirectory.fileCount());
        for (int i=0; i<size; i++)
        {
            selectedBooks.add(false);
        }
    }

    // 0: default bar, 1: bin name entry, 2: book selection
    private void setCreateBinState(final int state)
    {
        switch (state)
        {
            case 0:
                mainBinding.llCreateBin0.setVisibility(View.VISIBLE);
                mainBinding.llCreateBin1.setVisibility(View.GONE);
                mainBinding.llCreateBin2.setVisibility(View.GONE);
                break;
            case 1:
                mainBinding.llCreateBin0.setVisibility(View.GONE);
                mainBinding.llCreateBin1.setVisibility(View.VISIBLE);
                mainBinding.llCreateBin2.setVisibility(View.GONE);
                break;
            case 2:
                mainBinding.llCreateBin0.setVisibility(View.GONE);
                mainBinding.llCreateBin1.setVisibility(View.GONE);
                mainBinding.llCreateBin2.setVisibility(View.VISIBLE);
                break;
        }
        // Notifying rebinds every cell, so each tick overlay matches the new binState.
        bookListAdapter.notifyDataSetChanged();
    }
}
