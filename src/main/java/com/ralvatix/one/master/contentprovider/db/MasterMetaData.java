/*
 * Gathers the names this content provider uses: its authority, the SQL name and column names of
 * each table, and the MIME types it reports for row lists and single rows. Each nested class other
 * than CommonFields stands for one table. In each, TABLE_NAME is the SQL name, TABLE_ID is an int
 * constant and the remaining fields are column strings. Of the nested classes, all but three
 * implement BaseColumns and so inherit _ID ("_id") and _COUNT ("_count"). For many tables, a LIST
 * and a ONE string are built by appending TABLE_NAME to vendorDir or vendorItem. Every field is a
 * static final constant, so nothing here holds state and no order of calls applies.
 */
package com.ralvatix.one.master.contentprovider.db;

import android.provider.BaseColumns;

/**
 * 
 * The purpose of this class is to define the database schema. Defining the schema
 * in this type of class allows the other classes in the package to have a standard
 * reference of what the schema is.
 * 
 */
public class MasterMetaData 
{
	public static final String AUTHORITY = "com.ralvatix.CustomContentProvider.master";
	/**
	 * The field name is lower case, but it is a constant all the same. Because it and every
	 * TABLE_NAME are compile-time constants, each vendorDir + TABLE_NAME below is a constant
	 * expression too. It ends in a dot so that a table name appended directly forms the last part
	 * of the subtype, since no separator is added at the point of concatenation.
	 */
	public static final String vendorDir = "vnd.android.cursor.dir/vnd.ralvatix.master.";
	/**
	 * Differs from vendorDir only in the part before the slash, item instead of dir. Each table
	 * given MIME types uses the same TABLE_NAME with both prefixes, so its list type and
	 * single-row type always share one suffix.
	 */
	public static final String vendorItem = "vnd.android.cursor.item/vnd.ralvatix.master.";

	// Prevent instantiation
	private MasterMetaData(){ }

	//staffTable
	public class StaffTable implements BaseColumns{
		/**
		 * StaffTable is an inner (non-static) class. Before Java 16, an inner class may declare
		 * static fields only when they are constant variables, and every field here is one: static
		 * final, with a literal value. Adding a static field that is not a compile-time constant,
		 * such as a String array of all columns, would not compile on older language levels unless
		 * the class were made static. TABLE_ID is a plain int constant, so it can serve as a case
		 * label in a switch.
		 */
		public static final int TABLE_ID = 1;
		public static final String TABLE_NAME = "staff";
		/**
		 * Same column string as StudentsTable.FIRST_NAME, and LASTNAME, EMAIL, PHOTO and
		 * PORTAL_USER_ID here also match StudentsTable's strings. In an SQL join of staff and
		 * students, each of these must be qualified with its table name, e.g. staff.first_name, or
		 * SQLite reports an ambiguous column name.
		 */
		public static final String FIRSTNAME = "first_name";
		public static final String LASTNAME = "last_name";
		public static final String EMAIL = "email";
		public static final String PHONE = "phone";
		public static final String PHOTO = "photo_filename";
		/**
		 * portal_user_id is also the string of StudentsTable.PORTAL_USER_ID and
		 * UserDetails.PORTAL_USER_ID, so the three constants produce identical SQL text.
		 */
		public static final String PORTAL_USER_ID = "portal_user_id";
		public static final String STAFF_DFOE_ID = "staff_dfoe_id";

		/**
		 * The constructor is private, so only MasterMetaData itself could create an instance.
		 * Because the class is inner, creating one would also need a MasterMetaData instance,
		 * whose constructor is private too. The class therefore works only as a holder of
		 * constants, and every table class below repeats this pattern.
		 */
		private StaffTable(){ }
	}

	/**
	 * Worked value: "vnd.android.cursor.dir/vnd.ralvatix.master." + "staff" gives
	 * "vnd.android.cursor.dir/vnd.ralvatix.master.staff". The LIST form is the MIME type for a
	 * cursor of many rows. The ONE form, built the same way from vendorItem, is the type for a
	 * single row. Both carry the table name exactly as TABLE_NAME spells it, case included.
	 */
	public static final String CONTENT_TYPE_STAFF_LIST = vendorDir + StaffTable.TABLE_NAME;
	public static final String CONTENT_TYPE_STAFF_ONE = vendorItem + StaffTable.TABLE_NAME;

	//ClassesTable
	public class ClassesTable implements BaseColumns{
		public static final int TABLE_ID = 2;
		public static final String TABLE_NAME = "classes";
		public static final String SECTION_NAME = "section_name";
		public static final String IPUSH_NAME = "ipush_name";
		public static final String INTERNET_TYPE = "internet_type";
		public static final String INTERNET_SSID = "internet_ssid";
		public static final String INTERNET_PASSWORD = "internet_password";

		private ClassesTable(){ }
	}
	/**
	 * Gives vnd.android.cursor.dir/vnd.ralvatix.master.classes, and the ONE form below gives the
	 * same text with item in place of dir.
	 */
	public static final String CONTENT_TYPE_CLASSES_LIST = vendorDir + ClassesTable.TABLE_NAME;
	public static final String CONTENT_TYPE_CLASSES_ONE = vendorItem + ClassesTable.TABLE_NAME;

	//SubjectsTable
	public class SubjectsTable implements BaseColumns{
		public static final int TABLE_ID = 3;
		public static final String TABLE_NAME = "subjects";
		/**
		 * subject_id is the column string here and in ContentsTable, AttendanceTable, AnswerTable,
		 * GroupAnswerTable, AttendanceCreditsTable and CommonFields, each through a constant named
		 * SUBJECT_ID. The matching strings let SQL join these tables on subject_id, provided each
		 * reference is qualified by its table name.
		 */
		public static final String SUBJECT_ID = "subject_id";
		public static final String SUBJECT_NAME = "subject_name";
		public static final String SUBJECT_DESCRIPTION  = "subject_description";

		private SubjectsTable(){ }
	}
	public static final String CONTENT_TYPE_SUBJECTS_LIST = vendorDir + SubjectsTable.TABLE_NAME;
	public static final String CONTENT_TYPE_SUBJECTS_ONE = vendorItem + SubjectsTable.TABLE_NAME;

	//InstitutionTable
	public class InstitutionTable implements BaseColumns{
		public static final int TABLE_ID = 4;
		/**
		 * This class has no constant for an institution id column. The string institution_id is
		 * held by CommonFields.INSTITUTION_ID and RoomsTable.INSTITUTE_ID, while PlayListTable and
		 * AttachmentDetails use institute_id, which is a different column name.
		 */
		public static final String TABLE_NAME = "institution";
		public static final String INSTITUTION_LOGO_FILENAME = "institution_logo_filename";
		public static final String INSTITUTION_NAME  = "institution_name";

		private InstitutionTable(){ }
	}
	public static final String CONTENT_TYPE_INSTITUTIONS_LIST = vendorDir + InstitutionTable.TABLE_NAME;
	public static final String CONTENT_TYPE_INSTITUTIONS_ONE = vendorItem + InstitutionTable.TABLE_NAME;

