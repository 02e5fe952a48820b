/*
 * Binds a student row in the preview group list, with the same shape as the student group row: a
 * LinearLayout root holding an inner LinearLayout under main_layout, an ImageButton and a name
 * TextView. The difference is the layout,
 * R.layout.custom_listview_for_student_preview_group_layout, which both inflate overloads build
 * before passing the root to bind. bind resolves the three children in order and throws at the
 * first one missing.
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

public final class CustomListviewForStudentPreviewGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by the main_layout id inside the preview layout; rootView is the root, so the two
   * references coincide only if the root has that id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageButton selectionStatus;

  @NonNull
  public final TextView textStudentName;

  private CustomListviewForStudentPreviewGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ImageButton selectionStatus,
      @NonNull TextView textStudentName) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.selectionStatus = selectionStatus;
    this.textStudentName = textStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListviewForStudentPreviewGroupLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListviewForStudentPreviewGroupLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the root is never added by the inflater; the addView below does it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_listview_for_student_preview_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListviewForStudentPreviewGroupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A missing selection_status, for example, leaves id at R.id.selection_status after
    // main_layout was found, and text_student_name is never looked up.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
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

      return new CustomListviewForStudentPreviewGroupLayoutBinding((LinearLayout) rootView, mainLayout,
          selectionStatus, textStudentName);
    }
    // The exception carries the full resource name of the first missing view, giving a readable id
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
