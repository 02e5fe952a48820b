/*
 * Wraps the whiteboard alert dialog layout so callers reach its two buttons, message text, check
 * box, border text and bottom row through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind finds each child by id in a fixed order
 * and either returns a fully filled instance or throws. The instance holds only view references
 * and keeps no other state.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class WhiteboardDialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertNegative;

  @NonNull
  public final Button alertPositive;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final CheckBox alretDntShowCheckBox;

  @NonNull
  public final TextView saveDialogBorder;

  @NonNull
  public final LinearLayout saveDialogBottomLayout;

  private WhiteboardDialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button alertNegative, @NonNull Button alertPositive, @NonNull TextView alertText,
      @NonNull CheckBox alretDntShowCheckBox, @NonNull TextView saveDialogBorder,
      @NonNull LinearLayout saveDialogBottomLayout) {
    this.rootView = rootView;
    this.alertNegative = alertNegative;
    this.alertPositive = alertPositive;
    this.alertText = alertText;
    this.alretDntShowCheckBox = alretDntShowCheckBox;
    this.saveDialogBorder = saveDialogBorder;
    this.saveDialogBottomLayout = saveDialogBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout attributes that need a container are not applied, so whoever
    // adds the root later must size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the inflated root rather than the parent,
    // while the parent still shapes its layout params; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.whiteboard_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardDialogAlertBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so a break leaves it on exactly the missing view; for
    // example, if alertText is absent, three assignments have run and the message names alertText.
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

      id = R.id.alretDntShowCheckBox;
      CheckBox alretDntShowCheckBox = rootView.findViewById(id);
      if (alretDntShowCheckBox == null) {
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after every
      // child was found.
      return new WhiteboardDialogAlertBinding((LinearLayout) rootView, alertNegative, alertPositive,
          alertText, alretDntShowCheckBox, saveDialogBorder, saveDialogBottomLayout);
    }
    // getResourceName gives the full "package:id/name" form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
