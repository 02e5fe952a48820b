// Stand-in for the Zoom Android SDK's ScheduledMeetingsListView: a plain ListView, as no account's meetings are fetched.
package com.zipow.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScheduledMeetingsListView extends ListView {
    public ScheduledMeetingsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
