/*
 * Maps the item_student_share layout to typed fields: a CheckBox, an image and two text views
 * under a LinearLayout root. Both inflate overloads pass the inflated root to bind, which returns
 * a binding only if all four children are found, so each public field of an instance is non-null.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ItemStudentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectStudent;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final TextView tvStudentId;

  @NonNull
  public final TextView tvStudentName;

  private ItemStudentShareBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectStudent, @NonNull ImageView ivStudent,
      @NonNull TextView tvStudentId, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.cbSelectStudent = cbSelectStudent;
    this.ivStudent = ivStudent;
    this.tvStudentId = tvStudentId;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; the explicit addView then attaches it only on request, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_student_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb_select_student, iv_student, tv_student_id, tv_student_name, and
    // id tracks the current one, so if the checkbox and the name view are both absent the message
    // names cb_select_student.
    missingId: {
      id = R.id.cb_select_student;
      CheckBox cbSelectStudent = rootView.findViewById(id);
      if (cbSelectStudent == null) {
        break missingId;
      }

      id = R.id.iv_student;
      ImageView ivStudent = rootView.findViewById(id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.tv_student_id;
      TextView tvStudentId = rootView.findViewById(id);
      if (tvStudentId == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemStudentShareBinding((LinearLayout) rootView, cbSelectStudent, ivStudent,
          tvStudentId, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
