/*
 * Binds the bo_new_user_list_item row, a RelativeLayout with one Button and one TextView. inflate
 * produces the row and hands its root to bind. bind looks up btn_assign_to and tv_user_name and
 * returns a binding holding both, or throws a NullPointerException naming the first one not found.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class BoNewUserListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAssignTo;

  @NonNull
  public final TextView tvUserName;

  private BoNewUserListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAssignTo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAssignTo = btnAssignTo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoNewUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row is returned on its own, with its layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoNewUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root rather than parent; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bo_new_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoNewUserListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks btn_assign_to first. If it is absent, id stays at R.id.btn_assign_to and tv_user_name
    // is never searched.
    missingId: {
      id = R.id.btn_assign_to;
      Button btnAssignTo = rootView.findViewById(id);
      if (btnAssignTo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast holds only for a RelativeLayout root; another type throws ClassCastException
      // after both views were found.
      return new BoNewUserListItemBinding((RelativeLayout) rootView, btnAssignTo, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
