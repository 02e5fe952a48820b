/*
 * Wraps the layout_bo_status_change layout, three ImageViews and two TextViews under a FrameLayout
 * root, in typed fields. Both inflate overloads end in bind, which looks up the five children by
 * ID in a fixed order and builds the binding only when all are present. On the first absent child
 * bind throws a NullPointerException with its full resource name, so callers never receive a
 * binding with a null field.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class LayoutBoStatusChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView joiningImage;

  @NonNull
  public final ImageView leavingImage;

  @NonNull
  public final TextView txtJoiningPrompt;

  @NonNull
  public final TextView txtLeavingPrompt;

  @NonNull
  public final ImageView waitingAnimation;

  private LayoutBoStatusChangeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView joiningImage, @NonNull ImageView leavingImage,
      @NonNull TextView txtJoiningPrompt, @NonNull TextView txtLeavingPrompt,
      @NonNull ImageView waitingAnimation) {
    this.rootView = rootView;
    this.joiningImage = joiningImage;
    this.leavingImage = leavingImage;
    this.txtJoiningPrompt = txtJoiningPrompt;
    this.txtLeavingPrompt = txtLeavingPrompt;
    this.waitingAnimation = waitingAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoStatusChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoStatusChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent still sets the root's layout parameters; attaching happens just
    // below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_bo_status_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoStatusChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so it always holds the view being checked: with
    // joiningImage present and leavingImage absent, the break leaves id at R.id.leavingImage and
    // the error reports it.
    missingId: {
      id = R.id.joiningImage;
      ImageView joiningImage = rootView.findViewById(id);
      if (joiningImage == null) {
        break missingId;
      }

      id = R.id.leavingImage;
      ImageView leavingImage = rootView.findViewById(id);
      if (leavingImage == null) {
        break missingId;
      }

      id = R.id.txtJoiningPrompt;
      TextView txtJoiningPrompt = rootView.findViewById(id);
      if (txtJoiningPrompt == null) {
        break missingId;
      }

      id = R.id.txtLeavingPrompt;
      TextView txtLeavingPrompt = rootView.findViewById(id);
      if (txtLeavingPrompt == null) {
        break missingId;
      }

      id = R.id.waitingAnimation;
      ImageView waitingAnimation = rootView.findViewById(id);
      if (waitingAnimation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root cast requires a
      // FrameLayout.
      return new LayoutBoStatusChangeBinding((FrameLayout) rootView, joiningImage, leavingImage,
          txtJoiningPrompt, txtLeavingPrompt, waitingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
