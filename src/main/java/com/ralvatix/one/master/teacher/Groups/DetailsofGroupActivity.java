/*
 * Shows one cluster of student groups from MasterDB and lets the user rename or delete it.
 * onCreate reads cluster_id and cluster_name from the intent, then setUpUi loads the cluster's
 * column ids and names and fills up to four lists of students. renameofClusterDetails switches to
 * edit mode, and each edit button opens a dialog that stores the new name in tempValues and
 * updates the label at once. Save passes tempValues to db.UpdateClusterDetails and rebuilds the
 * screen. The tag on back_icon decides what back does: "1" leaves the screen, "2" leaves edit
 * mode.
 */
package com.ralvatix.one.master.teacher.Groups;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.CustomListAdapterForGroupParticipant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailsofGroupActivity extends Activity implements View.OnClickListener{


    TextView txt_column_name_1, txt_column_name_2 ,txt_column_name_3 ,txt_column_name_4,  txt_cluster_name ;
    ListView column1,column2,column3,column4;
    /**
     * Stays 0 when the intent carries no extras, so every database lookup then uses cluster id 0.
     */
    int cluster_id = 0;
    String cluster_name;
    LinearLayout columnC_layout, columnD_layout,cluster_edit_button, column1_edit_button, column2_edit_button, column3_edit_button, column4_edit_button,
            rename_delete_layout, save_details_layout;
    /**
     * Current names offered in the rename dialog. They are seeded by renameofClusterDetails and
     * updated by UpdateTextView, so reopening a dialog shows the last edit.
     */
    String tempClusterName, temp1, temp2, temp3, temp4;
    ImageView back_icon;
    CardView delete_button,rename_button,save_button;
    /**
     * Pending renames, keyed "cluster_name" and "column_1" to "column_4". The map is replaced in
     * setUpUi and renameofClusterDetails, which drops unsaved edits.
     */
    HashMap<String,String> tempValues;
    List<String> columnAStudents, columnBStudents , columnCStudents, columnDStudents ;
    CustomListAdapterForGroupParticipant arrayAdaptergroup1,arrayAdaptergroup2,arrayAdaptergroup3,arrayAdaptergroup4;
    MasterDB db;
    /**
     * Maps each column id to its name. When it is null, setUpUi stops early and
     * renameofClusterDetails does nothing.
     */
    HashMap<Integer, String> columnDetails = null;

    /**
     * Column ids in display order: index i feeds list i+1, label i+1 and key "column_(i+1)".
     */
    List<Integer> GroudIDs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle extras = getIntent().getExtras();
        db = MasterDB.getInstance(DetailsofGroupActivity.this);

        setContentView(R.layout.activity_details_of_group_layout);

        // Without extras, cluster_name stays null, so the title shows no text.
        if (extras != null) {
            cluster_id = extras.getInt("cluster_id");
            cluster_name = extras.getString("cluster_name");
        }
        setUpUi();
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on entry, after save and on back from edit mode, and always resets the screen to view
     * mode from database values.
     */
    public void setUpUi(){
        tempValues = new HashMap<>();

        back_icon = (ImageView) findViewById(R.id.back_icon);
        // Tag "1" makes back open the group list; renameofClusterDetails changes it to "2".
        back_icon.setTag(""+1);

        ImageButton connection_icon = (ImageButton) findViewById(R.id.connection_icon);

        // A non-zero session id swaps in the connected icon; otherwise the icon from the layout
        // stays.
        if (HomeScreen.sessionId!=0){
            connection_icon.setImageResource(R.drawable.connected_new_icon);
        }
        txt_cluster_name = (TextView) findViewById(R.id.txt_cluster_name);
        txt_cluster_name.setText(cluster_name);

        txt_column_name_1 = (TextView) findViewById(R.id.txt_column_name_1);
        txt_column_name_2 = (TextView) findViewById(R.id.txt_column_name_2);
        txt_column_name_3 = (TextView) findViewById(R.id.txt_column_name_3);
        txt_column_name_4 = (TextView) findViewById(R.id.txt_column_name_4);


        columnC_layout = (LinearLayout) findViewById(R.id.columnC_layout);
        columnD_layout = (LinearLayout) findViewById(R.id.columnD_layout);

        cluster_edit_button = (LinearLayout) findViewById(R.id.cluster_edit_button);
        column1_edit_button = (LinearLayout) findViewById(R.id.column1_edit_button);
        column2_edit_button = (LinearLayout) findViewById(R.id.column2_edit_button);
        column3_edit_button = (LinearLayout) findViewById(R.id.column3_edit_button);
        column4_edit_button = (LinearLayout) findViewById(R.id.column4_edit_button);


        rename_delete_layout = (LinearLayout) findViewById(R.id.rename_delete_layout);
        save_details_layout = (LinearLayout) findViewById(R.id.save_details_layout);

        // View mode shows rename and delete, and hides save and all edit buttons.
        rename_delete_layout.setVisibility(View.VISIBLE);
        save_details_layout.setVisibility(View.GONE);

        cluster_edit_button.setVisibility(View.GONE);
        column1_edit_button.setVisibility(View.GONE);
        column2_edit_button.setVisibility(View.GONE);
        column3_edit_button.setVisibility(View.GONE);
        column4_edit_button.setVisibility(View.GONE);

        cluster_edit_button.setOnClickListener(this);
        column1_edit_button.setOnClickListener(this);
        column2_edit_button.setOnClickListener(this);
        column3_edit_button.setOnClickListener(this);
        column4_edit_button.setOnClickListener(this);


        column1= (ListView) findViewById(R.id.column1);
        column2= (ListView) findViewById(R.id.column2);
        column3= (ListView) findViewById(R.id.column3);
        column4= (ListView) findViewById(R.id.column4);


        delete_button = (CardView) findViewById(R.id.delete_button);
        rename_button = (CardView) findViewById(R.id.rename_button);
        save_button = (CardView) findViewById(R.id.save_button);

        save_button.setOnClickListener(this);
        rename_button.setOnClickListener(this);
        delete_button.setOnClickListener(this);

        back_icon.setOnClickListener(this);
        columnDetails = db.getColumnDetailsUsingClusterId(cluster_id);

        // Returning here leaves the lists without adapters and keeps any earlier GroudIDs.
        if (columnDetails==null)
            return;

        GroudIDs = new ArrayList<>();

        GroudIDs = db.getColumnIDSUsingClusterId(cluster_id);

        // Indexes 0 and 1 are read without a size check, so the cluster is assumed to have at
        // least two columns; with fewer, get throws IndexOutOfBoundsException.
        columnAStudents = db.getStudentDetailsForGroup(GroudIDs.get(0));
        // The label is the column name plus the student count, e.g. a column "Red" with 5 students
        // shows "Red (5)".
        txt_column_name_1.setText(columnDetails.get(GroudIDs.get(0)) + " ("
                + columnAStudents.size() + ")");

        columnBStudents = db.getStudentDetailsForGroup(GroudIDs.get(1));
        txt_column_name_2.setText(columnDetails.get(GroudIDs.get(1)) + " (" + columnBStudents.size() + ")");


        arrayAdaptergroup1 = new CustomListAdapterForGroupParticipant(DetailsofGroupActivity.this,
                R.layout.custom_listview_item_for_group_activity,columnAStudents,true,R.drawable.bg_circle_orange);
        column1.setAdapter(arrayAdaptergroup1);

        arrayAdaptergroup2 = new CustomListAdapterForGroupParticipant(DetailsofGroupActivity.this,
                R.layout.custom_listview_item_for_group_activity,columnBStudents,true,R.drawable.bg_circle_orange);
        column2.setAdapter(arrayAdaptergroup2);

        // Columns C and D are hidden first and shown again below only if they exist, so a rebuild
        // after a change cannot leave them showing.
        column3.setVisibility(View.GONE);
        column4.setVisibility(View.GONE);



        columnC_layout.setVisibility(View.GONE);
        columnD_layout.setVisibility(View.GONE);

        // With 3 ids only the first block runs and shows column C; with 4 ids both blocks run and
        // show C and D.
        if (GroudIDs.size()>= 3){
            columnC_layout.setVisibility(View.VISIBLE);
            columnCStudents = db.getStudentDetailsForGroup(GroudIDs.get(2));
            column3.setVisibility(View.VISIBLE);
            txt_column_name_3.setText(columnDetails.get(GroudIDs.get(2))+ " ("+ columnCStudents.size()+ ")");
            arrayAdaptergroup3 = new CustomListAdapterForGroupParticipant(DetailsofGroupActivity.this,
                    R.layout.custom_listview_item_for_group_activity,columnCStudents,true,R.drawable.bg_circle_orange);
            column3.setAdapter(arrayAdaptergroup3);
        }
        if (GroudIDs.size()==4){
            columnD_layout.setVisibility(View.VISIBLE);
            columnDStudents = db.getStudentDetailsForGroup(GroudIDs.get(3));
            column4.setVisibility(View.VISIBLE);
            txt_column_name_4.setText(columnDetails.get(GroudIDs.get(3))+ " ("+ columnDStudents.size()+ ")");
            arrayAdaptergroup4 = new CustomListAdapterForGroupParticipant(DetailsofGroupActivity.this,
                    R.layout.custom_listview_item_for_group_activity,columnDStudents,true,R.drawable.bg_circle_orange);
            column4.setAdapter(arrayAdaptergroup4);
        }
    }


    /**
     * The default cluster is never deleted. Only a successful delete returns to the group list; on
     * failure the screen stays as it is, with no message.
     */
    public void deleteGroup(){

        if (db.getDefaultCluster()==cluster_id){
            return;
        }
        boolean is_Deleted = db.deleteClusterDetails(cluster_id);

        if (is_Deleted){
            startActivity(new Intent(DetailsofGroupActivity.this,ListOfGroupsActivity.class));
            finish();
        }
    }

    /**
     * Enters edit mode by copying the current names into the temp fields that prefill the rename
     * dialogs.
     */
    public void renameofClusterDetails(){

        tempValues = new HashMap<>();

        if (columnDetails == null)
            return;

        // With tag "2", back calls setUpUi, which discards the edits and returns to view mode.
        back_icon.setTag(""+2);

        tempClusterName = cluster_name;
        temp1= columnDetails.get(GroudIDs.get(0));
        temp2= columnDetails.get(GroudIDs.get(1));

        // temp3 and temp4 are set only when those columns exist; otherwise they keep their earlier
        // value, which is null before the first set.
        if (GroudIDs.size()>=3){
            temp3 = columnDetails.get(GroudIDs.get(2));
        }
        if (GroudIDs.size()==4){
            temp4 = columnDetails.get(GroudIDs.get(3));
        }

        cluster_edit_button.setVisibility(View.VISIBLE);
        column1_edit_button.setVisibility(View.VISIBLE);
        column2_edit_button.setVisibility(View.VISIBLE);
        column3_edit_button.setVisibility(View.VISIBLE);
        column4_edit_button.setVisibility(View.VISIBLE);

        rename_delete_layout.setVisibility(View.GONE);
        save_details_layout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_icon:
                // The tag is set as a string, so it is compared as the text "1" or "2".
                if (view.getTag().toString().equals(""+1)){
                    startActivity(new Intent(DetailsofGroupActivity.this,ListOfGroupsActivity.class));
                    finish();
                } else if (view.getTag().toString().equals(""+2)){
                    setUpUi();
                }
                break;

            case R.id.cluster_edit_button:
                // The number passed tells the dialog what to rename: 0 is the cluster name and 1
                // to 4 are the columns in GroudIDs order.
                setUpUiForInputValueDialog(0);
                break;
            case R.id.column1_edit_button:
                setUpUiForInputValueDialog(1);
                break;

            case R.id.column2_edit_button:
                setUpUiForInputValueDialog(2);
                break;

            case R.id.column3_edit_button:
                setUpUiForInputValueDialog(3);
                break;

            case R.id.column4_edit_button:
                setUpUiForInputValueDialog(4);
                break;

            case R.id.delete_button:
                deleteGroup();
                break;

            case R.id.rename_button:
                renameofClusterDetails();
                break;

            case R.id.save_button:
                // cluster_name is copied from tempValues here because setUpUi draws the title from
                // that field, not from the database.
                db.UpdateClusterDetails(cluster_id, GroudIDs, tempValues);
                if (tempValues.containsKey("cluster_name")){
                    cluster_name =tempValues.get("cluster_name");
                }
                setUpUi();
                break;
        }
    }
    /**
     * Builds a full-screen dialog with a transparent background that edits one name. Continue
     * stores the text in tempValues and refreshes the matching label; cancel only closes the
     * dialog.
     */
    public void setUpUiForInputValueDialog(final int value) {

        final Dialog DialogConformation = new Dialog(DetailsofGroupActivity.this,
                android.R.style.Theme_Black_NoTitleBar);

        // These flags are set again on the activity window, not on the dialog's own window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        DialogConformation.setContentView(R.layout.dialog_group_details_rename_layout);

        Button btn_cancel = (Button) DialogConformation
                .findViewById(R.id.btn_cancel);

        Button btn_continoue = (Button) DialogConformation
                .findViewById(R.id.btn_continoue);
        final EditText input = (EditText) DialogConformation.findViewById(R.id.input);


        // Prefills the current name: the saved one, or the last unsaved edit from UpdateTextView.
        if (value == 0){
            input.setText(tempClusterName);
        }
        if (value == 1){
            input.setText(temp1);
        }
        if (value == 2){
            input.setText(temp2);
        }
        if (value == 3){
            input.setText(temp3);
        }
        if (value == 4){
            input.setText(temp4);
        }


        // With this set, back and outside taps do not close the dialog, so it closes only through
        // its two buttons.
        DialogConformation.setCancelable(false);

        btn_continoue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                DialogConformation.dismiss();

                // Blank or whitespace-only input is ignored after the dialog closes. Other input
                // is stored untrimmed, so " Red " keeps its spaces.
                if (input.getText().toString().trim().length() == 0)
                    return;

                if (value == 0){
                    tempValues.put("cluster_name", input.getText().toString());
                }
                if (value == 1){
                    tempValues.put("column_1", input.getText().toString());
                }
                if (value == 2){
                    tempValues.put("column_2", input.getText().toString());
                }
                if (value == 3){
                    tempValues.put("column_3", input.getText().toString());
                }
                if (value == 4){
                    tempValues.put("column_4", input.getText().toString());
                }
                UpdateTextView(value);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                DialogConformation.dismiss();
            }
        });

        DialogConformation.show();
    }

    /**
     * Shows the new name at once, with the count from the list loaded by setUpUi. It also stores
     * the name in the temp field, so the next dialog for that item starts from it.
     */
    public void UpdateTextView(int value){

        if (value == 0){
            txt_cluster_name.setText(tempValues.get("cluster_name"));
            tempClusterName = tempValues.get("cluster_name");
        }
        if (value == 1){
            txt_column_name_1.setText(tempValues.get("column_1") + " ("
                    + columnAStudents.size() + ")");
            temp1= tempValues.get("column_1");
        }
        if (value == 2){
            txt_column_name_2.setText(tempValues.get("column_2") + " (" + columnBStudents.size() + ")");
            temp2= tempValues.get("column_2");
        }
        if (value == 3){
            txt_column_name_3.setText(tempValues.get("column_3") + " (" + columnCStudents.size() + ")");
            temp3= tempValues.get("column_3");
        }
        if (value == 4){
            txt_column_name_4.setText(tempValues.get("column_4") + " (" + columnDStudents.size() + ")");
            temp4= tempValues.get("column_4");
        }
    }
}
