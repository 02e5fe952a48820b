/*
 * Keeps a teacher device's session state in static fields and routes messages to the other devices
 * in a classroom session. participantConnections holds the peers this device talks to directly.
 * routingTable maps every reachable participant id to the id of the direct peer that relays to it,
 * and a self-mapping marks a direct peer. The add, remove and routing-table methods keep these two
 * maps, the student counters, the convenor id and attendance in step. The send methods resolve a
 * route and then queue either a local socket send or a remote send thread on an executor, with
 * controlMode deciding how far a message to every student reaches. Session-wide notices go out as
 * JSON through the WebRtcClient signaling channel.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ralvatix.one.master.socket.connection.SendMessageThread;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.teacher.attendance.AttendanceActivity;
import com.ralvatix.one.teacher.whiteboard.WhiteBoardConnectionThread;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and methods, so every caller in the process shares the same maps,
 * counters, control mode and executors.
 */
public class RTCUtilities {
    public static final String ACTION_MESSAGE_FROM_REMOTE = "com.ralvatix.one.master.teacher.intent_actions.action_message_from_remote";

    public static final String MT_PREVIOUS_IP = "";

    /**
     * Teacher mode codes, stored under the "MODE" preference key by setTeacherMode and read back
     * by getTeacherMode.
     */
    public static final int MODE_LOCAL_INSTUCTOR = 0;
    public static final int MODE_LOCAL_COORDINATOR = 1;
    public static final int MODE_REMOTE_COORDINATOR = 2;

    /**
     * Command codes passed as commandType. In the local send paths only
     * COMMAND_TYPE_TO_SERVERSOCKET and COMMAND_TYPE_WHITEBOARD_SYNC_DATA pick a transport, so a
     * locally connected peer gets nothing for any other code. Remote paths hand the code on to the
     * remote send thread unchanged.
     */
    public static final int COMMAND_TYPE_PASS_THROUGH = 0;
    public static final int COMMAND_TYPE_PROCESS_SEND = 1;
    public static final int COMMAND_TYPE_PROJECTION = 2;
    public static final int COMMAND_TYPE_HANDRAISE = 3;
    public static final int COMMAND_TYPE_PDF = 4;
    public static final int COMMAND_TYPE_PPT = 5;
    public static final int COMMAND_TYPE_EPUB = 6;
    public static final int COMMAND_TYPE_LOCK = 7;
    public static final int COMMAND_TYPE_DND = 8;
    public static final int COMMAND_TYPE_PULSE = 9;
    public static final int COMMAND_TYPE_WHITEBOARD_COMMAND_TO_ALL = 10;
    public static final int COMMAND_TYPE_PRESENTEESCOUNT = 11;
    public static final int COMMAND_TYPE_PULSE_ANSWER = 12;
    public static final int COMMAND_TYPE_QUIZ = 13;
    public static final int COMMAND_TYPE_QUIZ_ANSWER = 14;
    public static final int COMMAND_TYPE_REQUEST_BOOK = 15;
    public static final int COMMAND_TYPE_EXAM_ZIP_STARTED = 200;
    public static final int COMMAND_TYPE_EXAM_PUSH = 201;
    public static final int COMMAND_TYPE_EXAM_IMAGES_FILE = 202;
    public static final int COMMAND_TYPE_EXAM_ANSWER = 203;
    public static final int COMMAND_TYPE_SHARE_ANSWER_SHEETS_TO_ALL = 204;
    public static final int COMMAND_TYPE_FILE_SHARING = 100;
    public static final int COMMAND_TYPE_FILE_SHARING_STARTED = 101;
    public static final int COMMAND_TYPE_FILE_SHARING_ENDED = 102;
    public static final int COMMAND_TYPE_WHITEBOARD_SYNC_DATA = 1001;
    public static final int COMMAND_TYPE_TO_SERVERSOCKET = 1000;
    public static final int COMMAND_TYPE_LOCAL_PARTICIPANTS_LIST = 1002;
    public static final int COMMAND_TYPE_NEW_LOCAL_PARTICIPANT = 1003;
    public static final int COMMAND_TYPE_REFRESH_LOCAL_PARTICIPANTS_LIST = 1005;
    public static final int COMMAND_TYPE_DISCONNECT = 999;

    /**
     * Target codes handed to the remote send threads. The literal 3 that the exam zip paths pass
     * as a target equals TO_ALL_STUDENTS.
     */
    public static final int TO_YOU = 0;
    public static final int TO_ALL = 1;
    public static final int TO_SPECIFIC = 2;
    public static final int TO_ALL_STUDENTS = 3;
    public static final int TO_ALL_TEACHERS = 4;
    /**
     * Values for contentTypeSelected in the file-sending methods. Only the book and exam zip types
     * have a branch there, so FILE_TYPE_OTHER sends nothing.
     */
    public static final int FILE_TYPE_BOOK_MULTIMEDIA = 400;
    public static final int FILE_TYPE_EXAM_ZIP = 401;
    public static final int FILE_TYPE_OTHER = 402;

    /**
     * Control modes. GLOBAL_CONTROL sends straight to every direct peer, LOCAL_CONTROL limits
     * student-wide sends to locally connected students, and NO_CONTROL only posts a notice to the
     * home screen handler.
     */
    public static final int GLOBAL_CONTROL = 500;
    public static final int LOCAL_CONTROL = 501;
    public static final int NO_CONTROL = 502;


    public static final int PARTICIPANT_TYPE_TEACHER = 1;
    public static final int PARTICIPANT_TYPE_STUDENT = 2;

    /**
     * Returns MODE_LOCAL_INSTUCTOR (0) when the preference has never been written.
     */
    public static int getTeacherMode(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("MODE", MODE_LOCAL_INSTUCTOR);
    }

    public static void setTeacherMode(Context context, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, so this call blocks the caller until the preference is
        // stored.
        prefs.edit().putInt("MODE", value).commit();
    }

    /**
     * Holds connections taken out of participantConnections when a takeAttendance message is sent,
     * keyed by the routed id, so they can be looked up again while attendance is refreshed.
     */
    public static HashMap<String, ParticipantConnection> tempRefreshParticipantConnections = new HashMap<>();
    /**
     * Keyed by portal user id. It holds only peers with their own connection, whether on the local
     * network or a direct remote peer; participants reached through another teacher appear in
     * routingTable only.
     */
    public static HashMap<String, ParticipantConnection> participantConnections = new HashMap<>();
    /**
     * Maps participant id to relay id. addParticipant maps an id to itself, and
     * processAndAddToRoutingTable maps a relayed id to the teacher that reported it, which is why
     * the send loops test key.equals(routingTable.get(key)) to find direct peers.
     */
    public static HashMap<String, String> routingTable = new HashMap<>();

