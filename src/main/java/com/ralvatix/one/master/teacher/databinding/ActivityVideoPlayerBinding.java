/*
 * Binds the video player layout: inflate builds the tree and bind collects the root and two
 * children into final fields. The root does double duty, being returned by getRoot and also stored
 * as videoContainer. A missing child ID makes bind throw with that ID's resource name.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * The same object as videoContainer; both fields are set from the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final FrameLayout videoSurfaceContainer;

  /**
   * Private; only bind creates instances, after both children have been found.
   */
  private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoContainer, @NonNull SurfaceView videoSurface,
      @NonNull FrameLayout videoSurfaceContainer) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.videoSurface = videoSurface;
    this.videoSurfaceContainer = videoSurfaceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; attaching, when asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // videoContainer needs no lookup and cannot fail. Only the two findViewById calls can break
    // out to the throw.
    missingId: {
      // The root view itself is the video container.
      LinearLayout videoContainer = (LinearLayout) rootView;

      id = R.id.videoSurface;
      // The cast throws ClassCastException if the view with this ID is not a SurfaceView.
      SurfaceView videoSurface = (SurfaceView) rootView.findViewById(id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.videoSurfaceContainer;
      FrameLayout videoSurfaceContainer = (FrameLayout) rootView.findViewById(id);
      if (videoSurfaceContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as videoContainer, so both
      // fields refer to the same LinearLayout.
      return new ActivityVideoPlayerBinding((LinearLayout) rootView, videoContainer, videoSurface,
          videoSurfaceContainer);
    }
    // id holds whichever of the two IDs failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
