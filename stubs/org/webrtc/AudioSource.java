// Stand-in for WebRTC's AudioSource: records nothing.
package org.webrtc;

public class AudioSource {
}
