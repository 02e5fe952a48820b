/*
 * Holds typed references to the activity_aspect_evaluation layout's views: a LinearLayout root
 * with two nested LinearLayouts, a plain View and a TextView. The inflate methods inflate the
 * layout and pass its root to bind, which can also be called on a root inflated elsewhere. bind
 * resolves each child by id in a fixed order and constructs the binding only if none is missing.
 * If one is missing, it throws a NullPointerException naming the first missing id.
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

public final class ActivityAspectEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout correcIncorrectColorView;

  @NonNull
  public final View dummy;

  @NonNull
  public final LinearLayout linearChart;

  @NonNull
  public final TextView tvExamName;

  private ActivityAspectEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout correcIncorrectColorView, @NonNull View dummy,
      @NonNull LinearLayout linearChart, @NonNull TextView tvExamName) {
    this.rootView = rootView;
    this.correcIncorrectColorView = correcIncorrectColorView;
    this.dummy = dummy;
    this.linearChart = linearChart;
    this.tvExamName = tvExamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAspectEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAspectEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aspect_evaluation, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true. The one-argument
      // inflate passes a null parent with false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAspectEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so the reported id is the first one missing in that order.
    // For example, if both dummy and tv_exam_name are absent, the message names dummy.
    missingId: {
      id = R.id.correcIncorrectColorView;
      LinearLayout correcIncorrectColorView = rootView.findViewById(id);
      if (correcIncorrectColorView == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.linearChart;
      LinearLayout linearChart = rootView.findViewById(id);
      if (linearChart == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ActivityAspectEvaluationBinding((LinearLayout) rootView,
          correcIncorrectColorView, dummy, linearChart, tvExamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
