// Stand-in for WebRTC's VideoSource: stop and restart only switch its running flag.
package org.webrtc;

public class VideoSource {
    private boolean running = true;

    public void stop() {
        running = false;
    }

    public void restart() {
        running = true;
    }
}
