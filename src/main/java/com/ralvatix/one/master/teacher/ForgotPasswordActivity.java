/*
 * Runs a three-screen flow inside one activity by swapping content views: setUiForEmail,
 * setUiForCode and setUiForNewPassword each inflate their binding and wire their buttons. Each
 * submit runs ConnectionDetector with a step code, and ForgotPasswordTaskHandler, on a true
 * connection result, builds that step's JSON body from emailStr, codeStr and passwordStr and
 * starts ForgotPasswordAsyncTask. The task posts the body and, when the reply's status is true,
 * shows the next screen or returns to login. The steps must run in order, since later bodies reuse
 * the e-mail from the first.
 */
package com.ralvatix.one.master.teacher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.ralvatix.one.master.teacher.databinding.ActivityForgotPasswordBinding;
import com.ralvatix.one.master.teacher.databinding.ActivityResetPasswordBinding;
import com.ralvatix.one.master.teacher.databinding.ActivityVerifyCodeBinding;
import com.ralvatix.one.master.utility.ConnectionDetector;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

/**
 * Forgot password: the server mails a code to the registered e-mail id, the code is verified,
 * then the new password is saved and the teacher goes back to the login form.
 */
public class ForgotPasswordActivity extends Activity {

	//***** Handler ****** //
	public static ForgotPasswordTaskHandler mForgotPasswordTaskHandler;
	/**
	 * Kept across the screens: the e-mail from the first step goes into every later body, and the
	 * handler reads the code and password when the connection result comes back.
	 */
	String emailStr = "", codeStr = "", passwordStr = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned to the public static field, replacing the handler of any earlier instance.
		mForgotPasswordTaskHandler = new ForgotPasswordTaskHandler();
		setUiForEmail();
	}

	public void setUiForEmail() {
		final ActivityForgotPasswordBinding binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.submitregisteredemailid.setOnClickListener(v -> {
			emailStr = binding.registeredemailid.getText().toString().trim();
			// An invalid address stops here with a toast and makes no request.
			if (!RegistrationActivity.isEmailValid(emailStr)) {
				Utilities.showToastWithCornerRadius(this, "Please enter a valid Email Id", Toast.LENGTH_LONG);
				return;
			}
			// handleMessage matches msg.what against the same step codes to choose the request.
			new ConnectionDetector(this, ForgotPasswordTaskHandler.FORGOT_PASSWORD).execute();
		});
		binding.backtologin.setOnClickListener(v -> backToLogin());
	}

	public void setUiForCode() {
		final ActivityVerifyCodeBinding binding = ActivityVerifyCodeBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.submitverificationcode.setOnClickListener(v -> {
			codeStr = binding.verificationcode.getText().toString().trim();
			// Only the length is checked, so any four characters after trimming pass.
			if (codeStr.length() != 4) {
				Utilities.showToastWithCornerRadius(this, "Please enter a valid Verification Code", Toast.LENGTH_LONG);
				return;
			}
			new ConnectionDetector(this, ForgotPasswordTaskHandler.VERIFY_CODE).execute();
		});
		// resend the code to the same e-mail id
		binding.txtResendCode.setOnClickListener(v -> new ConnectionDetector(this, ForgotPasswordTaskHandler.FORGOT_PASSWORD).execute());
		binding.backtologin.setOnClickListener(v -> backToLogin());
	}

	public void setUiForNewPassword() {
		final ActivityResetPasswordBinding binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.submitchangaednewpassword.setOnClickListener(v -> {
			passwordStr = binding.newpassword.getText().toString();
			// Unlike the e-mail and code, the password is not trimmed, so spaces count; it must be
			// non-empty and equal to the confirmation.
			if (passwordStr.isEmpty() || !passwordStr.equals(binding.conformnewpassword.getText().toString())) {
				Utilities.showToastWithCornerRadius(this, "Passwords are empty or do not match", Toast.LENGTH_LONG);
				return;
			}
			new ConnectionDetector(this, ForgotPasswordTaskHandler.UPDATE_PASSWORD).execute();
		});
	}

	/**
	 * A new LoginActivity starts and this one finishes, so the flow's fields are dropped.
	 */
	void backToLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back on any of the three screens leaves the whole flow rather than returning to the
		// previous screen.
		backToLogin();
	}

	// Gets the connection check result of ConnectionDetector and posts the step's request
	@SuppressLint("HandlerLeak")
	public class ForgotPasswordTaskHandler extends Handler {
		/**
		 * Step codes shared by the handler and by onPostExecute, which compares against them to
		 * pick the next screen.
		 */
		public static final int FORGOT_PASSWORD = 1993;
		public static final int VERIFY_CODE = 1994;
		public static final int UPDATE_PASSWORD = 1995;

		@Override
		public void handleMessage(Message msg) {
			// msg.obj is compared as text, so Boolean.TRUE and the string "true" both pass, while
			// null becomes "null" and fails.
			if (!"true".equalsIgnoreCase(String.valueOf(msg.obj).trim())) {
				Utilities.showToastWithCornerRadius(ForgotPasswordActivity.this, "No internet connection", Toast.LENGTH_LONG);
				return;
			}
			try {
				// Every body starts with the e-mail, e.g. the verify step sends {"email": ...,
				// "authentication_code": "1234"}; a what outside the three codes sends nothing.
				JSONObject jsonObject = new JSONObject().put("email", emailStr);
				if (msg.what == FORGOT_PASSWORD)
					new ForgotPasswordAsyncTask(msg.what).execute(ParamDefaults.ForgotPassword_Uri, jsonObject.toString());
				else if (msg.what == VERIFY_CODE)
					new ForgotPasswordAsyncTask(msg.what).execute(ParamDefaults.Verify_Authentication_Code_Uri, jsonObject.put("authentication_code", codeStr).toString());
				else if (msg.what == UPDATE_PASSWORD)
					new ForgotPasswordAsyncTask(msg.what).execute(ParamDefaults.Update_Password_Uri, jsonObject.put("password", passwordStr).toString());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	// Posts params[1] (JSON) to params[0] and moves to the next step when the server says status true
	class ForgotPasswordAsyncTask extends AsyncTask<String, String, String> {
		/**
		 * One dialog per task, shown in onPreExecute and dismissed in onPostExecute before the
		 * reply is parsed, so it closes on failure too.
		 */
		private final DfoeProgressDialog progressDialog = new DfoeProgressDialog(ForgotPasswordActivity.this, "Forgot Password", R.layout.dfoe_progress_spinner, false);
		private final int step;

		ForgotPasswordAsyncTask(int step) {
			this.step = step;
		}

		@Override
		protected void onPreExecute() {
			progressDialog.setMessage("Please wait");
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// The connection manager is shut down in finally, after a success and a failure alike.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				HttpPost httpost = new HttpPost(params[0]);
				StringEntity entity = new StringEntity(params[1], HTTP.UTF_8);
				entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
				httpost.setEntity(entity);
				HttpResponse response = httpClient.execute(httpost);
				// Read with the platform default charset and the lines joined with no separators,
				// which leaves a JSON body intact.
				BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = in.readLine()) != null)
					sb.append(line);
				in.close();
				return sb.toString();
			} catch (Exception cex) {
				cex.printStackTrace();
				// A null result makes new JSONObject(r) throw in onPostExecute, which lands in its
				// catch.
				return null;
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}

		@Override
		protected void onPostExecute(String r) {
			progressDialog.dismiss();
			try {
				JSONObject response = new JSONObject(r);
				// The server's msg is shown for both outcomes; only status true moves on.
				Utilities.showToastWithCornerRadius(ForgotPasswordActivity.this, response.getString("msg"), Toast.LENGTH_LONG);
				if (!response.getBoolean("status"))
					return;
				// Any step other than the first two counts as the password update and ends at
				// login.
				if (step == ForgotPasswordTaskHandler.FORGOT_PASSWORD)
					setUiForCode();
				else if (step == ForgotPasswordTaskHandler.VERIFY_CODE)
					setUiForNewPassword();
				else
					backToLogin();
			} catch (Exception e) {
				// Also reached when the reply lacks msg or status, since getString and getBoolean
				// throw on a missing key.
				Utilities.showToastWithCornerRadius(ForgotPasswordActivity.this, "Unable to reach the server", Toast.LENGTH_LONG);
			}
		}
	}
}
