/*
 * Holds the dialog_student_list_in_homescreen_layout tree and four children found by id: a
 * LinearLayout, an ImageButton and two TextViews. Both inflate overloads end in bind. bind
 * resolves every child before casting the root to LinearLayout, so a binding exists only when all
 * four children and a LinearLayout root are present. The fields are final, tying each binding to
 * the one tree it was bound to.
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

public final class DialogStudentListInHomescreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout EnableMicLayout;

  /**
   * Typed ImageButton, so the view with this id must be an ImageButton or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton studentImage;

  @NonNull
  public final TextView txtStatusStudentMic;

  @NonNull
  public final TextView txtStudentName;

  private DialogStudentListInHomescreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout EnableMicLayout, @NonNull ImageButton studentImage,
      @NonNull TextView txtStatusStudentMic, @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.EnableMicLayout = EnableMicLayout;
    this.studentImage = studentImage;
    this.txtStatusStudentMic = txtStatusStudentMic;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentListInHomescreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container and no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentListInHomescreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflation from attaching. The addView below attaches once, only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_student_list_in_homescreen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentListInHomescreenLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Checks run Enable_mic_layout, student_image, txt_status_student_mic, txt_student_name in
    // that order. The first missing view breaks out with id set to its id.
    missingId: {
      id = R.id.Enable_mic_layout;
      LinearLayout EnableMicLayout = (LinearLayout) rootView.findViewById(id);
      if (EnableMicLayout == null) {
        break missingId;
      }

      id = R.id.student_image;
      ImageButton studentImage = (ImageButton) rootView.findViewById(id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.txt_status_student_mic;
      TextView txtStatusStudentMic = (TextView) rootView.findViewById(id);
      if (txtStatusStudentMic == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      TextView txtStudentName = (TextView) rootView.findViewById(id);
      if (txtStudentName == null) {
        break missingId;
      }

      return new DialogStudentListInHomescreenLayoutBinding((LinearLayout) rootView,
          EnableMicLayout, studentImage, txtStatusStudentMic, txtStudentName);
    }
    // For example, if only txt_student_name is missing, the message ends with id/txt_student_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
