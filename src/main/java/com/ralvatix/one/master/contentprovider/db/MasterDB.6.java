/*
 * Records classroom activity in a local SQLite database: per-student pulse answers and quiz
 * responses, plus staff and content records parsed from JSON arrays. Each method gets its own
 * handle from openDatabase and hands it to closeDatabase in a finally block, so methods never
 * share a handle, even when one calls another. Storing an answer updates static counters on
 * HomeScreen. A pulse answer shows the chart once every present student has answered, and a quiz
 * answer signals BuzzerStartActivity's handler. For quiz questions that belong to a cluster, group
 * tables are checked so that only one answer per group is stored.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Message;
import android.util.Log;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.quiz.BuzzerStartActivity;
import com.ralvatix.one.master.utility.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterDB {
    /**
     * Static context read by getTopPackage to reach the ActivityManager, so it must be non-null
     * before that method runs.
     */
    private static Context mContext;
    private String foregroundTaskPackageName;
    /**
     * Shared by both store methods and overwritten on each call; one reading goes into both
     * created_at and updated_at, so a new row has equal timestamps.
     */
    private String currentDateandTime = "";

	/**
	 * Non-static inner class, so its methods read and write the outer instance's fields and the
	 * static mContext directly.
	 */
	private class DataBaseHelper extends SQLiteOpenHelper {

        /**
         * pulseId and userId must be numeric strings. Integer.valueOf throws otherwise, the catch
         * only logs it, and nothing is inserted or counted.
         */
        public void storePulseAnwersInToDB(String pulseId,String userId,String answer){
        	Log.i("OneMasterT","In MasterDB : storePulseAnwersInToDB : pulse thread started for user "+userId);
        	ContentValues cv = new ContentValues();
        	SQLiteDatabase database = null;
        	try{
        		database = openDatabase();
        		Log.i("OneMasterT","In MasterDB : storePulseAnwersInToDB : DB getInstance");

        		currentDateandTime = Utilities.getTime();
        		cv.put("pulse_id",Integer.valueOf(pulseId)); 
        		cv.put("student_id",Integer.valueOf(userId));
        		cv.put("option",answer);
        		cv.put("created_at",currentDateandTime);
        		cv.put("updated_at",currentDateandTime);
        		// The "nodefaultanswer" marker stores a time of "-1" instead of the pulse timer's
        		// elapsed value. A null answer throws here and the row is skipped.
        		if(answer.equals("nodefaultanswer")){
        			cv.put("time_taken_in_seconds","-1");
        		}else{
        			cv.put("time_taken_in_seconds",HomeScreen.pulseTimeCount.getMilisecondValues());
        		}
        		cv.put("version",0);
        		// SQLiteDatabase.insert returns -1 on failure, so only successful inserts reach
        		// the counting branch below.
        		long userCreateResultId = database.insert("pulseResultTable",null,cv);

        		if((int)userCreateResultId != -1){			
        			Log.i("OneMasterT"," In MasterDB : storePulseAnwersInToDB : pulseanswer from user "+userId+" is successfully inserted");

        			// Only successful inserts are counted. For example, with mPresenteesCount at
        			// 30, the 30th stored answer makes the counts equal and opens the chart.
        			HomeScreen.mPulseAnswersCount++;

        			// all present students have answered: show the chart
        			if((HomeScreen.mPulseAnswersCount!=0) && 
        				(HomeScreen.mPulseAnswersCount == HomeScreen.mPresenteesCount)){
        				// Passes the pulse id as an int and whether this pulse is the session
        				// feedback pulse.
        				HomeScreen.pulseTimeCount.showPulseChart(Integer.valueOf(pulseId),HomeScreen.isSessionFeedBackPulse);
        			} 

        		}else{
        			Log.i("OneMasterT"," In MasterDB : storePulseAnwersInToDB : pulseanswer from user "+userId+" is not inserted");
        		}
        	}catch(Exception e){
        		e.printStackTrace();
        	}finally{
        		if(database!=null){
        			if(database.isOpen()){
        				closeDatabase(database);
        				Log.i("OneMasterT","In MasterDB : storePulseAnwersInToDB : DB close instance");
        			}
        		}
        		cv.clear();
        	}
        }    

        /**
         * getQuizQuestionIds runs outside the try, so a non-numeric questionId throws
         * NumberFormatException to the caller instead of being logged. The value it returns is
         * used as the cluster id.
         */
        public void storeQuizResponseInToDB(String questionId,String userId,String responseTime){
        	Log.i("OneMasterT","In MasterDB : storeQuizResponseInToDB : quiz thread started for user "+userId);
        	int clusterId = getQuizQuestionIds(Integer.parseInt(questionId));
        	ContentValues cv = new ContentValues();
        	SQLiteDatabase database = null;
        	try{
        		database = openDatabase();
        		Log.i("OneMasterT","In MasterDB : storeQuizResponseInToDB : DB getInstance");

        		currentDateandTime = Utilities.getTime();
        		cv.put("student_id",Integer.valueOf(userId)); 
        		cv.put("quiz_question_id",Integer.valueOf(questionId)); 
        		cv.put("response_time",responseTime);
        		// A new response always starts with result 0.
        		cv.put("result",0);
        		cv.put("created_at",currentDateandTime);
        		cv.put("updated_at",currentDateandTime);
        		cv.put("cluster_id",clusterId);
        		cv.put("version", 0);
        		// A cluster id of 0 or less skips the group lookup, so the row is stored without
        		// group_id or group_name. The same happens when the student has no group in the
        		// cluster, because the lookup then returns 0.
        		if(clusterId>0){
        			int groupId = getGroupIdForSpeficStudent(Integer.valueOf(userId),clusterId);
        			if(groupId > 0){
        				String groupName = getGroupName(groupId);
        				cv.put("group_id", groupId);
        				cv.put("group_name",groupName);
        				// the group has already answered this question
        				if(checkGroupResultExists(groupId,clusterId,Integer.parseInt(questionId))){
        					// Returning inside try still runs finally, so the handle is closed. In
        					// this case no row is inserted, mQuizAnswersCount is unchanged and the
        					// handler gets no message.
        					return;
        				}
        			}
        		}

        		long userCreateResultId = database.insert("QuizResultsTable",null,cv);

        		if((int)userCreateResultId != -1){			
        			Log.i("OneMasterT"," In MasterDB : storeQuizResponseInToDB : quizresponse from user "+userId+" is successfully inserted");
        			HomeScreen.mQuizAnswersCount++;
        			// The handler is notified only if BuzzerStartActivity has set it; otherwise
        			// the count still rises silently.
        			if((HomeScreen.mQuizAnswersCount!=0) && (BuzzerStartActivity.mTaskHandler != null)){
        				Message msg = new Message();
        				if(HomeScreen.mQuizAnswersCount == 1){
        					msg.what=2;
        				}else{
        					msg.what=2;
        				}
        				// Both branches set what to 2, so every successful insert sends the same
        				// empty message 2.
        				BuzzerStartActivity.mTaskHandler.sendEmptyMessage(msg.what);
        			} 

        		}else{
        			Log.i("OneMasterT"," In MasterDB : storeQuizResponseInToDB : quizresponse from user "+userId+" is not inserted");
        		}
        	}catch(Exception e){
        		e.printStackTrace();
        	}finally{
        		if(database!=null){
        			if(database.isOpen()){
        				closeDatabase(database);
        				Log.i("OneMasterT","In MasterDB : storeQuizResponseInToDB : DB close instance");
        			}
        		}
        		cv.clear();
        	}
        }    

        /**
         * Returns true when at least one QuizResultsTable row matches this question, group and
         * cluster. The ids are concatenated as ints into the SQL, and any exception yields false.
         */
        public boolean checkGroupResultExists(int groupId,int clusterId,int questionId){
        	SQLiteDatabase db = null;
        	 db = openDatabase();
			try {
				Cursor cursor = db.rawQuery("SELECT * " +
	        			" FROM " +"QuizResultsTable" +
	        			" WHERE "+"quiz_question_id"+
	        			" = "+questionId+
	        			" AND "+"group_id"+
	        			" = "+groupId+
	        			" AND "+"cluster_id"+
	        			" = "+clusterId,null);
	        	if(cursor.moveToFirst()) {
	        		do {
	        			// The loop body returns right away, so only the first row is ever read.
	        			return true;
	        		} while (cursor.moveToNext());
	        	}
	        	return false;
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db!=null && db.isOpen()){
					closeDatabase(db);
				}
			}
			return false;
        }

        /**
         * Looks up group_name in groupsofstudent. If several rows match, the last one read wins.
         * It returns "" when none match or on error.
         */
        public String getGroupName(int groupId){
        	String groupName = "";
        	SQLiteDatabase db = null;
        	 db = openDatabase();
			try {
				Cursor cursor = db.rawQuery("SELECT * " +
	        			" FROM " +"groupsofstudent" +
	        			" WHERE "+"group_id"+
	        			" = "+groupId,null);
	        	if(cursor.moveToFirst()) {
	        		do {
	        			groupName = cursor.getString(cursor.getColumnIndex("group_name"));
	        		} while (cursor.moveToNext());
	        	}
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}finally{
				if(db !=null && db.isOpen()){
					closeDatabase(db);
				}
			}
        	return groupName;
        	
        }

        /**
         * Reads group_id from groupsofpaticipants for this student and cluster. With several rows
         * the last one wins, and it returns 0 when none match or on error, which callers treat as
         * "no group".
         */
        public int getGroupIdForSpeficStudent(int StudentId,int clusterId){
        	int groupId = 0;
        	SQLiteDatabase db = null;
        	 db = openDatabase();
			try {
				Cursor cursor = db.rawQuery("SELECT * " +
	        			" FROM " +"groupsofpaticipants" +
	        			" WHERE "+"participant_user_id"+
	        			" = "+StudentId +
	        			" AND "+"cluster_id"+
	        			" = "+clusterId,null);
	        	if(cursor.moveToFirst()) {
	        		do {
	        			groupId = cursor.getInt(cursor.getColumnIndex("group_id"));
	        		} while (cursor.moveToNext());
	        	}
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}finally{
				if(db!=null && db.isOpen()){
					closeDatabase(db);
				}
			}
        	return groupId;
        	
        }

        /**
         * Reads the top activity of the first entry from getRunningTasks(1) and caches its package
         * name in foregroundTaskPackageName. An empty task list makes get(0) throw.
         */
        private String getTopPackage() {
			ActivityManager am = (ActivityManager) mContext
					.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
			foregroundTaskPackageName = info.topActivity.getPackageName();
			return foregroundTaskPackageName;
		}
        
        /**
         * One ContentValues is reused for every row. Each key is overwritten on every pass, so no
         * value carries over between staff records. staff_dfoe_id is always "blank".
         */
        public void insertinto_StaffTable(JSONArray staffArray)throws JSONException{
        	ContentValues cv = new ContentValues();
        	SQLiteDatabase database = null;
        	try{
        		database = openDatabase();

        		for(int i=0;staffArray.length() > 0 && i<staffArray.length();i++){
        			JSONObject jsonobject = staffArray.getJSONObject(i);

        			cv.put("staff_id",jsonobject.getInt("staff_id"));
        			cv.put("staff_dfoe_id","blank");
        			cv.put("first_name",jsonobject.getString("first_name"));
        			cv.put("last_name",jsonobject.getString("last_name"));
        			cv.put("phone",jsonobject.getString("phone"));
        			cv.put("email",jsonobject.getString("email"));
        			cv.put("photo_filename",jsonobject.getString("photo_filename"));			
        			cv.put("institution_id",jsonobject.getInt("institution_id"));
        			cv.put("portal_user_id",jsonobject.getInt("portal_user_id")); 
        			cv.put("created_at",jsonobject.getString("created_at"));
        			cv.put("updated_at",jsonobject.getString("updated_at"));
        			cv.put("version",jsonobject.getInt("version"));

        			database.insert("staff", null, cv);	
        		}

        	}catch(Exception e){
        		// A missing JSON key or a bad entry ends the loop here. Rows inserted before it
        		// stay, and later rows are skipped.
        		e.printStackTrace();
        	}finally{
        		if(database!=null && database.isOpen()){
        			closeDatabase(database);
        		}		
        		
        	}

		}

        /**
         * Same reuse-and-overwrite pattern as the staff insert. All nine keys are required in
         * every object, or the remaining rows are skipped.
         */
        public void insertinto_ContentClassInstanceTable(JSONArray contentClassInstanceArray)throws JSONException{
        	ContentValues cv = new ContentValues();
        	SQLiteDatabase mDb = null;
        	try{
        		mDb = openDatabase();

        		for(int i=0;contentClassInstanceArray.length() > 0 && i<contentClassInstanceArray.length();i++){
        			JSONObject jsonobject = contentClassInstanceArray.getJSONObject(i);

        			cv.put("content_class_instance_id", jsonobject.getInt("content_class_instance_id"));
        			cv.put("content_id", jsonobject.getInt("content_id"));
        			cv.put("class_instance_id", jsonobject.getInt("class_instance_id"));
        			cv.put("institution_id", jsonobject.getInt("institution_id"));
        			cv.put("staff_id", jsonobject.getInt("staff_id"));
        			cv.put("created_at", jsonobject.getString("created_at"));
        			cv.put("updated_at", jsonobject.getString("updated_at"));
        			cv.put("version", jsonobject.getInt("version"));
        			cv.put("subject_id", jsonobject.getInt("subject_id"));
        			
        			mDb.insert("content_class_instance", null, cv);	

        		}

        	}catch(Exception e){
        		e.printStackTrace();
        	}finally{
        		closeDatabase(mDb);
        	}

		}
        
        public void insertinto_ContentTypeTable(JSONArray contentTypeArray)throws JSONException{
        	SQLiteDatabase db = null;
        	ContentValues contentValues = new ContentValues();
        	try{
        		db = openDatabase();

        		for(int i=0;contentTypeArray.length() > 0 && i<contentTypeArray.length();i++){
        			JSONObject jsonobject = contentTypeArray.getJSONObject(i);

        			contentValues.put("content_type_id", jsonobject.getInt("content_type_id"));
        			contentValues.put("content_type", jsonobject.getString("content_type"));
        			contentValues.put("created_at", jsonobject.getString("created_at"));
        			contentValues.put("updated_at", jsonobject.getString("updated_at"));
        			
        			contentValues.put("version", jsonobject.getInt("version"));
        			// institution_id, class_instance_id and staff_id are optional and are put only
        			// when present in the JSON object.
        			if(jsonobject.has("institution_id"))
        				contentValues.put("institution_id", jsonobject.getInt("institution_id"));
        			if(jsonobject.has("class_instance_id"))
        				contentValues.put("class_instance_id", jsonobject.getInt("class_instance_id"));
        			if(jsonobject.has("staff_id"))
        				contentValues.put("staff_id", jsonobject.getInt("staff_id"));
        			
        			db.insert("content_types", null, contentValues);

        		}

        	}catch(Exception e){
        		e.printStackTrace();
        	}finally{
        		if(db != null && db.isOpen()){
        			closeDatabase(db);
        		}		

        	}
		
        }
        
        /**
         * Converts each object with getContentValues and inserts it into contents. An empty array
         * inserts nothing, and a failure partway keeps the rows already inserted.
         */
        public void insertToContentsTable(JSONArray array) throws JSONException{
        	SQLiteDatabase db = null;
        	try{
        	db = openDatabase();
        		for(int i=0; i<array.length() ; i++ ){
        			JSONObject cObj = array.getJSONObject(i);
        			db.insert("contents", null,getContentValues(cObj));
        		}
        	}catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db!=null && db.isOpen()){
					closeDatabase(db);
				}
			}
        }

    }
}
