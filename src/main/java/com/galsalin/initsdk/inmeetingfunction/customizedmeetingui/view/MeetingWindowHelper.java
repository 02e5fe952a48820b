package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.MyMeetingActivity;
import com.ralvatix.one.master.teacher.databinding.LayoutMeetingWindowBinding;

import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;

/**
 * Floats a small window with the meeting's active video over the app's screens while the
 * meeting runs behind them; a tap on it returns to the meeting. Drawing over other screens needs
 * the overlay permission: without it the user is sent to grant it, and the window appears as soon
 * as it is granted.
 */
public class MeetingWindowHelper {
    private static MeetingWindowHelper instance;
    private View windowView;
    private AppOpsManager appOps;
    private AppOpsManager.OnOpChangedListener overlayListener;

    public static synchronized MeetingWindowHelper getInstance() {
        if (instance == null) {
            instance = new MeetingWindowHelper();
        }
        return instance;
    }

    public void showMeetingWindow(final Activity activity) {
        if (windowView != null) {
            windowView.setVisibility(View.VISIBLE);
            return;
        }
        if (!Settings.canDrawOverlays(activity)) {
            if (overlayListener == null) {
                appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                overlayListener = (op, packageName) -> activity.runOnUiThread(() -> {
                    if (windowView == null && Settings.canDrawOverlays(activity)) {
                        showMeetingWindow(activity);
                    }
                });
                appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, activity.getPackageName(), overlayListener);
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
            }
            return;
        }
        final Context context = activity.getApplicationContext();
        LayoutMeetingWindowBinding binding = LayoutMeetingWindowBinding.inflate(LayoutInflater.from(context));
        binding.activeVideoView.getVideoViewManager().addActiveVideoUnit(new MobileRTCVideoUnitRenderInfo(0, 0, 100, 100));
        windowView = binding.getRoot();
        windowView.setOnClickListener(v -> {
            hiddenMeetingWindow(true);
            context.startActivity(new Intent(context, MyMeetingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        });
        // A 160 x 90 dp window in the top corner.
        float density = context.getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams((int) (160 * density), (int) (90 * density),
                Build.VERSION.SDK_INT < 26 ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(windowView, params);
    }

    /**
     * Hides the window, or with destroy removes it so the next show builds it again.
     */
    public void hiddenMeetingWindow(boolean destroy) {
        if (windowView == null) {
            return;
        }
        if (destroy) {
            ((WindowManager) windowView.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(windowView);
            windowView = null;
        } else {
            windowView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops waiting for the overlay permission.
     */
    public void removeOverlayListener() {
        if (overlayListener != null) {
            appOps.stopWatchingMode(overlayListener);
            overlayListener = null;
        }
    }
}