	//ContentsTable
	public class ContentsTable implements BaseColumns{
		public static final int TABLE_ID = 5;
		public static final String TABLE_NAME = "contents";
		/**
		 * content_id is shared with ContentClassInstanceTable, PlayListItemsTable and StickyNotes,
		 * each through a CONTENT_ID constant. AttachmentDetails instead uses to_content_id and
		 * attached_content_id.
		 */
		public static final String CONTENT_ID = "content_id";
		/**
		 * This is the column content_type_id, the same string as
		 * ContentTypesTable.CONTENT_TYPE_ID. Despite the prefix, it is unrelated to the outer
		 * CONTENT_TYPE_* constants, which are MIME strings.
		 * MasterMetaData.CONTENT_TYPE_CONTENTS_LIST and ContentsTable.CONTENT_TYPE_ID are told
		 * apart only by their qualifier.
		 */
		public static final String CONTENT_TYPE_ID  = "content_type_id";
		public static final String CONTENT_CATALOG_TYPE  = "content_catalog_type";
		public static final String CONTENT_FILE_NAME  = "content_filename";
		public static final String CONTENT_ISBN = "content_isbn";
		public static final String CONTENT_UPC = "content_upc";
		public static final String CONTENT_COVERPAGE_FILENAME = "content_coverpage_filename";
		public static final String SUBJECT_ID = "subject_id";
		public static final String CONTENT_DESCRIPTION = "content_description";
		public static final String CONTENT_PRIVILEGE = "content_privilege";
		public static final String KEYWORDS = "keywords";
		public static final String RECENT_DATE_TIME = "recent_date_time";
		/**
		 * The constant's spelling and its value differ. SQL sees the column vaporize, so code goes
		 * through VAPOURISE rather than typing either spelling by hand.
		 */
		public static final String VAPOURISE = "vaporize"; 
		/**
		 * author is also BooksTable.AUTHOR, so in a query joining contents and books, both need
		 * table qualifiers.
		 */
		public static final String AUTHOR = "author";
		public static final String ENCRYPTION_STATUS = "encryption_status";
		public static final String ENCRYPTION_SALT = "encryption_salt"; 
		public static final String ENCRYPTION_VERSION = "encryption_version"; 

		private ContentsTable(){ }
	}
	public static final String CONTENT_TYPE_CONTENTS_LIST = vendorDir + ContentsTable.TABLE_NAME;
	public static final String CONTENT_TYPE_CONTENTS_ONE = vendorItem + ContentsTable.TABLE_NAME;

	//ContentClassInstanceTable
	public class ContentClassInstanceTable implements BaseColumns{
		public static final int TABLE_ID = 6;
		/**
		 * The column strings declared here are content_class_instance_id and content_id, plus the
		 * inherited _id. The plain class_instance_id string is held only by
		 * CommonFields.CLASS_INSTANCE_ID.
		 */
		public static final String TABLE_NAME = "content_class_instance";
		public static final String CONTENT_CLASS_INSTANCE_ID = "content_class_instance_id";
		public static final String CONTENT_ID = "content_id";

		private ContentClassInstanceTable(){ }
	}
	public static final String CONTENT_TYPE_CONTENT_CLASS_LIST = vendorDir + ContentClassInstanceTable.TABLE_NAME;
	public static final String CONTENT_TYPE_CONTENT_CLASS_ONE = vendorItem + ContentClassInstanceTable.TABLE_NAME;

	//ContentTypesTable
	public class ContentTypesTable implements BaseColumns{
		public static final int TABLE_ID = 7;
		public static final String TABLE_NAME = "content_types";
		public static final String CONTENT_TYPE_ID = "content_type_id";
		/**
		 * content_type is also StickyNotes.CONTENT_TYPE. Like CONTENT_TYPE_ID, it is a column
		 * name, not a MIME string.
		 */
		public static final String CONTENT_TYPE = "content_type";

		private ContentTypesTable(){ }
	}
	/**
	 * The value is vnd.android.cursor.dir/vnd.ralvatix.master.content_types. The underscore in the
	 * table name passes into the MIME subtype unchanged, because the concatenation does not escape
	 * or transform TABLE_NAME.
	 */
	public static final String CONTENT_TYPE_CONTENT_TYPES_LIST = vendorDir + ContentTypesTable.TABLE_NAME;
	public static final String CONTENT_TYPE_CONTENT_TYPES_ONE = vendorItem + ContentTypesTable.TABLE_NAME;
	
	/**
	 * These two refer to PulseTransactionTable and PulseResultTable, which are declared further
	 * down. That compiles because their TABLE_NAME fields are constants, so the strings are fixed
	 * at compile time and declaration order does not matter. The list value is
	 * "vnd.android.cursor.dir/vnd.ralvatix.master.pulseTransactionTable".
	 */
	public static final String CONTENT_TYPE_PULSETRANSACTION_LIST = vendorDir + PulseTransactionTable.TABLE_NAME;
	public static final String CONTENT_TYPE_PULSETRANSACTION_ONE = vendorItem + PulseTransactionTable.TABLE_NAME;
    
	public static final String CONTENT_TYPE_PULSERESULT_LIST = vendorDir + PulseResultTable.TABLE_NAME;
	/**
	 * The single-row value is vnd.android.cursor.item/vnd.ralvatix.master.pulseResultTable,
	 * keeping the mixed case of the table name.
	 */
	public static final String CONTENT_TYPE_PULSERESULT_ONE = vendorItem + PulseResultTable.TABLE_NAME;
	//StudentsTable
		public class StudentsTable implements BaseColumns{
			public static final int TABLE_ID = 8;
			public static final String TABLE_NAME = "students";
			/**
			 * student_id is the column in AttendanceTable, HandRaiseTable, ViolationTable,
			 * QuizResultsTable, QuizRouindResultsTable and AttendanceCreditsTable too, each
			 * through STUDENT_ID. ProjectionTable.STUDENT_ID holds s_id instead, so the same
			 * constant name does not always give the same column.
			 */
			public static final String STUDENT_ID = "student_id";
			/**
			 * roll_no here, whereas ResultTable.KEY_ROLL_NUMBER and
			 * GroupResultTable.KEY_ROLL_NUMBER use rollno. These are different column names, so
			 * equal-name joins do not link them.
			 */
			public static final String ROLL_NO = "roll_no";
			public static final String FIRST_NAME = "first_name";
			public static final String LAST_NAME = "last_name";
			public static final String EMAIL = "email";
			/**
			 * Students get two phone columns, phone_1 and phone_2, while StaffTable.PHONE is a
			 * single column named phone.
			 */
			public static final String PHONE_1 = "phone_1";
			public static final String PHONE_2 = "phone_2";
			public static final String PHOTO = "photo_filename";
			public static final String PORTAL_USER_ID = "portal_user_id";

			private StudentsTable(){ }
		}
	public static final String CONTENT_TYPE_STUDENTS_LIST = vendorDir + StudentsTable.TABLE_NAME;
	public static final String CONTENT_TYPE_STUDENTS_ONE = vendorItem + StudentsTable.TABLE_NAME;

	
	
