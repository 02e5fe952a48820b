/*
 * Binds the whiteboard_browser_row layout, exposing its image, text and delete views as final
 * fields. The inflate methods load the row and pass its root to bind. bind finds the three views
 * in order and throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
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

public final class WhiteboardBrowserRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView browsRowImageView;

  @NonNull
  public final TextView browsRowTextView;

  @NonNull
  public final ImageView ivDelete;

  private WhiteboardBrowserRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView browsRowImageView, @NonNull TextView browsRowTextView,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.browsRowImageView = browsRowImageView;
    this.browsRowTextView = browsRowTextView;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row gets no container layout params; passing a parent through the
   * three-argument form supplies those params without attaching.
   */
  @NonNull
  public static WhiteboardBrowserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardBrowserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row's own LinearLayout, which bind needs; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.whiteboard_browser_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardBrowserRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.brows_row_image_view;
      ImageView browsRowImageView = (ImageView) rootView.findViewById(id);
      if (browsRowImageView == null) {
        break missingId;
      }

      id = R.id.brows_row_text_view;
      TextView browsRowTextView = (TextView) rootView.findViewById(id);
      if (browsRowTextView == null) {
        break missingId;
      }

      // Last lookup; a row without iv_delete fails here even when the image and text views exist.
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups, so a root of another
      // type throws ClassCastException.
      return new WhiteboardBrowserRowBinding((LinearLayout) rootView, browsRowImageView,
          browsRowTextView, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
