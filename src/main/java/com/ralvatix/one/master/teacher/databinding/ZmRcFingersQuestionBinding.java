/*
 * Binds a layout that has no child fields, only its LinearLayout root, so binding comes down to a
 * null check and a cast.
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

public final class ZmRcFingersQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ZmRcFingersQuestionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmRcFingersQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRcFingersQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached; addView on a non-null parent happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_rc_fingers_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRcFingersQuestionBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView"; a view that is not a
    // LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmRcFingersQuestionBinding((LinearLayout) rootView);
  }
}
