/*
 * Binds the individual_report layout to thirty-three child views held as public final fields:
 * eight image buttons, nine linear layouts, thirteen text views, one image view, one grid view and
 * one list view. inflate creates the LinearLayout root from R.layout.individual_report and routes
 * it through bind. bind fetches each child by ID in a fixed sequence, stops at the first absent
 * one and throws with its resource name. Only a complete set of views reaches the private
 * constructor, so no field of a constructed binding is null. Code using this screen keeps the
 * returned binding and reads its fields and getRoot rather than searching the tree again.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class IndividualReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name is the camel-cased form of its ID: back_icon becomes backIcon,
   * img_handraise_icon_whiteBoard becomes imgHandraiseIconWhiteBoard, and topbar_layout_2 becomes
   * topbarLayout2.
   */
  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final ImageButton connectionIcon;

  /**
   * findViewById searches rootView and all of its descendants, so bind does not depend on how the
   * layouts nest the buttons and text views. A view can move to another container in the layout
   * with no change here, as long as its ID and class stay the same.
   */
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
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  /**
   * The view with ID relative must be a LinearLayout, because findViewById's result is cast to
   * this field's type; any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final GridView reportIndividualGrid;

  @NonNull
  public final ListView reportIndividualList;

  /**
   * reportStudentCredits, reportStudentCreditsObtained, reportStudentObtainedCredits and
   * reportStudentTotalCredits are four separate TextViews with near-identical names, each mapped
   * to its own ID. Check the exact ID before writing text into one of them.
   */
  @NonNull
  public final TextView reportStudentCredits;

  @NonNull
  public final TextView reportStudentCreditsObtained;

  @NonNull
  public final ImageView reportStudentImage;

  @NonNull
  public final TextView reportStudentName;

  @NonNull
  public final TextView reportStudentObtainedCredits;

  @NonNull
  public final TextView reportStudentTotalCredits;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  @NonNull
  public final LinearLayout topbarLayout2;

  /**
   * The eight txt_*_icon text views are fetched last in bind, so a missing one is reported only
   * after all the other lookups have passed.
   */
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
   * The constructor is private and called only from bind, after every lookup has returned
   * non-null. Its arguments follow the lookup order in bind, and arguments of the same type, such
   * as the many TextViews, would swap silently if misordered, so keep both lists aligned.
   */
  private IndividualReportBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backIcon,
      @NonNull ImageButton connectionIcon, @NonNull LinearLayout dndLayout,
      @NonNull LinearLayout handraiseLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout homeLayout, @NonNull ImageButton imgDnd,
      @NonNull ImageButton imgHandraiseIconWhiteBoard, @NonNull ImageButton imgHelpIcon,
      @NonNull ImageButton imgLockIcon, @NonNull LinearLayout lockLayout,
      @NonNull ImageButton projectionIcon, @NonNull LinearLayout projectionLayout,
      @NonNull LinearLayout relative, @NonNull GridView reportIndividualGrid,
      @NonNull ListView reportIndividualList, @NonNull TextView reportStudentCredits,
      @NonNull TextView reportStudentCreditsObtained, @NonNull ImageView reportStudentImage,
      @NonNull TextView reportStudentName, @NonNull TextView reportStudentObtainedCredits,
      @NonNull TextView reportStudentTotalCredits, @NonNull LinearLayout syncLayout,
      @NonNull ImageButton syncNewIcon, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtDndIcon, @NonNull TextView txtHandraiseIcon,
      @NonNull TextView txtHelpIcon, @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon,
      @NonNull TextView txtModuleIcon, @NonNull TextView txtProjectionIcon,
      @NonNull TextView txtSyncIcon) {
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
    this.lockLayout = lockLayout;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.relative = relative;
    this.reportIndividualGrid = reportIndividualGrid;
    this.reportIndividualList = reportIndividualList;
    this.reportStudentCredits = reportStudentCredits;
    this.reportStudentCreditsObtained = reportStudentCreditsObtained;
    this.reportStudentImage = reportStudentImage;
    this.reportStudentName = reportStudentName;
    this.reportStudentObtainedCredits = reportStudentObtainedCredits;
    this.reportStudentTotalCredits = reportStudentTotalCredits;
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
  }

  /**
   * Returns the same LinearLayout that bind received; when attachToParent was true, inflate has
   * already added it to parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividualReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividualReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // while leaving attachment to the explicit addView step.
    View root = inflater.inflate(R.layout.individual_report, parent, false);
    // The root is added to parent before bind runs, so if bind then throws for a missing view, the
    // root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividualReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The block label and the String below both use the name missingId without conflict, because
    // Java keeps labels in their own namespace. break missingId leaves the block, skips the return
    // and reaches the throw with id still holding the failed lookup's ID.
    missingId: {
      // If back_icon and txt_sync_icon are both absent, this first check breaks, the message names
      // back_icon, and none of the other thirty-two lookups run.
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

      id = R.id.relative;
      LinearLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      // These two views are cast to GridView and ListView, the declared types of their fields; if
      // the layout swaps one class for the other, this lookup throws ClassCastException.
      id = R.id.report_individual_grid;
      GridView reportIndividualGrid = rootView.findViewById(id);
      if (reportIndividualGrid == null) {
        break missingId;
      }

      id = R.id.report_individual_list;
      ListView reportIndividualList = rootView.findViewById(id);
      if (reportIndividualList == null) {
        break missingId;
      }

      id = R.id.report_student_credits;
      TextView reportStudentCredits = rootView.findViewById(id);
      if (reportStudentCredits == null) {
        break missingId;
      }

      id = R.id.report_student_credits_obtained;
      TextView reportStudentCreditsObtained = rootView.findViewById(id);
      if (reportStudentCreditsObtained == null) {
        break missingId;
      }

      id = R.id.report_student_image;
      ImageView reportStudentImage = rootView.findViewById(id);
      if (reportStudentImage == null) {
        break missingId;
      }

      id = R.id.report_student_name;
      TextView reportStudentName = rootView.findViewById(id);
      if (reportStudentName == null) {
        break missingId;
      }

      id = R.id.report_student_obtained_credits;
      TextView reportStudentObtainedCredits = rootView.findViewById(id);
      if (reportStudentObtainedCredits == null) {
        break missingId;
      }

      id = R.id.report_student_total_credits;
      TextView reportStudentTotalCredits = rootView.findViewById(id);
      if (reportStudentTotalCredits == null) {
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

      // This is the last lookup; passing it means all thirty-three views exist and the binding can
      // be built.
      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      // The cast matches getRoot's LinearLayout return type and throws ClassCastException if the
      // layout's root is any other class.
      return new IndividualReportBinding((LinearLayout) rootView, backIcon, connectionIcon,
          dndLayout, handraiseLayout, helpLayout, homeLayout, imgDnd, imgHandraiseIconWhiteBoard,
          imgHelpIcon, imgLockIcon, lockLayout, projectionIcon, projectionLayout, relative,
          reportIndividualGrid, reportIndividualList, reportStudentCredits,
          reportStudentCreditsObtained, reportStudentImage, reportStudentName,
          reportStudentObtainedCredits, reportStudentTotalCredits, syncLayout, syncNewIcon,
          topbarLayout2, txtDndIcon, txtHandraiseIcon, txtHelpIcon, txtHomeIcon, txtLockIcon,
          txtModuleIcon, txtProjectionIcon, txtSyncIcon);
    }
    // The message carries the resource name, for example
    // "com.ralvatix.one.master.teacher:id/dnd_layout", and not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException instead of returning null means callers never see a partly
    // bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
