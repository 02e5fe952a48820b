/*
 * Reads and rewrites the attendance, credit, message and playlist tables in the app's SQLite
 * database. Each helper method gets its own handle from openDatabase and passes it to
 * closeDatabase in a finally block if it is still open, so no method relies on a connection left
 * open by another. Attendance rows are matched by session id, class hour and a date prefix of
 * attendance_date_time. Credit totals are rebuilt from attendance, unsent messages are pushed to a
 * participant over RTC, and playlists live in play_list and play_list_items, with deletions
 * recorded in deleted_bin. Most methods catch exceptions, print them and return an empty list, -1
 * or null.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.utility.Utilities;
import java.util.ArrayList;
import java.util.List;

public class MasterDB {

	private class DataBaseHelper extends SQLiteOpenHelper{
		/**
		 * Runs three passes on one handle. It collects the distinct attendance session ids, copies
		 * each session's class_instance_id from session_class_instance onto its attendance rows,
		 * and then replaces every creditmaster row with totals recomputed from attendance.
		 */
		public void changeOfDataForClassInstaceIdfix(){
			SQLiteDatabase db = null;
			try {

				List<Integer> arr = new ArrayList<Integer>();

				ContentValues cv;
				int i =0;
				db = openDatabase();

				Cursor cur = db.rawQuery("SELECT DISTINCT session_id FROM attendance", null);
				if (cur.moveToFirst()) {
					do {
						arr.add(cur.getInt(0));
					} while (cur.moveToNext());
				}
				cur.close();

				// Only the first class_instance_id returned for a session is used. Sessions with
				// no row in session_class_instance keep their existing attendance values.
				for(i=0;i<arr.size();i++)
				{
					
					cur= db.query("session_class_instance", 
							new String[] { 
							"class_instance_id" }, 
							"session_id = " + "'" +arr.get(i) + "'", null, null,  null, null); 
					if (cur.moveToFirst()) {
						cv=new ContentValues();

						cv.put("class_instance_id", cur.getInt(0));
						db.update("attendance", cv, "session_id = "+ arr.get(i), null);
					}

					cur.close();
				} 
				
				
				
				List<List<Integer>> creditRows = new ArrayList<List<Integer>>();
				
				// The inner query keeps one row per attendance_date_time, so a lecture recorded
				// several times counts once. The outer query then sums credits per subject, staff
				// and class instance. For example, two rows at the same timestamp with 1 credit
				// each plus one row elsewhere with 2 credits give a sum of 3, not 4.
				String temp = "select subject_id, staff_id, class_instance_id, attendance_date_time," +
						"sum(credits), session_id from " +
								"(select subject_id, staff_id, class_instance_id, attendance_date_time,  credits, session_id" +
								" from attendance group by attendance_date_time) group by subject_id, staff_id," +
										" class_instance_id, staff_id" ;
						
				cur = db.rawQuery(temp,null);
				if(cur.moveToFirst()){
					do{
						List<Integer> temp1 = new ArrayList<Integer>();
						temp1.add(cur.getInt(0));temp1.add(cur.getInt(1));temp1.add(cur.getInt(2));
						// The month slot is filled with the literal 8, not with the fourth
						// selected column, so every rebuilt creditmaster row gets that same month
						// value.
						temp1.add(8);
						temp1.add(cur.getInt(4));
						temp1.add(cur.getInt(5));
						
						creditRows.add(temp1);
					}while(cur.moveToNext());
				} 
				cur.close();
				
				// creditmaster is emptied before the reinsert, so afterwards it holds only rows
				// derived from the attendance query above.
				db.execSQL("delete FROM creditmaster"); 
				
				for(i=0;i<creditRows.size();i++)
				{
					cv = new ContentValues();
					cv.put("subject_id", creditRows.get(i).get(0));
					cv.put("staff_id", creditRows.get(i).get(1));
					cv.put("class_instance_id", creditRows.get(i).get(2));
					cv.put("month", creditRows.get(i).get(3));
					cv.put("credits", creditRows.get(i).get(4));
					cv.put("session_id", creditRows.get(i).get(5));
					db.insert("creditmaster", null, cv);
				}

			} catch (Exception e) { 
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}

		
			
		}
		
		
		/**
		 * The date is used as a prefix: "%" is appended, so every timestamp that starts with it
		 * matches. The method returns the number of rows deleted, or -1 if the delete throws.
		 */
		public int deleteExistingAttendanceUsingSessionIdAndHourAndDate( int sessionId, String date, int hour){
			SQLiteDatabase database = openDatabase();
			try{
				String whereClause = " attendance_date_time LIKE ? AND " +
						" session_id = " + sessionId + " AND class_hour = " + hour ;
				
				 
				int deletedRowCount = database.delete("attendance", whereClause, new String[] { date + "%" });
				return deletedRowCount;
			}catch(Exception e){
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return -1;
		}
		
		
		/**
		 * Each matching row becomes its first two columns joined by a space. An exception leaves
		 * the list with whatever was added before it.
		 */
		public  ArrayList<String> getExistingAttendanceUsingSessionIdAndHourAndDate(int sessionId,String Date, int classHour) {
			ArrayList<String> list = new ArrayList<String>();
			String query = "SELECT * FROM attendance" + 
					" WHERE attendance_date_time LIKE ? AND session_id = " + sessionId
					+ " AND class_hour = " + classHour ;
			Cursor cur;
			SQLiteDatabase database = null;
			try {  
				  database = openDatabase();       
				cur = database.rawQuery(query, new String[] { Date + "%" });
				if (cur.moveToFirst()) {
					do {
						list.add(cur.getString(0) + " " + cur.getString(1));
					} while (cur.moveToNext());
				}
				cur.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return list;
			
		}
		
		
		
		/**
		 * The grouping gives one entry per distinct lecture timestamp, formatted as "timestamp
		 * credits". subjectIds is pasted into an IN clause as a comma-separated list, and only
		 * when it is non-empty. Otherwise lectures of every subject for that staff member and
		 * session are returned.
		 */
		public ArrayList<String> getNumberOfLecturesOnDay(String date, String subjectIds,int staffId,int sessionId){
			SQLiteDatabase database = null;
			ArrayList<String> lecturesOnDay = new ArrayList<String>();
			String query = "SELECT attendance_date_time , credits"+ " FROM attendance" + 
			" WHERE attendance_date_time LIKE ? AND session_id = " + sessionId
			  + ((subjectIds != null && subjectIds.length() > 0) ?  (" AND subject_id IN ( " + subjectIds + " ) ") : "") + " AND staff_id = " + staffId  + " group by attendance_date_time" ;
			Cursor cur;
			try{
				database = openDatabase();				
				cur = database.rawQuery(query, new String[] { date + "%" });
				if (cur.moveToFirst()) {
					do {
						lecturesOnDay.add(cur.getString(0) + " " + cur.getString(1));
					} while (cur.moveToNext());
				}	
				cur.close();
			} catch (Exception exception) {
				exception.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
			return lecturesOnDay;
		}
		
		public void deleteAttendanceForDateTime(String dateTime) {
			SQLiteDatabase database = null;
			// Only the first two space-separated tokens (date and time) are rejoined for the exact
			// match, and any later tokens are dropped. Input without a space fails at index 1
			// inside the try, so the error is printed and nothing is deleted.
			String[] attendanceDateStringArr = dateTime.split(" ");
			try {
				database = openDatabase();
				String whereClause = " attendance_date_time = ?";
				database.delete("attendance", whereClause, new String[] { attendanceDateStringArr[0]
						+ " " + attendanceDateStringArr[1] });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}
		
		/**
		 * Selects messages addressed to sender that still have status 0, and sends each one to
		 * IPAdress.
		 */
		public void sendStoredMessages(String IPAdress, int sender) {
			Log.d("sendStoredMessages", "sendStoredMessages");
			SQLiteDatabase database = null; 
			try {
				database = openDatabase();
				Cursor cursor = database.query("messageDetails", new String[] { "mid",
						"messagefrom", "messageto", "messagedate", "subject", "content",
						"status" }, "messageto = "+sender+" and status=0", null, null, null,
						null);
				if (cursor != null) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						// The payload is "2:" followed by the message id, the current teacher's
						// portal user id, the subject and the content, separated by "@|@|". For
						// example, id 5 from portal user 12 becomes
						// "2:5@|@|12@|@|subject@|@|content". The status column is not changed
						// here.
						RTCUtilities.sendMessageToLocalParticipantWithIp(IPAdress, "2:"
								+ cursor.getInt(0) + "@|@|"
								+ HomeScreen.teacher.getPortalUserId() + "@|@|"
								+ cursor.getString(4) + "@|@|"
								+ cursor.getString(5));
						cursor.moveToNext();
					}
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null && database.isOpen()) {
					closeDatabase(database);
				}
			}
		}
		
		
		/**
		 * Links one content item to a playlist and returns the row id that insert reports, which
		 * is -1 when the insert fails.
		 */
		private long insertDataIntoPlayListItemsTable(int contentId, int listId){
			ContentValues contentValues = new ContentValues();
			contentValues.put("content_id", contentId);
			contentValues.put("list_id", listId);
			SQLiteDatabase database = openDatabase();
			long rowId = database.insert("play_list_items", null, contentValues);
			if (database != null && database.isOpen()){
				closeDatabase(database);
			}
			return rowId;
		}
		
		/**
		 * There is no catch, so a failed delete propagates to the caller after the handle is
		 * closed. On success it returns how many links were removed.
		 */
		public int deleteContentIdFromPlaylistItems(int listId, int contentId){
			SQLiteDatabase database = openDatabase();
			try{
				String whereClause = "list_id=? AND content_id=?";
				String[] val = {listId + "", contentId + ""};
				int count = database.delete("play_list_items", whereClause, val);
				return count;
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
		}
		
		
		/**
		 * This function is used to insert details about the playlist into the 'play_list' table
		 * @param playList the name of the display list
		 * @param binType the bin type of the list
		 * @return the row id of the inserted row, or -1 on failure
		 */
		public int insertIntoPlayListTable(String playList, int binType){
			SQLiteDatabase database = openDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put("list_name", playList);
			contentValues.put("bin_type_id", binType);
			contentValues.put("created_at", Utilities.getTime());
			return (int) database.insert("play_list", null, contentValues);
		}
		
		
		/**
		 * Each play_list row for the id replaces any deleted_bin entry with the same name and bin
		 * type with a fresh entry marked posted_to_cloud "0". The playlist row and its item links
		 * are then deleted. Exceptions propagate to the caller.
		 */
		public void deleteDataFromPlayList(int listId){
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				Cursor  cur = database.rawQuery("select * from play_list where list_id=" + listId, null);
				while(cur.moveToNext()){
					String listName = cur.getString(cur.getColumnIndex("list_name"));
					String binType = cur.getString(cur.getColumnIndex("bin_type_id"));
					String whereClause = "list_name=? AND bin_type_id = ?"; 
					database.delete("deleted_bin", whereClause,
							new String[] { String.valueOf(listName), String.valueOf(binType) });
					ContentValues contentValues = new ContentValues();
					contentValues.put("list_name", listName); 
					contentValues.put("bin_type_id", binType);
					contentValues.put("posted_to_cloud", "0");
					database.insert("deleted_bin", null, contentValues);
				} 
				database.delete("play_list", "list_id=" + listId, null);
				database.delete("play_list_items", "list_id=" + listId, null);
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
		}
		
		/**
		 * Removes every deleted_bin entry with this list name, whatever its bin type.
		 */
		public void deleteDeletedBinDetails(String listName){
			SQLiteDatabase database = openDatabase();
			try{
				database.delete("deleted_bin", "list_name= ?", new String[] { String.valueOf(listName) });
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
		}
		
		// Returns a cursor over the content ids of the given playlist, or null if it has none
		private Cursor getPlayListItem(int listId){
			
			String query = "SELECT  content_id " +
					" FROM play_list_items " +
					"WHERE list_id = " + listId;
			Cursor cur;
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				cur = database.rawQuery(query, null);
				if(cur.moveToFirst()){
					return cur;
				}
			}catch(Exception exception){
				exception.printStackTrace();
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return null;
		}
		
		/**
		 * Returns the playlist's content ids as strings: an empty list when it has none, and null
		 * when the query throws.
		 */
		private ArrayList getPlayListItemDetails(int listId){
			ArrayList<String> playListItem = new ArrayList<String>();
			String query = "SELECT  content_id " +
			" FROM play_list_items " +
			"WHERE list_id = " + listId;
			Cursor cur;
			SQLiteDatabase database = null;
			try{
				database = openDatabase();		
				cur = database.rawQuery(query, null);
				if(cur.moveToFirst()){
					do{
						playListItem.add(cur.getString(cur.getColumnIndex("content_id")));
						}while(cur.moveToNext());
				}
				return playListItem;
			}catch(Exception exception){
				exception.printStackTrace();
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return null;	
		}
		
		/**
		 * True as soon as play_list_items holds any row, whichever playlist it belongs to.
		 */
		private boolean getPlayListAssociatedOrNot(){
			boolean listAssociated = false;
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				Cursor cur1 = database.rawQuery("SELECT  * from play_list_items",null);
				if(cur1 != null && cur1.getCount() > 0){
					listAssociated = true;
				}
				return listAssociated;
			}catch(Exception exception){
				exception.printStackTrace();
			}catch(Throwable throwable){
				return false;
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return false;
		}
		
		
		/**
		 * Returns a cursor already positioned on the first deleted_bin row, or null when the table
		 * is empty or the query throws.
		 */
		public Cursor getDeletedBinList(){
			String query = "SELECT  * " +
					" FROM deleted_bin ";
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				Cursor cur = database.rawQuery(query, null);
				if(cur.moveToFirst()){
					return cur;
				}
			}catch(Exception exception){
				exception.printStackTrace();
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return null;
		}
		
		
		
		public Cursor getPlayList(String[] binType){
			
			// Builds the IN list from the first one or two entries only. For example, {"1"} gives
			// "(1)" and {"1","3","4"} gives "(1,3)". An empty array fails at index 0 before the
			// try.
			String arrayStatement = "(" + binType[0];
			if(binType.length == 1){
				arrayStatement += ")";
			}else{
				arrayStatement += "," + binType[1] + ")";
			}
			
			String query = "SELECT  *  " +
					" FROM play_list " +
					"WHERE bin_type_id IN " +arrayStatement;
			SQLiteDatabase database = null;
			try{
				database = openDatabase();
				Cursor cur = database.rawQuery(query, null);
				if(cur.moveToFirst()){
					return cur;
				}
			}catch(Exception exception){
				exception.printStackTrace();
			}finally{
				if(database != null && database.isOpen()){
					closeDatabase(database);
				}
			}
			return null;
		}
		
		
		
	}
}
