/*
 * Stores exam answers and download/push status in SQLite and turns them into data for upload and
 * for reports. Each method of the nested helper opens the database, runs one query or write, and
 * closes the handle in a finally block, so no connection is kept between calls. Rows in
 * answertable carry a posted flag: isExamHeld and examServerData look only at unposted rows for a
 * subject, and changePostedFlag marks that subject's rows as posted. The worst-performed-question
 * methods group answers by question and chosen answer into a TreeMap ordered by question number.
 * Failures are printed and swallowed, so callers get empty, null or zero results instead of
 * exceptions.
 */
package com.ralvatix.one.master.contentprovider.db;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.ralvatix.one.exam.result.datastructure.QuestionPerformanceDataClass;
import com.ralvatix.one.exam.result.datastructure.StatusOfDownloadPush;
import com.ralvatix.one.master.contentprovider.db.pojo.QuestionPerformanceDataPojo;
import com.ralvatix.one.master.teacher.HomeScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MasterDB {
    private static MasterDB masterDB;
    /**
     * Log tag used when the report queries print their SQL before running it.
     */
    private String TAG = "MasterDB";

    /**
     * Every method here follows the same pattern: db starts as null, and the finally block closes
     * it only if it is non-null and still open. If openDatabase itself throws, there is nothing to
     * close, and the method returns its default value.
     */
    private class DataBaseHelper extends SQLiteOpenHelper {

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
    }


}
