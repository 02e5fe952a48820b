/*
 * Copies records into local SQLite tables for pulse questions, class instances, classes,
 * institutions, subjects and contents; the records arrive as JSON arrays or as content detail
 * objects. Every write method follows the same path: it opens a handle through openDatabase, maps
 * each source field onto a column in one ContentValues, inserts or updates the row, then closes
 * the handle in a finally block through closeDatabase. Any exception is caught and printed inside
 * the method, so callers never receive the declared JSONException. The methods share no state
 * besides the database, so they can be called on their own in any order.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.ralvatix.one.master.contentprovider.db.pojo.ContentDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterDB {

	/**
	 * The table writers live on this private SQLiteOpenHelper subclass, so they can only be
	 * reached from inside MasterDB; each writer opens and closes its own handle and keeps none in
	 * a field.
	 */
	private class DataBaseHelper extends SQLiteOpenHelper {
		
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
		
	}
}
