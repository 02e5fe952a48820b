/*
 * Parses the delimited attendance string the same way as Absentees and reuses maindata on each
 * call. The one difference is that the last column takes field 9 instead of field 8, so each
 * student needs at least ten fields or the parse throws.
 */
package com.ralvatix.one.teacher.data;

import java.util.ArrayList;
import java.util.List;

public class Presentees {

    DataHandler d = new DataHandler();
    public List<List<String>> maindata = new ArrayList<List<String>>();

    public List<List<String>> getStudentAttendanceData(String attendancedata) {
        maindata.clear();
        if (attendancedata.length() > 0) {
            // Students are separated by "@|@|", their fields by "@*@*"
            String[] students = attendancedata.split("\\@\\|\\@\\|");

            for (int i = 0; i < students.length; i++) {
                String[] studentData = students[i].split("\\@\\*\\@\\*");
                List<String> row = new ArrayList<String>();
                row.add(studentData[2]);
                row.add(studentData[0]);
                row.add(studentData[1]);//student_name
                row.add(studentData[3]);//student_photo_path
                row.add(studentData[4]);
                row.add(d.getSubjectId());
                row.add(studentData[6]);
                row.add(studentData[7]);
                row.add(studentData[9]);
                maindata.add(row);
            }

        }
        return maindata;

    }
}