	//AttendanceTable
		public class AttendanceTable implements BaseColumns{
			public static final int TABLE_ID = 9;
			public static final String TABLE_NAME = "attendance";
			public static final String ATTENDANCE_DATE_TIME = "attendance_date_time";
			public static final String SUBJECT_ID = "subject_id";
			public static final String MANUAL_ATTENDANCE = "manual_attendance";
			public static final String CREDITS = "credits";
			/**
			 * The column attendance has the same text as the table name attendance. SQLite allows
			 * this, and a bare attendance in a select list means the column, while after FROM it
			 * means the table.
			 */
			public static final String ATTENDANCE = "attendance";
			public static final String STUDENT_ID = "student_id";
			/**
			 * posted is the string for POSTED here and in AnswerTable, GroupAnswerTable,
			 * PulseTransactionTable, ViolationTable, QuizTransactionTable and
			 * AttendanceCreditsTable. DeletedBinListTable.POSTED is posted_to_cloud instead.
			 */
			public static final String POSTED = "posted";
			/**
			 * user_id also appears in AnswerTable, GroupAnswerTable and SessionUserTable.
			 * ResultTable and GroupResultTable use userid, which is a different column.
			 */
			public static final String USER_ID = "user_id";
			public static final String MONTH = "month";
			/**
			 * Refer to this constant as ClASS_HOUR, with the lower-case l exactly as declared.
			 * Java names are case-sensitive, so AttendanceTable.CLASS_HOUR does not resolve. The
			 * column itself is class_hour.
			 */
			public static final String ClASS_HOUR = "class_hour";

			private AttendanceTable(){ }
		}
	public static final String CONTENT_TYPE_ATTENDANCE_LIST = vendorDir + AttendanceTable.TABLE_NAME;
	public static final String CONTENT_TYPE_ATTENDANCE_ONE = vendorItem + AttendanceTable.TABLE_NAME;
	
	public class DownloadPushStatusTable implements BaseColumns{
		public static final int TABLE_ID = 10;
		/**
		 * TABLE_NAME repeats the class name, so the MIME types below end in
		 * .DownloadPushStatusTable with that capitalisation.
		 */
		public static final String TABLE_NAME = "DownloadPushStatusTable";
		/**
		 * KEY_ID is the column id, separate from the inherited _ID, whose value is _id; SQL treats
		 * them as two different names. Android's CursorAdapter looks for a column literally named
		 * _id, which is _ID and not this one. The same id-versus-_id split recurs in many tables
		 * below.
		 */
		public static final String KEY_ID = "id";
		public static final String KEY_DOWNLOAD_STATUS = "download_status";
		public static final String KEY_PUSH_STATUS = "push_status";

		private DownloadPushStatusTable(){ }
	}
public static final String CONTENT_TYPE_PUSHSTATUS_LIST = vendorDir + DownloadPushStatusTable.TABLE_NAME;
public static final String CONTENT_TYPE_PUSHSTATUS_ONE = vendorItem + DownloadPushStatusTable.TABLE_NAME;

public class ExamQuestionTypeTable implements BaseColumns{
	public static final int TABLE_ID = 11;
	public static final String TABLE_NAME = "ExamQuestionTypeTable";
	/**
	 * question_type_id is also the string of ExamSectionTable.SECTION_QUE_TYPE_id, so section rows
	 * and question type rows share that column name. Both constant names end in a lower-case id.
	 */
	public static final String QUESTION_TYPE_id = "question_type_id";
	public static final String QUESTION_TYPE= "question_type";

	private ExamQuestionTypeTable(){ }
}
public static final String CONTENT_TYPE_ExamQuestionTypeTable_LIST = vendorDir + ExamQuestionTypeTable.TABLE_NAME;
public static final String CONTENT_TYPE_ExamQuestionTypeTable_ONE = vendorItem + ExamQuestionTypeTable.TABLE_NAME;

public class ExamSectionTable implements BaseColumns{
	public static final int TABLE_ID = 12;
	public static final String TABLE_NAME = "ExamSectionTable";
	/**
	 * The constant is named SECTION_ID, but the column is question_section_id.
	 * ExamSubSectionTable.SECTION_ID and QuestionTable.SECTION_ID hold the same string.
	 */
	public static final String SECTION_ID = "question_section_id";
	/**
	 * exam_id is the same string as ExamsTable.EXAM_ID, QuestionTable.EXAM_ID, AnswerTable.EXAM_ID
	 * and GroupAnswerTable.EXAM_ID, and as the KEY_EXAM_ID constants of ResultTable and
	 * GroupResultTable.
	 */
	public static final String EXAM_ID = "exam_id";
	public static final String SECTION_NUMBER = "question_section_number";
	public static final String SECTION_QUE_TYPE_id = "question_type_id";
	/**
	 * Same column string as ExamQuestionTypeTable.QUESTION_TYPE, so the section table holds both
	 * question_type_id and question_type.
	 */
	public static final String QUESTION_TYPE= "question_type";
	public static final String SECTION_DESCRIPTION= "question_section_description";
	public static final String SECTION_EVALUATION_METHOD= "evaluation_method";
	/**
	 * question_section_index and question_section_number, from SECTION_NUMBER above, are two
	 * separate columns.
	 */
	public static final String SECTION_INDEX= "question_section_index";

	private ExamSectionTable(){ }
}
public static final String CONTENT_TYPE_ExamSectionTable_LIST = vendorDir + ExamSectionTable.TABLE_NAME;
public static final String CONTENT_TYPE_ExamSectionTable_ONE = vendorItem + ExamSectionTable.TABLE_NAME;

public class ExamSubSectionTable implements BaseColumns{
	public static final int TABLE_ID = 13;
	public static final String TABLE_NAME = "ExamSubSectionTable";
	/**
	 * question_sub_section_id is repeated as QuestionTable.SUBSECTION_ID. SECTION_ID on the next
	 * line carries question_section_id, the same string as ExamSectionTable.SECTION_ID.
	 */
	public static final String SUBSECTION_ID = "question_sub_section_id";
	public static final String SECTION_ID = "question_section_id";
	public static final String SUBSECTION_DESCRIPTION = "question_sub_section_description";

	private ExamSubSectionTable(){ }
}
public static final String CONTENT_TYPE_ExamSubSectionTable_LIST = vendorDir + ExamSubSectionTable.TABLE_NAME;
public static final String CONTENT_TYPE_ExamSubSectionTable_ONE = vendorItem + ExamSubSectionTable.TABLE_NAME;

public class QuestionTable implements BaseColumns{
	public static final int TABLE_ID = 14;
	public static final String TABLE_NAME = "QuestionTable";
	public static final String EXAM_ID = "exam_id";
	public static final String SECTION_ID = "question_section_id";
	public static final String SUBSECTION_ID = "question_sub_section_id";
	/**
	 * QUE_NUMBER is question_number and QUE_ID is question_id, two separate columns.
	 * AnswerTable.QUE_NUMBER is que_number, a different string, so a join between questions and
	 * answers cannot rely on equal column names here.
	 */
	public static final String QUE_NUMBER = "question_number";
	public static final String QUE_ID = "question_id";
	public static final String QUE_QUESTION = "question";
	/**
	 * There are ten option columns, answer_option_A through answer_option_J. PulseQuestionTable
	 * reuses the first four strings exactly.
	 */
	public static final String QUE_ANS_OPTION_A = "answer_option_A";
	public static final String QUE_ANS_OPTION_B = "answer_option_B";
	public static final String QUE_ANS_OPTION_C = "answer_option_C";
	public static final String QUE_ANS_OPTION_D = "answer_option_D";
	public static final String QUE_ANS_OPTION_E= "answer_option_E";
	public static final String QUE_ANS_OPTION_F = "answer_option_F";
	public static final String QUE_ANS_OPTION_G = "answer_option_G";
	public static final String QUE_ANS_OPTION_H = "answer_option_H";
	public static final String QUE_ANS_OPTION_I = "answer_option_I";
	public static final String QUE_ANS_OPTION_J = "answer_option_J";
	/**
	 * There are five blank columns, fill_up_blank_1 to fill_up_blank_5, and the digit in each
	 * constant matches the digit in its column string.
	 */
	public static final String QUE_FILL_1 = "fill_up_blank_1";
	public static final String QUE_FILL_2 = "fill_up_blank_2"; 
	public static final String QUE_FILL_3 = "fill_up_blank_3"; 
	public static final String QUE_FILL_4= "fill_up_blank_4"; 
	public static final String QUE_FILL_5 = "fill_up_blank_5"; 
	/**
	 * correct_answer is also the string of AnswerTable.CORRECT_ANS, GroupAnswerTable.CORRECT_ANS
	 * and PulseQuestionTable.CORRECT_ANSWER.
	 */
	public static final String QUE_CORRECT_ANS = "correct_answer";
	public static final String QUE_MARKS = "marks"; 
	/**
	 * The column is negative_marks. QuizMasterTable.NEGATIVE_MARKS is negativemarks, without the
	 * underscore, so the two constants name different columns.
	 */
	public static final String QUE_NAGETIVE_MARKS = "negative_marks";
	public static final String QUE_DIFFICULTY_LEVEL = "difficulty_level"; 
	public static final String QUE_TOPIC_ID = "topic_id";
	public static final String QUE_TOPIC_NAME= "topic_name"; 
	public static final String QUE_ASPECT_ID = "aspect_id";
	public static final String QUE_ASPECT_NAME = "aspect_name"; 
	public static final String QUE_STUDY_ATTACH = "study_attachments";
	public static final String QUE_ATTACHMENT = "question_attachments";
	public static final String QUE_EXAPLANATION = "question_explanation"; 

