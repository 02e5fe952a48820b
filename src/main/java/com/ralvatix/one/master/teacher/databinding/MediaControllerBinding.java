/*
 * Binds the media_controller layout to its LinearLayout root, a SeekBar, two TextViews and the
 * ImageButtons. inflate builds the tree and hands its root to bind, which checks every required id
 * before the private constructor stores the references. The binding keeps no other state, and bind
 * throws rather than return a binding with a missing view.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class MediaControllerBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout root, and bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ffwd;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageButton mediaControlVolumeDown;

  @NonNull
  public final ImageButton mediaControlVolumeUp;

  /**
   * A view of a type other than SeekBar under mediacontroller_progress makes bind fail on
   * assignment with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final ImageButton rew;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCurrent;

  private MediaControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ffwd,
      @NonNull ImageButton fullscreen, @NonNull ImageButton mediaControlVolumeDown,
      @NonNull ImageButton mediaControlVolumeUp, @NonNull SeekBar mediacontrollerProgress,
      @NonNull ImageButton next, @NonNull ImageButton pause, @NonNull ImageButton prev,
      @NonNull ImageButton rew, @NonNull TextView time, @NonNull TextView timeCurrent) {
    this.rootView = rootView;
    this.ffwd = ffwd;
    this.fullscreen = fullscreen;
    this.mediaControlVolumeDown = mediaControlVolumeDown;
    this.mediaControlVolumeUp = mediaControlVolumeUp;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.next = next;
    this.pause = pause;
    this.prev = prev;
    this.rew = rew;
    this.time = time;
    this.timeCurrent = timeCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's LinearLayout root
    // and not the parent. A non-null parent still supplies the root's layout params. The addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eleven ids are checked in field order, and the first one not found ends the block with
    // id still holding it. For example, with both next and pause missing, the message names only
    // next.
    missingId: {
      id = R.id.ffwd;
      ImageButton ffwd = rootView.findViewById(id);
      if (ffwd == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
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

      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = rootView.findViewById(id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prev = rootView.findViewById(id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.rew;
      ImageButton rew = rootView.findViewById(id);
      if (rew == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = rootView.findViewById(id);
      if (timeCurrent == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has passed. A root of another
      // type therefore surfaces as ClassCastException, not as a missing-view error.
      return new MediaControllerBinding((LinearLayout) rootView, ffwd, fullscreen,
          mediaControlVolumeDown, mediaControlVolumeUp, mediacontrollerProgress, next, pause, prev,
          rew, time, timeCurrent);
    }
    // id here holds whichever lookup broke out, and its resource name, not the raw integer, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
