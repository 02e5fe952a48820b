// Stand-in for the Zoom Android SDK's MobileRTCVideoUnitRenderInfo: a video unit's place and size, in percent of its view.
package us.zoom.sdk;

public class MobileRTCVideoUnitRenderInfo {
    public final int xPercent, yPercent, widthPercent, heightPercent;

    public MobileRTCVideoUnitRenderInfo(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
    }
}
