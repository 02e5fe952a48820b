/*
 * Keeps the app's local SQLite store: an inner SQLiteOpenHelper brings the schema up to date in
 * onUpgrade and wraps each write in a counted open/close. Writers call openDatabase, do their
 * insert or update, then call closeDatabase in a finally block. The connection is closed only when
 * the last open user releases it, so nested or concurrent writers share one handle. Incoming JSON
 * batches are sent to a table-specific insert method chosen by a numeric content type. Content
 * updates also remove local files that are stale once a content's filename changes.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterDB {
	/**
	 * Timestamp taken from Utilities.getTime() just before a pulse row is written; it fills both
	 * created_at and updated_at of that row.
	 */
	private String currentDateandTime = "";

	/**
	 * Open helper that upgrades the schema and is the single owner of the reference-counted
	 * database handle.
	 */
	private class DataBaseHelper extends SQLiteOpenHelper {

		/**
		 * Number of openDatabase calls not yet matched by closeDatabase; it is changed only inside
		 * the synchronized open/close pair.
		 */
		private int activeDatabaseCount = 0;

		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			if (newVersion > oldVersion) {
                // Each block below runs when the stored version is older than its threshold, so an
                // install several versions behind gets every block it missed, in the order
                // written.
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
                    // When upgrading from below 24, the version-30 block above has already created
                    // groupsofstudent, so IF NOT EXISTS keeps that layout and this statement adds
                    // nothing.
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

	}

}
