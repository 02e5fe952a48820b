/*
 * Wraps an inflated multimedia home screen layout in an object whose final public fields hold
 * direct references to its buttons, icon images, labels and containers, so callers avoid repeated
 * lookups by id. Both inflate overloads end in bind, which searches the root view for each
 * required id in a fixed order. bind throws as soon as one id cannot be found, so any binding it
 * returns has every field non-null. The root must be a RelativeLayout, because bind casts it
 * before calling the private constructor, which assigns each field once.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

/**
 * Instances come only from bind, since the constructor is private and bind is the only place in
 * the class that calls it.
 */
public final class MultimediaHomescreenBinding implements ViewBinding {
  /**
   * Root view handed to bind, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields, the constructor parameters, the constructor call in bind and the lookups in
   * bind all follow the same order; adding a view means adding it at each of those places.
   */
  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final ImageButton connectionIcon;

  @NonNull
  public final LinearLayout createBin;

  @NonNull
  public final LinearLayout dndLayout;

  @NonNull
  public final LinearLayout handraiseLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout homeLayout;

  /**
   * The lookup in bind assigns this through a CheckBoxImageView variable, so a view of another
   * type at this id fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CheckBoxImageView icOpenLeftMenu;

  @NonNull
  public final ImageButton imgDnd;

  @NonNull
  public final ImageButton imgHandraiseIconWhiteBoard;

  @NonNull
  public final ImageButton imgHelpIcon;

  @NonNull
  public final ImageButton imgLockIcon;

  @NonNull
  public final LinearLayout linearLayoutWhiteBoardMenu;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final LinearLayout multimediaContent;

  @NonNull
  public final ImageView multimediaPause;

  @NonNull
  public final ImageView multimediaPlay;

  @NonNull
  public final ImageView multimediaStop;

  @NonNull
  public final ImageView multimediaVolumeMinus;

  @NonNull
  public final ImageView multimediaVolumePlus;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  @NonNull
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView txtCreateBin;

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
   * Stores each view without checking it; the non-null rule holds because bind calls this only
   * after every lookup has succeeded.
   */
  private MultimediaHomescreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backIcon,
      @NonNull ImageButton connectionIcon, @NonNull LinearLayout createBin,
      @NonNull LinearLayout dndLayout, @NonNull LinearLayout handraiseLayout,
      @NonNull LinearLayout helpLayout, @NonNull LinearLayout homeLayout,
      @NonNull CheckBoxImageView icOpenLeftMenu, @NonNull ImageButton imgDnd,
      @NonNull ImageButton imgHandraiseIconWhiteBoard, @NonNull ImageButton imgHelpIcon,
      @NonNull ImageButton imgLockIcon, @NonNull LinearLayout linearLayoutWhiteBoardMenu,
      @NonNull LinearLayout lockLayout, @NonNull LinearLayout multimediaContent,
      @NonNull ImageView multimediaPause, @NonNull ImageView multimediaPlay,
      @NonNull ImageView multimediaStop, @NonNull ImageView multimediaVolumeMinus,
      @NonNull ImageView multimediaVolumePlus, @NonNull ImageButton projectionIcon,
      @NonNull LinearLayout projectionLayout, @NonNull LinearLayout syncLayout,
      @NonNull ImageButton syncNewIcon, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtCreateBin, @NonNull TextView txtDndIcon,
      @NonNull TextView txtHandraiseIcon, @NonNull TextView txtHelpIcon,
      @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon,
      @NonNull TextView txtModuleIcon, @NonNull TextView txtProjectionIcon,
      @NonNull TextView txtSyncIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.connectionIcon = connectionIcon;
    this.createBin = createBin;
    this.dndLayout = dndLayout;
    this.handraiseLayout = handraiseLayout;
    this.helpLayout = helpLayout;
    this.homeLayout = homeLayout;
    this.icOpenLeftMenu = icOpenLeftMenu;
    this.imgDnd = imgDnd;
    this.imgHandraiseIconWhiteBoard = imgHandraiseIconWhiteBoard;
    this.imgHelpIcon = imgHelpIcon;
    this.imgLockIcon = imgLockIcon;
    this.linearLayoutWhiteBoardMenu = linearLayoutWhiteBoardMenu;
    this.lockLayout = lockLayout;
    this.multimediaContent = multimediaContent;
    this.multimediaPause = multimediaPause;
    this.multimediaPlay = multimediaPlay;
    this.multimediaStop = multimediaStop;
    this.multimediaVolumeMinus = multimediaVolumeMinus;
    this.multimediaVolumePlus = multimediaVolumePlus;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.syncLayout = syncLayout;
    this.syncNewIcon = syncNewIcon;
    this.topbarLayout2 = topbarLayout2;
    this.txtCreateBin = txtCreateBin;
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
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static MultimediaHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout attributes are resolved against it, but
   * with attachToParent false so the inflater returns the layout root itself rather than the
   * parent; attaching is then done by hand.
   */
  @NonNull
  public static MultimediaHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multimedia_homescreen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in field order and builds the binding only if
   * all are found. For example, if back_icon exists but connection_icon does not, the block is
   * left with id equal to R.id.connection_icon, no later ids are checked, and the exception names
   * that resource.
   */
  @NonNull
  public static MultimediaHomescreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup first stores its id in id, so a break always leaves id naming the view that
    // failed and skips the remaining lookups.
    missingId: {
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

      id = R.id.createBin;
      LinearLayout createBin = rootView.findViewById(id);
      if (createBin == null) {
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

      id = R.id.ic_open_left_menu;
      // This field has a widget type of its own rather than a platform view class, so the layout
      // must declare this exact class at this id.
      CheckBoxImageView icOpenLeftMenu = rootView.findViewById(id);
      if (icOpenLeftMenu == null) {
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

      id = R.id.linearLayoutWhiteBoardMenu;
      LinearLayout linearLayoutWhiteBoardMenu = rootView.findViewById(id);
      if (linearLayoutWhiteBoardMenu == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.multimedia_content;
      LinearLayout multimediaContent = rootView.findViewById(id);
      if (multimediaContent == null) {
        break missingId;
      }

      id = R.id.multimedia_pause;
      ImageView multimediaPause = rootView.findViewById(id);
      if (multimediaPause == null) {
        break missingId;
      }

      id = R.id.multimedia_play;
      ImageView multimediaPlay = rootView.findViewById(id);
      if (multimediaPlay == null) {
        break missingId;
      }

      id = R.id.multimedia_stop;
      ImageView multimediaStop = rootView.findViewById(id);
      if (multimediaStop == null) {
        break missingId;
      }

      id = R.id.multimedia_volumeMinus;
      ImageView multimediaVolumeMinus = rootView.findViewById(id);
      if (multimediaVolumeMinus == null) {
        break missingId;
      }

      id = R.id.multimedia_volumePlus;
      ImageView multimediaVolumePlus = rootView.findViewById(id);
      if (multimediaVolumePlus == null) {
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

      id = R.id.txt_create_bin;
      TextView txtCreateBin = rootView.findViewById(id);
      if (txtCreateBin == null) {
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

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, a failure separate from a missing child.
      return new MultimediaHomescreenBinding((RelativeLayout) rootView, backIcon, connectionIcon,
          createBin, dndLayout, handraiseLayout, helpLayout, homeLayout, icOpenLeftMenu, imgDnd,
          imgHandraiseIconWhiteBoard, imgHelpIcon, imgLockIcon, linearLayoutWhiteBoardMenu,
          lockLayout, multimediaContent, multimediaPause, multimediaPlay, multimediaStop,
          multimediaVolumeMinus, multimediaVolumePlus, projectionIcon, projectionLayout, syncLayout,
          syncNewIcon, topbarLayout2, txtCreateBin, txtDndIcon, txtHandraiseIcon, txtHelpIcon,
          txtHomeIcon, txtLockIcon, txtModuleIcon, txtProjectionIcon, txtSyncIcon);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order, so fixing it may reveal
    // another missing one on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
