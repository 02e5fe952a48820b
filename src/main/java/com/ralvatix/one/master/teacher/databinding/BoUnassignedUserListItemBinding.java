/*
 * Binds the bo_unassigned_user_list_item row, a RelativeLayout holding a CheckBox and a TextView.
 * inflate builds the row and passes its root to bind. bind finds check_select and tv_user_name
 * under that root and either returns a binding with both or throws naming the first missing id;
 * getRoot returns the row itself.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class BoUnassignedUserListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkSelect;

  @NonNull
  public final TextView tvUserName;

  private BoUnassignedUserListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkSelect, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoUnassignedUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoUnassignedUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row's own root. A non-null parent only shapes layout params here,
    // and the attach, when requested, is a separate addView call that fails on a null parent.
    View root = inflater.inflate(R.layout.bo_unassigned_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoUnassignedUserListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // check_select is looked up before tv_user_name, so with both missing the exception names
    // check_select alone.
    missingId: {
      id = R.id.check_select;
      CheckBox checkSelect = rootView.findViewById(id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new BoUnassignedUserListItemBinding((RelativeLayout) rootView, checkSelect,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
