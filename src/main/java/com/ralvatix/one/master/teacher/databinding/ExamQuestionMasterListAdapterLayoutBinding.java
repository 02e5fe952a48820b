/*
 * Binds a list row layout that holds an image button and a text view. inflate builds the row from
 * R.layout.exam_question_master_list_adapter_layout and bind finds both children by ID. bind
 * throws if either child is missing, so a returned binding always has both fields set.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ExamQuestionMasterListAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton examSelectionRb;

  @NonNull
  public final TextView subjectQuestionTextview;

  private ExamQuestionMasterListAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton examSelectionRb, @NonNull TextView subjectQuestionTextview) {
    this.rootView = rootView;
    this.examSelectionRb = examSelectionRb;
    this.subjectQuestionTextview = subjectQuestionTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamQuestionMasterListAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamQuestionMasterListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never lets the inflater attach, so root is the row
    // itself. With attachToParent true and a null parent, addView on null throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.exam_question_master_list_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamQuestionMasterListAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.exam_selection_rb;
      // The cast precedes the null check. A view of another type under this ID throws a
      // ClassCastException, not the missing-view error.
      ImageButton examSelectionRb = (ImageButton) rootView.findViewById(id);
      if (examSelectionRb == null) {
        break missingId;
      }

      id = R.id.subject_question_textview;
      TextView subjectQuestionTextview = (TextView) rootView.findViewById(id);
      if (subjectQuestionTextview == null) {
        break missingId;
      }

      // The row's top element must be a LinearLayout, or this cast throws a ClassCastException.
      return new ExamQuestionMasterListAdapterLayoutBinding((LinearLayout) rootView, examSelectionRb,
          subjectQuestionTextview);
    }
    // id still holds the ID that failed, because each assignment comes before its lookup.
    // Converting it to a resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
