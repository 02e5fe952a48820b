// Stand-in for WebRTC's VideoRenderer: wraps the callbacks that frames would go to.
package org.webrtc;

public class VideoRenderer {

    public interface Callbacks {
    }

    final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
