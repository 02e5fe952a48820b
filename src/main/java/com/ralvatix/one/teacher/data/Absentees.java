/*
 * Parses a string of students joined by one separator, with fields joined by another, into rows of
 * strings. The rows are placed in maindata, which is cleared and reused on every call, so each
 * call returns the same list object. An empty string gives an empty list.
 */
package com.ralvatix.one.teacher.data;

import java.util.ArrayList;
import java.util.List;

public class Absentees {

    public final List<List<String>> maindata = new ArrayList<List<String>>();
    public String studentUid;
    public String studentRollNo;
    public String studentName;
    public String studentPhotoPath;
    public String studentManuallyChangedStatus;
    DataHandler d = new DataHandler();

    public List<List<String>> getStudentAttendanceData(String attendancedata) {

        maindata.clear();

        if (attendancedata.length() > 0) {
            // Students are separated by "@|@|", their fields by "@*@*"
            String[] students = attendancedata.split("\\@\\|\\@\\|");

            for (int i = 0; i < students.length; i++) {
                String[] studentData = students[i].split("\\@\\*\\@\\*");
                List<String> row = new ArrayList<String>();

                // Each row holds fields 2, 0, 1, 3 and 4, then the shared subject id from
                // DataHandler, then fields 6, 7 and 8. Field 5 is not used. A student with fewer
                // than nine fields throws, and String.split drops trailing empty fields.
                row.add(studentData[2]);
                row.add(studentData[0]);
                row.add(studentData[1]);// student_name
                row.add(studentData[3]);// path
                row.add(studentData[4]);
                row.add(d.getSubjectId());
                row.add(studentData[6]);
                row.add(studentData[7]);
                row.add(studentData[8]);
                maindata.add(row);
            }

        }
        return maindata;

    }
}
