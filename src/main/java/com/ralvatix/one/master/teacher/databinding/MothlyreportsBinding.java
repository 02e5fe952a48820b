/*
 * Holds typed references to the views of the mothlyreports layout so callers can reach them
 * without doing their own lookups. Either inflate method builds the view tree from
 * R.layout.mothlyreports and passes its root to bind, which is also the entry point for a tree
 * that already exists. bind looks up thirty-six child views by id in a fixed order and passes
 * them, with the root, to the private constructor, so every instance holds all of them and none is
 * null. If any lookup fails, no instance is made and a NullPointerException names the first
 * missing id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * All references are final and set once in the constructor, so an instance reflects the tree as it
 * was when bind ran; views added or replaced in the tree later are not picked up by these fields.
 */
public final class MothlyreportsBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and reachable only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Rno;

  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final ImageButton connectionIcon;

  @NonNull
  public final TextView currentMonth;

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
  public final ListView listViewMonthlyReports;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView obtainedCredits;

  /**
   * Child LinearLayout found under R.id.parent; it is unrelated to the ViewGroup parent parameter
   * of inflate, which is only the container the root may be added to.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final EditText searchMonthlyReport;

  @NonNull
  public final ImageView studentImageReports;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final LinearLayout subjectChild;

  @NonNull
  public final TextView subjectId;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  @NonNull
  public final TextView tillDate;

  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView totalCredis;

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
   * Private, so bind is the only way to get an instance; it copies each argument into its field
   * without checks and relies on bind to have rejected nulls first.
   */
  private MothlyreportsBinding(@NonNull LinearLayout rootView, @NonNull TextView Rno,
      @NonNull ImageButton backIcon, @NonNull ImageButton connectionIcon,
      @NonNull TextView currentMonth, @NonNull LinearLayout dndLayout,
      @NonNull LinearLayout handraiseLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout homeLayout, @NonNull ImageButton imgDnd,
      @NonNull ImageButton imgHandraiseIconWhiteBoard, @NonNull ImageButton imgHelpIcon,
      @NonNull ImageButton imgLockIcon, @NonNull ListView listViewMonthlyReports,
      @NonNull LinearLayout lockLayout, @NonNull TextView obtainedCredits,
      @NonNull LinearLayout parent, @NonNull ImageButton projectionIcon,
      @NonNull LinearLayout projectionLayout, @NonNull EditText searchMonthlyReport,
      @NonNull ImageView studentImageReports, @NonNull TextView studentName,
      @NonNull LinearLayout subjectChild, @NonNull TextView subjectId,
      @NonNull LinearLayout syncLayout, @NonNull ImageButton syncNewIcon,
      @NonNull TextView tillDate, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView totalCredis, @NonNull TextView txtDndIcon,
      @NonNull TextView txtHandraiseIcon, @NonNull TextView txtHelpIcon,
      @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon,
      @NonNull TextView txtModuleIcon, @NonNull TextView txtProjectionIcon,
      @NonNull TextView txtSyncIcon) {
    this.rootView = rootView;
    this.Rno = Rno;
    this.backIcon = backIcon;
    this.connectionIcon = connectionIcon;
    this.currentMonth = currentMonth;
    this.dndLayout = dndLayout;
    this.handraiseLayout = handraiseLayout;
    this.helpLayout = helpLayout;
    this.homeLayout = homeLayout;
    this.imgDnd = imgDnd;
    this.imgHandraiseIconWhiteBoard = imgHandraiseIconWhiteBoard;
    this.imgHelpIcon = imgHelpIcon;
    this.imgLockIcon = imgLockIcon;
    this.listViewMonthlyReports = listViewMonthlyReports;
    this.lockLayout = lockLayout;
    this.obtainedCredits = obtainedCredits;
    this.parent = parent;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.searchMonthlyReport = searchMonthlyReport;
    this.studentImageReports = studentImageReports;
    this.studentName = studentName;
    this.subjectChild = subjectChild;
    this.subjectId = subjectId;
    this.syncLayout = syncLayout;
    this.syncNewIcon = syncNewIcon;
    this.tillDate = tillDate;
    this.topbarLayout2 = topbarLayout2;
    this.totalCredis = totalCredis;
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
   * Returns the same view object that bind received, which for the inflate methods is the freshly
   * inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container and no attach, so the root gets no layout params from a parent and
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static MothlyreportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MothlyreportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and the attach is done by hand below, so the inflater returns
    // the new root rather than the parent, while a non-null parent still supplies layout params
    // for it.
    View root = inflater.inflate(R.layout.mothlyreports, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; for example, inflate(inflater, null, true) fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate; findViewById searches rootView and its
   * descendants, so each id may sit at any depth below the root.
   */
  @NonNull
  public static MothlyreportsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that was not found.
    int id;
    // Each successful lookup falls through to the next; a break jumps past the return to the error
    // code after the block, and that is the only way that code is reached.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // for example, if R.id.Rno and R.id.back_icon resolve but R.id.connection_icon does not, id
      // equals R.id.connection_icon.
      id = R.id.Rno;
      // The cast assumes the layout declares this id on a TextView; a view of an unrelated type
      // throws ClassCastException here instead of the missing-view error.
      TextView Rno = (TextView) rootView.findViewById(id);
      if (Rno == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageButton backIcon = (ImageButton) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.connection_icon;
      ImageButton connectionIcon = (ImageButton) rootView.findViewById(id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      TextView currentMonth = (TextView) rootView.findViewById(id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.dnd_layout;
      LinearLayout dndLayout = (LinearLayout) rootView.findViewById(id);
      if (dndLayout == null) {
        break missingId;
      }

      id = R.id.handraise_layout;
      LinearLayout handraiseLayout = (LinearLayout) rootView.findViewById(id);
      if (handraiseLayout == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = (LinearLayout) rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayout homeLayout = (LinearLayout) rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.img_dnd;
      ImageButton imgDnd = (ImageButton) rootView.findViewById(id);
      if (imgDnd == null) {
        break missingId;
      }

      id = R.id.img_handraise_icon_whiteBoard;
      ImageButton imgHandraiseIconWhiteBoard = (ImageButton) rootView.findViewById(id);
      if (imgHandraiseIconWhiteBoard == null) {
        break missingId;
      }

      id = R.id.img_help_icon;
      ImageButton imgHelpIcon = (ImageButton) rootView.findViewById(id);
      if (imgHelpIcon == null) {
        break missingId;
      }

      id = R.id.img_lock_icon;
      ImageButton imgLockIcon = (ImageButton) rootView.findViewById(id);
      if (imgLockIcon == null) {
        break missingId;
      }

      id = R.id.listView_monthly_reports;
      ListView listViewMonthlyReports = (ListView) rootView.findViewById(id);
      if (listViewMonthlyReports == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = (LinearLayout) rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.obtainedCredits;
      TextView obtainedCredits = (TextView) rootView.findViewById(id);
      if (obtainedCredits == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = (LinearLayout) rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.projection_icon;
      ImageButton projectionIcon = (ImageButton) rootView.findViewById(id);
      if (projectionIcon == null) {
        break missingId;
      }

      id = R.id.projection_layout;
      LinearLayout projectionLayout = (LinearLayout) rootView.findViewById(id);
      if (projectionLayout == null) {
        break missingId;
      }

      id = R.id.searchMonthlyReport;
      EditText searchMonthlyReport = (EditText) rootView.findViewById(id);
      if (searchMonthlyReport == null) {
        break missingId;
      }

      id = R.id.student_image_reports;
      ImageView studentImageReports = (ImageView) rootView.findViewById(id);
      if (studentImageReports == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = (TextView) rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.subject_child;
      LinearLayout subjectChild = (LinearLayout) rootView.findViewById(id);
      if (subjectChild == null) {
        break missingId;
      }

      id = R.id.subject_id;
      TextView subjectId = (TextView) rootView.findViewById(id);
      if (subjectId == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      LinearLayout syncLayout = (LinearLayout) rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.sync_new_icon;
      ImageButton syncNewIcon = (ImageButton) rootView.findViewById(id);
      if (syncNewIcon == null) {
        break missingId;
      }

      id = R.id.till_date;
      TextView tillDate = (TextView) rootView.findViewById(id);
      if (tillDate == null) {
        break missingId;
      }

      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = (LinearLayout) rootView.findViewById(id);
      if (topbarLayout2 == null) {
        break missingId;
      }

      id = R.id.totalCredis;
      TextView totalCredis = (TextView) rootView.findViewById(id);
      if (totalCredis == null) {
        break missingId;
      }

      id = R.id.txt_dnd_icon;
      TextView txtDndIcon = (TextView) rootView.findViewById(id);
      if (txtDndIcon == null) {
        break missingId;
      }

      id = R.id.txt_handraise_icon;
      TextView txtHandraiseIcon = (TextView) rootView.findViewById(id);
      if (txtHandraiseIcon == null) {
        break missingId;
      }

      id = R.id.txt_help_icon;
      TextView txtHelpIcon = (TextView) rootView.findViewById(id);
      if (txtHelpIcon == null) {
        break missingId;
      }

      id = R.id.txt_home_icon;
      TextView txtHomeIcon = (TextView) rootView.findViewById(id);
      if (txtHomeIcon == null) {
        break missingId;
      }

      id = R.id.txt_lock_icon;
      TextView txtLockIcon = (TextView) rootView.findViewById(id);
      if (txtLockIcon == null) {
        break missingId;
      }

      id = R.id.txt_module_icon;
      TextView txtModuleIcon = (TextView) rootView.findViewById(id);
      if (txtModuleIcon == null) {
        break missingId;
      }

      id = R.id.txt_projection_icon;
      TextView txtProjectionIcon = (TextView) rootView.findViewById(id);
      if (txtProjectionIcon == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every child view was found.
      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = (TextView) rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a tree whose root is not a
      // LinearLayout passes every lookup and then throws ClassCastException.
      return new MothlyreportsBinding((LinearLayout) rootView, Rno, backIcon, connectionIcon,
          currentMonth, dndLayout, handraiseLayout, helpLayout, homeLayout, imgDnd,
          imgHandraiseIconWhiteBoard, imgHelpIcon, imgLockIcon, listViewMonthlyReports, lockLayout,
          obtainedCredits, parent, projectionIcon, projectionLayout, searchMonthlyReport,
          studentImageReports, studentName, subjectChild, subjectId, syncLayout, syncNewIcon,
          tillDate, topbarLayout2, totalCredis, txtDndIcon, txtHandraiseIcon, txtHelpIcon,
          txtHomeIcon, txtLockIcon, txtModuleIcon, txtProjectionIcon, txtSyncIcon);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // in the case traced above the message ends in id/connection_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers get either a fully
    // populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
