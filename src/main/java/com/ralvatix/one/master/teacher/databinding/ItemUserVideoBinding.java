/*
 * Binds the item_user_video layout, a name TextView and a RawDataRender view under a FrameLayout
 * root, to typed fields. bind finds both by ID, item_user_name first, and builds the binding only
 * when both exist; otherwise it throws, naming the first missing ID.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.rawdata.RawDataRender;

public final class ItemUserVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final RawDataRender videoRawdataCanvas;

  private ItemUserVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView itemUserName,
      @NonNull RawDataRender videoRawdataCanvas) {
    this.rootView = rootView;
    this.itemUserName = itemUserName;
    this.videoRawdataCanvas = videoRawdataCanvas;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_user_name;
      TextView itemUserName = rootView.findViewById(id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.videoRawdataCanvas;
      // The lookup's result is assigned as RawDataRender, so a view with this ID of another class
      // fails with ClassCastException rather than reaching the null check.
      RawDataRender videoRawdataCanvas = rootView.findViewById(id);
      if (videoRawdataCanvas == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemUserVideoBinding((FrameLayout) rootView, itemUserName, videoRawdataCanvas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
