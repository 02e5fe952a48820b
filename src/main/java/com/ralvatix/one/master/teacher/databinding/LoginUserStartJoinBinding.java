/*
 * Binds the login_user_start_join layout, a LinearLayout root holding seven Buttons and three
 * EditTexts. inflate builds the tree from that resource and passes it to bind. bind fetches each
 * child by ID in declaration order and stops at the first null. It then either returns a binding
 * whose final fields point into that one tree, or throws a NullPointerException carrying the
 * missing view's resource name.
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

public final class LoginUserStartJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final Button btnLoginUserStartInstant;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnPreMeeting;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnStartMeeting;

  @NonNull
  public final EditText edtMeetingNo;

  @NonNull
  public final EditText edtMeetingPassword;

  @NonNull
  public final EditText edtVanityUrl;

  private LoginUserStartJoinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnJoinMeeting, @NonNull Button btnLoginUserStartInstant,
      @NonNull Button btnLogout, @NonNull Button btnPreMeeting, @NonNull Button btnReturn,
      @NonNull Button btnSettings, @NonNull Button btnStartMeeting, @NonNull EditText edtMeetingNo,
      @NonNull EditText edtMeetingPassword, @NonNull EditText edtVanityUrl) {
    this.rootView = rootView;
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnLoginUserStartInstant = btnLoginUserStartInstant;
    this.btnLogout = btnLogout;
    this.btnPreMeeting = btnPreMeeting;
    this.btnReturn = btnReturn;
    this.btnSettings = btnSettings;
    this.btnStartMeeting = btnStartMeeting;
    this.edtMeetingNo = edtMeetingNo;
    this.edtMeetingPassword = edtMeetingPassword;
    this.edtVanityUrl = edtVanityUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUserStartJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no container; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUserStartJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the root's layout params
    // without adding the view. The manual addView below then attaches only on request.
    View root = inflater.inflate(R.layout.login_user_start_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUserStartJoinBinding bind(@NonNull View rootView) {
    int id;
    // On any break, control skips the constructor call and falls to the error path, with id naming
    // the view that failed.
    missingId: {
      id = R.id.btnJoinMeeting;
      Button btnJoinMeeting = rootView.findViewById(id);
      if (btnJoinMeeting == null) {
        break missingId;
      }

      id = R.id.btnLoginUserStartInstant;
      Button btnLoginUserStartInstant = rootView.findViewById(id);
      if (btnLoginUserStartInstant == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPreMeeting;
      Button btnPreMeeting = rootView.findViewById(id);
      if (btnPreMeeting == null) {
        break missingId;
      }

      // IDs here mix camelCase and snake_case: btn_return feeds field btnReturn and btn_settings
      // feeds btnSettings. Search the layout for the resource name used in this lookup, not the
      // field name.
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

      // All ten children were found at this point. The cast assumes the root view is a
      // LinearLayout.
      return new LoginUserStartJoinBinding((LinearLayout) rootView, btnJoinMeeting,
          btnLoginUserStartInstant, btnLogout, btnPreMeeting, btnReturn, btnSettings,
          btnStartMeeting, edtMeetingNo, edtMeetingPassword, edtVanityUrl);
    }
    // Converts the numeric ID into its readable resource name for the exception text. A
    // NullPointerException is thrown even though the cause is a layout mismatch, not a null
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
