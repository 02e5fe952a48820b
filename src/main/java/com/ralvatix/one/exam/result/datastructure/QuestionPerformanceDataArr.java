/*
 * Mutable per-question result holder: question number, count of incorrect answers, the correct
 * answer, and two String arrays, one for chosen answers with their counts and one for all options,
 * each exposed by a getter and setter.
 */
package com.ralvatix.one.exam.result.datastructure;

public class QuestionPerformanceDataArr {

	private int numberOfIncorrect; // number of incorrect answers
	private String correctAnswer; // right answer
	/**
	 * Both arrays are stored and returned by reference, so changes a caller makes to an array it
	 * passed in or got back show up here.
	 */
	private String[] chosenAnswerAndCount;
	
	private String[] allOptions;
	
	private int queNumber;

	
	public void QuestionPerformanceDataArrClass(){
		
	}
	public int getQueNumber() {
		return queNumber;
	}

	public void setQueNumber(int queNumber) {
		this.queNumber = queNumber;
	}

	public int getNumberOfIncorrect() {
		return numberOfIncorrect;
	}

	public void setNumberOfIncorrect(int numberOfIncorrect) {
		this.numberOfIncorrect = numberOfIncorrect;
	}

	public String getCorrectAnswer() {
		return correctAnswer;
	}

	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}

	public String[] getChosenAnswerAndCount() {
		return chosenAnswerAndCount;
	}

	public void setChosenAnswerAndCount(String[] chosenAnswerAndCount) {
		this.chosenAnswerAndCount = chosenAnswerAndCount;
	}

	public String[] getAllOptions() {
		return allOptions;
	}

	public void setAllOptions(String[] allOptions) {
		this.allOptions = allOptions;
	}

}
