// Stand-in for the Zoom Android SDK's ZoomSDK: initialize reports its result to the listener; no Zoom service is reached.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class ZoomSDK {
    private static ZoomSDK instance;

    private final MeetingService meetingService = new MeetingService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private boolean initialized;

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    // Succeeds (0) when given a context and a web domain; 1 is the SDK's "invalid arguments" code.
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        final int result = context == null || params == null || TextUtils.isEmpty(params.domain) ? 1 : 0;
        initialized = result == 0;
        new Handler(Looper.getMainLooper()).post(() -> listener.onZoomSDKInitializeResult(result, result));
    }

    public boolean isInitialized() {
        return initialized;
    }

    public MeetingService getMeetingService() {
        return initialized ? meetingService : null;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return initialized ? meetingSettingsHelper : null;
    }
}
