/*
 * Carries one report row as plain fields, each with a getter and setter; nothing validates or
 * computes a value, so unset strings read null and studentId reads 0.
 */
package com.ralvatix.one.teacher.data;

/**
 * One student's row of the monthly credit report: this month's and the year's attendance
 * percentages and the credits obtained out of the total.
 */
public class ListDataModelForMonthlyReports {
    /**
     * studentId is the only numeric field and stays 0 until setStudentId is called.
     */
    private int studentId;
    /**
     * Percentages and credit counts are kept as display strings, so any caller that needs
     * arithmetic must parse them and deal with null or non-numeric text.
     */
    private String studentName, rollNo, photoPath, thisMonth, tillDate, obtainedCredits, totalCredits;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getRollNo() {
        return rollNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getThisMonth() {
        return thisMonth;
    }

    public void setThisMonth(String thisMonth) {
        this.thisMonth = thisMonth;
    }

    public String getTillDate() {
        return tillDate;
    }

    public void setTillDate(String tillDate) {
        this.tillDate = tillDate;
    }

    public String getObtainedCredits() {
        return obtainedCredits;
    }

    public void setObtainedCredits(String obtainedCredits) {
        this.obtainedCredits = obtainedCredits;
    }

    public String getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(String totalCredits) {
        this.totalCredits = totalCredits;
    }
}
