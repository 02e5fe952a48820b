/*
 * Binds the inflate_common_menu layout, a LinearLayout menu of image buttons, text views, a
 * CheckBoxImageView and a nested right-menu container, into seventeen public fields, one of which
 * is the root itself. inflate creates the tree and hands it to bind. bind resolves children in a
 * fixed order, stops at the first absent one and throws, so a binding exists only when every
 * listed view was found. The object holds no other state, and its fields never change after
 * construction.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

public final class InflateCommonMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same instance as linearLayoutLeftMenu.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonBuzzerIcon;

  @NonNull
  public final TextView commonHandRaiseTextView;

  @NonNull
  public final ImageView commonHome;

  @NonNull
  public final ImageView commonLockview;

  @NonNull
  public final ImageView commonProjectionIcon;

  @NonNull
  public final ImageView commonPulseIcon;

  @NonNull
  public final ImageView commonToggleButtonDnd;

  @NonNull
  public final TextView homeShelfFileTransferProgressTv;

  /**
   * Typed as the project's CheckBoxImageView, so the view under ic_open_right_menu must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBoxImageView icOpenRightMenu;

  @NonNull
  public final LinearLayout linearLayoutCommonRightMenu;

  /**
   * No id lookup backs this field; bind casts the root itself into it.
   */
  @NonNull
  public final LinearLayout linearLayoutLeftMenu;

  @NonNull
  public final ImageView navigationAttendence;

  @NonNull
  public final ImageView navigationBookBin;

  @NonNull
  public final ImageView navigationExam;

  @NonNull
  public final ImageView navigationMultimedia;

  @NonNull
  public final ImageView navigationWhiteBoard;

  @NonNull
  public final ImageView whiteboardSyncTeacher;

  /**
   * Arguments are positional, and bind's return statement must list them in this exact order; many
   * share the ImageView type, so a swapped pair would still compile.
   */
  private InflateCommonMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonBuzzerIcon, @NonNull TextView commonHandRaiseTextView,
      @NonNull ImageView commonHome, @NonNull ImageView commonLockview,
      @NonNull ImageView commonProjectionIcon, @NonNull ImageView commonPulseIcon,
      @NonNull ImageView commonToggleButtonDnd, @NonNull TextView homeShelfFileTransferProgressTv,
      @NonNull CheckBoxImageView icOpenRightMenu, @NonNull LinearLayout linearLayoutCommonRightMenu,
      @NonNull LinearLayout linearLayoutLeftMenu, @NonNull ImageView navigationAttendence,
      @NonNull ImageView navigationBookBin, @NonNull ImageView navigationExam,
      @NonNull ImageView navigationMultimedia, @NonNull ImageView navigationWhiteBoard,
      @NonNull ImageView whiteboardSyncTeacher) {
    this.rootView = rootView;
    this.commonBuzzerIcon = commonBuzzerIcon;
    this.commonHandRaiseTextView = commonHandRaiseTextView;
    this.commonHome = commonHome;
    this.commonLockview = commonLockview;
    this.commonProjectionIcon = commonProjectionIcon;
    this.commonPulseIcon = commonPulseIcon;
    this.commonToggleButtonDnd = commonToggleButtonDnd;
    this.homeShelfFileTransferProgressTv = homeShelfFileTransferProgressTv;
    this.icOpenRightMenu = icOpenRightMenu;
    this.linearLayoutCommonRightMenu = linearLayoutCommonRightMenu;
    this.linearLayoutLeftMenu = linearLayoutLeftMenu;
    this.navigationAttendence = navigationAttendence;
    this.navigationBookBin = navigationBookBin;
    this.navigationExam = navigationExam;
    this.navigationMultimedia = navigationMultimedia;
    this.navigationWhiteBoard = navigationWhiteBoard;
    this.whiteboardSyncTeacher = whiteboardSyncTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateCommonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateCommonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout params to the root, but the false flag keeps the inflater
    // from attaching; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.inflate_common_menu, parent, false);
    // attachToParent set to true with a null parent is not allowed, because addView would be
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateCommonMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the constructor's field order, so when several ids are absent the exception
      // names the earliest one. For example, if both common_home and navigationExam are missing,
      // the message reports common_home.
      id = R.id.common_buzzer_icon;
      ImageView commonBuzzerIcon = rootView.findViewById(id);
      if (commonBuzzerIcon == null) {
        break missingId;
      }

      id = R.id.common_handRaiseTextView;
      TextView commonHandRaiseTextView = rootView.findViewById(id);
      if (commonHandRaiseTextView == null) {
        break missingId;
      }

      id = R.id.common_home;
      ImageView commonHome = rootView.findViewById(id);
      if (commonHome == null) {
        break missingId;
      }

      id = R.id.common_lockview;
      ImageView commonLockview = rootView.findViewById(id);
      if (commonLockview == null) {
        break missingId;
      }

      id = R.id.common_projection_icon;
      ImageView commonProjectionIcon = rootView.findViewById(id);
      if (commonProjectionIcon == null) {
        break missingId;
      }

      id = R.id.common_pulse_icon;
      ImageView commonPulseIcon = rootView.findViewById(id);
      if (commonPulseIcon == null) {
        break missingId;
      }

      id = R.id.common_toggleButton_dnd;
      ImageView commonToggleButtonDnd = rootView.findViewById(id);
      if (commonToggleButtonDnd == null) {
        break missingId;
      }

      id = R.id.home_shelf_file_transfer_progress_tv;
      TextView homeShelfFileTransferProgressTv = rootView.findViewById(id);
      if (homeShelfFileTransferProgressTv == null) {
        break missingId;
      }

      id = R.id.ic_open_right_menu;
      // findViewById is generic, so the target type is inferred from this variable; a view of
      // another class under this id throws ClassCastException rather than the missing-view
      // exception.
      CheckBoxImageView icOpenRightMenu = rootView.findViewById(id);
      if (icOpenRightMenu == null) {
        break missingId;
      }

      id = R.id.linearLayoutCommonRightMenu;
      LinearLayout linearLayoutCommonRightMenu = rootView.findViewById(id);
      if (linearLayoutCommonRightMenu == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException, and only after the ten lookups above have passed.
      LinearLayout linearLayoutLeftMenu = (LinearLayout) rootView;

      id = R.id.navigationAttendence;
      ImageView navigationAttendence = rootView.findViewById(id);
      if (navigationAttendence == null) {
        break missingId;
      }

      id = R.id.navigationBookBin;
      ImageView navigationBookBin = rootView.findViewById(id);
      if (navigationBookBin == null) {
        break missingId;
      }

      id = R.id.navigationExam;
      ImageView navigationExam = rootView.findViewById(id);
      if (navigationExam == null) {
        break missingId;
      }

      id = R.id.navigationMultimedia;
      ImageView navigationMultimedia = rootView.findViewById(id);
      if (navigationMultimedia == null) {
        break missingId;
      }

      id = R.id.navigationWhiteBoard;
      ImageView navigationWhiteBoard = rootView.findViewById(id);
      if (navigationWhiteBoard == null) {
        break missingId;
      }

      id = R.id.whiteboard_syncTeacher;
      ImageView whiteboardSyncTeacher = rootView.findViewById(id);
      if (whiteboardSyncTeacher == null) {
        break missingId;
      }

      return new InflateCommonMenuBinding((LinearLayout) rootView, commonBuzzerIcon,
          commonHandRaiseTextView, commonHome, commonLockview, commonProjectionIcon, commonPulseIcon,
          commonToggleButtonDnd, homeShelfFileTransferProgressTv, icOpenRightMenu,
          linearLayoutCommonRightMenu, linearLayoutLeftMenu, navigationAttendence, navigationBookBin,
          navigationExam, navigationMultimedia, navigationWhiteBoard, whiteboardSyncTeacher);
    }
    // id still holds the last id tried, which is the one that came back null; getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
