// Stand-in for WebRTC's MediaConstraints: the stand-in connections take no constraints.
package org.webrtc;

public class MediaConstraints {
}
