/*
 * Binds the inflate_common_menu_new layout into twelve typed fields, one of which is the root,
 * following the same inflate-then-bind path. inflate builds the tree, and bind either returns a
 * fully populated instance or throws naming the first absent id. Unlike the inflate_common_menu
 * binding, the buzzer, pulse, book bin and whiteboard ids resolve to LinearLayout containers here,
 * and four TextViews with txt_ ids are bound alongside them.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

public final class InflateCommonMenuNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the common_buzzer_icon id with the ImageView field in InflateCommonMenuBinding, but in
   * this layout the view under that id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout commonBuzzerIcon;

  @NonNull
  public final LinearLayout commonPulseIcon;

  @NonNull
  public final TextView homeShelfFileTransferProgressTv;

  @NonNull
  public final CheckBoxImageView icOpenRightMenu;

  @NonNull
  public final LinearLayout linearLayoutCommonRightMenu;

  /**
   * Same object as rootView; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutLeftMenu;

  @NonNull
  public final LinearLayout navigationBookBin;

  @NonNull
  public final LinearLayout navigationWhiteBoard;

  @NonNull
  public final TextView txtBookbinIcon;

  @NonNull
  public final TextView txtBuzzerIcon;

  @NonNull
  public final TextView txtPulseIcon;

  @NonNull
  public final TextView txtWhiteboardIcon;

  /**
   * Arguments are positional and bind passes them in this exact order; several share the
   * LinearLayout or TextView type, so any reordering must be made in both places together.
   */
  private InflateCommonMenuNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonBuzzerIcon, @NonNull LinearLayout commonPulseIcon,
      @NonNull TextView homeShelfFileTransferProgressTv, @NonNull CheckBoxImageView icOpenRightMenu,
      @NonNull LinearLayout linearLayoutCommonRightMenu, @NonNull LinearLayout linearLayoutLeftMenu,
      @NonNull LinearLayout navigationBookBin, @NonNull LinearLayout navigationWhiteBoard,
      @NonNull TextView txtBookbinIcon, @NonNull TextView txtBuzzerIcon,
      @NonNull TextView txtPulseIcon, @NonNull TextView txtWhiteboardIcon) {
    this.rootView = rootView;
    this.commonBuzzerIcon = commonBuzzerIcon;
    this.commonPulseIcon = commonPulseIcon;
    this.homeShelfFileTransferProgressTv = homeShelfFileTransferProgressTv;
    this.icOpenRightMenu = icOpenRightMenu;
    this.linearLayoutCommonRightMenu = linearLayoutCommonRightMenu;
    this.linearLayoutLeftMenu = linearLayoutLeftMenu;
    this.navigationBookBin = navigationBookBin;
    this.navigationWhiteBoard = navigationWhiteBoard;
    this.txtBookbinIcon = txtBookbinIcon;
    this.txtBuzzerIcon = txtBuzzerIcon;
    this.txtPulseIcon = txtPulseIcon;
    this.txtWhiteboardIcon = txtWhiteboardIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateCommonMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateCommonMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached, if at all, by addView below.
    View root = inflater.inflate(R.layout.inflate_common_menu_new, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateCommonMenuNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked in field order; the first null breaks out of the block, so later ids are never
      // looked up.
      id = R.id.common_buzzer_icon;
      LinearLayout commonBuzzerIcon = rootView.findViewById(id);
      if (commonBuzzerIcon == null) {
        break missingId;
      }

      id = R.id.common_pulse_icon;
      LinearLayout commonPulseIcon = rootView.findViewById(id);
      if (commonPulseIcon == null) {
        break missingId;
      }

      id = R.id.home_shelf_file_transfer_progress_tv;
      TextView homeShelfFileTransferProgressTv = rootView.findViewById(id);
      if (homeShelfFileTransferProgressTv == null) {
        break missingId;
      }

      id = R.id.ic_open_right_menu;
      // The inferred target is CheckBoxImageView, so a different view class under
      // ic_open_right_menu throws ClassCastException instead of the missing-view exception.
      CheckBoxImageView icOpenRightMenu = rootView.findViewById(id);
      if (icOpenRightMenu == null) {
        break missingId;
      }

      id = R.id.linearLayoutCommonRightMenu;
      LinearLayout linearLayoutCommonRightMenu = rootView.findViewById(id);
      if (linearLayoutCommonRightMenu == null) {
        break missingId;
      }

      // This value comes from a cast, not a lookup, so it cannot trigger the missing-view path; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearLayoutLeftMenu = (LinearLayout) rootView;

      id = R.id.navigationBookBin;
      LinearLayout navigationBookBin = rootView.findViewById(id);
      if (navigationBookBin == null) {
        break missingId;
      }

      id = R.id.navigationWhiteBoard;
      LinearLayout navigationWhiteBoard = rootView.findViewById(id);
      if (navigationWhiteBoard == null) {
        break missingId;
      }

      id = R.id.txt_bookbin_icon;
      TextView txtBookbinIcon = rootView.findViewById(id);
      if (txtBookbinIcon == null) {
        break missingId;
      }

      id = R.id.txt_buzzer_icon;
      TextView txtBuzzerIcon = rootView.findViewById(id);
      if (txtBuzzerIcon == null) {
        break missingId;
      }

      id = R.id.txt_pulse_icon;
      TextView txtPulseIcon = rootView.findViewById(id);
      if (txtPulseIcon == null) {
        break missingId;
      }

      id = R.id.txt_whiteboard_icon;
      TextView txtWhiteboardIcon = rootView.findViewById(id);
      if (txtWhiteboardIcon == null) {
        break missingId;
      }

      return new InflateCommonMenuNewBinding((LinearLayout) rootView, commonBuzzerIcon,
          commonPulseIcon, homeShelfFileTransferProgressTv, icOpenRightMenu,
          linearLayoutCommonRightMenu, linearLayoutLeftMenu, navigationBookBin, navigationWhiteBoard,
          txtBookbinIcon, txtBuzzerIcon, txtPulseIcon, txtWhiteboardIcon);
    }
    // Reached only through a break, with id holding the lookup that returned null, for example
    // txt_pulse_icon when every earlier view exists but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
