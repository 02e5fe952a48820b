/*
 * Binds the attendance_customdialog layout, a LinearLayout root holding two buttons and a text
 * view. inflate builds the tree and passes the root to bind. bind resolves each id under that root
 * and builds the binding only when all three views are present; otherwise it throws with the first
 * missing id's name.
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

public final class AttendanceCustomdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button attendanceBtnNo;

  @NonNull
  public final Button attendanceBtnYes;

  @NonNull
  public final TextView attendanceTxtDia;

  /**
   * Private, so a binding exists only after bind found all three children.
   */
  private AttendanceCustomdialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button attendanceBtnNo, @NonNull Button attendanceBtnYes,
      @NonNull TextView attendanceTxtDia) {
    this.rootView = rootView;
    this.attendanceBtnNo = attendanceBtnNo;
    this.attendanceBtnYes = attendanceBtnYes;
    this.attendanceTxtDia = attendanceTxtDia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceCustomdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceCustomdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment happens in the next step so
    // the returned root is the dialog layout itself; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.attendance_customdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceCustomdialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks the no button, then yes, then the text view. With the yes button missing, id ends as
    // R.id.attendance_btn_yes and the text view is never looked up.
    missingId: {
      id = R.id.attendance_btn_no;
      Button attendanceBtnNo = rootView.findViewById(id);
      if (attendanceBtnNo == null) {
        break missingId;
      }

      id = R.id.attendance_btn_yes;
      Button attendanceBtnYes = rootView.findViewById(id);
      if (attendanceBtnYes == null) {
        break missingId;
      }

      id = R.id.attendance_txt_dia;
      TextView attendanceTxtDia = rootView.findViewById(id);
      if (attendanceTxtDia == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; calling bind on a root of another type throws
      // ClassCastException once the three children are found.
      return new AttendanceCustomdialogBinding((LinearLayout) rootView, attendanceBtnNo,
          attendanceBtnYes, attendanceTxtDia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
