/*
 * Holds the SQLite reads and writes behind session features: grouping students into clusters and
 * groups, listing hand raises and violation warnings, loading pulse questions, and resolving
 * teacher, student and version details. Every method opens its own handle through openDatabase and
 * runs one or more queries. Most methods then close the handle through closeDatabase in a finally
 * block; query is the exception and hands back a cursor over a still-open database. Session-scoped
 * queries read the static HomeScreen.sessionId, and teacher lookups read HomeScreen.portalUserId,
 * so both must be set before those methods run. Failures are caught and turned into null, 0, -1 or
 * an empty value rather than thrown.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.teacher.HomeScreen;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;

/**
 * Outer holder for the DataBaseHelper inner class; it declares no members of its own.
 */
public class MasterDB {

    // Reads and changes cluster, group, hand-raise, pulse and teacher data.
    private class DataBaseHelper extends SQLiteOpenHelper {

        /**
         * Removes one cluster of the current session from three tables and returns true only if
         * all three deletes ran without an exception. Rows must match both session_id
         * (HomeScreen.sessionId) and cluster_id, so the same cluster id in another session is left
         * alone. A cluster id with no rows is not an error: the deletes affect zero rows and the
         * result is still true.
         */
        public Boolean deleteClusterDetails(int clusterId) {
            Boolean isSuccess = false;
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                // Participant rows go first, then group rows, then the cluster row itself. The
                // deletes are separate statements, so an exception part way through leaves the
                // earlier tables already cleared and returns false.
                db.delete("groupsofpaticipants", "session_id = " + HomeScreen.sessionId + " AND cluster_id = " + clusterId, null);
                db.delete("groupsofstudent", "session_id = " + HomeScreen.sessionId + " AND cluster_id = " + clusterId, null);
                db.delete("GroupCluster", "session_id = " + HomeScreen.sessionId + " AND cluster_id = " + clusterId, null);
                isSuccess = true;
            } catch (Exception e) {
                Log.i("OneMasterT", "In MasterDB  : in deleteBookmark method, Excetion is " + e);
                isSuccess = false;
                e.printStackTrace();
            } finally {
                // The null and isOpen checks keep closeDatabase from being called when
                // openDatabase failed or the handle is already closed.
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return isSuccess;
        }


        /**
         * Returns participant_user_id for every groupsofpaticipants row of the group in the
         * current session, in cursor order. A group with no rows gives null rather than an empty
         * list, and any exception also gives null, so callers must null-check before iterating.
         */
        public List<Integer> getStudentIDsForGroup(int groupid) {
            List<Integer> valuesList = null;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from groupsofpaticipants Where group_id = " + groupid + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    valuesList = new ArrayList<Integer>();
                    do {
                        valuesList.add(cursor.getInt(cursor.getColumnIndex("participant_user_id")));
                    } while (cursor.moveToNext());
                } else {
                    valuesList = null;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesList;
        }


        /**
         * Runs the same query as getStudentIDsForGroup but collects participant_name instead of
         * the user id. Returns null when there are no rows or on an exception.
         */
        public List<String> getStudentDetailsForGroup(int groupid) {
            List<String> valuesList = null;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from groupsofpaticipants Where group_id = " + groupid + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    valuesList = new ArrayList<String>();
                    do {
                        valuesList.add(cursor.getString(cursor.getColumnIndex("participant_name")));
                    } while (cursor.moveToNext());
                } else {
                    valuesList = null;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesList;
        }

        /**
         * Maps group_id to group_name for every groupsofstudent row of the cluster in the current
         * session. Ids and names are first gathered into two lists and then paired into the map by
         * index; rows (3, "A") and (5, "B") give {3="A", 5="B"}. A repeated group_id keeps the
         * later row's name, and HashMap does not keep row order. Returns null when the cluster has
         * no rows or on an exception.
         */
        public HashMap<Integer, String> getColumnDetailsUsingClusterId(int clusterId) {
            HashMap<Integer, String> valuesList = null;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from groupsofstudent Where cluster_id = " + clusterId + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    valuesList = new HashMap<Integer, String>();
                    List<Integer> keysList = new ArrayList<Integer>();
                    List<String> valuesList1 = new ArrayList<String>();
                    do {
                        keysList.add(cursor.getInt(cursor.getColumnIndex("group_id")));
                        valuesList1.add(cursor.getString(cursor.getColumnIndex("group_name")));
                    } while (cursor.moveToNext());
                    // Both lists get one entry per row, so they always have the same size and
                    // index i in one matches index i in the other.
                    if (keysList.size() > 0 && valuesList1.size() > 0) {
                        for (int i = 0; i < keysList.size(); i++) {
                            valuesList.put(keysList.get(i), valuesList1.get(i));
                        }
                    }
                } else {
                    valuesList = null;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesList;
        }

