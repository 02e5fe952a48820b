/*
 * Keeps teacher-side classroom data in a local SQLite database: unseen violation records and the
 * students they name, quiz settings, per-question and per-round quiz scores, book ids and pulse
 * question versions for sync. Every query method follows the same pattern: it gets a handle from
 * openDatabase, runs a raw query or update, prints and swallows any exception, and hands the
 * handle back through closeDatabase in a finally block. Because errors are swallowed, callers see
 * only a default (0, -1, null or an empty or partial list), never an exception. Round scoring ties
 * these together: per-question results are adjusted in QuizResultsTable, round totals are
 * accumulated or created in QuizRoundResultsTable, and the two result readers rank those totals.
 */
package com.ralvatix.one.master.contentprovider.db;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.quiz.QuizDataClass;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outer holder for the database helper; no state of its own is shown here.
 */
public class MasterDB {

    /**
     * Helper whose methods each open and close their own database handle, so no connection or
     * cursor state is kept between calls.
     */
    private class DataBaseHelper extends SQLiteOpenHelper {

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

    }
}
