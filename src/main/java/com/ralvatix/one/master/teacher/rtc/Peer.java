/*
 * Wraps one WebRTC peer connection to a single remote user and acts as both its SDP observer and
 * its connection observer. Locally created descriptions and gathered ICE candidates are sent
 * through WebRtcClient's signaling to socketId. Data channels named "channel1" and "channel2"
 * share one observer. ICE state changes update the shared RTCUtilities tables and post messages to
 * the home screen handler. When the link drops or fails without a manual disconnect, the
 * participant is removed, the channels and connection are disposed, and reconnect asks for a fresh
 * start from the side with the higher user ID.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.util.Log;

import com.ralvatix.one.master.teacher.HomeScreen;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class Peer implements SdpObserver, PeerConnection.Observer {
    private PeerConnection pc;
    WebRtcClient.RTCListener listener;
    WebRtcClient.MyDataChannelObserver dcObserver;
    DataChannel dataChannel = null, dataChannel2 = null;
    /**
     * socketId addresses signaling messages; userId must parse as an integer, since the ICE
     * handling and reconnect call Integer.parseInt on it.
     */
    String socketId = null, userId = null;

    /**
     * Keeps only the last CHECKING or DISCONNECTED state; the FAILED branch reads it to skip a
     * second teardown when a DISCONNECTED state already handled the drop.
     */
    PeerConnection.IceConnectionState iceState = PeerConnection.IceConnectionState.CHECKING;
    /**
     * When true, DISCONNECTED and FAILED states neither remove the participant nor reconnect.
     */
    boolean isDisconnectedManually = false;

    public boolean isDisconnectedManually() {
        return isDisconnectedManually;
    }

    public void setDisconnectedManually(boolean disconnectedManually) {
        this.isDisconnectedManually = disconnectedManually;
    }

    /**
     * Creates the connection with this object as its observer, so ICE and data-channel callbacks
     * arrive here.
     */
    Peer(List<PeerConnection.IceServer> iceServers, MediaConstraints mediaConstraints, String socketId, String userId, PeerConnectionFactory factory, WebRtcClient.RTCListener listener, WebRtcClient.MyDataChannelObserver dataChannelObserver) {
        this.pc = factory.createPeerConnection(iceServers, mediaConstraints, this);
        this.listener = listener;
        this.socketId = socketId;
        this.userId = userId;
        this.dcObserver = dataChannelObserver;
    }

    public PeerConnection getPc() {
        return pc;
    }

    public void setPc(PeerConnection pc) {
        this.pc = pc;
    }

    public DataChannel getDataChannel() {
        return dataChannel;
    }

    public DataChannel getDataChannel2() {
        return dataChannel2;
    }

    public void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    public void onAddStream(MediaStream mediaStream) {
        listener.onStatusChanged("MediaStream added");
        listener.onAddRemoteStream(mediaStream, userId);
    }

    /**
     * Handles channels opened by the remote side: the label "channel2" fills dataChannel2, and any
     * other label replaces dataChannel; both get the shared observer.
     */
    @Override
    public void onDataChannel(DataChannel dc) {
        listener.onStatusChanged(dc.label() + " added");

        if (dc.label().equals("channel2")) {

            dataChannel2 = dc;
            dataChannel2.registerObserver(dcObserver);

        } else {
            dataChannel = dc;
            dataChannel.registerObserver(dcObserver);
        }
    }

    /**
     * Each local candidate is sent to socketId as a "candidate" message with keys label (the
     * m-line index), id (the mid) and candidate (the SDP line).
     */
    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        try {
            Log.d("IceCandidate", candidate.sdp);
            JSONObject payload = new JSONObject();
            payload.put("label", candidate.sdpMLineIndex);
            payload.put("id", candidate.sdpMid);
            payload.put("candidate", candidate.sdp);
            WebRtcClient.getInstance().sendMessage(socketId, "candidate", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onRemoveStream(MediaStream mediaStream) {

    }

    /**
     * The checks below run in order on the same state. CLOSED, CONNECTED/COMPLETED, and the
     * CONNECTED/DISCONNECTED/FAILED chain are tested separately, so CONNECTED passes through two
     * blocks.
     */
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        listener.onStatusChanged("ICE State:" + iceConnectionState.name());

        if (iceConnectionState == PeerConnection.IceConnectionState.CHECKING || iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
            iceState = iceConnectionState;
        }

        if (iceConnectionState == PeerConnection.IceConnectionState.CLOSED) {

            // A null user type skips these follow-ups; any type other than "P" posts message 237
            // after 3 seconds.
            String userUserType = HomeScreen.masterDB.getSessionUserGetailsAccordingToUserID(Integer.parseInt(userId));

            if (userUserType != null) {

                if (!userUserType.equals("P")) {

                    if (HomeScreen.mTaskHandler != null)
                        HomeScreen.mTaskHandler.sendEmptyMessageDelayed(237, 3000);

                }
            }

            if (HomeScreen.mTaskHandler != null)
                HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.Remote_Session_Icon_INVisible);
        }

        if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED || iceConnectionState == PeerConnection.IceConnectionState.COMPLETED) {

            String userUserType = HomeScreen.masterDB.getSessionUserGetailsAccordingToUserID(Integer.parseInt(userId));

            if (userUserType != null) {

                if (!userUserType.equals("P")) {

                    if (HomeScreen.mTaskHandler != null)
                        HomeScreen.mTaskHandler.sendEmptyMessageDelayed(237, 3000);

                }

                // When the remote user's type is "RC" and differs from this session's type, that
                // user becomes convenor and control resets to NO_CONTROL. The change is then
                // applied and broadcast.
                if (!userUserType.equals(WebRtcClient.currentSessionUserType)
                        && userUserType.equals("RC")) {

                    if (HomeScreen.mTaskHandler != null)
                        HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.Remote_Teacher_Connected);

                    RTCUtilities.convenorId = RTCUtilities.current_session_convener_id = userId;
                    RTCUtilities.controlMode = RTCUtilities.NO_CONTROL;
                    RTCUtilities.onControlChange();
                    RTCUtilities.broadcastConvenorId(userId);
                    RTCUtilities.onControlChange();
                }
            }
        }

        if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {

            // A participant entry must exist for userId. Type 2 is counted in
            // totalNoConnectedStudents once per user, because the routing-table check stops a
            // repeated CONNECTED from counting again.
            ParticipantConnection conn = RTCUtilities.participantConnections.get(userId);

            if (conn.participantType == 2) {
                if (!RTCUtilities.routingTable.containsKey(userId)) {
                    RTCUtilities.totalNoConnectedStudents++;
                    RTCUtilities.routingTable.put(userId, userId);
                }
            } else {
                RTCUtilities.routingTable.put(userId, userId);
            }

            if (HomeScreen.mTaskHandler != null) {
                if (RTCUtilities.participantConnections.size() > 0)
                    HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.Remote_Session_Icon_Visible);
            }
        } else if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {

            String userUserType = HomeScreen.masterDB.getSessionUserGetailsAccordingToUserID(Integer.parseInt(userId));

            if (userUserType != null) {
                if (!userUserType.equals("P")) {

                    if (HomeScreen.mTaskHandler != null)
                        HomeScreen.mTaskHandler.sendEmptyMessageDelayed(237, 3000);

                }
            }
            // An unplanned drop schedules a reconnect message for participant type 2 or 1 after 3
            // seconds. It then removes the participant, disposes the connection, and sends init if
            // this side's ID is higher.
            if (!isDisconnectedManually) {

                ParticipantConnection participantConnection = RTCUtilities.participantConnections.get(userId);

                if (participantConnection.participantType == 2) {

                    if (HomeScreen.mTaskHandler != null)
                        HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.RECONNECT_REMOTELY_Student, 3000);

                } else if (participantConnection.participantType == 1) {
                    if (HomeScreen.mTaskHandler != null) {
                        HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.RECONNECT_REMOTELY_Teacher, 3000);
                    }
                }

                RTCUtilities.removeParticipantAutomatic(userId);
                disposePeerConnection();
                reconnect();
            }
            // The session icon is hidden only when no participant connections remain.
            if (HomeScreen.mTaskHandler != null) {
                if (RTCUtilities.participantConnections.size() == 0)
                    HomeScreen.mTaskHandler.sendEmptyMessage(HomeScreen.TaskHandler.Remote_Session_Icon_INVisible);
            }
        } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {

            // Reconnects only if no DISCONNECTED state handled the drop first: CHECKING followed
            // by FAILED reconnects, while DISCONNECTED followed by FAILED does not.
            if (iceState != PeerConnection.IceConnectionState.DISCONNECTED && !isDisconnectedManually) {
                RTCUtilities.removeParticipantAutomatic(userId);
                disposePeerConnection();
                reconnect();
            }
        }
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {

    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {

    }

    /**
     * Sends the new description to socketId using its type ("offer" or "answer") as the message
     * name, then applies it locally; onSetSuccess or onSetFailure reports the outcome.
     */
    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("type", sdp.type.canonicalForm());
            payload.put("sdp", sdp.description);
            WebRtcClient.getInstance().sendMessage(socketId, sdp.type.canonicalForm(), payload);
            pc.setLocalDescription(Peer.this, sdp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetSuccess() {
        listener.onStatusChanged("SDP set successfully");
    }

    @Override
    public void onCreateFailure(String s) {
    }

    @Override
    public void onSetFailure(String s) {
        listener.onStatusChanged("couldn't set SDP successfully");
    }

    @Override
    public void onRenegotiationNeeded() {
    }


    /**
     * Closes and disposes both data channels, releases this user's video track through RtcService,
     * and closes the connection, leaving pc null. The createDC methods need a live pc, so they
     * must run before this.
     */
    public void disposePeerConnection() {

        if (dataChannel != null) {
            dataChannel.close();
            dataChannel.dispose();
            dataChannel = null;
        }

        if (dataChannel2 != null) {
            dataChannel2.close();
            dataChannel2.dispose();
            dataChannel2 = null;
        }

        RtcService.disposeVideoTrack(userId);

        if (pc != null) {
            pc.close();
            pc = null;
        }
    }

    /**
     * Example: with portalUserId 12 and userId "7", 12 > 7, so this side sends an "init" message
     * with no payload, while the peer whose ID is 7 sends nothing. A null WebRtcClient instance
     * skips the send.
     */
    public void reconnect() {

        // Only the side with the higher user id re-initiates the connection
        if (HomeScreen.portalUserId > Integer.parseInt(userId)) {
            WebRtcClient rtcClient = WebRtcClient.getInstance();

            if (rtcClient != null) {
                try {
                    rtcClient.sendMessage(socketId, "init", null);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates both channels locally: "channel1" with default settings and "channel2" with ordered
     * delivery, each registered with the shared observer.
     */
    public void createDC() {

        DataChannel.Init init = new DataChannel.Init();
        init.ordered = true;
        dataChannel = pc.createDataChannel("channel1", new DataChannel.Init());
        dataChannel2 = pc.createDataChannel("channel2", init);
        dataChannel.registerObserver(dcObserver);
        dataChannel2.registerObserver(dcObserver);
    }

    /**
     * Creates only "channel2", with ordered delivery, and registers the shared observer.
     */
    public void createDC2() {

        DataChannel.Init init = new DataChannel.Init();
        init.ordered = true;
        dataChannel2 = pc.createDataChannel("channel2", init);
        dataChannel2.registerObserver(dcObserver);
    }

    /**
     * Creates only "channel1", with default settings, and registers the shared observer.
     */
    public void createDC1() {
        dataChannel = pc.createDataChannel("channel1", new DataChannel.Init());
        dataChannel.registerObserver(dcObserver);
    }
}
