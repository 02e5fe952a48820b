/*
 * Progress dialog that uses one of two layouts: a caller-supplied layout with a spinner, message
 * text and optional cancel button, or the default dfoe_progress_dialog with a bar, percent and
 * count text and an action button. Constructors and setMessage and setButton only store settings,
 * and onCreate applies them. Because of that, they must be set before the dialog is shown.
 * setProgress and setText act on views that exist only after onCreate has looked them up.
 */
package com.ralvatix.one.master.utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.R;

public class DfoeProgressDialog extends Dialog {
	TextView tv;
	String message;
	Button btn , cancel_btn;
	private String mTitle;
	String mBtnName = null;
	/**
	 * -1 means the default dfoe_progress_dialog layout is used.
	 */
	int layoutResId = -1;
	/**
	 * Passed to setCanceledOnTouchOutside in onCreate; false keeps the dialog open when the user
	 * taps outside it.
	 */
	boolean mCancelable = false;
	TextView currentProgress , maxProgress ;
	View.OnClickListener mListner;
	private ProgressBar pBar;

	public DfoeProgressDialog(Context context,String title)
	{
		super(context);
		mTitle =title;
	}
	public DfoeProgressDialog(Context context,String title ,int layout)
	{
		super(context);
		mTitle =title;
		layoutResId = layout;
	}

	public DfoeProgressDialog(Context context,String title ,int layout , boolean cancelable)
	{
		super(context);
		mTitle =title;
		layoutResId = layout;
		mCancelable = cancelable;

	}

	public DfoeProgressDialog(Context context,String title ,int layout , boolean cancelable ,android.view.View.OnClickListener listner)
	{
		super(context);
		mTitle =title;
		layoutResId = layout;
		mCancelable = cancelable;
		mListner = listner;
	}

	public DfoeProgressDialog(Context context,String title ,int layout , boolean cancelable ,android.view.View.OnClickListener listner,String btnName) {
		super(context);
		mTitle =title;
		layoutResId = layout;
		mCancelable = cancelable;
		mListner = listner;
		mBtnName = btnName;
	}
	public DfoeProgressDialog(Context context,String title ,String btnName  ,android.view.View.OnClickListener listner)
	{
		super(context);
		mTitle =title;
		mListner = listner;
		mBtnName = btnName;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Clearing FLAG_FULLSCREEN lets the dialog window show with the status bar.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if(layoutResId != -1)
		{
			setContentView(layoutResId);
			pBar = (ProgressBar) this.findViewById(R.id.progress_spinner);
			tv = (TextView) this.findViewById(R.id.progress_spinner_textview);
			// The cancel button is looked up only when a listener exists. A button name given
			// without a listener therefore leaves cancel_btn null and is skipped by the next
			// check.
			if(mListner != null)
			{
				cancel_btn=(Button)this.findViewById(R.id.progress_spinner_cancel_button);
				cancel_btn.setVisibility(View.VISIBLE);
				cancel_btn.setOnClickListener(mListner);				
			}
			if(mBtnName != null && cancel_btn != null) 
			{
				cancel_btn.setText(mBtnName);		
			}			
		}
		else
		{
			setContentView(R.layout.dfoe_progress_dialog);
			pBar = (ProgressBar) this.findViewById(android.R.id.progress);
			currentProgress = (TextView)this.findViewById(R.id.progressStatusTV);
			maxProgress = (TextView)this.findViewById(R.id.maxProgressStatus);
			btn = (Button)this.findViewById(R.id.btn_progress_dialog);
			// Without a listener the button is made INVISIBLE, so it still takes up its space in
			// the layout.
			if(mListner != null)
			{
				btn.setText(mBtnName);
				btn.setOnClickListener(mListner);
			}
			else
			{
				btn.setVisibility(View.INVISIBLE);
			}
			
		}			
		setCanceledOnTouchOutside(mCancelable);
		
		if(mTitle != null)
		{
			setTitle(mTitle);
		}
		
		// This shows the text stored by setMessage; with the default layout tv is null, so nothing
		// is shown.
		setText(message);
		
		super.onCreate(savedInstanceState);
	}
	
	
	 /**
	  * pBar is assigned only in onCreate, so calling this earlier throws a NullPointerException.
	  * For example, 40 sets the bar to 40 and the labels to "40%" and "40/100".
	  */
	 public void setProgress(int progress) 
	 {
		 pBar.setProgress(progress);
		 if(currentProgress != null)
			 currentProgress.setText(String.valueOf(progress) +"%");
		 if(maxProgress != null)
			 maxProgress.setText(String.valueOf(progress) +"/100");
	 }
	 /**
	  * The message is only stored here and is displayed when onCreate calls setText.
	  */
	 public void setMessage(String message)
	 {
		 this.message = message;
	 }
	 /**
	  * This takes effect at once, but only after onCreate and only with a custom layout that has
	  * the text view.
	  */
	 public void setText(String message)
	 {
		 if(tv != null)
			 tv.setText(message);
	 }
	 /**
	  * Both values are read only in onCreate, so this must be called before the dialog is first
	  * shown.
	  */
	 public void setButton(String name,View.OnClickListener listner)
	 {
		 mListner =listner;
		 mBtnName = name;
	 }
	 

}
