package com.ralvatix.one.master.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.contentprovider.db.pojo.ClassInstanceSubjectPojo;
import com.ralvatix.one.master.socket.connection.FileTransferThread;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.teacher.ProjectionPermissionActivity;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.teacher.StudentListForHomeScreen;
import com.ralvatix.one.master.teacher.databinding.ActivityPulseViewCreateLayoutBinding;
import com.ralvatix.one.master.teacher.databinding.DialogDeviceListBinding;
import com.ralvatix.one.master.teacher.databinding.DialogStudentListHomescreenLayoutBinding;
import com.ralvatix.one.master.teacher.databinding.NoSpaceDialogAlertBinding;
import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.pulse.PulseActivity;
import com.ralvatix.one.master.teacher.pulse.PulseTimeCount;
import com.ralvatix.one.master.teacher.pulse.QuestionListClass;
import com.ralvatix.one.master.teacher.rtc.ParticipantConnection;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.selectiveshare.StudentSelectionActivity;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.utilities.DFoECommonAlertDialog;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by the teacher screens: fonts, toasts and dialogs, messages and files to
 * students (through RTCUtilities and the socket threads), attendance, classroom controls, hand
 * raise, pulse, exam answer HTML, files and network.
 */
public class Utilities {

    /**
     * Buzz list of the running quiz; BuzzerStartActivity clears and refills it on every update.
     */
    public static List<List<String>> mainData = new ArrayList<List<String>>();
    /**
     * The pulse question dialog on screen, so the pulse wait dialog can close it.
     */
    public static Dialog pulseQuestiondialog;
    public static QuestionListClass selectedPulse;
    /**
     * Row of the pulse list the teacher picked; -1 until a row is tapped.
     */
    public static int selectedPulsePosion = -1;

    private static final String[] OPTIONS = {"A", "B", "C", "D", ""};

    // ---------------------------------------------------------------- fonts

    private static void setFont(TextView view, String family, int style) {
        if (view != null) {
            view.setTypeface(Typeface.create(family, style));
        }
    }

    public static void setTypeFaceRobotoLightForTextview(Context context, TextView view, int style) {
        setFont(view, "sans-serif-light", style);
    }

    public static void setTypeFaceRobotoRegularForTextview(Context context, TextView view, int style) {
        setFont(view, "sans-serif", style);
    }

    public static void setTypeFaceRobotoMediumForTextview(Context context, TextView view, int style) {
        setFont(view, "sans-serif-medium", style);
    }

    public static void setTypeFaceRobotoBoldForTextview(Context context, TextView view, int style) {
        setFont(view, "sans-serif", style | Typeface.BOLD);
    }

    public static void setTypeFaceRobotoMedium(Context context, TextView view) {
        setFont(view, "sans-serif-medium", Typeface.NORMAL);
    }

    public static void setTypeFaceOpenSans(Context context, TextView view) {
        setFont(view, "sans-serif", Typeface.NORMAL);
    }

    public static void setTypeFaceRobotoLightForButton(Context context, Button view, int style) {
        setFont(view, "sans-serif-light", style);
    }

    public static void setTypeFaceRobotoRegularForButton(Context context, Button view, int style) {
        setFont(view, "sans-serif", style);
    }

    public static void setTypeFaceRobotoLightForEditTextview(Context context, EditText view, int style) {
        setFont(view, "sans-serif-light", style);
    }

    public static void setTypeFaceRobotoRegularForEditTextview(Context context, EditText view, int style) {
        setFont(view, "sans-serif", style);
    }

