/*
 * Runs as an AsyncTask that probes a fixed host and port from ParamDefaults with a 5-second TCP
 * connect. In onPostExecute it sends the boolean result to the static handler of the screen that
 * matches mSyncType. On failure it appends the exception message, the sync type and the time to
 * log.txt under ParamDefaults.StorezipFileLocation, and a separate thread adds a line when neither
 * Wi-Fi nor mobile data is connected. isConnectingToInternet and hasWIFI query ConnectivityManager
 * through mContext, which the constructor taking only a sync type leaves null. Most handlers get
 * the result as the string "true" or "false" in msg.obj.
 */
package com.ralvatix.one.master.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.ralvatix.one.exam.teacher.TeacherExam;
import com.ralvatix.one.master.teacher.ForgotPasswordActivity;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.IntroCards;
import com.ralvatix.one.master.teacher.LoginActivity;
import com.ralvatix.one.master.teacher.RegistrationActivity;
import com.ralvatix.one.teacher.attendance.AttendanceActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/** Checks internet reachability and reports the result to the handler matching the sync type. */
public class ConnectionDetector extends AsyncTask<String, String, Boolean> {
	private static int networkcode2;
	private Context mContext;
	/**
	 * Handler message code that picks the screen receiving the result; it is 0 unless a
	 * constructor sets it.
	 */
	int mSyncType = 0;
	private DfoeProgressDialog mDfoeDialog;

	public ConnectionDetector(Context context) {
		this.mContext = context;
	}

	public ConnectionDetector(Context context, int SyncType) {
		this.mSyncType = SyncType;
		this.mContext = context;
	}

	public ConnectionDetector(int SyncType) {
		this.mSyncType = SyncType;
	}

	/**
	 * Returns true at the first network reported as CONNECTED, and false when the service or its
	 * list is null or none is connected. This reflects local link state only, unlike the socket
	 * probe in doInBackground.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	/**
	 * Only networks whose type name is WIFI or MOBILE, in any letter case, count; any other
	 * connected type still gives false.
	 */
	public boolean hasWIFI() {
		ConnectivityManager connManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfo = connManager.getAllNetworkInfo();
		boolean isWiFi = false, isMobile = false;
		for (NetworkInfo nkinfo : networkInfo) {
			if (nkinfo.getTypeName().equalsIgnoreCase("WIFI"))
				if (nkinfo.isConnected())
					isWiFi = true;
			if (nkinfo.getTypeName().equalsIgnoreCase("MOBILE"))
				if (nkinfo.isConnected())
					isMobile = true;
		}
		if (isWiFi || isMobile)
			return true;
		else
			return false;

	}

