/*
 * Wraps the normal meeting content layout, a FrameLayout root holding a CustomShareView and a
 * MobileRTCVideoView. Both inflate overloads end in bind, which resolves the two children in order
 * and throws on the first one missing, naming its resource ID.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share.CustomShareView;

import us.zoom.sdk.MobileRTCVideoView;

public final class LayoutMeetingContentNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomShareView customShareView;

  @NonNull
  public final MobileRTCVideoView videoView;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private LayoutMeetingContentNormalBinding(@NonNull FrameLayout rootView,
      @NonNull CustomShareView customShareView, @NonNull MobileRTCVideoView videoView) {
    this.rootView = rootView;
    this.customShareView = customShareView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetingContentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetingContentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below only when attachToParent is true,
    // and then a non-null parent is required.
    View root = inflater.inflate(R.layout.layout_meeting_content_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetingContentNormalBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The share view is looked up first, so when both children are absent the error names
      // custom_share_view.
      id = R.id.custom_share_view;
      CustomShareView customShareView = rootView.findViewById(id);
      if (customShareView == null) {
        break missingId;
      }

      id = R.id.videoView;
      MobileRTCVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view given to bind is a FrameLayout.
      return new LayoutMeetingContentNormalBinding((FrameLayout) rootView, customShareView,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
