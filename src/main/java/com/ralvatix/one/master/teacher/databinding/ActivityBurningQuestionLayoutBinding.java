/*
 * Binds the four required views of activity_burning_question_layout to typed fields. The inflate
 * methods build the layout and pass its root to bind. bind looks up each view by ID and throws a
 * NullPointerException naming the first one that is missing; otherwise it returns an instance
 * whose fields are all non-null.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityBurningQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dummy;

  @NonNull
  public final ListView listburningQuestions;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView txtGroupNameOrNoOfStudents;

  private ActivityBurningQuestionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View dummy, @NonNull ListView listburningQuestions, @NonNull TextView tvExamName,
      @NonNull TextView txtGroupNameOrNoOfStudents) {
    this.rootView = rootView;
    this.dummy = dummy;
    this.listburningQuestions = listburningQuestions;
    this.tvExamName = tvExamName;
    this.txtGroupNameOrNoOfStudents = txtGroupNameOrNoOfStudents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBurningQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from its own XML only, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBurningQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding controls the single addView call; passing true here
    // as well would add the view twice.
    View root = inflater.inflate(R.layout.activity_burning_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBurningQuestionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the throw, with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.listburning_questions;
      ListView listburningQuestions = rootView.findViewById(id);
      if (listburningQuestions == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.txt_group_name_or_no_of_students;
      TextView txtGroupNameOrNoOfStudents = rootView.findViewById(id);
      if (txtGroupNameOrNoOfStudents == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ActivityBurningQuestionLayoutBinding((RelativeLayout) rootView, dummy,
          listburningQuestions, tvExamName, txtGroupNameOrNoOfStudents);
    }
    // Reports only the first missing view in lookup order; with both tv_exam_name and the list
    // absent, the list is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
