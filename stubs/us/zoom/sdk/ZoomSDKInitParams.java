// Stand-in for the Zoom Android SDK's ZoomSDKInitParams.
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String jwtToken;
    public String domain;
}
