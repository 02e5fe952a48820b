/*
 * Shows a modal message dialog with an accept image and an optional decline image. The
 * constructors only store the message, the two listeners and two flags; onCreate later inflates
 * the layout and applies them, so the views exist only once the dialog is created. The dialog
 * never dismisses itself and cannot be cancelled, so closing it is left to the supplied listeners.
 */
package com.ralvatix.one.utilities;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.Utilities;

public class DFoECommonAlertDialog extends Dialog {
	
	Context mContext;
	TextView messageTV;
	ImageView acceptIV, declineIV;
	String textMsg="";
	View.OnClickListener accept, decline;
	/**
	 * When true, onCreate gives the window an overlay type so it can appear outside the app's own
	 * activities.
	 */
	boolean isSystemAlertDialog=false;
	boolean hideDecline=false;
	public DFoECommonAlertDialog(Context context, String msg, View.OnClickListener accept, View.OnClickListener decline) {
		super(context);
		this.mContext = context;
		this.textMsg = msg;
		this.accept = accept;
		this.decline = decline;
	}
	
	public DFoECommonAlertDialog(Context context, String msg, View.OnClickListener accept, View.OnClickListener decline, boolean hideDecline) {
		super(context);
		this.mContext = context;
		this.textMsg = msg;
		this.accept = accept;
		this.decline = decline;
		this.hideDecline=hideDecline;
	}
	
	public DFoECommonAlertDialog(Context context, String msg, boolean isSystemAlertDialog, View.OnClickListener accept, View.OnClickListener decline) {
		super(context);
		this.mContext = context;
		this.textMsg = msg;
		this.accept = accept;
		this.decline = decline;
		this.isSystemAlertDialog=isSystemAlertDialog;
	}
	
	public DFoECommonAlertDialog(Context context, String msg, boolean isSystemAlertDialog, View.OnClickListener accept, View.OnClickListener decline, boolean hideDecline) {
		super(context);
		this.mContext = context;
		this.textMsg = msg;
		this.accept = accept;
		this.decline = decline;
		this.isSystemAlertDialog=isSystemAlertDialog;
		this.hideDecline=hideDecline;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dfoe_common_alert_dialog_layout);

		messageTV = (TextView) findViewById(R.id.dfoe_common_alert_message_tv);
		acceptIV = (ImageView) findViewById(R.id.dfoe_common_alert_accept_iv);
		declineIV = (ImageView) findViewById(R.id.dfoe_common_alert_decline_iv);
		
		if(hideDecline){
			declineIV.setVisibility(View.GONE);
		}
		
		if(isSystemAlertDialog){
			// Overlay type depends on the API level: below 26 (for example 25) it uses
			// TYPE_SYSTEM_ALERT; from 26 it uses TYPE_APPLICATION_OVERLAY.
			getWindow().setType(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_SYSTEM_ALERT : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
		}
		
		
		// Back presses and outside touches no longer close the dialog, so a listener must end it.
		setCancelable(false);
		
		messageTV.setText(textMsg);
		Utilities.setTypeFaceOpenSans(mContext, messageTV);
		acceptIV.setOnClickListener(this.accept);
		
		// A null decline listener hides the decline image even when hideDecline is false, so it
		// never shows without a handler.
		if(decline==null)
		{
			declineIV.setVisibility(View.GONE);
		}else
		{
			declineIV.setOnClickListener(this.decline);
		}
	}

}
