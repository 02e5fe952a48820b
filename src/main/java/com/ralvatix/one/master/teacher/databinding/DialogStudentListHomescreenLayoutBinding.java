/*
 * Holds the dialog_student_list_homescreen_layout tree: a close ImageButton, a TextView and a
 * ListView from the com.rey.material widget library, all found by id under a LinearLayout root.
 * Both inflate overloads end in bind, which builds the binding only when all three views exist.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.rey.material.widget.ListView;

public final class DialogStudentListHomescreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton iconCloseDialog;

  @NonNull
  public final TextView studentList;

  /**
   * This is com.rey.material.widget.ListView, not android.widget.ListView. The layout's view with
   * this id must be of this class for bind's cast to succeed.
   */
  @NonNull
  public final ListView studentListView;

  private DialogStudentListHomescreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton iconCloseDialog, @NonNull TextView studentList,
      @NonNull ListView studentListView) {
    this.rootView = rootView;
    this.iconCloseDialog = iconCloseDialog;
    this.studentList = studentList;
    this.studentListView = studentListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentListHomescreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentListHomescreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView attaches when asked and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_student_list_homescreen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentListHomescreenLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Lookups stop at the first null, checking icon_close_dialog, then student_list, then
    // studentListView.
    missingId: {
      id = R.id.icon_close_dialog;
      ImageButton iconCloseDialog = (ImageButton) rootView.findViewById(id);
      if (iconCloseDialog == null) {
        break missingId;
      }

      id = R.id.student_list;
      TextView studentList = (TextView) rootView.findViewById(id);
      if (studentList == null) {
        break missingId;
      }

      id = R.id.studentListView;
      ListView studentListView = (ListView) rootView.findViewById(id);
      if (studentListView == null) {
        break missingId;
      }

      return new DialogStudentListHomescreenLayoutBinding((LinearLayout) rootView, iconCloseDialog,
          studentList, studentListView);
    }
    // Reports the first absent id by its full resource name, for example a message ending in
    // id/studentListView when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
