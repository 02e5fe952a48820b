/*
 * Keeps classroom records in a local SQLite database and reads them back: attendance rows for
 * present and absent students, running credit totals per subject, subject names, content file
 * details and download-push status rows. Every helper opens the database through openDatabase,
 * runs one query or write, and closes it in a finally block, so no connection is held between
 * calls. Attendance rows are written with posted 'F', collected for upload by
 * getServerDetailsForAttendance, then switched to 'T' by changePostFlag, so the read has to come
 * before the flag change. Credits build up in creditmaster, either by adding to a matching row or
 * by inserting a new one, and are read back as a JSON array.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.ralvatix.one.exam.result.datastructure.StatusOfDownloadPush;
import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.books.Subject;
import com.ralvatix.one.teacher.data.DataHandler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterDB {
    private String TAG = "MasterDB";

    /**
     * Failures inside these helpers are caught and printed, never rethrown, so callers get a
     * default value instead: 0, null, an empty list or an empty Subject.
     */
    private class DataBaseHelper extends SQLiteOpenHelper {
        /**
         * Deletes the DownloadPushStatusTable row whose id equals the status object's ID. An id
         * with no row deletes nothing.
         */
        private void deleteStatus(StatusOfDownloadPush statusOfDownloadPush) {
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                db.delete("DownloadPushStatusTable","id = ?", new String[] { String.valueOf(statusOfDownloadPush.getID())});
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Counts rows by selecting every row and reading the cursor's count. It returns 0 both for
         * an empty table and on any failure, so callers cannot tell the two apart.
         */
        private int getStatusCount() {
            String countQuery = "SELECT  * FROM DownloadPushStatusTable";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(countQuery, null);
                int count = cursor.getCount();
                cursor.close();
                return count;
            }catch (Exception e){
                e.printStackTrace();
                return  0;
            }finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Both lists share the one time string from Utilities.getTime, so rows from one call have
         * equal attendance_date_time and created_at. Present rows are inserted before absent ones.
         */
        public void insertDataIntoAttendanceTable(List<List<String>> presentList,
                                                  List<List<String>> absentList,
                                                  int creditname,
                                                  int sessionid,int class_hour) {
            String time = Utilities.getTime();
            genericInsertForAttendance(presentList, 1, time,creditname,sessionid,class_hour);
            genericInsertForAttendance(absentList, 0, time,creditname,sessionid,class_hour);
        }

        /**
         * Each inner list is a student row read by position: index 1 is the student id, 4 the
         * manual attendance value, 5 an optional subject id, 7 the institution id, and 8 or 9 the
         * user id. status 1 records 'P' and any other value records 'A'.
         */
        public void genericInsertForAttendance(List<List<String>> attendanceList, int status,String timestamp,int creditname,int sessionid,int class_hour) {
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                int class_instance_id;
                String subject_id;
                DataHandler dataHandler = new DataHandler();
                // One ContentValues is reused for every row, so a value put for one row stays in
                // place for the next unless that key is put again.
                ContentValues contentValues = new ContentValues();
                // An empty list inserts nothing, but the database is still opened and closed.
                if (attendanceList.size() > 0) {
                    for (int i = 0; i < attendanceList.size(); i++) {
                        String studentId = attendanceList.get(i).get(1);
                        contentValues.put("student_id", studentId);
                        contentValues.put("staff_id", dataHandler.getTeacherid());

                        if (status == 1) {
                            contentValues.put("attendance", "P");
                        } else {
                            contentValues.put("attendance", "A");
                        }
                        // The class instance comes from the students table and is 0 when the
                        // student is not found.
                        class_instance_id = getClassInstanceId(studentId);
                        contentValues.put("class_instance_id", class_instance_id);

                        // The subject id is chosen in three steps. It starts as "0", then takes
                        // the last non-blank subject of a matching current class instance, and is
                        // finally replaced by row index 5 when that is non-blank. Example: the
                        // class instance gives "12" and index 5 is "7", so "7" is stored. If index
                        // 5 is " ", "12" is kept.
                        subject_id = "0";

                        ArrayList<ClassInstanceSubjectPojo> classInstanceSubjectPojos = DataHandler.getCurrentClassInstanceSubIds();
                        if(classInstanceSubjectPojos != null) {
                            for (ClassInstanceSubjectPojo classInstanceSubjectPojo : classInstanceSubjectPojos) {
                                if(classInstanceSubjectPojo.getClassInstanceId() == class_instance_id) {
                                    if(classInstanceSubjectPojo.getSubjectId() != null  && classInstanceSubjectPojo.getSubjectId().trim().length() > 0) {
                                        subject_id = classInstanceSubjectPojo.getSubjectId();
                                    }
                                }
                            }
                        }


                        if((attendanceList.get(i).get(5) != null) && (attendanceList.get(i).get(5).trim().length() > 0)) {
                            subject_id = attendanceList.get(i).get(5);
                        }

                        contentValues.put("subject_id", subject_id);
                        contentValues.put("posted", "F");
                        contentValues.put("institution_id", attendanceList.get(i).get(7));
                        contentValues.put("attendance_date_time", timestamp);
                        // Calendar months count from zero, so adding 1 gives 1 to 12, e.g. March
                        // is 2 + 1 = 3. The month comes from the device clock at insert time, not
                        // from the timestamp argument.
                        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                        contentValues.put("manual_attendance", attendanceList.get(i).get(4));
                        contentValues.put("created_at", timestamp);
                        contentValues.put("month", month);
                        contentValues.put("updated_at", "blank");
                        contentValues.put("version", 0);
                        contentValues.put("credits", creditname);
                        contentValues.put("session_id", sessionid);
                        // A row of 9 items carries the user id at index 8 and a row of 10 items
                        // carries it at index 9. A row of any other size puts no user_id for that
                        // row.
                        if(attendanceList.get(i).size() == 9) {
                            contentValues.put("user_id", attendanceList.get(i).get(8));
                        } else if (attendanceList.get(i).size() == 10) {
                            contentValues.put("user_id", attendanceList.get(i).get(9));
                        }
                        contentValues.put("class_hour", class_hour);
                        // SQLiteDatabase.insert returns the new row id, or -1 when the insert
                        // fails. The result is only logged, so a failed row does not stop the
                        // loop.
                        long result = db.insert("attendance", null, contentValues);
                        Log.i(TAG, " attendance insertion result is " + result);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Returns the class_instance_id stored for the student, 0 when there is no such student or
         * the query fails.
         */
        private int getClassInstanceId(String studentId) {
            SQLiteDatabase db = null;
            int id = 0;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery("SELECT class_instance_id FROM students WHERE student_id = ?", new String[]{String.valueOf(studentId)});
                // The loop overwrites id on each row, so if a student appears more than once, the
                // last row returned wins.
                if (cursor.moveToFirst()) {
                    do {
                        id = cursor.getInt(0);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return id;

        }

        /**
         * Builds one list of strings per attendance row still marked posted 'F'. Columns 0 to 14
         * are copied by position, then user_id and class_hour are added by name, giving 17 entries
         * per row. The meaning of each position therefore follows the attendance table's column
         * order.
         */
        public List<List<String>> getServerDetailsForAttendance() {
            List<List<String>> serverDetailsList = new ArrayList<List<String>>();
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery("SELECT * FROM attendance WHERE posted = 'F'", null);
                if (cursor.moveToFirst()) {
                    do {
                        List<String> studentIdList = new ArrayList<String>();
                        studentIdList.add(cursor.getString(0));

                        studentIdList.add(cursor.getString(1));

                        studentIdList.add(cursor.getString(2));

                        studentIdList.add(cursor.getString(3));

                        studentIdList.add(cursor.getString(4));

                        studentIdList.add(cursor.getString(5));

                        studentIdList.add(cursor.getString(6));

                        studentIdList.add(cursor.getString(7));

                        // Column 8 is mapped to "1" only when its text is exactly "true". Any
                        // other text, such as "false", becomes "0".
                        if (cursor.getString(8).equals("true")) {
                            studentIdList.add("1");
                        } else {
                            studentIdList.add("0");
                        }

                        studentIdList.add(cursor.getString(9));

                        studentIdList.add(cursor.getString(10));

                        studentIdList.add(cursor.getString(11));

                        studentIdList.add(cursor.getString(12));

                        studentIdList.add(cursor.getString(13));

                        studentIdList.add(cursor.getString(14));

                        studentIdList.add(cursor.getString(cursor.getColumnIndex("user_id")));

                        studentIdList.add(cursor.getString(cursor.getColumnIndex("class_hour")));

                        serverDetailsList.add(studentIdList);

                    } while (cursor.moveToNext());
                    cursor.close();

                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }

            }

            // Returns an empty list when nothing is waiting to be posted or the query fails.
            return serverDetailsList;
        }

        /**
         * Turns each creditmaster row into a JSON object, reading columns 0 to 5 by position as
         * strings. An empty table gives an empty array. The result is null only when opening the
         * database or running the query fails before the array is created.
         */
        public JSONArray getServerDetailsForCreditsMaster() throws JSONException {
            SQLiteDatabase db = null;
            JSONArray jsonArray=null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery("SELECT * FROM creditmaster", null);
                jsonArray = new JSONArray();
                if (cursor.moveToFirst()) {
                    do {
                        JSONObject jsonObject = new JSONObject();
                        String subjectId = cursor.getString(0);
                        jsonObject.put("subject_id", subjectId);
                        jsonObject.put("staff_id", cursor.getString(1));
                        jsonObject.put("class_instance_id", cursor.getString(2));
                        String month = cursor.getString(3);
                        jsonObject.put("month", month);
                        jsonObject.put("credits", cursor.getString(4));
                        jsonObject.put("session_id", cursor.getString(5));
                        jsonArray.put(jsonObject);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                if(db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            // Only a non-empty array is logged.
            if(jsonArray != null && jsonArray.length() > 0) {
                Log.i("PostToServer","Credits array in Utility is "+jsonArray.toString());
            }
            return jsonArray;

        }

        /**
         * Sets posted to 'T' on every row still 'F' in one update. A row inserted after the upload
         * read but before this call is also marked, without having been collected.
         */
        public void changePostFlag() {
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("posted", "T");
                db.update("attendance", contentValues, "posted= '" + "F" + "'", null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Returns null when no subject matches or the query fails.
         */
        public String getSubjectName(String subjectId) {
            SQLiteDatabase db = null;
            String subname = null;
            try {
                String[] projection = {"subject_name"};
                db = openDatabase();
                // the stored lookup value carries a trailing space
                Cursor cursor = db.query("subjects", projection, "subject_id = ?", new String[]{subjectId + " "}, null, null, null);
                if (cursor.moveToFirst()) {
                    subname = cursor.getString(0);
                }
                cursor.close();
                return subname;
            } catch (Exception e) {
                e.printStackTrace();
                return subname;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * Always returns a Subject object. Its id and encryption status are filled only when a
         * contents row matches the file name, and the first match is used.
         */
        public Subject getContentDetails(String filename) {
            SQLiteDatabase db = null;
            Subject subject = new Subject();
            try {
                db = openDatabase();
                Cursor cursor=db.query("contents",null,"content_filename = ?",new String[]{String.valueOf(filename)},null,null,null);
                if (cursor.moveToFirst()) {
                    subject.setId(cursor.getInt(cursor.getColumnIndex("content_id")));
                    subject.setEncryptionStatus(cursor.getString(cursor.getColumnIndex("encryption_status")));
                }
                cursor.close();
                return subject;
            } catch (Exception e) {
                e.printStackTrace();
                return subject;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /**
         * A row is identified by the five values subject, staff, month, session and class
         * instance, compared as quoted text. If no row matches, a new row is inserted with the
         * given credits. Otherwise the credits are added to the existing total.
         */
        public void insertOrUpdateCreditsMaster(int subjectId,int staffId,int classInstanceId,int credits,int monthName,int sessionId) {
            SQLiteDatabase db = null;
            try {
                ContentValues contentValues = new ContentValues();
                String creditquery="SELECT credits FROM creditmaster "+
                        "WHERE subject_id = '" + subjectId +
                        "' AND staff_id = '"+staffId+
                        "' AND month = '" + monthName +
                        "' AND session_id = '" + sessionId +
                        "' AND class_instance_id = '" + classInstanceId
                        +"'";

                db = openDatabase();

                Cursor cursor=db.rawQuery(creditquery,null);
                if (!cursor.moveToFirst()){
                    contentValues.put("subject_id", subjectId);
                    contentValues.put("staff_id",staffId);
                    contentValues.put("class_instance_id",classInstanceId);
                    contentValues.put("month",monthName);
                    contentValues.put("credits",credits);
                    contentValues.put("session_id",sessionId);

                    db.insert("creditmaster", null, contentValues);
                    contentValues.clear();
                }else{
                    // The new total is the first matching row's credits plus the given credits,
                    // e.g. 3 stored plus 2 gives 5. The update writes it to every row with the
                    // same five values.
                    int oldCredit = cursor.getInt(0);
                    int newCredit = oldCredit+credits;
                    ContentValues updateCreditFlag = new ContentValues();
                    updateCreditFlag.put("credits", newCredit);
                    db.update("creditmaster", updateCreditFlag, "subject_id = '" + subjectId +
                            "' AND staff_id = '"+staffId+
                            "' AND month = '" + monthName +
                            "' AND session_id = '" + sessionId +
                            "' AND class_instance_id = '" + classInstanceId
                            +"'", null);

                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }

        }

    }
}
