/*
 * Binds the add_session_new layout, exposing two Buttons, two EditTexts and two nested
 * LinearLayouts under a LinearLayout root. bind looks up the six required children in order and
 * builds the binding only when all are present; otherwise it reports the first missing id.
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

public final class AddSessionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSessionCancel;

  @NonNull
  public final Button addSessionConfirm;

  @NonNull
  public final LinearLayout linearlayoutnewlogin;

  @NonNull
  public final LinearLayout linearlayoutnewlogin2;

  @NonNull
  public final EditText sessionName;

  @NonNull
  public final EditText sessionSubject;

  /**
   * Private; instances come only from bind, after every argument has been checked against null.
   */
  private AddSessionNewBinding(@NonNull LinearLayout rootView, @NonNull Button addSessionCancel,
      @NonNull Button addSessionConfirm, @NonNull LinearLayout linearlayoutnewlogin,
      @NonNull LinearLayout linearlayoutnewlogin2, @NonNull EditText sessionName,
      @NonNull EditText sessionSubject) {
    this.rootView = rootView;
    this.addSessionCancel = addSessionCancel;
    this.addSessionConfirm = addSessionConfirm;
    this.linearlayoutnewlogin = linearlayoutnewlogin;
    this.linearlayoutnewlogin2 = linearlayoutnewlogin2;
    this.sessionName = sessionName;
    this.sessionSubject = sessionSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSessionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null. Inflating with false and then calling
   * addView keeps the returned root the layout's own LinearLayout.
   */
  @NonNull
  public static AddSessionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_session_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSessionNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addSessionCancel;
      Button addSessionCancel = rootView.findViewById(id);
      if (addSessionCancel == null) {
        break missingId;
      }

      id = R.id.addSessionConfirm;
      Button addSessionConfirm = rootView.findViewById(id);
      if (addSessionConfirm == null) {
        break missingId;
      }

      id = R.id.linearlayoutnewlogin;
      LinearLayout linearlayoutnewlogin = rootView.findViewById(id);
      if (linearlayoutnewlogin == null) {
        break missingId;
      }

      // The Java field drops the underscore from linearlayoutnewlogin_2, so the field name and the
      // resource id differ; search the layout for the id, not the field name.
      id = R.id.linearlayoutnewlogin_2;
      LinearLayout linearlayoutnewlogin2 = rootView.findViewById(id);
      if (linearlayoutnewlogin2 == null) {
        break missingId;
      }

      id = R.id.sessionName;
      EditText sessionName = rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.sessionSubject;
      EditText sessionSubject = rootView.findViewById(id);
      if (sessionSubject == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast of the root to LinearLayout throws ClassCastException
      // if the layout root has another type.
      return new AddSessionNewBinding((LinearLayout) rootView, addSessionCancel, addSessionConfirm,
          linearlayoutnewlogin, linearlayoutnewlogin2, sessionName, sessionSubject);
    }
    // Builds the message from the resource name of the id left by the failed step, for example
    // package:id/sessionName when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
