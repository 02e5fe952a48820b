package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogDeleteGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnProceed;

  private DialogDeleteGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnProceed) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because inflating with attach true
    // would return the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.dialog_delete_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in order, btn_cancel then btn_proceed. A null from either breaks out with id
    // naming that view.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new DialogDeleteGroupLayoutBinding((LinearLayout) rootView, btnCancel, btnProceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
