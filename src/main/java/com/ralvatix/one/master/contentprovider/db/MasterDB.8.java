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
 */
package com.ralvatix.one.master.contentprovider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.ralvatix.one.master.teacher.HomeScreen;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outer holder; all of the database work is in the inner helper class below.
 */
public class MasterDB {

	/**
	 * Inner (non-static) helper; every method relies on openDatabase and closeDatabase to get and
	 * release the handle it works on.
	 */
	private class DataBaseHelper extends SQLiteOpenHelper {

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

	}

}
