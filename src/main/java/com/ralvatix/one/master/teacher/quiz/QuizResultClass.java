/*
 * Mutable holder pairing a student's user id with total marks and rank; accessor names
 * (getStudentUserId, setStudentRanks) differ from the field names.
 */
package com.ralvatix.one.master.teacher.quiz;

public class QuizResultClass {

    private  int user_id;
    private  int totalMarks;
   	private int Rank;

    public int getStudentUserId() {
        return user_id;
    }
    public void setStudentUserId(int user_id) {
        this.user_id = user_id;
    }
    public int gettotalMarks() {
        return totalMarks;
    }
    public void settotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }
    public int getStudentRank() {
        return Rank;
    }
    public void setStudentRanks(int studentRank) {
        this.Rank = studentRank;
    }

}
