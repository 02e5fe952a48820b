/*
 * Holds typed references to the activity_bo_edit layout's views under a RelativeLayout root: two
 * Buttons, an EditText, a ListView, a nested RelativeLayout and two TextViews. inflate builds the
 * view tree and hands its root to bind, which resolves every child by id before calling the
 * private constructor. The binding is produced only when all seven lookups succeed. The first
 * missing child, in lookup order, is reported through a NullPointerException naming its resource.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityBoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteBo;

  @NonNull
  public final Button btnSaveBoName;

  @NonNull
  public final EditText edtxBoName;

  @NonNull
  public final ListView lvBoUsers;

  /**
   * A child RelativeLayout found by id, distinct from rootView even though both have this type.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvUsersTitle;

  private ActivityBoEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDeleteBo,
      @NonNull Button btnSaveBoName, @NonNull EditText edtxBoName, @NonNull ListView lvBoUsers,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvEditTitle,
      @NonNull TextView tvUsersTitle) {
    this.rootView = rootView;
    this.btnDeleteBo = btnDeleteBo;
    this.btnSaveBoName = btnSaveBoName;
    this.edtxBoName = edtxBoName;
    this.lvBoUsers = lvBoUsers;
    this.rlBottom = rlBottom;
    this.tvEditTitle = tvEditTitle;
    this.tvUsersTitle = tvUsersTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bo_edit, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and parent must then be non-null or
      // addView fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete_bo;
      Button btnDeleteBo = rootView.findViewById(id);
      if (btnDeleteBo == null) {
        break missingId;
      }

      id = R.id.btn_save_bo_name;
      Button btnSaveBoName = rootView.findViewById(id);
      if (btnSaveBoName == null) {
        break missingId;
      }

      id = R.id.edtx_bo_name;
      EditText edtxBoName = rootView.findViewById(id);
      if (edtxBoName == null) {
        break missingId;
      }

      id = R.id.lv_bo_users;
      ListView lvBoUsers = rootView.findViewById(id);
      if (lvBoUsers == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextView tvEditTitle = rootView.findViewById(id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_users_title;
      TextView tvUsersTitle = rootView.findViewById(id);
      if (tvUsersTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top-level view must be one. A root of
      // another type throws ClassCastException here, after all lookups have passed.
      return new ActivityBoEditBinding((RelativeLayout) rootView, btnDeleteBo, btnSaveBoName,
          edtxBoName, lvBoUsers, rlBottom, tvEditTitle, tvUsersTitle);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
