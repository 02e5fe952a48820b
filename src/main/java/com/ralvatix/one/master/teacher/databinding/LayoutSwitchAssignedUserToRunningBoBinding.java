/*
 * Holds a RelativeLayout root and the single ListView under R.id.lv_bos. As in the other bindings,
 * inflate builds the tree, and bind checks the one id before constructing; a missing list throws a
 * NullPointerException naming lv_bos.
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

public final class LayoutSwitchAssignedUserToRunningBoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvBos;

  private LayoutSwitchAssignedUserToRunningBoBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvBos) {
    this.rootView = rootView;
    this.lvBos = lvBos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchAssignedUserToRunningBoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchAssignedUserToRunningBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, and requesting it
    // with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_switch_assigned_user_to_running_bo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchAssignedUserToRunningBoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.lv_bos;
      // A view under lv_bos that is not a ListView throws a ClassCastException here instead of the
      // missing-view error.
      ListView lvBos = (ListView) rootView.findViewById(id);
      if (lvBos == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast fails even though the list was
      // found.
      return new LayoutSwitchAssignedUserToRunningBoBinding((RelativeLayout) rootView, lvBos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
