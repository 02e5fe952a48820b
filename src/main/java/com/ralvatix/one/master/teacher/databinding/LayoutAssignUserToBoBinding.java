/*
 * Exposes the single ListView, with ID lv_users, of the layout_assign_user_to_bo layout, whose
 * root is a RelativeLayout. bind returns a binding only when that list is found, so lvUsers on any
 * instance is non-null.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class LayoutAssignUserToBoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvUsers;

  private LayoutAssignUserToBoBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvUsers) {
    this.rootView = rootView;
    this.lvUsers = lvUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssignUserToBoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssignUserToBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout parameters but attached only by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_assign_user_to_bo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssignUserToBoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_users;
      ListView lvUsers = rootView.findViewById(id);
      if (lvUsers == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; otherwise it throws ClassCastException.
      return new LayoutAssignUserToBoBinding((RelativeLayout) rootView, lvUsers);
    }
    // With a single lookup, reaching here always means lv_users is missing. The message reads e.g.
    // com.ralvatix.one.master.teacher:id/lv_users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
