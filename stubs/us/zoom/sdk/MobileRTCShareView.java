// Stand-in for the Zoom Android SDK's MobileRTCShareView: an empty frame, as nothing is shared.
package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MobileRTCShareView extends FrameLayout {
    public MobileRTCShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
