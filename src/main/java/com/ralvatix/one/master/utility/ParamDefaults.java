/*
 * Holds the app's shared constants: server endpoints, request and JSON key names, on-device
 * storage paths, content-provider URIs and user-facing messages, plus one helper that screens
 * server responses. Most members are static final; the plain static ones can be reassigned at
 * runtime by any code and the change is seen everywhere. Paths built from
 * Environment.getExternalStorageDirectory() read the storage root once, when the class
 * initialises.
 */
package com.ralvatix.one.master.utility;

import android.net.Uri;
import android.os.Environment;

public class ParamDefaults {

    /**
     * Numeric content-type codes, 0 to 3; each code must stay distinct from the others.
     */
    public final static int CONTENT_TYPE_BOOK = 0;
    public final static int CONTENT_TYPE_MULTIMEINTDIA = 1;
    public final static int CONTENT_TYPE_WHITEBOARD = 2;
    public final static int CONTENT_TYPE_WEB_LINKS = 3;

    /**
     * Built by plain string concatenation, so the storage root is fixed at class load and later
     * storage changes are not picked up.
     */
    public final static String LOCAL_VIDEOS_DIRECTORY = Environment.getExternalStorageDirectory() + "/DFOE/assets/localmedia/videos";
    public final static String PDF_IMAGES = Environment.getExternalStorageDirectory() + "/DFOE/assets/localmedia/pdfimages";

    /**
     * MIME types; being non-final, any code can replace them for every later user.
     */
    public static String contentTypePngForProjection = "image/png";
    public static String contentTypeJpgForProjection = "image/jpg";

    /**
     * Mutable sentinel of -1.
     */
    public static int STOP_UPNP_AND_APPLICATION = -1;

    /**
     * Base folder for update packages; ends in a slash so a file name can be appended directly.
     */
    public static String DOWNLOAD_STAFF_UPDATES = "http://portal.example/dfoe/installer/apks/";

    public static final String EXAM_File_Sharing_RemoteStudent_REQUEST = "http://portal.example/dfoe/api/exam_sharing_notify";

    public static final String DOWNLOAD_EXAM_URL = "http://portal.example/dfoe/api/user_exams";
    public static final String DOWNLOAD_STATUS_EXAM_URL = "http://portal.example/dfoe/api/download_status";
    public static final String UPLOAD_EXAM_RESULTS_DATA_URK = "http://portal.example/dfoe/api/exam_answers";
    /**
     * Key names rather than addresses, used to label groups of pulse question data.
     */
    public static final String DELETED_PULSE_QUESTIONS = "deleted_pulse_questions";
    public static final String UPDATED_PULSE_QUESTIONS = "updated_pulse_questions";
    public static final String PULSE_NEW_QUESTIONS = "new_pulse_questions";


    // The address ConnectionDetector and InternetConnectionDetector connect to as a network check;
    // the system properties probe.host and probe.port point it at another machine.
    public static final String PROBE_HOST = System.getProperty("probe.host", "8.8.8.8");
    /**
     * Integer.getInteger returns 53 both when probe.port is unset and when its value does not
     * parse as an integer, so a bad setting silently falls back to the default.
     */
    public static final int PROBE_PORT = Integer.getInteger("probe.port", 53);

    /**
     * These endpoints and request keys are non-final, so any code can point them elsewhere at
     * runtime.
     */
    public static String LOGIN_Uri = "http://portal.example/dfoe/api/login";
    public static String Registration_Uri = "http://portal.example/dfoe/api/register";
    public static String Registration_verify_mail_id_Uri = "http://portal.example/dfoe/api/verify_email_id";
    public static String ForgotPassword_Uri = "http://portal.example/dfoe/api/forgot_password";
    public static String Verify_Authentication_Code_Uri = "http://portal.example/dfoe/api/verify_authentication_code";
    public static String Update_Password_Uri = "http://portal.example/dfoe/api/update_user_details";
    /**
     * Request parameter names are paired with values nearby: os_type with OS_TYPE, user_type with
     * REQUEST_PARAMS_USER_TYPE_VALUE.
     */
    public static String REQUEST_PARAMS_OS_TYPE = "os_type";
    public static String REQUEST_PARAMS_OS_VERSION = "os_version";
    public static String OS_TYPE = "Android";
    public static String REQUEST_PARAMS_USER_TYPE_KEY = "user_type";
    public static String REQUEST_PARAMS_USER_TYPE_VALUE = "staff";

