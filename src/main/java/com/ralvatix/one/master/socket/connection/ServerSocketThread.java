/*
 * Runs the teacher-side listener on port 2220 that receives carriage-return-terminated text
 * messages from students. Connections are accepted one at a time while the static
 * HomeScreen.isServerRunning flag is true. Each connection is read on this thread with a 10-second
 * timeout and then closed. Each non-null message is handed to a new MultipleSocketServer on
 * RTCUtilities.executorService1, so handling happens off the accept loop.
 */
package com.ralvatix.one.master.socket.connection;

import android.util.Log;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Will create master server to listen the message from students
 */
public class ServerSocketThread extends Thread {

  private ServerSocket serverSocket;
  private final int receiverPort = 2220;
  private static final int READ_TIMEOUT_MS = 10000;
  /**
   * Static field, so every instance shares the HomeScreen passed to the most recently created
   * instance.
   */
  public static HomeScreen homeScreen;

  public ServerSocketThread(HomeScreen homeScreen) {
    ServerSocketThread.homeScreen = homeScreen;
  }

  @Override
  public void run() {
    try {
      setServerSocket(new ServerSocket(receiverPort));

      Log.i("OneMasterT",
          "In ServerSocketThread run: before while, isServerRunning "
              + HomeScreen.isServerRunning);
      // The flag is checked only between connections; once accept is blocking, the loop ends only
      // after another connection arrives or the accept throws.
      while (HomeScreen.isServerRunning) {
        try {
          Log.i("OneMasterT", "In serversocket connection: waiting for socket request");
          if (!getServerSocket().isClosed()) {
            Socket connection = getServerSocket().accept();
            String msg;
            try {
              // Limits how long a silent client can block the read below, and through it this
              // single accept loop.
              connection.setSoTimeout(READ_TIMEOUT_MS);

              Log.i("OneMasterT", "In serversocket connection: accepted the connection");

              Log.i("OneMasterT", "In serversocket connection: connection is " + connection);
              msg = getMessageFromTheConnection(connection);
            } finally {
              // The socket is closed before dispatch, so the handler receives only the message
              // text and never the connection.
              connection.close();
            }

            // Null means the read failed; an empty string, for example a client that closes
            // without sending anything, is still dispatched.
            if (msg != null) {
              MultipleSocketServer multipleServer = new MultipleSocketServer(homeScreen, msg);

              RTCUtilities.executorService1.execute(multipleServer);
            }
          }
        } catch (SocketException se) {
          se.printStackTrace();
          Log.d("ServerSocketThread Error", "SocketException");
        } catch (IOException ie) {
          ie.printStackTrace();
          Log.d("ServerSocketThread Error", "");
        } catch (Exception e) {
          e.printStackTrace();
          Log.d("ServerSocketThread Error", "Exception");
        }
      }
    } catch (SocketException se) {
      se.printStackTrace();
      Log.d("ServerSocketThread Error", "SocketException out");
    } catch (IOException ie) {
      Log.d("ServerSocketThread Error", "IOException out");
      ie.printStackTrace();
    } catch (Exception e) {
      Log.d("ServerSocketThread Error", "Exception out");
      e.printStackTrace();
    }
  }

  // Reads characters until a carriage return or end of stream
  private String getMessageFromTheConnection(Socket connection) {
    BufferedInputStream bin;
    InputStreamReader in;
    String incomingMsg = null;
    try {
      bin = new BufferedInputStream(connection.getInputStream());
      in = new InputStreamReader(bin);

      StringBuilder history = new StringBuilder();
      int c;
      synchronized (this) {
        try {
          // For example, the bytes "hello\rworld" yield "hello"; a stream that ends without a
          // carriage return yields everything read before the end.
          while ((c = in.read()) != 13 && c != -1) {
            history.append((char) c);
          }
        } catch (Exception e) {
          e.printStackTrace();
          // A read timeout or reset lands here, and any partial text read so far is discarded.
          return null;
        }
      }
      incomingMsg = history.toString();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return incomingMsg;
  }

  public ServerSocket getServerSocket() {
    return serverSocket;
  }

  public void setServerSocket(ServerSocket serverSocket) {
    this.serverSocket = serverSocket;
  }

}
