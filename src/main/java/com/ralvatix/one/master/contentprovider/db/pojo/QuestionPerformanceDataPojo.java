package com.ralvatix.one.master.contentprovider.db.pojo;

import java.util.Comparator;

/**
 * Counts how many answers picked a given option, keyed by the chosen-answer string. An instance
 * can also serve as the Comparator that orders such entries.
 */
public class QuestionPerformanceDataPojo implements Comparator<QuestionPerformanceDataPojo> {
    private int noOfAnswers;
    private String choosenAnswer;
    private String answerOption;

    public QuestionPerformanceDataPojo() {

    }

    public QuestionPerformanceDataPojo(int noOfAnswers
            , String choosenAnswer) {
        this.choosenAnswer = choosenAnswer;
        this.noOfAnswers = noOfAnswers;
    }

    public QuestionPerformanceDataPojo(int noOfAnswers
            , String choosenAnswer, String answerOption) {
        this.choosenAnswer = choosenAnswer;
        this.noOfAnswers = noOfAnswers;
        this.answerOption=answerOption;
    }

    public String getAnswerOption() {
        return answerOption;
    }

    public void setAnswerOption(String answerOption) {
        this.answerOption = answerOption;
    }

    public String getChoosenAnswer() {
        return choosenAnswer;
    }

    public void setChoosenAnswer(String choosenAnswer) {
        this.choosenAnswer = choosenAnswer;
    }

    public int getNoOfAnswers() {
        return noOfAnswers;
    }

    public void setNoOfAnswers(int noOfAnswers) {
        this.noOfAnswers = noOfAnswers;
    }

    /**
     * Two entries are equal when their choosenAnswer strings match ignoring case, so "b" equals
     * "B"; the count and answerOption play no part. The argument's choosenAnswer must be non-null,
     * because equalsIgnoreCase is called on it.
     */
    @Override
    public boolean equals(Object object) {
        boolean sameSame = false;

        if (object instanceof QuestionPerformanceDataPojo) {
            sameSame = ((QuestionPerformanceDataPojo) object).choosenAnswer.equalsIgnoreCase(this.choosenAnswer);
        }

        return sameSame;
    }


    /**
     * Orders entries by choosenAnswer using case-sensitive String.compareTo, so "B" sorts before
     * "a" and is not equal to "b" here, even though equals matches them. Both answers must be
     * non-null.
     */
    @Override
    public int compare(QuestionPerformanceDataPojo o1, QuestionPerformanceDataPojo o2) {
        return o1.getChoosenAnswer().compareTo(o2.getChoosenAnswer());
    }
}
