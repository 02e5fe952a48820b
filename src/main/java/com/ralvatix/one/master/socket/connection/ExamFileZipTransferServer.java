/*
 * Runs a TCP server on port 2223 on its own thread and hands each accepted client to a new
 * ExamFileZipTransferThread that streams the file at filePath. A connection that arrives while
 * filePath is null is closed at once. filePath is public and read at each accept, so changing it
 * changes what later clients receive. Accepting goes on while HomeScreen.isServerRunning is true,
 * checked only between accepts.
 */
package com.ralvatix.one.master.socket.connection;

import android.content.Context;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class ExamFileZipTransferServer extends Thread {

    public String filePath = null;
    Toast toastTransferd;
    private Context mContext;
    private ServerSocket reqExamFileSenderServerSocket;
    private int ftPort = 2223;
    private Socket socketConnection;
    private int current, errorFileNumber;
    private Toast toast;

    public ExamFileZipTransferServer(Context context) {
        mContext = context;
    }

    public void run() {
        try {
            try {
                // A socket given through setServerSocket before start is kept; otherwise one is
                // created with reuse-address set before binding.
                if (reqExamFileSenderServerSocket == null) {
                    reqExamFileSenderServerSocket = new ServerSocket();
                    reqExamFileSenderServerSocket.setReuseAddress(true);
                }
                // An already bound socket supplied from outside is not bound again.
                if (!reqExamFileSenderServerSocket.isBound()) {
                    reqExamFileSenderServerSocket
                            .bind(new InetSocketAddress(ftPort));
                }

            } catch (Exception ex) {
                // If setup fails the thread ends without accepting anything.
                ex.printStackTrace();
                return;
            }

            while (HomeScreen.isServerRunning) {
                try {
                    // Only the latest client is kept in this field, so closeSocketConnections can
                    // close only that one.
                    socketConnection = reqExamFileSenderServerSocket.accept();
                    if (filePath != null) {
                        ExamFileZipTransferThread serverThread = new ExamFileZipTransferThread(socketConnection,
                                filePath);
                        Thread thread = new Thread(serverThread);
                        thread.start();
                    } else {
                        socketConnection.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ServerSocket getServerSocket() {
        return reqExamFileSenderServerSocket;
    }

    /**
     * Takes effect only if called before the thread starts, since run creates a socket only when
     * none is set.
     */
    public void setServerSocket(ServerSocket serverSocket) {
        reqExamFileSenderServerSocket = serverSocket;
    }

    public void closeSocketConnections() {
        try {
            if (socketConnection != null) {
                socketConnection.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
