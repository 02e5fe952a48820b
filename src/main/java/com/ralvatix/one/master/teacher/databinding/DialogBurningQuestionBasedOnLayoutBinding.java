package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogBurningQuestionBasedOnLayoutBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout. It is also the ancestor that every findViewById
   * call searches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout burningquestionGroup;

  @NonNull
  public final LinearLayout burningquestionIndividual;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  private DialogBurningQuestionBasedOnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout burningquestionGroup, @NonNull LinearLayout burningquestionIndividual,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4) {
    this.rootView = rootView;
    this.burningquestionGroup = burningquestionGroup;
    this.burningquestionIndividual = burningquestionIndividual;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBurningQuestionBasedOnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBurningQuestionBasedOnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build layout parameters for the root.
    // addView below attaches only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_burning_question_based_on_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBurningQuestionBasedOnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if layout1 and layout2
    // exist but layout3 does not, id holds R.id.layout3 when the block is left, and the exception
    // names it.
    missingId: {
      id = R.id.burningquestion_group;
      LinearLayout burningquestionGroup = rootView.findViewById(id);
      if (burningquestionGroup == null) {
        break missingId;
      }

      id = R.id.burningquestion_individual;
      LinearLayout burningquestionIndividual = rootView.findViewById(id);
      if (burningquestionIndividual == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so no field of the new holder is null.
      return new DialogBurningQuestionBasedOnLayoutBinding((LinearLayout) rootView,
          burningquestionGroup, burningquestionIndividual, layout1, layout2, layout3, layout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
