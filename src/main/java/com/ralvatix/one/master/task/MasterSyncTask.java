/*
 * Runs the master data sync after login. It fetches a user's master JSON, downloads each file that
 * JSON lists into the user's content directory, writes the JSON's records into MasterDB and
 * reports the outcome to LoginActivity's handler. doInBackground posts the portal user id, returns
 * the raw body and sets internetStatus. onPostExecute parses the body into the shared json field
 * and starts the inner DownloadZipFile task, which reads its filenames array from that same field.
 * When the downloads end, DownloadZipFile.onPostExecute calls insertValuesInTables, marks the
 * master sync as done in SessionManager, creates the local videos directory and sends
 * SYNC_COMPLETE; other outcomes map to other handler codes. The order matters: json and masterDB
 * are assigned only in onPostExecute, and both inner tasks depend on them.
 */
package com.ralvatix.one.master.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.LoginActivity;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.StorageInfo;
import com.ralvatix.one.master.utility.Utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterSyncTask extends AsyncTask<String, String, String> {
    Activity mActivity;
    JSONObject json;
    private static String TAG = "MasterSyncTask";

    /**
     * Shared with DownloadZipFile, whose download loop sets it to "true", "false" or "nospace" and
     * whose onPostExecute branches on it. It starts as "false", so an empty filenames array ends
     * as "false".
     */
    String result = "false";
    /**
     * The constructor takes the portal id first and the user id second. staffId only names the
     * timetable and calendar files; portalUserId goes into the request, the download URL and the
     * content directory.
     */
    String staffId = null;
    String portalUserId = "";
    /**
     * Assigned only in onPostExecute before DownloadZipFile starts. insertValuesInTables relies on
     * that.
     */
    private MasterDB masterDB;
    boolean internetStatus = false;

    public MasterSyncTask(Activity activity, String portalId, String userId) {
        mActivity = activity;
        staffId = userId;
        portalUserId = portalId;
    }

    private DfoeProgressDialog mDfoeProgressDialog = null;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        HttpClient http = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(http.getParams(), 5000);
        HttpResponse response;
        HttpPost httpPost;
        String s = null;
        JSONObject jsonobj = new JSONObject();
        try {
            httpPost = new HttpPost("https://sync.example/app/api/user_master_new");
            jsonobj.put("user_id", portalUserId);
            // send the request body as application/json
            StringEntity se = new StringEntity(jsonobj.toString());
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);
            response = http.execute(httpPost);
            // A non-200 status returns null with internetStatus still false, which onPostExecute
            // reports as Internet_not_available.
            if (response.getStatusLine().getStatusCode() == 200) {
                internetStatus = true;
            } else {
                return null;
            }
            // if status == 200 then store it into variable
            s = EntityUtils.toString(response.getEntity());
            // The flag then holds whatever Utilities.dLinkResponseCodeHandle returns for this
            // body.
            internetStatus = Utilities.dLinkResponseCodeHandle(s.toString(), internetStatus);
        } catch (Exception e) {
            e.printStackTrace();
            s = null;
        } finally {
            http.getConnectionManager().shutdown();
        }
        return s;
    }

    @Override
    protected void onPostExecute(final String s) {
        super.onPostExecute(s);

        try {
            if (internetStatus) {
                // With a connection but a null body, meaning reading the 200 response threw, the
                // handler gets MASTER_SYNC_IN_COMPLETE.
                if (s != null) {

                    masterDB = MasterDB.getInstance(mActivity);
                    json = new JSONObject(s);

                    DownloadZipFile downloadZipFile = new DownloadZipFile();
                    // DownloadZipFile.doInBackground does not read this argument. It builds each
                    // file URL from json's filenames array instead.
                    downloadZipFile.execute("https://sync.example/app/installer/user_files/" + portalUserId);
                } else {
                    if (LoginActivity.mLoginTaskHandler != null) {
                        Message msg = LoginActivity.mLoginTaskHandler.obtainMessage(LoginActivity.LoginTaskHandler.MASTER_SYNC_IN_COMPLETE, s);
                        LoginActivity.mLoginTaskHandler.sendMessage(msg);
                    }

                }
            } else {
                if (LoginActivity.mLoginTaskHandler != null) {
                    Message msg = LoginActivity.mLoginTaskHandler.obtainMessage(LoginActivity.LoginTaskHandler.Internet_not_available, s);
                    LoginActivity.mLoginTaskHandler.sendMessage(msg);
                }

            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            if (LoginActivity.mLoginTaskHandler != null)
                LoginActivity.mLoginTaskHandler.sendEmptyMessage(LoginActivity.LoginTaskHandler.MASTER_SYNC_IN_COMPLETE);
        } catch (Exception e) {

        }
    }

    /**
     * Shows a modal "Error!" dialog. Pressing OK finishes the whole activity rather than just
     * closing the dialog.
     */
    private void showDailog(String message) {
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
                        mActivity.finish();
                    }
                })
                .show();

    }

    /**
     * Writes the master JSON into MasterDB in a fixed order: the main user, then the other
     * participants, then user-level tables, ticker and device-exception settings, and finally each
     * institution's tables. Any failure shows a toast and is rethrown as a RuntimeException. The
     * onPostExecute catch blocks of both inner tasks turn that into SYNC_IN_COMPLETE.
     */
    private void insertValuesInTables(JSONObject mJsonObject) {
        try {
            JSONObject jsonusermobject = mJsonObject.getJSONObject("user_data");
            JSONArray jsonusermobjarray = mJsonObject.getJSONArray("institution_data");

            masterDB.addUserDetails(jsonusermobject.getJSONObject("user_details"));
            if (jsonusermobject.has("participant_user_details")) {
                JSONArray jsonarray = jsonusermobject.getJSONArray("participant_user_details");
                for (int k = 0; k < jsonarray.length(); k++) {
                    // Participants with the main user's user_id are skipped so that user is added
                    // only once. For example, participants 5 and 9 under main user 5 add only 9.
                    if (jsonarray.getJSONObject(k).getString("user_id").equals(jsonusermobject.getJSONObject("user_details").getString("user_id"))) {

                    } else {
                        masterDB.addUserDetails(jsonarray.getJSONObject(k));
                    }
                }
            }

            // content_types, sessions, session_user and new_pulse_questions must all exist, or
            // getJSONArray throws and aborts the whole insert. new_pulse_questions is inserted
            // only when non-empty.
            masterDB.insertDataToDB(7, jsonusermobject.getJSONArray("content_types"), 0);
            masterDB.insertDataToDB(30, jsonusermobject.getJSONArray("sessions"), 0);
            masterDB.insertDataToDB(29, jsonusermobject.getJSONArray("session_user"), 0);
            if (jsonusermobject.getJSONArray("new_pulse_questions").length() > 0)
                masterDB.insertDataToDB(26, jsonusermobject.getJSONArray("new_pulse_questions"), 0);

            SessionManager mSessionManagerg = SessionManager.getInstance(mActivity);

            if (jsonusermobject.has("tickers")) {
                JSONArray tickersARRAY = jsonusermobject.getJSONArray("tickers");
                // Only the first ticker is used; any further entries are ignored.
                if (tickersARRAY.length() > 0) {
                    JSONObject jsonObject = (JSONObject) tickersARRAY.get(0);
                    mSessionManagerg.setFundamentalRights(jsonObject.getString("ticker_news"));
                    mSessionManagerg.setFlagPath(jsonObject.getString("ticker_flag_filename"));
                }
            }
            if (jsonusermobject.has("device_exceptions")) {
                // block this device if it is listed among the exceptional devices
                String arrayInString = jsonusermobject.getString("device_exceptions");
                mSessionManagerg.setExceptionalDeviceDetails(arrayInString);
                try {
                    // A device matches when manufacturer and model joined by one space equal an
                    // entry's fields joined the same way. For example, Build values X and Y match
                    // device_manufacturer X with device_model Y.
                    String currentDeviceInfo = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
                    JSONArray jsarray = new JSONArray(arrayInString);
                    for (int i = 0; i < jsarray.length(); i++) {
                        JSONObject jsObject = (JSONObject) jsarray.get(i);
                        String exceptionalDeviceInfo = jsObject.getString("device_manufacturer") + " " + jsObject.getString("device_model");
                        if (currentDeviceInfo.equals(exceptionalDeviceInfo)) {
                            // Both the static flag and the stored preference are set, and the loop
                            // stops at the first match.
                            SessionManager.isBlockedDevice = true;
                            mSessionManagerg.setIsBlockedDevice(true);
                            break;
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Each institution entry must hold all eight arrays below, or the whole insert fails.
            for (int i = 0; i < jsonusermobjarray.length(); i++) {
                JSONObject jsonObject = jsonusermobjarray.getJSONObject(i);
                masterDB.insertDataToDB(4, jsonObject.getJSONArray("institution"), 0);
                masterDB.insertDataToDB(1, jsonObject.getJSONArray("staff"), 0);
                masterDB.insertDataToDB(21, jsonObject.getJSONArray("class_instances"), 0);
                masterDB.insertDataToDB(2, jsonObject.getJSONArray("classes"), 0);
                masterDB.insertDataToDB(3, jsonObject.getJSONArray("subjects"), 0);
                masterDB.insertDataToDB(8, jsonObject.getJSONArray("students"), 0);
                masterDB.insertDataToDB(31, jsonObject.getJSONArray("session_class_instance"), 0);
                masterDB.insertDataToDB(39, jsonObject.getJSONArray("rooms"), 0);


                if (jsonObject.has("staff")) {
                    // staffId + "" turns a null staffId into the string "null".
                    Utilities.renameTimeTable(jsonObject.getJSONArray("staff"), staffId + "");
                }
                if (jsonObject.has("institution")) {
                    Utilities.renameCalendar(jsonObject.getJSONArray("institution"), staffId + "");
                }
            }
        } catch (Exception e) {
            Toast.makeText(mActivity, "Error in setting datas !! ", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Expects the archive path at params[1]. If that file exists, it is unzipped into
     * StorezipFileLocation, and onPostExecute then runs the same insert and session updates as
     * DownloadZipFile and also deletes Download.zip from that location.
     */
    private class UnZipTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String filePath = params[1];
            File archive = new File(filePath);
            Boolean isFound = false;
            try {
                if (archive.exists()) {
                    String destinationPath = ParamDefaults.StorezipFileLocation;
                    File destination = new File(destinationPath);
                    // createDir throws a RuntimeException, which the IOException handlers below do
                    // not catch.
                    createDir(destination);

                    Utilities.unZipFileForContentAndMaster(archive, destination);

                    isFound = true;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return isFound;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                if (result) {
                    insertValuesInTables(json);
                    Log.e("", json.toString());

                    deleteDownloadFile(ParamDefaults.StorezipFileLocation, "Download.zip");
                    SessionManager mSessionManagerg = SessionManager.getInstance(mActivity);
                    mSessionManagerg.putSpFirstTimeMasterSync(true);
                    mSessionManagerg.putSpDownloadedMasterSync(true);
                    File destination = new File(ParamDefaults.LOCAL_VIDEOS_DIRECTORY);
                    if (!destination.exists()) {
                        destination.mkdirs();
                    }
                    LoginActivity.mLoginTaskHandler.sendEmptyMessage(LoginActivity.LoginTaskHandler.SYNC_COMPLETE);
                } else {
                    LoginActivity.mLoginTaskHandler.sendEmptyMessage(LoginActivity.LoginTaskHandler.SYNC_IN_COMPLETE);
                }
            } catch (Exception e) {
                LoginActivity.mLoginTaskHandler.sendEmptyMessage(LoginActivity.LoginTaskHandler.SYNC_IN_COMPLETE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns if the directory already exists. Otherwise it creates it with any missing parents
     * and throws when mkdirs reports failure.
     */
    private void createDir(File dir) {
        if (dir.exists()) {
            return;
        }
        if (!dir.mkdirs()) {
            throw new RuntimeException("Can not create dir " + dir);
        }
    }

    /**
     * Deleting file after insert values to DB
     */
    public void deleteDownloadFile(String dirpath, String filename) {
        // A missing file is ignored, and the result of delete is not checked.
        File file = new File(dirpath, filename);
        if (file.exists()) {
            file.delete();
        }
    }


    /*
    * Copies a file from the user's content directory to the given path
    * */
    public void copyFile(String firCfilename, String fileName) throws IOException {

        String DestinationFileName = fileName;
        // The source is resolved under HomeScreen.portalUserId's content directory, not this
        // task's portalUserId. If the source does not exist, the method does nothing.
        File sourceFile = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + firCfilename);
        if (sourceFile.exists()) {

            File destinationFile = new File(DestinationFileName);
            // An existing destination is deleted and recreated, so the copy replaces it rather
            // than appending to it.
            if (destinationFile.exists()) {
                destinationFile.delete();
                destinationFile.createNewFile();
            } else {
                destinationFile.createNewFile();
            }
            InputStream in = new FileInputStream(sourceFile);
            OutputStream out = new FileOutputStream(destinationFile);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
    }

    /**
     * Downloads every name in json's filenames array into ParamDefaults.CONTENTDIRECOTY plus
     * portalUserId, then inserts the JSON data and reports to LoginActivity. Its outcome lives in
     * the outer result field, which doInBackground returns and onPostExecute reads.
     */
    class DownloadZipFile extends AsyncTask<String, String, String> {

        private static final int BUFFER_SIZE = 4096;
        StorageInfo mStorageInfo;
        /**
         * Nothing in this file sets it to false, so the write path and the insert branch are the
         * ones taken.
         */
        boolean downloadFile = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mStorageInfo = new StorageInfo();

        }

        @Override
        protected String doInBackground(String... params) {
            try {

                JSONArray jsonarray = json.getJSONArray("filenames");

                File zipFileLocation = new File(ParamDefaults.StorezipFileLocation);
                // mkdir creates only the last directory level, so the parent of
                // StorezipFileLocation must already exist.
                if (!zipFileLocation.exists())
                    zipFileLocation.mkdir();
                // An empty .nomedia file tells Android's media scanner to skip this directory.
                File f = new File(zipFileLocation, ".nomedia");
                try {
                    FileWriter fWriter = new FileWriter(f);
                    fWriter.flush();
                    fWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A failure on one file is recorded, and the loop still goes on to the rest. For
                // example, with three names where the second throws, the third is still fetched
                // but the result becomes "false".
                boolean failed = false;
                for (int i = 0; i < jsonarray.length(); i++) {
                    try {
                        URL url = new URL("https://sync.example/app_portal/assets/uploads/files/" + jsonarray.get(i).toString());
                        HttpURLConnection con = (HttpURLConnection) url.openConnection();
                        con.setRequestMethod("GET");
                        con.setDoOutput(false);
                        con.connect();
                        // getContentLength is -1 when no length is sent, which always passes this
                        // check. Otherwise three times the size must fit in free internal memory:
                        // a 200 MB file needs more than 600 MB free. If not, the task returns
                        // "nospace" at once, skipping later files and keeping those already
                        // written.
                        int fileSize = con.getContentLength();
                        if (((long) fileSize * 3) > mStorageInfo.getAvailableInternalMemorySize()) {
                            mActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(mActivity, "Your device Storage full,Please free up the space and try again !", Toast.LENGTH_LONG).show();
                                }
                            });
                            con.disconnect();
                            result = "nospace";
                            return result;
                        }
                        Log.d("Type for request ", con.getContentType());
                        Log.d("Type for request ", String.valueOf(con.getContentLength()));//content length
                        InputStream is = con.getInputStream();
                        File directory = new File(ParamDefaults.CONTENTDIRECOTY + portalUserId);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        File output = new File(directory, jsonarray.get(i).toString());
                        // The canonical path check keeps a name containing ../ from writing
                        // outside the user's directory. The IOException is caught just below,
                        // which marks this file as failed.
                        if (!isInsideDirectory(directory, output)) {
                            is.close();
                            con.disconnect();
                            throw new IOException("Invalid file name: " + jsonarray.get(i).toString());
                        }
                        OutputStream os = new FileOutputStream(output);
                        byte[] buffer = new byte[BUFFER_SIZE];

                        int readBytes;
                        // Each read asks for at most 1024 bytes, although the buffer holds
                        // BUFFER_SIZE bytes. result becomes "true" only after a byte is written,
                        // so if every file is empty it stays "false".
                        while ((readBytes = is.read(buffer, 0, 1024)) != -1) {
                            if (downloadFile == true) {
                                os.write(buffer, 0, readBytes);
                                result = "true";
                            } else {
                                break;
                            }
                        }
                        os.close();
                        is.close();
                        con.disconnect();

                    } catch (Exception e) {
                        e.printStackTrace();
                        failed = true;
                    }
                }
                // Any failure forces "false". Otherwise result keeps "true" from a written byte,
                // or its earlier value.
                return result = failed ? "false" : result;
            } catch (Exception e) {
                e.printStackTrace();
                result = "false";
            }
            return result;
        }

        /**
         * Appending the separator stops a sibling such as /data/1234 from matching the directory
         * /data/123 by prefix. The directory itself also fails, since its path lacks a trailing
         * separator.
         */
        private boolean isInsideDirectory(File directory, File file) throws IOException {
            String directoryPath = directory.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(directoryPath + File.separator);
        }

        @Override
        protected void onProgressUpdate(String... scrollPositions) {
            //this method will be running on UI thread

        }

        @Override
        protected void onPostExecute(String s) {

            // Branches on the outer result field. Every return path of doInBackground returns that
            // same value, so it equals s here.
            if (result.equalsIgnoreCase("true")) {

                try {
                    if (downloadFile == true) {
                        insertValuesInTables(json);
                        SessionManager mSessionManagerg = SessionManager.getInstance(mActivity);

                        mSessionManagerg.putSpFirstTimeMasterSync(true);
                        mSessionManagerg.putSpDownloadedMasterSync(true);

                        File destination = new File(ParamDefaults.LOCAL_VIDEOS_DIRECTORY);
                        if (!destination.exists()) {
                            destination.mkdirs();
                        }
                        LoginActivity.mLoginTaskHandler.sendEmptyMessage(LoginActivity.LoginTaskHandler.SYNC_COMPLETE);
                    } else {
                        if (LoginActivity.mLoginTaskHandler != null) {
                            Message msg = LoginActivity.mLoginTaskHandler.obtainMessage(
                                    2003, result.toString());
                            LoginActivity.mLoginTaskHandler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    LoginActivity.mLoginTaskHandler.sendEmptyMessage(LoginActivity.LoginTaskHandler.SYNC_IN_COMPLETE);
                    e.printStackTrace();
                }
            } else if (result.equalsIgnoreCase("false")) {
                if (LoginActivity.mLoginTaskHandler != null) {
                    Message msg = LoginActivity.mLoginTaskHandler.obtainMessage(
                            2002, result.toString());
                    LoginActivity.mLoginTaskHandler.sendMessage(msg);
                }
            } else if (result.equalsIgnoreCase("nospace")) {
                if (LoginActivity.mLoginTaskHandler != null)
                    LoginActivity.mLoginTaskHandler.sendEmptyMessage(LoginActivity.LoginTaskHandler.Space_not_available);
            }

        }
    }
}
