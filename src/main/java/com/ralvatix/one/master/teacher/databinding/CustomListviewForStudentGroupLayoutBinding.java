/*
 * Binds a selectable student row: a LinearLayout root with an inner LinearLayout under the
 * main_layout id, an ImageButton and a student name TextView. Both inflate overloads produce the
 * tree from R.layout.custom_listview_for_student_group_layout and hand it to bind. bind finds the
 * three children in order and throws at the first missing one, so a returned binding always has
 * all four views.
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

public final class CustomListviewForStudentGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById by the main_layout id, not taken from the root, so it is a different
   * object from rootView unless the root itself carries that id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageButton selectionStatus;

  @NonNull
  public final TextView textStudentName;

  private CustomListviewForStudentGroupLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CustomListviewForStudentGroupLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListviewForStudentGroupLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the row itself is returned; attaching is done
    // below only on request, and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.custom_listview_for_student_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListviewForStudentGroupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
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

      // The cast requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException even though all three children were found.
      return new CustomListviewForStudentGroupLayoutBinding((LinearLayout) rootView, mainLayout,
          selectionStatus, textStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
