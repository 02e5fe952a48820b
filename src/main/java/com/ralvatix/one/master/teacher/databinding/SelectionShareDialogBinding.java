/*
 * Binds the selection share dialog layout: a RelativeLayout root holding two share Buttons, an
 * ImageView and a TextView. Both inflate paths funnel into bind, which resolves the four children
 * in order and stops at the first missing one with a NullPointerException. Callers can therefore
 * use every field of a returned binding without null checks.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class SelectionShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSharetoall;

  @NonNull
  public final Button buttonSharetospecific;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareText;

  private SelectionShareDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSharetoall, @NonNull Button buttonSharetospecific,
      @NonNull ImageView shareImage, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.buttonSharetoall = buttonSharetoall;
    this.buttonSharetospecific = buttonSharetospecific;
    this.shareImage = shareImage;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the inflated root. parent is still passed so its
    // layout params apply, and the root is attached below only when the flag is true.
    View root = inflater.inflate(R.layout.selection_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionShareDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_sharetoall;
      Button buttonSharetoall = rootView.findViewById(id);
      if (buttonSharetoall == null) {
        break missingId;
      }

      id = R.id.button_sharetospecific;
      Button buttonSharetospecific = rootView.findViewById(id);
      if (buttonSharetospecific == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; if the layout's top element changes type,
      // this fails with a ClassCastException.
      return new SelectionShareDialogBinding((RelativeLayout) rootView, buttonSharetoall,
          buttonSharetospecific, shareImage, shareText);
    }
    // If both buttons and shareImage are found but shareText is not, id is R.id.shareText and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
