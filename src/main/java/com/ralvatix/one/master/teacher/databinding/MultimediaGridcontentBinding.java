/*
 * Holds typed references to the four child views of the multimedia_gridcontent layout plus its
 * LinearLayout root. Both inflate methods inflate that layout and hand the root to bind. bind
 * looks up multimedia_FilePath, multimedia_share_icon, multimedia_Thumbnail and video_view in that
 * order and builds a binding only when all four exist; otherwise it throws a NullPointerException
 * naming the first id that was absent.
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

public final class MultimediaGridcontentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multimediaFilePath;

  @NonNull
  public final ImageView multimediaShareIcon;

  @NonNull
  public final ImageView multimediaThumbnail;

  /**
   * Typed as a LinearLayout container rather than a video widget, so code using it gets only
   * LinearLayout methods.
   */
  @NonNull
  public final LinearLayout videoView;

  private MultimediaGridcontentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multimediaFilePath, @NonNull ImageView multimediaShareIcon,
      @NonNull ImageView multimediaThumbnail, @NonNull LinearLayout videoView) {
    this.rootView = rootView;
    this.multimediaFilePath = multimediaFilePath;
    this.multimediaShareIcon = multimediaShareIcon;
    this.multimediaThumbnail = multimediaThumbnail;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultimediaGridcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultimediaGridcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself is returned; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.multimedia_gridcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultimediaGridcontentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.multimedia_FilePath;
      TextView multimediaFilePath = (TextView) rootView.findViewById(id);
      if (multimediaFilePath == null) {
        break missingId;
      }

      id = R.id.multimedia_share_icon;
      ImageView multimediaShareIcon = (ImageView) rootView.findViewById(id);
      if (multimediaShareIcon == null) {
        break missingId;
      }

      id = R.id.multimedia_Thumbnail;
      ImageView multimediaThumbnail = (ImageView) rootView.findViewById(id);
      if (multimediaThumbnail == null) {
        break missingId;
      }

      id = R.id.video_view;
      LinearLayout videoView = (LinearLayout) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the tree's root is not a LinearLayout.
      return new MultimediaGridcontentBinding((LinearLayout) rootView, multimediaFilePath,
          multimediaShareIcon, multimediaThumbnail, videoView);
    }
    // For example, if video_view is the only absent id, id still holds R.id.video_view here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