    /**
     * Typeface for chart labels.
     */
    public static Typeface getTypeFace(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    // ---------------------------------------------------------------- toasts and dialogs

    /**
     * A toast of white text on a rounded box of the given colour, placed by gravity and offsets.
     */
    public static void showToast(Context context, String message, int color, int gravity, int xOffset, int yOffset) {
        Toast toast = makeToast(context, message, color, Toast.LENGTH_LONG);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /**
     * A dark toast with rounded corners; duration is Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToastWithCornerRadius(Context context, String message, int duration) {
        makeToast(context, message, Color.DKGRAY, duration).show();
    }

    private static Toast makeToast(Context context, String message, int color, int duration) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(30, 20, 30, 20);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(25);
        text.setBackground(background);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(text);
        return toast;
    }

    /**
     * A title-less dialog with a transparent window; callers set its content.
     */
    public static Dialog getCustomDialog(Activity activity) {
        Dialog dialog = new DfoeCustomDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * A student asked to project its screen: the teacher is asked, unless a student projection is
     * already running or no session is on, in which case the student is refused at once.
     */
    public static void ProjectionDialog(String studentId, String studentIp) {
        if (!HomeScreen.isActiveProjetionRequest && HomeScreen.sessionId != 0) {
            Intent intent = new Intent(HomeScreen.context, ProjectionPermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("id", studentId);
            intent.putExtra("ip", studentIp);
            HomeScreen.context.startActivity(intent);
        } else {
            RTCUtilities.sendMessageToLocalParticipantWithIp(studentIp, "projection:no");
        }
    }

    /**
     * Tells the teacher that a download does not fit; OK closes the dialog, and the screen too when
     * finishActivity is set.
     */
    public static void showNOSpaceAlertDialog(final Activity activity, String title, String message, final boolean finishActivity) {
        final Dialog dialog = getCustomDialog(activity);
        NoSpaceDialogAlertBinding binding = NoSpaceDialogAlertBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.nospaceAlertText.setText(title + "\n\n" + message);
        binding.nospaceAlertOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (finishActivity) {
                activity.finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Lists the cast devices; the chosen one becomes the projector of the calling screen (caller is
     * the screen code ChromeCast reports back to).
     */
    public static void openDeviceListDialog(final Activity activity, final int caller, final ChromeCast chromeCast) {
        final Dialog dialog = getCustomDialog(activity);
        DialogDeviceListBinding binding = DialogDeviceListBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.lvDeviceCromecast.setAdapter(chromeCast.getAdapter());
        binding.lvDeviceCromecast.setOnItemClickListener((parent, view, position, id) -> {
            chromeCast.setCallerActivity(activity, caller);
            chromeCast.setSelectedDevice(CastDevice.getFromBundle(chromeCast.getRouteinfos().get(position).getExtras()));
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The students of the session with their microphone state, as on the home screen.
     */
    public static void showDialogForStudentList(Activity activity) {
        if (HomeScreen.sessionId == 0 || HomeScreen.mStudents == null) {
            showToastWithCornerRadius(activity, activity.getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogStudentListHomescreenLayoutBinding binding = DialogStudentListHomescreenLayoutBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        setTypeFaceRobotoMediumForTextview(activity, binding.studentList, Typeface.NORMAL);
        binding.studentListView.setAdapter(new StudentListForHomeScreen(activity, R.layout.dialog_student_list_in_homescreen_layout,
                new ArrayList<Student>(HomeScreen.mStudents.values()), -1));
        binding.iconCloseDialog.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A student left the locked app ("appLockViolation@@id@@status"): names the student while
     * violations are recorded for the session.
     */
    public static void showViolationWarningMessage(Activity activity, String studentId, String status) {
        MasterDB masterDB = MasterDB.getInstance(activity);
        String name = masterDB.getStudentName(studentId);
        if (masterDB.getViolationWarningCount(HomeScreen.sessionId) > 0 && name != null) {
            showToastWithCornerRadius(activity, name.toUpperCase() + " attempted to exit", Toast.LENGTH_LONG);
        }
    }

    /**
     * With the developer option "Don't keep activities" on, screens lose their state whenever
     * another opens; the teacher is asked to turn it off.
     */
    public static void isFinishActivitiesOptionDialog(final Activity activity) {
        if (Settings.Global.getInt(activity.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 0) {
            return;
        }
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = new DFoECommonAlertDialog(activity, "Please turn off \"Don't keep activities\" in Developer options.", v -> {
            dialog[0].dismiss();
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        }, null);
        dialog[0].show();
    }

    /**
     * Brings the home screen back and closes every screen opened above it.
     */
    public static void showHomePageRemoveAllOtherActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeScreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    // ---------------------------------------------------------------- messages to students

    /**
     * To every student this teacher may reach under the current control mode (see
     * RTCUtilities.sendMessageToAllStudents).
     */
    public static void sendMessageToService(Context context, String message) {
        RTCUtilities.sendMessageToAllStudents(message, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
    }

    /**
     * To the students connected on the local network only.
     */
    public static void sendMessageToServiceLocal(Context context, String message) {
        RTCUtilities.sendMessageToAllStudentsLocal(message, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
    }

    /**
     * A quiz to groups: only one answer per group is stored, so the answer window closes after
     * as many answers as there are groups.
     */
    public static void sendMessageToServiceUsingGroups(String message, int numberOfGroups) {
        HomeScreen.mPresenteesCount = numberOfGroups;
        sendMessageToService(HomeScreen.context, message);
    }

    /**
     * To one student, by portal user id (the key of HomeScreen.mStudents).
     */
    public static void sendMessageToStudent(int portalUserId, String message) {
        RTCUtilities.sendMessageToParticipant(RTCUtilities.TO_YOU, String.valueOf(portalUserId), message, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
    }

    /**
     * ids are joined by "@|@|"; each is a connected portal user id or else a student id. A pulse
     * sent this way records its recipients for the pulse result.
     */
    public static void sendMessageToSelectiveStudents(String ids, String message) {
        for (String id : ids.split("\\@\\|\\@\\|")) {
            String portalUserId = RTCUtilities.routingTable.containsKey(id) ? id : HomeScreen.masterDB.getPortalUserIdForStudentId(id);
            if (portalUserId == null) {
                continue;
            }
            RTCUtilities.sendMessageToParticipant(RTCUtilities.TO_SPECIFIC, portalUserId, message, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
            if (message.startsWith("pulse") && !HomeScreen.mPresenteesStudentUserId.contains(portalUserId)) {
                HomeScreen.mPresenteesStudentUserId.add(portalUserId);
            }
        }
        if (message.startsWith("pulse")) {
            HomeScreen.mPresenteesCount = HomeScreen.mPresenteesStudentUserId.size();
        }
    }

    /**
     * A book or video to every student: local ones fetch it from this device, remote ones get its
     * content id. itemDetails is MasterDB.getItemOnCursor's JSON.
     */
    public static void sendFileToAll(Context context, String filePath, String itemDetails) {
        sendFileToLocalStudents(context, filePath, itemDetails, null);
        RTCUtilities.sendFileToAllRemote(filePath, itemDetails, RTCUtilities.FILE_TYPE_BOOK_MULTIMEDIA);
    }

    /**
     * content is "file path#item JSON"; portalUserIds are joined by "@|@|".
     */
    public static void sendFileToSelectiveStudents(Activity activity, String portalUserIds, String content, ArrayList<String> studentIds) {
        int separator = content.indexOf("#{");
        String filePath = content.substring(0, separator);
        String itemDetails = content.substring(separator + 1);
        List<String> localIds = new ArrayList<>();
        for (String id : portalUserIds.split("\\@\\|\\@\\|")) {
            ParticipantConnection connection = RTCUtilities.participantConnections.get(RTCUtilities.routingTable.get(id));
            if (connection != null && connection.isLocallyConnected()) {
                localIds.add(id);
            } else {
                RTCUtilities.sendFileToSelectiveStudents(filePath, itemDetails, RTCUtilities.FILE_TYPE_BOOK_MULTIMEDIA, id);
            }
        }
        sendFileToLocalStudents(activity, filePath, itemDetails, localIds);
    }

    /**
     * A file a remote teacher shared, downloaded here, goes on to the local students.
     */
    public static void sendFileByRemoteTeacher(Context context, String filePath, String itemDetails) {
        sendFileToLocalStudents(context, filePath, itemDetails, null);
    }

    /**
     * As sendFileByRemoteTeacher, to the comma-separated portal user ids only.
     */
    public static void sendFileByRemoteTeacherToSpecificStudents(Context context, String filePath, String itemDetails, String portalUserIds) {
        sendFileToLocalStudents(context, filePath, itemDetails, Arrays.asList(portalUserIds.split(",")));
    }

    /**
     * Each chosen local student (all when ids is null) is told "filesharing#@#size#@#item JSON"
     * and then connects to FileTransferThread's server socket, which sends the file and its cover.
     */
    private static void sendFileToLocalStudents(Context context, String filePath, String itemDetails, List<String> ids) {
        List<String> targets = new ArrayList<>();
        for (String key : new ArrayList<>(RTCUtilities.participantConnections.keySet())) {
            ParticipantConnection connection = RTCUtilities.participantConnections.get(key);
            if (connection != null && connection.isLocallyConnected() && connection.getParticipantType() == RTCUtilities.PARTICIPANT_TYPE_STUDENT
                    && (ids == null || ids.contains(key))) {
                targets.add(key);
            }
        }
        File file = new File(filePath);
        if (targets.isEmpty() || !file.exists()) {
            return;
        }
        String coverPageInfo = null;
        try {
            coverPageInfo = new JSONObject(itemDetails).getJSONObject("content_data").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RTCUtilities.executorService3.execute(new FileTransferThread(context, targets.size(), filePath, coverPageInfo));
        for (String key : targets) {
            RTCUtilities.sendMessageToParticipantLocal(key, "filesharing#@#" + file.length() + "#@#" + itemDetails, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
        }
    }

    /**
     * Hands a message to the app's screen in front ("customAction" intent with a "message" extra,
     * see its onNewIntent). False when the home screen or no screen of this app is in front, so
     * the caller handles it.
     */
    public static boolean sendMessagetoForeGroundActivity(Context context, String message) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            ComponentName top = tasks.isEmpty() ? null : tasks.get(0).topActivity;
            if (top == null || !top.getPackageName().equals(context.getPackageName())
                    || top.getClassName().equals(HomeScreen.class.getName())) {
                return false;
            }
            context.startActivity(new Intent("customAction").setComponent(top).putExtra("message", message)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean sendHandRaisetoForeGroundActivity(Context context, String message) {
        return sendMessagetoForeGroundActivity(context, message);
    }

    // ---------------------------------------------------------------- attendance

    /**
     * Finds a student of the session by student id, else by portal user id (the map's key).
     */
    private static Student findStudent(String id) {
        if (HomeScreen.mStudents == null || id == null) {
            return null;
        }
        for (Student student : HomeScreen.mStudents.values()) {
            if (String.valueOf(student.getUniqueID()).equals(id)) {
                return student;
            }
        }
        return id.matches("\\d+") ? HomeScreen.mStudents.get(Integer.valueOf(id)) : null;
    }

    /**
     * Marked by the teacher; devices connecting or leaving no longer change it.
     */
    public static void makePresent(String studentId) {
        setPresence(findStudent(studentId), true, true);
    }

    public static void makeAbsent(String studentId) {
        setPresence(findStudent(studentId), false, true);
    }

    /**
     * The student's device joined; attendance follows unless the teacher marked it by hand.
     */
    public static void makePresentAutomatic(String studentId) {
        setPresence(findStudent(studentId), true, false);
    }

    public static void makeAbsentAutomatic(String studentId) {
        setPresence(findStudent(studentId), false, false);
    }

    private static void setPresence(Student student, boolean present, boolean manually) {
        if (student == null) {
            return;
        }
        if (manually) {
            student.setManuallyChanged(true);
        } else {
            student.setDevicePresent(present);
        }
        if (manually || !student.isManuallyStatusChanged()) {
            student.setPresent(present);
        }
    }

    public static void setIpForStudent(String studentId, String ipAddress) {
        Student student = findStudent(studentId);
        if (student != null) {
            student.setIpAddress(ipAddress);
        }
    }

    /**
     * Mute state of a remote student, by portal user id.
     */
    public static void makeMuteStudent(boolean mute, String portalUserId) {
        Student student = findStudent(portalUserId);
        if (student != null) {
            student.setStudentMute(mute);
        }
    }

    public static String getStudentIdForPortalUserId(String portalUserId) {
        return HomeScreen.masterDB.getStudentIdForPortalUserId(portalUserId);
    }

    /**
     * Name of a session student by portal user id, from the session list or else the user table.
     */
    public static String getStudentName(Activity activity, String portalUserId) {
        Student student = HomeScreen.mStudents == null || !portalUserId.matches("\\d+") ? null
                : HomeScreen.mStudents.get(Integer.valueOf(portalUserId));
        return student != null ? student.getStudentName() : MasterDB.getInstance(activity).getUserDetails(portalUserId).getName();
    }

    public static String getPresentees() {
        return getAttendanceData(true);
    }

    public static String getAbsentees() {
        return getAttendanceData(false);
    }

    /**
     * Students of the session in the given state: records joined by "@|@|", fields by "@*@*": 0
     * student id, 1 name, 2 roll no, 3 photo path, 4 marked by hand, 5 subject id, 6 session id,
     * 7 institution id, 8 portal user id (student id for absentees), 9 student id. The attendance
     * screens take the student id from field 9 of presentees and field 8 of absentees; the share
     * screens take the portal user id from field 8 of presentees.
     */
    private static String getAttendanceData(boolean present) {
        StringBuilder data = new StringBuilder();
        if (HomeScreen.mStudents != null) {
            for (Student s : new ArrayList<>(HomeScreen.mStudents.values())) {
                if (s.isPresent() != present) {
                    continue;
                }
                if (data.length() > 0) {
                    data.append("@|@|");
                }
                data.append(TextUtils.join("@*@*", new Object[]{s.getUniqueID(), s.getStudentName(), s.getRollNo(), s.getPhotoPath(),
                        s.isManuallyStatusChanged(), s.getSubject_id(), HomeScreen.sessionId, s.getInstId(),
                        present ? s.getUserID() : s.getUniqueID(), s.getUniqueID()}));
            }
        }
        return data.toString();
    }

    /**
     * Students not marked by hand take their devices' state; a capture first marks their devices
     * absent and asks every device to answer ("refreshAttendance@id"), which marks it present.
     */
    public static void takeAttendance(boolean capture) {
        if (HomeScreen.mStudents == null) {
            return;
        }
        for (Student student : new ArrayList<>(HomeScreen.mStudents.values())) {
            if (!student.isManuallyStatusChanged()) {
                if (capture) {
                    student.setDevicePresent(false);
                }
                student.setPresent(student.isDevicePresent());
            }
        }
        if (capture) {
            sendMessageToService(HomeScreen.context, "takeAttendance@" + HomeScreen.sessionId);
        }
    }

    /**
     * The attendance rows not yet posted, as the JSON objects the attendance API takes.
     */
    public static JSONArray buildJsonArray(Context context) throws JSONException {
        String[] keys = {"subject_id", "student_id", "staff_id", "attendance", "class_instance_id", "posted", "institution_id",
                "attendance_date_time", "manual_attendance", "created_at", "month", "updated_at", "version", "credits",
                "session_id", "user_id", "class_hour"};
        JSONArray array = new JSONArray();
        for (List<String> row : MasterDB.getInstance(context).getServerDetailsForAttendance()) {
            JSONObject object = new JSONObject();
            for (int i = 0; i < keys.length && i < row.size(); i++) {
                object.put(keys[i], row.get(i));
            }
            array.put(object);
        }
        return array;
    }

    /**
     * "school name@|@|class and section" of the current session.
     */
    public static String getCSDetails() {
        return HomeScreen.teacher.getSchoolName() + "@|@|" + HomeScreen.classAndSection;
    }

    /**
     * Distinct subject ids of the class instances, comma separated, e.g. "3,7".
     */
    public static String getSubjectComma(ArrayList<ClassInstanceSubjectPojo> classInstanceSubjects) {
        Set<String> ids = new LinkedHashSet<>();
        if (classInstanceSubjects != null) {
            for (ClassInstanceSubjectPojo pojo : classInstanceSubjects) {
                if (pojo.getSubjectId() != null && pojo.getSubjectId().trim().length() > 0) {
                    ids.add(pojo.getSubjectId().trim());
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    public static String makeEmptyStringAsZero(String value) {
        return value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null") ? "0" : value;
    }

    /**
     * Rows of the attendance lists by roll number (order 0, column 0) or by name (order 1,
     * column 2); numbers compare as numbers.
     */
    public static List<List<String>> sortList(List<List<String>> list, int order) {
        final int column = order == 1 ? 2 : 0;
        Collections.sort(list, (a, b) -> compareCells(a.get(column), b.get(column)));
        return list;
    }

    private static int compareCells(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a.trim()), Long.parseLong(b.trim()));
        } catch (Exception e) {
            return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
        }
    }

    /**
     * Shows the rows of all whose roll number or name contains text (lower case), sorted by order.
     */
    public static void filter(String text, List<List<String>> shown, List<List<String>> all, BaseAdapter adapter, int order) {
        shown.clear();
        for (List<String> row : all) {
            if (row.get(0).toLowerCase(Locale.getDefault()).contains(text) || row.get(2).toLowerCase(Locale.getDefault()).contains(text)) {
                shown.add(row);
            }
        }
        sortList(shown, order);
        adapter.notifyDataSetChanged();
    }

    /**
     * Buzzes by response time (column 2), fastest first for order 0, slowest first otherwise.
     */
    public static List<List<String>> sortListOfQuizResponses(List<List<String>> list, int order) {
        Collections.sort(list, (a, b) -> (order == 0 ? 1 : -1) * compareCells(a.get(2), b.get(2)));
        return list;
    }

    // ---------------------------------------------------------------- classroom controls

    private static void saveStatus(Context context, String table, String status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        MasterDB.getInstance(context).updateDataToDB(table, values, "id = 1");
    }

    /**
     * "true" or "false", kept in the table and in the session preferences sent to students.
     */
    public static void updateDNDInDatabase(Context context, String status) {
        saveStatus(context, "dnd_status", status);
        SessionManager.getInstance(context).setDNDStatus(status);
    }

    public static String getDNDStatus(Context context) {
        return MasterDB.getInstance(context).getDNDStatus();
    }

    public static void updateLockInDatabase(Context context, String status) {
        saveStatus(context, "lock_status", status);
        SessionManager.getInstance(context).setStdentLockStatus(status);
    }

    /**
     * Same store as updateLockInDatabase: getLockStatusFromDB reads the table back.
     */
    public static void updateLockInSmsp(Context context, String status) {
        updateLockInDatabase(context, status);
    }

    public static String getLockStatusFromDB(Context context) {
        return MasterDB.getInstance(context).getLockStatus();
    }

    /**
     * 1 while a student projects, 0 when that ends.
     */
    public static void updateProjectionDB(int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        if (status == 0) {
            HomeScreen.isActiveProjetionRequest = false;
        }
        HomeScreen.masterDB.updateDataToDB("projection_status", values, "id = 1");
    }

    /**
     * True while this device casts to a Chromecast.
     */
    public static boolean isRemoteDisplaying() {
        return CastRemoteDisplayLocalService.getInstance() != null;
    }

    /**
     * 1000: no student connected, 1001: another teacher has control, 1002: this teacher may go on.
     */
    public static int canConductPulse() {
        if (RTCUtilities.totalNoConnectedStudents <= 0) {
            return 1000;
        }
        return RTCUtilities.controlMode == RTCUtilities.NO_CONTROL ? 1001 : 1002;
    }

    /**
     * Exams and shares need a connected student and control of the class; otherwise the teacher
     * is told why.
     */
    public static boolean checkForConduct(Context context) {
        int code = canConductPulse();
        if (code != 1002) {
            showToastWithCornerRadius(context, code == 1000 ? "No students connected" : "You don't have control", Toast.LENGTH_SHORT);
        }
        return code == 1002;
    }

    // ---------------------------------------------------------------- hand raise

    /**
     * Raised hands stored; studentId, when given, is the portal user id of a new raise, whose
     * name is shown.
     */
    public static int getHandraiseCount(final Activity activity, String studentId) {
        int count = MasterDB.getInstance(activity).getHandraiseCount();
        if (count > 0 && studentId != null) {
            final String name = getStudentName(activity, studentId);
            activity.runOnUiThread(() -> showToastWithCornerRadius(activity, name + " raised hand", Toast.LENGTH_SHORT));
        }
        return count;
    }

    public static ArrayList<HandRaiseStudentDetails> getHandraiseDetails(Activity activity) {
        try {
            return MasterDB.getInstance(activity).getHandraiseDetails();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One student's raised hand, or all of them when studentId is null.
     */
    public static void deleteHandraiseFromDB(Activity activity, String studentId) {
        MasterDB.getInstance(activity).deleteDataFromTable("handraiseTable", studentId == null ? null : "student_id = ?",
                studentId == null ? null : new String[]{studentId});
    }

    // ---------------------------------------------------------------- pulse

    /**
     * Conducts the pulse at position: records a pulse transaction, sends "pulse@@pulse id@@duration
     * ms@@question@@A@@B@@C@@D" to every student (or lets the teacher pick students when
     * selective) and starts the countdown that ends in the result chart. contentId is the book the
     * pulse belongs to, 0 for none.
     */
    public static void processPulse(int position, boolean selective, QuestionListClass[] questions, Activity activity, int contentId, boolean isSessionFeedBackPulse) {
        ArrayList<String> data = questions[position].pulsedata;
        String time = getTime();
        ContentValues values = new ContentValues();
        values.put("pulse_question_id", data.get(0));
        values.put("content_id", contentId);
        values.put("class_instance_id", HomeScreen.teacher.getTeacherClassID());
        values.put("subject_id", HomeScreen.subject_id);
        values.put("staff_id", HomeScreen.staffId);
        values.put("datetime", time);
        values.put("created_at", time);
        values.put("updated_at", time);
        values.put("version", 0);
        values.put("page_number", 0);
        values.put("session_id", HomeScreen.sessionId);
        int pulseId = (int) HomeScreen.masterDB.insertDataToDB("pulseTransactionTable", null, values);
        long duration = Long.parseLong(data.get(7));
        String message = "pulse@@" + pulseId + "@@" + duration + "@@" + TextUtils.join("@@", data.subList(1, 6));
        HomeScreen.mPulseAnswersCount = 0;
        HomeScreen.mPresenteesStudentUserId.clear();
        HomeScreen.mReceivePulseResult = true;
        if (selective) {
            activity.startActivity(new Intent(activity, StudentSelectionActivity.class).putExtra("pulse", message)
                    .putExtra("pulseId", pulseId).putExtra("defaultAnswer", data.get(6)).putStringArrayListExtra("data", data)
                    .putExtra("position", position).putExtra("isSessionFeedBackPulse", isSessionFeedBackPulse));
            return;
        }
        sendMessageToService(activity, message);
        // Under global control the send records its recipients; otherwise they are the local students.
        if (HomeScreen.mPresenteesStudentUserId.isEmpty()) {
            for (String key : new ArrayList<>(RTCUtilities.participantConnections.keySet())) {
                ParticipantConnection connection = RTCUtilities.participantConnections.get(key);
                if (connection != null && connection.isLocallyConnected() && connection.getParticipantType() == RTCUtilities.PARTICIPANT_TYPE_STUDENT) {
                    HomeScreen.mPresenteesStudentUserId.add(key);
                }
            }
        }
        HomeScreen.mPresenteesCount = HomeScreen.mPresenteesStudentUserId.size();
        HomeScreen.pulseTimeCount = new PulseTimeCount(activity, duration, 1000, pulseId, data.get(6), data, false, isSessionFeedBackPulse);
        HomeScreen.pulseTimeCount.start();
    }

    /**
     * The pulse question form: empty to create a question, or filled read-only with the selected
     * one (isView) to conduct or delete it.
     */
    public static void showTempCreatePulse(final Activity activity, final boolean isSessionFeedBackPulse, boolean isView,
                                           final ArrayList<QuestionListClass> questions, final int contentId) {
        final ActivityPulseViewCreateLayoutBinding b = ActivityPulseViewCreateLayoutBinding.inflate(activity.getLayoutInflater());
        pulseQuestiondialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
        pulseQuestiondialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pulseQuestiondialog.setContentView(b.getRoot());
        final EditText[] fields = {b.edittextPulseQuestion, b.edittextPulseOptionA, b.edittextPulseOptionB,
                b.edittextPulseOptionC, b.edittextPulseOptionD, b.edittextPulseDuration};
        final String[] correct = {""}, defaultAnswer = {""};
        ArrayList<String> data = isView ? questions.get(selectedPulsePosion).pulsedata : null;
        if (isView) {
            for (int i = 0; i < 5; i++) {
                fields[i].setText(data.get(i + 1));
            }
            fields[5].setText(String.valueOf(Long.parseLong(data.get(7)) / 1000));
            for (EditText field : fields) {
                field.setEnabled(false);
            }
            correct[0] = data.get(8) == null ? "" : data.get(8);
            defaultAnswer[0] = data.get(6) == null ? "" : data.get(6);
            b.pulseSaveLayout.setVisibility(View.GONE);
        } else {
            fields[5].setText("22");
            b.pulseSendLayout.setVisibility(View.GONE);
            b.pulseDeleteLayout.setVisibility(View.GONE);
        }
        optionButtons(correct, !isView, b.pulseCorrectanswerOptionA, b.pulseCorrectanswerOptionB, b.pulseCorrectanswerOptionC,
                b.pulseCorrectanswerOptionD, b.pulseCorrectanswerOptionNone);
        optionButtons(defaultAnswer, !isView, b.pulseDefaultanswerOptionA, b.pulseDefaultanswerOptionB, b.pulseDefaultanswerOptionC,
                b.pulseDefaultanswerOptionD, b.pulseDefaultanswerOptionNone);
        b.pulseCanelLayout.setOnClickListener(v -> pulseQuestiondialog.dismiss());
        b.backIcon.setOnClickListener(v -> pulseQuestiondialog.dismiss());
        b.homeLayout.setOnClickListener(v -> {
            pulseQuestiondialog.dismiss();
            showHomePageRemoveAllOtherActivity(activity);
        });
        b.pulseDeleteLayout.setOnClickListener(v -> showdeletePulseDialog(activity, questions, true));
        b.pulseSendLayout.setOnClickListener(v -> {
            if (HomeScreen.sessionId == 0) {
                showToastWithCornerRadius(activity, activity.getResources().getString(R.string.unable_to_process_in_session_break), Toast.LENGTH_LONG);
            } else if (checkForConduct(activity)) {
                processPulse(selectedPulsePosion, false, questions.toArray(new QuestionListClass[0]), activity, contentId, isSessionFeedBackPulse);
            }
        });
        b.pulseSaveLayout.setOnClickListener(v -> {
            String seconds = fields[5].getText().toString().trim();
            for (int i = 0; i < 3; i++) {
                if (fields[i].getText().toString().trim().isEmpty()) {
                    showToastWithCornerRadius(activity, "Please enter the question and at least options A and B", Toast.LENGTH_SHORT);
                    return;
                }
            }
            if (!seconds.matches("\\d+") || Integer.parseInt(seconds) == 0) {
                showToastWithCornerRadius(activity, "Please enter the duration in seconds", Toast.LENGTH_SHORT);
                return;
            }
            String time = getTime();
            ContentValues values = new ContentValues();
            String[] columns = {"pulse_question", "answer_option_A", "answer_option_B", "answer_option_C", "answer_option_D"};
            for (int i = 0; i < 5; i++) {
                values.put(columns[i], fields[i].getText().toString().trim());
            }
            values.put("default_answer_option", defaultAnswer[0]);
            values.put("correct_answer", correct[0]);
            values.put("pulse_duration", String.valueOf(Integer.parseInt(seconds) * 1000));
            values.put("pulse_type", "N");
            values.put("created_at", time);
            values.put("updated_at", time);
            values.put("version", 0);
            HomeScreen.masterDB.insertDataToDB("pulse_questions", null, values);
            refreshPulseList();
            pulseQuestiondialog.dismiss();
        });
        pulseQuestiondialog.show();
    }

    /**
     * Five buttons for options A to D and none; the tapped one is stored in value[0].
     */
    private static void optionButtons(final String[] value, boolean enabled, final ImageButton... buttons) {
        for (int i = 0; i < buttons.length; i++) {
            final String option = OPTIONS[i];
            buttons[i].setEnabled(enabled);
            buttons[i].setImageResource(option.equalsIgnoreCase(value[0]) ? R.drawable.radio_button_selected : R.drawable.radio_button_unselected);
            buttons[i].setOnClickListener(v -> {
                value[0] = option;
                for (ImageButton button : buttons) {
                    button.setImageResource(button == v ? R.drawable.radio_button_selected : R.drawable.radio_button_unselected);
                }
            });
        }
    }

    private static void refreshPulseList() {
        if (PulseActivity.mPusleTaskHandler != null) {
            PulseActivity.mPusleTaskHandler.sendEmptyMessage(PulseActivity.PulseTaskHandler.REFRESHPULSEQUESTIONLIST);
        }
    }

    /**
     * Asks before deleting the selected pulse question with its results; fromView also closes the
     * question form.
     */
    public static void showdeletePulseDialog(Context context, final ArrayList<QuestionListClass> questions, final boolean fromView) {
        if (selectedPulsePosion < 0 || selectedPulsePosion >= questions.size()) {
            showToastWithCornerRadius(context, "Please select a pulse question to delete", Toast.LENGTH_SHORT);
            return;
        }
        final String pulseQuestionId = questions.get(selectedPulsePosion).pulsedata.get(0);
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = new DFoECommonAlertDialog(context, "Do you want to delete this pulse question?", v -> {
            HomeScreen.masterDB.DeletePulse(pulseQuestionId);
            selectedPulsePosion = -1;
            selectedPulse = null;
            refreshPulseList();
            dialog[0].dismiss();
            if (fromView && pulseQuestiondialog != null) {
                pulseQuestiondialog.dismiss();
            }
        }, v -> dialog[0].dismiss());
        dialog[0].show();
    }

    // ---------------------------------------------------------------- exam answer HTML

    /**
     * A list item in the given colour, "#RRGGBB" or a colour int as text (e.g. "-16777216").
     */
    public static String appendAnswerLi(String answer, String color) {
        if (!color.startsWith("#")) {
            color = String.format("#%06X", 0xFFFFFF & Integer.parseInt(color));
        }
        return "<li>" + appendFontColorExam(answer, color) + "</li>";
    }

    public static String appendCorrectAnswer(String answer) {
        return appendAnswerLi(answer, "#00B050");
    }

    public static String appendWrongAnswer(String answer) {
        return appendAnswerLi(answer, "#FF0000");
    }

    public static String appendDefaultAnswer(String answer) {
        return appendAnswerLi(answer, "#000000");
    }

    public static String appendFontColorExam(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    /**
     * File names of the images the HTML shows, e.g. "q1.png" for src="capture/img/q1.png".
     */
    public static List<String> getImageNameFromHtml(String html) {
        List<String> names = new ArrayList<>();
        Matcher matcher = Pattern.compile("src=\"(.*?)\"").matcher(html);
        while (matcher.find()) {
            names.add(matcher.group(1).substring(matcher.group(1).lastIndexOf('/') + 1));
        }
        return names;
    }

    /**
     * Points the exam images (stored as "capture/img/name") at the downloaded copies.
     */
    public static String changeImgPath(String html) {
        return html == null ? null : html.replace("capture/img/", "file://" + ParamDefaults.QUESTION_DIRECTORY);
    }

    public static void settingUpWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
    }

    // ---------------------------------------------------------------- files

    /**
     * Unpacks every entry of zipFile under targetDirectory, creating folders as needed.
     */
    public static void unZipFileForContentAndMaster(File zipFile, File targetDirectory) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                File file = new File(targetDirectory, entry.getName());
                if (!file.getCanonicalPath().startsWith(targetDirectory.getCanonicalPath() + File.separator)) {
                    throw new IOException("Entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[65536];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }

    /**
     * Removes the decrypted copies of books left from earlier reading.
     */
    public static void deleteFolder() {
        if (HomeScreen.context != null) {
            deleteContents(HomeScreen.context.getDir(ParamDefaults.decrypterDirectoryName, Context.MODE_PRIVATE));
        }
    }

    public static void deleteCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Writes the bitmap as PNG to directory/fileName; false when that fails.
     */
    public static boolean saveImage(Bitmap bitmap, String directory, String fileName) {
        new File(directory).mkdirs();
        try (OutputStream out = new FileOutputStream(new File(directory, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A thumbnail of an image or video file, at most about 256 pixels wide; null if unreadable.
     */
    public static Bitmap creatBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        options.inSampleSize = Math.max(1, options.outWidth / 256);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Appends a line to the app's message log.
     */
    public static void writeMessageInTxt(String data) {
        CreateLogFileAndAppendData(ParamDefaults.StorezipFileLocation + "dfoelogs.txt", data + "\n");
    }

    public static void CreateLogFileAndAppendData(String path, String data) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Megabytes with two decimals, e.g. 3145728 gives "3.00 MB".
     */
    public static String convertFileSizeToMB(int bytes) {
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0));
    }

    /**
     * The time table file of a staff record ("timetable_filename", unzipped into the user's folder)
     * moves to the time table folder.
     */
    public static void renameTimeTable(JSONArray staff, String userId) {
        moveUserFiles(staff, "timetable_filename", userId, ParamDefaults.TIMETABLEDIRECTORY);
    }

    /**
     * As renameTimeTable, for the academic calendar of an institution ("calendar_filename").
     */
    public static void renameCalendar(JSONArray institutions, String userId) {
        moveUserFiles(institutions, "calendar_filename", userId, ParamDefaults.CALENDERDIRECTORY);
    }

    private static void moveUserFiles(JSONArray records, String key, String userId, String directory) {
        for (int i = 0; i < records.length(); i++) {
            String name = records.optJSONObject(i) == null ? "" : records.optJSONObject(i).optString(key);
            File file = new File(ParamDefaults.CONTENTDIRECOTY + userId + "/" + name);
            if (!name.isEmpty() && file.isFile()) {
                new File(directory).mkdirs();
                file.renameTo(new File(directory, name));
            }
        }
    }

    // ---------------------------------------------------------------- SQL

    /**
     * n bound-parameter marks for an IN clause, e.g. 3 gives "?,?,?".
     */
    public static String makePlaceholders(int n) {
        return TextUtils.join(",", Collections.nCopies(n, "?"));
    }

    public static String makePlaceholderForBin(String[] values) {
        return makePlaceholders(values.length);
    }

    public static String getQueryString(int contentId) {
        return "content_id = " + contentId;
    }

    public static String getQueryStringForClassInstanceTable(int contentId, String classInstanceId) {
        return "content_id = " + contentId + " AND class_instance_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(classInstanceId));
    }

    /**
     * The cursor's current row, every column as text.
     */
    public static JSONObject content_CreateJsonFromCursor(Cursor cursor) throws JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            object.put(cursor.getColumnName(i), cursor.getString(i));
        }
        return object;
    }

    public static JSONObject contentClass_CreateJsonFromCursor(Cursor cursor) throws JSONException {
        return content_CreateJsonFromCursor(cursor);
    }

    // ---------------------------------------------------------------- names, bins, network, device

    /**
     * A bin name needs a letter or digit and no run of spaces.
     */
    public static boolean checkNameAndSpace(String name) {
        return name.matches(".*[A-Za-z0-9].*") && !name.contains("  ");
    }

    /**
     * True when the list already holds the name, ignoring case.
     */
    public static boolean checkListWithString(ArrayList<String> names, String name) {
        for (String existing : names) {
            if (existing != null && existing.trim().equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The name with its first letter in capitals, e.g. "science notes" gives "Science notes".
     */
    public static String makeCapitalLetter(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * A captive portal answers with a login page instead of the API's data, which is no success.
     */
    public static boolean dLinkResponseCodeHandle(String response, boolean successFlag) {
        return ParamDefaults.dLinkResponseCodeHandle(response, successFlag);
    }

    public static boolean haveNetworkConnection(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Broadcast address of the Wi-Fi network the students share.
     */
    public static String getBroadcastIp() {
        DhcpInfo dhcp = ((WifiManager) HomeScreen.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        return getBroadcastIp(dhcp.ipAddress, dhcp.netmask);
    }

    /**
     * ip and mask as DhcpInfo holds them (first byte lowest); 192.168.1.20/255.255.255.0 gives
     * "192.168.1.255", no mask gives "255.255.255.255".
     */
    static String getBroadcastIp(int ip, int mask) {
        int broadcast = (ip & mask) | ~mask;
        return (broadcast & 0xff) + "." + (broadcast >> 8 & 0xff) + "." + (broadcast >> 16 & 0xff) + "." + (broadcast >>> 24);
    }

    /**
     * Lower-case hex MD5 of the text, as the login API takes passwords.
     */
    public static String encryptToMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * e.g. "Samsung SM-T500"; the model alone when it already names the maker.
     */
    public static String getDeviceName() {
        String maker = Build.MANUFACTURER, model = Build.MODEL;
        String name = model.toLowerCase(Locale.US).startsWith(maker.toLowerCase(Locale.US)) ? model : maker + " " + model;
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", the form the tables store.
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Lollipop and above, unless the server's device_exceptions list names this device (the rule of
     * RtcService.isVersionAboveL): such a device projects through the media server path instead.
     */
    public static boolean isVersionAboveL() {
        boolean listed = SessionManager.isBlockedDevice;
        try {
            JSONArray devices = new JSONArray(SessionManager.getInstance(MasterTApplication.getInstance()).getExceptionalDeviceDetails());
            for (int i = 0; i < devices.length() && !listed; i++) {
                listed = (Build.MANUFACTURER + " " + Build.MODEL).equals(devices.getJSONObject(i).getString("device_manufacturer")
                        + " " + devices.getJSONObject(i).getString("device_model"));
            }
        } catch (Exception e) {
            // no list stored yet
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !listed;
    }

    public static boolean isVersionAboveM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Full screen with the navigation bar hidden until swiped in.
     */
    public static void setSystemUiVisibility(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
