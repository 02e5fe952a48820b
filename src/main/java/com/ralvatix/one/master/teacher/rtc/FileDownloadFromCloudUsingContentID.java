/*
 * Fetches a content item's metadata from the portal by content ID, then downloads its files into
 * the signed-in user's content directory. The outer task posts the ID as JSON. Only when the
 * reply's status is "true" does it keep the parsed reply in the json field and start the inner
 * DownLoadFiles task, which reads both "files" and "details" from it. The inner task writes each
 * named file to disk and stops at the first failure. On success it stores the details as a
 * database record and hands the content ID, file name and student IDs to the home screen's
 * handler.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.ContentDetailsForDownload;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.StorageInfo;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

public class FileDownloadFromCloudUsingContentID extends AsyncTask<String, Void, String> {
    private Context mContext;
    private Activity mActivity;
    private String content_id;
    /**
     * Outcome shared with the inner task: DownLoadFiles writes "true", "false" or "nospace" here,
     * and its onPostExecute reads this field rather than its own parameter.
     */
    String result = "false";
    /**
     * Holds the reply accepted in onPostExecute; the inner task reads its "files" and "details"
     * objects, so this must be set before DownLoadFiles runs.
     */
    JSONObject json;
    private String Student_ids;

    /**
     * The context is cast to Activity, so it must be an Activity or construction throws
     * ClassCastException; the activity is used for toasts and the no-space dialog.
     */
    public FileDownloadFromCloudUsingContentID(String content_id, Context mContext, String Student_ids) {
        this.mContext = mContext;
        this.content_id = content_id;
        this.mActivity = (Activity) mContext;
        this.Student_ids = Student_ids;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Posts {"content_id": id} to the download URL and returns the body of a 200 reply, with its
     * lines joined without breaks. Any other status returns null. A connect timeout returns
     * "ConnectTimeoutException" and other errors return "Exception"; both strings fail JSON
     * parsing in onPostExecute and so end in the error toast.
     */
    @Override
    protected String doInBackground(String... strings) {
        StringBuilder sb = new StringBuilder();
        HttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 10000); //Timeout Limit
        HttpResponse response;
        // This local shadows the json field, which stays untouched until onPostExecute.
        JSONObject json = new JSONObject();
        try {
            HttpPost post = new HttpPost(ParamDefaults.File_Download_Url);
            json.put("content_id", content_id);
            StringEntity se = new StringEntity(json.toString());
            se.setContentType(new BasicHeader("Content-Type", "application/json"));
            post.setEntity(se);
            response = client.execute(post);

            /*Checking response status*/
            if (response.getStatusLine().getStatusCode() == 200) {
                InputStream in = response.getEntity().getContent(); //Get the data in the entity
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    // On cancel, the lines read so far are returned as a partial body.
                    if (isCancelled()) {
                        break;
                    }
                    sb.append(line);
                }
                reader.close();
                return sb.toString();
            }
            return null;
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            return "ConnectTimeoutException";
        } catch (Exception e) {
            e.printStackTrace();
            return "Exception";
        } finally {
            // Runs on every path, including the early returns, to release the client's
            // connections.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * A null result from a non-200 reply is ignored without any message. A reply whose status is
     * anything but "true" is also dropped silently; only a parse failure or a missing "status" key
     * shows the error toast.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("status");
                if (status.equals("true")) {
                    // Stored before the inner task starts, because that task reads it on its own
                    // background thread.
                    json = jsonObject;
                    new DownLoadFiles().execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mActivity, "Error while downloading..", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Downloads the files named in json's "files" object, then records the content item on
     * success; it runs only after the outer task has set json.
     */
    public class DownLoadFiles extends AsyncTask<String, String, String> {
        StorageInfo storageInfo;
        /**
         * Checked before each buffer write; when false, the copy loop stops and onPostExecute
         * shows the cancelled toast instead of saving the record.
         */
        boolean downloadFile = true;
        /**
         * Progress in percent: each finished file adds 100 divided by the file count, so two files
         * publish 50.0 and then 100.0.
         */
        double progreessCount = 0, countIncrementBy = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            storageInfo = new StorageInfo();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                ArrayList<String> details = new ArrayList<>();
                // The main file is listed first and the cover page second; the cover page is added
                // only when its value is not the literal string "null".
                JSONObject jsonObject = json.getJSONObject("files");
                if (jsonObject.has("content_filename")) {
                    details.add(jsonObject.getString("content_filename"));
                }
                if (jsonObject.has("content_coverpage_filename")) {
                    if (jsonObject.getString("content_coverpage_filename") != null && !jsonObject.getString("content_coverpage_filename").equals("null")) {
                        details.add(jsonObject.getString("content_coverpage_filename"));
                    }
                }
                progreessCount = 0;
                // Files go under the content directory path joined with the portal user ID; mkdir
                // creates only the last level, so the parent must already exist.
                File list = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId);
                if (!list.exists())
                    list.mkdir();
                for (int i = 0; i < details.size(); i++) {
                    try {
                        countIncrementBy = 100.0 / details.size();
                        File downloadregitems = new File(list, details.get(i).toString());
                        // Resolves both paths canonically and requires the file to lie inside the
                        // user directory. A name such as "../x" resolves outside it and throws;
                        // the catch below then sets "false" and ends the loop.
                        if (!downloadregitems.getCanonicalPath().startsWith(list.getCanonicalPath() + File.separator)) {
                            throw new IOException("Invalid file name: " + details.get(i));
                        }
                        URL url = new URL("http://content.example/portal/assets/uploads/files/" + details.get(i).toString());
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("GET");
                        connection.setDoOutput(false);
                        connection.connect();
                        // getContentLength returns -1 when the server sends no length, and the
                        // size check below then always passes.
                        int lenghtOfFile = connection.getContentLength();
                        // Requires three times the file size to be free
                        if (((long) lenghtOfFile * 3) > storageInfo.getAvailableInternalMemorySize()) {
                            // A cancelled task returns whatever result was already set, without
                            // showing the dialog.
                            if (isCancelled()) {
                                return result;
                            }
                            // The dialog is posted to the home screen's handler because this
                            // method runs off the main thread; for a 10 MB file it asks for 30 MB.
                            HomeScreen.mTaskHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Utilities.showNOSpaceAlertDialog(mActivity, mContext.getResources().getString(R.string.not_enough_space_title),
                                            mContext.getResources().getString(R.string.not_enough_space_text1) + " " + Utilities.convertFileSizeToMB((lenghtOfFile * 3)) + " " + mContext.getResources().getString(R.string.not_enough_space_text2),
                                            false);
                                }
                            });
                            connection.disconnect();
                            result = "nospace";
                            return result;
                        }
                        Log.d("Type for request ", connection.getContentType());
                        Log.d("Type for request ", String.valueOf(connection.getContentLength()));
                        InputStream input = connection.getInputStream();
                        byte[] buffer = new byte[1024 * 4];
                        OutputStream output = null;
                        try {
                            output = new FileOutputStream(downloadregitems);
                            int bufferLength = 0;
                            // Reads at most 1024 bytes per call into the 4 KB buffer and writes
                            // exactly the bytes read.
                            while ((bufferLength = input.read(buffer, 0, 1024)) != -1) {
                                if (!downloadFile) {
                                    break;
                                }
                                output.write(buffer, 0, bufferLength);
                                // Set on the first chunk written, so an empty body leaves result
                                // as it was before this file.
                                result = "true";
                            }
                        } finally {
                            // This cleanup runs even when writing throws, before the catch below
                            // records the failure.
                            if (output != null) {
                                output.close();
                            }
                            input.close();
                            connection.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The first failing file stops the whole batch; files already written stay
                        // on disk.
                        result = "false";
                        break;
                    }
                    progreessCount = progreessCount + countIncrementBy;
                    publishProgress("" + progreessCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = "false";
            }
            return result;
        }

        /**
         * Progress is not shown; the published values are not used here.
         */
        @Override
        protected void onProgressUpdate(String... values) {
        }

        /**
         * Reads the shared result field, not s, so the outcome is the value doInBackground last
         * stored; "nospace" matches neither branch because the dialog already reported it.
         */
        @Override
        protected void onPostExecute(String s) {
            if (result.equalsIgnoreCase("true")) {
                try {
                    if (downloadFile) {
                        JSONObject jsonObject = json.getJSONObject("details");
                        int institutionId = 0;
                        // getString reads a JSON null institution_id as "null", which maps to 0.
                        if (jsonObject.getString("institution_id").equals("null")) {
                            institutionId = 0;
                        } else {
                            institutionId = jsonObject.getInt("institution_id");
                        }
                        int staff_id = 0;
                        if (jsonObject.has("staff_id")) {
                            staff_id = jsonObject.getInt("staff_id");
                        }
                        int class_instance_id = 0;
                        if (jsonObject.has("class_instance_id")) {
                            class_instance_id = jsonObject.getInt("class_instance_id");
                        }
                        int encryption_version = 0;
                        if (jsonObject.has("encryption_version")) {
                            encryption_version = jsonObject.getInt("encryption_version");
                        }
                        String vaporize = "F";
                        // Only "T", in any case, is kept; every other value, including "null",
                        // becomes "F".
                        if (jsonObject.getString("vaporize").equalsIgnoreCase("T")) {
                            vaporize = jsonObject.getString("vaporize");
                        } else {
                            vaporize = "F";
                        }
                        int subject_id = 0;
                        if (jsonObject.has("subject_id")) {
                            // subject_id falls back to 0 when it is absent or null; staff_id,
                            // class_instance_id and encryption_version fall back to 0 only when
                            // absent.
                            if (!jsonObject.getString("subject_id").equals("null")) {
                                subject_id = jsonObject.getInt("subject_id");
                            }
                        }
                        // All other keys are required: a missing key throws JSONException, caught
                        // below, so neither the record nor the completion toast is produced.
                        ContentDetailsForDownload obj = new ContentDetailsForDownload(jsonObject.getInt("content_id"),
                                jsonObject.getString("content_description"), jsonObject.getString("content_isbn"),
                                jsonObject.getString("content_upc"), jsonObject.getString("author"),
                                jsonObject.getInt("content_type_id"), jsonObject.getString("content_privilege"),
                                jsonObject.getString("content_catalog_type"), jsonObject.getString("content_filename"),
                                jsonObject.getString("keywords"), institutionId,
                                staff_id, jsonObject.getString("created_at"), jsonObject.getString("updated_at"),
                                class_instance_id, jsonObject.getInt("version"), jsonObject.getString("encryption_status"),
                                jsonObject.getString("content_coverpage_filename"), jsonObject.getString("encryption_salt"),
                                vaporize, encryption_version, subject_id);
                        HashMap<String, ContentDetailsForDownload> mapContents = new HashMap<>();
                        mapContents.put(jsonObject.getString("content_filename"), obj);

                        // The record goes into a one-entry map keyed by file name and is read
                        // straight back, so contentValues is the same object as obj.
                        ContentDetailsForDownload contentValues = (ContentDetailsForDownload) mapContents.get(jsonObject.getString("content_filename"));
                        HomeScreen.masterDB.insertDownlaodedContentDataToDB(contentValues);
                        Toast toast = Toast.makeText(mActivity, "Download completed", Toast.LENGTH_LONG);
                        toast.show();
                        if (HomeScreen.mTaskHandler != null) {
                            String contentIDAndFileName = "" + jsonObject.getInt("content_id") + "@@" + jsonObject.getString("content_filename") + ":::" + Student_ids;
                            Message msg = HomeScreen.mTaskHandler.obtainMessage(HomeScreen.TaskHandler.SendFile_Comin_From_Remote_Teacher, contentIDAndFileName);
                            HomeScreen.mTaskHandler.sendMessageDelayed(msg, 1000);
                        }
                    } else {
                        Toast toast = Toast.makeText(mActivity, "Download cancelled", Toast.LENGTH_LONG);
                        toast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (result.equalsIgnoreCase("false")) {
                // Shown when a file failed or the outer catch ran; the toast view is tinted red.
                Toast toast = Toast.makeText(mActivity, "Error while downloading..", Toast.LENGTH_LONG);
                toast.getView().setBackgroundColor(Color.RED);
                toast.show();
            }
        }

    }
}
