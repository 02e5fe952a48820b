/*
 * Dialog subclass that keeps its Context and logs window focus changes under the tag "Focus
 * debug", with an extra log line when focus is lost.
 */
package com.ralvatix.one.master.utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class DfoeCustomDialog extends Dialog {
	Context mContext;
	public DfoeCustomDialog(Context context) {
		super(context);
		mContext =context;
	}
	
	/**
	 * The int is passed to Dialog's (Context, int) constructor, which treats it as a theme
	 * resource id.
	 */
	public DfoeCustomDialog(Context context,int r) {
		super(context,r);
		mContext =context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
	}
	
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d("Focus debug", "Focus changed !");
		if (!hasFocus) {
			try
			{
				Log.d("Focus debug", "Lost focus !");
			
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	    }
	}
}
