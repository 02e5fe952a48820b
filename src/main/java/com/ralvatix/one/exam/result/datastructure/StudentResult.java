/*
 * Holds one student's result for a subject in an exam. Apart from the integer id, every value is a
 * string: user id, name, score, roll number, photo path, class, section, year, exam id, date-time
 * and reference id. Values are filled by one of the two value constructors or by the setters and
 * read back through the getters, with no checks or conversion.
 */
package com.ralvatix.one.exam.result.datastructure;

public class StudentResult {

	int _id;
	String _user_id;
	String _studentname;
	String _subjectname;
	/**
	 * Kept as text, so any arithmetic or comparison on the score needs it parsed first.
	 */
	String _obtained_score;
	/**
	 * The "0" default survives only with the no-arg constructor, because both value constructors
	 * overwrite it with their argument, even a null one.
	 */
	String _rollno = "0";
	String _photo_path;
	String _class;
	String _section;
	String _year;
	String _examId;
	String _dateTime;
	String _ref_id;

	public StudentResult() {}
	
	/**
	 * The parameter order differs from the field order: photo path comes before roll number, so
	 * positional callers must follow this order.
	 */
	public StudentResult(int ID, String _user_id,
			String _studentname, String _subjectname,
			String _obtained_score, String _photo_path,
			String _rollno,String _class,String _section,String year,
			String exam_id,String dateTime, String refId) {
		this._id = ID;
		this._user_id = _user_id;
		this._studentname = _studentname;
		this._subjectname = _subjectname;
		this._obtained_score = _obtained_score;
		this._photo_path=_photo_path;
		this._rollno=_rollno;
		this._class=_class;
		this._section=_section;
		this._year=year;
		this._examId = exam_id;
		this._dateTime = dateTime;
		this._ref_id = refId;
	}

	/**
	 * Omits ID and dateTime, leaving _id at 0 and _dateTime null until setID and set_dateTime are
	 * called.
	 */
	public StudentResult(String _user_id, String _studentname,
			String _subjectname, String _obtained_score,
			String _photo_path,String _rollno,String _class,String _section,String year,String exam_id,String refId) {
		this._user_id = _user_id;
		this._studentname = _studentname;
		this._subjectname = _subjectname;
		this._obtained_score = _obtained_score;
		this._photo_path = _photo_path;
		this._rollno=_rollno;
		this._class=_class;
		this._section=_section;
		this._year=year;
		this._examId = exam_id;
		this._ref_id = refId;
	}

	public String get_dateTime() { return _dateTime; }
	public void set_dateTime(String _dateTime) {
		this._dateTime = _dateTime;
	}
	public String get_ref_id() { return _ref_id; }
	public void set_ref_id(String _ref_id) {this._ref_id = _ref_id; }
	public String get_examId() {
		return _examId;
	}
	public void set_examId(String _examId) {
		this._examId = _examId;
	}
	public int getID() {
		return this._id;
	}

	public void setID(int ID) {
		this._id = ID;
	}

	public String getPhotoPath() {
		return this._photo_path;
	}
	public void setPhotoPath(String _photo_path) {
		this._photo_path=_photo_path;
	}
	public String getUserId() {
		return this._user_id;
	}

	public void setUserId(String _user_id) {
		this._user_id = _user_id;
	}

	public String getStudentName() {
		return this._studentname;
	}

	public void setStudentName(String _studentname) {
		this._studentname = _studentname;
	}

	public String getSubjectName() {
		return this._subjectname;
	}

	public void setSubjectName(String _subjectname) {
		this._subjectname = _subjectname;
	}

	public String getObtainedScore() {
		return this._obtained_score;
	}

	public void setObtainedScore(String _obtained_score) {
		this._obtained_score = _obtained_score;
	}

	public void setRollNo(String _rollno){
		this._rollno = _rollno;
	}

	public String getRollNo(){
		return this._rollno;
	}

	/**
	 * The setter is named setStuClass and the getter getStudClass, but both use the same _class
	 * field.
	 */
	public void setStuClass(String _class){
		this._class = _class;
	}

	public String getStudClass(){
		return this._class;
	}

	public void setYear(String year){
		this._year = year;
	}

	public String getYear(){
		return this._year;
	}
	
	public void setSection(String section){
		this._section = section;
	}

	public String getSection(){
		return this._section;
	}
}