	private QuestionTable(){ }
}
public static final String CONTENT_TYPE_QuestionTable_LIST = vendorDir + QuestionTable.TABLE_NAME;
public static final String CONTENT_TYPE_QuestionTable_ONE = vendorItem + QuestionTable.TABLE_NAME;

public class ExamsTable implements BaseColumns{
	public static final int TABLE_ID = 15;
	/**
	 * The table name examsTable is in lower camel case, so its MIME types end in .examsTable.
	 */
	public static final String TABLE_NAME = "examsTable";
	public static final String EXAM_ID = "exam_id";
	public static final String EXAM_CODE = "exam_code";
	public static final String EXAM_DESCRIPTION = "exam_description";
	public static final String EXAM_SUBJECT_ID = "exam_subject_id";
	/**
	 * EXAM_SUBJECT_NAME is the plain string subject_name, the same as SubjectsTable.SUBJECT_NAME.
	 * EXAM_SUBJECT_ID, by contrast, is exam_subject_id rather than subject_id, so joining
	 * examsTable to subjects on ids pairs exam_subject_id with subject_id.
	 */
	public static final String EXAM_SUBJECT_NAME = "subject_name";
	/**
	 * The column string here is exam_category_id, and EXAM_CATAGORY_NAME below is
	 * exam_category_name. SQL uses these values, not the constant names.
	 */
	public static final String EXAM_CATAGORY_ID = "exam_category_id";
	public static final String EXAM_CATAGORY_NAME = "exam_category_name";
	/**
	 * The column name carries its unit: seconds.
	 */
	public static final String EXAM_DURATION = "exam_duration_in_seconds";
	/**
	 * EXAM_QUE_SEQUENCE maps to the column exam_sequence.
	 */
	public static final String EXAM_QUE_SEQUENCE = "exam_sequence";
	public static final String EXAM_CLASS_INSTANCES = "exam_class_instances";

	private ExamsTable(){ }
}
public static final String CONTENT_TYPE_ExamsTable_LIST = vendorDir + ExamsTable.TABLE_NAME;
public static final String CONTENT_TYPE_ExamsTable_ONE = vendorItem + ExamsTable.TABLE_NAME;

public class ResultTable implements BaseColumns{
	public static final int TABLE_ID = 16;
	public static final String TABLE_NAME = "ResultTable";
	/**
	 * id here sits alongside the inherited _id, as in DownloadPushStatusTable.
	 */
	public static final String KEY_ID = "id";
	public static final String KEY_REFERENCE_ID = "ref_id";
	public static final String KEY_EXAM_ID = "exam_id";
	/**
	 * userid here, while AnswerTable uses user_id, so these columns do not share a name across the
	 * two tables.
	 */
	public static final String KEY_USER_ID = "userid";
	public static final String KEY_ROLL_NUMBER = "rollno";
	public static final String KEY_STUDENT_NAME = "studentname";
	public static final String KEY_SUBJECT_NAME = "subjectname";
	/**
	 * scoreobtained here, while AnswerTable.OBTAINED_SCORE is obtained_score.
	 */
	public static final String KEY_OBTAIN_SCORE = "scoreobtained";
	public static final String KEY_DATE_TIME = "date_time";
	public static final String KEY_YEAR = "year";
	public static final String KEY_SECTION = "section";
	public static final String KEY_CLASS = "class";
	public static final String KEY_PHOTO_PATH = "photopath";

	private ResultTable(){ }
}
public static final String CONTENT_TYPE_ResultTable_LIST = vendorDir + ResultTable.TABLE_NAME;
public static final String CONTENT_TYPE_ResultTable_ONE = vendorItem + ResultTable.TABLE_NAME;

public class AnswerTable implements BaseColumns{
	public static final int TABLE_ID = 17;
	/**
	 * The table name answertable is all lower case. The MIME fields below follow it in their own
	 * names, CONTENT_TYPE_answertable_LIST and CONTENT_TYPE_answertable_ONE.
	 */
	public static final String TABLE_NAME = "answertable";
	public static final String EXAM_ID = "exam_id";
	public static final String SUBJECT_ID = "subject_id";
	public static final String USER_ID  = "user_id";
	public static final String STUDENT_REFERENCE_ID  = "student_reference_id";
	public static final String QUE_NUMBER = "que_number";
	public static final String ASPECT= "aspect";
	public static final String QUESTION = "question";
	/**
	 * Constant names and column strings differ here: ANSWERED is given_ans and ANSWEREDOPTION is
	 * chosen_ans. Hand-written SQL has to use the strings, not the constant names.
	 */
	public static final String ANSWERED= "given_ans";
	public static final String ANSWEREDOPTION= "chosen_ans";
	public static final String CORRECT_ANS = "correct_answer";
	public static final String MARKS= "marks";
	public static final String OBTAINED_SCORE = "obtained_score";
	public static final String POSTED= "posted";

	private AnswerTable(){ }
}
public static final String CONTENT_TYPE_answertable_LIST = vendorDir + AnswerTable.TABLE_NAME;
public static final String CONTENT_TYPE_answertable_ONE = vendorItem + AnswerTable.TABLE_NAME;

public class BooksTable implements BaseColumns{
	public static final int TABLE_ID = 18;
	public static final String TABLE_NAME = "books";
	/**
	 * ID equals BaseColumns._ID, both _id, so BooksTable.ID and BooksTable._ID name the same
	 * column. BookmarksTable.ID does the same.
	 */
	public static final String ID = "_id";
	public static final String TITLE = "title";
	public static final String AUTHOR = "author";
	public static final String PATH = "path";
	public static final String IMAGEDATA = "imagedata";
	/**
	 * LANGUAGE maps to the short column name lang.
	 */
	public static final String LANGUAGE = "lang";

