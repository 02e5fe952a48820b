/*
 * Tests the live classroom over WebRTC: the teacher's RtcService joins a signalling server running
 * in this JVM, and Remote plays a remote participant that answers the teacher's offer and talks
 * over a data channel. startSession logs in, starts the first session in class and runs the
 * service by hand. The tests then exchange commands through Remote and check the static
 * RTCUtilities tables, screens, toasts, the school server's request log and what a local
 * StudentDevice receives. The signalling server is started before each test and stopped after it,
 * and the static control mode, the sockets and the session are reset because they outlive a test.
 */
package com.ralvatix.one.master.teacher.rtc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.ralvatix.one.master.teacher.AppTest;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvatix.one.master.teacher.CallingNotificationActivity;
import com.ralvatix.one.master.teacher.ControlRequestActivity;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.LoginActivity;
import com.ralvatix.one.master.teacher.LoginTest;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.fcm.MyFirebaseMessagingService;
import com.ralvatix.one.master.utility.ParamDefaults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import standin.SchoolServer;
import standin.SignallingServer;
import standin.StudentDevice;

/** Job 19: the WebRTC classroom with a remote participant (a second peer in this JVM, met through the signalling stand-in). */
public class RtcSessionTest extends AppTest {

    /**
     * Set by logIn, directly or through startSession.
     */
    HomeScreen home;
    /**
     * Stays null in tests that create no remote participant.
     */
    Remote remote;

    /** A remote student's app: joins the room, answers the teacher's offer, and keeps what arrives on its data channels (binary chunks joined in zip). */
    static class Remote implements PeerConnection.Observer, SdpObserver, DataChannel.Observer {
        final String userId;
        final Socket socket;
        final List<String> received = new ArrayList<>();
        /**
         * Binary payloads appended in arrival order.
         */
        final ByteArrayOutputStream zip = new ByteArrayOutputStream();
        PeerConnection pc;
        DataChannel channel;
        /**
         * Sender of the offer, and so the target of the answer.
         */
        String teacher;

        Remote(String userId) throws Exception {
            this.userId = userId;
            IO.Options own = new IO.Options();
            // forceNew gives this socket its own connection rather than one cached for the same
            // address, which the teacher's service in this JVM also uses.
            own.forceNew = true;
            socket = IO.socket("https://signalling.example:2087", own);
            // Only offers are acted on; other signalling messages are ignored.
            socket.on("message", args -> {
                JSONObject m = (JSONObject) args[0];
                if (m.optString("type").equals("offer")) {
                    teacher = m.optString("from");
                    // No ICE servers are given, and pc stays null until an offer arrives.
                    pc = new PeerConnectionFactory().createPeerConnection(new ArrayList<>(), new MediaConstraints(), this);
                    pc.setRemoteDescription(this, new SessionDescription(SessionDescription.Type.OFFER, m.optJSONObject("payload").optString("sdp")));
                    // The created answer comes back in onCreateSuccess, which signals it to the
                    // teacher.
                    pc.createAnswer(this, new MediaConstraints());
                }
            });
            socket.connect();
            // Joins room "android_test", the room startSession waits for the teacher to enter.
            socket.emit("readyToStream", new JSONObject().put("room", "android_test").put("userId", userId));
            // An init message with an empty recipient and no payload.
            signal("", "init", null);
        }

        void signal(String to, String type, JSONObject payload) throws Exception {
            socket.emit("message", new JSONObject().put("to", to).put("type", type).put("payload", payload).put("userId", userId).put("name", "Meera Iyer"));
        }

