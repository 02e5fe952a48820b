/*
 * Reads and writes the app's session-related SQLite tables through a private SQLiteOpenHelper
 * subclass. It loads server JSON arrays into the session_user, session_class_instance and rooms
 * tables, answers lookups about roles, classes, teachers and sessions, and builds JSON arrays of
 * ids and versions for content sync. Nearly every method gets its own handle from openDatabase
 * and, in a finally block, passes it to closeDatabase if it is still open, so no handle is shared
 * between calls. Most errors are caught and printed, and the caller then gets a fallback value:
 * the "RC" role, null, false, or whatever had been collected before the failure.
 */
package com.ralvatix.one.master.contentprovider.db;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;
import com.ralvatix.one.master.contentprovider.db.pojo.SesionPojo;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.userinfo.Teacher;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterDB {

    /**
     * getAllTeacherDetails reaches getTeacherDetails through this shared instance, so it must be
     * set before that method runs.
     */
    private static MasterDB masterDB;

    /**
     * Holds all table access; its methods keep no fields of their own and depend only on the
     * handle each one opens and closes.
     */
    private class DataBaseHelper extends SQLiteOpenHelper {

		//Insert into SessionUsers Table data
	    private void insertInto_sessionUsersTable(JSONArray sessionUsersArray) throws JSONException {
	        // An empty array returns at once without opening the database.
	        if(sessionUsersArray.length() > 0){
	            // One ContentValues is reused for every row and cleared after each insert, so no
	            // column carries over to the next row.
	            ContentValues values = new ContentValues();
	            int count = sessionUsersArray.length();
                SQLiteDatabase db = openDatabase();
                try{

                    for(int i=0 ; i < count ;i++){
                        // Every field is read with getString, so a missing key throws. The catch
                        // below then ends the loop, rows already inserted stay, and later rows are
                        // not written.
                        values.put("session_user_id", sessionUsersArray.getJSONObject(i).getString("session_user_id"));
                        values.put("session_id", sessionUsersArray.getJSONObject(i).getString("session_id"));
                        values.put("user_id", sessionUsersArray.getJSONObject(i).getString("user_id"));
                        values.put("role", sessionUsersArray.getJSONObject(i).getString("role"));
                        
                        // insert signals a failure such as a constraint conflict only through its
                        // return value, which is not checked here, so that row is dropped and the
                        // loop goes on.
                        db.insert("session_user", null, values);
                        values.clear();
                        
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }finally {
                    // Runs whether the loop finished or failed part way.
                    if(db != null && db.isOpen()){
                    	closeDatabase(db);
                    }
                }

            }

	    }
	    
	  //Insert into Session Class Instance Table data
	    private void insertInto_sessionClassInstance(JSONArray sessionClassInstArray) throws JSONException {
	        if(sessionClassInstArray.length() > 0){
	            ContentValues values = new ContentValues();
	            int count = sessionClassInstArray.length();
                SQLiteDatabase db = openDatabase();
                try{

                    for(int i=0 ; i < count ;i++){
                        JSONObject jObject = sessionClassInstArray.getJSONObject(i);
                        
                        values.put("session_class_instance_id", jObject.getString("session_class_instance_id"));
                        values.put("session_id", jObject.getString("session_id"));
                        values.put("class_instance_id", jObject.getString("class_instance_id"));
                        // subjects is optional: when the key is absent or JSON null it is not put,
                        // so the inserted row takes the table's default for that column.
                        if(jObject.has("subjects") && !jObject.isNull("subjects")){
                            values.put("subjects", jObject.getString("subjects"));
                        }
                        db.insert("session_class_instance", null, values);
                        // Clearing matters most for subjects: without it, a row lacking subjects
                        // would inherit the value from the row before it.
                        values.clear();
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }finally {
                    if(db != null && db.isOpen()){
                        closeDatabase(db);
                    }
                }

            }

	    }
	    
	    //Insert (flag 0) or update (flag 1) Rooms Table data
	    private void insertOrUpdateInto_RoomsTable(JSONArray roomsArray , int flag) throws JSONException {
	        if(roomsArray.length() > 0){
	            ContentValues values = new ContentValues();
	            int count = roomsArray.length();
                SQLiteDatabase db = openDatabase();
                try{

                    for(int i=0 ; i < count ;i++){
                        values.put("room_id", roomsArray.getJSONObject(i).getInt("room_id"));
                        values.put("room_name", roomsArray.getJSONObject(i).getString("room_name"));
                        values.put("ssid", roomsArray.getJSONObject(i).getString("ssid"));
                        values.put("password", roomsArray.getJSONObject(i).getString("password"));
                        values.put("institution_id", roomsArray.getJSONObject(i).getInt("institution_id"));
                        // flag 0 inserts new rows and flag 1 rewrites the row with the matching
                        // room_id, also writing room_id itself with the same value. Any other flag
                        // only clears the values and changes nothing.
                        if(flag == 0){
                            db.insert("rooms", null, values);
                        }else if(flag == 1){
                            // An update that matches no room_id changes zero rows and inserts
                            // nothing, so flag 1 relies on the rooms already being stored.
                            db.update("rooms", values, "room_id = "+roomsArray.getJSONObject(i).getInt("room_id"), null);
                        }

                        values.clear();

                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }finally {
                    if(db != null && db.isOpen()){
                        closeDatabase(db);
                    }
                }

            }

	    }
	    
	  //get role for this session
	    private String getMyRoleForThisSession(int userId , int sessionId) {
           SQLiteDatabase mySqliteDatabase = null;
            // This value is returned when no session_user row matches or when the query fails.
            String role = "RC";
            String getRole = "SELECT role FROM session_user WHERE user_id = "+userId
	    			+" AND session_id = "+sessionId;
	    	
           try
           {
               mySqliteDatabase = openDatabase();
               Cursor cr = mySqliteDatabase.rawQuery(getRole, null);
               // If the user has several rows in the session, only the first one the query returns
               // is used.
               if(cr.moveToFirst()){
                   role = cr.getString(0);
               }
           }
           catch(Exception ex)
           {
               ex.printStackTrace();
           }
           finally
           {
               if(mySqliteDatabase !=null && mySqliteDatabase.isOpen()){
                   closeDatabase(mySqliteDatabase);
               }
           }
           return role;
       }

	    //get the current teacher and all other non-'P' users of the current session
	  private List<Teacher> getAllTeacherDetails(){
            SQLiteDatabase mySqliteDatabase = openDatabase();
	    	List<Teacher> teacherDetailsList = new ArrayList<Teacher>();
	    	Cursor courseCursor = null;
	    	try {
		    	  // If openDatabase gave back a closed handle, a readable database from the helper
		    	  // itself is used instead.
		    	  if(!mySqliteDatabase.isOpen())
		    		  mySqliteDatabase =  this.getReadableDatabase();
		    	
		    	  // The current teacher from HomeScreen goes in first, so a session with no other
		    	  // users still yields a one-element list.
		    	  teacherDetailsList.add(HomeScreen.teacher);
		    	  
		    	  // Rows with role P are left out; the session comes from HomeScreen.sessionId,
		    	  // not from a parameter.
		    	  courseCursor = mySqliteDatabase.query("session_user", null, "session_id = "+HomeScreen.sessionId+" AND role != "+"'P'", null, null, null,null);
		    	  if(courseCursor.getCount()>0){
		    		  if(courseCursor.moveToFirst()){
		    			  do {
		    				  // user_id is read as text and parsed. The portal user is skipped so
		    				  // the current teacher is not listed twice. A non-numeric id throws,
		    				  // which ends the loop but keeps the entries collected so far.
		    				  if(Integer.parseInt(courseCursor.getString(courseCursor.getColumnIndex("user_id"))) != HomeScreen.portalUserId){
		    					  List<List<String>> teacherDetailsSrc = masterDB.getTeacherDetails(Integer.parseInt(courseCursor.getString(courseCursor.getColumnIndex("user_id"))));
		    				  if(teacherDetailsSrc != null && teacherDetailsSrc.size()>0){
		    					  // A Teacher is built only when the first inner list has data;
		    					  // users with no stored details are left out.
		    					  if(teacherDetailsSrc.get(0).size() > 0){
		    						    teacherDetailsList.add(new Teacher(teacherDetailsSrc));
		    					  }
		    				  } 
		    				  }
		    			  } while (courseCursor.moveToNext());
		    		  }
		    	  }
	    	} catch (Exception ex) {
	    		ex.printStackTrace();
	    	}finally
	    	{
	    		// The cursor is closed before the handle so that it does not outlive the database
	    		// it reads from.
	    		if(courseCursor != null){
	    			courseCursor.close();
	    		}
	    		if(mySqliteDatabase !=null && mySqliteDatabase.isOpen()){
                    closeDatabase(mySqliteDatabase);
                }
	    		// the list is returned even when an error was thrown
	    		return teacherDetailsList;
	    	}
	    }
	    
	    //get all sessions, led by a "Session Break" entry
	    private List<SesionPojo> getSessionDetails(int userID) {
	    	SQLiteDatabase mySqliteDatabase = openDatabase();
	    	List<SesionPojo> sessionDetailsList = null;
    		String sessionDetails = "SELECT s.session_name , s.session_id , s.session_start_date , s.session_end_date , s.magic_sesssion_id  FROM sessions s  ";
    		
	    	try {
		    	  
	    		Cursor courseCursor = mySqliteDatabase.rawQuery(sessionDetails, null);
		    	  
	    		// With no stored sessions the list stays null, so callers get null, not an empty
	    		// list, both for an empty table and on error.
	    		if(courseCursor.moveToFirst()){
	    			sessionDetailsList = new ArrayList<SesionPojo>();
			    	  
			    	  // The first entry is a placeholder with id 0 and empty dates and subjects;
			    	  // it is added only when at least one session row exists.
			    	  SesionPojo session = new SesionPojo();
					  session.setSessionName("Session Break");
					  session.setSessionId(0);
					  session.setSessionStartDate("");
					  session.setSessionEndDate("");
					  session.setSubjectsWithComma("");
					  sessionDetailsList.add(session);
			    	  do {
			    		SesionPojo session1 = new SesionPojo();
			    		session1.setSessionName(courseCursor.getString(0));
			    		session1.setSessionId(courseCursor.getInt(1));
			    		session1.setSessionStartDate(courseCursor.getString(2));
			    		session1.setSessionEndDate(courseCursor.getString(3));
			    		session1.setSubjectsWithComma("");
			    		// Subjects are set to empty here, not read from the table; only
			    		// magic_sesssion_id is copied from the fifth column.
			    		session1.setMagicSessionId(courseCursor.getString(4));
			    		// Stored rows with session_id 0 are skipped so that only the placeholder
			    		// carries id 0. Example: rows with ids 0, 5 and 7 give Session Break, 5,
			    		// 7.
			    		if(session1.getSessionId() != 0)
			    			sessionDetailsList.add(session1);
					} while (courseCursor.moveToNext());
			      }
	    		courseCursor.close();
	    		
		    	// Returning inside try still runs the finally block, so the handle is closed
		    	// before the caller gets the list.
		    	return sessionDetailsList;
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	finally
	    	{
	    		if(mySqliteDatabase !=null && mySqliteDatabase.isOpen()){
                    closeDatabase(mySqliteDatabase);
                }
	    	}
	    	return null;
	    } 
	    
	    
	  //**********************************For Login***************************************** 
	    
	  //check whether a session is stored
	    public Boolean getSessiondetailsForLogin() {
	    	// Only the first row's first column is checked, and any non-empty value there counts
	    	// as a stored session.
	    	String sessionDetails = "SELECT * FROM sessions";
	    	Boolean isSession = false;
	    	try {
		    	  
	    		Cursor courseCursor = openDatabase().rawQuery(sessionDetails, null);
		    	  
	    		if(courseCursor.moveToFirst())
	    		{
	    			// A SQL NULL in that column makes getString return null, so equalsIgnoreCase
	    			// throws and the catch reports false.
	    			if(!courseCursor.getString(0).equalsIgnoreCase(""))
	    			{
	    				isSession = true;
	    			}
	    			else
	    			{
	    				isSession = false;
	    			}
	    			  
			    }else{
			    	isSession = false;
			    }
	    		
	    		
	    	} catch (Exception e) {
	    		// Any failure, including a missing table, reads as no stored session.
	    		isSession = false;
	    	}
	    	return isSession;
	    }
	    
	    
/**
 * Returns null when the session has no rows or the query fails; otherwise it returns one entry per
 * session_class_instance row of that session.
 */
private List<ClassInstanceSubjectPojo> getClassInstanceSubjectIds(String sessionId) {
	  SQLiteDatabase mySqliteDatabase = null;
	  Cursor cr = null;
	  List<ClassInstanceSubjectPojo> classInstanceSubjectIds = null; 
	  String classIDsQuery =  "SELECT class_instance_id,  subjects FROM session_class_instance WHERE session_id = ?";
    	try
    	{
    		mySqliteDatabase = openDatabase();
    		// The session id is passed as a bound argument, not joined into the SQL text.
    		cr = mySqliteDatabase.rawQuery(classIDsQuery, new String[]{String.valueOf(sessionId)});
    		if(cr.moveToFirst())
    		{
    			classInstanceSubjectIds = new ArrayList<ClassInstanceSubjectPojo>();
    			do{
    				ClassInstanceSubjectPojo classInstanceSubjectPojo = new ClassInstanceSubjectPojo();
    				classInstanceSubjectPojo.setClassInstanceId(cr.getInt(0));
    				String subjectId = cr.getString(1);
    				// only the first of comma separated subjects is kept
    				if(subjectId != null){
    					// Example: "12,15" keeps "12", "12" stays "12", and a NULL column becomes
    					// "".
    					if(subjectId.contains(",")){
    						String[] subIDs = subjectId.split(",");
    						classInstanceSubjectPojo.setSubjectId(subIDs[0]);
    					}else{
    						classInstanceSubjectPojo.setSubjectId(subjectId);
    					}	
    				}else{
    					classInstanceSubjectPojo.setSubjectId("");
    				}
    				
    				classInstanceSubjectIds.add(classInstanceSubjectPojo);
    			}while(cr.moveToNext());
    		}
    		cr.close();
    	}catch (Exception e) {
			e.printStackTrace();
			// The handle is still closed by the finally block after this early return.
			return null;
		}finally{
			if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
                closeDatabase(mySqliteDatabase);
            }
		}
    	return classInstanceSubjectIds;
}

/**
 * Returns null when no class_instances row matches or the query fails; otherwise it returns the
 * integer class_id as a decimal string.
 */
public String getClassID(String classInstanceID) {
	String classIDsQuery =  "SELECT class_id from class_instances WHERE class_instance_id = ?";
	SQLiteDatabase mySqliteDatabase = null;
	Cursor cr = null;
	String classID = null;
	try{
		mySqliteDatabase = openDatabase();
		cr = mySqliteDatabase.rawQuery(classIDsQuery, new String[]{String.valueOf(classInstanceID)});
  		if(cr.moveToFirst()){
  			classID = String.valueOf(cr.getInt(0));
  		}
	}catch (Exception e) {
		e.printStackTrace();
	}finally{
		if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
	}
	return classID;
}

//Get first classInstanceID of a session from SessionClassInstance table
public String getClassInstanceIDForSession(int sessionID){
	// There is no ORDER BY, so the row taken is whichever one the query yields first.
	String classInstanceIDQuery =  "SELECT class_instance_id from session_class_instance WHERE session_id = "+sessionID;
	SQLiteDatabase mySqliteDatabase = null;
	Cursor cr = null;
	// Stays null when the session has no session_class_instance rows or the query fails.
	String classID = null;
	try{
		mySqliteDatabase = openDatabase();
		cr = mySqliteDatabase.rawQuery(classInstanceIDQuery, null);
  		if(cr.moveToFirst()){
  			classID = String.valueOf(cr.getInt(0));
  		}
	}catch (Exception e) {
		e.printStackTrace();
	}finally{
		if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
	}
	return classID;
}


//get SessionUserIds for content sync
private JSONArray getSessionUsersForContentSync(){
	// Collects every session_user_id in table order as JSON integers.
	SQLiteDatabase mySqliteDatabase = null;
    Cursor cr = null;
    JSONArray sessionUserArray = new JSONArray();

    try{
        mySqliteDatabase = openDatabase();

        cr =  mySqliteDatabase.rawQuery("SELECT session_user_id FROM session_user", null);

        if (cr.moveToFirst()) {
            do {
            	sessionUserArray.put(cr.getInt(0));

            } while (cr.moveToNext());
        }else{
        	// An empty table gives an array with one null element rather than an empty array, so
        	// the receiver sees [null].
        	sessionUserArray.put(null);
        }
        cr.close();
    }catch(Exception e)
    {
        e.printStackTrace();
    }finally{
        if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
    }

    return sessionUserArray;
}

//get session ids and versions for content sync
private JSONArray getSessionIDForContentSync(){
	SQLiteDatabase mySqliteDatabase = null;
    Cursor cr = null;
    JSONArray sessionIdVersionArray = new JSONArray();

    try{
        mySqliteDatabase = openDatabase();

        cr =  mySqliteDatabase.rawQuery("SELECT session_id , version FROM sessions", null);

        if (cr.moveToFirst()) {
            do {
            	// Rows with session_id 0 are left out. A table holding only such rows gives an
            	// empty array, while an empty table gives the single null element.
            	if(cr.getInt(0) != 0)
            	{
            		JSONObject mainSessionObject = new JSONObject();
                	mainSessionObject.put("session_id", cr.getInt(0));
                	// version is read as an integer here, so a text or NULL value becomes whatever
                	// getInt converts it to.
                	mainSessionObject.put("version", cr.getInt(1));
                	sessionIdVersionArray.put(mainSessionObject);
            	}

            } while (cr.moveToNext());
        }else{
        	sessionIdVersionArray.put(null);
        }
        cr.close();
    }catch(Exception e)
    {
        e.printStackTrace();
    }finally{
        if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
    }

    return sessionIdVersionArray;
}


//session_class_instance ids for content sync
private JSONArray getSessionClassInstanceIDForContentSync(){
	SQLiteDatabase mySqliteDatabase = null;
    Cursor cr = null;
    JSONArray sessionClassID = new JSONArray();

    try{
        mySqliteDatabase = openDatabase();

        cr =  mySqliteDatabase.rawQuery("SELECT session_class_instance_id FROM session_class_instance", null);

        if (cr.moveToFirst()) {
            do {
            	// Same pattern as the session user ids: one integer per row, in table order.
            	sessionClassID.put(cr.getInt(0));

            } while (cr.moveToNext());
        }else{
        	// As above, an empty table yields [null] instead of an empty array.
        	sessionClassID.put(null);
        }
        cr.close();
    }catch(Exception e)
    {
        e.printStackTrace();
    }finally{
        if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
    }

    return sessionClassID;
}


//get student id and version for content sync (Table:students)
private JSONArray getStudentsIdVersionContentSync() throws JSONException{
	SQLiteDatabase mySqliteDatabase = null;
    Cursor cr = null;
    JSONArray studentIDsArray = new JSONArray();

    try{
        mySqliteDatabase = openDatabase();

        // Both columns are read with getString, so student_id and version go out as JSON strings,
        // unlike the integer values in the session array.
        cr =  mySqliteDatabase.rawQuery("SELECT student_id , version FROM students", null);

        if (cr.moveToFirst()) {
            do {
            	JSONObject mainObject = new JSONObject();
            	mainObject.put("student_id", cr.getString(0));
            	mainObject.put("version", cr.getString(1));
            	studentIDsArray.put(mainObject);

            } while (cr.moveToNext());
        }else{
        	// An empty students table yields one null element, matching the other sync arrays.
        	studentIDsArray.put(null);
        }
        cr.close();
    }catch(Exception e)
    {
        e.printStackTrace();
    }finally{
        if(mySqliteDatabase != null && mySqliteDatabase.isOpen()){
            closeDatabase(mySqliteDatabase);
        }
    }

    return studentIDsArray;
}

}
}
