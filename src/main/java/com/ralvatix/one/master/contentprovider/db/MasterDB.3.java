/*
 * Wraps a SQLite helper behind a facade. Each public method forwards its arguments to the matching
 * call on dbHelper and returns that result, covering exam answers, attendance, credits, ticker
 * messages, attachments, playlists and deleted-bin content. Every call first checks that dbHelper
 * is non-null; if it is null, the call returns a fixed fallback (null, 0, -1, -2, an empty string
 * or false) and does not touch the database. Two methods catch JSONException from the helper,
 * print its trace and carry on. closeDB releases both the helper and the shared db_dict handle.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvonix.one.datapojo.AttachmentDetailsPojo;
import com.ralvatix.one.reader.books.Subject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MasterDB {
	/**
	 * Static, so one handle is shared by every MasterDB instance, and closing it through one
	 * instance closes it for all of them.
	 */
	private static SQLiteDatabase db_dict;
	private DataBaseHelper dbHelper;

    
	/**
	 * Non-static inner subclass of SQLiteOpenHelper, so each helper belongs to an enclosing
	 * MasterDB. The constructor passes the name, cursor factory and version straight to
	 * SQLiteOpenHelper, which opens or creates the named database only when a database is first
	 * requested.
	 */
	private class DataBaseHelper extends SQLiteOpenHelper {

        private int activeDatabaseCount=0;

        public DataBaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }
    }

	/**
	 * Null here means no helper is present, not an empty question list, so callers must check for
	 * null before iterating.
	 */
	public List<String> queGetAllQuestions(String courseid,Integer courseLev) {
		if (dbHelper != null) {
			return dbHelper.queGetAllQuestions(courseid, courseLev);
		}
		return null;
	}

    public void addStudentExamData(List<List<String>> answeredMCQArray,
                                   JSONArray assessmentAttempts, String courseName, String assessmentId,
                                   String assessmentName, String uName,String assessmentIdServer) {

		// A JSONException raised by the helper is printed and swallowed, so the caller gets no
		// signal that the exam data was not stored.
		try {
			if (dbHelper != null) {
				dbHelper.addStudentExamData(answeredMCQArray, assessmentAttempts,
						courseName, assessmentId, assessmentName, uName,assessmentIdServer);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void insertDataIntoAttendanceTable(List<List<String>> present,
			List<List<String>> list, int sessionId, int hour, int posted) {
		if (dbHelper != null) {
			dbHelper.insertDataIntoAttendanceTable(present, list, sessionId,
					hour, posted);
		}
	}

	public void deleteAttendanceForDateTime(String scheduledSessionDateTimeId) {
		if (dbHelper != null) {
            dbHelper.deleteAttendanceForDateTime(scheduledSessionDateTimeId);
        }
    }
	
	public void insertOrUpdateCreditsMaster(int classId,int subjectId,int term,int credits, int updated, int id) {
		if (dbHelper != null) {
			dbHelper.insertOrUpdateCreditsMaster(classId,subjectId,term,credits, updated, id);
        }
    }
	
	/**
	 * Null comes back both when no helper exists and when the helper throws JSONException, because
	 * the catch falls through to the final return.
	 */
	public JSONArray getServerDetailsForCreditsMaster() {
		try {
			if (dbHelper != null) {
				return dbHelper.getServerDetailsForCreditsMaster();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Forwards subjectId, date and timeSlotId in that order to the helper's lowerCamel-named
	 * delete method. Without a helper, nothing is deleted.
	 */
	public void DeleteExistingAttendanceUsingSessionIdAndHourAndDate(int subjectId, String date, int timeSlotId) {
		if (dbHelper != null) {
			dbHelper.deleteExistingAttendanceUsingSessionIdAndHourAndDate(subjectId,
					date,timeSlotId);
		}
	}

	public ArrayList<String> getExistingAttendanceUsingSessionIdAndHourAndDate 
						(int subjectId, String dateTime, int timeSlotId) {
		if (dbHelper != null) {
			return dbHelper.getExistingAttendanceUsingSessionIdAndHourAndDate(subjectId, dateTime,timeSlotId);
        }
        return null;
    }
	
	public ArrayList<String> getNumberOfLecturesOnDay(String day,String month,int subjectId, int attended) {
		if (dbHelper != null) {
			return dbHelper.getNumberOfLecturesOnDay(day, month, subjectId,attended);
        }
        return null;
    }
	
	public void changePostFlag() {
		if (dbHelper != null) {
			dbHelper.changePostFlag();
		}
	}

	public void updateStatusOfview() {
		if (dbHelper != null) {
			dbHelper.updateStatusOfview();
		}
	}
	
	/**
	 * The fallback of 0 cannot be told apart from a real count of zero lectures.
	 */
	public int getY2D(int year,int timeSlotId,int subjectId, int attended) {
		if (dbHelper != null) {
            return dbHelper.getY2D(year,timeSlotId,subjectId,attended);
        }
        return 0;
    }
	
	public CharSequence getSubjectName(String subjectId)
	{
		if (dbHelper != null) 
		{
            
            return dbHelper.getSubjectName(subjectId);
        }
        return null;
	}

	public ArrayList<ArrayList<String>> getStudentAttendanceDataForDailyReport(ArrayList<String> subjectId, String day)
	{
		if (dbHelper != null)
		{
			return dbHelper.getStudentAttendanceDataForDailyReport(subjectId,day);
		}
		return null;
	}
	
	/**
	 * Unlike its neighbouring getters, this one falls back to an empty string rather than null, so
	 * the result can be shown directly without a null check.
	 */
	public String getStudentY2D(String studentId, int year, String month,int subjectId, int attended) {
		if (dbHelper != null) {
			return dbHelper.getStudentY2D(studentId,year,month,subjectId,attended);
        }
        return "";
    }
	
	public List<String> getStudentDetailsForDailyReportData(int studentId) {
		if (dbHelper != null) {
			return dbHelper.getStudentDetailsForDailyReportData(studentId);
        }
        return null;
    }
	
	public List<List<String>> getIndividualReportsMonthData(String day,int studentId,String month,int year,int subjectId,int attended)
	{
		if (dbHelper != null) {
			return dbHelper.getIndividualReportsMonthData(day,studentId,month,year,subjectId,attended);
        }
        return null;
    }
	
	public List<Integer> getMonths(String day,int year,String month) {
		if (dbHelper != null) {
			return dbHelper.getMonths(day,year,month);
        }
        return null;
    }
	
	public List<List<String>> getStudentListForClass(int classId)
	{
		if (dbHelper != null) {
			return dbHelper.getStudentListForClass(classId);
        }
        return null;
    }
	
	public void sendStoredMessages(String day,int classId)
	{
		if (dbHelper != null) {
			dbHelper.sendStoredMessages(day,classId);
        }
    }
	
	public HashMap<Integer, Integer> getTotalCredits(String courseDate,
			int courseClass, String courseSection,int semesterId) 
	{
		if (dbHelper != null) {
			 return dbHelper.getTotalCredits(courseDate, courseClass, courseSection,semesterId);
        }
        return null;
    }
	
	public String getMonthlyReportData(int month,String studentId,String date,int timeslotId,int classId)
	{
		if (dbHelper != null) {
			return dbHelper.getMonthlyReportData(month, studentId, date, timeslotId, classId);
		}
		return null;
	}
	
	public List<List<String>> getServerDetailsForAttendance()
    {
        if (dbHelper != null) {
            return dbHelper.getServerDetailsForAttendance();
        }
        return null;
    }
   
    public Subject getContentDetails(String activityId) {
    	if (dbHelper != null) {
    		return dbHelper.getContentDetails(activityId);
        }
        return null;
    }
    
    public ArrayList<String> getTickerMessages()
    {
    	if (dbHelper != null) 
    	{
    		return dbHelper.getTickerMessages();
    	}
    	return null;
    }
    
    public void insertTickerMessages(JSONArray tickerDetails)
    {
    	if(dbHelper!=null)
    	{
    		dbHelper.insertTickerMessages(tickerDetails);
    	}
    }

	/**
	 * Returns whatever long the helper produces, or 0 when no helper exists.
	 */
	public long updateAttachedFileDetails(String attachedFileName,
			String filepath, int subjectid, int chapterId, int contentId,
			ArrayList<String> contentTitle) {
		if (dbHelper != null) {
			return dbHelper.updateAttachedFileDetails(attachedFileName,filepath, subjectid, chapterId, contentId,contentTitle);
		}
		return 0;
	}

	public ArrayList<AttachmentDetailsPojo> getAttachmentDetails(int subjectId,String contentType,int classId,int chapterId,int contentId) 
	{
		if (dbHelper != null) 
		{
			return dbHelper.getAttachmentDetails(subjectId,contentType,classId,chapterId,contentId);
		}
		return null;
	}

	/**
	 * The two resources are closed independently. The helper is closed whenever it exists; db_dict
	 * is closed only when it is non-null and still open, so a second closeDB call does not close
	 * an already closed database.
	 */
	public void closeDB() {
		if(dbHelper!=null)
			dbHelper.close();
		if (db_dict != null && db_dict.isOpen()) {
			db_dict.close();
		}
	}
	
	/**
	 * -1 is returned when no helper is available.
	 */
	public int insertIntoPlayListTable(String playListName,int subjectType)
	{
		if(dbHelper!=null)
		{
			return dbHelper.insertIntoPlayListTable(playListName,subjectType);
		}
		return -1;
	}
	
	public void deleteDataFromPlayList(Integer contentId)
	{
		if(dbHelper!=null)
		{
			dbHelper.deleteDataFromPlayList(contentId);
		}
	}
	
	 public void deleteDeletedBinDetails(String contentId) 
	 {
		 if(dbHelper!=null) 
		 {
            dbHelper.deleteDeletedBinDetails(contentId);
        }
    }

	/**
	 * -2 is the no-helper fallback for this method and for deleteContentIdFromPlaylistItems. It is
	 * kept distinct from the -1 used by insertIntoPlayListTable.
	 */
	public long insertDataIntoPlayListItemsTable(int playListId,int contentId)
	{
		if(dbHelper!=null) 
		{
			return dbHelper.insertDataIntoPlayListItemsTable(playListId, contentId);
		}
		return -2;
	}

	public int deleteContentIdFromPlaylistItems(int playListId,int contentId)
	{
		if(dbHelper!=null) 
		{
			return dbHelper.deleteContentIdFromPlaylistItems(playListId, contentId);
		}
		return -2;
	}
	
	/**
	 * The Cursor is passed through unclosed, so the caller holds it and must close it. Null means
	 * no helper is present.
	 */
	public Cursor getPlayList(String[] playListIds)
	{
		if(dbHelper!=null)
		{
			return dbHelper.getPlayList(playListIds);
		}
		return null;
	}
	
	/**
	 * Same contract as getPlayList: the caller closes the returned Cursor, and null means no
	 * helper.
	 */
	public Cursor getDeletedBinList()
	{
		if(dbHelper!=null)
		{
			return dbHelper.getDeletedBinList();
		}
		return null;
	}

	/**
	 * false stands both for "no playlist associated" and for "no helper", so callers see the two
	 * cases as the same.
	 */
	public boolean getPlayListAssociatedOrNot() {
		if(dbHelper!=null)
		{
			return dbHelper.getPlayListAssociatedOrNot();
		}
		return false;
	}
	
	/**
	 * Takes a single playlist id despite the plural name. The Cursor returned is left open for the
	 * caller.
	 */
	public Cursor getPlayListItem(int playListIds)
	{
		if(dbHelper!=null)
		{
			return dbHelper.getPlayListItem(playListIds);
		}
		return null;
	}

	public ArrayList<String> getPlayListItemDetails(int contentId)
	{
		if(dbHelper!=null)
		{
			return dbHelper.getPlayListItemDetails(contentId);
		}
		return null;
	}
	
	public LinkedHashMap<String, ArrayList<Subject>> getContentBookWithBinName()
	{
		if(dbHelper!=null)
		{
			return dbHelper.getContentBookWithBinName();
		}
		return null;
	}
	
	/**
	 * 0 is returned without a helper, which matches a class that genuinely has no credits.
	 */
	public int getTotalCreditsForAClass(String className,String subjectId,int type)
	{
		if(dbHelper!=null)
		{
			return dbHelper.getTotalCreditsForAClass(className, subjectId, type);
		}
		return 0;
	}
	
	public boolean checkExamPostedOrNot(String examId)
	{
		if(dbHelper!=null)
		{
			return dbHelper.checkExamPostedOrNot(examId);
		}
		return false;	
    }

	/**
	 * 0 is the no-helper result, the same value a delete that matched no rows would be expected to
	 * give.
	 */
	public int deleteExamAndAnswers(String examId)
	{
		if(dbHelper!=null)
		{
			return dbHelper.deleteExamAndAnswers(examId);
		}
		return 0;
	}

	/**
	 * Forwards to the helper's lowerCamel deletePulse; returns 0 when no helper exists.
	 */
	public int DeletePulse(String pulseId) {
		if(dbHelper!=null)
		{
			return dbHelper.deletePulse(pulseId);
		}
		return 0;
	}

	/**
	 * Null is the no-helper result, so a missing mapping and a missing helper look the same to
	 * callers.
	 */
	public String getPortalUserIdForStudentId(String credentials) {
		if(dbHelper!=null)
		{
			return dbHelper.getPortalUserIdForStudentId(credentials);
		}
		return null;
	}

	// Returns the given value unchanged.
	public String getStudentIdForPortalUserId(String transactionDate) {
		// Never consults dbHelper, so the result is identical whether or not a helper exists. For
		// example, an input of "X1" yields "X1".
		return transactionDate;
	}
}