    /**
     * Message shown to the user, not a key.
     */
    public final static String SESSION_BREAK_MSG="You are in session break, Please select a session to take Attendance...!";
    /**
     * Field names used as keys in requests and stored records; changing one breaks matching with
     * the other side.
     */
    public final static String INSTITUE_ID_KEY = "institution_id";
    public final static String USER_ID_KEY = "user_id";
    public final static String PORTAL_USER_ID_KEY = "portal_user_id";

    public final static String MAGIC_SESSION_ID_KEY = "magic_word";
    public final static String SUBJECT_ID_FIELD = "subject_id";
    public final static String CLASS_INSTANCE_ID_FIELD = "class_instance_id";
    public final static String STAFF_ID_FIELD = "staff_id";

    public final static String CONTENTTYPE_ID_FIELD = "content_type_id";

    public final static String CLASS_MODE="classmode";

    public final static String  CONTENT_ID = "content_id";

    public final static String CLASS_MODE_OFF="Please turn on class Mode";

    public final static String FIRST_NAME="first_name";
    public final static String  LASTNAME="last_name";

    public final static String  TEACHER_NAME="teacher_name";
    public final static String SUBJECT_ID = "subject_id";
    public final static String CLASS_INSTANCE = "class_instance";
    public final static String SESSION_ID = "session_id";

    public final static String PULSE_ID = "pulse_id";
    public final static String  PULSE_Question = "pulse_question";
    public final static String  PULSE_Q_ID = "pulse_question_id";

    public final static String STUDENT_ID = "student_id";
    public final static String PHOTO = "photo_filename";
    public final static String ROLL_NO = "roll_no";
    public final static String ATTENDANCE_DATA = "attendance_data";
    public final static String ATTENDANCE_CREDITS = "attendance_credits";
    public final static String ATTENDANCE_MANAGER = "Attendance Manager";
    public final static String PULSE_RESULTS_DATA = "pulse_results_data";
    public final static String PULSE_TYPE = "pulse_type";
    public final static  String DATETIME = "datetime";

    public final static String CREATED_AT = "created_at";
    public final static String UPDATED_AT = "updated_at";

    /**
     * Message names for the multi-socket channel; sender and receiver must use the same strings.
     */
    public final static String MULTIPLE_SOCKET_LEAVING_SESSION="leavingSession";
    public final static String MULTIPLE_SOCKET_PUSH_EXAM_IMAGES_FILE_EXIST = "exam_images_file_exist";
    public final static String  MULTIPLE_SOCKET_QUIZ_ANSWER="quizanswer";
    public final static String  MULTIPLE_SOCKET_BUZZER_ANSWER="buzzerRes";
    public final static String MULTIPLE_SOCKET_FILE_SHARING = "filesharing";
    public final static String  MULTIPLE_SOCKET_NEW_PARTICIPANT_LIST="newParticipants";

    public final static String PAGE_NUMBER = "page_number";


    /**
     * Endpoint paths below hang off the same portal host unless noted; SEND_GCM_TOKEN_ID_PATH goes
     * to a separate host.
     */
    public static final String SET_SESSSION_STATUS = "http://portal.example/dfoe/api/set_session_status";

    /**
     * User-facing messages.
     */
    public final static String WIFI_CHECK="Check Your Wi-Fi !.";
    public final static String OK="OK";
    public final static String NO_MORE_DATA = "No more data to send";

