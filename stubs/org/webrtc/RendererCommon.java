// Stand-in for WebRTC's RendererCommon: the scaling types.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FILL }
}
