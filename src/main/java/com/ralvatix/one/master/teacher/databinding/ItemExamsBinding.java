/*
 * Binds the item_exams layout: a LinearLayout root with an ImageView, an inner LinearLayout and
 * two TextViews. inflate produces the tree and delegates to bind, which returns a binding only
 * when every child is found and otherwise throws naming the first missing id.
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

public final class ItemExamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExam;

  /**
   * findViewById also checks the view it is called on, so if the root itself carries ll_root, this
   * field and getRoot() refer to the same object; otherwise it is a separate descendant.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvExamTime;

  private ItemExamsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExam,
      @NonNull LinearLayout llRoot, @NonNull TextView tvExamName, @NonNull TextView tvExamTime) {
    this.rootView = rootView;
    this.ivExam = ivExam;
    this.llRoot = llRoot;
    this.tvExamName = tvExamName;
    this.tvExamTime = tvExamTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for the addView call below; the inflate
    // call itself never attaches.
    View root = inflater.inflate(R.layout.item_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_exam;
      ImageView ivExam = rootView.findViewById(id);
      if (ivExam == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = rootView.findViewById(id);
      if (tvExamTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemExamsBinding((LinearLayout) rootView, ivExam, llRoot, tvExamName, tvExamTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