    /**
     * Non-final, unlike most nearby addresses, so it can be reassigned at runtime.
     */
    public static String File_Download_Url = "http://portal.example/dfoe/api/get_content_details";
    public static String EXAM_File_Download_Url = "http://portal.example/dfoe/api/get_exam_details_files";
    public final static String STAFF_ASSOCIATED_FILE_DOWNLOADING_PATH = "http://portal.example/dfoe_portal/assets/uploads/files/";


    public final static String DOWNLOAD_URL = "http://portal.example/dfoe/download_updates/index/";
    public final static String File_Sharing_RemoteStudent_REQUEST = "http://portal.example/dfoe/api/content_sharing_notify";
    public static String Call_Teacher_Notification = "http://portal.example/dfoe_portal/dfoe/api/remote_connect_notify";
    /**
     * Folder addresses ending in a slash, so a file name is appended directly.
     */
    public final static String DOWNLOADZIPREQUES = "http://portal.example/dfoe/installer/staff_files/";
    public final static String SENDDATATOSERVER_URI = "http://portal.example/dfoe/api/attendances";
    public final static String SEND_GCM_TOKEN_ID_PATH = "http://203.0.113.10/PushBackend/index.php/iravul/1/setToken";

    public final static String MASTERDOWNLOADZIPREQUES = "http://portal.example/dfoe/installer/user_files/";
    public final static String GETDBVERSION = "http://portal.example/dfoe/api/get_db_version";
    public static final String MASTERDATABASESYNCREQUEST = "http://portal.example/dfoe/api/user_master_new";
    public static final String STAFF_SYNCWITHSERVER_REQUEST = "http://portal.example/dfoe/api/user_content_new";
    public static final String TICKER_SYNC_API_PATH = "http://portal.example/dfoe/api/tickers";

    public final static String EXAM_STAFF_IMAGE_URL = "http://portal.example/dfoe/installer/exam_user_files/";
    /**
     * Local and server image-source fragments; the server one contains a literal {{base_url}}
     * placeholder rather than a resolved address.
     */
    public final static String EXAM_STAFF_LOCAL_IMG_SRC = "/exam_staff_";
    public final static String EXAM_STAFF_SERVER_IMG_SRC = "{{base_url}}capture/img/";
    public final static String ORIENTATION = "orientation";
    public final static String VAPORIZE = "vaporize";

    public  static final String ONE_UPDATE_CHECK_URL = "http://portal.example/dfoe/api/package_update";
    /**
     * Key names for device exception records.
     */
    public final static String EXCEPTIONAL_DEVICE = "device_exceptions";
    public final static String EXCEPTIONAL_DEVICE_MODEL = "device_model";
    public final static String EXCEPTIONAL_MANUFACTURER = "device_manufacturer";

    public final static int MCET_INSTITUTE_ID = 49;
    public final static int MCET_TEST_INSTITUTE_ID=42;


    /**
     * Keys for projection status messages.
     */
    public final static String PROJECTION_STATUS = "status";
    public final static String PROJECTION_STATUS_ID = "id";

    /**
     * Content-provider authority; CLASSESURI appends "/classes" to it.
     */
    public static final String Authority = "content://com.ralvatix.CustomContentProvider.master";

    public static final String UPDATE_URL = "http://portal.example/dfoe/api/package_update";

    public final static Uri CLASSESURI = Uri.parse(Authority + "/classes");

    /**
     * These repeat the authority as literal text rather than using Authority, so a change to the
     * authority has to be made in each.
     */
    public final static Uri PLAY_LIST_TABLE_URI = Uri.parse("content://com.ralvatix.CustomContentProvider.master/play_list");
    public final static Uri PLAY_LIST_ITEMS_TABLE_URI = Uri.parse("content://com.ralvatix.CustomContentProvider.master/play_list_items");
    public final static Uri CONTENT_URI = Uri.parse("content://com.ralvatix.CustomContentProvider.master/contents");

    public final static String NO_REPORTS = "No reports to Display";

