/*
 * Wraps the root LinearLayout of activity_homescreen_new_layout and binds no child views, so
 * getRoot is the only view it exposes.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityHomescreenNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityHomescreenNewLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomescreenNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomescreenNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the new layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_homescreen_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomescreenNewLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only source of a NullPointerException here;
    // a root that is not a LinearLayout still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHomescreenNewLayoutBinding((LinearLayout) rootView);
  }
}
