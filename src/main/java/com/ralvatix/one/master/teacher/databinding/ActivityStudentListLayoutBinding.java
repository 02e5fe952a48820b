/*
 * Binds the activity_student_list_layout view tree to 36 typed final fields plus its
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind looks up each id
 * under that root in alphabetical order of field name and stops at the first one not found,
 * throwing NullPointerException with that id's resource name. bind calls the private constructor
 * only when every lookup succeeds, so any instance holds non-null references that never change.
 * getRoot returns the root for the caller to place on screen or in a parent.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.utilities.ExpandableHeightGridView;

public final class ActivityStudentListLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backIcon;

    @NonNull
    public final ImageButton connectionIcon;

    @NonNull
    public final LinearLayout dndLayout;

    @NonNull
    public final LinearLayout handraiseLayout;

    @NonNull
    public final LinearLayout helpLayout;

    @NonNull
    public final LinearLayout homeLayout;

    @NonNull
    public final ImageButton imgDnd;

    @NonNull
    public final ImageButton imgHandraiseIconWhiteBoard;

    @NonNull
    public final ImageButton imgHelpIcon;

    @NonNull
    public final ImageButton imgLockIcon;

    @NonNull
    public final LinearLayout locallyConnectedLabel;

    @NonNull
    public final LinearLayout locallyConnectedMessage;

    /**
     * Declared as ExpandableHeightGridView, so the view carrying this id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ExpandableHeightGridView locallyConnectedStudent;

    /**
     * A TextView found like the others; this class only stores it and never sets its text.
     */
    @NonNull
    public final TextView locallyConnectedStudentCount;

    @NonNull
    public final LinearLayout lockLayout;

    /**
     * Despite its name this is held as a TextView: bind casts whatever view has R.id.mute_layout
     * to TextView, so the layout must use a TextView or subclass there.
     */
    @NonNull
    public final TextView muteLayout;

    @NonNull
    public final ImageButton projectionIcon;

    @NonNull
    public final LinearLayout projectionLayout;

    @NonNull
    public final TextView remotedConnectedStudents;

    @NonNull
    public final LinearLayout remotelyConnectedBorder;

    @NonNull
    public final LinearLayout remotelyConnectedLabel;

    /**
     * Same type requirement as locallyConnectedStudent: the view with
     * R.id.remotely_connected_student must be an ExpandableHeightGridView or subclass.
     */
    @NonNull
    public final ExpandableHeightGridView remotelyConnectedStudent;

    @NonNull
    public final ScrollView scrollView;

    /**
     * An EditText, so the field gives direct access to its editable text. bind refers to
     * R.id.student_serach by that exact spelling, so renaming the id in the layout means changing
     * bind as well.
     */
    @NonNull
    public final EditText studentSerach;

    @NonNull
    public final LinearLayout syncLayout;

    @NonNull
    public final ImageButton syncNewIcon;

    @NonNull
    public final LinearLayout topbarLayout2;

    @NonNull
    public final TextView txtDndIcon;

    @NonNull
    public final TextView txtHandraiseIcon;

    @NonNull
    public final TextView txtHelpIcon;

    @NonNull
    public final TextView txtHomeIcon;

    @NonNull
    public final TextView txtLockIcon;

    @NonNull
    public final TextView txtModuleIcon;

    @NonNull
    public final TextView txtProjectionIcon;

    @NonNull
    public final TextView txtSyncIcon;

    /**
     * Also a TextView despite the name; its id is ummute_layout and is used exactly as spelled.
     */
    @NonNull
    public final TextView ummuteLayout;

    /**
     * Takes the root and the 36 views in the same order that bind finds them. It is private, so
     * the only path to an instance runs through bind after all lookups succeed.
     */
    private ActivityStudentListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backIcon,
            @NonNull ImageButton connectionIcon, @NonNull LinearLayout dndLayout,
            @NonNull LinearLayout handraiseLayout, @NonNull LinearLayout helpLayout,
            @NonNull LinearLayout homeLayout, @NonNull ImageButton imgDnd,
            @NonNull ImageButton imgHandraiseIconWhiteBoard, @NonNull ImageButton imgHelpIcon,
            @NonNull ImageButton imgLockIcon, @NonNull LinearLayout locallyConnectedLabel,
            @NonNull LinearLayout locallyConnectedMessage,
            @NonNull ExpandableHeightGridView locallyConnectedStudent,
            @NonNull TextView locallyConnectedStudentCount, @NonNull LinearLayout lockLayout,
            @NonNull TextView muteLayout, @NonNull ImageButton projectionIcon,
            @NonNull LinearLayout projectionLayout, @NonNull TextView remotedConnectedStudents,
            @NonNull LinearLayout remotelyConnectedBorder,
            @NonNull LinearLayout remotelyConnectedLabel,
            @NonNull ExpandableHeightGridView remotelyConnectedStudent, @NonNull ScrollView scrollView,
            @NonNull EditText studentSerach, @NonNull LinearLayout syncLayout,
            @NonNull ImageButton syncNewIcon, @NonNull LinearLayout topbarLayout2,
            @NonNull TextView txtDndIcon, @NonNull TextView txtHandraiseIcon,
            @NonNull TextView txtHelpIcon, @NonNull TextView txtHomeIcon,
            @NonNull TextView txtLockIcon, @NonNull TextView txtModuleIcon,
            @NonNull TextView txtProjectionIcon, @NonNull TextView txtSyncIcon,
            @NonNull TextView ummuteLayout) {
        // Plain assignments. The binding keeps no other state, and it holds these views for as
        // long as the binding object itself is referenced.
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.connectionIcon = connectionIcon;
        this.dndLayout = dndLayout;
        this.handraiseLayout = handraiseLayout;
        this.helpLayout = helpLayout;
        this.homeLayout = homeLayout;
        this.imgDnd = imgDnd;
        this.imgHandraiseIconWhiteBoard = imgHandraiseIconWhiteBoard;
        this.imgHelpIcon = imgHelpIcon;
        this.imgLockIcon = imgLockIcon;
        this.locallyConnectedLabel = locallyConnectedLabel;
        this.locallyConnectedMessage = locallyConnectedMessage;
        this.locallyConnectedStudent = locallyConnectedStudent;
        this.locallyConnectedStudentCount = locallyConnectedStudentCount;
        this.lockLayout = lockLayout;
        this.muteLayout = muteLayout;
        this.projectionIcon = projectionIcon;
        this.projectionLayout = projectionLayout;
        this.remotedConnectedStudents = remotedConnectedStudents;
        this.remotelyConnectedBorder = remotelyConnectedBorder;
        this.remotelyConnectedLabel = remotelyConnectedLabel;
        this.remotelyConnectedStudent = remotelyConnectedStudent;
        this.scrollView = scrollView;
        this.studentSerach = studentSerach;
        this.syncLayout = syncLayout;
        this.syncNewIcon = syncNewIcon;
        this.topbarLayout2 = topbarLayout2;
        this.txtDndIcon = txtDndIcon;
        this.txtHandraiseIcon = txtHandraiseIcon;
        this.txtHelpIcon = txtHelpIcon;
        this.txtHomeIcon = txtHomeIcon;
        this.txtLockIcon = txtLockIcon;
        this.txtModuleIcon = txtModuleIcon;
        this.txtProjectionIcon = txtProjectionIcon;
        this.txtSyncIcon = txtSyncIcon;
        this.ummuteLayout = ummuteLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout on every call. ViewBinding declares getRoot as returning
        // View; this override narrows the type so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached, so
        // the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so the root is handed to bind whether or not it was
        // attached. When attachToParent is true, parent must be non-null, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.activity_student_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStudentListLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // findViewById searches rootView and its descendants at any depth. Each result goes
            // into a typed local, which casts it, so a view of the wrong type fails here with
            // ClassCastException rather than later.
            id = R.id.back_icon;
            ImageButton backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.connection_icon;
            ImageButton connectionIcon = rootView.findViewById(id);
            if (connectionIcon == null) {
                break missingId;
            }

            id = R.id.dnd_layout;
            LinearLayout dndLayout = rootView.findViewById(id);
            if (dndLayout == null) {
                break missingId;
            }

            id = R.id.handraise_layout;
            LinearLayout handraiseLayout = rootView.findViewById(id);
            if (handraiseLayout == null) {
                break missingId;
            }

            id = R.id.help_layout;
            LinearLayout helpLayout = rootView.findViewById(id);
            if (helpLayout == null) {
                break missingId;
            }

            id = R.id.home_layout;
            LinearLayout homeLayout = rootView.findViewById(id);
            if (homeLayout == null) {
                break missingId;
            }

            id = R.id.img_dnd;
            ImageButton imgDnd = rootView.findViewById(id);
            if (imgDnd == null) {
                break missingId;
            }

            // This id contains a capital letter; R field names are case-sensitive, so the layout
            // id must keep exactly this spelling.
            id = R.id.img_handraise_icon_whiteBoard;
            ImageButton imgHandraiseIconWhiteBoard = rootView.findViewById(id);
            if (imgHandraiseIconWhiteBoard == null) {
                break missingId;
            }

            id = R.id.img_help_icon;
            ImageButton imgHelpIcon = rootView.findViewById(id);
            if (imgHelpIcon == null) {
                break missingId;
            }

            id = R.id.img_lock_icon;
            ImageButton imgLockIcon = rootView.findViewById(id);
            if (imgLockIcon == null) {
                break missingId;
            }

            id = R.id.locally_connected_label;
            LinearLayout locallyConnectedLabel = rootView.findViewById(id);
            if (locallyConnectedLabel == null) {
                break missingId;
            }

            id = R.id.locally_connected_message;
            LinearLayout locallyConnectedMessage = rootView.findViewById(id);
            if (locallyConnectedMessage == null) {
                break missingId;
            }

            // A null here means no view with this id exists under rootView. An empty grid still
            // counts as found.
            id = R.id.locally_connected_student;
            ExpandableHeightGridView locallyConnectedStudent = rootView.findViewById(id);
            if (locallyConnectedStudent == null) {
                break missingId;
            }

            id = R.id.locally_connected_student_count;
            TextView locallyConnectedStudentCount = rootView.findViewById(id);
            if (locallyConnectedStudentCount == null) {
                break missingId;
            }

            id = R.id.lock_layout;
            LinearLayout lockLayout = rootView.findViewById(id);
            if (lockLayout == null) {
                break missingId;
            }

            id = R.id.mute_layout;
            TextView muteLayout = rootView.findViewById(id);
            if (muteLayout == null) {
                break missingId;
            }

            id = R.id.projection_icon;
            ImageButton projectionIcon = rootView.findViewById(id);
            if (projectionIcon == null) {
                break missingId;
            }

            id = R.id.projection_layout;
            LinearLayout projectionLayout = rootView.findViewById(id);
            if (projectionLayout == null) {
                break missingId;
            }

            id = R.id.remoted_connected_students;
            TextView remotedConnectedStudents = rootView.findViewById(id);
            if (remotedConnectedStudents == null) {
                break missingId;
            }

            id = R.id.remotely_connected_border;
            LinearLayout remotelyConnectedBorder = rootView.findViewById(id);
            if (remotelyConnectedBorder == null) {
                break missingId;
            }

            id = R.id.remotely_connected_label;
            LinearLayout remotelyConnectedLabel = rootView.findViewById(id);
            if (remotelyConnectedLabel == null) {
                break missingId;
            }

            id = R.id.remotely_connected_student;
            ExpandableHeightGridView remotelyConnectedStudent = rootView.findViewById(id);
            if (remotelyConnectedStudent == null) {
                break missingId;
            }

            // The id scrollView keeps camel case, unlike most neighbouring ids, and is used as
            // written.
            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.student_serach;
            EditText studentSerach = rootView.findViewById(id);
            if (studentSerach == null) {
                break missingId;
            }

            id = R.id.sync_layout;
            LinearLayout syncLayout = rootView.findViewById(id);
            if (syncLayout == null) {
                break missingId;
            }

            id = R.id.sync_new_icon;
            ImageButton syncNewIcon = rootView.findViewById(id);
            if (syncNewIcon == null) {
                break missingId;
            }

            // The trailing digit in topbar_layout_2 carries over to the field name topbarLayout2.
            id = R.id.topbar_layout_2;
            LinearLayout topbarLayout2 = rootView.findViewById(id);
            if (topbarLayout2 == null) {
                break missingId;
            }

            id = R.id.txt_dnd_icon;
            TextView txtDndIcon = rootView.findViewById(id);
            if (txtDndIcon == null) {
                break missingId;
            }

            id = R.id.txt_handraise_icon;
            TextView txtHandraiseIcon = rootView.findViewById(id);
            if (txtHandraiseIcon == null) {
                break missingId;
            }

            id = R.id.txt_help_icon;
            TextView txtHelpIcon = rootView.findViewById(id);
            if (txtHelpIcon == null) {
                break missingId;
            }

            id = R.id.txt_home_icon;
            TextView txtHomeIcon = rootView.findViewById(id);
            if (txtHomeIcon == null) {
                break missingId;
            }

            id = R.id.txt_lock_icon;
            TextView txtLockIcon = rootView.findViewById(id);
            if (txtLockIcon == null) {
                break missingId;
            }

            id = R.id.txt_module_icon;
            TextView txtModuleIcon = rootView.findViewById(id);
            if (txtModuleIcon == null) {
                break missingId;
            }

            id = R.id.txt_projection_icon;
            TextView txtProjectionIcon = rootView.findViewById(id);
            if (txtProjectionIcon == null) {
                break missingId;
            }

            id = R.id.txt_sync_icon;
            TextView txtSyncIcon = rootView.findViewById(id);
            if (txtSyncIcon == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 36 views were found.
            id = R.id.ummute_layout;
            TextView ummuteLayout = rootView.findViewById(id);
            if (ummuteLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind must
            // be given the layout's root and not a descendant such as the scroll view.
            return new ActivityStudentListLayoutBinding((RelativeLayout) rootView, backIcon,
                    connectionIcon, dndLayout, handraiseLayout, helpLayout, homeLayout, imgDnd,
                    imgHandraiseIconWhiteBoard, imgHelpIcon, imgLockIcon, locallyConnectedLabel,
                    locallyConnectedMessage, locallyConnectedStudent, locallyConnectedStudentCount,
                    lockLayout, muteLayout, projectionIcon, projectionLayout,
                    remotedConnectedStudents, remotelyConnectedBorder, remotelyConnectedLabel,
                    remotelyConnectedStudent, scrollView, studentSerach, syncLayout, syncNewIcon,
                    topbarLayout2, txtDndIcon, txtHandraiseIcon, txtHelpIcon, txtHomeIcon,
                    txtLockIcon, txtModuleIcon, txtProjectionIcon, txtSyncIcon, ummuteLayout);
        }
        // Reached only through a break, with id holding the first id, in the order above, that was
        // not found. For example, if both img_dnd and txt_dnd_icon are absent, the search stops at
        // img_dnd, so only that name appears; getResourceName turns the int into its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
