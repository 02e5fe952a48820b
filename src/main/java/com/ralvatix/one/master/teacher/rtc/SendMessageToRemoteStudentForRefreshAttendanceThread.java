/*
 * Sends one command message to a participant looked up in the temporary refresh connection map
 * rather than the main one. The text is wrapped in a MyJSONCommand and sent as a text frame.
 * Nothing is sent when the connection, the peer or the chosen channel is absent. A channel that is
 * not open only triggers a toast through the home screen handler.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.os.Message;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.utility.MyJSONCommand;

import java.nio.ByteBuffer;

import org.webrtc.DataChannel;

public class SendMessageToRemoteStudentForRefreshAttendanceThread implements Runnable {

    boolean flag = true;
    int to;
    String toId, message;
    int commandType;

    public SendMessageToRemoteStudentForRefreshAttendanceThread(int to, String toId, String message, int commandType) {

        this.to = to;
        this.toId = toId;
        this.message = message;
        this.commandType = commandType;
    }

    @Override
    public void run() {
        ParticipantConnection pc = RTCUtilities.tempRefreshParticipantConnections.get(RTCUtilities.routingTable.get(toId));
        if (pc != null) {
            sendMessage(pc);
        }
    }

    private void sendMessage(ParticipantConnection pc) {
        Peer peer = pc.getPeer();
        if (peer != null) {
            DataChannel sDataChannel;
            // File-sharing and exam-zip commands, and messages with those prefixes, go on the
            // second channel, the same one RemoteZipTransferThread streams chunks on. All other
            // messages use the first channel.
            if (commandType == RTCUtilities.COMMAND_TYPE_FILE_SHARING_STARTED || commandType == RTCUtilities.COMMAND_TYPE_EXAM_ZIP_STARTED
                    || message.startsWith("filesharing") || message.startsWith("exam_images_file_exist")) {
                sDataChannel = peer.getDataChannel2();
            } else {
                sDataChannel = peer.getDataChannel();
            }

            if (sDataChannel != null) {
                MyJSONCommand myJSONCommand = new MyJSONCommand(to, commandType, message, toId, "");
                ByteBuffer byteBuffer = ByteBuffer.wrap(myJSONCommand.toString().getBytes());
                // The false flag marks the frame as text, unlike the binary chunks of a file
                // transfer.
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