        void send(String command) throws Exception {
            // Addressed to 0 with commandType 1000 and sent as text, not binary; channel must
            // already be set, so tests first wait for it.
            JSONObject json = new JSONObject().put("from", userId).put("to", 0).put("commandType", 1000).put("command", command);
            channel.send(new DataChannel.Buffer(ByteBuffer.wrap(json.toString().getBytes()), false));
        }

        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            try {
                signal(teacher, "answer", new JSONObject().put("sdp", sdp.description));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onDataChannel(DataChannel dc) {
            // Every channel is observed, so anything arriving lands in received or zip; only
            // "channel1" is kept for sending.
            dc.registerObserver(this);
            if (dc.label().equals("channel1"))
                channel = dc;
        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {
            // Copies out the buffer's remaining bytes.
            byte[] bytes = new byte[buffer.data.remaining()];
            buffer.data.get(bytes);
            // Binary chunks are joined in order; text is stored under the lock that tests also
            // hold while reading, since this callback runs on another thread.
            if (buffer.binary)
                zip.write(bytes, 0, bytes.length);
            else synchronized (received) {
                received.add(new String(bytes));
            }
        }

        /**
         * The remaining callbacks are not needed here.
         */
        public void onSetSuccess() {}
        public void onCreateFailure(String error) {}
        public void onSetFailure(String error) {}
        public void onSignalingChange(PeerConnection.SignalingState state) {}
        public void onIceConnectionChange(PeerConnection.IceConnectionState state) {}
        public void onIceConnectionReceivingChange(boolean receiving) {}
        public void onIceGatheringChange(PeerConnection.IceGatheringState state) {}
        public void onIceCandidate(IceCandidate candidate) {}
        public void onRenegotiationNeeded() {}
        public void onAddStream(MediaStream stream) {}
        public void onBufferedAmountChange(long previousAmount) {}
        public void onStateChange() {}
    }

    @Before
    public void startSignalling() throws Exception {
        // Port 2087 matches the address Remote connects to.
        SignallingServer.start(2087);
    }

    @After
    public void stop() {
        // controlMode is static and one test sets global control, so it is reset for the next
        // test.
        RTCUtilities.controlMode = RTCUtilities.LOCAL_CONTROL;
        if (remote != null)
            remote.socket.disconnect();
        if (home != null) {
            home.disconnectSession(null);
            home.disconnect();
        }
        SignallingServer.stop();
    }

    /** Logs in through the form. */
    void logIn() throws Exception {
        LoginActivity login = LoginTest.signIn("anita.rao@school.test", "anita123");
        home = follow(login, HomeScreen.class);
    }

    /** Starts the first session in class and runs the WebRTC service it starts, as Android would. */
    void startSession() throws Exception {
        if (home == null)
            logIn();
        // The first tile of the session grid is bound by hand and its start-in-class button
        // clicked.
        RecyclerView grid = home.findViewById(R.id.gv_sessions);
        RecyclerView.ViewHolder tile = grid.getAdapter().createViewHolder(grid, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter()).bindViewHolder(tile, 0);
        tile.itemView.findViewById(R.id.btn_start_inclass).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] rtc = new Intent[1];
        waitFor(() -> {
            // Drains started services until RtcService's start is found; the other starts are
            // dropped.
            for (Intent started; rtc[0] == null && (started = shadowOf(home).getNextStartedService()) != null; )
                if (started.getComponent().getClassName().equals(RtcService.class.getName()))
                    rtc[0] = started;
            return rtc[0] != null;
        });
        // Robolectric only records the start, so the service is created and started here.
        Robolectric.buildService(RtcService.class, rtc[0]).create().startCommand(0, 1);
        // User "3" is the teacher, the same id seen in ControlReject:3 and in the call test's
        // staff id.
        waitFor(() -> SignallingServer.clients.values().stream().anyMatch(c -> c.user.equals("3") && c.room.equals("android_test")));
    }

    @Test
    public void remoteStudentJoinsAndControlRequestIsDeclined() throws Exception {
        startSession();
        remote = new Remote("101");
        // The routing entry for 101 points to 101 itself, and the data channel is open.
        waitFor(() -> "101".equals(RTCUtilities.routingTable.get("101")) && remote.channel != null);
        assertTrue(RTCUtilities.participantConnections.get("101").isRemotelyConnected());
        // a student ("P") is typed as one and marked present
        assertEquals(RTCUtilities.PARTICIPANT_TYPE_STUDENT, RTCUtilities.participantConnections.get("101").participantType);
        assertTrue(HomeScreen.mStudents.get(101).isPresent());
        // Asks for control with its own id; the app opens ControlRequestActivity.
        remote.send("ControlRequest:101");
        ControlRequestActivity request = follow(home, ControlRequestActivity.class);
        // Declining sends ControlReject with the teacher's id back over the data channel.
        request.findViewById(R.id.noButton).performClick();
        waitFor(() -> {
            synchronized (remote.received) {
                return remote.received.stream().anyMatch(m -> m.contains("\"command\":\"ControlReject:3\""));
            }
        });
    }

