/*
 * Holds typed references to the activity_book_bin layout: a RelativeLayout root with a top bar of
 * image buttons, paired layouts and text labels, plus two included layouts wrapped in their own
 * binding classes. inflate creates the view tree and passes its root to bind, and bind can also
 * wrap a root inflated elsewhere. bind looks up each required child by id in a fixed order. For
 * the two included layouts it hands the found view to that layout's binding class, and it reuses
 * the root itself as the home screen. If any lookup returns null, construction is skipped and a
 * NullPointerException names the first missing id.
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

public final class ActivityBookBinBinding implements ViewBinding {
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

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child. getRoot and this field therefore return one view.
   */
  @NonNull
  public final RelativeLayout homeScreen;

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
   * A nested binding built by InflateCommonMenuBinding.bind from the view found under
   * navigation_reader_home. Views inside that included layout are reached through this object.
   */
  @NonNull
  public final InflateCommonMenuBinding navigationReaderHome;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  /**
   * A nested binding built by HomeShelfBinding.bind from the view with id shelf. The shelf's inner
   * views are accessed through it.
   */
  @NonNull
  public final HomeShelfBinding shelf;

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
   * Only bind calls this private constructor, passing references already checked for null. Many
   * neighbouring parameters share a type, so a swapped argument would still compile and bind the
   * wrong view.
   */
  private ActivityBookBinBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backIcon,
      @NonNull ImageButton connectionIcon, @NonNull LinearLayout dndLayout,
      @NonNull LinearLayout handraiseLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout homeLayout, @NonNull RelativeLayout homeScreen,
      @NonNull ImageButton imgDnd, @NonNull ImageButton imgHandraiseIconWhiteBoard,
      @NonNull ImageButton imgHelpIcon, @NonNull ImageButton imgLockIcon,
      @NonNull LinearLayout lockLayout, @NonNull InflateCommonMenuBinding navigationReaderHome,
      @NonNull ImageButton projectionIcon, @NonNull LinearLayout projectionLayout,
      @NonNull HomeShelfBinding shelf, @NonNull LinearLayout syncLayout,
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
    this.homeScreen = homeScreen;
    this.imgDnd = imgDnd;
    this.imgHandraiseIconWhiteBoard = imgHandraiseIconWhiteBoard;
    this.imgHelpIcon = imgHelpIcon;
    this.imgLockIcon = imgLockIcon;
    this.lockLayout = lockLayout;
    this.navigationReaderHome = navigationReaderHome;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.shelf = shelf;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params. The actual attachment, if requested,
    // happens on the next lines, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_book_bin, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run top to bottom, so the message names the first missing id in this order. For
    // example, if both txt_help_icon and txt_home_icon are absent, the exception names
    // txt_help_icon.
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

      // The root layout itself is the home screen.
      RelativeLayout homeScreen = (RelativeLayout) rootView;

      // The home screen step above does no lookup and leaves id unchanged. If the root is not a
      // RelativeLayout, that cast fails with ClassCastException before this lookup runs.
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

      // The included menu is first found as a plain View. Only when it is present is it passed to
      // its own binding class.
      id = R.id.navigation_reader_home;
      View navigationReaderHome = rootView.findViewById(id);
      if (navigationReaderHome == null) {
        break missingId;
      }
      // The menu's inner views are resolved by InflateCommonMenuBinding.bind, and this block
      // tracks only navigation_reader_home itself in id.
      InflateCommonMenuBinding binding_navigationReaderHome = InflateCommonMenuBinding.bind(navigationReaderHome);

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

      id = R.id.shelf;
      View shelf = rootView.findViewById(id);
      if (shelf == null) {
        break missingId;
      }
      // As with the menu, only the shelf's own id is tracked in id; its contents are bound by
      // HomeShelfBinding.bind.
      HomeShelfBinding binding_shelf = HomeShelfBinding.bind(shelf);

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

      // This is the final lookup. If only txt_sync_icon is missing, every earlier step passes and
      // the message names it.
      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is passed twice, as
      // rootView and as homeScreen, and the two nested bindings stand in for their raw views.
      return new ActivityBookBinBinding((RelativeLayout) rootView, backIcon, connectionIcon,
          dndLayout, handraiseLayout, helpLayout, homeLayout, homeScreen, imgDnd,
          imgHandraiseIconWhiteBoard, imgHelpIcon, imgLockIcon, lockLayout,
          binding_navigationReaderHome, projectionIcon, projectionLayout, binding_shelf,
          syncLayout, syncNewIcon, topbarLayout2, txtDndIcon, txtHandraiseIcon, txtHelpIcon,
          txtHomeIcon, txtLockIcon, txtModuleIcon, txtProjectionIcon, txtSyncIcon);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
