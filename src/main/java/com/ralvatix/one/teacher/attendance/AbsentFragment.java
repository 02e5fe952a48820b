/*
 * Shows the students currently marked present in a six-column grid, and lets the teacher select
 * tiles and mark them absent, search by text, and flip the sort order. showAbsentees is the data
 * path: it loads rows through Absentees from Utilities.getAbsentees, sorts them by the
 * activity-wide AttendanceActivity.defaultSortingOrder, and binds a new AbsenteesAdapter to the
 * grid. Each reload ends with a message to the handler. That handler is a static field set only by
 * newInstance, so newInstance must run before the view is created, and all instances share the
 * latest one. Selected tiles are tracked as grid positions inside the adapter, and that list is
 * shared with the fragment through mSelected. The report, capture and toggle buttons only post
 * message codes to the handler.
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
import com.ralvatix.one.teacher.data.Absentees;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AbsentFragment extends Fragment {
    LinearLayout v;
    EditText inputSearch;
    ViewGroup container;
    LayoutInflater inflater;
    /**
     * Grid positions of the selected tiles. It starts as the fragment's own empty list, but after
     * the first tile tap it is the very list held inside the current adapter, as returned by
     * onItemSelect.
     */
    ArrayList<Integer> mSelected;
    AbsenteesAdapter adapter;
    Bundle savedInstanceState;
    GridView absent;
    Typeface typeface;
    Button switchStudent;
    /**
     * Rows read by index: the adapter shows 0 as the roll number, 2 as the full name and 3 as an
     * image file path. Column 8 is the value handed to Utilities.makePresent.
     */
    List<List<String>> maindataAbsentees;
    /**
     * Static and assigned only in newInstance, so every instance shares it, and it must be set
     * before onCreateView because showAbsentees sends to it.
     */
    static AttendanceActivity.TaskHandler handler;
    List<List<String>> temp;
    Button showAbsentee;
    Button sortBtn;
    Button attendance_report;
    Button attendance_capture;
    String[] sortByItems = {"Roll No", "Name"};
    SessionManager smsp;
    public AbsentFragment(){}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
        smsp = SessionManager.getInstance(getContext());
        // Copies the persisted sort order into the shared static before the first load, so the
        // initial grid is sorted by the saved choice.
        AttendanceActivity.defaultSortingOrder = smsp.getDefaultSorting();
        v = (LinearLayout) inflater.inflate(R.layout.attendance_grid, container, false);

                // Must come after the inflate above, because showAbsentees looks up the grid
                // inside v. switchStudent and inputSearch are not found yet, which is fine because
                // they are only touched later, inside click listeners.
                showAbsentees();
                inputSearch = (EditText) v.findViewById(R.id.attendance_inputSearch);

                sortBtn = (Button) v.findViewById(R.id.attendance_sort_btn);
                // Order 0 shows "Sort by  Name" and 1 shows "Sort by Roll No", the same labels the
                // click handler sets after switching.
                if(AttendanceActivity.defaultSortingOrder==0)
                    sortBtn.setText("Sort by  Name");
                else
                    sortBtn.setText("Sort by Roll No");

                sortBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles between order values 0 and 1 in a fixed sequence. First it
                        // persists the new value. Then it clears the search text, which fires the
                        // TextWatcher: that runs Utilities.filter with an empty query under the
                        // old order and drops the selection. Next it updates the shared static.
                        // Last, it reloads so the grid is re-sorted with the new order.
                        if(AttendanceActivity.defaultSortingOrder==0) {
                            smsp.setDefaultSorting(1);
                            inputSearch.setText("");
                            AttendanceActivity.defaultSortingOrder=1;
                            showAbsentees();
                            sortBtn.setText("Sort by Roll No");
                        }
                        else {
                            smsp.setDefaultSorting(0);
                            inputSearch.setText("");
                            AttendanceActivity.defaultSortingOrder=0;
                            showAbsentees();
                            sortBtn.setText("Sort by  Name");
                        }
                    }
                });
                    // Taken when the view is built. Later reloads in showAbsentees refresh this
                    // copy as well.
                    temp = new ArrayList<>();
                    temp.addAll(maindataAbsentees);


                showAbsentee = (Button) v.findViewById(R.id.attendance_show_absentee_toggle);
                showAbsentee.setText("Show Present");
                showAbsentee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching to the present view is left to the activity's handler; this
                        // fragment only posts the message code.
                        handler.sendEmptyMessage(AttendanceActivity.TaskHandler.TOGGLE_FRAGMENT_TO_PRESENTEES);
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
                // Starts greyed out; the grid's item listener turns it black once at least one
                // tile is selected.
                switchStudent.setTextColor(HomeScreen.context.getResources().getColor(R.color.gray_out_color));
                switchStudent.setText("Mark Present");
                mSelected = new ArrayList<Integer>();
                switchStudent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchStudent.setTextColor(HomeScreen.context.getResources().getColor(R.color.gray_out_color));
                        // With nothing selected, a toast is shown and no attendance is changed.
                        if (mSelected.size() <= 0) {
                            Utilities.showToastWithCornerRadius(getActivity(), "Select student(s) to complete action.", Toast.LENGTH_LONG);
                        } else {
                            // Positions index maindataAbsentees as it stands now, so every
                            // selected student is marked before showAbsentees replaces the list.
                            // Reloading first would make the positions point at different rows.
                            for (int j = 0; j < mSelected.size(); j++) {
                                Utilities.makePresent(maindataAbsentees.get((int) mSelected.get(j)).get(8));
                            }

                            // After the reload, adapter is the new one, so adapter.clear() empties
                            // its fresh list. mSelected.clear() then empties the list mSelected
                            // still references, which belonged to the previous adapter.
                            showAbsentees();
                            adapter.clear();
                            mSelected.clear();
                            switchStudent.setText("Mark Present");
                        }
                    }
                });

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
                        // Each change re-filters using the lowercased query, passing the full
                        // list, the copy in temp, the adapter and the current sort order to
                        // Utilities.filter.
                        Utilities.filter(inputSearch.getText().toString()
                                .toLowerCase(Locale.getDefault()), maindataAbsentees,
                                temp, adapter, AttendanceActivity.defaultSortingOrder);
                        // The selection is dropped on every change, so positions picked against
                        // the earlier grid contents are not applied after filtering.
                        mSelected.clear();
                        switchStudent.setText("Mark Present");
                    }
                });

                Utilities.setTypeFaceRobotoLightForButton(getContext(),sortBtn,0);
                Utilities.setTypeFaceRobotoLightForEditTextview(getContext(),inputSearch,0);
                Utilities.setTypeFaceRobotoLightForButton(getContext(),switchStudent,0);
                Utilities.setTypeFaceRobotoLightForButton(getContext(),showAbsentee,0);
                Utilities.setTypeFaceRobotoLightForButton(getContext(), attendance_capture,0);
                Utilities.setTypeFaceRobotoLightForButton(getContext(), attendance_report,0);


                inputSearch.setHintTextColor(getActivity().getResources().getColor(R.color.session_text_red));
                inputSearch.setHint("Search Absentees");
        return v;

    }

    /**
     * Use this rather than the bare constructor so the static handler is set; the Context argument
     * is not stored here.
     */
    public static AbsentFragment newInstance(Context c, AttendanceActivity.TaskHandler handler_)
    {
        AbsentFragment.handler = handler_;
        return new AbsentFragment();
    }
    public void showAbsentees(){
        // Rebuilds from scratch on each call: fresh rows, a fresh copy in temp and a new adapter
        // whose selection starts empty.
        maindataAbsentees = new Absentees().getStudentAttendanceData(Utilities.getAbsentees());
        maindataAbsentees = Utilities.sortList(maindataAbsentees,AttendanceActivity.defaultSortingOrder);
        temp = new ArrayList<>(maindataAbsentees);
        adapter = new AbsenteesAdapter(getContext(), maindataAbsentees);
        absent = (GridView) v.findViewById(R.id.attendance_fraggrid);
         // Six columns, matching the screen-width-over-six tile height that AbsenteesAdapter
         // computes.
         absent.setNumColumns(6);
            absent.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        absent.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id)
            {
                // onItemSelect toggles the tapped position and returns the adapter's own selection
                // list, which then replaces mSelected.
                mSelected = adapter.onItemSelect(parent,v,position,id);
                // Black when something is selected, grey when the last selected tile was toggled
                // off.
                if(mSelected.size()>0){
                    switchStudent.setTextColor(HomeScreen.context.getResources().getColor(R.color.black));
                }
                else{
                    switchStudent.setTextColor(HomeScreen.context.getResources().getColor(R.color.gray_out_color));

                }
                if(mSelected.size() >= 1) {

                    switchStudent.setText("Mark Present");
                } else {
                    switchStudent.setText("Mark Present");
                }
            }
        });
        // Every reload, including the first one during onCreateView, ends by posting message code
        // 1 to the shared handler.
        handler.sendEmptyMessage(1);

    }
}
