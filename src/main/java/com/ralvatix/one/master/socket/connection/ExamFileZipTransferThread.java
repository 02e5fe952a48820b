/*
 * Streams the raw bytes of the file at filePath to one connected socket, with no header or length
 * prefix, and then closes the socket. The receiver can only tell the end of the file from the
 * closed stream. One instance serves one connection.
 */
package com.ralvatix.one.master.socket.connection;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class ExamFileZipTransferThread implements Runnable {

    Socket socketConnection;
    String filePath;

    public ExamFileZipTransferThread(Socket socketConnection, String filePath) {
        this.socketConnection = socketConnection;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try {
            OutputStream outputStream = new BufferedOutputStream(
                    socketConnection.getOutputStream());
            if (filePath != null)
                new File(filePath).length();
            if (filePath != null) {
                File myFile = new File(filePath);
                long length = myFile.length();
                FileInputStream fis = new FileInputStream(myFile);
                DataInputStream dis = new DataInputStream(fis);
                byte[] bufferStream = new byte[65536];
                try {
                    // Whole 64 KiB chunks are read while at least a full buffer remains; a
                    // 150000-byte file goes 150000 to 84464 to 18928, then the loop stops and the
                    // single read below sends the 18928-byte tail.
                    while (length > 0 && (length - bufferStream.length) >=0) {
                        int bytesRead = dis.read(bufferStream, 0,
                                bufferStream.length);
                        if (bytesRead != -1) {
                            length -= bytesRead;
                            outputStream.write(bufferStream, 0, bytesRead);
                        }
                    }
                    if (length > 0) {
                        int bytesRead = dis.read(bufferStream, 0,
                                bufferStream.length);
                        if (bytesRead != -1) {
                            outputStream.write(bufferStream, 0, bytesRead);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dis.close();
            }
            // Flushing before close pushes out the bytes still held in the buffered stream.
            outputStream.flush();
            outputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                // The socket is closed in all cases, including when opening the file fails.
                socketConnection.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
