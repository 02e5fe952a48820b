// Stand-in for WebRTC's VideoCapturerAndroid: remembers the camera it names and the last requested output format; captures nothing.
package org.webrtc;

public class VideoCapturerAndroid extends VideoCapturer {

    public interface CameraEventsHandler {
    }

    private final String deviceName;
    private int width, height, framerate;

    private VideoCapturerAndroid(String deviceName) {
        this.deviceName = deviceName;
    }

    public static VideoCapturerAndroid create(String name, CameraEventsHandler eventsHandler) {
        return new VideoCapturerAndroid(name);
    }

    public void onOutputFormatRequest(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
    }
}
