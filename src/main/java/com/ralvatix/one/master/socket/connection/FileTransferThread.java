/*
 * Serves one file over TCP port 2222 to a set number of clients one after another, then sends each
 * client a cover image. The constructor posts a "0/N" progress and derives the image path from
 * cover JSON. For each client, run opens the file, accepts the next connection, streams the file
 * and closes the connection. It then posts "i/N" progress and calls sendImageFile, which announces
 * the image size through RTCUtilities and connects back to that client's port 2222 to send it.
 * Toasts and progress updates are posted to HomeScreen.mTaskHandler, and the server socket is
 * closed when the loop ends.
 */
package com.ralvatix.one.master.socket.connection;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.teacher.ReaderHomeScreen;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class FileTransferThread implements Runnable {

    private Context mContext;
    private ServerSocket reqResServerSocket;
    private Socket connection;
    private int ftPort = 2222;
    private int current, errorFileNumber;
    private Toast toast;
    Toast toastTransferd;
    String imageName = null;
    private String imagePath = null, filePath;
    private int numberOfLocallyConnected = 0;

    public FileTransferThread(Context context, int numberOfLocallyConnected,
                              String pdfPath, String coverPageInfo) {
        this.mContext = context;
        this.numberOfLocallyConnected = numberOfLocallyConnected;
        // HomeScreen.fileTransferStatus is set regardless, but the message only goes out when
        // ReaderHomeScreen's handler exists.
        Message msg = new Message();
        msg.what = ReaderHomeScreen.TaskHandler.UPDATE_FILE_SENDING_PROGRESS;
        HomeScreen.fileTransferStatus = "0" + "/"
                + this.numberOfLocallyConnected;
        msg.obj = "0" + "/" + this.numberOfLocallyConnected;
        if (ReaderHomeScreen.mTaskHandler != null) {
            ReaderHomeScreen.mTaskHandler.sendMessage(msg);
        }
        filePath = pdfPath;
        if (coverPageInfo != null) {
            try {
                // getJSonObject returns null on malformed JSON, and a missing key makes getString
                // throw, which leaves imageName null.
                JSONObject test = getJSonObject(coverPageInfo);
                if (test != null)
                    imageName = test.getString("content_coverpage_filename");
                // org.json returns the text "null" for a JSON null value, so that text also means
                // there is no cover image.
                if (imageName != null && !imageName.equals("null")) {
                    // The image is expected in the file's directory: "/a/b/book.pdf" with
                    // "cover.jpg" gives "/a/b/cover.jpg"; with no '/' in the path, the result is
                    // just the image name.
                    imagePath = filePath.substring(0,
                            filePath.lastIndexOf("/") + 1)
                            + imageName;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Turns a parse failure into null instead of an exception.
     */
    private JSONObject getJSonObject(String response) {
        try {
            return new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void run() {
        try {
            // With no clients nothing is bound or sent.
            if (numberOfLocallyConnected == 0)
                return;
            Utilities
                    .writeMessageInTxt("FileTransferThread - Path/Name  : "
                            + filePath);
            final File myFile = new File(filePath);
            // Reuse-address lets port 2222 be bound again soon after an earlier run closed it.
            reqResServerSocket = new ServerSocket();
            reqResServerSocket.setReuseAddress(true);
            if (!reqResServerSocket.isBound()) {
                reqResServerSocket.bind(new InetSocketAddress(ftPort));
            }

            // One accept per expected client, so clients are served in the order they connect, not
            // by identity.
            for (int i = 0; i < numberOfLocallyConnected; i++) {
                current = i;
                final int index = i;
                try {
                    // Toasts must be shown from the handler's thread, so this is posted instead of
                    // run here.
                    HomeScreen.mTaskHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            int l = index;
                            if (toast != null) {
                                toast.cancel();
                            }
                            Utilities.showToastWithCornerRadius(mContext,
                                    "Sending file to " + (l + 1) + "/"
                                            + numberOfLocallyConnected, 0);
                            Utilities
                                    .writeMessageInTxt("FileTransferThread - Sending file to  : "
                                            + l);
                        }
                    });
                    Utilities
                            .writeMessageInTxt("FileTransferThread - Sending File To : "
                                    + numberOfLocallyConnected);
                    // The file is reopened for each client so every stream starts at byte 0;
                    // length only feeds the log of remaining bytes.
                    long length = myFile.length();
                    FileInputStream fis = new FileInputStream(myFile);
                    DataInputStream dis = new DataInputStream(fis);
                    // Blocks until the next client connects; the file is already open at this
                    // point.
                    connection = reqResServerSocket.accept();
                    InetAddress ipAddress = connection.getInetAddress();
                    OutputStream os = new BufferedOutputStream(
                            connection.getOutputStream());
                    DataOutputStream dos = new DataOutputStream(os);
                    try {
                        byte[] buffer = new byte[65536];
                        // Reads until end of file rather than counting down length, so the whole
                        // file is sent even if its size changed.
                        while (true) {
                            int read = dis.read(buffer, 0, buffer.length);
                            if (read == -1) {
                                break;
                            }

                            length -= read;

                            os.write(buffer, 0, read);
                            Log.i("File Tranfer Thread", String.valueOf(length));
                        }

                    } catch (IOException e) {
                        // The stream and connection are closed and the error is rethrown to the
                        // outer handler, which records it, shows a red toast and moves on to the
                        // next client.
                        e.printStackTrace();
                        Utilities
                                .writeMessageInTxt("FileTransferThread - IOException "
                                        + e.getMessage());
                        dis.close();
                        connection.close();
                        throw e;
                    }

                    HomeScreen.mTaskHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            int l = index;
                            Message msg = new Message();
                            msg.what = ReaderHomeScreen.TaskHandler.UPDATE_FILE_SENDING_PROGRESS;
                            // Pre-incrementing gives a 1-based count: index 0 of 3 clients reports
                            // "1/3".
                            msg.obj = (++l) + "/"
                                    + numberOfLocallyConnected;
                            HomeScreen.fileTransferStatus = (l) + "/"
                                    + numberOfLocallyConnected;
                            if (ReaderHomeScreen.mTaskHandler != null) {
                                ReaderHomeScreen.mTaskHandler.sendMessage(msg);
                            }

                        }
                    });
                    // Close the file...
                    dis.close();
                    dos.flush();
                    os.flush();
                    os.close();
                    connection.close();
                    // sendImageFile runs even without a cover; with "" the announced length is 0
                    // and opening the file fails inside it, so the client gets only the signalling
                    // message.
                    if (imagePath != null)
                        sendImageFile(ipAddress, imagePath);
                    else
                        sendImageFile(ipAddress, "");
                } catch (IOException e) {
                    // Holds the index of the most recent client whose transfer failed.
                    errorFileNumber = i;
                    Utilities
                            .writeMessageInTxt("FileTransferThread - Error in transferring  : "
                                    + e.getMessage());
                    HomeScreen.mTaskHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            Toast errorToast = Toast.makeText(mContext,
                                    "Error in transferring "
                                            + (index + 1) + "/"
                                            + numberOfLocallyConnected,
                                    Toast.LENGTH_SHORT);
                            errorToast.setGravity(Gravity.CENTER, 0, 0);
                            errorToast.getView().setBackgroundColor(Color.RED);
                            errorToast.show();
                        }
                    });
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        Log.i("File Tranfer Thread", "finally");

                        // connection may already be closed or be the image socket, so any error
                        // here is printed and ignored.
                        connection.shutdownOutput();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {

            try {
                // Closing here frees port 2222 whether the loop finished or failed.
                reqResServerSocket.close();
                reqResServerSocket = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Announces the byte count as "filesharing#@#<length>#@#Image" over the RTC channel, then
     * opens an outgoing TCP connection to the client's address on port 2222 and streams the image.
     * It reuses the shared connection field.
     */
    private void sendImageFile(InetAddress IpAddress, String imagefilePath) {
        try {
            File myFile = new File(imagefilePath);
            long length = myFile.length();

            // A 20480-byte image gives "filesharing#@#20480#@#Image".
            String s = "filesharing#@#" + length + "#@#" + "Image";
            RTCUtilities
                    .sendMessageToLocalParticipantWithIp(
                            IpAddress.getHostAddress(),
                            s);

            FileInputStream fis = new FileInputStream(myFile);
            DataInputStream dis = new DataInputStream(fis);
            // The connection is made only after the size message has been sent.
            connection = new Socket(IpAddress, ftPort);
            OutputStream os = new BufferedOutputStream(
                    connection.getOutputStream());
            DataOutputStream dos = new DataOutputStream(os);
            try {
                byte[] buffer = new byte[8192];
                int read = 0;
                // Reads until end of file in 8 KiB chunks; length only feeds the log.
                while ((read = dis.read(buffer, 0, buffer.length)) != -1) {
                    length -= read;
                    os.write(buffer, 0, read);
                    Log.i("File Tranfer Thread", String.valueOf(length));
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Close the file...
            dis.close();
            dos.flush();
            os.flush();
            os.close();
            connection.close();
        } catch (IOException ex) {
            ex.printStackTrace();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