    /**
     * Ids of locally connected students, sent to other teachers as a comma-joined list by the
     * broadcast methods.
     */
    public static ArrayList<String> localStudentUserIds = new ArrayList<>();
    public static ArrayList<String> remoteStudentUserIds = new ArrayList<>();

    /**
     * The cached pool runs the short send threads and grows with demand. The fixed pool of three
     * runs exam zip transfers, so a fourth transfer waits in its queue until one finishes.
     */
    public static ExecutorService executorService1 = Executors.newCachedThreadPool();
    public static ExecutorService executorService2 = Executors.newFixedThreadPool(3);
    public static ExecutorService executorService3 = Executors.newSingleThreadExecutor();

    /**
     * Holds the most recent zip transfer per participant id. A new transfer for the same id
     * terminates the previous one before replacing it.
     */
    public static HashMap<String, CustomRunnable> runningThreads = new HashMap<>(5);

    /**
     * These counters are raised and lowered by hand in each add, remove and routing path rather
     * than recomputed from the maps. Any new code that changes routingTable or
     * participantConnections must adjust them the same way.
     */
    public static int locallyConnectedStudentSize = 0;
    public static int totalNoConnectedStudents = 0;

    /**
     * "0" is the value disconnectFromSession resets both ids to, and removeParticipantAutomatic
     * gives convenorId the same value when a non-C teacher loses the convenor.
     */
    public static String convenorId = "0";
    public static String initialConvenorId = "0";

    public static int controlMode = LOCAL_CONTROL;

    /**
     * volatile only makes a reassignment of these references visible across threads; adding to or
     * removing from the lists and map is not covered by it.
     */
    public static volatile ArrayList<String> examPushSuccessList = new ArrayList<>();
    public static volatile ArrayList<String> exampushedList = new ArrayList<>();
    public static volatile ArrayList<String> examSubmittedList = new ArrayList<>();
    public static volatile HashMap<String, String> examPushedDetails = new HashMap<>();
    public static boolean isExamStarted = false;
    public static String current_session_convener_id = "";

    /**
     * Registers a participant, keyed by its portal user id, and sends it the current convenor id.
     */
    public static ParticipantConnection addParticipant(String ip, String portalUserId, String name, String userType, int participantType, int connectionType) {
        // The connection is stored under portalUserId, and the self-route below marks it as a
        // direct peer for every send loop.
        ParticipantConnection participantConnection = new ParticipantConnection(ip, portalUserId, name, userType, participantType, connectionType);
        participantConnections.put(portalUserId, participantConnection);
        routingTable.put(portalUserId, portalUserId);
        // Only students touch the counters and the local list, and the new id alone is broadcast
        // to other teachers, not the whole list.
        if (participantType == PARTICIPANT_TYPE_STUDENT) {
            locallyConnectedStudentSize++;
            totalNoConnectedStudents++;
            localStudentUserIds.add(portalUserId);

            broadcastLocallyConnectedStudentsInfoThroughSS(portalUserId);
        }

        // This goes through sendMessageToParticipantLocal, which only sends to locally connected
        // peers, so a remote participant added here gets no CONVENOR message from this call.
        sendMessageToParticipantLocal(portalUserId,  "CONVENOR:"+convenorId,COMMAND_TYPE_TO_SERVERSOCKET);
        return participantConnection;
    }

    /**
     * This method is used to remove the participant from the participant list and from the Routing Table and disposes its peer connection
     */
    public static void removeParticipant(String portalUserId) {
        // Unknown ids skip this whole block but can still be cleared from routingTable by the
        // check at the end of the method.
        if (participantConnections.containsKey(portalUserId)) {
            // if student
            if (participantConnections.get(portalUserId).participantType == PARTICIPANT_TYPE_STUDENT) {
                // This is a local student
                if (participantConnections.get(portalUserId).isLocallyConnected()) {
                    // A local student counts in both counters, so both drop; its route, attendance
                    // and the other teachers' view are updated here too.
                    locallyConnectedStudentSize--;
                    totalNoConnectedStudents--;
                    localStudentUserIds.remove(portalUserId);
                    routingTable.remove(portalUserId);

                    // inform other teachers about the local connected student disconnection
                    broadcastLocallyDisconnectedParticipantId(portalUserId);

                    Utilities.makeAbsentAutomatic(Utilities.getStudentIdForPortalUserId(portalUserId));
                } else if (participantConnections.get(portalUserId).isRemotelyConnected()
                        && routingTable.containsKey(portalUserId) && routingTable.get(portalUserId).equals(portalUserId)) {
                    // A direct remote student was never counted in locallyConnectedStudentSize, so
                    // only the total drops. The equals check makes sure the student is still
                    // routed to itself and not through some other teacher.
                    totalNoConnectedStudents--;
                    routingTable.remove(portalUserId);

                    //Update module spinner list for remote student
                    Utilities.makeAbsentAutomatic(Utilities.getStudentIdForPortalUserId(portalUserId));

                    // inform local students about the disconnection
                    sendMessageToAllStudentsLocal("LEAVE:" + portalUserId, COMMAND_TYPE_TO_SERVERSOCKET);
                }

            } else if (participantConnections.get(portalUserId).participantType == PARTICIPANT_TYPE_TEACHER) {
                // Local students are told a remote teacher left, but a leaving local teacher
                // produces no LEAVE message here.
                if (participantConnections.get(portalUserId).isRemotelyConnected()) {
                    // inform local students about the disconnection
                    sendMessageToAllStudentsLocal("LEAVE:" + portalUserId, COMMAND_TYPE_TO_SERVERSOCKET);
                }

                // take over the convenor role when the leaving teacher held it
                if (portalUserId.equals(convenorId) || portalUserId.equals(initialConvenorId)) {
                    // With session user type "C" this device takes the role with GLOBAL_CONTROL
                    // and tells both teachers and local students; otherwise it takes the role with
                    // LOCAL_CONTROL and tells only its local students.
                    if (HomeScreen.sessionUserType.equals("C")) {
                        convenorId = "" + HomeScreen.portalUserId;
                        controlMode = GLOBAL_CONTROL;
                        onControlChange();
                        broadcastConvenorId(convenorId);
                    } else {
                        convenorId = "" + HomeScreen.portalUserId;
                        controlMode = LOCAL_CONTROL;
                        onControlChange();
                        sendMessageToAllStudentsLocal("CONVENOR:" + convenorId, COMMAND_TYPE_TO_SERVERSOCKET);
                    }
                }


                //remove the connections which through this teacher id
                removeTargetsConnectedThrough(portalUserId);
                routingTable.remove(portalUserId);
            }

            // disposePeerConnection looks the id up in participantConnections, so it has to run
            // before the entry is removed.
            disposePeerConnection(portalUserId);
            participantConnections.remove(portalUserId);

        }
        // Catches ids that are only relayed and never had a connection here. For example, with X
        // routed through teacher T, removeParticipant(X) lowers the total by one, drops X→T and
        // marks X absent. Branches above that already removed the route make this a no-op.
        if (routingTable.containsKey(portalUserId)) {
            totalNoConnectedStudents--;
            routingTable.remove(portalUserId);

            Utilities.makeAbsentAutomatic(Utilities.getStudentIdForPortalUserId(portalUserId));
        }
    }

