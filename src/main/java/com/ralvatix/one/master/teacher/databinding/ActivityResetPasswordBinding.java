/*
 * Binds the activity_reset_password layout: a LinearLayout root holding two EditText fields, a
 * Button and a TextView, exposed as final public fields. The inflate overloads inflate the layout
 * and pass it to bind, which looks up each of the four views by id and throws a
 * NullPointerException naming the first absent one.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

@SuppressWarnings("all")
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText conformnewpassword;

  @NonNull
  public final EditText newpassword;

  @NonNull
  public final Button submitchangaednewpassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText conformnewpassword, @NonNull EditText newpassword,
      @NonNull Button submitchangaednewpassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conformnewpassword = conformnewpassword;
    this.newpassword = newpassword;
    this.submitchangaednewpassword = submitchangaednewpassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent while attachment
    // stays with the explicit addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order conformnewpassword, newpassword, submitchangaednewpassword,
    // tv_title; a break leaves id at the first missing one, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.conformnewpassword;
      EditText conformnewpassword = (EditText) rootView.findViewById(id);
      if (conformnewpassword == null) {
        break missingId;
      }

      id = R.id.newpassword;
      EditText newpassword = (EditText) rootView.findViewById(id);
      if (newpassword == null) {
        break missingId;
      }

      id = R.id.submitchangaednewpassword;
      Button submitchangaednewpassword = (Button) rootView.findViewById(id);
      if (submitchangaednewpassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, conformnewpassword,
          newpassword, submitchangaednewpassword, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
