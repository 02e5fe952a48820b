/*
 * Binds the bo_user_list_item row, a RelativeLayout with a Button and a TextView. inflate creates
 * the row and sends its root to bind. bind resolves btn_move_to and tv_user_name under that root
 * and returns a binding, or throws a NullPointerException naming the first id not found.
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

public final class BoUserListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMoveTo;

  @NonNull
  public final TextView tvUserName;

  private BoUserListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMoveTo,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnMoveTo = btnMoveTo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row root; a given parent supplies layout
    // params, and addView below does the attach, requiring a non-null parent.
    View root = inflater.inflate(R.layout.bo_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoUserListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // btn_move_to is checked first. If it is missing, id remains R.id.btn_move_to and the text
    // view lookup is skipped.
    missingId: {
      id = R.id.btn_move_to;
      Button btnMoveTo = rootView.findViewById(id);
      if (btnMoveTo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException
      // after both children were found.
      return new BoUserListItemBinding((RelativeLayout) rootView, btnMoveTo, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
