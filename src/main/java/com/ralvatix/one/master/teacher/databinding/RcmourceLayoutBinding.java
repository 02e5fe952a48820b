/*
 * Binds the rcmource layout to typed fields: a FrameLayout root stacking two custom views, an
 * RCFloatView and an RCMouseView. inflate routes to bind, which looks up both children and throws
 * naming the first missing ID, so a returned binding always holds both.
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
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share.RCFloatView;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share.RCMouseView;

public final class RcmourceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCFloatView rcFloat;

  @NonNull
  public final RCMouseView rcMouse;

  private RcmourceLayoutBinding(@NonNull FrameLayout rootView, @NonNull RCFloatView rcFloat,
      @NonNull RCMouseView rcMouse) {
    this.rootView = rootView;
    this.rcFloat = rcFloat;
    this.rcMouse = rcMouse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcmourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcmourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the FrameLayout root itself. The caller's
    // attach request is honoured by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rcmource_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcmourceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rc_float;
      RCFloatView rcFloat = rootView.findViewById(id);
      if (rcFloat == null) {
        break missingId;
      }

      id = R.id.rc_mouse;
      RCMouseView rcMouse = rootView.findViewById(id);
      if (rcMouse == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout; another root type fails here
      // with a ClassCastException, after both lookups have passed.
      return new RcmourceLayoutBinding((FrameLayout) rootView, rcFloat, rcMouse);
    }
    // If rc_float exists but rc_mouse does not, id is R.id.rc_mouse when the block is left, so
    // that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
