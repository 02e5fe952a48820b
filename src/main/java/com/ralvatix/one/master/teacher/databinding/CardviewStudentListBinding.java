/*
 * Holds typed references to the views of one student card row: a root LinearLayout, a CardView, a
 * name TextView and an inner LinearLayout. Both inflate overloads end in bind, and callers may
 * also pass an already inflated view straight to bind. bind resolves every child once and throws
 * if any is absent, so the public fields are set in the constructor and are never null afterwards.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class CardviewStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView StudentCardview;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView studentNameBuzzer;

  @NonNull
  public final LinearLayout txtLayout;

  private CardviewStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView StudentCardview, @NonNull LinearLayout mainlayout,
      @NonNull TextView studentNameBuzzer, @NonNull LinearLayout txtLayout) {
    this.rootView = rootView;
    this.StudentCardview = StudentCardview;
    this.mainlayout = mainlayout;
    this.studentNameBuzzer = studentNameBuzzer;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false lets a parent supply layout params without
    // adding the view; a true flag then adds it here, so parent must be non-null in that case or
    // addView throws.
    View root = inflater.inflate(R.layout.cardview_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewStudentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.Student_cardview;
      CardView StudentCardview = rootView.findViewById(id);
      if (StudentCardview == null) {
        break missingId;
      }

      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.student_name_buzzer;
      TextView studentNameBuzzer = rootView.findViewById(id);
      if (studentNameBuzzer == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      LinearLayout txtLayout = rootView.findViewById(id);
      if (txtLayout == null) {
        break missingId;
      }

      return new CardviewStudentListBinding((LinearLayout) rootView, StudentCardview, mainlayout,
          studentNameBuzzer, txtLayout);
    }
    // The id still holds the last lookup that failed, so a missing txt_layout gives a message
    // naming that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
