// Stand-in for WebRTC's CameraEnumerationAndroid: names the front camera as the library does; asks no hardware.
package org.webrtc;

public class CameraEnumerationAndroid {
    public static String getNameOfFrontFacingDevice() {
        return "Camera 1, Facing front, Orientation 270";
    }
}
