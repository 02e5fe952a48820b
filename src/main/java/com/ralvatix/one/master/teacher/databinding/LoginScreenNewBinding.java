/*
 * Binds the login screen layout under a LinearLayout root. Its children are username and password
 * fields, login and signup buttons, a forgetpassword text, an image button, a progress bar with
 * its text and container, and four other LinearLayout containers. inflate builds the view tree
 * from login_screen_new and hands it to bind, which resolves all thirteen child IDs in a fixed
 * order. A binding is returned only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class LoginScreenNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the top view of the inflated
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetpassword;

  @NonNull
  public final ImageButton imageButtonLogin;

  @NonNull
  public final LinearLayout layoutBetweenLogoAndEdittextview2;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTopBar;

  @NonNull
  public final LinearLayout linearlayoutnewlogin;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout progreessLayout;

  @NonNull
  public final ProgressBar progressBarLoginStatus;

  @NonNull
  public final TextView progressingLogin;

  @NonNull
  public final Button signup;

  @NonNull
  public final EditText username;

  private LoginScreenNewBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetpassword,
      @NonNull ImageButton imageButtonLogin, @NonNull LinearLayout layoutBetweenLogoAndEdittextview2,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTopBar,
      @NonNull LinearLayout linearlayoutnewlogin, @NonNull Button login,
      @NonNull EditText password, @NonNull LinearLayout progreessLayout,
      @NonNull ProgressBar progressBarLoginStatus, @NonNull TextView progressingLogin,
      @NonNull Button signup, @NonNull EditText username) {
    this.rootView = rootView;
    this.forgetpassword = forgetpassword;
    this.imageButtonLogin = imageButtonLogin;
    this.layoutBetweenLogoAndEdittextview2 = layoutBetweenLogoAndEdittextview2;
    this.layoutBottom = layoutBottom;
    this.layoutTopBar = layoutTopBar;
    this.linearlayoutnewlogin = linearlayoutnewlogin;
    this.login = login;
    this.password = password;
    this.progreessLayout = progreessLayout;
    this.progressBarLoginStatus = progressBarLoginStatus;
    this.progressingLogin = progressingLogin;
    this.signup = signup;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent container, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below only when asked, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.login_screen_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginScreenNewBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this labelled block at the first null result and skips the rest.
    // The id variable, set just before each lookup, is what the error reports. For example, if the
    // layout lacks the password field, the lookups for forgetpassword through login succeed, the
    // password lookup returns null, and the exception names password.
    missingId: {
      id = R.id.forgetpassword;
      TextView forgetpassword = rootView.findViewById(id);
      if (forgetpassword == null) {
        break missingId;
      }

      id = R.id.imageButtonLogin;
      ImageButton imageButtonLogin = rootView.findViewById(id);
      if (imageButtonLogin == null) {
        break missingId;
      }

      id = R.id.layout_between_logo_and_edittextview_2;
      LinearLayout layoutBetweenLogoAndEdittextview2 = rootView.findViewById(id);
      if (layoutBetweenLogoAndEdittextview2 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.linearlayoutnewlogin;
      LinearLayout linearlayoutnewlogin = rootView.findViewById(id);
      if (linearlayoutnewlogin == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      // The resource ID is spelled progreess_layout; the layout must declare that exact name or
      // this lookup returns null and bind throws.
      id = R.id.progreess_layout;
      LinearLayout progreessLayout = rootView.findViewById(id);
      if (progreessLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLoginStatus;
      ProgressBar progressBarLoginStatus = rootView.findViewById(id);
      if (progressBarLoginStatus == null) {
        break missingId;
      }

      id = R.id.progressing_login;
      TextView progressingLogin = rootView.findViewById(id);
      if (progressingLogin == null) {
        break missingId;
      }

      id = R.id.signup;
      Button signup = rootView.findViewById(id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups are non-null. The cast needs the root to be a
      // LinearLayout.
      return new LoginScreenNewBinding((LinearLayout) rootView, forgetpassword, imageButtonLogin,
          layoutBetweenLogoAndEdittextview2, layoutBottom, layoutTopBar, linearlayoutnewlogin, login,
          password, progreessLayout, progressBarLoginStatus, progressingLogin, signup, username);
    }
    // getResourceName gives the full package:type/entry name, so the message pinpoints the absent
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
