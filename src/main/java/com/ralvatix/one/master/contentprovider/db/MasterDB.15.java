/*
 * Runs SQLite lookups and writes for a dictionary, bookmarks, messages and exam records, all
 * through one inner helper class. Nearly every method gets a handle from openDatabase, runs a raw
 * query, insert or delete, and passes the handle to closeDatabase in a finally block, so the
 * methods do not depend on each other's call order. The dictionary lookup instead reads the shared
 * static db_dict field. Errors are caught inside each method and turned into a default result such
 * as false, 0, -1, "not found" or empty lists. Exam list methods return parallel column lists that
 * callers read by position.
 */
package com.ralvatix.one.master.contentprovider.db;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.ralvatix.one.exam.result.datastructure.ExamData;
import java.util.ArrayList;
import java.util.List;

public class MasterDB {
	/**
	 * Static, so it is shared by every instance; get_meaning queries it directly, and nothing
	 * shown here assigns or closes it.
	 */
	private static SQLiteDatabase db_dict;

	private class DataBaseHelper extends SQLiteOpenHelper {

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

	}
}
