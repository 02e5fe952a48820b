// Stand-in for the Zoom Android SDK's CustomizedNotificationData: the stand-in shows no in-meeting notification, so the ids go unused.
package us.zoom.sdk;

public class CustomizedNotificationData {

    public void setLargeIconId(int id) {
    }

    public void setSmallIconId(int id) {
    }

    public void setSmallIconForLorLaterId(int id) {
    }

    public void setContentTitleId(int id) {
    }

    public void setContentTextId(int id) {
    }
}
