/*
 * Binds one row of the questions list: a LinearLayout root holding a nested LinearLayout, a
 * TextView for a group name or student count, and a WebView for the question. inflate builds the
 * tree from R.layout.custom_listview_item_for_buring_questions_layout and passes it to bind. bind
 * resolves the three children in order and either returns a complete binding or throws naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class CustomListviewItemForBuringQuestionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutQV;

  @NonNull
  public final TextView txtGroupNameOrNoOfStudents;

  /**
   * A WebView despite the txt prefix, so question content goes through WebView loading methods
   * rather than setText.
   */
  @NonNull
  public final WebView txtQuestion;

  private CustomListviewItemForBuringQuestionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutQV, @NonNull TextView txtGroupNameOrNoOfStudents,
      @NonNull WebView txtQuestion) {
    this.rootView = rootView;
    this.linearLayoutQV = linearLayoutQV;
    this.txtGroupNameOrNoOfStudents = txtGroupNameOrNoOfStudents;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListviewItemForBuringQuestionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListviewItemForBuringQuestionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row; the explicit addView below handles attachToParent, and
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.custom_listview_item_for_buring_questions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListviewItemForBuringQuestionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.linearLayoutQV;
      LinearLayout linearLayoutQV = rootView.findViewById(id);
      if (linearLayoutQV == null) {
        break missingId;
      }

      id = R.id.txt_group_name_or_no_of_students;
      TextView txtGroupNameOrNoOfStudents = rootView.findViewById(id);
      if (txtGroupNameOrNoOfStudents == null) {
        break missingId;
      }

      id = R.id.txt_question;
      WebView txtQuestion = rootView.findViewById(id);
      if (txtQuestion == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException here after
      // all lookups succeeded.
      return new CustomListviewItemForBuringQuestionsLayoutBinding((LinearLayout) rootView,
          linearLayoutQV, txtGroupNameOrNoOfStudents, txtQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message ends in the resource name, for example one
    // ending in id/txt_question when the WebView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
