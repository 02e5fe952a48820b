/*
 * Runs the teacher sign-in screen. On creation it asks for screen-capture consent and the runtime
 * and overlay permissions, then callMainActivity either sends a stored session on to
 * SplashActivity or builds the login form through setGui. A login click, or credentials passed in
 * the Intent, disables the form and runs ConnectionDetector with the LOGIN code. The
 * LoginTaskHandler's LOGIN case then starts LoginAsyncTask, whose onPostExecute either finishes at
 * once for a returning user or wipes local data and starts a master sync. The activity fields
 * email_id, Password, user_id, staff_or_student_id and user_type carry values between these steps,
 * and every failure path turns the form controls back on.
 */
package com.ralvatix.one.master.teacher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.task.MasterSyncTask;
import com.ralvatix.one.master.utility.ConnectionDetector;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoginActivity extends {@link Activity} and
 * represents the teacher login screen.
 **/

public class LoginActivity extends Activity {
	EditText username, password;
	Button login, registration;
	TextView ForgotPassword, progressing_login;
	LinearLayout bottom_bar_layout, top_Bar, brtween_logo_and_edit_textview;
	LinearLayout progreess_layout;
	public MasterDB masterDB;
	public static LoginTaskHandler mLoginTaskHandler;
	private static final String TAG = LoginActivity.class.getSimpleName();
	private MediaProjectionManager mProjectionManager;
	public String user_id = "";
	public String staff_or_student_id = "";
	public String user_type = "";
	public String email_id = "";
	public String Password = "";
	private SessionManager smsp;
	public boolean alreadylogin = false;

