/*
 * Binds the attachment_view_layout tree, giving typed access to a VideoView, two ImageViews and
 * the FrameLayout named for the video surface. Either inflate method builds the tree and hands its
 * root to bind. bind finds each child by id under that root and either returns a binding whose
 * final fields point at them or throws, naming the first missing id; getRoot returns the
 * RelativeLayout at the top.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class AttachmentViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView attachedViewVideoSurface;

  @NonNull
  public final ImageView attachmentViewBackBtn;

  @NonNull
  public final ImageView attachmentViewIV;

  @NonNull
  public final FrameLayout videoSurfaceContainer;

  private AttachmentViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView attachedViewVideoSurface, @NonNull ImageView attachmentViewBackBtn,
      @NonNull ImageView attachmentViewIV, @NonNull FrameLayout videoSurfaceContainer) {
    this.rootView = rootView;
    this.attachedViewVideoSurface = attachedViewVideoSurface;
    this.attachmentViewBackBtn = attachmentViewBackBtn;
    this.attachmentViewIV = attachmentViewIV;
    this.videoSurfaceContainer = videoSurfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the inflater returns the layout's own root. The parent only shapes
    // layout params, and the optional attach is done next by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.attachment_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order the fields are declared. For example, if attached_view_videoSurface
    // is present but attachment_view_back_btn is absent, the break leaves id at
    // R.id.attachment_view_back_btn and the last two ids are never searched.
    missingId: {
      id = R.id.attached_view_videoSurface;
      VideoView attachedViewVideoSurface = rootView.findViewById(id);
      if (attachedViewVideoSurface == null) {
        break missingId;
      }

      id = R.id.attachment_view_back_btn;
      ImageView attachmentViewBackBtn = rootView.findViewById(id);
      if (attachmentViewBackBtn == null) {
        break missingId;
      }

      id = R.id.attachment_view_IV;
      ImageView attachmentViewIV = rootView.findViewById(id);
      if (attachmentViewIV == null) {
        break missingId;
      }

      id = R.id.videoSurfaceContainer;
      FrameLayout videoSurfaceContainer = rootView.findViewById(id);
      if (videoSurfaceContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout holds only if the root passed to bind is that type; otherwise a
      // ClassCastException is thrown after all four views were found.
      return new AttachmentViewLayoutBinding((RelativeLayout) rootView, attachedViewVideoSurface,
          attachmentViewBackBtn, attachmentViewIV, videoSurfaceContainer);
    }
    // The NullPointerException below reports the view by resource name, not by raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
