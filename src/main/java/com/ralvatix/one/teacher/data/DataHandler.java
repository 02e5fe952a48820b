/*
 * Holds teacher session values in static fields, so every DataHandler instance and every static
 * caller reads and writes the same state. The instance setters also write these statics. Only
 * classMode (true) and sessionId (0) begin with values; the String and list getters return null
 * until their setter has been called.
 */
package com.ralvatix.one.teacher.data;

import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;

import java.util.ArrayList;

public class DataHandler {
    /**
     * Subject id that Presentees and Absentees copy into index 5 of each parsed row.
     */
    private static String subjectId;
    private static String teacherid;
    private static String teachername;
    private static String student_class;
    private static String student_school;
    private static String teacherclass;
    private static ArrayList<ClassInstanceSubjectPojo> currentClassInstanceSubIds;
    private static boolean classMode = true;
    private static int sessionId;

    public static int getSessionId() {
        return sessionId;
    }

    public static void setSessionId(int session) {
        sessionId = session;
    }

    public static ArrayList<ClassInstanceSubjectPojo> getCurrentClassInstanceSubIds() {
        return currentClassInstanceSubIds;
    }

    public static void setCurrentClassInstanceSubIds(
		    ArrayList<ClassInstanceSubjectPojo> currentClassInstanceSubIds) {
        // Stores the caller's list itself, so later changes to that list are seen by
        // getCurrentClassInstanceSubIds.
        DataHandler.currentClassInstanceSubIds = currentClassInstanceSubIds;
    }

    public static String getSubjectId() {
        return subjectId;
    }

    /**
     * Although this is an instance method, it sets the shared static, so any new DataHandler, and
     * the parsers that read it, see this value.
     */
    public void setSubjectId(String subjectId) {
        DataHandler.subjectId = subjectId;
    }

    public String getStudent_class() {
        return student_class;
    }

    public void setStudent_class(String string) {
        student_class = string;
    }

    public String getStudent_school() {
        return student_school;
    }

    public void setStudent_school(String student_school) {
        DataHandler.student_school = student_school;
    }

    public static String getTeachername() {
        return teachername;
    }

    public void setTeacherName(String teachername) {
        DataHandler.teachername = teachername;
    }

    public static String getTeacherid() {
        return teacherid;
    }

    public static void setTeacherId(String teacherid) {
        DataHandler.teacherid = teacherid;
    }

    public String getTeacherclass() {
        return teacherclass;
    }

    public void setTeacherClass(String teacherclass) {
        DataHandler.teacherclass = teacherclass;
    }

    public static boolean isClassMode() {
        return classMode;
    }

    public static void setClassMode(boolean classMode) {
        DataHandler.classMode = classMode;
    }


}