    /**
     * Like removeParticipant(), but without disposing the peer connection or updating attendance
     *
     * @param portalUserId
     */
    public static void removeParticipantAutomatic(String portalUserId) {
        // inform local students about the disconnection
        sendMessageToAllStudentsLocal("LEAVE:" + portalUserId, COMMAND_TYPE_TO_SERVERSOCKET);

        // Unlike removeParticipant, the LEAVE message above goes out even for an id this device
        // does not know. Here a locally connected student matches neither inner check, so it only
        // loses its participantConnections entry, and the counters and routingTable stay as they
        // were.
        if (participantConnections.containsKey(portalUserId)) {
            // if student
            if (participantConnections.get(portalUserId).participantType == PARTICIPANT_TYPE_STUDENT) {

                // This is a remote student
                if (participantConnections.get(portalUserId).isRemotelyConnected()
                        && routingTable.containsKey(portalUserId) && routingTable.get(portalUserId).equals(portalUserId)) {
                    totalNoConnectedStudents--;
                    routingTable.remove(portalUserId);
                }

            } else if (participantConnections.get(portalUserId).participantType == PARTICIPANT_TYPE_TEACHER) {
                // reassign the convenor role when the leaving teacher held it
                if (portalUserId.equals(convenorId) || portalUserId.equals(initialConvenorId)) {
                    // On the non-C side the convenor becomes "0", whereas removeParticipant sets
                    // it to this device's own id.
                    if (HomeScreen.sessionUserType.equals("C")) {
                        convenorId = "" + HomeScreen.portalUserId;
                        controlMode = GLOBAL_CONTROL;
                        onControlChange();
                        broadcastConvenorId(convenorId);
                    } else {
                        convenorId = "0";
                        controlMode = LOCAL_CONTROL;
                        onControlChange();
                        sendMessageToAllStudentsLocal("CONVENOR:" + convenorId, COMMAND_TYPE_TO_SERVERSOCKET);
                    }
                }


                //remove the connections which through this teacher id
                removeTargetsConnectedThrough(portalUserId);
                routingTable.remove(portalUserId);
            }

            participantConnections.remove(portalUserId);

        }
    }

    /**
     * Drops every route that points through the given teacher. Keys are copied first because
     * entries are removed inside the loop, and removing from a HashMap while iterating its key set
     * throws ConcurrentModificationException.
     */
    private static void removeTargetsConnectedThrough(String portalUserId) {
        ArrayList<String> keySet = new ArrayList<>(routingTable.keySet());
        for (String key : keySet) {
            // The teacher's own self-route is skipped here; the callers remove it afterwards.
            if (!key.equals(portalUserId) && routingTable.get(key).equals(portalUserId)) {
                routingTable.remove(key);
                totalNoConnectedStudents--;
                // a participant that is still directly connected routes to itself again
                if (participantConnections.containsKey(key)) {
                    routingTable.put(key, key);
                    totalNoConnectedStudents++;
                }
            }
        }
    }

    /**
     * The selection holds portal user ids. In GLOBAL_CONTROL only selected ids that are direct
     * peers are reached, and each gets the given message and command type as TO_YOU.
     */
    public static void sendMessageToSpecificStudents(String message, int commandType, ArrayList<String> portalUserIdsSelected) {

        //check have the control or not
        if (controlMode == GLOBAL_CONTROL) {
            ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
            for (String key : keySet) {
                if (portalUserIdsSelected.contains(key) && key.equals(routingTable.get(key))) {
                    ParticipantConnection participantConnection = participantConnections.get(key);
                    if (participantConnection != null) {
                        sendMessageToParticipant(TO_YOU, key, message, commandType);
                    }
                }
            }

            //all message send then sleep for sometime, other wise we can miss the last student in the ArrayList
            try {
                Thread.sleep(200);
            } catch (Exception e) {
            }
        }  else if (controlMode == LOCAL_CONTROL) {
            // In LOCAL_CONTROL the message and commandType arguments are not used. Each selected
            // id gets "start@@" plus the current exam name through sendMessageToParticipant, which
            // follows the routing table.
            for (int i = 0; i < portalUserIdsSelected.size(); i++) {
                sendMessageToParticipant(TO_SPECIFIC, portalUserIdsSelected.get(i), "start@@" + HomeScreen.currentExamName, COMMAND_TYPE_TO_SERVERSOCKET);
            }
        } else {
            //show message to teacher "You don't have control, please request"
            Message m = new Message();
            // The notice is tagged with COMMAND_TYPE_EXAM_PUSH as its what code for HomeScreen's
            // handler, and it is only posted if that handler exists.
            m.what = COMMAND_TYPE_EXAM_PUSH;
            m.obj = "You don't have control, please request";
            if (HomeScreen.mTaskHandler != null) {
                HomeScreen.mTaskHandler.sendMessage(m);
            }
        }

    }

