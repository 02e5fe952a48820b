/*
 * Binds a dialog layout with a header TextView, a message TextView and two Buttons named btnCancel
 * and btnOverWrite to final fields on a holder rooted at a LinearLayout. The inflate methods
 * create the tree and end in bind, which can also take a tree inflated elsewhere. bind looks up
 * the four views by id in a fixed order. It builds the holder when all are present and throws
 * naming the first absent id otherwise.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogWithTwoOptionButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOverWrite;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final TextView dialogMessage;

  private DialogWithTwoOptionButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOverWrite, @NonNull TextView dialogHeader,
      @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOverWrite = btnOverWrite;
    this.dialogHeader = dialogHeader;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithTwoOptionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind always receives the layout's own root. Attaching happens
   * afterward through addView, which requires a non-null parent.
   */
  @NonNull
  public static DialogWithTwoOptionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_with_two_option_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithTwoOptionButtonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The lookups run btn_cancel, btn_OverWrite, dialog_header, dialog_message; if btn_cancel
      // and dialog_message were both absent, only btn_cancel would be named.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_OverWrite;
      Button btnOverWrite = rootView.findViewById(id);
      if (btnOverWrite == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      TextView dialogHeader = rootView.findViewById(id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups have found a view; the root must itself be a
      // LinearLayout.
      return new DialogWithTwoOptionButtonLayoutBinding((LinearLayout) rootView, btnCancel,
          btnOverWrite, dialogHeader, dialogMessage);
    }
    // Because id was set right before each search, it identifies the failed view; the exception is
    // a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
