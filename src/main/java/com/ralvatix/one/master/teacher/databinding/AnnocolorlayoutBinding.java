/*
 * Binds the annocolorlayout layout, exposing a ColorTable, a SeekBar and a TextView, plus the root
 * LinearLayout under a second name. inflate builds the tree, and bind looks up the three children
 * in order, throwing with the first missing id.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share.ColorTable;

public final class AnnocolorlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same object as rootView; it is the layout root, not a separate child.
   */
  @NonNull
  public final LinearLayout colorSelect;

  @NonNull
  public final ColorTable colorTable;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView txtLineWidth;

  private AnnocolorlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colorSelect, @NonNull ColorTable colorTable,
      @NonNull SeekBar seekbar, @NonNull TextView txtLineWidth) {
    this.rootView = rootView;
    this.colorSelect = colorSelect;
    this.colorTable = colorTable;
    this.seekbar = seekbar;
    this.txtLineWidth = txtLineWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnocolorlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and its root layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnocolorlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.annocolorlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnocolorlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is taken directly as colorSelect without a lookup, so no id is set or checked for
      // it. A root that is not a LinearLayout throws ClassCastException here, before any child is
      // checked.
      LinearLayout colorSelect = (LinearLayout) rootView;

      id = R.id.colorTable;
      ColorTable colorTable = rootView.findViewById(id);
      if (colorTable == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.txtLineWidth;
      TextView txtLineWidth = rootView.findViewById(id);
      if (txtLineWidth == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as colorSelect.
      return new AnnocolorlayoutBinding((LinearLayout) rootView, colorSelect, colorTable, seekbar,
          txtLineWidth);
    }
    // id holds colorTable, seekbar or txtLineWidth, whichever lookup failed first; the root can
    // never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
