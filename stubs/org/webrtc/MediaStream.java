// Stand-in for WebRTC's MediaStream: a holder of video and audio tracks.
package org.webrtc;

import java.util.LinkedList;

public class MediaStream {
    public final LinkedList<VideoTrack> videoTracks = new LinkedList<>();
    public final LinkedList<AudioTrack> audioTracks = new LinkedList<>();

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }
}
