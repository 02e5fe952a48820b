// Stand-in for WebRTC's VideoCapturer: opens no camera.
package org.webrtc;

public class VideoCapturer {
}
