/*
 * Asks the user whether to hand session control to the participant whose id arrives in the
 * "userId" extra. The name shown comes from RTCUtilities.participantConnections when that id is
 * known, otherwise the raw id is shown. Yes makes that participant convener and broadcasts the
 * change; no sends a ControlReject message back. Either choice closes the screen, and onDestroy
 * then tells RtcService's handler that the dialog has gone.
 */
package com.ralvatix.one.master.teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.teacher.rtc.RtcService;
import com.ralvatix.one.master.utility.Utilities;

public class ControlRequestActivity extends Activity {

    private Button yesButton,noButton;
    private String userId;
    private TextView messageRequestTv;
    private String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        userId = getIntent().getStringExtra("userId");
        setContentView(R.layout.activity_control_request);
        Utilities.setSystemUiVisibility(getWindow().getDecorView());
        messageRequestTv = findViewById(R.id.messageRequestTv);
        yesButton = findViewById(R.id.yesButton);
        noButton = findViewById(R.id.noButton);
        name = userId;
        if(RTCUtilities.participantConnections.containsKey(userId)){
            name = RTCUtilities.participantConnections.get(userId).getName();
            // Removes the literal text "null" from the name, so "Guest null" becomes "Guest ".
            name = name.replace("null","");
        }
        messageRequestTv.setText("Control request from : "+name);
        yesButton.setOnClickListener(yesListener);
        noButton.setOnClickListener(noListener);
    }

    View.OnClickListener yesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hand control to the requesting participant
            RTCUtilities.current_session_convener_id=userId;
            // Both convener fields are set to the requester so that they agree.
            RTCUtilities.convenorId=userId;
            // onControlChange runs both before and after the broadcast, so local state is
            // refreshed on each side of it.
            RTCUtilities.controlMode=RTCUtilities.NO_CONTROL;
            RTCUtilities.onControlChange();
            RTCUtilities.broadcastConvenorId(userId);
            RTCUtilities.onControlChange();
            if(HomeScreen.mTaskHandler!=null)
                HomeScreen.mTaskHandler.sendEmptyMessageDelayed(237,1000);
            finish();
        }
    };
    View.OnClickListener noListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Replies with "ControlReject:" followed by this user's portal id, passing 0 and 1000
            // as given.
            RTCUtilities.sendMessageToParticipant(0, userId
            ,"ControlReject:"+HomeScreen.portalUserId,1000);
            finish();
        }
    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.control_request, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        // Runs on every close, whether from yes, no or back, so RtcService learns that the dialog
        // ended in all cases.
        if(RtcService.mRTCActivityTaskHandler!=null){
            RtcService.mRTCActivityTaskHandler.sendEmptyMessage(RtcService.RTCActivityTaskHandler.CONTROL_REQUEST_DIALOG_CANCELLED);
        }
        super.onDestroy();
    }
}
