/*
 * Holds one student's result row as plain String fields covering identity, class placement,
 * subject, mark, photo file name and a timestamp. Values go in through the full constructor, the
 * setters or the public fields directly, and come back out the same ways. No field is validated or
 * converted on the way in or out.
 */
package com.ralvatix.one.exam.teacher;

public class ResultOfStudentListClass {

	/**
	 * All fields are public and mutable, so callers can bypass the getters and setters. Marks,
	 * roll number and year are kept as text, so any numeric comparison needs parsing by the
	 * caller.
	 */
	public String Student_Result_StudentName;
	public String ref_id;
	public String Student_Result_SubjectCode;
	public String Student_Result_MarkObtained;
	public String Student_Result_UserId;
	public String Student_Result_RollNo;
	public String Student_Class_Name;
	public String Student_Section;
	public String Student_Year;
	public String Student_photoName;
	public String dateTime;

	/**
	 * Leaves every field null; callers fill it in through the setters or the public fields.
	 */
	public ResultOfStudentListClass() {

	}

	/**
	 * Copies each argument into the field of the same name, in parameter order. All eleven
	 * parameters are Strings, so swapping two arguments at a call site still compiles and stores
	 * the values in the wrong fields.
	 */
	public ResultOfStudentListClass(String Student_Result_StudentName,
			String ref_id, String Student_Result_SubjectCode,
			String Student_Result_MarkObtained, String Student_Result_UserId,
			String Student_Result_RollNo, String Student_Class_Name,
			String Student_Section, String Student_Year,
			String Student_photoName, String dateTime) {

		this.Student_Result_StudentName = Student_Result_StudentName;
		this.ref_id = ref_id;
		this.Student_Result_SubjectCode = Student_Result_SubjectCode;
		this.Student_Result_MarkObtained = Student_Result_MarkObtained;

		this.Student_Result_UserId = Student_Result_UserId;
		this.Student_Result_RollNo = Student_Result_RollNo;
		this.Student_Class_Name = Student_Class_Name;
		this.Student_Section = Student_Section;
		this.Student_Year = Student_Year;
		this.Student_photoName = Student_photoName;
		this.dateTime = dateTime;

	}

	public String getStudent_Result_StudentName() {
		return Student_Result_StudentName;
	}

	/**
	 * The lowercase parameter name differs from the capitalised field, so the plain assignment
	 * writes the field without needing this; the same holds for the other Student_ setters.
	 */
	public void setStudent_Result_StudentName(
			String student_Result_StudentName) {
		Student_Result_StudentName = student_Result_StudentName;
	}

	public String getRef_id() {
		return ref_id;
	}

	public void setRef_id(String ref_id) {
		this.ref_id = ref_id;
	}

	public String getStudent_Result_SubjectCode() {
		return Student_Result_SubjectCode;
	}

	public void setStudent_Result_SubjectCode(
			String student_Result_SubjectCode) {
		Student_Result_SubjectCode = student_Result_SubjectCode;
	}

	public String getStudent_Result_MarkObtained() {
		return Student_Result_MarkObtained;
	}

	public void setStudent_Result_MarkObtained(
			String student_Result_MarkObtained) {
		Student_Result_MarkObtained = student_Result_MarkObtained;
	}

	public String getStudent_Result_UserId() {
		return Student_Result_UserId;
	}

	public void setStudent_Result_UserId(String student_Result_UserId) {
		Student_Result_UserId = student_Result_UserId;
	}

	public String getStudent_Result_RollNo() {
		return Student_Result_RollNo;
	}

	public void setStudent_Result_RollNo(String student_Result_RollNo) {
		Student_Result_RollNo = student_Result_RollNo;
	}

	public String getStudent_Class_Name() {
		return Student_Class_Name;
	}

	public void setStudent_Class_Name(String student_Class_Name) {
		Student_Class_Name = student_Class_Name;
	}

	public String getStudent_Section() {
		return Student_Section;
	}

	public void setStudent_Section(String student_Section) {
		Student_Section = student_Section;
	}

	public String getStudent_Year() {
		return Student_Year;
	}

	public void setStudent_Year(String student_Year) {
		Student_Year = student_Year;
	}

	public String getStudent_photoName() {
		return Student_photoName;
	}

	public void setStudent_photoName(String student_photoName) {
		Student_photoName = student_photoName;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	
	
	
}