    public static final String CONTENT_SYNC_STRING = "content_sync";
    public static final String MANUAL_CONTENT_SYNC = "manual_content_sync";
    public static final String COMMON_PART2 = "/content_sync";
    /**
     * Suffix appended to page image names, e.g. a base name plus "_.jpg".
     */
    public final static String PDF_IMAGES_SUFFIX="_.jpg";

    public static final int TIMER_COUNT_FOR_BUZZER=5;

    public final static String VIEW_STATUS = "view_status";

    /**
     * Bin type codes are short values, 0 for books and 1 for multimedia.
     */
    public final static short BIN_TYPE_BOOKS = 0;
    public final static short BIN_TYPE_MULTIMEDIA = 1;

    public static final String NETWORK_NOT_CONNECTED = "Please connect to a network...!";

    public static final String CONTENT_DATA = "content_data";
    public static  final String PULSE_TRANSACTION_DATA="pulse_transactions_data";

    public static final String Ticker_Text = "Acme Learning Co., Springfield ";

    public static final String CONTENT_FILENAME = "content_filename";
    public static final String CONTENT_COVERPAGE_FILENAME = "content_coverpage_filename";

    public final static String DURATION = "duration";

    public final static String STAFF_DEVICE_DETAILS = "http://portal.example/dfoe/api/set_device_details";
    public final static String STAFF_DOWNLOADZIP_REQUEST_PART1 = "http://portal.example/dfoe/installer/user_files/";

    public final static String STAFF_POSTPULSEDATATOSERVER_URL = "http://portal.example/dfoe/api/pulse_results";

    public final static String NO_OF_PRESENTEES = "no_of_presentees";
    public final static String OPTION_A_PERCENTAGE = "option_A_percentage";
    public final static String OPTION_B_PERCENTAGE = "option_B_percentage";
    public final static String OPTION_C_PERCENTAGE = "option_C_percentage";
    public final static String OPTION_D_PERCENTAGE = "option_D_percentage";
    public final static String NO_RESPONSE_PERCENTAGE = "no_response_percentage";

    /**
     * Key names for a content item's encryption flag and salt.
     */
    public final static String ENCRYPTION_STATUS = "encryption_status";
    public final static String ENCRYPTION_SALT = "encryption_salt";

    public final static String FILE_PATH="filepath";
    public static final String TEACHER_CLASS = "teacher_class";

    public final static String TEACHER_ID = "teacher_id";

    public final static String EXCEPTION_TYPE = "exception_type";

    public final static String PULSE_IMAGE_NAME="pulseimage.png";

    public final static String FILE_NAME = "fileName";

    public final static String VERSION = "version";

    public final static  String POSTED="posted";

    /**
     * Prefix and short key names; BIN_ID_FOR_CREATE_BIN is -2, so it stays apart from any
     * non-negative bin id.
     */
    public static final String EXAM_STAFF_FILE_PREFIX = "exam_user_";
    public static final String INV_T = "invT";
    public static final String INV_S = "invS";
    public static final String INV_BT = "invBT";
    public static final String INV_BS = "invBS";
    public static final int BIN_ID_FOR_CREATE_BIN = -2;
    public static String BIN_DETAILS_POST_URL = "http://portal.example/dfoe/api/set_bins";

    public static int REQUEST_CODE=100;

    public static final String decrypterPassword = "<DECRYPTER_PASSWORD>";
    public static final String decrypterDirectoryName = "decryptdir";
    private static final String url="http://portal.example";

    public static final String QUESTION_DIRECTORY = Environment.getExternalStorageDirectory() + "/DFOE/question/";

    /**
     * The DISTINCT keyword sits inside the projection column, so when the columns are placed
     * straight after SELECT each content_id comes back once.
     */
    public static final String[] CONTENT_ID_FIELD = new String[]{"DISTINCT content_id"};

