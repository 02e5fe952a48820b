/*
 * Binds the dialog_alert layout to typed fields: inflate builds the view tree and passes its root
 * to bind. bind finds two buttons, two text views and an inner LinearLayout by ID and stores them
 * with the root. Callers then use the public fields, and show getRoot as the dialog content. A
 * missing view stops construction with an exception naming its ID.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogAlertBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts whatever view it receives to LinearLayout, so passing any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertNegative;

  @NonNull
  public final Button alertPositive;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView saveDialogBorder;

  @NonNull
  public final LinearLayout saveDialogBottomLayout;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull Button alertNegative,
      @NonNull Button alertPositive, @NonNull TextView alertText,
      @NonNull TextView saveDialogBorder, @NonNull LinearLayout saveDialogBottomLayout) {
    this.rootView = rootView;
    this.alertNegative = alertNegative;
    this.alertPositive = alertPositive;
    this.alertText = alertText;
    this.saveDialogBorder = saveDialogBorder;
    this.saveDialogBottomLayout = saveDialogBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its XML layout parameters, yet
    // returns the root itself rather than the parent. When attachToParent is true the root is then
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the first view not found.
    // For example, with alertNegative present and alertPositive absent, the error names
    // alertPositive.
    missingId: {
      id = R.id.alertNegative;
      Button alertNegative = rootView.findViewById(id);
      if (alertNegative == null) {
        break missingId;
      }

      id = R.id.alertPositive;
      Button alertPositive = rootView.findViewById(id);
      if (alertPositive == null) {
        break missingId;
      }

      id = R.id.alertText;
      TextView alertText = rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.save_dialog_border;
      TextView saveDialogBorder = rootView.findViewById(id);
      if (saveDialogBorder == null) {
        break missingId;
      }

      id = R.id.save_dialog_bottom_layout;
      LinearLayout saveDialogBottomLayout = rootView.findViewById(id);
      if (saveDialogBottomLayout == null) {
        break missingId;
      }

      return new DialogAlertBinding((LinearLayout) rootView, alertNegative, alertPositive,
          alertText, saveDialogBorder, saveDialogBottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