    /** A push brings a call from another teacher: accepted with no session, it starts the session; then accepted and declined, each tells the server. */
    @Test
    public void incomingCallDeclinedThenAccepted() throws Exception {
        logIn();
        // Three pushes are answered with accept, accept, then decline; each waits for the call
        // screen to finish and session 1 to be set.
        for (int button : new int[]{R.id.accept_layout, R.id.accept_layout, R.id.decline_layout}) {
            RemoteMessage push = new RemoteMessage.Builder("3@fcm.googleapis.com").addData("message", "Join my class@3@7@1").build();
            // The push handler is called directly on a created service.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(push);
            CallingNotificationActivity call = follow(home, CallingNotificationActivity.class);
            call.findViewById(button).performClick();
            waitFor(() -> call.isFinishing() && HomeScreen.sessionId == 1);
        }
        // Exactly two server requests carry all of these fields.
        assertEquals(2, SchoolServer.requests.stream().filter(r -> r.contains("api/remote_connect_status")
                && r.contains("\"local_staff_user_id\":\"3\"") && r.contains("\"remote_staff_user_id\":\"7\"")
                && r.contains("\"session_id\":\"1\"") && r.contains("\"connect_status\":\"false\"")).count());
    }

    /** A remote teacher asks for a content: it is fetched from the server and offered to the local student. */
    @Test
    public void remoteContentRequestReachesLocalStudent() throws Exception {
        // A local student on the socket; it is closed in finally because the @After method does
        // not close it.
        StudentDevice device = new StudentDevice(102);
        try {
            startSession();
            // Waits for the device to be in session 1 and listed as a participant.
            waitFor(() -> device.session == 1 && RTCUtilities.participantConnections.containsKey("102"));
            remote = new Remote("101");
            waitFor(() -> remote.channel != null);
            remote.send("content_id@@1@@0");
            waitFor(() -> SchoolServer.requests.stream().anyMatch(r -> r.contains("get_content_details")));
            // the download hands the file on a second later
            waitFor(() -> {
                // Each poll advances the main looper 1 s, so the delayed hand-off runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return device.received().stream().anyMatch(m -> m.startsWith("filesharing") && m.contains("maths_grade8.pdf"));
            });
        } finally {
            device.close();
        }
    }

    /** A remote teacher asks for an exam while the school server cannot be reached: the teacher is told. */
    @Test
    public void remoteExamRequestThatFailsSaysSo() throws Exception {
        startSession();
        remote = new Remote("101");
        waitFor(() -> remote.channel != null);
        // The server is stopped before the request, so the exam fetch fails.
        SchoolServer.stop();
        remote.send("exam_id@@41@@0");
        waitFor(() -> "Error while downloading..".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An exam zip goes to the remote student in 64 KiB chunks; cut to the length announced after them, it is the zip. */
    @Test
    public void examZipReachesRemoteInChunks() throws Exception {
        startSession();
        remote = new Remote("101");
        waitFor(() -> remote.channel != null);
        // 150000 = 2 × 65536 + 18928, so the file needs three 64 KiB chunks.
        byte[] zip = new byte[150000];
        new Random().nextBytes(zip);
        File file = new File(ParamDefaults.QUESTION_DIRECTORY, "exam_user_3.zip");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), zip);
        // nothing in the app sends an exam zip to remote participants yet: this is the sender it has, in global control
        RTCUtilities.controlMode = RTCUtilities.GLOBAL_CONTROL;
        RTCUtilities.sendFileToAllRemote(file.getPath(), null, RTCUtilities.FILE_TYPE_EXAM_ZIP);
        waitFor(() -> {
            synchronized (remote.received) {
                // The announcement after the chunks carries the full length, 150000.
                return remote.received.stream().anyMatch(m -> m.contains("\"command\":\"exam_images_file_exist@@150000@@"));
            }
        });
        // Three full chunks arrive, 3 × 65536 = 196608 bytes, so only the first 150000 are the
        // file.
        assertEquals(3 * 65536, remote.zip.size());
        assertArrayEquals(zip, Arrays.copyOf(remote.zip.toByteArray(), 150000));
    }
}
