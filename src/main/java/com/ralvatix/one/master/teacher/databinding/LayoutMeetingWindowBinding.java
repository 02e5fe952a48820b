/*
 * Binds the meeting window layout, a LinearLayout root with a single MobileRTCVideoView. Both
 * inflate overloads lead to bind, which checks that one child and either returns a binding or
 * throws with the missing resource name.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

import us.zoom.sdk.MobileRTCVideoView;

public final class LayoutMeetingWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MobileRTCVideoView activeVideoView;

  private LayoutMeetingWindowBinding(@NonNull LinearLayout rootView,
      @NonNull MobileRTCVideoView activeVideoView) {
    this.rootView = rootView;
    this.activeVideoView = activeVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_meeting_window, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetingWindowBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if is enough and no labeled block is needed to carry the
    // failing id.
    int id = R.id.active_video_view;
    MobileRTCVideoView activeVideoView = rootView.findViewById(id);
    if (activeVideoView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the view passed to bind is not a LinearLayout.
    return new LayoutMeetingWindowBinding((LinearLayout) rootView, activeVideoView);
  }
}
