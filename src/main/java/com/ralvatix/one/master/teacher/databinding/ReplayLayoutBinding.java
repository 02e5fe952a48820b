/*
 * Binds the replay layout to final fields: a LinearLayout root holding close and replay
 * ImageButtons and an inner LinearLayout. Callers inflate it, or hand an inflated view to bind.
 * bind looks up the three children in order and throws a NullPointerException naming the first
 * missing ID, so no field of a returned binding is null.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ReplayLayoutBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ImageButton imageButtonReplay;

  @NonNull
  public final LinearLayout innerLayout;

  private ReplayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonClose, @NonNull ImageButton imageButtonReplay,
      @NonNull LinearLayout innerLayout) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.imageButtonReplay = imageButtonReplay;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than passed to inflate, which keeps the return
    // value the layout root. A true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.replay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplayLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageButton_close;
      ImageButton imageButtonClose = rootView.findViewById(id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageButton_replay;
      ImageButton imageButtonReplay = rootView.findViewById(id);
      if (imageButtonReplay == null) {
        break missingId;
      }

      // findViewById searches the whole subtree below the root, so inner_layout need not be a
      // direct child.
      id = R.id.inner_layout;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      return new ReplayLayoutBinding((LinearLayout) rootView, imageButtonClose, imageButtonReplay,
          innerLayout);
    }
    // With both buttons found but no inner_layout, id is R.id.inner_layout here and the message
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
