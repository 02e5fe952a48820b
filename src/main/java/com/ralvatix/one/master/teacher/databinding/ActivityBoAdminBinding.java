/*
 * Holds typed references to the activity_bo_admin layout: a LinearLayout root with two Buttons,
 * two ListViews and a RelativeLayout. Callers get an instance from inflate, which inflates the
 * layout and delegates to bind, or from bind on an existing root. bind checks each child in turn
 * and returns a fully populated binding, so every public field is non-null. A missing child
 * instead causes a NullPointerException carrying that child's resource name.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityBoAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddBo;

  @NonNull
  public final Button btnOpenBo;

  @NonNull
  public final ListView lvBo;

  @NonNull
  public final ListView lvUnassignedUsers;

  @NonNull
  public final RelativeLayout rlBottom;

  private ActivityBoAdminBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddBo,
      @NonNull Button btnOpenBo, @NonNull ListView lvBo, @NonNull ListView lvUnassignedUsers,
      @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.btnAddBo = btnAddBo;
    this.btnOpenBo = btnOpenBo;
    this.lvBo = lvBo;
    this.lvUnassignedUsers = lvUnassignedUsers;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_bo_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the code after it, skipping construction.
    // At that point id still holds the id that failed.
    missingId: {
      id = R.id.btn_add_bo;
      Button btnAddBo = rootView.findViewById(id);
      if (btnAddBo == null) {
        break missingId;
      }

      id = R.id.btn_open_bo;
      Button btnOpenBo = rootView.findViewById(id);
      if (btnOpenBo == null) {
        break missingId;
      }

      id = R.id.lv_bo;
      ListView lvBo = rootView.findViewById(id);
      if (lvBo == null) {
        break missingId;
      }

      id = R.id.lv_unassigned_users;
      ListView lvUnassignedUsers = rootView.findViewById(id);
      if (lvUnassignedUsers == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      return new ActivityBoAdminBinding((LinearLayout) rootView, btnAddBo, btnOpenBo, lvBo,
          lvUnassignedUsers, rlBottom);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    // For example, a missing lv_bo yields a name ending in id/lv_bo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
