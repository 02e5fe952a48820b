package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class DialogEditSessionBinding implements ViewBinding {
  /**
   * Set once from bind's argument; getRoot always returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backtologin;

  @NonNull
  public final LinearLayout layoutBottomActivityRegistration;

  private DialogEditSessionBinding(@NonNull LinearLayout rootView, @NonNull Button backtologin,
      @NonNull LinearLayout layoutBottomActivityRegistration) {
    this.rootView = rootView;
    this.backtologin = backtologin;
    this.layoutBottomActivityRegistration = layoutBottomActivityRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_session, parent, false);
    // Attaches by hand after inflating. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSessionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return, so control always reaches the throw with id set to the view
    // that was not found.
    missingId: {
      id = R.id.backtologin;
      Button backtologin = rootView.findViewById(id);
      if (backtologin == null) {
        break missingId;
      }

      id = R.id.layout_bottom_activity_registration;
      LinearLayout layoutBottomActivityRegistration = rootView.findViewById(id);
      if (layoutBottomActivityRegistration == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The cast requires the passed root to be a
      // LinearLayout.
      return new DialogEditSessionBinding((LinearLayout) rootView, backtologin,
          layoutBottomActivityRegistration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
