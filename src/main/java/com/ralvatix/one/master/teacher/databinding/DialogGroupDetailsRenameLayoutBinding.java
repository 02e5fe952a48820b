/*
 * Binds the dialog_group_details_rename_layout tree: a LinearLayout root with two buttons and an
 * EditText named input. The inflate overloads build the tree, then pass its root to bind. bind
 * resolves the three children by ID and stops at the first one absent. The resulting object hands
 * out fixed references and does no further lookups.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogGroupDetailsRenameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinoue;

  @NonNull
  public final EditText input;

  /**
   * Private, so every instance comes through bind with non-null views.
   */
  private DialogGroupDetailsRenameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinoue, @NonNull EditText input) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinoue = btnContinoue;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupDetailsRenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupDetailsRenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only shapes layout parameters, and the
    // inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_group_details_rename_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupDetailsRenameLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is btn_cancel, btn_continoue, then input. id is assigned before each
    // search, so a break leaves it on the missing view.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continoue;
      Button btnContinoue = rootView.findViewById(id);
      if (btnContinoue == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogGroupDetailsRenameLayoutBinding((LinearLayout) rootView, btnCancel,
          btnContinoue, input);
    }
    // Example: a layout lacking input exits the block with id equal to R.id.input, so the
    // NullPointerException message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
