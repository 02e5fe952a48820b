/*
 * Runs a teacher-side content sync as an IntentService: it posts a JSON summary of the ids the
 * local database already holds, then applies the server's reply to local tables and downloads the
 * content files the reply lists. Control runs from onStart, which reads the ids from the intent
 * extras, to onHandleIntent, then createJsonDa, then makeJsonObjReqDa. A reply whose status is
 * "true" has its content metadata cached in content_detils and its non-file data applied by
 * insertValuesInTables, then DownLoadFiles fetches each file and writes that file's content row;
 * any other status goes through insertDatainDb. Bound clients register a Messenger through
 * IncomingHandler and receive status text and download progress from sendStringMessageToUI and
 * sendIntegerMessageToUI.
 */
package com.ralvatix.one.master.teacher;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.contentprovider.db.pojo.ContentDetails;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.StorageInfo;
import com.ralvatix.one.master.utility.Utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each start request runs onHandleIntent once on the IntentService worker thread, but that call
 * only queues a network request and returns. The reply is handled later in the Volley listeners
 * and in AsyncTasks, which is why the reply and the content map are kept in fields rather than
 * local variables.
 */
public class ContentSyncIntentService extends IntentService
{

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Database singleton set in onCreate. Every id read for the request body and every write from
     * the reply goes through it.
     */
    private MasterDB masterDB;
    /**
     * Most recent server reply, assigned in the success listener before any table is written.
     * DownLoadFiles reads its filenames array and MovingFiles applies it to tables again, so it
     * must be set before either task is executed.
     */
    private JSONObject json;
    /**
     * Content records built from user_data.contents, keyed by content_filename. It is rebuilt for
     * every successful reply and looked up once per downloaded file, so a content row is written
     * only for a name that appears in both the contents list and the filenames list.
     */
    private HashMap<String, ContentDetails> content_detils;
    /**
     * Teacher id from the teacherId extra. It is sent as staff_id and passed as the owner to the
     * DB delete helpers and the timetable and calendar rename helpers.
     */
    private int userId = 0;
    /**
     * Portal user id. Zero makes onHandleIntent skip the request; otherwise it names the per-user
     * content directory that downloads are written into.
     */
    private int portalUserId = 0;
    boolean isRetry = false;
    private String tag_json_obj = "jobj_req";


    /**
     * Message codes shared with bound clients. Register and unregister arrive with replyTo set to
     * the client's Messenger; MSG_SET_STRING_VALUE is sent out with status text under the key
     * messageToSend, and MSG_IN_COMING_VALUE is sent out with the download percentage in arg1.
     */
    static final int MSG_REGISTER_CLIENT = 1;
    static final int MSG_UNREGISTER_CLIENT = 2;
    static final int MSG_IN_COMING_VALUE = 3;
    static final int MSG_SET_STRING_VALUE = 4;

