/*
 * Binds custom_textview_layout_new: three Buttons and two TextViews below a LinearLayout root. The
 * two inflate overloads build the tree and hand it to bind. bind checks the five ids in
 * declaration order and builds the binding only when every one is found. Otherwise it throws with
 * the name of the first absent id. All fields are final, so each one stays non-null and refers to
 * the same view for the binding's lifetime.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class CustomTextviewLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartSelectedSession;

  @NonNull
  public final Button editStatusImage;

  @NonNull
  public final Button shareStatusImage;

  @NonNull
  public final TextView studentCount;

  @NonNull
  public final TextView textSpinnerSessionName;

  private CustomTextviewLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartSelectedSession, @NonNull Button editStatusImage,
      @NonNull Button shareStatusImage, @NonNull TextView studentCount,
      @NonNull TextView textSpinnerSessionName) {
    this.rootView = rootView;
    this.btnStartSelectedSession = btnStartSelectedSession;
    this.editStatusImage = editStatusImage;
    this.shareStatusImage = shareStatusImage;
    this.studentCount = studentCount;
    this.textSpinnerSessionName = textSpinnerSessionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextviewLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row. With no parent, the inflater applies none of the root element's
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextviewLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_textview_layout_new, parent, false);
    if (attachToParent) {
      // Adds the root to parent directly, so a null parent with attachToParent true raises
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextviewLayoutNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step overwrites id just before its lookup. For example, if the three Buttons are found
    // but studentCount is not, the Buttons are discarded, text_spinner_sessionName is never
    // searched, and the message ends in id/studentCount.
    missingId: {
      id = R.id.btn_start_selected_session;
      Button btnStartSelectedSession = rootView.findViewById(id);
      if (btnStartSelectedSession == null) {
        break missingId;
      }

      id = R.id.editStatusImage;
      Button editStatusImage = rootView.findViewById(id);
      if (editStatusImage == null) {
        break missingId;
      }

      id = R.id.shareStatusImage;
      Button shareStatusImage = rootView.findViewById(id);
      if (shareStatusImage == null) {
        break missingId;
      }

      id = R.id.studentCount;
      TextView studentCount = rootView.findViewById(id);
      if (studentCount == null) {
        break missingId;
      }

      id = R.id.text_spinner_sessionName;
      TextView textSpinnerSessionName = rootView.findViewById(id);
      if (textSpinnerSessionName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new CustomTextviewLayoutNewBinding((LinearLayout) rootView, btnStartSelectedSession,
          editStatusImage, shareStatusImage, studentCount, textSpinnerSessionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
