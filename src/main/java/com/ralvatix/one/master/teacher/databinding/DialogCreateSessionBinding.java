package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogCreateSessionBinding implements ViewBinding {
  /**
   * Whatever view bind was given, cast to LinearLayout. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etClassName;

  @NonNull
  public final EditText etSubjectName;

  @NonNull
  public final TextView tvTitle;

  private DialogCreateSessionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate,
      @NonNull EditText etClassName, @NonNull EditText etSubjectName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etClassName = etClassName;
    this.etSubjectName = etSubjectName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and any root
    // layout_ attributes go unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateSessionBinding bind(@NonNull View rootView) {
    int id;
    // If btnCreate and etClassName are found but etSubjectName is null, the break leaves id equal
    // to R.id.et_subject_name, and that name goes into the exception.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_class_name;
      EditText etClassName = rootView.findViewById(id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.et_subject_name;
      EditText etSubjectName = rootView.findViewById(id);
      if (etSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCreateSessionBinding((LinearLayout) rootView, btnCreate, etClassName,
          etSubjectName, tvTitle);
    }
    // The name lookup runs only on the failure path, after the last attempted lookup has fixed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
