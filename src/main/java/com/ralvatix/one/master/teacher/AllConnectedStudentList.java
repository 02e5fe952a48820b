/*
 * Shows the students currently connected to the teacher in two grids, remote and local, with a
 * name search and buttons to mute or unmute every remote student at once. setGUI builds the lists
 * once from RTCUtilities.routingTable and participantConnections, resolving each key to a Student
 * in HomeScreen.mStudents. The All lists keep the full sets, while remotely and Locally hold the
 * filtered views that both adapters read on every call. Remote cells offer a mic toggle and a
 * popup menu that change a student's mute flag and send a mute message. Mute changes are written
 * to the shared HomeScreen.mStudents entries, and local cells hide those controls.
 */
package com.ralvatix.one.master.teacher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ralvatix.one.master.teacher.rtc.ParticipantConnection;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.utilities.ExpandableHeightGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public class AllConnectedStudentList extends Activity implements View.OnClickListener {
    EditText student_serach;
    TextView locally_connected_student_count, remoted_connected_students,ummute_layout,mute_layout;
    LinearLayout  remotely_connected_border;
    LinearLayout remotely_connected_label, locally_connected_label;
    LinearLayout locally_connected_message;
    ExpandableHeightGridView remotely_connected_student;
    ExpandableHeightGridView locally_connected_student;
    RemoteGridViewAdapter adpterRemotely;
    LocallyGridViewAdapter adapterLocally;
    ImageView back_icon;
    /**
     * Filtered lists shown by the adapters; the search listener replaces these fields rather than
     * clearing them.
     */
    ArrayList<Student> remotely;
    ArrayList<Student> Locally;
    /**
     * Full lists filled once in setGUI; filtering and mute-all always work from these.
     */
    ArrayList<Student> AlllocallyConnected;
    ArrayList<Student> AllremotelyConnected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen awake while the list is open and leaves fullscreen so the status bar
        // shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_student_list_layout);
        setGUI();
        super.onCreate(savedInstanceState);
    }


    /**
     * Fills the data lists first, then binds the views and adapters, so counts and section
     * visibility match the data found at creation time.
     */
    public void setGUI() {
        remotely = new ArrayList<>();
        Locally = new ArrayList<>();
        AlllocallyConnected = new ArrayList<>();
        AllremotelyConnected = new ArrayList<>();
        Set<String> connectionSet = RTCUtilities.routingTable.keySet();
        // Copies the routing keys into a list and loops over the copy rather than the live key
        // set.
        ArrayList<String> connections = new ArrayList<String>(connectionSet);
        for (String connection : connections) {
            // A routing key maps to a participantConnections key; routes with no matching
            // connection are skipped.
            ParticipantConnection participantConnection = RTCUtilities.participantConnections
                    .get(RTCUtilities.routingTable.get(connection));
            if (participantConnection != null) {
                // When the routing key is the connection's own user id, the participant is reached
                // directly: only type 2 is listed, remote is checked before local, and a
                // connection that is neither is left out.
                if (connection.equals(participantConnection.getUserId())) {
                    // participant type 2 is a student
                    if (participantConnection.getParticipantType() == 2) {
                        // Routing keys are numeric user ids; parseInt throws NumberFormatException
                        // on any other key.
                        Student student = HomeScreen.mStudents.get(Integer.parseInt(connection));
                        if (participantConnection.isRemotelyConnected()) {
                            remotely.add(student);
                            AllremotelyConnected.add(student);
                        } else if (participantConnection.isLocallyConnected()) {
                            Locally.add(student);
                            AlllocallyConnected.add(student);
                        }
                    }
                } else {
                    // A key routed through another participant's connection is counted as local,
                    // without checking its type.
                    Student student = HomeScreen.mStudents.get(Integer.parseInt(connection));
                    Locally.add(student);
                    AlllocallyConnected.add(student);
                }
            }
        }
        back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(this);
        ImageButton connection_icon = findViewById(R.id.connection_icon);
        // With no active session (sessionId 0) the icon keeps its layout default.
        if (HomeScreen.sessionId != 0) {
            connection_icon.setImageResource(R.drawable.connected_new_icon);
        }
        student_serach = findViewById(R.id.student_serach);
        student_serach.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            // Rebuilds both filtered lists on every keystroke from the All lists. Both the query
            // and the names are lowercased in the default locale, and only the query is trimmed.
            // For example, " an" becomes "an" and matches "Anita" and "ANDREW" but not "Joan",
            // since startsWith matches only at the front of the name.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                remotely = new ArrayList<>();
                Locally = new ArrayList<>();
                String text = student_serach.getText().toString().toLowerCase(Locale.getDefault()).trim();
                if (text.length() == 0) {
                    // An empty query shares the All lists by reference instead of copying them.
                    remotely = AllremotelyConnected;
                    Locally = AlllocallyConnected;
                }
                else
                {
                    for (int i = 0; i < AllremotelyConnected.size(); i++) {
                        if ((AllremotelyConnected.get(i).getStudentName()).toLowerCase(Locale.getDefault()).startsWith(text)) {
                            remotely.add(AllremotelyConnected.get(i));
                        }
                    }
                    for (int i = 0; i < AlllocallyConnected.size(); i++) {
                        if ((AlllocallyConnected.get(i).getStudentName()).toLowerCase(Locale.getDefault()).startsWith(text)) {
                            Locally.add(AlllocallyConnected.get(i));
                        }
                    }

                }
                // The adapters read the fields on every getCount and getView, so the new lists
                // show after this call. Section visibility and the count labels stay as set in
                // setGUI.
                adapterLocally.notifyDataSetChanged();
                adpterRemotely.notifyDataSetChanged();

            }

        });
        locally_connected_student_count = (TextView) findViewById(R.id.locally_connected_student_count);
        remoted_connected_students = (TextView) findViewById(R.id.remoted_connected_students);
        remotely_connected_border = (LinearLayout) findViewById(R.id.remotely_connected_border);
        remotely_connected_label = (LinearLayout) findViewById(R.id.remotely_connected_label);
        locally_connected_message = (LinearLayout) findViewById(R.id.locally_connected_message);
        locally_connected_label = (LinearLayout) findViewById(R.id.locally_connected_label);
        remotely_connected_student = (ExpandableHeightGridView) findViewById(R.id.remotely_connected_student);
        locally_connected_student = (ExpandableHeightGridView) findViewById(R.id.locally_connected_student);
        ummute_layout = (TextView) findViewById(R.id.ummute_layout);
        mute_layout = (TextView) findViewById(R.id.mute_layout);
        ummute_layout.setOnClickListener(this);
        mute_layout.setOnClickListener(this);
        // An empty remote list hides the border, label and grid together, so no empty section
        // shows.
        if (remotely != null) {
            if (remotely.size() == 0) {
                remotely_connected_border.setVisibility(View.GONE);
                remotely_connected_label.setVisibility(View.GONE);
                remotely_connected_student.setVisibility(View.GONE);
            } else {
                remotely_connected_border.setVisibility(View.VISIBLE);
                remotely_connected_label.setVisibility(View.VISIBLE);
                remotely_connected_student.setVisibility(View.VISIBLE);
            }
        } else {
            remotely_connected_border.setVisibility(View.GONE);
            remotely_connected_label.setVisibility(View.GONE);
            remotely_connected_student.setVisibility(View.GONE);
        }
        // The local section shows or hides its label, message and grid the same way.
        if (Locally != null) {
            if (Locally.size() == 0) {
                locally_connected_label.setVisibility(View.GONE);
                locally_connected_message.setVisibility(View.GONE);
                locally_connected_student.setVisibility(View.GONE);
            } else {
                locally_connected_label.setVisibility(View.VISIBLE);
                locally_connected_message.setVisibility(View.VISIBLE);
                locally_connected_student.setVisibility(View.VISIBLE);
            }
        } else {
            locally_connected_label.setVisibility(View.GONE);
            locally_connected_message.setVisibility(View.GONE);
            locally_connected_student.setVisibility(View.GONE);
        }
        // The counts use the unfiltered lists, since this runs before any search.
        locally_connected_student_count.setText("Students connected locally (" + Locally.size() + ")");
        remoted_connected_students.setText("Students connected remotely (" + remotely.size() + ")");
        // The adapters are built last; the search listener only touches them once text changes,
        // which happens after onCreate has returned.
        adpterRemotely = new RemoteGridViewAdapter();
        remotely_connected_student.setAdapter(adpterRemotely);
        remotely_connected_student.setExpanded(true);

        adapterLocally = new LocallyGridViewAdapter();
        locally_connected_student.setAdapter(adapterLocally);
        locally_connected_student.setExpanded(true);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the back icon and both mute buttons use this activity as their
        // listener.
        switch (v.getId()) {
            case R.id.back_icon:
                this.finish();
                break;
            case R.id.mute_layout:
                // Mute@@2 pairs with the muted state and Mute@@1 with unmuted, as in the
                // per-student mic handler. The message goes to every remote student, and the
                // flags below are set for every remote student, whether shown by the filter or not.
                RTCUtilities.sendMessageToAllRemoteStudent("Mute@@2", 1000);

                if (AllremotelyConnected != null && AllremotelyConnected.size() > 0) {
                    for (int i = 0; i < AllremotelyConnected.size(); i++) {
                        // The list entries came from HomeScreen.mStudents in setGUI. Setting both
                        // the list entry and the current map entry keeps the flag right even if
                        // the map entry was replaced since then.
                        Student student = HomeScreen.mStudents.get(AllremotelyConnected.get(i).getUserID());
                        AllremotelyConnected.get(i).setStudentMute(true);
                        if (student != null) {
                            student.setStudentMute(true);
                        }
                    }
                }
                // Only the remote grid is refreshed, since local cells hide the mic icon.
                adpterRemotely.notifyDataSetChanged();

                break;
            case R.id.ummute_layout:
                // Mirrors the mute case with the unmuted message and flag.
                RTCUtilities.sendMessageToAllRemoteStudent("Mute@@1", 1000);

                if (AllremotelyConnected != null && AllremotelyConnected.size() > 0) {
                    for (int i = 0; i < AllremotelyConnected.size(); i++) {
                        Student student = HomeScreen.mStudents.get(AllremotelyConnected.get(i).getUserID());
                        AllremotelyConnected.get(i).setStudentMute(false);
                        if (student != null) {
                            student.setStudentMute(false);
                        }
                    }
                }
                adpterRemotely.notifyDataSetChanged();
                break;

        }
    }


    /**
     * Binds the filtered remote list to cells that each carry a name, a photo, a mic toggle and a
     * menu.
     */
    private class RemoteGridViewAdapter extends BaseAdapter {
        public class ViewHolderGridView {
            public TextView textViewBookName;
            public ImageView imageViewBookThumbnail;
            public LinearLayout icon, book_view,menu_layout;
            public ImageView mic_icon;

        }

        public RemoteGridViewAdapter() {
        }

        @Override
        public Object getItem(int position) {
            return remotely.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so nothing should tell items apart by id.
            return 0;
        }

        @Override
        public int getCount() {
            return remotely.size();
        }

        @Override
        public View getView(int gridPosition, View gridView, ViewGroup parent) {
            // The recycled view passed in is overwritten, so each call inflates a fresh cell and a
            // fresh holder.
            final RemoteGridViewAdapter.ViewHolderGridView holder = new RemoteGridViewAdapter.ViewHolderGridView();
            // Get the layout inflater
            LayoutInflater inflater = (LayoutInflater) AllConnectedStudentList.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflate the layout for the grid cell
            gridView = inflater.inflate(R.layout.item_student_list_layout, null, false);
            holder.book_view = (LinearLayout) gridView.findViewById(R.id.bookview);
            holder.menu_layout = (LinearLayout) gridView.findViewById(R.id.menu_layout);
            // The cell is 17.5% of the screen width wide and 22% of it tall, truncated to ints.
            // For example, screenWidth 1000 gives 175 by 220 pixels.
            double dcellWidth = ((HomeScreen.screenWidth) * (0.175));
            int cellWidth = (int) dcellWidth;
            double dcellWidth1 = ((HomeScreen.screenWidth) * (0.22));
            int cellWidhth = (int) dcellWidth1;
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(cellWidth, cellWidhth);
            holder.book_view.setLayoutParams(param);
            holder.textViewBookName = (TextView) gridView.findViewById(R.id.textViewBookName);
            holder.imageViewBookThumbnail = (ImageView) gridView.findViewById(R.id.imageViewBookThumbnail);
            holder.icon = (LinearLayout) gridView.findViewById(R.id.bookview);
            holder.mic_icon = (ImageView) gridView.findViewById(R.id.mic_icon);
            gridView.setTag(holder);
            holder.textViewBookName.setText(remotely.get(gridPosition).getStudentName());
            holder.icon.setTag(gridPosition);
            // The user id stored in the tag is read back by the menu listener through toString and
            // parseInt.
            holder.menu_layout.setTag(remotely.get(gridPosition).getUserID());
            // Mute state and photo path come from the HomeScreen.mStudents entry, not the list
            // entry, so they reflect the latest shared state.
            Student student = HomeScreen.mStudents.get(remotely.get(gridPosition).getUserID());
            if (student.getMuteStataus()) {
                holder.mic_icon.setImageResource(R.drawable.rtc_mic_off);
            } else {
                holder.mic_icon.setImageResource(R.drawable.rtc_mic_on);
            }
            // If there is no photo file at the student's path, the default user icon is shown
            // instead.
            File imgFile = new File(student.getPhotoPath());
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                holder.imageViewBookThumbnail.setImageBitmap(myBitmap);
            } else {
                holder.imageViewBookThumbnail.setImageResource(R.drawable.ic_user_icon);
            }
            // Same tag scheme as the menu, so the click handler gets the user id without needing
            // the position.
            holder.mic_icon.setTag(remotely.get(gridPosition).getUserID());
            holder.mic_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles from the state at click time: a muted student is unmuted and the
                    // reverse. The message is only sent if the student still has a connection that
                    // is remote, though the flag and icon change either way. The icon is set on
                    // this cell directly, without refreshing the grid.
                    int user_id = Integer.parseInt(v.getTag().toString());
                    if (HomeScreen.mStudents.get(user_id).getMuteStataus()) {
                        Student student = HomeScreen.mStudents.get(user_id);
                        if (student != null) {
                            student.setStudentMute(false);
                            if (RTCUtilities.participantConnections.containsKey(Integer.toString(user_id)) &&
                                    RTCUtilities.participantConnections.get(Integer.toString(user_id)).isRemotelyConnected()) {
                                RTCUtilities.SendMuteMessageToStudent(user_id, "Mute@@1");
                            }
                            holder.mic_icon.setImageResource(R.drawable.rtc_mic_on);
                        }
                    } else {
                        Student student = HomeScreen.mStudents.get(user_id);
                        if (student != null) {
                            student.setStudentMute(true);
                            if (RTCUtilities.participantConnections.containsKey(Integer.toString(user_id)) &&
                                    RTCUtilities.participantConnections.get(Integer.toString(user_id)).isRemotelyConnected()) {
                                RTCUtilities.SendMuteMessageToStudent(user_id, "Mute@@2");
                            }
                            holder.mic_icon.setImageResource(R.drawable.rtc_mic_off);
                        }
                    }
                }
            });

            holder.menu_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is rebuilt on each click, so item 1's label reflects the mute
                    // state at that moment.
                    PopupMenu popup = new PopupMenu(AllConnectedStudentList.this,
                            v);
                    final int user_id = Integer.parseInt(v.getTag().toString());
                    if (HomeScreen.mStudents.get(user_id).getMuteStataus()) {
                        popup.getMenu().add(Menu.NONE, 1, Menu.NONE, "Enable audio");
                    } else {
                        popup.getMenu().add(Menu.NONE, 1, Menu.NONE, "Disable audio");
                    }
                    popup.getMenu().add(Menu.NONE, 2, Menu.NONE, "Enable screenshare");
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case 1:
                                    // Rechecks the mute state when the item is chosen, then runs
                                    // the same toggle as the mic icon. The holder captured for
                                    // this cell gets the new icon.
                                    if (HomeScreen.mStudents.get(user_id).getMuteStataus()) {
                                        Student student = HomeScreen.mStudents.get(user_id);
                                        if (student != null) {
                                            student.setStudentMute(false);
                                            if (RTCUtilities.participantConnections.containsKey(Integer.toString(user_id)) && RTCUtilities.participantConnections.get(Integer.toString(user_id)).isRemotelyConnected()) {
                                                RTCUtilities.SendMuteMessageToStudent(user_id, "Mute@@1");
                                            }
                                            holder.mic_icon.setImageResource(R.drawable.rtc_mic_on);
                                        }
                                    } else {
                                        Student student = HomeScreen.mStudents.get(user_id);
                                        if (student != null) {
                                            student.setStudentMute(true);
                                            if (RTCUtilities.participantConnections.containsKey(Integer.toString(user_id)) && RTCUtilities.participantConnections.get(Integer.toString(user_id)).isRemotelyConnected()) {
                                                RTCUtilities.SendMuteMessageToStudent(user_id, "Mute@@2");
                                            }
                                            holder.mic_icon.setImageResource(R.drawable.rtc_mic_off);
                                        }
                                    }
                                    break;
                                case 2:
                                    // Item 2 sends no message and only shows a toast.
                                    Utilities.showToastWithCornerRadius(AllConnectedStudentList.this, "Feature in upcoming release", 0);
                                    break;

                            }
                            return false;
                        }
                    });
                    popup.show();
                }
            });

            return gridView;
        }
    }

    /**
     * Binds the filtered local list to cells that show only a name and a photo.
     */
    private class LocallyGridViewAdapter extends BaseAdapter {


        public class ViewHolderGridView {
            public TextView textViewBookName;
            public ImageView shareIcon;
            public ImageView imageViewBookThumbnail;
            public LinearLayout icon, book_view, menu_layout;
            public ImageView mic_icon;

        }

        public LocallyGridViewAdapter() {
        }

        @Override
        public Object getItem(int position) {
            return Locally.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            return Locally.size();
        }

        @Override
        public View getView(int gridPosition, View gridView, ViewGroup parent) {
            final LocallyGridViewAdapter.ViewHolderGridView holder = new LocallyGridViewAdapter.ViewHolderGridView();
            // Get the layout inflater
            LayoutInflater inflater = (LayoutInflater) AllConnectedStudentList.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflate the layout for the grid cell
            gridView = inflater.inflate(R.layout.item_student_list_layout, null, false);
            holder.book_view = (LinearLayout) gridView.findViewById(R.id.bookview);
            holder.menu_layout = (LinearLayout) gridView.findViewById(R.id.menu_layout);
            // The height factor is 0.2 instead of 0.22, so with screenWidth 1000 a local cell is
            // 175 by 200 pixels.
            double dcellWidth = ((HomeScreen.screenWidth) * (0.175));
            int cellWidth = (int) dcellWidth;
            double dcellWidth1 = ((HomeScreen.screenWidth) * (0.2));
            int cellWidhth = (int) dcellWidth1;
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(cellWidth, cellWidhth);
            holder.book_view.setLayoutParams(param);
            holder.textViewBookName = (TextView) gridView.findViewById(R.id.textViewBookName);
            holder.imageViewBookThumbnail = (ImageView) gridView.findViewById(R.id.imageViewBookThumbnail);
            holder.icon = (LinearLayout) gridView.findViewById(R.id.bookview);
            // INVISIBLE hides the menu and mic icon but keeps their space, so local cells line up
            // with remote ones.
            holder.menu_layout.setVisibility(View.INVISIBLE);
            holder.mic_icon = (ImageView) gridView.findViewById(R.id.mic_icon);
            holder.mic_icon.setVisibility(View.INVISIBLE);
            // The photo path comes from the shared map entry, while the name is taken from the
            // list entry.
            Student student = HomeScreen.mStudents.get(Locally.get(gridPosition).getUserID());

            File imgFile = new File(student.getPhotoPath());
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                holder.imageViewBookThumbnail.setImageBitmap(myBitmap);
            } else {
                holder.imageViewBookThumbnail.setImageResource(R.drawable.ic_user_icon);
            }
            gridView.setTag(holder);
            holder.textViewBookName.setText(Locally.get(gridPosition).getStudentName());
            holder.icon.setTag(gridPosition);
            return gridView;
        }
    }


}
