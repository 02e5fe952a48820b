/*
 * Wraps the activity_login layout in one object holding its LinearLayout root and five child views
 * found by id. Both inflate methods end in bind, which looks the children up in a fixed order and
 * then does one of two things: it passes all five to the private constructor, or it throws at the
 * first one that is absent. An instance therefore never holds a missing view.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetpassword;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView signup;

  @NonNull
  public final EditText username;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetpassword,
      @NonNull Button login, @NonNull EditText password, @NonNull TextView signup,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.forgetpassword = forgetpassword;
    this.login = login;
    this.password = password;
    this.signup = signup;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, which leaves the caller to
    // place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. Here parent only
    // supplies layout parameters, and the single addView below does the attaching, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.forgetpassword;
      TextView forgetpassword = rootView.findViewById(id);
      if (forgetpassword == null) {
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

      id = R.id.signup;
      TextView signup = rootView.findViewById(id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, forgetpassword, login, password,
          signup, username);
    }
    // Example: with forgetpassword and login present but password absent, id still holds
    // R.id.password, so the message ends with a full resource name such as <package>:id/password.
    // signup and username are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
