package com.ralvatix.one.master.teacher.rtc;

import android.app.Service;
import android.content.Intent;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.ralvatix.one.master.socket.connection.MultipleSocketServer;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * Joins this teacher to the current session's WebRTC mesh. Participants meet on the socket.io
 * signalling server: "readyToStream" puts this socket in the session's room, and each "message"
 * carries to (a socket id, or "" for everyone in the room), type, payload and the sender's userId
 * and name, to which the server adds from, the sender's socket id. Every remote participant gets
 * a Peer inside a ParticipantConnection keyed by its portal user id; commands then travel over
 * the peers' data channels.
 */
public class WebRtcClient {
    private static final String HOST = "https://signalling.example:2087";
    public static String myUserId = String.valueOf(HomeScreen.portalUserId), currentSessionId = "", currentSessionUserType = "";
    private static WebRtcClient instance;

    private final Service context;
    private final PeerConnectionParameters params;
    private final RTCListener listener;
    private final PeerConnectionFactory factory = new PeerConnectionFactory();
    private final List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    private final MediaConstraints constraints = new MediaConstraints();
    private final MyDataChannelObserver dcObserver = new MyDataChannelObserver();
    private final Socket client;
    private String room;
    private MediaStream localMS;
    private VideoCapturerAndroid videoCapturer;
    private VideoSource videoSource;
    private VideoTrack localVideoTrack;
    private AudioTrack localAudioTrack;

    /**
     * Callbacks to the service that shows the call.
     */
    public interface RTCListener {
        void onCallReady(String callId);

        void onStatusChanged(String newStatus);

        void updateChatBox(String message, String sender);

        void onLocalStream(MediaStream localStream);

        void onAddRemoteStream(MediaStream remoteStream, String remoteSessionId);

        void onRemoveRemoteStream(MediaStream stream, int participantId);

        void addLocalVideoTrackToGLSurface();

        void addRemoteVideoTracksToGLSurface();

        void removeRemoteVideoTracksFromGLSurface();

        void addVideoTrackToGLSurface(String remoteSessionId);

        void onCaptureFormatChange(int width, int height, int framerate);
    }

