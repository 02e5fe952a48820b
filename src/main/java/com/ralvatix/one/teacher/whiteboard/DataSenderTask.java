package com.ralvatix.one.teacher.whiteboard;

import android.os.AsyncTask;
import android.util.Log;

import java.net.Socket;
import java.util.ArrayList;

public class DataSenderTask extends AsyncTask<String, Void, Boolean> { // passing
// ip. Ip is the ip of the remote host.
    Socket connection;
    String message;
    int teacherMode = 0;
    private final int senderPort = 1995;
    ArrayList<String> messageList;

    public DataSenderTask(String message) {
        this.message = message;
    }

    public DataSenderTask(String message, int teacherMode) {
        this.message = message;
        this.teacherMode = teacherMode;
    }

    public DataSenderTask(ArrayList<String> messageList) {
        this.messageList = messageList;
    }

    @Override
    protected Boolean doInBackground(String... peers) {
        // For a single message, one thread per peer is started but never joined, so sends may
        // still be running after this returns. A message list is sent in order on this thread.
        for (String peerIP : peers) {
            if (messageList != null) {
                for (String listedMessage : messageList)
                    new WhiteBoardConnectionThread(peerIP, listedMessage).run();
                continue;
            }
            WhiteBoardConnectionThread whiteBoardConnectionThread = new WhiteBoardConnectionThread(peerIP, message);
            whiteBoardConnectionThread.start();
        }
        // Returns true whether or not any send succeeds.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean status) {
        Log.i("WHITEBOARD DATA_SENDER_TASK", "onPostExecute");
        super.onPostExecute(status);
        // Only the default mode 0 signals DrawView's handler.
        if (teacherMode == 0)
            DrawView.tHandler.sendEmptyMessage(0);
    }
}
