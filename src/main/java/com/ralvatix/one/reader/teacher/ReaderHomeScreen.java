/*
 * Shows the teacher's book library full-screen, grouped into user-made bins, and lets the teacher
 * open, share or drag books between bins. The constructor reads every book id and the stored bins
 * from HomeScreen.masterDB. getPlayListData puts three fixed entries in front of the stored bins,
 * then createViews wires the widgets, and onAttachedToWindow installs the grid and bin adapters.
 * Choosing a bin refills contentIds, booksDetails and currDirectory together, and the grid
 * adapters read those three by position. The session controls for lock, do-not-disturb and hand
 * raise read and write stored flags through Utilities and send short text commands to a service.
 */
package com.ralvatix.one.reader.teacher;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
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
import com.ralvatix.one.decrypter.FileDecrypterAsyncTask;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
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
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;
import com.ralvatix.one.reader.books.Home;
import com.ralvatix.one.reader.books.Subject;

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
 * Holds the inflated home_screen layout as its only child and passes its own measure specs and
 * bounds straight to it, so all visible UI lives in mView.
 */
public class ReaderHomeScreen extends ViewGroup
{
	/**
	 * Fetched anew each time the hand-raise list dialog is built; no other code uses it.
	 */
	private LayoutInflater inflater1;
	final public String TAG = ReaderHomeScreen.class.getSimpleName();
	private Activity mActivity;
	private TextView timeView; 
	private ViewGroup mView;
	private GridView books_list;
	private ListView ref_list;
	private GridView gridViewBbHorVer;
	private TextView titleView;
	private ImageView lock;
	private ImageView btryView;	    
	private Dialog mainDialog;
	private TextView sessionDetailsTV;
	
	private LinearLayout linearLayoutGetBinName;
	private EditText editTextBbBinName;
	private Button buttonBbBinNameOk;
	private Button buttonBbBinNameCancel;
	private Button buttonBbAllBooks;
	private Button buttonBbAllRecent;
	
	private ImageView navigationToBookBin;
	private ImageView navigationToMultiMedia;
	private ImageView navigationToExam;
	private ImageView navigationToWhiteBoard;
	private ImageView navigationToAttendence;
	
	CheckBoxImageView expandControlsLeft;
	LinearLayout controlButtonsLeftLL;
	private LayoutInflater inflater;
	private TextView textViewBbHomeTitle;
	/**
	 * Database id of the "Books" content type, read once in the constructor and put into the WHERE
	 * clause of every content query; static, so every instance shares the last value read.
	 */
	static int contenttype_id;
	int index = 0;
	/**
	 * Ids of the books in the bin now shown. Each bin change clears this list and refills it
	 * before it becomes the query's selection arguments.
	 */
	ArrayList<String> contentIds = new ArrayList<String>();
	/**
	 * Ids of every book returned at startup; used as the id list of the fixed "All Books" entry at
	 * index 0.
	 */
	ArrayList<String> contentIdsBooks = new ArrayList<String>();
	/**
	 * Shared as the id list of the fixed entries at indexes 1 and 2 of contentIdsList.
	 */
	ArrayList<String> contentIdsRefBooks = new ArrayList<String>();
	/**
	 * Bin ids, kept parallel to playListNames and contentIdsList: index i in all three lists
	 * describes the same bin. The fixed entries use -1, -2 and -3 at indexes 0 to 2, and stored
	 * bins follow from index 3.
	 */
	ArrayList<Integer> playList = new ArrayList<Integer>();
	ArrayList<String> playListNames = new ArrayList<String>();
	ArrayList<ArrayList<String>> contentIdsList = new ArrayList<ArrayList<String>>();
	/**
	 * True only while the "Recent" entry is selected; passed to getAllContentDetails as its
	 * ordering flag.
	 */
	private boolean orderByDate = false;
	/**
	 * Set at the end of createViews. The status setters and onAttachedToWindow skip their work
	 * until then, because the views they touch are still null before it.
	 */
	private boolean isInitailised = false;
	/**
	 * Blocks a second hand-raise dialog while one is open; cleared when the dialog is dismissed,
	 * cancelled or cleared.
	 */
	private boolean isShowingDialog = false;
	/**
	 * Written by checkHorVerGridOrNormalGrid. When it is true, the bin-name form hands back to the
	 * per-bin grid instead of the flat book grid.
	 */
	private static boolean playListIsThere;
	
	GridViewHorVerAdapter gridViewHorVerAdapter;
	private PlayListAdapter playListAdapter;
	/**
	 * One FileInfo per subject of booksDetails, in the same order. The grid adapters index both
	 * with the same position, so the two are always rebuilt together.
	 */
	private FileInfo currDirectory;
	private FileInfo refDirectory;
	public static Home refBooksDetails;
	/**
	 * Subjects of the bin now shown. Public and static, so the value is shared by every instance
	 * and other classes can read it.
	 */
	public static Home booksDetails;
	Home books_details;
	private TestsGridViewAdapter adapter;
	private TextView progressTv;
	public static Context context;
	private ImageView con_status_view;
	private ImageView connectionStatusIv;
	private ListView playListView;
	private Button addShelfButton;
	private TextView textViewBookBinInfo;
	/**
	 * Index of the selected bin in the three parallel lists. PlayListAdapter highlights the row at
	 * this index, and a drop treats this bin as the source of the dragged book.
	 */
	public static long currentIndex;
	private EditText folderName;
	AlertDialog dialog;
	public static int mPosition;
	private ImageButton imageButtonBinCreationOk;
	private ImageButton imageButtonBinCreationCancel;
	/**
	 * Replaced on every PlayListAdapter.getView call, so it always holds the most recently created
	 * TaskHandler.
	 */
	public static TaskHandler mTaskHandler;

	ContentResolver contentResolver;
	SessionManager smsp;
	
	String dnd_status;
	String lock_status;
	
    /**
     * Hand-raise entries fetched when the hand-raise icon is tapped; the list dialog's adapter
     * edits this list in place.
     */
    ArrayList<HandRaiseStudentDetails> studentDetails;
    
    HandRaiseListAdapter hrlAdapter; 
    
    ImageView dndImageView;
    TextView handRaiseTextView;
    ImageView home;
	SharedPreferences prefs;

    /**
     * Builds the whole screen at once: book ids, bins and views are loaded from the database here,
     * and any exception on the way finishes the activity.
     */
    public ReaderHomeScreen(Activity activity) {
		super(activity);
		context = getContext();		
		
		// Keeps the screen awake and hides the navigation bar for as long as this activity's
		// window shows the view.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		mActivity = activity;
		inflater = LayoutInflater.from(mActivity);
		// Inflated with no parent; createViews later adds it as the only child of this ViewGroup.
		View view = inflater.inflate(R.layout.home_screen, null);
		Utilities.setSystemUiVisibility(view);
		contentResolver = mActivity.getContentResolver();
		smsp = SessionManager.getInstance(mActivity);
		mView = (ViewGroup) view;
		setFocusable(true);
		setFocusableInTouchMode(true);
		currDirectory = new FileInfo();
		refDirectory = new FileInfo();
		refBooksDetails = new Home();
		booksDetails = new Home();

        prefs = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());

