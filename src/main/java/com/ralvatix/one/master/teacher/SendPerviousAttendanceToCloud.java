/*
 * Uploads stored attendance to a cloud endpoint in the background and reports the outcome with a
 * toast. onPreExecute shows a progress dialog on HomeScreen.context. doInBackground posts a JSON
 * body holding the attendance and credits arrays and parses the reply. onPostExecute dismisses the
 * dialog, calls HomeScreen.masterDB.changePostFlag on a "true" status, and shows the server's
 * message. The internetStatus field carries the HTTP and body check from the background step to
 * onPostExecute.
 */
package com.ralvatix.one.master.teacher;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendPerviousAttendanceToCloud extends AsyncTask<JSONArray,JSONObject,JSONObject> {
    private Activity mActivity;
    private DfoeProgressDialog mDfoeProgressDialog = null;
    public SendPerviousAttendanceToCloud(Activity mActivity) {
        this.mActivity = mActivity;
    }
    /**
     * This becomes true only after a 200 reply and the body check, and onPostExecute reads it to
     * choose between the server message and "server is down".
     */
    boolean internetStatus =false;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // HomeScreen.context must already be set, because both the dialog and the later toasts use
        // it.
        mDfoeProgressDialog = new DfoeProgressDialog(HomeScreen.context ,
                "Please wait...",
                R.layout.dfoe_progress_spinner,
                false);
        mDfoeProgressDialog.setMessage("Upload attendance to cloud.");

        mDfoeProgressDialog.show();
    }

    @Override
    protected JSONObject doInBackground(JSONArray... params) {
        JSONObject jsonObject = null;
        HttpClient client = new DefaultHttpClient();

        try {
            // Connection and read waits are limited so an unreachable server ends the task.
            HttpConnectionParams.setConnectionTimeout(client.getParams(), 30000);
            HttpConnectionParams.setSoTimeout(client.getParams(), 30000);
            HttpPost request;
            JSONObject json = new JSONObject();
            request = new HttpPost("https://school-cloud.example/portal/api/attendances");
            // The request body has the form {"attendance_data":[...],"attendance_credits":[...]}.
            json.put("attendance_data", params[0]);
            json.put("attendance_credits", params[1]);
            Log.d("jsont object", json.toString());
            Log.d("credits object", params[1].toString());
            StringEntity se = new StringEntity(json.toString(), HTTP.UTF_8);
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            request.setEntity(se);
            Log.d("reqest", request.toString());
            HttpResponse response = client.execute(request);

            // Any status other than 200 leaves internetStatus false and the result null, which
            // leads to the "server is down" toast.
            if(response.getStatusLine().getStatusCode()==200) {
                internetStatus = true;
                if (response.getEntity() != null) {
                    InputStream in = response.getEntity().getContent();
                    Log.d("content:", in.toString());
                    // Without a charset argument, InputStreamReader decodes the body with the
                    // platform default charset.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder str = new StringBuilder();
                    String line = null;
                    try {
                        while ((line = reader.readLine()) != null) {
                            str.append(line);
                        }
                    } finally {
                        // Closing the reader in finally releases the response stream even when a
                        // read fails.
                        reader.close();
                    }

                    // The helper receives the raw body and the current flag, and its return value
                    // replaces the flag, so the body text can send a 200 reply down the failure
                    // path.
                    internetStatus = ParamDefaults.dLinkResponseCodeHandle(str.toString(), internetStatus);

                    Log.d("TOTALCONTENT:", str.toString());
                    // A body that is not a JSON object throws here and is caught, leaving the
                    // result null even when internetStatus is true; onPostExecute then shows
                    // "server is down".
                    jsonObject = new JSONObject(str.toString().trim());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on every path and releases the client's connections.
            client.getConnectionManager().shutdown();
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);

        try {
            // The dialog is dismissed before any result handling, so it closes even when reading
            // the reply throws.
            if(mDfoeProgressDialog != null && mDfoeProgressDialog.isShowing())
                mDfoeProgressDialog.dismiss();
            if (internetStatus && jsonObject != null){
                // A "status" key is required; without it getString throws JSONException, which is
                // caught below, and no toast is shown.
                if(jsonObject.getString("status").equals("true")){


                    // Only a "true" status calls changePostFlag, and its "msg" is shown with 0,
                    // while a "false" status shows its "msg" with 1.
                    HomeScreen.masterDB.changePostFlag();
                    Utilities.showToastWithCornerRadius(HomeScreen.context,jsonObject.getString("msg"),0);
                }

                // Status values other than "true" or "false" produce no toast.
                if(jsonObject.getString("status").equals("false")){
                    Utilities.showToastWithCornerRadius(HomeScreen.context,jsonObject.getString("msg"),1);
                }
            }else {
                Utilities.showToastWithCornerRadius(HomeScreen.context, "server is down",1);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


}
