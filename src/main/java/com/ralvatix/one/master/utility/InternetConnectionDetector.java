/*
 * Checks internet reachability off the main thread by opening a TCP connection to the probe
 * address from ParamDefaults with a five-second timeout, then reports true or false to a
 * caller-supplied callback. doInBackground runs the probe, and onPostExecute or onCancelled passes
 * the outcome to the delegate on the UI thread. On failure it appends the error to log.txt under
 * the app folder and, on a separate thread, adds another entry when neither Wi-Fi nor mobile data
 * is connected.
 */
package com.ralvatix.one.master.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class InternetConnectionDetector extends
        AsyncTask<Void, Void, Boolean> {
    private DfoeProgressDialog mDfoeDialog;
    private InternetConnectionDetectorAsyncResponse delegate = null;
    private Context context;
    private static final String TAG = "InternetConnectionDetector";

    /**
     * Receives true only when the probe connected and the task was not cancelled, otherwise false.
     */
    public interface InternetConnectionDetectorAsyncResponse {
        void internetConnectorDetectorFinish(Boolean output);
    }

    /**
     * Neither argument is null-checked: hasWIFI uses context, and both completion callbacks call
     * delegate.
     */
    public InternetConnectionDetector(InternetConnectionDetectorAsyncResponse delegate,
                                      Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Despite the name, returns true when either a Wi-Fi or a mobile network reports connected,
     * matching type names without regard to case; Wi-Fi down with mobile up still gives true.
     */
    public boolean hasWIFI() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo[] = connectivityManager.getAllNetworkInfo();

        boolean mobile = false;
        boolean wifi = false;

        for (NetworkInfo ni : networkInfo) {
            if (ni.getTypeName().equalsIgnoreCase("wifi")) {
                if (ni.isConnected()) {
                    wifi = true;

                }
            }
            if (ni.getTypeName().equalsIgnoreCase("mobile")) {
                if (ni.isConnected())
                    mobile = true;
            }
        }
        return wifi || mobile ? true : false;
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        if (isCancelled()) {
            return false;
        }
        // Created before the try so the finally block can close it whether connect succeeds, times
        // out or is refused.
        Socket sock = new Socket();
        try {
            SocketAddress sockaddr = new InetSocketAddress(ParamDefaults.PROBE_HOST, ParamDefaults.PROBE_PORT);
            sock.connect(sockaddr, 5000); // 5 seconds wait
            sock.close();
            return true;
        } catch (IOException e) {
            // This check and its log entry run on their own thread, so that entry may land in
            // log.txt before or after the one written below.
            new Thread() {
                @Override
                public void run() {
                    try {
                        if (!hasWIFI()) {
                            Utilities.CreateLogFileAndAppendData(ParamDefaults.StorezipFileLocation + "log.txt", "Not connected with WI-Fi. Coming From : " + " Attendance post to cloud " + "Time :" + Utilities.getTime() + "\n");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }.start();
            Utilities.CreateLogFileAndAppendData(ParamDefaults.StorezipFileLocation + "log.txt", e.getMessage() + " Coming From : " + "Attendance " + "Time :" + Utilities.getTime() + " \n");
        } finally {
            try {
                sock.close();
            } catch (IOException ignored) {
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        mDfoeDialog = null;
        if (!isCancelled()) {
            delegate.internetConnectorDetectorFinish(result);
        } else {
            delegate.internetConnectorDetectorFinish(false);
        }
    }

    @Override
    protected void onCancelled(Boolean result) {
        mDfoeDialog = null;
        // Runs instead of a normal completion when the task is cancelled, so the caller still gets
        // exactly one false.
        delegate.internetConnectorDetectorFinish(false);
    }


}
