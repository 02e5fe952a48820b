/*
 * Binds the thirty-one required views of activity_buzzer_option_layout, plus its root, to typed
 * fields. Callers inflate through one of the two inflate methods, or pass an already inflated root
 * to bind. bind checks each ID in a fixed order and stops at the first one that findViewById
 * cannot resolve, throwing an exception that names it. Only when every lookup succeeds does it
 * call the private constructor. The result holds the root twice, as rootView and as screenroot,
 * both the same RelativeLayout instance.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityBuzzerOptionLayoutBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind passes the same object as screenroot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final LinearLayout buzzerSettingsLayout;

  @NonNull
  public final LinearLayout buzzerViewGroupsLayout;

  @NonNull
  public final LinearLayout buzzerViewLeaderboardLayout;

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

  /**
   * Resolved and required like every other field; bind throws if the
   * optionalLayoutToReplaceViewGroup ID is missing from the layout.
   */
  @NonNull
  public final LinearLayout optionalLayoutToReplaceViewGroup;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  /**
   * Not found by lookup: bind sets it to the root itself, so it always equals rootView and needs
   * no null check.
   */
  @NonNull
  public final RelativeLayout screenroot;

  @NonNull
  public final LinearLayout startBuzzerNewRoundsLayout;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  @NonNull
  public final LinearLayout topbarLayout;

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
   * Private so the only route to an instance is bind, after all lookups have passed; the argument
   * order must match the order in bind's return statement.
   */
  private ActivityBuzzerOptionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backIcon, @NonNull LinearLayout buzzerSettingsLayout,
      @NonNull LinearLayout buzzerViewGroupsLayout,
      @NonNull LinearLayout buzzerViewLeaderboardLayout, @NonNull ImageButton connectionIcon,
      @NonNull LinearLayout dndLayout, @NonNull LinearLayout handraiseLayout,
      @NonNull LinearLayout helpLayout, @NonNull LinearLayout homeLayout,
      @NonNull ImageButton imgDnd, @NonNull ImageButton imgHandraiseIconWhiteBoard,
      @NonNull ImageButton imgHelpIcon, @NonNull ImageButton imgLockIcon,
      @NonNull LinearLayout lockLayout, @NonNull LinearLayout optionalLayoutToReplaceViewGroup,
      @NonNull ImageButton projectionIcon, @NonNull LinearLayout projectionLayout,
      @NonNull RelativeLayout screenroot, @NonNull LinearLayout startBuzzerNewRoundsLayout,
      @NonNull LinearLayout syncLayout, @NonNull ImageButton syncNewIcon,
      @NonNull LinearLayout topbarLayout, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtDndIcon, @NonNull TextView txtHandraiseIcon,
      @NonNull TextView txtHelpIcon, @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon,
      @NonNull TextView txtModuleIcon, @NonNull TextView txtProjectionIcon,
      @NonNull TextView txtSyncIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buzzerSettingsLayout = buzzerSettingsLayout;
    this.buzzerViewGroupsLayout = buzzerViewGroupsLayout;
    this.buzzerViewLeaderboardLayout = buzzerViewLeaderboardLayout;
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
    this.optionalLayoutToReplaceViewGroup = optionalLayoutToReplaceViewGroup;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.screenroot = screenroot;
    this.startBuzzerNewRoundsLayout = startBuzzerNewRoundsLayout;
    this.syncLayout = syncLayout;
    this.syncNewIcon = syncNewIcon;
    this.topbarLayout = topbarLayout;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance as the screenroot field.
    return rootView;
  }

  @NonNull
  public static ActivityBuzzerOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no layout params come from a
    // parent and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuzzerOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so that a true attachToParent triggers
    // exactly one addView, after inflation and before bind.
    View root = inflater.inflate(R.layout.activity_buzzer_option_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuzzerOptionLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block can name whichever view was missing.
    int id;
    // Every break below exits this block, so control reaches the throw only on a failed lookup and
    // reaches the return only when all succeed.
    missingId: {
      id = R.id.back_icon;
      // findViewById also matches the root itself and returns the first match in the hierarchy, so
      // if an ID is duplicated, only one view is bound.
      ImageButton backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.buzzer_settings_layout;
      LinearLayout buzzerSettingsLayout = rootView.findViewById(id);
      if (buzzerSettingsLayout == null) {
        break missingId;
      }

      id = R.id.buzzer_view_groups_layout;
      LinearLayout buzzerViewGroupsLayout = rootView.findViewById(id);
      if (buzzerViewGroupsLayout == null) {
        break missingId;
      }

      id = R.id.buzzer_view_leaderboard_layout;
      LinearLayout buzzerViewLeaderboardLayout = rootView.findViewById(id);
      if (buzzerViewLeaderboardLayout == null) {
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

      // The resource entry mixes underscores and camel case; R.id names must match the layout XML
      // exactly or this lookup returns null.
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

      id = R.id.optionalLayoutToReplaceViewGroup;
      LinearLayout optionalLayoutToReplaceViewGroup = rootView.findViewById(id);
      if (optionalLayoutToReplaceViewGroup == null) {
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

      // Taken directly from the argument rather than looked up, and cast without a check, so a
      // non-RelativeLayout root throws ClassCastException here, before the remaining lookups.
      RelativeLayout screenroot = (RelativeLayout) rootView;

      // Lookups resume after the root assignment; id still holds projection_layout until this
      // line, but no break can occur in between.
      id = R.id.start_buzzer_new_rounds_layout;
      LinearLayout startBuzzerNewRoundsLayout = rootView.findViewById(id);
      if (startBuzzerNewRoundsLayout == null) {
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

      id = R.id.topbar_layout;
      LinearLayout topbarLayout = rootView.findViewById(id);
      if (topbarLayout == null) {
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

      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      // A second cast of the same root for the rootView parameter; it cannot fail once the
      // screenroot cast above has succeeded.
      return new ActivityBuzzerOptionLayoutBinding((RelativeLayout) rootView, backIcon,
          buzzerSettingsLayout, buzzerViewGroupsLayout, buzzerViewLeaderboardLayout, connectionIcon,
          dndLayout, handraiseLayout, helpLayout, homeLayout, imgDnd, imgHandraiseIconWhiteBoard,
          imgHelpIcon, imgLockIcon, lockLayout, optionalLayoutToReplaceViewGroup, projectionIcon,
          projectionLayout, screenroot, startBuzzerNewRoundsLayout, syncLayout, syncNewIcon,
          topbarLayout, topbarLayout2, txtDndIcon, txtHandraiseIcon, txtHelpIcon, txtHomeIcon,
          txtLockIcon, txtModuleIcon, txtProjectionIcon, txtSyncIcon);
    }
    // Turns the failing ID into its full resource name, such as the sync_layout entry if that view
    // were absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type see every missing-view
    // failure from this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
