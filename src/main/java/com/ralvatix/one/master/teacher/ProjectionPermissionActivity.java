/*
 * Asks the teacher whether a student, named by the "id" and "ip" intent extras, may project their
 * screen, and sends the answer to that student as RTC messages. On Accept, it first stops any
 * projection the teacher device is already running, then sends "projection:yes", tells the
 * foreground activity, and finishes with RESULT_OK. On Decline, it sends "projection:no". An
 * 11-second ProjectionTimeCount started in onCreate shows the time left and sends "projection:no"
 * itself if no button is pressed. Requests that reach the activity through onNewIntent from other
 * addresses are refused at once, and Back is ignored.
 */
package com.ralvatix.one.master.teacher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.projection.ChromeCast;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.Utilities;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProjectionPermissionActivity extends Activity implements
        View.OnClickListener {
    /**
     * Stays null when onCreate exits early because there are no students.
     */
    ProjectionTimeCount projectionTimeCount;
    private Button allowTv, declineTv;
    private ImageView sImage;
    /**
     * Parsed from the "id" extra; used to look up the student and as the participant id in the
     * button replies.
     */
    private Integer id;
    /**
     * The timeout reply and the no-students reply are sent to this address, while the button
     * replies are sent by id.
     */
    private String studentIP;
    private TextView sNameTv;
    TextView dialog_header, projectionTime;

    Button btn_Allow;
    Button btn_cancel;
    private String foregroundTaskPackageName;
    private ActivityManager.RunningTaskInfo foregroundTaskInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.projection_permission);

        // Keeps the screen on while the teacher decides.
        getWindow()
                .addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Touching outside the prompt does not close it, so it ends only through a button, the
        // timer or the no-students path.
        setFinishOnTouchOutside(false);
        // set description for dialog
        dialog_header = (TextView) findViewById(R.id.dialog_header);
        Utilities.setTypeFaceRobotoRegularForTextview(ProjectionPermissionActivity.this, dialog_header, 0);


        allowTv = (Button) findViewById(R.id.btn_Accept);
        Utilities.setTypeFaceRobotoRegularForButton(ProjectionPermissionActivity.this, allowTv, 0);

        sImage = (ImageView) findViewById(R.id.projection_sImage);

        sNameTv = (TextView) findViewById(R.id.projection_sName);
        Utilities.setTypeFaceRobotoLightForTextview(ProjectionPermissionActivity.this, sNameTv, 0);

        projectionTime = (TextView) findViewById(R.id.projection_tv_time);
        Utilities.setTypeFaceRobotoMediumForTextview(ProjectionPermissionActivity.this, projectionTime, 0);

        allowTv.setOnClickListener(this);
        declineTv = (Button) findViewById(R.id.btn_Decline);
        Utilities.setTypeFaceRobotoRegularForButton(ProjectionPermissionActivity.this, declineTv, 0);
        declineTv.setOnClickListener(this);
        studentIP = getIntent().getStringExtra("ip");
        // The "id" extra must be a decimal string; a missing or non-numeric value makes parseInt
        // throw before the prompt appears.
        id = Integer.parseInt((getIntent().getStringExtra("id")));
        if (!HomeScreen.mStudents.isEmpty()) {
            Student s = HomeScreen.mStudents.get(id);
            // A null student keeps the layout's default name and image.
            if (s != null) {
                if (s.getStudentName() != null
                        && s.getStudentName().length() > 0) {
                    sNameTv.setText(s.getStudentName() + " wants to project screen");
                }
                if (s.getPhotoPath() != null&&s.getPhotoPath().length()>0){
                   // The photo is decoded at full size straight from its file path.
                   Bitmap b = BitmapFactory.decodeFile(s.getPhotoPath());
                    sImage.setImageBitmap(b);


                }
            }
        } else {
            //send rejection message to student
            RTCUtilities.sendMessageToLocalParticipantWithIp(studentIP,
                    "projection:no");
            // The activity finishes before the timer is created, so onDestroy finds
            // projectionTimeCount null.
            finish();
            return;
        }


        // 11 seconds in total with a tick every second; the tone plays once, when the timer is
        // constructed.
        projectionTimeCount = new ProjectionTimeCount(11 * 1000, 1000);
        projectionTimeCount.start();


    }

    @Override
    public void onClick(View v) {

        // Cancelling first stops the timer from sending a second reply after a button has already
        // answered.
        if (projectionTimeCount != null) {
            projectionTimeCount.cancel();

        }
        if (v.getId() == R.id.btn_Accept) {
            // On newer versions the remote display is stopped, and the selected cast device
            // cleared, only if one is active; on older versions stopProjection is called
            // unconditionally.
            if (Utilities.isVersionAboveL()) {
                if (Utilities.isRemoteDisplaying()) {

                    CastRemoteDisplayLocalService.stopService();
                    ChromeCast.getInstance(this).setSelectedDevice(null);
                }
            } else {
                ChromeCast.stopProjection();

            }
            RTCUtilities.sendMessageToParticipant(0, String.valueOf(id),
                    "projection:yes", 1000);
            setResult(RESULT_OK);
            //Student screen Projected
            Utilities.sendMessagetoForeGroundActivity(this, "projection:student:1");
            finish();

        } else {
            RTCUtilities.sendMessageToParticipant(0, String.valueOf(id),
                    "projection:no", 1000);
            finish();
        }


    }

    /**
     * Reads the single topmost running task, caches its info in foregroundTaskInfo, and returns
     * the package of its top activity.
     */
    private String getForgroundApplicationDetails() {

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        foregroundTaskInfo = taskInfo.get(0);

        return foregroundTaskInfo.topActivity.getPackageName();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (projectionTimeCount != null) {
            // The tone generator belongs to the timer but is released only here, so it lives as
            // long as the activity.
            projectionTimeCount.toneGen.release();
        }
        super.onDestroy();
    }



    @Override
    protected void onNewIntent(Intent intent) {
        String mIP = intent.getStringExtra("ip");
        // A request from another address while this prompt is open is refused at once; a repeat
        // request from the same address is absorbed and the current prompt stays.
        if (!mIP.equalsIgnoreCase(studentIP)) {
            RTCUtilities.sendMessageToLocalParticipantWithIp(mIP,
                    "projection:no");
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("Focus debug", "Focus changed !");


    }

    @Override
    public void onBackPressed() {
    }
    /**
     * Countdown that plays an acknowledgement tone when constructed, shows mm:ss on each tick, and
     * refuses the request when time runs out.
     */
    public class ProjectionTimeCount extends CountDownTimer {
        private ToneGenerator toneGen;

        public ProjectionTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION,
                    ToneGenerator.MAX_VOLUME);
            toneGen.startTone(ToneGenerator.TONE_PROP_ACK);
        }

        @Override
        public void onFinish() {
            try {
                if (projectionTimeCount != null) {
                    projectionTimeCount.cancel();

                }

                // The timeout refusal is sent by address, unlike the button replies, which are
                // sent by id.
                RTCUtilities.sendMessageToLocalParticipantWithIp(studentIP,
                        "projection:no");
                finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long milliSeconds) {

            // Minutes within the hour and seconds within the minute; for example, 9500 ms gives 0
            // minutes and 9 seconds, shown as "00:09".
            String hms = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds)
                            - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
                            .toHours(milliSeconds)),
                    TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                            .toMinutes(milliSeconds)));
            if (projectionTime != null) {
                projectionTime.setText(hms);
            }

        }
    }
}
