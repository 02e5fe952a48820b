// Stand-in for the Zoom Android SDK's StartMeetingOptions: the stand-in meeting takes no options.
package us.zoom.sdk;

public class StartMeetingOptions {
}
