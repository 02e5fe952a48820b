/*
 * Plain mutable holder for one question's details: paper, teacher and subject ids, topic, aspect,
 * number, marks, duration, text and four options. Each field is read and written through its own
 * getter and setter, and the only constructor is the implicit default one, so every field starts
 * null or 0.
 */
package com.ralvatix.one.exam.result.datastructure;

public class ExamDetailsData {
	
	
	/**
	 * Ids are kept as Strings here, unlike the int exam and question ids in ExamData, so code that
	 * matches the two must convert.
	 */
	private String QUE_PAPER_ID;
	private String TEACHER_ID;
	private String SUBJECT_ID;
	private String TOPIC;
	private String ASPECT;
	private int QUE_NUMBER;
	/**
	 * Marks are ints here, whereas ExamData keeps QUE_MARKS and QUE_NAGETIVE_MARKS as floats.
	 */
	private int POSITIVE_MARKS;
	private int NEGATIVE_MARKS;
	/**
	 * Duration is a String here, while ExamData's EXAM_DURATION is an int.
	 */
	private String TIME_DURATION;
	private String QUESTION;
	/**
	 * Only four option slots, A to D, against ten in ExamData.
	 */
	private String OPTION_A;
	private String OPTION_B;
	private String OPTION_C;
	private String OPTION_D;
	
	
	public String getQUE_PAPER_ID() {
		return QUE_PAPER_ID;
	}
	public void setQUE_PAPER_ID(String qUE_PAPER_ID) {
		QUE_PAPER_ID = qUE_PAPER_ID;
	}
	public String getTEACHER_ID() {
		return TEACHER_ID;
	}
	public void setTEACHER_ID(String tEACHER_ID) {
		TEACHER_ID = tEACHER_ID;
	}
	public String getSUBJECT_ID() {
		return SUBJECT_ID;
	}
	public void setSUBJECT_ID(String sUBJECT_ID) {
		SUBJECT_ID = sUBJECT_ID;
	}
	public String getTOPIC() {
		return TOPIC;
	}
	public void setTOPIC(String tOPIC) {
		TOPIC = tOPIC;
	}
	public String getASPECT() {
		return ASPECT;
	}
	public void setASPECT(String aSPECT) {
		ASPECT = aSPECT;
	}
	public int getQUE_NUMBER() {
		return QUE_NUMBER;
	}
	public void setQUE_NUMBER(int qUE_NUMBER) {
		QUE_NUMBER = qUE_NUMBER;
	}
	public int getPOSITIVE_MARKS() {
		return POSITIVE_MARKS;
	}
	public void setPOSITIVE_MARKS(int pOSITIVE_MARKS) {
		POSITIVE_MARKS = pOSITIVE_MARKS;
	}
	public int getNEGATIVE_MARKS() {
		return NEGATIVE_MARKS;
	}
	public void setNEGATIVE_MARKS(int nEGATIVE_MARKS) {
		NEGATIVE_MARKS = nEGATIVE_MARKS;
	}
	public String getTIME_DURATION() {
		return TIME_DURATION;
	}
	public void setTIME_DURATION(String tIME_DURATION) {
		TIME_DURATION = tIME_DURATION;
	}
	public String getQUESTION() {
		return QUESTION;
	}
	public void setQUESTION(String qUESTION) {
		QUESTION = qUESTION;
	}
	public String getOPTION_A() {
		return OPTION_A;
	}
	public void setOPTION_A(String oPTION_A) {
		OPTION_A = oPTION_A;
	}
	public String getOPTION_B() {
		return OPTION_B;
	}
	public void setOPTION_B(String oPTION_B) {
		OPTION_B = oPTION_B;
	}
	public String getOPTION_C() {
		return OPTION_C;
	}
	public void setOPTION_C(String oPTION_C) {
		OPTION_C = oPTION_C;
	}
	public String getOPTION_D() {
		return OPTION_D;
	}
	public void setOPTION_D(String oPTION_D) {
		OPTION_D = oPTION_D;
	}

}
