/*
 * Fetches a teacher's exam list from the portal and stores it in the local MasterDB. When the
 * reply says exam files exist, it first downloads and unpacks an archive. The outer task posts the
 * user id and the locally stored exam ids, and onPostExecute parses the reply into
 * mainExamDetailsJson and deletes the listed exams. It then either calls insertIntoDb at once or
 * starts DownLoadExamFiles, which saves the archive under QUESTION_DIRECTORY and starts UnZipTask;
 * that task unpacks it, calls insertIntoDb and then confirmDownloadStatusRequest on its background
 * thread. insertIntoDb reads the shared mainExamDetailsJson and reports failure through the
 * insertFailed field, so it must run after the reply is parsed. Most outcomes reach the user as a
 * toast and reach TeacherExam.mTaskHandler as a NOTIFY_ADAPTER_EXAM_LIST or
 * UPDATE_DURING_EXAM_UPLOAD_FAILED message.
 */
package com.ralvatix.one.exam.teacher;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvatix.one.exam.result.datastructure.ExamData;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.StorageInfo;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * doInBackground ignores its arguments. Its result string is either the reply body, null, or one
 * of the markers "Exception", "ConnectTimeoutException" or "IllegalArgumentException", and
 * onPostExecute tells these apart by text.
 */
public class DownloadExamResources extends AsyncTask<String, Void, String> {