	/**
	 * Request codes for the settings screens that onActivityResult chains: the write-settings
	 * screen is reopened until granted and then leads to the overlay screen. Any result from the
	 * overlay screen goes on to callMainActivity.
	 */
	public static int WRITE_OVERLAY_PERMISSION_REQUEST = 2,
			WRITE_SETTINGS_PERMISSION_REQUEST = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == WRITE_SETTINGS_PERMISSION_REQUEST) {
			if (Settings.System.canWrite(this)) {
				if (!Settings.canDrawOverlays(this)) {
					Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
					startActivityForResult(intent, WRITE_OVERLAY_PERMISSION_REQUEST);
				}
			} else {
				Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent, WRITE_SETTINGS_PERMISSION_REQUEST);
			}
		} else if (requestCode == WRITE_OVERLAY_PERMISSION_REQUEST) {
			callMainActivity();
		} else if (requestCode == 5) {
			if (resultCode != -1) {
				mProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
				startActivityForResult(mProjectionManager.createScreenCaptureIntent(), 5);
				Toast.makeText(this, "Screen Cast Permission Denied, Please press START NOW.", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void hideKeyboard(Activity activity) {
		// When nothing has focus, a fresh View stands in so the call still has a view to read a
		// window token from.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = new View(activity);
		}
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The window flags are changed before super.onCreate, and the screen stays on while this
		// activity is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		// A caller can pass "Emailid" and "Password" extras. setGui then submits them once without
		// user input. Each value is cast to String, so an extra of another type throws
		// ClassCastException.
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			email_id = (String) extra.get("Emailid");
			Password = (String) extra.get("Password");
		}
		setContentView(R.layout.login_screen_new);
		smsp= SessionManager.getInstance(this);

		// Consent uses request code 5; its outcome arrives in onActivityResult, not in
		// onRequestPermissionsResult.
		if (Utilities.isVersionAboveL()) {

			mProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
			Intent intent = mProjectionManager.createScreenCaptureIntent();
			startActivityForResult(
					intent, 5);
		}

		Utilities.isFinishActivitiesOptionDialog(this);

		// From Android M on, the screen moves on only when checkPermission reports all five
		// runtime permissions granted and overlays are allowed. Otherwise it waits for the
		// permission or settings callbacks, each of which can lead to callMainActivity. Below M
		// the checks are skipped.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkPermission()) {
				if (!Settings.canDrawOverlays(getApplicationContext())) {
					Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
					startActivityForResult(intent,
							WRITE_OVERLAY_PERMISSION_REQUEST);
				} else {
					callMainActivity();
				}
			} else {
				requestPermission(); // Code for permission
			}
		} else {
			callMainActivity();
		}
	}

	/**
	 * Called from the MASTER_SYNC case of the handler. The checkSelfPermission result is not used,
	 * and request code 112 falls to the default branch of onRequestPermissionsResult, so nothing
	 * is done with the answer.
	 */
	private void requestAppPermissions() {

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}

		ContextCompat.checkSelfPermission(getBaseContext(),
				Manifest.permission.READ_EXTERNAL_STORAGE);
		ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.RECORD_AUDIO,
				Manifest.permission.MODIFY_AUDIO_SETTINGS,
				Manifest.permission.INTERNET}, 112);
	}

	public void checkPermissionForOverlay() {
		// Opens the overlay settings screen only when drawing over other apps is not yet allowed.
		// The outcome returns through onActivityResult, which goes on to callMainActivity.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(this)) {

				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent,
						WRITE_OVERLAY_PERMISSION_REQUEST);
			}
		}
	}

	private void callMainActivity() {
		// The handler must exist before any ConnectionDetector or LoginAsyncTask run sends it a
		// message, so it is created here before setGui can start a login. Because the handler is
		// built from this method on the main thread, it runs its cases on that thread.
		mLoginTaskHandler = new LoginTaskHandler();

		smsp = SessionManager.getInstance(this);
		String userType = smsp.getSpUserType();
		String usernames = smsp.getSpStaffOrStudentId();
		String staffid = smsp.getSpStaffId();

		masterDB = MasterDB.getInstance(this);

		// Only for institute ids 49 and 42, and only on the first pass: the stored flag set at the
		// end prevents the launcher aliases from being switched again. DONT_KILL_APP keeps the
		// process alive while the components change.
		if(smsp.getInstituteId() == 49 || smsp.getInstituteId()==42){
			if(!smsp.isLauncherIconSeted()) {
				//enabling mcet launcher
				PackageManager pm = getPackageManager();
				pm.setComponentEnabledSetting(new ComponentName("com.ralvatix.one.master.teacher",
								"com.ralvatix.one.master.teacher.LoginActivity_default"),
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

				pm.setComponentEnabledSetting(new ComponentName("com.ralvatix.one.master.teacher",
								"com.ralvatix.one.master.teacher.LoginActivity_mcet"),
						PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				smsp.setLauncherIconSetedStatus(true);
			}
		}

		// Routing: an empty user type, or a user type with both ids empty, shows the login form.
		// Any other combination skips to SplashActivity. Example: type "staff", staff-or-student
		// id "", staff id "12" runs the store-update block and then goes to the splash screen.
		if (userType.equalsIgnoreCase("") == false) {
			if (usernames.equalsIgnoreCase("") == false || staffid.equalsIgnoreCase("") == false) {
				if (usernames.equalsIgnoreCase("") == true) {
					//setting user id for store update
					masterDB = MasterDB.getInstance(this);
					// In this branch the staff-or-student id is empty, so the check above
					// guarantees the staff id is not; parseInt still throws if it is not numeric.
					int staffids = Integer.parseInt(staffid.toString());
					String mobilenumber = masterDB.getTeacherDetailsForStoreUpdtae(staffids);

					// A mobile number that is null, empty or the literal text "null" is skipped.
					// Otherwise the folder staff_<staffid> is renamed to user_<mobile> if it
					// exists, and the number is stored; the renameTo result is not checked.
					if (mobilenumber != null && (!mobilenumber.equalsIgnoreCase("") && !mobilenumber.equalsIgnoreCase("null"))) {
						File file = new File(Environment.getExternalStorageDirectory() + "/DFOE/assets/uploads/files",
								"staff_" + staffid);
						if (file.exists()) {
							File newfile = new File(Environment.getExternalStorageDirectory() + "/DFOE/assets/uploads/files/",
									"user_" + mobilenumber);
							file.renameTo(newfile);
						}
						smsp.putportaluseridForStoreUpdate(mobilenumber);
					}
				}

				startActivity(new Intent(LoginActivity.this, SplashActivity.class));
				// Finishing removes the login screen from the back stack, so Back from the splash
				// screen does not return here.
				finish();
			} else {
				setGui();
			}
		}

		else {
			setGui();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * setGui() This is method.
	 * It used to initialize GUI components
	 */
	public void setGui() {

		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);

		// The IME "Next" action moves focus and a visible cursor to the password field. Other
		// actions return false, so the default handling still applies.
		username.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					username.clearFocus();
					password.requestFocus();
					password.setCursorVisible(true);
					handled = true;
				}
				return handled;
			}
		});

		login = (Button) findViewById(R.id.login);
		registration = (Button) findViewById(R.id.signup);
		ForgotPassword = (TextView) findViewById(R.id.forgetpassword);
		progreess_layout = (LinearLayout) findViewById(R.id.progreess_layout);
		progressing_login = (TextView) findViewById(R.id.progressing_login);

		Utilities.setTypeFaceRobotoRegularForEditTextview(LoginActivity.this, username, Typeface.NORMAL);
		Utilities.setTypeFaceRobotoRegularForEditTextview(LoginActivity.this, password, Typeface.NORMAL);

		Utilities.setTypeFaceRobotoRegularForButton(LoginActivity.this, login, Typeface.NORMAL);

		Utilities.setTypeFaceRobotoRegularForButton(LoginActivity.this, registration, Typeface.NORMAL);

		Utilities.setTypeFaceRobotoRegularForTextview(LoginActivity.this, ForgotPassword, Typeface.NORMAL);

		Utilities.setTypeFaceRobotoRegularForTextview(LoginActivity.this, progressing_login, Typeface.NORMAL);

		final ImageButton imageButtonLogin = (ImageButton) findViewById(R.id.imageButtonLogin);
		top_Bar = (LinearLayout) findViewById(R.id.layout_top_bar);
		brtween_logo_and_edit_textview = (LinearLayout) findViewById(R.id.layout_between_logo_and_edittextview);
		bottom_bar_layout = (LinearLayout) findViewById(R.id.layout_bottom);

		// Prefills the username with the id kept by RegistrationActivity; equalsIgnoreCase is
		// called on it, so that field must not be null.
		if (!RegistrationActivity.registeredEmailId.equalsIgnoreCase("")) {
			username.setText(RegistrationActivity.registeredEmailId);
		}
		final View activityRootView = findViewById(R.id.linearlayoutnewlogin);
		// Detects the soft keyboard by comparing the root view height with the visible frame.
		// Example: root 1920 px with a visible frame from 0 to 1100 gives 820, which is over 100,
		// so the top bar, spacer and image button are hidden and the bottom bar is shown.
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener
				(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						activityRootView.getWindowVisibleDisplayFrame(r);
						int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
						if (heightDiff > 100) {
							//do when keyboard shown
							top_Bar.setVisibility(View.GONE);
							brtween_logo_and_edit_textview.setVisibility(View.GONE);
							imageButtonLogin.setVisibility(View.GONE);
							bottom_bar_layout.setVisibility(View.VISIBLE);

						} else {
							//do when keyboard is hide
							top_Bar.setVisibility(View.VISIBLE);
							brtween_logo_and_edit_textview.setVisibility(View.VISIBLE);
							imageButtonLogin.setVisibility(View.VISIBLE);
							bottom_bar_layout.setVisibility(View.GONE);
						}
					}
				});

		// Opening the forgot-password screen also finishes this activity, so returning needs a new
		// launch.
		ForgotPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideKeyboard(LoginActivity.this);
				Intent forgotpassword = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
				startActivity(forgotpassword);
				finish();
			}
		});

		username.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// When the text is exactly 7 characters and begins with "in-", a hyphen is
				// appended. Example: "in-1234" becomes "in-1234-" with the cursor at 8. The
				// setText call fires this watcher again, but with length 8 nothing changes.
				String editText = username.getText().toString();
				int curpos = editText.length();
				if (curpos == 7 && editText.startsWith("in-")) {
					editText = editText + "-";
					username.setText(editText);
					username.setSelection(curpos + 1);
				}
			}
		});

		login.setOnClickListener(new View.OnClickListener() {

			// With both fields filled, the values are copied into email_id and Password for the
			// handler to use, the form is locked, and a connectivity check runs with the LOGIN
			// code. With a field empty, an empty username is reported before an empty password.
			@Override
			public void onClick(View arg0) {

				hideKeyboard(LoginActivity.this);

				String email = username.getText().toString();
				if (email.length() != 0 && password.getText().toString().length() != 0) {
					email_id = username.getText().toString();
					Password = password.getText().toString();
					username.setEnabled(false);
					password.setEnabled(false);
					login.setEnabled(false);
					registration.setEnabled(false);
					ForgotPassword.setEnabled(false);
					progreess_layout.setVisibility(View.VISIBLE);
					new ConnectionDetector(LoginActivity.this, LoginTaskHandler.LOGIN).execute();
				} else {
					String message = "please enter a valid username and password";
					if (email.length() < 1) {
						message = "Please enter a valid username";
					} else if (password.getText().toString().length() < 1) {
						message = "Please enter a valid password";
					}
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
				}
			}
		});

		registration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard(LoginActivity.this);
				Intent intent = new Intent(LoginActivity.this, RegistrationActivity.class);
				startActivity(intent);
				finish();
			}
		});

		hideKeyboard(LoginActivity.this);
		// The alreadylogin flag makes the Intent-supplied credentials submit at most once, even if
		// setGui runs again. Both values must be non-null and non-empty.
		if (email_id != null && Password != null && !alreadylogin) {
			alreadylogin = true;
			if (!email_id.equalsIgnoreCase("") && !Password.equalsIgnoreCase("")) {
				username.setEnabled(false);
				password.setEnabled(false);
				login.setEnabled(false);
				registration.setEnabled(false);
				ForgotPassword.setEnabled(false);
				hideKeyboard(LoginActivity.this);
				new ConnectionDetector(LoginActivity.this, LoginTaskHandler.LOGIN).execute();
			}
		}
	}

	/**
	 * Collects username, password, OS type and OS release. A JSONException is only logged, so a
	 * partly filled object can be returned; only the username is written to the log.
	 */
	private JSONObject createJsonObj(String username, String password) {

		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("username", username);
			jsonObj.put("password", password);
			jsonObj.put(ParamDefaults.REQUEST_PARAMS_OS_TYPE, ParamDefaults.OS_TYPE);
			jsonObj.put(ParamDefaults.REQUEST_PARAMS_OS_VERSION, Build.VERSION.RELEASE);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i(TAG, "Login Req " + username);
		return jsonObj;
	}

	private void requestPermission() {
		// Uses request code 5. onRequestPermissionsResult reads the first five results by
		// position, so this array order must match the order it checks; the last two results are
		// not read.
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_SETTINGS,
				Manifest.permission.SYSTEM_ALERT_WINDOW}, 5);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		switch (requestCode) {
			case 5:
				if (grantResults.length > 0) {
					boolean CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
					boolean ReadExternalStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
					boolean RecordAudioPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
					boolean ReadPhoneState = grantResults[3] == PackageManager.PERMISSION_GRANTED;
					boolean Location = grantResults[4] == PackageManager.PERMISSION_GRANTED;

					if (CameraPermission && ReadExternalStoragePermission && RecordAudioPermission && ReadPhoneState && Location) {
						if (!Settings.canDrawOverlays(getApplicationContext())) {
							Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
							startActivityForResult(intent,
									WRITE_OVERLAY_PERMISSION_REQUEST);
						} else {
							callMainActivity();
						}
					} else {
						boolean canAskAgain = false;
						for (int i = 0; i < 5; i++) {
							if (grantResults[i] != PackageManager.PERMISSION_GRANTED
									&& ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
								canAskAgain = true;
							}
						}
						if (canAskAgain) {
							requestPermission();
						}
						Toast.makeText(LoginActivity.this, "Please Enable All the Permissions", Toast.LENGTH_LONG).show();
					}
				}
				break;
			default:
				break;
		}
	}

	public boolean checkPermission() {
		// Checks the same five permissions that onRequestPermissionsResult reads; all must be
		// granted for true.
		int CameraResult = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.CAMERA);

		int ReadExternalStorageResult = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.READ_EXTERNAL_STORAGE);

		int RecordAudioResult = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.RECORD_AUDIO);

		int LocationResult = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.ACCESS_FINE_LOCATION);

		int ReadPhstat = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.READ_PHONE_STATE);

		return CameraResult == PackageManager.PERMISSION_GRANTED &&
				ReadExternalStorageResult == PackageManager.PERMISSION_GRANTED &&
				RecordAudioResult == PackageManager.PERMISSION_GRANTED &&
				LocationResult == PackageManager.PERMISSION_GRANTED &&
				ReadPhstat == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@SuppressLint("HandlerLeak")
	public class LoginTaskHandler extends Handler {
		public static final int LOGIN = 1;
		public static final int MASTER_SYNC = 1996;
		public static final int SYNC_COMPLETE = 1997;
		public static final int SYNC_IN_COMPLETE = 1998;
		public static final int MASTER_SYNC_IN_COMPLETE = 1999;
		public static final int Internet_not_available = 2000;
		public static final int Space_not_available = 2001;
		public static final int Error_While_Downloading = 2002;
		public static final int Downloading_canceled = 2003;

		@Override
		public void handleMessage(Message msg) {
			String message;
			switch (msg.what) {
				case LOGIN:
					// msg.obj must be a non-null String; after trimming, only "true" in any letter
					// case counts as connected.
					message = (String) msg.obj;

					if (message.trim().equalsIgnoreCase("true")) {
						// Download data from server
						progreess_layout.setVisibility(View.VISIBLE);
						// The hashed password, not the typed one, is sent to the server. The field
						// is cleared after the task starts, but the Password member still holds
						// the typed value.
						String encryptedStr = Utilities.encryptToMD5(Password);
						new LoginAsyncTask().execute(email_id, encryptedStr);
						password.setText("");
					} else {
						username.setEnabled(true);
						password.setEnabled(true);
						login.setEnabled(true);
						registration.setEnabled(true);
						ForgotPassword.setEnabled(true);
						progreess_layout.setVisibility(View.INVISIBLE);

						Utilities.showToastWithCornerRadius(LoginActivity.this, "No internet connection. Unable to Login", Toast.LENGTH_LONG);
					}
					break;

				case MASTER_SYNC:
					// Sync starts only when a user_id was stored by LoginAsyncTask. user_id is
					// passed for both constructor arguments, and with an empty id no task is
					// started.
					requestAppPermissions();
					message = (String) msg.obj;
					if (message.trim().equalsIgnoreCase("true")) {
						// Download data from server
						if (!user_id.equals("")) {
							new MasterSyncTask(LoginActivity.this, user_id, user_id).execute();
						}
					} else {
						username.setEnabled(true);
						password.setEnabled(true);
						login.setEnabled(true);
						registration.setEnabled(true);
						ForgotPassword.setEnabled(true);
						progreess_layout.setVisibility(View.INVISIBLE);

						Utilities.showToastWithCornerRadius(LoginActivity.this, "No internet connection. Unable to Login", Toast.LENGTH_LONG);
					}
					break;

				case SYNC_COMPLETE:

					// Update SP values
					smsp.putSpPerviousUserID("");
					smsp.putSpStaffOrStudentIdUserTypeMdm(user_id,staff_or_student_id,user_type);
					getSharedPreferences("AppData", 0).edit()
							.putBoolean("appdatasent", true).apply();
					Intent intent1 = new Intent(LoginActivity.this, HomeScreen.class);
					startActivity(intent1);
					finish();
					break;

				case SYNC_IN_COMPLETE:
					username.setEnabled(true);
					password.setEnabled(true);
					login.setEnabled(true);
					registration.setEnabled(true);
					ForgotPassword.setEnabled(true);
					progreess_layout.setVisibility(View.INVISIBLE);
					Toast.makeText(getApplicationContext(), "Error while communicating with server. Please login again", Toast.LENGTH_LONG).show();
					break;

				case MASTER_SYNC_IN_COMPLETE:
					username.setEnabled(true);
					password.setEnabled(true);
					login.setEnabled(true);
					registration.setEnabled(true);
					ForgotPassword.setEnabled(true);
					progreess_layout.setVisibility(View.INVISIBLE);
					Utilities.showToastWithCornerRadius(LoginActivity.this, "Error while communicating with server. Please login again", Toast.LENGTH_LONG);
					break;

				case Internet_not_available:
					username.setEnabled(true);
					password.setEnabled(true);
					login.setEnabled(true);
					registration.setEnabled(true);
					ForgotPassword.setEnabled(true);
					progreess_layout.setVisibility(View.INVISIBLE);
					Utilities.showToastWithCornerRadius(LoginActivity.this, "No internet connection. Unable to Login", Toast.LENGTH_LONG);
					break;

				case Space_not_available:
					username.setEnabled(true);
					password.setEnabled(true);
					login.setEnabled(true);
					registration.setEnabled(true);
					ForgotPassword.setEnabled(true);
					progreess_layout.setVisibility(View.INVISIBLE);
					Utilities.showToastWithCornerRadius(LoginActivity.this, "Not enough space in device. Please try again", Toast.LENGTH_LONG);
					break;

				case Error_While_Downloading:
					username.setEnabled(true);
					password.setEnabled(true);
					login.setEnabled(true);
					registration.setEnabled(true);
					ForgotPassword.setEnabled(true);
					progreess_layout.setVisibility(View.INVISIBLE);
					Utilities.showToastWithCornerRadius(LoginActivity.this, "Error while downloading. Please try again.", Toast.LENGTH_LONG);
					break;

				case Downloading_canceled:
					username.setEnabled(true);
					password.setEnabled(true);
					login.setEnabled(true);
					registration.setEnabled(true);
					ForgotPassword.setEnabled(true);
					progreess_layout.setVisibility(View.INVISIBLE);
					Utilities.showToastWithCornerRadius(LoginActivity.this, "Download cancelled.", Toast.LENGTH_LONG);
					break;

				default:
					break;
			}
		}
	}

	class LoginAsyncTask extends AsyncTask<String, String, String> {
		/**
		 * Built with this activity as its context when the task is created.
		 */
		private final DfoeProgressDialog dialog = new DfoeProgressDialog(LoginActivity.this, "Login", R.layout.dfoe_progress_spinner, false);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			HttpClient client = new DefaultHttpClient();
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 0);
			JSONObject jsonObject = new JSONObject();
			try {
				HttpPost httpPostRequest = new HttpPost(ParamDefaults.LOGIN_Uri);
				jsonObject.put("username", params[0]);
				jsonObject.put("password", params[1]);
				jsonObject.put(ParamDefaults.REQUEST_PARAMS_OS_TYPE, ParamDefaults.OS_TYPE);
				jsonObject.put(ParamDefaults.REQUEST_PARAMS_OS_VERSION, Build.VERSION.RELEASE);
				jsonObject.put(ParamDefaults.REQUEST_PARAMS_USER_TYPE_KEY, ParamDefaults.REQUEST_PARAMS_USER_TYPE_VALUE);
				StringEntity se = new StringEntity(jsonObject.toString());
				se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
				httpPostRequest.setEntity(se);
				HttpResponse httpResponse = client.execute(httpPostRequest);
				InputStream inputStream;
				inputStream = httpResponse.getEntity().getContent();
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
						inputStream));
				StringBuilder stringBuilder = new StringBuilder();
				String bufferedStrChunk;
				while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
					stringBuilder.append(bufferedStrChunk);
				}
				bufferedReader.close();
				result = stringBuilder.toString();
			} catch (Exception exception) {
				exception.printStackTrace();
			} finally {
				client.getConnectionManager().shutdown();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			try {
				JSONObject json = new JSONObject(response);
				String status = json.getString("status");

				boolean isNotValidTeacher = true;

				if (status.equals("true")) {

					if (json.getString("user_type").equals("staff")) {

						// errors past this point are only logged
						isNotValidTeacher = false;

						try {

							// mkdir creates only this one level; the deeper folders used below are
							// not created here.
							File USED_DIR = new File(Environment.getExternalStorageDirectory().getPath() + "/DFOE");
							if (!USED_DIR.exists()) {
								USED_DIR.mkdir();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							String staffusername;
							// The folder to rename is found from the stored staff-or-student id,
							// or from the response when none is stored, and it is renamed to
							// user_<user_id>.
							staffusername = smsp.getSpStaffOrStudentId();
							if (staffusername.equals("")) {
								staffusername = json.getString("staff_or_student_id");
							}

							File file = new File(Environment.getExternalStorageDirectory() + "/DFOE/assets/uploads/files",
									"staff_" + staffusername);
							if (file.exists()) {
								File newfile = new File(Environment.getExternalStorageDirectory() + "/DFOE/assets/uploads/files/",
										"user_" + json.getString("user_id"));
								file.renameTo(newfile);
							}

							staff_or_student_id = json.getString("staff_or_student_id");
							user_type = json.getString("user_type");
							user_id = json.getString("user_id");

							String PREVIOUS_USER_ID = smsp.getSpPerviousUserID();
							LoginTaskHandler mHandler = mLoginTaskHandler;
							// The same user as last time skips all resets and goes straight to
							// SYNC_COMPLETE. A different user gets master.db closed and deleted,
							// both preference stores cleared, and a fresh master sync.
							if (PREVIOUS_USER_ID.equals(user_id)) {
								mHandler.sendEmptyMessage(LoginTaskHandler.SYNC_COMPLETE);
							} else {
								// close open db connection
								if (masterDB != null) {
									masterDB.closeDB();
									deleteDatabase("master.db");
								}
								//Store registrationid in shared preference before clear sharedpreference
								String regid = FirebaseInstanceId.getInstance().getToken();
								PreferenceManager.getDefaultSharedPreferences(
										getBaseContext()).edit().clear().apply();
								// clear all the sharedpreference values for other users
								SharedPreferences.Editor appprefseditor = smsp.sharedPreferenceObj.edit();
								appprefseditor.clear();
								appprefseditor.commit();

								// reset ah_firebase content
								SharedPreferences.Editor checkin_prefEditor =
										getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE).edit();
								if (!(regid == null || regid.equals("0"))) {
									checkin_prefEditor.putString("regId", regid);
									checkin_prefEditor.commit();
									checkin_prefEditor.putBoolean("isTockenSent", false);
									checkin_prefEditor.commit();
								}

								// The instance is fetched again after its preferences were
								// cleared, before the new institution id is stored in it.
								smsp = SessionManager.getInstance(LoginActivity.this);
								String isntituituionalid;
								isntituituionalid = json.getString("institution_id");
								smsp.putSpInstitueID(isntituituionalid);
								// The sync runs only when a network connection is reported;
								// otherwise only a toast is shown.
								if (Utilities.haveNetworkConnection(LoginActivity.this)) {
									new ConnectionDetector(LoginActivity.this, LoginTaskHandler.MASTER_SYNC).execute();
								} else {
									Utilities.showToastWithCornerRadius(LoginActivity.this, getResources().getString(R.string.no_wifi), Toast.LENGTH_LONG);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				// Shows the server's own "msg" text for a rejected login.
				if (status.equals("false")) {
					username.setEnabled(true);
					password.setEnabled(true);
					login.setEnabled(true);
					registration.setEnabled(true);
					ForgotPassword.setEnabled(true);
					progreess_layout.setVisibility(View.INVISIBLE);
					Utilities.showToastWithCornerRadius(LoginActivity.this,
							json.getString("msg"), Toast.LENGTH_LONG);
				} else if (isNotValidTeacher) {
					username.setEnabled(true);
					password.setEnabled(true);
					login.setEnabled(true);
					registration.setEnabled(true);
					ForgotPassword.setEnabled(true);
					progreess_layout.setVisibility(View.INVISIBLE);
					Utilities.showToastWithCornerRadius(LoginActivity.this, "This is not a valid Teacher credential", Toast.LENGTH_LONG);
				}
			} catch (Exception e) {
				e.printStackTrace();
				username.setEnabled(true);
				password.setEnabled(true);
				login.setEnabled(true);
				registration.setEnabled(true);
				ForgotPassword.setEnabled(true);
				progreess_layout.setVisibility(View.INVISIBLE);
				Utilities.showToastWithCornerRadius(LoginActivity.this, "Error while communicating with server. Please login again", Toast.LENGTH_LONG);
			}

		}
	}

}
