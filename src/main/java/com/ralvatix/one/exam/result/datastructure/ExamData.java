/*
 * Holds one row of exam data in a single mutable class. The constructor that is called decides
 * which group an instance carries: a section row, an exam row, a sub-section row or a full
 * question row. Fields of the other groups keep their Java defaults (0, 0f or null) unless a
 * setter fills them, except two exam strings that start empty. Every field has a plain getter and
 * setter, and nothing is validated. The section constructor passes its type name through
 * setQUE_TYPE; the other constructors assign fields directly.
 */
package com.ralvatix.one.exam.result.datastructure;

public class ExamData {

	// question type id of the section
	private int SECTION_QUE_TYPE_ID;
	/**
	 * Starts as an empty string, unlike most String fields, so objects from the no-argument,
	 * one-argument, section, sub-section and question constructors hold "" here rather than null.
	 * The exam constructor overwrites it with its id_sub argument.
	 */
	private String EXAM_SUBJECT_ID = "";

	/**
	 * Question type name, filled only by the section constructor's type_name argument or by
	 * setQUE_TYPE; the question constructor leaves it null.
	 */
	private String QUE_TYPE;

	/**
	 * Also starts empty, and is replaced only by the exam constructor or its setter.
	 */
	private String EXAM_CLASS_INSTANCES = "";

	/**
	 * The section row keeps its exam id here, apart from EXAM_EXAM_ID, so a section-row object
	 * reports 0 from getEXAM_EXAM_ID.
	 */
	private int SECTION_EXAM_ID;

	/**
	 * These section-row fields are filled by the eight-argument constructor from sec_id, sec_num,
	 * desc, sec_index and eva_method; other constructors leave them at 0 or null.
	 */
	private int SECTION_QUESTION_SECTION_ID;
	private int SECTION_SECTION_NUMBER;
	private String SECTION_SECTION_DESCRIPTION;
	private int SECTION_SECTION_INDEX;
	private String SECTION_EVALUATION_MATHOD;

	/**
	 * These exam-row fields are filled only by the ten-argument constructor or their setters;
	 * objects built any other way keep 0 in the ints and null in these strings.
	 */
	private int EXAM_EXAM_ID;
	private int EXAM_CATAGORY_ID;

	private String EXAM_QUE_SEQUENCE;
	private String EXAM_CODE;
	private String EXAM_DESCRIPTION;
	private String EXAM_SUBJECT;
	/**
	 * Copied from the constructor's time_duration argument as an int, with no unit conversion
	 * here.
	 */
	private int EXAM_DURATION;
	private String EXAM_CATAGORY_NAME;

	/**
	 * Leaves every field at its default, apart from the two exam strings that start empty, so the
	 * caller fills the object through setters.
	 */
	public ExamData() {

	}

	/**
	 * Sets only the question type id and leaves every other field as the no-argument constructor
	 * does.
	 */
	public ExamData(int section_que_type_id) {
		this.SECTION_QUE_TYPE_ID = section_que_type_id;
	}

	/*
	 * This constructor sets a section table row: section id, section number,
	 * description, index, evaluation method, question type id, exam id and
	 * question type name
	 */
	public ExamData(int sec_id, int sec_num, String desc, int sec_index,
			String eva_method, int s_que_type, int sec_exam_id,
			String type_name) {

		// The last argument, type_name, goes through setQUE_TYPE below, so a section-row object
		// carries its type both as an id and as a name.
		this.SECTION_EXAM_ID = sec_exam_id;

		this.SECTION_QUESTION_SECTION_ID = sec_id;
		this.SECTION_SECTION_NUMBER = sec_num;
		this.SECTION_SECTION_DESCRIPTION = desc;
		this.SECTION_SECTION_INDEX = sec_index;
		this.SECTION_EVALUATION_MATHOD = eva_method;
		this.SECTION_QUE_TYPE_ID = s_que_type;
		setQUE_TYPE(type_name);
	}

