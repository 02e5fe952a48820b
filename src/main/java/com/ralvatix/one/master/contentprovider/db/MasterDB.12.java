/*
 * Wraps the app's SQLite database: an inner SQLiteOpenHelper subclass holds every accessor, and
 * each method opens its own connection with openDatabase, runs one query or a batch of writes, and
 * in most cases closes the connection with closeDatabase in a finally block. The methods cover
 * listing contents, managing student groups and their participants, storing and filtering ticker
 * messages, and inserting, updating or deleting sessions, subjects, class instances and content
 * files from JSON arrays. No state is shared between calls apart from the database itself. Errors
 * are caught and printed rather than thrown, so callers receive partial lists, 0 or -1 instead of
 * exceptions.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.books.Subject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MasterDB
 * 
 * database access wrapper class supporting insert, update, and retrieval
 * methods that abstract the database implementation details
 */
public class MasterDB {

	/**
	 * Every call opens a fresh connection and closes it when done. A caller therefore never holds
	 * an open database across two calls, and the order of calls matters only through the rows they
	 * leave behind.
	 */
	private class DataBaseHelper extends SQLiteOpenHelper {

		/**
		 * Method retrieves the information of all contents matching the given where clause
		 * 
		 * @return ArrayList<Subject> - the list containing the details of contents.
		 */
		public ArrayList<Subject> getAllContentDetails(String session_id, String [] cIds, boolean filterBySubject) {
			
			// The session_id argument is not a value. It is appended verbatim after WHERE, so the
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
				String query ="SELECT * FROM contents WHERE " + session_id;
				
				Cursor rs = db.rawQuery(query, null);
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
				database.close();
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
				database.close();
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
					HomeScreen.mTaskHandler.sendEmptyMessage(403);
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
	}
}