        /**
         * Returns the group_id values of the current session's groupsofstudent rows for the
         * cluster, in cursor order. Returns null when there are none or on an exception.
         */
        public List<Integer> getColumnIDSUsingClusterId(int clusterId) {
            List<Integer> valuesList = null;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from groupsofstudent Where cluster_id = " + clusterId + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    valuesList = new ArrayList<Integer>();
                    List<String> valuesList1 = new ArrayList<String>();
                    do {
                        valuesList.add(cursor.getInt(cursor.getColumnIndex("group_id")));
                        valuesList1.add(cursor.getString(cursor.getColumnIndex("group_name")));
                    } while (cursor.moveToNext());
                } else {
                    valuesList = null;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesList;
        }


        /**
         * Walks every GroupCluster row of every session and returns the cluster_id of the last row
         * visited, not a row count. With rows holding cluster ids 1, 2 and 4 in that order it
         * returns 4; with no rows, or on an exception, it returns 0. There is no ORDER BY, so the
         * last row is whichever one SQLite yields last.
         */
        public int getClusterCount() throws JSONException {
            int countCluster = 0;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from GroupCluster";
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        // Each row overwrites the previous value, so only the final row's
                        // cluster_id survives the loop.
                        countCluster = cursor.getInt(cursor.getColumnIndex("cluster_id"));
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
            return countCluster;
        }

        /**
         * Same walk as getClusterCount, limited to the current session's GroupCluster rows. It
         * returns the cluster_id of the last of those rows, or 0 when the session has none or the
         * query throws.
         */
        public int getClusterCountForSession() throws JSONException {
            int countCluster = 0;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from GroupCluster Where session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        countCluster = cursor.getInt(cursor.getColumnIndex("cluster_id"));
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
            return countCluster;
        }


        /**
         * Counts every handraiseTable row through the cursor's row count, whatever its
         * view_status. It can therefore exceed the number of entries getHandraiseDetails returns,
         * since that method keeps only view_status 0. Returns 0 on an exception.
         */
        public int getHandraiseCount() throws JSONException {
            int countCluster = 0;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from handraiseTable";
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                countCluster = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return countCluster;
        }

        /**
         * Counts violationTable rows for the given session whose view_status is '0', using the
         * cursor's row count. Returns 0 when nothing matches or on an exception.
         */
        public int getViolationWarningCount(int sessionIdForviolationWarning) throws JSONException {
            int countCluster = 0;
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from violationTable WHERE view_status ='0' AND session_id ='" + sessionIdForviolationWarning + "' ";
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                countCluster = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return countCluster;
        }