	/*
	 * This constructor sets an exam table row
	 */
	public ExamData(int exam_id, int catagory_id, String que_sequence,
			String code, String desc, int time_duration, String subname,
			String category_name, String grades_string, String id_sub) {
		// The last two parameters, grades_string and id_sub, land in EXAM_CLASS_INSTANCES and
		// EXAM_SUBJECT_ID, replacing their empty starting values. subname goes to EXAM_SUBJECT,
		// not to the id.
		this.EXAM_EXAM_ID = exam_id;
		this.EXAM_CATAGORY_ID = catagory_id;
		this.EXAM_QUE_SEQUENCE = que_sequence;
		this.EXAM_CODE = code;
		this.EXAM_DESCRIPTION = desc;
		this.EXAM_SUBJECT = subname;
		this.EXAM_DURATION = time_duration;
		this.EXAM_CATAGORY_NAME = category_name;
		this.EXAM_CLASS_INSTANCES = grades_string;
		this.EXAM_SUBJECT_ID = id_sub;

	}

	/**
	 * These sub-section-row fields are declared after the exam constructor but belong to the same
	 * object. Every constructor except the four-argument one leaves them at 0 or null.
	 */
	private int SUB_SECTION_ID;
	private String SUB_SECTION_DESCRIPTION;
	private int SUB_SECTION_MAIN_SECTION_ID;
	private int SUB_SECTION_EXAM_ID;

	/*
	 * This constructor sets a sub section table row
	 */
	public ExamData(int sub_id, String sub_desc, int sub_sec_id, int exam_id) {
		// sub_sec_id is stored in SUB_SECTION_MAIN_SECTION_ID, and exam_id goes to
		// SUB_SECTION_EXAM_ID rather than EXAM_EXAM_ID. As a result, getEXAM_EXAM_ID stays 0 for a
		// sub-section row.
		this.SUB_SECTION_ID = sub_id;
		this.SUB_SECTION_DESCRIPTION = sub_desc;
		this.SUB_SECTION_MAIN_SECTION_ID = sub_sec_id;

		this.SUB_SECTION_EXAM_ID = exam_id;
	}

	public int getSUB_SECTION_ID() {
		return SUB_SECTION_ID;
	}

	public void setSUB_SECTION_ID(int sUB_SECTION_ID) {
		SUB_SECTION_ID = sUB_SECTION_ID;
	}

	public String getSUB_SECTION_DESCRIPTION() {
		return SUB_SECTION_DESCRIPTION;
	}

	public void setSUB_SECTION_DESCRIPTION(String sUB_SECTION_DESCRIPTION) {
		SUB_SECTION_DESCRIPTION = sUB_SECTION_DESCRIPTION;
	}

	public int getSUB_SECTION_MAIN_SECTION_ID() {
		return SUB_SECTION_MAIN_SECTION_ID;
	}

	public void setSUB_SECTION_MAIN_SECTION_ID(int sUB_SECTION_MAIN_SECTION_ID) {
		SUB_SECTION_MAIN_SECTION_ID = sUB_SECTION_MAIN_SECTION_ID;
	}

	public int getSECTION_QUESTION_SECTION_ID() {
		return SECTION_QUESTION_SECTION_ID;
	}

	public void setSECTION_QUESTION_SECTION_ID(int sECTION_QUESTION_SECTION_ID) {
		SECTION_QUESTION_SECTION_ID = sECTION_QUESTION_SECTION_ID;
	}

	public int getSECTION_SECTION_NUMBER() {
		return SECTION_SECTION_NUMBER;
	}

	public void setSECTION_SECTION_NUMBER(int sECTION_SECTION_NUMBER) {
		SECTION_SECTION_NUMBER = sECTION_SECTION_NUMBER;
	}

	public String getSECTION_SECTION_DESCRIPTION() {
		return SECTION_SECTION_DESCRIPTION;
	}

