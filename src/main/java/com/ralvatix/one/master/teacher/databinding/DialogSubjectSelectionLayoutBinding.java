/*
 * Holds the dialog_subject_selection_layout tree with a TextView, a ListView from the
 * com.rey.material widget library and two Buttons, all found by id under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up all four views in declaration order. It either
 * returns the full binding or throws naming the first missing id.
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
import com.rey.material.widget.ListView;

public final class DialogSubjectSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Selectsubject;

  /**
   * Typed com.rey.material.widget.ListView rather than android.widget.ListView, so the view with
   * this id must be of that class for bind's cast to succeed.
   */
  @NonNull
  public final ListView SubjectListView;

  @NonNull
  public final Button btnCancelSubmitattendance;

  @NonNull
  public final Button btnStartSubmitattendance;

  private DialogSubjectSelectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Selectsubject, @NonNull ListView SubjectListView,
      @NonNull Button btnCancelSubmitattendance, @NonNull Button btnStartSubmitattendance) {
    this.rootView = rootView;
    this.Selectsubject = Selectsubject;
    this.SubjectListView = SubjectListView;
    this.btnCancelSubmitattendance = btnCancelSubmitattendance;
    this.btnStartSubmitattendance = btnStartSubmitattendance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView below attaches, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subject_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectSelectionLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Checks run Selectsubject, SubjectListView, btn_cancel_submitattendance,
    // btn_start_submitattendance in that order, stopping at the first null.
    missingId: {
      id = R.id.Selectsubject;
      TextView Selectsubject = (TextView) rootView.findViewById(id);
      if (Selectsubject == null) {
        break missingId;
      }

      id = R.id.SubjectListView;
      ListView SubjectListView = (ListView) rootView.findViewById(id);
      if (SubjectListView == null) {
        break missingId;
      }

      id = R.id.btn_cancel_submitattendance;
      Button btnCancelSubmitattendance = (Button) rootView.findViewById(id);
      if (btnCancelSubmitattendance == null) {
        break missingId;
      }

      id = R.id.btn_start_submitattendance;
      Button btnStartSubmitattendance = (Button) rootView.findViewById(id);
      if (btnStartSubmitattendance == null) {
        break missingId;
      }

      return new DialogSubjectSelectionLayoutBinding((LinearLayout) rootView, Selectsubject,
          SubjectListView, btnCancelSubmitattendance, btnStartSubmitattendance);
    }
    // id holds the failed lookup's id. With only btn_start_submitattendance absent, the message
    // ends in id/btn_start_submitattendance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
