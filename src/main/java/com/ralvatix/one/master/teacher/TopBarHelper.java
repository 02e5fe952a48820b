/*
 * Drives the teacher's classroom top bar, with five text buttons: do-not-disturb, screen sync,
 * lock screen, projection and hand raise. Each button is highlighted by a background when its
 * status is on. Statuses come from different places: DND and lock are read and written through
 * Utilities storage, sync and projection live in the public isSynced and isProjected fields, and
 * hand raise is true whenever the hand-raise table has rows. A click first checks for a session
 * and, for most buttons, for connected students and control. It then either flips a stored status
 * and broadcasts a command to students, or posts a message to the static handler of the screen the
 * host registered through setSyncType or setProjectionType. Listeners are wired only while a
 * session exists, either at construction or when a hidden bar is shown again.
 */
package com.ralvatix.one.master.teacher;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.master.swipelistview.HandRaiseListAdapter;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.swipelistview.SwipeDismissListViewTouchListener;
import com.ralvatix.one.master.teacher.databinding.LayoutTopBarBinding;
import com.ralvatix.one.master.teacher.pulse.PulseResultActivity;
import com.ralvatix.one.master.teacher.quiz.BuzzerStartActivity;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.utility.Utilities;
import com.ralvatix.one.teacher.multimedia.activity.MediaHomeScreen;
import com.ralvatix.one.teacher.whiteboard.WhiteBoardActivity;

import java.util.ArrayList;

public class TopBarHelper {
    private final Context context;
    private final LayoutTopBarBinding topBarBinding;
    /**
     * Private keys for getTopBarActionStatusFromDb and updateStatusInDb. The public values below
     * double as screen types passed to setSyncType and setProjectionType, and PROJECTION is also a
     * status key.
     */
    private static final int DND = 1;
    private static final int SYNC = 2;
    private static final int LOCKSCREEN = 3;
    private static final int HANDRAISE = 4;
    public static final int PROJECTION = 5;
    public static final int VIEW_BOOK = 6;
    public static final int WHITEBOARD = 7;
    public static final int MULTIMEDIA = 8;
    public static final int BUZZER = 9;
    public static final int PULSE_RESULT = 10;
    /**
     * A value of -1 means no screen has registered, which the sync click reports with a toast; of
     * the registered types, only VIEW_BOOK and WHITEBOARD lead to a message.
     */
    private int syncType = -1;
    /**
     * Read as the SYNC status, so the lock click refuses while it is true; the sync click itself
     * never changes it, so it only changes when other code sets it.
     */
    public boolean isSynced = false;
    /**
     * Mirrors the last lock toggle made here; the sync and lock checks read the stored lock status
     * instead of this field.
     */
    public boolean isLocked = false;
    /**
     * A value of -1 makes projection unavailable; values with no case in sendToActivity, such as
     * PROJECTION, pass the check but send nothing.
     */
    private int projectionType = -1;
    public boolean isProjected = false;

    public TopBarHelper(Context context, LayoutTopBarBinding topBarBinding) {
        this.context = context;
        this.topBarBinding = topBarBinding;

        // Without an active session the bar is hidden and no listeners are set; a later
        // setVisibility(true) on the hidden root then sets the highlights and wires the listeners.
        if (HomeScreen.sessionId > 0) {
            setInitialStatus();
            initListeners();
        } else setVisibility(false);
    }

    public void setSyncType(int type) {
        syncType = type;
    }

    public void setProjectionType(int type) {
        projectionType = type;
    }