	private BooksTable(){ }
}
public static final String CONTENT_TYPE_books_LIST = vendorDir + BooksTable.TABLE_NAME;
public static final String CONTENT_TYPE_books_ONE = vendorItem + BooksTable.TABLE_NAME;

public class BookmarksTable implements BaseColumns{
	public static final int TABLE_ID = 19;
	public static final String TABLE_NAME = "bookmarks";
	public static final String ID = "_id";
	public static final String BOOK_ID = "book_id";
	public static final String CONTENT = "content";
	public static final String TYPE = "type";
	public static final String NOTES = "notes";
	public static final String PERCENT = "percent";
	public static final String START_POSI = "start_posi";
	public static final String END_POSI = "end_posi";

	private BookmarksTable(){ }
}
public static final String CONTENT_TYPE_bookmarks_LIST = vendorDir + BookmarksTable.TABLE_NAME;
public static final String CONTENT_TYPE_bookmarks_ONE = vendorItem + BookmarksTable.TABLE_NAME;
	
public class MessageTable implements BaseColumns{
	public static final int TABLE_ID = 20;
	/**
	 * The table is messageDetails, and MESSAGE_ID maps to the column mid, which is distinct from
	 * _id.
	 */
	public static final String TABLE_NAME = "messageDetails";
	public static final String MESSAGE_ID = "mid";
	public static final String MESSAGE_FROM = "messagefrom";
	public static final String MESSAGE_TO  = "messageto";
	public static final String SUBJECT = "subject";
    /**
     * content is also BookmarksTable.CONTENT, so queries joining the two tables need qualifiers.
     */
    public static final String CONTENT = "content";
    public static final String MESSAGE_DATE = "messagedate";
    public static final String STATUS = "status";

	private MessageTable(){ }
}
public static final String CONTENT_TYPE_messageDetails_LIST = vendorDir + MessageTable.TABLE_NAME;
public static final String CONTENT_TYPE_messageDetails_ONE = vendorItem + MessageTable.TABLE_NAME;

public class ClassInstanceTable implements BaseColumns{
	public static final int TABLE_ID = 21;
	/**
	 * The table is class_instances. Its CLASS_ID and CLASS_CODE strings match
	 * CommonFields.CLASS_ID and CommonFields.CLASS_CODE. The string class_instance_id appears only
	 * in CommonFields.
	 */
	public static final String TABLE_NAME = "class_instances";
	public static final String CLASS_INSTANCE_NAME = "class_instance_name";
	public static final String BATCH_NAME  = "batch_name";
	public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String CLASS_ID = "class_id";
    public static final String CLASS_CODE = "class_code";
    public static final String COORDINATING_STAFF_ID = "coordinating_staff_id";
	/**
	 * is_active is also UserDetails.IS_ACTIVE.
	 */
	public static final String IS_ACTIVE = "is_active";

	private ClassInstanceTable(){ }
}
public static final String CONTENT_TYPE_CLASS_INSTANCE_LIST = vendorDir + ClassInstanceTable.TABLE_NAME;
public static final String CONTENT_TYPE_CLASS_INSTANCE_ONE = vendorItem + ClassInstanceTable.TABLE_NAME;

public class LockStatusTable implements BaseColumns{
	public static final int TABLE_ID = 22;
	/**
	 * LockStatusTable and DNDStatusTable declare the same two columns, id and status. Only
	 * TABLE_NAME and TABLE_ID tell them apart, so a query must take its TABLE_NAME from the right
	 * class.
	 */
	public static final String TABLE_NAME = "lock_status";
	public static final String ID = "id";
	public static final String STATUS = "status";

	private LockStatusTable(){ }
}
public static final String CONTENT_TYPE_LOCK_STATUS_LIST = vendorDir + LockStatusTable.TABLE_NAME;
public static final String CONTENT_TYPE_LOCK_STATUS_ONE = vendorItem + LockStatusTable.TABLE_NAME;

public class DNDStatusTable implements BaseColumns{
	public static final int TABLE_ID = 23;
	public static final String TABLE_NAME = "dnd_status";
	public static final String ID = "id";
	public static final String STATUS = "status";

	private DNDStatusTable(){ }
}
public static final String CONTENT_TYPE_DND_STATUS_LIST = vendorDir + DNDStatusTable.TABLE_NAME;
public static final String CONTENT_TYPE_DND_STATUS_ONE = vendorItem + DNDStatusTable.TABLE_NAME;

public class HandRaiseTable implements BaseColumns{
	public static final int TABLE_ID = 24;
	public static final String TABLE_NAME = "handraiseTable";
	public static final String ID = "id";
	/**
	 * student_id, and view_status below, match ViolationTable's STUDENT_ID and VIEW_STATUS.
	 * MESSAGE is message, also StickyNotes.MESSAGE.
	 */
	public static final String STUDENT_ID = "student_id";
	public static final String MESSAGE = "message";
	public static final String VIEW_STATUS = "view_status";

	private HandRaiseTable(){ }
}
public static final String CONTENT_TYPE_HANDRAISE_STATUS_LIST = vendorDir + HandRaiseTable.TABLE_NAME;
public static final String CONTENT_TYPE_HANDRAISE_STATUS_ONE = vendorItem + HandRaiseTable.TABLE_NAME;

public class TickerTable implements BaseColumns{
	public static final int TABLE_ID = 25;
	/**
	 * The ticker table declares id, type, news and validity, plus the inherited _id and _count. ID
	 * is again id, not _id.
	 */
	public static final String TABLE_NAME = "ticker";
	public static final String ID = "id";
	public static final String TYPE = "type";
	public static final String NEWS = "news";
	public static final String VALIDITY = "validity";

	private TickerTable(){ }
}

	/**
	 * Holds only column strings, with no TABLE_NAME or TABLE_ID, so it names no table itself.
	 * CLASS_ID and CLASS_CODE match ClassInstanceTable, SUBJECT_ID matches SubjectsTable, and
	 * SESSION_ID matches GroupsOfStudent, GroupofParticipants, GroupCluster and
	 * DefaultGroupClusterDetails. CREATED_AT and UPDATED_AT are created_at and updated_at, which
	 * PlayListTable also uses under the names CREATED_ON and UPDATED_ON.
	 */
	public class CommonFields implements BaseColumns{
		public static final String STAFF_ID = "staff_id";
		public static final String INSTITUTION_ID = "institution_id";
		/**
		 * pulse_question_id and pulse_id are declared only here. None of the pulse table classes
		 * carries a constant for either.
		 */
		public static final String PULSE_Q_ID = "pulse_question_id";
		public static final String PULSE_ID = "pulse_id";
		public static final String VERSION = "version";
		public static final String CREATED_AT = "created_at";
		public static final String UPDATED_AT = "updated_at";
		public static final String SESSION_ID = "session_id";
		public static final String CLASS_ID = "class_id";
		public static final String CLASS_CODE = "class_code";
		public static final String CLASS_NAME = "class_name";
		public static final String CLASS_INSTANCE_ID = "class_instance_id";
		public static final String SUBJECT_ID = "subject_id";

		private CommonFields(){ }
	}
	
	public class PulseQuestionTable implements BaseColumns{
		public static final int TABLE_ID = 26;
		public static final String TABLE_NAME = "pulse_questions";
		public static final String PULSE_TYPE = "pulse_type";
		/**
		 * PULSE_Question holds the column pulse_question, which is separate from
		 * CommonFields.PULSE_Q_ID (pulse_question_id).
		 */
		public static final String PULSE_Question = "pulse_question";
		public static final String PULSE_DURATION = "pulse_duration";
		public static final String CORRECT_ANSWER = "correct_answer";
		/**
		 * These are the same strings as QuestionTable.QUE_ANS_OPTION_A to QUE_ANS_OPTION_D. This
		 * table has only four option columns, which line up with the four OPTION_*_PERCENTAGE
		 * columns of PulseTransactionTable.
		 */
		public static final String OPTION_A = "answer_option_A";
		public static final String OPTION_B  = "answer_option_B";
		public static final String OPTION_C = "answer_option_C";
	    public static final String OPTION_D = "answer_option_D";
		public static final String PULSE_DEFAULT = "default_answer_option";

