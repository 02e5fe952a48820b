/*
 * Lists saved whiteboard images from a fixed notes folder on external storage in a grid and
 * returns the caller's choice as an activity result. The OK button either returns at once or, when
 * the caller says the board was drawn on, runs a chain of dialogs: a save warning, a file-name
 * prompt and, if that name is taken, an overwrite prompt. Each path that finishes puts the image
 * path, plus the chosen name when saving, onto the launching intent and sets it as the result; the
 * image file is not written here. Other components can post REFRESH_LIST to the static handler to
 * reload the grid from disk.
 */
package com.ralvatix.one.teacher.whiteboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvatix.one.master.teacher.BottomBarHelper;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.databinding.ActivityWhiteboardListBinding;
import com.ralvatix.one.master.utility.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity to show saved whiteboards
 */
public class WhiteboardListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemLongClickListener {
    Button importBtn, cancelBtn;
    /**
     * Entries built from the notes folder; replaced as a whole on each refresh, and null when the
     * folder is missing.
     */
    List<BoardInfo> boardList = new ArrayList<>();
    WhiteboardListAdapter whiteboardListAdapter;
    View currentView;
    BottomBarHelper bottomBarHelper;
    /**
     * Sent back as the 'image' extra on every OK path.
     */
    String mImagePath;
    /**
     * The caller's 'isDrawn' extra, false when absent; when true, OK asks whether to save before
     * returning.
     */
    private boolean isDrawn;

    /**
     * Static so other components can post REFRESH_LIST; each onCreate replaces it with this
     * screen's handler.
     */
    public static WhiteboardListHandler whiteboardListHandler;
    ActivityWhiteboardListBinding mainBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mainBinding = ActivityWhiteboardListBinding.inflate(getLayoutInflater());
        isDrawn = getIntent().getBooleanExtra("isDrawn", false);
        setContentView(mainBinding.getRoot());
        // Created on the thread running onCreate, so refresh messages run on the UI thread.
        whiteboardListHandler = new WhiteboardListHandler();
        //<editor-fold desc="Layout and button references">
        RecyclerView browsGridView = mainBinding.browsGridView;
        // OK and Cancel are found by id rather than through the binding; both go to onClick below.
        importBtn = findViewById(R.id.brows_work_btn_ok);
        cancelBtn = findViewById(R.id.brows_work_btn_cancel);


        importBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        //</editor-fold>

        //<editor-fold desc="GridView settings">
        boardList = getBoardList();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The column count is the width in dp divided by 350, rounded. For example, 1280 px at
        // density 2 is 640 dp, which gives 1.83 and so 2 columns; 1000 dp gives 2.86 and so 3
        // columns.
        float density = getResources().getDisplayMetrics().density;
        float dpWidth = outMetrics.widthPixels / density;
        int columns = Math.round(dpWidth / 350);
        browsGridView.setLayoutManager(new GridLayoutManager(this, columns));
        //</editor-fold>

        //<editor-fold desc="Set adapter to GridView">
        if (boardList != null) {
            // When the folder is missing, the outer null check skips this entire block, so no
            // adapter is set and no message appears. An existing folder with no usable images
            // shows this toast and an empty grid.
            if (boardList.size() == 0) {
                Toast.makeText(this, "No saved whiteboards", Toast.LENGTH_SHORT).show();
                //notify user that no whiteboards are there
            }
            whiteboardListAdapter = new WhiteboardListAdapter(this, boardList);
            browsGridView.setAdapter(whiteboardListAdapter);
        }
        //</editor-fold>

        //<editor-fold desc="BottomBar setting">
        bottomBarHelper = new BottomBarHelper(this, mainBinding.bbWhiteboard, 3);
        //</editor-fold>

        mainBinding.tvNewWhiteboard.setOnClickListener(view -> startActivity(new Intent(this, WhiteBoardActivity.class)));

