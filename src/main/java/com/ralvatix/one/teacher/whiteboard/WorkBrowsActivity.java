/*
 * Lets the user pick a saved whiteboard note image from the notes folder on external storage and
 * hands its path back to the caller as the activity result. onCreate fills a grid from
 * getBoardList. Tapping a cell records the selection in currentView and mImagePath and enables the
 * import button, while a long press leads through a confirmation to deleteContent. When the
 * launching intent marks the board as drawn, import first goes through a chain of dialogs (save,
 * name, overwrite) whose outcomes add a "saveFileName" extra. Each result path reuses the
 * launching intent, so its original extras come back along with "image".
 */
package com.ralvatix.one.teacher.whiteboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WorkBrowsActivity extends Activity implements OnItemClickListener, OnClickListener, OnItemLongClickListener {

	/**
	 * Replaced in onCreate by getBoardList, so it is null when the notes folder is missing; grid
	 * positions index straight into it because the adapter is built on this same list.
	 */
	List<BoardInfo> boardList = new ArrayList<BoardInfo>();
	ImageBrowserAdapter imageBrowserAdapter;
	Button importBtn;
	Button cancelBtn;
	/**
	 * Grid cell that is currently highlighted, kept so its highlight can be reset when another
	 * cell is tapped or an entry is deleted.
	 */
	View currentView;
	/**
	 * Path of the selected image; null until a cell is tapped and again after any delete.
	 */
	String mImagePath;
	private boolean isDrawn;
	@Override
	protected void onCreate (Bundle savedInstanceState){
		// Window features must be requested before setContentView, which is why the window setup
		// runs before the layout is set.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Read once here; onClick uses it to decide whether import returns at once or first asks
		// to save the current drawing.
		isDrawn = getIntent().getBooleanExtra("isDrawn", false);

		setContentView(R.layout.whiteboard_brows_work_screen);
		GridView mGridView = (GridView) findViewById(R.id.browsGridView);
		mGridView.setOnItemClickListener(this);
		mGridView.setOnItemLongClickListener(this);
		importBtn = (Button) findViewById(R.id.brows_work_btn_ok);
		importBtn.setBackgroundColor(Color.LTGRAY);
		cancelBtn = (Button) findViewById(R.id.brows_work_btn_cancel);
		importBtn.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so this disable has to come after it; the
		// button stays inert and grey until onItemClick enables it.
		importBtn.setClickable(false);
		cancelBtn.setOnClickListener(this);
		boardList = getBoardList();
		// Null means the folder does not exist: no adapter is set and the grid stays empty without
		// the toast that an existing but empty folder shows.
		if(boardList !=null){

			if(boardList.size() ==0){
				Toast.makeText(this, "No content to import ", Toast.LENGTH_SHORT).show();
			}
			imageBrowserAdapter = new ImageBrowserAdapter(this, boardList);
			mGridView.setAdapter(imageBrowserAdapter);
		}
		
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds one BoardInfo per directory entry and keeps it only if it produced a bitmap. Returns
	 * null when the folder is missing, otherwise a list that may be empty, in whatever order
	 * File.list gives.
	 */
	private List<BoardInfo> getBoardList() {
		File file = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/DFOE/others/whiteboard/notes");
		if (!file.exists())
			return null;
		List<BoardInfo> specialList = new ArrayList<BoardInfo>();
		String[] filelist = file.list();
		// File.list returns null when the path cannot be listed, in which case the empty list is
		// returned.
		if (filelist != null) {
			for (String fileName : filelist) {
				BoardInfo info = new BoardInfo(fileName, file.getPath() + "/"
						+ fileName);
				// only entries that could be loaded as an image are listed
				if (info.getmBitmap() != null) {
					specialList.add(info);
				}

			}
		}
		return specialList;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The previous highlight is cleared first so only one cell looks selected at a time.
		if(currentView !=null)
			currentView.setBackgroundColor(getResources().getColor(R.color.transprent_100));
		v.setBackgroundColor(0xFF0099CC);
		importBtn.setClickable(true);
		importBtn.setBackgroundColor(0xFF0099CC);
		cancelBtn.setBackgroundColor(getResources().getColor(R.color.white));
		currentView = v;
		mImagePath = boardList.get(position).getImagePath();
	}
	@Override
	public void onClick(View v) {
		// Cancel finishes without calling setResult, so the caller receives RESULT_CANCELED.
		switch(v.getId()){

		case R.id.brows_work_btn_cancel:
			finish();
			break;
		case R.id.brows_work_btn_ok:
			// Import is only clickable after a tap, so mImagePath is set on both branches.
			if(isDrawn){
				openSaveDialog();
			}else{
				Intent intent = getIntent();
				intent.putExtra("image", mImagePath);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Shown only when isDrawn is set. Save moves on to naming, No returns the image with no save
	 * name, and Cancel closes the prompt and leaves the grid open for another choice.
	 */
	private void openSaveDialog(){
		final Dialog confirmDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		confirmDialog.setContentView(R.layout.dialog_with_three_option_layout);


		/** Find all the views in the dialog layout */
		Button cancelBtn = (Button)confirmDialog.findViewById(R.id.btn_cancel);
		Button noBtn = (Button)confirmDialog.findViewById(R.id.btn_no);
		Button saveBtn = (Button)confirmDialog.findViewById(R.id.btn_save);
		TextView textview= (TextView)confirmDialog.findViewById(R.id.dialog_message);
		TextView header_textview= (TextView)confirmDialog.findViewById(R.id.dialog_header);
		Utilities.setTypeFaceRobotoMediumForTextview(this, header_textview, Typeface.NORMAL);
		Utilities.setTypeFaceRobotoRegularForButton(this, noBtn, Typeface.NORMAL);
		Utilities.setTypeFaceRobotoRegularForButton(this, saveBtn, Typeface.NORMAL);
		Utilities.setTypeFaceRobotoRegularForButton(this, cancelBtn, Typeface.NORMAL);
		Utilities.setTypeFaceRobotoLightForTextview(this, textview, Typeface.NORMAL);
		textview.setText("Content on whiteboard is not saved. Do you want to save ?");
		header_textview.setText("Warning");
		confirmDialog.setCancelable(false);
		saveBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openTextInputDialog();
				confirmDialog.dismiss();
			}
		});
		noBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = getIntent();
				intent.putExtra("image", mImagePath);
				setResult(Activity.RESULT_OK, intent);
				confirmDialog.dismiss();
				finish();		
			}
		});
		/** if cancel button is clicked, close the custom dialog */
		cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				//  Close dialog
				confirmDialog.dismiss();
			}
		});
		confirmDialog.show();
	}
	/**
	 * Asks for a name for the current drawing. A new name returns both extras at once; a name
	 * already in the notes folder hands over to openReplaceDialog.
	 */
	private void openTextInputDialog(){
		final Dialog takeImageDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar);
		takeImageDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		takeImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		takeImageDialog.setContentView(R.layout.dialog_with_edittextview_layout);

		Button saveBtn = (Button) takeImageDialog.findViewById(R.id.btn_save);
		Button cancel = (Button) takeImageDialog.findViewById(R.id.btn_cancel);
		final EditText eText = (EditText) takeImageDialog.findViewById(R.id.folderName);
		TextView header_textview= (TextView)takeImageDialog.findViewById(R.id.dialog_header);
		Utilities.setTypeFaceRobotoMediumForTextview(this, header_textview, Typeface.NORMAL);
		Utilities.setTypeFaceRobotoRegularForButton(this, saveBtn, Typeface.NORMAL);
		Utilities.setTypeFaceRobotoRegularForButton(this, cancel, Typeface.NORMAL);
		Utilities.setTypeFaceRobotoLightForEditTextview(this, eText, Typeface.NORMAL);
		header_textview.setText("Save Image");

		takeImageDialog.setCancelable(false);
		saveBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field is cleared before the check, so on the empty-name error it is left
				// blank and the dialog stays open for another try.
				String value = eText.getText().toString();
				eText.setText("");
				if(value.length() !=0){
					// For example, typing "lesson" when "lesson.png" is in the notes folder leads
					// to the overwrite prompt instead of returning.
					boolean isexist = isFileExist(value);
					if(!isexist){
						Intent intent = getIntent();
						intent.putExtra("image", mImagePath);
						intent.putExtra("saveFileName", value);
						setResult(Activity.RESULT_OK, intent);
						takeImageDialog.dismiss();
						finish();
					}else{
						takeImageDialog.dismiss();
						openReplaceDialog(value);
					}

				}else{
					Toast toast = Toast.makeText(WorkBrowsActivity.this,
							"File name can't be empty", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				eText.setText("");
				takeImageDialog.dismiss();

			}
		});
		takeImageDialog.setCancelable(false);
		takeImageDialog.setTitle("Save Notes");
		takeImageDialog.show();
	}
	
	 /**
	  * Confirms reuse of an existing name. Overwrite returns the same extras as a fresh name
	  * would; this activity writes no file itself.
	  */
	 public void openReplaceDialog(final String filename){
		 final Dialog confirmDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar);
	 		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	 		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	 		confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	 		confirmDialog.setContentView(R.layout.dialog_with_two_option_button_layout);


	 		/** Find all the views in the dialog layout */
	 		Button cancelBtn = (Button)confirmDialog.findViewById(R.id.btn_cancel);
	 		Button overWriteBtn = (Button)confirmDialog.findViewById(R.id.btn_OverWrite);
	 		TextView textview= (TextView)confirmDialog.findViewById(R.id.dialog_message);
			TextView header_textview= (TextView)confirmDialog.findViewById(R.id.dialog_header);
			Utilities.setTypeFaceRobotoMediumForTextview(this, header_textview, Typeface.NORMAL);
			Utilities.setTypeFaceRobotoRegularForButton(this, overWriteBtn, Typeface.NORMAL);
			Utilities.setTypeFaceRobotoRegularForButton(this, cancelBtn, Typeface.NORMAL);
			Utilities.setTypeFaceRobotoLightForTextview(this, textview, Typeface.NORMAL);
			overWriteBtn.setText("Overwrite");
	 		textview.setText("File name already exists, Do you Want to Replace that ?");
	 		header_textview.setText("Overwrite Image");
	 		confirmDialog.setCancelable(false);
	 		overWriteBtn.setOnClickListener(new View.OnClickListener() {
	 			public void onClick(View v) {
	 				Intent intent = getIntent();
					intent.putExtra("image", mImagePath);
					intent.putExtra("saveFileName", filename);
					setResult(Activity.RESULT_OK, intent);
					confirmDialog.dismiss();
					finish();
	 			}
	 		});
	 		/** if cancel button is clicked, close the custom dialog */
	 		cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {
	 			// The name dialog was already dismissed, so cancelling here returns straight to
	 			// the grid.
	 			public void onClick(View v) {
	 				//  Close dialog
	 				confirmDialog.dismiss();
	 			}
	 		});
	 		confirmDialog.show();
	}
	 
	/**
	 * Compares each entry name in the notes folder with value plus ".png" using case-sensitive
	 * equals, so "Lesson" does not match "lesson.png". A missing folder or a failed listing counts
	 * as not existing.
	 */
	protected boolean isFileExist(String value) {

		File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DFOE/others/whiteboard/notes");
		if(!file.exists()){
			return false;
		}
		String[] filelist =file.list();
		if(filelist!=null){
			for(String fileName:filelist){
				if(fileName.equals(value+".png"))
					return true;		
			}
		}
		return false;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View arg1, int position,
			long id) {
		// show dialog to delete the content
		createAlertDialog(position);
		// Returning true consumes the long press, so onItemClick does not also fire and change the
		// selection.
		return true;
	}
	
	/**
	 * Removes the entry from the list before notifying the adapter, so the grid and boardList stay
	 * in step. This also clears the current selection and disables import.
	 */
	private void deleteContent(int position){
		// delete the image file from storage as well
		String imagePath = boardList.get(position).getImagePath();
		// The path is read before remove because removing shifts every later entry down one
		// position.
		boardList.remove(position);
		  File file = new File(imagePath);
		   file.delete();
		// After a removal positions shift and the highlighted cell may now show a different entry,
		// so the selection is dropped rather than kept.
		if(currentView !=null)
			currentView.setBackgroundColor(getResources().getColor(R.color.transprent_100));
		currentView = null;
		mImagePath = null;
		importBtn.setClickable(false);
		importBtn.setBackgroundColor(Color.LTGRAY);
		   imageBrowserAdapter.notifyDataSetChanged();
	}
	/**
	 * position is captured when the dialog opens and is used only if Yes is pressed.
	 */
	private void createAlertDialog(final int position) {

		final Dialog alertDialog = getCustomDialog();

		alertDialog.setContentView(R.layout.dialog_alert);

		((TextView) alertDialog.findViewById(R.id.alertText)).setText("Do you want to delete the file ?");

		((Button) alertDialog.findViewById(R.id.alertPositive)).setText("Yes");
		alertDialog.findViewById(R.id.alertPositive).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// The dialog is dismissed before the delete, so the grid refresh happens
						// with no dialog over it.
						alertDialog.dismiss();
						deleteContent(position);

					}
				});

		((Button) alertDialog.findViewById(R.id.alertNegative)).setText("No");
		alertDialog.findViewById(R.id.alertNegative).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						alertDialog.dismiss();

					}
				});

		((Button)alertDialog.findViewById(R.id.alertPositive)).setText("Yes");
		((Button)alertDialog.findViewById(R.id.alertNegative)).setText("No");
		alertDialog.setCancelable(false);
		alertDialog.setTitle("Alert");
		alertDialog.show();

	}

	/**
	 * A plain Dialog with the default theme, unlike the other dialogs here, which use a black
	 * no-title theme.
	 */
	private Dialog getCustomDialog() {
		return new Dialog(this);

	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		// Logs every focus change, including those caused by the dialogs opening and closing.
		Log.d("Focus debug", "Focus changed !");
	}
	/**
	 * Overriding without calling super disables Back, so the screen closes only through Cancel or
	 * one of the result paths.
	 */
	@Override
	public void onBackPressed() {
		// Back press is ignored
	}

}
