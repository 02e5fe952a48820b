/*
 * Binds the init_auth_sdk layout under its LinearLayout root into typed fields: five Buttons, two
 * EditTexts, the layoutJoin and progressPanel LinearLayouts, a ProgressBar and the txtConnecting
 * TextView. inflate builds the tree and passes it to bind. bind looks up all eleven views in order
 * and throws on the first absent one, so a returned binding never holds a null field.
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

public final class InitAuthSdkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmailLogin;

  /**
   * Bound from the id btn_return, the only button here whose id differs from its field name;
   * renaming it in the layout means changing bind as well.
   */
  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSSOLogin;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnWithoutLogin;

  /**
   * Bound from edit_join_name; this and editJoinNumber are typed EditText, so any view under these
   * ids must be an EditText or a subclass.
   */
  @NonNull
  public final EditText editJoinName;

  @NonNull
  public final EditText editJoinNumber;

  @NonNull
  public final LinearLayout layoutJoin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressPanel;

  @NonNull
  public final TextView txtConnecting;

  /**
   * Arguments are positional and five share the Button type, so bind's return must list them in
   * this same order.
   */
  private InitAuthSdkBinding(@NonNull LinearLayout rootView, @NonNull Button btnEmailLogin,
      @NonNull Button btnReturn, @NonNull Button btnSSOLogin, @NonNull Button btnSettings,
      @NonNull Button btnWithoutLogin, @NonNull EditText editJoinName,
      @NonNull EditText editJoinNumber, @NonNull LinearLayout layoutJoin,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressPanel,
      @NonNull TextView txtConnecting) {
    this.rootView = rootView;
    this.btnEmailLogin = btnEmailLogin;
    this.btnReturn = btnReturn;
    this.btnSSOLogin = btnSSOLogin;
    this.btnSettings = btnSettings;
    this.btnWithoutLogin = btnWithoutLogin;
    this.editJoinName = editJoinName;
    this.editJoinNumber = editJoinNumber;
    this.layoutJoin = layoutJoin;
    this.progressBar = progressBar;
    this.progressPanel = progressPanel;
    this.txtConnecting = txtConnecting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitAuthSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitAuthSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; attaching is done below.
    View root = inflater.inflate(R.layout.init_auth_sdk, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitAuthSdkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids are checked in field order; if btnSettings and txtConnecting are both absent, the
      // exception names btnSettings.
      id = R.id.btnEmailLogin;
      Button btnEmailLogin = rootView.findViewById(id);
      if (btnEmailLogin == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btnSSOLogin;
      Button btnSSOLogin = rootView.findViewById(id);
      if (btnSSOLogin == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnWithoutLogin;
      Button btnWithoutLogin = rootView.findViewById(id);
      if (btnWithoutLogin == null) {
        break missingId;
      }

      id = R.id.edit_join_name;
      EditText editJoinName = rootView.findViewById(id);
      if (editJoinName == null) {
        break missingId;
      }

      id = R.id.edit_join_number;
      EditText editJoinNumber = rootView.findViewById(id);
      if (editJoinNumber == null) {
        break missingId;
      }

      id = R.id.layout_join;
      LinearLayout layoutJoin = rootView.findViewById(id);
      if (layoutJoin == null) {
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

      // Reached only when all eleven lookups returned non-null; the root cast comes last, so a
      // non-LinearLayout root fails with ClassCastException only after every child was found.
      return new InitAuthSdkBinding((LinearLayout) rootView, btnEmailLogin, btnReturn, btnSSOLogin,
          btnSettings, btnWithoutLogin, editJoinName, editJoinNumber, layoutJoin, progressBar,
          progressPanel, txtConnecting);
    }
    // id is the lookup that failed, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
