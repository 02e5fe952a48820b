/*
 * Binds the custom_textview_for_other_teacher_layout view: an ImageButton, two nested
 * LinearLayouts and two TextViews under a LinearLayout root. inflate builds the tree and delegates
 * to bind. bind resolves each child by id in the order the fields are declared. It then either
 * returns a binding holding all five or throws a NullPointerException naming the first one
 * missing. Every field is final and checked non-null before construction, so a holder of an
 * instance can reach each control directly.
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

public final class CustomTextviewForOtherTeacherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton controlIcon;

  @NonNull
  public final LinearLayout teacherConnectedStatus;

  @NonNull
  public final LinearLayout teacherInvite;

  @NonNull
  public final TextView textListviewTeacherName;

  @NonNull
  public final TextView txtInvite;

  private CustomTextviewForOtherTeacherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton controlIcon, @NonNull LinearLayout teacherConnectedStatus,
      @NonNull LinearLayout teacherInvite, @NonNull TextView textListviewTeacherName,
      @NonNull TextView txtInvite) {
    this.rootView = rootView;
    this.controlIcon = controlIcon;
    this.teacherConnectedStatus = teacherConnectedStatus;
    this.teacherInvite = teacherInvite;
    this.textListviewTeacherName = textListviewTeacherName;
    this.txtInvite = txtInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextviewForOtherTeacherLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextviewForOtherTeacherLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the root keep the layout params its XML declares, while false
    // leaves attaching to the check below.
    View root = inflater.inflate(R.layout.custom_textview_for_other_teacher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextviewForOtherTeacherLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so the nested layouts
    // teacher_connected_status and teacher_invite are found at any depth, just as the leaf views
    // are.
    missingId: {
      id = R.id.control_icon;
      ImageButton controlIcon = rootView.findViewById(id);
      if (controlIcon == null) {
        break missingId;
      }

      id = R.id.teacher_connected_status;
      LinearLayout teacherConnectedStatus = rootView.findViewById(id);
      if (teacherConnectedStatus == null) {
        break missingId;
      }

      id = R.id.teacher_invite;
      LinearLayout teacherInvite = rootView.findViewById(id);
      if (teacherInvite == null) {
        break missingId;
      }

      id = R.id.text_listview_teacherName;
      TextView textListviewTeacherName = rootView.findViewById(id);
      if (textListviewTeacherName == null) {
        break missingId;
      }

      id = R.id.txt_invite;
      TextView txtInvite = rootView.findViewById(id);
      if (txtInvite == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, and only if the root element is a
      // LinearLayout, as the cast requires.
      return new CustomTextviewForOtherTeacherLayoutBinding((LinearLayout) rootView, controlIcon,
          teacherConnectedStatus, teacherInvite, textListviewTeacherName, txtInvite);
    }
    // Control arrives here only through a break, because the block above ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
