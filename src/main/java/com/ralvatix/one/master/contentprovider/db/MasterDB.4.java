/*
 * Builds the local SQLite schema for the master side of the app through a SQLiteOpenHelper
 * subclass whose onCreate creates every table in one top-to-bottom pass and then seeds a few fixed
 * rows. The sessions and session_class_instance tables must exist before the two seeding helpers
 * run, which is why those helpers are called partway through the table list rather than at the
 * end. The last step writes one starting row each into lock_status, dnd_status and
 * projection_status. Most tables share scoping columns such as class_instance_id, staff_id and
 * institution_id, and many carry created_at, updated_at and version; links between tables are kept
 * by matching id values, with foreign keys declared only on two session tables.
 */
package com.ralvatix.one.master.contentprovider.db;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Outer holder for DataBaseHelper; because the helper is a non-static inner class, every helper
 * instance is bound to an enclosing MasterDB instance.
 */
public class MasterDB {


    /**
     * Non-static inner subclass of SQLiteOpenHelper, so it can only be constructed through a
     * MasterDB instance. Android calls its onCreate once, when the database file is first created,
     * not on every open.
     */
    private class DataBaseHelper extends SQLiteOpenHelper {

 

        /**
         * Android runs onCreate inside a transaction, so if any execSQL throws, none of the tables
         * or seed rows are kept and opening the database fails. Every CREATE uses IF NOT EXISTS,
         * so running this against existing tables skips them, but the seed inserts at the end
         * would still run.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            // staff_id is INTEGER PRIMARY KEY, which SQLite treats as the rowid; an insert that
            // omits it gets the current maximum plus one, and an insert that repeats an existing
            // id conflicts.
            db.execSQL("CREATE TABLE IF NOT EXISTS staff (staff_id INTEGER PRIMARY KEY, "
                    + "staff_dfoe_id INTEGER, first_name TEXT, last_name TEXT, "
                    + "phone TEXT, email TEXT, photo_filename TEXT, "
                    + "institution_id INTEGER, portal_user_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT, version INTEGER " + ");");

            // Alongside names and codes, each class row carries its own network settings
            // (internet_ssid, internet_password, internet_type) and an ipush_name.
            db.execSQL("CREATE TABLE IF NOT EXISTS classes (class_id INTEGER PRIMARY KEY, "
                    + "class_name TEXT, section_name TEXT, class_code TEXT, "
                    + "institution_id INTEGER, staff_id INTEGER, internet_ssid TEXT, internet_password TEXT, " +
                    "internet_type TEXT, created_at TEXT, updated_at TEXT, version INTEGER,ipush_name TEXT " + ");");

            // No primary key or unique constraint is declared, so nothing here stops the same
            // class_instance_id from being inserted more than once.
            db.execSQL("CREATE TABLE IF NOT EXISTS class_instances "
                    + "(class_instance_id INTEGER , "
                    + "class_code TEXT, batch_name TEXT, class_instance_name TEXT, "
                    + "class_id INTEGER, coordinating_staff_id INTEGER, "
                    + "institution_id INTEGER, start_date TEXT, "
                    + "end_date TEXT, staff_id INTEGER, is_active INTEGER, "
                    + "created_at TEXT, updated_at TEXT, " + "version INTEGER " + ");");

            // The key is the triple (subject_id, class_instance_id, staff_id): subject 5 may be
            // stored for instance 10 under staff 2 and again under staff 3, but a second (5, 10,
            // 2) row conflicts.
            db.execSQL("CREATE TABLE IF NOT EXISTS subjects (subject_id INTEGER , "
                    + "subject_name TEXT, staff_id INTEGER, "
                    + "class_instance_id INTEGER, "
                    + "class_id INTEGER, " + "created_at TEXT, updated_at TEXT, "
                    + "version INTEGER, " + "PRIMARY KEY ( subject_id , class_instance_id ,"
                    + " " + "staff_id ) " + ");");

            // One row per institution_id, which is the rowid alias; the logo is kept as a file
            // name, not as image data.
            db.execSQL("CREATE TABLE IF NOT EXISTS institution "
                    + "(institution_id INTEGER PRIMARY KEY, "
                    + "institution_name TEXT, institution_logo_filename TEXT, "
                    + "created_at TEXT, updated_at TEXT, " + "version INTEGER " + "); ");

            // The key is (content_id, staff_id), so one content item can be held separately for
            // each staff member. Inserts that omit them get encryption_status 'F', vaporize 'F'
            // and encryption_version 0; recent_date_time is declared DATETIME, which SQLite maps
            // to NUMERIC affinity.
            db.execSQL("CREATE TABLE IF NOT EXISTS contents "
                    + "(content_id INTEGER , "
                    + "content_description TEXT, "
                    + "content_isbn TEXT, content_upc TEXT, "
                    + "author TEXT, content_type_id INTEGER , content_privilege TEXT, "
                    + "content_catalog_type TEXT,content_filename TEXT, "
                    + "keywords TEXT, institution_id INTEGER, class_instance_id INTEGER, "
                    + "staff_id INTEGER, created_at TEXT, updated_at TEXT, "
                    + "version INTEGER, recent_date_time DATETIME , "
                    + "encryption_status TEXT DEFAULT 'F', "
                    + "content_coverpage_filename TEXT, encryption_salt TEXT,"
                    + " vaporize TEXT DEFAULT 'F' , encryption_version INTEGER DEFAULT 0, "
                    + "PRIMARY KEY ( content_id , staff_id" + "));");

            // Links a content_id to a class_instance_id and subject_id; with no key declared,
            // repeating the same link adds another row instead of conflicting.
            db.execSQL("CREATE TABLE IF NOT EXISTS content_class_instance "
                    + "(content_class_instance_id INTEGER , "
                    + "content_id INTEGER, class_instance_id INTEGER, "
                    + "institution_id INTEGER, staff_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT," + "version INTEGER"
                    + ", subject_id INTEGER" +
                    ");");

            // content_type_id is the rowid alias; contents.content_type_id matches these ids by
            // value only, since no foreign key is declared.
            db.execSQL("CREATE TABLE IF NOT EXISTS content_types "
                    + "(content_type_id INTEGER PRIMARY KEY, "
                    + "content_type TEXT, class_instance_id INTEGER, "
                    + "staff_id INTEGER, institution_id INTEGER, "
                    + "created_at TEXT, " + "updated_at TEXT, " + "version INTEGER "
                    + ");");

            // student_id is the rowid alias; each student row records both class_instance_id and
            // class_id, plus a portal_user_id column with the same name as the one in staff and
            // user_details.
            db.execSQL("CREATE TABLE IF NOT EXISTS students (student_id INTEGER PRIMARY KEY, "
                    + "first_name TEXT, last_name TEXT, "
                    + "phone_1 TEXT, phone_2 TEXT, email TEXT, roll_no TEXT,"
                    + " class_instance_id INTEGER, "
                    + "institution_id INTEGER, photo_filename TEXT, portal_user_id INTEGER,"
                    + " staff_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT, class_id INTEGER, version INTEGER "
                    + ");");
            // No key is declared, so every attendance mark is a new row; posted starts as 'F'
            // unless the insert sets it, and session_id, subject_id and credits tie the row to a
            // session and subject. user_id here is TEXT while student_id is INTEGER.
            db.execSQL("CREATE TABLE IF NOT EXISTS attendance(subject_id INTEGER, "
                    + "student_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "attendance TEXT, "
                    + "class_instance_id INTEGER, "
                    + "posted TEXT DEFAULT 'F', "
                    + "institution_id INTEGER, "
                    + "attendance_date_time TEXT, "
                    + "manual_attendance INTEGER, "
                    + "created_at TEXT, month TEXT, "
                    + "updated_at TEXT, version INTEGER, "
                    + "credits INTEGER, "
                    + "session_id INTEGER, user_id TEXT, class_hour TEXT" +
                    ");");
            // Holds credits per subject, staff, class instance, month and session; credits
            // defaults to 0 and no key is declared, so duplicate combinations are not rejected.
            db.execSQL("CREATE TABLE IF NOT EXISTS creditmaster(subject_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "class_instance_id INTEGER, "
                    + "month INTEGER, "
                    + "credits INTEGER DEFAULT 0, "
                    + "session_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "version INTEGER "
                    + ");");

            // AUTOINCREMENT makes SQLite track the highest id used in sqlite_sequence, so ids are
            // never reused, even after the newest rows are deleted.
            db.execSQL("CREATE TABLE IF NOT EXISTS DownloadPushStatusTable (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "download_status TEXT, "
                    + "push_status TEXT, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT "
                    + ");");

            // question_type_id is generated; ExamSectionTable and QuestionTable refer to question
            // types by this id value, and ExamSectionTable also copies the question_type text.
            db.execSQL("CREATE TABLE IF NOT EXISTS ExamQuestionTypeTable (question_type_id INTEGER "
                    + "PRIMARY KEY AUTOINCREMENT, "
                    + "question_type TEXT, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT "
                    + ");");

            // question_section_id is a TEXT primary key and is not generated, so every insert must
            // supply it, and a repeated value conflicts; each section points to its exam and
            // question type by id.
            db.execSQL("CREATE TABLE IF NOT EXISTS ExamSectionTable (question_section_id "
                    + "TEXT PRIMARY KEY, "
                    + "question_section_number INTEGER, "
                    + "question_section_description TEXT, "
                    + "question_section_index INTEGER, "
                    + "evaluation_method TEXT, "
                    + "question_type_id INTEGER, "
                    + "exam_id INTEGER, "
                    + "question_type TEXT, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT "
                    + ");");
            // Sub-section ids are generated integers, while the parent question_section_id is kept
            // as TEXT to match ExamSectionTable's key.
            db.execSQL("CREATE TABLE IF NOT EXISTS ExamSubSectionTable (question_sub_section_id INTEGER "
                    + "PRIMARY KEY AUTOINCREMENT, "
                    + "question_sub_section_description TEXT, "
                    + "question_section_id TEXT, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT "
                    + ");");

            // exam_id is generated; class_instance_id is declared TEXT here rather than the
            // INTEGER used in most tables, and exam_class_instances is also TEXT, so values read
            // back from these columns come as strings.
            db.execSQL("CREATE TABLE IF NOT EXISTS examsTable (exam_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "exam_category_id INTEGER, exam_sequence TEXT, exam_code TEXT, "
                    + "exam_description TEXT, "
                    + "subject_name TEXT, exam_duration_in_seconds INTEGER,"
                    + " exam_category_name TEXT, "
                    + "class_instance_id TEXT, staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT ,"
                    + "exam_class_instances TEXT, exam_subject_id TEXT DEFAULT ''" +
                    ");");

            // Each question uses fixed columns for up to ten options (answer_option_A to
            // answer_option_J) and five fill-in blanks; correct_answer, marks and negative_marks
            // hold the scoring, and exam_id, question_section_id and question_sub_section_id place
            // the question within an exam.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuestionTable (question_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "question TEXT, question_number INTEGER , "
                    + "difficulty_level TEXT, "
                    + "question_explanation TEXT, "
                    + "topic_id INTEGER, aspect_id INTEGER, "
                    + "answer_option_A TEXT, "
                    + "answer_option_B TEXT, "
                    + "answer_option_C TEXT, "
                    + "answer_option_D TEXT, "
                    + "answer_option_E TEXT, "
                    + "answer_option_F TEXT, "
                    + "answer_option_G TEXT, "
                    + "answer_option_H TEXT, "
                    + "answer_option_I TEXT, "
                    + "answer_option_J TEXT, "
                    + "fill_up_blank_1 TEXT, "
                    + "fill_up_blank_2 TEXT, "
                    + "fill_up_blank_3 TEXT, "
                    + "fill_up_blank_4 TEXT, "
                    + "fill_up_blank_5 TEXT, "
                    + "correct_answer TEXT, "
                    + "marks INTEGER, negative_marks INTEGER, "
                    + "question_attachments TEXT, study_attachments TEXT, "
                    + "question_section_id TEXT, "
                    + "question_sub_section_id INTEGER,"
                    + " exam_id INTEGER, "
                    + "topic_name TEXT,aspect_name TEXT, "
                    + "class_instance_id INTEGER, staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT"
                    + ");");

            // One generated id per result row; exam_id is TEXT, and the student's name, roll
            // number, class, section, year and photo path are copied into the row instead of being
            // looked up from students.
            db.execSQL("CREATE TABLE IF NOT EXISTS ResultTable (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "userid TEXT, "
                    + "studentname TEXT, "
                    + "subjectname TEXT, scoreobtained TEXT, "
                    + "photopath TEXT, "
                    + "rollno TEXT, class TEXT, section TEXT, "
                    + "year TEXT, "
                    + "exam_id TEXT, "
                    + "date_time TEXT, class_instance_id INTEGER, "
                    + "staff_id INTEGER, institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT, " + " ref_id TEXT " + ");");

            // No key is declared; each row holds one answer, identified by user_id, exam_id and
            // que_number. posted defaults to the integer 0 here, unlike the text 'F' default used
            // for posted in attendance, pulse, violation and quiz tables.
            db.execSQL("CREATE TABLE IF NOT EXISTS answertable (user_id TEXT, exam_id TEXT,"
                    + " subject_id TEXT, "
                    + "que_number INTEGER, question TEXT, "
                    + "aspect TEXT, "
                    + "correct_answer TEXT, "
                    + "chosen_ans TEXT, "
                    + "given_ans INTEGER, "
                    + "marks INTEGER, "
                    + "obtained_score TEXT, "
                    + "posted INTEGER DEFAULT 0, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT, student_reference_id TEXT"
                    + "  );");

            // Keyed by _id; book_id matches a books._id by value, and the start_posi and end_posi
            // positions are stored as text.
            db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "book_id INTEGER, " + "type INTEGER, percent INTEGER, start_posi TEXT,"
                    + " " + "end_posi TEXT, content TEXT, " + "notes INTEGER, "
                    + "class_instance_id INTEGER, staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, updated_at TEXT" + ");");

            // Each book row keeps a file path, title, author, lang and imagedata, keyed by a
            // generated _id.
            db.execSQL("CREATE TABLE IF NOT EXISTS books (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "author TEXT, path TEXT, title TEXT, lang TEXT, imagedata TEXT, "
                    + "class_instance_id INTEGER, staff_id INTEGER, institution_id INTEGER,"
                    + " created_at TEXT, updated_at TEXT );");

            // Each message gets a generated mid; the sender and recipient columns are integers and
            // status is an integer.
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS messageDetails ( mid INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + " " + "messagefrom INTEGER, messageto INTEGER, messagedate TEXT,"
                            + " subject TEXT, content TEXT, "
                            + "status INTEGER, class_instance_id INTEGER, staff_id INTEGER,"
                            + " institution_id INTEGER, "
                            + "created_at TEXT, updated_at TEXT" + ");");

            // Holds only an id and a text status; onCreate seeds one row with status "false",
            // which takes id 1 on a new table.
            db.execSQL("CREATE TABLE IF NOT EXISTS lock_status(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "status TEXT );");

            // Each ticker item has generated id, news text, and integer type and validity columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS ticker ( "
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, news TEXT, type INTEGER, validity INTEGER" + ");");

            // pulse_question_id is the rowid alias; four options A to D plus
            // default_answer_option. Omitted pulse_type becomes 'N' and omitted pulse_duration
            // becomes 22000, which the TEXT column stores as text.
            db.execSQL("CREATE TABLE IF NOT EXISTS pulse_questions (pulse_question_id INTEGER PRIMARY "
                    + "KEY, "
                    + "pulse_question TEXT, answer_option_A TEXT, answer_option_B TEXT, "
                    + "answer_option_C "
                    + "TEXT, answer_option_D TEXT, default_answer_option TEXT, correct_answer TEXT, "
                    + "created_at TEXT, updated_at TEXT, version INTEGER , pulse_type "
                    + "TEXT DEFAULT 'N' , "
                    + "pulse_duration TEXT DEFAULT 22000 " + ");");

            // pulse_id is the rowid alias; the per-option and no-response percentages are TEXT,
            // and posted starts as 'F'.
            db.execSQL("CREATE TABLE IF NOT EXISTS pulseTransactionTable ( pulse_id INTEGER PRIMARY KEY, "
                    + "pulse_question_id "
                    + "INTEGER, content_id INTEGER, class_instance_id INTEGER, subject_id INTEGER, "
                    + "staff_id INTEGER, datetime TEXT, created_at TEXT, updated_at TEXT, "
                    + "version INTEGER, "
                    + "page_number INTEGER, posted TEXT DEFAULT 'F', option_A_percentage TEXT, "
                    + "option_B_percentage TEXT, option_C_percentage TEXT, option_D_percentage TEXT, "
                    + "no_response_percentage TEXT, no_of_presentees INTEGER, session_id INTEGER" + ");");

            // No key is declared; one row per student response to a pulse_id, with the chosen
            // option and time_taken_in_seconds as text.
            db.execSQL("CREATE TABLE IF NOT EXISTS pulseResultTable (pulse_id INTEGER, "
                    + "student_id INTEGER, "
                    + "option TEXT, "
                    + "created_at TEXT, updated_at TEXT, time_taken_in_seconds TEXT, version INTEGER"
                    + ");");

            // Same two-column layout as lock_status, and seeded the same way with status "false".
            db.execSQL("CREATE TABLE IF NOT EXISTS dnd_status(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "status TEXT );");

            // Raised hands keyed by a generated id; student_id is TEXT here, unlike the INTEGER
            // student_id in students.
            db.execSQL("CREATE TABLE IF NOT EXISTS handraiseTable (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " "
                    + "student_id TEXT, "
                    + "view_status TEXT, "
                    + "created_at TEXT, updated_at TEXT, version INTEGER, message TEXT" + ");");

            // projection_status gets one seed row at the end of onCreate, in which s_id and s_ip
            // stay NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS projection_status(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " "
                    + "s_id TEXT, status INTEGER, s_ip TEXT, user TEXT );");

            // session_id is the rowid alias; the seeded "Session Break" row takes id 0. The column
            // name magic_sesssion_id must be used with exactly this spelling in queries.
            db.execSQL("CREATE TABLE IF NOT EXISTS sessions (session_id INTEGER PRIMARY KEY, "
                            + "session_name TEXT, session_start_date TEXT, session_end_date TEXT,"
                            + " version INTEGER, magic_sesssion_id TEXT ); "
            );
            db.execSQL("CREATE TABLE IF NOT EXISTS session_user(session_user_id INTEGER PRIMARY KEY, "
                            + "session_id INTEGER,user_id INTEGER, role TEXT,  "
                            + " FOREIGN KEY(session_id) REFERENCES session_user (session_id)" +
                            ");"
            );
            db.execSQL("CREATE TABLE IF NOT EXISTS session_class_instance(" +
                            "session_class_instance_id INTEGER PRIMARY KEY, "
                            + "session_id INTEGER,"
                            + "class_instance_id INTEGER, "
                            + "staff_id INTEGER,"
                            + " subjects TEXT,  "
                            + " FOREIGN KEY(session_id) REFERENCES sessions (session_id)" +
                            ");"
            );

            // The session seed is inserted before the session_class_instance seed, so the latter's
            // session_id 0 has a matching sessions row; both tables must already exist here, or
            // the inserts fail and no seed rows are written.
            insertDefaultDataInSessionTable(db);
            insertDefaultDataInSessionClassInstancetable(db);

            // session_id and subject_id default to 0, the same id as the seeded "Session Break"
            // session; view_status defaults to 0 in a TEXT column and posted to 'F'.
            db.execSQL("CREATE TABLE IF NOT EXISTS violationTable (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " "
                    + "student_id TEXT, "
                    + "session_id INTEGER DEFAULT 0, "
                    + "subject_id INTEGER DEFAULT 0, "
                    + "class_id TEXT, "
                    + "application_package_name TEXT, "
                    + "view_status TEXT DEFAULT 0, "
                    + "posted TEXT DEFAULT 'F', "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "version INTEGER "
                    + ");");

            // Omitted values default to postivemarks 10 and negativemarks 10, both stored as TEXT,
            // buzzer_duration 15 and cluster_id 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuizMasterTable "
                    + "(quiz_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "start_time TEXT, "
                    + "end_time TEXT, "
                    + "class_instance_id INTEGER, "
                    + "subject_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "session_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "postivemarks TEXT DEFAULT 10 , "
                    + "negativemarks TEXT DEFAULT 10 , "
                    + "buzzer_duration INTEGER DEFAULT 15 , " +
                    "cluster_id INTEGER DEFAULT 0 ," +
                    " version INTEGER "+
                    ");" );


            // Each quiz question gets a generated quiz_question_id and points to its quiz through
            // quiz_id; posted starts as 'F' and cluster_id as 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuizTransactionTable "
                    + "(quiz_question_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "quiz_id INTEGER, "
                    + "no_of_presentees INTEGER, "
                    + "datetime TEXT, "
                    + "posted TEXT DEFAULT 'F', "
                    + "scheduled_time TEXT, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "cluster_id INTEGER DEFAULT 0 , " +
                    " version INTEGER "+
                    ");");
            // No key is declared; one row per student answer to a quiz_question_id, with group_id
            // and cluster_id defaulting to 0 and group_name to ''.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuizResultsTable "
                    + "(student_id INTEGER, "
                    + "quiz_question_id INTEGER , "
                    + "response_time TEXT, "
                    + "result INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "group_id INTEGER DEFAULT 0 , "
                    + "group_name TEXT DEFAULT '' , "
                    + "cluster_id INTEGER DEFAULT 0 ," +
                    " version INTEGER "+
                    ");");


            // Per-student result for a whole quiz, keyed by a generated result_id; cluster_id and
            // group_id default to 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS QuizRoundResultsTable "
                    + "(result_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "quiz_id INTEGER, "
                    + "student_id INTEGER, "
                    + "cluster_id INTEGER DEFAULT 0 , "
                    + "group_id INTEGER DEFAULT 0 , "
                    + "result INTEGER "
                    + ");");



            // room_id is the rowid alias; each room stores its own ssid and password together with
            // the institution_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS rooms " +
                    "(room_id INTEGER PRIMARY KEY , room_name TEXT, ssid TEXT, " +
                    "password TEXT, institution_id INTEGER , " +
                    "created_at TEXT, updated_at TEXT, version INTEGER " + ");");

            // The tab characters between column names and types are ordinary whitespace to SQLite;
            // parent_list_id lets a list point to another list's list_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS play_list (list_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "list_name\tTEXT,list_portal_id\tTEXT,bin_type_id\tTEXT,institute_id\tTEXT,"
                    + "created_at\tTEXT,updated_at\tTEXT," +
                    "parent_list_id INTEGER );");

            // UNIQUE (list_id, content_id) lets a content item appear once per list; inserting the
            // same pair again conflicts, and SQLiteDatabase.insert then returns -1 instead of
            // adding a row.
            db.execSQL("CREATE TABLE IF NOT EXISTS play_list_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "content_id INTEGER, list_id INTEGER, UNIQUE (list_id,content_id));");

            // Deleted lists keep their list_name, bin_type_id and posted_to_cloud flag under a
            // generated list_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS deleted_bin (list_id INTEGER PRIMARY KEY "
                    + "AUTOINCREMENT, "
                    + "list_name\tTEXT,bin_type_id\tTEXT,posted_to_cloud\tTEXT);");

            // Note position and page are stored as text; background_color defaults to 16777215,
            // kept as text by the column's TEXT affinity.
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS sticky_notes_details (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "content_type INTEGER, "
                            + "content_id TEXT, content_name TEXT, "
                            + "message TEXT , page_no TEXT , message_location_on_device_x TEXT , "
                            + "message_location_on_device_y TEXT , created_on TEXT ,"
                            + "updated_on TEXT ,"
                            + "created_BY TEXT ,background_color TEXT DEFAULT 16777215,"
                            + "text_color TEXT ,note_state TEXT ,text_style TEXT );");

            // Each row records an attached content (attached_content_id, attachment_type) placed
            // on a target content and page (to_content_id, page_no).
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS attachment_details_details (id INTEGER PRIMARY KEY"
                            + " AUTOINCREMENT, "
                            + "to_content_type INTEGER, "
                            + "to_content_id TEXT, content_name TEXT, page_no TEXT , "
                            + "attachment_type TEXT ,"
                            + "attached_content_id TEXT , attached_content_name TEXT ,"
                            + "updated_on TEXT ,"
                            + "created_BY TEXT ,created_on TEXT );");

            // Keyed by portal_user_id, the same column name used in staff and students; db_version
            // defaults to 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS user_details ("
                    + "portal_user_id INTEGER PRIMARY KEY , "
                    + "user_name TEXT, "
                    + "e_mail TEXT, "
                    + "password TEXT, "
                    + "name TEXT, "
                    + "is_password_changed TEXT, "
                    + "is_active TEXT, "
                    + "user_photo_path TEXT, "
                    + "auth_google TEXT, "
                    + "created_on TEXT, "
                    + "updated_on TEXT, "
                    + "db_version INTEGER DEFAULT 0 "
                    + ");");

            // Each group gets a generated group_id and belongs to a session and a cluster,
            // together with the staff_user_id that owns it.
            db.execSQL("CREATE TABLE IF NOT EXISTS groupsofstudent "
                    + "(group_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "group_name TEXT, "
                    + "session_id INTEGER, "
                    + "cluster_id INTEGER, "
                    + "staff_user_id INTEGER"
                    + ");");

            // Each participant row points to its group by group_id and repeats the session and
            // cluster ids.
            db.execSQL("CREATE TABLE IF NOT EXISTS groupsofpaticipants "
                    + "(participant_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "group_id INTEGER, "
                    + "participant_name TEXT, "
                    + "session_id INTEGER, "
                    + "cluster_id INTEGER, "
                    + "participant_user_id INTEGER"
                    + ");");

            //to store group quiz result
            db.execSQL("CREATE TABLE IF NOT EXISTS groupresulttable "
                    + "(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "userid TEXT, "
                    + "studentname TEXT, subjectname TEXT, scoreobtained TEXT, photopath TEXT, "
                    + "rollno TEXT, "
                    + "class TEXT, "
                    + "section TEXT, "
                    + "year TEXT, "
                    + "exam_id TEXT, "
                    + "date_time TEXT, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER, "
                    + "institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "cluster_id INTEGER DEFAULT 0 , "
                    + "group_id INTEGER DEFAULT 0 , "
                    + " ref_id TEXT " +
                    ");" );


            // Same columns as answertable plus cluster_id and group_id, both defaulting to 0, so
            // group quiz answers are kept apart from individual ones.
            db.execSQL("CREATE TABLE IF NOT EXISTS groupanswertable "
                    + "(user_id TEXT, "
                    + "exam_id TEXT, "
                    + "subject_id TEXT, "
                    + "que_number INTEGER, question TEXT, "
                    + "aspect TEXT, "
                    + "correct_answer TEXT, "
                    + "chosen_ans TEXT, "
                    + "given_ans INTEGER, "
                    + "marks INTEGER, "
                    + "obtained_score TEXT, "
                    + "posted INTEGER DEFAULT 0, "
                    + "class_instance_id INTEGER, "
                    + "staff_id INTEGER,"
                    + " institution_id INTEGER, "
                    + "created_at TEXT, "
                    + "updated_at TEXT, "
                    + "cluster_id INTEGER DEFAULT 0 , "
                    + "group_id INTEGER DEFAULT 0 , "
                    + "student_reference_id TEXT"
                    + " );");
            // Each cluster records how many groups and students it was set up with, under a
            // generated cluster_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS GroupCluster "
                    + "(cluster_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "cluster_name TEXT, "
                    + "session_id INTEGER, "
                    + "noOf_groups INTEGER, "
                    + "noOf_students INTEGER, "
                    + "staff_user_id INTEGER"
                    + " );");

            // Maps a session to a cluster by both cluster_id and cluster_name.
            db.execSQL("CREATE TABLE IF NOT EXISTS DefaultGroupClusterDetails "
                    + "(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "session_id INTEGER, "
                    + "cluster_name TEXT, "
                    + "cluster_id INTEGER"
                    + ");" );

            // Initial rows for the lock, do-not-disturb and projection status tables
            ContentValues contentValues=new ContentValues();
            // One ContentValues with status "false" serves both inserts, so lock_status and
            // dnd_status each start with a single row.
            contentValues.put("status","false");
            db.insert("lock_status",null,contentValues);
            db.insert("dnd_status",null,contentValues);
            // Clearing before the projection values keeps only the keys put next in the insert.
            contentValues.clear();

            // The projection seed row stores status "0" and user "t".
            contentValues.put("status", "0");
            contentValues.put("user", "t");
            db.insert("projection_status", null, contentValues);
            contentValues.clear();


        }

        /**
         * Writes one row with session_class_instance_id, session_id and class_instance_id all 0;
         * staff_id and subjects stay NULL. Because 0 is given explicitly for the rowid alias,
         * later inserts without an id get the maximum plus one, which is 1.
         */
        private void insertDefaultDataInSessionClassInstancetable(SQLiteDatabase db) {
            ContentValues values = new ContentValues();
            Integer session_class_instance_id = 0;
            Integer session_id = 0;
            Integer class_instance_id = 0;
            values.put("session_class_instance_id", session_class_instance_id);
            values.put("session_id", session_id);
            values.put("class_instance_id", class_instance_id);
            db.insert("session_class_instance", null, values);
            values.clear();
        }

        /**
         * Writes session 0 named "Session Break"; the start and end dates are passed as integer 0
         * but the TEXT columns store them as the text "0".
         */
        private void insertDefaultDataInSessionTable(SQLiteDatabase db) {

            ContentValues values = new ContentValues();
            Integer session_id = 0;
            String session_name = "Session Break";
            Integer session_start_date = 0;
            Integer session_end_date = 0;

            values.put("session_id", session_id);
            values.put("session_name", session_name);
            values.put("session_start_date", session_start_date);
            values.put("session_end_date", session_end_date);
            db.insert("sessions", null, values);
            values.clear();
        }



    }



}
