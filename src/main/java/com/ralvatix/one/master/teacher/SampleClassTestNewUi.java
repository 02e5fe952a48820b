/*
 * Shows the sessions for the signed-in staff or student in a list and runs a confirmation dialog
 * to start or stop one. onCreate loads sessions from MasterDB using the id held by SessionManager,
 * drops the first entry, and binds the names to a CustomSpinnerAdapterForSessionList. Tapping a
 * row opens dialogForSessionConformation with "Start", and tapping the break area opens it with
 * "Stop". The dialog's buttons only change on-screen state: the shared connection icon, the
 * stop-label color and the adapter's highlighted row. Each button then dismisses the dialog held
 * in a field.
 */
package com.ralvatix.one.master.teacher;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.contentprovider.db.pojo.SesionPojo;
import com.ralvatix.one.master.utility.CustomSpinnerAdapterForSessionList;

import java.util.ArrayList;
import java.util.List;

public class SampleClassTestNewUi extends FragmentActivity {
    /**
     * These are static, so the last onCreate of any instance sets the values read through the
     * class.
     */
    public static int screnHeight, screnWidth;

    ListView session_listView;
    /**
     * This is set before any click listener is attached, so every dialog handler that uses it sees
     * a non-null adapter.
     */
    CustomSpinnerAdapterForSessionList spinnerClassArrayAdapterForSessionList = null;
    public MasterDB masterDB;

    private SessionManager sessionManager = null;
    /**
     * This holds the most recently built dialog, and each button handler dismisses whatever this
     * field holds when it is clicked.
     */
    Dialog sessionDialogConformation = null;

    LinearLayout session_Break;
    ImageButton connection_Icon;
    TextView txt_Stop_Session;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(2);
        // The screen stays on while this activity is shown, and clearing the fullscreen flag keeps
        // the status bar visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescreen_new_layout);

        connection_Icon=(ImageButton) findViewById(R.id.connection_icon);
        txt_Stop_Session=(TextView) findViewById(R.id.txt_stop_session);
        sessionManager = SessionManager.getInstance(SampleClassTestNewUi.this);
        masterDB = MasterDB.getInstance(SampleClassTestNewUi.this);

        // The stored id is a string parsed to int, so a non-numeric value throws
        // NumberFormatException here.
        final List<SesionPojo> sessionData = masterDB.getSessionDetails(Integer.parseInt(sessionManager.getSpStaffOrStudentId()));
        List<String> sValues = new ArrayList<String>();

        //getting screen height and width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screnHeight = displayMetrics.heightPixels;
        screnWidth = displayMetrics.widthPixels;


        // The first database row is dropped before names are collected, so list row n matches
        // sessionData index n after the removal.
        sessionData.remove(0);
        for (SesionPojo pojo : sessionData) {
            // A null row keeps its slot with a null name, so adapter positions stay aligned with
            // sessionData.
            sValues.add(pojo != null ? pojo.getSessionName() : null);
        }

        // When nothing is left, the layout shows with no adapter and no click handlers attached.
        if (sessionData == null || sessionData.size() <= 0) {
            return;
        }

        if (sessionData.size() > 0) {
            // The adapter later highlights one row through updateBackgroundForSelectedItem, which
            // the dialog buttons drive.
            spinnerClassArrayAdapterForSessionList = new CustomSpinnerAdapterForSessionList(SampleClassTestNewUi.this, R.layout.custom_textview_layout_new, sValues, true, R.drawable.bg_circle_orange);
        }

        session_listView = (ListView) findViewById(R.id.SessionListView);
        session_listView.setAdapter(spinnerClassArrayAdapterForSessionList);