        super.onCreate(savedInstanceState);
    }

    /**
     * Scans the notes folder. Returns null if the folder is absent, an empty list if it cannot be
     * listed, and otherwise one BoardInfo per file that yields a bitmap. File.list guarantees no
     * order, so the grid order follows the file system.
     */
    private List<BoardInfo> getBoardList() {
        String filePath = Environment.getExternalStorageDirectory() + "/DFOE/others/whiteboard/notes";
        File folder = new File(filePath);
        if (!folder.exists())
            return null;
        List<BoardInfo> list = new ArrayList<>();
        String fileNames[] = folder.list();
        BoardInfo item;
        if (fileNames == null)
            return list;
        for (String fileName : fileNames) {
            item = new BoardInfo(fileName, folder.getPath() + "/" + fileName);
            // Entries whose BoardInfo holds no bitmap are left out of the grid.
            if (item.getmBitmap() != null)
                list.add(item);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // OK on a drawn board goes through the save dialogs; otherwise it returns the launching
        // intent, with all its original extras, plus 'image'. Cancel closes without calling
        // setResult, so the caller receives RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.brows_work_btn_ok:
                if (isDrawn)
                    openSaveDialog();
                else {
                    Intent intent = getIntent();
                    intent.putExtra("image", mImagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.brows_work_btn_cancel:
                finish();
                break;
        }
    }

    /**
     * Three-way save warning: Save opens the name prompt, No returns the image without a save
     * name, and Cancel only closes the dialog and leaves the screen open. The dialog is not
     * cancelable, so one of the buttons must be pressed.
     */
    private void openSaveDialog() {
        // Dialog Properties
        final Dialog DialogConformation = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        // These flags go on the activity window, not the dialog: the screen is kept on and
        // fullscreen is cleared.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogConformation.setContentView(R.layout.dialog_with_three_option_layout);
        Button btnCancel = DialogConformation.findViewById(R.id.btn_cancel);
        Button btnNo = DialogConformation.findViewById(R.id.btn_no);
        Button btnSave = DialogConformation.findViewById(R.id.btn_save);
        TextView dialogMessage = DialogConformation.findViewById(R.id.dialog_message);
        TextView dialogHeader = DialogConformation.findViewById(R.id.dialog_header);
        Utilities.setTypeFaceRobotoMediumForTextview(this, dialogHeader, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnNo, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnSave, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnCancel, 0);
        Utilities.setTypeFaceRobotoLightForTextview(this, dialogMessage, 0);
        dialogMessage.setText("Content on whiteboard is not saved. Do you want to save ?");
        dialogHeader.setText("Warning");
        DialogConformation.setCancelable(false);

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The name prompt is shown before this dialog is dismissed.
                openTextInputDialog();
                DialogConformation.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("image", mImagePath);
                setResult(RESULT_OK, intent);
                DialogConformation.dismiss();
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogConformation.dismiss();
            }
        });
        DialogConformation.show();

    }

    /**
     * Name prompt. An empty name shows a toast and keeps the dialog open. A new name is returned
     * as 'saveFileName'. A name already taken closes this dialog and opens the overwrite prompt.
     */
    private void openTextInputDialog() {
        // Dialog Properties
        final Dialog saveDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        saveDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        saveDialog.setContentView(R.layout.dialog_with_edittextview_layout);
        Button btnSave = saveDialog.findViewById(R.id.btn_save);
        Button btnCancel = saveDialog.findViewById(R.id.btn_cancel);
        final EditText eText = saveDialog.findViewById(R.id.folderName);
        TextView dialogHeader = saveDialog.findViewById(R.id.dialog_header);
        Utilities.setTypeFaceRobotoMediumForTextview(this, dialogHeader, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnSave, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnCancel, 0);
        Utilities.setTypeFaceRobotoLightForEditTextview(this, eText, 0);
        dialogHeader.setText("Save Image");
        saveDialog.setCancelable(false);
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The text is captured before the field is cleared, so the name survives the
                // reset; only an empty string is refused, so a name made of spaces passes.
                final String fileName = eText.getText().toString();
                eText.setText("");
                if (fileName.length() != 0) {
                    // isFileExist appends '.png', so names are entered without an extension:
                    // 'notes1' matches 'notes1.png'.
                    if (!isFileExist(fileName)) {
                        Intent intent = getIntent();
                        intent.putExtra("image", mImagePath);
                        intent.putExtra("saveFileName", fileName);
                        setResult(RESULT_OK, intent);
                        saveDialog.dismiss();
                        finish();
                    } else {
                        saveDialog.dismiss();
                        openReplaceDialog(fileName);
                    }
                } else {
                    Toast toast = Toast.makeText(WhiteboardListActivity.this, "File name can't be empty", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                eText.setText("");
                saveDialog.dismiss();
            }
        });
        saveDialog.setCancelable(false);
        saveDialog.setTitle("Save Notes");
        saveDialog.show();
    }

    /**
     * Overwrite returns the name as 'saveFileName', exactly as for a new name, so replacing the
     * file is left to the caller. Cancel only closes the dialog, and the user must press OK again
     * to retry.
     */
    public void openReplaceDialog(final String filename) {
        // Dialog Properties
        final Dialog DialogConformation = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogConformation.setContentView(R.layout.dialog_with_two_option_button_layout);
        Button btnCancel = DialogConformation.findViewById(R.id.btn_cancel);
        Button btnOverWrite = DialogConformation.findViewById(R.id.btn_OverWrite);
        TextView dialogMessage = DialogConformation.findViewById(R.id.dialog_message);
        TextView dialogHeader = DialogConformation.findViewById(R.id.dialog_header);
        Utilities.setTypeFaceRobotoMediumForTextview(this, dialogHeader, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnOverWrite, 0);
        Utilities.setTypeFaceRobotoRegularForButton(this, btnCancel, 0);
        Utilities.setTypeFaceRobotoLightForTextview(this, dialogMessage, 0);
        btnOverWrite.setText("Overwrite");
        dialogMessage.setText("File name already exists, Do you Want to Replace that ?");
        dialogHeader.setText("Overwrite Image");
        DialogConformation.setCancelable(false);
        btnOverWrite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = getIntent();
                intent.putExtra("image", mImagePath);
                intent.putExtra("saveFileName", filename);
                setResult(RESULT_OK, intent);
                DialogConformation.dismiss();
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogConformation.dismiss();
            }
        });

        DialogConformation.show();
    }

    /**
     * Checks for an exact, case-sensitive match of filename plus '.png' in the folder listing;
     * returns false when the folder is missing or cannot be listed.
     */
    protected boolean isFileExist(String filename) {
        String filePath = Environment.getExternalStorageDirectory() + "/DFOE/others/whiteboard/notes";
        File folder = new File(filePath);
        if (!folder.exists())
            return false;
        String fileNames[] = folder.list();
        if (fileNames == null)
            return false;
        for (String s : fileNames) {
            if (s.equals((filename + ".png")))
                return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("Focus debug", "Focus changed !");
    }

    /**
     * The empty body disables Back, so the screen closes only through its buttons.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Consumes the long click and takes no action.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }

    @SuppressLint("HandlerLeak")
    public class WhiteboardListHandler extends Handler {


        /**
         * Other components post this code to reload the grid from disk.
         */
        public static final int REFRESH_LIST = 1;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Rebuilds the list and swaps in a new adapter rather than notifying the old one;
                // if the folder is now missing, the list becomes null and the old adapter stays on
                // the grid.
                case REFRESH_LIST:
                    boardList = getBoardList();
                    if (boardList != null) {
                        if (boardList.size() == 0) {
                            Toast.makeText(WhiteboardListActivity.this, "No saved whiteboards", Toast.LENGTH_SHORT).show();
                            //notify user that no whiteboards are there
                        }
                        whiteboardListAdapter = new WhiteboardListAdapter(WhiteboardListActivity.this, boardList);
                        mainBinding.browsGridView.setAdapter(whiteboardListAdapter);
                    }
                    break;
            }
        }
    }
}
