/*
 * Binds dfoe_progress_spinner: a ProgressBar, a cancel Button and a TextView under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind finds the three children in
 * declaration order, returning a binding when all exist. Otherwise it throws a
 * NullPointerException that names the first one missing.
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

public final class DfoeProgressSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final Button progressSpinnerCancelButton;

  @NonNull
  public final TextView progressSpinnerTextview;

  private DfoeProgressSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressSpinner, @NonNull Button progressSpinnerCancelButton,
      @NonNull TextView progressSpinnerTextview) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.progressSpinnerCancelButton = progressSpinnerCancelButton;
    this.progressSpinnerTextview = progressSpinnerTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfoeProgressSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfoeProgressSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Adding the root to the parent
    // happens in the next step, which dereferences parent.
    View root = inflater.inflate(R.layout.dfoe_progress_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfoeProgressSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed check jumps past the constructor, leaving the failing id in id. For example, a
    // missing progress_spinner_cancel_button stops the search before progress_spinner_textview.
    missingId: {
      id = R.id.progress_spinner;
      ProgressBar progressSpinner = rootView.findViewById(id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.progress_spinner_cancel_button;
      Button progressSpinnerCancelButton = rootView.findViewById(id);
      if (progressSpinnerCancelButton == null) {
        break missingId;
      }

      id = R.id.progress_spinner_textview;
      TextView progressSpinnerTextview = rootView.findViewById(id);
      if (progressSpinnerTextview == null) {
        break missingId;
      }

      // Construction happens only after every lookup returned non-null, so every public field is
      // non-null. The root must be a LinearLayout for the cast to succeed.
      return new DfoeProgressSpinnerBinding((LinearLayout) rootView, progressSpinner,
          progressSpinnerCancelButton, progressSpinnerTextview);
    }
    // Only the first missing view is named, so fixing it and rerunning may reveal the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
