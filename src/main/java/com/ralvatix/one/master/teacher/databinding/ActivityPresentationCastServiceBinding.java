/*
 * Gives typed access to the activity_presentation_cast_service layout, a LinearLayout root holding
 * one required SurfaceView. The inflate overloads create the tree and call bind. Bind finds the
 * SurfaceView by ID and builds the binding, or throws an exception that names the missing ID.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityPresentationCastServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView mSurfaceView;

  private ActivityPresentationCastServiceBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView mSurfaceView) {
    this.rootView = rootView;
    this.mSurfaceView = mSurfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresentationCastServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent-generated layout
    // parameters; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresentationCastServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_presentation_cast_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresentationCastServiceBinding bind(@NonNull View rootView) {
    // The lookup records its ID first so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.mSurfaceView;
      SurfaceView mSurfaceView = rootView.findViewById(id);
      if (mSurfaceView == null) {
        break missingId;
      }

      // This return is reached only when the SurfaceView was found, and the cast requires the root
      // to be a LinearLayout.
      return new ActivityPresentationCastServiceBinding((LinearLayout) rootView, mSurfaceView);
    }
    // Since there is only one lookup, id can only hold R.id.mSurfaceView at this point, so that
    // name is the one that appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
