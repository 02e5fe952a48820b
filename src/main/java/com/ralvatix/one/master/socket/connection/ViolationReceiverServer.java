/*
 * Handles one accepted violation connection from a student. It reads a carriage-return-terminated
 * message and keeps only messages that start with "appLockViolation", saving each one to MasterDB
 * with the current HomeScreen session, class and subject. A message the database accepts is then
 * shown in the teacher app's foreground activity, or recorded on HomeScreen as a fallback. The
 * socket is owned and closed by this object.
 */
package com.ralvatix.one.master.socket.connection;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedInputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.List;

/**
 * ViolationReceiverServer reads a violation message from a student
 * connection
 */
public class ViolationReceiverServer implements Runnable {

	private int bufferSize = 0;
	private Socket connection;
	private int bytesRead;
	private HomeScreen homeScreen;
	private String message;
	private MasterDB masterDB;
	private String foregroundTaskPackageName;
	public String coverPageName;
	boolean status = false;

	public ViolationReceiverServer(HomeScreen mActivity, Socket connection) {
		this.connection = connection;
		this.homeScreen = mActivity;
		masterDB = homeScreen.getMasterDb();
	}

	@Override
	public void run() {

		try {
			BufferedInputStream fin = new BufferedInputStream(
					connection.getInputStream());
			InputStreamReader in = new InputStreamReader(fin);

			StringBuilder history = new StringBuilder();
			int c;
			synchronized (this) {
				try {
					// Reads until a carriage return or end of stream; a read error, including the
					// socket timeout set by the listener, returns without storing anything.
					while ((c = in.read()) != 13 && c != -1) {
						history.append((char) c);
					}
				} catch (Exception e) {
					Log.e("ERROR IN VIOLATION_RECEIVER_SERVER", e.toString());
					return;
				}
			}
			message = history.toString();
			if (null != message) {
				// The database insert runs only for messages with the "appLockViolation" prefix,
				// and the UI is notified only when that insert returns true.
				if (message.startsWith("appLockViolation") && masterDB.insertinto_ViolationTable(message, HomeScreen.sessionId, HomeScreen.classAndSection, HomeScreen.subject_id))
					sendViolationToActiveApp(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			try {
				message = null;
				try {
					// The nested finally makes close run even when shutdownInput throws.
					connection.shutdownInput();
				} finally {
					connection.close();
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

	}

	private void sendViolationToActiveApp(final String message)
			throws PackageManager.NameNotFoundException {
		foregroundTaskPackageName = getTopPackage();

		try {
			// For example, "appLockViolation@@x@@y" splits into three parts, and parts 1 and 2
			// feed the fallback below; fewer than three parts makes that fallback throw, and the
			// exception is only printed.
			String[] warningMsg = message.split("@@");
			Log.i("OneMasterT", "Violation msg --> " + message);
			// Nothing is shown unless a session is active (sessionId not 0) and the top running
			// task belongs to a package under the teacher app prefix.
			if (0 != HomeScreen.sessionId
					&& null != foregroundTaskPackageName
					&& foregroundTaskPackageName
							.startsWith("com.ralvatix.one.master.teacher")) {
				// When this delivery returns false, HomeScreen records the warning through
				// setViolationWarningStatus instead.
				if (Utilities.sendMessagetoForeGroundActivity(homeScreen,
						message)) {
				} else {
					homeScreen.setViolationWarningStatus(warningMsg[1],
							warningMsg[2]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Thread thread = new Thread(ViolationReceiverServer.this);
			thread.interrupt();
		}
	}

	private String getTopPackage() {
		ActivityManager am = (ActivityManager) homeScreen
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single most recent task is requested, and its top activity's package is taken
		// as the foreground app.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		return foregroundTaskPackageName = taskInfo.get(0).topActivity.getPackageName();

	}

}
