/*
 * Opens a Socket.IO connection to a signalling server when constructed, sends JSON requests over
 * the "createMessage" event, and reacts to server events through listeners in MessageHandler.
 * Incoming "createMessage" payloads are dispatched on their "type" field. A "command" payload runs
 * on an executor. "studentList", "NEWID" and "NEWID_WITH_ZOOMID" payloads add or re-add entries in
 * RTCUtilities' shared participant maps through addParticipant, and "DISCONNECT" removes an entry
 * and notifies HomeScreen's handler. The "id" event stores this socket's id and registers the user
 * and session with the server. The send methods use client, which is set only by the constructor.
 */
package com.ralvatix.one.master.socket.connection;

import android.os.Message;
import android.text.TextUtils;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.rtc.ParticipantConnection;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.rtc.WebRtcClient;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.Utilities;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.orhanobut.logger.Logger;

import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketIoClass {
  public Socket client;
  public String mySocketId = "";

  /**
   * Read only inside connectToSignallingServer, so changing it after construction does not affect
   * the socket already created.
   */
  public String host = "https://signalling.example:2087";

  public SocketIoClass() {
    // client stays null when IO.socket rejects the host URI.
    client = connectToSignallingServer();
  }

  private Socket connectToSignallingServer() {
    Socket mSocket = null;

    MessageHandler messageHandler = new MessageHandler();
    try {

      // Every listener is registered before connect() so that events arriving as soon as the
      // connection opens, such as "id", reach a handler.
      mSocket = IO.socket(host);
      mSocket.on("id", messageHandler.onId);
      mSocket.on("createMessage", messageHandler.onMessage);
      mSocket.on("updateChat", messageHandler.onUpdateChat);
      mSocket.on("leave", messageHandler.onLeave);
      mSocket.on("broadcast", messageHandler.onBroadcast);
      mSocket.on(Socket.EVENT_DISCONNECT, messageHandler.onDisconnect);

      mSocket.connect();


    } catch (URISyntaxException e) {
      e.printStackTrace();
    }
    return mSocket;
  }


  /**
   * Any exception thrown by emit is caught here and the message is dropped, so callers get no
   * signal of failure. This includes the exception from a null client.
   */
  public void sendMessage(JSONObject message) throws JSONException {
    try {
      client.emit("createMessage", message);
    } catch (Exception e) {

    }
  }

  // Sends this user's zoom id for the current meeting to the server
  public void updateZoomUserDetails(String zoomId) {
    JSONObject requestBody = new JSONObject();
    try {
      requestBody.put("type", "insert_zoom_participants");
      JSONObject innerMsgbody = new JSONObject();
      innerMsgbody.put("user_id", HomeScreen.portalUserId);
      innerMsgbody.put("session_id", HomeScreen.sessionId);
      innerMsgbody.put("meeting_id", HomeScreen.zoomMeetingId);
      innerMsgbody.put("uuid", "");
      innerMsgbody.put("zoom_id", zoomId);
      requestBody.put("message", innerMsgbody);
      sendMessage(requestBody);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * message must be a JSON object string whose "toId" is itself a string holding a JSON array. For
   * example {"toId":"[\"12\",\"15\"]"} gives toId ["12","15"], and the whole parsed object is sent
   * as "command". A missing or unparseable toId throws JSONException, and nothing is sent.
   */
  public void sendMessageToStudents(String message) {
    JSONObject body = new JSONObject();
    try {
      JSONObject jMsg = new JSONObject(message);
      body.put("toId", new JSONArray(jMsg.getString("toId")));
      body.put("command", jMsg);
      body.put("type", "command");
      JSONObject innerMsgbody = new JSONObject();
      innerMsgbody.put("user_id", HomeScreen.portalUserId);
      innerMsgbody.put("session_id", HomeScreen.sessionId);
      body.put("message", innerMsgbody);
      sendMessage(body);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }


  /**
   * One instance is created per connection attempt, and its listeners reach the outer fields and
   * methods (mySocketId, sendMessage, addParticipant).
   */
  private class MessageHandler {

    public Emitter.Listener onMessage = new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        JSONObject msgBody = null;
        try {
          msgBody = (JSONObject) args[0];
          Logger.d("socketMsg : - " + msgBody.toString());
          String type = msgBody.getString("type");
          if (type.equals("command")) {
            // The command string is handed to MultipleSocketServer and run on executorService1
            // rather than on the socket's event thread.
            MultipleSocketServer multipleSocketServer = new MultipleSocketServer(((HomeScreen) HomeScreen.context), msgBody.getString("command"));
            RTCUtilities.executorService1.execute(multipleSocketServer);
          } else if (type.equals("studentList")) {
            // For each entry, this user is skipped and an unknown id is added. A known id is kept
            // only when it is locally connected, its IP equals the message's top-level "ip", and
            // the reachability check passes. In every other case it is removed and added again.
            JSONArray arr = msgBody.getJSONArray("user_details");
            for (int i = 0; i < arr.length(); i++) {
              JSONObject student = arr.getJSONObject(i);
              String stuId = student.getString("userId");
              if (stuId.equals(WebRtcClient.myUserId)) {
                continue;
              }
              if (!RTCUtilities.participantConnections.containsKey(stuId)) {
                addParticipant(student);
              } else {
                ParticipantConnection conn = RTCUtilities.participantConnections.get(stuId);
                if (conn.isLocallyConnected()) { //for students connected locally
                  // "ip" is read from the list message, not from the student entry. If it is
                  // absent, the JSONException ends processing of all remaining students.
                  if (conn.getIp().equals(msgBody.getString("ip"))) {
                    //confirming the student is still reachable locally
                    boolean isStudentPresentLocally = RTCUtilities.isStudentPresentLocally(conn.getIp(), 1999);
                    if (isStudentPresentLocally) {
                      continue;
                    }
                  }
                }
                //otherwise the participant is removed and added again
                RTCUtilities.removeParticipant(stuId);
                addParticipant(student);
              }
            }
          } else {
            // Every other type needs "userId" and "sessionId". A userId that is not an integer
            // throws NumberFormatException in the database lookup, and the message is dropped by
            // the catch below.
            String stuId = msgBody.getString("userId");

            String sessionId = msgBody.getString("sessionId");
            String stuType = HomeScreen.masterDB.getSessionUserGetailsAccordingToUserID(Integer.parseInt(stuId));
            if (stuType != null) {
              //ignore users of the same type when that type is "C"
              if (stuType.equals(WebRtcClient.currentSessionUserType) && WebRtcClient.currentSessionUserType.equals("C")) {
                return;
              }
            }
            // Messages for any session other than the current one are ignored.
            if (sessionId.equals(WebRtcClient.currentSessionId)) {
              // NEWID_WITH_ZOOMID always replaces an existing connection for that id.
              if (type.equals("NEWID_WITH_ZOOMID")) {
                if (!stuId.equals(WebRtcClient.myUserId)) {
                  if (RTCUtilities.participantConnections.containsKey(stuId)) {
                    RTCUtilities.removeParticipant(stuId);
                  }
                  addParticipant(msgBody);
                }
              } else if (type.equals("NEWID")) {
                if (!stuId.equals(WebRtcClient.myUserId)) {
                  if (!RTCUtilities.participantConnections.containsKey(stuId)) {
                    addParticipant(msgBody);
                  } else {
                    ParticipantConnection conn = RTCUtilities.participantConnections.get(stuId);
                    if (conn.isLocallyConnected()) { //for students connected locally
                      if (conn.getIp().equals(msgBody.getString("ip"))) {
                        //confirming the student is still reachable locally
                        boolean isStudentPresentLocally = RTCUtilities.isStudentPresentLocally(conn.getIp(), 1999);
                        if (isStudentPresentLocally) {
                          return;
                        }
                      }
                    }
                  }
                }
              } else if (type.equals("DISCONNECT")) {
                // mStudents is keyed by Integer, so the id is converted. The toast needs a known
                // student, the list refresh needs only a handler, and the participant is removed
                // even when the handler is null.
                Student leavingStudent = HomeScreen.mStudents.get(Integer.valueOf(stuId));
                if (HomeScreen.mTaskHandler != null) {
                  if (leavingStudent != null) {
                    Message message = new Message();
                    message.obj = leavingStudent.getStudentName() + " has left the session";
                    message.what = HomeScreen.TaskHandler.TOAST_MSG;
                    HomeScreen.mTaskHandler.sendMessage(message);
                  }
                  HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.REFRESH_SESSION_LIST);
                }
                RTCUtilities.removeParticipant(stuId);
              }
            }
          }
        } catch (JSONException | NumberFormatException e) {
          Logger.d(e.getMessage());
          e.printStackTrace();
        }
      }
    };

    public Emitter.Listener onId = new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        // Stored before registering, so mySocketId holds the latest value the server sent.
        mySocketId = (String) args[0];

        JSONObject body = new JSONObject();
        try {
          body.put("type", "insert_userid");
          JSONObject innerMsgbody = new JSONObject();
          innerMsgbody.put("user_id", HomeScreen.portalUserId);
          innerMsgbody.put("session_id", HomeScreen.sessionId);
          body.put("message", innerMsgbody);
          sendMessage(body);
        } catch (JSONException e) {
          e.printStackTrace();
        }

      }
    };

    public Emitter.Listener onUpdateChat = new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        String chatMessage = (String) args[0];
      }
    };

    public Emitter.Listener onLeave = new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        JSONObject s = (JSONObject) args[0];
      }
    };

    public Emitter.Listener onBroadcast = new Emitter.Listener() {

      @Override
      public void call(Object... args) {
        JSONObject s = (JSONObject) args[0];
      }
    };

    public Emitter.Listener onDisconnect = new Emitter.Listener() {
      @Override
      public void call(Object... args) {

        Message message = new Message();
      }
    };

  }

  /**
   * Does nothing when construction left client null or when the socket is already disconnected.
   */
  public void disconnectSocket() {
    if (client != null) {
      if (client.connected()) {
        client.disconnect();
      }
    }
  }

  /**
   * Registers the participant in participantConnections and routingTable under its own id,
   * increments both counters, marks the student present and muted, and asks HomeScreen to refresh.
   * Every field read that can throw comes before the first map write, so on JSONException nothing
   * is registered and null is returned. The counters rise on every call, including re-adds.
   */
  private ParticipantConnection addParticipant(JSONObject student) {
    ParticipantConnection mParticipantConn = null;
    String userId = null;
    try {
      userId = student.getString("userId");
      String userName = student.getString("name");
      String userType = student.getString("sessionId");
      long zoomUserId = -1;
      // zoomUserId stays -1 unless the field is present, non-empty and not the text "null". For
      // example "null" gives -1 and "4512" gives 4512.
      if (student.has("zoomUserId") && !TextUtils.isEmpty(student.getString("zoomUserId")) && !student.getString("zoomUserId").equalsIgnoreCase("null"))
        zoomUserId = student.getLong("zoomUserId");

      mParticipantConn = new ParticipantConnection("0.0.0.0", userId, userName, userType, RTCUtilities.PARTICIPANT_TYPE_STUDENT, 2, true, zoomUserId);
      RTCUtilities.participantConnections.put(userId, mParticipantConn);
      RTCUtilities.routingTable.put(userId, userId);

      ++HomeScreen.mPresenteesCount;
      ++RTCUtilities.totalNoConnectedStudents;
      Utilities.makePresentAutomatic("" + userId);
      Utilities.setIpForStudent("" + userId, "0.0.0.0");
      Utilities.makeMuteStudent(true, userId);

      if (HomeScreen.mTaskHandler != null) {
        HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.REFRESH_SESSION_LIST);
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return mParticipantConn;
  }

}
