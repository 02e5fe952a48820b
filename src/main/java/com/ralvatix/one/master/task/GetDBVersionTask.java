/*
 * Asks the server for the latest content database version of one user, then decides on the UI
 * thread whether to start a content sync. doInBackground posts a JSON body holding the user id and
 * returns the raw response text. It returns null on a non-200 status or on any exception, and it
 * sets the internetStatus field, which onPostExecute reads afterwards. onPostExecute compares the
 * server's db_version with the local version from MasterDB, according to
 * HomeScreen.Content_sync_type. It then either stores the new version in SessionManager and
 * launches a ConnectionDetector with the CONTENT_SYNC code, or shows a toast saying why no sync
 * happened.
 */
package com.ralvatix.one.master.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.utility.ConnectionDetector;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.Utilities;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDBVersionTask extends AsyncTask<String, String, String> {
    Activity mActivity;
    JSONObject json;
    private static String TAG = "CheckingDbVersion";

    String result = "false";
    String userId = null;
    private MasterDB masterDB;
    /**
     * Written by doInBackground and read by onPostExecute. It stays false when the request throws
     * before the 200 check or the status is not 200, and that leads to the no-connection toast.
     */
    boolean internetStatus = false;

    public GetDBVersionTask(Activity activity, String portalUserId) {
        mActivity = activity;
        userId=portalUserId;
    }
    private DfoeProgressDialog mDfoeProgressDialog = null;
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        HttpClient http = new DefaultHttpClient();
        // Only connection setup is limited, to 5000 ms.
        HttpConnectionParams.setConnectionTimeout(http.getParams(), 5000);
        HttpResponse response;
        HttpPost httpPost;
        String s = null;
        JSONObject jsonobj = new JSONObject();
        try {
            httpPost = new HttpPost("https://sync.example/app/api/get_db_version");
            jsonobj.put("user_id", userId);

            // send the request body as application/json
            StringEntity se = new StringEntity(jsonobj.toString());
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);
            response = http.execute(httpPost);
            // A non-200 status returns null before the flag is set, so onPostExecute reports it as
            // no internet rather than as a server error.
            if (response.getStatusLine().getStatusCode() == 200) {
                internetStatus=true;
            }else{
                return null;
            }
            // if status == 200 then store it into variable
            s = EntityUtils.toString(response.getEntity());
            // The flag is replaced by whatever Utilities.dLinkResponseCodeHandle returns for this
            // body, so a 200 alone does not decide the outcome.
            internetStatus=Utilities.dLinkResponseCodeHandle(s.toString(),internetStatus);
        } catch (Exception e) {
            e.printStackTrace();
            s = null;
        } finally {
            // Because this runs in finally, the client's connections are released on every path,
            // including the early null return inside the try.
            http.getConnectionManager().shutdown();
        }
        return s;
    }

    @Override
    protected void onPostExecute(final String s) {
        super.onPostExecute(s);

		try {
            if (internetStatus) {
                if(s!=null) {

                    masterDB = MasterDB.getInstance(mActivity);
                   // The local version read here is the one compared below. The value written to
                   // SessionManager is not read back in this class.
                   int dbVersion = masterDB.getDBVersion();
                    SessionManager mSessionManagerg=SessionManager.getInstance(mActivity);
                    json = new JSONObject(s);
                    // In mode A the sync starts only when the server version is strictly greater.
                    // For example, server 13 against local 12 stores 13 and starts the sync, while
                    // server 12 against local 12 shows "No new content available".
                    if (HomeScreen.Content_sync_type=="A") {
                        if (json.getInt("db_version") > dbVersion) {
                            // An empty user id skips the sync with no toast at all.
                            if (!userId.equals("")) {
                                // A second, device-side connectivity check gates the launch. If it
                                // fails, nothing is stored and only the toast is shown.
                                if(Utilities.haveNetworkConnection(mActivity)) {
                                    mSessionManagerg.putSpDbVersion(json.getInt("db_version"));
                                    new ConnectionDetector(mActivity, HomeScreen.TaskHandler.CONTENT_SYNC).execute();
                                }else{
                                    Utilities.showToastWithCornerRadius(mActivity, " No internet connection. Content sync with cloud not done",Toast.LENGTH_LONG);

                                }
                            }
                        }
                        else{

                            Toast toast= Toast.makeText(mActivity, "No new content available", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 50, 50);
                            toast.show();

                        }
                    }
                    else if(HomeScreen.Content_sync_type=="M"){
                        if(!userId.equals("")) {
                            if (Utilities.haveNetworkConnection(mActivity)) {
                                mSessionManagerg.putSpDbVersion(json.getInt("db_version"));
                                new ConnectionDetector(mActivity, HomeScreen.TaskHandler.CONTENT_SYNC).execute();
                            } else {
                                Utilities.showToastWithCornerRadius(mActivity, " No internet connection. Content sync with cloud not done",Toast.LENGTH_LONG);

                            }
                        }
                    }
                }
                else{
                    Utilities.showToastWithCornerRadius(mActivity,
                            "Error while communicating with server",Toast.LENGTH_LONG);
                }

            } else {
                Utilities.showToastWithCornerRadius(mActivity, " No internet connection. Content sync with cloud not done",Toast.LENGTH_LONG);

            }
		} catch (JSONException e1) {
			e1.printStackTrace();
			Utilities.showToastWithCornerRadius(mActivity,
					"Error while communicating with server",Toast.LENGTH_LONG);
		}
    }
    /**
     * Shows a modal "Error!" dialog with the message in black text. Its OK button only dismisses
     * the dialog.
     */
    private void showDailog(String message){
        TextView msg = new TextView(mActivity);
        msg.setText(message);
        msg.setTextColor(Color.BLACK);
        msg.setSystemUiVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("Error!")
                .setView(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

}