    public static void sendMessageToAllStudents(String message, int commandType) {
        // The GLOBAL loop filters only on self-routes, not on participant type, so direct teachers
        // are sent to as well.
        if (controlMode == GLOBAL_CONTROL) {
            ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
            for (String key : keySet) {
                if (key.equals(routingTable.get(key))) {
                    ParticipantConnection participantConnection = participantConnections.get(key);
                    if (participantConnection != null) {
                        // Messages starting with "push" go to each peer as TO_YOU, and the peer's
                        // student id is recorded in exampushedList once, even if the push is
                        // repeated.
                        if(message.startsWith("push")) {
                            sendMessageToParticipant(TO_YOU, key, message, commandType);

                                String studentId = HomeScreen.masterDB.getStudentIdForPortalUserId(key);
                                if (!exampushedList.contains(studentId))
                                    exampushedList.add(studentId);

                        }else{
                            // For "pulse" messages the key is also added to the home screen's
                            // presentees list before the send is queued.
                            if(message.startsWith("pulse")){
                                HomeScreen.mPresenteesStudentUserId.add(key);
                            }
                            sendMessageToParticipant(TO_ALL_STUDENTS, key, message, commandType);

                        }
                    }
                }
            }

            //all message send then sleep for sometime, other wise we can miss the last student in the ArrayList
            try {
                Thread.sleep(400);
            } catch (Exception e) {
            }
        }else if (controlMode == LOCAL_CONTROL) {
            // Local control hands off to the local-student loop, which skips remote peers and
            // sends without sleeping.
            sendMessageToAllStudentsLocal(message,commandType);
        }
        else {
            //show message to teacher "You don't have control, please request"
            Message m = new Message();
            m.what = COMMAND_TYPE_EXAM_PUSH;
            m.obj = "You don't have control, please request";
            if(HomeScreen.mTaskHandler != null) {
                HomeScreen.mTaskHandler.sendMessage(m);
            }
        }

    }

    /**
     * Sends to every direct peer of any type, with no control-mode check, as TO_ALL.
     */
    public static void sendMessageToAll(String message, int commandType) {
        ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
        for (String key : keySet) {
            if (key.equals(routingTable.get(key))) {
                ParticipantConnection participantConnection = participantConnections.get(key);
                if (participantConnection != null) {
                    sendMessageToParticipant(TO_ALL, key, message, commandType);
                }
            }
        }
    }

    /**
     * Finds the connection in two steps: the target id gives the relay id in routingTable, and the
     * relay id gives the connection. A target with no route or no connection is silently dropped.
     * This method is synchronized on the class, as is isStudentPresentLocally.
     */
    public static synchronized void sendMessageToParticipant(int target, String targetPeerId, String message, int commandType) {
        ParticipantConnection participantConnection = participantConnections.get(routingTable.get(targetPeerId));
        if (participantConnection != null) {
            if (participantConnection.isLocallyConnected()) {
                if (commandType == COMMAND_TYPE_TO_SERVERSOCKET) {
                    String targeted_ip = participantConnection.getIp();
                    SendMessageThread sendMessageThread = new SendMessageThread(targeted_ip, message);
                    executorService1.execute(sendMessageThread);
                    // After the send is queued, a takeAttendance message moves the routed
                    // connection into tempRefreshParticipantConnections and out of
                    // participantConnections. Both counters drop for a local peer; routingTable is
                    // left as it is.
                    if(message.startsWith("takeAttendance")) {
                        totalNoConnectedStudents--;
                        locallyConnectedStudentSize--;
                        tempRefreshParticipantConnections.put(routingTable.get(targetPeerId), participantConnection);
                        participantConnections.remove(routingTable.get(targetPeerId));
                    }
                } else if (commandType == COMMAND_TYPE_WHITEBOARD_SYNC_DATA) {
                    String targeted_ip = participantConnection.getIp();
                    WhiteBoardConnectionThread whiteBoardConnectionThread = new WhiteBoardConnectionThread(targeted_ip, message);
                    executorService1.execute(whiteBoardConnectionThread);
                }
            } else {
                // remote participant
                if(message.startsWith("takeAttendance")){
                    totalNoConnectedStudents--;
                    tempRefreshParticipantConnections.put(routingTable.get(targetPeerId), participantConnection);
                    participantConnections.remove(routingTable.get(targetPeerId));

                    SendMessageToRemoteStudentForRefreshAttendanceThread sendMessageToRemoteThread;
                    sendMessageToRemoteThread = new SendMessageToRemoteStudentForRefreshAttendanceThread(TO_ALL_STUDENTS, targetPeerId, message, commandType);
                    executorService1.execute(sendMessageToRemoteThread);
                }else{
                    // Every other remote message keeps the caller's original target id, not the
                    // relay id, so the relaying peer gets the final recipient along with it.
                    SendMessageToRemoteThread sendMessageToRemoteThread;
                    sendMessageToRemoteThread = new SendMessageToRemoteThread(target, targetPeerId, message, commandType);
                    executorService1.execute(sendMessageToRemoteThread);
                }


            }
        }
    }
    /**
     * Skips the routing table and control mode and queues a remote send straight to the given id
     * as TO_YOU with COMMAND_TYPE_TO_SERVERSOCKET.
     */
    public static void SendMuteMessageToStudent(int StudentId, String message){

                SendMessageToRemoteThread sendMessageToRemoteThread;
                sendMessageToRemoteThread = new SendMessageToRemoteThread(TO_YOU, Integer.toString(StudentId), message, COMMAND_TYPE_TO_SERVERSOCKET);
                executorService1.execute(sendMessageToRemoteThread);

    }


    public static void sendAudioMessageToStudents() {
        ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
        for (String key : keySet) {
            ParticipantConnection participantConnection = participantConnections.get(key);
            if(participantConnection.getIp().equals("0.0.0.0")){
                if (participantConnection != null && (participantConnection.getParticipantType() == PARTICIPANT_TYPE_STUDENT) && !(HomeScreen.mStudents.get(Integer.parseInt(key)).getMuteStataus())) {
                    SendMuteMessageToStudent(Integer.parseInt(key), "Mute@@3");
                }
            }

        }

    }

    /**
     * Same selection as sendAudioMessageToStudents but with no mute check. The message is queued
     * as TO_ALL directly, with no routing-table lookup.
     */
    public static void SendVideoMessageToStudent(String message) {
        ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
        for (String key : keySet) {
            ParticipantConnection participantConnection = participantConnections.get(key);
            if(participantConnection.getIp().equals("0.0.0.0")){
                if (participantConnection != null && (participantConnection.getParticipantType() == PARTICIPANT_TYPE_STUDENT)) {
                        SendMessageToRemoteThread sendMessageToRemoteThread;
                        sendMessageToRemoteThread = new SendMessageToRemoteThread(TO_ALL, key, message, COMMAND_TYPE_TO_SERVERSOCKET);
                        executorService1.execute(sendMessageToRemoteThread);
                    }
                }
            }


    }


