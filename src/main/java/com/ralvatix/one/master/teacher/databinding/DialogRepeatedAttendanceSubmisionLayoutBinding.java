/*
 * Wraps the dialog_repeated_attendance_submision_layout tree, holding its LinearLayout root, two
 * buttons and two TextViews. Either inflate overload inflates the layout and sends the root to
 * bind. bind can also be called on an existing root. bind finds every required child once and
 * throws on the first one absent. The binding then returns those same references.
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

public final class DialogRepeatedAttendanceSubmisionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancelSubmitattendance and btnStartSubmitattendance are distinct views found by separate
   * IDs, so wiring listeners to one leaves the other untouched.
   */
  @NonNull
  public final Button btnCancelSubmitattendance;

  @NonNull
  public final Button btnStartSubmitattendance;

  @NonNull
  public final TextView msgSubmitattendance;

  /**
   * The ID here is the camel-case R.id.submitAttendance, unlike the snake_case IDs of the other
   * three views.
   */
  @NonNull
  public final TextView submitAttendance;

  /**
   * Private: bind is the only caller, after every view was found non-null.
   */
  private DialogRepeatedAttendanceSubmisionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelSubmitattendance, @NonNull Button btnStartSubmitattendance,
      @NonNull TextView msgSubmitattendance, @NonNull TextView submitAttendance) {
    this.rootView = rootView;
    this.btnCancelSubmitattendance = btnCancelSubmitattendance;
    this.btnStartSubmitattendance = btnStartSubmitattendance;
    this.msgSubmitattendance = msgSubmitattendance;
    this.submitAttendance = submitAttendance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatedAttendanceSubmisionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatedAttendanceSubmisionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root for bind to search, while a non-null parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_repeated_attendance_submision_layout, parent, false);
    // attachToParent true assumes a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatedAttendanceSubmisionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is btn_cancel_submitattendance, btn_start_submitattendance, msg_submitattendance,
    // submitAttendance; a null at any step breaks out with id naming that step.
    missingId: {
      id = R.id.btn_cancel_submitattendance;
      Button btnCancelSubmitattendance = rootView.findViewById(id);
      if (btnCancelSubmitattendance == null) {
        break missingId;
      }

      id = R.id.btn_start_submitattendance;
      Button btnStartSubmitattendance = rootView.findViewById(id);
      if (btnStartSubmitattendance == null) {
        break missingId;
      }

      id = R.id.msg_submitattendance;
      TextView msgSubmitattendance = rootView.findViewById(id);
      if (msgSubmitattendance == null) {
        break missingId;
      }

      id = R.id.submitAttendance;
      TextView submitAttendance = rootView.findViewById(id);
      if (submitAttendance == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new DialogRepeatedAttendanceSubmisionLayoutBinding((LinearLayout) rootView,
          btnCancelSubmitattendance, btnStartSubmitattendance, msgSubmitattendance, submitAttendance);
    }
    // Example: if the first two buttons exist but msg_submitattendance does not, id is
    // R.id.msg_submitattendance and that name is reported, whatever the state of submitAttendance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
