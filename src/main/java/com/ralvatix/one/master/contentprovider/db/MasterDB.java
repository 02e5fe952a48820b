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

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;
import com.ralvatix.one.master.contentprovider.db.pojo.ContentDetails;
import com.ralvatix.one.master.teacher.quiz.QuizDataClass;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.reader.books.Subject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
     */
    private static Context mContext;
    /**
     * The single shared instance; null until the first getInstance call and again after deleteDb.
     */
    private static MasterDB masterDB;
    private String foregroundTaskPackageName;
    private DataBaseHelper dbHelper;
    private String currentDateandTime = "";
    private static final int COVERPAGE_CACHE_SIZE = 512 * 1024; // 512k
    /**
     * Cached dictionary handle, kept in a static field so it outlives deleteDb and is reused by
     * every later getInstanceOfDictionary call.
     */
    private static SQLiteDatabase db_dict;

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

    public String getItemOnCursor(int columnNumber, String where) throws JSONException {
        if (dbHelper != null) {
            return dbHelper.getItemOnCursor(columnNumber, where);
        }
        return null;
    }

    public String checkTableExist(String where) throws JSONException {
        if (dbHelper != null) {
            return dbHelper.checkTableExist(where);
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

    public HashMap<Integer, List<String>> getSubjectIDsForVideos(int ClassInstanceID, int VideoID, List<String> classInstanceids) throws JSONException {
        if (dbHelper != null)
            return dbHelper.getSubjectIDsForVideos(ClassInstanceID, VideoID, classInstanceids);
        return null;
    }

    public List<String> getClassInstanceIdsFromClassinstancetable(int Classid) throws JSONException {
        if (dbHelper != null)
            return dbHelper.getClassInstanceIdsFromClassinstancetable(Classid);
        return null;
    }

    /**
     * 0 when no helper is present; otherwise the helper chooses the lookup using isIndividual and
     * GroupID.
     */
    public int getPerviousQuizIdFromSessionId(int SessionID, int ClassInstanceID, boolean isIndividual, int GroupID) {
        if (dbHelper != null)
            return dbHelper.getPerviousQuizIdFromSessionId(SessionID, ClassInstanceID, isIndividual, GroupID);
        return 0;
    }

    public int getQuizIdFromSessionId(String where, int id, int QuestionId) {
        if (dbHelper != null)
            return dbHelper.getQuizIdFromSessionId(where, id, QuestionId);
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
     * 0 when no helper is present; Status is passed through as a boxed Boolean, so a null value
     * reaches the helper unchanged.
     */
    public int UpdateResultQuiz(int SessionID, int GroupID, int UserID, Boolean Status) {
        if (dbHelper != null) return dbHelper.UpdateResultQuiz(SessionID, GroupID, UserID, Status);
        return 0;
    }

    public int UpdateQuizDetila(int SessionID, int GroupID, int QuestionID, String Status) {
        if (dbHelper != null) return dbHelper.UpdateQuizDetila(SessionID, GroupID, QuestionID, Status);
        return 0;
    }

    public HashMap<Integer, QuizDataClass> getQuizDetails(int QuizID) {
        if (dbHelper != null) return dbHelper.getQuizDetails(QuizID);
        return null;
    }

    /**
     * Forwards all five arguments in order, QuestonID last; 0 without a helper.
     */
    public int UpdateOrInstertResultQuizRound(int SessionID, int GroupID, int round, Boolean Status,int QuestonID) {
        if (dbHelper != null) return dbHelper.UpdateOrInstertResultQuizRound(SessionID, GroupID, round, Status,QuestonID);
        return 0;
    }

    public List<QuizDataClass> getQuizResult(int QuizID) {
        if (dbHelper != null) return dbHelper.getQuizResult(QuizID);
        return null;
    }

    public List<QuizDataClass> getQuizResultForGroup(int GroupID, int id) {
        if (dbHelper != null) return dbHelper.getQuizResultForGroup(GroupID, id);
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

    public int getPulseTransactionsID(String selection, String sortOrder) throws JSONException {
        if (dbHelper != null)
            return dbHelper.getPulseTransactionsID(selection, sortOrder);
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
     * Returns the helper's array for this session and class instance, or null without a helper.
     */
    public String[] getFlickerData(int currentSessionID, int currentClassInstanceID) {
        if (dbHelper != null) {
            return dbHelper.getFlickerData(currentSessionID, currentClassInstanceID);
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
    public boolean UpdateDefaultCluster(String ClusterName,int status){
        if (dbHelper != null) {
            try{
                return dbHelper.UpdateDefaultCluster(ClusterName,status);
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
    public boolean insertAllGroupData(Integer clusterKey, ContentValues values, List<String> studentID,
                                      List<Integer> studentName, List<Integer> column_id, List<Integer> studentIDForRadioGrp, List<Integer> recordCount){
        if (dbHelper != null) {
            try {
                return dbHelper.insertAllGroupData(clusterKey,values,studentID,studentName,column_id,studentIDForRadioGrp,recordCount);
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
    public void UpdateClusterDetails(Integer clusterKey, List<Integer> studentIDs, HashMap<String, String> columnIDs){
        if (dbHelper != null) {
            try {
                dbHelper.UpdateClusterDetails(clusterKey,studentIDs,columnIDs);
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
     * 0 on failure, so a failed lookup looks like a user with no warnings.
     */
    public int getViolationWarningCount(int userId) {
        if (dbHelper != null) {
            try {
                return dbHelper.getViolationWarningCount(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
    /**
     * Null on a missing helper or any exception.
     */
    public List<String> getWiFiCredentials(String sessionId){
        if(dbHelper != null){
            try{
                return dbHelper.getWiFiCredentials(sessionId);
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
}
