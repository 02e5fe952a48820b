/*
 * Runs the teacher's screen for splitting the current student roster into two to four named
 * columns. The screen also lists saved groups and lets one be marked as default. One activity
 * moves through steps by showing and hiding layouts and records the step as a tag on back_icon and
 * add_clusters, which onClick reads to decide what each button does next. Students come from the
 * HomeScreen.mStudents map keyed by user id and are either shuffled and dealt into columns in turn
 * or moved by hand from a checked list, with parallel name and id lists per column.
 * StoreClusterAllData writes the result through MasterDB, saves the next group number in
 * SessionManager and returns to the list, while three inner adapters and GroupHandler keep the
 * lists and the selected-count label in step with that shared state.
 */
package com.ralvatix.one.master.teacher.Groups;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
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
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.CustomListAdapterForGroupParticipant;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Registers itself as the click listener for every button, so each tap in the whole flow arrives
 * at the single onClick switch.
 */
public class ListOfGroupsActivity extends Activity implements View.OnClickListener {
    /**
     * Its tag, kept in step with add_clusters, holds the current step: 1 group list, 2 number of
     * groups, 3 column names, 4 arrangement method, 5 result or manual arrangement, 6 preview.
     * Tags are set sometimes as Integer and sometimes as String, and onClick compares toString()
     * with "1" to "6", so both forms match.
     */
    ImageView back_icon;
    /**
     * Set to null in onDestroy; every sender checks for null first, so clicks arriving after
     * destruction post nothing.
     */
    public GroupHandler grouphandler;
    /**
     * Each step's setup method sets the visibility of these panels itself, so what is on screen
     * depends on the last setup call rather than on earlier state.
     */
    CardView add_clusters,student_arragement_auto,student_arragement_mannual,layout_add_group_4,layout_add_group_3,layout_add_group_2,
            layout_add_group_1,preview_clusters,save_clusters;
    LinearLayout layout_asking_no_of_column,linearlayout_without_cluster_list,name_of_column_layout,layout_column3,layout_column4,
            layout_asking_student_arragement,layout_asking_group_save,columnD_layout,columnC_layout,layout_culster_details,
            layout_mannual_studentarrangement_details,layout_save_or_preview_button,columnC_layout_preview,columnD_layout_preview,
            layout_preview_group,layout_next_button;
    SessionManager smsp;
    /**
     * Column count accepted by SetUpUiForGroupName, always 2, 3 or 4 after a valid entry and reset
     * to 0 after an invalid one; it decides which column lists, headers and adapters take part.
     */
    public  int NoofGroups=0;
    /**
     * Column names in column order, read by index 0 to 3 when headers are set.
     * AskingStudentArrangementMethod rebuilds it with one entry per column, and it is emptied
     * whenever the flow returns to the list.
     */
    List<String> listOfColumnNames;

    /**
     * Each column keeps a name list and an id list that stay parallel, so the name at index i
     * belongs to the id at index i. Additions append to both, and removal in the preview deletes
     * the name at the id's index before dropping the id.
     */
    List<String> columnAStudentName = new ArrayList<>();
    List<String> columnBStudentName = new ArrayList<>();
    List<String> columnCStudentName = new ArrayList<>();
    List<String> columnDStudentName = new ArrayList<>();

    List<Integer> columnAStudentUserID = new ArrayList<>();
    List<Integer> columnBStudentUserID = new ArrayList<>();
    List<Integer> columnCStudentUserID = new ArrayList<>();
    List<Integer> columnDStudentUserID = new ArrayList<>();
    EditText txt_column_1,txt_column_2,txt_column_3,txt_column_4,no_of_groups;
    ListView column1,column2,column3,column4,all_student_listview,column1_preview,column2_preview,column3_preview,column4_preview;
    /**
     * Name adapters for the automatic result; they are created again on each run and bound to that
     * run's name lists.
     */
    CustomListAdapterForGroupParticipant arrayAdaptergroup1,arrayAdaptergroup2,arrayAdaptergroup3,arrayAdaptergroup4;
    /**
     * Shuffled copy of every student id, filled and consumed only by automatic division.
     */
    ArrayList<Integer> participantDetails;
    TextView txt_add_or_next_button, txt_auto,txt_mannual,txt_column_name_1,txt_column_name_2,txt_column_name_3,txt_column_name_4,
            all_student_count,txt_column1_add,txt_column2_add,txt_column3_add,txt_column4_add,txt_cluster_name,txt_cluster_name_preview,
            txt_selected_students,txt_column_name_1_preview,txt_column_name_2_preview,txt_column_name_3_preview,txt_column_name_4_preview;
    String ClusterName="";
    /**
     * Group number used both in the displayed name "Group n" and as the id passed to
     * insertAllGroupData; it is chosen when either arrangement method starts.
     */
    int noOfCluster= 0;
    MasterDB db;
    ListView clusterrDetailslistview;
    CustomListViewAdaterForClusterListview spinnerClassArrayAdapterForClusterList;
    List<Integer> clusterIds;
    /**
     * Maps a saved group id to its name and is null when the database reports no groups;
     * clusterIds gives the order of the rows.
     */
    HashMap<Integer, String> clustersDetails;
    /**
     * Id of the default group as read from the database, set to 0 when the default is cleared;
     * list rows compare their own id with it using Integer.equals.
     */
    Integer DefaultClusterIDForCurrentSession = 0;
    /**
     * tempStudentData holds ids still unassigned in manual mode, tempSelectedStudentList the ids
     * checked in that list, and tempPreviewSelected the ids checked in the preview for removal.
     * All three hold Integer objects, so remove calls with an Integer argument delete by value,
     * not by index.
     */
    List<Integer> tempStudentData,tempSelectedStudentList,tempPreviewSelected;
    CustomListViewAdaterForStudentListview spinnerClassArrayAdapterForStudentList;
    CustomListViewAdaterForPreviewStudentListview adpterForpreview1,adpterForpreview2,adpterForpreview3,adpterForpreview4;
    /**
     * Per-column cap for manual moves, set in setUpUi to half the roster plus one; for example, 9
     * students give 9/2 = 4 and then 5.
     */
    int maxnumberOfStudent=0;

