/*
 * Binds the floating panel layout and exposes a content span, three image views and an edit text
 * as typed fields alongside the LinearLayout root. bind looks up five children by id and reuses
 * the root itself for rcFloatPanel, so that field and getRoot return the same object. The first
 * lookup that yields null ends binding with a NullPointerException naming that id; no partial
 * binding is ever returned.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ZmRcFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcContentSpan;

  @NonNull
  public final ImageView rcControl;

  @NonNull
  public final LinearLayout rcFloatPanel;

  @NonNull
  public final EditText rcHiddenEdit;

  @NonNull
  public final ImageView rcKeyboard;

  @NonNull
  public final ImageView rcQuestion;

  private ZmRcFloatViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcContentSpan, @NonNull ImageView rcControl,
      @NonNull LinearLayout rcFloatPanel, @NonNull EditText rcHiddenEdit,
      @NonNull ImageView rcKeyboard, @NonNull ImageView rcQuestion) {
    this.rootView = rootView;
    this.rcContentSpan = rcContentSpan;
    this.rcControl = rcControl;
    this.rcFloatPanel = rcFloatPanel;
    this.rcHiddenEdit = rcHiddenEdit;
    this.rcKeyboard = rcKeyboard;
    this.rcQuestion = rcQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmRcFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRcFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.zm_rc_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRcFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the view that was missing; for example, if rc_keyboard is absent,
    // the block exits with id set to that resource after rc_hidden_edit was found.
    missingId: {
      id = R.id.rc_content_span;
      LinearLayout rcContentSpan = rootView.findViewById(id);
      if (rcContentSpan == null) {
        break missingId;
      }

      id = R.id.rc_control;
      ImageView rcControl = rootView.findViewById(id);
      if (rcControl == null) {
        break missingId;
      }

      // The float panel is the root layout itself
      LinearLayout rcFloatPanel = (LinearLayout) rootView;

      // id must be set again here because the panel step above does not change it; without this, a
      // missing edit text would be reported under rc_control's name.
      id = R.id.rc_hidden_edit;
      EditText rcHiddenEdit = rootView.findViewById(id);
      if (rcHiddenEdit == null) {
        break missingId;
      }

      id = R.id.rc_keyboard;
      ImageView rcKeyboard = rootView.findViewById(id);
      if (rcKeyboard == null) {
        break missingId;
      }

      id = R.id.rc_question;
      ImageView rcQuestion = rootView.findViewById(id);
      if (rcQuestion == null) {
        break missingId;
      }

      // This cast and the one for rcFloatPanel act on the same view, so both fields hold one
      // object.
      return new ZmRcFloatViewBinding((LinearLayout) rootView, rcContentSpan, rcControl,
          rcFloatPanel, rcHiddenEdit, rcKeyboard, rcQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
