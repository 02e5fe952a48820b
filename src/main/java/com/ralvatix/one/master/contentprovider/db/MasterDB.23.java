package com.ralvatix.one.master.contentprovider.db;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvonix.one.datapojo.AttachmentDetailsPojo;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.userinfo.User;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.reader.books.Subject;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterDB {

	private class DataBaseHelper extends SQLiteOpenHelper 
	{

		private long updateAttachedFileDetails(
											String attachmentDetails,
											String content_filepath,
											int toTableType,
											int attachedPageNo,
											int attachmentType,
											ArrayList<String> attachmentPaths
											) {
			ContentValues values = new ContentValues();
			
	        SQLiteDatabase db = openDatabase();
	        
	        String getQueryString = "SELECT attached_content_name FROM attachment_details_details WHERE content_name=? AND to_content_type=? AND page_no=? AND attachment_type=?";
	        String[] queryArgs = new String[] {
	        		String.valueOf(content_filepath),
	        		String.valueOf(toTableType),
	        		String.valueOf(attachedPageNo),
	        		String.valueOf(attachmentType)
	        };
	        
	        try {
	        	Cursor cursor = db.rawQuery(getQueryString, queryArgs);
	        	if (cursor.moveToFirst())
	            {
	    	        do
	                {
	    	        	String path = cursor.getString(cursor.getColumnIndex("attached_content_name"));
	    	        	if(attachmentPaths.contains(path)) { //already present update so removing
	    	        		attachmentPaths.remove(path);
	    	        	}
	    	        	
	                }
	                while (cursor.moveToNext());
	            }
	        	
	        	values.put("content_name", content_filepath);
	        	values.put("to_content_type",toTableType);
	        	values.put("page_no",attachedPageNo);
	        	values.put("attachment_type",attachmentType);
	        	for(int i=0;i<attachmentPaths.size();i++){
			        values.put("attached_content_name",attachmentPaths.get(i));
			        db.insert("attachment_details_details", null, values);
	        	}
		         
	        }catch (Exception e) {
			}
			
			return 0L;
			
		}
		
		public boolean checkExamPostedOrNot(String examId) {
			boolean isExamPosted = false;
			SQLiteDatabase db = null;
			String  selectAnswerQuery= "SELECT * FROM answertable WHERE exam_id = ? AND posted = '0'";
			try {
				db = openDatabase();
				Cursor cursor = db.rawQuery(selectAnswerQuery, new String[] { String.valueOf(examId) });
				if (cursor != null && cursor.getCount()>0) {
					isExamPosted = true;
				}
			} catch (Exception e) {
				
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			
			return isExamPosted;
		}

		public int getTotalCreditsForAClass(String subjectIds, String classInstanceIds, int sessionId) {
			String query = "SELECT  credits FROM creditmaster WHERE subject_id IN ( " + subjectIds + " )    AND session_id = '"
					+ sessionId + "' AND class_instance_id IN ( " + classInstanceIds + " )";
			int credits = 0;
			SQLiteDatabase db = null;
			try {
				db = openDatabase();
				Cursor cursor = db.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					do {
						credits = cursor.getInt(0);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			return credits;
		}
		
		private synchronized LinkedHashMap<String,ArrayList<Subject>> getContentBookWithBinName() {
			SQLiteDatabase db = null;
			LinkedHashMap<String, ArrayList<Subject>> mapBooks = new LinkedHashMap<String, ArrayList<Subject>>();
			
			int[] colorCodes= {R.drawable.bg_text_rounded_red,R.drawable.bg_text_rounded_blue,
					R.drawable.bg_text_rounded_green,R.drawable.bg_text_rounded_brown};
			
			try {
				
				db=openDatabase();
				
				String  query= "SELECT contents.content_id , contents.content_description,contents.author," +
						"contents.content_filename,contents.keywords,contents.institution_id,contents.class_instance_id," +
						"contents.staff_id,contents.created_at,contents.updated_at,contents.version,contents.vaporize," +
						"contents.encryption_status,contents.content_coverpage_filename,contents.encryption_salt," +
						"contents.encryption_version," +
						"play_list.list_name,play_list.list_id "+
						"  FROM contents LEFT JOIN play_list_items" +
						" ON contents.content_id = play_list_items.content_id" +
						" LEFT JOIN play_list ON play_list.list_id = play_list_items.list_id"+
						" WHERE contents.content_type_id = '1'"+
						" order by play_list.list_id asc";
				Cursor cursor = db.rawQuery(query, null);

				if (cursor != null && cursor.moveToFirst()) {
					int colorIndex = 0;
					do {
						ArrayList<Subject> subjectList = new ArrayList<Subject>();
						String filename = cursor.getString(3);
						if(filename!=null && !filename.equalsIgnoreCase("")){
							Subject subject = new Subject();
							subject.setId(cursor.getInt(0));
							subject.setName(cursor.getString(1));
							subject.setVaporize(cursor.getString(10));
							subject.setEncryptionStatus(cursor.getString(12));
							subject.setCoverPageFileName(cursor.getString(13));
							subject.setFilePath(ParamDefaults.CONTENTDIRECOTY+HomeScreen.portalUserId
									+"/"+filename);
							subject.setFileType(filename.substring(filename.lastIndexOf(".")+1));
							int binId = cursor.getInt(17);
							String binName = cursor.getString(16);
							// content that is in no bin goes to the "Others" bin
							binName = binName==null ? "-1`Others" : binId+"`"+binName;
							if(binName.length()<=0){
								binName = "-1`Others";
							}
							if(mapBooks.containsKey(binName)){
								//save to same list
								if(colorIndex!=0){
									subject.setColor(colorCodes[colorIndex-1]);
								}else{
									subject.setColor(colorCodes[colorIndex]);
								}
								subjectList.add(subject);
								ArrayList<Subject> booksList = mapBooks.get(binName);
								booksList.addAll(subjectList);
								
								mapBooks.put(binName, booksList);
								
							}else{
								//place in map as a new list
								subject.setColor(colorCodes[colorIndex]);
								colorIndex++;
								if(colorIndex>=colorCodes.length){
									colorIndex=0;
								}
								subjectList.add(subject);
								mapBooks.put(binName, subjectList);
							}
							
						}
						
					} while (cursor.moveToNext());

				}
				
			} catch (Exception t) {
				t.printStackTrace();
			} finally {
				if (db != null && db.isOpen()) {
					closeDatabase(db);
				}
			}
			return mapBooks;

		}
		
		public int deletePulse(String pulseId) {
			int rowsDeleted = 0;
			
			SQLiteDatabase db = openDatabase();
			try {
				String[] whereArgs = new String[] { String.valueOf(pulseId) };
				rowsDeleted = db.delete("pulse_questions", "pulse_question_id = ?", whereArgs);
				rowsDeleted+=db.delete("pulseResultTable", "pulse_question_id = ?", whereArgs);
				rowsDeleted+=db.delete("pulseTransactionTable", "pulse_question_id = ?", whereArgs);
				
			} catch (Exception e) {
			}finally {
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			
			return rowsDeleted;
		}
		
		public int deleteExamAndAnswers(String examId) {
			int rowsDeleted = 0;
			
			SQLiteDatabase db = openDatabase();
			try {
				String[] whereArgs = new String[] { String.valueOf(examId) };
				rowsDeleted = db.delete("QuestionTable", "exam_id = ?", whereArgs);
				rowsDeleted+=db.delete("ResultTable", "exam_id = ?", whereArgs);
				rowsDeleted+=db.delete("answertable", "exam_id = ?", whereArgs);
				rowsDeleted+=db.delete("examsTable", "exam_id = ?", whereArgs);
			} catch (Exception e) {
			}finally {
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			
			return rowsDeleted;
		}
	
		public String getPortalUserIdForStudentId(String studentId) {
			String portalUserId = null;
			SQLiteDatabase db = openDatabase();
			String getSubjectID = " SELECT * from students WHERE student_id = ?";
			try {
				Cursor cursor = db.rawQuery(getSubjectID, new String[] { String.valueOf(studentId) });
				if(cursor.moveToFirst()){
					portalUserId = cursor.getString(cursor.getColumnIndex("portal_user_id")).trim();
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			return portalUserId;
		
		}
		
		public String getStudentIdForPortalUserId(String portalUserId) {
			String studentId = null;
			SQLiteDatabase db = openDatabase();
			String getSubjectID = " SELECT * from students WHERE portal_user_id = ?";
			try {
				Cursor cursor = db.rawQuery(getSubjectID, new String[] { String.valueOf(portalUserId) });
				if(cursor.moveToFirst()){
					studentId = cursor.getString(cursor.getColumnIndex("student_id")).trim();
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			return studentId;
		
		}

		public String getStaffIdForPortalUserId(String portalUserId) {
			String staffId = null;
			SQLiteDatabase db = openDatabase();
			String getSubjectID = " SELECT * from staff WHERE portal_user_id = ?";
			try {
				Cursor cursor = db.rawQuery(getSubjectID, new String[] { String.valueOf(portalUserId) });
				if(cursor.moveToFirst()){
					staffId = cursor.getString(cursor.getColumnIndex("staff_id")).trim();
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}
			return staffId;
		
		}
		
		public ArrayList<AttachmentDetailsPojo> getAttachmentDetails(int contentType, String content_filepath, int record_id,
				int play_position,int attachment_type) {
			ArrayList<AttachmentDetailsPojo> attachmentDetailsList = new ArrayList<AttachmentDetailsPojo>();
			 
			SQLiteDatabase db = openDatabase();
			
			String getQueryString = "SELECT * FROM attachment_details_details WHERE content_name=? AND to_content_type=? AND attachment_type=? AND page_no=? ";
			String[] queryArgs = new String[] {
					String.valueOf(content_filepath),
					String.valueOf(contentType),
					String.valueOf(attachment_type),
					String.valueOf(play_position)
			};
			
			try {
				Cursor cursor = db.rawQuery(getQueryString, queryArgs);
				if (cursor.moveToFirst())
	            {
	    	        do
	                {
	    	        	AttachmentDetailsPojo attachment = new AttachmentDetailsPojo();
	    	        	attachment.setAttachedContentType(cursor.getInt(cursor.getColumnIndex("to_content_type")));
	    	        	attachment.setAttachedFileName(cursor.getString(cursor.getColumnIndex("content_name")));
	    	        	attachment.setAttachedPageNo(cursor.getInt(cursor.getColumnIndex("page_no")));
	    	        	int attach_type = cursor.getInt(cursor.getColumnIndex("attachment_type"));
	    	        	attachment.setAttachmentType(attach_type);
	    	        	String attach_path = cursor.getString(cursor.getColumnIndex("attached_content_name"));
	    	        	attachment.setAttachmentContentPath(attach_path);
        	        	if(attach_type==1){// named by the title of the attached content
        	        		String name = getContentTitleFromContentFileNAme(attach_path);
    	        			attachment.setAttachmentContentName(name);
        	        	}else if(attach_type==2){// named by its path
        	        		attachment.setAttachmentContentName(attach_path);
        	        	}

	    	        	attachmentDetailsList.add(attachment);
	    	        		
	                }
	                while (cursor.moveToNext());
	            }

		        }catch (Exception e) {
				}finally{
					if(null != db && db.isOpen()){
					 closeDatabase(db);
				    }
			    }
			
			
			return attachmentDetailsList;
			
		}
		
		private void insertBinDetailsFromPortal(JSONArray array) {
			SQLiteDatabase db = openDatabase();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj;
				try {
					obj = array.getJSONObject(i);
					if(!getBinDetails(obj.getString("bin_name"),obj.getString("bin_type_id"))){
						ContentValues listcontent = new ContentValues();
						int bin_id = obj.getInt("bin_id");
						listcontent.put("list_id", bin_id);
						listcontent.put("list_name", obj.getString("bin_name"));
						listcontent.put("bin_type_id", obj.getString("bin_type_id"));
						
						if(obj.has("created_at")){
							listcontent.put("created_at", obj.getString("created_at"));
						}else{
							listcontent.put("created_at", Utilities.getTime());
						}
						if(obj.has("list_portal_id")){
							listcontent.put("list_portal_id", obj.getString("list_portal_id"));
						}
						db.insert("play_list", null, listcontent);
						
						
						if(!obj.getString("content_ids").isEmpty()){
							String [] content_ids = obj.getString("content_ids").split(",");
							for(int j=0; j<content_ids.length;j++){
								ContentValues values = new ContentValues();
								values.put("content_id",content_ids[j]);
								values.put("list_id", bin_id);
								db.insert("play_list_items", null, values);
							}
						}
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
		}
		
		private Boolean getBinDetails(String binName,String bintypeId) {
			SQLiteDatabase db = openDatabase();
			Boolean binExist= false;
			Cursor cursor=null;
			try {
				String query = " SELECT * from play_list WHERE list_name = ? AND bin_type_id = ?";
				cursor = db.rawQuery(query, new String[] { String.valueOf(binName), String.valueOf(bintypeId) });
				if(cursor!=null){
					if (cursor.moveToFirst()) {
						do {
							binExist= true;
						} while (cursor.moveToNext());
					}
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null && db.isOpen()){
					closeDatabase(db);
				}
			}

			return binExist;
		}
		
		private void addUserDetails(JSONObject data){
			SQLiteDatabase db = openDatabase();
			try {

				ContentValues initialValues = new ContentValues();
				initialValues.put("portal_user_id", data.getString("user_id"));
				initialValues.put("user_name", data.getString("user_name"));
				initialValues.put("e_mail", data.getString("email"));
				initialValues.put("name", data.getString("real_name"));
				initialValues.put("user_photo_path", data.getString("user_photo_filename"));
				
			      long result = db.insert("user_details",null, initialValues);
			      
			      if(result ==-1){
			    	  int portal_user_id = Integer.parseInt(data.getString("user_id"));
			    	  db.update("user_details", initialValues, "portal_user_id = "+portal_user_id, null);
			      }

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		public User getUserDetails(String portalUserId) {
			User user = new User();
			SQLiteDatabase db = openDatabase();
			String getUserDetails = "SELECT * FROM user_details WHERE portal_user_id = ?";
			
			Cursor c = db.rawQuery(getUserDetails, new String[] { String.valueOf(portalUserId) });
			if (c.moveToFirst()) {
				user.seteMail(c.getString(c.getColumnIndex("e_mail")));
				user.setIsActive(c.getString(c.getColumnIndex("is_active")));
				user.setIsPasswordChanged(c.getString(c.getColumnIndex("is_password_changed")));
				user.setName(c.getString(c.getColumnIndex("name")));
				user.setPassword(c.getString(c.getColumnIndex("password")));
				user.setPortalUserId(c.getString(c.getColumnIndex("portal_user_id")));
				user.setUserName(c.getString(c.getColumnIndex("user_name")));
				user.setUserPhotoPath(c.getString(c.getColumnIndex("user_photo_path")));
				
				
				String query  = "SELECT * FROM institution";
				Cursor cursorLib = db.rawQuery(query, null);
				if(cursorLib.moveToFirst()){
					user.setIsAssociatedToInstitute(true);
				}
				
			}

			return user;
		}
		
		 private String getContentTitleFromContentFileNAme(String path){

				SQLiteDatabase db=openDatabase();
	          String res = "";
	          Cursor cursor; 
	          String file_name = "";
	          if(path.contains("'")) { //contains an apostrophe '
	             	file_name = path.substring(0, path.indexOf("'"));//take path before ' to avod incorrect value
	          } else {
	             	file_name = path;
	          }
	      
	          String qry = "SELECT content_description FROM contents WHERE content_filename LIKE ?";
	          try {
	                  cursor = db.rawQuery(qry, new String[] { file_name });
	              if (cursor.moveToNext()) {
	                 res = cursor.getString(cursor.getColumnIndex("content_description"));
	              }

	          } catch (Throwable e) {
	    	          res = "";
	          }
	          finally{
	        	  closeDatabase(db);
			    }
	          return res;

	      }	
	}
}
