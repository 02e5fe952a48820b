/*
 * Wraps one pulse question's string list: the ArrayList constructor keeps the caller's list, while
 * the List constructor copies it.
 */
package com.ralvatix.one.master.teacher.pulse;

import java.util.ArrayList;
import java.util.List;

public class QuestionListClass {

	public ArrayList<String> pulsedata ;
	
	public QuestionListClass(){};
	public QuestionListClass(ArrayList<String> pulsedata) {
		this.pulsedata = pulsedata;
	}
	
	public QuestionListClass(List<String>  list2) {
		this.pulsedata = new ArrayList<String>(list2.size());
		this.pulsedata.addAll(list2);
	}
}
