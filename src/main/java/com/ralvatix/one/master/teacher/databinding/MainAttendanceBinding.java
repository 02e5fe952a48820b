/*
 * Binds the main_attendance layout to typed view references. inflate builds the view tree from
 * R.layout.main_attendance and hands its root to bind. bind looks up each required child by id and
 * passes them, with the root cast to RelativeLayout, to the private constructor. The result holds
 * only final references into that one tree, so callers reach the views through its public fields
 * and get the whole tree from getRoot. bind also works on a tree inflated elsewhere, as long as
 * its root is a RelativeLayout and it holds every id bind asks for; otherwise bind throws instead
 * of returning a partial binding.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class MainAttendanceBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, and getRoot returns it so a caller can set it as content
   * or add it to a container. Every public field below points at a view inside this tree, so
   * changes made through them show up in it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once by the constructor from a view that bind has
   * already checked for null, so none of them needs a null check where it is used.
   */
  @NonNull
  public final TextView absentstudents;

  @NonNull
  public final TextView attendanceAbsentTv;

  @NonNull
  public final FrameLayout attendanceMainFragment;

  @NonNull
  public final TextView attendancePresentTv;

  @NonNull
  public final TextView attendanceTotalTv;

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
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView presentstudents;

  @NonNull
  public final LinearLayout progressingLayout;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final Button submittodatabase;

  @NonNull
  public final TextView swipeText;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView totalstudents;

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

  @NonNull
  public final TextView uploadingMsg;

  /**
   * The constructor is private so instances come only from bind, which is where each argument is
   * checked for null. It stores each reference as given and runs no checks of its own.
   */
  private MainAttendanceBinding(@NonNull RelativeLayout rootView, @NonNull TextView absentstudents,
      @NonNull TextView attendanceAbsentTv, @NonNull FrameLayout attendanceMainFragment,
      @NonNull TextView attendancePresentTv, @NonNull TextView attendanceTotalTv,
      @NonNull ImageButton backIcon, @NonNull ImageButton connectionIcon,
      @NonNull LinearLayout dndLayout, @NonNull LinearLayout handraiseLayout,
      @NonNull LinearLayout helpLayout, @NonNull LinearLayout homeLayout, @NonNull ImageButton imgDnd,
      @NonNull ImageButton imgHandraiseIconWhiteBoard, @NonNull ImageButton imgHelpIcon,
      @NonNull ImageButton imgLockIcon, @NonNull LinearLayout lockLayout,
      @NonNull TextView presentstudents, @NonNull LinearLayout progressingLayout,
      @NonNull ImageButton projectionIcon, @NonNull LinearLayout projectionLayout,
      @NonNull Button submittodatabase, @NonNull TextView swipeText, @NonNull LinearLayout syncLayout,
      @NonNull ImageButton syncNewIcon, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView totalstudents, @NonNull TextView txtDndIcon,
      @NonNull TextView txtHandraiseIcon, @NonNull TextView txtHelpIcon,
      @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon, @NonNull TextView txtModuleIcon,
      @NonNull TextView txtProjectionIcon, @NonNull TextView txtSyncIcon,
      @NonNull TextView uploadingMsg) {
    this.rootView = rootView;
    this.absentstudents = absentstudents;
    this.attendanceAbsentTv = attendanceAbsentTv;
    this.attendanceMainFragment = attendanceMainFragment;
    this.attendancePresentTv = attendancePresentTv;
    this.attendanceTotalTv = attendanceTotalTv;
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
    this.lockLayout = lockLayout;
    this.presentstudents = presentstudents;
    this.progressingLayout = progressingLayout;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.submittodatabase = submittodatabase;
    this.swipeText = swipeText;
    this.syncLayout = syncLayout;
    this.syncNewIcon = syncNewIcon;
    this.topbarLayout2 = topbarLayout2;
    this.totalstudents = totalstudents;
    this.txtDndIcon = txtDndIcon;
    this.txtHandraiseIcon = txtHandraiseIcon;
    this.txtHelpIcon = txtHelpIcon;
    this.txtHomeIcon = txtHomeIcon;
    this.txtLockIcon = txtLockIcon;
    this.txtModuleIcon = txtModuleIcon;
    this.txtProjectionIcon = txtProjectionIcon;
    this.txtSyncIcon = txtSyncIcon;
    this.uploadingMsg = uploadingMsg;
  }

  /**
   * This narrows the ViewBinding return type to RelativeLayout, which the cast in bind has already
   * guaranteed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and attachToParent false. The root is therefore inflated
    // without layout params taken from a parent and is left detached, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to the inflater, even when attachToParent is true. With a parent
    // and false, LayoutInflater still uses the parent to build the root's layout params, but it
    // returns the inflated root rather than the parent. bind needs that root, because it searches
    // under the view it is given and casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.main_attendance, parent, false);
    // Attaching by hand here keeps root pointing at the inflated view. attachToParent true
    // therefore needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs. If bind then throws, the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static MainAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // Checks run in a fixed order, and the first missing view ends the search. For example, if
    // both back_icon and uploading_msg are absent, the exception names only back_icon, and
    // uploading_msg is reported only after back_icon is restored. The label and the later String
    // missingId share a name but live in separate namespaces.
    missingId: {
      id = R.id.absentstudents;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // TextView on assignment. A view of an unrelated type under this id fails with
      // ClassCastException rather than a null, so it never reaches the missing-view message.
      TextView absentstudents = rootView.findViewById(id);
      if (absentstudents == null) {
        break missingId;
      }

      id = R.id.attendance_absent_tv;
      TextView attendanceAbsentTv = rootView.findViewById(id);
      if (attendanceAbsentTv == null) {
        break missingId;
      }

      id = R.id.attendance_main_fragment;
      FrameLayout attendanceMainFragment = rootView.findViewById(id);
      if (attendanceMainFragment == null) {
        break missingId;
      }

      id = R.id.attendance_present_tv;
      TextView attendancePresentTv = rootView.findViewById(id);
      if (attendancePresentTv == null) {
        break missingId;
      }

      id = R.id.attendance_total_tv;
      TextView attendanceTotalTv = rootView.findViewById(id);
      if (attendanceTotalTv == null) {
        break missingId;
      }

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

      id = R.id.lock_layout;
      LinearLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.presentstudents;
      TextView presentstudents = rootView.findViewById(id);
      if (presentstudents == null) {
        break missingId;
      }

      id = R.id.progressing_layout;
      LinearLayout progressingLayout = rootView.findViewById(id);
      if (progressingLayout == null) {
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

      id = R.id.submittodatabase;
      // This one is looked up as a Button, unlike the ImageButtons around it, so the layout must
      // hold a Button or a subclass under this id.
      Button submittodatabase = rootView.findViewById(id);
      if (submittodatabase == null) {
        break missingId;
      }

      id = R.id.swipe_text;
      TextView swipeText = rootView.findViewById(id);
      if (swipeText == null) {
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

      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = rootView.findViewById(id);
      if (topbarLayout2 == null) {
        break missingId;
      }

      id = R.id.totalstudents;
      TextView totalstudents = rootView.findViewById(id);
      if (totalstudents == null) {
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

      id = R.id.uploading_msg;
      TextView uploadingMsg = rootView.findViewById(id);
      if (uploadingMsg == null) {
        break missingId;
      }

      // This line is reached only when all 35 lookups succeeded. A tree whose root is not a
      // RelativeLayout passes every lookup and then fails here with ClassCastException, not with
      // the missing-view exception.
      return new MainAttendanceBinding((RelativeLayout) rootView, absentstudents,
          attendanceAbsentTv, attendanceMainFragment, attendancePresentTv, attendanceTotalTv,
          backIcon, connectionIcon, dndLayout, handraiseLayout, helpLayout, homeLayout, imgDnd,
          imgHandraiseIconWhiteBoard, imgHelpIcon, imgLockIcon, lockLayout, presentstudents,
          progressingLayout, projectionIcon, projectionLayout, submittodatabase, swipeText,
          syncLayout, syncNewIcon, topbarLayout2, totalstudents, txtDndIcon, txtHandraiseIcon,
          txtHelpIcon, txtHomeIcon, txtLockIcon, txtModuleIcon, txtProjectionIcon, txtSyncIcon,
          uploadingMsg);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName gives it in
    // package:type/entry form, for example "com.ralvatix.one.master.teacher:id/back_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception comes from bind itself, so inflate passes it on unchanged, and no binding
    // object exists for a tree that fails the checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
