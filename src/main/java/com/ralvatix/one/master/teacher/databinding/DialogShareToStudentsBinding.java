/*
 * Holds the dialog_share_to_students view tree and three child views found by id: a Button, a
 * CheckedTextView and a RecyclerView. Both inflate overloads end in bind, which resolves these in
 * that order and either returns the binding or throws for the first id it cannot find.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogShareToStudentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CheckedTextView ctAllStudents;

  /**
   * Declared as the androidx RecyclerView, so bind's cast fails if the layout uses a different
   * list class for this id.
   */
  @NonNull
  public final RecyclerView rvStudentList;

  private DialogShareToStudentsBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull CheckedTextView ctAllStudents, @NonNull RecyclerView rvStudentList) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ctAllStudents = ctAllStudents;
    this.rvStudentList = rvStudentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareToStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareToStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_to_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareToStudentsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.btn_share;
      Button btnShare = (Button) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ct_all_students;
      CheckedTextView ctAllStudents = (CheckedTextView) rootView.findViewById(id);
      if (ctAllStudents == null) {
        break missingId;
      }

      id = R.id.rv_student_list;
      RecyclerView rvStudentList = (RecyclerView) rootView.findViewById(id);
      if (rvStudentList == null) {
        break missingId;
      }

      return new DialogShareToStudentsBinding((LinearLayout) rootView, btnShare, ctAllStudents,
          rvStudentList);
    }
    // Reached only by a break, so id names the first absent view. For example, a layout lacking
    // only rv_student_list yields a message ending in id/rv_student_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