		private PulseQuestionTable(){ }
		}
	public static final String CONTENT_TYPE_PULSE_Q_LIST = vendorDir + PulseQuestionTable.TABLE_NAME;
	public static final String CONTENT_TYPE_PULSE_Q_ONE = vendorItem + PulseQuestionTable.TABLE_NAME;
	
	public class PulseTransactionTable implements BaseColumns{
		public static final int TABLE_ID = 27;
		public static final String TABLE_NAME = "pulseTransactionTable";
		public static final String DATETIME = "datetime";
		/**
		 * no_of_presentees and datetime are also QuizTransactionTable's NO_OF_PRESENTEES and
		 * DATETIME strings.
		 */
		public static final String NO_OF_PRESENTEES = "no_of_presentees";
		public static final String PAGE_NUMBER = "page_number";
		/**
		 * There are five percentage columns in all: no_response_percentage and one for each of
		 * options A to D.
		 */
		public static final String NO_RESPONSE_PERCENTAGE  = "no_response_percentage";
		public static final String OPTION_A_PERCENTAGE = "option_A_percentage";
		public static final String OPTION_B_PERCENTAGE = "option_B_percentage";
		public static final String OPTION_C_PERCENTAGE = "option_C_percentage";
	    public static final String OPTION_D_PERCENTAGE = "option_D_percentage";
	    public static final String POSTED = "posted";

		private PulseTransactionTable(){ }
	}
	
	public class PulseResultTable implements BaseColumns{
		public static final int TABLE_ID = 28;
		public static final String TABLE_NAME = "pulseResultTable";
		/**
		 * Besides the inherited _id and _count, PulseResultTable declares only option and
		 * time_taken_in_seconds, and the time column names its unit as seconds.
		 */
		public static final String OPTION = "option";
		public static final String TIME_TAKEN_IN_SECONDS = "time_taken_in_seconds";

		private PulseResultTable(){ }
}
	
	/**
	 * Unlike most classes here, this one does not implement BaseColumns, so SessionUserTable._ID
	 * and _COUNT do not exist. The same holds for SessionsTable and SessionClassInstanceTable.
	 */
	public class SessionUserTable{
		public static final int TABLE_ID = 29;
		public static final String TABLE_NAME = "session_user";
		public static final String SESSION_USER_ID = "session_user_id";
		public static final String USER_ID = "user_id";
		public static final String ROLE = "role";

		private SessionUserTable(){ }
}
	public static final String CONTENT_TYPE_SESSION_USER_LIST = vendorDir + SessionUserTable.TABLE_NAME;
	public static final String CONTENT_TYPE_SESSION_USER_ONE = vendorItem + SessionUserTable.TABLE_NAME;
	
	public class SessionsTable{
		public static final int TABLE_ID = 30;
		public static final String TABLE_NAME = "sessions";
		/**
		 * Use MAGIC_SESSSION_ID to reach magic_sesssion_id, which is a different column from
		 * CommonFields.SESSION_ID (session_id).
		 */
		public static final String MAGIC_SESSSION_ID = "magic_sesssion_id";
		public static final String SESSION_NAME = "session_name";
		public static final String SESSION_START_DATE = "session_start_date";
		public static final String SESSION_END_DATE = "session_end_date";

		private SessionsTable(){ }
}
	public static final String CONTENT_TYPE_SESSIONS_LIST = vendorDir + SessionsTable.TABLE_NAME;
	public static final String CONTENT_TYPE_SESSIONS_ONE = vendorItem + SessionsTable.TABLE_NAME;
	
	public class SessionClassInstanceTable{
		public static final int TABLE_ID = 31;
		public static final String TABLE_NAME = "session_class_instance";
		public static final String SESSION_CLASS_INSTANCE = "session_class_instance_id";
		/**
		 * The column subjects has the same text as SubjectsTable.TABLE_NAME. In SQL, a bare
		 * subjects in a select list names this column, while after FROM it names the table.
		 */
		public static final String SUBJECTS = "subjects";

		private SessionClassInstanceTable(){ }
}
	public static final String CONTENT_TYPE_SESSIONS_CLASS_INSTANCE_LIST = vendorDir + SessionClassInstanceTable.TABLE_NAME;
	public static final String CONTENT_TYPE_SESSIONS_CLASS_INSTANCE_ONE = vendorItem + SessionClassInstanceTable.TABLE_NAME;

	public class ProjectionTable implements BaseColumns{
		public static final int TABLE_ID = 32;
		public static final String TABLE_NAME = "projection_status";
		public static final String ID = "id";
		/**
		 * The columns are s_id and s_ip, not student_id. USER_TYPE below maps to the column user.
		 */
		public static final String STUDENT_ID = "s_id";
		public static final String STUDENT_IP = "s_ip";
		public static final String STATUS = "status";
		public static final String USER_TYPE = "user";

		private ProjectionTable(){ }
}
	public static final String CONTENT_TYPE_PROJECTION_STATUS_LIST = vendorDir + ProjectionTable.TABLE_NAME;
	public static final String CONTENT_TYPE_PROJECTION_STATUS_ONE = vendorItem + ProjectionTable.TABLE_NAME;
	
	public class ViolationTable implements BaseColumns{
		public static final int TABLE_ID = 34;
		public static final String TABLE_NAME = "violationTable";
		public static final String ID = "id";
		public static final String STUDENT_ID = "student_id";
		/**
		 * APPLICATION_NAME maps to the column application_package_name.
		 */
		public static final String APPLICATION_NAME = "application_package_name";
		public static final String VIEW_STATUS = "view_status";
		public static final String POSTED = "posted";

		private ViolationTable(){ }
}
	public static final String CONTENT_TYPE_VIOLATION_LIST = vendorDir + ViolationTable.TABLE_NAME;
	public static final String CONTENT_TYPE_VIOLATION_ONE = vendorItem + ViolationTable.TABLE_NAME;
	
	public class QuizMasterTable implements BaseColumns{
		public static final int TABLE_ID = 35;
		public static final String TABLE_NAME = "QuizMasterTable";
		public static final String QUIZ_ID = "quiz_id";
		public static final String CLUSTER_ID = "cluster_id";
		public static final String START_TIME = "start_time";
		public static final String END_TIME = "end_time";
		public static final String BUZZER_DURATION = "buzzer_duration";
		/**
		 * postivemarks and negativemarks are single words, unlike QuestionTable's marks and
		 * negative_marks.
		 */
		public static final String POSTIVE_MARKS = "postivemarks";
		public static final String NEGATIVE_MARKS = "negativemarks";

		private QuizMasterTable(){ }
}
	/**
	 * This pair, and those of QuizTransactionTable, QuizResultsTable and AttendanceCreditsTable,
	 * use the VENDOR_ prefix instead of CONTENT_TYPE_. They are built the same way, e.g.
	 * vnd.android.cursor.dir/vnd.ralvatix.master.QuizMasterTable, so a search for CONTENT_TYPE_
	 * alone misses them.
	 */
	public static final String VENDOR_QUIZ_MASTER_LIST = vendorDir + QuizMasterTable.TABLE_NAME;
	public static final String VENDOR_QUIZ_MASTER_ONE = vendorItem + QuizMasterTable.TABLE_NAME;
	
