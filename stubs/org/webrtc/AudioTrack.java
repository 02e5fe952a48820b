// Stand-in for WebRTC's AudioTrack: keeps its enabled flag; no sound flows.
package org.webrtc;

public class AudioTrack {
    private boolean enabled = true;

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
