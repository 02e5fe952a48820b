// Stand-in for WebRTC's PeerConnection: no media or network; an offer and its answer link two connections made in this JVM, which then report CONNECTED and pair their data channels.
package org.webrtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No ICE candidates, signaling or gathering changes are ever reported: only onIceConnectionChange
 * and onDataChannel are called, on the caller's thread, unlike WebRTC, which gathers candidates
 * and reports them through onIceCandidate.
 */
public class PeerConnection {

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public static class IceServer {
        public final String uri;

        public IceServer(String uri) {
            this.uri = uri;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    // Descriptions this JVM handed out, by their text, so the other side can find their maker.
    private static final Map<String, PeerConnection> MADE = new HashMap<>();
    private static int count;

    private final Observer observer;
    private final List<DataChannel> channels = new ArrayList<>();
    private final List<MediaStream> localStreams = new ArrayList<>();
    private PeerConnection peer;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label);
        channels.add(channel);
        if (peer != null) {
            peer.mirror(channel);
        }
        return channel;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        describe(sdpObserver, SessionDescription.Type.OFFER);
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        describe(sdpObserver, SessionDescription.Type.ANSWER);
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        // The description is ignored and success is reported at once; no signaling state changes.
        sdpObserver.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        PeerConnection other;
        synchronized (MADE) {
            other = MADE.get(sdp.description);
        }
        sdpObserver.onSetSuccess();
        // The offerer taking the answer completes the handshake on both sides.
        if (sdp.type == SessionDescription.Type.ANSWER && other != null && !other.closed && peer == null) {
            peer = other;
            other.peer = this;
            for (PeerConnection side : new PeerConnection[] {this, other}) {
                for (DataChannel channel : side.channels) {
                    side.peer.mirror(channel);
                }
                side.observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            }
        }
    }

    // Kept as the local streams; the stand-in sends no media to the peer.
    public boolean addStream(MediaStream stream) {
        return !closed && localStreams.add(stream);
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        // The candidate is ignored; the result only says whether close has run.
        return !closed;
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        for (DataChannel channel : channels) {
            channel.close();
        }
        synchronized (MADE) {
            MADE.values().removeIf(pc -> pc == this);
        }
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
        if (peer != null && !peer.closed) {
            peer.observer.onIceConnectionChange(IceConnectionState.DISCONNECTED);
        }
    }

    private void describe(SdpObserver sdpObserver, SessionDescription.Type type) {
        SessionDescription sdp;
        synchronized (MADE) {
            sdp = new SessionDescription(type, "stand-in " + type.canonicalForm() + " " + ++count);
            MADE.put(sdp.description, this);
        }
        sdpObserver.onCreateSuccess(sdp);
    }

    private void mirror(DataChannel channel) {
        DataChannel twin = new DataChannel(channel.label());
        channel.twin = twin;
        twin.twin = channel;
        observer.onDataChannel(twin);
        channel.notifyState();
    }
}