    /**
     * Loops over participantConnections rather than routingTable and filters to students.
     * sendMessageToParticipantLocal then drops any that are not locally connected, so only local
     * students are reached, whatever the control mode.
     */
    public static void sendMessageToAllStudentsLocal(String message, int commandType) {
        ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
        for (String key : keySet) {
            ParticipantConnection participantConnection = participantConnections.get(key);
            if (participantConnection != null && (participantConnection.getParticipantType() == PARTICIPANT_TYPE_STUDENT)) {
                sendMessageToParticipantLocal(key, message, commandType);
            }
        }
    }

    /**
     * Includes remote teachers as well as students, and all of them get the TO_ALL_STUDENTS
     * target.
     */
    public static void sendMessageToAllStudentsRemote(String message, int commandType) {
        ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
        for (String key : keySet) {
            if (key.equals(routingTable.get(key))) {
                ParticipantConnection participantConnection = participantConnections.get(key);
                if (participantConnection != null && participantConnection.isRemotelyConnected()) {
                    sendMessageToParticipantRemote(TO_ALL_STUDENTS, key, message, commandType);
                }
            }
        }
    }

    /**
     * Only direct remote students, addressed with TO_ALL.
     */
    public static void sendMessageToAllRemoteStudent(String message, int commandType) {
        ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
        for (String key : keySet) {
            if (key.equals(routingTable.get(key))) {
                ParticipantConnection participantConnection = participantConnections.get(key);
                if (participantConnection != null && participantConnection.isRemotelyConnected() && participantConnection.getParticipantType() == PARTICIPANT_TYPE_STUDENT) {
                    sendMessageToParticipantRemote(TO_ALL, key, message, commandType);
                }
            }
        }
    }

    /**
     * Every direct remote peer of any type, addressed with TO_ALL.
     */
    public static void sendMessageToAllRemote(String message, int commandType) {
        ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
        for (String key : keySet) {
            if (key.equals(routingTable.get(key))) {
                ParticipantConnection participantConnection = participantConnections.get(key);
                if (participantConnection != null && participantConnection.isRemotelyConnected()) {
                    sendMessageToParticipantRemote(TO_ALL, key, message, commandType);
                }
            }
        }
    }

    /**
     * Looks the peer up by its own id without going through routingTable. It does nothing for an
     * unknown id, a remote peer, or a command type other than the two local transports.
     */
    public static void sendMessageToParticipantLocal(String targetPeer, String message, int commandType) {
        ParticipantConnection participantConnection = participantConnections.get(targetPeer);
        if (participantConnection != null && participantConnection.isLocallyConnected()) {
            if (commandType == COMMAND_TYPE_TO_SERVERSOCKET) {
                SendMessageThread sendMessageThread = new SendMessageThread(participantConnection.getIp(), message);
                executorService1.execute(sendMessageThread);
            } else if (commandType == COMMAND_TYPE_WHITEBOARD_SYNC_DATA) {
                WhiteBoardConnectionThread whiteBoardConnectionThread = new WhiteBoardConnectionThread(participantConnection.getIp(), message);
                executorService1.execute(whiteBoardConnectionThread);
            }
        }
    }


    /**
     * Needs no participantConnections entry; the raw ip is handed to a new SendMessageThread.
     */
    public static void sendMessageToLocalParticipantWithIp(String ip, String message) {
        SendMessageThread sendMessageThread = new SendMessageThread(ip, message);
        executorService1.execute(sendMessageThread);
    }

    /**
     * No lookup or route check: the target id and command go to the remote send thread exactly as
     * given.
     */
    public static void sendMessageToParticipantRemote(int target, String targetPeer, String message, int commandType) {
        SendMessageToRemoteThread sendMessageToRemoteThread;
        sendMessageToRemoteThread = new SendMessageToRemoteThread(target, targetPeer, message, commandType);
        executorService1.execute(sendMessageToRemoteThread);
    }

