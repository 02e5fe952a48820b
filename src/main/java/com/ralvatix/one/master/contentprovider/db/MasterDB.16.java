/*
 * Stores exam content in a local SQLite database and reads it back. Questions, sections and
 * subsections are inserted from ExamData objects, and questions, answer options, exam ids and
 * session user ids are returned as lists, a comma-joined string or a JSONArray. All work sits in
 * the private DataBaseHelper inner class, whose methods share no fields. Each method gets its own
 * handle from openDatabase and passes it to closeDatabase in a finally block when it is non-null
 * and still open, so the calls need no particular order. Exceptions are caught and printed only,
 * so callers see an empty, partial or null result instead of an error.
 */
package com.ralvatix.one.master.contentprovider.db;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.ralvatix.one.exam.result.datastructure.ExamData;
import com.ralvatix.one.master.contentprovider.db.pojo.QuestionPerformanceDataPojo;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MasterDB {

	/**
	 * Every method here opens and closes its own database handle, so one call's open handle is
	 * never reused by the next.
	 */
	private class DataBaseHelper extends SQLiteOpenHelper {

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
			JSONArray paramString = new JSONArray(examIds);
			return paramString;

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
				throw rethrow$(th);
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
					values.put("question_section_id",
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
				throw rethrow$(th);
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
				throw rethrow$(th);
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

	}

}
