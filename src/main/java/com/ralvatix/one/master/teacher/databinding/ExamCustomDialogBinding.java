/*
 * Binds a dialog layout to a TextView named messageCompleteTextView and two Buttons named yes and
 * no, on an immutable holder rooted at a LinearLayout. Both inflate methods create the tree and
 * end in bind. bind looks up the text view and the two buttons by id and throws naming the first
 * it cannot find. It does not search for submitLayout but takes it to be the root view itself, so
 * submitLayout and getRoot() return the same object.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ExamCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageCompleteTextView;

  @NonNull
  public final Button no;

  /**
   * Holds the same object as rootView, so changes made through either field act on the dialog's
   * root.
   */
  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Button yes;

  private ExamCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageCompleteTextView, @NonNull Button no,
      @NonNull LinearLayout submitLayout, @NonNull Button yes) {
    this.rootView = rootView;
    this.messageCompleteTextView = messageCompleteTextView;
    this.no = no;
    this.submitLayout = submitLayout;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamCustomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.messageCompleteTextView;
      TextView messageCompleteTextView = rootView.findViewById(id);
      if (messageCompleteTextView == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup or null check, so a root of another type throws
      // ClassCastException here, before yes is looked up.
      LinearLayout submitLayout = (LinearLayout) rootView;

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as submitLayout.
      return new ExamCustomDialogBinding((LinearLayout) rootView, messageCompleteTextView, no,
          submitLayout, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
