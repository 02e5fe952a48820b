/*
 * Binds the inflater_bookbin_bin layout, a LinearLayout with one required TextView, through the
 * same inflate-then-bind path. bind finds textViewBookBinName or throws naming its id, and the
 * result exposes that view and the root.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class InflaterBookbinBinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewBookBinName;

  private InflaterBookbinBinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewBookBinName) {
    this.rootView = rootView;
    this.textViewBookBinName = textViewBookBinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterBookbinBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterBookbinBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inflater_bookbin_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterBookbinBinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // With a single lookup, textViewBookBinName is the only id the exception can report.
    missingId: {
      id = R.id.textViewBookBinName;
      TextView textViewBookBinName = rootView.findViewById(id);
      if (textViewBookBinName == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-LinearLayout root that does
      // contain the TextView throws ClassCastException rather than the missing-view exception.
      return new InflaterBookbinBinBinding((LinearLayout) rootView, textViewBookBinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
