/*
 * Listens on port 2111 for student violation connections while HomeScreen.isServerRunning is true.
 * Each accepted socket gets a 10-second read timeout and is passed to a new
 * ViolationReceiverServer on its own thread, which reads, handles and closes it. An accept failure
 * is logged and the loop goes on; a failure to bind ends the thread.
 */
package com.ralvatix.one.master.socket.connection;

import android.util.Log;

import com.ralvatix.one.master.teacher.HomeScreen;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * ViolationReceiverSocketThread will create serverSocket to listen for the incoming
 * violation messages from students
 */
public class ViolationReceiverSocketThread extends Thread {

	private HomeScreen mActivity;
	private ServerSocket serverSocket;
	private final int violationReceiverPort = 2111;
	private static final int READ_TIMEOUT_MS = 10000;
	private ServerSocket reqResServerSocket;

	public ViolationReceiverSocketThread(HomeScreen mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public void run() {
		try {
			reqResServerSocket = new ServerSocket();
			// Address reuse must be set before bind to take effect, so the port can be bound again
			// soon after an earlier listener closed.
			reqResServerSocket.setReuseAddress(true);
			reqResServerSocket.bind(new InetSocketAddress(violationReceiverPort));
			Socket connection;
			synchronized (this) {
				while (HomeScreen.isServerRunning) {
					try {
						Log.d("ViolationReceiverSocketThread", "in while loop");
						connection = reqResServerSocket.accept();
						connection.setSoTimeout(READ_TIMEOUT_MS);
						Log.i("ViolationReceiverSocketThread",
								"Got Connection");
						ViolationReceiverServer violationServer = new ViolationReceiverServer(
								mActivity, connection);
						// A separate thread per connection keeps a slow sender from delaying the
						// next accept.
						Thread thread = new Thread(violationServer);
						thread.start();
						Log.d("ViolationReceiverSocketThread", "in while loop");
					} catch (IOException e) {
						e.printStackTrace();
						Log.d("ViolationReceiverSocketThread", "in IOE");
					}

				}
				Log.d("ViolationReceiverSocketThread", "in out side while");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("ViolationReceiverSocketThread", "in E");
		}

	}

	/**
	 * The getter and setter work on the socket actually bound in run, not on the serverSocket
	 * field.
	 */
	public ServerSocket getServerSocket() {
		return reqResServerSocket;
	}

	public void setServerSocket(ServerSocket serverSocket) {
		this.reqResServerSocket = serverSocket;
	}
}
