/*
 * Uploads locally stored pulse transactions and results. When the server answers with status
 * "true", it marks the sent rows as posted in MasterDB. doInBackground reads the payload from
 * MasterDB, posts it as UTF-8 JSON and returns the response body. It returns null when there is
 * nothing to send, when the status is not 200, or when the request throws. The payload is kept in
 * a field, so onPostExecute marks exactly the pulse ids that were sent.
 */
package com.ralvatix.one.master.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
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

public class PostPulseDataToServerAsynTask extends AsyncTask<String, Void, String> {


    JSONObject json;
    private boolean internetStatus = false;
    Context mContext;
    private MasterDB masterDB;
    /**
     * Keeps the payload sent in doInBackground so onPostExecute can read back its pulse ids.
     */
    private JSONObject mPulseTransactionReult = null;

    public PostPulseDataToServerAsynTask(Context context) {
        this.mContext = context;
        masterDB = MasterDB.getInstance(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }// end of onPreExecute


    /**
     * background thread
     */
    @Override
    protected String doInBackground(String... params) {

        HttpClient http = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(http.getParams(), 5000);
        HttpResponse response;
        HttpPost httpPost;
        String s = null;
        try {
            httpPost = new HttpPost("https://sync.example/app/api/pulse_results");

            mPulseTransactionReult = masterDB.getPulseTransactionANDResult();

            // With no pending data, no request is made, and onPostExecute sees null and does
            // nothing.
            if (mPulseTransactionReult == null) {
                return null;
            }
            // send the request body as application/json
            StringEntity se = new StringEntity(mPulseTransactionReult.toString(), HTTP.UTF_8);
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,
                    "application/json"));
            httpPost.setEntity(se);
            response = http.execute(httpPost);

            // A non-200 status leaves s null, so no rows are marked and they stay unposted for the
            // next run.
            if (response.getStatusLine().getStatusCode() == 200) {
                internetStatus = true;
                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        content));
                StringBuilder builder = new StringBuilder();
                String line = null;
                // readLine drops line breaks, which does not affect the JSON parse below.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                s = builder.toString();
                internetStatus = Utilities.dLinkResponseCodeHandle(s.toString(), internetStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            http.getConnectionManager().shutdown();
        }
        return s;
    }

    @Override
    protected void onPostExecute(final String result) {

        if (result != null) {
            try {


                json = new JSONObject(result);

                // A missing status key or a missing pulse_transactions_data array throws
                // JSONException. In that case no rows are marked and they are sent again on the
                // next run.
                if (json.getString("status").equals("true")) {
                    ContentValues values = new ContentValues();
                    values.put("posted", "T");
                    JSONArray sent = mPulseTransactionReult.getJSONArray("pulse_transactions_data");
                    for (int i = 0; i < sent.length(); i++)
                        masterDB.updateDataToDB("pulseTransactionTable", values, "posted = 'F' AND pulse_id = ?", new String[]{sent.getJSONObject(i).getString("pulse_id")});
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        super.onPostExecute(result);

    }


}
