package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogBuzzerResponseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buzzerResponseListClose;

  /**
   * Only located here. bind sets no adapter or layout manager, so the list shows nothing until the
   * caller supplies them.
   */
  @NonNull
  public final RecyclerView buzzerResponseListRecyclerView;

  private DialogBuzzerResponseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buzzerResponseListClose,
      @NonNull RecyclerView buzzerResponseListRecyclerView) {
    this.rootView = rootView;
    this.buzzerResponseListClose = buzzerResponseListClose;
    this.buzzerResponseListRecyclerView = buzzerResponseListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuzzerResponseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuzzerResponseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout parameters; bind gets the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_buzzer_response_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuzzerResponseListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the failure path below can report which view was
    // absent.
    missingId: {
      id = R.id.buzzerResponseListClose;
      TextView buzzerResponseListClose = rootView.findViewById(id);
      if (buzzerResponseListClose == null) {
        break missingId;
      }

      id = R.id.buzzerResponseListRecyclerView;
      RecyclerView buzzerResponseListRecyclerView = rootView.findViewById(id);
      if (buzzerResponseListRecyclerView == null) {
        break missingId;
      }

      return new DialogBuzzerResponseListBinding((LinearLayout) rootView, buzzerResponseListClose,
          buzzerResponseListRecyclerView);
    }
    // Builds the message from the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
