/*
 * Sends one command message, wrapped in a MyJSONCommand as a text frame, to a participant found
 * through the routing table in the main connection map. A missing connection, peer or channel
 * drops the message silently. A channel that is not open raises a toast instead.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.os.Message;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.utility.MyJSONCommand;

import java.nio.ByteBuffer;

import org.webrtc.DataChannel;

public class SendMessageToRemoteThread implements Runnable {

    boolean flag = true;
    int to;
    String toId, message;
    int commandType;

    public SendMessageToRemoteThread(int to, String id, String message, int commandType) {

        this.to = to;
        this.toId = id;
        this.message = message;
        this.commandType = commandType;
    }

    @Override
    public void run() {
        ParticipantConnection pc = RTCUtilities.participantConnections.get(RTCUtilities.routingTable.get(toId));
        if (pc != null) {
            sendMessage(pc);
        }
    }

    private void sendMessage(ParticipantConnection pc) {
        Peer peer = pc.getPeer();
        if (peer != null) {
            DataChannel sDataChannel;

            // Messages starting with "exam_images_file_exist", such as the announcement built
            // after a zip transfer, take the second channel, as do file-sharing and exam-zip
            // commands. All others take the first channel.
            if (commandType == RTCUtilities.COMMAND_TYPE_FILE_SHARING_STARTED || commandType == RTCUtilities.COMMAND_TYPE_EXAM_ZIP_STARTED
                    || message.startsWith("filesharing") || message.startsWith("exam_images_file_exist")) {
                sDataChannel = peer.getDataChannel2();
            } else {
                sDataChannel = peer.getDataChannel();
            }

            if (sDataChannel != null) {
                MyJSONCommand myJSONCommand = new MyJSONCommand(to, commandType, message, toId, "");
                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                ByteBuffer byteBuffer = ByteBuffer.wrap(myJSONCommand.toString().getBytes());
                DataChannel.Buffer buffer = new DataChannel.Buffer(byteBuffer, false);
                if (sDataChannel.state() == DataChannel.State.OPEN) {
                    sDataChannel.send(buffer);
                } else {
                    if (HomeScreen.mTaskHandler != null) {
                        HomeScreen.mTaskHandler.sendMessage(Message.obtain(null, HomeScreen.TaskHandler.TOAST_MSG, "DataChannel is closed, can't send message"));
                    }
                }
            }
        }
    }
}
