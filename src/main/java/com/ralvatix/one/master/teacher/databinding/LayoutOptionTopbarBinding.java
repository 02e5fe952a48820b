/*
 * Holds the five views of the option top bar: a RelativeLayout root with two LinearLayouts, one
 * Button and two TextViews. It is used on its own through inflate or bind, and also by
 * LayoutMeetingOptionBinding, which passes in the view found under top_bar. bind checks the IDs in
 * a fixed order and throws on the first missing one, so every field of a returned instance is set.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class LayoutOptionTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  /**
   * The view with this ID must be a Button, because findViewById casts to the declared type.
   */
  @NonNull
  public final Button btnLeaveZoomMeeting;

  @NonNull
  public final LinearLayout btnSwitchCamera;

  @NonNull
  public final TextView meetingNumber;

  @NonNull
  public final TextView txtPassword;

  private LayoutOptionTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnLeaveZoomMeeting,
      @NonNull LinearLayout btnSwitchCamera, @NonNull TextView meetingNumber,
      @NonNull TextView txtPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLeaveZoomMeeting = btnLeaveZoomMeeting;
    this.btnSwitchCamera = btnSwitchCamera;
    this.meetingNumber = meetingNumber;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when requested, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_option_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionTopbarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Checks run btnBack, btnLeaveZoomMeeting, btnSwitchCamera, meetingNumber, txtPassword; if
      // both btnSwitchCamera and txtPassword are missing, the message names btnSwitchCamera.
      id = R.id.btnBack;
      LinearLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLeaveZoomMeeting;
      Button btnLeaveZoomMeeting = rootView.findViewById(id);
      if (btnLeaveZoomMeeting == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      LinearLayout btnSwitchCamera = rootView.findViewById(id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.meetingNumber;
      TextView meetingNumber = rootView.findViewById(id);
      if (meetingNumber == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextView txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, including
      // when this bind is reached from LayoutMeetingOptionBinding.
      return new LayoutOptionTopbarBinding((RelativeLayout) rootView, btnBack, btnLeaveZoomMeeting,
          btnSwitchCamera, meetingNumber, txtPassword);
    }
    // getResourceName gives the resource's full name, not the raw integer, so the message points
    // at the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
