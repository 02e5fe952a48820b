/*
 * Reads exam answer statistics from a local SQLite database and clears a student's earlier answers
 * before they answer again. Every query method in the inner helper follows one pattern: open the
 * database, run a parameterised query, copy cursor rows into Java lists, log any exception, and
 * close the database in finally. As a result, callers get empty lists or zero instead of an
 * exception when something fails. Per-aspect counts come back as lists whose positions line up
 * with the aspect list the caller passes in. Multi-column results come back as parallel lists.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.ralvatix.one.exam.teacher.ExamQuestionMasterListAdapter;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.userinfo.Student;
import java.util.ArrayList;
import java.util.List;

public class MasterDB {

    /**
     * Each query method calls openDatabase itself and closes in its own finally block, so the
     * methods share no open connection and can be called in any order.
     */
    private class DataBaseHelper extends SQLiteOpenHelper {

        /**
         * Lists the distinct aspects recorded for an exam in the group answer table, which is the
         * table used when answers are kept per group rather than per student.
         */
        private List<String> getAllAspectsForGroups(String examId) {


            List<String> allAspect = new ArrayList<>();
            String query = "SELECT DISTINCT aspect  FROM groupanswertable WHERE  exam_id=?";


            SQLiteDatabase db = null;

            try {

                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId});

                if (cursor.moveToFirst()) {
                    do {

                        String aspect = cursor.getString(0);

                        // A null aspect is stored as "-", so the list never holds null and has one
                        // entry per distinct aspect, including the null one.
                        if (aspect != null) {
                            allAspect.add(aspect);
                        } else {
                            allAspect.add("-");
                        }


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Closing in finally releases the database even when the query throws, and the
                // isOpen check avoids closing it twice.
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            return allAspect;
        }

        /**
         * Works like getAllAspectsForGroups but reads the individual answer table, and it is the
         * usual source of the aspect list passed to the per-aspect count methods.
         */
        private List<String> getAllAspects(String examId) {


            List<String> allAspect = new ArrayList<>();
            String query = "SELECT DISTINCT aspect  FROM answertable WHERE  exam_id=?";


            SQLiteDatabase db = null;
            try {

               db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId});

                if (cursor.moveToFirst()) {
                    do {

                        String aspect = cursor.getString(0);

                        if (aspect != null) {
                            allAspect.add(aspect);
                        } else {
                            allAspect.add("-");
                        }


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            return allAspect;
        }

        /**
         * Returns the number of distinct students who have answered this exam, or 0 if there are
         * no rows or the query fails.
         */
        private int getStudentCount(String examId) {

            String query = "SELECT COUNT( DISTINCT user_id) FROM answertable WHERE exam_id=?";

            int count = 0;
            SQLiteDatabase db = null;
            try {

              db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId});

                if (cursor.moveToFirst()) {
                    do {

                        String userId = cursor.getString(0);

                        // COUNT always yields exactly one row, so the loop runs once, and the
                        // count arrives as text that is parsed back into an int.
                        count = Integer.parseInt(userId);


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            return count;
        }

        /**
         * Runs one query per aspect and opens and closes the database on every pass. Entry i of
         * the result is the count for allAspects.get(i), so for aspects ["A","B"] the result is
         * [rows for A, rows for B].
         */
        private List<Integer> getAspectQueCount(String examId, List<String> allAspects)
        {
            List<Integer> aspectCount = new ArrayList<>();

            SQLiteDatabase db = null;



            for (int i = 0; i < allAspects.size(); i++) {
                // COUNT(user_id) counts answer rows, not students, so one student who answers
                // three questions in an aspect adds 3.
                String query = "SELECT COUNT (user_id) FROM answertable WHERE aspect = ? AND exam_id = ?";


                try {

                   db = openDatabase();
                    Cursor cursor = db.rawQuery(query, new String[]{allAspects.get(i), examId});

                    if (cursor.moveToFirst()) {
                        do {

                            int count = cursor.getInt(0);

                            aspectCount.add(count);


                        } while (cursor.moveToNext());
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    if (db != null && db.isOpen()) {
                        closeDatabase(db);
                    }
                }


            }
            return aspectCount;

        }

        /**
         * Works like getAspectQueCount but counts only rows with given_ans = 0, which is the value
         * the later queries treat as a wrong answer.
         */
        private List<Integer> getIncorrectAnsweredAspectCount(String examId, List<String> allAspects)
        {

            List<Integer> inAnsweredAspectCount = new ArrayList<>();
            SQLiteDatabase db = null;
            for (int i = 0; i < allAspects.size(); i++) {
                String query = "SELECT COUNT (user_id) FROM answertable WHERE given_ans= 0 AND aspect = ? AND exam_id = ?";


                try {

                   db = openDatabase();
                    Cursor cursor = db.rawQuery(query, new String[]{allAspects.get(i), examId});

                    if (cursor.moveToFirst()) {
                        do {

                            int count = cursor.getInt(0);

                            inAnsweredAspectCount.add(count);


                        } while (cursor.moveToNext());
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    if (db != null && db.isOpen()) {
                        closeDatabase(db);
                    }
                }


            }
            return inAnsweredAspectCount;

        }

        /**
         * Counts rows with given_ans = 1 for each aspect. For a given aspect, this count plus the
         * incorrect count equals getAspectQueCount only when every row holds 0 or 1 in given_ans.
         */
        private List<Integer> getCorrectAnsweredAspectCount(String examId, List<String> allAspects)
        {

            List<Integer> aspectCount = new ArrayList<>();
            SQLiteDatabase db = null;
            for (int i = 0; i < allAspects.size(); i++) {
                String query = "SELECT COUNT (user_id) FROM answertable WHERE given_ans= 1 AND aspect = ? AND exam_id = ?";

                try {
                    db = openDatabase();
                    Cursor cursor = db.rawQuery(query, new String[]{allAspects.get(i), examId});

                    if (cursor.moveToFirst()) {
                        do {

                            int count = cursor.getInt(0);



                            aspectCount.add(count);


                        } while (cursor.moveToNext());
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    if (db != null && db.isOpen()) {
                        closeDatabase(db);
                    }
                }


            }
            return aspectCount;

        }

        /**
         * Removes a student's stored answers for an exam so that a new submission does not add to
         * the old rows. In group mode it also clears the answers of every member of the student's
         * group in the default cluster.
         */
        private void deleteAllPreviousAnswere(String examId, String userId)
        {
                int REF_CLUSTER;
                int REF_GROUP;


            SQLiteDatabase db = null;


                try {

                    db = openDatabase();

                   // Cluster and group ids are looked up through HomeScreen.masterDB before either
                   // branch runs. userId must therefore be numeric, or Integer.valueOf throws and
                   // the catch block skips every delete.
                   REF_CLUSTER = HomeScreen.masterDB.getDefaultCluster();
                   REF_GROUP = HomeScreen.masterDB.getGroupIdForSpeficStudent(Integer.valueOf(userId), REF_CLUSTER);

                    Cursor cursor;

                    // ExamQuestionMasterListAdapter.isGroup is a static flag read at call time,
                    // and it decides which table is counted and deleted from.
                    if (ExamQuestionMasterListAdapter.isGroup)
                    {
                         cursor = db.rawQuery("SELECT COUNT (user_id) FROM groupanswertable WHERE exam_id = ?"
                                + "  AND user_id = ? AND cluster_id = " + REF_CLUSTER,
                                new String[]{examId, userId});

                    }
                    else {

                         cursor = db.rawQuery("SELECT COUNT (user_id) FROM answertable WHERE exam_id = ?"
                                + "  AND user_id = ?", new String[]{examId, userId});
                    }

                    int count = 0;
                    if (cursor.moveToFirst()) {
                        do {

                            count = cursor.getInt(0);


                        } while (cursor.moveToNext());
                        cursor.close();
                    }


                    // The delete runs only when the count found at least one row. With count 0
                    // nothing is removed, and the group-member pass below still runs.
                    if (count > 0) {


                        if (ExamQuestionMasterListAdapter.isGroup) {
                            // Group deletes are limited to the default cluster, so answers the
                            // same student gave under another cluster remain.
                            db.delete("groupanswertable", "exam_id  = ?  AND  user_id = ? AND cluster_id = "
                                    + REF_CLUSTER, new String[]{examId, userId});

                        } else

                        {
                            db.delete("answertable", "exam_id  = ?  AND  user_id = ?",
                                    new String[]{examId, userId});
                        }


                    }




                        // Also clear the answers of the other members of the student's group
                        if (ExamQuestionMasterListAdapter.isGroup&&REF_GROUP > 0)
                        {
                            // Members are fetched for REF_GROUP in the current
                            // HomeScreen.sessionId, and the guard above keeps this pass from
                            // running when no group was found (id 0 or less).
                            List<Student> students = HomeScreen.masterDB.getGroupPaticipant(REF_GROUP, HomeScreen.sessionId);
                            if (students !=null&&students.size() > 0)
                        {
                                for (int i = 0; i < students.size(); i++)
                            {
                                if (ExamQuestionMasterListAdapter.isGroup)
                                {
                                    String memberId = String.valueOf(students.get(i).getUserID());
                                    // The member check adds group_id to the filter, so only rows
                                    // saved under this group in this cluster are counted and later
                                    // deleted.
                                    Cursor cursor2 = db.rawQuery("SELECT COUNT (user_id) FROM groupanswertable WHERE exam_id = ?"
                                             + "  AND user_id = ? AND cluster_id = " + REF_CLUSTER + " AND group_id = " + REF_GROUP,
                                             new String[]{examId, memberId});
                                if (cursor2.moveToFirst())
                                {
                                    do
                                    {
                                        count = cursor2.getInt(0);
                                    }
                                    while (cursor2.moveToNext());

                                    cursor2.close();
                                }

                                    if (count > 0 && ExamQuestionMasterListAdapter.isGroup)
                                    {

                                    db.delete("groupanswertable", "exam_id  = ?  AND  user_id = ? AND cluster_id = "
                                            + REF_CLUSTER + " AND group_id = " + REF_GROUP,
                                            new String[]{examId, memberId});

                                    }
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    if (db != null && db.isOpen()) {
                        closeDatabase(db);
                    }
                }



        }

        /**
         * Finds the questions answered wrongly most often in an exam. It returns three parallel
         * lists of wrong-answer counts, question numbers and question texts, sorted from most to
         * fewest wrong answers.
         */
        private List<List<String>> getMostWrongHitQues(String examId)
        {

            List<List<String>> hitQuesAndCount = new ArrayList<>();
            List<String> listHitCount = new ArrayList<>();
            List<String> listHitQuesNumber = new ArrayList<>();
            List<String> quesList = new ArrayList<>();
            // LIMIT 0 , 5 means offset 0 and at most five rows. If questions 4, 2 and 9 have 7, 5
            // and 1 wrong answers, the lists are ["7","5","1"], ["4","2","9"] and the three texts.
            String query = "SELECT count( * ) AS NEGATIVE_COUNT, que_number, question FROM answertable WHERE exam_id= ?"
                    + " AND given_ans = 0 GROUP BY que_number ORDER BY NEGATIVE_COUNT DESC LIMIT 0 , 5";

            SQLiteDatabase db = null;
            try {

                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId});

                if (cursor.moveToFirst()) {
                    do {


                        listHitCount.add(cursor.getString(0));
                        listHitQuesNumber.add(cursor.getString(1));
                        quesList.add(cursor.getString(2));


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            // Callers read the inner lists by position, so this order of counts, numbers and texts
            // must stay fixed. All three lists are added even when empty, so the outer list always
            // has size 3.
            hitQuesAndCount.add(listHitCount);
            hitQuesAndCount.add(listHitQuesNumber);
            hitQuesAndCount.add(quesList);
            return hitQuesAndCount;
        }

        /**
         * For one question, counts how many wrong answers chose each option. It returns the
         * options in list 0 and their counts, as text, in list 1 at the same positions.
         */
        private List<List<String>> getOptionsHitForQuestion(String examId, String queNumber)
        {
            List<List<String>> optionsHitCount = new ArrayList<>();
            List<String> listOptionsAsRollNo = new ArrayList<>();
            List<String> listOptionsHitCount = new ArrayList<>();
            // Only wrong rows are grouped, so the correct option does not appear unless a row with
            // that choice is marked wrong. If three students picked "B" and one picked "C", the
            // lists are ["B","C"] and ["3","1"].
            String query = "SELECT chosen_ans, count( * ) FROM answertable WHERE exam_id = ?"
                    + " AND que_number = ? AND given_ans = 0 GROUP BY chosen_ans";

            SQLiteDatabase db = null;
            try {

                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{examId, queNumber});

                if (cursor.moveToFirst()) {
                    do {


                        listOptionsAsRollNo.add(cursor.getString(0));
                        listOptionsHitCount.add(cursor.getString(1));


                    } while (cursor.moveToNext());
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }



            optionsHitCount.add(listOptionsAsRollNo);
            optionsHitCount.add(listOptionsHitCount);
            return optionsHitCount;

        }


        /**
         * Returns the chosen_ans values this student stored for the exam in list 0 and the
         * matching question numbers in list 1, in the order the database returns the rows.
         */
        private List<List<String>> getCorrectAnsToSendToStd(String userId, String examId) {
            List<List<String>> correctAnswerToSendToStd = new ArrayList<>();
            List<String> listCorrectAnswer = new ArrayList<>();
            List<String> listQueNumber = new ArrayList<>();

            SQLiteDatabase db = null;

            String query = "SELECT chosen_ans , que_number FROM answertable WHERE user_id =?"
                    + " AND exam_id =?";

            try {

                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{userId, examId});

                if (cursor.moveToFirst()) {
                    do {

                        listCorrectAnswer.add(cursor.getString(0));
                        listQueNumber.add(cursor.getString(1));


                    } while (cursor.moveToNext());
                    cursor.close();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }

            correctAnswerToSendToStd.add(listCorrectAnswer);
            correctAnswerToSendToStd.add(listQueNumber);
            return correctAnswerToSendToStd;
        }

        /**
         * Builds one four-item list per stored answer row of this student in this exam, ready to
         * be shown as an answer sheet.
         */
        private List<List<String>> getStudentAnswereSheetData(String userId, String examId)
        {
            List<List<String>> studentAnswereSheetData = new ArrayList<>();

            SQLiteDatabase db = null;

            String query = "SELECT * FROM answertable WHERE user_id =?" +
                    " AND exam_id =?";

            try {


                db = openDatabase();
                Cursor cursor = db.rawQuery(query, new String[]{userId, examId});


                if (cursor.moveToFirst()) {
                    do {

                        List<String> optionsHitCount = new ArrayList<>();

                        // Columns are read by position from SELECT *, so the values depend on the
                        // table's column order. Adding or reordering columns in answertable would
                        // change what each of these four items holds.
                        optionsHitCount.add(cursor.getString(3));
                        optionsHitCount.add(cursor.getString(4));
                        optionsHitCount.add(cursor.getString(6));
                        optionsHitCount.add(cursor.getString(7));

                        studentAnswereSheetData.add(optionsHitCount);

                    } while (cursor.moveToNext());

                    cursor.close();
                }

            } catch (Exception e) {

                e.printStackTrace();

            }finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }


            return studentAnswereSheetData;
        }


    }

}
