/*
 * Shows a splash screen for about two seconds and then opens HomeScreen. It loads the signed-in
 * user by the portal user id held in SessionManager and, for users tied to an institute, the
 * teacher record, filling in the school name and logo. Institution id "60" gets a different layout
 * whose views are never looked up, so each later write to the name and logo views is guarded by
 * the same check. A missing user, empty teacher details or any exception goes to HomeScreen at
 * once, without the delay.
 */
package com.ralvatix.one.master.teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.userinfo.Teacher;
import com.ralvatix.one.master.userinfo.User;
import com.ralvatix.one.master.utility.ParamDefaults;

import java.util.List;

public class SplashActivity extends Activity {
    private SessionManager smsp = null;
    TextView schoolNameTV;
    ImageView schoolLogoIV;
    ImageView AppBanner;
    Teacher teacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            smsp = SessionManager.getInstance(SplashActivity.this);
            String institutionID = smsp.getSpInstitueID();
            // With no stored institution id the value is "", which takes the default layout.
            if (institutionID.equalsIgnoreCase("60")) {
                setContentView(R.layout.activity_splash_tng_new);
            } else {
                setContentView(R.layout.activity_splash);
                schoolNameTV = (TextView) findViewById(R.id.splash_institute_name);
                schoolLogoIV = (ImageView) findViewById(R.id.splash_institute_logo);
                AppBanner=(ImageView)findViewById(R.id.new_app_bannaer);
            }
            MasterDB masterDb = MasterDB.getInstance(SplashActivity.this);
            // Returns the same singleton as smsp.
            SessionManager smsm = SessionManager.getInstance(SplashActivity.this);
            User user = masterDb.getUserDetails(smsm.getSpPortalUserId());

            // a missing user skips the branding and goes straight to HomeScreen
            if (user == null) {
                startActivity(new Intent(SplashActivity.this, HomeScreen.class));
                finish();
                return;
            } else if (!institutionID.equalsIgnoreCase("60")) {
                schoolNameTV.setText(user.getName());
            }
            if (user.getIsAssociatedToInstitute()) {
                // parseInt needs a numeric portal id; an empty or non-numeric one throws, and the
                // catch below sends the user to HomeScreen.
                List<List<String>> teacherDetails = masterDb.getTeacherDetails(Integer.parseInt(smsm.getSpPortalUserId()));
                if ((teacherDetails != null) && (teacherDetails.size() > 0)) {
                    if (!institutionID.equalsIgnoreCase("60")) {
                        teacher = new Teacher(teacherDetails);
                        schoolNameTV.setText(teacher.getSchoolName());

                        // The logo is read from the user's folder under the content directory: id
                        // "42" and photo "logo.png" give CONTENTDIRECOTY + "42/logo.png".
                        // decodeFile returns null for an unreadable file, which leaves the view
                        // without a bitmap.
                        Bitmap bitmap = BitmapFactory.decodeFile(ParamDefaults.CONTENTDIRECOTY
                                + smsm.getSpPortalUserId() + "/" + teacher.getSchoolPhoto());
                        schoolLogoIV.setImageBitmap(bitmap);
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, HomeScreen.class));
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure while loading the user or teacher skips the branding and goes to
            // HomeScreen. The timer thread below is not started on this path.
            startActivity(new Intent(SplashActivity.this, HomeScreen.class));
            finish();
            return;
        }

        // Runs off the main thread so the splash stays visible during the 2000 ms sleep. The
        // finally block launches HomeScreen and finishes even if the sleep is interrupted.
        Thread background = new Thread(new Runnable() {

            // After Splash screen ends move on to HomeScreen
            @Override
            public void run() {
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    finish();
                } finally {
                    startActivity(new Intent(SplashActivity.this, HomeScreen.class));
                    finish();
                }
            }
        });
        background.start();

    }
}
