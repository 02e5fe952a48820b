/*
 * Sends one text message to a student device over a short-lived TCP connection, and makes a single
 * delayed retry when the first attempt fails with an I/O error. run opens the socket, writes the
 * message ended by a carriage return and closes the socket. On an IOException it calls retryOnce,
 * which reconnects to the same address and port. If that second attempt also fails, the student is
 * dropped from the shared RTCUtilities participant map, the RTCUtilities counters and HomeScreen's
 * student list under a lock on RTCUtilities.class.
 */
package com.ralvatix.one.master.socket.connection;

import android.util.Log;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.rtc.ParticipantConnection;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * SendMessageThread creates socket connection to send the message
 * to students
 */
public class SendMessageThread implements Runnable {

    private final String TAG = this.getClass().getSimpleName();
    private Socket connection;
    private String hostAddress;
    private String message;
    /**
     * Default target port, kept when the two-argument constructor is used; the three-argument
     * constructor overwrites it.
     */
    private int senderPort = 1999;

    @Override
    public synchronized void run() {

        OutputStreamWriter out = null;
        BufferedOutputStream bout = null;

        SimpleDateFormat timeFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        try {

            // A null or blank host sends nothing, and "localhost" in any letter case returns
            // before any socket is created, so no retry happens for these cases either.
            if (null != hostAddress
                    && hostAddress.trim().length() > 0) {
                if (hostAddress.equalsIgnoreCase("localhost")) {
                    return;
                }
                InetSocketAddress inetSocketAddress;
                timeFormat.format(Calendar.getInstance().getTime());
                inetSocketAddress = new InetSocketAddress(hostAddress, senderPort);

                connection = new Socket();
                // Connection attempts time out after 10000 ms, so an unreachable student holds
                // this thread for about 10 seconds before the retry path starts.
                connection.connect(inetSocketAddress, 10000);
                bout = new BufferedOutputStream(connection.getOutputStream());
                out = new OutputStreamWriter(bout, "UTF-8");
                // The trailing carriage return is the message terminator: the receiving side reads
                // characters until code 13 or end of stream.
                out.write(message + "\r");
                out.flush();
            }
        } catch (IOException e) {
            timeFormat.format(Calendar.getInstance().getTime());
            Log.i(TAG, "IOException failed SocketConnection");
            this.retryOnce();
            e.printStackTrace();
        } catch (Exception e) {
            timeFormat.format(Calendar.getInstance().getTime());
            Log.i(TAG,
                    "Master SendMessageThread - Exception failed SocketConnection");
            e.printStackTrace();
        } finally {

            try {
                // retryOnce stores its new socket in the same connection field, so this close also
                // releases the retry socket.
                if (connection != null) {
                    Log.i(TAG, " Master SendMessageThread - connection shutdown");
                    connection.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "Master SendMessageThread - Error in connection shutdown");
                e.printStackTrace();
            }
        }
    }


    public SendMessageThread(String hostAddress, int senderPort, String message) {
        this.hostAddress = hostAddress;
        this.message = message;
        this.senderPort = senderPort;
    }

    public SendMessageThread(String hostAddress, String message) {
        this.hostAddress = hostAddress;
        this.message = message;
    }

    /**
     * Resends the message once after a 2-second pause and, if that fails, removes every locally
     * connected participant whose IP equals hostAddress.
     */
    private void retryOnce() {
        OutputStreamWriter out = null;
        BufferedOutputStream bout = null;
        SimpleDateFormat timeFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        timeFormat.format(Calendar.getInstance().getTime());

        // Stays true only when the resend completes; any exception during the retry sets it to
        // false, and only then does the cleanup below run.
        Boolean disbaleCheck = true;

        if (hostAddress.equalsIgnoreCase("localhost")) {
            return;
        }
        try {
            // Closes the failed first socket before a new one is created, so the field never
            // points at two open sockets.
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            Thread.sleep(2000);
            InetSocketAddress inetSocketAddress = new InetSocketAddress(hostAddress, senderPort);
            connection = new Socket();
            connection.connect(inetSocketAddress, 10000);
            bout = new BufferedOutputStream(connection.getOutputStream());
            out = new OutputStreamWriter(bout, "UTF-8");
            out.write(message + "\r");
            out.flush();
        } catch (UnknownHostException e) {
            disbaleCheck = false;
        } catch (IOException e) {
            disbaleCheck = false;
        } catch (Exception e) {
            disbaleCheck = false;
        } finally {
            // On a failed retry, drop the student connected at this address
            try {
                synchronized (RTCUtilities.class) {
                // The lock on RTCUtilities.class keeps this iteration and removal from overlapping
                // with other code that locks the same class object.
                if (!disbaleCheck && RTCUtilities.participantConnections.size() > 0) {
                    Set<Map.Entry<String, ParticipantConnection>> set1 = RTCUtilities.participantConnections
                            .entrySet();
                    Iterator<Map.Entry<String, ParticipantConnection>> it1 = set1.iterator();

                    while (it1.hasNext()) {

                        Map.Entry<String, ParticipantConnection> me = it1.next();

                        if (null != me) {

                            if (me.getValue().isLocallyConnected()
                                    && me.getValue().getIp().equals(hostAddress)) {
                                if (RTCUtilities.participantConnections
                                        .containsKey(me.getKey())) {
                                    it1.remove();
                                }

                                // Both counters drop by one for each matching entry.
                                RTCUtilities.locallyConnectedStudentSize--;
                                RTCUtilities.totalNoConnectedStudents--;

                                // A non-numeric user id throws NumberFormatException here, and the
                                // empty catch below then silently ends the rest of the cleanup.
                                if (HomeScreen.mStudents.containsKey(Integer
                                        .parseInt(me.getValue().getUserId()))) {
                                    Student student = HomeScreen.mStudents
                                            .get(Integer
                                                    .parseInt(me.getValue()
                                                            .getUserId()));
                                    // The Student is reset only if it is marked present and still
                                    // carries the same IP address.
                                    if (student.isPresent()
                                            && student.getIpAddress().equals(
                                            hostAddress)) {
                                        student.setManuallyChanged(false);
                                        student.setDevicePresent(false);
                                        student.setPresent(false);
                                    }

                                }

                            }

                        } else {
                            // A null map entry ends the scan at once, and any later matching
                            // entries are left in place.
                            return;
                        }
                    }
                }
                }
            } catch (Exception e) {
            }
        }

    }

    public boolean isStudentPresentLocally() {
        return true;
    }
}
