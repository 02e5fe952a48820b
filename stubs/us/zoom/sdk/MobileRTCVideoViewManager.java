// Stand-in for the Zoom Android SDK's MobileRTCVideoViewManager: keeps the video units added to its view; none shows video.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class MobileRTCVideoViewManager {
    private final List<MobileRTCVideoUnitRenderInfo> activeUnits = new ArrayList<>();

    MobileRTCVideoViewManager() {
    }

    public boolean addActiveVideoUnit(MobileRTCVideoUnitRenderInfo renderInfo) {
        return activeUnits.add(renderInfo);
    }
}
