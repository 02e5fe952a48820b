/*
 * Delivers one text message to one host over a new TCP connection on port 1995, on its own thread.
 * The host name is resolved, and the message is written as UTF-8 followed by a carriage return and
 * flushed. The socket's output is shut down and the socket closed whether or not sending
 * succeeded. Failures are logged rather than thrown, so the caller gets no signal of delivery.
 */
package com.ralvatix.one.teacher.whiteboard;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;

public class WhiteBoardConnectionThread extends Thread {
	String hostAddress;
	String message;
	Socket connection;
	ArrayList<String> messageList;
	private final int senderPort = 1995;

	public WhiteBoardConnectionThread(String hostAddress, String message) {
		this.hostAddress = hostAddress;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			InetAddress serverAddress = InetAddress.getByName(hostAddress);
			Log.d("OneWhiteBoardT", " hostaddress is : " + hostAddress
					+ " Inetaddress is : " + serverAddress);
			connection = new Socket(serverAddress, senderPort);
			Log.d("OneWhiteBoardT", "Connection success");
			BufferedOutputStream bufferedWriter = new BufferedOutputStream(
					connection.getOutputStream());

			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					bufferedWriter, "UTF-8");

			// A null message still connects, then closes without writing anything.
			if (null != message) {
				outputStreamWriter.write(message + "\r");
				outputStreamWriter.flush();
			}

		} catch (IOException e) {
			Log.d("OneWhiteBoardT", "IOException during Connection");
			e.printStackTrace();
		} catch (Exception e) {
			Log.d("OneWhiteBoardT", "Exception during Connection");
			e.printStackTrace();
		} finally {
			try {
				if (connection != null) {
					// close runs even if shutdownOutput throws, and a failure in either one is
					// only logged.
					try {
						connection.shutdownOutput();
					} finally {
						connection.close();
					}
				}
				Log.d("OneWhiteBoardT", "Connection shutdown");
			} catch (Exception e) {
				Log.d("OneWhiteBoardT", "Connection shutdown failed");
				e.printStackTrace();
			}
		}
	}
}
