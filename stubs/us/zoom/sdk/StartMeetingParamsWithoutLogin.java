// Stand-in for the Zoom Android SDK's StartMeetingParamsWithoutLogin.
package us.zoom.sdk;

public class StartMeetingParamsWithoutLogin {
    public String meetingNo;
    public String userId;
    public int userType;
    public String displayName;
    public String zoomAccessToken;
}
