/*
 * Holds the dialog_show_questions tree with its close Button and its android.widget.ListView, both
 * found by id under a LinearLayout root. Both inflate overloads end in bind, which returns the
 * binding only when both views exist.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogShowQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ListView lvQa;

  private DialogShowQuestionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ListView lvQa) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lvQa = lvQa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowQuestionsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // btn_close is checked before lv_qa, so a layout missing both reports btn_close.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = (Button) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.lv_qa;
      ListView lvQa = (ListView) rootView.findViewById(id);
      if (lvQa == null) {
        break missingId;
      }

      // Casts the root last, so a non-LinearLayout root throws ClassCastException here after both
      // children were found.
      return new DialogShowQuestionsBinding((LinearLayout) rootView, btnClose, lvQa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
