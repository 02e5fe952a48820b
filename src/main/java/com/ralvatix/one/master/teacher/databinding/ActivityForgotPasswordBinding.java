/*
 * Binds the forgot-password layout's three views, a TextView, an EditText and a Button, to typed
 * fields; inflate builds the tree and hands it to bind, which either returns the holder or throws
 * naming the first id it cannot find.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backtologin;

  @NonNull
  public final EditText registeredemailid;

  @NonNull
  public final Button submitregisteredemailid;

  /**
   * Private so that instances come only from bind, after all three views were found.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView backtologin,
      @NonNull EditText registeredemailid, @NonNull Button submitregisteredemailid) {
    this.rootView = rootView;
    this.backtologin = backtologin;
    this.registeredemailid = registeredemailid;
    this.submitregisteredemailid = submitregisteredemailid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the parent, if any, only supplies layout parameters and
    // the addView below is the single attachment.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order backtologin, registeredemailid, submitregisteredemailid; the first
    // one that returns null breaks out with id set to its id, skipping the rest.
    missingId: {
      id = R.id.backtologin;
      TextView backtologin = rootView.findViewById(id);
      if (backtologin == null) {
        break missingId;
      }

      id = R.id.registeredemailid;
      EditText registeredemailid = rootView.findViewById(id);
      if (registeredemailid == null) {
        break missingId;
      }

      id = R.id.submitregisteredemailid;
      Button submitregisteredemailid = rootView.findViewById(id);
      if (submitregisteredemailid == null) {
        break missingId;
      }

      // The cast assumes the top of the inflated tree is a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, backtologin,
          registeredemailid, submitregisteredemailid);
    }
    // The numeric id becomes its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
