// Stand-in for WebRTC's DataChannel: open once its peer connection is linked to another in this JVM; send hands the buffer to the twin channel's observer.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {

    public static class Init {
        public boolean ordered = true;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    private final String label;
    private Observer observer;
    private boolean closed;
    DataChannel twin;

    DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public State state() {
        return closed ? State.CLOSED : twin == null ? State.CONNECTING : State.OPEN;
    }

    /**
     * Delivery happens at once on the caller's thread, straight to the twin's observer; the
     * library makes its callbacks on its own signalling thread.
     */
    public boolean send(Buffer buffer) {
        if (state() != State.OPEN) {
            return false;
        }
        if (twin.observer != null) {
            twin.observer.onMessage(buffer);
        }
        return true;
    }

    public void close() {
        if (!closed) {
            closed = true;
            notifyState();
            if (twin != null) {
                twin.close();
            }
        }
    }

    public void dispose() {
        close();
    }

    void notifyState() {
        if (observer != null) {
            observer.onStateChange();
        }
    }
}
