/*
 * Shows the students currently marked absent in a six-column grid, and lets the teacher select
 * tiles and mark them present, search by text, and flip the sort order. showPresentStudentView is
 * the data path: it loads rows through Presentees from Utilities.getPresentees, sorts them by the
 * shared AttendanceActivity.defaultSortingOrder, and binds a new PresenteesAdapter. Every reload
 * finishes by messaging the handler. The handler and context are static fields set by newInstance,
 * so that call must precede view creation, and every instance uses the values from the latest
 * call. Selections are grid positions that the adapter owns and shares through mSelected. The
 * remaining buttons only post message codes to the handler.
 */
package com.ralvatix.one.teacher.attendance;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.teacher.data.Presentees;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PresentFragment extends Fragment
{
    LinearLayout v;
    /**
     * Static, so it holds the application context from the latest newInstance call, shared by all instances.
     */
    static Context c;
    private List<List<String>> tempList;
    EditText inputSearch;
    ViewGroup container;
    LayoutInflater inflater;
    Bundle savedInstanceState;
    PresenteesAdapter adapter;
    GridView present;
    Typeface typeface;
    Button switchStudent;
    /**
     * Positions of the selected tiles. After the first tap this is the adapter's internal list,
     * not a separate copy.
     */
    ArrayList<Integer> mSelected;
    Button sortBtn,attendance_report,attendance_capture;
    /**
     * Set only through newInstance and shared by all instances. showPresentStudentView sends to
     * it, so it must be assigned before onCreateView runs.
     */
    static AttendanceActivity.TaskHandler handler;

    Button showAbsentee;
    String[] sortByItems = {"Roll No", "Name"};
    SessionManager smsp;


    /**
     * Rows read by index. The adapter shows column 0 as the roll number, 2 as the name and 3 as
     * the photo path; column 8 is what gets passed to Utilities.makeAbsent.
     */
    List<List<String>> maindataPresentees;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,final Bundle savedInstanceState) {

        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
        smsp = SessionManager.getInstance(getContext());
        // The persisted sort order goes into the shared static before the first load, so the grid
        // opens in the saved order.
        AttendanceActivity.defaultSortingOrder = smsp.getDefaultSorting();
        v = (LinearLayout) inflater.inflate(R.layout.attendance_grid, container, false);
                // Needs v from the inflate just above, since it finds the grid inside it. The
                // listener it installs refers to switchStudent, which is only found further down;
                // that works because the listener runs on a tap, after onCreateView has finished.
                showPresentStudentView();
                inputSearch = (EditText) v.findViewById(R.id.attendance_inputSearch);

                typeface = Typeface.create("sans-serif", Typeface.NORMAL);

                sortBtn = (Button) v.findViewById(R.id.attendance_sort_btn);
                // The label shown depends only on the current order value, 0 or 1, and matches
                // what the click handler sets after each switch.
                if(AttendanceActivity.defaultSortingOrder==0)
                    sortBtn.setText("Sort by  Name");
                else
                    sortBtn.setText("Sort by Roll No");

                sortBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the order between 0 and 1. Saving it first and clearing the search
                        // next fires the TextWatcher: the filter runs with an empty query and the
                        // selection is cleared. Only then is the static updated and the grid
                        // reloaded in the new order.
                        if(AttendanceActivity.defaultSortingOrder==0) {
                            smsp.setDefaultSorting(1);
                            inputSearch.setText("");
                            AttendanceActivity.defaultSortingOrder=1;
                            showPresentStudentView();
                            sortBtn.setText("Sort by Roll No");
                        }
                        else {
                            smsp.setDefaultSorting(0);
                            inputSearch.setText("");
                            AttendanceActivity.defaultSortingOrder=0;
                            showPresentStudentView();
                            sortBtn.setText("Sort by Name");
                        }
                    }
                });
                // Taken when the view is built, and taken again on each later reload of
                // maindataPresentees.
                tempList = new ArrayList<List<String>>();
                tempList.addAll(maindataPresentees);

                mSelected = new ArrayList<Integer>();
                showAbsentee = (Button) v.findViewById(R.id.attendance_show_absentee_toggle);
                showAbsentee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The activity's handler decides how to switch to the present view; this
                        // fragment only sends the code.
                        handler.sendEmptyMessage(AttendanceActivity.TaskHandler.TOGGLE_FRAGMENT_TO_ABSENTEES);
                    }
                });
                attendance_report = (Button) v.findViewById(R.id.attendance_report);
                attendance_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(AttendanceActivity.TaskHandler.ATTENDANCE_REPORT);
                    }
                });
                attendance_capture = (Button) v.findViewById(R.id.attendance_capture);
                attendance_capture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(AttendanceActivity.TaskHandler.REFRESH_ATTENDENCE_USING_FRAGMENT);
                    }
                });
                switchStudent = (Button) v.findViewById(R.id.attendance_makePresentOrAbsent);
                switchStudent.setText("Mark Absent");

                switchStudent.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        switchStudent.setTextColor(HomeScreen.context.getResources().getColor(R.color.gray_out_color));

                        // An empty selection only produces a short toast; no student is changed.
                        if(mSelected.size() <= 0) {

                            Utilities.showToastWithCornerRadius(getActivity(), "Select student(s) to complete action.", Toast.LENGTH_SHORT);

                        } else {
                            // Every selected student is marked against the current row list before
                            // the reload below swaps it out, because the stored positions only
                            // make sense for the rows they were picked from.
                            for(int j = 0; j < mSelected.size(); j++){
                                Utilities.makeAbsent(maindataPresentees.get((int)mSelected.get(j)).get(8));
                            }
                            // The reload installs a new adapter, so adapter.clear() empties the
                            // new adapter's empty list. mSelected.clear() empties the list it
                            // still points to, which came from the previous adapter.
                            showPresentStudentView();
                            adapter.clear();
                            mSelected.clear();
                            switchStudent.setText("Mark Absent");
                        }
                    }
                });

                /**
                 * Enabling Search Filter
                 */
                inputSearch.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int arg1, int arg2,
                                              int arg3) {
                        // Every edit runs Utilities.filter with the lowercased query, the full row
                        // list, the tempList copy, the adapter and the current sort order.
                        Utilities.filter(inputSearch.getText().toString()
                                .toLowerCase(Locale.getDefault()), maindataPresentees,
                                tempList, adapter, AttendanceActivity.defaultSortingOrder);
                        // Clearing on each edit keeps positions chosen before the filter ran from
                        // being applied to whatever rows the grid shows afterwards.
                        mSelected.clear();
                        switchStudent.setText("Mark Absent");


                    }
                });

                Utilities.setTypeFaceRobotoLightForButton(getContext(),sortBtn,0);
                Utilities.setTypeFaceRobotoLightForEditTextview(getContext(),inputSearch,0);
                Utilities.setTypeFaceRobotoLightForButton(getContext(),switchStudent,0);
                Utilities.setTypeFaceRobotoLightForButton(getContext(),showAbsentee,0);
                Utilities.setTypeFaceRobotoLightForButton(getContext(), attendance_capture,0);
                Utilities.setTypeFaceRobotoLightForButton(getContext(), attendance_report,0);


                inputSearch.setHintTextColor(getActivity().getResources().getColor(R.color.session_text_green));
                inputSearch.setHint("Search Presentees");

        return v;
    }
    public static PresentFragment newInstance(Context c, AttendanceActivity.TaskHandler handler_)
    {
        // Keeps the application context rather than the caller's context; a null argument stores
        // null.
        PresentFragment.c= c == null ? null : c.getApplicationContext();
        PresentFragment.handler = handler_;
        return new PresentFragment();
    }
    public void showPresentStudentView(){
        // Each call starts over: new rows, a new tempList copy and a new adapter, whose selection
        // starts empty.
        maindataPresentees = new Presentees().getStudentAttendanceData(Utilities.getPresentees());
        maindataPresentees = Utilities.sortList(maindataPresentees, AttendanceActivity.defaultSortingOrder);
        tempList = new ArrayList<List<String>>(maindataPresentees);
        present = (GridView) v.findViewById(R.id.attendance_fraggrid);
        adapter = new PresenteesAdapter(getContext(), maindataPresentees);
        // Six columns, matching the tile height PresenteesAdapter receives through the layout
        // sizing on the same grid.
        present.setNumColumns(6);
        adapter.notifyDataSetChanged();
        present.setAdapter(adapter);
        present.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id)
            {
                // The tap toggles the position in the adapter, which returns its own list; from
                // here on mSelected and the adapter share that list.
                mSelected = adapter.onItemSelect(parent,v,position,id);
                // The action button turns black while anything is selected and grey once the
                // selection is empty again.
                if(mSelected.size()>0){
                    switchStudent.setTextColor(HomeScreen.context.getResources().getColor(R.color.black));
                }else{
                    switchStudent.setTextColor(HomeScreen.context.getResources().getColor(R.color.gray_out_color));
                }
                if(mSelected.size() >= 1) {

                    switchStudent.setText("Mark Absent");
                } else {
                    switchStudent.setText("Mark Absent");
                }
            }
        });
        // Each reload, including the first one inside onCreateView, finishes by posting message
        // code 1 to the shared handler.
        handler.sendEmptyMessage(1);
    }
}
