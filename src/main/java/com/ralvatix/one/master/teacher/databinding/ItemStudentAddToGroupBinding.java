/*
 * Gives typed access to the four named child views of the item_student_add_to_group layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which finds each child by ID
 * under the root and calls the private constructor only once all four are found. Every public
 * field of a returned instance is therefore non-null, and a layout lacking any of them makes bind
 * throw rather than return a partial binding.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ItemStudentAddToGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final ImageButton selectionStatus;

  @NonNull
  public final TextView textStudentName;

  @NonNull
  public final TextView tvStudentId;

  private ItemStudentAddToGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStudent,
      @NonNull ImageButton selectionStatus, @NonNull TextView textStudentName,
      @NonNull TextView tvStudentId) {
    this.rootView = rootView;
    this.ivStudent = ivStudent;
    this.selectionStatus = selectionStatus;
    this.textStudentName = textStudentName;
    this.tvStudentId = tvStudentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAddToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAddToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters to the root, while the
    // add step below stays separate; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_add_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAddToGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup, so a break leaves id holding the first missing view's
    // ID in the order below.
    missingId: {
      id = R.id.iv_student;
      ImageView ivStudent = rootView.findViewById(id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.selection_status;
      ImageButton selectionStatus = rootView.findViewById(id);
      if (selectionStatus == null) {
        break missingId;
      }

      id = R.id.text_student_name;
      TextView textStudentName = rootView.findViewById(id);
      if (textStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_id;
      TextView tvStudentId = rootView.findViewById(id);
      if (tvStudentId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new ItemStudentAddToGroupBinding((LinearLayout) rootView, ivStudent, selectionStatus,
          textStudentName, tvStudentId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