        /**
         * Builds HandRaiseStudentDetails for each handraiseTable row with view_status 0, holding
         * the student id, upper-cased display name, photo path and timestamp. The first pass
         * copies ids and timestamps out of the hand-raise cursor and closes it. The second pass
         * looks each id up in students by portal_user_id, falling back to getUserDetails when no
         * student row exists. Returns an empty list when no rows match and null on any exception.
         */
        public ArrayList<HandRaiseStudentDetails> getHandraiseDetails() {
            ArrayList<HandRaiseStudentDetails> defHandRaiseStudentDetails = null;
            ArrayList<String> studentIDs = new ArrayList<String>();
            ArrayList<String> timestamps = new ArrayList<String>();
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from handraiseTable WHERE view_status = 0 ";
            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                defHandRaiseStudentDetails = new ArrayList<HandRaiseStudentDetails>();
                if (cursor.moveToFirst()) {
                    do {
                        studentIDs.add(cursor.getString(cursor.getColumnIndex("student_id")));
                        // Column 6 is read by position, so this depends on the table's column
                        // order. Each timestamp is added in the same step as its student id, so
                        // timestamps.get(i) belongs to studentIDs.get(i).
                        timestamps.add(cursor.getString(6));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                String[] studentsIdsFromTable = new String[studentIDs.size()];
                studentsIdsFromTable = (String[]) studentIDs.toArray(studentsIdsFromTable);
                for (int i = 0; i < studentsIdsFromTable.length; i++) {
                    String studentName = null;
                    Cursor cursor1 = db.rawQuery(" SELECT * from students WHERE portal_user_id = ?", new String[]{studentsIdsFromTable[i]});
                    if (cursor1.moveToFirst()) {
                        do {
                            // Columns 1 and 2 are read by position as first and last name. trim()
                            // on a null column value throws, which ends the whole method with
                            // null.
                            String firstName = cursor1.getString(1).trim();
                            String lastName = cursor1.getString(2).trim();
                            // The literal text "null" counts as an absent name part. First name
                            // "abc" with last name "null" yields "ABC". First name "null" with
                            // last name "xyz" yields " XYZ", with a leading space, because the
                            // space is always added before a real last name.
                            if (firstName.equalsIgnoreCase("null")) {
                                firstName = "";
                            }
                            if (!lastName.equalsIgnoreCase("null")) {
                                firstName = firstName + " " + lastName;
                            }
                            studentName = firstName.toUpperCase(Locale.ENGLISH);
                            String studentPhoto = cursor1.getString(9).trim();
                            // One entry is added per matching students row. If several rows share
                            // the portal_user_id, the same hand raise appears more than once with
                            // the same timestamp.
                            defHandRaiseStudentDetails.add(new HandRaiseStudentDetails(studentsIdsFromTable[i], studentName, studentPhoto, timestamps.get(i)));
                        } while (cursor1.moveToNext());
                    } else {
                        db.rawQuery(" SELECT * from user_details WHERE portal_user_id = ?", new String[]{studentsIdsFromTable[i]});
                        // getUserDetails is called twice for the same id, once for the name and
                        // once for the photo path. If the name comes back null, toUpperCase throws
                        // and the whole result becomes null.
                        studentName = getUserDetails(studentsIdsFromTable[i]).getName();
                        studentName = studentName.toUpperCase(Locale.ENGLISH);
                        String studentPhoto = getUserDetails(studentsIdsFromTable[i]).getUserPhotoPath();
                        defHandRaiseStudentDetails.add(new HandRaiseStudentDetails(studentsIdsFromTable[i], studentName, studentPhoto, timestamps.get(i)));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return defHandRaiseStudentDetails;
        }

        /**
         * Loads pulse questions as one list of strings per row, with a fixed layout: 0 question
         * id, 1 question text, 2 to 5 options A to D, 6 default option, 7 duration, 8 correct
         * answer. The pre-launch case reads pulse_type 'S' rows in table order; otherwise
         * pulse_type 'N' rows come with the highest id first. The result is never null: it is
         * empty when there are no rows, and on an exception it holds the rows gathered before the
         * failure.
         */
        public ArrayList<List<String>> getPulseQuestionsCursor(boolean isFromPreLaunch) {
            ArrayList<List<String>> pulseQuestionsArrayList = new ArrayList<List<String>>();
            SQLiteDatabase db = openDatabase();
            String selectQuery;
            if (isFromPreLaunch) {
                selectQuery = " SELECT * from pulse_questions WHERE pulse_type = 'S'";
            } else {
                selectQuery = " SELECT * from pulse_questions WHERE pulse_type = 'N'"
                        + " ORDER BY pulse_question_id DESC";
            }

            try {
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        List<String> pulseQuestionList = new ArrayList<String>();
                        // Callers read values by position in this list, so adding or reordering
                        // these lines shifts every later position.
                        pulseQuestionList.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("pulse_question_id"))));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("pulse_question")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("answer_option_A")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("answer_option_B")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("answer_option_C")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("answer_option_D")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("default_answer_option")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("pulse_duration")));
                        pulseQuestionList.add(cursor.getString(cursor.getColumnIndex("correct_answer")));
                        pulseQuestionsArrayList.add(pulseQuestionList);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return pulseQuestionsArrayList;
        }

