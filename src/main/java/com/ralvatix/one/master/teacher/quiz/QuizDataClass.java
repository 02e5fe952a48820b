/*
 * Mutable record for one quiz row, with no logic beyond plain getters and setters. It carries
 * per-response data (question, user, result, response and created times, group) and the round's
 * scoring settings; BuzzerOptionActivity reads the settings from it and BuzzerSelectionActivity
 * only checks whether a list of these is empty.
 */
package com.ralvatix.one.master.teacher.quiz;

public class QuizDataClass {

    private int QuizID;
    private int QuestionId;
    private int UserId;
    private String CreatedAT;
    private String ResponseTime;
    private int Result;
    private int correctAnsValue;
    private int incorrectAnsValue;
    /**
     * Kept as text even though it is a number of units; callers parse it with Integer.parseInt, so
     * any non-numeric value makes that parse throw.
     */
    private String buzzerDuration;
    /**
     * Exposed as getGroupId/setGroupId; the accessor names do not match the field name.
     */
    private int group_id ;

    public String getbuzzerDuration() {
        return buzzerDuration;
    }

    public void setbuzzerDuration(String buzzerDuration) {
        this.buzzerDuration = buzzerDuration;
    }

    public int getcorrectAnsValue() {
        return correctAnsValue;
    }

    public void setcorrectAnsValue(int correctAnsValue) {
        this.correctAnsValue = correctAnsValue;
    }

    public int getincorrectAnsValue() {
        return incorrectAnsValue;
    }

    public void setincorrectAnsValue(int incorrectAnsValue) {
        this.incorrectAnsValue = incorrectAnsValue;
    }
    public int getQuizID() {
        return QuizID;
    }

    public void setQuizID(int quizID) {
        QuizID = quizID;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getCreatedAT() {
        return CreatedAT;
    }

    public void setCreatedAT(String createdAT) {
        CreatedAT = createdAT;
    }

    public String getResponseTime() {
        return ResponseTime;
    }

    public void setResponseTime(String responseTime) {
        ResponseTime = responseTime;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }


    public int getGroupId() {
        return group_id;
    }

    public void setGroupId(int group_id) {
        this.group_id = group_id;
    }


}
