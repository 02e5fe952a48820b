/*
 * Binds the item_show_questions layout, whose LinearLayout root must hold a TextView with id
 * tv_ques. inflate builds the tree and passes it to bind, which returns a binding wrapping that
 * single child or throws if it is missing.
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

public final class ItemShowQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQues;

  private ItemShowQuestionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQues) {
    this.rootView = rootView;
    this.tvQues = tvQues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it; false leaves
    // the root detached for the caller to add.
    View root = inflater.inflate(R.layout.item_show_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowQuestionsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tv_ques is also used in item_exam_questions; the lookup here stays within this root's own
      // tree.
      id = R.id.tv_ques;
      TextView tvQues = rootView.findViewById(id);
      if (tvQues == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemShowQuestionsBinding((LinearLayout) rootView, tvQues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
