/*
 * Binds the exam view layout, a LinearLayout root holding a WebView, a RecyclerView, a TextView
 * and a plain View. inflate builds the tree and passes its root to bind, which finds the four
 * children by ID in declaration order and gives them to the private constructor. The first missing
 * ID stops the lookups and bind throws NullPointerException naming that ID.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityViewExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView SubjectQuestionsListView;

  /**
   * Typed as View rather than a subclass, so any kind of view with this ID is accepted.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final RecyclerView rvExamQuestions;

  @NonNull
  public final TextView tvExamName;

  /**
   * Reached only through bind, so each argument has already been checked for null.
   */
  private ActivityViewExamBinding(@NonNull LinearLayout rootView,
      @NonNull WebView SubjectQuestionsListView, @NonNull View dummy,
      @NonNull RecyclerView rvExamQuestions, @NonNull TextView tvExamName) {
    this.rootView = rootView;
    this.SubjectQuestionsListView = SubjectQuestionsListView;
    this.dummy = dummy;
    this.rvExamQuestions = rvExamQuestions;
    this.tvExamName = tvExamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's root is returned; when attachToParent is
    // true it is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_view_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewExamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order; a null result breaks to the throw, and all four must succeed to
    // reach the return.
    missingId: {
      id = R.id.SubjectQuestionsListView;
      WebView SubjectQuestionsListView = (WebView) rootView.findViewById(id);
      if (SubjectQuestionsListView == null) {
        break missingId;
      }

      id = R.id.dummy;
      // No cast here, so this lookup fails only when the ID is absent, never on the view's type.
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.rv_exam_questions;
      RecyclerView rvExamQuestions = (RecyclerView) rootView.findViewById(id);
      if (rvExamQuestions == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = (TextView) rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityViewExamBinding((LinearLayout) rootView, SubjectQuestionsListView, dummy,
          rvExamQuestions, tvExamName);
    }
    // Converts the failed ID to its resource name for the message, so a missing rv_exam_questions
    // is named rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
