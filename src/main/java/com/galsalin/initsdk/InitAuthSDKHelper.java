package com.galsalin.initsdk;

import android.content.Context;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;

/**
 * Starts the Zoom SDK for the app and reports the result to the caller's callback.
 */
public class InitAuthSDKHelper {
    /**
     * The app's SDK token and the Zoom web domain; the token is a placeholder to fill in.
     */
    private static final String SDK_JWT_TOKEN = "ZOOM_SDK_JWT_TOKEN", WEB_DOMAIN = "zoom.us";
    private static InitAuthSDKHelper instance;

    public static synchronized InitAuthSDKHelper getInstance() {
        if (instance == null) {
            instance = new InitAuthSDKHelper();
        }
        return instance;
    }

    /**
     * An SDK already started is reported as success (0) at once, so each new caller still gets
     * its callback.
     */
    public void initSDK(Context context, InitAuthSDKCallback callback) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK.isInitialized()) {
            callback.onZoomSDKInitializeResult(0, 0);
            return;
        }
        ZoomSDKInitParams initParams = new ZoomSDKInitParams();
        initParams.jwtToken = SDK_JWT_TOKEN;
        initParams.domain = WEB_DOMAIN;
        zoomSDK.initialize(context, callback, initParams);
    }
}
