/*
 * Binds a file browse item layout that holds a name text view and a thumbnail image view. inflate
 * creates the view from R.layout.file_browse_item_layout and passes it to bind. bind looks up both
 * children by ID and builds the binding only if both are found.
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

public final class FileBrowseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileBrowseMediaName;

  @NonNull
  public final ImageView fileBrowseMediaThumbnail;

  private FileBrowseItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileBrowseMediaName, @NonNull ImageView fileBrowseMediaThumbnail) {
    this.rootView = rootView;
    this.fileBrowseMediaName = fileBrowseMediaName;
    this.fileBrowseMediaThumbnail = fileBrowseMediaThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileBrowseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileBrowseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The returned root is the item itself, and any attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.file_browse_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileBrowseItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.file_browse_media_name;
      TextView fileBrowseMediaName = (TextView) rootView.findViewById(id);
      if (fileBrowseMediaName == null) {
        break missingId;
      }

      // This ID has a capital T. R field names follow resource names exactly, so the layout's ID
      // must use the same spelling.
      id = R.id.file_browse_media_Thumbnail;
      ImageView fileBrowseMediaThumbnail = (ImageView) rootView.findViewById(id);
      if (fileBrowseMediaThumbnail == null) {
        break missingId;
      }

      // The cast requires the item's top element to be a LinearLayout.
      return new FileBrowseItemLayoutBinding((LinearLayout) rootView, fileBrowseMediaName,
          fileBrowseMediaThumbnail);
    }
    // Reports only the first ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