        session_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping row 2 passes the name, id and magic id of
                // sessionData.get(2) plus position 2, and the Start button later highlights row 2.
                dialogForSessionConformation(sessionData.get(position).getSessionName(), sessionData.get(position).getSessionId(),
                        sessionData.get(position).getMagicSessionId(), position, "Start");
            }
        });

        session_Break = (LinearLayout) findViewById(R.id.session_break);
        session_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Stop branch ignores the name, id, magic id and position, so placeholders are
                // passed; -1 is the same value the adapter receives to clear its highlight.
                dialogForSessionConformation("", 0, "", -1, "Stop");
            }
        });

    }

    /**
     * Builds a fresh transparent, title-less dialog on each call and wires its two buttons by
     * sessionAction, matched case-insensitively against "Start" and "Stop"; any other action
     * builds the dialog but never shows it. position is the list row to highlight on confirm.
     */
    public void dialogForSessionConformation(String sessionName, int pos, String magicSessionId, final int position, String sessionAction) {
        //creating instance for dialog
        sessionDialogConformation = new Dialog(SampleClassTestNewUi.this, android.R.style.Theme_Black_NoTitleBar);
        // These flags are reapplied to the activity's window, not the dialog's, so the activity
        // keeps its screen-on state while the dialog is up.
        getWindow().getDecorView().setSystemUiVisibility(2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A transparent background lets the layout's own shape show instead of the theme's black
        // fill.
        sessionDialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        sessionDialogConformation.setContentView(R.layout.dialog_session_start_conformation_layout);

        TextView text_for_SessionName = (TextView) sessionDialogConformation.findViewById(R.id.selected_SessionName);
        LinearLayout ShowingMagicPindetails=(LinearLayout) sessionDialogConformation.findViewById(R.id.ShowingMagicPindetails);
        TextView text_for_magicpin=(TextView) sessionDialogConformation.findViewById(R.id.text_for_magicpin);

        Button start = (Button) sessionDialogConformation.findViewById(R.id.btn_start_selected_session);
        Button cancel = (Button) sessionDialogConformation.findViewById(R.id.btn_cancel_selected_session);
        TextView session_dialog_msg=(TextView) sessionDialogConformation.findViewById(R.id.session_dialog_msg);
        if(sessionAction.equalsIgnoreCase("Start")) {

            text_for_SessionName.setText("Start " + sessionName);
            session_dialog_msg.setText("Select session");
            // An absent magic id arrives as the text "null". The pin panel is then made INVISIBLE,
            // so it still keeps its space in the layout.
            if(magicSessionId.equalsIgnoreCase("null")){
                ShowingMagicPindetails.setVisibility(View.INVISIBLE);
            }else {
                ShowingMagicPindetails.setVisibility(View.VISIBLE);
                text_for_magicpin.setText(magicSessionId);
            }
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming a start shows the connected icon, turns the stop label red and
                    // highlights the chosen row.
                    connection_Icon.setImageResource(R.drawable.connected_new_icon);
                    txt_Stop_Session.setTextColor(getResources().getColor(R.color.stop_session_text_red));

                    spinnerClassArrayAdapterForSessionList.updateBackgroundForSelectedItem(position);
                    spinnerClassArrayAdapterForSessionList.notifyDataSetChanged();

                    sessionDialogConformation.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling clears any highlight, including one left from an earlier start.
                    spinnerClassArrayAdapterForSessionList.updateBackgroundForSelectedItem(-1);
                    spinnerClassArrayAdapterForSessionList.notifyDataSetChanged();

                    sessionDialogConformation.dismiss();
                }
            });

            sessionDialogConformation.show();
        }else if(sessionAction.equalsIgnoreCase("Stop")){

            text_for_SessionName.setText("This will end the current session");
            session_dialog_msg.setText("Stop session");

            // The Stop dialog reuses the start layout, and its start button confirms the stop.
            ShowingMagicPindetails.setVisibility(View.INVISIBLE);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming a stop reverses a start: it shows the not-connected icon, turns
                    // the stop label gray and clears the highlighted row.
                    connection_Icon.setImageResource(R.drawable.not_connected_new_icon);
                    txt_Stop_Session.setTextColor(getResources().getColor(R.color.stop_session_text_gray));

                    spinnerClassArrayAdapterForSessionList.updateBackgroundForSelectedItem(-1);
                    spinnerClassArrayAdapterForSessionList.notifyDataSetChanged();

                    sessionDialogConformation.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling a stop leaves the icon, label and highlight unchanged.
                    sessionDialogConformation.dismiss();
                }
            });
            sessionDialogConformation.show();
        }

    }
}
