/*
 * Keeps telling students to disconnect from the previous session until told to stop. Each start
 * command reads a student map and an old session ID from the intent, cancels any earlier timer,
 * and schedules a new one. Every 100 ms the timer sends "tc_dis" plus the session ID to each
 * student who is present or was manually changed and has a non-empty IP address. Ticking stops
 * when HomeScreen.sendDisConnect becomes true or the service is destroyed.
 */
package com.ralvatix.one.master.teacher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ralvatix.one.master.socket.connection.SendMessageThread;
import com.ralvatix.one.master.userinfo.Student;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DisconnectMsgIntentService extends Service {

	private String TAG = getClass().getSimpleName();

	private HashMap<Integer, Student> hashMapStudentDetails;
	private boolean isClassMode = false;
	/**
	 * Read from the "previousSessionid" extra and defaults to 0 when the extra is absent.
	 */
	private int oldSessionID;
	private int newSessionId;
	private Socket connection;
	/**
	 * The currently running sender, kept so that a later start or onDestroy can cancel it.
	 */
	private Timer timer;


	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (this.timer != null)
			this.timer.cancel();
		super.onDestroy();
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		hashMapStudentDetails = (HashMap<Integer, Student>) intent.getSerializableExtra("students");
		oldSessionID = intent.getIntExtra("previousSessionid",0);
		// An absent or empty map returns without scheduling anything; START_REDELIVER_INTENT asks
		// the system to redeliver this intent if the process is killed.
		if (hashMapStudentDetails == null)
			return Service.START_REDELIVER_INTENT;
		if (hashMapStudentDetails.size() == 0)
			return Service.START_REDELIVER_INTENT;
		// Cancelling the previous timer keeps two schedules from sending in parallel.
		if (this.timer != null)
			this.timer.cancel();
		final Timer timer = new Timer();
		this.timer = timer;
		// Final copies captured by the task, so a later start that reassigns the fields does not
		// change this task's recipients or session.
		final HashMap<Integer, Student> students = hashMapStudentDetails;
		final int sessionId = oldSessionID;

		// Repeatedly send the disconnect message to every present student every 100 ms
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Checked on every tick: once sendDisConnect is true, the timer is cancelled.
				if (HomeScreen.sendDisConnect) {
					timer.cancel();
					return;
				}
				if (students != null && students.size() > 0) {
					Iterator mStudents = students.entrySet().iterator();
					Log.i("OneMasterT",
							"In StudentsDisconnectTask : doInBackground : mStudents size is "
									+ students.size());
					while (mStudents.hasNext()) {
						Map.Entry pair = (Map.Entry) mStudents.next();
						// For session 42, each qualifying student receives "tc_dis42".
						if (((Student) pair.getValue()).isPresent()
								|| ((Student) pair.getValue())
								.isManuallyStatusChanged()) {
							String ipAddr = ((Student) pair.getValue())
									.getIpAddress();
							if (ipAddr != null && ipAddr.length() > 0) {
								SendMessageThread sendMessageThread = new SendMessageThread(
										ipAddr, "tc_dis" + sessionId);
								// Each send gets its own thread, so one slow host does not hold up
								// the rest; N qualifying students mean N new threads per tick, ten
								// ticks a second.
								Thread thread = new Thread(sendMessageThread);
								thread.setPriority(Thread.MAX_PRIORITY);
								thread.start();
							}
						}
					}
				}
			}
		},0,100);


		return Service.START_REDELIVER_INTENT;
	}
	/**
	 * Opens a TCP socket to port 1999 and writes the message followed by a carriage return in
	 * UTF-8. A null address only closes the stored connection. A blank address or "localhost"
	 * returns early, but the finally block still closes whatever connection the field holds.
	 */
	private void sendDisConnectMessage(String mIpAddr,String message) {
		if (mIpAddr == null) {
			try {
				if (connection != null) {
					Log.i(TAG,
							" Master SendMessageThread - connection shutdown");
					connection.close();
				}
			} catch (Exception e1) {
				Log.e(TAG,
						"Master SendMessageThread - Error in connection shutdown");
				e1.printStackTrace();
			}
			return;
		}
		try {
			try {
				if (mIpAddr.trim().length() <= 0)
					return;
				if (mIpAddr.equalsIgnoreCase("localhost"))
					return;
				// Errors from name resolution or connecting are caught as IOException and logged.
				InetAddress address = InetAddress.getByName(mIpAddr);
				connection = new Socket(address, 1999);
				BufferedOutputStream bos = new BufferedOutputStream(connection.getOutputStream());
				OutputStreamWriter osw = new OutputStreamWriter(bos, "UTF-8");
				osw.write(message+"\r");
				osw.flush();

			} catch (IOException e) {
				Log.i(TAG, "IOException failed SocketConnection");
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}finally {
			try {
				if (connection != null) {
					Log.i(TAG,
							" Master SendMessageThread - connection shutdown");
					connection.close();
				}
			} catch (Exception e1) {
				Log.e(TAG,
						"Master SendMessageThread - Error in connection shutdown");
				e1.printStackTrace();
			}
		}
	}



}