	public class QuizTransactionTable implements BaseColumns{
		public static final int TABLE_ID = 36;
		public static final String TABLE_NAME = "QuizTransactionTable";
		/**
		 * quiz_question_id and quiz_id are shared with QuizResultsTable and QuizMasterTable
		 * respectively, and cluster_id with all three quiz tables.
		 */
		public static final String QUIZ_QUESTION_ID = "quiz_question_id";
		public static final String QUIZ_ID= "quiz_id";
		public static final String CLUSTER_ID = "cluster_id";
		public static final String NO_OF_PRESENTEES = "no_of_presentees";
		public static final String DATETIME = "datetime";
		public static final String SCHEDULED_TIME = "scheduled_time";
		public static final String POSTED = "posted";

		private QuizTransactionTable(){ }
}
	public static final String VENDOR_QUIZ_TRANSACTION_LIST = vendorDir + QuizTransactionTable.TABLE_NAME;
	public static final String VENDOR_QUIZ_TRANSACTION_ONE = vendorItem + QuizTransactionTable.TABLE_NAME;

	public class QuizResultsTable implements BaseColumns{
		public static final int TABLE_ID = 37;
		public static final String TABLE_NAME = "QuizResultsTable";
		public static final String STUDENT_ID = "student_id";
		/**
		 * group_id and group_name also appear in GroupsOfStudent. group_id is further shared with
		 * GroupofParticipants, GroupResultTable, GroupAnswerTable and QuizRouindResultsTable.
		 */
		public static final String GROUP_ID= "group_id";
		public static final String CLUSTER_ID = "cluster_id";
		public static final String QUIZ_QUESTION_ID = "quiz_question_id";
		public static final String RESULT = "result";
		public static final String RESPONSE_TIME = "response_time";
		public static final String GROUP_NAME = "group_name";

		private QuizResultsTable(){ }
}
	public static final String VENDOR_QUIZ_RESULT_LIST = vendorDir + QuizResultsTable.TABLE_NAME;
	public static final String VENDOR_QUIZ_RESULT_ONE = vendorItem + QuizResultsTable.TABLE_NAME;
	
	public class AttendanceCreditsTable implements BaseColumns{
		public static final int TABLE_ID = 38;
		/**
		 * The table is creditmaster. All eight of its column strings also appear in
		 * AttendanceTable, which adds user_id and class_hour.
		 */
		public static final String TABLE_NAME = "creditmaster";
		public static final String STUDENT_ID = "student_id";
		public static final String SUBJECT_ID= "subject_id";
		public static final String MONTH = "month";
		public static final String ATTENDANCE = "attendance";
		public static final String MANUAL_ATTENDANCE = "manual_attendance";
		public static final String CREDITS = "credits";
		public static final String ATTENDANCE_DATE_TIME = "attendance_date_time";
		public static final String POSTED = "posted";

		private AttendanceCreditsTable(){ }
}
	public static final String VENDOR_ATTENDANCE_CREDITS_LIST = vendorDir + AttendanceCreditsTable.TABLE_NAME;
	public static final String VENDOR_ATTENDANCE_CREDITS_ONE = vendorItem + AttendanceCreditsTable.TABLE_NAME;

	public class RoomsTable implements BaseColumns{
		public static final int TABLE_ID = 39;
		public static final String TABLE_NAME = "rooms";
		public static final String ROOM_ID = "room_id";
		public static final String ROOM_NAME = "room_name";
		public static final String SSID = "ssid";
		public static final String PASSWORD = "password";
		/**
		 * INSTITUTE_ID is institution_id here but institute_id in PlayListTable and
		 * AttachmentDetails, so the same constant name maps to two different columns.
		 */
		public static final String INSTITUTE_ID = "institution_id";

		private RoomsTable(){ }
	}
	
	public class PlayListTable implements BaseColumns{
		public static final int TABLE_ID = 39;
		public static final String TABLE_NAME = "play_list";
		public static final String LIST_ID = "list_id";
		public static final String PARENT_LIST_ID = "parent_list_id";
		public static final String LIST_NAME = "list_name";
		public static final String LIST_PORTAL_ID = "list_portal_id";
		public static final String INSTITUTE_ID = "institute_id";
		/**
		 * bin_type_id is shared with AttachmentDetails and DeletedBinListTable.
		 */
		public static final String BIN_TYPE_ID = "bin_type_id";
		/**
		 * CREATED_ON and UPDATED_ON hold created_at and updated_at here, while StickyNotes,
		 * AttachmentDetails and UserDetails map the same constant names to created_on and
		 * updated_on.
		 */
		public static final String CREATED_ON = "created_at";
		public static final String UPDATED_ON = "updated_at";

		private PlayListTable(){ }
	}

public class PlayListItemsTable implements BaseColumns{
	public static final int TABLE_ID = 40;
	public static final String TABLE_NAME = "play_list_items";
	/**
	 * Declares two columns besides the inherited ones, list_id and content_id. list_id is the same
	 * string as PlayListTable.LIST_ID and DeletedBinListTable.LIST_ID.
	 */
	public static final String LIST_ID = "list_id";
	public static final String CONTENT_ID = "content_id";

	private PlayListItemsTable(){ }
} 

public class StickyNotes implements BaseColumns{
	public static final int TABLE_ID = 41;
	public static final String TABLE_NAME = "sticky_notes_details";
	public static final String ID = "id";
	public static final String CONTENT_ID = "content_id";
	public static final String PAGE_NO = "page_no";
	public static final String CONTENT_TYPE = "content_type";
	public static final String CREATED_ON = "created_on";
	/**
	 * created_BY keeps its upper-case BY. SQLite matches identifiers without regard to ASCII case,
	 * so created_by in hand-written SQL reaches the same column. AttachmentDetails.CREATED_BY has
	 * the identical string.
	 */
	public static final String CREATED_BY = "created_BY";
	public static final String UPDATED_ON = "updated_on";
	/**
	 * These are paired columns, message_location_on_device_x and message_location_on_device_y, one
	 * for each axis.
	 */
	public static final String MESSAGE_LOCATION_ON_DEVICE_X = "message_location_on_device_x";
	public static final String MESSAGE_LOCATION_ON_DEVICE_Y = "message_location_on_device_y";
	public static final String MESSAGE = "message";
	public static final String NOTE_STATE = "note_state";
	public static final String CONTENT_NAME = "content_name";
	public static final String BACKGROUND_COLOR = "background_color";
	public static final String TEXT_COLOR = "text_color";
	public static final String TEXT_STYLE = "text_style";

	private StickyNotes(){ }
} 

public class AttachmentDetails implements BaseColumns{
	public static final int TABLE_ID = 42;
	public static final String TABLE_NAME = "attachment_details_details";
	public static final String ID = "id";
	public static final String TO_CONTENT_ID = "to_content_id";
	/**
	 * TO_CONTENT_NAME is content_name, without the to_ prefix that TO_CONTENT_ID and
	 * TO_CONTENT_TYPE carry. The string equals StickyNotes.CONTENT_NAME.
	 */
	public static final String TO_CONTENT_NAME = "content_name";
	public static final String TO_CONTENT_TYPE = "to_content_type";
	public static final String ATTACHMENT_TYPE = "attachment_type";
	public static final String ATTACHED_CONTENT_ID = "attached_content_id";
	public static final String ATTACHED_CONTENT_NAME = "attached_content_name";	
	public static final String CREATED_ON = "created_on";
	public static final String CREATED_BY = "created_BY";
	public static final String UPDATED_ON = "updated_on";	
	public static final String PAGE_NO = "page_no";	
	public static final String INSTITUTE_ID = "institute_id";
	public static final String BIN_TYPE_ID = "bin_type_id";

