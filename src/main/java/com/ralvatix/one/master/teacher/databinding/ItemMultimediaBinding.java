/*
 * Binds the item_multimedia layout, whose root is a CardView rather than a LinearLayout, with four
 * ImageViews and one TextView beneath it. inflate builds the tree and passes it to bind; bind
 * looks the five children up and constructs the binding only after all are present.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class ItemMultimediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMediaCover;

  @NonNull
  public final ImageView ivPlayMedia;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final ImageView ivShareMedia;

  @NonNull
  public final TextView tvMediaName;

  private ItemMultimediaBinding(@NonNull CardView rootView, @NonNull ImageView ivMediaCover,
      @NonNull ImageView ivPlayMedia, @NonNull ImageView ivSelection,
      @NonNull ImageView ivShareMedia, @NonNull TextView tvMediaName) {
    this.rootView = rootView;
    this.ivMediaCover = ivMediaCover;
    this.ivPlayMedia = ivPlayMedia;
    this.ivSelection = ivSelection;
    this.ivShareMedia = ivShareMedia;
    this.tvMediaName = tvMediaName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; if attachToParent is true and parent is null, the
    // addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultimediaBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_media_cover;
      ImageView ivMediaCover = rootView.findViewById(id);
      if (ivMediaCover == null) {
        break missingId;
      }

      id = R.id.iv_play_media;
      ImageView ivPlayMedia = rootView.findViewById(id);
      if (ivPlayMedia == null) {
        break missingId;
      }

      // iv_selection is an id also used by item_books; the lookup here only searches the CardView
      // root and its descendants.
      id = R.id.iv_selection;
      ImageView ivSelection = rootView.findViewById(id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.iv_share_media;
      ImageView ivShareMedia = rootView.findViewById(id);
      if (ivShareMedia == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = rootView.findViewById(id);
      if (tvMediaName == null) {
        break missingId;
      }

      // A layout whose root is not a CardView throws ClassCastException at this cast.
      return new ItemMultimediaBinding((CardView) rootView, ivMediaCover, ivPlayMedia, ivSelection,
          ivShareMedia, tvMediaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
