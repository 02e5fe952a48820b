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
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.artifex.mupdfdemo.MuPDFThumb;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralvatix.one.decrypter.FileDecrypterAsyncTask;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.AllConnectedStudentList;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.rtc.WebRtcClient;
import com.ralvatix.one.master.teacher.selectiveshare.StudentSelectionActivity;
import com.ralvatix.one.master.utility.DfoeCustomDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.books.Home;
import com.ralvatix.one.reader.books.Subject;
import com.ralvatix.one.teacher.whiteboard.WhiteBoardActivity;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;

/**
 * The nested adapters read the activity's fields directly, so the grid, the bin list and the drop
 * handlers all see whatever booksDetails, currDirectory, currentIndex and the bin lists hold at
 * the moment they run.
 */
public class CoolReaderSimple extends Activity {
    public final String TAG = "CoolReaderSimple";
    /**
     * Holds one FileInfo per displayed subject, in the same order as booksDetails. The grid's row
     * count comes from its fileCount and each row looks up its FileInfo by position, so both must
     * be rebuilt together.
     */
    private FileInfo currDirectory;
    /**
     * Subjects of the bin now on screen; static, and replaced with a fresh Home whenever a bin is
     * selected or reloaded.
     */
    private static Home booksDetails;
    private GridView books_list;
    private ContentResolver contentResolver;
    /**
     * Cross-fade length in milliseconds for the Glide thumbnail loads.
     */
    private final int TIME_FOR_FADE = 500;
    private ImageView teacherImageview, connectedTeacherDetails;
    /**
     * Main-thread handler on which mUpdateTimeTask reposts itself.
     */
    private final Handler mHandler = new Handler();
    private TextView timeView;
    ImageButton mback_icon, mprojection_icon, msync_icon, connection_Icon, dndImageSwither, mLockImageView, mhandRaiseImageView;
    private ImageView mBattery_icon;
    private LinearLayout handraise_Layout, createbin_Layout, dnd_Layout, lock_Layout, sync_Layout;
    private LinearLayout home_Layout, help_Layout, projection_Layout;
    TextView txt_create_bin;
    private ListView playListView;
    PlayListAdapter playListAdapter;
    TestsGridViewAdapter adapter;
    /**
     * Bin database ids, index-aligned with playListNames and contentIdsList; getPlayListData puts
     * -1 for All Books at position 0 and -2 for Recent at position 1, so user bins start at
     * position 2.
     */
    ArrayList<Integer> playList = new ArrayList<>();
    /**
     * Bin names shown in the side list; PlayListAdapter keeps this same list object, so additions
     * and removals here show after notifyDataSetChanged.
     */
    ArrayList<String> playListNames = new ArrayList<>();
    /**
     * Content ids per bin, as strings, one inner list per bin; slots 0 and 1 both hold the
     * contentIdsBooks object.
     */
    ArrayList<ArrayList<String>> contentIdsList = new ArrayList<>();
    Activity mActivity;
    /**
     * Database id of the "Books" content type, used as the content_type_id filter in every subject
     * query in this class.
     */
    private static int contenttype_id;
    /**
     * Content id of the book whose long press started the current drag; a bin row's drop handler
     * reads it to file that book.
     */
    private static int contentIdDragging;
    EditText folderName;
    /**
     * Passed to getAllContentDetails; set true only when the Recent entry at position 1 is
     * clicked, and false for every other bin.
     */
    private boolean orderByDate = false;
    private SessionManager smsp;
    private MasterDB masterDB;
    private LayoutInflater inflater1;
    private HandRaiseListAdapter hrlAdapter;
    private ArrayList<HandRaiseStudentDetails> studentDetails;
    private LinearLayout linearLayoutGetBinName;
    private GridView gridViewBbHorVer;
    private TextView textViewBbHomeTitle;
    private EditText editTextBbBinName;
    /**
     * Keeps the hand-raise dialog from opening twice; set when the dialog shows and cleared by its
     * cancel listener and by the clear-all button.
     */
    private boolean isShowingDialog = false;
    ImageButton imageButtonBinCreationOk, imageButtonBinCreationCancel;
    /**
     * Selected bin position, shared with PlayListAdapter for highlighting and drag filtering, and
     * persisted through SessionManager so a restart reopens the same bin.
     */
    public static long currentIndex;
    /**
     * Selection held before a long press, restored when the bin-delete dialog is cancelled.
     */
    private long indexBeforeBinDelete;
    /**
     * Chooses which grid the bin screens restore: gridViewBbHorVer when true, books_list
     * otherwise.
     */
    private static boolean playListIsThere;
    /**
     * Hand-raise dialog; the swipe and clear-all handlers cancel it once no raised hands remain.
     */
    private Dialog mainDialog;
    /**
     * Most recently started thumbnail task; only this one is cancelled in onStop and onDestroy.
     */
    private ImageLoaderTask imageLoaderTask = null;
    /**
     * Caller tag from the "From" extra; the back button returns to HomeScreen for an empty tag and
     * to WhiteBoardActivity for "WhiteBoard".
     */
    private String ComingFrom = "";
    AlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utilities.deleteFolder();
        try {
            // The caller tag is read before any view exists; an exception here is only logged and
            // the empty default stays.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                ComingFrom = extras.getString("From");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the display awake while the book list is shown and takes the window out of
        // fullscreen so the status bar stays visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.home_screen);
        mActivity = this;
        // initilize must run before the adapter below is built, because it creates booksDetails
        // and fills it from the database.
        initilize();
        // Glide's disk cache may only be cleared off the main thread, so it and the app cache are
        // cleared on a background thread, while clearMemory below has to stay on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utilities.deleteCache(CoolReaderSimple.this);
                Glide.get(CoolReaderSimple.this).clearDiskCache();
            }
        }).start();
        Glide.get(this).clearMemory();
        // The subject list is handed to ArrayAdapter, but the adapter's count and rows come from
        // currDirectory and booksDetails, which later bin clicks replace.
        adapter = new CoolReaderSimple.TestsGridViewAdapter(mActivity, booksDetails.getSubjects());
        books_list.setAdapter(adapter);
        // Replaces the bin adapter createViews installed with a new one over the same name list;
        // getPlayListData always adds the two built-in names, so after initilize the list holds at
        // least two entries.
        if (playListNames != null) {
            if (playListNames.size() > 0) {
                playListView.setVisibility(View.VISIBLE);
                playListAdapter = new PlayListAdapter(mActivity, playListNames);
                playListView.setAdapter(playListAdapter);
            } else {
                playListView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Order is fixed: loadContent fills contentIdsBooks before getPlayListData shares it with the
     * built-in bins, createViews needs the finished name list, and the three status setters need
     * the image buttons createViews looks up.
     */
    private void initilize() {
        smsp = SessionManager.getInstance(this);
        masterDB = MasterDB.getInstance(this);
        contentResolver = getContentResolver();
        currDirectory = new FileInfo();
        booksDetails = new Home();
        loadContent();//getting content data from database
        getPlayListData();//get from database
        createViews();//get all the views and add click listener
        setDNDStatus();//set image for dnd click/unclick
        setLockViewStatus();//set image for lock click/unclick
        setHandRaiseStatus(null);
    }

    /**
     * Builds the All Books view: looks up the Books content type, fetches content ids and the
     * matching subjects, and for each subject appends its id to contentIdsBooks and the subject to
     * booksDetails. Any exception is logged and finishes the activity.
     */
    private void loadContent() {
        try {
            // Cached in the static field so every later bin query filters by the same type id
            // without another lookup.
            contenttype_id = masterDB.getContentType("Books");
            String emptyList = null;
            //get the list of content ids from content table
            contentIds = (ArrayList<String>) masterDB.getContentIDsFromContentClassInstanceTable(emptyList);
            // toArray fills and returns the given array when it is exactly the list's size, so
            // contentIdValues ends up holding every id.
            String contentIdValues[] = new String[contentIds.size()];
            contentIdValues = contentIds.toArray(contentIdValues);

            ArrayList<Subject> arrayListSubjects = new ArrayList<>();
            // The type filter is built by concatenating the integer id; the first load passes
            // orderByDate false, the same flag the All Books entry uses when clicked.
            arrayListSubjects = masterDB.getAllContentDetails("content_type_id =" + contenttype_id, contentIdValues, orderByDate);
            for (int i = 0; i < arrayListSubjects.size(); i++) {
                contentIdsBooks.add(arrayListSubjects.get(i).getId() + "");
                booksDetails.addSubject(arrayListSubjects.get(i));
            }

            // Second pass builds currDirectory from booksDetails so each FileInfo sits at its
            // subject's index, which the grid adapter's getView depends on.
            for (int i = 0; i < booksDetails.getSubjects().size(); i++) {
                currDirectory.addFile(new FileInfo(booksDetails.getSubjects().get(i).getFilePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


    /**
     * Reads user bins with the query argument "0", each with its content ids, then inserts the two
     * built-in entries at the front. Example: user bins A (id 7) and B (id 9) end up as playList
     * [-1, -2, 7, 9] and playListNames [All Books, Recent, A, B], so user bins always begin at
     * position 2, which the long-click, title and drag handlers rely on.
     */
    void getPlayListData() {
        Cursor cursor = masterDB.getPlayList(new String[]{String.valueOf(0)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Column 0 is the bin id and column 1 its name; the id keys the item query below.
                int id = cursor.getInt(0);
                playList.add(id);
                playListNames.add(cursor.getString(1));
                Cursor cursorPlayList = masterDB.getPlayListItem(id);
                // Stays 0 when the item cursor is null, giving that bin an empty id list.
                int length = 0;
                if (cursorPlayList != null) {
                    length = cursorPlayList.getCount();
                }
                ArrayList<String> contentId = new ArrayList<>(length);
                if (cursorPlayList != null && cursorPlayList.moveToFirst()) {
                    do {
                        // Item ids are kept as strings so they can go straight into query
                        // arguments and be matched against String.valueOf(contentIdDragging) when
                        // a book is moved.
                        contentId.add(String.valueOf(cursorPlayList.getInt(0)));
                    } while (cursorPlayList.moveToNext());
                }
                // Each item cursor is closed inside the loop, so only the outer bin cursor stays
                // open until the end.
                if (cursorPlayList != null)
                    cursorPlayList.close();
                // Added in cursor order, so slot i here matches slot i of playList and
                // playListNames.
                contentIdsList.add(contentId);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        //adding default playlist
        playList.add(0, -1);
        // Inserting at 0 and then at 1 shifts every user bin two places right. Both built-in slots
        // receive the same contentIdsBooks object, so a change made through either slot also
        // changes the All Books id list.
        playListNames.add(0, "All Books");
        contentIdsList.add(0, contentIdsBooks);
        // Recent has no id list of its own; the click handler maps position 1 to slot 0 and asks
        // for date order instead.
        playList.add(1, -2);
        playListNames.add(1, "Recent");
        contentIdsList.add(1, contentIdsBooks);
    }

    /**
     * Looks up every view, applies fonts, wires the bin list and toolbar listeners, and re-selects
     * the bin saved in SessionManager.
     */
    private void createViews() {
        handraise_Layout = (LinearLayout) findViewById(R.id.handraise_layout);
        createbin_Layout = (LinearLayout) findViewById(R.id.createBin);
        txt_create_bin = (TextView) findViewById(R.id.txt_create_bin);
        dnd_Layout = (LinearLayout) findViewById(R.id.dnd_layout);
        lock_Layout = (LinearLayout) findViewById(R.id.lock_layout);
        sync_Layout = (LinearLayout) findViewById(R.id.sync_layout);
        projection_Layout = (LinearLayout) findViewById(R.id.projection_layout);
        help_Layout = (LinearLayout) findViewById(R.id.help_layout);
        home_Layout = (LinearLayout) findViewById(R.id.home_layout);
        mhandRaiseImageView = (ImageButton) findViewById(R.id.img_handraise_icon_whiteBoard);
        connection_Icon = (ImageButton) findViewById(R.id.connection_icon);
        mLockImageView = (ImageButton) findViewById(R.id.img_lock_icon);
        dndImageSwither = (ImageButton) findViewById(R.id.img_dnd);
        mback_icon = (ImageButton) findViewById(R.id.back_icon);
        mprojection_icon = (ImageButton) findViewById(R.id.projection_icon);
        msync_icon = (ImageButton) findViewById(R.id.sync_new_icon);

        TextView txt_module_icon = (TextView) findViewById(R.id.txt_module_icon);
        Utilities.setTypeFaceRobotoRegularForTextview(mActivity, txt_module_icon, 0);
        TextView txt_home_icon = (TextView) findViewById(R.id.txt_home_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_home_icon, 0);
        TextView txt_dnd_icon = (TextView) findViewById(R.id.txt_dnd_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_dnd_icon, 0);
        TextView txt_lock_icon = (TextView) findViewById(R.id.txt_lock_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_lock_icon, 0);
        TextView txt_sync_icon = (TextView) findViewById(R.id.txt_sync_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_sync_icon, 0);
        TextView txt_projection_icon = (TextView) findViewById(R.id.txt_projection_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_projection_icon, 0);
        TextView txt_handRaise_icon = (TextView) findViewById(R.id.txt_handraise_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_handRaise_icon, 0);
        TextView txt_help_icon = (TextView) findViewById(R.id.txt_help_icon);
        Utilities.setTypeFaceRobotoLightForTextview(HomeScreen.context, txt_help_icon, 0);
        Utilities.setTypeFaceRobotoMediumForTextview(HomeScreen.context, txt_create_bin, 0);

        books_list = (GridView) findViewById(R.id.books_list);
        gridViewBbHorVer = (GridView) findViewById(R.id.gridViewBbHorVer);
        textViewBbHomeTitle = (TextView) findViewById(R.id.textViewBbHomeTitle);
        linearLayoutGetBinName = (LinearLayout) findViewById(R.id.linearLayoutGetBinName);
        Button buttonBbBinNameOk = (Button) findViewById(R.id.buttonBbBinNameOk);
        Button buttonBbBinNameCancel = (Button) findViewById(R.id.buttonBbBinNameCancel);
        editTextBbBinName = (EditText) findViewById(R.id.editTextBbBinName);
        Utilities.setTypeFaceRobotoMediumForTextview(mActivity, textViewBbHomeTitle, 0);
        textViewBbHomeTitle.setVisibility(View.GONE);
        // A non-zero session id means a class session is running, so the connection icon starts in
        // its connected state.
        if (HomeScreen.sessionId != 0) {
            connection_Icon.setImageResource(R.drawable.connected_new_icon);
        }
        // Inline bin-name panel: the trimmed name needs at least three characters and only ASCII
        // letters and digits, with no spaces; a valid name is saved as a user bin and the panel is
        // swapped back for a grid. Example: "ab" fails the length test, "Unit 1" fails the
        // pattern, and "Unit1" is added.
        buttonBbBinNameOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bbBinName = editTextBbBinName.getText().toString().trim();
                if (bbBinName != null) {
                    if (bbBinName.length() > 2) {
                        if (bbBinName.matches("^[a-zA-Z0-9]+$")) {
                            addNewFolderToListView(bbBinName, 0);
                            linearLayoutGetBinName.setVisibility(View.GONE);
                            if (playListIsThere)
                                gridViewBbHorVer.setVisibility(View.VISIBLE);
                            else
                                books_list.setVisibility(View.VISIBLE);
                        } else {
                            Utilities.showToastWithCornerRadius(mActivity, "Enter alphanumeric", Toast.LENGTH_LONG);
                        }
                    } else {
                        Utilities.showToastWithCornerRadius(mActivity, "Enter alteast 2 character", Toast.LENGTH_LONG);
                    }
                }

            }
        });
        // Cancel only hides the panel and brings the grid back; nothing is saved.
        buttonBbBinNameCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayoutGetBinName.setVisibility(View.GONE);
                if (playListIsThere)
                    gridViewBbHorVer.setVisibility(View.VISIBLE);
                else
                    books_list.setVisibility(View.VISIBLE);
            }
        });


        // Single choice lets the list keep one checked row, while the visible highlight comes from
        // row backgrounds and currentIndex.
        playListView = (ListView) findViewById(R.id.playList);
        playListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        playListAdapter = new PlayListAdapter(mActivity, playListNames);
        playListView.setAdapter(playListAdapter);

        // Restores the saved bin only when its position still exists; position 0 needs no click
        // because onCreate already shows All Books. Example: a saved 3 with four names sets
        // currentIndex to 3 and schedules a click on row 3.
        if (playListNames != null && playListNames.size() > smsp.getSelectedBinInHome()) {
            currentIndex = smsp.getSelectedBinInHome();
            if (smsp.getSelectedBinInHome() != 0) {
                // Posted so the click runs after onCreate returns and the list has its adapter;
                // the size is checked again inside because the list can change before the post
                // runs.
                new android.os.Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (playListNames.size() > currentIndex) {
                            // The row view comes from the adapter rather than from the list, so
                            // the click handler colours a detached view but can still read the bin
                            // name from it for the title.
                            playListView.performItemClick(playListView.getAdapter().getView((int) currentIndex, null, null), (int) currentIndex, playListView.getAdapter().getItemId((int) currentIndex));
                            playListAdapter.setSelectedItem((int) currentIndex);
                            playListView.smoothScrollToPosition((int) currentIndex);
                            playListAdapter.notifyDataSetChanged();

                        }
                    }
                });
            }
        }

        // Clears the encrypted-file name held in MasterTApplication, brings the existing
        // HomeScreen to the front instead of stacking a new one, and finishes this screen.
        home_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasterTApplication.encryptedFileName = null;
                Intent i = new Intent(mActivity, HomeScreen.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                mActivity.startActivity(i);
                mActivity.finish();
            }
        });

        // Clears the same encrypted-file name as Home; the destination depends on ComingFrom, and
        // any tag other than empty or "WhiteBoard" leaves this screen open.
        mback_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MasterTApplication.encryptedFileName = null;
                if (ComingFrom.equals("")) {
                    Intent i = new Intent(mActivity, HomeScreen.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    mActivity.startActivity(i);
                    mActivity.finish();
                } else if (ComingFrom.equals("WhiteBoard")) {
                    Intent i = new Intent(mActivity, WhiteBoardActivity.class);
                    mActivity.startActivity(i);
                    mActivity.finish();
                }

            }
        });


        // Positions 0 and 1 are the built-in entries and return false, so the long press is not
        // consumed and no delete is offered; for a user bin the current selection is saved first
        // so cancelling the dialog can restore it.
        playListView.setOnItemLongClickListener(
                new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position < 2) {
                            return false;
                        }
                        indexBeforeBinDelete = currentIndex;
                        currentIndex = position;
                        AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                        dialogForBindelete(position);
                        return true;
                    }
                }
        );
        // Selecting a bin resets the highlights, shows the grid, remembers the position, sets the
        // title for user bins, then rebuilds contentIds, booksDetails and currDirectory from that
        // bin's ids and redraws the grid.
        playListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // getChildAt only covers rows currently laid out, so indexes past the
                        // visible rows return null and are skipped.
                        for (int i = 0; i < playList.size(); i++) {
                            LinearLayout iv = (LinearLayout) parent.getChildAt(i);
                            if (iv != null) {
                                iv.setBackgroundResource(R.drawable.foldershape);
                            }
                        }
                        view.setSelected(true);
                        // The clicked row is marked directly, since the adapter's own highlighting
                        // only follows currentIndex on its next redraw.
                        view.setBackgroundResource(R.drawable.folder_shape2);
                        // Hides the inline name panel in case it was left open.
                        linearLayoutGetBinName.setVisibility(View.GONE);
                        checkHorVerGridOrNormalGrid();
                        if (playListIsThere) {
                            if (position == 0) {
                                gridViewBbHorVer.setVisibility(View.VISIBLE);
                                books_list.setVisibility(View.GONE);
                            } else {
                                books_list.setVisibility(View.VISIBLE);
                                gridViewBbHorVer.setVisibility(View.GONE);
                            }
                        } else {
                            books_list.setVisibility(View.VISIBLE);
                            gridViewBbHorVer.setVisibility(View.GONE);
                        }
                        // Stored before the rebuild and persisted so a restart reopens this bin.
                        currentIndex = position;
                        if (smsp != null)
                            smsp.setSelectedBinInHome(position);
                        // Only user bins, at position 2 and above, show a title, copied from the
                        // clicked row's name view.
                        if (position > 1) {
                            textViewBbHomeTitle.setVisibility(View.VISIBLE);
                            TextView binName = (TextView) view.findViewById(R.id.textViewBookBinName);
                            textViewBbHomeTitle.setText(binName.getText());
                            Utilities.setTypeFaceRobotoMediumForTextview(mActivity, textViewBbHomeTitle, 0);
                        } else {
                            textViewBbHomeTitle.setVisibility(View.GONE);
                        }
                        // contentIds is emptied and refilled rather than replaced, so the field
                        // keeps one list object for the whole activity.
                        contentIds.clear();
                        booksDetails = new Home();
                        currDirectory = new FileInfo();
                        // Recent reads slot 0's ids and asks for date order. Example: clicking
                        // position 1 sets orderByDate true and queries every book id; clicking
                        // position 4 queries slot 4's ids with orderByDate false.
                        if (position == 1) {
                            orderByDate = true;
                            position = 0;
                        } else {
                            orderByDate = false;
                        }
                        contentIds.addAll(contentIdsList.get(position));
                        currDirectory = null;
                        currDirectory = new FileInfo();
                        // An empty bin skips the query, leaving booksDetails and currDirectory
                        // empty so the grid shows no books.
                        if (contentIds != null && contentIds.size() > 0) {
                            String[] contentIdValues = new String[contentIds.size()];
                            contentIdValues = contentIds.toArray(contentIdValues);
                            ArrayList<Subject> arrayListSubjects = new ArrayList<>();
                            try {
                                // The IN list gets placeholders from makePlaceholderForBin and the
                                // ids go in as separate arguments; a JSONException is logged and
                                // leaves the bin empty.
                                arrayListSubjects = masterDB.getAllContentDetails("content_type_id =" + contenttype_id + " AND content_id IN" + " (" + Utilities.makePlaceholderForBin(contentIdValues) + ")", contentIdValues, orderByDate);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; i < arrayListSubjects.size(); i++) {
                                booksDetails.addSubject(arrayListSubjects.get(i));
                            }
                            for (int i = 0; i < booksDetails.getSubjects().size(); i++) {
                                currDirectory.addFile(new FileInfo(booksDetails.getSubjects().get(i).getFilePath()));
                            }
                        }
                        // The existing adapter is only told to redraw: its count and rows read the
                        // fields just replaced, so no new adapter is needed.
                        if (playListIsThere) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new CoolReaderSimple.TestsGridViewAdapter(mActivity, booksDetails.getSubjects());
                                books_list.setAdapter(adapter);
                            }
                        } else {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                }
        );
        //set click listeners
        handraise_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showhandRaiseList();
            }
        });
        createbin_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogForCreateBin();
            }
        });
        // Toggles do-not-disturb only during a session and when canConductPulse allows it; 1000 is
        // reported as no students connected and 1001 as no control. The stored status decides the
        // direction: "true" in any case is switched off with DND:0, anything else is switched on
        // with DND:1, and the icon follows.
        dnd_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeScreen.sessionId == 0) {
                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
                    return;
                }
                if (Utilities.canConductPulse() == 1000) {
                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "No students connected", Toast.LENGTH_LONG);
                    return;
                }
                if (Utilities.canConductPulse() == 1001) {
                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "You don't have control", Toast.LENGTH_LONG);
                    return;
                }
                String dndStatus = Utilities.getDNDStatus(CoolReaderSimple.this);
                if (dndStatus.equalsIgnoreCase("true")) {
                    Utilities.updateDNDInDatabase(CoolReaderSimple.this, "false");
                    Utilities.sendMessageToService(CoolReaderSimple.this, "DND:0");
                    dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
                } else {
                    Utilities.updateDNDInDatabase(CoolReaderSimple.this, "true");
                    Utilities.sendMessageToService(CoolReaderSimple.this, "DND:1");
                    dndImageSwither.setImageResource(R.drawable.active_dnd_icon);
                }
            }
        });
        // Runs the same session and control checks as do-not-disturb before sendLockMessage flips
        // the lock.
        lock_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeScreen.sessionId == 0) {
                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
                    return;
                }
                if (Utilities.canConductPulse() == 1000) {
                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "No students connected", Toast.LENGTH_LONG);
                    return;
                }
                if (Utilities.canConductPulse() == 1001) {
                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "You don't have control", Toast.LENGTH_LONG);
                    return;
                }
                sendLockMessage();
            }
        });
        // Sync and projection are not run from this screen; their buttons only say where those
        // features work.
        sync_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "Sync screen works in Book Bin and Whiteboard", Toast.LENGTH_SHORT);
            }
        });
        projection_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "Projection works in Book Bin, Whiteboard, Buzzer, Pulse, Multimedia", Toast.LENGTH_SHORT);
            }
        });
        // The connected-student list opens only during a session; otherwise the session-break
        // message is shown.
        help_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeScreen.sessionId != 0) {
                    Intent intent = new Intent(CoolReaderSimple.this, AllConnectedStudentList.class);
                    startActivity(intent);
                } else {
                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
                    return;
                }
            }
        });

    }


    /**
     * Asks before deleting the bin at pos, reusing the session-confirmation layout with its
     * magic-pin section hidden. The dialog is not cancelable, so one of its two buttons must close
     * it.
     */
    public void dialogForBindelete(final int pos) {
        final Dialog sessionDialogConformation = new Dialog(CoolReaderSimple.this, android.R.style.Theme_Black_NoTitleBar);
        // These flags go to the activity window, not to the dialog.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A transparent window background lets the layout's own shape show through.
        sessionDialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        sessionDialogConformation.setContentView(R.layout.dialog_session_start_conformation_layout);

        TextView selectedSessionName = (TextView) sessionDialogConformation.findViewById(R.id.selected_SessionName);
        TextView session_dialog_msg = (TextView) sessionDialogConformation.findViewById(R.id.session_dialog_msg);
        TextView maicpinmsg = (TextView) sessionDialogConformation.findViewById(R.id.txt_maicpin_msg);
        LinearLayout ShowingMagicPindetails = (LinearLayout) sessionDialogConformation.findViewById(R.id.ShowingMagicPindetails);
        LinearLayout WithoutMagicPinlayout = (LinearLayout) sessionDialogConformation.findViewById(R.id.WithoutMagicPinlayout);

        TextView text_for_magicpin = (TextView) sessionDialogConformation.findViewById(R.id.text_for_magicpin);
        final Button buttonSessionStartOk = (Button) sessionDialogConformation.findViewById(R.id.btn_start_selected_session);
        Button buttonSessionStartCancel = (Button) sessionDialogConformation.findViewById(R.id.btn_cancel_selected_session);
        TextView sessionDialogMsg = (TextView) sessionDialogConformation.findViewById(R.id.session_dialog_msg);

        Utilities.setTypeFaceRobotoLightForTextview(this, maicpinmsg, 0);
        Utilities.setTypeFaceRobotoMediumForTextview(this, selectedSessionName, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, buttonSessionStartOk, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, buttonSessionStartCancel, 0);
        Utilities.setTypeFaceRobotoLightForTextview(this, session_dialog_msg, 0);
        Utilities.setTypeFaceRobotoBoldForTextview(this, text_for_magicpin, 0);
        sessionDialogConformation.setCancelable(false);

        selectedSessionName.setText("Do you want to delete the bin?");
        sessionDialogMsg.setText("Delete the bin");
        ShowingMagicPindetails.setVisibility(View.GONE);
        WithoutMagicPinlayout.setVisibility(View.VISIBLE);

        buttonSessionStartOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Removes the bin from the database and all three lists, then falls back to All
                // Books at position 0, reloads its books and hides the bin title.
                deleteFolderFromPlayList(pos);
                // Set before the reload, because onItemDeleteFromPlayList reads currentIndex to
                // pick the bin.
                currentIndex = 0;
                onItemDeleteFromPlayList();
                checkHorVerGridOrNormalGrid();
                textViewBbHomeTitle.setVisibility(View.GONE);
                sessionDialogConformation.dismiss();

            }
        });
        buttonSessionStartCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Undoes the currentIndex change the long press made.
                currentIndex = indexBeforeBinDelete;
                sessionDialogConformation.dismiss();
            }
        });
        sessionDialogConformation.show();
    }

    /**
     * The icon follows the stored status: "true" in any case shows active. Any exception, such as
     * a null status, is logged and leaves the icon as it was.
     */
    public void setDNDStatus() {
        try {
            String dndSatus = Utilities.getDNDStatus(this);
            if (dndSatus.equalsIgnoreCase("true")) {
                dndImageSwither.setImageResource(R.drawable.active_dnd_icon);
            } else {
                dndImageSwither.setImageResource(R.drawable.inactive_dnd_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the lock icon, driven by the lock status stored in the database.
     */
    public void setLockViewStatus() {
        try {
            String lockStatus = Utilities.getLockStatusFromDB(this);
            if (lockStatus.equalsIgnoreCase("true")) {
                mLockImageView.setImageResource(R.drawable.active_lock_icon);
            } else {
                mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored lock state once, flips the icon and the database, then tells all students
     * using the value read before the flip: stored "false" sends LOCK:1 and anything else sends
     * LOCK:2. Example: stored "true" switches the icon to inactive, saves "false" and sends
     * LOCK:2.
     */
    public void sendLockMessage() {
        String lockStatus = Utilities.getLockStatusFromDB(this);
        try {
            if (lockStatus.equals("true")) {
                mLockImageView.setImageResource(R.drawable.inactive_lock_icon);
                updateLockInDatabase("false");
            } else {
                mLockImageView.setImageResource(R.drawable.active_lock_icon);
                updateLockInDatabase("true");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lockStatus.equals("false")) {
            RTCUtilities.sendMessageToAllStudents("LOCK:1", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
        } else {
            RTCUtilities.sendMessageToAllStudents("LOCK:2", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
        }
    }

    /**
     * Called when this activity is already running and receives another start; the intent goes to
     * processIntent without replacing the one getIntent() returns.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            processIntent(intent);
        }
    }

    private boolean processIntent(Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals("customAction")) {
            String msg = intent.getStringExtra("message");
            String[] msgArray = msg.split("@@");
            if (msgArray[0].equalsIgnoreCase("handraise")) {
                try {
                    // A bare "handraise" without "@@" leaves no second element, and the resulting
                    // exception is caught and logged here.
                    setHandRaiseStatus(msgArray[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.startsWith("StudentListForMute")) {
                Utilities.showDialogForStudentList(this);
            }
        }
        return true;
    }

    /**
     * Wraps the utility so callers need not handle its exceptions; a failure is only logged.
     */
    public void updateLockInDatabase(String lockState) {
        try {
            Utilities.updateLockInDatabase(this, lockState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows raised hands in a swipe-to-dismiss list inside an AlertDialog. It refuses during a
     * session break or while one is already open, and shows a toast when the database returns
     * none.
     */
    private void showhandRaiseList() {
        if (HomeScreen.sessionId == 0) {
            Utilities.showToastWithCornerRadius(mActivity, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
            return;
        }
        if (isShowingDialog) {
            return;
        }
        try {
            // An exception leaves studentDetails at its previous value, so the size check below
            // decides from that.
            studentDetails = MasterDB.getInstance(mActivity).getHandraiseDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != studentDetails && studentDetails.size() > 0) {
            inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            View v = inflater1.inflate(R.layout.swipe_listview, null);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            builder1.setView(v);
            ListView lv = (ListView) v.findViewById(R.id.customlistview);
            hrlAdapter = new HandRaiseListAdapter(CoolReaderSimple.this, R.layout.custom_handraise, studentDetails, HomeScreen.staffId);
            lv.setAdapter(hrlAdapter);
            hrlAdapter.notifyDataSetChanged();
            Button clearAll = (Button) v.findViewById(R.id.button_clearall);
            // Clear all empties the list, deletes every record by passing a null id, and cancels
            // the dialog; the cancel listener then refreshes the icon and resets isShowingDialog.
            clearAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                    new SwipeDismissListViewTouchListener(lv, new SwipeDismissListViewTouchListener.DismissCallbacks() {
                        // Every row may be swiped away.
                        public boolean canDismiss(int position) {
                            return true;
                        }

                        // Positions arrive highest first, so removing one item does not shift the
                        // indexes still to be handled. Each removal also deletes that record by
                        // id, and the dialog is cancelled once the database count reaches 0.
                        public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                            for (int position : reverseSortedPositions) {
                                HandRaiseStudentDetails handRaiseStudentDetails = (HandRaiseStudentDetails) hrlAdapter.getItem(position);
                                hrlAdapter.remove(handRaiseStudentDetails);
                                try {
                                    // If the delete throws, the exception is logged and the loop
                                    // carries on with the next position.
                                    Utilities.deleteHandraiseFromDB(mActivity, handRaiseStudentDetails.getmId());
                                    if (masterDB.getHandraiseCount() == 0) {
                                        mainDialog.cancel();
                                    }
                                    setHandRaiseStatus(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            hrlAdapter.notifyDataSetChanged();
                        }
                    });
            lv.setOnTouchListener(touchListener);
            lv.setOnScrollListener(touchListener.makeScrollListener());
            mainDialog = builder1.create();
            // The flag is set after show; cancelling by an outside touch or Back runs the cancel
            // listener, which clears it again.
            mainDialog.show();
            isShowingDialog = true;
            mainDialog.setCanceledOnTouchOutside(true);
            // After show, the window's layout width is changed to MATCH_PARENT so the dialog spans
            // the screen width.
            WindowManager.LayoutParams p = mainDialog.getWindow().getAttributes();
            p.width = (int) (WindowManager.LayoutParams.MATCH_PARENT);
            mainDialog.getWindow().setAttributes(p);
            // Any close refreshes the hand-raise icon; only a cancel also clears isShowingDialog.
            mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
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
     * With incoming data, it first hands that data to Utilities.getHandraiseCount; the icon is
     * then set from the call with null, active when the count is above 0 and inactive otherwise.
     * onStart and the dialog listeners call it with null when only a refresh is needed.
     */
    public void setHandRaiseStatus(String data) {
        try {
            if (data != null) {
                int handCount = Utilities.getHandraiseCount(mActivity, data);
            }
            int count = Utilities.getHandraiseCount(mActivity, null);
            if (count > 0) {
                mhandRaiseImageView.setImageResource(R.drawable.active_handraise_icon);
            } else {
                mhandRaiseImageView.setImageResource(R.drawable.inactive_handraise_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a user bin: capitalizes the name with Utilities.makeCapitalLetter, deletes any
     * deleted-bin record with that name and inserts a new bin of type defaultType. An id of -1
     * means the insert failed and the lists stay unchanged; otherwise the name, id and an empty id
     * list are appended at the same index and the name field is cleared.
     */
    void addNewFolderToListView(String name, int defaultType) {
        name = Utilities.makeCapitalLetter(name);
        masterDB.deleteDeletedBinDetails(name);
        int id = masterDB.insertIntoPlayListTable(name, defaultType);
        if (id != -1) {
            playListNames.add(name);
            playList.add(id);
            editTextBbBinName.setText("");
            contentIdsList.add(new ArrayList<String>(0));
        }
        // The bin adapter is created here when missing, so this method can also be the first to
        // fill the list.
        if (playListAdapter != null) {
            playListAdapter.notifyDataSetChanged();
        } else {
            playListAdapter = new PlayListAdapter(mActivity, playListNames);
            playListView.setAdapter(playListAdapter);
            playListAdapter.notifyDataSetChanged();
        }

        playListView.setVisibility(View.VISIBLE);
        // Clears the checked row; the grid is only redrawn and keeps showing the current bin.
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
     * Deletes the bin at position from the database by its id, then removes that index from all
     * three parallel lists so they stay aligned, and empties contentIds. Any exception, such as an
     * index past the end, is swallowed, leaving the lists as they were at that point.
     */
    void deleteFolderFromPlayList(int position) {
        try {
            // The id is read before the list entry is removed, since the removal shifts later ids
            // down.
            int id = playList.get(position);
            masterDB.deleteDataFromPlayList(id);
            playListNames.remove(position);
            playList.remove(position);
            contentIdsList.remove(position);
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
     * Reloads the bin at currentIndex after a bin is deleted, when currentIndex is 0, or after a
     * book is moved out of the current bin. It copies that bin's ids into contentIds, requeries
     * the subjects with orderByDate false and redraws the grid.
     */
    public void onItemDeleteFromPlayList() {
        long position = currentIndex;
        booksDetails = new Home();
        currDirectory = new FileInfo();
        contentIds.clear();
        currDirectory = null;
        currDirectory = new FileInfo();
        // When contentIdsList is empty the bin list is hidden; otherwise the ids at currentIndex
        // are loaded.
        if (contentIdsList != null) {
            if (contentIdsList.size() > 0) {

                contentIds.addAll(contentIdsList.get((int) currentIndex));
                if (contentIds != null && contentIds.size() > 0) {
                    String contentIdValues[] = new String[contentIds.size()];
                    contentIdValues = contentIds.toArray(contentIdValues);
                    ArrayList<Subject> arrayListSubjects = new ArrayList<>();
                    // Both non-null class-id branches run the same placeholder query built by
                    // makePlaceholderForBin; only a null class id switches to makePlaceholders
                    // sized by the id count.
                    if (HomeScreen.teacher.getTeacherClassID() != null) {
                        if (HomeScreen.teacher.getTeacherClassID().equals("0") || HomeScreen.teacher.getTeacherClassID().equals("")) {

                            try {
                                arrayListSubjects = masterDB.getAllContentDetails("content_type_id =" + contenttype_id + " AND content_id IN" + " (" + Utilities.makePlaceholderForBin(contentIdValues) + ")", contentIdValues, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {

                            try {
                                arrayListSubjects = masterDB.getAllContentDetails("content_type_id =" + contenttype_id + " AND content_id IN" + " (" + Utilities.makePlaceholderForBin(contentIdValues) + ")", contentIdValues, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            arrayListSubjects = masterDB.getAllContentDetails("content_type_id =" + contenttype_id + " AND content_id IN" + " (" + Utilities.makePlaceholders(contentIdValues.length) + ")", contentIdValues, false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The same two passes as loadContent keep booksDetails and currDirectory
                    // index-aligned.
                    for (int i = 0; i < arrayListSubjects.size(); i++) {
                        booksDetails.addSubject(arrayListSubjects.get(i));
                    }

                    for (int i = 0; i < booksDetails.getSubjects().size(); i++) {
                        currDirectory.addFile(new FileInfo(booksDetails.getSubjects().get(i).getFilePath()));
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
     * Removes one book from one bin's item table; the caller updates the in-memory lists.
     */
    void deleteContentIdFromPlaylistItems(int playListId, int contentId) {
        masterDB.deleteContentIdFromPlaylistItems(playListId, contentId);
    }

    /**
     * Collects a new bin name in a non-cancelable dialog. The trimmed name needs at least four
     * characters, must pass Utilities.checkNameAndSpace and must not already be in playListNames;
     * failures put an error on the field and keep the dialog open. Example: "Sci" fails the length
     * check, and an existing "Maths" gets "Maths already exist".
     */
    private void showDialogForCreateBin() {
        final Dialog folderNameDialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar);
        // requestFeature has to come before setContentView, which the platform requires.
        folderNameDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        folderNameDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        folderNameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        folderNameDialog.setContentView(R.layout.dialog_with_edittextview_layout);

        final Button sureButton = (Button) folderNameDialog.findViewById(R.id.btn_save);
        Button cancelButton = (Button) folderNameDialog.findViewById(R.id.btn_cancel);
        final EditText folderName = (EditText) folderNameDialog.findViewById(R.id.folderName);
        TextView dialogHeader = (TextView) folderNameDialog.findViewById(R.id.dialog_header);

        Utilities.setTypeFaceRobotoMediumForTextview(mActivity, dialogHeader, 0);
        Utilities.setTypeFaceRobotoRegularForButton(mActivity, sureButton, 0);
        Utilities.setTypeFaceRobotoRegularForButton(mActivity, cancelButton, 0);
        Utilities.setTypeFaceRobotoLightForEditTextview(mActivity, folderName, 0);
        dialogHeader.setText("Please enter Bin name");
        folderNameDialog.setCancelable(false);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String folderName1 = folderName.getText().toString().trim();
                if (folderName1 != null) {
                    if (folderName1.length() > 3) {
                        if (Utilities.checkNameAndSpace(folderName1)) {
                            if (!Utilities.checkListWithString(playListNames, folderName1)) {
                                folderNameDialog.dismiss();
                                // The count taken before the insert is the success signal, because
                                // addNewFolderToListView appends only when the database returns an
                                // id.
                                int binCount = playListNames.size();
                                addNewFolderToListView(folderName1, 0);
                                if (playListNames.size() > binCount) {
                                    Utilities.showToastWithCornerRadius(mActivity, "Bin created successfully", Toast.LENGTH_SHORT);
                                } else {
                                    Utilities.showToastWithCornerRadius(mActivity, "Unable to create bin", Toast.LENGTH_SHORT);
                                }
                            } else {
                                folderName.setError(folderName1 + " already exist");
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
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel refreshes the bin list and the grid before closing.
                clickThePositionInBin(0);
                folderNameDialog.dismiss();
            }
        });
        folderNameDialog.show();
    }

    /**
     * Refreshes the bin list and the grid, creating the bin adapter if it is missing, and clears
     * any checked row.
     */
    private void clickThePositionInBin(int position) {
        if (playListAdapter != null) {
            playListAdapter.notifyDataSetChanged();
        } else {
            playListAdapter = new PlayListAdapter(mActivity, playListNames);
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
     * Wraps a title for the cover text. Titles over 50 characters are cut to their first 49, then
     * broken into lines of at most 16 characters at the last space within the first 17 characters,
     * or cut after 15 characters when none is there. Example: "Introduction to Modern Physics"
     * becomes "Introduction to" and "Modern Physics"; "Electromagnetism101" becomes
     * "Electromagnetis" and "m101".
     */
    public void setTextOnCoverPage(String title, TextView v, String filetype) {
        int size = title.length();
        int boarderSize = 50;
        if (size > boarderSize) {
            title = title.substring(0, (boarderSize - 1));
            size = title.length();
        }
        int maxChar=16;
        if (size > maxChar) {
            String newTitle = "";
            while (title.length() > maxChar) {
                // lastIndexOf with 16 searches backward from index 16, so the line ends just
                // before that space; in the first example the space at index 15 gives the
                // 15-character line "Introduction to".
                String line = title.substring(0, (title.lastIndexOf(" ", maxChar) != -1 ? title.lastIndexOf(" ", maxChar) : (maxChar-1)));
                newTitle += line;
                newTitle += "\n";
                // This skips the line, plus the space after it when the break fell on a space.
                title = title.substring(line.length() + (title.charAt(line.length()) == ' ' ? 1 : 0));
            }
            // The last piece, at most 16 characters, is appended without a trailing newline.
            newTitle += title;
            setFileNameAndType(newTitle, v, filetype);
        } else {
            setFileNameAndType(title, v, filetype);
        }
    }

    /**
     * Shows the title as given and applies the light Roboto face to the view.
     */
    private void setFileNameAndType(String title, TextView v, String filetype) {
        if (!title.contains(filetype)) {
            v.setText(title);
        } else {
            v.setText(title);
        }
        Utilities.setTypeFaceRobotoLightForTextview(mActivity, v, 0);
    }

    /**
     * Ids of the bin now displayed; cleared and refilled in place on every bin change and trimmed
     * by drag moves.
     */
    private ArrayList<String> contentIds = new ArrayList<>();
    /**
     * Every book id loaded at startup; shared by the All Books and Recent slots of contentIdsList.
     */
    private ArrayList<String> contentIdsBooks = new ArrayList<>();


    /**
     * grid view adapter
     */
    public class TestsGridViewAdapter extends ArrayAdapter<Subject> {

        /**
         * The list goes to ArrayAdapter, but getCount and getView use currDirectory and
         * booksDetails instead.
         */
        public TestsGridViewAdapter(Context context, ArrayList<Subject> arrayList) {
            super(context, 0, arrayList);
        }

        @Override
        public int getCount() {
            // The row count is the number of FileInfo entries, which loadContent and the bin
            // reloads keep equal to the number of subjects in booksDetails.
            return (int) Math.ceil(currDirectory.fileCount());
        }


        @Override
        public Subject getItem(int position) {
            if (currDirectory == null) {
                return null;
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Cached row views, stored as the convertView tag so recycled rows skip findViewById.
         */
        public class ViewHolderGridView {
            public TextView textViewBookName;
            public ImageView imageViewBookThumbnail, shareIcon;
            public LinearLayout icon, book_view;
        }

        /**
         * Binds the book at position: cover image, wrapped title, and listeners to open, share and
         * drag it. Rows are recycled through the tag, so every field and listener is set again on
         * each call.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolderGridView viewHolderGridView;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_item_textview, null);

                viewHolderGridView = new ViewHolderGridView();
                viewHolderGridView.book_view = (LinearLayout) convertView.findViewById(R.id.bookview);
                // The cover slot is 21% of 73% of the screen width and 40% of its height. Example:
                // a 1280 by 800 screen gives (int)(1280 * 0.73) = 934, then 934 * 0.21 = 196
                // pixels wide and 320 pixels high.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) ((int) (HomeScreen.screenWidth * 0.73) * .21), (int) (HomeScreen.screenHeight * .4));
                viewHolderGridView.book_view.setLayoutParams(lp);
                viewHolderGridView.textViewBookName = (TextView) convertView.findViewById(R.id.textViewBookName);
                Utilities.setTypeFaceRobotoLightForTextview(mActivity, viewHolderGridView.textViewBookName, 0);
                viewHolderGridView.imageViewBookThumbnail = (ImageView) convertView.findViewById(R.id.imageViewBookThumbnail);
                viewHolderGridView.icon = (LinearLayout) convertView.findViewById(com.rey.material.R.id.icon);
                viewHolderGridView.shareIcon = (ImageView) convertView.findViewById(R.id.bookBin_share_iv);
                // adding it as a tag
                convertView.setTag(viewHolderGridView);

            } else {
                viewHolderGridView = (ViewHolderGridView) convertView.getTag();
            }
            final String path = booksDetails.getSubjects().get(position).getFilePath();
            int contentId = booksDetails.getSubjects().get(position).getId();
            String imageInSdcard = ParamDefaults.PDF_IMAGES + "/" + contentId + "_.jpg";
            final File mImageFile = new File(imageInSdcard);

            String encryptionStatus = booksDetails.getSubjects().get(position).getEncryptionStatus();
            {
                String coverPageImageFileName = booksDetails.getSubjects().get(position).getCoverPageFileName();
                File backgroundImageFile = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + coverPageImageFileName);
                String coverPageFileName = booksDetails.getSubjects().get(position).getCoverPageFileName();
                // A null name, the literal string "null" or a missing file all fall back to the
                // book placeholder.
                if (coverPageFileName != null) {
                    if (!coverPageFileName.equals("null")) {
                        File coverPagefile = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + coverPageImageFileName);
                        if (coverPagefile.exists()) {
                            // draw the cover page with rounded corners
                            Bitmap bitmap = BitmapFactory.decodeFile(coverPagefile.getAbsolutePath());
                            Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                            Canvas canvas = new Canvas(roundedBitmap);
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                            canvas.drawRoundRect((new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight())), 15, 15, paint);
                            viewHolderGridView.imageViewBookThumbnail.setImageBitmap(roundedBitmap);
                        } else {
                            viewHolderGridView.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
                        }
                    } else {
                        viewHolderGridView.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
                    }
                } else {
                    viewHolderGridView.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
                }
            }
            // The title text is laid out by setTextOnCoverPage whether or not a cover image was
            // found.
            String title = booksDetails.getSubjects().get(position).getName();
            String displayFileType = booksDetails.getSubjects().get(position).getFileType();
            setTextOnCoverPage(title, viewHolderGridView.textViewBookName, displayFileType);

            final LinearLayout button2 = viewHolderGridView.icon;

            {
                // currDirectory's entry at the same index receives this subject's id and
                // encryption status, which the open, share and drag handlers read back later.
                FileInfo fileInfo = currDirectory.getFile(position);
                fileInfo.setItemID(booksDetails.getSubjects().get(position).getId());
                fileInfo.setEncryptionStatus(booksDetails.getSubjects().get(position).getEncryptionStatus());
                button2.setVisibility(View.VISIBLE);
            }

            CustomObject customObject = new CustomObject();
            customObject.fileInfo = currDirectory.getFile(position);
            customObject.id = customObject.fileInfo.getItemID();
            // Opening re-reads the FileInfo at click time; an existing file goes to
            // FileDecrypterAsyncTask with its path, encryption status and id as a string, and a
            // missing one shows Content Not Found.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileInfo fileInfo = currDirectory.getFile(position);
                    if (fileInfo == null)
                        return;
                    Log.i("HomeScreen", " clicked item is " + fileInfo.getPathName());
                    String path = fileInfo.getPathName();
                    File mfile = new File(path);
                    if (mfile.exists()) {
                        String file_encrypted = fileInfo.getEncryptionStatus();
                        new FileDecrypterAsyncTask(mActivity).execute(path, file_encrypted, String.valueOf(fileInfo.getItemID()));
                    } else {
                        Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "Content Not Found", Toast.LENGTH_LONG);
                    }
                }
            });

            // Sharing passes the file path and content id to creatDialog, which checks session
            // state before offering any choice.
            viewHolderGridView.shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileInfo fileInfo = currDirectory.getFile(position);
                    int contentID = fileInfo.getItemID();
                    String filePathName = fileInfo.getPathName();
                    creatDialog(filePathName, contentID);
                }
            });
            // A long press on an existing file records its id in contentIdDragging and starts a
            // drag with the row as local state, and the bin rows' drag listeners take over from
            // there. The press is consumed even when the file is missing.
            button2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    FileInfo fileInfo = currDirectory.getFile(position);
                    if (fileInfo == null)
                        Log.i("HomeScreen", " clicked item is " + fileInfo);
                    else {
                        File mfile = new File(fileInfo.getPathName());
                        if (!mfile.exists()) {
                            Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "Content Not Found", Toast.LENGTH_LONG);
                            return true;
                        }
                        int contentIdSelected = fileInfo.getItemID();
                        if (fileInfo == null)
                            return false;
                        contentIdDragging = contentIdSelected;
                        View.DragShadowBuilder shadowBuilderForUserName = new View.DragShadowBuilder(v);
                        v.startDrag(null, shadowBuilderForUserName, v, 0);
                    }
                    return true;
                }
            });
            return convertView;
        }
    }

    /**
     * ImageLoaderTask - load image from given file & set it to ImageView.
     */
    public class ImageLoaderTask extends AsyncTask<Integer, String, File> {

        private Context context;
        private int position;
        private String filePath;
        private ImageView imageView;

        /**
         * createImageViewThumbnail passes the content id as position, and it reaches the thumbnail
         * call unchanged.
         */
        ImageLoaderTask(Context context, int position, String filePath, ImageView imageView) {
            this.context = context;
            this.position = position;
            this.filePath = filePath;
            this.imageView = imageView;
        }


        /**
         * Renders the first PDF page with MuPDFThumb on a worker thread. The target size is the
         * bb_image dimensions converted from pixels back to dp, minus 5; for example a 120dp width
         * at density 2 is 240 pixels, 240 / 2 = 120, giving 115. Any failure returns null, which
         * onPostExecute treats as no thumbnail.
         */
        @Override
        protected synchronized File doInBackground(Integer... params) {

            try {
                MuPDFThumb thumb = new MuPDFThumb(context, filePath);
                File pdfImageFile = thumb.thumbOfFirstPage((int) (context.getResources().getDimension(R.dimen.bb_image_width) / getResources().getDisplayMetrics().density)-5, (int) (context.getResources().getDimension(R.dimen.bb_image_height) / getResources().getDisplayMetrics().density)-5, position);
                return pdfImageFile;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Runs on the main thread and falls back to the placeholder when the file is null or
         * loading throws.
         */
        @Override
        protected void onPostExecute(File file) {
            if (file != null) {
                try {
                    // Clearing first cancels any pending request for this view, so a slower
                    // earlier load cannot overwrite the new image.
                    Glide.with(context).clear(imageView);
                    Glide.with(context)
                            .load(file)
                            .transition(DrawableTransitionOptions.withCrossFade(TIME_FOR_FADE))
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_book_bin2).error(R.drawable.ic_book_bin2))
                            .into(imageView);

                } catch (Exception e) {
                    try {
                        imageView.setImageResource(R.drawable.ic_book_bin2);
                    } catch (Exception ee) {
                    }
                }
            } else {
                try {
                    imageView.setImageResource(R.drawable.ic_book_bin2);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Starts a thumbnail task unless the encryption status is "T" in any case. The task runs on
     * the shared thread pool so several rows can render at once instead of queueing on AsyncTask's
     * serial executor; a rejected submission is only logged and the view keeps what it had. Only
     * the newest task stays in imageLoaderTask.
     */
    private synchronized void createImageViewThumbnail(int pos, String filePath, ImageView imageView, String encryptionStatus) {
        if (!encryptionStatus.equalsIgnoreCase("T")) {
            try {
                imageLoaderTask = new ImageLoaderTask(mActivity, pos, filePath, imageView);
                imageLoaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Integer[]) null);
            } catch (RejectedExecutionException e) {
                Log.e(TAG, "Exception");
            } catch (Exception e) {
                Log.e(TAG, "Exception");
            }
        }
    }

    /**
     * Offers to share a book with all students or with chosen ones, after three guards:
     * Utilities.checkForConduct, an active session and at least one connected student. Both
     * choices look up the item id with getItemOnCursor from the content id and the teacher's class
     * id.
     */
    private void creatDialog(final String fileName, final int contentId) {
        if(!Utilities.checkForConduct(this)){
            return;
        }
        if (HomeScreen.sessionId == 0) {
            Utilities.showToastWithCornerRadius(this, getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
            return;
        }
        if (RTCUtilities.totalNoConnectedStudents < 1) {
            Utilities.showToastWithCornerRadius(this, "No students connected", Toast.LENGTH_LONG);
            return;
        }
        final Dialog dialog1 = new DfoeCustomDialog(mActivity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.selection_share_dialog);
        TextView shareText = (TextView) dialog1.findViewById(R.id.shareText);
        shareText.setText("SHARE BOOK TO");
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog1.getWindow().setAttributes(wmlp);
        dialog1.show();
        Button button = (Button) dialog1.findViewById(R.id.button_sharetoall);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                try {
                    int webRtcMode = RTCUtilities.getTeacherMode(mActivity);
                    String itemIdOnCursor = masterDB.getItemOnCursor(contentId, HomeScreen.teacher.getTeacherClassID());
                    // Teacher mode 2 sends through the WebRtcClient singleton when one exists;
                    // other modes go through Utilities.sendFileToAll. Any exception only shows an
                    // error toast.
                    if (webRtcMode == 2) {
                        WebRtcClient teacherWebClientObject1 = WebRtcClient.getInstance();
                        if (teacherWebClientObject1 != null)
                            teacherWebClientObject1.sendFileToAll(fileName, itemIdOnCursor);
                    } else {
                        Utilities.sendFileToAll(mActivity, fileName, itemIdOnCursor);
                    }
                } catch (Exception e) {
                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "Error while transfering file", Toast.LENGTH_LONG);
                }
            }
        });
        Button button1 = (Button) dialog1.findViewById(R.id.button_sharetospecific);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                Intent intent = new Intent(mActivity, StudentSelectionActivity.class);
                try {
                    // The selection screen receives the path and item id joined by "#" in the
                    // "sharecontent" extra.
                    intent.putExtra("sharecontent", fileName + "#" + HomeScreen.masterDB.getItemOnCursor(contentId, HomeScreen.teacher.getTeacherClassID()));
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "Error while reding from database", Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Bundles a book's path, id and FileInfo; RecyclerViewHorAdapter sets one as the tag of each
     * open button.
     */
    class CustomObject {
        String filePath;
        int id;
        FileInfo fileInfo;
    }


    /**
     * Cancels the last thumbnail task, with interruption, before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (imageLoaderTask != null) {
            try {
                imageLoaderTask.cancel(true);
            } catch (Exception e) {
                Log.e(TAG, "Error");
            }
        }
        super.onDestroy();
    }

    /**
     * Refreshes the three status icons each time the screen becomes visible, such as after
     * returning from the student list, because their stored states can change while it is hidden.
     */
    @Override
    protected void onStart() {
        setDNDStatus();
        setLockViewStatus();
        setHandRaiseStatus(null);
        super.onStart();
    }

    /**
     * Cancels the last thumbnail task and drops the reference, so onDestroy finds nothing left to
     * cancel.
     */
    @Override
    protected void onStop() {
        super.onStop();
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

    /**
     * Shows the current time in the short locale format and reposts itself 100 ms later on
     * mHandler, using uptime as postAtTime requires; once started it keeps running until removed
     * from the handler.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            String d = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
            setTime(d);
            mHandler.postAtTime(this, SystemClock.uptimeMillis() + 100);
        }
    };


    public void setTime(String time) {
        timeView.setText(time);
    }


    /**
     * Replaces the battery icon with the given drawable resource.
     */
    private void setImage(int imageId) {
        mBattery_icon.setImageDrawable(getResources().getDrawable(imageId));
    }


    /**
     * RecyclerViewHorAdapter
     */
    public class RecyclerViewHorAdapter extends RecyclerView.Adapter<RecyclerViewHorAdapter.ViewHolderRecyclerViewHorAdapter> {
        private Context context;
        private ArrayList<Subject> arrayListSubjects;

        /**
         * Feeds the horizontal row of one bin in GridViewHorVerAdapter, reading its own subject
         * list rather than booksDetails.
         */
        public RecyclerViewHorAdapter(Context context, ArrayList<Subject> arrayListSubjects) {
            this.context = context;
            this.arrayListSubjects = arrayListSubjects;
        }

        @Override
        public int getItemCount() {
            return arrayListSubjects.size();
        }

        @Override
        public RecyclerViewHorAdapter.ViewHolderRecyclerViewHorAdapter onCreateViewHolder(ViewGroup parent, int viewType) {


            View convertView = null;
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_textview_recycler, parent, false);
            return new RecyclerViewHorAdapter.ViewHolderRecyclerViewHorAdapter(convertView);
        }

        @Override
        public long getItemId(int positon) {
            return 0;
        }

        /**
         * Picks the thumbnail and wires the same open, share and drag actions as the main grid,
         * but reads each subject directly instead of going through currDirectory.
         */
        @Override
        public void onBindViewHolder(RecyclerViewHorAdapter.ViewHolderRecyclerViewHorAdapter holder, final int position) {

            String path = arrayListSubjects.get(position).getFilePath();
            String coverPageImageFileName = arrayListSubjects.get(position).getCoverPageFileName();
            File backgroundImageFile = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + coverPageImageFileName);
            int contentId = arrayListSubjects.get(position).getId();
            String imageInSdcard = ParamDefaults.PDF_IMAGES + "/" + contentId + "_.jpg";
            final File mImageFile = new File(imageInSdcard);
            // Without a cover file, a cached first-page image named <contentId>_.jpg under
            // PDF_IMAGES is used; if that is missing too, encrypted or vaporized books (status
            // "T") get the placeholder and the rest are rendered in the background by
            // createImageViewThumbnail.
            if (!backgroundImageFile.exists()) {
                if (mImageFile.exists()) {
                    // Clearing first stops an earlier request for this recycled view from landing
                    // after the new one.
                    Glide.with(context).clear(holder.imageViewBookThumbnail);
                    Glide.with(context)
                            .load(mImageFile)
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_book_bin2).error(R.drawable.ic_book_bin2))
                            .transition(DrawableTransitionOptions.withCrossFade(TIME_FOR_FADE))
                            .into(holder.imageViewBookThumbnail);
                } else {
                    String encryptionStatus = arrayListSubjects.get(position).getEncryptionStatus();
                    if (encryptionStatus.equalsIgnoreCase("T")) {
                        holder.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
                    } else {
                        String vaporizeStatus = arrayListSubjects.get(position).getVaporize();
                        if (vaporizeStatus.equalsIgnoreCase("T")) {
                            holder.imageViewBookThumbnail.setImageResource(R.drawable.ic_book_bin2);
                        } else {
                            createImageViewThumbnail(contentId, path, holder.imageViewBookThumbnail, arrayListSubjects.get(position).getEncryptionStatus());
                        }
                    }
                }
            }
            LinearLayout button2 = holder.icon;
            if (position == arrayListSubjects.size()) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(R.dimen.text_size_small, R.dimen.text_size_small, 0, R.dimen.text_size_small);
                button2.setLayoutParams(lp);
            }
            // With a cover name, the file is loaded as the view background; a null drawable shows
            // the title text instead, and an out-of-memory error falls back to the placeholder
            // background plus the title.
            if (arrayListSubjects.get(position).getCoverPageFileName() != null && !arrayListSubjects.get(position).getCoverPageFileName().equalsIgnoreCase("null")) {
                String imagePath = ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + arrayListSubjects.get(position).getCoverPageFileName();
                // A collection is requested before the decode and again after an out-of-memory
                // error.
                Runtime.getRuntime().gc();
                try {
                    Drawable d = Drawable.createFromPath(imagePath);
                    String displayFileType = arrayListSubjects.get(position).getFileType();
                    if (d != null) {
                        holder.imageViewBookThumbnail.setBackgroundDrawable(d);

                    } else {
                        String title = arrayListSubjects.get(position).getName();
                        if (arrayListSubjects.get(position).getVaporize().equalsIgnoreCase("T")) {
                            Log.i("OneReaderT", "vaporized content name is " + title);
                        }
                        setTextOnCoverPage(title, holder.textViewBookName, displayFileType);
                    }
                } catch (OutOfMemoryError e) {
                    Runtime.getRuntime().gc();
                    String title = arrayListSubjects.get(position).getName();
                    String displayFileType = arrayListSubjects.get(position).getFileType();
                    holder.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
                    if (arrayListSubjects.get(position).getVaporize().equalsIgnoreCase("T")) {
                        Log.i("OneReaderT", "vaporized content name is " + title);
                        holder.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
                    }
                    setTextOnCoverPage(title, holder.textViewBookName, displayFileType);
                    e.printStackTrace();
                } catch (Exception e) {
                    String title = arrayListSubjects.get(position).getName();
                    String displayFileType = arrayListSubjects.get(position).getFileType();
                    if (arrayListSubjects.get(position).getVaporize().equalsIgnoreCase("T")) {
                        Log.i("OneReaderT", "vaporized content name is " + title);
                        holder.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
                    }
                    setTextOnCoverPage(title, holder.textViewBookName, displayFileType);
                    e.printStackTrace();
                }
            } else {
                Log.i("OneReaderT", "In booklistadapter: image not found");

                String title = arrayListSubjects.get(position).getName();
                String displayFileType = arrayListSubjects.get(position).getFileType();
                if (arrayListSubjects.get(position).getVaporize().equalsIgnoreCase("T")) {
                    Log.i("OneReaderT", "vaporized content name is " + title);

                }
                setTextOnCoverPage(title, holder.textViewBookName, displayFileType);

            }

            {
                button2.setVisibility(View.VISIBLE);
                CustomObject customObject = new CustomObject();
                customObject.id = arrayListSubjects.get(position).getId();
                customObject.filePath = arrayListSubjects.get(position).getFilePath();
                // The tag keeps the book's id and path with its button.
                button2.setTag(customObject);
            }

            // Checks the file exists at click time and hands path, encryption status and id to
            // FileDecrypterAsyncTask.
            button2.setOnClickListener(new View.OnClickListener()

            {
                @Override
                public void onClick(View v) {

                    Subject fileInfo = arrayListSubjects.get(position);
                    Log.i("HomeScreen", " clicked item is " + fileInfo.getFilePath());
                    String pathName = fileInfo.getFilePath();
                    File mfile = new File(pathName);
                    if (mfile.exists()) {
                        String file_encrypted = fileInfo.getEncryptionStatus();

                        new FileDecrypterAsyncTask(mActivity).execute(pathName, file_encrypted, String.valueOf(fileInfo.getId()));
                        return;
                    } else
                        Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "Content Not Found", Toast.LENGTH_LONG);
                }
            });
            holder.shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int contentId = arrayListSubjects.get(position).getId();
                    String path = arrayListSubjects.get(position).getFilePath();
                    creatDialog(path, contentId);
                }
            });
            // Same drag start as the main grid: an existing file sets contentIdDragging and starts
            // a drag with this view as local state; a missing one shows Content Not Found.
            button2.setOnLongClickListener(new View.OnLongClickListener()

            {
                @Override
                public boolean onLongClick(View v) {

                    int contentIdSelected = arrayListSubjects.get(position).getId();
                    String filePath = arrayListSubjects.get(position).getFilePath();
                    if (filePath == null)
                        Log.i("HomeScreen", " clicked item is ");
                    else {
                        File mfile = new File(filePath);
                        if (mfile.exists()) {
                            if (filePath == null)
                                return false;
                            contentIdDragging = contentIdSelected;
                            View.DragShadowBuilder shadowBuilderForUserName = new View.DragShadowBuilder(v);
                            v.startDrag(null, shadowBuilderForUserName, v, 0);
                        } else
                            Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "Content Not Found", Toast.LENGTH_LONG);
                    }
                    return true;
                }
            });
        }

        public class ViewHolderRecyclerViewHorAdapter extends RecyclerView.ViewHolder {
            public TextView textViewBookName;
            public ImageView imageViewBookThumbnail, shareIcon;
            public LinearLayout icon;

            /**
             * Looks up the row's views once at creation so onBindViewHolder can reuse them.
             */
            public ViewHolderRecyclerViewHorAdapter(View convertView) {
                super(convertView);
                textViewBookName = (TextView) convertView.findViewById(R.id.textViewBookName);
                imageViewBookThumbnail = (ImageView) convertView.findViewById(R.id.imageViewBookThumbnail);
                icon = (LinearLayout) convertView.findViewById(com.rey.material.R.id.icon);
                shareIcon = (ImageView) convertView.findViewById(R.id.bookBin_share_iv);
            }
        }
    }


    /**
     * Lists bins as rows, each with a name and a horizontal RecyclerView of its books, built from
     * a map keyed by bin.
     */
    public class GridViewHorVerAdapter extends BaseAdapter {
        public int counterForColor = 0;
        private Context context;
        ArrayList<Map.Entry<String, ArrayList<Subject>>> listOfEntryBookWithBin;

        /**
         * entrySet of a LinkedHashMap keeps insertion order, so rows appear in the order the map
         * was filled.
         */
        public GridViewHorVerAdapter(Context context, LinkedHashMap<String, ArrayList<Subject>> hashMapBinBook) {
            this.context = context;
            Set<Map.Entry<String, ArrayList<Subject>>> set = hashMapBinBook.entrySet();
            listOfEntryBookWithBin = new ArrayList<Map.Entry<String, ArrayList<Subject>>>(set);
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

        public class ViewHolderGridView {
            public TextView textViewBbGridHorVer;
            public ImageView imageViewBbGridHorVerArrow, shareIcon;
            public RelativeLayout relativeLayoutBbGridHorVer;
            public RecyclerView recyclerViewBbHorVer;
            public LinearLayout icon;
        }

        /**
         * Inflates a fresh row on every call instead of reusing convertView, so each row gets its
         * own RecyclerView, layout manager and scroll listener.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.inflater_bb_hor_ver, null);
            final ViewHolderGridView viewHolderGridView = new ViewHolderGridView();

            viewHolderGridView.textViewBbGridHorVer = (TextView) convertView.findViewById(R.id.textViewBbGridHorVer);
            viewHolderGridView.relativeLayoutBbGridHorVer = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutBbGridHorVer);
            viewHolderGridView.imageViewBbGridHorVerArrow = (ImageView) convertView.findViewById(R.id.imageViewBbGridHorVerArrow);
            Utilities.setTypeFaceOpenSans(mActivity, viewHolderGridView.textViewBbGridHorVer);
            viewHolderGridView.recyclerViewBbHorVer = (RecyclerView) convertView.findViewById(R.id.recyclerViewBbHorVer);
            viewHolderGridView.icon = (LinearLayout) convertView.findViewById(com.rey.material.R.id.icon);
            viewHolderGridView.shareIcon = (ImageView) convertView.findViewById(R.id.bookBin_share_iv);

            // Re-checks the arrow whenever scrolling changes state, since the first check below
            // only counts books.
            viewHolderGridView.recyclerViewBbHorVer.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    // Example: 10 items with the first fully visible at 4 and 6 children gives 4 +
                    // 6 = 10, which is at least 10 - 1 = 9, so the arrow hides.
                    int childCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    // hide the arrow once the end of the row is visible
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() + childCount >= itemCount - 1) {
                        viewHolderGridView.imageViewBbGridHorVerArrow.setVisibility(View.GONE);
                    } else {
                        viewHolderGridView.imageViewBbGridHorVerArrow.setVisibility(View.VISIBLE);
                    }
                }
            });

            final Map.Entry<String, ArrayList<Subject>> entry = listOfEntryBookWithBin.get(position);
            ArrayList<Subject> arrayListSubjects = entry.getValue();
            if (arrayListSubjects != null) {
                if (arrayListSubjects.size() > 0) {
                    int w = (int) getResources().getDimension(R.dimen.no_of_books);
                    // The no_of_books dimension converted back to dp is taken as the number of
                    // books a row shows at once; more books than that shows the arrow. Example:
                    // 5dp at density 2 is 10 pixels, 10 / 2 = 5, so a sixth book shows it.
                    int max = (int) (getResources().getDimension(R.dimen.no_of_books) / getResources().getDisplayMetrics().density);
                    if (arrayListSubjects.size() > max) {
                        viewHolderGridView.imageViewBbGridHorVerArrow.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderGridView.imageViewBbGridHorVerArrow.setVisibility(View.GONE);
                    }
                    viewHolderGridView.relativeLayoutBbGridHorVer.setVisibility(View.VISIBLE);
                    // The row background is the color resource of its first subject, taken before
                    // sorting.
                    viewHolderGridView.relativeLayoutBbGridHorVer.setBackgroundResource(arrayListSubjects.get(0).getColor());
                    // Sorts the map's own list in place by name, ignoring case, so the order also
                    // holds for later calls.
                    Collections.sort(arrayListSubjects, new Comparator<Subject>() {
                        @Override
                        public int compare(Subject lhs, Subject rhs) {
                            return lhs.getName().compareToIgnoreCase(rhs.getName());
                        }
                    });
                    RecyclerViewHorAdapter adapter = new RecyclerViewHorAdapter(context, arrayListSubjects);
                    // Layout manager whose smooth scrolls take 200 / densityDpi milliseconds per
                    // pixel; at 320 dpi that is 0.625 ms per pixel, about 625 ms for 1000 pixels.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(GridViewHorVerAdapter.this.context) {
                                private final float SPEED = 200f;

                                @Override
                                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                    return SPEED / displayMetrics.densityDpi;
                                }
                            };
                            smoothScroller.setTargetPosition(position);
                            startSmoothScroll(smoothScroller);
                        }
                    };
                    viewHolderGridView.recyclerViewBbHorVer.setLayoutManager(mLayoutManager);
                    viewHolderGridView.recyclerViewBbHorVer.setAdapter(adapter);
                    viewHolderGridView.recyclerViewBbHorVer.invalidate();
                    viewHolderGridView.recyclerViewBbHorVer.setNestedScrollingEnabled(false);
                } else {
                    viewHolderGridView.relativeLayoutBbGridHorVer.setVisibility(View.GONE);
                }
            } else {
                viewHolderGridView.relativeLayoutBbGridHorVer.setVisibility(View.GONE);
            }
            // Keys hold a backtick-separated value whose second part is the bin name; the literal
            // "null" is shown as "Books to bin".
            String binName = entry.getKey();
            if (binName != null) {
                String split[] = binName.split("`");
                if (split[1] != null) {
                    binName = split[1];
                    if (binName.equals("null")) {
                        split[1] = "Books to bin";
                    }
                    viewHolderGridView.textViewBbGridHorVer.setText("" + split[1]);
                    Utilities.setTypeFaceOpenSans(mActivity, viewHolderGridView.textViewBbGridHorVer);
                }
            }
            return convertView;
        }

        private RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getChildCount();
                int lastInScreen = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            }
        };

    }

    private void refreshGridViewHorVer() {
    }

    private boolean checkHorVerGridOrNormalGrid() {
        return false;
    }


    /**
     * Bin list adapter over the activity's name list; it highlights currentIndex and accepts
     * dropped books on user bins.
     */
    public class PlayListAdapter extends ArrayAdapter<String> {
        ArrayList<String> playListNames;

        public PlayListAdapter(Context context, ArrayList<String> arrayList) {
            super(context, 0, arrayList);
            // Keeps the caller's list object, so the activity's additions and removals show after
            // notifyDataSetChanged.
            this.playListNames = arrayList;
        }

        @Override
        public int getCount() {
            return playListNames.size();
        }

        /**
         * A negative position returns null rather than throwing.
         */
        @Override
        public String getItem(int position) {
            if (playListNames == null) {
                return null;
            }
            if (position < 0) {
                return null;
            }
            return playListNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Writes the shared static currentIndex, which getView compares to pick each row's
         * background.
         */
        public void setSelectedItem(int pos) {
            currentIndex = pos;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup parent) {
            ViewHolderPlayListAdapter viewHolderPlayListAdapter;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.inflater_bookbin_bin, null);
                viewHolderPlayListAdapter = new ViewHolderPlayListAdapter();
                viewHolderPlayListAdapter.textViewBookBinName = (TextView) view.findViewById(R.id.textViewBookBinName);
                // Top and bottom margins are 2% of screen height; on an 800-pixel screen that is
                // 16 pixels each.
                int margin = (int) (HomeScreen.screenHeight * .02);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, margin, 0, margin);
                viewHolderPlayListAdapter.textViewBookBinName.setLayoutParams(lp);
                view.setTag(viewHolderPlayListAdapter);
            } else {
                viewHolderPlayListAdapter = (ViewHolderPlayListAdapter) view.getTag();
            }
            Utilities.setTypeFaceRobotoLightForTextview(mActivity, viewHolderPlayListAdapter.textViewBookBinName, 0);
            // The selected position gets folder_shape2 and every other row foldershape, so
            // recycled rows never keep a stale highlight.
            if (position != currentIndex) {
                view.setBackgroundResource(R.drawable.foldershape);
            } else {
                view.setBackgroundResource(R.drawable.folder_shape2);
            }
            if (playListNames != null && playListNames.size() >= position) {
                viewHolderPlayListAdapter.textViewBookBinName.setText(playListNames.get(position));
            }
            viewHolderPlayListAdapter.textViewBookBinName.setTextColor(mActivity.getResources().getColor(R.color.black_80));
            // Drag events are answered only for user bins (position 2 and above) other than the
            // one on screen; rows that return false to DRAG_STARTED receive no drop for that drag.
            view.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    if (position != currentIndex && position > 1) {
                        switch (event.getAction()) {
                            // Returning true on start registers this row for the rest of the drag.
                            case DragEvent.ACTION_DRAG_STARTED:
                                return true;
                            // Entering plays the zoom animation and highlights the row as a drop
                            // target.
                            case DragEvent.ACTION_DRAG_ENTERED:
                                Animation a1 = AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in_zoom_out_animation);
                                a1.reset();
                                v.clearAnimation();
                                v.startAnimation(a1);
                                v.setBackgroundResource(R.drawable.folder_shape2);
                                return true;
                            // When the drag ends, the list moves its selection to row 0 and this
                            // row's highlight is removed.
                            case DragEvent.ACTION_DRAG_ENDED:
                                playListView.setSelection(0);
                                v.setBackgroundResource(R.drawable.foldershape);
                                return true;
                            case DragEvent.ACTION_DRAG_LOCATION:
                                return true;
                            // Leaving stops the animation and removes the highlight.
                            case DragEvent.ACTION_DRAG_EXITED:
                                v.clearAnimation();
                                v.setBackgroundResource(R.drawable.foldershape);
                                return true;
                            // Dropping files contentIdDragging into this bin: the database insert
                            // returns -1 on failure, and on success a toast shows and the id joins
                            // this bin's list. Example: while All Books is shown, dropping book 42
                            // on the bin at position 3 inserts 42 with that bin's id and adds "42"
                            // to contentIdsList[3].
                            case DragEvent.ACTION_DROP:
                                v.clearAnimation();
                                int id = playList.get(position);
                                long ret = masterDB.insertDataIntoPlayListItemsTable(contentIdDragging, id);
                                if (ret != -1) {
                                    Utilities.showToastWithCornerRadius(CoolReaderSimple.this, "Successfully moved to " + playListNames.get(position), Toast.LENGTH_SHORT);

                                }
                                if (ret != -1 && position != currentIndex) {
                                    contentIdsList.get(position).add(String.valueOf(contentIdDragging));
                                }
                                // The grid is redrawn so it reflects the change even when the
                                // current bin is a built-in one.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                refreshGridViewHorVer();
                                Log.d("Response response", String.valueOf(ret));
                                // moving out of a user bin removes the book from the current bin
                                if (currentIndex > 1) {
                                    // The id is taken out of the current bin's list, contentIds
                                    // and its item table, and onItemDeleteFromPlayList reloads the
                                    // grid without it.
                                    contentIdsList.get((int) currentIndex).remove(String.valueOf(contentIdDragging));
                                    contentIds.remove(String.valueOf(contentIdDragging));
                                    id = playList.get((int) currentIndex);
                                    deleteContentIdFromPlaylistItems(id, contentIdDragging);
                                    onItemDeleteFromPlayList();
                                }
                                return true;
                            default:
                                return false;
                        }

                    }
                    return false;
                }
            });
            return view;
        }

        /**
         * Caches the name view as the row's tag.
         */
        class ViewHolderPlayListAdapter {
            private TextView textViewBookBinName;
        }
    }

}
