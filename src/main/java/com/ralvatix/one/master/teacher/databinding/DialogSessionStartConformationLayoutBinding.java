/*
 * Wraps the inflated dialog_session_start_conformation_layout view tree and holds direct, non-null
 * references to its eight identified child views, so callers can read and wire them without
 * repeated lookups. Instances come only from bind, which both inflate overloads end in. bind looks
 * up each id once, in a fixed order, and either returns a complete binding or throws. The
 * references are final, so a binding stays tied to the one tree it was built from for its whole
 * life.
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

public final class DialogSessionStartConformationLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. bind casts the passed view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ShowingMagicPindetails;

  @NonNull
  public final LinearLayout WithoutMagicPinlayout;

  @NonNull
  public final Button btnCancelSelectedSession;

  @NonNull
  public final Button btnStartSelectedSession;

  @NonNull
  public final TextView selectedSessionName;

  @NonNull
  public final TextView sessionDialogMsg;

  @NonNull
  public final TextView textForMagicpin;

  @NonNull
  public final TextView txtMaicpinMsg;

  /**
   * Private, so every instance passes through bind's checks; it only stores the views it is
   * handed.
   */
  private DialogSessionStartConformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ShowingMagicPindetails, @NonNull LinearLayout WithoutMagicPinlayout,
      @NonNull Button btnCancelSelectedSession, @NonNull Button btnStartSelectedSession,
      @NonNull TextView selectedSessionName, @NonNull TextView sessionDialogMsg,
      @NonNull TextView textForMagicpin, @NonNull TextView txtMaicpinMsg) {
    this.rootView = rootView;
    this.ShowingMagicPindetails = ShowingMagicPindetails;
    this.WithoutMagicPinlayout = WithoutMagicPinlayout;
    this.btnCancelSelectedSession = btnCancelSelectedSession;
    this.btnStartSelectedSession = btnStartSelectedSession;
    this.selectedSessionName = selectedSessionName;
    this.sessionDialogMsg = sessionDialogMsg;
    this.textForMagicpin = textForMagicpin;
    this.txtMaicpinMsg = txtMaicpinMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionStartConformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated tree gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionStartConformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to that container. Passing
    // false keeps inflation from adding it; the explicit addView below does that instead. When
    // attachToParent is true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_session_start_conformation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionStartConformationLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Lookups run in declaration order and stop at the first absent id, so only that one is
    // reported even if later views are also missing. Each cast throws ClassCastException if a view
    // with the id exists but has another type.
    missingId: {
      id = R.id.ShowingMagicPindetails;
      LinearLayout ShowingMagicPindetails = (LinearLayout) rootView.findViewById(id);
      if (ShowingMagicPindetails == null) {
        break missingId;
      }

      id = R.id.WithoutMagicPinlayout;
      LinearLayout WithoutMagicPinlayout = (LinearLayout) rootView.findViewById(id);
      if (WithoutMagicPinlayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel_selected_session;
      Button btnCancelSelectedSession = (Button) rootView.findViewById(id);
      if (btnCancelSelectedSession == null) {
        break missingId;
      }

      id = R.id.btn_start_selected_session;
      Button btnStartSelectedSession = (Button) rootView.findViewById(id);
      if (btnStartSelectedSession == null) {
        break missingId;
      }

      id = R.id.selected_SessionName;
      TextView selectedSessionName = (TextView) rootView.findViewById(id);
      if (selectedSessionName == null) {
        break missingId;
      }

      id = R.id.session_dialog_msg;
      TextView sessionDialogMsg = (TextView) rootView.findViewById(id);
      if (sessionDialogMsg == null) {
        break missingId;
      }

      id = R.id.text_for_magicpin;
      TextView textForMagicpin = (TextView) rootView.findViewById(id);
      if (textForMagicpin == null) {
        break missingId;
      }

      id = R.id.txt_maicpin_msg;
      TextView txtMaicpinMsg = (TextView) rootView.findViewById(id);
      if (txtMaicpinMsg == null) {
        break missingId;
      }

      return new DialogSessionStartConformationLayoutBinding((LinearLayout) rootView,
          ShowingMagicPindetails, WithoutMagicPinlayout, btnCancelSelectedSession,
          btnStartSelectedSession, selectedSessionName, sessionDialogMsg, textForMagicpin,
          txtMaicpinMsg);
    }
    // id still holds the id from the failed lookup. For example, if btn_start_selected_session is
    // missing, getResourceName returns its full name in package:type/entry form ending in
    // id/btn_start_selected_session, and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
