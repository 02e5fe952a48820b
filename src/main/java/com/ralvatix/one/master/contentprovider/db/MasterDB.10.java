/*
 * Reads a local SQLite database for the teacher screens and for sync. It looks up the subjects a
 * staff member teaches in a session, maps content and playlist rows to MultiMedia objects, and
 * builds the students of a session. It also gathers content, room and pulse question ids, and
 * unposted pulse transactions with their results, as JSON. Each method gets a handle from
 * openDatabase, runs its queries and passes the handle to closeDatabase when done, so no
 * connection stays open between calls. Several methods read the static HomeScreen.portalUserId and
 * HomeScreen.masterDB, so those must be set before the methods run.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.userinfo.User;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.teacher.multimedia.activity.MultiMedia;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterDB {

	private class DataBaseHelper extends SQLiteOpenHelper {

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
			String whereClause = "subject_id = " + subjectID;
			return whereClause;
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
		private boolean checkPortalUserId(int sessionid, int refid) {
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
						"session_id = " + sessionid
                                + " AND user_id = "
                                + refid, null, null, null, null);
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
    }
}