	public void setSECTION_SECTION_DESCRIPTION(
			String sECTION_SECTION_DESCRIPTION) {
		SECTION_SECTION_DESCRIPTION = sECTION_SECTION_DESCRIPTION;
	}

	public int getSECTION_SECTION_INDEX() {
		return SECTION_SECTION_INDEX;
	}

	public void setSECTION_SECTION_INDEX(int sECTION_SECTION_INDEX) {
		SECTION_SECTION_INDEX = sECTION_SECTION_INDEX;
	}

	public String getSECTION_EVALUATION_MATHOD() {
		return SECTION_EVALUATION_MATHOD;
	}

	public void setSECTION_EVALUATION_MATHOD(String sECTION_EVALUATION_MATHOD) {
		SECTION_EVALUATION_MATHOD = sECTION_EVALUATION_MATHOD;
	}

	public int getEXAM_CATAGORY_ID() {
		return EXAM_CATAGORY_ID;
	}

	public void setEXAM_CATAGORY_ID(int eXAM_CATAGORY_ID) {
		EXAM_CATAGORY_ID = eXAM_CATAGORY_ID;
	}

	public String getEXAM_QUE_SEQUENCE() {
		return EXAM_QUE_SEQUENCE;
	}

	public void setEXAM_QUE_SEQUENCE(String eXAM_QUE_SEQUENCE) {
		EXAM_QUE_SEQUENCE = eXAM_QUE_SEQUENCE;
	}

	public String getEXAM_CODE() {
		return EXAM_CODE;
	}

	public void setEXAM_CODE(String eXAM_CODE) {
		EXAM_CODE = eXAM_CODE;
	}

	public String getEXAM_DESCRIPTION() {
		return EXAM_DESCRIPTION;
	}

	public void setEXAM_DESCRIPTION(String eXAM_DESCRIPTION) {
		EXAM_DESCRIPTION = eXAM_DESCRIPTION;
	}

	public String getEXAM_SUBJECT() {
		return EXAM_SUBJECT;
	}

	/**
	 * Returns "" rather than null unless the exam constructor or setEXAM_SUBJECT_ID stored another
	 * value.
	 */
	public String getEXAM_SUBJECT_ID() {
		return EXAM_SUBJECT_ID;
	}

	public void setEXAM_SUBJECT_ID(String sub) {
		EXAM_SUBJECT_ID = sub;
	}

	/**
	 * Returns "" unless the exam constructor or the setter below replaced it.
	 */
	public String getEXAM_CLASS_INSTANCES() {
		return EXAM_CLASS_INSTANCES;
	}

	/**
	 * Sets the class instances string that the exam constructor fills from grades_string.
	 */
	public void setEXAM_CLASS_INSTANCES(String examClassInstances) {
		EXAM_CLASS_INSTANCES = examClassInstances;
	}

	public void setEXAM_SUBJECT(String eXAM_SUBJECT) {
		EXAM_SUBJECT = eXAM_SUBJECT;
	}

	public String getEXAM_CATAGORY_NAME() {
		return EXAM_CATAGORY_NAME;
	}

	public void setEXAM_CATAGORY_NAME(String eXAM_CATAGORY_NAME) {
		EXAM_CATAGORY_NAME = eXAM_CATAGORY_NAME;
	}

	/**
	 * Three paths fill this value: the one-argument constructor, the section constructor and the
	 * setter below.
	 */
	public int getSECTION_QUE_TYPE_ID() {
		return SECTION_QUE_TYPE_ID;
	}

	public void setSECTION_QUE_TYPE_ID(int sECTION_QUE_TYPE_ID) {
		SECTION_QUE_TYPE_ID = sECTION_QUE_TYPE_ID;
	}

	/**
	 * Each row kind keeps its exam id in its own field: EXAM_EXAM_ID here, and SECTION_EXAM_ID,
	 * SUB_SECTION_EXAM_ID and QUE_EXAM_ID elsewhere. Read the one that matches how the object was
	 * built, because the others stay 0.
	 */
	public int getEXAM_EXAM_ID() {
		return EXAM_EXAM_ID;
	}

