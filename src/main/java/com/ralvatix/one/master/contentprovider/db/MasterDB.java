/*
 * Gives the rest of the app one shared entry point to the local master SQLite database. A lazily
 * built singleton owns a DataBaseHelper and forwards every insert, update, delete and query to it.
 * Each method first checks that the helper is still present; once deleteDb has cleared it, calls
 * return a fixed fallback (-1, 0, "0", false or null) or do nothing, instead of throwing. Many
 * wrappers also catch the helper's exceptions, print the stack trace and fall through to that same
 * fallback, so a caller cannot tell a failure from an empty result. A second, static handle to a
 * dictionary database is opened by file path and cached on its own, apart from the singleton.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Message;
import android.util.Log;

import com.norvonix.one.datapojo.AttachmentDetailsPojo;
import com.ralvatix.one.exam.result.datastructure.ExamData;
import com.ralvatix.one.exam.result.datastructure.QuestionPerformanceDataClass;
import com.ralvatix.one.exam.result.datastructure.StatusOfDownloadPush;
import com.ralvatix.one.exam.result.datastructure.StudentResult;
import com.ralvatix.one.exam.teacher.ExamQuestionMasterListAdapter;
import com.ralvatix.one.exam.teacher.ResultOfStudentListClass;
import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;
import com.ralvatix.one.master.contentprovider.db.pojo.ContentDetails;
import com.ralvatix.one.master.contentprovider.db.pojo.QuestionPerformanceDataPojo;
import com.ralvatix.one.master.contentprovider.db.pojo.SesionPojo;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.quiz.BuzzerStartActivity;
import com.ralvatix.one.master.teacher.quiz.QuizDataClass;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.userinfo.Teacher;
import com.ralvatix.one.master.userinfo.User;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.books.Subject;
import com.ralvatix.one.teacher.data.DataHandler;
import com.ralvatix.one.teacher.multimedia.activity.MultiMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterDB {

    private static final String TABLE_NAME_DICT = "dict_";


    private String DB_NAME = "master.db";
    /**
     * Passed to the helper together with DB_NAME on every construction, so changing it changes the
     * schema version the helper is opened with.
     */
    private int DB_VERSION = 33;

    /**
     * Overwritten with the caller's context on every getInstanceOfDictionary call; nothing else in
     * this class assigns it.
     * Static context read by getTopPackage to reach the ActivityManager, so it must be non-null
     * before that method runs.
     */
    private static Context mContext;
    /**
     * The single shared instance; null until the first getInstance call and again after deleteDb.
     * getAllTeacherDetails reaches getTeacherDetails through this shared instance, so it must be
     * set before that method runs.
     */
    private static MasterDB masterDB;
    private String foregroundTaskPackageName;
    /**
     * Shared by every method. When it is null, each guarded method returns its default instead of
     * touching the database.
     */
    private DataBaseHelper dbHelper;
    /**
     * Timestamp taken from Utilities.getTime() just before a pulse row is written; it fills both
     * created_at and updated_at of that row.
     * Shared by both store methods and overwritten on each call; one reading goes into both
     * created_at and updated_at, so a new row has equal timestamps.
     */
    private String currentDateandTime = "";
    private static final int COVERPAGE_CACHE_SIZE = 512 * 1024; // 512k
    /**
     * Cached dictionary handle, kept in a static field so it outlives deleteDb and is reused by
     * every later getInstanceOfDictionary call.
     * Static, so one handle is shared by every MasterDB instance, and closing it through one
     * instance closes it for all of them.
     * get_meaning queries it directly.
     */
    private static SQLiteDatabase db_dict;

    /**
     * Log tag used when the report queries print their SQL before running it.
     */
    private String TAG = MasterDB.class.getSimpleName();

    /**
     * Opens a writable database once so any setup the helper does on open runs at construction
     * time, then closes it straight away so the constructor keeps no connection open.
     */
    private MasterDB(Context context) {
        dbHelper = new DataBaseHelper(context, DB_NAME, null, DB_VERSION);
        dbHelper.getWritableDatabase();
        dbHelper.close();
    }

    /**
     * Synchronized so two threads racing on first use cannot build two helpers. The instance is
     * built from the application context, so it never holds an Activity; a context passed on later
     * calls is ignored. After deleteDb the next call builds a fresh instance with a new helper.
     */
    public synchronized static MasterDB getInstance(Context context) {
        if (masterDB != null) {
            return masterDB;
        }
        masterDB = new MasterDB(context.getApplicationContext());
        return masterDB;
    }

    /**
     * Makes sure the others directory exists on every call, even when the handle is already
     * cached. mkdir creates a single level and its result is ignored. The first call opens, or
     * creates, the database at the dictionary path; later calls return that same handle.
     */
    public synchronized static SQLiteDatabase getInstanceOfDictionary(Context context) throws IOException {
        mContext = context;

        File fileOthers = new File(ParamDefaults.OTHERS_DIRECTORY);
        if (!fileOthers.exists()) {
            fileOthers.mkdir();
        }

        if (db_dict != null) {
            return db_dict;
        } else {
            db_dict = SQLiteDatabase.openOrCreateDatabase(ParamDefaults.DICTIONARY_DIRECOTY, null);
            return db_dict;
        }
    }

    /**
     * Only clears the static singleton and this object's helper reference; it neither closes nor
     * removes any database file here. Code still holding this instance then gets the fallback
     * values from every method.
     */
    public void deleteDb() {
        masterDB = null;
        dbHelper = null;
    }

    /**
     * Returns the helper's insert result, or -1 when the helper has been cleared, so a negative
     * value should be treated as "nothing inserted".
     */
    public long insertDataToDB(String table, String nullColumnHack, ContentValues values) {
        if (null != dbHelper) {
            return dbHelper.insertData(table, nullColumnHack, values);
        } else {
            return -1;
        }
    }


    /**
     * Hands the server response and fetch offset to the helper, which picks what to do by tag. A
     * JSONException is printed and swallowed, and with no return value the caller cannot learn
     * that the batch failed.
     */
    public void insertDataToDB(int tag, JSONArray response, int mElementFetchOffset) {
        if (null != dbHelper) {
            try {
                dbHelper.insertData(tag, response, mElementFetchOffset);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Parse errors from the helper are swallowed here, and nothing runs when the helper is gone.
     */
    public void insertDownlaodedContentDataToDB(ContentDetailsForDownload contentDetails) {
        if (null != dbHelper) {
            try {
                dbHelper.insertToDownloadedContentTable(contentDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same swallow-and-continue pattern as the downloaded-content insert, but it writes to the
     * helper's content table.
     */
    public void insertContentDataToDB(ContentDetails contentDetails) {
        if (null != dbHelper) {
            try {
                dbHelper.insertToContentTable(contentDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Returns the helper's affected-row count, or -1 without a helper; this overload takes no bind
     * arguments, so any values must already be inside whereClause.
     */
    public int updateDataToDB(String tableName, ContentValues values, String whereClause) {
        if (null != dbHelper) {
            return dbHelper.updateData(tableName, values, whereClause);
        } else {
            return -1;
        }

    }

    /**
     * Same as the three-argument form, but args bind the placeholders in whereClause; -1 when the
     * helper is gone.
     */
    public int updateDataToDB(String tableName, ContentValues values, String whereClause, String[] args) {
        if (null != dbHelper) {
            return dbHelper.updateData(tableName, values, whereClause, args);
        } else {
            return -1;
        }

    }

    /**
     * Returns the helper's delete result, or -1 when the helper has been cleared.
     */
    public int deleteDataFromTable(String table, String whereClause, String[] arg) {
        if (null != dbHelper) {
            return dbHelper.deleteData(table, whereClause, arg);
        }
        return -1;
    }

    /**
     * Unlike the insert wrappers, this and the following JSON-driven deletes let a JSONException
     * reach the caller; -1 only means the helper is gone.
     */
    public int deleteDataFromTable(JSONArray contentDeletedArray, String where) throws JSONException {
        if (null != dbHelper) {
            return dbHelper.deleteContentsServerCheck(contentDeletedArray, where);
        }
        return -1;
    }

    public int deleteSubjectsFromTable(JSONArray deletedSubjects, String whereClause) throws JSONException {
        if (null != dbHelper) {
            return dbHelper.deleteSubjectsFromTable(deletedSubjects, whereClause);
        } else
            return -1;
    }

    public int deleteSessionsFromTable(JSONArray deletedSessionList, String where) throws JSONException {
        if (null != dbHelper) {
            return dbHelper.deleteSessionsFromTable(deletedSessionList, where);
        }
        return -1;
    }

    public int deleteSessionClassInstancesFromTable(JSONArray deletedSessionClassInstancesList, String where) throws JSONException {
        if (null != dbHelper) {
            return dbHelper.deleteSessionClassInstancesFromTable(deletedSessionClassInstancesList, where);
        }
        return -1;
    }

    /**
     * Returns null rather than an empty cursor when the helper is gone, so callers must null-check
     * before moving the cursor.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        if (null != dbHelper) {
            return dbHelper.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        return null;
    }

    /**
     * Silently does nothing without a helper, and JSONException propagates.
     */
    public void updateContentTable(JSONArray modifiedContentArray, String where) throws JSONException {
        if (dbHelper != null) {
            dbHelper.updateToContentTable(modifiedContentArray, where);
        }
    }

    /**
     * Null means the helper has been cleared; a JSONException from building the array reaches the
     * caller.
     */
    public JSONArray getContentIdsForSync() throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getContentIdsForSync();
        }
        return null;
    }

    public JSONArray getExistingRoomIds() throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getExistingRoomIds();
        }
        return null;
    }

    public ArrayList<Subject> getAllContentDetails(String where, String[] args, boolean isDownload) throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getAllContentDetails(where, args, isDownload);
        }
        return null;
    }

    public String getItemOnCursor(int contentId, String classInstanceId) throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getItemOnCursor(contentId, classInstanceId);
        }
        return null;
    }

    public String checkTableExist(String tableName) throws JSONException {
        if (dbHelper != null) {
            return dbHelper.checkTableExist(tableName);
        }
        return null;
    }

    /**
     * Does nothing when the helper is gone, so the group row is not written and the caller is not
     * told.
     */
    public void insertGroupDetails(int groupID, int classID, String GroupName, int CurrentSessionID) throws JSONException {
        if (dbHelper != null)
            dbHelper.insertGroupDeatils(groupID, classID, GroupName, CurrentSessionID);
    }

    public void insertGroupPaticipant(int groupID, int paticipantid, String ParticipantName, int CurrentSessionID) throws JSONException {
        if (dbHelper != null)
            dbHelper.insertPaticipantGroupDeatils(groupID, paticipantid, ParticipantName, CurrentSessionID);
    }

    /**
     * Null only when the helper is gone; otherwise the helper's list is returned as is.
     */
    public List<Student> getGroupPaticipant(int GroupID, int SessionID) throws JSONException {
        if (dbHelper != null)
            return dbHelper.getGroupParticipant(GroupID, SessionID);
        return null;
    }

    /**
     * Falls back to 0 here, whereas getLastGroupIdFromGroupPaticipant falls back to -1, so callers
     * must check each method's own sentinel.
     */
    public int getGroupIdFromParticipantUserId(int userId) throws JSONException {
        if (dbHelper != null)
            return dbHelper.getGroupIdFromParticipantUserId(userId);
        return 0;
    }

    public int getLastGroupIdFromGroupPaticipant(int SessionID) throws JSONException {
        if (dbHelper != null)
            return dbHelper.getLastGroupIDFromGroupParticipant(SessionID);
        return -1;
    }

    /**
     * No-op without a helper; a JSONException from the helper reaches the caller.
     */
    public void DeleteGroupDetails() throws JSONException {
        if (dbHelper != null) dbHelper.deleteGroupTable();
    }

    public int NoofGroups() throws JSONException {
        if (dbHelper != null) return dbHelper.NoofGroups();
        return 0;
    }

    public List<String> getContentIDsFromContentClassInstanceTable(String where) throws JSONException {
        if (dbHelper != null) return dbHelper.getContentIDsFromContentClassInstanceTable(where);
        return null;
    }

    public HashMap<Integer, List<String>> getSubjectIDsForVideos(int contentTypeId, int subjectId, List<String> classInstanceIds) throws JSONException {
        if (dbHelper != null)
            return dbHelper.getSubjectIDsForVideos(contentTypeId, subjectId, classInstanceIds);
        return null;
    }

    public List<String> getClassInstanceIdsFromClassinstancetable(int staffId) throws JSONException {
        if (dbHelper != null)
            return dbHelper.getClassInstanceIdsFromClassinstancetable(staffId);
        return null;
    }

    /**
     * 0 when no helper is present; otherwise the helper chooses the lookup using isCluster and
     * clusterId.
     */
    public int getPerviousQuizIdFromSessionId(int sessionId, int staffId, boolean isCluster, int clusterId) {
        if (dbHelper != null)
            return dbHelper.getPerviousQuizIdFromSessionId(sessionId, staffId, isCluster, clusterId);
        return 0;
    }

    public int getQuizIdFromSessionId(String startTime, int sessionId, int staffId) {
        if (dbHelper != null)
            return dbHelper.getQuizIdFromSessionId(startTime, sessionId, staffId);
        return 0;
    }

    public List<String> getQuizMasterDeatils() {
        if (dbHelper != null) return dbHelper.getQuizMasterDeatils();
        return null;
    }

    public int getQuizQuestionID(int QuizID) {
        if (dbHelper != null) return dbHelper.getQuizQuestionID(QuizID);
        return 0;
    }

    /**
     * 0 when no helper is present; isDeduction is passed through as a boxed Boolean, so a null value
     * reaches the helper unchanged.
     */
    public int UpdateResultQuiz(int quizQuestionId, int userId, int result, Boolean isDeduction) {
        if (dbHelper != null) return dbHelper.UpdateResultQuiz(quizQuestionId, userId, result, isDeduction);
        return 0;
    }

    public int UpdateQuizDetila(int quizId, int correctAnsValue, int incorrectAnsValue, String buzzerDuration) {
        if (dbHelper != null) return dbHelper.UpdateQuizDetila(quizId, correctAnsValue, incorrectAnsValue, buzzerDuration);
        return 0;
    }

    public HashMap<Integer, QuizDataClass> getQuizDetails(int QuizID) {
        if (dbHelper != null) return dbHelper.getQuizDetails(QuizID);
        return null;
    }

    /**
     * Forwards all five arguments in order, clusterId last; 0 without a helper.
     */
    public int UpdateOrInstertResultQuizRound(int quizId, int userId, int result, Boolean isDeduction,int clusterId) {
        if (dbHelper != null) return dbHelper.UpdateOrInstertResultQuizRound(quizId, userId, result, isDeduction,clusterId);
        return 0;
    }

    public List<QuizDataClass> getQuizResult(int QuizID) {
        if (dbHelper != null) return dbHelper.getQuizResult(QuizID);
        return null;
    }

    public List<QuizDataClass> getQuizResultForGroup(int quizId, int clusterId) {
        if (dbHelper != null) return dbHelper.getQuizResultForGroup(quizId, clusterId);
        return null;
    }

    /**
     * Forwards to the helper's getQuizQuestionIds, so the result is that method's value, or 0
     * without a helper.
     */
    public int getQuizClusterIds(int id) {
        if (dbHelper != null) return dbHelper.getQuizQuestionIds(id);
        return 0;
    }

    /**
     * Returns null without a helper; a JSONException while building the combined object reaches
     * the caller.
     */
    public JSONObject getPulseTransactionANDResult() throws JSONException {
        if (dbHelper != null) return dbHelper.getPulseTransactionANDResult();
        return null;
    }

    public int getPulseTransactionsID(String pulseQuestionId, String uniqueDateTime) throws JSONException {
        if (dbHelper != null)
            return dbHelper.getPulseTransactionsID(pulseQuestionId, uniqueDateTime);
        return 0;
    }

    /**
     * Backed by the helper's getContentClassInstance; null without a helper.
     */
    public JSONArray getContentClassInstanceForSync() throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getContentClassInstance();
        }
        return null;
    }

    public JSONArray getSubjectClassId() throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getSubjectClassId();
        }
        return null;
    }

    /**
     * Backed by the helper's getContentTypeIds; null without a helper.
     */
    public JSONArray getContentTypeIdsForSync() throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getContentTypeIds();
        }
        return null;
    }

    /**
     * Returns the helper's list of arrays unchanged, or null without a helper.
     */
    public List<JSONArray> getClassAndClassIstanceIdsForSync() throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getClassAndClassIstanceForSync();
        }
        return null;
    }

    public JSONArray getPulseQuestionIdsForSync() throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getPulseQuestionIdsForSync();
        }
        return null;
    }

    /**
     * Returns the helper's array for this ticker type and time, or null without a helper.
     */
    public String[] getFlickerData(int type, int now) {
        if (dbHelper != null) {
            return dbHelper.getFlickerData(type, now);
        }
        return null;
    }

    public String getLockStatus() {
        if (dbHelper != null) {
            return dbHelper.getLockStatus();
        }
        return null;
    }

    public List<ClassInstanceSubjectPojo> getClassInstanceSubjectIds(String where) {
        if (dbHelper != null) {
            return dbHelper.getClassInstanceSubjectIds(where);
        }
        return null;
    }

    /**
     * Falls back to the string "0" rather than null, so Integer.parseInt on the result gives 0
     * instead of failing when the helper is gone.
     */
    public String getClassID(String classInstanceId) {
        if (dbHelper != null) {
            return dbHelper.getClassID(classInstanceId);
        }
        return "0";
    }

    /**
     * Same "0" fallback as getClassID, here keyed by session id.
     */
    public String getClassInstanceIDForSession(int sessionId) {
        if (dbHelper != null) {
            return dbHelper.getClassInstanceIDForSession(sessionId);
        }
        return "0";
    }

    /**
     * From here on most wrappers catch every Exception, so a helper failure and a missing helper
     * both give null.
     */
    public String getStudentName(String userId) {
        if (dbHelper != null) {
            try {
                return dbHelper.getStudentName(userId);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getDNDStatus() {
        if (dbHelper != null) {
            try {
                return dbHelper.getDNDStatus();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getProjectionStatus() {
        if (dbHelper != null) {
            try {
                return dbHelper.getProjectionStatus();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public ArrayList<String> getProjectionDetails() {
        if (dbHelper != null) {
            try {
                return dbHelper.getProjectionDetails();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Gives 0 both when the helper is gone and when the helper throws.
     */
    public int getHandraiseCount(){
        if (dbHelper != null) {
            try{
                return dbHelper.getHandraiseCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Null on a missing helper or on any exception from the helper.
     */
    public HashMap<Integer,String> getClusterDetails(){
        if (dbHelper != null) {
            try{
                return dbHelper.getClusterDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public List<Integer> getClusterList(){
        if (dbHelper != null) {
            try{
                return dbHelper.getClusterList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * The wrapper's own fallback is 0, not null, so a caller cannot tell "no default cluster"
     * apart from a failure.
     */
    public Integer getDefaultCluster(){
        if (dbHelper != null) {
            try{
                return dbHelper.getDefaultCluster();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * false covers both a missing helper and an exception, as well as a false result from the
     * helper.
     */
    public boolean UpdateDefaultCluster(String clusterName,int clusterId){
        if (dbHelper != null) {
            try{
                return dbHelper.UpdateDefaultCluster(clusterName,clusterId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Unlike its neighbours, this catches nothing, so an exception from the helper reaches the
     * caller.
     */
    public void deleteDefaultClusterDetails(){
        if (dbHelper != null) {
            dbHelper.deleteDefaultClusterDetails();
        }
    }


    /**
     * All seven arguments are forwarded in the same order; false means the helper was missing,
     * threw, or itself reported false.
     */
    public boolean insertAllGroupData(Integer clusterId, ContentValues clusterValues, List<String> groupNames,
                                      List<Integer> groupOneUserIds, List<Integer> groupTwoUserIds, List<Integer> groupThreeUserIds, List<Integer> groupFourUserIds){
        if (dbHelper != null) {
            try {
                return dbHelper.insertAllGroupData(clusterId,clusterValues,groupNames,groupOneUserIds,groupTwoUserIds,groupThreeUserIds,groupFourUserIds);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Exceptions are printed and swallowed, so a partial cluster update cannot be detected from
     * here.
     */
    public void UpdateClusterDetails(Integer clusterId, List<Integer> groupIds, HashMap<String, String> clusterDetails){
        if (dbHelper != null) {
            try {
                dbHelper.UpdateClusterDetails(clusterId,groupIds,clusterDetails);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 on a missing helper or an exception, the same value as an empty result.
     */
    public int getClusterCount(){
        if (dbHelper != null) {
            try {
                return dbHelper.getClusterCount();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Same 0 fallback as getClusterCount.
     */
    public int getClusterCountForSession(){
        if (dbHelper != null) {
            try {
                return dbHelper.getClusterCountForSession();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Null on a missing helper or an exception from the helper.
     */
    public HashMap<Integer,String> getColumnDetailsUsingClusterId(int clusterID){
        if (dbHelper != null) {
            try {
                return dbHelper.getColumnDetailsUsingClusterId(clusterID);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public List<Integer> getColumnIDSUsingClusterId(int clusterID){
        if (dbHelper != null) {
            try {
                return dbHelper.getColumnIDSUsingClusterId(clusterID);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Null on a missing helper or any helper exception; callers must null-check before iterating.
     */
    public List<String> getStudentDetailsForGroup(int groupID){
        if (dbHelper != null) {
            try {
                return dbHelper.getStudentDetailsForGroup(groupID);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public List<Integer> getStudentIDsForGroup(int groupID) {
        if (dbHelper != null) {
            try {
                return dbHelper.getStudentIDsForGroup(groupID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns a boxed Boolean; this wrapper's own fallback is false, never null.
     */
    public Boolean deleteClusterDetails(int clusterID){
        if (dbHelper != null) {
            try {
                return  dbHelper.deleteClusterDetails(clusterID);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  false;
    }

    /**
     * 0 on failure, so a failed lookup looks like a session with no warnings.
     */
    public int getViolationWarningCount(int sessionId) {
        if (dbHelper != null) {
            try {
                return dbHelper.getViolationWarningCount(sessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
    /**
     * Null on a missing helper or any exception.
     */
    public List<String> getWiFiCredentials(String classId){
        if(dbHelper != null){
            try{
                return dbHelper.getWiFiCredentials(classId);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Has the helper convert one JSON question object into ContentValues; null on a missing helper
     * or any exception, so callers must check before using the result.
     */
    public ContentValues getPulseQuestionContentValues(JSONObject questionsObject) {
        if(dbHelper != null){
            try{
                return dbHelper.getPulseQuestionContentValues(questionsObject);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /*
     * Exposes the app's local database operations through one object that forwards each call to a held
     * DataBaseHelper and returns the helper's result unchanged. Every method except
     * getHandraiseDetails first checks the helper for null. When the helper is absent, the method
     * skips the call and returns a fixed default: null, false, -1, 0 or an empty string, depending on
     * the method. Some wrappers also catch any Exception, print its stack trace and fall back to the
     * same default, while the rest let the helper's exceptions reach the caller. No state is kept
     * beyond the single helper reference, so the methods can be called in any order.
     */
    // Thin wrappers that forward database calls to a DataBaseHelper, catching exceptions
    // where the call may fail.

    public int getContentType(String contentType){
        // -1 comes back both when there is no helper and when the lookup throws, so a caller
        // cannot tell a failed lookup from a helper that itself returns -1.
        int type=-1;
        if(this.dbHelper != null) {
            try{
                type = this.dbHelper.getContentType(contentType);
            }
            catch (Exception e){e.printStackTrace();}
        }
        return type;
    }

    public boolean insertinto_HandraiseTable(String studentId,String message)
    {
        boolean res=false;
        // The if has no braces, so the try block is its whole body and the return below always
        // runs. The result is false with no helper or on an exception, and otherwise the helper's
        // own flag.
        if(this.dbHelper != null)
        try{
            res=this.dbHelper.insertinto_HandraiseTable(studentId,message);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return  res;
    }
    public void insertBinDetailsFromPortal(JSONArray binJSONObject){
        // There is no try block here, so any runtime exception from the helper reaches the caller.
        // With a null helper the portal's bin array is silently dropped.
        if(this.dbHelper != null)
            this.dbHelper.insertBinDetailsFromPortal(binJSONObject);
    }

    public boolean insertinto_ViolationTable(String message,int sessionId,String classAndSection,int subjectId)
    {
        boolean res=false;
        // Same shape as the hand-raise insert: the subject id is forwarded as the raw int, and false
        // covers both an absent helper and a thrown exception.
        if(this.dbHelper != null)
        try{
            res=this.dbHelper.insertinto_ViolationTable(message,sessionId,classAndSection,subjectId);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return  res;
    }

    public List<List<String>> getSubjects(int portalUserId,int sessionId) {
        // null, not an empty list, is returned when the helper is absent or throws, so callers
        // must check before iterating.
        List<List<String>> result=null;

        if(this.dbHelper != null)
        try{
            result = this.dbHelper.getSubjects(portalUserId, sessionId);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }
    public int[] getSubjectList(String where,String[] whereArgs) {
        // Both the where clause and its arguments go to the helper unchanged. A failure leaves
        // the array null rather than empty.
        int[] result=null;
        if(this.dbHelper != null)
            try{
                result = this.dbHelper.getSubjectList(where, whereArgs);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        return result;

    }

    public String getSubjectFromCursor(int subId){
        String result=null;

        if(this.dbHelper != null)
            try{
                result = this.dbHelper.getSubjectFromCursor(subId);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        return result;

    }
    public ArrayList<MultiMedia> getContentFromContentIds(int contentType,int listId){
        // The content type and list id are passed straight through. On any failure the caller
        // gets null, not an empty list.
        ArrayList<MultiMedia> result = null;
        if(this.dbHelper != null)
            try{
                result = this.dbHelper.getContentFromContentIds(contentType,listId);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        return result;
    }

    public String getTitleFromContentIds(int contentId){
        String result = null;
        if(this.dbHelper != null)
            try{
                result= this.dbHelper.getTitleFromContentIds(contentId);
            }
            catch (Exception e){e.printStackTrace();}
        return result;
    }


    public ArrayList<MultiMedia> getAllContents(int contentType){
        // Any exception while reading the contents of this type is printed and turned into a null
        // result.
        ArrayList<MultiMedia> result = null;
        if(this.dbHelper != null)
            try{
                result = this.dbHelper.getAllContents(contentType);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        return result;
    }

    public String getStudentNameByStudentUserId(int id){
        String result = null;
        if(this.dbHelper != null)
            try{
                result= this.dbHelper.getStudentNameByStudentUserId(id);
            }
            catch (Exception e){e.printStackTrace();}
        return result;
    }



    public String getTeacherDetailsForStoreUpdtae(int staffid)
    {
        // The value comes from the helper's portal-id lookup for the staff id, whatever the method
        // name suggests. It is null when the helper is absent or the lookup throws.
        String userInfo=null;
        if(this.dbHelper != null) {
            try {
                userInfo = this.dbHelper.getPortalIdByStaffId(staffid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return userInfo;

    }


    public List<List<String>> getTeacherDetails(int portalUserId)
    {
        // Rows of teacher details for the portal user id, or null on a missing helper or any
        // exception.
        List<List<String>> teacherList=null;
        if(this.dbHelper!=null)
        {
            try {
                teacherList =this.dbHelper.getTeacherDetails(portalUserId);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return teacherList;
    }




    public int getDBVersion(){
        // -1 marks that no version could be read, whether because there is no helper or because
        // the helper threw.
        int version = -1;
        if(this.dbHelper != null){
            try{
                version = this.dbHelper.getDBVersion();
            }catch(Exception e){e.printStackTrace();}
        }
        return version;

    }

    public void inertDBVersion(int version){
        // Failures are printed and swallowed, so the caller gets no sign that the version was not
        // stored.
        if(this.dbHelper != null){
            try{
                this.dbHelper.insertDBVersion(version);
            }catch(Exception e){e.printStackTrace();}
        }
    }

    public String getSessionUserGetailsAccordingToUserID(int staffId)
    {
        // Reads the helper's teacher role details for this staff id. It is null on a missing
        // helper or an exception.
        String result=null;

        if(this.dbHelper!=null){
            try
            {
                result=this.dbHelper.getTeacherRoleDetails(staffId);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }


        return result;
    }

    public String getTeacherRole(){
        // Takes no arguments, so whatever role string the helper holds is returned. Failures yield
        // null.
        String roles = null;
        if(this.dbHelper != null){
            try{
                roles = this.dbHelper.getTeacherRole();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return roles;
    }


    public HashMap<Integer,Student> getStudentsforClass(String gradeID,String sectionID,int subjectid,String portalUserId,int GroupId)
    {
        // All five filters go to the helper unchanged, and its Integer-keyed map is returned as
        // is. The result is null when the helper is absent or throws.
        HashMap<Integer,Student> Studentdeatils=null;

        if(this.dbHelper!=null) {
            try {
                Studentdeatils = this.dbHelper.getStudentsforClass(gradeID,sectionID,subjectid,portalUserId,GroupId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Studentdeatils;
    }


    public ArrayList<HandRaiseStudentDetails> getHandraiseDetails() throws Exception{
        // This is the only method with no null check. With a null helper it throws
        // NullPointerException, and any exception from the helper propagates, as the throws clause
        // allows.
        return this.dbHelper.getHandraiseDetails();
    }



    public void storePulseAnwersInToDB(String pulseId,String userId,String answer){
        // No try block: helper exceptions propagate. With no helper the answers are dropped
        // without notice.
        if(this.dbHelper != null){
            this.dbHelper.storePulseAnwersInToDB(pulseId, userId, answer);
        }
    }



    public String getStudentIdUsingUserID(String portalUserID)
    {
        String studentid=null;
        // Resolves the student id through the helper's portal-user mapping. null results both when
        // there is no helper and when the helper itself returns null.
        if(this.dbHelper!=null)
        {
            studentid=this.dbHelper.getStudentIdForPortalUserId(portalUserID);
        }

        return studentid;
    }

    public String  getStaffIdUsingUserID(String portalUserID) {
        // Same lookup as the student version but for staff ids, with the same null default and no
        // exception handling.
        String staffId = null;
        if (this.dbHelper != null) {
            staffId = this.dbHelper.getStaffIdForPortalUserId(portalUserID);
        }
        return staffId;
    }

    public void storePulseAnwersNoresponseInToDB(String pulseId,String studentId,String option){
        // Takes the same three strings in the same order as storePulseAnwersInToDB: pulse id,
        // student id, then the answer.
        if(this.dbHelper != null){
            this.dbHelper.StorePulseAnwersNoreponseInToDB(pulseId, studentId, option);
        }
    }

        public void storeQuizResponseInToDB(String questionId,String userId,String responseTime){
            // Quiz responses use the same three-string argument order as the pulse writers, and
            // helper exceptions are not caught.
            if(this.dbHelper != null){
                this.dbHelper.storeQuizResponseInToDB(questionId, userId, responseTime);
            }
        }







    /* To get the group name
     * */

    public String getGroupName(int groupId){
        // Defaults to an empty string rather than null, so callers can display it without a null
        // check. However, they cannot tell an absent helper from a group whose name is empty.
        String result = "";
        if(this.dbHelper != null){
            result = this.dbHelper.getGroupName(groupId);
        }
        return result;
    }

    public int getGroupIdForSpeficStudent(int studentId,int clusterId){
        // 0 is returned when there is no helper, so a caller cannot distinguish that from a group
        // id of 0 returned by the helper.
        int result = 0;
        if(this.dbHelper != null){
            result = this.dbHelper.getGroupIdForSpeficStudent(studentId,clusterId);
        }
        return result;
    }

    public void addUserDetails(JSONObject user){
        // The JSON object is handed to the helper unchanged. Nothing is caught, so parse or insert
        // errors reach the caller.
        if(this.dbHelper != null) {
            this.dbHelper.addUserDetails(user);
        }
    }

    public User getUserDetails(String portalUserId){
        // null when there is no helper or when the helper finds no user for the portal user id.
        User u = null;
        if(this.dbHelper != null){
            u = this.dbHelper.getUserDetails(portalUserId);
        }
        return u;
    }


    public ArrayList<List<String>> getPulseQuestionsCursor(boolean check)throws Exception
    {
        // Any exception from the helper is caught here, printed and replaced by a null result, so
        // callers see null rather than an exception. The flag goes to the helper unchanged.
        ArrayList<List<String>> data=null;
        if(this.dbHelper!=null){
            try{
                data=this.dbHelper.getPulseQuestionsCursor(check);
            }
            catch(Exception e){
                e.printStackTrace();
            }


        }
        return data;


    }

    public List<SesionPojo>getSessionDetails(int groupId)
    {
        // No try block: a helper failure propagates, while a missing helper yields null.
        List<SesionPojo> sesionPojo=null;
        if(this.dbHelper!=null){
            sesionPojo=this.dbHelper.getSessionDetails(groupId);
        }
        return sesionPojo;
    }



    /**
     * \brief Method used to get all the teacher details.
     * */
    public List<Teacher> getAllTeacherDetails(){
        // null, rather than an empty list, when there is no helper.
        List<Teacher> result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getAllTeacherDetails();
        }
        return result;
    }

    /**
     * \brief Method used to get my role for the particular session.
     * */

    public String getMyRoleForThisSession(int userId,int sessionId){
        // The role of the given user in the given session, or null with no helper.
        String result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getMyRoleForThisSession(userId, sessionId);
        }
        return result;
    }

    /**
     * To check the portal userId for the session.
     * */
    public boolean checkPortalUserId(int sessionId,int userId){
        // false covers both an absent helper and the helper reporting that the user does not
        // belong to the session.
        boolean result = false;
        if(this.dbHelper != null){
            result = this.dbHelper.checkPortalUserId(sessionId, userId);
        }
        return result;
    }


    public List<List<String>> getViolationStudentdata(){
        // Violation rows straight from the helper, or null with no helper.
        List<List<String>> result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getViolationStudentdata();
        }
        return result;
    }

    /*******************************Content Sync************************************************/

    public JSONArray getSessionUsersForContentSync(){
        // Each content-sync getter returns a JSONArray built by the helper, or null with no
        // helper. A caller assembling a sync payload must check each one before adding it.
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getSessionUsersForContentSync();
        }
        return result;
    }

    public JSONArray getSessionIDForContentSync(){
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getSessionIDForContentSync();
        }
        return result;
    }

    public JSONArray getSessionClassInstanceIDForContentSync(){
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getSessionClassInstanceIDForContentSync();
        }
        return result;
    }

    public JSONArray getStudentsIdVersionContentSync()throws JSONException{
        // The throws JSONException clause lets the helper's JSON-building errors pass through,
        // since nothing is caught here.
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getStudentsIdVersionContentSync();
        }
        return result;
    }

    public JSONArray getPulseIDsForContentSync()throws JSONException{
        // Pulse ids for sync follow the same pattern: null with no helper, and JSON errors
        // propagate.
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getPulseIDsForContentSync();
        }
        return result;
    }

    public List<String> getStudentdDetailsForVoilation(int studentId){
        // The student id is forwarded unchanged.
        List<String> result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getStudentdDetailsForVoilation(studentId);
        }
        return result;
    }

    /*******************************Content Sync end************************************************/


    /**************************Bookmark and Dictionary************************************************/

    public int getBookId(String path){
        // -1 with no helper, otherwise the helper's id for the path, unchanged.
        int result = -1;
        if(this.dbHelper != null){
            result = this.dbHelper.getBookId(path);
        }
        return result;
    }

    public boolean isBookmarkPresent(int bookId,int page){
        // false both when there is no helper and when the helper finds no bookmark for that book
        // and page.
        boolean result = false;
        if(this.dbHelper != null){
            result = this.dbHelper.isBookmarkPresent(bookId, page);
        }
        return result;
    }

    public  String get_meaning(String word){
        // Dictionary lookup. null when there is no helper or no meaning is found by the helper.
        String meaning = null;
        if(this.dbHelper != null){
            meaning = this.dbHelper.get_meaning(word);
        }
        return meaning;
    }



    /*****************************message details Start************************************************/

    public int getMessageStatus(int messageID) {
        // 0 is the default with no helper, so callers cannot separate that case from a status of
        // 0.
        int iftime = 0;
        if (this.dbHelper != null) {
            iftime = this.dbHelper.getMessageStatus(messageID);
        }
        return iftime;
    }

    public void deleteMessage(int messageID) {
        // A no-op without a helper. Helper errors propagate.
        if (this.dbHelper != null) {
            this.dbHelper.deleteMessage(messageID);
        }
    }


    public int insertMessageDetails(ContentValues cv) {
        // Passes the caller's ContentValues unchanged and returns the helper's int result. The
        // default of 0 with no helper cannot be told apart from a returned id of 0.
        int messageID = 0;
        if (this.dbHelper != null) {
            messageID = this.dbHelper.insertMessageDetails(cv);
        }
        return messageID;

    }


    /*****************************message details END************************************************/

    /**************************************Assessment*******************************************************/

    public List<ExamData> queShowAllQuestionsDetails(String Qpaperid){
        // Assessment wrappers below follow one rule: no exception handling, and null, false or a
        // numeric default when there is no helper.
        List<ExamData> examId = null;
        if(this.dbHelper != null){
            examId = this.dbHelper.queShowAllQuestionsDetails(Qpaperid);
        }
        return examId;

    }

    public ArrayList<QuestionPerformanceDataPojo> queGetalloptions(int examId, int queNum) {
        // Both ids are forwarded as given. The option list is null with no helper.
        ArrayList<QuestionPerformanceDataPojo> listOfOption = null;
        if (this.dbHelper != null) {
            listOfOption = this.dbHelper.queGetalloptions(examId, queNum);
        }
        return listOfOption;
    }

    public List<String> edExamDataToSendToStudent(String exam_id) {
        // The exam id string is passed through to build the data sent to students.
        List<String> ed_get_question_studentTeacherMapping = null;
        if (this.dbHelper != null) {
            ed_get_question_studentTeacherMapping = this.dbHelper.edExamDataToSendToStudent(exam_id);
        }
        return ed_get_question_studentTeacherMapping;
    }

    public List<List<String>> getCorrectAnsToSendToStd(String userId, String examId) {
        // The user id comes before the exam id, as in getStudentAnswereSheetData.
        List<List<String>> TeacherdefaultValueOfQue = null;
        if (this.dbHelper != null) {
            TeacherdefaultValueOfQue = this.dbHelper
                    .getCorrectAnsToSendToStd(userId, examId);
        }
        return TeacherdefaultValueOfQue;
    }

    public List<List<String>> examServerData(String examId) {
        // Rows for the exam id, or null without a helper.
        List<List<String>> stdExamAnsers = null;
        if (this.dbHelper != null) {
            stdExamAnsers = this.dbHelper.examServerData(examId);
        }
        return stdExamAnsers;
    }

    public List<List<String>> edExamListPapers() {
        // The no-argument overload lists all papers. The overload below narrows the list to one
        // exam id.
        List<List<String>> teacherExamList = null;
        if (this.dbHelper != null) {
            teacherExamList = this.dbHelper.edExamListPapers();
        }
        return teacherExamList;
    }

    public ArrayList<String> getDistinctExamSubjectIds() {
        ArrayList<String> subIds = null;
        // Subject ids as strings, or null with no helper.
        if (this.dbHelper != null) {
            subIds = this.dbHelper.getDistinctExamSubjectIds();
        }
        return subIds;
    }

    public List<List<String>> edExamListPapers(String examId) {
        List<List<String>> teacherExam = null;
        if (this.dbHelper != null) {
            teacherExam = this.dbHelper.edExamListPapers(examId);
        }
        return teacherExam;
    }

    public ArrayList<ArrayList<String>> getClassNSubjectNamesForExam(ArrayList<ArrayList<String>> params) {
        ArrayList<ArrayList<String>> content = null;
        // The if has no braces and governs only the assignment, so content stays null without a
        // helper.
        if (this.dbHelper != null)
            content = this.dbHelper.getClassNSubjectNamesForExam(params);

        return content;
    }

    public ArrayList<String> getSubNameFromIDs(ArrayList<String> subIds) {
        // The id list goes to the helper unchanged. Names come back in whatever order the helper
        // builds.
        ArrayList<String> results = null;
        if (this.dbHelper != null) {
            results = this.dbHelper.getSubNameFromIDs(subIds);
        }
        return results;
    }

    public HashMap<String, StudentResult> getAllResults() {
        // Three result getters differ in shape: this one a String-keyed map, then an array for one
        // subject, then a flat list.
        HashMap<String, StudentResult> result_cursor = null;
        if (this.dbHelper != null) {
            result_cursor = this.dbHelper.getAllResults();
        }
        return result_cursor;
    }

    public ResultOfStudentListClass[] getAllResultsForSubject(String subjectId) {
        ResultOfStudentListClass[] result_cursor = null;
        if (this.dbHelper != null) {
            result_cursor = this.dbHelper.getAllResultsForSubject(subjectId);
        }
        return result_cursor;
    }


    public List<StudentResult> getAllResultsArrayList() {
        List<StudentResult> listOfResult = null;
        if (this.dbHelper != null) {
            listOfResult = this.dbHelper.getAllResultsArrayList();
        }
        return listOfResult;
    }

    public boolean isExamHeld(String exmId) {
        // false both when there is no helper and when the helper finds no held exam with this id.
        boolean exisits = false;
        if (this.dbHelper != null) {
            exisits = this.dbHelper.isExamHeld(exmId);
        }
        return exisits;
    }

    public void changePostedFlag(String exmId) {
        // The condition is split across two lines but is the usual null check.
        if (this
                .dbHelper != null) {
            this.dbHelper.changePostedFlag(exmId);
        }
    }

    public List<List<String>> getAllSubjects() {
        List<List<String>> content = null;
        if (this.dbHelper != null) {
            // Subject rows from the helper, or null.
            content = this.dbHelper.getAllSubjects();
        }
        return content;
    }

    public List<String> getAllAspects(String examId) {
        List<String> aspect = null;
        if (this.dbHelper != null) {
            // Aspects for the exam, or null with no helper.
            aspect = this.dbHelper.getAllAspects(examId);
        }
        return aspect;
    }

    public List<String> getAllAspectsForGroups(String examId) {
        List<String> aspectGroups = null;
        if (this.dbHelper != null) {
            // Aspect groups for the exam id. null without a helper.
            aspectGroups = this.dbHelper.getAllAspectsForGroups(examId);
        }
        return aspectGroups;
    }

    public List<Integer> getAspectQueCount(String examId, List<String> aspects) {
        List<Integer> quePerAsp = null;
        if (this.dbHelper != null) {

            // The aspects list is passed unchanged, and the helper's list of Integer counts is
            // returned as is.
            quePerAsp = this.dbHelper.getAspectQueCount(examId, aspects);
        }
        return quePerAsp;
    }

    public List<Integer> getIncorrectAnsweredAspectCount(String examId, List<String> aspects) {
        List<Integer> wrongquePerAsp = null;
        if (this.dbHelper != null) {
            // The exam id and aspects list are forwarded unchanged. The correct-answer
            // variant below takes the same arguments.
            wrongquePerAsp = this.dbHelper.getIncorrectAnsweredAspectCount(examId, aspects);
        }
        return wrongquePerAsp;
    }

    public List<Integer> getCorrectAnsweredAspectCount(String examId, List<String> aspects) {
        List<Integer> correctquePerAsp = null;
        if (this.dbHelper != null) {
            correctquePerAsp = this.dbHelper.getCorrectAnsweredAspectCount(examId, aspects);
        }
        return correctquePerAsp;
    }

    public TreeMap<Integer, QuestionPerformanceDataClass> getWorstPerformedQuestion(int examId) {
        TreeMap<Integer, QuestionPerformanceDataClass> wrongAnswered = null;
        if (this.dbHelper != null) {
            // Because the result is a TreeMap, iterating it visits entries in ascending Integer
            // key order.
            wrongAnswered = this.dbHelper.getWorstPerformedQuestion(examId);
        }
        return wrongAnswered;
    }

    public TreeMap<Integer, QuestionPerformanceDataClass> getWorstPerformedQuestionBasedOnGroup(int examId) {
        TreeMap<Integer, QuestionPerformanceDataClass> wrongAnswered = null;
        if (this.dbHelper != null) {
            // Same TreeMap return type as the method above, so iteration order is again ascending
            // by key.
            wrongAnswered = this.dbHelper.getWorstPerformedQuestionBasedOnGroup(examId);
        }
        return wrongAnswered;
    }

    public List<StatusOfDownloadPush> getAllStatus() {
        List<StatusOfDownloadPush> sodp = null;
        if (this.dbHelper != null) {
            // Download or push status list, or null with no helper.
            sodp = this.dbHelper.getAllStatus();
        }
        return sodp;
    }

    public void addStatus(StatusOfDownloadPush teacherStatus) {
        if (this.dbHelper != null) {
            // The status object is stored by the helper as passed. Errors are not caught.
            this.dbHelper.addStatus(teacherStatus);
        }
    }


    public int getCountBasedOnSubject(String subjectName) {
        int subCount = 0;
        if (this.dbHelper != null) {
            // 0 with no helper, so a zero count may also mean the helper was absent.
            subCount = this.dbHelper.getCountBasedOnSubject(subjectName);
        }
        return subCount;
    }

    public List<List<String>> getStudentAnswereSheetData(String userId, String examId) {
        List<List<String>> studentAnswerSheetData = null;
        if (this.dbHelper != null) {
            // Takes the user id first, then the exam id.
            studentAnswerSheetData = this.dbHelper.getStudentAnswereSheetData(userId, examId);
        }
        return studentAnswerSheetData;
    }

    public List<String> getOptionOfQue(Integer qid, String Qpaperid) {
        List<String> optionOfQuestion = null;
        if (this.dbHelper != null) {
            // qid is a boxed Integer, so a null value is forwarded to the helper as is.
            optionOfQuestion = this.dbHelper.getOptionOfQue(qid, Qpaperid);
        }
        return optionOfQuestion;
    }

    public String getAllPortalUserForSession(int sessionId){
        String Result = null;
        if(this.dbHelper != null){
            // The session's portal users come back as a single String, or null with no helper.
            Result =this.dbHelper.getAllPortalUserForSession(sessionId);
        }
        return Result;
    }

    public Object edSendExamIdsToserver() {

        // The declared type is Object, so callers must cast to whatever the helper actually
        // builds.
        Object examdetailsSendToServer = null;
        if (this.dbHelper != null) {
            examdetailsSendToServer = this.dbHelper.edSendExamIdsToserver();
        }
        return examdetailsSendToServer;

    }


    public void ExamDetailsAddDetails(ExamData examdetails) {
        if (this.dbHelper != null) {
            // The exam record is handed over unchanged. There is no default signal if the helper
            // is missing.
            this.dbHelper.ExamDetailsAddDetails(examdetails);
        }
    }

    public int DeleteExams(String examId) {
        // -1 with no helper, otherwise whatever int the helper's deleteExams returns.
        int result = -1;
        if (this.dbHelper != null) {
            result = this.dbHelper.deleteExams(examId);
        }
        return result;
    }

    public void subSectionAddSebuSection(ExamData subsection) {
        // Section, subsection and question records are all passed as ExamData objects, each to its
        // own helper writer.
        if (this.dbHelper != null) {
            this.dbHelper.subSectionAddSebuSection(subsection);
        }
    }

    public void sectionAddSection(ExamData section) {
        if (this.dbHelper != null) {
            this.dbHelper.sectionAddSection(section);
        }
    }

    public void queAddQuestions(ExamData questions) {
        if (this.dbHelper != null) {
            this.dbHelper.queAddQuestions(questions);
        }
    }

    public void addResult(StudentResult result) {
        if (this.dbHelper != null) {
            // The result object is stored through the helper. Nothing is caught.
            this.dbHelper.addResult(result);
        }
    }

    public void updateResult(String subjectName, String userId, String marks, String refId) {
        if (this.dbHelper != null) {
            // All four strings are forwarded in order: subject name, user id, marks,
            // reference id.
            this.dbHelper.updateResult(subjectName, userId, marks, refId);
        }
    }

    public void deleteAllPreviousAnswere(String examId, String userId) {
        if (this.dbHelper != null) {
            // The two arguments go to the helper unchanged. With no helper, no answers are
            // deleted.
            this.dbHelper.deleteAllPreviousAnswere(examId, userId);
        }
    }

    /*
     * Wraps a SQLite helper behind a facade. Each public method forwards its arguments to the matching
     * call on dbHelper and returns that result, covering exam answers, attendance, credits, ticker
     * messages, attachments, playlists and deleted-bin content. Every call first checks that dbHelper
     * is non-null; if it is null, the call returns a fixed fallback (null, 0, -1, -2, an empty string
     * or false) and does not touch the database. Two methods catch JSONException from the helper,
     * print its trace and carry on. closeDB releases both the helper and the shared db_dict handle.
     */

	/**
	 * Null here means no helper is present, not an empty question list, so callers must check for
	 * null before iterating.
	 */
	public List<String> queGetAllQuestions(String examId,Integer queNum) {
		if (dbHelper != null) {
			return dbHelper.queGetAllQuestions(examId, queNum);
		}
		return null;
	}

    public void addStudentExamData(List<List<String>> response,
                                   JSONArray studentAnswer, String userId, String examId,
                                   String obtainedScore, String subjectId,String studentReferenceId) {

		// A JSONException raised by the helper is printed and swallowed, so the caller gets no
		// signal that the exam data was not stored.
		try {
			if (dbHelper != null) {
				dbHelper.addStudentExamData(response, studentAnswer,
						userId, examId, obtainedScore, subjectId,studentReferenceId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void insertDataIntoAttendanceTable(List<List<String>> presentList,
			List<List<String>> absentList, int credits, int sessionId, int classHour) {
		if (dbHelper != null) {
			dbHelper.insertDataIntoAttendanceTable(presentList, absentList, credits,
					sessionId, classHour);
		}
	}

	public void deleteAttendanceForDateTime(String dateTime) {
		if (dbHelper != null) {
            dbHelper.deleteAttendanceForDateTime(dateTime);
        }
    }
	
	public void insertOrUpdateCreditsMaster(int subjectId,int staffId,int classInstanceId,int credits, int month, int sessionId) {
		if (dbHelper != null) {
			dbHelper.insertOrUpdateCreditsMaster(subjectId,staffId,classInstanceId,credits, month, sessionId);
        }
    }
	
	/**
	 * Null comes back both when no helper exists and when the helper throws JSONException, because
	 * the catch falls through to the final return.
	 */
	public JSONArray getServerDetailsForCreditsMaster() {
		try {
			if (dbHelper != null) {
				return dbHelper.getServerDetailsForCreditsMaster();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Forwards subjectId, date and timeSlotId in that order to the helper's lowerCamel-named
	 * delete method. Without a helper, nothing is deleted.
	 */
	public void DeleteExistingAttendanceUsingSessionIdAndHourAndDate(int subjectId, String date, int timeSlotId) {
		if (dbHelper != null) {
			dbHelper.deleteExistingAttendanceUsingSessionIdAndHourAndDate(subjectId,
					date,timeSlotId);
		}
	}

	public ArrayList<String> getExistingAttendanceUsingSessionIdAndHourAndDate 
						(int sessionId, String date, int classHour) {
		if (dbHelper != null) {
			return dbHelper.getExistingAttendanceUsingSessionIdAndHourAndDate(sessionId, date,classHour);
        }
        return null;
    }
	
	public ArrayList<String> getNumberOfLecturesOnDay(String date,String subjectIds,int staffId, int sessionId) {
		if (dbHelper != null) {
			return dbHelper.getNumberOfLecturesOnDay(date, subjectIds, staffId,sessionId);
        }
        return null;
    }
	
	public void changePostFlag() {
		if (dbHelper != null) {
			dbHelper.changePostFlag();
		}
	}

	public void updateStatusOfview() {
		if (dbHelper != null) {
			dbHelper.updateStatusOfview();
		}
	}
	
	/**
	 * The fallback of 0 cannot be told apart from a real count of zero lectures.
	 */
	public int getY2D(int subjectId,int staffId,int classInstanceId, int sessionId) {
		if (dbHelper != null) {
            return dbHelper.getY2D(subjectId,staffId,classInstanceId,sessionId);
        }
        return 0;
    }
	
	public CharSequence getSubjectName(String subjectId)
	{
		if (dbHelper != null) 
		{
            
            return dbHelper.getSubjectName(subjectId);
        }
        return null;
	}

	public ArrayList<ArrayList<String>> getStudentAttendanceDataForDailyReport(ArrayList<String> dateList, String classInstanceIds)
	{
		if (dbHelper != null)
		{
			return dbHelper.getStudentAttendanceDataForDailyReport(dateList,classInstanceIds);
		}
		return null;
	}
	
	/**
	 * Unlike its neighbouring getters, this one falls back to an empty string rather than null, so
	 * the result can be shown directly without a null check.
	 */
	public String getStudentY2D(String subjectIds, int staffId, String classInstanceIds,int studentId, int sessionId) {
		if (dbHelper != null) {
			return dbHelper.getStudentY2D(subjectIds,staffId,classInstanceIds,studentId,sessionId);
        }
        return "";
    }
	
	public List<String> getStudentDetailsForDailyReportData(int studentId) {
		if (dbHelper != null) {
			return dbHelper.getStudentDetailsForDailyReportData(studentId);
        }
        return null;
    }
	
	public List<List<String>> getIndividualReportsMonthData(String subjectIds,int staffId,String classInstanceIds,int studentId,int month,int sessionId)
	{
		if (dbHelper != null) {
			return dbHelper.getIndividualReportsMonthData(subjectIds,staffId,classInstanceIds,studentId,month,sessionId);
        }
        return null;
    }
	
	public List<Integer> getMonths(String subjectIds,int staffId,String classInstanceIds) {
		if (dbHelper != null) {
			return dbHelper.getMonths(subjectIds,staffId,classInstanceIds);
        }
        return null;
    }
	
	public List<List<String>> getStudentListForClass(int sessionId)
	{
		if (dbHelper != null) {
			return dbHelper.getStudentListForClass(sessionId);
        }
        return null;
    }
	
	public void sendStoredMessages(String ipAddress,int recipientPortalUserId)
	{
		if (dbHelper != null) {
			dbHelper.sendStoredMessages(ipAddress,recipientPortalUserId);
        }
    }
	
	public HashMap<Integer, Integer> getTotalCredits(String subjectIds,
			int staffId, String classInstanceIds,int month) 
	{
		if (dbHelper != null) {
			 return dbHelper.getTotalCredits(subjectIds, staffId, classInstanceIds,month);
        }
        return null;
    }
	
	public String getMonthlyReportData(int studentId,String subjectIds,String classInstanceIds,int month,int sessionId)
	{
		if (dbHelper != null) {
			return dbHelper.getMonthlyReportData(studentId, subjectIds, classInstanceIds, month, sessionId);
		}
		return null;
	}
	
	public List<List<String>> getServerDetailsForAttendance()
    {
        if (dbHelper != null) {
            return dbHelper.getServerDetailsForAttendance();
        }
        return null;
    }
   
    public Subject getContentDetails(String fileName) {
    	if (dbHelper != null) {
    		return dbHelper.getContentDetails(fileName);
        }
        return null;
    }
    
    public ArrayList<String> getTickerMessages()
    {
    	if (dbHelper != null) 
    	{
    		return dbHelper.getTickerMessages();
    	}
    	return null;
    }
    
    public void insertTickerMessages(JSONArray tickerDetails)
    {
    	if(dbHelper!=null)
    	{
    		dbHelper.insertTickerMessages(tickerDetails);
    	}
    }

	/**
	 * Returns whatever long the helper produces, or 0 when no helper exists.
	 */
	public long updateAttachedFileDetails(String attachmentDetails,
			String contentFilepath, int toTableType, int attachedPageNo, int attachmentType,
			ArrayList<String> attachmentPaths) {
		if (dbHelper != null) {
			return dbHelper.updateAttachedFileDetails(attachmentDetails,contentFilepath, toTableType, attachedPageNo, attachmentType,attachmentPaths);
		}
		return 0;
	}

	public ArrayList<AttachmentDetailsPojo> getAttachmentDetails(int contentType,String contentFilepath,int recordId,int playPosition,int attachmentType) 
	{
		if (dbHelper != null) 
		{
			return dbHelper.getAttachmentDetails(contentType,contentFilepath,recordId,playPosition,attachmentType);
		}
		return null;
	}

	/**
	 * The two resources are closed independently. The helper is closed whenever it exists; db_dict
	 * is closed only when it is non-null and still open, so a second closeDB call does not close
	 * an already closed database.
	 */
	public void closeDB() {
		if(dbHelper!=null)
			dbHelper.close();
		if (db_dict != null && db_dict.isOpen()) {
			db_dict.close();
		}
	}
	
	/**
	 * -1 is returned when no helper is available.
	 */
	public int insertIntoPlayListTable(String playListName,int binType)
	{
		if(dbHelper!=null)
		{
			return dbHelper.insertIntoPlayListTable(playListName,binType);
		}
		return -1;
	}
	
	public void deleteDataFromPlayList(Integer listId)
	{
		if(dbHelper!=null)
		{
			dbHelper.deleteDataFromPlayList(listId);
		}
	}
	
	 public void deleteDeletedBinDetails(String listName) 
	 {
		 if(dbHelper!=null) 
		 {
            dbHelper.deleteDeletedBinDetails(listName);
        }
    }

	/**
	 * -2 is the no-helper fallback for this method and for deleteContentIdFromPlaylistItems. It is
	 * kept distinct from the -1 used by insertIntoPlayListTable.
	 */
	public long insertDataIntoPlayListItemsTable(int contentId,int listId)
	{
		if(dbHelper!=null) 
		{
			return dbHelper.insertDataIntoPlayListItemsTable(contentId, listId);
		}
		return -2;
	}

	public int deleteContentIdFromPlaylistItems(int playListId,int contentId)
	{
		if(dbHelper!=null) 
		{
			return dbHelper.deleteContentIdFromPlaylistItems(playListId, contentId);
		}
		return -2;
	}
	
	/**
	 * The Cursor is passed through unclosed, so the caller holds it and must close it. Null means
	 * no helper is present.
	 */
	public Cursor getPlayList(String[] binTypes)
	{
		if(dbHelper!=null)
		{
			return dbHelper.getPlayList(binTypes);
		}
		return null;
	}
	
	/**
	 * Same contract as getPlayList: the caller closes the returned Cursor, and null means no
	 * helper.
	 */
	public Cursor getDeletedBinList()
	{
		if(dbHelper!=null)
		{
			return dbHelper.getDeletedBinList();
		}
		return null;
	}

	/**
	 * false stands both for "no playlist associated" and for "no helper", so callers see the two
	 * cases as the same.
	 */
	public boolean getPlayListAssociatedOrNot() {
		if(dbHelper!=null)
		{
			return dbHelper.getPlayListAssociatedOrNot();
		}
		return false;
	}
	
	/**
	 * Takes a single playlist id. The Cursor returned is left open for the caller.
	 */
	public Cursor getPlayListItem(int listId)
	{
		if(dbHelper!=null)
		{
			return dbHelper.getPlayListItem(listId);
		}
		return null;
	}

	public ArrayList<String> getPlayListItemDetails(int listId)
	{
		if(dbHelper!=null)
		{
			return dbHelper.getPlayListItemDetails(listId);
		}
		return null;
	}
	
	public LinkedHashMap<String, ArrayList<Subject>> getContentBookWithBinName()
	{
		if(dbHelper!=null)
		{
			return dbHelper.getContentBookWithBinName();
		}
		return null;
	}
	
	/**
	 * 0 is returned without a helper, which matches a class that genuinely has no credits.
	 */
	public int getTotalCreditsForAClass(String subjectIds,String classInstanceIds,int sessionId)
	{
		if(dbHelper!=null)
		{
			return dbHelper.getTotalCreditsForAClass(subjectIds, classInstanceIds, sessionId);
		}
		return 0;
	}
	
	public boolean checkExamPostedOrNot(String examId)
	{
		if(dbHelper!=null)
		{
			return dbHelper.checkExamPostedOrNot(examId);
		}
		return false;	
    }

	/**
	 * 0 is the no-helper result, the same value a delete that matched no rows would be expected to
	 * give.
	 */
	public int deleteExamAndAnswers(String examId)
	{
		if(dbHelper!=null)
		{
			return dbHelper.deleteExamAndAnswers(examId);
		}
		return 0;
	}

	/**
	 * Forwards to the helper's lowerCamel deletePulse; returns 0 when no helper exists.
	 */
	public int DeletePulse(String pulseId) {
		if(dbHelper!=null)
		{
			return dbHelper.deletePulse(pulseId);
		}
		return 0;
	}

	/**
	 * Null is the no-helper result, so a missing mapping and a missing helper look the same to
	 * callers.
	 */
	public String getPortalUserIdForStudentId(String studentId) {
		if(dbHelper!=null)
		{
			return dbHelper.getPortalUserIdForStudentId(studentId);
		}
		return null;
	}

	// Returns the given value unchanged.
	public String getStudentIdForPortalUserId(String portalUserId) {
		// Never consults dbHelper, so the result is identical whether or not a helper exists. For
		// example, an input of "X1" yields "X1".
		return portalUserId;
	}

    /**
     * Non-static inner subclass of SQLiteOpenHelper, so each helper belongs to an enclosing
     * MasterDB. The constructor passes the name, cursor factory and version straight to
     * SQLiteOpenHelper, which opens or creates the named database only when a database is first
     * requested.
     */
    private class DataBaseHelper extends SQLiteOpenHelper {
        /**
         * Number of openDatabase calls not yet matched by closeDatabase; it is changed only inside
         * the synchronized open/close pair.
         */
        private int activeDatabaseCount=0;

        public DataBaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /*
         * Builds the local SQLite schema for the master side of the app through a SQLiteOpenHelper
         * subclass whose onCreate creates every table in one top-to-bottom pass and then seeds a few fixed
         * rows. The sessions and session_class_instance tables must exist before the two seeding helpers
         * run, which is why those helpers are called partway through the table list rather than at the
         * end. The last step writes one starting row each into lock_status, dnd_status and
         * projection_status. Most tables share scoping columns such as class_instance_id, staff_id and
         * institution_id, and many carry created_at, updated_at and version; links between tables are kept
         * by matching id values, with foreign keys declared only on two session tables.
         * Non-static inner subclass of SQLiteOpenHelper, so it can only be constructed through a
         * MasterDB instance. Android calls its onCreate once, when the database file is first created,
         * not on every open.
         */

        /**
         * Android runs onCreate inside a transaction, so if any execSQL throws, none of the tables
         * or seed rows are kept and opening the database fails. Every CREATE uses IF NOT EXISTS,
         * so running this against existing tables skips them, but the seed inserts at the end
         * would still run.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            // staff_id is INTEGER PRIMARY KEY, which SQLite treats as the rowid; an insert that
            // omits it gets the current maximum plus one, and an insert that repeats an existing
            // id conflicts.
            db.execSQL("CREATE TABLE IF NOT EXISTS staff (staff_id INTEGER PRIMARY KEY, "
                    + "staff_dfoe_id INTEGER, first_name TEXT, last_name TEXT, "
                    + "phone TEXT, email TEXT, photo_filename TEXT, "
                    + "institution_id INTEGER, portal_user_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT, version INTEGER " + ");");

            // Alongside names and codes, each class row carries its own network settings
            // (internet_ssid, internet_password, internet_type) and an ipush_name.
            db.execSQL("CREATE TABLE IF NOT EXISTS classes (class_id INTEGER PRIMARY KEY, "
                    + "class_name TEXT, section_name TEXT, class_code TEXT, "
                    + "institution_id INTEGER, staff_id INTEGER, internet_ssid TEXT, internet_password TEXT, " +
                    "internet_type TEXT, created_at TEXT, updated_at TEXT, version INTEGER,ipush_name TEXT " + ");");

            // No primary key or unique constraint is declared, so nothing here stops the same
            // class_instance_id from being inserted more than once.
            db.execSQL("CREATE TABLE IF NOT EXISTS class_instances "
                    + "(class_instance_id INTEGER , "
                    + "class_code TEXT, batch_name TEXT, class_instance_name TEXT, "
                    + "class_id INTEGER, coordinating_staff_id INTEGER, "
                    + "institution_id INTEGER, start_date TEXT, "
                    + "end_date TEXT, staff_id INTEGER, is_active INTEGER, "
                    + "created_at TEXT, updated_at TEXT, " + "version INTEGER " + ");");

            // The key is the triple (subject_id, class_instance_id, staff_id): subject 5 may be
            // stored for instance 10 under staff 2 and again under staff 3, but a second (5, 10,
            // 2) row conflicts.
            db.execSQL("CREATE TABLE IF NOT EXISTS subjects (subject_id INTEGER , "
                    + "subject_name TEXT, staff_id INTEGER, "
                    + "class_instance_id INTEGER, "
                    + "class_id INTEGER, " + "created_at TEXT, updated_at TEXT, "
                    + "version INTEGER, " + "PRIMARY KEY ( subject_id , class_instance_id ,"
                    + " " + "staff_id ) " + ");");

            // One row per institution_id, which is the rowid alias; the logo is kept as a file
            // name, not as image data.
            db.execSQL("CREATE TABLE IF NOT EXISTS institution "
                    + "(institution_id INTEGER PRIMARY KEY, "
                    + "institution_name TEXT, institution_logo_filename TEXT, "
                    + "created_at TEXT, updated_at TEXT, " + "version INTEGER " + "); ");

            // The key is (content_id, staff_id), so one content item can be held separately for
            // each staff member. Inserts that omit them get encryption_status 'F', vaporize 'F'
            // and encryption_version 0; recent_date_time is declared DATETIME, which SQLite maps
            // to NUMERIC affinity.
            db.execSQL("CREATE TABLE IF NOT EXISTS contents "
                    + "(content_id INTEGER , "
                    + "content_description TEXT, "
                    + "content_isbn TEXT, content_upc TEXT, "
                    + "author TEXT, content_type_id INTEGER , content_privilege TEXT, "
                    + "content_catalog_type TEXT,content_filename TEXT, "
                    + "keywords TEXT, institution_id INTEGER, class_instance_id INTEGER, "
                    + "staff_id INTEGER, created_at TEXT, updated_at TEXT, "
                    + "version INTEGER, recent_date_time DATETIME , "
                    + "encryption_status TEXT DEFAULT 'F', "
                    + "content_coverpage_filename TEXT, encryption_salt TEXT,"
                    + " vaporize TEXT DEFAULT 'F' , encryption_version INTEGER DEFAULT 0, "
                    + "PRIMARY KEY ( content_id , staff_id" + "));");

            // Links a content_id to a class_instance_id and subject_id; with no key declared,
            // repeating the same link adds another row instead of conflicting.
            db.execSQL("CREATE TABLE IF NOT EXISTS content_class_instance "
                    + "(content_class_instance_id INTEGER , "
                    + "content_id INTEGER, class_instance_id INTEGER, "
                    + "institution_id INTEGER, staff_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT," + "version INTEGER"
                    + ", subject_id INTEGER" +
                    ");");

            // content_type_id is the rowid alias; contents.content_type_id matches these ids by
            // value only, since no foreign key is declared.
            db.execSQL("CREATE TABLE IF NOT EXISTS content_types "
                    + "(content_type_id INTEGER PRIMARY KEY, "
                    + "content_type TEXT, class_instance_id INTEGER, "
                    + "staff_id INTEGER, institution_id INTEGER, "
                    + "created_at TEXT, " + "updated_at TEXT, " + "version INTEGER "
                    + ");");

            // student_id is the rowid alias; each student row records both class_instance_id and
            // class_id, plus a portal_user_id column with the same name as the one in staff and
            // user_details.
            db.execSQL("CREATE TABLE IF NOT EXISTS students (student_id INTEGER PRIMARY KEY, "
                    + "first_name TEXT, last_name TEXT, "
                    + "phone_1 TEXT, phone_2 TEXT, email TEXT, roll_no TEXT,"
                    + " class_instance_id INTEGER, "
                    + "institution_id INTEGER, photo_filename TEXT, portal_user_id INTEGER,"
                    + " staff_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT, class_id INTEGER, version INTEGER "
                    + ");");
            // No key is declared, so every attendance mark is a new row; posted starts as 'F'
            // unless the insert sets it, and session_id, subject_id and credits tie the row to a
            // session and subject. user_id here is TEXT while student_id is INTEGER.
            db.execSQL("CREATE TABLE IF NOT EXISTS attendance(subject_id INTEGER, "
                    + "student_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "attendance TEXT, "
                    + "class_instance_id INTEGER, "
                    + "posted TEXT DEFAULT 'F', "
                    + "institution_id INTEGER, "
                    + "attendance_date_time TEXT, "
                    + "manual_attendance INTEGER, "
                    + "created_at TEXT, month TEXT, "
                    + "updated_at TEXT, version INTEGER, "
                    + "credits INTEGER, "
                    + "session_id INTEGER, user_id TEXT, class_hour TEXT" +
                    ");");
            // Holds credits per subject, staff, class instance, month and session; credits
            // defaults to 0 and no key is declared, so duplicate combinations are not rejected.
            db.execSQL("CREATE TABLE IF NOT EXISTS creditmaster(subject_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "class_instance_id INTEGER, "
                    + "month INTEGER, "
                    + "credits INTEGER DEFAULT 0, "
                    + "session_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "version INTEGER "
                    + ");");

            // AUTOINCREMENT makes SQLite track the highest id used in sqlite_sequence, so ids are
            // never reused, even after the newest rows are deleted.
            db.execSQL("CREATE TABLE IF NOT EXISTS DownloadPushStatusTable (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "download_status TEXT, "
                    + "push_status TEXT, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT "
                    + ");");

            // question_type_id is generated; ExamSectionTable and QuestionTable refer to question
            // types by this id value, and ExamSectionTable also copies the question_type text.
            db.execSQL("CREATE TABLE IF NOT EXISTS ExamQuestionTypeTable (question_type_id INTEGER "
                    + "PRIMARY KEY AUTOINCREMENT, "
                    + "question_type TEXT, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT "
                    + ");");

            // question_section_id is a TEXT primary key and is not generated, so every insert must
            // supply it, and a repeated value conflicts; each section points to its exam and
            // question type by id.
            db.execSQL("CREATE TABLE IF NOT EXISTS ExamSectionTable (question_section_id "
                    + "TEXT PRIMARY KEY, "
                    + "question_section_number INTEGER, "
                    + "question_section_description TEXT, "
                    + "question_section_index INTEGER, "
                    + "evaluation_method TEXT, "
                    + "question_type_id INTEGER, "
                    + "exam_id INTEGER, "
                    + "question_type TEXT, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT "
                    + ");");
            // Sub-section ids are generated integers, while the parent question_section_id is kept
            // as TEXT to match ExamSectionTable's key.
            db.execSQL("CREATE TABLE IF NOT EXISTS ExamSubSectionTable (question_sub_section_id INTEGER "
                    + "PRIMARY KEY AUTOINCREMENT, "
                    + "question_sub_section_description TEXT, "
                    + "question_section_id TEXT, "
                    + "exam_id INTEGER, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT "
                    + ");");

            // exam_id is generated; class_instance_id is declared TEXT here rather than the
            // INTEGER used in most tables, and exam_class_instances is also TEXT, so values read
            // back from these columns come as strings.
            db.execSQL("CREATE TABLE IF NOT EXISTS examsTable (exam_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "exam_category_id INTEGER, exam_sequence TEXT, exam_code TEXT, "
                    + "exam_description TEXT, "
                    + "subject_name TEXT, exam_duration_in_seconds INTEGER,"
                    + " exam_category_name TEXT, "
                    + "class_instance_id TEXT, staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT ,"
                    + "exam_class_instances TEXT, exam_subject_id TEXT DEFAULT ''" +
                    ");");

            // Each question uses fixed columns for up to ten options (answer_option_A to
            // answer_option_J) and five fill-in blanks; correct_answer, marks and negative_marks
            // hold the scoring, and exam_id, question_section_id and question_sub_section_id place
            // the question within an exam.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuestionTable (question_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "question TEXT, question_number INTEGER , "
                    + "difficulty_level TEXT, "
                    + "question_explanation TEXT, "
                    + "topic_id INTEGER, aspect_id INTEGER, "
                    + "answer_option_A TEXT, "
                    + "answer_option_B TEXT, "
                    + "answer_option_C TEXT, "
                    + "answer_option_D TEXT, "
                    + "answer_option_E TEXT, "
                    + "answer_option_F TEXT, "
                    + "answer_option_G TEXT, "
                    + "answer_option_H TEXT, "
                    + "answer_option_I TEXT, "
                    + "answer_option_J TEXT, "
                    + "fill_up_blank_1 TEXT, "
                    + "fill_up_blank_2 TEXT, "
                    + "fill_up_blank_3 TEXT, "
                    + "fill_up_blank_4 TEXT, "
                    + "fill_up_blank_5 TEXT, "
                    + "correct_answer TEXT, "
                    + "marks INTEGER, negative_marks INTEGER, "
                    + "question_attachments TEXT, study_attachments TEXT, "
                    + "question_section_id TEXT, "
                    + "question_sub_section_id INTEGER,"
                    + " exam_id INTEGER, "
                    + "topic_name TEXT,aspect_name TEXT, "
                    + "class_instance_id INTEGER, staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT"
                    + ");");

            // One generated id per result row; exam_id is TEXT, and the student's name, roll
            // number, class, section, year and photo path are copied into the row instead of being
            // looked up from students.
            db.execSQL("CREATE TABLE IF NOT EXISTS ResultTable (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "userid TEXT, "
                    + "studentname TEXT, "
                    + "subjectname TEXT, scoreobtained TEXT, "
                    + "photopath TEXT, "
                    + "rollno TEXT, class TEXT, section TEXT, "
                    + "year TEXT, "
                    + "exam_id TEXT, "
                    + "date_time TEXT, class_instance_id INTEGER, "
                    + "staff_id INTEGER, institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT, " + " ref_id TEXT " + ");");

            // No key is declared; each row holds one answer, identified by user_id, exam_id and
            // que_number. posted defaults to the integer 0 here, unlike the text 'F' default used
            // for posted in attendance, pulse, violation and quiz tables.
            db.execSQL("CREATE TABLE IF NOT EXISTS answertable (user_id TEXT, exam_id TEXT,"
                    + " subject_id TEXT, "
                    + "que_number INTEGER, question TEXT, "
                    + "aspect TEXT, "
                    + "correct_answer TEXT, "
                    + "chosen_ans TEXT, "
                    + "given_ans INTEGER, "
                    + "marks INTEGER, "
                    + "obtained_score TEXT, "
                    + "posted INTEGER DEFAULT 0, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT, student_reference_id TEXT"
                    + "  );");

            // Keyed by _id; book_id matches a books._id by value, and the start_posi and end_posi
            // positions are stored as text.
            db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "book_id INTEGER, " + "type INTEGER, percent INTEGER, start_posi TEXT,"
                    + " " + "end_posi TEXT, content TEXT, " + "notes INTEGER, "
                    + "class_instance_id INTEGER, staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT" + ");");

            // Each book row keeps a file path, title, author, lang and imagedata, keyed by a
            // generated _id.
            db.execSQL("CREATE TABLE IF NOT EXISTS books (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "author TEXT, path TEXT, title TEXT, lang TEXT, imagedata TEXT, "
                    + "class_instance_id INTEGER, staff_id INTEGER, institution_id INTEGER,"
                    + " created_at TEXT, updated_at TEXT );");

            // Each message gets a generated mid; the sender and recipient columns are integers and
            // status is an integer.
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS messageDetails ( mid INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + " " + "messagefrom INTEGER, messageto INTEGER, messagedate TEXT,"
                            + " subject TEXT, content TEXT, "
                            + "status INTEGER, class_instance_id INTEGER, staff_id INTEGER,"
                            + " institution_id INTEGER, "
                            + "created_at TEXT, updated_at TEXT" + ");");

            // Holds only an id and a text status; onCreate seeds one row with status "false",
            // which takes id 1 on a new table.
            db.execSQL("CREATE TABLE IF NOT EXISTS lock_status(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "status TEXT );");

            // Each ticker item has generated id, news text, and integer type and validity columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS ticker ( "
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, news TEXT, type INTEGER, validity INTEGER" + ");");

            // pulse_question_id is the rowid alias; four options A to D plus
            // default_answer_option. Omitted pulse_type becomes 'N' and omitted pulse_duration
            // becomes 22000, which the TEXT column stores as text.
            db.execSQL("CREATE TABLE IF NOT EXISTS pulse_questions (pulse_question_id INTEGER PRIMARY "
                    + "KEY, "
                    + "pulse_question TEXT, answer_option_A TEXT, answer_option_B TEXT, "
                    + "answer_option_C "
                    + "TEXT, answer_option_D TEXT, default_answer_option TEXT, correct_answer TEXT, "
                    + "created_at TEXT, updated_at TEXT, version INTEGER , pulse_type "
                    + "TEXT DEFAULT 'N' , "
                    + "pulse_duration TEXT DEFAULT 22000 " + ");");

            // pulse_id is the rowid alias; the per-option and no-response percentages are TEXT,
            // and posted starts as 'F'.
            db.execSQL("CREATE TABLE IF NOT EXISTS pulseTransactionTable ( pulse_id INTEGER PRIMARY KEY, "
                    + "pulse_question_id "
                    + "INTEGER, content_id INTEGER, class_instance_id INTEGER, subject_id INTEGER, "
                    + "staff_id INTEGER, datetime TEXT, created_at TEXT, updated_at TEXT, "
                    + "version INTEGER, "
                    + "page_number INTEGER, posted TEXT DEFAULT 'F', option_A_percentage TEXT, "
                    + "option_B_percentage TEXT, option_C_percentage TEXT, option_D_percentage TEXT, "
                    + "no_response_percentage TEXT, no_of_presentees INTEGER, session_id INTEGER" + ");");

            // No key is declared; one row per student response to a pulse_id, with the chosen
            // option and time_taken_in_seconds as text.
            db.execSQL("CREATE TABLE IF NOT EXISTS pulseResultTable (pulse_id INTEGER, "
                    + "student_id INTEGER, "
                    + "option TEXT, "
                    + "created_at TEXT, updated_at TEXT, time_taken_in_seconds TEXT, version INTEGER"
                    + ");");

            // Same two-column layout as lock_status, and seeded the same way with status "false".
            db.execSQL("CREATE TABLE IF NOT EXISTS dnd_status(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "status TEXT );");

            // Raised hands keyed by a generated id; student_id is TEXT here, unlike the INTEGER
            // student_id in students.
            db.execSQL("CREATE TABLE IF NOT EXISTS handraiseTable (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " "
                    + "student_id TEXT, "
                    + "view_status TEXT, "
                    + "created_at TEXT, updated_at TEXT, version INTEGER, message TEXT" + ");");

            // projection_status gets one seed row at the end of onCreate, in which s_id and s_ip
            // stay NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS projection_status(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " "
                    + "s_id TEXT, status INTEGER, s_ip TEXT, user TEXT );");

            // session_id is the rowid alias; the seeded "Session Break" row takes id 0. The column
            // name magic_sesssion_id must be used with exactly this spelling in queries.
            db.execSQL("CREATE TABLE IF NOT EXISTS sessions (session_id INTEGER PRIMARY KEY, "
                            + "session_name TEXT, session_start_date TEXT, session_end_date TEXT,"
                            + " version INTEGER, magic_sesssion_id TEXT ); "
            );
            db.execSQL("CREATE TABLE IF NOT EXISTS session_user(session_user_id INTEGER PRIMARY KEY, "
                            + "session_id INTEGER,user_id INTEGER, role TEXT,  "
                            + " FOREIGN KEY(session_id) REFERENCES session_user (session_id)" +
                            ");"
            );
            db.execSQL("CREATE TABLE IF NOT EXISTS session_class_instance(" +
                            "session_class_instance_id INTEGER PRIMARY KEY, "
                            + "session_id INTEGER,"
                            + "class_instance_id INTEGER, "
                            + "staff_id INTEGER,"
                            + " subjects TEXT,  "
                            + " FOREIGN KEY(session_id) REFERENCES sessions (session_id)" +
                            ");"
            );

            // The session seed is inserted before the session_class_instance seed, so the latter's
            // session_id 0 has a matching sessions row; both tables must already exist here, or
            // the inserts fail and no seed rows are written.
            insertDefaultDataInSessionTable(db);
            insertDefaultDataInSessionClassInstancetable(db);

            // session_id and subject_id default to 0, the same id as the seeded "Session Break"
            // session; view_status defaults to 0 in a TEXT column and posted to 'F'.
            db.execSQL("CREATE TABLE IF NOT EXISTS violationTable (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " "
                    + "student_id TEXT, "
                    + "session_id INTEGER DEFAULT 0, "
                    + "subject_id INTEGER DEFAULT 0, "
                    + "class_id TEXT, "
                    + "application_package_name TEXT, "
                    + "view_status TEXT DEFAULT 0, "
                    + "posted TEXT DEFAULT 'F', "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "version INTEGER "
                    + ");");

            // Omitted values default to postivemarks 10 and negativemarks 10, both stored as TEXT,
            // buzzer_duration 15 and cluster_id 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuizMasterTable "
                    + "(quiz_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "start_time TEXT, "
                    + "end_time TEXT, "
                    + "class_instance_id INTEGER, "
                    + "subject_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "session_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "postivemarks TEXT DEFAULT 10 , "
                    + "negativemarks TEXT DEFAULT 10 , "
                    + "buzzer_duration INTEGER DEFAULT 15 , " +
                    "cluster_id INTEGER DEFAULT 0 ," +
                    " version INTEGER "+
                    ");" );


            // Each quiz question gets a generated quiz_question_id and points to its quiz through
            // quiz_id; posted starts as 'F' and cluster_id as 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuizTransactionTable "
                    + "(quiz_question_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "quiz_id INTEGER, "
                    + "no_of_presentees INTEGER, "
                    + "datetime TEXT, "
                    + "posted TEXT DEFAULT 'F', "
                    + "scheduled_time TEXT, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "cluster_id INTEGER DEFAULT 0 , " +
                    " version INTEGER "+
                    ");");
            // No key is declared; one row per student answer to a quiz_question_id, with group_id
            // and cluster_id defaulting to 0 and group_name to ''.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuizResultsTable "
                    + "(student_id INTEGER, "
                    + "quiz_question_id INTEGER , "
                    + "response_time TEXT, "
                    + "result INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "group_id INTEGER DEFAULT 0 , "
                    + "group_name TEXT DEFAULT '' , "
                    + "cluster_id INTEGER DEFAULT 0 ," +
                    " version INTEGER "+
                    ");");


            // Per-student result for a whole quiz, keyed by a generated result_id; cluster_id and
            // group_id default to 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuizRoundResultsTable "
                    + "(result_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "quiz_id INTEGER, "
                    + "student_id INTEGER, "
                    + "cluster_id INTEGER DEFAULT 0 , "
                    + "group_id INTEGER DEFAULT 0 , "
                    + "result INTEGER "
                    + ");");



            // room_id is the rowid alias; each room stores its own ssid and password together with
            // the institution_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS rooms " +
                    "(room_id INTEGER PRIMARY KEY , room_name TEXT, ssid TEXT, " +
                    "password TEXT, institution_id INTEGER , " +
                    "created_at TEXT, updated_at TEXT, version INTEGER " + ");");

            // The tab characters between column names and types are ordinary whitespace to SQLite;
            // parent_list_id lets a list point to another list's list_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS play_list (list_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "list_name\tTEXT,list_portal_id\tTEXT,bin_type_id\tTEXT,institute_id\tTEXT,"
                    + "created_at\tTEXT,updated_at\tTEXT," +
                    "parent_list_id INTEGER );");

            // UNIQUE (list_id, content_id) lets a content item appear once per list; inserting the
            // same pair again conflicts, and SQLiteDatabase.insert then returns -1 instead of
            // adding a row.
            db.execSQL("CREATE TABLE IF NOT EXISTS play_list_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "content_id INTEGER, list_id INTEGER, UNIQUE (list_id,content_id));");

            // Deleted lists keep their list_name, bin_type_id and posted_to_cloud flag under a
            // generated list_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS deleted_bin (list_id INTEGER PRIMARY KEY "
                    + "AUTOINCREMENT, "
                    + "list_name\tTEXT,bin_type_id\tTEXT,posted_to_cloud\tTEXT);");

            // Note position and page are stored as text; background_color defaults to 16777215,
            // kept as text by the column's TEXT affinity.
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS sticky_notes_details (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "content_type INTEGER, "
                            + "content_id TEXT, content_name TEXT, "
                            + "message TEXT , page_no TEXT , message_location_on_device_x TEXT , "
                            + "message_location_on_device_y TEXT , created_on TEXT ,"
                            + "updated_on TEXT ,"
                            + "created_BY TEXT ,background_color TEXT DEFAULT 16777215,"
                            + "text_color TEXT ,note_state TEXT ,text_style TEXT );");

            // Each row records an attached content (attached_content_id, attachment_type) placed
            // on a target content and page (to_content_id, page_no).
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS attachment_details_details (id INTEGER PRIMARY KEY"
                            + " AUTOINCREMENT, "
                            + "to_content_type INTEGER, "
                            + "to_content_id TEXT, content_name TEXT, page_no TEXT , "
                            + "attachment_type TEXT ,"
                            + "attached_content_id TEXT , attached_content_name TEXT ,"
                            + "updated_on TEXT ,"
                            + "created_BY TEXT ,created_on TEXT );");

            // Keyed by portal_user_id, the same column name used in staff and students; db_version
            // defaults to 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS user_details ("
                    + "portal_user_id INTEGER PRIMARY KEY , "
                    + "user_name TEXT, "
                    + "e_mail TEXT, "
                    + "password TEXT, "
                    + "name TEXT, "
                    + "is_password_changed TEXT, "
                    + "is_active TEXT, "
                    + "user_photo_path TEXT, "
                    + "auth_google TEXT, "
                    + "created_on TEXT, "
                    + "updated_on TEXT, "
                    + "db_version INTEGER DEFAULT 0 "
                    + ");");

            // Each group gets a generated group_id and belongs to a session and a cluster,
            // together with the staff_user_id that owns it.
            db.execSQL("CREATE TABLE IF NOT EXISTS groupsofstudent "
                    + "(group_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "group_name TEXT, "
                    + "session_id INTEGER, "
                    + "cluster_id INTEGER, "
                    + "staff_user_id INTEGER"
                    + ");");

            // Each participant row points to its group by group_id and repeats the session and
            // cluster ids.
            db.execSQL("CREATE TABLE IF NOT EXISTS groupsofpaticipants "
                    + "(participant_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "group_id INTEGER, "
                    + "participant_name TEXT, "
                    + "session_id INTEGER, "
                    + "cluster_id INTEGER, "
                    + "participant_user_id INTEGER"
                    + ");");

            //to store group quiz result
            db.execSQL("CREATE TABLE IF NOT EXISTS groupresulttable "
                    + "(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "userid TEXT, "
                    + "studentname TEXT, subjectname TEXT, scoreobtained TEXT, photopath TEXT, "
                    + "rollno TEXT, "
                    + "class TEXT, "
                    + "section TEXT, "
                    + "year TEXT, "
                    + "exam_id TEXT, "
                    + "date_time TEXT, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "cluster_id INTEGER DEFAULT 0 , "
                    + "group_id INTEGER DEFAULT 0 , "
                    + " ref_id TEXT " +
                    ");" );


            // Same columns as answertable plus cluster_id and group_id, both defaulting to 0, so
            // group quiz answers are kept apart from individual ones.
            db.execSQL("CREATE TABLE IF NOT EXISTS groupanswertable "
                    + "(user_id TEXT, "
                    + "exam_id TEXT, "
                    + "subject_id TEXT, "
                    + "que_number INTEGER, question TEXT, "
                    + "aspect TEXT, "
                    + "correct_answer TEXT, "
                    + "chosen_ans TEXT, "
                    + "given_ans INTEGER, "
                    + "marks INTEGER, "
                    + "obtained_score TEXT, "
                    + "posted INTEGER DEFAULT 0, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER,"
                    + " institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "cluster_id INTEGER DEFAULT 0 , "
                    + "group_id INTEGER DEFAULT 0 , "
                    + "student_reference_id TEXT"
                    + " );");
            // Each cluster records how many groups and students it was set up with, under a
            // generated cluster_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS GroupCluster "
                    + "(cluster_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "cluster_name TEXT, "
                    + "session_id INTEGER, "
                    + "noOf_groups INTEGER, "
                    + "noOf_students INTEGER, "
                    + "staff_user_id INTEGER"
                    + " );");

            // Maps a session to a cluster by both cluster_id and cluster_name.
            db.execSQL("CREATE TABLE IF NOT EXISTS DefaultGroupClusterDetails "
                    + "(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "session_id INTEGER, "
                    + "cluster_name TEXT, "
                    + "cluster_id INTEGER"
                    + ");" );

            // Initial rows for the lock, do-not-disturb and projection status tables
            ContentValues contentValues=new ContentValues();
            // One ContentValues with status "false" serves both inserts, so lock_status and
            // dnd_status each start with a single row.
            contentValues.put("status","false");
            db.insert("lock_status",null,contentValues);
            db.insert("dnd_status",null,contentValues);
            // Clearing before the projection values keeps only the keys put next in the insert.
            contentValues.clear();

            // The projection seed row stores status "0" and user "t".
            contentValues.put("status", "0");
            contentValues.put("user", "t");
            db.insert("projection_status", null, contentValues);
            contentValues.clear();


        }

        /**
         * Writes one row with session_class_instance_id, session_id and class_instance_id all 0;
         * staff_id and subjects stay NULL. Because 0 is given explicitly for the rowid alias,
         * later inserts without an id get the maximum plus one, which is 1.
         */
        private void insertDefaultDataInSessionClassInstancetable(SQLiteDatabase db) {
            ContentValues values = new ContentValues();
            Integer session_class_instance_id = 0;
            Integer session_id = 0;
            Integer class_instance_id = 0;
            values.put("session_class_instance_id", session_class_instance_id);
            values.put("session_id", session_id);
            values.put("class_instance_id", class_instance_id);
            db.insert("session_class_instance", null, values);
            values.clear();
        }

        /**
         * Writes session 0 named "Session Break"; the start and end dates are passed as integer 0
         * but the TEXT columns store them as the text "0".
         */
        private void insertDefaultDataInSessionTable(SQLiteDatabase db) {

            ContentValues values = new ContentValues();
            Integer session_id = 0;
            String session_name = "Session Break";
            Integer session_start_date = 0;
            Integer session_end_date = 0;

            values.put("session_id", session_id);
            values.put("session_name", session_name);
            values.put("session_start_date", session_start_date);
            values.put("session_end_date", session_end_date);
            db.insert("sessions", null, values);
            values.clear();
        }

        /*
         * Keeps the app's local SQLite store: an inner SQLiteOpenHelper brings the schema up to date in
         * onUpgrade and wraps each write in a counted open/close. Writers call openDatabase, do their
         * insert or update, then call closeDatabase in a finally block. The connection is closed only when
         * the last open user releases it, so nested or concurrent writers share one handle. Incoming JSON
         * batches are sent to a table-specific insert method chosen by a numeric content type. Content
         * updates also remove local files that are stale once a content's filename changes.
         * Open helper that upgrades the schema and is the single owner of the reference-counted
         * database handle.
         */

		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			if (newVersion > oldVersion) {
                // Each block below runs when the stored version is older than its threshold, so an
                // install several versions behind gets every block it missed, in the order
                // written.
                if(oldVersion < 27){
                    db.execSQL("CREATE TABLE IF NOT EXISTS QuizRoundResultsTable (" +
                            "result_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                            "quiz_id INTEGER, "+
                            "student_id INTEGER, "+
                            "result INTEGER"+
                            " "+
                            ");");
                }
                if(oldVersion < 26){
                    // Column types are separated by tab characters, which SQLite accepts as
                    // whitespace.
                    db.execSQL("CREATE TABLE IF NOT EXISTS deleted_bin (" +
                            "list_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                            "list_name\tTEXT,"+
                            "bin_type_id\tTEXT,"+
                            "posted_to_cloud\tTEXT"+
                            ");");
                }
                if(oldVersion < 25){
                    String createquery = "CREATE TABLE IF NOT EXISTS groupresulttable "+
                            "(id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                            "userid TEXT, "+
                            "studentname TEXT, "+
                            "subjectname TEXT, "+
                            "scoreobtained TEXT, "+
                            "photopath TEXT, "+
                            "rollno TEXT, "+
                            "class TEXT, "+
                            "section TEXT, "+
                            "year TEXT, "+
                            "exam_id TEXT, "+
                            "date_time TEXT, "+
                            "class_instance_id INTEGER, "+
                            "staff_id INTEGER, "+
                            "institution_id INTEGER, "+
                            "created_at TEXT, "+
                            "updated_at TEXT, "+
                            " ref_id TEXT "+
                            ");";
                    db.execSQL(createquery);

                    createquery = "CREATE TABLE IF NOT EXISTS groupanswertable "+
                            "(user_id TEXT, "+
                            "exam_id TEXT, "+
                            "subject_id TEXT, "+
                            "que_number INTEGER, "+
                            "question TEXT, "+
                            "aspect TEXT, "+
                            "correct_answer TEXT, "+
                            "chosen_ans TEXT, "+
                            "given_ans INTEGER, "+
                            "marks INTEGER, "+
                            "obtained_score TEXT, "+
                            "posted INTEGER DEFAULT 0, "+
                            "class_instance_id INTEGER, "+
                            "staff_id INTEGER, "+
                            "institution_id INTEGER, "+
                            "created_at TEXT, "+
                            "updated_at TEXT, "+
                            "student_reference_id TEXT "+
                            " "+
                            ");";
                    db.execSQL(createquery);
                }
                if(oldVersion < 24){
                    // When upgrading from below 24, the version-30 block below drops this
                    // groupsofstudent and makes it again with a cluster_id column.
                    db.execSQL("CREATE TABLE IF NOT EXISTS groupsofstudent (" +
                            "group_id INTEGER PRIMARY KEY, "+
                            "group_name TEXT, "+
                            "session_id INTEGER, "+
                            "staff_user_id INTEGER "+
                            ");");
                    db.execSQL("CREATE TABLE IF NOT EXISTS groupsofpaticipants (" +
                            "participant_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                            "group_id INTEGER, "+
                            "participant_name TEXT, "+
                            "session_id INTEGER, "+
                            "participant_user_id INTEGER "+
                            ");");
                }
                if(oldVersion < 33){
                    // Existing group result and answer rows receive 0 for the new cluster and
                    // group columns.
                    db.execSQL("ALTER TABLE groupresulttable ADD COLUMN cluster_id INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE groupresulttable ADD COLUMN group_id INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE groupanswertable ADD COLUMN cluster_id INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE groupanswertable ADD COLUMN group_id INTEGER DEFAULT 0 ");
                }
                if(oldVersion < 32){
                    // group_name defaults to an empty string rather than NULL, so existing quiz
                    // results read back as '' for this column.
                    db.execSQL("ALTER TABLE QuizResultsTable ADD COLUMN group_id INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE QuizResultsTable ADD COLUMN group_name TEXT DEFAULT '' ");
                    db.execSQL("ALTER TABLE QuizRoundResultsTable ADD COLUMN group_id INTEGER DEFAULT 0 ");
                }
                if(oldVersion < 31){
                    db.execSQL("ALTER TABLE QuizMasterTable ADD COLUMN cluster_id INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE QuizTransactionTable ADD COLUMN cluster_id INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE QuizRoundResultsTable ADD COLUMN cluster_id INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE QuizResultsTable ADD COLUMN cluster_id INTEGER DEFAULT 0 ");
                }
                if(oldVersion < 30){
                    // Any existing groupsofstudent rows are discarded here; the table is rebuilt
                    // with an AUTOINCREMENT group_id and a cluster_id column.
                    db.execSQL("DROP TABLE IF EXISTS groupsofstudent");
                    db.execSQL("CREATE TABLE IF NOT EXISTS groupsofstudent (" +
                            "group_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                            "group_name TEXT, " +
                            "session_id INTEGER, " +
                            "cluster_id INTEGER, " +
                            "staff_user_id INTEGER" +
                            ");");
                    db.execSQL("CREATE TABLE IF NOT EXISTS DefaultGroupClusterDetails (" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                            "session_id INTEGER, " +
                            "cluster_name TEXT, "+
                            "cluster_id INTEGER"+
                            ");");
                }
                if(oldVersion < 29){
                    db.execSQL("CREATE TABLE IF NOT EXISTS GroupCluster (" +
                            "cluster_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                            "cluster_name TEXT, " +
                            "session_id INTEGER, "+
                            "noOf_groups INTEGER, "+
                            "noOf_students INTEGER, "+
                            "staff_user_id INTEGER "+
                            ");");
                    // Existing participants get cluster_id 0.
                    db.execSQL("ALTER TABLE groupsofpaticipants ADD COLUMN cluster_id INTEGER DEFAULT 0 ");
                }
                if(oldVersion < 28){
                    // Quizzes that already exist get a 15 buzzer duration and 10 for both mark
                    // columns; the mark columns are TEXT even though their defaults are numbers.
                    db.execSQL("ALTER TABLE QuizMasterTable ADD COLUMN buzzer_duration INTEGER DEFAULT 15 ");
                    db.execSQL("ALTER TABLE QuizMasterTable ADD COLUMN postivemarks TEXT DEFAULT 10 ");
                    db.execSQL("ALTER TABLE QuizMasterTable ADD COLUMN negativemarks TEXT DEFAULT 10 ");
                }

                if ((oldVersion < 14)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS user_details " +
                            "(portal_user_id INTEGER PRIMARY KEY , " +
                            "user_name TEXT, " +
                            "e_mail TEXT, " +
                            "password TEXT, " +
                            "name TEXT, " +
                            "is_password_changed TEXT, " +
                            "is_active TEXT, " +
                            "user_photo_path TEXT, " +
                            "auth_google TEXT, " +
                            "created_on TEXT, " +
                            "updated_on TEXT" +
                            " " +
                            ");");

                    db.execSQL("ALTER TABLE sessions ADD COLUMN magic_sesssion_id TEXT ");

                }

                if ((oldVersion < 19)) {
                    db.execSQL("ALTER TABLE user_details ADD COLUMN db_version INTEGER DEFAULT 0 ");
                }

                if ((oldVersion < 16)) {
                    // The default is the four-letter string 'null', not SQL NULL, so "is null"
                    // checks will not match old rows.
                    db.execSQL("ALTER TABLE pulseResultTable ADD COLUMN time_taken_in_seconds TEXT DEFAULT 'null'");
                }

                if((oldVersion <17)){
                    // As above, existing attendance rows hold the text 'null' for user_id, not SQL
                    // NULL.
                    db.execSQL("ALTER TABLE attendance ADD COLUMN user_id TEXT DEFAULT 'null'");
                }

                if((oldVersion <18)){
                    db.execSQL("ALTER TABLE attendance ADD COLUMN class_hour TEXT DEFAULT '0'");
                }

                if ((oldVersion < 12)) {
                    db.execSQL("ALTER TABLE examsTable ADD COLUMN exam_class_instances TEXT ");
                }
                if ((oldVersion < 12)) {
                    db.execSQL("ALTER TABLE pulse_questions ADD COLUMN correct_answer TEXT ");
                }

                if ((oldVersion < 13)) {
                    // From version 12 no column is added; only existing NULLs are turned into ''
                    // so the backfill below can find them.
                    if (oldVersion == 12) {
                        String query = "UPDATE examsTable SET exam_subject_id='' WHERE exam_subject_id IS NULL";
                        db.execSQL(query);
                    } else {
                        db.execSQL("ALTER TABLE examsTable ADD COLUMN exam_subject_id TEXT DEFAULT ''");
                    }
                    // Backfills the id by matching subject names: an exam whose subject_name
                    // equals a subjects row with subject_id 4 gets 4. An exam with no match gets
                    // NULL from the subquery.
                    String query = "UPDATE examsTable SET exam_subject_id=( SELECT subjects.subject_id FROM subjects WHERE subjects.subject_name=examsTable.subject_name ) WHERE exam_subject_id =''";
                    db.execSQL(query);
                    // Resets the NULLs left by unmatched names to '', keeping the column free of
                    // NULL.
                    query = "UPDATE examsTable SET exam_subject_id='' WHERE exam_subject_id IS NULL";
                    db.execSQL(query);
                }

                if ((oldVersion < 11)) {
                    db.execSQL("ALTER TABLE contents ADD COLUMN recent_date_time DATETIME ");
                }

                if ((oldVersion < 10)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS attachment_details_details " +
                            "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "to_content_type INTEGER, " +
                            "to_content_id TEXT, " +
                            "content_name TEXT, " +
                            "page_no TEXT , " +
                            "attachment_type TEXT , " +
                            "attached_content_id TEXT , " +
                            "attached_content_name TEXT ," +
                            "updated_on TEXT ," +
                            "created_BY TEXT ," +
                            "created_on TEXT " +
                            ");");
                }

                if ((oldVersion < 9)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS sticky_notes_details " +
                            "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "content_type INTEGER, " +
                            "content_id TEXT, " +
                            "content_name TEXT, " +
                            "message TEXT , " +
                            "page_no TEXT , " +
                            "message_location_on_device_x TEXT , " +
                            "message_location_on_device_y TEXT , " +
                            "created_on TEXT ," +
                            "updated_on TEXT ," +
                            "created_BY TEXT ," +
                            "background_color TEXT DEFAULT 16777215," +
                            "text_color TEXT ,"+
                            "note_state TEXT ," +
                            "text_style TEXT "+
                            ");");
                }

                // Adds pulse_duration with a default of 22000 only when moving from below 8 to 8
                // or later.
                if ((newVersion >= 8) && (oldVersion < 8)) {
                    db.execSQL("ALTER TABLE pulse_questions ADD COLUMN pulse_duration TEXT DEFAULT 22000");
                }

                // Whenever the new version exceeds 1, this block checks whether the column exists
                // instead of trusting the version number. getColumnIndex returns -1 for an absent
                // column, so running this again adds nothing twice.
                if ((newVersion > 1)) {
                    String query = "SELECT * FROM contents";
                    Cursor cursor = db.rawQuery(query, null);
                    int index = cursor.getColumnIndex("encryption_version");
                    if (index < 0) {
                        db.execSQL("ALTER TABLE contents ADD COLUMN encryption_version INTEGER DEFAULT 0");
                    }
                }

                // Every statement here is either IF NOT EXISTS or guarded by a column probe, so
                // the block can run on every upgrade to version 3 or later.
                if (newVersion >= 3 ) {
                    String roomssession_id = "CREATE TABLE IF NOT EXISTS rooms"
                            +" (room_id INTEGER PRIMARY KEY , "
                            +"room_name TEXT, "
                            +"ssid TEXT, "
                            +"password TEXT, "
                            +"institution_id INTEGER , "
                            +"created_at TEXT, "
                            +"updated_at TEXT, "
                            +"version INTEGER "
                            +");";

                    db.execSQL(roomssession_id);

                    String playListTable = "CREATE TABLE IF NOT EXISTS play_list" +
                            " (list_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "list_name\tTEXT," +
                            "parent_list_id INTEGER "+
                            ");";

                    db.execSQL(playListTable);

                    String playListItemsTable = "CREATE TABLE IF NOT EXISTS play_list_items" +
                            " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "content_id INTEGER, " +
                            "list_id INTEGER, " +
                            "UNIQUE (list_id,content_id" +
                            ")" + ");";

                    db.execSQL(playListItemsTable);

                    // The three probes reuse one cursor variable, and only the last cursor opened
                    // is closed at the end of the block.
                    String query = "SELECT * FROM session_class_instance";
                    Cursor cursor = db.rawQuery(query, null);
                    int index = cursor.getColumnIndex("subjects");
                    if (index < 0) {
                        db.execSQL("ALTER TABLE session_class_instance ADD COLUMN subjects TEXT ");
                    }
                    query = "SELECT * FROM sessions";
                    cursor = db.rawQuery(query, null);
                    index = cursor.getColumnIndex("version");
                    if (index < 0) {
                        db.execSQL("ALTER TABLE sessions ADD COLUMN version INTEGER ");
                    }

                    query = "SELECT * FROM QuizMasterTable";
                    cursor = db.rawQuery(query, null);
                    index = cursor.getColumnIndex("session_id");
                    if (index < 0) {
                        db.execSQL("ALTER TABLE QuizMasterTable ADD COLUMN session_id INTEGER ");
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // This is version-guarded rather than probed, so the column is added only on
                    // upgrades from below 5.
                    if (oldVersion < 5){
                        db.execSQL("ALTER TABLE handraiseTable ADD COLUMN message TEXT ");

                    }

                }

				// play_list must exist before this runs; the newVersion >= 3 block above creates
				// it when it is missing.
				if (oldVersion <15){
					String query = "SELECT * FROM play_list";
					Cursor cursor = db.rawQuery(query,null);
					int index = cursor.getColumnIndex("bin_type_id");
					if (index < 0){
						String createQuery = "ALTER TABLE play_list ADD COLUMN bin_type_id TEXT " +
								" DEFAULT '0'";
						db.execSQL(createQuery);
					}
					index = cursor.getColumnIndex("created_at");
					if (index < 0){
						String createQuery = "ALTER TABLE play_list ADD COLUMN created_at TEXT ";
						db.execSQL(createQuery);
					}
				}

                if (newVersion >= 7){
                    // As in the other probe blocks, ref_id and student_reference_id are added only
                    // if the column lookup returns -1.
                    String selectQuery = "SELECT * FROM ResultTable";
                    Cursor cursor = db.rawQuery(selectQuery,null);

                    int index = cursor.getColumnIndex("ref_id");
                    if (index < 0){
                        db.execSQL("ALTER TABLE ResultTable" +
                                " ADD COLUMN ref_id TEXT ");
                    }
                    selectQuery = "SELECT * FROM answertable";
                    Cursor cursor1 = db.rawQuery(selectQuery,null);
                    int index2 = cursor1.getColumnIndex("student_reference_id");
                    if (index2 < 0){
                        db.execSQL("ALTER TABLE answertable" +
                                " ADD COLUMN student_reference_id TEXT ");
                    }
                    if (cursor != null){
                        cursor.close();
                    }
                    if (cursor1 != null){
                        cursor1.close();
                    }
                }
			}
		}

		/**
		 * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails. It
		 * returns 0 if an exception is thrown before insert returns, and that exception is
		 * printed, not rethrown.
		 */
		public long insertData(String table_name, String nullColumHack, ContentValues values) {

			SQLiteDatabase database = null;
			long id = 0;
			try {
				database = openDatabase();

				id = database.insert(table_name, nullColumHack, values);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				// Only a handle that was actually opened is released, so the counter is not
				// decremented after openDatabase itself failed.
				if (database != null && database.isOpen() ) {
					closeDatabase(database);
				}

			}

			return id;
		}

		/**
		 * Dispatches a JSON batch to the insert method for content_type. The extra type argument
		 * is passed on only for class instances (21), sessions (30) and rooms (39), the three
		 * handlers that can insert or update.
		 */
		public void insertData(int content_type, JSONArray jsonArray,
				int type) throws JSONException {

			// Unlisted types (including 9-17 and 34) are ignored
			switch (content_type) {

			case 1:
				insertinto_StaffTable(jsonArray);
				break;

			case 2:
				insertinto_ClassesTable(jsonArray);
				break;

			case 3:
				insertinto_SubjectsTable(jsonArray);
				break;

			case 4:
				insertintoInstitutionTable(jsonArray);
				break;

			case 5:
				insertToContentsTable(jsonArray);
				break;

			case 6:
				insertinto_ContentClassInstanceTable(jsonArray);
				break;

			case 7:
				insertinto_ContentTypeTable(jsonArray);
				break;

			case 8:
				insertinto_StudentsTable(jsonArray);
				break;

			case 21:
				insertOrUpdateInto_ClassInstanceTable(jsonArray, type);
				break;

			case 26:
				insertinto_PulseQuestionsTable(jsonArray);
				break;

			case 29:
				insertInto_sessionUsersTable(jsonArray);
				break;

			case 30:
				insertOrUpdateIntoSessionTable(jsonArray, type);
				break;

			case 31:
				insertInto_sessionClassInstance(jsonArray);
				break;

			case 39:
				insertOrUpdateInto_RoomsTable(jsonArray, type);
				break;

			default:
				break;
			}

		}

		/**
		 * For each object, builds ContentValues with getContentValues, compares the incoming
		 * content_filename with the stored one, removes stale local files when they differ, then
		 * updates the row by content_id. The whole loop is inside one try, so an exception on item
		 * s leaves items before s updated and skips every item after it.
		 */
		public void updateToContentTable(final JSONArray jsonArray,
				final String file_download_url) throws JSONException {
			SQLiteDatabase database = null;
			try {

				// The user id becomes part of the content folder path, so files are kept per user
				// under CONTENTDIRECOTY.
				String portal_user_id = String.valueOf(HomeScreen.portalUserId);
				database = openDatabase();

				String query = "";
				JSONObject contentObject;
				ContentValues data;

				for (int s = 0; s < jsonArray.length(); s++) {

					contentObject = jsonArray.getJSONObject(s);
					data = getContentValues(contentObject);

					// content_id is read with getInt, so only a number is concatenated into the
					// SQL.
					query = "SELECT content_filename FROM contents WHERE content_id = "
							+ contentObject.getInt("content_id");
					Cursor cursor = database.rawQuery(query, null);
					// If no stored row matches, nothing is deleted and the update below matches no
					// row.
					if (cursor.moveToNext()) {
						// File name changed: drop the old file, its page image and the cache
						if (!contentObject.getString("content_filename")
								.equals(cursor.getString(0))) {
							File file = new File( ParamDefaults.CONTENTDIRECOTY
									+ portal_user_id
									+ "/"
									+ cursor.getString(0));
							// The page image is named from the id plus "_.jpg"; for content_id 12
							// it is PDF_IMAGES + "/12_.jpg".
							File imageFile = new File(ParamDefaults.PDF_IMAGES
									+ "/" + contentObject.getInt("content_id")
									+ "_" + ".jpg");
							if (imageFile.exists()) {
								imageFile.delete();
							}
							if (file.exists()) {
								file.delete();
							}
                            Utilities.deleteCache(HomeScreen.context);
						}
					}

					// The where clause uses the same numeric content_id, for example
					// "content_id=12".
					updateData("contents", data, "content_id="
							+ contentObject.getInt("content_id"));

					cursor.close();

				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				if (database != null && database.isOpen() ) {
					closeDatabase(database);
				}

			}

		}


		/**
		 * SQLiteOpenHelper hands back its cached writable instance, so every caller gets the same
		 * handle and the counter records how many are using it. Both this method and closeDatabase
		 * are synchronized on the helper, so the count and the close decision cannot interleave.
		 */
		public synchronized SQLiteDatabase openDatabase() {
			SQLiteDatabase database = getWritableDatabase();
			activeDatabaseCount++;
			return database;
		}

		public synchronized void closeDatabase(SQLiteDatabase database) {
			activeDatabaseCount--;
			// With two opens the count is 2: the first close drops it to 1 and leaves the handle
			// open, and the second drops it to 0 and closes it. An unmatched close makes the count
			// negative, after which the handle is never closed here.
			if (activeDatabaseCount == 0 && database != null && database.isOpen() ) {
				database.close();
				Log.i("OneMasterT", "In MasterDB : closeDatabase : DB closed");
			}
		}

		/**
		 * Records a no-response pulse answer: time_taken_in_seconds is "-1" and version is 0.
		 * pulseID and StudentId must be decimal integers; a NumberFormatException from
		 * Integer.valueOf, like any other exception here, is discarded, no row is written and the
		 * caller gets no signal.
		 */
		public void StorePulseAnwersNoreponseInToDB(String pulseID, String StudentId, String Option) {

			SQLiteDatabase db = null;
			ContentValues values = new ContentValues();
			try {
				db = openDatabase();
				Log.i("OneMasterT", "In MasterDB : storePulseAnwersInToDB : DB getInstance");

				currentDateandTime = Utilities.getTime();

				values.put("pulse_id", Integer.valueOf(pulseID));
				values.put("student_id", Integer.valueOf(StudentId));
				values.put("option", Option);
				values.put("created_at", currentDateandTime);
				values.put("updated_at", currentDateandTime);
				values.put("time_taken_in_seconds", "-1");
				values.put("version", 0);

				// The row id returned by insert is not kept, so a failed insert (-1) also goes
				// unnoticed.
				db.insert("pulseResultTable", null, values);
			} catch (Exception e) {

			} finally {

				if (db != null && db.isOpen() ) {
					closeDatabase(db);
					Log.i("OneMasterT", "In MasterDB : storePulseAnwersInToDB : DB close instance");
				}
				// The values are cleared in finally, whether or not the insert ran.
				values.clear();
			}
		}

        /*
         * Records classroom activity in a local SQLite database: per-student pulse answers and quiz
         * responses, plus staff and content records parsed from JSON arrays. Each method gets its own
         * handle from openDatabase and hands it to closeDatabase in a finally block, so methods never
         * share a handle, even when one calls another. Storing an answer updates static counters on
         * HomeScreen. A pulse answer shows the chart once every present student has answered, and a quiz
         * answer signals BuzzerStartActivity's handler. For quiz questions that belong to a cluster, group
         * tables are checked so that only one answer per group is stored.
         * Non-static inner class, so its methods read and write the outer instance's fields and the
         * static mContext directly.
         */

        /**
         * pulseId and userId must be numeric strings. Integer.valueOf throws otherwise, the catch
         * only logs it, and nothing is inserted or counted.
         */
        public void storePulseAnwersInToDB(String pulseId,String userId,String answer){
        	Log.i("OneMasterT","In MasterDB : storePulseAnwersInToDB : pulse thread started for user "+userId);
        	ContentValues cv = new ContentValues();
        	SQLiteDatabase database = null;
        	try{
        		database = openDatabase();
        		Log.i("OneMasterT","In MasterDB : storePulseAnwersInToDB : DB getInstance");

        		currentDateandTime = Utilities.getTime();
        		cv.put("pulse_id",Integer.valueOf(pulseId)); 
        		cv.put("student_id",Integer.valueOf(userId));
        		cv.put("option",answer);
        		cv.put("created_at",currentDateandTime);
        		cv.put("updated_at",currentDateandTime);
        		// The "nodefaultanswer" marker stores a time of "-1" instead of the pulse timer's
        		// elapsed value. A null answer throws here and the row is skipped.
        		if(answer.equals("nodefaultanswer")){
        			cv.put("time_taken_in_seconds","-1");
        		}else{
        			cv.put("time_taken_in_seconds",HomeScreen.pulseTimeCount.getMilisecondValues());
        		}
        		cv.put("version",0);
        		// SQLiteDatabase.insert returns -1 on failure, so only successful inserts reach
        		// the counting branch below.
        		long userCreateResultId = database.insert("pulseResultTable",null,cv);

        		if((int)userCreateResultId != -1){			
        			Log.i("OneMasterT"," In MasterDB : storePulseAnwersInToDB : pulseanswer from user "+userId+" is successfully inserted");

        			// Only successful inserts are counted. For example, with mPresenteesCount at
        			// 30, the 30th stored answer makes the counts equal and opens the chart.
        			HomeScreen.mPulseAnswersCount++;

        			// all present students have answered: show the chart
        			if((HomeScreen.mPulseAnswersCount!=0) && 
        				(HomeScreen.mPulseAnswersCount == HomeScreen.mPresenteesCount)){
        				// Passes the pulse id as an int and whether this pulse is the session
        				// feedback pulse.
        				HomeScreen.pulseTimeCount.showPulseChart(Integer.valueOf(pulseId),HomeScreen.isSessionFeedBackPulse);
        			} 

        		}else{
        			Log.i("OneMasterT"," In MasterDB : storePulseAnwersInToDB : pulseanswer from user "+userId+" is not inserted");
        		}
        	}catch(Exception e){
        		e.printStackTrace();
        	}finally{
        		if(database!=null){
        			if(database.isOpen()){
        				closeDatabase(database);
        				Log.i("OneMasterT","In MasterDB : storePulseAnwersInToDB : DB close instance");
        			}
        		}
        		cv.clear();
        	}
        }    

        /**
         * getQuizQuestionIds runs outside the try, so a non-numeric questionId throws
         * NumberFormatException to the caller instead of being logged. The value it returns is
         * used as the cluster id.
         */
        public void storeQuizResponseInToDB(String questionId,String userId,String responseTime){
        	Log.i("OneMasterT","In MasterDB : storeQuizResponseInToDB : quiz thread started for user "+userId);
        	int clusterId = getQuizQuestionIds(Integer.parseInt(questionId));
        	ContentValues cv = new ContentValues();
        	SQLiteDatabase database = null;
        	try{
        		database = openDatabase();
        		Log.i("OneMasterT","In MasterDB : storeQuizResponseInToDB : DB getInstance");

        		currentDateandTime = Utilities.getTime();
        		cv.put("student_id",Integer.valueOf(userId)); 
        		cv.put("quiz_question_id",Integer.valueOf(questionId)); 
        		cv.put("response_time",responseTime);
        		// A new response always starts with result 0.
        		cv.put("result",0);
        		cv.put("created_at",currentDateandTime);
        		cv.put("updated_at",currentDateandTime);
        		cv.put("cluster_id",clusterId);
        		cv.put("version", 0);
        		// A cluster id of 0 or less skips the group lookup, so the row is stored without
        		// group_id or group_name. The same happens when the student has no group in the
        		// cluster, because the lookup then returns 0.
        		if(clusterId>0){
        			int groupId = getGroupIdForSpeficStudent(Integer.valueOf(userId),clusterId);
        			if(groupId > 0){
        				String groupName = getGroupName(groupId);
        				cv.put("group_id", groupId);
        				cv.put("group_name",groupName);
        				// the group has already answered this question
        				if(checkGroupResultExists(groupId,clusterId,Integer.parseInt(questionId))){
        					// Returning inside try still runs finally, so the handle is closed. In
        					// this case no row is inserted, mQuizAnswersCount is unchanged and the
        					// handler gets no message.
        					return;
        				}
        			}
        		}

        		long userCreateResultId = database.insert("QuizResultsTable",null,cv);

        		if((int)userCreateResultId != -1){			
        			Log.i("OneMasterT"," In MasterDB : storeQuizResponseInToDB : quizresponse from user "+userId+" is successfully inserted");
        			HomeScreen.mQuizAnswersCount++;
        			// The handler is notified only if BuzzerStartActivity has set it; otherwise
        			// the count still rises silently.
        			if((HomeScreen.mQuizAnswersCount!=0) && (BuzzerStartActivity.mTaskHandler != null)){
        				Message msg = new Message();
        				if(HomeScreen.mQuizAnswersCount == 1){
        					msg.what=BuzzerStartActivity.BuzzerStartActivityTaskHandler.UPDATE_BUZZED_LIST;
        				}else{
        					msg.what=BuzzerStartActivity.BuzzerStartActivityTaskHandler.UPDATE_BUZZED_LIST;
        				}
        				// Both branches set what to 2, so every successful insert sends the same
        				// empty message 2.
        				BuzzerStartActivity.mTaskHandler.sendEmptyMessage(msg.what);
        			} 

        		}else{
        			Log.i("OneMasterT"," In MasterDB : storeQuizResponseInToDB : quizresponse from user "+userId+" is not inserted");
        		}
        	}catch(Exception e){
        		e.printStackTrace();
        	}finally{
        		if(database!=null){
        			if(database.isOpen()){
        				closeDatabase(database);
        				Log.i("OneMasterT","In MasterDB : storeQuizResponseInToDB : DB close instance");
        			}
        		}
        		cv.clear();
        	}
        }    

        /**
         * Returns true when at least one QuizResultsTable row matches this question, group and
         * cluster. The ids are concatenated as ints into the SQL, and any exception yields false.
         */
        public boolean checkGroupResultExists(int groupId,int clusterId,int questionId){
        	SQLiteDatabase db = null;
        	 db = openDatabase();
			try {
				Cursor cursor = db.rawQuery("SELECT * " +
	        			" FROM " +"QuizResultsTable" +
	        			" WHERE "+"quiz_question_id"+
	        			" = "+questionId+
	        			" AND "+"group_id"+
	        			" = "+groupId+
	        			" AND "+"cluster_id"+
	        			" = "+clusterId,null);
	        	if(cursor.moveToFirst()) {
	        		do {
	        			// The loop body returns right away, so only the first row is ever read.
	        			return true;
	        		} while (cursor.moveToNext());
	        	}
	        	return false;
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db!=null && db.isOpen()){
					closeDatabase(db);
				}
			}
			return false;
        }

        /**
         * Looks up group_name in groupsofstudent. If several rows match, the last one read wins.
         * It returns "" when none match or on error.
         */
        public String getGroupName(int groupId){
        	String groupName = "";
        	SQLiteDatabase db = null;
        	 db = openDatabase();
			try {
				Cursor cursor = db.rawQuery("SELECT * " +
	        			" FROM " +"groupsofstudent" +
	        			" WHERE "+"group_id"+
	        			" = "+groupId,null);
	        	if(cursor.moveToFirst()) {
	        		do {
	        			groupName = cursor.getString(cursor.getColumnIndex("group_name"));
	        		} while (cursor.moveToNext());
	        	}
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}finally{
				if(db !=null && db.isOpen()){
					closeDatabase(db);
				}
			}
        	return groupName;
        	
        }

        /**
         * Reads group_id from groupsofpaticipants for this student and cluster. With several rows
         * the last one wins, and it returns 0 when none match or on error, which callers treat as
         * "no group".
         */
        public int getGroupIdForSpeficStudent(int StudentId,int clusterId){
        	int groupId = 0;
        	SQLiteDatabase db = null;
        	 db = openDatabase();
			try {
				Cursor cursor = db.rawQuery("SELECT * " +
	        			" FROM " +"groupsofpaticipants" +
	        			" WHERE "+"participant_user_id"+
	        			" = "+StudentId +
	        			" AND "+"cluster_id"+
	        			" = "+clusterId,null);
	        	if(cursor.moveToFirst()) {
	        		do {
	        			groupId = cursor.getInt(cursor.getColumnIndex("group_id"));
	        		} while (cursor.moveToNext());
	        	}
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}finally{
				if(db!=null && db.isOpen()){
					closeDatabase(db);
				}
			}
        	return groupId;
        	
        }

        /**
         * Reads the top activity of the first entry from getRunningTasks(1) and caches its package
         * name in foregroundTaskPackageName. An empty task list makes get(0) throw.
         */
        private String getTopPackage() {
			ActivityManager am = (ActivityManager) mContext
					.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
			foregroundTaskPackageName = info.topActivity.getPackageName();
			return foregroundTaskPackageName;
		}
        
        /**
         * One ContentValues is reused for every row. Each key is overwritten on every pass, so no
         * value carries over between staff records. staff_dfoe_id is always "blank".
         */
        public void insertinto_StaffTable(JSONArray staffArray)throws JSONException{
        	ContentValues cv = new ContentValues();
        	SQLiteDatabase database = null;
        	try{
        		database = openDatabase();

        		for(int i=0;staffArray.length() > 0 && i<staffArray.length();i++){
        			JSONObject jsonobject = staffArray.getJSONObject(i);

        			cv.put("staff_id",jsonobject.getInt("staff_id"));
        			cv.put("staff_dfoe_id","blank");
        			cv.put("first_name",jsonobject.getString("first_name"));
        			cv.put("last_name",jsonobject.getString("last_name"));
        			cv.put("phone",jsonobject.getString("phone"));
        			cv.put("email",jsonobject.getString("email"));
        			cv.put("photo_filename",jsonobject.getString("photo_filename"));			
        			cv.put("institution_id",jsonobject.getInt("institution_id"));
        			cv.put("portal_user_id",jsonobject.getInt("portal_user_id")); 
        			cv.put("created_at",jsonobject.getString("created_at"));
        			cv.put("updated_at",jsonobject.getString("updated_at"));
        			cv.put("version",jsonobject.getInt("version"));

        			database.insert("staff", null, cv);	
        		}

        	}catch(Exception e){
        		// A missing JSON key or a bad entry ends the loop here. Rows inserted before it
        		// stay, and later rows are skipped.
        		e.printStackTrace();
        	}finally{
        		if(database!=null && database.isOpen()){
        			closeDatabase(database);
        		}		
        		
        	}

		}

        /**
         * Same reuse-and-overwrite pattern as the staff insert. All nine keys are required in
         * every object, or the remaining rows are skipped.
         */
        public void insertinto_ContentClassInstanceTable(JSONArray contentClassInstanceArray)throws JSONException{
        	ContentValues cv = new ContentValues();
        	SQLiteDatabase mDb = null;
        	try{
        		mDb = openDatabase();

        		for(int i=0;contentClassInstanceArray.length() > 0 && i<contentClassInstanceArray.length();i++){
        			JSONObject jsonobject = contentClassInstanceArray.getJSONObject(i);

        			cv.put("content_class_instance_id", jsonobject.getInt("content_class_instance_id"));
        			cv.put("content_id", jsonobject.getInt("content_id"));
        			cv.put("class_instance_id", jsonobject.getInt("class_instance_id"));
        			cv.put("institution_id", jsonobject.getInt("institution_id"));
        			cv.put("staff_id", jsonobject.getInt("staff_id"));
        			cv.put("created_at", jsonobject.getString("created_at"));
        			cv.put("updated_at", jsonobject.getString("updated_at"));
        			cv.put("version", jsonobject.getInt("version"));
        			cv.put("subject_id", jsonobject.getInt("subject_id"));
        			
        			mDb.insert("content_class_instance", null, cv);	

        		}

        	}catch(Exception e){
        		e.printStackTrace();
        	}finally{
        		closeDatabase(mDb);
        	}

		}
        
        public void insertinto_ContentTypeTable(JSONArray contentTypeArray)throws JSONException{
        	SQLiteDatabase db = null;
        	ContentValues contentValues = new ContentValues();
        	try{
        		db = openDatabase();

        		for(int i=0;contentTypeArray.length() > 0 && i<contentTypeArray.length();i++){
        			JSONObject jsonobject = contentTypeArray.getJSONObject(i);

        			contentValues.put("content_type_id", jsonobject.getInt("content_type_id"));
        			contentValues.put("content_type", jsonobject.getString("content_type"));
        			contentValues.put("created_at", jsonobject.getString("created_at"));
        			contentValues.put("updated_at", jsonobject.getString("updated_at"));
        			
        			contentValues.put("version", jsonobject.getInt("version"));
        			// institution_id, class_instance_id and staff_id are optional and are put only
        			// when present in the JSON object.
        			if(jsonobject.has("institution_id"))
        				contentValues.put("institution_id", jsonobject.getInt("institution_id"));
        			if(jsonobject.has("class_instance_id"))
        				contentValues.put("class_instance_id", jsonobject.getInt("class_instance_id"));
        			if(jsonobject.has("staff_id"))
        				contentValues.put("staff_id", jsonobject.getInt("staff_id"));
        			
        			db.insert("content_types", null, contentValues);

        		}

        	}catch(Exception e){
        		e.printStackTrace();
        	}finally{
        		if(db != null && db.isOpen()){
        			closeDatabase(db);
        		}		

        	}
		
        }
        
        /**
         * Converts each object with getContentValues and inserts it into contents. An empty array
         * inserts nothing, and a failure partway keeps the rows already inserted.
         */
        public void insertToContentsTable(JSONArray array) throws JSONException{
        	SQLiteDatabase db = null;
        	try{
        	db = openDatabase();
        		for(int i=0; i<array.length() ; i++ ){
        			JSONObject cObj = array.getJSONObject(i);
        			db.insert("contents", null,getContentValues(cObj));
        		}
        	}catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db!=null && db.isOpen()){
					closeDatabase(db);
				}
			}
        }

        /*
         * Copies records into local SQLite tables for pulse questions, class instances, classes,
         * institutions, subjects and contents; the records arrive as JSON arrays or as content detail
         * objects. Every write method follows the same path: it opens a handle through openDatabase, maps
         * each source field onto a column in one ContentValues, inserts or updates the row, then closes
         * the handle in a finally block through closeDatabase. Any exception is caught and printed inside
         * the method, so callers never receive the declared JSONException. The methods share no state
         * besides the database, so they can be called on their own in any order.
         * The table writers live on this private SQLiteOpenHelper subclass, so they can only be
         * reached from inside MasterDB; each writer opens and closes its own handle and keeps none in
         * a field.
         */

		/**
		 * Inserts one pulse_questions row per array element. A missing key or a wrongly typed
		 * value throws inside the try and the catch below prints it; rows already inserted stay,
		 * and the rest of the array is skipped. The insert's return value is not checked, so a row
		 * that SQLite rejects is passed over silently and the loop goes on.
		 */
		public void insertinto_PulseQuestionsTable(final JSONArray pulse_questionJsonArray) throws JSONException {
			SQLiteDatabase sqLiteDatabase = null;
			// One ContentValues is reused for every row, and each put replaces the previous row's
			// value under the same key.
			ContentValues contentValues = new ContentValues();
			try {
				sqLiteDatabase = openDatabase();
				int pulseQuestnDetailsIndex = 0;
				// The length test before the bound adds nothing: on an empty array the body never
				// runs, and only the open and close take place.
				while ((pulse_questionJsonArray.length() > 0) && (pulseQuestnDetailsIndex < pulse_questionJsonArray.length())) {
					JSONObject pulseQuestionsDetails = pulse_questionJsonArray
							.getJSONObject(pulseQuestnDetailsIndex);
					contentValues.put("pulse_question_id", pulseQuestionsDetails.getInt("pulse_question_id"));
					contentValues.put("pulse_question", pulseQuestionsDetails.getString("pulse_question"));
					
					// An empty answer option is stored as the marker "$$$" instead of an empty
					// string, so a question that has only options A and B gets "$$$" in C and D.
					if(pulseQuestionsDetails.getString("answer_option_A").equals(""))
						contentValues.put("answer_option_A", "$$$");
					else
						contentValues.put("answer_option_A", pulseQuestionsDetails.getString("answer_option_A"));
					
					if(pulseQuestionsDetails.getString("answer_option_B").equals(""))
						contentValues.put("answer_option_B", "$$$");
					else contentValues.put("answer_option_B", pulseQuestionsDetails.getString("answer_option_B"));
					
					if(pulseQuestionsDetails.getString("answer_option_C").equals("")) 
						contentValues.put("answer_option_C", "$$$");
					else 
						contentValues.put("answer_option_C", pulseQuestionsDetails.getString("answer_option_C"));
					
					if(pulseQuestionsDetails.getString("answer_option_D").equals(""))
						contentValues.put("answer_option_D", "$$$");
					else contentValues.put("answer_option_D", pulseQuestionsDetails.getString("answer_option_D"));
					
					contentValues.put("default_answer_option", pulseQuestionsDetails.getString("default_answer_option"));
					// The JSON key correct_answer_option feeds the column correct_answer; because
					// the names differ, renaming either side means changing this mapping too.
					contentValues.put("correct_answer", pulseQuestionsDetails.getString("correct_answer_option"));
					contentValues.put("created_at", pulseQuestionsDetails.getString("created_at"));
					contentValues.put("updated_at", pulseQuestionsDetails.getString("updated_at"));
					contentValues.put("version", pulseQuestionsDetails.getInt("version"));
					// The keys pulse_type and pulse_duration_in_seconds are optional in the JSON,
					// and their columns are only put when the key is present.
					if(pulseQuestionsDetails.has("pulse_type")){
						contentValues.put("pulse_type", pulseQuestionsDetails.getString("pulse_type"));
					}
					if(pulseQuestionsDetails.has("pulse_duration_in_seconds")){
						// Converts seconds to milliseconds, so 30 seconds is stored as 30000. The
						// product is an int, so it stays exact only up to 2147483 seconds.
						contentValues.put("pulse_duration", (pulseQuestionsDetails.getInt("pulse_duration_in_seconds")) * 1000);
					}
					sqLiteDatabase.insert("pulse_questions", null, contentValues);
					pulseQuestnDetailsIndex++;
				}
			} 	catch (Exception featuredContentExc) {
				featuredContentExc.printStackTrace();
			}
			finally {
				// If openDatabase throws, the handle is still null and the close is skipped; a
				// handle that is no longer open is left alone.
				if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
					closeDatabase(sqLiteDatabase);
				}
			}

		}

		/**
		 * Writes class_instances rows, choosing the operation once per call rather than per row.
		 * With flag 0 every element is inserted. With any other flag, every element updates the
		 * row whose class_instance_id matches it; for example, flag 1 with id "7" rewrites row 7.
		 */
		public void insertOrUpdateInto_ClassInstanceTable(final JSONArray classInstanceJsonArray,final int flag) 	throws JSONException {
			SQLiteDatabase sqLiteDatabase = null;
			ContentValues contentValues = new ContentValues();
			try {
				sqLiteDatabase = openDatabase();
				int classInstancesDetailsIndex = 0;
				while ((classInstanceJsonArray.length() > 0) && (classInstancesDetailsIndex < classInstanceJsonArray.length())) {
					JSONObject classInstanceDetails = classInstanceJsonArray.getJSONObject(classInstancesDetailsIndex);
					contentValues.put("class_instance_id", classInstanceDetails.getString("class_instance_id"));
					contentValues.put("class_code", classInstanceDetails.getString("class_code"));
					contentValues.put("batch_name", classInstanceDetails.getString("batch_name"));
					contentValues.put("class_instance_name", classInstanceDetails.getString("class_instance_name"));
					contentValues.put("class_id", classInstanceDetails.getString("class_id"));
					contentValues.put("coordinating_staff_id", classInstanceDetails.getString("coordinating_staff_id"));
					contentValues.put("institution_id", classInstanceDetails.getInt("institution_id"));
					contentValues.put("start_date", classInstanceDetails.getString("start_date"));
					contentValues.put("end_date", classInstanceDetails.getString("end_date"));
					contentValues.put("staff_id", classInstanceDetails.getInt("staff_id"));
					contentValues.put("is_active", classInstanceDetails.getInt("is_active"));
					contentValues.put("created_at", classInstanceDetails.getString("created_at"));
					contentValues.put("updated_at", classInstanceDetails.getString("updated_at"));
					contentValues.put("version", classInstanceDetails.getInt("version"));

					// A non-zero flag updates the existing row, zero inserts a new one
					if (flag != 0) {
						// class_instance_id is also among the values, so the matched row keeps the
						// same id. An update that matches no row changes nothing and inserts
						// nothing, so new class instances are not added while flag is non-zero.
						sqLiteDatabase.update(
								"class_instances",
								contentValues,
								"class_instance_id = ?",
								new String[] { classInstanceDetails
												.getString("class_instance_id") });
					} else {
						sqLiteDatabase.insert("class_instances", null, contentValues);
					}

					classInstancesDetailsIndex++;
				}
			} catch (Exception exc) {
				exc.printStackTrace();
			} finally {
				if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
					closeDatabase(sqLiteDatabase);
				}
			}
		}

		/**
		 * Inserts one classes row per element, storing the internet_ssid, internet_password and
		 * internet_type strings as received. All thirteen keys are required; a missing ipush_name,
		 * for example, stops the loop at that element, and later elements are not written.
		 */
		public void insertinto_ClassesTable(final JSONArray classesJsonArray) throws JSONException {
			SQLiteDatabase sqLiteDatabase = null;
			ContentValues contentValues = new ContentValues();
			try {
				sqLiteDatabase = openDatabase();
				int classesDetailsIndex = 0;
				while ((classesJsonArray.length() > 0) && (classesDetailsIndex < classesJsonArray.length())) {
					JSONObject classesDetails = classesJsonArray
							.getJSONObject(classesDetailsIndex);
					contentValues.put("class_id", classesDetails.getString("class_id"));
					contentValues.put("class_name", classesDetails.getString("class_name"));
					contentValues.put("section_name", classesDetails.getString("section_name"));
					contentValues.put("class_code", classesDetails.getString("class_code"));
					contentValues.put("institution_id", classesDetails.getInt("institution_id"));
					contentValues.put("staff_id", classesDetails.getInt("staff_id"));
					contentValues.put("internet_ssid", classesDetails.getString("internet_ssid"));
					contentValues.put("internet_password", classesDetails.getString("internet_password"));
					contentValues.put("internet_type", classesDetails.getString("internet_type"));
					contentValues.put("created_at", classesDetails.getString("created_at"));
					contentValues.put("updated_at", classesDetails.getString("updated_at"));
					contentValues.put("version", classesDetails.getInt("version"));
					contentValues.put("ipush_name", classesDetails.getString("ipush_name"));
					sqLiteDatabase.insert("classes", null, contentValues);
					classesDetailsIndex++;
				}
			} 	catch (Exception exc) {
				exc.printStackTrace();
			} finally {
				if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
					closeDatabase(sqLiteDatabase);
				}
			}

		}



		/**
		 * Inserts institution rows. Unlike the other loops, this one tests only the upper bound,
		 * which behaves the same way on an empty array.
		 */
		public void insertintoInstitutionTable(final JSONArray institutionJsonArray) throws JSONException {
			SQLiteDatabase sqLiteDatabase = null;
			ContentValues contentValues = new ContentValues();
			try {
				sqLiteDatabase = openDatabase();

				int instituteDetailsIndex = 0;
				while (instituteDetailsIndex < institutionJsonArray.length()) {

					JSONObject institutionObj = institutionJsonArray.getJSONObject(instituteDetailsIndex);
					contentValues.put("institution_id", institutionObj.getInt("institution_id"));
					contentValues.put("institution_name", institutionObj.getString("institution_name"));
					contentValues.put("institution_logo_filename",institutionObj.getString("institution_logo_filename"));
					contentValues.put("created_at", institutionObj.getString("created_at"));
					contentValues.put("updated_at", institutionObj.getString("updated_at"));
					contentValues.put("version", institutionObj.getInt("version"));
					sqLiteDatabase.insert("institution", null, contentValues);
					instituteDetailsIndex++;
				}
				// Clears the values once the loop ends; this line is not reached when an exception
				// leaves the loop early.
				contentValues.clear();

			} catch (Exception exc) {
				exc.printStackTrace();
				
			}
			finally {
				if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
					closeDatabase(sqLiteDatabase);
				}
			}
		}



		/**
		 * Inserts subjects rows. class_instance_id is read with getInt and class_id with
		 * getString. A class_instance_id that cannot be read as an int throws and stops the loop,
		 * while class_id accepts any value.
		 */
		public void insertinto_SubjectsTable(JSONArray subjectsJsonArray) throws JSONException {

			SQLiteDatabase sqLiteDatabase = null;
			ContentValues contentValues = new ContentValues();
			try{
				sqLiteDatabase = openDatabase();

				int subjectsDetailsIndex = 0;
				while ((subjectsJsonArray.length() > 0) && (subjectsDetailsIndex < subjectsJsonArray.length())) {
					JSONObject subjectsDetails = subjectsJsonArray.getJSONObject(subjectsDetailsIndex);
					contentValues.put("subject_id", subjectsDetails.getInt("subject_id"));
					contentValues.put("subject_name", subjectsDetails.getString("subject_name"));
					contentValues.put("staff_id", subjectsDetails.getInt("staff_id"));
					contentValues.put("class_instance_id", subjectsDetails.getInt("class_instance_id"));
					contentValues.put("created_at", subjectsDetails.getString("created_at"));
					contentValues.put("updated_at", subjectsDetails.getString("updated_at"));
					contentValues.put("class_id", subjectsDetails.getString("class_id"));
					contentValues.put("version", subjectsDetails.getInt("version"));
					sqLiteDatabase.insert("subjects", null, contentValues);
					subjectsDetailsIndex++;
				}

			}catch(Exception exc){
				exc.printStackTrace();

			}finally {
				if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
					closeDatabase(sqLiteDatabase);
				}
			}
		}


		/**
		 * Inserts one contents row from a ContentDetails object rather than from JSON. The -1 that
		 * insert returns on failure is ignored, so unlike insertToDownloadedContentTable an
		 * existing content_id is not refreshed.
		 */
		public void insertToContentTable(ContentDetails aContentDetails)	throws JSONException {
			ContentValues contentValues = new ContentValues();
			SQLiteDatabase sqLiteDatabase = null;
			try {
				sqLiteDatabase = openDatabase();
				contentValues.put("content_id", aContentDetails.getCONTENT_ID());
				contentValues.put("content_description", aContentDetails.getCONTENT_DESCRIPTION());
				contentValues.put("content_isbn", aContentDetails.getCONTENT_ISBN());
				contentValues.put("content_upc", aContentDetails.getCONTENT_UPC());
				contentValues.put("author", aContentDetails.getAUTHOR());
				contentValues.put("content_type_id", aContentDetails.getCONTENT_TYPE_ID());
				// content_privilege is read from the public field CONTENT_PRIVILEGE, while every
				// other column comes from a getter.
				contentValues.put("content_privilege", aContentDetails.CONTENT_PRIVILEGE);
				contentValues.put("content_catalog_type",aContentDetails.getCONTENT_CATALOG_TYPE());
				contentValues.put("content_filename",aContentDetails.getCONTENT_FILE_NAME());
				contentValues.put("keywords", aContentDetails.getKEYWORDS());
				contentValues.put("institution_id",aContentDetails.getINSTITUTION_ID());
				contentValues.put("staff_id", aContentDetails.getSTAFF_ID());
				contentValues.put("created_at", aContentDetails.getCREATED_AT());
				contentValues.put("updated_at", aContentDetails.getUPDATED_AT());
				contentValues.put("class_instance_id",aContentDetails.getCLASS_INSTANCE_ID());
				contentValues.put("version", aContentDetails.getVERSION());
				contentValues.put("encryption_status", aContentDetails.getENCRYPTION_STATUS());
				contentValues.put("content_coverpage_filename", aContentDetails.getCONTENT_COVERPAGE_FILENAME());
				contentValues.put("encryption_salt" ,aContentDetails.getENCRYPTION_SALT());
				// The column name vaporize and the getter getVAPOURISE are spelled differently;
				// change one only together with the schema or the object that matches it.
				contentValues.put("vaporize" ,aContentDetails.getVAPOURISE());
				contentValues.put("encryption_version" ,aContentDetails.getENCRYPTION_VERSION());
				sqLiteDatabase.insert("contents", null, contentValues);
				
			} 	catch (Exception insertToContentTableExc) {
				insertToContentTableExc.printStackTrace();
			} finally {
				if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
					closeDatabase(sqLiteDatabase);
				}
			}
		}
		
		/**
		 * Writes a downloaded item to the same contents table as insertToContentTable, but as an
		 * upsert. It inserts first, and when SQLiteDatabase.insert returns -1 it updates the row
		 * with the same content_id, using the same values.
		 */
		public void insertToDownloadedContentTable(ContentDetailsForDownload aContentDetails)	throws JSONException {
			ContentValues contentValues = new ContentValues();
			SQLiteDatabase sqLiteDatabase = null;
			try {
				sqLiteDatabase = openDatabase();
				contentValues.put("content_id", aContentDetails.getCONTENT_ID());
				contentValues.put("content_description", aContentDetails.getCONTENT_DESCRIPTION());
				contentValues.put("content_isbn", aContentDetails.getCONTENT_ISBN());
				contentValues.put("content_upc", aContentDetails.getCONTENT_UPC());
				contentValues.put("author", aContentDetails.getAUTHOR());
				contentValues.put("content_type_id", aContentDetails.getCONTENT_TYPE_ID());
				contentValues.put("content_privilege", aContentDetails.CONTENT_PRIVILEGE);
				contentValues.put("content_catalog_type",aContentDetails.getCONTENT_CATALOG_TYPE());
				contentValues.put("content_filename",aContentDetails.getCONTENT_FILE_NAME());
				contentValues.put("keywords", aContentDetails.getKEYWORDS());
				contentValues.put("institution_id",aContentDetails.getINSTITUTION_ID());
				// The staff_id column is filled from the student id of the download object, not
				// from a staff id.
				contentValues.put("staff_id", aContentDetails.getSTUDENT_ID());
				contentValues.put("created_at", aContentDetails.getCREATED_AT());
				contentValues.put("updated_at", aContentDetails.getUPDATED_AT());
				contentValues.put("class_instance_id",aContentDetails.getCLASS_INSTANCE_ID());
				contentValues.put("version", aContentDetails.getVERSION());
				contentValues.put("encryption_status", aContentDetails.getENCRYPTION_STATUS());
				contentValues.put("content_coverpage_filename", aContentDetails.getCONTENT_COVERPAGE_FILENAME());
				contentValues.put("encryption_salt" ,aContentDetails.getENCRYPTION_SALT());
				contentValues.put("vaporize" ,aContentDetails.getVAPOURISE());
				contentValues.put("encryption_version" ,aContentDetails.getENCRYPTION_VERSION());
				long _Id = sqLiteDatabase.insert("contents", null, contentValues);
				// Insert failed (row already present): update the existing row instead
				if(_Id == -1){
					// The id is passed as a string selection argument through String.valueOf, so
					// id 42 becomes "42". If this update also matches no row, nothing is written
					// and no error is raised.
					sqLiteDatabase.update("contents", contentValues, "content_id = ?", new String[] { String.valueOf(aContentDetails.getCONTENT_ID()) });
				}
				
			} 	catch (Exception insertToContentTableExc) {
				insertToContentTableExc.printStackTrace();
			} finally {
				if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
					closeDatabase(sqLiteDatabase);
				}
			}
		}

        /*
         * Stores and reads per-session classroom data in SQLite: clusters of student groups and their
         * members, the session's default cluster, hand-raise messages, roster rows and app-violation
         * records. Every method gets a handle from openDatabase, does its work, and in finally passes it
         * to closeDatabase only if it is non-null and still open, so each call stands alone and shares no
         * handle with the others. Most reads and writes are keyed by the static HomeScreen.sessionId,
         * which must be set before any call. insertAllGroupData writes a cluster, its groups and their
         * participants, and seeds the default cluster that getDefaultCluster and UpdateDefaultCluster
         * later read and change. Errors are caught: boolean methods return false, getters return 0 or
         * null, and void methods only log.
         * Inner (non-static) helper; every method relies on openDatabase and closeDatabase to get and
         * release the handle it works on.
         */

		/**
		 * Upserts the session's default cluster: it first tries an update of the row for
		 * HomeScreen.sessionId, and inserts only when that touched nothing. For example, the first
		 * call in a session updates 0 rows and so inserts one. Returns true unless an exception is
		 * thrown.
		 */
		public boolean UpdateDefaultCluster(String clusterName, int clusterID) {

			SQLiteDatabase database = null;

			try {
				database = openDatabase();

				ContentValues values = new ContentValues();

				values.put("cluster_id", clusterID);
				values.put("cluster_name", clusterName);

				String whereClause = "session_id = "+ HomeScreen.sessionId;
				int noOfRowsAffected = database.update("DefaultGroupClusterDetails", values, whereClause, null);

				if (noOfRowsAffected == 0) {
					// session_id is added only on the insert path, because on the update path the
					// where clause already pins the session.
					values.put("session_id", HomeScreen.sessionId);
					database.insert("DefaultGroupClusterDetails", null, values);
				}
				return true;
			}catch (Exception e) {
				return false;
			}finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}
		/**
		 * Removes the current session's default-cluster row, so a later getDefaultCluster returns
		 * 0. Errors are logged and swallowed, so callers get no signal of failure.
		 */
		public void deleteDefaultClusterDetails() {

			SQLiteDatabase db = null;

			try {
				db = openDatabase();
				db.delete("DefaultGroupClusterDetails", "session_id = "+ HomeScreen.sessionId , null);
			} catch(Exception e) {
				Log.i("OneMasterT", "In MasterDB  : in deleteBookmark method, Excetion is "+e);
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
		}
		/**
		 * Returns the cluster_id of the session's default row, or 0 when there is no row or an
		 * error occurs. The loop keeps overwriting the value, so if several rows exist the last
		 * one read wins: rows with 5 then 7 give 7.
		 */
		public Integer getDefaultCluster() {
			Integer defaultClusterID = 0;
			Cursor defaultCursor;
			SQLiteDatabase database = null;

			try {
				database = openDatabase();

				defaultCursor = database.rawQuery(" SELECT * from DefaultGroupClusterDetails WHERE session_id = "+ HomeScreen.sessionId, null);
				if(defaultCursor.moveToFirst()==true){
					do {
						defaultClusterID =(defaultCursor.getInt(defaultCursor.getColumnIndex("cluster_id")));
					}while (defaultCursor.moveToNext()==true);
				}
				defaultCursor.close();

			} catch (Exception e) {

				// Returns whatever was read before the failure, which is 0 if the failure came
				// before any row.
				return defaultClusterID;

			} finally {

				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return defaultClusterID;
		}

		/**
		 * Builds a cluster_id to cluster_name map for the session's clusters. It returns null, not
		 * an empty map, both when there are no clusters and on error, so callers must check for
		 * null; a repeated cluster_id keeps the name of the later row.
		 */
		public HashMap<Integer, String> getClusterDetails() {
			HashMap<Integer,String> clusterDetails =null ;
			Cursor clusterCursor;
			SQLiteDatabase database = null;

			try {
				database = openDatabase();

				clusterCursor = database.rawQuery(" SELECT * from GroupCluster WHERE session_id = "+ HomeScreen.sessionId, null);
				if(clusterCursor.moveToFirst()==true){
					clusterDetails = new HashMap<Integer,String>();
					do {
						clusterDetails.put(clusterCursor.getInt(clusterCursor.getColumnIndex("cluster_id")),clusterCursor.getString(clusterCursor.getColumnIndex("cluster_name")));
					}while (clusterCursor.moveToNext()==true);
				}
				clusterCursor.close();

			} catch (Exception e) {

				return null;

			} finally {

				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return clusterDetails;
		}

		/**
		 * Same query as getClusterDetails but keeps only the ids, in the order the cursor returns
		 * them (there is no ORDER BY). Null means no clusters or an error.
		 */
		public List<Integer> getClusterList() {
			List<Integer> clusterDetails =null ;
			Cursor clusterCursor;
			SQLiteDatabase database = null;

			try {
				database = openDatabase();

				clusterCursor = database.rawQuery(" SELECT * from GroupCluster WHERE session_id = "+ HomeScreen.sessionId, null);
				if(clusterCursor.moveToFirst()==true){
					clusterDetails = new ArrayList<Integer>();
					do {
						clusterDetails.add(clusterCursor.getInt(clusterCursor.getColumnIndex("cluster_id")));
					}while (clusterCursor.moveToNext()==true);
				}
				clusterCursor.close();

			} catch (Exception e) {

				return null;

			} finally {

				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return clusterDetails;
		}
		/**
		 * Keeps a single row per student: an existing row gets its message replaced and
		 * view_status reset to "0" (so it reads as unseen again); otherwise a new row is inserted.
		 * A non-numeric studentID makes Integer.valueOf throw, which is caught and gives false.
		 */
		public boolean insertinto_HandraiseTable(String studentID, String Message){

			ContentValues values = new ContentValues();
			Cursor handraiseCursor;

			SQLiteDatabase database = null;

			try {
				database = openDatabase();

				handraiseCursor = database.rawQuery(" SELECT * from handraiseTable WHERE student_id = ?", new String[]{studentID});
				if(handraiseCursor.moveToFirst()){
					values.put("view_status", "0");
					values.put("message", Message);
					database.update("handraiseTable", values, "student_id = ?", new String[]{studentID});
				}else{
					values.put("student_id", Integer.valueOf(studentID));
					values.put("view_status", "0");
					values.put("message", Message);
					database.insert("handraiseTable", null, values);
				}
				values.clear();

				return true;

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}
    /**
     * Inserts one students row per JSON object, reusing one ContentValues since every key is
     * overwritten on each pass. A missing key makes getInt or getString throw; the catch stops the
     * loop there, and rows already inserted remain, so the declared JSONException never actually
     * leaves this method.
     */
    public void insertinto_StudentsTable(JSONArray jsonArray) throws JSONException{

			ContentValues values = new ContentValues();
			JSONObject jsonobj;

			SQLiteDatabase database = null;
			try {
				database = openDatabase();

				for (int i = 0; jsonArray.length() > 0 && i < jsonArray.length(); i++) {
					jsonobj = jsonArray.getJSONObject(i);
					values.put("student_id", jsonobj.getInt("student_id"));
					values.put("first_name", jsonobj.getString("first_name"));
					values.put("last_name", jsonobj.getString("last_name"));
					values.put("phone_1", jsonobj.getString("phone_1"));
					values.put("phone_2", jsonobj.getString("phone_2"));
					values.put("email", jsonobj.getString("email"));
					values.put("roll_no", jsonobj.getString("roll_no"));
					values.put("class_instance_id", jsonobj.getInt("class_instance_id"));
					values.put("institution_id", jsonobj.getInt("institution_id"));
					values.put("photo_filename", jsonobj.getString("photo_filename"));
					values.put("portal_user_id", jsonobj.getInt("portal_user_id"));
					values.put("staff_id", jsonobj.getInt("staff_id"));
					values.put("created_at", jsonobj.getString("created_at"));
					values.put("updated_at", jsonobj.getString("updated_at"));
					values.put("class_id", jsonobj.getString("class_id"));
					values.put("version", jsonobj.getInt("version"));
					database.insert("students", null, values);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}
		/**
		 * Renames a cluster and up to four of its groups. Keys "column_1" to "column_4" map to
		 * groupIdList indexes 0 to 3: {"column_2":"Blue"} renames group groupIdList.get(1). A list
		 * too short for a given key throws, which is caught, and renames done before it stay
		 * applied.
		 */
		public void UpdateClusterDetails(Integer currentClusterID, List<Integer> groupIdList,HashMap<String, String> clusterDetails){

			SQLiteDatabase database = null;

			try {
				database = openDatabase();

				if(clusterDetails.containsKey("cluster_name")){
					ContentValues values = new ContentValues();
					values.put("cluster_name", clusterDetails.get("cluster_name"));
					database.update("GroupCluster", values, "cluster_id = "+currentClusterID, null);
				}
				if(clusterDetails.containsKey("column_1")){
					ContentValues values = new ContentValues();
					values.put("group_name", clusterDetails.get("column_1"));
					database.update("groupsofstudent", values, "group_id = "+groupIdList.get(0), null);
				}
				if(clusterDetails.containsKey("column_2")){
					ContentValues values = new ContentValues();
					values.put("group_name", clusterDetails.get("column_2"));
					database.update("groupsofstudent", values, "group_id = "+groupIdList.get(1), null);
				}
				if(clusterDetails.containsKey("column_3")){
					ContentValues values = new ContentValues();
					values.put("group_name", clusterDetails.get("column_3"));
					database.update("groupsofstudent", values, "group_id = "+groupIdList.get(2), null);
				}
				if(clusterDetails.containsKey("column_4")){
					ContentValues values = new ContentValues();
					values.put("group_name", clusterDetails.get("column_4"));
					database.update("groupsofstudent", values, "group_id = "+groupIdList.get(3), null);
				}

			} catch (Exception e) {
				Log.i("OneMasterT", "In MasterDB  : in updateBookmark method, Excetion is "+e);
				e.printStackTrace();
			}finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}

		/**
		 * Writes a whole cluster in a fixed order: cluster row, one group row per name, then a
		 * re-read of the group ids, then participants, then the default cluster. The participant
		 * step depends on the re-read, because group ids exist only after the group inserts.
		 * Returns true when everything ran, false on any exception, with earlier inserts kept.
		 */
		public boolean insertAllGroupData(Integer clusterID, ContentValues clusterValues,
      List<String> groupNamesList, List<Integer> groupOneUserIds, List<Integer> groupTwoUserIds,
      List<Integer> groupThreeUserIds, List<Integer> groupFourUserIds){
			ContentValues values = new ContentValues();
			Cursor clusterCursor;
			String cursorQuery;
			String studentName;
			SQLiteDatabase database = null;
			List<Integer>groupIdList;

			try {
				database = openDatabase();

				database.insert("GroupCluster", null, clusterValues);

				//Inserting details into groups table
				for (int i = 0; i < groupNamesList.size(); i++) {
					// values is reused across names; all four keys are overwritten each pass, so
					// no stale field carries over.
					values.put("group_name", groupNamesList.get(i));
					values.put("session_id", HomeScreen.sessionId);
					values.put("staff_user_id", HomeScreen.portalUserId);
					values.put("cluster_id", clusterID);
					database.insert("groupsofstudent", null, values);
				}

				//Getting group ids
				cursorQuery = " SELECT * from groupsofstudent WHERE cluster_id = "+clusterID+" AND session_id = "+HomeScreen.sessionId;
				// groupIdList holds this cluster's group ids in cursor order; groupOneUserIds goes
				// to index 0, groupTwoUserIds to index 1, and so on.
				groupIdList = new ArrayList<Integer>();
				clusterCursor = database.rawQuery(cursorQuery, null);
				if(clusterCursor.moveToFirst()==true){
					do {
						groupIdList.add(clusterCursor.getInt(clusterCursor.getColumnIndex("group_id")));
					}while(clusterCursor.moveToNext() == true);
				}

				//Inserting details into participant table for group one
				if(groupIdList.size() > 0){
					for (int i = 0; i < groupOneUserIds.size(); i++) {
						ContentValues participantValues = new ContentValues();
						participantValues.put("participant_user_id", groupOneUserIds.get(i));
						// Each participant's display name is looked up by user id through the
						// shared HomeScreen.masterDB instance and stored with the row.
						studentName = HomeScreen.masterDB.getStudentNameByStudentUserId(groupOneUserIds.get(i).intValue());
						participantValues.put("session_id", HomeScreen.sessionId);
						participantValues.put("participant_name", studentName);
						participantValues.put("cluster_id", clusterID);
						participantValues.put("group_id", groupIdList.get(0));
						database.insert("groupsofpaticipants", null, participantValues);

					}
					//Inserting details into participant table for group two
					for (int i = 0; i < groupTwoUserIds.size(); i++) {
						ContentValues participantValues = new ContentValues();
						participantValues.put("participant_user_id", groupTwoUserIds.get(i));
						studentName = HomeScreen.masterDB.getStudentNameByStudentUserId(groupTwoUserIds.get(i).intValue());
						participantValues.put("session_id", HomeScreen.sessionId);
						participantValues.put("participant_name", studentName);
						participantValues.put("cluster_id", clusterID);
						participantValues.put("group_id", groupIdList.get(1));
						database.insert("groupsofpaticipants", null, participantValues);
					}
				    //Inserting details into participant table for group three
					if(groupIdList.size() >= 3){
						for (int i = 0; i < groupThreeUserIds.size(); i++) {
							ContentValues participantValues = new ContentValues();
							participantValues.put("participant_user_id", groupThreeUserIds.get(i));
							studentName = HomeScreen.masterDB.getStudentNameByStudentUserId(groupThreeUserIds.get(i).intValue());
							participantValues.put("session_id", HomeScreen.sessionId);
							participantValues.put("participant_name", studentName);
							participantValues.put("cluster_id", clusterID);
							participantValues.put("group_id", groupIdList.get(2));
							database.insert("groupsofpaticipants", null, participantValues);
						}
					}
					//Inserting details into participant table for group four
					if(groupIdList.size() == 4){
						for (int i = 0; i < groupFourUserIds.size(); i++) {
							ContentValues participantValues = new ContentValues();
							participantValues.put("participant_user_id", groupFourUserIds.get(i));
							studentName = HomeScreen.masterDB.getStudentNameByStudentUserId(groupFourUserIds.get(i).intValue());
							participantValues.put("session_id", HomeScreen.sessionId);
							participantValues.put("participant_name", studentName);
							participantValues.put("cluster_id", clusterID);
							participantValues.put("group_id", groupIdList.get(3));
							database.insert("groupsofpaticipants", null, participantValues);
						}
					}
				}
				//Default cluster update
				clusterCursor = database.rawQuery(" SELECT * from GroupCluster WHERE session_id = "+HomeScreen.sessionId,null);
				if(clusterCursor.getCount() == 1){
					ContentValues defaultValues = new ContentValues();
					defaultValues.put("cluster_id", clusterID);
					defaultValues.put("session_id", HomeScreen.sessionId);
					// clusterValues must carry cluster_name; if it is absent, toString throws
					// after all the inserts above and the method returns false.
					defaultValues.put("cluster_name", clusterValues.get("cluster_name").toString());
					database.insert("DefaultGroupClusterDetails", null, defaultValues);
				}
				values.clear();
				return true;
			}catch (Exception e) {
				e.printStackTrace();
				return false;
			}finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}

		/**
		 * Maps a content JSON object to column values. A JSON null for institution_id comes back
		 * from getString as the text "null" and is stored as 0. staff_id, class_instance_id and
		 * encryption_version are written only when present. vaporize keeps the given text when it
		 * equals "T" in any case (so "t" is stored as "t"), and anything else becomes "F".
		 */
		private ContentValues getContentValues(JSONObject jsonObject)
				throws JSONException {
			ContentValues contentValues = new ContentValues();
			contentValues.put("content_id", jsonObject.getInt("content_id"));
			contentValues.put("content_description",
					jsonObject.getString("content_description"));
			contentValues.put("content_isbn",
					jsonObject.getString("content_isbn"));
			contentValues.put("content_upc", jsonObject.getString("content_upc"));
			contentValues.put("author", jsonObject.getString("author"));
			contentValues.put("content_type_id",
					jsonObject.getInt("content_type_id"));
			contentValues.put("content_privilege",
					jsonObject.getString("content_privilege"));
			contentValues.put("content_catalog_type",
					jsonObject.getString("content_catalog_type"));
			contentValues.put("content_filename",
					jsonObject.getString("content_filename"));
			contentValues.put("keywords", jsonObject.getString("keywords"));

			if(jsonObject.getString("institution_id").equals("null")){
				contentValues.put("institution_id", 0);
			}else{
				contentValues.put("institution_id", jsonObject.getInt("institution_id"));
			}
			if(jsonObject.has("staff_id")){
				contentValues.put("staff_id", jsonObject.getInt("staff_id"));
			}
			contentValues.put("created_at", jsonObject.getString("created_at"));
			contentValues.put("updated_at", jsonObject.getString("updated_at"));
			if(jsonObject.has("class_instance_id")){
				contentValues.put("class_instance_id",
						jsonObject.getInt("class_instance_id"));
			}
			contentValues.put("version", jsonObject.getInt("version"));
			contentValues.put("encryption_status", jsonObject.getString("encryption_status"));
			contentValues.put("content_coverpage_filename", jsonObject.getString("content_coverpage_filename"));
			contentValues.put("encryption_salt", jsonObject.getString("encryption_salt"));


			if(jsonObject.getString("vaporize").equalsIgnoreCase("T")){
				contentValues.put("vaporize", jsonObject.getString("vaporize"));
			}else{
				contentValues.put("vaporize", "F");
			}

			if(jsonObject.has("encryption_version")){
				contentValues.put("encryption_version", jsonObject.getInt("encryption_version"));
			}

			return contentValues;
		}
		public boolean insertinto_ViolationTable(String params,int sessionId,String classID,int subID){

			ContentValues values = new ContentValues();
			Cursor violationCursor;

			SQLiteDatabase database = null;

			try {
				database = openDatabase();

				// params is "@@"-separated; fields 1..3 are student id, package name and timestamp
				String[] violationDetails = params.split("@@");
				violationCursor = database.rawQuery(" SELECT * from violationTable WHERE student_id = ? AND application_package_name = ? AND created_at = ? ",
						new String[]{violationDetails[1], violationDetails[2], violationDetails[3]});
				// A matching row means the violation is already recorded: nothing is inserted, but
				// the method still returns true.
				if(!violationCursor.moveToFirst()){
					values.put("student_id", Integer.valueOf(violationDetails[1]));
					values.put("session_id", sessionId);
					values.put("subject_id", subID);
					values.put("class_id", classID);
					values.put("application_package_name", violationDetails[2]);
					values.put("created_at", violationDetails[3]);
					values.put("updated_at", violationDetails[3]);
					// rowId is -1 if SQLite rejects the insert; it is only logged, so the return
					// value stays true.
					long rowId = database.insert("violationTable", null, values);
					Log.i("OneMasterT", "insertinto_ViolationTable : "+rowId+"th row inserted ");
				}
				values.clear();
				violationCursor.close();
				return true;

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}

        /*
         * Holds the SQLite reads and writes behind session features: grouping students into clusters and
         * groups, listing hand raises and violation warnings, loading pulse questions, and resolving
         * teacher, student and version details. Every method opens its own handle through openDatabase and
         * runs one or more queries. Most methods then close the handle through closeDatabase in a finally
         * block; query is the exception and hands back a cursor over a still-open database. Session-scoped
         * queries read the static HomeScreen.sessionId, and teacher lookups read HomeScreen.portalUserId,
         * so both must be set before those methods run. Failures are caught and turned into null, 0, -1 or
         * an empty value rather than thrown.
         */
        // Reads and changes cluster, group, hand-raise, pulse and teacher data.

        /**
         * Removes one cluster of the current session from three tables and returns true only if
         * all three deletes ran without an exception. Rows must match both session_id
         * (HomeScreen.sessionId) and cluster_id, so the same cluster id in another session is left
         * alone. A cluster id with no rows is not an error: the deletes affect zero rows and the
         * result is still true.
         */
        public Boolean deleteClusterDetails(int clusterId) {
            Boolean isSuccess = false;
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                // Participant rows go first, then group rows, then the cluster row itself. The
                // deletes are separate statements, so an exception part way through leaves the
                // earlier tables already cleared and returns false.
                db.delete("groupsofpaticipants", "session_id = " + HomeScreen.sessionId + " AND cluster_id = " + clusterId, null);
                db.delete("groupsofstudent", "session_id = " + HomeScreen.sessionId + " AND cluster_id = " + clusterId, null);
                db.delete("GroupCluster", "session_id = " + HomeScreen.sessionId + " AND cluster_id = " + clusterId, null);
                isSuccess = true;
            } catch (Exception e) {
                Log.i("OneMasterT", "In MasterDB  : in deleteBookmark method, Excetion is " + e);
                isSuccess = false;
                e.printStackTrace();
            } finally {
                // The null and isOpen checks keep closeDatabase from being called when
                // openDatabase failed or the handle is already closed.
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return isSuccess;
        }


        /**
         * Returns participant_user_id for every groupsofpaticipants row of the group in the
         * current session, in cursor order. A group with no rows gives null rather than an empty
         * list, and any exception also gives null, so callers must null-check before iterating.
         */
        public List<Integer> getStudentIDsForGroup(int groupid) {
            List<Integer> valuesList = null;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from groupsofpaticipants Where group_id = " + groupid + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    valuesList = new ArrayList<Integer>();
                    do {
                        valuesList.add(cursor.getInt(cursor.getColumnIndex("participant_user_id")));
                    } while (cursor.moveToNext());
                } else {
                    valuesList = null;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesList;
        }


        /**
         * Runs the same query as getStudentIDsForGroup but collects participant_name instead of
         * the user id. Returns null when there are no rows or on an exception.
         */
        public List<String> getStudentDetailsForGroup(int groupid) {
            List<String> valuesList = null;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from groupsofpaticipants Where group_id = " + groupid + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    valuesList = new ArrayList<String>();
                    do {
                        valuesList.add(cursor.getString(cursor.getColumnIndex("participant_name")));
                    } while (cursor.moveToNext());
                } else {
                    valuesList = null;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesList;
        }

        /**
         * Maps group_id to group_name for every groupsofstudent row of the cluster in the current
         * session. Ids and names are first gathered into two lists and then paired into the map by
         * index; rows (3, "A") and (5, "B") give {3="A", 5="B"}. A repeated group_id keeps the
         * later row's name, and HashMap does not keep row order. Returns null when the cluster has
         * no rows or on an exception.
         */
        public HashMap<Integer, String> getColumnDetailsUsingClusterId(int clusterId) {
            HashMap<Integer, String> valuesList = null;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from groupsofstudent Where cluster_id = " + clusterId + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    valuesList = new HashMap<Integer, String>();
                    List<Integer> keysList = new ArrayList<Integer>();
                    List<String> valuesList1 = new ArrayList<String>();
                    do {
                        keysList.add(cursor.getInt(cursor.getColumnIndex("group_id")));
                        valuesList1.add(cursor.getString(cursor.getColumnIndex("group_name")));
                    } while (cursor.moveToNext());
                    // Both lists get one entry per row, so they always have the same size and
                    // index i in one matches index i in the other.
                    if (keysList.size() > 0 && valuesList1.size() > 0) {
                        for (int i = 0; i < keysList.size(); i++) {
                            valuesList.put(keysList.get(i), valuesList1.get(i));
                        }
                    }
                } else {
                    valuesList = null;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesList;
        }

        /**
         * Returns the group_id values of the current session's groupsofstudent rows for the
         * cluster, in cursor order. Returns null when there are none or on an exception.
         */
        public List<Integer> getColumnIDSUsingClusterId(int clusterId) {
            List<Integer> valuesList = null;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from groupsofstudent Where cluster_id = " + clusterId + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    valuesList = new ArrayList<Integer>();
                    List<String> valuesList1 = new ArrayList<String>();
                    do {
                        valuesList.add(cursor.getInt(cursor.getColumnIndex("group_id")));
                        valuesList1.add(cursor.getString(cursor.getColumnIndex("group_name")));
                    } while (cursor.moveToNext());
                } else {
                    valuesList = null;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesList;
        }


        /**
         * Walks every GroupCluster row of every session and returns the cluster_id of the last row
         * visited, not a row count. With rows holding cluster ids 1, 2 and 4 in that order it
         * returns 4; with no rows, or on an exception, it returns 0. There is no ORDER BY, so the
         * last row is whichever one SQLite yields last.
         */
        public int getClusterCount() throws JSONException {
            int countCluster = 0;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from GroupCluster";
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        // Each row overwrites the previous value, so only the final row's
                        // cluster_id survives the loop.
                        countCluster = cursor.getInt(cursor.getColumnIndex("cluster_id"));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return countCluster;
        }

        /**
         * Same walk as getClusterCount, limited to the current session's GroupCluster rows. It
         * returns the cluster_id of the last of those rows, or 0 when the session has none or the
         * query throws.
         */
        public int getClusterCountForSession() throws JSONException {
            int countCluster = 0;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from GroupCluster Where session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        countCluster = cursor.getInt(cursor.getColumnIndex("cluster_id"));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return countCluster;
        }


        /**
         * Counts every handraiseTable row through the cursor's row count, whatever its
         * view_status. It can therefore exceed the number of entries getHandraiseDetails returns,
         * since that method keeps only view_status 0. Returns 0 on an exception.
         */
        public int getHandraiseCount() throws JSONException {
            int countCluster = 0;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from handraiseTable";
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                countCluster = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return countCluster;
        }

        /**
         * Counts violationTable rows for the given session whose view_status is '0', using the
         * cursor's row count. Returns 0 when nothing matches or on an exception.
         */
        public int getViolationWarningCount(int sessionIdForviolationWarning) throws JSONException {
            int countCluster = 0;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from violationTable WHERE view_status ='0' AND session_id ='" + sessionIdForviolationWarning + "' ";
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                countCluster = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return countCluster;
        }

        /**
         * Builds HandRaiseStudentDetails for each handraiseTable row with view_status 0, holding
         * the student id, upper-cased display name, photo path and timestamp. The first pass
         * copies ids and timestamps out of the hand-raise cursor and closes it. The second pass
         * looks each id up in students by portal_user_id, falling back to getUserDetails when no
         * student row exists. Returns an empty list when no rows match and null on any exception.
         */
        public ArrayList<HandRaiseStudentDetails> getHandraiseDetails() {
            ArrayList<HandRaiseStudentDetails> defHandRaiseStudentDetails = null;
            ArrayList<String> studentIDs = new ArrayList<String>();
            ArrayList<String> timestamps = new ArrayList<String>();
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from handraiseTable WHERE view_status = 0 ";
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                defHandRaiseStudentDetails = new ArrayList<HandRaiseStudentDetails>();
                if (cursor.moveToFirst()) {
                    do {
                        studentIDs.add(cursor.getString(cursor.getColumnIndex("student_id")));
                        // Column 6 is read by position, so this depends on the table's column
                        // order. Each timestamp is added in the same step as its student id, so
                        // timestamps.get(i) belongs to studentIDs.get(i).
                        timestamps.add(cursor.getString(6));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                String[] studentsIdsFromTable = new String[studentIDs.size()];
                studentsIdsFromTable = (String[]) studentIDs.toArray(studentsIdsFromTable);
                for (int i = 0; i < studentsIdsFromTable.length; i++) {
                    String studentName = null;
                    Cursor cursor1 = db.rawQuery(" SELECT * from students WHERE portal_user_id = ?", new String[]{studentsIdsFromTable[i]});
                    if (cursor1.moveToFirst()) {
                        do {
                            // Columns 1 and 2 are read by position as first and last name. trim()
                            // on a null column value throws, which ends the whole method with
                            // null.
                            String firstName = cursor1.getString(1).trim();
                            String lastName = cursor1.getString(2).trim();
                            // The literal text "null" counts as an absent name part. First name
                            // "abc" with last name "null" yields "ABC". First name "null" with
                            // last name "xyz" yields " XYZ", with a leading space, because the
                            // space is always added before a real last name.
                            if (firstName.equalsIgnoreCase("null")) {
                                firstName = "";
                            }
                            if (!lastName.equalsIgnoreCase("null")) {
                                firstName = firstName + " " + lastName;
                            }
                            studentName = firstName.toUpperCase(Locale.ENGLISH);
                            String studentPhoto = cursor1.getString(9).trim();
                            // One entry is added per matching students row. If several rows share
                            // the portal_user_id, the same hand raise appears more than once with
                            // the same timestamp.
                            defHandRaiseStudentDetails.add(new HandRaiseStudentDetails(studentsIdsFromTable[i], studentName, studentPhoto, timestamps.get(i)));
                        } while (cursor1.moveToNext());
                    } else {
                        db.rawQuery(" SELECT * from user_details WHERE portal_user_id = ?", new String[]{studentsIdsFromTable[i]});
                        // getUserDetails is called twice for the same id, once for the name and
                        // once for the photo path. If the name comes back null, toUpperCase throws
                        // and the whole result becomes null.
                        studentName = getUserDetails(studentsIdsFromTable[i]).getName();
                        studentName = studentName.toUpperCase(Locale.ENGLISH);
                        String studentPhoto = getUserDetails(studentsIdsFromTable[i]).getUserPhotoPath();
                        defHandRaiseStudentDetails.add(new HandRaiseStudentDetails(studentsIdsFromTable[i], studentName, studentPhoto, timestamps.get(i)));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return defHandRaiseStudentDetails;
        }

        /**
         * Loads pulse questions as one list of strings per row, with a fixed layout: 0 question
         * id, 1 question text, 2 to 5 options A to D, 6 default option, 7 duration, 8 correct
         * answer. The pre-launch case reads pulse_type 'S' rows in table order; otherwise
         * pulse_type 'N' rows come with the highest id first. The result is never null: it is
         * empty when there are no rows, and on an exception it holds the rows gathered before the
         * failure.
         */
        public ArrayList<List<String>> getPulseQuestionsCursor(boolean isFromPreLaunch) {
            ArrayList<List<String>> pulseQuestionsArrayList = new ArrayList<List<String>>();
            SQLiteDatabase db = openDatabase();
            String selectQuery;
            if (isFromPreLaunch) {
                selectQuery = " SELECT * from pulse_questions WHERE pulse_type = 'S'";
            } else {
                selectQuery = " SELECT * from pulse_questions WHERE pulse_type = 'N'"
                        + " ORDER BY pulse_question_id DESC";
            }

            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        List<String> pulseQuestionList = new ArrayList<String>();
                        // Callers read values by position in this list, so adding or reordering
                        // these lines shifts every later position.
                        pulseQuestionList.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("pulse_question_id"))));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("pulse_question")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("answer_option_A")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("answer_option_B")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("answer_option_C")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("answer_option_D")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("default_answer_option")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("pulse_duration")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("correct_answer")));
                        pulseQuestionsArrayList.add(pulseQuestionList);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return pulseQuestionsArrayList;
        }

        /**
         * Finds the pulseTransactionTable row for a question id at a given datetime and returns
         * that row's first column as the transaction id. IN with a single bound value acts as an
         * equality test. Returns 0 both when nothing matches and on an exception, so 0 cannot tell
         * the two apart.
         */
        private int getPulseTransactionsID(String pulseQuestionID,
                                           String uniqueDateTime)
                throws JSONException {
            int pulseTransactionId = 0;
            SQLiteDatabase db = openDatabase();

            String selectQuery = " SELECT * from pulseTransactionTable WHERE "
                    + "pulse_question_id = ? AND "
                    + "datetime IN (?)";
            try {
                Cursor cursor = db.rawQuery(selectQuery,
                        new String[]{pulseQuestionID, uniqueDateTime});

                if (cursor.moveToFirst()) {
                    // Only the first matching row is used; later rows with the same question id
                    // and datetime are ignored.
                    pulseTransactionId = cursor.getInt(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return pulseTransactionId;
        }

        /**
         * Looks a student up in students by student_id, whereas getHandraiseDetails matches
         * portal_user_id. The name is built the same way: "null" parts are dropped, a space goes
         * before a real last name, and the result is upper-cased. Returns null when no row matches
         * or on an exception, including a null name column, which makes trim() throw.
         */
        public String getStudentName(String studentId) throws JSONException {
            String resultStudentName = null;
            SQLiteDatabase db = openDatabase();

            String selectQuery = " SELECT * from students WHERE "
                    + "student_id = ?";
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, new String[]{studentId});
                if (cursor1.moveToFirst()) {
                    String firstName = cursor1.getString(1).trim();
                    String lastName = cursor1.getString(2).trim();
                    if (firstName.equalsIgnoreCase("null")) {
                        firstName = "";
                    }
                    if (!lastName.equalsIgnoreCase("null")) {
                        firstName = firstName + " " + lastName;
                    }
                    resultStudentName = firstName;
                    // Locale.ENGLISH keeps upper-casing independent of the device locale; under a
                    // Turkish locale, for example, "i" would otherwise become a dotted capital I.
                    resultStudentName = resultStudentName.toUpperCase(Locale.ENGLISH);
                } else {
                    if (cursor1 != null) {
                        cursor1.close();
                    }
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return resultStudentName;
        }


        /**
         * Convenience form with no bound arguments, so the where clause has to carry its values
         * inline.
         */
        private int updateData(String tableName, ContentValues values, String where) {
            return updateData(tableName, values, where, null);
        }

        /**
         * Runs one update and returns the number of rows changed, 0 when where matches nothing, or
         * -1 when the update throws. The exception is dropped without logging.
         */
        private int updateData(String tableName, ContentValues values, String where, String[] whereArgs) {
            int valuesUpdated = -1;
            SQLiteDatabase db = openDatabase();
            try {
                valuesUpdated = db.update(tableName, values, where, whereArgs);
            } catch (Exception e) {
                return -1;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesUpdated;
        }

        /**
         * Same pattern for delete: returns the rows removed, 0 for no match, or -1 on an
         * exception. A null where clause deletes every row of the table.
         */
        private int deleteData(String tableName, String where, String[] whereArgs) {
            int i = -1;
            SQLiteDatabase db = openDatabase();
            try {
                i = db.delete(tableName, where, whereArgs);
            } catch (Exception e) {
                return -1;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return i;
        }

        /**
         * Returns a cursor from SQLiteDatabase.query, already moved to its first row when it has
         * any. The database opened here is not closed, because a cursor over a closed database
         * cannot be read; closing the cursor is left to the caller. If db.query throws, the error
         * is logged and null is returned.
         */
        private Cursor query(String tableName, String[] columns,
                             String whereClause, String[] selectionArgs,
                             String groupby, String having, String sortOrder) {
            Log.i("MASTER_DB query", tableName);
            SQLiteDatabase db = openDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query(tableName, columns, whereClause, selectionArgs, groupby, having, sortOrder);
                // An empty cursor stays before its first row, so callers must check getCount() or
                // moveToFirst() before reading.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }
            } catch (Exception e) {
                Log.e("MasterDB", "in query : error is " + e.toString());
            }
            return cursor;
        }

        /**
         * Reads the role of the current user (HomeScreen.portalUserId) in the current session from
         * session_user. With several matching rows the last one read wins; with none, or on an
         * exception, it returns null.
         */
        private String getTeacherRole() {
            SQLiteDatabase db = openDatabase();
            String role = null;
            String selectQuery = " SELECT * from session_user WHERE user_id = " + HomeScreen.portalUserId + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                if (cursor1.moveToFirst()) {
                    do {
                        role = cursor1.getString(cursor1.getColumnIndex("role"));
                    } while (cursor1.moveToNext());
                }
            } catch (Exception e) {
            }

            return role;
        }

        /**
         * Same role lookup for any user id, but across all sessions, because the query has no
         * session filter. The last row read decides which session's role is returned, and the
         * result is null when no row matches.
         */
        private String getTeacherRoleDetails(int staffId) {
            SQLiteDatabase db = openDatabase();
            String role = null;
            String selectQuery = " SELECT * from session_user WHERE user_id = " + staffId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                if (cursor1.moveToFirst()) {
                    do {

                        role = cursor1.getString(cursor1.getColumnIndex("role"));
                    } while (cursor1.moveToNext());
                }
            } catch (Exception e) {
            }

            return role;
        }

        /**
         * Writes the given version into db_version of the current user's user_details row. If that
         * row does not exist, the update changes nothing and no row is created; exceptions are
         * only printed.
         */
        private void insertDBVersion(int version) {
            SQLiteDatabase db = openDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("db_version", Integer.valueOf(version));
                db.update("user_details", values, "portal_user_id = " + HomeScreen.portalUserId, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Reads db_version back from the current user's user_details row, the column
         * insertDBVersion writes. Returns -1 when there is no such row or on an exception.
         */
        private int getDBVersion() {
            SQLiteDatabase db = openDatabase();
            int dbverision = -1;
            try {
                Cursor cursor1 = db.rawQuery(" SELECT * from user_details WHERE portal_user_id = " + HomeScreen.portalUserId, null);
                if (cursor1.moveToFirst()) {
                    do {
                        dbverision = cursor1.getInt(cursor1.getColumnIndex("db_version"));
                    } while (cursor1.moveToNext());
                }
                cursor1.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return dbverision;
        }

        /**
         * Gathers a user's profile and class setup into five lists: [0] a flat staffList of
         * profile, institution and class id values, [1] class names, [2] class instance ids, [3]
         * column 4 of each class instance, [4] a single entry holding lastId. Staff rows are used
         * when the user appears in staff; otherwise user_details fills the same first positions.
         * The institution and class lookups each have their own try, so a failure there is
         * swallowed and the lists are still returned.
         */
        private List<List<String>> getTeacherDetails(int userId) {
            List<List<String>> teacherDetailList = new ArrayList<List<String>>();
            List<String> staffList = new ArrayList<String>();
            List<String> classNames = new ArrayList<String>();
            List<String> classes = new ArrayList<String>();
            List<String> sessions = new ArrayList<String>();
            List<String> sessionid = new ArrayList<String>();
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from staff WHERE portal_user_id = " + userId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                String lastId = "";
                if (cursor1.moveToFirst()) {
                    do {
                        // For each staff row, positions 0 to 4 get columns 0, 2, 3, 6 and 7, and
                        // column 8 goes only to lastId. With several staff rows these five values
                        // repeat, and index 4 stays the first row's column 7.
                        staffList.add(String.valueOf(cursor1.getInt(0)));
                        staffList.add(cursor1.getString(2));
                        staffList.add(cursor1.getString(3));
                        staffList.add(cursor1.getString(6));
                        staffList.add(String.valueOf(cursor1.getInt(7)));
                        lastId = String.valueOf(cursor1.getInt(8));
                    } while (cursor1.moveToNext());
                } else {
                    // not a staff member: fall back to the user's own details
                    String query = "SELECT * FROM user_details WHERE portal_user_id = '" + userId + "'";
                    Cursor cursorStu = db.rawQuery(query, null);
                    if (cursorStu.moveToFirst()) {
                        do {
                            // The fallback keeps the same layout with placeholders: "0" at
                            // positions 0 and 4, "" at 2, the name at 1 and the photo path at 3.
                            // It also appends lastId as a sixth value, which staff rows do not, so
                            // later entries sit one position further along.
                            staffList.add("0");
                            staffList.add(cursorStu.getString(cursorStu.getColumnIndex("name")));
                            staffList.add("");
                            staffList.add(cursorStu.getString(cursorStu.getColumnIndex("user_photo_path")));
                            staffList.add("0");
                            lastId = String.valueOf(cursorStu.getInt(cursorStu.getColumnIndex("portal_user_id")));
                            staffList.add(lastId);
                        } while (cursor1.moveToNext());
                    }
                }

                try {
                    String selectQueryInstitution = "SELECT * from institution WHERE institution_id = ?";
                    // staffList.get(4) is the institution id: column 7 for staff, "0" for the
                    // fallback. If neither lookup found a row the list is empty, get(4) throws,
                    // and the inner catch skips the institution values.
                    Cursor cursorInstitution = db.rawQuery(selectQueryInstitution, new String[]{staffList.get(4)});
                    if (cursorInstitution.moveToFirst()) {
                        do {
                            // Institution columns 1 and 2 are appended after the profile values.
                            staffList.add(cursorInstitution.getString(1));
                            staffList.add(cursorInstitution.getString(2));
                        } while (cursorInstitution.moveToNext());
                    }
                } catch (Exception e) {
                }
                try {
                    // Active class instances are not filtered by user, so every user gets the same
                    // class lists; each id is added to both staffList and classes.
                    String selectQueryClassDetails = "SELECT * from class_instances WHERE is_active = 1";
                    Cursor cursorClass = db.rawQuery(selectQueryClassDetails, null);
                    if (cursorClass.moveToFirst()) {
                        do {
                            staffList.add(String.valueOf(cursorClass.getInt(0)));
                            classes.add(String.valueOf(cursorClass.getInt(0)));
                            classNames.add(cursorClass.getString(1));
                            sessions.add(String.valueOf(cursorClass.getInt(4)));

                        } while (cursorClass.moveToNext());
                    }
                } catch (Exception e) {
                }
                teacherDetailList.add(staffList);
                teacherDetailList.add(classNames);
                teacherDetailList.add(classes);
                teacherDetailList.add(sessions);
                // lastId stays "" when neither staff nor user_details had a row.
                sessionid.add(lastId);
                teacherDetailList.add(sessionid);
                cursor1.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return teacherDetailList;
        }

        /**
         * Returns the name column of the first user_details row for the id, or "" when there is no
         * row, no name column, or the query throws.
         */
        private String getStudentNameByStudentUserId(int studentId) {
            String name = "";
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from user_details WHERE portal_user_id = " + studentId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                if (cursor1.moveToFirst()) {
                    int columnIndex = cursor1.getColumnIndex("name");
                    if (columnIndex != -1) {
                        name = cursor1.getString(columnIndex);
                    }
                }

            } catch (Exception e) {

            }
            return name;
        }

        /**
         * Returns portal_user_id of the first staff row with that staff_id, read as text, or ""
         * when no row matches, the column is missing, or the query throws.
         */
        private String getPortalIdByStaffId(int staffId) {
            String portalId = "";
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from staff WHERE staff_id = " + staffId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                if (cursor1.moveToFirst()) {
                    int columnIndex = cursor1.getColumnIndex("portal_user_id");
                    if (columnIndex != -1) {
                        portalId = cursor1.getString(columnIndex);
                    }
                }

            } catch (Exception e) {

            }
            return portalId;
        }

        /*
         * Reads a local SQLite database for the teacher screens and for sync. It looks up the subjects a
         * staff member teaches in a session, maps content and playlist rows to MultiMedia objects, and
         * builds the students of a session. It also gathers content, room and pulse question ids, and
         * unposted pulse transactions with their results, as JSON. Each method gets a handle from
         * openDatabase, runs its queries and passes the handle to closeDatabase when done, so no
         * connection stays open between calls. Several methods read the static HomeScreen.portalUserId and
         * HomeScreen.masterDB, so those must be set before the methods run.
         */

		/**
		 * Returns a two-element list: index 0 holds subject ids and index 1 the trimmed subject
		 * names, in the same row order, so position i in both lists describes one subject. It
		 * returns null when no staff row matches the portal user, when no subject rows match, or
		 * when any step throws.
		 */
		private List<List<String>> getSubjects(int portalUserId, int sessionId) {
			SQLiteDatabase sqLiteDatabase = openDatabase();
			List<List<String>> subjectList = null;
			try {
				// Only the first session_class_instance row is used; with no row, classInstanceId
				// stays 0 and no subject filter is added.
				String query = "SELECT class_instance_id , subjects  FROM session_class_instance WHERE session_id = '"
						+ sessionId + "'";
				Cursor cursor = sqLiteDatabase.rawQuery(query, null);
				String subjectsStr = null;
				int classInstanceId = 0;
				if (cursor.moveToFirst()) {
					classInstanceId = cursor.getInt(0);
					subjectsStr = cursor.getString(1);
				}
				String subjectIDs = "";
				// The stored subjects text is placed as-is inside an IN list, e.g. "3,7" gives "
				// AND subject_id IN (3,7)"; a null or empty value leaves the filter out.
				if ((subjectsStr != null) && (subjectsStr.length() > 0)) {
					subjectIDs = " AND subject_id IN (" + subjectsStr + ")";
				}
				String staffQuery = "SELECT * from staff WHERE portal_user_id = "
						+ portalUserId;
				Cursor staffCursor = sqLiteDatabase.rawQuery(staffQuery, null);
				// -1 marks that no staff row was found, which skips the subject query and leaves
				// the result null.
				int staffId = -1;
				if (staffCursor.moveToFirst()) {
					// staff_id is read as a string and parsed; a non-numeric value throws
					// NumberFormatException, which the catch below turns into a null result.
					staffId = Integer.parseInt(staffCursor.getString(staffCursor
							.getColumnIndex("staff_id")).toString());
				}
				staffCursor.close();
				if (staffId != -1) {
					String allSubjectsQuery = "SELECT * from subjects WHERE staff_id = "
							+ staffId
							+ " AND class_instance_id = "
							+ classInstanceId
							+ " " + subjectIDs;
					Cursor allSubjectsCursor = sqLiteDatabase.rawQuery(
							allSubjectsQuery, null);
					if (allSubjectsCursor.moveToFirst()) {
						// The outer list is created only when a row exists, so callers get null
						// rather than two empty lists.
						subjectList = new ArrayList<List<String>>();
						List<String> subjectIDList = new ArrayList<String>();
						List<String> subjectsNameList = new ArrayList<String>();
						do {
							subjectIDList.add(allSubjectsCursor
									.getString(allSubjectsCursor
											.getColumnIndex("subject_id")));
							subjectsNameList.add(allSubjectsCursor
									.getString(
											allSubjectsCursor
													.getColumnIndex("subject_name"))
									.trim());
						} while (allSubjectsCursor.moveToNext());
						subjectList.add(subjectIDList);
						subjectList.add(subjectsNameList);
					}
					allSubjectsCursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if ((sqLiteDatabase != null) && sqLiteDatabase.isOpen()) {
					closeDatabase(sqLiteDatabase);
				}
			}
			return subjectList;
		}

		/**
		 * Returns the subject ids from content_class_instance rows that match the caller's where
		 * clause, one array slot per row; returns null when there are no rows or the query fails.
		 */
		private int[] getSubjectList(String where, String[] whereArgs) {
			SQLiteDatabase database = openDatabase();
			int[] subjectIDs = null;
			try {
				String[] columns = new String[] { "subject_id" };
				Cursor cursor = database.query(
						"content_class_instance", columns, where,
						whereArgs, null, null, null);
				if ((cursor != null) && cursor.moveToFirst()) {
					// The array is sized to the row count, and a repeated id leaves its slot at 0,
					// e.g. rows 4, 4, 9 give [4, 0, 9].
					subjectIDs = new int[cursor.getCount()];
					do {
						subjectIDs = addSubjectID(subjectIDs,
								cursor.getInt(0), cursor.getPosition());
					} while (cursor.moveToNext());
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if ((database != null) && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return subjectIDs;
		}

		/**
		 * Writes ID at pos unless the same value already sits in an earlier slot. Zero slots are
		 * skipped in the scan because they were left empty by earlier duplicates. The same array
		 * is returned.
		 */
		private int[] addSubjectID(int[] subjectIDs, int ID, int pos) {
			for (int i = 0; i < pos; i++) {
				if (subjectIDs[i] == 0) {
					continue;
				}
				if (subjectIDs[i] == ID) {
					return subjectIDs;
				}
			}
			subjectIDs[pos] = ID;
			return subjectIDs;
		}

		private String getSubjectQueryString(int subjectID) {
			// Builds the filter used by getSubjectFromCursor, e.g. 12 gives "subject_id = 12".
			return "subject_id = " + subjectID;
		}

		/**
		 * Returns the subject's name, or "" when no row matches or the query throws.
		 */
		private String getSubjectFromCursor(int subjectID) {
			String subjectName = "";
			SQLiteDatabase database = openDatabase();
			try {
				try {
					Cursor cursor = database.query("subjects", null,
							getSubjectQueryString(subjectID), null, null, null, null);
					if ((cursor != null) && cursor.moveToFirst()) {
						// Column index 1 is read as the name, so the result depends on the column
						// order of the subjects table.
						subjectName = cursor.getString(1);
						cursor.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} finally {
				if ((database != null) && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return subjectName;
		}

		/**
		 * Returns the content_description of the matching content row; if several rows share the
		 * id, the last one read wins. It returns "" when no row matches and null when the query
		 * throws.
		 */
		public String getTitleFromContentIds(int contentid) {
			String contentDescription = "";
			SQLiteDatabase database = openDatabase();
			try {
				String query = "Select * FROM contents WHERE content_id="
						+ contentid;
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						contentDescription = cursor.getString(cursor
								.getColumnIndex("content_description"));

					} while (cursor.moveToNext());
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				if ((database != null) && database.isOpen()) {
					closeDatabase(database);
				}
			}

			return contentDescription;

		}

		/**
		 * Builds MultiMedia items for the contents of one type in a playlist. It returns an empty
		 * list when nothing matches and null on any failure.
		 */
		public ArrayList<MultiMedia> getContentFromContentIds(int contentType,
				int listID) {
			ArrayList<MultiMedia> audioList = new ArrayList<MultiMedia>();
			SQLiteDatabase database = openDatabase();
			try {
				String query = "Select * FROM contents AS c, play_list_items AS plit WHERE plit.list_id= "
						+ listID
						+ " and plit.content_id=c.content_id and content_type_id='"
						+ contentType + "'";
				// A listID of -2 ignores playlists and selects the five contents of the type with
				// the latest recent_date_time.
				if (listID == -2) {
					query = "Select * FROM contents WHERE content_type_id='"
							+ contentType
							+ "' ORDER BY recent_date_time DESC Limit 5";
				}
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						MultiMedia audioClipData = new MultiMedia();
						audioClipData
								.setmFileName(cursor.getString(cursor
										.getColumnIndex("content_description")));
						audioClipData
								.setmMultimedia(cursor.getString(cursor
										.getColumnIndex("content_filename")));
						// content_id is read as text and parsed, so a non-numeric value ends in
						// the catch and a null result.
						audioClipData.setMultimediaId(Integer
								.parseInt(cursor.getString(cursor
										.getColumnIndex("content_id"))));
						// Every item from this query gets subject id -1.
						audioClipData.setSubjectId(-1);
						audioList.add(audioClipData);
					} while (cursor.moveToNext());
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				if ((database != null) && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return audioList;
		}

		/**
		 * Maps every content of the given type the same way as getContentFromContentIds, but
		 * without setting a subject id. It returns an empty list when no rows match and null on
		 * failure.
		 */
		public ArrayList<MultiMedia> getAllContents(int contentType) {
			ArrayList<MultiMedia> audioContentList = new ArrayList<MultiMedia>();
			SQLiteDatabase database = openDatabase();
			try {
				String query = "SELECT * FROM contents WHERE content_type_id ='"
						+ contentType + "'";
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						MultiMedia audioClipData = new MultiMedia();
						audioClipData.setmFileName(cursor.getString(cursor.
								getColumnIndex("content_description")));
						audioClipData
								.setmMultimedia(cursor.getString
                                        (cursor.getColumnIndex("content_filename")));
						audioClipData.setMultimediaId(Integer.parseInt(cursor
								.getString(cursor.
                                        getColumnIndex
                                                ("content_id"))));
						audioContentList.add(audioClipData);
					} while (cursor.moveToNext());
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				if ((database != null) && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return audioContentList;
		}

		/**
		 * Returns the students of the given session keyed by portal user id.
		 * Falls back to the plain user details when no student rows are found.
		 */
		private HashMap<Integer, Student> getStudentsforClass(String className,
															  String section, int sessionId, String sectionName,
															  int classInstanceId) {
			SQLiteDatabase database = openDatabase();
			HashMap<Integer, Student> studentList = new HashMap<Integer, Student>();
			Cursor cusorStudents = null;
			Cursor cursor = null;
			try {
				List<Integer> portalIDs = new ArrayList<Integer>();
				// Only the first institution row is used, and its id is 0 when the table is empty;
				// the same id is passed to every Student.
				cursor = database.rawQuery(
                        "SELECT institution_id from institution", null);
                int instID = 0;
                if (cursor.moveToFirst()) {
                    instID = cursor.getInt(0);
                }
                cursor.close();
				String[] columns = new String[] { "user_id" };
				// Collects the user ids of session users whose role is 'P'; these ids become the
				// keys of the returned map.
				String whereClause = "session_id = "
						+ sessionId + " AND role ='P'";
				cusorStudents = database.query(
						"session_user", columns, whereClause,
						null, null, null, null);
				if (cusorStudents.moveToFirst()) {
					do {
						portalIDs.add(cusorStudents.getInt(0));
					} while (cusorStudents.moveToNext());
				}
				cusorStudents.close();
				Log.d("class", "class is " + className);
				// Runs one students query per user id, so users without a student row are left out
				// of the map.
				for (int counter = 0; counter < portalIDs.size(); counter++) {
					cusorStudents = database
							.query("students",
									new String[] {
											"first_name",
											"roll_no",
											"student_id",
											"photo_filename",
											"last_name" },
									"portal_user_id='" + portalIDs.get(counter)
											+ "'", null, null, null, null);
					if (cusorStudents.moveToFirst()) {
						String studentLastName = "";
						// A last_name stored as the text "null" is treated as missing, which
						// leaves the name as the first name followed by a space.
						if (!cusorStudents.getString(4).equals("null")) {
								studentLastName = cusorStudents.getString(4);
						}
						// The photo path is ParamDefaults.CONTENTDIRECOTY, then the teacher's
						// HomeScreen.portalUserId, then "/", then photo_filename.
						studentList
								.put(portalIDs.get(counter),
										new Student(
												cusorStudents.getString(0) + " "
														+ studentLastName,
												cusorStudents.getString(1),
												cusorStudents.getInt(2),
												className,
												sectionName,
												ParamDefaults.CONTENTDIRECOTY
														+ HomeScreen.portalUserId
														+ "/"
														+ cusorStudents
																.getString(3),
												sessionId,classInstanceId,instID,portalIDs.get(counter)));
					}
					cusorStudents.close();
				}
				// The fallback runs only when no user had a student row. Every user then gets a
				// Student built from getUserDetails, with the user id as roll number and empty
				// class and section names.
				if (studentList.size() < 1) {
					for (int index = 0; index < portalIDs.size(); index++) {
						User user = getUserDetails(portalIDs.get(index)
								+ "");
						studentList.put(portalIDs.get(index), new Student(
								user.getName(),
								portalIDs.get(index) + "",
								portalIDs.get(index),"","",
								ParamDefaults.CONTENTDIRECOTY
										+ HomeScreen.portalUserId + "/"
										+ user.getUserPhotoPath(), sessionId,classInstanceId,instID,portalIDs.get(index)));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cusorStudents != null) {
					cusorStudents.close();
					if ((database != null) && database.isOpen()) {
						closeDatabase(database);
					}
				}
			}
			return studentList;
		}

		/* Checks whether the given user id belongs to the users of the session */
		private boolean checkPortalUserId(int sessionId, int userId) {
			Cursor cursor = null;
			// Returns true when at least one session_user row matches both the session id and the
			// user id; it returns false when none match or the query throws.
			SQLiteDatabase database = openDatabase();
			boolean isRefIdExits;
			try {
				// If openDatabase hands back a closed handle, a readable database from the helper
				// is used instead.
				if (!database.isOpen()) {
					database = getReadableDatabase();
				}
				cursor = database.query("session_user", null,
						"session_id = " + sessionId
                                + " AND user_id = "
                                + userId, null, null, null, null);
				int size = cursor.getCount();
				if (size > 0) {
					isRefIdExits = true;
				} else {
					isRefIdExits = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if ((database != null) && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return isRefIdExits;
		}




		/**
		 * This method returns the ContentIds with version present in the db.
         *
		 * @return JSONArray This Returns the array of ContentIds
		 * @throws JSONException
         */
		private JSONArray getContentIdsForSync() throws JSONException {
			// Each element is an object with "content_id" and "version", both read as strings.
			SQLiteDatabase database = openDatabase();
			JSONArray jArray = new JSONArray();
			try {
				String query = "SELECT content_id , version  FROM  contents";
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						JSONObject jsonObj = new JSONObject();
						jsonObj.put("content_id", cursor.getString(0));
						jsonObj.put("version", cursor.getString(1));
						jArray.put(jsonObj);
					} while (cursor.moveToNext());

				} else {

					// With an empty contents table, a single null is put into the array instead of
					// leaving it empty.
					jArray.put(null);
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if ((database != null) && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return jArray;
		}

		/**
		 *  This method returns the room ids with version present in the db.
         *
		 * @return JSONArray This Returns the array of room ids
		 * @throws JSONException
         */
		private JSONArray getExistingRoomIds() throws JSONException {
			SQLiteDatabase database = openDatabase();
			JSONArray jArray = new JSONArray();
			try {
				String query = "SELECT room_id , version  FROM  rooms";
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						JSONObject jsonObj = new JSONObject();
						jsonObj.put("room_id", cursor.getString(0));
						// version is read as an int and then turned into a string, so both keys
						// carry strings, as in getContentIdsForSync.
						jsonObj.put("version", cursor.getInt(1) + "");
						jArray.put(jsonObj);
					} while (cursor.moveToNext());

				} else {

					jArray.put(null);
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if ((database != null) && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return jArray;
		}

		/**
		 * Returns the pulse question ids as a JSON array of strings. With an empty table the array
		 * holds one null element, and it returns null when the query fails.
		 */
		private JSONArray getPulseQuestionIdsForSync() {
			SQLiteDatabase database = null;
			List<String> listString = new ArrayList<String>();
			JSONArray jsonArray = null;
			try {
				database = openDatabase();
				String query = "SELECT pulse_question_id  FROM  pulse_questions";
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						listString.add(cursor.getString(0));
					} while (cursor.moveToNext());

				} else {

					listString.add(null);
				}
				cursor.close();
				jsonArray = new JSONArray(listString);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				if (database != null) {
					if (database.isOpen()) {
						closeDatabase(database);
					}
				}
			}
			return jsonArray;
		}


        /**
         * @return JSONObject with the unposted pulse transactions and their
         *         results, or null when there is nothing to sync
         * @throws JSONException
         *             While reserving Json Exception may occur
         */
        private JSONObject getPulseTransactionANDResult()
                throws JSONException {

            // This method has no try block, so exceptions from the queries below reach the caller.
            SQLiteDatabase sqLiteDatabase = openDatabase();

            /*** Pulse transactions query start ***/
            JSONObject jsonObject = null;
            JSONObject jsonObject2 = null;
            JSONObject jsonObject3 = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArrayofResults = new JSONArray();

            List<Integer> transactionIDList = new ArrayList<Integer>();

            String query = " SELECT * from pulseTransactionTable WHERE posted ='F'";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    // Column 0 is the pulse id; it is kept so that the results of this transaction
                    // can be fetched below.
                    transactionIDList.add(cursor.getInt(0));
                    jsonObject2 = new JSONObject();
                    jsonObject2.put("pulse_id",
                            cursor.getInt(0));
                    jsonObject2.put("pulse_question_id",
                            cursor.getInt(1));
                    jsonObject2.put("content_id",
                            cursor.getInt(2));
                    jsonObject2.put("class_instance_id",
                            cursor.getInt(3));
                    jsonObject2.put("subject_id",
                            cursor.getInt(4));
                    // The staff id comes from the logged-in teacher's portal user id through
                    // HomeScreen.masterDB, so it is the same for every row, and it is "0" when the
                    // lookup returns null.
                    String staffId = HomeScreen.masterDB.getStaffIdUsingUserID(Integer
                                .toString(HomeScreen.portalUserId));
                    if(staffId == null)
                            staffId = "0";
                    jsonObject2.put("staff_id", staffId);
                    jsonObject2.put("user_id",
                            HomeScreen.portalUserId);
                    jsonObject2.put("datetime", cursor.getString(6));
                    jsonObject2.put("created_at",
                            cursor.getString(7));
                    jsonObject2.put("updated_at",
                            cursor.getString(8));
                    jsonObject2.put("version",
                            cursor.getInt(cursor
                                    .getColumnIndex("version")));
                    // The other columns are read by position; column 11 is not read, and version
                    // is looked up by name.
                    jsonObject2.put("page_number",
                            cursor.getInt(10));
                    jsonObject2.put("option_A_percentage",
                            cursor.getString(12));
                    jsonObject2.put("option_B_percentage",
                            cursor.getString(13));
                    jsonObject2.put("option_C_percentage",
                            cursor.getString(14));
                    jsonObject2.put("option_D_percentage",
                            cursor.getString(15));
                    jsonObject2.put("no_response_percentage",
                            cursor.getString(16));
                    jsonObject2.put("no_of_presentees",
                            cursor.getInt(17));
                    jsonObject2.put("session_id",
                            cursor.getInt(18));
                    jsonArray.put(jsonObject2);
                } while (cursor.moveToNext());
                /*** Pulse transactions Query End ***/
            }

            cursor.close();


            // Result query
            // Collect the results of every unposted transaction
            for (int counter = 0; counter < transactionIDList.size(); counter++) {
                // For each unposted transaction, every pulseResultTable row with that pulse_id is
                // added to the results array.
                String selection = "pulse_id = " + transactionIDList.get(counter);
                Cursor cursorPulseResultTable = sqLiteDatabase.query
                        ("pulseResultTable",
                                null, selection, null, null, null, null);

                if (cursorPulseResultTable.moveToFirst()) {
                    do {
                        jsonObject = new JSONObject();
                        jsonObject.put("pulse_id",
                                cursorPulseResultTable.getInt(0));
                        // Column 1 holds the responding user's id, which is mapped to a student
                        // id, and it is "0" when the lookup returns null.
                        String studentId = HomeScreen.masterDB.getStudentIdUsingUserID
                                (cursorPulseResultTable.getString(1));
                        if(studentId==null)studentId="0";
                        jsonObject.put("student_id",
                                studentId);
                        jsonObject.put("user_id",
                                cursorPulseResultTable.getInt(1));
                        jsonObject.put("option",
                                cursorPulseResultTable.getString(2));
                        jsonObject.put("created_at",
                                cursorPulseResultTable.getString(3));
                        jsonObject.put("updated_at",
                                cursorPulseResultTable.getString(4));
                        jsonObject.put("time_taken_in_seconds",
                                cursorPulseResultTable.getString
                                        (cursorPulseResultTable.getColumnIndex
                                                ("time_taken_in_seconds")));
                        jsonObject.put("version",
                                cursorPulseResultTable.getInt(cursorPulseResultTable
                                        .getColumnIndex("version")));
                        jsonArrayofResults.put(jsonObject);

                    } while (cursorPulseResultTable.moveToNext());
                }
                cursorPulseResultTable.close();
            }


            // The database is closed before the return value is built, because everything needed
            // is already held in the JSON objects.
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                closeDatabase(sqLiteDatabase);
            }

            // Checking if there are any records to sync
            if (transactionIDList.size() > 0) {
                jsonObject3.put("pulse_transactions_data", jsonArray);
                jsonObject3.put("pulse_results_data", jsonArrayofResults);
                return jsonObject3;
            } else {
                return null;
            }
        }

        /*
         * Reads the master tables of a local SQLite database into JSON arrays, lists, a map and single
         * status strings, and turns pulse-question JSON into ContentValues for storage. Each query method
         * gets its own handle from openDatabase, reads it through a cursor, and in a finally block passes
         * the handle to closeDatabase if it is still open, so no handle is shared between calls. Errors
         * are caught and printed, so callers get an empty, partial, null or -1 result instead of an
         * exception. Several readers add a single null placeholder when a table has no rows.
         * Every reader below opens and closes its own handle through openDatabase and closeDatabase,
         * one pair per call, so the methods can be called in any order.
         */

        /**
         * Builds one JSON object per content_class_instance row. The three parallel lists are
         * filled in the same loop, so index i in each refers to the same row. Each integer column
         * is turned into a string, so a row (12, 3, 1) becomes
         * {"content_id":"12","class_instance_id":"3","version":"1"}. When the table is empty, each
         * list holds a single null, and JSONObject.put with a null value stores no key, so the
         * result is [{}] rather than [].
         */
        private JSONArray getContentClassInstance() throws JSONException {
            SQLiteDatabase db = openDatabase();
            JSONArray jsonArray = new JSONArray();
            List<String> content_ids = new ArrayList<>();
            List<String> classInstance_ids = new ArrayList<>();
            List<String> versionList = new ArrayList<>();

            try {
                String[] columns = new String[]{"content_id", "class_instance_id", "version"};
                Cursor c = db.query("content_class_instance", columns, null, null, null, null, null);

                if (c.moveToFirst()) {
                    do {
                        content_ids.add(String.valueOf(c.getInt(0)));
                        classInstance_ids.add(String.valueOf(c.getInt(1)));
                        versionList.add(String.valueOf(c.getInt(2)));
                    } while (c.moveToNext());
                } else {
                    content_ids.add(null);
                    classInstance_ids.add(null);
                    versionList.add(null);
                }
                // This test always passes, because either the loop or the empty-table branch has
                // added at least one entry.
                if (content_ids.size() > 0)
                    for (int i = 0; i < content_ids.size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("content_id", content_ids.get(i));
                        object.put("class_instance_id", classInstance_ids.get(i));
                        object.put("version", versionList.get(i));
                        jsonArray.put(object);
                    }
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both success and error, so the handle from openDatabase is released
                // before the array, possibly empty, is returned.
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return jsonArray;
        }

        /**
         * Same pattern as getContentClassInstance, for the subjects table. Rows (5,2) and (6,2)
         * give
         * [{"subject_id":"5","class_instance_id":"2"},{"subject_id":"6","class_instance_id":"2"}].
         * An empty table gives [{}], because both null values are left out of the object.
         */
        private JSONArray getSubjectClassId() throws JSONException {
            SQLiteDatabase db = openDatabase();
            JSONArray jsonArray = new JSONArray();
            List<String> subject_ids = new ArrayList<>();
            List<String> classinstance_ids = new ArrayList<>();

            try {
                String[] columns = new String[]{"subject_id", "class_instance_id"};
                Cursor c = db.query("subjects", columns, null, null, null, null, null);

                if (c.moveToFirst()) {
                    do {
                        subject_ids.add(String.valueOf(c.getInt(0)));
                        classinstance_ids.add(String.valueOf(c.getInt(1)));
                    } while (c.moveToNext());
                } else {
                    subject_ids.add(null);
                    classinstance_ids.add(null);
                }
                if (subject_ids.size() > 0)
                    for (int i = 0; i < subject_ids.size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("subject_id", subject_ids.get(i));
                        object.put("class_instance_id", classinstance_ids.get(i));
                        jsonArray.put(object);
                    }
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return jsonArray;
        }

        /**
         * Returns a flat JSONArray of content_type_id values, read as strings. An empty table
         * gives an array with one null entry. A failure gives null rather than an empty array, so
         * callers must check for both.
         */
        private JSONArray getContentTypeIds() {
            List<String> list = new ArrayList<>();

            SQLiteDatabase db = openDatabase();

            try {
                Cursor cursor = db.rawQuery("SELECT content_type_id  FROM  content_types", null);

                if (cursor.moveToFirst()) {
                    do {
                        list.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                } else {
                    list.add(null);
                }

                cursor.close();

                // The finally block still runs and closes the handle before this value reaches the
                // caller.
                return new JSONArray(list);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }

            return null;
        }

        /**
         * Returns a two-element list: index 0 holds the class ids and index 1 holds the class
         * instance ids. Each array holds one null when its table is empty. If a query fails before
         * both arrays are added, the list comes back empty, so callers should check its size
         * before calling get(1).
         */
        private List<JSONArray> getClassAndClassIstanceForSync() {
            List<JSONArray> jsonArrayList = new ArrayList<>();
            List<String> class_ids = new ArrayList<>();
            List<String> classinstance_ids = new ArrayList<>();
            SQLiteDatabase db = openDatabase();

            try {
                // Both cursors are opened before either is read. They are independent, so the two
                // arrays need not have the same length or match by position.
                Cursor cursor = db.rawQuery("SELECT class_id  FROM  classes", null);
                Cursor cursor_classinstance = db.rawQuery("SELECT class_instance_id  FROM  class_instances", null);

                if (cursor.moveToFirst())
                    do {
                        class_ids.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                else
                    class_ids.add(null);

                if (cursor_classinstance.moveToFirst())
                    do {
                        classinstance_ids.add(cursor_classinstance.getString(0));
                    } while (cursor_classinstance.moveToNext());
                else
                    classinstance_ids.add(null);

                cursor.close();
                cursor_classinstance.close();

                JSONArray class_ids_Jarray = new JSONArray(class_ids);
                JSONArray classinstance_ids_Jarray = new JSONArray(classinstance_ids);

                jsonArrayList.add(class_ids_Jarray);
                jsonArrayList.add(classinstance_ids_Jarray);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }

            return jsonArrayList;
        }

        /**
         * Looks up a class by id through a bound parameter and returns columns 6, 7 and 12 of
         * SELECT *, in that order. Those positions depend on the column order of the classes
         * table. The list is recreated on every row, so if several rows match, only the last row's
         * values are kept. When no row matches, null is returned.
         */
        private List<String> getWiFiCredentials(String class_id) {
            SQLiteDatabase db = openDatabase();
            List<String> listWifiCredentials = null;
            String Class_Query = " SELECT * FROM classes WHERE class_id = ?";

            try {
                Cursor cursor = db.rawQuery(Class_Query, new String[]{class_id});

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        listWifiCredentials = new ArrayList<>();

                        listWifiCredentials.add(cursor.getString(6));
                        listWifiCredentials.add(cursor.getString(7));
                        listWifiCredentials.add(cursor.getString(12));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return listWifiCredentials;
        }

        /**
         * Returns the status column of the first lock_status row, or null if the table is empty or
         * the read fails. Any rows after the first are ignored. openDatabase is called inside the
         * try, so a failure there is also caught.
         */
        private String getLockStatus(){
            SQLiteDatabase db = null;
            String lockstatus = null;

            try {
                db = openDatabase();
                Cursor cursor = db.query("lock_status", new String[]{"status"},
                        null, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    lockstatus = cursor.getString(0);
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return lockstatus;
        }


        /**
         * Same single-row read as getLockStatus, on projection_status. It returns only the first
         * row's status, while getProjectionDetails scans every row of the same table.
         */
        private String getProjectionStatus(){
            SQLiteDatabase db = null;
            String projectionstatus = null;

            try {
                db = openDatabase();
                Cursor cursor = db.query("projection_status", new String[]{"status"},
                        null, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    projectionstatus = cursor.getString(0);
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return projectionstatus;
        }

        /**
         * Scans every projection_status row with all columns and adds entries only for rows whose
         * status is "1" and whose user is "s", both compared ignoring case. The result is a flat
         * list read in groups of three: two matching rows give [id1, ip1, "true", id2, ip2,
         * "true"]. An empty table or no matches gives an empty list. An error, including a null
         * status or user value, gives null.
         */
        private ArrayList<String> getProjectionDetails() {
            SQLiteDatabase db = null;
            ArrayList<String> projectiondetails = new ArrayList<>();
            try {
                db = openDatabase();
                Cursor cursor = db.query("projection_status", null,
                        null, null, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            do {
                                // Each active projection by a student adds its id, ip and "true"
                                if (cursor.getString(cursor
                                        .getColumnIndex("status")).equalsIgnoreCase("1")) {
                                    if (cursor.getString(cursor
                                            .getColumnIndex("user")).equalsIgnoreCase("s")) {
                                        projectiondetails.add(cursor.getString(cursor
                                                .getColumnIndex("s_id")));
                                        projectiondetails.add(cursor.getString(cursor
                                                .getColumnIndex("s_ip")));
                                        projectiondetails.add("true");
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                }
                return projectiondetails;
            } catch(Exception e) {
                e.printStackTrace();
            } finally {
                if(db != null && db.isOpen())
                    closeDatabase(db);
            }
            return null;
        }

        /**
         * Same single-row read as getLockStatus, on the dnd_status table. It returns null when the
         * table has no rows.
         */
        private String getDNDStatus() {
            SQLiteDatabase db = null;
            String dndstatus = null;

            try {
                db = openDatabase();
                Cursor cursor = db.query("dnd_status", new String[]{"status"},
                        null, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    dndstatus = cursor.getString(0);
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return dndstatus;

        }

        /**
         * Runs the query built by makeQueryStringForFlicker from the category and count, and
         * returns column 0 of each row. The array is sized to the row count and filled by cursor
         * position, so three rows fill indexes 0 to 2 in result order. Zero rows or an error give
         * null, never an empty array.
         */
        private String[] getFlickerData(int flickerCategory, int flickerCount) {
            SQLiteDatabase db = null;
            String[] flickerData = null;

            try {
                db = openDatabase();
                String QUERY_STRING = makeQueryStringForFlicker(flickerCategory, flickerCount);
                Cursor cursor = db.rawQuery(QUERY_STRING, null);

                flickerData = new String[cursor.getCount()];

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        flickerData[cursor.getPosition()] = cursor.getString(0);
                    } while (cursor.moveToNext());

                    cursor.close();
                } else {
                    flickerData = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                flickerData = null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return flickerData;
        }

        /**
         * Copies a pulse question from JSON into ContentValues for a database write. The id,
         * question, the four options, default option, timestamps and version are required: a
         * missing key makes getInt or getString throw, which is caught, and null is returned.
         * content_id, pulse_type and the duration are copied only when present.
         */
        private ContentValues getPulseQuestionContentValues(JSONObject pulseQuestionsJSON) {
            ContentValues pulse_question_data = new ContentValues();

            try {
                pulse_question_data.put("pulse_question_id",
                        pulseQuestionsJSON.getInt("pulse_question_id"));
                pulse_question_data.put("pulse_question",
                        pulseQuestionsJSON.getString("pulse_question"));
                // An empty answer option is stored as "$$$"
                if (pulseQuestionsJSON.getString("answer_option_A").equals(""))
                    pulse_question_data.put("answer_option_A", "$$$");
                else
                    pulse_question_data.put("answer_option_A",
                            pulseQuestionsJSON.getString("answer_option_A"));
                // Option B, like A, C and D, is checked on its own, so any mix of empty and filled
                // options is allowed.
                if (pulseQuestionsJSON.getString("answer_option_B").equals(""))
                    pulse_question_data.put("answer_option_B", "$$$");
                else
                    pulse_question_data.put("answer_option_B",
                            pulseQuestionsJSON.getString("answer_option_B"));
                if (pulseQuestionsJSON.getString("answer_option_C").equals(""))
                    pulse_question_data.put("answer_option_C", "$$$");
                else
                    pulse_question_data.put("answer_option_C",
                            pulseQuestionsJSON.getString("answer_option_C"));
                if (pulseQuestionsJSON.getString("answer_option_D").equals(""))
                    pulse_question_data.put("answer_option_D", "$$$");
                else
                    pulse_question_data.put("answer_option_D",
                            pulseQuestionsJSON.getString("answer_option_D"));
                pulse_question_data.put("default_answer_option",
                        pulseQuestionsJSON.getString("default_answer_option"));
                pulse_question_data.put("created_at",
                        pulseQuestionsJSON.getString("created_at"));
                pulse_question_data.put("updated_at",
                        pulseQuestionsJSON.getString("updated_at"));
                pulse_question_data.put("version",
                        pulseQuestionsJSON.getInt("version"));

                if (pulseQuestionsJSON.has("content_id")) {
                    pulse_question_data.put("content_id",
                            pulseQuestionsJSON.getInt("content_id"));
                }
                if (pulseQuestionsJSON.has("pulse_type")) {
                    pulse_question_data.put("pulse_type",
                            pulseQuestionsJSON.getString("pulse_type"));
                }
                // Example: a JSON value of 45 is stored as 45000, under the key pulse_duration
                // rather than the JSON key name.
                if (pulseQuestionsJSON.has("pulse_duration_in_seconds")) {
                    // Seconds are stored as milliseconds
                    pulse_question_data.put("pulse_duration", pulseQuestionsJSON.getInt("pulse_duration_in_seconds") * 1000);
                }
                return pulse_question_data;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Looks up a content type name through a bound parameter. If several rows match, the loop
         * keeps the last id read. The result is -1 when nothing matches or the query fails.
         */
        public int getContentType(String contentType) {

            SQLiteDatabase db = null;
            int content_type_id = -1;
            try {
                db = openDatabase();
                Cursor c = db.query("content_types", new String[]{"content_type_id"},
                        "content_type = ?", new String[]{contentType}, null, null, null);

                if (c != null && c.moveToFirst()) {
                    do {
                        content_type_id = c.getInt(0);
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return content_type_id;
        }

        /**
         * QUERY_STRING is used as the raw selection, a WHERE clause without the keyword, and no
         * arguments are bound, so any values must already be inside the string. A null selection
         * returns every row. Column 0 of ParamDefaults.CONTENT_ID_FIELD is read as an int and
         * stored as a string.
         */
        public List<String> getContentIDsFromContentClassInstanceTable(String QUERY_STRING) {

            SQLiteDatabase db = null;
            List<String> content_ids = new ArrayList<>();

            try {
                db = openDatabase();
                Cursor cursor = db.query("content_class_instance", ParamDefaults.CONTENT_ID_FIELD,
                        QUERY_STRING, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        content_ids.add(String.valueOf(cursor.getInt(0)));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return content_ids;
        }

        /**
         * Groups content ids by subject for one content type and a set of class instances.
         * content_type_id and SubjectId are written into the SQL as integers. The class instance
         * ids are bound to the placeholders from Utilities.makePlaceholders, whose count has to
         * equal the list size.
         */
        public HashMap<Integer, List<String>> getSubjectIDsForVideos(
                int content_type_id, int SubjectId, List<String> classInstanceIds) {

            HashMap<Integer, List<String>> subjectIdVsContentIds = new HashMap<>();
            List<String> contentIdList;
            String QUERY_STRING = "SELECT cc.subject_id, cc.content_id FROM " +
                    "content_class_instance cc, contents c, subjects s WHERE c.content_type_id" +
                    " = " + content_type_id + " AND c.content_id = cc.content_id" +
                    " AND cc.subject_id = s.subject_id AND cc.class_instance_id" +
                    " IN (" + Utilities.makePlaceholders(classInstanceIds.size()) + ")";

            // A SubjectId of 0 or less adds no subject filter, so content for all subjects is
            // returned.
            if (SubjectId > 0)
                QUERY_STRING += " AND s.subject_id = " + SubjectId;
            SQLiteDatabase db = null;

            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(QUERY_STRING,
                        classInstanceIds.toArray(new String[classInstanceIds.size()]));

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Gets or creates the subject's list and puts it back. Rows (4,"10"),
                        // (4,"11") and (7,"12") give {4:["10","11"], 7:["12"]}. The put only
                        // matters for a new list, because an existing list is changed in place.
                        contentIdList = subjectIdVsContentIds.get(cursor.getInt(0));
                        if (contentIdList == null)
                            contentIdList = new ArrayList<>();
                        contentIdList.add(cursor.getString(1));
                        subjectIdVsContentIds.put(cursor.getInt(0), contentIdList);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }

            return subjectIdVsContentIds;
        }

        /**
         * Returns the class_instance_id values for a staff id, with the int written directly into
         * the selection. When no row matches, the list is empty rather than null, and it never
         * contains a placeholder null, unlike the sync readers above.
         */
        private List<String> getClassInstanceIdsFromClassinstancetable(int staff_id) {

            SQLiteDatabase db = null;
            List<String> class_ids = new ArrayList<>();

            try {
                db = openDatabase();
                Cursor cursor = db.query("class_instances", new String[]{"class_instance_id"},
                        "staff_id = " + staff_id, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        class_ids.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return  class_ids;
        }

        /*
         * Wraps the app's SQLite database: an inner SQLiteOpenHelper subclass holds every accessor, and
         * each method opens its own connection with openDatabase, runs one query or a batch of writes, and
         * in most cases closes the connection with closeDatabase in a finally block. The methods cover
         * listing contents, managing student groups and their participants, storing and filtering ticker
         * messages, and inserting, updating or deleting sessions, subjects, class instances and content
         * files from JSON arrays. No state is shared between calls apart from the database itself. Errors
         * are caught and printed rather than thrown, so callers receive partial lists, 0 or -1 instead of
         * exceptions.
         * MasterDB
         *
         * database access wrapper class supporting insert, update, and retrieval
         * methods that abstract the database implementation details
         * Every call opens a fresh connection and closes it when done. A caller therefore never holds
         * an open database across two calls, and the order of calls matters only through the rows they
         * leave behind.
         */

		/**
		 * Method retrieves the information of all contents matching the given where clause
		 * 
		 * @return ArrayList<Subject> - the list containing the details of contents.
		 */
		public ArrayList<Subject> getAllContentDetails(String where, String [] cIds, boolean filterBySubject) {
			
			// The where argument is appended verbatim after WHERE, so the
			// caller supplies the whole condition. With filterBySubject true, only rows that have
			// a recent_date_time are returned, each carrying that value. With it false, every row
			// that has a file name is returned, sorted by name.
			ArrayList<Subject> mSubject = new ArrayList<Subject>();
			SQLiteDatabase db = null;
			
			
			try {
				//we need to open the database for getting the data
				db = openDatabase();
				
				// For example, an argument of "session_id = 5" produces SELECT * FROM contents
				// WHERE session_id = 5.
				String query ="SELECT * FROM contents WHERE " + where;
				
				// cIds fill the condition's "?" marks (a bin's IN list); a condition without marks binds none.
				Cursor rs = db.rawQuery(query, where.contains("?") ? cIds : null);
				Subject mSub = null;
				
				if (rs != null && rs.moveToFirst()){
					do {
						String fileName = rs.getString(rs.getColumnIndex("content_filename"));
						
						// Rows with a null or empty file name are skipped, because the file path
						// and file type below are both derived from that name.
						if(null != fileName && !fileName.equalsIgnoreCase("")){
							
							mSub = new Subject();
							
							mSub.setId(rs.getInt(rs.getColumnIndex("content_id")));
							mSub.setName(rs.getString(rs.getColumnIndex("content_description")));
							mSub.setEncryptionStatus(rs.getString(rs.getColumnIndex("encryption_status")));
							
							if (!rs.getString(18).equalsIgnoreCase("null"))
								mSub.setCoverPageFileName(rs.getString(rs.getColumnIndex("content_coverpage_filename")));
							else
								mSub.setCoverPageFileName(null);
							
							// The path is the content directory plus the user id plus the file
							// name. For example, fileName "book.pdf" becomes CONTENTDIRECOTY +
							// portalUserId + "/book.pdf".
							mSub.setFilePath(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + fileName);
							// The type is the text after the last dot, so "book.pdf" gives "pdf".
							// With no dot, lastIndexOf returns -1, the substring starts at 0, and
							// the whole name becomes the type.
							mSub.setFileType(fileName.substring(fileName.lastIndexOf(".") + 1));

							mSub.setVaporize(rs.getString(rs.getColumnIndex("vaporize")));
							
							String recentVaue = rs.getString(rs.getColumnIndex("recent_date_time"));
							
							// In this mode a content that has never been opened (null
							// recent_date_time) is left out entirely.
							if(filterBySubject){
								
								// only recently opened contents are listed
								if (recentVaue != null) {
									
									mSub.setRecentDateTime(recentVaue);
									mSubject.add(mSub);
								}
								
							}else{
								mSubject.add(mSub);
							}
						}
					} while (rs.moveToNext());
					
					if(!filterBySubject){
						// Names are compared case-insensitively, so "algebra" sorts before
						// "Biology".
						Collections.sort(mSubject, new Comparator<Subject>() {
							  @Override
							  public int compare(Subject o1, Subject o2) {
							      return o1.getName().compareToIgnoreCase(o2.getName());
							  }
						});
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()){
					closeDatabase(db);
				}	
			}
			
			if(!filterBySubject){
				Collections.sort(mSubject, new Comparator<Subject>() {
					  @Override
					  public int compare(Subject o1, Subject o2) {
					      return o1.getName().compareToIgnoreCase(o2.getName());
					  }
				});
			}
			
			// If an exception occurs partway through, the entries gathered before it are still
			// returned.
			return mSubject;
		}
	
	/**
	 * Empties the four group tables in turn but keeps the tables themselves. It returns the number
	 * of rows removed from groupresulttable, or -1 if any delete throws. Deletes that already ran
	 * are not undone, since no transaction wraps them.
	 */
	private int deleteGroupTable() throws JSONException {
			
			SQLiteDatabase database = openDatabase();
			
			try {
				
				database.delete("groupsofstudent", null, null);
				database.delete("groupsofpaticipants", null, null);
				
				database.delete("groupanswertable", null, null);
				return database.delete("groupresulttable", null, null);				
				
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			} finally {
				if (database != null && database.isOpen()){
					closeDatabase(database);
				}	
			}
		}
		
		/**
		 * Adds one row to groupsofstudent. In the schema that checkTableExist creates, group_id is
		 * the primary key, so reusing an existing id makes the insert fail. SQLiteDatabase.insert
		 * reports that by returning -1, and the result is ignored here.
		 */
		private void insertGroupDeatils(int group_id, int session_id, String group_name, int staff_user_id) throws JSONException {
			
			ContentValues GroupValue = new ContentValues();
			
			SQLiteDatabase database = openDatabase();
			
			try {
			    
			    GroupValue.put("group_id", group_id);
				GroupValue.put("session_id", session_id);
				GroupValue.put("group_name", group_name);
				GroupValue.put("staff_user_id", staff_user_id);
				
				database.insert("groupsofstudent", null, GroupValue);
			
				GroupValue.clear();
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen())
					closeDatabase(database);
			}
		}
		
		/**
		 * Looks up which group a participant belongs to. It returns 0 when the id is 0, when no
		 * row matches, or when the query throws.
		 */
		private int getGroupIdFromParticipantUserId(int participantId) {
			
			SQLiteDatabase database = openDatabase();
			int groupId = 0;
			
			try{
				String query = " SELECT * from groupsofpaticipants"
						+ " WHERE participant_user_id"
						+ " = " + participantId;
				
				if (participantId != 0) {
					
					Cursor curGroup = database.rawQuery(query, null);

					if (curGroup.moveToFirst()) {
						
						do {
						
							int index = curGroup.getColumnIndex("group_id");
							
							if (index != -1) {
							
								// The value is overwritten on every row, so if the participant
								// appears in several groups, the last row in cursor order decides.
								groupId = curGroup.getInt(index);
							
							}
						
						} while (curGroup.moveToNext());
					}
				}
				
			}catch(Exception e){}
			
			return groupId;
		}
		
		/**
		 * A groupId of 0 means every participant of the session. Any other value restricts the
		 * result to that group within the session. On error, the participants read so far are
		 * returned.
		 */
		private List<Student> getGroupParticipant(int groupId, int sessionId) {
			
			List<Student> participantsList = new ArrayList<Student>();
			SQLiteDatabase database = openDatabase();
			
			try{
				
				String query = null;
				
				if(groupId == 0){
					
					query = " SELECT * from groupsofpaticipants"
							+ " WHERE session_id"
							+ " = " + sessionId;
				
				Cursor curGroup = database.rawQuery(query, null);

				if (curGroup.moveToFirst()) {
					
					do {
					
						int index = curGroup.getColumnIndex("participant_name");
						
						// The participant_name column exists in the groupsofpaticipants schema, so
						// in practice every row yields a Student.
						if (index != -1) {
							
							Student mStudent = new Student();
							mStudent.setUserID(curGroup.getInt(curGroup.getColumnIndex("participant_user_id")));
							mStudent.setStudentName(curGroup.getString(index));
							participantsList.add(mStudent);
						
						}	
						
					} while (curGroup.moveToNext());
				}
				}else{
				
					String mQuery = " SELECT * from groupsofpaticipants"
							+ " WHERE group_id"
							+ " = " + groupId +
							" AND session_id"
							+ " = " + sessionId;
				
				Cursor curGroup = database.rawQuery(mQuery, null);

				if (curGroup.moveToFirst()) {
					
					do {
					
						int index = curGroup.getColumnIndex("participant_name");
						
						if (index != -1) {
							
							Student mStudent = new Student();
							mStudent.setUserID(curGroup.getInt(curGroup.getColumnIndex("participant_user_id")));
							mStudent.setStudentName(curGroup.getString(index));
							participantsList.add(mStudent);
						
						}	
						
					} while (curGroup.moveToNext());
				}
				}
				
			}catch(Exception e){
				
			}
			
			return participantsList;
		}
		
		/**
		 * Returns the group_id of the last participant row in the session, in the order SQLite
		 * returns the rows (the query has no ORDER BY). It returns -1 when the session has no
		 * rows.
		 */
		private int getLastGroupIDFromGroupParticipant(int sessionID) {
			
			SQLiteDatabase database = openDatabase();
			
			 int groupId = -1;
			
			try{
				
				String query = " SELECT * from groupsofpaticipants"
						+ " WHERE session_id"
						+ " = " + sessionID;
				
				Cursor curGroup = database.rawQuery(query, null);

				if (curGroup.moveToFirst()) {
				
					do {
					
						int index = curGroup.getColumnIndex("group_id");
						
						if (index != -1) {
							
							 groupId = curGroup.getInt(index);
						
						}	
						
					} while (curGroup.moveToNext());
					
					return groupId;
				}else{
					
					return -1;
				}
			}catch(Exception e){
				
				// the last group id read before the failure, -1 if none
				return groupId;
			}
			
		}
		
		/**
		 * participant_id is not supplied, so the AUTOINCREMENT key in the groupsofpaticipants
		 * schema gives each inserted participant a new id.
		 */
		private void insertPaticipantGroupDeatils(int group_id, int session_id, String participant_name, int participantUserId) throws JSONException {
			
			ContentValues ParticipantesValue = new ContentValues();
			
			SQLiteDatabase database = openDatabase();
			
			try {
				 
				ParticipantesValue.put("group_id", group_id);
				ParticipantesValue.put("session_id", session_id);
				ParticipantesValue.put("participant_name", participant_name);
				ParticipantesValue.put("participant_user_id", participantUserId);
				
				database.insert("groupsofpaticipants", null, ParticipantesValue);		
				
				ParticipantesValue.clear();
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen())
					closeDatabase(database);
			}
		}
		
		/**
		 * Counts groups by stepping through every row of groupsofstudent. An empty table, or a
		 * query that throws, yields 0.
		 */
		public int NoofGroups(){
			
			int numberOfGroup = 0;
			
			SQLiteDatabase database = null;
			
			try {
				
				database = openDatabase();
				
				String query = "SELECT * FROM groupsofstudent";
				Cursor cursor = database.rawQuery(query, null);

				// Check for empty cursor
				if (cursor.moveToFirst()) {
					do {
						
						numberOfGroup = numberOfGroup + 1;
						
					} while (cursor.moveToNext());
				}
					
			} catch (Exception e) {
				Log.e("OneMasterT", "MasterDB : error in accessing database in getItemCursor");
				e.printStackTrace();
			} finally {
				closeDatabase(database);
			}
			
			return numberOfGroup;
		}
		
		/**
		 * Probes groupsofstudent with a SELECT. If the probe throws, because the table is absent,
		 * both group tables are created. The probe always targets groupsofstudent whatever name is
		 * passed, and the method returns "true" in every case.
		 */
		public String checkTableExist(String tableNmae){
			
			SQLiteDatabase database = null;
			
			try {
			
				database = openDatabase();
				
				String query = "SELECT * FROM " + "groupsofstudent";
				Cursor cursor = database.rawQuery(query, null);
			
				// Check for empty cursor
				if (cursor.moveToFirst()) {
					do {
									
					} while (cursor.moveToNext());
				}
				
			} catch (Exception e) {
				
				// the group tables are missing, create them
				database.execSQL("CREATE TABLE IF NOT EXISTS groupsofstudent (group_id INTEGER PRIMARY KEY, group_name TEXT, session_id INTEGER, staff_user_id INTEGER );");
				
				// Participants carry only a group_id column linking them to groupsofstudent; no
				// foreign key is declared, so deleting a group does not remove its participants.
				database.execSQL("CREATE TABLE IF NOT EXISTS groupsofpaticipants (participant_id INTEGER PRIMARY KEY AUTOINCREMENT, group_id INTEGER, participant_name TEXT, session_id INTEGER, participant_user_id INTEGER );");
				
				Log.e("OneMasterT", "MasterDB : error in accessing database in getItemCursor");
				e.printStackTrace();
			} finally {
				closeDatabase(database);
			}
			
			return "true";
		}	
		
		/**
		 * returns the content row and its class instance row as a JSON string
		 * 
		 * @param content_id
		 * @param class_instance_id
		 * @return String
		 */
		public String getItemOnCursor(int content_id, String class_instance_id) {
			// Builds a JSON object with the keys content_data and content_class_instance_data. If
			// several rows match a query, the conversion of the last row wins. If an error occurs
			// before the keys are added, the result is "{}".
			JSONObject json_data = new JSONObject();
			JSONObject content_data = new JSONObject();
			JSONObject content_class_instance_data = new JSONObject();

			try {
				SQLiteDatabase database = openDatabase();
				Cursor myCursor = database.query("contents",null,
						Utilities.getQueryString(content_id), null, null, null,null);

				if (myCursor.moveToFirst()) {
					do {
						content_data = Utilities
								.content_CreateJsonFromCursor(myCursor);
					} while (myCursor.moveToNext());
				}

				Cursor content_class_instance = database.query("content_class_instance",
								null,
								Utilities.getQueryStringForClassInstanceTable(
										content_id, class_instance_id), null,
								null, null, null);

				// When no class instance row matches, an empty object is stored under the second
				// key.
				if (content_class_instance.moveToFirst()) {

					do {
						content_class_instance_data = Utilities.contentClass_CreateJsonFromCursor(content_class_instance);
					} while (content_class_instance.moveToNext());

				}

				json_data.put("content_data", content_data);

				json_data.put("content_class_instance_data",
						content_class_instance_data);

			} catch (Exception e) {
				Log.e("OneMasterT",
						"MasterDB : error in accessing database in getItemCursor");
				e.printStackTrace();
			}
			return json_data.toString();

		}

		/**
		 * Returns the news text of type 0 ticker rows, in id order, whose validity has not yet
		 * passed. An empty list means no rows, or a failure before the first valid row.
		 */
		private ArrayList<String> getTickerMessages() {

			ArrayList<String> msg = new ArrayList<String>();
			SQLiteDatabase database = null;

			try {

				database = openDatabase();
				String tickerQuery = "SELECT * FROM ticker WHERE " +
						"type" + "=0" + " ORDER BY id ASC";
				Cursor tickerCursor = database.rawQuery(tickerQuery, null);

				if(tickerCursor != null && tickerCursor.moveToFirst()){
					do{

						//logic to check whether the date is valid or expired
						String validate = tickerCursor.getString(tickerCursor.getColumnIndex("validity"));
						SimpleDateFormat format = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						// A validity value that does not match the pattern throws here. That ends
						// the loop, and only the messages collected so far are returned.
						Date validity = format.parse(validate);

						SimpleDateFormat format2 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						// The current time is formatted and parsed back with the same pattern,
						// which drops milliseconds so both sides are compared at second precision.
						// Because the test is not-after, a message whose validity equals the
						// current second is still shown.
						Date todaysDate = format.parse(format2.format(new Date()));

						if(!todaysDate.after(validity)){
							msg.add(tickerCursor.getString(tickerCursor.getColumnIndex("news")));
						}

					}while(tickerCursor.moveToNext());
				}

				tickerCursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}

			return msg;
		}

		/**
		 * Replaces the whole ticker table with the given array, storing each entry as type 0.
		 * HomeScreen.mTaskHandler is notified with an empty message in every case, even when the
		 * inserts stop partway.
		 */
		private void insertTickerMessages(JSONArray tickerArray) {

			ContentValues values = new ContentValues();
			SQLiteDatabase database = openDatabase();

			// to delete the current active messages
			database.delete("ticker", null,
					null);
			try {
				for (int i = 0; i < tickerArray.length(); i++) {

					JSONObject mJsonObject = (JSONObject) tickerArray.get(i);

					String endDate = mJsonObject.getString("ticker_end_date");

					// An entry missing ticker_news or ticker_end_date throws. The loop stops
					// there, and entries already inserted remain.
					values.put("news", mJsonObject.getString("ticker_news"));
					values.put("validity", endDate);
					values.put("type", 0);

					database.insert("ticker", null,
							values);

					values.clear();

				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (HomeScreen.mTaskHandler != null)
					HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.UPDATE_TICKER_MSG);
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}

		}

		/**
		 * Only builds the query text. NOW is compared directly against the validity column and
		 * type selects the message kind.
		 */
		private String makeQueryStringForFlicker(int type, int NOW) {
			String query = "SELECT news FROM ticker WHERE validity >= "
					+ NOW
					+ " AND type = "
					+ type;
			return query;

		}

		/**
		 * Method to delete the given subjects of their class instances
		 *
		 * @param subjectsToDelete
		 * @throws JSONException
		 */
		private int deleteSubjectsFromTable(JSONArray subjectsToDelete, String string) throws JSONException {
			// Each array element must hold subject_id and class_instance_id. The returned count is
			// the number of rows removed for the last element only, not a total. It returns -1 if
			// any element is malformed or a delete throws.
			SQLiteDatabase database = openDatabase();
			int count = 0;

			try {

				if (subjectsToDelete.length() > 0) {

					for (int i = 0; i < subjectsToDelete.length(); i++) {

						JSONObject aObj = subjectsToDelete.getJSONObject(i);
						String whereClause = "subject_id = " + aObj.getInt("subject_id") + " AND class_instance_id = " + aObj.getInt("class_instance_id");
						count = database.delete("subjects", whereClause, null);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}

			return count;
		}

		/**
		 * Method to delete the given sessions, ids of 0 are skipped
		 *
		 * @param sessionIds
		 * @throws JSONException
		 */
		private int deleteSessionsFromTable(JSONArray sessionIds, String string) throws JSONException {
			// Zero ids are skipped. The returned count comes from the last non-zero delete, so for
			// ids [3, 0] it reflects session 3. Deletes that ran before an error remain, and the
			// method then returns -1.
			SQLiteDatabase database = openDatabase();
			int count = 0;

			try {

				if (sessionIds.length() > 0) {

					for (int i = 0; i < sessionIds.length(); i++) {

						int sessionId = sessionIds.getInt(i);

						if (sessionId != 0) {
							count = database.delete("sessions", "session_id = " + sessionId, null);
						}
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}

			return count;
		}

		/**
		 * Method to delete the given session class instances
		 *
		 * @param sessionClassInstanceIds
		 * @throws JSONException
		 */
		private int deleteSessionClassInstancesFromTable(JSONArray sessionClassInstanceIds, String string) throws JSONException {
			// As with the other delete helpers, the result is the row count of the final delete,
			// or -1 on the first failure.
			SQLiteDatabase database = openDatabase();
			int count = 0;

			try {

				if (sessionClassInstanceIds.length() > 0) {

					for (int i = 0; i < sessionClassInstanceIds.length(); i++) {

						count = database.delete("session_class_instance", "session_class_instance_id = " + sessionClassInstanceIds.getInt(i), null);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}

			return count;
		}

		/**
		 * Method to delete the given contents: their cover image, their file and,
		 * when the file exists, their rows
		 *
		 * @param contentsIds
		 * @throws JSONException
		 */
		private int deleteContentsServerCheck(JSONArray contentsIds, String string) throws JSONException {
			// For each content id, deletes its cover image file, PDF_IMAGES/<id>_.jpg, then looks
			// up its stored file name. Only when that file exists on disk is the file deleted and
			// the rows in contents and content_class_instance removed. A row whose file is already
			// gone stays in the table. It returns 0 on success and -1 on error.
			SQLiteDatabase database = openDatabase();

			try {

				String filePath = null;

				if (contentsIds.length() > 0) {
					for (int i = 0; i < contentsIds.length(); i++) {

						String dbquery = "SELECT content_filename FROM contents WHERE content_id = ?";

						File pdfImage = new File(ParamDefaults.PDF_IMAGES
								+ "/" + contentsIds.getString(i) + "_" + ".jpg");
						if (pdfImage.exists()) {
							pdfImage.delete();
						}

						// The id is passed as a bound argument rather than spliced into the SQL
						// text.
						Cursor cursor = database.rawQuery(dbquery, new String[] { contentsIds.getString(i) });
						if (cursor.moveToFirst()) {

							filePath = cursor.getString(0);

							File h2 = new File(ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId,
									filePath);

							// Without this check, a content whose file is missing would keep its
							// database rows.
							if (h2.exists()) {

								h2.delete();

								database.delete("contents",
										"content_id = ?",
										new String[] { contentsIds.getString(i) });

								database.delete("content_class_instance",
										"content_id = ?",
										new String[] { contentsIds.getString(i) });
							}
						}

					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}

			return 0;
		}


		/**
		 * insert (booleanID 0) or update (booleanID 1) sessions in the database
		 *
		 * @param mArray
		 * @param booleanID
		 * @throws JSONException
		 */
		private void insertOrUpdateIntoSessionTable(JSONArray mArray, int booleanID) throws JSONException {

			// A booleanID of 0 inserts each session and 1 updates the row with the same
			// session_id; any other value writes nothing. An empty array returns before the
			// database is opened.
			if (mArray.length() > 0) {
				ContentValues values = new ContentValues();

				SQLiteDatabase database = openDatabase();

				try {

					for (int i = 0; i < mArray.length(); i++) {

						JSONObject c = mArray.getJSONObject(i);

						values.put("session_id", c.getString("session_id"));
						values.put("session_name", c.getString("session_name"));
						values.put("session_start_date", c.getString("session_start_date"));
						values.put("session_end_date", c.getString("session_end_date"));

						// version is written only when present, so an update without it keeps the
						// stored version.
						if (c.has("version")) {
							values.put("version", c.getString("version"));
						}

						// The magic_word field is stored under the magic_sesssion_id column. Its
						// absence stores an empty string, which on an update overwrites any
						// earlier value.
						if(c.has("magic_word")) {
							values.put("magic_sesssion_id", c.getString("magic_word"));
						} else {
							values.put("magic_sesssion_id", "");
						}

						if (booleanID == 0) {
							database.insert("sessions", null, values);
						} else if (booleanID == 1) {
							database.update("sessions", values, "session_id = " + c.getInt("session_id"), null);
						}
						// The same ContentValues object is reused, so it is cleared to keep one
						// session's fields from leaking into the next.
						values.clear();
					}

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (database != null && database.isOpen()) {
						closeDatabase(database);
					}
				}
			}
		}

        /*
         * Reads and writes the app's session-related SQLite tables through a private SQLiteOpenHelper
         * subclass. It loads server JSON arrays into the session_user, session_class_instance and rooms
         * tables, answers lookups about roles, classes, teachers and sessions, and builds JSON arrays of
         * ids and versions for content sync. Nearly every method gets its own handle from openDatabase
         * and, in a finally block, passes it to closeDatabase if it is still open, so no handle is shared
         * between calls. Most errors are caught and printed, and the caller then gets a fallback value:
         * the "RC" role, null, false, or whatever had been collected before the failure.
         * Holds all table access; its methods keep no fields of their own and depend only on the
         * handle each one opens and closes.
         */

		//Insert into SessionUsers Table data
	    private void insertInto_sessionUsersTable(JSONArray sessionUsersArray) throws JSONException {
	        // An empty array returns at once without opening the database.
	        if(sessionUsersArray.length() > 0){
	            // One ContentValues is reused for every row and cleared after each insert, so no
	            // column carries over to the next row.
	            ContentValues values = new ContentValues();
	            int count = sessionUsersArray.length();
                SQLiteDatabase db = openDatabase();
                try{

                    for(int i=0 ; i < count ;i++){
                        // Every field is read with getString, so a missing key throws. The catch
                        // below then ends the loop, rows already inserted stay, and later rows are
                        // not written.
                        values.put("session_user_id", sessionUsersArray.getJSONObject(i).getString("session_user_id"));
                        values.put("session_id", sessionUsersArray.getJSONObject(i).getString("session_id"));
                        values.put("user_id", sessionUsersArray.getJSONObject(i).getString("user_id"));
                        values.put("role", sessionUsersArray.getJSONObject(i).getString("role"));
                        
                        // insert signals a failure such as a constraint conflict only through its
                        // return value, which is not checked here, so that row is dropped and the
                        // loop goes on.
                        db.insert("session_user", null, values);
                        values.clear();
                        
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }finally {
                    // Runs whether the loop finished or failed part way.
                    if(db != null && db.isOpen()){
                    	closeDatabase(db);
                    }
                }

            }

	    }
	    
	  //Insert into Session Class Instance Table data
	    private void insertInto_sessionClassInstance(JSONArray sessionClassInstArray) throws JSONException {
	        if(sessionClassInstArray.length() > 0){
	            ContentValues values = new ContentValues();
	            int count = sessionClassInstArray.length();
                SQLiteDatabase db = openDatabase();
                try{

                    for(int i=0 ; i < count ;i++){
                        JSONObject jObject = sessionClassInstArray.getJSONObject(i);
                        
                        values.put("session_class_instance_id", jObject.getString("session_class_instance_id"));
                        values.put("session_id", jObject.getString("session_id"));
                        values.put("class_instance_id", jObject.getString("class_instance_id"));
                        // subjects is optional: when the key is absent or JSON null it is not put,
                        // so the inserted row takes the table's default for that column.
                        if(jObject.has("subjects") && !jObject.isNull("subjects")){
                            values.put("subjects", jObject.getString("subjects"));
                        }
                        db.insert("session_class_instance", null, values);
                        // Clearing matters most for subjects: without it, a row lacking subjects
                        // would inherit the value from the row before it.
                        values.clear();
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }finally {
                    if(db != null && db.isOpen()){
                        closeDatabase(db);
                    }
                }

            }

	    }
	    
	    //Insert (flag 0) or update (flag 1) Rooms Table data
	    private void insertOrUpdateInto_RoomsTable(JSONArray roomsArray , int flag) throws JSONException {
	        if(roomsArray.length() > 0){
	            ContentValues values = new ContentValues();
	            int count = roomsArray.length();
                SQLiteDatabase db = openDatabase();
                try{

                    for(int i=0 ; i < count ;i++){
                        values.put("room_id", roomsArray.getJSONObject(i).getInt("room_id"));
                        values.put("room_name", roomsArray.getJSONObject(i).getString("room_name"));
                        values.put("ssid", roomsArray.getJSONObject(i).getString("ssid"));
                        values.put("password", roomsArray.getJSONObject(i).getString("password"));
                        values.put("institution_id", roomsArray.getJSONObject(i).getInt("institution_id"));
                        // flag 0 inserts new rows and flag 1 rewrites the row with the matching
                        // room_id, also writing room_id itself with the same value. Any other flag
                        // only clears the values and changes nothing.
                        if(flag == 0){
                            db.insert("rooms", null, values);
                        }else if(flag == 1){
                            // An update that matches no room_id changes zero rows and inserts
                            // nothing, so flag 1 relies on the rooms already being stored.
                            db.update("rooms", values, "room_id = "+roomsArray.getJSONObject(i).getInt("room_id"), null);
                        }

                        values.clear();

                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }finally {
                    if(db != null && db.isOpen()){
                        closeDatabase(db);
                    }
                }

            }

	    }
	    
	  //get role for this session
	    private String getMyRoleForThisSession(int userId , int sessionId) {
           SQLiteDatabase mySqliteDatabase = null;
            // This value is returned when no session_user row matches or when the query fails.
            String role = "RC";
            String getRole = "SELECT role FROM session_user WHERE user_id = "+userId
	    			+" AND session_id = "+sessionId;
	    	
           try
           {
               mySqliteDatabase = openDatabase();
               Cursor cr = mySqliteDatabase.rawQuery(getRole, null);
               // If the user has several rows in the session, only the first one the query returns
               // is used.
               if(cr.moveToFirst()){
                   role = cr.getString(0);
               }
           }
           catch(Exception ex)
           {
               ex.printStackTrace();
           }
           finally
           {
               if(mySqliteDatabase !=null && mySqliteDatabase.isOpen()){
                   closeDatabase(mySqliteDatabase);
               }
           }
           return role;
       }

	    //get the current teacher and all other non-'P' users of the current session
	  private List<Teacher> getAllTeacherDetails(){
            SQLiteDatabase mySqliteDatabase = openDatabase();
	    	List<Teacher> teacherDetailsList = new ArrayList<Teacher>();
	    	Cursor courseCursor = null;
	    	try {
		    	  // If openDatabase gave back a closed handle, a readable database from the helper
		    	  // itself is used instead.
		    	  if(!mySqliteDatabase.isOpen())
		    		  mySqliteDatabase =  this.getReadableDatabase();
		    	
		    	  // The current teacher from HomeScreen goes in first, so a session with no other
		    	  // users still yields a one-element list.
		    	  teacherDetailsList.add(HomeScreen.teacher);
		    	  
		    	  // Rows with role P are left out; the session comes from HomeScreen.sessionId,
		    	  // not from a parameter.
		    	  courseCursor = mySqliteDatabase.query("session_user", null, "session_id = "+HomeScreen.sessionId+" AND role != "+"'P'", null, null, null,null);
		    	  if(courseCursor.getCount()>0){
		    		  if(courseCursor.moveToFirst()){
		    			  do {
		    				  // user_id is read as text and parsed. The portal user is skipped so
		    				  // the current teacher is not listed twice. A non-numeric id throws,
		    				  // which ends the loop but keeps the entries collected so far.
		    				  if(Integer.parseInt(courseCursor.getString(courseCursor.getColumnIndex("user_id"))) != HomeScreen.portalUserId){
		    					  List<List<String>> teacherDetailsSrc = masterDB.getTeacherDetails(Integer.parseInt(courseCursor.getString(courseCursor.getColumnIndex("user_id"))));
		    				  if(teacherDetailsSrc != null && teacherDetailsSrc.size()>0){
		    					  // A Teacher is built only when the first inner list has data;
		    					  // users with no stored details are left out.
		    					  if(teacherDetailsSrc.get(0).size() > 0){
		    						    teacherDetailsList.add(new Teacher(teacherDetailsSrc));
		    					  }
		    				  } 
		    				  }
		    			  } while (courseCursor.moveToNext());
		    		  }
		    	  }
	    	} catch (Exception ex) {
	    		ex.printStackTrace();
	    	}finally
	    	{
	    		// The cursor is closed before the handle so that it does not outlive the database
	    		// it reads from.
	    		if(courseCursor != null){
	    			courseCursor.close();
	    		}
	    		if(mySqliteDatabase !=null && mySqliteDatabase.isOpen()){
                    closeDatabase(mySqliteDatabase);
                }
	    		// the list is returned even when an error was thrown
	    		return teacherDetailsList;
	    	}
	    }
	    
	    //get all sessions, led by a "Session Break" entry
	    private List<SesionPojo> getSessionDetails(int userID) {
	    	SQLiteDatabase mySqliteDatabase = openDatabase();
	    	List<SesionPojo> sessionDetailsList = null;
    		String sessionDetails = "SELECT s.session_name , s.session_id , s.session_start_date , s.session_end_date , s.magic_sesssion_id  FROM sessions s  ";
    		
	    	try {
		    	  
	    		Cursor courseCursor = mySqliteDatabase.rawQuery(sessionDetails, null);
		    	  
	    		// With no stored sessions the list stays null, so callers get null, not an empty
	    		// list, both for an empty table and on error.
	    		if(courseCursor.moveToFirst()){
	    			sessionDetailsList = new ArrayList<SesionPojo>();
			    	  
			    	  // The first entry is a placeholder with id 0 and empty dates and subjects;
			    	  // it is added only when at least one session row exists.
			    	  SesionPojo session = new SesionPojo();
					  session.setSessionName("Session Break");
					  session.setSessionId(0);
					  session.setSessionStartDate("");
					  session.setSessionEndDate("");
					  session.setSubjectsWithComma("");
					  sessionDetailsList.add(session);
			    	  do {
			    		SesionPojo session1 = new SesionPojo();
			    		session1.setSessionName(courseCursor.getString(0));
			    		session1.setSessionId(courseCursor.getInt(1));
			    		session1.setSessionStartDate(courseCursor.getString(2));
			    		session1.setSessionEndDate(courseCursor.getString(3));
			    		// the names of the subjects its session_class_instance row lists, as the session dialog shows them
			    		Cursor subjectsCursor = mySqliteDatabase.rawQuery("SELECT group_concat(DISTINCT subject_name) FROM subjects WHERE ',' || "
			    				+ "(SELECT subjects FROM session_class_instance WHERE session_id = ?) || ',' LIKE '%,' || subject_id || ',%'",
			    				new String[]{courseCursor.getString(1)});
			    		session1.setSubjectsWithComma(subjectsCursor.moveToFirst() && subjectsCursor.getString(0) != null ? subjectsCursor.getString(0) : "");
			    		subjectsCursor.close();
			    		session1.setMagicSessionId(courseCursor.getString(4));
			    		// Stored rows with session_id 0 are skipped so that only the placeholder
			    		// carries id 0. Example: rows with ids 0, 5 and 7 give Session Break, 5,
			    		// 7.
			    		if(session1.getSessionId() != 0)
			    			sessionDetailsList.add(session1);
					} while (courseCursor.moveToNext());
			      }
	    		courseCursor.close();
	    		
		    	// Returning inside try still runs the finally block, so the handle is closed
		    	// before the caller gets the list.
		    	return sessionDetailsList;
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	finally
	    	{
	    		if(mySqliteDatabase !=null && mySqliteDatabase.isOpen()){
                    closeDatabase(mySqliteDatabase);
                }
	    	}
	    	return null;
	    } 
	    
	    
	  //**********************************For Login***************************************** 
	    
	  //check whether a session is stored
	    public Boolean getSessiondetailsForLogin() {
	    	// Only the first row's first column is checked, and any non-empty value there counts
	    	// as a stored session.
	    	String sessionDetails = "SELECT * FROM sessions";
	    	Boolean isSession = false;
	    	try {
		    	  
	    		Cursor courseCursor = openDatabase().rawQuery(sessionDetails, null);
		    	  
	    		if(courseCursor.moveToFirst())
	    		{
	    			// A SQL NULL in that column makes getString return null, so equalsIgnoreCase
	    			// throws and the catch reports false.
	    			if(!courseCursor.getString(0).equalsIgnoreCase(""))
	    			{
	    				isSession = true;
	    			}
	    			else
	    			{
	    				isSession = false;
	    			}
	    			  
			    }else{
			    	isSession = false;
			    }
	    		
	    		
	    	} catch (Exception e) {
	    		// Any failure, including a missing table, reads as no stored session.
	    		isSession = false;
	    	}
	    	return isSession;
	    }
	    
	    
/**
 * Returns null when the session has no rows or the query fails; otherwise it returns one entry per
 * session_class_instance row of that session.
 */
private List<ClassInstanceSubjectPojo> getClassInstanceSubjectIds(String sessionId) {
	  SQLiteDatabase mySqliteDatabase = null;
	  Cursor cr = null;
	  List<ClassInstanceSubjectPojo> classInstanceSubjectIds = null; 
	  String classIDsQuery =  "SELECT class_instance_id,  subjects FROM session_class_instance WHERE session_id = ?";
    	try
    	{
    		mySqliteDatabase = openDatabase();
    		// The session id is passed as a bound argument, not joined into the SQL text.
    		cr = mySqliteDatabase.rawQuery(classIDsQuery, new String[]{String.valueOf(sessionId)});
    		if(cr.moveToFirst())
    		{
    			classInstanceSubjectIds = new ArrayList<ClassInstanceSubjectPojo>();
    			do{
    				ClassInstanceSubjectPojo classInstanceSubjectPojo = new ClassInstanceSubjectPojo();
    				classInstanceSubjectPojo.setClassInstanceId(cr.getInt(0));
    				String subjectId = cr.getString(1);
    				// only the first of comma separated subjects is kept
    				if(subjectId != null){
    					// Example: "12,15" keeps "12", "12" stays "12", and a NULL column becomes
    					// "".
    					if(subjectId.contains(",")){
    						String[] subIDs = subjectId.split(",");
    						classInstanceSubjectPojo.setSubjectId(subIDs[0]);
    					}else{
    						classInstanceSubjectPojo.setSubjectId(subjectId);
    					}	
    				}else{
    					classInstanceSubjectPojo.setSubjectId("");
    				}
    				
    				classInstanceSubjectIds.add(classInstanceSubjectPojo);
    			}while(cr.moveToNext());
    		}
    		cr.close();
    	}catch (Exception e) {
			e.printStackTrace();
			// The handle is still closed by the finally block after this early return.
			return null;
		}finally{
			if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
                closeDatabase(mySqliteDatabase);
            }
		}
    	return classInstanceSubjectIds;
}

/**
 * Returns null when no class_instances row matches or the query fails; otherwise it returns the
 * integer class_id as a decimal string.
 */
public String getClassID(String classInstanceID) {
	String classIDsQuery =  "SELECT class_id from class_instances WHERE class_instance_id = ?";
	SQLiteDatabase mySqliteDatabase = null;
	Cursor cr = null;
	String classID = null;
	try{
		mySqliteDatabase = openDatabase();
		cr = mySqliteDatabase.rawQuery(classIDsQuery, new String[]{String.valueOf(classInstanceID)});
  		if(cr.moveToFirst()){
  			classID = String.valueOf(cr.getInt(0));
  		}
	}catch (Exception e) {
		e.printStackTrace();
	}finally{
		if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
	}
	return classID;
}

//Get first classInstanceID of a session from SessionClassInstance table
public String getClassInstanceIDForSession(int sessionID){
	// There is no ORDER BY, so the row taken is whichever one the query yields first.
	String classInstanceIDQuery =  "SELECT class_instance_id from session_class_instance WHERE session_id = "+sessionID;
	SQLiteDatabase mySqliteDatabase = null;
	Cursor cr = null;
	// Stays null when the session has no session_class_instance rows or the query fails.
	String classID = null;
	try{
		mySqliteDatabase = openDatabase();
		cr = mySqliteDatabase.rawQuery(classInstanceIDQuery, null);
  		if(cr.moveToFirst()){
  			classID = String.valueOf(cr.getInt(0));
  		}
	}catch (Exception e) {
		e.printStackTrace();
	}finally{
		if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
	}
	return classID;
}


//get SessionUserIds for content sync
private JSONArray getSessionUsersForContentSync(){
	// Collects every session_user_id in table order as JSON integers.
	SQLiteDatabase mySqliteDatabase = null;
    Cursor cr = null;
    JSONArray sessionUserArray = new JSONArray();

    try{
        mySqliteDatabase = openDatabase();

        cr =  mySqliteDatabase.rawQuery("SELECT session_user_id FROM session_user", null);

        if (cr.moveToFirst()) {
            do {
            	sessionUserArray.put(cr.getInt(0));

            } while (cr.moveToNext());
        }else{
        	// An empty table gives an array with one null element rather than an empty array, so
        	// the receiver sees [null].
        	sessionUserArray.put(null);
        }
        cr.close();
    }catch(Exception e)
    {
        e.printStackTrace();
    }finally{
        if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
    }

    return sessionUserArray;
}

//get session ids and versions for content sync
private JSONArray getSessionIDForContentSync(){
	SQLiteDatabase mySqliteDatabase = null;
    Cursor cr = null;
    JSONArray sessionIdVersionArray = new JSONArray();

    try{
        mySqliteDatabase = openDatabase();

        cr =  mySqliteDatabase.rawQuery("SELECT session_id , version FROM sessions", null);

        if (cr.moveToFirst()) {
            do {
            	// Rows with session_id 0 are left out. A table holding only such rows gives an
            	// empty array, while an empty table gives the single null element.
            	if(cr.getInt(0) != 0)
            	{
            		JSONObject mainSessionObject = new JSONObject();
                	mainSessionObject.put("session_id", cr.getInt(0));
                	// version is read as an integer here, so a text or NULL value becomes whatever
                	// getInt converts it to.
                	mainSessionObject.put("version", cr.getInt(1));
                	sessionIdVersionArray.put(mainSessionObject);
            	}

            } while (cr.moveToNext());
        }else{
        	sessionIdVersionArray.put(null);
        }
        cr.close();
    }catch(Exception e)
    {
        e.printStackTrace();
    }finally{
        if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
    }

    return sessionIdVersionArray;
}


//session_class_instance ids for content sync
private JSONArray getSessionClassInstanceIDForContentSync(){
	SQLiteDatabase mySqliteDatabase = null;
    Cursor cr = null;
    JSONArray sessionClassID = new JSONArray();

    try{
        mySqliteDatabase = openDatabase();

        cr =  mySqliteDatabase.rawQuery("SELECT session_class_instance_id FROM session_class_instance", null);

        if (cr.moveToFirst()) {
            do {
            	// Same pattern as the session user ids: one integer per row, in table order.
            	sessionClassID.put(cr.getInt(0));

            } while (cr.moveToNext());
        }else{
        	// As above, an empty table yields [null] instead of an empty array.
        	sessionClassID.put(null);
        }
        cr.close();
    }catch(Exception e)
    {
        e.printStackTrace();
    }finally{
        if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
    }

    return sessionClassID;
}


//get student id and version for content sync (Table:students)
private JSONArray getStudentsIdVersionContentSync() throws JSONException{
	SQLiteDatabase mySqliteDatabase = null;
    Cursor cr = null;
    JSONArray studentIDsArray = new JSONArray();

    try{
        mySqliteDatabase = openDatabase();

        // Both columns are read with getString, so student_id and version go out as JSON strings,
        // unlike the integer values in the session array.
        cr =  mySqliteDatabase.rawQuery("SELECT student_id , version FROM students", null);

        if (cr.moveToFirst()) {
            do {
            	JSONObject mainObject = new JSONObject();
            	mainObject.put("student_id", cr.getString(0));
            	mainObject.put("version", cr.getString(1));
            	studentIDsArray.put(mainObject);

            } while (cr.moveToNext());
        }else{
        	// An empty students table yields one null element, matching the other sync arrays.
        	studentIDsArray.put(null);
        }
        cr.close();
    }catch(Exception e)
    {
        e.printStackTrace();
    }finally{
        if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
    }

    return studentIDsArray;
}

        /*
         * Keeps teacher-side classroom data in a local SQLite database: unseen violation records and the
         * students they name, quiz settings, per-question and per-round quiz scores, book ids and pulse
         * question versions for sync. Every query method follows the same pattern: it gets a handle from
         * openDatabase, runs a raw query or update, prints and swallows any exception, and hands the
         * handle back through closeDatabase in a finally block. Because errors are swallowed, callers see
         * only a default (0, -1, null or an empty or partial list), never an exception. Round scoring ties
         * these together: per-question results are adjusted in QuizResultsTable, round totals are
         * accumulated or created in QuizRoundResultsTable, and the two result readers rank those totals.
         * Helper whose methods each open and close their own database handle, so no connection or
         * cursor state is kept between calls.
         */

        /**
         * Returns one five-string list per violation whose view_status is still '0', newest id
         * first, so the caller sees only rows that updateStatusOfview has not yet marked.
         */
        private List<List<String>> getViolationStudentdata() {
            List<List<String>> records = new ArrayList();
            SQLiteDatabase db = openDatabase();
            try {
                Cursor cursor = db.rawQuery("SELECT * FROM violationTable WHERE view_status = '0' " + "ORDER BY id DESC", null);
                if (cursor.moveToFirst()) {
                    do {
                        List<String> recordelement = new ArrayList();
                        // The columns are taken by position in the order 0, 1, 6, 8, 5, so callers
                        // must read each inner list by that index order, not by table order.
                        recordelement.add(cursor.getString(0));
                        recordelement.add(cursor.getString(1));
                        recordelement.add(cursor.getString(6));
                        recordelement.add(cursor.getString(8));
                        recordelement.add(cursor.getString(5));
                        records.add(recordelement);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            // An empty list, never null, comes back when nothing is unseen or the query fails.
            return records;
        }

        /**
         * Looks up one student by id and returns a flat list: the display name at index 0 and
         * photo_filename at index 1 for a single match.
         */
        private List<String> getStudentdDetailsForVoilation(int studentIdes) {
            SQLiteDatabase database=openDatabase();
            List<String> studentDetails = new ArrayList();
            try {
                // The int id is quoted as a text literal; SQLite's type affinity lets it still
                // match a numeric student_id column.
                Cursor cursor = database.rawQuery("SELECT first_name , last_name , photo_filename FROM students WHERE " + "student_id = " + "'" + studentIdes + "'", null);
                if (cursor.moveToFirst()) {
                    do {
                        // A last name stored as the literal text "null" (any case) is dropped, so
                        // first "X" with last "null" gives "X", while first "X" with last "Y"
                        // gives "X Y".
                        if (cursor.getString(1).equalsIgnoreCase("null")) {
                            studentDetails.add(cursor.getString(0));
                        } else {
                            studentDetails.add(cursor.getString(0) + " " + cursor.getString(1));
                        }
                        // Each matching row appends two entries, so duplicate student ids would
                        // yield name, photo, name, photo.
                        studentDetails.add(cursor.getString(2));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return studentDetails;
        }

        /**
         * Marks every unseen violation as seen in one update, so the next getViolationStudentdata
         * call returns only violations added after this point.
         */
        private void updateStatusOfview() {
            SQLiteDatabase db = openDatabase();
            try {
                ContentValues cv = new ContentValues();
                cv.put("view_status", Integer.valueOf(1));
                db.update("violationTable", cv, "view_status = 0", null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Returns the quiz_id of the last matching QuizMasterTable row for this session and staff
         * member, or 0 when none exists or the query fails.
         */
        public int getPerviousQuizIdFromSessionId(int session_id, int staffId, boolean isCluster, int clusterID) {
            SQLiteDatabase database = openDatabase();
            int quizId = 0;
            try {
                String query = "SELECT quiz_id FROM QuizMasterTable WHERE session_id = " + "'" + session_id + "'" +
                        " AND staff_id = " + "'" + staffId + "'" + " AND cluster_id = 0";
                // Without a cluster only rows with cluster_id 0 match; with a cluster the given
                // clusterID replaces that filter, so cluster and non-cluster quizzes of the same
                // session stay apart.
                if (isCluster) {
                    query = "SELECT quiz_id FROM QuizMasterTable WHERE session_id = " + "'" + session_id + "'" +
                            " AND staff_id = " + "'" + staffId + "'" + " AND cluster_id = " + clusterID;
                }

                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    // The loop overwrites quizId on each row, so when several rows match the last
                    // one the cursor returns wins.
                    do {
                        quizId = mCursr.getInt(0);
                    } while (mCursr.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return quizId;
        }

        /**
         * Reads every quiz row and flattens its settings into triples: positive marks, negative
         * marks, buzzer duration as text.
         */
        public List<String> getQuizMasterDeatils() {
            SQLiteDatabase database = openDatabase();
            List<String> quizDetails = null;
            try {
                String query = "SELECT * FROM QuizMasterTable";
                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    // The list is created only when at least one row exists, so an empty table or
                    // a failed query returns null rather than an empty list; two rows give six
                    // entries.
                    quizDetails = new ArrayList<>();
                    do {
                        quizDetails.add(mCursr.getString(mCursr.getColumnIndex("postivemarks")));
                        quizDetails.add(mCursr.getString(mCursr.getColumnIndex("negativemarks")));
                        quizDetails.add(String.valueOf(mCursr.getInt(mCursr.getColumnIndex("buzzer_duration"))));
                    } while (mCursr.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return quizDetails;
        }

        /**
         * Finds the quiz started at the exact timeStamp for this session and staff member; the
         * timestamp is passed as a bound argument, so it must match the stored start_time text
         * exactly.
         */
        public int getQuizIdFromSessionId(String timeStamp, int session_id, int staff_id) {
            SQLiteDatabase database = openDatabase();
            int quizId = 0;
            try {
                Cursor mCursr = database.rawQuery("SELECT quiz_id " +
                        "FROM QuizMasterTable WHERE start_time = ?" +
                        " AND session_id = " + "'" + session_id + "'" +
                        " AND staff_id = " + "'" + staff_id + "'", new String[]{timeStamp});
                if (mCursr.moveToFirst()) {
                    do {
                        quizId = mCursr.getInt(0);
                    } while (mCursr.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return quizId;
        }

        /**
         * Applies the new marks and buzzer duration to every row in QuizMasterTable, one update
         * per quiz_id; quizID does not narrow the selection.
         */
        public int UpdateQuizDetila(int quizID, int correctAnsValue, int incorrectAnsValue, String buzzerDuration) {
            SQLiteDatabase database = openDatabase();
            int result = 0;
            try {
                String query = "SELECT quiz_id FROM QuizMasterTable";
                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    do {
                        int quizId = mCursr.getInt(mCursr.getColumnIndex("quiz_id"));
                        ContentValues values = new ContentValues();
                        // A buzzer duration of "0" and marks of 0 or less leave those columns
                        // unchanged, so callers pass these values to mean "keep the current
                        // setting"; calling with "0", 0, 0 sends an empty value set to update.
                        if (!buzzerDuration.equals("0")) {
                            values.put("buzzer_duration", buzzerDuration);
                        }
                        if (correctAnsValue > 0) {
                            values.put("postivemarks", correctAnsValue);
                        }
                        if (incorrectAnsValue > 0) {
                            values.put("negativemarks", incorrectAnsValue);
                        }
                        // result holds only the row count of the last update, so it is normally 1
                        // when rows exist and 0 when the table is empty.
                        result = database.update("QuizMasterTable", values, "quiz_id = " + quizId, null);
                    } while (mCursr.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return result;
        }

        /**
         * Builds a map holding the settings of the given quiz, keyed by that quiz id; null comes
         * back when no such quiz exists.
         */
        public HashMap<Integer, QuizDataClass> getQuizDetails(int quizID) {
            SQLiteDatabase database = openDatabase();
            HashMap<Integer, QuizDataClass> quizDetails = null;
            try {
                String query = "SELECT * " +
                        " FROM QuizMasterTable WHERE quiz_id = " + quizID;
                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    quizDetails = new HashMap<>();
                    do {
                        QuizDataClass quizResponse = new QuizDataClass();
                        quizResponse.setQuizID(mCursr.getInt(mCursr.getColumnIndex("quiz_id")));
                        quizResponse.setbuzzerDuration(mCursr.getString(mCursr.getColumnIndex("buzzer_duration")));
                        quizResponse.setcorrectAnsValue(mCursr.getInt(mCursr.getColumnIndex("postivemarks")));
                        quizResponse.setincorrectAnsValue(mCursr.getInt(mCursr.getColumnIndex("negativemarks")));
                        // Every row is stored under the same quizID key, so if several rows
                        // matched, only the last one read would remain in the map.
                        quizDetails.put(quizID, quizResponse);
                    } while (mCursr.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return quizDetails;
        }

        // Returns the new stored result, or the given result if it failed before the new value was computed
        public int UpdateResultQuiz(int quizQuestionId, int userId, int result, Boolean isDeduction) {
            SQLiteDatabase database = openDatabase();
            try {
                // The update changes an existing row and does not insert one, so a question and
                // student pair without a stored row keeps no result even though the sum is still
                // returned.
                int sumOfResult = 0;
                String query = "SELECT * " +
                        " FROM QuizResultsTable WHERE quiz_question_id = " + quizQuestionId +
                        " AND student_id = " + userId;
                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    do {
                        // Only the last matching row's result is kept as the base for the
                        // adjustment.
                        sumOfResult = mCursr.getInt(mCursr.getColumnIndex("result"));
                    } while (mCursr.moveToNext());
                }
                ContentValues values = new ContentValues();
                // Example: a stored result of 10 with result 3 becomes 7 when isDeduction is true
                // and 13 when false; a null isDeduction makes this unboxing throw, which is caught
                // and leaves the caller's result unchanged.
                if (isDeduction) {
                    result = sumOfResult - result;
                } else {
                    result = sumOfResult + result;
                }
                values.put("result", result);
                database.update("QuizResultsTable", values,
                        "quiz_question_id = " + quizQuestionId + " AND student_id = " + userId, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return result;
        }

        /**
         * Adds or deducts a round score for a student, or for that student's whole group when
         * clusterID is positive, creating the round rows on first use and returning the new total.
         */
        public int UpdateOrInstertResultQuizRound(int quizID, int userId, int result, Boolean isDeduction, int clusterID) {
            SQLiteDatabase database = openDatabase();
            int sumOfResult = 0;
            int groudId = 0;
            boolean isRoundAvailable = false;
            try {
                List<Integer> studentIDs = null;
                if (clusterID > 0) {
                    // Group membership comes from the shared masterDB on HomeScreen; with no
                    // cluster groudId stays 0, matching the group_id 0 stored for individual rows
                    // below.
                    groudId = HomeScreen.masterDB.getGroupIdForSpeficStudent(userId, clusterID);
                }
                String query = "SELECT *  FROM QuizRoundResultsTable WHERE quiz_id = " + quizID
                        + " AND student_id = " + userId
                        + " AND group_id = " + groudId
                        + " AND cluster_id = " + clusterID;
                // With a cluster the query is grouped by group_id, so all the member rows of one
                // group collapse into a single row whose result is the shared group score.
                if (clusterID > 0) {
                    query = "SELECT *  FROM QuizRoundResultsTable WHERE quiz_id = " + quizID
                            + " AND student_id = " + userId
                            + " AND group_id = " + groudId
                            + " AND cluster_id = " + clusterID
                            + " group by group_id";
                }
                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    do {
                        sumOfResult = mCursr.getInt(mCursr.getColumnIndex("result"));
                        isRoundAvailable = true;
                    } while (mCursr.moveToNext());
                }
                // An existing row means the total is adjusted in place; otherwise new rows are
                // inserted starting from a base of 0.
                if (isRoundAvailable) {
                    ContentValues values = new ContentValues();
                    if (isDeduction) {
                        result = sumOfResult - result;
                    } else {
                        result = sumOfResult + result;
                    }
                    values.put("result", result);
                    if (clusterID > 0) {
                        // For a cluster the update matches on quiz and group, not student, so
                        // every member of the group gets the same new total and their rows stay
                        // equal.
                        database.update("QuizRoundResultsTable", values,
                                "quiz_id = " + quizID + " AND group_id = " + groudId, null);
                    } else {
                        database.update("QuizRoundResultsTable", values,
                                "quiz_id = " + quizID + " AND student_id = " + userId, null);
                    }
                } else {
                    if (clusterID > 0) {
                        // A group with no members ends the method with 0 before anything is
                        // written; the finally block still closes the database.
                        studentIDs = getStudentIDsForGroup(groudId);
                        if (studentIDs == null) {
                            return 0;
                        } else if (studentIDs.size() <= 0) {
                            return 0;
                        }
                        if (isDeduction) {
                            // sumOfResult is still 0 here, so a first deduction stores a negative
                            // score, for example -5 for result 5.
                            result = sumOfResult - result;
                        } else {
                            result = sumOfResult + result;
                        }
                        // Every member of the student's group gets the same round result
                        for (int index = 0; index < studentIDs.size(); index++) {
                            ContentValues values = new ContentValues();
                            values.put("result", result);
                            values.put("quiz_id", quizID);
                            values.put("student_id", studentIDs.get(index));
                            values.put("cluster_id", clusterID);
                            values.put("group_id", groudId);
                            database.insert("QuizRoundResultsTable", null, values);
                        }
                    } else {
                        // A student without a cluster gets a single row with cluster_id and
                        // group_id set to 0, matching what the lookup query above searches for
                        // next time.
                        ContentValues values = new ContentValues();
                        if (isDeduction) {
                            result = sumOfResult - result;
                        } else {
                            result = sumOfResult + result;
                        }
                        values.put("result", result);
                        values.put("quiz_id", quizID);
                        values.put("student_id", userId);
                        values.put("cluster_id", 0);
                        values.put("group_id", 0);
                        database.insert("QuizRoundResultsTable", null, values);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            // On an exception thrown before the new total is computed, the caller's own result
            // value is returned unchanged.
            return result;
        }

        /**
         * Ranks groups of one cluster by their round score, highest first, skipping groups whose
         * score is 0 or negative.
         */
        public List<QuizDataClass> getQuizResultForGroup(int quizId, int clusterID) {
            SQLiteDatabase database = openDatabase();
            List<QuizDataClass> studentResultForQuizs = null;
            try {
                String query = "SELECT *  FROM QuizRoundResultsTable" +
                        " WHERE quiz_id =" + quizId + " AND result > 0 " +
                        " AND cluster_id = " + clusterID + " group by group_id order by result desc";
                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    studentResultForQuizs = new ArrayList<>();
                    do {
                        QuizDataClass quizResponse = new QuizDataClass();
                        quizResponse.setQuizID(quizId);
                        quizResponse.setUserId(mCursr.getInt(mCursr.getColumnIndex("student_id")));
                        quizResponse.setResult(mCursr.getInt(mCursr.getColumnIndex("result")));
                        quizResponse.setGroupId(mCursr.getInt(mCursr.getColumnIndex("group_id")));
                        studentResultForQuizs.add(quizResponse);
                    } while (mCursr.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return studentResultForQuizs;
        }

        /**
         * Ranks every round row of a quiz by result, highest first; rows with 0 or negative
         * results are left out, so null comes back when nobody has scored above 0.
         */
        public List<QuizDataClass> getQuizResult(int quizId) {
            SQLiteDatabase database = openDatabase();
            List<QuizDataClass> studentResultForQuizs = null;
            try {
                String query = "SELECT *  FROM QuizRoundResultsTable" +
                        " WHERE quiz_id =" + quizId + " AND result > 0  ORDER BY result DESC";
                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    studentResultForQuizs = new ArrayList<>();
                    do {
                        QuizDataClass quizResponse = new QuizDataClass();
                        quizResponse.setQuizID(quizId);
                        quizResponse.setUserId(mCursr.getInt(mCursr.getColumnIndex("student_id")));
                        quizResponse.setResult(mCursr.getInt(mCursr.getColumnIndex("result")));
                        studentResultForQuizs.add(quizResponse);
                    } while (mCursr.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return studentResultForQuizs;
        }

        /**
         * Despite the name, returns the cluster_id stored for the given quiz question, taken from
         * the last matching transaction row, or 0 when none matches or the query fails.
         */
        public int getQuizQuestionIds(int quizQuestionId) {
            SQLiteDatabase database = openDatabase();
            int clusterId = 0;
            try {
                String query = "SELECT *  FROM QuizTransactionTable " +
                        "WHERE quiz_question_id = " + quizQuestionId;
                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    do {
                        clusterId = mCursr.getInt(mCursr.getColumnIndex("cluster_id"));
                    } while (mCursr.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Returning from the catch still runs the finally block, so the database is closed
                // on this path too.
                return 0;
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return clusterId;
        }

        /**
         * Returns the quiz_question_id of the last transaction row for this quiz, so with several
         * questions it yields whichever row the cursor returns last; 0 means none found.
         */
        public int getQuizQuestionID(int quizId) {
            SQLiteDatabase database = openDatabase();
            int quizQuestionId = 0;
            try {
                String query = "SELECT quiz_question_id " +
                        "FROM QuizTransactionTable WHERE quiz_id = " + "'" + quizId + "'";
                Cursor mCursr = database.rawQuery(query, null);
                if (mCursr.moveToFirst()) {
                    do {
                        quizQuestionId = mCursr.getInt(0);
                    } while (mCursr.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            return quizQuestionId;
        }

        /**
         * Maps a stored book path to its _id, returning -1 when the path is unknown or the lookup
         * fails.
         */
        public int getBookId(String bookPath) {
            int bookID = -1;
            SQLiteDatabase db = null;
            Cursor c = null;

            try {
                db = openDatabase();

                // The SQL text comes from getQueryString, which passes the path through
                // quoteSqlString before building the WHERE clause.
                c = db.rawQuery(getQueryString(bookPath), null);

                if (c.moveToFirst()) {
                    bookID = c.getInt(0);

                    return bookID;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                } else {
                    if (db != null && db.isOpen()) {
                        closeDatabase(db);
                    }
                }
            }

            return bookID;
        }

        /**
         * Builds the lookup text for getBookId by putting the result of quoteSqlString straight
         * after "path =", so the path text itself never appears unprocessed in the query.
         */
        private String getQueryString(String argPath) {
            return "SELECT _id FROM books WHERE path = " + quoteSqlString(argPath);
        }

        /**
         * Builds a JSON array of {pulse_question_id, version} objects, both read as strings, one
         * per stored pulse question, for content sync.
         */
        private JSONArray getPulseIDsForContentSync() throws JSONException {
            JSONArray response = new JSONArray();
            SQLiteDatabase database = null;
            try {
                database = openDatabase();
                String query = "SELECT pulse_question_id , version FROM pulse_questions";
                Cursor cursor = database.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    do {
                        JSONObject object = new JSONObject();
                        object.put("pulse_question_id", cursor.getString(cursor.getColumnIndex("pulse_question_id")));
                        object.put("version", cursor.getString(cursor.getColumnIndex("version")));
                        response.put(object);
                    } while (cursor.moveToNext());
                } else {
                    // An empty table appends a single null entry, so the sync payload then has one
                    // element instead of being empty.
                    response.put(null);
                }
                // This close is skipped when an exception is thrown earlier in the loop; the
                // finally block still closes the database.
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null && database.isOpen()) {
                    closeDatabase(database);
                }
            }
            // Every path returns a non-null array, though after a failure it may hold only the
            // objects read before the error.
            return response;
        }

        /*
         * Runs SQLite lookups and writes for a dictionary, bookmarks, messages and exam records, all
         * through one inner helper class. Nearly every method gets a handle from openDatabase, runs a raw
         * query, insert or delete, and passes the handle to closeDatabase in a finally block, so the
         * methods do not depend on each other's call order. The dictionary lookup instead reads the shared
         * static db_dict field. Errors are caught inside each method and turned into a default result such
         * as false, 0, -1, "not found" or empty lists. Exam list methods return parallel column lists that
         * callers read by position.
         */

		/**
		 * Returns true when at least one bookmarks row matches both values. Both ints are put into
		 * the SQL as quoted text, e.g. book 3 at 120 queries book_id = '3' AND start_posi = '120'.
		 * Any exception gives false.
		 */
		public boolean isBookmarkPresent(int book_id, int start_pos) {
			SQLiteDatabase db = null;
			Cursor c = null;
			boolean ret = false;
			try {
				db = openDatabase();
				String query = "SELECT * FROM bookmarks WHERE book_id = '"
						+ book_id + "' AND start_posi = '" + start_pos + "'";
				c = db.rawQuery(query, null);
				if (c.moveToFirst()) {
					ret = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The finally block runs on success and on error, so the cursor and the handle are
				// released even when rawQuery throws.
				if (c != null) {
					c.close();
				}
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			return ret;
		}

		/**
		 * Wraps input in single quotes and puts a backslash before each single quote, e.g. O'Neil
		 * becomes 'O\'Neil'. Null becomes the bare word null, without quotes.
		 */
		public String quoteSqlString(String input) {
			if (input == null)
				return "null";
			return "'" + input.replaceAll("\\'", "\\\\'") + "'";
		}

		/**
		 * method to get meaning for selected text
		 * */
		public String get_meaning(String text_word) {

			// Null or blank input returns the prompt text without touching the database.
			if (text_word == null) {
				return "Click! on word";
			}

			// Starts as a single space, which is returned unchanged when the table exists but has
			// no matching row.
			String dictionaryString = " ";
			String word = text_word.trim();

			if (word.equals("")) {
				return "Click! on word";
			}

			// removing all characters that are not letters or digits
			word = word.replaceAll("[^\\p{L}\\p{N}]", "");
			Log.d("get_meaning", "get_meaning=" + word);

			// If stripping removed every character, the first character stays a space, so the
			// table name in the query is dict_ followed by that space.
			char firstCharacter = ' ';
			if (word.length() > 0) {
				firstCharacter = word.charAt(0);
			}

			try {
				openDatabase();

				// The table is chosen by the word's first character, e.g. Apple queries dict_A.
				// COLLATE NOCASE applies only to the word comparison, so apple matches Apple
				// inside that table, but the table name keeps the input's case.
				String sqlDictionary = "select * from dict_" + firstCharacter
						+ " where word = '" + word + "'" + " COLLATE NOCASE";
				Cursor cursorDictionary = db_dict.rawQuery(sqlDictionary, null);

				// Each row wraps the text built so far in a new leading newline. With meanings m1
				// and m2 the steps are "\n m1\n" and then "\n\n m1\nm2\n".
				if (cursorDictionary.moveToFirst()) {
					do {
						dictionaryString = "\n" + dictionaryString
								+ cursorDictionary.getString(1) + "\n";
					} while (cursorDictionary.moveToNext());
				}

				if (cursorDictionary != null && !cursorDictionary.isClosed()) {
					cursorDictionary.close();
				}
			} catch (Exception e) {

				// Any failure, including a dict_ table that cannot be queried, replaces the whole
				// result with not found.
				dictionaryString = "not found";
			}

			return dictionaryString;
		}

		/**
		 * Sorts messages addressed to mid into states. It returns -1 when there are none, 0 when
		 * any has status 0, 1 when none has status 0 but some has status 1, and otherwise 2. The
		 * status 0 check runs first, so rows with statuses 1 and 0 give 0. An exception leaves the
		 * initial 0.
		 */
		private int getMessageStatus(int mid) {
			SQLiteDatabase db = null;
			Cursor c;
			int status = 0;
			try {
				try {
					db = openDatabase();
					c = db.rawQuery(
							"select mid from messageDetails where messageto="
									+ mid, null);
					if (c.moveToFirst()) {
						c = db.rawQuery(
								"select mid from messageDetails where messageto="
										+ mid + " and status=0", null);
						if (!c.moveToFirst()) {
							c = db.rawQuery(
									"select mid from messageDetails where messageto="
											+ mid + " and status=1", null);
							if (!c.moveToFirst()) {
								status = 2;
							} else {
								status = 1;
							}
						} else {
							status = 0;
						}
					} else {
						status = -1;
					}
					if (!c.isClosed()) {
						c.close();
					}
				} catch (Exception e) {
					Log.i("OneMasterT",
							"In MasterDB  : in getMessageStatus method, Excetion is "
									+ e);
					e.printStackTrace();
				}
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			return status;
		}

		/**
		 * Removes every messageDetails row whose mid equals id. Errors are only logged, so callers
		 * cannot tell whether a row was removed.
		 */
		private void deleteMessage(int id) {
			SQLiteDatabase db = null;
			try {
				try {
					db = openDatabase();
					db.delete("messageDetails", "mid=" + id, null);
				} catch (Exception e) {
					Log.i("OneMasterT",
							"In MasterDB  : in deleteMessage method, Excetion is "
									+ e);
					e.printStackTrace();
				}
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
		}

		/**
		 * Returns the new row id cast to int, or -1 when insert reports failure. It returns 0 if
		 * an exception happens before insert returns.
		 */
		public int insertMessageDetails(ContentValues insertDetails) {
			SQLiteDatabase db = null;
			int id = 0;
			try {
				try {
					db = openDatabase();
					id = (int) db.insert("messageDetails", null, insertDetails);
				} catch (Exception e) {
					Log.i("OneMasterT",
							"In MasterDB  : in insertMessageDetails method, Excetion is "
									+ e);
					e.printStackTrace();
				}
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			return id;
		}

		/**
		 * Deletes the exam row and then its questions, both matched on exam_id. It returns the
		 * number of question rows removed, or -1 on an exception.
		 */
		private int deleteExams(String examDetailsToDelete) {
			SQLiteDatabase db = null;
			try {
				try {
					db = openDatabase();
					// a null id is matched as the text 'null'
					String[] whereArgs = new String[] { String.valueOf(examDetailsToDelete) };
					int count = db.delete("examsTable", "exam_id " + " = ?",
							whereArgs);
					// delete returns a count of rows affected, zero included, so questions are
					// deleted even when no exam row matched. A result of 0 therefore means no
					// question rows were removed, not that the exam delete failed.
					if (count > -1) { // this means deletion succeded

						count = db.delete("QuestionTable",
								"exam_id  = ?", whereArgs);
						// Returning inside the try still runs the finally, so the handle is closed
						// on every path.
						return count;
					} else
						return -1;
				} catch (Exception e) {
					e.printStackTrace();
					return -1;
				}
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
		}

		/**
		 * Copies ten ExamData fields into the columns of one examsTable row. The insert result is
		 * ignored, so a failed insert or an exception is not reported to the caller.
		 */
		private void ExamDetailsAddDetails(ExamData examData) {
			SQLiteDatabase db = null;
			try {
				try {
					db = openDatabase();
					ContentValues cv = new ContentValues();
					cv.put("exam_id", examData.getEXAM_EXAM_ID());
					cv.put("exam_category_id",
							examData.getEXAM_CATAGORY_ID());
					cv.put("exam_sequence",
							examData.getEXAM_QUE_SEQUENCE());
					cv.put("exam_code", examData.getEXAM_CODE());
					cv.put("exam_description",
							examData.getEXAM_DESCRIPTION());
					cv.put("exam_duration_in_seconds",
							examData.getEXAM_DURATION());
					cv.put("subject_name", examData.getEXAM_SUBJECT());
					cv.put("exam_category_name",
							examData.getEXAM_CATAGORY_NAME());
					cv.put("exam_class_instances",
							examData.getEXAM_CLASS_INSTANCES());
					cv.put("exam_subject_id",
							examData.getEXAM_SUBJECT_ID());

					db.insert("examsTable", null, cv);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
		}

		/**
		 * This function returns the list of exam papers
		 * 
		 * The returned list,in the 0 index, contains all exam ids, in the 1
		 * index,contains all exam descriptions,in 2 index, contains all subject
		 * names, in 3 index, all subject ids and in 4 index, all class
		 * instances
		 */
		private List<List<String>> edExamListPapers() {
			// One list per selected column, filled row by row, so row n sits at index n of every
			// inner list, e.g. the second exam's subject id is result.get(3).get(1).
			List<List<String>> listOfExamDetails = new ArrayList<List<String>>();
			List<String> examIDs = new ArrayList<String>();
			List<String> examDescriptions = new ArrayList<String>();
			List<String> examSubjectNames = new ArrayList<String>();
			List<String> examSubjectIds = new ArrayList<String>();
			List<String> examClassInstances = new ArrayList<String>();
			SQLiteDatabase db = null;
			try {
				db = openDatabase();
				String query = "SELECT exam_id , exam_description , subject_name , exam_subject_id , exam_class_instances  FROM  examsTable";

				Cursor cursor = db.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						examIDs.add(cursor.getString(0));
						examDescriptions.add(cursor.getString(1));
						examSubjectNames.add(cursor.getString(2));
						examSubjectIds.add(cursor.getString(3));
						examClassInstances.add(cursor.getString(4));

					} while (cursor.moveToNext());
				}
				cursor.close();

				// The inner lists are added only after the query succeeds. After an exception the
				// outer list is returned empty, so callers must check its size before calling
				// get(0).
				listOfExamDetails.add(examIDs);
				listOfExamDetails.add(examDescriptions);
				listOfExamDetails.add(examSubjectNames);
				listOfExamDetails.add(examSubjectIds);
				listOfExamDetails.add(examClassInstances);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}

			return listOfExamDetails;
		}

		/**
		 * Keeps the exam_subject_id values that also appear in subjects. The exam query is
		 * DISTINCT and filtering keeps its order, so each id appears once. For example, exam ids
		 * 4, 7, 9 with subjects 4, 9 give [4, 9].
		 */
		public ArrayList<String> getDistinctExamSubjectIds() {
			ArrayList<String> availableExamSubjectIds = new ArrayList<String>();

			try {
				SQLiteDatabase db = openDatabase();
				String query = "SELECT DISTINCT exam_subject_id FROM  examsTable";
				Cursor cursor = db.rawQuery(query, null);

				String query2 = "SELECT DISTINCT subject_id FROM subjects";
				Cursor cursor2 = db.rawQuery(query2, null);

				// Subject ids are loaded first so each exam id can be checked with contains, which
				// scans this list once per exam row.
				ArrayList<String> availableSubjectIds = new ArrayList<String>();

				if (cursor2.moveToFirst()) {
					do {
						String eachSubjectId = cursor2.getString(cursor2
								.getColumnIndex("subject_id"));
						availableSubjectIds.add(eachSubjectId);
					} while (cursor2.moveToNext());
				}

				if (cursor.moveToFirst()) {
					do {
						String eachSubjectId = cursor.getString(cursor
								.getColumnIndex("exam_subject_id"));

						if (availableSubjectIds.contains(eachSubjectId)) {
							availableExamSubjectIds.add(eachSubjectId);
						}
					} while (cursor.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return availableExamSubjectIds;
		}

		/**
		 * Same column layout as the overload with no argument, but filtered by subject. An empty
		 * subjectId instead selects exams whose subject is not in subjects, which is the
		 * complement of getDistinctExamSubjectIds. subjectId must not be null, because equals is
		 * called on it before the try.
		 */
		private List<List<String>> edExamListPapers(String subjectId) {
			List<List<String>> listOfExamDetails = new ArrayList<List<String>>();
			List<String> examIDs = new ArrayList<String>();
			List<String> examDescriptions = new ArrayList<String>();
			List<String> examSubjectNames = new ArrayList<String>();
			List<String> examSubjectIds = new ArrayList<String>();
			List<String> examClassInstances = new ArrayList<String>();
			String query = "SELECT exam_id , exam_description , subject_name , exam_subject_id , exam_class_instances  FROM  examsTable WHERE exam_subject_id=? ";
			String[] selectionArgs = new String[] { subjectId };
			if (subjectId.equals("")) {
				query = "SELECT exam_id , exam_description , subject_name , exam_subject_id , exam_class_instances  FROM  examsTable WHERE exam_subject_id NOT IN ( SELECT DISTINCT subject_id FROM subjects)";
				// The fallback query has no placeholder, so it is run with no arguments.
				selectionArgs = null;
			}
			SQLiteDatabase db = null;
			try {
				db = openDatabase();
				Cursor cursor = db.rawQuery(query, selectionArgs);
				if (cursor.moveToFirst()) {
					do {
						examIDs.add(cursor.getString(0));
						examDescriptions.add(cursor.getString(1));
						examSubjectNames.add(cursor.getString(2));
						examSubjectIds.add(cursor.getString(3));
						examClassInstances.add(cursor.getString(4));

					} while (cursor.moveToNext());
				}
				cursor.close();

				listOfExamDetails.add(examIDs);
				listOfExamDetails.add(examDescriptions);
				listOfExamDetails.add(examSubjectNames);
				listOfExamDetails.add(examSubjectIds);
				listOfExamDetails.add(examClassInstances);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}

			return listOfExamDetails;
		}

		/**
		 * Each inner list of cNsIDsList holds a class instance id at 0 and a subject id at 1. Both
		 * names are looked up, and a pair is kept only when both are non-empty. The result holds
		 * display names at 0 and ids at 1, joined with #@#@#, e.g. 12 and 5 give 12#@#@#5.
		 */
		public ArrayList<ArrayList<String>> getClassNSubjectNamesForExam(
				ArrayList<ArrayList<String>> cNsIDsList) {
			ArrayList<ArrayList<String>> ClassNSubjectNamesList = new ArrayList<ArrayList<String>>();
			ArrayList<String> classNSubjectNames = new ArrayList<String>();
			ArrayList<String> classNSubjectIDs = new ArrayList<String>();
			SQLiteDatabase db = null;
			try {
				db = openDatabase();
				for (int iCount = 0; iCount < cNsIDsList.size(); iCount++) {
					String classInstanceName = "";
					String subjectName = "";

					try {
						String query1 = "SELECT class_instance_name FROM class_instances WHERE class_instance_id =?";
						Cursor cursor1 = db.rawQuery(query1,
								new String[] { cNsIDsList.get(iCount).get(0) });
						String query2 = "SELECT subject_name FROM subjects WHERE subject_id =?";
						Cursor cursor2 = db.rawQuery(query2,
								new String[] { cNsIDsList.get(iCount).get(1) });

						if (cursor1.moveToFirst()) {
							classInstanceName = cursor1.getString(cursor1
									.getColumnIndex("class_instance_name"));
						}
						if (cursor2.moveToFirst()) {
							subjectName = cursor2.getString(cursor2
									.getColumnIndex("subject_name"));
						}

						// Requiring both names keeps the two result lists the same length and
						// aligned by index.
						if (!classInstanceName.equals("")
								&& !subjectName.equals("")) {
							classNSubjectNames.add(classInstanceName + "  "
									+ subjectName);
							classNSubjectIDs
									.add(cNsIDsList.get(iCount).get(0)
											+ "#@#@#"
											+ cNsIDsList.get(iCount).get(1));
						}
					} catch (Exception e) {
						// entries that cannot be looked up are skipped
					}
				}

			} catch (Exception e) {
			} finally {
				closeDatabase(db);
			}
			// Both lists are added after the finally block, so a failure in the loop or at open
			// still returns two entries, possibly empty.
			ClassNSubjectNamesList.add(classNSubjectNames);
			ClassNSubjectNamesList.add(classNSubjectIDs);

			return ClassNSubjectNamesList;
		}

		/**
		 * Maps each subject id to its name in input order. Ids with no subjects row are dropped,
		 * so the result can be shorter than the input and positions can shift. For example, [3,
		 * 99, 5] with no subject 99 gives two names.
		 */
		public ArrayList<String> getSubNameFromIDs(
				ArrayList<String> cNsIDsList) {
			ArrayList<String> subjectNameList = new ArrayList<String>();

			SQLiteDatabase db = null;

			try {
				db = openDatabase();

				for (int iCount = 0; iCount < cNsIDsList.size(); iCount++) {
					try {
						String query2 = "SELECT subject_name FROM subjects WHERE subject_id =?";
						Cursor cursor2 = db.rawQuery(query2,
								new String[] { cNsIDsList.get(iCount) });

						if (cursor2.moveToFirst()) {
							String subjectName = cursor2.getString(cursor2
									.getColumnIndex("subject_name"));
							subjectNameList.add(subjectName);
						}
					} catch (Exception e) {
						// ids that cannot be looked up are skipped
					}
				}

			} catch (Exception e) {
				// Returns the names gathered so far; the finally block still runs before the
				// method exits.
				return subjectNameList;
			} finally {
				closeDatabase(db);
			}

			return subjectNameList;
		}

		/**
		 * returns only this information , exam_id , exam_duration in Seconds ,
		 * subject_name, exam_code
		 * */
		private List<String> edExamDataToSendToStudent(String examId) {

			// Each matching row adds four entries: examId, then duration, subject name and code.
			// One matching exam gives a four-element list, and no match gives an empty list. If
			// exam_id is repeated, the groups of four follow one another.
			List<String> listOfExamDetails = new ArrayList<String>();
			String query = "SELECT exam_duration_in_seconds, subject_name, exam_code FROM examsTable WHERE exam_id = ?";
			SQLiteDatabase db = null;
			try {
				db = openDatabase();
				Cursor cursor = db.rawQuery(query, new String[] { examId });
				if (cursor.moveToFirst()) {
					do {

						listOfExamDetails.add(examId);
						listOfExamDetails.add(cursor.getString(0));
						listOfExamDetails.add(cursor.getString(1));
						listOfExamDetails.add(cursor.getString(2));

					} while (cursor.moveToNext());
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}

			return listOfExamDetails;
		}

        /*
         * Stores exam content in a local SQLite database and reads it back. Questions, sections and
         * subsections are inserted from ExamData objects, and questions, answer options, exam ids and
         * session user ids are returned as lists, a comma-joined string or a JSONArray. All work sits in
         * the private DataBaseHelper inner class, whose methods share no fields. Each method gets its own
         * handle from openDatabase and passes it to closeDatabase in a finally block when it is non-null
         * and still open, so the calls need no particular order. Exceptions are caught and printed only,
         * so callers see an empty, partial or null result instead of an error.
         * Every method here opens and closes its own database handle, so one call's open handle is
         * never reused by the next.
         */

		// returns the first four answer options of one question of an exam
		private List<String> getOptionOfQue(int queid, String examid) {

			// The list stays empty when no row matches or the query fails. Otherwise it always
			// holds exactly four entries, and an entry is null where that option column is NULL.
			List<String> arroomData = new ArrayList<String>();
			SQLiteDatabase db = null;
			// queid is an int joined into the SQL text, so it can only add digits. For example, 7
			// ends the query with "question_number = 7", while the exam id goes in as a bound
			// argument.
			String room_query = "SELECT  answer_option_A , answer_option_B , answer_option_C , answer_option_D"
					+ " FROM QuestionTable WHERE exam_id = ? AND question_number = "
					+ queid;
			try {
				db = openDatabase();
				// the exam id is compared with surrounding spaces
				Cursor cursor = db.rawQuery(room_query, new String[] { " " + examid + " " });
				if (cursor.moveToFirst()) {
					arroomData.add(cursor.getString(0));
					arroomData.add(cursor.getString(1));
					arroomData.add(cursor.getString(2));
					arroomData.add(cursor.getString(3));
				}
				// only the first row is used; the rest is skipped
				while (cursor.moveToNext()) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The isOpen check keeps closeDatabase from being handed a handle that is already
				// closed.
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			return arroomData;
		}

		// collects the ids of all stored exams; holds a single null when there are none
		private JSONArray edSendExamIdsToserver() {
			SQLiteDatabase db = null;
			List<String> examIds = new ArrayList<String>();
			try {
				db = openDatabase();
				String arroomQuery = "SELECT exam_id  FROM  examsTable";
				// The query selects ids from every row with no filter or ordering, so the array
				// follows the order in which SQLite returns the rows.
				Cursor cursor = db.rawQuery(arroomQuery, null);
				if (cursor.moveToFirst()) {
					do {
						examIds.add(cursor.getString(0));
					} while (cursor.moveToNext());
				} else {
					examIds.add(null);
				}
				// The cursor is closed only on the success path; an exception thrown while reading
				// skips this line.
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			// The array is built after the database is closed. Two stored ids "E1" and "E2" give
			// ["E1","E2"], and a failure before the first add gives an empty array.
			return new JSONArray(examIds);

		}

		// returns the user ids of a session as a comma separated list
		public String getAllPortalUserForSession(int id) {
			SQLiteDatabase db = null;
			String portalUserIds = "";
			// The int id is written into the SQL text inside quotes, so only digits and a possible
			// minus sign can reach the query.
			String selectQuery = "SELECT  user_id from session_user WHERE "
					+ " session_id = '" + id + "'";
			try {
				db = openDatabase();
				Cursor c = db.rawQuery(selectQuery, null);
				if (c != null) {
					portalUserIds = "";
					// Each user id is appended with a leading comma. Rows 3, 8 and 12 build
					// ",3,8,12", and the substring below removes the first comma to give "3,8,12".
					while (c.moveToNext()) {
						portalUserIds += "," + c.getInt(0);
					}
					// Without this check, substring(1) on an empty string would throw, so sessions
					// with no users return "".
					if (!portalUserIds.equals("")) {
						portalUserIds = portalUserIds.substring(1);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			return portalUserIds;
		}

		/***********************
		 * function to add the subsection to the database
		 *******************************************************************************************************************************************************************/
		private void subSectionAddSebuSection(ExamData examData) {
			SQLiteDatabase db = null;
			try {
				try {
					db = openDatabase();
					ContentValues values = new ContentValues();
					// Four ExamData subsection getters map onto the subsection columns. The row id
					// returned by insert, or -1 on failure, is not read, so a rejected row goes
					// unnoticed.
					values.put("question_sub_section_id",
							examData.getSUB_SECTION_ID());
					values.put("question_sub_section_description",
							examData.getSUB_SECTION_DESCRIPTION());
					values.put("question_section_id",
							examData.getSUB_SECTION_MAIN_SECTION_ID());
					values.put("exam_id", examData.getSUB_SECTION_EXAM_ID());

					db.insert("ExamSubSectionTable", null, values);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null && db.isOpen()) {

						closeDatabase(db);

					}
				}
			} catch (Throwable th) {
				throw th;
			}

		}

		/******************************************
		 * function to add the section in the databse **
		 ************************************************************
		 *******************************************************************************************************************************************************************/
		private void sectionAddSection(ExamData examData) {
			SQLiteDatabase db = null;
			try {
				try {
					db = openDatabase();
					// Eight values go into the section row, all taken from the SECTION_ getters
					// except question_type.
					ContentValues values = new ContentValues();

					values.put("question_section_id",
							examData.getSECTION_QUESTION_SECTION_ID());
					values.put("question_section_number",
							examData.getSECTION_SECTION_NUMBER());
					values.put("question_section_description",
							examData.getSECTION_SECTION_DESCRIPTION());
					values.put("question_section_index",
							examData.getSECTION_SECTION_INDEX());
					values.put("evaluation_method",
							examData.getSECTION_EVALUATION_MATHOD());
					values.put("question_type_id",
							examData.getSECTION_QUE_TYPE_ID());
					values.put("exam_id", examData.getSECTION_EXAM_ID());
					values.put("question_type", examData.getQUE_TYPE());

					// Nothing here checks for an existing section, so calling this twice tries to
					// insert two rows and leaves any rejection to the table's own constraints.
					db.insert("ExamSectionTable", null, values);

				} catch (Exception e) {
					e.printStackTrace();

				} finally {
					if (db != null && db.isOpen()) {
						closeDatabase(db);
					}
				}
			} catch (Throwable th) {
				throw th;
			}

		}

		/*******************
		 * function to add a question to the database
		 *****************************************************************************************************************************************************************/
		private void queAddQuestions(ExamData examData) {
			SQLiteDatabase db = null;
			ContentValues values = null;
			try {
				db = openDatabase();
				// One question becomes a single row: ten answer options A to J, five fill-in
				// blanks, marks, attachments, its section and subsection links, and topic and
				// aspect ids and names.
				values = new ContentValues();
				values.put("question_id", examData.getQUE_ID());
				values.put("question", examData.getQUE_QUESTION());
				values.put("question_number", examData.getQUE_NUMBER());
				values.put("difficulty_level",
						examData.getQUE_DIFFICULTY_LEVEL());
				values.put("question_explanation",
						examData.getQUE_EXAPLANATION());
				values.put("topic_id", examData.getQUE_TOPIC_ID());
				values.put("aspect_id", examData.getQUE_ACPECT_ID());
				values.put("answer_option_A", examData.getQUE_ANS_OPTION_A());
				values.put("answer_option_B", examData.getQUE_ANS_OPTION_B());
				values.put("answer_option_C", examData.getQUE_ANS_OPTION_C());
				values.put("answer_option_D", examData.getQUE_ANS_OPTION_D());
				values.put("answer_option_E", examData.getQUE_ANS_OPTION_E());
				values.put("answer_option_F", examData.getQUE_ANS_OPTION_F());
				values.put("answer_option_G", examData.getQUE_ANS_OPTION_G());
				values.put("answer_option_H", examData.getQUE_ANS_OPTION_H());
				values.put("answer_option_I", examData.getQUE_ANS_OPTION_I());
				values.put("answer_option_J", examData.getQUE_ANS_OPTION_J());
				values.put("fill_up_blank_1", examData.getQUE_FILL_1());
				values.put("fill_up_blank_2", examData.getQUE_FILL_2());
				values.put("fill_up_blank_3", examData.getQUE_FILL_3());
				values.put("fill_up_blank_4", examData.getQUE_FILL_4());
				values.put("fill_up_blank_5", examData.getQUE_FILL_5());
				values.put("correct_answer", examData.getQUE_CORRECT());
				values.put("marks", examData.getQUE_MARKS());
				values.put("negative_marks", examData.getQUE_NAGETIVE_MARKS());
				values.put("question_attachments", examData.getQUE_ATTACHMENT());
				values.put("study_attachments", examData.getQUE_STUDY_ATTACH());
				values.put("question_section_id", examData.getQUE_SECTION_ID());
				values.put("question_sub_section_id",
						examData.getQUE_SUB_SECTION_ID());
				values.put("exam_id", examData.getQUE_EXAM_ID());
				values.put("topic_name", examData.getQUE_TOPIC_NAME());
				values.put("aspect_name", examData.getQUE_ASPECT_NAME());

				// As in the other insert methods, the returned row id is ignored and any exception
				// is only printed.
				db.insert("QuestionTable", null, values);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {

					closeDatabase(db);

				}
			}
		}

		// reads all questions of an exam
		private List<ExamData> queShowAllQuestionsDetails(String examid) {
			// The list is returned even when the query fails, so an error and an exam with no
			// questions look the same to the caller.
			List<ExamData> allExamDate = new ArrayList<ExamData>();
			ExamData examData;
			SQLiteDatabase db = null;
			try {
				Cursor cursor = null;
				String selectQuery = "SELECT  * FROM QuestionTable WHERE exam_id = ?";

				try {
					db = openDatabase();
					// the exam id is compared with surrounding spaces
					cursor = db.rawQuery(selectQuery, new String[] { " " + examid + " " });

					if (cursor.moveToFirst()) {
						do {
							examData = new ExamData();

							// Columns are read by position from SELECT *, so indexes 0 to 31
							// depend on the table's physical column order. Adding or reordering a
							// table column shifts every index after it.
							examData.setQUE_ID(cursor.getInt(0));
							examData.setQUE_QUESTION(cursor.getString(1));
							examData.setQUE_NUMBER(cursor.getInt(2));
							examData.setQUE_DIFFICULTY_LEVEL(cursor
									.getString(3));
							examData.setQUE_EXAPLANATION(cursor.getString(4));
							examData.setQUE_TOPIC_ID(cursor.getInt(5));
							examData.setQUE_ACPECT_ID(cursor.getInt(6));
							examData.setQUE_ANS_OPTION_A(cursor.getString(7));
							examData.setQUE_ANS_OPTION_B(cursor.getString(8));
							examData.setQUE_ANS_OPTION_C(cursor.getString(9));
							examData.setQUE_ANS_OPTION_D(cursor.getString(10));
							examData.setQUE_ANS_OPTION_E(cursor.getString(11));
							examData.setQUE_ANS_OPTION_F(cursor.getString(12));
							examData.setQUE_ANS_OPTION_G(cursor.getString(13));
							examData.setQUE_ANS_OPTION_H(cursor.getString(14));
							examData.setQUE_ANS_OPTION_I(cursor.getString(15));
							examData.setQUE_ANS_OPTION_J(cursor.getString(16));
							examData.setQUE_FILL_1(cursor.getString(17));
							examData.setQUE_FILL_2(cursor.getString(18));
							examData.setQUE_FILL_3(cursor.getString(19));
							examData.setQUE_FILL_4(cursor.getString(20));
							examData.setQUE_FILL_5(cursor.getString(21));
							examData.setQUE_CORRECT(cursor.getString(22));
							examData.setQUE_MARKS(cursor.getInt(23));
							examData.setQUE_NAGETIVE_MARKS(cursor.getInt(24));
							examData.setQUE_ATTACHMENT(cursor.getString(25));
							examData.setQUE_STUDY_ATTACH(cursor.getString(26));
							// The section and subsection ids are read as strings, while the exam
							// id at index 29 is read as an int.
							examData.setQUE_SECTION_ID(cursor.getString(27));
							examData.setQUE_SUB_SECTION_ID(cursor.getString(28));
							examData.setQUE_EXAM_ID(cursor.getInt(29));
							examData.setQUE_TOPIC_NAME(cursor.getString(30));
							examData.setQUE_ASPECT_NAME(cursor.getString(31));
							allExamDate.add(examData);

						} while (cursor.moveToNext());
					}
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null && db.isOpen()) {
						closeDatabase(db);
					}
				}
			} catch (Throwable th) {
				throw th;
			}
			return allExamDate;
		}

		// returns question, aspect name, correct answer, marks and negative
		// marks of one question, one after the other for each matching row
		private List<String> queGetAllQuestions(String examid, int queNum) {

			// The result is a flat list: each matching row adds five strings in a fixed order. One
			// row gives [question, aspect_name, correct_answer, marks, negative_marks], and two
			// rows give ten entries.
			List<String> questionDetails = new ArrayList<String>();
			ArrayList<String> question = new ArrayList<String>();
			ArrayList<String> correct = new ArrayList<String>();
			ArrayList<String> marks = new ArrayList<String>();
			ArrayList<String> negativeMarks = new ArrayList<String>();
			ArrayList<String> aspect = new ArrayList<String>();

			Cursor cursor = null;
			// queNum is an int joined into the text; examid is bound as the single argument.
			String selectQuery = "select question, aspect_name, correct_answer, marks, negative_marks from "
					+ "QuestionTable"
					+ " where "
					+ "exam_id"
					+ " =?"
					+ " AND "
					+ "question_number"
					+ " = " + queNum;
			SQLiteDatabase db = null;

			try {
				db = openDatabase();
				cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(examid) });
				if (cursor.moveToFirst()) {
					do {
						questionDetails.add(cursor.getString(0));
						questionDetails.add(cursor.getString(1));
						questionDetails.add(cursor.getString(2));
						// Marks and negative marks are read with getString, so callers get them as
						// text and must parse them themselves.
						questionDetails.add(cursor.getString(3));
						questionDetails.add(cursor.getString(4));

					} while (cursor.moveToNext());
				}
				cursor.close();
			} catch (Exception e) {

				e.printStackTrace();

			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}

			return questionDetails;
		}

		// returns the non-empty answer options of a question, or null when the
		// question is not found
		private ArrayList<QuestionPerformanceDataPojo> queGetalloptions(
				int examid, int queNum) {

		Cursor cursor = null;
		String selectQuery = "select answer_option_A, answer_option_B, " +
				"answer_option_C, answer_option_D, answer_option_E, answer_option_F, " +
				"answer_option_G, answer_option_H, answer_option_I, answer_option_J " +
				" from " + "QuestionTable" +
				" where " + "exam_id" + " ='" + examid + "'" +
				" AND " + "question_number" + " = " + queNum;

			SQLiteDatabase db = null;
			ArrayList<QuestionPerformanceDataPojo> optionList = null;

			try {
				db = openDatabase();
				cursor = db.rawQuery(selectQuery, null);
				if (cursor.moveToFirst()) {
					// The list is created only once a row exists. A null result therefore means no
					// matching question, while an empty list means the question was found but
					// every option was null or empty.
					optionList = new ArrayList<>();
					do {

						// Each column is kept only when it is non-null and non-empty, and its
						// letter follows the column rather than its position in the list. A="x",
						// B="" and C="y" yield entries labelled A and C, each built with 0 as the
						// first constructor argument.
						if (cursor.getString(0) != null && cursor.getString(0).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "A", cursor.getString(0))
							);
						}
						if (cursor.getString(1) != null && cursor.getString(1).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "B", cursor.getString(1))
							);
						}
						if (cursor.getString(2) != null && cursor.getString(2).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "C", cursor.getString(2))
							);
						}
						if (cursor.getString(3) != null && cursor.getString(3).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "D", cursor.getString(3))
							);
						}
						if (cursor.getString(4) != null && cursor.getString(4).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "E", cursor.getString(4))
							);
						}

						if (cursor.getString(5) != null && cursor.getString(5).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "F", cursor.getString(5))
							);
						}
						if (cursor.getString(6) != null && cursor.getString(6).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "G", cursor.getString(6))
							);
						}
						if (cursor.getString(7) != null && cursor.getString(7).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "H", cursor.getString(7))
							);
						}
						if (cursor.getString(8) != null && cursor.getString(8).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "I", cursor.getString(8))
							);
						}
						if (cursor.getString(9) != null && cursor.getString(9).length() > 0) {
							optionList.add(
									new QuestionPerformanceDataPojo(0, "J", cursor.getString(9))
							);
						}

					} while (cursor.moveToNext());
				}
				cursor.close();
			} catch (Exception e) {

				e.printStackTrace();

			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}

			// Callers must check for null before iterating, since a missing question or a failure
			// before the first row both return null.
			return optionList;
		}

        /*
         * Keeps a teacher-side SQLite record of each student's per-question exam answers and overall
         * results, and reads those results back as lists, maps, arrays and counts. The static flag
         * ExamQuestionMasterListAdapter.isGroup decides, at the moment of each call, whether writes go to
         * the group tables (tagged with a cluster and group from HomeScreen.masterDB) or to the individual
         * answertable and ResultTable. Every method opens its own connection with openDatabase and
         * releases it with closeDatabase in a finally block, so no connection is held between calls.
         * Exceptions are printed and swallowed, so callers see an empty list, zero, null or a partial
         * write rather than an error.
         */

        /**
         * Builds a timestamp with the zero-padded pattern yyyy/MM/dd HH:mm:ss, so stored strings
         * sort in time order when compared as text; both format calls use the same Calendar
         * instant, so the printed and returned values match.
         */
        private String currentDateTime() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // get current date time with Calendar()
            Calendar cal = Calendar.getInstance();
            System.out.println("time => " + dateFormat.format(cal.getTime()));
            return dateFormat.format(cal.getTime());
        }

        /*
        *The function is responsible for adding the student exam answers to the database
         */
        private void addStudentExamData(List<List<String>> response, JSONArray studentAnswer,String userId,String examId,String obtainedScore,String subjectId, String student_referenceId) throws JSONException {
            // The lists in response are read by position: 0 holds questions, 1 aspects, 2 correct
            // answers and 5 marks, while 3 and 4 are not used here. Each must have at least as
            // many entries as studentAnswer, because entry i of every list is paired with answer
            // i.
            List<String> questions = response.get(0);
            List<String> aspects = response.get(1);
            List<String> correctAnswer = response.get(2);
            List<String> marks = response.get(5);
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                // One ContentValues is reused for every row; each key is overwritten on every
                // pass, so no value leaks from one question into the next.
                ContentValues values = new ContentValues();
                // A failure part-way, such as a non-numeric QN or a list shorter than
                // studentAnswer, jumps to the catch, and rows already inserted stay in the table.
                for (int i = 0; i < studentAnswer.length(); i++) {
                    values.put("user_id", userId);
                    values.put("exam_id", examId);
                    values.put("subject_id", subjectId);
                    values.put("que_number", Integer.parseInt(studentAnswer.getJSONObject(i).getString("QN")));
                    values.put("question", questions.get(i));
                    values.put("aspect", aspects.get(i));
                    String correctAns = correctAnswer.get(i);
                    values.put("correct_answer", correctAns);
                    String givenAns = studentAnswer.getJSONObject(i).getString("SA");
                    values.put("chosen_ans", givenAns);
                    // The match is exact and case-sensitive: correct "B" with chosen "B" stores 1,
                    // while chosen "b" or " B" stores 0.
                    if (correctAns.equals(givenAns)){
                        values.put("given_ans", 1);
                    }else {
                        values.put("given_ans", 0);
                    }
                    values.put("marks", marks.get(i));
                    // The same overall obtainedScore is repeated on every question row of this
                    // submission.
                    values.put("obtained_score",obtainedScore);
                    values.put("created_at",currentDateTime());
                    values.put("student_reference_id", student_referenceId);
                    // The group-or-individual choice is taken again on every pass, so the static
                    // flag must not change while answers are being stored.
                    if(ExamQuestionMasterListAdapter.isGroup){
                        int currentCluster = HomeScreen.masterDB.getDefaultCluster();
                        values.put("cluster_id",currentCluster);
                        // userId must parse as an integer in group mode, or the catch ends the
                        // loop.
                        int group_id = HomeScreen.masterDB.getGroupIdForSpeficStudent(Integer.parseInt(userId),currentCluster);
                        values.put("group_id",group_id);
                        db.insert("groupanswertable", null, values);
                    }else{
                        db.insert("answertable", null, values);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /*
        *Responsible for returning the distinct subject ids and exam ids stored in the answer table
         */
        private List<List<String >> getAllSubjects(){
            // The outer list holds two parallel lists, so index i of each gives one distinct
            // subject/exam pair; a subject with two exams appears twice in the first list.
            List<List<String >> finalResponse = new ArrayList<>();
            List<String> subjectIDResponse = new ArrayList<>();
            List<String> examIDResponse = new ArrayList<>();
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                // Only answertable is read, so answers stored in groupanswertable never appear
                // here.
                String selectQuery = "SELECT DISTINCT subject_id , exam_id  FROM  answertable";
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        subjectIDResponse.add(cursor.getString(0));
                        examIDResponse.add(cursor.getString(1));
                    } while (cursor.moveToNext());
                }
                // If opening or querying fails before these adds, the caller gets an empty outer
                // list instead of two empty inner lists, and get(0) on it would throw.
                finalResponse.add(subjectIDResponse);
                finalResponse.add(examIDResponse);
                cursor.close();
            } catch (Exception e) {e.printStackTrace();} finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return finalResponse;
        }

        /*
        *Responsible for adding the students result obtained in the exam to the local database
         */
        private void addResult(StudentResult studentResult){
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                ContentValues values = new ContentValues();
                values.put("userid", studentResult.getUserId());
                values.put("studentname",studentResult.getStudentName());
                values.put("subjectname",studentResult.getSubjectName());
                values.put("scoreobtained",studentResult.getObtainedScore());
                values.put("photopath",studentResult.getPhotoPath());
                values.put("rollno",studentResult.getRollNo());
                values.put("class",studentResult.getStudClass());
                values.put("section",studentResult.getSection());
                values.put("year",studentResult.getYear());
                values.put("exam_id", studentResult.get_examId());
                // date_time and created_at come from two separate currentDateTime calls, so they
                // can differ by one second if a second boundary passes between them.
                values.put("date_time", currentDateTime());
                values.put("created_at", currentDateTime());
                values.put("ref_id", studentResult.get_ref_id());
                // In group mode the row also records the default cluster and the student's group
                // in it, and goes to groupresulttable rather than ResultTable.
                if(ExamQuestionMasterListAdapter.isGroup){
                    int currentCluster = HomeScreen.masterDB.getDefaultCluster();
                    // getUserId must hold an integer string here, or the NumberFormatException is
                    // caught and no row is written.
                    int currentGroup = HomeScreen.masterDB.getGroupIdForSpeficStudent(Integer.parseInt(studentResult.getUserId()),currentCluster);
                    values.put("cluster_id",currentCluster);
                    values.put("group_id",currentGroup);
                    db.insert("groupresulttable", null, values);
                }else{
                    db.insert("ResultTable", null, values);
                }
            } catch (Exception e) {e.printStackTrace();} finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /*
        * Responsible for returning all the result of the students for a given subject
         */
        private List<StudentResult> getAllResults(String subjectId) {
            List<StudentResult> productList = new ArrayList<>();
            // The argument is matched against the subjectname column, the same column addResult
            // fills from getSubjectName.
            String selectQuery = "SELECT  * FROM ResultTable WHERE subjectname = ?";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(subjectId)});
                if (cursor.moveToFirst()) {
                    do {
                        StudentResult result = new StudentResult();
                        // The id column is read as text and parsed back to an int.
                        result.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                        result.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                        result.setStudentName(cursor.getString(cursor.getColumnIndex("studentname")));

                        result.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectname")));
                        result.setObtainedScore(cursor.getString(cursor.getColumnIndex("scoreobtained")));
                        result.setPhotoPath(cursor.getString(cursor.getColumnIndex("photopath")));
                        result.setRollNo(cursor.getString(cursor.getColumnIndex("rollno")));

                        result.setStuClass(cursor.getString(cursor.getColumnIndex("class")));
                        result.setSection(cursor.getString(cursor.getColumnIndex("section")));
                        result.setYear(cursor.getString(cursor.getColumnIndex("year")));
                        result.set_examId((cursor.getString(cursor.getColumnIndex("exam_id"))));
                        // The date shown for a result is taken from created_at, which updateResult
                        // refreshes, rather than from date_time, which is only set on insert.
                        result.set_dateTime((cursor.getString(cursor.getColumnIndex("created_at"))));
                        productList.add(result);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e){e.printStackTrace();} finally{
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return productList;
        }

        /**
         * Responsible for returning the number of result count
         * */
        private int getResultCount() {
            // Counts by walking a cursor over every row of ResultTable; group results are never
            // included.
            String countQuery = "SELECT  * FROM ResultTable";
            SQLiteDatabase db = null;
            int count = 0;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(countQuery, null);
                count = cursor.getCount();
                cursor.close();
            } catch (Exception e){ e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return count;
        }


        /**
         * Responsible for returning the size/count of result based on the subject
         * */
        private int getCountBasedOnSubject(String subjectName){
            // Same counting approach as getResultCount, limited to rows whose subjectname equals
            // the argument.
            String countQuery = "SELECT  * FROM ResultTable where subjectname=?";
            SQLiteDatabase db = null;
            int count = 0;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(subjectName)});
                count = cursor.getCount();
                cursor.close();
            } catch (Exception e){ e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return count;
        }

        /*
        *Responsible for updating the particular student result obtained for a particular subject
         */
        private int updateResult(String subjectName, String userId, String marks, String refId){
            // Holds the number of rows changed, which stays 0 when nothing matched or when the
            // update threw.
            int upResult =0;
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                ContentValues values = new ContentValues();
                values.put("scoreobtained",marks);
                values.put("created_at", currentDateTime());
                // Besides the score, the update moves created_at to now and replaces ref_id, so
                // the result appears re-dated.
                values.put("ref_id", refId);
                if(ExamQuestionMasterListAdapter.isGroup){
                    // In group mode the cluster id is joined into the WHERE clause as an int,
                    // while subject and user are bound as arguments; every matching row for that
                    // user and subject in the current cluster is updated, whatever its exam_id.
                    upResult = db.update("groupresulttable",values,"subjectname = ? AND userid"
                            +" = ? AND cluster_id = "+HomeScreen.masterDB.getDefaultCluster().intValue(),new String[]{subjectName,userId});
                }else{
                    // In individual mode every ResultTable row with this subject and user is
                    // updated, so two exams stored under the same subjectname would both get the
                    // new score.
                    upResult = db.update("ResultTable",values,"subjectname = ? AND userid = ?",new String[]{subjectName,userId});
                }

            } catch (Exception ex){ex.printStackTrace();} finally{
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return upResult;
        }

        /**
         * Responsible for returning the results keyed by the student's user id
         * */
        private HashMap<String, StudentResult> getAllResults() {
            // Keyed by userid, so a student with several rows keeps only the last one read: two
            // rows for user "7" leave the map holding the second.
            HashMap<String, StudentResult> productList = new HashMap<String, StudentResult>();
            String selectQuery = "SELECT  * FROM ResultTable";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        StudentResult result = new StudentResult();
                        result.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                        result.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                        result.setStudentName(cursor.getString(cursor.getColumnIndex("studentname")));
                        result.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectname")));

                        result.setObtainedScore(cursor.getString(cursor.getColumnIndex("scoreobtained")));
                        result.setPhotoPath(cursor.getString(cursor.getColumnIndex("photopath")));
                        result.setRollNo(cursor.getString(cursor.getColumnIndex("rollno")));
                        result.setStuClass(cursor.getString(cursor.getColumnIndex("class")));

                        result.setSection(cursor.getString(cursor.getColumnIndex("section")));
                        result.setYear(cursor.getString(cursor.getColumnIndex("year")));
                        result.set_examId((cursor.getString(cursor.getColumnIndex("exam_id"))));
                        result.set_dateTime((cursor.getString(cursor.getColumnIndex("created_at"))));
                        productList.put(cursor.getString(cursor.getColumnIndex("userid")), result);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return productList;
        }

        /**
         * Responsible for returning the list of results
         * */
        private List<StudentResult> getAllResultsArrayList() {
            List<StudentResult> productList = new ArrayList<StudentResult>();
            // In group mode only rows from the current default cluster are read; in individual
            // mode every row of ResultTable is returned with no filter.
            String selectQuery = ExamQuestionMasterListAdapter.isGroup? "SELECT  * FROM groupresulttable"+" Where cluster_id = "+HomeScreen.masterDB.getDefaultCluster().intValue(): "SELECT  * FROM ResultTable";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        StudentResult result = new StudentResult();
                        result.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                        result.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                        result.setStudentName(cursor.getString(cursor.getColumnIndex("studentname")));
                        result.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectname")));

                        result.setObtainedScore(cursor.getString(cursor.getColumnIndex("scoreobtained")));
                        result.setPhotoPath(cursor.getString(cursor.getColumnIndex("photopath")));
                        result.setRollNo(cursor.getString(cursor.getColumnIndex("rollno")));
                        result.setStuClass(cursor.getString(cursor.getColumnIndex("class")));

                        result.setSection(cursor.getString(cursor.getColumnIndex("section")));
                        result.setYear(cursor.getString(cursor.getColumnIndex("year")));
                        result.set_examId((cursor.getString(cursor.getColumnIndex("exam_id"))));
                        result.set_dateTime((cursor.getString(cursor.getColumnIndex("created_at"))));

                        productList.add(result);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }  catch (Exception e) {e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return productList;
        }

        /**
         *Responsible for returning the list of detailed result of the student
         * */
        private ResultOfStudentListClass[] getAllResultsForSubject(String mSubjectName) {
            // Stays null if opening or querying throws before the array is created, so callers
            // must handle null as well as an empty array.
            ResultOfStudentListClass[] productList = null;
            // Rows are ordered by rollno using the column's stored type, and position k in the
            // cursor becomes index k in the returned array.
            String selectQuery = "SELECT  * FROM ResultTable  WHERE subjectname = ? ORDER BY rollno";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mSubjectName)});
                if (cursor != null) {
                    // The array is sized from the cursor count up front, so every slot is filled
                    // by the loop below and none is left null on success.
                    productList = new ResultOfStudentListClass[cursor.getCount()];
                    for (int k = 0; k < cursor.getCount(); k++) {
                        cursor.moveToPosition(k);
                        productList[k] = new ResultOfStudentListClass();
                        productList[k].Student_Result_StudentName = cursor.getString(cursor.getColumnIndex("studentname"));
                        // Unlike the StudentResult readers, this one also copies ref_id, the
                        // reference that updateResult replaces.
                        productList[k].ref_id = cursor.getString(cursor.getColumnIndex("ref_id"));
                        productList[k].Student_Result_SubjectCode = cursor.getString(cursor.getColumnIndex("subjectname"));
                        productList[k].Student_Result_MarkObtained = cursor.getString(cursor.getColumnIndex("scoreobtained"));
                        productList[k].Student_Result_UserId = cursor.getString(cursor.getColumnIndex("userid"));
                        productList[k].Student_Result_RollNo = cursor.getString(cursor.getColumnIndex("rollno"));
                        productList[k].Student_Class_Name = cursor.getString(cursor.getColumnIndex("class"));
                        productList[k].Student_Section = cursor.getString(cursor.getColumnIndex("section"));
                        productList[k].Student_Year = cursor.getString(cursor.getColumnIndex("year"));
                        productList[k].Student_photoName = cursor.getString(cursor.getColumnIndex("photopath"));
                        productList[k].dateTime=cursor.getString(cursor.getColumnIndex("created_at"));
                    }
                }
                cursor.close();
            } catch (Exception e) { e.printStackTrace();} finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return productList;
        }

        /*
         * Reads exam answer statistics from a local SQLite database and clears a student's earlier answers
         * before they answer again. Every query method in the inner helper follows one pattern: open the
         * database, run a parameterised query, copy cursor rows into Java lists, log any exception, and
         * close the database in finally. As a result, callers get empty lists or zero instead of an
         * exception when something fails. Per-aspect counts come back as lists whose positions line up
         * with the aspect list the caller passes in. Multi-column results come back as parallel lists.
         * Each query method calls openDatabase itself and closes in its own finally block, so the
         * methods share no open connection and can be called in any order.
         */

        /**
         * Lists the distinct aspects recorded for an exam in the group answer table, which is the
         * table used when answers are kept per group rather than per student.
         */
        private List<String> getAllAspectsForGroups(String examId) {


            List<String> allAspect = new ArrayList<>();
            String query = "SELECT DISTINCT aspect  FROM groupanswertable WHERE  exam_id=?";


            SQLiteDatabase db = null;

            try {

                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId});

                if (cursor.moveToFirst()) {
                    do {

                        String aspect = cursor.getString(0);

                        // A null aspect is stored as "-", so the list never holds null and has one
                        // entry per distinct aspect, including the null one.
                        if (aspect != null) {
                            allAspect.add(aspect);
                        } else {
                            allAspect.add("-");
                        }


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Closing in finally releases the database even when the query throws, and the
                // isOpen check avoids closing it twice.
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            return allAspect;
        }

        /**
         * Works like getAllAspectsForGroups but reads the individual answer table, and it is the
         * usual source of the aspect list passed to the per-aspect count methods.
         */
        private List<String> getAllAspects(String examId) {


            List<String> allAspect = new ArrayList<>();
            String query = "SELECT DISTINCT aspect  FROM answertable WHERE  exam_id=?";


            SQLiteDatabase db = null;
            try {

               db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId});

                if (cursor.moveToFirst()) {
                    do {

                        String aspect = cursor.getString(0);

                        if (aspect != null) {
                            allAspect.add(aspect);
                        } else {
                            allAspect.add("-");
                        }


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            return allAspect;
        }

        /**
         * Returns the number of distinct students who have answered this exam, or 0 if there are
         * no rows or the query fails.
         */
        private int getStudentCount(String examId) {

            String query = "SELECT COUNT( DISTINCT user_id) FROM answertable WHERE exam_id=?";

            int count = 0;
            SQLiteDatabase db = null;
            try {

              db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId});

                if (cursor.moveToFirst()) {
                    do {

                        String userId = cursor.getString(0);

                        // COUNT always yields exactly one row, so the loop runs once, and the
                        // count arrives as text that is parsed back into an int.
                        count = Integer.parseInt(userId);


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            return count;
        }

        /**
         * Runs one query per aspect and opens and closes the database on every pass. Entry i of
         * the result is the count for allAspects.get(i), so for aspects ["A","B"] the result is
         * [rows for A, rows for B].
         */
        private List<Integer> getAspectQueCount(String examId, List<String> allAspects)
        {
            List<Integer> aspectCount = new ArrayList<>();

            SQLiteDatabase db = null;



            for (int i = 0; i < allAspects.size(); i++) {
                // COUNT(user_id) counts answer rows, not students, so one student who answers
                // three questions in an aspect adds 3.
                String query = "SELECT COUNT (user_id) FROM answertable WHERE aspect = ? AND exam_id = ?";


                try {

                   db = openDatabase();
                    Cursor cursor = db.rawQuery(query, new String[]{allAspects.get(i), examId});

                    if (cursor.moveToFirst()) {
                        do {

                            int count = cursor.getInt(0);

                            aspectCount.add(count);


                        } while (cursor.moveToNext());
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    if (db != null && db.isOpen()) {
                        closeDatabase(db);
                    }
                }


            }
            return aspectCount;

        }

        /**
         * Works like getAspectQueCount but counts only rows with given_ans = 0, which is the value
         * the later queries treat as a wrong answer.
         */
        private List<Integer> getIncorrectAnsweredAspectCount(String examId, List<String> allAspects)
        {

            List<Integer> inAnsweredAspectCount = new ArrayList<>();
            SQLiteDatabase db = null;
            for (int i = 0; i < allAspects.size(); i++) {
                String query = "SELECT COUNT (user_id) FROM answertable WHERE given_ans= 0 AND aspect = ? AND exam_id = ?";


                try {

                   db = openDatabase();
                    Cursor cursor = db.rawQuery(query, new String[]{allAspects.get(i), examId});

                    if (cursor.moveToFirst()) {
                        do {

                            int count = cursor.getInt(0);

                            inAnsweredAspectCount.add(count);


                        } while (cursor.moveToNext());
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    if (db != null && db.isOpen()) {
                        closeDatabase(db);
                    }
                }


            }
            return inAnsweredAspectCount;

        }

        /**
         * Counts rows with given_ans = 1 for each aspect. For a given aspect, this count plus the
         * incorrect count equals getAspectQueCount only when every row holds 0 or 1 in given_ans.
         */
        private List<Integer> getCorrectAnsweredAspectCount(String examId, List<String> allAspects)
        {

            List<Integer> aspectCount = new ArrayList<>();
            SQLiteDatabase db = null;
            for (int i = 0; i < allAspects.size(); i++) {
                String query = "SELECT COUNT (user_id) FROM answertable WHERE given_ans= 1 AND aspect = ? AND exam_id = ?";

                try {
                    db = openDatabase();
                    Cursor cursor = db.rawQuery(query, new String[]{allAspects.get(i), examId});

                    if (cursor.moveToFirst()) {
                        do {

                            int count = cursor.getInt(0);



                            aspectCount.add(count);


                        } while (cursor.moveToNext());
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    if (db != null && db.isOpen()) {
                        closeDatabase(db);
                    }
                }


            }
            return aspectCount;

        }

        /**
         * Removes a student's stored answers for an exam so that a new submission does not add to
         * the old rows. In group mode it also clears the answers of every member of the student's
         * group in the default cluster.
         */
        private void deleteAllPreviousAnswere(String examId, String userId)
        {
                int REF_CLUSTER;
                int REF_GROUP;


            SQLiteDatabase db = null;


                try {

                    db = openDatabase();

                   // Cluster and group ids are looked up through HomeScreen.masterDB before either
                   // branch runs. userId must therefore be numeric, or Integer.valueOf throws and
                   // the catch block skips every delete.
                   REF_CLUSTER = HomeScreen.masterDB.getDefaultCluster();
                   REF_GROUP = HomeScreen.masterDB.getGroupIdForSpeficStudent(Integer.valueOf(userId), REF_CLUSTER);

                    Cursor cursor;

                    // ExamQuestionMasterListAdapter.isGroup is a static flag read at call time,
                    // and it decides which table is counted and deleted from.
                    if (ExamQuestionMasterListAdapter.isGroup)
                    {
                         cursor = db.rawQuery("SELECT COUNT (user_id) FROM groupanswertable WHERE exam_id = ?"
                                + "  AND user_id = ? AND cluster_id = " + REF_CLUSTER,
                                new String[]{examId, userId});

                    }
                    else {

                         cursor = db.rawQuery("SELECT COUNT (user_id) FROM answertable WHERE exam_id = ?"
                                + "  AND user_id = ?", new String[]{examId, userId});
                    }

                    int count = 0;
                    if (cursor.moveToFirst()) {
                        do {

                            count = cursor.getInt(0);


                        } while (cursor.moveToNext());
                        cursor.close();
                    }


                    // The delete runs only when the count found at least one row. With count 0
                    // nothing is removed, and the group-member pass below still runs.
                    if (count > 0) {


                        if (ExamQuestionMasterListAdapter.isGroup) {
                            // Group deletes are limited to the default cluster, so answers the
                            // same student gave under another cluster remain.
                            db.delete("groupanswertable", "exam_id  = ?  AND  user_id = ? AND cluster_id = "
                                    + REF_CLUSTER, new String[]{examId, userId});

                        } else

                        {
                            db.delete("answertable", "exam_id  = ?  AND  user_id = ?",
                                    new String[]{examId, userId});
                        }


                    }




                        // Also clear the answers of the other members of the student's group
                        if (ExamQuestionMasterListAdapter.isGroup&&REF_GROUP > 0)
                        {
                            // Members are fetched for REF_GROUP in the current
                            // HomeScreen.sessionId, and the guard above keeps this pass from
                            // running when no group was found (id 0 or less).
                            List<Student> students = HomeScreen.masterDB.getGroupPaticipant(REF_GROUP, HomeScreen.sessionId);
                            if (students !=null&&students.size() > 0)
                        {
                                for (int i = 0; i < students.size(); i++)
                            {
                                if (ExamQuestionMasterListAdapter.isGroup)
                                {
                                    String memberId = String.valueOf(students.get(i).getUserID());
                                    // The member check adds group_id to the filter, so only rows
                                    // saved under this group in this cluster are counted and later
                                    // deleted.
                                    Cursor cursor2 = db.rawQuery("SELECT COUNT (user_id) FROM groupanswertable WHERE exam_id = ?"
                                             + "  AND user_id = ? AND cluster_id = " + REF_CLUSTER + " AND group_id = " + REF_GROUP,
                                             new String[]{examId, memberId});
                                if (cursor2.moveToFirst())
                                {
                                    do
                                    {
                                        count = cursor2.getInt(0);
                                    }
                                    while (cursor2.moveToNext());

                                    cursor2.close();
                                }

                                    if (count > 0 && ExamQuestionMasterListAdapter.isGroup)
                                    {

                                    db.delete("groupanswertable", "exam_id  = ?  AND  user_id = ? AND cluster_id = "
                                            + REF_CLUSTER + " AND group_id = " + REF_GROUP,
                                            new String[]{examId, memberId});

                                    }
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    if (db != null && db.isOpen()) {
                        closeDatabase(db);
                    }
                }



        }

        /**
         * Finds the questions answered wrongly most often in an exam. It returns three parallel
         * lists of wrong-answer counts, question numbers and question texts, sorted from most to
         * fewest wrong answers.
         */
        private List<List<String>> getMostWrongHitQues(String examId)
        {

            List<List<String>> hitQuesAndCount = new ArrayList<>();
            List<String> listHitCount = new ArrayList<>();
            List<String> listHitQuesNumber = new ArrayList<>();
            List<String> quesList = new ArrayList<>();
            // LIMIT 0 , 5 means offset 0 and at most five rows. If questions 4, 2 and 9 have 7, 5
            // and 1 wrong answers, the lists are ["7","5","1"], ["4","2","9"] and the three texts.
            String query = "SELECT count( * ) AS NEGATIVE_COUNT, que_number, question FROM answertable WHERE exam_id= ?"
                    + " AND given_ans = 0 GROUP BY que_number ORDER BY NEGATIVE_COUNT DESC LIMIT 0 , 5";

            SQLiteDatabase db = null;
            try {

                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId});

                if (cursor.moveToFirst()) {
                    do {


                        listHitCount.add(cursor.getString(0));
                        listHitQuesNumber.add(cursor.getString(1));
                        quesList.add(cursor.getString(2));


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            // Callers read the inner lists by position, so this order of counts, numbers and texts
            // must stay fixed. All three lists are added even when empty, so the outer list always
            // has size 3.
            hitQuesAndCount.add(listHitCount);
            hitQuesAndCount.add(listHitQuesNumber);
            hitQuesAndCount.add(quesList);
            return hitQuesAndCount;
        }

        /**
         * For one question, counts how many wrong answers chose each option. It returns the
         * options in list 0 and their counts, as text, in list 1 at the same positions.
         */
        private List<List<String>> getOptionsHitForQuestion(String examId, String queNumber)
        {
            List<List<String>> optionsHitCount = new ArrayList<>();
            List<String> listOptionsAsRollNo = new ArrayList<>();
            List<String> listOptionsHitCount = new ArrayList<>();
            // Only wrong rows are grouped, so the correct option does not appear unless a row with
            // that choice is marked wrong. If three students picked "B" and one picked "C", the
            // lists are ["B","C"] and ["3","1"].
            String query = "SELECT chosen_ans, count( * ) FROM answertable WHERE exam_id = ?"
                    + " AND que_number = ? AND given_ans = 0 GROUP BY chosen_ans";

            SQLiteDatabase db = null;
            try {

                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId, queNumber});

                if (cursor.moveToFirst()) {
                    do {


                        listOptionsAsRollNo.add(cursor.getString(0));
                        listOptionsHitCount.add(cursor.getString(1));


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }



            optionsHitCount.add(listOptionsAsRollNo);
            optionsHitCount.add(listOptionsHitCount);
            return optionsHitCount;

        }


        /**
         * Returns the chosen_ans values this student stored for the exam in list 0 and the
         * matching question numbers in list 1, in the order the database returns the rows.
         */
        private List<List<String>> getCorrectAnsToSendToStd(String userId, String examId) {
            List<List<String>> correctAnswerToSendToStd = new ArrayList<>();
            List<String> listCorrectAnswer = new ArrayList<>();
            List<String> listQueNumber = new ArrayList<>();

            SQLiteDatabase db = null;

            String query = "SELECT chosen_ans , que_number FROM answertable WHERE user_id =?"
                    + " AND exam_id =?";

            try {

                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{userId, examId});

                if (cursor.moveToFirst()) {
                    do {

                        listCorrectAnswer.add(cursor.getString(0));
                        listQueNumber.add(cursor.getString(1));


                    } while (cursor.moveToNext());
                    cursor.close();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }

            correctAnswerToSendToStd.add(listCorrectAnswer);
            correctAnswerToSendToStd.add(listQueNumber);
            return correctAnswerToSendToStd;
        }

        /**
         * Builds one four-item list per stored answer row of this student in this exam, ready to
         * be shown as an answer sheet.
         */
        private List<List<String>> getStudentAnswereSheetData(String userId, String examId)
        {
            List<List<String>> studentAnswereSheetData = new ArrayList<>();

            SQLiteDatabase db = null;

            String query = "SELECT * FROM answertable WHERE user_id =?" +
                    " AND exam_id =?";

            try {


                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{userId, examId});


                if (cursor.moveToFirst()) {
                    do {

                        List<String> optionsHitCount = new ArrayList<>();

                        // Columns are read by position from SELECT *, so the values depend on the
                        // table's column order. Adding or reordering columns in answertable would
                        // change what each of these four items holds.
                        optionsHitCount.add(cursor.getString(3));
                        optionsHitCount.add(cursor.getString(4));
                        optionsHitCount.add(cursor.getString(6));
                        optionsHitCount.add(cursor.getString(7));

                        studentAnswereSheetData.add(optionsHitCount);

                    } while (cursor.moveToNext());

                    cursor.close();
                }

            } catch (Exception e) {

                e.printStackTrace();

            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            return studentAnswereSheetData;
        }

        /*
         * Stores exam answers and download/push status in SQLite and turns them into data for upload and
         * for reports. Each method of the nested helper opens the database, runs one query or write, and
         * closes the handle in a finally block, so no connection is kept between calls. Rows in
         * answertable carry a posted flag: isExamHeld and examServerData look only at unposted rows for a
         * subject, and changePostedFlag marks that subject's rows as posted. The worst-performed-question
         * methods group answers by question and chosen answer into a TreeMap ordered by question number.
         * Failures are printed and swallowed, so callers get empty, null or zero results instead of
         * exceptions.
         * Every method here follows the same pattern: db starts as null, and the finally block closes
         * it only if it is non-null and still open. If openDatabase itself throws, there is nothing to
         * close, and the method returns its default value.
         */

        /**
         * Returns one inner list of eight strings per unposted answer row for the subject, in this
         * order: user_id, chosen_ans, given_ans, marks, exam_id, created_at, que_number,
         * student_reference_id. Callers index by position, so the SELECT order and the add order
         * must stay in step. The result is an empty list when no row matches or when the query
         * fails before the first row.
         */
        private List<List<String>> examServerData(String subject_id) {
            List<List<String>> exam_details = new ArrayList<>();
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                String examServerData = "SELECT user_id, chosen_ans , given_ans , marks, exam_id , created_at , que_number ,student_reference_id FROM answertable " +
                        "WHERE posted = 0 AND subject_id = ?";
                // A null subject_id becomes the text "null" through String.valueOf, so it matches
                // only rows whose subject_id holds that text.
                Cursor cursor = db.rawQuery(examServerData, new String[]{String.valueOf(subject_id)});
                if (cursor.moveToFirst()) {
                    do {
                        List<String> innerList = new ArrayList<>();
                        innerList.add(cursor.getString(0));
                        innerList.add(cursor.getString(1));
                        // an unanswered question is stored as "-1"
                        if (cursor.getString(2).equals("-1")) {
                            innerList.add(" ");
                        } else {
                            innerList.add(cursor.getString(2));
                        }
                        innerList.add(cursor.getString(3));
                        innerList.add(cursor.getString(4));
                        innerList.add(cursor.getString(5));
                        innerList.add(cursor.getString(6));
                        innerList.add(cursor.getString(7));
                        exam_details.add(innerList);
                    } while (cursor.moveToNext());
                }
                // The cursor is closed only when the loop finishes normally. The database handle
                // is still closed by the finally block.
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return exam_details;
        }

        /**
         * True when at least one unposted answer row exists for the subject. moveToFirst succeeds
         * exactly when the result has a row, so no count is needed. Any exception leaves the
         * result false.
         */
        private boolean isExamHeld(String subject_id) {
            boolean checkExamHeld = false;
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                String countQuery = "SELECT que_number FROM answertable WHERE posted = 0 AND subject_id = ?";
                Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(subject_id)});
                checkExamHeld = cursor.moveToFirst();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return checkExamHeld;
        }

        /**
         * Sets posted to 1 on every answertable row for the subject, including rows that were
         * already posted. Afterwards isExamHeld returns false and examServerData returns an empty
         * list for that subject until new rows with posted = 0 are stored.
         */
        private void changePostedFlag(String subject_id) {
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                ContentValues values = new ContentValues();
                values.put("posted", 1);
                db.update("answertable", values, "subject_id = ?", new String[]{String.valueOf(subject_id)});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Same grouping as getWorstPerformedQuestion, but it reads groupanswertable and keeps only
         * rows whose cluster_id equals the default cluster from HomeScreen.masterDB. The query
         * string is built before the try block, so anything thrown while fetching the cluster
         * reaches the caller instead of being caught here.
         */
        private TreeMap<Integer, QuestionPerformanceDataClass> getWorstPerformedQuestionBasedOnGroup(int exam_id) {
            SQLiteDatabase db = null;
            TreeMap<Integer, QuestionPerformanceDataClass> treeMap = null;
            // GROUP BY chosen_ans, que_number yields one row per distinct answer to each question,
            // with its count. question, given_ans, aspect and correct_answer are not aggregated,
            // so SQLite takes them from one row within the group. COUNT(chosen_ans) skips NULLs,
            // so a NULL chosen_ans group reports 0.
            String query = "SELECT que_number , question,given_ans , aspect , correct_answer  , chosen_ans ,  COUNT(chosen_ans) " +
                    " FROM groupanswertable WHERE exam_id = '" + exam_id + "' AND cluster_id = " + HomeScreen.masterDB.getDefaultCluster().intValue() +
                    " GROUP BY chosen_ans , que_number  ORDER BY que_number,exam_id";

            Log.i(TAG, query);
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    // The map is created only after the first row is found. With no matching rows,
                    // or a failure before the first row, the method returns null rather than an
                    // empty map.
                    treeMap = new TreeMap<>();
                    do {
                        int que_number = cursor.getInt(0);
                        String question = cursor.getString(1);
                        // The given_ans column is read as an integer and stored as the incorrect
                        // count. When rows are merged, these values are added together across all
                        // answer groups of the question.
                        int no_of_wrong_answer = cursor.getInt(2);
                        String aspect = cursor.getString(3);
                        String correct_answer = cursor.getString(4);
                        String given_ans = cursor.getString(5);
                        // Only a non-null "-1" is relabelled. A NULL chosen_ans group keeps a null
                        // label in its pojo.
                        if (given_ans != null) {
                            if (given_ans.equals("-1")) {
                                given_ans = "Not answered";
                            }
                        }
                        int given_ans_count = cursor.getInt(6);
                        QuestionPerformanceDataClass qp = new QuestionPerformanceDataClass();
                        qp.setQueNumber(que_number);
                        qp.setQuestion(question);
                        qp.setNumberOfIncorrect(no_of_wrong_answer);
                        qp.setAspect(aspect);
                        qp.setCorrectAnswer(correct_answer);
                        ArrayList<QuestionPerformanceDataPojo> questionPerformanceDataPojos = new ArrayList<>();
                        QuestionPerformanceDataPojo questionPerformanceDataPojo = new QuestionPerformanceDataPojo(given_ans_count, given_ans);
                        questionPerformanceDataPojos.add(questionPerformanceDataPojo);
                        qp.setChosenAnswerAndCount(questionPerformanceDataPojos);
                        // merge rows of the same question into one entry
                        if (treeMap.containsKey(que_number)) {
                            QuestionPerformanceDataClass questionPerformanceDataClass = treeMap.get(que_number);
                            // The list is taken from the stored entry and appended to in place.
                            // The set and put that follow store the same objects again.
                            ArrayList<QuestionPerformanceDataPojo> questionPerformanceChosenAnswerAndCount = questionPerformanceDataClass.getChosenAnswerAndCount();
                            QuestionPerformanceDataPojo questionPerformanceDataPojo1 = new QuestionPerformanceDataPojo(given_ans_count, given_ans);
                            questionPerformanceChosenAnswerAndCount.add(questionPerformanceDataPojo1);
                            int total = questionPerformanceDataClass.getNumberOfIncorrect();
                            total += no_of_wrong_answer;
                            questionPerformanceDataClass.setNumberOfIncorrect(total);
                            questionPerformanceDataClass.setChosenAnswerAndCount(questionPerformanceChosenAnswerAndCount);
                            treeMap.put(que_number, questionPerformanceDataClass);
                        } else {
                            treeMap.put(que_number, qp);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }

            return treeMap;
        }

        /**
         * Builds the same result from the same answertable query as getWorstPerformedQuestion,
         * with no cluster filter. It returns a TreeMap in ascending question order, or null when
         * nothing matches.
         */
        private TreeMap<Integer, QuestionPerformanceDataClass> getWorstPerformedQuestionForGroups(int exam_id) {
            SQLiteDatabase db = null;
            TreeMap<Integer, QuestionPerformanceDataClass> treeMap = null;
            String query = "SELECT que_number , question,given_ans , aspect , correct_answer  , chosen_ans ,  COUNT(chosen_ans) " +
                    " FROM answertable WHERE exam_id = '" + exam_id + "'  GROUP BY chosen_ans , que_number  ORDER BY que_number,exam_id";

            Log.i(TAG, query);
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    treeMap = new TreeMap<>();
                    do {
                        int que_number = cursor.getInt(0);
                        String question = cursor.getString(1);
                        int no_of_wrong_answer = cursor.getInt(2);
                        String aspect = cursor.getString(3);
                        String correct_answer = cursor.getString(4);
                        String given_ans = cursor.getString(5);
                        if (given_ans != null) {
                            if (given_ans.equals("-1")) {
                                given_ans = "Not answered";
                            }
                        }
                        int given_ans_count = cursor.getInt(6);
                        QuestionPerformanceDataClass qp = new QuestionPerformanceDataClass();
                        qp.setQueNumber(que_number);
                        qp.setQuestion(question);
                        qp.setNumberOfIncorrect(no_of_wrong_answer);
                        qp.setAspect(aspect);
                        qp.setCorrectAnswer(correct_answer);
                        ArrayList<QuestionPerformanceDataPojo> questionPerformanceDataPojos = new ArrayList<>();
                        QuestionPerformanceDataPojo questionPerformanceDataPojo = new QuestionPerformanceDataPojo(given_ans_count, given_ans);
                        questionPerformanceDataPojos.add(questionPerformanceDataPojo);
                        qp.setChosenAnswerAndCount(questionPerformanceDataPojos);
                        if (treeMap.containsKey(que_number)) {
                            QuestionPerformanceDataClass questionPerformanceDataClass = treeMap.get(que_number);
                            ArrayList<QuestionPerformanceDataPojo> questionPerformanceChosenAnswerAndCount = questionPerformanceDataClass.getChosenAnswerAndCount();
                            QuestionPerformanceDataPojo questionPerformanceDataPojo1 = new QuestionPerformanceDataPojo(given_ans_count, given_ans);
                            questionPerformanceChosenAnswerAndCount.add(questionPerformanceDataPojo1);
                            int total = questionPerformanceDataClass.getNumberOfIncorrect();
                            total += no_of_wrong_answer;
                            questionPerformanceDataClass.setNumberOfIncorrect(total);
                            questionPerformanceDataClass.setChosenAnswerAndCount(questionPerformanceChosenAnswerAndCount);
                            treeMap.put(que_number, questionPerformanceDataClass);
                        } else {
                            treeMap.put(que_number, qp);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }

            return treeMap;
        }

        /**
         * Groups all answertable rows of one exam, posted or not, into one
         * QuestionPerformanceDataClass per question. Each entry holds a list of (count, answer
         * label) pairs and a summed incorrect count. It returns null when the exam has no rows.
         */
        private TreeMap<Integer, QuestionPerformanceDataClass> getWorstPerformedQuestion(int exam_id) {
            SQLiteDatabase db = null;
            TreeMap<Integer, QuestionPerformanceDataClass> treeMap = null;
            String query = "SELECT que_number , question,given_ans , aspect , correct_answer  , chosen_ans ,  COUNT(chosen_ans) " +
                    " FROM answertable WHERE exam_id = '" + exam_id + "'  GROUP BY chosen_ans , que_number  ORDER BY que_number,exam_id";

            Log.i(TAG, query);
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    treeMap = new TreeMap<>();
                    do {
                        int que_number = cursor.getInt(0);
                        String question = cursor.getString(1);
                        int no_of_wrong_answer = cursor.getInt(2);
                        String aspect = cursor.getString(3);
                        String correct_answer = cursor.getString(4);
                        String given_ans = cursor.getString(5);
                        if (given_ans != null) {
                            if (given_ans.equals("-1")) {
                                given_ans = "Not answered";
                            }
                        }
                        int given_ans_count = cursor.getInt(6);
                        QuestionPerformanceDataClass qp = new QuestionPerformanceDataClass();
                        qp.setQueNumber(que_number);
                        qp.setQuestion(question);
                        qp.setNumberOfIncorrect(no_of_wrong_answer);
                        qp.setAspect(aspect);
                        qp.setCorrectAnswer(correct_answer);
                        ArrayList<QuestionPerformanceDataPojo> questionPerformanceDataPojos = new ArrayList<>();
                        QuestionPerformanceDataPojo questionPerformanceDataPojo = new QuestionPerformanceDataPojo(given_ans_count, given_ans);
                        questionPerformanceDataPojos.add(questionPerformanceDataPojo);
                        qp.setChosenAnswerAndCount(questionPerformanceDataPojos);
                        // On the first row for a question, qp goes into the map. On later rows qp
                        // is discarded, and only the new pair and the added count are merged into
                        // the stored entry.
                        if (treeMap.containsKey(que_number)) {
                            QuestionPerformanceDataClass questionPerformanceDataClass = treeMap.get(que_number);
                            ArrayList<QuestionPerformanceDataPojo> questionPerformanceChosenAnswerAndCount = questionPerformanceDataClass.getChosenAnswerAndCount();
                            QuestionPerformanceDataPojo questionPerformanceDataPojo1 = new QuestionPerformanceDataPojo(given_ans_count, given_ans);
                            questionPerformanceChosenAnswerAndCount.add(questionPerformanceDataPojo1);
                            int total = questionPerformanceDataClass.getNumberOfIncorrect();
                            total += no_of_wrong_answer;
                            questionPerformanceDataClass.setNumberOfIncorrect(total);
                            questionPerformanceDataClass.setChosenAnswerAndCount(questionPerformanceChosenAnswerAndCount);
                            treeMap.put(que_number, questionPerformanceDataClass);
                        } else {
                            treeMap.put(que_number, qp);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }

            return treeMap;
        }

        /**
         * Inserts a row with only download_status and push_status. The id column is not set here.
         * A failed insert is printed and otherwise ignored.
         */
        private void addStatus(StatusOfDownloadPush statusOfDownloadPush) {
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                ContentValues values = new ContentValues();
                values.put("download_status", statusOfDownloadPush.getDownloadStatus());
                values.put("push_status", statusOfDownloadPush.getPushStatus());
                db.insert("DownloadPushStatusTable", null, values);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
        }

        /**
         * Returns the row with the given id, or null. When no row matches, moveToFirst leaves the
         * cursor with no current row, the read throws, and the catch leaves the result null.
         * Column positions follow columnNames, so index 0 is id.
         */
        private StatusOfDownloadPush getStatus(int id) {
            SQLiteDatabase db = null;
            StatusOfDownloadPush statusOfDownloadPush = null;
            String[] columnNames = {"id", "download_status", "push_status"};
            try {
                db = openDatabase();
                Cursor cursor = db.query("DownloadPushStatusTable", columnNames, "id=?", new String[]{String.valueOf(id)}, null, null, null, null);
                if (cursor != null)
                    cursor.moveToFirst();
                // The id is read as text and parsed. A non-numeric value would throw and also
                // produce null.
                statusOfDownloadPush = new StatusOfDownloadPush(Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1), cursor.getString(2));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return statusOfDownloadPush;
        }

        /**
         * Reads every row in table order. Because of SELECT *, columns are taken by position, so
         * this depends on the table's column order being id, download_status, push_status. A
         * failure part way returns the rows read so far.
         */
        private List<StatusOfDownloadPush> getAllStatus() {
            SQLiteDatabase db = null;
            List<StatusOfDownloadPush> statusOfDownloadPushList = new ArrayList<>();
            try {
                db = openDatabase();
                String selectQuery = "SELECT  * FROM " + "DownloadPushStatusTable";
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        StatusOfDownloadPush statusOfDownloadPush = new StatusOfDownloadPush();
                        statusOfDownloadPush.setID(Integer.parseInt(cursor.getString(0)));
                        statusOfDownloadPush.setDownloadStatus(cursor.getString(1));
                        statusOfDownloadPush.setPushStatus(cursor.getString(2));
                        statusOfDownloadPushList.add(statusOfDownloadPush);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return statusOfDownloadPushList;
        }

        /**
         * Overwrites both status columns of the row whose id matches the object's ID. It returns
         * the number of rows changed from SQLiteDatabase.update. That is 0 when no id matches or
         * when an exception is caught. The finally block closes the database after the return
         * value has been computed.
         */
        private int updateResult(StatusOfDownloadPush statusOfDownloadPush) {
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("download_status", statusOfDownloadPush.getDownloadStatus());
                contentValues.put("push_status", statusOfDownloadPush.getPushStatus());
                return db.update("DownloadPushStatusTable", contentValues, "id = ?", new String[]{String.valueOf(statusOfDownloadPush.getID())});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return 0;
        }

        /*
         * Keeps classroom records in a local SQLite database and reads them back: attendance rows for
         * present and absent students, running credit totals per subject, subject names, content file
         * details and download-push status rows. Every helper opens the database through openDatabase,
         * runs one query or write, and closes it in a finally block, so no connection is held between
         * calls. Attendance rows are written with posted 'F', collected for upload by
         * getServerDetailsForAttendance, then switched to 'T' by changePostFlag, so the read has to come
         * before the flag change. Credits build up in creditmaster, either by adding to a matching row or
         * by inserting a new one, and are read back as a JSON array.
         * Failures inside these helpers are caught and printed, never rethrown, so callers get a
         * default value instead: 0, null, an empty list or an empty Subject.
         */

        /**
         * Deletes the DownloadPushStatusTable row whose id equals the status object's ID. An id
         * with no row deletes nothing.
         */
        private void deleteStatus(StatusOfDownloadPush statusOfDownloadPush) {
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                db.delete("DownloadPushStatusTable","id = ?", new String[] { String.valueOf(statusOfDownloadPush.getID())});
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Counts rows by selecting every row and reading the cursor's count. It returns 0 both for
         * an empty table and on any failure, so callers cannot tell the two apart.
         */
        private int getStatusCount() {
            String countQuery = "SELECT  * FROM DownloadPushStatusTable";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(countQuery, null);
                int count = cursor.getCount();
                cursor.close();
                return count;
            }catch (Exception e){
                e.printStackTrace();
                return  0;
            }finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Both lists share the one time string from Utilities.getTime, so rows from one call have
         * equal attendance_date_time and created_at. Present rows are inserted before absent ones.
         */
        public void insertDataIntoAttendanceTable(List<List<String>> presentList,
                                                  List<List<String>> absentList,
                                                  int creditname,
                                                  int sessionid,int class_hour) {
            String time = Utilities.getTime();
            genericInsertForAttendance(presentList, 1, time,creditname,sessionid,class_hour);
            genericInsertForAttendance(absentList, 0, time,creditname,sessionid,class_hour);
        }

        /**
         * Each inner list is a student row read by position: index 1 is the student id, 4 the
         * manual attendance value, 5 an optional subject id, 7 the institution id, and 8 or 9 the
         * user id. status 1 records 'P' and any other value records 'A'.
         */
        public void genericInsertForAttendance(List<List<String>> attendanceList, int status,String timestamp,int creditname,int sessionid,int class_hour) {
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                int class_instance_id;
                String subject_id;
                DataHandler dataHandler = new DataHandler();
                // One ContentValues is reused for every row, so a value put for one row stays in
                // place for the next unless that key is put again.
                ContentValues contentValues = new ContentValues();
                // An empty list inserts nothing, but the database is still opened and closed.
                if (attendanceList.size() > 0) {
                    for (int i = 0; i < attendanceList.size(); i++) {
                        String studentId = attendanceList.get(i).get(1);
                        contentValues.put("student_id", studentId);
                        contentValues.put("staff_id", dataHandler.getTeacherid());

                        if (status == 1) {
                            contentValues.put("attendance", "P");
                        } else {
                            contentValues.put("attendance", "A");
                        }
                        // The class instance comes from the students table and is 0 when the
                        // student is not found.
                        class_instance_id = getClassInstanceId(studentId);
                        contentValues.put("class_instance_id", class_instance_id);

                        // The subject id is chosen in three steps. It starts as "0", then takes
                        // the last non-blank subject of a matching current class instance, and is
                        // finally replaced by row index 5 when that is non-blank. Example: the
                        // class instance gives "12" and index 5 is "7", so "7" is stored. If index
                        // 5 is " ", "12" is kept.
                        subject_id = "0";

                        ArrayList<ClassInstanceSubjectPojo> classInstanceSubjectPojos = DataHandler.getCurrentClassInstanceSubIds();
                        if(classInstanceSubjectPojos != null) {
                            for (ClassInstanceSubjectPojo classInstanceSubjectPojo : classInstanceSubjectPojos) {
                                if(classInstanceSubjectPojo.getClassInstanceId() == class_instance_id) {
                                    if(classInstanceSubjectPojo.getSubjectId() != null  && classInstanceSubjectPojo.getSubjectId().trim().length() > 0) {
                                        subject_id = classInstanceSubjectPojo.getSubjectId();
                                    }
                                }
                            }
                        }


                        if((attendanceList.get(i).get(5) != null) && (attendanceList.get(i).get(5).trim().length() > 0)) {
                            subject_id = attendanceList.get(i).get(5);
                        }

                        contentValues.put("subject_id", subject_id);
                        contentValues.put("posted", "F");
                        contentValues.put("institution_id", attendanceList.get(i).get(7));
                        contentValues.put("attendance_date_time", timestamp);
                        // Calendar months count from zero, so adding 1 gives 1 to 12, e.g. March
                        // is 2 + 1 = 3. The month comes from the device clock at insert time, not
                        // from the timestamp argument.
                        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                        contentValues.put("manual_attendance", attendanceList.get(i).get(4));
                        contentValues.put("created_at", timestamp);
                        contentValues.put("month", month);
                        contentValues.put("updated_at", "blank");
                        contentValues.put("version", 0);
                        contentValues.put("credits", creditname);
                        contentValues.put("session_id", sessionid);
                        // A row of 9 items carries the user id at index 8 and a row of 10 items
                        // carries it at index 9. A row of any other size puts no user_id for that
                        // row.
                        if(attendanceList.get(i).size() == 9) {
                            contentValues.put("user_id", attendanceList.get(i).get(8));
                        } else if (attendanceList.get(i).size() == 10) {
                            contentValues.put("user_id", attendanceList.get(i).get(9));
                        }
                        contentValues.put("class_hour", class_hour);
                        // SQLiteDatabase.insert returns the new row id, or -1 when the insert
                        // fails. The result is only logged, so a failed row does not stop the
                        // loop.
                        long result = db.insert("attendance", null, contentValues);
                        Log.i(TAG, " attendance insertion result is " + result);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Returns the class_instance_id stored for the student, 0 when there is no such student or
         * the query fails.
         */
        private int getClassInstanceId(String studentId) {
            SQLiteDatabase db = null;
            int id = 0;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery("SELECT class_instance_id FROM students WHERE student_id = ?", new String[]{String.valueOf(studentId)});
                // The loop overwrites id on each row, so if a student appears more than once, the
                // last row returned wins.
                if (cursor.moveToFirst()) {
                    do {
                        id = cursor.getInt(0);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return id;

        }

        /**
         * Builds one list of strings per attendance row still marked posted 'F'. Columns 0 to 14
         * are copied by position, then user_id and class_hour are added by name, giving 17 entries
         * per row. The meaning of each position therefore follows the attendance table's column
         * order.
         */
        public List<List<String>> getServerDetailsForAttendance() {
            List<List<String>> serverDetailsList = new ArrayList<List<String>>();
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery("SELECT * FROM attendance WHERE posted = 'F'", null);
                if (cursor.moveToFirst()) {
                    do {
                        List<String> studentIdList = new ArrayList<String>();
                        studentIdList.add(cursor.getString(0));

                        studentIdList.add(cursor.getString(1));

                        studentIdList.add(cursor.getString(2));

                        studentIdList.add(cursor.getString(3));

                        studentIdList.add(cursor.getString(4));

                        studentIdList.add(cursor.getString(5));

                        studentIdList.add(cursor.getString(6));

                        studentIdList.add(cursor.getString(7));

                        // Column 8 is mapped to "1" only when its text is exactly "true". Any
                        // other text, such as "false", becomes "0".
                        if (cursor.getString(8).equals("true")) {
                            studentIdList.add("1");
                        } else {
                            studentIdList.add("0");
                        }

                        studentIdList.add(cursor.getString(9));

                        studentIdList.add(cursor.getString(10));

                        studentIdList.add(cursor.getString(11));

                        studentIdList.add(cursor.getString(12));

                        studentIdList.add(cursor.getString(13));

                        studentIdList.add(cursor.getString(14));

                        studentIdList.add(cursor.getString(cursor.getColumnIndex("user_id")));

                        studentIdList.add(cursor.getString(cursor.getColumnIndex("class_hour")));

                        serverDetailsList.add(studentIdList);

                    } while (cursor.moveToNext());
                    cursor.close();

                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }

            }

            // Returns an empty list when nothing is waiting to be posted or the query fails.
            return serverDetailsList;
        }

        /**
         * Turns each creditmaster row into a JSON object, reading columns 0 to 5 by position as
         * strings. An empty table gives an empty array. The result is null only when opening the
         * database or running the query fails before the array is created.
         */
        public JSONArray getServerDetailsForCreditsMaster() throws JSONException {
            SQLiteDatabase db = null;
            JSONArray jsonArray=null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery("SELECT * FROM creditmaster", null);
                jsonArray = new JSONArray();
                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject();
                        String subjectId = cursor.getString(0);
                        jsonObject.put("subject_id", subjectId);
                        jsonObject.put("staff_id", cursor.getString(1));
                        jsonObject.put("class_instance_id", cursor.getString(2));
                        String month = cursor.getString(3);
                        jsonObject.put("month", month);
                        jsonObject.put("credits", cursor.getString(4));
                        jsonObject.put("session_id", cursor.getString(5));
                        jsonArray.put(jsonObject);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            // Only a non-empty array is logged.
            if(jsonArray != null && jsonArray.length() > 0) {
                Log.i("PostToServer","Credits array in Utility is "+jsonArray.toString());
            }
            return jsonArray;

        }

        /**
         * Sets posted to 'T' on every row still 'F' in one update. A row inserted after the upload
         * read but before this call is also marked, without having been collected.
         */
        public void changePostFlag() {
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("posted", "T");
                db.update("attendance", contentValues, "posted= '" + "F" + "'", null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Returns null when no subject matches or the query fails.
         */
        public String getSubjectName(String subjectId) {
            SQLiteDatabase db = null;
            String subname = null;
            try {
                String[] projection = {"subject_name"};
                db = openDatabase();
                // the stored lookup value carries a trailing space
                Cursor cursor = db.query("subjects", projection, "subject_id = ?", new String[]{subjectId + " "}, null, null, null);
                if (cursor.moveToFirst()) {
                    subname = cursor.getString(0);
                }
                cursor.close();
                return subname;
            } catch (Exception e) {
                e.printStackTrace();
                return subname;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Always returns a Subject object. Its id and encryption status are filled only when a
         * contents row matches the file name, and the first match is used.
         */
        public Subject getContentDetails(String filename) {
            SQLiteDatabase db = null;
            Subject subject = new Subject();
            try {
                db = openDatabase();
                Cursor cursor=db.query("contents",null,"content_filename = ?",new String[]{String.valueOf(filename)},null,null,null);
                if (cursor.moveToFirst()) {
                    subject.setId(cursor.getInt(cursor.getColumnIndex("content_id")));
                    subject.setEncryptionStatus(cursor.getString(cursor.getColumnIndex("encryption_status")));
                }
                cursor.close();
                return subject;
            } catch (Exception e) {
                e.printStackTrace();
                return subject;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * A row is identified by the five values subject, staff, month, session and class
         * instance, compared as quoted text. If no row matches, a new row is inserted with the
         * given credits. Otherwise the credits are added to the existing total.
         */
        public void insertOrUpdateCreditsMaster(int subjectId,int staffId,int classInstanceId,int credits,int monthName,int sessionId) {
            SQLiteDatabase db = null;
            try {
                ContentValues contentValues = new ContentValues();
                String creditquery="SELECT credits FROM creditmaster "+
                        "WHERE subject_id = '" + subjectId +
                        "' AND staff_id = '"+staffId+
                        "' AND month = '" + monthName +
                        "' AND session_id = '" + sessionId +
                        "' AND class_instance_id = '" + classInstanceId
                        +"'";

                db = openDatabase();

                Cursor cursor=db.rawQuery(creditquery,null);
                if (!cursor.moveToFirst()){
                    contentValues.put("subject_id", subjectId);
                    contentValues.put("staff_id",staffId);
                    contentValues.put("class_instance_id",classInstanceId);
                    contentValues.put("month",monthName);
                    contentValues.put("credits",credits);
                    contentValues.put("session_id",sessionId);

                    db.insert("creditmaster", null, contentValues);
                    contentValues.clear();
                }else{
                    // The new total is the first matching row's credits plus the given credits,
                    // e.g. 3 stored plus 2 gives 5. The update writes it to every row with the
                    // same five values.
                    int oldCredit = cursor.getInt(0);
                    int newCredit = oldCredit+credits;
                    ContentValues updateCreditFlag = new ContentValues();
                    updateCreditFlag.put("credits", newCredit);
                    db.update("creditmaster", updateCreditFlag, "subject_id = '" + subjectId +
                            "' AND staff_id = '"+staffId+
                            "' AND month = '" + monthName +
                            "' AND session_id = '" + sessionId +
                            "' AND class_instance_id = '" + classInstanceId
                            +"'", null);

                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }

        }

		/**
		 * Get the students details based on the session id
		 * @param sessionId
		 */
		public List<List<String>> getStudentListForClass(int sessionId) {
		    List<List<String>> studentsList = new ArrayList<List<String>>(); 
		    List<Integer> user_master_idList = new ArrayList<Integer>();
		    SQLiteDatabase db = null;
		    Cursor cursor = null;
		    Cursor optionscursor = null;
		    int i;
		    try {
		    	db = openDatabase();
		    	cursor = db.query("session_user", 
		    			new String[] {"user_id"}, 
		    			"session_id = '" + sessionId + "'", null, null, null, null);
		        // looping through all rows and adding to list
		        if (cursor.moveToFirst()) {
		            do {
		            	user_master_idList.add(cursor.getInt(0));
		            } while (cursor.moveToNext());
		        }
		        cursor.close();
		        for (i=0; i<user_master_idList.size();i++) {
		        	optionscursor = db.query("students", null, 
		        			"portal_user_id = '" + user_master_idList.get(i) + "'", null, null, null, null);
		        	if (optionscursor.moveToFirst()) {
		        		do {
		        			List<String> options = new ArrayList<String>();
		        			options.add(optionscursor.getString(0));
		        			//First Name
		        			options.add(optionscursor.getString(1));
		        			//Last Name
		        			String lastName = optionscursor.getString(2);
		        			if (lastName.equals("null"))
		        				lastName = "";
		        			options.add(lastName);
		        			options.add(optionscursor.getString(6));
		        			//Image Path
		        			String strLocalFilePath = ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/";
		        			options.add(strLocalFilePath + optionscursor.getString(9));
		        			//Add options to student list
		        			studentsList.add(options);
		        		} while (optionscursor.moveToNext());
		        	}
		        	optionscursor.close();
		        }
		    } catch(Exception e) {
		    	e.printStackTrace();
		    } finally {
		    	if (db != null && db.isOpen()) {
		    		closeDatabase(db);
		    	}
		    }
		    return studentsList;
		}
		
		
		
		/**
		 * getStudentDetailsForDailyReportData gets the photo path, roll number and full name of a student from students table
		 * @param studentId
		 */
		public List<String> getStudentDetailsForDailyReportData(int studentId) {
			List<String> studentDetailsList=new ArrayList<String>();
			SQLiteDatabase database=null;
			Cursor cursor=null;
			try {
				database = openDatabase();
				cursor = database.query("students", new String[]{
						"photo_filename",
						"roll_no",
						"first_name",
						"last_name"
				}
					,"student_id = '" + studentId + "'", null, null, null, null);
				if (cursor.moveToFirst()) {
					//photo_filename
					String lastName = "";
					String photoFileName = ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + cursor.getString(0);
					studentDetailsList.add(photoFileName);
					studentDetailsList.add(cursor.getString(1));
					// For Student Name
					lastName = cursor.getString(3);
					if (lastName.equals("null"))
						lastName = "";
					studentDetailsList.add(cursor.getString(2) + " " + lastName);
				}
				cursor.close();
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return studentDetailsList;
		}
		
		
		/**
		 * getStudentAttendanceDataForDailyReport gets, for every student of the given classes,
		 * the student id followed by the attendance ("P", "A" or "n/a") for each date
		 * @param dateList
		 * @param class_id
		 */
		public ArrayList<ArrayList<String>> getStudentAttendanceDataForDailyReport(ArrayList<String> dateList, String class_id) {
			ArrayList<ArrayList<String>> studentAttendanceDataList = new ArrayList<ArrayList<String>>();
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				String selectQuery="";
				if (dateList.size() > 0) {
					String classQuery = "";
					classQuery = "where students.class_instance_id IN ( ";
					classQuery += class_id + " )";
					String selectString = "";
					String tableString = "";
					// one left join on attendance per date; the last two characters of each date are dropped
					for (int i=0; i<dateList.size(); i++) {
						selectString += ", a" + i + ".attendance as " + "a" + i + "_att";
						if (i == 0) {
							tableString += " left join attendance a" + i + " on a" + i + " .student_id = students.student_id"
									+ " and a" + i + ".attendance_date_time = " + "'" + dateList.get(i).substring(0, dateList.get(i).length() - 2) + "'" + " ";
						} else {
							tableString += " left join attendance a" + i + " on students.student_id = a" + i  + ".student_id"
									+ " and a" + i + ".attendance_date_time = " + "'" + dateList.get(i).substring(0, dateList.get(i).length() - 2) + "'" + " ";
						}
					}
					selectQuery = "select students.student_id" + selectString
							+ " from students" + tableString + classQuery;
					Log.i("selectQuery", selectQuery);
				} 
				Cursor cursor = database.rawQuery(selectQuery, null);
				if(cursor.moveToFirst()) {
					do { 
						ArrayList<String> inerDataList = new ArrayList<String>();
						for(int i=0; i<=dateList.size(); i++) {
							if(i == 0) {
								inerDataList.add(String.valueOf(cursor.getInt(i)));
							} else {
								String attendance = cursor.getString(i);
								if (attendance != null) {
									if (attendance.equalsIgnoreCase("P") || attendance.equalsIgnoreCase("A")) {
										inerDataList.add(attendance);
									} else {
										inerDataList.add("n/a");
									}
								} else {
									inerDataList.add("n/a");
								}
							}
						}
						studentAttendanceDataList.add(inerDataList);
					} while(cursor.moveToNext());
				}
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return studentAttendanceDataList;
		}
		
		
		/**
		 * Returns "totalCredits@classInstanceId" for the present attendance of a student in a month.
		 */
		public String getMonthlyReportData(int studentId, String subjectIds, String class_id, int month, int session_id) {
			String creditData = "SELECT credits , class_instance_id FROM attendance" + 
					" WHERE attendance" +
					" = 'P' AND subject_id IN ( " + subjectIds + " ) AND " + 
					"student_id = '" + studentId + "' " +
					" AND session_id = '" + session_id + "' AND month = '" + month + "'" +
					" AND class_instance_id IN ( " + class_id + " )";
			int class_instance_id = 0;
			int total_credits = 0;
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(creditData, null);
				if(cursor.moveToFirst()) {
					do {
						total_credits += cursor.getInt(0);
						class_instance_id = cursor.getInt(1);
					} while(cursor.moveToNext());
				}
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return total_credits + "@" + class_instance_id;
		}
		
		/**
		 * Returns the credits per class instance, or null when there are none.
		 */
		public HashMap<Integer,Integer> getTotalCredits(String subject_id, int user_id, String class_id, int month) {
			HashMap<Integer,Integer> totalCreditsMap = null;
			String subjectAllDetails ="SELECT credits , class_instance_id FROM creditmaster" + 
					" WHERE subject_id IN ( " + subject_id + " ) AND " + 
					"staff_id ='" + user_id + "'" +" AND class_instance_id IN ( "+ class_id +" ) AND month= '" + month + "'";
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(subjectAllDetails, null);
				if (cursor.moveToFirst()) {
					totalCreditsMap = new HashMap<>();
					int totalCredits = 0;
					do {
						totalCredits = cursor.getInt(0);
						totalCreditsMap.put(cursor.getInt(1), totalCredits);
					} while(cursor.moveToNext());
				}
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return totalCreditsMap;
		}
		
		
		public List<Integer> getMonths(String subject_id, int user_id, String class_id) {
			List<Integer> listMonth =new ArrayList<Integer>();
			String query="SELECT month FROM creditmaster";
			String where ="";
			if(subject_id != null && !subject_id.isEmpty() && subject_id.length() > 0) {
				where += " WHERE subject_id IN (" + subject_id + ") AND ";
				where += "staff_id ='" + user_id + "'" + " AND class_instance_id IN ( " + class_id + " ) ";
			}else {
				where += " WHERE staff_id ='" + user_id + "'" + " AND class_instance_id IN ( " + class_id + " ) ";
			}
			query+=where;
			query+=" GROUP BY month";
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						listMonth.add(cursor.getInt(0));
					} while (cursor.moveToNext()) ;
				}
				cursor.close();
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return listMonth;
		}
		
		public int getY2D(int subjectId, int staffId, int classInsId, int session_id) {
			int totalY2D = 0;
			
			String y2dQuery = "SELECT credits FROM creditmaster" +
					" WHERE subject_id = '" + subjectId + "' AND staff_id" + "" +
					" ='"+ staffId + "' AND class_instance_id ='"+ classInsId + "'" +
					" AND session_id ='"+ session_id + "'";
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(y2dQuery, null);
				if (cursor.moveToFirst()) {
					totalY2D = 0;
					do {
						totalY2D += cursor.getInt(0);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return totalY2D;
		}
		
		
		/**
		 * Returns "totalCredits@classInstanceId" for the present attendance of a student in a session.
		 */
		public String getStudentY2D(String subject_id, int staff_id, String class_id, int student_id, int session_id) {
			String creditData = "SELECT credits , class_instance_id FROM attendance" + 
					" WHERE subject_id IN ( " + subject_id + " ) AND staff_id" + "" +
					" ='" + staff_id + "' AND class_instance_id IN (" + class_id + ")" +
					" AND student_id = '" + student_id + "' AND attendance ='P'" +
					" AND session_id ='" + session_id + "'";
			int total_credits = 0;
			int class_instance_id = 0;
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(creditData, null);
				if(cursor.moveToFirst()) {
					do {
						total_credits += cursor.getInt(0);
						class_instance_id = cursor.getInt(1);
					} while(cursor.moveToNext());
				}
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return total_credits + "@" + class_instance_id;
		}
		
		public List<List<String>> getIndividualReportsMonthData(String subject_id, int user_id, String class_id, int student_id, int month, int session_id) {
			List<List<String>> creditMasterList = new ArrayList<List<String>>();
			String query = "SELECT attendance, attendance_date_time , credits , class_instance_id" + 
					" FROM attendance WHERE ";
			String where ="";
			if(subject_id != null && !subject_id.isEmpty() && subject_id.length() > 0) {
				where += "subject_id IN (" + subject_id + ") AND ";
				where += "staff_id ='" + user_id + "'" + " AND class_instance_id IN ( " + class_id + " )" + 
					  " AND student_id = '" + student_id + "'" + " AND month ='" + month + "'" +
					  "  " + " AND " + " " + "session_id = '" + session_id + "'";
			}else {
				where += "staff_id ='" + user_id + "'" + " AND class_instance_id IN ( " + class_id + " )" + 
					 	" AND student_id = '" + student_id + "'" + " AND month ='" + month + "'" + 
						"  " + " AND " + " " + "session_id = '" + session_id + "'"; 
			}
			query += where;
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						List<String> str = new ArrayList<String>();
						str.add(cursor.getString(0)); 
						str.add((cursor.getString(1)).substring(0, 10));
						str.add(cursor.getString(2));
						str.add(cursor.getInt(3) + "");
						creditMasterList.add(str);
					} while (cursor.moveToNext()) ;
				}
				cursor.close();
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return creditMasterList;
		}

        /*
         * Reads and rewrites the attendance, credit, message and playlist tables in the app's SQLite
         * database. Each helper method gets its own handle from openDatabase and passes it to
         * closeDatabase in a finally block if it is still open, so no method relies on a connection left
         * open by another. Attendance rows are matched by session id, class hour and a date prefix of
         * attendance_date_time. Credit totals are rebuilt from attendance, unsent messages are pushed to a
         * participant over RTC, and playlists live in play_list and play_list_items, with deletions
         * recorded in deleted_bin. Most methods catch exceptions, print them and return an empty list, -1
         * or null.
         */

		/**
		 * Runs three passes on one handle. It collects the distinct attendance session ids, copies
		 * each session's class_instance_id from session_class_instance onto its attendance rows,
		 * and then replaces every creditmaster row with totals recomputed from attendance.
		 */
		public void changeOfDataForClassInstaceIdfix(){
			SQLiteDatabase db = null;
			try {

				List<Integer> arr = new ArrayList<Integer>();

				ContentValues cv;
				int i =0;
				db = openDatabase();

				Cursor cur = db.rawQuery("SELECT DISTINCT session_id FROM attendance", null);
				if (cur.moveToFirst()) {
					do {
						arr.add(cur.getInt(0));
					} while (cur.moveToNext());
				}
				cur.close();

				// Only the first class_instance_id returned for a session is used. Sessions with
				// no row in session_class_instance keep their existing attendance values.
				for(i=0;i<arr.size();i++)
				{
					
					cur= db.query("session_class_instance", 
							new String[] { 
							"class_instance_id" }, 
							"session_id = " + "'" +arr.get(i) + "'", null, null,  null, null); 
					if (cur.moveToFirst()) {
						cv=new ContentValues();

						cv.put("class_instance_id", cur.getInt(0));
						db.update("attendance", cv, "session_id = "+ arr.get(i), null);
					}

					cur.close();
				} 
				
				
				
				List<List<Integer>> creditRows = new ArrayList<List<Integer>>();
				
				// The inner query keeps one row per attendance_date_time, so a lecture recorded
				// several times counts once. The outer query then sums credits per subject, staff
				// and class instance. For example, two rows at the same timestamp with 1 credit
				// each plus one row elsewhere with 2 credits give a sum of 3, not 4.
				String temp = "select subject_id, staff_id, class_instance_id, attendance_date_time," +
						"sum(credits), session_id from " +
								"(select subject_id, staff_id, class_instance_id, attendance_date_time,  credits, session_id" +
								" from attendance group by attendance_date_time) group by subject_id, staff_id," +
										" class_instance_id, staff_id" ;
						
				cur = db.rawQuery(temp,null);
				if(cur.moveToFirst()){
					do{
						List<Integer> temp1 = new ArrayList<Integer>();
						temp1.add(cur.getInt(0));temp1.add(cur.getInt(1));temp1.add(cur.getInt(2));
						// The month slot is filled with the literal 8, not with the fourth
						// selected column, so every rebuilt creditmaster row gets that same month
						// value.
						temp1.add(8);
						temp1.add(cur.getInt(4));
						temp1.add(cur.getInt(5));
						
						creditRows.add(temp1);
					}while(cur.moveToNext());
				} 
				cur.close();
				
				// creditmaster is emptied before the reinsert, so afterwards it holds only rows
				// derived from the attendance query above.
				db.execSQL("delete FROM creditmaster"); 
				
				for(i=0;i<creditRows.size();i++)
				{
					cv = new ContentValues();
					cv.put("subject_id", creditRows.get(i).get(0));
					cv.put("staff_id", creditRows.get(i).get(1));
					cv.put("class_instance_id", creditRows.get(i).get(2));
					cv.put("month", creditRows.get(i).get(3));
					cv.put("credits", creditRows.get(i).get(4));
					cv.put("session_id", creditRows.get(i).get(5));
					db.insert("creditmaster", null, cv);
				}

			} catch (Exception e) { 
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}

		
			
		}
		
		
		/**
		 * The date is used as a prefix: "%" is appended, so every timestamp that starts with it
		 * matches. The method returns the number of rows deleted, or -1 if the delete throws.
		 */
		public int deleteExistingAttendanceUsingSessionIdAndHourAndDate( int sessionId, String date, int hour){
			SQLiteDatabase database = openDatabase();
			try{
				String whereClause = " attendance_date_time LIKE ? AND " +
						" session_id = " + sessionId + " AND class_hour = " + hour ;
				
				 
				return database.delete("attendance", whereClause, new String[] { date + "%" });
			}catch(Exception e){
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return -1;
		}
		
		
		/**
		 * Each matching row becomes its first two columns joined by a space. An exception leaves
		 * the list with whatever was added before it.
		 */
		public  ArrayList<String> getExistingAttendanceUsingSessionIdAndHourAndDate(int sessionId,String Date, int classHour) {
			ArrayList<String> list = new ArrayList<String>();
			String query = "SELECT * FROM attendance" + 
					" WHERE attendance_date_time LIKE ? AND session_id = " + sessionId
					+ " AND class_hour = " + classHour ;
			Cursor cur;
			SQLiteDatabase database = null;
			try {  
				  database = openDatabase();       
				cur = database.rawQuery(query, new String[] { Date + "%" });
				if (cur.moveToFirst()) {
					do {
						list.add(cur.getString(0) + " " + cur.getString(1));
					} while (cur.moveToNext());
				}
				cur.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return list;
			
		}
		
		
		
		/**
		 * The grouping gives one entry per distinct lecture timestamp, formatted as "timestamp
		 * credits". subjectIds is pasted into an IN clause as a comma-separated list, and only
		 * when it is non-empty. Otherwise lectures of every subject for that staff member and
		 * session are returned.
		 */
		public ArrayList<String> getNumberOfLecturesOnDay(String date, String subjectIds,int staffId,int sessionId){
			SQLiteDatabase database = null;
			ArrayList<String> lecturesOnDay = new ArrayList<String>();
			String query = "SELECT attendance_date_time , credits"+ " FROM attendance" + 
			" WHERE attendance_date_time LIKE ? AND session_id = " + sessionId
			  + ((subjectIds != null && subjectIds.length() > 0) ?  (" AND subject_id IN ( " + subjectIds + " ) ") : "") + " AND staff_id = " + staffId  + " group by attendance_date_time" ;
			Cursor cur;
			try{
				database = openDatabase();				
				cur = database.rawQuery(query, new String[] { date + "%" });
				if (cur.moveToFirst()) {
					do {
						lecturesOnDay.add(cur.getString(0) + " " + cur.getString(1));
					} while (cur.moveToNext());
				}	
				cur.close();
			} catch (Exception exception) {
				exception.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return lecturesOnDay;
		}
		
		public void deleteAttendanceForDateTime(String dateTime) {
			SQLiteDatabase database = null;
			// Only the first two space-separated tokens (date and time) are rejoined for the exact
			// match, and any later tokens are dropped. Input without a space fails at index 1
			// inside the try, so the error is printed and nothing is deleted.
			String[] attendanceDateStringArr = dateTime.split(" ");
			try {
				database = openDatabase();
				String whereClause = " attendance_date_time = ?";
				database.delete("attendance", whereClause, new String[] { attendanceDateStringArr[0]
						+ " " + attendanceDateStringArr[1] });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}
		
		/**
		 * Selects messages addressed to recipientPortalUserId that still have status 0, and sends
		 * each one to ipAddress.
		 */
		public void sendStoredMessages(String ipAddress, int recipientPortalUserId) {
			Log.d("sendStoredMessages", "sendStoredMessages");
			SQLiteDatabase database = null; 
			try {
				database = openDatabase();
				Cursor cursor = database.query("messageDetails", new String[] { "mid",
						"messagefrom", "messageto", "messagedate", "subject", "content",
						"status" }, "messageto = "+recipientPortalUserId+" and status=0", null, null, null,
						null);
				if (cursor != null) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						// The payload is "2:" followed by the message id, the current teacher's
						// portal user id, the subject and the content, separated by "@|@|". For
						// example, id 5 from portal user 12 becomes
						// "2:5@|@|12@|@|subject@|@|content". The status column is not changed
						// here.
						RTCUtilities.sendMessageToLocalParticipantWithIp(ipAddress, "2:"
								+ cursor.getInt(0) + "@|@|"
								+ HomeScreen.teacher.getPortalUserId() + "@|@|"
								+ cursor.getString(4) + "@|@|"
								+ cursor.getString(5));
						cursor.moveToNext();
					}
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}
		
		
		/**
		 * Links one content item to a playlist and returns the row id that insert reports, which
		 * is -1 when the insert fails.
		 */
		private long insertDataIntoPlayListItemsTable(int contentId, int listId){
			ContentValues contentValues = new ContentValues();
			contentValues.put("content_id", contentId);
			contentValues.put("list_id", listId);
			SQLiteDatabase database = openDatabase();
			long rowId = database.insert("play_list_items", null, contentValues);
			if (database != null && database.isOpen()){
				closeDatabase(database);
			}
			return rowId;
		}
		
		/**
		 * There is no catch, so a failed delete propagates to the caller after the handle is
		 * closed. On success it returns how many links were removed.
		 */
		public int deleteContentIdFromPlaylistItems(int listId, int contentId){
			SQLiteDatabase database = openDatabase();
			try{
				String whereClause = "list_id=? AND content_id=?";
				String[] val = {listId + "", contentId + ""};
				return database.delete("play_list_items", whereClause, val);
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
		}
		
		
		/**
		 * This function is used to insert details about the playlist into the 'play_list' table
		 * @param playList the name of the display list
		 * @param binType the bin type of the list
		 * @return the row id of the inserted row, or -1 on failure
		 */
		public int insertIntoPlayListTable(String playList, int binType){
			SQLiteDatabase database = openDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put("list_name", playList);
			contentValues.put("bin_type_id", binType);
			contentValues.put("created_at", Utilities.getTime());
			return (int) database.insert("play_list", null, contentValues);
		}
		
		
		/**
		 * Each play_list row for the id replaces any deleted_bin entry with the same name and bin
		 * type with a fresh entry marked posted_to_cloud "0". The playlist row and its item links
		 * are then deleted. Exceptions propagate to the caller.
		 */
		public void deleteDataFromPlayList(int listId){
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				Cursor  cur = database.rawQuery("select * from play_list where list_id=" + listId, null);
				while(cur.moveToNext()){
					String listName = cur.getString(cur.getColumnIndex("list_name"));
					String binType = cur.getString(cur.getColumnIndex("bin_type_id"));
					String whereClause = "list_name=? AND bin_type_id = ?"; 
					database.delete("deleted_bin", whereClause,
							new String[] { String.valueOf(listName), String.valueOf(binType) });
					ContentValues contentValues = new ContentValues();
					contentValues.put("list_name", listName); 
					contentValues.put("bin_type_id", binType);
					contentValues.put("posted_to_cloud", "0");
					database.insert("deleted_bin", null, contentValues);
				} 
				database.delete("play_list", "list_id=" + listId, null);
				database.delete("play_list_items", "list_id=" + listId, null);
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
		}
		
		/**
		 * Removes every deleted_bin entry with this list name, whatever its bin type.
		 */
		public void deleteDeletedBinDetails(String listName){
			SQLiteDatabase database = openDatabase();
			try{
				database.delete("deleted_bin", "list_name= ?", new String[] { String.valueOf(listName) });
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
		}
		
		// Returns a cursor over the content ids of the given playlist, or null if it has none
		private Cursor getPlayListItem(int listId){
			
			String query = "SELECT  content_id " +
					" FROM play_list_items " +
					"WHERE list_id = " + listId;
			Cursor cur;
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				cur = database.rawQuery(query, null);
				if(cur.moveToFirst()){
					return cur;
				}
			}catch(Exception exception){
				exception.printStackTrace();
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return null;
		}
		
		/**
		 * Returns the playlist's content ids as strings: an empty list when it has none, and null
		 * when the query throws.
		 */
		private ArrayList getPlayListItemDetails(int listId){
			ArrayList<String> playListItem = new ArrayList<String>();
			String query = "SELECT  content_id " +
			" FROM play_list_items " +
			"WHERE list_id = " + listId;
			Cursor cur;
			SQLiteDatabase database = null;
			try{
				database = openDatabase();		
				cur = database.rawQuery(query, null);
				if(cur.moveToFirst()){
					do{
						playListItem.add(cur.getString(cur.getColumnIndex("content_id")));
						}while(cur.moveToNext());
				}
				return playListItem;
			}catch(Exception exception){
				exception.printStackTrace();
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return null;	
		}
		
		/**
		 * True as soon as play_list_items holds any row, whichever playlist it belongs to.
		 */
		private boolean getPlayListAssociatedOrNot(){
			boolean listAssociated = false;
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				Cursor cur1 = database.rawQuery("SELECT  * from play_list_items",null);
				if(cur1 != null && cur1.getCount() > 0){
					listAssociated = true;
				}
				return listAssociated;
			}catch(Exception exception){
				exception.printStackTrace();
			}catch(Throwable throwable){
				return false;
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return false;
		}
		
		
		/**
		 * Returns a cursor already positioned on the first deleted_bin row, or null when the table
		 * is empty or the query throws.
		 */
		public Cursor getDeletedBinList(){
			String query = "SELECT  * " +
					" FROM deleted_bin ";
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				Cursor cur = database.rawQuery(query, null);
				if(cur.moveToFirst()){
					return cur;
				}
			}catch(Exception exception){
				exception.printStackTrace();
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return null;
		}
		
		
		
		public Cursor getPlayList(String[] binType){
			
			// Builds the IN list from the first one or two entries only. For example, {"1"} gives
			// "(1)" and {"1","3","4"} gives "(1,3)". An empty array fails at index 0 before the
			// try.
			String arrayStatement = "(" + binType[0];
			if(binType.length == 1){
				arrayStatement += ")";
			}else{
				arrayStatement += "," + binType[1] + ")";
			}
			
			String query = "SELECT  *  " +
					" FROM play_list " +
					"WHERE bin_type_id IN " +arrayStatement;
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				Cursor cur = database.rawQuery(query, null);
				if(cur.moveToFirst()){
					return cur;
				}
			}catch(Exception exception){
				exception.printStackTrace();
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return null;
		}

		private long updateAttachedFileDetails(
											String attachmentDetails,
											String content_filepath,
											int toTableType,
											int attachedPageNo,
											int attachmentType,
											ArrayList<String> attachmentPaths
											) {
			ContentValues values = new ContentValues();
			
	        SQLiteDatabase db = openDatabase();
	        
	        String getQueryString = "SELECT attached_content_name FROM attachment_details_details WHERE content_name=? AND to_content_type=? AND page_no=? AND attachment_type=?";
	        String[] queryArgs = new String[] {
	        		String.valueOf(content_filepath),
	        		String.valueOf(toTableType),
	        		String.valueOf(attachedPageNo),
	        		String.valueOf(attachmentType)
	        };
	        
	        try {
	        	Cursor cursor = db.rawQuery(getQueryString, queryArgs);
	        	if (cursor.moveToFirst())
	            {
	    	        do
	                {
	    	        	String path = cursor.getString(cursor.getColumnIndex("attached_content_name"));
	    	        	if(attachmentPaths.contains(path)) { //already present update so removing
	    	        		attachmentPaths.remove(path);
	    	        	}
	    	        	
	                }
	                while (cursor.moveToNext());
	            }
	        	
	        	values.put("content_name", content_filepath);
	        	values.put("to_content_type",toTableType);
	        	values.put("page_no",attachedPageNo);
	        	values.put("attachment_type",attachmentType);
	        	for(int i=0;i<attachmentPaths.size();i++){
			        values.put("attached_content_name",attachmentPaths.get(i));
			        db.insert("attachment_details_details", null, values);
	        	}
		         
	        }catch (Exception e) {
			}
			
			return 0L;
			
		}
		
		public boolean checkExamPostedOrNot(String examId) {
			boolean isExamPosted = false;
			SQLiteDatabase db = null;
			String  selectAnswerQuery= "SELECT * FROM answertable WHERE exam_id = ? AND posted = '0'";
			try {
				db = openDatabase();
				Cursor cursor = db.rawQuery(selectAnswerQuery, new String[] { String.valueOf(examId) });
				if (cursor != null && cursor.getCount()>0) {
					isExamPosted = true;
				}
			} catch (Exception e) {
				
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			
			return isExamPosted;
		}

		public int getTotalCreditsForAClass(String subjectIds, String classInstanceIds, int sessionId) {
			String query = "SELECT  credits FROM creditmaster WHERE subject_id IN ( " + subjectIds + " )    AND session_id = '"
					+ sessionId + "' AND class_instance_id IN ( " + classInstanceIds + " )";
			int credits = 0;
			SQLiteDatabase db = null;
			try {
				db = openDatabase();
				Cursor cursor = db.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						credits = cursor.getInt(0);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			return credits;
		}
		
		private synchronized LinkedHashMap<String,ArrayList<Subject>> getContentBookWithBinName() {
			SQLiteDatabase db = null;
			LinkedHashMap<String, ArrayList<Subject>> mapBooks = new LinkedHashMap<String, ArrayList<Subject>>();
			
			int[] colorCodes= {R.drawable.bg_text_rounded_red,R.drawable.bg_text_rounded_blue,
					R.drawable.bg_text_rounded_green,R.drawable.bg_text_rounded_brown};
			
			try {
				
				db=openDatabase();
				
				String  query= "SELECT contents.content_id , contents.content_description,contents.author," +
						"contents.content_filename,contents.keywords,contents.institution_id,contents.class_instance_id," +
						"contents.staff_id,contents.created_at,contents.updated_at,contents.version,contents.vaporize," +
						"contents.encryption_status,contents.content_coverpage_filename,contents.encryption_salt," +
						"contents.encryption_version," +
						"play_list.list_name,play_list.list_id "+
						"  FROM contents LEFT JOIN play_list_items" +
						" ON contents.content_id = play_list_items.content_id" +
						" LEFT JOIN play_list ON play_list.list_id = play_list_items.list_id"+
						" WHERE contents.content_type_id = '1'"+
						" order by play_list.list_id asc";
				Cursor cursor = db.rawQuery(query, null);

				if (cursor != null && cursor.moveToFirst()) {
					int colorIndex = 0;
					do {
						ArrayList<Subject> subjectList = new ArrayList<Subject>();
						String filename = cursor.getString(3);
						if(filename!=null && !filename.equalsIgnoreCase("")){
							Subject subject = new Subject();
							subject.setId(cursor.getInt(0));
							subject.setName(cursor.getString(1));
							subject.setVaporize(cursor.getString(11));
							subject.setEncryptionStatus(cursor.getString(12));
							subject.setCoverPageFileName(cursor.getString(13));
							subject.setFilePath(ParamDefaults.CONTENTDIRECOTY+HomeScreen.portalUserId
									+"/"+filename);
							subject.setFileType(filename.substring(filename.lastIndexOf(".")+1));
							int binId = cursor.getInt(17);
							String binName = cursor.getString(16);
							// content that is in no bin goes to the "Others" bin
							binName = binName==null ? "-1`Others" : binId+"`"+binName;
							if(binName.length()<=0){
								binName = "-1`Others";
							}
							if(mapBooks.containsKey(binName)){
								//save to same list
								if(colorIndex!=0){
									subject.setColor(colorCodes[colorIndex-1]);
								}else{
									subject.setColor(colorCodes[colorIndex]);
								}
								subjectList.add(subject);
								ArrayList<Subject> booksList = mapBooks.get(binName);
								booksList.addAll(subjectList);
								
								mapBooks.put(binName, booksList);
								
							}else{
								//place in map as a new list
								subject.setColor(colorCodes[colorIndex]);
								colorIndex++;
								if(colorIndex>=colorCodes.length){
									colorIndex=0;
								}
								subjectList.add(subject);
								mapBooks.put(binName, subjectList);
							}
							
						}
						
					} while (cursor.moveToNext());

				}
				
			} catch (Exception t) {
				t.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			return mapBooks;

		}
		
		public int deletePulse(String pulseId) {
			int rowsDeleted = 0;
			
			SQLiteDatabase db = openDatabase();
			try {
				String[] whereArgs = new String[] { String.valueOf(pulseId) };
				rowsDeleted = db.delete("pulse_questions", "pulse_question_id = ?", whereArgs);
				rowsDeleted+=db.delete("pulseResultTable", "pulse_question_id = ?", whereArgs);
				rowsDeleted+=db.delete("pulseTransactionTable", "pulse_question_id = ?", whereArgs);
				
			} catch (Exception e) {
			}finally {
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			
			return rowsDeleted;
		}
		
		public int deleteExamAndAnswers(String examId) {
			int rowsDeleted = 0;
			
			SQLiteDatabase db = openDatabase();
			try {
				String[] whereArgs = new String[] { String.valueOf(examId) };
				rowsDeleted = db.delete("QuestionTable", "exam_id = ?", whereArgs);
				rowsDeleted+=db.delete("ResultTable", "exam_id = ?", whereArgs);
				rowsDeleted+=db.delete("answertable", "exam_id = ?", whereArgs);
				rowsDeleted+=db.delete("examsTable", "exam_id = ?", whereArgs);
			} catch (Exception e) {
			}finally {
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			
			return rowsDeleted;
		}
	
		public String getPortalUserIdForStudentId(String studentId) {
			String portalUserId = null;
			SQLiteDatabase db = openDatabase();
			String getSubjectID = " SELECT * from students WHERE student_id = ?";
			try {
				Cursor cursor = db.rawQuery(getSubjectID, new String[] { String.valueOf(studentId) });
				if(cursor.moveToFirst()){
					portalUserId = cursor.getString(cursor.getColumnIndex("portal_user_id")).trim();
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			return portalUserId;
		
		}
		
		public String getStudentIdForPortalUserId(String portalUserId) {
			String studentId = null;
			SQLiteDatabase db = openDatabase();
			String getSubjectID = " SELECT * from students WHERE portal_user_id = ?";
			try {
				Cursor cursor = db.rawQuery(getSubjectID, new String[] { String.valueOf(portalUserId) });
				if(cursor.moveToFirst()){
					studentId = cursor.getString(cursor.getColumnIndex("student_id")).trim();
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			return studentId;
		
		}

		public String getStaffIdForPortalUserId(String portalUserId) {
			String staffId = null;
			SQLiteDatabase db = openDatabase();
			String getSubjectID = " SELECT * from staff WHERE portal_user_id = ?";
			try {
				Cursor cursor = db.rawQuery(getSubjectID, new String[] { String.valueOf(portalUserId) });
				if(cursor.moveToFirst()){
					staffId = cursor.getString(cursor.getColumnIndex("staff_id")).trim();
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			return staffId;
		
		}
		
		public ArrayList<AttachmentDetailsPojo> getAttachmentDetails(int contentType, String content_filepath, int record_id,
				int play_position,int attachment_type) {
			ArrayList<AttachmentDetailsPojo> attachmentDetailsList = new ArrayList<AttachmentDetailsPojo>();
			 
			SQLiteDatabase db = openDatabase();
			
			String getQueryString = "SELECT * FROM attachment_details_details WHERE content_name=? AND to_content_type=? AND attachment_type=? AND page_no=? ";
			String[] queryArgs = new String[] {
					String.valueOf(content_filepath),
					String.valueOf(contentType),
					String.valueOf(attachment_type),
					String.valueOf(play_position)
			};
			
			try {
				Cursor cursor = db.rawQuery(getQueryString, queryArgs);
				if (cursor.moveToFirst())
	            {
	    	        do
	                {
	    	        	AttachmentDetailsPojo attachment = new AttachmentDetailsPojo();
	    	        	attachment.setAttachedContentType(cursor.getInt(cursor.getColumnIndex("to_content_type")));
	    	        	attachment.setAttachedFileName(cursor.getString(cursor.getColumnIndex("content_name")));
	    	        	attachment.setAttachedPageNo(cursor.getInt(cursor.getColumnIndex("page_no")));
	    	        	int attach_type = cursor.getInt(cursor.getColumnIndex("attachment_type"));
	    	        	attachment.setAttachmentType(attach_type);
	    	        	String attach_path = cursor.getString(cursor.getColumnIndex("attached_content_name"));
	    	        	attachment.setAttachmentContentPath(attach_path);
        	        	if(attach_type==1){// named by the title of the attached content
        	        		String name = getContentTitleFromContentFileNAme(attach_path);
    	        			attachment.setAttachmentContentName(name);
        	        	}else if(attach_type==2){// named by its path
        	        		attachment.setAttachmentContentName(attach_path);
        	        	}

	    	        	attachmentDetailsList.add(attachment);
	    	        		
	                }
	                while (cursor.moveToNext());
	            }

		        }catch (Exception e) {
				}finally{
					if(null != db && db.isOpen()){
					 closeDatabase(db);
				    }
			    }
			
			
			return attachmentDetailsList;
			
		}
		
		private void insertBinDetailsFromPortal(JSONArray array) {
			SQLiteDatabase db = openDatabase();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj;
				try {
					obj = array.getJSONObject(i);
					if(!getBinDetails(obj.getString("bin_name"),obj.getString("bin_type_id"))){
						ContentValues listcontent = new ContentValues();
						int bin_id = obj.getInt("bin_id");
						listcontent.put("list_id", bin_id);
						listcontent.put("list_name", obj.getString("bin_name"));
						listcontent.put("bin_type_id", obj.getString("bin_type_id"));
						
						if(obj.has("created_at")){
							listcontent.put("created_at", obj.getString("created_at"));
						}else{
							listcontent.put("created_at", Utilities.getTime());
						}
						if(obj.has("list_portal_id")){
							listcontent.put("list_portal_id", obj.getString("list_portal_id"));
						}
						db.insert("play_list", null, listcontent);
						
						
						if(!obj.getString("content_ids").isEmpty()){
							String [] content_ids = obj.getString("content_ids").split(",");
							for(int j=0; j<content_ids.length;j++){
								ContentValues values = new ContentValues();
								values.put("content_id",content_ids[j]);
								values.put("list_id", bin_id);
								db.insert("play_list_items", null, values);
							}
						}
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
		}
		
		private Boolean getBinDetails(String binName,String bintypeId) {
			SQLiteDatabase db = openDatabase();
			Boolean binExist= false;
			Cursor cursor=null;
			try {
				String query = " SELECT * from play_list WHERE list_name = ? AND bin_type_id = ?";
				cursor = db.rawQuery(query, new String[] { String.valueOf(binName), String.valueOf(bintypeId) });
				if(cursor!=null){
					if (cursor.moveToFirst()) {
						do {
							binExist= true;
						} while (cursor.moveToNext());
					}
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}

			return binExist;
		}
		
		private void addUserDetails(JSONObject data){
			SQLiteDatabase db = openDatabase();
			try {

				ContentValues initialValues = new ContentValues();
				initialValues.put("portal_user_id", data.getString("user_id"));
				initialValues.put("user_name", data.getString("user_name"));
				initialValues.put("e_mail", data.getString("email"));
				initialValues.put("name", data.getString("real_name"));
				initialValues.put("user_photo_path", data.getString("user_photo_filename"));
				
			      long result = db.insert("user_details",null, initialValues);
			      
			      if(result ==-1){
			    	  int portal_user_id = Integer.parseInt(data.getString("user_id"));
			    	  db.update("user_details", initialValues, "portal_user_id = "+portal_user_id, null);
			      }

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		public User getUserDetails(String portalUserId) {
			User user = new User();
			SQLiteDatabase db = openDatabase();
			String getUserDetails = "SELECT * FROM user_details WHERE portal_user_id = ?";
			
			Cursor c = db.rawQuery(getUserDetails, new String[] { String.valueOf(portalUserId) });
			if (c.moveToFirst()) {
				user.seteMail(c.getString(c.getColumnIndex("e_mail")));
				user.setIsActive(c.getString(c.getColumnIndex("is_active")));
				user.setIsPasswordChanged(c.getString(c.getColumnIndex("is_password_changed")));
				user.setName(c.getString(c.getColumnIndex("name")));
				user.setPassword(c.getString(c.getColumnIndex("password")));
				user.setPortalUserId(c.getString(c.getColumnIndex("portal_user_id")));
				user.setUserName(c.getString(c.getColumnIndex("user_name")));
				user.setUserPhotoPath(c.getString(c.getColumnIndex("user_photo_path")));
				
				
				String query  = "SELECT * FROM institution";
				Cursor cursorLib = db.rawQuery(query, null);
				if(cursorLib.moveToFirst()){
					user.setIsAssociatedToInstitute(true);
				}
				
			}

			return user;
		}
		
		 private String getContentTitleFromContentFileNAme(String path){

				SQLiteDatabase db=openDatabase();
	          String res = "";
	          Cursor cursor; 
	          String file_name = "";
	          if(path.contains("'")) { //contains an apostrophe '
	             	file_name = path.substring(0, path.indexOf("'"));//take path before ' to avod incorrect value
	          } else {
	             	file_name = path;
	          }
	      
	          String qry = "SELECT content_description FROM contents WHERE content_filename LIKE ?";
	          try {
	                  cursor = db.rawQuery(qry, new String[] { file_name });
	              if (cursor.moveToNext()) {
	                 res = cursor.getString(cursor.getColumnIndex("content_description"));
	              }

	          } catch (Throwable e) {
	    	          res = "";
	          }
	          finally{
	        	  closeDatabase(db);
			    }
	          return res;

	      }	
    }
}
