/*
 * Fetches an exam's definition from a cloud endpoint by exam id, then either hands it straight to
 * the home screen's task handler or first downloads the files it lists. doInBackground POSTs
 * {"exam_id": ...} and returns the raw response body. onPostExecute parses that body on the UI
 * thread and stores it in the shared json field. When "No. of files" is positive it starts the
 * inner DownLoadFiles task, which reads the URL lists from that field. Both paths rebuild the same
 * compact ED/QS JSON and post a "push@@description@@json...:::student" message to
 * HomeScreen.mTaskHandler after one second. The inner task reports its outcome through the outer
 * result field, not through its own parameter.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.StorageInfo;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class ExamFileDownloadFromCloudUsingExamID extends AsyncTask<String, Void, String> {
    /**
     * Only used for string resources in the no-space dialog built by DownLoadFiles.
     */
    private Context mContext;
    private String exam_id;
    /**
     * Cast in the constructor, so a context that is not an Activity fails there with
     * ClassCastException.
     */
    private Activity mActivity;
    /**
     * Shared with DownLoadFiles: written on its background thread and read in its onPostExecute.
     * doInBackground of this class shadows it with a local of the same name.
     */
    String result = "false";
    /**
     * Assigned in onPostExecute before DownLoadFiles is started, because that task reads "files",
     * "details" and "questions" from it.
     */
    JSONObject json;
    /**
     * Appended after ":::" in the push message, for both the no-file and the download path.
     */
    private String student_id;
    private Boolean Specific = false;

    /**
     * The context doubles as the Activity for toasts and dialogs, so it must be an Activity
     * instance.
     */
    public ExamFileDownloadFromCloudUsingExamID(String exam_id, Boolean specific, String student_id, Context context) {
        super();
        this.mContext = context;
        this.exam_id = exam_id;
        this.student_id = student_id;
        this.Specific = specific;
        mActivity = (Activity) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected String doInBackground(String... params) {
        // Stays null for any non-200 status, which makes onPostExecute do nothing at all.
        String result = null;
        HttpClient httpClient = new DefaultHttpClient();
        // Bounds only the connection setup at 10 seconds; hitting it surfaces as the
        // ConnectTimeoutException caught below.
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 10000);
        try {
            HttpPost post = new HttpPost(ParamDefaults.EXAM_File_Download_Url);
            JSONObject mExamID = new JSONObject();
            // With exam_id "42" the request body is {"exam_id":"42"}, sent as application/json.
            mExamID.put("exam_id", exam_id);
            String json = mExamID.toString();
            StringEntity se = new StringEntity(json);
            se.setContentType(new BasicHeader("Content-Type", "application/json"));
            post.setEntity(se);
            HttpResponse httpResponse = httpClient.execute(post);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                HttpEntity _entity = httpResponse.getEntity();
                InputStream _stream = _entity.getContent();
                BufferedReader _reader = new BufferedReader(new InputStreamReader(_stream));
                StringBuilder _stringBuilder = new StringBuilder();
                // Lines are joined without their line breaks, which the JSON parse in
                // onPostExecute tolerates. A cancel stops reading early, and AsyncTask then calls
                // onCancelled instead of onPostExecute.
                while (true) {
                    String line = _reader.readLine();
                    if (line == null || isCancelled())
                        break;
                    _stringBuilder.append(line);
                }
                result = _stringBuilder.toString();
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            // These marker strings are not JSON, so the parse in onPostExecute throws into its
            // catch, which shows the download error.
            return "ConnectTimeoutException";
        } catch (Exception e) {
            // Any other failure, such as a JSON or I/O error, returns a second non-JSON marker
            // that ends in the same error toast.
            e.printStackTrace();
            return "Exception";
        } finally {
            // Runs on every path, including the early marker returns, so the client's connections
            // are released each time.
            httpClient.getConnectionManager().shutdown();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Null only comes from a non-200 status; the marker strings are non-null and reach the
        // parse.
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                // Any status other than "true" falls through without a message or toast.
                if (object.getString("status").equals("true")) {
                    json = object;
                    Log.d("Json Value :", "Hi");
                    // A missing "No. of files" key throws into the catch below and shows the error
                    // toast.
                    if (object.getInt("No. of files") > 0) {
                        Toast.makeText(HomeScreen.context, "Exam File downloading...", Toast.LENGTH_LONG).show();
                        // Must come after json is assigned above, since DownLoadFiles reads every
                        // exam field from it.
                        new DownLoadFiles().execute();
                    } else {
                        // Maps the long server keys to the short keys used in the push payload:
                        // QID id, TD duration in seconds, QC description, QT code.
                        JSONObject jo1 = json.getJSONObject("details");
                        JSONObject jo = new JSONObject();
                        jo.put("QID", jo1.getString("exam_id"));
                        jo.put("TD", jo1.getString("exam_duration_in_seconds"));
                        jo.put("QC", jo1.getString("exam_description"));
                        jo.put("QT", jo1.getString("exam_code"));

                        // ED is always a one-element array holding this header.
                        JSONArray ja = new JSONArray();
                        ja.put(jo);

                        JSONArray ja1 = json.getJSONArray("questions");
                        JSONArray ja2 = new JSONArray();
                        JSONObject jo3;
                        // Options A and B are required, and getString throws if either is missing.
                        // C and D are added only when present and non-null, so AS holds two to
                        // four single-key objects. For example, a null C gives
                        // [{"A":..},{"B":..},{"D":..}].
                        for (int i = 0; i < ja1.length(); i++) {
                            jo3 = ja1.getJSONObject(i);
                            JSONObject jo2 = new JSONObject();
                            JSONArray array = new JSONArray();
                            JSONObject jo4 = new JSONObject();
                            jo4.put("A", jo3.getString("answer_option_A"));
                            array.put(jo4);
                            JSONObject jo5 = new JSONObject();
                            jo5.put("B", jo3.getString("answer_option_B"));
                            array.put(jo5);
                            JSONObject jo6 = new JSONObject();
                            if (!jo3.isNull("answer_option_C")) {
                                jo6.put("C", jo3.getString("answer_option_C"));
                                array.put(jo6);
                            }
                            JSONObject jo7 = new JSONObject();
                            if (!jo3.isNull("answer_option_D")) {
                                jo7.put("D", jo3.getString("answer_option_D"));
                                array.put(jo7);
                            }
                            jo2.put("AS", array);//AS
                            jo2.put("Q", jo3.getString("question"));
                            // Every question is labelled "multiple choice", unlike QT in the
                            // header, which carries the exam code.
                            jo2.put("QT", "multiple choice");
                            jo2.put("NM", jo3.getString("negative_marks"));
                            jo2.put("C", jo3.getString("correct_answer"));
                            jo2.put("ASP", jo3.getString("aspect_name"));
                            jo2.put("M", jo3.getString("marks"));
                            // Copied with get rather than getString, so the number keeps its JSON
                            // type.
                            jo2.put("QNUMBER", jo3.get("question_number"));
                            ja2.put(jo2);
                        }
                        JSONObject qs = new JSONObject();
                        qs.put("ED", ja);
                        qs.put("QS", ja2);
                        String exam_details = qs.toString();
                        // For description "Math" and student "7" this gives
                        // "push@@Math@@{...}@@0:::7". The download path builds the same string
                        // without the "@@0" segment.
                        String item_details = "push@@" + jo1.getString("exam_description") + "@@" + exam_details + "@@" + 0 + ":::" + student_id;
                        Message messageToSend;
                        // The handler receives this with what set to
                        // SendExam_Comin_From_Remote_Teacher and the string as obj, one second
                        // later.
                        messageToSend = HomeScreen.mTaskHandler.obtainMessage(HomeScreen.TaskHandler.SendExam_Comin_From_Remote_Teacher, item_details);
                        HomeScreen.mTaskHandler.sendMessageDelayed(messageToSend, 1000);
                    }
                }
            } catch (Exception e) {
                // Reached by the non-JSON markers from doInBackground and by any missing key while
                // building the payload.
                e.printStackTrace();
                Toast.makeText(mActivity, "Error while downloading..", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Inner (non-static) class, so it reads the outer json, mActivity and mContext and writes the
     * outer result.
     */
    public class DownLoadFiles extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute on the UI thread, before doInBackground checks free space
         * against it.
         */
        StorageInfo storageInfo;
        /**
         * Checked for every chunk: while true, chunks are written and onPostExecute pushes the
         * exam; false stops the copy and makes it show "Download cancelled".
         */
        boolean downloadFile = true;
        /**
         * Set by any per-file exception and forces the final result to "false" even if later files
         * succeed.
         */
        boolean anyFileFailed = false;
        /**
         * Progress in percent, raised by 100/n after each attempted file.
         */
        double progreessCount = 0;
        double countIncrementBy = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            storageInfo = new StorageInfo();
        }

        @Override
        protected String doInBackground(String... fileUrl) {
            try {
                List<String> extractedUrls = new ArrayList<String>();
                // "files" is an array of arrays of URL strings, flattened in order. For example,
                // [["u1","u2"],["u3"]] yields three downloads.
                JSONArray jArray = json.getJSONArray("files");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONArray eachElement = jArray.getJSONArray(i);
                    for (int j = 0; j < eachElement.length(); j++) {
                        extractedUrls.add(eachElement.getString(j));
                    }
                }
                progreessCount = 0;
                File folder = new File((ParamDefaults.QUESTION_DIRECTORY));
                // mkdir creates only the last directory level, so the parent of QUESTION_DIRECTORY
                // must already exist.
                if (!folder.exists())
                    folder.mkdir();
                for (int i = 0; i < extractedUrls.size(); i++) {
                    HttpURLConnection urlConnection = null;
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        // With 4 URLs this is 25.0, so progress reads 25, 50, 75 and 100.
                        countIncrementBy = 100.0 / extractedUrls.size();
                        URL url = new URL(extractedUrls.get(i).toString());
                        urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setDoOutput(false);
                        urlConnection.connect();
                        // getContentLength returns -1 when the server sends no length; -3 never
                        // exceeds free space, so such files skip the space check.
                        final int lenghtOfFile = urlConnection.getContentLength();
                        // Requires three times the file size in free internal memory; a 100 MB
                        // file needs 300 MB. The long cast keeps the multiplication from
                        // overflowing int.
                        if ((long) lenghtOfFile * 3 > storageInfo.getAvailableInternalMemorySize()) {
                            if (isCancelled())
                                break;
                            // The dialog is posted through HomeScreen.mTaskHandler rather than
                            // shown from this background thread.
                            HomeScreen.mTaskHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Utilities.showNOSpaceAlertDialog(mActivity, mContext.getResources().getString(R.string.not_enough_space_title), mContext.getResources().getString(R.string.not_enough_space_text1) + " " + Utilities.convertFileSizeToMB(lenghtOfFile * 3) + " " + mContext.getResources().getString(R.string.not_enough_space_text2), false);
                                }
                            });
                            // "nospace" matches neither branch of onPostExecute, so no toast
                            // follows. The break also skips the remaining files.
                            result = "nospace";
                            break;
                        }
                        Log.d("Type for request ", urlConnection.getContentType());
                        Log.d("Type for request ", String.valueOf(urlConnection.getContentLength()));
                        input = urlConnection.getInputStream();
                        // The local name is the last URL path segment, so two URLs ending in the
                        // same name write the same file, and the later one wins.
                        String path[] = (extractedUrls.get(i)).split("/");
                        File _file = new File(folder, path[path.length - 1]);
                        output = new FileOutputStream(_file);
                        byte data[] = new byte[1024 * 4];
                        int count = 0;
                        // A zero-length file never enters the body, so it leaves result unchanged.
                        // A single empty file therefore keeps the initial "false" and ends in the
                        // error toast.
                        while ((count = input.read(data, 0, 1024)) != -1) {
                            if (downloadFile) {
                                output.write(data, 0, count);
                                // Set per written chunk, while a failing file sets "false". Any
                                // failed file makes the final value "false" once all files are
                                // processed.
                                result = "true";
                            } else
                                break;
                        }
                        // Closes on the success path only; exceptions clean up through
                        // closeQuietly in the catch below.
                        output.close();
                        input.close();
                        urlConnection.disconnect();
                    } catch (Exception e) {
                        // A failed file does not stop the loop; the next URL is still tried.
                        e.printStackTrace();
                        result = "false";
                        anyFileFailed = true;
                        closeQuietly(output);
                        closeQuietly(input);
                        if (urlConnection != null)
                            urlConnection.disconnect();
                    }
                    // Advanced for failed files too, so progress reaches 100 unless the no-space
                    // break ends the loop.
                    progreessCount += countIncrementBy;
                    // onProgressUpdate is empty, so these values are not displayed.
                    publishProgress("" + progreessCount);
                }
            } catch (Exception e) {
                // Covers failures before the loop, such as a missing "files" key or a malformed
                // entry.
                e.printStackTrace();
                result = "false";
            }
            // Example: file 1 fails (result "false", flag set), then file 2 succeeds (result
            // "true"), and the final value is still "false".
            if (anyFileFailed && "true".equals(result))
                result = "false";
            // The returned string is the outer field itself, which onPostExecute reads directly.
            return result;
        }

        /**
         * Swallows close errors so cleanup inside the catch cannot throw a second exception out of
         * the loop.
         */
        private void closeQuietly(Closeable c) {
            if (c == null)
                return;
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String success) {
            // Reads the outer result field; "nospace" or any other value shows nothing.
            if (result.equalsIgnoreCase("true")) {
                try {
                    if (downloadFile) {
                        JSONObject jo1 = json.getJSONObject("details");
                        JSONObject jo = new JSONObject();
                        jo.put("QID", jo1.getString("exam_id"));
                        jo.put("TD", jo1.getString("exam_duration_in_seconds"));
                        jo.put("QC", jo1.getString("exam_description"));
                        jo.put("QT", jo1.getString("exam_code"));
                        JSONArray ja = new JSONArray();
                        ja.put(jo);
                        JSONArray ja1 = json.getJSONArray("questions");
                        JSONArray ja2 = new JSONArray();
                        JSONObject jo3;
                        for (int i = 0; i < ja1.length(); i++) {
                            jo3 = ja1.getJSONObject(i);
                            JSONObject jo2 = new JSONObject();
                            JSONArray array = new JSONArray();
                            JSONObject jo4 = new JSONObject();
                            jo4.put("A", jo3.getString("answer_option_A"));
                            array.put(jo4);
                            JSONObject jo5 = new JSONObject();
                            jo5.put("B", jo3.getString("answer_option_B"));
                            array.put(jo5);
                            JSONObject jo6 = new JSONObject();
                            if (!jo3.isNull("answer_option_C")) {
                                jo6.put("C", jo3.getString("answer_option_C"));
                                array.put(jo6);
                            }
                            JSONObject jo7 = new JSONObject();
                            if (!jo3.isNull("answer_option_D")) {
                                jo7.put("D", jo3.getString("answer_option_D"));
                                array.put(jo7);
                            }
                            jo2.put("AS", array);//AS
                            jo2.put("Q", jo3.getString("question"));
                            jo2.put("QT", "multiple choice");
                            jo2.put("NM", jo3.getString("negative_marks"));
                            jo2.put("C", jo3.getString("correct_answer"));
                            jo2.put("ASP", jo3.getString("aspect_name"));
                            jo2.put("M", jo3.getString("marks"));
                            jo2.put("QNUMBER", jo3.get("question_number"));
                            ja2.put(jo2);
                        }
                        JSONObject qs = new JSONObject();
                        qs.put("ED", ja);
                        qs.put("QS", ja2);
                        String exam_details = qs.toString();
                        // Unlike the no-file path in the outer onPostExecute, no "@@0" segment
                        // comes before ":::".
                        String item_details = "push@@" + jo1.getString("exam_description") + "@@" + exam_details + ":::" + student_id;
                        Message messageToSend;
                        messageToSend = HomeScreen.mTaskHandler.obtainMessage(HomeScreen.TaskHandler.SendExam_Comin_From_Remote_Teacher, item_details);
                        HomeScreen.mTaskHandler.sendMessageDelayed(messageToSend, 1000);
                        // The toast appears at once, while the push message is delivered one
                        // second later.
                        Toast.makeText(mActivity, "Download completed", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mActivity, "Download cancelled", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // A parse failure after a successful download only prints the stack trace; no
                    // toast is shown.
                    e.printStackTrace();
                }
            } else if (result.equalsIgnoreCase("false")) {
                // The red background sets this failure toast apart from the plain "Download
                // completed" one.
                Toast errorToast = Toast.makeText(mActivity, "Error while downloading..", Toast.LENGTH_LONG);
                errorToast.getView().setBackgroundColor(Color.RED);
                errorToast.show();
            }
        }
    }
}
