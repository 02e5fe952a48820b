/*
 * Binds dfoe_progress_dialog: a Button, two TextViews and a ProgressBar under a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind resolves the four children in declaration
 * order and throws a NullPointerException naming the first one missing. The ProgressBar is looked
 * up by the platform's own progress id rather than an app id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DfoeProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProgressDialog;

  @NonNull
  public final TextView maxProgressStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressStatusTV;

  private DfoeProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnProgressDialog, @NonNull TextView maxProgressStatus,
      @NonNull ProgressBar progress, @NonNull TextView progressStatusTV) {
    this.rootView = rootView;
    this.btnProgressDialog = btnProgressDialog;
    this.maxProgressStatus = maxProgressStatus;
    this.progress = progress;
    this.progressStatusTV = progressStatusTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfoeProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfoeProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater only uses parent for layout params and
    // accepts a null parent.
    View root = inflater.inflate(R.layout.dfoe_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfoeProgressDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first miss. If btn_progress_dialog is absent, none of the other three
    // ids is searched.
    missingId: {
      id = R.id.btn_progress_dialog;
      Button btnProgressDialog = rootView.findViewById(id);
      if (btnProgressDialog == null) {
        break missingId;
      }

      id = R.id.maxProgressStatus;
      TextView maxProgressStatus = rootView.findViewById(id);
      if (maxProgressStatus == null) {
        break missingId;
      }

      // This id comes from android.R, not the app's R, so the layout must give the ProgressBar the
      // platform progress id. If it is missing, the reported name is in the android package rather
      // than the app's.
      id = android.R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressStatusTV;
      TextView progressStatusTV = rootView.findViewById(id);
      if (progressStatusTV == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout's outermost element to be a
      // LinearLayout.
      return new DfoeProgressDialogBinding((LinearLayout) rootView, btnProgressDialog,
          maxProgressStatus, progress, progressStatusTV);
    }
    // getResourceName resolves both app ids and the platform progress id, so every one of the four
    // can be named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