	@Override
	protected Boolean doInBackground(String... voids) {
		// The arguments are ignored. Reachability means a TCP connect to the probe address
		// completing within 5000 ms, so a failed lookup, a timeout or a refusal all end in the
		// catch and return false.
		try (Socket sock = new Socket()) {
			SocketAddress sockaddr = new InetSocketAddress(ParamDefaults.PROBE_HOST, ParamDefaults.PROBE_PORT);
			sock.connect(sockaddr, 5000);
			sock.close();
			return true;
		} catch (IOException e) {
			final String abc = e.getMessage();
			final int coming_from = mSyncType;
			// The Wi-Fi check runs on its own thread and logs only when hasWIFI is false. Any
			// exception there, including one from a null context, is printed and dropped, so it
			// cannot change the returned result.
			new Thread() {
				public void run() {
					try {
						if (!hasWIFI())
							Utilities
									.CreateLogFileAndAppendData(
											ParamDefaults.StorezipFileLocation
													+ "log.txt",
											"Not connected with WI-Fi. Coming From : "
													+ coming_from + " Time :"
													+ Utilities.getTime()
													+ "\n");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}.start();
			// Written on the task's worker thread while the helper thread runs on its own, so the
			// two log lines can appear in either order.
			Utilities.CreateLogFileAndAppendData(
					ParamDefaults.StorezipFileLocation + "log.txt",
					abc + " Coming From : " + coming_from + " Time :"
							+ Utilities.getTime() + " \n");

			return false;
		}

	}

	@Override
	protected void onPostExecute(Boolean result) {
		try {
			// Returning here, and in the other early branches, keeps the dispatch chain below from
			// also sending a message.
			if (mSyncType == HomeScreen.TaskHandler.AUTO_POST_ATTENDENCE_TO_PORTAL && HomeScreen.mTaskHandler != null) {
				Message mTaskMessage = HomeScreen.mTaskHandler
						.obtainMessage(HomeScreen.TaskHandler.AUTO_POST_ATTENDENCE_TO_PORTAL, result.toString());
				HomeScreen.mTaskHandler.sendMessage(mTaskMessage);
				return;
			}
			if (mSyncType == TeacherExam.TaskHandler.DOWNLOAD_EXAM && TeacherExam.mTaskHandler != null) {
				Message mTaskMessage = TeacherExam.mTaskHandler
						.obtainMessage(TeacherExam.TaskHandler.DOWNLOAD_EXAM, result.toString());
				TeacherExam.mTaskHandler.sendMessage(mTaskMessage);
				return;
			}
			if (mSyncType == LoginActivity.LoginTaskHandler.LOGIN && LoginActivity.mLoginTaskHandler != null) {
				Message mTaskMessage = LoginActivity.mLoginTaskHandler
						.obtainMessage(LoginActivity.LoginTaskHandler.LOGIN, result.toString());
				LoginActivity.mLoginTaskHandler
						.sendMessage(mTaskMessage);
			} else if (mSyncType == IntroCards.LoginAfterRegistrationTaskHandler.LOGINAfterRegistration
					&& IntroCards.mLoginAfterRegistrationTaskHandler != null) {
				Message mTaskMessage = IntroCards.mLoginAfterRegistrationTaskHandler
						.obtainMessage(IntroCards.LoginAfterRegistrationTaskHandler.LOGINAfterRegistration, result.toString());
				IntroCards.mLoginAfterRegistrationTaskHandler
						.sendMessage(mTaskMessage);
			} else if (mSyncType == RegistrationActivity.RegistrationTaskHndler.Registration
					&& RegistrationActivity.mLoginTaskHandler != null) {
				Message mTaskMessage = RegistrationActivity.mLoginTaskHandler
						.obtainMessage(RegistrationActivity.RegistrationTaskHndler.Registration, result.toString());
				RegistrationActivity.mLoginTaskHandler
						.sendMessage(mTaskMessage);
			} else if (mSyncType == RegistrationActivity.RegistrationTaskHndler.Verify_email_id
					&& RegistrationActivity.mLoginTaskHandler != null) {
				Message mTaskMessage = RegistrationActivity.mLoginTaskHandler
						.obtainMessage(RegistrationActivity.RegistrationTaskHndler.Verify_email_id, result.toString());
				RegistrationActivity.mLoginTaskHandler
						.sendMessage(mTaskMessage);
			} else if (mSyncType == ForgotPasswordActivity.ForgotPasswordTaskHandler.FORGOT_PASSWORD
					&& ForgotPasswordActivity.mForgotPasswordTaskHandler != null) {
				Message mTaskMessage = ForgotPasswordActivity.mForgotPasswordTaskHandler
						.obtainMessage(ForgotPasswordActivity.ForgotPasswordTaskHandler.FORGOT_PASSWORD, result.toString());
				ForgotPasswordActivity.mForgotPasswordTaskHandler
						.sendMessage(mTaskMessage);
			} else if (mSyncType == ForgotPasswordActivity.ForgotPasswordTaskHandler.VERIFY_CODE
					&& ForgotPasswordActivity.mForgotPasswordTaskHandler != null) {
				Message mTaskMessage = ForgotPasswordActivity.mForgotPasswordTaskHandler
						.obtainMessage(ForgotPasswordActivity.ForgotPasswordTaskHandler.VERIFY_CODE, result.toString());
				ForgotPasswordActivity.mForgotPasswordTaskHandler
						.sendMessage(mTaskMessage);
			} else if (mSyncType == ForgotPasswordActivity.ForgotPasswordTaskHandler.UPDATE_PASSWORD
					&& ForgotPasswordActivity.mForgotPasswordTaskHandler != null) {
				Message mTaskMessage = ForgotPasswordActivity.mForgotPasswordTaskHandler
						.obtainMessage(ForgotPasswordActivity.ForgotPasswordTaskHandler.UPDATE_PASSWORD, result.toString());
				ForgotPasswordActivity.mForgotPasswordTaskHandler
						.sendMessage(mTaskMessage);
			} else {
				// Reached only when none of the login, registration and password codes above
				// matched with a live handler.
				if (mSyncType == TeacherExam.TaskHandler.SHARE_TO_WEB_PORTAL && TeacherExam.mTaskHandler != null) {
					Message mTaskMessage = TeacherExam.mTaskHandler
							.obtainMessage(TeacherExam.TaskHandler.SHARE_TO_WEB_PORTAL, result.toString());
					TeacherExam.mTaskHandler.sendMessage(mTaskMessage);
					return;
				}
				if (mSyncType == AttendanceActivity.TaskHandler.POST_ATTENDENCE_TO_PORTAL && AttendanceActivity.handler != null) {
					Message mTaskMessage = AttendanceActivity.handler
							.obtainMessage(AttendanceActivity.TaskHandler.POST_ATTENDENCE_TO_PORTAL, result.toString());
					AttendanceActivity.handler.sendMessage(mTaskMessage);
					return;
				}
				if (mSyncType == LoginActivity.LoginTaskHandler.MASTER_SYNC && LoginActivity.mLoginTaskHandler != null) {
					Message mTaskMessage = LoginActivity.mLoginTaskHandler
							.obtainMessage(LoginActivity.LoginTaskHandler.MASTER_SYNC, result.toString());
					LoginActivity.mLoginTaskHandler
							.sendMessage(mTaskMessage);
				} else if (mSyncType == HomeScreen.TaskHandler.DB_VERSION && HomeScreen.mTaskHandler != null) {
					Message mTaskMessage = HomeScreen.mTaskHandler
							.obtainMessage(HomeScreen.TaskHandler.DB_VERSION, result.toString());
					HomeScreen.mTaskHandler.sendMessage(mTaskMessage);
				} else if (result == true) {

					// For the remaining HomeScreen codes a success sends an empty message for
					// MASTER_SYNC, CONTENT_SYNC or AUTO_BACKUP, and any other code sends nothing.
					// On failure HomeScreen gets the fixed code 14 unless the sync type is
					// AUTO_BACKUP, so a failed auto backup sends nothing.
					if (HomeScreen.mTaskHandler != null) {

						if (mSyncType == HomeScreen.TaskHandler.MASTER_SYNC) {
							HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.MASTER_SYNC);
						}

						else if (mSyncType == HomeScreen.TaskHandler.CONTENT_SYNC) {
							HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.CONTENT_SYNC);
						}

						else if (mSyncType == HomeScreen.TaskHandler.AUTO_BACKUP) {
							HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.AUTO_BACKUP);
						}

					}

				} else if (HomeScreen.mTaskHandler != null && mSyncType != HomeScreen.TaskHandler.AUTO_BACKUP) {
					// No internet connection
					HomeScreen.mTaskHandler.sendEmptyMessage(14);
				}
			}

		} catch (Exception ex) {
			// Any exception while dispatching is logged and swallowed, so super.onPostExecute
			// still runs.
			Log.i("OneMasterT", "In ConnectionDetector : Exception is " + ex);
			ex.printStackTrace();
		}
		super.onPostExecute(result);

	}

}
