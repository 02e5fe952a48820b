/*
 * Resolves the layout_bottom_bar layout, a LinearLayout root holding a HorizontalScrollView, a
 * CircleImageView and nine TextViews, into typed fields. Both inflate overloads end in bind, which
 * looks up those eleven children by ID one at a time and returns a binding only when every lookup
 * succeeds. The first missing child stops the search, so no later lookups run, and bind throws a
 * NullPointerException carrying that child's resource name. Each public field of a returned
 * binding is therefore non-null.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsBottom;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view with ID iv_profile must be
   * of that class.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvBookBin;

  @NonNull
  public final TextView tvBuzzer;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvGroups;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMultimedia;

  @NonNull
  public final TextView tvPulse;

  @NonNull
  public final TextView tvWhiteboard;

  private LayoutBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsBottom, @NonNull CircleImageView ivProfile,
      @NonNull TextView tvAttendance, @NonNull TextView tvBookBin, @NonNull TextView tvBuzzer,
      @NonNull TextView tvExam, @NonNull TextView tvGroups, @NonNull TextView tvHome,
      @NonNull TextView tvMultimedia, @NonNull TextView tvPulse, @NonNull TextView tvWhiteboard) {
    this.rootView = rootView;
    this.hsBottom = hsBottom;
    this.ivProfile = ivProfile;
    this.tvAttendance = tvAttendance;
    this.tvBookBin = tvBookBin;
    this.tvBuzzer = tvBuzzer;
    this.tvExam = tvExam;
    this.tvGroups = tvGroups;
    this.tvHome = tvHome;
    this.tvMultimedia = tvMultimedia;
    this.tvPulse = tvPulse;
    this.tvWhiteboard = tvWhiteboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; the root joins it through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go hs_bottom, iv_profile, then the text views from tv_attendance to tv_whiteboard;
    // because id is set before each one, a layout lacking both tv_exam and tv_pulse reports
    // tv_exam, the earlier.
    missingId: {
      id = R.id.hs_bottom;
      HorizontalScrollView hsBottom = rootView.findViewById(id);
      if (hsBottom == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      // findViewById returns the type of the variable it is assigned to, so a view with this ID of
      // another class throws ClassCastException here instead of reaching the null check.
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_attendance;
      TextView tvAttendance = rootView.findViewById(id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_book_bin;
      TextView tvBookBin = rootView.findViewById(id);
      if (tvBookBin == null) {
        break missingId;
      }

      id = R.id.tv_buzzer;
      TextView tvBuzzer = rootView.findViewById(id);
      if (tvBuzzer == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = rootView.findViewById(id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_groups;
      TextView tvGroups = rootView.findViewById(id);
      if (tvGroups == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_multimedia;
      TextView tvMultimedia = rootView.findViewById(id);
      if (tvMultimedia == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      TextView tvPulse = rootView.findViewById(id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tv_whiteboard;
      TextView tvWhiteboard = rootView.findViewById(id);
      if (tvWhiteboard == null) {
        break missingId;
      }

      // The eleven views are passed in the constructor's parameter order, and the root cast
      // requires a LinearLayout.
      return new LayoutBottomBarBinding((LinearLayout) rootView, hsBottom, ivProfile, tvAttendance,
          tvBookBin, tvBuzzer, tvExam, tvGroups, tvHome, tvMultimedia, tvPulse, tvWhiteboard);
    }
    // For example, a missing tv_pulse puts com.ralvatix.one.master.teacher:id/tv_pulse in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
