/*
 * Binds the attendance_grid layout, exposing its GridView, a search EditText and five buttons as
 * final fields on one LinearLayout root. inflate turns the layout into a view tree and sends its
 * root to bind. bind searches that root for seven ids in a fixed order and returns a binding only
 * when every one resolves; otherwise it throws a NullPointerException naming the first id not
 * found. Each binding refers to exactly one tree, reached through getRoot.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class AttendanceGridBinding implements ViewBinding {
  /**
   * The layout's top view, distinct from the seven children found inside it, and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button attendanceCapture;

  @NonNull
  public final GridView attendanceFraggrid;

  @NonNull
  public final EditText attendanceInputSearch;

  @NonNull
  public final Button attendanceMakePresentOrAbsent;

  @NonNull
  public final Button attendanceReport;

  @NonNull
  public final Button attendanceShowAbsenteeToggle;

  @NonNull
  public final Button attendanceSortBtn;

  /**
   * Private, so instances come only from bind; it stores the references as given without checking
   * them.
   */
  private AttendanceGridBinding(@NonNull LinearLayout rootView, @NonNull Button attendanceCapture,
      @NonNull GridView attendanceFraggrid, @NonNull EditText attendanceInputSearch,
      @NonNull Button attendanceMakePresentOrAbsent, @NonNull Button attendanceReport,
      @NonNull Button attendanceShowAbsenteeToggle, @NonNull Button attendanceSortBtn) {
    this.rootView = rootView;
    this.attendanceCapture = attendanceCapture;
    this.attendanceFraggrid = attendanceFraggrid;
    this.attendanceInputSearch = attendanceInputSearch;
    this.attendanceMakePresentOrAbsent = attendanceMakePresentOrAbsent;
    this.attendanceReport = attendanceReport;
    this.attendanceShowAbsenteeToggle = attendanceShowAbsenteeToggle;
    this.attendanceSortBtn = attendanceSortBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached, with its layout params not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root, not parent; a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.attendance_grid, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before bind runs,
      // so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceGridBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order decides which error is reported. With attendance_fraggrid and attendance_report
    // both missing, the break happens at attendance_fraggrid and only that name appears in the
    // message.
    missingId: {
      id = R.id.attendance_capture;
      Button attendanceCapture = rootView.findViewById(id);
      if (attendanceCapture == null) {
        break missingId;
      }

      id = R.id.attendance_fraggrid;
      GridView attendanceFraggrid = rootView.findViewById(id);
      if (attendanceFraggrid == null) {
        break missingId;
      }

      id = R.id.attendance_inputSearch;
      EditText attendanceInputSearch = rootView.findViewById(id);
      if (attendanceInputSearch == null) {
        break missingId;
      }

      id = R.id.attendance_makePresentOrAbsent;
      Button attendanceMakePresentOrAbsent = rootView.findViewById(id);
      if (attendanceMakePresentOrAbsent == null) {
        break missingId;
      }

      id = R.id.attendance_report;
      Button attendanceReport = rootView.findViewById(id);
      if (attendanceReport == null) {
        break missingId;
      }

      id = R.id.attendance_show_absentee_toggle;
      Button attendanceShowAbsenteeToggle = rootView.findViewById(id);
      if (attendanceShowAbsenteeToggle == null) {
        break missingId;
      }

      id = R.id.attendance_sort_btn;
      Button attendanceSortBtn = rootView.findViewById(id);
      if (attendanceSortBtn == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the LinearLayout cast fails with
      // ClassCastException if bind was given a root of another type.
      return new AttendanceGridBinding((LinearLayout) rootView, attendanceCapture,
          attendanceFraggrid, attendanceInputSearch, attendanceMakePresentOrAbsent,
          attendanceReport, attendanceShowAbsenteeToggle, attendanceSortBtn);
    }
    // Converts the int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