		try 
		{
			// The type id is read first, because every content query below filters on it.
			contenttype_id = HomeScreen.masterDB.getContentType("Books");
			// Ids of content linked to class instances. If none come back, the teacher is offered
			// a content sync instead of a book list.
			contentIds = (ArrayList<String>) HomeScreen.masterDB.getContentIDsFromContentClassInstanceTable(null);
			
			if (contentIds != null && contentIds.size() > 0) {

				// The id array becomes the query's selection arguments, and its length is what
				// makePlaceholders receives for the IN clause.
				String[] stockArr = new String[contentIds.size()];
				stockArr = contentIds.toArray(stockArr);

				ArrayList<Subject> booksList = new ArrayList<Subject>();
				booksList = HomeScreen.masterDB.getAllContentDetails("content_type_id ="
						+ contenttype_id + " AND content_id IN ("
						+ Utilities.makePlaceholders(stockArr.length) + ")", stockArr,orderByDate);
						

				// Records each returned book id for "All Books" and adds the subject to
				// booksDetails; the next loop then adds one FileInfo per subject, so currDirectory
				// index i matches subject i.
				for (int l = 0; l < booksList.size(); l++) {
					contentIdsBooks.add(booksList.get(l).getId() + "");
					booksDetails.addSubject(booksList.get(l));

				}
				for (int index = 0; index < booksDetails.getSubjects().size(); index++) {
					currDirectory
							.addFile(new FileInfo(booksDetails.getSubjects().get(index).getFilePath()));

				}

			}
			else
			{
				// With no content, the dialog's negative button, labelled "OK", sets
				// HomeScreen.sync to "content_sync" and finishes the activity; the positive
				// button, labelled "Cancel", clears the flag and keeps this screen.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);			
				alertDialogBuilder.setMessage(R.string.content_sync_warning);
				alertDialogBuilder.setCancelable(true);
	
				alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						HomeScreen.sync = "content_sync";
						mActivity.finish();
					}
				});
				
				alertDialogBuilder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						HomeScreen.sync = "";
					}
				});
	
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
				alertDialog.getWindow().getDecorView().setSystemUiVisibility(8);
			}
			
			// Bins must be read before createViews, which checks the saved bin index against
			// playListNames' size.
			getPlayListData();
			createViews();
		}
		catch(Exception e)
		{
			// Any failure while loading, database errors included, is logged and the activity is
			// finished.
			Log.e("OneReaderT", "Homescreen : error in accessing database in Homescreen");
			e.printStackTrace();
			mActivity.finish();
		}

	}

	/**
	 * Builds a new adapter from the current book-to-bin map instead of notifying the old one,
	 * because GridViewHorVerAdapter copies the map's entries when it is constructed.
	 */
	private void refreshGridViewHorVer() {
		gridViewHorVerAdapter = new GridViewHorVerAdapter(mActivity,HomeScreen.masterDB.getContentBookWithBinName());
		gridViewBbHorVer.setAdapter(gridViewHorVerAdapter);
		gridViewHorVerAdapter.notifyDataSetChanged();
	}

	/**
	 * Reloads the books of the bin at currentIndex after the bin lists changed, then refreshes
	 * both grids and hides the bin title. The else branch hides the bin list and shows the info
	 * text when contentIdsList has no entries.
	 */
	public void onItemDeleteFromPlayList() {
		long pos = currentIndex;
		booksDetails = new Home();
		currDirectory = new FileInfo();
		contentIds.clear();
		books_details = null;
		books_details = new Home();
		currDirectory = null;
		currDirectory = new FileInfo();			
		if(contentIdsList!=null)
		{	
		if (contentIdsList.size() > 0) {
			// currentIndex is cast to int and must be a valid index into contentIdsList; the
			// delete dialog sets it to 0 before calling this method.
			contentIds.addAll(contentIdsList.get((int) currentIndex));
			if (contentIds != null && contentIds.size() > 0) {
				String[] stockArr = new String[contentIds.size()];
				stockArr = contentIds.toArray(stockArr);
				ArrayList<Subject> allContentDetails = new ArrayList<Subject>();
				if (HomeScreen.teacher.getTeacherClassID().equals("0")
						|| HomeScreen.teacher.getTeacherClassID().equals("")) {
					try {
						allContentDetails = HomeScreen.masterDB.getAllContentDetails("content_type_id ="
								+ contenttype_id
								+ " AND content_id IN ("
								+ Utilities.makePlaceholders(stockArr.length)
								+ ")", stockArr,false);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					try {
						allContentDetails = HomeScreen.masterDB.getAllContentDetails("content_type_id ="
								+ contenttype_id
								+ " AND content_id IN ("
								+ Utilities.makePlaceholders(stockArr.length)
								+ ")", stockArr,false);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				for (int l = 0; l < allContentDetails.size(); l++) {
					booksDetails.addSubject(allContentDetails.get(l));
				}
				for (int index = 0; index < booksDetails.getSubjects().size(); index++) {
					currDirectory.addFile(new FileInfo(booksDetails.getSubjects()
							.get(index).getFilePath()));
				}
			}
		}
		else
		{
			playListView.setVisibility(View.GONE);
			textViewBookBinInfo.setVisibility(View.VISIBLE);
		}
		}
		// adapter is only created in onAttachedToWindow, so this method must not run before the
		// first attach.
		adapter.notifyDataSetChanged();
		refreshGridViewHorVer();
		checkHorVerGridOrNormalGrid();
		if(textViewBbHomeTitle!=null){
			textViewBbHomeTitle.setVisibility(View.GONE);
		}
		
	}

	void deleteContentIdFromPlaylistItems(int intValue1, int id) {

		HomeScreen.masterDB.deleteContentIdFromPlaylistItems(intValue1, id);

	}

	/**
	 * Reads the stored bins, queried with argument "0", and each bin's item ids, appending to the
	 * three parallel lists in cursor order. It then puts the three fixed entries in front; for
	 * example, a single stored bin "Maths" ends up at index 3, after "All Books", "Recent" and
	 * "Create bin".
	 */
	void getPlayListData() {
		Cursor cursor = HomeScreen.masterDB.getPlayList(new String[] { String
				.valueOf(0) });

		if (cursor != null && cursor.moveToFirst()) {
			do {
				int id = cursor.getInt(0);
				playList.add(id);
				playListNames.add(cursor.getString(1));
				Cursor c1 = HomeScreen.masterDB.getPlayListItem(id);
				// The id list is sized to the item count. A null item cursor gives an empty list,
				// so every bin still gets an entry and the three lists stay the same length.
				int base = (c1 == null) ? 0 : c1.getCount();

				ArrayList<String> ids = new ArrayList<String>(base);
				if (c1 != null) {
					if (c1.moveToFirst()) {
						do {
							ids.add(String.valueOf(c1.getInt(0)));
						} while (c1.moveToNext());
					}
					// Each item cursor is closed inside the loop, as soon as its ids are copied.
					c1.close();
				}
				contentIdsList.add(ids);

			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		// The fixed entries are inserted at 0, 1 and 2 in that order after the loop, so the stored
		// bins keep their relative order and shift up by three.
		playList.add(0, -1);
		playListNames.add(0, "All Books");
		contentIdsList.add(0, contentIdsBooks);

		playList.add(1, -2);
		playListNames.add(1, "Recent");
		contentIdsList.add(1, contentIdsRefBooks);

		playList.add(2, -3);
		playListNames.add(2, "Create bin");
		contentIdsList.add(2, contentIdsRefBooks);
	}

	/**
	 * Lays the child out with the same coordinates this view received.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		if(mView != null)
			mView.layout(left, top, right, bottom);
		
	}

	/**
	 * Measures the child with the same specs and takes its size; the super call at the end then
	 * sets the measured dimension again from the specs, so that result is the one that stands.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		try
		{
			Runtime.getRuntime().gc();
			if(mView != null)
			{				
				mView.measure(widthMeasureSpec, heightMeasureSpec);
				setMeasuredDimension(mView.getMeasuredWidth(), mView.getMeasuredHeight());		
				
			}//end of if
		}//end of try
		catch (Exception e) 
		{			 
			e.printStackTrace();
		}
			
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }//end of method
    
	
	/**
	 * Every focus change refreshes the lock, do-not-disturb and hand-raise icons from stored state
	 * and reapplies the full-screen flags. Losing focus also broadcasts
	 * ACTION_CLOSE_SYSTEM_DIALOGS so that open system dialogs close.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) 
	{
		super.onWindowFocusChanged(hasWindowFocus);
		Log.d("Focus debug", "Focus changed !");
		try
		{
			setLockViewStatus();
			setDNDStatus();
			setHandRaiseStatus(null);
			if(mView != null)
			{
				// The immersive sticky flag exists only from API 19; older devices keep the flags
				// set in the constructor.
				if(Build.VERSION.SDK_INT >= 19)
				{
					mView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | 
									View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				}//end of if
			}
			if (!hasWindowFocus) {
			    Log.d("Focus debug", "Lost focus !");
			        Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			        mActivity.sendBroadcast(closeDialog);
		    }
		}//end of try
		catch (Exception e)
		{			 
			e.printStackTrace();
		}//end of catch	
	}//end of method
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
	}//end of method
	
	
	/**
	 * Finds the widgets inside mView and attaches their listeners. Its last steps add mView as the
	 * only child and set isInitailised, which the status setters check before touching these
	 * widgets.
	 */
	private void createViews() 
	{
		titleView = (TextView) mView.findViewById(com.rey.material.R.id.title);
		books_list = (GridView) mView.findViewById(R.id.books_list);
		textViewBbHomeTitle = (TextView) mView.findViewById(R.id.textViewBbHomeTitle);
		Utilities.setTypeFaceOpenSans(mActivity, textViewBbHomeTitle);
		textViewBbHomeTitle.setVisibility(View.GONE);
		gridViewBbHorVer = (GridView) mView.findViewById(R.id.gridViewBbHorVer);
		sessionDetailsTV = (TextView) mView.findViewById(R.id.textViewSessionDetails);
		
		Utilities.setTypeFaceOpenSans(mActivity, sessionDetailsTV);
    	// A non-zero HomeScreen.sessionId means a session is running; the session and class text
    	// is then shown in green and selected so that it can scroll.
    	if(HomeScreen.sessionId != 0)
    	{
    		sessionDetailsTV.setText(HomeScreen.sessionNclassName);
    		sessionDetailsTV.setTextColor(getResources().getColor(R.color.session_text_green));
    		sessionDetailsTV.setSelected(true);
    		Utilities.setTypeFaceOpenSans(mActivity, sessionDetailsTV);
    	}
		
		
		linearLayoutGetBinName = (LinearLayout) mView.findViewById(R.id.linearLayoutGetBinName);
		buttonBbBinNameOk = (Button) mView.findViewById(R.id.buttonBbBinNameOk);
		buttonBbBinNameCancel= (Button) mView.findViewById(R.id.buttonBbBinNameCancel);
		editTextBbBinName= (EditText) mView.findViewById(R.id.editTextBbBinName);
		// The inline bin-name form accepts a trimmed name longer than 2 characters made only of
		// ASCII letters and digits; "ab" is rejected and "Set1" is accepted. After the bin is
		// added the form hides and the grid chosen by playListIsThere is shown again.
		buttonBbBinNameOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String name = editTextBbBinName.getText().toString().trim();
				
				if(name!=null)
				{
					if (name.length() > 2) {
						if (name.matches("^[a-zA-Z0-9]+$")) {
							addNewFolderToListView(name, 0);
							linearLayoutGetBinName.setVisibility(View.GONE);
							
							if(playListIsThere){
								gridViewBbHorVer.setVisibility(View.VISIBLE);
							}
							else{
								books_list.setVisibility(View.VISIBLE);
							}
						
						} else {
							Toast.makeText(mActivity, "Enter alphanumeric !", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(mActivity, "Enter alteast 2 character ! ", Toast.LENGTH_LONG).show();
					}
					
				}
				
				
			}
		});
		
		// Cancel only hides the form and shows the grid again; no bin is created.
		buttonBbBinNameCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linearLayoutGetBinName.setVisibility(View.GONE);
				if(playListIsThere){
					gridViewBbHorVer.setVisibility(View.VISIBLE);
				}
				else{
					books_list.setVisibility(View.VISIBLE);
				}
				
			}
		});
		
		dndImageView = (ImageView)mView.findViewById(R.id.common_toggleButton_dnd);
    	handRaiseTextView = (TextView)mView.findViewById(R.id.common_handRaiseTextView);
		
		playListView = (ListView) mView.findViewById(R.id.playList);
		playListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		playListAdapter = new PlayListAdapter();
		playListView.setAdapter(playListAdapter);
		// Restores the bin index saved in session preferences if that index still exists. Index 0
		// is the default and needs no click. Other indexes are clicked from a posted Runnable,
		// which runs after the constructor has returned; the click handler notifies adapter, which
		// is only created in onAttachedToWindow.
		if(playListNames!=null){
			if(playListNames.size()>  smsp.getSelectedBinInHome()){
				currentIndex=  smsp.getSelectedBinInHome();
				
				if(smsp.getSelectedBinInHome()!=0){
					new Handler().post(new Runnable() {
			            @Override public void run() {
			            	
							if(playListNames.size()>  currentIndex){
								// performItemClick runs the same OnItemClickListener as a real
								// tap, so the restored bin's books load exactly as if the teacher
								// had chosen it.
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
		}
		
		textViewBookBinInfo = (TextView) mView.findViewById(R.id.textViewBookBinInfo);
		addShelfButton= (Button) mView.findViewById(R.id.addShelfButton);
		buttonBbAllBooks  = (Button) mView.findViewById(R.id.buttonBbAllBooks);
		buttonBbAllRecent= (Button) mView.findViewById(R.id.buttonBbAllRecent);
		// "All Books" starts out styled as the selected tab, with the highlighted background and
		// bold text.
		buttonBbAllBooks.setBackgroundResource(R.drawable.folder_shape2);
		buttonBbAllBooks.setTypeface(null,Typeface.BOLD);
		buttonBbAllBooks.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				buttonBbAllBooks.setBackgroundResource(R.drawable.folder_shape2);
				buttonBbAllBooks.setTypeface(null,Typeface.BOLD);
				buttonBbAllRecent.setBackgroundResource(R.drawable.foldershape);
				buttonBbAllRecent.setTypeface(null,Typeface.NORMAL);
			
				// Shows every book id read at startup, keeping the current orderByDate value.
				loadContentInSingleBin(contentIdsBooks);
			}
		});
		
		// The "Recent" tab only swaps the tab styles; it does not reload any books.
		buttonBbAllRecent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				buttonBbAllRecent.setBackgroundResource(R.drawable.folder_shape2);
				buttonBbAllRecent.setTypeface(null,Typeface.BOLD);
				buttonBbAllBooks.setBackgroundResource(R.drawable.foldershape);
				buttonBbAllBooks.setTypeface(null,Typeface.NORMAL);
			
			}
		});
		
		timeView = (TextView) mView.findViewById(R.id.textViewTime);
		Utilities.setTypeFaceRobotoMedium(context,timeView);
		// The clock starts at the current time in the short locale format; setTime replaces the
		// text later.
		timeView.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()).toString());
		
		handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
    	handRaiseTextView.setText("");
    	handRaiseTextView.setTextColor(Color.GRAY);

		ref_list = (ListView) mView.findViewById(R.id.ref_list);
		RelativeLayout homeScreenLayout = (RelativeLayout) mView.findViewById(R.id.homeScreen);
		lock = (ImageView) mView.findViewById(R.id.common_lockview);
		home = (ImageView) mView.findViewById(R.id.back_icon);
		home.setImageResource(R.drawable.back_new_icon);

		navigationToExam = (ImageView)mView.findViewById(R.id.navigationExam);
		navigationToMultiMedia = (ImageView)mView.findViewById(R.id.navigationMultimedia);
		navigationToBookBin = (ImageView)mView.findViewById(R.id.navigationBookBin);
		navigationToAttendence = (ImageView)mView.findViewById(R.id.navigationAttendence);
		navigationToWhiteBoard = (ImageView)mView.findViewById(R.id.navigationWhiteBoard);
		
		// The book-bin navigation entry is kept hidden on this screen; the other four entries stay
		// visible.
		navigationToBookBin.setVisibility(View.GONE);
		expandControlsLeft = (CheckBoxImageView) mView.findViewById(R.id.ic_open_right_menu);
		controlButtonsLeftLL = (LinearLayout) mView.findViewById(R.id.linearLayoutCommonRightMenu);
		// The menu toggle shows or hides the right-hand control column; it starts open when
		// HomeScreen.isNavigationBarOpen is set.
		expandControlsLeft.setOnCheckedChangeListener(new CheckBoxImageView.OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(View buttonView, boolean isChecked) {
				if(isChecked){
					controlButtonsLeftLL.setVisibility(View.VISIBLE);
				}else{
					controlButtonsLeftLL.setVisibility(View.GONE);
				}
			}
		});	
		if(HomeScreen.isNavigationBarOpen){
           	controlButtonsLeftLL.setVisibility(View.VISIBLE);
           	expandControlsLeft.setChecked(true);
		}
	
		

		// Each navigation entry posts its message to HomeScreen's handler with a 10 ms delay and
		// finishes this activity, leaving the navigation itself to that handler.
		navigationToAttendence.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View v) {
				HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_ATTENDANCE, 10);
				mActivity.finish();
			}
		});
		
		navigationToExam.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_EXAM, 10);
				mActivity.finish();
			}
		});
		
		navigationToMultiMedia.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_MULTIMEDIA, 10);
				mActivity.finish();
			}
		});
		
		navigationToWhiteBoard.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.NAVIGATE_TO_WHITEBOARD, 10);
				mActivity.finish();
			}
		});
		
		 titleView.setText(HomeScreen.teacher.getSchoolName());
		
		progressTv = (TextView) mView.findViewById(R.id.home_shelf_file_transfer_progress_tv);
        // fileTransferStatus is split into two counts at '/'. The progress text is shown while
        // they differ, for example "3/10", and stays hidden for "10/10" or a value without '/'.
        String status[] = HomeScreen.fileTransferStatus.split("/");
        if(status.length > 1 && (!status[0].equals(status[1])) )
        {
        	progressTv.setVisibility(View.VISIBLE);
        }	
        
        // Blocked during a session break (sessionId 0). Otherwise it flips the stored
        // do-not-disturb flag, sends "DND:0" or "DND:1" to the service and swaps the icon. A null
        // stored status leaves everything unchanged.
        dndImageView.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) 
        	{
        		if(HomeScreen.sessionId == 0)
        		{
        			Utilities.showToast(mActivity, getResources().getString(R.string.unable_to_process_in_session_break), Color.RED, Gravity.CENTER, 0, 0);
		
        		}
        		else
        		{
	        		String status = Utilities.getDNDStatus(mActivity);
	        		if(status == null)
	        			return;
	        		if(status.equalsIgnoreCase("true"))
	        		{
	        			Utilities.updateDNDInDatabase(mActivity, "false");
	        			Utilities.sendMessageToService(context,"DND:0");
	        			dndImageView.setImageResource(R.drawable.inactive_dnd_icon);
	        		}//end of if
	        		else
	        		{
	        			Utilities.updateDNDInDatabase(mActivity, "true");
	        			Utilities.sendMessageToService(context,"DND:1");
	        			dndImageView.setImageResource(R.drawable.active_dnd_icon);
	        		}//end of else
        		}
        	}//end of method
        });//end of listener
        
        // Ignored during a session break or while the list dialog is already open. With no raised
        // hands it resets the icon and shows a message; otherwise it opens a full-width dialog
        // listing the students.
        handRaiseTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{	
				if(HomeScreen.sessionId == 0)
        		{
        			Utilities.showToast(mActivity, getResources().getString(R.string.unable_to_process_in_session_break), Color.RED, Gravity.CENTER, 0, 0);
		
        		}
				else
				{
					if(isShowingDialog)
						return;
					
			
				    studentDetails = Utilities.getHandraiseDetails(mActivity);
				   
				    Log.i("OneReaderT", "In HomeScreen, studentDetails are "+studentDetails);
				    if(studentDetails == null || studentDetails.size() <= 0)
				    {
				    	handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
				    	handRaiseTextView.setText("");
				    	handRaiseTextView.setTextColor(Color.GRAY);
				    	AlertDialog.Builder alertDialogBuilder =
				    			   new AlertDialog.Builder(mActivity);
				    	
					   alertDialogBuilder.setMessage(R.string.no_handraise);
					   alertDialogBuilder.setCancelable(true);
					   
					   alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() 
					   {
						   public void onClick(DialogInterface dialog,int id) 
						   {
							   dialog.cancel();
						   }
					   });
					   
					   AlertDialog alertDialog = alertDialogBuilder.create();
					   alertDialog.show();
					   alertDialog.getWindow().getDecorView().setSystemUiVisibility(8);
				    }
				    else
				    {				    	
				    	// The dialog view, its list adapter and its Clear All button are built
				    	// anew on each tap; hrlAdapter and mainDialog then point at the newest
				    	// dialog.
				    	inflater1 = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				        View dialogview = inflater1.inflate(R.layout.swipe_listview, null);
				        dialogview.setSystemUiVisibility(8);
				        builder.setView(dialogview);
				       ListView c_listview = (ListView) dialogview.findViewById(R.id.customlistview);
				       hrlAdapter = new HandRaiseListAdapter(mActivity,R.layout.custom_handraise, studentDetails,String.valueOf(HomeScreen.teacher.getUid()));
				       c_listview.setAdapter(hrlAdapter);
				       hrlAdapter.notifyDataSetChanged();
				       
				       Button clearall = (Button) dialogview.findViewById(R.id.button_clearall);
				       // Clears both the adapter and the stored rows, then refreshes the badge;
				       // with a count of 0, setHandRaiseStatus cancels this dialog, whose cancel
				       // listener also resets the guard.
				       clearall.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try			
							{
								hrlAdapter.clear();
								Utilities.deleteHandraiseFromDB(mActivity,null);
								setHandRaiseStatus(null);
								isShowingDialog = false;		
							}//end of try
							catch (Exception e)
							{				
								e.printStackTrace();
							}//end of catch
							
						 }
					});
				       
				       
				       // Every row can be swiped away. Each dismissed position is removed from the
				       // adapter and its stored row deleted by the student's id. Positions arrive
				       // in reverse sorted order, so removing one does not shift the ones still
				       // waiting.
				       SwipeDismissListViewTouchListener touchListener =
				                new SwipeDismissListViewTouchListener(
				                		c_listview,
				                        new SwipeDismissListViewTouchListener.DismissCallbacks() {
				                            @Override
				                            public boolean canDismiss(int position) {
				                                return true;
				                            }
				 
				                            @Override
				                            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
				                                for (int position : reverseSortedPositions) {
					               			      HandRaiseStudentDetails item = hrlAdapter.getItem(position);
					               			      hrlAdapter.remove(item);
				                            	  try			
				    					  			 {
				                            		  	
				                            		  	Utilities.deleteHandraiseFromDB(mActivity,item.getmId());
				                            			setHandRaiseStatus(null);
				    				  					  }//end of try
				    									catch (Exception e)
				    									{				
				    										e.printStackTrace();
				    									}
				                                	
				                                  
				                                }
				                                hrlAdapter.notifyDataSetChanged();
				                            }
				                        });
				 
				        c_listview.setOnTouchListener(touchListener);
				        // Setting this scroll listener is required to ensure that during ListView scrolling,
				        // we don't look for swipes.
				        c_listview.setOnScrollListener(touchListener.makeScrollListener());
				       mainDialog = builder.create();
				      mainDialog.show();
				      // Set only after show() so a second tap while the dialog is up returns
				      // early.
				      isShowingDialog = true;
				      mainDialog.setCanceledOnTouchOutside(true);
				      
				      WindowManager.LayoutParams params = mainDialog.getWindow().getAttributes();
					  params.width = WindowManager.LayoutParams.MATCH_PARENT;
					  mainDialog.getWindow().setAttributes(params);
				      // The dismiss and cancel listeners both reset the guard and refresh the
				      // badge, whether the dialog closed by a button, an outside touch or
				      // setHandRaiseStatus.
				      mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				          @Override
				          public void onDismiss(DialogInterface dialog) {
				        	  setHandRaiseStatus(null);
				        	  isShowingDialog = false;
				              }
				      });
				      
				      mainDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				          @Override
				          public void onCancel(DialogInterface dialog) {
				        	  setHandRaiseStatus(null);
				        	  isShowingDialog = false;
				              }
				      });
			       
				    }
				}
			}//end of method
		});//end of listener
        
        
        // Clears MasterTApplication.encryptedFileName, brings an existing HomeScreen to the front
        // instead of starting a new one, and finishes this activity.
        home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MasterTApplication.encryptedFileName = null;
				Intent homeActivity = new Intent(mActivity,
						HomeScreen.class);
				homeActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				mActivity.startActivity(homeActivity);
				mActivity.finish();
			}
		});
        
		con_status_view = (ImageView) mView.findViewById(R.id.connection_icon);
		con_status_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				
			}
		});
        
        // Blocked during a session break. Otherwise it reads the stored lock flag: when it is
        // "true" it sends "LOCK:2", shows the inactive icon and stores "false"; otherwise it sends
        // "LOCK:1", shows the active icon and stores "true".
        lock.setOnClickListener(new OnClickListener() 
		{
			/**
			 *  onClick method to inform learners that teacher wants to lock them
			 */
			@Override
			public void onClick(View v) 
			{
				try
				{
					if(HomeScreen.sessionId == 0)
					{
						Utilities.showToast(mActivity, getResources().getString(R.string.unable_to_process_in_session_break), Color.RED, Gravity.CENTER, 0, 0);
						return;
					}
					else
					{	
						lock_status = Utilities.getLockStatusFromDB(mActivity);
						
						
						if(lock_status.equalsIgnoreCase("true"))
						{
							Utilities.sendMessageToService(context,"LOCK:2");
							lock.setImageResource(R.drawable.inactive_lock_icon);
							Utilities.updateLockInDatabase(mActivity, "false");
						}
						else
						{
							Utilities.sendMessageToService(context,"LOCK:1");
							lock.setImageResource(R.drawable.active_lock_icon);
							Utilities.updateLockInDatabase(mActivity, "true");
						}
					}
				}
				catch (Exception e) 
				{
					Log.e("OneReaderT", "HomeScreen : error in accessing database in onclick on lock");
					e.printStackTrace();
					
				}//end of catch
			
			}//end of method onClick	
		
		});//end of event handler onClick for lock
		
		// Opens the same create-bin dialog as tapping the "Create bin" entry at index 2.
		addShelfButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialogForCreateBin();
			}
		});
		
		// The three fixed entries at indexes 0 to 2 cannot be deleted; returning false lets the
		// long press go on to the normal handling. For a stored bin a confirmation dialog is
		// shown.
		playListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> adapter, View v, final int index, long arg3) {

				if(index < 3)
				{
					return false;
				}//end of if
				
				currentIndex = index;
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Delete the bin");
				builder.setCancelable(true);
				builder.setMessage("Do you want to delete the bin?");

				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The order matters: the bin is deleted first so the three lists shrink,
						// then currentIndex is set to 0 so onItemDeleteFromPlayList reloads "All
						// Books" instead of a removed index.
						deleteFolderFromPlayList(index);
						dialog.dismiss();
						currentIndex= 0;
						onItemDeleteFromPlayList();
						checkHorVerGridOrNormalGrid();
					}
				};
				DialogInterface.OnClickListener positiveDialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				};
				builder.setPositiveButton("Yes", dialogClickListener);
				builder.setNegativeButton("No", positiveDialogClickListener);
				
				dialog = builder.create();
				dialog.show();
				return true;
			}
		});
		
		// Resets every visible row to the plain background and highlights the tapped one. Index 2
		// opens the create-bin dialog; any other index becomes the selection, is saved to session
		// preferences and has its books loaded.
		playListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getChildAt counts visible rows, not adapter positions; indexes with no visible
				// child return null and are skipped.
				for (int i = 0; i < playList.size(); i++) {
					LinearLayout folderViewBackground = (LinearLayout) parent
							.getChildAt(i);
					if (folderViewBackground != null) {
						folderViewBackground
								.setBackgroundResource(R.drawable.foldershape);
					
					}

				}
				view.setSelected(true);
				view.setBackgroundResource(R.drawable.folder_shape2);
				
				if(position ==2){
					showDialogForCreateBin();
				}
				else{
					linearLayoutGetBinName.setVisibility(View.GONE);
					checkHorVerGridOrNormalGrid();
					// When bins are in use, index 0 shows the per-bin grid and every other bin the
					// flat grid; without bins the flat grid is always used.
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

					// Saved before position may be rewritten for "Recent", so the selection and
					// the stored index keep the tapped row.
					currentIndex = position;
					if (smsp != null) {
						smsp.setSelectedBinInHome(position);
					}

					// Stored bins (index above 2) show their name as a title, copied from the
					// tapped row's text view.
					if (position > 2) {
						textViewBbHomeTitle.setVisibility(View.VISIBLE);
						TextView textViewBookBinName = (TextView) view
								.findViewById(R.id.textViewBookBinName);
						textViewBbHomeTitle.setText(textViewBookBinName
								.getText());
						Utilities.setTypeFaceOpenSans(mActivity,
								textViewBbHomeTitle);
					} else {
						textViewBbHomeTitle.setVisibility(View.GONE);
					}

					contentIds.clear();
					booksDetails = new Home();
					currDirectory = new FileInfo();

					// "Recent" shows all books ordered by date
					if (position == 1) {
						orderByDate = true;
						// The "Recent" entry reads the "All Books" ids at index 0 with orderByDate
						// set; for example, tapping it queries every book id ordered by date.
						position = 0;
					} else {
						orderByDate = false;
					}
					
					// Filled only after the clear above, so ids from the previously shown bin
					// never reach the query.
					contentIds.addAll(contentIdsList.get(position));

					books_details = null;
					books_details = new Home();
					currDirectory = null;
					currDirectory = new FileInfo();

				
					// An empty bin leaves booksDetails and currDirectory empty, and the flat grid
					// then shows no tiles.
					if (contentIds != null && contentIds.size() > 0) {

						String[] stockArr = new String[contentIds.size()];
						stockArr = contentIds.toArray(stockArr);

						ArrayList<Subject> allContentDetails = new ArrayList<Subject>();
						if (HomeScreen.teacher.getTeacherClassID().equals("0")
								|| HomeScreen.teacher.getTeacherClassID()
										.equals("")) {
							try {
								allContentDetails = HomeScreen.masterDB
										.getAllContentDetails(
												"content_type_id ="
														+ contenttype_id
														+ " AND content_id IN ("
														+ Utilities
																.makePlaceholders(stockArr.length)
														 + ")", stockArr,orderByDate);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							
						} else {
							try {
								allContentDetails = HomeScreen.masterDB
										.getAllContentDetails(
												"content_type_id ="
														+ contenttype_id
														+ " AND content_id IN ("
														+ Utilities
																.makePlaceholders(stockArr.length)
														+ ")", stockArr,orderByDate);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						for (int l = 0; l < allContentDetails.size(); l++) {
							booksDetails.addSubject(allContentDetails.get(l));

						}

						for (int index = 0; index < booksDetails.getSubjects()
								.size(); index++) {
							currDirectory.addFile(new FileInfo(booksDetails
									.getSubjects().get(index).getFilePath()));

						}

					}
					
					adapter.notifyDataSetChanged();

					
					if (gridViewHorVerAdapter != null) {
						gridViewHorVerAdapter.notifyDataSetChanged();
					}

				}
			}
		});

		// Removing all views first keeps mView as the single child that onMeasure and onLayout
		// expect at index-free access.
		removeAllViews();
		addView(mView);
		isInitailised = true;
	}
	

	/**
	 * Redraws the bin list with no checked row and no scroll selection, then notifies both grids;
	 * it runs when bin creation is cancelled.
	 */
	private void clickThePositionInBin(int position)
	{
		
		if (playListAdapter != null) {
			playListAdapter.notifyDataSetChanged();
		} else {
			playListAdapter = new PlayListAdapter();
			playListView.setAdapter(playListAdapter);
			playListAdapter.notifyDataSetChanged();
		}
		
		playListView.setVisibility(View.VISIBLE);
		playListView.clearChoices();
		playListView.setSelection(-1);
	
		adapter.notifyDataSetChanged();
		
		if (gridViewHorVerAdapter != null) {
			gridViewHorVerAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Shows a dialog for a new bin name. OK needs a trimmed name longer than 3 characters that
	 * passes Utilities.checkNameAndSpace and is not already in playListNames according to
	 * checkListWithString. A failure puts an error on the field and leaves the dialog open; for
	 * example "Art" is refused and "Arts" is accepted when unused.
	 */
	private void showDialogForCreateBin() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View convertView = (View) inflater.inflate(R.layout.new_folder_dialogue, null);
		folderName = (EditText) convertView.findViewById(R.id.folderName);
		imageButtonBinCreationOk = (ImageButton) convertView.findViewById(R.id.imageButtonBinCreationOk);
		imageButtonBinCreationCancel = (ImageButton) convertView.findViewById(R.id.imageButtonBinCreationCancel);
		
		imageButtonBinCreationOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				String name = folderName.getText().toString().trim();
				if(name!=null)
				{
					if(name.length()>3)
					{
						if(Utilities.checkNameAndSpace(name))
						{
							if(!Utilities.checkListWithString(
									playListNames,
									name))
							{
								// dialog is the field assigned below, before show(); no click can
								// happen before that assignment, so it refers to this dialog.
								dialog.dismiss();
								addNewFolderToListView(name, 0);
								Toast.makeText(context,"Bin created successfully !",1).show();	
							}
							else
							{
								folderName.setError(name + " already exist !");
							}
										
						}
						else
						{
							folderName.setError("Please enter only alpha-numeric !");
						}
					}
					else
					{
						folderName.setError("Please enter atleast 4 characters !");
					}
				
				}
				
			}
		});
		
		
	
		imageButtonBinCreationCancel.setOnClickListener(new View.OnClickListener() {

    		@Override
			public void onClick(View v) 
    		{
    			// Cancelling redraws the bin list unselected before closing, so the highlight left
    			// on "Create bin" by the tap is cleared.
    			clickThePositionInBin(0);
    			dialog.dismiss();
    		}
    	})  ;
		builder.setView(convertView);
		
		dialog = builder.create();
		// The no-title feature must be requested before show() creates the window's content.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	/**
	 * Replaces the shown books with the given ids, keeping orderByDate as it stands. The argument
	 * is copied after this.contentIds is cleared, so callers must pass a different list, such as
	 * contentIdsBooks.
	 */
	private void loadContentInSingleBin(ArrayList<String> contentIds) {
		this.contentIds.clear();
		booksDetails = new Home();
		currDirectory = new FileInfo();
		this.contentIds.addAll(contentIds);
		books_details = null;
		books_details = new Home();
		currDirectory = null;
		currDirectory = new FileInfo();

	
		if (this.contentIds != null && this.contentIds.size() > 0) {

			String[] stockArr = new String[this.contentIds.size()];
			stockArr = this.contentIds.toArray(stockArr);

			ArrayList<Subject> allContentDetails = new ArrayList<Subject>();
			if (HomeScreen.teacher.getTeacherClassID().equals("0")
					|| HomeScreen.teacher.getTeacherClassID()
							.equals("")) {
				try {
					allContentDetails = HomeScreen.masterDB
							.getAllContentDetails(
									"content_type_id ="
											+ contenttype_id
											+ " AND content_id IN ("
											+ Utilities
													.makePlaceholders(stockArr.length)
											 + ")", stockArr,orderByDate);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} else {
				try {
					allContentDetails = HomeScreen.masterDB
							.getAllContentDetails(
									"content_type_id ="
											+ contenttype_id
											+ " AND content_id IN ("
											+ Utilities
													.makePlaceholders(stockArr.length)
											+ ")", stockArr,orderByDate);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			for (int l = 0; l < allContentDetails.size(); l++) {
				booksDetails.addSubject(allContentDetails.get(l));

			}

			for (int index = 0; index < booksDetails.getSubjects()
					.size(); index++) {
				currDirectory.addFile(new FileInfo(booksDetails
						.getSubjects().get(index).getFilePath()));

			}

		}
		
		adapter.notifyDataSetChanged();

		
		if (gridViewHorVerAdapter != null) {
			gridViewHorVerAdapter.notifyDataSetChanged();

		}
		
	}

	/**
	 * Deletes the stored bin by its id, then removes the same index from all three parallel lists
	 * so they stay aligned. Callers pass only indexes of 3 or more. Any exception is swallowed, so
	 * the lists keep whatever removals had already run.
	 */
	void deleteFolderFromPlayList(int index) {
		try {
			HomeScreen.masterDB.deleteDataFromPlayList(playList.get(index));
			playListNames.remove(index);
			playList.remove(index);
			contentIdsList.remove(index);
			this.contentIds.clear();
			playListAdapter.notifyDataSetChanged();
			adapter.notifyDataSetChanged();
			if (gridViewHorVerAdapter != null) {
				gridViewHorVerAdapter.notifyDataSetChanged();
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Capitalises the name through Utilities and stores the bin. Only a returned id other than -1
	 * appends the name, id and an empty id list to the three lists. The bin list is then redrawn
	 * with nothing selected, both grids are notified and the empty-bins text is hidden.
	 */
	void addNewFolderToListView(String name, int position) {

		name = Utilities.makeCapitalLetter(name);
		int id = HomeScreen.masterDB.insertIntoPlayListTable(name,
				position);
		if (id != -1) {
			playListNames.add(name);
			playList.add(id);
			editTextBbBinName.setText("");
			contentIdsList.add(new ArrayList<String>(0));
		}

		if (playListAdapter != null) {
			playListAdapter.notifyDataSetChanged();
		} else {
			playListAdapter = new PlayListAdapter();
			playListView.setAdapter(playListAdapter);
			playListAdapter.notifyDataSetChanged();
		}
		playListView.setVisibility(View.VISIBLE);
		playListView.clearChoices();
		playListView.setSelection(-1);
		
		adapter.notifyDataSetChanged();
		
		if (gridViewHorVerAdapter != null) {
			gridViewHorVerAdapter.notifyDataSetChanged();
		}
		textViewBookBinInfo.setVisibility(View.GONE);
	}

	/**
	 * Returns true when any network of type Wi-Fi or mobile reports connected, so mobile data
	 * alone also gives true.
	 */
	public boolean hasWIFI(Activity activity)
	{
		 	ConnectivityManager connectivityManager 
		      = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
		    boolean isWiFi = false, isMobile = false;
		    for(NetworkInfo info : networkInfo) 
		    {
		        if(info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) 
		        	isWiFi = true;
		        if(info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) 
		        	isMobile = true;
		    }//for		     
		    return (isWiFi || isMobile);
	}//hasWIFI
	
	public void setTime(String time)
	{
		if(timeView != null)
			timeView.setText(time);
	}
	
	
	/**
	 * Ignored until createViews has run and set con_status_view.
	 */
	public void setConnectionStatus(boolean hasNetwork)
	{
		if(isInitailised == false)
		{
			return;
		}//end of if
					    
	    if(hasNetwork)
        	con_status_view.setBackgroundResource(R.drawable.connected_new_icon);
        else
		{     	
        	con_status_view.setBackgroundResource(R.drawable.not_connected_new_icon);
		}//end of else
	
	}//end of method
	

	
	/**
	 * Calls ViewGroup's detach handling directly, while the view stays attached to its window.
	 */
	public void onClose()
	{
		super.onDetachedFromWindow();
	}//end of method
	
	
	/**
	 * Every attach builds fresh adapters for the flat grid, the per-bin grid and the bin list.
	 * adapter stays null until the first attach, so methods that notify it must run after this.
	 */
	@Override
    protected void onAttachedToWindow() 
	{		
		if (isInitailised) {
			adapter = new TestsGridViewAdapter();
			books_list.setAdapter(adapter);
			gridViewHorVerAdapter = new GridViewHorVerAdapter(mActivity, HomeScreen.masterDB.getContentBookWithBinName());
			gridViewBbHorVer.setAdapter(gridViewHorVerAdapter);
			checkHorVerGridOrNormalGrid();
			
			setLockViewStatus();
			if (playListNames != null) {
				if (playListNames.size() > 0) {
					playListView.setVisibility(View.VISIBLE);
					textViewBookBinInfo.setVisibility(View.GONE);
					playListAdapter = new PlayListAdapter();
					playListView.setAdapter(playListAdapter);
				} else {
					playListView.setVisibility(View.GONE);
					textViewBookBinInfo.setVisibility(View.VISIBLE);

				}
			}

		}
		super.onAttachedToWindow();
		
	}//end of method

	/**
	 * Chooses the per-bin grid when the database reports books linked to bins, otherwise the flat
	 * grid, and records the choice in playListIsThere.
	 */
	private void checkHorVerGridOrNormalGrid() {
		
		if(HomeScreen.masterDB.getPlayListAssociatedOrNot()){
			gridViewBbHorVer.setVisibility(View.VISIBLE);
			books_list.setVisibility(View.GONE);
			playListIsThere = true;
		
		}else{
			gridViewBbHorVer.setVisibility(View.GONE);
			books_list.setVisibility(View.VISIBLE);
			playListIsThere = false;
		}
		
	}
		
    
	//thumb-nail strategy
	private synchronized void createImageViewThumbnail(
		int Id, String FilePath,
		ImageView ivImageView) {
		// Renders the thumbnail on the shared thread pool. A full pool's
		// RejectedExecutionException and any other failure are only logged, leaving the image view
		// as it was.
		try {
			new ImageLoaderTask(mActivity, Id, FilePath, ivImageView).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, (Integer[]) null);
		} catch (RejectedExecutionException e) {
			Log.e("ReaderHomeScreen", "Exception");
		} catch (Exception e) {
			Log.e("ReaderHomeScreen", "Exception");
		}

	}
	
	/**
	 * Renders the first page of a PDF to a file off the UI thread, then shows it with a 2-second
	 * cross-fade, or the book-bin icon when rendering failed.
	 */
	public class ImageLoaderTask extends AsyncTask<Integer, String, File> {
		private Context context;
		private int position;
		private String filePath;
		private ImageView imageView;

		ImageLoaderTask(Context context, int position, String filePath,
				ImageView imageView) {
			this.context = context;
			this.position = position;
			this.filePath = filePath;
			this.imageView = imageView;
		}

		@Override
		protected synchronized File doInBackground(Integer... params) {
			try { 

				// Dimension resources come back in pixels; dividing by density gives dp, and 5 is
				// taken off each side below. For example, 300 px at density 2 becomes 150, and 145
				// is passed on.
				int width = (int) (context.getResources().getDimension(R.dimen.bb_image_width) / getResources().getDisplayMetrics().density);
				int height = (int) (context.getResources().getDimension(R.dimen.bb_image_height) / getResources().getDisplayMetrics().density);
				MuPDFThumb pw = new MuPDFThumb(context, this.filePath);

				// position here is the content id given by createImageViewThumbnail, not a list
				// position.
				File bitmap = pw.thumbOfFirstPage(width - 5, height - 5, this.position);

				return bitmap;

			} catch (Exception e) {

				// Any failure gives null, which onPostExecute turns into the fallback icon.
				return null;
			}

		}

		@Override
		protected void onPostExecute(File result) {
			if (result != null) {
				Glide.with(this.context)

				.load(result)

				.transition(withCrossFade(2000)).into(imageView);				
			} else {

				imageView.setImageResource(R.drawable.ic_book_bin2);
			}

		}

	}

	   
	/**
	 * Asks whether to share a book with every student or with chosen ones. "All" looks up the
	 * query condition for the content id and sends the file through WebRtcClient when
	 * getTeacherMode returns 2, otherwise through Utilities. "Specific" starts
	 * StudentSelectionActivity with "path#condition" in the "sharecontent" extra.
	 */
	private void creatDialog(final String path,final int id){
		 
		 
		final DfoeCustomDialog dialog = new DfoeCustomDialog(mActivity);     
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		Utilities.setSystemUiVisibility(dialog.getWindow().getDecorView());
			
		dialog.setContentView(R.layout.selection_share_dialog);
		((TextView)dialog.findViewById(R.id.shareText)).setText("SHARE BOOK TO");
		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

		wmlp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(wmlp);
		dialog.show();
		
		Button shareToAll = (Button)dialog.findViewById(R.id.button_sharetoall);
		shareToAll.setOnClickListener(new View.OnClickListener() {
		 
		 public void onClick(View arg0) {
		  dialog.dismiss();
		  try{
		   // The dialog is dismissed first, so a failed lookup or send only shows a toast.
		   int mode = RTCUtilities.getTeacherMode(mActivity);
		   String queryCondition = HomeScreen.masterDB.getItemOnCursor(id,HomeScreen.teacher.getTeacherClassID());
		  if(mode == 2)
		  {
			   WebRtcClient client = WebRtcClient.getInstance();
			   if(client != null)
			   {
				   client.sendFileToAll(path, queryCondition);
			   }
		  }
		  else
		  {
			   Utilities.sendFileToAll(context, path, queryCondition);
		  }
		  }//end of try
		  catch(Exception e)
		  {
			  Toast.makeText(mActivity, "Error while transfering file", Toast.LENGTH_LONG).show();
		  }
		  
		  
		 }//end of method
		});//end of listener
		Button sharetoSpecfic = (Button)dialog.findViewById(R.id.button_sharetospecific);
		sharetoSpecfic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(mActivity, StudentSelectionActivity.class);		
				String queryCondition;
				
				try {
					queryCondition = HomeScreen.masterDB.getItemOnCursor(id, HomeScreen.teacher.getTeacherClassID());
					
			    	intent.putExtra("sharecontent", path + "#" +queryCondition );
	        		mActivity.startActivity(intent);	
				} 
				catch (Exception e) 
				{
					Toast.makeText(mActivity, "Error while reding from database", Toast.LENGTH_LONG).show();
				}
				

			}
		});
	 
	}

    /**
     * Sets the lock icon from the stored flag; does nothing before initialisation, and database
     * errors are only logged.
     */
    public void setLockViewStatus()
    {
    	try
    	{
			if(isInitailised)
			{
				lock_status = Utilities.getLockStatusFromDB(mActivity);
				
				if(lock_status.equalsIgnoreCase("true"))
				{
					lock.setImageResource(R.drawable.active_lock_icon);
				}
				else
				{
					lock.setImageResource(R.drawable.inactive_lock_icon);
				}		
			}
    	}
    	catch (Exception e)
		{
    		Log.e("OneMasterT", "ReaderHomeScreen : error in accessing database in setLockViewStatus");
			e.printStackTrace();
			
		}
			
    	
    }
    
/**
 * Names longer than 50 characters are cut to 49. Names still longer than 16 are wrapped into lines
 * of at most 16, breaking at the last space at or before index 16, or hard after 15 characters
 * when there is none. For example, "Advanced Physics Volume Two" has a space at 16 and becomes
 * "Advanced Physics" and "Volume Two".
 */
public void setTextOnCoverPage(String fullName, TextView textViewBookName, String fileType){
		
		int nameLenth = fullName.length();
		
		if (nameLenth > 50) {
			fullName = fullName.substring(0, 49);
			nameLenth = fullName.length();
		}

		if (nameLenth > 16) {
			int endIndex = 15;
			String finalName = "";
			// break the name into lines at spaces
			while(fullName.length() > 16)
			{
				int index = fullName.lastIndexOf(" ",16);
				index = index != -1 ? index : endIndex;
				String temp = fullName.substring(0,index);
				finalName += temp+'\n';
				// A break at a space drops that space, so the next line does not start with it.
				fullName = fullName.substring(fullName.charAt(index) == ' ' ? index + 1 : index);
			}
			fullName = finalName+fullName;
		
			setFileNameAndType(fullName, textViewBookName, fileType);	
		}
		else{
			setFileNameAndType(fullName, textViewBookName, fileType);	
		}
	}	

/**
 * Sets the name text in either case and applies the Open Sans face.
 */
private void setFileNameAndType(String fullName,
		TextView textViewBookName, String fileType) {
	if(!fullName.contains(fileType)){
		textViewBookName.setText(fullName);
	}
	else{
		textViewBookName.setText(fullName);
	}
	Utilities.setTypeFaceOpenSans(context,textViewBookName);
	
}
	
	public void processMessage(String message) {
	  try {
	   String subStrings[] = message.split("@@");
	   if (subStrings[0].equalsIgnoreCase("handraise")) 
	    {
	    setHandRaiseStatus(subStrings[1]);
	    }
	   else if (subStrings[0].equalsIgnoreCase("appLockViolation")) {
	    Utilities.showViolationWarningMessage(mActivity, subStrings[1],
	      subStrings[2]);
	   }

	  } catch (Exception e) {
	   e.printStackTrace();
	  }
	 }
	
	/**
	 * Reads the count for the given action. A count above 0 shows the number in red on the active
	 * icon; 0 cancels any open hand-raise dialog and resets the icon to its grey, empty state.
	 */
	public void setHandRaiseStatus(String action)
	{
		try
		{
			if(isInitailised)
			{
				int count = Utilities.getHandraiseCount(mActivity,action);
				if(count > 0)
				{
					handRaiseTextView.setBackgroundResource(R.drawable.active_handraise_icon);
					handRaiseTextView.setText(String.valueOf(count));
					handRaiseTextView.setTextColor(Color.RED);
				}
				else
				{
					if (mainDialog != null && mainDialog.isShowing()) {
						  mainDialog.cancel();
					 }
					handRaiseTextView.setText("");
					handRaiseTextView.setBackgroundResource(R.drawable.inactive_handraise_icon);
					handRaiseTextView.setTextColor(Color.GRAY);
					
				}		
			}
		}
		catch (Exception e)
		{				
			e.printStackTrace();
		}
	
	}
	/**
	 * Sets the do-not-disturb icon from the stored flag; does nothing before initialisation, and
	 * database errors are only logged.
	 */
	public void setDNDStatus()
    {
    	try
    	{
			if(isInitailised)
			{
				dnd_status = Utilities.getDNDStatus(mActivity);
				
				if(dnd_status.equalsIgnoreCase("true"))
				{
					dndImageView.setImageResource(R.drawable.active_dnd_icon);
				}
				else
				{
					dndImageView.setImageResource(R.drawable.inactive_dnd_icon);
					
				}		
			}
    	}
    	catch (Exception e) 
		{
    		Log.e("OneMasterT", "ReaderHomeScreen : error in accessing database in setDNDStatus");
			e.printStackTrace();
			
		}//end of catch
    
    }
	
    /**
     * Prints the scroll state and the horizontal and vertical scroll direction of a RecyclerView
     * to standard output.
     */
    public class CustomScrollListener extends RecyclerView.OnScrollListener
    {     
        @Override
       public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

           switch (newState) {
               case RecyclerView.SCROLL_STATE_IDLE:
                   System.out.println("The RecyclerView is not scrolling");
                   break;
               case RecyclerView.SCROLL_STATE_DRAGGING:
                   System.out.println("Scrolling now");
                   break;
               case RecyclerView.SCROLL_STATE_SETTLING:
                   System.out.println("Scroll Settling");
                   break;
      

          }
        }

       @Override
       public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            if (dx > 0) {
                System.out.println("Scrolled Right");
            } else if (dx < 0) {
                System.out.println("Scrolled Left");
            } else {
                System.out.println("No Horizontal Scrolled");
            }


            if (dy > 0) {
                System.out.println("Scrolled Downwards");
            } else if (dy < 0) {
                System.out.println("Scrolled Upwards");
            } else {
                System.out.println("No Vertical Scrolled");
            }
        }
    }
	
	/**
	 * Tag set on each book tile. The flat grids fill fileInfo and id; the per-bin rows fill id and
	 * filePath. A drop on a bin reads id from the dragged tile's tag.
	 */
	class CustomObject{
		
		int id;
		FileInfo fileInfo;
		String filePath;
	}
	
	/* Getting existing contents and related adapter */
	public class TestsGridViewAdapter extends BaseAdapter 
	{	
		
		public class ViewHolderGridView {
			
			public LinearLayout icon;
			public ImageView imageViewBookThumbnail;
			public TextView textViewBookName;

		} // ViewHolderGridView
		
		/**
		 * The count follows currDirectory, which has one entry per subject of booksDetails;
		 * getView reads both with the same position.
		 */
		@Override
		public int getCount() {
			return (int) Math.ceil(currDirectory.fileCount());
		}

		@Override
		public Object getItem(int position) 
		{	
			if(currDirectory == null)
				return null;
			if(position < 0)
				return null;
			return currDirectory.getItem(position);		
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position,
				View convertView, ViewGroup parent) {
			// Both branches inflate a new row, so a given convertView is never reused and every
			// call loads the thumbnail again.
			ViewHolderGridView viewHolderGridView = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_textview, null);
				viewHolderGridView = new ViewHolderGridView();            
				viewHolderGridView.textViewBookName = (TextView) convertView.findViewById(R.id.textViewBookName);
				Utilities.setTypeFaceOpenSans(context, viewHolderGridView.textViewBookName);
				
				viewHolderGridView.imageViewBookThumbnail = (ImageView)convertView.findViewById(R.id.imageViewBookThumbnail);
				
				viewHolderGridView.icon = (LinearLayout) convertView.findViewById(com.rey.material.R.id.icon);
				convertView.setTag(viewHolderGridView);
			} else {
				convertView = inflater.inflate(R.layout.list_item_textview, null);
				viewHolderGridView = new ViewHolderGridView();            
				viewHolderGridView.textViewBookName = (TextView) convertView.findViewById(R.id.textViewBookName);
				Utilities.setTypeFaceOpenSans(context,viewHolderGridView.textViewBookName);
				
				viewHolderGridView.imageViewBookThumbnail = (ImageView)convertView.findViewById(R.id.imageViewBookThumbnail);
				
				viewHolderGridView.icon = (LinearLayout) convertView.findViewById(com.rey.material.R.id.icon);
				convertView.setTag(viewHolderGridView);
			} // if
			
			//configure bitmap
			String filePath = booksDetails.getSubjects().get(position).getFilePath();
			// A cached thumbnail named "<id>_.jpg" in PDF_IMAGES is loaded through Glide when
			// present, otherwise one is rendered in the background; for example id 42 looks for
			// PDF_IMAGES/42_.jpg.
			int id = booksDetails.getSubjects().get(position).getId();				 
			String path = ParamDefaults.PDF_IMAGES+"/"+id+"_.jpg"; 
			File imgFile = new  File(path);
		    if(imgFile.exists())
		    {
		    	Glide.with(context)
				.load(imgFile)
				.transition(withCrossFade(2000))
				.into(viewHolderGridView.imageViewBookThumbnail);
		    }
		    else
		    {
		    	createImageViewThumbnail(id,filePath,viewHolderGridView.imageViewBookThumbnail);			    
		    }
		  //end bitmap
			
			LinearLayout icon = viewHolderGridView.icon;
			// The FileInfo at this position takes the subject's id and encryption status, which
			// the tile's click handlers read back through the tag.
			FileInfo fileInfo = currDirectory.getFile(position);
			fileInfo.setItemID(booksDetails.getSubjects().get(position).getId());
			fileInfo.setEncryptionStatus(booksDetails.getSubjects().get(position).getEncryptionStatus());
			// A cover is looked up under the teacher's portal user folder when the cover name is
			// set and is not the text "null". If no drawable decodes, or decoding runs out of
			// memory or fails, the book name is drawn on the tile instead.
			if ((booksDetails.getSubjects().get(position).getCoverPageFileName() != null)
					&& (!booksDetails.getSubjects().get(position)
							.getCoverPageFileName()
							.equalsIgnoreCase("null"))) {
				String pathName = ParamDefaults.CONTENTDIRECOTY
						+ HomeScreen.teacher.getPortalUserId() + "/"
						+ booksDetails.getSubjects().get(position).getCoverPageFileName();
				Drawable drawable;
				Runtime.getRuntime().gc();
				try {
					drawable = Drawable.createFromPath(pathName);
					Log.i("OneReaderT","In booklistadapter: Image found, drawable is "+ drawable);
					String fileName = "";

					String fileType = booksDetails.getSubjects().get(position).getFileType();
					if (drawable != null) {
						viewHolderGridView.imageViewBookThumbnail.setBackgroundDrawable(drawable);
	
					}

					else {

						fileName = booksDetails.getSubjects().get(position).getName();
						if (booksDetails.getSubjects().get(position).getVaporize()
								.equalsIgnoreCase("T")) {
							Log.i("OneReaderT","vaporized content name is "+ fileName);
						}
						
						setTextOnCoverPage(fileName, viewHolderGridView.textViewBookName, fileType);							

					}

				} catch (OutOfMemoryError e) {
					// On running out of memory the tile falls back to the book-bin icon and the
					// wrapped name.
					Runtime.getRuntime().gc();
					String fileName = booksDetails.getSubjects().get(position).getName();
					String fileType = booksDetails.getSubjects().get(position).getFileType();
					viewHolderGridView.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
					if (booksDetails.getSubjects().get(position).getVaporize()
							.equalsIgnoreCase("T")) {
						Log.i("OneReaderT","vaporized content name is "+ fileName);
						viewHolderGridView.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
					}

					setTextOnCoverPage(fileName, viewHolderGridView.textViewBookName, fileType);
					e.printStackTrace();

				} catch (Exception e) {
					String fileName = booksDetails.getSubjects().get(position).getName();
					String fileType = booksDetails.getSubjects().get(position).getFileType();
					if (booksDetails.getSubjects().get(position).getVaporize()
							.equalsIgnoreCase("T")) {
						Log.i("OneReaderT","vaporized content name is "+ fileName);
						viewHolderGridView.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
					}

					setTextOnCoverPage(fileName, viewHolderGridView.textViewBookName, fileType);
					e.printStackTrace();
				}

			} else {
				Log.i("OneReaderT", "In booklistadapter: image not found");

				String fileName = booksDetails.getSubjects().get(position).getName();
				String fileType = booksDetails.getSubjects().get(position).getFileType();
				if (booksDetails.getSubjects().get(position).getVaporize()
						.equalsIgnoreCase("T")) {
					Log.i("OneReaderT","vaporized content name is "+ fileName);
				}
				
				setTextOnCoverPage(fileName, viewHolderGridView.textViewBookName, fileType);

			}

			
			icon.setVisibility(View.VISIBLE);
			// A new tag is made for each bind, so the click handlers always see this position's
			// FileInfo.
			CustomObject objs = new CustomObject();
			objs.fileInfo = currDirectory.getFile(position);
			objs.id = objs.fileInfo.getItemID();
			icon.setTag(objs);
			// Opens the book by passing its path, encryption status and id to
			// FileDecrypterAsyncTask; a missing file shows a large red "Content Not Found" toast
			// instead.
			icon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					FileInfo fileInfo = ((CustomObject)v.getTag()).fileInfo;
					if (fileInfo == null) {
						return;
					}
					Log.i("HomeScreen", " clicked item is "
							+ fileInfo.getPathName());
					String path = fileInfo.getPathName();
					File file = new File(path);
					if (file.exists()) {
						String encryptionStatus = fileInfo
								.getEncryptionStatus();
						new FileDecrypterAsyncTask(mActivity).execute(path,
								encryptionStatus,
								String.valueOf(fileInfo.getItemID()));
					} else {
						Toast contentNotFound = Toast.makeText(mActivity,
								"Content Not Found", Toast.LENGTH_SHORT);
						contentNotFound.setGravity(Gravity.CENTER, 50, 50);
						contentNotFound.getView().setBackgroundColor(
								Color.RED);
						LinearLayout contentNotFoundtoastContentView = (LinearLayout) contentNotFound
								.getView();
						TextView contentNotFoundtoastTView = (TextView) contentNotFoundtoastContentView
								.getChildAt(0);
						contentNotFoundtoastTView.setTextSize(20);
						contentNotFound.show();
					}// End of else
				}// end of method
			});// end of listener

			
			// With no session (sessionId 0) this starts a drag that carries the tile itself as
			// local state, which PlayListAdapter's drop handler reads; during a session it opens
			// the share dialog.
			icon.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					FileInfo fileInfo = ((CustomObject)v.getTag()).fileInfo;
					if (fileInfo == null) {
						Log.i("HomeScreen", " clicked item is "
								+ fileInfo.getPathName());

					} else {
						if (new File(fileInfo.getPathName()).exists()) {
							int id = fileInfo.getItemID();

							if (HomeScreen.sessionId == 0) {
								if (fileInfo == null) {
									return false;
								}

								v.startDrag(null,
										new View.DragShadowBuilder(v), v, 0);
							} else {

								creatDialog(fileInfo.getPathName(), id);

							}

						} else {
							Toast contentNotFound = Toast.makeText(mActivity,
									"Content Not Found", Toast.LENGTH_SHORT);
							contentNotFound.setGravity(Gravity.CENTER, 50, 50);
							contentNotFound.getView().setBackgroundColor(
									Color.RED);
							LinearLayout contentNotFoundtoastContentView = (LinearLayout) contentNotFound
									.getView();
							TextView contentNotFoundtoastTView = (TextView) contentNotFoundtoastContentView
									.getChildAt(0);
							contentNotFoundtoastTView.setTextSize(20);
							contentNotFound.show();
						}// End of else

					}
					return true;
				}// end of method
			});// listener
			
			return convertView;
			
		}
	}
		
	/**
	 * Builds the same tiles as TestsGridViewAdapter from the same currDirectory and booksDetails,
	 * with the same open, drag and share handling.
	 */
	public class RecentGridViewAdapter extends BaseAdapter 
	{	
		
		public class ViewHolderGridView {
			
			public LinearLayout icon;
			public ImageView imageViewBookThumbnail;
			public TextView textViewBookName;

		} // ViewHolderGridView
		
		@Override
		public int getCount() {
			return (int) Math.ceil(currDirectory.fileCount());
		}

		@Override
		public Object getItem(int position) 
		{	
			if(currDirectory == null)
				return null;
			if(position < 0)
				return null;
			return currDirectory.getItem(position);		
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position,
				View convertView, ViewGroup parent) {
			ViewHolderGridView viewHolderGridView = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_textview, null);
				viewHolderGridView = new ViewHolderGridView();            
				viewHolderGridView.textViewBookName = (TextView) convertView.findViewById(R.id.textViewBookName);
				Utilities.setTypeFaceOpenSans(context, viewHolderGridView.textViewBookName);
				
				viewHolderGridView.imageViewBookThumbnail = (ImageView)convertView.findViewById(R.id.imageViewBookThumbnail);
				
				viewHolderGridView.icon = (LinearLayout) convertView.findViewById(com.rey.material.R.id.icon);
				convertView.setTag(viewHolderGridView);
			} else {
				convertView = inflater.inflate(R.layout.list_item_textview, null);
				viewHolderGridView = new ViewHolderGridView();            
				viewHolderGridView.textViewBookName = (TextView) convertView.findViewById(R.id.textViewBookName);
				Utilities.setTypeFaceOpenSans(context,viewHolderGridView.textViewBookName);
				
				viewHolderGridView.imageViewBookThumbnail = (ImageView)convertView.findViewById(R.id.imageViewBookThumbnail);
				
				viewHolderGridView.icon = (LinearLayout) convertView.findViewById(com.rey.material.R.id.icon);
				convertView.setTag(viewHolderGridView);
			} // if
			
			//configure bitmap
			String filePath = booksDetails.getSubjects().get(position).getFilePath();
			int id = booksDetails.getSubjects().get(position).getId();				 
			String path = ParamDefaults.PDF_IMAGES+"/"+id+"_.jpg"; 
			File imgFile = new  File(path);
		    if(imgFile.exists())
		    {
		    	Glide.with(context)
				.load(imgFile)
				.transition(withCrossFade(2000))
				.into(viewHolderGridView.imageViewBookThumbnail);
		    }
		    else
		    {
		    	createImageViewThumbnail(id,filePath,viewHolderGridView.imageViewBookThumbnail);			    
		    }
		  //end bitmap
			
			LinearLayout icon = viewHolderGridView.icon;
			FileInfo fileInfo = currDirectory.getFile(position);
			fileInfo.setItemID(booksDetails.getSubjects().get(position).getId());
			fileInfo.setEncryptionStatus(booksDetails.getSubjects().get(position).getEncryptionStatus());
			if ((booksDetails.getSubjects().get(position).getCoverPageFileName() != null)
					&& (!booksDetails.getSubjects().get(position)
							.getCoverPageFileName()
							.equalsIgnoreCase("null"))) {
				String pathName = ParamDefaults.CONTENTDIRECOTY
						+ HomeScreen.teacher.getPortalUserId() + "/"
						+ booksDetails.getSubjects().get(position).getCoverPageFileName();
				Drawable drawable;
				Runtime.getRuntime().gc();
				try {
					drawable = Drawable.createFromPath(pathName);
					Log.i("OneReaderT","In booklistadapter: Image found, drawable is "+ drawable);
					String fileName = "";

					String fileType = booksDetails.getSubjects().get(position).getFileType();
					if (drawable != null) {
						viewHolderGridView.imageViewBookThumbnail.setBackgroundDrawable(drawable);
	
					}

					else {

						fileName = booksDetails.getSubjects().get(position).getName();
						if (booksDetails.getSubjects().get(position).getVaporize()
								.equalsIgnoreCase("T")) {
							Log.i("OneReaderT","vaporized content name is "+ fileName);
						}
						
						setTextOnCoverPage(fileName, viewHolderGridView.textViewBookName, fileType);							

					}

				} catch (OutOfMemoryError e) {
					Runtime.getRuntime().gc();
					String fileName = booksDetails.getSubjects().get(position).getName();
					String fileType = booksDetails.getSubjects().get(position).getFileType();
					viewHolderGridView.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
					if (booksDetails.getSubjects().get(position).getVaporize()
							.equalsIgnoreCase("T")) {
						Log.i("OneReaderT","vaporized content name is "+ fileName);
						viewHolderGridView.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
					}

					setTextOnCoverPage(fileName, viewHolderGridView.textViewBookName, fileType);
					e.printStackTrace();

				} catch (Exception e) {
					String fileName = booksDetails.getSubjects().get(position).getName();
					String fileType = booksDetails.getSubjects().get(position).getFileType();
					if (booksDetails.getSubjects().get(position).getVaporize()
							.equalsIgnoreCase("T")) {
						Log.i("OneReaderT","vaporized content name is "+ fileName);
						viewHolderGridView.imageViewBookThumbnail.setBackgroundResource(R.drawable.ic_book_bin2);
					}

					setTextOnCoverPage(fileName, viewHolderGridView.textViewBookName, fileType);
					e.printStackTrace();
				}

			} else {
				Log.i("OneReaderT", "In booklistadapter: image not found");

				String fileName = booksDetails.getSubjects().get(position).getName();
				String fileType = booksDetails.getSubjects().get(position).getFileType();
				if (booksDetails.getSubjects().get(position).getVaporize()
						.equalsIgnoreCase("T")) {
					Log.i("OneReaderT","vaporized content name is "+ fileName);
				}
				
				setTextOnCoverPage(fileName, viewHolderGridView.textViewBookName, fileType);

			}

			
			icon.setVisibility(View.VISIBLE);
			CustomObject objs = new CustomObject();
			objs.fileInfo = currDirectory.getFile(position);
			objs.id = objs.fileInfo.getItemID();
			icon.setTag(objs);
			icon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					FileInfo fileInfo = ((CustomObject)v.getTag()).fileInfo;
					if (fileInfo == null) {
						return;
					}
					Log.i("HomeScreen", " clicked item is "
							+ fileInfo.getPathName());
					String path = fileInfo.getPathName();
					File file = new File(path);
					if (file.exists()) {
						String encryptionStatus = fileInfo
								.getEncryptionStatus();
						new FileDecrypterAsyncTask(mActivity).execute(path,
								encryptionStatus,
								String.valueOf(fileInfo.getItemID()));
					} else {
						Toast contentNotFound = Toast.makeText(mActivity,
								"Content Not Found", Toast.LENGTH_SHORT);
						contentNotFound.setGravity(Gravity.CENTER, 50, 50);
						contentNotFound.getView().setBackgroundColor(
								Color.RED);
						LinearLayout contentNotFoundtoastContentView = (LinearLayout) contentNotFound
								.getView();
						TextView contentNotFoundtoastTView = (TextView) contentNotFoundtoastContentView
								.getChildAt(0);
						contentNotFoundtoastTView.setTextSize(20);
						contentNotFound.show();
					}// End of else
				}// end of method
			});// end of listener

			
			icon.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					FileInfo fileInfo = ((CustomObject)v.getTag()).fileInfo;
					if (fileInfo == null) {
						Log.i("HomeScreen", " clicked item is "
								+ fileInfo.getPathName());

					} else {
						if (new File(fileInfo.getPathName()).exists()) {
							int id = fileInfo.getItemID();

							if (HomeScreen.sessionId == 0) {
								if (fileInfo == null) {
									return false;
								}

								v.startDrag(null,
										new View.DragShadowBuilder(v), v, 0);
							} else {

								creatDialog(fileInfo.getPathName(), id);

							}

						} else {
							Toast contentNotFound = Toast.makeText(mActivity,
									"Content Not Found", Toast.LENGTH_SHORT);
							contentNotFound.setGravity(Gravity.CENTER, 50, 50);
							contentNotFound.getView().setBackgroundColor(
									Color.RED);
							LinearLayout contentNotFoundtoastContentView = (LinearLayout) contentNotFound
									.getView();
							TextView contentNotFoundtoastTView = (TextView) contentNotFoundtoastContentView
									.getChildAt(0);
							contentNotFoundtoastTView.setTextSize(20);
							contentNotFound.show();
						}// End of else

					}
					return true;
				}// end of method
			});// listener
			
			return convertView;
			
		}
	}
	
	/**
	 * Handles UPDATE_FILE_SENDING_PROGRESS messages carrying two counts separated by '/'.
	 */
	public class TaskHandler extends Handler
	{
		public static final int UPDATE_FILE_SENDING_PROGRESS = 1;
		
		@Override
		public void handleMessage(Message msg)
		{ 
			
			super.handleMessage(msg);			
			switch(msg.what)
			{
				case UPDATE_FILE_SENDING_PROGRESS:
					String status = (String) msg.obj;
					status = status.trim();
					String progress[] = status.split("/");
					progressTv.setText(status);
					
					// The label is shown when the first count is "0" or the label is hidden;
					// otherwise equal counts hide it and show a completion toast. For example,
					// "5/5" while visible hides it, and "5/5" while hidden shows it.
					if((progress[0].equals("0"))|| (progressTv.getVisibility() != View.VISIBLE))
						progressTv.setVisibility(View.VISIBLE);
					else if(progress[0].equals(progress[1]))
					{
						progressTv.setVisibility(View.GONE);
						Toast.makeText(context, "File Transfer Completed", Toast.LENGTH_LONG).show();
					}//end of else	
					break;
			}
			
		}
	}

	/**
	 * One row per bin from the book-to-bin map, in the map's insertion order. Each row holds a
	 * horizontal RecyclerView of that bin's books sorted by name.
	 */
	public class GridViewHorVerAdapter extends BaseAdapter {

		private Context context;
		public int counterForColor = 0;
		ArrayList<Map.Entry<String, ArrayList<Subject>>> listOfEntryBookWithBin;
		

		public class ViewHolderGridView {
			public TextView textViewBbGridHorVer;
			public RecyclerView recyclerViewBbHorVer;
			public ImageView imageViewBbGridHorVerArrow;
			public RelativeLayout relativeLayoutBbGridHorVer;
			public LinearLayout icon;

		} // ViewHolderGridView

		public GridViewHorVerAdapter(Context context,
				LinkedHashMap<String, ArrayList<Subject>> bookWithBin) {
			super();
			this.context = context;
			Set<Map.Entry<String,ArrayList<Subject>>> entrySet = bookWithBin.entrySet();
			// The entries are copied into a list so rows can be fetched by position; later changes
			// to the map need a new adapter.
			listOfEntryBookWithBin = new ArrayList<Map.Entry<String,ArrayList<Subject>>>(entrySet);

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
		public View getView(int position,
				View convertView,ViewGroup parent) {

				// A new row is inflated on every call, with a new scroll listener and a new inner
				// adapter.
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.inflater_bb_hor_ver,
						null);
				
				final ViewHolderGridView viewHolderGridView = new ViewHolderGridView();
				
				viewHolderGridView.textViewBbGridHorVer = (TextView) convertView.findViewById(R.id.textViewBbGridHorVer);
				viewHolderGridView.relativeLayoutBbGridHorVer = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutBbGridHorVer);
				viewHolderGridView.imageViewBbGridHorVerArrow = (ImageView) convertView.findViewById(R.id.imageViewBbGridHorVerArrow);
				Utilities.setTypeFaceOpenSans(context, viewHolderGridView.textViewBbGridHorVer);
				viewHolderGridView.recyclerViewBbHorVer= (RecyclerView) convertView.findViewById(R.id.recyclerViewBbHorVer);
				viewHolderGridView.icon = (LinearLayout) convertView
						.findViewById(com.rey.material.R.id.icon);
				// When scrolling settles, the "more" arrow hides once the visible range reaches
				// the last or next-to-last item. For example, first fully visible 3, 4 children
				// and 8 items gives 7 >= 7, which hides it.
				viewHolderGridView.recyclerViewBbHorVer.setOnScrollListener(new RecyclerView.OnScrollListener() {
					
					@Override
					public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
						super.onScrollStateChanged(recyclerView, newState);
						
						
							LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
							int mVisibleItemCount = layoutManager.getChildCount();
							int mTotalItemCount = layoutManager.getItemCount();
							int mFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
							
							
							// hide the "more" arrow once the end of the row is reached
							if ((mFirstVisibleItemPosition + mVisibleItemCount )>= mTotalItemCount - 1) {
							
								viewHolderGridView.imageViewBbGridHorVerArrow.setVisibility(View.GONE);				
							
							}
							else{
								
								viewHolderGridView.imageViewBbGridHorVerArrow.setVisibility(View.VISIBLE);
							}
							
					}							
					
				});
				
				Map.Entry<String, ArrayList<Subject>> pairs = listOfEntryBookWithBin.get(position);
				
				
				ArrayList<Subject> listOfSubject = pairs.getValue();
					
				if (listOfSubject != null) {

					if(listOfSubject.size() > 0){
						// The no_of_books dimension divided by density gives a plain count; a bin
						// with more books than that starts with the arrow visible.
						int noOfBooks = (int) (getResources().getDimension(R.dimen.no_of_books) / getResources().getDisplayMetrics().density);
						if (listOfSubject.size() > noOfBooks) {
							viewHolderGridView.imageViewBbGridHorVerArrow.setVisibility(View.VISIBLE);
						} else {
							viewHolderGridView.imageViewBbGridHorVerArrow.setVisibility(View.GONE);
						}
						viewHolderGridView.relativeLayoutBbGridHorVer.setVisibility(View.VISIBLE);
						// The row background is the colour resource stored on the bin's first
						// book.
						viewHolderGridView.relativeLayoutBbGridHorVer.setBackgroundResource(listOfSubject.get(0).getColor());
					
						
						// sort the books of the bin by name
						Collections.sort(listOfSubject, new Comparator<Subject>(){ 
							// Sorts the map's own list in place, ignoring case, so the order
							// persists for later binds.
							public int compare(Subject o1, Subject o2) 
							{ 
								return o1.getName().compareToIgnoreCase(o2.getName());
							} 
						});
						
						

						RecyclerViewHorAdapter adapterBBFolder = new RecyclerViewHorAdapter(context, listOfSubject);
						
						// Smooth scrolling uses 200 divided by the screen's densityDpi as
						// milliseconds per pixel; at 320 dpi that is 0.625 ms per pixel.
						LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,
					                LinearLayoutManager.HORIZONTAL, false){
							
								@Override
							    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

							        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(GridViewHorVerAdapter.this.context) {

							            private static final float SPEED = 200f;// Change this value (default=25f)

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
						viewHolderGridView.recyclerViewBbHorVer.setAdapter(adapterBBFolder);
						viewHolderGridView.recyclerViewBbHorVer.invalidate();
						// Nested scrolling is turned off so the horizontal list does not pass its
						// scrolling on to the enclosing grid.
						viewHolderGridView.recyclerViewBbHorVer.setNestedScrollingEnabled(false);
					}else{
						viewHolderGridView.relativeLayoutBbGridHorVer.setVisibility(View.GONE);
					}
						
				}else{
					viewHolderGridView.relativeLayoutBbGridHorVer.setVisibility(View.GONE);
				}
					
				// the key holds the bin id and the bin name separated by '`'
				String textViewBbGridHorVerString =  pairs.getKey();
				if (textViewBbGridHorVerString != null) {
						
							// array[1] is the shown name, and the text "null" becomes "Books to
							// bin"; for example "7`Maths" shows "Maths". A key without '`' throws
							// here.
							String[] array = textViewBbGridHorVerString.split("`");
							if(array[1]!=null){
								if(array[1].equals("null")){
									array[1] = "Books to bin";
								}
							viewHolderGridView.textViewBbGridHorVer
							.setText(""+ array[1]);
							Utilities.setTypeFaceOpenSans(context,
									viewHolderGridView.textViewBbGridHorVer);
							
							}
							
				}
					
				convertView.setTag(viewHolderGridView);

			return convertView;
		}// end of method

		
		//implement listener

		private RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {
		    @Override
		    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		        super.onScrollStateChanged(recyclerView, newState);
		        
		        
		        LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
				int mVisibleItemCount = layoutManager.getChildCount();
				int mTotalItemCount = layoutManager.getItemCount();
				int mFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
		        
		    }
		};
		
				
	}
	
	/**
	 * Binds one bin's books as horizontal tiles. Thumbnails, covers and names follow the flat
	 * grid, but each tile's tag carries id and filePath, and clicks read the Subject directly.
	 */
	public class RecyclerViewHorAdapter extends RecyclerView.Adapter<RecyclerViewHorAdapter.ViewHolderRecyclerViewHorAdapter> {
		
		 
		    private Context context;		   
		   
		    private ArrayList<Subject> arrayListSubjects;

		    // Constructor
		    public RecyclerViewHorAdapter(Context context, ArrayList<Subject> arrayListSubjects) 
		    {
		    	this.context = context;
				this.arrayListSubjects = arrayListSubjects;	
		    }
		 
		    
		    public class ViewHolderRecyclerViewHorAdapter extends RecyclerView.ViewHolder {
				public TextView textViewBookName;
				public ImageView imageViewBookThumbnail;
				public LinearLayout icon;

		                public ViewHolderRecyclerViewHorAdapter(View view) {

		                   super(view);

		                   textViewBookName = (TextView) view.findViewById(R.id.textViewBookName);		                  
		                   imageViewBookThumbnail = (ImageView) view.findViewById(R.id.imageViewBookThumbnail);
		                   icon = (LinearLayout) view.findViewById(com.rey.material.R.id.icon);
		                  
		                }
		             }
		 
		    /**
		     * Row views are inflated into the parent without being attached; the RecyclerView
		     * attaches and reuses them.
		     */
		    @Override
		    public ViewHolderRecyclerViewHorAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
		 
		        View itemView = LayoutInflater.from(parent.getContext())
		                       .inflate(R.layout.list_item_textview_recycler, parent, false);
		 
		 
		        return new ViewHolderRecyclerViewHorAdapter(itemView);
		 
		    }
		 
		    /**
		     * Unlike the flat grids, the inner lists reuse row views, so every bind sets the
		     * thumbnail, the text and both listeners again.
		     */
		    @Override
		    public void onBindViewHolder(final ViewHolderRecyclerViewHorAdapter viewHolderGridView, final int position) 
		    {	    	
		    	
		    	String filePath = arrayListSubjects.get(position).getFilePath();
				int id = arrayListSubjects.get(position).getId();
				String path = ParamDefaults.PDF_IMAGES + "/"	+ id + "_.jpg";
				File imgFile = new File(path);
				if (imgFile.exists()) {
					Glide.with(context)
					.load(imgFile).transition(withCrossFade(2000))
					.into(viewHolderGridView.imageViewBookThumbnail);
				} else {
					createImageViewThumbnail(id, filePath,
							viewHolderGridView.imageViewBookThumbnail);
				}
				
				LinearLayout icon = viewHolderGridView.icon;
				if(position==arrayListSubjects.size()){
					
					
					 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				                LinearLayout.LayoutParams.WRAP_CONTENT);
			 
			        params.setMargins(R.dimen.text_size_small,R.dimen.text_size_small,0,R.dimen.text_size_small);
			 
			        icon.setLayoutParams(params);
				}
				
				// Same cover lookup and fallbacks as the flat grid: a decodable cover becomes the
				// background, otherwise the wrapped book name is shown.
				if ((arrayListSubjects.get(position).getCoverPageFileName() != null)
						&& (!arrayListSubjects.get(position)
								.getCoverPageFileName()
								.equalsIgnoreCase("null"))) {
					String pathName = ParamDefaults.CONTENTDIRECOTY
							+ HomeScreen.teacher.getPortalUserId() + "/"
							+ arrayListSubjects.get(position).getCoverPageFileName();
					Drawable drawable;
					Runtime.getRuntime().gc();
					try {
						drawable = Drawable.createFromPath(pathName);
						String fileName = "";
						String fileType = arrayListSubjects.get(
								position).getFileType();

						if (drawable != null) {
							viewHolderGridView.imageViewBookThumbnail
									.setBackgroundDrawable(drawable);

						}

						else {

							fileName = arrayListSubjects.get(position)
									.getName();
							if (arrayListSubjects.get(position)
									.getVaporize().equalsIgnoreCase("T")) {
								Log.i("OneReaderT",
										"vaporized content name is "
												+ fileName);
							}

							setTextOnCoverPage(fileName,
									viewHolderGridView.textViewBookName,
									fileType);

						}

					} catch (OutOfMemoryError e) {
						Runtime.getRuntime().gc();
						String fileName = arrayListSubjects.get(
								position).getName();
						String fileType = arrayListSubjects.get(
								position).getFileType();
						viewHolderGridView.imageViewBookThumbnail
								.setBackgroundResource(R.drawable.ic_book_bin2);
						if (arrayListSubjects.get(position)
								.getVaporize().equalsIgnoreCase("T")) {
							Log.i("OneReaderT", "vaporized content name is "
									+ fileName);
							viewHolderGridView.imageViewBookThumbnail
									.setBackgroundResource(R.drawable.ic_book_bin2);
						}

						setTextOnCoverPage(fileName,
								viewHolderGridView.textViewBookName, fileType);
						e.printStackTrace();

					} catch (Exception e) {
						String fileName = arrayListSubjects.get(
								position).getName();
						String fileType = arrayListSubjects.get(
								position).getFileType();
						if (arrayListSubjects.get(position)
								.getVaporize().equalsIgnoreCase("T")) {
							Log.i("OneReaderT", "vaporized content name is "
									+ fileName);
							viewHolderGridView.imageViewBookThumbnail
									.setBackgroundResource(R.drawable.ic_book_bin2);
						}

						setTextOnCoverPage(fileName,
								viewHolderGridView.textViewBookName, fileType);
						e.printStackTrace();
					}

				} else {
					Log.i("OneReaderT",
							"In booklistadapter: image not found");

					String fileName = arrayListSubjects.get(position)
							.getName();
					String fileType = arrayListSubjects.get(position)
							.getFileType();
					if (arrayListSubjects.get(position).getVaporize()
							.equalsIgnoreCase("T")) {
						Log.i("OneReaderT", "vaporized content name is "
								+ fileName);
					}

					setTextOnCoverPage(fileName,
							viewHolderGridView.textViewBookName, fileType);

				}

				// The tag stores id and filePath, which the long-click handler and a bin's drop
				// handler read.
				icon.setVisibility(View.VISIBLE);
				CustomObject objs = new CustomObject();
				
				objs.id = arrayListSubjects.get(position).getId();
				objs.filePath = arrayListSubjects.get(position).getFilePath();
				icon.setTag(objs);
				// Reads the Subject at the position captured at bind time, then opens it through
				// FileDecrypterAsyncTask or shows "Content Not Found".
				icon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Subject fileInfo = arrayListSubjects.get(position);
						
						Log.i("HomeScreen", " clicked item is "
								+ fileInfo.getFilePath());
						String path = fileInfo.getFilePath();
						File file = new File(path);
						if (file.exists()) {
							String encryptionStatus = fileInfo
									.getEncryptionStatus();
							new FileDecrypterAsyncTask(mActivity).execute(
									path, encryptionStatus, String
											.valueOf(fileInfo.getId()));
						} else {
							Toast contentNotFound = Toast.makeText(mActivity,
									"Content Not Found", Toast.LENGTH_SHORT);
							contentNotFound.setGravity(Gravity.CENTER, 50, 50);
							contentNotFound.getView().setBackgroundColor(
									Color.RED);
							LinearLayout contentNotFoundtoastContentView = (LinearLayout) contentNotFound
									.getView();
							TextView contentNotFoundtoastTView = (TextView) contentNotFoundtoastContentView
									.getChildAt(0);
							contentNotFoundtoastTView.setTextSize(20);
							contentNotFound.show();
						}// End of else
					}// end of method
				});// end of listener

				// Reads id and filePath from the tag; with no session it starts a drag carrying
				// the tile, and during a session it opens the share dialog.
				icon.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						
						CustomObject cOb = ((CustomObject)v.getTag());
						
						 if (cOb == null) {
							Log.i("HomeScreen", " clicked item is ");

						} else {
							String filePath = cOb.filePath;
							if (new File(filePath).exists()) {
								int id = cOb.id;

								if (HomeScreen.sessionId == 0) {
									if (cOb == null) {
										return false;
									}
									

									v.startDrag(null, new View.DragShadowBuilder(
											v), v, 0);
								} else {

									creatDialog(filePath, id);

								}

							} else {
								Toast contentNotFound = Toast.makeText(mActivity,
										"Content Not Found", Toast.LENGTH_SHORT);
								contentNotFound.setGravity(Gravity.CENTER, 50,
										50);
								contentNotFound.getView().setBackgroundColor(
										Color.RED);
								LinearLayout contentNotFoundtoastContentView = (LinearLayout) contentNotFound
										.getView();
								TextView contentNotFoundtoastTView = (TextView) contentNotFoundtoastContentView
										.getChildAt(0);
								contentNotFoundtoastTView.setTextSize(20);
								contentNotFound.show();
							}// End of else

						}
						return true;
					}// end of method
				});// listener
	  
		    }

		 @Override
		    public long getItemId(int position) {
		        return 0;
		    }
		    
		 @Override
		    public int getItemCount() {
		        return arrayListSubjects.size();
		    }
		}

	/**
	 * Rows mirror playListNames. Each row is also a drop target that copies or moves a dragged
	 * book into that bin.
	 */
	public class PlayListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return playListNames.size();
		}

		@Override
		public Object getItem(int position) {
			if (playListNames == null)
				return null;
			if (position < 0)
				return null;
			return playListNames.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Writes the static currentIndex, which the next redraw uses to choose which row is
		 * highlighted.
		 */
		public void setSelectedItem(int position) {
			currentIndex = position;
		}

		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A new TaskHandler replaces mTaskHandler on every row drawn.
			mTaskHandler = new TaskHandler();

			convertView = inflater.inflate(R.layout.inflater_bookbin_bin, null);

			TextView textViewBookBinName = (TextView) convertView.findViewById(R.id.textViewBookBinName);
			
			Utilities.setTypeFaceOpenSans(context,textViewBookBinName);
			
			// Only the row at currentIndex gets the highlighted background.
			if (position != currentIndex) {
				convertView.setBackgroundResource(R.drawable.foldershape);
			} else {
				convertView
						.setBackgroundResource(R.drawable.folder_shape2);
			}
			// The fixed "Create bin" entry at index 2 gets the bg_blue_iv text colour.
			if (position == 2) {
				textViewBookBinName.setTextColor(mActivity.getResources()
						.getColor(R.color.bg_blue_iv));
			}

			// The row's tag is its position in the bin lists.
			convertView.setTag(position);
			if (playListNames != null
					&& playListNames.size() >= position) {
				textViewBookBinName.setText(playListNames.get(position));

			}

			convertView.setOnDragListener(new View.OnDragListener() {

				@Override
				public boolean onDrag(View v, DragEvent event) {
					{
						// only user bins other than the current one accept drops
						if (position != currentIndex && position > 2) {

							switch (event.getAction()) {

							case DragEvent.ACTION_DRAG_STARTED:
							case DragEvent.ACTION_DRAG_LOCATION:
								break;

							case DragEvent.ACTION_DROP:
								
							{
								// pull Content Object So that we can get id
								v.clearAnimation();
								// The local state is the dragged tile passed to startDrag, and its
								// tag holds the book id.
								CustomObject objs = (CustomObject) ((LinearLayout) event.getLocalState()).getTag();
								int id = objs.id;
								// Stores the book under the target bin's database id. A row id of
								// -1 means the insert failed, and then neither the toast nor the
								// in-memory list change happens.
								int indexPos = playList.get(position);
								long rowId = HomeScreen.masterDB.insertDataIntoPlayListItemsTable(id,indexPos);
								if (rowId != -1) {
									Toast.makeText(mActivity,
											"Successfully moved to "
													+ playListNames
															.get(position),
											0).show();
								}
								if (rowId != -1
										&& position != currentIndex) {
									contentIdsList.get(position).add(
											String.valueOf(id));

								}

								if (adapter != null) {
									adapter.notifyDataSetChanged();
								}
								// Switches to the per-bin grid and rebuilds it, so the moved book
								// appears under its new bin.
								gridViewBbHorVer.setVisibility(View.VISIBLE);
								books_list.setVisibility(View.GONE);
								refreshGridViewHorVer();
								Log.d("Response response", String.valueOf(rowId));

								// When the drag started inside a stored bin (index above 1), the
								// book is removed from that source bin in memory and in the
								// database and the source bin is reloaded; from "All Books" or
								// "Recent" it is only copied.
								if (currentIndex > 1) {
									contentIdsList.get((int) currentIndex).remove(String.valueOf(id));

									contentIds.remove(String.valueOf(id));

									int indexPostion = playList.get((int) currentIndex);

									deleteContentIdFromPlaylistItems(indexPostion, id);
									onItemDeleteFromPlayList();

								}
							}
							break;
							// when the drag ended
							case DragEvent.ACTION_DRAG_ENDED:

								// Drag end clears the highlight and scrolls the bin list back to
								// its first row.
								playListView.setSelection(0);
								v.setBackgroundResource(R.drawable.foldershape);
								return true;

							case DragEvent.ACTION_DRAG_ENTERED:
							{
								// Entering a drop target plays the zoom animation and highlights
								// the row; leaving it stops the animation and restores the plain
								// background.
								Animation animation = AnimationUtils.loadAnimation(
												mActivity,
												R.anim.zoom_in_zoom_out_animation);
								animation.reset();

								v.clearAnimation();
								v.startAnimation(animation);
								v.setBackgroundResource(R.drawable.folder_shape2);
								return true;
							}

							case DragEvent.ACTION_DRAG_EXITED:
								v.clearAnimation();
								v.setBackgroundResource(R.drawable.foldershape);
								return true;

							default:
								return false;
							}
							return true;

						} else {
							return false;
						}

					}
				}
			});
			return convertView;
		}
	} // playList Adapter
}