    /**
     * Keeps the screen on, clears fullscreen and opens the database and session singletons. The
     * layout is set before setUpUi so its findViewById calls find the views, and the handler is
     * built first so that student-list clicks already have a target to post to.
     */
    @SuppressLint("Wakelock")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getIntent().getExtras();
        db = MasterDB.getInstance(this);
        smsp = SessionManager.getInstance(this);
        setContentView(R.layout.activity_listofgroups_layout);
        grouphandler = new GroupHandler();
        setUpUi();
        super.onCreate(savedInstanceState);
    }
    /**
     * Clearing the reference stops further UPDATEUI sends, because every sender checks
     * grouphandler for null before posting.
     */
    @Override
    protected void onDestroy() {

        grouphandler = null;
        super.onDestroy();
    }

    /**
     * Binds every view, registers this activity as listener and puts the screen back at step 1. It
     * also runs when back is pressed at step 2, so it rebinds views and resets tags and inputs
     * instead of assuming a fresh start. It ends in setUpUiForClusterDetails, which picks between
     * the empty-state layout and the list of saved groups.
     */
    public void setUpUi() {
        // Cleared here so that a preview selection never carries over into a new pass through the
        // flow.
        tempPreviewSelected = new ArrayList<>();
        back_icon = (ImageView)findViewById(R.id.back_icon);
        add_clusters = (CardView)findViewById(R.id.add_clusters);
        student_arragement_auto = (CardView)findViewById(R.id.student_arragement_auto);
        student_arragement_mannual = (CardView)findViewById(R.id.student_arragement_mannual);
        layout_add_group_4 = (CardView)findViewById(R.id.layout_add_group_4);
        layout_add_group_3 = (CardView)findViewById(R.id.layout_add_group_3);
        layout_add_group_2 = (CardView)findViewById(R.id.layout_add_group_2);
        layout_add_group_1 = (CardView)findViewById(R.id.layout_add_group_1);
        preview_clusters = (CardView)findViewById(R.id.preview_clusters);
        save_clusters = (CardView)findViewById(R.id.save_clusters);
        preview_clusters.setOnClickListener(this);
        save_clusters.setOnClickListener(this);
        layout_add_group_1.setOnClickListener(this);
        layout_add_group_2.setOnClickListener(this);
        layout_add_group_3.setOnClickListener(this);
        layout_add_group_4.setOnClickListener(this);

        ImageButton connectionStatus = (ImageButton) findViewById(R.id.connection_icon);
        // The connection icon changes only when HomeScreen reports a nonzero session id; otherwise
        // the image from the layout stays.
        if (HomeScreen.sessionId != 0) {
            connectionStatus.setImageResource(R.drawable.connected_new_icon);
        }
        layout_asking_no_of_column = (LinearLayout)findViewById(R.id.layout_asking_no_of_column);
        linearlayout_without_cluster_list = (LinearLayout)findViewById(R.id.linearlayout_without_cluster_list);
        name_of_column_layout = (LinearLayout)findViewById(R.id.name_of_column_layout);
        layout_column3 = (LinearLayout)findViewById(R.id.layout_column3);
        layout_column4 = (LinearLayout)findViewById(R.id.layout_column4);
        layout_asking_student_arragement = (LinearLayout)findViewById(R.id.layout_asking_student_arragement);
        layout_asking_group_save = (LinearLayout)findViewById(R.id.layout_asking_group_save);
        columnD_layout = (LinearLayout)findViewById(R.id.columnD_layout);
        columnC_layout = (LinearLayout)findViewById(R.id.columnC_layout);
        layout_culster_details = (LinearLayout)findViewById(R.id.layout_culster_details);
        layout_mannual_studentarrangement_details = (LinearLayout)findViewById(R.id.layout_mannual_studentarrangement_details);
        layout_save_or_preview_button = (LinearLayout)findViewById(R.id.layout_save_or_preview_button);
        columnC_layout_preview = (LinearLayout)findViewById(R.id.columnC_layout_preview);
        columnD_layout_preview = (LinearLayout)findViewById(R.id.columnD_layout_preview);
        layout_preview_group = (LinearLayout)findViewById(R.id.layout_preview_group);
        // The preview panel and the manual save/preview pair start hidden and the single next
        // button starts visible; the manual and preview steps swap these.
        layout_preview_group.setVisibility(View.GONE);
        layout_next_button = (LinearLayout)findViewById(R.id.layout_next_button);
        layout_save_or_preview_button.setVisibility(View.GONE);
        layout_next_button.setVisibility(View.VISIBLE);

        no_of_groups = (EditText)findViewById(R.id.no_of_groups);
        txt_column_1 = (EditText)findViewById(R.id.txt_column_1);
        txt_column_2 = (EditText)findViewById(R.id.txt_column_2);
        txt_column_3 = (EditText)findViewById(R.id.txt_column_3);
        txt_column_4 = (EditText)findViewById(R.id.txt_column_4);
        txt_add_or_next_button = (TextView) findViewById(R.id.txt_add_or_next_button);
        txt_auto = (TextView) findViewById(R.id.txt_auto);
        txt_mannual = (TextView) findViewById(R.id.txt_mannual);
        txt_column_name_1 = (TextView) findViewById(R.id.txt_column_name_1);
        txt_column_name_2 = (TextView) findViewById(R.id.txt_column_name_2);
        txt_column_name_3 = (TextView) findViewById(R.id.txt_column_name_3);
        txt_column_name_4 = (TextView) findViewById(R.id.txt_column_name_4);
        txt_cluster_name = (TextView) findViewById(R.id.txt_cluster_name);
        all_student_count = (TextView) findViewById(R.id.all_student_count);
        txt_column1_add = (TextView) findViewById(R.id.txt_column1_add);
        txt_column2_add = (TextView) findViewById(R.id.txt_column2_add);
        txt_column3_add = (TextView) findViewById(R.id.txt_column3_add);
        txt_column4_add = (TextView) findViewById(R.id.txt_column4_add);

        txt_cluster_name_preview = (TextView) findViewById(R.id.txt_cluster_name_preview);
        txt_column_name_1_preview = (TextView) findViewById(R.id.txt_column_name_1_preview);
        txt_column_name_2_preview = (TextView) findViewById(R.id.txt_column_name_2_preview);
        txt_column_name_3_preview = (TextView) findViewById(R.id.txt_column_name_3_preview);
        txt_column_name_4_preview = (TextView) findViewById(R.id.txt_column_name_4_preview);

        txt_selected_students = (TextView) findViewById(R.id.txt_selected_students);

        column4 = (ListView) findViewById(R.id.column4);
        column3 = (ListView) findViewById(R.id.column3);
        column2 = (ListView) findViewById(R.id.column2);
        column1 = (ListView) findViewById(R.id.column1);
        column1_preview = (ListView) findViewById(R.id.column1_preview);
        column2_preview = (ListView) findViewById(R.id.column2_preview);
        column3_preview = (ListView) findViewById(R.id.column3_preview);
        column4_preview = (ListView) findViewById(R.id.column4_preview);
        all_student_listview = (ListView) findViewById(R.id.all_student_listview);
        clusterrDetailslistview = (ListView) findViewById(R.id.clusterrDetailslistview);

        // These settings are repeated by setUpUiForClusterDetails at the end of this method, which
        // overrides them once it knows whether any groups exist.
        txt_add_or_next_button.setText("Add groups");
        linearlayout_without_cluster_list.setVisibility(View.VISIBLE);
        name_of_column_layout.setVisibility(View.GONE);
        layout_asking_no_of_column.setVisibility(View.GONE);
        layout_asking_student_arragement.setVisibility(View.GONE);
        layout_asking_group_save.setVisibility(View.GONE);
        layout_culster_details.setVisibility(View.GONE);
        layout_mannual_studentarrangement_details.setVisibility(View.GONE);

        listOfColumnNames = new ArrayList<>();
        // With both tags at 1, back closes the activity and the main button opens the
        // number-of-groups step.
        back_icon.setTag(1);
        add_clusters.setTag(1);
        // With 9 students, 9/2 is 4 and adding 1 gives 5, so a column may exceed half the roster
        // by at most one. The cap is computed here only, so it reflects the roster size at the
        // time the screen was set up.
        maxnumberOfStudent = HomeScreen.mStudents.size()/2;
        maxnumberOfStudent = maxnumberOfStudent+1;
        resetAllDtata();
        back_icon.setOnClickListener(this);
        add_clusters.setOnClickListener(this);
        student_arragement_auto.setOnClickListener(this);
        student_arragement_mannual.setOnClickListener(this);
        setUpUiForClusterDetails();




    }
    /**
     * Dispatches on view id. For back_icon and add_clusters the step tag chooses the action, so
     * the same button moves forward or backward depending on the current step.
     */
    @Override
    public void onClick(View 	 v) {
        switch (v.getId())

        {
            case R.id.back_icon:
                // Back from step 1 closes the screen, and from step 2 it returns to the list. From
                // steps 3 and 4 it reruns the setup of the step before. From step 5 it asks for
                // confirmation first, and from step 6 it leaves the preview for the manual
                // arrangement panel.
                if(v.getTag().toString().equals("1"))
                {
                    finish();

                }
                else if(v.getTag().toString().equals("2"))
                {
                    setUpUi();
                }
                else if(v.getTag().toString().equals("3"))
                {
                    AddCluster() ;
                }
                else if(v.getTag().toString().equals("4"))
                {
                    SetUpUiForGroupName() ;
                }
                else if(v.getTag().toString().equals("5"))
                {
                    setUpUiForConformationDialog();
                }
                else if(v.getTag().toString().equals("6"))
                {
                    // Reopens the manual arrangement panel and its save/preview pair and sets back
                    // to step 5 again, so the next back goes through the confirmation dialog.
                    back_icon.setTag("5");
                    layout_next_button.setVisibility(View.GONE);
                    layout_save_or_preview_button.setVisibility(View.VISIBLE);
                    layout_preview_group.setVisibility(View.GONE);
                    layout_mannual_studentarrangement_details.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.add_clusters:

                // The forward action for each step opens number entry, validates the count,
                // validates the names, runs the chosen arrangement, stores the result, or in the
                // preview removes the checked students.
                if(v.getTag().toString().equals("1"))
                {
                    AddCluster() ;
                }
                else if(v.getTag().toString().equals("2"))
                {
                    SetUpUiForGroupName();
                }
                else if(v.getTag().toString().equals("3"))
                {
                    AskingStudentArrangementMethod();
                }
                else if(v.getTag().toString().equals("4"))
                {
                    // The chosen method is read from the tags of txt_auto and txt_mannual, where
                    // "2" means selected; the two toggle cases below never leave both at "2".
                    if(txt_auto.getTag().toString().equals("2"))
                    {
                        setUpUiForAutomaticGroupDivision();
                    }
                    else if(txt_mannual.getTag().toString().equals("2"))
                    {
                        setUpUiForMannualStudentArragement();
                    }
                    else
                    {
                        Utilities.showToastWithCornerRadius(this,"Please select one method",1);
                    }

                }
                else if(v.getTag().toString().equals("5"))
                {
                    // Stores the automatic result exactly as shown. The manual path reaches
                    // storage through save_clusters instead, after its own completeness checks.
                    StoreClusterAllData();
                }
                else if(v.getTag().toString().equals("6"))
                {
                    // Each checked student goes back to the unassigned list and is removed from
                    // every column that holds it. Columns C and D are searched only when
                    // NoofGroups includes them.
                    if(tempPreviewSelected.size()>0)
                    {
                        for (int k = 0; k<tempPreviewSelected.size();k++)
                        {
                            tempStudentData.add(tempPreviewSelected.get(k));
                            if(columnAStudentUserID.contains(tempPreviewSelected.get(k)))
                            {
                                int itemIndex = columnAStudentUserID.indexOf(tempPreviewSelected.get(k));
                                if(itemIndex>=0)
                                {
                                    // remove with an int index deletes the name by position, while
                                    // the next call passes an Integer and deletes the id by value.
                                    // Using the other form in either call would put the two lists
                                    // out of step.
                                    columnAStudentName.remove(itemIndex);
                                    columnAStudentUserID.remove(tempPreviewSelected.get(k));
                                }
                            }
                            if(columnBStudentUserID.contains(tempPreviewSelected.get(k)))
                            {
                                int itemIndex = columnBStudentUserID.indexOf(tempPreviewSelected.get(k));
                                if(itemIndex>=0)
                                {
                                    columnBStudentName.remove(itemIndex);
                                    columnBStudentUserID.remove(tempPreviewSelected.get(k));

                                }
                            }
                            if(NoofGroups >=3)
                            {if(columnCStudentUserID.contains(tempPreviewSelected.get(k)))
                            {
                                int itemIndex = columnCStudentUserID.indexOf(tempPreviewSelected.get(k));
                                if(itemIndex>=0)
                                {
                                    columnCStudentName.remove(itemIndex);
                                    columnCStudentUserID.remove(tempPreviewSelected.get(k));
                                }
                            }}
                            if(NoofGroups ==4)
                            {
                                if(columnDStudentUserID.contains(tempPreviewSelected.get(k)))
                                {
                                    int itemIndex = columnDStudentUserID.indexOf(tempPreviewSelected.get(k));
                                    if(itemIndex>=0)
                                    {
                                        columnDStudentName.remove(itemIndex);
                                        columnDStudentUserID.remove(tempPreviewSelected.get(k));
                                    }
                                }
                            }



                        }
                        // The selection is then cleared, and the manual and preview views are
                        // redrawn with new counts, for example "Unassigned (7)". The preview
                        // adapters for columns 3 and 4 are touched only when those columns exist,
                        // because they are created only then.
                        tempPreviewSelected = new ArrayList<>();
                        adpterForpreview1.listvalueChanged(columnAStudentUserID);
                        adpterForpreview2.listvalueChanged(columnBStudentUserID);
                        spinnerClassArrayAdapterForStudentList.listvalueChanged(tempStudentData);
                        all_student_count.setText("Unassigned ("+tempStudentData.size()+")");
                        txt_column_name_1_preview.setText(listOfColumnNames.get(0)+ "("+columnAStudentUserID.size()+")");
                        txt_column1_add.setText(listOfColumnNames.get(0)+ "("+columnAStudentUserID.size()+")");
                        txt_column2_add.setText(listOfColumnNames.get(1)+ "("+columnBStudentUserID.size()+")");
                        txt_column_name_2_preview.setText(listOfColumnNames.get(1)+ "("+columnBStudentUserID.size()+")");
                        if(NoofGroups >=3)
                        {
                            adpterForpreview3.listvalueChanged(columnCStudentUserID);
                            txt_column3_add.setText(listOfColumnNames.get(2)+ "("+columnCStudentUserID.size()+")");
                            txt_column_name_3_preview.setText(listOfColumnNames.get(2)+ "("+columnCStudentUserID.size()+")");

                        }
                        if(NoofGroups ==4)
                        {
                            adpterForpreview4.listvalueChanged(columnDStudentUserID);
                            txt_column4_add.setText(listOfColumnNames.get(3)+ "("+columnDStudentUserID.size()+")");
                            txt_column_name_4_preview.setText(listOfColumnNames.get(3)+ "("+columnDStudentUserID.size()+")");
                        }



                    }
                    else
                    {
                        Utilities.showToastWithCornerRadius(this,"Please checked of the students",1);
                    }
                }

                break;
            case R.id.layout_add_group_1:
                    // Moves the checked unassigned students into column 1 unless one of three caps
                    // is exceeded: the selection alone, the column alone, or the column plus the
                    // selection. With a cap of 5, a column holding 3 accepts 2 more but refuses a
                    // selection of 3, since 3 + 3 > 5.
                    if(tempSelectedStudentList.size()>maxnumberOfStudent)
                    {
                        Utilities.showToastWithCornerRadius(this,"Selected student list more than max number of students for column 1",1);
                    }
                    else  if(columnAStudentUserID.size()> maxnumberOfStudent)
                    {
                        Utilities.showToastWithCornerRadius(this,"Already number for this column reaches to max number of student for column 1",1);
                    }
                    else   if((columnAStudentUserID.size()+tempSelectedStudentList.size())> maxnumberOfStudent)
                    {
                        Utilities.showToastWithCornerRadius(this,"Already number for this column reaches to max number of student for column 1",1);
                    }
                else {
                        for (int k = 0 ;k< tempSelectedStudentList.size();k++)
                        {
                            // The id is appended and the matching Student from
                            // HomeScreen.mStudents supplies the name at the same index. Removing
                            // from tempStudentData with the Integer deletes that id rather than an
                            // index.
                            columnAStudentUserID.add(tempSelectedStudentList.get(k));
                            Student studentInfo = HomeScreen.mStudents.get(tempSelectedStudentList.get(k));
                            columnAStudentName.add(studentInfo.getStudentName());
                            tempStudentData.remove(tempSelectedStudentList.get(k));

                        }
                        // A new empty selection replaces the old one, so the student list redraws
                        // with nothing checked, and the UPDATEUI message hides the selected-count
                        // label.
                        tempSelectedStudentList = new ArrayList<>();
                        spinnerClassArrayAdapterForStudentList.listvalueChanged(tempStudentData);
                        all_student_count.setText("Unassigned ("+tempStudentData.size()+")");
                        txt_column1_add.setText(listOfColumnNames.get(0)+ "("+columnAStudentUserID.size()+")");
                    if (grouphandler != null) {
                        grouphandler.sendEmptyMessage(GroupHandler.UPDATEUI);
                    }

                }
                break;
            // Same caps and steps as column 1, applied to the lists and header of column 2.
            case R.id.layout_add_group_2:
                if(tempSelectedStudentList.size()>maxnumberOfStudent)
                {
                    Utilities.showToastWithCornerRadius(this,"Selected student list more than max number of students for column 2",1);
                }
                else   if(columnBStudentUserID.size()>maxnumberOfStudent)
                {
                    Utilities.showToastWithCornerRadius(this,"Already number for this column reaches to max number of student for column 2",1);
                }
                else   if((columnBStudentUserID.size()+tempSelectedStudentList.size())> maxnumberOfStudent)
                {
                    Utilities.showToastWithCornerRadius(this,"Already number for this column reaches to max number of student for column 2",1);
                }
                else {
                    for (int k = 0 ;k< tempSelectedStudentList.size();k++)
                    {
                        columnBStudentUserID.add(tempSelectedStudentList.get(k));
                        Student studentInfo = HomeScreen.mStudents.get(tempSelectedStudentList.get(k));
                        columnBStudentName.add(studentInfo.getStudentName());
                        tempStudentData.remove(tempSelectedStudentList.get(k));
                    }
                    tempSelectedStudentList = new ArrayList<>();
                    spinnerClassArrayAdapterForStudentList.listvalueChanged(tempStudentData);
                    all_student_count.setText("Unassigned ("+tempStudentData.size()+")");
                    txt_column2_add.setText(listOfColumnNames.get(1)+ "("+columnBStudentUserID.size()+")");
                    if (grouphandler != null) {
                        grouphandler.sendEmptyMessage(GroupHandler.UPDATEUI);
                    }
                }

                break;
            // Same caps and steps as column 1, applied to the lists and header of column 3; its
            // button is shown only when three or more columns exist.
            case R.id.layout_add_group_3:
                if(tempSelectedStudentList.size()>maxnumberOfStudent)
                {
                    Utilities.showToastWithCornerRadius(this,"Selected student list more than max number of students for column 3",1);
                }
                else   if(columnCStudentUserID.size()>maxnumberOfStudent)
                {
                    Utilities.showToastWithCornerRadius(this,"Already number for this column reaches to max number of student for column 3",1);
                }
                else   if((columnCStudentUserID.size()+tempSelectedStudentList.size())> maxnumberOfStudent)
                {
                    Utilities.showToastWithCornerRadius(this,"Already number for this column reaches to max number of student for column 3",1);
                }
                else
                {
                    for (int k = 0 ;k< tempSelectedStudentList.size();k++)
                    {
                        columnCStudentUserID.add(tempSelectedStudentList.get(k));
                        Student studentInfo = HomeScreen.mStudents.get(tempSelectedStudentList.get(k));
                        columnCStudentName.add(studentInfo.getStudentName());
                        tempStudentData.remove(tempSelectedStudentList.get(k));
                    }
                    tempSelectedStudentList = new ArrayList<>();
                    spinnerClassArrayAdapterForStudentList.listvalueChanged(tempStudentData);
                    all_student_count.setText("Unassigned ("+tempStudentData.size()+")");
                    txt_column3_add.setText(listOfColumnNames.get(2)+ "("+columnCStudentUserID.size()+")");
                    if (grouphandler != null) {
                        grouphandler.sendEmptyMessage(GroupHandler.UPDATEUI);
                    }
                }
                break;
            // Same caps and steps as column 1, applied to the lists and header of column 4; its
            // button is shown only when four columns exist.
            case R.id.layout_add_group_4:
                if(tempSelectedStudentList.size()>maxnumberOfStudent)
                {
                    Utilities.showToastWithCornerRadius(this,"Selected student list more than max number of students for column 4",1);
                }
                else   if(columnDStudentUserID.size()>maxnumberOfStudent)
                {
                    Utilities.showToastWithCornerRadius(this,"Already number for this column reaches to max number of student for column 4",1);
                }
                else   if((columnDStudentUserID.size()+tempSelectedStudentList.size())> maxnumberOfStudent)
                {
                    Utilities.showToastWithCornerRadius(this,"Already number for this column reaches to max number of student for column 4",1);
                }
                else
                {
                    for (int k = 0 ;k< tempSelectedStudentList.size();k++)
                    {

                        columnDStudentUserID.add(tempSelectedStudentList.get(k));
                        Student studentInfo = HomeScreen.mStudents.get(tempSelectedStudentList.get(k));
                        columnDStudentName.add(studentInfo.getStudentName());
                        tempStudentData.remove(tempSelectedStudentList.get(k));
                    }
                    tempSelectedStudentList = new ArrayList<>();
                    spinnerClassArrayAdapterForStudentList.listvalueChanged(tempStudentData);
                    all_student_count.setText("Unassigned ("+tempStudentData.size()+")");
                    txt_column4_add.setText(listOfColumnNames.get(3)+ "("+columnDStudentUserID.size()+")");
                    if (grouphandler != null) {
                        grouphandler.sendEmptyMessage(GroupHandler.UPDATEUI);
                    }
                }
                break;
            case R.id.preview_clusters:
                setUpUiForPreviewClusterDetails();
                break;
            case R.id.save_clusters:
                // The total covers all four id lists, and unused columns stay empty, so they add
                // 0. Saving needs every shown column to be non-empty and the total to equal the
                // roster size. With 10 students split 4, 3, 3 the save goes through, while 4, 3, 2
                // leaves one student unassigned and is refused.
                int Totalnumberofstudent= columnAStudentUserID.size()+columnBStudentUserID.size()+columnCStudentUserID.size()+columnDStudentUserID.size();
                if(columnAStudentUserID.size()==0)
                {
                    Utilities.showToastWithCornerRadius(this,"Please select student for column 1",1);
                }
                else if(columnBStudentUserID.size()==0)
                {
                    Utilities.showToastWithCornerRadius(this,"Please select student for column 2",1);
                }
                else if(listOfColumnNames.size()>=3 && columnCStudentUserID.size()==0 )
                {
                    Utilities.showToastWithCornerRadius(this,"Please select student for column 3",1);
                }
                else if(listOfColumnNames.size()==4 && columnDStudentUserID.size()==0)
                {
                    Utilities.showToastWithCornerRadius(this,"Please select student for column 4",1);
                }
                else if(Totalnumberofstudent==HomeScreen.mStudents.size())
                {
                    // StoreClusterAllData has already drawn the list screen, so only the button
                    // layouts still need to be swapped back.
                    StoreClusterAllData();
                    layout_save_or_preview_button.setVisibility(View.GONE);
                    layout_next_button.setVisibility(View.VISIBLE);
                }
                else
                {
                    Utilities.showToastWithCornerRadius(this,"Please divided all student",1);
                }

                break;
            // Choosing automatic first clears a manual choice, then toggles automatic between "1"
            // and "2". A second tap deselects it, leaving neither chosen, which the step-4 check
            // reports with a toast.
            case  R.id.student_arragement_auto:
            if(txt_mannual.getTag().toString().equals("2"))
            {
                txt_mannual.setTag(1);
                txt_mannual.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
                if(txt_auto.getTag().toString().equals("1"))
                {
                    txt_auto.setTag(2);
                    txt_auto.setBackground(getResources().getDrawable(R.drawable.bg_selection_of_button_border));
                }
                else   if(txt_auto.getTag().toString().equals("2"))
                {
                    txt_auto.setTag(1);
                    txt_auto.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                break;
            // Mirror of the automatic toggle: clears an automatic choice, then toggles manual
            // between "1" and "2".
            case R.id.student_arragement_mannual:
                if(txt_auto.getTag().toString().equals("2"))
                {
                    txt_auto.setTag(1);
                    txt_auto.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if(txt_mannual.getTag().toString().equals("1"))
                {
                    txt_mannual.setTag(2);
                    txt_mannual.setBackground(getResources().getDrawable(R.drawable.bg_selection_of_button_border_blue));
                }
                else if(txt_mannual.getTag().toString().equals("2"))
                {
                    txt_mannual.setTag(1);
                    txt_mannual.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Shown when back is pressed at step 5. Continue reruns AskingStudentArrangementMethod, which
     * checks the names again and returns to the choice of method; the column lists are replaced
     * when a method next starts. Cancel only closes the dialog and leaves the step as it was. With
     * setCancelable(false), neither the back key nor a touch outside closes it.
     */
    public void setUpUiForConformationDialog()
    {
        final Dialog DialogConformation = new Dialog(this,android.R.style.Theme_Black_NoTitleBar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DialogConformation.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        DialogConformation.setContentView(R.layout.dialog_group_details_dicard_layout);
        Button btn_cancel = (Button) DialogConformation.findViewById(R.id.btn_cancel);
        Button btn_continoue = (Button) DialogConformation.findViewById(R.id.btn_continoue);
        DialogConformation.setCancelable(false);
        btn_continoue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogConformation.dismiss();
                AskingStudentArrangementMethod();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DialogConformation.dismiss();
            }
        });
        DialogConformation.show();
    }
    /**
     * Checks the names typed for the first NoofGroups columns: each must be non-empty after
     * trimming and all must differ, compared case-sensitively. It then rebuilds listOfColumnNames
     * in column order and opens the arrangement-method step with both tags at 4. Any failed check
     * shows a toast and leaves the step and tags unchanged.
     */
    public void AskingStudentArrangementMethod()
    {
        String column1Name = txt_column_1.getText().toString().trim();
        String column2Name = txt_column_2.getText().toString().trim();
        String column3Name = txt_column_3.getText().toString().trim();
        String column4Name = txt_column_4.getText().toString().trim();
        if(column1Name.length() == 0)
        {
            Utilities.showToastWithCornerRadius(this,"Enter name of column 1.",1);
        }
        else if(column2Name.length() == 0)
        {
            Utilities.showToastWithCornerRadius(this,"Enter name of column 2.",1);
        }
        else if(NoofGroups >=3 && column3Name.length()==0)
        {
            Utilities.showToastWithCornerRadius(this,"Enter name of column 3.",1);
        }
        else if(NoofGroups == 4 && column4Name.length()==0)
        {
            Utilities.showToastWithCornerRadius(this,"Enter name of column 4.",1);
        }
        else {

            // Pairwise comparison: four columns check all six pairs, three columns check the three
            // pairs among the first three, and two columns check one pair. Names typed into hidden
            // columns are never compared.
            if (column1Name.equals(column2Name)) {
                Utilities.showToastWithCornerRadius(this, "Column 1 name and column 2 name is same ", 1);
            } else if (NoofGroups >= 3 && column1Name.equals(column3Name)) {
                Utilities.showToastWithCornerRadius(this, "Column 1 name and column 3 name is same ", 1);
            } else if (NoofGroups >= 3 && column2Name.equals(column3Name)) {
                Utilities.showToastWithCornerRadius(this, "Column 2 name and column 3 name is same ", 1);
            } else if (NoofGroups == 4 && column1Name.equals(column4Name)) {
                Utilities.showToastWithCornerRadius(this, "Column 1 name and column 4 name is same ", 1);
            } else if (NoofGroups == 4 && column2Name.equals(column4Name)) {
                Utilities.showToastWithCornerRadius(this, "Column 2 name and column 4 name is same ", 1);
            } else if (NoofGroups == 4 && column3Name.equals(column4Name)) {
                Utilities.showToastWithCornerRadius(this, "Column 3 name and column 4 name is same ", 1);
            } else {
                // Rebuilt from scratch, so a list from an earlier pass with more columns leaves no
                // extra entries behind.
                listOfColumnNames = new ArrayList<>();
                txt_add_or_next_button.setText("Next");
                layout_next_button.setVisibility(View.VISIBLE);
                layout_save_or_preview_button.setVisibility(View.GONE);
                if (!column1Name.isEmpty() || !column2Name.isEmpty()) {
                    listOfColumnNames.add(column1Name);
                    listOfColumnNames.add(column2Name);
                    if (NoofGroups >= 3) {
                        if (!column3Name.isEmpty()) {
                            listOfColumnNames.add(column3Name);
                            if (NoofGroups == 4) {
                                if (!column4Name.isEmpty()) {
                                    listOfColumnNames.add(column4Name);
                                } else {
                                    return;
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    back_icon.setTag(4);
                    add_clusters.setTag(4);
                    linearlayout_without_cluster_list.setVisibility(View.GONE);
                    name_of_column_layout.setVisibility(View.GONE);
                    layout_mannual_studentarrangement_details.setVisibility(View.GONE);
                    layout_asking_no_of_column.setVisibility(View.GONE);
                    layout_asking_group_save.setVisibility(View.GONE);
                    layout_culster_details.setVisibility(View.GONE);
                    layout_asking_student_arragement.setVisibility(View.VISIBLE);

                }
            }
        }

    }
    /**
     * Opens the number-of-groups step with both tags at 2, so the main button next validates the
     * count and back returns to the list.
     */
    public void AddCluster() {
        back_icon.setTag(2);
        add_clusters.setTag(2);
        txt_add_or_next_button.setText("Next");
        linearlayout_without_cluster_list.setVisibility(View.GONE);
        name_of_column_layout.setVisibility(View.GONE);
        layout_mannual_studentarrangement_details.setVisibility(View.GONE);
        layout_asking_student_arragement.setVisibility(View.GONE);
        layout_asking_group_save.setVisibility(View.GONE);
        layout_culster_details.setVisibility(View.GONE);
        layout_asking_no_of_column.setVisibility(View.VISIBLE);
    }
    /**
     * Clears the count and the four name fields; it runs whenever the flow returns to the list, so
     * each new group starts blank.
     */
    public void resetAllDtata()
    {
        no_of_groups.setText("");
        txt_column_1.setText("");
        txt_column_2.setText("");
        txt_column_3.setText("");
        txt_column_4.setText("");
    }
    /**
     * Reads the typed count and accepts only 2, 3 or 4. Any other number sets NoofGroups to 0 and
     * shows a toast, and an empty field does nothing. On success it opens the column-names step
     * with both tags at 3.
     */
    public void SetUpUiForGroupName()
    {
        String sNoOfGroups = no_of_groups.getText().toString().trim();
        if(!sNoOfGroups.isEmpty())
        {
            NoofGroups = Integer.parseInt(sNoOfGroups);
            if(NoofGroups>1 && NoofGroups<5)
            {
                back_icon.setTag(3);
                add_clusters.setTag(3);
                txt_add_or_next_button.setText("Next");
                linearlayout_without_cluster_list.setVisibility(View.GONE);
                name_of_column_layout.setVisibility(View.VISIBLE);
                layout_asking_no_of_column.setVisibility(View.GONE);
                layout_asking_group_save.setVisibility(View.GONE);
                layout_culster_details.setVisibility(View.GONE);
                layout_mannual_studentarrangement_details.setVisibility(View.GONE);
                layout_asking_student_arragement.setVisibility(View.GONE);
                // Both rows are made visible first, so choosing 4 after an earlier 2 brings them
                // back. Unused rows use INVISIBLE, which keeps their space in the layout, rather
                // than GONE.
                layout_column3.setVisibility(View.VISIBLE);
                layout_column4.setVisibility(View.VISIBLE);
                if(NoofGroups == 3)
                {
                    layout_column4.setVisibility(View.INVISIBLE);
                }
                else  if(NoofGroups == 2)
                {
                    layout_column3.setVisibility(View.INVISIBLE);
                    layout_column4.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                NoofGroups =0;
                Utilities.showToastWithCornerRadius(this,"Enter valid number of groups.",1);

            }
        }
    }
    /**
     * Picks the next group number, shuffles every student id and deals the ids into the columns.
     * It then shows the result with both tags at 5, so the main button stores it.
     */
    public void setUpUiForAutomaticGroupDivision()  {

        noOfCluster = 0;
        // With no groups stored and no saved next id, the number is 1; otherwise it comes from
        // SessionManager, which StoreClusterAllData sets to the stored number plus one. A first
        // group is therefore "Group 1" and the one after it "Group 2".
        noOfCluster = db.getClusterCount();
        if(noOfCluster==0) {

            if (smsp.getSpNextClusterId() == 0) {
                noOfCluster++;
            } else {
                noOfCluster = smsp.getSpNextClusterId();
            }
        }else{
            noOfCluster = smsp.getSpNextClusterId();
        }
        ClusterName = "Group "+noOfCluster;
        txt_cluster_name.setText("Group "+noOfCluster);
            // New lists replace those from any earlier attempt, so rerunning after the
            // confirmation dialog starts empty.
            columnAStudentName = new ArrayList<>();
            columnBStudentName = new ArrayList<>();
            columnCStudentName = new ArrayList<>();
            columnDStudentName = new ArrayList<>();
            participantDetails = new ArrayList<>();
            columnAStudentUserID = new ArrayList<>();
            columnBStudentUserID = new ArrayList<>();
            columnCStudentUserID = new ArrayList<>();
            columnDStudentUserID = new ArrayList<>();

            Set<Integer> keys = HomeScreen.mStudents.keySet();

            for (Integer key : new ArrayList<Integer>(keys)) {
                participantDetails.add(key);
            }
            // Shuffling before dealing makes each run's membership random while the column sizes
            // depend only on the roster size.
            Collections.shuffle(participantDetails);

            back_icon.setTag(5);
            add_clusters.setTag(5);
            txt_add_or_next_button.setText("Save");
            // Deal the shuffled students into the columns in turn
            int State = 0;
            // State is the column that takes the next student, and it wraps after the last column
            // in use. For 7 students and 3 columns the ids go A, B, C, A, B, C, A, giving sizes 3,
            // 2, 2; when every name lookup succeeds, sizes differ by at most one.
            for (int k = 0; k < participantDetails.size(); k++) {
                if (State == 0) {
                    // The name comes from the database by user id. If the lookup throws, the id
                    // goes into neither list and the turn still moves on, so the column's two
                    // lists stay parallel.
                    try {

                        String studentName = HomeScreen.masterDB.getStudentNameByStudentUserId(participantDetails.get(k).intValue());
                        columnAStudentUserID.add(participantDetails.get(k));
                        columnAStudentName.add(studentName);
                    } catch (Exception e) {

                    }
                    State = 1;
                } else if (State == 1) {
                    try {

                        String studentName = HomeScreen.masterDB.getStudentNameByStudentUserId(participantDetails.get(k).intValue());
                        columnBStudentUserID.add(participantDetails.get(k));
                        columnBStudentName.add(studentName);
                    } catch (Exception e) {

                    }
                    if (NoofGroups > 2) {
                        State = 2;
                    } else {
                        State = 0;
                    }
                } else if (State == 2) {
                    try {

                        String studentName = HomeScreen.masterDB.getStudentNameByStudentUserId(participantDetails.get(k).intValue());
                        columnCStudentUserID.add(participantDetails.get(k));
                        columnCStudentName.add(studentName);
                    } catch (Exception e) {

                    }
                    if (NoofGroups > 3) {
                        State = 3;
                    } else {
                        State = 0;
                    }
                } else if (State == 3) {
                    try {

                        String studentName = HomeScreen.masterDB.getStudentNameByStudentUserId(participantDetails.get(k).intValue());
                        columnDStudentUserID.add(participantDetails.get(k));
                        columnDStudentName.add(studentName);
                    } catch (Exception e) {

                    }
                    State = 0;
                }
            }
            linearlayout_without_cluster_list.setVisibility(View.GONE);
            name_of_column_layout.setVisibility(View.GONE);
            layout_asking_no_of_column.setVisibility(View.GONE);
            layout_asking_group_save.setVisibility(View.VISIBLE);
            layout_culster_details.setVisibility(View.GONE);
            layout_asking_student_arragement.setVisibility(View.GONE);
            layout_mannual_studentarrangement_details.setVisibility(View.GONE);

            arrayAdaptergroup1 = new CustomListAdapterForGroupParticipant(this, R.layout.custom_listview_item_for_group_activity, columnAStudentName, true, R.drawable.bg_circle_orange);
            column1.setAdapter(arrayAdaptergroup1);
            // Headers in automatic mode carry the count in the form "name (3)", taken from the
            // name list just filled.
            txt_column_name_1.setText(listOfColumnNames.get(0)+" ("+columnAStudentName.size()+")");


            arrayAdaptergroup2 = new CustomListAdapterForGroupParticipant(this, R.layout.custom_listview_item_for_group_activity, columnBStudentName, true, R.drawable.bg_circle_orange);
            column2.setAdapter(arrayAdaptergroup2);
            txt_column_name_2.setText(listOfColumnNames.get(1)+" ("+columnBStudentName.size()+")");

            // Columns 3 and 4 are hidden first and shown again only when NoofGroups includes them,
            // so a previous run with more columns leaves nothing on screen.
            column3.setVisibility(View.GONE);
            column4.setVisibility(View.GONE);
            columnC_layout.setVisibility(View.GONE);
            columnD_layout.setVisibility(View.GONE);

            if (NoofGroups >= 3) {
                arrayAdaptergroup3 = new CustomListAdapterForGroupParticipant(this, R.layout.custom_listview_item_for_group_activity, columnCStudentName, true, R.drawable.bg_circle_orange);
                column3.setAdapter(arrayAdaptergroup3);
                column3.setVisibility(View.VISIBLE);
                columnC_layout.setVisibility(View.VISIBLE);
                txt_column_name_3.setText(listOfColumnNames.get(2)+" ("+columnCStudentName.size()+")");
            }

            if (NoofGroups == 4) {
                arrayAdaptergroup4 = new CustomListAdapterForGroupParticipant(this, R.layout.custom_listview_item_for_group_activity, columnDStudentName, true, R.drawable.bg_circle_orange);
                column4.setAdapter(arrayAdaptergroup4);
                column4.setVisibility(View.VISIBLE);
                columnD_layout.setVisibility(View.VISIBLE);
                txt_column_name_4.setText(listOfColumnNames.get(3)+" ("+columnDStudentName.size()+")");
            }
        // Both method toggles go back to "1" with white backgrounds, so the next time the method
        // step opens, neither is selected.
        txt_auto.setTag(1);
        txt_auto.setBackgroundColor(Color.parseColor("#FFFFFF"));
        txt_mannual.setTag(1);
        txt_mannual.setBackgroundColor(Color.parseColor("#FFFFFF"));

    }
    /**
     * Shows the save step for the current column name lists without rebuilding them. Headers show
     * names without counts, and both tags are set to 5 as on the automatic path.
     */
    public void saveGRoupDetails()
    {

        back_icon.setTag(5);
        add_clusters.setTag(5);
        txt_add_or_next_button.setText("Save");
        linearlayout_without_cluster_list.setVisibility(View.GONE);
        name_of_column_layout.setVisibility(View.GONE);
        layout_asking_no_of_column.setVisibility(View.GONE);
        layout_asking_group_save.setVisibility(View.VISIBLE);
        layout_culster_details.setVisibility(View.GONE);
        layout_asking_student_arragement.setVisibility(View.GONE);
        layout_mannual_studentarrangement_details.setVisibility(View.GONE);
        arrayAdaptergroup1 = new CustomListAdapterForGroupParticipant(this, R.layout.custom_listview_item_for_group_activity, columnAStudentName, true, R.drawable.bg_circle_orange);
        column1.setAdapter(arrayAdaptergroup1);
        txt_column_name_1.setText(listOfColumnNames.get(0));

        arrayAdaptergroup2 = new CustomListAdapterForGroupParticipant(this, R.layout.custom_listview_item_for_group_activity, columnBStudentName, true, R.drawable.bg_circle_orange);
        column2.setAdapter(arrayAdaptergroup2);
        txt_column_name_2.setText(listOfColumnNames.get(1));

        column3.setVisibility(View.GONE);
        column4.setVisibility(View.GONE);
        columnC_layout.setVisibility(View.GONE);
        columnD_layout.setVisibility(View.GONE);

        if (NoofGroups >= 3) {
            arrayAdaptergroup3 = new CustomListAdapterForGroupParticipant(this, R.layout.custom_listview_item_for_group_activity, columnCStudentName, true, R.drawable.bg_circle_orange);
            column3.setAdapter(arrayAdaptergroup3);
            column3.setVisibility(View.VISIBLE);
            columnC_layout.setVisibility(View.VISIBLE);
            txt_column_name_3.setText(listOfColumnNames.get(2));
        }

        if (NoofGroups == 4) {
            arrayAdaptergroup4 = new CustomListAdapterForGroupParticipant(this, R.layout.custom_listview_item_for_group_activity, columnDStudentName, true, R.drawable.bg_circle_orange);
            column4.setAdapter(arrayAdaptergroup4);
            column4.setVisibility(View.VISIBLE);
            columnD_layout.setVisibility(View.VISIBLE);
            txt_column_name_4.setText(listOfColumnNames.get(3));
        }
        txt_auto.setTag(1);
        txt_auto.setBackgroundColor(Color.parseColor("#FFFFFF"));
        txt_mannual.setTag(1);
        txt_mannual.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Writes the group: summary fields go into a ContentValues, and insertAllGroupData receives
     * the group number, the names and all four id lists, including empty ones. Both buttons are
     * disabled around the insert. The next group number is then saved and the list screen redrawn.
     */
    public void StoreClusterAllData()
    {

        ContentValues GroupData = new ContentValues();
        GroupData.put("cluster_name",ClusterName);
        GroupData.put("noOf_groups",NoofGroups);
        // The student count is the sum over all four columns; columns of 4, 3 and 3 store 10.
        GroupData.put("noOf_students",columnAStudentUserID.size()+columnBStudentUserID.size()+columnCStudentUserID.size()+columnDStudentUserID.size());
        GroupData.put("session_id",HomeScreen.sessionId);
        // The session id and staff user id are read from HomeScreen statics at the moment of
        // saving.
        GroupData.put("staff_user_id",HomeScreen.portalUserId);
        save_clusters.setEnabled(false);
        add_clusters.setEnabled(false);

        db.insertAllGroupData(noOfCluster,GroupData,listOfColumnNames,columnAStudentUserID,columnBStudentUserID,columnCStudentUserID,columnDStudentUserID);

        // Saving this number plus one makes the next pass through the numbering code produce a new
        // group name.
        smsp.putSpNextClusterId(noOfCluster+1);
        add_clusters.setEnabled(true);
        save_clusters.setEnabled(true);

        setUpUiForClusterDetails();
    }
    /**
     * Resets the flow to step 1 and asks the database for saved groups. A null map means no groups
     * and shows the empty-state layout. Otherwise the ids from getClusterList feed the list
     * adapter, which looks up each name in clustersDetails.
     */
    public void setUpUiForClusterDetails() {


        txt_add_or_next_button.setText("Add groups");
        linearlayout_without_cluster_list.setVisibility(View.VISIBLE);
        name_of_column_layout.setVisibility(View.GONE);
        layout_asking_no_of_column.setVisibility(View.GONE);
        layout_asking_student_arragement.setVisibility(View.GONE);
        layout_mannual_studentarrangement_details.setVisibility(View.GONE);
        layout_asking_group_save.setVisibility(View.GONE);
        layout_culster_details.setVisibility(View.GONE);
        listOfColumnNames = new ArrayList<>();
        back_icon.setTag(1);
        add_clusters.setTag(1);
        resetAllDtata();
        clusterIds = new ArrayList<>();
         clustersDetails = db.getClusterDetails();
        // Loaded before the adapter is built, because each row compares its id with it to draw the
        // default badge.
        DefaultClusterIDForCurrentSession = db.getDefaultCluster();
        txt_add_or_next_button.setText("Add groups");
        if (clustersDetails != null) {

            clusterIds = db.getClusterList();
            spinnerClassArrayAdapterForClusterList = new CustomListViewAdaterForClusterListview(this,R.layout.custom_listview_for_cluster_layout,clusterIds);
            clusterrDetailslistview.setAdapter(spinnerClassArrayAdapterForClusterList);
            linearlayout_without_cluster_list.setVisibility(View.GONE);
            name_of_column_layout.setVisibility(View.GONE);
            layout_asking_no_of_column.setVisibility(View.GONE);
            layout_asking_group_save.setVisibility(View.GONE);
            layout_culster_details.setVisibility(View.VISIBLE);
            layout_asking_student_arragement.setVisibility(View.GONE);

        } else {
            linearlayout_without_cluster_list.setVisibility(View.VISIBLE);
            name_of_column_layout.setVisibility(View.GONE);
            layout_asking_no_of_column.setVisibility(View.GONE);
            layout_asking_group_save.setVisibility(View.GONE);
            layout_culster_details.setVisibility(View.GONE);
            layout_asking_student_arragement.setVisibility(View.GONE);
        }
    }
    /**
     * Starts manual arrangement: picks the group number as the automatic path does, puts every
     * student id into the unassigned list, shows one add button per column and swaps in the
     * save/preview pair. Only back_icon moves to step 5, so back leads to the confirmation dialog.
     */
    public void setUpUiForMannualStudentArragement() {
        noOfCluster = 0;
        noOfCluster = db.getClusterCount();
        if(noOfCluster==0) {

            if (smsp.getSpNextClusterId() == 0) {
                noOfCluster++;
            } else {
                noOfCluster = smsp.getSpNextClusterId();
            }
        }else{
            noOfCluster = smsp.getSpNextClusterId();
        }
        ClusterName = "Group "+noOfCluster;
        txt_cluster_name.setText("Group "+noOfCluster);

        columnAStudentName = new ArrayList<>();
        columnBStudentName = new ArrayList<>();
        columnCStudentName = new ArrayList<>();
        columnDStudentName = new ArrayList<>();
        tempStudentData = new ArrayList<>();
        columnAStudentUserID = new ArrayList<>();
        columnBStudentUserID = new ArrayList<>();
        columnCStudentUserID = new ArrayList<>();
        columnDStudentUserID = new ArrayList<>();
        Set<Integer> keys = HomeScreen.mStudents.keySet();
        for (Integer key : new ArrayList<Integer>(keys)) {
        tempStudentData.add(key);
        }
        back_icon.setTag(5);
        // The add buttons for columns 3 and 4 are hidden first and shown only when the name list
        // has that many entries.
        layout_add_group_3.setVisibility(View.INVISIBLE);
        layout_add_group_4.setVisibility(View.INVISIBLE);
        txt_column1_add.setText(listOfColumnNames.get(0)+" (0)");
        txt_column2_add.setText(listOfColumnNames.get(1)+" (0)");
        if(listOfColumnNames.size() >= 3)
        {
            layout_add_group_3.setVisibility(View.VISIBLE);
            txt_column3_add.setText(listOfColumnNames.get(2)+" (0)");
        }
        if(listOfColumnNames.size() == 4)
        {
            layout_add_group_4.setVisibility(View.VISIBLE);
            txt_column4_add.setText(listOfColumnNames.get(3)+" (0)");
        }

        linearlayout_without_cluster_list.setVisibility(View.GONE);
        name_of_column_layout.setVisibility(View.GONE);
        layout_asking_no_of_column.setVisibility(View.GONE);
        layout_asking_group_save.setVisibility(View.GONE);
        layout_culster_details.setVisibility(View.GONE);
        layout_asking_student_arragement.setVisibility(View.GONE);
        layout_mannual_studentarrangement_details.setVisibility(View.VISIBLE);

        layout_next_button.setVisibility(View.GONE);
        layout_save_or_preview_button.setVisibility(View.VISIBLE);
        // Starts at the full roster, for example "Unassigned (9)", and falls as students are moved
        // into columns.
        all_student_count.setText("Unassigned ("+tempStudentData.size()+")");
        txt_auto.setTag(1);
        txt_auto.setBackgroundColor(Color.parseColor("#FFFFFF"));
        txt_mannual.setTag(1);
        txt_mannual.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // The adapter holds tempStudentData itself; later moves change that list and call
        // listvalueChanged to redraw.
        spinnerClassArrayAdapterForStudentList = new CustomListViewAdaterForStudentListview(this,R.layout.custom_listview_for_student_group_layout,tempStudentData);
        all_student_listview.setAdapter(spinnerClassArrayAdapterForStudentList);
        tempSelectedStudentList = new ArrayList<>();


    }

    /**
     * Left empty, so the system back key does nothing and only back_icon moves between steps or
     * closes the screen.
     */
    @Override
    public void onBackPressed() {

    }
    /**
     * Shows each column's members with a checkbox for removal and sets both tags to "6". The main
     * button, now labelled Remove, then returns checked students to the unassigned list, and back
     * returns to manual arrangement. The preview adapters receive the column id lists themselves,
     * so removals appear after listvalueChanged.
     */
    public void setUpUiForPreviewClusterDetails()
    {
        tempPreviewSelected = new ArrayList<>();
        back_icon.setTag("6");
        add_clusters.setTag("6");
        txt_add_or_next_button.setText("Remove");
        layout_next_button.setVisibility(View.VISIBLE);
        layout_save_or_preview_button.setVisibility(View.GONE);
        layout_preview_group.setVisibility(View.VISIBLE);
        layout_mannual_studentarrangement_details.setVisibility(View.GONE);
        txt_cluster_name_preview.setText(ClusterName);

        // Counts come from the name lists, which match the id lists in size because both are
        // changed together.
        txt_column_name_1_preview.setText(listOfColumnNames.get(0)+ " ("+columnAStudentName.size()+")");
        txt_column_name_2_preview.setText(listOfColumnNames.get(1)+ " ("+columnBStudentName.size()+")");
        columnC_layout_preview.setVisibility(View.GONE);
        columnD_layout_preview.setVisibility(View.GONE);
        column3_preview.setVisibility(View.GONE);
        column4_preview.setVisibility(View.GONE);

        adpterForpreview1 = new CustomListViewAdaterForPreviewStudentListview(this,R.layout.custom_listview_for_student_preview_group_layout,columnAStudentUserID);
        column1_preview.setAdapter(adpterForpreview1);

        adpterForpreview2 = new CustomListViewAdaterForPreviewStudentListview(this,R.layout.custom_listview_for_student_preview_group_layout,columnBStudentUserID);
        column2_preview.setAdapter(adpterForpreview2);

        if(listOfColumnNames.size()>=3)
        {
            txt_column_name_3_preview.setText(listOfColumnNames.get(2)+ " ("+columnCStudentName.size()+")");
            columnC_layout_preview.setVisibility(View.VISIBLE);
            column3_preview.setVisibility(View.VISIBLE);
            adpterForpreview3 = new CustomListViewAdaterForPreviewStudentListview(this,R.layout.custom_listview_for_student_preview_group_layout,columnCStudentUserID);
            column3_preview.setAdapter(adpterForpreview3);

        }
        if(listOfColumnNames.size()==4)
        {
            txt_column_name_4_preview.setText(listOfColumnNames.get(3)+ " ("+columnDStudentName.size()+")");
            columnD_layout_preview.setVisibility(View.VISIBLE);
            column4_preview.setVisibility(View.VISIBLE);
            adpterForpreview4 = new CustomListViewAdaterForPreviewStudentListview(this,R.layout.custom_listview_for_student_preview_group_layout,columnDStudentUserID);
            column4_preview.setAdapter(adpterForpreview4);
        }


    }
    /**
     * Rows for saved groups: each id in details maps to a name in the activity's clustersDetails,
     * and each row offers a default toggle and opens the group when tapped.
     */
    public class CustomListViewAdaterForClusterListview extends ArrayAdapter<Integer> {

        List<Integer> details;
        int mResource;
        int selectedPosiotion = -1;
        Context mContext;

        public CustomListViewAdaterForClusterListview(Context context, int resource, List<Integer> objectDetails) {
            super(context, resource, objectDetails);
            mResource = resource;
            details = objectDetails;
            mContext = context;
        }

        @Override
        public int getCount() {
            // A null list counts as empty rather than failing.
            if (details == null) {
                return 0;
            }
            return details.size();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // A new row view is inflated on every call instead of reusing convertView, so each
            // row's tags and listeners always belong to its position.
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(mResource, parent, false);

            TextView custerName = (TextView) view.findViewById(R.id.text_listview_clusterName);
            final CardView defautcluster = (CardView) view.findViewById(R.id.default_cluster);
            final TextView txt_default_cluster = (TextView) view.findViewById(R.id.txt_default_cluster);
            // The badge is drawn from DefaultClusterIDForCurrentSession rather than from the row's
            // earlier state, so after a redraw only the current default shows "Default".
            if (DefaultClusterIDForCurrentSession != null && DefaultClusterIDForCurrentSession.equals(details.get(position))) {
                txt_default_cluster.setTag("2");
                txt_default_cluster.setText("Default");
                txt_default_cluster.setTextColor(Color.parseColor("#FFFFFF"));
                txt_default_cluster.setBackgroundColor(Color.parseColor("#FFC54A"));
            } else {
                txt_default_cluster.setTag("1");
                txt_default_cluster.setText("Set as default");
                txt_default_cluster.setTextColor(Color.parseColor("#343434"));
                txt_default_cluster.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            defautcluster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag "1" means not default: a tap stores this group's name and id as default
                    // in the database and in the field. Tag "2" clears the default in the database
                    // and sets the field to 0. notifyDataSetChanged then redraws every row, so an
                    // earlier default loses its badge.
                    if (txt_default_cluster.getTag().toString().equals("1")) {
                        txt_default_cluster.setTag("2");
                        txt_default_cluster.setText("Default");
                        txt_default_cluster.setTextColor(Color.parseColor("#FFFFFF"));
                        txt_default_cluster.setBackgroundColor(Color.parseColor("#FFC54A"));
                        String defaultClusterName = clustersDetails.get(details.get(position));
                        db.UpdateDefaultCluster(defaultClusterName, details.get(position).intValue());
                        DefaultClusterIDForCurrentSession = details.get(position);
                    } else if (txt_default_cluster.getTag().toString().equals("2")) {
                        txt_default_cluster.setTag("1");
                        txt_default_cluster.setText("Set as default");
                        txt_default_cluster.setTextColor(Color.parseColor("#343434"));
                        txt_default_cluster.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        db.deleteDefaultClusterDetails();
                        DefaultClusterIDForCurrentSession = 0;
                    }
                    notifyDataSetChanged();
                }
            });
            double screenHeight = HomeScreen.screenHeight;
            View mainLayout = view.findViewById(R.id.main_layout);
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the group's id and name as extras and finishes this activity, so it
                    // is removed from the back stack.
                    Intent intent = new Intent(ListOfGroupsActivity.this, DetailsofGroupActivity.class);
                    intent.putExtra("cluster_id",details.get(position));
                    intent.putExtra("cluster_name",clustersDetails.get(details.get(position)));
                    startActivity(intent);
                    finish();
                }
            });
            // Row height is 7.5% of HomeScreen.screenHeight, truncated to int; a 1280-pixel screen
            // gives 96. The height of 0 passed to the constructor is replaced on the next line.
            double rowHeightp = screenHeight * 0.075;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.height = (int) rowHeightp;
            mainLayout.setLayoutParams(layoutParams);
            custerName.setText(clustersDetails.get(details.get(position)));
            return view;
        }

        public int getSelectedPosiotion() {
            return selectedPosiotion;
        }

        public void updateBackgroundForSelectedItem() {
            notifyDataSetChanged();
        }
    }
    /**
     * Created in onCreate without an explicit looper, so messages are handled on the main thread.
     * It updates the selected-count label from tempSelectedStudentList.
     */
    public class GroupHandler extends Handler {
        public static final int UPDATEUI = 1;

        @Override
        public void handleMessage(Message msg) {
            // A what of 1 is UPDATEUI. The label shows a count such as "3 selected" and is hidden
            // when nothing is checked, for example after a move into a column clears the
            // selection.
            if (msg.what == 1) {


                if(tempSelectedStudentList.size()>0)
                {
                    txt_selected_students.setVisibility(View.VISIBLE);
                    txt_selected_students.setText(tempSelectedStudentList.size()+" selected");
                }
                else
                {
                    txt_selected_students.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Rows for unassigned students in manual mode. The checked state lives in
     * tempSelectedStudentList rather than in the row, so redrawn rows show the right mark, and
     * each toggle posts UPDATEUI so the count label follows.
     */
    public class CustomListViewAdaterForStudentListview extends ArrayAdapter<Integer> {

        List<Integer> details;
        int mResource;
        int selectedPosiotion = -1;
        Context mContext;

        public CustomListViewAdaterForStudentListview(Context context, int resource, List<Integer> objectDetails) {
            super(context, resource, objectDetails);
            mResource = resource;
            details = objectDetails;
            mContext = context;
        }

        @Override
        public int getCount() {
            if (details == null) {
                return 0;
            }
            return details.size();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(mResource, parent, false);

            TextView txt_student_name = (TextView) view.findViewById(R.id.text_student_name);
            final ImageView selection_status = (ImageView) view.findViewById(R.id.selection_status);
            double screenHeight = HomeScreen.screenHeight;
            LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.main_layout);
            double rowHeightp = screenHeight * 0.075;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.height = (int) rowHeightp;
            mainLayout.setLayoutParams(layoutParams);

            // details holds user ids, and the name comes from HomeScreen.mStudents by that id.
            Student studentInfo = HomeScreen.mStudents.get(details.get(position));
            txt_student_name.setText(studentInfo.getStudentName());
        if(tempSelectedStudentList.contains(details.get(position))) {
                        selection_status.setTag("2");
                        selection_status.setImageResource(R.drawable.ic_marked_student);
                    }
                    else
                    {
                        selection_status.setTag("1");
                        selection_status.setImageResource(R.drawable.ic_unchecked_student);
                    }

            selection_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selection_status.getTag().toString().equals("1")) {
                        selection_status.setTag("2");
                        selection_status.setImageResource(R.drawable.ic_marked_student);
                        // Adds and removes use the Integer from details, so remove deletes the id
                        // by value. The tag check means a row already marked "2" cannot add its id
                        // a second time.
                        tempSelectedStudentList.add(details.get(position));
                        if (grouphandler != null) {
                            grouphandler.sendEmptyMessage(GroupHandler.UPDATEUI);
                        }
                    }
                    else
                    {
                        selection_status.setTag("1");
                        selection_status.setImageResource(R.drawable.ic_unchecked_student);
                        tempSelectedStudentList.remove(details.get(position));
                        if (grouphandler != null) {
                            grouphandler.sendEmptyMessage(GroupHandler.UPDATEUI);
                        }
                    }
                }
            });

            return view;
        }

        public int getSelectedPosiotion() {
            return selectedPosiotion;
        }

        public void updateBackgroundForSelectedItem() {
            notifyDataSetChanged();
        }

        /**
         * Replaces the list that getCount and getView read, then redraws; the manual moves call it
         * with the same tempStudentData they just changed.
         */
        public void listvalueChanged(List<Integer> details) {
            this.details = details;
            notifyDataSetChanged();
        }
    }
    /**
     * Rows for one column in the preview, with a checkbox per student recorded in
     * tempPreviewSelected. Unlike the student list, it posts no handler message.
     */
    public class CustomListViewAdaterForPreviewStudentListview extends ArrayAdapter<Integer> {

        List<Integer> details;
        int mResource;
        int selectedPosiotion = -1;
        Context mContext;
        public CustomListViewAdaterForPreviewStudentListview(Context context, int resource, List<Integer> objectDetails) {
            super(context, resource, objectDetails);
            mResource = resource;
            details = objectDetails;
            mContext = context;
        }

        @Override
        public int getCount() {
            if (details == null) {
                return 0;
            }
            return details.size();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(mResource, parent, false);
            TextView txt_student_name = (TextView) view.findViewById(R.id.text_student_name);
            final ImageView selection_status = (ImageView) view.findViewById(R.id.selection_status);
            double screenHeight = HomeScreen.screenHeight;
            LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.main_layout);
            double rowHeightp = screenHeight * 0.075;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.height = (int) rowHeightp;
            mainLayout.setLayoutParams(layoutParams);

            Student studentInfo = HomeScreen.mStudents.get(details.get(position));
            txt_student_name.setText(studentInfo.getStudentName());
            // With nothing selected, every row is drawn unchecked; otherwise the mark follows
            // membership in tempPreviewSelected, so rows stay correct after scrolling or a redraw.
            if(tempPreviewSelected.size()>0)
            {
                if(tempPreviewSelected.contains(details.get(position))) {
                    selection_status.setTag("2");
                    selection_status.setImageResource(R.drawable.ic_marked);
                }
                else
                {
                    selection_status.setTag("1");
                    selection_status.setImageResource(R.drawable.ic_unchecked);
                }
            }
            else
            {
                selection_status.setTag("1");
                selection_status.setImageResource(R.drawable.ic_unchecked);
            }
            selection_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selection_status.getTag().toString().equals("1")) {
                        selection_status.setTag("2");
                        selection_status.setImageResource(R.drawable.ic_marked);
                        // A student may be checked in any column's preview, and the remove action
                        // in onClick searches every active column for each checked id.
                        tempPreviewSelected.add(details.get(position));
                    }
                    else
                    {
                        selection_status.setTag("1");
                        selection_status.setImageResource(R.drawable.ic_unchecked);
                        tempPreviewSelected.remove(details.get(position));
                    }
                }
            });
            return view;
        }
        public int getSelectedPosiotion() {
            return selectedPosiotion;
        }

        public void updateBackgroundForSelectedItem() {
            notifyDataSetChanged();
        }

        /**
         * Swaps the list behind getCount and getView and redraws; the remove action passes the
         * same column id list, now shortened.
         */
        public void listvalueChanged(List<Integer> details) {
            this.details = details;
            notifyDataSetChanged();
        }
    }
}
