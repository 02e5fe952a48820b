/*
 * Runs as a service that floats a draggable cursor image over other apps and sends its drag path
 * to every student through RTCUtilities. onCreate builds the overlay window and its touch
 * handling. Each touch gesture collects position records in strBuffer and sends them when the
 * finger lifts. The window manager, layout params and image view are static and shared with
 * updateStaffCursorViewLayout and VisibilityOnandOff, so those calls depend on onCreate having set
 * them.
 */
package com.ralvatix.one.master.cursor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;

public class SyncStaffCursor extends Service {

    public static SyncStaffCursor instance;
    private StringBuffer strBuffer;
    private static WindowManager.LayoutParams paramsF;
    private static WindowManager windowManager;
    static ImageView staffCursorImageView;
    private Path mPath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Both sides are 15% of HomeScreen.screenHeight, which makes the window square; a height
        // of 1080 gives 162 by 162 pixels.
        int maxWidth = (int) (HomeScreen.screenHeight * 0.15);
        int maxheight = (int) (HomeScreen.screenHeight * 0.15);

        int LAYOUT_FLAG;
        // Android 8.0 and later do not allow apps to use TYPE_PHONE for overlays and require
        // TYPE_APPLICATION_OVERLAY instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        } else {

            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        }


        // FLAG_NOT_FOCUSABLE leaves key input with the windows underneath, while the cursor window
        // still gets its touches.
        paramsF = new WindowManager.LayoutParams(maxWidth, maxheight,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner. The
        // cursor starts at 10% of the screen height on both axes, for example 108,108 when the
        // height is 1080.
        paramsF.gravity = Gravity.TOP | Gravity.LEFT;
        float width = getResources().getDimension(R.dimen.bottom_menu_hegiht_width_40);
        float density = getResources().getDisplayMetrics().density;
        float dpWidth = getResources().getDimension(R.dimen.bottom_menu_hegiht_width_40);

        paramsF.x = (int) (HomeScreen.screenHeight * 0.1);

        paramsF.y = (int) (HomeScreen.screenHeight * 0.1);

        LayoutInflater inflater = LayoutInflater.from(this);

        staffCursorImageView = new ImageView(this);
        staffCursorImageView.setPadding(20, 20, 20, 20);
        staffCursorImageView.setImageResource(R.drawable.cursor_icon);

        windowManager.addView(staffCursorImageView, paramsF);

        try {
            staffCursorImageView.setOnTouchListener(new View.OnTouchListener() {
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float x = event.getX();
                    float y = event.getY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Each gesture starts a new buffer holding the starting position,
                            // tagged 0.
                            strBuffer = new StringBuffer();
                            strBuffer.append("CURSOR#0@" + paramsF.x + "@" + paramsF.y + "#");
                            initialX = paramsF.x;
                            initialY = paramsF.y;
                            // Raw coordinates are relative to the screen, so the deltas stay
                            // correct while the view moves under the finger.
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // On release, the final position is recorded with tag 1 and the whole
                            // gesture is sent; the last move has already placed the view. A drag
                            // from 108,108 released at 150,160 sends
                            // "CURSOR#0@108@108#2@150@160#1@150@160#".
                            paramsF.x = initialX + (int) (event.getRawX() - initialTouchX);
                            paramsF.y = initialY + (int) (event.getRawY() - initialTouchY);
                            strBuffer.append("1@" + paramsF.x + "@" + paramsF.y + "#");
                            sendCommandToAll(strBuffer);
                            break;


                        // Each move repositions the window and appends the new position with tag
                        // 2, so long drags build long messages.
                        case MotionEvent.ACTION_MOVE:
                            paramsF.x = initialX + (int) (event.getRawX() - initialTouchX);
                            paramsF.y = initialY + (int) (event.getRawY() - initialTouchY);
                            windowManager.updateViewLayout(staffCursorImageView, paramsF);
                            strBuffer.append("2@" + paramsF.x + "@" + paramsF.y + "#");
                            break;
                    }
                    return false;
                }
            });

            // Adding a click listener makes the view clickable. Its own touch handling then
            // consumes ACTION_DOWN even though the touch listener returns false, so MOVE and UP
            // events keep arriving.
            staffCursorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * 0 hides the cursor with GONE and 1 shows it; any other value leaves visibility as it is.
     */
    public void VisibilityOnandOff(int status) {
        if (status == 0) {
            staffCursorImageView.setVisibility(View.GONE);
        } else if (status == 1) {
            staffCursorImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (SyncStaffCursor.staffCursorImageView != null)
            windowManager.removeView(staffCursorImageView);
    }

    /**
     * Moves the cursor to absolute pixel coordinates and drops any fractions. It is static, so it
     * can be called without the service instance, but it relies on onCreate having set the shared
     * fields. It neither records to the buffer nor notifies students.
     */
    public static void updateStaffCursorViewLayout(float xPos, float yPos) {
        paramsF.x = (int) xPos;
        paramsF.y = (int) yPos;
        windowManager.updateViewLayout(staffCursorImageView, paramsF);
    }


    /**
     * Sends the buffer's text to all students as a single whiteboard-sync command.
     */
    void sendCommandToAll(StringBuffer sb) {
        RTCUtilities.sendMessageToAllStudents(sb.toString(), RTCUtilities.COMMAND_TYPE_WHITEBOARD_SYNC_DATA);
    }
}