    public static void sendFileToSelectiveStudents(String url, String buffer, int contentTypeSelected, String id) {

        // In LOCAL_CONTROL neither outer branch matches, so this method sends nothing and posts no
        // notice.
        if (controlMode == GLOBAL_CONTROL) {
            if (contentTypeSelected == FILE_TYPE_BOOK_MULTIMEDIA) { // Books
                try {
                    JSONObject jsonObject = new JSONObject(buffer);
                    jsonObject = jsonObject.getJSONObject("content_data");
                    // The filename value is discarded, but getString throws JSONException when the
                    // key is missing, so a buffer without content_filename ends in the catch and
                    // nothing is sent.
                    jsonObject.getString("content_filename");
                    String contentId = jsonObject.getString("content_id");

                    String msgContent = "content_id@@" + contentId;
                    // The book reference goes only to the given id, as TO_SPECIFIC.
                    SendMessageToRemoteThread sendMessageToRemoteThread = new SendMessageToRemoteThread(TO_SPECIFIC, id, msgContent, COMMAND_TYPE_TO_SERVERSOCKET);
                    executorService1.execute(sendMessageToRemoteThread);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (contentTypeSelected == FILE_TYPE_EXAM_ZIP) { // Exams
                Log.d("FILE Transfer", "PATH:-" + url);

                // The exam branch loops over routingTable keys and picks the self-routed ones that
                // are remotely connected.
                ArrayList<String> keySet = new ArrayList<>(routingTable.keySet());
                for (String key : keySet) {
                    if (key.equals(routingTable.get(key))) {
                        ParticipantConnection participantConnection = participantConnections.get(key);
                        if (participantConnection != null && participantConnection.isRemotelyConnected() && participantConnection.isRemotelyConnected()) {
                            // The zip name is announced before the transfer starts, as "examZip"
                            // plus this device's portal user id plus ".zip"; for user 42 that is
                            // examZip42.zip.
                            sendMessageToParticipantRemote(3, key, "examZip" + HomeScreen.portalUserId + ".zip", COMMAND_TYPE_EXAM_ZIP_STARTED);
                            RemoteZipTransferThread remoteZipTransferThread = new RemoteZipTransferThread(key, url);

                            // An earlier transfer to the same key is told to terminate before the
                            // new one takes its slot in runningThreads, so the map holds one
                            // transfer per peer.
                            if (runningThreads.containsKey(key)) {
                                CustomRunnable customRunnable = runningThreads.get(key);
                                if (customRunnable != null) {
                                    customRunnable.terminate();
                                }
                            }
                            runningThreads.put(key, remoteZipTransferThread);
                            executorService2.execute(remoteZipTransferThread);
                        }
                    }
                }
            }
        }else if(controlMode == NO_CONTROL){
            //show message to teacher "You don't have control, please request"
            Message m = new Message();
            m.what = COMMAND_TYPE_EXAM_PUSH;
            m.obj = "You don't have control, please request";
            if(HomeScreen.mTaskHandler != null) {
                HomeScreen.mTaskHandler.sendMessage (m);
            }
        }

    }

    public static void sendFileToAllRemote(String url, String buffer, int contentTypeSelected) {

        if (controlMode == GLOBAL_CONTROL) {
            // Same JSON checks as in sendFileToSelectiveStudents. Here every direct remote peer,
            // teacher or student, gets the same content_id message with TO_ALL_STUDENTS.
            if (contentTypeSelected == FILE_TYPE_BOOK_MULTIMEDIA) { // Books
                try {
                    JSONObject jsonObject = new JSONObject(buffer);
                    jsonObject = jsonObject.getJSONObject("content_data");
                    jsonObject.getString("content_filename");
                    String contentId = jsonObject.getString("content_id");

                    ArrayList<String> keySet = new ArrayList<>(participantConnections.keySet());
                    for (String key : keySet) {
                        if (key.equals(routingTable.get(key))) {
                            ParticipantConnection participantConnection = participantConnections.get(key);
                            if (participantConnection != null && participantConnection.isRemotelyConnected()) {
                                if (participantConnection.getParticipantType() == PARTICIPANT_TYPE_TEACHER) {
                                    String msgContent = "content_id@@" + contentId;
                                    SendMessageToRemoteThread sendMessageToRemoteThread = new SendMessageToRemoteThread(TO_ALL_STUDENTS, key, msgContent, COMMAND_TYPE_TO_SERVERSOCKET);
                                    executorService1.execute(sendMessageToRemoteThread);
                                } else {
                                    String msgContent = "content_id@@" + contentId;
                                    SendMessageToRemoteThread sendMessageToRemoteThread = new SendMessageToRemoteThread(TO_ALL_STUDENTS, key, msgContent, COMMAND_TYPE_TO_SERVERSOCKET);
                                    executorService1.execute(sendMessageToRemoteThread);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (contentTypeSelected == FILE_TYPE_EXAM_ZIP) { // Exams
                Log.d("FILE Transfer", "PATH:-" + url);

                // Same exam zip flow as in sendFileToSelectiveStudents: announce, stop any earlier
                // transfer for the key, record, then queue on the three-thread pool.
                ArrayList<String> keySet = new ArrayList<>(routingTable.keySet());
                for (String key : keySet) {
                    if (key.equals(routingTable.get(key))) {
                        ParticipantConnection participantConnection = participantConnections.get(key);
                        if (participantConnection != null && participantConnection.isRemotelyConnected() && participantConnection.isRemotelyConnected()) {
                            sendMessageToParticipantRemote(3, key, "examZip" + HomeScreen.portalUserId + ".zip", COMMAND_TYPE_EXAM_ZIP_STARTED);
                            RemoteZipTransferThread remoteZipTransferThread = new RemoteZipTransferThread(key, url);

                            if (runningThreads.containsKey(key)) {
                                CustomRunnable customRunnable = runningThreads.get(key);
                                if (customRunnable != null) {
                                    customRunnable.terminate();
                                }
                            }
                            runningThreads.put(key, remoteZipTransferThread);
                            executorService2.execute(remoteZipTransferThread);
                        }
                    }
                }
            }
        }else if(controlMode == NO_CONTROL){
            //show message to teacher "You don't have control, please request"
            Message m = new Message();
            m.what = COMMAND_TYPE_EXAM_PUSH;
            m.obj = "You don't have control, please request";
            if(HomeScreen.mTaskHandler != null) {
                HomeScreen.mTaskHandler.sendMessage (m);
            }
        }

    }

    /**
     * newParticipants is a comma-separated list of ids reachable through currentParticipantId. For
     * example, "11,12,7" from teacher 7 adds 11→7 and 12→7 and skips 7 itself. The total goes up
     * only for ids not already in the table, and an existing entry is overwritten to point at the
     * reporting teacher.
     */
    public static void processAndAddToRoutingTable(String newParticipants, String currentParticipantId) {
        if (!newParticipants.equals("")) {
            String[] participants = newParticipants.split(",");
            for (int i = 0; i < participants.length; i++) {
                if (!participants[i].equals(currentParticipantId)) {  // Just shouldn't be the current participant
                    if (!routingTable.containsKey(participants[i])) {
                        totalNoConnectedStudents++;
                    }

                    routingTable.put(participants[i], currentParticipantId);
                    //Set student table for each remote student connected and make existing ones present
                    String portalUserId = participants[i];

                    String mStudentId = Utilities.getStudentIdForPortalUserId(portalUserId);
                    Utilities.makePresentAutomatic(mStudentId);
                    Utilities.setIpForStudent(mStudentId, "0.0.0.0");
                }
            }
        }

        // handler in AttendanceActivity listen here if teacher on attendance activity
        ActivityManager mngr = (ActivityManager) HomeScreen.context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the most recent task and sends the refresh only when its class
        // name is in the attendance package. An empty list still gets here and triggers the
        // refresh.
        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(1);
        ComponentName componentInfo = taskList.get(0).topActivity;

        if (componentInfo.getClassName().startsWith("com.ralvatix.one.teacher.attendance")) {
            if (AttendanceActivity.handler != null) {
                AttendanceActivity.handler.sendEmptyMessage(AttendanceActivity.TaskHandler.REFRESH_ATTENDENCE);
            }
        }
    }

    /**
     * First drops every route that goes through currentParticipantId, keeping the relay's own
     * entry and this device's id, then adds the new list as processAndAddToRoutingTable does.
     */
    public static void refreshProcessAndAddToRoutingTable(String newParticipants, String currentParticipantId) {

        HashMap<String, String> tempRoutingTable = new HashMap<>();
        ArrayList<String> keySet = new ArrayList<>(routingTable.keySet());
        for (String key : keySet) {
            if (!key.equals(currentParticipantId) && !key.equals(HomeScreen.portalUserId)) {
                // Example: with {5→7, 6→7, 7→7, 8→8}, a refresh from 7 with "5,9" drops 5 and 6
                // (total -2, both absent), then adds 5 and 9 back (+2). The net count is
                // unchanged, 6 stays absent, and 5 and 9 are present.
                if (routingTable.get(key).equals(currentParticipantId)) {
                    totalNoConnectedStudents--;
                    String mStudentId = Utilities.getStudentIdForPortalUserId(key);
                    if (mStudentId != null) {
                        Utilities.makeAbsentAutomatic(mStudentId);
                    }
                } else {
                    tempRoutingTable.put(key, routingTable.get(key));
                }
            } else {
                tempRoutingTable.put(key, routingTable.get(key));
            }
        }
        // routingTable now refers to a new map, so any caller still holding the old reference
        // keeps seeing the old routes.
        routingTable = tempRoutingTable;

        if (!newParticipants.equals("")) {
            String[] participants = newParticipants.split(",");
            for (int i = 0; i < participants.length; i++) {
                if (!participants[i].equals(currentParticipantId)) {  // Just shouldn't be the current participant
                    if (!routingTable.containsKey(participants[i])) {
                        totalNoConnectedStudents++;
                    }
                    routingTable.put(participants[i], currentParticipantId);

                    //Set student table for each remote student connected and make existing ones present
                    String portalUserId = participants[i];
                    String mStudentId = Utilities.getStudentIdForPortalUserId(portalUserId);
                    Utilities.makePresentAutomatic(mStudentId);
                    Utilities.setIpForStudent(mStudentId, "0.0.0.0");
                }
            }
        }

        //handler in AttendanceActivity listen here if teacher on attendance activity
        ActivityManager mngr = (ActivityManager) HomeScreen.context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(1);
        ComponentName componentInfo = taskList.get(0).topActivity;
        if (componentInfo.getClassName().startsWith("com.ralvatix.one.teacher.attendance")) {

            if (AttendanceActivity.handler != null) {
                AttendanceActivity.handler.sendEmptyMessage(AttendanceActivity.TaskHandler.REFRESH_ATTENDENCE);
            }
        }
    }

    /*
     * Forwards the newly entered participants list to the local students
     */
    public static void forwardTheListToLocalStudents(String newParticipant, int commandType) {
        // The text is "newParticipants:" plus this device's id, a colon, and the list. It goes
        // only to local students.
        sendMessageToAllStudentsLocal("newParticipants:" + HomeScreen.portalUserId + ":" + newParticipant, commandType);
    }

    /**
     * This method is used to disconnect the peer from the session when the code is positive
     */
    public static void disconnectFromSession(int code) {
        // A code of zero or less leaves the session untouched.
        if (code > 0) {
            // The leave notice goes out first, while the client still has its peers; then each
            // route is removed through removeParticipant.
            sendDisconnectMessageToAll(code);

            disposePeerConnections();

            RtcService.clearRemoteVideoTracks();
            // The counters and convenor ids are reset outright instead of trusting the decrements
            // above, and both maps are cleared to drop anything removeParticipant left behind.
            totalNoConnectedStudents = 0;
            locallyConnectedStudentSize = 0;

            convenorId = "0";
            initialConvenorId = "0";

            participantConnections.clear();
            routingTable.clear();
        }
    }

    /**
     * This method is used to remove every participant in the routing table
     */
    private static void disposePeerConnections() {
        // Keys are copied because removeParticipant changes routingTable. An id already dropped
        // along with its teacher is not in participantConnections or routingTable, so calling
        // removeParticipant on it changes nothing.
        ArrayList<String> keySet = new ArrayList<>(routingTable.keySet());
        for (String key : keySet) {
            removeParticipant(key);
        }
    }

    /**
     * This method is used to dispose the particular participant's peer connection
     */
    private static void disposePeerConnection(String portalUserId) {
        // Does nothing for an id without a connection entry.
        if (participantConnections.containsKey(portalUserId)) {
            participantConnections.get(portalUserId).disposePeer();
        }
    }

    /**
     * This method is used to send the disconnect message to all the connected peers
     */
    private static void sendDisconnectMessageToAll(int code) {
        // Does nothing when no WebRtcClient instance exists.
        WebRtcClient webRtcClient = WebRtcClient.getInstance();
        if (webRtcClient != null) {
            webRtcClient.sendLeaveMessageToAll(code);
        }
    }

    public static void connectToNewSession() {
        // Defaults to local control with this device as convenor and no initial convenor. Session
        // user type "C" raises this to global control and sends the initial convenor before the
        // current convenor.
        controlMode = LOCAL_CONTROL;
        convenorId = "" + HomeScreen.portalUserId;
        initialConvenorId = "0";

        if (HomeScreen.sessionUserType.equals("C")) {
            initialConvenorId = "" + HomeScreen.portalUserId;
            controlMode = GLOBAL_CONTROL;
            broadcastInitialConvenorId("" + HomeScreen.portalUserId);
            broadcastConvenorId("" + HomeScreen.portalUserId);
        }
        // The control change is signalled for both outcomes, before the video source restarts and
        // the new session begins.
        onControlChange();
        WebRtcClient webRtcClient = WebRtcClient.getInstance();
        if (webRtcClient != null) {
            webRtcClient.restartVideoSource();
            webRtcClient.connectToNewSession();
        }
    }

    /**
     * Wraps any JSON payload in a "BROADCAST" send. With no client instance the message is
     * dropped, and a JSONException is only printed.
     */
    public static void broadcastMessageThroughSS(JSONObject message) {
        WebRtcClient webRtcClient = WebRtcClient.getInstance();
        if (webRtcClient != null) {
            try {
                //pass empty string as socketId as we are sending message to all
                webRtcClient.sendMessage("", "BROADCAST", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tells the home screen that control changed and has the client switch its local stream; each
     * step is skipped when its target is null.
     */
    public static void onControlChange(){
        if(HomeScreen.mTaskHandler != null){
            HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.CONTROL_CHANGED);
        }
        WebRtcClient webRtcClient = WebRtcClient.getInstance();
        if(webRtcClient != null) {
            webRtcClient.changeLocalStream();
        }
    }

    /**
     * Loops over routingTable keys instead of participantConnections. Relayed ids have no
     * connection and drop out at the null check, so only students that are in both maps and
     * locally connected get the message.
     */
    public static void sendMessageToAllStudentsLocal2(String message, int commandType) {
        ArrayList<String> keySet = new ArrayList<>(routingTable.keySet());
        for (String key : keySet) {
            ParticipantConnection participantConnection = participantConnections.get(key);
            if (participantConnection != null && (participantConnection.getParticipantType() == PARTICIPANT_TYPE_STUDENT)) {
                sendMessageToParticipantLocal(key, message, commandType);
            }
        }
    }


    /**
     * This method is used to send the currently connected local students list to all the other teachers
     */
    public static void broadcastLocallyConnectedStudentsInfoThroughSS() {
        // ArrayList.toString gives "[11, 12]", and stripping brackets and spaces turns it into
        // "11,12", the comma format processAndAddToRoutingTable splits.
        String localStudentUserIdsStr = localStudentUserIds.toString().replace("[", "").replace("]", "").replace(" ", "");
        JSONObject object = new JSONObject();
        try {
            object.put("type", "localStudentList");
            object.put("message", localStudentUserIdsStr);
            broadcastMessageThroughSS(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to send the refreshed local students list to all the other teachers
     */
    public static void broadcastRefreshLocallyConnectedStudentsInfoThroughSS() {
        // Same list format as the method above, sent under the "localStudentRefreshedList" type.
        String localStudentUserIdsStr = localStudentUserIds.toString().replace("[", "").replace("]", "").replace(" ", "");
        JSONObject object = new JSONObject();
        try {
            object.put("type", "localStudentRefreshedList");
            object.put("message", localStudentUserIdsStr);
            broadcastMessageThroughSS(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to send the currently connected local student to all the other teachers
     */
    public static void broadcastLocallyConnectedStudentsInfoThroughSS(String portalUserId) {
        // Sends a single id under the same "localStudentList" type that the full-list broadcast
        // uses.
        JSONObject object = new JSONObject();
        try {
            object.put("type", "localStudentList");
            object.put("message", portalUserId);
            broadcastMessageThroughSS(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to send the currently connected local students list to the specified teacher
     */
    public static void sendLocallyConnectedStudentsInfoThroughSS(String portalUserId) {
        // Nothing is sent when the teacher is unknown, no client exists, or no local students are
        // connected. The message goes only to that teacher's socketId.
        if (participantConnections.containsKey(portalUserId)) {
            ParticipantConnection participantConnection = participantConnections.get(portalUserId);
            WebRtcClient webRtcClient = WebRtcClient.getInstance();
            if (webRtcClient != null && localStudentUserIds.size() > 0) {
                String localStudentUserIdsStr = localStudentUserIds.toString().replace("[", "").replace("]", "").replace(" ", "");
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "localStudentList");
                    object.put("message", localStudentUserIdsStr);

                    webRtcClient.sendMessage(participantConnection.socketId, "localStudentList", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * This method is used to broadcast the convenor id to all connected teachers
     */
    public static void broadcastConvenorId(String convenorId) {
        // The parameter shadows the static field, and it is the parameter's value that is
        // broadcast to teachers and then sent to local students.
        JSONObject object = new JSONObject();
        try {
            object.put("type", "convenorId");
            object.put("message", convenorId);

            broadcastMessageThroughSS(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //send convenor id to the local students
        sendMessageToAllStudentsLocal("CONVENOR:"+convenorId, COMMAND_TYPE_TO_SERVERSOCKET);
    }

    /**
     * This method is used to send the current convenor id to specified user id
     */
    public static void sendConvenorId(String portalUserId, String convenorId) {
        // Goes out through sendMessageThroughSS, so it does nothing if the user has no entry in
        // participantConnections.
        JSONObject object = new JSONObject();
        try {
            object.put("type", "convenorId");
            object.put("message", RTCUtilities.convenorId);

            sendMessageThroughSS(portalUserId, "convenorId", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to send the initial convenor to specified user id
     */
    public static void sendInitialConvenorId(String portalUserId, String initialConvenorId) {
        // Same delivery as sendConvenorId, under the "initialConvenorId" type.
        JSONObject object = new JSONObject();
        try {
            object.put("type", "initialConvenorId");
            object.put("message", initialConvenorId);

            sendMessageThroughSS(portalUserId, "initialConvenorId", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to broadcast the initial convenor to all connected teachers
     */
    public static void broadcastInitialConvenorId(String initialConvenorId) {
        // Goes to every teacher through the signaling broadcast; local students are not told.
        JSONObject object = new JSONObject();
        try {
            object.put("type", "initialConvenorId");
            object.put("message", initialConvenorId);

            broadcastMessageThroughSS(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to broadcast the disconnected local student portal id to all other teachers
     */
    public static void broadcastLocallyDisconnectedParticipantId(String lostPortalUserId) {
        // Sent under the "leave" type with the lost student's id as the message.
        JSONObject object = new JSONObject();
        try {
            object.put("type", "leave");
            object.put("message", lostPortalUserId);
            broadcastMessageThroughSS(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Addresses a single peer by the socketId stored on its connection. It does nothing if the id
     * is unknown or no client exists.
     */
    private static void sendMessageThroughSS(String portalUserId, String type, JSONObject message) {
        if (participantConnections.containsKey(portalUserId)) {
            ParticipantConnection participantConnection = participantConnections.get(portalUserId);
            WebRtcClient webRtcClient = WebRtcClient.getInstance();
            if (webRtcClient != null) {
                try {
                    webRtcClient.sendMessage(participantConnection.socketId, type, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins the map's values with the "@|@|" separator. A HashMap does not fix its iteration
     * order, so {a→"3", b→"9"} can give either "3@|@|9" or "9@|@|3".
     */
    static String getSelectedStudentIds(HashMap<String, String> ids) {
        String renString = "";
        for (Map.Entry<String, String> map_entry : ids.entrySet()) {
            String entry_value = map_entry.getValue();

            if (renString.equals("")) {
                renString += entry_value;
            } else {
                renString += "@|@|" + entry_value;
            }
        }
        return renString;
    }

    /**
     * The result has the same size and order as the input, with one database lookup per student
     * id.
     */
    public static ArrayList<String> getPortalUserIdFromStudentId(ArrayList<String> studentIds) {
        ArrayList<String> participantIdsList = new ArrayList<>();
        for (int i = 0; i < studentIds.size(); i++) {
            participantIdsList.add(HomeScreen.masterDB.getPortalUserIdForStudentId(studentIds.get(i)));
        }
        return participantIdsList;
    }

    /**
     * Tries a TCP connection to the address and port and returns true only if it opens; an unknown
     * host or any IOException returns false. The connect blocks while holding the class lock that
     * sendMessageToParticipant also uses.
     */
    public static synchronized boolean isStudentPresentLocally(String address, int localServerSocketPort) {
        boolean connection_status = false;
        Socket incoming_connection_socket = null;
        try {
            InetAddress addr = InetAddress.getByName(address);
            incoming_connection_socket = new Socket(addr, localServerSocketPort);
            connection_status = true;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return connection_status;
        } catch (IOException e) {
            e.printStackTrace();
            return connection_status;
        }
        try {
            Log.i("isStudentPresentLocally", " Master SendMessageThread - connection shutdown");
            // The socket was only a probe, so it is closed right after a successful connect. A
            // failure to close is printed and does not change the result.
            incoming_connection_socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connection_status;
    }

}
