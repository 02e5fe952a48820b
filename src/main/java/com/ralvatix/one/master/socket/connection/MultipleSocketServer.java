/*
 * Handles one text message from a student device on the teacher side: it either reads the message
 * from an accepted socket up to a carriage return or takes it ready-made, appends it to a log
 * file, then dispatches on its prefix. Depending on the prefix, a message shows a toast, opens an
 * activity, updates participant bookkeeping in RTCUtilities, writes to MasterDB, or is passed to
 * one of the nested IntentServices that score answer sheets and store quiz and pulse responses.
 * Shared state lives in static fields of HomeScreen and RTCUtilities and in the static homeScreen
 * and masterDB fields here. Each constructor overwrites those two fields for every instance and
 * for the nested services. A constructor must run before run, because it captures the foreground
 * task snapshot that run reads.
 */
package com.ralvatix.one.master.socket.connection;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.ralvatix.one.exam.result.datastructure.StudentResult;
import com.ralvatix.one.exam.teacher.TeacherExam;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.ControlRequestActivity;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.ProjectionPermissionActivity;
import com.ralvatix.one.master.teacher.quiz.BuzzerStartActivity;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.rtc.RtcService;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance handles a single message. The finally block in run clears message, so an instance
 * is not meant to be run twice.
 */
public class MultipleSocketServer implements Runnable {


    /**
     * Used only by the log calls in generateAnsSheetAndResult.
     */
    private String TAG = this.getClass().getSimpleName();
    /**
     * Static, yet assigned through this in both constructors, so the most recently constructed
     * instance decides which screen all instances and AddResultIntentService use.
     */
    private static HomeScreen homeScreen;
    /**
     * Stays null when the message constructor is used; run then skips the socket read entirely.
     */
    private Socket connection = null;
    /**
     * Set by the constructor or filled from the socket in run, and reset to null when run
     * finishes.
     */
    private String message = null;
    /**
     * Static so AddQuizResultIntentService and AddPulseResultIntentService can reach the database
     * without an instance of this class.
     */
    private static MasterDB masterDB = null;
    /**
     * Snapshot of the top task taken at construction time. Only getTopPackage replaces it later.
     */
    private ActivityManager.RunningTaskInfo foregroundTaskInfo;
    /**
     * The stop-projection branch reads this value. Unless getTopPackage has run since, it reflects
     * the task that was on top when the instance was built.
     */
    private String foregroundTaskPackageName;


    /**
     * For a message already received by other means; no socket is involved.
     */
    public MultipleSocketServer(HomeScreen homeScreen, String message){

        this.homeScreen = homeScreen;
        this.message = message;
        masterDB = this.homeScreen.getMasterDb();

        // getRunningTasks(1) asks for at most one task, the most recent, and get(0) takes it. The
        // constructor therefore depends on the list not being empty.
        ActivityManager am = (ActivityManager) this.homeScreen.getSystemService(Context.ACTIVITY_SERVICE);
        foregroundTaskInfo = am.getRunningTasks(1).get(0);
        foregroundTaskPackageName = foregroundTaskInfo.topActivity.getPackageName();

    }
    /**
     * For an accepted client socket; the text is read later, on whichever thread executes run.
     */
    public MultipleSocketServer(HomeScreen homeScreen, Socket connection) {

        this.connection = connection;
        this.homeScreen = homeScreen;
        masterDB = this.homeScreen.getMasterDb();

        ActivityManager am = (ActivityManager) this.homeScreen.getSystemService(Context.ACTIVITY_SERVICE);
        foregroundTaskInfo = am.getRunningTasks(1).get(0);
        foregroundTaskPackageName = foregroundTaskInfo.topActivity.getPackageName();

    }


    public void run() {

        // Only socket-built instances read from the network; otherwise the message passed to the
        // constructor is used as is.
        if (connection != null) {
            try {
                BufferedInputStream _in = new BufferedInputStream(connection.getInputStream());
                // The reader decodes bytes with the platform default charset.
                InputStreamReader input = new InputStreamReader(_in);

                final StringBuilder response = new StringBuilder();
                // The lock is this instance, so it only serialises concurrent calls to run on the
                // same object.
                synchronized (this) {
                    try {
                        // Read until carriage return or end of stream
                        while (true) {
                            int ch = input.read();
                            if ((ch == '\r') || (ch == -1)) {
                                break;
                            }
                            // For example, the input "LEAVE:17\r..." yields "LEAVE:17"; whatever
                            // follows the carriage return is never read.
                            response.append((char) ch);
                        }
                    } catch (Exception e) {

                        // A read error is only printed, so message becomes whatever text arrived
                        // before the failure.
                        e.printStackTrace();
                    }
                }
                message = response.toString();

                Log.i("RECEIVER SOCKET SERVER", message);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    try {
                        // shutdownInput sits inside its own try so that close still runs if it
                        // throws. An IOException from either call is logged by the outer catch.
                        connection.shutdownInput();
                    } finally {
                        connection.close();
                    }
                    Log.i("OneMasterT", "In serversocket connection: this"+ connection+" connection is successfully close");
                } catch (IOException e) {
                    Log.e("OneMasterT", "In serversocket connection:  error while closing this"+ connection+" connection");
                    e.printStackTrace();
                }
            }
        }
        // Every message is logged here before any dispatch, including ones that are later
        // forwarded to the convenor or ignored.
        writeMessageInTxt("RECEIVED MESSAGE "+message);

