/*
 * Manages the left-hand list of video "bins" (playlists) and fills the grid in the details pane
 * with the videos of the chosen bin. binIdsList and binNamesList are parallel lists: the same
 * index in each describes one row, and rows 0 and 1 always hold the fixed entries "All Media" (-1)
 * and "Recent" (-2). onActivityCreated loads the bins from the database, builds the list adapter,
 * highlights row 0 and shows every video in the grid. A row click maps the position to a bin id
 * and reloads the grid. Dialogs create a bin, which is appended to both lists, or delete one,
 * which removes the same index from both lists and resets the selection to row 0.
 */
package com.ralvatix.one.teacher.multimedia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListFragment;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ListFrag extends ListFragment {
    /**
     * Read from the launching activity's intent in onCreate; each defaults to 0 when the extra is
     * missing.
     */
    private int teacherId, classInstanceId;
    String[] mFiles = null, mFilespath = null;
    String MiME_TYPE = "video/mp4/avi";
    VideoView mVideo;
    public GridView mGridView;
    AlertDialog dialog;
    /**
     * Items currently backing the grid; replaced with a fresh database result whenever a different
     * bin is shown.
     */
    HashMap<Integer, List<String>> subjectAndContentIdsList = new HashMap<>();
    private ArrayList<MultiMedia> mMultiMedialist = new ArrayList<>();
    DetailsFragment mFrag1;
    CustomAdapter mListAdapter;
    /**
     * Parallel to binNamesList: index i in both describes list row i. Every add or remove must
     * touch both lists at the same index, or row clicks resolve to the wrong bin id.
     */
    private ArrayList<Integer> binIdsList = new ArrayList<>();
    public ArrayList<String> binNamesList = new ArrayList<>();
    ImageButton mProjector;
    /**
     * Id of the "Videos" content type, looked up once in onActivityCreated and passed to every
     * content query. It stays 0 if that lookup throws.
     */
    private int contentTypeId;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras "tid" and "ciid"; getIntExtra returns 0 when they are absent.
        teacherId = getActivity().getIntent().getIntExtra("tid",0);
        classInstanceId = getActivity().getIntent().getIntExtra("ciid",0);

        setHasOptionsMenu(true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("InListFrag ", "inside onActivityCreated");

        try {
            // Loaded before the adapter is built so the list shows bins on first draw. If either
            // call throws, the error is only logged and the lists keep whatever was added before
            // the failure.
            contentTypeId = HomeScreen.masterDB.getContentType("Videos");
            getAllBinData();
        }catch (Exception e){
            Log.e(" Error "," Error in reading data from DB ");
        }

        mListAdapter = new CustomAdapter(getActivity(), R.layout.leftlistview_layout, binNamesList, binIdsList);
        setListAdapter(mListAdapter);
        // Setting both divider properties draws the rows with no separator lines.
        getListView().setDividerHeight(0);
        getListView().setDivider(null);
        mGridView = (GridView)getActivity().findViewById(R.id.gridView);
        // The grid is only filled when this details fragment is present in the current layout.
        mFrag1 = (DetailsFragment)getFragmentManager().findFragmentById(R.id.multimedia_frag_capt);

        try {

            // Row 0 is "All Media", so highlighting it matches the all-videos grid loaded just
            // below.
            mListAdapter.updateBackgroundForSelectedItem(0);
            mGridView.destroyDrawingCache();

            if (mFrag1 != null && mFrag1.isInLayout()) {

                if(mMultiMedialist != null){
                    mMultiMedialist.clear();
                }

                mMultiMedialist = HomeScreen.masterDB.getAllContents(contentTypeId);
                mMultiMedialist = HomeScreen.masterDB.getAllContents(contentTypeId);
                // Resets the static current content id on MediaHomeScreen to 0 each time the grid
                // is rebuilt here.
                MediaHomeScreen.currentContentId = 0;
                MultimediaAdapter adp1 = new MultimediaAdapter(getActivity(), R.layout.multimedia_gridcontent, mMultiMedialist);
                mGridView.setAdapter(adp1);
                Log.i("gridview", "After");
            }
        }catch (Exception e){
            Log.e(" Error "," problem occured while fetching file names from sdcard");
        }
    }

    /**
     * Collects the ids of the items currently in the grid as strings and uses them both as the
     * IN-clause arguments and, through Utilities, to build its placeholder text. The query is also
     * filtered by contentTypeId. A non-null teacher class id selects makePlaceholderForBin(ids); a
     * null one selects makePlaceholders(ids.length). A null or empty grid list does nothing.
     */
    public void onItemDeleteFromPlayList() {

        if (mMultiMedialist!=null && mMultiMedialist.size() >0) {

            String [] multimediaIds = null;
            multimediaIds = new String[mMultiMedialist.size()];
            for (int i = 0; i < multimediaIds.length; i++)
                multimediaIds[i] = String.valueOf(mMultiMedialist.get(i).getMultimediaId());
            String [] ids = multimediaIds;
            List<String> paths = new ArrayList<>();

            if (HomeScreen.teacher.getTeacherClassID() != null) {
                if(!HomeScreen.teacher.getTeacherClassID().equals("0") && !HomeScreen.teacher.getTeacherClassID().equals("")) {
                    try {
                        HomeScreen.masterDB.getAllContentDetails("content_type_id ="+contentTypeId+" AND content_id IN ("+ Utilities.makePlaceholderForBin(ids)+")", ids, false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        HomeScreen.masterDB.getAllContentDetails("content_type_id ="+contentTypeId+" AND content_id IN ("+ Utilities.makePlaceholderForBin(ids)+")", ids, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    HomeScreen.masterDB.getAllContentDetails("content_type_id ="+contentTypeId+" AND content_id IN ("+Utilities.makePlaceholders(ids.length)+")", ids, false);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reuses the session-confirmation layout as a yes/no dialog: the magic-pin section is hidden,
     * and the "start" button deletes the bin at index, an adapter position into the parallel
     * lists.
     */
    public void dialogForBindelete(final int index){

        // No-title theme with a transparent window background, so only the layout's own views are
        // visible.
        final Dialog sessionDialogConformation = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        // Keeps the screen on while the dialog is open.
        sessionDialogConformation.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sessionDialogConformation.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sessionDialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        sessionDialogConformation.setContentView(R.layout.dialog_session_start_conformation_layout);

        final TextView sessionName = (TextView) sessionDialogConformation.findViewById(R.id.selected_SessionName);
        final TextView dialogMessage = (TextView) sessionDialogConformation.findViewById(R.id.session_dialog_msg);
        final TextView magicPinMessage = (TextView) sessionDialogConformation.findViewById(R.id.txt_maicpin_msg);

        final LinearLayout showingMagicPinintializedLayout = (LinearLayout) sessionDialogConformation.findViewById(R.id.ShowingMagicPindetails);
        final LinearLayout withoutMagicPinInitializedLayout = (LinearLayout) sessionDialogConformation.findViewById(R.id.WithoutMagicPinlayout);

        final TextView txtForMagicPin = (TextView) sessionDialogConformation.findViewById(R.id.text_for_magicpin);
        final Button btnNoStart = (Button) sessionDialogConformation.findViewById(R.id.btn_start_selected_session);
        final Button btnCancel = (Button) sessionDialogConformation.findViewById(R.id.btn_cancel_selected_session);
        final TextView txtDialogMsg = (TextView) sessionDialogConformation.findViewById(R.id.session_dialog_msg);

        Utilities.setTypeFaceRobotoLightForTextview(getContext(), magicPinMessage, 0);
        Utilities.setTypeFaceRobotoMediumForTextview(getContext(), sessionName, 0);
        Utilities.setTypeFaceRobotoRegularForButton(getContext(), btnNoStart, 0);
        Utilities.setTypeFaceRobotoRegularForButton(getContext(), btnCancel, 0);
        Utilities.setTypeFaceRobotoLightForTextview(getContext(), dialogMessage, 0);
        Utilities.setTypeFaceRobotoBoldForTextview(getContext(), txtForMagicPin, 0);

        // Back presses and outside taps do not close it, so one of the two buttons must be used.
        sessionDialogConformation.setCancelable(false);
        sessionName.setText("Do you want to delete the bin?");
        txtDialogMsg.setText("Delete the bin");

        showingMagicPinintializedLayout.setVisibility(View.GONE);
        withoutMagicPinInitializedLayout.setVisibility(View.VISIBLE);


        btnNoStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete runs before dismiss, so the list and grid are already refreshed when
                // the dialog closes.
                deleteFolderFromPlayList(index);
                sessionDialogConformation.dismiss();
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sessionDialogConformation.dismiss();
            }
        });

        sessionDialogConformation.show();

    }

    /**
     * Removes the bin at index from the database and from both parallel lists, then selects row 0
     * and reloads every video. Any exception is swallowed without a message.
     */
    void deleteFolderFromPlayList(int index){

        try {

            // The database delete comes first: if it throws, neither list is changed, so both stay
            // aligned with each other and with the table.
            HomeScreen.masterDB.deleteDataFromPlayList(binIdsList.get(index));
            binIdsList.remove(index);
            binNamesList.remove(index);
            clickThePositionAfterDeketeBin(0);

        } catch (Exception e) {

        }
    }

    /**
     * Reads the playlists matching the value "1" through getPlayList, taking the id from column 0
     * and the name from column 1. For each playlist it queries the items table for its content
     * ids. The fixed entries are then inserted at the front. Example: rows (7,"Math") and
     * (9,"Art") give ids [-1,-2,7,9] and names ["All Media","Recent","Math","Art"].
     */
    private void getAllBinData(){
        ContentResolver mResolver = HomeScreen.context.getContentResolver();
        Uri uri  = ParamDefaults.PLAY_LIST_TABLE_URI;
        String[] top_projection  = {"list_id", "list_name"};
        String[] top_whereVal  = {String.valueOf(1)};

        Cursor myPlayList  = HomeScreen.masterDB.getPlayList(top_whereVal);

        Uri uri_ = ParamDefaults.PLAY_LIST_ITEMS_TABLE_URI;
        String[] projection_ = {"content_id"};
        String where_;
        String[] whereVal_;

        try {
        if(myPlayList != null && myPlayList.moveToFirst()){
            do{
                int mListId  = myPlayList.getInt(0);
                binIdsList.add(mListId);
                binNamesList.add(myPlayList.getString(1));

                //query
                where_  = " list_id = ? ";
                whereVal_  = new String[]{String.valueOf(mListId)};
                // The list id is bound as a selection argument to the "list_id = ?" placeholder.
                Cursor items  = mResolver.query(uri_, projection_, where_, whereVal_, null);
                int count = 0;
                if(items != null){
                    count  = items.getCount();
                }

                // Initial capacity comes from the cursor's row count, or 0 when the query returned
                // null.
                List<String> contentIds  = new ArrayList<String>(count);

                if(items != null && items.moveToFirst()){
                    do{
                        int id  = items.getInt(0);
                        contentIds.add(String.valueOf(id));
                    }while (items.moveToNext());
                }

                // Each items cursor is closed inside the loop, so at most one stays open at a
                // time.
                if(items != null) {
                    items.close();
                }

            }while (myPlayList.moveToNext());
        }
        } finally {
            // The finally block closes the playlist cursor even when reading a row throws.
            if(myPlayList != null) {
                myPlayList.close();
            }
        }

        // fixed entries at the top of the list: -1 = all media, -2 = recent
        binIdsList.add(0, -1);
        // Inserting at 0 and then at 1 puts "All Media" first and "Recent" second, shifting the
        // loaded bins to index 2 onward.
        binNamesList.add(0, "All Media");
        binIdsList.add(1, -2);
        binNamesList.add(1, "Recent");
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        try {

            // Clicking the row that is already selected returns early, so the grid is not
            // reloaded.
            if(mListAdapter.selectedItemPosition() == position){
                return;
            }

            mListAdapter.updateBackgroundForSelectedItem(position);
            mGridView.destroyDrawingCache();

            if (mFrag1 != null && mFrag1.isInLayout()) {

                // The position maps straight to a bin id through the parallel list; position 0
                // gives -1.
                int id1 = binIdsList.get(position);

                switch (id1){
                    // Only -1 loads every video. Every other id, including -2 for "Recent", is
                    // passed to getContentFromContentIds.
                    case -1:
                        mMultiMedialist = HomeScreen.masterDB.getAllContents(contentTypeId);
                        break;

                    default:
                        mMultiMedialist = HomeScreen.masterDB.getContentFromContentIds(contentTypeId, id1);
                }

                MultimediaAdapter adp1 = new MultimediaAdapter(getActivity(), R.layout.multimedia_gridcontent, mMultiMedialist);
                mGridView.setAdapter(adp1);
                Log.i("gridview", "After");
            }
        }catch (Exception e){
            // On failure only a log line is written. The highlight set above remains, while the
            // grid keeps its previous adapter.
            Log.e(" Error "," problem occured while fetching file names from sdcard");
        }
    }

    /**
     * Asks for a bin name and applies its checks in order: trim, length above 3,
     * checkNameAndSpace, then no match in binNamesList. Only then does it insert with isMadeByUser
     * 1. Example: "  ab " trims to "ab", length 2, so the "at least 4 characters" error is shown
     * and the dialog stays open.
     */
    public void showDialogForCreateBin(){

        final Dialog saveDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        // requestFeature must be called before setContentView; Android throws if window features
        // are requested after content is set.
        saveDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        saveDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        saveDialog.setContentView(R.layout.dialog_with_edittextview_layout);

        Button btnSave =(Button) saveDialog.findViewById(R.id.btn_save);
        Button btnCancel =(Button) saveDialog.findViewById(R.id.btn_cancel);

        final EditText eText =(EditText) saveDialog.findViewById(R.id.folderName);
        final TextView dialogHeader =(TextView) saveDialog.findViewById(R.id.dialog_header);

        Utilities.setTypeFaceRobotoMediumForTextview(getContext(), dialogHeader, 0);
        Utilities.setTypeFaceRobotoRegularForButton(getContext(), btnSave, 0);
        Utilities.setTypeFaceRobotoRegularForButton(getContext(), btnCancel, 0);
        Utilities.setTypeFaceRobotoLightForEditTextview(getContext(), eText, 0);

        dialogHeader.setText("Please enter Bin name");

        saveDialog.setCancelable(false);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String folderName = eText.getText().toString().trim();

                if (folderName!=null) {

                    if(folderName.length() >3) {

                        if(Utilities.checkNameAndSpace(folderName)) {

                            // The match is against the names currently in the list, including "All
                            // Media" and "Recent".
                            if (!Utilities.checkListWithString(binNamesList, folderName)) {

                                int insertId = addNewFolderToListView(folderName, 1);

                                // A -1 insert id is reported to the user as a duplicate name.
                                if (insertId != -1) {
                                    saveDialog.dismiss();
                                    Utilities.showToastWithCornerRadius(getContext(), "Bin created successfully", 0);
                                } else {
                                    eText.setError(folderName + " already exist");
                                }
                            } else {
                                eText.setError(folderName + " already exist");
                            }
                        }else {
                            eText.setError("Please enter only alpha-numeric");
                        }
                    }else {
                        eText.setError("Please enter atleast 4 characters");
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets the list's selection state before closing.
                clickThePositionInBin(0);
                saveDialog.dismiss();

            }
        });

        saveDialog.show();
    }

    /**
     * Capitalises the name through makeCapitalLetter and inserts it into the playlist table. On
     * success it appends the name and the new id at the end of both lists, keeping them aligned,
     * and refreshes the list. Returns the insert id, or -1 when nothing was added.
     */
    public  int addNewFolderToListView(String folder, int isMadeByUser){

        String folderName = Utilities.makeCapitalLetter(folder);
        int insertId = HomeScreen.masterDB.insertIntoPlayListTable(folderName, isMadeByUser);

        if(insertId != -1) {
            binNamesList.add(folderName);
            binIdsList.add(insertId);

            if (mListAdapter != null) {
                mListAdapter.notifyDataSetChanged();
            } else {
                getListView().setAdapter(mListAdapter);
                mListAdapter.notifyDataSetChanged();
            }
            getListView().setVisibility(ListView.VISIBLE);
            getListView().clearChoices();
            getListView().setSelection(getListView().getSelectedItemPosition());
            mListAdapter.notifyDataSetChanged();
        }

        return insertId;
    }


    /**
     * Refreshes the adapter, shows the list, clears checked choices and sets the selection to -1;
     * the grid is left unchanged.
     */
    public void clickThePositionInBin(int position){

        if(mListAdapter != null){
            mListAdapter.notifyDataSetChanged();
        }else {
            getListView().setAdapter(mListAdapter);
            mListAdapter.notifyDataSetChanged();
        }
        getListView().setVisibility(ListView.VISIBLE);
        getListView().clearChoices();
        getListView().setSelection(-1);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Used after a delete with position 0: it refreshes the list, selects and highlights that row,
     * and rebuilds the grid with all videos so the grid matches the "All Media" row.
     */
    private void clickThePositionAfterDeketeBin(int position){

        if(mListAdapter != null){
            mListAdapter.notifyDataSetChanged();
        }else {
            getListView().setAdapter(mListAdapter);
            mListAdapter.notifyDataSetChanged();
        }
        getListView().setVisibility(ListView.VISIBLE);
        getListView().clearChoices();
        getListView().setSelection(position);
        mListAdapter.updateBackgroundForSelectedItem(position);
        mListAdapter.notifyDataSetChanged();

        // The grid is rebuilt after the highlight changes, so the displayed videos follow the
        // newly selected row.
        mMultiMedialist = HomeScreen.masterDB.getAllContents(contentTypeId);
        MultimediaAdapter adp1 = new MultimediaAdapter(getActivity(), R.layout.multimedia_gridcontent, mMultiMedialist);
        mGridView.destroyDrawingCache();
        mGridView.setAdapter(adp1);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
