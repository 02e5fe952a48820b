/*
 * Binds the bo_list_item row, a RelativeLayout holding one Button and one TextView. inflate builds
 * the row and passes its root to bind. bind finds both children by id and returns a binding, or
 * throws naming whichever id was missing first; getRoot gives back the row root.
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

public final class BoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAssign;

  @NonNull
  public final TextView tvBoName;

  private BoListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAssign,
      @NonNull TextView tvBoName) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.tvBoName = tvBoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row's own root is returned. The parent, if any, only
    // supplies layout params, and addView below attaches the row when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // btn_assign is checked before tv_bo_name, so if both are missing only btn_assign is named in
    // the exception.
    missingId: {
      id = R.id.btn_assign;
      Button btnAssign = rootView.findViewById(id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.tv_bo_name;
      TextView tvBoName = rootView.findViewById(id);
      if (tvBoName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new BoListItemBinding((RelativeLayout) rootView, btnAssign, tvBoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
