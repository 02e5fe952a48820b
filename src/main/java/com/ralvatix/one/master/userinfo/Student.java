/*
 * Holds one student's roster details and per-session state. Identity and display fields come from
 * the full constructor; mutable flags track attendance presence, device presence, the table
 * checkbox, manual status changes, submission and server receipt. The class is Serializable, so a
 * whole instance can be written out and read back. Several getters write the current value to the
 * Android debug log on every call. The no-argument constructor leaves ipAddress and isMute null,
 * while the full constructor sets them to an empty string and true.
 */
package com.ralvatix.one.master.userinfo;

import android.util.Log;

import java.io.Serializable;

public class Student implements Serializable {

	private String studentName = ""; // Student Name
	private boolean present = false; // State Present or Absent
	private boolean devicePresent = false; // State Present or Absent
	private int sessionID = 0; // Session ID
	private int rawID = 0; // Raw ID if Any
	private String rollNo = ""; // Roll No if any
	private int uniqueID = 0; // Unique ID Generated From Server
	private String className = ""; // Class of the Student
	private String schoolName = ""; // School of the Student
	private String photoPath = ""; // Photo of Student
	private boolean checked = false; // For checkbox in table
	private boolean manuallyStatusChanged = false;
	private int messageStatus = 0;
	/**
	 * These three fields are package-private and have no setters, so outside this package they are
	 * set only through the full constructor.
	 */
	int classinstanceid = 0; // classInstance ID
	int subject_id = 0;
	int instId = 0;

	private int user_Id = 0;

	private boolean issubmittedOrnot; // For Determining Whether the Student
										// Data is Submitted or Not
	private String ipAddress;
	/**
	 * Stays false until setReceivedByServer is called; the full constructor also sets it
	 * explicitly.
	 */
	private boolean receivedByServer;

	/**
	 * Boxed Boolean that stays null for instances built with the no-argument constructor, so
	 * callers that unbox getMuteStataus() must handle null.
	 */
	Boolean isMute;

	/**
	 * Leaves every field at its declared default; ipAddress and isMute remain null.
	 */
	public Student() {

	}

	/**
	 * Copies the identity arguments and sets presence, device presence and server receipt to
	 * false, ipAddress to empty and isMute to true. sessionID, rawID, messageStatus and the
	 * checkbox and manual-change flags keep their defaults.
	 */
	public Student(String studentname, String rollNo, int uniqueId,
			String className, String schoolName, String photo_path,
			int classInstanceID, int subjectId, int instId, int user_id) {
		this.studentName = studentname;
		this.rollNo = rollNo;
		this.uniqueID = uniqueId;
		this.className = className;
		this.schoolName = schoolName;
		this.photoPath = photo_path;
		this.present = false;
		this.devicePresent = false;
		this.ipAddress = "";
		this.receivedByServer = false;
		this.classinstanceid = classInstanceID;
		this.subject_id = subjectId;
		this.instId = instId;
		this.user_Id = user_id;
		this.isMute = true;

	}

	public int getInstId() {
		return instId;
	}

	public int getSubject_id() {
		return subject_id;
	}

	public int getClassinstanceid() {
		return classinstanceid;
	}

	/**
	 * @return the present
	 */
	public boolean isPresent() {
		return present;
	}

	/**
	 * @param present
	 *            the present to set
	 */
	public void setPresent(boolean present) {
		this.present = present;
	}

	/**
	 * @return the device present state
	 */
	public boolean isDevicePresent() {
		return devicePresent;
	}

	/**
	 * @param present
	 *            the device present state to set
	 */
	public void setDevicePresent(boolean present) {
		this.devicePresent = present;
	}

	@Override
	public String toString() {
		return getStudentName();
	}

	/**
	 * Flips attendance only; manuallyStatusChanged is not touched, so callers that track manual
	 * edits must also call setManuallyChanged.
	 */
	public void togglePresent() {
		this.present = !this.present;
	}

	public void setRollNo(String rollno) {
		this.rollNo = rollno;
	}

	public String getRollNo() {
		// The + "" lets a null roll number be logged as the text null instead of failing inside
		// the log call.
		Log.d("getRollNo", rollNo + "");
		return rollNo;
	}

	public void setStudentMute(Boolean muteStatus) {
		isMute = muteStatus;
	}

	public Boolean getMuteStataus() {
		return isMute;
	}

	public void setUniqueID(int uniqueid) {
		this.uniqueID = uniqueid;
	}

	public int getUniqueID() {
		Log.d("getUniqueID", uniqueID + "");
		return uniqueID;
	}

	public void setClassName(String classname) {
		this.className = classname;
	}

	public String getClassName() {
		Log.d("getClassName", className + "");
		return className;
	}

	public void setSchoolName(String schoolname) {
		this.schoolName = schoolname;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setPhotoPath(String photo_path) {
		this.photoPath = photo_path;
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public void setSessionID(int sessionid) {
		this.sessionID = sessionid;
	}

	public int getSessionID() {
		return sessionID;
	}

	public void setStudentName(String studentname) {
		this.studentName = studentname;
	}

	public String getStudentName() {
		Log.d("getStudentName", studentName + "");
		return studentName;
	}

	public void setRawID(int rawid) {
		this.rawID = rawid;
	}

	public int getRawID() {
		Log.d("getRawID", rawID + "");
		return rawID;
	}

	public void toggleChecked() {
		this.checked = !this.checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean isTrue) {
		this.checked = isTrue;
	}

	public void setManuallyChanged(boolean manuallyChanged) {
		this.manuallyStatusChanged = manuallyChanged;
	}

	public boolean isManuallyStatusChanged() {
		return manuallyStatusChanged;
	}

	public void setMessageStatus(int status) {
		this.messageStatus = status;
	}

	public int getMessageStatus() {
		Log.d("getMessageStatus", messageStatus + "");
		return messageStatus;
	}

	public String getIpAddress() {
		Log.d("getipAddress", ipAddress + "");
		return ipAddress;
	}

	public void setIpAddress(String status) {
		// Logs under the same tag as the getter, so reads and writes of the address look alike in
		// the log.
		Log.d("getipAddress", status + "");
		this.ipAddress = status;
	}

	public boolean isReceivedByServer() {
		return receivedByServer;
	}

	public void setReceivedByServer(boolean status) {
		this.receivedByServer = status;
	}

	public boolean isIssubmittedOrnot() {
		return issubmittedOrnot;
	}

	public void setIssubmittedOrnot(boolean issubmittedornot) {
		this.issubmittedOrnot = issubmittedornot;
	}

	public void setUserID(int userID) {
		this.user_Id = userID;
	}

	public int getUserID() {
		// Uses the tag getUniqueID, the same tag as getUniqueID(), so the two values cannot be
		// told apart by tag alone.
		Log.d("getUniqueID", user_Id + "");
		return user_Id;
	}

}