        // A participant has left: notify and remove it
        if(message.startsWith("LEAVE")){

            // For "LEAVE:17", data[1] is "17". No return follows this block, so a LEAVE message
            // continues through the checks below and, unless forwarded, reaches the final else
            // branch.
            String[] data = message.split(":");
            String userID = data[1];

            Message msg = new Message();
            msg.what = HomeScreen.TaskHandler.TOAST_MSG;
            msg.obj = userID+" has left the session";
            // The toast is skipped when HomeScreen has no live handler, but the participant is
            // still removed.
            if (HomeScreen.mTaskHandler != null)
                HomeScreen.mTaskHandler.sendMessage(msg);

            RTCUtilities.removeParticipant(userID);
        }


        // A student asks for control; prompt the teacher to allow it
        if(message.startsWith("ControlRequest")){

            String[] data = message.split(":");
            // The RTC session screen is told first, if it is alive, and then the permission screen
            // opens.
            if(RtcService.mRTCActivityTaskHandler!=null)
                RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.CONTROL_REQUEST_FOR_SESSION);
            Intent controlRequest = new Intent(homeScreen, ControlRequestActivity.class);
            // NEW_TASK together with SINGLE_TOP means a repeated request reaches the existing top
            // ControlRequestActivity instead of stacking a new one.
            controlRequest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // For "ControlRequest:42", the user id passed on is "42".
            controlRequest.putExtra("userId",data[1]);
            homeScreen.startActivity(controlRequest);
            // Returning here keeps control requests out of convenor forwarding and the prefix
            // dispatch below.
            return;
        }
        if(message.startsWith("ControlReject")){

            String[] data = message.split(":");
            Message msg = new Message();
            // For "ControlReject:42", the toast text is "Control Request Rejected by42"; no space
            // is inserted before the id.
            msg.obj = "Control Request Rejected by" +data[1];
            msg.what = HomeScreen.TaskHandler.TOAST_MSG;
            HomeScreen.mTaskHandler.sendMessage(msg);
            return;
        }


        /*-------------If here comes any message about Convenor, then no need to forward to any one -------*/
        if (message.startsWith("CONVENOR")) {

            String[] data = message.split(":");
            String convenor = data[1];
            // Stored in a static field, so it persists across messages until another CONVENOR
            // message replaces it. The value "0" is treated below as meaning no convenor.
            RTCUtilities.convenorId = convenor;
            return;
        }


        /*-------------In mode 502, forward other messages to the convenor only, if a convenor is set -------*/
        if (!(message.startsWith("isPnt") || message.startsWith("refreshAttendance") || message.startsWith("invS")) && RTCUtilities.controlMode == RTCUtilities.NO_CONTROL  ) {
            // With convenorId equal to "0", nothing is forwarded and the message falls through to
            // local handling.
            if (!(RTCUtilities.convenorId.equals("0"))) {
                RTCUtilities.sendMessageToParticipant(0,RTCUtilities.convenorId, message,1000);
                // A forwarded message is not handled locally as well.
                return;
            }
        }
        try {

            // Re-reads the package name from the snapshot taken at construction; it does not query
            // the system again.
            foregroundTaskPackageName = foregroundTaskInfo.topActivity.getPackageName();


            if (message.startsWith("isPnt")) {//Reply to presence checks for the current session

                try {
                    // Expected form is "isPnt<sessionId>@<ip>". With sessionId 7, "isPnt7@<ip>" is
                    // answered, while "isPnt6@<ip>" gets no reply at all.
                    String[] data = message.split("@");
                    Log.i("SESSIONID", "session id is " + HomeScreen.sessionId);
                    if (data[0].equals("isPnt" + HomeScreen.sessionId)) {
                        Log.i("SOCKET ", "isPNT:" + data[0] + ":" + data[1]);
                        RTCUtilities.sendMessageToLocalParticipantWithIp(data[1], "isPnt@yes");
                    } //End of SessionId Condition

                } catch (Exception e) {

                    e.printStackTrace();
                }
                // Presence checks end here whether or not they were answered.
                return;
            } else if (message.startsWith("refreshAttendance")) {


                // The number after '@' selects the student, and the same text is used below as the
                // connection key. A non-numeric id throws NumberFormatException, which the outer
                // catch prints.
                Student student = HomeScreen.mStudents.get(Integer.parseInt(message.substring(message.indexOf("@") + 1)));
                String participantId = message.substring(message.indexOf("@") + 1);
                if (student != null) {
                    // Counts every refresh from a known student, including one already present in
                    // participantConnections.
                    RTCUtilities.totalNoConnectedStudents++;
                    // In every case a pending entry in tempRefreshParticipantConnections is
                    // cleared. It is moved into participantConnections unless that map already
                    // holds the id, in which case it is simply dropped. A moved entry also raises
                    // locallyConnectedStudentSize when it is locally connected.
                    if (RTCUtilities.participantConnections.size() > 0) {
                        if (!RTCUtilities.participantConnections.containsKey(participantId)) {
                            if (RTCUtilities.tempRefreshParticipantConnections.containsKey(participantId)) {
                                if (RTCUtilities.tempRefreshParticipantConnections.get(participantId).isLocallyConnected())
                                    RTCUtilities.locallyConnectedStudentSize += 1;
                                // The put must come before the remove, because it reads the entry
                                // from the temporary map.
                                RTCUtilities.participantConnections.put(participantId, RTCUtilities.tempRefreshParticipantConnections.get(participantId));
                                RTCUtilities.tempRefreshParticipantConnections.remove(participantId);
                            }
                        } else {

                            if (RTCUtilities.tempRefreshParticipantConnections.containsKey(participantId))
                                RTCUtilities.tempRefreshParticipantConnections.remove(participantId);
                        }
                    } else {
                        if (RTCUtilities.tempRefreshParticipantConnections.containsKey(participantId)) {
                            if (RTCUtilities.tempRefreshParticipantConnections.get(participantId).isLocallyConnected())
                                RTCUtilities.locallyConnectedStudentSize += 1;
                            RTCUtilities.participantConnections.put(participantId, RTCUtilities.tempRefreshParticipantConnections.get(participantId));
                            RTCUtilities.tempRefreshParticipantConnections.remove(participantId);
                        }
                    }
                    // Marked present even when no pending connection was found for the id.
                    student.setPresent(true);
                    student.setDevicePresent(true);
                }
                return;
            } else if (message.startsWith("2:")) {

                // Message-app traffic is recognised by the "2:" prefix, which
                // processMessageForMessageApp strips.
                processMessageForMessageApp(message);

            } else if (message.startsWith("examReceivedAck")) {

                // Acknowledgements are passed to the exam screen only while it has a live handler;
                // otherwise they are dropped.
                if (TeacherExam.mTaskHandler != null) {
                    Message msg = new Message();
                    msg.obj = message;
                    msg.what = TeacherExam.TaskHandler.PUSH_ACK_FROM_STUDENTS;
                    TeacherExam.mTaskHandler.sendMessage(msg);
                }

            } else if (message.startsWith("answersheet")) {

                try {

                    Log.d("From Student Message", message);
                    // Example: "answersheet#*#12#*#Maths#*#R5#*#{json}" splits into five parts.
                    // Pattern.quote is required because * is a regex metacharacter.
                    String delimiter = "#*#";
                    String[] arrStr;

                    arrStr = message.split(Pattern.quote(delimiter));

                    String msgType, msgusr, subName, ref_id, resultMessage;
                    if (arrStr.length == 5) {

                        msgType = arrStr[0];
                        msgusr = arrStr[1];
                        subName = arrStr[2];
                        // An empty reference becomes two spaces, the same marker used when the
                        // reference field is absent. AddResultIntentService tests for that marker
                        // to decide whether to show the name or the reference.
                        ref_id = arrStr[3].isEmpty() ? "  " : arrStr[3];
                        resultMessage = arrStr[4];

                    } else {

                        msgType = arrStr[0];
                        msgusr = arrStr[1];
                        subName = arrStr[2];
                        // With four parts, the JSON sits at index 3 and there is no reference.
                        // Fewer than four parts throws ArrayIndexOutOfBoundsException, which is
                        // caught below.
                        ref_id = "  ";
                        resultMessage = arrStr[3];

                    }
                    JSONObject resultObj = new JSONObject(resultMessage);

                    // QID inside the result JSON identifies the exam. A missing key throws
                    // JSONException, and the sheet is dropped.
                    int qid = resultObj.getInt("QID");

                    String qsubName = subName;


                    // If examsTable has a row for this qid, its description replaces the subject
                    // name sent by the student. Otherwise the sent name is kept.
                    Cursor examc = HomeScreen.masterDB.query("examsTable", new String[]{"exam_description"}, "exam_id = " + qid, null, null, null, null);
                    if (examc != null && examc.moveToFirst()) {
                        qsubName = examc.getString(examc.getColumnIndex("exam_description"));
                    }
                    if (examc != null) {
                        examc.close();
                    }

                    // The prefix test above also matches longer words; this exact comparison on
                    // the first field admits only "answersheet".
                    if (msgType.equals("answersheet")) {
                        generateAnsSheetAndResult(msgType, msgusr, qsubName, ref_id, resultMessage);
                    }

                } catch (Exception e) {

                    Log.d("String Split Exception", "String Split Exception");
                    e.printStackTrace();

                }

            } else if (message.startsWith("pulseanswer")) {

                HomeScreen.mReceivePulseResult = true;
                if (HomeScreen.mReceivePulseResult) {
                    try {
                        // Parsing and storage happen off this thread, in
                        // AddPulseResultIntentService.
                        Intent pulseResultIntent = new Intent(homeScreen, AddPulseResultIntentService.class);
                        pulseResultIntent.putExtra("message", message);
                        homeScreen.startService(pulseResultIntent);
                    } catch (Exception e) {

                        Log.d("String Split Exception", "String Split Exception");
                        e.printStackTrace();
                    }

                }
            } else if (message.startsWith("quizanswer") || message.startsWith("buzzerRes")) {
                // Answers are stored while quiz results are being received, or in NO_CONTROL mode.
                // Otherwise the student is sent a reset instead.
                if (HomeScreen.mReceiveQuizResult || (RTCUtilities.controlMode == RTCUtilities.NO_CONTROL)) {
                    try {
                        Intent quizResultIntent = new Intent(homeScreen, AddQuizResultIntentService.class);
                        quizResultIntent.putExtra("message", message);
                        homeScreen.startService(quizResultIntent);
                    } catch (Exception e) {

                        Log.d("String Split Exception", "String Split Exception");
                        e.printStackTrace();
                    }
                }
                else{
                    if (BuzzerStartActivity.mTaskHandler != null) {
                        Message msg = new Message();
                        msg.what = BuzzerStartActivity.BuzzerStartActivityTaskHandler.SEND_RESET_MESSAGE_TO_STUDENT;
                        msg.obj = message;
                        BuzzerStartActivity.mTaskHandler.sendMessage(msg);
                    } else {
                        // With the buzzer screen closed, a stop command is sent for the question.
                        // For example, "buzzerRes@@q9@@..." produces "stop_quiz@buzzer@q9@0".
                        String data[] = message.split("@@");
                        String questionId = data[1];
                        Utilities.sendMessageToService(homeScreen, "stop_quiz@buzzer@" + questionId + "@0");
                    }
                }
            } else if (message.startsWith("handraise")) {
                // The top package is looked up inside, so a lookup failure propagates to the outer
                // catch.
                sendHandRaiseToActiveApp(message);
            } else if (message.startsWith("projection")) {

                // A request has the form "projection:request:<id>:<ip>". Playing and stop messages
                // carry their status in data[2], and playing also carries the id and ip in data[3]
                // and data[4].
                String[] data = message.split(":");
                if (data[1].equalsIgnoreCase("request")) {//Student asks to project; refuse if a student projection is already active or no session is running

                    try {
                        if (!(HomeScreen.isActiveProjetionRequest) && HomeScreen.sessionId != 0) {

                            // Ask the teacher for permission only in control mode 500
                            if ((RTCUtilities.controlMode == RTCUtilities.GLOBAL_CONTROL)) {

                                // When the control mode is not GLOBAL_CONTROL, an allowed request
                                // gets no reply and no prompt.
                                Intent i = new Intent(homeScreen, ProjectionPermissionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                i.putExtra("ip", data[3]);
                                i.putExtra("id", data[2]);
                                homeScreen.startActivity(i);

                            }

                        } else {
                            // Refused requests are answered directly to the requesting device's
                            // ip.
                            RTCUtilities.sendMessageToLocalParticipantWithIp(data[3], "projection:no");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (data[2].equalsIgnoreCase("playing")) {//Student started projecting; record it and notify the foreground activity

                    // Set before the table update, so a new request arriving now is refused by the
                    // check above.
                    HomeScreen.isActiveProjetionRequest = true;

                    // Playing queries the current top package afresh, whereas stop uses the
                    // snapshot in foregroundTaskPackageName.
                    String packageName = getTopPackage();

                    //Update the projection table
                    updateProjectionTable(data, 1);

                    if (packageName.startsWith("com.ralvatix.one.master.teacher")) {

                        // A false result means the foreground activity did not take the notice, so
                        // HomeScreen's static flags are updated here instead. The teacher's own
                        // projection flag is also cleared, with a toast.
                        if (!Utilities.sendMessagetoForeGroundActivity(homeScreen, "projection:student:1")) {

                            HomeScreen.isStudentProjecting = true;

                            if (HomeScreen.mIsPlaying) {

                                HomeScreen.mIsPlaying = false;
                                Toast.makeText(homeScreen, "Your projection has been terminated", Toast.LENGTH_SHORT).show();

                            }


                        }

                    }

                } else if (data[2].equalsIgnoreCase("stop")) {


                    // Status 0 writes only status and user, so the stored s_id and s_ip keep their
                    // previous values.
                    updateProjectionTable(data, 0);
                    HomeScreen.isActiveProjetionRequest = false;

                    if (foregroundTaskPackageName.startsWith("com.ralvatix.one.master.teacher")) {

                        // As with playing, the flag and toast are the fallback used when the
                        // foreground activity does not consume the notice.
                        if (!Utilities.sendMessagetoForeGroundActivity(homeScreen, "projection:student:0")) {
                            HomeScreen.isStudentProjecting = false;
                            Toast.makeText(homeScreen, "Student's projection has been stopped ", Toast.LENGTH_SHORT).show();

                        }

                    }
                }
            } else if (message.startsWith("leavingSession")) {

                // For "leavingSession:17", participant "17" is removed and the message is
                // rebroadcast as "leavingSession:17:forwarding". That copy has three parts, so it
                // is not forwarded again by this branch.
                String data[] = message.split(":");

                RTCUtilities.removeParticipant(data[1]);
                if (data.length < 3) {
                    RTCUtilities.sendMessageToAllRemote(message + ":forwarding", 1000);
                }


            } else {

                // Any unrecognised message, a LEAVE message that was not forwarded included, is
                // posted to HomeScreen as a toast. A null handler throws here and is caught below.
                Message Msg = HomeScreen.mTaskHandler.obtainMessage(HomeScreen.TaskHandler.MESSAGE_POST_TOAST, message);
                HomeScreen.mTaskHandler.sendMessage(Msg);
            }

            Log.d("MESSAGE RECEIVED", "MESSAGE RECEIVED =" + message);

        } catch (Exception e) {

            e.printStackTrace();


        } finally {

            // Runs after every branch, including the early returns inside this try.
            message = null;
        }

    }

    /**
     * Appends one line per call to dfoelogs.txt inside the DFOE folder on external storage.
     * Failures are only printed, so logging never stops message handling.
     */
    private void writeMessageInTxt(String data){

        try{

            File dir = new File(Environment.getExternalStorageDirectory()+"/DFOE");

            File file = new File(dir,"dfoelogs.txt");

            // createNewFile does not create the parent folder.
            if(!file.exists())
                //create file if not already there
                file.createNewFile();

            // Opening with append set to true makes the lines accumulate across messages and app
            // runs.
            OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file, true),
                    "UTF-8");
            BufferedWriter buffWrite = new BufferedWriter(out);

            buffWrite.write(data);
            buffWrite.newLine();




            // Closing the BufferedWriter flushes the line and closes the underlying file stream.
            buffWrite.close();
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Keeps a single projection_status row, id 1, marked with user "s". Status 1 comes from the
     * playing branch and 0 from the stop branch.
     */
    private void updateProjectionTable(String[] data,int status) {

        ContentValues values = new ContentValues();

        values.put("status",status);

        values.put("user","s");

        if(status == 1) {
            // For "projection:x:playing:5:<ip>", s_id becomes "5" and s_ip becomes the ip field.
            values.put("s_id", data[3]);
            values.put("s_ip", data[4]);
        }
        masterDB.updateDataToDB("projection_status",values,"id = 1");
    }

    void processMessageForMessageApp(String message){

        // String.replace strips every "2:" in the text, not only the leading one.
        message = message.replace("2:","");
        if(message.startsWith("msgsts")){

            // Expected form is "msgsts@<originator>@<conversation>@<status>@<echo>@<ip>". For
            // example, with teacher uid 3, "msgsts@3@40@2@88@<ip>" sets conversation 40 to status
            // 2 and replies "2:msgsts@88@2".
            String data[] = message.split("@");
            // Non-numeric fields throw NumberFormatException; run's outer catch prints it.
            int originator = Integer.parseInt(data[1]);
            int conversationID = Integer.parseInt(data[2]);
            int status = Integer.parseInt(data[3]);

            // 2 when the teacher is the originator, 1 otherwise
            int msgFrom = 1;
            if(HomeScreen.teacher.getUid()==originator){
                msgFrom=2;
                // The local status is stored only when the teacher started the conversation, but
                // the reply below is sent in both cases.
                setMessageStatus(conversationID,status);
            }
            RTCUtilities.sendMessageToLocalParticipantWithIp(data[5],"2:msgsts@"+data[4]+"@"+msgFrom);
        }
        else if(message.startsWith("msgrcvd")){

            // Same field layout as msgsts, except that no reply is sent.
            String data[] = message.split("@");
            int originator = Integer.parseInt(data[1]);
            int conversationID = Integer.parseInt(data[2]);
            int status = Integer.parseInt(data[3]);

            // Messages started by someone other than the teacher are ignored here.
            if(HomeScreen.teacher.getUid()==originator) {
                setMessageStatus(conversationID, status);

            }


        }
    }
    /**
     * Updates the messageDetails rows with the given mid, stamping updated_at from
     * Utilities.getTime.
     */
    public void setMessageStatus(int mid,int status){
        Log.d("setMessageStatus","setMessageStatus mid ="+mid  +" status = "+status);
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("updated_at", Utilities.getTime());
        HomeScreen.masterDB.updateDataToDB("messageDetails",values,"mid = "+mid);
        // Clearing happens after the update, so it has no effect on what was written.
        values.clear();
    }
    /**
     * Gathers the student's details and packs them with the result into a single "@#"-joined
     * string for AddResultIntentService. The ten fields must stay in the order that service reads
     * them, indices 0 to 9.
     */
    private void generateAnsSheetAndResult(String msgType, String msgusr, String subName, String ref_id, String resultMessage) {
        String className;
        String fclassleter = "";
        try {

            // msgusr must be a numeric student key. An unknown key yields a NullPointerException,
            // which is logged by the dedicated catch below.
            String name = HomeScreen.mStudents.get(Integer.parseInt(msgusr)).getStudentName();
            String studentPhotoPath = HomeScreen.mStudents.get(Integer.parseInt(msgusr)).getPhotoPath();
            String studentRollNo = String.valueOf(HomeScreen.mStudents.get(Integer.parseInt(msgusr)).getRollNo());
            String gClassName = HomeScreen.mStudents.get(Integer.parseInt(msgusr)).getClassName().trim();
            int glen = gClassName.length();
            try {
                // Last character is the section, the rest is the class
                className = gClassName.substring(0, glen - 1);
                String fclass = gClassName.substring(glen - 1);
                fclassleter = fclass;


            } catch (Exception e) {
                className = "";
                fclassleter = "";
            }

            Calendar cal = Calendar.getInstance();
            // Despite its name, month holds the current year. The academic year is that year
            // followed by the last two digits of the next year.
            String month = String.valueOf(cal.get(Calendar.YEAR));
            String nxtyear = String.valueOf(cal.get(Calendar.YEAR) + 1);
            String acyear = nxtyear.substring(nxtyear.length() - 2, nxtyear.length());
            String Acad_year = month + "-" + acyear;


            // The caller passes the exam description as subName, and ref_id may be the two-space
            // marker.
            String msg = msgusr + "@#" + subName + "@#" + studentPhotoPath + "@#" + studentRollNo + "@#" + className + "@#" + fclassleter + "@#" + Acad_year + "@#" + resultMessage + "@#" + name + "@#" + ref_id;

            try {
                Intent i = new Intent(homeScreen, AddResultIntentService.class);
                i.putExtra("msg", msg);
                homeScreen.startService(i);
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            Log.d(TAG, "Null Pointer Exception Service");
        } catch (Exception e) {
            Log.d(TAG, "Error ResultService resultMessage calling Error");
            e.printStackTrace();
        }
    }

    /**
     * Writes the scored answer sheet to MasterDB, then notifies the teacher. Its static fields
     * carry one intent's values into addResultDatabase. IntentService handles intents one at a
     * time on a worker thread, so one intent's values are not mixed with another's during a run.
     */
    public static class AddResultIntentService extends IntentService {

        static String userId;
        public static String scoreObtained;
        static String ref_student_id;
        static String subjectName;
        static String fileContent;
        /**
         * Assigned inside addResultDatabase, and read afterwards for the result row and the
         * exam-screen notice.
         */
        public static String qid;

        public AddResultIntentService() {
            super("AddResultIntentService");
        }

        @Override
        protected void onHandleIntent(Intent intent) {

            try {
                String msg = intent.getExtras().getString("msg");
                userId = "";
                ref_student_id = "";
                subjectName = "";
                // Reset before parsing, so a failure partway does not leave the previous intent's
                // values behind.
                fileContent = "";
                boolean found = false;
                // The regex "\\@\\#" matches the literal "@#" separator used by
                // generateAnsSheetAndResult.
                String[] arrOfStr = msg.split("\\@\\#");
                userId = arrOfStr[0];
                subjectName = arrOfStr[1];
                String userPhoto = arrOfStr[2];
                String userRollNo = arrOfStr[3];
                String userClass = arrOfStr[4];
                String userSection = arrOfStr[5];
                String acadYear = arrOfStr[6];

                fileContent = arrOfStr[7];
                String name = arrOfStr[8];
                ref_student_id = arrOfStr[9];


                // userId, subjectName and ref_student_id must be set first, because
                // addResultDatabase reads them. If it throws, the catch below skips the result row
                // and the toast.
                scoreObtained = addResultDatabase(fileContent);
                List<StudentResult> allResults = HomeScreen.masterDB.getAllResultsArrayList();
                for (StudentResult studentResult : allResults) {

                    // Matches on user and subject, ignoring case. A second sheet for the same pair
                    // updates the existing row instead of adding one.
                    if (studentResult.getUserId().equalsIgnoreCase(userId) && studentResult.getSubjectName().equalsIgnoreCase(subjectName)) {

                        found = true;
                        break;


                    }
                }


                if (!found) {
                    HomeScreen.masterDB.addResult(new StudentResult(userId, name, subjectName, scoreObtained, userPhoto, userRollNo, userClass, userSection, acadYear, qid, ref_student_id));
                    Log.d("NOTFOUND", "FOUND    ADD");

                }
                if (found) {
                    HomeScreen.masterDB.updateResult(subjectName, userId, scoreObtained, ref_student_id);
                    Log.d("FOUND", "FOUND     UPDATE");
                }

                Log.d("before finish msg", "before finish msg");
                // Copied into locals so the UI runnable sees this intent's values even if the
                // statics change before it runs.
                String finalRef_student_id = ref_student_id;
                final String finalName = name;
                final String finalUserId =userId;
                final String finalSubjectName = subjectName;
                final String finalQid = qid;
                // homeScreen is the outer class's static field, so the toast runs on the UI thread
                // of the most recently constructed screen.
                homeScreen.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The two-space marker means no reference was sent, so the student's name
                        // is shown instead.
                        if(finalRef_student_id.equals("  ")){
                            Utilities.showToastWithCornerRadius(getApplicationContext(), finalName + " has finished.", Toast.LENGTH_SHORT);
                        }else{
                            Utilities.showToastWithCornerRadius(getApplicationContext(), finalRef_student_id + " has finished.", Toast.LENGTH_SHORT);
                        }

                        if (TeacherExam.mTaskHandler != null) {
                            // The exam screen receives "userId@@subject@@qid", and only while its
                            // handler exists.
                            Message message = TeacherExam.mTaskHandler.obtainMessage(TeacherExam.TaskHandler.LIST_STUDENT_FINISHED_EXAM, finalUserId + "@@" + finalSubjectName + "@@" + finalQid);
                            TeacherExam.mTaskHandler.sendMessage(message);
                        }
                    }
                });
                Log.d("after finish msg", "after finish msg");


                Log.d("student ans", "msg came tome");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Expects JSON with "QID" and an "AS" array of objects with "SA" (answer) and "QN"
         * (question number). It scores each answer against the stored question, saves the details,
         * and returns the total as text.
         */
        public static String addResultDatabase(String message) {
            float mScore = 0;
            try {


                JSONObject resultObj = new JSONObject(message);

                JSONArray jsArray = resultObj.getJSONArray("AS");
                List<String> studentAnswers = new ArrayList<>();
                List<String> qno = new ArrayList<>();
                for (int i = 0; i < jsArray.length(); i++) {


                    JSONObject answerObj = jsArray.getJSONObject(i);
                    String sa = answerObj.getString("SA");
                    studentAnswers.add(sa);
                    String n = answerObj.getString("QN");
                    qno.add(n);

                }
                qid = resultObj.getString("QID");
                // Removes earlier answers for this exam and the static userId, so a resubmitted
                // sheet replaces the old one.
                HomeScreen.masterDB.deleteAllPreviousAnswere(qid, userId);


                List<List<String>> questionsAnswer = new ArrayList<List<String>>();
                List<String> id = new ArrayList<String>();
                List<String> number = new ArrayList<String>();
                List<String> answer = new ArrayList<String>();
                List<String> positive = new ArrayList<String>();
                List<String> negative = new ArrayList<String>();
                List<String> score = new ArrayList<String>();


                for (int i = 0; i < studentAnswers.size(); i++) {


                    // The returned list is read as id, number, correct answer, positive mark,
                    // negative mark, at indices 0 to 4.
                    List questionDetails = HomeScreen.masterDB.queGetAllQuestions(qid, Integer.valueOf(qno.get(i)));


                    String Answer = (String) questionDetails.get(2);
                    String Positive = (String) questionDetails.get(3);
                    String Negative = (String) questionDetails.get(4);


                    id.add((String) questionDetails.get(0));
                    number.add((String) questionDetails.get(1));
                    answer.add(Answer);
                    positive.add(Positive);
                    negative.add(Negative);


                    // Correct answers add the positive mark, wrong ones subtract the negative mark, "-1" means unanswered
                    if (Answer.equalsIgnoreCase(studentAnswers.get(i))) {
                        score.add(Positive);
                        mScore = mScore + Float.parseFloat(Positive);
                    } else if (!(studentAnswers.get(i).equalsIgnoreCase("-1")) && !(Answer.equalsIgnoreCase(studentAnswers.get(i)))) {
                        score.add("-" + Negative);
                        mScore = mScore - Float.parseFloat(Negative);
                    } else if (studentAnswers.get(i).equalsIgnoreCase("-1")) {
                        score.add("0");

                    }

                }

                // The six lists are added in a fixed order that addStudentExamData receives
                // positionally.
                questionsAnswer.add(id);
                questionsAnswer.add(number);
                questionsAnswer.add(answer);
                questionsAnswer.add(positive);
                questionsAnswer.add(negative);
                questionsAnswer.add(score);


                HomeScreen.masterDB.addStudentExamData(questionsAnswer, jsArray, userId, qid, String.valueOf(mScore), subjectName, ref_student_id);

            } catch (Exception e) {

                e.printStackTrace();
                // Wrapping the error makes onHandleIntent skip saving the result row for this
                // sheet.
                throw new RuntimeException(e);
            }
            // The float is turned into text, for example "3.0", and stored as scoreObtained.
            return String.valueOf(mScore);

        }
    }

    /**
     * Stores a quiz or buzzer answer with the elapsed time since the buzzer started.
     */
    public static class AddQuizResultIntentService extends IntentService {

        private String TAG = this.getClass().getSimpleName();

        public AddQuizResultIntentService() {
            super("AddQuizResultIntentService");
        }

        @Override
        protected void onHandleIntent(Intent intent) {

            String message = intent.getExtras().getString("message");
            Log.d(TAG, "Quiz answer from student" + message);
            String[] data = message.split("@@");

            String messageType = data[0];
            String questionId = data[1];
            String studentId, responseTimeInMillis;

            // Messages with more than three "@@" parts carry the student id at index 3; shorter
            // ones carry it at index 2.
            if (data.length > 3) {
                studentId = data[3];
            } else {
                studentId = data[2];
            }
            // Both values come from uptimeMillis, so the time is measured when this service
            // handles the intent, not when the student answered.
            responseTimeInMillis = (String.valueOf(SystemClock.uptimeMillis() - HomeScreen.buzzerStartTime));

            // An exact match on the first field; run's prefix test alone would also admit longer
            // words.
            if (messageType.equals("quizanswer") || messageType.equals("buzzerRes")) {

                masterDB.storeQuizResponseInToDB(questionId, studentId, responseTimeInMillis);
            }
        }
    }

    public static class AddBuzzerResultIntentService extends IntentService {

        public AddBuzzerResultIntentService() {
            super("AddBuzzerResultIntentService");
        }

        @Override
        protected void onHandleIntent(@Nullable Intent intent) {

        }
    }

//start AddPulseResultIntentService class
    public static class AddPulseResultIntentService extends IntentService {


        /**
         * The name passed to IntentService labels its worker thread.
         */
        public AddPulseResultIntentService() {
            super("AddPulseResultIntentService");
        }

        @Override
        protected void onHandleIntent(Intent intent) {

            String message = intent.getExtras().getString("message");
            // Expected form is "pulseanswer@@<pulseId>@@<response>@@<userId>". Fewer parts throws
            // ArrayIndexOutOfBoundsException on this worker thread.
            String data[] = message.split("@@");

            String messageType = data[0];
            String pulseId = data[1];
            String response = data[2];
            String userId = data[3];

            if (messageType.equals("pulseanswer")) {
                HomeScreen.mPresenteesStudentUserId.size();
                masterDB.storePulseAnwersInToDB(pulseId, userId, response);
            }
        }
    }
//end AddPulseResultIntentService class

//start sendHandRaiseToActiveApp method
    private void sendHandRaiseToActiveApp(String message) throws PackageManager.NameNotFoundException {

        // Called before the try, so a failure here propagates to run's outer catch.
        String packageName = getTopPackage();

        // Store the hand raise unless DND is on; pass it to the foreground activity when the teacher app is on top
        try {

            // Expected form is "handraise@@<userId>@@<ip>" with an optional fourth position field.
            // Without that field, the position defaults to a single space.
            String data[] = message.split("@@");

            String dndStatus = masterDB.getDNDStatus();
            // While DND is "true", the hand raise is neither stored nor acknowledged.
            if (dndStatus.equals("true")) {


            } else {

                String position = " ";
                if (data.length >= 4)
                    position = data[3];
                // The stored boolean decides whether the raise is forwarded and acknowledged.
                boolean isPnt = masterDB.insertinto_HandraiseTable(data[1], position);

                if (isPnt) {
                    if (packageName != null && packageName.startsWith("com.ralvatix.one.master.teacher")) {

                        // When the foreground activity does not take the message, HomeScreen
                        // records the raised hand itself.
                        if (!Utilities.sendHandRaisetoForeGroundActivity(homeScreen, message)) {

                            homeScreen.setHandRaiseStatus(data[1]);

                        }

                    }

                    // The acknowledgement goes back to the student's ip whether or not the teacher
                    // app is on top.
                    RTCUtilities.sendMessageToLocalParticipantWithIp(data[2], "handraise:1");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
//end sendHandRaiseToActiveApp method

    private String getTopPackage(){
        ActivityManager am = (ActivityManager) homeScreen.getSystemService(Context.ACTIVITY_SERVICE);
        // Refreshes both cached fields, so later reads of foregroundTaskPackageName in this run
        // see the new top task.
        foregroundTaskInfo = am.getRunningTasks(1).get(0);
        foregroundTaskPackageName = foregroundTaskInfo.topActivity.getPackageName();
        return foregroundTaskPackageName;

    }





}
