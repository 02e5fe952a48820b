/*
 * Binds the item_sessions layout: two Buttons, two ImageViews and two TextViews under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which finds the six children
 * in a fixed order and only then calls the private constructor, so a returned binding never holds
 * a null view; a missing child stops the search and throws.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ItemSessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartInclass;

  @NonNull
  public final Button btnStartRemote;

  @NonNull
  public final ImageView ivSession;

  @NonNull
  public final ImageView ivShareSession;

  @NonNull
  public final TextView tvSessionCount;

  @NonNull
  public final TextView tvSessionName;

  private ItemSessionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartInclass,
      @NonNull Button btnStartRemote, @NonNull ImageView ivSession,
      @NonNull ImageView ivShareSession, @NonNull TextView tvSessionCount,
      @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.btnStartInclass = btnStartInclass;
    this.btnStartRemote = btnStartRemote;
    this.ivSession = ivSession;
    this.ivShareSession = ivShareSession;
    this.tvSessionCount = tvSessionCount;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; addView below runs only when attachToParent
    // is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The two buttons are checked first, so a layout missing both btn_start_remote and
      // tv_session_name reports btn_start_remote and never reaches the text lookups.
      id = R.id.btn_start_inclass;
      Button btnStartInclass = rootView.findViewById(id);
      if (btnStartInclass == null) {
        break missingId;
      }

      id = R.id.btn_start_remote;
      Button btnStartRemote = rootView.findViewById(id);
      if (btnStartRemote == null) {
        break missingId;
      }

      id = R.id.iv_session;
      ImageView ivSession = rootView.findViewById(id);
      if (ivSession == null) {
        break missingId;
      }

      id = R.id.iv_share_session;
      ImageView ivShareSession = rootView.findViewById(id);
      if (ivShareSession == null) {
        break missingId;
      }

      id = R.id.tv_session_count;
      TextView tvSessionCount = rootView.findViewById(id);
      if (tvSessionCount == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = rootView.findViewById(id);
      if (tvSessionName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemSessionsBinding((LinearLayout) rootView, btnStartInclass, btnStartRemote,
          ivSession, ivShareSession, tvSessionCount, tvSessionName);
    }
    // getResourceName converts the id into its package:type/entry form, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
