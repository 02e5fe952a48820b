/*
 * Wraps the bottom-bar layout so its controls are reached as typed fields instead of repeated id
 * lookups. Both inflate methods load that layout and end in bind, which can also be called on a
 * root inflated elsewhere. bind looks up each child view in a fixed order and constructs the
 * binding only after every lookup has succeeded. The first absent view stops the search and raises
 * a NullPointerException naming its resource. All fields are final and set once in the private
 * constructor, so one binding always refers to one view tree.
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
 * Implementing ViewBinding lets code written against that interface reach the layout's top view
 * through getRoot without knowing this concrete class.
 */
public final class WbBottomBarNewBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot, whose return type is
   * narrowed to RelativeLayout.
   */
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
   * Typed as the project's CheckBoxImageView, so bind casts the found view to that class and
   * throws ClassCastException, not the missing-view error, if the layout puts another view type
   * under this id.
   */
  @NonNull
  public final CheckBoxImageView icOpenLeftMenu;

  @NonNull
  public final ImageButton imageViewBookBinToggle;

  @NonNull
  public final ImageButton imgDnd;

  @NonNull
  public final ImageButton imgHandraiseIconWhiteBoard;

  @NonNull
  public final ImageButton imgHelpIcon;

  @NonNull
  public final ImageButton imgLockIcon;

  @NonNull
  public final LinearLayout linearLayoutRightMenu;

  @NonNull
  public final LinearLayout linearLayoutWhiteBoardMenu;

  @NonNull
  public final LinearLayout lockLayout;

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

  /**
   * Declared as TextView, so any TextView subclass under these ids also passes the cast in bind.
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
   * Declared as ImageView, so the cast in bind also accepts subclasses such as ImageButton under
   * these ids.
   */
  @NonNull
  public final ImageView whiteboardBrushSize;

  @NonNull
  public final ImageView whiteboardColorOption;

  @NonNull
  public final ImageView whiteboardCursor;

  @NonNull
  public final ImageView whiteboardEraser;

  @NonNull
  public final ImageView whiteboardImportIcon;

  @NonNull
  public final ImageView whiteboardSaveIcon;

  @NonNull
  public final ImageView whiteboardSyncAndProject;

  @NonNull
  public final ImageView whiteboardTextWriter;

  @NonNull
  public final ImageView whiteboardUndoIcon;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and performs no lookups.
   */
  private WbBottomBarNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backIcon,
      @NonNull ImageButton connectionIcon, @NonNull LinearLayout dndLayout,
      @NonNull LinearLayout handraiseLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout homeLayout, @NonNull CheckBoxImageView icOpenLeftMenu,
      @NonNull ImageButton imageViewBookBinToggle, @NonNull ImageButton imgDnd,
      @NonNull ImageButton imgHandraiseIconWhiteBoard, @NonNull ImageButton imgHelpIcon,
      @NonNull ImageButton imgLockIcon, @NonNull LinearLayout linearLayoutRightMenu,
      @NonNull LinearLayout linearLayoutWhiteBoardMenu, @NonNull LinearLayout lockLayout,
      @NonNull ImageButton projectionIcon, @NonNull LinearLayout projectionLayout,
      @NonNull LinearLayout syncLayout, @NonNull ImageButton syncNewIcon,
      @NonNull LinearLayout topbarLayout2, @NonNull TextView txtDndIcon,
      @NonNull TextView txtHandraiseIcon, @NonNull TextView txtHelpIcon,
      @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon, @NonNull TextView txtModuleIcon,
      @NonNull TextView txtProjectionIcon, @NonNull TextView txtSyncIcon,
      @NonNull ImageView whiteboardBrushSize, @NonNull ImageView whiteboardColorOption,
      @NonNull ImageView whiteboardCursor, @NonNull ImageView whiteboardEraser,
      @NonNull ImageView whiteboardImportIcon, @NonNull ImageView whiteboardSaveIcon,
      @NonNull ImageView whiteboardSyncAndProject, @NonNull ImageView whiteboardTextWriter,
      @NonNull ImageView whiteboardUndoIcon) {
    // Many parameters share a type, so swapping two same-typed arguments in the call from bind
    // would still compile but attach each field to the wrong view; keep that call and this list in
    // the same order.
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.connectionIcon = connectionIcon;
    this.dndLayout = dndLayout;
    this.handraiseLayout = handraiseLayout;
    this.helpLayout = helpLayout;
    this.homeLayout = homeLayout;
    this.icOpenLeftMenu = icOpenLeftMenu;
    this.imageViewBookBinToggle = imageViewBookBinToggle;
    this.imgDnd = imgDnd;
    this.imgHandraiseIconWhiteBoard = imgHandraiseIconWhiteBoard;
    this.imgHelpIcon = imgHelpIcon;
    this.imgLockIcon = imgLockIcon;
    this.linearLayoutRightMenu = linearLayoutRightMenu;
    this.linearLayoutWhiteBoardMenu = linearLayoutWhiteBoardMenu;
    this.lockLayout = lockLayout;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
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
    this.whiteboardBrushSize = whiteboardBrushSize;
    this.whiteboardColorOption = whiteboardColorOption;
    this.whiteboardCursor = whiteboardCursor;
    this.whiteboardEraser = whiteboardEraser;
    this.whiteboardImportIcon = whiteboardImportIcon;
    this.whiteboardSaveIcon = whiteboardSaveIcon;
    this.whiteboardSyncAndProject = whiteboardSyncAndProject;
    this.whiteboardTextWriter = whiteboardTextWriter;
    this.whiteboardUndoIcon = whiteboardUndoIcon;
  }

  /**
   * Returns the exact view bind received, cast to RelativeLayout; it is the layout's own top view,
   * never a parent it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from a
   * container and the caller has to add it to one itself.
   */
  @NonNull
  public static WbBottomBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout params for the root from its layout
   * attributes; attaching happens separately afterwards.
   */
  @NonNull
  public static WbBottomBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; with true it would return
    // the parent, and bind would then search from the parent and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.wb_bottom_bar_new, parent, false);
    // Passing true with a null parent throws NullPointerException here, so a parent is required
    // whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the root is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds all required ids; findViewById checks rootView itself
   * and every descendant, so views nested in inner layouts are found.
   */
  @NonNull
  public static WbBottomBarNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first is
    // reported; with both back_icon and connection_icon missing, the message names back_icon.
    missingId: {
      id = R.id.back_icon;
      // A found view of a different type fails this cast with ClassCastException before any null
      // check runs.
      ImageButton backIcon = (ImageButton) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, which is how the error path knows which one
      // failed; a new lookup added without this assignment would report the previous id.
      id = R.id.connection_icon;
      ImageButton connectionIcon = (ImageButton) rootView.findViewById(id);
      if (connectionIcon == null) {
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

      id = R.id.ic_open_left_menu;
      CheckBoxImageView icOpenLeftMenu = (CheckBoxImageView) rootView.findViewById(id);
      if (icOpenLeftMenu == null) {
        break missingId;
      }

      id = R.id.imageViewBookBinToggle;
      ImageButton imageViewBookBinToggle = (ImageButton) rootView.findViewById(id);
      if (imageViewBookBinToggle == null) {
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

      id = R.id.linearLayoutRightMenu;
      LinearLayout linearLayoutRightMenu = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutRightMenu == null) {
        break missingId;
      }

      id = R.id.linearLayoutWhiteBoardMenu;
      LinearLayout linearLayoutWhiteBoardMenu = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutWhiteBoardMenu == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = (LinearLayout) rootView.findViewById(id);
      if (lockLayout == null) {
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

      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = (LinearLayout) rootView.findViewById(id);
      if (topbarLayout2 == null) {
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

      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = (TextView) rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      id = R.id.whiteboard_brushSize;
      ImageView whiteboardBrushSize = (ImageView) rootView.findViewById(id);
      if (whiteboardBrushSize == null) {
        break missingId;
      }

      id = R.id.whiteboard_colorOption;
      ImageView whiteboardColorOption = (ImageView) rootView.findViewById(id);
      if (whiteboardColorOption == null) {
        break missingId;
      }

      id = R.id.whiteboard_cursor;
      ImageView whiteboardCursor = (ImageView) rootView.findViewById(id);
      if (whiteboardCursor == null) {
        break missingId;
      }

      id = R.id.whiteboard_eraser;
      ImageView whiteboardEraser = (ImageView) rootView.findViewById(id);
      if (whiteboardEraser == null) {
        break missingId;
      }

      id = R.id.whiteboard_importIcon;
      ImageView whiteboardImportIcon = (ImageView) rootView.findViewById(id);
      if (whiteboardImportIcon == null) {
        break missingId;
      }

      id = R.id.whiteboard_saveIcon;
      ImageView whiteboardSaveIcon = (ImageView) rootView.findViewById(id);
      if (whiteboardSaveIcon == null) {
        break missingId;
      }

      id = R.id.whiteboard_syncAndProject;
      ImageView whiteboardSyncAndProject = (ImageView) rootView.findViewById(id);
      if (whiteboardSyncAndProject == null) {
        break missingId;
      }

      id = R.id.whiteboard_textWriter;
      ImageView whiteboardTextWriter = (ImageView) rootView.findViewById(id);
      if (whiteboardTextWriter == null) {
        break missingId;
      }

      // Last required lookup; views in the layout without a lookup here are not checked and get no
      // field.
      id = R.id.whiteboard_undoIcon;
      ImageView whiteboardUndoIcon = (ImageView) rootView.findViewById(id);
      if (whiteboardUndoIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView happens here, so a root
      // that is not a RelativeLayout throws ClassCastException even after all children were found.
      return new WbBottomBarNewBinding((RelativeLayout) rootView, backIcon, connectionIcon,
          dndLayout, handraiseLayout, helpLayout, homeLayout, icOpenLeftMenu, imageViewBookBinToggle,
          imgDnd, imgHandraiseIconWhiteBoard, imgHelpIcon, imgLockIcon, linearLayoutRightMenu,
          linearLayoutWhiteBoardMenu, lockLayout, projectionIcon, projectionLayout, syncLayout,
          syncNewIcon, topbarLayout2, txtDndIcon, txtHandraiseIcon, txtHelpIcon, txtHomeIcon,
          txtLockIcon, txtModuleIcon, txtProjectionIcon, txtSyncIcon, whiteboardBrushSize,
          whiteboardColorOption, whiteboardCursor, whiteboardEraser, whiteboardImportIcon,
          whiteboardSaveIcon, whiteboardSyncAndProject, whiteboardTextWriter, whiteboardUndoIcon);
    }
    // Runs only after a break, so id still holds the lookup that failed; getResourceName turns it
    // into a readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
