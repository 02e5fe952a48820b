package com.ralvatix.one.master.teacher.pulse;

import com.ralvatix.one.teacher.data.DataHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns '@|@|'-separated attendance records into rows of strings. maindata is reused: each call
 * clears it and returns the same list object, so a caller holding an earlier result sees it
 * emptied or replaced.
 */
public class Presentees {
	DataHandler dataHandler= new DataHandler();
	public List<List<String>> maindata= new ArrayList<List<String>>();

	public List<List<String>> getStudentAttendanceDataWithUserID(String topicResultData)
	{
		maindata.clear();
		// An empty input returns the cleared, empty list. A null input throws
		// NullPointerException.
		if(topicResultData.length()>0){

			String[] individualTopic= topicResultData.split("\\@\\|\\@\\|"); //split the each attendance record by record =" \\@\\|\\@\\|"
			for (int j = 0; j < individualTopic.length; j++) {
				// Fields are split on '@*@*'. Field 9 is read, so each record needs at least ten
				// fields or it throws ArrayIndexOutOfBoundsException. split drops trailing empty
				// fields, which makes a record shorter. Field 5 is never read.
				String[]Speceficattendance=individualTopic[j].split("\\@\\*\\@\\*");

				List<String> tempStudentList= new ArrayList<String>();
				tempStudentList.add(/*student id*/Speceficattendance[2]);
				tempStudentList.add(/*available or not*/Speceficattendance[9]);		
				tempStudentList.add(/*session id*/Speceficattendance[1]);
				tempStudentList.add(/*teacher id*/Speceficattendance[3]);
				tempStudentList.add(/*role id*/Speceficattendance[4]);
				tempStudentList.add(/*subject id*/dataHandler.getSubjectId());
				tempStudentList.add(/*student name*/Speceficattendance[6]);
				tempStudentList.add(/*p = presend,a = absend, l = late*/Speceficattendance[7]);
				tempStudentList.add(/*Attendance conducted by 0 is to student and 1 is teacher itself*/Speceficattendance[8]);

				maindata.add(tempStudentList);
			}
			return maindata;
		}
		else
			return maindata;

	}
	public List<List<String>> getStudentAttendanceData(String topicResultData)
	{
		maindata.clear();
		if(topicResultData.length()>0){

			String[] individualTopic= topicResultData.split("\\@\\|\\@\\|"); //split the each attendance record by record =" \\@\\|\\@\\|"
			for (int j = 0; j < individualTopic.length; j++) {
				String[]Speceficattendance=individualTopic[j].split("\\@\\*\\@\\*");

				List<String> tempStudentList= new ArrayList<String>();
				tempStudentList.add(/*student id*/Speceficattendance[2]);
				// Unlike the user-ID variant, availability comes from field 0 here, so nine fields
				// are enough.
				tempStudentList.add(/*available or not*/Speceficattendance[0]);		
				tempStudentList.add(/*session id*/Speceficattendance[1]);
				tempStudentList.add(/*teacher id*/Speceficattendance[3]);
				tempStudentList.add(/*role id*/Speceficattendance[4]);
				tempStudentList.add(/*subject id*/dataHandler.getSubjectId());
				tempStudentList.add(/*student name*/Speceficattendance[6]);
				tempStudentList.add(/*p = presend,a = absend, l = late*/Speceficattendance[7]);
				tempStudentList.add(/*Attendance conducted by 0 is to student and 1 is teacher itself*/Speceficattendance[8]);

				maindata.add(tempStudentList);
			}
			return maindata;
		}
		else
			return maindata;

	}
	
	
}
