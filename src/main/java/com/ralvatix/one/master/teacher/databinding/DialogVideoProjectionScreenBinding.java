/*
 * Binds a LinearLayout-rooted layout to five typed views: ImageViews named commonHome,
 * playPauseBtn and thumbnailIv, and two ImageButtons named for volume down and up. Both inflate
 * methods end in bind. bind looks up each view under the root and throws with the first missing
 * id's name; otherwise it builds an immutable holder through the private constructor.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogVideoProjectionScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonHome;

  @NonNull
  public final ImageButton mediaControlVolumeDown;

  @NonNull
  public final ImageButton mediaControlVolumeUp;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView thumbnailIv;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private DialogVideoProjectionScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonHome, @NonNull ImageButton mediaControlVolumeDown,
      @NonNull ImageButton mediaControlVolumeUp, @NonNull ImageView playPauseBtn,
      @NonNull ImageView thumbnailIv) {
    this.rootView = rootView;
    this.commonHome = commonHome;
    this.mediaControlVolumeDown = mediaControlVolumeDown;
    this.mediaControlVolumeUp = mediaControlVolumeUp;
    this.playPauseBtn = playPauseBtn;
    this.thumbnailIv = thumbnailIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoProjectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoProjectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root the inflated LinearLayout that bind
    // needs. parent only supplies layout params, and it is added separately, which requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_video_projection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoProjectionScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookups run common_home, the two volume buttons, play_pause_btn, then thumbnail_iv; when
      // several are absent, the earliest in that order is the one named.
      id = R.id.common_home;
      ImageView commonHome = rootView.findViewById(id);
      if (commonHome == null) {
        break missingId;
      }

      id = R.id.media_control_volume_down;
      ImageButton mediaControlVolumeDown = rootView.findViewById(id);
      if (mediaControlVolumeDown == null) {
        break missingId;
      }

      id = R.id.media_control_volume_up;
      ImageButton mediaControlVolumeUp = rootView.findViewById(id);
      if (mediaControlVolumeUp == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      ImageView playPauseBtn = rootView.findViewById(id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.thumbnail_iv;
      ImageView thumbnailIv = rootView.findViewById(id);
      if (thumbnailIv == null) {
        break missingId;
      }

      // All five views were found; the cast still requires the root itself to be a LinearLayout.
      return new DialogVideoProjectionScreenBinding((LinearLayout) rootView, commonHome,
          mediaControlVolumeDown, mediaControlVolumeUp, playPauseBtn, thumbnailIv);
    }
    // Each step set id before its search, so id names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
