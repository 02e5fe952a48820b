/*
 * Binds a login layout rooted at a LinearLayout to typed fields. These are EditTexts named
 * userName and password, a Button named btnLogin, and a LinearLayout named progressPanel alongside
 * a ProgressBar and a TextView named txtConnecting. The inflate methods create the tree and pass
 * it to bind, which can also take a tree inflated elsewhere. bind finds each of the six views by
 * id and either builds the immutable holder or throws naming the first id that was absent.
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

public final class EmailLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressPanel;

  @NonNull
  public final TextView txtConnecting;

  @NonNull
  public final EditText userName;

  private EmailLoginActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText password, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressPanel, @NonNull TextView txtConnecting,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.password = password;
    this.progressBar = progressBar;
    this.progressPanel = progressPanel;
    this.txtConnecting = txtConnecting;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Either form ends in bind. attachToParent true needs a non-null parent for addView, and the
   * inflater is told not to attach, so bind gets the LinearLayout root.
   */
  @NonNull
  public static EmailLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLoginActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookups run btnLogin, password, progressBar, progressPanel, txtConnecting, userName; if
      // progressBar and userName were both absent, progressBar is the one reported.
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view with this id but of another class throws ClassCastException on assignment instead
      // of the missing-id exception.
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

      id = R.id.userName;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All six views were found; the root cast fails with ClassCastException unless the root is a
      // LinearLayout.
      return new EmailLoginActivityBinding((LinearLayout) rootView, btnLogin, password, progressBar,
          progressPanel, txtConnecting, userName);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
