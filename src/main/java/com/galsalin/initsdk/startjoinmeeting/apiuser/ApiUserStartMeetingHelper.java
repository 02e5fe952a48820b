package com.galsalin.initsdk.startjoinmeeting.apiuser;

import android.content.Context;

import com.galsalin.initsdk.inmeetingfunction.zoommeetingui.ZoomMeetingUISettingHelper;
import com.ralvatix.one.master.teacher.HomeScreen;

import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

/**
 * Starts a meeting as an API user: no Zoom login, the host is named by its Zoom user id and the
 * ZAK token fetched for it.
 */
public class ApiUserStartMeetingHelper {
    private static ApiUserStartMeetingHelper instance;

    public static synchronized ApiUserStartMeetingHelper getInstance() {
        if (instance == null) {
            instance = new ApiUserStartMeetingHelper();
        }
        return instance;
    }

    /**
     * Returns the SDK's MeetingError code, or -1 when the SDK is not started.
     */
    public int startMeetingWithNumber(Context context, String meetingNo, String userId, String zak) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized()) {
            return -1;
        }
        StartMeetingParamsWithoutLogin params = new StartMeetingParamsWithoutLogin();
        params.userId = userId;
        params.zoomAccessToken = zak;
        params.meetingNo = meetingNo;
        params.displayName = HomeScreen.teacher.getFirstName() + " " + HomeScreen.teacher.getLastName();
        return zoomSDK.getMeetingService().startMeetingWithParams(context, params, ZoomMeetingUISettingHelper.getStartMeetingOptions());
    }
}
