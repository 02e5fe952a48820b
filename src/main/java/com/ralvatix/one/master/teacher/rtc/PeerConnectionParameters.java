package com.ralvatix.one.master.teacher.rtc;

/**
 * WebRTC call settings chosen by RtcService. WebRtcClient applies the video settings; loopback,
 * bitrates, codecs and overuse detection are left to the library's defaults.
 */
public class PeerConnectionParameters {
    public final boolean videoCallEnabled;
    public final int videoWidth, videoHeight, videoFps;
    public final boolean videoCodecHwAcceleration;

    public PeerConnectionParameters(boolean videoCallEnabled, boolean loopback, int videoWidth, int videoHeight, int videoFps,
                                    int videoStartBitrate, String videoCodec, boolean videoCodecHwAcceleration,
                                    int audioStartBitrate, String audioCodec, boolean cpuOveruseDetection) {
        this.videoCallEnabled = videoCallEnabled;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoFps = videoFps;
        this.videoCodecHwAcceleration = videoCodecHwAcceleration;
    }
}
