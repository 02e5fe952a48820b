/*
 * Binds the first screen layout, whose root is a FrameLayout holding a RelativeLayout, a
 * GLSurfaceView and a title TextView. inflate builds the tree from R.layout.first_screen_layout,
 * and bind finds the three children by ID. bind throws if any child is absent.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class FirstScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relativePresent;

  /**
   * GLSurfaceView needs a renderer set before it is attached to a window. Nothing in this class
   * sets one, so whoever owns the binding must.
   */
  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final TextView title;

  private FirstScreenLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout relativePresent, @NonNull GLSurfaceView surfaceView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.relativePresent = relativePresent;
    this.surfaceView = surfaceView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, so the value returned by inflate is the
    // FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.first_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstScreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.relativePresent;
      RelativeLayout relativePresent = (RelativeLayout) rootView.findViewById(id);
      if (relativePresent == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // If a plain SurfaceView or another type carries this ID, the cast throws a
      // ClassCastException before the null check.
      GLSurfaceView surfaceView = (GLSurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The top element of the layout must be a FrameLayout for this cast to succeed.
      return new FirstScreenLayoutBinding((FrameLayout) rootView, relativePresent, surfaceView,
          title);
    }
    // id is the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
