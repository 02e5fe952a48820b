// Stand-in for WebRTC's VideoTrack: keeps its renderers; no frames flow.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    private final List<VideoRenderer> renderers = new ArrayList<>();

    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
    }

    public void removeRenderer(VideoRenderer renderer) {
        renderers.remove(renderer);
    }

    /**
     * Ignores enable and returns true; in WebRTC it sets whether the track is enabled.
     */
    public boolean setEnabled(boolean enable) {
        return true;
    }

    public void dispose() {
        renderers.clear();
    }
}
