/*
 * Binds the alterhost_item layout, a LinearLayout root with one required TextView, txtHostName.
 * inflate creates the tree, and bind checks the single lookup, then either builds the binding or
 * throws with the missing id.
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

public final class AlterhostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHostName;

  private AlterhostItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtHostName) {
    this.rootView = rootView;
    this.txtHostName = txtHostName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlterhostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at parent.addView with
   * NullPointerException.
   */
  @NonNull
  public static AlterhostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alterhost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlterhostItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txtHostName;
      TextView txtHostName = rootView.findViewById(id);
      if (txtHostName == null) {
        break missingId;
      }

      // Only one child needs checking; the root is cast to LinearLayout and kept for getRoot.
      return new AlterhostItemBinding((LinearLayout) rootView, txtHostName);
    }
    // Here id can only be txtHostName, since that is the sole lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