    /**
     * StorezipFileLocation ends in a slash, so callers append names directly; "log.txt" gives
     * <storage root>/DFOE/log.txt.
     */
    public final static String SYNCDirectoryName = Environment.getExternalStorageDirectory() + "/DFOE/UPDATE/update.zip";
    public final static String DirectoryName = Environment.getExternalStorageDirectory() + "/DFOE/Download.zip";
    public final static String StorezipFileLocation = Environment.getExternalStorageDirectory() + "/DFOE/";
    public final static String StoreUpdatezipFileLocation = Environment.getExternalStorageDirectory() + "/DFOE/UPDATE/";

    /**
     * These two end in a partial name, staff_ and user_, so a suffix is appended with no
     * separator.
     */
    public final static String UPDATEFILESDIRECTORY = Environment.getExternalStorageDirectory() + "/DFOE/UPDATE/assets/uploads/files/staff_";
    public final static String CONTENTDIRECOTY = Environment.getExternalStorageDirectory() + "/DFOE/assets/uploads/files/user_";
    public final static String UPDATE_DOWNLOAD_DIRECTORY = Environment.getExternalStorageDirectory() + "/DFOE/APPUPDATES/";

    public final static String OTHERS_DIRECTORY = Environment.getExternalStorageDirectory() + "/DFOE/others";

    /**
     * Directories end in a slash; the dictionary, pulse image and video constants below are full
     * file paths.
     */
    public final static String TIMETABLEDIRECTORY = Environment.getExternalStorageDirectory() + "/DFOE/others/timetable/";
    public final static String CALENDERDIRECTORY = Environment.getExternalStorageDirectory() + "/DFOE/others/calendar/";
    public final static CharSequence BATTERY_CHARGED = "Battery fully charged";

    public static final String DICTIONARY_DIRECOTY= Environment.getExternalStorageDirectory()+"/DFOE/others/dictionary_content.db";
    public final static String PULSE_IMAGE_PATH = Environment.getExternalStorageDirectory()+"/DFOE/others/pulse/pulseimage.png";
    public final static String DUMMY_VIDEO_PATH = Environment.getExternalStorageDirectory()+"/DFOE/others/default_one.mp4";
    /**
     * Unlike the paths above, these start at /DFOE and carry no storage root; prepend it to get a
     * full path.
     */
    public static final String PPT_FILE_PATH_STARTS_WITH = "/DFOE/others/ppt_projection_temp/slide0.jpg";
    public static final String WHITEBOARD_PATH_STARTS_WITH = "/DFOE/others/whiteboard/";
    public static final String PULSE_PATH_STARTS_WITH = "/DFOE/others/pulse";

    /**
     * Messages carrying this prefix are sticky notes; the text follows the "@@" marker.
     */
    public static  final String STICKY_NOTE_PREFIX_FOR_MESSAGE = "stickyNotes@@";

    public static final int AUTO_PROJECTION_TIME_DELAY=300000;

    /**
     * Fixed request codes used to tell activity results apart; REQUEST_CODE and
     * RESTART_UPNP_SERVICE are non-final and can be changed at runtime.
     */
    public static final int PULSE_RESULT_CODE = 200;
    public static int RESTART_UPNP_SERVICE = 1;

    /**
     * Parent folder of LOCAL_VIDEOS_DIRECTORY.
     */
    public static final String CONTENT_DIRECOTY_LOCAL_VIDEOS = Environment.getExternalStorageDirectory()+ "/DFOE/assets/localmedia";


    /**
     * Returns false when the response begins with "<html>", otherwise returns successFlag
     * unchanged. ("<html><body>", true) gives false, and ("{}", true) gives true. The test is
     * case-sensitive and ignores nothing in front, so " <html>" or "<HTML>" pass through. response
     * must be non-null, and reassigning successFlag inside does not change the caller's variable.
     */
    public static Boolean dLinkResponseCodeHandle(String response,boolean successFlag){
        if (response.startsWith("<html>")) {
            successFlag = false;
        }
        return successFlag;
    }

}