	private AttachmentDetails(){ }
} 

public class UserDetails implements BaseColumns{
	public static final int TABLE_ID = 43;
	public static final String TABLE_NAME = "user_details";
	public static final String ID = "id";
	public static final String USER_NAME = "user_name";
	public static final String PASSWORD = "password";
	public static final String PORTAL_USER_ID = "portal_user_id";
	public static final String NAME = "name";
	public static final String E_MAIL = "e_mail";
	public static final String USER_PHOTO_PATH = "user_photo_path";
	public static final String CREATED_ON = "created_on";	
	public static final String UPDATED_ON = "updated_on";
	/**
	 * db_version is a column of this table. CommonFields.VERSION names a different column,
	 * version.
	 */
	public static final String DB_VERSION = "db_version";
	public static final String IS_ACTIVE = "is_active";
	public static final String AUTH_GOOGLE = "auth_google";
	public static final String IS_PASSWORD_CHANGED = "is_password_changed";

	private UserDetails(){ }
} 

public class GroupsOfStudent implements BaseColumns{
	public static final int TABLE_ID = 44;
	public static final String TABLE_NAME = "groupsofstudent";
	public static final String GROUP_ID = "group_id";
	public static final String CLUSTER_ID = "cluster_id";
	public static final String GROUP_NAME = "group_name";
	public static final String SESSION_ID = "session_id";
	/**
	 * staff_user_id is also GroupCluster.STAFFUSERID. group_id, cluster_id and session_id repeat
	 * across the group tables.
	 */
	public static final String STAFF_USER_ID = "staff_user_id";

	private GroupsOfStudent(){ }
} 

public class GroupofParticipants implements BaseColumns{
	public static final int TABLE_ID = 45;
	public static final String TABLE_NAME = "groupsofpaticipants";
	public static final String GROUP_ID = "group_id";
	public static final String CLUSTER_ID = "cluster_id";
	public static final String PARTICIPANT_ID = "participant_id";
	/**
	 * participant_id and participant_user_id are two separate columns.
	 */
	public static final String PARTICIPANT_USER_ID = "participant_user_id";
	public static final String SESSION_ID = "session_id";
	public static final String PARTICIPANT_NAME = "participant_name";

	private GroupofParticipants(){ }
} 

/**
 * Holds the same column strings as ResultTable, from id through photopath, with group_id and
 * cluster_id added. A select list built from ResultTable's constants therefore also works against
 * groupresulttable.
 */
public class GroupResultTable implements BaseColumns{
	public static final int TABLE_ID = 46;
	public static final String TABLE_NAME = "groupresulttable";
	public static final String KEY_ID = "id";
	public static final String KEY_REFERENCE_ID = "ref_id";
	public static final String KEY_EXAM_ID = "exam_id";
	public static final String KEY_USER_ID = "userid";
	public static final String GROUP_ID = "group_id";
    public static final String CLUSTER_ID = "cluster_id";
	public static final String KEY_ROLL_NUMBER = "rollno";
	public static final String KEY_STUDENT_NAME = "studentname";
	public static final String KEY_SUBJECT_NAME = "subjectname";
	public static final String KEY_OBTAIN_SCORE = "scoreobtained";
	public static final String KEY_DATE_TIME = "date_time";
	public static final String KEY_YEAR = "year";
	public static final String KEY_SECTION = "section";
	public static final String KEY_CLASS = "class";
	public static final String KEY_PHOTO_PATH = "photopath";

	private GroupResultTable(){ }
}

/**
 * Mirrors AnswerTable's column strings, with group_id and cluster_id added. A select list built
 * from AnswerTable's constants therefore also works against groupanswertable.
 */
public class GroupAnswerTable implements BaseColumns{
	public static final int TABLE_ID = 47;
	public static final String TABLE_NAME = "groupanswertable";
	public static final String EXAM_ID = "exam_id";
	public static final String SUBJECT_ID = "subject_id";
	public static final String USER_ID  = "user_id";
	public static final String STUDENT_REFERENCE_ID  = "student_reference_id";
	public static final String GROUP_ID = "group_id";
	public static final String CLUSTER_ID = "cluster_id";
	public static final String QUE_NUMBER = "que_number";
	public static final String ASPECT= "aspect";
	public static final String QUESTION = "question";
	public static final String ANSWERED= "given_ans";
	public static final String ANSWEREDOPTION= "chosen_ans";
	public static final String CORRECT_ANS = "correct_answer";
	public static final String MARKS= "marks";
	public static final String OBTAINED_SCORE = "obtained_score";
	public static final String POSTED= "posted";

	private GroupAnswerTable(){ }
}

public class DeletedBinListTable implements BaseColumns{
	public static final int TABLE_ID = 48;
	/**
	 * deleted_bin shares list_id, list_name and bin_type_id with PlayListTable. POSTED here is
	 * posted_to_cloud, not the posted column of the other tables.
	 */
	public static final String TABLE_NAME = "deleted_bin";
	public static final String LIST_ID = "list_id";
	public static final String LIST_NAME = "list_name";
	public static final String BIN_TYPE_ID = "bin_type_id";
	public static final String POSTED = "posted_to_cloud";	

	private DeletedBinListTable(){ }
} 

public class QuizRouindResultsTable implements BaseColumns{
	public static final int TABLE_ID = 49;
	public static final String TABLE_NAME = "QuizRoundResultsTable";
	/**
	 * RESULTROUNDID maps to the column result_id.
	 */
	public static final String RESULTROUNDID = "result_id";
	public static final String STUDENT_ID = "student_id";
	public static final String GROUP_ID= "group_id";
	public static final String CLUSTER_ID = "cluster_id";
	public static final String QUIZ_ID = "quiz_id";
	public static final String RESULT = "result";

	private QuizRouindResultsTable(){ }
}

public class GroupCluster implements BaseColumns{
	public static final int TABLE_ID = 50;
	public static final String TABLE_NAME = "GroupCluster";
	public static final String CLUSTER_ID = "cluster_id";
	public static final String CLUSTER_NAME = "cluster_name";
	/**
	 * noOf_groups and noOf_students keep their mixed case. SQLite still matches them
	 * case-insensitively in SQL text.
	 */
	public static final String NOOFGROUPS = "noOf_groups";
	public static final String NOOFSTUDENTS= "noOf_students";
	public static final String SESSION_ID = "session_id";
	public static final String STAFFUSERID = "staff_user_id";

	private GroupCluster(){ }
}

/**
 * Declares id, cluster_id, cluster_name and session_id. The last three are the same strings as in
 * GroupCluster, which adds noOf_groups, noOf_students and staff_user_id.
 */
public class DefaultGroupClusterDetails implements BaseColumns{
	public static final int TABLE_ID = 51;
	public static final String TABLE_NAME = "DefaultGroupClusterDetails";
	public static final String ID = "id";
	public static final String CLUSTER_ID = "cluster_id";
	public static final String CLUSTER_NAME = "cluster_name";
	public static final String SESSION_ID = "session_id";

	private DefaultGroupClusterDetails(){ }
}         

}
