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

public final class DialogEnterKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  /**
   * bind only locates this field. Empty or whitespace input is left for the caller to handle.
   */
  @NonNull
  public final EditText etKeyword;

  private DialogEnterKeywordBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
      @NonNull EditText etKeyword) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etKeyword = etKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's root, so bind can search
    // it and cast it.
    View root = inflater.inflate(R.layout.dialog_enter_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterKeywordBinding bind(@NonNull View rootView) {
    int id;
    // btn_proceed is tried before et_keyword, so if both are missing the message names
    // btn_proceed.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      return new DialogEnterKeywordBinding((LinearLayout) rootView, btnProceed, etKeyword);
    }
    // Putting the resource name in the message, instead of the integer, shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
