package com.ralvatix.one.master.teacher.rtc;

/**
 * One participant this teacher reaches directly, student or teacher. A participant on the local
 * network carries its device's IP address; a remote one carries "0.0.0.0" and, when it came
 * through WebRTC signalling, its signalling socket id and its Peer.
 */
public class ParticipantConnection {
    private final String ip, userId, name;
    public int participantType;
    public String socketId;
    Peer peer;

    /**
     * The session role text and the connection type are accepted as callers have them but not
     * kept; local or remote is told by the address.
     */
    public ParticipantConnection(String ip, String userId, String name, String userType, int participantType, int connectionType) {
        this.ip = ip;
        this.userId = userId;
        this.name = name;
        this.participantType = participantType;
    }

    /**
     * For participants that joined through the video meeting; the mute flag and meeting user id
     * are not kept.
     */
    public ParticipantConnection(String ip, String userId, String name, String userType, int participantType, int connectionType, boolean muted, long zoomUserId) {
        this(ip, userId, name, userType, participantType, connectionType);
    }

    public String getIp() {
        return ip;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public int getParticipantType() {
        return participantType;
    }

    public Peer getPeer() {
        return peer;
    }

    public boolean isLocallyConnected() {
        return !isRemotelyConnected();
    }

    public boolean isRemotelyConnected() {
        return "0.0.0.0".equals(ip);
    }

    /**
     * Closes the WebRTC connection, marked as manual first so the peer does not try to reconnect.
     */
    public void disposePeer() {
        if (peer != null) {
            peer.setDisconnectedManually(true);
            peer.disposePeerConnection();
            peer = null;
        }
    }
}
