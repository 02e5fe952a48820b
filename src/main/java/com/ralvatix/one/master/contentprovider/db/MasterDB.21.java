package com.ralvatix.one.master.contentprovider.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.utility.ParamDefaults;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MasterDB {
	
	private class DataBaseHelper extends SQLiteOpenHelper {

		/**
		 * Get the students details based on the class id
		 * @param class_instance_id
		 */
		public List<List<String>> getStudentListForClass(int class_instance_id) {
		    List<List<String>> studentsList = new ArrayList<List<String>>(); 
		    List<Integer> user_master_idList = new ArrayList<Integer>();
		    SQLiteDatabase db = null;
		    Cursor cursor = null;
		    Cursor optionscursor = null;
		    int i;
		    try {
		    	db = openDatabase();
		    	cursor = db.query("session_user", 
		    			new String[] {"user_id"}, 
		    			"session_id = '" + class_instance_id + "'", null, null, null, null);
		        // looping through all rows and adding to list
		        if (cursor.moveToFirst()) {
		            do {
		            	user_master_idList.add(cursor.getInt(0));
		            } while (cursor.moveToNext());
		        }
		        cursor.close();
		        for (i=0; i<user_master_idList.size();i++) {
		        	optionscursor = db.query("students", null, 
		        			"portal_user_id = '" + user_master_idList.get(i) + "'", null, null, null, null);
		        	if (optionscursor.moveToFirst()) {
		        		do {
		        			List<String> options = new ArrayList<String>();
		        			options.add(optionscursor.getString(0));
		        			//First Name
		        			options.add(optionscursor.getString(1));
		        			//Last Name
		        			String lastName = optionscursor.getString(2);
		        			if (lastName.equals("null"))
		        				lastName = "";
		        			options.add(lastName);
		        			options.add(optionscursor.getString(6));
		        			//Image Path
		        			String strLocalFilePath = ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/";
		        			options.add(strLocalFilePath + optionscursor.getString(9));
		        			//Add options to student list
		        			studentsList.add(options);
		        		} while (optionscursor.moveToNext());
		        	}
		        	optionscursor.close();
		        }
		    } catch(Exception e) {
		    	e.printStackTrace();
		    } finally {
		    	if (db != null && db.isOpen()) {
		    		closeDatabase(db);
		    	}
		    }
		    return studentsList;
		}
		
		
		
		/**
		 * getStudentDetailsForDailyReportData gets the photo path, roll number and full name of a student from students table
		 * @param studentId
		 */
		public List<String> getStudentDetailsForDailyReportData(int studentId) {
			List<String> studentDetailsList=new ArrayList<String>();
			SQLiteDatabase database=null;
			Cursor cursor=null;
			try {
				database = openDatabase();
				cursor = database.query("students", new String[]{
						"photo_filename",
						"roll_no",
						"first_name",
						"last_name"
				}
					,"student_id = '" + studentId + "'", null, null, null, null);
				if (cursor.moveToFirst()) {
					//photo_filename
					String lastName = "";
					String photoFileName = ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + cursor.getString(0);
					studentDetailsList.add(photoFileName);
					studentDetailsList.add(cursor.getString(1));
					// For Student Name
					lastName = cursor.getString(3);
					if (lastName.equals("null"))
						lastName = "";
					studentDetailsList.add(cursor.getString(2) + " " + lastName);
				}
				cursor.close();
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return studentDetailsList;
		}
		
		
		/**
		 * getStudentAttendanceDataForDailyReport gets, for every student of the given classes,
		 * the student id followed by the attendance ("P", "A" or "n/a") for each date
		 * @param dateList
		 * @param class_id
		 */
		public ArrayList<ArrayList<String>> getStudentAttendanceDataForDailyReport(ArrayList<String> dateList, String class_id) {
			ArrayList<ArrayList<String>> studentAttendanceDataList = new ArrayList<ArrayList<String>>();
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				String selectQuery="";
				if (dateList.size() > 0) {
					String classQuery = "";
					classQuery = "where students.class_instance_id IN ( ";
					classQuery += class_id + " )";
					String selectString = "";
					String tableString = "";
					// one left join on attendance per date; the last two characters of each date are dropped
					for (int i=0; i<dateList.size(); i++) {
						selectString += ", a" + i + ".attendance as " + "a" + i + "_att";
						if (i == 0) {
							tableString += " left join attendance a" + i + " on a" + i + " .student_id = students.student_id"
									+ " and a" + i + ".attendance_date_time = " + "'" + dateList.get(i).substring(0, dateList.get(i).length() - 2) + "'" + " ";
						} else {
							tableString += " left join attendance a" + i + " on students.student_id = a" + i  + ".student_id"
									+ " and a" + i + ".attendance_date_time = " + "'" + dateList.get(i).substring(0, dateList.get(i).length() - 2) + "'" + " ";
						}
					}
					selectQuery = "select students.student_id" + selectString
							+ " from students" + tableString + classQuery;
					Log.i("selectQuery", selectQuery);
				} 
				Cursor cursor = database.rawQuery(selectQuery, null);
				if(cursor.moveToFirst()) {
					do { 
						ArrayList<String> inerDataList = new ArrayList<String>();
						for(int i=0; i<=dateList.size(); i++) {
							if(i == 0) {
								inerDataList.add(String.valueOf(cursor.getInt(i)));
							} else {
								String attendance = cursor.getString(i);
								if (attendance != null) {
									if (attendance.equalsIgnoreCase("P") || attendance.equalsIgnoreCase("A")) {
										inerDataList.add(attendance);
									} else {
										inerDataList.add("n/a");
									}
								} else {
									inerDataList.add("n/a");
								}
							}
						}
						studentAttendanceDataList.add(inerDataList);
					} while(cursor.moveToNext());
				}
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return studentAttendanceDataList;
		}
		
		
		/**
		 * Returns "totalCredits@classInstanceId" for the present attendance of a student in a month.
		 */
		public String getMonthlyReportData(int studentId, String subjectIds, String class_id, int month, int session_id) {
			String creditData = "SELECT credits , class_instance_id FROM attendance" + 
					" WHERE attendance" +
					" = 'P' AND subject_id IN ( " + subjectIds + " ) AND " + 
					"student_id = '" + studentId + "' " +
					" AND session_id = '" + session_id + "' AND month = '" + month + "'" +
					" AND class_instance_id IN ( " + class_id + " )";
			int class_instance_id = 0;
			int total_credits = 0;
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(creditData, null);
				if(cursor.moveToFirst()) {
					do {
						total_credits += cursor.getInt(0);
						class_instance_id = cursor.getInt(1);
					} while(cursor.moveToNext());
				}
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return total_credits + "@" + class_instance_id;
		}
		
		/**
		 * Returns the credits per class instance, or null when there are none.
		 */
		public HashMap<Integer,Integer> getTotalCredits(String subject_id, int user_id, String class_id, int month) {
			HashMap<Integer,Integer> totalCreditsMap = null;
			String subjectAllDetails ="SELECT credits , class_instance_id FROM creditmaster" + 
					" WHERE subject_id IN ( " + subject_id + " ) AND " + 
					"staff_id ='" + user_id + "'" +" AND class_instance_id IN ( "+ class_id +" ) AND month= '" + month + "'";
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(subjectAllDetails, null);
				if (cursor.moveToFirst()) {
					totalCreditsMap = new HashMap<>();
					int totalCredits = 0;
					do {
						totalCredits = cursor.getInt(0);
						totalCreditsMap.put(cursor.getInt(1), totalCredits);
					} while(cursor.moveToNext());
				}
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return totalCreditsMap;
		}
		
		
		public List<Integer> getMonths(String subject_id, int user_id, String class_id) {
			List<Integer> listMonth =new ArrayList<Integer>();
			String query="SELECT month FROM creditmaster";
			String where ="";
			if(subject_id != null && !subject_id.isEmpty() && subject_id.length() > 0) {
				where += " WHERE subject_id IN (" + subject_id + ") AND ";
				where += "staff_id ='" + user_id + "'" + " AND class_instance_id IN ( " + class_id + " ) ";
			}else {
				where += " WHERE staff_id ='" + user_id + "'" + " AND class_instance_id IN ( " + class_id + " ) ";
			}
			query+=where;
			query+=" GROUP BY month";
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						listMonth.add(cursor.getInt(0));
					} while (cursor.moveToNext()) ;
				}
				cursor.close();
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return listMonth;
		}
		
		public int getY2D(int subjectId, int staffId, int classInsId, int session_id) {
			int totalY2D = 0;
			
			String y2dQuery = "SELECT credits FROM creditmaster" +
					" WHERE subject_id = '" + subjectId + "' AND staff_id" + "" +
					" ='"+ staffId + "' AND class_instance_id ='"+ classInsId + "'" +
					" AND session_id ='"+ session_id + "'";
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(y2dQuery, null);
				if (cursor.moveToFirst()) {
					totalY2D = 0;
					do {
						totalY2D += cursor.getInt(0);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return totalY2D;
		}
		
		
		/**
		 * Returns "totalCredits@classInstanceId" for the present attendance of a student in a session.
		 */
		public String getStudentY2D(String subject_id, int staff_id, String class_id, int student_id, int session_id) {
			String creditData = "SELECT credits , class_instance_id FROM attendance" + 
					" WHERE subject_id IN ( " + subject_id + " ) AND staff_id" + "" +
					" ='" + staff_id + "' AND class_instance_id IN (" + class_id + ")" +
					" AND student_id = '" + student_id + "' AND attendance ='P'" +
					" AND session_id ='" + session_id + "'";
			int total_credits = 0;
			int class_instance_id = 0;
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(creditData, null);
				if(cursor.moveToFirst()) {
					do {
						total_credits += cursor.getInt(0);
						class_instance_id = cursor.getInt(1);
					} while(cursor.moveToNext());
				}
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return total_credits + "@" + class_instance_id;
		}
		
		public List<List<String>> getIndividualReportsMonthData(String subject_id, int user_id, String class_id, int student_id, int month, int session_id) {
			List<List<String>> creditMasterList = new ArrayList<List<String>>();
			String query = "SELECT attendance, attendance_date_time , credits , class_instance_id" + 
					" FROM attendance WHERE ";
			String where ="";
			if(subject_id != null && !subject_id.isEmpty() && subject_id.length() > 0) {
				where += "subject_id IN (" + subject_id + ") AND ";
				where += "staff_id ='" + user_id + "'" + " AND class_instance_id IN ( " + class_id + " )" + 
					  " AND student_id = '" + student_id + "'" + " AND month ='" + month + "'" +
					  "  " + " AND " + " " + "session_id = '" + session_id + "'";
			}else {
				where += "staff_id ='" + user_id + "'" + " AND class_instance_id IN ( " + class_id + " )" + 
					 	" AND student_id = '" + student_id + "'" + " AND month ='" + month + "'" + 
						"  " + " AND " + " " + "session_id = '" + session_id + "'"; 
			}
			query += where;
			SQLiteDatabase database = null;
			try {
				database = openDatabase();
				Cursor cursor = database.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						List<String> str = new ArrayList<String>();
						str.add(cursor.getString(0)); 
						str.add((cursor.getString(1)).substring(0, 10));
						str.add(cursor.getString(2));
						str.add(cursor.getInt(3) + "");
						creditMasterList.add(str);
					} while (cursor.moveToNext()) ;
				}
				cursor.close();
			}catch(Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return creditMasterList;
		}
	}
}
