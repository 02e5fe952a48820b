/*
 * Runs teacher sign-up as three screens inside one activity (name and email, then a four-character
 * verification code, then a password), swapping layouts with setContentView and re-binding the
 * views each time. Each submit button validates its inputs, copies them into the shared string
 * fields and starts a ConnectionDetector tagged with a status code. The nested handler reads that
 * code from msg.what and, when the message text is "true", runs the matching AsyncTask, which
 * posts JSON to the server. The email task stores the returned code in otp and opens the code
 * screen. The registration task opens IntroCards with the stored email, password and name, so the
 * name screen must have succeeded before registration can send anything meaningful.
 */
package com.ralvatix.one.master.teacher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.ralvatix.one.master.utility.ConnectionDetector;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class RegistrationActivity extends Activity {

	/**
	 * These are re-bound each time a layout is set, so after a screen change any field from an
	 * earlier screen still points at a view that is no longer shown.
	 */
	EditText firstname,lastname,email,phonenumber,password,confirmpassword,verificationfourdigitcode;
	/**
	 * Filled only after a screen's validation passes, and read later by the handler and the tasks,
	 * so these fields carry data from one screen to the next.
	 */
	String firstNameStr = "",lastNameStr = "",EmailStr = "",PasswordStr = "",ConformPasswordStr = "";

	//***** Handler ****** //
	public static RegistrationTaskHndler mLoginTaskHandler;
	/**
	 * Static, so it keeps its value beyond this instance; set to the entered email when either
	 * server call reports success.
	 */
	public static String registeredEmailId="";
	/**
	 * Code returned by the email-verification call; it stays empty until that call succeeds, so no
	 * four-character entry can match before then.
	 */
	public String otp="";

	//Buttons
	Button registration,next,login,submitchangedpassword,submitverificationcode,back;
	/**
	 * Resend link on the code screen; bound in SetUiForOtp.
	 */
	TextView txt_resend_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A new handler replaces the static one on every create, so messages go to the handler
		// built for the latest instance.
		mLoginTaskHandler = new RegistrationTaskHndler();
		hideKeyboard(this);
		SetUiForFullName();
	}

	public void SetUiForFullName()
	{
		// Replaces the whole view tree, which is why every view below is looked up again instead
		// of reused.
		setContentView(R.layout.activity_registration_new);
		firstname		=	(EditText) findViewById(R.id.rfirstname);
		lastname			= 	(EditText) findViewById(R.id.rlastname);
		email			= 	(EditText) findViewById(R.id.remail);
		login			= 	(Button) findViewById(R.id.backtologin);
		next			=	(Button) findViewById(R.id.mnextregistrationpage);
		
		final View activityRootView = (View) findViewById(R.id.linearlayoutnewverify_email);
		Utilities.setTypeFaceRobotoRegularForEditTextview(this, firstname, 0);
		Utilities.setTypeFaceRobotoRegularForEditTextview(this, lastname, 0);
		Utilities.setTypeFaceRobotoRegularForEditTextview(this, email, 0);
		Utilities.setTypeFaceRobotoRegularForButton(this,login,0);
		Utilities.setTypeFaceRobotoRegularForButton(this, next, 0);
		final LinearLayout top_Bar=(LinearLayout)findViewById(R.id.layout_top_bar_registration);
		final LinearLayout brtween_logo_and_edit_textview=(LinearLayout)findViewById(R.id.layout_between_logo_and_edittextview_registration);
		final LinearLayout bottom_bar_layout=(LinearLayout)findViewById(R.id.layout_bottom_activity_registration);
		final ImageButton imageButtonLogin=(ImageButton)findViewById(R.id.imageButtonRegistration);
		
		// restore the names entered earlier, if any
		if (firstNameStr.length() != 0 && lastNameStr.length() != 0) {
			firstname.setText(firstNameStr);
			lastname.setText(lastNameStr);
		}
		
		// Treats a large gap between the root height and the visible frame as an open keyboard.
		// Example: root 1920 px, keyboard covering 800 px, visible frame 1120 px, so heightDiff is
		// 800 (above 100) and the logo area is hidden while the bottom bar is shown; a small gap
		// such as 60 px keeps the normal layout.
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						activityRootView.getWindowVisibleDisplayFrame(r);
						int heightDiff = activityRootView.getRootView()
								.getHeight() - (r.bottom - r.top);
						if (heightDiff > 100) { // soft keyboard is shown
							top_Bar.setVisibility(View.GONE);
							brtween_logo_and_edit_textview.setVisibility(View.GONE);
							imageButtonLogin.setVisibility(View.GONE);
							bottom_bar_layout.setVisibility(View.VISIBLE);
												
						}else{
							top_Bar.setVisibility(View.VISIBLE);
							brtween_logo_and_edit_textview.setVisibility(View.VISIBLE);
							imageButtonLogin.setVisibility(View.VISIBLE);
							bottom_bar_layout.setVisibility(View.GONE);
						}
					}
				});
				

		// Finishing here keeps the activity from staying underneath the login screen, which
		// matters because back is disabled in this activity.
		login.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hide the Software keyborad
				hideKeyboard(RegistrationActivity.this);
				Intent goToLoginScreen = new Intent(RegistrationActivity.this,LoginActivity.class);
				startActivity(goToLoginScreen);
				finish();
			}
		});
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hide the Software keyborad
				hideKeyboard(RegistrationActivity.this);
				// Locals shadow the fields, so a rejected attempt leaves the previously stored
				// values untouched.
				String firstNameStr = firstname.getText().toString();
				String lastNameStr = lastname.getText().toString();
				String EmailStr = email.getText().toString();
				// Only the first missing item is reported, checked in the order first name, last
				// name, email; with all three empty only the first-name message appears.
				if (firstNameStr.length() == 0 || lastNameStr.length() == 0 || EmailStr.length() == 0) {
					String error = "";
					if (firstNameStr.length() < 1) {
						error = "Please enter a valid first name";
					} else if (lastNameStr.length() < 1) {
						error = "Please enter a valid last name";
					} else if (EmailStr.length() < 1) {
						error = "Please enter a valid Email id";
					}
					Toast.makeText(getApplicationContext(), error,Toast.LENGTH_LONG).show();
				} else {
					if(!isEmailValid(EmailStr)) {
						Toast.makeText(getApplicationContext(),"Please enter a valid email",Toast.LENGTH_LONG).show();
					}else{
						//assign the varibles 
						RegistrationActivity.this.firstNameStr=firstNameStr;
						RegistrationActivity.this.lastNameStr=lastNameStr;
						RegistrationActivity.this.EmailStr=EmailStr;
						// check the connection, then request the verification code
						int status = RegistrationTaskHndler.Verify_email_id;
						new ConnectionDetector(RegistrationActivity.this,status).execute();
					}
				}
			
			}
		});

	}
	/**
	 * When nothing has focus a throwaway View stands in, so there is always a view to take a
	 * window token from.
	 */
	public  void hideKeyboard(Activity actobj) {
		InputMethodManager inputManager = (InputMethodManager) actobj.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = actobj.getCurrentFocus();
		if (view == null)
			view = new View(actobj);
		inputManager.hideSoftInputFromWindow(view.getWindowToken(),0);
	}
	
	/**
	 * HIDE_IMPLICIT_ONLY leaves the keyboard up if it was opened explicitly, unlike hideKeyboard,
	 * which passes 0.
	 */
	public void hideSoftKeyboard(View v){
		InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public void SetUiForOtp()
	{
		// Runs before setContentView, while email still refers to the view on screen.
		hideSoftKeyboard(RegistrationActivity.this.email);
		setContentView(R.layout.activity_verifyfourdigitcode);
		
		verificationfourdigitcode	= 	(EditText) findViewById(R.id.verificationcode);
		submitverificationcode		=	(Button) findViewById(R.id.submitverificationcode);
		  final Button backButton		= 	(Button) findViewById(R.id.backtologin);
		  txt_resend_code 						= (TextView) findViewById(R.id.txt_resend_code);
		TextView correctCodeTextView=	(TextView) findViewById(R.id.Verify_Four_textview);
		
		Utilities.setTypeFaceRobotoBoldForTextview(this, correctCodeTextView, 0);
		Utilities.setTypeFaceRobotoRegularForEditTextview(this, verificationfourdigitcode, 0);
		Utilities.setTypeFaceRobotoRegularForButton(this,submitverificationcode,0);
		Utilities.setTypeFaceRobotoRegularForButton(this, backButton, 0);
		
		final View activityRootView = (View) findViewById(R.id.linearlayoutnew_verify_four_code);
		final LinearLayout top_Bar=(LinearLayout)findViewById(R.id.layout_top_bar_verify_Four);
		final LinearLayout brtween_logo_and_edit_textview=(LinearLayout)findViewById(R.id.layout_between_logo_and_edittextview_verify_Four);
		final LinearLayout bottom_bar_layout=(LinearLayout)findViewById(R.id.layout_bottom_activity_verfiy);
		final ImageButton imageButtonLogin=(ImageButton)findViewById(R.id.imageButton_verify_Four);
		// Same keyboard check as on the name screen, applied to this layout's bars and logo.
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
        		new OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        if (heightDiff > 100) { // soft keyboard is shown
                            top_Bar.setVisibility(View.GONE);
							brtween_logo_and_edit_textview.setVisibility(View.GONE);
							imageButtonLogin.setVisibility(View.GONE);
							bottom_bar_layout.setVisibility(View.VISIBLE);
                        }else{
                        	top_Bar.setVisibility(View.VISIBLE);
							brtween_logo_and_edit_textview.setVisibility(View.VISIBLE);
							imageButtonLogin.setVisibility(View.VISIBLE);
							bottom_bar_layout.setVisibility(View.GONE);
                        }
                    }
                });
		submitverificationcode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hide the Software keyborad
				hideKeyboard(RegistrationActivity.this);
				String emptyMessageStr="Please enter a valid Verification Code";
				// Accepts exactly four characters; anything shorter or longer falls to the else
				// branch.
				if(verificationfourdigitcode.getText().length()>0&&verificationfourdigitcode.getText().length()==4){//if it is 4 then enter 
					// compare with the code received from the server
					String otpStringFromUrl=otp;
					// Case-insensitive match against the code saved by EmailVerificationAsyncTask;
					// a match moves on to the password screen.
					if(otpStringFromUrl.equalsIgnoreCase(verificationfourdigitcode.getText().toString()))
					{
					//if equal set UI for Enter password 
						SetUiForPassword();	
						
					}
					else{
						Utilities.showToastWithCornerRadius(getApplicationContext(), "Please enter a valid Verification Code", Toast.LENGTH_LONG);
					}
				}					
				else
				{	
					// Both branches produce the same message, so every wrong-length entry gets the
					// same toast.
					if(verificationfourdigitcode.getText().length()<4||verificationfourdigitcode.getText().length()>4){
						emptyMessageStr="Please enter a valid Verification Code";
					}
					Utilities.showToastWithCornerRadius(getApplicationContext(), emptyMessageStr, Toast.LENGTH_LONG);
					
				}

			}
		});
		txt_resend_code.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// resend code other email 
				int status = RegistrationTaskHndler.Verify_email_id;
				new ConnectionDetector(RegistrationActivity.this,status).execute();
			}
		});
		
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hide the Software keyborad
				hideKeyboard(RegistrationActivity.this);
				// Rebuilds the first screen, which refills the names from the stored fields.
				SetUiForFullName();
			}
		});
	}
	public void SetUiForPassword(){

		// Called before the layout swap so the token still belongs to the visible code field.
		hideSoftKeyboard(RegistrationActivity.this.verificationfourdigitcode);
		setContentView(R.layout.activity_new_password_registration);
		password		=	(EditText) findViewById(R.id.newpassword);
		confirmpassword		=	(EditText) findViewById(R.id.conformnewpassword);
		submitchangedpassword	=	(Button) findViewById(R.id.submitchangaednewpassword);
		
		Utilities.setTypeFaceRobotoRegularForEditTextview(this, password, 0);
		Utilities.setTypeFaceRobotoRegularForEditTextview(this, confirmpassword, 0);
		Utilities.setTypeFaceRobotoRegularForButton(this, submitchangedpassword,0);
		
		final View activityRootView = (View) findViewById(R.id.linearlayoutnew_change_Password);
		final LinearLayout top_Bar=(LinearLayout)findViewById(R.id.layout_top_bar_change_Password);
		final LinearLayout brtween_logo_and_edit_textview=(LinearLayout)findViewById(R.id.layout_between_logo_and_edittextview_change_Password);
		final LinearLayout bottom_bar_layout=(LinearLayout)findViewById(R.id.layout_bottom_activity_changepassword);
		final ImageButton imageButtonLogin=(ImageButton)findViewById(R.id.imageButton_change_Password);
		// Same keyboard check again, bound to the password layout's views.
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
        		new OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        if (heightDiff > 100) { // soft keyboard is shown
                            top_Bar.setVisibility(View.GONE);
							brtween_logo_and_edit_textview.setVisibility(View.GONE);
							imageButtonLogin.setVisibility(View.GONE);
							bottom_bar_layout.setVisibility(View.VISIBLE);
                        }else{
                        	top_Bar.setVisibility(View.VISIBLE);
							brtween_logo_and_edit_textview.setVisibility(View.VISIBLE);
							imageButtonLogin.setVisibility(View.VISIBLE);
							bottom_bar_layout.setVisibility(View.GONE);
                        }
                    }
                });
			
		
		submitchangedpassword.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hide the Software keyborad
				hideKeyboard(RegistrationActivity.this);
				String PasswordStr = password.getText().toString();
				String ConformPasswordStr = confirmpassword.getText().toString();
				// If both boxes are empty only the new-password message is shown.
				if (PasswordStr.length() <= 0 || ConformPasswordStr.length() <= 0) {
					String error = "";
					if (password.getText().length() <= 0) {
						error = "Please enter a valid New Password";
					} else if (confirmpassword.getText().length() <= 0) {
						error = "Please enter a valid confirm Password";
					} 
					Toast.makeText(getApplicationContext(), error,Toast.LENGTH_LONG).show();
				} else {
					
					// Exact, case-sensitive comparison of the two entries.
					if (!password.getText().toString().equals(confirmpassword.getText().toString())) {
						Toast.makeText(getApplicationContext(), "Confirm password doesn't match",Toast.LENGTH_LONG).show();
					} else
					{
						//Get the values of password and conform password 
						RegistrationActivity.this.PasswordStr=PasswordStr;
						RegistrationActivity.this.ConformPasswordStr=ConformPasswordStr;
						//execute the Reistration class
						int status = RegistrationTaskHndler.Registration;
						new ConnectionDetector(RegistrationActivity.this,status).execute();
					}
				}
			}
		});
	}
	
	//// Registration handler
		@SuppressLint("HandlerLeak")
		public class RegistrationTaskHndler extends Handler {
			/**
			 * Values placed in msg.what to pick the action: 10 starts registration, 2000 starts
			 * email verification.
			 */
			public static final int Registration = 10;
			public static final int Verify_email_id=2000;
			@Override
			public void handleMessage(Message msg) {
				// Any other msg.what value is ignored.
				switch (msg.what) {
					case Verify_email_id:// obj holds the connection check result
					try{
						Volley.newRequestQueue(RegistrationActivity.this).stop();
						// The result must arrive as a String; after trimming, only "true" (any
						// case) starts the task, and any other text shows the no-connection toast.
						String response = (String) msg.obj;
						if(response.trim().equalsIgnoreCase("true")){
							// The fields are read at message time, so they hold whatever the last
							// successful screen stored.
							new EmailVerificationAsyncTask().execute(new String[]{firstNameStr,lastNameStr,EmailStr});
						}
						else
						{
							Utilities.showToastWithCornerRadius(RegistrationActivity.this, "No internet connection. Unable to Login",Toast.LENGTH_LONG);
						}
					}catch(Exception ex){
						// Any exception in this branch, including a cast failure or a null result,
						// is only logged.
						Log.d("Error.Response", ex.getMessage().toString());
					}
					break;

				case Registration:// obj holds the connection check result
					try{
						Volley.newRequestQueue(RegistrationActivity.this).stop();
						
						String response = (String) msg.obj;
						if(response.trim().equalsIgnoreCase("true")){
							// Five values are passed, but the task reads only the first four, so
							// the confirmation is never sent.
							new RegistrationAsyncTask().execute(new String[]{firstNameStr,lastNameStr,EmailStr,PasswordStr,ConformPasswordStr});
						}
						else
						{
							Utilities.showToastWithCornerRadius(RegistrationActivity.this, "No internet connection. Unable to Login",Toast.LENGTH_LONG);
						}
						
					}catch(Exception ex){
						Log.d("Error.Response", ex.getMessage().toString());
					   }
					break;
				}
			}
		}

	
	
	//****Asyntask for Reistration
	class RegistrationAsyncTask extends AsyncTask<String, String, String> {
		/**
		 * Created with the task; an AsyncTask runs once, so each attempt gets a new dialog.
		 */
		private final DfoeProgressDialog progressDialog = new DfoeProgressDialog(RegistrationActivity.this,"Registration", R.layout.dfoe_progress_spinner,false);
		@Override
		protected void onPreExecute() {
			String regMessage="Authentication in progress";
			progressDialog.setMessage(regMessage);
			progressDialog.show();
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			HttpClient Client = new DefaultHttpClient();
			// In this HttpClient API a timeout of 0 means no limit on connecting.
			HttpConnectionParams.setConnectionTimeout(Client.getParams(), 0); // Timeout
																			// Limit
			String SetServerString = null;
			// Create Request to server and get response
			JSONObject jsonObject = new JSONObject();
			try {
				// Request body: names, email and password, plus a fixed user_type of "Teacher" and
				// active set to 1.
				HttpPost httpost = new HttpPost(ParamDefaults.Registration_Uri);
				// the entity holds the request
				jsonObject.put("first_name",params[0]);
				jsonObject.put("last_name",params[1]);
				jsonObject.put("email",params[2]);
				jsonObject.put("password",params[3]);
				jsonObject.put("user_type","Teacher");
				jsonObject.put("active",1);
				// Sent as UTF-8 JSON with an explicit application/json content type.
				StringEntity entity = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
				entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,
						"application/json"));
				httpost.setEntity(entity);
				// Response handler
				HttpResponse response = Client.execute(httpost);
				HttpEntity entity1 = response.getEntity();
				InputStream is = entity1.getContent();
				BufferedReader in = new BufferedReader(new InputStreamReader(is));
				StringBuilder sb = new StringBuilder();
				String line = null;
				// readLine drops line breaks, so a multi-line body is joined into one string
				// without separators.
				while ((line = in.readLine()) != null) {
					sb.append(line);
				}
				SetServerString = sb.toString();
			} catch (Exception cex) {
				cex.printStackTrace();
			} finally {
				Client.getConnectionManager().shutdown();
			}
			return SetServerString;
		}

		@Override
		protected void onPostExecute(String r) {
			progressDialog.dismiss();
			super.onPostExecute(r);
			try{
				// A null or non-JSON body throws here and ends in the catch, which shows the
				// generic failure toast.
				JSONObject response = new JSONObject(r);
				// Only a true status leads to the dialog; otherwise the server's msg text is shown
				// in a red toast.
				if (response.getBoolean("status")) {
					
				    registeredEmailId=EmailStr;
					AlertDialog.Builder ab = new AlertDialog.Builder(RegistrationActivity.this);
					ab.setMessage(response.getString("msg"));
					ab.setPositiveButton("OK",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							Intent regActivity = new Intent(RegistrationActivity.this, IntroCards.class);
							//intro card give Uppecase for first alphabeth		
							   lastNameStr=String.valueOf(lastNameStr.charAt(0)).toUpperCase()+lastNameStr.subSequence(1, lastNameStr.length());
							   firstNameStr=String.valueOf(firstNameStr.charAt(0)).toUpperCase()+firstNameStr.subSequence(1, firstNameStr.length());
							   
							// IntroCards gets the credentials and the display name;
							// PreviousModuleName records that it was opened from registration.
							regActivity.putExtra("Emailid", EmailStr);
							regActivity.putExtra("Password", PasswordStr);
							regActivity.putExtra("FirstLastName",firstNameStr+" "+lastNameStr);
							regActivity.putExtra("PreviousModuleName", "Registration");
							startActivity(regActivity);
							// Finishing removes registration from the back stack once IntroCards
							// starts.
							finish();
							}
						});ab.create().show();
				} else {
					Toast toast=Toast.makeText(getApplicationContext(),response.getString("msg"),Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.getView().setBackgroundColor(Color.RED);
					toast.show();		
				}
			}catch(Exception e){
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Registration failed. Please try again", Toast.LENGTH_LONG).show();
			}
		}
	}
	//********Get Otp from server
	class EmailVerificationAsyncTask extends AsyncTask<String, String, String> {
		private final DfoeProgressDialog progressDialog = new DfoeProgressDialog(RegistrationActivity.this,"Registration", R.layout.dfoe_progress_spinner,false);
		@Override
		protected void onPreExecute() {
			String regMessage="Authentication in progress";
			progressDialog.setMessage(regMessage);
			progressDialog.show();
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			HttpClient Client = new DefaultHttpClient();
			// Same connection setup as the registration task: no connect timeout, and the manager
			// is shut down in finally.
			HttpConnectionParams.setConnectionTimeout(Client.getParams(), 0); // Timeout
																			// Limit
			String SetServerString = null;
			// Create Request to server and get response
			JSONObject jsonObject = new JSONObject();
			try {
				// Sends only names and email; the reply is expected to carry status, msg and, on
				// success, otp.
				HttpPost httpost = new HttpPost(ParamDefaults.Registration_verify_mail_id_Uri);
				// the entity holds the request
				jsonObject.put("first_name",params[0]);
				jsonObject.put("last_name",params[1]);
				jsonObject.put("email",params[2]);
				
				StringEntity entity = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
				entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,
						"application/json"));
				httpost.setEntity(entity);
				// Response handler
				HttpResponse response = Client.execute(httpost);
				HttpEntity entity1 = response.getEntity();
				InputStream is = entity1.getContent();
				BufferedReader in = new BufferedReader(new InputStreamReader(is));
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = in.readLine()) != null) {
					sb.append(line);
				}
				SetServerString = sb.toString();
			} catch (Exception cex) {
				cex.printStackTrace();
			} finally {
				Client.getConnectionManager().shutdown();
			}
			return SetServerString;
		}

		@Override
		protected void onPostExecute(String r) {
			progressDialog.dismiss();
			super.onPostExecute(r);
			try{
				
				JSONObject response = new JSONObject(r);
				if (response.getBoolean("status")) {
					registeredEmailId=EmailStr;
					AlertDialog.Builder ab = new AlertDialog.Builder(RegistrationActivity.this);
					// Saved before the dialog is shown, so the code screen can compare entries as
					// soon as it appears.
					otp=String.valueOf(response.getString("otp"));
					ab.setMessage(response.getString("msg"));
					ab.setPositiveButton("OK",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							// The code screen appears only after the user taps OK, not when the
							// reply arrives.
							SetUiForOtp();//for otp
						}
						});ab.create().show();
						}else {
							Toast toast=Toast.makeText(getApplicationContext(),response.getString("msg"),Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.getView().setBackgroundColor(Color.RED);
							toast.show();		
							
						}
				}catch(Exception e){
				e.printStackTrace();
				// Covers an empty or unparseable reply as well as a missing otp or status key.
				Toast.makeText(getApplicationContext(), "Unable to send the verification code. Please try again", Toast.LENGTH_LONG).show();
			}
		}
	}

	
	//*******Check the email format
	public static boolean isEmailValid(String Email) {
		String emailRegex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
		Pattern pattern = Pattern.compile(emailRegex, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(Email);
		return matcher.matches();
	}
	/**
	 * Exactly ten characters are required before the platform phone pattern is tried, e.g.
	 * "9876543210" passes the length check and then must match Patterns.PHONE.
	 */
	public static final boolean isValidPhoneNumber(CharSequence target) {
	    if (target.length() != 10) {
	        return false;
	    } else {
	        return Patterns.PHONE.matcher(target).matches();        
	    }
	}
	
	/**
	 * Returns true as soon as any reported network is CONNECTED; a missing service or null list
	 * gives false.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
		}
		return false;
	}

	/**
	 * Shows str in a non-cancelable dialog titled "Warning!"; OK just closes it.
	 */
	public void wifiDisableAlert(String str)
	{
		TextView textview = new TextView(this);
		textview.setText(str);
		textview.setTextColor(Color.BLACK);
		textview.setSystemUiVisibility(View.GONE);

		new AlertDialog.Builder(this).setTitle("Warning!").setView(textview)
				.setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();

	}
	
	/**
	 * Empty on purpose: the back key does nothing here, so leaving goes through the login or back
	 * buttons.
	 */
	@Override
	public void onBackPressed() {
		// back navigation is disabled on this screen
	}
}