    /**
     * The handler is created while the service object is constructed, so it runs on the looper of
     * the constructing thread, not on the IntentService worker. onBind hands its binder to
     * clients.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler());

    public ContentSyncIntentService()
    {
        // The name given here is used for the worker thread that runs onHandleIntent.
        super("ContentSyncIntentService");
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set before any intent is handled. portalUserId only gets a provisional value from the
        // home screen's static field here; onStart replaces it with the value from the intent.
        masterDB = MasterDB.getInstance(this);
        portalUserId = HomeScreen.portalUserId;
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        // The starting intent must carry an extras bundle; a missing key reads as 0. Both fields
        // are written before super.onStart queues the intent to the worker, so onHandleIntent sees
        // the values of the request that started it.
        userId = intent.getExtras().getInt("teacherId");
        portalUserId = intent.getExtras().getInt("portalUserId");
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // A zero portal id means there is no user to sync for, so no request is built or sent.
        if (portalUserId != 0)
        {
            sendStringMessageToUI("Connecting...");
            // Builds the body from the current database state and queues the POST. This call
            // returns at once; everything after the reply happens in makeJsonObjReqDa's listeners.
            makeJsonObjReqDa(createJsonDa());
        }
        else
        {
            if (!isRetry)
            {
                // Asks the home screen's handler to run CONTENT_SYNC again after 2000 ms, by which
                // time a portal user id may be available.
                HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.CONTENT_SYNC, 2000L);
            }

        }

    }

    /**
     * Builds the POST body from masterDB: the teacher and portal ids plus arrays of the local
     * room, content, subject, content type, class, session, student and pulse ids. Values are read
     * at call time. If a JSONException occurs partway through, the keys added before it are still
     * returned and the request is sent with them.
     */
    private JSONObject createJsonDa()
    {
        JSONObject postData = new JSONObject();
        try
        {
            // staff_id is sent as a string, while user_id is taken from the home screen's static
            // id and sent as a number.
            postData.put("staff_id", userId + "");
            postData.put("user_id", HomeScreen.portalUserId);
            postData.put("existing_room_ids", masterDB.getExistingRoomIds());
            postData.put("existing_content_ids", masterDB.getContentIdsForSync());
            JSONArray contentClassInstances = masterDB.getContentClassInstanceForSync();
            // An empty array, or one whose only element prints as {}, counts as nothing to report.
            // Example: for [{}] the length is 1 and getString(0) returns "{}", so the first branch
            // runs.
            if (contentClassInstances.length() == 0 || (contentClassInstances.length() == 1 && contentClassInstances.getString(0).equals("{}")))
            {
                // org.json's put with a null value removes the key, so in this case the body has
                // no content_class_instances entry at all.
                postData.put("content_class_instances", null);
            }
            else
            {
                postData.put("content_class_instances", masterDB.getContentClassInstanceForSync());
            }
            postData.put("subjects", masterDB.getSubjectClassId());
            postData.put("content_types", masterDB.getContentTypeIdsForSync());
            List<JSONArray> classIds = masterDB.getClassAndClassIstanceIdsForSync();
            // The DB helper returns class ids at index 0 and class instance ids at index 1; it
            // must return at least two arrays or get(1) throws.
            postData.put("existing_class_ids", classIds.get(0));
            postData.put("existing_class_instance_ids", classIds.get(1));
            postData.put("existing_session_ids", masterDB.getSessionIDForContentSync());
            postData.put("existing_session_user_ids", masterDB.getSessionUsersForContentSync());
            Log.d("existing_user_ids", masterDB.getSessionUsersForContentSync().toString());
            postData.put("existing_session_class_instance_ids", masterDB.getSessionClassInstanceIDForContentSync());
            Log.d("existing_instance_ids", masterDB.getSessionClassInstanceIDForContentSync().toString());
            postData.put("existing_students", masterDB.getStudentsIdVersionContentSync());
            postData.put("existing_pulse_ids", masterDB.getPulseIDsForContentSync());
            String json = postData.toString();

            // Logcat cuts long lines, so a body over 4000 characters is logged in 4000-character
            // slices. Example: a 9500-character body gives chunkCount 9500 / 4000 = 2; i = 0 logs
            // 0–4000, i = 1 logs 4000–8000, and i = 2 has max 12000, which passes the length, so
            // it logs from 8000 to the end.
            if(json.length() > 4000) {
                Log.v(TAG, "sb.length = " + json.length());
                int chunkCount = json.length() / 4000;     // integer division
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= json.length()) {
                        Log.v(TAG, "chunk " + i + " of " + chunkCount + ":" + json.substring(4000 * i));
                    } else {
                        Log.v(TAG, "chunk " + i + " of " + chunkCount + ":" + json.substring(4000 * i, max));
                    }
                }
            } else {
                Log.v(TAG, json.toString());
            }
            Log.d("existing_students",masterDB.getStudentsIdVersionContentSync().toString());
            Log.d("json content sync",postData.toString());

        }catch(JSONException e){
            e.printStackTrace();
        }
        return postData;
    }

    private HashMap<String,String> createJsonObjReq()
    {
        HashMap postData = new HashMap();
        try
        {
            postData.put("staff_id", userId + "");
            postData.put("user_id", "" + HomeScreen.portalUserId);
            postData.put("existing_room_ids", masterDB.getExistingRoomIds().toString().replace("\"", "'"));
            postData.put("existing_content_ids", null);
            postData.put("content_class_instances", null);
            postData.put("subjects", masterDB.getSubjectClassId().toString().replace("\"", "'"));
            postData.put("content_types", masterDB.getContentTypeIdsForSync().toString().replace("\"", "'"));
            List<JSONArray> classIds = masterDB.getClassAndClassIstanceIdsForSync();
            postData.put("existing_class_ids", classIds.get(0).toString().replace("\"", "'"));
            postData.put("existing_class_instance_ids", classIds.get(1).toString().replace("\"", "'"));
            postData.put("existing_session_ids", masterDB.getSessionIDForContentSync().toString().replace("\"", "'"));
            postData.put("existing_session_user_ids", masterDB.getSessionUsersForContentSync().toString().replace("\"", "'"));
            postData.put("existing_session_class_instance_ids", masterDB.getSessionClassInstanceIDForContentSync().toString().replace("\"", "'"));
            postData.put("existing_students", null);
            postData.put("existing_pulse_ids", masterDB.getPulseIDsForContentSync().toString().replace("\"", "'"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Applies a reply whose status is not "true": user and participant details, sessions, pulse
     * questions and the per-institution tables, then stores the database version and shows the
     * server's message. No files are downloaded on this path. Any array fetched with getJSONArray
     * that is missing throws JSONException, which skips every later step; steps already run are
     * not undone here.
     */
    private void insertDatainDb(JSONObject response)
    {
        try
        {
            JSONObject userData = response.getJSONObject("user_data");
            JSONArray institutions_data = response.getJSONArray("institution_data");

            if (userData.has("user_details"))
            {
                // The signed-in user and each participant go through the same addUserDetails call.
                masterDB.addUserDetails(userData.getJSONObject("user_details"));
            }
            if (userData.has("participant_user_details"))
            {
                JSONArray participantUserDetails = userData.getJSONArray("participant_user_details");
                for (int i = 0; i < participantUserDetails.length(); i++)
                {
                    JSONObject user_details = participantUserDetails.getJSONObject(i);
                    masterDB.addUserDetails(user_details);
                }
            }
            // New sessions are inserted, then updated_sessions is written in update mode (last
            // argument 1), and only afterwards are deleted sessions removed, so a session listed
            // both as updated and as deleted ends up removed.
            masterDB.insertDataToDB(30, userData.getJSONArray("sessions"), 0);
            masterDB.insertDataToDB(30, userData.getJSONArray("updated_sessions"), 1);
            masterDB.deleteDataFromTable(userData.getJSONArray("deleted_contents"), userId + "");
            deleteSession(userData.getJSONArray("deleted_sessions"));
            masterDB.insertDataToDB(29, userData.getJSONArray("session_user"), 0);
            // After the per-id deletes in deleteSession, the same deleted list is also handed to
            // the DB helper together with the teacher id.
            masterDB.deleteSessionsFromTable(userData.getJSONArray("deleted_sessions"),userId+"");
            deleteSessionUsers(userData.getJSONArray("deleted_session_user"));
            // the home screen's session grid shows the sessions as they now are
            if (HomeScreen.mTaskHandler != null)
            {
                HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.REFRESH_SESSION_LIST);
            }
            if (userData.has("device_exceptions"))
            {
                // device_exceptions is stored through the session manager as the raw string from
                // the reply.
                SessionManager sessionObj = SessionManager.getInstance(HomeScreen.context);
                String details = userData.getString("device_exceptions");
                sessionObj.setExceptionalDeviceDetails(details);
            }

            // new_pulse_questions is required in every reply, since a missing key throws here; the
            // updated and deleted pulse lists are optional and checked with has first.
            if (userData.getJSONArray("new_pulse_questions").length() > 0) {
                masterDB.insertDataToDB(26, userData.getJSONArray("new_pulse_questions"), 0);
            }
            if (userData.has("updated_pulse_questions"))
            {
                updatePulseQuestions(userData);
            }
            if(userData.has("deleted_pulse_questions"))
            {
                if(userData.getJSONArray("deleted_pulse_questions").length()>0)
                {
                    deletePulseQuestions(userData.getJSONArray("deleted_pulse_questions"));
                }
            }

            // For each institution, base rows (content class instances, subjects, classes, class
            // instances) are inserted before the update lists that change them, and deleted
            // students are removed before updated_students is applied.
            for (int i = 0; i < institutions_data.length(); i++)
            {
                JSONObject institutionObj = institutions_data.getJSONObject(i);
                masterDB.insertDataToDB(6, institutionObj.getJSONArray("content_class_instance"), 0);
                masterDB.insertDataToDB(3, institutionObj.getJSONArray("subjects"), 0);
                masterDB.insertDataToDB(2, institutionObj.getJSONArray("classes"), 0);
                masterDB.insertDataToDB(21, institutionObj.getJSONArray("class_instances"), 0);
                // Only subject_id and version are rewritten for each listed content class
                // instance, matched on its content_class_instance_id.
                if (institutionObj.has("updated_content_class_instance") && institutionObj.getJSONArray("updated_content_class_instance").length() > 0)
                {
                    for (int j = 0; j < institutionObj.getJSONArray("updated_content_class_instance").length(); j++)
                    {
                        masterDB.updateDataToDB("content_class_instance", getContentClassInstanceValue(institutionObj.getJSONArray("updated_content_class_instance").getJSONObject(j)), "content_class_instance_id = " + institutionObj.getJSONArray("updated_content_class_instance").getJSONObject(j).getString("content_class_instance_id"));
                    }
                }
                // update_classes is required; each listed class row is rewritten with the full
                // value set from getClassContentValue, matched on class_id.
                for (int j = 0; j < institutionObj.getJSONArray("update_classes").length(); j++)
                {
                    masterDB.updateDataToDB("classes", getClassContentValue(institutionObj.getJSONArray("update_classes").getJSONObject(j)), "class_id = " + institutionObj.getJSONArray("update_classes").getJSONObject(j).getString("class_id"));
                }
                if (institutionObj.has("update_class_instances") && institutionObj.getJSONArray("update_class_instances").length() > 0)
                {
                    masterDB.insertDataToDB(21, institutionObj.getJSONArray("update_class_instances"), 1);
                }
                masterDB.insertDataToDB(31, institutionObj.getJSONArray("session_class_instance"), 0);
                masterDB.insertDataToDB(8, institutionObj.getJSONArray("students"), 0);
                masterDB.deleteSubjectsFromTable(institutionObj.getJSONArray("deleted_subjects"), userId + "");
                masterDB.deleteSessionClassInstancesFromTable(institutionObj.getJSONArray("deleted_session_class_instance"), userId + "");
                deleteStudents(institutionObj.getJSONArray("deleted_students"));
                updateStudentsData(institutionObj.getJSONArray("updated_students"));
                masterDB.insertDataToDB(39, institutionObj.getJSONArray("rooms"), 0);
                if (institutionObj.has("updated_rooms") && institutionObj.getJSONArray("updated_rooms").length() > 0)
                {
                    masterDB.insertDataToDB(39, institutionObj.getJSONArray("updated_rooms"), 1);
                }
                if (institutionObj.has("deleted_rooms"))
                {
                    deleteRooms(institutionObj.getJSONArray("deleted_rooms"));
                }
                if (institutionObj.has("staff"))
                {
                    // The staff and institution arrays are optional and are handed with the
                    // teacher id to the timetable and calendar rename helpers.
                    Utilities.renameTimeTable(institutionObj.getJSONArray("staff"), userId + "");
                }
                if (institutionObj.has("institution"))
                {
                    Utilities.renameCalendar(institutionObj.getJSONArray("institution"), userId + "");
                }
            }
            SessionManager sessionObj = SessionManager.getInstance(ContentSyncIntentService.this);
            // Stores the session manager's database version through masterDB, and only after every
            // table step above has run without an exception.
            masterDB.inertDBVersion(sessionObj.getSpDbVersion());
            Toast.makeText(ContentSyncIntentService.this, response.getString("message"), Toast.LENGTH_LONG).show();

            // A message starting with "No New Content" ends the sync: the sync bar is hidden when
            // the current screen has one, and the service is stopped.
            if(response.getString("message").startsWith("No New Content")){
                // HomeScreen's layout has no content sync bar, so this stays null there
                if (HomeScreen.linearLayoutContentSync != null)
                {
                    HomeScreen.linearLayoutContentSync.setVisibility(View.GONE);
                }
                Intent stopIntent = new Intent(HomeScreen.context, ContentSyncIntentService.class);
                stopService(stopIntent);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Builds the full column set for one classes row from the server object. Every key must be
     * present, and institution_id, staff_id and version are read with getInt, so a missing key or
     * a non-numeric value throws JSONException and ends the caller's apply at that point.
     */
    private ContentValues getClassContentValue(JSONObject classObject) throws JSONException
    {
        ContentValues values = new ContentValues();
        values.put("internet_ssid",classObject.getString("internet_ssid"));
        values.put("internet_password",classObject.getString("internet_password"));
        values.put("class_id",classObject.getString("class_id"));
        values.put("class_name",classObject.getString("class_name"));
        values.put("section_name",classObject.getString("section_name"));
        values.put("class_code",classObject.getString("class_code"));
        values.put("institution_id",classObject.getInt("institution_id"));
        values.put("staff_id",classObject.getInt("staff_id"));
        values.put("internet_ssid",classObject.getString("internet_ssid"));
        values.put("internet_password",classObject.getString("internet_password"));
        values.put("internet_type",classObject.getString("internet_type"));
        values.put("created_at",classObject.getString("created_at"));
        values.put("updated_at",classObject.getString("updated_at"));
        values.put("version",classObject.getInt("version"));
        values.put("ipush_name",classObject.getString("ipush_name"));
        return values;
    }

    /**
     * Copies only subject_id and version, both as strings; no other column of the
     * content_class_instance row is included in the update.
     */
    private ContentValues getContentClassInstanceValue(JSONObject contentClassInstanceObject) throws JSONException
    {
        ContentValues values = new ContentValues();
        values.put("subject_id",contentClassInstanceObject.getString("subject_id"));
        values.put("version",contentClassInstanceObject.getString("version"));
        return values;
    }

    /**
     * Posts the body as JSON and routes the reply. Status "true" caches the content metadata,
     * applies the non-file tables and starts DownLoadFiles; any other status goes to
     * insertDatainDb. A failed request only reports to the UI and the log; nothing is retried from
     * here.
     */
    private void makeJsonObjReqDa(JSONObject postData)
    {

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://portal.example/app/api/user_content_new", postData, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                sendStringMessageToUI("Connected");
                Log.d(TAG, response.toString());
                if (response != null)
                {
                    json = response;
                    try
                    {
                        // Only the exact text "true" takes the download path; any other status
                        // value, including a missing one that throws, ends up elsewhere.
                        if (response.getString("status").equals("true"))
                        {
                            JSONArray localArray = ContentSyncIntentService.this.json.getJSONObject("user_data").getJSONArray("contents");
                            // A new map for every successful reply, so records from an earlier
                            // sync are never matched against this run's files.
                            content_detils = new HashMap<>();
                            for (int x = 0; x < localArray.length(); x++)
                            {
                                JSONObject localObject = localArray.getJSONObject(x);
                                // A JSON null reads back as the string "null" and is stored as 0.
                                // Example: "institution_id": null gives 0, while "institution_id":
                                // 12 gives 12.
                                int content_institution_id = localObject.getString("institution_id").equals("null") ? 0 : localObject.getInt("institution_id");
                                // staff_id, class_instance_id and encryption_version are optional
                                // and default to 0 when the key is absent.
                                int staff_id = localObject.has("staff_id") ? localObject.getInt("staff_id") : 0;
                                int class_instance_id = localObject.has("class_instance_id") ? localObject.getInt("class_instance_id") : 0;
                                int encrypt_version = localObject.has("encryption_version") ? localObject.getInt("encryption_version") : 0;
                                // The server's value is kept when it is T in either case, so "t"
                                // stays "t"; any other value becomes "F".
                                String vaporize = (localObject.getString("vaporize")).equalsIgnoreCase("T") ? localObject.getString("vaporize") : "F";
                                com.ralvatix.one.master.contentprovider.db.pojo.ContentDetails contentObj = null;
                                contentObj = new ContentDetails(localObject.getInt("content_id"),
                                        localObject.getString("content_description"),
                                        localObject.getString("content_isbn"),
                                        localObject.getString("content_upc"),
                                        localObject.getString("author"),
                                        localObject.getInt("content_type_id"),
                                        localObject.getString("content_privilege"),
                                        localObject.getString("content_catalog_type"),
                                        localObject.getString("content_filename"),
                                        localObject.getString("keywords"),
                                        content_institution_id,
                                        staff_id,
                                        localObject.getString("created_at"),
                                        localObject.getString("updated_at"),
                                        class_instance_id,
                                        localObject.getInt("version"),
                                        localObject.getString("encryption_status"),
                                        localObject.getString("content_coverpage_filename"),
                                        localObject.getString("encryption_salt"),
                                        vaporize,
                                        encrypt_version);
                                // Keyed by file name so the download loop can find the record for
                                // each file it fetches; when two records share a file name, the
                                // later one replaces the earlier.
                                content_detils.put(localObject.getString("content_filename"), contentObj);
                            }
                            // Tables other than the content rows are applied before any file
                            // arrives; each content row is added by DownLoadFiles once its file is
                            // written.
                            insertValuesInTables(ContentSyncIntentService.this.json);
                            // The download task takes its list of files from the filenames array
                            // in json, which was assigned above.
                            new DownLoadFiles().execute("https://portal.example/app/installer/user_files/" + ContentSyncIntentService.this.portalUserId + "/content_sync");
                        }
                        else
                        {
                            insertDatainDb(response);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                sendStringMessageToUI("Please try again later ! ");
                Log.d(TAG, "Error: " + error.getMessage());
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // In Volley NoConnectionError is a subclass of NetworkError, so it must be tested
                // before the NetworkError branch. Timeouts and lost connections are the only
                // errors shown as a toast; the rest are only logged.
                if (error instanceof TimeoutError || error instanceof NoConnectionError)
                {
                    Toast.makeText(ContentSyncIntentService.this, "TimedOut Error", Toast.LENGTH_LONG).show();
                    Log.d(TAG, "Error: " + "TimeoutError ");
                }
                else if (error instanceof AuthFailureError)
                {
                    Log.d(TAG, "Error: " + "AuthFailureError ");
                }
                else if (error instanceof ServerError)
                {
                    Log.d(TAG, "Error: " + "ServerError ");
                }
                else if (error instanceof NetworkError)
                {
                    Log.d(TAG, "Error: " + "NetworkError ");
                }
                else if (error instanceof ParseError)
                {
                    Log.d(TAG, "Error: " + "ParseError ");
                }
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                // The request declares a JSON body in the headers, and getBodyContentType below
                // returns the same type.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }

            @Override
            public String getBodyContentType()
            {
                return "application/json; charset=utf-8";
            }
        };
        // The request is added to the application-wide Volley queue under this tag.
        MasterTApplication.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj_login");

    }
    /**
     * Applies a status "true" reply before its files download: user details, updated and deleted
     * contents, content types, sessions, pulse questions and the per-institution tables. New
     * content rows are left to DownLoadFiles, and the database version is written only after a
     * fully successful download. Any exception, including a missing array, skips the remaining
     * steps and sends an error line to the UI.
     */
    private void insertValuesInTables(JSONObject response)
    {
        try
        {
            JSONObject userData = response.getJSONObject("user_data");
            JSONArray institutions_data = response.getJSONArray("institution_data");
            if (userData.has("user_details"))
            {
                masterDB.addUserDetails(userData.getJSONObject("user_details"));
            }
            if (userData.has("participant_user_details"))
            {
                JSONArray participantUserDetails = userData.getJSONArray("participant_user_details");
                for (int i = 0; i < participantUserDetails.length(); i++)
                {
                    JSONObject user_details = participantUserDetails.getJSONObject(i);
                    masterDB.addUserDetails(user_details);
                }
            }
            masterDB.updateContentTable(userData.getJSONArray("updated_contents"), userId + "");
            masterDB.deleteDataFromTable(userData.getJSONArray("deleted_contents"), userId + "");
            // Session users from deleted_session_user are removed before new session users are
            // inserted below.
            deleteSessionUsers(userData.getJSONArray("deleted_session_user"));
            masterDB.insertDataToDB(7, userData.getJSONArray("content_types"), 0);
            masterDB.insertDataToDB(30, userData.getJSONArray("sessions"), 0);
            masterDB.insertDataToDB(30, userData.getJSONArray("updated_sessions"), 1);
            deleteSession(userData.getJSONArray("deleted_sessions"));
            masterDB.insertDataToDB(29, userData.getJSONArray("session_user"), 0);
            // the home screen's session grid shows the sessions as they now are
            if (HomeScreen.mTaskHandler != null)
            {
                HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.REFRESH_SESSION_LIST);
            }
            if (userData.has("device_exceptions"))
            {
                SessionManager sessionObj = SessionManager.getInstance(HomeScreen.context);
                String details = userData.getString("device_exceptions");
                sessionObj.setExceptionalDeviceDetails(details);
            }

            if (userData.has("updated_pulse_questions"))
            {
                updatePulseQuestions(userData);
            }
            if(userData.has("deleted_pulse_questions"))
            {
                if(userData.getJSONArray("deleted_pulse_questions").length()>0)
                {
                    deletePulseQuestions(userData.getJSONArray("deleted_pulse_questions"));
                }
            }
            if (userData.getJSONArray("new_pulse_questions").length() > 0)
            {
                masterDB.insertDataToDB(26, userData.getJSONArray("new_pulse_questions"), 0);
            }

            for (int i = 0; i < institutions_data.length(); i++)
            {
                JSONObject institutionObj = institutions_data.getJSONObject(i);
                // Within each institution, removed and updated students and updated classes are
                // applied before the insert lists that follow.
                deleteStudents(institutionObj.getJSONArray("deleted_students"));
                updateStudentsData(institutionObj.getJSONArray("updated_students"));
                for (int j = 0; j < institutionObj.getJSONArray("update_classes").length(); j++)
                {
                    masterDB.updateDataToDB("classes", getClassContentValue(institutionObj.getJSONArray("update_classes").getJSONObject(j)), "class_id = " + institutionObj.getJSONArray("update_classes").getJSONObject(j).getString("class_id"));
                }
                if (institutionObj.has("staff"))
                {
                    Utilities.renameTimeTable(institutionObj.getJSONArray("staff"), userId + "");
                }
                if (institutionObj.has("institution"))
                {
                    Utilities.renameCalendar(institutionObj.getJSONArray("institution"), userId + "");
                }
                masterDB.insertDataToDB(6, institutionObj.getJSONArray("content_class_instance"), 0);
                masterDB.insertDataToDB(3, institutionObj.getJSONArray("subjects"), 0);
                masterDB.insertDataToDB(2, institutionObj.getJSONArray("classes"), 0);
                masterDB.insertDataToDB(21, institutionObj.getJSONArray("class_instances"), 0);
                masterDB.insertDataToDB(31, institutionObj.getJSONArray("session_class_instance"), 0);
                masterDB.insertDataToDB(8, institutionObj.getJSONArray("students"), 0);
                masterDB.insertDataToDB(39, institutionObj.getJSONArray("rooms"), 0);
                if (institutionObj.has("updated_rooms") && institutionObj.getJSONArray("updated_rooms").length() > 0)
                {
                    masterDB.insertDataToDB(39, institutionObj.getJSONArray("updated_rooms"), 1);
                }
                if (institutionObj.has("deleted_rooms"))
                {
                    deleteRooms(institutionObj.getJSONArray("deleted_rooms"));
                }
                if (institutionObj.has("update_class_instances") && institutionObj.getJSONArray("update_class_instances").length() > 0)
                {
                    masterDB.insertDataToDB(21, institutionObj.getJSONArray("update_class_instances"), 1);
                }
            }

        }
        catch (Exception e)
        {
            Log.e(TAG, "Error while applying sync data", e);
            sendStringMessageToUI("Error while syncing,Please try again !");
        }
    }

    private void createDir(File dir)
    {
        if (dir.exists())
        {
            return;
        }
        if (!dir.mkdirs())
        {
            throw new RuntimeException("Can not create dir " + dir);
        }
    }

    /**
     * Copies a file or a whole tree. Directories are created and walked child by child; files are
     * streamed in 1024-byte blocks and overwrite an existing target. The first failure throws
     * IOException and stops the copy, leaving the files copied so far in place.
     */
    public void copyDirectory(File sourceLocation, File targetLocation) throws IOException
    {

        if (sourceLocation.isDirectory())
        {
            if (!targetLocation.exists() && !targetLocation.mkdirs())
            {
                throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
            }

            // list() gives bare names, so each child is paired with a target of the same name
            // under targetLocation.
            String[] children = sourceLocation.list();
            for (int i = 0; i < children.length; i++)
            {
                copyDirectory(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        }
        else
        {

            // make sure the target's parent directory exists
            File directory = targetLocation.getParentFile();
            // Creates missing parent directories so a single file can be copied into a tree that
            // does not exist yet.
            if (directory != null && !directory.exists() && !directory.mkdirs())
            {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }
    
            InputStream in = new FileInputStream(sourceLocation);
            try
            {
                OutputStream out = new FileOutputStream(targetLocation);
                try
                {
                    // Copy the bits from input stream to output stream
                    byte[] buf = new byte[1024];
                    int len;
                    // Each pass writes exactly the bytes that were read, so a short final block is
                    // not padded.
                    while ((len = in.read(buf)) > 0)
                    {
                        out.write(buf, 0, len);
                    }
                }
                finally
                {
                    // The nested finally blocks close the output before the input, and the input
                    // is still closed when opening the output throws.
                    out.close();
                }
            }
            finally
            {
                in.close();
            }
        }
    }

    /**
     * Copies the teacher-id update directory into the portal-user content directory, then applies
     * the stored reply to tables, clears the update zip location and reports completion. Its
     * tables step uses this class's own insertValuesInTables, which also inserts every content row
     * and stores the database version.
     */
    public class MovingFiles extends AsyncTask<Void, Void, Void>
    {

        protected void onPreExecute()
        {
            super.onPreExecute();
            sendStringMessageToUI("Moving the file...");
        }

        protected Void doInBackground(Void... unused)
        {
            // copy the update files into the user's content directory
            File app1File = new File(ParamDefaults.UPDATEFILESDIRECTORY + userId);
            File app2File = new File(ParamDefaults.CONTENTDIRECOTY + portalUserId);
            try
            {
                // A failed copy is only printed; onPostExecute still applies the tables and
                // reports completion.
                copyDirectory(app1File, app2File);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(Void unused)
        {
            super.onPostExecute(unused);
            try
            {
                insertValuesInTables(ContentSyncIntentService.this.json);
                // The update zip location is cleared only after the tables step, which catches its
                // own exceptions.
                deleteRecursive(new File(ParamDefaults.StoreUpdatezipFileLocation));
                sendStringMessageToUI("Content Sync Completed.");
                Utilities.showToastWithCornerRadius(ContentSyncIntentService.this,"Sync Completed",Toast.LENGTH_SHORT);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Toast.makeText(ContentSyncIntentService.this, "Error while moving files..", Toast.LENGTH_LONG).show();
            }

        }

        /**
         * The same steps as the outer insertValuesInTables, plus a bulk insertDataToDB(5,
         * contents) call and the database version write at the end. Inside this task it is the
         * method that onPostExecute calls.
         */
        private void insertValuesInTables(JSONObject response)
        {
            try
            {
                JSONObject userData = response.getJSONObject("user_data");
                JSONArray institutions_data = response.getJSONArray("institution_data");
                if (userData.has("user_details"))
                {
                    masterDB.addUserDetails(userData.getJSONObject("user_details"));
                }
                if (userData.has("participant_user_details"))
                {
                    JSONArray participantUserDetails = userData.getJSONArray("participant_user_details");
                    for (int i = 0; i < participantUserDetails.length(); i++)
                    {
                        JSONObject user_details = participantUserDetails.getJSONObject(i);
                        masterDB.addUserDetails(user_details);
                    }
                }
                masterDB.updateContentTable(userData.getJSONArray("updated_contents"), userId + "");
                masterDB.deleteDataFromTable(userData.getJSONArray("deleted_contents"), userId + "");
                deleteSessionUsers(userData.getJSONArray("deleted_session_user"));
                masterDB.insertDataToDB(5, userData.getJSONArray("contents"), 0);
                masterDB.insertDataToDB(7, userData.getJSONArray("content_types"), 0);
                masterDB.insertDataToDB(30, userData.getJSONArray("sessions"), 0);
                masterDB.insertDataToDB(30, userData.getJSONArray("updated_sessions"), 1);
                deleteSession(userData.getJSONArray("deleted_sessions"));
                masterDB.insertDataToDB(29, userData.getJSONArray("session_user"), 0);
                if (userData.has("device_exceptions"))
                {
                    SessionManager sessionObj = SessionManager.getInstance(HomeScreen.context);
                    String details = userData.getString("device_exceptions");
                    sessionObj.setExceptionalDeviceDetails(details);
                }

                if (userData.has("updated_pulse_questions"))
                {
                    updatePulseQuestions(userData);
                }
                if(userData.has("deleted_pulse_questions"))
                {
                    if(userData.getJSONArray("deleted_pulse_questions").length()>0)
                    {
                        deletePulseQuestions(userData.getJSONArray("deleted_pulse_questions"));
                    }
                }
                if (userData.getJSONArray("new_pulse_questions").length() > 0)
                {
                    masterDB.insertDataToDB(26, userData.getJSONArray("new_pulse_questions"), 0);
                }

                for (int i = 0; i < institutions_data.length(); i++)
                {
                    JSONObject institutionObj = institutions_data.getJSONObject(i);
                    deleteStudents(institutionObj.getJSONArray("deleted_students"));
                    updateStudentsData(institutionObj.getJSONArray("updated_students"));
                    for (int j = 0; j < institutionObj.getJSONArray("update_classes").length(); j++)
                    {
                        masterDB.updateDataToDB("classes", getClassContentValue(institutionObj.getJSONArray("update_classes").getJSONObject(j)), "class_id = " + institutionObj.getJSONArray("update_classes").getJSONObject(j).getString("class_id"));
                    }
                    if (institutionObj.has("staff"))
                    {
                        Utilities.renameTimeTable(institutionObj.getJSONArray("staff"), userId + "");
                    }
                    if (institutionObj.has("institution"))
                    {
                        Utilities.renameCalendar(institutionObj.getJSONArray("institution"), userId + "");
                    }
                    masterDB.insertDataToDB(6, institutionObj.getJSONArray("content_class_instance"), 0);
                    masterDB.insertDataToDB(3, institutionObj.getJSONArray("subjects"), 0);
                    masterDB.insertDataToDB(2, institutionObj.getJSONArray("classes"), 0);
                    masterDB.insertDataToDB(21, institutionObj.getJSONArray("class_instances"), 0);
                    masterDB.insertDataToDB(31, institutionObj.getJSONArray("session_class_instance"), 0);
                    masterDB.insertDataToDB(8, institutionObj.getJSONArray("students"), 0);
                    masterDB.insertDataToDB(39, institutionObj.getJSONArray("rooms"), 0);
                    if (institutionObj.has("updated_rooms") && institutionObj.getJSONArray("updated_rooms").length() > 0)
                    {
                        masterDB.insertDataToDB(39, institutionObj.getJSONArray("updated_rooms"), 1);
                    }
                    if (institutionObj.has("deleted_rooms"))
                    {
                        deleteRooms(institutionObj.getJSONArray("deleted_rooms"));
                    }
                    if (institutionObj.has("update_class_instances") && institutionObj.getJSONArray("update_class_instances").length() > 0)
                    {
                        masterDB.insertDataToDB(21, institutionObj.getJSONArray("update_class_instances"), 1);
                    }
                }
                SessionManager sessionObj = SessionManager.getInstance(ContentSyncIntentService.this);
                masterDB.inertDBVersion(sessionObj.getSpDbVersion());

            }
            catch (Exception e)
            {
                Log.e(TAG, "Error while applying sync data", e);
                sendStringMessageToUI("Error while syncing,Please try again !");
            }
        }
    }

    private class UnZipTask extends AsyncTask<String, Void, Boolean>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            sendStringMessageToUI("Please Wait...");
        }

        @SuppressWarnings("deprecation")
        @Override
        protected Boolean doInBackground(String... params)
        {
            String filePath = params[1];
            File archiveFile = new File(filePath);
            Boolean flagResponse = false;
            if (archiveFile.exists())
            {
                try
                {
                    File targetDir = new File(ParamDefaults.StorezipFileLocation);
                    createDir(targetDir);
                    Utilities.unZipFileForContentAndMaster(archiveFile, targetDir);
                    return true;
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                    return flagResponse;
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    return flagResponse;
                }
            }
            return flagResponse;
        }

        protected void onPostExecute(Boolean flagResponse)
        {
            if (flagResponse)
            {
                try
                {
                    new MovingFiles().execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            else
            {
                deleteRecursive(new File(ParamDefaults.StoreUpdatezipFileLocation));
                Toast toast = Toast.makeText(ContentSyncIntentService.this, "Error while unzipping zip file..", Toast.LENGTH_LONG);
                sendStringMessageToUI("Error while unzipping zip file,Please try again !");
                View view = toast.getView();
                view.setBackgroundColor(Color.RED);
                toast.show();
            }
        }
    }

    /**
     * Downloads each name in json's filenames array into the portal user's content directory,
     * writing each file's content row after its bytes are saved, and reports progress after every
     * file. result starts null, becomes "true" after the first written block and stays "false"
     * once any file fails; "nospace" ends the run early. onPostExecute acts only on "true" or
     * "false", so a run with no files, or only empty ones, reports nothing.
     */
    public class DownLoadFiles extends AsyncTask<String, String, String>
    {
        String result;
        /**
         * Checked on every block: when false the copy loop stops, and onPostExecute shows a
         * cancelled message instead of completing.
         */
        boolean downloadFile = true;
        StorageInfo storageInfo;
        /**
         * progreessCount adds countIncrementBy, 100 divided by the number of files, once per file.
         */
        double progreessCount = 0.0,countIncrementBy = 0.0;

        protected void onPreExecute()
        {
            super.onPreExecute();
            storageInfo = new StorageInfo();
            sendStringMessageToUI("Downloading files...");
            // Clears the update zip location before the download starts.
            deleteRecursive(new File(ParamDefaults.StoreUpdatezipFileLocation));
        }

        protected String doInBackground(String... f_url)
        {
            try
            {
                // Reads the file list from the shared reply, so json must be set before execute is
                // called; a missing filenames key sends the run to the outer catch with result
                // "false".
                JSONArray fileNames = json.getJSONArray("filenames");
                progreessCount = 0.0;
                // create the user's content folder
                File direct = new File(ParamDefaults.CONTENTDIRECOTY + portalUserId);
                // mkdir creates only the last directory level, so the parent content directory
                // must already exist for this to succeed.
                if (!direct.exists())
                {
                    direct.mkdir();
                }
                for (int i = 0; i < fileNames.length(); i++)
                {
                    try
                    {
                        // Example: four files give 25.0 per file, so clients see 25, 50, 75 and
                        // 100; with three files the int cast turns 33.33 into 33.
                        countIncrementBy = (100.0/ (double) (fileNames.length()));
                        File file = new File(direct, fileNames.get(i).toString());
                        // Both paths are made canonical, which resolves .. segments and links, and
                        // the base ends in a separator so a sibling such as 77 cannot pass for 7.
                        // A name such as ../8/x resolves outside and counts as a failed file.
                        if (!isInsideDirectory(direct, file))
                        {
                            throw new IOException("Invalid file name " + fileNames.get(i).toString());
                        }
                        String fileName = "https://portal.example/app_portal/assets/uploads/files/" + fileNames.get(i).toString();
                        URL url = new URL(fileName);
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setDoOutput(false);
                        urlConnection.connect();
                        // Requires three times the advertised size in free internal storage. The
                        // long cast keeps the product from overflowing int: a 1 GB file times 3 is
                        // larger than Integer.MAX_VALUE. An unknown length is reported as -1 and
                        // always passes.
                        if((long) urlConnection.getContentLength()*3>storageInfo.getAvailableInternalMemorySize())
                        {
                            sendStringMessageToUI("Your device Storage full,Please free up the space and try again !");
                            urlConnection.disconnect();
                            // Returns at once, skipping the remaining files; onPostExecute matches
                            // neither branch, so the storage message sent here is the only report.
                            result="nospace";
                            return result;
                        }
                        else
                        {
                            Log.d("Type for request ", urlConnection.getContentType());
                            Log.d("Type for request ", String.valueOf(urlConnection.getContentLength()));
                            InputStream inputStream = null;
                            OutputStream output = null;
                            try
                            {
                                inputStream = urlConnection.getInputStream();
                                output = new FileOutputStream(file);
                                byte[] buffer = new byte[4 * 1024]; // or other buffer size
                                int read;


                                // Reads up to 1024 bytes per pass into the 4 KB buffer and stops
                                // at end of stream or once downloadFile is false.
                                while ((read = inputStream.read(buffer, 0, 1024)) != -1 && downloadFile)
                                {
                                    output.write(buffer, 0, read);
                                    // A failure on an earlier file keeps result at "false";
                                    // otherwise the first written block sets it to "true".
                                    if (!"false".equals(result))
                                    {
                                        result="true";
                                    }
                                }
                            }
                            finally
                            {
                                // The nested finally blocks close the file, then the stream, then
                                // the connection, each even when the one before throws.
                                try
                                {
                                    if (output != null)
                                    {
                                        output.close();
                                    }
                                }
                                finally
                                {
                                    try
                                    {
                                        if (inputStream != null)
                                        {
                                            inputStream.close();
                                        }
                                    }
                                    finally
                                    {
                                        urlConnection.disconnect();
                                    }
                                }
                            }
                            // The content row is written only after the file's streams are closed,
                            // and only for names that also appear in user_data.contents.
                            if (content_detils.containsKey(fileNames.get(i).toString()))
                            {
                                masterDB.insertContentDataToDB(content_detils.get(fileNames.get(i).toString()));
                            }

                        }
                    }
                    catch (Exception e)
                    {
                        // A failure on one file marks the whole run as failed, but the loop still
                        // goes on to the next file.
                        e.printStackTrace();
                        result = "false";
                    }
                    // Progress advances for failed files too, so every file, fetched or not, moves
                    // the bar one step.
                    progreessCount += countIncrementBy;
                    sendIntegerMessageToUI(progreessCount);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                result = "false";
            }
            return result;
        }

        protected void onProgressUpdate(String... progress)
        {
        }

        @Override
        protected void onPostExecute(String result)
        {
            // Uses the field set by doInBackground. Null means no block was written and no failure
            // occurred, so nothing is shown.
            if (this.result != null)
            {

                if (this.result.equalsIgnoreCase("true"))
                {
                    try
                    {
                        if (downloadFile)
                        {
                            sendStringMessageToUI("Downloaded.");
                            SessionManager sessionObj = SessionManager.getInstance(ContentSyncIntentService.this);
                            // The database version is stored only on this branch, which needs
                            // result "true", so it is reached only when no file failed and storage
                            // was sufficient.
                            masterDB.inertDBVersion(sessionObj.getSpDbVersion());
                            deleteRecursive(new File(ParamDefaults.StoreUpdatezipFileLocation));
                            sendStringMessageToUI("Content Sync Completed.");
                            Utilities.showToastWithCornerRadius(ContentSyncIntentService.this,"Sync Completed",Toast.LENGTH_SHORT);
                        }
                        else
                        {
                            deleteRecursive(new File(ParamDefaults.StoreUpdatezipFileLocation));
                            //noinspection ResourceType
                            Toast.makeText(ContentSyncIntentService.this, "Download cancelled", Toast.LENGTH_LONG).show();
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else if (this.result.equalsIgnoreCase("false"))
                {
                    //noinspection ResourceType
                    Toast toast = Toast.makeText(ContentSyncIntentService.this, "Error while downloading..", Toast.LENGTH_LONG);
                    View view = toast.getView();
                    view.setBackgroundColor(Color.RED);
                    toast.show();
                    sendStringMessageToUI("Error while downloading,Please try again !");
                }
            }
        }
    }

    /**
     * True when file resolves to a path under dir. Example: dir /a/7 with name sub/x gives
     * /a/7/sub/x, which starts with /a/7/ and passes. Making a path canonical can throw
     * IOException, which the caller counts as a failed file.
     */
    private boolean isInsideDirectory(File dir, File file) throws IOException
    {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Deletes a file or tree depth first, since a directory can only be deleted once it is empty.
     * Every error, including a null listing, is swallowed, so callers cannot tell whether anything
     * was removed.
     */
    void deleteRecursive(File fileOrDirectory)
    {
        try
        {
            if (fileOrDirectory.exists())
            {
                if (fileOrDirectory.isDirectory())
                    for (File child : fileOrDirectory.listFiles())
                        deleteRecursive(child);
                if (fileOrDirectory.exists())
                {
                    fileOrDirectory.delete();
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Removes one session_user row per id in the array, with each id quoted as text in the where
     * clause; an empty array does nothing.
     */
    void deleteSessionUsers(JSONArray deletedStudent) throws JSONException
    {

        for (int i = 0; i < deletedStudent.length(); i++)
        {
            masterDB.deleteDataFromTable("session_user", "session_user_id = '" + deletedStudent.getString(i) + "'", null);
        }
    }
    /**
     * Removes one sessions row per id, matched on session_id as quoted text.
     */
    void deleteSession(JSONArray deletedStudent) throws JSONException
    {
        for (int i = 0; i < deletedStudent.length(); i++)
        {
            masterDB.deleteDataFromTable("sessions", "session_id = '" + deletedStudent.getString(i) + "'", null);
        }
    }

    /**
     * Removes one rooms row per id, matched on room_id as quoted text.
     */
    void deleteRooms(JSONArray deletedRooms) throws JSONException
    {
        for (int i = 0; i < deletedRooms.length(); i++)
        {
            masterDB.deleteDataFromTable("rooms", "room_id = '" + deletedRooms.getString(i) + "'", null);
        }
    }

    /**
     * Removes one students row per id, matched on student_id as quoted text.
     */
    void deleteStudents(JSONArray deletedStudent) throws JSONException
    {
        for (int i = 0; i < deletedStudent.length(); i++)
        {
            masterDB.deleteDataFromTable("students", "student_id = '" + deletedStudent.getString(i) + "'", null);
        }
    }

    /**
     * Rewrites each listed student row in full, matched on student_id. Every field must be
     * present, and the id fields must be numeric, or getInt/getString throws; that skips the
     * remaining students and the caller's later steps.
     */
    void updateStudentsData(JSONArray updateStudents) throws JSONException
    {
        ContentValues values;
        for (int i = 0; (updateStudents.length() > 0) && (i < updateStudents.length()); i++)
        {
            JSONObject student = updateStudents.getJSONObject(i);
            values = new ContentValues();
            values.put("student_id",student.getInt("student_id"));
            values.put("first_name",student.getString("first_name"));
            values.put("last_name",student.getString("last_name"));
            values.put("phone_1",student.getString("phone_1"));
            values.put("phone_2",student.getString("phone_2"));
            values.put("email",student.getString("email"));
            values.put("roll_no",student.getString("roll_no"));
            values.put("class_instance_id",student.getInt("class_instance_id"));
            values.put("institution_id",student.getInt("institution_id"));
            values.put("photo_filename",student.getString("photo_filename"));
            values.put("portal_user_id",student.getInt("portal_user_id"));
            values.put("staff_id",student.getInt("staff_id"));
            values.put("created_at",student.getString("created_at"));
            values.put("updated_at",student.getString("updated_at"));
            values.put("class_id",student.getString("class_id"));
            values.put("version",student.getInt("version"));
            masterDB.updateDataToDB("students", values, "student_id = '" + student.getInt("student_id") + "'");
        }
    }

    /**
     * Each updated pulse question is converted to column values by masterDB and written over the
     * row with the same pulse_question_id.
     */
    void updatePulseQuestions(JSONObject userData) throws JSONException
    {
        for (int j = 0; j < userData.getJSONArray("updated_pulse_questions").length(); j++)
        {
            masterDB.updateDataToDB("pulse_questions", masterDB.getPulseQuestionContentValues(userData.getJSONArray("updated_pulse_questions").getJSONObject(j)), "pulse_question_id = " + userData.getJSONArray("updated_pulse_questions").getJSONObject(j).getString("pulse_question_id"));
        }
    }

    /**
     * Ids are placed in the where clause unquoted, so they are compared as numbers.
     */
    void deletePulseQuestions(JSONArray deletedQuestion) throws JSONException
    {
        for (int i = 0; i < deletedQuestion.length(); i++)
        {
            masterDB.deleteDataFromTable("pulse_questions", "pulse_question_id = " + deletedQuestion.getString(i), null);
        }
    }



    /**
     * Returns the messenger binder so bound clients can register for status and progress messages;
     * binding alone does not start a sync.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        return mMessenger.getBinder();
    }

    /**
     * Keeps the client list in step with register and unregister requests. It locks the same list
     * that the two senders below lock.
     */
    class IncomingHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_REGISTER_CLIENT:
                    synchronized (mClientActivities)
                    {
                        // replyTo is the client's own Messenger. A client that registers twice is
                        // added twice and receives each message twice.
                        mClientActivities.add(msg.replyTo);
                    }
                    break;
                case MSG_UNREGISTER_CLIENT:
                    synchronized (mClientActivities)
                    {
                        // ArrayList.remove drops only the first matching entry.
                        mClientActivities.remove(msg.replyTo);
                    }
                    break;
                case MSG_IN_COMING_VALUE:
                    int incomingValue = msg.arg1;
                    break;
                default:
                    super.handleMessage(msg); // if parent class have any implementation
            }
        }
    }

    /**
     * Sends the text to every registered client inside a MSG_SET_STRING_VALUE message under the
     * key messageToSend. The list is walked from the end so that removing a client whose process
     * is gone does not shift the ones still to visit: with three clients, a failure at index 2
     * removes it and indices 1 and 0 are still sent.
     */
    private void sendStringMessageToUI(String messageToClient)
    {
        synchronized (mClientActivities)
        {
            int nCounter = mClientActivities.size();
            for (int iCounter = nCounter - 1; iCounter >= 0; iCounter--)
            {
                try
                {
                    Bundle bdl = new Bundle();
                    bdl.putString("messageToSend", messageToClient);
                    Message msg = Message.obtain(null, MSG_SET_STRING_VALUE);
                    msg.setData(bdl);
                    mClientActivities.get(iCounter).send(msg);
                }
                catch (RemoteException ex)
                {
                    mClientActivities.remove(iCounter);
                }
            }
        }
    }

    /**
     * Sends the progress in arg1 as an int, truncating the fraction, so 66.67 arrives as 66.
     * Clients that throw RemoteException are removed the same way as in sendStringMessageToUI.
     */
    private void sendIntegerMessageToUI(double messageToClient)
    {
        synchronized (mClientActivities)
        {
            int nCounter = mClientActivities.size();
            for (int iCounter = nCounter - 1; iCounter >= 0; iCounter--)
            {
                try
                {
                    mClientActivities.get(iCounter).send(Message.obtain(null, MSG_IN_COMING_VALUE, (int) messageToClient, 0));
                }
                catch (RemoteException ex)
                {
                    mClientActivities.remove(iCounter);
                }
            }
        }
    }

    /**
     * Registered client messengers. The handler and both senders synchronize on this list itself.
     */
    private ArrayList<Messenger> mClientActivities = new ArrayList<Messenger>();
}
