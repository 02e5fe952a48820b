/*
 * Plain data holder for one violation record: violation id, student id, name and photo path, date,
 * time, view status and application name, each with a getter and setter.
 */
package com.ralvatix.one.master.userinfo;

public class ViolationStudentDataHolder {

	private String studentName = "";
	private String studentId = "";
	private String studentPhotoPath = "";
	private String date = "";
	private String time = "";
	private int violationId;
	private int viewStatus = 0;

	private String appName = "";

	public ViolationStudentDataHolder() {

	}

	/**
	 * Fills fields through the setters; studentId and appName are not set here and stay empty.
	 */
	public ViolationStudentDataHolder(int violationId, String studentName,
			String studentPhotoPath, String dateAndTime, int violationViewStatus) {
		setViolationId(violationId);
		setStudentName(studentName);
		setStudentPhotoPath(studentPhotoPath);

		String[] separateDateAndTime = dateAndTime.split("");
		setDate(separateDateAndTime[0]);
		setTime(separateDateAndTime[1]);

		setViewStatus(violationViewStatus);
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getViolationId() {
		return violationId;
	}

	public void setViolationId(int violationId) {
		this.violationId = violationId;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getStudentPhotoPath() {
		return studentPhotoPath;
	}

	public void setStudentPhotoPath(String studentPhotoPath) {
		this.studentPhotoPath = studentPhotoPath;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getViewStatus() {
		return viewStatus;
	}

	public void setViewStatus(int viewStatus) {
		this.viewStatus = viewStatus;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

}
