/*
 * Binds custom_textview_subject_layout_new: a LinearLayout root containing a nested LinearLayout
 * and a TextView. inflate builds the tree and passes it to bind. bind looks up the nested layout
 * first and then the TextView, returning a binding only when both exist.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class CustomTextviewSubjectLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView textSpinnerSubjectName;

  private CustomTextviewSubjectLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subjectLayout, @NonNull TextView textSpinnerSubjectName) {
    this.rootView = rootView;
    this.subjectLayout = subjectLayout;
    this.textSpinnerSubjectName = textSpinnerSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextviewSubjectLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextviewSubjectLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the step below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_textview_subject_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextviewSubjectLayoutNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // findViewById also checks the root itself, so if subject_layout were the root's own id,
    // subjectLayout and rootView would be the same view.
    missingId: {
      id = R.id.subject_layout;
      LinearLayout subjectLayout = rootView.findViewById(id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.text_spinner_subjectName;
      TextView textSpinnerSubjectName = rootView.findViewById(id);
      if (textSpinnerSubjectName == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the outermost layout element to be a
      // LinearLayout.
      return new CustomTextviewSubjectLayoutNewBinding((LinearLayout) rootView, subjectLayout,
          textSpinnerSubjectName);
    }
    // If subject_layout is missing, id still holds that id, text_spinner_subjectName is never
    // searched, and only subject_layout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