    private final String TAG = this.getClass().getSimpleName();
    public Context mContext;
    public String teacher_id = null;
    /**
     * Sent as user_id, and also used in the archive URL and in the local file name
     * exam_user_<id>.zip, so the request, the download and the saved file all refer to the same
     * user.
     */
    int portalUserId = 0;
    /**
     * Set in onPostExecute and read later by insertIntoDb, possibly from UnZipTask's background
     * thread; while it is still null, insertIntoDb does nothing.
     */
    JSONObject mainExamDetailsJson = null;
    /**
     * Written on the background thread and read in onPostExecute, where AsyncTask makes the write
     * visible. It becomes true once a 200 reply arrives, and is then replaced by what
     * Utilities.dLinkResponseCodeHandle returns for the body.
     */
    boolean internetStatus = false;
    private DfoeProgressDialog mDfoeProgressDialog = null;
    private DfoeProgressDialog mDfoeSyncDialog = null;
    private MasterDB masterDB;
    /**
     * Reset at the start of each insertIntoDb call and set when any JSON field is missing or has
     * the wrong type; each caller checks it right after the call.
     */
    private boolean insertFailed = false;
    /**
     * The MasterDB instance is fetched once here, and the inner tasks reach it through this outer
     * object.
     */
    public DownloadExamResources(Context context, int portalUserId, String teacher_id) {
        mContext = context;
        this.portalUserId = portalUserId;
        this.teacher_id = teacher_id;
        masterDB = MasterDB.getInstance(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... arg0) {
        final String dfoeBaseUrl = "https://exams.example/portal/api/user_exams";
        String result = null;
        // Create http cliet object to send request to server
        HttpClient httpClient = new DefaultHttpClient();
        // Create Request to server and get response
        HttpPost httpRequest;
        HttpParams connParams = httpClient.getParams();
        // A connect timeout of zero means HttpClient waits for the connection without a time
        // limit.
        HttpConnectionParams.setConnectionTimeout(connParams, 0);

        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries user_id, existing_exam_ids and exam_type "T", labelled as JSON with
            // a UTF-8 content encoding header.
            httpRequest = new HttpPost(dfoeBaseUrl);
            jsonObject.put("user_id", portalUserId);
            // existing_exam_ids is whatever masterDB.edSendExamIdsToserver returns, placed into
            // the JSON as is.
            jsonObject.put("existing_exam_ids", masterDB.edSendExamIdsToserver());
            jsonObject.put("exam_type", "T");
            StringEntity se = new StringEntity(jsonObject.toString());
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            se.setContentEncoding("UTF-8");
            httpRequest.setEntity(se);
            Log.d("reqest", httpRequest.toString());
            HttpResponse httpResponse = httpClient.execute(httpRequest);
            // Any status other than 200 leaves internetStatus false and falls through to return
            // "Exception", which onPostExecute reports as a communication error.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                internetStatus = true;
                String strResponse = String.valueOf(httpResponse.getStatusLine().getStatusCode());
                if (httpResponse.getEntity() != null) {
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    Log.d("content:", inputStream.toString());
                    BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder str = new StringBuilder();
                    String line = null;
                    // readLine drops line breaks, so the stored body is the reply with its
                    // newlines removed.
                    while ((line = in.readLine()) != null) {
                        str.append(line);
                    }
                    Log.d("TOTALCONTENT:", str.toString());
                    result = str.toString();

                    internetStatus = Utilities.dLinkResponseCodeHandle(result, internetStatus);
                    return result;
                } else {
                    // A 200 reply with no entity returns null. onPostExecute then throws a
                    // NullPointerException on result.equalsIgnoreCase, which its last catch only
                    // logs.
                    return null;
                }


            } else {
                internetStatus = false;
            }
        } catch (ConnectTimeoutException e) {
            Log.e(TAG, "ConnectTimeoutException");
            return "ConnectTimeoutException";
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException");
            return "IllegalArgumentException";
        } catch (Exception e) {
            Log.e(TAG, "Exception");
        } finally {
            // Runs on every path, including the early returns, so the connection manager is
            // released each time.
            httpClient.getConnectionManager().shutdown();
        }
        return "Exception";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            // Branch order matters here. If internetStatus is true, an "Exception" result skips
            // the first two branches and reaches the JSON parse, where new JSONObject("Exception")
            // throws and the JSONException catch shows the same error toast. A result of
            // "IllegalArgumentException" with internetStatus false matches no branch, so nothing
            // is shown or sent.
            if (result.equalsIgnoreCase("Exception") && !internetStatus) {
                if (TeacherExam.mTaskHandler != null) {
                    TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
                }
                Utilities.showToastWithCornerRadius(mContext, "Error while communicating with server", 1);
            } else if (result.equalsIgnoreCase("ConnectTimeoutException") && !internetStatus) {

                if (TeacherExam.mTaskHandler != null) {
                    TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
                }
                Utilities.showToastWithCornerRadius(mContext, "Server is down", 1);
            } else if (internetStatus) {
                // Kept in a field because insertIntoDb reads it later, possibly only after the
                // archive download and unzip have finished.
                mainExamDetailsJson = new JSONObject(result.toString().trim());
                String zipurl = new String();
                // Deletions happen before the status check, so they still apply when status is
                // false or when the later insert fails.
                if (mainExamDetailsJson.has("deleted_exam_ids")) {
                    JSONArray dId = mainExamDetailsJson.getJSONArray("deleted_exam_ids");
                    if (dId != null && dId.length() > 0) {
                        for (int i = 0; i < dId.length(); i++) {
                            // Each id is passed to masterDB.DeleteExams one at a time as a string;
                            // an empty array deletes nothing.
                            masterDB.DeleteExams(dId.getString(i));
                        }
                    }
                }

                // getBoolean and getInt throw JSONException when status or no_of_files is absent,
                // which leads to the error toast in the catch below.
                if (mainExamDetailsJson.getBoolean("status")) {
                    // When there are files to fetch, insertion waits for DownLoadExamFiles and
                    // then UnZipTask; this method returns at once and shows nothing yet.
                    if (mainExamDetailsJson.getInt("no_of_files") > 0) {
                        // There is zip file to download.Call Asynch task to download zip file
                        zipurl = "https://exams.example/portal/installer/exam_user_files/"
                                + portalUserId;
                        new DownLoadExamFiles().execute(zipurl);
                        /*
                         * insertIntoDb() method will invoke from DownLoadExamFiles
                         * class on successfull download of zip file
                         */
                    } else {
                        insertIntoDb();
                        if (insertFailed) {
                            // Throwing a JSONException sends a failed insert to the catch below,
                            // which sends UPDATE_DURING_EXAM_UPLOAD_FAILED and shows the error
                            // toast.
                            throw new JSONException("Invalid exam data");
                        }
                        Utilities.showToastWithCornerRadius(mContext, "Successfully downloaded", Toast.LENGTH_SHORT);
                        if (TeacherExam.mTaskHandler != null) {
                            TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.NOTIFY_ADAPTER_EXAM_LIST);
                        }
                    }
                } else {

                    // A false status is reported only when the context is a TeacherExam; from any
                    // other context nothing is shown. The list refresh message is sent before the
                    // failure message, and the toast text comes from the reply's message field.
                    if (mContext instanceof TeacherExam) {
                        if (TeacherExam.mTaskHandler != null) {
                            TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.NOTIFY_ADAPTER_EXAM_LIST);
                        }
                        if (TeacherExam.mTaskHandler != null) {
                            TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
                        }
                        Utilities.showToastWithCornerRadius(mContext,
                                mainExamDetailsJson.getString("message"),
                                Toast.LENGTH_LONG);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException");
            if (TeacherExam.mTaskHandler != null) {
                TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
            }
            Utilities.showToastWithCornerRadius(mContext, "Error while communicating with server", 1);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException");
        } catch (Exception e) {
            Log.e(TAG, "Exception");
        }
    }


    /**
     * For each entry of EXAMS, writes the exam details, then its sections, sub-sections and
     * questions to masterDB, in that order. Any missing required key or wrong type throws a
     * JSONException, which stops the walk and sets insertFailed; rows already written for earlier
     * exams or earlier steps are not removed here. A reply without EXAMS inserts nothing and
     * counts as success.
     */
    private void insertIntoDb() {
        insertFailed = false;
        if (mainExamDetailsJson != null) {
            JSONArray exams, question_sections, question_sub_sections, questions;
            JSONObject exam_details, aExam, question_section, question_sub_section, aQuestion;
            try {
                if (mainExamDetailsJson.has("EXAMS")) {
                    exams = mainExamDetailsJson.getJSONArray("EXAMS");
                    for (int k = 0; k < exams.length(); k++) {

                        aExam = exams.getJSONObject(k);
                        exam_details = aExam.getJSONObject("EXAM_DETAILS");

                        // Exam details
                        masterDB.ExamDetailsAddDetails(new ExamData(exam_details.getInt("exam_id"), exam_details.getInt("exam_category_id"), exam_details.getString("question_sequence"), exam_details.getString("exam_code"),
                                exam_details.getString("exam_description"), exam_details.getInt("exam_duration_in_seconds"), exam_details.getString("subject_name"), exam_details.getString("exam_category_name"), exam_details.getString("class_instances"), exam_details.getString("subject_id")));

                        // Question Sections
                        question_sections = aExam.getJSONArray("QUESTION_SECTIONS");
                        // getJSONArray above throws when QUESTION_SECTIONS is absent, so an exam
                        // with no sections must still send an empty array. The same applies to
                        // QUESTION_SUB_SECTIONS and QUESTIONS.
                        if (question_sections.length() > 0) {
                            for (int i = 0; i < question_sections.length(); i++) {
                                question_section = question_sections.getJSONObject(i);
                                masterDB.sectionAddSection(new ExamData(question_section.getInt("question_section_id"), question_section.getInt("question_section_number"), question_section.getString("question_section_description"), question_section.getInt("question_section_index"), question_section.getString("evaluation_method"), question_section.getInt("question_type_id"), question_section.getInt("exam_id"), question_section.getString("question_type")));
                            }
                        }

                        // Question Sub Sections
                        question_sub_sections = aExam.getJSONArray("QUESTION_SUB_SECTIONS");
                        if (question_sub_sections.length() > 0) {
                            for (int i = 0; i < question_sub_sections.length(); i++) {
                                question_sub_section = question_sub_sections.getJSONObject(i);
                                masterDB.subSectionAddSebuSection(new ExamData(question_sub_section.getInt("question_sub_section_id"), question_sub_section.getString("question_sub_section_description"), question_sub_section.getInt("question_section_id"), question_sub_section.getInt("exam_id")));
                            }
                        }


                        // Questions
                        questions = aExam.getJSONArray("QUESTIONS");
                        for (int j = 0; j < questions.length(); j++) {
                            aQuestion = questions.getJSONObject(j);
                            // Each text field starts as an empty string, so a value that is absent
                            // or JSON null reaches the database as "" rather than null.
                            String question = "", question_explanation = "", answer_option_A = "", answer_option_B = "", answer_option_C = "", answer_option_D = "", answer_option_E = "", answer_option_F = "", answer_option_G = "", answer_option_H = "", answer_option_I = "", answer_option_J = "", fill_up_blank_1 = "", fill_up_blank_2 = "", fill_up_blank_3 = "", fill_up_blank_4 = "", fill_up_blank_5 = "";
                            int aspectId = 0, topicId = 0;
                            String topicname = "", aspect_name = "";
                            // isNull is true both for a missing key and for an explicit JSON null,
                            // so either case keeps the default. Present values go through
                            // replaceImgSrcSerToLoc to rewrite their image paths.
                            if (aQuestion.isNull("question")) {
                            } else {
                                question = replaceImgSrcSerToLoc(aQuestion.getString("question"));
                            }

                            if (aQuestion.isNull("question_explanation")) {
                            } else {
                                question_explanation = replaceImgSrcSerToLoc(aQuestion.getString("question_explanation"));
                            }

                            if (aQuestion.isNull("answer_option_A")) {
                            } else {
                                answer_option_A = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_A"));
                            }

                            if (aQuestion.isNull("answer_option_B")) {
                            } else {
                                answer_option_B = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_B"));
                            }

                            if (aQuestion.isNull("answer_option_C")) {
                            } else {
                                answer_option_C = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_C"));
                            }

                            if (aQuestion.isNull("answer_option_D")) {
                            } else {
                                answer_option_D = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_D"));
                            }
                            if (aQuestion.isNull("answer_option_E")) {
                            } else {
                                answer_option_E = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_E"));
                            }
                            if (aQuestion.isNull("answer_option_F")) {
                            } else {
                                answer_option_F = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_F"));
                            }
                            if (aQuestion.isNull("answer_option_G")) {
                            } else {
                                answer_option_G = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_G"));
                            }
                            if (aQuestion.isNull("answer_option_H")) {
                            } else {
                                answer_option_H = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_H"));
                            }
                            if (aQuestion.isNull("answer_option_I")) {
                            } else {
                                answer_option_I = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_I"));
                            }
                            if (aQuestion.isNull("answer_option_J")) {
                            } else {
                                answer_option_J = replaceImgSrcSerToLoc(aQuestion.getString("answer_option_J"));
                            }

                            if (aQuestion.isNull("fill_up_blank_1")) {
                            } else {
                                fill_up_blank_1 = replaceImgSrcSerToLoc(aQuestion.getString("fill_up_blank_1"));
                            }

                            if (aQuestion.isNull("fill_up_blank_2")) {
                            } else {
                                fill_up_blank_2 = replaceImgSrcSerToLoc(aQuestion.getString("fill_up_blank_2"));
                            }

                            if (aQuestion.isNull("fill_up_blank_3")) {
                            } else {
                                fill_up_blank_3 = replaceImgSrcSerToLoc(aQuestion.getString("fill_up_blank_3"));
                            }

                            if (aQuestion.isNull("fill_up_blank_4")) {
                            } else {
                                fill_up_blank_4 = replaceImgSrcSerToLoc(aQuestion.getString("fill_up_blank_4"));
                            }

                            if (aQuestion.isNull("fill_up_blank_5")) {
                            } else {
                                fill_up_blank_5 = replaceImgSrcSerToLoc(aQuestion.getString("fill_up_blank_5"));
                            }

                            // The aspect and topic ids default to 0 and their names to "" when
                            // absent or null; they are the only optional non-text fields.
                            if (!aQuestion.isNull("aspect_id"))
                                aspectId = aQuestion.getInt("aspect_id");
                            if (!aQuestion.isNull("topic_id"))
                                topicId = aQuestion.getInt("topic_id");
                            if (!aQuestion.isNull("topic_name"))
                                topicname = aQuestion.getString("topic_name");
                            if (!aQuestion.isNull("aspect_name"))
                                aspect_name = aQuestion.getString("aspect_name");
                            // The remaining fields are read with getInt or getString with no null
                            // check, so if any one is absent the whole insert fails. getString
                            // also accepts numeric ids and returns their text form.
                            masterDB.queAddQuestions(new ExamData(aQuestion.getInt("question_id"),
                                    question,
                                    aQuestion.getInt("question_number"),
                                    aQuestion.getString("difficulty_level"),
                                    question_explanation,
                                    topicId,
                                    aspectId,
                                    answer_option_A,
                                    answer_option_B,
                                    answer_option_C,
                                    answer_option_D,
                                    answer_option_E,
                                    answer_option_F,
                                    answer_option_G,
                                    answer_option_H,
                                    answer_option_I,
                                    answer_option_J,
                                    fill_up_blank_1,
                                    fill_up_blank_2,
                                    fill_up_blank_3,
                                    fill_up_blank_4,
                                    fill_up_blank_5,
                                    aQuestion.getString("correct_answer"),
                                    aQuestion.getInt("marks"),
                                    aQuestion.getInt("negative_marks"),
                                    aQuestion.getString("question_attachments"),
                                    aQuestion.getString("study_attachments"),
                                    aQuestion.getString("question_section_id"),
                                    aQuestion.getString("question_sub_section_id"),
                                    aQuestion.getInt("exam_id"),
                                    topicname,
                                    aspect_name));
                        }


                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
                insertFailed = true;
            }
        }

    }

    /**
     * First removes every literal "{{ base_url }}" placeholder. Then, for each src="..." value, it
     * takes everything up to and including the last '/' and replaces that prefix throughout the
     * text with "capture/img/". For example, src="/files/q/12/a.png" gives the prefix
     * "/files/q/12/" and becomes src="capture/img/a.png". A src without '/' gives an empty prefix
     * and is left unchanged. Any exception is swallowed and the text processed so far is returned.
     */
    private String replaceImgSrcSerToLoc(String aQuestion) {
        try {
            aQuestion = aQuestion.replaceAll("[{][{][ ][b][a][s][e][_][u][r][l][ ][}][}]", "");
            Pattern p = Pattern.compile("src=\"(.*?)\"");
            // The matcher scans the text as it stood after the placeholder removal. Later
            // replacements change aQuestion but not what the matcher sees, so each original src
            // value is visited once.
            Matcher m = p.matcher(aQuestion);

            while (m.find()) {
                String str = m.group(1);
                int lastindex = str.lastIndexOf('/');
                String str1 = str.substring(0, lastindex + 1);
                if (str1.length() > 0) {
                    // String.replace rewrites every occurrence of the prefix, not only the one
                    // inside this src, so the same path elsewhere in the text changes too.
                    aQuestion = aQuestion.replace(str1, "capture/img/");
                }
            }
        } catch (Exception e) {

        }
        return aQuestion;
    }

    /**
     * Deletes the children before the directory itself, because File.delete fails on a non-empty
     * directory. The results of delete are ignored.
     */
    private void deleteRecursive(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        dir.delete();
    }

    /**
     * Unzip an entry from a zip file.
     *
     * @param aZipFile the zip file which contains the entry.
     * @param aEntry   an entry in the zip file.
     * @param aDir     the directory where the contents of the entry should be unzipped.
     * @throws IOException
     */
    private void unzipEntry(ZipFile aZipFile, ZipEntry aEntry, String aDir) throws IOException {

        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;

        try {

            // A directory entry only needs its directory created; the finally block still runs,
            // but both streams are still null.
            if (aEntry.isDirectory()) {
                createDir(entryFile(aDir, aEntry.getName()));
                return;
            }

            // entryFile throws an IOException for names that resolve outside aDir, and that
            // exception passes on to the caller.
            File outputFile = entryFile(aDir, aEntry.getName());
            // Parent folders are created first because FileOutputStream does not create missing
            // directories.
            if (!outputFile.getParentFile().exists()) {
                createDir(outputFile.getParentFile());
            }

            inputStream = new BufferedInputStream(aZipFile.getInputStream(aEntry));
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
        } finally {
            // The output stream is flushed and closed before the input stream, and each is closed
            // only if it was opened.
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Resolve a zip entry name against the target directory, rejecting names
     * that would resolve outside of it.
     */
    private File entryFile(String aDir, String aName) throws IOException {
        // Both paths are made canonical so that "..", "." and symbolic links are resolved before
        // they are compared.
        File base = new File(aDir).getCanonicalFile();
        File target = new File(base, aName).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator stops a sibling such as /data/exams2 from passing as inside
        // /data/exams. A name that resolves to the directory itself is allowed.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.equals(base) && !target.getPath().startsWith(prefix)) {
            throw new IOException("Zip entry outside target dir: " + aName);
        }
        // The returned file uses the plain, non-canonical path built from aDir and aName.
        return new File(aDir, aName);
    }

    /**
     * Create a directory if it doesn't exist.
     *
     * @param aDir the directory to create.
     */
    private void createDir(File aDir) {
        // An existing path returns at once, even if it is a file. mkdirs also creates any missing
        // parents, and its failure becomes an unchecked RuntimeException.
        if (aDir.exists()) {
            return;
        } else {
            if (!aDir.mkdirs()) {
                throw new RuntimeException("Can not create dir " + aDir);
            }
        }
    }


    /**
     * created to confirm download success from android to server.
     */
    private void confirmDownloadStatusRequest() {
        // Called from UnZipTask's background thread, so the blocking execute call below stays off
        // the UI thread.
        String sendDownloadStatusURL = "https://exams.example/portal/api/download_status";

        // Create http cliet object to send request to server
        HttpClient Client = new DefaultHttpClient();
        // Create Request to server and get response
        HttpPost httpost = new HttpPost(sendDownloadStatusURL);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("staff_id", teacher_id);
            // exam_id holds the id list from masterDB, read after insertIntoDb has written the new
            // exams.
            jsonObject.put("exam_id", masterDB.edSendExamIdsToserver());

            StringEntity se = new StringEntity(jsonObject.toString());
            Log.d("confirmation request ", jsonObject.toString());
            Log.d("confirmation request ", masterDB.edSendExamIdsToserver().toString());
            se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpost.setEntity(se);
            Log.d("reqest", httpost.toString());
            HttpResponse response = Client.execute(httpost);

            String result1 = String.valueOf(response.getStatusLine().getStatusCode());
            Log.d("confirmation response code", result1);
            // The zip is deleted whatever status code comes back; only an exception while building
            // or sending the request leaves it on disk.
            File file = new File(ParamDefaults.QUESTION_DIRECTORY + "exam_user_" + portalUserId + ".zip"); // download confirmed, delete the zip file.
            if (file.exists()) {
                file.delete();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Releases the connection on both the success and the exception paths.
            Client.getConnectionManager().shutdown();
        }
    }


    /**
     * Background Async Task to download file
     */
    public class DownLoadExamFiles extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute on the UI thread, before doInBackground reads it.
         */
        StorageInfo storageInfo;
        /**
         * Checked for each chunk and again in onPostExecute; while it is true, every chunk read is
         * counted and written.
         */
        boolean downloadFile = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            storageInfo = new StorageInfo();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            // Returns "true" once at least one chunk was written, "length_zero" when the server
            // reports no positive length, and "false" on any exception or on an empty body.
            int contentLength = 0;
            String zipExists = "false";
            long availableInternalMemorySize = 0;
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(false);
                contentLength = connection.getContentLength();
                int sizeCompare = 0;
                // getContentLength gives -1 when the length is unknown and 0 for an empty body.
                // Both take the length_zero path, which onPostExecute treats as having no files to
                // fetch.
                if (contentLength > 0) {
                    long requestedSize = contentLength;
                    availableInternalMemorySize = storageInfo.getAvailableInternalMemorySize();
                    if (requestedSize < availableInternalMemorySize) {
                        sizeCompare = -1;
                    } else if (requestedSize == availableInternalMemorySize) {
                        sizeCompare = 0;
                    } else if (requestedSize > availableInternalMemorySize) {
                        sizeCompare = 1;
                    }
                    // The input below is read through url.openStream, which opens its own request
                    // to the URL instead of reusing connection.
                    Log.d("content Type for request ", connection.getContentType());
                    Log.d("content Type for request ", String.valueOf(connection.getContentLength()));
                    // input stream to read file - with 8k buffer
                    input = new BufferedInputStream(url
                            .openStream());
                    File root = new File(ParamDefaults.QUESTION_DIRECTORY);
                    // mkdir creates only the last directory level, so the parent of
                    // QUESTION_DIRECTORY must already exist.
                    if (!root.exists())
                        root.mkdir();

                    // The file name is fixed per user, so a new download overwrites the previous
                    // archive for that user.
                    File file = new File(root, "exam_user_" + portalUserId + ".zip");
                    // Output stream to write file
                    output = new FileOutputStream(file);

                    byte data[] = new byte[4096];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {

                        if (downloadFile) {
                            // Progress is the share of requestedSize received so far: after 2048
                            // of 8192 bytes, 2048 * 100 / 8192 = 25. The long multiply keeps total
                            // * 100 from overflowing an int.
                            total += count;
                            // publishing the progress....
                            int per = (int) (total * 100l / requestedSize);

                            publishProgress("" + per);

                            // writing data to file
                            output.write(data, 0, count);
                            zipExists = "true";
                            // a negative percentage means the server reported a wrong content length; log it
                            if (per < 0) {
                                // The line is appended to log.txt under StorezipFileLocation,
                                // together with the time and both numbers.
                                Utilities.CreateLogFileAndAppendData(
                                        ParamDefaults.StorezipFileLocation + "log.txt",
                                        "\n\n" + Utilities.getTime() + "ContentSync" + "\n" + "value HttpURLConnection.getContentLength() from server is " + String.valueOf(contentLength) + "\n" + "Updated value in the downloading progressbar is " + per);
                            }

                        } else {
                            break;
                        }
                    }
                    // flushing output
                    output.close();

                    // closing streams
                    input.close();
                    // Returning here still runs the finally block, which closes the already closed
                    // streams again without effect.
                    return zipExists;
                } else {
                    zipExists = "length_zero";
                }


            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a missing content type in the Log.d call or a failed
                // write, reports the download as failed.
                zipExists = "false";
            } finally {
                try {
                    if (output != null)
                        output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null)
                        input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return zipExists;
        }

        /**
         * Strings from publishProgress arrive here on the UI thread and are not displayed.
         */
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String result) {
            // result is never null here, because every path in doInBackground returns one of the
            // three strings.
            if (result.equalsIgnoreCase("true")) {
                try {
                    if (downloadFile == true) {
                        // The arguments are ordered target directory, then zip path, matching
                        // path[0] and path[1] in UnZipTask, so the archive is unpacked into the
                        // same folder it was saved in.
                        new UnZipTask().execute(ParamDefaults.QUESTION_DIRECTORY, ParamDefaults.QUESTION_DIRECTORY
                                + "exam_user_" + portalUserId + ".zip");
                    } else {
                        if (TeacherExam.mTaskHandler != null) {
                            TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
                        }
                        Utilities.showToastWithCornerRadius(mContext, "Download cancelled", Toast.LENGTH_LONG);
                        // Cancelling deletes the whole QUESTION_DIRECTORY tree, not just the
                        // partial archive.
                        File root = new File(ParamDefaults.QUESTION_DIRECTORY);
                        deleteRecursive(root);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (result.equalsIgnoreCase("length_zero")) {
                // length_zero means there is no archive to unpack, so the reply is inserted right
                // away on the UI thread.
                insertIntoDb();
                if (insertFailed) {
                    if (TeacherExam.mTaskHandler != null) {
                        TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
                    }
                    Utilities.showToastWithCornerRadius(mContext, "Error while saving exam data", Toast.LENGTH_LONG);
                } else {
                    Utilities.showToastWithCornerRadius(mContext, "Exam data successfully saved", Toast.LENGTH_SHORT);
                    if (TeacherExam.mTaskHandler != null) {
                        TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.NOTIFY_ADAPTER_EXAM_LIST);
                    }
                }

            } else {
                // Covers "false" and any other result.
                if (TeacherExam.mTaskHandler != null) {
                    TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
                }
                Utilities.showToastWithCornerRadius(mContext, "\"Error while downloading..", Toast.LENGTH_LONG);
            }

        }

    }

    /**
     * Runs unpacking, insertion and the server confirmation in sequence on one background thread,
     * then reports the combined outcome on the UI thread.
     */
    private class UnZipTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... path) {
            // path[0] is the target directory and path[1] is the archive file.
            String filePath = path[1];
            String dir = path[0];
            boolean is_unzipping = false;// is true if unzip successfully.
            File zipfile = new File(filePath);
            try {
                // A missing archive leaves is_unzipping false, so nothing is inserted and the
                // failure toast is shown.
                if (zipfile.exists()) {
                    File directory = new File(dir);
                    createDir(directory);
                    // An IOException from unpacking returns false and skips the insert.
                    Utilities.unZipFileForContentAndMaster(zipfile, directory);
                    is_unzipping = true;
                }
            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return is_unzipping;
            }
            if (is_unzipping) {
                insertIntoDb();
                // The confirmation is sent only after a complete insert. It catches its own
                // failures, so they do not change the result.
                is_unzipping = !insertFailed;
                if (is_unzipping) {
                    confirmDownloadStatusRequest();
                }
            }
            return is_unzipping;

        }

        @Override
        protected void onPostExecute(Boolean unzipSuccess) {
            if (unzipSuccess) {
                if (TeacherExam.mTaskHandler != null) {
                    TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.NOTIFY_ADAPTER_EXAM_LIST);
                }
                Utilities.showToastWithCornerRadius(mContext, "Successfully downloaded", Toast.LENGTH_SHORT);
            } else {
                if (TeacherExam.mTaskHandler != null) {
                    TeacherExam.mTaskHandler.sendEmptyMessage(TeacherExam.TaskHandler.UPDATE_DURING_EXAM_UPLOAD_FAILED);
                }
                Utilities.showToastWithCornerRadius(mContext, "Error while unzipping zip file..", Toast.LENGTH_LONG);
            }
        }
    }
}