	public void setEXAM_EXAM_ID(int eXAM_EXAM_ID) {
		EXAM_EXAM_ID = eXAM_EXAM_ID;
	}

	public int getSECTION_EXAM_ID() {
		return SECTION_EXAM_ID;
	}

	public void setSECTION_EXAM_ID(int sECTION_EXAM_ID) {
		SECTION_EXAM_ID = sECTION_EXAM_ID;
	}

	public int getSUB_SECTION_EXAM_ID() {
		return SUB_SECTION_EXAM_ID;
	}

	public void setSUB_SECTION_EXAM_ID(int sUB_SECTION_EXAM_ID) {
		SUB_SECTION_EXAM_ID = sUB_SECTION_EXAM_ID;
	}

	public int getEXAM_DURATION() {
		return EXAM_DURATION;
	}

	public void setEXAM_DURATION(int eXAM_DURATION) {
		EXAM_DURATION = eXAM_DURATION;
	}

	// -------Question Details----------------

	private int QUE_ID;
	private String QUE_QUESTION; // this is the question
	/**
	 * This question-row field and those below are filled only by the thirty-two-argument
	 * constructor or their setters.
	 */
	private int QUE_NUMBER;
	private String QUE_DIFFICULTY_LEVEL;
	/**
	 * Filled from the constructor's explanation argument.
	 */
	private String QUE_EXAPLANATION;
	// the topic id of the questions
	private int QUE_TOPIC_ID;

	// the aspect id of the question
	private int QUE_ASPECT_ID;
	/**
	 * Ten answer option slots, A to J, assigned one to one from option_a to option_j. The class
	 * sets no limit on how many of them are non-null.
	 */
	private String QUE_ANS_OPTION_A;
	private String QUE_ANS_OPTION_B;
	private String QUE_ANS_OPTION_C;
	private String QUE_ANS_OPTION_D;
	private String QUE_ANS_OPTION_E;
	private String QUE_ANS_OPTION_F;
	private String QUE_ANS_OPTION_G;
	private String QUE_ANS_OPTION_H;
	private String QUE_ANS_OPTION_I;
	private String QUE_ANS_OPTION_J;
	// fill in the blanks answers
	private String QUE_FILL_1;
	/**
	 * QUE_FILL_1 to QUE_FILL_5 take fill_1 to fill_5 in that order.
	 */
	private String QUE_FILL_2;
	private String QUE_FILL_3;
	private String QUE_FILL_4;
	private String QUE_FILL_5;
	/**
	 * Kept as the raw que_correct string; nothing here checks it against the options or fill
	 * answers.
	 */
	private String QUE_CORRECT;

	private float QUE_MARKS; // marks for the question
	private float QUE_NAGETIVE_MARKS; // negative marks for the question
	/**
	 * QUE_ATTACHMENT takes att_path_auth and QUE_STUDY_ATTACH takes purp_att_path; both are kept
	 * as plain strings.
	 */
	private String QUE_ATTACHMENT;
	private String QUE_STUDY_ATTACH;
	/**
	 * A question's section and sub-section ids are Strings, while SECTION_QUESTION_SECTION_ID and
	 * SUB_SECTION_ID are ints, so comparing them needs a conversion.
	 */
	private String QUE_SECTION_ID;
	private String QUE_SUB_SECTION_ID;

	/**
	 * The question row's own exam id, separate from the three other exam id fields.
	 */
	private int QUE_EXAM_ID;
	private String QUE_TOPIC_NAME; // this is the topic name of the question
	/**
	 * The aspect name, set together with QUE_ASPECT_ID by the question constructor.
	 */
	private String QUE_ASPECT_NAME;

