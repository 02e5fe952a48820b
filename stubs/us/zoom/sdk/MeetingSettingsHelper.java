// Stand-in for the Zoom Android SDK's MeetingSettingsHelper: keeps the custom-UI switch; the other settings have nothing to act on.
package us.zoom.sdk;

public class MeetingSettingsHelper {
    private boolean customizedMeetingUIEnabled;

    MeetingSettingsHelper() {
    }

    public void setCustomizedMeetingUIEnabled(boolean enabled) {
        customizedMeetingUIEnabled = enabled;
    }

    public boolean isCustomizedMeetingUIEnabled() {
        return customizedMeetingUIEnabled;
    }

    public void setAutoConnectVoIPWhenJoinMeeting(boolean enabled) {
    }

    public void enable720p(boolean enabled) {
    }

    public void enableShowMyMeetingElapseTime(boolean enabled) {
    }

    public void setCustomizedNotificationData(CustomizedNotificationData data, InMeetingNotificationHandle handle) {
    }
}
