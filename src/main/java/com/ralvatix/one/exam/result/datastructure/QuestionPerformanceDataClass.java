package com.ralvatix.one.exam.result.datastructure;

import com.ralvatix.one.master.contentprovider.db.pojo.QuestionPerformanceDataPojo;

import java.util.ArrayList;

/**
 * Question Performance data is stored in this data structure for a particular question, it also contains
 * the list of chosen answers with the count for each.
 */
public class QuestionPerformanceDataClass {
    // question id
    private int quePaperId;
    // question
    private String question = "";
    // aspect of this question
    private String aspect = "";
    // subject of this question
    private String subjectName = "";
    // this question number of a quiz
    private int queNumber;
    // Number of incorrect total
    private int numberOfIncorrect;
    // Model answer
    private String correctAnswer;
    // Chosen answer and the corresponding count for the same
    private ArrayList<QuestionPerformanceDataPojo> chosenAnswerAndCount;

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAspect() {
        return this.aspect;
    }

    public void setAspect(String aspect) {
        this.aspect = aspect;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getQueNumber() {
        return this.queNumber;
    }

    public void setQueNumber(int queNum) {
        this.queNumber = queNum;
    }

    public int getNumberOfIncorrect() {
        return this.numberOfIncorrect;
    }

    /**
     * Stored as given; nothing here ties it to the counts held in chosenAnswerAndCount.
     */
    public void setNumberOfIncorrect(int numOfIncorrect) {
        this.numberOfIncorrect = numOfIncorrect;
    }

    public int getQuePaperId() {
        return this.quePaperId;
    }

    public void setQuePaperId(int queId) {
        this.quePaperId = queId;
    }

    /**
     * Unlike the text fields above, which start as "", the model answer stays null until it is
     * set.
     */
    public String getCorrectAnswer() {
        return this.correctAnswer;
    }

    public void setCorrectAnswer(String answer) {
        this.correctAnswer = answer;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object. It is
     * null until setChosenAnswerAndCount is called.
     */
    public ArrayList<QuestionPerformanceDataPojo> getChosenAnswerAndCount() {
        return this.chosenAnswerAndCount;
    }

    /**
     * Keeps the given reference rather than a copy.
     */
    public void setChosenAnswerAndCount(ArrayList<QuestionPerformanceDataPojo>chosenAns) {
        this.chosenAnswerAndCount = chosenAns;
    }
}