	// This constructor sets the complete question details
	public ExamData(int que_id, String que_question, int que_number,
			String que_difficulty_level, String explanation,
			int que_topic_id, int aspect_id, String option_a,
			String option_b, String option_c, String option_d,
			String option_e, String option_f, String option_g,
			String option_h, String option_i, String option_j,
			String fill_1, String fill_2, String fill_3, String fill_4,
			String fill_5, String que_correct, float marks, float neg_marks,
			String att_path_auth, String purp_att_path, String section_id,
			String sub_section_id, int exam_id, String que_topic_name,
			String que_aspect_name) {
		// The thirty-two arguments map one to one onto the question fields in declaration order.
		// Most neighbouring parameters are Strings, so swapped arguments still compile. QUE_TYPE
		// is not set here, so getQUE_TYPE returns null for a question row until setQUE_TYPE is
		// called.
		this.QUE_ID = que_id;
		this.QUE_QUESTION = que_question; // this is the question
		this.QUE_NUMBER = que_number;
		this.QUE_DIFFICULTY_LEVEL = que_difficulty_level;
		this.QUE_EXAPLANATION = explanation;
		// the topic id of the questions
		this.QUE_TOPIC_ID = que_topic_id;

		// the aspect id of the question
		this.QUE_ASPECT_ID = aspect_id;

		this.QUE_ANS_OPTION_A = option_a;
		this.QUE_ANS_OPTION_B = option_b;
		this.QUE_ANS_OPTION_C = option_c;
		this.QUE_ANS_OPTION_D = option_d;
		this.QUE_ANS_OPTION_E = option_e;
		this.QUE_ANS_OPTION_F = option_f;
		this.QUE_ANS_OPTION_G = option_g;
		this.QUE_ANS_OPTION_H = option_h;
		this.QUE_ANS_OPTION_I = option_i;
		this.QUE_ANS_OPTION_J = option_j;

		this.QUE_FILL_1 = fill_1;
		this.QUE_FILL_2 = fill_2;
		this.QUE_FILL_3 = fill_3;
		this.QUE_FILL_4 = fill_4;
		this.QUE_FILL_5 = fill_5;

		this.QUE_CORRECT = que_correct;

		this.QUE_MARKS = marks; // marks for the question
		this.QUE_NAGETIVE_MARKS = neg_marks; // negative marks for the question
		this.QUE_ATTACHMENT = att_path_auth;
		this.QUE_STUDY_ATTACH = purp_att_path;
		this.QUE_SECTION_ID = section_id;
		this.QUE_SUB_SECTION_ID = sub_section_id;

		this.QUE_EXAM_ID = exam_id;
		this.QUE_TOPIC_NAME = que_topic_name; // this is the topic name of the
												// question
		this.QUE_ASPECT_NAME = que_aspect_name;

	}

	public String getQUE_TYPE() {
		return QUE_TYPE;
	}

	public void setQUE_TYPE(String qUE_TYPE) {
		QUE_TYPE = qUE_TYPE;
	}

	public int getQUE_ID() {
		return QUE_ID;
	}

	public void setQUE_ID(int qUE_ID) {
		QUE_ID = qUE_ID;
	}

	public String getQUE_QUESTION() {
		return QUE_QUESTION;
	}

	public void setQUE_QUESTION(String qUE_QUESTION) {
		QUE_QUESTION = qUE_QUESTION;
	}

	public int getQUE_NUMBER() {
		return QUE_NUMBER;
	}

	public void setQUE_NUMBER(int qUE_NUMBER) {
		QUE_NUMBER = qUE_NUMBER;
	}

	public String getQUE_DIFFICULTY_LEVEL() {
		return QUE_DIFFICULTY_LEVEL;
	}

	public void setQUE_DIFFICULTY_LEVEL(String qUE_DIFFICULTY_LEVEL) {
		QUE_DIFFICULTY_LEVEL = qUE_DIFFICULTY_LEVEL;
	}

	public String getQUE_EXAPLANATION() {
		return QUE_EXAPLANATION;
	}

