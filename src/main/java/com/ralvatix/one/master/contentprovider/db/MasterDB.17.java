/*
 * Keeps a teacher-side SQLite record of each student's per-question exam answers and overall
 * results, and reads those results back as lists, maps, arrays and counts. The static flag
 * ExamQuestionMasterListAdapter.isGroup decides, at the moment of each call, whether writes go to
 * the group tables (tagged with a cluster and group from HomeScreen.masterDB) or to the individual
 * answertable and ResultTable. Every method opens its own connection with openDatabase and
 * releases it with closeDatabase in a finally block, so no connection is held between calls.
 * Exceptions are printed and swallowed, so callers see an empty list, zero, null or a partial
 * write rather than an error.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.ralvatix.one.exam.result.datastructure.StudentResult;
import com.ralvatix.one.exam.teacher.ExamQuestionMasterListAdapter;
import com.ralvatix.one.exam.teacher.ResultOfStudentListClass;
import com.ralvatix.one.master.teacher.HomeScreen;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MasterDB {

    private class DataBaseHelper extends SQLiteOpenHelper {
        /**
         * Builds a timestamp with the zero-padded pattern yyyy/MM/dd HH:mm:ss, so stored strings
         * sort in time order when compared as text; both format calls use the same Calendar
         * instant, so the printed and returned values match.
         */
        private String currentDateTime() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // get current date time with Calendar()
            Calendar cal = Calendar.getInstance();
            System.out.println("time => " + dateFormat.format(cal.getTime()));
            return dateFormat.format(cal.getTime());
        }

        /*
        *The function is responsible for adding the student exam answers to the database
         */
        private void addStudentExamData(List<List<String>> response, JSONArray studentAnswer,String userId,String examId,String obtainedScore,String subjectId, String student_referenceId) throws JSONException {
            // The lists in response are read by position: 0 holds questions, 1 aspects, 2 correct
            // answers and 5 marks, while 3 and 4 are not used here. Each must have at least as
            // many entries as studentAnswer, because entry i of every list is paired with answer
            // i.
            List<String> questions = response.get(0);
            List<String> aspects = response.get(1);
            List<String> correctAnswer = response.get(2);
            List<String> marks = response.get(5);
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                // One ContentValues is reused for every row; each key is overwritten on every
                // pass, so no value leaks from one question into the next.
                ContentValues values = new ContentValues();
                // A failure part-way, such as a non-numeric QN or a list shorter than
                // studentAnswer, jumps to the catch, and rows already inserted stay in the table.
                for (int i = 0; i < studentAnswer.length(); i++) {
                    values.put("user_id", userId);
                    values.put("exam_id", examId);
                    values.put("subject_id", subjectId);
                    values.put("que_number", Integer.parseInt(studentAnswer.getJSONObject(i).getString("QN")));
                    values.put("question", questions.get(i));
                    values.put("aspect", aspects.get(i));
                    String correctAns = correctAnswer.get(i);
                    values.put("correct_answer", correctAns);
                    String givenAns = studentAnswer.getJSONObject(i).getString("SA");
                    values.put("chosen_ans", givenAns);
                    // The match is exact and case-sensitive: correct "B" with chosen "B" stores 1,
                    // while chosen "b" or " B" stores 0.
                    if (correctAns.equals(givenAns)){
                        values.put("given_ans", 1);
                    }else {
                        values.put("given_ans", 0);
                    }
                    values.put("marks", marks.get(i));
                    // The same overall obtainedScore is repeated on every question row of this
                    // submission.
                    values.put("obtained_score",obtainedScore);
                    values.put("created_at",currentDateTime());
                    values.put("student_reference_id", student_referenceId);
                    // The group-or-individual choice is taken again on every pass, so the static
                    // flag must not change while answers are being stored.
                    if(ExamQuestionMasterListAdapter.isGroup){
                        int currentCluster = HomeScreen.masterDB.getDefaultCluster();
                        values.put("cluster_id",currentCluster);
                        // userId must parse as an integer in group mode, or the catch ends the
                        // loop.
                        int group_id = HomeScreen.masterDB.getGroupIdForSpeficStudent(Integer.parseInt(userId),currentCluster);
                        values.put("group_id",group_id);
                        db.insert("groupanswertable", null, values);
                    }else{
                        db.insert("answertable", null, values);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /*
        *Responsible for returning the distinct subject ids and exam ids stored in the answer table
         */
        private List<List<String >> getAllSubjects(){
            // The outer list holds two parallel lists, so index i of each gives one distinct
            // subject/exam pair; a subject with two exams appears twice in the first list.
            List<List<String >> finalResponse = new ArrayList<>();
            List<String> subjectIDResponse = new ArrayList<>();
            List<String> examIDResponse = new ArrayList<>();
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                // Only answertable is read, so answers stored in groupanswertable never appear
                // here.
                String selectQuery = "SELECT DISTINCT subject_id , exam_id  FROM  answertable";
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        subjectIDResponse.add(cursor.getString(0));
                        examIDResponse.add(cursor.getString(1));
                    } while (cursor.moveToNext());
                }
                // If opening or querying fails before these adds, the caller gets an empty outer
                // list instead of two empty inner lists, and get(0) on it would throw.
                finalResponse.add(subjectIDResponse);
                finalResponse.add(examIDResponse);
                cursor.close();
            } catch (Exception e) {e.printStackTrace();} finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return finalResponse;
        }

        /*
        *Responsible for adding the students result obtained in the exam to the local database
         */
        private void addResult(StudentResult studentResult){
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                ContentValues values = new ContentValues();
                values.put("userid", studentResult.getUserId());
                values.put("studentname",studentResult.getStudentName());
                values.put("subjectname",studentResult.getSubjectName());
                values.put("scoreobtained",studentResult.getObtainedScore());
                values.put("photopath",studentResult.getPhotoPath());
                values.put("rollno",studentResult.getRollNo());
                values.put("class",studentResult.getStudClass());
                values.put("section",studentResult.getSection());
                values.put("year",studentResult.getYear());
                values.put("exam_id", studentResult.get_examId());
                // date_time and created_at come from two separate currentDateTime calls, so they
                // can differ by one second if a second boundary passes between them.
                values.put("date_time", currentDateTime());
                values.put("created_at", currentDateTime());
                values.put("ref_id", studentResult.get_ref_id());
                // In group mode the row also records the default cluster and the student's group
                // in it, and goes to groupresulttable rather than ResultTable.
                if(ExamQuestionMasterListAdapter.isGroup){
                    int currentCluster = HomeScreen.masterDB.getDefaultCluster();
                    // getUserId must hold an integer string here, or the NumberFormatException is
                    // caught and no row is written.
                    int currentGroup = HomeScreen.masterDB.getGroupIdForSpeficStudent(Integer.parseInt(studentResult.getUserId()),currentCluster);
                    values.put("cluster_id",currentCluster);
                    values.put("group_id",currentGroup);
                    db.insert("groupresulttable", null, values);
                }else{
                    db.insert("ResultTable", null, values);
                }
            } catch (Exception e) {e.printStackTrace();} finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
        }

        /*
        * Responsible for returning all the result of the students for a given subject
         */
        private List<StudentResult> getAllResults(String subjectId) {
            List<StudentResult> productList = new ArrayList<>();
            // The argument is matched against the subjectname column, the same column addResult
            // fills from getSubjectName.
            String selectQuery = "SELECT  * FROM ResultTable WHERE subjectname = ?";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(subjectId)});
                if (cursor.moveToFirst()) {
                    do {
                        StudentResult result = new StudentResult();
                        // The id column is read as text and parsed back to an int.
                        result.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                        result.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                        result.setStudentName(cursor.getString(cursor.getColumnIndex("studentname")));

                        result.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectname")));
                        result.setObtainedScore(cursor.getString(cursor.getColumnIndex("scoreobtained")));
                        result.setPhotoPath(cursor.getString(cursor.getColumnIndex("photopath")));
                        result.setRollNo(cursor.getString(cursor.getColumnIndex("rollno")));

                        result.setStuClass(cursor.getString(cursor.getColumnIndex("class")));
                        result.setSection(cursor.getString(cursor.getColumnIndex("section")));
                        result.setYear(cursor.getString(cursor.getColumnIndex("year")));
                        result.set_examId((cursor.getString(cursor.getColumnIndex("exam_id"))));
                        // The date shown for a result is taken from created_at, which updateResult
                        // refreshes, rather than from date_time, which is only set on insert.
                        result.set_dateTime((cursor.getString(cursor.getColumnIndex("created_at"))));
                        productList.add(result);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e){e.printStackTrace();} finally{
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return productList;
        }

        /**
         * Responsible for returning the number of result count
         * */
        private int getResultCount() {
            // Counts by walking a cursor over every row of ResultTable; group results are never
            // included.
            String countQuery = "SELECT  * FROM ResultTable";
            SQLiteDatabase db = null;
            int count = 0;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(countQuery, null);
                count = cursor.getCount();
                cursor.close();
            } catch (Exception e){ e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return count;
        }


        /**
         * Responsible for returning the size/count of result based on the subject
         * */
        private int getCountBasedOnSubject(String subjectName){
            // Same counting approach as getResultCount, limited to rows whose subjectname equals
            // the argument.
            String countQuery = "SELECT  * FROM ResultTable where subjectname=?";
            SQLiteDatabase db = null;
            int count = 0;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(subjectName)});
                count = cursor.getCount();
                cursor.close();
            } catch (Exception e){ e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return count;
        }

        /*
        *Responsible for updating the particular student result obtained for a particular subject
         */
        private int updateResult(String subjectName, String userId, String marks, String refId){
            // Holds the number of rows changed, which stays 0 when nothing matched or when the
            // update threw.
            int upResult =0;
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                ContentValues values = new ContentValues();
                values.put("scoreobtained",marks);
                values.put("created_at", currentDateTime());
                // Besides the score, the update moves created_at to now and replaces ref_id, so
                // the result appears re-dated.
                values.put("ref_id", refId);
                if(ExamQuestionMasterListAdapter.isGroup){
                    // In group mode the cluster id is joined into the WHERE clause as an int,
                    // while subject and user are bound as arguments; every matching row for that
                    // user and subject in the current cluster is updated, whatever its exam_id.
                    upResult = db.update("groupresulttable",values,"subjectname = ? AND userid"
                            +" = ? AND cluster_id = "+HomeScreen.masterDB.getDefaultCluster().intValue(),new String[]{subjectName,userId});
                }else{
                    // In individual mode every ResultTable row with this subject and user is
                    // updated, so two exams stored under the same subjectname would both get the
                    // new score.
                    upResult = db.update("ResultTable",values,"subjectname = ? AND userid = ?",new String[]{subjectName,userId});
                }

            } catch (Exception ex){ex.printStackTrace();} finally{
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return upResult;
        }

        /**
         * Responsible for returning the results keyed by the student's user id
         * */
        private HashMap<String, StudentResult> getAllResults() {
            // Keyed by userid, so a student with several rows keeps only the last one read: two
            // rows for user "7" leave the map holding the second.
            HashMap<String, StudentResult> productList = new HashMap<String, StudentResult>();
            String selectQuery = "SELECT  * FROM ResultTable";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        StudentResult result = new StudentResult();
                        result.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                        result.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                        result.setStudentName(cursor.getString(cursor.getColumnIndex("studentname")));
                        result.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectname")));

                        result.setObtainedScore(cursor.getString(cursor.getColumnIndex("scoreobtained")));
                        result.setPhotoPath(cursor.getString(cursor.getColumnIndex("photopath")));
                        result.setRollNo(cursor.getString(cursor.getColumnIndex("rollno")));
                        result.setStuClass(cursor.getString(cursor.getColumnIndex("class")));

                        result.setSection(cursor.getString(cursor.getColumnIndex("section")));
                        result.setYear(cursor.getString(cursor.getColumnIndex("year")));
                        result.set_examId((cursor.getString(cursor.getColumnIndex("exam_id"))));
                        result.set_dateTime((cursor.getString(cursor.getColumnIndex("created_at"))));
                        productList.put(cursor.getString(cursor.getColumnIndex("userid")), result);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return productList;
        }

        /**
         * Responsible for returning the list of results
         * */
        private List<StudentResult> getAllResultsArrayList() {
            List<StudentResult> productList = new ArrayList<StudentResult>();
            // In group mode only rows from the current default cluster are read; in individual
            // mode every row of ResultTable is returned with no filter.
            String selectQuery = ExamQuestionMasterListAdapter.isGroup? "SELECT  * FROM groupresulttable"+" Where cluster_id = "+HomeScreen.masterDB.getDefaultCluster().intValue(): "SELECT  * FROM ResultTable";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        StudentResult result = new StudentResult();
                        result.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                        result.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                        result.setStudentName(cursor.getString(cursor.getColumnIndex("studentname")));
                        result.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectname")));

                        result.setObtainedScore(cursor.getString(cursor.getColumnIndex("scoreobtained")));
                        result.setPhotoPath(cursor.getString(cursor.getColumnIndex("photopath")));
                        result.setRollNo(cursor.getString(cursor.getColumnIndex("rollno")));
                        result.setStuClass(cursor.getString(cursor.getColumnIndex("class")));

                        result.setSection(cursor.getString(cursor.getColumnIndex("section")));
                        result.setYear(cursor.getString(cursor.getColumnIndex("year")));
                        result.set_examId((cursor.getString(cursor.getColumnIndex("exam_id"))));
                        result.set_dateTime((cursor.getString(cursor.getColumnIndex("created_at"))));

                        productList.add(result);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }  catch (Exception e) {e.printStackTrace();}finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return productList;
        }

        /**
         *Responsible for returning the list of detailed result of the student
         * */
        private ResultOfStudentListClass[] getAllResultsForSubject(String mSubjectName) {
            // Stays null if opening or querying throws before the array is created, so callers
            // must handle null as well as an empty array.
            ResultOfStudentListClass[] productList = null;
            // Rows are ordered by rollno using the column's stored type, and position k in the
            // cursor becomes index k in the returned array.
            String selectQuery = "SELECT  * FROM ResultTable  WHERE subjectname = ? ORDER BY rollno";
            SQLiteDatabase db = null;
            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mSubjectName)});
                if (cursor != null) {
                    // The array is sized from the cursor count up front, so every slot is filled
                    // by the loop below and none is left null on success.
                    productList = new ResultOfStudentListClass[cursor.getCount()];
                    for (int k = 0; k < cursor.getCount(); k++) {
                        cursor.moveToPosition(k);
                        productList[k] = new ResultOfStudentListClass();
                        productList[k].Student_Result_StudentName = cursor.getString(cursor.getColumnIndex("studentname"));
                        // Unlike the StudentResult readers, this one also copies ref_id, the
                        // reference that updateResult replaces.
                        productList[k].ref_id = cursor.getString(cursor.getColumnIndex("ref_id"));
                        productList[k].Student_Result_SubjectCode = cursor.getString(cursor.getColumnIndex("subjectname"));
                        productList[k].Student_Result_MarkObtained = cursor.getString(cursor.getColumnIndex("scoreobtained"));
                        productList[k].Student_Result_UserId = cursor.getString(cursor.getColumnIndex("userid"));
                        productList[k].Student_Result_RollNo = cursor.getString(cursor.getColumnIndex("rollno"));
                        productList[k].Student_Class_Name = cursor.getString(cursor.getColumnIndex("class"));
                        productList[k].Student_Section = cursor.getString(cursor.getColumnIndex("section"));
                        productList[k].Student_Year = cursor.getString(cursor.getColumnIndex("year"));
                        productList[k].Student_photoName = cursor.getString(cursor.getColumnIndex("photopath"));
                        productList[k].dateTime=cursor.getString(cursor.getColumnIndex("created_at"));
                    }
                }
                cursor.close();
            } catch (Exception e) { e.printStackTrace();} finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return productList;
        }
    }
}
