package com.ralvatix.one.master.socket.connection;

/**
 * Receives each UDP broadcast message that BroadcastUtils picks up.
 */
public interface BroadcastMessageListener {
    void onMessageReceived(String message);
}