    /**
     * Every listener checks for sessionId 0 at click time, because the session can end after the
     * listeners were set. All except hand raise also reject the click when canConductPulse returns
     * 1000 (no students connected) or 1001 (no control).
     */
    private void initListeners() {
        topBarBinding.tvDnd.setOnClickListener(view -> {
            if (HomeScreen.sessionId == 0) {
                Utilities.showToastWithCornerRadius(context, "You are not in a Session", 1);
                return;
            }

            if (Utilities.canConductPulse() == 1000) {
                Utilities.showToastWithCornerRadius(context, "No students connected", 0);
                return;
            } else if (Utilities.canConductPulse() == 1001) {
                Utilities.showToastWithCornerRadius(context, "You don't have control", 0);
                return;
            }

            // The new value is the inverse of the stored one, so each click toggles. Persisting it
            // before messaging keeps the highlight that setInitialStatus restores in step with
            // what students were told.
            boolean status = getTopBarActionStatusFromDb(DND);
            //inverse the status
            status = !status;
            setSelection(topBarBinding.tvDnd, status);
            updateStatusInDb(DND, status);
            sendDndMessage(status);
        });

        topBarBinding.tvSync.setOnClickListener(view -> {
            if (HomeScreen.sessionId == 0) {
                Utilities.showToastWithCornerRadius(context, "You are not in a Session", 1);
                return;
            }

            if (Utilities.canConductPulse() == 1000) {
                Utilities.showToastWithCornerRadius(context, "No students connected", 0);
                return;
            } else if (Utilities.canConductPulse() == 1001) {
                Utilities.showToastWithCornerRadius(context, "You don't have control", 0);
                return;
            }

            // Sync is refused while the stored lock status is true, mirroring the lock click,
            // which refuses while isSynced is true, so the two modes are never started together
            // from this bar.
            if (syncType == -1) {
                Utilities.showToastWithCornerRadius(context, "Sync screen works only in BookView and Whiteboard", 0);
                return;
            } else if (getTopBarActionStatusFromDb(LOCKSCREEN)) { //If Lock is enabled, Sync should not work
                Utilities.showToastWithCornerRadius(context, "Sync will not work in Lock mode. Please unlock before Sync.", 0);
                return;
            }

            // Sync only signals the current screen's handler, with 25 for the book view or 15 for
            // the whiteboard. A registered type whose handler is null, or any other type, does
            // nothing.
            if (syncType == VIEW_BOOK && MuPDFActivity.mMuPDFTaskHandler != null)
                MuPDFActivity.mMuPDFTaskHandler.sendEmptyMessage(25);
            else if (syncType == WHITEBOARD && WhiteBoardActivity.mWhiteBoardTaskHandler != null)
                WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(15);
        });

        topBarBinding.tvLockscreen.setOnClickListener(view -> {
            if (HomeScreen.sessionId == 0) {
                Utilities.showToastWithCornerRadius(context, "You are not in a Session", 1);
                return;
            }

            if (Utilities.canConductPulse() == 1000) {
                Utilities.showToastWithCornerRadius(context, "No students connected", 0);
                return;
            } else if (Utilities.canConductPulse() == 1001) {
                Utilities.showToastWithCornerRadius(context, "You don't have control", 0);
                return;
            }

            if (getTopBarActionStatusFromDb(SYNC)) { //If Sync is enabled already Lock should not work
                Utilities.showToastWithCornerRadius(context, "Lock will not work in Sync mode. Please unsync before Lock.", 0);
                return;
            }

            // Same toggle as DND, but isLocked is also updated and the command goes to students
            // over RTC instead of through the service.
            boolean status = getTopBarActionStatusFromDb(LOCKSCREEN);
            //inverse the status
            status = !status;
            setSelection(topBarBinding.tvLockscreen, status);
            updateStatusInDb(LOCKSCREEN, status);
            isLocked = status;
            sendLockMessage(status);
        });

        topBarBinding.tvProjection.setOnClickListener(view -> {
            if (HomeScreen.sessionId == 0) {
                Utilities.showToastWithCornerRadius(context, "You are not in a Session", 1);
                return;
            }

            if (Utilities.canConductPulse() == 1000) {
                Utilities.showToastWithCornerRadius(context, "No students connected", 0);
                return;
            } else if (Utilities.canConductPulse() == 1001) {
                Utilities.showToastWithCornerRadius(context, "You don't have control", 0);
                return;
            }

            if (projectionType == -1) {
                Utilities.showToastWithCornerRadius(context, "Projection works in BookView, Whiteboard, Buzzer, Pulse - Result, Multimedia", 0);
                return;
            }

            // If the connectivity helper is null the click does nothing, not even a toast. The
            // internet check answers through a callback, and only a positive result reaches
            // sendToActivity.
            if (MasterTApplication.networkConnectivity != null) {
                MasterTApplication.networkConnectivity.checkInternetConnection(result -> {
                    if (!result) {
                        Message msg = new Message();
                        // Message 201 carries its text in obj, and HomeScreen's handler shows
                        // it.
                        msg.what = HomeScreen.TaskHandler.TOAST_MSG;
                        msg.obj = "Projection won't work without internet!";
                        if (HomeScreen.mTaskHandler != null)
                            HomeScreen.mTaskHandler.sendMessage(msg);
                    } else sendToActivity();
                });
            }
        });

        topBarBinding.tvHandRaise.setOnClickListener(view -> {
            if (HomeScreen.sessionId == 0) {
                Utilities.showToastWithCornerRadius(context, "You are not in a Session", 1);
                return;
            }

            // The hand-raise status is derived from the table's row count, so the dialog opens
            // only when at least one row exists.
            if (getTopBarActionStatusFromDb(HANDRAISE))
                showHandraiseDialog();
            else
                Toast.makeText(context, "No students raised hand yet!", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Picks the handler from projectionType and sends it that screen's own code; for example,
     * MULTIMEDIA sends 17 to MediaHomeScreen. A null handler or an unlisted type drops the
     * request, and isProjected is not changed here.
     */
    private void sendToActivity() {
        switch (projectionType) {
            case VIEW_BOOK:
                if (MuPDFActivity.mMuPDFTaskHandler != null)
                    MuPDFActivity.mMuPDFTaskHandler.sendEmptyMessage(26);
                break;
            case WHITEBOARD:
                if (WhiteBoardActivity.mWhiteBoardTaskHandler != null)
                    WhiteBoardActivity.mWhiteBoardTaskHandler.sendEmptyMessage(16);
                break;
            case MULTIMEDIA:
                if (MediaHomeScreen.mTaskHandler != null)
                    MediaHomeScreen.mTaskHandler.sendEmptyMessage(17);
                break;
            case BUZZER:
                if (BuzzerStartActivity.mTaskHandler != null)
                    BuzzerStartActivity.mTaskHandler.sendEmptyMessage(24);
                break;
            case PULSE_RESULT:
                if (PulseResultActivity.taskHandler != null)
                    PulseResultActivity.taskHandler.sendEmptyMessage(PulseResultActivity.PTaskHandler.HANDLE_PROJECTION);
                break;
        }
    }

    /**
     * Called at construction and whenever the hidden bar is shown again, so the highlights pick up
     * states changed in storage or by other code in the meantime.
     */
    public void setInitialStatus() {
        setSelection(topBarBinding.tvDnd, getTopBarActionStatusFromDb(DND));
        setSelection(topBarBinding.tvSync, getTopBarActionStatusFromDb(SYNC));
        setSelection(topBarBinding.tvLockscreen, getTopBarActionStatusFromDb(LOCKSCREEN));
        setSelection(topBarBinding.tvHandRaise, getTopBarActionStatusFromDb(HANDRAISE));
        setSelection(topBarBinding.tvProjection, getTopBarActionStatusFromDb(PROJECTION));
    }

    /**
     * Unknown keys return false. DND and lock parse stored strings with Boolean.parseBoolean,
     * which yields false for null or for any text other than "true", ignoring case.
     */
    private boolean getTopBarActionStatusFromDb(int value) {
        boolean result = false;
        switch (value) {
            case DND:
                result = Boolean.parseBoolean(Utilities.getDNDStatus(context));
                break;
            case SYNC:
                result = isSynced;
                break;
            case LOCKSCREEN:
                result = Boolean.parseBoolean(Utilities.getLockStatusFromDB(context));
                break;
            case HANDRAISE:
                // true when at least one student's hand-raise is stored in the table
                int rowCount = HomeScreen.masterDB.getHandraiseCount();
                result = rowCount > 0;
                break;
            case PROJECTION:
                result = isProjected;
                break;
        }
        return result;
    }

    /**
     * HANDRAISE has no case, because its status comes from the table and changes only when rows
     * are added or deleted; unknown keys are ignored.
     */
    private void updateStatusInDb(int value, boolean boolVal) {
        switch (value) {
            case DND:
                Utilities.updateDNDInDatabase(context, String.valueOf(boolVal));
                break;
            case SYNC:
                isSynced = boolVal;
                break;
            case LOCKSCREEN:
                Utilities.updateLockInSmsp(context, String.valueOf(boolVal));
                break;
            case PROJECTION:
                isProjected = boolVal;
                break;
        }
    }

    /**
     * Padding is set again after the background because setBackground can replace the view's
     * padding with the drawable's own. Resetting it keeps the button at 10dp by 6dp whether
     * highlighted or not.
     */
    private void setSelection(TextView textView, boolean isSelected) {
        if (isSelected)
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_top_bar_selection));
        else textView.setBackground(null);

        int paddingHorizontal = convertToPixels(10);
        int paddingVertical = convertToPixels(6);
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    /**
     * Rounds dp to the nearest pixel for positive values. At density 2.0, 10dp gives 20.5, which
     * truncates to 20; at density 1.5, 6dp gives 9.5, which truncates to 9.
     */
    private int convertToPixels(int dps) {
        final float scale = MasterTApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dps * scale + 0.5f);
    }

    /**
     * LOCK:1 locks and LOCK:2 unlocks all students, sent as a server-socket command through
     * RTCUtilities.
     */
    private void sendLockMessage(boolean isLock) {
        if (isLock) RTCUtilities.sendMessageToAllStudents("LOCK:1", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
        else RTCUtilities.sendMessageToAllStudents("LOCK:2", RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
    }

    /**
     * Unlike lock, DND is handed to the service through Utilities as DND:1 or DND:0.
     */
    private void sendDndMessage(boolean isEnabled) {
        String mqttMessage = isEnabled ? "DND:1" : "DND:0";
        Utilities.sendMessageToService(context, mqttMessage);
    }

    /**
     * Reads the hand-raise rows fresh from the database each time. A failed read leaves the list
     * null and falls through to the no_handraise toast, just like an empty table.
     */
    private void showHandraiseDialog() {
        ArrayList<HandRaiseStudentDetails> handraise_details = null;
        try {
            handraise_details = HomeScreen.masterDB.getHandraiseDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handraise_details != null && handraise_details.size() > 0) {
            LayoutInflater customInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AlertDialog.Builder hr_builder = new AlertDialog.Builder(context);

            //noinspection InflateParams
            View listview = customInflater.inflate(R.layout.swipe_listview, null);
            hr_builder.setView(listview);
            final AlertDialog mainDialog = hr_builder.create();
            //whenever touched outside of the dialog window, the dialog window gets closed
            mainDialog.setCanceledOnTouchOutside(true);
            final ListView hr_list = listview.findViewById(R.id.customlistview);
            Button clearAll = listview.findViewById(R.id.button_clearall);
            //Adapter for showing the Student name in the List view
            final HandRaiseListAdapter hrlAdapter = new HandRaiseListAdapter(context, R.layout.custom_handraise, handraise_details, HomeScreen.staffId);
            hr_list.setAdapter(hrlAdapter);
            hrlAdapter.notifyDataSetChanged();

            //When cleared all and single item disappeared from the listview and after removing from the database
            clearAll.setOnClickListener(view -> {
                // Empties the adapter, deletes every row (no where clause), then recounts. The
                // dialog closes and the hand-raise highlight clears only when the table is really
                // empty.
                try {
                    hrlAdapter.clear();
                    //noinspection UnusedReturnValue
                    HomeScreen.masterDB.deleteDataFromTable("handraiseTable", null, null);
                    int rowCount = HomeScreen.masterDB.getHandraiseCount();
                    //if there is no more row in the table, then the dialog will be closed
                    if (rowCount == 0) {
                        mainDialog.cancel();
                        setSelection(topBarBinding.tvHandRaise, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            //Swipe to delete, when swep to the side the item disappeared from the listview and after removing from the database
            // Create a new SwipeDismissListViewTouchListener
            SwipeDismissListViewTouchListener touchListener =
                    new SwipeDismissListViewTouchListener(
                            hr_list,
                            new SwipeDismissListViewTouchListener.DismissCallbacks() {
                                @Override
                                //Checks if user has swiped to remove then the item gets removed
                                public boolean canDismiss(int position) {
                                    // Every row can be swiped away.
                                    return true;
                                }

                                @Override
                                /* Take the item from the database, with selected position and remove it */
                                public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                                    // Each item is fetched by its position before removal; with
                                    // positions ordered from highest to lowest, removing one does
                                    // not shift those still to come. Each row is deleted by
                                    // student id, and the table is recounted after every deletion,
                                    // so the dialog closes and the highlight clears once the last
                                    // row goes.
                                    for (int position : reverseSortedPositions) {
                                        HandRaiseStudentDetails hr_element = (HandRaiseStudentDetails) hrlAdapter.getItem(position);
                                        hrlAdapter.remove(hr_element);
                                        try {
                                            HomeScreen.masterDB.deleteDataFromTable("handraiseTable", "student_id = '" + hr_element.getmId() + "'", null);
                                            int rowCount = HomeScreen.masterDB.getHandraiseCount();
                                            //if there is no more row in the table, then the dialog will be closed
                                            if (rowCount == 0) {
                                                mainDialog.cancel();
                                                setSelection(topBarBinding.tvHandRaise, false);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // A single refresh after the loop redraws the list for the
                                    // whole batch.
                                    hrlAdapter.notifyDataSetChanged();
                                }
                            });

            hr_list.setOnTouchListener(touchListener);
            // Setting this scroll listener is required to ensure that during ListView scrolling,
            // we don't look for swipes.
            hr_list.setOnScrollListener(touchListener.makeScrollListener());
            // The window width is set to MATCH_PARENT on the shown dialog so it spans the screen's
            // width.
            mainDialog.show();
            WindowManager.LayoutParams lp = mainDialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            mainDialog.getWindow().setAttributes(lp);
        } else {
            Utilities.showToastWithCornerRadius(context, context.getResources().getString(R.string.no_handraise), 0);
        }
    }

    /**
     * Listeners and highlights are set only on the change from GONE to visible, so calling this
     * with true on an already visible bar only keeps it visible. setOnClickListener replaces
     * earlier listeners rather than adding to them.
     */
    public void setVisibility(boolean isVisible) {
        if (topBarBinding != null) {
            if (topBarBinding.getRoot().getVisibility() == View.GONE && isVisible) {
                setInitialStatus();
                initListeners();
            }

            if (isVisible)
                topBarBinding.getRoot().setVisibility(View.VISIBLE);
            else topBarBinding.getRoot().setVisibility(View.GONE);
        }
    }
}