    private WebRtcClient(Service context, PeerConnectionParameters params, RTCListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
        iceServers.add(new PeerConnection.IceServer("stun:stun.l.google.com:19302"));
        try {
            client = IO.socket(HOST);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        // "id" brings this socket's id; the listener then opens the local stream and calls start.
        client.on("id", args -> listener.onCallReady((String) args[0]));
        client.on("message", args -> onSignal((JSONObject) args[0]));
        client.connect();
    }

    public static synchronized WebRtcClient getInstance(Service context, PeerConnectionParameters params, RTCListener listener) {
        if (instance == null) {
            instance = new WebRtcClient(context, params, listener);
        }
        return instance;
    }

    public static WebRtcClient getInstance() {
        return instance;
    }

    public void start(String room) {
        this.room = room;
        connectToNewSession();
    }

    /**
     * Joins the room of the current session and asks everyone already there to offer a connection.
     */
    public void connectToNewSession() {
        try {
            myUserId = String.valueOf(HomeScreen.portalUserId);
            JSONObject join = new JSONObject();
            join.put("room", room);
            join.put("sessionId", currentSessionId);
            join.put("userId", myUserId);
            client.emit("readyToStream", join);
            sendMessage("", "init", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendMessage(String to, String type, JSONObject payload) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("to", to);
        message.put("type", type);
        message.put("payload", payload);
        message.put("userId", myUserId);
        message.put("name", HomeScreen.teacher == null ? myUserId : HomeScreen.teacher.getFirstName() + " " + HomeScreen.teacher.getLastName());
        client.emit("message", message);
    }

    /**
     * Local students get the file over the LAN; remote participants get its content id to fetch.
     */
    public void sendFileToAll(String path, String query) {
        Utilities.sendFileToAll(context, path, query);
        RTCUtilities.sendFileToAllRemote(path, query, RTCUtilities.FILE_TYPE_BOOK_MULTIMEDIA);
    }

    /**
     * Tells everyone in the room that this teacher leaves; code is the session left.
     */
    public void sendLeaveMessageToAll(int code) {
        try {
            sendMessage("", "bye", new JSONObject().put("code", code));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the camera and leaves the signalling server; a later getInstance with a service
     * builds a new client.
     */
    public void disconnectFromSS() {
        stopVideoSource();
        client.disconnect();
        instance = null;
    }

    /**
     * Opens the front camera and the microphone once, then hands the local stream to the listener.
     */
    public void addLocalMediaStreamToGLSurface() {
        if (localMS == null) {
            localMS = factory.createLocalMediaStream("ARDAMS");
            if (params.videoCallEnabled) {
                videoCapturer = VideoCapturerAndroid.create(CameraEnumerationAndroid.getNameOfFrontFacingDevice(), null);
                videoSource = factory.createVideoSource(videoCapturer, constraints);
                changeCaptureFormat(params.videoWidth, params.videoHeight, params.videoFps);
                localVideoTrack = factory.createVideoTrack("ARDAMSv0", videoSource);
                localMS.addTrack(localVideoTrack);
            }
            localAudioTrack = factory.createAudioTrack("ARDAMSa0", factory.createAudioSource(constraints));
            localMS.addTrack(localAudioTrack);
        }
        listener.onLocalStream(localMS);
    }

    /**
     * This teacher's camera is not sent while another teacher holds the control.
     */
    public void changeLocalStream() {
        if (localVideoTrack != null) {
            localVideoTrack.setEnabled(RTCUtilities.controlMode != RTCUtilities.NO_CONTROL);
        }
    }

    public void restartVideoSource() {
        if (videoSource != null) {
            videoSource.restart();
        }
    }

    public void stopVideoSource() {
        if (videoSource != null) {
            videoSource.stop();
        }
    }

    public void changeCaptureFormat(int width, int height, int framerate) {
        if (videoCapturer != null) {
            videoCapturer.onOutputFormatRequest(width, height, framerate);
        }
    }

    public void setMute(boolean mute) {
        if (localAudioTrack != null) {
            localAudioTrack.setEnabled(!mute);
        }
    }

    private void onSignal(JSONObject data) {
        try {
            String from = data.getString("from"), type = data.getString("type"), userId = data.getString("userId");
            JSONObject payload = data.optJSONObject("payload");
            if (userId.equals(myUserId)) {
                return;
            }
            Peer peer = type.equals("init") || type.equals("offer") ? addPeer(from, userId, data.optString("name")) : findPeer(from);
            switch (type) {
                case "init":
                    peer.createDC();
                    peer.getPc().createOffer(peer, constraints);
                    break;
                case "offer":
                    peer.getPc().setRemoteDescription(peer, new SessionDescription(SessionDescription.Type.OFFER, payload.getString("sdp")));
                    peer.getPc().createAnswer(peer, constraints);
                    break;
                case "answer":
                    if (peer != null) {
                        peer.getPc().setRemoteDescription(peer, new SessionDescription(SessionDescription.Type.ANSWER, payload.getString("sdp")));
                    }
                    break;
                case "candidate":
                    if (peer != null) {
                        peer.getPc().addIceCandidate(new IceCandidate(payload.getString("id"), payload.getInt("label"), payload.getString("candidate")));
                    }
                    break;
                case "bye":
                    RTCUtilities.removeParticipant(userId);
                    break;
                default:
                    onSessionMessage(userId, payload.getString("type"), payload.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the participant a new Peer carrying the local stream, in place of any earlier one. A
     * participant with a session role other than a student's ("P") is a teacher and is told this
     * side's local students and convenor; a student is marked present.
     */
    private Peer addPeer(String socketId, String userId, String name) {
        String role = HomeScreen.masterDB.getSessionUserGetailsAccordingToUserID(Integer.parseInt(userId));
        boolean teacher = role != null && !role.equals("P");
        ParticipantConnection conn = RTCUtilities.participantConnections.get(userId);
        if (conn == null) {
            conn = new ParticipantConnection("0.0.0.0", userId, name, null,
                    teacher ? RTCUtilities.PARTICIPANT_TYPE_TEACHER : RTCUtilities.PARTICIPANT_TYPE_STUDENT, 2);
            RTCUtilities.participantConnections.put(userId, conn);
        }
        conn.disposePeer();
        conn.socketId = socketId;
        conn.peer = new Peer(iceServers, constraints, socketId, userId, factory, listener, dcObserver);
        if (localMS != null) {
            conn.peer.getPc().addStream(localMS);
        }
        if (teacher) {
            RTCUtilities.sendLocallyConnectedStudentsInfoThroughSS(userId);
            // A convenor only for its own local students does not announce itself.
            if (RTCUtilities.controlMode != RTCUtilities.LOCAL_CONTROL) {
                RTCUtilities.sendConvenorId(userId, RTCUtilities.convenorId);
            }
            if (!RTCUtilities.initialConvenorId.equals("0")) {
                RTCUtilities.sendInitialConvenorId(userId, RTCUtilities.initialConvenorId);
            }
        } else {
            String studentId = Utilities.getStudentIdForPortalUserId(userId);
            Utilities.makePresentAutomatic(studentId);
            Utilities.setIpForStudent(studentId, "0.0.0.0");
        }
        return conn.peer;
    }

    private Peer findPeer(String socketId) {
        for (ParticipantConnection conn : new ArrayList<>(RTCUtilities.participantConnections.values())) {
            if (socketId.equals(conn.socketId)) {
                return conn.peer;
            }
        }
        return null;
    }

    /**
     * Session bookkeeping another teacher sends through the signalling server (see RTCUtilities).
     */
    private void onSessionMessage(String userId, String type, String message) {
        switch (type) {
            case "localStudentList":
                RTCUtilities.processAndAddToRoutingTable(message, userId);
                RTCUtilities.forwardTheListToLocalStudents(message, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                break;
            case "localStudentRefreshedList":
                RTCUtilities.refreshProcessAndAddToRoutingTable(message, userId);
                break;
            case "convenorId":
                RTCUtilities.convenorId = message;
                RTCUtilities.controlMode = message.equals(myUserId) ? RTCUtilities.GLOBAL_CONTROL : RTCUtilities.NO_CONTROL;
                RTCUtilities.onControlChange();
                RTCUtilities.sendMessageToAllStudentsLocal("CONVENOR:" + message, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                break;
            case "initialConvenorId":
                RTCUtilities.initialConvenorId = message;
                break;
            case "leave":
                RTCUtilities.removeParticipant(message);
                break;
        }
    }

    /**
     * Takes what peers send on their data channels: MyJSONCommand text, and the binary chunks of
     * an exam zip between its start notice and its "exam_images_file_exist" notice.
     */
    public class MyDataChannelObserver implements DataChannel.Observer {
        private FileOutputStream incomingZip;

        @Override
        public void onBufferedAmountChange(long previousAmount) {
        }

        @Override
        public void onStateChange() {
        }

        @Override
        public synchronized void onMessage(DataChannel.Buffer buffer) {
            byte[] bytes = new byte[buffer.data.remaining()];
            buffer.data.get(bytes);
            try {
                if (buffer.binary) {
                    if (incomingZip != null) {
                        incomingZip.write(bytes);
                    }
                    return;
                }
                JSONObject json = new JSONObject(new String(bytes));
                String command = json.getString("command");
                if (json.getInt("commandType") == RTCUtilities.COMMAND_TYPE_EXAM_ZIP_STARTED) {
                    new File(ParamDefaults.QUESTION_DIRECTORY).mkdirs();
                    if (incomingZip != null) {
                        incomingZip.close();
                    }
                    incomingZip = new FileOutputStream(ParamDefaults.QUESTION_DIRECTORY + new File(command).getName());
                } else if (command.startsWith("exam_images_file_exist") && incomingZip != null) {
                    // Chunks go out whole, so the file is cut back to the announced length.
                    incomingZip.getChannel().truncate(Long.parseLong(command.split("@@")[1]));
                    incomingZip.close();
                    incomingZip = null;
                    HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.FILE_RECEIVED_FROM_RT);
                } else if (command.startsWith("content_id@@") || command.startsWith("exam_id@@")) {
                    // "exam_id@@E5@@21,22" fetches exam E5 for students 21 and 22; "0" stands for every student.
                    String[] parts = command.split("@@");
                    HomeScreen.mTaskHandler.obtainMessage(command.startsWith("exam") ? 229 : 228, parts[1] + "@@" + (parts.length > 2 ? parts[2] : "0")).sendToTarget();
                } else if (command.startsWith("ControlRequest")) {
                    context.sendBroadcast(new Intent(RTCUtilities.ACTION_MESSAGE_FROM_REMOTE).putExtra("message", command));
                } else {
                    RTCUtilities.executorService1.execute(new MultipleSocketServer((HomeScreen) HomeScreen.context, command));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
