/*
 * Holds the dialog_sharing_data_to_student_layout tree and four of its views: three LinearLayout
 * sections and a header TextView. Each inflate overload ends in bind, which finds every view by id
 * under the given root. The binding is therefore only ever built with all four present, and the
 * root itself must be a LinearLayout.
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

public final class DialogSharingDataToStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allgroupsLayout;

  @NonNull
  public final LinearLayout allstudentsLayout;

  @NonNull
  public final TextView dialogSharingHeader;

  /**
   * Like the other two section fields, this is typed LinearLayout, so the view with this id must
   * be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout specificstudentsLayout;

  private DialogSharingDataToStudentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allgroupsLayout, @NonNull LinearLayout allstudentsLayout,
      @NonNull TextView dialogSharingHeader, @NonNull LinearLayout specificstudentsLayout) {
    this.rootView = rootView;
    this.allgroupsLayout = allgroupsLayout;
    this.allstudentsLayout = allstudentsLayout;
    this.dialogSharingHeader = dialogSharingHeader;
    this.specificstudentsLayout = specificstudentsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharingDataToStudentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built without a parent, and the caller
    // decides where to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharingDataToStudentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching happens once, below, and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sharing_data_to_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharingDataToStudentLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The ids are checked in the order allgroups_layout, allstudents_layout,
    // dialog_sharing_header, specificstudents_layout. When two are absent, the earlier one in this
    // order is reported.
    missingId: {
      id = R.id.allgroups_layout;
      LinearLayout allgroupsLayout = (LinearLayout) rootView.findViewById(id);
      if (allgroupsLayout == null) {
        break missingId;
      }

      id = R.id.allstudents_layout;
      LinearLayout allstudentsLayout = (LinearLayout) rootView.findViewById(id);
      if (allstudentsLayout == null) {
        break missingId;
      }

      id = R.id.dialog_sharing_header;
      TextView dialogSharingHeader = (TextView) rootView.findViewById(id);
      if (dialogSharingHeader == null) {
        break missingId;
      }

      id = R.id.specificstudents_layout;
      LinearLayout specificstudentsLayout = (LinearLayout) rootView.findViewById(id);
      if (specificstudentsLayout == null) {
        break missingId;
      }

      return new DialogSharingDataToStudentLayoutBinding((LinearLayout) rootView, allgroupsLayout,
          allstudentsLayout, dialogSharingHeader, specificstudentsLayout);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
