/*
 * Shows an incoming-call screen for a call request stored as an "@"-separated string under
 * "CallFromLocalTeacher" in the "ah_firebase" preferences. Field 0 is displayed, fields 1 to 3 are
 * posted as the local user, remote user and session id, field 2 is also looked up as a teacher id,
 * and the last field is the session to join. A 20-second timer turns an unanswered call into a
 * notification that reopens HomeScreen. Accept either asks a running HomeScreen to connect,
 * declines on the server when a session is already active, or launches HomeScreen; decline always
 * posts connect_status false. The Volley callback closes the screen on success or error.
 */
package com.ralvatix.one.master.teacher;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.userinfo.Teacher;
import com.ralvatix.one.volley.IResult;
import com.ralvatix.one.volley.VolleyService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallingNotificationActivity extends Activity {
    /**
     * The timer's own onFinish, both buttons and onDestroy each cancel it, so no missed-call
     * notification appears after the user has answered.
     */
    CountDownTimer countDownTimer;
    LinearLayout decline_layout,accept_layout;
    private Context mcontext;
    public final static String CHANNNEL_ID = "SimplifiedCodingChannel";
    public final static String CHANNEL_NAME = "SimplifiedCodingChannel";
    public final static String CHANNEL_DESC = "This is a channel for Simplified Coding Notifications";
    /**
     * initVolleyCallback rebuilds this before each request, and it must be set before
     * VolleyService is constructed because it is passed to the constructor.
     */
    private IResult mResultCallback = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_calling_notification_layout);
        mcontext =this;
        SharedPreferences sharedPreferences = mcontext.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        // Expected form is "text@local@remote@session". For example, "Call@12@34@56" shows "Call",
        // looks up teacher 34 and joins session 56.
        String message = sharedPreferences.getString("CallFromLocalTeacher","");
        MasterDB masterDB = MasterDB.getInstance(this);
        SessionManager sessionManager = SessionManager.getInstance(this);
        TextView txt_greeting =(TextView)findViewById(R.id.txt_greeting);
        TextView txt_message =(TextView)findViewById(R.id.txt_message);
        decline_layout=(LinearLayout) findViewById(R.id.decline_layout);
        accept_layout=(LinearLayout) findViewById(R.id.accept_layout);


        // Unanswered call: after 20 seconds leave a notification instead
        countDownTimer=new CountDownTimer(20000, 1000) {
            // Ticks are ignored; only the expiry after 20 seconds does any work.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                String[] Valuess = message.split("@");
                String localTeacherName="";
                // Field 2 is parsed as an integer teacher id. The first name is read only when the
                // database returns a non-empty first row.
                List<List<String>> localTeacherDetails = masterDB.getTeacherDetails(Integer.parseInt(Valuess[2]));
                if(localTeacherDetails!=null&&localTeacherDetails.size()>0&&localTeacherDetails.get(0).size()>0){
                    Teacher localSm = new Teacher(localTeacherDetails);
                    localTeacherName=localSm.getFirstName();
                }
                Intent myIntent = new Intent(CallingNotificationActivity.this, HomeScreen.class);
                // NEW_TASK together with CLEAR_TASK makes a tap on the notification start
                // HomeScreen in a fresh task. The action "tickerNotification" and the "message"
                // extra carry the call data.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                myIntent.putExtra("message", message);
                myIntent.setAction("tickerNotification");
                PendingIntent pendingIntent = PendingIntent.getActivity(CallingNotificationActivity.this, 0, myIntent, 0);
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // isTickerSync is reset to false, and commit writes it synchronously before the
                // notification is posted.
                editor.putBoolean("isTickerSync", false);
                editor.commit();
                String id = String.valueOf(System.currentTimeMillis());
                // From Android O this returns "Channel_id"; on older versions it returns null,
                // because channel ids only matter from O.
                String createdNotificationChannel = createNotificationChannel(CallingNotificationActivity.this);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(CallingNotificationActivity.this,createdNotificationChannel );
                builder.setSmallIcon(R.drawable.teacher_new_logo)
                        .setContentTitle("ONE.CLASS")
                        .setContentText(message)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

                // The fixed id 101 means a later missed call replaces the earlier notification
                // instead of adding a second one.
                int id1 = 101;
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(CallingNotificationActivity.this);
                notificationManager.notify(id1, builder.build());

                finish();
                countDownTimer.cancel();
            }
        };

        countDownTimer.start();

        accept_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                // A non-null handler means HomeScreen is running and can be messaged directly;
                // otherwise it is started with the session id as an extra.
                if(HomeScreen.mTaskHandler!=null){
                    String []notArray = message.split("@");
                    // The session id comes from the last field, so "Call@12@34@56" gives "56".
                    String notificationSessionId = notArray[notArray.length-1];
                    Message message = new Message();
                    message.what = HomeScreen.TaskHandler.Auto_Session_Connect;
                    message.obj = notificationSessionId;
                    if(HomeScreen.mTaskHandler!=null){
                        // A sessionId of 0 means no session is active, so the call is joined and
                        // the screen closes. Otherwise the call is reported as declined, and the
                        // Volley callback closes the screen.
                        if(HomeScreen.sessionId==0){
                            HomeScreen.mTaskHandler.sendMessage(message);
                            finish();
                        } else {
                            JSONObject postParams = new JSONObject();
                            initVolleyCallback();
                            VolleyService mVolleyService = new VolleyService(mResultCallback, mcontext);

                            SharedPreferences sharedPreferences = mcontext.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                            String localStaffUserId = sharedPreferences.getString("CallFromLocalTeacher", "");;
                            try {
                                // These fields come from the message read in onCreate, whereas the
                                // decline button reads the preference again.
                                postParams.put("local_staff_user_id", notArray[1]);
                                postParams.put("remote_staff_user_id", notArray[2]);
                                postParams.put("session_id", notArray[3]);//sessionId
                                postParams.put("connect_status", "false");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mVolleyService.postDataVolley("RemoteTeacherDeline", "http://portal.example/api/remote_connect_status", postParams);
                        }
                    }
                }else {
                    String []notArray = message.split("@");
                    String notificationSessionId = notArray[notArray.length-1];
                    // The session id and a "T" marker are passed as extras to the HomeScreen being
                    // launched.
                    Intent intent = new Intent(CallingNotificationActivity.this,HomeScreen.class);
                    intent.putExtra("SessionId",notificationSessionId);
                    intent.putExtra("CallingFromTeacher","T");
                    startActivity(intent);
                    finish();

                }



            }
        });
        decline_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops the timer from also posting the missed-call notification
                // while the request is in flight.
                countDownTimer.cancel();
                JSONObject postParams = new JSONObject();
                initVolleyCallback();
                VolleyService mVolleyService = new VolleyService(mResultCallback, mcontext);

                SharedPreferences sharedPreferences = mcontext.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                String localStaffUserId = sharedPreferences.getString("CallFromLocalTeacher", "");;
                try {
                    // The preference is read again here; fields 1, 2 and 3 become the local user,
                    // remote user and session id.
                    String []Valuess = localStaffUserId.split("@");
                    postParams.put("local_staff_user_id", Valuess[1]);
                    postParams.put("remote_staff_user_id", Valuess[2]);
                    postParams.put("session_id",Valuess[3]);//sessionId
                    postParams.put("connect_status", "false");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The screen stays open until Volley reports, and both outcomes finish it.
                mVolleyService.postDataVolley("RemoteTeacherDeline", "http://portal.example/api/remote_connect_status", postParams);



            }
        });


        // The greeting names the logged-in portal user found in MasterDB. The call text is shown
        // only when that lookup returns a row.
        List<List<String>> teacherDetails = masterDB.getTeacherDetails(Integer.parseInt(sessionManager.getSpPortalUserId()));
        if (teacherDetails != null && teacherDetails.size() > 0 && teacherDetails.get(0).size() > 0) {
            Teacher sm = new Teacher(teacherDetails);
            txt_greeting.setText("Greetings "+sm.getFirstName()+" ,");
            String []Values = message.split("@");
            txt_message.setText(Values[0]);

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops onFinish from posting a notification and calling finish after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns the channel id to pass to NotificationCompat.Builder. Creating a channel again with
     * an existing id is allowed, so calling this on every missed call is harmless.
     */
    public String createNotificationChannel(Context context){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // Create a name for the notification channel
            CharSequence channelName = "Application_name";
            // Create a description for the channel
            String channelDescription = "Application_name Alert";
            // Create an importance level for the channel. Here we use default importance
            int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;

            // Create the channel with above parameters
            NotificationChannel channel = new NotificationChannel("Channel_id", channelName, channelImportance);
            channel.setDescription(channelDescription);

            channel.enableVibration(true);

            // Get the notification manager system service
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // Create the channel for the notification
            notificationManager.createNotificationChannel(channel);

            return "Channel_id";

        }else{
            return null;
        }
    }



    /**
     * Both outcomes show a toast and finish, so each server request also ends the call screen.
     */
    private void initVolleyCallback(){
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType,String response) {
                Toast.makeText(mcontext, "Success", Toast.LENGTH_LONG).show();

                finish();
            }

            @Override
            public void notifyError(String requestType,VolleyError error) {

                Toast.makeText(mcontext, "Error", Toast.LENGTH_LONG).show();

                finish();
            }
        };
    }


}
