/*
 * Checks internet reachability in the background by sending a GET to a fixed URL. A status from
 * 200 to 399 counts as connected. The true or false result goes to the delegate on the UI thread.
 * Any exception, or cancellation, reports false.
 */
package com.ralvatix.one.master.teacher;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class InternetConnectionDetectorNew extends
        AsyncTask<Void, Void, Boolean> {

    private static final String TAG = InternetConnectionDetectorNew.class
            .getSimpleName();

    private Context mContext;
    public interface InternetConnectionDetectorAsyncResponseNew {
        void internetConnectorDetectorFinish(Boolean output);
    }

    private InternetConnectionDetectorAsyncResponseNew delegate = null;

    public InternetConnectionDetectorNew(
            InternetConnectionDetectorAsyncResponseNew asyncResponse,
            Context context) {
        delegate = asyncResponse;
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        HttpURLConnection con = null;
        try {

            // If the task was cancelled before it started, it returns without touching the
            // network.
            if (isCancelled())
                return false;

            String url = "http://www.google.co.in/";

            con = (HttpURLConnection) new URL(url)
                    .openConnection();
            // Connecting may take 10 seconds, and waiting for the response may take another 10
            // seconds.
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.setRequestMethod("GET");

            int status = con.getResponseCode();
            // A 200 or 301 gives true; a 404 or 500 falls through to false.
            if ((200 <= status) && (status <= 399)) {
                con.disconnect();
                return true;
            }

            con.disconnect();
            return false;

        } catch (MalformedURLException e) {
            Log.d("Response code", "MalformedURLException");
            // The URL constructor failed before con was assigned, so there is nothing to
            // disconnect.
            return false;
        } catch (IOException e) {
            Log.d("Response code", "IOException");
            if (con != null)
                con.disconnect();
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // After cancel, AsyncTask calls onCancelled instead of this method, so the else branch
        // only guards against a late cancel.
        if (!isCancelled())
            delegate.internetConnectorDetectorFinish(result);

        else
            delegate.internetConnectorDetectorFinish(false);
    }

    @Override
    protected void onCancelled(Boolean not_connected) {
        super.onCancelled(not_connected);
        // A cancelled task still reports false, so the caller is not left waiting for a callback.
        delegate.internetConnectorDetectorFinish(false);
    }
}