	public void setQUE_EXAPLANATION(String qUE_EXAPLANATION) {
		QUE_EXAPLANATION = qUE_EXAPLANATION;
	}

	public int getQUE_TOPIC_ID() {
		return QUE_TOPIC_ID;
	}

	public void setQUE_TOPIC_ID(int qUE_TOPIC_ID) {
		QUE_TOPIC_ID = qUE_TOPIC_ID;
	}

	/**
	 * This getter and setQUE_ACPECT_ID read and write QUE_ASPECT_ID, which the question
	 * constructor fills from aspect_id.
	 */
	public int getQUE_ACPECT_ID() {
		return QUE_ASPECT_ID;
	}

	public void setQUE_ACPECT_ID(int qUE_ASPECT_ID) {
		QUE_ASPECT_ID = qUE_ASPECT_ID;
	}

	public String getQUE_ANS_OPTION_A() {
		return QUE_ANS_OPTION_A;
	}

	public void setQUE_ANS_OPTION_A(String qUE_ANS_OPTION_A) {
		QUE_ANS_OPTION_A = qUE_ANS_OPTION_A;
	}

	public String getQUE_ANS_OPTION_B() {
		return QUE_ANS_OPTION_B;
	}

	public void setQUE_ANS_OPTION_B(String qUE_ANS_OPTION_B) {
		QUE_ANS_OPTION_B = qUE_ANS_OPTION_B;
	}

	public String getQUE_ANS_OPTION_C() {
		return QUE_ANS_OPTION_C;
	}

	public void setQUE_ANS_OPTION_C(String qUE_ANS_OPTION_C) {
		QUE_ANS_OPTION_C = qUE_ANS_OPTION_C;
	}

	public String getQUE_ANS_OPTION_D() {
		return QUE_ANS_OPTION_D;
	}

	public void setQUE_ANS_OPTION_D(String qUE_ANS_OPTION_D) {
		QUE_ANS_OPTION_D = qUE_ANS_OPTION_D;
	}

	public String getQUE_ANS_OPTION_E() {
		return QUE_ANS_OPTION_E;
	}

	public void setQUE_ANS_OPTION_E(String qUE_ANS_OPTION_E) {
		QUE_ANS_OPTION_E = qUE_ANS_OPTION_E;
	}

	public String getQUE_ANS_OPTION_F() {
		return QUE_ANS_OPTION_F;
	}

	public void setQUE_ANS_OPTION_F(String qUE_ANS_OPTION_F) {
		QUE_ANS_OPTION_F = qUE_ANS_OPTION_F;
	}

	public String getQUE_ANS_OPTION_G() {
		return QUE_ANS_OPTION_G;
	}

	public void setQUE_ANS_OPTION_G(String qUE_ANS_OPTION_G) {
		QUE_ANS_OPTION_G = qUE_ANS_OPTION_G;
	}

	public String getQUE_ANS_OPTION_H() {
		return QUE_ANS_OPTION_H;
	}

	public void setQUE_ANS_OPTION_H(String qUE_ANS_OPTION_H) {
		QUE_ANS_OPTION_H = qUE_ANS_OPTION_H;
	}

	public String getQUE_ANS_OPTION_I() {
		return QUE_ANS_OPTION_I;
	}

	public void setQUE_ANS_OPTION_I(String qUE_ANS_OPTION_I) {
		QUE_ANS_OPTION_I = qUE_ANS_OPTION_I;
	}

	public String getQUE_ANS_OPTION_J() {
		return QUE_ANS_OPTION_J;
	}

	public void setQUE_ANS_OPTION_J(String qUE_ANS_OPTION_J) {
		QUE_ANS_OPTION_J = qUE_ANS_OPTION_J;
	}

	public String getQUE_FILL_1() {
		return QUE_FILL_1;
	}

	public void setQUE_FILL_1(String qUE_FILL_1) {
		QUE_FILL_1 = qUE_FILL_1;
	}

