/*
 * Binds the SSO login activity layout: a LinearLayout root holding a login Button, a token
 * EditText, a ProgressBar, a progress panel LinearLayout and a connecting TextView. Callers either
 * go through inflate or bind an existing view. bind resolves the five children in order and throws
 * on the first absent one, so every public field of a returned binding is set and stays fixed.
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

public final class SsoLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginWithSSO;

  @NonNull
  public final EditText edtSSOToken;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressPanel;

  @NonNull
  public final TextView txtConnecting;

  private SsoLoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoginWithSSO, @NonNull EditText edtSSOToken,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressPanel,
      @NonNull TextView txtConnecting) {
    this.rootView = rootView;
    this.btnLoginWithSSO = btnLoginWithSSO;
    this.edtSSOToken = edtSSOToken;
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
  public static SsoLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping inflate unattached makes it return the layout root. The caller's flag is then
    // honoured by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sso_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLoginActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLoginWithSSO;
      Button btnLoginWithSSO = rootView.findViewById(id);
      if (btnLoginWithSSO == null) {
        break missingId;
      }

      id = R.id.edtSSOToken;
      EditText edtSSOToken = rootView.findViewById(id);
      if (edtSSOToken == null) {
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

      // The cast needs a LinearLayout top element; the five views are passed in constructor order.
      return new SsoLoginActivityBinding((LinearLayout) rootView, btnLoginWithSSO, edtSSOToken,
          progressBar, progressPanel, txtConnecting);
    }
    // If the button, token field and ProgressBar are found but progressPanel is not, id is
    // R.id.progressPanel and the exception message names it. Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
