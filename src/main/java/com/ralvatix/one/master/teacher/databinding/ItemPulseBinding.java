/*
 * Binds the item_pulse layout: one ImageView and four TextViews under a LinearLayout root, kept in
 * final public fields. inflate creates the tree, optionally attaches it and then calls bind; bind
 * resolves the five children in sequence and either returns a complete binding or throws with the
 * resource name of the first one missing.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ItemPulseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPulse;

  @NonNull
  public final TextView tvDeletePulse;

  @NonNull
  public final TextView tvPulseName;

  @NonNull
  public final TextView tvPulseTime;

  @NonNull
  public final TextView tvSendPulse;

  private ItemPulseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPulse,
      @NonNull TextView tvDeletePulse, @NonNull TextView tvPulseName,
      @NonNull TextView tvPulseTime, @NonNull TextView tvSendPulse) {
    this.rootView = rootView;
    this.ivPulse = ivPulse;
    this.tvDeletePulse = tvDeletePulse;
    this.tvPulseName = tvPulseName;
    this.tvPulseTime = tvPulseTime;
    this.tvSendPulse = tvSendPulse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPulseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual, so attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulseBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_pulse;
      ImageView ivPulse = rootView.findViewById(id);
      if (ivPulse == null) {
        break missingId;
      }

      // If tv_delete_pulse is absent, the block breaks here with id still set to it, and
      // tv_pulse_name, tv_pulse_time and tv_send_pulse are never looked up.
      id = R.id.tv_delete_pulse;
      TextView tvDeletePulse = rootView.findViewById(id);
      if (tvDeletePulse == null) {
        break missingId;
      }

      id = R.id.tv_pulse_name;
      TextView tvPulseName = rootView.findViewById(id);
      if (tvPulseName == null) {
        break missingId;
      }

      id = R.id.tv_pulse_time;
      TextView tvPulseTime = rootView.findViewById(id);
      if (tvPulseTime == null) {
        break missingId;
      }

      id = R.id.tv_send_pulse;
      TextView tvSendPulse = rootView.findViewById(id);
      if (tvSendPulse == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemPulseBinding((LinearLayout) rootView, ivPulse, tvDeletePulse, tvPulseName,
          tvPulseTime, tvSendPulse);
    }
    // id names the failed lookup, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