	public String getQUE_FILL_2() {
		return QUE_FILL_2;
	}

	public void setQUE_FILL_2(String qUE_FILL_2) {
		QUE_FILL_2 = qUE_FILL_2;
	}

	public String getQUE_FILL_3() {
		return QUE_FILL_3;
	}

	public void setQUE_FILL_3(String qUE_FILL_3) {
		QUE_FILL_3 = qUE_FILL_3;
	}

	public String getQUE_FILL_4() {
		return QUE_FILL_4;
	}

	public void setQUE_FILL_4(String qUE_FILL_4) {
		QUE_FILL_4 = qUE_FILL_4;
	}

	public String getQUE_FILL_5() {
		return QUE_FILL_5;
	}

	public void setQUE_FILL_5(String qUE_FILL_5) {
		QUE_FILL_5 = qUE_FILL_5;
	}

	public String getQUE_CORRECT() {
		return QUE_CORRECT;
	}

	public void setQUE_CORRECT(String qUE_CORRECT) {
		QUE_CORRECT = qUE_CORRECT;
	}

	/**
	 * Returns the float stored by the question constructor, so a fractional mark such as 2.5
	 * survives.
	 */
	public float getQUE_MARKS() {
		return QUE_MARKS;
	}

	/**
	 * Takes an int, which Java widens to the float field, so this setter can store only whole
	 * marks, such as 2 as 2.0f. A value like 0.5 can be set only through the question constructor.
	 */
	public void setQUE_MARKS(int qUE_MARKS) {
		QUE_MARKS = qUE_MARKS;
	}

	public float getQUE_NAGETIVE_MARKS() {
		return QUE_NAGETIVE_MARKS;
	}

	/**
	 * Widens an int to float in the same way as setQUE_MARKS, so a negative mark of 0.25 can only
	 * come from the constructor.
	 */
	public void setQUE_NAGETIVE_MARKS(int qUE_NAGETIVE_MARKS) {
		QUE_NAGETIVE_MARKS = qUE_NAGETIVE_MARKS;
	}

	public String getQUE_ATTACHMENT() {
		return QUE_ATTACHMENT;
	}

	public void setQUE_ATTACHMENT(String qUE_ATTACHMENT) {
		QUE_ATTACHMENT = qUE_ATTACHMENT;
	}

	public String getQUE_STUDY_ATTACH() {
		return QUE_STUDY_ATTACH;
	}

	public void setQUE_STUDY_ATTACH(String qUE_STUDY_ATTACH) {
		QUE_STUDY_ATTACH = qUE_STUDY_ATTACH;
	}

	public String getQUE_SECTION_ID() {
		return QUE_SECTION_ID;
	}

	public void setQUE_SECTION_ID(String qUE_SECTION_ID) {
		QUE_SECTION_ID = qUE_SECTION_ID;
	}

	public String getQUE_SUB_SECTION_ID() {
		return QUE_SUB_SECTION_ID;
	}

	public void setQUE_SUB_SECTION_ID(String qUE_SUB_SECTION_ID) {
		QUE_SUB_SECTION_ID = qUE_SUB_SECTION_ID;
	}

	public int getQUE_EXAM_ID() {
		return QUE_EXAM_ID;
	}

	public void setQUE_EXAM_ID(int qUE_EXAM_ID) {
		QUE_EXAM_ID = qUE_EXAM_ID;
	}

	public String getQUE_TOPIC_NAME() {
		return QUE_TOPIC_NAME;
	}

	public void setQUE_TOPIC_NAME(String qUE_TOPIC_NAME) {
		QUE_TOPIC_NAME = qUE_TOPIC_NAME;
	}

	public String getQUE_ASPECT_NAME() {
		return QUE_ASPECT_NAME;
	}

	public void setQUE_ASPECT_NAME(String qUE_ASPECT_NAME) {
		QUE_ASPECT_NAME = qUE_ASPECT_NAME;
	}

}
