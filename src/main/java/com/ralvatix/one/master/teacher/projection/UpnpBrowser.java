package com.ralvatix.one.master.teacher.projection;

import android.content.Context;
import android.net.Uri;

import com.ralvatix.one.master.utility.NetworkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;

/**
 * Media server for projection: serves the image or video being projected over HTTP on the local
 * network, so a cast receiver can load it by URL. One server socket, opened on a free port by the
 * first instance, answers every request with the file prepared last.
 */
public class UpnpBrowser {
    private static UpnpBrowser instance;
    private static ServerSocket server;
    private static volatile File servedFile;
    /**
     * The position of the renderer to play on; callers reset it to 0 before each projection. No
     * UPnP renderer is discovered here: projection plays through ChromeCast's routes.
     */
    public int mPosition;

    public UpnpBrowser(Context context) {
        startServer();
    }

    public static synchronized UpnpBrowser getInstance(Context context) {
        if (instance == null) {
            instance = new UpnpBrowser(context);
        }
        return instance;
    }

    /**
     * Serves the file at path and returns its URL; null when there is no such file or no server.
     */
    public String prepareMediaServerForImageOrVideo(String path) {
        File file = new File(path);
        if (!file.isFile() || server == null) {
            return null;
        }
        servedFile = file;
        // The modification time makes a rewritten file a new URL, so the receiver does not show a cached copy.
        return "http://" + NetworkUtils.getIPAddress(true) + ":" + server.getLocalPort() + "/" + Uri.encode(file.getName()) + "?" + file.lastModified();
    }

    private static synchronized void startServer() {
        if (server != null) {
            return;
        }
        try {
            server = new ServerSocket(0);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket)).start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private static void serve(Socket socket) {
        File file = servedFile;
        try (Socket s = socket; OutputStream out = s.getOutputStream(); InputStream in = new FileInputStream(file)) {
            // Reads the request up to its blank line; any request gets the prepared file.
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream()));
            String line;
            do {
                line = reader.readLine();
            } while (line != null && !line.isEmpty());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                    + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes());
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
