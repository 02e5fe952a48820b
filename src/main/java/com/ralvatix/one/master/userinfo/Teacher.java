/*
 * Builds a teacher profile from a nested list of string rows. Row 0 holds the id, first and last
 * name, photo and institute id, and optionally the school name, school photo and a class-instance
 * id. Row 1 holds class names, row 2 class-instance ids and row 4 the portal user id. The current
 * class-instance id can be chosen for a session through HomeScreen.masterDB, or set to the first
 * id in row 2.
 */
package com.ralvatix.one.master.userinfo;

import android.util.Log;

import com.ralvatix.one.master.teacher.HomeScreen;

import java.util.ArrayList;
import java.util.List;

public class Teacher {
	String schoolName = "";
	String firstName = "";
	String lastName = "";
	String schoolphoto = "";
	String teacherphoto = "";
	String teacherclassInsatnceId = "";
	int uid = 0;
	int instituteId = 0;
	int portalUserId = 0;
	List<List<String>> data = new ArrayList<List<String>>();
	ArrayList<String> classes = new ArrayList<String>();
	ArrayList<String> teacherclassInstanceIds = new ArrayList<String>();

	/**
	 * Needs rows 0, 1, 2 and 4 and at least five columns in row 0; row 3 is never read.
	 * Non-numeric ids throw NumberFormatException, and rows 1 and 2 must be ArrayList instances or
	 * the casts throw ClassCastException.
	 */
	public Teacher(List<List<String>> users) {
		this.data = users;
		this.uid = Integer.parseInt(data.get(0).get(0));
		this.firstName = data.get(0).get(1);
		this.lastName = data.get(0).get(2);
		this.teacherphoto = data.get(0).get(3);
		this.instituteId = Integer.parseInt(data.get(0).get(4));
		if (data.get(0).size() > 5) {
			this.schoolName = data.get(0).get(5);
		}
		if (data.get(0).size() > 6) {
			this.schoolphoto = data.get(0).get(6);
		}
		if (data.get(0).size() > 7) {
			this.teacherclassInsatnceId = data.get(0).get(7);
		}
		// Keeps the same list objects that data holds, so addClass also changes data.get(1).
		this.classes = (ArrayList<String>) data.get(1);
		this.teacherclassInstanceIds = (ArrayList<String>) data.get(2);
		this.portalUserId = Integer.parseInt(data.get(4).get(0));
	}

	public ArrayList<String> getTeacherclassInstanceIds() {
		return teacherclassInstanceIds;
	}

	public String getTeacherClassID() {
		return teacherclassInsatnceId;

	}

	/**
	 * HomeScreen.masterDB must already be set when this runs.
	 */
	public void setTeacherClassID(int sessionId) {
		this.teacherclassInsatnceId = HomeScreen.masterDB
				.getClassInstanceIDForSession(sessionId);

	}

	/**
	 * On an empty id list the previous value is kept.
	 */
	public void setTeacherClassID() {
		if (teacherclassInstanceIds.size() > 0) {
			this.teacherclassInsatnceId = teacherclassInstanceIds.get(0);
		}

	}

	public String getSchoolPhoto() {
		return schoolphoto;
	}

	public String getTeacherPhoto() {
		return teacherphoto;
	}

	public int getPortalUserId() {
		return portalUserId;
	}

	/**
	 * Turns a null name into an empty string, so callers never receive null.
	 */
	public String getSchoolName() {
		if (schoolName != null && !schoolName.equalsIgnoreCase(""))
			return schoolName;
		else
			return "";
	}

	public String getFirstName() {
		Log.d("FirstName", firstName + "");
		return firstName;
	}

	public String getLastName() {
		Log.d("LastName", lastName + "");
		return lastName;
	}

	public void addClass(String classname) {
		classes.add(classname);
	}

	public ArrayList<String> getClasses() {
		// Reads row 1 again on every call; because it is the list addClass appends to, added names
		// are included.
		classes = (ArrayList<String>) data.get(1);
		return classes;
	}

	public int getUid() {
		Log.d("Uid", uid + "");
		return uid;
	}

	public int getInstiTuteId() {
		return instituteId;
	}

}
