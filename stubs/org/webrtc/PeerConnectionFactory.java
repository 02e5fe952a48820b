// Stand-in for WebRTC's PeerConnectionFactory: loads no native code and makes stand-in peer connections, streams, sources and tracks.
package org.webrtc;

import java.util.List;

public class PeerConnectionFactory {

    /**
     * Initializes nothing and always returns true.
     */
    public static boolean initializeAndroidGlobals(Object context, boolean initializeAudio, boolean initializeVideo,
            boolean videoCodecHwAcceleration) {
        return true;
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, MediaConstraints constraints,
            PeerConnection.Observer observer) {
        // The ICE servers and constraints are ignored.
        return new PeerConnection(observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream();
    }

    public VideoSource createVideoSource(VideoCapturer capturer, MediaConstraints constraints) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack();
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack();
    }
}
