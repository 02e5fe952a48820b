package com.galsalin.initsdk.inmeetingfunction.zoommeetingui;

import us.zoom.sdk.StartMeetingOptions;

public class ZoomMeetingUISettingHelper {
    /**
     * One shared set of options, so whatever is set on it applies to every meeting started.
     */
    private static final StartMeetingOptions meetingOptions = new StartMeetingOptions();

    public static StartMeetingOptions getStartMeetingOptions() {
        return meetingOptions;
    }
}
