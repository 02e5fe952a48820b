/*
 * Binds the views of the no_space_dialog_alert layout: an OK button, two text views and a bottom
 * LinearLayout, under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * looks up each id in order and throws on the first one absent, so a returned binding always has
 * all four views.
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

public final class NoSpaceDialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id nospace_alert_ok; the Java field name drops the underscores and joins the
   * words in camel case.
   */
  @NonNull
  public final Button nospaceAlertOk;

  @NonNull
  public final TextView nospaceAlertText;

  @NonNull
  public final TextView saveDialogBorder;

  @NonNull
  public final LinearLayout saveDialogBottomLayout;

  private NoSpaceDialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button nospaceAlertOk, @NonNull TextView nospaceAlertText,
      @NonNull TextView saveDialogBorder, @NonNull LinearLayout saveDialogBottomLayout) {
    this.rootView = rootView;
    this.nospaceAlertOk = nospaceAlertOk;
    this.nospaceAlertText = nospaceAlertText;
    this.saveDialogBorder = saveDialogBorder;
    this.saveDialogBottomLayout = saveDialogBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSpaceDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSpaceDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root; the optional parent only
    // shapes its layout params before the manual addView below.
    View root = inflater.inflate(R.layout.no_space_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSpaceDialogAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a missing save_dialog_border stops bind before
    // save_dialog_bottom_layout is searched.
    missingId: {
      id = R.id.nospace_alert_ok;
      Button nospaceAlertOk = (Button) rootView.findViewById(id);
      if (nospaceAlertOk == null) {
        break missingId;
      }

      id = R.id.nospace_alertText;
      TextView nospaceAlertText = (TextView) rootView.findViewById(id);
      if (nospaceAlertText == null) {
        break missingId;
      }

      id = R.id.save_dialog_border;
      TextView saveDialogBorder = (TextView) rootView.findViewById(id);
      if (saveDialogBorder == null) {
        break missingId;
      }

      id = R.id.save_dialog_bottom_layout;
      LinearLayout saveDialogBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (saveDialogBottomLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // pass.
      return new NoSpaceDialogAlertBinding((LinearLayout) rootView, nospaceAlertOk,
          nospaceAlertText, saveDialogBorder, saveDialogBottomLayout);
    }
    // The message names the resource, for example "<package>:id/nospace_alertText", so the absent
    // view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
