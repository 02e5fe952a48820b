/*
 * Binds the item_exam_questions layout, exposing one ImageView and five TextViews under a
 * LinearLayout root. inflate builds and optionally attaches the tree, then bind checks that all
 * six children exist before the private constructor runs, so each field of a returned binding is
 * non-null.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ItemExamQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQues;

  @NonNull
  public final TextView tvOptA;

  @NonNull
  public final TextView tvOptB;

  @NonNull
  public final TextView tvOptC;

  @NonNull
  public final TextView tvOptD;

  @NonNull
  public final TextView tvQues;

  private ItemExamQuestionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQues,
      @NonNull TextView tvOptA, @NonNull TextView tvOptB, @NonNull TextView tvOptC,
      @NonNull TextView tvOptD, @NonNull TextView tvQues) {
    this.rootView = rootView;
    this.ivQues = ivQues;
    this.tvOptA = tvOptA;
    this.tvOptB = tvOptB;
    this.tvOptC = tvOptC;
    this.tvOptD = tvOptD;
    this.tvQues = tvQues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and lacks parent layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_exam_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_ques;
      ImageView ivQues = rootView.findViewById(id);
      if (ivQues == null) {
        break missingId;
      }

      // If only tv_opt_c and tv_ques are absent, the search stops at tv_opt_c and the exception
      // names it; tv_ques is never looked up.
      id = R.id.tv_opt_a;
      TextView tvOptA = rootView.findViewById(id);
      if (tvOptA == null) {
        break missingId;
      }

      id = R.id.tv_opt_b;
      TextView tvOptB = rootView.findViewById(id);
      if (tvOptB == null) {
        break missingId;
      }

      id = R.id.tv_opt_c;
      TextView tvOptC = rootView.findViewById(id);
      if (tvOptC == null) {
        break missingId;
      }

      id = R.id.tv_opt_d;
      TextView tvOptD = rootView.findViewById(id);
      if (tvOptD == null) {
        break missingId;
      }

      id = R.id.tv_ques;
      TextView tvQues = rootView.findViewById(id);
      if (tvQues == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException.
      return new ItemExamQuestionsBinding((LinearLayout) rootView, ivQues, tvOptA, tvOptB, tvOptC,
          tvOptD, tvQues);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
