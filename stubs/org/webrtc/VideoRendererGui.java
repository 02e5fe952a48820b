// Stand-in for WebRTC's VideoRendererGui: no GL drawing; setView runs its callback once the surface is attached.
package org.webrtc;

import android.opengl.GLSurfaceView;

public class VideoRendererGui {

    public static void setView(GLSurfaceView surface, Runnable eglContextReadyCallback) {
        surface.post(eglContextReadyCallback);
    }

    public static VideoRenderer.Callbacks create(int x, int y, int width, int height,
            RendererCommon.ScalingType scalingType, boolean mirror) {
        return new VideoRenderer.Callbacks() {
        };
    }

    public static void update(VideoRenderer.Callbacks renderer, int x, int y, int width, int height,
            RendererCommon.ScalingType scalingType, boolean mirror) {
    }
}
