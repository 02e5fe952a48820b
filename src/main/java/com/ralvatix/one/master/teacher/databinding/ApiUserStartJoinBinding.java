/*
 * Holds typed references to the views of the api_user_start_join layout: four buttons, five text
 * fields, a progress bar, a progress panel and a connecting label. Instances come only from the
 * static methods. Either inflate call turns the layout into a view tree and passes its root to
 * bind. bind then looks up every required id under that root and either returns a binding or
 * throws. The fields are final and set once in the private constructor, so a binding always points
 * at one fixed view tree, and getRoot hands back that tree's top LinearLayout.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ApiUserStartJoinBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnStartMeeting;

  @NonNull
  public final EditText editUserId;

  @NonNull
  public final EditText editZak;

  @NonNull
  public final EditText edtMeetingNo;

  @NonNull
  public final EditText edtMeetingPassword;

  @NonNull
  public final EditText edtVanityUrl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressPanel;

  @NonNull
  public final TextView txtConnecting;

  /**
   * Private, so every instance comes from bind after all twelve child views were found; no
   * argument is checked here.
   */
  private ApiUserStartJoinBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoinMeeting,
      @NonNull Button btnReturn, @NonNull Button btnSettings, @NonNull Button btnStartMeeting,
      @NonNull EditText editUserId, @NonNull EditText editZak, @NonNull EditText edtMeetingNo,
      @NonNull EditText edtMeetingPassword, @NonNull EditText edtVanityUrl,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressPanel,
      @NonNull TextView txtConnecting) {
    this.rootView = rootView;
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnReturn = btnReturn;
    this.btnSettings = btnSettings;
    this.btnStartMeeting = btnStartMeeting;
    this.editUserId = editUserId;
    this.editZak = editZak;
    this.edtMeetingNo = edtMeetingNo;
    this.edtMeetingPassword = edtMeetingPassword;
    this.edtVanityUrl = edtVanityUrl;
    this.progressBar = progressBar;
    this.progressPanel = progressPanel;
    this.txtConnecting = txtConnecting;
  }

  /**
   * Narrows the interface's View return type to LinearLayout so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiUserStartJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiUserStartJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so it returns the layout's own
    // root rather than parent; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.api_user_start_join, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view fails only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ApiUserStartJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked in field order and only the first null result is reported, even if several
    // views are absent. For example, if btnJoinMeeting is found but btn_return is not, id still
    // holds R.id.btn_return when the break runs.
    missingId: {
      id = R.id.btnJoinMeeting;
      Button btnJoinMeeting = rootView.findViewById(id);
      if (btnJoinMeeting == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnStartMeeting;
      Button btnStartMeeting = rootView.findViewById(id);
      if (btnStartMeeting == null) {
        break missingId;
      }

      id = R.id.editUserId;
      EditText editUserId = rootView.findViewById(id);
      if (editUserId == null) {
        break missingId;
      }

      id = R.id.editZak;
      EditText editZak = rootView.findViewById(id);
      if (editZak == null) {
        break missingId;
      }

      id = R.id.edtMeetingNo;
      EditText edtMeetingNo = rootView.findViewById(id);
      if (edtMeetingNo == null) {
        break missingId;
      }

      id = R.id.edtMeetingPassword;
      EditText edtMeetingPassword = rootView.findViewById(id);
      if (edtMeetingPassword == null) {
        break missingId;
      }

      id = R.id.edtVanityUrl;
      EditText edtVanityUrl = rootView.findViewById(id);
      if (edtVanityUrl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressPanel;
      LinearLayout progressPanel = rootView.findViewById(id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.txtConnecting;
      TextView txtConnecting = rootView.findViewById(id);
      if (txtConnecting == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the root passed in is a
      // LinearLayout; another root type raises ClassCastException here instead of the missing-view
      // error.
      return new ApiUserStartJoinBinding((LinearLayout) rootView, btnJoinMeeting, btnReturn,
          btnSettings, btnStartMeeting, editUserId, editZak, edtMeetingNo, edtMeetingPassword,
          edtVanityUrl, progressBar, progressPanel, txtConnecting);
    }
    // Turns the int id back into its full package:type/entry resource name so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