        /**
         * Finds the pulseTransactionTable row for a question id at a given datetime and returns
         * that row's first column as the transaction id. IN with a single bound value acts as an
         * equality test. Returns 0 both when nothing matches and on an exception, so 0 cannot tell
         * the two apart.
         */
        private int getPulseTransactionsID(String pulseQuestionID,
                                           String uniqueDateTime)
                throws JSONException {
            int pulseTransactionId = 0;
            SQLiteDatabase db = openDatabase();

            String selectQuery = " SELECT * from pulseTransactionTable WHERE "
                    + "pulse_question_id = ? AND "
                    + "datetime IN (?)";
            try {
                Cursor cursor = db.rawQuery(selectQuery,
                        new String[]{pulseQuestionID, uniqueDateTime});

                if (cursor.moveToFirst()) {
                    // Only the first matching row is used; later rows with the same question id
                    // and datetime are ignored.
                    pulseTransactionId = cursor.getInt(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return pulseTransactionId;
        }

        /**
         * Looks a student up in students by student_id, whereas getHandraiseDetails matches
         * portal_user_id. The name is built the same way: "null" parts are dropped, a space goes
         * before a real last name, and the result is upper-cased. Returns null when no row matches
         * or on an exception, including a null name column, which makes trim() throw.
         */
        public String getStudentName(String resourceAuthorURI) throws JSONException {
            String resultStudentName = null;
            SQLiteDatabase db = openDatabase();

            String selectQuery = " SELECT * from students WHERE "
                    + "student_id = ?";
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, new String[]{resourceAuthorURI});
                if (cursor1.moveToFirst()) {
                    String firstName = cursor1.getString(1).trim();
                    String lastName = cursor1.getString(2).trim();
                    if (firstName.equalsIgnoreCase("null")) {
                        firstName = "";
                    }
                    if (!lastName.equalsIgnoreCase("null")) {
                        firstName = firstName + " " + lastName;
                    }
                    resultStudentName = firstName;
                    // Locale.ENGLISH keeps upper-casing independent of the device locale; under a
                    // Turkish locale, for example, "i" would otherwise become a dotted capital I.
                    resultStudentName = resultStudentName.toUpperCase(Locale.ENGLISH);
                } else {
                    if (cursor1 != null) {
                        cursor1.close();
                    }
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return resultStudentName;
        }


        /**
         * Convenience form with no bound arguments, so the where clause has to carry its values
         * inline.
         */
        private int updateData(String tableName, ContentValues values, String where) {
            return updateData(tableName, values, where, null);
        }

        /**
         * Runs one update and returns the number of rows changed, 0 when where matches nothing, or
         * -1 when the update throws. The exception is dropped without logging.
         */
        private int updateData(String tableName, ContentValues values, String where, String[] whereArgs) {
            int valuesUpdated = -1;
            SQLiteDatabase db = openDatabase();
            try {
                valuesUpdated = db.update(tableName, values, where, whereArgs);
            } catch (Exception e) {
                return -1;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return valuesUpdated;
        }

        /**
         * Same pattern for delete: returns the rows removed, 0 for no match, or -1 on an
         * exception. A null where clause deletes every row of the table.
         */
        private int deleteData(String tableName, String where, String[] whereArgs) {
            int i = -1;
            SQLiteDatabase db = openDatabase();
            try {
                i = db.delete(tableName, where, whereArgs);
            } catch (Exception e) {
                return -1;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return i;
        }

        /**
         * Returns a cursor from SQLiteDatabase.query, already moved to its first row when it has
         * any. The database opened here is not closed, because a cursor over a closed database
         * cannot be read; closing the cursor is left to the caller. If db.query throws, the error
         * is logged and null is returned.
         */
        private Cursor query(String tableName, String[] columns,
                             String whereClause, String[] selectionArgs,
                             String groupby, String having, String sortOrder) {
            Log.i("MASTER_DB query", tableName);
            SQLiteDatabase db = openDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query(tableName, columns, whereClause, selectionArgs, groupby, having, sortOrder);
                // An empty cursor stays before its first row, so callers must check getCount() or
                // moveToFirst() before reading.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }
            } catch (Exception e) {
                Log.e("MasterDB", "in query : error is " + e.toString());
            }
            return cursor;
        }

        /**
         * Reads the role of the current user (HomeScreen.portalUserId) in the current session from
         * session_user. With several matching rows the last one read wins; with none, or on an
         * exception, it returns null.
         */
        private String getTeacherRole() {
            SQLiteDatabase db = openDatabase();
            String role = null;
            String selectQuery = " SELECT * from session_user WHERE user_id = " + HomeScreen.portalUserId + " AND session_id = " + HomeScreen.sessionId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                if (cursor1.moveToFirst()) {
                    do {
                        role = cursor1.getString(cursor1.getColumnIndex("role"));
                    } while (cursor1.moveToNext());
                }
            } catch (Exception e) {
            }

            return role;
        }

        /**
         * Same role lookup for any user id, but across all sessions, because the query has no
         * session filter. The last row read decides which session's role is returned, and the
         * result is null when no row matches.
         */
        private String getTeacherRoleDetails(int staffId) {
            SQLiteDatabase db = openDatabase();
            String role = null;
            String selectQuery = " SELECT * from session_user WHERE user_id = " + staffId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                if (cursor1.moveToFirst()) {
                    do {

                        role = cursor1.getString(cursor1.getColumnIndex("role"));
                    } while (cursor1.moveToNext());
                }
            } catch (Exception e) {
            }

            return role;
        }

        /**
         * Writes the given version into db_version of the current user's user_details row. If that
         * row does not exist, the update changes nothing and no row is created; exceptions are
         * only printed.
         */
        private void insertDBVersion(int version) {
            SQLiteDatabase db = openDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("db_version", Integer.valueOf(version));
                db.update("user_details", values, "portal_user_id = " + HomeScreen.portalUserId, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Reads db_version back from the current user's user_details row, the column
         * insertDBVersion writes. Returns -1 when there is no such row or on an exception.
         */
        private int getDBVersion() {
            SQLiteDatabase db = openDatabase();
            int dbverision = -1;
            try {
                Cursor cursor1 = db.rawQuery(" SELECT * from user_details WHERE portal_user_id = " + HomeScreen.portalUserId, null);
                if (cursor1.moveToFirst()) {
                    do {
                        dbverision = cursor1.getInt(cursor1.getColumnIndex("db_version"));
                    } while (cursor1.moveToNext());
                }
                cursor1.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return dbverision;
        }

        /**
         * Gathers a user's profile and class setup into five lists: [0] a flat staffList of
         * profile, institution and class id values, [1] class names, [2] class instance ids, [3]
         * column 4 of each class instance, [4] a single entry holding lastId. Staff rows are used
         * when the user appears in staff; otherwise user_details fills the same first positions.
         * The institution and class lookups each have their own try, so a failure there is
         * swallowed and the lists are still returned.
         */
        private List<List<String>> getTeacherDetails(int userId) {
            List<List<String>> teacherDetailList = new ArrayList<List<String>>();
            List<String> staffList = new ArrayList<String>();
            List<String> classNames = new ArrayList<String>();
            List<String> classes = new ArrayList<String>();
            List<String> sessions = new ArrayList<String>();
            List<String> sessionid = new ArrayList<String>();
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from staff WHERE portal_user_id = " + userId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                String lastId = "";
                if (cursor1.moveToFirst()) {
                    do {
                        // For each staff row, positions 0 to 4 get columns 0, 2, 3, 6 and 7, and
                        // column 8 goes only to lastId. With several staff rows these five values
                        // repeat, and index 4 stays the first row's column 7.
                        staffList.add(String.valueOf(cursor1.getInt(0)));
                        staffList.add(cursor1.getString(2));
                        staffList.add(cursor1.getString(3));
                        staffList.add(cursor1.getString(6));
                        staffList.add(String.valueOf(cursor1.getInt(7)));
                        lastId = String.valueOf(cursor1.getInt(8));
                    } while (cursor1.moveToNext());
                } else {
                    // not a staff member: fall back to the user's own details
                    String query = "SELECT * FROM user_details WHERE portal_user_id = '" + userId + "'";
                    Cursor cursorStu = db.rawQuery(query, null);
                    if (cursorStu.moveToFirst()) {
                        do {
                            // The fallback keeps the same layout with placeholders: "0" at
                            // positions 0 and 4, "" at 2, the name at 1 and the photo path at 3.
                            // It also appends lastId as a sixth value, which staff rows do not, so
                            // later entries sit one position further along.
                            staffList.add("0");
                            staffList.add(cursorStu.getString(cursorStu.getColumnIndex("name")));
                            staffList.add("");
                            staffList.add(cursorStu.getString(cursorStu.getColumnIndex("user_photo_path")));
                            staffList.add("0");
                            lastId = String.valueOf(cursorStu.getInt(cursorStu.getColumnIndex("portal_user_id")));
                            staffList.add(lastId);
                        } while (cursor1.moveToNext());
                    }
                }

                try {
                    String selectQueryInstitution = "SELECT * from institution WHERE institution_id = ?";
                    // staffList.get(4) is the institution id: column 7 for staff, "0" for the
                    // fallback. If neither lookup found a row the list is empty, get(4) throws,
                    // and the inner catch skips the institution values.
                    Cursor cursorInstitution = db.rawQuery(selectQueryInstitution, new String[]{staffList.get(4)});
                    if (cursorInstitution.moveToFirst()) {
                        do {
                            // Institution columns 1 and 2 are appended after the profile values.
                            staffList.add(cursorInstitution.getString(1));
                            staffList.add(cursorInstitution.getString(2));
                        } while (cursorInstitution.moveToNext());
                    }
                } catch (Exception e) {
                }
                try {
                    // Active class instances are not filtered by user, so every user gets the same
                    // class lists; each id is added to both staffList and classes.
                    String selectQueryClassDetails = "SELECT * from class_instances WHERE is_active = 1";
                    Cursor cursorClass = db.rawQuery(selectQueryClassDetails, null);
                    if (cursorClass.moveToFirst()) {
                        do {
                            staffList.add(String.valueOf(cursorClass.getInt(0)));
                            classes.add(String.valueOf(cursorClass.getInt(0)));
                            classNames.add(cursorClass.getString(1));
                            sessions.add(String.valueOf(cursorClass.getInt(4)));

                        } while (cursorClass.moveToNext());
                    }
                } catch (Exception e) {
                }
                teacherDetailList.add(staffList);
                teacherDetailList.add(classNames);
                teacherDetailList.add(classes);
                teacherDetailList.add(sessions);
                // lastId stays "" when neither staff nor user_details had a row.
                sessionid.add(lastId);
                teacherDetailList.add(sessionid);
                cursor1.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return teacherDetailList;
        }

        /**
         * Returns the name column of the first user_details row for the id, or "" when there is no
         * row, no name column, or the query throws.
         */
        private String getStudentNameByStudentUserId(int studentId) {
            String name = "";
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from user_details WHERE portal_user_id = " + studentId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                if (cursor1.moveToFirst()) {
                    int columnIndex = cursor1.getColumnIndex("name");
                    if (columnIndex != -1) {
                        name = cursor1.getString(columnIndex);
                    }
                }

            } catch (Exception e) {

            }
            return name;
        }

        /**
         * Returns portal_user_id of the first staff row with that staff_id, read as text, or ""
         * when no row matches, the column is missing, or the query throws.
         */
        private String getPortalIdByStaffId(int staffId) {
            String portalId = "";
            SQLiteDatabase db = openDatabase();
            String selectQuery = " SELECT * from staff WHERE staff_id = " + staffId;
            try {
                Cursor cursor1 = db.rawQuery(selectQuery, null);
                if (cursor1.moveToFirst()) {
                    int columnIndex = cursor1.getColumnIndex("portal_user_id");
                    if (columnIndex != -1) {
                        portalId = cursor1.getString(columnIndex);
                    }
                }

            } catch (Exception e) {

            }
            return portalId;
        }

    }

}
