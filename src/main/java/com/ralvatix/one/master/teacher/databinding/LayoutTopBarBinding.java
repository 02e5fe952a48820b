/*
 * Holds a top bar whose root is a HorizontalScrollView, along with its five text views. Besides
 * its own inflate methods, its bind is called from LayoutPdfReaderSurroundBinding.bind on the view
 * under tb_pdf, so whatever view that layout places there must meet the same rules. Bind checks
 * the five ids in order and throws a NullPointerException naming the first one not found.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class LayoutTopBarBinding implements ViewBinding {
  /**
   * Typed as HorizontalScrollView, so getRoot returns that class directly without a cast by the
   * caller.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView tvDnd;

  @NonNull
  public final TextView tvHandRaise;

  @NonNull
  public final TextView tvLockscreen;

  @NonNull
  public final TextView tvProjection;

  @NonNull
  public final TextView tvSync;

  private LayoutTopBarBinding(@NonNull HorizontalScrollView rootView, @NonNull TextView tvDnd,
      @NonNull TextView tvHandRaise, @NonNull TextView tvLockscreen,
      @NonNull TextView tvProjection, @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.tvDnd = tvDnd;
    this.tvHandRaise = tvHandRaise;
    this.tvLockscreen = tvLockscreen;
    this.tvProjection = tvProjection;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned root is the scroll view itself. If
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Lookup order is tv_dnd, tv_hand_raise, tv_lockscreen, tv_projection, tv_sync. When this bind
    // is reached through the PDF reader binding, a missing one is reported with this id, not with
    // tb_pdf.
    missingId: {
      id = R.id.tv_dnd;
      TextView tvDnd = (TextView) rootView.findViewById(id);
      if (tvDnd == null) {
        break missingId;
      }

      id = R.id.tv_hand_raise;
      TextView tvHandRaise = (TextView) rootView.findViewById(id);
      if (tvHandRaise == null) {
        break missingId;
      }

      id = R.id.tv_lockscreen;
      TextView tvLockscreen = (TextView) rootView.findViewById(id);
      if (tvLockscreen == null) {
        break missingId;
      }

      id = R.id.tv_projection;
      TextView tvProjection = (TextView) rootView.findViewById(id);
      if (tvProjection == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = (TextView) rootView.findViewById(id);
      if (tvSync == null) {
        break missingId;
      }

      // The bound view must be a HorizontalScrollView, or this cast throws a ClassCastException
      // after all five text views were found. That includes the view found under tb_pdf in the PDF
      // reader layout.
      return new LayoutTopBarBinding((HorizontalScrollView) rootView, tvDnd, tvHandRaise,
          tvLockscreen, tvProjection, tvSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
