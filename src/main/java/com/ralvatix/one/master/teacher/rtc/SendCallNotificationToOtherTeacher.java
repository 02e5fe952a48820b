/*
 * Rings another teacher from a background thread and reports the result on the UI thread.
 * doInBackground builds the request from HomeScreen's current ids and posts it with its own HTTP
 * client. It returns true only when the server answers 200 and also confirms the call.
 * onPostExecute turns that flag into a toast.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.utility.ParamDefaults;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Rings another teacher: posts this teacher's and the called teacher's portal user ids with the
 * current session to the server, which pushes the call to the other device. The outcome is shown
 * as a toast.
 */
public class SendCallNotificationToOtherTeacher extends AsyncTask<Void, Void, Boolean> {
    private final int remoteStaffUserId;
    private final Activity activity;

    public SendCallNotificationToOtherTeacher(int remoteStaffUserId, Activity activity) {
        this.remoteStaffUserId = remoteStaffUserId;
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            JSONObject json = new JSONObject();
            // The ids are read when the task runs, not when it is constructed.
            json.put("local_staff_user_id", HomeScreen.portalUserId);
            json.put("remote_staff_user_id", remoteStaffUserId);
            json.put("session_id", HomeScreen.sessionId);
            HttpPost post = new HttpPost(ParamDefaults.Call_Teacher_Notification);
            StringEntity se = new StringEntity(json.toString());
            se.setContentType(new BasicHeader("Content-Type", "application/json"));
            post.setEntity(se);
            DefaultHttpClient client = new DefaultHttpClient();
            try {
                // A 500 response yields false without the body being read. A 200 whose body is
                // {"status":"false"} also yields false, and a body that is not JSON yields false
                // through the catch.
                HttpResponse response = client.execute(post);
                // The server answers {"status":"true"} once the call is pushed.
                return response.getStatusLine().getStatusCode() == 200
                        && new JSONObject(EntityUtils.toString(response.getEntity())).optString("status").equals("true");
            } finally {
                // This runs whether the response was read or an exception escaped, so the client's
                // connections are released on every path.
                client.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from building the JSON to the network call, becomes false, so the toast
            // reports it instead of the task crashing.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        Toast.makeText(activity, sent ? "Call sent to the teacher" : "Could not call the teacher", Toast.LENGTH_LONG).show();
    }
}
