/*
 * Sends UDP text datagrams to port 2700 on a given address and listens on port 6464, passing only
 * datagrams that begin with "invS" to the one registered listener. initialize must run first,
 * because both sending and receiving use the sockets it creates. receive starts a ReceiverThread
 * that loops while the shared isRunning flag is true. releaseSockets clears that flag, closes both
 * sockets and interrupts the receiver, after which broadcastMessage sends nothing.
 */
package com.ralvatix.one.master.socket.connection;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class BroadcastUtils {
    private DatagramSocket senderSocket;
    private DatagramSocket receiverSocket;
    private ReceiverThread receiver;
    private BroadcastMessageListener broadcastMessageListener;
    private final int TEACHER_BROADCAST_RECEIVING_PORT = 6464;
    private final int STUDENT_BROADCAST_RECEIVING_PORT = 2700;
    private boolean isRunning = true;

    public BroadcastUtils() {

    }

    public void initialize() {
        try {

            // Passing null creates an unbound socket, so reuse-address can be set before binding;
            // bind(null) then picks an ephemeral local port.
            senderSocket = new DatagramSocket(null);
            senderSocket.setReuseAddress(true);
            senderSocket.bind(null);
            senderSocket.setBroadcast(true);
            receiverSocket = new DatagramSocket(null);
            receiverSocket.setReuseAddress(true);
            // Reuse is set first because it only affects a later bind; the socket listens on 6464
            // on all local addresses.
            receiverSocket.bind(new InetSocketAddress(TEACHER_BROADCAST_RECEIVING_PORT));
            receiverSocket.setBroadcast(true);
        } catch (SocketException e) {
            // A failure is only printed, so either socket can be left null or unbound for later
            // calls.
            e.printStackTrace();
        }
    }

    public void receive() {
        receiver = new ReceiverThread();
        receiver.start();
    }

    /**
     * Unlike broadcastMessage, this sends on the caller's thread and ignores isRunning; after
     * releaseSockets only the isClosed check skips the send.
     */
    public void broadcastMessageDisconnect(String message, String ipAddress) {
        try {
            // The length is taken from the encoded bytes, not the character count, so multi-byte
            // characters are sized correctly; getByName may do a name lookup.
            DatagramPacket packet = new DatagramPacket(message.getBytes(),
                    message.getBytes().length, InetAddress.getByName(ipAddress),
                    STUDENT_BROADCAST_RECEIVING_PORT);
            Log.d("OneMasterT", "BroadCastMessage:" + message);
            if (!senderSocket.isClosed()) {
                senderSocket.send(packet);
            }
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void broadcastMessage(final String message, final String ipAddress) {
        // A new thread per call keeps the lookup and send off the caller's thread, so messages
        // from separate calls have no guaranteed order.
        Thread x = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isRunning) {
                        DatagramPacket packet = new DatagramPacket(message.getBytes(),
                                message.getBytes().length, InetAddress.getByName(ipAddress),
                                STUDENT_BROADCAST_RECEIVING_PORT);
                        Log.d("OneMasterT", "BroadCastMessage:" + message);
                        if (!senderSocket.isClosed()) {
                            senderSocket.send(packet);
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        x.start();
    }

    public void addBroadcastMessageListener(BroadcastMessageListener broadcastMessageListener) {
        this.broadcastMessageListener = broadcastMessageListener;
    }

    public void releaseSockets() {
        // The flag is cleared before closing, so the receive loop ends when the closed socket
        // makes its blocked receive throw.
        this.isRunning = false;
        try {
            senderSocket.close();
            receiverSocket.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Copying and nulling the field first means a second call finds no thread to interrupt.
        Thread receiver = this.receiver;
        if (receiver != null) {
            this.receiver = null;
            receiver.interrupt();
        }
    }

    public class ReceiverThread extends Thread {
        public void run() {
            try {
                // One 1024-byte buffer is reused for every packet, so longer datagrams are cut to
                // 1024 bytes; getLength gives how many bytes actually arrived.
                byte[] msg = new byte[1024];
                while (isRunning) {
                    DatagramPacket packet = new DatagramPacket(msg, msg.length);
                    try {
                        if (!receiverSocket.isClosed()) {
                            receiverSocket.receive(packet);
                            String messageStr = new String(msg, 0, packet.getLength());
                            Log.d("BroadcastUtils class : ReceiverThread : Messagevalue:: " + messageStr, "");
                            // If no listener has been added, the call throws, the message is
                            // dropped and the loop goes on.
                            if (messageStr.startsWith("invS")) {
                                broadcastMessageListener.onMessageReceived(messageStr);
                            }

                        }
                    } catch (Exception e) {
                        // Per-packet errors, including the one raised when the socket is closed,
                        // are printed and the loop rechecks isRunning.
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
